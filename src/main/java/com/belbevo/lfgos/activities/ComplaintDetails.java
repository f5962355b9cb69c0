/*
 * Shows the details of one complaint, which arrives as a JSON string in the "complaint_details"
 * intent extra and is turned into a Complaint.ComplaintData with Gson. onCreate binds the views,
 * sets up the toolbar, creates the presenter with this activity as its listener, fills the value
 * views from the record, and then asks the presenter to fetch data. When the presenter calls
 * onCommonActionWithData, the block, floor and room names are looked up through the presenter and
 * their rows are shown. If the attachment URL contains "jpg" or "jpeg", it is loaded as an image
 * that opens full screen when tapped. Any other attachment shows a label that opens the URL in
 * another app. The calls in onCreate must keep their order, because the fetch callback reads both
 * the presenter and complaintData.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Complaint;
import com.belbevo.lfgos.presenter.ComplaintPresenter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.google.gson.Gson;

import java.text.ParseException;

/**
 * Implements CommonListener so that ComplaintPresenter can call back into onCommonActionWithData
 * once its fetch finishes.
 */
public class ComplaintDetails extends BaseActivity implements Listeners.CommonListener {

    /**
     * Created in initPresenterAndListeners and read by loadComplaintData and showLocationNames, so
     * it is null until that method has run.
     */
    private ComplaintPresenter presenter;

    /**
     * The views ending in "Txt" get the complaint's values in bindComplaintViews, with the n_a
     * string in place of any missing value.
     */
    @BindView(R.id.tv_complaintDateTxt) TextView tv_complaintDateTxt ;
    @BindView(R.id.tv_complaintNoTxt) TextView tv_complaintNoTxt;
    @BindView(R.id.tv_complaintTypeTxt) TextView tv_complaintTypeTxt ;
    @BindView(R.id.tv_descriptionComplaintTxt) TextView tv_descriptionComplaintTxt ;
    @BindView(R.id.tv_complaintByTxt) TextView tv_complaintByTxt;
    @BindView(R.id.tv_amtComplaintTxt) TextView tv_amtComplaintTxt;
    @BindView(R.id.tv_resolvedTxt) TextView tv_resolvedTxt;
    @BindView(R.id.tv_date_of_resolutionTxt) TextView tv_date_of_resolutionTxt ;
    @BindView(R.id.tv_resolvedByTxt) TextView tv_resolvedByTxt;
    @BindView(R.id.tv_expectedDateTxt) TextView tv_expectedDateTxt;
    @BindView(R.id.tv_assignedToTxt) TextView tv_assignedToTxt;
    @BindView(R.id.tv_remarkComplaintTxt) TextView tv_remarkComplaintTxt;

    /**
     * Label views: this class only gives them a bold font and never sets their text.
     */
    @BindView(R.id.tv_complaintDate) TextView tv_complaintDate;
    @BindView(R.id.tv_complaintNo) TextView tv_complaintNo;
    @BindView(R.id.tv_complaintType) TextView tv_complaintType ;
    @BindView(R.id.tv_descriptionComplaint) TextView tv_descriptionComplaint;
    @BindView(R.id.tv_complaintBy) TextView tv_complaintBy ;
    @BindView(R.id.tv_amtComplaint) TextView tv_amtComplaint;
    @BindView(R.id.tv_resolved) TextView tv_resolved;
    @BindView(R.id.tv_date_of_resolution) TextView tv_date_of_resolution ;
    @BindView(R.id.tv_resolvedBy) TextView tv_resolvedBy;
    @BindView(R.id.tv_expectedDate) TextView tv_expectedDate;
    @BindView(R.id.tv_assignedTo) TextView tv_assignedTo;
    @BindView(R.id.tv_remarkComplaint) TextView tv_remarkComplaint;

    /**
     * tv_block, tv_floor and tv_room are labels, while the "Name" views get the looked-up names in
     * showLocationNames.
     */
    @BindView(R.id.tv_block) TextView tv_block;
    @BindView(R.id.tv_blockName) TextView tv_blockName;
    @BindView(R.id.tv_floor) TextView tv_floor;
    @BindView(R.id.tv_floorName) TextView tv_floorName;
    @BindView(R.id.tv_room) TextView tv_room;
    @BindView(R.id.tv_roomName) TextView tv_roomName;

    /**
     * Rows that hold the location pairs. They are hidden in initPresenterAndListeners and shown
     * only after the lookups in showLocationNames.
     */
    @BindView(R.id.llBlock) LinearLayout llBlock;
    @BindView(R.id.llFloor) LinearLayout llFloor;
    @BindView(R.id.llRoom) LinearLayout llRoom;


    /**
     * Container for the attachment, shown or hidden by bindComplaintViews depending on whether the
     * URL is present.
     */
    @BindView(R.id.rl_attachmentComplaint) RelativeLayout rl_attachmentComplaint ;
    @BindView(R.id.tv_downloadAttachmentComplaint) TextView tv_downloadAttachmentComplaint ;
    @BindView(R.id.iv_imgattachComplaint) ImageView iv_imgattachComplaint ;

    /**
     * Stays null when the intent has no "complaint_details" extra, because Gson returns null for
     * null input. In that case bindComplaintViews is skipped.
     */
    Complaint.ComplaintData complaintData ;
    /**
     * Set from the record in bindComplaintViews and read later by both click handlers, openUrl and
     * setImageFullScreen.
     */
    String attachmentUrl ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_details);

        // Must run before any bound field is used, since ComplaintDetails_ViewBinding is what
        // assigns those fields.
        ButterKnife.bind(this);

        setupToolbar();
        // The presenter is created here, before loadComplaintData uses it, and the record is read
        // before the fetch so that the callback finds complaintData set.
        initPresenterAndListeners();
        readComplaintFromIntent();
        loadComplaintData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow simply closes this screen. Every other item goes to the base
        // class.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadComplaintData() {
        // The result does not come back from this call; it arrives through onCommonActionWithData,
        // which then fills in the location rows.
        presenter.fetchComplaintData(this);
    }

    private void readComplaintFromIntent() {
        Intent intent = getIntent();
        Gson gson=new Gson();
        String complaintStr = intent.getStringExtra("complaint_details");

        complaintData = gson.fromJson(complaintStr,Complaint.ComplaintData.class);
        // With no record, every value view keeps whatever its layout gives it, and the attachment
        // container keeps its layout visibility.
        if(complaintData!=null){
            try {
                bindComplaintViews();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Each text value is shown as it is, or as the n_a string when it is null or empty. After that
     * the resolved flag and the attachment are handled.
     */
    private void bindComplaintViews() throws ParseException {

        String complaintDate = complaintData.getComplaintDate();
        String complaintNo = complaintData.getComplaintNo();
        String complaintType = complaintData.getComplaintType();
        String descriptionComplaint = complaintData.getDescription();
        String complaintBy = complaintData.getComplaintBy();
        String amtComplaint = complaintData.getAmount();
        String resolved = complaintData.getIsResolved();
        String dateOfResolution = complaintData.getDateOfResolution();
        String resolvedBy = complaintData.getResolvedBy();
        String expectedDate = complaintData.getExpectedClosureDate();
        String assignedTo = complaintData.getEmployeeName();
        String remark = complaintData.getRemarks();
        attachmentUrl = complaintData.getUniversalFilePath();
        // Looked up directly rather than bound. It is captured by the Glide listener below, which
        // hides it when the load ends.
        ProgressBar pb_progress = findViewById(R.id.pb_progressComplaint);

        // Example: a complaint number "C-17" is shown as "C-17", while a null number is shown as
        // getString(R.string.n_a). Every line in this block follows the same rule.
        tv_complaintDateTxt.setText((complaintDate==null || complaintDate.isEmpty())?getString(R.string.n_a):complaintDate);
        tv_complaintNoTxt.setText((complaintNo==null || complaintNo.isEmpty())?getString(R.string.n_a):complaintNo);
        tv_complaintTypeTxt.setText((complaintType==null || complaintType.isEmpty())?getString(R.string.n_a):complaintType);
        tv_descriptionComplaintTxt.setText((descriptionComplaint==null || descriptionComplaint.isEmpty())?getString(R.string.n_a):descriptionComplaint);
        tv_complaintByTxt.setText((complaintBy==null || complaintBy.isEmpty())?getString(R.string.n_a):complaintBy);
        tv_amtComplaintTxt.setText((amtComplaint==null || amtComplaint.isEmpty())?getString(R.string.n_a):amtComplaint);
        tv_date_of_resolutionTxt.setText((dateOfResolution==null || dateOfResolution.isEmpty())?getString(R.string.n_a):dateOfResolution);
        tv_resolvedByTxt.setText((resolvedBy==null || resolvedBy.isEmpty())?getString(R.string.n_a):resolvedBy);
        tv_expectedDateTxt.setText((expectedDate==null || expectedDate.isEmpty())?getString(R.string.n_a):expectedDate);
        tv_assignedToTxt.setText((assignedTo==null || assignedTo.isEmpty())?getString(R.string.n_a):assignedTo);
        tv_remarkComplaintTxt.setText((remark==null || remark.isEmpty())?getString(R.string.n_a):remark);
        // Lets a long remark scroll inside its own TextView instead of being cut off.
        tv_remarkComplaintTxt.setMovementMethod(new ScrollingMovementMethod());

        // Example: "TRUE" or "true" shows the yes string, and any other non-empty value such as
        // "false" or "1" shows no. A null or empty flag leaves tv_resolvedTxt as it was.
        if(resolved!=null && !resolved.isEmpty()){
            int resolvedString = resolved.equalsIgnoreCase("true")?R.string.yes:R.string.no;
            tv_resolvedTxt.setText(getString(resolvedString));
        }
        if(attachmentUrl!=null && !attachmentUrl.isEmpty()){
            rl_attachmentComplaint.setVisibility(View.VISIBLE);
            // This is a case-sensitive substring test on the whole URL. So ".../a.jpeg" loads as
            // an image, while ".../a.JPG" falls to the download label.
            if(attachmentUrl.contains("jpg") || attachmentUrl.contains("jpeg")){
                // Corners are rounded with a radius of 30 pixels. Skipping both the memory and the
                // disk cache makes each load fetch the URL again.
                Glide.with(this)
                        .load(attachmentUrl)
                        .apply(new RequestOptions().transform(new RoundedCorners(30))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The spinner is hidden on failure as well as on success.
                                // Returning false lets Glide go on with its usual handling, such
                                // as setting the drawable or the error placeholder.
                                pb_progress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                pb_progress.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(iv_imgattachComplaint);
            }else{

                // Gives the label the typeface returned by AppUtil.getFontAwesomeFreeTypeface
                // before it is shown. A tap on it runs openUrl.
                tv_downloadAttachmentComplaint.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
                tv_downloadAttachmentComplaint.setVisibility(View.VISIBLE);
                pb_progress.setVisibility(View.GONE);
                // The image view is hidden, so only the download label is left in the container
                // for attachments that are not images.
                iv_imgattachComplaint.setVisibility(View.GONE);

            }

        }else{
            rl_attachmentComplaint.setVisibility(View.GONE);
        }

    }

    /**
     * Creates the presenter and registers this activity as its listener, hides the location rows,
     * and sets fonts: regular for values and bold for labels.
     */
    private void initPresenterAndListeners() {

        presenter = new ComplaintPresenter();
        presenter.setListener(this);

        // Hidden until showLocationNames has names to put into them.
        llFloor.setVisibility(View.GONE);
        llBlock.setVisibility(View.GONE);
        llRoom.setVisibility(View.GONE);

        AppUtil.setNarrowRegularFontAlt(tv_blockName,this);
        AppUtil.setNarrowRegularFontAlt(tv_floorName,this);
        AppUtil.setNarrowRegularFontAlt(tv_roomName,this);

        AppUtil.setNarrowRegularFontAlt(tv_complaintDateTxt,this);
        AppUtil.setNarrowRegularFontAlt(tv_complaintTypeTxt,this);
        AppUtil.setNarrowRegularFontAlt(tv_descriptionComplaintTxt,this);
        AppUtil.setNarrowRegularFontAlt(tv_complaintByTxt,this);
        AppUtil.setNarrowRegularFontAlt(tv_amtComplaintTxt,this);
        AppUtil.setNarrowRegularFontAlt(tv_resolvedTxt,this);
        AppUtil.setNarrowRegularFontAlt(tv_date_of_resolutionTxt,this);
        AppUtil.setNarrowRegularFontAlt(tv_resolvedByTxt,this);
        AppUtil.setNarrowRegularFontAlt(tv_expectedDateTxt,this);
        AppUtil.setNarrowRegularFontAlt(tv_assignedToTxt,this);
        AppUtil.setNarrowRegularFontAlt(tv_remarkComplaintTxt,this);

        AppUtil.setNarrowBoldFont(tv_complaintNo,this);
        AppUtil.setNarrowBoldFont(tv_complaintDate,this);
        AppUtil.setNarrowBoldFont(tv_complaintType,this);
        AppUtil.setNarrowBoldFont(tv_descriptionComplaint,this);
        AppUtil.setNarrowBoldFont(tv_complaintBy,this);
        AppUtil.setNarrowBoldFont(tv_amtComplaint,this);
        AppUtil.setNarrowBoldFont(tv_resolved,this);
        AppUtil.setNarrowBoldFont(tv_date_of_resolution,this);
        AppUtil.setNarrowBoldFont(tv_resolvedBy,this);
        AppUtil.setNarrowBoldFont(tv_expectedDate,this);
        AppUtil.setNarrowBoldFont(tv_assignedTo,this);
        AppUtil.setNarrowBoldFont(tv_remarkComplaint,this);

        AppUtil.setNarrowBoldFont(tv_block,this);
        AppUtil.setNarrowBoldFont(tv_floor,this);
        AppUtil.setNarrowBoldFont(tv_room,this);

    }

    @Override
    public void onCommonAction(Object dataObj) {

    }

    @Override
    public void onCommonActionWithData(Object dataObj, Object extra) {
        // Both arguments are ignored. The callback only starts the location lookups.
        showLocationNames() ;
    }

    /**
     * Reads the three ids from complaintData, which must not be null when the presenter calls
     * back. Any name that comes back with length 0 is shown as the n_a string.
     */
    private void showLocationNames() {
        String blockId = complaintData.getSchoolBlockId();
        String floorId = complaintData.getSchoolFloorId();
        String roomId = complaintData.getSchoolRoomId();

        // 2, 3 and 4 select block, floor and room lookups
        String block = presenter.getComplaintNameById(this,blockId,2);
        String floor = presenter.getComplaintNameById(this,floorId,3);
        String room = presenter.getComplaintNameById(this,roomId,4);

        tv_blockName.setText((block.length()>0)?block:getString(R.string.n_a));
        tv_floorName.setText((floor.length()>0)?floor:getString(R.string.n_a));
        tv_roomName.setText((room.length()>0)?room:getString(R.string.n_a));

        // All three rows are made visible together, even when their names fall back to n_a.
        llFloor.setVisibility(View.VISIBLE);
        llBlock.setVisibility(View.VISIBLE);
        llRoom.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a VIEW intent for the attachment URL, which lets the system pick an app that can open
     * it.
     */
    @OnClick(R.id.tv_downloadAttachmentComplaint)
    public void openUrl() {
        Uri uri = Uri.parse(attachmentUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    /**
     * Opens a dialog that fills the screen and loads the same URL again, with the same rounded
     * corners and no caching.
     */
    @OnClick(R.id.iv_imgattachComplaint)
    public void setImageFullScreen(){
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_full_image);
        assert dialog.getWindow() != null;
        // Makes the dialog window fill both the width and the height of the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        ImageView iv_fullAttachImage = dialog.findViewById(R.id.iv_fullAttachImage);
        tv_cancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        final ProgressBar pb_progress = dialog.findViewById(R.id.pb_progress);


            // The spinner in the dialog is hidden when the load either succeeds or fails.
            Glide.with(this)
                    .load(attachmentUrl)
                    .apply(new RequestOptions().transform(new RoundedCorners(30))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            pb_progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pb_progress.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(iv_fullAttachImage);



        // The cancel label closes the dialog.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // A touch outside the dialog does not close it, but the back key still does, because
        // setCancelable(true) was set above.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background means only the content of dialog_full_image is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

}
