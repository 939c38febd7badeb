/*
 * Stand-in for the Play Games server: keeps each leaderboard's last score in the app's
 * "play_games_stand_in" preferences.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    private final Context context;

    LeaderboardsClient(Context context) {
        this.context = context;
    }

    /**
     * Overwrites with the latest score, even a lower one; the real server keeps each player's
     * best.
     */
    public void submitScore(String leaderboardId, long score) {
        context.getSharedPreferences("play_games_stand_in", Context.MODE_PRIVATE).edit()
                .putLong(leaderboardId, score).commit();
    }

    /** The leaderboards screen: a plain intent, since the stand-in has no screens. */
    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.stand_in.LEADERBOARDS"));
    }
}
