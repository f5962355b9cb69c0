/*
 * Injects SignatureActivity's pad and its clear and save buttons from the inflated layout, after
 * the base-class binding has set its own views.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.signature.views.SignaturePad;

public class SignatureActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SignatureActivity target;

    @UiThread
    public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required, so binding throws if the id is missing or the view has a
        // different type; the quoted field name goes into that exception's message.
        target.signature_pad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signature_pad'", SignaturePad.class);
        target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", Button.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }
}
