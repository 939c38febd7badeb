/*
 * Stand-in for the Play Games server: keeps each unlocked achievement in the app's
 * "play_games_stand_in" preferences.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AchievementsClient {
    private final Context context;

    AchievementsClient(Context context) {
        this.context = context;
    }

    /**
     * Writes at once to local preferences; the real client sends the unlock to the Play Games
     * server.
     */
    public void unlock(String achievementId) {
        context.getSharedPreferences("play_games_stand_in", Context.MODE_PRIVATE).edit()
                .putBoolean(achievementId, true).commit();
    }

    /** The achievements screen: a plain intent, since the stand-in has no screens. */
    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.stand_in.ACHIEVEMENTS"));
    }
}
