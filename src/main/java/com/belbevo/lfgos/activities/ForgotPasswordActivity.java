/*
 * Collects a user type, an admission number or staff code, and a mobile number, then sends a
 * password-reset request and reacts to the JSON reply. The spinner listener maps the chosen row to
 * a numeric user-type code and switches the input hint. On a send click, validateInput first
 * copies the trimmed inputs into fields, and those fields become the request parameters. onCreate
 * binds views before styling them and filling the spinner.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

  private static final String TAG = "ForgotPasswordActivity";
  @BindView(R.id.tvUserType)
  TextView tvUserType;
  @BindView(R.id.tvAdmissionnNo)
  TextView tvAdmissionnNo;
  @BindView(R.id.tvMobileNo)
  TextView tvMobileNo;
  @BindView(R.id.tvNote)
  TextView tvNote;
  @BindView(R.id.spUserType)
  Spinner spUserType;
  @BindView(R.id.etAdmissionNo)
  EditText etAdmissionNo;
  @BindView(R.id.etMobileNo)
  EditText etMobileNo;
  @BindView(R.id.btn_sendAlumni)
  Button btn_send;
  /**
   * Set only by the spinner listener; it stays empty until the spinner reports a selection.
   */
  private String userTypeCode = "";
  private String admissionNo = "";
  private String mobileNo = "";

  /**
   * List order defines the codes sent to the server: Student is 0 and maps to "1", Staff is 1 and
   * maps to "2", and Family is 2 and maps to "3".
   */
  private void setupUserTypeSpinner() {
    ArrayList<String> userTypeList = new ArrayList<>();
    userTypeList.add("Student");
    userTypeList.add("Staff");
    userTypeList.add("Family");

    ArrayAdapter<String> userTypeAdapter =
            new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, userTypeList);
    spUserType.setAdapter(userTypeAdapter);
  }

  private void setupSpinnerListener() {
    spUserType.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
              @Override
              public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 0 or 1 maps to "3", so rows added after Family would
                // also send "3".
                userTypeCode = position == 0 ? "1" : position == 1 ? "2" : "3";

                // The admission-number hint is used only when the selected label matches
                // R.string.student ignoring case; every other row gets the staff-code hint.
                if (spUserType.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.student)))
                  etAdmissionNo.setHint(getString(R.string.enter_admission_no));
                else etAdmissionNo.setHint(getString(R.string.enter_staff_code));
              }

              @Override
              public void onNothingSelected(AdapterView<?> parent) {
              }
            });
  }

  private void applyTypefaces() {
    AppUtil.setNarrowBoldFont(tvAdmissionnNo, this);
    AppUtil.setNarrowBoldFont(tvUserType, this);
    AppUtil.setNarrowBoldFont(tvMobileNo, this);
    AppUtil.setNarrowBoldFont(btn_send, this);
    AppUtil.setNarrowRegularFontAlt(etAdmissionNo, this);
    AppUtil.setNarrowRegularFontAlt(etMobileNo, this);
  }

  @OnClick(R.id.btn_sendAlumni)
  void getForgotPassApi() {
    if (!validateInput()) return;
    if (isNetworkAvailable()) {
      showProgressWithMessage(this, getString(R.string.sending_request));
      OtherService.getOtherApiAlternate()
              .requestPasswordReset(admissionNo, userTypeCode, mobileNo)
              .enqueue(
                      new retrofit2.Callback<String>() {
                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                          hideProgress();
                          handleError(t, ForgotPasswordActivity.this);
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                          hideProgress();
                          // A null response or body, which Retrofit gives for unsuccessful HTTP
                          // codes, shows the generic error. Otherwise the body must be JSON:
                          // "is_valid" equal to "Yes" ignoring case shows success and closes the
                          // screen. Any other value shows the server "message", or "Invalid Data."
                          // when it is absent. A missing key or a parse failure shows the generic
                          // error.
                          if (response != null && response.body() != null) {
                            try {
                              JSONObject jsonObject = new JSONObject(response.body());

                              if (jsonObject.has("is_valid"))
                                if (jsonObject.getString("is_valid").equalsIgnoreCase("Yes")) {
                                  showToast(getString(R.string.sent_password));
                                  ForgotPasswordActivity.this.finish();
                                } else
                                  showToast(
                                          jsonObject.has("message")
                                                  ? jsonObject.getString("message")
                                                  : "Invalid Data.");
                              else showToast(getString(R.string.an_error_occurred));

                            } catch (JSONException e) {
                              e.printStackTrace();
                              showToast(getString(R.string.an_error_occurred));
                            }
                          } else {
                            showToast(getString(R.string.an_error_occurred));
                          }
                        }
                      });
    } else {
      showToast(getString(R.string.noInternet));
    }
  }

  /**
   * Trimming first means whitespace-only input counts as empty. The code field is always required,
   * with a label-specific message. The mobile number is checked only after it, so at most one
   * toast is shown per click.
   */
  public boolean validateInput() {
    admissionNo = etAdmissionNo.getText().toString().trim();
    mobileNo = etMobileNo.getText().toString().trim();

    if (spUserType.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.student))) {
      if (TextUtils.isEmpty(admissionNo)) {
        showToast("Please enter admission no.");
        return false;
      }
    } else {
      if (TextUtils.isEmpty(admissionNo)) {
        showToast("Please enter staff code.");
        return false;
      }
    }
    if (TextUtils.isEmpty(mobileNo)) {
      showToast("Please enter mobile no.");
      return false;
    }
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_password);
    ButterKnife.bind(this);
    setupToolbar();
    applyTypefaces();
    setupUserTypeSpinner();
    setupSpinnerListener();
  }
}
