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

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.forgot_password.activities.Forgot_PasswordActivity;
import com.belbevo.lfgos.fragments.BaseFragment;

import java.util.Objects;

public class ForgotPasswordFragment extends BaseFragment {
    private Context context;
    @BindView(R.ViewIds.iv_student)
    ImageView iv_student;
    @BindView(R.ViewIds.iv_staff)
    ImageView iv_staff;
    @BindView(R.ViewIds.iv_back)
    ImageView iv_back;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        e(true);

    }


    @OnClick(R.ViewIds.iv_student)
    public void onStudentClick() {
        ((Forgot_PasswordActivity) context).showFragment(ForgotPasswordScreensFragment.newInstance(a(R.string.student)));
    }

    @OnClick(R.ViewIds.iv_staff)
    public void onStaffClick() {

        ((Forgot_PasswordActivity) context).showFragment(ForgotPasswordScreensFragment.newInstance(a(R.string.staff)));


    }

    @OnClick(R.ViewIds.iv_back)
    public void onBackClick() {
        assert u() != null;
        if (u().e() == 1) {
            Objects.requireNonNull(s()).finish();
        }
    }


}
