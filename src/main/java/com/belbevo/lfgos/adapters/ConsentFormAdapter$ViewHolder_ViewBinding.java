/*
 * Binds and clears the six view fields of a ConsentFormAdapter.ViewHolder for ButterKnife. The
 * constructor finds each view by resource id in the given item view and stores it on the holder.
 * The holder is kept in a field so that unbind can reach it later, and unbind clears that field
 * before nulling the view references.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ConsentFormAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ConsentFormAdapter.ViewHolder holder;

    @UiThread
    public ConsentFormAdapter$ViewHolder_ViewBinding(ConsentFormAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // Each lookup throws an exception that names the field if the id is missing or the view
        // has another type, so the row layout must contain all six views with these types.
        holder.rl_info = Utils.findRequiredViewAsType(view, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
        holder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        holder.tv_subject = Utils.findRequiredViewAsType(view, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        holder.tv_class = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'tv_class'", TextView.class);
        holder.fl_view = Utils.findRequiredViewAsType(view, R.id.fl_view, "field 'fl_view'", FrameLayout.class);
        holder.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsentFormAdapter.ViewHolder holder = this.holder;
        // A null holder means unbind already ran, so a second call fails loudly instead of passing
        // silently.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.rl_info = null;
        holder.tv_date = null;
        holder.tv_subject = null;
        holder.tv_class = null;
        holder.fl_view = null;
        holder.iv_image = null;
    }
}
