/*
 * Shows the documents on file for one student and lets the user upload a camera photo or gallery
 * image for a chosen document. The student arrives as JSON in the launching intent's DATA extra,
 * and its profile id drives both the list request and uploads. Loaded entries are merged with the
 * registration documents from the same response and handed to an adapter that holds the documents
 * list itself. Tapping an entry remembers it and opens a photo picker. The picked or captured file
 * comes back in onActivityResult and is uploaded against the remembered entry, and a successful
 * upload reloads the list.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.StudentDocumentAdapter;
import com.belbevo.lfgos.domains.StudentDocumentModel;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.services.StudentDocumentService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.FileInfo;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentDocumentActivity extends BaseActivity implements Listeners.ItemClickListener {
    private static final String TAG = "StudentDocumentActivity";

    @BindView(R.id.srl_swipeToRefresh) SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tvStudentName) TextView tvStudentName;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_noData) TextView tv_noData;

    private StudentDocumentAdapter adapter;

    /**
     * This is the same list object the adapter was given. After setupAdapter it is only cleared
     * and refilled in place, never reassigned.
     */
    private List<StudentDocumentModel.StudentDocumentData> documents;
    /**
     * Registration documents from the last response, used only to copy upload details into
     * matching entries of documents.
     */
    private List<StudentDocumentModel.StudentDocumentData> attachments;
    private AdminStudentModel.AdminStudentData student;
    /**
     * Stays null when the intent carried no student, and then loading and uploading only show an
     * error toast.
     */
    private String studentId;

    /**
     * The entry the user last tapped. uploadFile reads it after the picker returns, so onItemClick
     * must have set it first.
     */
    private StudentDocumentModel.StudentDocumentData selectedDocument;

    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the full load, and every branch of loadDocuments turns
                // the spinner off again.
                loadDocuments();
            }
        });
    }

    private void setupStudentHeader() {
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        Typeface face_bold = AppUtil.getBoldTypeface(this);
        AppUtil.getRegularTypeface(this);
        tvStudentName.setTypeface(face_bold);

        // Without a student the name stays empty and studentId stays null, which loadDocuments
        // reports as an error.
        if(student != null) {
            String studentName = student.getName();
            studentId = student.getStudentProfileId();
            tvStudentName.setText(studentName);
        }
    }

    private void readStudentFromIntent() {
        Intent intent = getIntent();
        if(intent != null) {
            if(intent.hasExtra("DATA")) {
                String data = intent.getStringExtra("DATA");
                Gson gson = new Gson();
                // The extra is parsed into the student model; if the intent has no DATA extra,
                // student stays null.
                student = gson.fromJson(data, AdminStudentModel.AdminStudentData.class);
            }
        }
    }

    private void loadDocuments() {
        if(studentId != null) {
            if(AppUtil.isNetworkAvailable(this)) {
                showProgress(this);
                Call<StudentDocumentModel> call = StudentDocumentService.getStudentDocumentApi().getStudentDocument(studentId);
                // On Android, Retrofit delivers enqueue callbacks on the main thread, so the
                // callbacks below can touch views directly.
                call.enqueue(new Callback<StudentDocumentModel>() {
                    @Override
                    public void onResponse(@NonNull Call<StudentDocumentModel> call, @NonNull Response<StudentDocumentModel> response) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);

                        StudentDocumentModel body = response.body();
                        // Both lists are emptied before refilling, so a refresh replaces the
                        // earlier results instead of appending to them.
                        documents.clear();
                        attachments.clear();
                        if(body != null && body.getDocuments() != null) {
                            documents.addAll(body.getDocuments());
                            attachments.addAll(body.getRegistrationDocuments());

                            // The adapter is notified inside mergeDocumentDetails, after the
                            // entries have been updated.
                            mergeDocumentDetails();
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onFailure(@NonNull Call<StudentDocumentModel> call, @NonNull Throwable t) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        showToast(getString(R.string.an_error_occurred));
                    }
                });
            } else {
                // When offline, the current list is kept and the empty view is recomputed from it.
                srl_swipeToRefresh.setRefreshing(false);
                updateEmptyView();
                AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            showToast(getString(R.string.an_error_occurred));
        }
    }

    /**
     * Copies upload details from each registration document whose documentId matches, ignoring
     * case, a document's recordId. For example, an entry with recordId "A12" and an attachment
     * with documentId "a12" and recordId "R7" ends with documentId "a12" and recordId "R7". The
     * comparison uses the entry's original recordId, so when several attachments match, the last
     * one's values win.
     */
    private void mergeDocumentDetails() {
        if(documents.size() > 0 && attachments.size() > 0) {
            for (StudentDocumentModel.StudentDocumentData document : documents) {
                String recordId = document.getRecordId();
                if(recordId != null) {
                    for (StudentDocumentModel.StudentDocumentData attachment : attachments) {
                        String docId = attachment.getDocumentId();
                        if(docId != null && docId.equalsIgnoreCase(recordId)) {
                            document.setDocumentId(docId);
                            document.setRecordId(attachment.getRecordId());
                            document.setFilePath(attachment.getFilePath());
                            document.setSubmitDate(attachment.getSubmitDate());
                            document.setSubmittedBy(attachment.getSubmittedBy());
                        }
                    }
                }
            }
        }
        // Runs even when either list is empty, so the adapter still redraws after a refresh that
        // brought no matches.
        adapter.notifyDataSetChanged();
    }

    private void updateEmptyView() {
        // Exactly one of the list and the no-data message is visible, depending on whether any
        // document is loaded.
        recyclerView.setVisibility(documents.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(documents.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void setupAdapter() {
        documents = new ArrayList<>();
        attachments = new ArrayList<>();
        // The adapter is given the documents list itself, which is why loadDocuments refills that
        // list in place.
        adapter = new StudentDocumentAdapter(this, documents);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_document);
        ButterKnife.bind(this);

        setupToolbar();
        // Order matters here. The student must be read before the header sets studentId, and the
        // lists and adapter must exist before loadDocuments clears them.
        readStudentFromIntent();
        setupStudentHeader();
        setupAdapter();
        setupSwipeRefresh();
        loadDocuments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(Object position, Object data) {
        // position arrives boxed and is unboxed by this cast, so a value that is not an Integer
        // throws ClassCastException.
        int index = (int)position;
        // Without camera permission the tap is ignored and no entry is selected.
        if(AppUtil.checkCameraPermissions(this)) {
            if(documents != null && documents.size() > 0) {
                selectedDocument = documents.get(index);
                AppUtil.showPhotoPickerDialog(this, true);
            }
        }
    }

    @Override
    public void onItemLongClick(Object position, Object data) {

    }

    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The progress indicator is hidden for every result, before any branch can return.
        hideProgress();

        FileInfo fileInfo;

        // 2: picked from gallery, 1: captured with the camera
        if (requestCode == 2) {
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            fileInfo = AppUtil.createFileInfo(this, data.getData(), "");
            LogUtils.logInfo(TAG, "::: filepath: " + fileInfo.getFilePath());
            LogUtils.logInfo(TAG, "::: file Name: " + fileInfo.getFileName());
            // An empty or missing file payload skips the upload and falls through to the error
            // toast at the end.
            if(fileInfo.getFileData() != null && fileInfo.getFileData().length() > 0) {
                uploadFile(fileInfo);
                return;
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The captured photo is passed to the media scanner before its file info is built.
                CameraUtils.scanMediaFile(this, AppUtil.getPhotoPath());

                fileInfo = AppUtil.createFileInfoFromPath(this, null);
                LogUtils.logInfo(TAG, "::: filepath: " + fileInfo.getFilePath());
                LogUtils.logInfo(TAG, "::: file Name: " + fileInfo.getFileName());
                if(fileInfo.getFileData() != null && fileInfo.getFileData().length() > 0) {
                    uploadFile(fileInfo);
                    return;
                }
            } else {
                if (resultCode == RESULT_CANCELED) {
                    // user cancelled Image capture
                    Toast.makeText(this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
                // Any camera result other than RESULT_OK returns here, so the error toast below is
                // kept for files that produced no data.
                return;
            }
        } else {
            // Unknown request codes are ignored without a message.
            return;
        }

        showToast(getString(R.string.an_error_occurred));
    }

    /**
     * Sends the file for selectedDocument along with the student id and the stored EmployeeId. An
     * entry matched during merging has a documentId and uploads its attachment's recordId as
     * recordName. An entry without a documentId sends its recordId as documentId and a null
     * recordName. Every request is marked as a registration document, with an empty subtype and
     * today's date formatted as day-month-year with dashes.
     */
    private void uploadFile(FileInfo fileInfo) {
        PreferenceService preferenceService = PreferenceService.getInstance();
        int employeeId = preferenceService.getInt("EmployeeId");
        if(studentId != null) {
            if(AppUtil.isNetworkAvailable(this)) {
                showProgress(this);
                String documentId = selectedDocument.getDocumentId();
                String recordId = selectedDocument.getRecordId();
                String recordName = recordId;
                String isRegistration = "true";
                String subType = "";
                String createDate = AppUtil.formatNow("dd-MM-yyyy");

                if(documentId == null) {
                    documentId = recordName;
                    recordName = null;
                }

                Call<String> call = StudentDocumentService.getStudentDocumentApiAlternate().createStudentDocument(recordName, documentId, createDate, subType, isRegistration, fileInfo.getFileName(), fileInfo.getFileData(), fileInfo.getFileType(), studentId, String.valueOf(employeeId));
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        hideProgress();

                        // Only a non-null body counts as success: its text is shown to the user
                        // and the list is reloaded to pick up the new file. A null body only hides
                        // the progress indicator.
                        String body = response.body();
                        if(body != null) {
                            LogUtils.logInfo(TAG, ":::: Upload Response: " + body);
                            showToast(body);
                            loadDocuments();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        hideProgress();
                        showToast(getString(R.string.an_error_occurred));
                    }
                });
            } else {
                // When offline, the upload is dropped and the user is told; the picked file is not
                // kept for a later retry.
                updateEmptyView();
                AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
            }
        } else {
            showToast(getString(R.string.an_error_occurred));
        }
    }

}
