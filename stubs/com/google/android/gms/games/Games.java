/*
 * Stand-in for the Play Games server, which is not rebuilt here. Its clients keep the scores and
 * unlocks that they are sent in the app's own storage, the shared preferences file
 * "play_games_stand_in", where a run can read them.
 */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private Games() {
    }

    /**
     * The account is ignored here; the real clients act for that signed-in player.
     */
    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(activity);
    }

    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClient(activity);
    }
}
