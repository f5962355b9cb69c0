// Stand-in for the Facebook SDK (Facebook Login needs Facebook's servers, which can't be had here):
// a successful login's token; none is ever made.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
