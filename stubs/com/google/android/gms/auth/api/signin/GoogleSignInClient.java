/*
 * Stand-in for Google's sign-in service. Its sign-in intent names no real screen: whoever answers
 * the request returns a result intent, with or without an account name.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** Succeeds only for a kept account. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(account);
    }

    /**
     * The real client's intent opens Google's sign-in screen; this one carries only an action, so
     * whoever handles it must supply the result.
     */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.stand_in.SIGN_IN");
    }
}
