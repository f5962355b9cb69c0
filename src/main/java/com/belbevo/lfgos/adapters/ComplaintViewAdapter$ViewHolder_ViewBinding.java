/*
 * Looks up the complaint row views by id, namely a header layout, four text labels and a colour
 * strip, and stores them in the holder's fields, then nulls them on unbind. unbind clears its
 * holder reference first, so a second call throws IllegalStateException.
 */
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

        target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
        target.tv_complaintNo = Utils.findRequiredViewAsType(source, R.id.tv_complaintNo, "field 'tv_complaintNo'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_typeComplaint = Utils.findRequiredViewAsType(source, R.id.tv_typeComplaint, "field 'tv_typeComplaint'", TextView.class);
        target.tv_complaintBy = Utils.findRequiredViewAsType(source, R.id.tv_complaintBy, "field 'tv_complaintBy'", TextView.class);
        // The strip field is a plain View, so findRequiredView is used with no class check or
        // cast.
        target.view_setColor = Utils.findRequiredView(source, R.id.view_setColor, "field 'view_setColor'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before the fields makes a repeated unbind stop at the check above.
        this.target = null;

        target.rl_header = null;
        target.tv_complaintNo = null;
        target.tv_date = null;
        target.tv_typeComplaint = null;
        target.tv_complaintBy = null;
        target.view_setColor = null;
    }
}
