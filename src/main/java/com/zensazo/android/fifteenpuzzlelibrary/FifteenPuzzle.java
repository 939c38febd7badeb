/*
 * Sets up the game screen. On create it copies the display size, density, screen-size class and
 * dpi class into statics that the board view reads. It then inflates the layout and looks up the
 * chosen difficulty. It loads that level's best moves and best time from the preference file named
 * by the app_name string and hands them, the two buttons and this activity to the view. Last, it
 * attaches the ad listener and loads the first ad. refresh can be called again for another ad, and
 * exitGame stops the view's clock before finishing.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zensazo.android.googlegameservice.library.ZensaZoBaseGameActivity;

/**
 * The game screen: the board view, its status and message lines, and an ad banner.
 */
public class FifteenPuzzle extends ZensaZoBaseGameActivity {
    /** Read by FifteenPuzzleView's constructor, so they are set before the layout inflates. */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    /** Counts the failed ad loads. */
    int adMode = 0;
    private FifteenPuzzleView view;
    private AdView adView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        // Masking keeps only the size bits, and the >= test makes both the large and the xlarge
        // size classes count as large.
        FifteenPuzzleView.largeScreen = (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        // DENSITY_HIGH is 240 dpi, so hdpi and every denser class set the flag.
        FifteenPuzzleView.highDensity = metrics.densityDpi >= DisplayMetrics.DENSITY_HIGH;

        // The lookups below for puzzle_view, the two buttons and ad_view need this layout in
        // place, or findViewById returns null.
        setContentView(ResourceIds.gameLayoutId);

        // 1 easy, 2 normal, 3 hard, with the records under the same keys the view writes.
        int difficulty = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("difficulty", "1"));
        // Any value other than 2 or 3 falls to easy, while text that is not a number makes
        // parseInt throw. For example, "2" gives the keys "normalbeststeps" and "normalbesttime".
        String level = difficulty == 3 ? "hard" : difficulty == 2 ? "normal" : "easy";
        SharedPreferences records = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);

        this.view = (FifteenPuzzleView) findViewById(R.id.puzzle_view);
        // A missing record reads as 0. GameTest shows stored values of 30 and 75 displayed as
        // "Best: 30 moves, 1:15", and a status-button tap finishing this activity.
        this.view.setup(records.getInt(level + "beststeps", 0), records.getInt(level + "besttime", 0),
                difficulty, (Button) findViewById(R.id.status_button),
                (Button) findViewById(R.id.message_button), this);

        this.adView = (AdView) findViewById(R.id.ad_view);
        // The listener is set before the first loadAd, so the result of the very first load is
        // reported too.
        this.adView.setAdListener(new PuzzleAdListener(this));
        refresh();
    }

    /** Loads a new ad into the banner. */
    public void refresh() {
        // Each call builds a new default request with no extra targeting.
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    /** Stops the clock and leaves the game. */
    public void exitGame() {
        // The timer is stopped first so that the clock does not keep counting once the screen is
        // going away.
        this.view.stopTimer();
        finish();
    }
}
