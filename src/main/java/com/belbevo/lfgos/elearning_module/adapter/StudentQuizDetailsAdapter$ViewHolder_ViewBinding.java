/*
 * Wires the row views of a StudentQuizDetailsAdapter.ViewHolder to their layout ids and releases
 * them again, as a ButterKnife Unbinder. The constructor finds each view in the inflated row and
 * stores it in the holder's package-visible fields. unbind clears the same fields and may run only
 * once.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StudentQuizDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {

    private StudentQuizDetailsAdapter.ViewHolder target;

    @UiThread
    public StudentQuizDetailsAdapter$ViewHolder_ViewBinding(StudentQuizDetailsAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws here if an id is missing from the row layout or its view
        // is not of the requested class, so every one of these ids must exist in that layout.
        target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mark_obtained = Utils.findRequiredViewAsType(view, R.id.tv_mark_obtained, "field 'tv_mark_obtained'", TextView.class);
        target.tv_mark_obtained_text = Utils.findRequiredViewAsType(view, R.id.tv_mark_obtained_text, "field 'tv_mark_obtained_text'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_status_text = Utils.findRequiredViewAsType(view, R.id.tv_status_text, "field 'tv_status_text'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.cl_Quiz_Main = Utils.findRequiredViewAsType(view, R.id.cl_Quiz_Main, "field 'cl_Quiz_Main'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        StudentQuizDetailsAdapter.ViewHolder target = this.target;
        // A second unbind fails at this point, because the first call sets target to null before
        // it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_mark_obtained = null;
        target.tv_mark_obtained_text = null;
        target.tv_status = null;
        target.tv_status_text = null;
        target.iv_image = null;
        target.cl_Quiz_Main = null;
    }
}
