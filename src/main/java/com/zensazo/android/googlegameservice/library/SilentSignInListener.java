/*
 * Handles completion of the silent sign-in task started by the game activity. On success it runs
 * onSignInComplete, which flushes pending updates and opens any requested screen. On failure it
 * logs the exception and calls showSignInFailure with no dialog.
 */
package com.zensazo.android.googlegameservice.library;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class SilentSignInListener
        implements OnCompleteListener
{
    final ZensaZoBaseGameActivity activity;

    SilentSignInListener(ZensaZoBaseGameActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d(activity.logTag, "signInSilently(): success");
            activity.onSignInComplete();
        } else {
            Log.d(activity.logTag, "signInSilently(): failure",task.getException());
            activity.showSignInFailure(false);
        }
    }
}
