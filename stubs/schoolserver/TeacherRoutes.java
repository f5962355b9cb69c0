// Stands in for the school server's teacher endpoints that answer from several lists: a section's
// attendance (TeacherAttendanceService) is its students (the list of /mobapps/teacher/studentservice)
// each with the status kept for that date, and the attendance saved is kept per student and date; a
// student's photo sent is kept as the student's image_url; an employee's month of attendance is
// the days kept for the employee, and a geo-tagged punch keeps the day as present; remarks and
// homework created are kept with the names of the ids sent, and put in the students' lists too; a
// visitor meeting accepted, rejected or given a remark keeps its new status; a class teacher sees the
// leave requests of the section she teaches (from the students' own leave lists), and her decision is
// kept on the request, where the student sees it; staff leave applied is kept for the employee and her
// approver (a decision's remark also as "remarks"), and the balance is counted from the leaves kept;
// requisitions wait for their approver, whose decision, remark and approved quantities are kept; a
// day's lead visit started is kept with the lead's name and updated when it ends; a student's home
// location sent is kept on the student.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class TeacherRoutes {

    private static final String STUDENTS = "/mobapps/teacher/studentservice";
    private static final String MARKS = "/mobapps/teacher/updateattendance";
    private static final String LEAVES = "/mobapps/studentleaves";

    static void add(SchoolServer s) {
        s.route("GET /mobapps/teacher/sectionattendance", r -> attendance(s, r, "studentattendance"));
        s.route("GET /mobapps/teacher/checkattendance", r -> {
            JsonObject answer = (JsonObject) attendance(s, r, "studentattendance");
            JsonArray marked = new JsonArray();
            for (JsonElement e : answer.getAsJsonArray("studentattendance")) if (e.getAsJsonObject().has("statusid")) marked.add(e);
            answer.add("studentattendance", marked);
            return answer;
        });
        s.route("GET /mobapps/teacher/attendance", r -> attendance(s, r, "student_array"));
        s.route("POST /mobapps/teacher/updateattendance", r -> save(s, r, "{\"valid\":\"Yes\",\"message\":\"Attendance updated\"}"));
        s.route("POST /mobapps/teacher/savesectionattendance", r -> save(s, r, "{\"message\":\"Data Saved\"}"));
        s.route("POST /mobapps/teacher/savegroupattendance", r -> save(s, r, "{\"message\":\"Data Saved\"}"));
        s.route("GET /mobile/EmployeeAttendance", r -> month(s, r));
        s.route("POST /mobapps/StaffImageBiomatricPunchService", r -> punch(s, r));
        s.route("POST /mobapps/teacher/createdailyremarkservices", r -> remark(s, r));
        s.route("POST /mobapps/teacher/createhomeworkservice", r -> homework(s, r));
        s.route("POST /mobile/createmultiplehomeworkservice", r -> homework(s, r));
        s.route("POST /mobapps/management/studentservice", r -> {
            JsonArray found = new JsonArray();
            String key = r.get("name").toLowerCase();
            for (JsonElement e : s.store.items("/mobapps/management/studentservice")) {
                JsonObject st = e.getAsJsonObject();
                if ((r.get("sectionid").isEmpty() || Store.str(st, "sectionid").equals(r.get("sectionid")))
                        && (Store.str(st, "name").toLowerCase().contains(key) || Store.str(st, "enrollmentno").equalsIgnoreCase(key))) found.add(st);
            }
            JsonObject answer = new JsonObject();
            answer.add("student_array", found);
            answer.addProperty("total_student", String.valueOf(found.size()));
            return answer;
        });
        s.route("GET /mobile/UpdateVisitorMeetingStatus", r -> {
            JsonObject visitor = byId(s.store.items("/mobile/VisitorMeetingRemarks"), r.get("id"));
            visitor.addProperty("statusid", r.get("statusid"));
            visitor.addProperty("status_name", "2".equals(r.get("statusid")) ? "Approved" : "3".equals(r.get("statusid")) ? "Rejected" : "New");
            return "{\"message\":\"Successfully data saved\"}";
        });
        s.route("POST /mobile/UpdateVisitorMeetingRemarks", r -> {
            JsonObject visitor = byId(s.store.items("/mobile/VisitorMeetingRemarks"), r.get("id"));
            visitor.addProperty("teacher_remarks", r.get("remarks"));
            visitor.addProperty("statusid", "4");
            visitor.addProperty("status_name", "Meeting Done");
            return "{\"message\":\"Remarks saved successfully\"}";
        });
        s.route("GET /mobapps/teacher/myclassleave", r -> {
            JsonObject teacher = employee(s, r.get("employeeid")), staff = s.data.getAsJsonObject("login").getAsJsonObject("staff");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.store.items(LEAVES)) {
                JsonObject leave = e.getAsJsonObject().deepCopy();
                for (JsonElement st : s.store.items(STUDENTS)) {
                    if (!Store.str(st.getAsJsonObject(), "studentprofileid").equals(Store.str(leave, "studentprofileid"))
                            || !Store.str(st.getAsJsonObject(), "sectionid").equals(Store.str(teacher, "classsectionid"))) continue;
                    JsonObject section = byId(staff.getAsJsonArray("classsections"), Store.str(st.getAsJsonObject(), "sectionid"));
                    leave.addProperty("studentname", Store.str(st.getAsJsonObject(), "name"));
                    leave.addProperty("classname", name(staff.getAsJsonArray("classes"), Store.str(section, "classid")));
                    leave.addProperty("sectionname", Store.str(section, "name"));
                    leave.addProperty("statusname", Store.str(leave, "status"));
                    leave.addProperty("approve_reject_remarks", Store.str(leave, "remarks"));
                    leave.addProperty("approve_reject_by", Store.str(leave, "updatedby"));
                    found.add(leave);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("student_leave_array", found);
            return answer;
        });
        s.route("POST /mobapps/teacher/updatemyclassleave", r -> {
            JsonObject leave = byId(s.store.items(LEAVES), r.get("id"));
            leave.addProperty("statusid", r.get("statusid"));
            leave.addProperty("status", "2".equals(r.get("statusid")) ? "Approved" : "3".equals(r.get("statusid")) ? "Rejected" : "New");
            leave.addProperty("remarks", r.get("remarks"));
            leave.addProperty("updatedby", employeeName(s, r.get("employeeid")));
            leave.addProperty("approve_reject_on", SharedRoutes.today());
            return "Data Saved";
        });
        s.route("POST /mobapps/teacher/CreateStaffLeave", r -> {
            JsonObject applicant = employee(s, r.get("employeeid"));
            JsonObject leave = new JsonObject();
            for (Map.Entry<String, String> p : r.params.entrySet()) leave.addProperty(p.getKey(), p.getValue());
            leave.addProperty("employee_name", Store.str(applicant, "employeename"));
            leave.addProperty("employee_code", Store.str(applicant, "employee_code"));
            leave.addProperty("approverid", r.get("employeeid").equals("11") ? "12" : "");
            leave.addProperty("type", name(s.data.getAsJsonObject("login").getAsJsonObject("staff").getAsJsonArray("employee_leave_array"), r.get("leavetypeid")));
            leave.addProperty("statusid", "1");
            leave.addProperty("status", "Pending");
            leave.addProperty("statusname", "Pending");
            leave.addProperty("creation_date_time", SharedRoutes.today());
            s.store.add("/mobapps/teacher/EmployeeMyLeaves", leave);
            return "Successful";
        });
        s.route("POST /mobapps/teacher/UpdateStaffLeaveStatus", r -> {
            JsonObject leave = byId(s.store.items("/mobapps/teacher/EmployeeMyLeaves"), r.get("id"));
            String status = "2".equals(r.get("statusid")) ? "Approved" : "3".equals(r.get("statusid")) ? "Rejected" : "Pending";
            leave.addProperty("statusid", r.get("statusid"));
            leave.addProperty("status", status);
            leave.addProperty("statusname", status);
            leave.addProperty("approve_reject_remarks", r.get("remarks"));
            leave.addProperty("remarks", r.get("remarks"));
            leave.addProperty("approval_name", employeeName(s, r.get("employeeid")));
            leave.addProperty("approve_reject_by", employeeName(s, r.get("employeeid")));
            leave.addProperty("approve_reject_on", SharedRoutes.today());
            return "Successful";
        });
        s.route("GET /mobile/staffLeaveBalance", r -> balance(s, r));
        s.route("GET /mobile/Inventory_Approval_Requisitions", r -> {
            JsonArray pending = new JsonArray(), decided = new JsonArray();
            for (JsonElement e : s.store.items("/mobile/Inventory_Approval_Requisitions")) {
                if (!Store.str(e.getAsJsonObject(), "approverid").equals(r.get("employeeid"))) continue;
                (Store.str(e.getAsJsonObject(), "status").equals("Pending") ? pending : decided).add(e);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", s.store.items("approval_statuses"));
            answer.add("items", s.store.items("stores"));
            answer.add("pending_approvals", pending);
            answer.add("approved_items", decided);
            answer.add("alerts", new JsonArray());
            return answer;
        });
        s.route("POST /mobile/Update_Approval_Requisitions", r -> {
            JsonObject requisition = byId(s.store.items("/mobile/Inventory_Approval_Requisitions"), r.get("id"));
            requisition.addProperty("status", Store.str(byId(s.store.items("approval_statuses"), r.get("statusid")), "status"));
            requisition.addProperty("approval_remark", r.get("remarks"));
            JsonArray sent = new JsonParser().parse(r.get("item_array")).getAsJsonArray();
            int i = 0;
            for (JsonElement e : s.store.items("/mobile/Requisition_Items")) {
                if (!Store.str(e.getAsJsonObject(), "requisitionid").equals(r.get("id")) || i >= sent.size()) continue;
                JsonObject item = sent.get(i++).getAsJsonObject();
                for (String f : new String[]{"approved_quantity", "initiate_po"}) if (item.has(f)) e.getAsJsonObject().addProperty(f, Store.str(item, f));
            }
            return "Requistion Approved Successfully";
        });
        s.route("GET /mobile/LeadSearch", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.store.items("leads"))
                if (Store.str(e.getAsJsonObject(), "name").toLowerCase().contains(r.get("fts").toLowerCase())) found.add(e);
            JsonObject answer = new JsonObject();
            answer.add("leads", found);
            return answer;
        });
        s.route("POST /mobile/AddLeadTravel", r -> {
            JsonObject lead = byId(s.store.items("leads"), r.get("leadid"));
            String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"));
            JsonObject travel = new JsonObject();
            travel.addProperty("employeeid", r.get("employeeid"));
            travel.addProperty("lead_id", r.get("leadid"));
            travel.addProperty("lead_name", Store.str(lead, "name"));
            travel.addProperty("travel_type_id", r.get("travel_type_id"));
            travel.addProperty("travel_type_name", "1".equals(r.get("travel_type_id")) ? "Meeting" : "Travel");
            travel.addProperty("contact_person", r.get("contact_person_name"));
            travel.addProperty("contact_person_mobileno", r.get("contact_mobile_no"));
            travel.addProperty("purpose", r.get("purpose"));
            travel.addProperty("destination", r.get("destination"));
            travel.addProperty("latitude", r.get("latitude"));
            travel.addProperty("longitude", r.get("longitude"));
            travel.addProperty("start_time", now);
            s.store.add("/mobile/LeadTravels", travel);
            return "{\"status\":\"Successfully\",\"travel_id\":\"" + Store.str(travel, "id") + "\"}";
        });
        s.route("POST /mobile/UpdateLeadTravel", r -> {
            JsonObject travel = byId(s.store.items("/mobile/LeadTravels"), r.get("id"));
            String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"));
            travel.addProperty("meeting_remarks", r.get("meeting_remarks"));
            travel.addProperty("next_action", r.get("next_action"));
            travel.addProperty("next_action_date", r.get("next_action_date"));
            travel.addProperty("expense_amt", r.get("expense_amt"));
            travel.addProperty("end_time", now);
            return "{\"status\":\"Successfully\"}";
        });
        s.route("GET /mobile/UpdateAddressDetail", r -> {
            for (JsonElement e : s.store.items("/mobapps/management/studentservice")) {
                JsonObject st = e.getAsJsonObject();
                if (!Store.str(st, "studentprofileid").equals(r.get("studentprofileid"))) continue;
                st.addProperty("latitude", r.get("latitude"));
                st.addProperty("longitude", r.get("longitude"));
                st.addProperty("location_updatedtime", r.get("updatedtime"));
            }
            return "Location updated";
        });
        s.route("GET /mobile/periodwiseAttendanceData", r -> s.store.items("/mobile/periodwiseAttendanceData").get(0));
        s.route("POST /mobapps/UpdateStudentImage", r -> {
            for (JsonElement e : s.store.items(STUDENTS)) {
                JsonObject st = e.getAsJsonObject();
                if (Store.str(st, "studentprofileid").equals(r.get("studentprofileid"))) st.addProperty("image_url", "{base}files/" + r.get("filename"));
            }
            return "Data Saved";
        });
    }

    /** An employee's month (the month of "date"): each day with the status kept for it, "" where none is. */
    private static Object month(SchoolServer s, Request r) {
        java.time.LocalDate first = java.time.LocalDate.parse(r.get("date"), java.time.format.DateTimeFormatter.ofPattern("d-M-yyyy"));
        JsonObject days = new JsonObject();
        int absent = 0, leave = 0, working = 0;
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            JsonObject day = new JsonObject();
            day.addProperty("status", "");
            day.addProperty("actual_status", "");
            day.addProperty("in_time", "");
            day.addProperty("out_time", "");
            String date = first.withDayOfMonth(d).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            for (JsonElement e : s.store.filter(r.params, "/mobile/EmployeeAttendance")) {
                if (Store.str(e.getAsJsonObject(), "date").equals(date)) {
                    for (String f : new String[]{"status", "actual_status", "in_time", "out_time"}) day.addProperty(f, Store.str(e.getAsJsonObject(), f));
                }
            }
            String status = Store.str(day, "status");
            if (!status.isEmpty()) working++;
            if (status.equals("A")) absent++;
            if (status.equals("L")) leave++;
            days.add(String.valueOf(d), day);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("working_days", String.valueOf(working));
        answer.addProperty("totalabsentdays", String.valueOf(absent));
        answer.addProperty("totalleavedays", String.valueOf(leave));
        JsonArray array = new JsonArray();
        array.add(days);
        answer.add("attendance_array", array);
        return answer;
    }

    /** A geo-tagged punch: the employee is present that day from the punch's time (the photo's file name and the place kept with it). */
    private static Object punch(SchoolServer s, Request r) {
        JsonObject sent = new JsonParser().parse(r.get("attendancedata")).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        String[] when = Store.str(sent, "datetime").split(" ");
        JsonObject day = new JsonObject();
        day.addProperty("employeeid", Store.str(sent, "employeeid"));
        day.addProperty("date", when[0]);
        day.addProperty("status", "P");
        day.addProperty("actual_status", "Present");
        day.addProperty("in_time", when.length > 1 ? when[1] : "");
        day.addProperty("out_time", "");
        for (String f : new String[]{"latitude", "longitude", "address", "remarks"}) day.addProperty(f, Store.str(sent, f));
        day.addProperty("image", r.get("image_1"));
        s.store.add("/mobile/EmployeeAttendance", day);
        return "{\"status\":\"Successfully\"}";
    }

    /** A remark for each student chosen, with the names its ids stand for; one not hidden is also in the student's remarks. */
    private static Object remark(SchoolServer s, Request r) {
        JsonObject staff = s.data.getAsJsonObject("login").getAsJsonObject("staff");
        for (String profile : r.get("studentprofileid").split(",")) {
            for (JsonElement e : s.store.items(STUDENTS)) {
                JsonObject st = e.getAsJsonObject();
                if (!Store.str(st, "studentprofileid").equals(profile)) continue;
                JsonObject remark = new JsonObject();
                for (Map.Entry<String, String> p : r.params.entrySet()) remark.addProperty(p.getKey(), p.getValue());
                remark.addProperty("studentprofileid", profile);
                remark.addProperty("studentid", Store.str(st, "studentid"));
                remark.addProperty("studentname", Store.str(st, "name"));
                remark.addProperty("name", Store.str(st, "name"));
                remark.addProperty("enrollmentno", Store.str(st, "enrollmentno"));
                remark.addProperty("category", name(staff.getAsJsonArray("dailycategory"), r.get("categoryid")));
                remark.addProperty("remarktype", name(staff.getAsJsonArray("dailyremarktypes"), r.get("remarktypeid")));
                remark.addProperty("remarksdate", r.get("remarkdate").replace('/', '-'));
                JsonObject section = byId(staff.getAsJsonArray("classsections"), Store.str(st, "sectionid"));
                remark.addProperty("classname", name(staff.getAsJsonArray("classes"), Store.str(section, "classid")));
                remark.addProperty("sectionname", Store.str(section, "name"));
                remark.addProperty("createdby", employeeName(s, r.get("employeeid")));
                s.store.add("/mobapps/teacher/dailyremarkservices", remark);
                if (!"1".equals(r.get("hide_in_student_login"))) s.store.add("/mobapps/studentremarksdata", remark.deepCopy());
            }
        }
        return "Data Saved";
    }

    /** Homework for each section and subject chosen, with the names its ids stand for; the students of the section have it too. */
    private static Object homework(SchoolServer s, Request r) {
        JsonObject staff = s.data.getAsJsonObject("login").getAsJsonObject("staff");
        for (String section : r.get("sectionid").split(",")) {
            for (String subject : r.get("subjectid").split(",")) {
                JsonObject hw = new JsonObject();
                for (Map.Entry<String, String> p : r.params.entrySet()) hw.addProperty(p.getKey(), p.getValue());
                hw.addProperty("sectionid", section);
                hw.addProperty("subjectid", subject);
                hw.addProperty("classname", name(staff.getAsJsonArray("classes"), r.get("classid")));
                hw.addProperty("sectionname", name(staff.getAsJsonArray("classsections"), section));
                hw.addProperty("subjectname", name(s.store.items("/mobile/EmployeeSubject"), subject));
                hw.addProperty("assignmenttype", name(staff.getAsJsonArray("assignmenttypes"), r.get("assignmenttypeid")));
                hw.addProperty("path", r.get("filename").isEmpty() ? "" : "{base}files/" + r.get("filename"));
                hw.add("attachment_array", new JsonArray());
                s.store.add("/mobapps/teacher/homeworkservices", hw);
                s.store.add("/mobapps/studenthomework", hw.deepCopy());
            }
        }
        return "Data Saved";
    }

    /** An employee's leave balance per leave type: the opening balance, less the days of leave approved; days applied for ahead. */
    private static Object balance(SchoolServer s, Request r) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");
        java.time.LocalDate today = java.time.LocalDate.now();
        JsonObject opening = new JsonObject(), month = new JsonObject(), avail = new JsonObject(), future = new JsonObject(), closing = new JsonObject();
        JsonArray types = new JsonArray();
        for (JsonElement t : s.data.getAsJsonObject("login").getAsJsonObject("staff").getAsJsonArray("employee_leave_array")) {
            String id = Store.str(t.getAsJsonObject(), "id");
            JsonObject type = new JsonObject();
            type.addProperty("id", id);
            type.addProperty("name", Store.str(t.getAsJsonObject(), "name"));
            types.add(type);
            int open = 0, taken = 0, thisMonth = 0, ahead = 0;
            for (JsonElement e : s.store.filter(r.params, "/mobile/staffLeaveBalance"))
                if (Store.str(e.getAsJsonObject(), "leavetypeid").equals(id)) open = Integer.parseInt(Store.str(e.getAsJsonObject(), "opening"));
            for (JsonElement e : s.store.items("/mobapps/teacher/EmployeeMyLeaves")) {
                JsonObject l = e.getAsJsonObject();
                if (!Store.str(l, "employeeid").equals(r.get("employeeid")) || !Store.str(l, "leavetypeid").equals(id)) continue;
                java.time.LocalDate from = java.time.LocalDate.parse(Store.str(l, "fromdate"), f), to = java.time.LocalDate.parse(Store.str(l, "todate"), f);
                int days = (int) java.time.temporal.ChronoUnit.DAYS.between(from, to) + 1;
                if (Store.str(l, "statusid").equals("2")) {
                    taken += days;
                    if (from.getMonth() == today.getMonth() && from.getYear() == today.getYear()) thisMonth += days;
                } else if (Store.str(l, "statusid").equals("1") && !from.isBefore(today)) ahead += days;
            }
            opening.addProperty(id, String.valueOf(open));
            month.addProperty(id, String.valueOf(thisMonth));
            avail.addProperty(id, String.valueOf(taken));
            future.addProperty(id, String.valueOf(ahead));
            closing.addProperty(id, String.valueOf(open - taken));
        }
        JsonObject answer = new JsonObject();
        answer.add("leaveTypeArray", types);
        answer.add("employee_opening_balance_Obj", opening);
        answer.add("employee_current_month_leave_obj", month);
        answer.add("employee_avail_leave_obj", avail);
        answer.add("employee_future_leave_app_obj", future);
        answer.add("employee_closing_balance_Obj", closing);
        return answer.toString();
    }

    static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) if (Store.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return new JsonObject();
    }

    static String name(JsonArray items, String id) {
        return Store.str(byId(items, id), "name");
    }

    /** The names of the teacher's students (studentservice) whose studentprofileid is among the ids sent ("2004,2005"). */
    static String students(SchoolServer s, String ids) {
        StringBuilder names = new StringBuilder();
        for (JsonElement e : s.store.items(STUDENTS))
            if (java.util.Arrays.asList(ids.split(",")).contains(Store.str(e.getAsJsonObject(), "studentprofileid")))
                names.append(names.length() > 0 ? "," : "").append(Store.str(e.getAsJsonObject(), "name"));
        return names.toString();
    }

    static JsonObject employee(SchoolServer s, String employeeId) {
        for (JsonElement e : s.data.getAsJsonArray("employees"))
            if (Store.str(e.getAsJsonObject(), "employeeid").equals(employeeId)) return e.getAsJsonObject();
        return new JsonObject();
    }

    static String employeeName(SchoolServer s, String employeeId) {
        return Store.str(employee(s, employeeId), "employeename");
    }

    /** The students of the section (else the class), each with the status kept for the date, period and subject. */
    private static Object attendance(SchoolServer s, Request r, String key) {
        Map<String, String> which = new LinkedHashMap<>();
        which.put("sectionid", r.get("sectionid"));
        which.put("classid", r.get("sectionid").isEmpty() ? r.get("classid") : "");
        JsonArray students = new JsonArray();
        for (JsonElement e : s.store.filter(which, STUDENTS)) {
            JsonObject st = e.getAsJsonObject(), row = new JsonObject();
            for (String f : new String[]{"name", "rollno", "studentid", "studentprofileid"}) row.addProperty(f, Store.str(st, f));
            JsonObject mark = mark(s, r, Store.str(st, "studentid"));
            String statusId = mark != null ? Store.str(mark, "statusid") : "insert".equals(r.get("type")) ? r.get("defaultstatusid") : "";
            if (!statusId.isEmpty()) {
                row.addProperty("statusid", statusId);
                row.addProperty("attendancestatus", shortName(s, statusId));
            }
            students.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add(key, students);
        answer.addProperty("student_roll_no", "Roll No");
        answer.addProperty("msg", students.size() > 0 ? "" : "No Students Found");
        return answer;
    }

    private static JsonObject mark(SchoolServer s, Request r, String studentId) {
        for (JsonElement e : s.store.items(MARKS)) {
            JsonObject m = e.getAsJsonObject();
            if (Store.str(m, "studentid").equals(studentId) && Store.compare(Store.str(m, "date"), r.get("date")) == 0
                    && Store.str(m, "periodid").equals(r.get("periodid")) && Store.str(m, "subjectid").equals(r.get("subjectid"))) return m;
        }
        return null;
    }

    static String shortName(SchoolServer s, String statusId) {
        for (JsonElement e : s.data.getAsJsonObject("login").getAsJsonObject("staff").getAsJsonArray("student_status_array")) {
            if (Store.str(e.getAsJsonObject(), "id").equals(statusId)) return Store.str(e.getAsJsonObject(), "short_name");
        }
        return "";
    }

    /** Keeps each student's status of the attendance sent (replacing one kept for the same day, period and subject). */
    private static Object save(SchoolServer s, Request r, String answer) {
        JsonObject sent = new JsonParser().parse(r.get("attendancedata")).getAsJsonObject();
        for (JsonElement e : sent.getAsJsonArray("attendancearray")) {
            JsonObject st = e.getAsJsonObject(), mark = new JsonObject();
            for (String f : new String[]{"sectionid", "classid", "groupid", "periodid", "subjectid", "date"}) {
                if (sent.has(f)) mark.addProperty(f, Store.str(sent, f));
            }
            mark.addProperty("studentid", Store.str(st, "studentid"));
            mark.addProperty("statusid", Store.str(st, "statusid"));
            Request same = new Request("GET", MARKS);
            same.params.put("date", Store.str(sent, "date"));
            same.params.put("periodid", Store.str(sent, "periodid"));
            same.params.put("subjectid", Store.str(sent, "subjectid"));
            JsonObject old = mark(s, same, Store.str(st, "studentid"));
            for (Iterator<JsonElement> it = s.store.items(MARKS).iterator(); it.hasNext(); ) if (it.next() == old) it.remove();
            s.store.add(MARKS, mark);
        }
        return answer;
    }
}
