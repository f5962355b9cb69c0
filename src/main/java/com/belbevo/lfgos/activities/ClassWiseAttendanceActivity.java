/*
 * Shows class-wise attendance for a date and status taken from the launching intent. The server
 * returns a raw JSON string, which Gson parses into AdminStudentModel; its class array fills a
 * RecyclerView. The raw string is kept in responseJson so getJsonValue can read top-level fields
 * from it later. Results arrive asynchronously through a Retrofit callback.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.ClassWiseAttendanceAdapter;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.services.AdminAttendanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassWiseAttendanceActivity extends BaseActivity {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_noData)
  TextView tv_noData;
  @BindView(R.id.tv_nameText)
  TextView tv_nameText;
  @BindView(R.id.tv_stuCount)
  TextView tv_stuCount;
  private String selectedDate;
  private String statusId;
  /**
   * Holds the last raw response body. It stays null until a response with a body arrives, and
   * getJsonValue returns "" while it is null.
   */
  private String responseJson;
  private List<AdminStudentModel.AdminStudentData> students;
  private boolean dividerAdded;

  /**
   * Without a network, the empty view and a toast are shown and no request is made. A null body or
   * a null parse result also shows the empty view. onFailure only hides the progress dialog, so
   * the views keep their previous state.
   */
  private void fetchAttendance(String requestDate, String status) {
    if (AppUtil.isNetworkAvailable(this)) {
      showProgressWithMessage(this, getString(R.string.getting_attendance_data));
      AdminAttendanceService.getAttendanceApi().getClassAttendance(requestDate, status).enqueue(new Callback<String>() {
        @Override
        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
          responseJson = response.body();
          if (responseJson != null) {
            AdminStudentModel res = new Gson().fromJson(responseJson, AdminStudentModel.class);
            if (res != null) {
              students = res.getClassArray();
              setupList();
              recyclerView.setVisibility(View.VISIBLE);
              tv_noData.setVisibility(View.GONE);
            } else {
              showNoData();
            }
          } else {
            showNoData();
          }
          hideProgress();
        }

        @Override
        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
          hideProgress();
        }
      });
    } else {
      showNoData();
      AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
    }
  }

  /**
   * Reads the date and status id from the intent extras. A missing key yields "", but with no
   * extras at all both fields stay null.
   */
  private void readIntentExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      selectedDate = extras.getString("selected_date", "");
      statusId = extras.getString("statusid", "");
    }
  }

  private void applyTypefaces() {
    AppUtil.setNarrowRegularFontAlt(tv_nameText, this);
    AppUtil.setNarrowRegularFontAlt(tv_stuCount, this);
  }

  private void loadAttendance() {
    fetchAttendance(selectedDate, statusId);
  }

  private void showNoData() {
    recyclerView.setVisibility(View.GONE);
    tv_noData.setVisibility(View.VISIBLE);
  }

  /**
   * Builds a new adapter, with the current students, status id and date, on every call. The
   * adapter receives the same date and status that were used for the request.
   */
  private void setupList() {
    ClassWiseAttendanceAdapter adapter = new ClassWiseAttendanceAdapter(this, students, statusId, selectedDate);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    if (!dividerAdded) {
      DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
      recyclerView.addItemDecoration(itemDecoration);
      dividerAdded = true;
    }
  }

  /**
   * Parses the stored response again on each call and scans its top-level keys, ignoring case, to
   * check that the key is present. It returns "" when there is no response, no matching key, or a
   * JSONException.
   */
  public String getJsonValue(String name) {
    if (responseJson != null) {
      try {
        JSONObject jsonObject = new JSONObject(responseJson);
        final Iterator<String> keys = jsonObject.keys();
        boolean keyExists = false;
        while (keys.hasNext()) {
          final String next = keys.next();
          if (next.equalsIgnoreCase(name)) {
            name = next;
            keyExists = true;
            break;
          }
        }
        if (keyExists) {
          return jsonObject.getString(name);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return "";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_class_wise_attendance);
    ButterKnife.bind(this);
    setupToolbar();
    // The extras must be read before loadAttendance, which sends selectedDate and statusId in the
    // request.
    readIntentExtras();
    applyTypefaces();
    loadAttendance();
    setupList();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up button closes this screen. Other items go to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }
}
