/*
 * Shows the comments of one discussion as a chat-style list, placing the current user's comments
 * on the right and everyone else's on the left. The constructor reads the user's profile id from
 * PreferenceService once, and bindMessage compares it with each comment's author id to choose a
 * side, filling that side and hiding the other. Each bind also attaches click listeners to both
 * download markers, which open the comment's attachment either by downloading it to a cache file
 * or by handing its servingUrl to another app.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.discussion_module.domain.DiscussionModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionDetailsAdapter extends RecyclerView.Adapter<DiscussionDetailsAdapter.ViewHolder> {
    private List<DiscussionModel.DiscussionCommentData> items;
    private Context context;
    /**
     * Read once in the constructor, so a later change to the stored profile id is not seen by this
     * adapter.
     */
    private int currentUserId;

    public DiscussionDetailsAdapter(Context context, List<DiscussionModel.DiscussionCommentData> items) {
        this.context = context;
        this.items = items;
        this.currentUserId = PreferenceService.getInstance().getInt("StudentProfileId");
    }

    private void bindMessage(@NonNull ViewHolder holder) {
        DiscussionModel.DiscussionCommentData item = this.items.get(holder.getAdapterPosition());

        if ( item != null) {
            String studentProfileId = item.getStudentProfileId();
            String studentName = item.getStudentName();
            String createdOn = item.getCreatedOn();
            String message  = item.getComment();
            String stAttachment = item.getAttachment();
            String stProfile = item.getStudentImageFilePath();

            // Stays empty unless the profile path parses as JSON with a servingUrl key, so a null,
            // empty or "{}" path passes an empty url to loadImageWithPlaceholder.
            String imgUrl = "";
            try {
                if (stProfile != null && stProfile.length() > 0 && !stProfile.equalsIgnoreCase("{}")) {
                    JSONObject oPhoto = new JSONObject(stProfile);
                    if (oPhoto.has("servingUrl")) {
                        imgUrl = oPhoto.optString("servingUrl");
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
                AppUtil.showToastOnUiThread(this.context,"Invalid Path.");
            }

            // own messages are shown on the right, others on the left
            boolean isSender = (studentProfileId.equalsIgnoreCase(String.valueOf(this.currentUserId)));
            // The author id is a string and the user id an int, so the int is turned into text for
            // the comparison; user 42 matches an author id of "42".
            if (isSender) {
                // Both visibilities are set every time, because a recycled row may have shown the
                // other side.
                holder.ll_right_layout.setVisibility(View.VISIBLE);
                holder.ll_left_layout.setVisibility(View.GONE);
                AppUtil.loadImageWithPlaceholder(this.context,0,holder.iv_right_img,imgUrl);
                holder.tv_right_message.setText( (message != null) ? message : "");

                if (createdOn != null && createdOn.length() > 0 ) {
                    // The input and output patterns are the same, so this only reparses the value
                    // and prints it again as dd-MM-yyyy HH:mm.
                    String createDate = AppUtil.reformatDate(createdOn, "dd-MM-yyyy HH:mm", "dd-MM-yyyy HH:mm");
                    holder.tv_right_date.setVisibility(View.VISIBLE);
                    holder.tv_right_date.setText(createDate);
                }
                else {
                    holder.tv_right_date.setVisibility(View.GONE);
                }
                boolean showAttachmentTextView = stAttachment != null && stAttachment.length() > 0 && !stAttachment.equalsIgnoreCase("{}");
                holder.tv_right_download.setVisibility(( showAttachmentTextView ) ? View.VISIBLE : View.GONE);
            }
            else {
                holder.ll_left_layout.setVisibility(View.VISIBLE);
                holder.ll_right_layout.setVisibility(View.GONE);
                AppUtil.loadImageWithPlaceholder(this.context,0,holder.iv_left_img,imgUrl);
                holder.tv_left_message.setText( (message != null) ? message : "");

                // Builds "name | date" for other people's comments: with no name only the date
                // appears, with no date the text ends in " | ", and with neither the label is
                // hidden.
                StringBuilder dateAndName = new StringBuilder();
                if (studentName != null && studentName.length() > 0) {
                    dateAndName.append(studentName).append(" | ");
                }

                if (createdOn != null && createdOn.length() > 0 ) {
                    String createDate = AppUtil.reformatDate(createdOn, "dd-MM-yyyy HH:mm", "dd-MM-yyyy HH:mm");
                    dateAndName.append(createDate);
                }

                if (dateAndName.length() > 0) {
                    holder.tv_left_Name_Date.setVisibility(View.VISIBLE);
                    holder.tv_left_Name_Date.setText(dateAndName);
                }
                else {
                    holder.tv_left_Name_Date.setVisibility(View.GONE);
                }
                boolean showAttachmentTextView = stAttachment != null && stAttachment.length() > 0 && !stAttachment.equalsIgnoreCase("{}");
                holder.tv_left_download.setVisibility(( showAttachmentTextView ) ? View.VISIBLE : View.GONE);
            }
        }
     }

    @RequiresApi
    private void setClickListeners(ViewHolder holder) {
        // Both markers get listeners on each bind even though only one side is visible, and a
        // hidden marker cannot be tapped.
        holder.tv_right_download.setOnClickListener( view -> this.openRightAttachment(holder,view) );
        holder.tv_left_download.setOnClickListener( view -> this.openLeftAttachment(holder,view) );
    }

    /**
     * Opens the attachment of the tapped comment. A value containing "/file?key=" is treated as a
     * server path: with storage permission buildServerUrl turns it into a full url that is
     * downloaded to a cache file path, and without permission the tap does nothing. Any other
     * value is parsed as JSON, and its servingUrl is opened with an ACTION_VIEW intent.
     */
    private void openRightAttachment(ViewHolder holder, View view) {
        String discussionAttachmentUrl = this.items.get(holder.getAdapterPosition()).getAttachment();
        String serverUrl = "";
        try {
            boolean isCommaSeparated = ( discussionAttachmentUrl != null && discussionAttachmentUrl.contains("/file?key="));
            if (isCommaSeparated) {
                boolean hasStoragePermission = AppUtil.checkStoragePermission(context);
                // Returns with nothing downloaded when checkStoragePermission reports false.
                if (!hasStoragePermission) return;
                serverUrl = AppUtil.buildServerUrl(discussionAttachmentUrl);
                // Here the cache path is built from the full server url, whereas
                // openLeftAttachment builds it from the raw attachment value.
                String cachedFileFullpath = AppUtil.createCacheFilePath(this.context, serverUrl,false);
                // An empty result from buildServerUrl is reported as an invalid path instead of
                // starting a download.
                if (serverUrl.length() > 0) {
                    AppUtil.downloadFile(context,serverUrl,cachedFileFullpath,true,null);
                }
                else {
                    AppUtil.showToastOnUiThread(this.context,"Invalid Path.");
                }
            }
            else {
                // An attachment that is not valid JSON throws JSONException here, which the outer
                // catch reports as an invalid path.
                JSONObject oRecord = new JSONObject(discussionAttachmentUrl);
                // optString gives an empty string when servingUrl is absent, and the intent below
                // then carries an empty uri.
                serverUrl = oRecord.optString("servingUrl");

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(serverUrl));
                    context.startActivity(intent);
                }
                catch (Exception e) {
                    AppUtil.showToastOnUiThread(this.context,"Invalid Url Found.");
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
            AppUtil.showToastOnUiThread(this.context,"Invalid Path.");
        }
    }

    /**
     * Works like openRightAttachment for the left-side marker, except that the cache file path is
     * derived from the raw attachment value rather than from the built server url.
     */
    private void openLeftAttachment(ViewHolder holder, View view) {
        String discussionAttachmentUrl = this.items.get(holder.getAdapterPosition()).getAttachment();
        String serverUrl = "";
        try {
            boolean isCommaSeparated = ( discussionAttachmentUrl != null && discussionAttachmentUrl.contains("/file?key="));
            if (isCommaSeparated) {
                boolean hasStoragePermission = AppUtil.checkStoragePermission(context);
                if (!hasStoragePermission) return;

                String cachedFileFullpath = AppUtil.createCacheFilePath(this.context, discussionAttachmentUrl,false);
                serverUrl = AppUtil.buildServerUrl(discussionAttachmentUrl);
                if (serverUrl.length() > 0) {
                    AppUtil.downloadFile(context,serverUrl,cachedFileFullpath,true,null);
                }
                else {
                    AppUtil.showToastOnUiThread(this.context,"Invalid Path.");
                }
            }
            else {
                JSONObject oRecord = new JSONObject(discussionAttachmentUrl);
                serverUrl = oRecord.optString("servingUrl");

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(serverUrl));
                    context.startActivity(intent);
                }
                catch (Exception e) {
                    AppUtil.showToastOnUiThread(this.context,"Invalid Url Found.");
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
            AppUtil.showToastOnUiThread(this.context,"Invalid Path.");
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor directly, without copying it.
        return this.items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discussion_details, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        this.bindMessage(holder);
        this.setClickListeners(holder);
    }

    /**
     * Holds both sides of a comment row; fonts are set once per holder, and both download markers
     * end up with the FontAwesome typeface because it is applied last.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.iv_left_img) ImageView iv_left_img;
        @BindView(R.id.iv_right_img) ImageView iv_right_img;
        @BindView(R.id.tv_left_Name_Date) TextView tv_left_Name_Date;
        @BindView(R.id.tv_left_message) TextView tv_left_message;
        @BindView(R.id.tv_left_download) TextView tv_left_download;
        @BindView(R.id.tv_right_date) TextView tv_right_date;
        @BindView(R.id.tv_right_message) TextView tv_right_message;
        @BindView(R.id.tv_right_download) TextView tv_right_download;
        @BindView(R.id.ll_left_layout) LinearLayout ll_left_layout;
        @BindView(R.id.ll_right_layout) LinearLayout ll_right_layout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // context must be an Activity for these casts.
            Typeface boldTypeface = AppUtil.getBoldTypeface((Activity) context);
            Typeface openSansTypeface = AppUtil.getOpenSansTypeface((Activity) context);

            tv_left_Name_Date.setTypeface(boldTypeface);
            tv_left_message.setTypeface(openSansTypeface);
            tv_right_date.setTypeface(openSansTypeface);
            tv_right_download.setTypeface(openSansTypeface);
            tv_right_message.setTypeface(openSansTypeface);
            tv_left_download.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
            tv_right_download.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        }
    }}
