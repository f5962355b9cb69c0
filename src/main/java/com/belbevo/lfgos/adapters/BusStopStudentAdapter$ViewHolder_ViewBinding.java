/*
 * Connects the seven view fields of a BusStopStudentAdapter row holder to the inflated row: photo,
 * name, class, status text, the attendance switch and two RelativeLayouts. Each lookup fails if
 * the id is missing or the view is not of the named type. unbind nulls all of them and drops the
 * target.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class BusStopStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BusStopStudentAdapter.ViewHolder target;

    @UiThread
    public BusStopStudentAdapter$ViewHolder_ViewBinding(BusStopStudentAdapter.ViewHolder target, View source) {
        this.target = target;
        target.iv_stdimg = Utils.findRequiredViewAsType(source, R.id.iv_stdimg, "field 'iv_stdimg'", ImageView.class);
        target.tv_stdName = Utils.findRequiredViewAsType(source, R.id.tv_stdName, "field 'tv_stdName'", TextView.class);
        target.tv_stdclass = Utils.findRequiredViewAsType(source, R.id.tv_stdclass, "field 'tv_stdclass'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.switch_toggleButton = Utils.findRequiredViewAsType(source, R.id.switch_toggleButton, "field 'switch_toggleButton'", Switch.class);
        target.rl_imageviewlayout = Utils.findRequiredViewAsType(source, R.id.rl_imageviewlayout, "field 'rl_imageviewlayout'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusStopStudentAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_stdimg = null;
        target.tv_stdName = null;
        target.tv_stdclass = null;
        target.tv_status = null;
        target.switch_toggleButton = null;
        target.rl_imageviewlayout = null;
        target.rlMain = null;
    }
}
