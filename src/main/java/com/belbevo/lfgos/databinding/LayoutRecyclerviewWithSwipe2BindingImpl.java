/*
 * Binds the list layout to the view model. The adapter comes from getAdapter(), and two
 * ObservableInt fields drive visibility: recyclerVisibility sets emptyView and emptyVisibility
 * sets recyclerView. Each observable is registered in its own field slot. Changing its value calls
 * onFieldChange, which sets one bit and schedules a pass that updates only the view it drives. A
 * new view model or a full invalidation updates the adapter and both views.
 */
package com.belbevo.lfgos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belbevo.lfgos.mvvm.RFIDAttendanceAdapter;
import com.belbevo.lfgos.mvvm.RFIDAttendanceViewModel;

public class LayoutRecyclerviewWithSwipe2BindingImpl extends LayoutRecyclerviewWithSwipe2Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public LayoutRecyclerviewWithSwipe2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRecyclerviewWithSwipe2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two field slots: slot 0 holds recyclerVisibility and slot 1 holds emptyVisibility, as
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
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
        android.databinding.ObservableInt listVisibilityViewModelEmptyVisibility = null;
        // The int locals default to 0, which is View.VISIBLE, so with a null view model or a null
        // observable both views end up visible.
        int androidDatabindingViewDataBindingSafeUnboxListVisibility = 0;
        RFIDAttendanceAdapter androidXLfgosMvvmRFIDAttendanceAdapterAndroidDatabindingViewDataBindingSafeUnboxViewModelGetAdapter = null;
        int androidDatabindingViewDataBindingSafeUnboxEmptyVisibility = 0;
        android.databinding.ObservableInt emptyVisibilityViewModelRecyclerVisibility = null;

        // The bits are 0x1 for a recyclerVisibility change, 0x2 for an emptyVisibility change, 0x4
        // for a new view model and 0x8 for full invalidation; 0xf is any of them.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. For example, when only recyclerVisibility's value changes,
            // dirtyFlags is 0x1, so this block and the emptyView update run. Since 0x1 & 0xe and
            // 0x1 & 0xc are both 0, recyclerView and its adapter are left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    emptyVisibilityViewModelRecyclerVisibility = viewModel.recyclerVisibility;
                }
                // Registers slot 0 to observe this ObservableInt, replacing any earlier one; with
                // a null view model it passes null and stops observing.
                updateRegistration(0, emptyVisibilityViewModelRecyclerVisibility);
                if (emptyVisibilityViewModelRecyclerVisibility != null) {
                    androidDatabindingViewDataBindingSafeUnboxEmptyVisibility = emptyVisibilityViewModelRecyclerVisibility.get();
                }
            }
            // 0xc excludes the observable bits, so the adapter is reassigned only for a new view
            // model or a full invalidation, never on a visibility change.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    androidXLfgosMvvmRFIDAttendanceAdapterAndroidDatabindingViewDataBindingSafeUnboxViewModelGetAdapter = viewModel.getAdapter();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    listVisibilityViewModelEmptyVisibility = viewModel.emptyVisibility;
                }
                // Same for slot 1 with emptyVisibility, whose value is applied to recyclerView
                // below.
                updateRegistration(1, listVisibilityViewModelEmptyVisibility);
                if (listVisibilityViewModelEmptyVisibility != null) {
                    androidDatabindingViewDataBindingSafeUnboxListVisibility = listVisibilityViewModelEmptyVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.recyclerView.setVisibility(androidDatabindingViewDataBindingSafeUnboxListVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null view model sets a null adapter.
                this.recyclerView.setAdapter(androidXLfgosMvvmRFIDAttendanceAdapterAndroidDatabindingViewDataBindingSafeUnboxViewModelGetAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                this.emptyView.setVisibility(androidDatabindingViewDataBindingSafeUnboxEmptyVisibility);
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
            // 0x8 lies in all three masks, so the first pass sets the adapter and both
            // visibilities.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6, the id setViewModel notifies, is accepted.
        if (6 == variableId) {
            setViewModel((RFIDAttendanceViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    private boolean onChangeEmptyVisibility(android.databinding.ObservableInt EmptyVisibility, int fieldId) {
        // A value change arriving with fieldId 0 sets bit 0x1 and returns true, so the base class
        // schedules a pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot given to updateRegistration: slot 0 is recyclerVisibility
            // and slot 1 is emptyVisibility.
            case 0 :
                return onChangeEmptyVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeListVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListVisibility(android.databinding.ObservableInt ListVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable RFIDAttendanceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in every mask, so a new view model re-reads the adapter and both observables
            // and re-registers them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

}
