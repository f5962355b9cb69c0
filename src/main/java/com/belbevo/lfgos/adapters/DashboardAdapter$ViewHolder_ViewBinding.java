/*
 * Binds and clears the three TextViews (icon, title, badge count) of a DashboardAdapter.ViewHolder
 * for ButterKnife. The constructor looks them up by id and keeps the holder, and unbind nulls them
 * and drops that holder.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class DashboardAdapter$ViewHolder_ViewBinding implements Unbinder {

    private DashboardAdapter.ViewHolder holder;

    @UiThread
    public DashboardAdapter$ViewHolder_ViewBinding(DashboardAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // The icon is a TextView because the adapter draws it as a glyph from a typeface. A
        // missing id or a different view type throws here.
        holder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", TextView.class);
        holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        holder.badgeCount = Utils.findRequiredViewAsType(view, R.id.badgeCount, "field 'badgeCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardAdapter.ViewHolder holder = this.holder;
        // A second unbind throws, since the first one already cleared the stored holder.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.icon = null;
        holder.title = null;
        holder.badgeCount = null;
    }
}
