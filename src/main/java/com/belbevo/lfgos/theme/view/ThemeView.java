/*
 * Draws a small preview of a Theme: a background fill, a primary band on top, a darker band below
 * it, an accent circle and a border. The constructor starts with an amber theme and builds the
 * paints; setTheme swaps the theme, rebuilds the paints and redraws. onDraw sizes every shape from
 * the view's height at draw time.
 */
package com.belbevo.lfgos.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.theme.model.Theme;

public class ThemeView extends View {

    private Paint borderPaint;
    private Paint backgroundPaint;
    private Paint primaryPaint;
    private Paint darkPaint;
    private Paint accentPaint;
    private float strokeWidth;

    private Theme theme;

    public ThemeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.theme = new Theme("Yellow", R.color.primaryColorAmber, R.color.primaryDarkColorAmber, R.color.secondaryColorAmber);

        initPaints();
    }

    private void initPaints() {
        try {
            borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);

            if (isSelected()) {
                borderPaint.setColor(Color.BLUE);
            } else {
                borderPaint.setColor(Color.GRAY);
            }

            backgroundPaint = new Paint();
            backgroundPaint.setStyle(Paint.Style.FILL);

            // The window background is used only when it resolves to a colour int; when it is a
            // drawable or another type, the initial value stays.
            int bgColorAttribute = android.R.color.background_light;
            int bgColor = bgColorAttribute;
            TypedValue bgColorTypedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.windowBackground, bgColorTypedValue, true);
            boolean bgIsDefined = bgColorTypedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && bgColorTypedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
            if (bgIsDefined) {
                bgColor = bgColorTypedValue.data;
            }
            backgroundPaint.setColor(bgColor);

            primaryPaint = new Paint();
            primaryPaint.setStyle(Paint.Style.FILL);
            primaryPaint.setColor(ContextCompat.getColor(getContext(), theme.getPrimaryColor()));

            darkPaint = new Paint();
            darkPaint.setStyle(Paint.Style.FILL);
            darkPaint.setColor(ContextCompat.getColor(getContext(), theme.getPrimaryDarkColor()));

            accentPaint = new Paint();
            accentPaint.setStyle(Paint.Style.FILL);
            accentPaint.setColor(ContextCompat.getColor(getContext(), theme.getAccentColor()));
            accentPaint.setAntiAlias(true);
            accentPaint.setDither(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float height = getHeight();
        float width = getWidth();
        // With height 100 and width 300: stroke 8, primary band from 0 to 16, dark band from 16 to
        // 72, and an accent circle of radius 16 centred at (272, 72), so half of it overlaps the
        // background strip below the dark band.
        strokeWidth = 8 * height / 100;

        float primarySize = 16 * height / 100;
        float darkSize = 72 * height / 100;

        // The border colour is set here on every draw from the activated state.
        if (isActivated()) {
            borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        }

        borderPaint.setStrokeWidth(strokeWidth);

        canvas.drawRect(0, 0, width, height, backgroundPaint);

        canvas.drawRect(0, 0, width, primarySize, primaryPaint);

        canvas.drawRect(0, primarySize, width, darkSize, darkPaint);

        canvas.drawCircle(width - strokeWidth - 20 * height / 100, darkSize, primarySize, accentPaint);

        // Drawn last so the border sits over every fill; the stroke is centred on the view edge,
        // so half its width falls outside the view bounds.
        canvas.drawRect(0, 0, width, height, borderPaint);
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        initPaints();
        invalidate();
    }
}
