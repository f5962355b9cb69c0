/*
 * Shows the stored fee record as swipeable pages with a dot indicator, loading it from the same
 * local store key that StudentFeeActivity reads. onCreate builds the pager adapter with no record
 * and then starts the load. The no-data label stays up until onDataLoaded hands the first record
 * to the adapter and reveals the pager and indicator. Nothing is fetched from the network here.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.FragmentFeeAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.FeeInfoDomain;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomCircleIndicator;
import com.belbevo.lfgos.utils.LogUtils;
import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.List;

public class StudentFeeDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.container) ViewPager container;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.circleIndicator) CustomCircleIndicator circleIndicator;
    // our adapter that supplies
    // the fragments to the pager.
    private FragmentFeeAdapter pagerAdapter;
    /**
     * Null until the first load delivers a record.
     */
    private FeeInfoDomain feeInfo;

    private void setupViewPager() {
        pagerAdapter = new FragmentFeeAdapter(getSupportFragmentManager(), feeInfo);
        container.setAdapter(pagerAdapter);
        // ZoomOutSlideTransformer animates page swipes, and true draws pages in reverse order.
        container.setPageTransformer(true, new ZoomOutSlideTransformer());
    }

    private void loadFeeData() {
        tv_noData.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        circleIndicator.setVisibility(View.GONE);
        DatabaseOperations.executeLoad(this, Integer.valueOf(R.string.getFeesData), "");
        AppUtil.setNarrowRegularFontAlt(tv_noData, this);
    }

    @Override
    public void onDataLoaded(List<?> list, Object object) {
        LogUtils.logError(StudentFeeActivity.class.getSimpleName(), "))))FeesData List: " + list.size());
        if (object == FeeInfoDomain.class) {
            ArrayList<FeeInfoDomain> arrayList = (ArrayList<FeeInfoDomain>) list;
            if (arrayList.size() > 0) {
                feeInfo = arrayList.get(0);
                pagerAdapter.setFeeInfo(feeInfo);
                pagerAdapter.notifyDataSetChanged();
                tv_noData.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                circleIndicator.setVisibility(View.VISIBLE);
                // The indicator is linked to the pager only once a record is present.
                circleIndicator.setViewPager(container);
            } else {
                tv_noData.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                circleIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fee_details);
        ButterKnife.bind(this);
        setupToolbar();
        // The adapter must exist before loadFeeData, because onDataLoaded calls setFeeInfo on it.
        setupViewPager();
        loadFeeData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
