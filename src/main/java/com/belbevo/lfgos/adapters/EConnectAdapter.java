/*
 * Feeds a RecyclerView with meeting entries. Each row shows a topic line, a possibly truncated
 * description, a 12-hour start time, a name or class line chosen by the stored user type, and a
 * marker coloured by the meeting's time-window status. Tapping the marker opens a status dialog,
 * and tapping tvConnect reports the row's position to the optional ItemClickListener. Tapping
 * "..more" in a long description shows the full text in a dialog.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.EConnectModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.List;

public class EConnectAdapter extends RecyclerView.Adapter<EConnectAdapter.ViewHolder>{

   private Context context;
   private List<EConnectModel.EConnectData> connects;
   /**
    * Read once in the constructor, so a changed stored user type needs a new adapter; binding
    * calls equalsIgnoreCase on it, so it must not be null.
    */
   private final String userType;
   private Listeners.ItemClickListener itemClickListener;

    public EConnectAdapter(Context context, List<EConnectModel.EConnectData> connects) {
        this.context = context;
        this.connects = connects;
        userType = PreferenceService.getInstance().getString("UserType");
    }

    private void bindItemViews(EConnectAdapter.ViewHolder viewHolder) {
        EConnectModel.EConnectData data = connects.get(viewHolder.getAdapterPosition());
        if (data != null) {
            String title = data.getTitle();
            String topic = data.getTopic();
            String bookedDate = data.getBookedDate();
            String startTime = data.getStartTime();
            String endTime = data.getEndTime();
            String description = data.getDescription();
            String icon = data.getIcon();
            String myName = data.getName();
            // A null or empty class name or section becomes "". topicAlt is then "class-section"
            // (class "5" and section "B" give "5-B"), or just the class without a section.
            String className = data.getClassName() != null && data.getClassName().length() > 0 ? data.getClassName() : "";
            String section = data.getSection() != null && data.getSection().length() > 0 ? data.getSection() : "";
            data.getClassAndSection();

            String topicAlt = section.length() > 0 ? className + "-" + section : className;
            // The topic, then " - " and the title if one exists. Topic "Math" and title "Ch 2"
            // give "Math - Ch 2"; with no topic the text starts with " - ".
            String titlePrefix = topic != null && topic.length() > 0 ? topic : "";
            String classPrefix = topicAlt != null && topicAlt.length() > 0 ? topicAlt : "";

            if (title != null && title.length() > 0)
                titlePrefix = titlePrefix + " - " + title;

            // Without an icon, the blank_user drawable itself is loaded, which also replaces any
            // image a recycled row showed before.
            if (icon != null && icon.length() > 0) {
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null)))
                        .load(icon)
                        .into(viewHolder.iv_userImage);
            } else {
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null)))
                        .load(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null))
                        .into(viewHolder.iv_userImage);
            }

            // Teachers get the class line and no picture; students and parents get the entry's
            // name and the picture. Any other user type touches neither view, so a recycled row
            // keeps its earlier text and visibility.
            if (userType.equalsIgnoreCase("teacher")) {
                viewHolder.iv_userImage.setVisibility(View.GONE);
                    viewHolder.tv_nameOrClass.setText(classPrefix);
            } else
            if (userType.equalsIgnoreCase("student") || (userType.equalsIgnoreCase("parent"))) {
                viewHolder.tv_nameOrClass.setText(myName != null ? myName : "");
                viewHolder.iv_userImage.setVisibility(View.VISIBLE);
            }

            if (description != null && description.length() > 0) {
                description = "Description: " + description ;
                // The prefix "Description: " is 13 characters, so only descriptions over 27
                // characters exceed 40. They are cut to 37 characters plus "..more", 43 in all.
                int readLength = 40;
                if (description.length() > readLength) {
                    String newString = description.substring(0, readLength -3) + "..more";

                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Looks the entry up again at click time from the holder's current
                            // position. The dialog shows its description without the prefix.
                            EConnectModel.EConnectData data1 = connects.get(viewHolder.getAdapterPosition());
                            if (data1 != null) {
                                String topic = data1.getTopic();
                                String desc = data1.getDescription();
                                AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                                    @Override
                                    public void onDialogPositive(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onDialogNegative(DialogInterface dialog) {
                                    }
                                }, desc,false);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Keeps the link colour set by updateDrawState but drops the
                            // underline.
                            ds.setUnderlineText(false);
                        }
                    };

                    SpannableString spannableString = new SpannableString(newString);
                    // Indices 38 to 43 cover the last five characters of the 43-character text;
                    // the first dot of "..more", at index 37, lies outside.
                    spannableString.setSpan(clickableSpan, readLength - 2, readLength + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
                    spannableString.setSpan(foregroundColorSpan, readLength - 2, readLength + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    viewHolder.tv_description.setText(spannableString);
                    // Without LinkMovementMethod the TextView would not deliver taps to the
                    // ClickableSpan.
                    viewHolder.tv_description.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    viewHolder.tv_description.setText(description);
                }

                viewHolder.tv_description.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_description.setVisibility(View.GONE);
            }

            if (titlePrefix.length() > 0) {

                // Html.fromHtml renders HTML tags in the topic or title instead of showing them
                // literally.
                viewHolder.tv_topic.setText(Html.fromHtml(titlePrefix));
                viewHolder.tv_topic.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_topic.setVisibility(View.GONE);
            }

            if (startTime != null && !TextUtils.isEmpty(startTime)) {
                viewHolder.tv_meetingTime.setText(AppUtil.convertTo12HourFormat(startTime));
                viewHolder.tv_meetingTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_meetingTime.setVisibility(View.GONE);
            }

            /**
             * Status -1 : meeting has ended.
             * Status 2 : meeting is going on.
             * Any other status : meeting is scheduled.
             * */
            int checkStatus = AppUtil.getTimeWindowStatus(bookedDate,startTime,endTime);
            // Every bind sets one of the three drawables, so a recycled row never keeps the
            // previous entry's colour.
            if (checkStatus == -1)
                viewHolder.view.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular, null));
            else if (checkStatus == 2)
                viewHolder.view.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular_green, null));
            else
            viewHolder.view.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular_blue, null));
        }
    }

    private void showMeetingStatus(ViewHolder viewHolder, View v) {

        // Skips holders no longer tied to a data position; connects.get would otherwise receive
        // -1.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION)
            return;
        EConnectModel.EConnectData data = connects.get(viewHolder.getAdapterPosition());
        String bookedDate = data.getBookedDate();
        String startTime = data.getStartTime();
        String endTime = data.getEndTime();

        /**
         * Status -1 : meeting has ended.
         * Status 2 : meeting is going on.
         * Any other status : meeting is scheduled.
         * */
        int checkStatus = AppUtil.getTimeWindowStatus(bookedDate,startTime,endTime);
        // Starts as the scheduled text and is replaced for ended or ongoing meetings. For
        // scheduled ones the 12-hour start time is appended, or startTime unchanged when null or
        // empty.
        String message = "Your Meeting is Scheduled at ";
        if (checkStatus ==-1)
            message = "Your meeting has been ended.";
        else
            if (checkStatus == 2)
                message = "Your meeting is going on.";
        else
            message = message + (startTime != null && startTime.length() > 0 ? AppUtil.convertTo12HourFormat(startTime) : startTime) + ".";

        // Positive dismisses and negative does nothing, the same pattern as the description
        // dialog.
        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDialogNegative(DialogInterface dialog) {
            }
        }, message, false);

    }

    @RequiresApi
    private void setClickListeners(EConnectAdapter.ViewHolder viewHolder) {

        // Listeners are replaced on every bind and read the position at tap time through the
        // holder.
        viewHolder.tvConnect.setOnClickListener(v -> notifyItemClicked(viewHolder, v));
        viewHolder.view.setOnClickListener(v -> showMeetingStatus(viewHolder, v));
    }

    private void notifyItemClicked(EConnectAdapter.ViewHolder viewHolder, View v) {
        // With no listener set, tvConnect taps are ignored; the listener receives the adapter
        // position and null.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(viewHolder.getAdapterPosition(), null);
        }
    }

    @Override
    public int getItemCount() {
        return connects.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_econnect, parent,
                false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull EConnectAdapter.ViewHolder viewHolder, int position) {
        bindItemViews(viewHolder);
        setClickListeners(viewHolder);
    }


    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_topic) TextView tv_topic;
        @BindView(R.id.tv_description) TextView tv_description;
        @BindView(R.id.tv_meetingTime) TextView tv_meetingTime;
        @BindView(R.id.tv_nameOrClass) TextView tv_nameOrClass;
        @BindView(R.id.tvConnect) TextView tvConnect;
        @BindView(R.id.iv_userImage) ImageView iv_userImage;
        @BindView(R.id.view) View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The (Activity) casts throw ClassCastException unless the adapter was built with an
            // Activity; typefaces are set once per holder, not on each bind.
            Typeface fontOpenSans = AppUtil.getKefaTypeface((Activity) context);
            Typeface fontAwesome = AppUtil.getFontAwesomeFreeTypeface((Activity) context);
            AppUtil.getBoldTypeface((Activity)context);

            tv_nameOrClass.setTypeface(fontAwesome);
            tvConnect.setTypeface(fontOpenSans);
            tv_meetingTime.setTypeface(fontAwesome);

        }
    }

}
