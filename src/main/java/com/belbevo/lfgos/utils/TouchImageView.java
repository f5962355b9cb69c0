/*
 * Keeps the zoom level in scale and the drawing transform in matrix, and changes both in
 * onTouchEvent. Each event first goes to the ScaleGestureDetector, whose onScale multiplies the
 * zoom around the pinch focus. A one-finger move then pans the matrix by the finger's travel since
 * the last event. After each event the view draws through the matrix while zoomed above 1x; back
 * at 1x the matrix is cleared and the image is fitted to the view again.
 */
package com.belbevo.lfgos.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView that zooms with two fingers (1x to 4x) and pans the zoomed image with one.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the zoom to 1x..4x, then recomputes the factor actually applied. At scale
                // 3.5 a pinch factor of 1.5 would give 5.25, which is clamped to 4, so the matrix
                // is scaled by 4 / 3.5 ≈ 1.14.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                // While the view is still fitting the image, the matrix starts from the fitted
                // transform, so the zoom continues from what is on screen instead of from the
                // identity transform.
                if (getScaleType() != ScaleType.MATRIX) {
                    matrix.set(getImageMatrix());
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch and at 1x, where the image is fitted. last is
                // updated either way, so the next pan starts from the current finger position.
                if (!scaleDetector.isInProgress() && scale > MIN_SCALE) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        if (scale > MIN_SCALE) {
            setScaleType(ScaleType.MATRIX);
            // Keeps parent views from taking over the gesture while the zoomed image is being
            // panned.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            matrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
        }
        return true;
    }
}
