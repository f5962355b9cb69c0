/*
 * Connects ELearningTeacherChaptersActivity to its layout: after the parent binding runs, each
 * required view is found in the source view and assigned to the activity's fields, and taps on the
 * add button are forwarded to addChapter.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity_ViewBinding;

public class ELearningTeacherChaptersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ELearningTeacherChaptersActivity target;

  /**
   * Holds the add button found in the constructor, the one view here that gets a click listener.
   */
  private View fabAdd;

  @UiThread
  public ELearningTeacherChaptersActivity_ViewBinding(ELearningTeacherChaptersActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.sp_subject = Utils.findRequiredViewAsType(source, R.id.sp_subject, "field 'sp_subject'", Spinner.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    View view;
    fabAdd = Utils.findRequiredView(source, R.id.fab_add, "method 'addChapter'");
    view = fabAdd;
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled, so one double tap runs addChapter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addChapter();
      }
    });
  }
}
