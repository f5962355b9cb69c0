// Stands in for the school server's fee and online payment endpoints: a student's fee data and online
// fee list, template-wise fee list and custom fee (one answer object per student from seed-fees.json), the printed fee receipt,
// the payment initiation (kept; the order and its amount made from the fee cycles and fines the app
// sends, or a custom fee's typed amount; the gateway and its settings taken from the school's
// "online_payment_settings"), the gateway page the WebView gateways open, and the payment status update
// (kept); and Razorpay's Orders API (an order is created and kept, unpaid). No gateway here takes money:
// every payment status this stand-in answers is "fail", and nothing lets a fee count as paid. A settings
// item with a "studentid" is that student's school bank's (rhea's pays through Razorpay, diya's through
// PayU), one without is everyone's.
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
        s.route("GET /mobile/MobileOnlineFeePaymentTemplateWise", r -> first(s, r, "/mobile/MobileOnlineFeePaymentTemplateWise").toString());
        s.route("GET /mobile/FeeReceiptPrint", r -> receipt(s, r));
        s.route("POST /mobapps/AndroidOnlineFeeInitiate", r -> initiate(s, r));
        s.route("GET /mobile/student_custom_fee", r -> first(s, r, "/mobile/student_custom_fee").toString());
        s.route("POST /mobile/AndroidOnlineCustomFeeInitiate", r -> initiateCustom(s, r));
        s.route("GET /mobile/PaymentGateway", r -> gatewayPage(s, r));
        s.route("POST /razorpay/v1/orders/", r -> {
            JsonObject order = s.store.add(r, "/razorpay/v1/orders");
            order.addProperty("id", "order_LFG" + Store.str(order, "id"));
            order.addProperty("entity", "order");
            order.addProperty("status", "created");
            order.addProperty("amount_paid", 0);
            return order.toString();
        });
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

    /** The school's online payment settings for a student: that student's item, else the first one for everyone. */
    private static JsonObject settings(SchoolServer s, String studentid) {
        JsonArray found = s.store.filter(java.util.Collections.singletonMap("studentid", studentid), "online_payment_settings");
        for (JsonElement e : found)
            if (Store.str(e.getAsJsonObject(), "studentid").equals(studentid)) return e.getAsJsonObject();
        return found.get(0).getAsJsonObject();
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
        return order(s, s.store.add(r, "/mobapps/AndroidOnlineFeeInitiate"), Store.str(request, "studentid"), total);
    }

    /** Keeps a custom fee payment (feedata: the student and the amount the payer typed) and answers its order. */
    private static Object initiateCustom(SchoolServer s, Request r) {
        JsonObject request = new JsonParser().parse(r.get("feedata")).getAsJsonObject();
        JsonObject kept = s.store.add(r, "/mobapps/AndroidOnlineFeeInitiate");
        return order(s, kept, Store.str(request, "__student_id__"), amount(request, "paid_amt"));
    }

    /** The order of a kept payment request: its id and amount, and the student's school gateway settings. */
    private static JsonObject order(SchoolServer s, JsonObject kept, String studentid, float total) {
        String order = "LFG" + Store.str(kept, "id") + "-" + studentid;
        String amount = String.format(Locale.ENGLISH, "%.0f", total);
        kept.addProperty("ORDER_ID", order);
        kept.addProperty("TXN_AMOUNT", amount);
        kept.addProperty("status", "initiated");

        JsonObject feeData = settings(s, studentid).deepCopy();
        feeData.addProperty("url", "{base}mobile/PaymentGateway?ORDER_ID=" + order);
        JsonObject answer = new JsonObject();
        answer.addProperty("ORDER_ID", order);
        answer.addProperty("CUST_ID", studentid);
        answer.addProperty("TXN_AMOUNT", amount);
        answer.add("feedatajson", feeData);
        return answer;
    }

    /** The stand-in gateway page: the order and amount, and that nothing can be paid here; back to the school's return URL. */
    private static Object gatewayPage(SchoolServer s, Request r) {
        String order = r.get("ORDER_ID"), amount = "";
        for (JsonElement e : s.store.items("/mobapps/AndroidOnlineFeeInitiate"))
            if (Store.str(e.getAsJsonObject(), "ORDER_ID").equals(order)) amount = Store.str(e.getAsJsonObject(), "TXN_AMOUNT");
        String back = Store.str(settings(s, order.substring(order.indexOf('-') + 1)), "return_url");
        return "Order " + order + (amount.isEmpty() ? "" : ", amount " + amount)
                + ": online payment is not available on this stand-in; nothing was paid. Return: " + back + "?ORDER_ID=" + order + "&status=fail\n";
    }
}
