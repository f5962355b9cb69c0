/*
 * Connects each view field of a visitor row holder to its view in the row layout, and clears those
 * fields again. The constructor looks up each view by resource id and casts it to the field's
 * widget type. unbind nulls the holder reference before it nulls the fields, so a second call
 * throws instead of clearing twice.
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

public class CommonParentOtherVisitorAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in. It becomes null once unbind has run, and that null marks
     * the bindings as cleared.
     */
    private CommonParentOtherVisitorAdapter.ViewHolder target;

    @UiThread
    public CommonParentOtherVisitorAdapter$ViewHolder_ViewBinding(CommonParentOtherVisitorAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the quoted field when the row has no
        // view with this id, or when that view is not of the given class.
        target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tvVisitor, "field 'tvVisitor'", TextView.class);
        target.tvMeetingTo = Utils.findRequiredViewAsType(source, R.id.tvMeetingTo, "field 'tvMeetingTo'", TextView.class);
        target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tvPurpose, "field 'tvPurpose'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonParentOtherVisitorAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a repeated unbind reaches the check above
        // and stops there.
        this.target = null;

        target.tvVisitor = null;
        target.tvMeetingTo = null;
        target.tvPurpose = null;
        target.tvDate = null;
        target.iv_userImage = null;
        target.tv_text = null;
        target.ll_main = null;
    }
}
