/*
 * Connects VisitorMeetingActivity's annotated fields to views in the given layout and routes the
 * two buttons' clicks to onReject and onAccept. The superclass constructor runs first, so
 * BaseActivity's own bindings exist before these are made. Each lookup is required, so a missing
 * id or a view of the wrong type fails during construction, and the description string identifies
 * the field in the error message.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.skyfishjy.library.RippleBackground;

public class VisitorMeetingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VisitorMeetingActivity target;

    private View rejectButtonView;
    private View acceptButtonView;

    @UiThread
    public VisitorMeetingActivity_ViewBinding(VisitorMeetingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", Button.class);
        rejectButtonView = view;
        // DebouncingOnClickListener ignores a click that follows another one too closely, so a
        // rapid double tap is unlikely to call onReject twice and open two remark screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReject();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
        acceptButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAccept();
            }
        });
        // The remaining views take no click handlers; findRequiredViewAsType finds and casts each
        // one in a single step.
        target.tvOrgnisation = Utils.findRequiredViewAsType(source, R.id.tvOrgnisation, "field 'tvOrgnisation'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvVisitorMeeting = Utils.findRequiredViewAsType(source, R.id.tvVisitorMeeting, "field 'tvVisitorMeeting'", TextView.class);
        target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RippleBackground.class);
    }
}
