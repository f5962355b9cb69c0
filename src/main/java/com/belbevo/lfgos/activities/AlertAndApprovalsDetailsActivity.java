/*
 * Shows one requisition passed in the launching intent and lets an admin or teacher choose an
 * approval status, edit each item and submit the decision. onCreate runs fixed steps: it reads the
 * intent, builds adapters over shared lists, renders the label/value rows, asks the presenter for
 * statuses and item details, then attaches the spinner listener. Presenter results come back
 * through onCommonActionWithData, which refills the shared lists in place and refreshes their
 * adapters. Item taps open an edit dialog that writes into the same item list. Saving asks for
 * confirmation, then sends the chosen status id, the remark and the item list to the presenter;
 * one exact success message closes the activity with result code 124.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AlertAndApprovalsItemDetailsAdapter;
import com.belbevo.lfgos.domains.InventoryApprovalResponse;
import com.belbevo.lfgos.domains.ItemDetailsInformationResponse;
import com.belbevo.lfgos.presenter.AlertAndApprovalPresenter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;
import com.belbevo.lfgos.utils.Listeners;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter results through CommonListener and item taps from the item adapter through
 * ItemClickListener; the annotated views below are assigned by the binding class before any setup
 * step runs.
 */
public class AlertAndApprovalsDetailsActivity extends BaseActivity implements Listeners.CommonListener, Listeners.ItemClickListener {

    @BindView(R.id.btn_save)
    Button btn_save;

    @BindView(R.id.tv_requisition_no)
    TextView tv_requisition_no;
    @BindView(R.id.tv_requisition_type)
    TextView tv_requisition_type;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_requisition_by)
    TextView tv_requisition_by;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_required_date)
    TextView tv_required_date;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_approval_rejection_remark)
    TextView tv_approval_rejection_remark;
    @BindView(R.id.tv_item_details)
    TextView tv_item_details;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.spn_status)
    Spinner spn_status;
    @BindView(R.id.et_approval_rejection)
    EditText et_approval_rejection;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "DATA" extra; stays null when the extra is absent, in which case the detail
     * rows keep their layout text and no item details are requested.
     */
    private InventoryApprovalResponse.InventoryApprovalData inventoryApproval;
    /**
     * userRole decides whether any data is loaded; departmentFilter comes from the requisition and
     * is passed on when status labels are built, with empty treated as null.
     */
    private String userRole, departmentFilter;

    /**
     * Holds the raw requisition type text at first, then is replaced by the code "2" for "Work
     * Order" (any case) or "1" for anything else; "1" enables the approved quantity field in the
     * edit dialog.
     */
    private String requisitionTypeCode;
    private String requisitionId;
    /**
     * approvalId comes from the presenter after a delay, or at save time if still null; storeId is
     * read in bindRequisitionDetails and only used once statuses arrive.
     */
    private String approvalId, storeId;
    /**
     * Id of the status record that is sent on save; set when statuses arrive and again on every
     * spinner selection.
     */
    private String selectedStatusId;

    private AlertAndApprovalPresenter presenter;
    private AlertAndApprovalsItemDetailsAdapter itemAdapter;
    private CustomSpinnerAdapter statusAdapter;
    /**
     * Backs the spinner adapter; it is cleared and refilled in place so the adapter keeps pointing
     * at the same list.
     */
    private List<String> statusLabels;
    /**
     * Raw status records in response order; spinner positions are used as indexes into this list.
     */
    private List<InventoryApprovalResponse.InventoryApprovalData> approvalList;
    /**
     * Shared with the item adapter, edited by the item dialog and sent with the save request, so
     * all three see the same objects.
     */
    private List<ItemDetailsInformationResponse.ItemDetailsInformationData> itemDetailsList;

    /**
     * At most one edit dialog exists; an open one is dismissed before a new one is built.
     */
    private Dialog itemDialog;

    private Typeface boldTypeface, regularTypeface;

    /* ---------------------------------------------------------
     * ACTIVITY LIFECYCLE
     * --------------------------------------------------------- */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_and_approvals_details);
        ButterKnife.bind(this);

        setupToolbar();
        readIntentData();
        // Order matters: the adapters must exist before loadInitialData because its callbacks
        // clear and fill their lists, and bindRequisitionDetails must run first because it sets
        // storeId, departmentFilter and the typefaces that later callbacks reuse.
        setupAdapters();
        bindRequisitionDetails();
        loadInitialData();
        setupStatusSpinner();
    }

    @Override
    protected void setupToolbar() {
        // The toolbar from the base class may be missing from this layout; setup is then skipped.
        if (toolbar == null)
            return;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /* ---------------------------------------------------------
     * INITIALISATION HELPERS
     * --------------------------------------------------------- */
    private void readIntentData() {
        Intent intent = getIntent();
        // Without the extra, inventoryApproval stays null and later steps check for that.
        if (intent.hasExtra("DATA")) {
            inventoryApproval = intent.getParcelableExtra("DATA");
        }
    }

    private void bindRequisitionDetails() {
        // Kept in fields and loaded before the null check, so the store row built later by
        // bindStoreName has them even when no requisition was passed.
        boldTypeface = AppUtil.getBoldTypeface(this);
        regularTypeface = AppUtil.getRegularTypeface(this);

        tv_status.setTypeface(boldTypeface);
        tv_approval_rejection_remark.setTypeface(boldTypeface);
        tv_item_details.setTypeface(boldTypeface);

        // Returning here leaves storeId and departmentFilter null, so the store row later shows
        // "N/A" and no department filter is used.
        if (inventoryApproval == null)
            return;

        String requisitionNo = inventoryApproval.getRequisitionNo();
        String requisitionType = inventoryApproval.getRequisitionType();
        storeId = inventoryApproval.getStoreId();
        String date = inventoryApproval.getDate();
        String requisitionBy = inventoryApproval.getRequisitionBy();
        String amount = inventoryApproval.getAmount();
        String requiredDate = inventoryApproval.getRequiredDate();
        String remark = inventoryApproval.getRemark();
        departmentFilter = inventoryApproval.getDepartmentFilter();

        // Missing or empty display values become "N/A"; storeId and departmentFilter are not
        // substituted.
        if (requisitionNo == null || requisitionNo.isEmpty()) {
            requisitionNo = "N/A";
        }
        if (requisitionType == null || requisitionType.isEmpty()) {
            requisitionType = "N/A";
        }
        if (date == null || date.isEmpty()) {
            date = "N/A";
        }
        if (requiredDate == null || requiredDate.isEmpty()) {
            requiredDate = "N/A";
        }
        if (amount == null || amount.isEmpty()) {
            amount = "N/A";
        }
        if (requisitionBy == null || requisitionBy.isEmpty()) {
            requisitionBy = "N/A";
        }
        if (remark == null || remark.isEmpty()) {
            remark = "N/A";
        }

        // Requisition No
        String requisitionNoStr =
                getString(R.string.requisition_no) + ":  " + requisitionNo;
        // Each row is "Label:  value"; the bold span runs from 0 up to but not including the first
        // colon, and the regular span covers the colon and the value. Example: "Amount:  500" has
        // its colon at 6, so the bold span is 0–6 and the regular span is 6–12. The appended ":"
        // guarantees indexOf never returns -1 here.
        SpannableString requisitionNoSpannable = new SpannableString(requisitionNoStr);
        requisitionNoSpannable.setSpan(
                new CustomTypefaceSpan("", boldTypeface),
                0, requisitionNoStr.indexOf(":"),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        requisitionNoSpannable.setSpan(
                new CustomTypefaceSpan("", regularTypeface),
                requisitionNoStr.indexOf(":"),
                requisitionNoStr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_requisition_no.setText(requisitionNoSpannable);

        // Requisition Type
        String requisitionTypeStr =
                getString(R.string.requisition_type) + ":  " + requisitionType;
        SpannableString requisitionTypeSpannable = new SpannableString(requisitionTypeStr);
        requisitionTypeSpannable.setSpan(
                new CustomTypefaceSpan("", boldTypeface),
                0, requisitionTypeStr.indexOf(":"),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        requisitionTypeSpannable.setSpan(
                new CustomTypefaceSpan("", regularTypeface),
                requisitionTypeStr.indexOf(":"),
                requisitionTypeStr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_requisition_type.setText(requisitionTypeSpannable);

        // Date
        String dateStr =
                getString(R.string.date) + ":  " + date;
        SpannableString dateSpannable = new SpannableString(dateStr);
        dateSpannable.setSpan(
                new CustomTypefaceSpan("", boldTypeface),
                0, dateStr.indexOf(":"),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        dateSpannable.setSpan(
                new CustomTypefaceSpan("", regularTypeface),
                dateStr.indexOf(":"),
                dateStr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_date.setText(dateSpannable);

        // Requisition By
        String requisitionByStr =
                getString(R.string.requisition_by) + ":  " + requisitionBy;
        SpannableString requisitionBySpannable = new SpannableString(requisitionByStr);
        requisitionBySpannable.setSpan(
                new CustomTypefaceSpan("", boldTypeface),
                0, requisitionByStr.indexOf(":"),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        requisitionBySpannable.setSpan(
                new CustomTypefaceSpan("", regularTypeface),
                requisitionByStr.indexOf(":"),
                requisitionByStr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_requisition_by.setText(requisitionBySpannable);

        // Amount
        String amountStr =
                getString(R.string.amount) + ":  " + amount;
        SpannableString amountSpannable = new SpannableString(amountStr);
        amountSpannable.setSpan(
                new CustomTypefaceSpan("", boldTypeface),
                0, amountStr.indexOf(":"),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        amountSpannable.setSpan(
                new CustomTypefaceSpan("", regularTypeface),
                amountStr.indexOf(":"),
                amountStr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_amount.setText(amountSpannable);

        // Required Date
        String requiredDateStr =
                getString(R.string.required_date) + ":  " + requiredDate;
        SpannableString requiredDateSpannable = new SpannableString(requiredDateStr);
        requiredDateSpannable.setSpan(
                new CustomTypefaceSpan("", boldTypeface),
                0, requiredDateStr.indexOf(":"),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        requiredDateSpannable.setSpan(
                new CustomTypefaceSpan("", regularTypeface),
                requiredDateStr.indexOf(":"),
                requiredDateStr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_required_date.setText(requiredDateSpannable);

        // Remark
        String remarkStr =
                getString(R.string.remark) + ":  " + remark;
        SpannableString remarkSpannable = new SpannableString(remarkStr);
        remarkSpannable.setSpan(
                new CustomTypefaceSpan("", boldTypeface),
                0, remarkStr.indexOf(":"),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        remarkSpannable.setSpan(
                new CustomTypefaceSpan("", regularTypeface),
                remarkStr.indexOf(":"),
                remarkStr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_remark.setText(remarkSpannable);
    }

    private void setupAdapters() {
        statusLabels = new ArrayList<>();
        approvalList = new ArrayList<>();
        itemDetailsList = new ArrayList<>();

        // Both adapters wrap the list instances created just above; the callbacks only clear and
        // refill them, so assigning new lists would leave the adapters showing stale data.
        statusAdapter = new CustomSpinnerAdapter(this, statusLabels);
        spn_status.setAdapter(statusAdapter);

        itemAdapter = new AlertAndApprovalsItemDetailsAdapter(this, itemDetailsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(itemAdapter);
        // Routes item taps to onItemClick, which opens the edit dialog.
        itemAdapter.setItemClickListener(this);
    }

    private void setupStatusSpinner() {
        spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // Uses the spinner position directly as an index into approvalList, so the label
                // list and approvalList are read in the same order.
                selectedStatusId = approvalList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void loadInitialData() {
        // Compared case-insensitively below; any other role loads nothing, leaving the spinner and
        // item list empty.
        userRole = AppUtil.getCurrentUserType();

        presenter = new AlertAndApprovalPresenter(this);
        // Registers this activity to receive presenter results in onCommonAction and
        // onCommonActionWithData.
        presenter.setListener((Listeners.CommonListener) this);

        // Only admin and teacher roles load the approval data
        if (userRole.equalsIgnoreCase("admin")
                || userRole.equalsIgnoreCase("teacher")) {

            // Status loading runs 300 ms later on this thread's looper; if the presenter returns
            // no approval id, no statuses are requested and the spinner stays empty.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    approvalId = presenter.getApprovalId(AlertAndApprovalsDetailsActivity.this);
                    if (approvalId != null) {
                        presenter.loadApprovalStatuses(AlertAndApprovalsDetailsActivity.this, approvalId);
                    }
                }
            }, 300);

            if (inventoryApproval != null) {
                requisitionId = inventoryApproval.getId();
                requisitionTypeCode = inventoryApproval.getRequisitionType();

                if (requisitionTypeCode != null && requisitionId != null) {
                    // Example: "work order" becomes "2" and any other type, such as "Purchase",
                    // becomes "1"; the adapter and the dialog read the code, not the original
                    // text.
                    requisitionTypeCode = requisitionTypeCode
                            .equalsIgnoreCase("Work Order")
                            ? "2"
                            : "1";

                    // Requested at once, unlike statuses, so the two responses can reach
                    // onCommonActionWithData in either order.
                    presenter.loadItemDetails(this, requisitionId, requisitionTypeCode);
                }
            }
        }
    }

    /**
     * Called only when statuses arrive; the store name comes from the presenter by storeId, and a
     * missing id or empty name shows "N/A" with the same bold label and regular value spans.
     */
    private void bindStoreName() {
        String storeName = null;
        if (storeId != null && storeId.length() > 0) {
            storeName = presenter.getStoreName(storeId);
        }

        if (storeName == null || storeName.isEmpty()) {
            storeName = "N/A";
        }

        String storeStr = getString(R.string.store) + ":  " + storeName;
        SpannableString storeSpannable = new SpannableString(storeStr);
        storeSpannable.setSpan(
                new CustomTypefaceSpan("", boldTypeface),
                0, storeStr.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        storeSpannable.setSpan(
                new CustomTypefaceSpan("", regularTypeface),
                storeStr.indexOf(":"), storeStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_store.setText(storeSpannable);
    }

    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        assert in != null;
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /* ---------------------------------------------------------
     * CALLBACKS & EVENTS
     * --------------------------------------------------------- */
    @Override
    public void onCommonAction(Object data) {
        // Expects a String command: "timeout" in any case shows the time-out message, and anything
        // else, null included, shows the generic error.
        String command = (String) data;
        boolean isTimeOut = command != null && command.equalsIgnoreCase("timeout");
        int stringResourceId = isTimeOut ? R.string.time_out : R.string.an_error_occurred;
        showToast(getString(stringResourceId));
    }

    @Override
    public void onCommonActionWithData(Object data, Object data2) {
        // A null payload is ignored and no message is shown.
        if (data == null)
            return;

        // Dispatch compares exact runtime classes, so only these three payload types are handled
        // and anything else is ignored.
        if (data.getClass() == InventoryApprovalResponse.class) {
            List<InventoryApprovalResponse.InventoryApprovalData> inventoryResponse =
                    ((InventoryApprovalResponse) data).getData();

            statusLabels.clear();
            approvalList.clear();
            approvalList.addAll(inventoryResponse);

            // The presenter returns -1 when it has no preselected status, and the first record is
            // used instead. Example: a return of 2 selects approvalList.get(2).
            int adapterIndex = presenter.getSelectedStatusIndex();
            int index = adapterIndex == -1 ? 0 : adapterIndex;
            selectedStatusId = approvalList.isEmpty() ? null : approvalList.get(index).getId();

            // An empty department filter is passed as null.
            statusLabels.addAll(
                    presenter.getStatusLabels(approvalList,
                            departmentFilter == null || departmentFilter.isEmpty() ? null : departmentFilter)
            );

            statusAdapter.notifyDataSetChanged();
            if (!approvalList.isEmpty()) {
                spn_status.setSelection(index);
            }
            // The store row is filled only after statuses have loaded.
            bindStoreName();

        } else if (data.getClass() == ItemDetailsInformationResponse.class) {
            List<ItemDetailsInformationResponse.ItemDetailsInformationData> itemDetailResponse =
                    ((ItemDetailsInformationResponse) data).getData();

            itemDetailsList.clear();
            itemDetailsList.addAll(itemDetailResponse);

            // The type code is set before the refresh so that rows are drawn for "1" or "2" as
            // chosen in loadInitialData.
            itemAdapter.setDetailType(requisitionTypeCode);
            itemAdapter.notifyDataSetChanged();

            // An empty item list shows tv_noData and hides the list; otherwise the reverse.
            tv_noData.setVisibility(itemDetailsList != null && itemDetailsList.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(itemDetailsList != null && itemDetailsList.size() > 0 ? View.VISIBLE : View.GONE);

        } else if (data.getClass() == String.class) {
            String message = (String) data;
            // Success is recognised only by this exact text, ignoring case; result code 124 goes
            // to the caller. Any other string shows the generic error and keeps the activity open.
            if (message.equalsIgnoreCase("Requistion Approved Successfully")) {
                showToast(message);
                setResult(124);
                finish();
            } else {
                showToast(getString(R.string.an_error_occurred));
            }
        }
    }

    @Override
    public void onItemClick(Object data, Object data2) {
        // The adapter passes the item as data and its position as data2; the position selects the
        // list entry that the dialog later writes to.
        ItemDetailsInformationResponse.ItemDetailsInformationData item =
                (ItemDetailsInformationResponse.ItemDetailsInformationData) data;
        int position = (int) data2;
        if (item != null) {
            showEditItemDialog(position, item);
        }
    }

    @Override
    public void onItemLongClick(Object data, Object data2) {
    }

    /* ---------------------------------------------------------
     * SAVE / UPDATE FLOW
     * --------------------------------------------------------- */
    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        // Only the positive button submits; the negative button just closes the confirmation.
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialog) {
                submitApproval();
                dialog.dismiss();
            }

            @Override
            public void onDialogNegative(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, getString(R.string.alert_save_requisition_approval), true);
    }

    private void submitApproval() {
        // approvalId may still be null if the delayed fetch has not run yet or found nothing, so
        // it is fetched again here.
        if (approvalId == null) {
            approvalId = presenter.getApprovalId(this);
        }

        String approvalRemark = et_approval_rejection.getText().toString().trim();
        Gson gson = new Gson();
        // Built from itemDetailsList after any dialog edits, so changed initiate-PO flags and
        // approved quantities are part of the request.
        String purchaseDetails = gson.toJson(itemDetailsList);

        // The presenter's answer arrives as a String in onCommonActionWithData, which either
        // finishes the activity or shows an error.
        presenter.saveRequisitionApproval(approvalId, selectedStatusId, requisitionId, approvalRemark, purchaseDetails);
    }

    /* ---------------------------------------------------------
     * EDIT ITEM DIALOG
     * --------------------------------------------------------- */
    private void showEditItemDialog(int position, ItemDetailsInformationResponse.ItemDetailsInformationData data) {
        // Closes any dialog that is still showing, so that only one edit dialog is open at a time.
        if (itemDialog != null && itemDialog.isShowing()) {
            itemDialog.dismiss();
            itemDialog = null;
        }
        itemDialog = new Dialog(this);
        itemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_edit_item_detail, null);
        itemDialog.setContentView(view);
        // Back presses and outside taps do not close the dialog; only Cancel or Done do.
        itemDialog.setCancelable(false);

        TextView titleView = (TextView) itemDialog.findViewById(R.id.tv_title);
        TextView initiatePoView = (TextView) itemDialog.findViewById(R.id.tv_InitiatePo);
        TextView approvedQuantityLabel = (TextView) itemDialog.findViewById(R.id.tv_approved_quantity);

        CheckBox initializePoCheckBox = (CheckBox) itemDialog.findViewById(R.id.cb_InitializePO);
        EditText approvedQuantityField = (EditText) itemDialog.findViewById(R.id.et_approved_quantity);

        TextView cancelView = (TextView) itemDialog.findViewById(R.id.tvCancel);
        Button doneButton = (Button) itemDialog.findViewById(R.id.btnDone);

        approvedQuantityField.setTypeface(AppUtil.getRegularTypeface(this));
        approvedQuantityLabel.setTypeface(AppUtil.getBoldTypeface(this));
        initiatePoView.setTypeface(AppUtil.getBoldTypeface(this));
        doneButton.setTypeface(AppUtil.getBoldTypeface(this));
        cancelView.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) this));

        // The approved quantity row is shown only for type "1"; INVISIBLE keeps its space so the
        // layout does not shift.
        approvedQuantityLabel.setVisibility(
                requisitionTypeCode.equalsIgnoreCase("1")
                        ? View.VISIBLE
                        : View.INVISIBLE);
        approvedQuantityField.setVisibility(
                requisitionTypeCode.equalsIgnoreCase("1")
                        ? View.VISIBLE
                        : View.INVISIBLE);

        // The title shows the item name for type "1" and the work order name otherwise.
        titleView.setText(requisitionTypeCode.equalsIgnoreCase("1")
                ? data.getItemName()
                : data.getWorkOrderName());

        String initializePo = data.getInitiatePo();
        // The box is checked only when initiatePo is "1"; null or any other value leaves it
        // unchecked.
        initializePoCheckBox.setChecked(
                initializePo != null && initializePo.equalsIgnoreCase("1"));

        String approvedQty = data.getApprovedQuantity();
        // A null quantity shows an empty field instead of "null".
        approvedQuantityField.setText(approvedQty == null ? "" : approvedQty);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel writes nothing, so the list item keeps its previous values.
                itemDialog.dismiss();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);

                // Edits go into the shared list entry at this position, not into the dialog's data
                // argument, so the adapter and the save request see them.
                ItemDetailsInformationResponse.ItemDetailsInformationData updated =
                        itemDetailsList.get(position);

                // Stored as "1" or "0", the same encoding that was read when the checkbox was set.
                updated.setInitiatePo(initializePoCheckBox.isChecked() ? "1" : "0");

                // The quantity is stored only for type "1", as trimmed text that may be empty;
                // work order items keep their previous quantity.
                if (requisitionTypeCode.equalsIgnoreCase("1")) {
                    updated.setApprovedQuantity(approvedQuantityField.getText().toString().trim());
                }

                itemAdapter.notifyItemChanged(position);
                itemDialog.dismiss();
            }
        });

        itemDialog.show();
    }
}
