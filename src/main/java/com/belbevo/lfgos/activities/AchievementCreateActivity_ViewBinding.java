/*
 * Wires up the achievement creation form. For each view ID it finds the view in the source layout,
 * casts it and stores it in the activity's field, after the base binding has run. Six views also
 * get click listeners that call an activity method: calendar, student name, class section, select
 * date, attach and save. For each of those, the view is found once, cast into the field, kept in a
 * private field of this binding and then given the listener. So the field, the stored view and the
 * listener all refer to the same object.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AchievementCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AchievementCreateActivity target;

  /**
   * These six fields each keep one view that was given a click listener in the constructor.
   */
  private View viewCalender;

  private View viewStudentName;

  private View viewClassSection;

  private View viewSelectDate;

  private View viewAttach;

  private View viewSave;

  @UiThread
  public AchievementCreateActivity_ViewBinding(final AchievementCreateActivity target,
      View source) {
    // The base binding runs first, before any of this screen's fields are assigned.
    super(target, source);

    this.target = target;

    // This variable is reused for each clickable view: found with a message naming both field and
    // handler, then cast into the field.
    View view;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The message names both the field and the method, so an error for a missing view points to
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDateCal'");
    target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
    viewCalender = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until a re-enable posted
    // to the main thread runs, so a fast double tap calls selectDateCal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDateCal();
      }
    });
    target.tv_academic_year = Utils.findRequiredViewAsType(source, R.id.tv_academic_year, "field 'tv_academic_year'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    // tvSpinnerStudentName is a TextView used as a click target; a click calls onStudentClick.
    view = Utils.findRequiredView(source, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName' and method 'onStudentClick'");
    target.tvSpinnerStudentName = Utils.castView(view, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName'", TextView.class);
    viewStudentName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStudentClick();
      }
    });
    // Same pattern as above: a click on the class-section text calls onClassSectionClick.
    view = Utils.findRequiredView(source, R.id.tvSpinnerClassSection, "field 'tvSpinnerClassSection' and method 'onClassSectionClick'");
    target.tvSpinnerClassSection = Utils.castView(view, R.id.tvSpinnerClassSection, "field 'tvSpinnerClassSection'", TextView.class);
    viewClassSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClassSectionClick();
      }
    });
    target.tv_activity_group = Utils.findRequiredViewAsType(source, R.id.tv_activity_group, "field 'tv_activity_group'", TextView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // A click on the select-date text calls selectDate, which is separate from the calendar
    // handler selectDateCal bound earlier.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'selectDate'");
    target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
    // The field tv_attach is bound to the view with ID tv_attachAlumni, so renaming either the
    // field or the ID must keep this pairing.
    view = Utils.findRequiredView(source, R.id.tv_attachAlumni, "field 'tv_attach' and method 'onAttachClick'");
    target.tv_attach = Utils.castView(view, R.id.tv_attachAlumni, "field 'tv_attach'", TextView.class);
    viewAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachClick();
      }
    });
    target.tv_student_group = Utils.findRequiredViewAsType(source, R.id.tv_student_group, "field 'tv_student_group'", TextView.class);
    target.tv_attachFileName = Utils.findRequiredViewAsType(source, R.id.tv_attachFileName, "field 'tv_attachFileName'", TextView.class);
    target.sp_Type = Utils.findRequiredViewAsType(source, R.id.sp_Type, "field 'sp_Type'", Spinner.class);
    target.sp_academic_year = Utils.findRequiredViewAsType(source, R.id.sp_academic_year, "field 'sp_academic_year'", Spinner.class);
    target.sp_activity_group = Utils.findRequiredViewAsType(source, R.id.sp_activity_group, "field 'sp_activity_group'", Spinner.class);
    target.sp_activity = Utils.findRequiredViewAsType(source, R.id.sp_activity, "field 'sp_activity'", Spinner.class);
    target.sp_level = Utils.findRequiredViewAsType(source, R.id.sp_level, "field 'sp_level'", Spinner.class);
    target.sp_student_group = Utils.findRequiredViewAsType(source, R.id.sp_student_group, "field 'sp_student_group'", Spinner.class);
    target.et_rank = Utils.findRequiredViewAsType(source, R.id.et_rank, "field 'et_rank'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // iv_attach is likewise bound to the ID iv_attachAlumni.
    target.iv_attach = Utils.findRequiredViewAsType(source, R.id.iv_attachAlumni, "field 'iv_attach'", ImageView.class);
    // A click on the save button calls onDoneClick on the activity.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onDoneClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    // Both containers are required, so a missing ID stops the binding with an error naming the
    // field.
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.ll_student_group = Utils.findRequiredViewAsType(source, R.id.ll_student_group, "field 'll_student_group'", LinearLayout.class);
  }
}
