/*
 * Supports a teacher's leave balance screen. The constructor creates a TeacherLeaveModel and
 * registers itself as that model's callback, so whatever the model reports after loadLeaves comes
 * in through onCommonAction or onCommonActionWithData and is handed straight to the listener given
 * by setListener. The remaining methods turn the balance response into table rows:
 * getLeaveObjectKey picks the JSON object for a row label, extractLeaveValues or
 * buildDefaultValues give one string per leave type, appendTotal adds a summed column, and
 * parseDefaultModels reads the leave types themselves.
 */
package com.belbevo.lfgos.presenter;

import android.content.Context;

import com.belbevo.lfgos.domains.tables.DefaultModel;
import com.belbevo.lfgos.model.TeacherLeaveModel;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherLeavePresenter implements Listeners.CommonListener {

    private Context context;
    private TeacherLeaveModel model;
    private Listeners.CommonListener listener;

    private TeacherLeavePresenter() {

    }

    public TeacherLeavePresenter(Context context) {
        this.context = context;
        model = new TeacherLeaveModel(context);
        // setModelCallBack(this) makes this presenter the receiver of every model result, which it
        // then relays to the outer listener.
        model.setModelCallBack(this);
    }

    public void loadLeaves(Context context, String staffId) {
        // Only staffId is passed on; the answer comes back through the CommonListener methods
        // below, not as a return value.
        model.getStaffLeaveStatusData(staffId);
    }

    /**
     * The object of the leave balance response that holds the values of a row label.
     */
    public String getLeaveObjectKey(String label) {
        // Labels must match exactly, including case and spacing; any other label gives an empty
        // string.
        switch (label) {
            case "Previous Balance Leaves":
                return "employee_opening_balance_Obj";
            case "Current Months Leaves":
                return "employee_current_month_leave_obj";
            case "Avail Leaves":
                return "employee_avail_leave_obj";
            case "Future Leave Applied":
                return "employee_future_leave_app_obj";
            case "Balance Leaves":
                return "employee_closing_balance_Obj";
            default:
                return "";
        }
    }

    /**
     * The values of the object (keyed by leave type id) in the order of the leave types;
     * the added Total column (id -1) is left out, a missing type gives "0".
     */
    public List<String> extractLeaveValues(JSONObject jsonObject, List<DefaultModel> leaveTypes) {
        List<String> values = new ArrayList<>();
        for (DefaultModel leaveType : leaveTypes) {
            // Skipping the Total entry keeps the values aligned with the real types. For example,
            // types with ids 3, 5 and -1 and the object {"3":"2.5"} give ["2.5", "0"].
            if (leaveType.getServerId() == -1) {
                continue;
            }
            String key = String.valueOf(leaveType.getServerId());
            values.add(jsonObject.has(key) ? jsonObject.optString(key, "0") : "0");
        }
        return values;
    }

    public List<String> buildDefaultValues(List<DefaultModel> leaveTypes) {
        List<String> values = new ArrayList<>();
        // One "0" for each entry of leaveTypes, so the size equals leaveTypes.size(), counting any
        // Total entry.
        for (int i = 0; i < leaveTypes.size(); i++) {
            values.add("0");
        }
        return values;
    }

    public List<String> appendTotal(List<String> leaveValues) {
        List<String> values = new ArrayList<>(leaveValues);
        float total = 0;
        for (String value : leaveValues) {
            try {
                total = total + Float.parseFloat(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        values.add(String.valueOf(total));
        return values;
    }

    public String formatToTwoDecimals(String value) {
        try {
            // Uses the device locale, so the decimal separator may be a comma. For example, "2.5"
            // becomes "2.50", while null or non-numeric input is returned unchanged.
            return String.format(Locale.getDefault(), "%.2f", Float.parseFloat(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    public List<DefaultModel> parseDefaultModels(JSONArray jsonArray) {
        List<DefaultModel> list = new ArrayList<>();
        try {
            // A JSONException ends the loop, and the items parsed up to that point are still
            // returned. A missing "id" gives 0 and a missing "name" gives an empty string.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DefaultModel model = new DefaultModel();
                model.setServerId(jsonObject.optInt("id"));
                model.setName(jsonObject.optString("name"));
                list.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void setListener(Listeners.CommonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCommonAction(Object action) {
        // setListener must have been called before the model answers, because the listener is used
        // here without a null check.
        listener.onCommonAction(action);
    }

    @Override
    public void onCommonActionWithData(Object object, Object action) {
        listener.onCommonActionWithData(object, action);
    }
}
