/*
 * Shows a list of FamilyList entries in a RecyclerView, one row per entry, with the name and a
 * coloured circle holding its first letter. onCreateViewHolder inflates a row and builds a
 * ViewHolder, which takes its fonts from the adapter's context field. onBindViewHolder fills the
 * row and wires its click to the listener passed to setItemClickListener. The adapter keeps a
 * reference to the list it was given, so getItemCount reflects later changes to that same list.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.FamilyList;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class WardListAdapter extends RecyclerView.Adapter {

    public interface ItemSelectionListener {
    }

    private Context context;
    private List<FamilyList> items;
    private Listeners.ItemClickListener listener;

    public WardListAdapter(Context context, List<FamilyList> classList) {
        this.context = context;
        items = classList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // The field is replaced with the parent's context before the ViewHolder is built, because
        // the ViewHolder constructor reads this field and casts it to Activity. The parent's
        // context must therefore be an Activity.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wardlist, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, i);
    }

    public void bindItem(@NonNull final ViewHolder holder, int position) {

        // The entry is looked up by the holder's current adapter position, not by the position
        // argument.
        FamilyList data = items.get(holder.getAdapterPosition());
        if (data != null) {

            String value = data.getName();
            holder.tvName.setText(value != null ? value : "N/A");
            // The badge shows the first character, so "Blue" gives "B". An empty name leaves
            // tvName blank but puts "N/A" in the badge, and a null name puts "N/A" in both.
            holder.tvUserImage.setText(value != null && !value.isEmpty() ? value.substring(0, 1) : "N/A");
            // mutate() gives this row its own drawable state, so setting the colour does not
            // recolour other rows that share the background. The background must be a
            // GradientDrawable or the cast fails.
            GradientDrawable drawable = (GradientDrawable) holder.tvUserImage.getBackground().mutate();
            drawable.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(holder.getAdapterPosition()), null));
            holder.tvUserImage.setBackground(drawable);
        }

        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position at the time of the click, with null as the second argument.
                // setItemClickListener must have been called before any row is tapped.
                listener.onItemClick(holder.getAdapterPosition(), null);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUserImage)
        TextView tvUserImage;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.ivUserImage)
        ImageView ivUserImage;

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            Typeface typeface = AppUtil.getRegularTypeface((Activity) context);
            Typeface typefaceBold = AppUtil.getBoldTypeface((Activity) context);
            tvName.setTypeface(typeface);
            tvUserImage.setTypeface(typefaceBold);

        }

    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

}
