/*
 * Loads a student's fee data and lets the user choose what to pay before handing off to
 * PaymentDetailActivity. onCreate binds views and starts a local user load, then onDataLoaded
 * picks one of three network loads from the STUDENT_ONLINE_FEE_MODE preference: installment JSON,
 * template JSON (both parsed by applyFeeResponse), or custom fee info (applyCustomFeeInfo).
 * applyFeeResponse runs PreviousInstallmentFineCountAsync, and that task's main-thread callback
 * builds the installment list the adapter shows. onItemClick and onItemLongClick select or
 * deselect an installment, rebuild fineList and recompute totalAmount from zero. The proceed
 * handlers validate that shared state and pass it on as intent extras.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.PaymentFeeInstallmentsAdapter;
import com.belbevo.lfgos.adapters.PaymentFineInfoAdapter;
import com.belbevo.lfgos.adapters.TemplateListAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.CustomFeeArrayData;
import com.belbevo.lfgos.domains.CustomFeeInfoDomain;
import com.belbevo.lfgos.domains.InstallmentData;
import com.belbevo.lfgos.domains.PaymentResponse;
import com.belbevo.lfgos.domains.PaymentSubData;
import com.belbevo.lfgos.domains.TemplateFeeModel;
import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.PaymentService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineFeePaymentActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    /**
     * Values that arrive as the extra argument of onItemClick; only modeNone is compared in this
     * class, where it makes a click check every fee cycle of the clicked installment.
     */
    public static int modeNone = 0, modeSelected = 1;
    /**
     * These are static, so the last response parsed by any instance sets them for the whole class.
     * componentSelection decides whether individual fee cycles count in
     * collectSelectedInstallments, countSelectedInstallments and sumInstallmentAmounts.
     * feeDetailHidden is written by both the installment path and the custom fee path, and
     * installmentSeqIgnore is only stored.
     */
    public static String installmentSeqIgnore = "";
    public static boolean feeDetailHidden = false, componentSelection = false;
    /**
     * Every BindView field is null until ButterKnife.bind runs in onCreate, so methods that touch
     * views, including the network callbacks, must not run before that.
     */
    @BindView(R.id.tvFeeInstallment)
    TextView tvFeeInstallment;
    @BindView(R.id.tvFeeInfo)
    TextView tvFeeInfo;
    @BindView(R.id.tvAdvanceAmount)
    TextView tvAdvanceAmount;
    @BindView(R.id.tvAdvanceAmountData)
    TextView tvAdvanceAmountData;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvTotalAmountData)
    TextView tvTotalAmountData;
    @BindView(R.id.rvFeeInstallment)
    RecyclerView rvFeeInstallment;
    @BindView(R.id.rvFineInfo)
    RecyclerView rvFineInfo;
    @BindView(R.id.rbAgree)
    RadioButton rbAgree;
    @BindView(R.id.rbDisAgree)
    RadioButton rbDisAgree;
    @BindView(R.id.tvDisclaimerData)
    TextView tvDisclaimerData;
    @BindView(R.id.tvDisclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.btnProceed)
    Button btnProceed;
    @BindView(R.id.btnProceedCustomFee)
    Button btnProceedCustomFee;
    @BindView(R.id.tvAmountToPay_Header)
    TextView tvAmountToPay_Header;
    @BindView(R.id.tv_powered)
    TextView tv_powered;
    @BindView(R.id.llFineData)
    LinearLayout llFineData;
    @BindView(R.id.academic_year_spinner)
    Spinner academic_year_spinner;
    @BindView(R.id.academic_year_spinner_custom_fee)
    Spinner academic_year_spinner_custom_fee;
    @BindView(R.id.tv_noDataInstallment)
    TextView tv_noDataInstallment;
    @BindView(R.id.tv_noDataFeeInfo)
    TextView tv_noDataFeeInfo;
    @BindView(R.id.ll_fineLayout)
    LinearLayout ll_fineLayout;
    @BindView(R.id.ll_imprest_fee)
    LinearLayout ll_imprest_fee;
    @BindView(R.id.ll_advance_amount)
    LinearLayout ll_advance_amount;
    @BindView(R.id.tvImprestAmount)
    TextView tvImprestAmount;
    @BindView(R.id.tvImprestAmountData)
    TextView tvImprestAmountData;
    @BindView(R.id.scroll_fee_installment)
    NestedScrollView scroll_fee_installment;
    @BindView(R.id.scroll_fee_custom)
    NestedScrollView scroll_fee_custom;
    @BindView(R.id.tl_current_fee)
    TableLayout tl_current_fee;
    @BindView(R.id.tl_total_fee)
    TableLayout tl_total_fee;
    @BindView(R.id.tvFineAmount_Header)
    TextView tvFineAmount_Header;
    @BindView(R.id.tvFineAmount_Data)
    TextView tvFineAmount_Data;
    @BindView(R.id.tvFeeAmount_Header)
    TextView tvFeeAmount_Header;
    @BindView(R.id.tvFeeAmount_Data)
    TextView tvFeeAmount_Data;
    @BindView(R.id.tvPendingFee_Header)
    TextView tvPendingFee_Header;
    @BindView(R.id.tvPendingFee_Data)
    TextView tvPendingFee_Data;
    @BindView(R.id.tvPendingFee_No_Data)
    TextView tvPendingFee_No_Data;
    @BindView(R.id.tvTotalFee_No_Data)
    TextView tvTotalFee_No_Data;
    @BindView(R.id.tvAdvanceAmount_Header)
    TextView tvAdvanceAmount_Header;
    @BindView(R.id.tvAdvanceAmount_Data)
    TextView tvAdvanceAmount_Data;
    /**
     * Amount field of the custom fee mode. applyCustomFeeInfo prefills it with pendingFeeAmount,
     * isAmountValid checks it, and onCustomProceedClick sends its text as the paid amount.
     */
    @BindView(R.id.et_amount)
    EditText et_amount;
    /**
     * Fines tied to installments that are missing from the installment_data object.
     * PreviousInstallmentFineCountAsync replaces its contents on each load, and onItemClick merges
     * it into fineList only when no installment was selected yet.
     */
    List<PaymentSubData> previousFineList;
    /**
     * Student ids echoed back by the fee responses. Only the installment proceed path sends these;
     * the custom path sends the ids read from the local user record.
     */
    private String responseStudentId, responseStudentProfileId;
    /**
     * Amounts are held as strings and parsed with Float.parseFloat when totals are built, so they
     * must be numeric strings. advanceAmount and pendingImprestAmount are also compared with the
     * literal "0" to decide whether their rows are hidden.
     */
    private String studentIdValue = "", studentProfileIdValue = "", academicYearId = "", currentAcademicYearId = "", schoolCode = "", advanceAmount = "0";
    /**
     * A previousAmount above zero stops the proceed path. autoSelectFee is matched
     * case-insensitively against "true". nextClassId, nextSectionId and parentInstructions only
     * travel on as extras.
     */
    private String previousAmount = "0", pendingImprestAmount = "0", imprestFeeName = "", nextClassId = "", nextSectionId = "", autoSelectFee = "false", parentInstructions = "";
    /**
     * templateId selects the template_fee_json_ key in responseJson and is sent as the fee
     * template extra. templateName holds the school bank id of the chosen template.
     * unselectedNames is rebuilt by hasUnselectedInstallment and then turned into the dialog
     * message.
     */
    private String feeTemplateMode, templateId, templateName, onlineFeeMode, unselectedNames = "";
    private boolean pendingFeeExpanded = false, feeAmountExpanded = false;
    /**
     * initialSpinnerEvent swallows the selection event fired when the year adapter is first set,
     * so that event does not start a second fee load. Both spinners share the flag, so the first
     * event from either one clears it.
     */
    private boolean fineExpanded, initialSpinnerEvent = true;
    private PaymentFeeInstallmentsAdapter installmentAdapter;
    private PaymentFineInfoAdapter fineAdapter;
    /**
     * Fine array from fee_json. Each item gets a one-based local fine id, and the merge loops
     * compare these ids to avoid adding the same fine twice.
     */
    List<PaymentSubData> feeItems;
    /**
     * Last fee item matched to an installment detail id. It is written by fetchSubDataName and by
     * the background task, so it can be set off the main thread.
     */
    PaymentSubData currentSubData;
    Disposable disposable;
    private List<Academic> academicYears;
    /**
     * academicYearNames and academicYears are filled together, so a spinner position indexes both.
     * selectedInstallmentNames holds the installment dates of selected installments, not their
     * names, and hasUnselectedInstallment compares it against dates.
     */
    private List<String> academicYearNames, selectedInstallmentNames;
    private ArrayAdapter<String> academicAdapter;
    private List<InstallmentData> installments;
    /**
     * selectedSubData is the fee cycle list sent for payment. fineList backs fineAdapter and is
     * sent as the fine array. pendingFineList holds fines with no installment id, or every fee
     * item when the response had no installment details.
     */
    private List<PaymentSubData> selectedSubData, fineList, pendingFineList;
    private List<TemplateFeeModel.TemplateFeeData> templates;
    /**
     * Row data for the two custom fee tables. They are created in setupTypefaces and refilled by
     * populateCustomFeeTables.
     */
    private List<CustomFeeArrayData> totalFeeList, currentFeeList;
    /**
     * Rebuilt from zero on every installment click and long click; validateSelection rejects a
     * value of exactly zero.
     */
    private float totalAmount = 0;
    private float fineTotal;
    /**
     * Array of objects with id and name that maps installment ids to names. It is only assigned
     * when a response carries installment_detail_array, so a response without that key keeps the
     * previous array.
     */
    private JSONArray installmentDetails = null;
    private JSONObject responseJson;
    private PaymentResponse.PaymentData paymentData = null;
    private boolean nextSessionFee = false;
    /**
     * Custom fee amounts, shown as received. pendingFeeAmount also prefills the amount field and
     * fills the total row of the current fee table.
     */
    private String pendingFeeAmount = "0", feeAmount = "0", fineAmount = "0", advanceAmountInfo = "0";

    /**
     * Rejects only the exact texts "0" and the empty string. "0.0" or "00" pass, because the
     * amount is not parsed here.
     */
    private boolean isAmountValid() {
        if (et_amount.getText().toString().equalsIgnoreCase("0") || et_amount.getText().toString().equalsIgnoreCase("")) {
            showToast("Invalid Amount");
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the payment selection from the installment list. For each selected installment it
     * takes only the checked fee cycles when componentSelection is on, otherwise all of them, and
     * records the installment's date either way. Example: installments A (cycle a checked, b
     * unchecked) and B (cycle c checked), both selected, give [a, c] with componentSelection and
     * [a, b, c] without it.
     */
    private void collectSelectedInstallments() {

        // Clearing first makes repeated calls give the same result; onProceedClick calls this
        // twice.
        selectedSubData.clear();
        selectedInstallmentNames.clear();

        if (installments != null && installments.size() > 0) {
            for (InstallmentData installment : installments) {
                if (installment.isSelected()) {

                    if (componentSelection) {
                        List<PaymentSubData> feeCycleList = installment.getFeeCycle();
                        if (feeCycleList != null && feeCycleList.size() > 0) {

                            for (PaymentSubData data : feeCycleList) {

                                if (data.isSelected()) {
                                    selectedSubData.add(data);
                                }
                            }
                        }
                    } else {
                        selectedSubData.addAll(installment.getFeeCycle());
                    }
                    // The date is recorded even when componentSelection left no checked cycle for
                    // this installment.
                    selectedInstallmentNames.add(installment.getInstallmentDate());
                }
            }
        }
    }

    /**
     * Informs only: the single OK button closes the dialog, and because it cannot be cancelled
     * that tap is required. No state changes.
     */
    private void showPreviousPendingFeeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(OnlineFeePaymentActivity.this);
        builder.setMessage(getString(R.string.previous_pending_fee))
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Posts the student, profile and both academic year ids with the imprest flag set, and hands
     * the raw JSON body to applyFeeResponse. Without a network it only shows a toast. A null body
     * is ignored, and a body that is not a JSON object is dropped after its stack trace is
     * printed.
     */
    private void loadPaymentJson() {

        if (isNetworkAvailable()) {

            showProgress(this);

            HashMap<String, Object> map = new HashMap<>();
            map.put("studentid", studentIdValue);
            map.put("studentprofileid", studentProfileIdValue);
            map.put("academicyearid", academicYearId);
            map.put("is_imprest_handle", "1");
            map.put("currentacademicyearid", currentAcademicYearId);

            // Retrofit delivers these callbacks on the Android main thread, which is why they can
            // update views directly.
            PaymentService.getPaymentApiAlternate().getFeePayment(map).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    showToast(getString(R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    hideProgress();
                    if (response != null && response.body() != null) {

                        try {
                            JSONObject mainObj = new JSONObject(response.body());
                            applyFeeResponse(mainObj);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Applies one fee JSON object, either from the plain load or from a template key. It clears
     * fineList and installments, then copies each optional key into its field only when the key is
     * present, so a missing key keeps the earlier value. Next it updates the advance and imprest
     * rows and starts PreviousInstallmentFineCountAsync. installments is rebuilt only in that
     * task's callback, so it stays empty until the task finishes.
     */
    private void applyFeeResponse(JSONObject mainObj) {

        fineList.clear();
        installments.clear();
        try {

            if (mainObj.has("auto_select_fee")) {
                autoSelectFee = mainObj.getString("auto_select_fee");
            }

            // Object keyed by installment name. Each entry carries paidamount, an optional
            // installment_date and a feecycle array; it goes to the task and comes back as
            // previousInstallments.
            JSONObject mInstallmentData = mainObj.has("installment_data") ? mainObj.getJSONObject("installment_data") : null;

            if (mainObj.has("installment_seq_ignore")) {
                installmentSeqIgnore = mainObj.getString("installment_seq_ignore");
            }

            if (mainObj.has("component_selection")) {
                componentSelection = mainObj.getBoolean("component_selection");
            }

            if (mainObj.has("fee_detail_hide_in_online")) {
                feeDetailHidden = mainObj.getBoolean("fee_detail_hide_in_online");
            }

            if (mainObj.has("installment_detail_array")) {
                installmentDetails = mainObj.getJSONArray("installment_detail_array");
            }
            JSONArray installmentNames = mainObj.has("installment_array") ? mainObj.getJSONArray("installment_array") : null;

            if (mainObj.has("studentid"))
                responseStudentId = mainObj.getString("studentid");
            if (mainObj.has("studentprofileid"))
                responseStudentProfileId = mainObj.getString("studentprofileid");

            if (mainObj.has("fee_json")) {
                JSONObject feeJson = mainObj.getJSONObject("fee_json");
                if (feeJson != null) {

                    LogUtils.logInfo("", ":::: Fee Json: " + feeJson.toString());
                    // Gson maps fee_json onto PaymentData; only its fine array is used here.
                    paymentData = new Gson().fromJson(feeJson.toString(), PaymentResponse.PaymentData.class);

                    feeItems = paymentData.getFineArray();
                    if (feeItems != null && feeItems.size() > 0) {

                        // Example: three fines get local ids 1, 2 and 3, each its position plus
                        // one.
                        for (int i = 0; i < feeItems.size(); i++) {
                            feeItems.get(i).setLocalFineId(i + 1);
                        }
                    }
                }
            }

            if (mainObj.has("advance_amount")) {
                advanceAmount = mainObj.getString("advance_amount");
            }
            if (mainObj.has("pending_imprest_amt")) {
                pendingImprestAmount = mainObj.getString("pending_imprest_amt");
            }


            // The string check is exact, so "0" hides the advance row while "0.00" shows it.
            if (advanceAmount.equalsIgnoreCase("0")) {
                ll_advance_amount.setVisibility(View.GONE);
            } else {
                ll_advance_amount.setVisibility(View.VISIBLE);
            }

            if (pendingImprestAmount.equalsIgnoreCase("0")) {
                ll_imprest_fee.setVisibility(View.GONE);
            } else {
                ll_imprest_fee.setVisibility(View.VISIBLE);
            }

            if (mainObj.has("imprest_fee_name"))
                imprestFeeName = mainObj.getString("imprest_fee_name");
            // Falls back to the string resource when no imprest name came, and to "0.0" when the
            // amount is empty.
            tvImprestAmount.setText(imprestFeeName != null && imprestFeeName.length() > 0 ? imprestFeeName : getString(R.string.imprest_amount));
            tvImprestAmountData.setText(pendingImprestAmount != null && pendingImprestAmount.length() > 0 ? pendingImprestAmount : "0.0");

            if (mainObj.has("previous_amt"))
                previousAmount = mainObj.getString("previous_amt");

            if (mainObj.has("next_session_fee"))
                nextSessionFee = mainObj.getBoolean("next_session_fee");
            if (mainObj.has("nextClassId"))
                nextClassId = mainObj.getString("nextClassId");
            if (mainObj.has("nextSectionId"))
                nextSectionId = mainObj.getString("nextSectionId");

            if (mainObj.has("parent_instructions"))
                parentInstructions = mainObj.getString("parent_instructions");

            // Example: a previous_amt of "150" shows the year spinner and the pending fee dialog.
            // A value of "0" shows the spinner only when next_session_fee is true.
            if (Float.parseFloat(previousAmount) > 0) {
                academic_year_spinner.setVisibility(View.VISIBLE);
                showPreviousPendingFeeDialog();
            } else {
                if (nextSessionFee) {
                    academic_year_spinner.setVisibility(View.VISIBLE);
                }
            }
            // The task works out previousFineList in the background. Its onPostExecute refills
            // that list on the main thread and then calls onCommonActionWithData with the
            // installment_data object, where the rest of this load runs.
            new PreviousInstallmentFineCountAsync(OnlineFeePaymentActivity.this, mInstallmentData, new Listeners.CommonListener() {
                @Override
                public void onCommonAction(Object message) {

                }

                @Override
                public void onCommonActionWithData(Object data, Object extra) {

                    JSONObject previousInstallments = (JSONObject) data;

                    // With installment details present, only fee items without an installment id
                    // count as pending; without them, every fee item is pending.
                    if (installmentDetails != null && installmentDetails.length() > 0) {

                        pendingFineList.clear();

                        if (feeItems != null && feeItems.size() > 0) {

                            for (int i = 0; i < feeItems.size(); i++) {
                                if ((feeItems.get(i) != null && feeItems.get(i).getInstallmentId() == null) || feeItems.get(i).getInstallmentId().length() == 0) { //-- All pending fee added here
                                    pendingFineList.add(feeItems.get(i));
                                }
                            }

                        }
                    } else {
                        copyFeeItemsToFine();
                    }

                    // Builds one InstallmentData per entry of installment_array, in that order.
                    // The id comes from the installment_detail_array entry whose name matches
                    // case-insensitively, and the last match wins. Paid amount, date and fee
                    // cycles come from the installment_data key with the same name. A
                    // JSONException for one name drops only that installment, because add sits
                    // inside the try.
                    if (installmentNames != null) {
                        for (int i = 0; i < installmentNames.length(); i++) {

                            InstallmentData installmentData = new InstallmentData();
                            try {
                                installmentData.setName(String.valueOf(installmentNames.getString(i)));

                                if (installmentDetails != null && installmentDetails.length() > 0) {

                                    for (int j = 0; j < installmentDetails.length(); j++) {

                                        JSONObject mainKeyObject = (JSONObject) installmentDetails.get(j);
                                        String mainKey = mainKeyObject.getString("name");
                                        if (mainKey.equalsIgnoreCase(String.valueOf(installmentNames.getString(i)))) {
                                            String installmentSeqValue = mainKeyObject.getString("id");
                                            installmentData.setId(installmentSeqValue);
                                        }
                                    }
                                }

                                if (previousInstallments != null && previousInstallments.length() > 0) {

                                    Iterator<String> iterator = previousInstallments.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();

                                        if (key.equalsIgnoreCase(String.valueOf(installmentNames.getString(i)))) {
                                            JSONObject subKey = previousInstallments.getJSONObject(key);

                                            // paidamount and feecycle are required; if either is
                                            // missing, getString or getJSONArray throws and this
                                            // installment is not added.
                                            installmentData.setPaidAmount(subKey.getString("paidamount"));
                                            if (subKey.has("installment_date")) {
                                                installmentData.setInstallmentDate(subKey.getString("installment_date"));
                                            }
                                            String feeCycleString = subKey.getJSONArray("feecycle").toString();
                                            List<PaymentSubData> feeCycleList = new Gson()
                                                    .fromJson(feeCycleString,
                                                            new TypeToken<ArrayList<PaymentSubData>>() {
                                                            }.getType());
                                            installmentData.setFeeCycle(feeCycleList);
                                        }
                                    }
                                }

                                installments.add(installmentData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    // fineList was cleared at the start of applyFeeResponse and nothing in this
                    // load refills it, so a fresh load shows the fine no-data text.
                    tv_noDataInstallment.setVisibility(installments.size() > 0 ? View.GONE : View.VISIBLE);
                    rvFeeInstallment.setVisibility(installments.size() > 0 ? View.VISIBLE : View.GONE);
                    tv_noDataFeeInfo.setVisibility(fineList.size() > 0 ? View.GONE : View.VISIBLE);
                    rvFineInfo.setVisibility(fineList.size() > 0 ? View.VISIBLE : View.GONE);


                    // An installment is auto-selected when AppUtil.compareDates of today's
                    // dd-MM-yyyy date against its installment date returns zero or more. It is
                    // then marked selected and active, with all its fee cycles checked and
                    // enabled. onItemClick and onItemLongClick ignore active installments, so
                    // these stay selected. The total set here is only the installment sum, without
                    // fines, imprest or advance.
                    if (autoSelectFee != null && autoSelectFee.equalsIgnoreCase("true")) {

                        if (installments.size() > 0) {

                            String strCurrentDate = AppUtil.formatNow("dd-MM-yyyy");

                            for (InstallmentData data1 : installments) {

                                int compareDateValue = AppUtil.compareDates(strCurrentDate, data1.getInstallmentDate(), "dd-MM-yyyy");
                                if (compareDateValue >= 0) {
                                    data1.setSelected(true);
                                    data1.setActive(true);

                                    List<PaymentSubData> feeCycleList = data1.getFeeCycle();
                                    if (feeCycleList != null && feeCycleList.size() > 0) {

                                        for (int j = 0; j < feeCycleList.size(); j++) {

                                            feeCycleList.get(j).setSelected(true);
                                            feeCycleList.get(j).setEnabled(true);
                                        }
                                    }
                                }
                            }
                        }

                        totalAmount = sumInstallmentAmounts();
                        tvTotalAmountData.setText(String.valueOf(totalAmount));
                    }

                    // Notifies only after the list is fully rebuilt, since the adapter holds this
                    // same list object.
                    installmentAdapter.notifyDataSetChanged();
                }
            }).execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as loadPaymentJson, but to the template endpoint. The whole body is
     * kept in responseJson for applyTemplateFee. With exactly one template it is applied at once,
     * with several the user picks one in showTemplateDialog, and with none the lists are left
     * cleared and nothing else happens. Any exception while parsing shows the generic error toast.
     */
    private void loadTemplateFees() {

        if (isNetworkAvailable()) {

            showProgress(this);

            HashMap<String, Object> map = new HashMap<>();
            map.put("studentid", studentIdValue);
            map.put("studentprofileid", studentProfileIdValue);
            map.put("academicyearid", academicYearId);
            map.put("is_imprest_handle", "1");
            map.put("currentacademicyearid", currentAcademicYearId);

            PaymentService.getPaymentApiAlternate().getFeePaymentByTemplate(map).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    hideProgress();
                    showToast(getString(R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    hideProgress();
                    if (response != null) {

                        fineList.clear();
                        installments.clear();

                        try {

                            if (response.body() != null) {

                                responseJson = new JSONObject(response.body());

                                if (responseJson.has("studentid"))
                                    responseStudentId = responseJson.getString("studentid");

                                if (responseJson.has("studentprofileid"))
                                    responseStudentProfileId = responseJson.getString("studentprofileid");

                                TemplateFeeModel model = new Gson()
                                        .fromJson(response.body(), TemplateFeeModel.class);

                                if (model != null) {
                                    templates = model.getTemplateFeeArray();

                                    if (templates != null && templates.size() > 0) {

                                        // Example: a single template with fee template id "7"
                                        // leads applyTemplateFee to the key template_fee_json_7.
                                        if (templates.size() == 1) {
                                            templateId = templates.get(0).getFeeTemplateId();
                                            // The bank id goes into templateName and is sent on as
                                            // the school bank id extra.
                                            templateName = templates.get(0).getSchoolBankId();

                                            applyTemplateFee();
                                        } else {
                                            showTemplateDialog();
                                        }
                                    }
                                }
                            } else {
                                showToast(getString(R.string.no_data_available));
                            }
                        } catch (Exception e) {

                            showToast(getString(R.string.an_error_occurred));
                        }
                    }
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Looks for the key made of the prefix and the trimmed templateId, matched case-sensitively,
     * and passes that object to applyFeeResponse, which expects the same shape as the plain fee
     * response. If the key is absent, nothing is applied and the lists stay as loadTemplateFees
     * left them. Example: a templateId of " 12 " gives template_fee_json_12.
     */
    private void applyTemplateFee() {

        if (responseJson != null) {

            try {

                JSONObject templateFee = null;
                boolean hasTemplate = false;

                String templateString = "template_fee_json_" + templateId.trim();


                Iterator<String> iterator = responseJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();

                    if (key.equals(templateString)) {
                        hasTemplate = true;
                    }
                }

                if (hasTemplate) {

                    templateFee = responseJson.getJSONObject(templateString);
                    applyFeeResponse(templateFee);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets the user pick one template. A row tap only records templateId and templateName. OK
     * applies the recorded template and dismisses the dialog, or shows a toast when none is
     * recorded. Cancel and back dismiss without applying anything. templateId is not reset when
     * the dialog opens, so a value left from an earlier choice also passes the OK check.
     */
    private void showTemplateDialog() {

        Dialog dialog = new Dialog(OnlineFeePaymentActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert factory != null;

        View deleteDialogView = factory.inflate(R.layout.dialog_template_list, null);
        dialog.setContentView(deleteDialogView, layoutParams);

        TextView tvBack = dialog.findViewById(R.id.tvBack);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tv_noData = dialog.findViewById(R.id.tv_noData);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);


        tvCancel.setVisibility(View.GONE);
        tvBack.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.choose_template);

        Typeface tfBold = AppUtil.getBoldTypeface(OnlineFeePaymentActivity.this);
        Typeface tfRegular = AppUtil.getRegularTypeface(OnlineFeePaymentActivity.this);

        tvBack.setTypeface(AppUtil.getFontAwesomeFreeTypeface(OnlineFeePaymentActivity.this));
        tv_noData.setTypeface(tfBold);
        tvTitle.setTypeface(tfBold);
        btnOk.setTypeface(tfRegular);
        btnCancel.setTypeface(tfRegular);

        // Cancel is drawn with the round_button_disable background but keeps its click listener.
        btnCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_disable, null));


        // set up data.

        tv_noData.setVisibility(templates != null && templates.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(templates != null && templates.size() > 0 ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new TemplateListAdapter(OnlineFeePaymentActivity.this, templates, new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object data, Object extra) {

                // The row position arrives as data and indexes the same templates list the adapter
                // was given.
                int selectedPosition = (int) data;

                TemplateFeeModel.TemplateFeeData selectedTemplateData = templates.get(selectedPosition);

                templateId = selectedTemplateData.getFeeTemplateId();
                templateName = selectedTemplateData.getSchoolBankId();

            }

            @Override
            public void onItemLongClick(Object data, Object extra) {

            }
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(OnlineFeePaymentActivity.this));

        btnOk.setOnClickListener(view -> {
            if (templateId != null && !TextUtils.isEmpty(templateId)) {
                applyTemplateFee();
                dialog.dismiss();
            } else {
                showToast(getString(R.string.alert_select_template));
            }

        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        tvBack.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Custom fee mode uses the typed API and sends only the student, profile and academic year
     * ids. A null body is ignored after the progress dialog is hidden.
     */
    private void loadCustomFeeInfo() {

        if (isNetworkAvailable()) {

            showProgress(this);

            HashMap<String, Object> map = new HashMap<>();
            map.put("studentid", studentIdValue);
            map.put("studentprofileid", studentProfileIdValue);
            map.put("academicyearid", academicYearId);

            PaymentService.getPaymentApi().getCustomFeeInfo(map).enqueue(new Callback<CustomFeeInfoDomain>() {
                @Override
                public void onFailure(Call<CustomFeeInfoDomain> call, Throwable t) {

                    hideProgress();
                    showToast(getString(R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<CustomFeeInfoDomain> call, Response<CustomFeeInfoDomain> response) {

                    hideProgress();
                    if (response != null) {

                        CustomFeeInfoDomain domain = response.body();

                        if (domain != null)
                            applyCustomFeeInfo(domain);
                    }
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Rebuilds both custom fee tables from scratch. Each table gets a header row, one row per fee
     * with head name, period name and amount, and a total row. The current table's total shows
     * pendingFeeAmount and the total table's shows feeAmount, so those fields must be set before
     * this runs, as applyCustomFeeInfo does.
     */
    private void populateCustomFeeTables(CustomFeeInfoDomain.CustomFeeDataInfo feeDataInfo) {


        currentFeeList.clear();
        totalFeeList.clear();

        if (feeDataInfo.getCurrentFeeArray() != null && feeDataInfo.getCurrentFeeArray().size() > 0) {
            currentFeeList.addAll(feeDataInfo.getCurrentFeeArray());
        }
        if (feeDataInfo.getTotalFeeArray() != null && feeDataInfo.getTotalFeeArray().size() > 0) {
            totalFeeList.addAll(feeDataInfo.getTotalFeeArray());
        }

        int backgroundColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int textColor = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);


        tl_current_fee.removeAllViews();
        tl_total_fee.removeAllViews();

        TableRow rowHeader = new TableRow(OnlineFeePaymentActivity.this);
        TableRow rowHeader2 = new TableRow(OnlineFeePaymentActivity.this);

        // One fixed 220 by 60 pixel cell size with one-pixel margins is shared by every cell of
        // both tables.
        TableRow.LayoutParams params = new TableRow.LayoutParams(220, 60);

        params.setMargins(1, 1, 1, 1);
        rowHeader.setGravity(Gravity.CENTER_VERTICAL);
        rowHeader.addView(AppUtil.createLabelView(this, "Fee Head", textColor, backgroundColor), params);
        rowHeader.addView(AppUtil.createLabelView(this, "Fee Period", textColor, backgroundColor), params);
        rowHeader.addView(AppUtil.createLabelView(this, "Amount", textColor, backgroundColor), params);

        tl_current_fee.addView(rowHeader, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        rowHeader2.setGravity(Gravity.CENTER_VERTICAL);
        rowHeader2.addView(AppUtil.createLabelView(this, "Fee Head", textColor, backgroundColor), params);
        rowHeader2.addView(AppUtil.createLabelView(this, "Fee Period", textColor, backgroundColor), params);
        rowHeader2.addView(AppUtil.createLabelView(this, "Amount", textColor, backgroundColor), params);
        tl_total_fee.addView(rowHeader2, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < currentFeeList.size(); i++) {
            TableRow row = new TableRow(OnlineFeePaymentActivity.this);
            row.setGravity(Gravity.CENTER_VERTICAL);

            // Each fee entry needs a fee head and a fee period object, since getHeadName and
            // getPeriodName are called on them directly.
            row.addView(AppUtil.createLabelView(this, currentFeeList.get(i).getFeeHead().getHeadName(), backgroundColor, textColor), params);
            row.addView(AppUtil.createLabelView(this, currentFeeList.get(i).getFeePeriod().getPeriodName(), backgroundColor, textColor), params);
            row.addView(AppUtil.createLabelView(this, currentFeeList.get(i).getAmount(), backgroundColor, textColor), params);
            tl_current_fee.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        for (int i = 0; i < totalFeeList.size(); i++) {
            TableRow row2 = new TableRow(OnlineFeePaymentActivity.this);
            row2.setGravity(Gravity.CENTER_VERTICAL);

            row2.addView(AppUtil.createLabelView(this, totalFeeList.get(i).getFeeHead().getHeadName(), backgroundColor, textColor), params);
            row2.addView(AppUtil.createLabelView(this, totalFeeList.get(i).getFeePeriod().getPeriodName(), backgroundColor, textColor), params);
            row2.addView(AppUtil.createLabelView(this, totalFeeList.get(i).getAmount(), backgroundColor, textColor), params);
            tl_total_fee.addView(row2, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }

        TableRow row3 = new TableRow(OnlineFeePaymentActivity.this);
        row3.setGravity(Gravity.CENTER_VERTICAL);

        row3.addView(AppUtil.createLabelView(this, "", backgroundColor, backgroundColor), params);
        row3.addView(AppUtil.createLabelView(this, "Total", textColor, backgroundColor), params);
        row3.addView(AppUtil.createLabelView(this, pendingFeeAmount, textColor, backgroundColor), params);
        tl_current_fee.addView(row3, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TableRow row4 = new TableRow(OnlineFeePaymentActivity.this);
        row4.setGravity(Gravity.CENTER_VERTICAL);

        row4.addView(AppUtil.createLabelView(this, "", backgroundColor, backgroundColor), params);
        row4.addView(AppUtil.createLabelView(this, "Total", textColor, backgroundColor), params);
        row4.addView(AppUtil.createLabelView(this, feeAmount, textColor, backgroundColor), params);
        tl_total_fee.addView(row4, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Copies the custom fee amounts into fields, rebuilds the tables, and makes the headers
     * expandable only when fee details are not hidden. The amount field is prefilled with
     * pendingFeeAmount, which here holds the response's total paid amount as on date. Null fee
     * data leaves every field and view as it was.
     */
    private void applyCustomFeeInfo(CustomFeeInfoDomain domain) {

        CustomFeeInfoDomain.CustomFeeDataInfo feeDataInfo = domain.getFeeData();
        if (feeDataInfo != null) {

            nextSessionFee = feeDataInfo.isNextSessionFee();
            feeDetailHidden = feeDataInfo.isFeeDetailHideInOnline();
            pendingFeeAmount = feeDataInfo.getTotalPaidAmountAsOnDate();
            feeAmount = feeDataInfo.getTotalFee();
            advanceAmountInfo = feeDataInfo.getAdvanceFee();
            fineAmount = feeDataInfo.getTotalFine();


            populateCustomFeeTables(feeDataInfo);

            if (!feeDetailHidden) {

                tvPendingFee_Header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.add, 0);
                tvFeeAmount_Header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.add, 0);

                tvPendingFee_Header.setEnabled(true);
                tvFeeAmount_Header.setEnabled(true);

            } else {

                tvPendingFee_Header.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvFeeAmount_Header.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                tvPendingFee_Header.setEnabled(false);
                tvFeeAmount_Header.setEnabled(false);

            }

            // Only ever shows the spinner; a later response without a next session fee leaves it
            // visible.
            if (nextSessionFee) {
                academic_year_spinner_custom_fee.setVisibility(View.VISIBLE);
            }

            tvPendingFee_Data.setText((pendingFeeAmount != null && pendingFeeAmount.length() > 0) ? pendingFeeAmount : "0");
            tvFeeAmount_Data.setText((feeAmount != null && feeAmount.length() > 0) ? feeAmount : "0");
            tvFineAmount_Data.setText((fineAmount != null && fineAmount.length() > 0) ? fineAmount : "0");
            tvAdvanceAmount_Data.setText((advanceAmountInfo != null && advanceAmountInfo.length() > 0) ? advanceAmountInfo : "0");

            et_amount.setText((pendingFeeAmount != null && pendingFeeAmount.length() > 0) ? pendingFeeAmount : "0");
        }
    }

    /**
     * Custom mode proceed: after isAmountValid passes, it sends the advance, the typed amount, the
     * locally loaded student ids and the mode. It then finishes this activity, removing it from
     * the back stack.
     */
    @OnClick(R.id.btnProceedCustomFee)
    public void onCustomProceedClick() {

        if (isAmountValid()) {
            Intent paymentDetailActivity = new Intent(OnlineFeePaymentActivity.this, PaymentDetailActivity.class);
            paymentDetailActivity.putExtra(PaymentDetailActivity.ADVANCE_AMOUNT_EXTRA, advanceAmountInfo);
            paymentDetailActivity.putExtra(PaymentDetailActivity.PAID_AMOUNT_EXTRA, et_amount.getText().toString());
            paymentDetailActivity.putExtra(PaymentDetailActivity.FETCHED_STUDENT_ID_EXTRA, studentIdValue);
            paymentDetailActivity.putExtra(PaymentDetailActivity.FETCHED_STUDENT_PROFILE_ID_EXTRA, studentProfileIdValue);
            paymentDetailActivity.putExtra(PaymentDetailActivity.FEE_MODE_EXTRA, onlineFeeMode);
            startActivity(paymentDetailActivity);
            finish();
        }
    }

    /**
     * The minus icon marks the expanded state; hideFineLayout swaps it back to the add icon.
     */
    private void showFineLayout() {
        llFineData.setVisibility(View.VISIBLE);
        tvFeeInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minus, 0);

    }

    private void hideFineLayout() {
        llFineData.setVisibility(View.GONE);
        tvFeeInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.add_black, 0);
    }

    // Emits the installment name that matches the given item's installment id.
    ObservableSource<String> fetchSubDataName(PaymentSubData data) {

        // Emits the name of every installment detail whose id equals the item's installment id,
        // case-insensitively, and records the item in currentSubData. It completes only when
        // details exist; with no details it neither emits nor completes. subscribeOn(io) runs the
        // lookup on an IO scheduler thread.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws JSONException {

                if (installmentDetails != null && installmentDetails.length() > 0) {

                    for (int j = 0; j < installmentDetails.length(); j++) {

                        JSONObject mainKeyObject = (JSONObject) installmentDetails.get(j);
                        if (mainKeyObject.has("id") && mainKeyObject.getString("id").equalsIgnoreCase(data.getInstallmentId())) {
                            currentSubData = data;
                            if (!emitter.isDisposed()) {
                                emitter.onNext(mainKeyObject.getString("name"));
                            }
                        }
                    }
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fills pendingFineList, not fineList, replacing it with every fee item. With no fee items it
     * leaves pendingFineList unchanged.
     */
    private void copyFeeItemsToFine() {

        if (feeItems != null && feeItems.size() > 0) {

            pendingFineList.clear();
            pendingFineList.addAll(feeItems);
        }
    }

    /**
     * The result reaches onDataLoaded with the Academic class as its type.
     */
    private void fetchAcademicYears() {
        DatabaseOperations.executeLoad(this, R.string.getAcademicYear, "");

    }

    /**
     * Order matters. Views must be bound before initData sets their visibility, initData creates
     * the lists that setupAdapters hands to the adapters, and setupTypefaces creates the custom
     * fee lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_fee_payment);
        ButterKnife.bind(this);
        setupToolbar();

        initData();
        setupTypefaces();
        setupAdapters();
        setupListeners();
    }

    /**
     * Creates the shared lists, starts the local user load whose result drives the first network
     * request, and picks the installment or custom layout from the mode preference. A null mode,
     * "1" and "2" use the installment layout and "3" the custom one; any other value leaves the
     * layout's defaults.
     */
    private void initData() {
        selectedInstallmentNames = new ArrayList<>();
        selectedSubData = new ArrayList<>();
        installments = new ArrayList<>();
        fineList = new ArrayList<>();
        pendingFineList = new ArrayList<>();
        feeItems = new ArrayList<>();
        academicYears = new ArrayList<>();
        academicYearNames = new ArrayList<>();
        previousFineList = new ArrayList<>();

        DatabaseOperations.executeLoad(
                OnlineFeePaymentActivity.this,
                R.string.getUser,
                "");

        onlineFeeMode = PreferenceService.getInstance().getString("STUDENT_ONLINE_FEE_MODE");
        if (onlineFeeMode == null || onlineFeeMode.equalsIgnoreCase("1") || onlineFeeMode.equalsIgnoreCase("2")) {

            scroll_fee_installment.setVisibility(View.VISIBLE);
            scroll_fee_custom.setVisibility(View.GONE);
            btnProceedCustomFee.setVisibility(View.GONE);
            btnProceed.setVisibility(View.VISIBLE);

        } else if (onlineFeeMode.equalsIgnoreCase("3")) {

            scroll_fee_installment.setVisibility(View.GONE);
            scroll_fee_custom.setVisibility(View.VISIBLE);
            btnProceedCustomFee.setVisibility(View.VISIBLE);
            btnProceed.setVisibility(View.GONE);
        }

        // Academic years load 300 ms later through a Handler created on the main thread.
        new Handler()
                .postDelayed(
                        this::fetchAcademicYears,
                        300);

        schoolCode = PreferenceService.getInstance().getString("SchoolCodeOrGroupId");
        // Read after the user load has been started; onDataLoaded uses it when the mode preference
        // is null.
        feeTemplateMode = PreferenceService.getInstance().getString("FeeTemplateForPayment");
    }

    /**
     * Wires the toggles and spinners and sets the proceed button's first state from the agree
     * button: grey and disabled when it is unchecked.
     */
    @SuppressLint("ResourceType")
    private void setupListeners() {

        tvFeeInfo.setOnClickListener(v -> toggleFineLayout(v));

        rbDisAgree.setOnCheckedChangeListener(this::onAgreeUnchecked);

        rbAgree.setOnCheckedChangeListener(this::onAgreeChecked);

        int bgRes = rbAgree.isChecked() ? AppUtil.getPrimaryColor(this) : ResourcesCompat.getColor(getResources(), R.color.secondaryText, null);
        boolean proceedBtnState = rbAgree.isChecked();

        setProceedButton(proceedBtnState, bgRes);

        academic_year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Example: with an empty year list the id becomes "-1"; otherwise it is the server
                // id of the year at the selected position.
                academicYearId = String.valueOf(academicYears.size() > 0 ? academicYears.get(position).getServerId() : -1);
                if (!initialSpinnerEvent) {

                    // The endpoint chosen here depends on feeTemplateMode alone: "1" reloads
                    // template fees, any other value reloads the plain fee JSON.
                    if (feeTemplateMode != null && feeTemplateMode.equalsIgnoreCase("1")) {
                        loadTemplateFees();
                    } else {
                        loadPaymentJson();
                    }
                }
                initialSpinnerEvent = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        academic_year_spinner_custom_fee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                academicYearId = String.valueOf(academicYears.size() > 0 ? academicYears.get(position).getServerId() : -1);
                if (!initialSpinnerEvent) {

                    loadCustomFeeInfo();
                }

                initialSpinnerEvent = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        tvPendingFee_Header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The collapsed state shows the summary amount. The expanded state shows the
                // table, or the no-data text when there are no current fee rows.
                if (pendingFeeExpanded) {

                    pendingFeeExpanded = false;
                    tl_current_fee.setVisibility(View.GONE);
                    tvPendingFee_Data.setVisibility(View.VISIBLE);
                    tvPendingFee_No_Data.setVisibility(View.GONE);
                    tvPendingFee_Header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.add, 0);
                } else {

                    pendingFeeExpanded = true;
                    if (currentFeeList.size() > 0) {

                        tl_current_fee.setVisibility(View.VISIBLE);
                        tvPendingFee_Data.setVisibility(View.GONE);
                        tvPendingFee_No_Data.setVisibility(View.GONE);
                    } else {

                        tvPendingFee_Data.setVisibility(View.GONE);
                        tvPendingFee_No_Data.setVisibility(View.VISIBLE);
                    }

                    tvPendingFee_Header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minus_white, 0);
                }
            }
        });
        tvFeeAmount_Header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle for the total fee table and its no-data text.
                if (feeAmountExpanded) {

                    feeAmountExpanded = false;
                    tl_total_fee.setVisibility(View.GONE);
                    tvFeeAmount_Data.setVisibility(View.VISIBLE);
                    tvTotalFee_No_Data.setVisibility(View.GONE);
                    tvFeeAmount_Header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.add, 0);
                } else {

                    feeAmountExpanded = true;
                    if (totalFeeList.size() > 0) {
                        tl_total_fee.setVisibility(View.VISIBLE);
                        tvFeeAmount_Data.setVisibility(View.GONE);
                    } else {
                        tvFeeAmount_Data.setVisibility(View.GONE);
                        tvTotalFee_No_Data.setVisibility(View.VISIBLE);
                    }

                    tvFeeAmount_Header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minus_white, 0);
                }
            }
        });
    }

    /**
     * The adapters keep the very lists created in initData. Those lists are therefore cleared and
     * filled in place, never reassigned, and notifyDataSetChanged refreshes the views.
     */
    private void setupAdapters() {
        installmentAdapter = new PaymentFeeInstallmentsAdapter(this, installments);
        fineAdapter = new PaymentFineInfoAdapter(this, fineList);

        rvFineInfo.setAdapter(fineAdapter);
        rvFineInfo.setLayoutManager(new LinearLayoutManager(this));
        rvFineInfo.addItemDecoration(new DividerItemDecoration(
                rvFineInfo.getContext(),
                DividerItemDecoration.VERTICAL));
        rvFineInfo.setNestedScrollingEnabled(false);

        rvFeeInstallment.setAdapter(installmentAdapter);
        rvFeeInstallment.setLayoutManager(new LinearLayoutManager(this));
        rvFeeInstallment.addItemDecoration(new DividerItemDecoration(
                rvFineInfo.getContext(),
                DividerItemDecoration.VERTICAL));
        rvFeeInstallment.setNestedScrollingEnabled(false);
    }

    /**
     * Besides setting fonts, this hides both fine containers and creates the custom fee lists, so
     * it must run before any custom fee response arrives.
     */
    private void setupTypefaces() {
        ll_fineLayout.setVisibility(View.GONE);
        llFineData.setVisibility(View.GONE);

        currentFeeList = new ArrayList<>();
        totalFeeList = new ArrayList<>();

        Typeface tfBold = AppUtil.getBoldTypeface(OnlineFeePaymentActivity.this);
        Typeface tfRegular = AppUtil.getRegularTypeface(OnlineFeePaymentActivity.this);
        tvPendingFee_Header.setTypeface(tfBold);
        tvFeeAmount_Header.setTypeface(tfBold);
        tvFineAmount_Header.setTypeface(tfBold);
        tvAdvanceAmount_Header.setTypeface(tfBold);
        tvAmountToPay_Header.setTypeface(tfBold);
        tv_powered.setTypeface(tfBold);
        tvFeeInstallment.setTypeface(tfBold);
        tvFeeInfo.setTypeface(tfBold);
        tvAdvanceAmount.setTypeface(tfBold);
        tvAdvanceAmountData.setTypeface(tfBold);
        tvTotalAmount.setTypeface(tfBold);
        tvTotalAmountData.setTypeface(tfBold);
        tvDisclaimer.setTypeface(tfBold);
        tv_noDataFeeInfo.setTypeface(tfBold);
        tv_noDataInstallment.setTypeface(tfBold);
        btnProceed.setTypeface(tfBold);
        btnProceedCustomFee.setTypeface(tfBold);

        tvImprestAmount.setTypeface(tfBold);
        tvImprestAmountData.setTypeface(tfBold);

        tvDisclaimerData.setTypeface(tfRegular);
        rbAgree.setTypeface(tfRegular);
        rbDisAgree.setTypeface(tfRegular);

        tvPendingFee_Data.setTypeface(tfBold);
        tvFeeAmount_Data.setTypeface(tfBold);
        tvFineAmount_Data.setTypeface(tfBold);
        tvAdvanceAmount_Data.setTypeface(tfBold);
        et_amount.setTypeface(tfBold);
    }

    /**
     * Recolors the existing background, so btnProceed's background must be a GradientDrawable or
     * the cast throws ClassCastException.
     */
    private void setProceedButton(boolean enabled, int bgColor) {
        btnProceed.setEnabled(enabled);
        ((GradientDrawable) btnProceed.getBackground()).setColor(bgColor);
    }

    private void toggleFineLayout(View v) {
        if (fineExpanded) {
            fineExpanded = false;
            hideFineLayout();
        } else {
            fineExpanded = true;
            showFineLayout();
        }
    }

    // Disables the proceed button when "disagree" gets checked.
    private void onAgreeUnchecked(CompoundButton buttonView, boolean isChecked) {
        // Acts only on the checked transition; the unchecked event is left alone, and the agree
        // button's own listener handles the opposite case.
        int bgRes;
        boolean proceedBtnState;
        if (isChecked) {
            bgRes = ResourcesCompat.getColor(getResources(), R.color.secondaryText, null);
            proceedBtnState = false;

            setProceedButton(
                    proceedBtnState,
                    bgRes);
        }
    }

    // Enables the proceed button when "agree" gets checked.
    private void onAgreeChecked(CompoundButton buttonView, boolean isChecked) {
        // Mirror of onAgreeUnchecked; an unchecked event changes nothing.
        int bgRes;
        boolean proceedBtnState;
        if (isChecked) {
            proceedBtnState = true;
            bgRes = AppUtil.getPrimaryColor(this);

            setProceedButton(
                    proceedBtnState,
                    bgRes);
        }
    }

    /**
     * Handles both local loads. A User result copies the ids, using its academic year for both the
     * selected and the current year, then starts the network load chosen by onlineFeeMode, falling
     * back to feeTemplateMode when the mode is null. An empty User result starts no load. An
     * Academic result refills the year lists and points both spinners at the current year, or at
     * the first entry when none matched.
     */
    @Override
    public void onDataLoaded(List<?> items, Object type) {

        if (type != null) {

            if (type == User.class) {

                if (items.size() > 0) {

                    studentIdValue = String.valueOf(((User) items.get(0)).getStudentId());
                    studentProfileIdValue = String.valueOf(((User) items.get(0)).getStudentProfileId());
                    academicYearId = String.valueOf(((User) items.get(0)).getAcademicYearId());
                    currentAcademicYearId = String.valueOf(((User) items.get(0)).getAcademicYearId());

                    if (onlineFeeMode != null) {

                        if (onlineFeeMode.equalsIgnoreCase("1")) {
                            loadPaymentJson();
                        } else if (onlineFeeMode.equalsIgnoreCase("2")) {
                            loadTemplateFees();
                        } else if (onlineFeeMode.equalsIgnoreCase("3")) {
                            loadCustomFeeInfo();
                        }
                    } else {
                        if (feeTemplateMode != null && feeTemplateMode.equalsIgnoreCase("1")) {
                            loadTemplateFees();
                        } else {
                            loadPaymentJson();
                        }
                    }
                }
            } else if (type == Academic.class) {

                // Cleared before refilling so a repeated load does not duplicate years.
                academicYearNames.clear();
                academicYears.clear();

                if (items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        academicYearNames.add(((Academic) items.get(i)).getName());
                        academicYears.add((Academic) items.get(i));
                        int serverId = ((Academic) items.get(i)).getServerId();
                        // Example: a current year of "5" and items with server ids 3, 5 and 7 give
                        // index 1.
                        if (currentAcademicYearId != null && currentAcademicYearId.length() > 0 && currentAcademicYearId.equalsIgnoreCase(String.valueOf(serverId))) {
                            currentAcademicYearId = String.valueOf(((Academic) items.get(i)).getServerId());
                            selectedAcademicIndex = i;
                        }
                    }
                }

                academicAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_list_item_1,
                        academicYearNames);
                academic_year_spinner.setAdapter(academicAdapter);
                // Setting the adapter and selection can fire onItemSelected; initialSpinnerEvent
                // keeps the first such event from reloading fees.
                academic_year_spinner.setSelection(selectedAcademicIndex == -1 ? 0 : selectedAcademicIndex);

                academic_year_spinner_custom_fee.setAdapter(academicAdapter);
                academic_year_spinner_custom_fee.setSelection(selectedAcademicIndex == -1 ? 0 : selectedAcademicIndex);


            }
        }
    }

    /**
     * Stays -1 until a year matches and is not reset on later loads, so an earlier match carries
     * over.
     */
    int selectedAcademicIndex = -1;

    /**
     * Selects an installment that is not active and recomputes the total. How fines are merged
     * depends on whether the installment has an id. Pending and previous fines are merged only
     * when countSelectedInstallments returns zero, and because it is called before this
     * installment is marked selected, that happens on the first selection. The total is fines plus
     * imprest minus advance plus selected installments. Example: fines 50, imprest "100", advance
     * "30" and installments 1000 give 1120.
     */
    @Override
    public void onItemClick(Object data, Object extra) {

        int position = (int) data;
        int mode = (int) extra;
        InstallmentData testData = installments.get(position);
        if (!testData.isActive()) {
            totalAmount = 0;

            // modeNone checks every fee cycle of the clicked installment before it is counted or
            // summed.
            if (mode == modeNone) {

                if (testData != null) {
                    List<PaymentSubData> feeCycles = testData.getFeeCycle();
                    if (feeCycles != null && feeCycles.size() > 0) {
                        for (int i = 0; i < feeCycles.size(); i++) {
                            feeCycles.get(i).setSelected(true);
                        }
                    }
                }
            }

            String installmentId = testData.getId();
            if (installmentId != null) {

                if (feeItems != null && feeItems.size() > 0) {

                    for (int i = 0; i < feeItems.size(); i++) {

                        if (feeItems.get(i) != null && feeItems.get(i).getInstallmentId() != null && feeItems.get(i).getInstallmentId().equalsIgnoreCase(installmentId)) {

                            // When fineList holds as many items as feeItems, as after the no-id
                            // branch copied all of them, it is cleared so only this installment's
                            // fines remain. Example: three fee items all listed, then a click on
                            // installment 5, leaves just the fines whose installment id is 5.
                            if (fineList.size() == feeItems.size()) {
                                fineList.clear();
                            }
                            fineList.add(feeItems.get(i));
                        }
                    }
                }
            } else {
                // An installment without an id shows every fee item as a fine, but only when
                // fineList is empty.
                if (fineList.size() == 0) {
                    fineList.addAll(feeItems);
                }
            }

            if (countSelectedInstallments() == 0) {

                if (pendingFineList.size() > 0) {
                    for (int i = 0; i < pendingFineList.size(); i++) {
                        boolean isFineAdded = false;
                        for (PaymentSubData fineData : fineList) {
                            if (fineData.getLocalFineId() == pendingFineList.get(i).getLocalFineId()) {
                                isFineAdded = true;
                            }
                        }
                        if (!isFineAdded) {
                            fineList.add(pendingFineList.get(i));
                        }
                    }
                }

                // Previous fines are added all or nothing: if any one of them is already in
                // fineList, none is added.
                boolean isFineAdded = false;
                for (int i = 0; i < previousFineList.size(); i++) {
                    for (PaymentSubData fineData : fineList) {
                        if (fineData.getLocalFineId() == previousFineList.get(i).getLocalFineId()) {
                            isFineAdded = true;
                        }
                    }
                }
                if (!isFineAdded) {
                    fineList.addAll(previousFineList);
                }
            }
            fineAdapter.notifyDataSetChanged();
            ll_fineLayout.setVisibility(fineList != null && fineList.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noDataFeeInfo.setVisibility(fineList.size() > 0 ? View.GONE : View.VISIBLE);
            rvFineInfo.setVisibility(fineList.size() > 0 ? View.VISIBLE : View.GONE);

            testData.setSelected(true);

            // Removing and reinserting the same object keeps its position; the adapter is notified
            // afterwards.
            installments.remove(position);
            installments.add(position, testData);

            installmentAdapter.notifyDataSetChanged();

            fineTotal = getFineTotal();
            tvAdvanceAmountData.setText(advanceAmount != null && advanceAmount.length() > 0 ? advanceAmount : "0.0");

            // Example: a fineTotal of 50, pendingImprestAmount "100" and advanceAmount "30" add
            // 120 here, before the installment sum is added.
            totalAmount += (fineTotal + (Float.parseFloat(pendingImprestAmount != null && pendingImprestAmount.length() > 0 ? pendingImprestAmount : "0.0"))) - (Float.parseFloat(advanceAmount != null && advanceAmount.length() > 0 ? advanceAmount : "0.0"));

            float installmentTotal = sumInstallmentAmounts();

            totalAmount += installmentTotal;

            tvTotalAmountData.setText(String.valueOf(totalAmount));
        }
    }

    /**
     * Deselects an installment that is not active and recomputes the total. Fines tied to its id
     * are removed. countSelectedInstallments is read before the installment is unmarked, so a
     * result of 1 means it was the last selection; in that case fines without an installment id
     * are also removed and imprest is left out of the total. Example with another installment
     * still selected: imprest "100", remaining fines 20, advance "30" and remaining installments
     * 500 give 590.
     */
    @Override
    public void onItemLongClick(Object data, Object extra) {

        int position = (int) data;
        int mode = (int) extra;
        InstallmentData testData = installments.get(position);
        if (!testData.isActive()) {


            totalAmount = 0;


            String installmentId = testData.getId();
            if (installmentId != null && fineList.size() > 0) {

                for (int i = 0; i < fineList.size(); i++) {
                    if (fineList.get(i).getInstallmentId() != null) {
                        if (fineList.get(i).getInstallmentId().equalsIgnoreCase(installmentId)) {
                            // Decrementing i after remove keeps the next element from being
                            // skipped.
                            fineList.remove(i);
                            i--;
                        }
                    }
                }
            }

            int createdCount = countSelectedInstallments();
            if (createdCount == 1) {

                if (fineList != null && fineList.size() > 0) {

                    // Iterator.remove is used so the list can shrink while it is being walked.
                    for (Iterator<PaymentSubData> fines = fineList.iterator(); fines.hasNext(); ) {
                        PaymentSubData feeItem = fines.next();

                        if (feeItem != null && (feeItem.getInstallmentId() == null || (feeItem.getInstallmentId() != null && feeItem.getInstallmentId().length() == 0))) {
                            fines.remove();
                        }
                    }
                }
            } else {
                totalAmount += (Float.parseFloat(pendingImprestAmount != null && pendingImprestAmount.length() > 0 ? pendingImprestAmount : "0.0"));
            }

            if (fineList != null && fineList.size() == 0) {
                ll_fineLayout.setVisibility(View.GONE);
            }
            fineAdapter.notifyDataSetChanged();

            testData.setSelected(false);

            installments.remove(position);
            installments.add(position, testData);

            installmentAdapter.notifyDataSetChanged();

            fineTotal = getFineTotal();
            totalAmount += (fineTotal - Float.parseFloat(advanceAmount != null && advanceAmount.length() > 0 ? advanceAmount : "0.0"));

            tvAdvanceAmountData.setText(advanceAmount != null && advanceAmount.length() > 0 ? advanceAmount : "0.0");

            float installmentTotal = sumInstallmentAmounts();

            totalAmount += installmentTotal;

            tvTotalAmountData.setText(String.valueOf(totalAmount));


        }
    }

    /**
     * Counts selected installments. With componentSelection an installment counts only if at least
     * one of its fee cycles is checked, and the labeled continue stops at the first one so each
     * installment counts once. Example: selected A with two checked cycles and selected B with
     * none give 1 with componentSelection and 2 without.
     */
    public int countSelectedInstallments() {
        int selectedInstallments = 0;

        if (installments.size() > 0) {

            outer:
            for (InstallmentData data : installments) {

                if (data.isSelected()) {

                    if (componentSelection) {
                        for (PaymentSubData feeCycle : data.getFeeCycle()) {
                            if (feeCycle.isSelected()) {
                                selectedInstallments++;
                                continue outer;
                            }
                        }
                    } else {
                        selectedInstallments++;
                    }
                }
            }
        }

        return selectedInstallments;
    }

    /**
     * Opens the terms URL stored under onlinepayTncUrl with an ACTION_VIEW intent, or shows a
     * toast when none is stored.
     */
    @OnClick(R.id.tvDisclaimerData)
    public void onDisclaimerClick() {

        String tncUrl = PreferenceService.getInstance().getString("onlinepayTncUrl");
        if (tncUrl != null && !TextUtils.isEmpty(tncUrl)) {
            Uri webpage = Uri.parse(tncUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, 0);
        } else {
            showToast(getString(R.string.link_not_available));
        }
    }

    /**
     * Validates the selection, then stops in two cases. When ServerData reports info code 158 and
     * an installment sharing a date with a selected one is unselected, it lists those names in a
     * dialog. When previousAmount is above zero, it shows the pending fee dialog. Otherwise it
     * collects and validates again, merges pending fines into fineList by local fine id, starts
     * PaymentDetailActivity and finishes this activity.
     */
    @OnClick(R.id.btnProceed)
    public void onProceedClick() {

        collectSelectedInstallments();
        boolean isContinue = true;

        if (validateSelection()) {

            if (ServerData.getInfoCode() == 158) {

                if (!hasUnselectedInstallment()) {

                    isContinue = false;
                    // Example: unselected 'Term 2' and 'Term 3' produce "Please select 'Term 2',
                    // 'Term 3' to proceed to payment page."
                    unselectedNames = "Please select " + unselectedNames + " to proceed to payment page.";
                    AppUtil.showConfirmDialog(OnlineFeePaymentActivity.this, new Listeners.DialogListener() {
                        @Override
                        public void onDialogPositive(DialogInterface dialog) {

                            dialog.cancel();
                        }

                        @Override
                        public void onDialogNegative(DialogInterface dialog) {

                        }
                    }, unselectedNames, false);
                }
            }

            if (isContinue) {

                if (Float.parseFloat(previousAmount) > 0) {

                    academic_year_spinner.setVisibility(View.VISIBLE);
                    showPreviousPendingFeeDialog();
                } else {

                    collectSelectedInstallments();
                    if (validateSelection()) {

                        for (int i = 0; i < pendingFineList.size(); i++) {

                            boolean isFineAdded = false;
                            for (PaymentSubData fineData : fineList) {
                                if (fineData.getLocalFineId() == pendingFineList.get(i).getLocalFineId()) {
                                    isFineAdded = true;
                                }
                            }
                            if (!isFineAdded) {
                                fineList.add(pendingFineList.get(i));
                            }
                        }

                        Intent paymentDetailActivity = new Intent(OnlineFeePaymentActivity.this, PaymentDetailActivity.class);
                        // The casts hold because selectedSubData and fineList are created as
                        // ArrayList in initData and only changed in place.
                        paymentDetailActivity.putParcelableArrayListExtra(PaymentDetailActivity.INSTALLMENT_FEE_CYCLE_EXTRA, (ArrayList<? extends Parcelable>) selectedSubData);
                        paymentDetailActivity.putParcelableArrayListExtra(PaymentDetailActivity.FINE_ARRAY_EXTRA, (ArrayList<? extends Parcelable>) fineList);
                        paymentDetailActivity.putExtra(PaymentDetailActivity.ADVANCE_AMOUNT_EXTRA, advanceAmount);
                        // totalAmount is the value from the last click; fines merged just above
                        // are sent in the fine array but are not added to it.
                        paymentDetailActivity.putExtra(PaymentDetailActivity.TOTAL_AMOUNT_EXTRA, totalAmount);
                        paymentDetailActivity.putExtra(PaymentDetailActivity.FEE_TEMPLATE_EXTRA, templateId);
                        paymentDetailActivity.putExtra(PaymentDetailActivity.SCHOOL_BANK_ID_EXTRA, templateName);
                        paymentDetailActivity.putExtra(PaymentDetailActivity.NEXT_CLASS_ID_EXTRA, nextClassId);
                        paymentDetailActivity.putExtra(PaymentDetailActivity.NEXT_SECTION_ID_EXTRA, nextSectionId);
                        paymentDetailActivity.putExtra(PaymentDetailActivity.ACADEMIC_YEAR_ID_EXTRA, academicYearId);
                        paymentDetailActivity.putExtra(PaymentDetailActivity.PARENT_INSTRUCTIONS_EXTRA, parentInstructions);
                        paymentDetailActivity.putExtra(PaymentDetailActivity.FETCHED_STUDENT_ID_EXTRA, responseStudentId);
                        paymentDetailActivity.putExtra(PaymentDetailActivity.FETCHED_STUDENT_PROFILE_ID_EXTRA, responseStudentProfileId);
                        paymentDetailActivity.putExtra(PaymentDetailActivity.FEE_MODE_EXTRA, onlineFeeMode);

                        startActivity(paymentDetailActivity);
                        finish();
                    }
                }
            }
        }
    }

    // Collects installments that share a date with a selected one but are not selected themselves.
    private boolean hasUnselectedInstallment() {

        // Returns true when no selected date also belongs to an unselected installment, including
        // when nothing is selected, and false otherwise. On false, unselectedNames holds the
        // quoted, comma-separated names. An installment is listed once for each selected date it
        // matches.
        unselectedNames = "";

        boolean hasInstallmentSelected = true;

        if (selectedInstallmentNames != null && selectedInstallmentNames.size() > 0) {

            for (String name : selectedInstallmentNames) {

                for (InstallmentData data : installments) {

                    if (name.equalsIgnoreCase(data.getInstallmentDate())) {

                        if (!data.isSelected()) {

                            unselectedNames = unselectedNames.length() == 0 ? ("'" + data.getName() + "'") : (unselectedNames + ", '" + data.getName() + "'");
                        }
                    }
                }
            }

            if (unselectedNames.length() != 0) {
                hasInstallmentSelected = false;
                System.out.println(" Unselected: " + unselectedNames);
            }
        }


        return hasInstallmentSelected;
    }

    /**
     * Checks in order and reports only the first failure: nothing selected, then disagree checked,
     * then a total of exactly zero.
     */
    private boolean validateSelection() {

        String message = "";

        boolean isSelected = true;

        if (selectedSubData.size() == 0) {
            isSelected = false;
            message = "Please select installment.";
        } else if (rbDisAgree.isChecked()) {
            isSelected = false;
            message = "Please agree to our terms & conditions.";
        } else if (totalAmount == 0) {
            isSelected = false;
            message = "Invalid Amount";
        }

        if (!isSelected) {
            showToast(message);
        }

        return isSelected;
    }

    /**
     * Sums the paid amounts of selected installments: with componentSelection, the paid amounts of
     * their checked fee cycles; otherwise each installment's own paid amount. Empty or null
     * strings are skipped. Example: a selected installment with a checked "200" cycle and an
     * unchecked "300" cycle adds 200 with componentSelection.
     */
    public float sumInstallmentAmounts() {

        float amount = 0;
        if (installments.size() > 0) {
            for (InstallmentData data : installments) {

                if (data.isSelected()) {
                    if (componentSelection) {
                        List<PaymentSubData> feeCycles = data.getFeeCycle();
                        if (feeCycles != null && feeCycles.size() > 0) {
                            for (PaymentSubData feeCycle : feeCycles) {
                                if (feeCycle.isSelected()) {
                                    String installmentData = feeCycle.getPaidAmount();
                                    if (installmentData != null && installmentData.length() > 0) {
                                        amount += Float.parseFloat(installmentData);
                                    }
                                }
                            }
                        }
                    } else {
                        String installmentData = data.getPaidAmount();
                        if (installmentData != null && installmentData.length() > 0) {
                            amount += Float.parseFloat(installmentData);
                        }
                    }
                }
            }
        }

        return amount;
    }

    /**
     * Adds up the payable value of each fine in fineList, skipping null or empty strings. Example:
     * "25.5", "" and "10" give 35.5.
     */
    public float getFineTotal() {

        float total_fine = 0;
        int fineCount = fineList.size();

        if (fineCount > 0) {
            for (PaymentSubData fineData : fineList) {

                String finePayable = fineData.getFinaPayable();

                if (finePayable != null && finePayable.length() > 0)
                    total_fine += Float.parseFloat(finePayable);
            }
        }

        return total_fine;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inner task that reads the activity's feeItems, installmentDetails and previousFineList
     * directly. In the background it collects fee items that have an installment id and null,
     * empty or zero due days. An item is kept when its installment, looked up by id in
     * installmentDetails, is named by no key of the installment_data object. onPostExecute then
     * moves the result into previousFineList on the main thread and calls the callback.
     */
    public class PreviousInstallmentFineCountAsync extends AsyncTask {

        private Context context;
        private JSONObject previousInstallments;
        private Listeners.CommonListener callback;
        /**
         * Filled off the main thread and copied into previousFineList only in onCountFinished, so
         * the shared list is not written from the worker thread.
         */
        private List<PaymentSubData> foundFines = new ArrayList<>();


        public PreviousInstallmentFineCountAsync(Context mContext, JSONObject installmentData, Listeners.CommonListener callback) {
            this.context = mContext;
            this.previousInstallments = installmentData;
            this.callback = callback;
        }

        /**
         * Example: a fine with installment id "4" and due days "0", whose detail entry is named
         * "Term 2", is collected when installment_data has no "Term 2" key. With a null or empty
         * installment_data object nothing is collected. Exceptions during the detail lookup are
         * swallowed for that item.
         */
        protected Integer countPreviousFines(Object... params) {

            if (feeItems != null && feeItems.size() > 0) {

                for (PaymentSubData feeData : feeItems) {

                    if (feeData.getInstallmentId() != null) {
                        // Due days must be null, empty or parse to zero for the item to be
                        // considered.
                        if (feeData.getDueDays() == null || (feeData.getDueDays() != null && feeData.getDueDays().isEmpty()) || (feeData.getDueDays() != null && Integer.parseInt(feeData.getDueDays()) == 0)) {

                            try {
                                if (installmentDetails != null && installmentDetails.length() > 0) {

                                    for (int j = 0; j < installmentDetails.length(); j++) {

                                        JSONObject mainKeyObject = null;
                                        mainKeyObject = (JSONObject) installmentDetails.get(j);
                                        if (mainKeyObject.has("id")) {
                                            String mainKey = mainKeyObject.getString("id");
                                            if (mainKey.equalsIgnoreCase(feeData.getInstallmentId())) {
                                                currentSubData = feeData;
                                                String strFeeName = mainKeyObject.getString("name");

                                                if (!strFeeName.isEmpty()) {
                                                    if (previousInstallments != null && previousInstallments.length() > 0) {

                                                        boolean IsFeeNameExist = false;

                                                        Iterator<String> iterator = previousInstallments.keys();
                                                        while (iterator.hasNext()) {

                                                            String strFeeKey = iterator.next();
                                                            if (strFeeKey.equalsIgnoreCase(strFeeName)) {
                                                                IsFeeNameExist = true;
                                                            }

                                                        }
                                                        if (!IsFeeNameExist) {
                                                            foundFines.add(currentSubData);
                                                        }

                                                        System.out.println("::: Length Previous FINE array: " + previousFineList.size());

                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                }

            }
            // Always returns null; only the side effect on foundFines matters.
            return null;
        }

        /**
         * Runs on the main thread through onPostExecute. previousFineList is refilled before the
         * callback so that the callback and later clicks see the new fines.
         */
        protected void onCountFinished(Integer result) {
            super.onPostExecute(result);

            previousFineList.clear();
            previousFineList.addAll(foundFines);
            callback.onCommonActionWithData(previousInstallments, null);
            System.out.println(" List Size: " + previousFineList.size());

        }

        /**
         * AsyncTask runs this on a worker thread and onPostExecute on the main thread.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return countPreviousFines(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onCountFinished((Integer) result);

        }
    }
}
