// Stand-in for com.ebs.android.sdk.PaymentRequest (EBS sdk is not served by Maven Central): the one
// payment request the app fills before calling EBSPayment. a() is the name the app's (obfuscated) code
// calls for getInstance(); the one-letter setters are the names it calls for the fields noted beside them.
package com.ebs.android.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PaymentRequest {

    private static PaymentRequest instance;
    private final Map<String, Object> fields = new HashMap<String, Object>();
    private ArrayList<HashMap<String, String>> customPostValues;

    /** getInstance */
    public static synchronized PaymentRequest a() {
        if (instance == null) {
            instance = new PaymentRequest();
        }
        return instance;
    }

    public Object get(String field) {
        return fields.get(field);
    }

    private void put(String field, Object value) {
        fields.put(field, value);
    }

    public void g(String amount) { put("amount", amount); }
    public void b(int accountId) { put("accountId", accountId); }
    public void b(String secretKey) { put("secretKey", secretKey); }
    public void f(String referenceNo) { put("referenceNo", referenceNo); }
    public void u(String billingEmail) { put("billingEmail", billingEmail); }
    public void aa(String failureId) { put("failureId", failureId); }
    public void i(String currency) { put("currency", currency); }
    public void l(String description) { put("description", description); }
    public void n(String billingName) { put("billingName", billingName); }
    public void o(String billingAddress) { put("billingAddress", billingAddress); }
    public void p(String billingCity) { put("billingCity", billingCity); }
    public void s(String billingPostalCode) { put("billingPostalCode", billingPostalCode); }
    public void q(String billingState) { put("billingState", billingState); }
    public void r(String billingCountry) { put("billingCountry", billingCountry); }
    public void t(String billingPhone) { put("billingPhone", billingPhone); }
    public void v(String shippingName) { put("shippingName", shippingName); }
    public void w(String shippingAddress) { put("shippingAddress", shippingAddress); }
    public void x(String shippingCity) { put("shippingCity", shippingCity); }
    public void A(String shippingPostalCode) { put("shippingPostalCode", shippingPostalCode); }
    public void y(String shippingState) { put("shippingState", shippingState); }
    public void z(String shippingCountry) { put("shippingCountry", shippingCountry); }
    public void N(String shippingEmail) { put("shippingEmail", shippingEmail); }
    public void B(String shippingPhone) { put("shippingPhone", shippingPhone); }
    public void ae(String hidePaymentOption) { put("hidePaymentOption", hidePaymentOption); }
    public void a(boolean hideCashCardOption) { put("hideCashCardOption", hideCashCardOption); }
    public void e(boolean hideCreditCardOption) { put("hideCreditCardOption", hideCreditCardOption); }
    public void b(boolean hideDebitCardOption) { put("hideDebitCardOption", hideDebitCardOption); }
    public void c(boolean hideNetBankingOption) { put("hideNetBankingOption", hideNetBankingOption); }
    public void d(boolean hideStoredCardOption) { put("hideStoredCardOption", hideStoredCardOption); }
    public void f(boolean logEnabled) { put("logEnabled", logEnabled); }

    /** setCustomPostValues */
    public void a(ArrayList<HashMap<String, String>> customPostValues) {
        this.customPostValues = customPostValues;
    }
}
