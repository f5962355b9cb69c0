// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In can't be had here):
// a signed-in Google account's name and e-mail; GoogleSignIn never hands one out.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String displayName;
    private final String email;

    GoogleSignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
