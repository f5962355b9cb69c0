/*
 * Feeds RFID attendance rows to a RecyclerView through data binding. Each row is inflated from the
 * layout id given at construction. The row binding receives only its position and the shared view
 * model, with no data object of its own.
 */
package com.belbevo.lfgos.mvvm;

import android.arch.lifecycle.ViewModel;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class RFIDAttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RFIDModel.RFIDAttendanceData> items;
    private ViewModel viewModel;
    private int layoutId;

    public RFIDAttendanceAdapter(ViewModel viewModel, int layoutId) {
        this.viewModel = viewModel;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        // items stays null until setItems runs, so setItems has to be called before RecyclerView
        // asks for the count.
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemViewHolder is the only source of holders and returns
        // this ViewHolder every time.
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                layoutId, viewGroup, false);

        return new ViewHolder(viewDataBinding);
    }

    public void bindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Binds the holder's current adapter position rather than the passed index i.
        viewHolder.bindItem(viewHolder.getAdapterPosition());
    }

    /**
     * Replaces the list without notifying; showAttendance follows this call with
     * notifyDataSetChanged.
     */
    public void setItems(List<RFIDModel.RFIDAttendanceData> items) {
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public ViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
        }

        public void bindItem(int pos) {
            // generated binding variable ids of the item position and the view model
            binding.setVariable(5, Integer.valueOf(pos));
            binding.setVariable(3, viewModel);
        }
    }
}
