// Stands in for the school server's e-learning, E-Connect, discussion and quiz endpoints that need more
// than a seed list: GET calls that keep what they send (seen marks, new meetings, chapters, resources),
// and answers built from several lists (a discussion with its comments).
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
                if (Store.str(e.getAsJsonObject(), "employeeid").equals(r.get("employeeid"))) r.params.put("employeename", Store.str(e.getAsJsonObject(), "employeename"));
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
            answer.add("chapter_array", s.store.filter(r.params, "/mobile/LMSSubejctChapterDetails"));
            return answer;
        });
        // e-content: the teacher's classes, a class's subjects and chapters; resources added, published, hidden, scheduled, deleted
        s.route("GET /mobile/teacherClassSubjectDetails", r -> {
            JsonObject answer = new JsonObject();
            answer.add("class_array", s.store.filter(r.params, "/mobile/teacherClassSubjectDetails"));
            if (!r.get("classid").isEmpty()) {
                answer.add("subejct_array", s.store.filter(r.params, "/mobile/LMSSubejctChapterDetails#subjects"));
                answer.add("chapter_array", s.store.filter(r.params, "/mobile/LMSSubejctChapterDetails"));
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
            java.util.List<JsonArray> lists = new java.util.ArrayList<>();
            for (JsonElement c : s.store.items("/mobile/LMSEmployeeResourceDetails")) resourceLists(c, lists);
            for (JsonArray list : lists)
                for (int i = 0; i < list.size(); i++)
                    if (Store.str(list.get(i).getAsJsonObject(), "id").equals(r.get("id"))) {
                        list.remove(i);
                        return "{\"msg\": \"Data Deleted\"}";
                    }
            return "{\"msg\": \"No resource found\"}";
        });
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
            return found.size() > 0 ? found.get(0) : new JsonObject();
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
                    staffImages(e.getAsJsonObject(), r);
                }
            // the student's result for the quiz: the marks of the answers evaluated so far
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (JsonElement e : s.store.filter(r.params, "/mobile/studentquizesdetailsquestion"))
                if (!Store.str(e.getAsJsonObject(), "marks_obtain").isEmpty()) total = total.add(new java.math.BigDecimal(Store.str(e.getAsJsonObject(), "marks_obtain")));
            for (JsonElement e : s.store.filter(r.params, "/mobile/StudentQuizesResult"))
                if (Store.str(e.getAsJsonObject(), "quizid").equals(r.get("quizid"))) e.getAsJsonObject().addProperty("marksobtain", total.stripTrailingZeros().toPlainString());
            return "{\"msg\": \"Successfully Updated.\"}";
        });
        s.route("POST /mobile/SaveSingleQuizQuestion", r -> keep(s, r, "/mobile/SaveSingleQuizQuestion", "{\"msg\": \"Question Saved Successfully\"}"));
        s.route("GET /mobile/LMSAddChapter", r -> keep(s, r, "/mobile/LMSSubejctChapterDetails", "{\"msg\": \"Data Saved\"}"));
        s.route("GET /mobile/LMSAddTopic", r -> keep(s, r, "/mobile/LMSChapterTopicDetails", "{\"msg\": \"Data Saved\"}"));
        s.route("GET /mobile/LMSAddSubtopic", r -> keep(s, r, "/mobile/LMSSubtopicDetails", "{\"msg\": \"Data Saved\"}"));
    }

    /** The teacher's images on an answer (image_1 to image_3): one sent with the answer is kept; one changed and not sent is dropped. */
    static void staffImages(JsonObject answer, Request r) {
        String kept = Store.str(answer, "staff_attachment");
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
        answer.addProperty("staff_attachment", images.size() > 0 ? images.toString() : "");
    }

    /** E-content: a resource added to (or, with an id, changed in) the chapter, topic or subtopic its parameters name. */
    static Object addResource(SchoolServer s, Request r, String array) {
        JsonObject owner = null;
        for (JsonElement c : s.store.items("/mobile/LMSEmployeeResourceDetails"))
            owner = find(c.getAsJsonObject(), r.get("type"), r.get(r.get("type") + "id"), owner);
        if (owner == null) return "{\"msg\": \"No chapter, topic or subtopic found\"}";
        JsonObject item = resource(s, r.get("id"));
        if (item == null) {
            item = new JsonObject();
            item.addProperty("id", String.valueOf(++resourceIds));
            item.addProperty("schedulelaterid", 0);
            if (!owner.has(r.get("type") + array)) owner.add(r.get("type") + array, new JsonArray());
            owner.getAsJsonArray(r.get("type") + array).add(item);
        }
        item.addProperty("topic", r.get("title"));
        item.addProperty("title", r.get("title"));
        item.addProperty("description", r.get("description"));
        item.addProperty("url", r.get("url"));
        if (!r.get("attach_data").isEmpty()) item.addProperty("file_path", "{base}files/" + r.get("attach_data"));
        return "{\"msg\": \"Data Saved\"}";
    }

    private static int resourceIds = 900;

    /** The chapter, topic or subtopic (type) with that id in the chapter c, else found. */
    private static JsonObject find(JsonObject c, String type, String id, JsonObject found) {
        if (type.equals("chapter") && Store.str(c, "chapterid").equals(id)) return c;
        if (c.has("chapter_topic_array"))
            for (JsonElement t : c.getAsJsonArray("chapter_topic_array")) {
                if (type.equals("topic") && Store.str(t.getAsJsonObject(), "topicid").equals(id)) return t.getAsJsonObject();
                if (t.getAsJsonObject().has("subtopic_array"))
                    for (JsonElement st : t.getAsJsonObject().getAsJsonArray("subtopic_array"))
                        if (type.equals("subtopic") && Store.str(st.getAsJsonObject(), "subtopicid").equals(id)) return st.getAsJsonObject();
            }
        return found;
    }

    /** Every resource list (the *_array members holding resources) under e. */
    private static void resourceLists(JsonElement e, java.util.List<JsonArray> out) {
        if (!e.isJsonObject()) return;
        for (java.util.Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            if (!m.getValue().isJsonArray()) continue;
            if (m.getKey().matches(".*_(video|audio|document|webdocument|content)_array")) out.add(m.getValue().getAsJsonArray());
            for (JsonElement x : m.getValue().getAsJsonArray()) resourceLists(x, out);
        }
    }

    /** The resource with that id, null when there is none. */
    static JsonObject resource(SchoolServer s, String id) {
        java.util.List<JsonArray> lists = new java.util.ArrayList<>();
        for (JsonElement c : s.store.items("/mobile/LMSEmployeeResourceDetails")) resourceLists(c, lists);
        for (JsonArray list : lists)
            for (JsonElement x : list)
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

    /** A GET that keeps its parameters in the list at path, answering answer. */
    static Object keep(SchoolServer s, Request r, String path, Object answer) {
        if (r.get("id").isEmpty()) r.params.remove("id");
        s.store.add(r, path);
        return answer;
    }

    /** The seed student whose user id or student profile id is id. */
    static JsonObject student(SchoolServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("students")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.str(o, "userid").equals(id) || Store.str(o, "studentprofileid").equals(id)) return o;
        }
        return new JsonObject();
    }
}
