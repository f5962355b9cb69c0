/*
 * Connects a StudentDocumentAdapter.ViewHolder to the views of its inflated row. The constructor
 * looks up seven views by id and assigns them to the holder's fields, and unbind sets those fields
 * back to null. The holder is kept as target between the two calls so that unbind knows what to
 * clear.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.CircularImageView;

public class StudentDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentDocumentAdapter.ViewHolder target;

  @UiThread
  public StudentDocumentAdapter$ViewHolder_ViewBinding(StudentDocumentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from the row layout, or the view has another
    // type, construction fails with an exception that names the field.
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvUpdatedBy = Utils.findRequiredViewAsType(source, R.id.tvUpdatedBy, "field 'tvUpdatedBy'", TextView.class);
    target.ivDocImage = Utils.findRequiredViewAsType(source, R.id.ivDocImage, "field 'ivDocImage'", CircularImageView.class);
    target.ivCheckImage = Utils.findRequiredViewAsType(source, R.id.ivCheckImage, "field 'ivCheckImage'", ImageView.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StudentDocumentAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDocName = null;
    target.tvDate = null;
    target.tvUpdatedBy = null;
    target.ivDocImage = null;
    target.ivCheckImage = null;
    target.ivUpload = null;
    target.clMain = null;
  }
}
