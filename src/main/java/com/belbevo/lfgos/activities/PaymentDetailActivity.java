/*
 * Runs the billing-details step of an online fee payment. It prefills the form from the stored
 * user row, checks the input, posts a payment-initialisation request to the server and hands the
 * returned gateway name to one of several payment SDKs, or to MultiplePaymentActivity. Results
 * come back in three ways: onActivityResult by request code, the Razorpay result listener, or the
 * Paytm transaction callback. Most of these paths end in PaymentConfirmationActivity. The shared
 * fields paymentResponse and paymentInitData are set by the initialisation callback, and every
 * gateway starter reads them, so no starter may run before a successful initialisation response.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airpay.airpaysdk_simplifiedotp.AirpayActivity;
import com.airpay.airpaysdk_simplifiedotp.ResponseMessage;
import com.airpay.airpaysdk_simplifiedotp.Transaction;
import com.atom.mobilepaymentsdk.PayActivity;
import com.billdesk.sdk.PaymentOptions;
import com.ebs.android.sdk.Config;
import com.ebs.android.sdk.EBSPayment;
import com.ebs.android.sdk.PaymentRequest;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.PaymentInitializeResponse;
import com.belbevo.lfgos.domains.PaymentSubData;
import com.belbevo.lfgos.domains.StudentInfoForPaymentModel;
import com.belbevo.lfgos.domains.UpdatePaymentRequest;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.BaseService;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.services.PaymentService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.SampleCallBack;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.worldline.in.ipg.PaymentStandard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Activity that both receives the local database load result, through onDataLoaded, and acts as
 * the Razorpay checkout result listener, through onPaymentSuccess and onPaymentError.
 */
public class PaymentDetailActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, PaymentResultWithDataListener
{
    /**
     * Keys for the intent extras the caller supplies. loadIntentExtras reads each one only when
     * hasExtra reports it, so a missing key leaves the field at its declared default.
     */
    public static String           FEE_MODE_EXTRA                  = "STUDENT_ONLINE_FEE_MODE";
    public static String           INSTALLMENT_FEE_CYCLE_EXTRA     = "SELECTED_INSTALLMENT_FEE_CYCLE";
    public static String           FINE_ARRAY_EXTRA                = "SELECTED_FINE_ARRAY";
    public static String           ADVANCE_AMOUNT_EXTRA            = "ADVANCE_AMOUNT";
    public static String           TOTAL_AMOUNT_EXTRA              = "TOTAL_AMOUNT";
    public static String           PAID_AMOUNT_EXTRA               = "PAID_AMOUNT";
    public static String           FEE_TEMPLATE_EXTRA              = "SELECTED_FEE_TEMPLATE";
    public static String           SCHOOL_BANK_ID_EXTRA            = "SELECTED_SCHOOL_BANK_ID";
    public static String           NEXT_CLASS_ID_EXTRA             = "NEXT_CLASS_ID";
    public static String           NEXT_SECTION_ID_EXTRA           = "NEXT_SECTION_ID";
    public static String           ACADEMIC_YEAR_ID_EXTRA          = "ACADEMIC_YEAR_ID";
    public static String           PARENT_INSTRUCTIONS_EXTRA       = "PARENT_INSTRUCTIONS";
    public static String           FETCHED_STUDENT_ID_EXTRA        = "FETCHED_STUDENT_ID";
    public static String           FETCHED_STUDENT_PROFILE_ID_EXTRA = "FETCHED_STUDENT_PROFILE_ID";
    /**
     * ButterKnife fills these views in onCreate, so no method below may touch them before
     * ButterKnife.bind has run.
     */
    @BindView(R.id.btnProceed)
    Button                         btnProceed;
    @BindView(R.id.btnProceedCustom_fee)
    Button                         btnProceedCustom_fee;
    @BindView(R.id.etBillingAddress)
    EditText                       etBillingAddress;
    @BindView(R.id.etCity)
    EditText                       etCity;
    @BindView(R.id.etEmailId)
    EditText                       etEmailId;
    @BindView(R.id.etMobNo)
    EditText                       etMobNo;
    @BindView(R.id.etName)
    EditText                       etName;
    @BindView(R.id.etPinCode)
    EditText                       etPinCode;
    @BindView(R.id.etState)
    EditText                       etState;
    @BindView(R.id.tvBillingAddress)
    TextView                       tvBillingAddress;
    @BindView(R.id.tvCity)
    TextView                       tvCity;
    @BindView(R.id.tvEmail)
    TextView                       tvEmail;
    @BindView(R.id.tvMobileNo)
    TextView                       tvMobileNo;
    @BindView(R.id.tvName)
    TextView                       tvName;
    @BindView(R.id.tvPin)
    TextView                       tvPin;
    @BindView(R.id.tvState)
    TextView                       tvState;
    @BindView(R.id.tvTransectionNo)
    TextView                       tvTransectionNo;
    @BindView(R.id.tv_parent_instructions)
    TextView                       tv_parent_instructions;
    /**
     * Fee cycles and fines chosen on the previous screen. Either list is null when its extra is
     * absent, and only onProceedClick sends them to the server.
     */
    private List<PaymentSubData>   selectedFees;
    private List<PaymentSubData>   selectedFines;
    /**
     * Stays "0" unless the caller passes the extra. Both proceed paths send it as the advance
     * amount.
     */
    private String                 advanceAmount                   = "0";
    private String                 paidAmount                      = "0";
    /**
     * Filled from FETCHED_STUDENT_ID_EXTRA and FETCHED_STUDENT_PROFILE_ID_EXTRA. When non-empty,
     * these values replace the student ids loaded from the database in both proceed requests.
     */
    private String                 customClassId;
    private String                 customSectionId;
    /**
     * Defaults to 0 when the extra is missing. Only the EBS path reads it, and it charges this
     * value rather than the server's transaction amount.
     */
    private float                 totalAmount;
    /**
     * Mode string from the intent that decides which proceed button is shown. In onProceedClick, a
     * value of "2" also selects the template-based request.
     */
    private String                 feeMode;
    private String                 feeTemplate                     = "";
    private String                 schoolBankId                    = "";
    private String                 nextClassId                     = "";
    private String                 nextSectionId                   = "";
    private String                 academicYearId                  = "";
    private String                 parentInstructions              = "";
    private String                 pinCode                         = "";
    private String                 state                           = "";
    /**
     * Holds the student id and student profile id from the first User row. These are the fallbacks
     * when the intent carries no fetched ids.
     */
    private int                   userClassId;
    private int                   userSectionId;
    private String                 country;
    private String                 admissionId;
    private String                 studentRollNo;
    private String                 city                            = "";
    /**
     * String.matches must match the whole input, so this accepts exactly ten digits. For example,
     * "9876543210" passes, while "+919876543210" and "987654321" fail.
     */
    private String                 mobRegex                        = "[0-9]{10}";
    private String                 emailRegex                      = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
    private String                 mobile                          = "";
    private String                 studentName                     = "";
    private String                 email                           = "";
    private String                 billingAddress                  = "";
    private String                 mobileCountryCode;
    private String                 mobileLocalNumber;
    /**
     * Built in onDataLoaded as country code, hyphen, local number, and forwarded to
     * MultiplePaymentActivity for the non-JUS_PAY gateways.
     */
    private String                 mobileFull;
    /**
     * Set from the JUS_PAY order response just before launchMultiplePayment("JUS_PAY"). That
     * branch forwards only this link.
     */
    private String                 jusPayMobileLink;
    private ResponseMessage        airpayResponse;
    /**
     * Gateway settings from the initialisation response's fee data. They are assigned before
     * navigateToGateway is called, and every start method depends on them being non-null.
     */
    private PaymentInitializeResponse.PaymentInitializeData paymentInitData;
    /**
     * Latest initialisation response, replaced on each proceed tap. It supplies the order id and
     * amount to the gateways and to onPaymentSuccess.
     */
    private PaymentInitializeResponse paymentResponse;

    /**
     * First Razorpay step. It creates a gateway-side order by posting the amount and our order id
     * as the receipt, then passes the returned order "id" to openRazorpayCheckout.
     */
    private void createRazorPayOrder()
    {
        String orderId = paymentResponse.getOrderId();
        String amount  = paymentResponse.getTxnAmount();
        String basUrl  = paymentInitData.getDomainUrl();
        String keyId   = paymentInitData.getKeyId();
        String keySecret =paymentInitData.getSecret();
        
        // the gateway expects the amount in the smallest currency unit
        if (amount != null && amount.length()>0)
        {
            try
            {
                // Converts rupees to the smallest unit with rounding. For example, "150.50" gives
                // Math.round(15050.0), which is "15050".
                amount = String.valueOf(Math.round(Double.parseDouble(amount)*100));
            }
            catch (Exception e)
            {
                // On a parse failure the toast is shown and amount keeps its original string, and
                // execution continues to the request below.
                System.out.println("Exception: "+e.toString());
                showToast("Invalid Amount");
            }
        }
        
        // Appends a slash when the domain URL lacks one, since Retrofit needs a base URL ending in
        // "/". For example, a base ending in "/v1" becomes one ending in "/v1/".
        if (basUrl!= null && basUrl.length()>0 && !String.valueOf(basUrl.charAt(basUrl.length() - 1)).equalsIgnoreCase("/")) {
        
            basUrl = basUrl.trim()+"/";
        }
        
        if (AppUtil.isNetworkAvailable(this))
        {
            showProgress(this);
            
            // Form fields for the order request. The receipt carries our own order id so the
            // gateway order can be matched back to it.
            HashMap<String, Object> postParams = new HashMap();
            postParams.put("amount", amount);
            postParams.put("currency", "INR");
            postParams.put("payment_capture", "1");
            postParams.put("receipt", orderId);
            
            // Builds a one-off Retrofit client for this gateway. The auth client adds a Basic
            // authorization header made from the key id and secret, and the scalars converter
            // leaves the body as a raw String for manual JSON parsing.
            BaseService.createRetrofitBuilder(basUrl)
                    .client(BaseService.createAuthClient(AppUtil.buildBasicAuthHeader(keyId, keySecret)))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(OtherService.OtherServiceApi.class)
                    .submitForm(postParams)
                    .enqueue(new retrofit2.Callback<String>()
                    {
                        @Override
                        public void onFailure(Call<String> call, Throwable t)
                        {
                            // Network or conversion failure: the progress indicator is cleared and
                            // the shared handleError reports the throwable.
                            showToast(getString(R.string.an_error_occurred));
                            hideProgress();
                            handleError(t, PaymentDetailActivity.this);
                        }
                        
                        @Override
                        public void onResponse(Call<String> call, Response<String> response)
                        {
                            // Progress is hidden before the body is checked. A null body, such as
                            // on an HTTP error status, produces no message at all.
                            hideProgress();
                            String respo = response.body();
                            if (respo != null)
                            {
                                LogUtils.logInfo("", "Payment Info: " + respo);
                                try
                                {
                                    JSONObject object = new JSONObject(respo);
                                    // The gateway order id is only taken when the "id" key is
                                    // present. Otherwise the user sees a generation-failed toast
                                    // and checkout never opens.
                                    if (object.has("id"))
                                    {
                                        String razorOrderId = object.getString("id");
                                        openRazorpayCheckout(razorOrderId);
                                    }else{
                                        showToast("Order id generation failed.");
                                    }
                                    
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                    showToast(getString(R.string.an_error_occurred));
                                }
                                
                            }
                        }
                    });
        }
        else
        {
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }
    
    /**
     * Checks the fields in a fixed order and shows only the first failing message, so reordering
     * the checks changes which error the user sees. The fields are read untrimmed, so
     * whitespace-only text passes the empty checks.
     */
    private boolean validateForm()
    {
        String msg = null;
        if (TextUtils.isEmpty(etMobNo.getText().toString()))
        {
            msg = getString(R.string.alert_message_mobile_no);
        }
        else if (!etMobNo.getText().toString().matches(mobRegex))
        {
            // Non-empty text that is not exactly ten digits, such as "98765 43210" with a space,
            // lands here.
            msg = getString(R.string.alert_message_invalid_mobile_no);
        }
        else if (TextUtils.isEmpty(etBillingAddress.getText().toString()))
        {
            msg = getString(R.string.alert_message_billing_address);
        }
        else if (TextUtils.isEmpty(etCity.getText().toString()))
        {
            msg = getString(R.string.alert_message_city);
        }
        else if (TextUtils.isEmpty(etPinCode.getText().toString()))
        {
            msg = getString(R.string.alert_message_pinCode);
        }
        else if (etPinCode.getText().toString().length() < 6)
        {
            // Only a minimum length is checked. For example, "5600" fails, while "560001" and any
            // longer text pass.
            msg = getString(R.string.alert_message_invalid_pinCode);
        }
        else if (TextUtils.isEmpty(etName.getText().toString()))
        {
            msg = getString(R.string.alert_message_name);
        }
        else if (TextUtils.isEmpty(etEmailId.getText().toString()))
        {
            msg = getString(R.string.alert_message_email);
        }
        else if (!etEmailId.getText().toString().matches(emailRegex))
        {
            // Runs only after the email is known to be non-empty. It uses emailRegex, which needs
            // a dot-separated domain with at least a two-letter final part.
            msg = getString(R.string.alert_message_invalid_email);
        }
        else if (TextUtils.isEmpty(etState.getText().toString()))
        {
            msg = getString(R.string.alert_message_state);
        }
        
        // A single toast for the first problem found. The caller proceeds only on true.
        if (msg != null)
        {
            showToast(msg);
            return false;
        }
        
        return true;
    }
    
    /**
     * Copies the loaded user fields into the form and maps null to an empty string, so a missing
     * database value shows as a blank field.
     */
    private void restoreFormFields()
    {
        etMobNo.setText(mobile == null ? "" : mobile);
        
        etBillingAddress.setText(billingAddress == null ? "" : billingAddress);
        
        etCity.setText(city == null ? "" : city);
        
        etPinCode.setText(pinCode == null ? "" : pinCode);
        
        etName.setText(studentName == null ? "" : studentName);
        
        etEmailId.setText(email == null ? "" : email);
        
        etState.setText(state == null ? "" : state);
        
        etCity.setText(city == null ? "" : city);
    }
    
    /**
     * Dispatches on the gateway name from the fee data. The match is case-sensitive on the exact
     * spellings listed, so a mixed-case value such as "Razor_Pay" matches no case and nothing is
     * started.
     */
    private void navigateToGateway(String paymentMode)
    {
        switch (paymentMode)
        {
            case "atom":
            case "ATOM":
                startAtomPayment();
                break;
            // Razorpay needs a gateway order first, so this branch goes through
            // createRazorPayOrder, not straight to checkout.
            case "RAZOR_PAY":
            case "razor_pay":
                createRazorPayOrder();
                break;
            case "air_pay":
            case "AIR_PAY":
                startAirpayPayment();
                break;
            case "hdfc":
            case "HDFC":
                startEbsPayment();
                break;
            // All six PayU spellings collapse to the single key "PAYU" that
            // MultiplePaymentActivity receives.
            case "PAYU_PAISA":
            case "payu_paisa":
            case "PAYU_BIZ":
            case "payu_biz":
            case "PAYU":
            case "payu":
                launchMultiplePayment("PAYU");
                break;
            case "ICICI":
            case "icici":
                launchMultiplePayment("ICICI");
                break;
            case "AXIS_2":
            case "axis_2":
                launchMultiplePayment("AXIS_2");
                break;
            case "CCAVENUE":
            case "ccavenue":
                launchMultiplePayment("CCAVENUE");
                break;
            // JUS_PAY first requests a payment link from its API. MultiplePaymentActivity opens
            // only after that link arrives.
            case "jus_pay":
            case "JUS_PAY":
                startJusPayPayment();
                break;
            case "billdesk":
            case "BILLDESK":
                startBilldeskPayment();
                break;
            case "paytm":
            case "PAYTM":
                startPaytmPayment();
                break;
            case "WORLD_LINE":
            case "worldline":
                startWorldlinePayment();
                break;
        }
    }
    
    /**
     * Opens MultiplePaymentActivity with the student info, the whole initialisation response and a
     * gateway key. For JUS_PAY only the payment link is set, and for every other key the billing
     * and contact fields are filled in.
     */
    private void launchMultiplePayment(String gatewayKey)
    {
        // Shows our order id as the transaction number before leaving the screen.
        tvTransectionNo.setText(paymentResponse.getOrderId());
        
        StudentInfoForPaymentModel user = new StudentInfoForPaymentModel();
        if (gatewayKey.equalsIgnoreCase("JUS_PAY"))
        {
            user.setJusPayUrl(jusPayMobileLink);
        }
        else
        {
            user.setAddress(billingAddress);
            user.setCity(city);
            user.setEmailId(email);
            user.setMobileNo(mobile);
            user.setPinCode(pinCode);
            user.setName(studentName);
            user.setState(state);
            user.setAdmissionId(admissionId);
            user.setCountry(country);
            user.setRollNo(studentRollNo);
            user.setMobileNo(mobile);
            user.setFullMobile(mobileFull);
            user.setMobileCountryCode(mobileCountryCode);
            user.setMobileLocalNumber(mobileLocalNumber);
        }
        
        // The target activity reads these three extras by the constants it defines.
        Intent intent = new Intent(this, MultiplePaymentActivity.class);
        intent.putExtra(MultiplePaymentActivity.STUDENT_INFO_EXTRA, user);
        intent.putExtra(MultiplePaymentActivity.PAYMENT_RESPONSE_EXTRA, paymentResponse);
        intent.putExtra(MultiplePaymentActivity.PAYMENT_GATEWAY_EXTRA, gatewayKey);
        startActivity(intent);
    }
    
    /**
     * Second Razorpay step. It opens the checkout with the gateway order id from
     * createRazorPayOrder, and the outcome arrives through onPaymentSuccess or onPaymentError on
     * this activity.
     */
    private void openRazorpayCheckout(String orderId)
    {
        if (isConnectionGood())
        {
            final Checkout co = new Checkout();
            co.setImage(R.drawable.desktop_icon);
            co.setKeyID(paymentInitData.getKeyId());
            String amount = paymentResponse.getTxnAmount();
            String order_id = paymentResponse.getOrderId();
            
            if (amount != null && amount.length()>0)
            {
                try
                {
                    // Repeats the conversion from createRazorPayOrder so the checkout amount
                    // matches the order amount. For example, "99.99" becomes "9999".
                    amount = String.valueOf(Math.round(Double.parseDouble(amount)*100));
                }
                catch (Exception e)
                {
                    System.out.println("Exception: "+e.toString());
                    showToast("Invalid Amount");
                }
            }
            
            String surl = "";
            
            // Replaces the reference placeholder in the return URL with our order id. The result
            // is only printed here.
            if (paymentInitData.getReturnUrl()!=null && paymentInitData.getReturnUrl().length()>0)
            {
                surl = paymentInitData.getReturnUrl();
                
                if (surl.contains("etpl:reference_no"))
                {
                    surl = surl.replace("etpl:reference_no",order_id);
                }
            }
            
            System.out.println(":::  Call back Url: "+surl);
            
            try
            {
                JSONObject options = new JSONObject();
                options.put("name", paymentInitData.getName());
                // The description shown in checkout is the admission number stored in preferences.
                options.put("description", PreferenceService.getInstance().getString("admisnNo"));
                options.put("currency", "INR");
                options.put("amount", amount);
                // This is the gateway order id passed in as a parameter, not the local order_id
                // from our server.
                options.put("order_id", orderId);
                
                JSONObject addData = new JSONObject();
                
                // Prefills checkout with the trimmed email and mobile currently in the form, not
                // the stored copies.
                addData.put("email",etEmailId.getText().toString().trim());
                addData.put("contact",etMobNo.getText().toString().trim());
                
                options.put("prefill",addData);
                
                co.open(this, options);
            }
            catch(Exception e)
            {
                // Any failure while building options or opening checkout is shown as a short toast
                // with the exception message.
                Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }
    
    /**
     * Bold face for the buttons and labels, regular face for the inputs and the instructions text.
     * It must run after ButterKnife.bind because every view is used here.
     */
    private void applyTypefaces()
    {
        Typeface boldNewTypeface = AppUtil.getBoldTypeface(this);
        Typeface regularNewTypeface = AppUtil.getRegularTypeface(this);
        
        btnProceed.setTypeface(boldNewTypeface);
        btnProceedCustom_fee.setTypeface(boldNewTypeface);
        tvMobileNo.setTypeface(boldNewTypeface);
        tvBillingAddress.setTypeface(boldNewTypeface);
        tvCity.setTypeface(boldNewTypeface);
        tvPin.setTypeface(boldNewTypeface);
        tvName.setTypeface(boldNewTypeface);
        tvEmail.setTypeface(boldNewTypeface);
        tvState.setTypeface(boldNewTypeface);
        etMobNo.setTypeface(regularNewTypeface);
        etBillingAddress.setTypeface(regularNewTypeface);
        etCity.setTypeface(regularNewTypeface);
        etPinCode.setTypeface(regularNewTypeface);
        etName.setTypeface(regularNewTypeface);
        etEmailId.setTypeface(regularNewTypeface);
        etState.setTypeface(regularNewTypeface);
        tv_parent_instructions.setTypeface(regularNewTypeface);
        
    }
    
    /**
     * Starts loading the User row first; onDataLoaded later fills the form from it. It then copies
     * the intent extras into fields and sets which proceed button and instruction text are
     * visible.
     */
    private void loadIntentExtras()
    {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        Intent intent = getIntent();
        if (intent != null)
        {
            // getParcelableArrayListExtra returns null for a missing key, so both lists may be
            // null when sent.
            List<PaymentSubData> installments = intent.getParcelableArrayListExtra(INSTALLMENT_FEE_CYCLE_EXTRA);
            selectedFees = installments;
            List<PaymentSubData> fines = intent.getParcelableArrayListExtra(FINE_ARRAY_EXTRA);
            selectedFines = fines;
            if (intent.hasExtra(ADVANCE_AMOUNT_EXTRA)) advanceAmount = intent.getStringExtra(ADVANCE_AMOUNT_EXTRA);
            if (intent.hasExtra(PAID_AMOUNT_EXTRA)) paidAmount = intent.getStringExtra(PAID_AMOUNT_EXTRA);
            
            if (intent.hasExtra(FETCHED_STUDENT_ID_EXTRA)) customClassId= intent.getStringExtra(FETCHED_STUDENT_ID_EXTRA);
            if (intent.hasExtra(FETCHED_STUDENT_PROFILE_ID_EXTRA)) customSectionId = intent.getStringExtra(FETCHED_STUDENT_PROFILE_ID_EXTRA);
            
            if (intent.hasExtra(TOTAL_AMOUNT_EXTRA))
            {
                totalAmount = intent.getFloatExtra(TOTAL_AMOUNT_EXTRA, 0);
            }
            
            if (intent.hasExtra(FEE_MODE_EXTRA)) feeMode = intent.getStringExtra(FEE_MODE_EXTRA);
            
            // A null mode, "1" or "2" shows the standard button, and "3" shows the custom-fee
            // button. Any other value leaves both buttons as the layout defines them.
            if (feeMode == null || feeMode.equalsIgnoreCase("1") || feeMode.equalsIgnoreCase("2")) {
                btnProceedCustom_fee.setVisibility(View.GONE);
                btnProceed.setVisibility(View.VISIBLE);
            } else if (feeMode.equalsIgnoreCase("3")) {
                btnProceedCustom_fee.setVisibility(View.VISIBLE);
                btnProceed.setVisibility(View.GONE);
            }
            
            if (intent.hasExtra(FEE_TEMPLATE_EXTRA)) feeTemplate = intent.getStringExtra(FEE_TEMPLATE_EXTRA);
            if (intent.hasExtra(SCHOOL_BANK_ID_EXTRA)) schoolBankId = intent.getStringExtra(SCHOOL_BANK_ID_EXTRA);
            if (intent.hasExtra(NEXT_CLASS_ID_EXTRA)) nextClassId = intent.getStringExtra(NEXT_CLASS_ID_EXTRA);
            if (intent.hasExtra(NEXT_SECTION_ID_EXTRA)) nextSectionId = intent.getStringExtra(NEXT_SECTION_ID_EXTRA);
            if (intent.hasExtra(ACADEMIC_YEAR_ID_EXTRA)) academicYearId = intent.getStringExtra(ACADEMIC_YEAR_ID_EXTRA);
            if (intent.hasExtra(PARENT_INSTRUCTIONS_EXTRA)) parentInstructions = intent.getStringExtra(PARENT_INSTRUCTIONS_EXTRA);
            // The instructions view is made visible only for non-empty text. Otherwise it keeps
            // its layout visibility.
            if (!parentInstructions.isEmpty())
            {
                tv_parent_instructions.setVisibility(View.VISIBLE);
                tv_parent_instructions.setText(parentInstructions);
            }
        }
    }
    
    /**
     * Starts the Worldline PaymentStandard screen with merchant id, key, order id and amount in
     * the smallest unit. The result returns to onActivityResult under request code 121.
     */
    private void startWorldlinePayment()
    {
        String orderId = paymentResponse.getOrderId();
        String amount = paymentResponse.getTxnAmount();
        String userId = paymentResponse.getUniqueRefNo();
        String md5_key = paymentInitData.getApiKey();
        String surl = paymentInitData.getReturnUrl();
        String merchantCode = paymentInitData.getDescription();
        String test_or_live = paymentInitData.getPaymentGateway();
        String mid = paymentInitData.getMerchantId();
        String currency_code_short = paymentInitData.getProductId();
        String domainUrl = paymentInitData.getDomainUrl();
        String txnDescription = paymentInitData.getApiUrl();
        String key = paymentInitData.getEncryptionKey();
        
        if (amount != null && amount.length()>0)
        {
            try
            {
                // Integer arithmetic on the server amount. For example, "150" becomes "15000",
                // while a decimal such as "150.50" throws, is caught, and keeps the original
                // string after the toast.
                amount = String.valueOf((Integer.parseInt(amount)*100));
            }
            catch (Exception e)
            {
                System.out.println("Exception: "+e.toString());
                showToast("Invalid Amount");
            }
        }
        
        Intent implicitIntent = new Intent(this, PaymentStandard.class);
        implicitIntent.putExtra("mid", mid);
        implicitIntent.putExtra("key", key);
        implicitIntent.putExtra("orderId", orderId);
        implicitIntent.putExtra("transactionAmount", amount);
        implicitIntent.putExtra("transactionCurrency", "INR");
        implicitIntent.putExtra("transactionDescription", "Sock Money");
        implicitIntent.putExtra("transactionType", "S");

        // Request code 121 is the Worldline branch in onActivityResult, which reports the result
        // to the server only on RESULT_OK.
        startActivityForResult(implicitIntent, 121);
    }
    
    /**
     * Requests a JUS_PAY order from the API URL in the fee data using Basic auth with the API key
     * and an empty password. It reads the mobile payment link from "payment_links" and hands it to
     * launchMultiplePayment.
     */
    private void startJusPayPayment()
    {
        String order_id = paymentResponse.getOrderId();
        String amount = paymentResponse.getTxnAmount();
        String customer_id =paymentResponse.getUniqueRefNo();
        String api_key =  paymentInitData.getApiKey();
        String return_url =paymentInitData.getReturnUrl();
        String description = paymentInitData.getDescription();
        String test_or_live = paymentInitData.getPaymentGateway();
        String productCode =paymentInitData.getMerchantId();
        String product_id =paymentInitData.getProductId();
        String baseUrl =paymentInitData.getDomainUrl();
        String domainUrl =paymentInitData.getApiUrl();
    
        if (AppUtil.isNetworkAvailable(this))
        {
            showProgress(this);
            
            String productDescription = description;
            String productId =product_id;
            
            // Makes the API URL a valid Retrofit base by adding the trailing slash. This assumes
            // the value is non-null.
            if (!domainUrl.endsWith("/"))
            {
                domainUrl += "/";
            }
            
            // Empty product id and description fall back to "Student Fee" and "Order Info", so the
            // request always carries both.
            if (product_id.length()==0) {
                productId = "Student Fee";
            }
            
            if (description.length()==0) {
                productDescription = "Order Info";
            }
    
            // The customer id sent is the mobile number, not the unique reference number read
            // above.
            HashMap<String,Object> map = new HashMap<>();
            map.put("product_id",productId);
            map.put("order_id",order_id);
            map.put("return_url",return_url);
            map.put("customer_phone",mobile);
            map.put("customer_id",mobile);
            map.put("amount",amount);
            map.put("customer_email",email);
            map.put("description",productDescription);
            
            BaseService.createRetrofitBuilder(domainUrl)
                    .client(BaseService.createAuthClient(AppUtil.buildBasicAuthHeader(api_key,"")))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(OtherService.OtherServiceApi.class)
                    .submitPayload(map)
                    .enqueue(new retrofit2.Callback<String>()
                    {
                        @Override
                        public void onFailure(Call<String> call, Throwable t)
                        {
                            showToast(getString(R.string.an_error_occurred));
                            hideProgress();
                            handleError(t, PaymentDetailActivity.this);
                        }
                        
                        @Override
                        public void onResponse(Call<String> call, Response<String> response)
                        {
                            hideProgress();
                            String respo = response.body();
                            if (respo != null)
                            {
                                LogUtils.logInfo("", "Payment Info: " + respo);
                                try
                                {
                                    JSONObject object = new JSONObject(respo);
                                    // When "payment_links" or its "mobile" entry is missing,
                                    // nothing is shown and the user stays on this screen.
                                    if (object.has("payment_links"))
                                    {
                                        JSONObject paymentLinks = object.getJSONObject("payment_links");
                                        if (paymentLinks.has("mobile"))
                                        {
                                            jusPayMobileLink = paymentLinks.getString("mobile");
                                            if (jusPayMobileLink != null && jusPayMobileLink.length() > 0)
                                            {
                                                launchMultiplePayment("JUS_PAY");
                                            }
                                            else
                                            {
                                                showToast("Invalid Response.");
                                            }
                                        }
                                    }
                                    
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                
                            }
                        }
                    });
        }
        else
        {
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }
    
    /**
     * Launches the Atom PayActivity with merchant, product, signature keys and transaction data.
     * The result comes back to onActivityResult under request code 1.
     */
    private void startAtomPayment()
    {
        String rsaKey_request_hash = "";
        
        if (paymentInitData.getAtomClientCode()!=null && paymentInitData.getAtomClientCode().length()>0)
        {
            // The client code is Base64-encoded with the platform's default character set before
            // sending. When it is null or empty, an empty string is sent.
            String encodedBytes = Base64.encodeToString(paymentInitData.getAtomClientCode().getBytes(), Base64.DEFAULT);
            rsaKey_request_hash = encodedBytes;
        }
    
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("merchantId",paymentInitData.getAtomMerchantId());
        intent.putExtra("txnscamt", "0");
        intent.putExtra("loginid", paymentInitData.getAtomMerchantId());
        intent.putExtra("password", paymentInitData.getPassword());
        intent.putExtra("prodid",paymentInitData.getAtomProductId());
        intent.putExtra("txncurr",paymentInitData.getCurrency());
        intent.putExtra("clientcode",rsaKey_request_hash);
        intent.putExtra("custacc",paymentInitData.getAccountId());
        // The server amount must be numeric, as it is parsed and formatted to two decimals. For
        // example, "150.5" becomes "150.50".
        intent.putExtra("amt", String.format("%.2f", Float.parseFloat(paymentResponse.getTxnAmount())));
        intent.putExtra("txnid",paymentResponse.getOrderId());
        intent.putExtra("date", AppUtil.formatNow("dd/MM/yyyy hh:mm:ss"));
        intent.putExtra("bankid", "");
        // The lower-cased discriminator from fee data, or "all" when the server sends none.
        intent.putExtra("discriminator", paymentInitData.getDiscriminator()!=null ? paymentInitData.getDiscriminator().toLowerCase() : "all");
        intent.putExtra("signature_request", paymentInitData.getRequestHashKey());
        intent.putExtra("signature_response", paymentInitData.getResponseHashKey());
        // The udf fields carry the stored name, the admission number (twice) and the current
        // mobile.
        intent.putExtra("udf1", PreferenceService.getInstance().getString("Name"));
        intent.putExtra("udf2", PreferenceService.getInstance().getString("admisnNo"));
        intent.putExtra("udf3", mobile);
        intent.putExtra("udf4", PreferenceService.getInstance().getString("admisnNo"));
        intent.putExtra("ru", paymentInitData.getAtomReturnUrl());
        
        startActivityForResult(intent, 1);
    }
    
    /**
     * Builds the Paytm order parameters from the fee data and the response checksum, then starts
     * the transaction. The outcome is handled in the callback below rather than in
     * onActivityResult.
     */
    private void startPaytmPayment()
    {
        HashMap<String, String> paramMap = new HashMap();
        paramMap.put("MID", paymentInitData.getPaytmMerchantId());
        paramMap.put("ORDER_ID", paymentResponse.getOrderId());
        paramMap.put("CUST_ID", paymentResponse.getCustId());
        paramMap.put("INDUSTRY_TYPE_ID",paymentInitData.getIndustryTypeId());
        paramMap.put("CHANNEL_ID", paymentInitData.getChannelId());
        // Two-decimal amount from the server value. For example, "1200" becomes "1200.00". The
        // value must be numeric.
        paramMap.put("TXN_AMOUNT", String.format("%.2f", Float.parseFloat(paymentResponse.getTxnAmount())));
        paramMap.put("WEBSITE", paymentInitData.getWebsite());
        paramMap.put("CHECKSUMHASH", paymentResponse.getPaytmChecksum());
  
        // Removes the order-id placeholder from the callback template and appends our order id.
        // For example, order "A17" gives the template prefix followed by "A17".
        paramMap.put("CALLBACK_URL", paymentInitData.getCallbackUrl().replaceAll("etpl:orderid", "").trim() + paymentResponse.getOrderId());
        // MERC_UNQ_REF is added only when the response carries a non-empty unique reference.
        if(paymentResponse.getUniqueRefNo() != null && !paymentResponse.getUniqueRefNo().isEmpty()) {
            paramMap.put("MERC_UNQ_REF", paymentResponse.getUniqueRefNo());
        }
        PaytmPGService service;
        // Only an environment equal to "TEST", ignoring case, uses staging. Null or any other
        // value goes to production.
        if(paymentInitData.getEnvironment() != null && paymentInitData.getEnvironment().equalsIgnoreCase("TEST"))
        {
            service = PaytmPGService.getStagingService();
        }
        else
        {
            service = PaytmPGService.getProductionService();
        }
        System.out.println("paramMap==" + paramMap);

        PaytmOrder Order = new PaytmOrder(paramMap);
        service.initialize(Order, null);
        service.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback()
        {
      
            // Reads the result fields from the bundle and opens PaymentConfirmationActivity
            // whatever the status. A null bundle still launches it, with every extra null.
            @Override
            public void onTransactionResponse(Bundle bundle)
            {
          
                String orderIdPay, amountPay, response_code, transectionDatePay;
                // Defaults to null so that a null bundle leaves all four values null. A present
                // bundle maps missing keys to "".
                orderIdPay = amountPay = response_code = transectionDatePay = null;
                try
                {
                    if (bundle != null)
                    {
                        orderIdPay = bundle.getString("ORDERID", "");
                        amountPay = bundle.getString("TXNAMOUNT", "");
                        response_code = bundle.getString("RESPCODE", "");
                        transectionDatePay = bundle.getString("TXNDATE", "");
                        String status = bundle.getString("STATUS", "");
                        // Only "TXN_FAILURE" counts as failed. Any other status, including an
                        // empty one, shows the success toast.
                        if (status.equalsIgnoreCase("TXN_FAILURE"))
                        {
                            Toast.makeText(getApplicationContext(), "Payment Transaction is Failed.", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), "Payment Transaction is successful ", Toast.LENGTH_LONG).show();
                        }
                    }
                    try
                    {
                        Intent i = new Intent(PaymentDetailActivity.this, PaymentConfirmationActivity.class);
                        i.putExtra("ORDERID", orderIdPay);
                        i.putExtra("TXNAMOUNT", amountPay);
                        i.putExtra("RESPCODE", response_code);
                        i.putExtra("TXNDATE", transectionDatePay);
                        startActivity(i);
                        overridePendingTransition(R.anim.push_left_in, 0);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            
                LogUtils.logInfo("LOG", "Payment Transaction is successful " + bundle);
                LogUtils.logInfo("LOG", "orderid " + orderIdPay);
                LogUtils.logInfo("LOG", "txt_amount " + amountPay);
                LogUtils.logInfo("LOG", "response_code " + response_code);
            }
      
            // A cancelled transaction is logged and toasted, and the user stays on this screen.
            @Override
            public void onTransactionCancel(String s, Bundle bundle)
            {
          
                LogUtils.logInfo("LOG", "Payment Transaction Failed " + s);
                Toast.makeText(getBaseContext(), "Payment Transaction Failed ", Toast.LENGTH_LONG).show();
            }
      
            // These callbacks take no action, so those outcomes leave the user on this screen with
            // no message.
            @Override
            public void someUIErrorOccurred(String s)
            {
            
            }
      
            @Override
            public void clientAuthenticationFailed(String s)
            {
            
            }
      
            @Override
            public void networkNotAvailable()
            {
            
            }
      
            @Override
            public void onErrorLoadingWebPage(int i, String s, String s1)
            {
            
            }
      
            @Override
            public void onBackPressedCancelTransaction()
            {
            
            }
        });
    
    }
    
    /**
     * Fills the EBS PaymentRequest singleton and then initialises EBSPayment. The request must be
     * fully populated before init, because init is the last step and starts the payment with these
     * values.
     */
    private void startEbsPayment()
    {
        // Formats the intent total to two decimals. For example, 1200.5f gives "1200.50".
        PaymentRequest.getInstance().setTransactionAmount(String.format("%.2f", totalAmount));
        // The account id from fee data must be an integer string, or parseInt throws here. The
        // same parse is repeated in init below.
        PaymentRequest.getInstance().setAccountId(Integer.parseInt(paymentInitData.getAccountId()));
        PaymentRequest.getInstance().setSecureKey(paymentInitData.getSecretKey());
        PaymentRequest.getInstance().setReferenceNo(paymentResponse.getOrderId());
        PaymentRequest.getInstance().setBillingEmail(email);
        PaymentRequest.getInstance().setFailureid("1");
        PaymentRequest.getInstance().setCurrency(paymentInitData.getCurrency());
        PaymentRequest.getInstance().setTransactionDescription("Student Fee");
        PaymentRequest.getInstance().setBillingName(studentName);
        PaymentRequest.getInstance().setBillingAddress(billingAddress);
        PaymentRequest.getInstance().setBillingCity(city);
        PaymentRequest.getInstance().setBillingPostalCode(pinCode);
        PaymentRequest.getInstance().setBillingState(state);
        PaymentRequest.getInstance().setBillingCountry("IND");
        PaymentRequest.getInstance().setBillingPhone(mobile);
        PaymentRequest.getInstance().setShippingName(studentName);
        PaymentRequest.getInstance().setShippingAddress(billingAddress);
        PaymentRequest.getInstance().setShippingCity(city);
        PaymentRequest.getInstance().setShippingPostalCode(pinCode);
        PaymentRequest.getInstance().setShippingState(state);
        PaymentRequest.getInstance().setShippingCountry("IND");
        PaymentRequest.getInstance().setShippingEmail(email);
        PaymentRequest.getInstance().setShippingPhone(mobile);
        PaymentRequest.getInstance().setLogEnabled("1");
        PaymentRequest.getInstance().setHidePaymentOption(false);
        PaymentRequest.getInstance().setHideCashCardOption(false);
        PaymentRequest.getInstance().setHideCreditCardOption(false);
        PaymentRequest.getInstance().setHideDebitCardOption(false);
        PaymentRequest.getInstance().setHideNetBankingOption(false);
        PaymentRequest.getInstance().setHideStoredCardOption(false);
    
        // A single map of extra post values is passed to the SDK as a one-element list.
        ArrayList<HashMap<String, String>> hashlistD = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("account_details", "saving");
        map.put("merchant_type", "gold");
        hashlistD.add(map);
        
        PaymentRequest.getInstance().setCustomPostValues(hashlistD);
    
        // An environment of "test", ignoring case, selects ENV_TEST. Any other non-empty value,
        // and also null or empty, runs in live mode.
        String paymentMode = paymentInitData.getEnvironment();
        if (paymentMode != null && !TextUtils.isEmpty(paymentMode))
        {
            EBSPayment.getInstance().init(this, Integer.parseInt(paymentInitData.getAccountId()), paymentInitData.getSecretKey(),
                    paymentMode.equalsIgnoreCase("test") ? Config.Mode.ENV_TEST : Config.Mode.ENV_LIVE, Config.Encryption.ALGORITHM_MD5, paymentInitData.getHostname());
        }
        else
        {
            EBSPayment.getInstance().init(this, Integer.parseInt(paymentInitData.getAccountId()), paymentInitData.getSecretKey(), Config.Mode.ENV_LIVE, Config.Encryption.ALGORITHM_MD5, paymentInitData.getHostname());
        }
    }
    
    /**
     * Asks the server for the BillDesk message for this order. On success it opens either
     * MultiplePaymentActivity with that message or the BillDesk PaymentOptions screen, depending
     * on the stored school code.
     */
    private void startBilldeskPayment()
    {
        if (isConnectionGood())
        {
            String msg = paymentInitData.getBilldeskMerchantId();
            String orderId = paymentResponse.getOrderId();
            String amount = (paymentResponse.getTxnAmount());
            String uniqueId = paymentInitData.getUniqueId();
            String type = paymentInitData.getCurrencyType();
            String secId = paymentInitData.getSecurityId();
            String billdeskant_md5_key = paymentInitData.getChecksum();
            String ru = paymentInitData.getBilldeskReturnUrl();
            
            // Nulls become "" for merchant, customer, currency, security id, checksum and return
            // URL. The additional info fields and the amount are passed as they are.
            HashMap<String, Object> map = new HashMap<>();
            map.put("MerchantID", null == msg ? "" : msg);
            map.put("CustomerID", null == orderId ? "" : orderId);
            map.put("TypeField1", "R");
            map.put("TypeField2", "F");
            map.put("AdditionalInfo1", uniqueId);
            map.put("AdditionalInfo2", studentName);
            map.put("AdditionalInfo3", mobile);
            map.put("AdditionalInfo4", email);
            map.put("TxnAmount", (amount));
            map.put("CurrencyType", null == type ? "" : type);
            map.put("SecurityID", null == secId ? "" : secId);
            map.put("Checksum", null == billdeskant_md5_key ? "" : billdeskant_md5_key);
            map.put("RU", null == ru ? "" : ru);
    
            // No progress indicator is shown for this call, and both failure cases end in the
            // generic error toast.
            PaymentService.getPaymentApiAlternate()
                    .getBilldeskHashKey(map)
                    .enqueue(new retrofit2.Callback<String>()
                    {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response)
                        {
                            if (response != null && response.body() != null)
                            {
                                String msg = response.body();
                                System.out.println("msg:- " + msg);
                                String enteredSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
                                Intent intent;
                                // When the stored school code equals this literal, ignoring case,
                                // the message goes to MultiplePaymentActivity under "test_data"
                                // instead of to the SDK.
                                if (enteredSchoolCode != null && enteredSchoolCode.equalsIgnoreCase("tisr"))
                                {
                                    intent = new Intent(PaymentDetailActivity.this, MultiplePaymentActivity.class);
                                    intent.putExtra("test_data", msg);
                                }
                                else
                                {
                                    intent = new Intent(PaymentDetailActivity.this, PaymentOptions.class);
                                    intent.putExtra("msg", msg);
                                    intent.putExtra("user-email", email);
                                    intent.putExtra("user-mobile", mobile);
                                    intent.putExtra("callback", new SampleCallBack());
                                }
                                startActivity(intent);
                            }
                            else
                            {
                                showToast(getString(R.string.an_error_occurred));
                            }
                        }
                        
                        @Override
                        public void onFailure(Call<String> call, Throwable t)
                        {
                            showToast(getString(R.string.an_error_occurred));
                        }
                    });
        }
        else
        {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
        
    }
    
    /**
     * Packs the credentials, billing fields and order data into a bundle for AirpayActivity. The
     * result returns to onActivityResult under request code 321.
     */
    private void startAirpayPayment()
    {
        if(isConnectionGood())
        {
            // The success URL is built from the configured server base plus a fixed path, not
            // taken from fee data.
            String successUrl = ServerData.getInstance().getBaseUrl()+"/mobapps/UpdateMobileOnlineFeePayment";
            System.out.println(":::: Success URL: "+successUrl);
            
            Bundle bundle = new Bundle();
            
            bundle.putString("SECRET",paymentInitData.getSecret());

            bundle.putString("USERNAME", paymentInitData.getUserName());

            bundle.putString("PASSWORD", paymentInitData.getPassword());
            bundle.putString("MERCHANT_ID", paymentInitData.getAirpayMerchantId());
            
            bundle.putString("EMAIL", email);
            bundle.putString("PHONE", mobile);
            // Both first and last name carry the full student name.
            bundle.putString("FIRSTNAME", studentName);
            bundle.putString("LASTNAME", studentName);
            bundle.putString("ADDRESS", billingAddress);
            bundle.putString("CITY", city);
            bundle.putString("STATE", state);
            bundle.putString("COUNTRY", country);
            bundle.putString("PIN_CODE", pinCode);
            bundle.putString("ORDER_ID", paymentResponse.getOrderId());
            bundle.putString("AMOUNT", paymentResponse.getTxnAmount());

            bundle.putString("SUCCESS_URL",successUrl);
            bundle.putString("MODE", "");
            bundle.putString("CUSTVAR", "air payment");
            bundle.putString("WALLET", "0");
            bundle.putString("TXNSUBTYPE", "1");

            bundle.putParcelable("RESPONSEMESSAGE", (Parcelable) airpayResponse);

            Intent intent = new Intent(this, AirpayActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 321);
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }
    
    /**
     * Receives the local User load started in loadIntentExtras. It copies the first row into the
     * billing and contact fields and then refreshes the form.
     */
    @Override
    public void onDataLoaded(List<?> dataList, Object obj)
    {
        // The target class is matched by reference to decide which load finished.
        if (obj == User.class)
        {
            ArrayList<User> users = (ArrayList<User>) dataList;
            if (users.size() > 0)
            {
                
                pinCode = users.get(0).getPincode();
                state = users.get(0).getState();
                mobile = users.get(0).getMobileNo();
                studentName = users.get(0).getName();
                email = users.get(0).getEmailId();
                billingAddress = users.get(0).getAddress();
                userClassId = users.get(0).getStudentId();
                userSectionId = users.get(0).getStudentProfileId();
                country = users.get(0).getCountry();
                admissionId = users.get(0).getAdmissionId();
                studentRollNo = users.get(0).getStudentRollNo();
                city = users.get(0).getCity();
                mobileCountryCode = users.get(0).getMobileCountryCode();
                mobileLocalNumber = users.get(0).getMobileLocalNumber();
                // Joins the two parts with a hyphen. For example, "91" and "9000000000" give
                // "91-9000000000", and a null part appears as "null".
                mobileFull = mobileCountryCode + "-" + mobileLocalNumber;
            }
        }

        // Runs for every load result, even when no user row was found, so the form is always
        // refreshed from the current field values.
        restoreFormFields();
    }
    
    /**
     * Routes gateway results by request code: 1 for Atom, 321 for Airpay and 121 for Worldline.
     * Any result without data is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("resultCode-----" + resultCode);
        System.out.println("requestCode-----" + requestCode);
        
        if (data != null)
        {
            // Atom returns its response as parallel key and value arrays plus a status string.
            if (requestCode == 1)
            {
                String result = data.getStringExtra("status");
                String[] resKey = data.getStringArrayExtra("responseKeyArray");
                String[] resValue = data.getStringArrayExtra("responseValueArray");
                try
                {
                    JSONObject jsonObject = new JSONObject();
                    if (resKey != null && resValue != null)
                    {
                        
                        // Pairs keys with values by index. If the value array is shorter, the
                        // index access throws, the exception is caught, and no confirmation screen
                        // opens.
                        int resKeyLength = resKey.length;
                        for (int i = 0; i < resKeyLength; i++)
                            jsonObject.put(resKey[i], resValue[i]);
                        {
                            // This braced block follows the loop rather than belonging to it, so
                            // it runs once after all pairs are added.
                            System.out.println("^^^^^^^ Atom JSON Response :" + jsonObject.toString());
                            Intent i = new Intent(this, PaymentConfirmationActivity.class);
                            i.putExtra("ATOM_PAYMENT_DATA", jsonObject.toString());
                            i.putExtra("ATOM_RESPONSE_MESSAGE", result);
                            startActivity(i);
                            overridePendingTransition(R.anim.push_left_in, 0);
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else if (requestCode == 321)
            {
                Bundle bundle = data.getExtras();
                ArrayList<Transaction> result = new ArrayList<>();
                // The Airpay SDK returns a list of transactions under "DATA". A missing list skips
                // the confirmation.
                result = (ArrayList<Transaction>) bundle.getSerializable("DATA");
                if (result != null)
                {
                    // Only the first transaction is logged and forwarded, so the list must hold at
                    // least one element.
                    System.out.println("::: " + result.get(0).getSTATUS());
                    System.out.println("::: " + result.get(0).getTXN_DATE_TIME());
                    System.out.println("::: " + result.get(0).getCUSTOMVAR());
                    System.out.println("::: " + result.get(0).getSTATUSMSG());
                    System.out.println("::: " + result.get(0).getTRANSACTIONAMT());
                    System.out.println("::: " + result.get(0).getTRANSACTIONID());
                    System.out.println("::: " + result.get(0).getMERCHANTTRANSACTIONID());
                    System.out.println("::: " + result.get(0).getSECUREHASH());
                    System.out.println("::: " + result.get(0).getCHMOD());
    
                    Intent i = new Intent(this, PaymentConfirmationActivity.class);
                    i.putExtra("AIRPAY_RESPONSE_MESSAGE", (Serializable) result.get(0));
                    startActivity(i);
                    overridePendingTransition(R.anim.push_left_in, 0);
                }
            }
            else if (requestCode == 121 && resultCode == Activity.RESULT_OK)
            {
                // Worldline success. It collects the result fields for the payment update call
                // sent to the server below.
                String orderId = data.getStringExtra("orderId");
                String PgMeTrnRefNo = data.getStringExtra("PgMeTrnRefNo");
                String rrn = data.getStringExtra("RRN");
                String statusCode = data.getStringExtra("statusCode");
                String statusDescription = data.getStringExtra("statusDescription");
                String transactionAmount = data.getStringExtra("transactionAmount");
                String dateTimeTransmission = data.getStringExtra("TrnReqDate");
                String AuthNStatus = data.getStringExtra("authNStatus");
                String AuthZStatus = data.getStringExtra("authZStatus");
                String captureStatus = data.getStringExtra("captureStatus");
                String PgCancelReqId = data.getStringExtra("PgRefCancelReqId");
                String RefundAmt = data.getStringExtra("RefundAmt");
                String addlField1 = data.getStringExtra("addlField_1");
                String addlField2 = data.getStringExtra("addlField_2");
                String addlField3 = data.getStringExtra("addlField_3");
                String addlField4 = data.getStringExtra("addlField_4");
                String addlField5 = data.getStringExtra("addlField_5");
                String addlField6 = data.getStringExtra("addlField_6");
                String addlField7 = data.getStringExtra("addlField_7");
                String addlField8 = data.getStringExtra("addlField_8");
                String addlField9 = data.getStringExtra("addField_9");
               
                // The same values are sent under two naming schemes, one upper-case and one
                // camel-case. Fields with no source are sent as empty strings.
                Map<String, Object> map = new HashMap<>();
                map.put("TXNAMOUNT", transactionAmount);
                map.put("RESPCODE", statusCode);
                map.put("ORDERID", orderId);
                map.put("ResponseMessage", statusDescription);
                map.put("__os__","android");
                map.put("payment_verify","1");
                map.put("hash","");
                
                map.put("authnCode", AuthNStatus);
                map.put("authzCode", AuthZStatus);
                map.put("responseCode", statusCode);
                map.put("merchantResponse", "");
                map.put("orderID", orderId);
                map.put("transactionReferenceNo", PgMeTrnRefNo);
                map.put("rrn", rrn);
                map.put("statusCode", statusCode);
                map.put("statusDescription", statusDescription);
                map.put("amount", transactionAmount);
                map.put("transactionDateTime", dateTimeTransmission);
                map.put("authNStatus", AuthNStatus);
                map.put("authZStatus", AuthZStatus);
                map.put("captureStatus", captureStatus);
                map.put("pgRefCancelReqID", PgCancelReqId);
                map.put("refundAmount", RefundAmt);
                map.put("addtionalField1", addlField1);
                map.put("addtionalField2", addlField2);
                map.put("addtionalField3", addlField3);
                map.put("addtionalField4", addlField4);
                map.put("addtionalField5", addlField5);
                map.put("addtionalField6", addlField6);
                map.put("addtionalField7", addlField7);
                map.put("addtionalField8", addlField8);
                map.put("addtionalField9", addlField9);
                map.put("addtionalField10", "");
    
                
                // Without a connection the result is not reported. The user gets a toast and the
                // activity closes.
                if (isConnectionGood())
                {
                    showProgressWithMessage(this, getString(R.string.updating_data));
                    PaymentService.getPaymentApiAlternate()
                            .updateFeePaymentFields(map)
                            .enqueue(new retrofit2.Callback<String>()
                            {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response)
                                {
                                    hideProgress();
                                    String strResponse = response.body();
                                    LogUtils.logInfo("", "::::: Response: " + strResponse);
                                    if (strResponse != null)
                                    {
                                        try
                                        {
                                            // The body must be valid JSON before the confirmation
                                            // opens. A parse failure is only logged and leaves
                                            // this screen open.
                                            JSONObject jsonObject = new JSONObject(strResponse);
                                            
                                            Intent intent = new Intent(PaymentDetailActivity.this, PaymentConfirmationActivity.class);
                                            intent.putExtra("WORLDLINE_RESPONSE_DATA", String.valueOf(jsonObject));
                                            intent.putExtra("WORLDLINE_ORDER_ID", orderId);
                                            intent.putExtra("WORLDLINE_AMOUNT", transactionAmount);
                                            intent.putExtra("WORLDLINE_DATE_TIME", dateTimeTransmission);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.push_left_in, 0);
                                            // Closing after the confirmation stops the user from
                                            // returning to this form with a finished order.
                                            finish();
                                        } catch (JSONException e)
                                        {
                                            LogUtils.logInfo("", "::::: Exception response: " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                    }
                                    else
                                    {
                                        showToast(getString(R.string.no_data_available));
                                        // An empty body also closes the screen, after a no-data
                                        // toast.
                                        finish();
                                    }
                                }
                                
                                @Override
                                public void onFailure(Call<String> call, Throwable t)
                                {
                                    LogUtils.logInfo("", "::::: Error response: " + t.getMessage());
                                    hideProgress();
                                    // A throwable whose message is exactly "timeout", ignoring
                                    // case, shows the timeout text. Anything else shows the
                                    // generic error.
                                    int msgId = t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred;
                                    showToast(getString(msgId));
                                }
                            });
                }
                else
                {
                    showToast(getString(R.string.slow_internet_or_no_internet_alert));
                    finish();
                }
            }
        }
    }
    
    /**
     * Order matters: bind the views, set up the toolbar, read the extras (which touch views), then
     * apply fonts and tint the proceed button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        ButterKnife.bind(this);
        setupToolbar();
        loadIntentExtras();
        applyTypefaces();
    
        // The proceed button's background must be a GradientDrawable, or this cast throws.
        GradientDrawable gradObj = (GradientDrawable) btnProceed.getBackground();
        gradObj.setColor(AppUtil.getPrimaryColor(this));
    }
    
    /**
     * Custom-fee proceed, shown for fee mode "3". It saves the trimmed form into the shared
     * fields, sends a custom-fee initialisation request with the advance and paid amounts, and
     * then dispatches to the returned gateway.
     */
    @OnClick(R.id.btnProceedCustom_fee)
    public void onCustomProceedClick()
    {
        if (AppUtil.checkStoragePermission(this) &&  validateForm())
        {
            if (isConnectionGood())
            {
                showProgressWithMessage(this, getString(R.string.processing_your_request));
    
                // The gateway starters read these fields, so they are captured from the form
                // before the request is sent.
                mobile = etMobNo.getText().toString().trim();
                billingAddress = etBillingAddress.getText().toString().trim();
                email = etEmailId.getText().toString().trim();
                pinCode = etPinCode.getText().toString().trim();
                studentName = etName.getText().toString().trim();
                city = etCity.getText().toString().trim();
                state = etState.getText().toString().trim();
    
                UpdatePaymentRequest request = new UpdatePaymentRequest();
    
    
                // Uses the fetched ids from the intent when non-empty. Otherwise it falls back to
                // the database ids converted to strings.
                request.setStudentIdRef(!(customClassId != null && customClassId.length() > 0) ? String.valueOf(userClassId) : customClassId);
                request.setStudentProfileIdRef(!(customSectionId != null && customSectionId.length() > 0) ? String.valueOf(userSectionId) : customSectionId);
                request.setMobileNo(mobile);
                request.setAddress(billingAddress);
                request.setEmailId(email);
                request.setAdvanceAmount(advanceAmount);
                request.setPaidAmount(paidAmount);
                
                PaymentService.getPaymentApi().initiateCustomFeePayment(new Gson().toJson(request), "1", "1")
                .enqueue(new retrofit2.Callback<PaymentInitializeResponse>()
                {
                    @Override
                    public void onResponse(Call<PaymentInitializeResponse> call, Response<PaymentInitializeResponse> response)
                    {
                        hideProgress();
                        paymentResponse = response.body();
                        if (paymentResponse != null)
                        {
                            // A non-empty server error message is shown in a dialog that cannot be
                            // dismissed by tapping outside, and no gateway starts.
                            if (paymentResponse.getErrorMsg()!=null && !paymentResponse.getErrorMsg().isEmpty())
                            {
                                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDetailActivity.this);
                                builder.setMessage(paymentResponse.getErrorMsg())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int id)
                                            {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                // Without fee data there is nothing to dispatch, so the callback
                                // returns without telling the user.
                                if (paymentResponse.getFeeData()==null) {
                                    return;
                                }
                                tvTransectionNo.setText(paymentResponse.getOrderId());
                                paymentInitData = paymentResponse.getFeeData();
                                String paymentMode = paymentInitData.getPaymentGateway();
                                // The ongoing response is saved in preferences as its string form
                                // before control leaves for the gateway.
                                PreferenceService.getInstance().putString("OnGoingPaymentInfo", paymentResponse.toString());
                                if (paymentMode != null && !TextUtils.isEmpty(paymentMode))
                                {
                                    navigateToGateway(paymentMode);
                                }
                                else
                                {
                                    showToast("No payment mode found.");
                                }
                            }
                            
                            
                        }
                        else
                        {
                            showToast(getString(R.string.no_data_available));
                        }
                    }
                    
                    @Override
                    public void onFailure(Call<PaymentInitializeResponse> call, Throwable t)
                    {
                        hideProgress();
                        showToast(getString(R.string.an_error_occurred));
                    }
                });
            }
            else
            {
                showToast(getString(R.string.slow_internet_or_no_internet_alert));
            }
            
        }
    }
    
    /**
     * Razorpay failure. It shows the payment data text, and any exception from that, such as null
     * data, is only logged.
     */
    @Override
    public void onPaymentError(int errorCode, String response, PaymentData paymentData)
    {
        try {
            Toast.makeText(this, "Payment failed: " + paymentData.toString(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("", "Exception in onPaymentError", e);
        }
    }
    
    /**
     * Razorpay success. It opens the confirmation with our own order id and amount from the stored
     * response, not the gateway payment id, and stamps the current time.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData)
    {
        try {
            
            String orderId = paymentResponse.getOrderId();
            String amount = paymentResponse.getTxnAmount();
            
            // The confirmation opens only when an order id exists. Otherwise nothing visible
            // happens.
            if (orderId != null && orderId.length() > 0) {
                Intent i = new Intent(this, PaymentConfirmationActivity.class);
                i.putExtra("RAZOR_PAY_ORDER_ID", orderId);
                i.putExtra("RAZOR_PAY_AMOUNT", amount);
                i.putExtra("RAZOR_PAY_DATE_TIME", AppUtil.formatNow("dd MMM, yyyy hh:mm"));
                startActivity(i);
                overridePendingTransition(R.anim.push_left_in, 0);
            }
            
        } catch (Exception e) {
            Log.e("", "Exception in onPaymentError", e);
        }
    }
    
    /**
     * Standard proceed. It saves the trimmed form, builds a request with the selected fee cycles
     * and fines, and adds template and bank ids in template mode before calling
     * initiateFeePayment.
     */
    @OnClick(R.id.btnProceed)
    public void onProceedClick()
    {
        if (AppUtil.checkStoragePermission(this) &&  validateForm())
        {
            if (isConnectionGood())
            {
                showProgressWithMessage(this, getString(R.string.processing_your_request));
                
                mobile = etMobNo.getText().toString().trim();
                billingAddress = etBillingAddress.getText().toString().trim();
                email = etEmailId.getText().toString().trim();
                pinCode = etPinCode.getText().toString().trim();
                studentName = etName.getText().toString().trim();
                city = etCity.getText().toString().trim();
                state = etState.getText().toString().trim();
    
                UpdatePaymentRequest request = new UpdatePaymentRequest();
                request.setFeeCycles(selectedFees);
                request.setFines(selectedFines);
                request.setStudentId(!(customClassId != null && customClassId.length() > 0) ? String.valueOf(userClassId) : customClassId);
                request.setMobileNo(mobile);
                request.setAddress(billingAddress);
                request.setEmailId(email);
                request.setAdvanceAmount(advanceAmount);
                request.setAcademicYearId(academicYearId);
                request.setNextClassId(nextClassId);
                request.setNextSectionId(nextSectionId);
                
                // Template mode is chosen by fee mode "2" when a mode is present. Only when the
                // mode is null or empty does the stored preference decide, with "1" meaning
                // template mode. For example, mode "1" with the preference "1" stays non-template.
                String isMultipleTemp = PreferenceService.getInstance().getString("FeeTemplateForPayment");
                boolean isCustomFeeMode = false;
                if(feeMode != null && !feeMode.isEmpty())
                {
                    if(feeMode.equalsIgnoreCase("2")) {
                        isCustomFeeMode = true;
                    }
                }
                else
                {
                    if(isMultipleTemp != null && isMultipleTemp.equalsIgnoreCase("1")) {
                        isCustomFeeMode = true;
                    }
                }
    
                if(isCustomFeeMode)
                {
                    // Template and bank ids are sent only in template mode. Otherwise the request
                    // leaves them unset.
                    request.setFeeTemplateId(feeTemplate);
                    request.setSchoolBankId(schoolBankId);
                }
    
                // The response is handled as in the custom path: an error dialog, a silent return
                // without fee data, or dispatch by the gateway name.
                PaymentService.getPaymentApi().initiateFeePayment(new Gson().toJson(request), "1", "1", "1")
                .enqueue(new retrofit2.Callback<PaymentInitializeResponse>()
                {
                    @Override
                    public void onResponse(Call<PaymentInitializeResponse> call, Response<PaymentInitializeResponse> response)
                    {
                        hideProgress();
                        paymentResponse = response.body();
                        if (paymentResponse != null)
                        {
                            if (paymentResponse.getErrorMsg()!=null && !paymentResponse.getErrorMsg().isEmpty())
                            {
                                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDetailActivity.this);
                                builder.setMessage(paymentResponse.getErrorMsg())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int id)
                                            {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                if (paymentResponse.getFeeData()==null) {
                                    return;
                                }
                                tvTransectionNo.setText(paymentResponse.getOrderId());
                                paymentInitData = paymentResponse.getFeeData();
                                String paymentMode = paymentInitData.getPaymentGateway();
                                PreferenceService.getInstance().putString("OnGoingPaymentInfo", paymentResponse.toString());
                                if (paymentMode != null && !TextUtils.isEmpty(paymentMode))
                                {
                                    navigateToGateway(paymentMode);
                                }
                                else
                                {
                                    showToast("No payment mode found.");
                                }
                            }
                            
                            
                        }
                        else
                        {
                            showToast(getString(R.string.no_data_available));
                        }
                    }
                    
                    @Override
                    public void onFailure(Call<PaymentInitializeResponse> call, Throwable t)
                    {
                        hideProgress();
                        showToast(getString(R.string.an_error_occurred));
                    }
                });
            }
            else
            {
                showToast(getString(R.string.slow_internet_or_no_internet_alert));
            }
            
        }
    }
}
