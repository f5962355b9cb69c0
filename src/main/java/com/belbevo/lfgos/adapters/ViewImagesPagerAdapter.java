/*
 * Pages through a list of images. Each page shows a zoomable image loaded by Glide with a progress
 * bar, the file name as its title, and share and close buttons. instantiateItem inflates a page,
 * binds its views into the adapter's own fields, starts the image load and wires the buttons to a
 * PagerEventListener. The share button is shown only when the saved "UserType" preference is
 * "teacher" or "admin". As the image source, a remote URL expanded through AppUtil.buildServerUrl
 * is preferred over a local path.
 */
package com.belbevo.lfgos.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.ViewImagesActivity.ImageViewPagerModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.TouchImageView;

import java.util.List;

public class ViewImagesPagerAdapter extends PagerAdapter {

    Context context;
    private List<ImageViewPagerModel> models;
    private LayoutInflater inflater;
    private String userType;
    private PagerEventListener listener;

    /**
     * These fields are rebound on every instantiateItem call, so they point at the views of the
     * page built most recently, which need not be the page on screen.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.iv_galleryImages)
    TouchImageView iv_galleryImages;

    public ViewImagesPagerAdapter(Context context, List<ImageViewPagerModel> models) {
        this.context = context;
        this.models = models;
        PreferenceService ps = PreferenceService.getInstance();
        // Read once here, so a later change to the saved user type affects only adapters created
        // afterwards.
        userType = ps.getString("UserType");
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page is identified by its root view, which instantiateItem returns as the page's
        // key object.
        return view == o;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View itemView = inflater.inflate(R.layout.item_viewpager, container,
                false);
        ButterKnife.bind(this, itemView);
        tv_close.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_share.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));

        // The comparison is case-sensitive, so "Teacher" with a capital letter hides the share
        // button.
        if (userType.equals("teacher") || userType.equals("admin")) {
            tv_share.setVisibility(View.VISIBLE);
        } else {
            tv_share.setVisibility(View.GONE);
        }

        ImageViewPagerModel image = models.get(position);
        if (image != null) {
            String fileName = image.getFileName();
            String imageUrl = "";

            // Example: remote "a.jpg" and local "/x.jpg" give the server URL built from "a.jpg";
            // an empty remote with local "/x.jpg" gives "/x.jpg"; if both are empty, no load is
            // started.
            if (image.getRemoteUrl() != null && !TextUtils.isEmpty(image.getRemoteUrl())) {
                imageUrl = AppUtil.buildServerUrl(image.getRemoteUrl());
            } else if (image.getLocalPath() != null && !TextUtils.isEmpty(image.getLocalPath())) {
                imageUrl = image.getLocalPath();
            }
            if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                progress.setVisibility(View.VISIBLE);
                // The progress bar is held in a final local so that the callbacks hide this page's
                // bar even after the shared field has moved on to a later page.
                final ProgressBar pageProgress = progress;
                Glide.with(context).load(imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pageProgress.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its usual handling of the failure
                        // or of setting the image on the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pageProgress.setVisibility(View.GONE);

                        return false;
                    }
                }).into(iv_galleryImages);
            }
            // A null file name gives an empty title.
            if (fileName == null) {
                fileName = "";
            }
            tv_title.setText(fileName);
        }
        // The page is added to the container before it is returned, as PagerAdapter expects.
        container.addView(itemView);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is looked up again by position at tap time. The tv_share field still
                // refers to this page's button at this point, because only later calls reassign
                // it.
                ImageViewPagerModel imageViewPagerModel = models.get(position);
                String caption = getCaption(imageViewPagerModel);
                // setListener must be called before any tap, because neither button handler checks
                // the listener for null.
                listener.onShare(caption);
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose(null);
            }
        });
        return itemView;
    }

    // Only images without a usable local path are shared, as their server URL.
    private String getCaption(ImageViewPagerModel imageViewPagerModel) {
        // Example: a local path "/x.jpg" gives an empty caption; a local path of the text "null"
        // with remote "a.jpg" gives the server URL built from "a.jpg".
        String caption = "";
        String localPath = imageViewPagerModel.getLocalPath();
        if (localPath == null || TextUtils.isEmpty(localPath) || localPath.equalsIgnoreCase("null")) {
            caption = AppUtil.buildServerUrl(imageViewPagerModel.getRemoteUrl());
        }
        return caption;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page root returned by instantiateItem, so this cast assumes the page
        // layout's root is a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    public void setListener(PagerEventListener listener) {
        this.listener = listener;
    }


    public interface PagerEventListener {
        void onShare(Object object);

        void onClose(Object object);
    }
}
