/*
 * Handles the Retrofit reply for school images on behalf of a BaseActivity2. On success it
 * refreshes the stored accounts, saves the images as JSON in preferences and opens the next
 * screen. On failure it defers to the activity's error handling. activity must be assigned before
 * the call completes, because both callbacks dereference it.
 */
package com.belbevo.lfgos.mvvm;

import android.content.Intent;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.LoginActivity;
import com.belbevo.lfgos.activities.MainActivity;
import com.belbevo.lfgos.activities.MainTransportActivity;
import com.belbevo.lfgos.domains.SchoolImages;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SchoolImagesCallback implements Callback<SchoolImages> {
    BaseActivity2 activity;
    boolean openMain;
    boolean finishAfter;

    @Override
    public void onFailure(Call<SchoolImages> call, Throwable t) {
        activity.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<SchoolImages> call, Response<SchoolImages> response) {

        // Progress is hidden before the body is checked, so the dialog also closes on an empty
        // reply.
        activity.hideProgress();
        SchoolImages schoolImages = response.body();

        if (schoolImages != null) {
            activity.saveUserManagementList();
            PreferenceService.getInstance().putString("SchoolImagesList", new Gson().toJson(schoolImages));

            Intent intent;
            // With openMain, the stored UserType picks the home screen: transport_incharge gets
            // MainTransportActivity, any other type gets MainActivity, and either way the extra
            // type is SPLASH. Without openMain, LoginActivity opens.
            if (openMain) {
                String strUserType = PreferenceService.getInstance().getString("UserType");
                if (strUserType.equalsIgnoreCase("transport_incharge")) {
                    intent = new Intent(activity.getBaseContext(), MainTransportActivity.class);
                } else {
                    intent = new Intent(activity.getBaseContext(), MainActivity.class);
                }

                activity.startActivity(intent.putExtra("type", "SPLASH"));
            } else {
                intent = new Intent(activity.getBaseContext(), LoginActivity.class);
                activity.startActivity(intent);
            }


            // With finishAfter set, this activity is finished after the new one starts.
            if (finishAfter)
                activity.finish();
        } else {
            activity.showToast(activity.getString(R.string.resultNull));
        }
    }
}
