// Stand-in for the Facebook SDK (Facebook Login needs Facebook's servers, which can't be had here):
// a login that failed.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
