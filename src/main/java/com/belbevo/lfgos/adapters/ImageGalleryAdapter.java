/*
 * Shows a list of image gallery groups as rows with a name and a cover image, and reports the
 * tapped group's id back to the hosting screen. The context handed in loads images and, cast to
 * ImageListener, also receives selections, so the caller must pass a context that implements that
 * interface. onCreateViewHolder inflates a row and the ViewHolder hides the tagged-persons line.
 * onBindViewHolder then fills the text and image and installs the tap handler.
 */
package com.belbevo.lfgos.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.ImageGalleryGroup;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ViewHolder>{

    private Context context;
    private List<ImageGalleryGroup.ImageGalleryGroupData> items;
    private ImageListener listener;

    public ImageGalleryAdapter(Context context, List<ImageGalleryGroup.ImageGalleryGroupData> items) {
        this.items = items;
        this.context = context;
        // The cast happens once, here. A context that does not implement ImageListener therefore
        // fails with ClassCastException when the adapter is built, not on the first tap.
        this.listener = (ImageListener) this.context;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since size() is called on it directly.
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_groupgallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,int position) {

        ImageGalleryGroup.ImageGalleryGroupData domain = items.get(position);

        // A null entry skips the text and image updates; the tap handler below is set either way.
        if (domain != null) {

            String tagName = domain.getGroupName();
            // Null and empty names both become an empty string, so a recycled row does not keep
            // the previous group's name.
            tagName = (tagName != null && !TextUtils.isEmpty(tagName)) ? tagName :"";

            holder.tv_text.setText(tagName);

            String mediaImage = domain.getGroupImage();

            // When an image path exists, AppUtil.resolveFileUrl turns it into the address Glide
            // loads. The placeholder drawable shows until the image arrives.
            if(mediaImage != null && !TextUtils.isEmpty(mediaImage)) {

                mediaImage = AppUtil.resolveFileUrl(mediaImage);
                RequestOptions options = new RequestOptions();
                options.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder, null));
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(mediaImage)
                        .into(holder.iv_image);
            } else {
                // Clearing any pending Glide request first keeps an earlier load for this recycled
                // row from landing on top of the fallback image.
                Glide.with(context).clear(holder.iv_image);
                holder.iv_image.setImageResource(R.drawable.image_placeholder);
            }
        }

        holder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read at tap time rather than captured from onBindViewHolder, so
                // it stays correct after inserts or removals. NO_POSITION means the row has no
                // current adapter position, and the tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return;

                ImageGalleryGroup.ImageGalleryGroupData domain =  items.get(adapterPosition);
                String pageID = domain.getGroupId();

                // Groups without a non-empty id are not reported to the listener.
                if(pageID != null && !TextUtils.isEmpty(pageID))
                    listener.onImageSelected(pageID);
            }
        });
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;

        @BindView(R.id.tv_text)
        TextView tv_text;

        @BindView(R.id.tv_taggedPersons)
        TextView tv_taggedPersons;

        @BindView(R.id.rl_main)
        RelativeLayout rl_main;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // The tagged-persons line exists in the row layout but is always hidden for these
            // rows.
            tv_taggedPersons.setVisibility(View.GONE);
        }
    }

    public interface ImageListener {

        /**
         * Receives the tapped group's id, which is a String passed as Object.
         */
        void onImageSelected(Object value);
    }
}
