/*
 * Handles the achievements button by finishing the preference activity with result 11111. Under
 * request code 8001, the game activity's onActivityResult turns that result into a pending
 * achievements request.
 */
package com.zensazo.android.googlegameservice.library;

import android.view.View;

final class ResultTwoClickListener
        implements View.OnClickListener
{
    final ZensaZoBasePreferenceActivity activity;

    ResultTwoClickListener(ZensaZoBasePreferenceActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.setResult(11111);
        activity.finish();
    }
}
