package com.google.android.gms.auth.api.signin;

/** Stand-in for Google Sign-In's signed-in account. The stand-in has one: the test account. */
public class GoogleSignInAccount {
    private final String id;

    GoogleSignInAccount(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
