/*
 * Lets the user change their password. onCreate binds the views, sets the fonts and the
 * show-password toggle, and starts local loads of the domain and the saved user accounts, whose
 * results arrive in onDataLoaded. The button validates the three fields, asks for confirmation
 * and, when online, sends the current and new passwords with the user or family id to the server.
 * On the success message the new password is stored in preferences; with more than one saved
 * account the matching account is updated, the list is saved and the screen finishes, otherwise
 * the app logs out from the server after 200 ms with this activity as the listener.
 */
package com.belbevo.lfgos.activities;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    @BindView(R.id.et_current_password)
    EditText et_current_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.tv_current_password)
    TextView tv_current_password;
    @BindView(R.id.tv_new_password)
    TextView tv_new_password;
    @BindView(R.id.tv_confirm_password)
    TextView tv_confirm_password;
    @BindView(R.id.tv_powered)
     TextView tv_powered;
    @BindView(R.id.btn_change_password)
     Button btn_change_password;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;
    /**
     * The three passwords are captured when the button is clicked; the server callback later reads
     * newPassword from here.
     */
    private String currentPassword;
    private String newPassword;
    private String confirmPassword;
    /**
     * Kept so the delayed Runnable can pass the activity, since this inside the Runnable is the
     * Runnable itself.
     */
    private ChangePasswordActivity activity;
    private static final String TAG = "ChangePasswordActivity";
    /**
     * First Domain row loaded, passed to logoutAndRestart; it stays null if no row loaded.
     */
    private Domain domain;
    /**
     * Created before the loads start so onDataLoaded can refill it in place.
     */
    private ArrayList<UserManagement> userManagements;


    /**
     * Checked shows all three fields as plain text, unchecked masks them again as passwords.
     */
    private void setupPasswordToggle()
    {
        cb_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if(checked)
                {
                    et_current_password.setInputType(InputType.TYPE_CLASS_TEXT);
                    et_new_password.setInputType(InputType.TYPE_CLASS_TEXT);
                    et_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT);
                    et_current_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else
                {
                    et_current_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_current_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing an EditText to a password input type can reset its typeface, so the
                // custom fonts are applied again after each toggle.
                applyFonts();
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        activity = this;
        setupToolbar();
        applyFonts();
        // The list must exist before loadDomainsAndUsers, because the UserManagement result is
        // cleared into and added to it.
        initUserManagements();
        setupPasswordToggle();
        loadDomainsAndUsers();

    }
    private void initUserManagements()
    {
        userManagements = new ArrayList<>();
    }
    private void loadDomainsAndUsers()
    {
        DatabaseOperations.executeLoad(this,R.string.getDomains,"");
        DatabaseOperations.executeLoad(this,R.string.getAddedUser,"");
    }

    private void applyFonts()
    {
        Typeface typeface = AppUtil.getBoldTypeface(this);
        Typeface regular = AppUtil.getRegularTypeface(this);
        tv_powered.setTypeface(typeface);
        btn_change_password.setTypeface(typeface);
        tv_current_password.setTypeface(typeface);
        tv_confirm_password.setTypeface(typeface);
        tv_new_password.setTypeface(typeface);
        cb_show_password.setTypeface(regular);
        et_current_password.setTypeface(regular);
        et_confirm_password.setTypeface(regular);
        et_new_password.setTypeface(regular);
    }
    @OnClick(R.id.btn_change_password)
    public void onSendClick()
    {
        currentPassword = et_current_password.getText().toString();
        newPassword = et_new_password.getText().toString();
        confirmPassword = et_confirm_password.getText().toString();
        // The field check runs first and the current-password check second; if either returns
        // false, no dialog is shown.
        if(AppUtil.validateChangePassword(this,currentPassword,newPassword,confirmPassword)) {
            if (!AppUtil.validateCurrentPassword(this, currentPassword, newPassword, null))
                return;
            AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialog) {
                    // Connectivity is checked when the user confirms, not when the button is
                    // pressed.
                    if (isNetworkAvailable())
                        changePassword();
                    else
                        showToast(getString(R.string.noInternet));
                    dialog.dismiss();

                }

                @Override
                public void onDialogNegative(DialogInterface dialog) {
                    dialog.dismiss();

                }
            }, getString(R.string.do_you_want_to_change_pass), true);

        }
    }

    private void changePassword()
    {

        showProgressWithMessage(this,getString(R.string.changing_password));
        // username is later matched against the saved accounts to find the one to update.
        String username=PreferenceService.getInstance().getString("username");
        String userType = PreferenceService.getInstance().getString("UserType");
        PreferenceService.getInstance().getString("username");
        String userId = null;
        // Parent accounts send the "familyuserid" preference and every other user type sends
        // "UserId".
        if(userType.equalsIgnoreCase("parent"))
        {
            userId =  PreferenceService.getInstance().getString("familyuserid");
        }
        else
        {
            userId = PreferenceService.getInstance().getString("UserId");
        }
        if(userId!=null){
        OtherService.getOtherApiAlternate().changePassword(currentPassword,newPassword,userId).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t)
            {

                hideProgress();
                // A throwable whose message is "timeout", ignoring case, gets the time-out text;
                // any other failure gets the generic error.
                showToast(getString((t.getMessage() !=null && t.getMessage().equalsIgnoreCase("timeout"))? R.string.time_out: R.string.an_error_occurred));

            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideProgress();
                String passwordString;
                passwordString = response.body();
                if(passwordString !=null)
                {
                    // Success is recognised only by this exact reply, ignoring case; any other
                    // non-null body is shown to the user as is.
                    if(passwordString.equalsIgnoreCase("Password has been changed"))
                    {
                        PreferenceService.getInstance().putString("userPass",newPassword);
                        showToast(getString(R.string.password_change_successfully));
                        // send list to database and finish activity
                        if(userManagements.size() > 1)
                        {
                            for (UserManagement user:userManagements
                                 ) {
                                // Accounts are matched by user name ignoring case, and only the
                                // first match gets the new password.
                                if(username.equalsIgnoreCase(user.getUserName()))
                                {
                                    user.setUserPass(newPassword);
                                    break;
                                }
                            }
                            // The updated list is written to preferences as JSON under
                            // "UserManagementList" and saved to the database with the "DELETE_ALL"
                            // mode.
                            PreferenceService.getInstance().putString("UserManagementList",new Gson().toJson(userManagements));
                            DatabaseOperations.saveList(userManagements, "DELETE_ALL",DatabaseUtils.USER_MANAGEMENT_CLASS);
                            // With several saved accounts the screen closes here and the logout
                            // below is skipped.
                            finish();
                            return;
                        }

                    }
                    else
                    {
                       showToast(passwordString);
                        return;
                    }
                }else
                {
                    showToast(getString(R.string.an_error_occurred));
                    return;
                }

                // With one or no saved accounts, control reaches this point and the app logs out
                // after a 200 ms delay, posted to the looper of the thread running the Retrofit
                // callback, which on Android is the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtil.logoutFromServer(activity,activity,true);
                    }
                },200);
            }
        });
        }
    else {
        // Shown when no id was found for the request; the server is not called.
        showToast("No user found.");
    }
    }

    @Override
    public void onCommonAction(Object value) {

    }

    /**
     * Domain results keep the first row; UserManagement results replace the contents of the
     * field's list rather than the list itself, so the object created in onCreate stays in use.
     */
    @Override
    public void onDataLoaded(List<?> data, Object type)
    {

        if(type == Domain.class)
        {

            ArrayList<Domain> domains=(ArrayList<Domain>) data;
            if(domains.size()>0)
            domain = domains.get(0);
        }
        else if(type == UserManagement.class)
        {
            ArrayList<UserManagement> userManagements = (ArrayList<UserManagement>) data;
            this.userManagements.clear();
            this.userManagements.addAll(userManagements);
        }
    }

    @Override
    public void onCommonActionWithData(Object identifier, Object data) {
        // The identifier and data arguments are ignored; the domain loaded earlier decides where
        // the app restarts.
        AppUtil.logoutAndRestart(this,domain);
    }
}
