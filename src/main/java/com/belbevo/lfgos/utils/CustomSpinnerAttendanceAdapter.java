/*
 * Shows attendance status records in a spinner, colouring each row's short name by the record's
 * type id and reporting taps on the label to an optional click listener. getView and
 * getDropDownView both delegate to buildView, which inflates or recycles a row, looks up its views
 * and binds the item at the given position. The holder lives in a field shared by every call, so
 * after each call it refers to whichever row was built last.
 */
package com.belbevo.lfgos.utils;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.AttendanceStatusData;

import java.util.List;

public class CustomSpinnerAttendanceAdapter extends ArrayAdapter<AttendanceStatusData> {

    List<AttendanceStatusData> items;
    LayoutInflater inflater;
    ViewHolder holder;
    private Context context;
    /**
     * Taps on a row are ignored while this is null.
     */
    private Listeners.ItemClickListener itemClickListener;

    public CustomSpinnerAttendanceAdapter(Context context, List<AttendanceStatusData> items) {
        super(context, R.layout.item_custom_spinner, items);
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    static class ViewHolder {
        TextView textView, lineView;
    }

    @RequiresApi
    public View buildView(final int pos, View cnvtView, ViewGroup prnt) {
        final AttendanceStatusData item = items.get(pos);
        if (cnvtView == null) {
            holder = new ViewHolder();
            cnvtView = inflater.inflate(R.layout.item_custom_spinner, prnt, false);
            holder.textView = (TextView) cnvtView.findViewById(R.id.tv_text);
            cnvtView.setTag(holder);
        } else {
            holder = (ViewHolder) cnvtView.getTag();
        }
        // The holder caches only the text view when the row is inflated, so the divider is looked
        // up again on every bind.
        holder.lineView = (TextView) cnvtView.findViewById(R.id.tv_line);
        // The divider is hidden only at position 2, whatever the list's length.
        holder.lineView.setVisibility(pos == 2 ? View.GONE : View.VISIBLE);

        if (item.getTypeId().equalsIgnoreCase("1"))
            holder.textView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
        else if (item.getTypeId().equalsIgnoreCase("2"))
            holder.textView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_400, null));
        else if (item.getTypeId().equalsIgnoreCase("3"))
            holder.textView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
        else
            holder.textView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));


        holder.textView.setText(item.getShortName());
        // A new listener is attached on each bind so that it captures this row's pos; it passes
        // null as the second argument.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(pos, null);
            }
        });

        return cnvtView;
    }

    @Override
    @RequiresApi
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return buildView(position, cnvtView, prnt);
    }

    @Override
    @RequiresApi
    public View getView(final int pos, View cnvtView, ViewGroup prnt) {
        return buildView(pos, cnvtView, prnt);
    }
}
