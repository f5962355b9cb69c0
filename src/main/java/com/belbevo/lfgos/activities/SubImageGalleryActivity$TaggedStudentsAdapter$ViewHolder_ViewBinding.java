/*
 * Binds the single text view of a tagged-name row to its ViewHolder and clears it again on unbind.
 * The constructor looks up the view by id and fails when the view is missing or of another type.
 * Unbind drops both the field and the holder reference.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SubImageGalleryActivity$TaggedStudentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubImageGalleryActivity.TaggedStudentsAdapter.ViewHolder target;

  @UiThread
  public SubImageGalleryActivity$TaggedStudentsAdapter$ViewHolder_ViewBinding(SubImageGalleryActivity.TaggedStudentsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_taggedPersons = Utils.findRequiredViewAsType(source, R.id.tv_taggedPersons, "field 'tv_taggedPersons'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubImageGalleryActivity.TaggedStudentsAdapter.ViewHolder target = this.target;
    // A second unbind is rejected, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_taggedPersons = null;
  }
}
