/*
 * Presents a screen for sending a saved SMS text either to student classes or to staff
 * departments, the mode being the smsType value read from the "CHECK_VALUE" argument. onCreateView
 * binds the views, reads that argument, styles the views, puts placeholder entries in the
 * spinners, then asks DatabaseOperations for saved messages, the user and either classes or
 * departments; each result comes back through onDataLoaded, which fills the matching spinner.
 * Choosing departments fetches staff over the network into staffList, which the staff picker
 * activity receives and whose result (request 212) is mapped back to names. The send buttons check
 * the selection and show a confirmation dialog, and a confirmed send calls one of the Retrofit
 * send methods, whose success dialog finishes the host SendSmsActivity. smsType must be set before
 * the spinner setup, the data load and the click handlers run, because they call equalsIgnoreCase
 * on it.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.CommonSearchSpinnerActivity;
import com.belbevo.lfgos.activities.SendSmsActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.CommonMultiSpinnerBean;
import com.belbevo.lfgos.domains.SavedMessages;
import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.SendSmsService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocalDatabase to receive the asynchronous results of executeLoad in onDataLoaded, and
 * the spinner listener to receive selections in onItemsSelected.
 */
public class SavedSmsFragment extends BaseFragment implements
        DatabaseOperations.LocalDatabase,
        MultiSelectionSpinner.OnMultipleItemsSelectedListener {

    /**
     * Passed to setItems on the multi-selection spinners and sent as the "TYPE" extra to the staff
     * picker, so those components can tell which screen is using them.
     */
    private final static String TAG = "SavedSmsFragment";
    /**
     * Set in onAttach, before onCreateView runs. It is cast to Activity for fonts and to
     * SendSmsActivity after a successful send, so any other host type would throw
     * ClassCastException on those paths.
     */
    private Context context;
    /**
     * "STUDENT_SMS" (any case) selects class mode and any other value selects department and staff
     * mode; a null value throws in every method that calls equalsIgnoreCase on it directly.
     */
    String smsType;

    /**
     * Labels for whichever multi-selection spinner is active: a single placeholder from
     * initSpinnerDefaults, later replaced by class names in onDataLoaded.
     */
    private String[] spinnerEntries;
    /**
     * Backing list of smsOptionsAdapter. Index 0 is always the select_sms prompt and saved texts
     * are appended after it, so the send handlers detect "nothing chosen" by comparing the
     * selected item with that prompt.
     */
    private List<String> smsOptions;

    private ArrayAdapter<String> smsOptionsAdapter;

    /*   Views */
    @BindView(R.id.tv_selectSms)
    TextView tv_selectSms;
    @BindView(R.id.tv_spinner_select_sms)
    TextView tv_spinner_select_sms;
    @BindView(R.id.select_sms_spinner)
    Spinner select_sms_spinner;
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
    @BindView(R.id.tvSpinnerTeacherName)
    TextView tvSpinnerTeacherName;
    @BindView(R.id.tv_spinner_dropdown_staff)
    TextView tv_spinner_dropdown_staff;

    @BindView(R.id.btn_sendSms)
    Button btn_sendSms;

    @BindView(R.id.btn_sendMe)
    Button btn_sendMe;


    /**
     * Filled from User.getMobileNo() in onDataLoaded and null until that load returns; it is sent
     * as the recipient or phone value in the send calls.
     */
    private String currentUserId;
    /**
     * Created in setupViews, refilled by loadStaffList, handed to the picker activity and searched
     * in onActivityResult to turn returned ids into names.
     */
    private ArrayList<StaffInfoBean.StaffInfoBeanData> staffList;
    /**
     * Comma-separated id strings built by joinBeanNames in onItemsSelected; both stay null until a
     * matching selection event arrives.
     */
    private String selectedClassIds, selectedDepartmentIds;
    /**
     * Starts empty rather than null so the length check in SendSms works before the picker has
     * ever returned.
     */
    private String selectedStaffIds = "";

    /**
     * Builds a comma-separated string of the beans' ids, e.g. beans with ids 4, 7 and 9 give
     * "4,7,9"; a null or empty list gives "". The cast is unchecked, so an element that is not a
     * CommonMultiSpinnerBean throws ClassCastException inside the loop.
     */
    private String joinBeanNames(List<?> list) {
        if(list != null && list.size() > 0) {
            String selectedIds = "";
            for(CommonMultiSpinnerBean bean : (List<CommonMultiSpinnerBean>)list) {
                // The accumulator being empty marks the first id, which gets no leading comma.
                if(!TextUtils.isEmpty(selectedIds))
                    selectedIds = selectedIds + "," + bean.getId();
                else
                    selectedIds = String.valueOf(bean.getId());
            }
            return selectedIds;
        }

        return "";
    }

    /**
     * Sends the message to the given classes with the sender's EmployeeId from preferences. The
     * call is queued asynchronously; any non-empty response body counts as success and opens a
     * dialog whose positive action closes the host activity, while a null or empty body gives an
     * error toast.
     */
    private void sendClassSms(String classIds, String message) {
        int senderId = PreferenceService.getInstance().getInt("EmployeeId");
        SendSmsService.getSendSmsApiAlternate().sendAdminSms(classIds,
                String.valueOf(senderId), message).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Closes the progress dialog opened by sendMessage before the response body is
                // checked.
                dismissProgress();
                String sms = response.body();
                if (sms != null && !TextUtils.isEmpty(sms)) {
                    AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                        @Override
                        public void onDialogPositive(DialogInterface dialog) {
                            // Closing the host ends the send flow after the user acknowledges
                            // success.
                            SendSmsActivity sendSmsActivity = (SendSmsActivity)context;
                            sendSmsActivity.finish();
                        }

                        @Override
                        public void onDialogNegative(DialogInterface dialog) {

                        }

                    }, getString(R.string.sent_sms), false);

                } else {
                    showToast(getString(R.string.an_error_occurred));
                }
            }

            // Reached on network or conversion errors; the progress dialog is closed and a generic
            // error toast is shown.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgress();
                showToast(getString(R.string.an_error_occurred));
            }
        });
    }

    /**
     * Sends to the given departments along with the user's mobile number and the sender's
     * EmployeeId. A body that equals the sent_sms text, ignoring case, opens the success dialog;
     * any other non-empty body produces neither dialog nor toast, and a null or empty body gives
     * an error toast.
     */
    private void sendDepartmentSms(String departmentIds, String message, String userMobileNo) {
        SendSmsService.getSendSmsApiAlternate().sendSmsToEmployeesWithAdminCopy(departmentIds, message, userMobileNo,
                String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"))).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();
                String sms = response.body();
                if (sms != null && !TextUtils.isEmpty(sms)) {
                    if(sms.equalsIgnoreCase(getString(R.string.sent_sms))) {
                        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                            @Override
                            public void onDialogPositive(DialogInterface dialog) {
                                SendSmsActivity sendSmsActivity = (SendSmsActivity)context;
                                sendSmsActivity.finish();
                            }

                            @Override
                            public void onDialogNegative(DialogInterface dialog) {

                            }

                        }, getString(R.string.sent_sms), false);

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

    /**
     * ids run parallel to spinnerEntries, entry i with id i. The tag given to setSelectionListener
     * is what onItemsSelected uses to tell class selections from department selections.
     */
    private void setupSpinners(String[] ids) {
        if(smsType.equalsIgnoreCase("STUDENT_SMS")) {
            multiSpinnerClass.setClickable(true);
            multiSpinnerClass.setItems(spinnerEntries, ids, true, TAG);
            multiSpinnerClass.setSelectionListener(this, true, "CLASS_LIST_SPINNER");
        } else {
            multiSpinnerDepartment.setClickable(true);
            multiSpinnerDepartment.setItems(spinnerEntries, ids, true, TAG);
            multiSpinnerDepartment.setSelectionListener(this, true, "DEPARTMENT_LIST_SPINNER");
        }
    }

    /**
     * Chooses the visible block and applies fonts. It also creates a new empty staffList, so it
     * must run before any staff load or picker click.
     */
    @RequiresApi
    private void setupViews() {
        staffList = new ArrayList<>();
        // The two visibility expressions are complementary, so exactly one block shows; a null
        // smsType shows the staff block.
        rl_forStaff.setVisibility(smsType != null && smsType.equalsIgnoreCase("STUDENT_SMS") ? View.GONE : View.VISIBLE);
        rl_forStudent.setVisibility(smsType != null && smsType.equalsIgnoreCase("STUDENT_SMS") ? View.VISIBLE : View.GONE);
        AppUtil.setNarrowRegularFontAlt(tv_selectSms, (Activity) context);

        AppUtil.setNarrowRegularFontAlt(tv_selectClass, (Activity) context);

        AppUtil.setNarrowRegularFontAlt(tv_selectDepartment, (Activity) context);

        AppUtil.setNarrowRegularFontAlt(tv_selectStaff, (Activity) context);

        AppUtil.setNarrowRegularFontAlt(btn_sendMe, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(btn_sendSms, (Activity) context);

        // The dropdown indicator labels use the Font Awesome typeface so their text renders as
        // icon glyphs.
        tv_spinner_dropdown_department.setTypeface( AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_dropdown_staff.setTypeface( AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_dropdown_studentClass.setTypeface( AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_select_sms.setTypeface( AppUtil.getFontAwesomeFreeTypeface(context));
    }

    /**
     * Puts placeholder entries in place before data arrives: one "not found" or "not available"
     * entry with null ids and the flag false. smsOptions is always a fresh list here, so the size
     * check always passes and the prompt becomes entry 0.
     */
    private void initSpinnerDefaults() {

        if(smsType.equalsIgnoreCase("STUDENT_SMS")) {
            spinnerEntries = new String[1];
            spinnerEntries[0] = getString(R.string.class_not_found);
            multiSpinnerClass.setItems(spinnerEntries, null, false, TAG);
        } else {
            spinnerEntries = new String[1];
            spinnerEntries[0] = getString(R.string.department_not_avail);
            multiSpinnerDepartment.setItems(spinnerEntries, null, false, TAG);
            tvSpinnerTeacherName.setText(getString(R.string.staff_not_avail));
        }

        smsOptions = new ArrayList<>();
        if(smsOptions.size() == 0)
        smsOptions.add(getString(R.string.select_sms));

        // The adapter wraps smsOptions directly, so onDataLoaded only appends to the list and then
        // calls notifyDataSetChanged.
        smsOptionsAdapter = new ArrayAdapter<String>(context,
                R.layout.layout_spinner_textview, smsOptions);
        select_sms_spinner.setAdapter(smsOptionsAdapter);
    }

    /**
     * Stores smsType under "CHECK_VALUE", the key readArguments reads back when the view is
     * created.
     */
    public static SavedSmsFragment newInstance(String smsType) {

        SavedSmsFragment sentSmsFrament = new SavedSmsFragment();

        Bundle args = new Bundle();
        args.putString("CHECK_VALUE", smsType);
        sentSmsFrament.setArguments(args);

        return sentSmsFrament;
    }

    /**
     * Sends the message to one user id with the sender's EmployeeId; in student mode it is called
     * with currentUserId. The success dialog opens only when the body equals the sent_sms text,
     * ignoring case.
     */
    private void sendSmsToStaff(String userId, String message) {
        int senderId = PreferenceService.getInstance().getInt("EmployeeId");
        SendSmsService.getSendSmsApiAlternate().sendSmsFromAdminMobile(userId,
                String.valueOf(senderId), message).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();
                String sms = response.body();
                if (sms != null && !TextUtils.isEmpty(sms)) {
                    if(sms.equalsIgnoreCase(getString(R.string.sent_sms))) {
                        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                            @Override
                            public void onDialogPositive(DialogInterface dialog) {
                                SendSmsActivity sendSmsActivity = (SendSmsActivity)context;
                                sendSmsActivity.finish();
                            }

                            @Override
                            public void onDialogNegative(DialogInterface dialog) {

                            }

                        }, getString(R.string.sent_sms), false);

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

    /**
     * Leaves smsType null when there are no arguments or the key is missing.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if(args != null && args.containsKey("CHECK_VALUE"))
            smsType = args.getString("CHECK_VALUE");
    }

    /**
     * Starts three asynchronous loads. onDataLoaded tells the results apart by the class of their
     * elements, so the order in which they arrive does not matter.
     */
    private void loadSpinnerData() {
        DatabaseOperations.executeLoad(this, R.string.getSavedMessages, "");
        DatabaseOperations.executeLoad(this, R.string.getUser, "");

        if(smsType.equalsIgnoreCase("STUDENT_SMS"))
            DatabaseOperations.executeLoad(this, R.string.getClasses, "CLASSES");
        else
            DatabaseOperations.executeLoad(this, R.string.getAdminDepartmentArray, "DEPARTMENT_ARRAY");

    }

    /**
     * message is the text of the chosen saved SMS. Student mode with send_sms goes to the selected
     * classes, and with send_me to currentUserId; staff mode with send_sms goes to the selected
     * departments, and with send_me to sendSelfMessage. When offline, only a toast is shown and no
     * progress dialog opens.
     */
    private void sendMessage(String buttonValue) {

        String message = select_sms_spinner.getSelectedItem().toString();

        if(smsType.equalsIgnoreCase("STUDENT_SMS")) {
            if((isConnected(context))) {
                showProgressWithMessage(context, getString(R.string.sending_sms));

                // buttonValue is the string SendSms or SendMe passed to showConfirmDialog, so it
                // matches one of these two labels.
                if(buttonValue.equalsIgnoreCase(getString(R.string.send_sms))) {
                    sendClassSms(selectedClassIds, message);

                } else if(buttonValue.equalsIgnoreCase(getString(R.string.send_me))) {
                    sendSmsToStaff(currentUserId, message);
                }
            } else {
                showToast(getString(R.string.noInternet));
            }
        } else {
            if((isConnected(context))) {
                showProgressWithMessage(context, getString(R.string.sending_sms));

                if(buttonValue.equalsIgnoreCase(getString(R.string.send_sms))) {
                    sendDepartmentSms(selectedStaffIds, message, currentUserId);
                } else if(buttonValue.equalsIgnoreCase(getString(R.string.send_me))) {
                    sendSelfMessage( message);
                }
            } else {
                showToast(getString(R.string.noInternet));
            }
        }


    }

    /**
     * Sends only the sender's EmployeeId and the message text, with no recipient value. The
     * success dialog opens only when the body equals the sent_sms text, ignoring case.
     */
    private void sendSelfMessage( String message) {
        int senderId = PreferenceService.getInstance().getInt("EmployeeId");
        SendSmsService.getSendSmsApiAlternate().sendSmsToEmployee(String.valueOf(senderId), message).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();
                String sms = response.body();
                if (sms != null && !TextUtils.isEmpty(sms)) {
                    if(sms.equalsIgnoreCase(getString(R.string.sent_sms))) {
                        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                            @Override
                            public void onDialogPositive(DialogInterface dialog) {
                                SendSmsActivity sendSmsActivity = (SendSmsActivity)context;
                                sendSmsActivity.finish();
                            }

                            @Override
                            public void onDialogNegative(DialogInterface dialog) {

                            }

                        }, getString(R.string.sent_sms), false);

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

    /**
     * departmentId may be a comma list from joinBeanNames, e.g. "2,5". When offline it only shows
     * a toast and sends no request. The label becomes "Select Staff" or staff_not_avail depending
     * on whether staff came back.
     */
    private void loadStaffList( String departmentId) {
        if(AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, getString(R.string.getting_list_employee));
            SendSmsService.getSendSmsApi().getDepartmentStaff(departmentId).enqueue(new Callback<StaffInfoBean>() {
                @Override
                public void onResponse(@NonNull Call<StaffInfoBean> call, @NonNull Response<StaffInfoBean> response) {

                    List<StaffInfoBean.StaffInfoBeanData> data;
                    StaffInfoBean bean =  response.body();
                    if(bean != null) {
                        data = bean.getData();
                        // Clearing before addAll makes a new department choice replace the
                        // previous staff rather than add to it.
                        staffList.clear();
                        if(data != null && data.size() > 0) {
                            staffList.addAll(data);
                            // The list has just received a non-empty data set, so this branch sets
                            // the "Select Staff" label.
                            tvSpinnerTeacherName.setText((staffList.size() > 0) ? "Select Staff" : getString(R.string.staff_not_avail));
                        } else {
                            tvSpinnerTeacherName.setText(getString(R.string.staff_not_avail));
                        }
                    }
                    dismissProgress();

                }

                @Override
                public void onFailure(@NonNull Call<StaffInfoBean> call, @NonNull Throwable t) {
                    dismissProgress();
                    staffList.clear();
                    tvSpinnerTeacherName.setText(getString(R.string.staff_not_avail));
                    showToast(getString(R.string.an_error_occurred));
                }
            });
        } else {
            showToast(context, getString(R.string.noInternet));
        }
    }

    /**
     * In student mode only a chosen message is required. In staff mode a message, loaded
     * departments and at least one staff id returned by the picker are also required. Each failed
     * check shows its own toast and returns before the dialog.
     */
    @OnClick(R.id.btn_sendSms)
    public void SendSms() {

        if(smsType.equalsIgnoreCase("STUDENT_SMS")) {
            if(select_sms_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_sms))) {
                showToast(getString(R.string.select_sms));
                return;
            }
        } else {
            if(select_sms_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_sms))) {
                showToast(getString(R.string.select_sms));
                return;
            } else if(multiSpinnerDepartment.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.department_not_avail))) {
                showToast(getString(R.string.department_not_avail));
                return;
            } else if(selectedStaffIds.length() == 0){
                showToast(getString(R.string.staff_not_avail));
                return;
            }

        }

        showConfirmDialog(getString(R.string.send_sms));
    }

    /**
     * Runs the same message and department checks as SendSms, then asks for confirmation with the
     * send_me label, which sendMessage routes to the self or single-user send.
     */
    @OnClick(R.id.btn_sendMe)
    public void SendMe() {

        if(smsType.equalsIgnoreCase("STUDENT_SMS")) {
            if(select_sms_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_sms))) {
                showToast(getString(R.string.select_sms));
                return;
            }
        } else {
            if(select_sms_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_sms))) {
                showToast(getString(R.string.select_sms));
                return;
            } else if(multiSpinnerDepartment.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.department_not_avail))) {
                showToast(getString(R.string.department_not_avail));
                return;
            } else if(multiSpinnerDepartment.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.staff_not_avail))) {
                showToast(getString(R.string.staff_not_avail));
                return;
            }
        }

        showConfirmDialog(getString(R.string.send_me));
    }

    /**
     * Order matters here: views must be bound before use, readArguments must set smsType before
     * the code that reads it, and initSpinnerDefaults must create smsOptions and its adapter
     * before loadSpinnerData can deliver messages into them.
     */
    @RequiresApi
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View nRootView = inflater.inflate(R.layout.fragment_view_saved_sms, container, false);
        ButterKnife.bind(this, nRootView);

        readArguments();

        setupViews();
        initSpinnerDefaults();
        loadSpinnerData();

        return nRootView;
    }

    /**
     * Stores the context ahead of onCreateView, which the view setup and callbacks rely on.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Dispatches on the exact runtime class of the first element; null or empty lists are ignored,
     * so the placeholders stay. For example, three ClassesData rows fill spinnerEntries and
     * classIds at indices 0 to 2 and then call setupSpinners; a User list sets currentUserId from
     * the first row; SavedMessages are appended after the prompt. Lists of any other class are
     * ignored.
     */
    @Override
    public void onDataLoaded(List<?> list, Object data) {
        if(list != null && list.size() > 0) {
            int index = 0;
            // An exact class comparison, so a subclass of User, ClassesData or SavedMessages would
            // not match any branch.
            if(list.get(0).getClass() == User.class) {
                ArrayList<?> users = (ArrayList<?>) list;
                if(users.size() > 0) {
                    User user = (User) users.get(0);
                    currentUserId = user.getMobileNo();
                }
            } else if(list.get(0).getClass() == ClassesData.class) {
                spinnerEntries = new String[list.size()];
                String[] classIds = new String[list.size()];
                for (ClassesData classesData : (List<ClassesData>) list) {
                    spinnerEntries[index] = classesData.getName();
                    classIds[index] = String.valueOf(classesData.getServerId());
                    index++;
                }

                setupSpinners(classIds);

            } else if(list.get(0).getClass() == SavedMessages.class) {

                for(SavedMessages savedMessages : (List<SavedMessages>)list) {
                    smsOptions.add(savedMessages.getSmsValue());
                }

                smsOptionsAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Request 212 comes from onTeacherNameClick, and the progress dialog is dismissed for every
     * result. "SelectedId" holds comma-joined ids, each matched as a string, ignoring case,
     * against staffList ids and joined as names, e.g. "3,5" with staff 3=Ann and 5=Bo gives
     * "Ann,Bo"; ids that are not found add nothing. An empty selection resets the label, and null
     * data leaves both the label and selectedStaffIds unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        dismissProgress();

        String staffInfo = "";
        if(requestCode == 212) {
            if(data != null) {
                selectedStaffIds = data.getStringExtra("SelectedId");
                if(selectedStaffIds.length() > 0) {
                    // This local array shadows the field, hence the explicit this for the string
                    // that is split.
                    String selectedStaffIds[] = this.selectedStaffIds.split(",");
                    for(String staffId : selectedStaffIds) {
                        for(StaffInfoBean.StaffInfoBeanData staffInfoBeanData : staffList) {
                            if(staffId.equalsIgnoreCase(String.valueOf(staffInfoBeanData.getId()))) {
                                if(staffInfo.length() > 0) {
                                    staffInfo = staffInfo + "," + staffInfoBeanData.getName();
                                } else {
                                    staffInfo = staffInfoBeanData.getName();
                                }
                            }
                        }
                    }
                } else {
                    staffInfo = (staffList.size() > 0) ? "Select Staff" : getString(R.string.staff_not_avail);
                }

                tvSpinnerTeacherName.setText(staffInfo);
            }
        }
    }

    /**
     * Routes by the tag given in setupSpinners. A department selection stores the joined ids in
     * selectedClassIds and immediately starts the staff load for them.
     */
    @Override
    public void onItemsSelected(List<?> listItems, String spinnerType) {
        if(spinnerType.equalsIgnoreCase("CLASS_LIST_SPINNER")) {
            selectedClassIds = joinBeanNames(listItems);
        } else if(spinnerType.equalsIgnoreCase("DEPARTMENT_LIST_SPINNER")) {
            selectedClassIds = joinBeanNames(listItems);
            loadStaffList(selectedClassIds);
        } else if(spinnerType.equalsIgnoreCase("STAFF_LIST_SPINNER")) {
            selectedDepartmentIds = joinBeanNames(listItems);
        }
    }

    /**
     * Required by the listener interface; index-based selections are not used by this screen.
     */
    @Override
    public void onIndicesSelected(List<Integer> selectedIndices, String spinnerType) {

    }

    /**
     * Builds a custom dialog each time it is called. In student mode the title includes the text
     * of the selected class item, e.g. the send_message text followed by "Class 5 ..?"; in staff
     * mode it is the fixed send_this_message text. Yes sends and then dismisses, No only
     * dismisses, and buttonValue passes through unchanged to sendMessage.
     */
    public void showConfirmDialog(final String buttonValue) {
        View alertView = LayoutInflater.from(getActivityContext()).inflate(R.layout.custom_dialog_attachment, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivityContext(), AlertDialog.THEME_HOLO_LIGHT).create();
        dialog.setView(alertView);


        TextView tvTitle = (TextView) alertView.findViewById(R.id.header);
        TextView btnNo = (TextView) alertView.findViewById(R.id.btn_no);
        TextView btnYes = (TextView) alertView.findViewById(R.id.btn_yes);

        tvTitle.setText( (!smsType.equalsIgnoreCase("STUDENT_SMS"))
                ? getString(R.string.send_this_message)
                : getString(R.string.send_message) + " " +
                multiSpinnerClass.getSelectedItem().toString()
                + " ..?");

        AppUtil.setNarrowRegularFont(tvTitle, getActivityContext());
        AppUtil.setNarrowRegularFontAlt(btnNo, getActivityContext());
        AppUtil.setNarrowRegularFontAlt(btnYes, getActivityContext());

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(buttonValue);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the picker with staffList under "DATA" and TAG under "TYPE", using request 212, which
     * onActivityResult expects; an empty list shows a toast and opens nothing.
     */
    @OnClick(R.id.tvSpinnerTeacherName)
    public void onTeacherNameClick() {
        if(staffList.size() > 0) {
            Intent intent = new Intent(context, CommonSearchSpinnerActivity.class);
            Bundle extra = new Bundle();
            extra.putParcelableArrayList("DATA", staffList);
            extra.putString("TYPE", TAG);
            intent.putExtras(extra);
            startActivityForResult(intent, 212);
        } else {
            showToast(getString(R.string.teacher_not_available));
        }
    }
}
