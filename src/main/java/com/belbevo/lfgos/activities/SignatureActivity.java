/*
 * Lets the user draw a signature on a SignaturePad and save it as a JPEG in a "SignaturePad"
 * folder under the public Pictures directory. The pad's signed and cleared callbacks enable and
 * disable the clear and save buttons. Saving flattens the drawing onto white, writes it under a
 * timestamped name and asks the media scanner to index it. It then returns the file's absolute
 * path to the caller in the "ImageUrl" extra with result code 222 and finishes. Views are injected
 * by ButterKnife in onCreate, so setupListeners has to run after binding.
 */
package com.belbevo.lfgos.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.signature.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SignatureActivity extends BaseActivity {

    private static String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.signature_pad)
    SignaturePad signature_pad;

    @BindView(R.id.btn_clear)
    Button btn_clear;

    @BindView(R.id.btn_save)
    Button btn_save;

    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri photoURI = Uri.fromFile(photo);
        mediaScanIntent.setData(photoURI);
        SignatureActivity.this.sendBroadcast(mediaScanIntent);
    }

    private void setupListeners() {
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signature_pad.clear();
            }
        });

        // The outcome is reported by toast; on success saveSignature has already called finish, so
        // the toast appears as the activity closes.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap signatureBitmap = signature_pad.getSignatureBitmap();
                String message;
                if (saveSignature(signatureBitmap)) {
                    message = "Signature saved into the Gallery";
                } else {
                    message = "Unable to store the signature";
                }
                Toast.makeText(SignatureActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * mkdirs returns false both when creation fails and when the folder already exists, so this
     * error is also logged on every save after the first. The File is returned either way, and a
     * real failure only surfaces when the output stream is opened.
     */
    public File getPictureDirectory(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    public void saveBitmapAsJpeg(Bitmap signature, File filename) throws IOException {

        // Create a blank bitmap of the same size
        Bitmap newBitmap = Bitmap.createBitmap(signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888);

        // Fill it with white and draw the signature on top
        Canvas canvas = new Canvas(newBitmap);
        // JPEG has no alpha channel, so the canvas is filled white first to give transparent pad
        // pixels a defined color in the output.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(signature, 0, 0, null);

        // Create an output stream and save the new stamped bitmap into a JPEG file
        OutputStream stream = new FileOutputStream(filename);
        try {
            // Quality is 80 out of 100. compress reports failure by returning false rather than
            // throwing, so it is turned into an IOException for saveSignature to catch.
            if (!newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)) {
                throw new IOException("Unable to write JPEG");
            }
        } finally {
            // Runs whether compress succeeds, returns false or throws, so the file handle is
            // released in every case.
            stream.close();
        }

    }

    /**
     * Returns true only when the JPEG was written. Any IOException from opening the stream or
     * encoding leaves result false and the activity open.
     */
    public boolean saveSignature(Bitmap signature) {
        boolean result = false;
        try {
            // Millisecond timestamps give each save its own name, in the form
            // Signature_<millis>.jpg.
            File photo = new File(getPictureDirectory("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            this.saveBitmapAsJpeg(signature, photo);
            this.scanMediaFile(photo);
            result = true;
            System.out.println("::::: Path: " + photo.getAbsolutePath());
            Intent output = new Intent().putExtra("ImageUrl", photo.getAbsolutePath());
            // The caller receives result code 222 and the path extra in its onActivityResult.
            setResult(222, output);
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        setupToolbar();
        setupListeners();

        // Button state follows the pad: finishing a stroke enables both buttons, clearing disables
        // both.
        signature_pad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                btn_clear.setEnabled(true);
                btn_save.setEnabled(true);
            }

            @Override
            public void onClear() {
                btn_clear.setEnabled(false);
                btn_save.setEnabled(false);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled; a denial just shows a toast and does not block a later
        // save attempt.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
