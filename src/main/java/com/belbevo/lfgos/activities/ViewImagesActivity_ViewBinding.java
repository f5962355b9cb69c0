/*
 * Wires ViewImagesActivity to its inflated layout after the base binding has run. It fills the
 * viewpager field and gives the download button a debounced click listener that calls onDownload.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ViewImagesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewImagesActivity target;

  /**
   * Held so the click listener stays tied to the view that was found.
   */
  private View downloadButton;

  @UiThread
  public ViewImagesActivity_ViewBinding(ViewImagesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    downloadButton = Utils.findRequiredView(source, R.id.fabDownload, "method 'onDownload'");
    downloadButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDownload();
      }
    });
  }


}
