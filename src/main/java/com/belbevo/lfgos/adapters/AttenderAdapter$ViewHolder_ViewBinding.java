/*
 * Connects the four view fields of an AttenderAdapter row holder to the views in its inflated row,
 * and later releases them. The constructor looks up each view by id through the ButterKnife
 * helper, which fails if the view is missing or is not of the expected type. unbind nulls the same
 * fields and can run only once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttenderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AttenderAdapter.ViewHolder target;

    @UiThread
    public AttenderAdapter$ViewHolder_ViewBinding(AttenderAdapter.ViewHolder target, View source) {
        this.target = target;
        target.attenderImage = Utils.findRequiredViewAsType(source, R.id.iv_attenderImage, "field 'attenderImage'", ImageView.class);
        target.txtRelation = Utils.findRequiredViewAsType(source, R.id.relationType, "field 'txtRelation'", TextView.class);
        target.txtAttenderName = Utils.findRequiredViewAsType(source, R.id.attenderName, "field 'txtAttenderName'", TextView.class);
        target.txtAttenderMob = Utils.findRequiredViewAsType(source, R.id.attenderMobile, "field 'txtAttenderMob'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttenderAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attenderImage = null;
        target.txtRelation = null;
        target.txtAttenderName = null;
        target.txtAttenderMob = null;
    }
}
