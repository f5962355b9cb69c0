/*
 * Shows one student's fee receipts for a chosen academic year and opens a receipt's print file on
 * tap. The student, class and year ids come either from the parcelled student details (when the
 * request type is "ADMIN_STUDENT_DETAILS") or from the first stored User row. fetchFeeReceipts
 * sends these ids to the remote fee receipt endpoint, saves the returned rows locally and then
 * loads them back through DatabaseOperations.executeLoad. Every local load reports back to
 * onDataLoaded, which branches on the row class passed as refId. Academic years are loaded the
 * same way to fill the year spinner; picking a year or swiping to refresh fetches the receipts
 * again.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.FeeReceiptAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.FeeReceiptModel;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.DownloadFileTask;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fee receipt view.
 */
public class FeeReceiptActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    private static final String TAG = "FeeReceiptActivity";

    /**
     * These three ids stay empty strings until they are filled from the intent or the User row;
     * fetchFeeReceipts sends whatever they hold at that moment.
     */
    private String studentProfileId = "";
    private String academicYearId = "";
    private String classId = "";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @BindView(R.id.sp_academicYear)
    Spinner sp_academicYear;

    private FeeReceiptAdapter adapter;
    private List<FeeReceiptModel.FeeReceiptData> feeReceipts;
    private String userType;
    /**
     * Holds the index of the last year that matched in the spinner fill loops; when no year
     * matches it keeps its earlier value (0 at first).
     */
    private int selectedYearIndex;
    private String requestType = "";
    private AdminStudentDetailsData studentDetails;

    /**
     * Filled in the same loop as academicYears, so a spinner position is also an index into
     * academicYears.
     */
    private List<String> academicYearNames = new ArrayList<>();

    private List<Academic> academicYears = new ArrayList<>();

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentExtras must run before loadInitialData, which branches on requestType and
        // studentDetails. setupRecyclerView creates the list and adapter that onDataLoaded fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_receipt);
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();
        loadInitialData();
        loadUserType();
        setupRecyclerView();
        setupListeners();
    }

    private void readIntentExtras() {
        // Reads the optional request type and student details from the intent extras
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE"))
            requestType = intent.getStringExtra("TYPE");

        if (intent.hasExtra("DATA"))
            studentDetails = intent.getParcelableExtra("DATA");
    }

    /**
     * A swipe goes through refreshFeeReceipts, which can re-derive the ids first; a spinner pick
     * only swaps the year id and refetches.
     */
    private void setupListeners() {
        srl_swipeToRefresh.setOnRefreshListener(this::refreshFeeReceipts);
        sp_academicYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Maps the spinner position to the Academic at the same index and converts its
                // numeric server id to the string form sent as a request parameter.
                academicYearId = String.valueOf(academicYears.get(position).getServerId());
                fetchFeeReceipts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * The adapter is given this list instance, and onDataLoaded clears and refills it in place, so
     * the field must not be reassigned to a new list.
     */
    private void setupRecyclerView() {
        feeReceipts = new ArrayList<>();
        adapter = new FeeReceiptAdapter(this, feeReceipts);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadInitialData() {

        // On the admin path a missing parcel leaves all three ids empty. Otherwise the receipts
        // are fetched only after the User row arrives in onDataLoaded. The academic years load on
        // both paths.
        if (requestType != null && requestType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            studentProfileId = studentDetails != null ? studentDetails.getStudentProfileId() : "";
            classId = studentDetails != null ? studentDetails.getClassId() : "";
            academicYearId = studentDetails != null ? studentDetails.getAcademicYearId() : "";

            fetchFeeReceipts();
        } else
            fetchUserDetails();

        DatabaseOperations.executeLoad(this, R.string.getAcademicYear, "");
    }

    private void loadUserType() {
        userType = PreferenceService.getInstance().getString("UserType");
        AppUtil.setNarrowBoldFont(tv_noData, this);
    }

    private void fetchUserDetails() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    @Override
    public void onDataLoaded(List<?> result, Object refId) {
        // refId is compared by identity with Class objects, so each branch matches only the row
        // class given to that load.
        if (refId == FeeReceiptModel.FeeReceiptData.class) {
            feeReceipts.clear();
            feeReceipts.addAll((Collection<? extends FeeReceiptModel.FeeReceiptData>) result);
            adapter.notifyDataSetChanged();

            // An empty result hides the list and shows the no-data text.
            recyclerView.setVisibility(result.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility(result.size() > 0 ? View.GONE : View.VISIBLE);
        }else if(refId == User.class){
            // Only the first User row is used; an empty result leaves the ids as they are and
            // fetches nothing.
            if(result.size() > 0){
                academicYearId = ((User) result.get(0)).getAcademicYearId();
                studentProfileId = String.valueOf(((User) result.get(0)).getStudentProfileId());
                classId = String.valueOf(((User) result.get(0)).getClassId());
                fetchFeeReceipts();
            }
        }else if(refId == Academic.class){
            academicYears.clear();
            academicYearNames.clear();
            academicYears.addAll((Collection<? extends Academic>) result);

            // When a year id is already known, it is matched by server id, so it must parse as an
            // integer. For example, years with ids 5 and 6 and academicYearId "6" select index 1.
            // Without a known id, admins and teachers start on the year marked default and other
            // users on the year marked active. If several years match, the last one wins.
            if (userType.equalsIgnoreCase("admin") || userType.equalsIgnoreCase("teacher")) {
                if (academicYearId != null && !academicYearId.isEmpty()) {
                    for (int i = 0; i < academicYears.size(); i++) {
                        academicYearNames.add(academicYears.get(i).getName());
                        if (academicYears.get(i).getServerId() == Integer.parseInt(academicYearId))
                            selectedYearIndex = i;
                    }
                }
                else {
                    for (int i = 0; i < academicYears.size(); i++) {
                        academicYearNames.add(academicYears.get(i).getName());
                        if (academicYears.get(i).isDefault())
                            selectedYearIndex = i;
                    }
                }
            } else {
                if (academicYearId != null && !academicYearId.isEmpty()) {
                    for (int i = 0; i < academicYears.size(); i++) {
                        academicYearNames.add(academicYears.get(i).getName());
                        if (academicYears.get(i).getServerId() == Integer.parseInt(academicYearId))
                            selectedYearIndex = i;
                    }
                }
                else {
                    for (int i = 0; i < academicYears.size(); i++) {
                        academicYearNames.add(academicYears.get(i).getName());
                        if (academicYears.get(i).isActive())
                            selectedYearIndex = i;
                    }
                }
            }

            ArrayAdapter<String> spAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, academicYearNames);
            sp_academicYear.setAdapter(spAdapter);
            // If the index is -1, position 0 is used instead.
            sp_academicYear.setSelection(selectedYearIndex == -1 ? 0 : selectedYearIndex);
        }
    }

    private void fetchFeeReceipts() {
        Call<FeeReceiptModel> call = null;
        final Map<String, Object> params = new HashMap<>();

        // When the connection check fails, only a toast is shown and the list keeps its current
        // rows.
        if (isConnectionGood()) {
            OtherService.OtherServiceApi api = OtherService.getOtherApi();
            params.put("studentprofileid", studentProfileId);
            params.put("academicyearid", academicYearId);
            params.put("classid", classId);
            call = api.getStudentFeeReceipts(params);

            showProgress(this);

            if (call != null) {
                call.enqueue(new Callback<FeeReceiptModel>() {
                    @Override
                    public void onResponse(@NonNull Call<FeeReceiptModel> call, @NonNull final Response<FeeReceiptModel> response) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);

                        // A null body only stops the progress and refresh indicators; no message
                        // is shown and the list is unchanged.
                        FeeReceiptModel body = response.body();
                        if (body != null) {
                            // The list is never filled straight from the response. The rows are
                            // saved, and 300 ms later they are loaded back from the database, and
                            // that result reaches onDataLoaded as FeeReceiptData.
                            DatabaseOperations.saveList(body.getFeeDepositArray(), "", DatabaseUtils.FEE_RECEIPT_CLASS);
                            new Handler().postDelayed(this::loadFeeReceiptsFromDb, 300);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<FeeReceiptModel> call, @NonNull Throwable t) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        showToast(getString(R.string.slow_internet_or_no_internet_alert));
                    }

                    private void loadFeeReceiptsFromDb() {
                        // FeeReceiptActivity.this is needed because plain this here is the
                        // Callback.
                        DatabaseOperations.executeLoad(FeeReceiptActivity.this, R.string.getFeeReceiptData, "");
                    }
                });
            }
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    private void refreshFeeReceipts() {
        // On the admin path a refresh resets all three ids from the parcel, including the year. So
        // if another year was picked in the spinner, a swipe fetches the parcel's year again.
        if (requestType != null && requestType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            studentProfileId = studentDetails != null ? studentDetails.getStudentProfileId() : "";
            classId = studentDetails != null ? studentDetails.getClassId() : "";
            academicYearId = studentDetails != null ? studentDetails.getAcademicYearId() : "";

        } else {
            // If any id is still empty, the User row is reloaded instead, and its arrival triggers
            // the fetch.
            if (academicYearId.length() <= 0 || studentProfileId.length() <= 0 || classId.length() <= 0) {
                fetchUserDetails();
                return;
            }
        }

        fetchFeeReceipts();
    }

    @Override
    public void onItemClick(Object position, Object refId) {
        // position arrives as a boxed Integer and is unboxed to index the shared receipt list.
        int idx = (int) position;
        FeeReceiptModel.FeeReceiptData feeReceipt = feeReceipts.get(idx);
        String url = feeReceipt.getReceiptPrintPath();

        if (isNetworkAvailable() && isConnectionGood()) {
            // A null or empty print path does nothing and shows no message.
            if (url != null && url.length() > 0) {
                // A relative path gets a leading slash before the server URL is built, for example
                // "receipts/r1.pdf" becomes "/receipts/r1.pdf". The result opens in any app that
                // handles ACTION_VIEW.
                if (!url.startsWith("/"))
                    url = "/" + url;

                url = AppUtil.buildServerUrl(url);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        } else
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
    }

    @Override
    public void onItemLongClick(Object o, Object o2) {

    }

    /**
     * Reacts to a DownloadFileTask result. The activity field is its only context for toasts and
     * for opening the file, so it must be set before either callback runs.
     */
    static class OpenDownloadedFileListener implements DownloadFileTask.DownloadStatusListener
    {
        FeeReceiptActivity activity;

        @Override
        public void onSuccess(Object obj) {
            String filePath = obj.toString();
            // Takes the text after the last slash, so "/files/a/b.pdf" gives "b.pdf".
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

            File file = new File(filePath);
            // The file is opened only if it exists on disk; otherwise a not-found toast is shown.
            if(file.exists()){
                Toast.makeText(activity, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
                AppUtil.openFileWithApp(activity, fileName, filePath);
            }else
                Toast.makeText(activity, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Object error) {
            // The error object is ignored and a generic message is shown.
            Toast.makeText(activity, activity.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }
}
