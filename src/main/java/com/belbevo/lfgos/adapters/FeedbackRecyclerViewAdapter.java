/*
 * Shows feedback entries as a list of tappable titles. onCreateViewHolder inflates
 * layout_textview_with_underline_only into a MyViewHolder, which finds tvText and sets its
 * typeface from the adapter's context. bindFeedbackAt writes the title and attaches a click
 * handler that forwards the row's current adapter position to the listener set through
 * setItemClickListener.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.FeedbackDomain;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class FeedbackRecyclerViewAdapter extends  RecyclerView.Adapter  {

    private List<FeedbackDomain.FeedbackDomains> feedbackList;
    /**
     * Has no default, so setItemClickListener must be called before any title is tapped, since
     * onClick invokes it without a null check.
     */
    private Listeners.ItemClickListener itemClickListener;
    private Context context;

    public FeedbackRecyclerViewAdapter(Context context, List<FeedbackDomain.FeedbackDomains> feedbackList) {
        this.feedbackList = feedbackList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        bindFeedbackAt((MyViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }

    public void bindFeedbackAt(@NonNull final MyViewHolder holder, int position) {

        FeedbackDomain.FeedbackDomains feedback = feedbackList.get(holder.getAdapterPosition());

        // A null entry keeps whatever text the holder already had, and a null title shows "N/A".
        if(feedback != null) {
            String textString = feedback.getTitle();
            holder.feedbackText.setText(textString != null ? textString : "N/A");
        }

        holder.feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, and the second argument is always
                // null.
                itemClickListener.onItemClick(holder.getAdapterPosition(), null);
            }
        });
    }

    @NonNull
    public MyViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_textview_with_underline_only, parent, false);

        return new MyViewHolder(itemView);
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView feedbackText;

        public MyViewHolder(View view) {
            super(view);
            feedbackText = (TextView) view.findViewById(R.id.tvText);
            // This inner non-static class reads the adapter's context, which must be an Activity
            // for this cast.
            feedbackText.setTypeface(AppUtil.getOpenSansTypeface((Activity) context));
        }
    }

}
