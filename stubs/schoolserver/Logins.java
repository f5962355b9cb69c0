// Stands in for the school's global and school servers: sign-in, the role logins, ward switch, password
// change and reset, device (de)registration, over seed.json "users", "students", "employees", "alumni"
// and the per-role login templates in "login"; a login's issued books, news and unread inbox are what the server
// holds for that user. Changes (passwords, devices) stay in memory.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class Logins {

    private final SchoolServer server;
    private final JsonObject data;

    Logins(SchoolServer server) {
        this.server = server;
        this.data = server.data;
    }

    private String answer(String name) {
        return Store.str(data.getAsJsonObject("answers"), name);
    }

    private JsonObject failure() {
        JsonObject o = new JsonObject();
        o.addProperty("valid", answer("failure"));
        return o;
    }

    /** The account with this username and password, or null. */
    private JsonObject account(Request r) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (Store.str(u, "username").equalsIgnoreCase(r.get("username"))
                    && Store.str(u, "password").equals(r.get("password"))) return u;
        }
        return null;
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list))
            if (!value.isEmpty() && Store.str(e.getAsJsonObject(), field).equalsIgnoreCase(value)) return e.getAsJsonObject();
        return null;
    }

    private static boolean is(JsonObject account, String... types) {
        for (String t : types) if (Store.str(account, "type").equals(t)) return true;
        return false;
    }

    private JsonObject login(String role) {
        JsonObject t = data.getAsJsonObject("login").getAsJsonObject(role);
        return t == null ? new JsonObject() : t.deepCopy();
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue().deepCopy());
    }

    /** A successful login keeps the device's registration id (regid) for the account. */
    private void register(Request r, JsonObject account) {
        if (r.get("regid").isEmpty()) return;
        JsonObject device = new JsonObject();
        device.addProperty("regid", r.get("regid"));
        device.addProperty("userid", Store.str(account, "userid"));
        device.addProperty("deviceid", r.get("deviceid"));
        server.store.add("devices", device);
    }

    /** GET /mobapps/loginservice: which user type the username and password belong to. */
    Object userType(Request r) {
        JsonObject account = account(r);
        if (account == null) return failure();
        JsonObject o = new JsonObject(), type = new JsonObject();
        type.add("type", account.get("type"));
        o.addProperty("valid", answer("success"));
        o.add("user_type", type);
        return o;
    }

    /** GET /mobile/StudentLoginService: student or parent (first ward). */
    Object student(Request r) {
        JsonObject account = account(r);
        if (account == null || !is(account, "student", "parent")) return failure();
        register(r, account);
        return studentLogin(account, null);
    }

    private JsonArray wards(JsonObject account) {
        JsonArray ids = new JsonArray();
        if (account.has("wards")) ids.addAll(account.getAsJsonArray("wards"));
        if (account.has("studentid")) ids.add(account.get("studentid"));
        JsonArray wards = new JsonArray();
        for (JsonElement id : ids) wards.add(find("students", "studentid", id.getAsString()));
        return wards;
    }

    private JsonObject studentLogin(JsonObject account, JsonObject ward) {
        JsonArray wards = wards(account);
        JsonObject student = (ward != null ? ward : wards.get(0).getAsJsonObject()).deepCopy();
        student.addProperty("profile_image", Store.str(student, "profile_image"));   // "" for a student without a photo
        JsonObject o = login("student");
        o.addProperty("valid", answer("success"));
        o.addProperty("pwd_change", account.has("pwd_change") && account.get("pwd_change").getAsBoolean());
        o.add("familyuserid", account.get("userid"));
        o.add("studentdatajson", student);
        JsonArray family = new JsonArray();
        for (JsonElement w : wards) {
            JsonObject s = w.getAsJsonObject(), f = new JsonObject();
            for (String k : new String[]{"academicyearid=currentacademicyearid", "classid", "class_name=classname",
                    "enrollmentno", "name", "sectionid", "section_name=sectionname", "studentid", "studentprofileid",
                    "studenttypeid", "userid"}) {
                String[] kv = k.split("=");
                f.addProperty(kv[0], Store.str(s, kv[kv.length - 1]));
            }
            family.add(f);
        }
        o.add("familylist", family);
        Map<String, String> keys = new HashMap<>();
        keys.put("classid", Store.str(student, "classid"));
        keys.put("sectionid", Store.str(student, "sectionid"));
        keys.put("academciyearid", Store.str(student, "currentacademicyearid"));
        o.add("studentcircular", server.store.filter(keys, "/mobapps/studentcircular"));
        o.add("student_book_array", kept("/mobapps/studentlibrary", "studentid", Store.str(student, "studentid"), false));
        o.add("news_data", kept("/mobapps/schoolnews", "newsfor", "1,3", false));
        o.add("inbox_communication", kept("/mobapps/studentinbox", "studentid", Store.str(student, "studentid"), true));
        return o;
    }

    /** GET /mobapps/teacher/teacherloginservice: teacher, transport in-charge, admin (type sent) or admin as teacher. */
    Object staff(Request r) {
        JsonObject account = account(r);
        if (account == null || !is(account, "teacher", "admin", "transport_incharge")) return failure();
        boolean management = !r.get("type").isEmpty();
        if (management && !is(account, "admin")) return failure();
        register(r, account);
        JsonObject employee = find("employees", "employeeid", Store.str(account, "employeeid")).deepCopy();
        JsonObject o = login("staff");
        merge(o, login(management ? "admin" : is(account, "admin") ? "teacher" : Store.str(account, "type")));
        o.addProperty("valid", answer("success"));
        // the transport in-charge's refresh reads the result as "status"
        o.addProperty("status", answer("success"));
        o.addProperty("pwd_change", account.has("pwd_change") && account.get("pwd_change").getAsBoolean());
        for (String list : new String[]{"employee_classes", "employee_sections", "employee_att_sections"})
            if (employee.has(list)) o.add(list, employee.remove(list));
        o.add("employeeinformation", employee);
        JsonObject user = new JsonObject();
        user.add("user_name", account.get("username"));
        user.add("userid", account.get("userid"));
        o.add("login_user", user);
        JsonObject year = new JsonObject();
        year.add("currentacademicyear", employee.get("currentacademicyear"));
        year.add("currentacademicyearid", employee.get("currentacademicyearid"));
        o.add("academicyear", year);
        Map<String, String> keys = new HashMap<>();
        keys.put("academicyearid", Store.str(employee, "currentacademicyearid"));
        o.add("circulars", server.store.filter(keys, "/mobapps/teacher/circularservices"));
        o.add("news_data", kept("/mobapps/schoolnews", "newsfor", management ? "1,2,3" : "2,3", false));
        o.add("inbox_communications", kept("/mobapps/teacher/inboxservice", "teacherid", Store.str(employee, "employeeid"), true));
        return o;
    }

    /** The items the server keeps under that path for the parameter's value (by the list's rules); unread: only those with statusid 1. */
    private JsonArray kept(String path, String param, String value, boolean unread) {
        Map<String, String> keys = new HashMap<>();
        keys.put(param, value);
        JsonArray found = new JsonArray();
        for (JsonElement e : server.store.filter(keys, path))
            if (!unread || Store.str(e.getAsJsonObject(), "statusid").equals("1")) found.add(e);
        return found;
    }

    /** GET /mobile/AlumniLoginService. */
    Object alumni(Request r) {
        JsonObject account = account(r);
        if (account == null || !is(account, "alumni")) return failure();
        JsonObject o = find("alumni", "alumni_profileid", Store.str(account, "alumni_profileid")).deepCopy();
        o.addProperty("valid", answer("success"));
        o.addProperty("pwd_change", account.has("pwd_change") && account.get("pwd_change").getAsBoolean());
        return o;
    }

    /** GET /mobapps/studentfamilydata: a parent's (or student's) login as the ward studentid. */
    Object ward(Request r) {
        JsonObject student = find("students", "studentid", r.get("studentid"));
        if (student == null) return failure();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject account = e.getAsJsonObject();
            for (JsonElement w : wards(account)) {
                if (w == student && (Store.str(account, "userid").equals(r.get("userid"))
                        || Store.str(student, "userid").equals(r.get("userid")))) {
                    register(r, account);
                    return studentLogin(account, student);
                }
            }
        }
        return failure();
    }

    private JsonObject byUserid(String userid) {
        return find("users", "userid", userid);
    }

    /** POST /mobapps/changepassword (current_password, new_password, userid). */
    Object changePassword(Request r) {
        JsonObject account = byUserid(r.get("userid"));
        if (account == null) return answer("no_user");
        if (!Store.str(account, "password").equals(r.get("current_password"))) return answer("wrong_password");
        if (r.get("new_password").isEmpty()) return answer("empty_password");
        account.addProperty("password", r.get("new_password"));
        account.addProperty("pwd_change", false);
        return answer("password_changed");
    }

    /** GET /mobapps/studentderegister (regid): the device no longer gets notifications. */
    Object deregister(Request r) {
        for (Iterator<JsonElement> it = server.store.items("devices").iterator(); it.hasNext(); )
            if (Store.str(it.next().getAsJsonObject(), "regid").equals(r.get("regid"))) it.remove();
        return answer("success");
    }

    /** POST /mobapps/common/forgetpasswordservice (enrollmentno, usertypeid 1 = student, else staff code; mobileno). */
    Object passwordReset(Request r) {
        boolean student = "1".equals(r.get("usertypeid"));
        JsonObject person = student ? find("students", "enrollmentno", r.get("enrollmentno"))
                : find("employees", "employee_code", r.get("enrollmentno"));
        JsonObject o = new JsonObject();
        String mobile = r.get("mobileno");
        boolean ok = person != null && !mobile.isEmpty() && (mobile.equals(Store.str(person, "mobileno"))
                || mobile.equals(Store.str(person, "father_phoneno")) || mobile.equals(Store.str(person, "mother_phoneno")));
        o.addProperty("is_valid", ok ? "Yes" : "No");
        o.addProperty("message", ok ? answer("reset_sent") : answer("reset_no_match"));
        if (ok) server.store.add(r, "password_resets");
        return o.toString();
    }

    /** GET /appsibling (enroll): the login accounts that reach the student with this enrollment number. */
    Object siblings(Request r) {
        JsonObject student = find("students", "enrollmentno", r.get("enroll"));
        JsonArray accounts = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject account = e.getAsJsonObject();
            if (student == null || !wards(account).contains(student)) continue;
            JsonObject a = new JsonObject();
            for (String k : new String[]{"userid", "username", "type"}) a.add(k, account.get(k));
            a.add("name", account.get("username"));
            JsonArray names = new JsonArray();
            for (JsonElement w : wards(account)) names.add(w.getAsJsonObject().get("name"));
            a.add("wards", names);
            a.add("mobileno", student.get("mobileno"));
            accounts.add(a);
        }
        return list(accounts);
    }

    /** GET /mobile/EmployeeData (employee_code): the staff member's login account. */
    Object employeeData(Request r) {
        JsonObject employee = find("employees", "employee_code", r.get("employee_code"));
        JsonArray accounts = new JsonArray();
        JsonObject account = employee == null ? null : find("users", "employeeid", Store.str(employee, "employeeid"));
        if (account != null) {
            JsonObject a = new JsonObject();
            for (String k : new String[]{"userid", "username", "type"}) a.add(k, account.get(k));
            for (String k : new String[]{"employeename", "mobileno", "emailid"}) a.add(k, employee.get(k));
            a.add("name", employee.get("employeename"));
            accounts.add(a);
        }
        return list(accounts);
    }

    /** The accounts as ForgotPasswordScreensFragment reads them: a JSON array, each with its userid and name. */
    private String list(JsonArray accounts) {
        return accounts.toString();
    }

    /** POST /mobile/updateUserPwd (userid, pwd): sets a new password after the reset checks. */
    Object updatePassword(Request r) {
        JsonObject account = byUserid(r.get("userid"));
        if (account == null || r.get("pwd").isEmpty()) return answer("failure");
        account.addProperty("password", r.get("pwd"));
        account.addProperty("pwd_change", false);
        return answer("success");
    }
}
