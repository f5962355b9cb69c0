/*
 * Collects static helpers used across the app's screens: date parsing and formatting built around
 * dd-MM-yyyy, status-to-color lookups, the fixed dashboard menus for each user role, cache file
 * naming, Base64 encoding, image compression, downloads, dialogs, toasts and runtime permission
 * prompts. Shared state sits in static fields: one progress dialog, one active download task, the
 * last camera photo path, the last scheduled alarm intent and a working year for month navigation.
 * Many helpers cast their Context to Activity, so they must be given one. Persistent values come
 * from PreferenceService and DatabaseOperations, and the static initializer reads SchoolName, so
 * preferences must be ready before the class first loads.
 */
package com.belbevo.lfgos.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.PerformanceActivity;
import com.belbevo.lfgos.activities.RatingAppDialog;
import com.belbevo.lfgos.activities.SplashActivity;
import com.belbevo.lfgos.adapters.SummaryDataAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.ConstantSpinnerBean;
import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.lfgos.domains.tables.DashboardItem;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.fragments.FeeTableViewFragment;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.services.AdminAdmissionDataService;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All members are static and there is no instance state, so every screen that calls in shares the
 * static fields below.
 */
public class AppUtil {

    /**
     * The single progress dialog for the whole app: showProgressDialog creates it only while this
     * is null, and dismissProgressDialog nulls it after dismissing, so overlapping operations
     * share one dialog and the first message shown stays on screen.
     */
    private static ProgressDialog progressDialog;
    /**
     * Working year for month-based screens. It is 0 until getShiftedMonthName(true, ...) seeds it
     * with the calendar year, then moves back or forward when month navigation wraps past January
     * or December; buildDateString and getDaysInMonth read it.
     */
    public static int currentYear=0;

    private static String[] chartColors = new String[]{"#59b193", "#1f6aab", "#FF6161", "#FFB246", "#6B767D"};

    /**
     * Index 0 is January, which matches the zero-based Calendar.MONTH value that getCurrentMonth
     * returns.
     */
    public static String[] monthAbbreviations = new String[]{"JAN","FEB","MAR","APRIL","MAY","JUNE","JULY","AUG","SEPT","OCT","NOV","DEC"};

    /**
     * Image names looked up by loadSchoolImage; the splash, login logo and notify names also
     * select a bundled drawable when no stored copy is found, while the background name has no
     * such fallback.
     */
    public static String splashImageName = "splash.png";
    public static String loginLogoImageName = "login_logo.png";
    public static String loginBgImageName = "login_bg.png";
    public static String loginNotifyImageName = "login_notify.png";
    /**
     * Path relative to the external cache directory, assigned once by the static initializer
     * below.
     */
    public static String profilePicPath;
    /**
     * Absolute path and file name of the last camera capture started from handlePhotoOption;
     * photoPath is reset to an empty string each time the photo picker dialog opens.
     */
    private static String photoPath, photoFileName;

    /**
     * 5000 ms, that is five seconds.
     */
    public static long timeoutMillis=5000;

    /**
     * Index 0 is Sunday, so Calendar.DAY_OF_WEEK minus one indexes it directly.
     */
    public static String[] weekdayAbbreviations = new String[]{"Sun","Mon","Tue","Wed","Thu","Fri","Sat"};

    /**
     * downloadFile keeps one download at a time here; each new call cancels the task held here
     * before replacing it.
     */
    private static DownloadFileTask downloadTask;

    /**
     * Last PendingIntent handed to AlarmManager by scheduleAlarm or scheduleRepeatingAlarm; each
     * call overwrites it.
     */
    private static PendingIntent alarmIntent;


    static {
        // Computed once when the class loads, so PreferenceService must already be usable, and a
        // later change to SchoolName does not move this path. With SchoolName X the picture lives
        // at X/ProfilePic.png inside the external cache directory.
        profilePicPath = PreferenceService.getInstance().getString("SchoolName") + "/ProfilePic.png";
    }

    /**
     * Maps a numeric status to a color resource. Values above 10 are halved once by integer
     * division before the lookup: 14 becomes 7 and gives absent, while 25 becomes 12 and falls to
     * the default primary color, as do negative values.
     */
    public static int getStatusColor(int status){
        if(status > 10){
            status = status / 2;
        }
        switch(status){
            default:
                return R.color.colorPrimary;
            case 1:
                return R.color.green_300;
            case 3:
                return R.color.red;
            case 5:
                return R.color.dark_blue;
            case 8:
                return R.color.leave;
            case 6:
                return R.color.text_gray;
            case 2:
            case 7:
                return R.color.absent;
            case 0:
            case 4:
            case 9:
                return R.color.lateComing;

        }
    }

    /**
     * Picks a color resource from a one-letter status: P is present unless the remark equals Late
     * Coming ignoring case, A is absent, H holiday, L leave. The remark is read only for P. Any
     * other code returns 0, which is not a valid resource id, so callers must check before
     * resolving it.
     */
    public static int getAttendanceColor(String attendanceStatus, String attendanceRemark){
        switch (attendanceStatus){
            case "P":
                if(attendanceRemark.equalsIgnoreCase("Late Coming")){
                    return R.color.lateComing;
                }else {
                    return R.color.present;
                }

            case "A":
                return R.color.absent;

            case "H":
                return R.color.holiday;

            case "L":
                return R.color.leave;
        }
        return 0;
    }

    // Same as getAttendanceColor, but holidays are marked as "HD"
    public static int getDailyAttendanceColor(String attendanceStatus, String attendanceRemark){
        // An H code returns 0 here, like any other unlisted code; the remark is read only for P.
        switch (attendanceStatus){
            case "P":
                if(attendanceRemark.equalsIgnoreCase("Late Coming")){
                    return R.color.lateComing;
                }else {
                    return R.color.present;
                }

            case "A":
                return R.color.absent;

            case "HD":
                return R.color.holiday;

            case "L":
                return R.color.leave;
        }
        return 0;
    }

    /**
     * Parses both strings with the pattern, or dd-MM-yyyy when the pattern is null or empty, and
     * returns 1 when the first is later, -1 when earlier and 0 when equal. Date-only patterns
     * compare at midnight, so 05-03 against 04-03 of the same year returns 1.
     */
    public static int compareDates(String date1, String date2, String pattern) {
        SimpleDateFormat sdf = null;
        if (pattern != null && pattern.length() > 0) {
            sdf = new SimpleDateFormat(pattern);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy");
        }
        try {

            Date firstDate = sdf.parse(date1);
            Date secondDate = sdf.parse(date2);

            LogUtils.logInfo("", "date1 : " + sdf.format(firstDate));
            LogUtils.logInfo("", "date2 : " + sdf.format(secondDate));

            if (firstDate.compareTo(secondDate) > 0) {
                LogUtils.logInfo("", "Date1 is after Date2");
                return 1;

            } else if (firstDate.compareTo(secondDate) < 0) {
                LogUtils.logInfo("", "Date1 is before Date2");
                return -1;

            } else if (firstDate.compareTo(secondDate) == 0) {
                LogUtils.logInfo("", "Date1 is equal to Date2");
                return 0;

            } else {
                LogUtils.logInfo("", "How to get here?");
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // Reached only after a ParseException; the value 2 lets callers tell an unparsable input
        // apart from the three comparison results.
        return 2;
    }

    /**
     * Chooses the bold font by branding: info code 181, or school code tch in any case, gets
     * Rubik-Regular.ttf from the asset root; everyone else gets the PT_Sans-Narrow-Web-Bold file
     * under fonts/. A new Typeface is created from the asset on every call.
     */
    public static Typeface getBoldTypeface(Activity activity) {
        String schoolCode=PreferenceService.getInstance().getString("EnteredSchoolCode");
        if (ServerData.getInfoCode() == 181 || (schoolCode!= null && schoolCode.equalsIgnoreCase("tch"))) {
            return Typeface.createFromAsset(activity.getResources().getAssets(), "Rubik-Regular.ttf");

        } else {
            return Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/PT_Sans-Narrow-Web-Bold.ttf");
        }

    }

    /**
     * Inserts the bitmap into the device image gallery through MediaStore with the title Title and
     * returns the content URI string it reports, parsed into a Uri.
     */
    public static Uri saveBitmapToMediaStore(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Builds a centered 12sp label with 3-pixel padding; backColorRes is applied as the background
     * color value and backColorDark as the text color value. The context is cast to Activity to
     * load the font, so it must be one.
     */
    public static TextView createLabelView(Context context, String labelTitle, int backColorRes, int backColorDark) {
        TextView myTextView = new TextView(context);
        if (labelTitle != null && labelTitle.length() > 0) {
            myTextView.setText(labelTitle);
        } else {
            myTextView.setText("");
        }
        myTextView.setTextColor(backColorDark);
        myTextView.setTextSize(12);
        myTextView.setGravity(Gravity.CENTER);
        myTextView.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        myTextView.setBackgroundColor(backColorRes);
        myTextView.setPadding(3, 3, 3, 3);
        return myTextView;
    }

    /**
     * Builds the same label as createLabelView and adds a click handler whose behavior depends on
     * className and the positional args. For FeeTableViewFragment the args are link, session id,
     * class id, an unread slot and category name. For PerformanceActivity they are either a
     * subject name followed by the marker Subject Name, or a results type followed by a Boolean
     * grid flag.
     */
    public static TextView createClickableLabel(Context context, String labelTitle,int backColorRes, int backColorDark,
                                                final String className, final Object... args) {
        Listeners.ItemClickListener clickListener=null;
        Listeners.ItemSubjectListener subjectListener=null;
        // Listeners are taken from the context only for PerformanceActivity, where the context
        // must implement both listener interfaces for these casts to succeed.
        if(className.equalsIgnoreCase(PerformanceActivity.class.getSimpleName())){
            clickListener=(Listeners.ItemClickListener)context;
            subjectListener=(Listeners.ItemSubjectListener)context;
        }
        TextView myTextView = new TextView(context);
        if (labelTitle != null && labelTitle.length() > 0) {
            myTextView.setText(labelTitle);
        } else {
            myTextView.setText("");
        }
        myTextView.setTextColor(backColorDark);
        myTextView.setTextSize(12);
        myTextView.setGravity(Gravity.CENTER);
        myTextView.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        myTextView.setBackgroundColor(backColorRes);
        myTextView.setPadding(3, 3, 3, 3);
        final Listeners.ItemClickListener finalClickListener = clickListener;
        final Listeners.ItemSubjectListener finalSubjectListener = subjectListener;
        myTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(className.equalsIgnoreCase(FeeTableViewFragment.class.getSimpleName())){
                    String categoryLink = (String) args[0];
                    String sessionId = (String) args[1];
                    String classId = (String) args[2];
                    String categoryName = (String) args[4];
                    // Category names map to report ids 1 to 4 in the order Enquiries, Form Sale,
                    // Registrations, Admissions, compared ignoring case; any other name leaves the
                    // id empty.
                    String reportId="";
                    if(categoryName.equalsIgnoreCase("Enquiries")){
                        reportId="1";
                    }else if(categoryName.equalsIgnoreCase("Form Sale")){
                        reportId="2";
                    }else if(categoryName.equalsIgnoreCase("Registrations")){
                        reportId="3";
                    }else if(categoryName.equalsIgnoreCase("Admissions")){
                        reportId="4";
                    }
                    // Fetches the summary over the network and opens it in a dialog whose title is
                    // built from the category name.
                    showAdmissionSummary(context,classId,categoryLink,sessionId,reportId,categoryName);
                }else if(className.equalsIgnoreCase(PerformanceActivity.class.getSimpleName())){
                    // A second argument equal to Subject Name marks a subject click, and
                    // onSubjectSelected fires only for a non-empty subject.
                    if(args[1]!=null && args[1].equals("Subject Name")){
                        String selectedSubject = (String) args[0];
                        if (selectedSubject != null && !selectedSubject.isEmpty()) {
                            if(finalSubjectListener !=null) {
                                finalSubjectListener.onSubjectSelected(selectedSubject,null);
                            }
                        }
                    }else{
                        String resultsType = (String) args[0];
                        // Only a true grid flag forwards the results type to onItemClick; a false
                        // flag does nothing.
                        Boolean isGridView = (Boolean) args[1];
                        if (isGridView) {
                            if(finalClickListener !=null) {
                                finalClickListener.onItemClick(resultsType, null);
                            }
                        }
                    }

                }

            }
        });
        return myTextView;
    }

    /**
     * Fills the shared FileInfo singleton, after clearing it, from a content Uri or, when the Uri
     * is null, from path with a slash appended. For an existing file it stores a sampled
     * thumbnail, the Base64 of the file bytes, the MIME type and the file name, then the path of a
     * compressed copy when compressImageIfNeeded makes one. A missing file only shows a toast and
     * returns the cleared instance.
     */
    public static FileInfo createFileInfo(Context context, Uri returnUri, String path) {
        FileInfo fileInfo = FileInfo.getInstance();
        fileInfo.clear();

        String imagePath = "";

        if (returnUri != null) {
            // Resolves the Uri through the MediaStore DATA column, which needs an Activity.
            imagePath = getPathFromUri((Activity) context, returnUri);
        } else {
            imagePath = path + "/";
        }

        File file = new File(imagePath);
        if (file.exists()) {
            Bitmap bitmap = CameraUtils.decodeSampledBitmap(8, imagePath);
            // Encoding runs before compression, so the Base64 data is of the file as picked, while
            // the path stored below may point to the smaller copy.
            String imageString = encodeFileToBase64(imagePath, bitmap);
            fileInfo.setThumbnail(bitmap);
            fileInfo.setFileData(imageString);
            fileInfo.setFileType(getMimeType(String.valueOf(imagePath)));
            String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            fileInfo.setFileName(fileName);
            imagePath = AppUtil.compressImageIfNeeded(context, imagePath, false);
            fileInfo.setFilePath(imagePath);
        } else {
            showToastOnUiThread(context, "Unable to fetch file.");
        }
        return fileInfo;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Returns an empty string rather than null when the build reports no manufacturer.
     */
    public static String getDeviceManufacturer() {
        if (Build.MANUFACTURER != null) {
            return Build.MANUFACTURER;
        }
        return "";
    }

    /**
     * Builds dd-MM-yyyy, or MM-yyyy when day is -1, using the working currentYear. For day 5 and
     * March the result is 05-03- followed by currentYear. The month comes from getMonthNumber, so
     * monthName must be a month name the default locale can parse.
     */
    public static String buildDateString(int day, String monthName) {
        String dateStr = "";
        int month = getMonthNumber(monthName);
        String monthStr = String.valueOf(month);

        // Pads single-digit months to two digits, so 3 becomes 03.
        if (Integer.parseInt(monthStr) < 10) {
            monthStr = "0" + monthStr;
        }

        if(day!=-1){
            String dayStr= String.valueOf(day);
            if (day < 10) {
                dayStr= "0" + day;
            }
            dateStr=dayStr+"-"+monthStr+"-"+AppUtil.currentYear;
        }else{
            dateStr=monthStr+"-"+AppUtil.currentYear;
        }
        return dateStr;
    }

    /**
     * Turns a dd-MM-yyyy string into MM-yyyy, or formats the current month when the input is null
     * or empty; an unparsable input yields an empty string.
     */
    public static String getMonthYear(String currentDate) {
        String displayDate = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-yyyy", Locale.getDefault());

        if (!TextUtils.isEmpty(currentDate)) {
            SimpleDateFormat sdfInput = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            try {
                displayDate = dateFormat.format(sdfInput.parse(currentDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            displayDate = dateFormat.format(new Date(System.currentTimeMillis()));
        }
        return displayDate;
    }

    /**
     * The input must be dd-MM-yyyy whatever format says, since format only shapes the output. If
     * parsing fails, parseDateWithFormat hands back the current moment, so the days are then added
     * to now.
     */
    public static String addDaysToDate(int noOfDays, String date, String format) {
        Calendar cal = Calendar.getInstance();
        Date currentDate = parseDateWithFormat(date, "dd-MM-yyyy");

        cal.setTime(currentDate);
        // Adding to DAY_OF_YEAR rolls over month and year boundaries, so adding 1 to the last day
        // of a month lands on the first of the next, and negative counts move backwards.
        cal.add(Calendar.DAY_OF_YEAR, noOfDays);
        Date newDate = cal.getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(newDate);
    }

    /**
     * Formatting now as dd-MM-yyyy and parsing it back drops the time of day, so the result is
     * midnight today shifted by noOfDays, rendered with format.
     */
    public static String addDaysToToday(int noOfDays, String format) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(parseDateWithFormat(formatNow("dd-MM-yyyy"), "dd-MM-yyyy"));
        cal.add(Calendar.DAY_OF_YEAR, noOfDays);
        Date newDate = cal.getTime();
        return new SimpleDateFormat(format, Locale.getDefault()).format(newDate);
    }

    /**
     * Returns a readable size in binary units; digitGroups is the whole part of the size's
     * logarithm in base 1024. For 1536 bytes that logarithm is about 1.06, so digitGroups is 1 and
     * 1536/1024 prints as 1.5 KB. Zero or negative sizes return the bare string 0.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Looks up the file path for a media Uri through the DATA column. managedQuery ties the
     * cursor's lifetime to the Activity, which is why an Activity is required, and only the first
     * row is read.
     */
    public static String getPathFromUri(Activity context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(projection[0]);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Returns null when the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Creates an empty file in the external cache directory named with a type prefix, the current
     * time in milliseconds and an extension chosen from fileName, and returns its path, or an
     * empty string on IOException. When fromAdapter is true fileName must be exactly the
     * extension; otherwise the extension is searched for anywhere in a name or URL.
     */
    public static String createCacheFilePath(Context context, String fileName, boolean fromAdapter) {

        String imageDir = "";
        String imageName = "";

        if (context.getExternalCacheDir() != null) {
            imageDir = context.getExternalCacheDir().getAbsolutePath();
        }

        if (fileName != null) {
            // fromAdapter: fileName holds only the extension; otherwise a name or link containing it
            if (!fromAdapter) {
                // Substring tests run top to bottom: .doc is skipped when .docx is present, and
                // .xls also matches .xlsx names, both written as .xlsx. A name with none of the
                // listed extensions, such as report.ppt, gets Img_ plus the millisecond time and
                // .jpg.
                if (fileName.contains(".pdf") || fileName.contains(".PDF")) {
                    imageName = "pdf_" + System.currentTimeMillis() + ".pdf";
                } else if ((fileName.contains(".doc") || fileName.contains(".DOC"))
                        && !fileName.contains(".docx") && !fileName.contains(".DOCX")) {
                    imageName = "doc_" + System.currentTimeMillis() + ".doc";
                } else if (fileName.contains(".docx") || fileName.contains(".DOCX")) {
                    imageName = "docx_" + System.currentTimeMillis() + ".docx";
                } else if (fileName.contains(".txt") || fileName.contains(".TXT")) {
                    imageName = "txt_" + System.currentTimeMillis() + ".txt";
                } else if (fileName.contains(".pptx") || fileName.contains(".PPTX")) {
                    imageName = "pptx_" + System.currentTimeMillis() + ".pptx";
                } else if (fileName.contains(".xlsx") || fileName.contains(".XLSX") || fileName.contains(".xls") || fileName.contains(".XLS")) {
                    imageName = "excel_" + System.currentTimeMillis() + ".xlsx";

                } else if (fileName.contains(".mp4") || fileName.contains(".MP4")) {
                    imageName = "video_" + System.currentTimeMillis() + ".mp4";
                } else if (fileName.contains(".mkv") || fileName.contains(".MKV")) {
                    imageName = "videoMkv_" + System.currentTimeMillis() + ".mkv";
                } else if (fileName.contains(".avi") || fileName.contains(".AVI")) {
                    imageName = "videoAvi_" + System.currentTimeMillis() + ".avi";
                } else if (fileName.contains(".flv") || fileName.contains(".FLV")) {
                    imageName = "videoFlv_" + System.currentTimeMillis() + ".flv";
                } else {
                    imageName = "Img_" + System.currentTimeMillis() + ".jpg";
                }
            } else {
                // Comparisons ignore case, so .Pdf also counts as pdf; anything unlisted, such as
                // .jpeg or .png, gets the Img_ name with .jpg.
                if (fileName.equalsIgnoreCase(".pdf") || fileName.equalsIgnoreCase(".PDF")) {
                    imageName = "pdf_" + System.currentTimeMillis() + ".pdf";
                } else if (fileName.equalsIgnoreCase(".doc") || fileName.equalsIgnoreCase(".DOC")) {
                    imageName = "doc_" + System.currentTimeMillis() + ".doc";
                } else if (fileName.equalsIgnoreCase(".docx") || fileName.equalsIgnoreCase(".DOCX")) {
                    imageName = "docx_" + System.currentTimeMillis() + ".docx";
                } else if (fileName.equalsIgnoreCase(".txt") || fileName.equalsIgnoreCase(".TXT")) {
                    imageName = "txt_" + System.currentTimeMillis() + ".txt";
                } else if (fileName.equalsIgnoreCase(".pptx") || fileName.equalsIgnoreCase(".pptx")) {
                    imageName = "pptx_" + System.currentTimeMillis() + ".pptx";
                } else if (fileName.equalsIgnoreCase(".xlsx") || fileName.equalsIgnoreCase(".XLSX") || fileName.equalsIgnoreCase(".xls") || fileName.equalsIgnoreCase(".XLS")) {
                    imageName = "excel_" + System.currentTimeMillis() + ".xlsx";
                } else if (fileName.equalsIgnoreCase(".mp4") || fileName.equalsIgnoreCase(".MP4")) {
                    imageName = "video_" + System.currentTimeMillis() + ".mp4";
                } else if (fileName.equalsIgnoreCase(".mkv") || fileName.equalsIgnoreCase(".MKV")) {
                    imageName = "videoMkv_" + System.currentTimeMillis() + ".mkv";
                } else if (fileName.equalsIgnoreCase(".avi") || fileName.equalsIgnoreCase(".AVI")) {
                    imageName = "videoAvi_" + System.currentTimeMillis() + ".avi";
                } else if (fileName.equalsIgnoreCase(".flv") || fileName.equalsIgnoreCase(".FLV")) {
                    imageName = "videoFlv_" + System.currentTimeMillis() + ".flv";
                } else {
                    imageName = "Img_" + System.currentTimeMillis() + ".jpg";
                }
            }

        }

        // If fileName was null, imageName stays empty and mediaFile is the directory itself, so
        // the path returned below is the directory followed by a slash.
        File fileDir = new File(imageDir);

        // Creates any missing folders so createNewFile below has a directory to write into.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        File mediaFile = new File(fileDir, imageName);

        try {
            // The millisecond timestamp keeps names distinct between calls; an existing file only
            // occurs on a repeat within the same millisecond and is then reused.
            if (!mediaFile.exists()) {
                mediaFile.createNewFile();
            }
            return imageDir + "/" + imageName;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the whole file into one array sized from File.length and returns it as Base64 with the
     * DEFAULT flag, which breaks lines every 76 characters and ends with a newline. A missing file
     * or a read error yields an empty string after logging.
     */
    @RequiresApi
    public static String encodeFileToBase64(String dirImagePath, Bitmap bitmap) {
        String base64String = "";
        try {
            File imgFile = new File(dirImagePath);
            if (imgFile.exists()) {

                // try-with-resources closes the stream even when reading throws.
                try (FileInputStream fis = new FileInputStream(imgFile)) {
                    byte[] imageData = new byte[((int) imgFile.length())];
                    fis.read(imageData);
                    base64String = Base64.encodeToString(imageData, Base64.DEFAULT);
                } catch (FileNotFoundException e) {
                    printDebug("Image not found" + e);
                } catch (IOException ioe) {
                    printDebug("Exception while reading the Image " + ioe);
                }
            } else {
                LogUtils.logInfo("", "::: File Not Exist");
            }
        } catch (Exception e2) {
            Log.d("Error", e2.toString());
        }
        return base64String;
    }

    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Three y letters still print the full year, because SimpleDateFormat pads the year to the
     * letter count rather than cutting it; the clock part is 24-hour.
     */
    public static String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Uses the same year handling as getCurrentDateTime, so dd/MM/yyy prints a four-digit year.
     */
    public static String getCurrentDateSlash() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Falls back to dd/MM/yyy when pattern is null or empty.
     */
    public static String formatCurrentDate(String pattern) {
        Date date = new Date();
        SimpleDateFormat sdf = null;
        if (pattern != null && !TextUtils.isEmpty(pattern)) {
            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault());
        }
        return sdf.format(date);
    }

    /**
     * Formats the current moment; addDaysToToday and getTimeWindowStatus use it as today's
     * reference.
     */
    public static String formatNow(String format) {
        long dateAsLong = System.currentTimeMillis();
        Date date = new Date(dateAsLong);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Builds an HTTP Basic Authorization value: user and password joined by a colon, encoded with
     * the platform default charset, then Base64 with NO_WRAP because a header value must stay on
     * one line. For user a and password b the encoded part is the Base64 of a:b.
     */
    public static String buildBasicAuthHeader(String username, String password) {
        return "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
    }

    /**
     * Returns the path of a JPEG copy in the external cache, or imagePath unchanged. getFileSize
     * reports whole megabytes, so files above about 1 MB are compressed to fit 1000 by 1200 at
     * quality 100, or to the smaller 600 by 800 at quality 80 when withoutLimit is true. Smaller
     * files are compressed only when withoutLimit is true, again to 600 by 800.
     */
    public static String compressImageIfNeeded(Context context, String imagePath, boolean withoutLimit) {

        if (imagePath != null && imagePath.length() > 0) {
            File fileImage = new File(imagePath);

            long fileSize = AppUtil.getFileSize(imagePath);

            System.out.println("::: File Size No Compression: " + AppUtil.formatFileSize(fileImage.length()));

            // fileSize is -1 for a missing file and 0 up to 1024 KB, so passing this test needs at
            // least one whole megabyte.
            if (fileSize > -1 && fileSize >= 1) {
                if (fileImage.exists() && !withoutLimit) {
                    Compressor compressorGeo = new Compressor.Builder(context)
                            .setMaxWidth(1000.0F)
                            .setMaxHeight(1200.0F)
                            .setQuality(100)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(context.getExternalCacheDir().getAbsolutePath())
                            .build();

                    File file = compressorGeo.compressToFile(fileImage);
                    System.out.println("::: File Size After Compression: " + AppUtil.formatFileSize(file.length()));
                    return file.getAbsolutePath();
                }
                return new AppUtil.FileCompressGeo(context, fileImage).compressFile();
            }
            if (fileImage.exists() && withoutLimit) {
                return new AppUtil.FileCompressGeo(context, fileImage).compressFile();
            }
        }
        // Null or empty paths, and small files when withoutLimit is false, come back unchanged.
        return imagePath;
    }

    /**
     * Pads the first two slash-separated parts to two digits and rejoins them with the third, so
     * 5/3/ plus a year becomes 05/03/ plus the year. The input needs at least two slashes or
     * indexing past the split array throws.
     */
    public static String formatDatePadded(String date) {
        String[] arrDate = date.split("/");
        if (arrDate[1].length() == 1) {
            arrDate[1] = "0" + arrDate[1];
        }
        if (arrDate[0].length() == 1) {
            arrDate[0] = "0" + arrDate[0];
        }
        return arrDate[0] + '/' + arrDate[1] + '/' + arrDate[2];
    }


    /**
     * Fixed compression profile used by compressImageIfNeeded: fits the image within 600 by 800 at
     * JPEG quality 80 and writes the result to the external cache directory.
     */
    private static class FileCompressGeo {
        private Context context;
        private File file;

        private FileCompressGeo(Context context, File file) {
            this.context = context;
            this.file = file;
        }

        private String compressFile() {
            Compressor compressorGeo = new Compressor.Builder(context)
                    .setMaxWidth(600.0F)
                    .setMaxHeight(800.0F)
                    .setQuality(80)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(context.getExternalCacheDir().getAbsolutePath())
                    .build();

            // The returned absolute path is that of the file Compressor produced in the cache
            // directory, not of the source.
            File file = compressorGeo.compressToFile(this.file);
            System.out.println("::: File Size After Compression: " + AppUtil.formatFileSize(file.length()));
            return file.getAbsolutePath();
        }
    }

    public static int getCurrentDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        return year;
    }

    /**
     * Zero-based: 0 is January and 11 December, which is how the month-name arrays in this class
     * are indexed.
     */
    public static int getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);

        return month;
    }

    /**
     * Parses a month name with the MMMM pattern in the default locale and returns 1 to 12, so
     * March gives 3; unparsable text returns -1. Only the month field is used, so the parsed year
     * and day do not matter.
     */
    public static int getMonthNumber(String monthName) {
        Date date = null;
        int monthNumber = -1;

        try {
            date = new SimpleDateFormat("MMMM", Locale.getDefault()).parse(monthName);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            monthNumber = cal.get(Calendar.MONTH);
            monthNumber = monthNumber + 1;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return monthNumber;
    }

    /**
     * With isCurrent true it returns the current month's name and seeds currentYear if still 0,
     * ignoring the other arguments. Otherwise it parses monthName and steps one month back when
     * shiftr1 is 1 or one forward when it is 0, wrapping at the ends and adjusting currentYear;
     * any other shift returns the same month, and an unparsable name returns an empty string.
     */
    public static String getShiftedMonthName(boolean isCurrent, int shiftr1, String monthName) {
        int monthNumber = -1;

        int shift = shiftr1;
        String newDate = "";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = new String[0];

        if (isCurrent) {
            monthNumber = AppUtil.getCurrentMonth();
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            if (AppUtil.currentYear == 0) {
                AppUtil.currentYear = currentYear;
            }

            months = dfs.getMonths();
            newDate = months[monthNumber];
        } else {
            try {
                Date date = new SimpleDateFormat("MMMM", Locale.getDefault()).parse(monthName);

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                monthNumber = cal.get(Calendar.MONTH);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (monthNumber != -1) {
                int numMonths = 12;
                switch (shift) {

                    case 1:
                        monthNumber--;
                        // Stepping back from January wraps to December, index 11, and moves the
                        // working year back by one.
                        if (monthNumber < 0) {
                            monthNumber = numMonths - 1;
                            AppUtil.currentYear--;
                        }
                        break;

                    case 0:
                        monthNumber++;
                        // Stepping forward from December wraps to January, index 0, and moves the
                        // working year forward by one.
                        if (monthNumber > numMonths - 1) {
                            monthNumber = 0;
                            AppUtil.currentYear++;
                        }
                        break;
                    default:
                        break;
                }
                // Month names come from DateFormatSymbols for the default locale, indexed from
                // zero.
                months = dfs.getMonths();
                newDate = months[monthNumber];
            }

        }
        return newDate;
    }

    /**
     * Full name of the current month from the default locale's month names.
     */
    public static String getCurrentMonthName() {
        String monthName = "";

        DateFormatSymbols dfs = new DateFormatSymbols();
        int monthNumber = AppUtil.getCurrentMonth();
        String[] months = dfs.getMonths();
        monthName = months[monthNumber];

        return monthName;
    }

    /**
     * Returns the length of the named month in the working currentYear, or -1 for an unparsable
     * name. getMonthNumber is one-based, and passing it as GregorianCalendar's zero-based month
     * with day 0 lands on the last day of the named month: February gives index 2, which is March,
     * and day 0 rolls back into February, so the maximum is 28 or 29 depending on currentYear.
     */
    public static int getDaysInMonth(String monthName) {
        int month = AppUtil.getMonthNumber(monthName);
        int daysMax = -1;

        if (month != -1) {
            GregorianCalendar cal = new GregorianCalendar(AppUtil.currentYear, month, 0);
            daysMax = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        }
        return daysMax;
    }

    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_YEAR, days);
        return cal.getTime();
    }

    /**
     * Returns -1 when the file is missing or an error occurs, otherwise a whole number of
     * megabytes that is 0 for anything up to 1024 KB. For 3,500,000 bytes: 3417 KB, above 1024, so
     * 3 MB; for 1,048,576 bytes: exactly 1024 KB, not above it, so 0.
     */
    @RequiresApi
    public static long getFileSize(String path) {

        long fileSize = -1;

        try {
            File file = new File(path);

            if (file.exists()) {

                fileSize = file.length();

                // MB above 1 MB, 0 below
                if (fileSize >= 1024) {
                    fileSize = fileSize / 1024;
                    if (fileSize > 1024) {
                        fileSize = fileSize / 1024;
                    } else {
                        fileSize = 0;
                    }
                } else {
                    fileSize = 0;
                }
            }

        } catch (Exception e) {
            Log.d("Error", e.toString());
        }
        return fileSize;
    }

    /**
     * Builds a file URL from the path, takes its extension and asks the platform MIME map for the
     * matching type; an unknown or missing extension yields null.
     */
    public static String getMimeType(String fileUrl) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(fileUrl)).toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * An inSampleSize of 4 decodes at a quarter of the width and height, about a sixteenth of the
     * pixels, to keep memory use low.
     */
    public static Bitmap decodeScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Builds the fixed student menu of 43 entries, positions 0 to 42 as numbered in the comments;
     * each entry gets an id string, a display name, an icon string resource and the typeface that
     * icon is drawn with. Entries are added in the numbered order, so inserting one shifts every
     * later position.
     */
    public static List<DashboardItem> getStudentDashboardItems(Context context) {
        List<DashboardItem> itemDataList = new ArrayList<>();

        // Read once up front; it only changes the name shown at position 31.
        String schoolCode=PreferenceService.getInstance().getString("EnteredSchoolCode");
        //0
        DashboardItem item = new DashboardItem(context.getString(R.string.app_id_my_profile), context.getString(R.string.app_name_my_profile), R.string.icon_user, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //1
        item = new DashboardItem(context.getString(R.string.app_id_attendance), context.getString(R.string.app_name_attendance), R.string.icon_calendar_check, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //2
        item = new DashboardItem(context.getString(R.string.app_id_homework), context.getString(R.string.app_name_homework), R.string.icon_file_edit, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //3
        item = new DashboardItem(context.getString(R.string.app_id_circulars), context.getString(R.string.app_name_circulars), R.string.icon_circulars, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //4
        item = new DashboardItem(context.getString(R.string.app_id_remarks), context.getString(R.string.app_name_remarks), R.string.icon_remarks, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //5
        item = new DashboardItem(context.getString(R.string.app_id_event_calendar), context.getString(R.string.app_name_calendar), R.string.icon_calendar, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //6
        item = new DashboardItem(context.getString(R.string.app_id_fee), context.getString(R.string.app_name_fees), R.string.icon_fees, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //7
        item = new DashboardItem(context.getString(R.string.app_id_library), context.getString(R.string.app_name_library), R.string.icon_book, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //8
        item = new DashboardItem(context.getString(R.string.app_id_results), context.getString(R.string.app_name_results), R.string.icon_result, AppUtil.getFontAwesomeBrandsTypeface(context));
        // Results, syllabus, time table, the social links and a few other icons are drawn with the
        // brands font rather than the free solid font, so each icon string has to exist in the
        // typeface paired with it.
        itemDataList.add(item);

        //9
        item = new DashboardItem(context.getString(R.string.app_id_syllabus), context.getString(R.string.app_name_syllabus), R.string.icon_syllabus, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //10
        item = new DashboardItem(context.getString(R.string.app_id_web), context.getString(R.string.app_name_www), R.string.icon_globe, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //11
        item = new DashboardItem(context.getString(R.string.app_id_location), context.getString(R.string.app_name_location), R.string.icon_location, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //12
        item = new DashboardItem(context.getString(R.string.app_id_communication), context.getString(R.string.app_name_communicate), R.string.icon_communication, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //13
        item = new DashboardItem(context.getString(R.string.app_id_transport), context.getString(R.string.app_name_transport), R.string.icon_bus, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //14
        item = new DashboardItem(context.getString(R.string.app_id_achievements), context.getString(R.string.app_name_achievement), R.string.icon_trophy, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //15
        item = new DashboardItem(context.getString(R.string.app_id_image_gallery), context.getString(R.string.app_name_gallery), R.string.icon_images, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //16
        item = new DashboardItem(context.getString(R.string.app_id_school_news), context.getString(R.string.app_name_news), R.string.icon_news, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //17
        item = new DashboardItem(context.getString(R.string.app_id_student_leaves), context.getString(R.string.app_name_apply_leaves), R.string.icon_user_edit, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);


        //18
        item = new DashboardItem(context.getString(R.string.app_id_downloads), context.getString(R.string.app_name_downloads), R.string.icon_cloud_download, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //19
        item = new DashboardItem(context.getString(R.string.app_id_bustracking), context.getString(R.string.app_name_vehicle_tracking), R.string.icon_location, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //20
        item = new DashboardItem(context.getString(R.string.app_id_meal_menu), context.getString(R.string.app_name_meal_menu), R.string.icon_food, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //21
        item = new DashboardItem(context.getString(R.string.app_id_attender), context.getString(R.string.app_name_attender), R.string.icon_two_users, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //22
        item = new DashboardItem(context.getString(R.string.app_id_facebook), context.getString(R.string.app_name_facebook), R.string.icon_facebook, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);


        //23
        item = new DashboardItem(context.getString(R.string.app_id_twitter), context.getString(R.string.app_name_twitter), R.string.icon_twitter, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //24
        item = new DashboardItem(context.getString(R.string.app_id_instagram), context.getString(R.string.app_name_instagram), R.string.icon_instagram, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);


        //25
        item = new DashboardItem(context.getString(R.string.app_id_youtube), context.getString(R.string.app_name_youtube), R.string.icon_youtube, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //26
        item = new DashboardItem(context.getString(R.string.app_id_timetable), context.getString(R.string.app_name_time_table), R.string.icon_timetable, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //27
        item = new DashboardItem(context.getString(R.string.app_id_online_report), context.getString(R.string.app_name_other_reports), R.string.icon_report, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //28
        item = new DashboardItem(context.getString(R.string.app_id_student_feedback), context.getString(R.string.app_name_student_feedback), R.string.icon_comment, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //29
        item = new DashboardItem(context.getString(R.string.app_id_student_salesItem), context.getString(R.string.app_name_salesItem), R.string.icon_cart, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //30
        item = new DashboardItem(context.getString(R.string.app_id_infirmary_visits), context.getString(R.string.app_name_infirmaryVisits), R.string.icon_infirmary, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //31
        if(schoolCode!=null && schoolCode.equalsIgnoreCase("kmgi")){
            // For school code kmgi the same id is shown under a different display name string; the
            // entry's id, icon and position stay the same.
            item = new DashboardItem(context.getString(R.string.app_id_britannica), context.getString(R.string.app_name_Pearson), R.string.icon_open_book, AppUtil.getFontAwesomeFreeTypeface(context));
            itemDataList.add(item);
        }else{
            item = new DashboardItem(context.getString(R.string.app_id_britannica), context.getString(R.string.app_name_Britannica), R.string.icon_open_book, AppUtil.getFontAwesomeFreeTypeface(context));
            itemDataList.add(item);
        }

        //32
        item = new DashboardItem(context.getString(R.string.app_id_imprest_account), context.getString(R.string.app_name_imprest_account), R.string.icon_open_book, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //33
        item = new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddel), R.string.icon_toddle, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //34
        item = new DashboardItem(context.getString(R.string.app_id_ib), context.getString(R.string.app_name_ib), R.string.icon_ib, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //35
        item = new DashboardItem(context.getString(R.string.app_id_consent_form), context.getString(R.string.app_name_consent_form), R.string.icon_file_edit, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //36
        item = new DashboardItem(context.getString(R.string.app_id_rfid_attendance), context.getString(R.string.app_name_rfid_attendance), R.string.icon_rfid_att, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //37
        item = new DashboardItem(context.getString(R.string.app_id_student_performance), context.getString(R.string.app_name_performance), R.string.icon_chart, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //38
        item = new DashboardItem(context.getString(R.string.app_id_econnect), context.getString(R.string.app_name_eConnect), R.string.icon_econnect, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //39 eLearning
        item = new DashboardItem(context.getString(R.string.app_id_elearning), context.getString(R.string.app_name_elearning), R.string.icon_elearning, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //40 Discussion
        item = new DashboardItem(context.getString(R.string.app_id_discussion), context.getString(R.string.app_name_discussion), R.string.icon_discussion, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //41 Quiz
        item = new DashboardItem(context.getString(R.string.app_id_quiz), context.getString(R.string.app_name_quiz), R.string.icon_quiz, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //42 Quiz Result
        item = new DashboardItem(context.getString(R.string.app_id_quiz_result), context.getString(R.string.app_name_quiz_result), R.string.icon_quiz_result, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        return itemDataList;
    }

    /**
     * Builds the alumni menu of 12 entries, positions 0 to 11, with the same entry shape as the
     * student menu; it reads no preferences.
     */
    public static List<DashboardItem> getAlumniDashboardItems(Context context) {
        List<DashboardItem> itemDataList = new ArrayList<>();

        //0
        DashboardItem item = new DashboardItem(context.getString(R.string.app_id_my_profile), context.getString(R.string.app_name_my_profile), R.string.icon_user, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //1
        item = new DashboardItem(context.getString(R.string.app_id_communication), context.getString(R.string.app_name_communicate), R.string.icon_communication, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //2
        item = new DashboardItem(context.getString(R.string.app_id_image_gallery), context.getString(R.string.app_name_gallery), R.string.icon_images, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //3
        item = new DashboardItem(context.getString(R.string.app_id_school_news), context.getString(R.string.app_name_news), R.string.icon_news, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //4
        item = new DashboardItem(context.getString(R.string.app_id_jobs), context.getString(R.string.app_name_jobs), R.string.icon_jobs, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //5
        item = new DashboardItem(context.getString(R.string.app_id_event_register), context.getString(R.string.app_name_event_register), R.string.icon_event_registration, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //6
        item = new DashboardItem(context.getString(R.string.app_id_my_batchmates), context.getString(R.string.app_name_my_batchmates), R.string.icon_batchmates, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //7
        item = new DashboardItem(context.getString(R.string.app_id_facebook), context.getString(R.string.app_name_facebook), R.string.icon_facebook, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //8
        item = new DashboardItem(context.getString(R.string.app_id_twitter), context.getString(R.string.app_name_twitter), R.string.icon_twitter, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //9
        item = new DashboardItem(context.getString(R.string.app_id_instagram), context.getString(R.string.app_name_instagram), R.string.icon_instagram, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //10
        item = new DashboardItem(context.getString(R.string.app_id_youtube), context.getString(R.string.app_name_youtube), R.string.icon_youtube, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //11
        item = new DashboardItem(context.getString(R.string.app_id_location), context.getString(R.string.app_name_location), R.string.icon_location, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        return itemDataList;
    }

    /**
     * Builds the teacher menu of 45 entries, positions 0 to 44. Most ids are teacher-specific,
     * while the social, web, location and several content entries reuse the same ids as the
     * student menu.
     */
    public static List<DashboardItem> getTeacherDashboardItems(Context context) {
        List<DashboardItem> itemDataList = new ArrayList<>();

        //0
        DashboardItem item = new DashboardItem(context.getString(R.string.app_id_teacher_profile), context.getString(R.string.app_name_my_profile), R.string.icon_user, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //1
        item = new DashboardItem(context.getString(R.string.app_id_teacher_attendance), context.getString(R.string.app_name_attendance), R.string.icon_calendar_check, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //2
        item = new DashboardItem(context.getString(R.string.app_id_teacher_students), context.getString(R.string.app_name_my_students), R.string.icon_graduation_cap, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //3
        item = new DashboardItem(context.getString(R.string.app_id_teacher_self_attendance), context.getString(R.string.app_name_my_attendance), R.string.icon_user_check, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //4
        item = new DashboardItem(context.getString(R.string.app_id_teacher_homework), context.getString(R.string.app_name_homework), R.string.icon_file_edit, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //5
        item = new DashboardItem(context.getString(R.string.app_id_teacher_circulars), context.getString(R.string.app_name_circulars), R.string.icon_circulars, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //6
        item = new DashboardItem(context.getString(R.string.app_id_teacher_remarks), context.getString(R.string.app_name_remarks), R.string.icon_remarks, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //7
        item = new DashboardItem(context.getString(R.string.app_id_teacher_student_detail), context.getString(R.string.app_name_student_detail), R.string.icon_user_graduate, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);


        //8
        item = new DashboardItem(context.getString(R.string.app_id_teacher_calendar), context.getString(R.string.app_name_calendar), R.string.icon_calendar, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //9
        item = new DashboardItem(context.getString(R.string.app_id_teacher_meeting_remarks), context.getString(R.string.app_name_meeting_remarks), R.string.icon_id, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //10
        item = new DashboardItem(context.getString(R.string.app_id_teacher_syllabus), context.getString(R.string.app_name_syllabus), R.string.icon_syllabus, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //11
        item = new DashboardItem(context.getString(R.string.app_id_teacher_library), context.getString(R.string.app_name_library), R.string.icon_book, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //12
        item = new DashboardItem(context.getString(R.string.app_id_teacher_leaves), context.getString(R.string.app_name_student_leaves), R.string.icon_leave, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //13
        item = new DashboardItem(context.getString(R.string.app_id_teacher_self_leaves), context.getString(R.string.app_name_my_leave), R.string.icon_apply_leave, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);


        //14
        item = new DashboardItem(context.getString(R.string.app_id_start_my_day), context.getString(R.string.app_name_my_day), R.string.icon_user_graduate, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //15
        item = new DashboardItem(context.getString(R.string.app_id_teacher_communicate), context.getString(R.string.app_name_communicate), R.string.icon_communication, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //16
        item = new DashboardItem(context.getString(R.string.app_id_teacher_gallery), context.getString(R.string.app_name_gallery), R.string.icon_images, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //17
        item = new DashboardItem(context.getString(R.string.app_id_teacher_news), context.getString(R.string.app_name_school_news), R.string.icon_news, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //18
        item = new DashboardItem(context.getString(R.string.app_id_teacher_downloads), context.getString(R.string.app_name_downloads), R.string.icon_cloud_download, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);


        //19
        item = new DashboardItem(context.getString(R.string.app_id_teacher_timetable), context.getString(R.string.app_name_time_table), R.string.icon_timetable, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //20
        item = new DashboardItem(context.getString(R.string.app_id_teacher_birthday), context.getString(R.string.app_name_birthday), R.string.icon_birthday, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //21
        item = new DashboardItem(context.getString(R.string.app_id_teacher_staff_birthday), context.getString(R.string.app_name_staff_birthday), R.string.icon_birthday, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //22
        item = new DashboardItem(context.getString(R.string.app_id_inspection), context.getString(R.string.app_name_inspection), R.string.icon_file_read, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);


        //23
        item = new DashboardItem(context.getString(R.string.app_id_facebook), context.getString(R.string.app_name_facebook), R.string.icon_facebook, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //24
        item = new DashboardItem(context.getString(R.string.app_id_twitter), context.getString(R.string.app_name_twitter), R.string.icon_twitter, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //25
        item = new DashboardItem(context.getString(R.string.app_id_instagram), context.getString(R.string.app_name_instagram), R.string.icon_instagram, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);


        //26
        item = new DashboardItem(context.getString(R.string.app_id_web), context.getString(R.string.app_name_www), R.string.icon_globe, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //27
        item = new DashboardItem(context.getString(R.string.app_id_youtube), context.getString(R.string.app_name_youtube), R.string.icon_youtube, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //28
        item = new DashboardItem(context.getString(R.string.app_id_location), context.getString(R.string.app_name_location), R.string.icon_location, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //29
        item = new DashboardItem(context.getString(R.string.app_id_teacher_mytask), context.getString(R.string.app_name_my_task), R.string.icon_my_task, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //30
        item = new DashboardItem(context.getString(R.string.app_id_teacher_assignedtask), context.getString(R.string.app_name_assignedtask), R.string.icon_assigned_task, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //31
        item = new DashboardItem(context.getString(R.string.app_id_teacher_bustraking), context.getString(R.string.app_name_vehicle_tracking), R.string.icon_location, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //32
        item = new DashboardItem(context.getString(R.string.app_id_britannica), context.getString(R.string.app_name_Britannica), R.string.icon_open_book, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //33
        item = new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddel), R.string.icon_toddle, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //34
        item = new DashboardItem(context.getString(R.string.app_id_ib), context.getString(R.string.app_name_ib), R.string.icon_ib, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //35
        item = new DashboardItem(context.getString(R.string.app_id_staff_achievements), context.getString(R.string.app_name_achievement), R.string.icon_trophy, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //36
        item = new DashboardItem(context.getString(R.string.app_id_staff_meal_menu), context.getString(R.string.app_name_meal_menu), R.string.icon_food, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //37
        item = new DashboardItem(context.getString(R.string.app_id_teacher_transport), context.getString(R.string.app_name_transport), R.string.icon_bus, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);


        //38
        item = new DashboardItem(context.getString(R.string.app_id_teacher_complaint), context.getString(R.string.app_name_complaint), R.string.icon_complaint, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //39
        item = new DashboardItem(context.getString(R.string.app_id_teacher_update_student_location), context.getString(R.string.app_name_student_location), R.string.icon_location, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //40
        item = new DashboardItem(context.getString(R.string.app_id_staff_attendance), context.getString(R.string.app_name_staff_attendance), R.string.icon_calendar_check, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //41
        item = new DashboardItem(context.getString(R.string.app_id_teacher_econnect), context.getString(R.string.app_name_eConnect), R.string.icon_econnect, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);
        //42 eLearning
        item = new DashboardItem(context.getString(R.string.app_id_elearning_teacher), context.getString(R.string.app_name_elearning), R.string.icon_elearning, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //43 e-content
        item = new DashboardItem(context.getString(R.string.app_id_econtent_teacher), context.getString(R.string.app_name_econtent), R.string.icon_econtent, AppUtil.getFontAwesomeSolidTypeface(context));
        // Position 43 is the only entry in any of the menus whose icon is drawn with the solid
        // typeface from fa-solid-900.
        itemDataList.add(item);

        //44 e-report submission
        item = new DashboardItem(context.getString(R.string.app_id_e_report_submit), context.getString(R.string.app_name_e_report_submit), R.string.icon_quiz, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        return itemDataList;
    }

    /**
     * Builds the admin menu of 47 entries, positions 0 to 46; position 5 reuses the teacher
     * syllabus id, and position 46 uses the same staff attendance id as the teacher menu.
     */
    public static List<DashboardItem> getAdminDashboardItems(Context context) {
        List<DashboardItem> itemDataList = new ArrayList<>();
        //0
        DashboardItem item = new DashboardItem(context.getString(R.string.app_id_admin_admission), context.getString(R.string.app_name_admission), R.string.icon_graduation_cap, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //1
        item = new DashboardItem(context.getString(R.string.app_id_admin_self_attendance), context.getString(R.string.app_name_my_attendance), R.string.icon_user_check, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);


        //2
        item = new DashboardItem(context.getString(R.string.app_id_admin_student_info), context.getString(R.string.app_name_student_info), R.string.icon_two_users, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //3
        item = new DashboardItem(context.getString(R.string.app_id_admin_student_attendance), context.getString(R.string.app_name_student_attendance), R.string.icon_users, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //4
        item = new DashboardItem(context.getString(R.string.app_id_admin_fee), context.getString(R.string.app_name_fees), R.string.icon_fees, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //5
        item = new DashboardItem(context.getString(R.string.app_id_teacher_syllabus), context.getString(R.string.app_name_syllabus), R.string.icon_syllabus, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //6
        item = new DashboardItem(context.getString(R.string.app_id_admin_circular), context.getString(R.string.app_name_circulars), R.string.icon_circulars, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //7
        item = new DashboardItem(context.getString(R.string.app_id_admin_library), context.getString(R.string.app_name_library), R.string.icon_book, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //8
        item = new DashboardItem(context.getString(R.string.app_id_admin_staff), context.getString(R.string.app_name_staff_detail), R.string.icon_users, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //9
        item = new DashboardItem(context.getString(R.string.app_id_staff_leave_records), context.getString(R.string.app_name_admin_leaves), R.string.icon_leave, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //10
        item = new DashboardItem(context.getString(R.string.app_id_admin_user_info), context.getString(R.string.app_name_login_info), R.string.icon_user_settings, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //11
        item = new DashboardItem(context.getString(R.string.app_id_admin_communication), context.getString(R.string.app_name_communicate), R.string.icon_communication, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //12
        item = new DashboardItem(context.getString(R.string.app_id_admin_school_mail), context.getString(R.string.app_name_school_mails), R.string.icon_email, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //13
        item = new DashboardItem(context.getString(R.string.app_id_admin_news), context.getString(R.string.app_name_school_news), R.string.icon_news, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //14
        item = new DashboardItem(context.getString(R.string.app_id_admin_homework), context.getString(R.string.app_name_homework), R.string.icon_file_edit, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //15
        item = new DashboardItem(context.getString(R.string.app_id_admin_visitors), context.getString(R.string.app_name_visitors), R.string.icon_id, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //16
        item = new DashboardItem(context.getString(R.string.app_id_admin_remarks), context.getString(R.string.app_name_remarks), R.string.icon_remarks, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //17
        item = new DashboardItem(context.getString(R.string.app_id_admin_meeting_remarks), context.getString(R.string.app_name_meeting_remarks), R.string.icon_id, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //18
        item = new DashboardItem(context.getString(R.string.app_id_admin_calendar), context.getString(R.string.app_name_calendar), R.string.icon_calendar, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //19
        item = new DashboardItem(context.getString(R.string.app_id_admin_timetable), context.getString(R.string.app_name_time_table), R.string.icon_timetable, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //20
        item = new DashboardItem(context.getString(R.string.app_id_admin_birthday), context.getString(R.string.app_name_birthday), R.string.icon_birthday, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //21
        item = new DashboardItem(context.getString(R.string.app_id_admin_staff_birthday), context.getString(R.string.app_name_staff_birthday), R.string.icon_birthday, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //22
        item = new DashboardItem(context.getString(R.string.app_id_admin_gallery), context.getString(R.string.app_name_gallery), R.string.icon_images, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);


        //23
        item = new DashboardItem(context.getString(R.string.app_id_admin_inspection), context.getString(R.string.app_name_inspection), R.string.icon_file_read, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //24
        item = new DashboardItem(context.getString(R.string.app_id_admin_student_detail), context.getString(R.string.app_name_student_detail), R.string.icon_user_graduate, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //25
        item = new DashboardItem(context.getString(R.string.app_id_admin_sms_portal), context.getString(R.string.app_name_send_sms), R.string.icon_comment, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);


        //26
        item = new DashboardItem(context.getString(R.string.app_id_admin_lat_long), context.getString(R.string.app_name_vehicle_tracking), R.string.icon_location, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //27
        item = new DashboardItem(context.getString(R.string.app_id_facebook), context.getString(R.string.app_name_facebook), R.string.icon_facebook, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);


        //28
        item = new DashboardItem(context.getString(R.string.app_id_twitter), context.getString(R.string.app_name_twitter), R.string.icon_twitter, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //29
        item = new DashboardItem(context.getString(R.string.app_id_instagram), context.getString(R.string.app_name_instagram), R.string.icon_instagram, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //30
        item = new DashboardItem(context.getString(R.string.app_id_web), context.getString(R.string.app_name_www), R.string.icon_globe, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);


        //31
        item = new DashboardItem(context.getString(R.string.app_id_youtube), context.getString(R.string.app_name_youtube), R.string.icon_youtube, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //32
        item = new DashboardItem(context.getString(R.string.app_id_location), context.getString(R.string.app_name_location), R.string.icon_location, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //33
        item = new DashboardItem(context.getString(R.string.app_id_admin_mytask), context.getString(R.string.app_name_my_task), R.string.icon_my_task, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //34
        item = new DashboardItem(context.getString(R.string.app_id_admin_assignedtask), context.getString(R.string.app_name_assignedtask), R.string.icon_assigned_task, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //35
        item = new DashboardItem(context.getString(R.string.app_id_admin_hostelattendance), context.getString(R.string.hostel_management), R.string.icon_two_users, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //36
        item = new DashboardItem(context.getString(R.string.app_id_admin_attendance), context.getString(R.string.attendance), R.string.icon_users, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //37
        item = new DashboardItem(context.getString(R.string.app_id_admin_manage_website), context.getString(R.string.manage_website), R.string.icon_globe, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //38
        item = new DashboardItem(context.getString(R.string.app_id_britannica), context.getString(R.string.app_name_Britannica), R.string.icon_open_book, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //39
        item = new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddel), R.string.icon_toddle, AppUtil.getFontAwesomeBrandsTypeface(context));
        itemDataList.add(item);

        //40
        item = new DashboardItem(context.getString(R.string.app_id_ib), context.getString(R.string.app_name_ib), R.string.icon_ib, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //41
        item = new DashboardItem(context.getString(R.string.app_id_staff_achievements), context.getString(R.string.app_name_achievement), R.string.icon_trophy, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //42
        item = new DashboardItem(context.getString(R.string.app_id_staff_meal_menu), context.getString(R.string.app_name_meal_menu), R.string.icon_food, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //43
        item = new DashboardItem(context.getString(R.string.app_id_admin_complaint), context.getString(R.string.app_name_complaint), R.string.icon_complaint, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //44
        item = new DashboardItem(context.getString(R.string.app_id_admin_complaint_update_student_location), context.getString(R.string.app_name_student_location), R.string.icon_location, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //45
        item = new DashboardItem(context.getString(R.string.app_id_admin_admin_studentdocumentupdate), context.getString(R.string.app_name_student_document_update), R.string.icon_file, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        //46 Staff Attendance
        item = new DashboardItem(context.getString(R.string.app_id_staff_attendance), context.getString(R.string.app_name_staff_attendance), R.string.icon_calendar_check, AppUtil.getFontAwesomeFreeTypeface(context));
        itemDataList.add(item);

        return itemDataList;
    }

    /**
     * Reduces status in up to two steps before the lookup: above 10 it is halved, and if still
     * above 20 it is divided by 3. For 50: 25, then 8, giving quiz_4; for 15: 7, giving quiz_3.
     * Results outside 0 to 9 use quiz_1.
     */
    public static int getQuizColor(int status) {
        if (status > 10) {
            status = status / 2;
        }
        if (status > 20) {
            status = status / 3;
        }
        switch (status) {
            default:
                return R.color.quiz_1;
            case 1:
                return R.color.quiz_2;
            case 2:
            case 7:
                return R.color.quiz_3;
            case 3:
                return R.color.quiz_4;
            case 5:
                return R.color.quiz_2;
            case 6:
                return R.color.quiz_3;
            case 8:
                return R.color.quiz_4;
            case 0:
            case 4:
            case 9:
                return R.color.quiz_1;
        }
    }

    /**
     * Same reduction and mapping as getQuizColor, returning the matching button color so a card
     * and its button share a palette entry.
     */
    public static int getQuizButtonColor(int status) {
        if (status > 10) {
            status = status / 2;
        }
        if (status > 20) {
            status = status / 3;
        }
        switch (status) {
            default:
                return R.color.quiz_1_btn;
            case 1:
                return R.color.quiz_2_btn;
            case 2:
            case 7:
                return R.color.quiz_3_btn;
            case 3:
                return R.color.quiz_4_btn;
            case 5:
                return R.color.quiz_2_btn;
            case 6:
                return R.color.quiz_3_btn;
            case 8:
                return R.color.quiz_4_btn;
            case 0:
            case 4:
            case 9:
                return R.color.quiz_1_btn;
        }
    }

    /**
     * Uses status as given, with no reduction, and returns a white rectangle with the matching
     * border; values outside 0 to 9 use the quiz_2 border, unlike the color helpers whose default
     * is quiz_1.
     */
    public static int getQuizDrawable(int status) {
        switch (status) {
            case 0:
            case 4:
            case 9:
                return R.drawable.white_rectangle_with_quiz_1_border;
            case 1:
            case 5:
                return R.drawable.white_rectangle_with_quiz_2_border;
            case 2:
            case 6:
            case 7:
                return R.drawable.white_rectangle_with_quiz_3_border;
            case 3:
            case 8:
                return R.drawable.white_rectangle_with_quiz_4_border;
            default:
                return R.drawable.white_rectangle_with_quiz_2_border;

        }
    }

    /**
     * Classifies a dd-MM-yyyy date and an HH:mm:ss window against now: -1 when the date has passed
     * or today's window has ended, 3 for a future date, 4 before today's window, 2 inside it. It
     * stays 1 when the current second equals a window edge exactly or a time fails to parse.
     */
    public static int getTimeWindowStatus(String selectedDate, String fromTime, String toTime) {
        int windowStatus = 1;

        String todayDate = AppUtil.formatNow("dd-MM-yyyy");

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // Formatting and reparsing the current time puts now, start and end on the same epoch day,
        // so only times of day are compared.
        String currentTime = sdf.format(new Date());

        int result = 1;

        // A result of 2, meaning selectedDate did not parse, takes the same-day branch below.
        result = AppUtil.compareDates(selectedDate, todayDate, "dd-MM-yyyy");

        if (result == -1) {
            //selected date is before today's date
            windowStatus = -1;
        } else if (result == 1) {
            //selected date is after today's date
            windowStatus = 3;
        } else {
            //chk time
            try {
                Date now = sdf.parse(currentTime);
                Date windowStart = sdf.parse(fromTime);
                Date windowEnd = sdf.parse(toTime);

                if (now.before(windowStart)) {
                    windowStatus = 4;
                } else if (now.after(windowStart) && now.before(windowEnd)) {
                    windowStatus = 2;
                } else if (windowEnd.before(now)) {
                    windowStatus = -1;
                }

            } catch (ParseException ex) {
            }
        }
        return windowStatus;
    }

    /**
     * Keeps every entry whose user name differs from userName ignoring case, replaces the stored
     * user list with the remainder through a DELETE_ALL save, and returns that remainder.
     */
    public static List<UserManagement> removeUserFromList(Context context, List<UserManagement> allUsers, String userName) {
        List<UserManagement> usersList = new ArrayList<UserManagement>();
        for (UserManagement userManagement : allUsers) {
            if (!userName.equalsIgnoreCase(userManagement.getUserName())) {
                usersList.add(userManagement);
            }
        }
        DatabaseOperations.saveList(usersList, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT_CLASS);
        return usersList;
    }

    /**
     * A placeholderId of 0 means the blank user drawable. If Glide setup throws, the placeholder
     * is set on the view directly instead.
     */
    public static void loadImageWithPlaceholder(Context activity, int placeholderId, ImageView imageView, String imageUrl) {
        if (placeholderId == 0) {
            placeholderId = R.drawable.blank_user;
        }
        try {
            Glide.with(activity)
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(ResourcesCompat.getDrawable(activity.getResources(), placeholderId, null)))
                    .load(imageUrl).into(imageView);
        } catch (Exception ee) {
            imageView.setImageResource(placeholderId);
        }
    }

    /**
     * Schedules a wake-up broadcast to EconnectAlarmReceiver carrying MeetingId. The meeting id
     * doubles as the request code, so each meeting has its own PendingIntent, and scheduling the
     * same id again replaces that meeting's alarm. From Marshmallow on, setExactAndAllowWhileIdle
     * fires at the exact time even in Doze; older versions use set.
     */
    public static void scheduleAlarm(Context context, long timeInMillis, int meetingId) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {

            // Set the alarm to start at timeInMillis
            Intent intent = new Intent(context, EconnectAlarmReceiver.class);

            intent.putExtra("MeetingId", meetingId);

            alarmIntent = PendingIntent.getBroadcast(context, meetingId, intent,0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, alarmIntent);
            }
        }

    }


    /**
     * Replaces each tab's view with an inflated text view titled from the adapter's getPageTitle
     * at the same index and set in the bold font; context must be an Activity.
     */
    public static void setupTabTitles(Context context, TabLayout tabLayout, PagerAdapter viewPagerAdapter) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabLayoutView = LayoutInflater.from(context).inflate(R.layout.layout_textview_only, null);
            TextView tabTitle = (TextView) tabLayoutView.findViewById(android.R.id.text1);
            assert viewPagerAdapter != null;
            tabTitle.setText(viewPagerAdapter.getPageTitle(i));
            tabTitle.setTypeface(AppUtil.getBoldTypeface((Activity) context));
            assert tab != null;
            tab.setCustomView(tabLayoutView);
        }
    }


    /**
     * Closes the soft keyboard tied to the view's window; the view must be attached for its window
     * token to exist.
     */
    public static void hideKeyboard(Context context, View currentView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
    }

    /**
     * Same behavior for an EditText.
     */
    public static void hideKeyboard(Context context, EditText currentView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
    }


    /**
     * Order matters: preferences and database are cleared and the cached profile picture deleted
     * before the splash screen starts, so the restarted flow finds no logged-in state. The three
     * flags start the splash in a fresh task and drop every existing activity from the back stack.
     */
    public static void logoutAndRestart(Context context, Domain domainData) {

        clearAppData(context);
        deleteProfileImage(context);

        if (domainData != null) {
            DatabaseOperations.saveObject(domainData, "DELETE_ALL");
        }

        // Restart from the splash screen
        Intent i = new Intent(context, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    // Clears preferences and database, keeping a few app-wide values
    public static void clearAppData(Context context) {
        // The FirebaseToken, previous version code, clearActionType flag and last update-prompt
        // time are read before clearing and written back afterwards, so they survive a logout
        // while everything else in preferences and the database is wiped.
        String firebaseToken = PreferenceService.getInstance().getString("FirebaseToken");
        int prevVersionCode = PreferenceService.getInstance().getInt("PrevVersionCode");
        boolean clearActionType = PreferenceService.getInstance().getBoolean("clearActionType");
        String appUpdateLastDisplayedTime = PreferenceService.getInstance().getString("appUpdateLastDisplayedTime");
        PreferenceService.getInstance().clear();
        DatabaseOperations.clearDatabase(context);
        PreferenceService.getInstance().putString("FirebaseToken", firebaseToken);
        PreferenceService.getInstance().putInt("PrevVersionCode", prevVersionCode);
        PreferenceService.getInstance().putBoolean("clearActionType", clearActionType);
        PreferenceService.getInstance().putString("appUpdateLastDisplayedTime", appUpdateLastDisplayedTime);
    }

    /**
     * Sends the stored FirebaseToken to the server's deregistration call. It runs only when
     * isInternetConnected passes, which also requires an adequate network type; otherwise a toast
     * appears and the listener is not called. On a response the listener gets the Retrofit
     * Response whatever its status code; on failure it gets the throwable's text.
     */
    public static void logoutFromServer(final Context context, final Listeners.CommonListener listener, boolean showDialog) {

        if (AppUtil.isInternetConnected(context)) {

            if (showDialog) {
                showProgressDialog(context, context.getString(R.string.logging_out));
            }

            String firebaseToken = PreferenceService.getInstance().getString("FirebaseToken");

            OtherService.getOtherApiAlternate().getStudentDeregistration(firebaseToken).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Dismissing is harmless when showDialog was false, because
                    // dismissProgressDialog first checks for a showing dialog.
                    AppUtil.dismissProgressDialog();
                    if (listener != null) {
                        listener.onCommonActionWithData(response, null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    AppUtil.dismissProgressDialog();
                    // A failure message equal to timeout, ignoring case, picks the timeout text;
                    // any other failure shows the generic error.
                    AppUtil.showToastOnUiThread(context, context.getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred)));
                    if (listener != null) {
                        listener.onCommonAction(t.toString());
                    }
                }
            });
        } else {
            AppUtil.showToastOnUiThread(context, context.getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    /**
     * Shows a message with Ok and, when isCancelVisible is true, Cancel. With a listener the
     * buttons call onDialogPositive or onDialogNegative; with a null listener they only dismiss.
     */
    public static void showConfirmDialog(Context context, final Listeners.DialogListener listener, String message, boolean isCancelVisible) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // Back presses and outside taps cannot close it, so the user must pick a button.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("Ok", (dialog, id) -> invokeDialogListener(listener, dialog,id));
        if (isCancelVisible) {
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onDialogNegative(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
        AlertDialog alertDialog = alertDialogBuilder.show();
    }

    private static void invokeDialogListener(Listeners.DialogListener listener, DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onDialogPositive(dialog);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Same as showConfirmDialog but with caller-supplied button labels.
     */
    public static void showCustomConfirmDialog(Context context, final Listeners.DialogListener listener,
                                               String message, boolean isCancelVisible, String positiveButtonText, String negativeButtonText) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onDialogPositive(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        if (isCancelVisible) {
            alertDialogBuilder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onDialogNegative(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
        AlertDialog alertDialog = alertDialogBuilder.show();
    }

    /**
     * The field is nulled only when a dialog was actually showing, which is what lets
     * showProgressDialog create a new one next time.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Posts the toast to the main thread so background callbacks can call it; context must be an
     * Activity because the cast supplies runOnUiThread.
     */
    public static void showToastOnUiThread(final Context context, final String toastMessage) {
        assert context != null;
        ((Activity) context).runOnUiThread(() -> showToast(context, toastMessage));
    }

    /**
     * Builds FileInfo from a file path; a null path means the last camera capture remembered in
     * photoPath. For an existing file it stores the sampled thumbnail, Base64 of the file as
     * captured, MIME type and file name, then the path of the compressed copy; a missing file only
     * shows a toast.
     */
    @RequiresApi
    public static FileInfo createFileInfoFromPath(Context context, String mCurrentPhotoPath) {
        FileInfo fileInfo = FileInfo.getInstance();

        if (mCurrentPhotoPath == null) {
            mCurrentPhotoPath = AppUtil.photoPath;
        }

        fileInfo.setFileType(getMimeType(mCurrentPhotoPath));

        File file = new File(mCurrentPhotoPath);
        if (file.exists()) {
            Bitmap bitmap = CameraUtils.decodeSampledBitmap(8, mCurrentPhotoPath);
            String imageString = encodeFileToBase64(mCurrentPhotoPath, bitmap);
            fileInfo.setFileType(getMimeType(mCurrentPhotoPath));
            fileInfo.setThumbnail(bitmap);
            fileInfo.setFileData(imageString);
            String fileName = mCurrentPhotoPath.substring(mCurrentPhotoPath.lastIndexOf("/") + 1);
            fileInfo.setFileName(fileName);
            mCurrentPhotoPath = AppUtil.compressImageIfNeeded(context, mCurrentPhotoPath, false);
            fileInfo.setFilePath(mCurrentPhotoPath);
        } else {
            AppUtil.showToastOnUiThread(context, "Unable to fetch file.");
        }
        return fileInfo;
    }

    public static String getPhotoPath() {
        return photoPath;
    }

    /**
     * Skips both Glide caches, so the image is downloaded afresh on every call instead of being
     * reused from memory or disk.
     */
    public static void loadImageFromUrl(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }

    /**
     * Shows a progress dialog, Base64-encodes the file off the main thread and passes the string
     * to listener.onCommonActionWithData on the main thread, or calls onCommonAction(null) on
     * error. The dialog is dismissed in both cases, and listener must not be null.
     */
    public static void encodeFileInBackground(final Context context, final String filePath, final Listeners.CommonListener listener) {

        AppUtil.showProgressDialog(context, context.getString(R.string.processing));

        // The inner Observable subscribes on the io scheduler, so the file read runs there, and
        // observeOn moves the result back to the main thread before the dialog and listener are
        // touched.
        Observable.just(filePath)
                .flatMap(AppUtil::encodeFileObservable)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String encodedFile) {
                        AppUtil.dismissProgressDialog();
                        listener.onCommonActionWithData(encodedFile, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtil.dismissProgressDialog();
                        listener.onCommonAction(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps the encoding so it only runs once subscribed, on the io scheduler.
     */
    private static ObservableSource<String> encodeFileObservable(String filePath) {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            emitEncodedFile(filePath, emitter);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits one value, which is an empty string when the file is missing or unreadable, then
     * completes.
     */
    private static void emitEncodedFile(final String filePath, ObservableEmitter<String> emitter) {
        String strFile = AppUtil.encodeFileToBase64(filePath, null);
        emitter.onNext(strFile);
        emitter.onComplete();
    }

    /**
     * Opens a file in another app through a chooser, sharing it by a FileProvider URI under the
     * authority packageName.provider with read permission granted. The MIME type is chosen by
     * substring match on fileNameExt; an empty or unrecognized extension returns without opening
     * anything.
     */
    public static void openFileWithApp(final Context context, String fileNameExt, final String filePath) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (fileNameExt != null && fileNameExt.length() > 0) {
            File fileUrl = new File(filePath);
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", fileUrl);
            String mime = "*/*";
            String title = "Open";

            // Tests run top to bottom on substrings: a .docx name matches the .doc test and is
            // sent as text/plain, and .pptx comes before .ppt because .ppt would also match a
            // .pptx name.
            if (fileNameExt.contains(".jpg") || fileNameExt.contains(".jpeg")) {
                mime = "image/*";

            } else if (fileNameExt.contains(".pdf") || fileNameExt.contains(".pdf")) {
                mime = "application/pdf";

                title = "Choose App..";
            } else if (fileNameExt.contains(".txt") || fileNameExt.contains(".doc") || fileNameExt.contains(".docx")) {
                mime = "text/plain";

                title = "Choose App..";

            } else if (fileNameExt.contains(".xlsx") || fileNameExt.contains(".xls")) {
                mime = "application/vnd.ms-excel";
                title = "Choose App..";

            } else if (fileNameExt.contains(".flv") || fileNameExt.contains(".mkv") || fileNameExt.contains(".mp4") || fileNameExt.contains(".avi")) {
                mime = "video/*";
                title = "Choose App..";

            } else if (fileNameExt.contains(".pptx")) {
                mime = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                title = "Choose App..";

            } else if (fileNameExt.contains(".ppt")) {
                mime = "application/vnd.ms-powerpoint";
                title = "Choose App..";

            } else {
                return;
            }

            intent.setDataAndType(uri, mime);

            context.startActivity(Intent.createChooser(intent, title));
        }
    }

    /**
     * Same branding rule as getBoldTypeface: Rubik-Regular.ttf for info code 181 or school code
     * tch, otherwise the PT_Sans-Narrow-Web-Regular file under fonts/.
     */
    public static Typeface getRegularTypeface(Activity activity) {
        String schoolCode=PreferenceService.getInstance().getString("EnteredSchoolCode");
        if (ServerData.getInfoCode() == 181 || (schoolCode!= null && schoolCode.equalsIgnoreCase("tch"))) {
            return Typeface.createFromAsset(activity.getResources().getAssets(), "Rubik-Regular.ttf");
        } else {
            return Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/PT_Sans-Narrow-Web-Regular.ttf");
        }

    }

    /**
     * Shows a full-screen change-password dialog; context must be an Activity that implements
     * Listeners.CustomListener. A valid submission calls onCustomEvent with the dialog, eventName,
     * the current and new passwords and userType, and the dialog is left open for that listener to
     * close.
     */
    public static void showChangePasswordDialog(final Context context, final String eventName, final String userPassword, final String userType) {

        if (context != null) {
            final Listeners.CustomListener customListener = (Listeners.CustomListener) context;
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.dialog_change_password, null);
            dialog.setContentView(contentView);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                // Assigning flags outright replaces any window flags already set with blur-behind
                // alone.
                lp.flags = WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(lp);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }

            final TextView tvText = (TextView) dialog.findViewById(R.id.tvText);
            final TextView itemNewPassword = (TextView) dialog.findViewById(R.id.tv_current_password);
            final TextView itemShowPassword = (TextView) dialog.findViewById(R.id.tv_new_password);
            final TextView itemConfirmPassword = (TextView) dialog.findViewById(R.id.tv_confirm_password);

            final EditText etCurrentPassword = (EditText) dialog.findViewById(R.id.et_current_password);
            final EditText etNewPassword = (EditText) dialog.findViewById(R.id.et_new_password);
            final EditText etConfirmPassword = (EditText) dialog.findViewById(R.id.et_confirm_password);

            final CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_show_password);
            final Button btnChangePassword = (Button) dialog.findViewById(R.id.btn_change_password);

            tvText.setTypeface(AppUtil.getRegularTypeface((Activity) context));
            etCurrentPassword.setTypeface(AppUtil.getRegularTypeface((Activity) context));
            etNewPassword.setTypeface(AppUtil.getRegularTypeface((Activity) context));
            etConfirmPassword.setTypeface(AppUtil.getRegularTypeface((Activity) context));

            itemNewPassword.setTypeface(AppUtil.getBoldTypeface((Activity) context));
            itemShowPassword.setTypeface(AppUtil.getBoldTypeface((Activity) context));
            itemConfirmPassword.setTypeface(AppUtil.getBoldTypeface((Activity) context));

            // Switches all three fields together between plain and masked text.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isVisible) {
                    // If it is checked then show password else hide password
                    if (isVisible) {
                        etCurrentPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        etCurrentPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    else {
                        etCurrentPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        etCurrentPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // Changing the input type resets the font
                    etCurrentPassword.setTypeface(AppUtil.getRegularTypeface((Activity) context));
                    etNewPassword.setTypeface(AppUtil.getRegularTypeface((Activity) context));
                    etConfirmPassword.setTypeface(AppUtil.getRegularTypeface((Activity) context));
                }
            });


            btnChangePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentPassword = etCurrentPassword.getText().toString();
                    String newPassword = etNewPassword.getText().toString();
                    String confirmPassword = etConfirmPassword.getText().toString();

                    // Format checks run first; only when they pass is the current password
                    // compared against userPassword or the stored one, and each failed check shows
                    // its own toast.
                    boolean passwordValidated = AppUtil.validateChangePassword(context, currentPassword, newPassword, confirmPassword);
                    if (passwordValidated) {
                        passwordValidated = AppUtil.validateCurrentPassword(context, currentPassword, newPassword, userPassword);
                    }
                    if (passwordValidated) {
                        customListener.onCustomEvent(dialog, eventName, currentPassword, newPassword, userType);
                    }
                }
            });

            dialog.show();

        }
    }

    /**
     * Downloads url to the local path passed as fileName, which must be non-empty; an empty one
     * shows the invalid path toast. Any download still held in downloadTask is cancelled first, so
     * only the latest call reports back. On success with an existing file it optionally toasts and
     * opens it, then passes the path to the listener; a missing file only toasts, and a failure
     * notifies the listener with null and toasts.
     */
    public static void downloadFile(final Context context, final String url, final String fileName, final boolean autoOpen, final Listeners.CommonListener listener) {

        String urlWithString = url;

        if (fileName.length() > 0) {

            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }

            downloadTask = new DownloadFileTask(context, urlWithString, fileName, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object data) {
                    // The task reports the saved path as data, and its last segment is the name
                    // used to choose the MIME type when opening.
                    String aPath = data.toString();
                    String fileNameExt = aPath.substring(aPath.lastIndexOf("/") + 1);

                    File fileUrl = new File(aPath);

                    if (fileUrl.exists()) {
                        if (autoOpen) {
                            Toast.makeText(context, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
                            openFileWithApp(context, fileNameExt, aPath);
                        }
                        if (listener != null) {
                            listener.onCommonActionWithData(aPath, null);
                        }
                    } else {
                        Toast.makeText(context, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Object data) {
                    if (listener != null) {
                        listener.onCommonAction(null);
                    }
                    Toast.makeText(context, context.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                }
            });
            downloadTask.execute();
        } else {
            AppUtil.showToastOnUiThread(context, context.getString(R.string.invalid_file_path));
        }
    }

    /**
     * Returns without downloading when storage permission is missing, after checkStoragePermission
     * has prompted for it. A relative fileName is prefixed with the server URL, then a cache file
     * named from that URL's extension is created and the download written to it.
     */
    public static void downloadFileFromServer(final Context context, String fileName, final boolean fullLink, boolean autoOpen, Listeners.CommonListener listener) {

        if (AppUtil.checkStoragePermission(context)) {
            String urlWithString = fileName;

            if (!fullLink) {
                urlWithString = AppUtil.buildServerUrl(fileName);
            }

            String path = AppUtil.createCacheFilePath(context, urlWithString, false);

            AppUtil.downloadFile(context, urlWithString, path, autoOpen, listener);
        }
    }

    /**
     * Plain concatenation, so path must supply its own leading slash when the server URL has no
     * trailing one.
     */
    public static String buildServerUrl(String path) {
        return ServerData.getInstance().getServerUrl() + path;
    }

    /**
     * If a serialized user list exists in preferences it is parsed and written to the database,
     * replacing what is stored; otherwise one user is built from the login preferences, saved, and
     * stored back as a one-item JSON list. obj is kept as JSON inside that user record.
     */
    public static void saveCurrentUser(Object obj) {
        String jsonUserList = PreferenceService.getInstance().getString("UserManagementList");
        if (jsonUserList != null) {
            // User List exist
            Type type = new TypeToken<List<UserManagement>>() {
            }.getType();
            List<UserManagement> usersList = new Gson().fromJson(jsonUserList, type);
            if (usersList != null && usersList.size() > 0) {
                DatabaseOperations.saveList(usersList, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT_CLASS);
            }
        } else {

            String name = PreferenceService.getInstance().getString("Name");
            String username = PreferenceService.getInstance().getString("username");
            String userPass = PreferenceService.getInstance().getString("userPass");
            String userId = PreferenceService.getInstance().getString("SelectedDomain");
            String schoolImage = PreferenceService.getInstance().getString("SchoolImagesList");
            String schoolName = PreferenceService.getInstance().getString("SchoolName");
            String userType = PreferenceService.getInstance().getString("UserType");
            String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

            String adminOrTeacher = PreferenceService.getInstance().getString("Admin_Or_Teacher");
            String userTypeCurrent = userType;
            // Any stored Admin_Or_Teacher value, whatever it holds, records the user type as
            // admin.
            if (adminOrTeacher != null) {
                userTypeCurrent = "admin";
            }

            // First Make User Object to store in DB
            UserManagement user = new UserManagement(name, username,
                    userPass, userTypeCurrent, new Gson().toJson(obj), schoolName,
                    userId, schoolImage, 1, schoolCode != null ? schoolCode : "");

            DatabaseOperations.saveObject(user, "DELETE_ALL");
            List<UserManagement> allUsersList = new ArrayList<UserManagement>();
            allUsersList.add(user);

            // Add in Pref
            String jsonStr = new Gson().toJson(allUsersList);
            PreferenceService.getInstance().putString("UserManagementList", jsonStr);
        }
    }

    /**
     * Resets photoPath, then lists Take Photo, Choose from Gallery and Cancel, adding Choose from
     * Library before Cancel when showGallery is false. The options list mirrors the shown items so
     * the clicked index maps back to its label.
     */
    public static void showPhotoPickerDialog(final Context context, boolean showGallery) {
        photoPath = "";

        final CharSequence[] items;

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Add Photo!");
        final ArrayList<String> options = new ArrayList<String>();
        DialogInterface.OnClickListener listener = (dialog, item) -> handlePhotoOption(options, context, dialog, item);
        if (showGallery) {
            items = new CharSequence[]{"Take Photo", "Choose from Gallery", "Cancel"};
            options.add("Take Photo");
            options.add("Choose from Gallery");
            options.add("Cancel");
            builder.setItems(items, listener);
        } else {
            items = new CharSequence[]{"Take Photo", "Choose from Gallery", "Choose from Library", "Cancel"};
            options.add("Take Photo");
            options.add("Choose from Gallery");
            options.add("Choose from Library");
            options.add("Cancel");
            builder.setItems(items, listener);
        }
        builder.show();
    }

    /**
     * Starts the chosen source with request code 1 for camera, 2 for gallery and 0 for the library
     * picker, so the Activity's onActivityResult tells them apart by these codes; context must be
     * an Activity.
     */
    private static void handlePhotoOption(ArrayList<String> options, Context context, DialogInterface dialog, int item) {
        switch (options.get(item)) {
            case "Take Photo":
                // Without camera and storage permission it prompts and launches nothing.
                if (checkCameraPermissions(context)) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    File file = CameraUtils.createMediaFile(1, context);
                    if (file != null) {
                        // The capture path is stored before launching so
                        // createFileInfoFromPath(null) can find the photo when the result returns.
                        photoPath = file.getAbsolutePath();
                    }
                    photoFileName = CameraUtils.imageFileName + ".jpg";
                    // The output extra tells the camera app where to write the full-size image.
                    intent.putExtra("output", CameraUtils.getFileUri(context, file));
                    ((Activity) context).startActivityForResult(intent, 1);
                }
                break;
            case "Choose from Gallery": {
                Intent intent = new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((Activity) context).startActivityForResult(intent, 2);
                break;
            }
            case "Choose from Library": {
                Intent intent = new Intent(context, FilePickActivity.class);
                // Limits the picker to the extensions listed in CameraUtils.documentExtensions.
                intent.putExtra("Suffix", CameraUtils.documentExtensions);
                ((Activity) context).startActivityForResult(intent, 0);
                break;
            }
            case "Cancel":
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the option list from the three flags and appends Cancel only when at least one flag
     * is on; with none on, a toast appears and no dialog opens.
     */
    public static void showUploadOptionsDialog(Context context, boolean isCameraVisible, boolean isMediaVisible,
                                               boolean isFileVisible,
                                               Listeners.UploadFilesOrMediaListener uploadFilePictureMedia) {

        ArrayList<String> optionsList = new ArrayList<String>();
        if (isCameraVisible) {
            optionsList.add("Take Photo");
        }
        if (isMediaVisible) {
            optionsList.add("Gallery");
        }
        if (isFileVisible) {
            optionsList.add("Files");
        }

        if (optionsList.size() > 0) {
            optionsList.add("Cancel");
            CharSequence[] items = new CharSequence[optionsList.size()];

            if (optionsList.size() > 0) {
                for (int i = 0; i < optionsList.size(); i++) {
                    items[i] = optionsList.get(i);
                }
            }

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setTitle("Choose");
            // The handler compares the tapped label rather than its position, because positions
            // vary with the flags.
            builder.setItems(items, (dialog, item) -> handleUploadOption(items, context, uploadFilePictureMedia, dialog, item));
            builder.show();
        } else {
            AppUtil.showToastOnUiThread(context, "No data added.");
        }
    }

    private static void handleUploadOption(CharSequence[] items, Context context,
                                           Listeners.UploadFilesOrMediaListener uploadFilePictureMedia,
                                           DialogInterface dialog, int item) {
        if ("Take Photo".equalsIgnoreCase(String.valueOf(items[item]))) {
            // The camera option calls back only after CameraUtils.checkAppAccess succeeds.
            if (CameraUtils.checkAppAccess(context)) {
                uploadFilePictureMedia.onUploadFileChosen(dialog);
            }
        } else if ("Gallery".equalsIgnoreCase((String) items[item])) {
            uploadFilePictureMedia.onMediaChosen(dialog);
        } else if ("Files".equalsIgnoreCase(String.valueOf(items[item]))) {
            uploadFilePictureMedia.onUploadCancelled(dialog);
        } else if ("Cancel".equalsIgnoreCase(String.valueOf(items[item]))) {
            uploadFilePictureMedia.onUploadConfirmed(dialog);
            dialog.dismiss();
        }
    }

    /**
     * Deletes the cached profile picture at profilePicPath. From Marshmallow on it needs storage
     * permission, and when that is missing checkStoragePermission prompts and the file stays in
     * place this time.
     */
    public static void deleteProfileImage(final Context context) {
        File dir = context.getExternalCacheDir();
        File file = new File(dir, profilePicPath);
        if (file.exists()) {
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || AppUtil.checkStoragePermission(context)) {
                file.delete();
            }
        }
    }

    /**
     * Free solid icon font used for most dashboard icons and the dialogs' close icons.
     */
    public static Typeface getFontAwesomeFreeTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/fa_free_solid_900.otf");
    }

    /**
     * Brands icon font used for the social and some other dashboard icons.
     */
    public static Typeface getFontAwesomeBrandsTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/fa-brands-400.ttf");
    }


    /**
     * Used only by the teacher e-content menu entry.
     */
    public static Typeface getFontAwesomeSolidTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/fa-solid-900.ttf");
    }

    public static void showToast(Context context, String toastMessage) {
        Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW; with no such app installed,
     * startActivity throws ActivityNotFoundException.
     */
    public static void openUrl(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Creates and shows a non-cancelable dialog only when none is held and the Activity is not
     * finishing; otherwise the call does nothing and any earlier message stays on screen.
     */
    public static void showProgressDialog(Context context, String message) {
        if (progressDialog == null) {
            if (context != null && !((Activity) context).isFinishing()) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Parses dd-MM-yyyy and returns null for null, empty or unparsable input.
     */
    public static Date parseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        if (date != null && !TextUtils.isEmpty(date)) {
            try {
                return sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unlike parseDate, a failed parse returns the current moment instead of null; a null or empty
     * format means dd-MM-yyyy.
     */
    public static Date parseDateWithFormat(String date, String format) {
        Date newDate = new Date();
        if (format == null || format.length() == 0) {
            format = "dd-MM-yyyy";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            newDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Reparses a date string into newPattern, defaulting the input pattern to dd-MM-yyyy; a parse
     * failure returns an empty string. An input of 05-03 plus a year with newPattern dd MMM gives
     * 05 Mar in an English locale.
     */
    public static String reformatDate(String date, String inputPattern, String newPattern) {
        String newFormatDate = "";

        if (inputPattern == null || inputPattern.length() == 0) {
            inputPattern = "dd-MM-yyyy";
        }
        SimpleDateFormat newDateFormat = new SimpleDateFormat(newPattern, Locale.getDefault());
        SimpleDateFormat dateStringFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        try {
            Date todaysDate = dateStringFormat.parse(date);
            newFormatDate = newDateFormat.format(todaysDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newFormatDate;
    }

    /**
     * Returns the full weekday name in the default locale, such as Monday, or an empty string when
     * the date fails to parse.
     */
    public static String getDayOfWeek(String date, String format) {
        String dayOfTheWeek = "";

        if (format == null || format.length() == 0) {
            format = "dd-MM-yyyy";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        SimpleDateFormat dateStringFormat = new SimpleDateFormat(format, Locale.getDefault());

        try {
            Date todaysDate = dateStringFormat.parse(date);
            dayOfTheWeek = simpleDateFormat.format(todaysDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dayOfTheWeek;
    }

    /**
     * Returns the text between the first fromStrExtractTo and the next toStrExtractTo after it, or
     * an empty string when either is absent or the end marker occurs only earlier. For abc{x}def
     * with braces as markers it returns x.
     */
    public static String extractBetween(String mainStr, String fromStrExtractTo, String toStrExtractTo) {
        String stringToReturn = "";

        if ((mainStr.contains(fromStrExtractTo)) && (mainStr.contains(toStrExtractTo))) {
            int startPosition = mainStr.indexOf(fromStrExtractTo);
            if (startPosition != -1) {
                final int textLength = fromStrExtractTo.length();
                startPosition += textLength;
                int endPosition = mainStr.indexOf(toStrExtractTo, startPosition);
                if (endPosition != -1) {
                    stringToReturn = mainStr.substring(startPosition, endPosition);
                }
            }
        }
        return stringToReturn;
    }

    /**
     * Applies Rubik under the same branding rule as getRegularTypeface, otherwise the
     * PT_Sans-Narrow-Web-Regular file from the asset root.
     */
    public static void setNarrowRegularFont(TextView tv, Activity mActivity) {
        String schoolCode=PreferenceService.getInstance().getString("EnteredSchoolCode");

        if (ServerData.getInfoCode() == 181 || (schoolCode!= null && schoolCode.equalsIgnoreCase("tch"))) {
            tv.setTypeface(Typeface.createFromAsset(mActivity.getResources().getAssets(), "Rubik-Regular.ttf"));
        } else {
            tv.setTypeface(Typeface.createFromAsset(mActivity.getResources().getAssets(), "PT_Sans-Narrow-Web-Regular.ttf"));
        }
    }

    /**
     * Behaves exactly like setNarrowRegularFont.
     */
    public static void setNarrowRegularFontAlt(TextView tv, Activity mActivity) {
        String schoolCode=PreferenceService.getInstance().getString("EnteredSchoolCode");

        if (ServerData.getInfoCode() == 181 || (schoolCode!= null && schoolCode.equalsIgnoreCase("tch"))) {
            tv.setTypeface(Typeface.createFromAsset(mActivity.getResources().getAssets(), "Rubik-Regular.ttf"));
        } else {
            tv.setTypeface(Typeface.createFromAsset(mActivity.getResources().getAssets(), "PT_Sans-Narrow-Web-Regular.ttf"));
        }
    }

    /**
     * Bold variant; the branded case still uses Rubik-Regular.
     */
    public static void setNarrowBoldFont(TextView tv, Activity mActivity) {
        String schoolCode=PreferenceService.getInstance().getString("EnteredSchoolCode");

        if (ServerData.getInfoCode() == 181 || (schoolCode!= null && schoolCode.equalsIgnoreCase("tch"))) {
            tv.setTypeface(Typeface.createFromAsset(mActivity.getResources().getAssets(), "Rubik-Regular.ttf"));
        } else {
            tv.setTypeface(Typeface.createFromAsset(mActivity.getResources().getAssets(), "PT_Sans-Narrow-Web-Bold.ttf"));
        }
    }

    /**
     * Checks in order: new password present, confirmation present, the two equal ignoring case,
     * then every character allowed by isValidPasswordChars. The first failing check shows its
     * toast and the method returns false.
     */
    public static boolean validateNewPassword(Context context, String newPassword, String confirmPassword) {
        boolean isvalidate = false;
        String toastMessage = "";
        if (TextUtils.isEmpty(newPassword)) {
            toastMessage = "Please enter new password.";

        } else if (TextUtils.isEmpty(confirmPassword)) {
            toastMessage = "Please enter confirm password.";

        } else if (!confirmPassword.equalsIgnoreCase(newPassword)) {
            toastMessage = "Confirm password should be similar as new password.";
        } else {
            // Validate for Invalid character
            isvalidate = isValidPasswordChars(newPassword) && isValidPasswordChars(confirmPassword);
            if (!isvalidate) {
                toastMessage = "Invalid character used in New/Confirm Password. Allowed Characters are a to z, A to Z, 0 to 9, _, !, @, #, $, ^, *, (, )";
            } else {
                isvalidate = true;
            }
        }
        if (!isvalidate) {
            AppUtil.showToastOnUiThread(context, toastMessage);
        }
        return isvalidate;
    }

    /**
     * Runs the same checks as validateNewPassword, preceded by a non-empty current password.
     */
    public static boolean validateChangePassword(Context context, String currentPassword, String newPassword, String confirmPassword) {
        boolean isValid = false;
        String toastMessage = "";
        if (TextUtils.isEmpty(currentPassword)) {
            toastMessage = "Please enter current password.";

        } else if (TextUtils.isEmpty(newPassword)) {
            toastMessage = "Please enter new password.";

        } else if (TextUtils.isEmpty(confirmPassword)) {
            toastMessage = "Please enter confirm password.";

        } else if (!confirmPassword.equalsIgnoreCase(newPassword)) {
            toastMessage = "Confirm password should be similar as new password.";

        } else {
            // Validate for Invalid character
            isValid = isValidPasswordChars(newPassword) && isValidPasswordChars(confirmPassword);
            if (!isValid) {
                toastMessage = "Invalid character used in New/Confirm Password. Allowed Characters are a to z, A to Z, 0 to 9, _, !, @, #, $, ^, *, (, )";
            } else {
                isValid = true;
            }
        }
        if (!isValid) {
            AppUtil.showToastOnUiThread(context, toastMessage);
        }
        return isValid;
    }

    /**
     * Allows only letters, digits and _ ! @ # $ ^ * ( ); the star quantifier lets an empty string
     * match, which is why callers test for emptiness first.
     */
    public static boolean isValidPasswordChars(String pwd) {
        String pattern = "^[a-zA-Z0-9_!@#$^*()]*$";
        Pattern patternObj = Pattern.compile(pattern);
        Matcher matcher = patternObj.matcher(pwd);
        return matcher.matches();
    }

    /**
     * Everything after the last slash, or the whole string when there is none, since lastIndexOf
     * then returns -1.
     */
    public static String getFileNameFromPath(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Compares currentPassword, ignoring case, with the password argument when that is non-empty,
     * otherwise with the stored userPass preference, then rejects a new password equal to the
     * current one, also ignoring case.
     */
    public static boolean validateCurrentPassword(Context context, String currentPassword, String newPassword, String password) {
        boolean isvalidate = false;
        String toastMessage = "";

        // Get current user password & match with it.
        String userPassword = PreferenceService.getInstance().getString("userPass");

        if (password != null && password.length() > 0) {
            userPassword = password;
        }
        if (!userPassword.equalsIgnoreCase(currentPassword)) {

            toastMessage = "Current password is incorrect.";
        } else if (currentPassword.equalsIgnoreCase(newPassword)) {

            toastMessage = "New password should not be same as Current password";
        } else {
            isvalidate = true;
        }

        if (!isvalidate) {
            AppUtil.showToastOnUiThread(context, toastMessage);
        }
        return isvalidate;
    }

    /**
     * Roundhand script font from the asset root, except under the branding rule, which uses Rubik.
     */
    public static void setRoundhandFont(TextView tv, Activity mActivity) {
        String schoolCode=PreferenceService.getInstance().getString("EnteredSchoolCode");

        if (ServerData.getInfoCode() == 181 || (schoolCode!= null && schoolCode.equalsIgnoreCase("tch"))) {
            tv.setTypeface(Typeface.createFromAsset(mActivity.getResources().getAssets(), "Rubik-Regular.ttf"));
        } else {
            tv.setTypeface(Typeface.createFromAsset(mActivity.getResources().getAssets(), "Roundhand_Regular.ttf"));
        }
    }

    public static Typeface getOpenSansTypeface(Activity mActivity) {
        return Typeface.createFromAsset(mActivity.getResources().getAssets(), "fonts/OpenSans-Regular.ttf");
    }

    public static Typeface getKefaTypeface(Activity mActivity) {
        return Typeface.createFromAsset(mActivity.getResources().getAssets(), "fonts/Kefa-Regular.ttf");
    }

    /**
     * Prints to standard output only while ServerData.getFlag() is false.
     */
    public static void printDebug(String str) {
        if (!ServerData.getFlag()) {
            System.out.println(str);

        }
    }

    /**
     * True when the active network is connected or still connecting; false without a
     * ConnectivityManager or an active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr == null) {
            return false;
        } else {
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Returns the profile picture from profilePicPath in the external cache when that file exists.
     * Otherwise, if the profile_image preference holds a URL, it starts an asynchronous download
     * into a new cache file and returns before it finishes, so that path returns null; the
     * one-element array only gives the callback somewhere to write.
     */
    public static Bitmap loadProfileImage(Context context) {
        final Bitmap[] bitmap = new Bitmap[1];

        String imagePath = PreferenceService.getInstance().getString("profile_image");
        String schoolName = PreferenceService.getInstance().getString("SchoolName");

        File dir = context.getExternalCacheDir();
        File file = new File(dir, profilePicPath);

        LogUtils.logInfo("", ":::: File Path: " + file.getAbsolutePath());

        if (file.exists()) {

            LogUtils.logInfo("", ":::: File Exist Path: " + file.getAbsolutePath());
            try {
                FileInputStream fileInStr = new FileInputStream(file);
                bitmap[0] = BitmapFactory.decodeStream(
                        fileInStr);
                fileInStr.close();
            } catch (Exception e) {
                e.printStackTrace();
                bitmap[0] = null;
            }
        } else {
            // Check there is image path
            if (imagePath.length() > 0) {

                String path = AppUtil.createCacheFilePath(context, imagePath, false);

                // Download image and save into cache folder
                new DownloadFileTask(context, imagePath, path, new DownloadFileTask.DownloadStatusListener() {
                    @Override
                    public void onSuccess(Object data) {

                        // See if the file exist
                        File file = new File((String) data);

                        if (file.exists()) {
                            LogUtils.logInfo("", ":::: File Exist After Download, Path: " + file.getAbsolutePath());

                            try {

                                FileInputStream fileInStr = new FileInputStream(file);
                                bitmap[0] = BitmapFactory.decodeStream(
                                        fileInStr);
                                fileInStr.close();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            bitmap[0] = null;
                        }
                    }

                    @Override
                    public void onFailure(Object data) {

                    }
                }).execute();


            } else {
                bitmap[0] = null;
            }

        }
        return bitmap[0];
    }

    /**
     * Looks for imageName first under the external cache in a folder named after the Name
     * preference, then in the app-private directory of that name, which getDir creates if missing.
     * If neither decodes, the splash, login logo and notify names fall back to bundled drawables
     * and any other name returns null.
     */
    public static Bitmap loadSchoolImage(Context context, String imageName) {
        String name = PreferenceService.getInstance().getString("Name");
        String relativePath = name + "/" + imageName;
        File file = new File(context.getExternalCacheDir(), relativePath);
        Bitmap bitmap = null;
        if (file.exists()) {
            try {
                FileInputStream fileInStr = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(fileInStr);
                fileInStr.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            File dir = context.getApplicationContext().getDir(name, Context.MODE_PRIVATE);
            File appFile = new File(dir, imageName);
            if (appFile.exists()) {
                try {
                    FileInputStream fileInStr = new FileInputStream(appFile);
                    bitmap = BitmapFactory.decodeStream(fileInStr);
                    fileInStr.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println("bitmapreturned=======>>>>" + bitmap);
        if (bitmap != null) {
            return bitmap;
        }
        // Fall back to the bundled images
        Bitmap fallback = imageName.equalsIgnoreCase(splashImageName)
                ? BitmapFactory.decodeResource(context.getResources(), R.drawable.splash) : bitmap;
        // Each check keeps the previous value unless its own name matches, so a bundled drawable
        // is decoded only for the one name that matches.
        fallback = imageName.equalsIgnoreCase(loginLogoImageName)
                ? BitmapFactory.decodeResource(context.getResources(), R.drawable.login_logo) : fallback;
        return imageName.equalsIgnoreCase(loginNotifyImageName)
                ? BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_notify) : fallback;
    }

    /**
     * Renders the custom marker layout, with bitmap placed in its profile image view, into a new
     * ARGB bitmap. measure(0, 0) passes unspecified specs so the layout reports the size it wants,
     * and those measured dimensions size the bitmap.
     */
    public static Bitmap createMarkerBitmap(Context context, Bitmap bitmap) {
        assert context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null;
        View markerView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_marker, null);
        ((ImageView) markerView.findViewById(R.id.profile_image)).setImageBitmap(bitmap);
        markerView.measure(0, 0);
        markerView.layout(0, 0, 120, 120);
        markerView.buildDrawingCache();
        Bitmap markerBitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(markerBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable background = markerView.getBackground();
        if (background != null) {
            background.draw(canvas);
        }
        markerView.draw(canvas);
        return markerBitmap;
    }

    /**
     * Reads the whole file into a byte array sized from File.length. One read may return fewer
     * bytes, so the loop keeps reading into a scratch buffer and copies each chunk to the next
     * free offset: for 10 bytes with a first read of 6, the next chunk of up to 4 lands at offset
     * 6.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        int length = (int) file.length();
        byte[] data = new byte[length];
        byte[] buffer = new byte[length];
        FileInputStream stream = new FileInputStream(file);
        try {
            int read = stream.read(data, 0, length);
            if (read < length) {
                int readMore;
                for (int remaining = length - read; remaining > 0; remaining -= readMore) {
                    readMore = stream.read(buffer, 0, remaining);
                    System.arraycopy(buffer, 0, data, length - remaining, readMore);
                }
            }
        } finally {
            stream.close();
        }
        return data;
    }

    /**
     * Converts a 24-hour H:mm time to hh:mm with an AM/PM marker in the default locale, so 14:05
     * gives 02:05 PM in English; an unparsable input returns an empty string.
     */
    public static String convertTo12HourFormat(String inputDate) {
        String outputDate = "";

        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("H:mm", Locale.getDefault());
            final Date dateObj = sdf.parse(inputDate);
            System.out.println(dateObj);
            outputDate = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(dateObj);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputDate;
    }

    /**
     * Strips the /file?key= prefix and a download=true or download=false suffix, then reads
     * content_type from the JSON that remains. For
     * /file?key={"content_type":"image/png"}&download=true it returns image/png; anything that is
     * not such JSON returns an empty string.
     */
    public static String getContentTypeFromKey(String fileKey) {
        String contentType = "";
        if (fileKey != null && fileKey.length() > 0) {
            if (fileKey.contains("/file?key=")) {
                fileKey = fileKey.replace("/file?key=", "");
                if (fileKey.contains("&download=false")) {
                    fileKey = fileKey.replace("&download=false", "");
                } else if (fileKey.contains("&download=true")) {
                    fileKey = fileKey.replace("&download=true", "");
                }
            }
            try {
                JSONObject object = new JSONObject(fileKey);
                if (object.has("content_type")) {
                    contentType = object.getString("content_type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return contentType;
    }

    /**
     * Cuts from the first { to the next }, wraps that text in braces again and reads filename from
     * it, or returns null. Because it stops at the first closing brace, filename must sit in a
     * flat object with no nested braces before it.
     */
    public static String getFileNameFromKey(String fileKey) {
        String json = extractBetween(fileKey, "{", "}");
        if (json.length() > 0) {
            StringBuilder builder = new StringBuilder().append("{").append(json).append("}");
            try {
                JSONObject object = new JSONObject(builder.toString());
                if (object.has("filename")) {
                    return object.getString("filename");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Server-relative /file?key= links get the server URL prepended; any other URL is returned
     * unchanged.
     */
    public static String resolveFileUrl(String url) {
        if (url.contains("/file?key=")) {
            return buildServerUrl(url);
        }
        if (!url.startsWith("http") && url.startsWith("https")) {
        }
        return url;
    }

    /**
     * Splits on single spaces, upper-cases each word's first character and appends a space after
     * every word, so hello followed by two spaces and world becomes Hello World with one space
     * between and a trailing space; null or empty input returns an empty string.
     */
    public static String capitalizeWords(String text) {
        if (text != null && text.length() > 0) {
            StringBuilder builder = new StringBuilder(text.length());
            String[] words = text.split("\\ ");
            if (words.length > 0) {
                for (String word : words) {
                    if (word.length() > 0) {
                        builder.append(Character.toUpperCase(word.charAt(0)));
                        builder.append(word.substring(1));
                        builder.append(" ");
                    }
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Returns Admin_Or_Teacher whenever it is non-null and UserType is set, otherwise UserType; an
     * empty string when UserType is null or empty.
     */
    public static String getCurrentUserType() {
        String userType = PreferenceService.getInstance().getString("UserType");
        String adminOrTeacher = PreferenceService.getInstance().getString("Admin_Or_Teacher");
        if (userType != null && !TextUtils.isEmpty(userType)) {
            return adminOrTeacher != null && !TextUtils.isEmpty(userType) ? adminOrTeacher : userType;
        }
        return "";
    }

    public static String getUserId() {
        return PreferenceService.getInstance().getString("UserId");
    }

    // Id of the academic session the logged-in user belongs to
    public static String getSessionId() {
        return PreferenceService.getInstance().getString("ADMISSION_ACADEMICYEARID");
    }

    /**
     * Fixed list of five leave types with ids 1 to 5 and their short codes, in that order.
     */
    public static ArrayList<ConstantSpinnerBean> getLeaveTypes() {
        ArrayList<ConstantSpinnerBean> list = new ArrayList<>();
        ConstantSpinnerBean casualLeave = new ConstantSpinnerBean();
        casualLeave.setId("1");
        casualLeave.setName("CL");
        list.add(casualLeave);
        ConstantSpinnerBean earnedLeave = new ConstantSpinnerBean();
        earnedLeave.setId("2");
        earnedLeave.setName("EL");
        list.add(earnedLeave);
        ConstantSpinnerBean sickLeave = new ConstantSpinnerBean();
        sickLeave.setId("3");
        sickLeave.setName("SL");
        list.add(sickLeave);
        ConstantSpinnerBean medicalLeave = new ConstantSpinnerBean();
        medicalLeave.setId("4");
        medicalLeave.setName("ML");
        list.add(medicalLeave);
        ConstantSpinnerBean leaveWithoutPay = new ConstantSpinnerBean();
        leaveWithoutPay.setId("5");
        leaveWithoutPay.setName("LWP");
        list.add(leaveWithoutPay);
        return list;
    }

    /**
     * Returns First Half, Second Half and Full Day with ids 1 to 3, minus any listed in the
     * hideLeaveFor preference. The preference is honored only when it contains a comma: 1,3 leaves
     * only Second Half, while a lone 2 hides nothing. Listed ids are trimmed and compared ignoring
     * case.
     */
    public static ArrayList<ConstantSpinnerBean> getLeaveDurations() {
        ArrayList<ConstantSpinnerBean> list = new ArrayList<>();
        String[] durationIds = {"1", "2", "3"};
        String hideLeaveFor = PreferenceService.getInstance().getString("hideLeaveFor");
        String[] hiddenIds;
        if (hideLeaveFor != null && hideLeaveFor.length() > 0 && hideLeaveFor.contains(",")) {
            hiddenIds = hideLeaveFor.split(",");
        } else {
            hiddenIds = null;
        }
        if (hiddenIds != null && hiddenIds.length > 0) {
            for (String durationId : durationIds) {
                boolean isHidden = false;
                for (String hiddenId : hiddenIds) {
                    if (hiddenId.trim().equalsIgnoreCase(durationId)) {
                        isHidden = true;
                    }
                }
                if (!isHidden) {
                    list.add(createLeaveDurationBean(durationId));
                }
            }
        } else {
            for (String durationId : durationIds) {
                list.add(createLeaveDurationBean(durationId));
            }
        }
        return list;
    }

    /**
     * An id outside 1 to 3 returns a bean with neither id nor name set.
     */
    private static ConstantSpinnerBean createLeaveDurationBean(String durationId) {
        ConstantSpinnerBean bean = new ConstantSpinnerBean();
        String name;
        switch (durationId) {
            case "1":
                bean.setId("1");
                name = "First Half";
                break;
            case "2":
                bean.setId("2");
                name = "Second Half";
                break;
            case "3":
                bean.setId("3");
                name = "Full Day";
                break;
            default:
                return bean;
        }
        bean.setName(name);
        return bean;
    }

    /**
     * Builds and shows the rating dialog with a session value of 10 and yellow stars.
     */
    public static void showRatingDialog(Context context) {
        new RatingAppDialog.Builder(context)
                .setSession(10)
                .setStarColor(R.color.yellow_50)
                .build()
                .show();
    }

    /**
     * Marks PFAlarmSet in preferences, then schedules a repeating wake-up broadcast to
     * AlarmReceiver whose first firing is now. Request code 0 makes every call reuse the same
     * PendingIntent, so a repeated call replaces the schedule rather than adding a second alarm.
     */
    public static void scheduleRepeatingAlarm(Context context) {
        PreferenceService.getInstance().putBoolean("PFAlarmSet", true);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {

            Intent intent = new Intent(context, AlarmReceiver.class);

            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

            long timeInterval =0;

            // The 15-day interval is 15 × 86,400,000 = 1,296,000,000 ms; every info code other
            // than 34 repeats daily.
            if (ServerData.getInfoCode() == 34) {
                // 15 days
                timeInterval = 1296000000L;
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), timeInterval, alarmIntent);

            } else {
                // 1 day
                timeInterval = 86400000L;
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), timeInterval, alarmIntent);

            }

        }
    }

    /**
     * True for null, empty or whitespace-only text; isNullOrBlank below behaves the same.
     */
    public static boolean isBlankString(String text) {
        return ((text == null) || !(text.trim().length() > 0));
    }

    public static boolean isNullOrBlank(String text) {
        return ((text == null) || !(text.trim().length() > 0));
    }

    /**
     * Returns true when fine location is granted; otherwise it opens the explanation dialog that
     * can lead to the request and returns false, so the caller has to try again after the user
     * responds.
     */
    public static boolean checkLocationPermission(Context mContext) {

        int fineLocationPermission = ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION);

        boolean hasPermission = true;

        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
            hasPermission = false;
        }

        return hasPermission;

    }

    /**
     * Each combined check returns true only when every listed permission is granted; otherwise it
     * shows one dialog covering the missing ones and returns false.
     */
    public static boolean checkLocationStoragePermissions(Context mContext) {
        return checkAndRequestPermissions(mContext, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    public static boolean checkLocationCameraStoragePermissions(Context mContext) {
        return checkAndRequestPermissions(mContext, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    /**
     * Checks the same pair as checkCameraPermissions.
     */
    public static boolean checkCameraPermissionsAlt(Context mContext) {
        return checkAndRequestPermissions(mContext, new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    public static boolean checkCameraPermissions(Context mContext) {
        return checkAndRequestPermissions(mContext, new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    public static boolean checkStorageAudioPermissions(Context mContext) {
        return checkAndRequestPermissions(mContext, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});

    }

    /**
     * Works like checkLocationPermission for WRITE_EXTERNAL_STORAGE: false plus a prompt when it
     * is missing.
     */
    public static boolean checkStoragePermission(Context mContext) {

        boolean isAvailable = true;

        int externalStoragePermission = ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (externalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            isAvailable = false;
        }

        return isAvailable;

    }

    /**
     * Returns true when every permission is granted, or when context or permissions is null.
     * Missing permissions are not requested directly: a dialog explains them first, in alert form
     * that sends the user to settings when any missing one was refused before, or in info form
     * that requests them when Allow is tapped. The context must be an Activity.
     */
    public static boolean checkAndRequestPermissions(Context context, String... permissions) {
        boolean permissionAvailable = true;
        if (context != null && permissions != null) {
            if (permissions.length > 1) {
                List<String> permissionsRequired = new LinkedList<>();
                int targettedPermission = 0;
                for (String permission : permissions) {
                    int permissionCheck = ActivityCompat.checkSelfPermission(context, permission);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        permissionsRequired.add(permission);
                        // This returns true after an earlier refusal, which is what switches the
                        // dialog to the alert form.
                        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                            targettedPermission = 1;
                        }

                        permissionAvailable = false;
                    }
                }
                if (permissionsRequired.size() > 0) {

                    // A permission denied before leads to the settings screen
                    if (targettedPermission == 1) {
                        showPermissionDialog("Permission_Alert", context, permissionsRequired);
                    } else {
                        // Here we will just ask for the required permissions
                        showPermissionDialog("Permission_Info", context, permissionsRequired);
                    }


                }
            } else {
                // A single permission goes through the same decision with a one-item list.
                List<String> permissionList = new LinkedList<String>(Arrays.asList(permissions));
                int permission = ActivityCompat.checkSelfPermission(context, permissionList.get(0));

                if (permission != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                            permissionList.get(0))) {
                        showPermissionDialog("Permission_Alert", context, permissionList);
                    } else {
                        showPermissionDialog("Permission_Info", context, permissionList);
                    }
                    permissionAvailable = false;
                }
            }
        }
        return permissionAvailable;
    }

    /**
     * Builds the permission dialog in one of two modes. Permission_Info explains the need and its
     * Allow button calls requestPermissions with request code 120; any other mode shows a red
     * alert whose Allow opens this app's details page in Settings with request code 101. Allow and
     * Cancel both close it, and nothing else can.
     */
    private static void showPermissionDialog(final String whatToDo, final Context mContext, final List<String> permissions) {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        assert inflater != null;
        View dialogLayout = inflater.inflate
                (R.layout.dialog_android_permission_info, null);

        dialog.setContentView(dialogLayout);

        assert dialog.getWindow() != null;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        final TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        final TextView tvButtonCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        final TextView tvInformationText = (TextView) dialog.findViewById(R.id.tvInfo);

        final TextView btnAllow = (TextView) dialog.findViewById(R.id.btnAllow);
        final TextView btnCancel = (TextView) dialog.findViewById(R.id.btnCancel);
        final LinearLayout btnContainer = (LinearLayout) dialog.findViewById(R.id.ll_toolbar_main);

        tvButtonCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(mContext));

        tvInformationText.setTypeface(AppUtil.getRegularTypeface((Activity) mContext));
        btnAllow.setTypeface(AppUtil.getBoldTypeface((Activity) mContext));
        btnCancel.setTypeface(AppUtil.getBoldTypeface((Activity) mContext));
        tvTitle.setTypeface(AppUtil.getBoldTypeface((Activity) mContext));

        String infoMessage = "";
        // Several permissions share one settings-style message joining their labels with and, for
        // example Location and Storage; a single permission gets the message for the current mode.
        if (permissions.size() > 1) {

            StringBuilder sb = new StringBuilder();
            for (String permission : permissions) {
                String permissionName = getPermissionLabel(permission);
                if (sb.length() > 0) {
                    sb.append(" and ");
                }
                sb.append(permissionName);
            }

            infoMessage = ServerData.baseUrl + " require " + sb.toString() +
                    " permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ";
        } else {
            infoMessage = getPermissionMessage(whatToDo, permissions.get(0));
        }

        // Fixes the button strip at 100 pixels tall.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                100);
        btnContainer.setLayoutParams(param);

        // The layout's button backgrounds must be GradientDrawable shapes for these casts and
        // recolors to work.
        GradientDrawable cancelDrawable =
                (GradientDrawable) btnCancel.getBackground();
        cancelDrawable.setColor(ResourcesCompat.getColor(mContext.getResources(), R.color.light_gray, null));

        if (whatToDo.equalsIgnoreCase("Permission_Info")) {
            tvTitle.setText(R.string.permission_info);
            Typeface boldTypeface = AppUtil.getBoldTypeface((Activity) mContext);
            Typeface regularTypeface = AppUtil.getRegularTypeface((Activity) mContext);
            // Info messages begin with an upper-case label ending in a colon; that label is set in
            // bold and the rest in regular, both through CustomTypefaceSpan.
            if (infoMessage.contains(":")) {
                SpannableString str = new SpannableString(infoMessage);
                str.setSpan(new CustomTypefaceSpan("", boldTypeface), 0, infoMessage.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                str.setSpan(new CustomTypefaceSpan("", regularTypeface), infoMessage.indexOf(":"), infoMessage.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvInformationText.setText(str);
            } else {
                tvInformationText.setText(infoMessage);
            }
            GradientDrawable allowDrawable =
                    (GradientDrawable) btnAllow.getBackground();
            allowDrawable.setColor(getPrimaryColor(mContext));
        } else {
            tvTitle.setText(R.string.permission_alert);
            btnContainer.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.red_400, null));
            tvInformationText.setText(infoMessage);
            GradientDrawable allowDrawable =
                    (GradientDrawable) btnAllow.getBackground();
            allowDrawable.setColor(ResourcesCompat.getColor(mContext.getResources(), R.color.red_400, null));

        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (whatToDo.equalsIgnoreCase("Permission_Info")) {
                    // Code 120 arrives back in the Activity's onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(
                            (Activity) mContext,
                            permissions.toArray(new String[0]),
                            120);
                } else {
                    //Setting Screen
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Code 101 arrives in onActivityResult when the user leaves the settings page.
                    Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                    i.setData(uri);
                    ((Activity) mContext).startActivityForResult(i,
                            101);
                }
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Info mode gives a labeled explanation for each known permission, while alert mode points the
     * user to the settings screen. Unknown permissions get a generic sentence in either mode, and
     * ServerData.baseUrl is inserted as the subject of each sentence.
     */
    private static String getPermissionMessage(String whatToDo, String permission) {
        StringBuilder stringBuilder = new StringBuilder();
        if (whatToDo.equalsIgnoreCase("Permission_Info")) {
            switch (permission) {
                case Manifest.permission.READ_PHONE_STATE:
                    stringBuilder.append("PHONE STATE PERMISSION: ")
                            .append(ServerData.baseUrl)
                            .append(" require Telephony/Contact permission to enable your device to receive notifications for this app.");
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    stringBuilder.append("LOCATION PERMISSION: ")
                            .append(ServerData.baseUrl)
                            .append(" require this permission to show the school location on map or track your ward's bus.");
                    break;
                case Manifest.permission.CAMERA:
                    stringBuilder.append("CAMERA PERMISSION: ")
                            .append(ServerData.baseUrl)
                            .append(" require this permission for handling device camera, wherever required.");
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    stringBuilder.append("STORAGE PERMISSION: ")
                            .append(ServerData.baseUrl)
                            .append(" require this permission for handling images/files from gallery or storage, wherever required.");
                    break;
                default:
                    stringBuilder.append("PERMISSION:").append(ServerData.baseUrl).append(" require this permission.");

            }
        } else {
            switch (permission) {
                case Manifest.permission.READ_PHONE_STATE:
                    stringBuilder.append(ServerData.baseUrl)
                            .append(" require TELEPHONY/CONTACT permission to receive notifications.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ");
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    stringBuilder
                            .append(ServerData.baseUrl)
                            .append(" require LOCATION permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ");
                    break;
                case Manifest.permission.CAMERA:
                    stringBuilder
                            .append(ServerData.baseUrl)
                            .append(" require CAMERA permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ");
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    stringBuilder
                            .append(ServerData.baseUrl)
                            .append(" require STORAGE permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ");
                    break;
                default:
                    stringBuilder.append("PERMISSION:").append(ServerData.baseUrl).append("We need this permission.");

            }
        }
        return stringBuilder.toString();
    }

    /**
     * Short name used when several permissions are listed together; an unknown permission gives an
     * empty string.
     */
    private static String getPermissionLabel(String permission) {
        String label = "";
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                label = "Telephony/Contacts";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                label = "Location";
                break;
            case Manifest.permission.CAMERA:
                label = "Camera";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                label = "Storage";
                break;
            case Manifest.permission.RECORD_AUDIO:
                label = "Record Audio";
                break;

        }
        return label;
    }

    /**
     * True only when a LocationManager exists and its GPS provider is enabled; network-based
     * location alone does not count.
     */
    public static boolean isGpsEnabled(Context mContext) {
        LocationManager locationManager = (LocationManager)
                mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Wi-Fi always counts as adequate. For mobile data, 1xRTT, CDMA, EDGE, GPRS and iDEN subtypes
     * fail while EVDO, the HSPA family, UMTS, eHRPD and LTE pass; unknown subtypes and every other
     * network type fail.
     */
    public static boolean isNetworkSpeedAdequate(Context context, int networkType, int subType) {
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            return true;
        }

        if (networkType == ConnectivityManager.TYPE_MOBILE) {

            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return false;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                default:
                    return false;
            }

        } else {
            return false;
        }
    }

    /**
     * True only when a network is active and its type and subtype pass isNetworkSpeedAdequate. The
     * && stops at isNetworkAvailable, so netInfo is read only once an active network has been
     * confirmed.
     */
    public static boolean isInternetConnected(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        if (conMgr == null) {
            return false;
        } else {
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

            if (isNetworkAvailable(context) && isNetworkSpeedAdequate(context, netInfo.getType(),
                    netInfo.getSubtype())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Fetches the admission summary with a progress dialog and shows the rows through
     * showSummaryDialog titled with lastStage; a null body shows the no-data toast and a failure
     * the error toast. Without a network it only toasts.
     */
    private static void showAdmissionSummary(final Context activity, String sessionName, final String className, final String sectionName, String sessionId, final String lastStage) {

        if (isNetworkAvailable(activity)) {
            AppUtil.showProgressDialog(activity, activity.getString(R.string.getting_summary_data));
            AdminAdmissionDataService.getAdminAdmissionApi().getAdmissionSummaryDetails(className, sessionName, sectionName, sessionId).enqueue(new Callback<AdminFeeAdmissionArray>() {
                @Override
                public void onFailure(@NonNull Call<AdminFeeAdmissionArray> call, @NonNull Throwable t) {
                    AppUtil.showToastOnUiThread(activity, activity.getString(R.string.an_error_occurred));
                    AppUtil.dismissProgressDialog();
                }

                @Override
                public void onResponse(@NonNull Call<AdminFeeAdmissionArray> call, @NonNull Response<AdminFeeAdmissionArray> response) {
                    AppUtil.dismissProgressDialog();
                    AdminFeeAdmissionArray responseBody = response.body();
                    if (responseBody != null) {
                        final ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> students = responseBody.getSummaryData();
                        showSummaryDialog(activity, students, lastStage);

                    } else {
                        AppUtil.showToastOnUiThread(activity, activity.getString(R.string.noData));
                    }
                }
            });

        } else {
            AppUtil.showToastOnUiThread(activity, activity.getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    /**
     * Shows the rows in a non-cancelable dialog that only its close icon dismisses. With rows it
     * fills the screen and shows the list; with none it is 300 pixels tall and shows the no-data
     * text instead. The title is from followed by Details.
     */
    private static void showSummaryDialog(final Context mContext, final ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> students, String from) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams fixedHeightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                300);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        assert inflater != null;
        View dialogLayout = inflater.inflate
                (R.layout.dialog_summary_list, null);

        dialog.setContentView(dialogLayout, students.size() > 0 ? fullParams : fixedHeightParams);
        final TextView tvBack = (TextView) dialog.findViewById(R.id.tvBack);
        final TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        final TextView tvClose = (TextView) dialog.findViewById(R.id.tvCancel);
        final TextView tvNoData = (TextView) dialog.findViewById(R.id.tv_noData);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);

        tvNoData.setVisibility(students.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(students.size() > 0 ? View.VISIBLE : View.GONE);
        tvNoData.setTypeface(AppUtil.getBoldTypeface((Activity) mContext));

        tvBack.setVisibility(View.GONE);
        tvClose.setVisibility(View.VISIBLE);

        tvTitle.setText(from + " Details");

        Typeface boldTypeFace = AppUtil.getBoldTypeface((Activity) mContext);
        Typeface regularTypeface = AppUtil.getRegularTypeface((Activity) mContext);

        tvBack.setTypeface(AppUtil.getFontAwesomeFreeTypeface(mContext));
        tvClose.setTypeface(AppUtil.getFontAwesomeFreeTypeface(mContext));

        tvNoData.setTypeface(boldTypeFace);
        tvTitle.setTypeface(boldTypeFace);

        recyclerView.setAdapter(new SummaryDataAdapter(mContext, students));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * True for a non-null Activity that is not finishing; a context that is not an Activity fails
     * the cast.
     */
    public static boolean isActivityValid(Context context) {
        return (context != null && !((Activity) context).isFinishing());
    }

    /**
     * Above API 20 the theme's colorPrimary attribute is resolved, since that platform attribute
     * only exists from API 21; older devices read the colorPrimary color resource instead. With
     * resolveRefs true, typedValue.data holds the resolved color.
     */
    public static int getPrimaryColor(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            return typedValue.data;
        } else {
            return ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null);
        }

    }

}
