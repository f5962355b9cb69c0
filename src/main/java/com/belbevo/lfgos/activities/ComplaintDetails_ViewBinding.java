/*
 * Binds the views of ComplaintDetails in the same way Butter Knife does. The constructor first
 * lets BaseActivity_ViewBinding bind the base fields. It then looks up each view by id in the
 * source view, casts it to the field's type, and assigns it straight into the activity's fields.
 * Last, it attaches the two click handlers that call setImageFullScreen and openUrl. All the
 * lookups are required ones, so a layout that lacks one of these ids fails while binding, not
 * later when the field is used.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

/**
 * Extends the base activity's binding so that its inherited fields are bound through the super
 * call.
 */
public class ComplaintDetails_ViewBinding  extends BaseActivity_ViewBinding {

    /**
     * The activity whose fields this binding fills in.
     */
    private ComplaintDetails target;

    /**
     * The two clickable views, kept here apart from the activity's fields.
     */
    private View imageAttachmentView;
    private View downloadAttachmentView;

    @UiThread
    public ComplaintDetails_ViewBinding(final ComplaintDetails target, View source) {
        // Runs first, so the base class's views are bound before this class's own.
        super(target, source);

        this.target = target;

        // Each findRequiredViewAsType call finds the view by id and casts it to the given type.
        // The quoted text names the field in the error raised when the view is missing or has the
        // wrong type.
        target.tv_complaintDateTxt =  Utils.findRequiredViewAsType(source, R.id.tv_complaintDateTxt, "field 'tv_complaintDateTxt'", TextView.class);
        target.tv_complaintNoTxt = Utils.findRequiredViewAsType(source, R.id.tv_complaintNoTxt, "field 'tv_complaintNoTxt'", TextView.class);
        target.tv_complaintTypeTxt =  Utils.findRequiredViewAsType(source, R.id.tv_complaintTypeTxt, "field 'tv_complaintTypeTxt'", TextView.class);
        target.tv_descriptionComplaintTxt =  Utils.findRequiredViewAsType(source, R.id.tv_descriptionComplaintTxt, "field 'tv_descriptionComplaintTxt'", TextView.class);
        target.tv_complaintByTxt = Utils.findRequiredViewAsType(source, R.id.tv_complaintByTxt, "field 'tv_complaintByTxt'", TextView.class);
        target.tv_amtComplaintTxt = Utils.findRequiredViewAsType(source, R.id.tv_amtComplaintTxt, "field 'tv_amtComplaintTxt'", TextView.class);
        target.tv_resolvedTxt = Utils.findRequiredViewAsType(source, R.id.tv_resolvedTxt, "field 'tv_resolvedTxt'", TextView.class);
        target.tv_date_of_resolutionTxt =  Utils.findRequiredViewAsType(source, R.id.tv_date_of_resolutionTxt, "field 'tv_date_of_resolutionTxt'", TextView.class);
        target.tv_resolvedByTxt = Utils.findRequiredViewAsType(source, R.id.tv_resolvedByTxt, "field 'tv_resolvedByTxt'", TextView.class);
        target.tv_expectedDateTxt = Utils.findRequiredViewAsType(source, R.id.tv_expectedDateTxt, "field 'tv_expectedDateTxt'", TextView.class);
        target.tv_assignedToTxt = Utils.findRequiredViewAsType(source, R.id.tv_assignedToTxt, "field 'tv_assignedToTxt'", TextView.class);
        target.tv_remarkComplaintTxt = Utils.findRequiredViewAsType(source, R.id.tv_remarkComplaintTxt, "field 'tv_remarkComplaintTxt'", TextView.class);

        // Label views. ComplaintDetails only sets their fonts.
        target.tv_complaintDate = Utils.findRequiredViewAsType(source, R.id.tv_complaintDate, "field 'tv_complaintDate'", TextView.class);
        target.tv_complaintNo = Utils.findRequiredViewAsType(source, R.id.tv_complaintNo, "field 'tv_complaintNo'", TextView.class);
        target.tv_complaintType =  Utils.findRequiredViewAsType(source, R.id.tv_complaintType, "field 'tv_complaintType'", TextView.class);
        target.tv_descriptionComplaint =  Utils.findRequiredViewAsType(source, R.id.tv_descriptionComplaint, "field 'tv_descriptionComplaint'", TextView.class);
        target.tv_complaintBy = Utils.findRequiredViewAsType(source, R.id.tv_complaintBy, "field 'tv_complaintBy'", TextView.class);
        target.tv_amtComplaint = Utils.findRequiredViewAsType(source, R.id.tv_amtComplaint, "field 'tv_amtComplaint'", TextView.class);
        target.tv_resolved = Utils.findRequiredViewAsType(source, R.id.tv_resolved, "field 'tv_resolved'", TextView.class);
        target.tv_date_of_resolution =  Utils.findRequiredViewAsType(source, R.id.tv_date_of_resolution, "field 'tv_date_of_resolution'", TextView.class);
        target.tv_resolvedBy = Utils.findRequiredViewAsType(source, R.id.tv_resolvedBy, "field 'tv_resolvedBy'", TextView.class);
        target.tv_expectedDate = Utils.findRequiredViewAsType(source, R.id.tv_expectedDate, "field 'tv_expectedDate'", TextView.class);
        target.tv_assignedTo = Utils.findRequiredViewAsType(source, R.id.tv_assignedTo, "field 'tv_assignedTo'", TextView.class);
        target.tv_remarkComplaint = Utils.findRequiredViewAsType(source, R.id.tv_remarkComplaint, "field 'tv_remarkComplaint'", TextView.class);


        // Location labels and name views, which showLocationNames fills in.
        target.tv_block = Utils.findRequiredViewAsType(source,R.id.tv_block,"field 'tv_block'",TextView.class) ;
        target.tv_blockName = Utils.findRequiredViewAsType(source,R.id.tv_blockName,"field 'tv_blockName'",TextView.class) ;
        target.tv_floor = Utils.findRequiredViewAsType(source,R.id.tv_floor,"field 'tv_floor'",TextView.class) ;
        target.tv_floorName = Utils.findRequiredViewAsType(source,R.id.tv_floorName,"field 'tv_floorName'",TextView.class) ;
        target.tv_room = Utils.findRequiredViewAsType(source,R.id.tv_room,"field 'tv_room'",TextView.class) ;
        target.tv_roomName = Utils.findRequiredViewAsType(source,R.id.tv_roomName,"field 'tv_roomName'",TextView.class) ;


        target.rl_attachmentComplaint = Utils.findRequiredViewAsType(source, R.id.rl_attachmentComplaint, "field 'rl_attachmentComplaint'", RelativeLayout.class);
        // Looked up and cast in two steps because the same view also gets a listener. The
        // description names both the field and the method for the error message.
        View view = Utils.findRequiredView(source, R.id.iv_imgattachComplaint, "field 'iv_imgattachComplaint' and method 'setImageFullScreen'");
        target.iv_imgattachComplaint = Utils.castView(view,R.id.iv_imgattachComplaint, "field 'iv_imgattachComplaint'", ImageView.class);
        imageAttachmentView = view;
        // DebouncingOnClickListener filters out clicks that come in quick succession, so a fast
        // double tap opens only one full-screen dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setImageFullScreen();
            }
        });
        // Same pattern for the download label, whose clicks go to openUrl.
        View view1 = Utils.findRequiredView(source, R.id.tv_downloadAttachmentComplaint, "field 'tv_downloadAttachmentComplaint' and method 'openUrl'");
        target.tv_downloadAttachmentComplaint = Utils.castView(view1,R.id.tv_downloadAttachmentComplaint, "field 'tv_downloadAttachmentComplaint'", TextView.class);
        downloadAttachmentView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openUrl();
            }
        });

        // Location rows, which the activity hides and then shows.
        target.llRoom = Utils.findRequiredViewAsType(source,R.id.llRoom,"field 'llRoom'",LinearLayout.class) ;
        target.llBlock = Utils.findRequiredViewAsType(source,R.id.llBlock,"field 'llBlock'",LinearLayout.class) ;
        target.llFloor = Utils.findRequiredViewAsType(source,R.id.llFloor,"field 'llFloor'",LinearLayout.class) ;

    }


}
