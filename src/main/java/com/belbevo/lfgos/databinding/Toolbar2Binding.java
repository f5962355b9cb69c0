/*
 * Declares the binding for a layout whose root is a single Toolbar, plus a bindable view model set
 * through the abstract setter. The subclass shows text from the view model as the toolbar title.
 */
package com.belbevo.lfgos.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belbevo.lfgos.mvvm.RFIDAttendanceViewModel;

public abstract class Toolbar2Binding extends android.databinding.ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected RFIDAttendanceViewModel viewModel;

    protected Toolbar2Binding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable RFIDAttendanceViewModel viewModel);
}
