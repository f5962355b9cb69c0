/*
 * Retrofit callback for an OtherInfoResponse request whose only job is to close the progress
 * dialog on success and failure alike; the response content and the error are ignored.
 */
package com.belbevo.lfgos.activities;

import com.belbevo.lfgos.domains.tables.OtherInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtherInfoHideProgressCallback implements Callback<OtherInfoResponse> {
    BaseNavigationActivity activity;

    OtherInfoHideProgressCallback(BaseNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<OtherInfoResponse> call, Throwable t) {
        this.activity.hideProgress();
    }

    @Override
    public void onResponse(Call<OtherInfoResponse> call, Response<OtherInfoResponse> response) {
        this.activity.hideProgress();
    }
}
