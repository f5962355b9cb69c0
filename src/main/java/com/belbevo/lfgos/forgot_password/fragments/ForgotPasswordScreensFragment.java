/*
 * Three panels in one layout (verify, select account and new password) are switched by showStep so
 * that only one is shown at a time. verifyAccount sends the typed code to one of two
 * ForgotPasswordService calls, readAccounts turns the JSON reply into the parallel lists userIds
 * and userNames, and the number of entries decides the next panel. selectedUserId, set either
 * automatically or from the spinner, is the state that updatePassword later sends with the new
 * password. Each network callback first checks isAdded, because the reply can arrive after the
 * fragment has left its activity.
 */
package com.belbevo.lfgos.forgot_password.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.forgot_password.services.ForgotPasswordService;
import com.belbevo.lfgos.fragments.BaseFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Password reset of a student or a staff member: verify the account by its enrollment number
 * or employee code, pick the account when the number has several, then set a new password.
 */
public class ForgotPasswordScreensFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the user type for onCreate.
     */
    private static final String USER_TYPE = "USER_TYPE";
    /**
     * Set in onAttach and used for the network check and the progress dialog.
     */
    private Context context;
    private String userType;
    /**
     * userIds and userNames are parallel: the spinner shows userNames and its position indexes
     * userIds, so both must be filled and cleared together.
     */
    private List<String> userIds;
    private List<String> userNames;
    /**
     * Null until verification finds exactly one account, or until the user picks one and presses
     * continue.
     */
    private String selectedUserId;

    private ImageView iv_back;
    private TextView tv_title;
    private LinearLayout ll_verify;
    private EditText et_user_code;
    private Button btn_verify;
    private LinearLayout ll_select_account;
    private Spinner sp_accounts;
    private Button btn_continue;
    private LinearLayout ll_new_password;
    private EditText et_new_password;
    private EditText et_confirm_password;
    private Button btn_update;

    /**
     * The user type travels in the arguments Bundle, which the framework keeps when it re-creates
     * the fragment.
     */
    public static ForgotPasswordScreensFragment newInstance(String userType) {
        ForgotPasswordScreensFragment fragment = new ForgotPasswordScreensFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_TYPE, userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment falls back to the student flow; the stored type is also
        // shown as the title and compared by isStudent.
        userType = getArguments() != null ? getArguments().getString(USER_TYPE) : getString(R.string.student);
        userIds = new ArrayList<>();
        userNames = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password_screens, container, false);
        iv_back = rootView.findViewById(R.id.iv_back);
        tv_title = rootView.findViewById(R.id.tv_title);
        ll_verify = rootView.findViewById(R.id.ll_verify);
        et_user_code = rootView.findViewById(R.id.et_user_code);
        btn_verify = rootView.findViewById(R.id.btn_verify);
        ll_select_account = rootView.findViewById(R.id.ll_select_account);
        sp_accounts = rootView.findViewById(R.id.sp_accounts);
        btn_continue = rootView.findViewById(R.id.btn_continue);
        ll_new_password = rootView.findViewById(R.id.ll_new_password);
        et_new_password = rootView.findViewById(R.id.et_new_password);
        et_confirm_password = rootView.findViewById(R.id.et_confirm_password);
        btn_update = rootView.findViewById(R.id.btn_update);
        initViews();
        return rootView;
    }

    /**
     * Compares with the R.string.student text ignoring case, so the type passed in must match that
     * resource text apart from case; any other value is treated as staff.
     */
    private boolean isStudent() {
        return userType.equalsIgnoreCase(getString(R.string.student));
    }

    private void initViews() {
        tv_title.setText(userType);
        et_user_code.setHint(isStudent() ? getString(R.string.enrollment_no) : getString(R.string.employee_code));
        showStep(ll_verify);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyAccount();
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItemPosition gives -1 when nothing is selected; the range check keeps
                // that, or a stale position, from indexing userIds.
                int position = sp_accounts.getSelectedItemPosition();
                if (position >= 0 && position < userIds.size()) {
                    selectedUserId = userIds.get(position);
                    showStep(ll_new_password);
                }
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePassword();
            }
        });
    }

    private void showStep(LinearLayout step) {
        // Exactly one of the three panels is visible after any call with one of them; passing
        // another view hides all three.
        ll_verify.setVisibility(step == ll_verify ? View.VISIBLE : View.GONE);
        ll_select_account.setVisibility(step == ll_select_account ? View.VISIBLE : View.GONE);
        ll_new_password.setVisibility(step == ll_new_password ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks the account up: siblings of the enrollment number for a student, the employee of
     * the code for staff. One account goes straight to the new password, several to the choice.
     */
    private void verifyAccount() {
        // Input is trimmed, so a code made only of spaces counts as empty and shows the error with
        // the expected field name.
        String userCode = et_user_code.getText().toString().trim();
        if (TextUtils.isEmpty(userCode)) {
            et_user_code.setError(isStudent() ? getString(R.string.enrollment_no) : getString(R.string.employee_code));
            return;
        }
        // The network check comes before the progress dialog, so an offline tap shows only a toast
        // and leaves no dialog open.
        if (!AppUtil.isNetworkAvailable(context)) {
            showToast(getString(R.string.noInternet));
            return;
        }
        showProgressWithMessage(context, getString(R.string.verifying_selected_user));
        Call<String> call = isStudent()
                ? ForgotPasswordService.getForgotPasswordApi().getSiblings(userCode)
                : ForgotPasswordService.getForgotPasswordApi().getEmployeeData(userCode);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Once detached, getString would throw, so the callback only closes the progress
                // dialog and stops.
                if (!isAdded()) {
                    dismissProgress();
                    return;
                }
                dismissProgress();
                // readAccounts clears and refills both lists, so a null body or unparsable JSON
                // leads to the no-account toast. For example, a reply with two objects fills two
                // entries and opens the chooser, while a reply with one object skips the chooser
                // and sets selectedUserId directly.
                readAccounts(response.body());
                if (userIds.size() == 1) {
                    selectedUserId = userIds.get(0);
                    showStep(ll_new_password);
                } else if (userIds.size() > 1) {
                    sp_accounts.setAdapter(new CustomSpinnerAdapter(getActivity(), userNames));
                    showStep(ll_select_account);
                } else {
                    showToast(getString(R.string.no_account_found));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (!isAdded()) {
                    dismissProgress();
                    return;
                }
                dismissProgress();
                // A Throwable whose message is "timeout" in any case gets the time-out text; every
                // other failure, including one with a null message, gets the generic error.
                showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
            }
        });
    }

    /**
     * The answer is a JSON array of the accounts, each with its userid and name.
     */
    private void readAccounts(String body) {
        // Clearing first means a failed or empty reply leaves no accounts over from an earlier
        // verification.
        userIds.clear();
        userNames.clear();
        if (body == null) {
            return;
        }
        try {
            JSONArray accounts = new JSONArray(body);
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                // optString gives an empty string when the key is missing, so an entry is still
                // added and the two lists keep the same length.
                userIds.add(account.optString("userid"));
                userNames.add(account.optString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updatePassword() {
        // Both values are trimmed before comparing, so leading or trailing spaces are neither
        // saved nor counted as a mismatch.
        String newPassword = et_new_password.getText().toString().trim();
        String confirmPassword = et_confirm_password.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            et_new_password.setError(getString(R.string.enter_new_password));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            et_confirm_password.setError(getString(R.string.password_not_match));
            return;
        }
        if (!AppUtil.isNetworkAvailable(context)) {
            showToast(getString(R.string.noInternet));
            return;
        }
        showProgressWithMessage(context, getString(R.string.changing_password));
        // Sends the account chosen in the earlier step; the new-password panel is shown only after
        // selectedUserId has been set.
        ForgotPasswordService.getForgotPasswordApi().updatePassword(selectedUserId, newPassword).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (!isAdded()) {
                    dismissProgress();
                    return;
                }
                dismissProgress();
                String message = response.body();
                // Any non-null body is shown as the toast text and ends the hosting activity; a
                // null body keeps the screen open with the generic error.
                if (message != null) {
                    showToast(message);
                    Objects.requireNonNull(getActivity()).finish();
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (!isAdded()) {
                    dismissProgress();
                    return;
                }
                dismissProgress();
                showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
            }
        });
    }
}
