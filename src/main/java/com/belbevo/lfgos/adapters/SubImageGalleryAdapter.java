/*
 * Fills a gallery grid of images in a RecyclerView. Each row shows an image, a title and, for
 * teacher and admin users, a tagged-persons label. The context must implement ImageListener. A tap
 * on a row reports its position through onImageClicked, and a tap on the tagged label passes the
 * item's comma-separated tagged names as an array to onTagsClicked. The user type is read from
 * preferences once, when the adapter is built, so a later change in preferences does not affect an
 * existing adapter.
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
import com.belbevo.lfgos.domains.ImageGalleryGridDomain;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.List;

public class SubImageGalleryAdapter extends RecyclerView.Adapter {


    private List<ImageGalleryGridDomain> domains;
    private Context context;
    private ImageListener imageListener;
    /**
     * Read once from the UserType preference. bind calls equals on it, so it must be non-null by
     * the time any row is bound.
     */
    private String userType;

    public SubImageGalleryAdapter(Context context, List<ImageGalleryGridDomain> domains) {
        this.domains = domains;
        this.context = context;
        // The context is cast to ImageListener, so constructing with a context that does not
        // implement it throws ClassCastException.
        this.imageListener = (ImageListener) context;
        userType = PreferenceService.getInstance().getString("UserType");
    }

    @Override
    public int getItemCount() {
        return domains.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_groupgallery, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The item here comes from the position argument. The click handlers below instead use the
        // holder's adapter position at tap time.
        ImageGalleryGridDomain domain = domains.get(position);
        if (domain != null) {
            String title = domain.getTitle();
            if (title != null && !TextUtils.isEmpty(title)) {
                holder.tv_text.setText(title);
            } else {

                // Setting an empty string clears a title left over from a recycled row.
                holder.tv_text.setText("");
            }

            // imagePath wins over imageUrl. imagePath is passed through AppUtil.buildServerUrl,
            // while imageUrl is used as is. With neither present, imageUrl stays empty and the
            // placeholder branch runs.
            String imageUrl = "";
            if (domain.getImagePath() != null && !TextUtils.isEmpty(domain.getImagePath())) {
                imageUrl = AppUtil.buildServerUrl(domain.getImagePath());

            } else if (domain.getImageUrl() != null && !TextUtils.isEmpty(domain.getImageUrl())) {
                imageUrl = domain.getImageUrl();
            }

            if (!TextUtils.isEmpty(imageUrl)) {

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder, null));
                Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load(imageUrl)
                        .into(holder.iv_image);

            } else {
                // Cancelling any pending load for this view keeps an earlier row's image from
                // replacing the local placeholder.
                Glide.with(context).clear(holder.iv_image);
                holder.iv_image.setImageResource(R.drawable.image_placeholder);
            }

            LogUtils.logInfo("", ":::: Student Size:" + domain.getTaggedStudents());
            // tagged persons are shown only to teachers and admins
            if (userType.equals("teacher") || userType.equals("admin")) {
                holder.tv_taggedPersons.setVisibility(View.VISIBLE);
            } else {
                holder.tv_taggedPersons.setVisibility(View.GONE);
            }
        }


        holder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is passed as Object, so the listener receives a boxed Integer.
                imageListener.onImageClicked(holder.getAdapterPosition());
            }
        });

        holder.tv_taggedPersons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the tags fresh at tap time. "a,b" gives [a, b]. A string of only commas,
                // such as ",", splits to an empty array, so the listener is not called.
                String taggedPersons = domains.get(holder.getAdapterPosition()).getTaggedStudents();
                if (taggedPersons != null && !TextUtils.isEmpty(taggedPersons)) {
                    String[] taggedPersonsArray = taggedPersons.split(",");
                    if (taggedPersonsArray.length > 0) {
                        imageListener.onTagsClicked(taggedPersonsArray);
                    }
                }
            }
        });

    }


    /**
     * Implemented by the hosting context. onImageClicked gets a row position, and onTagsClicked
     * gets a String array of tagged names.
     */
    public interface ImageListener {

        void onImageClicked(Object item);

        void onTagsClicked(Object item);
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
            ButterKnife.bind(this, itemView);

            // The title color is applied once, when the holder is created, rather than on every
            // bind.
            tv_text.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.new_text_color_title, null));
        }
    }
}
