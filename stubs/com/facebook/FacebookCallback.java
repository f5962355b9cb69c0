// Stand-in for the Facebook SDK (Facebook Login needs Facebook's servers, which can't be had here):
// the answer of a login.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
