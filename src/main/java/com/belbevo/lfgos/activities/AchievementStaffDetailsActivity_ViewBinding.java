/*
 * Binds AchievementStaffDetailsActivity's views to its fields and connects clicks on the download
 * text to onDownloadClick and on the image to viewFullImage. The superclass constructor runs first
 * and binds the base activity's views. Each lookup is required, so a view that is missing from the
 * layout or has the wrong type throws at once, with a message naming the field. The click
 * listeners call the activity directly through the stored target reference.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AchievementStaffDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Keeps the bound activity and the two views that get click listeners from this binding.
     */
    private AchievementStaffDetailsActivity target;
    private View downloadView;
    private View imageView;

    @UiThread
    public AchievementStaffDetailsActivity_ViewBinding(AchievementStaffDetailsActivity target, View view) {
        super(target, view);
        this.target = target;

        // Each label and value TextView is looked up by id and cast to TextView in a single step.
        target.tvClassName = Utils.findRequiredViewAsType(view, R.id.tvClassName, "field 'tvClassName'", TextView.class);
        target.tvClassNameText = Utils.findRequiredViewAsType(view, R.id.tvClassNameText, "field 'tvClassNameText'", TextView.class);
        target.tvEnrollmentNo = Utils.findRequiredViewAsType(view, R.id.tvEnrollmentNo, "field 'tvEnrollmentNo'", TextView.class);
        target.tvEnrollmentNoText = Utils.findRequiredViewAsType(view, R.id.tvEnrollmentNoText, "field 'tvEnrollmentNoText'", TextView.class);
        target.tvAcademicYear = Utils.findRequiredViewAsType(view, R.id.tvAcademicYear, "field 'tvAcademicYear'", TextView.class);
        target.tvAcademicYearText = Utils.findRequiredViewAsType(view, R.id.tvAcademicYearText, "field 'tvAcademicYearText'", TextView.class);
        target.tvActivityGroup = Utils.findRequiredViewAsType(view, R.id.tvActivityGroup, "field 'tvActivityGroup'", TextView.class);
        target.tvActivityGroupText = Utils.findRequiredViewAsType(view, R.id.tvActivityGroupText, "field 'tvActivityGroupText'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(view, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvLevelText = Utils.findRequiredViewAsType(view, R.id.tvLevelText, "field 'tvLevelText'", TextView.class);
        target.tvActivityName = Utils.findRequiredViewAsType(view, R.id.tvActivityName, "field 'tvActivityName'", TextView.class);
        target.tvActivityNameText = Utils.findRequiredViewAsType(view, R.id.tvActivityNameText, "field 'tvActivityNameText'", TextView.class);
        target.tvActivityDate = Utils.findRequiredViewAsType(view, R.id.tvActivityDate, "field 'tvActivityDate'", TextView.class);
        target.tvActivityDateText = Utils.findRequiredViewAsType(view, R.id.tvActivityDateText, "field 'tvActivityDateText'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(view, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.tvDescriptionText = Utils.findRequiredViewAsType(view, R.id.tvDescriptionText, "field 'tvDescriptionText'", TextView.class);

        /* Attachment Download */
        View view_ = Utils.findRequiredView(view, R.id.tvDownload, "field 'tvDownload' and method 'onDownloadClick'");
        target.tvDownload = Utils.castView(view_, R.id.tvDownload, "field 'tvDownload'", TextView.class);
        downloadView = view_;

        // DebouncingOnClickListener ignores rapid repeat taps, so a burst of taps calls
        // onDownloadClick only once and does not stack several confirm dialogs.
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDownloadClick();
            }
        });

        target.tvStudentName = Utils.findRequiredViewAsType(view, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);

        /* To view the Image */
        View view__ = Utils.findRequiredView(view, R.id.ivImage, "field 'ivImage' and method 'viewFullImage'");
        target.ivImage = Utils.castView(view__, R.id.ivImage, "field 'ivImage'", ImageView.class);
        imageView = view__;

        // Debounced like the download link, so repeat taps on the image call viewFullImage only
        // once per burst.
        imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewFullImage();
            }
        });

        // The progress bar has no click handler. Only the activity's Glide callbacks change its
        // visibility.
        target.pb_progress = Utils.findRequiredViewAsType(view, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    }
}
