/*
 * Binds ImageGalleryActivity's views by id after the base activity's bindings and routes clicks on
 * the upload view to callUploadImageGallery.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ImageGalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageGalleryActivity target;

  /**
   * Keeps the upload view that carries the click listener.
   */
  private View uploadImageView;

  @UiThread
  public ImageGalleryActivity_ViewBinding(final ImageGalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_gallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rv_gallery'", RecyclerView.class);
    // One lookup serves both the uploadImage field and the click binding, so its error message
    // names both.
    View view = Utils.findRequiredView(source, R.id.upload_img, "field 'uploadImage' and method 'callUploadImageGallery'");
    target.uploadImage = Utils.castView(view, R.id.upload_img, "field 'uploadImage'", TextView.class);
    uploadImageView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive close together, so fast taps call
    // callUploadImageGallery only once.
    uploadImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callUploadImageGallery();
      }
    });
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }
}
