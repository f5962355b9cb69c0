/*
 * Lists the students of the signed-in user's class section and lets a photo be attached to one of
 * them. Start-up reads the stored User from the local database, and its onDataLoaded result
 * supplies academicYearId and sectionId. Those drive a Retrofit fetch whose rows are saved to the
 * database and read back, so onDataLoaded fires a second time with the student rows that fill
 * students and the adapter. For a photo, onPhotoRequested records the row and field, and the
 * chooser starts the camera or gallery. onActivityResult then compresses the image and hands it to
 * PrepareBase64Async, and its onSuccess callback uploads the result.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.MyStudentAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.MyStudent;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.MyStudentService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.PrepareBase64Async;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onSuccess(Object) is the PrepareBase64Async callback, since this activity is passed to it. The
 * Retrofit outcomes are handled by anonymous Callback classes instead, so the two sets of
 * onSuccess/onFailure names never meet.
 */
public class MyStudentActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, PrepareBase64Async.PrepareBase64Callback {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.rl_totalStudent)
    RelativeLayout rl_totalStudent;
    @BindView(R.id.tv_countStudent)
    TextView tv_countStudent;
    @BindView(R.id.tv_totalStudent)
    TextView tv_totalStudent;

    /**
     * Backing list shared with studentAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private ArrayList<MyStudent.MyStudentData> students;
    private MyStudentAdapter studentAdapter;
    /**
     * Copied from the first stored User in onDataLoaded and sent as the academicyearid and
     * sectionid request fields. Until that load completes they are null and 0.
     */
    public String academicYearId;
    public int sectionId;

    private boolean needsRefresh = true;
    /**
     * Request codes that tell the camera and gallery results apart in onActivityResult, so the two
     * values must stay distinct.
     */
    private final int takePhotoCode = 1;
    private final int pickImageCode = 2;
    private String imagePath; // Full Path of selected file
    /**
     * Holds the value AppUtil.getMimeType returns for the current image path, not the encoded
     * image, which arrives in onSuccess. It is sent as the last upload argument.
     */
    private String base64Image = "";
    /**
     * Name sent with the upload, finally set to the part of imagePath after the last slash once
     * the image has been processed.
     */
    private String fileName = "";
    /**
     * uploadField and selectedPosition are captured by onPhotoRequested and must be set before any
     * image result arrives. The field is forwarded unchanged to the upload, and the position
     * indexes students for the local imageUrl update.
     */
    private String uploadField;
    private int selectedPosition;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student);

        // Binding must come before the helpers below, which all touch the bound views.
        ButterKnife.bind(this);
        setupToolbar();

        // Starts the chain in which the User load reaches onDataLoaded, which calls
        // refreshStudents.
        loadUserInfo();
        setScreenTitle();
        setupRecyclerView();
        setupRefreshListener();
    }

    // ================= Camera Callback =================
    @RequiresApi
    public void onPhotoRequested(int pos, String uploadField) {
        selectedPosition = pos;
        this.uploadField = uploadField;

        if (AppUtil.checkCameraPermissionsAlt(this)) {
            showImageSourceDialog();
        }
    }
    // ====================================================

// Show dialog to choose Camera or Gallery
    private void showImageSourceDialog() {
        // The click handler compares the chosen label text, so these strings and the ones in
        // onClick must match exactly.
        final CharSequence[] options = { "Take Photo", "Choose from Gallery", "Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            @RequiresApi
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // imagePath is only updated when a file was created; onActivityResult later
                    // reads it to find the captured photo.
                    File f = CameraUtils.createMediaFile(takePhotoCode, MyStudentActivity.this);
                    if (f != null) {
                        imagePath = f.getAbsolutePath();
                    }
                    // This name is provisional: processCapturedImage resets fileName from the
                    // final compressed path before any upload.
                    fileName = CameraUtils.imageFolderName + ".jpg";
                    // EXTRA_OUTPUT makes the camera write the image to that file, which is why
                    // onActivityResult works from imagePath rather than from the returned intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(MyStudentActivity.this, f));
                    startActivityForResult(takePictureIntent, takePhotoCode);
                } else if (options[item].equals("Choose from Gallery")) {
                    // The gallery result carries a content Uri in the intent data, which
                    // processSelectedImage turns into a file path.
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickIntent, pickImageCode);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onSuccess(Object object) {
        // The prepared image string from PrepareBase64Async. The mime value and file name computed
        // earlier are sent alongside it.
        String image = (String) object;
        showProgressWithMessage(this, "Uploading...");

        // Arguments are uploadField, fileName, the prepared image and the getMimeType result, all
        // taken from fields set earlier in the same photo flow.
        Call<String> userBasicResponseCall = MyStudentService.getMyStudentApiAlternate().updateStudentImage(
                uploadField,
                fileName,
                image,
                base64Image
        );

        userBasicResponseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String photoUploadStatus = response.body();
                hideProgress();
                // Success is recognised only when the body text equals the data_saved string,
                // ignoring case. Any other body, including a null one, shows the generic error.
                if (photoUploadStatus != null && photoUploadStatus.equalsIgnoreCase(getString(R.string.data_saved))) {
                    showToast(getString(R.string.image_updated));

                    // Refresh the adapter
                    studentAdapter.notifyDataSetChanged();

                } else {
                    showToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hideProgress();
                AppUtil.showToastOnUiThread(MyStudentActivity.this, getString(R.string.an_error_occurred));
            }
        });
    }

    // ====================================================
    // Here converting image to base64
    // ==================================================
    @RequiresApi
    private void processCapturedImage() {
        // Clearing first means an exception thrown during compression leaves both upload fields
        // empty instead of holding values from an earlier photo.
        base64Image = "";
        fileName = "";

        // Compression may return a different path, which is why the mime value and fileName are
        // derived only after this call.
        imagePath = AppUtil.compressImageIfNeeded(this, imagePath, false);
        base64Image = AppUtil.getMimeType(imagePath);        // data/image-type string
        // Example: /storage/emulated/0/Pictures/IMG_1.jpg gives IMG_1.jpg. A path with no slash
        // makes lastIndexOf return -1, so the whole path is kept.
        fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);  // just file name

        // The local row changes before the upload is even sent, so the list keeps the new picture
        // whether or not the server accepts it.
        students.get(selectedPosition).setImageUrl(imagePath); // update selected student's image
        new PrepareBase64Async(this).execute(imagePath);       // prepare base64 image
    }

    @RequiresApi
    private void processSelectedImage(Uri uri) {
        base64Image = "";
        fileName = "";

        imagePath = (uri != null) ? AppUtil.getPathFromUri(this, uri) : "/" + fileName;
        imagePath = AppUtil.compressImageIfNeeded(this, imagePath, false);
        base64Image = AppUtil.getMimeType(String.valueOf(imagePath));        // data/image-type string
        fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1); // just file name

        students.get(selectedPosition).setImageUrl(imagePath);   // update selected student's image
        new PrepareBase64Async(this).execute(imagePath);         // prepare base64 image
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFailure(Object object) {
    }

    @Override
    public void onDataLoaded(List<?> dataSet, Object pojoClass) {
        if (pojoClass == User.class) {
            ArrayList<User> userData = (ArrayList<User>) dataSet;
            if (userData.size() > 0) {
                academicYearId = userData.get(0).getCurrentAcademicYearId();
                sectionId = userData.get(0).getClassSectionId();
                refreshStudents();
            }
        } else if (pojoClass == MyStudent.MyStudentData.class) {
            students.clear();
            students.addAll((Collection<? extends MyStudent.MyStudentData>) dataSet);
            studentAdapter.notifyDataSetChanged();
        }

        tv_noData.setVisibility(students.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(students.size() > 0 ? View.VISIBLE : View.GONE);
        rl_totalStudent.setVisibility(students.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Both outcomes clear the progress dialog and the swipe spinner first, since a fetch can be
     * started either by refreshStudents or by a swipe.
     */
    private void fetchStudents(Map<String, Object> fields) {
        Call<MyStudent> call = MyStudentService.getMyStudentApi().getStudentService(fields);
        call.enqueue(new Callback<MyStudent>() {
            @Override
            public void onResponse(Call<MyStudent> call, Response<MyStudent> response) {
                hideProgress();
                stopRefreshing();
                showStudents(response);
            }

            @Override
            public void onFailure(@NonNull Call<MyStudent> call, @NonNull Throwable t) {
                hideProgress();
                stopRefreshing();
                handleError(t, MyStudentActivity.this);
            }
        });
    }

    /**
     * A non-empty result replaces the stored rows (DELETE_ALL), sets the count text from the
     * response size, and 300 ms later is read back through executeLoad, which ends in
     * onDataLoaded. The screen therefore shows the database copy. An empty list only shows a toast
     * and leaves the stored and displayed students unchanged, and a null response or body does
     * nothing.
     */
    private void showStudents(Response<MyStudent> response) {
        if (response != null) {
            MyStudent parsedData = response.body();
            if (parsedData != null) {
                List<MyStudent.MyStudentData> list = parsedData.getStudents();
                if (list.size() > 0) {
                    DatabaseOperations.saveList(list, "DELETE_ALL", DatabaseUtils.MY_STUDENT_CLASS);
                    tv_countStudent.setText(String.valueOf(list.size()));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseOperations.executeLoad(MyStudentActivity.this, R.string.getMyStudent, "");
                        }
                    }, 300);
                } else {
                    showToast(getResources().getString(R.string.no_data_available));
                }
            }
        }
    }

    /**
     * Besides starting the User load, applies the narrow bold font to the three text views.
     */
    private void loadUserInfo() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        AppUtil.setNarrowBoldFont(tv_noData, this);
        AppUtil.setNarrowBoldFont(tv_countStudent, this);
        AppUtil.setNarrowBoldFont(tv_totalStudent, this);
    }

    /**
     * Uses the string passed under the screen extra as the action bar title when it is present and
     * non-empty; otherwise the title is left unchanged.
     */
    private void setScreenTitle() {
        Intent intent = getIntent();
        String screenTitle = "";

        if (intent.hasExtra(getString(R.string.screen))) {
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
            getSupportActionBar().setTitle(screenTitle);
        }
    }

    /**
     * Adapter and screen share the same students instance, which onDataLoaded changes in place.
     */
    private void setupRecyclerView() {
        students = new ArrayList<>();
        studentAdapter = new MyStudentAdapter(this, students);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(studentAdapter);
    }

    /**
     * Sends sectionid and academicyearid as request fields. When the connection check fails, both
     * progress indicators are cleared and a toast is shown instead of calling the server.
     */
    private void refreshStudents() {
        if (isConnectionGood()) {
            showProgress(this);

            Map<String, Object> map = new HashMap<>();
            map.put("sectionid", sectionId);
            map.put("academicyearid", academicYearId);

            fetchStudents(map);
        } else {
            hideProgress();
            stopRefreshing();
            showToast(getResources().getString(R.string.noInternet));
        }
    }

    /**
     * A swipe re-runs refreshStudents with the ids kept from the earlier User load.
     */
    private void setupRefreshListener() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                needsRefresh = true;
                refreshStudents();
            }
        });
    }

    /**
     * Called on every path that ends a fetch (success, failure or offline) so the swipe spinner
     * does not keep running.
     */
    private void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }
    @Override
    @RequiresApi
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == pickImageCode) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    processSelectedImage(uri);   // This handles path + base64
                }

            } else if (requestCode == takePhotoCode) {
                if (resultCode == Activity.RESULT_OK) {
                    CameraUtils.scanMediaFile(MyStudentActivity.this, imagePath);
                    processCapturedImage();     // This handles path + base64

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(MyStudentActivity.this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.an_error_occurred));
        }
    }


}
