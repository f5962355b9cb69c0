/*
 * Sets the toolbar title from the view model's getSearchQuery() on each pass that follows a view
 * model change or a full invalidation. The toolbar is itself the root, so the single binding slot
 * holds it and there is no separate root field.
 */
package com.belbevo.lfgos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belbevo.lfgos.mvvm.RFIDAttendanceViewModel;

public class Toolbar2BindingImpl extends Toolbar2Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public Toolbar2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, filled with the root Toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private Toolbar2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RFIDAttendanceViewModel viewModel = this.viewModel;
        java.lang.String searchQueryViewModelGetSearchQuery = null;

        // 0x3 is the view model bit 0x1 plus the invalidation bit 0x2. With a null view model the
        // title is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    searchQueryViewModelGetSearchQuery = viewModel.getSearchQuery();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.toolbar.setTitle(searchQueryViewModelGetSearchQuery);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies in the 0x3 mask, so the first pass sets the title.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted, the id setViewModel notifies.
        if (2 == variableId) {
            setViewModel((RFIDAttendanceViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a changed search query reaches the title only
        // after setViewModel or invalidateAll.
        return false;
    }


    @Override
    public void setViewModel(@Nullable RFIDAttendanceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding, then schedules the pass that reads
        // getSearchQuery().
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
