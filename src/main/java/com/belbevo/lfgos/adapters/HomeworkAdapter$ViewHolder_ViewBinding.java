/*
 * Looks up each view of a homework row by its resource id and stores it in the matching field of a
 * HomeworkAdapter.ViewHolder, then clears those fields again on unbind. The constructor relies on
 * Utils.findRequiredViewAsType, which throws if the id is absent from the row layout. The string
 * passed with each lookup names the field so that such an error says which field failed. unbind
 * works once: it drops its own target reference first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class HomeworkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private HomeworkAdapter.ViewHolder target;

  /**
   * source must be the row's root view, since every id is searched for beneath it.
   */
  @UiThread
  public HomeworkAdapter$ViewHolder_ViewBinding(HomeworkAdapter.ViewHolder target, View source)
      {
    this.target = target;

    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_download_main = Utils.findRequiredViewAsType(source, R.id.tv_download_main, "field 'tv_download_main'", TextView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.tv_dueDate = Utils.findRequiredViewAsType(source, R.id.tv_dueDate, "field 'tv_dueDate'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_description_header = Utils.findRequiredViewAsType(source, R.id.tv_description_header, "field 'tv_description_header'", TextView.class);
    target.tv_dueDate_header = Utils.findRequiredViewAsType(source, R.id.tv_dueDate_header, "field 'tv_dueDate_header'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_class_header = Utils.findRequiredViewAsType(source, R.id.tv_class_header, "field 'tv_class_header'", TextView.class);
    target.tv_classSec = Utils.findRequiredViewAsType(source, R.id.tv_classSec, "field 'tv_classSec'", TextView.class);
    // Looked up as a Button rather than a TextView, so the layout must declare this id as a Button
    // or a subclass.
    target.btnSubmitHomework = Utils.findRequiredViewAsType(source, R.id.btnSubmitHomework, "field 'btnSubmitHomework'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping references to the row's views once it is
    // unbound.
    target.rl_header = null;
    target.rl_data = null;
    target.tv_title = null;
    target.tv_download_main = null;
    target.tv_title_text = null;
    target.tv_title_header = null;
    target.tv_dueDate = null;
    target.tv_description = null;
    target.tv_description_header = null;
    target.tv_dueDate_header = null;
    target.tv_download = null;
    target.tv_class_header = null;
    target.tv_classSec = null;
    target.btnSubmitHomework = null;
  }
}
