/*
 * Shows a meal menu as a vertical list of sections, one row per meal entry with its frequency as
 * the header. Each bound row gets its own MealMenuSubDataAdapter over that entry's sub-items, so
 * the nested RecyclerView inside the row lists the individual dishes. onCreateViewHolder and
 * onBindViewHolder only forward to createItemViewHolder and bindViewHolder, which do the work.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.MealMenuDataSubData;
import com.belbevo.lfgos.domains.MealMenuResponse;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class MealMenuAdapter extends RecyclerView.Adapter {
    private List<MealMenuResponse.MealMenuData> meals;
    private Context context;

    public MealMenuAdapter(Context context, List<MealMenuResponse.MealMenuData> meals) {
        this.meals = meals;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return meals.size();
    }

    @NonNull
    public MealMenuAdapter.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must run before the holder is built, because the ViewHolder constructor reads this field
        // and casts it to Activity for the header font.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_meal_menu, parent, false);
        return new ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Reads the row through its current adapter position rather than the position argument.
        MealMenuResponse.MealMenuData mealMenuData = meals.get(holder.getAdapterPosition());
        if (mealMenuData != null) {

            String frequency = mealMenuData.getFrequency();
            List<MealMenuDataSubData> subItems = mealMenuData.getMealArray();
            // An entry with no sub-items hides the nested list, so a recycled row does not show
            // the dishes of an earlier entry.
            if (subItems.size() > 0) {
                holder.recyclerView.setVisibility(View.VISIBLE);
                // A fresh sub-adapter is made on each bind, using the context captured in
                // createItemViewHolder.
                MealMenuSubDataAdapter subDataAdapter = new MealMenuSubDataAdapter(context, subItems);
                holder.recyclerView.setAdapter(subDataAdapter);
            } else {
                holder.recyclerView.setVisibility(View.GONE);
            }

            // A null frequency shows N/A; an empty string is shown as it is.
            holder.tvHeader.setText(frequency == null ? "N/A" : frequency);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHeader)
        TextView tvHeader;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.tv_noData)
        TextView tv_noData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtil.setNarrowBoldFont(tvHeader, (Activity) context);
            // The no-data label is hidden once here and is not shown anywhere else in this
            // adapter.
            tv_noData.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // With nested scrolling off, the inner list moves with the outer list instead of
            // scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
