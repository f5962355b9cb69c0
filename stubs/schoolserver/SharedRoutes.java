// Stands in for the school server's endpoints of the shared screens that need more than a list:
// the teacher's transport details, and the live vehicle tracking (the rider's bus from "vehicle_riders",
// its stops from "vehicle_stops" and its positions from "vehicle_travels", where the bus app's
// location updates are kept), over seed-shared.json.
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
