/*
 * Lists place suggestions, one text row each, and reports taps to the hosting screen. The
 * constructor casts the context to Listeners.CommonListener, so a context that does not implement
 * it makes construction throw ClassCastException. bindPlace sets the place name and a click
 * handler that sends the row position with the action tag ADDRESS_SELECTED.
 */
package com.belbevo.lfgos.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.GooglePlaceModel;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;

public class AutoCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GooglePlaceModel> places;
    private Context context;
    private Listeners.CommonListener listener;

    public AutoCompleteAdapter(Context context, ArrayList<GooglePlaceModel> places) {
        this.context = context;
        this.places = places;
        listener = (Listeners.CommonListener) context;
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_textview, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPlace((ViewHolder) holder, position);
    }

    public void bindPlace(@NonNull ViewHolder holder, final int position) {
        holder.tvTextData.setText(places.get(position).getPlaceName());
        // A new listener is set on every bind, replacing the one from the recycled row. It
        // captures the position at bind time, so the receiver must look up the place by that
        // index.
        holder.tvTextData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is null only when the adapter was built with a null context, because
                // casting null succeeds.
                if (listener != null) {
                    listener.onCommonActionWithData(position, "ADDRESS_SELECTED");
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTextData)
        TextView tvTextData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
