/*
 * Lists messages in one of two row styles, chosen for the whole list by viewMode. Mode 0 gives SMS
 * history rows with bold labels and a reformatted date; any other mode gives inbox/outbox rows
 * with sender, avatar, subject, date and attachment or reply markers. setViewMode switches the
 * style and refreshes every row. Inbox/outbox rows depend on the host: an inbox activity or inbox
 * fragment loads the sender photo or falls back to a coloured initial and sets fonts by read
 * state, while other hosts show the employee name with an initial. Row taps go to the click
 * listener taken from the activity or fragment, with the adapter position.
 */
package com.belbevo.lfgos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.CommunicationInboxActivity;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.fragments.SchoolInboxFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.List;

public class CommonMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MessageResponseModel.Message> messages;
    private Context context;
    private Fragment fragment;
    /**
     * Set from the context or the fragment depending on the constructor, so that object must
     * implement ItemClickListener or construction fails with a cast error.
     */
    private Listeners.ItemClickListener itemClickListener;
    /**
     * Refreshed from AppUtil on each inbox/outbox bind. It must not be null there, because it is
     * compared with equalsIgnoreCase.
     */
    private String userRole;
    private int viewMode = 0;

    public CommonMessageAdapter(Context context, List<MessageResponseModel.Message> messages) {
        this.messages = messages;
        this.context = context;
        // This constructor leaves fragment null, so the fragment branch in inbox/outbox binding is
        // never taken for it.
        itemClickListener = (Listeners.ItemClickListener) context;
    }

    public CommonMessageAdapter(Context context, List<MessageResponseModel.Message> messages, Fragment fragment) {
        this.messages = messages;
        this.context = context;
        this.fragment = fragment;
        // Context is still cast to Activity for fonts and typefaces, so it must be an Activity
        // with this constructor too.
        itemClickListener = (Listeners.ItemClickListener) fragment;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by the view type when the holder was created, picks the
        // binder; viewMode is not read here.
        if(holder instanceof InboxOutboxViewHolder) bindInboxOutbox(holder);
        else bindSmsHistory(holder);
    }

    // 0 shows SMS history rows, any other mode shows inbox/outbox rows
    @Override
    public int getItemViewType(int position) {
        if (viewMode == 0) return 0;
        else return 1;
    }

    /**
     * Hides the photo and shows the first letter of the name on the text's background, tinted with
     * AppUtil.getStatusColor for the row position. For example, "Admin" shows "A"; a null or empty
     * name leaves the text blank.
     */
    private void setAvatarInitial(InboxOutboxViewHolder inboxOutboxViewHolder, final String name) {
        inboxOutboxViewHolder.tv_text.setVisibility(View.VISIBLE);
        inboxOutboxViewHolder.iv_userImage.setVisibility(View.GONE);
        inboxOutboxViewHolder.tv_text.setText(name != null && !TextUtils.isEmpty(name) ? name.substring(0, 1) : "");

        // mutate gives this row its own drawable state, so tinting it does not recolour other rows
        // that share the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) inboxOutboxViewHolder.tv_text.getBackground().mutate();
        gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(inboxOutboxViewHolder.getAdapterPosition()), null));
        inboxOutboxViewHolder.tv_text.setBackground(gradientDrawable);
        inboxOutboxViewHolder.tv_text.setText(name != null && name.length() > 0 ? name.substring(0,1) : "");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0, which comes from viewMode 0, inflates the SMS layout; any other type
        // inflates the inbox/outbox layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sms_history, parent, false);
            return new SMSHistoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_messages, parent, false);
            return new InboxOutboxViewHolder(view);
        }
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        // Every row's view type changes with the mode, so the full refresh makes each row rebind
        // and get a holder of the new type.
        notifyDataSetChanged();
    }

    private  void bindInboxOutbox(RecyclerView.ViewHolder holder) {

        final InboxOutboxViewHolder inboxOutboxViewHolder = (InboxOutboxViewHolder) holder;
        // The position is read from the holder at bind time, matching what the click listener
        // reads later.
        final MessageResponseModel.Message inbox = messages.get(inboxOutboxViewHolder.getAdapterPosition());

        userRole = AppUtil.getCurrentUserType();
        if (inbox != null) {

            String subjects = inbox.getSubject();
            String to;
            String date;
            String imagePath = inbox.getFromImagePath();
            String filePath = inbox.getFilePath();
            String statusId = String.valueOf(inbox.getStatusId());
            String status = inbox.getStatus();
            inbox.getFromName();

            // Alumni see the stored school name and the sent date; other roles see the sender
            // field and the message date.
            if (userRole.equalsIgnoreCase("alumni")) {
                to = PreferenceService.getInstance().getString("SchoolName");
                date = inbox.getSentDate();
            } else {
                to = inbox.getFrom();
                date = inbox.getDate();
            }

            String employeeName = inbox.getEmployeeName();

            // The activity check runs first, then the fragment check. Hosts matching neither fall
            // through to the employee-name branch.
            if (context instanceof CommunicationInboxActivity) {
                inboxOutboxViewHolder.tv_name.setText(to != null && !TextUtils.isEmpty(to) ? to : "N/A");

                // A non-empty image path hides the initial and loads the photo with Glide, showing
                // the user drawable as a placeholder while it loads. Otherwise the initial of the
                // sender name is drawn.
                if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
                    inboxOutboxViewHolder.tv_text.setVisibility(View.GONE);
                    inboxOutboxViewHolder.iv_userImage.setVisibility(View.VISIBLE);
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.user, null));

                    Glide.with(context).setDefaultRequestOptions(requestOptions).load(imagePath).into(inboxOutboxViewHolder.iv_userImage);
                } else {
                    setAvatarInitial(inboxOutboxViewHolder, to);
                }

                // statusId "1" sets bold fonts on date, initial, name and subject, and any other
                // value sets regular fonts.
                if (!TextUtils.isEmpty(statusId)) {
                    if (statusId.equalsIgnoreCase("1")) {
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_date, (Activity) context);
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_text, (Activity) context);
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_name, (Activity) context);
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_subjects, (Activity) context);
                    } else {
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_date, (Activity) context);
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_text, (Activity) context);
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_name, (Activity) context);
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_subjects, (Activity) context);
                    }
                }

                // This runs after the statusId block, so a non-empty status decides the final
                // fonts: "Unread" gives bold, anything else regular.
                if (!TextUtils.isEmpty(status)) {
                    if (status.equalsIgnoreCase("Unread")) {
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_date, (Activity) context);
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_text, (Activity) context);
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_name, (Activity) context);
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_subjects, (Activity) context);
                    } else {
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_date, (Activity) context);
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_text, (Activity) context);
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_name, (Activity) context);
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_subjects, (Activity) context);
                    }
                }
            } else if (fragment instanceof SchoolInboxFragment) {
                inboxOutboxViewHolder.tv_name.setText(to != null && !TextUtils.isEmpty(to) ? to : "N/A");
                if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
                    inboxOutboxViewHolder.tv_text.setVisibility(View.GONE);
                    inboxOutboxViewHolder.iv_userImage.setVisibility(View.VISIBLE);
                    RequestOptions requestOptions = new RequestOptions();
                    // The drawable and the Glide request come from the fragment, which ties the
                    // load to the fragment's lifecycle.
                    requestOptions.placeholder(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.user, null));
                    Glide.with(fragment).setDefaultRequestOptions(requestOptions).load(imagePath).into(inboxOutboxViewHolder.iv_userImage);
                } else {
                    setAvatarInitial(inboxOutboxViewHolder, to);
                }
                // Unlike the activity branch, this one has no status check, so only statusId sets
                // the font weight.
                if (!TextUtils.isEmpty(statusId)) {
                    if (statusId.equalsIgnoreCase("1")) {
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_date, (Activity) context);
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_text, (Activity) context);
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_name, (Activity) context);
                        AppUtil.setNarrowBoldFont(inboxOutboxViewHolder.tv_subjects, (Activity) context);
                    } else {
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_date, (Activity) context);
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_text, (Activity) context);
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_name, (Activity) context);
                        AppUtil.setNarrowRegularFontAlt(inboxOutboxViewHolder.tv_subjects, (Activity) context);
                    }
                }
            } else {
                // alumni see the school name instead of the employee name
                if (userRole.equalsIgnoreCase("alumni")) employeeName = to;

                // The name falls back to "N/A", but the avatar still receives the raw name, so a
                // null or empty name leaves the initial blank.
                inboxOutboxViewHolder.tv_name.setText(employeeName != null && !TextUtils.isEmpty(employeeName) ? employeeName : "N/A");
                setAvatarInitial(inboxOutboxViewHolder, employeeName);
            }

            // These lines run for every host. An empty subject or date shows blank. The attachment
            // marker is INVISIBLE rather than GONE, so it keeps its space, and the reply marker
            // shows only for statusId "3".
            inboxOutboxViewHolder.tv_subjects.setText(subjects != null && !TextUtils.isEmpty(subjects) ? subjects : "");
            inboxOutboxViewHolder.tv_date.setText(date != null && !TextUtils.isEmpty(date) ? date : "");
            inboxOutboxViewHolder.tv_attachment.setVisibility(filePath != null && !TextUtils.isEmpty(filePath) ? View.VISIBLE : View.INVISIBLE);
            inboxOutboxViewHolder.tv_reply.setVisibility(!TextUtils.isEmpty(statusId) && statusId.equalsIgnoreCase("3") ? View.VISIBLE : View.INVISIBLE);
        }

        // The listener is attached even when the message is null, and it reads the position when
        // tapped so the index matches the current list.
        inboxOutboxViewHolder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = inboxOutboxViewHolder.getAdapterPosition();
                itemClickListener.onItemClick(position, null);
            }
        });
    }

    private void bindSmsHistory(RecyclerView.ViewHolder holder) {

        final SMSHistoryViewHolder smsHistoryViewHolder = (SMSHistoryViewHolder) holder;
        final MessageResponseModel.Message sms = messages.get(smsHistoryViewHolder.getAdapterPosition());
        // Both typefaces need the context to be an Activity.
        Typeface fontB = AppUtil.getBoldTypeface((Activity) context);
        Typeface fontN = AppUtil.getRegularTypeface((Activity) context);

        if (sms != null) {
            String mNo = sms.getMobileNo();
            String message = sms.getMessage();
            String messageDate = sms.getMessageDate();
            String to = "To: ";
            String msg = "Message: ";
            // An empty number leaves just "To: ", and an empty message becomes "Message: N/A".
            to = to + (mNo != null && !TextUtils.isEmpty(mNo) ? mNo : "");
            msg = msg + (message != null && !TextUtils.isEmpty(message) ? message : "N/A");

            if (messageDate != null && !TextUtils.isEmpty(messageDate)) {
                // A date in day-month-year form with dashes is shown as day, short month name and
                // two-digit year.
                String formattedDate = AppUtil.reformatDate(messageDate, "dd-MM-yyyy", "dd MMM yy");
                smsHistoryViewHolder.tv_date.setText(formattedDate);
            } else {
                smsHistoryViewHolder.tv_date.setText("");
            }

            SpannableString tempTo = new SpannableString(to);
            // "To: " has four characters, so indices 0 to 3 cover "To:" in bold and the rest is
            // regular. For example, "To: 12345" gives a bold "To:" followed by a regular " 12345".
            tempTo.setSpan(new CustomTypefaceSpan("", fontB), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tempTo.setSpan(new CustomTypefaceSpan("", fontN), 3, to.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            smsHistoryViewHolder.tv_to.setText(tempTo);

            SpannableString tempMsg = new SpannableString(msg);
            // "Message: " has nine characters, so indices 0 to 8 cover "Message:" in bold, and the
            // space and text after it are regular.
            tempMsg.setSpan(new CustomTypefaceSpan("", fontB), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tempMsg.setSpan(new CustomTypefaceSpan("", fontN), 8, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            smsHistoryViewHolder.tv_message.setText(tempMsg);

            // The tap listener is set only when the item is non-null, so a null entry's row does
            // not report taps.
            smsHistoryViewHolder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = smsHistoryViewHolder.getAdapterPosition();
                    itemClickListener.onItemClick(position, null);
                }
            });
        }
    }

    /**
     * Non-static so the constructor can use the adapter's context, which must be an Activity.
     * tv_message is bound to the tv_messageAlumni view.
     */
    class SMSHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_to)
        TextView tv_to;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_messageAlumni)
        TextView tv_message;
        @BindView(R.id.rl_main)
        RelativeLayout rl_main;

        public SMSHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            AppUtil.setNarrowRegularFontAlt(tv_date, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_to, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_message, (Activity) context);
        }
    }

    class InboxOutboxViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_subjects)
        TextView tv_subjects;
        @BindView(R.id.tv_reply)
        TextView tv_reply;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_attachment)
        TextView tv_attachment;
        @BindView(R.id.rl_main)
        RelativeLayout rl_main;
        @BindView(R.id.iv_userImage)
        ImageView iv_userImage;

        /**
         * The reply and attachment markers get the typeface from getFontAwesomeFreeTypeface. The
         * text views start with regular fonts, which the inbox host branches may switch to bold
         * per row.
         */
        public InboxOutboxViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tv_reply.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
            tv_attachment.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));

            AppUtil.setNarrowRegularFontAlt(tv_date, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_text, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_name, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_subjects, (Activity) context);
        }
    }
}
