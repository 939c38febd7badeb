/*
 * Takes the all-leaderboards intent from a successful task and clears the activity's pending
 * leaderboards request, so onSignInComplete does not open the screen again. It then launches the
 * intent with request code 9004.
 */
package com.zensazo.android.googlegameservice.library;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

final class LeaderboardsSuccessListener
        implements OnSuccessListener {

    final ZensaZoBaseGameActivity activity;

    LeaderboardsSuccessListener(ZensaZoBaseGameActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSuccess(Object data) {
        Intent intent = (Intent)data;
        activity.leaderboardsRequested = false;
        activity.startActivityForResult(intent, 9004);
    }
}
