/*
 * Forwards load and save requests to AchievementModel, which reports results to the screen itself.
 * The screen passes each loaded list back through getNames, which turns it into display names and
 * keeps it for later use. The default-position and default-id getters read only those kept lists,
 * so getNames must run on a list kind first; until then they answer 0, or -1 for the academic year
 * id. Building the presenter loads the user, and attaching the view starts the academic year load.
 */
package com.belbevo.lfgos.presenter;

import android.content.Context;

import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.DefaultModel;
import com.belbevo.lfgos.domains.tables.GroupData;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.model.AchievementModel;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

/**
 * The model answers the screen (the context, a CommonListener) itself; the presenter starts the
 * loads and works out names and default selections from the lists the screen hands it.
 */
public class AchievementPresenter {

    private Context context;
    private AchievementModel model;
    private Listeners.CommonListener view;
    /**
     * These caches start empty and are replaced only when getNames receives a non-empty list of
     * the matching kind.
     */
    private List<Academic> academicYears = new ArrayList<>();
    private List<GroupData> groups = new ArrayList<>();
    private List<DefaultModel> activityGroups = new ArrayList<>();
    private List<DefaultModel> activities = new ArrayList<>();
    private List<DefaultModel> levels = new ArrayList<>();

    public AchievementPresenter(Context context) {
        this.context = context;
        model = new AchievementModel(context);
        // Loaded at construction so that getSessionId can answer later.
        model.loadUser(context);
    }

    public void attachView(Listeners.CommonListener view) {
        this.view = view;
        // Attaching the view immediately starts the academic year load.
        model.loadAcademicYears(context);
    }

    public void loadAchievements(int academicYearId, String employeeId) {
        model.fetchAchievements(context, academicYearId, employeeId);
    }

    public void fetchAcademicYears(Context context) {
        model.loadAcademicYears(context);
    }

    public void fetchClassSections(Context context, String type) {
        model.loadClassesSections(context, type);
    }

    public void fetchStudentGroups(Context context, String type) {
        model.loadGroupData(context, type);
    }

    public void fetchDropdownData(Context context, String[] args) {
        model.loadDefaultModelData(context, args);
    }

    public void fetchActivities(Context context, String type, String activityGroupId) {
        model.loadDefaultModelData(context, type, activityGroupId);
    }

    public void fetchStudents(Context context, String classIds, String academicYearId, String groupId) {
        model.fetchStudents(context, classIds, academicYearId, groupId);
    }

    public void createAchievement(Context context, String fileName, String contentType, boolean isByte, String remarks,
                                  String positionNo, String academicYearId, String levelId, String groupId, String houseId,
                                  String activityId, String studentIds, String employeeId, String date, String attachData) {
        model.saveAchievement(fileName, contentType, isByte, remarks, positionNo, academicYearId, levelId, groupId, houseId,
                activityId, studentIds, employeeId, date, attachData);
    }

    /**
     * Current academic year of the signed-in user.
     */
    public String getSessionId() {
        User user = model.getUser();
        // Empty string while the user is not loaded yet.
        return user != null ? user.getCurrentAcademicYearId() : "";
    }

    public List<String> getAcademicYearNames(List<Academic> academicYears) {
        return getNames(academicYears);
    }

    /**
     * Names of the academic years, student groups or activity groups/activities/levels; the list
     * is kept for the default selections asked for next.
     */
    @SuppressWarnings("unchecked")
    public List<String> getNames(List<?> list) {
        List<String> names = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return names;
        }
        // The first element decides the kind of the whole list, so the list must hold one kind; a
        // list whose first item is of another type gives no names.
        Object first = list.get(0);
        if (first instanceof Academic) {
            academicYears = (List<Academic>) list;
            for (Academic academic : academicYears) {
                names.add(academic.getName());
            }
        } else if (first instanceof GroupData) {
            groups = (List<GroupData>) list;
            for (GroupData group : groups) {
                names.add(group.getGroupName());
            }
        } else if (first instanceof DefaultModel) {
            // Only the three known types are kept as caches; a DefaultModel list of another type
            // still gives names but is not stored.
            String type = ((DefaultModel) first).getType();
            if ("ACTIVITY_GROUP_ARRAY".equalsIgnoreCase(type)) {
                activityGroups = (List<DefaultModel>) list;
            } else if ("ACTIVITY_ARRAY".equalsIgnoreCase(type)) {
                activities = (List<DefaultModel>) list;
            } else if ("ACTIVITY_LEVEL_ARRAY".equalsIgnoreCase(type)) {
                levels = (List<DefaultModel>) list;
            }
            for (Object item : list) {
                names.add(((DefaultModel) item).getName());
            }
        }
        return names;
    }

    /**
     * Position of the default academic year (the first one when none is marked default).
     */
    public int getDefaultAcademicYearPosition() {
        // The first year marked default wins: with flags [false, true, true] the answer is 1.
        for (int i = 0; i < academicYears.size(); i++) {
            if (academicYears.get(i).isDefault()) {
                return i;
            }
        }
        return 0;
    }

    public int getSelectedAcademicYearIndex() {
        return getDefaultAcademicYearPosition();
    }

    public int getDefaultAcademicYearId() {
        // -1 when no years are cached, unlike the other id getters, which answer 0.
        if (academicYears.isEmpty()) {
            return -1;
        }
        return academicYears.get(getDefaultAcademicYearPosition()).getServerId();
    }

    public int getDefaultGroupPosition() {
        return 0;
    }

    public int getDefaultGroupId() {
        // Since the default position is 0, this is the first group's id.
        return groups.isEmpty() ? 0 : groups.get(getDefaultGroupPosition()).getGroupId();
    }

    public int getDefaultActivityGroupId() {
        return activityGroups.isEmpty() ? 0 : activityGroups.get(0).getServerId();
    }

    /**
     * The activity groups are in: loads the activities of the default activity group.
     */
    public void onActivityGroupsLoaded() {
        // This is the step that chains the loads: once getNames has cached the activity groups,
        // this call asks the model for the activities of the first group.
        if (!activityGroups.isEmpty()) {
            fetchActivities(context, "ACTIVITY_ARRAY", String.valueOf(getDefaultActivityGroupId()));
        }
    }

    public int getDefaultActivityId() {
        return activities.isEmpty() ? 0 : activities.get(0).getServerId();
    }

    /**
     * The activities are in: they stay the ones of the selected activity group until it changes.
     */
    public void onActivitiesLoaded() {
    }

    public int getDefaultLevelPosition() {
        return 0;
    }

    public int getDefaultLevelId() {
        // The first level's server id, or 0 before levels are cached.
        return levels.isEmpty() ? 0 : levels.get(getDefaultLevelPosition()).getServerId();
    }
}
