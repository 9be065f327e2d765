/*
 * Makes a text span draw and measure with a given Typeface, with fake bold always on; both span
 * callbacks share one helper, so the width measured matches what is drawn.
 */
package com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }

    /**
     * Fake bold is set on every call, even when tf is already a bold face.
     */
    public static void applyCustomTypeFace(Paint paint, Typeface tf) {
        paint.setFakeBoldText(true);
        paint.setTypeface(tf);
    }
}
