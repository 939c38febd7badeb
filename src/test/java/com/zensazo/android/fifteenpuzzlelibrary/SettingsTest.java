/*
 * Robolectric tests of the settings activity. Before each test the activity is built and an easy
 * record of 40 moves is stored. The tests check the default options and buttons, and that reset
 * clears the records only after confirmation and then disables itself. They also check the result
 * code each button returns, and that the Play Games notice closes the settings and then, through
 * that result, the menu. open is called again mid-test because a finishing activity can't be
 * reused.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private FifteenPuzzlePreferences settings;
    private SharedPreferences records;

    @Before
    public void open() {
        settings = Robolectric.buildActivity(FifteenPuzzlePreferences.class).setup().get();
        records = settings.getSharedPreferences("Fifteen Puzzle", 0);
        records.edit().putInt("easybeststeps", 40).commit();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View button(int id) {
        return settings.findViewById(id);
    }

    @Test
    public void showsTheGameOptionsAndTheButtons() {
        // Both options sit in the gameoptionssetup category: Play Games is on by default and
        // difficulty defaults to "1", with "Hard" as the third entry.
        PreferenceCategory options = (PreferenceCategory) settings.findPreference("gameoptionssetup");
        CheckBoxPreference games = (CheckBoxPreference) options.findPreference("checkbox_googleplaygamecenter");
        assertTrue(games.isChecked());
        ListPreference difficulty = (ListPreference) options.findPreference("difficulty");
        assertEquals("1", difficulty.getValue());
        assertEquals("Hard", difficulty.getEntries()[2]);
        assertEquals(View.VISIBLE, button(R.id.leaderboards_button).getVisibility());
        assertEquals(View.VISIBLE, button(R.id.achievements_button).getVisibility());
    }

    @Test
    public void resetClearsTheRecordsOnlyOnceConfirmed() {
        click(button(R.id.reset_button));
        // Cancelling leaves the record and the enabled button as they were.
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(40, records.getInt("easybeststeps", 0));
        assertTrue(button(R.id.reset_button).isEnabled());

        click(button(R.id.reset_button));
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The key is removed outright rather than set to 0, and with nothing left to clear, the
        // reset button is disabled.
        assertFalse(records.contains("easybeststeps"));
        assertFalse(button(R.id.reset_button).isEnabled());
    }

    @Test
    public void leaderboardsAchievementsAndCloseReturnTheirResults() {
        click(button(R.id.leaderboards_button));
        assertTrue(settings.isFinishing());
        // Each button finishes the activity with its own result code. PlayGamesTest shows the menu
        // turning 11110 and 11111 into requests 9004 and 9003.
        assertEquals(11110, shadowOf(settings).getResultCode());

        open();
        click(button(R.id.achievements_button));
        assertEquals(11111, shadowOf(settings).getResultCode());

        open();
        click(button(R.id.close_button));
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
    }

    @Test
    public void thePlayGamesNoticeClosesTheSettingsAndTheMenu() {
        // The menu starts its own settings request, but the settings checked here are the ones
        // built in open. The test relays their result to the menu by hand.
        ActivityController<ListView> controller = Robolectric.buildActivity(ListView.class).setup();
        ListView menu = controller.get();
        click(menu.findViewById(R.id.settings_button));
        Intent request = shadowOf(menu).getNextStartedActivityForResult().intent;

        // List position 1 is the entry whose click raises the Play Games notice, as the expected
        // message shows.
        settings.getListView().performItemClick(null, 1, 1);
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The game closes now, so that the Play Games setting takes effect when it starts again.",
                shadowOf(notice).getMessage().toString());
        click(notice.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(settings.isFinishing());
        assertEquals(1, shadowOf(settings).getResultCode());

        // Handing result code 1 back to the menu makes it finish as well.
        shadowOf(menu).receiveResult(request, shadowOf(settings).getResultCode(), null);
        assertTrue(menu.isFinishing());
    }
}
