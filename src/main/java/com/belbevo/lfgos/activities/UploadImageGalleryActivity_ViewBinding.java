/*
 * Looks up the views of the image gallery upload screen in the given source view and stores them
 * in the matching fields of an UploadImageGalleryActivity, after the base binding has run. Three
 * of these views also get click listeners that call openCalendar, onStudentClick and nxtButton on
 * the target, and this binding keeps those three views in its own fields. Each required lookup
 * throws when the id is absent from the layout or the view has another type, and the message names
 * the field or method, so the layout and the activity's fields must change together.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;

public class UploadImageGalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadImageGalleryActivity target;

  private View dateFieldView;

  private View studentNameView;

  private View nextButtonView;

  @UiThread
  public UploadImageGalleryActivity_ViewBinding(final UploadImageGalleryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener, so the view found once is cast
    // for the field and then given the listener.
    View view;
    target.academicyear = Utils.findRequiredViewAsType(source, R.id.tv_academicyear, "field 'academicyear'", TextView.class);
    target.classtxt = Utils.findRequiredViewAsType(source, R.id.tv_classtext, "field 'classtxt'", TextView.class);
    target.stdntname = Utils.findRequiredViewAsType(source, R.id.tv_stdname, "field 'stdntname'", TextView.class);
    target.academicYearSpinner = Utils.findRequiredViewAsType(source, R.id.academic_year_spinner, "field 'academicYearSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_dateField, "field 'tv_dateField' and method 'openCalendar'");
    target.tv_dateField = Utils.castView(view, R.id.tv_dateField, "field 'tv_dateField'", TextView.class);
    dateFieldView = view;
    // The debouncing listener drops further clicks until the reset it posts has run, so a fast
    // double tap opens the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalendar();
      }
    });
    target.et_titleTextstd = Utils.findRequiredViewAsType(source, R.id.et_titleTextstd, "field 'et_titleTextstd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName' and method 'onStudentClick'");
    target.tvSpinnerStudentName = Utils.castView(view, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName'", TextView.class);
    studentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudentClick();
      }
    });
    target.multiSpinnerClassSecSpinner = Utils.findRequiredViewAsType(source, R.id.classSectionNameSpinner, "field 'multiSpinnerClassSecSpinner'", MultiSelectionSpinner.class);
    target.dropdownyearspinnertxt = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_year, "field 'dropdownyearspinnertxt'", TextView.class);
    target.dropdownclassspinnertxt = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_class, "field 'dropdownclassspinnertxt'", TextView.class);
    target.dropdownstudentspinnertxt = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_student, "field 'dropdownstudentspinnertxt'", TextView.class);
    // The next button only gets a listener and the activity has no field for it, so its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_nextbtn, "method 'nxtButton'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nxtButton();
      }
    });
  }
}
