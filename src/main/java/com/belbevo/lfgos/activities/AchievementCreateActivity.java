/*
 * Collects one achievement record (academic year, classes or a student group, students, activity
 * group, activity, level, rank, remark, date and an optional attachment) and submits it through
 * AchievementPresenter. onCreate binds the views, builds spinner adapters over name lists that
 * later replies fill in place, and asks the presenter for every dropdown. The presenter answers
 * through onCommonActionWithData, which routes each list by the class of its first element. Class
 * and student choices come back from CommonSearchSpinnerActivity in onActivityResult, as do
 * camera, gallery and file-picker attachments, which are encoded in the background while
 * isEncodingAttachment blocks saving. onDoneClick runs isValidInput, sends the selected ids and
 * the encoder's result to createAchievement, and closes the screen when the success tag arrives.
 */
package com.belbevo.lfgos.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.StudentDataResponse;
import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.DefaultModel;
import com.belbevo.lfgos.domains.tables.GroupData;
import com.belbevo.lfgos.presenter.AchievementPresenter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.FileInfo;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AchievementCreateActivity extends BaseActivity implements Listeners.CommonListener {

    private static final String TAG = AchievementCreateActivity.class.getSimpleName();

    /**
     * The type spinner toggles these two containers so that either the class picker or the student
     * group picker is visible, never both.
     */
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.ll_student_group)
    LinearLayout ll_student_group;

    @BindView(R.id.sp_Type)
    Spinner sp_Type;
    @BindView(R.id.sp_academic_year)
    Spinner sp_academic_year;
    @BindView(R.id.sp_student_group)
    Spinner sp_student_group;
    @BindView(R.id.sp_level)
    Spinner sp_level;
    @BindView(R.id.sp_activity_group)
    Spinner sp_activity_group;
    @BindView(R.id.sp_activity)
    Spinner sp_activity;

    @BindView(R.id.tv_student_group)
    TextView tv_student_group;
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tvSpinnerStudentName)
    TextView tvSpinnerStudentName;
    @BindView(R.id.tvSpinnerClassSection)
    TextView tvSpinnerClassSection;
    @BindView(R.id.tv_activity_group)
    TextView tv_activity_group;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.tv_attach)
    TextView tv_attach;
    @BindView(R.id.tv_attachFileName)
    TextView tv_attachFileName;
    @BindView(R.id.tv_academic_year)
    TextView tv_academic_year;

    @BindView(R.id.iv_attach)
    ImageView iv_attach;

    @BindView(R.id.et_rank)
    EditText et_rank;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * The type listener treats position 0 as class-wise and every other position as group-wise.
     */
    private String[] typeNames = {"Class Wise"};

    /**
     * Each adapter keeps a reference to one names list. Replies refill those lists in place and
     * then call notifyDataSetChanged, so the lists must never be reassigned after initAdapters.
     */
    private CustomSpinnerAdapter typeAdapter;
    private CustomSpinnerAdapter academicYearAdapter;
    private CustomSpinnerAdapter studentGroupAdapter;
    private CustomSpinnerAdapter activityGroupAdapter;
    private CustomSpinnerAdapter activityAdapter;
    private CustomSpinnerAdapter levelAdapter;

    /**
     * Model lists and name lists are filled together from the same reply, so a spinner position
     * indexes both. For example, position 2 in activityGroupNames names the DefaultModel at
     * activityGroupList.get(2).
     */
    private List<Academic> academicYearList;
    private List<String> academicYearNames;
    private List<GroupData> studentGroupList;
    private List<String> studentGroupNames;
    private List<DefaultModel> activityGroupList;
    private List<String> activityGroupNames;
    private List<DefaultModel> activityList;
    private List<String> activityNames;
    private List<DefaultModel> levelList;
    private List<String> levelNames;

    /**
     * These are ArrayLists because they are handed to the search spinner screen with
     * putParcelableArrayList.
     */
    private ArrayList<ClassesData> classList;
    private ArrayList<StudentDataResponse.StudentData> studentList;

    private AchievementPresenter achievementPresenter;
    private String userRole;
    /**
     * Comma-separated ids as returned by the search spinner, such as "4,7". Null or empty means
     * nothing is chosen, and isValidInput rejects that.
     */
    private String selectedClassIds;
    private String selectedStudentIds;
    private String selectedGroupId;
    private String selectedActivityGroupId;
    private String selectedActivityId;
    private String selectedLevelId;
    /**
     * -1 means no academic year is chosen yet. It is replaced by the presenter's default once the
     * year list arrives.
     */
    private int selectedAcademicYearIdValue = -1;
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so a camera result that arrives after
     * the activity is recreated still finds its file.
     */
    private String cameraImagePath;
    /**
     * These describe the current attachment. Every failure path resets them, and onDoneClick turns
     * null into "" before submitting.
     */
    private String attachType;
    private String attachName;
    private String attachPath;
    /**
     * Null until the background encoder's success callback stores its string, and cleared each
     * time a new attachment is picked.
     */
    private String uploadedAttachUrl;
    /**
     * Volatile so that a write from an encoder callback is seen by onDoneClick whichever thread
     * runs that callback.
     */
    private volatile boolean isEncodingAttachment;

    /**
     * The checks run in a fixed order and only the first failure is reported. For example, with a
     * year chosen but no classes, only please_select_class is shown, even if rank and remark are
     * also empty.
     */
    private boolean isValidInput() {
        int msgId;
        // Trimmed, so a rank or remark made only of spaces counts as missing.
        String rank = et_rank.getText().toString().trim();
        String remark = et_remark.getText().toString().trim();
        if (selectedAcademicYearIdValue == -1) {
            msgId = R.string.please_select_academic_year;
        } else if (selectedClassIds == null || selectedClassIds.length() == 0) {
            msgId = R.string.please_select_class;
        } else if (selectedStudentIds == null || selectedStudentIds.length() == 0) {
            msgId = R.string.please_select_student;
        } else if (selectedActivityGroupId == null || selectedActivityGroupId.length() == 0) {
            msgId = R.string.please_select_activity_group;
        } else if (selectedLevelId == null || selectedLevelId.length() == 0) {
            msgId = R.string.please_select_activity_level;
        } else if (selectedActivityId == null || selectedActivityId.length() == 0) {
            msgId = R.string.please_select_activity;
        } else if (rank.length() == 0) {
            msgId = R.string.please_enter_position_no_or_rank;
        } else if (remark.length() == 0) {
            msgId = R.string.please_enter_remark;
        } else {
            return true;
        }
        showToast(getString(msgId));
        return false;
    }

    /**
     * Options are matched by their label text, so the strings in items and in the equals checks
     * must stay identical. The request codes are 1 for camera, 2 for gallery and 0 for the file
     * picker, and onActivityResult branches on these same numbers.
     */
    private void showAttachDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Choose from Files", "Cancel"};

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    // When the access check fails, no intent is started and ensureRequiredApi is
                    // called instead.
                    if (CameraUtils.checkAppAccess(AchievementCreateActivity.this)) {
                        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        // The destination file is created before the camera starts. Its path is
                        // stored so that request 1 in onActivityResult can read the photo, because
                        // with EXTRA_OUTPUT the picture is written to this file rather than
                        // returned in the result intent.
                        File file = CameraUtils.createMediaFile(1, AchievementCreateActivity.this);
                        if (file == null) {
                            showToast(getString(R.string.an_error_occurred));
                            return;
                        }
                        cameraImagePath = file.getAbsolutePath();
                        // A successful capture replaces this name with the one read from FileInfo
                        // in onActivityResult.
                        attachName = CameraUtils.imageFileName + ".jpg";
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(AchievementCreateActivity.this, file));
                        startActivityForResult(cameraIntent, 1);
                    } else {
                        CameraUtils.ensureRequiredApi(AchievementCreateActivity.this);
                    }
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);

                } else if (items[item].equals("Choose from Files")) {
                    Intent filePicker = new Intent(AchievementCreateActivity.this, FilePickActivity.class);
                    // The Suffix extra tells the picker which document extensions it may offer.
                    filePicker.putExtra("Suffix", CameraUtils.documentExtensions);
                    startActivityForResult(filePicker, 0);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The date defaults to today in dd/MM/yyyy. That label text is what onDoneClick sends as the
     * achievement date unless the calendar replaces it.
     */
    private void setDefaultTexts() {
        tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
        tv_select_date.setText(AppUtil.formatCurrentDate("dd/MM/yyyy"));
    }

    /**
     * Registered last in onCreate, after the adapters and lists exist. Each listener copies the id
     * of the model at the chosen position into the matching selected field.
     */
    private void setupSpinnerListeners() {
        sp_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the class picker and any other position shows the group picker.
                ll_class.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ll_student_group.setVisibility(position != 0 ? View.VISIBLE : View.GONE);

                if (position == 0) {
                    selectedGroupId = "";
                } else {
                    selectedClassIds = "";
                    tvSpinnerClassSection.setText("Select Classes");

                    selectedStudentIds = "";
                    studentList.clear();
                    tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));

                    // The group id is set directly from element 0 rather than waiting for the
                    // group spinner's listener, so the fetch just below uses that group with an
                    // empty class id string.
                    sp_student_group.setSelection(0);
                    selectedGroupId = String.valueOf(studentGroupList.get(0).getGroupId());

                    achievementPresenter.fetchStudents(AchievementCreateActivity.this, selectedClassIds, achievementPresenter.getSessionId(), selectedGroupId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_student_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The group id is taken from studentGroupList at the same position as the visible
                // name.
                selectedGroupId = String.valueOf(studentGroupList.get(position).getGroupId());
                sp_student_group.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_academic_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The stored value is the model's server id, not the spinner position.
                selectedAcademicYearIdValue = academicYearList.get(position).getServerId();
                sp_academic_year.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_activity_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new activity group makes the current activity invalid, so the activity list is
                // emptied until fetchActivities answers with an ACTIVITY_ARRAY reply.
                selectedActivityGroupId = String.valueOf(activityGroupList.get(position).getServerId());
                sp_activity_group.setSelection(position);

                activityList.clear();
                selectedActivityId = "";
                activityNames.clear();
                // The placeholder gives the spinner one row while activityList is empty. This is
                // why the activity listener checks the model list's size.
                activityNames.add("No data available");
                activityAdapter.notifyDataSetChanged();

                achievementPresenter.fetchActivities(AchievementCreateActivity.this, "ACTIVITY_ARRAY", selectedActivityGroupId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedLevelId = String.valueOf(levelList.get(position).getServerId());
                sp_level.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_activity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While only the placeholder is shown, activityList is empty and get(position)
                // would throw. The selection is ignored and selectedActivityId stays "", which
                // isValidInput rejects.
                if (activityList.size() > 0) {
                    selectedActivityId = String.valueOf(activityList.get(position).getServerId());
                    sp_activity.setSelection(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Must run before loadInitialData and setupSpinnerListeners, because replies and listeners
     * write into these lists and adapters.
     */
    private void initAdapters() {
        activityNames = new ArrayList<>();
        levelNames = new ArrayList<>();
        activityGroupList = new ArrayList<>();
        activityGroupNames = new ArrayList<>();
        activityList = new ArrayList<>();
        levelList = new ArrayList<>();
        studentGroupList = new ArrayList<>();
        studentGroupNames = new ArrayList<>();
        academicYearList = new ArrayList<>();
        academicYearNames = new ArrayList<>();
        classList = new ArrayList<>();
        studentList = new ArrayList<>();

        // The type adapter takes the fixed array, while the other adapters take lists that change.
        typeAdapter = new CustomSpinnerAdapter(this, typeNames);
        sp_Type.setAdapter(typeAdapter);

        academicYearAdapter = new CustomSpinnerAdapter(this, academicYearNames);
        sp_academic_year.setAdapter(academicYearAdapter);

        studentGroupAdapter = new CustomSpinnerAdapter(this, studentGroupNames);
        sp_student_group.setAdapter(studentGroupAdapter);

        activityGroupAdapter = new CustomSpinnerAdapter(this, activityGroupNames);
        sp_activity_group.setAdapter(activityGroupAdapter);

        activityAdapter = new CustomSpinnerAdapter(this, activityNames);
        sp_activity.setAdapter(activityAdapter);

        levelAdapter = new CustomSpinnerAdapter(this, levelNames);
        sp_level.setAdapter(levelAdapter);
    }

    /**
     * This only starts requests. Each reply is routed later by the class of its list elements, not
     * by the order of these calls.
     */
    private void loadInitialData() {
        userRole = AppUtil.getCurrentUserType();

        achievementPresenter = new AchievementPresenter(this);
        achievementPresenter.fetchAcademicYears(this);

        // The role picks the class source. A role that is neither admin nor teacher requests no
        // classes, so classList stays empty and tapping the class picker shows class_not_found.
        if (userRole.equalsIgnoreCase("admin")) {
            achievementPresenter.fetchClassSections(this, "CLASSES_SECTIONS");
        } else if (userRole.equalsIgnoreCase("teacher")) {
            achievementPresenter.fetchClassSections(this, "EMPLOYEE_SECTIONS");
        }

        achievementPresenter.fetchStudentGroups(this, "");
        // Groups and levels are requested separately. Both replies hold DefaultModel, and the
        // handler tells them apart by each model's getType value.
        achievementPresenter.fetchDropdownData(this, new String[]{"ACTIVITY_GROUP_ARRAY"});
        achievementPresenter.fetchDropdownData(this, new String[]{"ACTIVITY_LEVEL_ARRAY"});
    }

    /**
     * Font Awesome is applied to the calendar icon, bold to field labels, and regular to values
     * and inputs.
     */
    private void applyTypefaces() {
        tv_calender.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) this));
        tv_type.setTypeface(AppUtil.getBoldTypeface(this));
        tv_academic_year.setTypeface(AppUtil.getBoldTypeface(this));
        tv_class.setTypeface(AppUtil.getBoldTypeface(this));
        tv_student_name.setTypeface(AppUtil.getBoldTypeface(this));
        tv_activity_group.setTypeface(AppUtil.getBoldTypeface(this));
        tv_activity.setTypeface(AppUtil.getBoldTypeface(this));
        tv_level.setTypeface(AppUtil.getBoldTypeface(this));
        tv_rank.setTypeface(AppUtil.getBoldTypeface(this));
        tv_remark.setTypeface(AppUtil.getBoldTypeface(this));
        tv_date.setTypeface(AppUtil.getBoldTypeface(this));
        tv_select_date.setTypeface(AppUtil.getBoldTypeface(this));
        tv_attach.setTypeface(AppUtil.getBoldTypeface(this));
        tv_student_group.setTypeface(AppUtil.getBoldTypeface(this));
        tv_attachFileName.setTypeface(AppUtil.getRegularTypeface(this));
        tvSpinnerStudentName.setTypeface(AppUtil.getRegularTypeface(this));
        tvSpinnerClassSection.setTypeface(AppUtil.getRegularTypeface(this));
        et_rank.setTypeface(AppUtil.getRegularTypeface(this));
        et_remark.setTypeface(AppUtil.getRegularTypeface(this));
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so a pending camera result can resolve cameraImagePath.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("CameraImagePath");
        }
        setContentView(R.layout.activity_achievement_create);
        // Binding must come before any of the calls below, since each of them uses bound views.
        ButterKnife.bind(this);
        setupToolbar();
        applyTypefaces();
        initAdapters();
        loadInitialData();
        setDefaultTexts();
        setupSpinnerListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the value that onCreate reads back under the same key.
        outState.putString("CameraImagePath", cameraImagePath);
    }

    @Override
    public void onCommonAction(Object object) {
        // Receives request failures. Only the text "timeout", in any case, gets the time_out
        // message. Null or any other text gets the generic error.
        String error = (String) object;
        if (error != null && error.equalsIgnoreCase("timeout")) {
            showToast(getString(R.string.time_out));
        } else {
            showToast(getString(R.string.an_error_occurred));
        }
    }

    @Override
    public void onCommonActionWithData(Object object, Object object2) {
        // The raw List is added to typed lists unchecked. A null or empty reply is skipped
        // entirely, so the previous data and placeholder labels stay as they were.
        List list = (List) object;
        String tag = (String) object2;

        // the type of the first element tells which request the list answers
        if (list != null && list.size() > 0) {
            if (list.get(0).getClass() == Academic.class) {
                academicYearList.clear();
                academicYearNames.clear();
                academicYearList.addAll(list);
                academicYearNames.addAll(achievementPresenter.getNames(academicYearList));
                academicYearAdapter.notifyDataSetChanged();
                // The presenter supplies both the default year id and its spinner position once
                // the list is in place.
                selectedAcademicYearIdValue = achievementPresenter.getDefaultAcademicYearId();
                sp_academic_year.setSelection(achievementPresenter.getDefaultAcademicYearPosition());
            } else if (list.get(0).getClass() == ClassesData.class) {
                classList.clear();
                classList.addAll(list);
                // Class names are not put in a spinner here. The list is only held for the search
                // screen and for building labels in onActivityResult.
                tvSpinnerClassSection.setText("Select Classes");
            } else if (list.get(0).getClass() == GroupData.class) {
                studentGroupList.clear();
                studentGroupNames.clear();
                studentGroupList.addAll(list);
                studentGroupNames.addAll(achievementPresenter.getNames(studentGroupList));
                // The default group id is stored directly so a student fetch made before the
                // spinner listener fires uses it.
                selectedGroupId = String.valueOf(achievementPresenter.getDefaultGroupId());
                studentGroupAdapter.notifyDataSetChanged();
                sp_student_group.setSelection(achievementPresenter.getDefaultGroupPosition());
            } else if (list.get(0).getClass() == StudentDataResponse.StudentData.class) {
                studentList.clear();
                studentList.addAll(list);
                tvSpinnerStudentName.setText(studentList.size() > 0 ? "Select Students" : getString(R.string.student_list_not_available));
            } else if (list.get(0).getClass() == DefaultModel.class) {
                // All three dropdowns share DefaultModel, so the first element's type string
                // decides which list the reply fills.
                String type = ((DefaultModel) list.get(0)).getType();
                if (type.equalsIgnoreCase("ACTIVITY_GROUP_ARRAY")) {
                    activityGroupList.clear();
                    activityGroupNames.clear();
                    activityGroupList.addAll(list);
                    activityGroupNames.addAll(achievementPresenter.getNames(activityGroupList));
                    // The default activity group id is stored here. A later user choice in the
                    // activity group spinner replaces it and starts fetchActivities.
                    selectedActivityGroupId = String.valueOf(achievementPresenter.getDefaultActivityGroupId());
                    activityGroupAdapter.notifyDataSetChanged();
                    achievementPresenter.onActivityGroupsLoaded();
                } else if (type.equalsIgnoreCase("ACTIVITY_ARRAY")) {
                    activityList.clear();
                    activityNames.clear();
                    activityList.addAll(list);
                    activityNames.addAll(achievementPresenter.getNames(activityList));
                    selectedActivityId = String.valueOf(achievementPresenter.getDefaultActivityId());
                    activityAdapter.notifyDataSetChanged();
                    achievementPresenter.onActivitiesLoaded();
                } else if (type.equalsIgnoreCase("ACTIVITY_LEVEL_ARRAY")) {
                    levelList.clear();
                    levelNames.clear();
                    levelList.addAll(list);
                    levelNames.addAll(achievementPresenter.getNames(levelList));
                    // The level id and spinner position both come from the presenter's defaults,
                    // as with the academic year.
                    selectedLevelId = String.valueOf(achievementPresenter.getDefaultLevelId());
                    levelAdapter.notifyDataSetChanged();
                    sp_level.setSelection(achievementPresenter.getDefaultLevelPosition());
                }
            }
        }

        // Success is detected by the tag text, compared case-insensitively. This check runs even
        // when the list is null or empty, and finish closes the screen after the toast.
        if (tag != null && tag.equalsIgnoreCase("Achievement Student Created Successfully.")) {
            showToast("Achievement Student Created Successfully.");
            finish();
        }
    }

    @RequiresApi
    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent data) {
        // Classes and students share one request code and are told apart by result code.
        // Attachments use request codes 2, 1 and 0 from showAttachDialog.
        super.onActivityResult(requestcode, resultcode, data);
        // 49374: CommonSearchSpinnerActivity; result 121 returns classes, 122 returns students
        if (requestcode == 49374) {
            if (data == null) {
                return;
            }
            try {
                String selectedItemText;
                // A new class selection resets the students, because they belonged to the previous
                // classes. The label is rebuilt by matching each returned id to classList. For
                // example, "4,7" with class 4 named VI-A and class 7 named VII-B gives
                // "VI-A,VII-B", and an id with no match is skipped.
                if (resultcode == 121) {
                    selectedClassIds = data.getStringExtra("SelectedId");
                    selectedStudentIds = "";
                    studentList.clear();
                    tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
                    selectedItemText = "";
                    if (selectedClassIds.length() > 0) {
                        String[] selectedItemIds = selectedClassIds.split(",");
                        for (String id : selectedItemIds) {
                            for (ClassesData classesData : classList) {
                                if (id.equalsIgnoreCase(String.valueOf(classesData.getServerId()))) {
                                    if (selectedItemText.length() > 0)
                                        selectedItemText = selectedItemText + "," + classesData.getName();
                                    else
                                        selectedItemText = classesData.getName();
                                }
                            }
                        }
                    } else {
                        // An empty selection restores the prompt, or the not-available text when
                        // no classes were loaded.
                        selectedItemText = classList.size() > 0 ? "Select Classes" : getString(R.string.teacher_not_available);
                    }
                    tvSpinnerClassSection.setText(selectedItemText);
                    // Students are refetched for the new classes within the current group.
                    achievementPresenter.fetchStudents(this, selectedClassIds, achievementPresenter.getSessionId(), selectedGroupId);
                } else if (resultcode == 122) {
                    // The label is built the same way as for classes, but each id is matched
                    // against getStudentProfileId.
                    selectedStudentIds = data.getStringExtra("SelectedId");
                    selectedItemText = "";
                    if (selectedStudentIds.length() > 0) {
                        String[] selectedItemIds = selectedStudentIds.split(",");
                        for (String id : selectedItemIds) {
                            for (StudentDataResponse.StudentData studentData : studentList) {
                                if (id.equalsIgnoreCase(String.valueOf(studentData.getStudentProfileId()))) {
                                    if (selectedItemText.length() > 0)
                                        selectedItemText = selectedItemText + "," + studentData.getName();
                                    else
                                        selectedItemText = studentData.getName();
                                }
                            }
                        }
                    } else {
                        selectedItemText = studentList.size() > 0 ? "Select Students" : getString(R.string.student_list_not_available);
                    }
                    tvSpinnerStudentName.setText(selectedItemText);
                }
            } catch (Exception exception) {
                // The stack trace is only printed. Any fields changed before the exception keep
                // their new values.
                exception.printStackTrace();
            }
        } else {
            try {
                // Gallery result: the URI is resolved to a file, compressed if needed, and any
                // previous encoder result is cleared. The flag is raised only when a path exists,
                // and the callbacks lower it on success or failure.
                if (requestcode == 2) {
                    if (resultcode == RESULT_OK && data != null) {
                        Uri uri = data.getData();
                        FileInfo fileInfo = AppUtil.createFileInfo(this, uri, "");
                        attachType = fileInfo.getFileType();
                        attachName = fileInfo.getFileName();
                        attachPath = fileInfo.getFilePath();
                        attachPath = AppUtil.compressImageIfNeeded(this, attachPath, false);
                        uploadedAttachUrl = null;
                        isEncodingAttachment = attachPath != null;
                        AppUtil.encodeFileInBackground(this, attachPath, new Listeners.CommonListener() {

                            @Override
                            public void onCommonActionWithData(Object object, Object object2) {
                                uploadedAttachUrl = (String) object;
                                isEncodingAttachment = false;
                            }

                            @Override
                            public void onCommonAction(Object object) {
                                isEncodingAttachment = false;
                            }
                        });
                        // The preview is hidden when no path could be resolved, and only an
                        // existing path is loaded into it.
                        tv_attachFileName.setText(attachName != null ? attachName : "");
                        iv_attach.setVisibility(attachPath == null ? View.GONE : View.VISIBLE);
                        if (attachPath == null) {
                            return;
                        }
                        // Glide shows blank_user while the image loads.
                        RequestOptions options = new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null));
                        Glide.with(this).setDefaultRequestOptions(options).load(attachPath).into(iv_attach);
                    }
                } else if (requestcode == 1) {
                    if (resultcode == RESULT_OK) {
                        uploadedAttachUrl = null;
                        // The captured file is registered with scanMediaFile before its details
                        // are read. This branch then follows the gallery steps, but it raises the
                        // flag only after confirming the path is not null.
                        CameraUtils.scanMediaFile(this, cameraImagePath);
                        FileInfo fileInfo = AppUtil.createFileInfoFromPath(this, cameraImagePath);
                        attachType = fileInfo.getFileType();
                        attachName = fileInfo.getFileName();
                        attachPath = fileInfo.getFilePath();
                        attachPath = AppUtil.compressImageIfNeeded(this, attachPath, false);
                        tv_attachFileName.setText(attachName != null ? attachName : "");
                        iv_attach.setVisibility(attachPath == null ? View.GONE : View.VISIBLE);
                        if (attachPath == null) {
                            return;
                        }
                        isEncodingAttachment = true;
                        AppUtil.encodeFileInBackground(this, attachPath, new Listeners.CommonListener() {
                            @Override
                            public void onCommonActionWithData(Object object, Object object2) {
                                uploadedAttachUrl = (String) object;
                                isEncodingAttachment = false;
                            }

                            @Override
                            public void onCommonAction(Object object) {
                                isEncodingAttachment = false;
                            }
                        });
                        RequestOptions options = new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null));
                        Glide.with(this).setDefaultRequestOptions(options).load(attachPath).into(iv_attach);
                    } else if (resultcode == RESULT_CANCELED) {
                        // A cancelled capture changes no attachment state and only shows a toast.
                        Toast.makeText(this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                    }
                } else if (requestcode == 0) {
                    // Picked document: the name and MIME type come from its path, and the image
                    // preview is hidden.
                    if (resultcode == RESULT_OK && data != null && data.hasExtra("selectedFile")) {
                        FileModel model = data.getParcelableExtra("selectedFile");
                        if (model == null) {
                            return;
                        }
                        attachName = AppUtil.getFileNameFromPath(model.getPath());
                        attachType = AppUtil.getMimeType(String.valueOf(model.getPath()));
                        tv_attachFileName.setText(attachName != null ? attachName : "");
                        iv_attach.setVisibility(View.GONE);
                        uploadedAttachUrl = null;
                        File fileToUpload = new File(model.getPath());
                        long fileSizeInBytes = fileToUpload.length();
                        // For example, 6,291,456 bytes gives 6144 KB and then 6.0 MB, which is
                        // rejected. 5,242,880 bytes gives exactly 5.0 MB, which passes because the
                        // test is <=.
                        double fileSizeInKB = fileSizeInBytes / 1024.0;
                        double fileSizeInMB = fileSizeInKB / 1024;
                        System.out.println("File Size ==" + fileSizeInMB + "MB");

                        // files above this size are not uploaded
                        double maxSizeInMB = 5;
                        attachPath = (fileSizeInMB <= maxSizeInMB) ? model.getPath() : "";
                        if (attachPath.length() > 0) {
                            isEncodingAttachment = true;
                            AppUtil.encodeFileInBackground(this, attachPath, new Listeners.CommonListener() {
                                @Override
                                public void onCommonActionWithData(Object object, Object object2) {
                                    uploadedAttachUrl = (String) object;
                                    isEncodingAttachment = false;
                                }

                                @Override
                                public void onCommonAction(Object object) {
                                    isEncodingAttachment = false;
                                }
                            });
                        } else {
                            // A rejected file leaves attachPath as "" and clears the name and
                            // type, so no attachment is sent.
                            attachName = null;
                            attachType = null;
                            tv_attachFileName.setText("");
                            showToast("File size should not exceed 5 MB");
                        }
                    }
                }
            } catch (Exception exception) {
                // Any failure while handling an attachment drops the whole attachment, so no
                // half-filled attachment fields remain.
                exception.printStackTrace();
                attachName = null;
                attachType = null;
                attachPath = null;
                uploadedAttachUrl = null;
                tv_attachFileName.setText("");
                iv_attach.setVisibility(View.GONE);
                showToast(getString(R.string.an_error_occurred));
            }
        }
    }

    @OnClick(R.id.tv_select_date)
    public void selectDate() {
        // The date label and the calendar icon open the same picker, which writes into
        // tv_select_date.
        new MyCalendar(this, tv_select_date, true, 0);
    }

    @OnClick(R.id.tv_calender)
    public void selectDateCal() {
        new MyCalendar(this, tv_select_date, true, 0);
    }

    @OnClick(R.id.btn_save)
    public void onDoneClick() {
        // Saving is refused while an encoder callback is pending, so uploadedAttachUrl is never
        // read half-way.
        if (isEncodingAttachment) {
            showToast("Please wait, attachment is being processed");
            return;
        }
        if (isValidInput()) {
            String rank = et_rank.getText().toString().trim();
            String remark = et_remark.getText().toString().trim();
            String selectedDate = tv_select_date.getText().toString().trim();
            // The employee id is read from preferences rather than from this screen.
            int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
            // createAchievement receives "" instead of null for every attachment field when there
            // is no attachment.
            attachName = attachName == null ? "" : attachName;
            attachPath = attachPath == null ? "" : attachPath;
            attachType = attachType == null ? "" : attachType;
            uploadedAttachUrl = uploadedAttachUrl == null ? "" : uploadedAttachUrl;

            achievementPresenter.createAchievement(this, attachName, attachType, false, remark, rank, String.valueOf(selectedAcademicYearIdValue), selectedLevelId, selectedActivityGroupId, "", selectedActivityId, selectedStudentIds, String.valueOf(employeeId), selectedDate, uploadedAttachUrl);
        }
    }

    @OnClick(R.id.tvSpinnerStudentName)
    public void onStudentClick() {
        // The picker opens only after students are loaded. Its result returns with code 122 under
        // the shared request code.
        if (studentList.size() > 0) {
            Intent spinnerIntent = new Intent(this, CommonSearchSpinnerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("DATA", studentList);
            bundle.putString("TYPE", "LOGTAG_STUDENT");
            spinnerIntent.putExtras(bundle);
            startActivityForResult(spinnerIntent, 49374);
        } else {
            showToast(getString(R.string.student_list_not_available));
        }
    }

    @OnClick(R.id.tvSpinnerClassSection)
    public void onClassSectionClick() {
        // The class picker opens only after a class list has arrived. Its result returns with code
        // 121.
        if (classList.size() > 0) {
            Intent spinnerIntent = new Intent(this, CommonSearchSpinnerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("DATA", classList);
            bundle.putString("TYPE", "LOGTAG_CLASS_SECTIONS");
            spinnerIntent.putExtras(bundle);
            startActivityForResult(spinnerIntent, 49374);
        } else {
            showToast(getString(R.string.class_not_found));
        }
    }

    @OnClick(R.id.tv_attachAlumni)
    public void onAttachClick() {
        // The attach dialog is shown only when checkCameraPermissions returns true. Otherwise this
        // method does nothing further.
        if (AppUtil.checkCameraPermissions(this)) {
            showAttachDialog();
        }
    }
}
