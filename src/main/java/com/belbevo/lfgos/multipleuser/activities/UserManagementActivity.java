/*
 * On creation, the signed-in user's name, type, school and photo come from PreferenceService, and
 * the saved accounts are loaded through DatabaseOperations into onDataLoaded. There they fill
 * users, which holds every saved account, and otherUsers, which holds every account but the
 * current one and backs the visible list. A row click either hands the chosen account, with the
 * full list, to SwitchUserManagement, or removes it and stores the remaining list as JSON in
 * preferences. Adding an account logs in against the chosen branch's server through LoginService,
 * merges the result into users, saves the list and switches to it.
 */
package com.belbevo.lfgos.multipleuser.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.MultipleDomain;
import com.belbevo.lfgos.domains.UserType;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.multipleuser.adapters.SelectBranchAdapter;
import com.belbevo.lfgos.multipleuser.adapters.UserManagementAdapter;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.services.LoginService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CircularImageView;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.SwitchUserManagement;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Accounts saved on this device (drawer item User management): shows the signed-in user, lists
 * the other saved users to switch to (SwitchUserManagement) or remove, and adds another user
 * of a branch of the school.
 */
public class UserManagementActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    @BindView(R.id.iv_schoolImage)
    ImageView iv_schoolImage;
    @BindView(R.id.iv_userImageMngmnt)
    CircularImageView iv_userImageMngmnt;
    @BindView(R.id.tv_schoolName)
    TextView tv_schoolName;
    @BindView(R.id.tv_userNameMngmnt)
    TextView tv_userNameMngmnt;
    @BindView(R.id.tv_userTypeMngmnt)
    TextView tv_userTypeMngmnt;
    @BindView(R.id.tv_userNameMngmntTxt)
    TextView tv_userNameMngmntTxt;
    @BindView(R.id.tv_userTypeMngmntTxt)
    TextView tv_userTypeMngmntTxt;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.btn_addUserMu)
    TextView btn_addUserMu;
    @BindView(R.id.rv_newUserMu)
    RecyclerView rv_newUserMu;
    @BindView(R.id.rl_userValue)
    RelativeLayout rl_userValue;
    @BindView(R.id.rl_addData)
    RelativeLayout rl_addData;
    @BindView(R.id.btn_addUser)
    Button btn_addUser;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.rv_branches)
    RecyclerView rv_branches;
    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.et_password)
    EditText et_password;

    /**
     * Every saved account, including the current one; this is the list that is saved and passed on
     * when switching.
     */
    private List<UserManagement> users;
    /**
     * users minus the signed-in account, matched by username ignoring case; this same object is
     * given to UserManagementAdapter.
     */
    private List<UserManagement> otherUsers;
    private UserManagementAdapter adapter;
    private List<Domain> branches;
    /**
     * Branch picked in the add form; it starts as the first domain and changes when a branch row
     * is clicked.
     */
    private Domain branch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_management);
        ButterKnife.bind(this);
        setupToolbar();

        PreferenceService preferences = PreferenceService.getInstance();
        // Capitalizes only the first letter, so "student" shows as "Student" and the rest of the
        // text is kept as stored.
        String userType = preferences.getString("UserType");
        if (userType != null && !TextUtils.isEmpty(userType))
            userType = String.valueOf(userType.charAt(0)).toUpperCase() + userType.substring(1);
        tv_userNameMngmntTxt.setText(preferences.getString("Name"));
        tv_userTypeMngmntTxt.setText(userType);
        tv_schoolName.setText(preferences.getString("SchoolName"));
        AppUtil.loadImageWithPlaceholder(this, R.drawable.blank_user, iv_userImageMngmnt, preferences.getString("profile_image"));

        users = new ArrayList<>();
        otherUsers = new ArrayList<>();
        adapter = new UserManagementAdapter(this, otherUsers);
        rv_newUserMu.setLayoutManager(new LinearLayoutManager(this));
        rv_newUserMu.setAdapter(adapter);

        // The saved users come back through onDataLoaded, which this activity implements as
        // DatabaseOperations.LocalDatabase.
        DatabaseOperations.executeLoad(this, R.string.getAddedUser, "");
    }

    @Override
    public void onDataLoaded(List<?> list, Object entityClass) {
        // Other entity classes delivered to this listener are ignored.
        if (entityClass == DatabaseUtils.USER_MANAGEMENT_CLASS) {
            // Both lists are cleared and refilled in place, so repeated loads do not duplicate
            // rows and the adapter keeps the same list object.
            users.clear();
            otherUsers.clear();
            // With no stored username, every account goes into otherUsers. Example: saved users
            // alpha and Beta with current user beta give otherUsers = [alpha].
            String currentUser = PreferenceService.getInstance().getString("username");
            for (Object object : list) {
                UserManagement user = (UserManagement) object;
                users.add(user);
                if (currentUser == null || !currentUser.equalsIgnoreCase(user.getUserName()))
                    otherUsers.add(user);
            }
            adapter.notifyDataSetChanged();
            // An empty list swaps the RecyclerView for the no-data text.
            rv_newUserMu.setVisibility(otherUsers.size() > 0 ? View.VISIBLE : View.GONE);
            tv_no_data.setVisibility(otherUsers.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(Object view, Object position) {
        // The parameter named view carries the row index and the one named position carries the
        // action code, which is compared with UserManagementAdapter.selectAction and deleteAction.
        int pos = (Integer) view;
        // An index outside otherUsers is ignored rather than throwing.
        if (pos < 0 || pos >= otherUsers.size())
            return;
        UserManagement selected = otherUsers.get(pos);
        if ((Integer) position == UserManagementAdapter.selectAction) {
            // Switching passes false here, while addUser passes true after a fresh login; the
            // callbacks given are empty, so nothing is done here with the outcome.
            new SwitchUserManagement(this, selected, users, false, null, new Listeners.CommonListener() {
                @Override
                public void onCommonAction(Object data) {

                }

                @Override
                public void onCommonActionWithData(Object object, Object data) {

                }
            });
        } else if ((Integer) position == UserManagementAdapter.deleteAction) {
            // The list returned by AppUtil.removeUserFromList is stored as JSON under
            // UserManagementList and copied into users; otherUsers loses the same row by index.
            List<UserManagement> remaining = AppUtil.removeUserFromList(this, users, selected.getUserName());
            PreferenceService.getInstance().putString("UserManagementList", new Gson().toJson(remaining));
            users.clear();
            users.addAll(remaining);
            otherUsers.remove(pos);
            adapter.notifyDataSetChanged();
            rv_newUserMu.setVisibility(otherUsers.size() > 0 ? View.VISIBLE : View.GONE);
            tv_no_data.setVisibility(otherUsers.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onItemLongClick(Object view, Object position) {

    }

    /**
     * Adds another account: shows the add form, with the branches of the school (SelectBranchAdapter),
     * the username and the password. onAddButtonClick checks the user on that branch's own server.
     */
    public void onAddUser() {
        // CompleteDomainList must hold MultipleDomain JSON with at least one domain, since the
        // first one is preselected.
        MultipleDomain multipleDomain = new Gson().fromJson(PreferenceService.getInstance().getString("CompleteDomainList"), MultipleDomain.class);
        branches = multipleDomain.getDomains();
        branch = branches.get(0);
        tv_branch.setText(branch.getSchoolDetail().getSchoolName());
        SelectBranchAdapter branchAdapter = new SelectBranchAdapter(this, branches);
        branchAdapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object position, Object data) {
                // The position from SelectBranchAdapter indexes the same branches list the adapter
                // was given.
                branch = branches.get((Integer) position);
                tv_branch.setText(branch.getSchoolDetail().getSchoolName());
            }

            @Override
            public void onItemLongClick(Object position, Object data) {

            }
        });
        rv_branches.setLayoutManager(new LinearLayoutManager(this));
        rv_branches.setAdapter(branchAdapter);
        rl_addData.setVisibility(View.VISIBLE);
    }

    /**
     * The user type comes from the chosen branch's own server; SwitchUserManagement checks the
     * login there and then switches to the added account.
     */
    public void onAddButtonClick() {
        String userName = et_userName.getText().toString().trim();
        String userPass = et_password.getText().toString().trim();
        // Both fields are trimmed, so input made only of whitespace counts as empty.
        if (userName.isEmpty() || userPass.isEmpty()) {
            showToast(getString(R.string.invalid_id_password));
            return;
        }
        // The form closes before the login request, so a failed login leaves it hidden and only a
        // toast appears.
        rl_addData.setVisibility(View.GONE);
        addUser(branch, userName, userPass);
    }

    private void addUser(final Domain domain, final String userName, final String userPass) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", userPass);
        showProgress(this);
        // The Retrofit client is built for this branch's domain, not the app's current server, so
        // the credentials are checked on that branch's server.
        LoginService.buildGsonRetrofit(domain.getDomain()).create(LoginService.LoginApi.class).login(map).enqueue(new Callback<UserType>() {
            @Override
            public void onResponse(Call<UserType> call, Response<UserType> response) {
                hideProgress();
                UserType userType = response.body();
                // getValid must equal the success text, ignoring case; any other reply, or a null
                // body, is treated as a wrong ID or password.
                if (userType != null && userType.getValid().equalsIgnoreCase(getString(R.string.success))) {
                    UserManagement user = new UserManagement(userName, userName, userPass, userType.getUserType().getUserType(), "",
                            domain.getSchoolDetail().getSchoolName(), new Gson().toJson(domain),
                            PreferenceService.getInstance().getString("SchoolImagesList"), 0, domain.getSchoolDetail().getSchoolCode());
                    // A new id is one more than the largest saved id. Example: saved ids 1, 2 and
                    // 4 give 5. An account with the same username, ignoring case, keeps its id,
                    // and its old entry is replaced.
                    int id = 0;
                    UserManagement existing = null;
                    for (UserManagement saved : users) {
                        id = Math.max(id, saved.getId());
                        if (userName.equalsIgnoreCase(saved.getUserName()))
                            existing = saved;
                    }
                    if (existing != null) {
                        user.setId(existing.getId());
                        users.remove(existing);
                    } else
                        user.setId(id + 1);
                    users.add(user);
                    // The whole users list is written, not only the new entry.
                    DatabaseOperations.saveList(users, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT_CLASS);
                    // The switch is given the newly built account and the updated list.
                    new SwitchUserManagement(UserManagementActivity.this, user, users, true, null, new Listeners.CommonListener() {
                        @Override
                        public void onCommonAction(Object data) {

                        }

                        @Override
                        public void onCommonActionWithData(Object object, Object data) {

                        }
                    });
                } else {
                    showToast(getString(R.string.invalid_id_password));
                }
            }

            @Override
            public void onFailure(Call<UserType> call, Throwable t) {
                // Network failures show the generic error, and the form stays closed.
                hideProgress();
                showToast(getString(R.string.an_error_occurred));
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
