/*
 * Connects the activity's view fields to the layout's views by id and wires the send and forward
 * buttons to onSendClick and onForwardClick. The base class binds its own views first; then each
 * field is looked up in the given source view. A missing or wrongly typed view stops binding with
 * an error that quotes the description string given for that field.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CommunicationMessageDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CommunicationMessageDetailsActivity target;
    private View sendButtonView;
    private View forwardButtonView;

    /**
     * Must run on the UI thread; the activity's view fields are not ready until it returns.
     */
    @UiThread
    public CommunicationMessageDetailsActivity_ViewBinding(CommunicationMessageDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
        target.tv_sender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tv_sender'", TextView.class);
        target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_messageAlumni, "field 'tv_message'", TextView.class);
        target.tv_senderMessage = Utils.findRequiredViewAsType(source, R.id.tv_senderMessage, "field 'tv_senderMessage'", TextView.class);
        target.tv_old_message = Utils.findRequiredViewAsType(source, R.id.tv_old_message, "field 'tv_old_message'", TextView.class);
        target.tv_attachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
        target.rl_senderMessage = Utils.findRequiredViewAsType(source, R.id.rl_senderMessage, "field 'rl_senderMessage'", RelativeLayout.class);
        target.et_messageBox = Utils.findRequiredViewAsType(source, R.id.et_messageBox, "field 'et_messageBox'", EditText.class);

        // Each button is found once as a plain View, so that one view both fills the Button field
        // and carries the click handler.
        View view1 = Utils.findRequiredView(source, R.id.btn_sendAlumni, "field 'btn_send' and method 'onSendClick'");
        target.btn_send = Utils.castView(view1, R.id.btn_sendAlumni, "field 'btn_send'", Button.class);
        sendButtonView = view1;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not send a reply twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.btn_forward, "field 'btn_forward' and method 'onForwardClick'");
        target.btn_forward = Utils.castView(view2, R.id.btn_forward, "field 'btn_forward'", Button.class);
        forwardButtonView = view2;
        // Same debounced wiring, so a fast double tap opens only one compose screen.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForwardClick();
            }
        });
        // Bound last, but before any click can happen, since clicks only arrive after the
        // constructor returns.
        target.tv_senderMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_senderMessageDate, "field 'tv_senderMessageDate'", TextView.class);
    }
}
