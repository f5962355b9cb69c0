/*
 * Connects a TemplateListAdapter row holder to its selection icon and template name by looking
 * them up by id in the row view. unbind nulls both fields and can run only once, because it clears
 * its target first and a second call then throws.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TemplateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplateListAdapter.ViewHolder target;

  @UiThread
  public TemplateListAdapter$ViewHolder_ViewBinding(TemplateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an error that names the field.
    target.ivSelectTemplate = Utils.findRequiredViewAsType(source, R.id.ivSelectTemplate, "field 'ivSelectTemplate'", ImageView.class);
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tvTemplate, "field 'tvTemplate'", TextView.class);
  }

  @Override
  public void unbind() {
    TemplateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectTemplate = null;
    target.tvTemplate = null;
  }
}
