/*
 * Reacts to a click on the Play Games checkbox preference by showing a notice dialog with a single
 * OK button. That button runs ExitDialogListener, which closes the whole preference screen rather
 * than only the dialog.
 */
package com.zensazo.android.googlegameservice.library;

import android.app.AlertDialog;
import android.preference.Preference;

final class GameCenterPreferenceClickListener
        implements Preference.OnPreferenceClickListener
{
    final ZensaZoBasePreferenceActivity activity;

    GameCenterPreferenceClickListener(ZensaZoBasePreferenceActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        new AlertDialog.Builder(
            preference.getContext())
            .setTitle("Alert")
            .setMessage(StringIds.playGamesNotice)
            .setIcon(IconResource.iconId)
            .setNegativeButton("OK", 
                new ExitDialogListener(this))
            .show();

        // Returning true tells the preference framework that the click has been handled.
        return true;
    }
}
