/*
 * Binds MeetingRemarkActivity's list, no-data text and search field, then attaches a debouncing
 * click listener to comp_logo that calls hitUrl. comp_logo has no field in the activity and is
 * looked up only to receive the click. As with every lookup here, a missing view makes binding
 * throw.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MeetingRemarkActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeetingRemarkActivity target;

    private View logoView;

    @UiThread
    public MeetingRemarkActivity_ViewBinding(final MeetingRemarkActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.comp_logo, "method 'hitUrl'");
        logoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hitUrl();
            }
        });
    }
}
