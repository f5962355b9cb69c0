/*
 * Wires the online fee payment screen: each view field on the activity is looked up in the
 * inflated layout, and three of them also get click listeners that forward to the activity's
 * handlers. Required lookups throw if an id is missing or the view has the wrong type, so the
 * layout must contain every id listed here. The base binding runs first, so inherited fields are
 * set before these.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class OnlineFeePaymentActivity_ViewBinding
  extends BaseActivity_ViewBinding
{
  /**
   * Activity that receives the bound views; the click listeners below call its handlers.
   */
  private OnlineFeePaymentActivity target;
  /**
   * Views that carry a click listener are kept as fields alongside the target once their listeners
   * are attached.
   */
  private View disclaimerView;
  private View proceedView;
  private View customProceedView;
  
  @UiThread
  public OnlineFeePaymentActivity_ViewBinding(final OnlineFeePaymentActivity target, View source)
  {
    // Lets the base class bind the views it declares before this screen's own fields are filled.
    super(target, source);
    this.target = target;
    // The installment list is found under the generic recyclerView id, so the layout id and this
    // field's name differ.
    target.rvFeeInstallment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvFeeInstallment'", RecyclerView.class);
    target.rvFineInfo = Utils.findRequiredViewAsType(source, R.id.rv_fineInfo, "field 'rvFineInfo'", RecyclerView.class);
    // Likewise, the installment empty-state label uses the plain tv_noData id, while the fee-info
    // empty label has an id of its own.
    target.tv_noDataInstallment = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noDataInstallment'", TextView.class);
    target.tv_noDataFeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_noDataFeeInfo, "field 'tv_noDataFeeInfo'", TextView.class);
    target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
    target.tvFeeInstallment = Utils.findRequiredViewAsType(source, R.id.tvFeeInstallment, "field 'tvFeeInstallment'", TextView.class);
    target.tvFeeInfo = Utils.findRequiredViewAsType(source, R.id.tvFeeInfo, "field 'tvFeeInfo'", TextView.class);
    target.tvAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.tvAdvanceAmount, "field 'tvAdvanceAmount'", TextView.class);
    target.tvAdvanceAmountData = Utils.findRequiredViewAsType(source, R.id.tvAdvanceAmountData, "field 'tvAdvanceAmountData'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalAmountData = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountData, "field 'tvTotalAmountData'", TextView.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tvDisclaimer, "field 'tvDisclaimer'", TextView.class);
    target.tvImprestAmount = Utils.findRequiredViewAsType(source, R.id.tvImprestAmount, "field 'tvImprestAmount'", TextView.class);
    target.tvImprestAmountData = Utils.findRequiredViewAsType(source, R.id.tvImprestAmountData, "field 'tvImprestAmountData'", TextView.class);
    target.ll_advance_amount = Utils.findRequiredViewAsType(source, R.id.ll_advance_amount, "field 'll_advance_amount'", LinearLayout.class);
    target.ll_imprest_fee = Utils.findRequiredViewAsType(source, R.id.ll_imprest_fee, "field 'll_imprest_fee'", LinearLayout.class);
    // For views that both fill a field and take a click, the view is found once as a plain View
    // and then cast for the field, so the field and the listener share one instance; the
    // description string names both, so a missing id reports the field and the method together.
    View disclaimerDataView = Utils.findRequiredView(source, R.id.tvDisclaimerData, "field 'tvDisclaimerData' and method 'onDisclaimerClick'");
    target.tvDisclaimerData = Utils.castView(disclaimerDataView, R.id.tvDisclaimerData, "field 'tvDisclaimerData'", TextView.class);
    this.disclaimerView = disclaimerDataView;
    // DebouncingOnClickListener drops rapid repeat taps across these listeners, so a quick double
    // tap runs onDisclaimerClick once.
    this.disclaimerView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onDisclaimerClick();
      }
    });
    target.academic_year_spinner = Utils.findRequiredViewAsType(source, R.id.academic_year_spinner, "field 'academic_year_spinner'", Spinner.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rbAgree, "field 'rbAgree'", RadioButton.class);
    target.rbDisAgree = Utils.findRequiredViewAsType(source, R.id.rbDisAgree, "field 'rbDisAgree'", RadioButton.class);
    // Same find-then-cast pattern: the proceed button forwards its clicks to onProceedClick.
    View proceedButtonView = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'onProceedClick'");
    target.btnProceed = Utils.castView(proceedButtonView, R.id.btnProceed, "field 'btnProceed'", Button.class);
    this.proceedView = proceedButtonView;
    this.proceedView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onProceedClick();
      }
    });
    // A separate button forwards to onCustomProceedClick, so the two proceed paths run distinct
    // handlers.
    View customProceedButtonView = Utils.findRequiredView(source, R.id.btnProceedCustomFee, "field 'btnProceedCustomFee' and method 'onCustomProceedClick'");
    target.btnProceedCustomFee = Utils.castView(customProceedButtonView, R.id.btnProceedCustomFee, "field 'btnProceedCustomFee'", Button.class);
    this.customProceedView = customProceedButtonView;
    this.customProceedView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onCustomProceedClick();
      }
    });
    // Fine section containers followed by header and data labels; each label is bound to its own
    // field, so the activity can fill the data labels without touching the headers.
    target.llFineData = Utils.findRequiredViewAsType(source, R.id.llFineData, "field 'llFineData'", LinearLayout.class);
    target.ll_fineLayout = Utils.findRequiredViewAsType(source, R.id.ll_fineLayout, "field 'll_fineLayout'", LinearLayout.class);
    target.tvPendingFee_Header = Utils.findRequiredViewAsType(source, R.id.tvPendingFee_Header, "field 'tvPendingFee_Header'", TextView.class);
    target.tvFeeAmount_Header = Utils.findRequiredViewAsType(source, R.id.tvFeeAmount_Header, "field 'tvFeeAmount_Header'", TextView.class);
    target.tvFineAmount_Header = Utils.findRequiredViewAsType(source, R.id.tvFineAmount_Header, "field 'tvFineAmount_Header'", TextView.class);
    target.tvAdvanceAmount_Header = Utils.findRequiredViewAsType(source, R.id.tvAdvanceAmount_Header, "field 'tvAdvanceAmount_Header'", TextView.class);
    target.tvAmountToPay_Header = Utils.findRequiredViewAsType(source, R.id.tvAmountToPay_Header, "field 'tvAmountToPay_Header'", TextView.class);
    target.tvPendingFee_Data = Utils.findRequiredViewAsType(source, R.id.tvPendingFee_Data, "field 'tvPendingFee_Data'", TextView.class);
    target.tvFeeAmount_Data = Utils.findRequiredViewAsType(source, R.id.tvFeeAmount_Data, "field 'tvFeeAmount_Data'", TextView.class);
    target.tvFineAmount_Data = Utils.findRequiredViewAsType(source, R.id.tvFineAmount_Data, "field 'tvFineAmount_Data'", TextView.class);
    target.tvAdvanceAmount_Data = Utils.findRequiredViewAsType(source, R.id.tvAdvanceAmount_Data, "field 'tvAdvanceAmount_Data'", TextView.class);
    // The only text input among the bound views; every other text field here is a read-only
    // TextView.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.tvPendingFee_No_Data = Utils.findRequiredViewAsType(source, R.id.tvPendingFee_No_Data, "field 'tvPendingFee_No_Data'", TextView.class);
    target.tvTotalFee_No_Data = Utils.findRequiredViewAsType(source, R.id.tvTotalFee_No_Data, "field 'tvTotalFee_No_Data'", TextView.class);
    // Two scroll containers and a second year spinner are bound separately from the first, so each
    // section keeps its own instances.
    target.scroll_fee_installment = Utils.findRequiredViewAsType(source, R.id.scroll_fee_installment, "field 'scroll_fee_installment'", NestedScrollView.class);
    target.scroll_fee_custom = Utils.findRequiredViewAsType(source, R.id.scroll_fee_custom, "field 'scroll_fee_custom'", NestedScrollView.class);
    target.academic_year_spinner_custom_fee = Utils.findRequiredViewAsType(source, R.id.academic_year_spinner_custom_fee, "field 'academic_year_spinner_custom_fee'", Spinner.class);
    // Table layouts are bound last; like every lookup above, a missing id throws during
    // construction, before the activity uses any field.
    target.tl_total_fee = Utils.findRequiredViewAsType(source, R.id.tl_total_fee, "field 'tl_total_fee'", TableLayout.class);
    target.tl_current_fee = Utils.findRequiredViewAsType(source, R.id.tl_current_fee, "field 'tl_current_fee'", TableLayout.class);
  }
}
