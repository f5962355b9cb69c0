/*
 * Binds the views of QuizDetailTeacherActivity's layout into its fields and wires three click
 * handlers. After the base binding runs, each required view is looked up by id and cast to its
 * declared type. ivLeft, btn_submit and ivRight also get debounced listeners that call
 * onLeftClick, onSubmitClick and onRightClick on the target. The three clickable views are also
 * kept in fields of this class, apart from the typed target fields.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity_ViewBinding;

public class QuizDetailTeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuizDetailTeacherActivity target;

  private View viewIvLeft;

  private View viewBtnSubmit;

  private View viewIvRight;

  @UiThread
  public QuizDetailTeacherActivity_ViewBinding(final QuizDetailTeacherActivity target, View source) {
    // Runs the base class binding first, so the inherited fields are set before this class fills
    // in its own.
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fetches the view once, so the same instance is cast into the field, kept in
    // viewIvLeft and given the listener. A missing id makes the lookup throw rather than leave the
    // field null.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onLeftClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmitClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onRightClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.tv_totalQues = Utils.findRequiredViewAsType(source, R.id.tv_totalQues, "field 'tv_totalQues'", TextView.class);
    target.tv_marks = Utils.findRequiredViewAsType(source, R.id.tv_marks, "field 'tv_marks'", TextView.class);
  }
}
