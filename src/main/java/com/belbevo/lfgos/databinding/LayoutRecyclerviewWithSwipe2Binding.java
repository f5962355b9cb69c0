/*
 * Declares the list view, its empty-state text and a bindable view model for the included list
 * layout. The subclass binds the view model to the list's adapter and to the visibility of both
 * views.
 */
package com.belbevo.lfgos.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belbevo.lfgos.mvvm.RFIDAttendanceViewModel;

public abstract class LayoutRecyclerviewWithSwipe2Binding extends android.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    /**
     * Set by the parent screen binding, which passes down its own view model.
     */
    @Bindable
    protected RFIDAttendanceViewModel viewModel;

    protected LayoutRecyclerviewWithSwipe2Binding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView emptyView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
    public abstract void setViewModel(@Nullable RFIDAttendanceViewModel viewModel);
}
