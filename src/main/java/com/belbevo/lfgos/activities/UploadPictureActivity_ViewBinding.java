/*
 * Finds the five image slot views and the submit button of the upload picture screen, stores them
 * in the UploadPictureActivity fields and attaches a click listener to each. Slot clicks call
 * getImage1 to getImage5, which record the slot number before the image source dialog opens, and
 * the button calls submitImage. Every lookup is required, so a missing id or a view of another
 * type throws with the field and method named.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class UploadPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadPictureActivity target;

  /**
   * Views that received listeners are kept here, one for each bound click target.
   */
  private View image1View;

  private View image2View;

  private View image3View;

  private View image4View;

  private View image5View;

  private View submitImageView;

  @UiThread
  public UploadPictureActivity_ViewBinding(final UploadPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each slot is looked up once as a plain view and then cast to ImageView for the field; the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.item_image1, "field 'item_image1' and method 'getImage1'");
    target.item_image1 = Utils.castView(view, R.id.item_image1, "field 'item_image1'", ImageView.class);
    image1View = view;
    // Debounced: further clicks are dropped until the reset the listener posts has run, so a
    // double tap does not set the slot twice and open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_image2, "field 'item_image2' and method 'getImage2'");
    target.item_image2 = Utils.castView(view, R.id.item_image2, "field 'item_image2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_image3, "field 'item_image3' and method 'getImage3'");
    target.item_image3 = Utils.castView(view, R.id.item_image3, "field 'item_image3'", ImageView.class);
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_image4, "field 'item_image4' and method 'getImage4'");
    target.item_image4 = Utils.castView(view, R.id.item_image4, "field 'item_image4'", ImageView.class);
    image4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImage4();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_image5, "field 'item_image5' and method 'getImage5'");
    target.item_image5 = Utils.castView(view, R.id.item_image5, "field 'item_image5'", ImageView.class);
    image5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImage5();
      }
    });
    // The submit field and its method share the name submitImage; the listener calls the method,
    // which starts the connectivity check.
    view = Utils.findRequiredView(source, R.id.submitImage, "field 'submitImage' and method 'submitImage'");
    target.submitImage = Utils.castView(view, R.id.submitImage, "field 'submitImage'", Button.class);
    submitImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitImage();
      }
    });
  }
}
