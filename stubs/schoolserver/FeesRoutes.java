// Stands in for the school server's fee and online payment endpoints: a student's fee data and online
// fee list (one answer object per student from seed-fees.json), the printed fee receipt, the payment
// initiation (kept; the order and its amount made from the fee cycles and fines the app sends, the
// gateway and its settings taken from the school's "online_payment_settings"), the gateway page the
// WebView gateways open, and the payment status update (kept). No gateway here takes money: every
// payment status this stand-in answers is "fail", and nothing lets a fee count as paid.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

class FeesRoutes {

    static void add(SchoolServer s) {
        s.route("GET /mobapps/studentfeedata", r -> first(s, r, "/mobapps/studentfeedata"));
        s.route("GET /mobapps/MobileOnlineFeePayment", r -> first(s, r, "/mobapps/MobileOnlineFeePayment").toString());
        s.route("GET /mobile/FeeReceiptPrint", r -> receipt(s, r));
        s.route("POST /mobapps/AndroidOnlineFeeInitiate", r -> initiate(s, r));
        s.route("GET /mobile/PaymentGateway", r -> gatewayPage(s, r));
        s.route("POST /mobapps/UpdateMobileOnlineFeePayment", r -> {
            s.store.add(r, "/mobapps/UpdateMobileOnlineFeePayment");
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "fail");
            answer.addProperty("redirect_path", "");
            return answer.toString();
        });
    }

    /** The first item of the entry kept by the request's parameters (one answer object per student). */
    private static JsonObject first(SchoolServer s, Request r, String path) {
        JsonArray found = s.store.filter(r.params, path);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : new JsonObject();
    }

    /** The printed receipt of one fee deposit (receiptno), from the student's receipt list. */
    private static Object receipt(SchoolServer s, Request r) {
        for (JsonElement e : s.store.items("/mobile/StudentFeeReceipts")) {
            JsonObject d = e.getAsJsonObject();
            if (Store.str(d, "receiptno").equalsIgnoreCase(r.get("receiptno"))) {
                return "FEE RECEIPT\nReceipt No: " + Store.str(d, "receiptno") + "\nDate: " + Store.str(d, "date")
                        + "\nStudent: " + Store.str(d, "studentname") + "\nPayment Type: " + Store.str(d, "paymenttype")
                        + "\nAmount: " + Store.str(d, "payable_amount") + "\n";
            }
        }
        return "No receipt " + r.get("receiptno");
    }

    private static float amount(JsonObject o, String field) {
        try {
            return Float.parseFloat(Store.str(o, field));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** Keeps the payment request and answers its order: the fee cycles' and fines' amounts less the advance. */
    private static Object initiate(SchoolServer s, Request r) {
        JsonObject request = new JsonParser().parse(r.get("data")).getAsJsonObject();
        float total = 0f;
        if (request.has("feeCycles") && request.get("feeCycles").isJsonArray())
            for (JsonElement e : request.getAsJsonArray("feeCycles")) total += amount(e.getAsJsonObject(), "paidamount");
        if (request.has("finearray") && request.get("finearray").isJsonArray())
            for (JsonElement e : request.getAsJsonArray("finearray")) total += amount(e.getAsJsonObject(), "finapayable");
        total -= amount(request, "advance_amount");
        JsonObject kept = s.store.add(r, "/mobapps/AndroidOnlineFeeInitiate");
        String order = "LFG" + Store.str(kept, "id") + "-" + Store.str(request, "studentid");
        String amount = String.format(Locale.ENGLISH, "%.0f", total);
        kept.addProperty("ORDER_ID", order);
        kept.addProperty("TXN_AMOUNT", amount);
        kept.addProperty("status", "initiated");

        JsonObject feeData = s.store.items("online_payment_settings").get(0).getAsJsonObject().deepCopy();
        feeData.addProperty("url", "{base}mobile/PaymentGateway?ORDER_ID=" + order);
        JsonObject answer = new JsonObject();
        answer.addProperty("ORDER_ID", order);
        answer.addProperty("CUST_ID", Store.str(request, "studentid"));
        answer.addProperty("TXN_AMOUNT", amount);
        answer.add("feedatajson", feeData);
        return answer;
    }

    /** The stand-in gateway page: the order and amount, and that nothing can be paid here; back to the school's return URL. */
    private static Object gatewayPage(SchoolServer s, Request r) {
        String order = r.get("ORDER_ID"), amount = "";
        for (JsonElement e : s.store.items("/mobapps/AndroidOnlineFeeInitiate"))
            if (Store.str(e.getAsJsonObject(), "ORDER_ID").equals(order)) amount = Store.str(e.getAsJsonObject(), "TXN_AMOUNT");
        String back = Store.str(s.store.items("online_payment_settings").get(0).getAsJsonObject(), "return_url");
        return "Order " + order + (amount.isEmpty() ? "" : ", amount " + amount)
                + ": online payment is not available on this stand-in; nothing was paid. Return: " + back + "?ORDER_ID=" + order + "&status=fail\n";
    }
}
