/*
 * Shows the images of one gallery group in a three-column grid, read from the local database by
 * the group id passed in the intent. onCreate binds the views, starts in the no-data state, reads
 * the id and requests a load. Results come back through onDataLoaded, which fills gridDomains,
 * rebuilds viewerModels and brings the grid into view. Tapping an image opens ViewImagesActivity
 * at the tapped position, and tapping an image's tags opens a dialog listing the tagged names.
 * Swipe-to-refresh reruns the same database load.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.SubImageGalleryAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.ImageGalleryGridDomain;
import com.belbevo.lfgos.domains.tables.ImageGalleryGroup;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SubImageGalleryActivity extends BaseActivity implements SubImageGalleryAdapter.ImageListener, DatabaseOperations.LocalDatabase {

    @BindView(R.id.rv_gallery)
    RecyclerView rv_gallery;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * replaced, so the adapter always sees the same list.
     */
    private ArrayList<ImageGalleryGridDomain> gridDomains;
    /**
     * Built with one viewer entry per grid item, in the same order, so a grid position is also an
     * index into this list.
     */
    private ArrayList<ViewImagesActivity.ImageViewPagerModel> viewerModels;
    private SubImageGalleryAdapter adapter;
    /**
     * Stays null when the intent has no groupId extra; loads then only show the no-data text.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagegallery);
        ButterKnife.bind(this);
        setupToolbar();
        // Keeps the grid hidden until a load reports data.
        showNoData();
        readGroupId();
        loadImages();
        setupGallery();
        setupSwipeRefresh();
    }

    private void setupSwipeRefresh() {
        // The refresh spinner cycles between the primary and dark primary colors.
        swipe_refresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null), ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        //Allow the user to swipe to refresh
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Load / refresh the data
                loadImages();
            }
        });
    }

    private void showNoData() {
        rv_gallery.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    private void readGroupId() {
        Intent intent = getIntent();
        if (intent.hasExtra("groupId")) {
            groupId = intent.getStringExtra("groupId");
        }
    }

    private void setupGallery() {
        gridDomains = new ArrayList<>();
        viewerModels = new ArrayList<>();
        adapter = new SubImageGalleryAdapter(this, gridDomains);
        rv_gallery.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv_gallery.setLayoutManager(layoutManager);

    }

    private void loadImages() {
        // A null or empty id skips the query and shows the no-data text. It also ends a swipe
        // refresh that called it, so the spinner does not keep turning.
        if (groupId != null && !TextUtils.isEmpty(groupId)) {
            DatabaseOperations.executeLoad(SubImageGalleryActivity.this, R.string.getSubImagesData, groupId);
        } else {
            stopRefreshing();
            tv_noData.setVisibility(View.VISIBLE);
            rv_gallery.setVisibility(View.GONE);
        }
    }

    private void buildViewerModels() {
        // Cleared first so that repeated loads do not append duplicate entries.
        viewerModels.clear();
        for (ImageGalleryGridDomain domain : gridDomains) {
            ViewImagesActivity.ImageViewPagerModel model = new ViewImagesActivity.ImageViewPagerModel();
            model.setLocalPath(domain.getLocalPath());
            model.setRemoteUrl(domain.getRemoteUrl());
            model.setFileName(domain.getFileName());
            viewerModels.add(model);
        }
    }

    @Override
    public void onImageClicked(Object object) {
        // The adapter passes the tapped position boxed as an Integer.
        int clickedPosition = (Integer) object;
        // Built here only when no load has filled the list yet.
        if (viewerModels == null || viewerModels.size() == 0) {
            buildViewerModels();
        }
        // The viewer reads its images from a static list, which is reset here and then refilled
        // from viewerModels.
        ViewImagesActivity.images = new ArrayList<>();
        Intent intent = new Intent(this, ViewImagesActivity.class);
        intent.putExtra("IMAGES_TO_SHOW", ViewImagesActivity.images.addAll(viewerModels));
        // The viewer opens at the tapped grid position, which matches the index in viewerModels.
        intent.putExtra("SELECTED_POSITION", clickedPosition);
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(List<?> data, Object type) {
        // Cleared before the checks below, so a load that returns no rows still empties the grid.
        gridDomains.clear();
        stopRefreshing();
        if (type != null) {
            if (data.size() > 0) {
                // Only the first row is used. It is read as the group record, and its images
                // become the grid items.
                gridDomains.addAll(((ImageGalleryGroup.ImageGalleryGroupData) data.get(0)).getImages());
                buildViewerModels();
                tv_noData.setVisibility(View.GONE);
                rv_gallery.setVisibility(View.VISIBLE);
            } else {
                showNoData();
            }
        } else {
            // A null type is treated as nothing found and shows the no-data text.
            tv_noData.setVisibility(View.VISIBLE);
            rv_gallery.setVisibility(View.GONE);
        }
        // Runs on every path so the grid matches gridDomains, including after it was cleared.
        adapter.notifyDataSetChanged();
    }


    /**
     * Shows the tagged names in a dialog that cannot be cancelled; only its cross icon closes it.
     */
    public void showTaggedStudents(String[] persons) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup.LayoutParams layoutParams;
        View child = inflater.inflate(R.layout.dialog_tagged_students, null);
        // More than three names let the content height wrap. Three or fewer get a fixed height of
        // 500 pixels.
        if (persons.length > 3) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 500);
        }
        dialog.addContentView(child, layoutParams);
        RecyclerView recyclerView = (RecyclerView) child.findViewById(R.id.rv_tagged);
        TextView tv_cross = (TextView) child.findViewById(R.id.tv_cross);
        // The cross is drawn as a glyph from an icon font, so it needs the icon typeface.
        tv_cross.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tv_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TaggedStudentsAdapter adapter = new TaggedStudentsAdapter(persons);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        dialog.show();
    }

    @Override
    public void onTagsClicked(Object object) {
        // The adapter passes the tagged names as a String array.
        String[] persons = (String[]) object;
        showTaggedStudents(persons);
    }

    /**
     * Lists the tagged names one per row. It holds the array it is given rather than a copy of it.
     */
    public class TaggedStudentsAdapter extends RecyclerView.Adapter<TaggedStudentsAdapter.ViewHolder> {
        private String[] names;

        public TaggedStudentsAdapter(String[] names) {
            this.names = names;
        }

        @Override
        public int getItemCount() {
            return names.length;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.item_tagged_students, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            bindItem(viewHolder, i);
        }

        public void bindItem(@NonNull ViewHolder viewHolder, int p) {
            String name = names[p];
            // A null entry is shown as "NA".
            viewHolder.tv_taggedPersons.setText(name != null ? name : "NA");
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_taggedPersons)
            TextView tv_taggedPersons;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills tv_taggedPersons from the item view.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Turns the spinner off only when it is showing, so every load path can call this.
     */
    public void stopRefreshing() {
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.setRefreshing(false);
        }
    }
}
