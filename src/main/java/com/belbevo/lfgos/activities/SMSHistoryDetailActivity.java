/*
 * Shows one SMS from the history. onCreate binds the views, reads the Message parcel that
 * SMSHistoryActivity placed under "MESSAGE_DATA", then fills in the recipient, the date and the
 * body. The "To" line and the "Message" line are each one SpannableString, with the label and the
 * value in different typefaces.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;

public class SMSHistoryDetailActivity extends BaseActivity {
    /*bindings*/
    @BindView(R.id.tv_messageAlumni)
    TextView tv_message;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;

    /*class variables*/
    private MessageResponseModel.Message message;
    /**
     * This is set to this in onCreate before populateViews runs, because populateViews casts it to
     * Activity to fetch typefaces.
     */
    private Context context;

    /*reads the message passed by the list screen*/
    private void readMessageExtra() {
        Intent intent = getIntent();
        // Without the extra, message stays null and populateViews leaves the layout's own texts in
        // place.
        if (intent.hasExtra("MESSAGE_DATA")) {
            message = intent.getParcelableExtra("MESSAGE_DATA");
        }
    }


    private void populateViews() {
        // font setting
        Typeface boldTF = AppUtil.getBoldTypeface((Activity) context);
        Typeface regularTF = AppUtil.getRegularTypeface((Activity) context);
        tv_date.setTypeface(regularTF);
        // message data
        if (message != null) {
            // message
            String to = message.getMobileNo();
            String msg = message.getMessage();
            String date = message.getMessageDate();
            //texts
            String boldTo = "To: ";
            String boldMsg = "Message: ";
            // An empty number yields just the label "To: ", while an empty body shows "N/A" after
            // its label.
            String plainTo = to == null || TextUtils.isEmpty(to) ? "" : to;
            String plainMsg = msg == null || TextUtils.isEmpty(msg) ? "N/A" : msg;
            String toText = boldTo + plainTo;
            String msgText = boldMsg + plainMsg;
            // The date is changed only when present. It is passed to AppUtil.reformatDate with a
            // dash-separated day-month-year pattern in and a day, short month name, year pattern
            // out; otherwise tv_date keeps its layout text.
            if (date != null && !TextUtils.isEmpty(date)) {
                date = AppUtil.reformatDate(date, "dd-MM-yyyy", "dd MMM yyyy");
                tv_date.setText(date);
            }
            // the label without its trailing space is bold, the rest regular
            SpannableString toMsg = new SpannableString(toText);
            // Span ends are exclusive. For "To: " (length 4) the bold span covers indices 0 to 2,
            // "To:", and the regular span runs from index 3, the space, to the end. For "Message:
            // " (length 9) the split falls at 8.
            toMsg.setSpan(new CustomTypefaceSpan("", boldTF), 0, boldTo.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            toMsg.setSpan(new CustomTypefaceSpan("", regularTF), boldTo.length() - 1, toText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_to.setText(toMsg);
            // message
            SpannableString message = new SpannableString(msgText);
            message.setSpan(new CustomTypefaceSpan("", boldTF), 0, boldMsg.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            message.setSpan(new CustomTypefaceSpan("", regularTF), boldMsg.length() - 1, msgText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_message.setText(message);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_history_detail);
        ButterKnife.bind(this);
        context = this;
        setupToolbar();
        readMessageExtra();
        populateViews();
    }
}
