/*
 * Fills LoginActivity's fields from the source view: the school logo, credential inputs, login
 * button, text links, version label and two sets of social icons. The superclass binds the shared
 * views first. Then each id is looked up once and assigned with no listener attached, so any click
 * handling for these views has to be set up elsewhere. Each lookup throws if the id is missing or
 * the view is not the requested class, which means the layout must contain every id below.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;


    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        target.schoolLogo = Utils.findRequiredViewAsType(source, R.id.schoolLogo, "field 'schoolLogo'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
        target.userPassword = Utils.findRequiredViewAsType(source, R.id.userPassword, "field 'userPassword'", EditText.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.changeSchoolCode = Utils.findRequiredViewAsType(source, R.id.changeSchoolCode, "field 'changeSchoolCode'", TextView.class);
        // The field changeBranch is bound from id tv_changeBranch, and the error message names the
        // field, not the id.
        target.changeBranch = Utils.findRequiredViewAsType(source, R.id.tv_changeBranch, "field 'changeBranch'", TextView.class);
        target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
        target.guestUser = Utils.findRequiredViewAsType(source, R.id.guestUser, "field 'guestUser'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textPassword = Utils.findRequiredViewAsType(source, R.id.textPassword, "field 'textPassword'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        // socialMediaLayout is cast to RelativeLayout while socialLayoutManthan is cast to
        // LinearLayout, and each cast must match the element type in the layout.
        target.socialMediaLayout = Utils.findRequiredViewAsType(source, R.id.socialMediaLayout, "field 'socialMediaLayout'", RelativeLayout.class);
        target.internetIcon = Utils.findRequiredViewAsType(source, R.id.internetIcon, "field 'internetIcon'", ImageView.class);
        target.locationIcon = Utils.findRequiredViewAsType(source, R.id.locationIcon, "field 'locationIcon'", ImageView.class);
        target.fbIcon = Utils.findRequiredViewAsType(source, R.id.fbIcon, "field 'fbIcon'", ImageView.class);
        target.helpdeskIcon = Utils.findRequiredViewAsType(source, R.id.helpdeskIcon, "field 'helpdeskIcon'", ImageView.class);
        target.socialLayoutManthan = Utils.findRequiredViewAsType(source, R.id.socialLayoutManthan, "field 'socialLayoutManthan'", LinearLayout.class);
        target.infoIconManthan = Utils.findRequiredViewAsType(source, R.id.infoIconManthan, "field 'infoIconManthan'", ImageView.class);
        target.locationIconManthan = Utils.findRequiredViewAsType(source, R.id.locationIconManthan, "field 'locationIconManthan'", ImageView.class);
        target.fbIconManthan = Utils.findRequiredViewAsType(source, R.id.fbIconManthan, "field 'fbIconManthan'", ImageView.class);
        target.twitterIconManthan = Utils.findRequiredViewAsType(source, R.id.twitterIconManthan, "field 'twitterIconManthan'", ImageView.class);
        target.instaIconManthan = Utils.findRequiredViewAsType(source, R.id.instaIconManthan, "field 'instaIconManthan'", ImageView.class);
    }
}
