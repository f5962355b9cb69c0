/*
 * Connects a DiscussionDetailsFragment's view fields to the widgets in its inflated layout, and
 * sends clicks on four of them (attach, delete, send, download) to the fragment's handler methods.
 * The constructor looks up each view by id and casts it to the field's type. Each clickable view
 * is also stored in a private field so that unbind can later detach its listener. unbind may run
 * only once. It clears the fragment's view fields and removes the four click listeners.
 */
package com.belbevo.lfgos.discussion_module.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class DiscussionDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null and uses that null to reject a second call.
   */
  private DiscussionDetailsFragment target;

  /**
   * This field and the three below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View viewAttach;

  private View viewDelete;

  private View viewSend;

  private View viewDownload;

  @UiThread
  public DiscussionDetailsFragment_ViewBinding(final DiscussionDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type.
    // The quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is fetched once as a plain View and then cast, because it serves both the field and
    // the click binding. The message names both.
    view = Utils.findRequiredView(source, R.id.tv_attach, "field 'tv_attach' and method 'onAttachClick'");
    target.tv_attach = Utils.castView(view, R.id.tv_attach, "field 'tv_attach'", TextView.class);
    viewAttach = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive in quick succession,
    // then calls the fragment's handler. The clicked view argument is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onDeleteClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.tv_attach_file = Utils.findRequiredViewAsType(source, R.id.tv_attach_file, "field 'tv_attach_file'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    // Clicks on tv_send go to onSaveClick, not to a method named after send.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onSaveClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onDownloadClick'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
    target.tv_createdBy = Utils.findRequiredViewAsType(source, R.id.tv_createdBy, "field 'tv_createdBy'", TextView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.cl_discussionView = Utils.findRequiredViewAsType(source, R.id.cl_discussionView, "field 'cl_discussionView'", ConstraintLayout.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionDetailsFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as finished before any fields are touched.
    this.target = null;

    target.recyclerView = null;
    target.tv_attach = null;
    target.tv_delete = null;
    target.tv_attach_file = null;
    target.tv_noData = null;
    target.tv_send = null;
    target.tv_content = null;
    target.tv_download = null;
    target.tv_createdBy = null;
    target.et_comment = null;
    target.cl_discussionView = null;
    target.srl_swipeToRefresh = null;

    // The anonymous listeners capture the fragment. Removing them stops the views from keeping it
    // reachable after unbind.
    viewAttach.setOnClickListener(null);
    viewAttach = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
