/*
 * Shows the fee card for one installment, chosen by the position passed to newInstance and read
 * back in onCreate. onCreateView binds the views, creates the adapter over an empty name-keyed map
 * and starts a database load. onDataLoaded picks the installment at that position and calls
 * refreshFeeViews. That method fills the totals, the previous pending amount, the late fine and
 * the due label, then folds the installment's sub-entries into the map the adapter shows. The
 * adapter, the map and the date fields are shared state, so the adapter must exist before the load
 * result arrives.
 */
package com.belbevo.lfgos.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.CustomFeeDetailsAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.FeeInstallmentSubArray;
import com.belbevo.lfgos.domains.tables.FeeInfoDomain;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FeeDetailsFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    /**
     * Index into the loaded installment list; set from the arguments in onCreate and left at 0
     * when none were given.
     */
    int selectedPosition;
    @BindView(R.id.tv_totalFeeAmount)
    TextView tv_totalFeeAmount;
    @BindView(R.id.tv_paidFeeAmount)
    TextView tv_paidFeeAmount;
    @BindView(R.id.tv_dueFeeAmount)
    TextView tv_dueFeeAmount;
    @BindView(R.id.tv_totalFee)
    TextView tv_totalFee;
    @BindView(R.id.tv_paidFee)
    TextView tv_paidFee;
    @BindView(R.id.tv_dueFee)
    TextView tv_dueFee;
    @BindView(R.id.tv_lateFineAmount)
    TextView tv_lateFineAmount;
    @BindView(R.id.tv_prevPending)
    TextView tv_prevPending;
    @BindView(R.id.tv_installmentName)
    TextView tv_installmentName;
    @BindView(R.id.feeDetailsRecycler)
    RecyclerView feeDetailsRecycler;
    @BindView(R.id.ll_prevPendinglayout)
    LinearLayout ll_prevPendinglayout;
    @BindView(R.id.lateFinelayout)
    LinearLayout lateFinelayout;
    @BindView(R.id.layout_feecard)
    LinearLayout layout_feecard;
    private Context context;
    private FeeInfoDomain feeInfo;
    private FeeInfoDomain.FeeDataInfo selectedInstallment;
    /**
     * Two fixed decimals with no grouping: 0.5 becomes "0.50" and 1234.5 becomes "1234.50".
     */
    private DecimalFormat amountFormat = new DecimalFormat("#0.00");
    /**
     * Keyed by sub-entry name and handed to the adapter when it is built, so changes here show
     * once notifyDataSetChanged runs.
     */
    private HashMap<String, FeeInstallmentSubArray> installmentMap;
    private boolean isDue;
    private CustomFeeDetailsAdapter adapter;
    float lateFineTotal = 0;
    /**
     * Both dates are dd-MM-yyyy strings set in refreshFeeViews before updateDueStatus parses them.
     */
    String dueDate;
    String currentDate;
    String hideFeeDetails;

    /**
     * Marks the installment due when the server date is strictly after its intimate date. On the
     * same day compareTo returns 0, so the fee reads as outstanding in green. Either way the
     * payable amount is shown, and the adapter is told which mode to render and then redrawn.
     */
    private void updateDueStatus(FeeInfoDomain.FeeDataInfo installment) {
        float amount = installment.getPayableAmount();
        if (parseDate(currentDate).compareTo(parseDate(dueDate)) > 0) {
            tv_dueFee.setText(R.string.due_fees);
            isDue = true;
            tv_dueFee.setTextColor(Color.RED);
            tv_dueFeeAmount.setText(amountFormat.format(amount));
        } else {
            tv_dueFee.setText(R.string.outstanding_fee);
            isDue = false;
            tv_dueFee.setTextColor(Color.GREEN);
            tv_dueFeeAmount.setText(amountFormat.format(amount));
        }
        adapter.setShowDueFee(isDue);
        adapter.notifyDataSetChanged();
    }

    // Sums the amounts of entries that share the same key
    private void mergeInstallments(ArrayList<FeeInstallmentSubArray> installmentArray) {
        float paidAmount;
        float payableAmount;
        // An unseen name gets a new entry, so objects from the argument list are only read. Two
        // entries with the same name paying 100 and 50 end as one map entry of 150, and the info
        // of the last such entry wins.
        for (FeeInstallmentSubArray installment : installmentArray) {
            String key = installment.getName();
            FeeInstallmentSubArray source;
            if (installmentMap.containsKey(key)) {
                source = installmentMap.get(key);
                paidAmount = source.getPaidAmount() + installment.getPaidAmount();
                payableAmount = source.getPayableAmount() + installment.getPayableAmount();
            } else {
                source = new FeeInstallmentSubArray();
                payableAmount = installment.getPayableAmount();
                paidAmount = installment.getPaidAmount();
            }
            source.setPayableAmount(payableAmount);
            source.setPaidAmount(paidAmount);
            source.setInfo(installment.getInfo());
            installmentMap.put(key, source);
        }
        // One refresh after the whole loop rather than one per entry.
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs the bound recycler and the context from onAttach. dueDate is still null and isDue
     * false here; refreshFeeViews later passes the real date through setDate.
     */
    private void initAdapter() {
        installmentMap = new HashMap<>();
        adapter = new CustomFeeDetailsAdapter(getActivity(), installmentMap, dueDate, isDue);
        feeDetailsRecycler.setAdapter(adapter);
        feeDetailsRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Keeps the position in the arguments bundle so it survives fragment re-creation; onCreate
     * reads it back under the same key.
     */
    public static FeeDetailsFragment newInstance(int pos) {
        FeeDetailsFragment fragment = new FeeDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("selected_installment_position", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feesadapter_new_fragment, container, false);
        // Views must be bound before applyFonts and initAdapter touch them. The adapter must exist
        // before the load, because onDataLoaded ends in refreshFeeViews, which uses it.
        ButterKnife.bind(this, view);
        applyFonts();
        initAdapter();
        DatabaseOperations.executeLoad(this, R.string.getFeesData, "");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void refreshFeeViews() {
        // Chooses between two card backgrounds by the server info code, before and regardless of
        // the null check below.
        if (ServerData.getInfoCode() == 159)
            layout_feecard.setBackgroundResource(R.drawable.feecardnew);
        else
            layout_feecard.setBackgroundResource(R.drawable.feecard);
        float installmentDueFine = 0f;
        if (feeInfo != null && selectedInstallment != null) {

            String installmentName = selectedInstallment.getInstallmentName();
            float totalPaid = selectedInstallment.getTotalPaidAmount();
            float totalPayable = selectedInstallment.getTotalPayableAmount();
            ArrayList<FeeInstallmentSubArray> installmentArray = selectedInstallment.getFeeInstallmentArray();
            currentDate = feeInfo.getDate();
            dueDate = selectedInstallment.getInstallmentIntimateDate();
            adapter.setDate(dueDate);
            ArrayList<FeeInfoDomain.FeeDataInfo> fineArray = feeInfo.getFineList();
            ArrayList<FeeInfoDomain.FeeDataInfo> installments = feeInfo.getFeeInstallmentList();

            // Sums the payable amounts of the earlier installments whose intimate date passes the
            // compareDates test against the formatCurrentDate string. For position 2, with earlier
            // installments payable 500 and 300 that both pass, the text reads "Previous Pending
            // Fees: 800.00". At position 0 the row is left as inflated.
            if (selectedPosition > 0) {
                float finalPayableValue = 0f;
                for (int i = 0; i < selectedPosition; i++) {
                    if (AppUtil.compareDates(installments.get(i).getInstallmentIntimateDate(), AppUtil.formatCurrentDate("dd-MM-yyyy"), null) != 1) {
                        finalPayableValue += installments.get(i).getPayableAmount();
                    }
                }

                ll_prevPendinglayout.setVisibility(View.VISIBLE);
                tv_prevPending.setText("Previous Pending Fees: " + amountFormat.format(finalPayableValue));
            }
            // Reset first so a repeated refresh does not add onto the previous total. Zero fines
            // are skipped, so fines of 20, 0 and 15 give "Late Fine : 35.00".
            lateFineTotal = 0;
            for (int i = 0; i < fineArray.size(); i++) {
                installmentDueFine = fineArray.get(i).getFinePayable();

                if (installmentDueFine != 0) {
                    lateFineTotal += installmentDueFine;
                }
            }
            // Visibility follows the accumulated late fine total
            if (lateFineTotal != 0) {
                lateFinelayout.setVisibility(View.VISIBLE);
                tv_lateFineAmount.setText("Late Fine : " + amountFormat.format(lateFineTotal));
            } else {
                lateFinelayout.setVisibility(View.GONE);
                tv_lateFineAmount.setText("0.00");
            }

            // Falls back to the not-available string when the name is null or empty.
            tv_installmentName.setText((installmentName != null && installmentName.length() > 0) ? installmentName : getString(R.string.n_a));
            tv_totalFeeAmount.setText(amountFormat.format(totalPayable));
            tv_paidFeeAmount.setText(amountFormat.format(totalPaid));
            // Must come after currentDate and dueDate are assigned above, since updateDueStatus
            // parses both.
            updateDueStatus(selectedInstallment);

            mergeInstallments(installmentArray);
        }
        // Read on every refresh, even when no fee data is loaded. Only a case-insensitive "true"
        // hides the list, and INVISIBLE keeps its space in the layout, unlike GONE.
        hideFeeDetails = PreferenceService.getInstance().getString("HIDE_FEEDETAILS");
        if (hideFeeDetails != null && hideFeeDetails.equalsIgnoreCase("true"))
            feeDetailsRecycler.setVisibility(View.INVISIBLE);
        else
            feeDetailsRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView in the fragment lifecycle, so selectedPosition is set
        // before the load starts.
        if (getArguments() != null && getArguments().containsKey("selected_installment_position"))
            selectedPosition = getArguments().getInt("selected_installment_position");
    }

    public void applyFonts() {
        AppUtil.setNarrowRegularFont(tv_installmentName, getActivity());
        AppUtil.setNarrowRegularFont(tv_totalFeeAmount, getActivity());
        AppUtil.setNarrowRegularFont(tv_paidFeeAmount, getActivity());
        AppUtil.setNarrowRegularFont(tv_totalFee, getActivity());
        AppUtil.setNarrowRegularFont(tv_paidFee, getActivity());
        AppUtil.setNarrowRegularFont(tv_dueFee, getActivity());
        AppUtil.setNarrowRegularFont(tv_dueFeeAmount, getActivity());
        AppUtil.setNarrowRegularFont(tv_lateFineAmount, getActivity());
        AppUtil.setNarrowRegularFont(tv_prevPending, getActivity());
    }


    @Override
    public void onDataLoaded(List<?> result, Object referenceObject) {
        // Ignores null or empty results and leaves the views as they are.
        if (result == null || result.size() <= 0) return;

        // Compares exact classes, so only a list whose first element is a FeeInfoDomain itself,
        // not a subclass, is handled; the cast assumes the rest of the list matches.
        if (result.get(0).getClass() == FeeInfoDomain.class) {

            feeInfo = ((ArrayList<FeeInfoDomain>) result).get(0);

            if (feeInfo != null) {
                ArrayList<FeeInfoDomain.FeeDataInfo> installmentList = feeInfo.getFeeInstallmentList();
                if (installmentList != null && installmentList.size() > 0) {
                    // Without installments, selectedInstallment stays null and refreshFeeViews
                    // updates only the background and the list visibility.
                    selectedInstallment = installmentList.get(selectedPosition);
                }
            }
            refreshFeeViews();
        }
    }

    /**
     * Builds a fresh dd-MM-yyyy parser on each call and returns null after printing the stack
     * trace when the text does not parse. SimpleDateFormat is lenient by default, so an
     * out-of-range day rolls into the next month.
     */
    public Date parseDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date inputDate = null;
        try {
            inputDate = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inputDate;
    }
}
