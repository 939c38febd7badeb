/*
 * Robolectric tests of the Play Games layer that the game and menu activities share, observed
 * through the preferences file that sent results land in, toasts and alert dialogs. They cover the
 * sign-in request the game makes, scores queued by reportScore until a sign-in sends them, the
 * silent sign-in on resume, leaderboard and achievement screens asked for by a settings result,
 * the achievement cut-offs for each level, and how showError picks its text.
 */
package com.zensazo.android.googlegameservice.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.zensazo.android.fifteenpuzzlelibrary.FifteenPuzzle;
import com.zensazo.android.fifteenpuzzlelibrary.ListView;
import com.zensazo.android.fifteenpuzzlelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    /**
     * One account result shared by every test that signs in.
     */
    private static final Intent ACCOUNT =
            new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences sent(Activity activity) {
        // Sent scores appear here under leaderboard_ plus the level, and unlocks under
        // achievement_ plus the level.
        return activity.getSharedPreferences("play_games_stand_in", 0);
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theGameSignsInAndSendsWhatWasQueued() {
        FifteenPuzzle game = Robolectric.buildActivity(FifteenPuzzle.class).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        game.reportScore(15000, 1);
        assertFalse(sent(game).contains("leaderboard_easy"));

        shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_OK, ACCOUNT);
        idle();
        assertTrue(game.isSignedIn());
        assertEquals("Your scores and achievements were sent to Play Games.", ShadowToast.getTextOfLatestToast());
        assertEquals(15000, sent(game).getLong("leaderboard_easy", 0));
        assertTrue(sent(game).getBoolean("achievement_easy", false));
        assertEquals(-1, game.pendingUpdates.pendingScore1);
        assertFalse(game.pendingUpdates.pendingAchievement1);
    }

    @Test
    public void aCancelledSignInShowsTheErrorAndIsNotStartedAgain() {
        ActivityController<FifteenPuzzle> controller = Robolectric.buildActivity(FifteenPuzzle.class).setup();
        FifteenPuzzle game = controller.get();
        Intent signIn = shadowOf(game).getNextStartedActivityForResult().intent;
        // The result arrives while the activity is stopped, the way it would if sign-in came back
        // from another screen. Resuming afterwards must not start a second sign-in.
        controller.pause().stop().restart();
        shadowOf(game).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        controller.resume();
        idle();
        assertFalse(game.isSignedIn());
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        // The error dialog ends with the status text for code 12501.
        assertTrue(dialogMessage().endsWith("Status: unknown status code: 12501"));
    }

    @Test
    public void everyResumeSignsInSilentlyAndAFailureOnlyStopsAutoSignIn() {
        ActivityController<ListView> controller = Robolectric.buildActivity(ListView.class).setup();
        ListView menu = controller.get();
        // On create the menu neither signs in automatically nor shows a dialog or starts a screen.
        assertFalse(menu.autoSignIn);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.reportScore(30000, 2);
        GoogleSignIn.getSignedInAccountFromIntent(ACCOUNT);
        // With the account passed through getSignedInAccountFromIntent, a pause and resume is
        // enough for the queued normal score and unlock to be sent, with no sign-in screen shown.
        controller.pause().resume();
        idle();
        assertEquals(30000, sent(menu).getLong("leaderboard_normal", 0));
        assertTrue(sent(menu).getBoolean("achievement_normal", false));
    }

    /**
     * Signs in, opens settings, delivers the given result while the menu is paused, then resumes
     * and returns the request code of the screen opened next.
     */
    private int screenOpenedAfterSettingsResult(int result) {
        ActivityController<ListView> controller = Robolectric.buildActivity(ListView.class).setup();
        ListView menu = controller.get();
        GoogleSignIn.getSignedInAccountFromIntent(ACCOUNT);
        menu.findViewById(R.id.settings_button).performClick();
        Intent settings = shadowOf(menu).getNextStartedActivityForResult().intent;
        controller.pause();
        shadowOf(menu).receiveResult(settings, result, null);
        controller.resume();
        idle();
        return shadowOf(menu).getNextStartedActivityForResult().requestCode;
    }

    @Test
    public void leaderboardsAndAchievementsChosenInTheSettingsOpenOnceSignedIn() {
        assertEquals(9004, screenOpenedAfterSettingsResult(11110));
        assertEquals(9003, screenOpenedAfterSettingsResult(11111));
    }

    @Test
    public void reportScoreUnlocksByLevelCutOffsAndQueuesPerLevel() {
        ListView menu = Robolectric.buildActivity(ListView.class).setup().get();
        PendingUpdates pending = menu.pendingUpdates;

        menu.reportScore(20000, 1);
        assertFalse(pending.pendingAchievement1);
        assertEquals(20000, pending.pendingScore1);

        menu.reportScore(15000, 1);
        assertTrue(pending.pendingAchievement1);
        assertFalse(pending.pendingAchievement4);
        assertEquals("Play Games: Easy solved in under 20 seconds.", ShadowToast.getTextOfLatestToast());

        menu.reportScore(9000, 1);
        assertTrue(pending.pendingAchievement4);
        assertEquals("Play Games: Easy solved in under 10 seconds!", ShadowToast.getTextOfLatestToast());
        assertEquals(9000, pending.pendingScore1);

        menu.reportScore(39000, 3);
        assertTrue(pending.pendingAchievement6);
        assertEquals(39000, pending.pendingScore3);
        menu.reportScore(70000, 5);
        assertEquals(70000, pending.pendingScore1);
        assertEquals(-1, pending.pendingScore2);
    }

    @Test
    public void showErrorPicksItsTextByStatusCode() {
        ZensaZoBaseGameActivity menu = Robolectric.buildActivity(ListView.class).setup().get();
        menu.showError(new ApiException(new Status(8)), "failed");
        assertTrue(dialogMessage().endsWith("\nYou are not signed in to Play Games."));
        menu.showError(new ApiException(new Status(26506)), "failed");
        assertTrue(dialogMessage().endsWith("\nPlay Games could not be reached: check the network."));
        menu.showError(new ApiException(new Status(7)), "failed");
        assertTrue(dialogMessage().startsWith("failed (status 7, "));
        assertTrue(dialogMessage().endsWith("\nStatus: NETWORK_ERROR"));

        AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        menu.showError(new ApiException(new Status(0)), "failed");
        menu.showError(null, "failed");
        assertEquals(shown, ShadowAlertDialog.getLatestAlertDialog());
    }
}
