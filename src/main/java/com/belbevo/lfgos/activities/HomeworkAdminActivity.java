/*
 * Lists homework for management by date and class, fetched from the server with Retrofit. onCreate
 * binds views, then initViews creates the shared lists, shows today's date and asks the local
 * database for classes, which come back through onDataLoaded to fill the spinner behind an "All"
 * entry. fetchHomework sends the date text and selectedClass, refills homeworkList in place and
 * switches between the list and the no-data label; it runs once on create and again on each Go
 * tap.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.HomeworkAdminAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminHomeworkResponse;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.services.HomeworkService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeworkAdminActivity extends BaseActivity implements HomeworkAdminAdapter.AssignmentListener, DatabaseOperations.LocalDatabase {

    @BindView(R.id.spn_class)
    Spinner spn_class;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_powered)
    TextView tv_powered;
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.btn_go)
    Button btn_go;

    private HomeworkAdminAdapter adapter;
    /**
     * The same instance is passed to the adapter in setupRecyclerView and read by position in
     * onAssignmentSelected, so fetchHomework clears and refills it rather than replacing it.
     */
    private List<AdminHomeworkResponse.AdminHomeworkData> homeworkList;
    /**
     * Backs spinnerAdapter: position 0 is "All" and any position p above 0 is the name of
     * classes.get(p - 1).
     */
    private List<String> spinnerItems;
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Sent as the class filter on each request: either the literal "All" or a class's server id as
     * text.
     */
    private String selectedClass = "All";
    private List<ClassesData> classes;
    /**
     * The title comes from an intent extra whose key is a string resource; with no extra, or a
     * null or empty value, the existing title stays.
     */
    private void setScreenTitle() {
        String screenName = "";
        Intent clearIntent = getIntent();
        if (clearIntent.hasExtra(getString(R.string.screen))) {
            screenName = clearIntent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName))
            getSupportActionBar()
                    .setTitle(screenName);
    }

    /**
     * Applies the bold typeface to the no-data label.
     */
    private void applyFonts() {
        Typeface boldTypeface = AppUtil.getBoldTypeface(this);
        AppUtil.getRegularTypeface(this);
        tv_noData.setTypeface(boldTypeface);
    }

    /**
     * Sets up the RecyclerView with the HomeworkAdminAdapter.
     * Configures the adapter, layout manager, and divider decoration.
     */
    private void setupRecyclerView() {
        // Initialize the adapter with the context and homework list
        adapter = new HomeworkAdminAdapter(this,homeworkList);
        // onAssignmentSelected treats the object it receives as a row position.
        adapter.setAssignmentListener(this);
        recyclerView.setAdapter(adapter);
        // Set the layout manager to linear layout
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Add a divider decoration to separate list items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }
    /**
     * Selection only updates selectedClass; nothing is refetched until Go is tapped. For example,
     * position 0 gives "All" and position 2 gives the server id of classes.get(1), because
     * spinnerItems has "All" in front of the class names.
     */
    private void setupClassSpinner() {
        // Set up the item selection listener for the class spinner
        spn_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Update the selected class based on the user's choice
                if (position == 0) {
                    selectedClass = "All";
                } else {
                    // Get the selected class details
                    selectedClass = String.valueOf(classes.get(position - 1).getServerId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    private void initViews() {
        tv_noData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        spn_class.setVisibility(View.VISIBLE);
        
        // These lists must exist before setupRecyclerView and onDataLoaded use them, which is why
        // onCreate calls initViews first.
        homeworkList = new ArrayList<>();
        spinnerItems = new ArrayList<>();
        classes = new ArrayList<>();
        tv_calender.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        AppUtil.setNarrowBoldFont(tv_powered,this);

        // Initialize spinner adapter with the class names list
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_textview, spinnerItems);
        spn_class.setAdapter(spinnerAdapter);
        // fetchHomework sends the tv_date text unchanged, so this pattern is the date format of
        // the first request.
        String format = "dd-MM-yyyy";
        String formattedDate = AppUtil.formatNow(format);
        tv_date.setText(formattedDate);
        // Load classes from local database
        DatabaseOperations.executeLoad(this, Integer.valueOf(R.string.getClassesSections), "CLASSES_SECTIONS");

    }
    private void fetchHomework() {
        if (AppUtil.isNetworkAvailable(this))
        {
            showProgress(this);
            // Date and class are captured when the call is made, so later changes apply only to
            // the next fetch.
            String date = tv_date.getText().toString().trim();
            retrofit2.Call<AdminHomeworkResponse> call = HomeworkService.getHomeworkApi().getManagementHomework(date, selectedClass);
            call.enqueue(new retrofit2.Callback<AdminHomeworkResponse>() {
                @Override
                public void onResponse(retrofit2.Call<AdminHomeworkResponse> call, Response<AdminHomeworkResponse> response) {
                    hideProgress();
                    AdminHomeworkResponse homeworkResponse = response.body();

                    // Retrofit gives a null body for an unsuccessful HTTP status, which ends in
                    // the error toast here.
                    if (homeworkResponse != null) {
                        List<AdminHomeworkResponse.AdminHomeworkData> list = homeworkResponse.getData();
                        homeworkList.clear();
                        // A response without data empties the list, so the no-data label is shown.
                        if (list != null) {
                            homeworkList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppUtil.showToastOnUiThread(HomeworkAdminActivity.this, getString(R.string.an_error_occurred));
                    }
                    // This check also runs after a null body, so an earlier non-empty list stays
                    // on screen then.
                    if (homeworkList.size() > 0) {
                        tv_noData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        tv_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(retrofit2.Call<AdminHomeworkResponse> call, Throwable t) {

                    hideProgress();
                    AppUtil.showToastOnUiThread(HomeworkAdminActivity.this, getString(R.string.an_error_occurred));
                }
            });

        }
        else {
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    @Override
    public void onAssignmentSelected(Object selectedObject) {
        // The cast unboxes an Integer; the value must be a valid index into homeworkList.
        int selectedPosition   = (int) selectedObject;
        AdminHomeworkResponse.AdminHomeworkData homework = homeworkList.get(selectedPosition);
        Intent detailIntent = new Intent(this, HomeworkAdminDetailsActivity.class);
        // The key must match the one HomeworkAdminDetailsActivity reads with getParcelableExtra.
        detailIntent.putExtra("HOMEWORK_DETAIL_DATA",homework);
        startActivity(detailIntent);

    }

    @OnClick(R.id.tv_calender)
    public void selectDate() {
        // The picker is given tv_date, and fetchHomework reads tv_date only when Go is tapped, so
        // choosing a date alone does not reload the list.
        new MyCalendar(this, tv_date, true,1);
    }

    @OnClick(R.id.tv_date)
    public void selectTextDate() {
        new MyCalendar(this, tv_date, true,1);
    }

    @OnClick(R.id.btn_go)
    public void getAssignment() {
        fetchHomework();
    }


    @Override
    public void onDataLoaded(List<?> resultList, Object resultKey) {
        // The key is compared by identity with the class object, so other loads delivered here are
        // ignored.
        if (resultKey == ClassesData.class) {
            List<ClassesData> classList = (List<ClassesData>) resultList;
            // Add "All" option to the spinner
            classes = classList;
            // "All" goes first so that spinner position p maps to classes index p - 1 in
            // setupClassSpinner.
            spinnerItems.add("All");
            for (ClassesData data : classList) {
                spinnerItems.add(data.getName());
            }
            spinnerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when the activity is created. This is where the UI components
     * are initialized and configured.
     *
     * @param savedInstanceState The saved instance state of the activity.
     */
    @RequiresApi()
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before use, initViews creates homeworkList before
        // setupRecyclerView hands it to the adapter, and fetchHomework runs last so the adapter
        // exists; the first request uses the default "All" class.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_admin);
        ButterKnife.bind(this);

        // Set up the toolbar and initialize views
        setupToolbar();
        initViews();

        // Set the screen title and set up the RecyclerView
        setScreenTitle();
        setupRecyclerView();
        setupClassSpinner();
        
        // Apply custom fonts to the text views
        applyFonts();
        
        // Fetch and load homework data when the activity is created
        fetchHomework();
    }
}
