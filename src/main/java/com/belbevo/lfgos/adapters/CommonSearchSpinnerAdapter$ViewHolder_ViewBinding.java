/*
 * Fills the text and check box fields of a selectable list row holder from the row view by id, and
 * nulls them on unbind. The holder reference is cleared first, so a second unbind throws.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CommonSearchSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommonSearchSpinnerAdapter.ViewHolder target;

    @UiThread
    public CommonSearchSpinnerAdapter$ViewHolder_ViewBinding(CommonSearchSpinnerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        // Fails with a message naming 'checkBox' when the row lacks this id or the view there is
        // not a CheckBox.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonSearchSpinnerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.checkBox = null;
    }
}
