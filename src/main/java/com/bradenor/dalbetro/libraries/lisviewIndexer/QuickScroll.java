package com.bradenor.dalbetro.libraries.lisviewIndexer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The list indexer bar beside a list; the notes and bookmark lists keep it hidden.
 */
public class QuickScroll extends FrameLayout {

    public QuickScroll(Context context) {
        super(context);
    }

    public QuickScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
