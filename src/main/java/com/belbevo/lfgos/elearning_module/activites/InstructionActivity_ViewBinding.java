/*
 * Assigns the three text views InstructionActivity needs from the given hierarchy, after the base
 * binding has run. All three ids are required, so a layout missing any of them fails when binding
 * rather than later.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity_ViewBinding;

public class InstructionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InstructionActivity target;

  @UiThread
  public InstructionActivity_ViewBinding(InstructionActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or has another
    // type.
    target.tv_quiz_title = Utils.findRequiredViewAsType(source, R.id.tv_quiz_title, "field 'tv_quiz_title'", TextView.class);
    target.tv_instruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tv_instruction'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }
}
