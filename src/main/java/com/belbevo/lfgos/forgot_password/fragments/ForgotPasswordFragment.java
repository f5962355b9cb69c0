/*
 * Shows the first forgot-password screen, where the user picks student or staff; the host activity
 * then replaces this fragment with a screen built for that role. Views and click handlers are
 * wired through ButterKnife when the view is created and released when it is destroyed. The
 * context saved on attach is cast to the host activity to switch screens.
 */
package com.belbevo.lfgos.forgot_password.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.forgot_password.activities.Forgot_PasswordActivity;
import com.belbevo.lfgos.fragments.BaseFragment;

import java.util.Objects;

public class ForgotPasswordFragment extends BaseFragment {
    /**
     * Set in onAttach. The click handlers cast it to Forgot_PasswordActivity, so this fragment
     * works only inside that activity, and any other host would throw ClassCastException.
     */
    private Context context;
    private Unbinder unbinder;
    @BindView(R.id.iv_student)
    ImageView iv_student;
    @BindView(R.id.iv_staff)
    ImageView iv_staff;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // The Unbinder is kept so onDestroyView can clear the view references, because the
        // fragment can outlive its view while it sits on the back stack.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, so the reference is nulled after the first
        // call and checked here.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }


    /**
     * Passes the string resource for student to the next screen, which showFragment pushes on top
     * of this one.
     */
    @OnClick(R.id.iv_student)
    public void onStudentClick() {
        ((Forgot_PasswordActivity) context).showFragment(ForgotPasswordScreensFragment.newInstance(getString(R.string.student)));
    }

    @OnClick(R.id.iv_staff)
    public void onStaffClick() {

        ((Forgot_PasswordActivity) context).showFragment(ForgotPasswordScreensFragment.newInstance(getString(R.string.staff)));


    }

    /**
     * Finishes the activity only when this chooser is the single back-stack entry; at any other
     * depth the tap does nothing.
     */
    @OnClick(R.id.iv_back)
    public void onBackClick() {
        assert getFragmentManager() != null;
        if (getFragmentManager().getBackStackEntryCount() == 1) {
            Objects.requireNonNull(getActivity()).finish();
        }
    }


}
