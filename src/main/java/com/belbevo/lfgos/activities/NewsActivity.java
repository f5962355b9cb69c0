/*
 * Shows school news chosen by the signed-in user's role and opens attached files. loadNewsByRole
 * builds a newsfor filter from the UserType preference and fetches from the server. It saves the
 * result to the local database and reads it back, so onDataLoaded refills the shared newsList and
 * adapter; on failure the stored copy is loaded instead. Alumni use a separate endpoint whose
 * result replaces the list and adapter directly without the database. Tapping an item either opens
 * its link in another app (alumni) or downloads the attachment through DownloadFileTask and opens
 * the saved file.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.NewsAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.NewsModel;
import com.belbevo.lfgos.fragments.DashboardFragment;
import com.belbevo.lfgos.services.NewsService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.DownloadFileTask;
import com.belbevo.lfgos.utils.PreferenceService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives item taps from NewsAdapter through onNewsClicked and database results through
 * onDataLoaded.
 */
public class NewsActivity extends BaseActivity implements NewsAdapter.DownloadClickListener, DatabaseOperations.LocalDatabase {
    private static final String logTag = NewsActivity.class.getSimpleName();
    private NewsAdapter newsAdapter;
    /**
     * Shared with newsAdapter after setupRecyclerView. onDataLoaded changes it in place, while the
     * alumni path replaces both the list and the adapter.
     */
    private List<NewsModel.News> newsList;
    /**
     * Only one download is kept: a new request cancels the previous task first.
     */
    private DownloadFileTask downloadTask;
    /**
     * Set by onNewsClicked and read by downloadAttachment. The permission callback reuses the
     * value from the last tap.
     */
    private String linkUrl;
    /**
     * Read once from the UserType preference and used for the title, the news filter and how a tap
     * is handled.
     */
    private String userType;
    private String actionType = "";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        ButterKnife.bind(this);
        setupToolbar();
        // Must run before setupToolbarTitle and loadNewsByRole, both of which read userType.
        // setupRecyclerView must run before any load so that newsList and newsAdapter exist.
        readIntentExtras();
        setupToolbarTitle();
        setupRecyclerView();
        loadNewsByRole();
        setupTypeface();
        setupSwipeRefresh();
    }

    /**
     * Wires swipe-to-refresh to repeat loadNewsByRole for the current role.
     */
    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNewsByRole();
            }
        });
    }

    private void setupTypeface() {
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
    }

    /**
     * Writes the title into the toolbar's first child when that child is a TextView. Students and
     * parents get app_name_news, and every other role, including teacher and admin, gets
     * app_name_school_news; the comparison ignores case.
     */
    private void setupToolbarTitle() {
        setSupportActionBar(toolbar);
        final TextView toolbarTitle;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            assert toolbar != null;
            View child = toolbar.getChildAt(0);
            toolbarTitle = (child instanceof TextView) ? (TextView) child : null;
        } else {
            toolbarTitle = null;
        }

        // Determine which resource to use
        int titleResId;
        if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            titleResId = R.string.app_name_news;
        } else {
            titleResId = R.string.app_name_school_news;
        }

        // Set the title
        assert toolbarTitle != null;
        toolbarTitle.setText(getString(titleResId));
    }

    /**
     * Reads the role and the optional ACTION_TYPE extra, and sets the action bar title from the
     * screen extra when a non-empty one is passed.
     */
    private void readIntentExtras() {
        userType = PreferenceService.getInstance().getString("UserType");
        Intent mIntent = getIntent();
        if (mIntent.hasExtra("ACTION_TYPE")) {
            actionType = mIntent.getStringExtra("ACTION_TYPE");
        }

        String screenTitle = "";
        if (mIntent.hasExtra(getString(R.string.screen))) {
            screenTitle = mIntent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
            getSupportActionBar().setTitle(screenTitle);
        }
    }

    /**
     * Role-to-newsfor mapping: student or parent gives 1,3, teacher gives 2,3 and admin gives
     * 1,2,3, each with limit 10. The switch is case-sensitive, so any other value, such as alumni,
     * leaves the map empty. Alumni are then routed to loadAlumniNews by a check that ignores case.
     */
    private void loadNewsByRole() {
        if (isNetworkAvailable()) {
            Map<String, Object> paramsMap = new HashMap<>();
            String newsfor = "";
            switch (userType) {
                case "student":
                case "parent":
                    newsfor = "1,3";
                    paramsMap.put("newsfor", newsfor);
                    paramsMap.put("limit", "10");
                    break;

                case "teacher":
                    newsfor = "2,3";
                    paramsMap.put("newsfor", newsfor);
                    paramsMap.put("limit", "10");
                    break;

                case "admin":
                    newsfor = "1,2,3";
                    paramsMap.put("newsfor", newsfor);
                    paramsMap.put("limit", "10");
                    break;
            }

            if (userType.equalsIgnoreCase("alumni")) {
                loadAlumniNews();
            } else {
                // The progress dialog is shown only for this request; loadAlumniNews shows its
                // own.
                showProgress(this);

                Call<NewsModel> notificationCall = NewsService.getNewsApi().getSchoolNews(paramsMap);
                notificationCall.enqueue(new Callback<NewsModel>() {
                    @Override
                    public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                        final NewsModel newsResult = response.body();
                        srl_swipeToRefresh.setRefreshing(false);
                        hideProgress();
                        if (newsResult != null) {
                            final List<NewsModel.News> dataSet = newsResult.getNews();
                            // Missing or empty news shows the no-data text and hides the list.
                            tv_noData.setVisibility(dataSet != null && dataSet.size() > 0 ? View.GONE : View.VISIBLE);
                            recyclerView.setVisibility(dataSet != null && dataSet.size() > 0 ? View.VISIBLE : View.GONE);
                            // The response replaces all stored news rows. 300 ms later they are
                            // read back through executeLoad, ending in onDataLoaded, so the list
                            // shows the database copy. With an empty result onDataLoaded keeps the
                            // old items, but the list view is already hidden.
                            DatabaseOperations.saveList(dataSet, "DELETE_ALL", DatabaseUtils.NEWS_CLASS);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.executeLoad(NewsActivity.this, R.string.getNews, "");
                                }
                            }, 300);
                        } else {
                            showToast(getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsModel> call, Throwable t) {
                        hideProgress();
                        // A message equal to timeout, ignoring case, shows the time_out text;
                        // anything else, including a null message, shows the generic error. The
                        // stored news is then loaded so the earlier copy stays on screen.
                        showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                        srl_swipeToRefresh.setRefreshing(false);
                        DatabaseOperations.executeLoad(NewsActivity.this, R.string.getNews, "");
                    }
                });
            }
        } else {
            // Offline, this only stops the spinner and shows a toast; the database copy is not
            // loaded here.
            srl_swipeToRefresh.setRefreshing(false);
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * A non-null response gives a fresh list and a new adapter bound to the RecyclerView, so later
     * onDataLoaded calls work on that list. On failure it falls back to the stored news, like
     * loadNewsByRole.
     */
    private void loadAlumniNews() {
        if (isNetworkAvailable()) {
            showProgress(this);

            Call<NewsModel> notificationCall = NewsService.getNewsApi().getAlumniNews();
            notificationCall.enqueue(new Callback<NewsModel>() {
                @Override
                public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                    final NewsModel newsResult = response.body();
                    srl_swipeToRefresh.setRefreshing(false);
                    hideProgress();
                    if (newsResult != null) {
                        newsList = new ArrayList<>();
                        if (newsResult.getNewsArray() != null) {
                            newsList = newsResult.getNewsArray();
                        }
                        tv_noData.setVisibility(newsList != null && newsList.size() > 0 ? View.GONE : View.VISIBLE);
                        recyclerView.setVisibility(newsList != null && newsList.size() > 0 ? View.VISIBLE : View.GONE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(NewsActivity.this);
                        newsAdapter = new NewsAdapter(NewsActivity.this, newsList);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(newsAdapter);
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<NewsModel> call, Throwable t) {
                    hideProgress();
                    showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    srl_swipeToRefresh.setRefreshing(false);
                    DatabaseOperations.executeLoad(NewsActivity.this, R.string.getNews, "");
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    @Override
    public void onDataLoaded(List<?> dataSet, Object pojoClass) {
        if (dataSet != null && dataSet.size() > 0) {
            newsList.clear();
            newsList.addAll((Collection<? extends NewsModel.News>) dataSet);
            newsAdapter.notifyDataSetChanged();
        }
    }

    private void setupRecyclerView() {
        newsList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        newsAdapter = new NewsAdapter(this, newsList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);
    }

    @Override
    @RequiresApi
    public void onNewsClicked(Object object) {
        NewsModel.News newsData = ((NewsModel.News) object);
        final String fileName = newsData.getFileName();
        linkUrl = newsData.getFilePath();

        if (userType.equalsIgnoreCase("alumni")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(linkUrl));
            startActivity(intent);
        } else {
            if (AppUtil.checkStoragePermission(this)) {
                if (fileName != null && fileName.length() > 0) {
                    // With a link present, the attachment is downloaded straight away.
                    if (linkUrl != null && !TextUtils.isEmpty(linkUrl)) {
                        if (AppUtil.checkStoragePermission(this)) {
                            downloadAttachment();
                        }
                    } else {
                        if (isNetworkAvailable()) {
                            if (isConnectionGood()) {
                                downloadAttachment();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns linkUrl into a server URL and a cache file path, and an empty path shows the generic
     * error with nothing downloaded. On success, the name after the last slash of the saved path
     * is passed with the path to AppUtil.openFileWithApp, for example notice.pdf from
     * /cache/news/notice.pdf. This happens only if the file exists on disk.
     */
    private void downloadAttachment() {
        final String url = AppUtil.buildServerUrl(linkUrl);
        final String path = AppUtil.createCacheFilePath(NewsActivity.this, url, false);

        if (path.length() > 0) {
            // Cancels any earlier download before starting the new one, so only the latest tap's
            // file is fetched.
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
            downloadTask = new DownloadFileTask(NewsActivity.this, url, path, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object data) {
                    final String localPath = data.toString();
                    final String fileName = localPath.substring(localPath.lastIndexOf("/") + 1);
                    File downloadedFile = new File(localPath);
                    if (downloadedFile.exists()) {
                        Toast.makeText(NewsActivity.this, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
                        AppUtil.openFileWithApp(NewsActivity.this, fileName, localPath);
                    } else {
                        Toast.makeText(NewsActivity.this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Object data) {
                    Toast.makeText(NewsActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                }
            });
            downloadTask.execute();
        } else {
            Toast.makeText(NewsActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                downloadAttachment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final String mainData = PreferenceService.getInstance().getString("mainNewsBackupForBadge");
        PreferenceService.getInstance().putString("previousNewsBackupForBadge", mainData);
        DashboardFragment.lastActivityName = NewsActivity.class.getSimpleName();
        PreferenceService.getInstance().putInt("badgesCount_News", 0);
    }
}
