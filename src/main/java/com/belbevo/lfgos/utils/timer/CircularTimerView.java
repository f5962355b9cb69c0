/*
 * Draws a countdown as a grey full ring with a coloured arc over it that shrinks clockwise from
 * the top, plus the text the listener builds for the remaining time. setTimerListener fixes the
 * total and resets the remaining time without starting anything. startTimer then runs a
 * CountDownTimer from the current remaining time: each tick stores the new remaining value and
 * redraws, and the finish sets it to zero and calls onTimeUp. onDraw reads only the total and
 * remaining fields, so the arc and the text follow whatever the latest tick wrote. Detaching the
 * view cancels the countdown.
 */
package com.belbevo.lfgos.utils.timer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * A countdown drawn as a shrinking ring with the remaining time (as the listener formats it)
 * in the middle; the listener is told when the time is up.
 */
public class CircularTimerView extends View {

    /**
     * The three paints are configured once in init; onDraw reads the ring's stroke width to inset
     * the oval.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw instead of allocating a rectangle in onDraw.
     */
    private final RectF oval = new RectF();

    private CircularTimerListener timerListener;
    /**
     * The running countdown, or null before the first startTimer; startTimer and
     * onDetachedFromWindow cancel it.
     */
    private CountDownTimer countDownTimer;
    private long totalMillis;
    /**
     * Equal to totalMillis after setTimerListener, then lowered by each tick and set to 0 at the
     * finish.
     */
    private long remainingMillis;
    private long intervalMillis;

    public CircularTimerView(Context context) {
        super(context);
        init();
    }

    public CircularTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The sizes are in density-independent units: at a density of 2, the strokes are 8 px wide
        // and the text is 28 px.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setTimerListener(CircularTimerListener listener, long time, TimeFormatEnum timeFormat, long timeInterval) {
        this.timerListener = listener;
        // Converts the given count to milliseconds by its unit, so 5 with MINUTES gives 300000.
        this.totalMillis = timeFormat.toMillis(time);
        this.remainingMillis = totalMillis;
        this.intervalMillis = timeInterval;
        invalidate();
    }

    public void startTimer() {
        if (countDownTimer != null) {
            // Cancelling the previous countdown keeps two timers from writing remainingMillis and
            // calling onTimeUp.
            countDownTimer.cancel();
        }
        // Counts down from the current remaining time, so a second call continues from the last
        // tick rather than from the total. An interval of zero or less is raised to 1 ms.
        countDownTimer = new CountDownTimer(remainingMillis, Math.max(1, intervalMillis)) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                // Forces exactly zero, so the arc disappears and the text shows no time left,
                // whatever the last tick reported.
                remainingMillis = 0;
                invalidate();
                if (timerListener != null) {
                    timerListener.onTimeUp();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks and the time-up call once the view has left its window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // Fits the largest square into the view and centres it. For a 300×200 view with an 8 px
        // stroke: size 200, left 58, top 8, and the oval spans 58..242 by 8..192.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + stroke;
        float top = (getHeight() - size) / 2 + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawOval(oval, ringPaint);
        // A fraction of the full turn: 30000 left of 60000 gives 180 degrees. A total of zero,
        // before any listener sets one, gives 0 instead of a division by zero.
        float sweep = totalMillis > 0 ? 360f * remainingMillis / totalMillis : 0;
        // The arc starts at -90 degrees, the top of the circle, and its positive sweep runs
        // clockwise.
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        if (timerListener != null) {
            String text = timerListener.formatRemainingTime(remainingMillis);
            // Centres the text vertically: the ascent is negative and the descent positive, so
            // subtracting their average moves the baseline down. An ascent of -13 and a descent of
            // 3 put the baseline 5 px below the middle.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }
}
