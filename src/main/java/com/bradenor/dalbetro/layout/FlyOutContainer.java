package com.bradenor.dalbetro.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of the lesson screen layout (ms_screen): the screen pager with its menu and
 * navigation around it.
 */
public class FlyOutContainer extends RelativeLayout {

    public FlyOutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
