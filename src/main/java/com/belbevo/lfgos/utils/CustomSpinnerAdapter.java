/*
 * Adapts either a list or an array of strings to a spinner, using one row layout for both the
 * closed spinner and its drop-down. Rows are recycled through a ViewHolder kept in the view's tag,
 * and the holder sets the label font once, when a row is first inflated. The constructor that was
 * used decides the text source: getView reads the array when it is set and otherwise reads the
 * list.
 */
package com.belbevo.lfgos.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belbevo.lfgos.R;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {
    private List<String> items;
    private Activity activity;
    private LayoutInflater inflater;
    private String[] array;

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Only the list is stored here, so the array field stays null and getView reads items.
     */
    public CustomSpinnerAdapter(Activity activity, List<String> items) {
        super(activity, R.layout.item_custom_spinner, items);
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only the array is stored here, so getView reads array[pos] and never touches the null items
     * list.
     */
    public CustomSpinnerAdapter(Activity activity, String[] array) {
        super(activity, R.layout.item_custom_spinner, array);
        this.activity = activity;
        this.array = array;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Drop-down rows are built by getView, so they look the same as the selected row.
     */
    @Override
    public View getDropDownView(int position, View cnvtView, @NonNull ViewGroup prnt) {
        return getView(position, cnvtView, prnt);

    }

    @Override
    @NonNull
    public View getView(final int pos, View cnvtView, @NonNull ViewGroup prnt) {
        final ViewHolder holder;
        // A holder is created only for a freshly inflated row; a recycled row already carries its
        // holder as the tag.
        if (cnvtView == null) {
            cnvtView = inflater.inflate(R.layout.item_custom_spinner, prnt, false);
            holder = new ViewHolder(cnvtView);
            cnvtView.setTag(holder);
        } else {
            holder = (ViewHolder) cnvtView.getTag();
        }
        // The array takes priority whenever it is non-null.
        String text = array != null ? array[pos] : items.get(pos);
        holder.textView.setText(text);

        return cnvtView;
    }

    /**
     * This is a non-static inner class so that its constructor can reach the adapter's activity to
     * apply the font.
     */
    public class ViewHolder {
        TextView textView;
        View itemView;

        public ViewHolder(View view) {
            this.itemView = view;
            textView = (TextView) view.findViewById(R.id.tv_text);
            AppUtil.setNarrowRegularFontAlt(textView, activity);
        }
    }
}
