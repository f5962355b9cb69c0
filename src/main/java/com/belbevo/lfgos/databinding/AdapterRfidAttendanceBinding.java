/*
 * Declares the three text fields of one attendance row and its two bindable inputs: the shared
 * view model and the row position. The subclass supplies the setters and the binding logic.
 */
package com.belbevo.lfgos.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.belbevo.lfgos.mvvm.RFIDAttendanceViewModel;

public abstract class AdapterRfidAttendanceBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView statusText;
    @Bindable
    protected RFIDAttendanceViewModel viewModel;
    /**
     * Boxed, so it may be null; the subclass passes it unchanged to the view model's text getters.
     */
    @Bindable
    protected Integer position;

    protected AdapterRfidAttendanceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView labelText
        , TextView valueText
        , TextView statusText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
    }
}
