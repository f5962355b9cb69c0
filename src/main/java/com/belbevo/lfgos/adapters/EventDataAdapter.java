/*
 * Shows a list of EventData records as RecyclerView rows, one per list element, each with a name,
 * start date, ticket price, payment status, a colour band and a logo. onCreateViewHolder inflates
 * adapter_event_data and builds a ViewHolder, whose constructor binds the views and sets fonts
 * using the context field. onBindViewHolder then formats one record into that holder. The list is
 * kept by reference, and a row tap is forwarded to the listener given through setItemClickListener
 * with the tapped row's current adapter position.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.EventData;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class EventDataAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the parent's context on each inflate, so the ViewHolder constructor and binding
     * use the RecyclerView's context. The ViewHolder casts it to Activity.
     */
    private Context context;
    private List<EventData> eventDataList;
    /**
     * Stays null until setItemClickListener is called, and row taps are ignored until then.
     */
    private Listeners.ItemClickListener itemClickListener;

    public EventDataAdapter(Context context, List<EventData> eventDataList) {
        this.context = context;
        this.eventDataList = eventDataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        bindEventAt((ViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return eventDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must run before new ViewHolder, because the holder constructor reads this field to apply
        // fonts.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_event_data, parent, false);
        return new ViewHolder(view);
    }

    public void bindEventAt(@NonNull final ViewHolder holder, int position) {
        bindEventData(holder, position);
    }

    private void bindEventData(final ViewHolder holder, int position) {

        EventData eventData = eventDataList.get(position);

        String name = eventData.getEventName();
        String date = eventData.getStartDate();
        String cost = eventData.getTicketPrice();
        String status = eventData.getPaymentStatus();
        String logoUrl = eventData.getLogo();

        // Html.fromHtml renders any markup in the name, and a null name shows the n_a string.
        holder.tvEventName.setText(name != null ? Html.fromHtml(name) : context.getString(R.string.n_a));


        // The input must match yyyy-MM-dd hh:mm:ss and is shown as day, short month name, year and
        // a 12-hour time with an AM/PM marker. A null or empty date gives "Starts From: " followed
        // by the n_a string.
        if(date != null && date.length() > 0) {
            date = "Starts From: " + AppUtil.reformatDate(date, "yyyy-MM-dd hh:mm:ss", "dd MMM,yyyy hh:mm:ss a");
        }
        else {
            date = "Starts From:";
            date += " " + context.getString(R.string.n_a);
        }
        holder.tvStartingDate.setText(date);

        // A price of "0" or "0.0" hides both the price and the status text, while any other value,
        // e.g. 250, shows "Ticket Price: 250". A null or empty price leaves the visibility
        // unchanged, which relies on each position having its own view type so a holder is rebound
        // only for the same row.
        if(cost != null && cost.length() > 0) {
            if(cost.equalsIgnoreCase("0") || cost.equalsIgnoreCase("0.0")) {
                holder.tvTicketPrice.setVisibility(View.GONE);
                holder.tvPaymentStatus.setVisibility(View.GONE);
            }
            else {
                holder.tvTicketPrice.setVisibility(View.VISIBLE);
                holder.tvPaymentStatus.setVisibility(View.VISIBLE);
                cost = "Ticket Price: " + cost;
                holder.tvTicketPrice.setText(cost);
            }
        }

        if(status != null) {

            // The status text picks the colour band, matched ignoring case: UnPaid uses
            // getStatusColor(3), Paid uses 1, and any other text, including empty, uses 6.
            if(status.equalsIgnoreCase("UnPaid")) {
                holder.fl_book_image.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(3), null));
            } else if(status.equalsIgnoreCase("Paid")) {
                holder.fl_book_image.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(1), null));
            } else {
                holder.fl_book_image.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(6), null));
            }

            // An empty status shows "Payment Status: " plus the n_a string. When status is null,
            // the status text is left untouched and only the band colour is set.
            status = "Payment Status: " + (status.length() > 0 ?  status : context.getString(R.string.n_a));
            holder.tvPaymentStatus.setText(status);
        }
        else {
            holder.fl_book_image.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(6), null));
        }

        // With a URL, the ticket drawable is the placeholder shown until Glide loads the logo.
        // Without one, the ticket drawable itself is loaded into the image view.
        if(logoUrl != null && logoUrl.length() > 0) {
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ticket, null)))
                            .load(logoUrl)
                            .into(holder.ivLogo);
        }
        else {
            Glide.with(context)
                    .load(R.drawable.ticket)
                    .into(holder.ivLogo);
        }

        // A new listener replaces the old one on every bind. It reads getAdapterPosition at tap
        // time, so the reported index reflects later inserts or removals, and it passes null as
        // the second argument.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), null);
                }
            }
        });
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Non-static so its constructor can read the adapter's context, which inflateViewHolder has
     * just set.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;

        @BindView(R.id.tvEventName)
        TextView tvEventName;

        @BindView(R.id.tvStartingDate)
        TextView tvStartingDate;

        @BindView(R.id.tvTicketPrice)
        TextView tvTicketPrice;

        @BindView(R.id.tvPaymentStatus)
        TextView tvPaymentStatus;

        @BindView(R.id.rlItem)
        RelativeLayout rlItem;

        @BindView(R.id.fl_book_image)
        FrameLayout fl_book_image;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class. The font calls
            // below need those fields to be non-null.
            ButterKnife.bind(this, view);
            AppUtil.setNarrowBoldFont(tvEventName,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tvStartingDate,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tvTicketPrice,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tvPaymentStatus,(Activity) context);
        }
    }
}
