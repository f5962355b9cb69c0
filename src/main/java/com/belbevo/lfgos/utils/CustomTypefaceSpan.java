/*
 * A text span that draws its text in a given Typeface object instead of a font family looked up by
 * name. The same logic runs for drawing and for measuring, so text width matches what is drawn.
 * Any bold or italic style that the paint had but the new typeface lacks is simulated with fake
 * bold or skew.
 */
package com.belbevo.lfgos.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    private static void applyCustomTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // These are the style bits the old paint had and the new typeface lacks. For example, an
        // old BOLD_ITALIC (3) with a new BOLD (1) gives 3 & ~1 = 2, which is ITALIC, so only the
        // skew is applied.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right to imitate italics.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeface(paint, typeface);
    }
}
