package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for the widgets.
 */
public class Util {

    /** Pixels of a size in scaled pixels (sp) on this device. */
    public static float Sp2Px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
