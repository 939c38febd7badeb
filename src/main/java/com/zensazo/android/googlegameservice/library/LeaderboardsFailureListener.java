/*
 * Reports a failed request for the leaderboards screen. It passes the exception and the
 * leaderboards-failed text to the game activity's showError, which chooses the dialog wording by
 * status code.
 */
package com.zensazo.android.googlegameservice.library;

import com.google.android.gms.tasks.OnFailureListener;

final class LeaderboardsFailureListener
        implements OnFailureListener
{
    final ZensaZoBaseGameActivity activity;

    LeaderboardsFailureListener(ZensaZoBaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        activity.showError(
            e, activity.getString(StringIds.leaderboardsFailed));
    }

}
