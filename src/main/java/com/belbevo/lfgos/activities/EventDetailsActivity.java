/*
 * Shows one event passed in the DATA intent extra and lets the user register for a free event or
 * start paying for a priced one. onCreate reads the event, asks the local database for the stored
 * user, and fills the views. The user arrives later through onDataLoaded, which then draws the QR
 * code. The button label chosen in bindEventDetails decides in onPaymentButtonClick whether
 * registerForEvent or startPayment runs. A successful registration returns result 122 so the event
 * list reloads, while a payment-start response is handed to MultiplePaymentActivity together with
 * the user.
 */
package com.belbevo.lfgos.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.EventData;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.AlumniService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    private static final String TAG = EventDetailsActivity.class.getSimpleName();

    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvTicketPrice)
    TextView tvTicketPrice;
    @BindView(R.id.tvPaymentStatus)
    TextView tvPaymentStatus;
    @BindView(R.id.tvEventDetails)
    TextView tvEventDetails;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.btnPayment)
    Button btnPayment;

    /**
     * event comes from the intent and user from the local database load. The network methods read
     * event without a null check, so they rely on the DATA extra being present.
     */
    private EventData event;
    private User user;
    private String profileId;

    // ----------------------------- Helper Method(s) ------------------------------------------------------------------------
    private void bindEventDetails() {
        // Without an event extra no view is filled, and the layout keeps whatever it declared.
        if (event != null) {
            String companyName = event.getCompanyName();
            String startDate = event.getStartDate();
            String endDate = event.getEndDate();
            String ticketPrice = event.getTicketPrice();
            String paymentStatus = event.getPaymentStatus();
            String eventLogoUrl = event.getLogoUrl();
            // Setup company name
            tvCompanyName.setText(companyName != null ? Html.fromHtml(companyName) : getString(R.string.n_a));

            Typeface TITLE_FONT_FACE = AppUtil.getBoldTypeface(this);
            Typeface VALUE_FONT_FACE = AppUtil.getRegularTypeface(this);
            // A null start date leaves the view untouched, while an empty one shows the n/a text
            // after the label.
            if (startDate != null) {
                String sDate = "Start Date: " + ((startDate.length() > 0) ? startDate : getString(R.string.n_a));
                SpannableString spnStartDate = new SpannableString(sDate);
                CustomTypefaceSpan customFontTitle = new CustomTypefaceSpan("", TITLE_FONT_FACE);
                CustomTypefaceSpan customFontValue = new CustomTypefaceSpan("", VALUE_FONT_FACE);
                // The label up to the colon gets the bold face and the rest, from the colon on,
                // the regular face. For "Start Date: 5", indexOf(":") is 10, so the bold span
                // covers 0 to 10 and the regular span covers 10 to 13.
                spnStartDate.setSpan(customFontTitle, 0, sDate.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spnStartDate.setSpan(customFontValue, sDate.indexOf(":"), sDate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvStartDate.setText(spnStartDate);
            }

            if (endDate != null) {
                String sDate = "End Date: " + ((endDate.length() > 0) ? endDate : getString(R.string.n_a));
                SpannableString spnEndDate = new SpannableString(sDate);
                CustomTypefaceSpan customFontTitle = new CustomTypefaceSpan("", TITLE_FONT_FACE);
                CustomTypefaceSpan customFontValue = new CustomTypefaceSpan("", VALUE_FONT_FACE);
                spnEndDate.setSpan(customFontTitle, 0, sDate.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spnEndDate.setSpan(customFontValue, sDate.indexOf(":"), sDate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvEndDate.setText(spnEndDate);
            }

            // The price, status and button views are changed only when both the price and the
            // status are non-empty; otherwise they keep the state the layout gave them.
            if (ticketPrice != null && ticketPrice.length() > 0 && paymentStatus != null && paymentStatus.length() > 0) {
                // Only the exact text "0" or "0.0" counts as free. Any other text, including
                // "0.00", takes the paid branch.
                if (ticketPrice.equalsIgnoreCase("0") || ticketPrice.equalsIgnoreCase("0.0")) {
                    tvPaymentStatus.setVisibility(View.GONE);
                    tvTicketPrice.setVisibility(View.GONE);
                    // For a free event, UnPaid in any letter case means not yet registered, so the
                    // register button shows. Any other status counts as registered and shows the
                    // QR code with a fixed status line.
                    if (paymentStatus.equalsIgnoreCase("UnPaid")) {
                        // onPaymentButtonClick compares against this same label to choose
                        // registration over payment.
                        btnPayment.setText(getString(R.string.register_for_event));
                        btnPayment.setVisibility(View.VISIBLE);
                        ivQrCode.setVisibility(View.GONE);
                    } else {
                        btnPayment.setVisibility(View.GONE);
                        ivQrCode.setVisibility(View.VISIBLE);
                        tvPaymentStatus.setVisibility(View.VISIBLE);
                        String status = "Status: Registered";
                        SpannableString statusSpannable = new SpannableString(status);
                        CustomTypefaceSpan customFontTitle = new CustomTypefaceSpan("", TITLE_FONT_FACE);
                        CustomTypefaceSpan customFontValue = new CustomTypefaceSpan("", VALUE_FONT_FACE);
                        statusSpannable.setSpan(customFontTitle, 0, status.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        statusSpannable.setSpan(customFontValue, status.indexOf(":"), status.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvPaymentStatus.setText(statusSpannable);
                    }
                } else {
                    tvPaymentStatus.setVisibility(View.VISIBLE);
                    tvTicketPrice.setVisibility(View.VISIBLE);
                    String price = "Ticket Price: " + ticketPrice;
                    // Setup ticket price.
                    tvTicketPrice.setText(price);
                    SpannableString priceSpannable = new SpannableString(price);
                    CustomTypefaceSpan customFontTitle = new CustomTypefaceSpan("", TITLE_FONT_FACE);
                    CustomTypefaceSpan customFontValue = new CustomTypefaceSpan("", VALUE_FONT_FACE);
                    priceSpannable.setSpan(customFontTitle, 0, price.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    priceSpannable.setSpan(customFontValue, price.indexOf(":"), price.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvTicketPrice.setText(priceSpannable);

                    String status = "Payment Status: " + paymentStatus;
                    SpannableString statusSpannable = new SpannableString(status);
                    CustomTypefaceSpan customFontTitle1 = new CustomTypefaceSpan("", TITLE_FONT_FACE);
                    CustomTypefaceSpan customFontValue1 = new CustomTypefaceSpan("", VALUE_FONT_FACE);
                    statusSpannable.setSpan(customFontTitle1, 0, status.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    statusSpannable.setSpan(customFontValue1, status.indexOf(":"), status.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvPaymentStatus.setText(statusSpannable);

                    // A paid event that is UnPaid shows the pay label, so a click goes to
                    // startPayment. Any other status hides the button and shows the QR code.
                    if (paymentStatus.equalsIgnoreCase("UnPaid")) {
                        btnPayment.setText(getString(R.string.pay_enrollment_fees));
                        btnPayment.setVisibility(View.VISIBLE);
                        ivQrCode.setVisibility(View.GONE);
                    } else {
                        btnPayment.setVisibility(View.GONE);
                        ivQrCode.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Glide shows the placeholder drawable while the logo loads; a null or empty URL
            // leaves ivLogo as laid out.
            if (eventLogoUrl != null && eventLogoUrl.length() > 0) {
                RequestOptions options = new RequestOptions()
                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.placeholder, null));
                Glide.with(this).setDefaultRequestOptions(options).load(eventLogoUrl).into(ivLogo);
            }

        }
    }

    private void loadEventFromIntent() {
        // Requests the stored user from the local database; the result comes back through
        // onDataLoaded with User.class as its identifier.
        DatabaseOperations.executeLoad(this, Integer.valueOf(R.string.getUser), "");
        Intent intent = getIntent();
        if (intent != null) {
            // intent has added event
            if (intent.hasExtra("DATA"))
                event = intent.getParcelableExtra("DATA");
        }
    }

    private void setupTypeface() {
        AppUtil.setNarrowRegularFontAlt(btnPayment, this);
        AppUtil.setNarrowRegularFontAlt(tvCompanyName, this);
    }

    private void startPayment() {
        // Without a loaded user nothing happens, because the payment screen receives the user as
        // an extra.
        if (user != null) {
            showProgressDialog(this);
            profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
            // The ticket price string is sent unchanged as the amount.
            String amount = event.getTicketPrice();
            String eventId = event.getEventId();

            String message = null;
            if (profileId != null) {
                if (AppUtil.isNetworkAvailable(this)) {
                    showProgressDialog(this);
                    AlumniService.getApi()
                            .makeAlumniPayment(profileId, eventId, amount)
                            .enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    hideProgressDialog();
                                    String paymentInitRequestResponse = response.body();
                                    // A null or empty body shows the generic error and opens no
                                    // payment screen.
                                    if (paymentInitRequestResponse != null && !paymentInitRequestResponse.isEmpty()) {

                                        try {
                                            JSONObject jsonObject = null;
                                            JSONObject mainObject = new JSONObject(paymentInitRequestResponse);
                                            // The gateway name is read from marchantcompany inside
                                            // the marchantjson object. If either key is missing,
                                            // the user sees the generic error instead.
                                            if (mainObject.has("marchantjson")) {
                                                jsonObject = mainObject.getJSONObject("marchantjson");
                                            }

                                            if ((jsonObject != null) && (jsonObject.has("marchantcompany"))) {
                                                String paymentGateway = jsonObject.getString("marchantcompany");
                                                Intent new_membership_intent = new Intent(EventDetailsActivity.this, MultiplePaymentActivity.class);
                                                // extras
                                                new_membership_intent.putExtra(MultiplePaymentActivity.alumniInfoExtraKey, user);
                                                // The whole raw response is passed on unparsed, next
                                                // to the user.
                                                new_membership_intent.putExtra(MultiplePaymentActivity.alumniPaymentInfoExtraKey, paymentInitRequestResponse);
                                                // Only this one gateway value, in any letter case,
                                                // selects the first alumni-event payment type; every
                                                // other value falls back to the second.
                                                if (paymentGateway.equalsIgnoreCase("axis_2")) {
                                                    new_membership_intent.putExtra(MultiplePaymentActivity.paymentTypeExtraKey, "AXIS_2_FOR_ALUMNI_EVENT");
                                                } else {
                                                    new_membership_intent.putExtra(MultiplePaymentActivity.paymentTypeExtraKey, "PAY_U_FOR_ALUMNI_EVENT");
                                                }
                                                startActivity(new_membership_intent);
                                            } else {
                                                showMessage(getString(R.string.an_error_occurred));
                                            }

                                        } catch (JSONException e) {
                                            // Malformed JSON or a marchantcompany value that is
                                            // not a string ends up here, and the user sees the
                                            // generic error.
                                            e.printStackTrace();
                                            showMessage(getString(R.string.an_error_occurred));
                                        }


                                    } else {
                                        showMessage(getString(R.string.an_error_occurred));
                                    }

                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable error) {
                                    hideProgressDialog();
                                    showMessage(getString(R.string.an_error_occurred));
                                }
                            });
                    // Returning skips the message below, since the callbacks report their own
                    // outcome.
                    return;
                }
                // Offline: close the dialog opened above and report that the internet is
                // unreachable.
                hideProgressDialog();
                message = getString(R.string.internet_unreachable);
            } else {
                hideProgressDialog();
                message = getString(R.string.an_error_occurred);
            }

            showMessage(message);
        }
    }

    /**
     * Unlike startPayment, this does not wait for the loaded user; it needs only the stored
     * profile id and the event id.
     */
    private void registerForEvent() {
        showProgressDialog(this);
        profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
        String eventId = event.getEventId();

        String message = null;
        if (profileId != null) {
            if (AppUtil.isNetworkAvailable(this)) {

                showProgressDialog(this);
                AlumniService.getApi()
                        .registerEvent(profileId, eventId)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                hideProgressDialog();
                                String paymentInitRequestResponse = response.body();
                                if (paymentInitRequestResponse != null) {
                                    // Only this exact text, in any letter case, counts as success.
                                    // Result 122 makes EventDataActivity reload, and finish closes
                                    // this screen. Any other body is shown to the user as it is.
                                    if (paymentInitRequestResponse.equalsIgnoreCase("Registration Successfull")) {
                                        setResult(122);
                                        finish();
                                    } else {
                                        showMessage(paymentInitRequestResponse);
                                    }
                                } else {
                                    showMessage(getString(R.string.an_error_occurred));
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable error) {
                                hideProgressDialog();
                                showMessage(getString(R.string.an_error_occurred));
                            }
                        });
                return;
            }
            hideProgressDialog();
            message = getString(R.string.internet_unreachable);
        } else {
            hideProgressDialog();
            message = getString(R.string.an_error_occurred);
        }

        showMessage(message);
    }


    private void generateQrCode() {
        // Called only from onDataLoaded, after user has been set.
        String qrCodeInformation = user.getQrCodeInformation();
        if (qrCodeInformation != null) {

            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            try {
                multiFormatWriter.encode(qrCodeInformation, BarcodeFormat.QR_CODE, 200, 200);
                // Size the QR code to three quarters of the smaller screen dimension
                WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = manager.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                int width = point.x;
                int height = point.y;
                // The QR side is three quarters of the shorter screen side; on a 1080x1920 display
                // that is 1080*3/4 = 810 pixels.
                int smallerDimension = width < height ? width : height;
                smallerDimension = smallerDimension * 3 / 4;

                // QRGEncoder draws the text at that size. A WriterException leaves the image view
                // unchanged, and any other exception is printed.
                QRGEncoder qrgEncoder = new QRGEncoder(qrCodeInformation, null, "TEXT_TYPE", smallerDimension);

                try {
                    // Getting QR-Code as Bitmap
                    Bitmap qrBitmap = qrgEncoder.encodeAsBitmap();
                    // Setting Bitmap to ImageView
                    ivQrCode.setImageBitmap(qrBitmap);
                } catch (WriterException e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ----------------------------- Listener(s) & Callbacks ------------------------------------------------------------------------
    // Local db listener
    @Override
    public void onDataLoaded(List<?> dataSet, Object _identifier_for_data_) {
        // Only the User load is handled. If it comes back empty, user stays null, so no QR code is
        // drawn and startPayment does nothing.
        if (_identifier_for_data_ == User.class) {
            ArrayList<User> tmpUsers = (ArrayList) dataSet;
            if (tmpUsers.size() > 0) {
                user = tmpUsers.get(0);
                generateQrCode();
            }
        }
    }
    // ----------------------------- Activity life cycle's method(s) ------------------------------------------------------------------------

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        ButterKnife.bind(this);

        // Set up the toolbar
        setupToolbar();
        setupTypeface();
        // Must run before bindEventDetails, which reads event.
        loadEventFromIntent();
        bindEventDetails();
    }


    public void onPaymentButtonClick(View view) {
        // The choice rests on the button's visible text matching the register string set in
        // bindEventDetails; any other label, such as the pay text, starts payment.
        if (btnPayment.getText().toString().trim().equalsIgnoreCase(getString(R.string.register_for_event))) {
            registerForEvent();
        } else {
            startPayment();
        }
    }
}
