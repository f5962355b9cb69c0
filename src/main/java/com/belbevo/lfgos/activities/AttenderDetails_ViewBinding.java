/*
 * Wires the attender details screen's views to fields of an AttenderDetails activity and hooks
 * three of those views to its methods. The base binding runs first for the shared layout, toolbar
 * and drawer, then each text field and image here is filled from source by its id. The attender
 * image, QR image and company logo get click listeners that call back into the target, and those
 * three views are also kept in fields of this binding.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.CircularImageView;

public class AttenderDetails_ViewBinding extends BaseActivity_ViewBinding {
  private AttenderDetails target;

  private View viewCompLogo;

  private View viewAttenderImage;

  private View viewQrImage;

  @UiThread
  public AttenderDetails_ViewBinding(final AttenderDetails target, View source) {
    // Must come first so the base fields are filled before this screen's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.stuImage = Utils.findRequiredViewAsType(source, R.id.stu_img, "field 'stuImage'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_attenderImage, "field 'iv_attenderImage' and method 'getImage'");
    target.iv_attenderImage = Utils.castView(view, R.id.iv_attenderImage, "field 'iv_attenderImage'", ImageView.class);
    viewAttenderImage = view;
    // A tap on the attender image calls target.getImage(); this view is both a bound field and a
    // click source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qrImage, "field 'img_qrImage' and method 'setImageFullScreen'");
    target.img_qrImage = Utils.castView(view, R.id.img_qrImage, "field 'img_qrImage'", ImageView.class);
    viewQrImage = view;
    // A tap on the QR image calls target.setImageFullScreen().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setImageFullScreen();
      }
    });
    target.admission_no = Utils.findRequiredViewAsType(source, R.id.admission_no, "field 'admission_no'", TextView.class);
    target.class_sec = Utils.findRequiredViewAsType(source, R.id.class_sec, "field 'class_sec'", TextView.class);
    target.attenderName = Utils.findRequiredViewAsType(source, R.id.attenderName, "field 'attenderName'", TextView.class);
    target.attenderRelation = Utils.findRequiredViewAsType(source, R.id.attenderRelation, "field 'attenderRelation'", TextView.class);
    target.attenderMobile = Utils.findRequiredViewAsType(source, R.id.attenderMobile, "field 'attenderMobile'", TextView.class);
    target.attenderEmail = Utils.findRequiredViewAsType(source, R.id.attenderEmail, "field 'attenderEmail'", TextView.class);
    target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
    // The logo is only a click source, so nothing on the target is set from it.
    view = Utils.findRequiredView(source, R.id.comp_logo, "method 'callVendorurl'");
    viewCompLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callEdunexturl();
      }
    });
  }
}
