/*
 * Drives an approvals screen. It fetches alerts, pending and approved requisitions for a user
 * type, fetches the items of one requisition, and sends an approval decision, each through an
 * asynchronous Retrofit call inside a progress dialog. The signed-in user comes from the local
 * database through onDataLoaded. Results and errors go to the listener given to setModelCallBack,
 * which must be set before any call starts because every network callback dereferences it.
 * Successful fetches replace the cached lists before the listener is notified, so the getters read
 * the latest response.
 */
package com.belbevo.lfgos.model;

import android.content.Context;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.InventoryApprovalResponse;
import com.belbevo.lfgos.domains.ItemDetailsInformationResponse;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.AlertAndApprovalsService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model for the Alert & Approvals feature.
 * Loads the signed-in user from the local database, fetches approval data from
 * the REST API, and sends approval updates back to the server.
 */
public class AlertAndApprovalModel implements DatabaseOperations.LocalDatabase {

    /**
     * Used both to show the progress dialog and to resolve string resources.
     */
    private Context context;
    private User signedUser;
    /**
     * These three lists hold the last approval response and are replaced together by
     * getApprovalData.
     */
    private List<InventoryApprovalResponse.InventoryApprovalData> alerts;
    private List<InventoryApprovalResponse.InventoryApprovalData> pendingApprovals;
    private List<InventoryApprovalResponse.InventoryApprovalData> approvedItems;
    private List<ItemDetailsInformationResponse.ItemDetailsInformationData> itemDetails;

    /**
     * Null until setModelCallBack is called; every network callback invokes it.
     */
    private Listeners.CommonListener listener;

    /**
     * Unlike AchievementModel, this constructor does not take the listener from the context, so it
     * has to be supplied through setModelCallBack.
     */
    public AlertAndApprovalModel(Context context) {
        this.context = context;
        initLists();
    }

    private void initLists() {

        approvedItems = new ArrayList<>();
        itemDetails = new ArrayList<>();
        pendingApprovals = new ArrayList<>();
        alerts = new ArrayList<>();
    }

    /**
     * Returns the live list, which the next successful getApprovalData clears and refills in
     * place.
     */
    public List<InventoryApprovalResponse.InventoryApprovalData> getApprovedItems() {
        return approvedItems;
    }

    public List<InventoryApprovalResponse.InventoryApprovalData> getPendingApprovals() {
        return pendingApprovals;
    }

    /**
     * Null until the load started by loadUserDetails delivers a User row.
     */
    public User getSignedUser() {
        return signedUser;
    }

    /**
     * Loads the signed-in user from the local database.
     */
    public void loadUserDetails(Context context) {
        // The result comes back asynchronously through onDataLoaded, which stores it without
        // notifying the listener.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    /**
     * Sets the listener to be notified of data-load completion and error events.
     */
    public void setModelCallBack(Listeners.CommonListener commonListener) {
        listener = commonListener;
    }

    /**
     * Fetches all approval data (alerts, pending, approved) for the given user type.
     */
    public void loadApprovalDataByUserType(String userType) {
        getApprovalData(userType);
    }

    /**
     * Fetches detailed information about a specific approval item.
     */
    public void loadApprovalItemDetails(String itemId, String additionalInfo) {
        getApprovalItemDetails(itemId, additionalInfo);
    }

    /**
     * Submits an approval or rejection decision.
     */
    public void updateApprovalRemark(String approvalId, String action, String remark, String comment, String additionalInfo) {
        // The arguments are passed positionally to sendApprovalRemark.
        sendApprovalRemark(approvalId, action, remark, comment, additionalInfo);
    }



    @Override
    public void onDataLoaded(List<?> dataList, Object obj) {
        // Only User rows are handled; other types and empty lists are ignored without any listener
        // call.
        if (dataList.size() > 0) {
            if (dataList.get(0).getClass() == User.class) {
                signedUser = ((ArrayList<User>) dataList).get(0);
            }
        }
    }

    /**
     * Makes the API call to fetch approval data filtered by user type.
     * Populates the alerts, pendingApprovals and approvedItems lists on success.
     */
    private void getApprovalData(String userType) {
        AppUtil.showProgressDialog(this.context, context.getString(R.string.getting_data));
        // The user type is the only filter, and one response carries all three categories.
        Call<InventoryApprovalResponse> call = AlertAndApprovalsService.getApprovalsApi().getApprovalRequisitions(userType);
        call.enqueue(new Callback<InventoryApprovalResponse>() {
            @Override
            public void onFailure(Call<InventoryApprovalResponse> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonAction(t.getMessage());
            }

            @Override
            public void onResponse(Call<InventoryApprovalResponse> call, Response<InventoryApprovalResponse> response) {
                AppUtil.dismissProgressDialog();
                InventoryApprovalResponse inventoryApprovalData = response.body();
                if (inventoryApprovalData != null) {
                    List<InventoryApprovalResponse.InventoryApprovalData> alertData = inventoryApprovalData.getAlerts();
                    List<InventoryApprovalResponse.InventoryApprovalData> pendingData = inventoryApprovalData.getPendingApprovals();
                    List<InventoryApprovalResponse.InventoryApprovalData> approvedData = inventoryApprovalData.getApprovedItems();

                    // All three lists are cleared before any is refilled, so together they reflect
                    // a single response.
                    pendingApprovals.clear();
                    alerts.clear();
                    approvedItems.clear();
                    alerts.addAll(alertData);
                    pendingApprovals.addAll(pendingData);
                    approvedItems.addAll(approvedData);
                    // The listener receives the whole response object rather than the individual
                    // lists.
                    listener.onCommonActionWithData(inventoryApprovalData, null);
                }
            }
        });
    }

    /**
     * Makes the API call to fetch detailed information for one item request.
     */
    private void getApprovalItemDetails(String importId, String importDetailsId) {
        AppUtil.showProgressDialog(context, context.getString(R.string.getting_data));
        Call<ItemDetailsInformationResponse> informationResponseCall =
                AlertAndApprovalsService.getApprovalsApi().getRequisitionItems(importId, importDetailsId);
        informationResponseCall.enqueue(new Callback<ItemDetailsInformationResponse>() {
            @Override
            public void onFailure(Call<ItemDetailsInformationResponse> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonAction(t.getMessage());
            }

            @Override
            public void onResponse(Call<ItemDetailsInformationResponse> call, Response<ItemDetailsInformationResponse> response) {
                AppUtil.dismissProgressDialog();
                ItemDetailsInformationResponse itemDetailsInformationResponse = response.body();
                if (itemDetailsInformationResponse != null) {
                    List<ItemDetailsInformationResponse.ItemDetailsInformationData> infoData = itemDetailsInformationResponse.getData();
                    // itemDetails is replaced wholesale, and the listener receives the full
                    // response.
                    itemDetails.clear();
                    itemDetails.addAll(infoData);
                    listener.onCommonActionWithData(itemDetailsInformationResponse, null);
                }
            }
        });
    }

    /**
     * Sends an approval status update to the API.
     * Passes the server's message to the listener on success.
     */
    private void sendApprovalRemark(String itemId, String remark, String actionBy, String remarkBy, String approvalStatus) {
        AppUtil.showProgressDialog(context, context.getString(R.string.updating_data));
        // The scalar client delivers the response body as a String.
        Call<String> updateRequestCall = AlertAndApprovalsService.getScalarApprovalsApi().updateApprovalRequisition(itemId, remark, actionBy, remarkBy, approvalStatus);
        updateRequestCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonAction(t.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppUtil.dismissProgressDialog();
                String message = response.body();
                // Any non-null body counts as success and is forwarded as data; a null body
                // reaches onCommonAction as a null message.
                if (message != null) {
                    listener.onCommonActionWithData(message, null);
                } else {
                    listener.onCommonAction(message);
                }
            }
        });
    }
}
