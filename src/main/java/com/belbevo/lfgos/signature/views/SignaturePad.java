/*
 * Collects every touch stroke into one Path, which onDraw paints on screen and getSignatureBitmap
 * renders off screen with the same Paint, so both look alike. The listener hears when a stroke
 * starts, when it ends and when clear runs. Touches are ignored while the view is disabled.
 */
package com.belbevo.lfgos.signature.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing surface for a signature: draws the finger path in black and gives the drawing back as a
 * Bitmap on a white background.
 */
public class SignaturePad extends View {

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    /**
     * Shared by onDraw and getSignatureBitmap so the bitmap matches what is on screen.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnSignedListener onSignedListener;
    private boolean isEmpty = true;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 4 dp in pixels, for example 12 px at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        onSignedListener = listener;
    }

    public void clear() {
        path.reset();
        isEmpty = true;
        invalidate();
        if (onSignedListener != null)
            onSignedListener.onClear();
    }

    public Bitmap getSignatureBitmap() {
        // Before layout the view is 0×0, and Bitmap.createBitmap rejects zero sizes, so the bitmap
        // is at least 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so the white fill goes on before the black
        // path.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the gesture, so vertical strokes are
                // not turned into scrolls.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Each stroke starts a new contour in the same path, so earlier strokes stay.
                path.moveTo(x, y);
                if (onSignedListener != null)
                    onSignedListener.onStartSigning();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the batched points recorded since the last event first, so fast strokes
                // keep their shape instead of being cut into straight chords.
                for (int i = 0; i < event.getHistorySize(); i++)
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                isEmpty = false;
                if (onSignedListener != null)
                    onSignedListener.onSigned();
                break;
            default:
                // Other actions, such as ACTION_CANCEL, are not consumed and do not trigger a
                // redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
