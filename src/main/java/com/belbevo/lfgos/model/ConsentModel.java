/*
 * Fetches pending consent forms and their detail rows for a user type, and submits a consent
 * decision. Each runs as an asynchronous Retrofit call inside a progress dialog. Outcomes go to
 * the listener from setModelCallBack, which must be set before either call starts because both
 * callbacks use it. A User row delivered from the local database through onDataLoaded is kept in
 * userData.
 */
package com.belbevo.lfgos.model;

import android.content.Context;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.ConsentFormResponse;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.ConsentFormService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model for the Consent Forms feature.
 * Fetches consent forms for a user type from the API
 * and submits consent decisions back to the server.
 */
public class ConsentModel implements DatabaseOperations.LocalDatabase {

    private Context context;
    private User userData;
    /**
     * Replaced on each successful fetch and returned as the live list by getConsentDetails.
     */
    private List<ConsentFormResponse.ConsentFormData> consentDetails;
    private List<ConsentFormResponse.ConsentFormData> consentForms;
    private Listeners.CommonListener listener;

    public ConsentModel(Context context) {
        this.context = context;
        initLists();
    }

    /**
     * Initialises the lists
     */
    private void initLists() {
        consentDetails = new ArrayList<>();
        consentForms = new ArrayList<>();
    }

    /**
     * Fetches consent form data for the given user type from the API.
     * Populates consentDetails and consentForms on success.
     */
    private void getConsentFormData(String userType) {
        AppUtil.showProgressDialog(this.context, context.getString(R.string.getting_data));
        Call<ConsentFormResponse> consentApiCall = ConsentFormService.getConsentFormApi().getPendingConsentForm(userType);
        consentApiCall.enqueue(new Callback<ConsentFormResponse>() {
            @Override
            public void onFailure(Call<ConsentFormResponse> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonAction(t.getMessage());
            }

            @Override
            public void onResponse(Call<ConsentFormResponse> call, Response<ConsentFormResponse> response) {
                AppUtil.dismissProgressDialog();
                ConsentFormResponse consentFormData = response.body();
                if (consentFormData != null) {
                    // This local shadows the field of the same name, hence the ConsentModel.this
                    // qualifier below.
                    List<ConsentFormResponse.ConsentFormData> consentForms = consentFormData.getConsentForms();
                    List<ConsentFormResponse.ConsentFormData> details = consentFormData.getConsentDetails();
                    ConsentModel.this.consentForms.clear();
                    ConsentModel.this.consentForms.addAll(consentForms);
                    consentDetails.clear();
                    consentDetails.addAll(details);

                    // Only the forms decide the outcome: with no forms the listener gets this
                    // marker, even if detail rows were returned.
                    String message = "NO_CONSENT_AVAILABLE";
                    if (ConsentModel.this.consentForms.size() > 0) {
                        listener.onCommonActionWithData(consentFormData, null);
                        return;
                    }
                    listener.onCommonAction(message);
                } else {
                    // A null body is reported as a null message.
                    listener.onCommonAction(null);
                }
            }
        });
    }

    /**
     * Submits a consent decision to the API.
     * Passes the success message to the listener on completion.
     */
    private void getConsentRequestSubmit(String typeOfConsent, String consentStatus, String studentId, String classId, String schoolId, String consentStudentId, String remarkBy) {
        AppUtil.showProgressDialog(context, context.getString(R.string.updating_data));
        // The secondary client delivers the response body as a String.
        Call<String> consentApiCall = ConsentFormService.getConsentFormApiSecondary().updateConsentForm(typeOfConsent, consentStatus, studentId, classId, schoolId, consentStudentId, remarkBy);
        consentApiCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonAction(t.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppUtil.dismissProgressDialog();
                String successMessage = response.body();
                // Only this exact phrase, ignoring case, counts as success. Anything else,
                // including a null body, is reported to the listener as a null message rather than
                // the server text.
                if (successMessage != null && successMessage.equalsIgnoreCase("Consent Approved Successfully")) {
                    listener.onCommonActionWithData(successMessage, null);
                } else
                    listener.onCommonAction(null);
            }
        });
    }

    /**
     * Returns all consent detail records from the current data set.
     */
    public List<ConsentFormResponse.ConsentFormData> getConsentDetails() {
        // Returns the live list, which the next successful fetch clears and refills in place.
        return consentDetails;
    }

    /**
     * Sets the listener to receive data-load completion and error callbacks.
     */
    public void setModelCallBack(Listeners.CommonListener commonListener) {
        this.listener = commonListener;
    }

    /**
     * Triggers loading of consent forms for the given user type.
     */
    public void loadConsentFormDataByUserType(String userType) {
        getConsentFormData(userType);
    }

    /**
     * Submits a consent decision for a specific consent form.
     */
    public void submitConsentForm(String consentId, String studentId, String consentType, String classId, String status, String freezeDate, String schoolId) {
        // The arguments are passed positionally, so consentId fills typeOfConsent and each
        // following argument fills the next parameter, ending with schoolId in remarkBy.
        getConsentRequestSubmit(consentId, studentId, consentType, classId, status, freezeDate, schoolId);
    }


    @Override
    @SuppressWarnings("SuspiciousMethodCalls")
    public void onDataLoaded(List<?> dataList, Object obj) {
        // Keeps the first User row; other types and empty lists are ignored without notifying the
        // listener.
        if (dataList.size() > 0) {
            if (dataList.get(0).getClass() == User.class) {
                userData = ((ArrayList<User>) dataList).get(0);
            }

        }
    }
}
