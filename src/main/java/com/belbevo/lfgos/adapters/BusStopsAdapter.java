/*
 * Shows bus stops in a RecyclerView, one row per stop, with the stop name and a coloured round
 * badge holding its first letter. onCreateViewHolder inflates the row and builds a ViewHolder,
 * which binds its views and sets their typefaces. onBindViewHolder forwards to bindItem, which
 * applies fonts, writes the name and calls setFirstLetter for the badge. The context field is
 * shared by all of these: it is replaced with the parent's context on each view creation and cast
 * to Activity for fonts, so it must be an Activity.
 */
package com.belbevo.lfgos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.BusStopData;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class BusStopsAdapter extends RecyclerView.Adapter
{
    
    /**
     * Held by reference, and getItemCount and bindItem read it directly, so a caller changing the
     * list must notify the adapter.
     */
    private List<BusStopData.BusStopDataDetails> stops;
    private Context context;
    
    public BusStopsAdapter(Context context, List<BusStopData.BusStopDataDetails> stops)
    {
        this.stops = stops;
        this.context = context;
        
    }
    
    
    private void setFirstLetter(ViewHolder holder, String name)
    {
        holder.tv_firstText.setVisibility(View.VISIBLE);
        // A null or empty name gives an empty badge instead of calling substring on nothing.
        String firstLetter = (name != null && !TextUtils.isEmpty(name)) ? name.substring(0, 1) : "";
        holder.tv_firstText.setText(firstLetter);
        // mutate() gives this row its own drawable state, so tinting one badge does not recolour
        // other rows that load the same background resource. The colour resource is chosen from
        // the holder's adapter position through AppUtil.getStatusColor, not from the stop data.
        GradientDrawable bgShape = (GradientDrawable) holder.tv_firstText.getBackground().mutate();
        bgShape.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(holder.getAdapterPosition()), null));
        holder.tv_firstText.setBackground(bgShape); // or setBackgroundDrawable(bgShape) below API level 16 (Jellybean)
        
        holder.tv_firstText.setText(name != null && name.length() > 0 ? name.substring(0, 1) : "");
        
    }
    
    @Override
    public int getItemCount()
    {
        return stops.size();
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // Replaces the constructor's context with the RecyclerView's own before the ViewHolder
        // constructor below casts it to Activity.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext())
                                     .inflate(R.layout.adapter_bus_stops, viewGroup, false);
        
        return new ViewHolder(view);
    }
    
    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        bindItem((ViewHolder) holder, position);
    }
    
    @SuppressLint("CheckResult")
    public void bindItem(@NonNull ViewHolder holder, final int position)
    {
        // If the entry or its name is null, the text and badge updates are skipped, so the row
        // keeps what it last showed.
        BusStopData.BusStopDataDetails item = stops.get(position);
        
        // Fonts are reapplied on every bind, and the cast requires context to be an Activity.
        AppUtil.setNarrowRegularFontAlt(holder.tv_firstText, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(holder.tv_busStopName, (Activity) context);
        
        if (item != null)
        {
            
            String stopName = item.getBusStopName();
            if (stopName != null)
            {
                holder.tv_busStopName.setText(stopName);
                setFirstLetter(holder, stopName);
            }
            
        }
        
        
    }
    
    class ViewHolder extends RecyclerView.ViewHolder
    {
        
        @BindView(R.id.ll_text)
        LinearLayout ll_text;
        @BindView(R.id.tv_firstText)
        TextView tv_firstText;
        @BindView(R.id.tv_busStopName)
        TextView tv_busStopName;
        
        
        public ViewHolder(View itemView)
        {
            super(itemView);
            
            // Binding has to come before the typeface calls below, since it is what fills
            // tv_busStopName and tv_firstText.
            ButterKnife.bind(this, itemView);
            
            
            Activity activity = (Activity) BusStopsAdapter.this.context;
            Typeface boldTypeface = AppUtil.getBoldTypeface(activity);
            Typeface regularTypeface = AppUtil.getRegularTypeface(activity);
            
            tv_busStopName.setTypeface(regularTypeface);
            tv_firstText.setTypeface(boldTypeface);
            
            
        }
    }
}
