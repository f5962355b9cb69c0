/*
 * Builds a two-step SMS screen that runs in one of two modes, "STUDENT_SMS" or "STAFF_SMS", taken
 * from the fragment arguments. The user first types a message, which saveButton stores locally
 * before starting a load of classes or departments through DatabaseOperations; results return
 * through onDataLoaded and fill the multi-selection spinners. Choosing departments triggers a
 * network fetch of their staff, and each spinner's choices are kept as comma-separated id strings.
 * SendMe and SendSms check the selection and show a confirmation dialog, after which performAction
 * enqueues one of four Retrofit calls and opens MainActivity.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.MainActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.CommonMultiSpinnerBean;
import com.belbevo.lfgos.domains.SavedMessages;
import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.SendSmsService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the callback target for both local database loads and spinner selection events, so
 * both kinds of result arrive on this instance.
 */
public class NewSmsFragment extends BaseFragment implements DatabaseOperations.LocalDatabase, MultiSelectionSpinner.OnMultipleItemsSelectedListener {


    /**
     * Passed as the last argument of every setItems call on the spinners.
     */
    private static final String TAG = "NewSmsFragment";
    /**
     * Comma-joined ids set in onItemsSelected: selectedClasses holds class ids in student mode or
     * department ids in staff mode, and selectedStaff holds staff ids.
     */
    String selectedClasses, selectedStaff;
    /**
     * typedMessage is captured in saveButton and sent later by performAction. checkValue is the
     * screen mode, compared case-insensitively, and most branches treat any value other than
     * "STUDENT_SMS" as staff mode.
     */
    String typedMessage, checkValue;
    @BindView(R.id.rl_typeMsg)
    RelativeLayout rl_typeMsg;
    @BindView(R.id.tv_typesms)
    TextView tv_typesms;
    @BindView(R.id.et_typeSms)
    EditText et_typeSms;
    @BindView(R.id.rl_mainLayoutSms)
    RelativeLayout rl_mainLayoutSms;
    @BindView(R.id.rl_forStudent)
    RelativeLayout rl_forStudent;
    @BindView(R.id.tv_selectClass)
    TextView tv_selectClass;
    @BindView(R.id.multiSpinnerClass)
    MultiSelectionSpinner multiSpinnerClass;
    @BindView(R.id.tv_spinner_dropdown_studentClass)
    TextView tv_spinner_dropdown_studentClass;
    @BindView(R.id.rl_forStaff)
    RelativeLayout rl_forStaff;
    @BindView(R.id.tv_selectDepartment)
    TextView tv_selectDepartment;
    @BindView(R.id.multiSpinnerDepartment)
    MultiSelectionSpinner multiSpinnerDepartment;
    @BindView(R.id.tv_spinner_dropdown_department)
    TextView tv_spinner_dropdown_department;
    @BindView(R.id.tv_selectStaff)
    TextView tv_selectStaff;
    @BindView(R.id.multiSpinnerStaff)
    MultiSelectionSpinner multiSpinnerStaff;
    @BindView(R.id.tv_spinner_dropdown_staff)
    TextView tv_spinner_dropdown_staff;
    @BindView(R.id.rl_btnLayout)
    RelativeLayout rl_btnLayout;
    @BindView(R.id.btn_sendMe)
    Button btn_sendMe;
    @BindView(R.id.btn_sendSms)
    Button btn_sendSms;
    /**
     * itemNames backs whichever of the class or department spinners the mode uses, and staffNames
     * backs the staff spinner.
     */
    private String[] staffNames, itemNames;
    /**
     * Set in onAttach and used for fonts, connectivity checks, progress dialogs and intents.
     */
    private Context context;
    /**
     * Mobile number of the first loaded User, set in onDataLoaded; it stays null until that load
     * returns.
     */
    String userContact;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; newInstance
     * supplies the mode through arguments instead.
     */
    public NewSmsFragment() {
    }

    @OnClick(R.id.btn_sendMe)
    public void SendMe() {
        // Refuses to continue while the spinner still shows a placeholder from initEmptySpinners,
        // because then no real item was loaded. Otherwise the dialog gets the send_me label, which
        // performAction later matches.
        if (checkValue.equalsIgnoreCase("STUDENT_SMS")) {
            if (multiSpinnerClass.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.class_not_found))) {
                showToast(getString(R.string.select_class));
            } else {
                showConfirmDialog(getString(R.string.send_me));
            }
        } else {
            if (multiSpinnerDepartment.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.department_not_avail))) {
                showToast(getString(R.string.department_not_avail));
            } else if (multiSpinnerDepartment.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.staff_not_avail))) {
                showToast(getString(R.string.staff_not_avail));
            } else {
                showConfirmDialog(getString(R.string.send_me));
            }
        }

    }

    @OnClick(R.id.btn_sendSms)
    public void SendSms() {
        // Same guards as SendMe, except that in staff mode the department spinner and then the
        // staff spinner are checked, so the toast names the list that is empty. The dialog gets
        // the send_sms label.
        if (checkValue.equalsIgnoreCase("STUDENT_SMS")) {
            if (multiSpinnerClass.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.class_not_found))) {
                showToast(getString(R.string.select_class));
            } else {
                showConfirmDialog(getString(R.string.send_sms));
            }
        } else {
            if (multiSpinnerDepartment.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.department_not_avail))) {
                showToast(getString(R.string.department_not_avail));
            } else if (multiSpinnerStaff.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.staff_not_avail))) {
                showToast(getString(R.string.staff_not_avail));
            } else {
                showConfirmDialog(getString(R.string.send_sms));
            }
        }
    }

    @RequiresApi
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters. The views must be bound before any helper touches them, and readArguments
        // must set checkValue before initEmptySpinners branches on it. loadUserData starts the
        // User load whose result sets userContact.
        View rootView = inflater.inflate(R.layout.fragment_view_new_sms, container, false);
        ButterKnife.bind(this, rootView);
        readArguments();
        applyTextStyles();
        initEmptySpinners();
        loadUserData();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // applyTextStyles casts this context to Activity, so the fragment is expected to be hosted
        // by an Activity.
        this.context = context;
    }

    @Override
    public void onDataLoaded(List<?> list, Object localId) {
        // Tells results apart by the runtime class of the first element. A null or empty list is
        // ignored, and a list of any other type is dropped.
        if (list != null && list.size() > 0) {
            if (list.get(0).getClass() == User.class) {
                ArrayList<User> userData = (ArrayList<User>) list;
                if (userData.size() > 0) {
                    // Only the first User's mobile number is kept.
                    userContact = userData.get(0).getMobileNo();
                }
            } else if (list.get(0).getClass() == ClassesData.class) {
                // Builds two parallel arrays, names and server ids as strings. For example,
                // entries (Grade 1, 12) and (Grade 2, 15) give itemNames {Grade 1, Grade 2} and
                // values {"12", "15"}. In staff mode, populateSpinner sends these same arrays to
                // the department spinner.
                itemNames = new String[list.size()];
                String[] classItemValueArr = new String[list.size()];
                multiSpinnerClass.setClickable(true);
                int index = 0;
                for (ClassesData cd : (List<ClassesData>) list) {
                    itemNames[index] = cd.getName();
                    classItemValueArr[index] = String.valueOf(cd.getServerId());
                    index++;
                }
                populateSpinner(classItemValueArr);
            }
        }
    }

    private void populateSpinner(String[] valueArray) {
        // Replaces the placeholder items with real ones and registers this fragment for
        // selections, tagged with the request type that onItemsSelected switches on.
        if (checkValue.equalsIgnoreCase("STUDENT_SMS")) {
            multiSpinnerClass.setClickable(true);
            multiSpinnerClass.setItems(itemNames, valueArray, true, TAG);
            multiSpinnerClass.setSelectionListener(NewSmsFragment.this, true, "CLASS_LIST_SPINNER");
        } else {
            multiSpinnerDepartment.setClickable(true);
            multiSpinnerDepartment.setItems(itemNames, valueArray, true, TAG);
            multiSpinnerDepartment.setSelectionListener(NewSmsFragment.this, true, "DEPARTMENT_LIST_SPINNER");

        }
    }

    private void sendSmsToClass(String APIURL, String Message) {
        // Enqueues an asynchronous call with the given first argument, the stored EmployeeId
        // preference and the message. Every callback path dismisses the progress shown in
        // performAction.
        Call<String> sendSmsToClass = SendSmsService.getSendSmsApiAlternate().sendSmsFromAdminMobile(APIURL, String.valueOf(PreferenceService.getInstance().getPreference("EmployeeId")), Message);
        sendSmsToClass.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();
                String Sendsms = response.body();
                // A null or empty body, which includes Retrofit's null body on error status codes,
                // shows the error toast. Only a body equal to the sent_sms string, ignoring case,
                // shows success, and any other text shows no toast.
                if (Sendsms != null && !TextUtils.isEmpty(Sendsms)) {
                    if (Sendsms.equalsIgnoreCase(getString(R.string.sent_sms))) {
                        showToast(getString(R.string.sent_sms));
                    }
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgress();
                showToast(getString(R.string.an_error_occurred));
            }
        });
    }

    private void sendSmsToStaff(String APIURL, String Message) {
        // Same flow and response handling as sendSmsToClass, but through sendAdminSms.
        Call<String> sendSmstoStaff = SendSmsService.getSendSmsApiAlternate().sendAdminSms(APIURL, String.valueOf(PreferenceService.getInstance().getPreference("EmployeeId")), Message);
        sendSmstoStaff.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();
                String Sendsms = response.body();
                if (Sendsms != null && !TextUtils.isEmpty(Sendsms)) {
                    if (Sendsms.equalsIgnoreCase(getString(R.string.sent_sms))) {
                        showToast(getString(R.string.sent_sms));
                    }
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgress();
                showToast(getString(R.string.an_error_occurred));
            }
        });
    }

    private void sendSmsToDepartment(String APIURL, String APIURL2, String Message) {
        // The two URL arguments, the message and the EmployeeId preference go to
        // sendSmsToEmployeesWithAdminCopy in that order; the response handling matches the other
        // send methods.
        Call<String> sendSmstoDepartment = SendSmsService.getSendSmsApiAlternate().sendSmsToEmployeesWithAdminCopy(APIURL, APIURL2, Message, String.valueOf(PreferenceService.getInstance().getPreference("EmployeeId")));
        sendSmstoDepartment.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();
                String Sendsms = response.body();
                if (Sendsms != null && !TextUtils.isEmpty(Sendsms)) {
                    if (Sendsms.equalsIgnoreCase(getString(R.string.sent_sms))) {
                        showToast(getString(R.string.sent_sms));
                    }
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgress();
                showToast(getString(R.string.an_error_occurred));
            }
        });
    }

    private void sendSmsToSelf(String Message) {
        // Sends only the EmployeeId preference and the message, so no recipient comes from the
        // spinners.
        Call<String> sentSmsToSelf = SendSmsService.getSendSmsApiAlternate().sendSmsToEmployee(String.valueOf(PreferenceService.getInstance().getPreference("EmployeeId")), Message);
        sentSmsToSelf.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();
                String Sendsms = response.body();
                if (Sendsms != null && !TextUtils.isEmpty(Sendsms)) {
                    if (Sendsms.equalsIgnoreCase(getString(R.string.sent_sms))) {
                        showToast(getString(R.string.sent_sms));
                    }
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgress();
                showToast(getString(R.string.an_error_occurred));
            }
        });
    }

    private void loadStaffList(String classIds) {

        // Without a network only a toast appears, and the staff spinner keeps its current items.
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, getString(R.string.getting_list_employee));
            // Fetches the staff of the comma-joined department ids, for example "3,8", using the
            // other API instance from getSendSmsApi.
            Call<StaffInfoBean> getStaffInfoService = SendSmsService.getSendSmsApi().getDepartmentStaff(classIds);
            getStaffInfoService.enqueue(new Callback<StaffInfoBean>() {
                @Override
                public void onResponse(@NonNull Call<StaffInfoBean> call, @NonNull Response<StaffInfoBean> response) {
                    StaffInfoBean staffInfoBean = response.body();
                    dismissProgress();
                    // A null body or a null staff list leaves the staff spinner as it was, with no
                    // toast.
                    if (staffInfoBean != null) {
                        List<StaffInfoBean.StaffInfoBeanData> listdata = staffInfoBean.getStaffData();
                        if (listdata != null) {
                            int staffInd = 0;
                            // Names and staff ids are filled in parallel, so index i of both
                            // arrays describes the same person.
                            staffNames = new String[listdata.size()];
                            String[] staffItemValueArr = new String[listdata.size()];
                            for (StaffInfoBean.StaffInfoBeanData scoreCardD : listdata) {
                                staffNames[staffInd] = scoreCardD.getStaffName();
                                staffItemValueArr[staffInd] = String.valueOf(scoreCardD.getStaffId());
                                staffInd++;
                            }
                            multiSpinnerStaff.setClickable(true);
                            multiSpinnerStaff.setItems(staffNames, staffItemValueArr, true, TAG);
                            multiSpinnerStaff.setSelectionListener(NewSmsFragment.this, true, "STAFF_LIST_SPINNER");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StaffInfoBean> call, @NonNull Throwable t) {
                    dismissProgress();
                    // On failure the spinner falls back to the placeholder, which SendSms then
                    // rejects.
                    staffNames = new String[]{getString(R.string.staff_not_avail)};
                    multiSpinnerStaff.setItems(staffNames, null, false, TAG);
                    showToast(getString(R.string.an_error_occurred));
                }
            });
        } else {
            showToast(context, getString(R.string.noInternet));
        }

    }

    @RequiresApi
    private void applyTextStyles() {
        // Uses the context stored in onAttach, so this must run after attachment. The three
        // tv_spinner_dropdown views get the Font Awesome typeface instead of the narrow font.
        AppUtil.setNarrowRegularFontAlt(tv_typesms, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(tv_selectClass, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(tv_selectDepartment, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(tv_selectStaff, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(et_typeSms, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(btn_sendMe, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(btn_sendSms, (Activity) context);
        tv_spinner_dropdown_department.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_dropdown_staff.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_dropdown_studentClass.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
    }

    private void initEmptySpinners() {
        // Gives each spinner the mode needs one placeholder entry and no values. SendMe and
        // SendSms compare against these exact strings to block sending before real data arrives.
        if (checkValue.equalsIgnoreCase("STUDENT_SMS")) {
            itemNames = new String[]{getString(R.string.class_not_found)};
            multiSpinnerClass.setItems(itemNames, null, false, TAG);
        } else {
            itemNames = new String[]{getString(R.string.department_not_avail)};
            multiSpinnerDepartment.setItems(itemNames, null, false, TAG);
            staffNames = new String[]{getString(R.string.staff_not_avail)};
            multiSpinnerStaff.setItems(staffNames, null, false, TAG);
        }
    }


    @Override
    public void onIndicesSelected(List<Integer> list, String requestType) {
    }


    /**
     * The parameter shadows the mode field: it carries the send_me or send_sms label, while
     * this.checkValue picks the header. In student mode the header is the send_message string, a
     * space, the selected class text and " ..?". In staff mode it is a fixed string. Both buttons
     * dismiss the dialog, but only the yes button acts.
     */
    public void showConfirmDialog(final String checkValue) {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        View textEntryView = factory.inflate(R.layout.custom_dialog_attachment, null);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT).create();
        dialog.setView(textEntryView);
        TextView header = textEntryView.findViewById(R.id.header);
        TextView no_btn = textEntryView.findViewById(R.id.btn_no);
        TextView yes_btn = textEntryView.findViewById(R.id.btn_yes);
        // Stays null when the mode is neither value, which leaves the header text empty.
        String headValue = null;

        if (this.checkValue.equalsIgnoreCase("STUDENT_SMS")) {
            String className = multiSpinnerClass.getSelectedItem().toString();
            headValue = getString(R.string.send_message) + " " + className + " ..?";
            header.setText(headValue);
        } else if (this.checkValue.equalsIgnoreCase("STAFF_SMS")) {
            headValue = getString(R.string.send_this_message);
            header.setText(headValue);
        }
        header.setText(headValue);
        AppUtil.setNarrowRegularFont(header, getActivity());
        AppUtil.setNarrowRegularFontAlt(no_btn, getActivity());
        AppUtil.setNarrowRegularFontAlt(yes_btn, getActivity());
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is forwarded unchanged so performAction can tell which button opened
                // the dialog.
                performAction(checkValue);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void performAction(String checkValue) {
        // Routes on two values: the mode field picks the group, and the label picks the call.
        // Student send_sms calls sendSmsToStaff with selectedClasses, student send_me calls
        // sendSmsToClass with userContact, staff send_sms calls sendSmsToDepartment, and staff
        // send_me calls sendSmsToSelf.
        if (this.checkValue.equalsIgnoreCase("STUDENT_SMS")) {
            if (isConnected(context)) {
                showProgressWithMessage(context, getString(R.string.sending_sms));
                if (checkValue.equalsIgnoreCase(getString(R.string.send_sms))) {
                    sendSmsToStaff(selectedClasses, typedMessage);
                    // MainActivity starts right after the call is enqueued, without waiting for
                    // the reply; the callback dismisses the progress and shows its toast later.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "NEW_SMS");
                    startActivity(intent);
                } else if (checkValue.equalsIgnoreCase(getString(R.string.send_me))) {
                    sendSmsToClass(userContact, typedMessage);
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "NEW_SMS");
                    startActivity(intent);
                }
            } else {
                showToast(getString(R.string.noInternet));
            }
        } else {
            if (isConnected(context)) {
                showProgressWithMessage(context, getString(R.string.sending_sms));
                if (checkValue.equalsIgnoreCase(getString(R.string.send_sms))) {
                    sendSmsToDepartment(selectedStaff, typedMessage, userContact);
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "NEW_SMS");
                    startActivity(intent);
                } else if (checkValue.equalsIgnoreCase(getString(R.string.send_me))) {

                    sendSmsToSelf(typedMessage);
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "NEW_SMS");
                    startActivity(intent);

                }
            } else {
                showToast(getString(R.string.noInternet));
            }
        }
    }

    @OnClick(R.id.btn_saveNext)
    public void saveButton() {

        // Only an exactly empty field is refused; text made only of spaces passes.
        if (et_typeSms.getText().toString().equalsIgnoreCase("")) {
            showToast(getString(R.string.type_message));
        } else {
            typedMessage = et_typeSms.getText().toString();

            List<SavedMessages> newSavedMsg = new ArrayList<>();
            SavedMessages savedMessages = new SavedMessages();
            savedMessages.setSmsValue(typedMessage);
            newSavedMsg.add(savedMessages);
            // The message is stored as a single SavedMessages row before any recipient is chosen.
            DatabaseOperations.saveList(newSavedMsg, "", DatabaseUtils.SAVED_MESSAGES_CLASS);

            if (checkValue.equalsIgnoreCase("STUDENT_SMS")) {
                // The loaded classes or departments arrive later through onDataLoaded, which fills
                // the matching spinner.
                DatabaseOperations.executeLoad(this, R.string.getClasses, "CLASSES");
            } else if (checkValue.equalsIgnoreCase("STAFF_SMS")) {
                DatabaseOperations.executeLoad(this, R.string.getAdminDepartmentArray, "DEPARTMENT_ARRAY");
            }
            showToast(getString(R.string.msg_saved));

            // Hides the typing section and shows the selection section for the mode, together with
            // the send buttons.
            if (checkValue.equalsIgnoreCase("STUDENT_SMS")) {
                rl_mainLayoutSms.setVisibility(View.VISIBLE);
                rl_forStudent.setVisibility(View.VISIBLE);
                rl_forStaff.setVisibility(View.GONE);
            } else {
                rl_mainLayoutSms.setVisibility(View.VISIBLE);
                rl_forStudent.setVisibility(View.GONE);
                rl_forStaff.setVisibility(View.VISIBLE);
            }
            rl_typeMsg.setVisibility(View.GONE);
            rl_btnLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemsSelected(List<?> list, String requestType) {

        // Dispatches on the tag given to setSelectionListener. Each department selection event
        // stores the ids and at once refetches the staff list for them.
        if (requestType.equalsIgnoreCase("CLASS_LIST_SPINNER")) {
            selectedClasses = joinBeanValues(list);
        } else if (requestType.equalsIgnoreCase("DEPARTMENT_LIST_SPINNER")) {
            selectedClasses = joinBeanValues(list);
            loadStaffList(selectedClasses);
        } else if (requestType.equalsIgnoreCase("STAFF_LIST_SPINNER")) {
            selectedStaff = joinBeanValues(list);
        }
    }

    private String joinBeanValues(List<?> list) {

        // Joins bean ids with commas and no spaces, so ids 4, 9 and 11 give "4,9,11". A null or
        // empty list gives "". The cast expects the spinner to report CommonMultiSpinnerBean
        // items.
        String selectedValues = "";
        if (list != null && list.size() > 0) {
            for (CommonMultiSpinnerBean bean : (List<CommonMultiSpinnerBean>) list) {
                if (!TextUtils.isEmpty(selectedValues)) {
                    selectedValues = selectedValues + "," + bean.getId();
                } else {
                    selectedValues = String.valueOf(bean.getId());
                }
            }
        }
        return selectedValues;
    }

    private void readArguments() {
        Bundle bun = getArguments();
        // Leaves checkValue unchanged when there are no arguments or no CHECK_VALUE key;
        // newInstance always sets the key.
        if (bun != null) {
            if (bun.containsKey("CHECK_VALUE")) {
                checkValue = bun.getString("CHECK_VALUE");
            }
        }
    }

    public static NewSmsFragment newInstance(String checkValue) {
        // The mode stored in the arguments Bundle survives fragment recreation, and readArguments
        // reads it again in onCreateView.
        NewSmsFragment fragment = new NewSmsFragment();
        Bundle args = new Bundle();
        args.putString("CHECK_VALUE", checkValue);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadUserData() {
        // The result comes back through onDataLoaded, where the first User supplies userContact.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }
}
