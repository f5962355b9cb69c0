/*
 * Binds the four view fields of LibraryInfoAdapter.ViewHolder_BooksCount to views by id, and nulls
 * them on unbind. Typed lookups cast each view to its field type. A binding can be cleared only
 * once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class LibraryInfoAdapter$ViewHolder_BooksCount_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private LibraryInfoAdapter.ViewHolder_BooksCount target;

  @UiThread
  public LibraryInfoAdapter$ViewHolder_BooksCount_ViewBinding(
      LibraryInfoAdapter.ViewHolder_BooksCount target, View source) {
    this.target = target;

    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_data_count = Utils.findRequiredViewAsType(source, R.id.tv_data_count, "field 'tv_data_count'", TextView.class);
    // findRequiredView is used here without a type cast because the field is declared as a plain
    // View.
    target.view_color = Utils.findRequiredView(source, R.id.view_color, "field 'view_color'");
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryInfoAdapter.ViewHolder_BooksCount target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_data = null;
    target.tv_data_count = null;
    target.view_color = null;
    target.rl_main = null;
  }
}
