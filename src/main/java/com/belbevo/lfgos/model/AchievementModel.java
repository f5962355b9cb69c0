/*
 * Backs an achievement screen. It fetches staff achievements and student lists over Retrofit,
 * loads dropdown data and the user from the local database, and posts new achievements. Each
 * network path shows a progress dialog, enqueues an asynchronous call, and dismisses the dialog in
 * both callbacks before reporting to the Context, which the constructor casts to
 * Listeners.CommonListener. Local loads go through DatabaseOperations, which calls back into
 * onDataLoaded. That method picks the target list from the runtime class of the first element.
 * Data reaches the listener through onCommonActionWithData, and messages and errors through
 * onCommonAction.
 */
package com.belbevo.lfgos.model;

import android.content.Context;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.StudentDataResponse;
import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.AchievementListStaff;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.DefaultModel;
import com.belbevo.lfgos.domains.tables.GroupData;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.AchievementService;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model for the achievement feature.
 * Handles loading achievements, dropdown data, and creating achievements.
 */
public class AchievementModel implements DatabaseOperations.LocalDatabase {

    private Context mContext;
    private List<Academic> academicYears;
    private List<ClassesData> classes;
    private List<GroupData> groups;
    private List<StudentDataResponse.StudentData> students;
    private List<AchievementListStaff.AchievementListStaffData> achievements;
    /**
     * Filled from DefaultModel rows and split into the three lists by each batch's type string in
     * onDataLoaded.
     */
    private List<DefaultModel> activityGroups, activities, activityLevels;
    /**
     * Set only when onDataLoaded receives User rows, so it stays null until the load started by
     * loadUser has completed.
     */
    private User userDetails;
    /**
     * Receives every result and error from this model; it is package-private so
     * AchievementSavedCallback can reach it.
     */
    Listeners.CommonListener commonModelCallback;

    /**
     * The context must implement Listeners.CommonListener, or the cast throws ClassCastException.
     * The lists are created here so later callbacks can clear and fill them without null checks.
     */
    public AchievementModel(Context context) {
        mContext = context;
        commonModelCallback = (Listeners.CommonListener) context;
        initLists();
    }

    /**
     * Fetches achievements from the API with a filter type and value.
     * Admins are queried with an empty filter value.
     */
    private void loadAchievements(int filterType, String filterValue) {
        AppUtil.showProgressDialog(mContext, mContext.getString(R.string.getting_data));

        // Admin users always send the empty string whatever filterValue is; the comparison ignores
        // case, so any capitalisation of admin matches.
        String filterData = "";
        if (!AppUtil.getCurrentUserType().equalsIgnoreCase("admin")) {
            filterData = filterValue;
        }

        Call<AchievementListStaff> apiCall = AchievementService.getAchievementApi()
                .getStaffAchievements(filterType, filterData);
        // enqueue runs the request asynchronously and delivers the callbacks later, so this method
        // returns before any data arrives.
        apiCall.enqueue(new Callback<AchievementListStaff>() {
            @Override
            public void onFailure(Call<AchievementListStaff> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                // The throwable's message, which may be null, is passed straight through as the
                // error text.
                commonModelCallback.onCommonAction(t.getMessage());
            }

            @Override
            public void onResponse(Call<AchievementListStaff> call, Response<AchievementListStaff> response) {
                AppUtil.dismissProgressDialog();
                AchievementListStaff achievementResponse = response.body();
                if (achievementResponse != null) {
                    if (achievementResponse.getData() != null) {
                        List<AchievementListStaff.AchievementListStaffData> achievementData = achievementResponse.getData();
                        // Results are appended without clearing, so repeated fetches add to
                        // achievements, while the listener receives only the latest batch.
                        achievements.addAll(achievementResponse.getData());
                        // An empty list reports the NO_DATA_FOUND marker instead of data. A null
                        // body or a null data list produces no listener call at all.
                        if (achievementData.size() > 0) {
                            commonModelCallback.onCommonActionWithData(achievementResponse.getData(), null);
                        } else {
                            commonModelCallback.onCommonAction("NO_DATA_FOUND");
                        }
                    }
                }
            }
        });
    }


    /**
     * Fetches the students for a given class/section from the API.
     */
    private void loadStudents(String classId, String sectionId, String searchText) {
        AppUtil.showProgressDialog(mContext, mContext.getString(R.string.getting_Student_List));

        // A null section is replaced by an empty string before the request is built.
        if (sectionId == null) {
            sectionId = "";
        }

        Call<StudentDataResponse> studentApiCall = OtherService.getOtherApi().searchStudentsBySection(classId, sectionId, searchText);

        studentApiCall.enqueue(new Callback<StudentDataResponse>() {
            @Override
            public void onFailure(Call<StudentDataResponse> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                commonModelCallback.onCommonAction(t.getMessage());
            }

            @Override
            public void onResponse(Call<StudentDataResponse> call, Response<StudentDataResponse> response) {
                AppUtil.dismissProgressDialog();
                StudentDataResponse studentResponse = response.body();
                if (studentResponse != null) {
                    List<StudentDataResponse.StudentData> studentList = studentResponse.getStudents();
                    // The cached list is cleared before refilling, so a response with no students
                    // leaves it empty.
                    students.clear();
                    if (studentList != null && studentList.size() > 0) {
                        students.addAll(studentList);
                    }
                    // The listener receives the raw list, which may be null or empty; only a null
                    // body skips this call.
                    commonModelCallback.onCommonActionWithData(studentList, null);
                }
            }
        });
    }


    /**
     * Initialises all in-memory lists used by this model.
     */
    private void initLists() {
        achievements = new ArrayList<>();
        activityGroups = new ArrayList<>();
        activities = new ArrayList<>();
        activityLevels = new ArrayList<>();
        groups = new ArrayList<>();
        academicYears = new ArrayList<>();
        classes = new ArrayList<>();
        students = new ArrayList<>();
    }

    /**
     * Creates an achievement record via the API.
     */
    private void createAchievement(String studentId, String sectionId, boolean isHouse, String schoolId, String groupId,
                                   String activityGroupId, String activityGroupId2, String activityGroupId3, String name,
                                   String type, String semester, String averageMark, String achievementYear, String feedback) {
        AppUtil.showProgressDialog(mContext, mContext.getString(R.string.creating_achievement));

        // The achievement date is rewritten from day/month/year with slashes to day-month-year
        // with dashes before sending; every other value goes through unchanged.
        Call<String> saveAchievementApi =
                AchievementService.getAchievementScalarApi()
                        .uploadAchievement(studentId, sectionId, isHouse, schoolId, groupId, activityGroupId, activityGroupId2, activityGroupId3, name, type, semester, averageMark, AppUtil.reformatDate(achievementYear, "dd/MM/yyyy", "dd-MM-yyyy"), feedback);
        saveAchievementApi.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                commonModelCallback.onCommonAction(t.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppUtil.dismissProgressDialog();
                String successMessage = response.body();
                // Success is recognised only when the body equals this exact phrase, ignoring
                // case; any other text is treated as an error.
                if (successMessage != null && successMessage.equalsIgnoreCase("Sucessfully Saved")) {
                    AppUtil.printDebug(successMessage);
                    commonModelCallback.onCommonActionWithData(null, "Achievement Student Created Successfully.");
                } else {
                    // The server's text becomes the error for the listener, or the HTTP status
                    // message when the body is null.
                    commonModelCallback.onCommonAction(successMessage != null ? successMessage : response.message());
                }
            }
        });
    }

    /**
     * Returns the logged-in user's details loaded from the local database.
     */
    public User getUser() {
        // Returns null until the asynchronous load started by loadUser has delivered a User row.
        return userDetails;
    }

    /**
     * Loads the user details from the local database.
     */
    public void loadUser(Context context) {
        // The result arrives later through onDataLoaded, which stores the first User without
        // notifying the listener.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    /**
     * Fetches achievements for the teacher/staff view.
     */
    public void fetchAchievements(Context context, int filterType, String filterValue) {
        loadAchievements(filterType, filterValue);
    }

    /**
     * Loads class/section data from local database.
     */
    public void loadClassesSections(Context context, String type) {
        // The type string becomes the query argument. Rows come back through onDataLoaded and are
        // forwarded if they are ClassesData.
        DatabaseOperations.executeLoad(this, R.string.getClassesSections, type);
    }

    /**
     * Fetches the students for the given class and section.
     */
    public void fetchStudents(Context context, String classId, String sectionId, String name) {
        loadStudents(classId, sectionId, name);
    }

    /**
     * Loads default model data (activity groups, activities, levels) from the local database.
     */
    public void loadDefaultModelData(Context context, String... args) {
        // The varargs are forwarded as query arguments. The resulting DefaultModel rows are sorted
        // into lists by their type field.
        DatabaseOperations.executeLoadByArgs(this, R.string.getDefaultModelData, args);
    }

    /**
     * Saves (creates) an achievement for the given student.
     */
    public void saveAchievement(String studentId, String sectionId, boolean isHouse, String schoolId, String groupId, String activityGroupId, String activityGroupId2, String activityGroupId3, String name, String type, String value, String averageMark, String achievementYear, String feedback) {
        // Arguments are forwarded positionally to createAchievement, so value arrives there as its
        // semester parameter.
        createAchievement(studentId, sectionId, isHouse, schoolId, groupId, activityGroupId, activityGroupId2, activityGroupId3, name, type, value, averageMark, achievementYear, feedback);
    }

    /**
     * Called by the database layer when data has been loaded.
     * Routes the loaded data into the appropriate in-memory list and notifies the listener.
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    public void onDataLoaded(List<?> dataList, Object obj) {
        // An empty list is ignored entirely, so the listener is not told when a local query
        // returns no rows.
        if (dataList.size() > 0) {
            // Dispatch compares the exact class of the first element, so a subclass of these types
            // matches no branch.
            if (dataList.get(0).getClass() == Academic.class) {
                academicYears.clear();
                academicYears.addAll((Collection<? extends Academic>) dataList);
                commonModelCallback.onCommonActionWithData(dataList, null);
            } else if (dataList.get(0).getClass() == ClassesData.class) {
                classes.clear();
                classes.addAll((Collection<? extends ClassesData>) dataList);
                commonModelCallback.onCommonActionWithData(dataList, null);
            } else if (dataList.get(0).getClass() == GroupData.class) {
                groups.clear();
                groups.addAll((Collection<? extends GroupData>) dataList);
                commonModelCallback.onCommonActionWithData(dataList, null);
            } else if (dataList.get(0).getClass() == DefaultModel.class) {
                // The first row's type decides the target list for the whole batch. A batch of an
                // unrecognised type fills no list but is still forwarded with its type.
                String type = ((DefaultModel) dataList.get(0)).getType();
                if (type.equalsIgnoreCase("ACTIVITY_GROUP_ARRAY")) {
                    activityGroups.clear();
                    activityGroups.addAll((Collection<? extends DefaultModel>) dataList);
                } else if (type.equalsIgnoreCase("ACTIVITY_ARRAY")) {
                    activities.clear();
                    activities.addAll((Collection<? extends DefaultModel>) dataList);
                } else if (type.equalsIgnoreCase("ACTIVITY_LEVEL_ARRAY")) {
                    activityLevels.clear();
                    activityLevels.addAll((Collection<? extends DefaultModel>) dataList);
                }
                // Pass the type string so callers can determine which list was populated
                commonModelCallback.onCommonActionWithData(dataList, type);
            } else if (dataList.get(0).getClass() == User.class) {
                // Only the first User is kept, and the listener is not notified.
                userDetails = ((ArrayList<User>) dataList).get(0);
            }
        }
    }

    /**
     * Loads all academic years from the local database.
     */
    public void loadAcademicYears(Context context) {
        // Rows come back asynchronously through onDataLoaded, which refills academicYears and
        // forwards them.
        DatabaseOperations.executeLoad(this, R.string.getAcademicYear, "");
    }

    /**
     * Loads group data for the given type from the local database.
     */
    public void loadGroupData(Context context, String type) {
        // The type string becomes the query argument; the GroupData rows refill groups in
        // onDataLoaded.
        DatabaseOperations.executeLoad(this, R.string.getGroupData, type);
    }

    /**
     * Callback that reports a saved achievement to the model's listener.
     */
    static class AchievementSavedCallback implements Callback<String> {

        /**
         * Must be assigned before either callback runs, since both callbacks dereference it.
         */
        AchievementModel achievementModel;

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            AppUtil.dismissProgressDialog();
            achievementModel.commonModelCallback.onCommonAction(t.getMessage());
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            AppUtil.dismissProgressDialog();
            String message = response.body();
            AppUtil.printDebug(message);
            // Reports success for any response, including a null body, unlike the body-text check
            // in createAchievement.
            achievementModel.commonModelCallback.onCommonActionWithData(null, "Achievement Student Created Successfully.");
        }
    }
}
