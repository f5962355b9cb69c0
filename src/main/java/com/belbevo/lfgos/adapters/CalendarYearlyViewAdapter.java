/*
 * Lists calendar events for a yearly view, one row per event. A row can show a month banner with
 * an image and a month-year title, and a date label that appears only on the first event of each
 * day. It also shows the event name, tinted by its holiday flag. bindItem calls bindMonthImage and
 * then fills the date and name. The date-label logic shares lastDay across binds and writes a
 * same-day label back onto each item so later binds reuse it. The ViewHolder binds views, sets
 * typefaces and keeps the name view's default background.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.MyCalendar;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class CalendarYearlyViewAdapter extends RecyclerView.Adapter
{
    
    private List<MyCalendar.CalendarData> items;
    private Context context;
    /**
     * Date, in dd MM yyyy form, of the last item bound without a stored same-day label. The next
     * such item is compared with it to decide whether its date label shows.
     */
    private String lastDay = "";
    
    /**
     * Indexed by month number minus one, so "01" maps to index 0 and "12" to index 11.
     */
    int[] monthImages = {
            R.drawable.january,
            R.drawable.february,
            R.drawable.march,
            R.drawable.april,
            R.drawable.may,
            R.drawable.june,
            R.drawable.july,
            R.drawable.august,
            R.drawable.september,
            R.drawable.october,
            R.drawable.november,
            R.drawable.december
    };
    
    public CalendarYearlyViewAdapter(Context context, List<MyCalendar.CalendarData> items)
    {
        this.items = items;
        this.context = context;
        
    }
    
    private void bindMonthImage(ViewHolder holder, MyCalendar.CalendarData item)
    {
        
        // Only items with a non-zero same-day count get a month banner; the rest have it hidden.
        if (item.getSameDayCount() != 0)
        {
            String eventMonth = AppUtil.reformatDate(item.getEventDate(), "", "MMM yyyy");
            
            holder.tv_monthAndYear.setText(eventMonth);
            
            // The two-digit month picks the image, so "03" selects monthImages[2]. An empty result
            // hides the banner and stops here.
            String monthNumber = AppUtil.reformatDate(item.getEventDate(), "", "MM");
            
            if (item.getSameDayCount() == 0  || TextUtils.isEmpty(monthNumber))
            {
                holder.ll_month_image.setVisibility(View.GONE);
                return;
            }
            
            holder.ll_month_image.setVisibility(View.VISIBLE);
            
            int monthImage = 0;
            if (monthNumber.equalsIgnoreCase("01"))
            {
                monthImage = monthImages[0];
            }
            else if (monthNumber.equalsIgnoreCase("02"))
            {
                monthImage = monthImages[1];
            }
            else if (monthNumber.equalsIgnoreCase("03"))
            {
                monthImage = monthImages[2];
            }
            else if (monthNumber.equalsIgnoreCase("04"))
            {
                monthImage = monthImages[3];
            }
            else if (monthNumber.equalsIgnoreCase("05"))
            {
                monthImage = monthImages[4];
            }
            else if (monthNumber.equalsIgnoreCase("06"))
            {
                monthImage = monthImages[5];
            }
            else if (monthNumber.equalsIgnoreCase("07"))
            {
                monthImage = monthImages[6];
            }
            else if (monthNumber.equalsIgnoreCase("08"))
            {
                monthImage = monthImages[7];
            }
            else if (monthNumber.equalsIgnoreCase("09"))
            {
                monthImage = monthImages[8];
            }
            else if (monthNumber.equalsIgnoreCase("10"))
            {
                monthImage = monthImages[9];
            }
            else if (monthNumber.equalsIgnoreCase("11"))
            {
                monthImage = monthImages[10];
            }
            else if (monthNumber.equalsIgnoreCase("12"))
            {
                monthImage = monthImages[11];
            }
            // A month string outside "01" to "12" leaves monthImage at 0, so no background is set
            // and the banner keeps its previous one.
            if (monthImage != 0)
            {
                Drawable color = ResourcesCompat.getDrawable(context.getResources(), monthImage, null);
                holder.ll_month_image.setBackground(color);
            }
        }
        else
        {
            holder.ll_month_image.setVisibility(View.GONE);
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
                                     .inflate(R.layout.adapter_calendar_yearly_view, viewGroup, false);
        
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        bindItem((ViewHolder) holder, position);
    }
    
    public void bindItem(@NonNull final ViewHolder holder, final int position)
    {
        final MyCalendar.CalendarData item = items.get(position);
        
        if (item != null)
        {
            
            bindMonthImage(holder, item);
            String eventDate = item.getEventDate();
            String eventName = item.getEventName();
            String isHoliday = item.getIsHoliday();
            String columnCountInGroupBy = item.getSameDayLabel();
            if (!TextUtils.isEmpty(eventDate))
            {
                String eventDateString = AppUtil.reformatDate(item.getEventDate(), "", "dd MMM");
                // The first two characters, the dd part, are drawn at twice the text size, so "05
                // Mar" shows a large "05" beside a normal "Mar".
                SpannableString ss1 = new SpannableString(eventDateString);
                
                ss1.setSpan(new RelativeSizeSpan(2f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_dateWithDay.setText(ss1);
                String eventDay = AppUtil.reformatDate(item.getEventDate(), "", "dd MM yyyy");
                // A stored label wins: "1" shows the date label and any other value hides it.
                // INVISIBLE rather than GONE keeps the space the label takes.
                if (columnCountInGroupBy != null)
                {
                    if (columnCountInGroupBy.equalsIgnoreCase("1"))
                    {
                        holder.tv_dateWithDay.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.tv_dateWithDay.setVisibility(View.INVISIBLE);
                    }
                    
                }
                else
                {
                    // With no stored label, the item is compared with the previously processed
                    // one. The same day gives "0" and hides the date, and a new day gives "1" and
                    // shows it. Writing the label onto the item means that later binds of this
                    // item follow the stored label instead of lastDay.
                    if (!TextUtils.isEmpty(lastDay) && lastDay.equalsIgnoreCase(eventDay))
                    {
                        item.setSameDayLabel("0");
                        holder.tv_dateWithDay.setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        item.setSameDayLabel("1");
                        holder.tv_dateWithDay.setVisibility(View.VISIBLE);
                    }
                    lastDay = eventDay;
                }
                
            }
            holder.tv_text.setText(eventName != null ? eventName : "");
            
            // "true" gives red, and any other non-empty value gives the blue tint. An empty or
            // null flag restores the background saved in the ViewHolder, so a recycled row does
            // not keep the previous event's colour.
            if (!TextUtils.isEmpty(isHoliday))
            {
                if (isHoliday.equalsIgnoreCase("true"))
                {
                
                    holder.tv_text.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.red, null));
                }
                else
                {
                
                    holder.tv_text.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.center_blue, null));
                }
                
            }
            else
            {
                holder.tv_text.setBackground(holder.defaultTextBackground);
            }
            
        }
        
        
        
        
    }
    
    class ViewHolder extends RecyclerView.ViewHolder
    {
        
        @BindView(R.id.ll_month_image)
        LinearLayout ll_month_image;
        @BindView(R.id.tv_monthAndYear)
        TextView tv_monthAndYear;
        @BindView(R.id.tv_dateWithDay)
        TextView tv_dateWithDay;
        @BindView(R.id.tv_text)
        TextView tv_text;
        Drawable defaultTextBackground;
        
        
        public ViewHolder(View itemView)
        {
            super(itemView);
            
            ButterKnife.bind(this, itemView);
            // Saved before any bind changes it, so bindItem can restore it for rows without a
            // holiday flag.
            defaultTextBackground = tv_text.getBackground();
            
            
            // The context must be an Activity, since both typeface helpers are given one.
            Activity activity = (Activity) CalendarYearlyViewAdapter.this.context;
            Typeface boldTypeface = AppUtil.getBoldTypeface(activity);
            Typeface regularTypeface = AppUtil.getRegularTypeface(activity);
            
            tv_monthAndYear.setTypeface(boldTypeface);
            
            tv_dateWithDay.setTypeface(regularTypeface);
            tv_text.setTypeface(regularTypeface);
            
        }
    }
}
