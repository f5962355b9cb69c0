// Stand-in for the Facebook SDK (Facebook Login needs Facebook's servers, which can't be had here):
// the callback of a profile request (no request is made).
package com.facebook;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
