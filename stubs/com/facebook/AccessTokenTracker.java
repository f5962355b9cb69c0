// Stand-in for the Facebook SDK (Facebook Login needs Facebook's servers, which can't be had here):
// told when the token changes, which never happens since nobody signs in.
package com.facebook;

public abstract class AccessTokenTracker {

    private boolean tracking;

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
        tracking = true;
    }

    public void stopTracking() {
        tracking = false;
    }

    public boolean isTracking() {
        return tracking;
    }
}
