/*
 * Stand-in for Google's sign-in service: the stand-in signs in the same way for any options.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Carries no scopes, unlike the real games sign-in options.
     */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
