package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A MkLatexTextView whose text colour the quiz screens set.
 */
public class LatexTextView extends MkLatexTextView {

    public LatexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour formulas are drawn in from the next drawLatex on. */
    public void setMyTextColor(int color) {
        textColor = color;
        refreshBitmap();
        invalidate();
    }
}
