/*
 * Drives the RFID attendance screen: it validates a date range, fetches attendance records over
 * Retrofit and exposes them for display. init must run first, because it creates the adapter and
 * the LiveData list and starts the local user load whose result, through onDataLoaded, supplies
 * the userId sent with requests. Validation messages and request completion go to the listener
 * held by BaseViewModel. The server's list lands in attendanceList, and the text getters format
 * one of its entries by position.
 */
package com.belbevo.lfgos.mvvm;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.Log;
import android.view.View;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.mvvm.navigator.RFIDAttendanceListener;
import com.belbevo.lfgos.services.RFIDAttendanceService;
import com.belbevo.lfgos.utils.PreferenceService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RFIDAttendanceViewModel extends BaseViewModel<RFIDAttendanceListener>
        implements DatabaseOperations.LocalDatabase {
    public ObservableInt recyclerVisibility = new ObservableInt();
    public ObservableInt emptyVisibility = new ObservableInt();
    public ObservableField<String> fromDate = new ObservableField<>();
    public ObservableField<String> toDate = new ObservableField<>();
    public String searchQuery;
    private RFIDAttendanceAdapter adapter = null;
    private MutableLiveData<List<RFIDModel.RFIDAttendanceData>> attendanceList;
    private int studentProfileId;
    private String userId;

    public void init() {
        // The profile id is read once here and sent, as a string, with every request.
        studentProfileId = PreferenceService.getInstance().getInt("StudentProfileId");

        // Passes this as the DatabaseOperations.LocalDatabase receiver; the loaded user reaches
        // onDataLoaded.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");


        adapter = new RFIDAttendanceAdapter(this, R.layout.adapter_rfid_attendance);
        attendanceList = new MutableLiveData<>();
        recyclerVisibility.set(View.VISIBLE);
        emptyVisibility.set(View.GONE);
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public RFIDAttendanceAdapter getAdapter() {
        return adapter;
    }

    public MutableLiveData<List<RFIDModel.RFIDAttendanceData>> getAttendanceList() {
        return attendanceList;
    }

    /**
     * Checks run in order and stop at the first failure, each reported as onAttendanceRecorded(0,
     * message): empty From, the From Date placeholder, empty To, the To Date placeholder, then
     * From after To. Both arguments must be non-null.
     */
    public void searchAttendance(String fromDate, String toDate) {
        if (fromDate.length() == 0) {
            getReference().onAttendanceRecorded(0, "Please enter From date.");
            return;
        }

        if (fromDate.equalsIgnoreCase("From Date")) {
            getReference().onAttendanceRecorded(0, "Please enter valid From date.");
            return;
        }

        if (toDate.length() == 0) {
            getReference().onAttendanceRecorded(0, "Please enter valid To date.");
            return;
        }

        if (toDate.equalsIgnoreCase("To Date")) {
            getReference().onAttendanceRecorded(0, "Please enter valid To date.");
            return;
        }

        try {
            // Equal dates compare 0 and pass. A From date one day after the To date compares above
            // 0 and is rejected. A parse failure is only printed, and the request below still goes
            // out with the raw strings.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Date from = sdf.parse(fromDate);
            Date to = sdf.parse(toDate);

            if (from.compareTo(to) > 0) {
                getReference().onAttendanceRecorded(0, "From date should be lesser than To date");
                return;
            }
        } catch (
                Exception ex) {
            ex.printStackTrace();
        }

        // userId is whatever onDataLoaded has stored by this point, or null if it has not run.
        RFIDAttendanceService.getRfidAttendanceApi().getRfidAttendance(fromDate, toDate, userId, String.valueOf(studentProfileId)).enqueue(new Callback<RFIDModel>() {
            @Override
            public void onFailure(Call<RFIDModel> call, Throwable t) {
                Log.e("Error", t.getMessage(), t);

                // Both outcomes end with onDismiss, so the listener hears back on failure too.
                getReference().onDismiss();
            }

            @Override
            public void onResponse(Call<RFIDModel> call, Response<RFIDModel> response) {
                // A missing body leaves attendanceList unchanged. Otherwise setValue publishes the
                // list, which works here because Retrofit on Android delivers callbacks on the
                // main thread.
                if (response != null && response.body() != null) {
                    List<RFIDModel.RFIDAttendanceData> result = response.body().getRfidAttendance();
                    attendanceList.setValue(result);
                }

                getReference().onDismiss();
            }
        });
    }

    public void showAttendance(List<RFIDModel.RFIDAttendanceData> attendanceData) {
        recyclerVisibility.set(attendanceData.size() > 0 ? View.GONE : View.VISIBLE);
        emptyVisibility.set(attendanceData.size() > 0 ? View.VISIBLE : View.GONE);

        // setItems does not notify, so this call makes the RecyclerView re-read the count and
        // rebind every row.
        adapter.setItems(attendanceData);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDataLoaded(List<?> data, Object className) {
        // Only a non-empty result tagged DatabaseUtils.USER_CLASS, compared by reference, is used.
        // The first user's academic year id becomes userId.
        if (data != null && className == DatabaseUtils.USER_CLASS && data.size() > 0) {
            User user = ((ArrayList<User>) data).get(0);
            if (user != null) {
                userId = user.getAcademicYearId();
            }
        }
    }

    /**
     * Formats the entry at position in the current list as "Date:  " plus its value, with two
     * spaces. A null list, entry or date gives an empty string, and position must lie within the
     * list.
     */
    public String getDateText(Integer position) {
        String dateText = "";
        if (attendanceList.getValue() != null) {
            RFIDModel.RFIDAttendanceData data = attendanceList.getValue().get(position);

            if (data != null && data.getAttDate() != null) {
                dateText = "Date:  " + data.getAttDate();
            }
        }

        return dateText;
    }

    /**
     * Same pattern as getDateText, with the "In Time:  " prefix.
     */
    public String getInTimeText(Integer position) {
        String dateText = "";
        if (attendanceList.getValue() != null) {
            RFIDModel.RFIDAttendanceData data = attendanceList.getValue().get(position);

            if (data != null && data.getInTime() != null) {
                dateText = "In Time:  " + data.getInTime();
            }
        }

        return dateText;
    }

    /**
     * Same pattern, with the "Out Time:  " prefix.
     */
    public String getOutTimeText(Integer position) {
        String dateText = "";
        if (attendanceList.getValue() != null) {
            RFIDModel.RFIDAttendanceData data = attendanceList.getValue().get(position);

            if (data != null && data.getOutTime() != null) {
                dateText = "Out Time:  " + data.getOutTime();
            }
        }

        return dateText;
    }
}
