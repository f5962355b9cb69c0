/*
 * Shows one day's E-connect entries in a list, shaped by the user type stored in preferences.
 * onCreate sets today's date, and onCreateView binds views and loads today. loadData sends a
 * teacher or student request through Retrofit, replaces the stored rows in the local database, and
 * after a short delay reads them back with executeLoad, whose result arrives in onDataLoaded.
 * onDataLoaded reverses the rows into the items list shared with the adapter, schedules reminders
 * for students and parents, and sets the summary text and visibility. Tapping an entry with a URL
 * marks it seen on the server, then opens the URL.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.EConnectActivity;
import com.belbevo.lfgos.adapters.EConnectAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.EConnectModel;
import com.belbevo.lfgos.domains.tables.EConnectModel.EConnectData;
import com.belbevo.lfgos.services.EConnectService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.fab.FloatingActionButton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EConnectViewFragment extends BaseFragment implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    private static final String TAG = EConnectViewFragment.class.getSimpleName();
    /**
     * Set in onAttach and cast to EConnectActivity throughout, so the fragment only works when
     * hosted by that activity.
     */
    private Context context;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_eConnectToday)
    TextView tv_eConnectToday;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;
    private EConnectAdapter adapter;
    /**
     * Created once in onCreate and shared by reference with the adapter; it is cleared and
     * refilled in place, never replaced.
     */
    private List<EConnectData> items;
    /**
     * Read from preferences in onCreate; "teacher" picks the teacher request and shows the add
     * button, while "student" or "parent" turns on reminders, all compared ignoring case.
     */
    private String userType = "";
    /**
     * todayDate is fixed at creation in dd-MM-yyyy; selectedDate starts equal to it and is
     * replaced by setSelectedDate.
     */
    private String selectedDate = "", todayDate = "";

    /**
     * Sends the student id, profile id and entry id to mark the entry seen, and opens the URL only
     * after the server answers; nothing opens on failure or when the network is unavailable.
     */
    private void openEConnectLink(int eConnectId, String URL) {
        if (context != null && AppUtil.isNetworkAvailable(context)) {
            showProgress(context);
            int studentId = ((EConnectActivity) context).getStudentId();
            int studentProfileId = ((EConnectActivity) context).getStudentProfileId();
            HashMap<String, String> map = new HashMap<>();
            map.put("studentid", String.valueOf(studentId));
            map.put("studentprofileid", String.valueOf(studentProfileId));
            map.put("id", String.valueOf(eConnectId));
            Call<String> call = EConnectService.getEConnectApiSecondary().markEConnectSeen(map);
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        hideProgress();
                        assert context != null;
                        // A throwable message equal to "timeout", ignoring case, picks the
                        // time-out text; any other message, or a null one, picks the general error
                        // text.
                        showMessage(EConnectViewFragment.this.getString((throwable.getMessage() != null && throwable.getMessage() != null &&
                                throwable.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgress();
                        String output = response.body();
                        try {
                            // Failures in parsing or launching, such as no app able to handle the
                            // URI, are caught and shown as an invalid URL.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(URL));
                            context.startActivity(i);
                        } catch (Exception e) {
                            showMessage("Invalid Url Found.");
                        }
                    }
                });
            }
        } else {
            AppUtil.showToast(context, getString(R.string.noInternet));
        }
    }

    /**
     * Hides the summary, list and empty label until the first load finishes, and gives the adapter
     * the same items list that onDataLoaded refills; it needs ButterKnife.bind done and onCreate
     * already run.
     */
    private void initViews() {
        tv_eConnectToday.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.GONE);
        adapter = new EConnectAdapter(context, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setItemClickListener(this);
        tv_noData.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        tv_eConnectToday.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        // Only teachers see the add button.
        fab_add.setVisibility(userType.equalsIgnoreCase("teacher") ? View.VISIBLE : View.GONE);
    }

    public static EConnectViewFragment newInstance() {
        EConnectViewFragment fragment = new EConnectViewFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    /**
     * Loads today's entries and resets the MEETING_FOR_ECONNECT preference flag to false.
     */
    private void loadToday() {
        loadData(AppUtil.formatCurrentDate("dd-MM-yyyy"));
        PreferenceService.getInstance().putBoolean("MEETING_FOR_ECONNECT", false);
    }

    private void loadData(String date) {
        if (context != null && AppUtil.isNetworkAvailable(context)) {
            showProgress(context);
            // The academic year comes from getUserProfileKey and the teacher id from
            // getTransportId; teachers send only their employee id and the date, everyone else
            // sends year, student, class and section ids with the date.
            String currentYear = ((EConnectActivity) context).getUserProfileKey();
            int teacherId = ((EConnectActivity) context).getTransportId();
            int classId = ((EConnectActivity) context).getClassId();
            int sectionId = ((EConnectActivity) context).getSectionId();
            int studentId = ((EConnectActivity) context).getStudentId();
            Call<EConnectModel> call;
            if (userType.equalsIgnoreCase("teacher")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("employeeid", String.valueOf(teacherId));
                map.put("date", date);
                call = EConnectService.getEConnectApi().getEConnect(map);
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("academicyearid", currentYear);
                map.put("studentid", String.valueOf(studentId));
                map.put("classid", String.valueOf(classId));
                map.put("sectionid", String.valueOf(sectionId));
                map.put("date", date);
                call = EConnectService.getEConnectApi().getStudentEConnect(map);
            }
            if (call != null) {
                call.enqueue(new Callback<EConnectModel>() {
                    @Override
                    public void onFailure(Call<EConnectModel> call, Throwable throwable) {
                        hideProgress();
                        assert context != null;
                        showMessage(EConnectViewFragment.this.getString((throwable.getMessage() != null && throwable.getMessage() != null &&
                                throwable.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<EConnectModel> call, Response<EConnectModel> response) {
                        hideProgress();
                        EConnectModel output = response.body();
                        // When the body or its data is null, a no-data toast appears and the list
                        // keeps the rows it already had.
                        if (output != null && output.getData() != null) {
                            // DELETE_ALL replaces every stored E-connect row with the new array,
                            // and the read-back is posted 300 ms later.
                            DatabaseOperations.saveList(output.getEConnectArray(), "DELETE_ALL",
                                    DatabaseUtils.ECONNECT_CLASS);
                            new Handler().postDelayed(() ->
                                    loadFromDatabase(), 300);

                        } else
                            AppUtil.showToast(context, EConnectViewFragment.this.getString(R.string.no_data_available));
                    }

                    // The rows come back through this fragment's onDataLoaded, which replaces
                    // items only when the marker argument is EConnectData.class.
                    private void loadFromDatabase() {
                        DatabaseOperations.executeLoad(EConnectViewFragment.this,
                                R.string.getEConnectData, "");
                    }
                });
            }
        } else {
            AppUtil.showToast(context, getString(R.string.noInternet));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on the context saved in onAttach, which the framework calls before onCreateView.
        assert context != null;
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_econnect_view, container, false);
        ButterKnife.bind(this, view);
        initViews();
        // The first load starts at once, so the list and labels stay hidden until its result
        // arrives.
        loadToday();

        return view;
    }

    /**
     * Builds a new list in reverse order and leaves the input untouched; for example, [A, B, C]
     * gives [C, B, A], and an empty list gives an empty result.
     */
    public List<EConnectData> reverseList(List<EConnectData> list) {
        List<EConnectData> result = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = list.size() - 1; i >= 0; i--) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Makes the calendar item visible if the menu has one; this callback runs because onCreate
        // calls setHasOptionsMenu.
        MenuItem item = menu.findItem(R.id.menu_calendar);
        if (item != null)
            item.setVisible(true);

    }

    @Override
    public void onItemClick(Object object, Object object2) {
        // The first argument is the clicked position as an Integer, and -1 is treated as the first
        // row.
        int index = (int) object;
        if (index == -1)
            index = 0;
        EConnectData item = items.get(index);
        // Only an entry with a non-empty URL triggers the seen request and the link; any other
        // entry just shows a message.
        if (item != null && item.getUrl() != null && item.getUrl().length() > 0) {
            openEConnectLink(item.getServerId(), item.getUrl());
        } else {
            showMessage("Invalid or No Url found.");
        }
    }

    @Override
    public void onItemLongClick(Object object, Object object2) {

    }

    @Override
    public void onDataLoaded(List<?> list, Object o) {
        // A null marker leaves everything untouched; any other marker that is not
        // EConnectData.class keeps the current items but still refreshes the summary, visibility
        // and adapter.
        if (o != null) {
            if (o == EConnectData.class && items != null) {
                items.clear();
                items.addAll(reverseList((List<EConnectData>) list));
            }
            if (items != null && items.size() > 0) {
                String strText = "";
                // Reminders are set only for students and parents, and only for entries that have
                // both a date and a start time.
                if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getDate() != null && !items.get(i).getDate().isEmpty()
                                && items.get(i).getStartTime() != null && !items.get(i).getStartTime().isEmpty()) {
                            String dateTime = items.get(i).getDate() +
                                    " " + items.get(i).getStartTime();

                            // Date and start time are parsed together as dd-MM-yyyy HH:mm:ss; a
                            // pair that does not parse is logged and skipped.
                            DateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            try {
                                // reminder 15 minutes before the start time
                                long eTime = (f.parse(dateTime).getTime() / 1000 - 15 * 60) * 1000;
                                // A start at 10:00:00 gives an alarm at 09:45:00 the same day, and
                                // if it is already 09:50 no alarm is set; the row index is passed
                                // as the third argument.
                                if (System.currentTimeMillis() < eTime)
                                    AppUtil.scheduleAlarm(context, eTime, i);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // When selectedDate is null or empty, strText stays empty, and the summary is
                // shown blank.
                if (selectedDate != null && selectedDate.length() > 0) {
                    // The field itself is overwritten with the value reformatted from dd/MM/yyyy
                    // to dd-MM-yyyy before it is compared with todayDate.
                    selectedDate = AppUtil.reformatDate(selectedDate, "dd/MM/yyyy", "dd-MM-yyyy");
                    int days = AppUtil.compareDates(selectedDate, todayDate, "dd-MM-yyyy");
                    // A result of -1 picks the "You had" wording and 1 the "You have ... on"
                    // wording; any other result gives the today text, such as "You have 3
                    // E-connects today." for three items.
                    if (days == -1)
                        strText = "You had " + items.size() + " E-connects on " + selectedDate;
                    else if (days == 1)
                        strText = "You have " + items.size() + " E-connects on " + selectedDate;
                    else
                        strText = "You have " + items.size() + " E-connects today. ";
                }
                tv_eConnectToday.setVisibility(View.VISIBLE);
                tv_eConnectToday.setText(strText);
            } else {
                tv_eConnectToday.setVisibility(View.GONE);
            }
            // Exactly one of the empty label and the list is visible, chosen by whether items
            // holds any rows.
            tv_noData.setVisibility(items != null && items.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(items != null && items.size() > 0 ? View.VISIBLE : View.GONE);
            // The adapter reads the same items list, so a full data-set notification is enough to
            // redraw it.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework would not invoke onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        items = new ArrayList<>();
        // onCreate runs before onCreateView, so items, userType and both dates are ready when
        // initViews and loadToday use them.
        userType = PreferenceService.getInstance().getString("UserType");
        todayDate = AppUtil.formatCurrentDate("dd-MM-yyyy");
        selectedDate = todayDate;
    }

    /**
     * The date is kept for the summary text and sent unchanged as the request's date parameter.
     */
    public void setSelectedDate(String date) {
        this.selectedDate = date;
        loadData(date);
    }

    /**
     * Opens the create-new screen through the host activity, tagged with that fragment's simple
     * class name.
     */
    @OnClick(R.id.fab_add)
    public void onFabClick() {
        ((EConnectActivity) context).showFragment(EConnectCreateNewFragment.newInstance(), EConnectCreateNewFragment.class.getSimpleName());
    }
}
