/*
 * Loads the image named by the intent from a URL with Glide or from a local file with
 * BitmapFactory, and hands it to a DrawingView that scales it to fit and records touch strokes in
 * the image's own pixel coordinates. Clear empties the recorded path. Save draws the path onto a
 * full-size copy of the image and writes it as a PNG to the app's external files directory, or to
 * the cache directory when that is unavailable. The result carries the saved path, its file name
 * and the image id that came in.
 */
package com.belbevo.lfgos.photoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Lets the teacher mark a student's answer image with a red pen (QuizTeacherFragment, request 121).
 * Extras in: IMAGE_PATH_TO_EDIT (file path or URL), IMAGE_ID_TO_EDIT. Result: edited_image_path
 * (the saved PNG), edited_file_name (its file name) and previous_image_id.
 */
public class EditImageActivity extends BaseActivity {

    private DrawingView drawingView;
    /**
     * Defaults to -1 when the extra is missing; it is only passed back as previous_image_id.
     */
    private int imageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        setupToolbar();

        imageId = getIntent().getIntExtra("IMAGE_ID_TO_EDIT", -1);
        String imagePath = getIntent().getStringExtra("IMAGE_PATH_TO_EDIT");

        // Created in code and sized to fill the container, so both buttons and the load callbacks
        // act on this one view.
        drawingView = new DrawingView(this);
        ((FrameLayout) findViewById(R.id.fl_editContainer)).addView(drawingView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        ((Button) findViewById(R.id.btn_clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.clear();
            }
        });
        ((Button) findViewById(R.id.btn_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndReturn();
            }
        });

        // With no path the activity finishes without calling setResult, so the caller gets the
        // default RESULT_CANCELED.
        if (imagePath == null) {
            showToast(getString(R.string.an_error_occurred));
            finish();
        } else if (imagePath.startsWith("http")) {
            // The progress stays up until Glide calls back; a failed load closes the activity like
            // a missing path does.
            showProgress(this);
            Glide.with(this).asBitmap().load(imagePath).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    hideProgress();
                    drawingView.setImage(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    hideProgress();
                    showToast(getString(R.string.an_error_occurred));
                    finish();
                }
            });
        } else {
            // decodeFile returns null for an unreadable file; the view then draws nothing, ignores
            // touches, and Save only shows the error toast.
            drawingView.setImage(BitmapFactory.decodeFile(imagePath));
        }
    }

    private void saveAndReturn() {
        Bitmap edited = drawingView.getEditedBitmap();
        // Null while a URL is still loading or after a failed decode, since no image has been set.
        if (edited == null) {
            showToast(getString(R.string.an_error_occurred));
            return;
        }
        // The millisecond timestamp gives each save its own file name, so earlier saves are not
        // overwritten.
        String fileName = "Edited_" + System.currentTimeMillis() + ".png";
        // getExternalFilesDir can return null when shared storage is not available, hence the
        // cache directory fallback.
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getCacheDir();
        File file = new File(dir, fileName);
        // try-with-resources closes the stream even when compress fails; PNG is lossless, so the
        // quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            edited.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            showToast(getString(R.string.an_error_occurred));
            return;
        }
        Intent data = new Intent();
        data.putExtra("edited_image_path", file.getAbsolutePath());
        data.putExtra("edited_file_name", fileName);
        data.putExtra("previous_image_id", imageId);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without a result, as the missing-path case
        // does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the image scaled to fit and records the pen strokes in image coordinates.
     */
    private static class DrawingView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Holds the strokes in image pixels, so onDraw (under imageToView) and getEditedBitmap (on
         * the full-size bitmap) can both use it unchanged.
         */
        private final Path path = new Path();
        private final Matrix imageToView = new Matrix();
        /**
         * The inverse of imageToView, used to turn touch points into image pixels.
         */
        private final Matrix viewToImage = new Matrix();
        private Bitmap image;

        DrawingView(Context context) {
            super(context);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        /**
         * Clears old strokes because they belong to the previous image; if the view is not laid
         * out yet, updateMatrix returns early and onSizeChanged sets the matrices later.
         */
        void setImage(Bitmap bitmap) {
            image = bitmap;
            path.reset();
            updateMatrix();
            invalidate();
        }

        void clear() {
            path.reset();
            invalidate();
        }

        Bitmap getEditedBitmap() {
            if (image == null)
                return null;
            // A mutable ARGB_8888 copy keeps the shown bitmap untouched and lets the strokes be
            // burned in at full resolution.
            Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        private void updateMatrix() {
            if (image == null || getWidth() == 0 || getHeight() == 0)
                return;
            // CENTER scales uniformly and centres: a 2000x1000 image in a 1000x1000 view is scaled
            // by 0.5 to 1000x500 and shifted down 250 pixels.
            imageToView.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            imageToView.invert(viewToImage);
            // mapRadius(1f) gives the scale factor, so the width is 4dp on screen in image pixels:
            // at density 2 and scale 0.5, 8 / 0.5 = 16 image pixels, shown as 8 screen pixels.
            paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density / imageToView.mapRadius(1f));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            updateMatrix();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (image == null)
                return;
            canvas.save();
            canvas.concat(imageToView);
            canvas.drawBitmap(image, 0, 0, null);
            canvas.drawPath(path, paint);
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false leaves the touch unconsumed until an image is shown.
            if (image == null)
                return false;
            float[] point = {event.getX(), event.getY()};
            viewToImage.mapPoints(point);
            // DOWN starts a new subpath so separate strokes are not joined; MOVE and UP extend it;
            // other actions, such as a cancel, are not consumed and add no point.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(point[0], point[1]);
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(point[0], point[1]);
                    break;
                default:
                    return false;
            }
            invalidate();
            return true;
        }
    }
}
