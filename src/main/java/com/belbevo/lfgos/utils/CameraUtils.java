package com.belbevo.lfgos.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Class for camera related operations (capturing image / video)
 */

public class CameraUtils {


    public static final String imageFolderName = "image" + System.currentTimeMillis();

    // Name (without extension) of the last image file created for the camera
    public static String imageFileName;

    // File extension lists
    public static String documentExtensions[] = {"xlsx", "xls", "doc", "docx", "txt", "pdf", "gif", "ppt", "pptx"};
    public static String documentAndImageExtensions[] = {"xlsx", "xls", "doc", "docx", "txt", "pdf", "gif", "ppt", "pptx", "jpeg", "png", "jpg"};
    public static String documentAndVideoExtensions[] = {"xlsx", "xls", "doc", "docx", "txt", "pdf", "gif", "ppt", "pptx", "mp4", "avi", "flv", "mkv"};
    public static String audioExtensions[] = {"ogg", "mp3", "aac", "amr", "wma"};



    /*
        Decode the image file with the given sample size
     */

    public static Bitmap decodeSampledBitmap(int sampleSize, String imagePath) {
        // BitmapFactory options to downsize the image
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }


    /*
        Get the URI of the create/selected file
     */

    public static Uri getFileUri(Context context, File file) {

        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }


    /*
    Create file for Camera (type 1: image, type 2: video)
     */

    public static File createMediaFile(int type, Context context) {
        File mediaFile;

        File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFolderName);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                LogUtils.logError("", "Oops! Failed create " + imageFolderName + " directory");
                return null;
            }
        }
        String timeStamp =
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        if (type == 1) {
            imageFileName = "IMG_" + timeStamp;
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + imageFileName + ".jpg");
        } else if (type == 2) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");

        } else {
            return null;
        }
        return mediaFile;
    }

    /*
        Ask the media scanner to scan the given file
     */

    public static void scanMediaFile(Context context, String imageFileLocationPath) {
        MediaScannerConnection.scanFile(context, new String[]{imageFileLocationPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                // do nothing
            }
        });
    }


    /**
     * Method to check whether device has a camera hardware available
     */
    public static boolean hasCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return true;
        } else {
            return false;
        }
    }

    @RequiresApi
    public static void ensureRequiredApi(Context mContext) {
    }


    /**
     * Method to check app access
     */
    public static boolean checkAppAccess(Context context) {
        return AppUtil.checkCameraPermissionsAlt(context);
    }

}
