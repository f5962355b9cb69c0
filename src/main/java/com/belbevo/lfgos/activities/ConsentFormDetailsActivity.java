/*
 * Shows one consent form taken from the launching intent, lets the user agree or disagree,
 * optionally collects a signature image, and submits the result through a presenter. onCreate
 * binds the views, reads the intent, fills the views and then attaches the radio listeners. The
 * decision that is sent is not a label. It is the id of the entry in ConsentFormActivity's static
 * list whose decision matches "Accept" or "Reject". The signature screen returns an image path,
 * which is kept as a file name and a base64 string for the upload. The activity registers itself
 * as the presenter's listener, and a success message closes the screen.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.ConsentFormResponse;
import com.belbevo.lfgos.presenter.ConsentFormPresenter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

public class ConsentFormDetailsActivity extends BaseActivity implements Listeners.CommonListener {

  @BindView(R.id.tvHeading)
  TextView tvHeading;
  @BindView(R.id.tvRemark)
  TextView tvRemark;
  @BindView(R.id.tvDeclarationText)
  TextView tvDeclarationText;
  @BindView(R.id.tvSignTheContent)
  TextView tvSignTheContent;
  @BindView(R.id.et_remark)
  EditText et_remark;
  @BindView(R.id.rbAgree)
  RadioButton rbAgree;
  @BindView(R.id.rbDisAgree)
  RadioButton rbDisAgree;
  @BindView(R.id.ivAttachSign)
  ImageView ivAttachSign;
  @BindView(R.id.btnSearch)
  Button btnSearch;

  /**
   * Set only when the intent carries a "DATA" extra; if it stays null, populateViews leaves every
   * view at its layout default and formId stays null.
   */
  private ConsentFormResponse.ConsentFormData consentFormData;
  private ConsentFormPresenter presenter;
  private String formId;
  /**
   * Holds the id of the chosen option, not its label; it is null when the shared list is null,
   * empty or has no entry with a matching decision, and it is sent as is.
   */
  private String decision;
  /**
   * Treated as a flag: "1" or "true" in any letter case means a signature is required; any other
   * value, or null, means it is not.
   */
  private String signatureRequired;
  /**
   * Both stay empty until a signature comes back; an empty imagePath makes onButtonClick send an
   * empty MIME type.
   */
  private String fileName = "";
  private String imagePath = "";
  /**
   * Only onActivityResult sets this, and validateForm reads it to decide whether a required
   * signature is present.
   */
  private String signatureUrl;
  private static final String TAG = "ConsentFormDetailsActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_declaration_information);
    ButterKnife.bind(this);
    setupToolbar();
    readIntentData();
    populateViews();
    setupRadioListeners();
  }

  //region setupRadioListeners
  private void setupRadioListeners() {

    // Acts only on the button becoming checked, so the radio that is being unchecked never clears
    // the decision; the last checked option wins.
    rbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
          decision = findConsentValue("Accept");
        }
      }
    });
    rbDisAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
          decision = findConsentValue("Reject");
        }
      }
    });
  }

  /**
   * Returns the id of the consent option whose decision matches the given status.
   *
   * @param status the decision to look for
   * @return the matching id, or null if none matches
   */
  private String findConsentValue(String status) {
    // Reads the static list kept by ConsentFormActivity rather than this form's own data; if
    // several entries share a decision, the first one in list order is returned.
    if (null != ConsentFormActivity.consentFormList && ConsentFormActivity.consentFormList.size() > 0) {
      for (ConsentFormResponse.ConsentFormData data : ConsentFormActivity.consentFormList) {
        if (data.getDecision().equalsIgnoreCase(status)) {
          return data.getId();
        }
      }
    }
    return null;
  }
  //endregion

  //region readIntentData
  private void readIntentData() {
    final Intent intent = getIntent();
    // Without this extra, consentFormData stays null and the screen shows nothing form-specific.
    if (intent.hasExtra("DATA")) {
      consentFormData = intent.getParcelableExtra("DATA");
    }
  }
  //endregion

  //region populateViews
  private void populateViews() {
    presenter = new ConsentFormPresenter(this);
    presenter.setListener(this);
    AppUtil.setNarrowBoldFont(tvHeading, this);
    AppUtil.setNarrowRegularFontAlt(tvDeclarationText, this);
    AppUtil.setNarrowBoldFont(tvRemark, this);
    AppUtil.setNarrowRegularFontAlt(et_remark, this);
    AppUtil.setNarrowRegularFontAlt(tvSignTheContent, this);
    AppUtil.setNarrowRegularFontAlt(btnSearch, this);
    AppUtil.setNarrowRegularFontAlt(rbAgree, this);
    AppUtil.setNarrowRegularFontAlt(rbDisAgree, this);
    String heading = "";
    String declaration = "";
    String agreeText = "";
    String disagreeText = "";
    if (null != consentFormData) {
      heading = consentFormData.getTitle();
      declaration = consentFormData.getDescription();
      signatureRequired = consentFormData.getSignatureRequired();
      agreeText = consentFormData.getAgreeText();
      disagreeText = consentFormData.getDisagreeText();
      formId = consentFormData.getId();

      // Defaults the decision to the reject option's id, so pressing submit without touching
      // either radio sends a rejection.
      decision = findConsentValue("Reject");
      tvHeading.setText(heading);
      // The description is rendered as HTML markup rather than shown as raw text.
      tvDeclarationText.setText(Html.fromHtml(declaration));
      // Shows the signature prompt only when the flag is "1" or "True", ignoring case: for
      // example, "true" shows it, while "0" or null hides it. validateForm applies the same test,
      // so the two must stay in step.
      tvSignTheContent.setVisibility(null != signatureRequired && (signatureRequired.equalsIgnoreCase("1") || signatureRequired.equalsIgnoreCase("True")) ? View.VISIBLE : View.GONE);
      // A null or empty label from the form falls back to the string resource; the disagree button
      // follows the same rule on the next line.
      rbAgree.setText(null == agreeText || agreeText.length() <= 0 ? getString(R.string.agree) : agreeText);
      rbDisAgree.setText(null == disagreeText || disagreeText.length() <= 0 ? getString(R.string.disagree) : disagreeText);
    }
  }
  //endregion

  //region validateForm
  private boolean validateForm() {
    if (null != signatureRequired && (signatureRequired.equalsIgnoreCase("1") || signatureRequired.equalsIgnoreCase("True"))) {
      // A required form cannot be submitted until the signature screen has returned a non-empty
      // ImageUrl.
      if (null == signatureUrl || signatureUrl.length() == 0) {
        showToast("Please upload signature.");
        return false;
      }
      return true;
    }
    return true;
  }
  //endregion

  //region onCommonAction
  @Override
  public void onCommonAction(final Object resultObject) {
  }

  @Override
  public void onCommonActionWithData(final Object resultObject, final Object extra) {
    // The result is cast straight to String, so the presenter is expected to pass a message string
    // here.
    final String message = (String) resultObject;
    // Only this exact text, in any letter case, counts as success and closes the screen; any other
    // message leaves it open with no feedback.
    if (null != message && message.equalsIgnoreCase("Consent Approved Successfully")) {
      showToast("Consent Approved Successfully");
      finish();
    }
  }
  //endregion

  //region onActivityResult
  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 212 is the request code that onSignTheContentClick uses to start the signature screen.
    if (requestCode == 212) {
      if (null != data) {
        signatureUrl = data.getStringExtra("ImageUrl");
        if (null != signatureUrl && signatureUrl.length() > 0) {
          ivAttachSign.setVisibility(View.VISIBLE);
          // Keeps the text after the last slash: "/sdcard/sign/a1.jpg" gives "a1.jpg". With no
          // slash, lastIndexOf returns -1, so the start index is 0 and the whole string is used.
          fileName = signatureUrl.substring(signatureUrl.lastIndexOf("/") + 1);
          // The file is base64-encoded now and stored in imagePath, which is later sent as the
          // upload payload.
          imagePath = AppUtil.encodeFileToBase64(signatureUrl, null);
          Glide.with(this).load(signatureUrl).into(ivAttachSign);
        }
      }
    }
  }
  //endregion

  //region onSignTheContentClick
  @OnClick(R.id.tvSignTheContent)
  public void onSignTheContentClick() {
    // When the storage permission check returns false, the signature screen is not opened.
    if (AppUtil.checkStoragePermission(ConsentFormDetailsActivity.this)) {
      Intent intent = new Intent(ConsentFormDetailsActivity.this, SignatureActivity.class);
      startActivityForResult(intent, 212);
    }
  }
  //endregion

  //region onButtonClick
  @OnClick(R.id.btnSearch)
  public void onButtonClick() {
    if (validateForm()) {
      final String remarks = et_remark.getText().toString().trim();
      String mimeType = "";
      // The MIME type is set only when an encoded image exists, so forms without a signature are
      // sent with an empty type.
      if (null != imagePath && imagePath.length() > 0) {
        mimeType = "image/jpeg";
      }
      // The "0" argument is always passed as a fixed value; formId and decision may be null, as
      // described above.
      presenter.submitConsentForm(this, fileName, mimeType, "0", imagePath, formId, decision, remarks);
    }
  }
  //endregion
}
