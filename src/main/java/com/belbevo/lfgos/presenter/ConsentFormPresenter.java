/*
 * Sits between a screen and ConsentModel: it builds the model, registers itself as the model's
 * callback and forwards every callback to the listener given through setListener, which must be
 * set before the model reports back. Submit and refresh calls are delegated to the model. It also
 * turns consent status text into drawable ids for display.
 */
package com.belbevo.lfgos.presenter;

import android.content.Context;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.ConsentFormResponse;
import com.belbevo.lfgos.model.ConsentModel;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class ConsentFormPresenter implements Listeners.CommonListener {

    private int selectedIndex = -1;
    private Context context;
    private ConsentModel model;
    private Listeners.CommonListener listener;

    /**
     * Private, so instances can only be made with a Context, which the model and resource lookups
     * need.
     */
    private ConsentFormPresenter() {

    }

    public ConsentFormPresenter(Context context) {
        this.context = context;
        model = new ConsentModel(context);
        model.setModelCallBack(this);
    }

    /**
     * Uses the first cached consent form whose id equals studentId, ignoring case. "pending",
     * "approved", "rejected" and "hold" map to their icons; no forms, no match or any other status
     * returns 0.
     */
    public int getStatusIcon(String studentId) {
        int resId = 0;
        String status = "";
        List<ConsentFormResponse.ConsentFormData> consentForms = model.getConsentDetails();
        if (consentForms != null) {
            for (ConsentFormResponse.ConsentFormData consentForm : consentForms) {
                if (consentForm.getId().equalsIgnoreCase(studentId)) {
                    status = consentForm.getStatus();
                    break;
                }
            }
            if (status.length() > 0) {
                if (status.equalsIgnoreCase("pending")) {
                    resId = R.drawable.pending_white;
                } else if (status.equalsIgnoreCase("approved")) {
                    resId = R.drawable.thumbs_up;
                } else if (status.equalsIgnoreCase("rejected")) {
                    resId = R.drawable.rejected;
                } else if (status.equalsIgnoreCase("hold")) {
                    resId = R.drawable.stop;
                }
            }
        }
        return resId;
    }

    public int getDrawableId(String imageName) {
        if (imageName == null || imageName.length() == 0) {
            return 0;
        }
        // getIdentifier returns 0 when no drawable has that name, the same value returned for
        // empty input.
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }

    public void updateConsent(Context context, String studentId) {
        model.loadConsentFormDataByUserType(studentId);
    }

    public void submitConsentForm(Context context, String email, String fromDate,
            String toDate, String reason, String pickup, String fromTime, String toTime) {
        model.submitConsentForm(email, fromDate, toDate, reason, pickup, fromTime, toTime);
    }

    public void setListener(Listeners.CommonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCommonAction(Object action) {
        listener.onCommonAction(action);
    }

    @Override
    public void onCommonActionWithData(Object object, Object action) {
        listener.onCommonActionWithData(object, action);
    }
}
