/*
 * Shows a student's fee summary (total, paid, due, outstanding and late-fine amounts, plus a
 * paid-percentage ring) and links to details, receipts and online payment. Figures are never drawn
 * straight from the network reply. A successful fetch is saved through DatabaseOperations and then
 * read back, and each read lands in onDataLoaded, which rebuilds the sums from the first stored
 * record. In the normal path onCreate starts a local load first, and onDataLoaded then fetches
 * using the StudentId preference. In the ADMIN_STUDENT_DETAILS path the fetch uses the passed-in
 * student's id at once. The needsFetch flag is cleared only on a successful reply, which stops the
 * save-and-reload cycle from fetching again.
 */
package com.belbevo.lfgos.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.FeeInfoDomain;
import com.belbevo.lfgos.services.FeeService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements LocalDatabase so that DatabaseOperations.executeLoad can hand its results back
 * through onDataLoaded.
 */
public class StudentFeeActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.outstandingfee) TextView outstandingfee;
    @BindView(R.id.noData) TextView noData;
    @BindView(R.id.rupeeSign) TextView rupeeSign;
    @BindView(R.id.tv_paidFee) TextView tv_paidFee;
    @BindView(R.id.tv_paidFeeAmount) TextView paidfeeamount;
    @BindView(R.id.tv_totalFee) TextView totalfee;
    @BindView(R.id.tv_dueFee) TextView duefee;
    @BindView(R.id.latefine) TextView latefine;
    @BindView(R.id.tv_totalFeeAmount) TextView totalfeeamount;
    @BindView(R.id.tv_dueFeeAmount) TextView duefeeamount;
    @BindView(R.id.outstandingfeeamount) TextView outstandingfeeamount;
    @BindView(R.id.tv_lateFineAmount) TextView latefineamount;
    @BindView(R.id.btn_onlineFee) Button btn_onlineFee;
    @BindView(R.id.btn_moreDetails) TextView btn_moreDetails;
    @BindView(R.id.btn_feeReceipt) Button btn_feeReceipt;
    @BindView(R.id.tv_note) TextView tv_note;
    @BindView(R.id.circle_progress_bar) ProgressBar circle_progress_bar;
    @BindView(R.id.Progress_layout) RelativeLayout Progress_layout;
    @BindView(R.id.layout_feedata) LinearLayout layout_feedata;
    private Handler handler;
    /**
     * Empty by default, so the equalsIgnoreCase checks in loadFeeData still work when no TYPE
     * extra was passed.
     */
    private String feeType = "";
    /**
     * Running sums rebuilt by onDataLoaded. They are reset to zero at its start, so the reload
     * after a network refresh does not add onto the first load's totals.
     */
    float totalFee = 0.0f, dueFee = 0.0f, paidFee = 0.0f, outstandingFee = 0.0f, fineTotal = 0.0f, lateFine = 0.0f;
    /**
     * Two fixed decimals with at least one integer digit: 1234.5 shows as 1234.50 and 0.4 as 0.40.
     */
    DecimalFormat amountFormat = new DecimalFormat("#0.00");
    private AdminStudentDetailsData studentDetails;
    /**
     * True until a fetch succeeds. fetchFeesIfNeeded reads it after each local load, so clearing
     * it before the reload is what keeps the fetch-save-reload cycle from repeating.
     */
    private boolean needsFetch = true;
    private String notificationMessage = "";

    /**
     * Handles a reply with a body; a null body leaves the screen unchanged. The detail link is
     * hidden only when the hide flag is true, and null counts as false. The record is then saved,
     * and 200 ms later the store is read again so that onDataLoaded redraws from the saved copy.
     */
    private void handleFeeResponse(Response<FeeInfoDomain> response) {
        if (response != null) {
            FeeInfoDomain feeInfo = response.body();
            if (feeInfo == null) {
                return;
            }
            if (feeInfo.getFeeComponentWiseDetailHide() == null ? false : feeInfo.getFeeComponentWiseDetailHide()) {
                btn_moreDetails.setVisibility(View.GONE);
            } else {
                btn_moreDetails.setVisibility(View.VISIBLE);
            }
            DatabaseOperations.saveObject(feeInfo, "");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DatabaseOperations.executeLoad(StudentFeeActivity.this, Integer.valueOf(R.string.getFeesData), "");
                }
            }, 200);
        }
    }

    /**
     * Starts an async fee request for the given id when a network is available. needsFetch is
     * cleared before handleFeeResponse runs, so the reload it schedules does not fetch again. A
     * failure leaves the flag set, so a later local load will retry. Without a network only a
     * toast is shown and the flag is unchanged.
     */
    private void fetchFees(String s) {
        if (isNetworkAvailable()) {
            showProgressWithMessage(this, "Getting data");
            FeeService.getFeesApi().getStudentFeeData(s).enqueue(new retrofit2.Callback<FeeInfoDomain>() {
                @Override
                public void onFailure(@NonNull Call<FeeInfoDomain> call, @NonNull Throwable t) {
                    hideProgress();
                    needsFetch = true;
                    handleError(t, StudentFeeActivity.this);
                }

                @Override
                public void onResponse(@NonNull Call<FeeInfoDomain> call, @NonNull Response<FeeInfoDomain> response) {
                    hideProgress();
                    needsFetch = false;
                    handleFeeResponse(response);
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Sets the note and online-payment button visibility from stored preferences. The button shows
     * only for a student or parent user whose showOnlinePaymentOption is "true", compared
     * case-insensitively; a missing preference counts as no.
     */
    private void updateOnlineFeeVisibility() {
        String userType = PreferenceService.getInstance().getString("UserType");
        String option = PreferenceService.getInstance().getString("showOnlinePaymentOption");
        String code = PreferenceService.getInstance().getString("EnteredSchoolCode");
        if (code != null && code.equalsIgnoreCase("sampleschool")) {
            tv_note.setVisibility(View.VISIBLE);
        } else {
            tv_note.setVisibility(View.GONE);
        }
        btn_onlineFee.setVisibility(
                userType != null && (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) &&
                        option != null && option.equalsIgnoreCase("true") ? View.VISIBLE : View.GONE);

        // Runs last, so it overrides the rule above: any Name containing "online" in any case
        // shows the button.
        String userName = PreferenceService.getInstance().getString("Name");
        if (userName != null && userName.toLowerCase().contains("online")) {
            btn_onlineFee.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the launch extras into fields; a missing extra leaves the field's default (empty
     * string or null). The title extra is keyed by the R.string.screen text and is applied only
     * when it is non-empty and an action bar exists.
     */
    private void readIntentExtras() {
        Intent s = getIntent();
        if (s.hasExtra("TYPE")) {
            feeType = s.getStringExtra("TYPE");
        }
        if (s.hasExtra("NOTIFICATION_MESSAGE")) {
            notificationMessage = s.getStringExtra("NOTIFICATION_MESSAGE");
        }
        if (s.hasExtra("DATA")) {
            studentDetails = s.getParcelableExtra("DATA");
        }

        String title = "";
        if (s.hasExtra(getString(R.string.screen))) {
            title = s.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && title != null && !TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Chooses the start path. Admin mode fetches straight away for the passed student, or with an
     * empty id if none came, and skips setupFeeViews, so the first local load only follows the
     * saved fetch. Otherwise a Cheque Bounce notification text is shown in a dialog whose two
     * buttons both just dismiss it, and setupFeeViews starts the local load.
     */
    private void loadFeeData() {
        if (feeType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            fetchFees(String.valueOf(studentDetails != null ? studentDetails.getStudentId() : ""));
        } else {
            if (feeType.equalsIgnoreCase("Cheque Bounce") && notificationMessage.length() > 0) {
                AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, notificationMessage, false);
            }
            setupFeeViews();
        }
    }

    /**
     * Called at the end of every onDataLoaded; it converts the StudentId preference to text and
     * uses it as the id.
     */
    private void fetchFeesIfNeeded() {
        if (needsFetch) {
            fetchFees(String.valueOf(PreferenceService.getInstance().getInt("StudentId")));
        }
    }

    /**
     * Starts the local fee load and styles the labels; the load result arrives later through
     * onDataLoaded.
     */
    private void setupFeeViews() {
        handler = new Handler();
        DatabaseOperations.executeLoad(this, Integer.valueOf(R.string.getFeesData), "");

        // The rupee sign is hidden only when ServerData.getInfoCode() returns 159.
        rupeeSign.setVisibility(ServerData.getInfoCode() == 159 ? View.GONE : View.VISIBLE);
        rupeeSign.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) this));
        AppUtil.setNarrowRegularFontAlt(tv_paidFee, this);
        AppUtil.setNarrowRegularFontAlt(paidfeeamount, this);
        AppUtil.setNarrowRegularFontAlt(totalfee, this);
        AppUtil.setNarrowRegularFontAlt(totalfeeamount, this);
        AppUtil.setNarrowRegularFontAlt(duefee, this);
        AppUtil.setNarrowRegularFontAlt(duefeeamount, this);
        AppUtil.setNarrowRegularFontAlt(outstandingfee, this);
        AppUtil.setNarrowRegularFontAlt(outstandingfeeamount, this);
        AppUtil.setNarrowRegularFontAlt(latefine, this);
        AppUtil.setNarrowRegularFontAlt(latefineamount, this);
        AppUtil.setNarrowRegularFontAlt(btn_moreDetails, this);
        AppUtil.setNarrowRegularFontAlt(btn_onlineFee, this);
        AppUtil.setNarrowRegularFontAlt(btn_feeReceipt, this);
    }

    /**
     * Parses a dd-MM-yyyy string with a fresh formatter on each call. On a ParseException it
     * prints the trace and returns null, and onDataLoaded then files that installment as
     * outstanding.
     */
    public Date parseDate(String date) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date1 = null;

        try {
            date1 = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * Rebuilds every figure from the first record of a FeeInfoDomain load; any other object type
     * shows the no-data state and hides the fee views. Either way it ends by calling
     * fetchFeesIfNeeded, which is how the first local load leads to the network fetch.
     */
    @Override
    public void onDataLoaded(List<?> list, Object object) {
        totalFee = 0.0f;
        dueFee = 0.0f;
        paidFee = 0.0f;
        outstandingFee = 0.0f;
        fineTotal = 0.0f;
        lateFine = 0.0f;

        if (object == FeeInfoDomain.class) {
            LogUtils.logError(StudentFeeActivity.class.getSimpleName(), "))))FeesData List: " + list.size());
            ArrayList<FeeInfoDomain> feeInfoDomains = (ArrayList<FeeInfoDomain>) list;
            if (feeInfoDomains.size() > 0) {
                // The record's own date, not the device clock, is the reference point for
                // splitting installments.
                String currentDate = feeInfoDomains.get(0).getDate();
                if (feeInfoDomains.get(0).getFeeInstallmentList() != null && feeInfoDomains.get(0).getFeeInstallmentList().size() > 0) {
                    for (int i = 0; i < feeInfoDomains.get(0).getFeeInstallmentList().size(); i++) {
                        Date date1 = parseDate(currentDate);
                        Date date2 = parseDate(feeInfoDomains.get(0).getFeeInstallmentList().get(i).getInstallmentIntimateDate());
                        float fee = feeInfoDomains.get(0).getFeeInstallmentList().get(i).getPayableAmount();

                        // installments whose date has passed count as due, the rest as outstanding
                        if (date1 != null && date2 != null && date1.compareTo(date2) > 0) {
                            if (fee != 0.0f) {
                                dueFee += fee;
                            }
                        } else {
                            if (fee != 0) {
                                outstandingFee += fee;
                            }
                        }
                    }
                }

                // Total and paid are summed from the fee data rows, independently of the
                // installment split above.
                if (feeInfoDomains.get(0).getFeeDataList() != null && feeInfoDomains.get(0).getFeeDataList().size() > 0) {
                    for (int i = 0; i < feeInfoDomains.get(0).getFeeDataList().size(); i++) {
                        float totalFee1 = feeInfoDomains.get(0).getFeeDataList().get(i).getTotalPayableAmount();
                        float paidFee1 = feeInfoDomains.get(0).getFeeDataList().get(i).getTotalPaidAmount();

                        if (totalFee1 != 0.0f) {
                            totalFee += totalFee1;
                        }
                        if (paidFee1 != 0.0f) {
                            paidFee += paidFee1;
                        }
                    }
                }

                // Each fine row's payable amount is added to the fine sums; only lateFine reaches
                // the screen.
                if (feeInfoDomains.get(0).getFineList() != null && feeInfoDomains.get(0).getFineList().size() > 0) {
                    for (int i = 0; i < feeInfoDomains.get(0).getFineList().size(); i++) {
                        float lFine = feeInfoDomains.get(0).getFineList().get(i).getFinePayable();
                        float fineTotal1 = feeInfoDomains.get(0).getFineList().get(i).getFinePayable();

                        if (lFine != 0.0f) {
                            lateFine += lFine;
                        }
                        if (fineTotal1 != 0.0f) {
                            fineTotal += fineTotal1;
                        }
                    }
                }
            }

            // The shown total includes late fines: a fee total of 10000 with 250 in fines displays
            // 10250.00.
            totalfeeamount.setText(String.valueOf(amountFormat.format(totalFee + lateFine)));
            paidfeeamount.setText(String.valueOf(amountFormat.format(paidFee)));
            latefineamount.setText(String.valueOf(amountFormat.format(lateFine)));
            duefeeamount.setText(String.valueOf(amountFormat.format(dueFee)));
            outstandingfeeamount.setText(String.valueOf(amountFormat.format(outstandingFee)));
            // The ring uses the fee total without fines, so 2500 paid of 10000 gives 25. With both
            // sums zero, 0/0 is NaN and Math.round returns 0.
            int percentageBar = Math.round((paidFee / totalFee) * 100);
            System.out.println("percentageBar= " + percentageBar);
            circle_progress_bar.setProgress(percentageBar);

            noData.setVisibility(View.GONE);
            Progress_layout.setVisibility(View.VISIBLE);
            layout_feedata.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
            Progress_layout.setVisibility(View.INVISIBLE);
            layout_feedata.setVisibility(View.INVISIBLE);
            btn_moreDetails.setVisibility(View.INVISIBLE);
        }
        fetchFeesIfNeeded();
    }

    /**
     * Opens the component-wise detail screen, which reads the same stored record itself, so no
     * extras are passed.
     */
    @OnClick(R.id.btn_moreDetails)
    public void callFeesDetails() {
        Intent intent = new Intent(StudentFeeActivity.this, StudentFeeDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * setupToolbar must run before readIntentExtras so the title lands on the toolbar's action
     * bar. The extras must be read before loadFeeData chooses its path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fee);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        loadFeeData();
        updateOnlineFeeVisibility();
    }

    /**
     * The toolbar home arrow closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A stored direct payment link, if non-empty, opens in whatever app handles it via
     * ACTION_VIEW; otherwise the in-app online payment screen opens.
     */
    @OnClick(R.id.btn_onlineFee)
    public void payFeeOnline() {
        String directOnlineLink = PreferenceService.getInstance().getString("Direct_online_payment_link");
        if (directOnlineLink != null && !directOnlineLink.isEmpty()) {
            Uri uri = Uri.parse(directOnlineLink);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        } else {
            startActivity(new Intent(StudentFeeActivity.this, OnlineFeePaymentActivity.class));
        }
    }

    /**
     * The receipt screen gets the admin TYPE only in admin mode. DATA is always put, and it is
     * null when no student was passed in.
     */
    @OnClick(R.id.btn_feeReceipt)
    public void payFeeReceipt() {
        Intent intent = new Intent(StudentFeeActivity.this, FeeReceiptActivity.class);
        if (feeType != null && feeType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {

            intent.putExtra("TYPE", "ADMIN_STUDENT_DETAILS");
        }
        intent.putExtra("DATA", studentDetails);
        startActivity(intent);
    }
}
