/*
 * Connects the four text fields of a BatchmatesAdapter row holder (name, class, organization and
 * nature of work) to the views in the inflated row. It fails if an id is missing or is not a
 * TextView. unbind nulls those fields and clears the stored target.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class BatchmatesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BatchmatesAdapter.ViewHolder target;

    @UiThread
    public BatchmatesAdapter$ViewHolder_ViewBinding(BatchmatesAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tv_nameBatchmate = Utils.findRequiredViewAsType(source, R.id.tv_nameBatchmate, "field 'tv_nameBatchmate'", TextView.class);
        target.tv_classNameBatchmate = Utils.findRequiredViewAsType(source, R.id.tv_classNameBatchmate, "field 'tv_classNameBatchmate'", TextView.class);
        target.tv_name_of_organization = Utils.findRequiredViewAsType(source, R.id.tv_name_of_organization, "field 'tv_name_of_organization'", TextView.class);
        target.tv_nature_work = Utils.findRequiredViewAsType(source, R.id.tv_nature_work, "field 'tv_nature_work'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchmatesAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_nameBatchmate = null;
        target.tv_classNameBatchmate = null;
        target.tv_name_of_organization = null;
        target.tv_nature_work = null;
    }
}
