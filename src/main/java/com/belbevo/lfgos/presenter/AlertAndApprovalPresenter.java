/*
 * Sits between AlertAndApprovalModel and the screen: it registers itself as the model's callback
 * and relays every result to the listener set by the screen. On the way through, it keeps the last
 * InventoryApprovalResponse so store names can be looked up in it. Load and save requests are
 * forwarded to the model, and getAlertsAndApprovals and loadApprovalStatuses make the same model
 * call. It also maps status text to an icon and builds spinner labels for status records.
 */
package com.belbevo.lfgos.presenter;

import android.content.Context;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.InventoryApprovalResponse;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.model.AlertAndApprovalModel;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class AlertAndApprovalPresenter implements Listeners.CommonListener {

    private int selectedIndex = -1;
    private Context context;
    private AlertAndApprovalModel model;
    private Listeners.CommonListener listener;
    /**
     * Null until the model delivers an InventoryApprovalResponse through onCommonActionWithData.
     */
    private InventoryApprovalResponse approvalResponse;

    public AlertAndApprovalPresenter(Context context) {
        this.context = context;
        model = new AlertAndApprovalModel(context);
        // Model results pass through this presenter's callbacks before the screen sees them.
        model.setModelCallBack(this);
        // Loaded at construction; getApprovalId answers null until the user is available.
        model.loadUserDetails(context);
    }

    public void setListener(Listeners.CommonListener listener) {
        this.listener = listener;
    }

    /**
     * Employee id of the signed-in user (loaded from the local database when the presenter is
     * made); null while it is not loaded.
     */
    public String getApprovalId(Context context) {
        User user = model.getSignedUser();
        if (user == null) {
            return null;
        }
        return String.valueOf(user.getEmployeeId());
    }

    public void getAlertsAndApprovals(Context context, String employeeId) {
        model.loadApprovalDataByUserType(employeeId);
    }

    public void loadApprovalStatuses(Context context, String employeeId) {
        model.loadApprovalDataByUserType(employeeId);
    }

    public void loadItemDetails(Context context, String requisitionId, String requisitionType) {
        model.loadApprovalItemDetails(requisitionId, requisitionType);
    }

    public void saveRequisitionApproval(String employeeId, String statusId, String requisitionId, String remarks, String itemArray) {
        model.updateApprovalRemark(employeeId, statusId, requisitionId, remarks, itemArray);
    }

    public int getStatusIcon(String status) {
        // 0 means no icon, for a null, empty or unknown status; the matching ignores case, so
        // "Approved" gives thumbs_up.
        int resId = 0;
        if (status != null && status.length() > 0) {
            if (status.equalsIgnoreCase("pending")) {
                resId = R.drawable.pending;
            } else if (status.equalsIgnoreCase("approved")) {
                resId = R.drawable.thumbs_up;
            } else if (status.equalsIgnoreCase("rejected")) {
                resId = R.drawable.rejected;
            } else if (status.equalsIgnoreCase("hold")) {
                resId = R.drawable.stop;
            }
        }
        return resId;
    }

    public int getSelectedStatusIndex() {
        return selectedIndex;
    }

    /**
     * One label a status record, in the order of the records, so that spinner positions stay
     * indexes into the same list; a status of another department than the requisition's
     * department filter is labelled with its department.
     */
    public List<String> getStatusLabels(List<InventoryApprovalResponse.InventoryApprovalData> statuses, String departmentFilter) {
        List<String> labels = new ArrayList<>();
        if (statuses != null) {
            for (InventoryApprovalResponse.InventoryApprovalData status : statuses) {
                // A null status becomes "" so that the label count always equals the record count.
                String label = status.getStatus() != null ? status.getStatus() : "";
                String department = status.getDepartmentFilter();
                if (departmentFilter != null && department != null && department.length() > 0
                        && !department.equalsIgnoreCase(departmentFilter)) {
                    // With filter "IT", department "Store" and status "Pending", the label is
                    // "Pending (Store)"; a null filter or an empty department leaves the status
                    // unchanged.
                    label = label + " (" + department + ")";
                }
                labels.add(label);
            }
        }
        return labels;
    }

    /**
     * Name of the store with this id among the records of the last approvals answer.
     */
    public String getStoreName(String storeId) {
        if (approvalResponse != null && approvalResponse.getItems() != null) {
            for (InventoryApprovalResponse.InventoryApprovalData item : approvalResponse.getItems()) {
                // storeId must not be null; the id match ignores case, and the matching record's
                // status text is what is returned as the name.
                if (storeId.equalsIgnoreCase(item.getId())) {
                    return item.getStatus();
                }
            }
        }
        // Null when no answer has arrived yet or no record has this id.
        return null;
    }

    @Override
    public void onCommonAction(Object action) {
        // Without a listener, model results are dropped.
        if (listener != null) {
            listener.onCommonAction(action);
        }
    }

    @Override
    public void onCommonActionWithData(Object object, Object action) {
        // Caching before relaying lets the listener call getStoreName from inside this callback.
        if (object instanceof InventoryApprovalResponse) {
            approvalResponse = (InventoryApprovalResponse) object;
        }
        if (listener != null) {
            listener.onCommonActionWithData(object, action);
        }
    }
}
