/*
 * Stand-in for Google's sign-in service: a signed-in account, known by its name.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    final String name;

    GoogleSignInAccount(String name) {
        this.name = name;
    }
}
