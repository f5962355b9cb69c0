/*
 * Binds the DownloadsActivity views by id into its fields after the base binding runs, and sends
 * clicks on the calendar text to selectDate. Each view is looked up as required, and the
 * description string names the field in the error raised when a view is missing or has the wrong
 * type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class DownloadsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DownloadsActivity target;
    private View calenderView;

    @UiThread
    public DownloadsActivity_ViewBinding(DownloadsActivity downloadsActivity, View view) {
        super(downloadsActivity, view);
        this.target = downloadsActivity;
        downloadsActivity.tv_noData = Utils.findRequiredViewAsType(view, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        downloadsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        downloadsActivity.srl_swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        downloadsActivity.et_search_download = Utils.findRequiredViewAsType(view, R.id.et_search_download, "field 'et_search_download'", EditText.class);
        // The calendar text is both a field and a click target; it is kept in calenderView, and a
        // debouncing listener calls selectDate on click.
        View clickView = Utils.findRequiredView(view, R.id.tv_calender, "field 'tv_calender' and method 'selectDate'");
        downloadsActivity.tv_calender = Utils.castView(clickView, R.id.tv_calender, "field 'tv_calender'", TextView.class);
        this.calenderView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                downloadsActivity.selectDate();
            }
        });
        downloadsActivity.academic_year_spinner = Utils.findRequiredViewAsType(view, R.id.academic_year_spinner_download, "field 'academic_year_spinner'", Spinner.class);
    }
}
