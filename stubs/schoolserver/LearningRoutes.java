// Stands in for the school server's e-learning, E-Connect, discussion and quiz endpoints that need more
// than a seed list: GET calls that keep what they send (seen marks, new meetings, chapters, resources),
// and answers built from several lists (a discussion with its comments).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class LearningRoutes {

    static void add(SchoolServer s) {
        // joining a meeting and opening a chapter or topic mark it seen
        s.route("GET /mobile/studenteconnectseen", r -> keep(s, r, "/mobile/studenteconnectseen", "Success"));
        s.route("GET /mobile/StudentSeenELearning", r -> keep(s, r, "/mobile/StudentSeenELearning", "Success"));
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
        s.route("GET /mobile/LMSAddChapter", r -> keep(s, r, "/mobile/LMSSubejctChapterDetails", "{\"msg\": \"Data Saved\"}"));
        s.route("GET /mobile/LMSAddTopic", r -> keep(s, r, "/mobile/LMSChapterTopicDetails", "{\"msg\": \"Data Saved\"}"));
        s.route("GET /mobile/LMSAddSubtopic", r -> keep(s, r, "/mobile/LMSSubtopicDetails", "{\"msg\": \"Data Saved\"}"));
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
