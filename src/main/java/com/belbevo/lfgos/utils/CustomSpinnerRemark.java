/*
 * Shows a list of remark strings in a spinner, using the custom_spinner_remarktype layout for both
 * the selected view and the drop-down. Each row gets a fresh inflation, the app's narrow regular
 * font and a divider line under it. The divider is dropped on the last row so the list ends
 * without a trailing line.
 */
package com.belbevo.lfgos.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belbevo.lfgos.R;

import java.util.List;

public class CustomSpinnerRemark extends ArrayAdapter<String> {
    int resId;
    List<String> items;
    Activity activity;
    LayoutInflater inflater;
    Resources resources;

    /**
     * The layout id goes to ArrayAdapter; getView inflates its own layout instead of using it.
     */
    public CustomSpinnerRemark(Activity activity, Resources resources, int textViewResourceId, List<String> objects) {
        super(activity, textViewResourceId, objects);
        this.activity = activity;
        this.resources = resources;
        resId = textViewResourceId;
        items = objects;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, @NonNull ViewGroup prnt) {
        return getView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, @NonNull ViewGroup prnt) {
        // A new row is inflated on every call and the convert view is ignored.
        View view = inflater.inflate(R.layout.custom_spinner_remarktype, prnt, false);
        TextView label = (TextView) view.findViewById(R.id.label);
        AppUtil.setNarrowRegularFontAlt(label, activity);

        TextView line = (TextView) view.findViewById(R.id.line);
        // The divider is hidden only on the last row: with 4 items, the row at position 3 has no
        // line.
        line.setVisibility(pos == items.size() - 1 ? View.GONE : View.VISIBLE);

        label.setText(items.get(pos));
        return view;
    }
}
