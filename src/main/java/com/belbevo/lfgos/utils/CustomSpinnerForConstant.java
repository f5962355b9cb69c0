/*
 * Shows ConstantSpinnerBean items by name in a spinner, using the custom_spinner_row layout for
 * both the selected view and the drop-down rows. Every call inflates a fresh row and ignores the
 * recycled view, so no per-row state is kept between calls.
 */
package com.belbevo.lfgos.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.ConstantSpinnerBean;

import java.util.ArrayList;

public class CustomSpinnerForConstant extends ArrayAdapter<ConstantSpinnerBean> {

    ArrayList<ConstantSpinnerBean> items;
    Activity activity;
    LayoutInflater inflater;
    Resources resources;
    int resId;

    /**
     * The layout id is passed to ArrayAdapter, but the rows drawn by getView come from
     * custom_spinner_row.
     */
    public CustomSpinnerForConstant(Activity activity, Resources resources, int textViewResourceId, ArrayList<ConstantSpinnerBean> objects) {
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
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {

        // A new row is inflated on every call and the passed-in convert view is never reused.
        View view = inflater.inflate(R.layout.custom_spinner_row, prnt, false);
        TextView label = (TextView) view.findViewById(R.id.label);
        AppUtil.setNarrowRegularFontAlt(label, activity);
        // The items list is the same list handed to the base class, so positions line up with
        // getCount.
        ConstantSpinnerBean item = items.get(pos);
        label.setText(item.getName());

        return view;
    }

}
