/*
 * Injects SpeechToTextActivity's list, two text views, web view and speak button from the inflated
 * layout, chaining to BaseActivity_ViewBinding first so the base-class views are set too. Each
 * lookup is required, so a layout missing any of these ids, or holding a different view type,
 * makes binding throw instead of leaving a field null.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SpeechToTextActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SpeechToTextActivity target;

    @UiThread
    public SpeechToTextActivity_ViewBinding(SpeechToTextActivity target, View source) {
        super(target, source);
        this.target = target;

        // expListView is bound to the lvExp id; field names and ids differ here, so renaming
        // either one means updating the id and the quoted name together.
        target.expListView = Utils.findRequiredViewAsType(source, R.id.lvExp, "field 'expListView'", ListView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tvSpokenText = Utils.findRequiredViewAsType(source, R.id.tvSpokenText, "field 'tvSpokenText'", TextView.class);
        target.wv_speak = Utils.findRequiredViewAsType(source, R.id.wv_speak, "field 'wv_speak'", WebView.class);
        target.btn_speak = Utils.findRequiredViewAsType(source, R.id.btn_speak, "field 'btn_speak'", Button.class);
    }
}
