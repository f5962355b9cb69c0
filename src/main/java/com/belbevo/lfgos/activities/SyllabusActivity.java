/*
 * Lists syllabus entries and downloads their files. The list always comes from the local syllabus
 * table: onCreate loads it, and the first result also triggers a load of the stored user. That
 * user's academic year, section and class feed refreshData, which fetches from the server
 * according to the user's role. handleSyllabusResponse replaces the table and re-reads it after a
 * short delay, and that read arrives in onDataLoaded again. Download taps from the adapter store
 * the file URL, check the network and storage permission, and run a DownloadFileTask that opens
 * the file when it finishes.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.SyllabusAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.Syllabus;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.SyllabusService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.DownloadFileTask;
import com.belbevo.lfgos.utils.PreferenceService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SyllabusActivity extends BaseActivity implements SyllabusAdapter.DownloadFileListener, DatabaseOperations.LocalDatabase {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * Shared with the adapter and refilled in place.
     */
    private ArrayList<Syllabus.SyllabusData> syllabusItems;
    private SyllabusAdapter adapter;

    /**
     * At most one download task is kept. A new request or onPause cancels the old one.
     */
    private DownloadFileTask downloadTask;
    /**
     * Holds the URL between the tap and the permission result, so a later grant can still download
     * it.
     */
    private String pendingFileUrl;
    /**
     * When true, the next local result also loads the user row. Swipe-to-refresh sets it again.
     */
    private boolean needsUserLoad = true;
    String userRole;
    String employeeId;
    /**
     * Filled from the stored user and sent as filters in student and parent requests.
     */
    public String academicYearId;
    public int sectionId;
    public int classId;
    /**
     * The request code that onRequestPermissionsResult matches before it retries the download.
     */
    public final int permissionRequestCode = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        ButterKnife.bind(this);
        setupToolbar();
        showScreenTitle();
        setupList();
        setupRefresh();
        // The role decides both the shape of the request and which part of the response is read.
        userRole = AppUtil.getCurrentUserType();
        // Shows the stored entries first. The network fetch starts only after the user row has
        // been loaded.
        DatabaseOperations.executeLoad(this, R.string.getSyllabus, "");
    }

    private void setupList() {
        syllabusItems = new ArrayList<>();
        adapter = new SyllabusAdapter(this, syllabusItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Makes the next local result reload the user row as well.
                needsUserLoad = true;
                //Load / refresh the data
                refreshData();
            }
        });
    }

    private void refreshData() {
        if (isConnectionGood()) {
            Map<String, Object> filterParams = new HashMap<>();
            // Staff roles are requested by employee id: a teacher sends their saved EmployeeId,
            // and any other staff role sends an empty id. Students and parents are requested by
            // section, academic year and class instead.
            if (!userRole.equalsIgnoreCase("student") && !userRole.equalsIgnoreCase("parent")) {
                String requestEmployeeId;
                if (userRole.equalsIgnoreCase("teacher")) {
                    employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
                    requestEmployeeId = employeeId;
                } else {
                    requestEmployeeId = "";
                }
                loadSyllabusForEmployee(requestEmployeeId);
            } else {
                // These values come from the last user row loaded. Before that row arrives they
                // hold their defaults, 0 and null.
                filterParams.put("sectionid", sectionId);
                filterParams.put("academciyearid", academicYearId);
                filterParams.put("classid", classId);
                loadSyllabus(filterParams);
            }
        } else {
            // When offline, this ends the spinner and shows a message, keeping the cached list on
            // screen.
            stopRefreshing();
            showToast(getResources().getString(R.string.noInternet));
        }
    }

    @Override
    public void onDataLoaded(List<?> data, Object type) {
        // The type argument tells which query the data belongs to.
        if (type == User.class) {
            ArrayList<User> users = (ArrayList<User>) data;
            if (users.size() > 0) {
                // Only the first user row is used.
                academicYearId = users.get(0).getAcademicYearId();
                sectionId = users.get(0).getSectionId();
                classId = users.get(0).getClassId();
                refreshData();
            }
        } else if (type == Syllabus.SyllabusData.class) {
            // Replaced in place so the adapter's reference to the list stays valid.
            syllabusItems.clear();
            syllabusItems.addAll((Collection<? extends Syllabus.SyllabusData>) data);

            adapter.notifyDataSetChanged();
            showContent();

        } else {
            // Other types show the no-data text only when nothing is listed yet.
            showEmptyState();
        }
        // Reset before the load, so the user result, which also passes through here, does not
        // request the user again.
        if (needsUserLoad) {
            needsUserLoad = false;
            DatabaseOperations.executeLoad(SyllabusActivity.this, R.string.getUser, "");
        }
    }

    private void loadSyllabusForEmployee(String emplyeeId) {
        showProgress(this);
        // Both callbacks close the progress dialog and the spinner before they handle the result.
        SyllabusService.getApi().getEmployeeSyllabus(emplyeeId).enqueue(new retrofit2.Callback<Syllabus>() {
            @Override
            public void onFailure(@NonNull Call<Syllabus> call, @NonNull Throwable t) {
                hideProgress();
                stopRefreshing();
                handleError(t, SyllabusActivity.this);
            }

            @Override
            public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                hideProgress();
                stopRefreshing();
                handleSyllabusResponse(response);
            }
        });
    }

    private void loadSyllabus(Map<String, Object> loadParams) {
        showProgress(this);

        SyllabusService.getApi().getSyllabus(loadParams).enqueue(new retrofit2.Callback<Syllabus>() {
            @Override
            public void onFailure(@NonNull Call<Syllabus> call, @NonNull Throwable t) {
                hideProgress();
                stopRefreshing();
                SyllabusActivity.this.handleError(t, SyllabusActivity.this);
            }

            @Override
            public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                hideProgress();
                stopRefreshing();
                handleSyllabusResponse(response);
            }
        });
    }

    private void handleSyllabusResponse(Response<Syllabus> response) {
        // A missing body changes nothing, and the list keeps what the table last held.
        if (response != null && response.body() != null) {
            List<Syllabus.SyllabusData> syllbusDatas = null;
            Syllabus syllabusResponse = response.body();
            // Students and parents read the general syllabus list, and all other roles read the
            // employee list, matching the request made in refreshData.
            if (userRole.equalsIgnoreCase("student") || userRole.equalsIgnoreCase("parent")){
                syllbusDatas = syllabusResponse.getSyllabusArray();
            } else {
                syllbusDatas = syllabusResponse.getTeacherSyllabusArray();
            }
            if (syllbusDatas.size() > 0) {
                // A non-empty result replaces the whole syllabus table.
                DatabaseOperations.saveList(syllbusDatas, "DELETE_ALL", DatabaseUtils.SYLLABUS_CLASS);
                // The table is read again 300 ms later on the main thread, and that read refreshes
                // the list through onDataLoaded.
                int delay = 300;
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.executeLoad(SyllabusActivity.this, R.string.getSyllabus, "");
                    }
                };
                handler.postDelayed(runnable, delay);
            } else {
                // An empty result leaves both the table and the list as they were.
                showToast(getResources().getString(R.string.no_data_available));
            }
        }
    }

    private void showScreenTitle() {
        Intent intent = getIntent();
        String screentoLoad = "";
        // The title comes from the extra keyed by R.string.screen. When that extra is missing or
        // empty, the toolbar keeps its default title.
        if (intent.hasExtra(getString(R.string.screen))) {
            screentoLoad = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && screentoLoad != null && !TextUtils.isEmpty(screentoLoad)) {
            getSupportActionBar().setTitle(screentoLoad);
        }
    }

    private void showEmptyState() {
        // Hides the list only when it holds nothing, so items already loaded stay visible.
        if (syllabusItems.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showContent() {
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void stopRefreshing() {
        // Turns the spinner off only when it is showing, so every response path can call this.
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    @RequiresApi
    private void requestDownload() {
        if (AppUtil.isNetworkAvailable(this)) {
            // If permission is already granted the download starts here; otherwise it waits for
            // onRequestPermissionsResult.
            if (AppUtil.checkStoragePermission(this)) {
                downloadFile();
            }
        } else {
            Toast.makeText(this, getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadFile() {
        // An empty path means no target file could be chosen, so an error message is shown
        // instead.
        String savePath = AppUtil.createCacheFilePath(this, pendingFileUrl, false);
        if (savePath.length() > 0) {
            // Cancels any earlier download so that only the latest request runs.
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }

            downloadTask = new DownloadFileTask(this, pendingFileUrl, savePath, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onFailure(Object result) {
                    Toast.makeText(SyllabusActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(Object result) {
                    String fileName = "";
                    // The result is the saved file path, and the name is the part after the last
                    // slash, so "/cache/syllabus/unit1.pdf" gives "unit1.pdf".
                    String filePath = result.toString();
                    fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    File fd = new File(filePath);
                    // The file is opened only if it exists on disk.
                    if (fd.exists()) {
                        Toast.makeText(SyllabusActivity.this, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
                        AppUtil.openFileWithApp(SyllabusActivity.this, fileName, filePath);
                    } else {
                        Toast.makeText(SyllabusActivity.this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            downloadTask.execute();
        } else {
            Toast.makeText(this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any download that is in progress.
        cancelDownload();
    }

    private void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @RequiresApi
    public void onDownloadRequested(Object object) {
        pendingFileUrl = (String) object;
        requestDownload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the stored URL only for this screen's request code, and only when the first
        // permission was granted.
        if (requestCode == permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadFile();
        }
    }
}
