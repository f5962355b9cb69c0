package com.belbevo.lfgos.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.belbevo.lfgos.domains.CommonMultiSpinnerBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A Spinner that opens a dialog where several (or, with multi-select off, one) of its items can
 * be chosen. It shows the chosen names joined by commas (the first item while none is chosen)
 * and tells its listener the chosen indices and the chosen items as CommonMultiSpinnerBeans
 * (name and id from setItems), with the tag given with the listener.
 */
public class MultiSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    public interface OnMultipleItemsSelectedListener {
        void onIndicesSelected(List<Integer> indices, String tag);

        void onItemsSelected(List<?> items, String tag);
    }

    private String[] items = new String[0];
    private String[] ids;
    private boolean[] selection = new boolean[0];
    private boolean selectable;
    private boolean multiSelect = true;
    private String tag;
    private OnMultipleItemsSelectedListener listener;
    private final ArrayAdapter<String> displayAdapter;

    public MultiSelectionSpinner(Context context) {
        super(context);
        displayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(displayAdapter);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(displayAdapter);
    }

    /**
     * @param names      the items shown
     * @param values     the id of each item (null when the names are only a message)
     * @param selectable whether the items can be chosen
     * @param logTag     the caller's log tag
     */
    public void setItems(String[] names, String[] values, boolean selectable, String logTag) {
        this.items = names == null ? new String[0] : names;
        this.ids = values;
        this.selectable = selectable;
        this.selection = new boolean[items.length];
        showText(items.length > 0 ? items[0] : "");
    }

    public void setSelectionListener(OnMultipleItemsSelectedListener listener, boolean multiSelect, String tag) {
        this.listener = listener;
        this.multiSelect = multiSelect;
        this.tag = tag;
    }

    public void setListener(OnMultipleItemsSelectedListener listener, boolean multiSelect, String tag) {
        setSelectionListener(listener, multiSelect, tag);
    }

    public void setMultiSelectEnabled(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Shows the given names as the chosen ones and marks the items of those names.
     */
    public void setSelection(List<String> names) {
        for (int i = 0; i < selection.length; i++) {
            selection[i] = names.contains(items[i]);
        }
        showText(TextUtils.join(", ", names));
    }

    @Override
    public boolean performClick() {
        if (!selectable || items.length == 0) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (multiSelect) {
            builder.setMultiChoiceItems(items, selection, this);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onSelectionDone();
                }
            });
        } else {
            int checked = -1;
            for (int i = 0; i < selection.length; i++) {
                if (selection[i]) {
                    checked = i;
                    break;
                }
            }
            builder.setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Arrays.fill(selection, false);
                    selection[which] = true;
                    dialog.dismiss();
                    onSelectionDone();
                }
            });
        }
        builder.show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (which < selection.length) {
            selection[which] = isChecked;
        }
    }

    private void onSelectionDone() {
        List<Integer> indices = new ArrayList<>();
        List<CommonMultiSpinnerBean> beans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                indices.add(i);
                names.add(items[i]);
                CommonMultiSpinnerBean bean = new CommonMultiSpinnerBean();
                bean.setName(items[i]);
                bean.setId(ids != null && i < ids.length ? ids[i] : null);
                beans.add(bean);
            }
        }
        showText(names.isEmpty() ? items[0] : TextUtils.join(", ", names));
        if (listener != null) {
            listener.onIndicesSelected(indices, tag);
            listener.onItemsSelected(beans, tag);
        }
    }

    private void showText(String text) {
        displayAdapter.clear();
        displayAdapter.add(text);
        displayAdapter.notifyDataSetChanged();
    }
}
