/*
 * Lists the dishes of one meal-menu entry, showing each item's text, an optional image name and an
 * image icon. Binding fills the labels from the item and wires the icon, so that once storage
 * permission is granted and the user confirms a download prompt, the item's image URL is resolved
 * against the server and handed to an ACTION_VIEW intent. onCreateViewHolder and onBindViewHolder
 * only forward to createItemViewHolder and bindViewHolder.
 */
package com.belbevo.lfgos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.ViewImagesActivity;
import com.belbevo.lfgos.domains.MealMenuDataSubData;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class MealMenuSubDataAdapter extends RecyclerView.Adapter {
    private List<MealMenuDataSubData> items;
    private ArrayList<ViewImagesActivity.ImageViewPagerModel> imageModels;
    private Context context;

    public MealMenuSubDataAdapter(Context context, List<MealMenuDataSubData> items) {
        this.items = items;
        this.context = context;
        this.imageModels = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public MealMenuSubDataAdapter.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's before the ViewHolder constructor
        // reads it for the typeface and the Activity cast.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_meal_menu_subdata, parent, false);
        return new ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((MealMenuSubDataAdapter.ViewHolder) holder, position);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull final MealMenuSubDataAdapter.ViewHolder holder, final int position) {
        // Data is bound first, then the click listener; both read the row through
        // holder.getAdapterPosition().
        bindData(holder);
        bindImageClick(holder);
    }

    private void bindImageClick(ViewHolder holder) {
        holder.tvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission the click ends here.
                if (AppUtil.checkStoragePermission(context)) {
                    AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                        @Override
                        public void onDialogPositive(DialogInterface dialog) {
                            imageModels.clear();
                            // The position is read when the prompt is confirmed, so the item
                            // matches the row's current place even if rows moved after binding.
                            MealMenuDataSubData meetingData = items.get(holder.getAdapterPosition());
                            String imageUrl = meetingData.getImageUrl();
                            // Bare keys become server file paths: "abc.jpg" turns into
                            // "/file?key=abc.jpg", while values starting with "http" or already
                            // holding "/file?key=" pass through unchanged before buildServerUrl.
                            if (!imageUrl.contains("/file?key=") && !imageUrl.startsWith("http"))
                                imageUrl = "/file?key=" + imageUrl;
                            imageUrl = AppUtil.buildServerUrl(imageUrl);

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl));
                            // Opens the URL with whichever app handles ACTION_VIEW for it, such as
                            // a browser.
                            context.startActivity(browserIntent);
                        }

                        @Override
                        public void onDialogNegative(DialogInterface dialog) {

                        }
                    }, context.getString(R.string.download_alert_message), true);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    private void bindData(ViewHolder holder) {
        MealMenuDataSubData mealMenuData = items.get(holder.getAdapterPosition());
        if (mealMenuData != null) {

            final String text = mealMenuData.getText();
            final String imageName = mealMenuData.getImageName();
            final String imageUrl = mealMenuData.getImageUrl();

            // Null or empty text shows N/A.
            holder.tvText.setText(text == null || text.length() <= 0 ? "N/A" : text);

            // The image-name label takes no space when there is no name.
            if (imageName != null && imageName.length() > 0) {
                holder.tvImageName.setVisibility(View.VISIBLE);
                holder.tvImageName.setText(imageName);
            } else {
                holder.tvImageName.setVisibility(View.GONE);
            }

            // The icon is hidden for a null, empty or "{}" URL (in any case), so only rows with an
            // image offer the download click.
            holder.tvImage.setVisibility(imageUrl == null ||
                    TextUtils.isEmpty(imageUrl)
                    || imageUrl.equalsIgnoreCase("{}") ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView tvText;

        @BindView(R.id.tvImageName)
        TextView tvImageName;

        @BindView(R.id.tvImage)
        TextView tvImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The icon label uses the typeface from AppUtil.getFontAwesomeFreeTypeface; context
            // here is the one set in createItemViewHolder.
            tvImage.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
            AppUtil.setNarrowRegularFontAlt(tvText, (Activity) context);
        }
    }
}
