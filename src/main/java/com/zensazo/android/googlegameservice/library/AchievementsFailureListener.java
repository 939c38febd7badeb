/*
 * Reports a failed request for the achievements screen. It passes the exception and the
 * achievements-failed text to the game activity's showError, which picks the dialog wording from
 * the status code.
 */
package com.zensazo.android.googlegameservice.library;

import com.google.android.gms.tasks.OnFailureListener;

final class AchievementsFailureListener
        implements OnFailureListener
{
    final ZensaZoBaseGameActivity activity;

    AchievementsFailureListener(ZensaZoBaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {

        activity.showError(
            e,
            activity.getString(
                StringIds.achievementsFailed));
    }
}
