/*
 * Shows the school domains saved as JSON in preferences and lets the user pick one. onCreate reads
 * the group id from ServerData and the entered school code, then loadDomains parses the stored
 * list and applyGroupVisibility picks a layout: a grid or list of names for certain groups and
 * codes, otherwise a spinner with a Go button. domains and domainNames are filled in the same
 * order, so a position in the list or spinner picks the matching Domain. On confirmation the
 * chosen domain is saved through DatabaseOperations and to preferences, the server URL is
 * switched, and loadSchoolImages runs last.
 */
package com.belbevo.lfgos.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.SelectDomainAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.MultipleDomain;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SelectDomainActivity extends BaseActivity {

    @BindView(R.id.textSelectDomain)
    TextView textSelectDomain;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.schoolLogo)
    ImageView schoolLogo;
    @BindView(R.id.spinnerDomains)
    Spinner spinnerDomains;
    @BindView(R.id.btnGo)
    ImageView btnGo;
    @BindView(R.id.jaipuriFbUrl)
    TextView jaipuriaFbUrl;
    @BindView(R.id.jaipuriaWebUrl)
    TextView jaipuriaWebUrl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_recyclerLayout)
    RelativeLayout rl_recyclerLayout;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    /**
     * Domains parsed from preferences; index i here matches index i in domainNames, which
     * showConfirmDialog relies on when it looks up a position.
     */
    private List<Domain> domains;
    /**
     * Value of serverData.getInfo, compared case-insensitively with group id string resources; it
     * must be set before applyGroupVisibility and setSelectTitle run, since both call
     * equalsIgnoreCase on it.
     */
    private String groupId;
    private MultipleDomain multipleDomain;
    private ServerData serverData;
    /**
     * School code read from the EnteredSchoolCode preference; it may be null, so every branch that
     * compares it checks for null first.
     */
    private String schoolCodeOrGroupId;
    /**
     * Names shown in the grid, list or spinner, one per entry of domains; only appended to in this
     * class, never cleared.
     */
    private List<String> domainNames = new ArrayList<>();

    /**
     * Attaches a new SelectDomainAdapter over domainNames; true gives a three-column grid, false a
     * single-column list. GridLayoutManager extends LinearLayoutManager, so one variable can hold
     * either.
     */
    private void setupRecyclerView(Boolean check) {
        LinearLayoutManager layoutManager;
        if (check) {
            layoutManager = new GridLayoutManager(this, 3);
        } else {
            layoutManager = new LinearLayoutManager(this);
        }
        SelectDomainAdapter selectDomainAdapter = new SelectDomainAdapter(domainNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectDomainAdapter);
    }

    /**
     * Only sets typefaces: bold on the heading, regular on jaipuriaWebUrl; jaipuriaFbUrl keeps the
     * typeface from the layout.
     */
    private void applyTypefaces() {
        Typeface boldTypeface = AppUtil.getBoldTypeface(this);
        Typeface regularTypeface = AppUtil.getRegularTypeface(this);

        textSelectDomain.setTypeface(boldTypeface);
        jaipuriaWebUrl.setTypeface(regularTypeface);
    }

    /**
     * Rebuilds domains from the CompleteDomainList preference. The layout is set up only when the
     * parsed list has at least one entry, so with an empty list the views stay as the layout
     * declares them.
     */
    private void loadDomains() {

        domains = new ArrayList<>();
        String domainDatajson = PreferenceService.getInstance().getString("CompleteDomainList");
        // TextUtils.isEmpty also covers null; together the checks skip parsing when nothing is
        // stored.
        if (domainDatajson != null && !TextUtils.isEmpty(domainDatajson)) {
            multipleDomain = new Gson().fromJson(domainDatajson, MultipleDomain.class);
            if (multipleDomain != null && multipleDomain.getDomains() != null && multipleDomain.getDomains().size() > 0) {
                domains.addAll(multipleDomain.getDomains());
                applyGroupVisibility();
            }
            LogUtils.logError(LibraryInfoActivity.class.getSimpleName(), "))))domain List Size: " + domains.size());
        }


    }

    /**
     * Picks one of five layouts, tested in this order: the jaipuria group id, the code cagos, the
     * code lfgos, either manthan group id, and otherwise the spinner. Every branch fills
     * domainNames in the order of domains before building its view, and setSelectTitle runs last
     * for all of them.
     */
    private void applyGroupVisibility() {

        // The group id is tested before the entered code, so a matching group wins even when a
        // code was entered.
        if (groupId.equalsIgnoreCase(getResources().getString(R.string.jaipuria_group_id))) {
            ll_main.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            jaipuriaFbUrl.setVisibility(View.VISIBLE);
            jaipuriaWebUrl.setVisibility(View.VISIBLE);
            jaipuriaFbUrl.setText(getString(R.string.jaipuria_fb_url));
            jaipuriaWebUrl.setText(getString(R.string.jaipuria_web_url));
            spinnerDomains.setVisibility(View.GONE);
            btnGo.setVisibility(View.GONE);
            for (Domain domain : domains) {

                // Names are split on commas and the second part is shown when there is one: "A, B"
                // gives " B" with its leading space kept, while "A" gives "A".
                String[] array = domain.getSchoolDetail().getName().split(",");
                String name;

                if ((array.length) > 1)
                    name = array[1];
                else
                    name = array[0];

                domainNames.add(name);
            }
            setupRecyclerView(true);

        } else {
            if (schoolCodeOrGroupId != null && schoolCodeOrGroupId.equalsIgnoreCase("cagos")) {
                ll_main.setVisibility(View.VISIBLE);
                tv_noData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                jaipuriaFbUrl.setVisibility(View.VISIBLE);
                jaipuriaWebUrl.setVisibility(View.VISIBLE);
                jaipuriaFbUrl.setText(getString(R.string.central_academy_fb_url));
                jaipuriaWebUrl.setText(getString(R.string.central_academy_web_url));
                spinnerDomains.setVisibility(View.GONE);
                btnGo.setVisibility(View.GONE);
                // Unlike the group branch above, this branch hides the logo.
                schoolLogo.setVisibility(View.GONE);
                for (Domain domain : domains) {

                    String[] array = domain.getSchoolDetail().getName().split(",");
                    // Takes the second comma-separated part when there is one, so "A,B" shows "B".
                    String name = array.length > 1 ? array[1] : array[0];

                    domainNames.add(name);
                }
                setupRecyclerView(true);
            } else if (schoolCodeOrGroupId != null && schoolCodeOrGroupId.equalsIgnoreCase("lfgos")) {
                ll_main.setVisibility(View.VISIBLE);
                tv_noData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                jaipuriaFbUrl.setVisibility(View.GONE);
                jaipuriaWebUrl.setVisibility(View.GONE);
                spinnerDomains.setVisibility(View.GONE);
                btnGo.setVisibility(View.GONE);
                schoolLogo.setVisibility(View.GONE);
                for (Domain domain : domains) {

                    // Uses the display name as it is, with no comma splitting.
                    String name = domain.getSchoolDetail().getDisplayName();

                    domainNames.add(name);
                }
                setupRecyclerView(true);
            } else if (groupId.equalsIgnoreCase(getResources().getString(R.string.manthan_group_id)) || groupId.equalsIgnoreCase(getResources().getString(R.string.manthan5_group_id))) {
                ll_main.setVisibility(View.VISIBLE);
                tv_noData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                jaipuriaFbUrl.setVisibility(View.GONE);
                jaipuriaWebUrl.setVisibility(View.GONE);
                spinnerDomains.setVisibility(View.GONE);
                btnGo.setVisibility(View.GONE);
                schoolLogo.setVisibility(View.GONE);
                for (Domain domain : domains) {
                    domainNames.add(domain.getSchoolDetail().getName());
                }
                // Full names in a single-column list rather than a three-column grid.
                setupRecyclerView(false);
            } else {
                // Fallback: spinner and Go button, with the main layout and recycler area hidden;
                // the logo shows only when no school code was entered.
                spinnerDomains.setVisibility(View.VISIBLE);
                btnGo.setVisibility(View.VISIBLE);
                jaipuriaFbUrl.setVisibility(View.GONE);
                jaipuriaWebUrl.setVisibility(View.GONE);
                if (schoolCodeOrGroupId != null) {
                    schoolLogo.setVisibility(View.GONE);
                } else {
                    schoolLogo.setVisibility(View.VISIBLE);
                }
                ll_main.setVisibility(View.GONE);
                rl_recyclerLayout.setVisibility(View.GONE);
                for (Domain domain : domains) {
                    domainNames.add(domain.getSchoolDetail().getName());
                }
                setupSpinner();
            }
        }
        setSelectTitle();
    }


    /**
     * Sets the heading from groupId alone: three group ids get their own prompt and every other
     * group gets select_your_branch, so the cagos and lfgos layouts are titled by group, not by
     * code.
     */
    private void setSelectTitle() {
        if(groupId.equalsIgnoreCase(getString(R.string.jaipuria_banaras_group_id))){
            textSelectDomain.setText(R.string.select_your_campus);
        }
        else if(groupId.equalsIgnoreCase(getString(R.string.athena_group_id))){
            textSelectDomain.setText(R.string.choose_school_campus);
        }
        else if(groupId.equalsIgnoreCase(getString(R.string.jaipuria_group_id))){
            textSelectDomain.setText(R.string.click_on_campus);
        }
        else {
            textSelectDomain.setText(R.string.select_your_branch);
        }
    }

    /**
     * Fills the spinner with domainNames and preselects the domain whose IsDefault is "1". The
     * loop never stops early, so if several are marked the last one wins; if none is, the spinner
     * keeps its first item.
     */
    private void setupSpinner() {

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.test_list_item, domainNames);
        spinnerDomains.setAdapter(dataAdapter);
        for (int i = 0; i < domains.size(); i++) {
            // getIsDefault may return null, so it is checked before the compare.
            if (domains.get(i).getSchoolDetail().getIsDefault() != null) {
                if (domains.get(i).getSchoolDetail().getIsDefault().equalsIgnoreCase("1")) {
                    spinnerDomains.setSelection(i);
                }
            }
        }
    }

    /**
     * Asks the user to confirm domains[position]. The position is saved under
     * SelectedDomainPosition before the dialog shows, so it stays stored even if the user answers
     * No.
     */
    public void showConfirmDialog(int position) {
        final Domain domain = domains.get(position);
        PreferenceService.getInstance().putString("SelectedDomainPosition", String.valueOf(position));
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                .setTitle("Confirmation...!!!")
                .setMessage("You have selected " + domain.getSchoolDetail().getName() + "!!"
                        + " Are you sure you want to continue with this branch.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the chosen domain to DatabaseOperations.saveObject with the
                        // DELETE_ALL tag before any preference is written.
                        DatabaseOperations.saveObject(domain, "DELETE_ALL");
                        //save the selected domain in the PreferenceService..
                        PreferenceService.getInstance().putString("SelectedDomain", new Gson().toJson(domain));
                        String feePaymentTemplate = domain.getSchoolDetail().getFeeTemplate();

                        // An empty or missing fee template is stored as null rather than as an
                        // empty string.
                        PreferenceService.getInstance().putString("FeeTemplateForPayment", (feePaymentTemplate == null || TextUtils.isEmpty(feePaymentTemplate)) ? null : feePaymentTemplate);

                        // The server URL is switched before the school code is worked out, so the
                        // getInfo call below runs with the new domain already set.
                        ServerData.getInstance().setServerUrl(domain.getDomain());
                        // When getInfoCode() is 1 the code the user typed is kept; otherwise the
                        // value comes from serverData.getInfo, as groupId did in onCreate.
                        final String schoolCode = ServerData.getInfoCode() == 1 ? schoolCodeOrGroupId : serverData.getInfo(SelectDomainActivity.this);
                        String schoolOnlinePayTnc = domain.getSchoolDetail().getOnlinePayTncUrl();
                        // Written only when present, so an earlier stored URL is left in place
                        // when this domain has none.
                        if (schoolOnlinePayTnc != null && !schoolOnlinePayTnc.isEmpty()) {
                            PreferenceService.getInstance().putString("onlinepayTncUrl", schoolOnlinePayTnc);
                        }

                        PreferenceService.getInstance().putString("SchoolCodeOrGroupId", schoolCode);
                        // Clears TemporarySchoolCodeOrGroupId by storing null.
                        PreferenceService.getInstance().putString("TemporarySchoolCodeOrGroupId", (String) null);
                        PreferenceService.getInstance().putString("SchoolName", domain.getSchoolDetail().getName());
                        // Runs only after every preference above has been written.
                        loadSchoolImages(true, true, false);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_domain);
        ButterKnife.bind(this);
        serverData = ServerData.getInstance();

        groupId = serverData.getInfo(this);

        schoolCodeOrGroupId = PreferenceService.getInstance().getString("EnteredSchoolCode");

        loadDomains();
        applyTypefaces();
    }

    /**
     * Go button handler, wired by the view binding; confirms the spinner's current item, which is
     * the default domain unless the user changed it.
     */
    @OnClick(R.id.btnGo)
    public void setBtnGo() {
        showConfirmDialog(spinnerDomains.getSelectedItemPosition());
    }
}
