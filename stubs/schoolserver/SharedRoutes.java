// Stands in for the school server's endpoints of the shared screens that need more than a list:
// the teacher's transport details, and the live vehicle tracking (the rider's bus from "vehicle_riders",
// its stops from "vehicle_stops" and its positions from "vehicle_travels", where the bus app's
// location updates are kept), and the messages: a message sent shows in the sender's outbox (to its
// recipients) and in each recipient's inbox, a message read is marked read, and a reply shows in the
// replier's outbox and the writer's inbox; a class SMS in the class's students' SMS history; the complaint register's master
// lists, and a complaint kept with the names the register shows; an achievement recorded for a student, kept in the
// staff list and the student's own; over seed-shared.json and the staff login's activity lists.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class SharedRoutes {

    static void add(SchoolServer s) {
        // transport details of a staff member, as the app reads a login answer
        s.route("GET /mobile/teacherTransportDetail", r -> {
            JsonObject answer = new JsonObject();
            JsonObject found = first(s.store.items("/mobile/teacherTransportDetail"), "employeeid", r.get("employeeid"));
            if (found != null) answer.add("transport_data", found);
            return answer;
        });
        SchoolServer.Handler tracking = r -> tracking(s, r);
        s.route("GET /mobapps/student/vehicletracking", tracking);
        s.route("GET /mobapps/teacher/vehicletracking", tracking);
        s.route("GET /mobapps/vehicletracking", tracking);
        s.route("POST /mobapps/teacher/updatecommunicationstatus", r -> {
            for (String inbox : new String[]{STUDENT_INBOX, STAFF_INBOX})
                for (JsonElement e : s.store.items(inbox)) {
                    JsonObject m = e.getAsJsonObject();
                    if (Store.str(m, "communicationstudentid").equals(r.get("communicationstudentid"))
                            && Store.str(m, "communicationteacherid").equals(r.get("communicationteacherid"))) m.addProperty("statusid", 2);
                }
            return s.data.getAsJsonObject("answers").get("success").getAsString();
        });
        // a student or parent writes to the recipient type picked (class teacher of the section, principal)
        s.route("POST /mobile/multiplestudentcreatecomunicationdata", r -> {
            JsonObject student = first(s.data.getAsJsonArray("students"), "studentid", r.get("studentid"));
            JsonArray to = s.store.filter(r.params, "communication_recipients");
            JsonObject sent = message(r, "studentid", r.get("studentid"), "employeename", names(to, "name"), 2);
            sent.addProperty("communicationid", nextMessage(s));
            s.store.add(STUDENT_OUTBOX, sent);
            for (JsonElement e : to) {
                JsonObject m = message(r, "teacherid", Store.str(e.getAsJsonObject(), "teacherid"), "from", Store.str(student, "name"), 1);
                m.addProperty("communicationstudentid", Store.str(sent, "id"));
                m.addProperty("communicationteacherid", Store.str(e.getAsJsonObject(), "teacherid"));
                m.add("communicationid", sent.get("communicationid"));
                s.store.add(STAFF_INBOX, m);
            }
            return SAVED;
        });
        // a teacher or admin (employeeid) writes to students (mul_studentid) or staff (mul_teacherid), picked
        // from the school's student and staff lists; the outbox keeps the recipients' names as employeename
        s.route("POST /mobile/createmessageservicemultiple", r -> {
            JsonObject sender = first(s.data.getAsJsonArray("employees"), "employeeid", r.get("employeeid"));
            boolean staff = "2".equals(r.get("totypeid"));
            JsonArray to = new JsonArray();
            for (String id : r.get(staff ? "mul_teacherid" : "mul_studentid").split(","))
                if (!id.trim().isEmpty()) to.add(first(s.store.items(staff ? STAFF : STUDENTS), staff ? "id" : "studentid", id.trim()));
            JsonObject sent = message(r, "teacherid", r.get("employeeid"), "employeename", names(to, "name"), 2);
            sent.addProperty("communicationid", nextMessage(s));
            s.store.add(STAFF_OUTBOX, sent);
            for (JsonElement e : to) {
                String id = Store.str(e.getAsJsonObject(), staff ? "id" : "studentid");
                JsonObject m = message(r, staff ? "teacherid" : "studentid", id, "from", Store.str(sender, "employeename"), 1);
                m.addProperty("communicationstudentid", staff ? "" : Store.str(sent, "id"));
                m.addProperty("communicationteacherid", staff ? id : r.get("employeeid"));
                m.add("communicationid", sent.get("communicationid"));
                s.store.add(staff ? STAFF_INBOX : STUDENT_INBOX, m);
            }
            return SAVED;
        });
        // a reply to the message (communicationid) in the replier's inbox (the staff member's, the student's, else the
        // school mailbox): the message is marked replied, and the reply shows in the replier's outbox with the message it answers
        // and in the writer's inbox, each under a new communicationid (so that it can be replied to in turn)
        s.route("POST /mobapps/teacher/replycommunication", r -> {
            s.store.add(r, r.path);
            for (String[] box : new String[][]{{STAFF_INBOX, "teacherid", STAFF_OUTBOX}, {STUDENT_INBOX, "studentid", STUDENT_OUTBOX}, {MAILBOX, "", MAILBOX_OUTBOX}})
                for (JsonElement e : s.store.items(box[0])) {
                    JsonObject m = e.getAsJsonObject();
                    if (!Store.str(m, "communicationid").equals(r.get("id")) || !Store.str(m, box[1]).equals(r.get(box[1]))) continue;
                    m.addProperty("statusid", 3);
                    JsonObject by = r.get("teacherid").isEmpty() ? first(s.data.getAsJsonArray("students"), "studentid", r.get("studentid"))
                            : first(s.data.getAsJsonArray("employees"), "employeeid", r.get("teacherid"));
                    Request reply = new Request("POST", r.path);
                    reply.params.put("subject", Store.str(m, "subject"));
                    reply.params.put("message", r.get("reply"));
                    String owner = box[1].isEmpty() ? "teacherid" : box[1];
                    JsonObject sent = message(reply, owner, r.get(owner), "employeename", Store.str(m, "from"), 2);
                    sent.addProperty("from_name", Store.str(by, box[1].equals("studentid") ? "name" : "employeename"));
                    sent.addProperty("communicationid", nextMessage(s));
                    JsonObject earlier = new JsonObject();
                    for (String f : new String[]{"date", "message"}) earlier.add(f, m.get(f));
                    earlier.add("name", m.get("from"));
                    JsonArray thread = new JsonArray();
                    thread.add(earlier);
                    sent.add("old_communications", thread);
                    s.store.add(box[2], sent);
                    // the writer has the reply in the inbox, as a new message: the owner of the outbox item that holds the message
                    // (of the school mailbox's outbox: the staff member who replied), else whom the school mailbox names by code
                    for (String[] to : new String[][]{{STUDENT_OUTBOX, "studentid", STUDENT_INBOX, "students", "enrollmentno", "studentid"},
                            {STAFF_OUTBOX, "teacherid", STAFF_INBOX, "employees", "employee_code", "employeeid"},
                            {MAILBOX_OUTBOX, "teacherid", STAFF_INBOX, "employees", "employee_code", "employeeid"}}) {
                        JsonObject asked = first(s.store.items(to[0]), "communicationid", Store.str(m, "communicationid"));
                        String writer = asked != null ? Store.str(asked, to[1]) : Store.str(first(s.data.getAsJsonArray(to[3]), to[4], Store.str(m, "from_code")), to[5]);
                        if (writer.isEmpty()) continue;
                        JsonObject answer = message(reply, to[1], writer, "from", Store.str(sent, "from_name"), 1);
                        answer.add("communicationid", sent.get("communicationid"));
                        answer.addProperty("communicationstudentid", Store.str(sent, "id"));
                        answer.addProperty("communicationteacherid", r.get("teacherid"));
                        s.store.add(to[2], answer);
                        break;
                    }
                    return SAVED;
                }
            return SAVED;
        });
        // an alumni's batch message, dated when sent, in the alumni's outbox
        s.route("POST /mobile/AddAlumniMessage", r -> {
            Object answer = s.store.serve(r, s.data.getAsJsonObject("answers"));
            JsonArray sent = s.store.items("/mobile/AlumniOutBox");
            sent.get(sent.size() - 1).getAsJsonObject().addProperty("messagedate", today());
            return answer;
        });
        // a class SMS (classid "5,8") is dated when sent; a student's SMS history has it beside the student's own
        s.route("POST /mobapps/management/AdminSMSService", r -> {
            Object answer = s.store.serve(r, s.data.getAsJsonObject("answers"));
            JsonArray sent = s.store.items(r.path);
            sent.get(sent.size() - 1).getAsJsonObject().addProperty("message_date", today());
            return answer;
        });
        s.route("GET /mobile/StudentSMSHistory", r -> {
            JsonObject answer = (JsonObject) s.store.list(r, r.path);
            JsonObject student = first(s.data.getAsJsonArray("students"), "studentprofileid", r.get("studentprofileid"));
            for (JsonElement e : s.store.items("/mobapps/management/AdminSMSService")) {
                JsonObject sms = e.getAsJsonObject();
                if (student == null || !java.util.Arrays.asList(Store.str(sms, "classid").split(",")).contains(Store.str(student, "classid"))) continue;
                JsonObject row = new JsonObject();
                row.add("studentprofileid", student.get("studentprofileid"));
                row.add("mobileno", student.get("mobileno"));
                row.add("message", sms.get("message"));
                row.add("message_date", sms.get("message_date"));
                answer.getAsJsonArray("sms_array").add(row);
            }
            return answer;
        });
        s.route("GET /mobile/complaintmasterdata", r -> lists(s, "complaint_type_array", "complaint_types", "severity_array", "complaint_severities"));
        s.route("GET /mobile/BuildingInformation", r -> lists(s, "block_array", "school_blocks", "floor_array", "school_floors", "room_array", "school_rooms"));
        // a complaint is kept in the register with its number, date, type name, author and state
        s.route("POST /mobile/updateComplaintRegister", r -> {
            JsonObject c = new JsonObject();
            for (java.util.Map.Entry<String, String> p : r.params.entrySet()) c.addProperty(p.getKey(), p.getValue());
            c.remove("attach_data");
            for (String place : new String[]{"block", "floor", "room"}) c.add("school_" + place + "_id", c.remove("school_" + place + "id"));
            JsonObject type = first(s.store.items("complaint_types"), "id", r.get("complainttypeid"));
            JsonObject by = first(s.data.getAsJsonArray("employees"), "employeeid", r.get("createdby"));
            c.addProperty("complaintno", "CMP" + (s.store.items(REGISTER).size() + 101));
            c.addProperty("complaintdate", today());
            c.addProperty("complainttype", Store.str(type, "name"));
            c.addProperty("complaintby", Store.str(by, "employeename"));
            c.addProperty("isresolved", "false");
            c.addProperty("univeral_file_path", r.get("attach_data").isEmpty() ? "" : "{base}files/" + r.get("filename"));
            s.store.add(REGISTER, c);
            return "Successfully data saved";
        });
        // the students of the sections picked (a search, sent as a POST)
        s.route("POST /mobapps/teacher/studentservice", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.store.items("/mobapps/teacher/studentservice"))
                for (String section : r.get("sections").split(","))
                    if (Store.str(e.getAsJsonObject(), "sectionid").equals(section.trim())) found.add(e);
            JsonObject answer = new JsonObject();
            answer.add("studentarray", found);
            return answer;
        });
        // an achievement recorded for each student picked (studentid or studentprofileid), with the names the lists show
        s.route("POST /mobile/uploadAchivement", r -> {
            JsonObject staff = s.data.getAsJsonObject("login").getAsJsonObject("staff");
            JsonObject activity = first(staff.getAsJsonArray("activity_array"), "id", r.get("activityid"));
            JsonObject group = first(staff.getAsJsonArray("activity_group_array"), "id", r.get("groupid"));
            JsonObject level = first(staff.getAsJsonArray("activity_level_array"), "id", r.get("levelid"));
            String date = r.get("activitydate");
            for (String id : r.get("studentid").split(",")) {
                JsonObject student = student(s, id.trim());
                if (student == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("academicyearid", r.get("academicyearid"));
                row.addProperty("employeeid", r.get("employeeid"));
                row.addProperty("studentname", Store.str(student, "name"));
                row.addProperty("classname", student.has("classsectionname") ? Store.str(student, "classsectionname") : Store.str(student, "classname") + " - " + Store.str(student, "sectionname"));
                row.addProperty("enrollmentno", Store.str(student, "enrollmentno"));
                row.addProperty("academicyear", student.has("currentacademicyear") ? Store.str(student, "currentacademicyear")
                        : Store.str(first(staff.getAsJsonArray("academicyear_array"), "id", r.get("academicyearid")), "name"));
                row.addProperty("activity_group", Store.str(group, "name"));
                row.addProperty("level", Store.str(level, "name"));
                row.addProperty("activity_name", Store.str(activity, "name"));
                row.addProperty("activity_date", date);
                row.addProperty("description", r.get("remarks"));
                row.addProperty("image_file_path", r.get("filename").isEmpty() ? "" : "{base}files/" + r.get("filename"));
                s.store.add("/mobile/StudentAchivement", row);
                JsonObject own = new JsonObject();
                own.addProperty("studentprofileid", Store.str(student, "studentprofileid"));
                own.addProperty("activity_date", date);
                own.addProperty("only_activity_name", Store.str(activity, "name"));
                own.addProperty("description", r.get("remarks"));
                own.addProperty("level", Store.str(level, "name"));
                own.addProperty("position_no", r.get("position_no"));
                own.addProperty("image_file_name", r.get("filename"));
                own.addProperty("image_file_path", Store.str(row, "image_file_path"));
                s.store.add("/mobapps/studentachivementdata", own);
            }
            return "Sucessfully Saved";
        });
    }

    private static final String REGISTER = "/mobile/complaintRegister";

    /** An answer of several lists: pairs of the answer's key and the seed list's name. */
    private static JsonObject lists(SchoolServer s, String... keysAndLists) {
        JsonObject answer = new JsonObject();
        for (int i = 0; i < keysAndLists.length; i += 2) answer.add(keysAndLists[i], s.store.items(keysAndLists[i + 1]));
        return answer;
    }

    private static final String STUDENT_INBOX = "/mobapps/studentinbox", STUDENT_OUTBOX = "/mobapps/studentoutbox",
            STAFF_INBOX = "/mobapps/teacher/inboxservice", STAFF_OUTBOX = "/mobapps/teacher/outboxservice", SAVED = "Data Saved",
            MAILBOX = "/mobapps/management/schoolmailbox", MAILBOX_OUTBOX = "/mobapps/management/schooloutbox",
            STUDENTS = "/mobapps/teacher/studentservice", STAFF = "/mobapps/management/employeeservice";

    /** The communicationid of a new message: one past the highest kept (inboxes, outboxes, the school mailbox). */
    private static int nextMessage(SchoolServer s) {
        int max = 0;
        for (String box : new String[]{STUDENT_INBOX, STUDENT_OUTBOX, STAFF_INBOX, STAFF_OUTBOX, MAILBOX, MAILBOX_OUTBOX})
            for (JsonElement e : s.store.items(box)) max = Math.max(max, Integer.parseInt("0" + Store.str(e.getAsJsonObject(), "communicationid")));
        return max + 1;
    }

    static String today() {
        return java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** A message as the inbox and outbox lists hold it, dated today, for the owner (studentid or teacherid), with its sender ("from", in an inbox) or recipients ("employeename", in an outbox). */
    private static JsonObject message(Request r, String owner, String ownerId, String who, String name, int status) {
        JsonObject m = new JsonObject();
        m.addProperty(owner, ownerId);
        m.addProperty("subject", r.get("subject"));
        m.addProperty("message", r.get("message"));
        m.addProperty(who, name);
        m.addProperty("date", today());
        m.addProperty("statusid", status);
        m.addProperty("filename", r.get("filename"));
        m.addProperty("filepath", r.get("filename").isEmpty() ? "" : "{base}files/" + r.get("filename"));
        return m;
    }

    private static String names(JsonArray people, String field) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : people) out.append(out.length() > 0 ? ", " : "").append(Store.str(e.getAsJsonObject(), field));
        return out.toString();
    }

    /** The student (studentid or studentprofileid) as the school's student lists know them (seed.json's, the teachers', the management's), their fields together. */
    private static JsonObject student(SchoolServer s, String id) {
        JsonObject found = null;
        for (JsonArray list : new JsonArray[]{s.data.getAsJsonArray("students"), s.store.items(STUDENTS), s.store.items("/mobapps/management/studentservice")}) {
            JsonObject one = first(list, "studentid", id);
            if (one == null) one = first(list, "studentprofileid", id);
            if (one == null) continue;
            if (found == null) found = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> f : one.entrySet()) if (!found.has(f.getKey())) found.add(f.getKey(), f.getValue());
        }
        return found;
    }

    /** The first item whose field is the value, or null. */
    private static JsonObject first(JsonArray items, String field, String value) {
        for (JsonElement e : items)
            if (!value.isEmpty() && Store.str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The bus of the student (studentprofileid) or staff member (employeeid): its stops and its positions so far. */
    private static Object tracking(SchoolServer s, Request r) {
        JsonObject rider = first(s.store.items("vehicle_riders"), "studentprofileid", r.get("studentprofileid"));
        if (rider == null) rider = first(s.store.items("vehicle_riders"), "employeeid", r.get("employeeid"));
        String vehicle = rider == null ? "" : Store.str(rider, "vehicleid");
        JsonObject answer = new JsonObject();
        answer.add("marking_place_array", of(s.store.items("vehicle_stops"), vehicle));
        answer.add("travel_array", of(s.store.items("vehicle_travels"), vehicle));
        return answer;
    }

    private static JsonArray of(JsonArray items, String vehicle) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items)
            if (!vehicle.isEmpty() && Store.str(e.getAsJsonObject(), "vehicleid").equals(vehicle)) found.add(e);
        return found;
    }
}
