/*
 * Opens UserProfileActivity when a Graph API JSON request completes, passing the returned object
 * as a JSON string in an extra keyed by the user_profile string resource.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;

import com.belbevo.lfgos.R;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

class GuestProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    /**
     * Must be assigned before the request completes, because onCompleted uses it for the intent,
     * the extra key and startActivity.
     */
    GuestUserLoginActivity activity; // the reference of the activity

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra(activity.getString(R.string.user_profile), object.toString()); // converting to the string object
        activity.startActivity(intent);
    }
}
