/*
 * Connects a WardListAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * each view by id and stores it in the holder's fields, and unbind clears those fields again.
 * ButterKnife.bind(holder, view) uses this class for that holder.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class WardListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WardListAdapter.ViewHolder target;

    @UiThread
    public WardListAdapter$ViewHolder_ViewBinding(WardListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row has no view with that id or the view is not of the given
        // type, so the layout must contain all four.
        target.tvUserImage = Utils.findRequiredViewAsType(source, R.id.tvUserImage, "field 'tvUserImage'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WardListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserImage = null;
        target.tvName = null;
        target.ivUserImage = null;
        target.rlMain = null;
    }
}
