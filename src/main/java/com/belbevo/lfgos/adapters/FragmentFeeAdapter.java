/*
 * Pages through fee installments with one details fragment per entry in the installment list,
 * passing each fragment only its page index.
 */
package com.belbevo.lfgos.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belbevo.lfgos.domains.tables.FeeInfoDomain;
import com.belbevo.lfgos.fragments.FeeDetailsFragment;

import java.util.ArrayList;

public class FragmentFeeAdapter extends FragmentStatePagerAdapter {

    private FeeInfoDomain feeInfo;

    public FragmentFeeAdapter(FragmentManager fm, FeeInfoDomain feeInfo) {
        super(fm);
        this.feeInfo = feeInfo;
    }

    @Override
    public Fragment getItem(int position) {
        return FeeDetailsFragment.newInstance(position);
    }

    /**
     * Only changes the value that getCount reads; this method does not notify the pager.
     */
    public void setFeeInfo(FeeInfoDomain feeInfo) {
        this.feeInfo = feeInfo;
    }


    @Override
    public int getCount() {
        // There are zero pages when no fee info is set or when its installment list is null or
        // empty.
        if (feeInfo != null) {
            ArrayList<FeeInfoDomain.FeeDataInfo> installments = feeInfo.getFeeInstallmentList();

            if (installments != null && installments.size() > 0) {
                return installments.size();
            } else {
                return 0;
            }
        } else
            return 0;

    }
}
