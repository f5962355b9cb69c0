/*
 * Declares the typed view fields and the two bindable variables of the RFID attendance screen,
 * leaving the binding logic to the implementing subclass. Two fields are bindings of included
 * layouts rather than plain views, and the constructor registers both as contained bindings.
 */
package com.belbevo.lfgos.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.belbevo.lfgos.mvvm.RFIDAttendanceViewModel;

public abstract class ActivityRfidAttendanceBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button submitButton;
    /**
     * Binding of the included list layout, which holds the RecyclerView and its empty-state text.
     */
    @NonNull
    public final LayoutRecyclerviewWithSwipe2Binding recyclerLayout;
    @NonNull
    public final Toolbar2Binding toolbar;
    @NonNull
    public final TextView tvFilterStatus;
    @NonNull
    public final TextView tvFromDate;
    @NonNull
    public final TextView tvEmptyState;
    @NonNull
    public final TextView tvToDate;
    /**
     * The subclass pushes this into both included bindings instead of binding it to views here.
     */
    @Bindable
    protected RFIDAttendanceViewModel viewModel;
    /**
     * One listener shared by the submit button, the filter status text and the empty state text.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected ActivityRfidAttendanceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button submitButton
        , LayoutRecyclerviewWithSwipe2Binding recyclerLayout
        , Toolbar2Binding toolbar
        , TextView tvFilterStatus
        , TextView tvFromDate
        , TextView tvEmptyState
        , TextView tvToDate
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.recyclerLayout = recyclerLayout;
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.recyclerLayout);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.tvFilterStatus = tvFilterStatus;
        this.tvFromDate = tvFromDate;
        this.tvEmptyState = tvEmptyState;
        this.tvToDate = tvToDate;
    }
    public abstract void setViewModel(@Nullable RFIDAttendanceViewModel viewModel);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
