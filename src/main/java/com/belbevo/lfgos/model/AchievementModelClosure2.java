package com.belbevo.lfgos.model;

import com.belbevo.lfgos.utils.AppUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that reports a saved achievement to the model's listener.
 */
class AchievementModelClosure2 implements Callback<String> {

    AchievementModel achievementModel;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        AppUtil.dismissProgressDialog();
        achievementModel.commonModelCallback.onCommonAction(t.getMessage());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        AppUtil.dismissProgressDialog();
        String message = response.body();
        AppUtil.printDebug(message);
        achievementModel.commonModelCallback.onCommonActionWithData(null, "Achievement Student Created Successfully.");
    }
}
