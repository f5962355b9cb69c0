/*
 * Shows a list of birthdays passed in through the fragment arguments, or a no-data text when that
 * list is empty or absent. newInstance puts the list into the arguments bundle, onCreate reads it
 * back, onAttach keeps the host context, and onCreateView binds the views and fills the recycler.
 * Because onAttach and onCreate run before onCreateView, both the context and the list are set
 * when setupRecycler runs.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.CustomBirthdayDetailsAdapter;
import com.belbevo.lfgos.domains.Birthday;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;

public class BirthdayDetailsFragment extends BaseFragment {

    /**
     * Null when the arguments lack the key; setupRecycler treats that the same as an empty list.
     */
    private ArrayList<Birthday> birthdays;
    private Context context;

    @BindView(R.id.birthdayDetailsRecycler)
    RecyclerView birthdayDetailsRecycler;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    public BirthdayDetailsFragment() {
        //Required emplty constructor...
    }

    public static BirthdayDetailsFragment newInstance(ArrayList<Birthday> previousYearBirthday) {
        BirthdayDetailsFragment videoSelectorFragment = new BirthdayDetailsFragment();

        Bundle bundle = new Bundle();
        // This key must match the one onCreate reads, or the list is silently dropped.
        bundle.putParcelableArrayList("SELECTED_BIRTHDAY_DATA", previousYearBirthday);

        videoSelectorFragment.setArguments(bundle);
        return videoSelectorFragment;
    }

    /**
     * The recycler stays visible only in the non-empty branch. With no data it is hidden and the
     * message is shown instead.
     */
    private void setupRecycler() {
        if (this.birthdays != null && !this.birthdays.isEmpty()) {
            CustomBirthdayDetailsAdapter customBirthdayDetailsAdapter = new CustomBirthdayDetailsAdapter(getContext(), birthdays);
            birthdayDetailsRecycler.setAdapter(customBirthdayDetailsAdapter);
            birthdayDetailsRecycler.setLayoutManager(new LinearLayoutManager(context));
            tv_noData.setVisibility(View.GONE);
        } else {
            tv_noData.setVisibility(View.VISIBLE);
            birthdayDetailsRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_birthday_view_new, container, false);
        ButterKnife.bind(this, view);

        // Casts the attached context to Activity, so the host must be an Activity.
        tv_noData.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        setupRecycler();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (this.getArguments().containsKey("SELECTED_BIRTHDAY_DATA")) {
                this.birthdays = this.getArguments().getParcelableArrayList("SELECTED_BIRTHDAY_DATA");
            }
        }
    }
}
