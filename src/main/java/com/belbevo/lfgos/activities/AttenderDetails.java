/*
 * Shows one attender's details next to a QR code that identifies both the attender and the current
 * student, and lets the user replace the attender's photo. onCreate starts an asynchronous user
 * load and rebuilds the attender from the JSON extra passed by the list screen. It then stamps the
 * attender with today's date and preference values, encodes it into qrBitmap and fills the contact
 * fields. The loaded user later reaches onDataLoaded, which fills the student header. Changing the
 * photo runs through a picker dialog, onActivityResult, compression and a multipart upload, which
 * share imagePath, fileName and mimeType between them. The full-screen dialog reuses qrBitmap.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.StudentAttender;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.AttenderService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.CircularImageView;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AttenderDetails extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tv_powered)
    TextView tv_powered;

    @BindView(R.id.attenderName)
    TextView attenderName;

    @BindView(R.id.admission_no)
    TextView admission_no;

    @BindView(R.id.class_sec)
    TextView class_sec;

    @BindView(R.id.attenderRelation)
    TextView attenderRelation;

    @BindView(R.id.attenderMobile)
    TextView attenderMobile;

    @BindView(R.id.attenderEmail)
    TextView attenderEmail;

    @BindView(R.id.img_qrImage)
    ImageView img_qrImage;

    @BindView(R.id.stu_img)
    CircularImageView stuImage;

    @BindView(R.id.iv_attenderImage)
    ImageView iv_attenderImage;

    String logTag = "AttenderDetails";
    StudentAttender.StudentAttenderData attender;
    /**
     * Stays null until QR generation succeeds. The full-screen dialog shows whatever this field
     * holds when it opens.
     */
    Bitmap qrBitmap;
    String admissionNo;
    /**
     * Read at the end of onCreate from the "imageChangeAttendar" preference. Photo changes are
     * offered only when it equals "true", ignoring case.
     */
    String imageChangeEnabled;
    /**
     * Points first at the camera's target file or the gallery item's resolved path, then at the
     * compressed copy. uploadImage reads this final value.
     */
    private String imagePath;
    /**
     * The two distinct request codes let onActivityResult tell a camera capture from a gallery
     * pick.
     */
    private final int cameraRequestCode = 1, galleryRequestCode = 2;
    private String mimeType = "";
    private String fileName = "";
    String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
        }
        setContentView(R.layout.activity_attender_details);
        ButterKnife.bind(this);
        setupToolbar();
        loadUserInfo();
        // Must run before bindAttenderDetails, because this call assigns attender from the intent
        // extra.
        showAttenderQrCode();
        if (attender != null) {
            bindAttenderDetails();
        }
        imageChangeEnabled = PreferenceService.getInstance().getString("imageChangeAttendar");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    @OnClick(R.id.comp_logo)
    public void callEdunexturl() {
        Uri webUrl = Uri.parse("http://www.campus-portal.example/");
        startActivity(new Intent(Intent.ACTION_VIEW, webUrl));
    }



    @OnClick(R.id.iv_attenderImage)
    public void getImage() {
        // Both checks apply to either source, so even choosing from the gallery needs a
        // camera-capable device.
        if (imageChangeEnabled.equalsIgnoreCase("true") && CameraUtils.hasCamera(this)) {
            showImagePickerDialog();
        }
    }

    public void showAttenderQrCode() {
        String today = AppUtil.getCurrentDate();
        String sub_school_id = PreferenceService.getInstance().getString("Name");
        String userId = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        // Kept in a field as well as being written into the QR payload below.
        admissionNo = PreferenceService.getInstance().getString("admisnNo");
        Gson gson = new Gson();
        attender = gson.fromJson(getIntent().getStringExtra("attender_data"), StudentAttender.StudentAttenderData.class);
        List<StudentAttender.StudentAttenderData> attenderList = new ArrayList<>();
        // Overwrites the date, admission number, student name (taken from the "Name" preference)
        // and profile id, so the QR payload carries the current student context along with the
        // server fields.
        attender.setDate(today);
        attender.setAdmissionNo(admissionNo);
        attender.setStudentName(sub_school_id);
        attender.setStudentProfileId(userId);
        attenderList.add(attender);
        // Serialises the attender object itself, the list's only element, rather than a JSON
        // array.
        String json = gson.toJson(attenderList.get(0));
        generateQrCode(json);
    }


    public void bindAttenderDetails() {
        String name = attender.getName();
        String relation = attender.getRelation();
        String mobile = attender.getMobileNo();
        String email = attender.getEmailId();
        imageUrl = attender.getImage();

        String nameLabel = getString(R.string.name) ;
        String relationLabel = getString(R.string.text_relation);
        String mobileLabel = getString(R.string.mobile);
        String emailLabel = getString(R.string.email);


        // Example: a null or empty name shows the name label plus " : " and the na string; "Asha"
        // shows the name label plus " : Asha".
        name = name == null || name.equals("") ? nameLabel + " : " + getString(R.string.na) : nameLabel + " : " + name ;
        attenderName.setText(name);

        // The relation has no label prefix and falls back to the literal "Others".
        relation = relation == null || relation.equalsIgnoreCase("") ? "Others" : relation;
        attenderRelation.setText(relation);

        String mobileText = (mobile == null || mobile.equals("")) ? mobileLabel + "   : " + "N/A" : mobileLabel + "   : " + mobile;
        attenderMobile.setText(mobileText);
        attenderMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials the raw mobile value captured above, not the labelled display text. mobile
                // is never reassigned, which lets the anonymous listener capture it.
                intent.setData(Uri.parse("tel:" + mobile));
                startActivity(intent);
            }
        });

        email = (email == null || email.equals("")) ? emailLabel + "  : " + "N/A" : emailLabel + "  : " + email;
        attenderEmail.setText(email);

        // Also keeps the URL in the imageUrl field. An empty or null URL shows the blank user
        // drawable instead of starting a load.
        if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
            Glide.with(this).load(imageUrl).into(iv_attenderImage);
        } else {
            iv_attenderImage.setImageResource(R.drawable.blank_user);
        }
    }

    // Renders the Base64-encoded attender JSON as a QR code sized to three quarters of the screen's shorter side
    private void generateQrCode(String val) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        int width = 200, height = 200;
        try {
            // Acts as a check: if encoding the raw JSON throws, the outer catch skips the display
            // step entirely.
            multiFormatWriter.encode(val, BarcodeFormat.QR_CODE, width, height);
            WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int screenWidth = point.x;
            int screenHeight = point.y;
            int smallerDimension = screenWidth < screenHeight ? screenWidth : screenHeight;
            // Example: on a 1080x2160 screen the smaller side is 1080, giving 1080 * 3 / 4 = 810
            // pixels.
            smallerDimension = smallerDimension * 3 / 4;
            // The QR code holds the Base64 form of the JSON bytes in the platform default charset.
            // The DEFAULT flag also inserts line breaks into the encoded text.
            String encodeVal = Base64.encodeToString(val.getBytes(), Base64.DEFAULT);
            QRGEncoder qrgEncoder = new QRGEncoder(encodeVal, null, "TEXT_TYPE", smallerDimension);
            try {
                qrBitmap = qrgEncoder.encodeAsBitmap();
                img_qrImage.setImageBitmap(qrBitmap);
            } catch (WriterException e) {
                Log.v(logTag, e.toString());
            }
        } catch (Exception e) {
            // Any other failure leaves qrBitmap and the QR image view unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onDataLoaded(List<?> result, Object className) {
        // Only User results are used. An empty list leaves the header fields as the layout defines
        // them.
        if (className != null) {
            if (className == User.class) {
                ArrayList<User> userlist = (ArrayList<User>) result;
                if (userlist != null && userlist.size() > 0) {
                    showUserDetails(userlist);
                }
            }
        }
    }

    private void showUserDetails(ArrayList<User> userlist) {
        assert getSupportActionBar() != null;
        // Only the first user row feeds the title, admission number, class and photo.
        getSupportActionBar().setTitle(userlist.get(0).getStudentName());
        String admission_no_val = userlist.get(0).getGrNo();
        String imagePath = userlist.get(0).getImagePath();
        String className = userlist.get(0).getClassName();
        String sectionName = userlist.get(0).getSectionName();

        String admNoLabel = getString(R.string.text_admission_no);
        String classLabel = getString(R.string.text_class_name);

        // Example: "A123" becomes the admission label plus " A123"; a null or empty value becomes
        // the label plus " N/A".
        admission_no_val = admission_no_val != null && admission_no_val.length() > 0 ? admNoLabel + " " + admission_no_val : admNoLabel + " N/A";
        admission_no.setText(admission_no_val);

        // Both parts must be non-empty. Class "5" with section "B" gives the class label plus "
        // 5-B"; if either is missing the result is the label plus " N/A".
        className = className != null && sectionName != null && className.length() > 0 && sectionName.length() > 0 ? classLabel + " " + className + "-" + sectionName : classLabel + " N/A";
        class_sec.setText(className);

        if (imagePath != null && imagePath.length() > 0) {
            Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.user, null))).load(imagePath).into(stuImage);
        } else {
            stuImage.setImageResource(R.drawable.blank_user);
        }
    }

    private void showImagePickerDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> {
            Intent intent = null;
            int requestCode = -1;
            // Choices are matched by their label text, so renaming an entry in items means
            // updating these comparisons too.
            if (items[item].equals("Take Photo")) {
                if (!CameraUtils.hasCamera(this)) {
                    showToast(getString(R.string.no_camera));
                    return;
                }
                // Without the needed permissions the handler returns without starting any
                // activity.
                if (!CameraUtils.checkAppAccess(this)) {
                    return;
                }
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                requestCode = cameraRequestCode;
                // A null file leaves imagePath at its previous value.
                File file = CameraUtils.createMediaFile(cameraRequestCode, this);
                if (file != null) {
                    imagePath = file.getAbsolutePath();
                }
                // prepareImageUpload later replaces this name with the last segment of the
                // compressed path.
                fileName = CameraUtils.imageFileName + ".jpg";
                // Because EXTRA_OUTPUT is set, the camera writes to that file. That is why the
                // camera result branch reads imagePath and never the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(this, file));
            } else if (items[item].equals("Choose from Gallery")) {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                requestCode = galleryRequestCode;
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
            // Cancel leaves requestCode at -1, so no activity starts.
            if (requestCode != -1) startActivityForResult(intent, requestCode);
        });
        builder.show();
    }

    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The early return keeps a gallery result away from the camera branch. A cancelled
            // pick or a null intent is silently ignored.
            if (requestCode == galleryRequestCode) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    loadImageFromUri(selectedImage, "");
                }
                return;
            }
            if (requestCode == cameraRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    // Passes the captured file's path to the gallery refresh before compressing
                    // and uploading it.
                    CameraUtils.scanMediaFile(this, imagePath);
                    prepareImageUpload();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi
    private void loadImageFromUri(Uri imageUri, String file) {
        // Clears both values before recomputing them, so a failed lookup never carries over a
        // previous file's name or type.
        mimeType = fileName = "";
        // When the URI is null and the empty file argument comes from onActivityResult, this
        // yields "/", because fileName was just cleared.
        imagePath = imageUri != null ? AppUtil.getPathFromUri(this, imageUri) : file + "/" + fileName;
        imagePath = AppUtil.compressImageIfNeeded(this, imagePath, false);
        File imageFile = new File(imagePath);
        if (imageFile.exists()) {
            // Takes the last path segment: for example, "/storage/x/IMG_1.jpg" gives "IMG_1.jpg".
            fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            mimeType = AppUtil.getMimeType(imagePath);
            uploadImage();
        } else showToast("Unable to fetch file.");
    }

    @RequiresApi
    private void prepareImageUpload() {
        imagePath = AppUtil.compressImageIfNeeded(this, imagePath, false);
        File imageFile = new File(imagePath);
        if (imageFile.exists()) {
            fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            mimeType = AppUtil.getMimeType(imagePath);
            uploadImage();
        } else showToast("Unable to fetch file.");
    }

    private void uploadImage() {
        // Every callback path below hides this progress indicator again.
        showProgressWithMessage(this, "Uploading...");
        String profileID = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        File imageFile = new File(imagePath);
        MultipartBody.Part fileBody = null;
        if (imageFile.exists()) {
            // The part is named "photo". If the file is missing, the part stays null.
            fileBody = MultipartBody.Part.createFormData("photo", fileName, RequestBody.create(MediaType.parse(mimeType), imageFile));
        }
        RequestBody studIDBody = RequestBody.create(MediaType.parse("text/plain"), profileID);
        // The relation comes from the attender parsed in onCreate, so that parsing must have
        // happened before an upload.
        RequestBody relationBody = RequestBody.create(MediaType.parse("text/plain"), attender.getRelation() != null ? attender.getRelation() : "");
        Call<String> call = AttenderService.getScalarAttenderApi().updateParentImage(studIDBody, relationBody, fileBody);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hideProgress();
                // A failure message equal to "timeout", ignoring case, shows the time-out string;
                // anything else shows the generic error.
                showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // The scalar API returns the raw response text, which is parsed as JSON here.
                String result = response.body();
                if (result != null && !TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String message = jsonObject.optString("message");
                        String fileUrl = jsonObject.optString("file_url");
                        hideProgress();
                        // Success is recognised only when the message matches the data_updated
                        // string resource text. The shown image changes only when file_url is
                        // non-empty.
                        if (message.equalsIgnoreCase(getString(R.string.data_updated))) {
                            showToast(getString(R.string.image_updated));
                            if (fileUrl.length() > 0)
                                Glide.with(AttenderDetails.this).load(fileUrl).into(iv_attenderImage);
                        } else {
                            showToast(message);
                        }
                    } catch (JSONException e) {
                        hideProgress();
                        showToast(getString(R.string.an_error_occurred));
                        e.printStackTrace();
                    }
                } else {
                    hideProgress();
                    showToast(getString(R.string.an_error_occurred));
                }
            }
        });
    }

    private void loadUserInfo() {
        // The user rows arrive later through onDataLoaded, which fills the header fields.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        AppUtil.setNarrowBoldFont(tv_powered, this);
        AppUtil.setNarrowRegularFontAlt(admission_no, this);
        AppUtil.setNarrowRegularFontAlt(class_sec, this);
        AppUtil.setNarrowRegularFontAlt(attenderName, this);
        AppUtil.setNarrowRegularFontAlt(attenderMobile, this);
        AppUtil.setNarrowRegularFontAlt(attenderEmail, this);
    }

    @OnClick(R.id.img_qrImage)
    public void setImageFullScreen() {
        final Dialog cancel_dialog = new Dialog(this);
        cancel_dialog.setCancelable(true);
        cancel_dialog.setContentView(R.layout.dialog_full_image);
        // The size is set after setContentView so the dialog fills the screen.
        cancel_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView dialogtxt = (TextView) cancel_dialog.findViewById(R.id.tv_cancel);
        ImageView imgv = (ImageView) cancel_dialog.findViewById(R.id.iv_fullAttachImage);
        dialogtxt.setTypeface(AppUtil.getRegularTypeface(this));
        int borderRound = 40;
        // Shows the QR bitmap held in qrBitmap with 40-pixel rounded corners. If generation
        // failed, that bitmap is null.
        Glide.with(this)
                .load(qrBitmap)
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(borderRound))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(imgv);
        dialogtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_dialog.cancel();
            }
        });
        // A touch outside never closes the dialog; the cancel text does, and so does the back
        // button, since the dialog stays cancelable.
        cancel_dialog.setCanceledOnTouchOutside(false);
        cancel_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancel_dialog.show();
    }

}
