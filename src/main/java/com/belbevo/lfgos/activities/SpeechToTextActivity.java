/*
 * Runs a voice assistant screen that greets the user by text-to-speech, listens with the platform
 * SpeechRecognizer, and holds a spoken dialogue for marking class attendance or reading circulars.
 * Each prompt is spoken with an utterance id in ttsParams; when speech ends, onDone turns that id
 * into currentStage and starts listening, and onResults hands the top hypothesis to
 * matchSpokenText, which switches on currentStage and speaks the next prompt under a new id.
 * Attendance runs Fetch_Data, a server check, the student fetch, a per-status question loop,
 * upload and SMS questions, then the upload itself. awaitingReply and pendingPrompt let the speak
 * button replay the last question. tts exists only after the voice-data check result arrives in
 * onActivityResult.
 */
package com.belbevo.lfgos.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.SpeechAttendanceCreateAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.AttendanceStatusData;
import com.belbevo.lfgos.domains.tables.CircularModel;
import com.belbevo.lfgos.domains.tables.TeacherAttendance;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.TeacherAttendanceService;
import com.belbevo.lfgos.speech.Speech;
import com.belbevo.lfgos.speech.SpeechAsync;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own recognition listener, TTS init listener, local database callback and common
 * listener, so every asynchronous result lands back in this class and changes the shared dialogue
 * fields below.
 */
public class SpeechToTextActivity extends BaseActivity implements RecognitionListener, TextToSpeech.OnInitListener,
		DatabaseOperations.LocalDatabase, Listeners.CommonListener {

	@BindView(R.id.btn_speak)
	Button btn_speak;
	@BindView(R.id.tv_noData)
	TextView tv_noData;
	@BindView(R.id.tvSpokenText)
	TextView tvSpokenText;
	@BindView(R.id.wv_speak)
	WebView wv_speak;
	@BindView(R.id.expListView)
	ListView expListView;
	/**
	 * At most one circular-reading task is kept; loadCircularsAt cancels the previous one before
	 * starting another.
	 */
	private SpeechAsync speechTask;
	/**
	 * Filled from the local database in onDataLoaded and reversed there, then handed to each new
	 * SpeechAsync.
	 */
	ArrayList<CircularModel.Circular> circulars = new ArrayList<>();
	private SpeechRecognizer speechRecognizer;
	private Intent recognizerIntent;
	private TextToSpeech tts;
	/**
	 * Request code for the TTS voice-data check started in onCreate; onActivityResult compares
	 * against it.
	 */
	private int ttsRequestCode = 0;
	private String userName = "";
	/**
	 * Stays "Hello " when setGreetingByTime finds an hour outside its three ranges.
	 */
	private String greeting = "Hello ";
	/**
	 * Set to the hour text by setGreetingByTime and replaced by today's dd-MM-yyyy date when an
	 * upload starts.
	 */
	private String currentDate = "";
	/**
	 * Day offset for circulars relative to today: 0 today, -1 yesterday, 1 tomorrow; each yes to
	 * "earlier circulars" lowers it by one more day.
	 */
	private int circularOffset = 0;
	/**
	 * Shared by nearly every speak call; the utterance id put here just before speaking is what
	 * onDone reads to choose the next stage, so the id must be set before the matching speak.
	 */
	private HashMap<String, String> ttsParams;
	private ArrayList<String> commandPhrases;
	private ArrayList<String> yesterdayPhrases;
	private ArrayList<String> affirmativePhrases, playPhrases;
	/**
	 * When true, tapping the speak button clears it and repeats pendingPrompt, or defaultPrompt if
	 * that is empty.
	 */
	private boolean awaitingReply;
	/**
	 * Written only in onDone from a finished utterance id; matchSpokenText branches on it.
	 */
	private String currentStage = "";
	/**
	 * Each student's position is an index into allStatuses, both for the adapter, the summary and
	 * the upload payload.
	 */
	private ArrayList<TeacherAttendance.TeacherAttendanceData> studentList;
	/**
	 * Accumulates every status loaded from the database; it is the list whose indexes students'
	 * positions refer to.
	 */
	private ArrayList<AttendanceStatusData> allStatuses;
	/**
	 * The status list walked by statusIndex when asking questions; buildAttendanceSummary refills
	 * it from allStatuses.
	 */
	private ArrayList<AttendanceStatusData> activeStatuses;
	private HashMap<String, Integer> statusCounts = new HashMap<>();
	/**
	 * The status currently being asked about; after a non-empty result from advanceToNextStatus it
	 * equals activeStatuses.get(statusIndex - 1).
	 */
	private AttendanceStatusData currentStatus;
	private SpeechAttendanceCreateAdapter attendanceAdapter;
	/**
	 * Question the speak button repeats; empty means the default greeting prompt is replayed
	 * instead.
	 */
	private String pendingPrompt = "";
	private String defaultPrompt = "How can Schoolbell help you today?";
	/**
	 * Index of the next status to read in activeStatuses; reset to 0 for each freshly fetched
	 * student list.
	 */
	private int statusIndex = 0;
	private String nextStudentStatus = "";
	/**
	 * sectionId, className and academicYearId come from the first User row in onDataLoaded and
	 * stay empty until it arrives.
	 */
	private String sectionId = "";
	private String className = "";
	private String academicYearId = "";
	/**
	 * "1" or "0" as chosen in the SMS stage, sent unchanged as is_sms_send.
	 */
	private String sendSmsFlag;
	/**
	 * Date sent to the checks and to the student-list request; set to today in onDone for
	 * Fetch_Data and Circular_Data.
	 */
	private String attendanceDate;
	private ArrayList<TeacherAttendance.TeacherAttendanceData> pendingStudents;

	/**
	 * Empties the student list and swaps the list view for the no-data text; the null checks
	 * matter because the adapter is only created after the first non-empty fetch.
	 */
	private void clearAttendanceList() {
		if (studentList != null) {
			studentList.clear();
		}
		if (attendanceAdapter != null) {
			attendanceAdapter.notifyDataSetChanged();
		}
		tv_noData.setVisibility(View.VISIBLE);
		expListView.setVisibility(View.GONE);
	}

	/**
	 * The Upload_Attendance id makes onDone enter that stage and listen once the question has been
	 * spoken; pendingPrompt lets a tap on the button repeat it.
	 */
	private void askUploadConfirmation() {
		awaitingReply = true;
		pendingPrompt = "Do you want me to upload attendance on Schoolbell ERP?";
		ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Upload_Attendance");
		tts.speak(pendingPrompt, TextToSpeech.QUEUE_FLUSH, ttsParams);
	}

	/**
	 * Speaks the per-status summary with the Upload id, so the network upload starts from onDone
	 * only after the summary has finished playing, not at the moment of the SMS answer.
	 */
	private void speakUploadSummary() {
		awaitingReply = true;
		pendingPrompt = "";
		ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Upload");
		String textToSpeak = buildAttendanceSummary();
		tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, ttsParams);
	}

	/**
	 * Counts students per status name by using each student's position as an index into
	 * activeStatuses, which is first refilled from allStatuses so the indexes line up. Example: 30
	 * students, 27 at the Present index and 3 at the Absent index give "Out of 30 Students, 27 are
	 * marked Present, 3 are marked Absent", with the pairs in the HashMap's key order. An empty
	 * student list or status list yields "".
	 */
	private String buildAttendanceSummary() {
		activeStatuses.clear();
		activeStatuses.addAll(allStatuses);
		String response = "";
		StringBuilder absentCount = new StringBuilder();
		if (activeStatuses != null && activeStatuses.size() > 0) {
			if (studentList != null && studentList.size() > 0) {
				statusCounts.clear();
				for (TeacherAttendance.TeacherAttendanceData curStudentObj : studentList) {
					int pos = curStudentObj.getPosition();
					if (statusCounts.containsKey(activeStatuses.get(pos).getName())) {
						int curCount = statusCounts.get(activeStatuses.get(pos).getName());
						statusCounts.put(activeStatuses.get(pos).getName(), curCount + 1);
					} else {
						statusCounts.put(activeStatuses.get(pos).getName(), 1);
					}
				}

				if (statusCounts.size() > 0) {
					Set<String> keys = statusCounts.keySet();
					// HashMap iteration order is unspecified, so the order of the status pairs in
					// the spoken sentence is not fixed.
					for (String curKey : keys.toArray(new String[0])) {
						if (absentCount.length() > 0) {
							absentCount.append(", ").append(statusCounts.get(curKey));
							absentCount.append(" are marked ").append(curKey);
						} else {
							// The first pair starts the builder; every later pair is prefixed with
							// ", ".
							absentCount = new StringBuilder(statusCounts.get(curKey) + " are marked " + curKey);
						}
					}
				}
				response = "Out of " + studentList.size() + " Students, " + absentCount;
			}
		}
		return response;
	}

	// Returns the next status to ask about, skipping "present"
	private String advanceToNextStatus() {
		// Trace with statuses [Present, Absent, Leave] and statusIndex 0: Present is read, index
		// becomes 1, the present-skip reads Absent, and the increment below makes it 2, returning
		// "Absent". The next call returns "Leave" with index 3; the one after finds 3 not below 3
		// and returns "", which callers treat as no statuses left. Either path leaves statusIndex
		// one past the returned status.
		String curStudentStatus = "";
		if (activeStatuses != null && activeStatuses.size() > 0) {
			if (statusIndex < activeStatuses.size()) {
				currentStatus = activeStatuses.get(statusIndex);
				curStudentStatus = currentStatus.getName();
				statusIndex++;
				if (!curStudentStatus.toLowerCase().equalsIgnoreCase("present")) {
					return curStudentStatus;
				}
				if (statusIndex >= activeStatuses.size()) {
					return "";
				}
				currentStatus = activeStatuses.get(statusIndex);
				curStudentStatus = currentStatus.getName();
			}
			statusIndex++;
		}

		return curStudentStatus;
	}

	/**
	 * Loads the student list for sectionId and attendanceDate. A non-empty list replaces
	 * studentList, gets a fresh adapter over allStatuses, restarts the status walk at 0 and asks
	 * the first question under the Mark_Attendance id; the success path returns early, skipping
	 * the trailing hideProgress. With no network only a toast is shown and the stage is left
	 * unchanged.
	 */
	private void fetchAttendance() {
		if (AppUtil.isNetworkAvailable(SpeechToTextActivity.this)) {
			showProgressWithMessage(SpeechToTextActivity.this, getString(R.string.getting_attendance_data));
			TeacherAttendanceService.getApi().getAttendanceList(sectionId, attendanceDate)
					.enqueue(new Callback<TeacherAttendance>() {

						@Override
						public void onResponse(@NonNull Call<TeacherAttendance> call, @NonNull Response<TeacherAttendance> response) {
							hideProgress();
							TeacherAttendance attendanceResponse = response.body();
							if (attendanceResponse != null) {
								List<TeacherAttendance.TeacherAttendanceData> data = attendanceResponse.getStudentAttendance();
								if (data != null) {
									if (data.size() > 0) {
										studentList.clear();
										studentList.addAll(data);
										// The local name shadows the field; a value like "IV-A"
										// becomes "Fourth  A" for speech.
										String className = expandClassName(SpeechToTextActivity.this.className);

										try {
											attendanceAdapter = new SpeechAttendanceCreateAdapter(SpeechToTextActivity.this, studentList, allStatuses);
											expListView.setAdapter(attendanceAdapter);
											expListView.setVisibility(View.VISIBLE);
											tv_noData.setVisibility(View.GONE);
											statusIndex = 0;
											nextStudentStatus = advanceToNextStatus();
											// The opening question is spoken only when some status
											// other than present exists to ask about.
											if (nextStudentStatus.length() > 0) {
												awaitingReply = true;
												ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Mark_Attendance");
												pendingPrompt = " Is there any student " + nextStudentStatus + "?";
												tts.speak("lets mark attendance of class " + className + "  on date " + attendanceDate + "." + "\n\n\n Is there any student " + nextStudentStatus + "?", TextToSpeech.QUEUE_FLUSH, ttsParams);
											}
											return;
										} catch (Exception e) {
											e.printStackTrace();
										}
									} else {
										// An empty list resets the dialogue and announces it; the
										// spoken message has no utterance id, so listening resumes
										// only after a button tap.
										expListView.setVisibility(View.GONE);
										tv_noData.setVisibility(View.VISIBLE);
										resetToInitialStage();
										tts.speak("No Student List found. ", TextToSpeech.QUEUE_FLUSH, null);
									}
								} else {
									// A null student list only produces a toast; stage and prompts
									// are left as they were.
									Toast.makeText(SpeechToTextActivity.this, "Seems internet is too slow or server not available", Toast.LENGTH_LONG).show();
								}
								hideProgress();
							}
						}

						@Override
						public void onFailure(@NonNull Call<TeacherAttendance> call, @NonNull Throwable t) {
							// Network failures reset to the initial stage before the error is
							// spoken.
							hideProgress();
							resetToInitialStage();
							tts.speak("An error occurred. Please try again.", TextToSpeech.QUEUE_FLUSH, null);
						}
					});
		} else {
			AppUtil.showToastOnUiThread(SpeechToTextActivity.this, getString(R.string.noInternet));
		}
	}

	/**
	 * Builds one object per student with studentid, name and statusid, where statusid is the
	 * server id of the status at the student's position in allStatuses. If a JSONException occurs,
	 * the dialogue is reset to its initial prompt and the array built up to that point is
	 * returned.
	 */
	private JSONArray buildAttendanceJson() {
		JSONArray statusResult = null;
		try {
			statusResult = new JSONArray();
			for (int i = 0; i < studentList.size(); i++) {
				JSONObject params = new JSONObject();
				params.put("studentid", studentList.get(i).getStudentId());
				params.put("name", studentList.get(i).getName());
				params.put("statusid", allStatuses.get(studentList.get(i).getPosition()).getServerId());
				System.out.println("statusResult== " + allStatuses.get(studentList.get(i).getPosition()).getServerId());
				statusResult.put(params);
			}
		} catch (
				JSONException e) {
			e.printStackTrace();
			hideProgress();
			awaitingReply = true;
			pendingPrompt = "";
			ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Initial_Stage");
			tvSpokenText.setText("Tap below button to speak");
			tts.speak("An error occurred. Please try again.", TextToSpeech.QUEUE_FLUSH, null);
		}
		return statusResult;
	}

	/**
	 * Sends the whole class's attendance as one JSON string. The date sent is today's date at
	 * upload time, read fresh here. A reply whose "valid" field equals the yes string resource
	 * clears the list; any other reply, an empty body, unparsable JSON, a failure or no network
	 * speaks an error and shows a toast.
	 */
	private void uploadAttendance() {
		// The progress dialog is posted to the UI thread because this method is reached from
		// onDone, which may run off the main thread.
		runOnUiThread(new Runnable() {
			public void run() {
				showProgressWithMessage(SpeechToTextActivity.this, "Uploading attendance..");
			}
		});

		currentDate = AppUtil.formatCurrentDate("dd-MM-yyyy");
		JSONArray statusResult = buildAttendanceJson();
		JSONObject params = new JSONObject();
		try {
			params.put("attendancearray", statusResult);
			params.put("teacherid", String.valueOf(PreferenceService.getInstance().getNumber("EmployeeId")));
			params.put("academicyearid", academicYearId);
			params.put("sectionid", sectionId);
			params.put("date", currentDate);
			params.put("is_sms_send", sendSmsFlag);
			params.put("is_response_json", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Logs the full request payload through Gson before sending.
		LogUtils.logInfo("", ":::::: Update Attendance Request: " + new Gson().toJson(params));

		if (isNetworkAvailable()) {
			TeacherAttendanceService.getStringApi().updateAttendance(params.toString(), "1").enqueue(new Callback<String>() {

				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					String responseString = response.body();
					// A null or empty body falls through to the generic error below.
					if (responseString != null && !TextUtils.isEmpty(responseString)) {
						JSONObject responseData = null;
						try {
							responseData = new JSONObject(responseString);
							responseData.optString("message");
							String mValid = responseData.optString("valid");
							hideProgress();
							if (mValid.equalsIgnoreCase(getString(R.string.yes))) {
								awaitingReply = true;
								pendingPrompt = "";
								tvSpokenText.setText("Tap below button to speak");
								ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Initial_Stage");
								// Spoken without ttsParams, so no stage change follows; since
								// awaitingReply is true and pendingPrompt is empty, the next tap
								// speaks defaultPrompt under Initial_Stage.
								tts.speak("Attendance Updated Successfully.", TextToSpeech.QUEUE_FLUSH, null);

								// Clear data set
								studentList.clear();
								attendanceAdapter.notifyDataSetChanged();
								tv_noData.setVisibility(View.VISIBLE);
								expListView.setVisibility(View.GONE);
							} else {
								hideProgress();
								tts.speak("Attendance not marked. Please try again later.", TextToSpeech.QUEUE_FLUSH, null);
								showToast(getString(R.string.an_error_occurred));
							}
							// Returning here keeps the generic error speech below for the
							// empty-body and parse-failure paths only.
							return;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					hideProgress();
					tts.speak("An error occurred. Please try again later.", TextToSpeech.QUEUE_FLUSH, null);
					showToast(getString(R.string.an_error_occurred));
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					hideProgress();
					tts.speak("An error occurred. Please try again later.", TextToSpeech.QUEUE_FLUSH, null);
					showToast(getString(R.string.an_error_occurred));
				}
			});
		} else {
			hideProgress();
			tts.speak("It seems your internet is not available.", TextToSpeech.QUEUE_FLUSH, null);
			showToast(getString(R.string.noInternet));
		}
	}


	/**
	 * Interprets one recognized utterance against currentStage. Matching uses the trimmed,
	 * lowercased text, while originalText is kept for the circular keyword test and for the
	 * roll-number containment test. Every branch either speaks a prompt whose id leads back into
	 * listening, or resets and speaks without an id so the user must tap to continue.
	 */
	private void matchSpokenText(String spokenText) {

		System.out.println(":::::::::::::: Text to match: " + spokenText);
		String originalText = spokenText;
		spokenText = spokenText.trim().toLowerCase();
		switch (currentStage) {

			case "Initial_Stage":
				// Requires "attendance" plus one of three command phrases; the Fetch_Data id makes
				// onDone take today's date and check whether attendance is already marked.
				if (spokenText.contains("attendance") && (spokenText.contains("get attendance")
						|| spokenText.contains("mark attendance") || spokenText.contains("fetch attendance"))) {
					ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Fetch_Data");
					tts.speak("Getting student list from the server", TextToSpeech.QUEUE_FLUSH, ttsParams);

				} else if ((originalText.contains("circular") || originalText.contains("circulars"))
						&& (spokenText.contains("get circular") || spokenText.contains("read circular")
						|| spokenText.contains("fetch circular") || spokenText.contains("get circulars")
						|| spokenText.contains("read circulars") || spokenText.contains("fetch circulars"))) {

					clearAttendanceList();
					handleCircularRequest(spokenText);

				} else {
					// The Initial_Stage id makes onDone restart listening right after the apology.
					ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Initial_Stage");
					tts.speak("Sorry, Didn't get that. Please try again.", TextToSpeech.QUEUE_FLUSH, ttsParams);
				}
				break;

			case "Previous_Circular":
				boolean isMatched = false;

				// MATCHING YES : Verbal Agreement
				for (int i = 0; i < affirmativePhrases.size(); i++) {
					if (!isMatched && (spokenText.trim().toLowerCase().equalsIgnoreCase(affirmativePhrases.get(i))
							|| spokenText.trim().toLowerCase().contains(affirmativePhrases.get(i)))) {
						System.out.println(">>>> Text matched at PREVIOUS: " + affirmativePhrases.get(i));
						isMatched = true;
						circularOffset--;
						loadCircularsAt(circularOffset);
					}
				}

				if (!isMatched) {
					// Tested only after no affirmative matched, and by containment, so any reply
					// containing "no", including "not now" and "nope", ends circular reading.
					if (spokenText.trim().toLowerCase().equalsIgnoreCase("no")
							|| spokenText.trim().toLowerCase().contains("no") || spokenText.trim().toLowerCase().equalsIgnoreCase("nope")
							|| spokenText.trim().toLowerCase().contains("nope") || spokenText.trim().toLowerCase().equalsIgnoreCase("not now")
							|| spokenText.trim().toLowerCase().contains("not now") || spokenText.trim().toLowerCase().contains("i dont want")) {
						resetToInitialStage();
						tts.speak("Okaay, \n\nSeee you later then.", TextToSpeech.QUEUE_FLUSH, null);

					} else if (spokenText.contains("cancel all task") || spokenText.contains("cancel all tasks") || spokenText.contains("cancel all the task")) {
						resetToInitialStage();
						tts.speak("ALL task has been cancelled as per your request", TextToSpeech.QUEUE_FLUSH, null);

					} else {
						awaitingReply = true;
						// Reuses the id already in ttsParams, so after the apology onDone
						// re-enters that stage and listens again.
						tts.speak("Sorry, Didn't get that. Please try again.", TextToSpeech.QUEUE_FLUSH, ttsParams);
					}
				}

				break;

			case "Change_Attendance_Status":
				System.out.println(">>>> ANSWER MODE: " + originalText);
				// The roll number is whatever follows the word plus one space. Example: "roll
				// number 12" has "number" at index 5, so the substring starts at 12 and yields
				// "12". Math.min keeps the start within the string when the word ends the
				// utterance.
				if (spokenText.contains("numbers") || spokenText.contains("number")) {
					awaitingReply = true;
					String rollNo = "";
					if (spokenText.contains("numbers")) {
						rollNo = spokenText.substring(Math.min(spokenText.indexOf("numbers") + 8, spokenText.length()), spokenText.length()).trim();

					} else if (spokenText.contains("number")) {
						rollNo = spokenText.substring(Math.min(spokenText.indexOf("number") + 7, spokenText.length()), spokenText.length()).trim();
					}

					if (studentList.size() > 0) {
						if (currentStatus != null) {
							boolean isFound = false;
							for (TeacherAttendance.TeacherAttendanceData curStudent : studentList) {
								String curText = normalizeNumberWord(rollNo);
								System.out.println(">>>> Related Text: " + curText);
								// A student matches when its roll number equals the normalized
								// text or contains the whole utterance; only the first match is
								// changed.
								if ((!TextUtils.isEmpty(curText) && curStudent.getRollNo().equalsIgnoreCase(curText))
										|| curStudent.getRollNo().contains(originalText)) {
									isFound = true;
									// statusIndex - 1 is the index of currentStatus after
									// advanceToNextStatus, so the student gets the status just
									// asked about; 0 stays 0.
									int position = statusIndex;
									if (position > 0) {
										position = position - 1;
									}
									curStudent.setPosition(position);
									attendanceAdapter.notifyDataSetChanged();
									break;
								}
							}
							// Both answers return to Mark_Attendance, where yes asks for another
							// roll number under the same status and no moves on.
							if (isFound) {
								ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Mark_Attendance");
								tts.speak("Okay, Done. \n\n would you like to proceed further to mark " + nextStudentStatus + "?", TextToSpeech.QUEUE_FLUSH, ttsParams);
							} else {
								ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Mark_Attendance");
								tts.speak("No match found. \n\n would you like to proceed further to mark " + nextStudentStatus + "?", TextToSpeech.QUEUE_FLUSH, ttsParams);
							}
							awaitingReply = true;
							pendingPrompt = "Is there any student on " + nextStudentStatus + "? ";
						}
					}
				} else if (spokenText.contains("cancel all task") || spokenText.contains("cancel all tasks") || spokenText.contains("cancel all the task")) {
					clearAttendanceList();
					resetToInitialStage();
					tts.speak("ALL task has been cancelled as per your request", TextToSpeech.QUEUE_FLUSH, null);

				} else {
					awaitingReply = true;
					tts.speak("Sorry, Didn't get that. Please try again.", TextToSpeech.QUEUE_FLUSH, ttsParams);
				}
				break;

			// Yes-like replies match by containment, but "no" and "nope" only as the whole reply,
			// so "no thanks" falls to the apology branch.
			case "Mark_Attendance":
				awaitingReply = true;
				if (spokenText.contains("yes") || spokenText.contains("yeah")
						|| spokenText.contains("sure")) {
					ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Change_Attendance_Status");
					pendingPrompt = "Please speak student roll number which you want to mark" + nextStudentStatus;
					tts.speak("Please speak student roll number which you want to mark" + nextStudentStatus, TextToSpeech.QUEUE_FLUSH, ttsParams);

				} else if (spokenText.equalsIgnoreCase("no") || spokenText.contains("not now")
						|| spokenText.equalsIgnoreCase("nope")) {

					// Moves to the next non-present status; an empty result means every status has
					// been offered and the upload question follows.
					nextStudentStatus = advanceToNextStatus();
					if (nextStudentStatus.length() > 0) {
						awaitingReply = true;
						ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Mark_Attendance");
						pendingPrompt = "Is there any student on " + nextStudentStatus + "? ";
						tts.speak("Is there any student on " + nextStudentStatus + "? ", TextToSpeech.QUEUE_FLUSH, ttsParams);
					} else {
						askUploadConfirmation();
					}

				} else if (spokenText.contains("cancel all task") || spokenText.contains("cancel all tasks") || spokenText.contains("cancel all the task")) {
					clearAttendanceList();
					resetToInitialStage();
					tts.speak("ALL task has been cancelled as per your request", TextToSpeech.QUEUE_FLUSH, null);

				} else {
					tts.speak("Sorry, Didn't get that. Please try again.", TextToSpeech.QUEUE_FLUSH, ttsParams);
				}
				break;

			// Yes leads to the SMS question; a no discards the marked list entirely and returns to
			// the initial stage.
			case "Upload_Attendance":
				awaitingReply = true;
				if (spokenText.contains("yes") || spokenText.contains("yeah")
						|| spokenText.contains("sure")) {
					ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Upload_Attendance_SMS_Absentees");
					pendingPrompt = "Do you want to send SMS for absentees?";
					tts.speak("Okay, Do you want to send SMS for absentees?", TextToSpeech.QUEUE_FLUSH, ttsParams);

				} else if (spokenText.equalsIgnoreCase("no") || spokenText.contains("not now")
						|| spokenText.equalsIgnoreCase("nope")) {
					clearAttendanceList();
					resetToInitialStage();
					tts.speak("Marking attendance has been discarded.", TextToSpeech.QUEUE_FLUSH, null);

				} else if (spokenText.contains("cancel all task") || spokenText.contains("cancel all tasks") || spokenText.contains("cancel all the task")) {
					clearAttendanceList();
					resetToInitialStage();
					tts.speak("ALL task has been cancelled as per your request", TextToSpeech.QUEUE_FLUSH, null);

				} else {
					tts.speak("Sorry, Didn't get that. Please try again.", TextToSpeech.QUEUE_FLUSH, ttsParams);
				}
				break;

			// Either answer records the SMS choice and speaks the summary, whose Upload id
			// triggers the upload after it is read out.
			case "Upload_Attendance_SMS_Absentees":

				awaitingReply = true;
				if (spokenText.contains("yes") || spokenText.contains("yeah")
						|| spokenText.contains("sure")) {
					sendSmsFlag = "1";
					speakUploadSummary();

				} else if (spokenText.equalsIgnoreCase("no") || spokenText.contains("not now")
						|| spokenText.equalsIgnoreCase("nope")) {
					sendSmsFlag = "0";
					speakUploadSummary();

				} else if (spokenText.contains("cancel all task") || spokenText.contains("cancel all tasks") || spokenText.contains("cancel all the task")) {
					clearAttendanceList();
					resetToInitialStage();
					tts.speak("ALL task has been cancelled as per your request", TextToSpeech.QUEUE_FLUSH, null);

				} else {
					awaitingReply = true;
					tts.speak("Sorry, Didn't get that. Please try again.", TextToSpeech.QUEUE_FLUSH, ttsParams);
				}

				break;

			// Stages without a branch, such as Upload or the empty starting stage, only get the
			// apology with the current id.
			default:
				tts.speak("Sorry, Didn't get that. Please try again.", TextToSpeech.QUEUE_FLUSH, ttsParams);
				break;
		}
	}

	/**
	 * Rejects requests naming two different days, treating "previous" as yesterday and "next" as
	 * tomorrow, and otherwise picks the day offset and starts reading. Example: "read yesterday's
	 * circulars" sets the offset to -1; "read today and yesterday circulars" is refused. No day
	 * word means today.
	 */
	private void handleCircularRequest(String spokenText) {
		boolean rangeFound = false;
		if ((spokenText.contains("today") || spokenText.contains("today's"))
				&& (spokenText.contains("yesterday") || spokenText.contains("yesterday's") || spokenText.contains("previous"))) {
			rangeFound = true;
		} else if ((spokenText.contains("today") || spokenText.contains("today's"))
				&& (spokenText.contains("tomorrow") || spokenText.contains("tomorrow's") || spokenText.contains("next"))) {
			rangeFound = true;
		} else if ((spokenText.contains("yesterday") || spokenText.contains("yesterday's") || spokenText.contains("previous"))
				&& (spokenText.contains("tomorrow") || spokenText.contains("tomorrow's") || spokenText.contains("next"))) {
			rangeFound = true;
		}

		if (rangeFound) {
			resetToInitialStage();
			tts.speak("Sorry, \n\n\n I can not play circulars of more than one day. Please try again.", TextToSpeech.QUEUE_FLUSH, null);
		} else {
			if (spokenText.contains("today") || spokenText.contains("today's")) {
				circularOffset = 0;

			} else if (spokenText.contains("yesterday") || spokenText.contains("yesterday's") || spokenText.contains("previous")) {
				circularOffset = -1;

			} else if (spokenText.contains("tomorrow") || spokenText.contains("tomorrow's") || spokenText.contains("next")) {
				circularOffset = 1;

			} else {
				circularOffset = 0;
			}

			loadCircularsAt(circularOffset);
		}
	}

	/**
	 * Only the whole extracted text is compared, so after "number tu" is stripped to "tu" it
	 * becomes "2", while digits such as "12" and any unlisted word come back unchanged in lower
	 * case.
	 */
	private String normalizeNumberWord(String rollNo) {
		rollNo = rollNo.toLowerCase();
		if (rollNo.equalsIgnoreCase("tu") || rollNo.equalsIgnoreCase("too")) {
			return "2";

		} else if (rollNo.equalsIgnoreCase("free") || rollNo.equalsIgnoreCase("tree")) {
			return "3";

		} else if (rollNo.equalsIgnoreCase("v")) {
			return "5";

		} else if (rollNo.equalsIgnoreCase("sex")) {
			return "7";

		} else return rollNo;
	}

	// Turns a class like "IV-A" into spoken words
	private String expandClassName(String className) {
		String actualValue = className;
		if (className != null && className.length() > 0) {
			String[] parts = new String[0];
			if (className.contains("-")) {
				parts = className.split("-");
			}
			if (parts.length > 0) {
				switch (parts[0]) {
					case "I":
						actualValue = "First  " + parts[1];
						break;
					case "II":
						actualValue = "Second  " + parts[1];
						break;
					case "III":
						actualValue = "Third  " + parts[1];
						break;
					case "IV":
						actualValue = "Fourth  " + parts[1];
						break;
					case "V":
						actualValue = "Fifth  " + parts[1];
						break;
					case "VI":
						actualValue = "Sixth  " + parts[1];
						break;
					case "VII":
						actualValue = "Seventh  " + parts[1];
						break;
					case "VIII":
						actualValue = "Eight  " + parts[1];
						break;
					case "IX":
						actualValue = "Ninth " + parts[1];
						break;
					case "X":
						actualValue = "Tenth  " + parts[1];
						break;
					case "XI":
						actualValue = "Eleventh  " + parts[1];
						break;
					case "XII":
						actualValue = "Twelve  " + parts[1];
						break;
				}
			}
		}
		return actualValue;
	}

	/**
	 * Creates the lists before any database load so callbacks in onDataLoaded can fill them. The
	 * user record is requested at once; statuses and circulars are requested on a Handler 200 ms
	 * later, with all results delivered through onDataLoaded.
	 */
	private void initData() {
		activeStatuses = new ArrayList<>();
		allStatuses = new ArrayList<>();
		studentList = new ArrayList<>();
		pendingStudents = new ArrayList<>();
		userName = PreferenceService.getInstance().getString("Name");

		DatabaseOperations.executeLoad(this, R.string.getUser, "");

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				DatabaseOperations.executeLoad(SpeechToTextActivity.this, R.string.getAttendanceStatus, "");
				DatabaseOperations.executeLoad(SpeechToTextActivity.this, R.string.getCirculars, "");

			}
		}, 200);

		Typeface regular = AppUtil.getRegularTypeface(SpeechToTextActivity.this);
		Typeface light = AppUtil.getRegularTypeface(SpeechToTextActivity.this);
		tv_noData.setTypeface(regular);
		tvSpokenText.setTypeface(light);
	}

	/**
	 * Picks the greeting from the current hour. The "kk" pattern gives 01 to 24, so midnight reads
	 * as 24. Example: 14:30 gives "14" and "Good Afternoon "; hours 21 to 24 and 1 to 3 keep the
	 * default "Hello ".
	 */
	private void setGreetingByTime() {
		String strHOD = "";
		long curDate = System.currentTimeMillis();
		java.util.Date date = new Date(curDate);
		SimpleDateFormat currentHODFormat = new SimpleDateFormat("kk", Locale.getDefault());
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		strHOD = currentHODFormat.format(date);
		currentDate = currentHODFormat.format(curDate);
		System.out.println("????? Time : " + strHOD);
		int hour = 0;
		if (strHOD != null && strHOD.length() > 0) {
			hour = Integer.parseInt(strHOD);
		}

		if (hour >= 4 && hour < 12) {
			greeting = "Good Morning ";
		} else if (hour >= 12 && hour < 17) {
			greeting = "Good Afternoon ";
		} else if (hour >= 17 && hour < 21) {
			greeting = "Good Evening ";
		}
	}


	/**
	 * ttsParams is created here with the Initial_Stage id before the TTS engine can finish
	 * initializing, since onInit speaks with it. The button hides itself on every tap; it
	 * reappears only from onResults or the recognizer's onError.
	 */
	private void setupViews() {
		ttsParams = new HashMap<>();
		ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Initial_Stage");

		wv_speak.loadUrl("https://assets.example/loader_2x.gif");
		wv_speak.getSettings().setLoadWithOverviewMode(true);
		wv_speak.getSettings().setUseWideViewPort(true);
		btn_speak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_speak.setVisibility(View.GONE);
				tvSpokenText.setText("");

				// A tap while no reply is awaited only hides the button and clears the text.
				if (awaitingReply) {
					awaitingReply = false;

					if (pendingPrompt.length() == 0) {
						ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Initial_Stage");
						tts.speak(defaultPrompt, TextToSpeech.QUEUE_FLUSH, ttsParams);

					} else {
						tts.speak(pendingPrompt, TextToSpeech.QUEUE_FLUSH, ttsParams);
					}
				}
			}
		});
	}

	/**
	 * Builds the phrase lists; affirmativePhrases is what the Previous_Circular stage tests a
	 * reply against.
	 */
	private void initPhrases() {
		commandPhrases = new ArrayList<>();
		affirmativePhrases = new ArrayList<>();
		yesterdayPhrases = new ArrayList<>();
		playPhrases = new ArrayList<>();

		//Agreements
		affirmativePhrases.add("ok");
		affirmativePhrases.add("sure");
		affirmativePhrases.add("yes");
		affirmativePhrases.add("yeah");
		affirmativePhrases.add("hmmm");

		playPhrases.add("play circular");
		playPhrases.add("play circulars");
		playPhrases.add("play todays circular");
		playPhrases.add("play todays circulars");
		playPhrases.add("play today circular");
		playPhrases.add("play today circulars");
		playPhrases.add("play circulars of today");
		playPhrases.add("play circular of today");
		playPhrases.add("play");

		playPhrases.add("read circular");
		playPhrases.add("read circulars");
		playPhrases.add("read todays circular");
		playPhrases.add("read todays circulars");
		playPhrases.add("read today circular");
		playPhrases.add("read today circulars");
		playPhrases.add("read circulars of today");
		playPhrases.add("read circular of today");
		playPhrases.add("read");

		yesterdayPhrases.add("play yesterdays circular");
		yesterdayPhrases.add("play yesterdays circulars");
		yesterdayPhrases.add("play yesterday circulars");
		yesterdayPhrases.add("play yesterday circular");
		yesterdayPhrases.add("play circulars of yesterday");
		yesterdayPhrases.add("play circulars of yesterday");

		yesterdayPhrases.add("read yesterdays circular");
		yesterdayPhrases.add("read yesterdays circulars");
		yesterdayPhrases.add("read yesterday circulars");
		yesterdayPhrases.add("read yesterday circular");
		yesterdayPhrases.add("read circulars of yesterday");
		yesterdayPhrases.add("read circulars of yesterday");

		yesterdayPhrases.add("listen yesterdays circular");
		yesterdayPhrases.add("listen yesterdays circulars");
		yesterdayPhrases.add("listen yesterday circulars");
		yesterdayPhrases.add("listen yesterday circular");
		yesterdayPhrases.add("listen circulars of yesterday");
		yesterdayPhrases.add("listen circulars of yesterday");

		yesterdayPhrases.add("play previous circular");
		yesterdayPhrases.add("play yesterdays circulars");
		yesterdayPhrases.add("play yesterday circulars");
		yesterdayPhrases.add("play yesterday circular");

		yesterdayPhrases.add("read yesterdays circular");
		yesterdayPhrases.add("read yesterdays circulars");
		yesterdayPhrases.add("read yesterday circulars");
		yesterdayPhrases.add("read yesterday circular");
		yesterdayPhrases.add("read circulars of yesterday");
		yesterdayPhrases.add("read circulars of yesterday");

		yesterdayPhrases.add("listen yesterdays circular");
		yesterdayPhrases.add("listen yesterdays circulars");
		yesterdayPhrases.add("listen yesterday circulars");
		yesterdayPhrases.add("listen yesterday circular");
		yesterdayPhrases.add("listen circulars of yesterday");
		yesterdayPhrases.add("listen circulars of yesterday");
		yesterdayPhrases.add("yesterday");
	}

	/**
	 * Uses the free-form language model and routes every recognition callback to this activity;
	 * startListening reuses the same intent each time.
	 */
	private void initSpeechRecognizer() {

		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
		recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());

		speechRecognizer.setRecognitionListener(this);
	}

	/**
	 * Replaces only the first title found, checking Ms., then Mrs., then Mr.; a name already
	 * expanded is left unchanged on later calls.
	 */
	private void expandUserTitle() {
		String titleTreated = userName;
		if (userName.contains("Ms.")) {
			titleTreated = userName.replace("Ms.", "Miss");
		} else if (userName.contains("Mrs.")) {
			titleTreated = userName.replace("Mrs.", "Misage");
		} else if (userName.contains("Mr.")) {
			titleTreated = userName.replace("Mr.", "Mister");
		}
		userName = titleTreated;
	}


	/**
	 * Cancelling any running task first keeps a single reader active; the new task gets the
	 * circular list and the day offset.
	 */
	public void loadCircularsAt(int pos) {
		if (speechTask != null) {
			speechTask.cancel(true);
			speechTask = null;
		}
		speechTask = new SpeechAsync(this, circulars, pos);
		speechTask.execute();
	}

	/**
	 * Action 0 reloads circulars at the current offset and then lowers the offset by one, as the
	 * post-decrement happens after the value is passed.
	 */
	@Override
	public void onCommonAction(Object value) {
		int action = (int) value;
		if (action == 0) {
			loadCircularsAt(circularOffset--);
		}
	}

	/**
	 * The server check returns an empty list when no attendance exists for the date, which leads
	 * on to fetchAttendance; a non-empty list means it is already marked, and a null body or list
	 * is treated as an error. Without network only a toast is shown.
	 */
	public void verifyAttendanceNotMarked(String chosenDate) {
		if (AppUtil.isNetworkAvailable(SpeechToTextActivity.this)) {
			TeacherAttendanceService.getApi().checkAttendance(sectionId, chosenDate).enqueue(new Callback<TeacherAttendance>() {
				@Override
				public void onResponse(@NonNull Call<TeacherAttendance> call, @NonNull Response<TeacherAttendance> response) {
					TeacherAttendance attendanceResponse = response.body();
					if (attendanceResponse != null && attendanceResponse.getStudentAttendance() != null) {
						if (attendanceResponse.getStudentAttendance().size() <= 0) {
							fetchAttendance();
						} else {
							resetToInitialStage();
							tts.speak("Attendance for the day is already marked. ", TextToSpeech.QUEUE_FLUSH, null);
						}
					} else {
						resetToInitialStage();
						tts.speak("An error occurred. Please try again.", TextToSpeech.QUEUE_FLUSH, null);
					}
				}

				@Override
				public void onFailure(@NonNull Call<TeacherAttendance> call, @NonNull Throwable t) {
					resetToInitialStage();
					tts.speak("An error occurred. Please try again.", TextToSpeech.QUEUE_FLUSH, null);
				}
			});
		} else {
			AppUtil.showToastOnUiThread(SpeechToTextActivity.this, getString(R.string.noInternet));
		}
	}

	@Override
	public void onDataLoaded(List<?> arrayListData, Object responsetype) {
		// Identifies the result by the class object passed as responsetype; circulars are copied
		// and then reversed in place.
		if (responsetype == CircularModel.Circular.class) {
			circulars.clear();
			circulars.addAll((Collection<? extends CircularModel.Circular>) arrayListData);
			Collections.reverse(circulars);

		} else if (responsetype == User.class) {
			// Only the first User row is used; an empty result leaves the ids empty.
			if (arrayListData.size() > 0) {
				sectionId = String.valueOf(((User) arrayListData.get(0)).getClassSectionId());
				className = String.valueOf(((User) arrayListData.get(0)).getClassSectionName());
				academicYearId = String.valueOf(((User) arrayListData.get(0)).getCurrentAcademicYearId());
			}

		} else if (responsetype == AttendanceStatusData.class) {
			// activeStatuses becomes the loaded list itself and the same items are appended to
			// allStatuses.
			activeStatuses = (ArrayList<AttendanceStatusData>) arrayListData;
			allStatuses.addAll(activeStatuses);
		}
	}

	@Override
	public void onCommonActionWithData(Object value, Object action) {
		// Action id 1 speaks the text under the Previous_Circular id, so listening starts for a
		// yes or no about earlier circulars, and pendingPrompt holds that question for replay. Any
		// other id resets the offset to today and speaks the text without an id, ending the
		// circular dialogue.
		String textToSpeak = (String) value;
		Integer id = (Integer) action;
		if (id == 1) {
			btn_speak.setVisibility(View.GONE);
			awaitingReply = true;
			pendingPrompt = "Would you like to listen earlier circulars?";
			ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Previous_Circular");
			tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, ttsParams);

		} else {
			circularOffset = 0;
			resetToInitialStage();
			tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	@TargetApi(android.os.Build.VERSION_CODES.M)
	public void requestAudioPermission() {
		// Permission is requested only when RECORD_AUDIO is not yet granted, using request code 0.
		int audioPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

		if (audioPermissionResult != PackageManager.PERMISSION_GRANTED) { //Check for the permissions
			requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0); //Asks for permission
		}
	}

	/**
	 * Posted to the UI thread because onDone calls it, and SpeechRecognizer must be driven from
	 * the main thread; the button stays hidden until a result or error shows it again.
	 */
	public void startListening() {
		runOnUiThread(new Runnable() {
			public void run() {
				btn_speak.setVisibility(View.GONE);
				speechRecognizer.startListening(recognizerIntent);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The TTS engine is created only when the voice-data check passes, so tts stays null until
		// this point and stays null if the install screen is opened instead.
		if (requestCode == ttsRequestCode) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				//engine is already installed
				tts = new TextToSpeech(this, this);
				tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
					@Override
					public void onStart(String utteranceId) {
						System.out.println("::::: Start: " + utteranceId);
					}

					@Override
					public void onDone(String utteranceId) {
						System.out.println("::::: DONE " + utteranceId);

						// The finished utterance id drives the dialogue: question ids become
						// currentStage and start listening, Upload starts the upload, and
						// Fetch_Data and Circular_Data both check today's attendance.
						switch (utteranceId) {
							case "Initial_Stage":
								currentStage = "Initial_Stage";
								awaitingReply = true;
								startListening();
								break;

							case "Previous_Circular":
								currentStage = utteranceId;
								startListening();
								break;

							case "Mark_Attendance":
								currentStage = utteranceId;
								startListening();
								break;

							case "Change_Attendance_Status":
								currentStage = utteranceId;
								startListening();
								break;

							case "Upload_Attendance":
								currentStage = utteranceId;
								startListening();
								break;

							case "Upload_Attendance_SMS_Absentees":
								currentStage = utteranceId;
								startListening();
								break;

							case "Upload":
								currentStage = "Upload";
								uploadAttendance();
								break;

							case "Fetch_Data":
								attendanceDate = AppUtil.formatCurrentDate("dd-MM-yyyy");
								verifyAttendanceNotMarked(attendanceDate);
								break;

							case "Circular_Data":
								attendanceDate = AppUtil.formatCurrentDate("dd-MM-yyyy");
								verifyAttendanceNotMarked(attendanceDate);
								break;
						}
					}

					@Override
					public void onError(String utteranceId) {
						System.out.println("::::: Error: " + utteranceId);
					}
				});
				// Slightly slower than normal speech rate, with normal pitch.
				tts.setSpeechRate(0.9f);
				tts.setPitch(1.0f);

			} else {
				//engine not present,start install intent
				Intent installTTS = new Intent();
				installTTS.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installTTS);
			}

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onBeginningOfSpeech() {
		Log.d("", "::: onBeginningOfSpeech");
	}

	@Override
	public void onEndOfSpeech() {
		Log.d("", "::: onEndOfSpeech");
	}

	/**
	 * Only the top hypothesis is shown and interpreted; the button is shown again so the user can
	 * tap to hear the current question.
	 */
	@Override
	public void onResults(Bundle results) {
		Log.d("", "::: onResults");
		btn_speak.setVisibility(View.VISIBLE);
		ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
		if (matches != null && matches.size() > 0) {
			tvSpokenText.setText(matches.get(0));
			matchSpokenText(matches.get(0));
		}
	}

	/**
	 * Leaves the dialogue ready to restart: on return a tap speaks defaultPrompt under
	 * Initial_Stage. ttsParams is non-null here because setupViews runs in onCreate.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		awaitingReply = true;
		pendingPrompt = "";
		ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Initial_Stage");
		if (speechRecognizer != null) {
			speechRecognizer.stopListening();
		}
		if (tts != null) {
			tts.stop();
		}
	}

	/**
	 * Releases the recognizer and the TTS engine before the base class finishes destruction.
	 */
	@Override
	protected void onDestroy() {
		if (speechRecognizer != null) {
			speechRecognizer.destroy();
		}
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Views are bound before initData, which styles them. The TTS check result arrives after
	 * onCreate returns, so ttsParams from setupViews and userName from initData are ready when
	 * onInit speaks the greeting.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speech_to_text);
		ButterKnife.bind(this);

		initData();
		setGreetingByTime();

		//Checking for permission for Marshmallow and Above only
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			requestAudioPermission();
		}

		Speech.init(SpeechToTextActivity.this, getPackageName());

		Intent installIntent = new Intent();
		installIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(installIntent, ttsRequestCode);

		initSpeechRecognizer();
		setupViews();
		initPhrases();
	}

	/**
	 * Hindi is selected when available, then US English overrides it when available. The greeting
	 * carries the Initial_Stage id, so onDone starts listening as soon as it ends.
	 */
	@Override
	public void onInit(int status) {
		// check for successful instantiation
		if (status == TextToSpeech.SUCCESS) {

			if (tts.isLanguageAvailable(new Locale("hin")) == TextToSpeech.LANG_AVAILABLE) {
				tts.setLanguage(new Locale("hin"));
			}

			if (tts.isLanguageAvailable(Locale.US) == TextToSpeech.LANG_AVAILABLE) {
				tts.setLanguage(Locale.US);
			}

			if (userName.length() > 0) {
				expandUserTitle();
				tts.speak(greeting + userName + "\n\n\n" + defaultPrompt, TextToSpeech.QUEUE_FLUSH, ttsParams);
			} else {
				tts.speak(greeting + " User" + ", \n\n\n" + defaultPrompt, TextToSpeech.QUEUE_FLUSH, ttsParams);
			}

		} else if (status == TextToSpeech.ERROR) {
			Toast.makeText(this, "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onReadyForSpeech(Bundle params) {
	}

	@Override
	public void onEvent(int eventType, Bundle params) {

	}

	@Override
	public void onPartialResults(Bundle partialResults) {

	}

	@Override
	public void onBufferReceived(byte[] buffer) {

	}

	/**
	 * Any error shows the button and tap hint again; unlisted error codes return without a toast.
	 */
	@Override
	public void onError(int error) {
		Log.d("", "::: onError");
		btn_speak.setVisibility(View.VISIBLE);
		tvSpokenText.setText("Tap below button to speak");
		String message;
		switch (error) {
			case SpeechRecognizer.ERROR_AUDIO:
				message = "error, audio";
				break;
			case SpeechRecognizer.ERROR_CLIENT:
				message = "error, client";
				break;
			case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
				message = "error, insufficient permissions";
				break;
			case SpeechRecognizer.ERROR_NETWORK:
				message = "error, network";
				break;
			case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
				message = "error, network timeout";
				break;
			case SpeechRecognizer.ERROR_NO_MATCH:
				message = "error, no match";
				break;
			case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
				message = "error, recognizer busy";
				break;
			case SpeechRecognizer.ERROR_SERVER:
				message = "error, server";
				break;
			case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
				message = "error, speech timeout";
				break;

			default:
				return;
		}

		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRmsChanged(float rmsdB) {
		Log.d("", "::: onRmsChanged");
	}

	/**
	 * Returns the dialogue to its start: list cleared, awaitingReply true, pendingPrompt empty and
	 * id Initial_Stage. Callers then speak without ttsParams, so listening resumes only when the
	 * user taps the button, which speaks defaultPrompt under Initial_Stage.
	 */
	public void resetToInitialStage() {
		clearAttendanceList();
		awaitingReply = true;
		pendingPrompt = "";
		ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Initial_Stage");
		tvSpokenText.setText("Tap below button to speak");
	}
}
