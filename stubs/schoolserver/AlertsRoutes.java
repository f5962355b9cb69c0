// Stands in for the school server's start of a bus trip (POST /mobapps/transport/busroutedetail): the
// trip is kept in "vehicle_trips" (its id is the trip's uid), dated today, and the answer holds the stops of the sent
// route with their students, from seed-alerts.json; the trip history of a day's leg (its route_id in that
// day's routedetails, an id of its own) replays the locations kept for the trips run on that day, route
// and pickup or drop (vehicle_travels, under the trip's id as vehicle_travel_id). Also the alumni
// events: a registration is kept and marks the alumni's event "Registered"; an event payment is kept and
// answered with the school's gateway and the stand-in gateway page (FeesRoutes), where nothing is paid:
// the event stays "UnPaid".
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AlertsRoutes {

    static void add(SchoolServer s) {
        s.route("POST /mobapps/transport/busroutedetail", r -> {
            JsonObject trip = s.store.add(r, "vehicle_trips");
            trip.addProperty("date", SharedRoutes.today());
            JsonObject answer = new JsonObject();
            answer.addProperty("uid", Store.str(trip, "id"));
            answer.addProperty("att_id", Store.str(trip, "id"));
            answer.add("busstop_array", s.store.filter(r.params, "/mobapps/transport/busroutedetail"));
            return answer;
        });
        s.route("GET /mobapps/transport/triphistory", r -> {
            JsonArray travels = new JsonArray();
            for (JsonElement day : s.store.items("/mobapps/transport/routedetails"))
                for (JsonElement leg : day.getAsJsonObject().getAsJsonArray("route_detail_array")) {
                    JsonObject l = leg.getAsJsonObject();
                    if (!Store.str(l, "route_id").equals(r.get("routeid"))) continue;
                    for (JsonElement e : s.store.items("vehicle_trips")) {
                        JsonObject trip = e.getAsJsonObject();
                        if (Store.str(trip, "routeid").equals(Store.str(l, "routeid")) && Store.str(trip, "pickup_drop").equals(Store.str(l, "pickup_drop_id"))
                                && Store.compare(Store.str(trip, "date"), Store.str(day.getAsJsonObject(), "date")) == 0)
                            for (JsonElement t : s.store.items("vehicle_travels"))
                                if (Store.str(t.getAsJsonObject(), "vehicle_travel_id").equals(Store.str(trip, "id"))) travels.add(t);
                    }
                }
            JsonObject answer = new JsonObject();
            answer.add("travel_array", travels);
            return answer;
        });
        s.route("GET /mobile/RegisterEvent", r -> {
            s.store.add(r, "/mobile/RegisterEvent");
            for (com.google.gson.JsonElement e : s.store.items("/mobile/AlumniEventData")) {
                JsonObject event = e.getAsJsonObject();
                if (Store.str(event, "alumni_profileid").equals(r.get("alumni_profile_id")) && Store.str(event, "event_id").equals(r.get("eventid")))
                    event.addProperty("payment_status", "Registered");
            }
            return "Registration Successfull";
        });
        s.route("GET /mobile/AlumniPayment", r -> {
            JsonObject kept = s.store.add(r, "/mobile/AlumniPayment");
            String order = "LFGE" + Store.str(kept, "id") + "-" + r.get("alumni_profile_id");
            kept.addProperty("ORDER_ID", order);
            kept.addProperty("status", "initiated");
            JsonObject settings = s.store.items("online_payment_settings").get(0).getAsJsonObject();
            JsonObject merchant = new JsonObject();
            merchant.addProperty("marchantcompany", Store.str(settings, "payment_gateway"));
            JsonObject answer = new JsonObject();
            answer.add("marchantjson", merchant);
            answer.addProperty("url", "{base}mobile/PaymentGateway?ORDER_ID=" + order);
            answer.addProperty("returnurl", Store.str(settings, "return_url"));
            return answer.toString();
        });
    }
}
