package com.belbevo.lfgos.mvvm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.theme.util.ThemeUtil;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * This is a Activity Extended with removing boller plate code which is required between activities.
 *
 * @param <V> This is a Binding Type From DataBinding Library
 * @param <T> This is ViewModel class which is for MVVM for Communication between View and Model
 */
@SuppressLint("Registered")
public abstract class BaseActivity2<V extends ViewDataBinding, T extends ViewModel> extends AppCompatActivity {

    /**
     * This field will hold the reference of ViewDataBinding
     */
    private V binding;

    /**
     * This field will hold the reference of ViewModel
     */
    private T viewModel;

    protected Boolean pendingFlag = false;

    protected AlertDialog alertDialog;

    private ProgressDialog progressDialog;

    /**
     * This will return the Layout Id according to the data binding choosed
     */
    protected abstract int getLayoutId();

    /**
     * Method is called to create the ViewModel we need
     */
    protected abstract T createViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String str = PreferenceService.getInstance().getString("Selected_Theme");

        String enteredSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

        int themeId = str != null && str.length() > 0 ? Integer.parseInt(str) : (ServerData.getInfoCode() == 181 || (enteredSchoolCode != null && enteredSchoolCode.equalsIgnoreCase("tch")) ? 19 : 0);

        setTheme(ThemeUtil.getThemeStyle(themeId));
        initBinding();
    }

    /**
     * This Method will initlialize the ViewDataBinding and ViewModel
     */
    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = viewModel == null ? createViewModel() : viewModel;
        binding.executePendingBindings();
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        if (ServerData.getInfoCode() == 67) {
            theme.applyStyle(R.style.ThemeApp_Vidsan, true);
        }

        return theme;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
    }


    /**
     * This gives you the reference of binding class
     */
    public V getBinding() {
        return binding;
    }


    /**
     * Hide the progress dialog
     */
    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Show the progress dialog
     */
    protected void showProgress(Context activity) {
        if (activity != null) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading...Please wait!!!");
            }

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Show a toast message
     *
     * @param strMessage Message which has to be shown
     */
    protected void showToast(String strMessage) {

        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater2 != null) {
            View layout = inflater2.inflate(R.layout.layout_toast, null);

            TextView txtMessage = layout.findViewById(R.id.tvMessage);

            txtMessage.setTypeface(AppUtil.getBoldTypeface(this));
            txtMessage.setText(strMessage);

            toast.setView(layout);
            toast.show();
        }
    }

    /**
     * Handle server error after API call
     */
    protected void handleError(Throwable t, Context activity) {
        if (!((Activity) activity).isFinishing()) {
            hideProgress();

            if (t != null) {
                LogUtils.logInfo("", "ERROR: " + t.toString());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Replaces the locally stored accounts with those listed in the preferences
     */
    void saveUserManagementList() {
        String strList = PreferenceService.getInstance().getString("UserManagementList");

        if (strList != null) {
            Type listType = new TypeToken<List<UserManagement>>() {
            }.getType();
            List<UserManagement> userList = new Gson().fromJson(strList, listType);

            if (userList != null && userList.size() > 0) {
                DatabaseOperations.saveList(userList, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT_CLASS);
            }
        }
    }
}
