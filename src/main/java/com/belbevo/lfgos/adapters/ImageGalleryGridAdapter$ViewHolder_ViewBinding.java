/*
 * Binds the three views of a gallery grid cell to ImageGalleryGridAdapter.ViewHolder and clears
 * them on unbind. The ids differ from the field names: item_image_grid feeds itemImageView,
 * item_text_grid feeds txtTitle and taggedstudent feeds taggedstdnt.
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

public class ImageGalleryGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageGalleryGridAdapter.ViewHolder target;

  @UiThread
  public ImageGalleryGridAdapter$ViewHolder_ViewBinding(ImageGalleryGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // class.
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_grid, "field 'itemImageView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.item_text_grid, "field 'txtTitle'", TextView.class);
    target.taggedstdnt = Utils.findRequiredViewAsType(source, R.id.taggedstudent, "field 'taggedstdnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGalleryGridAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageView = null;
    target.txtTitle = null;
    target.taggedstdnt = null;
  }
}
