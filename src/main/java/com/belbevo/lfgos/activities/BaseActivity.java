/*
 * Shared base for the app's activities: it picks the theme at creation and offers one reusable
 * progress dialog, a styled toast, toolbar setup and connectivity checks. Subclasses call
 * showProgress or showProgressWithMessage before a request and hideProgress in its callbacks; all
 * of them go through the single progressDialog field. loadSchoolImages and callELearningApi
 * enqueue Retrofit calls whose callbacks hide the dialog, report failures by toast or log, and on
 * success store data in PreferenceService or pass it to a listener. loadBadgeCounts sends the
 * login's message, circular and news lists to background counters.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminLogin;
import com.belbevo.lfgos.domains.Login;
import com.belbevo.lfgos.domains.NewsModel;
import com.belbevo.lfgos.domains.SchoolImages;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.tables.CircularModel;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.elearning_module.services.ELearningService;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.services.SchoolService;
import com.belbevo.lfgos.theme.util.ThemeUtil;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.BadgeCounterAsync;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.joda.time.LocalDateTime;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
    /**
     * These views may be absent from a subclass layout, so each is nullable and users such as
     * setupToolbar check for null.
     */
    @Nullable
    @BindView(R.id.layout)
    RelativeLayout layout;
    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Nullable
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * Shared by every progress method; null means no dialog has been built yet or the last one was
     * hidden, so the next show builds a fresh one for the context it is given.
     */
    private ProgressDialog progressDialog;
    /**
     * Read by the snackbar action listener when its action is tapped.
     */
    Snackbar snackbar;
    /**
     * Dismissed by the settings dialog listener after it opens the system settings screen.
     */
    protected AlertDialog alertDialog;
    public static int sessionCounter;
    protected Boolean keepCheckingNetwork = false;

    /**
     * Reads the stored JSON user list, and only when it parses to a non-empty list passes it to
     * DatabaseOperations.saveList with the "DELETE_ALL" mode; a missing preference or an empty
     * list does nothing.
     */
    private void saveUserManagementList() {
        String userList = PreferenceService.getInstance().getString("UserManagementList");
        if (userList != null) {
            // The anonymous subclass captures the generic List<UserManagement> type for Gson.
            Type listType = new TypeToken<List<UserManagement>>() {
            }.getType();
            List<UserManagement> userManagements = new Gson().fromJson(userList, listType);
            if (userManagements != null && userManagements.size() > 0) {
                DatabaseOperations.saveList(userManagements, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT_CLASS);
            }
        }
    }

    /**
     * Reuses an existing dialog, so repeated calls never stack dialogs; a null context does
     * nothing. The text is fixed here; showProgressWithMessage takes custom text.
     */
    protected void showProgress(Context context) {
        if (context != null) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading...Please wait!!!");
            }
            if (!progressDialog.isShowing())
                progressDialog.show();

        }
    }

    /**
     * Picks the inbox, circular and news lists for whichever of the three login types is given;
     * any other Login, or null, leaves all three null and nothing runs. Each non-null list goes to
     * its own BadgeCounterAsync with a distinct kind number (messages 2, circulars 0, news 1) and
     * the same listener.
     */
    public void loadBadgeCounts(Context context, Login login, Listeners.CommonListener listener) {
        List<CircularModel.Circular> circulars = null;
        List<NewsModel.News> news = null;
        List<MessageResponseModel.Message> Messages = null;
        if (login instanceof StudentLogin) {
            Messages = ((StudentLogin) login).getInboxCommunications();
            circulars = ((StudentLogin) login).getStudentCirculars();
            news = ((StudentLogin) login).getNews();
        } else if (login instanceof TeacherLogin) {
            circulars = ((TeacherLogin) login).getCirculars();
            Messages = ((TeacherLogin) login).getInboxCommunications();
            news = ((TeacherLogin) login).getNews();

        } else if (login instanceof AdminLogin) {
            circulars = ((AdminLogin) login).getCirculars();
            Messages = ((AdminLogin) login).getInboxCommunications();
            news = ((AdminLogin) login).getNews();
        }

        if (Messages != null) {
            new BadgeCounterAsync(context, 2, listener).execute(Messages);
        }
        if (circulars != null) {
            new BadgeCounterAsync(context, 0, listener).execute(circulars);
        }
        if (news != null) {
            new BadgeCounterAsync(context, 1, listener).execute(news);
        }
    }

    protected void showProgressWithMessage(Context context, String msg) {
        // The context is cast to Activity, so it must be one; a finishing activity gets no dialog.
        if (context != null && !((Activity) context).isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(msg == null || msg.isEmpty() ? "Loading...Please wait!!!" : msg);
                progressDialog.setCancelable(false);
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(msg == null || msg.isEmpty() ? "Loading...Please wait!!!" : msg);
            }
            progressDialog.show();
        }
    }

    /**
     * Acts only while the activity isn't finishing: it hides the progress dialog and logs the
     * throwable's text, with no message to the user.
     */
    protected void handleError(Throwable t, Context context) {
        if (!((Activity) context).isFinishing()) {
            hideProgress();
            if (t != null)
                LogUtils.logInfo("", "ERROR: " + t.toString());
        }
    }

    /**
     * When offline it only toasts the no-internet text. Otherwise it shows progress and enqueues
     * the string request built from params; every outcome hides the dialog first, then a null
     * value from the response goes to commonListener.onFailure(null) and any other value to
     * onSuccess(data, null).
     */
    public void callELearningApi(HashMap<String, String> params, final Listeners.CommonListener commonListener) {
        if (AppUtil.isNetworkAvailable(BaseActivity.this)) {
            showProgress(BaseActivity.this);
            Call<String> call = ELearningService.getELearningServiceApiAlternate().markELearningSeen(params);
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideProgress();
                        // A failure message equal to "timeout", ignoring case, shows the time-out
                        // text; anything else, including a null message, shows the generic error.
                        showToast(getString((t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgress();
                        String data = response.body();
                        if (data != null) {
                            commonListener.onCommonActionWithData(data, null);
                        } else {
                            commonListener.onCommonAction(null);
                        }
                    }
                });
            }
        } else {
            AppUtil.showToastOnUiThread(BaseActivity.this, getString(R.string.noInternet));
        }
    }

    /**
     * showInitialProgress decides whether to open the dialog here. On success the images are saved
     * as JSON, the user list is saved to the database and the next screen starts; the hideProgress
     * flag decides whether this activity then finishes.
     */
    protected void loadSchoolImages(boolean showInitialProgress, final boolean hideProgress, final boolean callMainScreen) {
        if (showInitialProgress)
            showProgress(BaseActivity.this);

        Call<SchoolImages> call = SchoolService.getSchoolApi().getSchoolImages(getString(R.string.android));
        call.enqueue(new Callback<SchoolImages>() {
            @Override
            public void onFailure(Call<SchoolImages> call, Throwable t) {
                // handleError hides the dialog and logs; no screen is opened, so the user stays
                // here.
                handleError(t,BaseActivity.this);
            }

            @Override
            public void onResponse(Call<SchoolImages> call, Response<SchoolImages> response) {
                hideProgress();
                SchoolImages schoolImages = response.body();
                if (schoolImages != null) {
                    saveUserManagementList();
                    PreferenceService.getInstance().putString("SchoolImagesList", new Gson().toJson(schoolImages));
                    // With callMainScreen true, a "transport_incharge" user (any case) goes to
                    // MainTransportActivity and anyone else to MainActivity, both with type
                    // SPLASH; false goes to LoginActivity.
                    if (callMainScreen) {
                        if (PreferenceService.getInstance().getString("UserType").equalsIgnoreCase("transport_incharge")) {
                            startActivity(new Intent(getBaseContext(), MainTransportActivity.class).putExtra("type", "SPLASH"));
                        } else {
                            startActivity(new Intent(getBaseContext(), MainActivity.class).putExtra("type", "SPLASH"));
                        }
                    } else {
                        Intent i = new Intent(getBaseContext(), LoginActivity.class);
                        startActivity(i);

                    }
                    if (hideProgress) {
                        BaseActivity.this.finish();
                    }
                } else {
                    // A null result keeps this activity open and only shows a toast.
                    showToast(getString(R.string.resultNull));
                }

            }
        });
    }

    /**
     * Builds the toast from a custom layout with a bold typeface; if no inflater is available,
     * nothing is shown.
     */
    protected void showToast(String message) {
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.layout_toast, null);
            TextView tv = view.findViewById(R.id.tvMessage);
            tv.setTypeface(AppUtil.getBoldTypeface(this));
            tv.setText(message);
            toast.setView(view);
            toast.show();
        }
    }

    protected void showMessage(String message) {
        showToast(message);
    }

    protected void showProgressDialog(Context context) {
        showProgress(context);
    }

    protected void showProgressDialog(Context context, String msg) {
        showProgressWithMessage(context, msg);
    }

    protected void hideProgressDialog() {
        hideProgress();
    }

    protected void dismissProgressDialog() {
        hideProgress();
    }

    protected void initToolbar() {
        setupToolbar();
    }

    @Nullable
    public ActionBar getActionBarHelper() {
        return getSupportActionBar();
    }

    protected void setupToolbar() {
        // Activities without a bound toolbar skip setup.
        if (toolbar == null)
            return;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar's first child, when it is a TextView, is styled bold and white; any
            // other first child is left alone.
            View v = toolbar.getChildAt(0);
            if (v instanceof TextView) {
                TextView toolbarTitle = (TextView) v;
                toolbarTitle.setTypeface(AppUtil.getBoldTypeface(this));
                toolbarTitle.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();

        //noinspection Range
        if (ServerData.getInfoCode() == 67) {
            theme.applyStyle(R.style.ThemeApp_Vidsan, true);
        }
        return theme;
    }

    @Nullable
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String themeCode = PreferenceService.getInstance().getString("Selected_Theme");
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        // A stored Selected_Theme wins, so "5" gives theme 5; otherwise info code 181 or school
        // code "tch" in any case gives 19, and everything else gives 0. The stored text must be an
        // integer or parseInt throws.
        int theme = themeCode != null && themeCode.length() > 0 ? Integer.parseInt(themeCode) : ServerData.getInfoCode() == 181 || (schoolCode != null && schoolCode.equalsIgnoreCase("tch")) ? 19 : 0;
        setTheme(ThemeUtil.getThemeStyle(theme));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any showing dialog so it isn't left attached to a destroyed activity.
        hideProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button closes this activity and the event counts as handled.
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * True for a connected or connecting active network; a missing ConnectivityManager or no
     * active network gives false.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Same check plus the speed test in isConnectionGood; it toasts slow_connection when connected
     * but slow and noInternet when not connected, and returns true only in the good case.
     */
    public boolean checkNetworkConnection() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            if (isConnectionGood()) {

                return true;
            }
            showToast(getString(R.string.slow_connection));

        } else {
            showToast(getString(R.string.noInternet));
        }
        return false;
    }

    @RequiresApi
    public boolean isConnectionGood() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // isNetworkAvailable() runs first, so netInfo is read only once an active network was
        // seen; the speed rule is AppUtil.isNetworkSpeedAdequate's, given the network type and
        // subtype.
        return isNetworkAvailable() && AppUtil.isNetworkSpeedAdequate(this, netInfo.getType(), netInfo.getSubtype());
    }

    /**
     * Dialog button handler that opens the system settings screen through the
     * "android.settings.SETTINGS" action, then dismisses the activity's alertDialog, which must
     * already be set.
     */
    static class OpenSettingsClickListener implements DialogInterface.OnClickListener {
        BaseActivity activity;

        OpenSettingsClickListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent("android.settings.SETTINGS");
            this.activity.startActivity(intent);
            this.activity.alertDialog.dismiss();
        }
    }

    /**
     * Snackbar action handler: it dismisses the activity's snackbar and stores the string form of
     * LocalDateTime.now() under the "Snackbar" preference key, so snackbar must be set before any
     * click.
     */
    static class DismissSnackbarClickListener implements View.OnClickListener {
        BaseActivity activity;

        DismissSnackbarClickListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.snackbar.dismiss();
            PreferenceService.getInstance().putString("Snackbar", LocalDateTime.now().toString());
        }
    }

    /**
     * Snackbar callback that rechecks isConnectionGood as soon as the bar is shown and dismisses
     * the bar when the connection is good; dismissal needs no handling.
     */
    static class DismissWhenConnectedCallback extends Snackbar.Callback {
        BaseActivity activity;

        DismissWhenConnectedCallback(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onShown(Snackbar transientBottomBar) {
            if (this.activity.isConnectionGood()) {
                transientBottomBar.dismiss();
            }

        }

        @Override
        public void onDismissed(Snackbar transientBottomBar, int event) {
        }
    }
}
