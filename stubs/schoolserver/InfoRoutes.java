// Stands in for the school server's shared information endpoints that need more than a seed list:
// the student event calendar of one month, the timetables (one JSON object each, of a class or of a
// teacher), an alumna's album, gallery uploads (an album kept, its tagged students by name, and then
// listed) and attachment files. Their data is in seed-info.json's lists.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class InfoRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d-M-yyyy");

    static void add(SchoolServer s) {
        // a month's events (date=01-M-yyyy), or the whole year's (alldata=1), for the class and section
        s.route("GET /mobapps/studenteventdata", r -> {
            JsonArray found = s.store.filter(r.params, "/mobapps/studenteventdata");
            if (!r.get("date").isEmpty()) {
                LocalDate month = LocalDate.parse(r.get("date"), DAY);
                JsonArray inMonth = new JsonArray();
                for (JsonElement e : found) {
                    LocalDate day = LocalDate.parse(Store.str(e.getAsJsonObject(), "eventdate"), DAY);
                    if (day.getYear() == month.getYear() && day.getMonth() == month.getMonth()) inMonth.add(e);
                }
                found = inMonth;
            }
            JsonObject answer = new JsonObject();
            answer.add("studenteventcalender", found);
            return answer;
        });
        // a class's week (sectionid), else a teacher's (teacherid)
        s.route("GET /mobapps/studenttimetable", r -> first(s, r.params, "class_timetables"));
        s.route("GET /mobile/TeacherTimeTableService", r ->
                first(s, r.params, r.get("sectionid").isEmpty() ? "teacher_timetables" : "class_timetables"));
        // a student's albums: those of the student's section (studentprofileid), and the school's
        s.route("GET /mobapps/studentimagegallary", r -> {
            for (JsonElement e : s.data.getAsJsonArray("students"))
                if (Store.str(e.getAsJsonObject(), "studentprofileid").equals(r.get("studentprofileid"))) r.params.put("sectionid", Store.str(e.getAsJsonObject(), "sectionid"));
            return s.store.list(r, r.path);
        });
        // the library's books whose name holds the words sent, in any case
        s.route("GET /mobapps/searchbook", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.store.items(r.path))
                if (Store.str(e.getAsJsonObject(), "bookname").toLowerCase().contains(r.get("bookname").trim().toLowerCase())) found.add(e);
            JsonObject answer = new JsonObject();
            answer.add("data", found);
            return answer;
        });
        s.route("GET /mobile/AlumniImages", r -> first(s, r.params, "/mobile/AlumniImages"));
        // the album sent: its title, date, sections and the names of the students tagged, and a picture for each file part
        s.route("POST /mobile/UpdateMultiplePartStudentImageGallary", r -> {
            JsonObject album = new JsonObject();
            album.addProperty("group_name", r.get("title"));
            album.addProperty("image_date", r.get("imageDate"));
            album.addProperty("sectionid", r.get("sectionid"));
            album.addProperty("tagged_students", TeacherRoutes.students(s, r.get("studentid")));
            JsonArray images = new JsonArray();
            for (Map.Entry<String, String> p : r.params.entrySet()) {
                if (!p.getKey().startsWith("filename_")) continue;
                JsonObject image = new JsonObject();
                image.addProperty("title", r.get("title"));
                image.addProperty("filename", p.getValue());
                image.addProperty("image_path", "/files/" + p.getValue());
                image.addProperty("remote_url", "/files/" + p.getValue());
                image.addProperty("tagged_students", TeacherRoutes.students(s, r.get("studentid")));
                images.add(image);
            }
            album.add("images", images);
            if (images.size() > 0) {
                album.addProperty("group_image", "{server}" + images.get(0).getAsJsonObject().get("image_path").getAsString());
            }
            JsonObject kept = s.store.add("/mobile/StudentImageGallary", album);
            kept.addProperty("groupid", Store.str(kept, "id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "Data Saved");
            return answer;
        });
        // an attachment: the app asks the server URL + "/file?key={...}" (the file's JSON)
        s.route("GET /file", r -> {
            JsonObject key = new com.google.gson.JsonParser().parse(r.get("key")).getAsJsonObject();
            return Store.str(key, "content_type").startsWith("image") ? SchoolServer.PNG : "Attachment " + Store.str(key, "filename") + "\n";
        });
    }

    /** The first item of the list the request's parameters keep, else an empty object. */
    private static JsonObject first(SchoolServer s, Map<String, String> params, String path) {
        JsonArray found = s.store.filter(params, path);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : new JsonObject();
    }
}
