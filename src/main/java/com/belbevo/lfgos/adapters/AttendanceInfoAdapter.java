/*
 * Shows a list of plain strings, one underlined text row each, all in a single color given as a
 * hex string. The holder sets a regular typeface from the Activity, and each bind sets the text
 * and parses the color.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;

public class AttendanceInfoAdapter extends RecyclerView.Adapter{

    private ArrayList<String> items;
    private Activity activity;
    /**
     * Parsed by Color.parseColor on every bind, so an unreadable value throws as soon as the first
     * non-null row is shown.
     */
    private String colorHex;

    public AttendanceInfoAdapter(Activity activity, ArrayList<String> items,String colorHex){
        this.activity = activity;
        this.items = items;
        this.colorHex = colorHex;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_textview_with_underline_only, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder,i);
    }

    public void bindViewHolder(@NonNull final ViewHolder holder, int position) {
        final String text = this.items.get(holder.getAdapterPosition());

        // A null entry sets neither text nor color, so the row keeps what it last showed.
        if(text!=null){

            holder.textView.setText(text);
            holder.textView.setTextColor(Color.parseColor(colorHex));

        }
    }

    /**
     * Inner class, so the constructor can use the adapter's activity for the typeface.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView ;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tvText);

            // Fonts
            textView.setTypeface(AppUtil.getRegularTypeface(activity));

        }

    }
}
