package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ComplaintViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ComplaintViewAdapter.ViewHolder target;

    @UiThread
    public ComplaintViewAdapter$ViewHolder_ViewBinding(ComplaintViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rl_header = Utils.b(source, R.ViewIds.rl_header, "field 'rl_header'", RelativeLayout.class);
        target.tv_complaintNo = Utils.b(source, R.ViewIds.tv_complaintNo, "field 'tv_complaintNo'", TextView.class);
        target.tv_date = Utils.b(source, R.ViewIds.tv_date, "field 'tv_date'", TextView.class);
        target.tv_typeComplaint = Utils.b(source, R.ViewIds.tv_typeComplaint, "field 'tv_typeComplaint'", TextView.class);
        target.tv_complaintBy = Utils.b(source, R.ViewIds.tv_complaintBy, "field 'tv_complaintBy'", TextView.class);
        target.view_setColor = Utils.a(source, R.ViewIds.view_setColor, "field 'view_setColor'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_header = null;
        target.tv_complaintNo = null;
        target.tv_date = null;
        target.tv_typeComplaint = null;
        target.tv_complaintBy = null;
        target.view_setColor = null;
    }
}
