// Stands in for the school server's student and parent endpoints that answer from several records at
// once: the month's attendance (day statuses and counts) from the daily records in seed-student.json and the
// marks the teacher kept;
// a student's homework submission as kept by the submit endpoint; a leave applied for, kept as new (the
// staff's student record reads the leaves and the transport of the student's own screens);
// the student's imprest account (asked for by POST); feedback forms with the answers already sent;
// an attender's new photo (kept, and the attender's image pointed at it); the consent forms still pending;
// a student's performance report and an activity's details (one object each).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

class StudentRoutes {

    static void add(SchoolServer s) {
        // the month of "date" (d-M-yyyy): each day's status, the month's counts and the year's totals, a day's status
        // the one the teacher's attendance kept for the student (its status short name), else the daily record's
        s.route("GET /mobapps/studentattendancedata", r -> {
            LocalDate month = LocalDate.parse(r.get("date"), DateTimeFormatter.ofPattern("d-M-yyyy"));
            java.util.Map<String, String> marked = new java.util.TreeMap<>();
            for (JsonElement e : s.store.filter(r.params, "/mobapps/studentattendancedata"))
                marked.put(Store.str(e.getAsJsonObject(), "date"), Store.str(e.getAsJsonObject(), "status"));
            for (JsonElement e : s.store.items("/mobapps/teacher/updateattendance"))
                if (Store.str(e.getAsJsonObject(), "studentid").equals(r.get("studentid")))
                    marked.put(Store.str(e.getAsJsonObject(), "date"), TeacherRoutes.shortName(s, Store.str(e.getAsJsonObject(), "statusid")));
            JsonObject days = new JsonObject();
            int present = 0, absent = 0, leave = 0, holiday = 0, yearPresent = 0, yearWorking = 0;
            for (java.util.Map.Entry<String, String> e : marked.entrySet()) {
                LocalDate day = LocalDate.parse(e.getKey(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
                String status = e.getValue();
                if (!status.equals("H")) yearWorking++;
                if (status.equals("P")) yearPresent++;
                if (day.getMonth() != month.getMonth() || day.getYear() != month.getYear()) continue;
                days.addProperty(String.valueOf(day.getDayOfMonth()), status);
                if (status.equals("P")) present++;
                if (status.equals("A")) absent++;
                if (status.equals("L")) leave++;
                if (status.equals("H")) holiday++;
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("current_month_present_day", String.valueOf(present));
            summary.addProperty("current_month_absent_day", String.valueOf(absent));
            summary.addProperty("current_month_leave_day", String.valueOf(leave));
            summary.addProperty("current_month_holiday", String.valueOf(holiday));
            summary.addProperty("current_month_workingday", String.valueOf(present + absent + leave));
            summary.addProperty("total_present_day", String.valueOf(yearPresent));
            summary.addProperty("total_working_day", String.valueOf(yearWorking));
            JsonArray daily = new JsonArray();
            daily.add(days);
            JsonObject answer = new JsonObject();
            answer.add("studentattendance", daily);
            answer.add("summary_data", summary);
            return answer;
        });
        // the student's latest submission of the homework (none yet: not submitted)
        s.route("GET /mobile/SubmitHomeworkDetails", r -> {
            JsonObject details = new JsonObject();
            details.addProperty("submitted", false);
            details.add("attachment_array", new JsonArray());
            for (JsonElement e : s.store.items("/mobile/StudentSubmitHomeworkMultipleAttachment")) {
                JsonObject sent = e.getAsJsonObject();
                if (!Store.str(sent, "homeworkid").equals(r.get("homeworkid")) || !Store.str(sent, "studentid").equals(r.get("studentid"))) continue;
                details.addProperty("answer", Store.str(sent, "description"));
                details.addProperty("submitted", true);
                JsonArray files = new JsonArray();
                for (String name : sent.keySet()) {
                    if (!name.startsWith("image_")) continue;
                    JsonObject file = new JsonObject();
                    file.addProperty("attachFileName", Store.str(sent, name));
                    file.addProperty("attachedFileServingUrl", "{base}files/" + Store.str(sent, name));
                    files.add(file);
                }
                details.add("attachment_array", files);
            }
            JsonObject answer = new JsonObject();
            answer.add("student_homework_details", details);
            return answer;
        });
        // a leave applied for: kept in the student's leave list with the status New (the teacher approves or rejects it)
        s.route("POST /mobapps/createstudentleave", r -> {
            JsonObject leave = s.store.add(r, "/mobapps/studentleaves");
            leave.remove("attach_data");
            leave.addProperty("status", "New");
            leave.addProperty("statusid", "1");
            return "Successful";
        });
        // the student's leaves for the staff's student record (a POST that only reads)
        s.route("POST /mobapps/studentleaves", r -> s.store.list(r, r.path));
        // the student's transport for the staff's student record: what the student's own transport screen shows (the login's)
        s.route("GET /mobapps/studenttransportdata", r -> {
            JsonObject answer = new JsonObject();
            answer.add("transport_data", s.data.getAsJsonObject("login").getAsJsonObject("student").get("transport_data"));
            return answer;
        });
        // the imprest account of the student profile (a POST that only reads)
        s.route("POST /mobile/ImprestAccountDetails", r -> {
            JsonArray found = s.store.filter(r.params, "/mobile/ImprestAccountDetails");
            return found.size() > 0 ? found.get(0) : new JsonObject();
        });
        // the student's feedback forms, each question answered with what was last sent for it
        s.route("GET /mobile/StudentFeedback", r -> {
            JsonArray forms = new JsonArray();
            for (JsonElement e : s.store.filter(r.params, "/mobile/StudentFeedback")) {
                JsonObject form = e.getAsJsonObject().deepCopy();
                for (JsonElement sent : s.store.items("/mobile/UpdateStudentFeedback")) {
                    JsonObject answers = sent.getAsJsonObject();
                    if (!Store.str(answers, "feedbackid").equals(Store.str(form, "id"))
                            || !Store.str(answers, "studentprofileid").equals(Store.str(form, "studentprofileid"))) continue;
                    for (JsonElement q : form.getAsJsonArray("question_array")) {
                        String id = Store.str(q.getAsJsonObject(), "id");
                        if (answers.has("choicegroupid_" + id)) q.getAsJsonObject().addProperty("answer", Store.str(answers, "choicegroupid_" + id));
                        if (answers.has("answer_" + id)) q.getAsJsonObject().addProperty("answer", Store.str(answers, "answer_" + id));
                    }
                }
                forms.add(form);
            }
            JsonObject answer = new JsonObject();
            answer.add("feedback_array", forms);
            return answer;
        });
        // an attender's photo replaced: the upload is kept and the attender of that relation shows it
        s.route("POST /mobile/updateParentImage", r -> {
            s.store.add(r, "/mobile/updateParentImage");
            String url = "{base}files/attenders/" + r.get("photo");
            for (JsonElement e : s.store.items("/mobapps/studentcontactdata")) {
                JsonObject attender = e.getAsJsonObject();
                if (Store.str(attender, "studentprofileid").equals(r.get("studentprofileid")) && Store.str(attender, "relationtypename").equalsIgnoreCase(r.get("type"))) {
                    attender.addProperty("imagepath", url);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "Data Updated");
            answer.addProperty("file_url", url);
            return answer.toString();
        });
        // the student's consent forms not answered yet, their status, and the decisions a form takes
        s.route("GET /mobile/PendingConsentForm", r -> {
            JsonArray pending = new JsonArray(), details = new JsonArray();
            for (JsonElement e : s.store.filter(r.params, "/mobile/PendingConsentForm")) {
                boolean answered = false;
                for (JsonElement sent : s.store.items("/mobile/UpdateConsentForm"))
                    answered |= Store.str(sent.getAsJsonObject(), "id").equals(Store.str(e.getAsJsonObject(), "id"));
                if (answered) continue;
                pending.add(e);
                JsonObject status = new JsonObject();
                status.add("id", e.getAsJsonObject().get("id"));
                status.add("status", e.getAsJsonObject().get("status"));
                details.add(status);
            }
            JsonObject answer = new JsonObject();
            answer.add("consent_forms", pending);
            answer.add("consent_details", details);
            answer.add("consent_form_list", s.store.items("consent_decisions"));
            return answer;
        });
        // one object per student (and activity): the first entry the request's parameters match
        for (String path : new String[]{"/mobile/StudentAnalysisReport", "/mobile/ShowSubActivityDetails"}) {
            s.route("GET " + path, r -> {
                JsonArray found = s.store.filter(r.params, path);
                return found.size() > 0 ? found.get(0) : new JsonObject();
            });
        }
    }
}
