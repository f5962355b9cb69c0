/*
 * A TextView that applies the app's regular typeface as soon as it is built; the bold typeface is
 * loaded into a field alongside it.
 */
package com.belbevo.lfgos.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    private Typeface boldTypeface, regularTypeface;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypefaces(context);
        setTypeface(regularTypeface);
    }

    private void initTypefaces(Context context) {
        // The cast means the view must be inflated with an Activity context; any other Context
        // type throws ClassCastException.
        Activity activity = (Activity) context;
        boldTypeface = AppUtil.getBoldTypeface(activity);
        regularTypeface = AppUtil.getRegularTypeface(activity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
