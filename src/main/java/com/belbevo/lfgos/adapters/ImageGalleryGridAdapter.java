/*
 * Supplies grid cells for a gallery of ImageGalleryGridDomain items. onCreateViewHolder inflates
 * the item_gallerygrid layout, and the ViewHolder binds that layout's image, title and
 * tagged-student views.
 */
package com.belbevo.lfgos.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.ImageGalleryGridDomain;

import java.util.List;

public class ImageGalleryGridAdapter extends RecyclerView.Adapter<ImageGalleryGridAdapter.ViewHolder>{

    private Context context;
    private List<ImageGalleryGridDomain> items;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The context is taken from the parent each time a cell is created, as no constructor
        // supplies one.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallerygrid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,int position) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image_grid)
        ImageView itemImageView;

        @BindView(R.id.item_text_grid)
        TextView txtTitle;

        @BindView(R.id.taggedstudent)
        TextView taggedstdnt;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills the three fields from the inflated cell; they stay null until this
            // call returns.
            ButterKnife.bind(this,itemView);
        }
    }
}
