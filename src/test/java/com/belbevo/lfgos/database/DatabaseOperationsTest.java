/*
 * Checks that login answers parsed from server JSON with Gson are written by
 * DatabaseOperations.saveLoginData into preferences and local tables, and come back through
 * DatabaseOperations.executeLoad. Each test saves first, then reads with load, which asks by an
 * R.string request id plus an argument and waits for the listener's answer. The family-list test
 * also saves again through saveList with DELETE_ALL, to check that a later save replaces the rows
 * an earlier one wrote.
 */
package com.belbevo.lfgos.database;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.tables.DashboardItem;
import com.belbevo.lfgos.domains.tables.FamilyList;
import com.belbevo.lfgos.domains.tables.Homework;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOperationsTest {

    /** A parent's student login as the school server sends it (two wards). */
    private static final String STUDENT_LOGIN = ("{'valid':'Success','pwd_change':false,'familyuserid':601,"
            + "'studentdatajson':{'studentid':1001,'studentprofileid':2001,'userid':501,'usertypeid':4,'name':'Aarav Mehta',"
            + "'classid':5,'sectionid':51,'currentacademicyearid':'12','academciyearid':'12'},"
            + "'application_array':[{'id':1,'app_id':'meal_menu','application_name':'Meal Menu','is_hidden':true,'type':'student'},"
            + "{'id':2,'app_id':'fee','application_name':'Fees & Payments','is_hidden':false,'type':'student'}],"
            + "'familylist':[{'studentid':'1001','name':'Aarav Mehta','userid':'501'},{'studentid':'1002','name':'Isha Mehta','userid':'503'}]}")
            .replace('\'', '"');

    /**
     * Parses afresh on each call, so a test can change or reuse the returned login without
     * affecting any other test's copy.
     */
    private static StudentLogin studentLogin() {
        return new Gson().fromJson(STUDENT_LOGIN, StudentLogin.class);
    }

    /** Loads the way the screens do: executeLoad, answer through the LocalDatabase listener. */
    private static List<?> load(int request, String argument) {
        // The listener may answer after executeLoad returns, so the loop below calls settle up to
        // 50 more times and stops as soon as an answer arrives; the table the listener is given is
        // ignored.
        AppDriver.settle(2000);
        List<List<?>> answer = new ArrayList<>();
        DatabaseOperations.executeLoad((list, table) -> answer.add(list), request, argument);
        for (int i = 0; i < 50 && answer.isEmpty(); i++) {
            AppDriver.settle(200);
        }
        // If no answer came within those 51 settle calls, get(0) throws IndexOutOfBoundsException
        // and the test fails here.
        return answer.get(0);
    }

    @Test
    public void studentLoginSavedAndLoadedBack() {
        DatabaseOperations.saveLoginData(studentLogin());
        // Both ids are kept as strings: userid 501 and studentid 1001, both taken from
        // studentdatajson.
        assertEquals("501", PreferenceService.getInstance().getString("UserId"));
        assertEquals("1001", PreferenceService.getInstance().getString("StudentId"));

        // An empty argument asks for the saved user, built from studentdatajson: userid 501,
        // classid 5, sectionid 51 and currentacademicyearid "12".
        List<?> users = load(R.string.getUser, "");
        assertEquals(1, users.size());
        User user = (User) users.get(0);
        // Compares the exact class, so a subclass of User returned here fails.
        assertEquals(User.class, user.getClass());
        assertEquals(501, user.getUserId());
        assertEquals(5, user.getClassId());
        assertEquals(51, user.getSectionId());
        assertEquals("12", user.getCurrentAcademicYearId());

        // The student's dashboard reads every row: the server's items, the hidden one marked so
        List<?> items = load(R.string.getDashboardItems, "");
        assertEquals(2, items.size());
        // Expecting meal_menu at index 0 assumes the rows come back in the order of
        // application_array.
        assertEquals("meal_menu", ((DashboardItem) items.get(0)).getAppId());
        assertTrue(((DashboardItem) items.get(0)).isHidden());
    }

    @Test
    public void dashboardItemsReadBackByType() {
        TeacherLogin login = new Gson().fromJson(("{'valid':'Success','employeeinformation':{'userid':13},"
                + "'application_array':[{'id':10,'app_id':'inspection','application_name':'Class Inspection','is_hidden':false,'type':'teacher'}],"
                + "'switched_teacher_dashboard':[{'id':30,'app_id':'tch_mystudent','application_name':'My Students','is_hidden':true}]}")
                .replace('\'', '"'), TeacherLogin.class);
        DatabaseOperations.saveLoginData(login);
        // For a teacher the user id comes from employeeinformation.userid, 13.
        assertEquals("13", PreferenceService.getInstance().getString("UserId"));

        List<?> dashboard = load(R.string.getDashboardItems, "DASHBOARD");
        assertEquals(1, dashboard.size());
        assertEquals("inspection", ((DashboardItem) dashboard.get(0)).getAppId());
        // The JSON says type 'teacher', yet the row reads DASHBOARD. The stored type follows the
        // array the item came from: application_array here, and switched_teacher_dashboard for the
        // next load. The load argument filters on that type.
        assertEquals("DASHBOARD", ((DashboardItem) dashboard.get(0)).getType());
        List<?> switched = load(R.string.getDashboardItems, "SWITCHED_TEACHER_DASHBOARD");
        assertEquals(1, switched.size());
        assertEquals("tch_mystudent", ((DashboardItem) switched.get(0)).getAppId());
    }

    /** Assignments and messages asked for without a type are read from their own tables. */
    @Test
    public void assignmentsAndMessagesWithoutTypeComeFromTheirTables() {
        DatabaseOperations.saveLoginData(new Gson().fromJson(("{'valid':'Success','employeeinformation':{'userid':13},"
                + "'assignmenttypes':[{'id':1,'name':'Homework'}],'communication_type_array':[{'id':2,'name':'Notice'}]}")
                .replace('\'', '"'), TeacherLogin.class));
        AppDriver.settle(4000);

        List<?> assignments = load(R.string.getAssignment, "");
        assertEquals(1, assignments.size());
        assertEquals("Homework", ((Homework) assignments.get(0)).getName());
        // communication_type_array held one entry, yet getMessages with no type is empty, so those
        // types are not saved as rows of the messages table.
        assertTrue(load(R.string.getMessages, "").isEmpty());
    }

    /** A ward switch saves the family list with DELETE_ALL: it replaces the rows the login saved. */
    @Test
    public void deleteAllSaveReplacesRows() {
        StudentLogin login = studentLogin();
        DatabaseOperations.saveLoginData(login);
        // Two rows, one for each familylist entry.
        assertEquals(2, load(R.string.getFamilyList, "").size());

        FamilyList ward = login.getFamilyList().get(1);
        // Saves only the second ward, Isha Mehta (userid 503). DELETE_ALL first drops both rows
        // the login saved, so one row remains.
        DatabaseOperations.saveList(Collections.singletonList(ward), "DELETE_ALL", DatabaseUtils.FAMILY_LIST_CLASS);
        List<?> wards = load(R.string.getFamilyList, "");
        assertEquals(1, wards.size());
        assertEquals("Isha Mehta", ((FamilyList) wards.get(0)).getName());
    }
}
