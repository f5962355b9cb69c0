/*
 * Pages through exam results, creating a details fragment from the result at each position. The
 * page count is the size of the list held by reference, so later changes to that list change the
 * count.
 */
package com.belbevo.lfgos.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belbevo.lfgos.domains.tables.Result;
import com.belbevo.lfgos.fragments.ResultDetailsFragment;

import java.util.List;

public class FragmentResultAdapter extends FragmentStatePagerAdapter {
    private List<Result.ResultData> results;

    public FragmentResultAdapter(FragmentManager fm, List<Result.ResultData> resl) {
        super(fm);
        results = resl;
    }

    @Override
    public Fragment getItem(int position) {
        return ResultDetailsFragment.newInstance(results.get(position));
    }

    @Override
    public int getCount() {
        return results.size();
    }
}
