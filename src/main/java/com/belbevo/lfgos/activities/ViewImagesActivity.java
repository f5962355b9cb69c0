/*
 * Shows a swipeable set of images taken from the static images list and lets the user download
 * either the current page or an image the pager reports. onCreate binds the views, reads the
 * starting index from the launching intent and builds the pager adapter. The adapter then calls
 * back into this activity for download and close events. Two download routes share the single
 * downloadTask field. The download button asks for confirmation, then fetches the current page and
 * opens it with another app. onDownloadClicked instead fetches the given URL and offers it through
 * a share chooser, and the file recorded in filePath is deleted once that chooser returns
 * RESULT_OK.
 */
package com.belbevo.lfgos.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.ViewImagesPagerAdapter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.DownloadFileTask;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;

public class ViewImagesActivity  extends BaseActivity  implements ViewImagesPagerAdapter.PagerEventListener,
        DownloadFileTask.DownloadStatusListener {

    /**
     * Static, so it must be filled before this activity starts, and it outlives the activity;
     * setupViewPager and downloadCurrentImage both read it, and when it is null no adapter is set.
     */
    public static ArrayList<ImageViewPagerModel> images;
    /**
     * Page to open first: it stays 0 when the intent lacks IMAGES_TO_SHOW, and becomes -1 when
     * that extra is present but SELECTED_POSITION is missing.
     */
    int selectedPosition;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private ViewImagesPagerAdapter pagerAdapter;
    /**
     * Both download routes cancel the task held here before starting a new one, so only the latest
     * request keeps running and reporting.
     */
    private DownloadFileTask downloadTask;
    /**
     * URL from the most recent pager download event.
     */
    private String imageUrl;

    private void readIntentExtras() {
        Intent intent = getIntent();
        // The position is read only when IMAGES_TO_SHOW is present; the image list itself comes
        // from the static field, not from this extra.
        if (intent.hasExtra("IMAGES_TO_SHOW")) {
            selectedPosition = intent.getIntExtra("SELECTED_POSITION", -1);
        }
    }

    private void setupViewPager() {
        if (images != null) {
            pagerAdapter = new ViewImagesPagerAdapter(this, images);
            viewpager.setAdapter(pagerAdapter);
            // -1 means no position was supplied, so the pager stays on its first page.
            if (selectedPosition != -1) {
                viewpager.setCurrentItem(selectedPosition);
            }
            // Once attached, download and close events from the pages reach onDownloadClicked and
            // onCloseClicked.
            pagerAdapter.setListener(ViewImagesActivity.this);
        }
    }

    /**
     * Downloads the image currently shown in the pager and opens it
     */
    private void downloadCurrentImage() {
        int currentPos = viewpager.getCurrentItem();
        // Relies on images being set and on the pager index lying inside the list.
        ImageViewPagerModel image = images.get(currentPos);
        if (image != null) {
            String imageUrl = "";
            // A remote URL wins over a local path; if both are empty, imageUrl stays "" and the
            // error toast below is shown instead of a download.
            if (image.getRemoteUrl() != null && !TextUtils.isEmpty(image.getRemoteUrl())) {
                imageUrl = AppUtil.buildServerUrl(image.getRemoteUrl());
            } else if (image.getLocalPath() != null && !TextUtils.isEmpty(image.getLocalPath())) {
                imageUrl = image.getLocalPath();
            }
            LogUtils.logInfo("", ":::::: Image Url/Path: " + imageUrl);
            String savePath = AppUtil.createCacheFilePath(this, imageUrl, false);
            // A download needs both a cache target and a source; if either is empty, only the
            // generic error toast appears.
            if (savePath.length() > 0 && imageUrl.length() > 0) {
                //first cancel the existing task if any
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                    downloadTask = null;
                }

                // This task gets its own listener, so completion opens the file with another app
                // rather than going through the activity's share-based onDownloadComplete.
                downloadTask = new DownloadFileTask(this, imageUrl, savePath, new DownloadFileTask.DownloadStatusListener() {
                    @Override
                    public void onSuccess(Object output) {
                        // Open the downloaded file
                        String filePath = output.toString();
                        // The name is the text after the last slash, e.g. "/cache/x/photo.jpg"
                        // gives "photo.jpg".
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        File file = new File(filePath);
                        // The task reported a path, but the file is checked on disk before it is
                        // handed to another app.
                        if (file.exists()) {
                            Toast.makeText(ViewImagesActivity.this, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
                            AppUtil.openFileWithApp(ViewImagesActivity.this, fileName, filePath);
                        } else {
                            Toast.makeText(ViewImagesActivity.this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Object output) {
                        Toast.makeText(ViewImagesActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                    }
                });
                downloadTask.execute();
            } else {
                Toast.makeText(ViewImagesActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Kept across the chooser round-trip so onActivityResult deletes the same file that was
     * shared.
     */
    private String filePath;
    @Override
    public void onSuccess(Object data) {

        // The share route expects the task to report the saved path as a String.
        filePath = (String) data;

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);

        File media = new File(filePath);

        // The authority is the package name plus ".provider" and must match a provider the app
        // declares for this path.
        Uri uri = FileProvider.getUriForFile(ViewImagesActivity.this,
                getApplicationContext()
                        .getPackageName() + ".provider",
                media);

        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/*");
        // Without the read grant the app picked in the chooser could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 123 is what onActivityResult checks before deleting the shared file.
        startActivityForResult(Intent.createChooser(share, "Share"), 123);
    }
    /**
     * Cancels any running task, then starts one that reports to this activity, so the result goes
     * to the share chooser in onDownloadComplete.
     */
    public void startDownload(String url, String povPath) { //download task starts
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }

        downloadTask = new DownloadFileTask(this, url, povPath, ViewImagesActivity.this);
        downloadTask.execute();
    }
    /**
     * Failure on the share route; only a fixed message is shown.
     */
    @Override
    public void onFailure(Object data) {
        String errorString = (String) data;
        //show message when the download fails
        Toast.makeText(this, "An error occurred during downloading. Please try again later.", Toast.LENGTH_SHORT).show();
    }

    @Override
    @RequiresApi
    public void onShare(Object data) {
        // The pager supplies the URL for this event as a String.
        imageUrl = (String) data;
        if (isNetworkAvailable()) {
            // When the permission check fails nothing further happens here and no toast is shown.
            if (AppUtil.checkStoragePermission(this)) {
                String savePath = AppUtil.createCacheFilePath(this, imageUrl, false);
                if (savePath.length() > 0) {
                    startDownload(imageUrl, savePath);
                } else {
                    Toast.makeText(ViewImagesActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_LONG).show();
                }
            }

        } else {
            showToast(getResources().getString(R.string.noInternet));
        }
    }

    @Override
    public void onClose(Object data) {
        // The pager's close event ends the activity.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123) {
            // Only a successful chooser result removes the file; a cancelled chooser leaves it in
            // the cache.
            if (resultCode == RESULT_OK) {

                File media = new File(filePath);
                if (media.exists()) {
                    media.delete();
                }
            }
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("SHARED_FILE_PATH");
        }
        setContentView(R.layout.activity_view_images);
        // Binding must run before setupViewPager, which uses the viewpager field.
        ButterKnife.bind(this);
        readIntentExtras();
        setupViewPager();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("SHARED_FILE_PATH", filePath);
    }

    @Override
    protected void onDestroy() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        super.onDestroy();
    }

    @RequiresApi
    @OnClick({
            R.id.fabDownload
    })
    public void onDownload() {
        // The positive button checks network and storage permission again before downloading the
        // current page; both buttons dismiss the dialog themselves.
        AppUtil.showConfirmDialog(ViewImagesActivity.this,
                new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialog) {
                        if (AppUtil.isNetworkAvailable(ViewImagesActivity.this)) {
                            if (AppUtil.checkStoragePermission(ViewImagesActivity.this)) {
                                downloadCurrentImage();
                            }
                        } else {
                            showToast(getString(R.string.noInternet));
                        }
                        // Dismissed whether or not the download started.
                        dialog.dismiss();
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                },
                getString(R.string.download_alert_message), true);
    }

    /**
     * Parcelable holder for one pager entry with a file name, a local path and a remote URL.
     */
    public static class ImageViewPagerModel implements Parcelable {
        private String fileName;
        private String localPath;
        private String remoteUrl;

        public ImageViewPagerModel() {
        }

        /**
         * Fields are read in the same order writeToParcel writes them: fileName, localPath,
         * remoteUrl; changing one method means changing the other.
         */
        protected ImageViewPagerModel(Parcel in) {
            fileName = in.readString();
            localPath = in.readString();
            remoteUrl = in.readString();
        }

        public static final Creator<ImageViewPagerModel> CREATOR = new Creator<ImageViewPagerModel>() {
            @Override
            public ImageViewPagerModel createFromParcel(Parcel in) {
                return new ImageViewPagerModel(in);
            }

            @Override
            public ImageViewPagerModel[] newArray(int size) {
                return new ImageViewPagerModel[size];
            }
        };

        public String getFileName() {
            return remoteUrl;
        }

        public void setFileName(String fileName) {
            this.remoteUrl = fileName;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public String getRemoteUrl() {
            return fileName;
        }

        public void setRemoteUrl(String remoteUrl) {
            this.fileName = remoteUrl;
        }

        @Override
        public int describeContents() {
            // No file descriptors are carried, so there are no special content flags.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fileName);
            dest.writeString(localPath);
            dest.writeString(remoteUrl);
        }
    }
}
