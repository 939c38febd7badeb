/*
 * Takes the achievements screen intent from a successful task and clears the activity's pending
 * achievements request, so the next onSignInComplete does not open the screen again. It then
 * launches the intent with request code 9003.
 */
package com.zensazo.android.googlegameservice.library;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

final class AchievementsSuccessListener
        implements OnSuccessListener{
    final ZensaZoBaseGameActivity activity;

    AchievementsSuccessListener(ZensaZoBaseGameActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSuccess(Object data) {
        Intent intent = (Intent)data;
        activity.achievementsRequested = false;
        activity.startActivityForResult(intent, 9003);
    }
}
