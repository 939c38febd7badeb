/*
 * Stand-in for Google's sign-in service, which is not rebuilt here. Nobody is signed in until a
 * sign-in result intent carries an account name (AccountManager.KEY_ACCOUNT_NAME); that account is
 * then kept in the app's own storage, so every fresh install starts signed out.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The status of a sign-in that the player cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;

    /** The app whose storage keeps the account; set by every call that is handed a context. */
    private static Context appContext;

    private GoogleSignIn() {
    }

    private static SharedPreferences store(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getSharedPreferences("google_sign_in_stand_in", Context.MODE_PRIVATE);
    }

    /**
     * The options are ignored here; the real client signs in as they ask.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        store(activity);
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = store(context).getString("account", null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    /**
     * The account named in a sign-in result, which becomes the last signed-in one; a result without
     * one fails as a cancelled sign-in.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Only the account-name extra is read; the real method decodes Google's own sign-in result
        // from the intent.
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        store(appContext).edit().putString("account", name).commit();
        return Tasks.forResult(new GoogleSignInAccount(name));
    }
}
