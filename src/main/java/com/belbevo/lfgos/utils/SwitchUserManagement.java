/*
 * Verifies a saved account against its own school server and can make it the active user. The
 * constructor starts verifyUser, which builds a login body from the selected UserManagement entry
 * and sends it, by user type, to the admin, teacher or student endpoint of that account's domain.
 * In verification mode, success either opens a change-password dialog or logs out and reruns
 * verifyUser(false). In switch mode, the database and per-user preferences are cleared and
 * refilled from the account and the login response, then SplashActivity restarts in a new task. A
 * rejected login drops the account from the list.
 */
package com.belbevo.lfgos.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.SplashActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminLogin;
import com.belbevo.lfgos.domains.Employee;
import com.belbevo.lfgos.domains.Student;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.tables.BannerInfo;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.multipleuser.activities.UserManagementActivity;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.services.LoginService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwitchUserManagement extends BaseClass implements DatabaseOperations.LocalDatabase {
	/**
	 * The account being verified or switched to. Its stored credentials, type, school JSON and
	 * images feed both the login request and everything persisted after a successful switch.
	 */
	private UserManagement userManagement;
	/**
	 * All saved accounts. A switch rewrites their status flags, onDataLoaded replaces their
	 * contents in place, and a rejected login removes the selected account through
	 * AppUtil.removeUserFromList.
	 */
	private List<UserManagement> userManagementList;
	Context context;
	/**
	 * Called with null only after the server rejects the account, so the caller can refresh its
	 * list.
	 */
	Listeners.CommonListener listener;
	/**
	 * When non-null and non-empty, this list is written over the stored banners during a switch;
	 * otherwise the stored banners are left alone.
	 */
	private List<BannerInfo> bannerList;
	private final String userType;

	public SwitchUserManagement(Context context, UserManagement userManagement, List<UserManagement> userManagementList, boolean isVerificationOnly, List<BannerInfo> bannerList, Listeners.CommonListener listener) {
		this.userManagement = userManagement;
		this.userManagementList = userManagementList;
		this.context = context;
		this.listener = listener;
		this.bannerList = bannerList;
		userType = PreferenceService.getInstance().getString("UserType");
		// Building the object sends the login request at once, so callers need no further call;
		// results arrive later through the Retrofit callbacks.
		verifyUser(isVerificationOnly);
	}

	/*
	*  Verification of user details
	* */
	private void verifyUser(boolean isVerificationOnly) {
		// Each login method either dismisses this dialog when the network is unavailable or
		// replaces its message before sending the request.
		showProgress(context, context.getString(R.string.verifying_selected_user));

		String domainJson = "";
		String userUrl = "";

		// The school is stored as Domain JSON, and its domain field becomes the login base URL. If
		// the JSON is null or parses to null, the URL stays empty.
		domainJson = userManagement.getSchoolInfo();
		String username = userManagement.getUserName();
		String userPass = userManagement.getUserPass();
		String userType = userManagement.getUserType();
		String token = PreferenceService.getInstance().getString("FirebaseToken");
		if (domainJson != null) {
			Domain domain = new Gson().fromJson(domainJson, Domain.class);
			userUrl = domain != null ? domain.getDomain() : "";
		}

		HashMap<String, Object> body = new HashMap<>();
		// A new random UUID is generated on every call, so each verification sends a different
		// deviceid.
		body.put("deviceid", UUID.randomUUID().toString());
		body.put("username", username);
		body.put("password", userPass);
		body.put("regid", token == null ? "" : token);
		body.put("androidOSVersion", AppUtil.getAndroidVersion());
		body.put("manufacturerName", AppUtil.getDeviceManufacturer());
		body.put("appversioncode", AppUtil.getAppVersionName(context));
		body.put("deviceModelName", AppUtil.getDeviceModel().trim());
		body.put("is_new_version",  "1");

		// The local userType comes from the selected account, not from the preference read in the
		// constructor. A type that matches no case sends no request.
		switch (userType) {
			case "admin":
				// Only admin logins carry a "type" field, set to the management resource string.
				body.put("type", context.getString(R.string.management));
				loginAdmin(body, userUrl, isVerificationOnly);
				break;
			// transport_incharge drops is_new_version and then falls through into the teacher
			// case, so it uses the teacher endpoint. loginTeacher checks the type again later to
			// store employee data differently.
			case "transport_incharge":
				body.remove("is_new_version");
			case "teacher":
				loginTeacher(body, userUrl, isVerificationOnly);
				break;
			case "student":
			case "parent":
				loginStudentOrParent(body, userUrl, isVerificationOnly);
				break;
		}
	}

	/**
	 * Logs in an admin user
	 */
	private void loginAdmin(HashMap<String, Object> body, String baseUrl, boolean isVerificationOnly) {
		// Without a network, only the progress dialog is dismissed and a toast is shown; no state
		// changes.
		if (AppUtil.isNetworkAvailable(context)) {
			showProgress(context, context.getString(R.string.processing));
			// Retrofit is built on each call against the account's own domain rather than the
			// stored server URL. enqueue runs the call asynchronously, and on Android its
			// callbacks run on the main thread.
			LoginService.buildGsonRetrofit(baseUrl)
					.create(LoginService.LoginApi.class)
					.adminLogin(body)
					.enqueue(new Callback<AdminLogin>() {

						@Override
						public void onResponse(Call<AdminLogin> call, Response<AdminLogin> response) {
							dismissProgress();
							AdminLogin adminLogin = response.body();

							// Retrofit returns a null body for unsuccessful HTTP responses. That
							// case, or a missing valid field, only shows the resultNull toast.
							if (adminLogin != null && adminLogin.getValid() != null) {
								String status = adminLogin.getValid();

								// The status is compared with "success" ignoring case. A status
								// that matches neither this nor the no_success string does nothing
								// and shows no message.
								if (status.equalsIgnoreCase("success")) {
									// In verification mode the server must accept the account
									// first. A password-change flag opens the change-password
									// dialog with the employee user id and the stored password;
									// otherwise the account moves on to showAddUserDialog.
									if (isVerificationOnly) {
										//if password change is true then show change password dialog
										boolean isPasswordChange = adminLogin.isPasswordChange();
										String password = userManagement.getUserPass();
										if (isPasswordChange) {
											String empId = String.valueOf(adminLogin.getEmployeeInformation().getUserId());
											AppUtil.showChangePasswordDialog(context, empId, password, baseUrl);
										} else {
											showAddUserDialog();
										}
									} else {
										// Order matters here. These keys and the new user's data
										// are written around clearDatabase and
										// clearUserPreferences so that the wipe runs before any of
										// the new account's rows or credentials are saved.
										PreferenceService.getInstance().putString("EnteredSchoolCode", userManagement.getSchoolCode());
										PreferenceService.getInstance().putString("Admin_Or_Teacher", null);
										PreferenceService.getInstance().putString("mainCircularsBackupForBadge", null);
										PreferenceService.getInstance().putString("previousCircularsBackupForBadge", null);
										PreferenceService.getInstance().putString("Admin_Or_Teacher", null);

										//clearing previous user data
										DatabaseOperations.clearDatabase(context);
										clearUserPreferences();

										PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
										saveUserCredentials();
										saveDomain();
										saveSchoolImages();
										// The name is set on the selected entry before
										// saveUserManagementFlags copies it into the matching list
										// entry.
										userManagement.setName(adminLogin.getEmployeeInformation().getName());
										saveUserManagementFlags();
										deleteBanners();
										//saving library
										DatabaseOperations.saveList(adminLogin.getLibraries(), "", DatabaseUtils.LIBRARY_DATA_CLASS);

										// Storing the account's domain here makes later
										// ServerData.getBaseUrl calls return it with a trailing
										// slash.
										ServerData.getInstance().setServerUrl(baseUrl);

										PreferenceService.getInstance().putBoolean("IsLoggedIn", true);

										//Saving Login data
										DatabaseOperations.saveLoginData(adminLogin);

										// The Handler posts to the current (main) looper, so the
										// loading dialog stays up for 500 ms until startSplash
										// runs and then dismisses it.
										showProgress(context, context.getString(R.string.loading));
										new Handler().postDelayed(new Runnable() {

											@Override
											public void run() {
												startSplash();
												dismissProgress();
											}
										}, 500);
									}
								} else if (status.equalsIgnoreCase(context.getString(R.string.no_success))) {
									AppUtil.showToastOnUiThread(context, context.getString(R.string.authentication_failed));
									AppUtil.removeUserFromList(context, userManagementList, userManagement.getUserName());
									listener.onCommonAction(null);
								}

							} else {
								AppUtil.showToastOnUiThread(context, context.getString(R.string.resultNull));
							}
						}

						@Override
						public void onFailure(Call<AdminLogin> call, Throwable t) {
							dismissProgress();
							AppUtil.showToastOnUiThread(context, context.getString(R.string.an_error_occurred));
						}
					});

		} else {
			dismissProgress();
			AppUtil.showToastOnUiThread(context, context.getString(R.string.noInternet));
		}
	}

	/**
	 * Serves both teacher and transport_incharge accounts. It follows the admin flow and also
	 * stores attendance flags and, for transport_incharge, employee details.
	 */
	private void loginTeacher(HashMap<String, Object> body, String baseUrl, boolean isVerificationOnly) {
		if (AppUtil.isNetworkAvailable(context)) {
			showProgress(context, context.getString(R.string.processing));
			LoginService.buildGsonRetrofit(baseUrl)
					.create(LoginService.LoginApi.class)
					.teacherLogin(body)
					.enqueue(new Callback<TeacherLogin>() {
						@Override
						public void onResponse(Call<TeacherLogin> call, Response<TeacherLogin> response) {
							dismissProgress();
							TeacherLogin teacherLogin = response.body();

							if (teacherLogin != null && teacherLogin.getValid() != null) {
								String status = teacherLogin.getValid();

								if (status.equalsIgnoreCase("success")) {
									if (isVerificationOnly) {
										//if password change is true then show change password dialog
										boolean isPasswordChange = teacherLogin.getPwdChange();
										String password = userManagement.getUserPass();

										if (isPasswordChange) {
											String empId = String.valueOf(teacherLogin.getEmployeeInformation().getUserId());
											AppUtil.showChangePasswordDialog(context, empId, password, baseUrl);
										} else {
											showAddUserDialog();
										}
									} else {
										//saving school code
										PreferenceService.getInstance().putString("EnteredSchoolCode", userManagement.getSchoolCode());
										PreferenceService.getInstance().putString("Admin_Or_Teacher", null);
										PreferenceService.getInstance().putString("mainCircularsBackupForBadge", null);
										PreferenceService.getInstance().putString("previousCircularsBackupForBadge", null);
										PreferenceService.getInstance().putString("Admin_Or_Teacher", null);

										//clearing previous user data
										DatabaseOperations.clearDatabase(context);
										clearUserPreferences();

										PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
										saveUserCredentials();
										saveDomain();
										saveSchoolImages();
										userManagement.setName(teacherLogin.getEmployeeInformation().getName());
										saveUserManagementFlags();
										deleteBanners();
										//saving library
										DatabaseOperations.saveList(teacherLogin.getLibraries(), "", DatabaseUtils.LIBRARY_DATA_CLASS);
										ServerData.getInstance().setServerUrl(baseUrl);


										// The server sends these flags as strings. Only "true" in
										// any case gives true; null or any other value gives
										// false.
										String incharge = teacherLogin.getInchargeMarkAttendance();
										PreferenceService.getInstance().putBoolean("is_incharge_mark_attendance", incharge != null && incharge.equalsIgnoreCase("true"));

										String absentee = teacherLogin.getUncheckAbsenteeCheckbox();
										PreferenceService.getInstance().putBoolean("un_check_absentee_checkbox", absentee != null && absentee.equalsIgnoreCase("true"));

										// For transport_incharge, the employee's ids, name and
										// image go into preferences, and an Employee carrying the
										// academic year is saved in place of the whole login data.
										if (userManagement.getUserType() != null && userManagement.getUserType().equalsIgnoreCase("transport_incharge")) {
											PreferenceService.getInstance().putString("UserId", String.valueOf(teacherLogin.getEmployeeInformation().getUserId()));
											PreferenceService.getInstance().putString("EmployeeId", teacherLogin.getEmployeeInformation().getEmployeeId());
											PreferenceService.getInstance().putString("Name", teacherLogin.getEmployeeInformation().getName());
											PreferenceService.getInstance().putString("profile_image", teacherLogin.getEmployeeInformation().getProfileImage());
											Employee employee = teacherLogin.getEmployeeInformation();
											if (employee != null) {
												employee.setAcademicYearId(teacherLogin.getAcademicYear().getAcademicYearId());
												employee.setAcademicYearName(teacherLogin.getAcademicYear().getAcademicYearName());
											}
											DatabaseOperations.saveObject(employee, "");
										} else
											DatabaseOperations.saveLoginData(teacherLogin);

										showProgress(context, context.getString(R.string.loading));
										new Handler().postDelayed(new Runnable() {

											@Override
											public void run() {
												startSplash();
												dismissProgress();
											}
										}, 500);
									}
								} else if (status.equalsIgnoreCase(context.getString(R.string.no_success))) {
									AppUtil.showToastOnUiThread(context, context.getString(R.string.authentication_failed));
									AppUtil.removeUserFromList(context, userManagementList, userManagement.getUserName());
									listener.onCommonAction(null);
								}
							} else
								AppUtil.showToastOnUiThread(context, context.getString(R.string.resultNull));
						}

						@Override
						public void onFailure(Call<TeacherLogin> call, Throwable t) {
							dismissProgress();
							AppUtil.showToastOnUiThread(context, context.getString(R.string.an_error_occurred));
						}
					});
		} else {
			dismissProgress();
			AppUtil.showToastOnUiThread(context, context.getString(R.string.noInternet));
		}
	}

	/**
	 * Logs in a student or parent user
	 */
	private void loginStudentOrParent(HashMap<String, Object> body, String baseUrl, boolean isVerificationOnly) {
		// Serves student and parent accounts. The verification step and the switch steps mirror
		// the admin flow.
		if (AppUtil.isNetworkAvailable(context)) {
			showProgress(context, context.getString(R.string.processing));
			LoginService.buildGsonRetrofit(baseUrl)
					.create(LoginService.LoginApi.class)
					.studentLogin(body)
					.enqueue(new Callback<StudentLogin>() {

						@Override
						public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {

							dismissProgress();
							StudentLogin studentLogin = response.body();

							if (studentLogin != null && studentLogin.getValid() != null) {
								String status = studentLogin.getValid();

								if (status.equalsIgnoreCase("success")) {

									if (isVerificationOnly) {//Check whether password change is True then show change password dialog else show confirmation to add user
										boolean isPasswordChange = studentLogin.getPwdChange();
										if (isPasswordChange) {
											Student student = studentLogin.getStudentData();
											String userType = userManagement.getUserType();
											String password = userManagement.getUserPass();
											// A parent's password change uses the family user id,
											// while a student's uses the student's own user id.
											// The type is matched ignoring case, so "Parent" also
											// counts.
											String userId = String.valueOf(userType.equalsIgnoreCase("parent") ? studentLogin.getFamilyUserId() : student.getUserId());
											AppUtil.showChangePasswordDialog(context, userId, password, baseUrl);
										} else {
											showAddUserDialog();
										}
									} else {
										//saving hidden fee details
										Student student = studentLogin.getStudentData();
										String hideFeeDetails = null;
										if (student != null) {
											userManagement.setName(student.getName());
											hideFeeDetails = student.getHideFeeDetails();
											if (hideFeeDetails != null && !hideFeeDetails.isEmpty()) {
												PreferenceService.getInstance().putString("HIDE_FEEDETAILS", hideFeeDetails);
											}
										}
										PreferenceService.getInstance().putString("EnteredSchoolCode", userManagement.getSchoolCode());
										PreferenceService.getInstance().putString("Admin_Or_Teacher", null);
										PreferenceService.getInstance().putString("mainCircularsBackupForBadge", null);
										PreferenceService.getInstance().putString("previousCircularsBackupForBadge", null);

										DatabaseOperations.clearDatabase(context);
										clearUserPreferences();
										PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
										saveUserCredentials();
										saveDomain();
										saveSchoolImages();
										saveUserManagementFlags();
										deleteBanners();
										//saving library
										DatabaseOperations.saveList(studentLogin.getLibraries(), "", DatabaseUtils.LIBRARY_DATA_CLASS);
										ServerData.getInstance().setServerUrl(baseUrl);
										// Both delays start at nearly the same moment, so the
										// login data is saved at about 300 ms, before the splash
										// starts at about 500 ms.
										new Handler().postDelayed(new Runnable() {

											@Override
											public void run() {
												DatabaseOperations.saveLoginData(studentLogin);
											}
										}, 300);

										showProgress(context, context.getString(R.string.loading));
										new Handler().postDelayed(new Runnable() {

											@Override
											public void run() {
												startSplash();
												dismissProgress();
											}
										}, 500);
									}
								} else if (status.equalsIgnoreCase(context.getString(R.string.no_success))) {
									AppUtil.showToastOnUiThread(context, context.getString(R.string.authentication_failed));
									AppUtil.removeUserFromList(context, userManagementList, userManagement.getUserName());
									listener.onCommonAction(null);
								}
							} else
								AppUtil.showToastOnUiThread(context, context.getString(R.string.resultNull));
						}

						@Override
						public void onFailure(Call<StudentLogin> call, Throwable t) {
							dismissProgress();
							AppUtil.showToastOnUiThread(context, context.getString(R.string.an_error_occurred));
						}
					});
		} else {
			dismissProgress();
			AppUtil.showToastOnUiThread(context, context.getString(R.string.noInternet));
		}
	}

	/*
	*  Clears the user preferences of older user
	* */
	private void clearUserPreferences() {
		// Resets the previous user's student and employee ids to 0 and clears the ward-switch and
		// mode flags, so the next user starts with no leftover selection.
		PreferenceService.getInstance().putInt("StudentProfileId", 0);
		PreferenceService.getInstance().putInt("StudentId", 0);
		PreferenceService.getInstance().putInt("EmployeeId", 0);
		PreferenceService.getInstance().putBoolean("IS_WARD_SWITCHED", false);
		PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", null);
		PreferenceService.getInstance().putString("STUDENT_ONLINE_FEE_MODE", null);
		PreferenceService.getInstance().putString("AdminStudentDetails", null);
	}

	/*
	*  Saves the selected user details
	* */
	private void saveUserCredentials() {
		// The UserType written here is what the constructor reads into userType the next time this
		// class is built.
		String username = userManagement.getUserName();
		String userPass = userManagement.getUserPass();
		String userType = userManagement.getUserType();

		PreferenceService.getInstance().putString("username", username);
		PreferenceService.getInstance().putString("userPass", userPass);
		PreferenceService.getInstance().putString("UserType", userType);
	}

	/*
	 * Storing school domain with its contents
	 * */
	private void saveDomain() {
		// SchoolName falls back to an empty string when the JSON is null or parses to null.
		String schoolName = "";
		String domainJson = userManagement.getSchoolInfo();
		// The raw JSON is stored first. If parsing succeeds, it is overwritten with the
		// re-serialized Domain.
		PreferenceService.getInstance().putString("SelectedDomain", domainJson);

		//Parsing json to domain and saving it
		if (domainJson != null) {
			Domain domain = new Gson().fromJson(domainJson, Domain.class);
			if (domain != null) {
				schoolName = domain.getSchoolDetail().getSchoolName();
				DatabaseOperations.saveObject(domain, "DELETE_ALL");

				PreferenceService.getInstance().putString("SelectedDomain", new Gson().toJson(domain));
				String feeTemplate = domain.getSchoolDetail().getFeeTemplate();
				// A null or empty fee template is stored as null.
				PreferenceService.getInstance().putString("FeeTemplateForPayment", (feeTemplate == null || TextUtils.isEmpty(feeTemplate)) ? null : feeTemplate);

				// The terms URL is written only when non-empty; otherwise the previously stored
				// value stays.
				if (domain.getSchoolDetail().getOnlinePayTncUrl() != null && !domain.getSchoolDetail().getOnlinePayTncUrl().isEmpty())
					PreferenceService.getInstance().putString("onlinepayTncUrl", domain.getSchoolDetail().getOnlinePayTncUrl());
			}
		}

		PreferenceService.getInstance().putString("SchoolName", schoolName);
	}

	/*
	* Saves the school images list of the selected user
	* */
	private void saveSchoolImages() {
		String schoolImages = userManagement.getSchoolImages();
		PreferenceService.getInstance().putString("SchoolImagesList", schoolImages);
	}

	/*
	*  Updating flag for login user
	* */
	private void saveUserManagementFlags() {
		// A null or empty list saves no flags and writes no backup.
		if (userManagementList != null && userManagementList.size() > 0) {
			int id = userManagement.getId();
			for (UserManagement um : userManagementList) {
				// Exactly the entry whose id matches gets status 1, and that entry also takes the
				// refreshed name. For example, with ids 3, 7 and 9 and 7 selected, the statuses
				// become 0, 1 and 0.
				um.setStatus(um.getId() == id ? 1 : 0);
				if (um.getId() == id)
					um.setName(userManagement.getName());
			}
			DatabaseOperations.saveList(userManagementList, "", DatabaseUtils.USER_MANAGEMENT_CLASS);
			//taking backup of user list in preferences
			String userListString = new Gson().toJson(userManagementList);
			PreferenceService.getInstance().putString("UserManagementList", userListString);
		}
	}

	/*
	*  Replaces the stored banner information with the fresh list
	* */
	private void deleteBanners() {
		// Only a non-empty list is saved, with the same "DELETE_ALL" argument that saveDomain
		// uses.
		if (bannerList != null && bannerList.size() > 0) {
			DatabaseOperations.saveList(bannerList, "DELETE_ALL", DatabaseUtils.BANNER_INFO_CLASS);
		}
	}

	/*
	* Starts splash screen to launch actual dashboard screen of selected user
	* */
	private void startSplash() {
		// NEW_TASK with CLEAR_TASK starts SplashActivity in a fresh task and removes the previous
		// user's screens; NEW_TASK is also needed when the context is not an Activity. The type
		// extra is "SWITCH_WARD".
		Intent intent = new Intent(context, SplashActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("type", "SWITCH_WARD");
		context.startActivity(intent);
		/*
		* Finishes user management activity if context is type of that
		*
		* */
		if (context instanceof UserManagementActivity) {
			((UserManagementActivity) context).finish();
		}
	}

	/*
	* Dismisses the progress dialog
	*
	* */
	public void reload(Context context) {
		dismissProgress();
	}

	@Override
	public void onDataLoaded(List<?> result, Object o) {
		// Only a non-empty result whose first item is a UserManagement replaces the list. It is
		// cleared and refilled in place, so holders of the same list see the update, and it is
		// then backed up as JSON.
		if (result != null && result.size() > 0 && result.get(0).getClass() == UserManagement.class) {
			userManagementList.clear();
			userManagementList.addAll((ArrayList<UserManagement>) result);
			PreferenceService.getInstance().putString("UserManagementList", new Gson().toJson(userManagementList));
		}
	}

	/*
	*  Shows Confirmation to add user
	* */
	private void showAddUserDialog() {
		// After verification, the account is logged out on the server. When logoutFromServer
		// reports back through onCommonActionWithData, the added users are reloaded, and
		// verifyUser(false) runs again 500 ms later to perform the full switch.
		AppUtil.logoutFromServer(context, new Listeners.CommonListener() {
			@Override
			public void onCommonAction(Object o) {

			}

			@Override
			public void onCommonActionWithData(Object o1, Object o2) {
				// The load reports back to this object through onDataLoaded, which refreshes
				// userManagementList.
				DatabaseOperations.executeLoad(SwitchUserManagement.this, R.string.getAddedUser, "");

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						verifyUser(false);
					}
				}, 500);
			}
		}, false);
	}
}
