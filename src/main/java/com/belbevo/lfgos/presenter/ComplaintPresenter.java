/*
 * Loads building data (blocks, floors and rooms) from the complaint service as one JSON object,
 * caches the raw text and parses the requested array on demand into ComplaintData lists. After
 * fetchComplaintData succeeds, filterComplaints narrows floors by block or rooms by floor, and
 * getComplaintNameById looks up display names, all from the cached text. Results and failures go
 * to the listener set by setListener, tagged with small integer codes; when no listener is set,
 * results are dropped silently. fetchComplaintDetails is a separate call that passes its raw
 * response straight through.
 */
package com.belbevo.lfgos.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Complaint.ComplaintData;
import com.belbevo.lfgos.services.ComplaintService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintPresenter {

    private Listeners.CommonListener listener;
    /**
     * Raw JSON from the last successful building fetch; null until then, in which case every
     * lookup returns null or an empty string.
     */
    private String jsonData;

    /**
     * On success, caches the body and sends the parsed block list with code 2, which can be null
     * if the response has no block_array. A null or non-object body sends onCommonAction(1), a
     * network failure shows a toast and sends onCommonAction(2), and with no connection only a
     * toast is shown.
     */
    public void fetchComplaintData(final Context context) {
        if (AppUtil.isInternetConnected(context)) {
            Call<String> stringCall = ComplaintService.getComplaintApiSecondary().getBuildingInformation();
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull final Call<String> call, @NonNull final Response<String> response) {
                    String jsonResponse = response.body();
                    if (jsonResponse != null && isJsonObject(jsonResponse)) {
                        jsonData = jsonResponse;
                        if (listener != null) {
                            listener.onCommonActionWithData(getComplaintList(2), 2);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCommonAction(1);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull final Call<String> call, @NonNull final Throwable t) {
                    AppUtil.showToastOnUiThread(context, context.getString(R.string.an_error_occurred));
                    if (listener != null) {
                        listener.onCommonAction(2);
                    }
                }
            });
        } else {
            AppUtil.showToastOnUiThread(context, context.getString(R.string.slow_internet_or_no_internet_alert));
        }
    }


    /**
     * Type 3 keeps floors whose block id equals parentId, type 4 keeps rooms whose floor id equals
     * it, ignoring case; any other type yields an empty list. The listener always gets a list,
     * possibly empty, tagged with the same type.
     */
    public void filterComplaints(Context context, String parentId, int type) {

        List<ComplaintData> complaintList = getComplaintList(type);
        List<ComplaintData> listToSend = new ArrayList<>();
        String parentIdFromTable;
        if (complaintList != null) {
            for (int i = 0; i < complaintList.size(); i++) {
                if (type == 3) {
                    parentIdFromTable = complaintList.get(i).getBlockId();
                } else if (type == 4) {
                    parentIdFromTable = complaintList.get(i).getFloorId();
                } else {
                    continue;
                }

                if (parentIdFromTable.equalsIgnoreCase(parentId)) {
                    listToSend.add(complaintList.get(i));
                }
            }
        }
        if (listener != null) {
            listener.onCommonActionWithData(listToSend, type);
        }
    }

    /**
     * Maps type 2 to block_array, 3 to floor_array and 4 to room_array. The cached text is
     * re-parsed on every call. Returns null for any other type, a missing key, no cached data or
     * malformed JSON.
     */
    private List<ComplaintData> getComplaintList(int type) {
        if (jsonData != null) {
            JSONObject jsonObject;
            String arrayString = null;
            try {
                jsonObject = new JSONObject(jsonData);
                switch (type) {
                    case 2:
                        if (jsonObject.has("block_array")) {
                            // getString on an array value returns its JSON text, which Gson then
                            // parses into the typed list.
                            arrayString = jsonObject.getString("block_array");
                        }
                        break;
                    case 3:
                        if (jsonObject.has("floor_array")) {
                            arrayString = jsonObject.getString("floor_array");
                        }
                        break;
                    case 4:
                        if (jsonObject.has("room_array")) {
                            arrayString = jsonObject.getString("room_array");
                        }
                        break;
                }
                if (arrayString != null) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic List<ComplaintData> type
                    // so Gson builds ComplaintData elements rather than maps.
                    Type token = new TypeToken<List<ComplaintData>>() {
                    }.getType();
                    return gson.fromJson(arrayString, token);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setListener(Listeners.CommonListener complaintsListener) {
        listener = complaintsListener;
    }

    /**
     * Returns true only when the text parses as a JSON object; arrays and plain strings fail.
     */
    private static boolean isJsonObject(String data) {
        try {
            new JSONObject(data);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows a progress dialog before the request and dismisses it in both callbacks. A non-null
     * body is passed as a raw string with code 1; a null body or a failure sends
     * onCommonAction(1). With no connection no dialog is shown.
     */
    public void fetchComplaintDetails(String recordId, final Context context) {
        if (AppUtil.isInternetConnected(context)) {
            AppUtil.showProgressDialog(context, context.getString(R.string.getting_data));
            Call<String> stringCall = ComplaintService.getComplaintApiSecondary().getComplaintCategory(recordId);
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull final Call<String> call, @NonNull final Response<String> response) {
                    AppUtil.dismissProgressDialog();
                    String jsonResponse = response.body();
                    if (jsonResponse != null) {
                        if (listener != null) {
                            listener.onCommonActionWithData(jsonResponse, 1);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCommonAction(1);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull final Call<String> call, @NonNull final Throwable t) {
                    AppUtil.showToastOnUiThread(context, context.getString(R.string.an_error_occurred));
                    AppUtil.dismissProgressDialog();
                    if (listener != null) {
                        listener.onCommonAction(1);
                    }
                }
            });
        } else {
            AppUtil.showToastOnUiThread(context, context.getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    /**
     * Finds the record whose server id equals recordId as a number, returning the name for blocks
     * (2) and floors (3) or the room number for rooms (4). Example: tag 4 and "12" give the room
     * number of the room with server id 12. recordId must be numeric or parseInt throws; no match
     * gives "".
     */
    public String getComplaintNameById(Context context, String recordId, int tag) {
        List<ComplaintData> list = getComplaintList(tag);
        if (list != null && recordId != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getServerId() == Integer.parseInt(recordId)) {
                    if (tag == 3 || tag == 2) {
                        return list.get(i).getName();
                    } else if (tag == 4) {
                        return list.get(i).getRoomNo();
                    }
                }
            }
        }
        return "";
    }
}
