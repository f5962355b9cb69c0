// Stands in for the school server's start of a bus trip (POST /mobapps/transport/busroutedetail): the
// trip is kept in "vehicle_trips" (its id is the trip's uid) and the answer holds the stops of the sent
// route with their students, from seed-alerts.json.
package schoolserver;

import com.google.gson.JsonObject;

class AlertsRoutes {

    static void add(SchoolServer s) {
        s.route("POST /mobapps/transport/busroutedetail", r -> {
            JsonObject trip = s.store.add(r, "vehicle_trips");
            JsonObject answer = new JsonObject();
            answer.addProperty("uid", Store.str(trip, "id"));
            answer.addProperty("att_id", Store.str(trip, "id"));
            answer.add("busstop_array", s.store.filter(r.params, "/mobapps/transport/busroutedetail"));
            return answer;
        });
    }
}
