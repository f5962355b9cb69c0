/*
 * Wires the RFID attendance screen by mapping nine view slots, two of which hold included layouts.
 * On each pass it puts the click listener on three views and pushes the view model into both
 * included bindings. Setters record what changed as bits in mDirtyFlags and schedule a pass.
 * executeBindings snapshots and clears those bits, applies only the matching groups, then runs the
 * included bindings' own passes in the same call. Both pending state and full invalidation are
 * forwarded to the two children.
 */
package com.belbevo.lfgos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.mvvm.RFIDAttendanceViewModel;

public class ActivityRfidAttendanceBindingImpl extends ActivityRfidAttendanceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for the nine binding slots. toolbar_2 is included under the root in slot 0 and
        // fills slot 5, while the list layout is included under the LinearLayout in slot 4 and
        // fills slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[]{"toolbar_2"}, new int[]{5}, new int[]{R.layout.toolbar_2});
        sIncludes.setIncludes(
            4, new String[]{"layout_recyclerview_with_swipe_2"}, new int[]{6}, new int[]{R.layout.layout_recyclerview_with_swipe_2});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two text views are found by id into slots 7 and 8 and are never touched by
        // executeBindings.
        sViewsWithIds.put(R.id.tvToDateText, 7);
        sViewsWithIds.put(R.id.tvFromDateText, 8);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ActivityRfidAttendanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRfidAttendanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves one field slot per included binding, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (LayoutRecyclerviewWithSwipe2Binding) bindings[6]
            , (Toolbar2Binding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that let mapBindings find these views; tvFromDate and tvToDate
        // are found by id instead.
        this.submitButton.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvFilterStatus.setTag(null);
        this.tvEmptyState.setTag(null);
        setRootTag(root);
        // Sets flag 0x10, which both masks in executeBindings contain, so the first pass applies
        // the listener and the view model.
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
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x18 is the clickListener bit 0x8 plus the full-invalidation bit 0x10. For example,
        // after setClickListener alone dirtyFlags is 0x8, so this block runs and the view model
        // block (0x14) is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
                this.submitButton.setOnClickListener(clickListener);
                this.tvFilterStatus.setOnClickListener(clickListener);
                this.tvEmptyState.setOnClickListener(clickListener);
        }
        // 0x14 is the viewModel bit 0x4 plus 0x10, and both children receive the same view model.
        // Because executeBindingsOn runs the children right after, the new model reaches their
        // views in this same pass rather than a later one.
        if ((dirtyFlags & 0x14L) != 0) {
                this.recyclerLayout.setViewModel(viewModel);
                this.toolbar.setViewModel(viewModel);
        }
        // run the pending bindings of the included layouts
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.recyclerLayout);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either included layout counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (recyclerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        // Children are invalidated as well, so a full rebind also refreshes the toolbar and the
        // list.
        toolbar.invalidateAll();
        recyclerLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 1 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable is not part of this layout.
        if (4 == variableId) {
            setViewModel((RFIDAttendanceViewModel) variable);
        }
        else if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    private boolean onChangeRecyclerviewBinding(LayoutRecyclerviewWithSwipe2Binding Recyclerview, int fieldId) {
        // Only fieldId 0 marks the list binding dirty with 0x1. Returning true makes the base
        // class schedule a rebind, while any other id is ignored.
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
        // Slot 0 is the list binding and slot 1 the toolbar binding; an unknown slot causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewBinding((LayoutRecyclerviewWithSwipe2Binding) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((Toolbar2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(Toolbar2Binding Toolbar, int fieldId) {
        // Same handling as for the list binding, but with bit 0x2.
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
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding, then schedules the pass that pushes the model into
        // both children.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
