// Stand-in for com.ebs.android.sdk.PaymentRequest (EBS sdk is not served by Maven Central): the one
// payment request the app fills before calling EBSPayment.
package com.ebs.android.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PaymentRequest {

    private static PaymentRequest instance;
    private final Map<String, Object> fields = new HashMap<String, Object>();
    private ArrayList<HashMap<String, String>> customPostValues;

    public static synchronized PaymentRequest getInstance() {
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

    public void setTransactionAmount(String amount) { put("amount", amount); }
    public void setAccountId(int accountId) { put("accountId", accountId); }
    public void setSecureKey(String secretKey) { put("secretKey", secretKey); }
    public void setReferenceNo(String referenceNo) { put("referenceNo", referenceNo); }
    public void setBillingEmail(String billingEmail) { put("billingEmail", billingEmail); }
    public void setFailureid(String failureId) { put("failureId", failureId); }
    public void setCurrency(String currency) { put("currency", currency); }
    public void setTransactionDescription(String description) { put("description", description); }
    public void setBillingName(String billingName) { put("billingName", billingName); }
    public void setBillingAddress(String billingAddress) { put("billingAddress", billingAddress); }
    public void setBillingCity(String billingCity) { put("billingCity", billingCity); }
    public void setBillingPostalCode(String billingPostalCode) { put("billingPostalCode", billingPostalCode); }
    public void setBillingState(String billingState) { put("billingState", billingState); }
    public void setBillingCountry(String billingCountry) { put("billingCountry", billingCountry); }
    public void setBillingPhone(String billingPhone) { put("billingPhone", billingPhone); }
    public void setShippingName(String shippingName) { put("shippingName", shippingName); }
    public void setShippingAddress(String shippingAddress) { put("shippingAddress", shippingAddress); }
    public void setShippingCity(String shippingCity) { put("shippingCity", shippingCity); }
    public void setShippingPostalCode(String shippingPostalCode) { put("shippingPostalCode", shippingPostalCode); }
    public void setShippingState(String shippingState) { put("shippingState", shippingState); }
    public void setShippingCountry(String shippingCountry) { put("shippingCountry", shippingCountry); }
    public void setShippingEmail(String shippingEmail) { put("shippingEmail", shippingEmail); }
    public void setShippingPhone(String shippingPhone) { put("shippingPhone", shippingPhone); }
    public void setLogEnabled(String logEnabled) { put("logEnabled", logEnabled); }
    public void setHidePaymentOption(boolean hidePaymentOption) { put("hidePaymentOption", hidePaymentOption); }
    public void setHideCashCardOption(boolean hideCashCardOption) { put("hideCashCardOption", hideCashCardOption); }
    public void setHideCreditCardOption(boolean hideCreditCardOption) { put("hideCreditCardOption", hideCreditCardOption); }
    public void setHideDebitCardOption(boolean hideDebitCardOption) { put("hideDebitCardOption", hideDebitCardOption); }
    public void setHideNetBankingOption(boolean hideNetBankingOption) { put("hideNetBankingOption", hideNetBankingOption); }
    public void setHideStoredCardOption(boolean hideStoredCardOption) { put("hideStoredCardOption", hideStoredCardOption); }

    public void setCustomPostValues(ArrayList<HashMap<String, String>> customPostValues) {
        this.customPostValues = customPostValues;
    }
}
