/*
 * Shows a fixed array of strings as tappable text items. Each tap passes the item's current
 * adapter position to a listener set through setItemSelectListener. Each holder casts the
 * constructor's context to Activity to set its font.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.AppUtil;

public class StatusRecyclerCreateAdapter extends RecyclerView.Adapter {

    String items[];
    Context context;
    /**
     * Must be set before the first tap, because the click handler calls it without checking for
     * null.
     */
    private ItemSelectListener itemSelectListener;

    public StatusRecyclerCreateAdapter(Context context, String items[]) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMyViewHolder(parent, viewType);
    }

    public MyViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_item_view_attendance, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void bindItem(MyViewHolder holder, int position) {
        // The text comes from the position argument, while the click handler reads the adapter
        // position at tap time.
        holder.textView.setText(items[position]);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is passed as an Object, so the listener receives a boxed Integer.
                itemSelectListener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Callback for taps, given the tapped item's position rather than its string.
     */
    public interface ItemSelectListener {
        void onItemSelected(Object item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.txtView);
            // The context must be an Activity for this cast to succeed.
            AppUtil.setNarrowBoldFont(textView, (Activity)context);
        }
    }
}
