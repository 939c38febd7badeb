package com.zensazo.android.fifteenpuzzlelibrary;

import com.zensazo.android.googlegameservice.library.ZensaZoBasePreferenceActivity;

/**
 * The game's settings: difficulty, Play Games, records.
 */
public class FifteenPuzzlePreferences extends ZensaZoBasePreferenceActivity {
}
