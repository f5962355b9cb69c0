/*
 * Shows a searchable list of downloadable files for the signed-in user and fetches that list from
 * the server, with the local database as a cache. On create it asks the local database for the
 * user row and the academic years; onDataLoaded receives both, stores the user's class, profile
 * and year ids, fills the year spinner, and calls loadDownloads. The server reply is saved to the
 * local table and read back after a short delay, which again arrives at onDataLoaded and refreshes
 * the adapter. Tapping an item passes a URL through onDownloadRequested and a network and
 * storage-permission check to a DownloadFileTask, which is cancelled whenever the screen pauses.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.DownloadsAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.Downloads;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.DownloadsService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.DownloadFileTask;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as both the adapter's download callback and the receiver of local database loads; every
 * load result arrives through onDataLoaded, told apart by the class passed as dataType.
 */
public class DownloadsActivity extends BaseActivity implements DownloadsAdapter.DownloadFileListener, DatabaseOperations.LocalDatabase {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
      @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.et_search_download)
    EditText et_search_download;
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.academic_year_spinner_download)
    Spinner academic_year_spinner;
    private ArrayAdapter<String> academicYearAdapter;
    private List<Academic> academicYears;
    private List<String> academicYearNames;
    private DownloadsAdapter adapter;
    private ArrayList<Downloads.DownloadsData> downloadsList;
    private boolean forceRefresh = true;
    /**
     * Holds at most one running file download; startDownload cancels it before replacing it, and
     * onPause cancels it when the screen is left.
     */
    private DownloadFileTask downloadTask;
    private String academicYearIdForTeacher;
    private String academicYearIdForStudent;
    private int classId;
    private int studentProfileId;
    /**
     * Request code for the storage permission; onRequestPermissionsResult starts the pending
     * download only when a result carries this code.
     */
    public final int storagePermissionRequestCode = 123;
    /**
     * URL of the most recently requested file, kept so startDownload can still use it after the
     * permission dialog returns.
     */
    private String fileUrl;
    private String userType;
    /**
     * Stays -1 when no academic year is flagged active or default; the spinner then falls back to
     * position 0.
     */
    int selectedAcademicYearIndex = -1;
    private String searchText = "";
    /**
     * The first onItemSelected call only stores the year id; later calls also reload the list,
     * because the user load already starts the first fetch.
     */
    private boolean ignoreFirstSpinnerSelection = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        ButterKnife.bind(this);
        setupToolbar();
        initTitleAndLists();
        // Read before any load is started, because onDataLoaded, the spinner listener and
        // loadDownloads all branch on it.
        userType = PreferenceService.getInstance().getString("UserType");
        // The adapter must exist before setupListeners runs, because the search watcher captures
        // it.
        setupRecyclerView();
        setupListeners();

        // Both loads answer through onDataLoaded: the user load starts the first server fetch, and
        // the academic year load fills the spinner.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        DatabaseOperations.executeLoad(this, R.string.getAcademicYear, "");
        et_search_download.setTypeface(AppUtil.getRegularTypeface(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
          if (item.getItemId() == android.R.id.home) {
            finish();
              return true;
        }
        return super.onOptionsItemSelected(item);
      }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels any file download in progress.
        cancelDownload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a denial or an empty result starts nothing.
        if (requestCode == storagePermissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload();
        }
     }

    @Override
    @RequiresApi
    public void onDownloadRequested(Object data) {
        // The adapter supplies the file URL as an Object; it is stored so startDownload can use it
        // now or after a permission grant.
        fileUrl = (String) data;
        checkPermissionAndDownload();
    }
    @Override
    public void onDataLoaded(List<?> data, Object dataType) {
        // Only the first user row is used; an empty list leaves the ids unset and fetches nothing.
        if (dataType == User.class) {
            ArrayList<User> userList = (ArrayList<User>) data;
            if (userList.size() > 0) {
                academicYearIdForStudent = userList.get(0).getAcademicYearId();
                classId = userList.get(0).getClassId();
                academicYearIdForTeacher = userList.get(0).getCurrentAcademicYearId();
                studentProfileId = userList.get(0).getStudentProfileId();
              loadDownloads();
            }
        } else if (dataType == Downloads.DownloadsData.class) {
            downloadsList.clear();
            downloadsList.addAll((Collection<? extends Downloads.DownloadsData>) data);
            adapter.setDownloads(downloadsList);
            adapter.notifyDataSetChanged();
            showDataList();
            } else if (dataType == Academic.class) {
        academicYearNames.clear();
        academicYears.clear();
          if (data.size() > 0) {
              for (int i = 0; i < data.size(); i++) {
                  academicYearNames.add(((Academic) data.get(i)).getName());
                  academicYears.add((Academic) data.get(i));
                  boolean isActive = false;
                  if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                      isActive = ((Academic) data.get(i)).isActive();
                  } else {
                      isActive = ((Academic) data.get(i)).isDefault();
                  }
                  if (isActive) {
                      selectedAcademicYearIndex = i;
                  }
              }
          }
          // A new adapter is built on every academic year load; the chosen position decides which
          // year id the spinner listener stores.
          academicYearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, academicYearNames);
          academic_year_spinner.setAdapter(academicYearAdapter);
          academic_year_spinner.setSelection(selectedAcademicYearIndex == -1 ? 0 : selectedAcademicYearIndex);
        } else {
        // Any other data type shows the empty message only if the list is still empty.
        showNoDataIfEmpty();
        }
    }

    @OnClick(R.id.tv_calender)
    public void selectDate() {
        // The search field is handed to the calendar; the date listener here only closes the
        // dialog.
        final MyCalendar calendar = new MyCalendar(this, et_search_download, true, 1);
        calendar.setDateListener(new Listeners.DateListener() {
            @Override
            public void onDateSet(Object date, Object date2) {
                calendar.dismiss();
            }
        });
    }

    /**
     * Sets the toolbar title from the screen extra when it is present and non-empty, and creates
     * the year lists that onDataLoaded clears and refills.
     */
    private void initTitleAndLists() {
        String screenTitle = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
            getSupportActionBar().setTitle(screenTitle);
        }
        academicYears = new ArrayList<>();
        academicYearNames = new ArrayList<>();
    }

    private void setupListeners() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                forceRefresh = true;
                loadDownloads();
            }
        });

        // Captures the adapter created in setupRecyclerView, so this method must run after it.
        final DownloadsAdapter downloadsAdapter = adapter;
        et_search_download.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lower-cases the query with the device locale before the adapter filters its own
                // data.
                String text = et_search_download.getText().toString().toLowerCase(Locale.getDefault());
                downloadsAdapter.filter(text);
            }
        });

        academic_year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Students and parents store into the student year id and everyone else into the
                // teacher one; with no years loaded the id becomes "-1".
                if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                    academicYearIdForStudent = String.valueOf(academicYears.size() > 0 ? academicYears.get(position).getServerId() : -1);
                } else {
                    academicYearIdForTeacher = String.valueOf(academicYears.size() > 0 ? academicYears.get(position).getServerId() : -1);
                }
                if (!ignoreFirstSpinnerSelection) {
                    loadDownloads();
                }
                ignoreFirstSpinnerSelection = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    private void setupRecyclerView() {
        downloadsList = new ArrayList();
        adapter = new DownloadsAdapter(this, this.downloadsList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Builds the request body from the ids gathered in onDataLoaded and sends it to the fetch
     * method for the user type.
     */
    private void loadDownloads() {
        if (isConnectionGood()) {
            Map<String, Object> jsonObject = new HashMap<>();
            // Starts at a value that no case matches, so an unknown user type reaches the default
            // branch and sends no request.
            char userTypeIndex = 65535;
            // Each hash case is confirmed with equals, so only the exact lower-case strings
            // student, parent or teacher choose a branch; unlike the equalsIgnoreCase checks
            // elsewhere, this match is case-sensitive.
            switch (userType.hashCode()) {
                case -1879145925:
                    if (userType.equals("student")) {
                        userTypeIndex = 0;
                        break;
                    }
                    break;
                case -1439577118:
                    if (userType.equals("teacher")) {
                        userTypeIndex = 2;
                        break;
                    }
                    break;
                case -995424086:
                    if (userType.equals("parent")) {
                        userTypeIndex = 1;
                        break;
                    }
                    break;
            }
            switch (userTypeIndex) {
                // Students and parents send class, year and profile; for example, class 4, year
                // "7" and profile 12 give classid=4, academicyearid="7" and studentprofileid=12.
                case 0:
                case 1:
                    jsonObject.put("classid", this.classId);
                    jsonObject.put("academicyearid", this.academicYearIdForStudent);
                    jsonObject.put("studentprofileid", this.studentProfileId);
                    fetchStudentDownloads(jsonObject);
                    return;
                // Teachers send only the academic year picked in the spinner or taken from the
                // user row.
                case 2:
                    jsonObject.put("academicyearid", this.academicYearIdForTeacher);
                    fetchTeacherDownloads(jsonObject);
                    return;
                default:
                    return;
            }
        }
        // Reached only when offline, since every branch inside the connection check returns.
        stopRefreshing();
        showToast(getResources().getString(R.string.noInternet));
    }

    /**
     * Posts the request asynchronously; both outcomes clear the progress and refresh indicators
     * before the failure or the reply is handled.
     */
    private void fetchTeacherDownloads(Map<String, Object> jsonObject) {
        showProgress(this);
        DownloadsService.getDownloadsApi().getDownloads(jsonObject).enqueue(new Callback<Downloads>() {
            @Override
            public void onFailure(@NonNull Call<Downloads> call, @NonNull Throwable t) {
                hideProgress();
                stopRefreshing();
                handleError(t, DownloadsActivity.this);
            }

            @Override
            public void onResponse(Call<Downloads> call, Response<Downloads> response) {
                hideProgress();
                stopRefreshing();
                handleDownloadsResponse(response);
            }
        });
    }

    /**
     * A non-empty reply replaces the stored downloads and is then read back from the database, so
     * the list always shows what was saved.
     */
    private void handleDownloadsResponse(Response<Downloads> response) {
        if (response != null && response.body() != null) {
            Downloads downloads = response.body();
            // For students and parents, the server decides whether the year spinner is shown: only
            // the string "true", in any case, makes it visible.
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                if (downloads.getAcademicYearFilter() != null && downloads.getAcademicYearFilter().equalsIgnoreCase("true")) {
                    academic_year_spinner.setVisibility(View.VISIBLE);
                } else {
                    academic_year_spinner.setVisibility(View.GONE);
                }
            }
            List<Downloads.DownloadsData> download = downloads.getDownloads();
            if (download.size() > 0) {
                // Saved with the DELETE_ALL mode into the downloads table before the delayed read
                // below.
                DatabaseOperations.saveList(download, "DELETE_ALL", DatabaseUtils.DOWNLOADS_CLASS);

                // Reads back after 300 ms; the result arrives in onDataLoaded as DownloadsData and
                // refreshes the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.executeLoad(DownloadsActivity.this, R.string.getDownloads, "");
                    }
                }, 300);
            } else {
                // An empty reply clears the list so that showNoDataIfEmpty switches to the empty
                // message.
                downloadsList.clear();
                showNoDataIfEmpty();
                showToast(getResources().getString(R.string.no_data_available));
            }
        } else {
            // A null response or a null body only shows a generic error toast; the current list is
            // left as it is.
            showToast(getResources().getString(R.string.an_error_occurred));
        }
    }

    /**
     * Sends the same call and handling as fetchTeacherDownloads; only the body built in
     * loadDownloads differs.
     */
    private void fetchStudentDownloads(Map<String, Object> jsonObject) {
        showProgress(this);
        DownloadsService.getDownloadsApi().getDownloads(jsonObject).enqueue(new Callback<Downloads>() {
            @Override
            public void onFailure(@NonNull Call<Downloads> call, @NonNull Throwable t) {
                hideProgress();
                stopRefreshing();
                handleError(t, DownloadsActivity.this);
            }

            @Override
            public void onResponse(Call<Downloads> call, Response<Downloads> response) {
                hideProgress();
                stopRefreshing();
                handleDownloadsResponse(response);
            }
        });
    }

    /**
     * Only switches to the empty view, and only when the list is empty; showDataList switches
     * back.
     */
    private void showNoDataIfEmpty() {
        if (downloadsList.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showDataList() {
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * Needs a network connection first; if the permission check fails nothing starts here, and
     * onRequestPermissionsResult starts the download once a grant arrives.
     */
    @RequiresApi
    private void checkPermissionAndDownload() {
        if (AppUtil.isNetworkAvailable(this)) {
            if (AppUtil.checkStoragePermission(this)) {
                startDownload();
            }
        } else
            Toast.makeText(this, this.getString(R.string.noInternet), Toast.LENGTH_SHORT).show();

    }

    private void startDownload() {
        // An empty path from createCacheFilePath stops the download and shows an error toast.
        String filePath = AppUtil.createCacheFilePath(this, fileUrl, false);
        if (filePath.length() > 0) {
            // cancel the previous download task
            cancelDownload();
            // On success it checks that the saved file exists before opening it; the file name is
            // the text after the last slash, so /cache/notes.pdf gives notes.pdf.
            downloadTask = new DownloadFileTask(this, fileUrl, filePath, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object result) {
                    String path = result.toString();
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    File file = new File(path);
                    if (file.exists()) {
                        Toast.makeText(DownloadsActivity.this, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
                        // Open the file in a viewer app.
                        AppUtil.openFileWithApp(DownloadsActivity.this, fileName, path);
                    } else {
                        Toast.makeText(DownloadsActivity.this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Object result) {
                    Toast.makeText(DownloadsActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                }
            });
            downloadTask.execute();
        } else {
            Toast.makeText(this, this.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Clears the reference after cancelling, so a second call does nothing.
     */
    private void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }
}
