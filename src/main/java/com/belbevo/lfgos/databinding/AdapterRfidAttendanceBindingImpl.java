/*
 * Fills one attendance row with the date, in-time and out-time text for its position, taken from
 * the view model and written into the three text views. The texts are recomputed whenever the view
 * model or the position changes, or the whole binding is invalidated. Setters set a bit and
 * schedule a pass, and executeBindings snapshots and clears the bits under a lock before reading
 * the variables.
 */
package com.belbevo.lfgos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.belbevo.lfgos.mvvm.RFIDAttendanceViewModel;

public class AdapterRfidAttendanceBindingImpl extends AdapterRfidAttendanceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every bound view is found by its binding tag, so no id table is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public AdapterRfidAttendanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three TextViews in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterRfidAttendanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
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
        java.lang.Integer position = this.position;
        RFIDAttendanceViewModel viewModel = this.viewModel;
        java.lang.String dateTextViewModelGetDateTextPosition = null;
        java.lang.String outTimeTextViewModelGetOutTimeTextPosition = null;
        java.lang.String inTimeTextViewModelGetInTimeTextPosition = null;

        // 0x7 covers the position bit 0x1, the view model bit 0x2 and the full-invalidation bit
        // 0x4, so any change recomputes all three texts. For example, setPosition(2) leaves
        // dirtyFlags at 0x1 and all three getters are called with 2. A null view model leaves
        // every text null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                inTimeTextViewModelGetInTimeTextPosition = viewModel.getInTimeText(position);
                outTimeTextViewModelGetOutTimeTextPosition = viewModel.getOutTimeText(position);
                dateTextViewModelGetDateTextPosition = viewModel.getDateText(position);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.labelText.setText(dateTextViewModelGetDateTextPosition);
            // labelText is set directly on every pass. These two go through
            // TextViewBindingAdapter.setText, which skips the call when the new text equals the
            // current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, inTimeTextViewModelGetInTimeTextPosition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, outTimeTextViewModelGetOutTimeTextPosition);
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
            // 0x4 lies inside the 0x7 mask, so the first pass fills all three texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 5 are the ids the two setters notify; other ids return false.
        if (3 == variableId) {
            setViewModel((RFIDAttendanceViewModel) variable);
        }
        else if (5 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never call for a rebind.
        return false;
    }


    public void setViewModel(@Nullable RFIDAttendanceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}
