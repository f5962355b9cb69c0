/*
 * Shows the school's circulars for the signed-in user, with a year spinner, a text search and
 * pull-to-refresh. Data always reaches the list through the local database: onCreate's refreshData
 * asks DatabaseOperations for stored rows, and each result comes back through onDataLoaded, keyed
 * by its row class. The first callback also triggers a User load, whose ids feed the network
 * request in loadCirculars. A network response replaces the stored circulars and then re-reads
 * them, so the screen is redrawn from the database, not from the response. The circulars list is
 * shared with the adapter and is refilled in place.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.CircularAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.CircularModel;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.fragments.DashboardFragment;
import com.belbevo.lfgos.services.CircularService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircularActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

  private static final String TAG = "CircularActivity";
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_noData)
  TextView tv_noData;
  @BindView(R.id.srl_swipeToRefresh)
  SwipeRefreshLayout srl_swipeToRefresh;
  @BindView(R.id.sp_academicYear)
  Spinner sp_academicYear;
  @BindView(R.id.et_search)
  EditText et_search;
  /**
   * Filled from the "ACTION_TYPE" intent extra. It stays "" when the extra is absent, so
   * refreshData can call equalsIgnoreCase on it without a null check.
   */
  private String actionType = "";
  private String userType;
  private List<CircularModel.Circular> circulars;
  private CircularAdapter circularAdapter;
  private List<String> academicYearNames;
  private List<Academic> academicYears;
  /**
   * Server id of the year chosen in the spinner. The spinner's listener sets it, and loadCirculars
   * sends it.
   */
  private String academicYearId = "";
  private String sectionId = "";
  private String classId = "";
  private String studentTypeId = "";
  /**
   * Starts false, and refreshData resets it to false. onDataLoaded then requests the User row
   * once, on the first result after that.
   */
  private boolean isFirstLoad;
  /**
   * Set to the server id of the year that onDataLoaded picks as the initial spinner position.
   */
  private String selectedAcademicYear = "";

  /**
   * Used for admin and teacher users. Success and failure both hide the progress dialog and stop
   * the refresh animation. Only a response is cached, so a failed call leaves the current list on
   * screen.
   */
  private void fetchCirculars(Map<String, Object> map) {
    showProgressWithMessage(this, "Getting circulars");
    CircularService.getCircularApi().getTeacherCirculars(map).enqueue(new Callback<CircularModel>() {
      @Override
      public void onResponse(Call<CircularModel> call, Response<CircularModel> response) {
        hideProgress();
        stopRefreshing();
        cacheCirculars(response);
      }

      @Override
      public void onFailure(@NonNull Call<CircularModel> call, @NonNull Throwable t) {
        hideProgress();
        stopRefreshing();
      }
    });
  }

  /**
   * A null response or body changes nothing. Otherwise the received list is saved with the
   * "DELETE_ALL" flag, and the circulars are read back 300 ms later. That read reaches
   * onDataLoaded, which redraws the list.
   */
  private void cacheCirculars(Response<CircularModel> response) {
    if (response != null && response.body() != null) {
      DatabaseOperations.saveList(response.body().getStudentCircular(), "DELETE_ALL", DatabaseUtils.CIRCULAR_CLASS);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          DatabaseOperations.executeLoad(CircularActivity.this, R.string.getCirculars, "");
        }
      }, 300);
    }
  }

  /**
   * Used for student and parent users. It handles responses the same way as fetchCirculars, but
   * its progress dialog has no message.
   */
  private void fetchStudentCirculars(Map<String, Object> map) {
    showProgress(this);
    CircularService.getCircularApi().getStudentCirculars(map).enqueue(new Callback<CircularModel>() {
      @Override
      public void onResponse(Call<CircularModel> call, Response<CircularModel> response) {
        hideProgress();
        stopRefreshing();
        cacheCirculars(response);
      }

      @Override
      public void onFailure(@NonNull Call<CircularModel> call, @NonNull Throwable t) {
        hideProgress();
        stopRefreshing();
      }
    });
  }

  /**
   * The title changes only when the screen extra is present and non-empty. Otherwise the toolbar
   * keeps its default title.
   */
  private void setScreenTitle() {
    String screeName = "";
    Intent intent = getIntent();
    if (intent.hasExtra(getString(R.string.screen))) {
      screeName = intent.getStringExtra(getResources().getString(R.string.screen));
    }
    if (getSupportActionBar() != null && screeName != null && !TextUtils.isEmpty(screeName)) {
      getSupportActionBar().setTitle(screeName);
    }
  }

  /**
   * The two lists are created empty here, so the spinner listener and onDataLoaded never meet null
   * before the first Academic result.
   */
  private void setupViews() {
    et_search.setTypeface(AppUtil.getRegularTypeface(this));
    tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
    academicYearNames = new ArrayList<>();
    academicYears = new ArrayList<>();
  }

  private void setupListeners() {
    // The search listener filters the adapter that exists when the listeners are set up
    final CircularAdapter adapter = circularAdapter;
    // Choosing a year stores its server id and starts a new network fetch for that year. Position
    // i indexes academicYears, which onDataLoaded fills in the same order as the spinner's names.
    sp_academicYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        academicYearId = String.valueOf(academicYears.get(i).getServerId());
        loadCirculars();
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    et_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The query is lower-cased with the device locale before it is passed to the adapter's
        // filter.
        String searchText = CircularActivity.this.et_search.getText().toString().toLowerCase(
                Locale.getDefault());
        adapter.filter(searchText);
      }
    });
    srl_swipeToRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
            ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
    srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refreshData();
      }
    });
  }

  private void readIntentExtras() {
    // The user type comes from saved preferences, not the intent. loadCirculars and onDataLoaded
    // match it against "student", "parent", "admin" and "teacher".
    userType = PreferenceService.getInstance().getString("UserType");
    Intent intent = getIntent();
    if (intent.hasExtra("ACTION_TYPE")) {
      actionType = intent.getStringExtra("ACTION_TYPE");
    }
  }

  private void refreshData() {
    isFirstLoad = false;
    // For the "Student Circular" action (case-insensitive) the User row is loaded first. For any
    // other action, the stored circulars are shown at once. The academic years are loaded in both
    // cases.
    DatabaseOperations.executeLoad(this, actionType.equalsIgnoreCase("Student Circular") ? R.string.getUser : R.string.getCirculars, "");
    DatabaseOperations.executeLoad(this, R.string.getAcademicYear, "");
  }

  /**
   * This only switches to the empty view. A non-empty list leaves visibility as it is.
   */
  private void updateEmptyState() {
    if (circulars.size() == 0) {
      tv_noData.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
      et_search.setVisibility(View.GONE);
    }
  }

  /**
   * The list starts hidden behind the "no data" text until onDataLoaded receives rows.
   */
  private void setupRecyclerView() {
    tv_noData.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
    circulars = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    circularAdapter = new CircularAdapter(this, circulars);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(circularAdapter);
  }

  /**
   * A user type outside the four handled values sends no request. Student and parent requests
   * carry the class, section and student type from the User row, and a null student type is sent
   * as "". Admin and teacher requests carry only the year.
   */
  private void loadCirculars() {
    if (isConnectionGood()) {
      Map<String, Object> queryMap = new HashMap<>();
      switch (userType) {
        case "student":
        case "parent":
          queryMap.put("classid", classId);
          queryMap.put("academciyearid", academicYearId);
          queryMap.put("sectionid", sectionId);
          queryMap.put("studenttypeid", studentTypeId == null ? "" : studentTypeId);
          fetchStudentCirculars(queryMap);
          break;
        case "admin":
        case "teacher":
          queryMap.put("academicyearid", academicYearId);
          fetchCirculars(queryMap);
          break;
      }
    } else {
      showToast(getResources().getString(R.string.noInternet));
    }
  }

  /**
   * The second argument names the row class that was loaded and chooses the branch. Every non-null
   * result then sets visibility from the circulars list. For example, an Academic result arriving
   * while the list is still empty keeps the "no data" text visible.
   */
  @Override
  public void onDataLoaded(List<?> dataList, Object object) {
    String admissionAcademicYearId = PreferenceService.getInstance().getString("ADMISSION_ACADEMICYEARID");
    if (dataList != null) {
      if (object == CircularModel.Circular.class) {
        circulars.clear();
        circulars.addAll((Collection<? extends CircularModel.Circular>) dataList);
        // Rows are reversed before display, so the last stored row is shown first.
        Collections.reverse(circulars);
        circularAdapter.setCirculars(circulars);
        circularAdapter.notifyDataSetChanged();
      } else if (object == User.class) {
        // An empty User result skips the network fetch entirely.
        if (dataList.size() > 0) {
          if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            sectionId = String.valueOf(((User) dataList.get(0)).getSectionId());
            classId = String.valueOf(((User) dataList.get(0)).getClassId());
            studentTypeId = String.valueOf(((User) dataList.get(0)).getStudentTypeId());
          }
          loadCirculars();
        }
      } else if (object == Academic.class) {
        academicYears.clear();
        academicYearNames.clear();
        academicYears.addAll((Collection<? extends Academic>) dataList);
        // The initial year is chosen as follows. When the "ADMISSION_ACADEMICYEARID" preference is
        // set, the year whose server id equals it is chosen. Otherwise admin and teacher users get
        // the default year, and student and parent users get the active one. The last match wins,
        // and with no match the spinner falls back to position 0. For example, with years [id 5,
        // id 7] and the preference "7", position 1 is selected.
        int selectedAcademicYearPosition = -1;
        if (userType.equalsIgnoreCase("admin") || userType.equalsIgnoreCase("teacher")) {
          if (admissionAcademicYearId != null) {
            for (int j = 0; j < academicYears.size(); j++) {
              academicYearNames.add(academicYears.get(j).getName());
              // The preference string is parsed with Integer.valueOf before it is compared with
              // the int server id.
              if (academicYears.get(j).getServerId() == Integer.valueOf(admissionAcademicYearId)) {
                selectedAcademicYearPosition = j;
                selectedAcademicYear = String.valueOf(academicYears.get(j).getServerId());
              }
            }
          } else {
            for (int j = 0; j < academicYears.size(); j++) {
              academicYearNames.add(academicYears.get(j).getName());
              if (academicYears.get(j).isDefault()) {
                selectedAcademicYearPosition = j;
                selectedAcademicYear = String.valueOf(academicYears.get(j).getServerId());
              }
            }
          }
        } else {
          if (admissionAcademicYearId != null) {
            for (int j = 0; j < academicYears.size(); j++) {
              academicYearNames.add(academicYears.get(j).getName());
              if (academicYears.get(j).getServerId() == Integer.valueOf(admissionAcademicYearId)) {
                selectedAcademicYearPosition = j;
                selectedAcademicYear = String.valueOf(academicYears.get(j).getServerId());
              }
            }
          } else {
            for (int j = 0; j < academicYears.size(); j++) {
              academicYearNames.add(academicYears.get(j).getName());
              if (academicYears.get(j).isActive()) {
                selectedAcademicYearPosition = j;
                selectedAcademicYear = String.valueOf(academicYears.get(j).getServerId());
              }
            }
          }
        }
        ArrayAdapter<String> academicYearAdapter = new ArrayAdapter<>(CircularActivity.this, android.R.layout.simple_list_item_1, academicYearNames);
        sp_academicYear.setAdapter(academicYearAdapter);
        // Setting the selection lets the spinner's listener fire for that year. The listener
        // stores the year id and fetches circulars.
        sp_academicYear.setSelection(selectedAcademicYearPosition == -1 ? 0 : selectedAcademicYearPosition);
      }
      tv_noData.setVisibility(circulars.size() > 0 ? View.GONE : View.VISIBLE);
      recyclerView.setVisibility(circulars.size() > 0 ? View.VISIBLE : View.GONE);
      et_search.setVisibility(circulars.size() > 0 ? View.VISIBLE : View.GONE);
    } else {
      updateEmptyState();
    }
    // This block runs after every result, null or not. It issues a single User load after each
    // refreshData.
    if (!isFirstLoad) {
      isFirstLoad = true;
      DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }
  }

  /**
   * Stops the pull-to-refresh animation only when it is running. Both network callbacks call this.
   */
  public void stopRefreshing() {
    if (srl_swipeToRefresh.isRefreshing()) {
      srl_swipeToRefresh.setRefreshing(false);
    }
  }

  @Override
  @RequiresApi
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circular);
    // The @BindView fields are filled here. Every setup step below touches views, so they must run
    // after this call.
    ButterKnife.bind(this);
    setupToolbar();
    setupViews();
    setScreenTitle();
    readIntentExtras();
    setupRecyclerView();
    // refreshData runs before setupListeners, and the search listener captures circularAdapter
    // when it is attached. setupRecyclerView must therefore come before both of them.
    refreshData();
    setupListeners();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The main badge backup is copied into the "previous" key, this screen is recorded as the
    // dashboard's last activity, and the circular badge count is reset to zero.
    String mainCircularsBackup = PreferenceService.getInstance().getString("mainCircularsBackupForBadge");
    PreferenceService.getInstance().putString("previousCircularsBackupForBadge", mainCircularsBackup);
    DashboardFragment.lastActivityName = CircularActivity.class.getSimpleName();
    PreferenceService.getInstance().putInt("badgesCount_Circular", 0);
  }
}
