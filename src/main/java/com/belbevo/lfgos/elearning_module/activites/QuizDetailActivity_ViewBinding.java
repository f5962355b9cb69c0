/*
 * Binds the views of QuizDetailActivity and wires up its three buttons, which call onLeftClick,
 * onSubmitClick and onRightClick. The base binding runs first. Next come the pager and list, then
 * the three clickable views, then the timer, progress, marks, warning and title views. Every
 * lookup is required, so the layout must contain each id with the matching view type.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity_ViewBinding;
import com.belbevo.lfgos.utils.timer.CircularTimerView;

public class QuizDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuizDetailActivity target;

  private View ivLeftView;

  private View btnSubmitView;

  private View ivRightView;

  @UiThread
  public QuizDetailActivity_ViewBinding(final QuizDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView followed by castView lets a single lookup both fill the ivLeft field and
    // receive the click listener. A view of another type fails the cast with the quoted
    // description.
    View view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onLeftClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmitClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // A rapid second tap on this or any other debounced view is dropped until the first click has
    // been handled, so a double tap calls onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    // The right arrow is bound the same way as the left one and calls onRightClick.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onRightClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
    // The view at clTimerView must be the project's CircularTimerView for the type check to pass.
    target.clTimerView = Utils.findRequiredViewAsType(source, R.id.clTimerView, "field 'clTimerView'", CircularTimerView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.tvProgressText = Utils.findRequiredViewAsType(source, R.id.tvProgressText, "field 'tvProgressText'", TextView.class);
    target.tvMarksText = Utils.findRequiredViewAsType(source, R.id.tvMarksText, "field 'tvMarksText'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_perQuestionMarks = Utils.findRequiredViewAsType(source, R.id.tv_perQuestionMarks, "field 'tv_perQuestionMarks'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    target.rl_Main = Utils.findRequiredViewAsType(source, R.id.rl_Main, "field 'rl_Main'", RelativeLayout.class);
    target.tv_marks = Utils.findRequiredViewAsType(source, R.id.tv_marks, "field 'tv_marks'", TextView.class);
  }
}
