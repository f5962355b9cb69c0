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
  private OnlineFeePaymentActivity target;
  private View disclaimerView;
  private View proceedView;
  private View customProceedView;
  
  @UiThread
  public OnlineFeePaymentActivity_ViewBinding(final OnlineFeePaymentActivity target, View source)
  {
    super(target, source);
    this.target = target;
    target.rvFeeInstallment = Utils.b(source, R.ViewIds.recyclerView, "field 'rvFeeInstallment'", RecyclerView.class);
    target.rvFineInfo = Utils.b(source, R.ViewIds.rv_fineInfo, "field 'rvFineInfo'", RecyclerView.class);
    target.tv_noDataInstallment = Utils.b(source, R.ViewIds.tv_noData, "field 'tv_noDataInstallment'", TextView.class);
    target.tv_noDataFeeInfo = Utils.b(source, R.ViewIds.tv_noDataFeeInfo, "field 'tv_noDataFeeInfo'", TextView.class);
    target.tv_powered = Utils.b(source, R.ViewIds.tv_powered, "field 'tv_powered'", TextView.class);
    target.tvFeeInstallment = Utils.b(source, R.ViewIds.tvFeeInstallment, "field 'tvFeeInstallment'", TextView.class);
    target.tvFeeInfo = Utils.b(source, R.ViewIds.tvFeeInfo, "field 'tvFeeInfo'", TextView.class);
    target.tvAdvanceAmount = Utils.b(source, R.ViewIds.tvAdvanceAmount, "field 'tvAdvanceAmount'", TextView.class);
    target.tvAdvanceAmountData = Utils.b(source, R.ViewIds.tvAdvanceAmountData, "field 'tvAdvanceAmountData'", TextView.class);
    target.tvTotalAmount = Utils.b(source, R.ViewIds.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalAmountData = Utils.b(source, R.ViewIds.tvTotalAmountData, "field 'tvTotalAmountData'", TextView.class);
    target.tvDisclaimer = Utils.b(source, R.ViewIds.tvDisclaimer, "field 'tvDisclaimer'", TextView.class);
    target.tvImprestAmount = Utils.b(source, R.ViewIds.tvImprestAmount, "field 'tvImprestAmount'", TextView.class);
    target.tvImprestAmountData = Utils.b(source, R.ViewIds.tvImprestAmountData, "field 'tvImprestAmountData'", TextView.class);
    target.ll_advance_amount = Utils.b(source, R.ViewIds.ll_advance_amount, "field 'll_advance_amount'", LinearLayout.class);
    target.ll_imprest_fee = Utils.b(source, R.ViewIds.ll_imprest_fee, "field 'll_imprest_fee'", LinearLayout.class);
    View disclaimerDataView = Utils.a(source, R.ViewIds.tvDisclaimerData, "field 'tvDisclaimerData' and method 'onDisclaimerClick'");
    target.tvDisclaimerData = Utils.c(disclaimerDataView, R.ViewIds.tvDisclaimerData, "field 'tvDisclaimerData'", TextView.class);
    this.disclaimerView = disclaimerDataView;
    this.disclaimerView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onDisclaimerClick();
      }
    });
    target.academic_year_spinner = Utils.b(source, R.ViewIds.academic_year_spinner, "field 'academic_year_spinner'", Spinner.class);
    target.rbAgree = Utils.b(source, R.ViewIds.rbAgree, "field 'rbAgree'", RadioButton.class);
    target.rbDisAgree = Utils.b(source, R.ViewIds.rbDisAgree, "field 'rbDisAgree'", RadioButton.class);
    View proceedButtonView = Utils.a(source, R.ViewIds.btnProceed, "field 'btnProceed' and method 'onProceedClick'");
    target.btnProceed = Utils.c(proceedButtonView, R.ViewIds.btnProceed, "field 'btnProceed'", Button.class);
    this.proceedView = proceedButtonView;
    this.proceedView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onProceedClick();
      }
    });
    View customProceedButtonView = Utils.a(source, R.ViewIds.btnProceedCustomFee, "field 'btnProceedCustomFee' and method 'onCustomProceedClick'");
    target.btnProceedCustomFee = Utils.c(customProceedButtonView, R.ViewIds.btnProceedCustomFee, "field 'btnProceedCustomFee'", Button.class);
    this.customProceedView = customProceedButtonView;
    this.customProceedView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onCustomProceedClick();
      }
    });
    target.llFineData = Utils.b(source, R.ViewIds.llFineData, "field 'llFineData'", LinearLayout.class);
    target.ll_fineLayout = Utils.b(source, R.ViewIds.ll_fineLayout, "field 'll_fineLayout'", LinearLayout.class);
    target.tvPendingFee_Header = Utils.b(source, R.ViewIds.tvPendingFee_Header, "field 'tvPendingFee_Header'", TextView.class);
    target.tvFeeAmount_Header = Utils.b(source, R.ViewIds.tvFeeAmount_Header, "field 'tvFeeAmount_Header'", TextView.class);
    target.tvFineAmount_Header = Utils.b(source, R.ViewIds.tvFineAmount_Header, "field 'tvFineAmount_Header'", TextView.class);
    target.tvAdvanceAmount_Header = Utils.b(source, R.ViewIds.tvAdvanceAmount_Header, "field 'tvAdvanceAmount_Header'", TextView.class);
    target.tvAmountToPay_Header = Utils.b(source, R.ViewIds.tvAmountToPay_Header, "field 'tvAmountToPay_Header'", TextView.class);
    target.tvPendingFee_Data = Utils.b(source, R.ViewIds.tvPendingFee_Data, "field 'tvPendingFee_Data'", TextView.class);
    target.tvFeeAmount_Data = Utils.b(source, R.ViewIds.tvFeeAmount_Data, "field 'tvFeeAmount_Data'", TextView.class);
    target.tvFineAmount_Data = Utils.b(source, R.ViewIds.tvFineAmount_Data, "field 'tvFineAmount_Data'", TextView.class);
    target.tvAdvanceAmount_Data = Utils.b(source, R.ViewIds.tvAdvanceAmount_Data, "field 'tvAdvanceAmount_Data'", TextView.class);
    target.et_amount = Utils.b(source, R.ViewIds.et_amount, "field 'et_amount'", EditText.class);
    target.tvPendingFee_No_Data = Utils.b(source, R.ViewIds.tvPendingFee_No_Data, "field 'tvPendingFee_No_Data'", TextView.class);
    target.tvTotalFee_No_Data = Utils.b(source, R.ViewIds.tvTotalFee_No_Data, "field 'tvTotalFee_No_Data'", TextView.class);
    target.scroll_fee_installment = Utils.b(source, R.ViewIds.scroll_fee_installment, "field 'scroll_fee_installment'", NestedScrollView.class);
    target.scroll_fee_custom = Utils.b(source, R.ViewIds.scroll_fee_custom, "field 'scroll_fee_custom'", NestedScrollView.class);
    target.academic_year_spinner_custom_fee = Utils.b(source, R.ViewIds.academic_year_spinner_custom_fee, "field 'academic_year_spinner_custom_fee'", Spinner.class);
    target.tl_total_fee = Utils.b(source, R.ViewIds.tl_total_fee, "field 'tl_total_fee'", TableLayout.class);
    target.tl_current_fee = Utils.b(source, R.ViewIds.tl_current_fee, "field 'tl_current_fee'", TableLayout.class);
  }
}
