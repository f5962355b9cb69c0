/*
 * Guest sign-in screen with three paths: a typed form, Google sign-in and Facebook login. The form
 * and Google paths fill the GuestUser row loaded from the local database, or a new one, save it
 * with DatabaseOperations.saveObject and open GuestUserMainActivity on a fresh task. The Google
 * result comes back through onActivityResult under request code 1111 and goes to
 * handleSignInResult, while every result is also handed to the Facebook callback manager. On the
 * Facebook path, success and token changes only re-read the current token, and nothing here saves
 * a profile or changes screen from it.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.GuestUser;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.List;

public class GuestUserLoginActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    LoginManager      loginManager;
    CallbackManager   callbackManager;
    AccessTokenTracker accessTokenTracker;
    @BindView(R.id.name)
    TextView       name;
    @BindView(R.id.mobile)
    TextView       mobile;
    @BindView(R.id.email)
    TextView       email;
    @BindView(R.id.interest)
    TextView       interest;
    @BindView(R.id.btnLogin)
    Button         btnLogin;
    @BindView(R.id.btnGoogle)
    SignInButton   googleSignInButton;
    @BindView(R.id.btn_fbLogin)
    Button         btn_fbLogin;
    /**
     * Filled by onDataLoaded from the load started in onCreate, and stays null until then unless a
     * login path creates it.
     */
    private GuestUser       guestUser;
    private GoogleSignInClient googleSignInClient;

    /**
     * Does nothing when either argument is null, so a failed Google sign-in, or a call from
     * onStart while guestUser is still null, leaves the user on this screen. Only name and email
     * are overwritten; mobile and interest keep whatever the row already held.
     */
    private void saveGuestUserFromAccount(GoogleSignInAccount account) {
        if (account != null && guestUser != null) {
            guestUser.setName(account.getDisplayName());
            guestUser.setEmail(account.getEmail());
            DatabaseOperations.saveObject(guestUser, "");
            openMainActivity();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, which skips both the save and the
            // IsLoggedIn flag.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Creating the row here, unlike in onStart, means a successful sign-in always saves
            // and opens the main screen, even before the database load has filled guestUser.
            if (guestUser == null) {
                guestUser = new GuestUser();
            }
            saveGuestUserFromAccount(account);
            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
        }
        catch (ApiException e) {
            showToast("signInResult:failed code=" + e.getStatusCode());
            // Passing null makes the call a no-op, so the screen stays open after the toast.
            saveGuestUserFromAccount(null);
        }
    }

    private void setupFacebookLogin() {
        // Runs before the tracker and the managers below are created, since the Facebook SDK
        // expects to be initialised before use.
        FacebookSdk.sdkInitialize(getApplicationContext());
        /* handle the facebook call back here */
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                refreshAccessToken();
            }
        };
        loginManager = LoginManager.getInstance();
        callbackManager = CallbackManager.Factory.create(); // callback is the connection that is active between the facebook and your app

        // Registered on the LoginManager singleton; results reach it only because onActivityResult
        // forwards them to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                refreshAccessToken();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {
                showToast("Facebook login failed: " + e.getMessage());
            }
        });
    }

    // Reads the current access token; the result is not used
    private void refreshAccessToken() {
        AccessToken.getCurrentAccessToken();
    }

    private void startFacebookLogin() {
        // With a token already present the tap only logs out and returns, so a second tap is
        // needed to start a new login.
        if (AccessToken.getCurrentAccessToken() != null) {
            // user has already logged in, so take the logged in user profile
            loginManager.logOut();
            return;
        }
        // Tracking starts before the login request, so the token change it produces reaches
        // refreshAccessToken.
        accessTokenTracker.startTracking();
        loginManager.logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* result returned by the activity after a call is made to start the respective activity */
        if (requestCode == 1111){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
        /* send the result to the callback manager */
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_user_login);
        ButterKnife.bind(this);

        setupToolbar();
        setupInputListeners();

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        DatabaseOperations.executeLoad(this, R.string.getGuestUser, "");
        // Must run in onCreate because onActivityResult calls callbackManager, which is created
        // here.
        setupFacebookLogin();
        refreshAccessToken();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this); // obtain google logged in user
        // A Google account still signed in from earlier is saved and skips straight to the main
        // screen, but only once guestUser has been loaded.
        saveGuestUserFromAccount(account);
    }

    @Override
    protected void onDestroy() {
        if (accessTokenTracker != null) {
            accessTokenTracker.stopTracking();
        }
        super.onDestroy();
    }

    private void setupInputListeners() {
        AppUtil.setNarrowRegularFontAlt(name, this);
        AppUtil.setNarrowRegularFontAlt(email, this);
        AppUtil.setNarrowRegularFontAlt(interest, this);
        AppUtil.setNarrowRegularFontAlt(mobile, this);
        AppUtil.setNarrowBoldFont(btnLogin, this);
    }

    /**
     * Checks trimmed name, mobile and email in that order and toasts only the first empty one;
     * whitespace-only input counts as empty, and interest is optional.
     */
    private boolean validateInputs() {
        String nameText = name.getText().toString().trim();
        String mobileText = mobile.getText().toString().trim();
        String emailText = email.getText().toString().trim();

        if (TextUtils.isEmpty(nameText)) {
            showToast("Please enter your name");
            return false;
        }
        if (TextUtils.isEmpty(mobileText)) {
            showToast("Please enter your mobile");
            return false;
        }
        if (TextUtils.isEmpty(emailText)) {
            showToast("Please enter your email");
            return false;
        }

        return true;
    }

    private void openMainActivity() {
        Intent intent = new Intent(GuestUserLoginActivity.this, GuestUserMainActivity.class);
        // Clearing the task removes this login screen from the back stack, so Back from the main
        // screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(List<?> data, Object operationType) {
        // A null or empty result leaves guestUser unchanged.
        if (data != null && data.size() > 0) {
            guestUser = (GuestUser) data.get(0);
        }
    }

    @OnClick(R.id.btn_fbLogin)
    void fbLogin() {
        startFacebookLogin();
    }

    @OnClick(R.id.btnLogin)
    void login() {
        if (validateInputs()) {
            // Save user details and proceed to the main activity
            if (guestUser == null) {
                // The loaded row is reused when present; a new one is created only when none was
                // found.
                guestUser = new GuestUser();
            }
            guestUser.setName(name.getText().toString().trim());
            guestUser.setEmail(email.getText().toString().trim());
            guestUser.setMobile(mobile.getText().toString().trim());
            guestUser.setInterest(interest.getText().toString());
            DatabaseOperations.saveObject(guestUser, "");
            openMainActivity();
            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
        }
    }

    @OnClick(R.id.btnGoogle)
    public void signIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 1111);
    }
}
