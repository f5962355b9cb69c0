/*
 * Binds the single text field of an AutoCompleteAdapter row holder to its tvTextData view, failing
 * if the view is absent or is not a TextView, and clears the field on unbind. A second unbind
 * throws because the stored target is already null.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AutoCompleteAdapter.ViewHolder target;

    @UiThread
    public AutoCompleteAdapter$ViewHolder_ViewBinding(AutoCompleteAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvTextData = Utils.findRequiredViewAsType(source, R.id.tvTextData, "field 'tvTextData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoCompleteAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTextData = null;
    }
}
