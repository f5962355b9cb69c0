// Stands in for the school server's management answers that are built from several seed items: the
// admission counts and the seven-day admission report, made from the admission records of seed-admin.json,
// today's and the week's fee collection by payment mode, made from its fee_collections, and the day's
// student attendance counted by status, class and section, made from its attendance records; the staff, student and homework searches; the visitor log;
// a one-object answer (attendance overview, enrolment, login statistics) for a date or year it doesn't hold: its lists, empty;
// a student's registration documents with the uploads kept for them; hostel attendance marked and viewed;
// the transport admin's picked vehicles and a bus stop's coordinates kept.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

class AdminRoutes {

    static final String ADMISSIONS = "/mobile/AdmissionSummaryDetailData";
    /** Type ids of the admission records, in the order the screens show them. */
    static final String[] STAGES = {"Enquiries", "Form Sale", "Registrations", "Admissions"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);

    static void add(SchoolServer s) {
        // today's count of each stage
        s.route("GET /mobapps/MIS_AdmissionSummaryDatewise", r -> {
            JsonObject answer = new JsonObject();
            String[] keys = {"enquiry_count_today", "prospectus_count_today", "registration_count_today", "admission_count_today"};
            for (int t = 0; t < keys.length; t++)
                answer.addProperty(keys[t], admissions(s, r, LocalDate.now().format(DAY), t + 1).size());
            return answer.toString();
        });
        // each stage's count per day for the daycount days ending at todate, and the running total
        s.route("GET /mobapps/MobileAdmissionSummaryReport", r -> {
            LocalDate to = LocalDate.parse(r.get("todate"), DAY);
            int days = r.get("daycount").isEmpty() ? 7 : Integer.parseInt(r.get("daycount"));
            JsonArray labels = new JsonArray(), dates = new JsonArray(), perDay = new JsonArray(), totals = new JsonArray();
            for (int d = days - 1; d >= 0; d--) {
                labels.add(to.minusDays(d).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)));
                dates.add(to.minusDays(d).format(DAY));
            }
            for (int t = 0; t < STAGES.length; t++) {
                JsonArray counts = new JsonArray(), running = new JsonArray();
                int sum = 0;
                for (JsonElement date : dates) {
                    int n = admissions(s, r, date.getAsString(), t + 1).size();
                    sum += n;
                    counts.add(String.valueOf(n));
                    running.add(String.valueOf(sum));
                }
                perDay.add(row(STAGES[t], counts));
                totals.add(row(STAGES[t], running));
            }
            JsonObject answer = new JsonObject();
            answer.add("category_array", labels);
            answer.add("category_array_new", dates);
            answer.add("admission_array_per_day", perDay);
            answer.add("admission_array", totals);
            return answer;
        });
        // today's collection in each mode
        s.route("GET /mobapps/management/todayfee", r -> {
            JsonArray payments = new JsonArray();
            for (Map.Entry<String, Integer> e : fees(s, LocalDate.now().format(DAY)).entrySet()) {
                JsonObject payment = new JsonObject();
                payment.addProperty("name", e.getKey());
                payment.addProperty("amount", String.valueOf(e.getValue()));
                payments.add(payment);
            }
            JsonObject answer = new JsonObject();
            answer.add("payment_array", payments);
            return answer;
        });
        // the collection in each mode on each of the daycount days ending at todate
        s.route("GET /mobapps/MobileFeeSummaryReport", r -> {
            LocalDate to = LocalDate.parse(r.get("todate"), DAY);
            int days = r.get("daycount").isEmpty() ? 7 : Integer.parseInt(r.get("daycount"));
            JsonArray modes = new JsonArray(), rows = new JsonArray();
            for (int d = days - 1; d >= 0; d--) {
                JsonArray amounts = new JsonArray();
                for (Map.Entry<String, Integer> e : fees(s, to.minusDays(d).format(DAY)).entrySet()) {
                    if (d == days - 1) modes.add(e.getKey());
                    amounts.add(String.valueOf(e.getValue()));
                }
                rows.add(row(to.minusDays(d).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)), amounts));
            }
            JsonObject answer = new JsonObject();
            answer.add("category_array", modes);
            answer.add("admission_array", rows);
            return answer;
        });
        // answers that are one object: the seed entry's first item kept by the request's parameters; none
        // (another date): the lists such an item holds, empty
        for (String path : new String[]{"/mobapps/management/StudentEnrollService", "/mobapps/management/StudentEnrollServiceSectionWise",
                "/mobapps/management/attendanceservice", "/mobapps/management/userlogininfo", "/mobile/HostelDetail"})
            s.route("GET " + path, r -> {
                JsonArray found = s.store.filter(r.params, path);
                if (found.size() > 0) return found.get(0);
                JsonObject none = new JsonObject();
                for (Map.Entry<String, JsonElement> e : s.store.items(path).get(0).getAsJsonObject().entrySet())
                    if (e.getValue().isJsonArray()) none.add(e.getKey(), new JsonArray());
                return none;
            });
        // the day's student attendance (seed records of SchoolStudentAttendanceService) counted by status,
        // then for one status by class, then for one class by section
        s.route("GET /mobile/SchoolAttendanceService", r -> {
            JsonObject answer = counts(s, r, "statusid", staff(s, "student_status_array"), "leave_type_array");
            for (JsonElement e : answer.getAsJsonArray("leave_type_array"))
                e.getAsJsonObject().addProperty("statusid", Store.str(e.getAsJsonObject(), "id"));
            answer.addProperty("total_student", String.valueOf(s.store.filter(r.params, STUDENT_ATTENDANCE).size()));
            return answer;
        });
        s.route("GET /mobile/SchoolClassAttendanceService", r -> counts(s, r, "classid", staff(s, "classes"), "class_array"));
        s.route("GET /mobile/SchoolSectionAttendanceService", r -> {
            JsonArray sections = new JsonArray();
            for (JsonElement e : staff(s, "classsections"))
                if (Store.str(e.getAsJsonObject(), "classid").equals(r.get("classid"))) sections.add(e);
            return counts(s, r, "sectionid", sections, "section_array");
        });
        // the staff of a department (none: all) whose name holds the name searched for, under each name the app reads the list by
        for (String verb : new String[]{"GET ", "POST "})
            s.route(verb + STAFF, r -> {
                JsonArray found = new JsonArray();
                for (JsonElement e : s.store.filter(r.params, STAFF))
                    if (Store.str(e.getAsJsonObject(), "name").toLowerCase(Locale.ENGLISH).contains(r.get("name").toLowerCase(Locale.ENGLISH))) found.add(e);
                JsonObject answer = new JsonObject();
                answer.add("data", found);
                answer.add("staff_array", found);
                answer.add("staff_data", found);
                answer.add("employee_array", found);
                return answer;
            });
        // a POST that searches: the entry's items kept by the request's parameters ("All": any)
        s.route("POST /mobapps/management/homeworkservice", r -> {
            Map<String, String> params = new LinkedHashMap<>(r.params);
            params.values().removeIf("All"::equals);
            JsonObject answer = new JsonObject();
            answer.add("data", s.store.filter(params, "/mobapps/management/homeworkservice"));
            return answer;
        });
        // the visitor log (of one student when asked), parents' visits apart from the others
        s.route("GET /mobapps/management/visitorservices", r -> {
            JsonArray parents = new JsonArray(), others = new JsonArray();
            for (JsonElement e : s.store.filter(r.params, "/mobapps/management/visitorservices"))
                (Store.str(e.getAsJsonObject(), "relationtypename").isEmpty() ? others : parents).add(e);
            JsonObject answer = new JsonObject();
            answer.add("parent_visitor_array", parents);
            answer.add("other_visitor_array", others);
            return answer;
        });
        // the documents a registration asks for, and those the student's uploads (kept by the POST) have submitted
        s.route("GET /mobile/StudentRegistrationDocument", r -> {
            JsonArray submitted = new JsonArray();
            for (JsonElement e : s.store.items(DOCUMENT_UPLOADS)) {
                JsonObject upload = e.getAsJsonObject();
                if (!Store.str(upload, "student_profile_id").equals(r.get("student_profile_id"))) continue;
                JsonObject doc = new JsonObject();
                doc.addProperty("id", Store.str(upload, "id"));
                doc.addProperty("documentid", Store.str(upload, "document_id"));
                doc.addProperty("submitted", Store.str(upload, "issubmitted"));
                doc.addProperty("submitdate", Store.str(upload, "submitteddate"));
                doc.addProperty("filename", Store.str(upload, "filename"));
                doc.addProperty("filepath", "{base}files/" + Store.str(upload, "filename"));
                for (JsonElement emp : s.data.getAsJsonArray("employees"))
                    if (Store.str(emp.getAsJsonObject(), "employeeid").equals(Store.str(upload, "employeeId")))
                        doc.addProperty("submittedBy", Store.str(emp.getAsJsonObject(), "employeename"));
                submitted.add(doc);
            }
            JsonObject answer = new JsonObject();
            answer.add("documnet_array", s.store.items("registration_documents").deepCopy());
            answer.add("registration_documnet_array", submitted);
            return answer;
        });
        // hostel attendance: the floors' students, each with the status last submitted for that date, hostel, the
        // student's own floor and frequency (the view: only once submitted; marking: present until then)
        s.route("POST /mobile/UpdateHostelStudentAttendance", r -> {
            s.store.add(HOSTEL_ATTENDANCE, new com.google.gson.JsonParser().parse(r.get("attendancedata")).getAsJsonObject());
            JsonObject answer = new JsonObject();
            answer.addProperty("valid", "Yes");
            answer.addProperty("message", "Attendance updated");
            return answer.toString();
        });
        s.route("GET /mobile/HostelStudentData", r -> {
            JsonArray students = new JsonArray();
            for (JsonElement e : s.store.filter(r.params, "hostel_students")) {
                JsonObject student = e.getAsJsonObject().deepCopy();
                String status = "view".equals(r.get("type")) ? "" : "1";
                for (JsonElement t : s.store.items(HOSTEL_ATTENDANCE)) {
                    JsonObject a = t.getAsJsonObject();
                    if (Store.str(a, "date").equals(r.get("date")) && Store.str(a, "hostelid").equals(r.get("hostelid")) && Store.str(a, "frequencyid").equals(r.get("frequencyid"))
                            && java.util.Arrays.asList(Store.str(a, "floorid").split(",")).contains(Store.str(student, "floorid")))
                        for (JsonElement m : a.getAsJsonArray("attendancearray"))
                            if (Store.str(m.getAsJsonObject(), "studentid").equals(Store.str(student, "studentprofileid"))) status = Store.str(m.getAsJsonObject(), "statusid");
                }
                if (status.isEmpty()) continue;
                student.addProperty("statusid", status);
                students.add(student);
            }
            JsonObject answer = new JsonObject();
            answer.add("student_array", students);
            return answer;
        });
        // the records of one stage on one day
        s.route("GET " + ADMISSIONS, r -> {
            JsonObject answer = new JsonObject();
            answer.add("summarydata", admissions(s, r, r.get("date"), Integer.parseInt(r.get("typeid"))));
            return answer;
        });
        // the vehicles picked on the transport admin's map screen (ids joined by commas)
        s.route("GET /mobapps/transport/selectedvehicleroutes", r -> {
            JsonArray picked = new JsonArray();
            java.util.List<String> ids = java.util.Arrays.asList(r.get("vehicleids").split(","));
            for (JsonElement e : s.store.items("/mobapps/transport/selectedvehicleroutes"))
                if (ids.contains(Store.str(e.getAsJsonObject(), "id"))) picked.add(e);
            JsonObject answer = new JsonObject();
            answer.add("vehicle_array", picked);
            return answer;
        });
        // a bus stop's coordinates set from the admin's device
        s.route("POST /mobapps/transport/updatebusstoplocation", r -> {
            for (JsonElement e : s.store.items("/mobapps/transport/busstops"))
                if (Store.str(e.getAsJsonObject(), "id").equals(r.get("id"))) {
                    e.getAsJsonObject().addProperty("latitude", r.get("latitude"));
                    e.getAsJsonObject().addProperty("longitude", r.get("longitude"));
                }
            return s.data.getAsJsonObject("answers").get("success").getAsString();
        });
    }

    static final String DOCUMENT_UPLOADS = "/mobile/CreateStudentRegistrationDocument";
    static final String HOSTEL_ATTENDANCE = "/mobile/UpdateHostelStudentAttendance";
    static final String STAFF = "/mobapps/management/employeeservice";
    static final String STUDENT_ATTENDANCE = "/mobile/SchoolStudentAttendanceService";

    /** A list of the staff login answer (classes, sections, statuses), as seed.json holds it. */
    static JsonArray staff(SchoolServer s, String name) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonObject("login").getAsJsonObject("staff").getAsJsonArray(name))
            list.add(e.deepCopy());
        return list;
    }

    /** The groups (each with "id" and "name") under key, and "studentcount_<id>": the request's attendance records whose field is that id. */
    static JsonObject counts(SchoolServer s, Request r, String field, JsonArray groups, String key) {
        JsonArray records = s.store.filter(r.params, STUDENT_ATTENDANCE);
        JsonObject answer = new JsonObject();
        answer.add(key, groups);
        for (JsonElement g : groups) {
            String id = Store.str(g.getAsJsonObject(), "id");
            int n = 0;
            for (JsonElement e : records) if (Store.str(e.getAsJsonObject(), field).equals(id)) n++;
            answer.addProperty("studentcount_" + id, String.valueOf(n));
        }
        return answer;
    }

    /** The sum of the fee_collections paid in each mode on that day (modes in the order the seed first names them). */
    static Map<String, Integer> fees(SchoolServer s, String date) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonElement e : s.store.items("fee_collections")) {
            JsonObject fee = e.getAsJsonObject();
            String mode = Store.str(fee, "mode");
            sums.put(mode, (sums.containsKey(mode) ? sums.get(mode) : 0)
                    + (Store.str(fee, "date").equals(date) ? Integer.parseInt(Store.str(fee, "amount")) : 0));
        }
        return sums;
    }

    /** The admission records of the request's year and class (-1: all classes) of that stage on that day. */
    static JsonArray admissions(SchoolServer s, Request r, String date, int typeid) {
        Map<String, String> params = new LinkedHashMap<>(r.params);
        if ("-1".equals(params.get("classid"))) params.remove("classid");
        params.put("date", date);
        params.put("typeid", String.valueOf(typeid));
        return s.store.filter(params, ADMISSIONS);
    }

    static JsonObject row(String name, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("data", data);
        return o;
    }
}
