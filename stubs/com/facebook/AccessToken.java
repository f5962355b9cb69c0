// Stand-in for the Facebook SDK (Facebook Login needs Facebook's servers, which can't be had here):
// the signed-in user's token; nobody is ever signed in.
package com.facebook;

public final class AccessToken {

    private AccessToken() {
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
