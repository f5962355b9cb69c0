// Stands in for the school server's e-learning, E-Connect, discussion and quiz endpoints that need more
// than a seed list: GET calls that keep what they send (seen marks, new meetings, chapters, resources),
// and answers built from several lists (a discussion with its comments; a chapter tree from the outline and
// the resources; a submitted quiz's answers, rows and results).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class LearningRoutes {

    static void add(SchoolServer s) {
        // joining a meeting and opening a chapter or topic mark it seen
        s.route("GET /mobile/studenteconnectseen", r -> keep(s, r, "/mobile/studenteconnectseen", "Success"));
        s.route("GET /mobile/StudentSeenELearning", r -> keep(s, r, "/mobile/StudentSeenELearning", "Success"));
        // a teacher schedules a meeting: kept with the teacher's name, the subject's name and times as the lists give them
        s.route("GET /mobile/Add_Econnect", r -> {
            for (String t : new String[]{"meeting_time", "meeting_end_time"})
                r.params.put(t, java.time.LocalTime.parse(r.get(t), DateTimeFormatter.ofPattern("H:m")).format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            for (JsonElement e : s.data.getAsJsonArray("employees"))
                if (Store.str(e.getAsJsonObject(), "employeeid").equals(r.get("employeeid"))) {
                    r.params.put("employeename", Store.str(e.getAsJsonObject(), "employeename"));
                    // the class's and the sections' names, from the teacher's classes and sections
                    r.params.put("class_name", names(e.getAsJsonObject().getAsJsonArray("employee_classes"), r.get("classid"), "name"));
                    r.params.put("section_name", names(e.getAsJsonObject().getAsJsonArray("employee_sections"), r.get("sectionids"), "name"));
                }
            for (JsonElement e : s.store.items("/mobile/EmployeeSubject"))
                if (Store.str(e.getAsJsonObject(), "subjectid").equals(r.get("subjectid"))) r.params.put("subject_name", Store.str(e.getAsJsonObject(), "subjectname"));
            // the app reads this answer through its Gson client as a string, then parses that string as JSON
            return keep(s, r, "/mobile/StudentEConnect", new JsonPrimitive("{\"status\": \"Data Saved\"}"));
        });
        // a discussion: its text and its comments
        s.route("GET /mobile/StudentDiscussionCommentList", r -> {
            JsonObject answer = new JsonObject();
            for (JsonElement e : s.store.items("/mobile/StudentDiscussionList"))
                if (Store.str(e.getAsJsonObject(), "id").equals(r.get("discussionid"))) answer.add("discussion_object", e);
            answer.add("comment_array", s.store.filter(r.params, "/mobile/StudentSaveDiscussionComment"));
            return answer;
        });
        s.route("POST /mobile/StudentSaveDiscussionComment", r -> {
            JsonObject c = s.store.add(r, "/mobile/StudentSaveDiscussionComment");
            JsonObject student = student(s, r.get("studentprofileid"));
            c.addProperty("studentname", Store.str(student, "studentname"));
            c.addProperty("created_on", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
            c.addProperty("attachment", r.get("attach_data").isEmpty() ? "" : "{\"servingUrl\": \"{base}files/" + r.get("attach_data") + "\"}");
            return "{\"msg\": \"Data Saved\"}";
        });
        // the teacher's e-learning outline: a class's subjects and chapters, a chapter's topics, a topic's subtopics
        s.route("GET /mobile/LMSSubejctChapterDetails", r -> {
            JsonObject answer = new JsonObject();
            answer.add("subejct_array", s.store.filter(r.params, "/mobile/LMSSubejctChapterDetails#subjects"));
            answer.add("chapter_array", counted(s, s.store.filter(r.params, "/mobile/LMSSubejctChapterDetails"), "chapter"));
            return answer;
        });
        s.route("GET /mobile/LMSChapterTopicDetails", r -> {
            JsonObject answer = (JsonObject) s.store.list(r, "/mobile/LMSChapterTopicDetails");
            counted(s, answer.getAsJsonArray("topic_array"), "topic");
            return answer;
        });
        s.route("GET /mobile/LMSSubtopicDetails", r -> {
            JsonObject answer = (JsonObject) s.store.list(r, "/mobile/LMSSubtopicDetails");
            counted(s, answer.getAsJsonArray("subtopic_array"), "subtopic");
            return answer;
        });
        // e-content: the teacher's classes, a class's subjects and chapters; resources added, published, hidden, scheduled, deleted
        s.route("GET /mobile/teacherClassSubjectDetails", r -> {
            JsonObject answer = new JsonObject();
            answer.add("class_array", s.store.filter(r.params, "/mobile/teacherClassSubjectDetails"));
            if (!r.get("classid").isEmpty()) {
                answer.add("subejct_array", s.store.filter(r.params, "/mobile/LMSSubejctChapterDetails#subjects"));
                answer.add("chapter_array", counted(s, s.store.filter(r.params, "/mobile/LMSSubejctChapterDetails"), "chapter"));
            }
            return answer;
        });
        s.route("GET /mobile/AddVideo", r -> addResource(s, r, "_video_array"));
        s.route("GET /mobile/AddWebContent", r -> addResource(s, r, "_webdocument_array"));
        s.route("POST /mobile/AddAudio", r -> addResource(s, r, "_audio_array"));
        s.route("POST /mobile/AddDocument", r -> addResource(s, r, "_document_array"));
        s.route("GET /mobile/PublishResource", r -> status(s, r, 1));
        s.route("GET /mobile/UnPublishResource", r -> status(s, r, 0));
        s.route("GET /mobile/ScheduleResource", r -> status(s, r, 3));
        s.route("GET /mobile/DeleteLMSResourcesData", r -> {
            JsonObject item = resource(s, r.get("id"));
            if (item == null) return "{\"msg\": \"No resource found\"}";
            s.store.items(RESOURCES).remove(item);
            return "{\"msg\": \"Data Deleted\"}";
        });
        // one outline (the chapter, topic and subtopic lists) and one list of resources: the teacher's e-content shows
        // them all, a student's e-learning the published ones (and the scheduled ones whose day has come)
        s.route("GET /mobile/LMSEmployeeResourceDetails", r -> tree(s, r, false));
        s.route("GET /mobile/LMSResourcesDetails", r -> tree(s, r, true));
        // quizzes: a student's subjects and quizzes, one quiz's instructions and questions; answers kept, a submitted quiz ends
        s.route("GET /mobile/StudentQuizeDetails", r -> {
            JsonObject answer = new JsonObject();
            answer.add("subject_array", s.store.filter(r.params, "/mobile/StudentQuizeDetails#subjects"));
            answer.add("quiz_array", s.store.filter(r.params, "/mobile/StudentQuizeDetails"));
            return answer;
        });
        s.route("GET /mobile/QuizInstructions", r -> {
            JsonObject answer = new JsonObject();
            JsonArray found = s.store.filter(r.params, "/mobile/QuizInstructions");
            if (found.size() > 0) answer.add("instruction_details", found.get(0));
            return answer;
        });
        s.route("GET /mobile/StudentQuizQuestionDetails", r -> {
            for (JsonElement e : s.store.items("/mobile/SaveSingleQuizQuestion"))
                if (Store.str(e.getAsJsonObject(), "quizid").equals(r.get("quizid")) && Store.str(e.getAsJsonObject(), "studentid").equals(r.get("studentid"))
                        && Store.str(e.getAsJsonObject(), "issubmit").equals("1")) return new com.google.gson.JsonParser().parse("{\"msg\": \"Quiz already completed.\"}");
            JsonArray found = s.store.filter(r.params, "/mobile/StudentQuizQuestionDetails");
            if (found.size() == 0) return new JsonObject();
            // the questions with the student's answers saved so far
            JsonObject paper = found.get(0).getAsJsonObject().deepCopy();
            for (JsonElement q : paper.getAsJsonArray("question_array")) {
                JsonObject given = given(s, r, Store.str(q.getAsJsonObject(), "question_id"));
                q.getAsJsonObject().addProperty("option_content", Store.str(given, "option_contents"));
                q.getAsJsonObject().addProperty("optionid", Store.str(given, "optioncorrectids"));
                q.getAsJsonObject().addProperty("student_attachment", Store.str(given, "student_attachment"));
            }
            return paper;
        });
        // one quiz's report for the student: its title, date and marks
        s.route("GET /mobile/StudentResultReport", r -> {
            for (JsonElement e : s.store.filter(r.params, "/mobile/StudentQuizesResult"))
                if (Store.str(e.getAsJsonObject(), "quizid").equals(r.get("quizid"))) return e;
            return new JsonObject();
        });
        // a teacher evaluates a student's answers: marks, correct or not, remarks and the annotated images are kept on the answer
        s.route("GET /mobile/studentquizesdetailsquestion", r -> {
            JsonObject answer = new JsonObject();
            answer.add("correcttypearray", new com.google.gson.JsonParser().parse("[{\"id\": \"1\", \"name\": \"Correct\"}, {\"id\": \"2\", \"name\": \"Incorrect\"}, {\"id\": \"3\", \"name\": \"Partially correct\"}]"));
            answer.add("student_question_answer_array", s.store.filter(r.params, "/mobile/studentquizesdetailsquestion"));
            return answer;
        });
        s.route("POST /mobile/updatestudentquizremarks", r -> {
            s.store.add(r, "/mobile/updatestudentquizremarks");
            for (JsonElement e : s.store.filter(r.params, "/mobile/studentquizesdetailsquestion"))
                if (Store.str(e.getAsJsonObject(), "question_id").equals(r.get("questionid"))) {
                    e.getAsJsonObject().addProperty("marks_obtain", r.get("marks"));
                    e.getAsJsonObject().addProperty("correct_type", r.get("correcttype"));
                    e.getAsJsonObject().addProperty("remarks", r.get("remarks"));
                    e.getAsJsonObject().addProperty("staff_attachment", images(e.getAsJsonObject(), r, "staff_attachment"));
                }
            tally(s, r.params);
            return "{\"msg\": \"Successfully Updated.\"}";
        });
        // the teacher's quizzes, with how many students submitted each, how many are evaluated and how many wait
        s.route("GET /mobile/quizzes", r -> {
            JsonObject answer = (JsonObject) s.store.list(r, "/mobile/quizzes");
            for (JsonElement q : answer.getAsJsonArray("quiz_array")) {
                int appeared = 0, checked = 0;
                for (JsonElement e : s.store.items("/mobile/studentquizesdetails"))
                    if (Store.str(e.getAsJsonObject(), "quizid").equals(Store.str(q.getAsJsonObject(), "quizid"))) {
                        appeared++;
                        if (Store.str(e.getAsJsonObject(), "status").equals("Checked")) checked++;
                    }
                q.getAsJsonObject().addProperty("appearedstudent", String.valueOf(appeared));
                q.getAsJsonObject().addProperty("chekedstudent", String.valueOf(checked));
                q.getAsJsonObject().addProperty("holdstudent", String.valueOf(appeared - checked));
            }
            return answer;
        });
        s.route("POST /mobile/SaveSingleQuizQuestion", r -> {
            JsonObject before = given(s, r, r.get("questionid"));
            r.params.put("student_attachment", images(before, r, "student_attachment"));
            keep(s, r, "/mobile/SaveSingleQuizQuestion", null);
            boolean done = false;
            for (JsonElement e : s.store.filter(r.params, "/mobile/StudentQuizesResult")) done |= Store.str(e.getAsJsonObject(), "quizid").equals(r.get("quizid"));
            if (r.get("issubmit").equals("1") && !done) submitted(s, r);
            return "{\"msg\": \"Question Saved Successfully\"}";
        });
        s.route("GET /mobile/LMSAddChapter", r -> keep(s, r, "/mobile/LMSSubejctChapterDetails", "{\"msg\": \"Data Saved\"}"));
        s.route("GET /mobile/LMSAddTopic", r -> keep(s, r, "/mobile/LMSChapterTopicDetails", "{\"msg\": \"Data Saved\"}"));
        s.route("GET /mobile/LMSAddSubtopic", r -> keep(s, r, "/mobile/LMSSubtopicDetails", "{\"msg\": \"Data Saved\"}"));
    }

    /** A submitted quiz: each question with the student's last answer (a chosen option marked by the key, a written one
     *  left for the teacher), the student in the teacher's list, the quiz in its teacher's quizzes and the student's result. */
    static void submitted(SchoolServer s, Request r) {
        JsonObject quiz = new JsonObject(), paper = new JsonObject(), student = student(s, r.get("studentid"));
        for (JsonElement e : s.store.items("/mobile/StudentQuizeDetails"))
            if (Store.str(e.getAsJsonObject(), "quiz_id").equals(r.get("quizid"))) quiz = e.getAsJsonObject();
        for (JsonElement e : s.store.items("/mobile/StudentQuizQuestionDetails"))
            if (Store.str(e.getAsJsonObject(), "quizid").equals(r.get("quizid"))) paper = e.getAsJsonObject();
        for (JsonElement q : paper.getAsJsonArray("question_array")) {
            JsonObject question = q.getAsJsonObject(), answer = new JsonObject(), given = given(s, r, Store.str(question, "question_id"));
            for (String k : new String[]{"quizid", "studentid"}) answer.addProperty(k, r.get(k));
            for (String k : new String[]{"question_id", "question_type_id", "question_content"}) answer.add(k, question.get(k));
            answer.add("option_array", question.get("option_array"));
            answer.addProperty("question_marks", Store.str(question, "marks"));
            answer.addProperty("optionid", Store.str(given, "optioncorrectids"));
            answer.addProperty("option_content", Store.str(given, "option_contents"));
            String right = "";
            for (JsonElement o : question.getAsJsonArray("option_array"))
                if (o.getAsJsonObject().has("iscorrect") && o.getAsJsonObject().get("iscorrect").getAsBoolean()) right = Store.str(o.getAsJsonObject(), "option_id");
            boolean objective = Store.str(question, "question_type_id").equals("2");
            answer.addProperty("marks_obtain", !objective ? "" : right.equals(Store.str(given, "optioncorrectids")) ? Store.str(question, "marks") : "0");
            answer.addProperty("correct_type", !objective ? "0" : right.equals(Store.str(given, "optioncorrectids")) ? "1" : "2");
            answer.addProperty("remarks", "");
            answer.addProperty("student_attachment", Store.str(given, "student_attachment"));
            answer.addProperty("staff_attachment", "");
            s.store.add("/mobile/studentquizesdetailsquestion", answer);
        }
        JsonObject row = new JsonObject();
        row.addProperty("quizid", r.get("quizid"));
        row.addProperty("studentid", r.get("studentid"));
        row.addProperty("studentname", Store.str(student, "studentname"));
        row.addProperty("imagepath", Store.str(student, "image_path"));
        s.store.add("/mobile/studentquizesdetails", row);
        boolean listed = false;
        for (JsonElement e : s.store.items("/mobile/quizzes")) listed |= Store.str(e.getAsJsonObject(), "quizid").equals(r.get("quizid"));
        if (!listed) {
            JsonObject teacher = new JsonObject();
            teacher.addProperty("quizid", r.get("quizid"));
            teacher.add("employeeid", quiz.get("employeeid"));
            teacher.add("quiztitle", quiz.get("quiz_title"));
            teacher.add("subjectname", quiz.get("subject_name"));
            teacher.add("examdate", quiz.get("exam_date"));
            for (JsonElement e : s.data.getAsJsonArray("employees"))
                if (Store.str(e.getAsJsonObject(), "employeeid").equals(Store.str(quiz, "employeeid")))
                    teacher.addProperty("classsection", names(e.getAsJsonObject().getAsJsonArray("employee_sections"), Store.str(quiz, "sectionids"), "fullname"));
            teacher.addProperty("academicyear", Store.str(student, "currentacademicyear"));
            s.store.add("/mobile/quizzes", teacher);
        }
        JsonObject result = new JsonObject();
        result.addProperty("studentid", r.get("studentid"));
        result.addProperty("quizid", r.get("quizid"));
        result.add("quiztitle", quiz.get("quiz_title"));
        result.add("subjectname", quiz.get("subject_name"));
        result.add("quizdate", quiz.get("exam_date"));
        result.addProperty("totalmarks", Store.str(paper, "totalmarks"));
        s.store.add("/mobile/StudentQuizesResult", result);
        tally(s, r.params);
    }

    /** The student's last answer to the question (request params quizid, studentid), empty when there is none. */
    static JsonObject given(SchoolServer s, Request r, String questionid) {
        JsonObject given = new JsonObject();
        for (JsonElement e : s.store.filter(r.params, "/mobile/SaveSingleQuizQuestion"))
            if (Store.str(e.getAsJsonObject(), "questionid").equals(questionid)) given = e.getAsJsonObject();
        return given;
    }

    /** A student's quiz (params quizid, studentid): the marks of the answers evaluated so far make the result; the
     *  teacher's list shows "Pending" until every answer is evaluated, then "Checked" and the marks. */
    static void tally(SchoolServer s, java.util.Map<String, String> params) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        boolean pending = false;
        for (JsonElement e : s.store.filter(params, "/mobile/studentquizesdetailsquestion")) {
            String marks = Store.str(e.getAsJsonObject(), "marks_obtain");
            if (marks.isEmpty()) pending = true;
            else total = total.add(new java.math.BigDecimal(marks));
        }
        String marks = total.stripTrailingZeros().toPlainString();
        for (JsonElement e : s.store.filter(params, "/mobile/StudentQuizesResult"))
            if (Store.str(e.getAsJsonObject(), "quizid").equals(params.get("quizid"))) e.getAsJsonObject().addProperty("marksobtain", marks);
        for (JsonElement e : s.store.filter(params, "/mobile/studentquizesdetails"))
            if (Store.str(e.getAsJsonObject(), "studentid").equals(params.get("studentid"))) {
                e.getAsJsonObject().addProperty("status", pending ? "Pending" : "Checked");
                e.getAsJsonObject().addProperty("obtainmarks", pending ? "" : marks);
            }
    }

    /** The images (image_1 to image_3) of an answer's field: one sent with the request is kept; one changed and not sent is dropped. */
    static String images(JsonObject answer, Request r, String field) {
        String kept = Store.str(answer, field);
        JsonObject images = kept.isEmpty() ? new JsonObject() : new com.google.gson.JsonParser().parse(kept).getAsJsonObject();
        for (int i = 1; i <= 3; i++) {
            if (!r.get("image_" + i).isEmpty()) {
                JsonObject image = new JsonObject();
                image.addProperty("filename", r.get("image_" + i));
                image.addProperty("content_type", "image/png");
                image.addProperty("servingUrl", "{base}files/" + r.get("image_" + i));
                images.add("image_" + i, image);
            } else if (r.get("attachment_" + i + "_changed").equals("true")) {
                images.remove("image_" + i);
            }
        }
        return images.size() > 0 ? images.toString() : "";
    }

    static final String RESOURCES = "/mobile/LMSEmployeeResourceDetails#resources";

    /** E-content: a resource added to (or, with an id, changed in) the chapter, topic or subtopic its parameters name. */
    static Object addResource(SchoolServer s, Request r, String array) {
        String type = r.get("type"), outline = type.equals("chapter") ? "/mobile/LMSSubejctChapterDetails" : type.equals("topic") ? "/mobile/LMSChapterTopicDetails" : "/mobile/LMSSubtopicDetails";
        boolean found = false;
        for (JsonElement e : s.store.items(outline)) found |= Store.str(e.getAsJsonObject(), "id").equals(r.get(type + "id"));
        if (!found) return "{\"msg\": \"No chapter, topic or subtopic found\"}";
        JsonObject item = resource(s, r.get("id"));
        if (item == null) {
            item = new JsonObject();
            item.addProperty("id", String.valueOf(++resourceIds));
            item.addProperty("schedulelaterid", 0);
            item.addProperty("owner", type + ":" + r.get(type + "id"));
            item.addProperty("array", array);
            s.store.items(RESOURCES).add(item);
        }
        item.addProperty("topic", r.get("title"));
        item.addProperty("title", r.get("title"));
        item.addProperty("description", r.get("description"));
        item.addProperty("url", r.get("url"));
        if (!r.get("attach_data").isEmpty()) item.addProperty("file_path", "{base}files/" + r.get("attach_data"));
        return "{\"msg\": \"Data Saved\"}";
    }

    private static int resourceIds = 900;

    /** A subject's chapters (for the class), each with its resources, topics and their subtopics; for a student only what is published. */
    static JsonObject tree(SchoolServer s, Request r, boolean student) {
        JsonArray chapters = new JsonArray();
        for (JsonElement e : s.store.filter(r.params, "/mobile/LMSSubejctChapterDetails")) {
            JsonObject c = part(s, e.getAsJsonObject(), "chapter", student);
            c.add("subjectid", e.getAsJsonObject().get("subjectid"));
            c.add("chapter_name", e.getAsJsonObject().get("name"));
            c.add("chapter_description", e.getAsJsonObject().get("description"));
            JsonArray topics = new JsonArray();
            for (JsonElement t : s.store.items("/mobile/LMSChapterTopicDetails"))
                if (Store.str(t.getAsJsonObject(), "chapterid").equals(Store.str(e.getAsJsonObject(), "id"))) {
                    JsonObject topic = part(s, t.getAsJsonObject(), "topic", student);
                    JsonArray subtopics = new JsonArray();
                    for (JsonElement st : s.store.items("/mobile/LMSSubtopicDetails"))
                        if (Store.str(st.getAsJsonObject(), "topicid").equals(Store.str(t.getAsJsonObject(), "id"))) subtopics.add(part(s, st.getAsJsonObject(), "subtopic", student));
                    topic.add("subtopic_array", subtopics);
                    topics.add(topic);
                }
            c.add("chapter_topic_array", topics);
            chapters.add(c);
        }
        JsonObject answer = new JsonObject();
        answer.add("e-resources", chapters);
        return answer;
    }

    /** A chapter, topic or subtopic of the outline as the e-content lists give it: its id, name, description and resources by kind. */
    private static JsonObject part(SchoolServer s, JsonObject o, String type, boolean student) {
        JsonObject p = new JsonObject();
        p.add(type + "id", o.get("id"));
        for (String k : new String[]{"chapterid", "topicid", "name", "description"}) if (o.has(k)) p.add(k, o.get(k));
        p.addProperty("seen_on", "");
        for (String kind : new String[]{"_video_array", "_audio_array", "_document_array", "_webdocument_array"}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.store.items(RESOURCES)) {
                JsonObject x = e.getAsJsonObject();
                if (!Store.str(x, "owner").equals(type + ":" + Store.str(o, "id")) || !Store.str(x, "array").equals(kind)) continue;
                boolean shown = Store.str(x, "schedulelaterid").equals("1") || Store.str(x, "schedulelaterid").equals("3")
                        && Store.compare(Store.str(x, "scheduledate"), java.time.LocalDate.now().toString()) <= 0;
                if (!student) list.add(x);
                else if (shown) {
                    String link = x.has("file_path") ? Store.str(x, "file_path") : Store.str(x, "url");
                    JsonObject seen = new JsonObject();
                    seen.add("id", x.get("id"));
                    seen.add("topic_name", x.get("title"));
                    seen.addProperty("serving_url", "{\"servingUrl\": \"" + link + "\"}");
                    seen.addProperty("source_url", link);
                    list.add(seen);
                }
            }
            if (list.size() > 0) p.add(type + kind, list);
        }
        return p;
    }

    /** The outline's chapters, topics or subtopics (type) with how many topics (subtopics) and resources of each kind they hold. */
    static JsonArray counted(SchoolServer s, JsonArray list, String type) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            int parts = 0;
            if (!type.equals("subtopic"))
                for (JsonElement t : s.store.items(type.equals("chapter") ? "/mobile/LMSChapterTopicDetails" : "/mobile/LMSSubtopicDetails"))
                    if (Store.str(t.getAsJsonObject(), type + "id").equals(Store.str(o, "id"))) parts++;
            o.addProperty("topic_count", parts);
            String[][] kinds = {{"_video_array", "video_count"}, {"_audio_array", "audio_count"}, {"_document_array", "document_count"}, {"_webdocument_array", "weblink_count"}};
            for (String[] kind : kinds) {
                int n = 0;
                for (JsonElement x : s.store.items(RESOURCES))
                    if (Store.str(x.getAsJsonObject(), "owner").equals(type + ":" + Store.str(o, "id")) && Store.str(x.getAsJsonObject(), "array").equals(kind[0])) n++;
                o.addProperty(kind[1], n);
            }
        }
        return list;
    }

    /** The resource with that id, null when there is none. */
    static JsonObject resource(SchoolServer s, String id) {
        for (JsonElement x : s.store.items(RESOURCES))
            if (!id.isEmpty() && Store.str(x.getAsJsonObject(), "id").equals(id)) return x.getAsJsonObject();
        return null;
    }

    /** Publishing state of a resource: 1 published, 3 scheduled, 0 not shown to students. */
    static Object status(SchoolServer s, Request r, int state) {
        JsonObject item = resource(s, r.get("resourceid"));
        if (item == null) return "{\"msg\": \"No resource found\"}";
        item.addProperty("schedulelaterid", state);
        item.addProperty("schedule_type", state);
        if (state == 3) item.addProperty("scheduledate", r.get("scheduledate"));
        return "{\"msg\": \"Data Saved\"}";
    }

    /** The names (field) of the items of list whose id is one of ids (comma separated). */
    static String names(JsonArray list, String ids, String field) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : list)
            if (java.util.Arrays.asList(ids.split(",")).contains(Store.str(e.getAsJsonObject(), "id"))) out.add(Store.str(e.getAsJsonObject(), field));
        return String.join(", ", out);
    }

    /** A GET that keeps its parameters in the list at path (changing the item with its id, when it sends one), answering answer. */
    static Object keep(SchoolServer s, Request r, String path, Object answer) {
        if (r.get("id").isEmpty()) r.params.remove("id");
        JsonObject kept = null;
        for (JsonElement e : s.store.items(path)) if (Store.str(e.getAsJsonObject(), "id").equals(r.get("id"))) kept = e.getAsJsonObject();
        if (kept == null) s.store.add(r, path);
        else for (java.util.Map.Entry<String, String> p : r.params.entrySet()) kept.addProperty(p.getKey(), p.getValue());
        return answer;
    }

    /** The seed student whose user id, student profile id or student id is id. */
    static JsonObject student(SchoolServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("students")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.str(o, "userid").equals(id) || Store.str(o, "studentprofileid").equals(id) || Store.str(o, "studentid").equals(id)) return o;
        }
        return new JsonObject();
    }
}
