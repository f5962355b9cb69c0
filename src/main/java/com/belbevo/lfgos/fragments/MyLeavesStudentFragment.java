/*
 * Lists the leave records of the student whose profile id is stored in preferences, with a status
 * filter, swipe-to-refresh and attachment downloads. On view creation it loads the stored user
 * from the local database. onDataLoaded receives that user, takes its academic year id and fetches
 * leaves from the server. The response replaces the stored leaves and triggers a second local load
 * filtered by the chosen status, which returns to onDataLoaded and fills the adapter's list.
 * Tapping an attachment downloads it to the cache and opens it, once the connection and storage
 * permission checks pass.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.LeavesAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.LeavesService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerRemark;
import com.belbevo.lfgos.utils.DownloadFileTask;
import com.belbevo.lfgos.utils.PreferenceService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both database results, the user and the leaves, arrive through the single onDataLoaded callback,
 * so that method must tell them apart.
 */
public class MyLeavesStudentFragment extends BaseFragment implements LeavesAdapter.DownloadClickListener,
        DatabaseOperations.LocalDatabase {

    private static final String TAG = "MyLeavesStudentFragment";
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @BindView(R.id.sp_leaveStatusSpinner)
    Spinner sp_leaveStatusSpinner;

    /**
     * The adapter's backing list: onDataLoaded clears and refills this same instance, then
     * notifies the adapter.
     */
    private ArrayList<Leaves.LeavesData> leaves;
    private LeavesAdapter leavesAdapter;
    private Context context;

    /**
     * Path of the last tapped attachment, kept so that downloadFile can still run after a
     * permission grant arrives.
     */
    private String fileUrl;
    /**
     * At most one download task is kept; starting a new one cancels the previous task.
     */
    private DownloadFileTask downloadTask;
    /**
     * Only this request code resumes a download in onRequestPermissionsResult.
     */
    private final int STORAGE_PERMISSION_REQUEST = 123;
    List<String> statusList;

    /**
     * Set from the stored user before the first server fetch and sent as academicyearid; it is
     * null until that user result arrives.
     */
    public String academicYearId;
    /**
     * Must equal an entry of statusList; "All", in any letter case, selects the unfiltered
     * database query.
     */
    String selectedStatus = "All";

    private boolean forceRefresh = true;

    private void loadLeaves(Map<String, Object> params) {
        // Both callbacks dismiss the progress dialog and the refresh indicator, so neither stays
        // visible after success or failure.
        showProgressWithMessage(context, "Getting your leave data");

        LeavesService.getLeavesApi().getStudentLeavesByQuery(params).enqueue(new Callback<Leaves>() {
            @Override
            public void onResponse(Call<Leaves> call, Response<Leaves> response) {
                dismissProgress();
                stopRefreshing();
                handleLeavesResponse(response);
            }

            @Override
            public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable throwable) {
                dismissProgress();
                stopRefreshing();
                handleError(throwable);
            }
        });

    }

    private void handleLeavesResponse(Response<Leaves> response) {
        // A null response or body only shows an error toast; stored and displayed leaves stay as
        // they were.
        if (response != null && response.body() != null) {
            List<Leaves.LeavesData> leavesData = response.body().getLeaveData();
            if (leavesData.size() > 0) {
                // DELETE_ALL replaces every stored leave with the server list. The screen is then
                // refreshed from the local copy, not directly from the response.
                DatabaseOperations.saveList(leavesData, "DELETE_ALL", DatabaseUtils.LEAVES_CLASS);
                // The reload is posted 300 ms later. selectedStatus is read when it runs, so a
                // filter picked in the meantime is applied.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedStatus.equalsIgnoreCase("All")) {
                            DatabaseOperations.executeLoad(MyLeavesStudentFragment.this, R.string.getLeaves, "");
                        } else {
                            DatabaseOperations.executeLoad(MyLeavesStudentFragment.this, R.string.getLeavesByStatus, selectedStatus);
                        }
                    }
                }, 300);
            } else {
                // An empty server list leaves the stored leaves untouched and only shows a toast.
                showToast(getResources().getString(R.string.no_data_available));
            }
        } else {
            showToast(getString(R.string.an_error_occurred));
        }
    }

    private void fetchLeavesIfConnected() {
        // Without a fast connection, nothing is requested and only the refresh indicator is
        // stopped.
        if (isConnectedToFastNetwork(context)) {
            Map<String, Object> params = new HashMap<>();
            // studentprofileid comes from preferences, and academicyearid comes from the stored
            // user loaded earlier.
            params.put("studentprofileid", PreferenceService.getInstance().getInt("StudentProfileId"));
            params.put("academicyearid", academicYearId);

            loadLeaves(params);

        } else {
            stopRefreshing();
            showToast(context, context.getResources().getString(R.string.noInternet));
        }
    }

    private void setupRecyclerView() {
        leaves = new ArrayList<>();
        // The adapter is given this list instance, so later changes to it show after
        // notifyDataSetChanged.
        leavesAdapter = new LeavesAdapter(context, leaves, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(leavesAdapter);

    }

    private void stopRefreshing() {
        // Turns the indicator off only if it is on, so calling this after a load not started by a
        // swipe does nothing.
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    private void setupListeners() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                forceRefresh = true;
                fetchLeavesIfConnected();
            }
        });

        sp_leaveStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes statusList, the list the spinner adapter displays. For
                // example, position 2 gives "Approved" and runs getLeavesByStatus with it. Android
                // also reports the initial selection, so an unfiltered local load runs when the
                // spinner first appears.
                selectedStatus = statusList.get(position);

                if (selectedStatus.equalsIgnoreCase("All")) {
                    DatabaseOperations.executeLoad(MyLeavesStudentFragment.this, R.string.getLeaves, "");
                } else {
                    DatabaseOperations.executeLoad(MyLeavesStudentFragment.this, R.string.getLeavesByStatus, selectedStatus);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void downloadFile() {
        // Resolves the stored attachment path to a full URL and a cache file path; an empty save
        // path stops here with a toast.
        String fullPath = AppUtil.resolveFileUrl(fileUrl);
        String saveFilePath = AppUtil.createCacheFilePath(context, fullPath, false);
        if (saveFilePath.length() > 0) {

            // Cancels a running task before replacing it, so only one download stays active.
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }

            downloadTask = new DownloadFileTask(context, fullPath, saveFilePath, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object output) {
                    // The output is the saved file's path, and the text after the last "/" becomes
                    // the file name. For example, "/cache/x/leave.pdf" gives "leave.pdf"; with no
                    // "/", the whole string is used.
                    String fileLocation = output.toString();
                    int index = fileLocation.lastIndexOf("/");
                    String fileName = fileLocation.substring(index + 1);
                    File file = new File(fileLocation);

                    if (file.exists()) {
                        showToast(getString(R.string.files_downloded_successfully));
                        AppUtil.openFileWithApp(context, fileName, fileLocation);
                    } else {
                        showToast(getString(R.string.file_not_exist_alert));
                    }
                }

                @Override
                public void onFailure(Object errorMessage) {
                    showToast(getString(R.string.an_error_occurred));
                }
            });

            downloadTask.execute();

        } else {
            showToast(getString(R.string.invalid_file_path));
        }
    }

    private void setupStatusSpinner() {

        statusList = new LinkedList<>();
        // Order matters: spinner positions map to these entries, and "All" at position 0 is the
        // default selection.
        statusList.add("All");
        statusList.add("New");
        statusList.add("Approved");
        statusList.add("Rejected");
        statusList.add("Pending");
        CustomSpinnerRemark customSpinner = new CustomSpinnerRemark(getActivity(), getResources(),
                R.layout.custom_spinner_remarktype, statusList);
        sp_leaveStatusSpinner.setAdapter(customSpinner);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());

        View view = layoutInflater.inflate(R.layout.fragment_my_leaves, container, false);
        ButterKnife.bind(this, view);

        // The spinner list and the adapter are set up before the user load, because onDataLoaded
        // and the spinner listener use both.
        setupStatusSpinner();
        setupRecyclerView();
        setupListeners();
        // Starts the chain: the stored user returns through onDataLoaded, which then fetches
        // leaves from the server.
        DatabaseOperations.executeLoad(MyLeavesStudentFragment.this, R.string.getUser, "");

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a grant of the first permission resumes the pending download of fileUrl; a denial
        // does nothing.
        if (requestCode == STORAGE_PERMISSION_REQUEST) {
            // An interrupted request delivers an empty result array
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onDownloadClick(Object result) {
        // The adapter returns the tapped item as an Object, which is cast back to a leave record.
        Leaves.LeavesData data = (Leaves.LeavesData) result;
        this.fileUrl = data.getAttachmentPath();

        // Downloads only when there is an attachment path, a fast connection and storage
        // permission; if any check fails, nothing starts here.
        if (fileUrl != null && !TextUtils.isEmpty(fileUrl)) {
            if (isConnected(context) && isConnectedToFastNetwork(context)
                    && AppUtil.checkStoragePermission((Activity) context))
                downloadFile();
        }
    }


    @Override
    public void onDataLoaded(List<?> dataList, Object flag) {
        // The list is cleared on every result, including the user result, so it stays empty until
        // the leaves result arrives.
        leaves.clear();
        if (dataList != null && dataList.size() > 0) {
            // The result kind is taken from the class of its first element: a User starts the
            // server fetch, and a LeavesData fills the list. An empty result matches neither and
            // just shows the no-data label.
            if (dataList.get(0).getClass() == User.class) {
                ArrayList<User> userdata = (ArrayList<User>) dataList;
                academicYearId = userdata.get(0).getAcademicYearId();
                fetchLeavesIfConnected();
            } else if (dataList.get(0).getClass() == Leaves.LeavesData.class) {
                leaves.addAll((Collection<? extends Leaves.LeavesData>) dataList);
            }

        }
        leavesAdapter.notifyDataSetChanged();
        // Shows either the list or the no-data label by count. For example, right after the user
        // result the count is 0, so the label shows until leaves arrive.
        recyclerView.setVisibility(leaves.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(leaves.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Public way to refetch from the server; it sends whatever academicYearId the user load has
     * set, or null if that has not arrived yet.
     */
    public void reloadLeaves() {
        forceRefresh = true;
        fetchLeavesIfConnected();
    }

}
