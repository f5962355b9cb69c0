/*
 * Fetches a staff member's leave balance as text through an asynchronous Retrofit call and keeps
 * the last non-null answer in staffLeaveStatus. It reports that answer, or a null message when
 * there is no body, to the listener from setModelCallBack, which must be set before the call
 * starts.
 */
package com.belbevo.lfgos.model;

import android.content.Context;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.services.LeavesService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherLeaveModel {

    private Context context;
    private Listeners.CommonListener listener;
    private String staffLeaveStatus;

    public TeacherLeaveModel(Context context) {
        this.context = context;
    }

    private void getStaffLeaveStatus(String staffId) {
        AppUtil.showProgressDialog(this.context, context.getString(R.string.getting_data));
        Call<String> consentApiCall = LeavesService.getLeavesApiSecondary().getStaffLeaveBalance(staffId);
        consentApiCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonAction(t.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppUtil.dismissProgressDialog();
                // This local shadows the field, so the outer instance is updated explicitly below.
                String staffLeaveStatus = response.body();
                if (staffLeaveStatus != null) {
                    TeacherLeaveModel.this.staffLeaveStatus = staffLeaveStatus;
                    listener.onCommonActionWithData(staffLeaveStatus, null);
                } else {
                    // A null body reaches the listener as a null message.
                    listener.onCommonAction(null);
                }
            }
        });
    }

    public void setModelCallBack(Listeners.CommonListener commonListener) {
        this.listener = commonListener;
    }

    /**
     * The result arrives later through the listener, not as a return value.
     */
    public void getStaffLeaveStatusData(String staffId) {
        getStaffLeaveStatus(staffId);
    }
}
