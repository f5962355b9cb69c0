/*
 * Renders the day cells of a month grid. Each CalendarData item becomes a tv_date cell. bindDate
 * writes the day number, colours it blue for today and black otherwise, and tints the cell's
 * rounded background by holiday flag and same-day index. bindItem then attaches a click listener
 * that passes the item to the registered callback when it has same-day events. The hosting
 * fragment supplies the month being shown, and the callback is registered separately through
 * setCallback.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.MyCalendar;
import com.belbevo.lfgos.fragments.CalendarMonthlyViewFragment;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.Calendar;
import java.util.List;

public class CalendarMonthlyViewAdapter extends RecyclerView.Adapter
{
    /**
     * Receives taps on cells that carry same-day events. It must be set before such a tap, since
     * onClick calls it without a null check.
     */
    private CalendarMonthlyViewCallback callback;
    
    private List<MyCalendar.CalendarData> items;
    private CalendarMonthlyViewFragment fragment;
    private Context context;
    private String today;
    
    public CalendarMonthlyViewAdapter(Context context, List<MyCalendar.CalendarData> items, CalendarMonthlyViewFragment frag)
    {
        this.context = context;
        this.items = items;
        this.fragment = frag;
        
        // Builds today as day-month-year. Calendar.MONTH is zero-based, so the middle part runs
        // from 0 to 11.
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_MONTH);
        int month = now.get(Calendar.MONTH);
        int year = now.get(Calendar.YEAR);
        today = day + "-" + month + "-" + year;
    }
    
    private void bindDate(ViewHolder holder)
    {
        
        // Reads the item by the holder's adapter position, not a passed position, so it matches
        // the holder's current place in the list.
        MyCalendar.CalendarData item = this.items.get(holder.getAdapterPosition());
        
        String eventDate = item.getEventDate();
        
        String isHoliday = item.getIsHoliday();
        
        int sameDayIndex = item.getSameDayIndex();
        
        if (eventDate != null)
        {
            // Trimming first means a string of only spaces counts as empty and hides the cell
            // below.
            eventDate = eventDate.trim();
        }
        
        if (eventDate != null && eventDate.length() > 0)
        {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(eventDate);
            // eventDate must hold only a day number, such as "7", for parseInt. It counts as today
            // only if the fragment's month also matches, so the same day number in another month
            // stays black.
            int day = Integer.parseInt(eventDate);
            int month = fragment.getMonth();
            if (AppUtil.getCurrentDayOfMonth() == day && AppUtil.getCurrentMonth() == month)
            {
                holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), android.R.color.holo_blue_dark, null));
            }
            else
            {
                holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), android.R.color.black, null));
            }
            
            
        }
        else
        {
            // GONE removes the cell from the layout, but its background is still tinted by the
            // steps below.
            holder.tv_date.setVisibility(View.GONE);
        }
        
        // The holiday flag is compared ignoring case: "true" gives red, "false" gives green, and
        // any other value or null gives transparent.
        if (isHoliday != null)
        {
            
            if (isHoliday.equalsIgnoreCase("true"))
            {
                ((GradientDrawable) holder.tv_date.getBackground()).setColor(Color.RED);
            }
            else if (isHoliday.equalsIgnoreCase("false"))
            {
                ((GradientDrawable) holder.tv_date.getBackground()).setColor(Color.GREEN);
            }
            else
            {
                ((GradientDrawable) holder.tv_date.getBackground()).setColor(Color.TRANSPARENT);
            }
        }
        else
        {
            ((GradientDrawable) holder.tv_date.getBackground()).setColor(Color.TRANSPARENT);
        }
        
        
        // Runs last, so it overrides the holiday tint: a cell with a non-empty day and
        // sameDayIndex 1 is red whatever isHoliday says.
        if (sameDayIndex == 1 && (eventDate != null && eventDate.length() > 0))
        {
            ((GradientDrawable) holder.tv_date.getBackground()).setColor(Color.RED);
        }
        
        
    }
    
    @Override
    public int getItemCount()
    {
        return items.size();
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        
        View view = LayoutInflater.from(viewGroup.getContext())
                                     .inflate(R.layout.adapter_calendar, viewGroup, false);
        
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        bindItem((ViewHolder) holder, position);
    }
    
    public void setCallback(CalendarMonthlyViewCallback callback)
    {
        this.callback = callback;
    }
    
    public void bindItem(@NonNull final ViewHolder holder, final int position)
    {
        bindDate(holder);
        // A new listener is set on each bind, replacing the one left from the view's previous
        // item.
        holder.tv_date.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                
                // The position is read again at tap time because the list may have shifted since
                // binding. NO_POSITION means the holder is no longer tied to an item, so the tap
                // is ignored.
                final int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION)
                {
                    return;
                }
                final MyCalendar.CalendarData item = items.get(adapterPosition);
                if (item != null && item.getSameDayEvents() != null && item.getSameDayEvents().size() > 0)
                {
                    callback.onItemClick(item);
                }
                
            }
        });
        
        
    }
    
    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_date)
        TextView tv_date;
        
        GradientDrawable dateBackground;
        
        
        ViewHolder(View itemView)
        {
            super(itemView);
            
            ButterKnife.bind(this, itemView);
            
            // mutate() keeps the later setColor calls in bindDate from reaching other cells that
            // load the same background drawable. Each cell also gets a 1-pixel white stroke.
            dateBackground = (GradientDrawable) tv_date.getBackground().mutate();
            dateBackground.setStroke(1, Color.WHITE);
            
            
            // The context must be an Activity here, since the typeface helper is given one.
            Activity activity = (Activity) CalendarMonthlyViewAdapter.this.context;
            Typeface regularTypeface = AppUtil.getRegularTypeface(activity);
            
            tv_date.setTypeface(regularTypeface);
            
            
        }
    }
    
    /**
     * Implemented by the host to react to a tapped day. The item it receives always has a
     * non-empty sameDayEvents list.
     */
    public interface CalendarMonthlyViewCallback
    {
        void onItemClick(MyCalendar.CalendarData item);
    }
}
