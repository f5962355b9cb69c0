/*
 * Binds MyBatchmatesActivity's list and no-data text from the layout after the parent binding
 * runs; construction fails if either id is missing or has another type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MyBatchmatesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBatchmatesActivity target;

  @UiThread
  public MyBatchmatesActivity_ViewBinding(MyBatchmatesActivity target, View source) {
    super(target, source);

    this.target = target;

    // No click handlers are attached on this screen.
    target.recyclerViewBatchmate = Utils.findRequiredViewAsType(source, R.id.recyclerViewBatchmate, "field 'recyclerViewBatchmate'", RecyclerView.class);
    target.tv_noDataBatchmate = Utils.findRequiredViewAsType(source, R.id.tv_noDataBatchmate, "field 'tv_noDataBatchmate'", TextView.class);
  }
}
