/*
 * Wires the travel-details screen's layout views into fields of a Lead_TravelDetailsActivity and
 * connects four of them to its handler methods. The constructor runs once per binding. It first
 * lets the BaseActivity_ViewBinding superclass bind the shared views, then looks up each id in the
 * source view and assigns it to the matching field on the target. Views that also have a click
 * handler are found untyped, cast, kept in a field of this binding, and given a
 * DebouncingOnClickListener that calls back into the activity. If any id is missing or any view
 * has the wrong type, construction fails before the activity can use the fields.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class Lead_TravelDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields this binding fills; the click listeners below call its methods.
     */
    private Lead_TravelDetailsActivity target;

    /**
     * These four hold the views that get click listeners in the constructor, so the binding keeps
     * its own references to them alongside the target.
     */
    private View nextActionDtView;
    private View nextActionTmView;
    private View attachView;
    private View finishMeetingView;

    /**
     * Marked for the UI thread because it walks the view tree and sets listeners; source is the
     * root view searched for every id.
     */
    @UiThread
    public Lead_TravelDetailsActivity_ViewBinding(Lead_TravelDetailsActivity target, View source) {
        // The superclass binds first, so its shared views are in place before the screen-specific
        // lookups below.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not a TextView, and
        // the message names the field, so the layout must contain every id listed here.
        target.tv_leadName = Utils.findRequiredViewAsType(source, R.id.tv_leadName, "field 'tv_leadName'", TextView.class);
        target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        target.tv_startTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_startTimeTxt, "field 'tv_startTimeTxt'", TextView.class);
        target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        target.tv_endTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_endTimeTxt, "field 'tv_endTimeTxt'", TextView.class);
        target.tv_personName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tv_personName'", TextView.class);
        target.tv_personNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_personNameTxt, "field 'tv_personNameTxt'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_mobileTxt = Utils.findRequiredViewAsType(source, R.id.tv_mobileTxt, "field 'tv_mobileTxt'", TextView.class);
        target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
        target.tv_purposeTxt = Utils.findRequiredViewAsType(source, R.id.tv_purposeTxt, "field 'tv_purposeTxt'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_addressTxt = Utils.findRequiredViewAsType(source, R.id.tv_addressTxt, "field 'tv_addressTxt'", TextView.class);

        target.tv_remarkMyDay = Utils.findRequiredViewAsType(source, R.id.tv_remarkMyDay, "field 'tv_remarkMyDay'", TextView.class);
        target.tv_remarkMyDayTxt = Utils.findRequiredViewAsType(source, R.id.tv_remarkMyDayTxt, "field 'tv_remarkMyDayTxt'", TextView.class);
        // These three are bound as EditText, so the matching layout views must be EditText or a
        // subclass, or the cast fails.
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.et_expenseAmt = Utils.findRequiredViewAsType(source, R.id.et_expenseAmt, "field 'et_expenseAmt'", EditText.class);
        target.et_nextAction = Utils.findRequiredViewAsType(source, R.id.et_nextAction, "field 'et_nextAction'", EditText.class);
        // A clickable view is bound in two steps: findRequiredView fetches the plain View so it
        // can take a listener, then castView checks that it is a TextView before storing it in the
        // target field.
        View nextActionDt = Utils.findRequiredView(source, R.id.tv_nextActionDt, "field 'tv_nextActionDt' and method 'openCalendar'");
        target.tv_nextActionDt = Utils.castView(nextActionDt, R.id.tv_nextActionDt, "field 'tv_nextActionDt'", TextView.class);
        nextActionDtView = nextActionDt;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap calls openCalendar only once.
        nextActionDt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCalendar();
            }
        });
        View nextActionTm = Utils.findRequiredView(source, R.id.tv_nextActionTm, "field 'tv_nextActionTm' and method 'openTime'");
        target.tv_nextActionTm = Utils.castView(nextActionTm, R.id.tv_nextActionTm, "field 'tv_nextActionTm'", TextView.class);
        nextActionTmView = nextActionTm;
        nextActionTm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTime();
            }
        });
        // The field tv_attach is bound from id tv_attachAlumni, so renaming either one means
        // updating both the id and the messages here.
        View attach = Utils.findRequiredView(source, R.id.tv_attachAlumni, "field 'tv_attach' and method 'AttachFile'");
        target.tv_attach = Utils.castView(attach, R.id.tv_attachAlumni, "field 'tv_attach'", TextView.class);
        attachView = attach;
        attach.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.AttachFile();
            }
        });
        // The finish button is cast to Button rather than TextView, and its debounced click calls
        // SaveMeeting once per burst of taps.
        View finishMeeting = Utils.findRequiredView(source, R.id.btn_finishMeeting, "field 'btn_finishMeeting' and method 'SaveMeeting'");
        target.btn_finishMeeting = Utils.castView(finishMeeting, R.id.btn_finishMeeting, "field 'btn_finishMeeting'", Button.class);
        finishMeetingView = finishMeeting;
        finishMeeting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SaveMeeting();
            }
        });
        // The row containers are bound as LinearLayout, so changing a row's element type in the
        // layout breaks this cast.
        target.ll_startTime = Utils.findRequiredViewAsType(source, R.id.ll_startTime, "field 'll_startTime'", LinearLayout.class);
        target.ll_endTime = Utils.findRequiredViewAsType(source, R.id.ll_endTime, "field 'll_endTime'", LinearLayout.class);
        target.ll_personName = Utils.findRequiredViewAsType(source, R.id.ll_personName, "field 'll_personName'", LinearLayout.class);
        target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
        target.ll_purpose = Utils.findRequiredViewAsType(source, R.id.ll_purpose, "field 'll_purpose'", LinearLayout.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    }
}
