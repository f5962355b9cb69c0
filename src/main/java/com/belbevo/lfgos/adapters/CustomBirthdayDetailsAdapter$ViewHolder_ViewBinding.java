/*
 * Binds and clears the six view fields of a CustomBirthdayDetailsAdapter.ViewHolder for
 * ButterKnife. The constructor finds each view by id in the row view and assigns it to the holder,
 * and it keeps the holder so unbind can later null the same fields. Clearing the stored holder
 * marks the binding as finished.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CustomBirthdayDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CustomBirthdayDetailsAdapter.ViewHolder holder;

    @UiThread
    public CustomBirthdayDetailsAdapter$ViewHolder_ViewBinding
            (CustomBirthdayDetailsAdapter.ViewHolder holder, View view) {

        this.holder = holder;
        holder.iv_imgVw = Utils.findRequiredViewAsType(view, R.id.iv_imgVw, "field 'iv_imgVw'", ImageView.class);
        holder.tv_nameValue = Utils.findRequiredViewAsType(view, R.id.tv_nameValue, "field 'tv_nameValue'", TextView.class);
        // The class text and its enclosing ll_classLayout are bound once here, so each rebind only
        // has to change their text and visibility.
        holder.tv_classFieldBday = Utils.findRequiredViewAsType(view, R.id.tv_classFieldBday, "field 'tv_classFieldBday'",
                TextView.class);

        holder.tv_classt = Utils.findRequiredViewAsType(view, R.id.tv_classt, "field 'tv_classt'", TextView.class);
        holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        // A missing id or a view of a different type makes this lookup throw and names the field
        // in the message.
        holder.ll_classLayout = Utils.findRequiredViewAsType(view, R.id.ll_classLayout, "field 'll_classLayout'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomBirthdayDetailsAdapter.ViewHolder holder = this.holder;
        // Throws on a second unbind, because the holder reference was already dropped the first
        // time.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.iv_imgVw = null;
        holder.tv_nameValue = null;
        holder.tv_classFieldBday = null;
        holder.tv_classt = null;
        holder.tv_name = null;
        holder.ll_classLayout = null;
    }
}
