/*
 * Shows one student achievement as a certificate-style page. onCreate reads the achievement from
 * the fragment arguments, and onCreateView binds the views, sets fonts and the certificate
 * background, then asks the local database for the user. The user rows come back through
 * onDataLoaded, which stores the student name and only then calls displayAchievement to fill the
 * views. The achievement, userName and the context kept from onAttach are shared between these
 * callbacks, so the page stays empty until a non-empty result arrives.
 */
package com.belbevo.lfgos.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.AchievementStudent;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

public class AchievementDetailsFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    /**
     * Kept from onAttach and used later for Glide loads, the image dialog and downloads, so those
     * steps need the fragment to be attached.
     */
    private Context context;
    /**
     * Unpacked from the "SELECTED_ACHIEVEMENT" argument; displayAchievement does nothing while
     * this is null.
     */
    private AchievementStudent.AchievementStudentData achievement;
    /**
     * Filled from the first User row in onDataLoaded; while it is null or empty the name view
     * shows the n_a string.
     */
    private String userName;

    @BindView(R.id.iv_imgView)
    ImageView iv_imgView;

    @BindView(R.id.ll_certificate)
    LinearLayout ll_certificate;

    @BindView(R.id.ll_organiser)
    LinearLayout ll_organiser;

    @BindView(R.id.ll_event)
    LinearLayout ll_event;

    @BindView(R.id.tv_eventName)
    TextView tv_eventName;

    @BindView(R.id.tv_eventVal)
    TextView tv_eventVal;

    @BindView(R.id.tv_organiserName)
    TextView tv_organiserName;

    @BindView(R.id.tv_organiserVal)
    TextView tv_organiserVal;

    @BindView(R.id.tv_achivDescView)
    TextView tv_achivDescView;

    @BindView(R.id.tv_achivDesc)
    TextView tv_achivDesc;

    @BindView(R.id.tv_achivStuName)
    TextView tv_achivStuName;

    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;

    @BindView(R.id.tv_positionName)
    TextView tv_positionName;

    @BindView(R.id.tv_positionVal)
    TextView tv_positionVal;

    @BindView(R.id.tv_levelName)
    TextView tv_levelName;

    @BindView(R.id.tv_levelVal)
    TextView tv_levelVal;

    @BindView(R.id.tv_dateName)
    TextView tv_dateName;

    @BindView(R.id.tv_achivDate)
    TextView tv_achivDate;

    @BindView(R.id.tv_stuNameTxt)
    TextView tv_stuNameTxt;

    /**
     * Only the achievement goes into the Bundle, as a Parcelable under "SELECTED_ACHIEVEMENT", the
     * key onCreate checks for; document_id is not stored.
     */
    public static AchievementDetailsFragment newInstance(AchievementStudent.AchievementStudentData achievement, int document_id) {
        AchievementDetailsFragment achievementDetailsFragment = new AchievementDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SELECTED_ACHIEVEMENT", achievement);
        achievementDetailsFragment.setArguments(bundle);
        return achievementDetailsFragment;
    }

    public AchievementDetailsFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_achievement_view_new, container, false);
        // Binding must come before applyFonts and the background call below, because the view
        // fields stay null until it runs.
        ButterKnife.bind(this,rootView);

        applyFonts();
        // The User query result returns through onDataLoaded with this fragment as the listener,
        // and that callback is what triggers displayAchievement.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");

        // The stored school code is compared ignoring case, so one code picks the alternate
        // certificate drawable, and any other value, null included, uses the default.
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        if (schoolCode != null && schoolCode.equalsIgnoreCase("mbdps")) {
            ll_certificate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.certificate_matabhati, null));
        } else {
            ll_certificate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.certificate, null));
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDataLoaded(List<?> data, Object key) {
        // Nothing is displayed for a null or empty result, because displayAchievement is only
        // reached inside this check.
        if (data != null && data.size() > 0) {

            // The element class must be exactly User; for any other type userName keeps its
            // current value but the achievement is still displayed.
            if (data.get(0).getClass() == User.class) {
                List<User> results = (ArrayList<User>) data;
                userName = results.get(0).getStudentName();
            }

            displayAchievement();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check leaves achievement null when the fragment was built without
        // newInstance arguments.
        if (getArguments() != null && getArguments().containsKey("SELECTED_ACHIEVEMENT")) {
            achievement = (AchievementStudent.AchievementStudentData) getArguments().getParcelable("SELECTED_ACHIEVEMENT");
        }
    }

    /**
     * method used to display achievement
     */
    private void displayAchievement() {
        // Each text field below falls back to the n_a string when its value is null or empty, so a
        // missing level, for example, shows that placeholder instead of a blank view.
        if (achievement != null) {
            String activity_name = achievement.getOnlyActivityName();
            String date = achievement.getActivityDate();
            String level = achievement.getLevel();
            String position = achievement.getPositionNo();
            String desc = achievement.getDescription();
            String image_url = achievement.getImageFilePath();
            String event_val = achievement.getEvent();
            String org_val = achievement.getVenue();

            tv_activity_name.setText(activity_name == null || TextUtils.isEmpty(activity_name) ? getString(R.string.n_a) : activity_name);
            tv_achivStuName.setText((userName != null && !TextUtils.isEmpty(userName)) ? userName : getString(R.string.n_a));
            tv_achivDate.setText(date == null || TextUtils.isEmpty(date) ? getString(R.string.n_a) : date);
            tv_levelVal.setText(level == null || TextUtils.isEmpty(level) ? getString(R.string.n_a) : level);
            tv_positionVal.setText(position == null || TextUtils.isEmpty(position) ? getString(R.string.n_a) : position);
            tv_achivDescView.setText(desc == null || TextUtils.isEmpty(desc) ? getString(R.string.n_a) : desc);

                // Either value being non-empty switches the layout: with event "Quiz" and venue
                // null, the event row shows "Quiz", the organiser row shows the n_a string and
                // both description views are hidden. Only when both are null or empty does the
                // description show instead of those rows.
                if ((event_val != null && !event_val.isEmpty()) || (org_val != null && !org_val.isEmpty())) {
                    tv_eventVal.setText(event_val == null || TextUtils.isEmpty(event_val) ? getString(R.string.n_a) : event_val);
                    tv_organiserVal.setText(org_val == null || TextUtils.isEmpty(org_val) ? getString(R.string.n_a) : org_val);
                    tv_achivDesc.setVisibility(View.GONE);
                    tv_achivDescView.setVisibility(View.GONE);
                    ll_event.setVisibility(View.VISIBLE);
                    ll_organiser.setVisibility(View.VISIBLE);
                } else {
                    tv_achivDesc.setVisibility(View.VISIBLE);
                    tv_achivDescView.setVisibility(View.VISIBLE);
                    ll_event.setVisibility(View.GONE);
                    ll_organiser.setVisibility(View.GONE);
                }

            // A stored path is turned into a full server URL before loading; without one the medal
            // drawable is shown.
            if (image_url != null && !TextUtils.isEmpty(image_url)) {
                Glide.with(context).load(AppUtil.buildServerUrl(image_url)).into(iv_imgView);
            } else {
                iv_imgView.setImageResource(R.drawable.medal);
            }

            iv_imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is read again when the image is clicked, so the dialog uses the
                    // achievement's value at that moment, and a missing image gives a toast
                    // instead of a dialog.
                    String image_url = achievement.getImageFilePath();

                    if (image_url != null && !TextUtils.isEmpty(image_url)) {
                        Dialog dialog = new Dialog(context);
                        // Touching outside does not close the dialog, so the close view is the way
                        // out.
                        dialog.setCanceledOnTouchOutside(false);
                        LayoutInflater layoutInflater = LayoutInflater.from(context);
                        View v_curv = layoutInflater.inflate(R.layout.show_image_dialog, null);
                        dialog.setContentView(v_curv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        ImageView iv_imgShow = (ImageView) v_curv.findViewById(R.id.iv_imageShow);
                        TextView upload_info_ok = (TextView) v_curv.findViewById(R.id.tv_close_dialog);
                        TextView tv_attachmentDownload = (TextView) v_curv.findViewById(R.id.tv_attachmentDownload);

                        tv_attachmentDownload.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
                        // The download uses the same relative path as the preview, passed to the
                        // download helper as it is.
                        tv_attachmentDownload.setOnClickListener(v12 -> downloadFile(image_url, v12));

                        Glide.with(context).load(AppUtil.buildServerUrl(image_url)).into(iv_imgShow);
                        upload_info_ok.setOnClickListener(v1 -> dismissDialog(dialog, v1));
                        dialog.show();
                    } else {
                        showToast(getString(R.string.no_image));
                    }
                }

                private void dismissDialog(Dialog dialog, View v) {
                    dialog.cancel();
                }

                private void downloadFile(String url, View view) {
                    AppUtil.downloadFileFromServer(context, url, false, true, null);
                }
            });
        }
    }

    /**
     * method used to apply fonts
     */
    public void applyFonts() {
        // All these views come from the binding, so calling this before ButterKnife.bind would
        // fail on null fields; values get the narrow fonts and labels get the roundhand font.
        AppUtil.setNarrowRegularFont(tv_achivStuName, getActivity());
        AppUtil.setNarrowRegularFont(tv_achivDate, getActivity());
        AppUtil.setNarrowRegularFont(tv_levelVal, getActivity());
        AppUtil.setNarrowRegularFont(tv_positionVal, getActivity());
        AppUtil.setNarrowRegularFont(tv_eventVal, getActivity());
        AppUtil.setNarrowRegularFont(tv_organiserVal, getActivity());
        AppUtil.setNarrowRegularFont(tv_achivDescView, getActivity());
        AppUtil.setNarrowBoldFont(tv_activity_name, getActivity());
        AppUtil.setRoundhandFont(tv_stuNameTxt, getActivity());
        AppUtil.setRoundhandFont(tv_dateName, getActivity());
        AppUtil.setRoundhandFont(tv_levelName, getActivity());
        AppUtil.setRoundhandFont(tv_positionName, getActivity());
        AppUtil.setRoundhandFont(tv_achivDesc, getActivity());
        AppUtil.setRoundhandFont(tv_eventName, getActivity());
        AppUtil.setRoundhandFont(tv_organiserName, getActivity());

    }
}
