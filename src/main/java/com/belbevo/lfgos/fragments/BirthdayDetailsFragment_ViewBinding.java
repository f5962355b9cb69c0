/*
 * Binds the birthday recycler and the no-data text of BirthdayDetailsFragment from its inflated
 * view, and sets both fields back to null on unbind. The constructor needs both IDs to be in the
 * layout. unbind works only once, because it clears its target and throws on a second call.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class BirthdayDetailsFragment_ViewBinding implements Unbinder {
  private BirthdayDetailsFragment target;

  @UiThread
  public BirthdayDetailsFragment_ViewBinding(BirthdayDetailsFragment target, View source) {
    this.target = target;

    target.birthdayDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.birthdayDetailsRecycler, "field 'birthdayDetailsRecycler'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  public void unbind() {
    BirthdayDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthdayDetailsRecycler = null;
    target.tv_noData = null;
  }
}
