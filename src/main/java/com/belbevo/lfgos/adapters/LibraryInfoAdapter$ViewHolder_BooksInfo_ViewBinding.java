/*
 * Binds the nine view fields of LibraryInfoAdapter.ViewHolder_BooksInfo to views by id, and
 * releases them on unbind. The constructor finds each view with Butter Knife's Utils and casts it
 * to the declared field type: seven TextViews, one ImageView and one FrameLayout. unbind nulls the
 * same nine fields, so the holder stops referencing the row's views. A second unbind throws.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class LibraryInfoAdapter$ViewHolder_BooksInfo_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null; null is the only record that the binding
   * was cleared.
   */
  private LibraryInfoAdapter.ViewHolder_BooksInfo target;

  @UiThread
  public LibraryInfoAdapter$ViewHolder_BooksInfo_ViewBinding(
      LibraryInfoAdapter.ViewHolder_BooksInfo target, View source) {
    this.target = target;

    target.tv_image = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tv_image'", TextView.class);
    target.tv_bookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_bookIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_bookIssueDate, "field 'tv_bookIssueDate'", TextView.class);
    target.tv_bookDueDate = Utils.findRequiredViewAsType(source, R.id.tv_bookDueDate, "field 'tv_bookDueDate'", TextView.class);
    target.tv_bookReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_bookReturnDate, "field 'tv_bookReturnDate'", TextView.class);
    target.iv_book_status = Utils.findRequiredViewAsType(source, R.id.iv_book_status, "field 'iv_book_status'", ImageView.class);
    target.tv_accessionNo = Utils.findRequiredViewAsType(source, R.id.tv_accessionNo, "field 'tv_accessionNo'", TextView.class);
    target.tv_fine = Utils.findRequiredViewAsType(source, R.id.tv_fine, "field 'tv_fine'", TextView.class);
    // The image frame is cast to FrameLayout because the adapter sets a background color resource
    // on it.
    target.fl_book_image = Utils.findRequiredViewAsType(source, R.id.fl_book_image, "field 'fl_book_image'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryInfoAdapter.ViewHolder_BooksInfo target = this.target;
    // Rejects a repeated unbind instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the cleared state is recorded first.
    this.target = null;

    target.tv_image = null;
    target.tv_bookname = null;
    target.tv_bookIssueDate = null;
    target.tv_bookDueDate = null;
    target.tv_bookReturnDate = null;
    target.iv_book_status = null;
    target.tv_accessionNo = null;
    target.tv_fine = null;
    target.fl_book_image = null;
  }
}
