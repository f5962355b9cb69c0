/*
 * Created when ButterKnife.bind runs in GeoAttendanceActivity.onCreate, this class assigns the
 * activity's annotated fields from views found in the inflated layout and attaches click listeners
 * that call its handlers. The superclass constructor binds the BaseActivity part first. All
 * lookups are required, so a missing id stops the binding with the description string given here.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class GeoAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity and the four clickable views are kept as fields so the binding still refers to
     * them after the constructor returns.
     */
    private GeoAttendanceActivity target;

    private View tvAttachView;

    private View ivAttachImgView;

    private View btnRetryView;

    private View btnSubmitView;

    @UiThread
    public GeoAttendanceActivity_ViewBinding(final GeoAttendanceActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The field tv_attach is bound to the view with id tv_attachAlumni. Its click calls
        // onEditClick, while the image's click calls onAttachClick, and both of these open the
        // camera. DebouncingOnClickListener drops rapid repeated taps.
        view = Utils.findRequiredView(source, R.id.tv_attachAlumni, "field 'tv_attach' and method 'onEditClick'");
        target.tv_attach = Utils.castView(view, R.id.tv_attachAlumni, "field 'tv_attach'", TextView.class);
        this.tvAttachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_attachImg, "field 'iv_attachImg' and method 'onAttachClick'");
        target.iv_attachImg = Utils.castView(view, R.id.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
        this.ivAttachImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAttachClick();
            }
        });
        // These views take no clicks, so they are only assigned to their fields.
        target.tvCapturedLocation = Utils.findRequiredViewAsType(source, R.id.tvCapturedLocation, "field 'tvCapturedLocation'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tv_remarkGeo = Utils.findRequiredViewAsType(source, R.id.tv_remarkGeo, "field 'tv_remarkGeo'", TextView.class);
        target.et_remarkSendGeo = Utils.findRequiredViewAsType(source, R.id.et_remarkSendGeo, "field 'et_remarkSendGeo'", EditText.class);
        target.fl_captured_image = Utils.findRequiredViewAsType(source, R.id.fl_captured_image, "field 'fl_captured_image'", FrameLayout.class);
        // Retry and submit clicks go to onRetryClick and onSubmitClick through the same debounced
        // listener.
        view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onRetryClick'");
        target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
        this.btnRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        this.btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        target.rlMainLayout = Utils.findRequiredViewAsType(source, R.id.rlMainLayout, "field 'rlMainLayout'", RelativeLayout.class);
    }
}
