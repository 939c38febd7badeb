/*
 * Handles the leaderboards button by finishing the preference activity with result 11110. Under
 * request code 8001, the game activity's onActivityResult turns that result into a pending
 * leaderboards request.
 */
package com.zensazo.android.googlegameservice.library;

import android.view.View;

final class ResultOneClickListener
        implements View.OnClickListener
{
    final ZensaZoBasePreferenceActivity activity;

    ResultOneClickListener(ZensaZoBasePreferenceActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.setResult(11110);
        activity.finish();
    }
}
