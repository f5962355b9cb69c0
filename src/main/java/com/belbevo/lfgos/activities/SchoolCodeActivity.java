/*
 * Identifies the user's school from a school code, an ERP link or a website link, and sets the app
 * up for the matching school domain. A text link cycles optionIndex through these three input
 * modes, and proceed sends the entry with the matching type to the global lookup service. A single
 * returned domain is stored in preferences, the local database and ServerData, and then school
 * images are loaded. Several domains are saved as a list and the user moves on to
 * SelectDomainActivity, while an empty result shows an invalid-entry message for the current mode.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.MultipleDomain;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.services.GlobalService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolCodeActivity extends BaseActivity {

    @BindView(R.id.etSchoolCode)
    EditText etSchoolCode;
    @BindView(R.id.tvBelbevo)
    TextView tvBelbevo;
    @BindView(R.id.btnProceed)
    Button btnProceed;
    @BindView(R.id.text_thanku)
    TextView text_thanku;
    @BindView(R.id.tvBelbevoOther)
    TextView tvBelbevoOther;
    @BindView(R.id.tvOtherOption)
    TextView tvOtherOption;
    private String schoolCode = "";
    /**
     * 0 means school code, 1 ERP link, 2 website link; otherOption and proceed both rely on this
     * mapping.
     */
    private int optionIndex = 0;
    private MultipleDomain multipleDomain;

    @OnClick(R.id.tvOtherOption)
    public void otherOption() {

        // Each tap advances the mode 0 → 1 → 2 → 0 and swaps the prompt, the link text and the
        // input hint to match.
        switch (optionIndex) {

            case 0:
                text_thanku.setText(getString(R.string.enter_school_erp_link));
                tvOtherOption.setText(getString(R.string.don_t_know_school_erp_link));
                etSchoolCode.setHint(getString(R.string.text_enter_school_erp_link));
                optionIndex=1;
                break;

            case 1:
                text_thanku.setText(getString(R.string.enter_school_website_link));
                tvOtherOption.setText(getString(R.string.don_t_know_school_website_link));
                etSchoolCode.setHint(getString(R.string.text_enter_school_website_link));
                optionIndex=2;
                break;

            default:
                text_thanku.setText(getString(R.string.enter_school_code));
                tvOtherOption.setText(getString(R.string.don_t_know_school_code));
                etSchoolCode.setHint(getString(R.string.text_enter_school_code));
                optionIndex=0;


        }
    }

    @OnClick(R.id.btnProceed)
    public void proceed() {
        // Stays empty on the enqueued path, which returns early; on the other paths it holds the
        // message shown at the end.
        String msg = "";

        schoolCode = etSchoolCode.getText().toString().trim();

        // The trimmed entry is saved before the empty check, so an empty entry is stored too.
        PreferenceService.getInstance().putString("EnteredSchoolCode", schoolCode);

        if (!TextUtils.isEmpty(schoolCode)) {
            schoolCode = etSchoolCode.getText().toString().trim();

            String optionStr="";
            // Maps the mode to the service's type value; for example, optionIndex 1 (ERP link)
            // sends "2".
            if(optionIndex==0){
                optionStr="1";
            }else if(optionIndex==1){
                optionStr="2";
            }else if(optionIndex==2){
                optionStr="3";
            }
            // The call is built before the network check but is enqueued only when a network is
            // available.
            Call<MultipleDomain> call = GlobalService.getGlobalApi().getSchoolServiceByType(schoolCode, null, "1",optionStr);

            if (isNetworkAvailable()) {

                showProgress(SchoolCodeActivity.this);

                call.enqueue(new Callback<MultipleDomain>() {
                    @Override
                    public void onResponse(Call<MultipleDomain> call, Response<MultipleDomain> response) {

                        hideProgress();
                        multipleDomain = response.body();
                        // A null body and an empty domain list both fall through to the
                        // invalid-entry message.
                        if (multipleDomain != null && multipleDomain.getDomainSize() != 0) {
                            if (multipleDomain.getDomainSize() == 1) {

                                // With a single domain, both the full response and the chosen
                                // domain are kept in preferences, and the domain replaces all
                                // locally stored ones.
                                PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(multipleDomain));

                                Domain domain = multipleDomain.getDomains().get(0);
                                // store the selected domain locally
                                DatabaseOperations.saveObject(domain, "DELETE_ALL");
                                PreferenceService.getInstance().putString("SelectedDomain", new Gson().toJson(domain));
                                String fee_template = domain.getSchoolDetail().getFeeTemplate();
                                // An empty fee template is stored as null, so later readers see
                                // the same null for both a missing and an empty template.
                                PreferenceService.getInstance().putString("FeeTemplateForPayment", (fee_template != null && !TextUtils.isEmpty(fee_template) ? fee_template : null));
                                // Points ServerData at this domain's address.
                                ServerData.getInstance().setServerUrl(domain.getDomain());
                                PreferenceService.getInstance().putString("SchoolCodeOrGroupId", schoolCode);
                                // The temporary key is cleared both here and on the multi-domain
                                // path.
                                PreferenceService.getInstance().putString("TemporarySchoolCodeOrGroupId", (String) null);

                                PreferenceService.getInstance().putString("SchoolName", domain.getSchoolDetail().getSchoolName());
                                // The terms link is written only when present; otherwise any value
                                // stored earlier stays.
                                if (domain.getSchoolDetail().getOnlinePayTncUrl()!=null && !domain.getSchoolDetail().getOnlinePayTncUrl().isEmpty()){
                                    PreferenceService.getInstance().putString("onlinepayTncUrl", domain.getSchoolDetail().getOnlinePayTncUrl());
                                }

                                loadSchoolImages(true, true, false);


                            } else {

                                // With several domains no school is chosen yet, so both school
                                // keys are cleared and SelectDomainActivity picks from the saved
                                // list.
                                PreferenceService.getInstance().putString("SchoolCodeOrGroupId", (String) null);
                                PreferenceService.getInstance().putString("TemporarySchoolCodeOrGroupId", (String) null);

                                PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(multipleDomain));

                                Intent intent = new Intent(getBaseContext(), SelectDomainActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            if(optionIndex==0){
                                showToast(getString(R.string.invalid_code));
                            }else if(optionIndex==1){
                                showToast(getString(R.string.invalid_erp_link));
                            }else{
                                showToast(getString(R.string.invalid_website_link));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MultipleDomain> call, Throwable t) {
                        hideProgress();
                        showToast(getString(R.string.slow_internet_or_no_internet_alert));
                    }
                });
                // Returns so the toast below is not shown while the request is pending.
                return;
            } else {
                msg = getString(R.string.slow_internet_or_no_internet_alert);
            }
        } else {
            msg = "Please Enter School Code";
        }

        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_code);
        ButterKnife.bind(this);
        // Applies the fonts, then tints the proceed button to the app's primary colour; that cast
        // needs the button's background to be a GradientDrawable.
        AppUtil.setNarrowRegularFontAlt(text_thanku, this);
        AppUtil.setNarrowRegularFontAlt(etSchoolCode, this);
        AppUtil.setNarrowRegularFontAlt(tvBelbevo, this);
        AppUtil.setNarrowRegularFontAlt(tvOtherOption, this);
        AppUtil.setNarrowBoldFont(btnProceed, this);
        ((GradientDrawable) btnProceed.getBackground()).setColor(AppUtil.getPrimaryColor(this));
    }
}
