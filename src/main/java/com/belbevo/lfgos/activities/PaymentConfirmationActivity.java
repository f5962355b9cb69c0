/*
 * Shows the result of a fee payment once a payment gateway returns to the app. onCreate binds the
 * views and then calls readIntentExtras, which fills the shared fields (order id, amount, response
 * code, date, hash, message) from whichever gateway's extras are present. It then calls applyFonts
 * and updatePaymentStatus, which either reports the result to the server and shows the server's
 * verdict, or shows an Airpay success directly. Worldline results are rendered inside
 * readIntentExtras itself. Tapping the receipt text opens a browser URL built from the server URL
 * and the redirect path a status response returned.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airpay.airpaysdk_simplifiedotp.Transaction;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.services.PaymentService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * this class is used to show the payment response
 */
public class PaymentConfirmationActivity extends BaseActivity {

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tvPaymentStatus)
    TextView tvPaymentStatus;
    @BindView(R.id.tvTransectionNo)
    TextView tvTransectionNo;
    @BindView(R.id.tvTransectionNoData)
    TextView tvTransectionNoData;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvAmountData)
    TextView tvAmountData;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvDateTimeData)
    TextView tvDateTimeData;
    @BindView(R.id.tvReceipt)
    TextView tvReceipt;

    /**
     * These start as empty strings, so any value no gateway supplies reaches the status call and
     * text views as "" rather than null; the Worldline branch assigns its extras without a
     * presence check and can still set null.
     */
    private String orderId = "", amount = "", responseCode = "", dateTime = "", paymentHash = "";
    private String responseMessage = "", atomPaymentData = "";
    /**
     * isSuccess is set only by the Airpay branch; isWorldlinePayment makes updatePaymentStatus do
     * nothing because the Worldline result is already rendered by the time it runs.
     */
    private boolean isSuccess = false, isWorldlinePayment = false;
    /**
     * Filled from "redirect_path" in a status JSON (Worldline data or server reply) and read by
     * onReceiptClick.
     */
    private String redirectPath;
    private String userType;
    private String onGoingPaymentInfo;

    /**
     * The gateway blocks run in a fixed order and each overwrites fields set by earlier ones, so
     * if several gateways' extras were present the later block wins, e.g. an ATOM "mer_txn"
     * replaces an "ORDERID" extra.
     */
    private void readIntentExtras() {
        userType = PreferenceService.getInstance().getString("UserType");
        onGoingPaymentInfo = PreferenceService.getInstance().getString("OnGoingPaymentInfo");

        Intent intent = getIntent();

        // The "payment_id" extra is parsed as a JSON object; each key is copied only if present,
        // so missing keys keep earlier values, and malformed JSON is only logged, leaving all
        // fields unchanged.
        if (intent.hasExtra("payment_id")) {
            String paymentId = intent.getStringExtra("payment_id");
            System.out.println(":::::: HDFC Payment Response: " + paymentId);

            try {
                JSONObject paymentJsonObject = new JSONObject(paymentId);
                if (paymentJsonObject.has("ResponseCode")) {
                    responseCode = paymentJsonObject.optString("ResponseCode");
                }
                if (paymentJsonObject.has("Amount")) {
                    amount = paymentJsonObject.optString("Amount");
                }
                if (paymentJsonObject.has("MerchantRefNo")) {
                    orderId = paymentJsonObject.optString("MerchantRefNo");
                }
                if (paymentJsonObject.has("ResponseMessage")) {
                    responseMessage = paymentJsonObject.optString("ResponseMessage");
                }
                if (paymentJsonObject.has("DateCreated")) {
                    dateTime = paymentJsonObject.optString("DateCreated");
                }
                System.out.println(":::::: Complete Response:  " + new Gson().toJson(paymentJsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            System.out.println(":::::: HDFC Response:  message:" + responseMessage + ", orderId: " + orderId + ", Amount: " + amount);
        }

        // Plain string extras, each applied only when present and overriding any value from the
        // "payment_id" JSON.
        if (intent.hasExtra("ORDERID")) {
            orderId = intent.getStringExtra("ORDERID");
        }

        if (intent.hasExtra("TXNAMOUNT")) {
            amount = intent.getStringExtra("TXNAMOUNT");
        }

        if (intent.hasExtra("RESPCODE")) {
            responseCode = intent.getStringExtra("RESPCODE");
        }

        if (intent.hasExtra("TXNDATE")) {
            dateTime = intent.getStringExtra("TXNDATE");
        }

        if (intent.hasExtra("hash")) {
            paymentHash = intent.getStringExtra("hash");
        }

        // The ATOM message is read only when ATOM_PAYMENT_DATA exists; the length check skips
        // parsing an empty payload, leaving the other fields as they were.
        if (intent.hasExtra("ATOM_PAYMENT_DATA")) {
            if (intent.hasExtra("ATOM_RESPONSE_MESSAGE")) {
                responseMessage = intent.getStringExtra("ATOM_RESPONSE_MESSAGE");
            }
            atomPaymentData = intent.getStringExtra("ATOM_PAYMENT_DATA");
            try {
                if (atomPaymentData.length() > 0) {
                    JSONObject jsonObject = new JSONObject(atomPaymentData);
                    if (jsonObject.has("f_code")) {
                        responseCode = jsonObject.getString("f_code");
                    }
                    if (jsonObject.has("mer_txn")) {
                        orderId = jsonObject.getString("mer_txn");
                    }
                    if (jsonObject.has("amt")) {
                        amount = jsonObject.getString("amt");
                    }

                    System.out.println(":::::: ATOM Response:  message:" + responseMessage + ", orderId: " + orderId + ", Amount: " + amount);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Airpay passes a serialized Transaction object rather than strings.
        if (intent.hasExtra("AIRPAY_RESPONSE_MESSAGE")) {
            Transaction transaction = (Transaction) intent.getSerializableExtra("AIRPAY_RESPONSE_MESSAGE");

            if (transaction != null) {
                // Success if the trimmed STATUS is "200" or the trimmed message is "Success" in
                // any case; e.g. STATUS " 200 " with message "Pending" still counts, while
                // responseCode below keeps the untrimmed value.
                if ((transaction.getSTATUS() != null && transaction.getSTATUS().trim().equalsIgnoreCase("200")) || (transaction.getSTATUSMSG() != null && transaction.getSTATUSMSG().trim().equalsIgnoreCase("Success"))) {
                    isSuccess = true;
                }

                if (transaction.getMERCHANTTRANSACTIONID() != null) {
                    orderId = transaction.getMERCHANTTRANSACTIONID();
                }

                if (transaction.getTRANSACTIONAMT() != null) {
                    amount = transaction.getTRANSACTIONAMT();
                }

                if (transaction.getSTATUS() != null) {
                    responseCode = transaction.getSTATUS();
                }

                // No date is taken from the Transaction; the device's current time is stamped in
                // this pattern instead.
                dateTime = AppUtil.formatNow("dd-MM-yyyy hh:mm:ss");

                if (transaction.getSECUREHASH() != null) {
                    paymentHash = transaction.getSECUREHASH();
                }

                if (transaction.getSTATUSMSG() != null) {
                    responseMessage = transaction.getSTATUSMSG();
                }

                System.out.println(":::::: AIRPAY Response:  message:" + responseMessage + ", orderId: " + orderId + ", Amount: " + amount + ", Response Code: " + responseCode + ", hash: " + paymentHash);
            }
        }

        // Amount and date are read only when a Razorpay order id is present.
        if (intent.hasExtra("RAZOR_PAY_ORDER_ID")) {
            orderId = intent.getStringExtra("RAZOR_PAY_ORDER_ID");

            if (intent.hasExtra("RAZOR_PAY_AMOUNT")) {
                amount = intent.getStringExtra("RAZOR_PAY_AMOUNT");
            }

            if (intent.hasExtra("RAZOR_PAY_DATE_TIME")) {
                dateTime = intent.getStringExtra("RAZOR_PAY_DATE_TIME");
            }

            System.out.println(":::::: Razor Pay Response:  OrderId:" + orderId + ", Amount: " + amount + ", dateTime: " + dateTime);
        }

        // Worldline amounts, order id and date are read unconditionally once response data is
        // present.
        if (intent.hasExtra("WORLDLINE_RESPONSE_DATA")) {
            isWorldlinePayment = true;

            String worldlineResponseData = intent.getStringExtra("WORLDLINE_RESPONSE_DATA");
            orderId = intent.getStringExtra("WORLDLINE_ORDER_ID");
            dateTime = intent.getStringExtra("WORLDLINE_DATE_TIME");
            amount = intent.getStringExtra("WORLDLINE_AMOUNT");

            try {
                // The amount arrives in paise and is converted to rupees only when it has at least
                // three characters: "50000" gives "500", "12345" gives "123.45", while "99" stays
                // "99". A value that fails to parse as an int, such as "123.45", falls back to the
                // raw extra.
                if (amount != null && amount.length() >= 3) {
                    int paise = Integer.parseInt(amount);
                    amount = paise % 100 == 0 ? String.valueOf(paise / 100) : BigDecimal.valueOf(paise, 2).toPlainString();
                }
            } catch (Exception e) {
                amount = intent.getStringExtra("WORLDLINE_AMOUNT");
            }

            try {
                //Parsing response
                JSONObject jsonObject = new JSONObject(worldlineResponseData);
                LogUtils.logInfo("", "::::: Updation response: " + jsonObject);

                if (jsonObject.has("status")) {
                    String status = jsonObject.getString("status");
                    if (status.equalsIgnoreCase("success")) {
                        tvReceipt.setVisibility(View.VISIBLE);
                        tvPaymentStatus.setText(getString(R.string.payment_success_message));
                    } else if (status.equalsIgnoreCase("fail")) {
                        tvReceipt.setVisibility(View.GONE);
                        tvPaymentStatus.setText(getString(R.string.payment_fail_message));
                    }

                    redirectPath = jsonObject.getString("redirect_path");
                    tvAmountData.setText(amount);
                    tvTransectionNoData.setText(orderId);
                    tvDateTimeData.setText(dateTime);
                } else {
                    tvReceipt.setVisibility(View.GONE);
                    tvPaymentStatus.setText(getString(R.string.payment_fail_message));
                }
            } catch (JSONException e) {
                LogUtils.logInfo("", "::::: Exception response: " + e.getMessage());
                e.printStackTrace();
                tvReceipt.setVisibility(View.GONE);
                tvPaymentStatus.setText(getString(R.string.payment_fail_message));
            }
        }
    }

    /**
     * Non-Worldline payments that were not flagged successful are posted to the server, which
     * decides the shown status; an Airpay success is rendered locally without a server call.
     */
    private void updatePaymentStatus() {
        if (!isWorldlinePayment) {
            if (!isSuccess) {
                if (isConnectionGood()) {
                    showProgressWithMessage(this, getString(R.string.getting_data));
                    // Arguments go in the order the service expects, with the platform "android"
                    // and "1" fixed. Retrofit delivers the callback on the main thread, so the
                    // views can be updated directly.
                    PaymentService.getPaymentApiAlternate().updateFeePaymentStatus(amount, responseCode, orderId, responseMessage, "android", "1", paymentHash).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            hideProgress();

                            // The body is null for a non-2xx or empty reply; the spinner is
                            // already hidden and only a toast is shown, leaving the layout's
                            // default texts.
                            String responseString = response.body();
                            LogUtils.logInfo("", "::::: Response: " + responseString);

                            if (responseString != null) {
                                try {
                                    //Parsing response
                                    JSONObject jsonObject = new JSONObject(responseString);
                                    LogUtils.logInfo("", "::::: Updation response: " + jsonObject);

                                    if (jsonObject.has("status")) {
                                        String status = jsonObject.getString("status");
                                        if (status.equalsIgnoreCase("success")) {
                                            tvReceipt.setVisibility(View.VISIBLE);
                                            tvPaymentStatus.setText(getString(R.string.payment_success_message));
                                        } else if (status.equalsIgnoreCase("fail")) {
                                            tvReceipt.setVisibility(View.GONE);
                                            tvPaymentStatus.setText(getString(R.string.payment_fail_message));
                                        }

                                        // As in the Worldline branch, a missing "redirect_path"
                                        // throws here and the catch replaces a success display
                                        // with the failure message.
                                        redirectPath = jsonObject.getString("redirect_path");
                                        tvAmountData.setText(amount);
                                        tvTransectionNoData.setText(orderId);
                                        tvDateTimeData.setText(dateTime);
                                    } else {
                                        tvReceipt.setVisibility(View.GONE);
                                        tvPaymentStatus.setText(getString(R.string.payment_fail_message));
                                    }
                                } catch (JSONException e) {
                                    LogUtils.logInfo("", "::::: Exception response: " + e.getMessage());
                                    e.printStackTrace();
                                    tvReceipt.setVisibility(View.GONE);
                                    tvPaymentStatus.setText(getString(R.string.payment_fail_message));
                                }

                            } else {
                                showToast(getString(R.string.no_data_available));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            LogUtils.logInfo("", "::::: Error response: " + t.getMessage());
                            hideProgress();
                            // Only an exception message equal to "timeout" (ignoring case) maps to
                            // the timeout text; any other or null message gives the generic error.
                            showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                        }
                    });
                } else {
                    // With no connection nothing is sent and only the order id set by applyFonts
                    // is shown.
                    showToast(getString(R.string.slow_internet_or_no_internet_alert));
                }
            } else {
                // Airpay success: values and a fixed receipt instruction are shown, but tapping it
                // does nothing because onReceiptClick acts only when isSuccess is false.
                tvAmountData.setText(amount);
                tvTransectionNoData.setText(orderId);
                tvDateTimeData.setText(dateTime);
                tvReceipt.setVisibility(View.VISIBLE);
                tvReceipt.setText("To view receipt, please go to fee section on the dashboard and click on 'Fee Receipt' option.");
                tvPaymentStatus.setText(getString(R.string.payment_success_message));
            }
        }
    }


    /**
     * Also writes the order id, so it appears even when the status call fails or never runs;
     * labels and button get the bold face, values and receipt text the regular one.
     */
    private void applyFonts() {
        tvTransectionNoData.setText(orderId);

        Typeface typeface = AppUtil.getBoldTypeface(this);
        Typeface typefaceData = AppUtil.getRegularTypeface(this);

        tvPaymentStatus.setTypeface(typeface);
        tvTransectionNo.setTypeface(typeface);
        tvAmount.setTypeface(typeface);
        tvDateTime.setTypeface(typeface);
        btnOk.setTypeface(typeface);
        tvReceipt.setTypeface(typefaceData);

        tvTransectionNoData.setTypeface(typefaceData);
        tvAmountData.setTypeface(typefaceData);
        tvDateTimeData.setTypeface(typefaceData);
    }

    /**
     * ButterKnife.bind must precede readIntentExtras because the Worldline branch writes to views,
     * and readIntentExtras must precede updatePaymentStatus, which depends on the fields and flags
     * it sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirmation);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        applyFonts();
        updatePaymentStatus();
    }

    /* ------------------------------------------------------------------------------------------------------------------------------- */
    /* ---------------------------------------------------- Button click events -------------------------------------------------------- */
    /* ------------------------------------------------------------------------------------------------------------------------------- */

    @OnClick(R.id.btnOk)
    public void onOkClick() {
        // Sets the slide animation used for the transition triggered by closing this screen.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @OnClick(R.id.tvReceipt)
    public void onReceiptClick() {
        // Acts only for non-Airpay-success results that received a non-empty redirect path from a
        // status response.
        if (!isSuccess) {
            if (redirectPath != null && !TextUtils.isEmpty(redirectPath)) {
                PreferenceService.getInstance().getString("SchoolCodeOrGroupId");

                String SCHOOL_URL = ServerData.getInstance().getServerUrl();
                String url = "";
                if (SCHOOL_URL != null && !SCHOOL_URL.isEmpty()) {
                    // Adds a slash only when the path lacks one, e.g. base "S" and path "fee/7"
                    // give "S/fee/7", while "/fee/7" gives "S/fee/7" too; with no server URL the
                    // intent gets an empty URI.
                    url = SCHOOL_URL + (redirectPath.startsWith("/") ? "" : "/") + redirectPath;
                }
                LogUtils.logInfo("", ":::: Receipt URL: " + url);
                // Hands the URL to whatever app handles ACTION_VIEW, usually a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        }
    }
}
