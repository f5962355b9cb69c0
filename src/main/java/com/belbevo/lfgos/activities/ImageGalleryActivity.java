/*
 * Shows image gallery groups in a two-column grid, reading them from the local database and
 * refreshing them from the server based on the stored user type. Every load goes through
 * DatabaseOperations.executeLoad and returns in onDataLoaded. While the static needsRefresh flag
 * is true, onDataLoaded starts a network fetch chosen by user type. A successful non-empty
 * response saves the groups, clears the flag and schedules another local load, which then ends the
 * cycle. Swipe-to-refresh sets the flag and onResume checks it. Tapping a group opens its
 * sub-gallery, and teachers and admins get an upload control.
 */
package com.belbevo.lfgos.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.ImageGalleryAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.ImageGalleryGroup;
import com.belbevo.lfgos.services.ImageGalleryService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageGalleryActivity extends BaseActivity implements ImageGalleryAdapter.ImageListener, DatabaseOperations.LocalDatabase {

    @BindView(R.id.rv_gallery)
    RecyclerView rv_gallery;
    @BindView(R.id.upload_img)
    TextView uploadImage;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    String userType;
    /**
     * Being static, the flag belongs to the class rather than to one screen instance; true means
     * the next onDataLoaded goes on to a server fetch.
     */
    public static boolean needsRefresh = false;
    /**
     * The adapter is built over this list, and onDataLoaded refills it in place.
     */
    private ArrayList<ImageGalleryGroup.ImageGalleryGroupData> galleryItems;
    private ImageGalleryAdapter galleryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagegallery);
        ButterKnife.bind(this);
        // userType must be read before updateUploadVisibility and every later load, since both
        // branch on it.
        userType = PreferenceService.getInstance().getString("UserType");
        // Set so that the first onResume triggers a local load that then goes on to a server
        // fetch.
        needsRefresh = true;
        setupToolbar();

        setScreenTitle();
        updateUploadVisibility();
        setupRecyclerView();
        setupSwipeRefresh();

    }

    /**
     * Requests groups for the student profile id put in params by loadGalleryByUserType, used for
     * both students and parents.
     */
    private void fetchStudentGroups(Map<String, Object> params) {

        showProgress(this);
        ImageGalleryService.getImageGalleryApi().getStudentImageGalleryByQuery(params).enqueue(new Callback<ImageGalleryGroup>() {
            @Override
            public void onFailure(@NonNull Call<ImageGalleryGroup> call, @NonNull Throwable t) {
                hideProgress();
                stopRefreshing();
                handleError(t, ImageGalleryActivity.this);

            }

            @Override
            public void onResponse(Call<ImageGalleryGroup> call, Response<ImageGalleryGroup> response) {
                stopRefreshing();
                handleGroupResponse(response);
                hideProgress();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int actionID = item.getItemId();

        if (actionID == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A null body leaves needsRefresh and the stored data unchanged. An empty group list only
     * shows a toast.
     */
    private void handleGroupResponse(Response<ImageGalleryGroup> response) {
        ImageGalleryGroup galleryGroups = response.body();
        if (galleryGroups != null) {
            List<ImageGalleryGroup.ImageGalleryGroupData> groupItems = galleryGroups.getGalleryData();
            // Cleared before the delayed reload, so the onDataLoaded it triggers shows the data
            // and stops instead of fetching again.
            needsRefresh = false;
            if (groupItems.size() > 0) {
                DatabaseOperations.saveList(groupItems, "", DatabaseUtils.IMAGE_GALLERY_GROUP_CLASS);
                // reload from the local database once the groups are stored
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms after saveList on a Handler created in this callback, and
                        // its result comes back through onDataLoaded.
                        DatabaseOperations.executeLoad(ImageGalleryActivity.this, R.string.getUploadImagesData, "");
                    }
                }, 500);

            } else {
                showToast(getString(R.string.no_data_available));
            }
        }
    }

    private void fetchTeacherGroups(Map<String, Object> params) {

        showProgress(this);
        // Sets employeeid from preferences, overwriting any value already in params.
        params.put("employeeid", PreferenceService.getInstance().getInt("EmployeeId"));

        ImageGalleryService.getImageGalleryApi().getStudentImageGalleryList(params).enqueue(new Callback<ImageGalleryGroup>() {
            @Override
            public void onFailure(@NonNull Call<ImageGalleryGroup> call, @NonNull Throwable t) {
                handleError(t, ImageGalleryActivity.this);
                hideProgress();
                stopRefreshing();

            }

            @Override
            public void onResponse(Call<ImageGalleryGroup> call, Response<ImageGalleryGroup> response) {
                hideProgress();
                stopRefreshing();
                handleGroupResponse(response);

            }
        });

    }


    private void setScreenTitle() {
        String screenTitle = "";

        Intent intent = getIntent();

        if (intent.hasExtra(getString(R.string.screen)))
            screenTitle = intent.getStringExtra(getString(R.string.screen));

        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle))
            getSupportActionBar().setTitle(screenTitle);

    }

    private void setupSwipeRefresh() {
        swipe_refresh.setColorSchemeColors(
                ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null)
        );

        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting the flag first makes the local load that follows go on to a server fetch
                // in onDataLoaded.
                needsRefresh = true;
                DatabaseOperations.executeLoad(ImageGalleryActivity.this, R.string.getUploadImagesData, "");

            }
        });

    }

    private void setupRecyclerView() {
        galleryItems = new ArrayList<>();
        galleryAdapter = new ImageGalleryAdapter(this, galleryItems);
        rv_gallery.setAdapter(galleryAdapter);
        // Two items per row.
        rv_gallery.setLayoutManager(new GridLayoutManager(this, 2));

    }

    private void updateUploadVisibility() {
        uploadImage.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) this));
        getSupportActionBar();
        // Only the "teacher" and "admin" user types see the upload control; every other value
        // hides it.
        if (userType.equals("teacher") || userType.equals("admin")) {
            uploadImage.setVisibility(View.VISIBLE);
        } else {
            uploadImage.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the request by userType. Example: "parent" follows the student path and sends
     * studentprofileid. "Teacher" sends employeeid, and "admin" uses the request with no
     * parameters. Any other value sends no request. When offline, only a toast is shown.
     */
    private void loadGalleryByUserType() {
        if (isNetworkAvailable()) {

            Map<String, Object> params = new HashMap<>();
            switch (userType) {
                case "student":
                case "parent":
                    params.put("studentprofileid", PreferenceService.getInstance().getInt("StudentProfileId"));
                    fetchStudentGroups(params);
                    break;
                case "teacher":
                    params.put("employeeid", PreferenceService.getInstance().getInt("EmployeeId"));
                    fetchTeacherGroups(params);
                    showProgress(this);
                    break;
                case "admin":
                    fetchAdminGroups();
                    showProgress(this);
                    break;
            }
        } else {
            showToast(getResources().getString(R.string.noInternet));
        }
    }

    private void fetchAdminGroups() {

        showProgress(this);
        ImageGalleryService.getImageGalleryApi().getStudentImageGallery().enqueue(new Callback<ImageGalleryGroup>() {
            @Override
            public void onFailure(@NonNull Call<ImageGalleryGroup> call, @NonNull Throwable t) {
                hideProgress();
                stopRefreshing();
                handleError(t, ImageGalleryActivity.this);

            }

            @Override
            public void onResponse(@NonNull Call<ImageGalleryGroup> call, @NonNull Response<ImageGalleryGroup> response) {
                stopRefreshing();
                handleGroupResponse(response);
                hideProgress();
            }
        });

    }

    @Override
    public void onImageSelected(Object object) {
        // The adapter's callback object is cast to a String and used as the group id for the
        // sub-gallery.
        String groupId = (String) object;

        Intent subGallery = new Intent(this, SubImageGalleryActivity.class);
        subGallery.putExtra("groupId", groupId);
        startActivity(subGallery);
    }

    @Override
    public void onDataLoaded(List<?> dataList, Object table) {
        // With data, the grid is shown and refilled. With a null or empty list, the no-data text
        // replaces the grid, but galleryItems keeps its old contents.
        if (dataList != null && dataList.size() > 0) {
            rv_gallery.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);
            galleryItems.clear();
            galleryItems.addAll((ArrayList<ImageGalleryGroup.ImageGalleryGroupData>) dataList);
            galleryAdapter.notifyDataSetChanged();
            hideProgress();

        } else {
            rv_gallery.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);

        }
        // The flag decides whether this load is followed by a server fetch or ends the progress
        // and swipe indicators.
        if (needsRefresh)
            loadGalleryByUserType();
        else {
            hideProgress();
            stopRefreshing();
        }

    }

    @OnClick(R.id.upload_img)
    public void callUploadImageGallery() {
        // Upload opens only when online; otherwise a toast is shown.
        if (isNetworkAvailable()) {
            Intent galleryGroupIntent = new Intent(getApplicationContext(), UploadImageGalleryActivity.class);
            startActivity(galleryGroupIntent);

        } else {
            showToast(getResources().getString(R.string.noInternet));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads local data only when a refresh is pending, so returning from another screen does
        // not reload every time.
        if (needsRefresh)
            DatabaseOperations.executeLoad(this, R.string.getUploadImagesData, "");
    }

    public void stopRefreshing() {
        // The check keeps calls from places where no swipe is in progress from touching the
        // refresh state.
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.setRefreshing(false);
        }
    }
}
