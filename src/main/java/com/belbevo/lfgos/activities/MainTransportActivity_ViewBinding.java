/*
 * Binds the fragment_container FrameLayout into MainTransportActivity.fragmentContainer once the
 * superclass binding has bound the inherited fields. A missing or wrongly typed view makes the
 * required lookup throw.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MainTransportActivity_ViewBinding extends BaseNavigationTransportActivity_ViewBinding {
    private MainTransportActivity target;

    @UiThread
    public MainTransportActivity_ViewBinding(MainTransportActivity target, View source) {
        super(target, source);
        this.target = target;

        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }
}
