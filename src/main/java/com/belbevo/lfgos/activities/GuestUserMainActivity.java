/*
 * Guest home screen that shows guest menu pages in a WebView and lists them in the navigation
 * drawer. onCreate starts two local database loads, and onDataLoaded tells them apart by
 * operationType: the GuestMenu list is sorted by numeric sequence, the first page is loaded and
 * each menu is added to the drawer with its sequence as item id, while the GuestUser row fills the
 * drawer header. A drawer tap is matched against those sequences to load that menu's path. Logout
 * signs out of Google, then opens SplashActivity on a fresh task, clears preferences except the
 * Firebase token and clears the database.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.GuestMenu;
import com.belbevo.lfgos.domains.tables.GuestUser;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GuestUserMainActivity extends BaseNavigationActivity implements
        DatabaseOperations.LocalDatabase {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Used only to sign out on logout.
     */
    private GoogleSignInClient googleSignInClient;
    private List<GuestMenu> menus;
    /**
     * Empty defaults keep the header text blank when no guest row exists.
     */
    private String          userName  = "";
    private String          userEmail = "";

    /**
     * Loads the given URL in the WebView with JavaScript and zoom enabled.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void shouldShowBanner(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);
    }

    /**
     * Loads the guest menus and the guest user from the local database.
     */
    private void initData() {
        // Both loads report to this activity's onDataLoaded, which uses operationType, not call
        // order, to tell the results apart.
        DatabaseOperations.executeLoad(this, R.string.getGuestMenu, "");
        DatabaseOperations.executeLoad(this, R.string.getGuestUser, "");
    }

    private void updateMenuItems() {
        View header = navigationView.getHeaderView(0);
        TextView tv_userName = (TextView) header.findViewById(R.id.tv_userName);
        TextView tv_userEmail = (TextView) header.findViewById(R.id.tv_userEmail);
        ImageView iv_image = (ImageView) header.findViewById(R.id.iv_userImage);
        ImageView iv_profileImage = (ImageView) header.findViewById(R.id.iv_profileImage);
        tv_userEmail.setVisibility(View.VISIBLE);
        iv_image.setVisibility(View.VISIBLE);
        iv_profileImage.setVisibility(View.GONE);
        tv_userName.setText(userName);
        tv_userEmail.setText(userEmail);
        // When ServerData.getInfoCode() returns 158 the desktop icon is used, otherwise the user
        // icon.
        final int id = (ServerData.getInfoCode() == 158) ? R.drawable.desktop_icon : R.drawable.user;

        // The same drawable serves as both the placeholder and the loaded image.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), id, null)))
                .load(ResourcesCompat.getDrawable(getResources(), id, null)).into(iv_image);
    }

    private void switchAdminTeacher() {
        if (menus == null) return;
        Menu drawerMenu = navigationView.getMenu();

        // Each menu becomes an item in group guestMenus whose id and order both equal its parsed
        // sequence, e.g. sequence "4" gives id 4 at order 4; onNavigationItemSelected relies on
        // that id. A non-numeric sequence throws NumberFormatException.
        for (int i = 0; i < menus.size(); i++) {
            GuestMenu menu = menus.get(i);
            int sequence = Integer.parseInt(menu.getSequence());
            drawerMenu.add(R.id.guestMenus, sequence, sequence, menu.getLabel());
        }
    }

    @Override
    public void onDataLoaded(List<?> data, Object operationType) {
        // Runs on whichever load returns first, dismissing the progress shown in onCreate.
        hideProgress();
        if (operationType != null && operationType == GuestMenu.class) {
            menus = (List<GuestMenu>) data;
            // Sorts numerically by subtraction: sequences "10" and "2" give 10 - 2 = 8, so "2"
            // comes first, unlike a string sort.
            Collections.sort(menus, new Comparator<GuestMenu>() {
                @Override
                public int compare(GuestMenu guestMenu, GuestMenu t1) {
                    return Integer.parseInt(guestMenu.getSequence()) - Integer.parseInt(t1.getSequence());
                }
            });
            // After sorting, the page with the lowest sequence is shown first; an empty list loads
            // nothing.
            if (menus.size() > 0) shouldShowBanner(menus.get(0).getPath());
            switchAdminTeacher();
        } else if (operationType != null && operationType == GuestUser.class) {
            if (data.size() > 0) {
                GuestUser user = (GuestUser) data.get(0);
                userEmail = user.getEmail();
                userName = user.getName();
            }
            // Runs even with no rows, in which case the header shows the empty defaults.
            updateMenuItems();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Close the drawer
        if (drawerLayout != null) drawerLayout.closeDrawer(Gravity.START);
        // Menu sequences are checked first, so the logout branch is reached only when no sequence
        // equals the item id.
        if (menus != null) for (GuestMenu menu : menus) {
            if (Integer.parseInt(menu.getSequence()) == item.getItemId()) {
                shouldShowBanner(menu.getPath());
                return true;
            }
        }

        if (item.getItemId() == R.id.logout) {
            // Navigation and clearing wait until sign-out completes; the listener is tied to this
            // activity.
            googleSignInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Intent loginIntent = new Intent(getBaseContext(), SplashActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                    // The Firebase token is read before clear and written back afterwards, so it
                    // survives logout.
                    String firebaseToken = PreferenceService.getInstance().getString("FirebaseToken");
                    PreferenceService.getInstance().clear();
                    PreferenceService.getInstance().putString("FirebaseToken", firebaseToken);
                    DatabaseOperations.clearDatabase(getBaseContext());
                }
            });
            return true;
        }

        return super.onNavigationItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_user_main);
        ButterKnife.bind(this);

        setupToolbar();

        initData();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        showProgress(this);
    }

}
