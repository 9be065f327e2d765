/*
 * LoadingScreen builds its own children in init rather than from XML: a centred spinner with a
 * full-width text label below it, and it starts hidden. show sets the label text and raises the
 * overlay above its siblings, unless setActive(false) was called. Taps on the overlay go to the
 * callback when one is set.
 */
package com.bradenor.dalbetro.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.overlay.TapCallback;

/**
 * Covers the screen pager while the next or previous screen is built; the lesson's handler hides
 * it once the screen reports it is loaded. While inactive (a screen without transitions) it is
 * not shown.
 */
public class LoadingScreen extends RelativeLayout {

    public TextView label;
    public TapCallback callback;
    public boolean active = true;

    /**
     * No children exist until init runs; before that, show still makes the overlay visible but
     * skips the null label.
     */
    public LoadingScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        // Clearing first lets init run again without stacking a second spinner and label.
        removeAllViews();
        // The ARGB alpha 0xCC is about 80% opaque white, so the pager shows faintly through.
        setBackgroundColor(0xCCFFFFFF);
        ProgressBar progressBar = new ProgressBar(getContext());
        // The generated id is what the label's BELOW rule points at.
        progressBar.setId(View.generateViewId());
        LayoutParams barParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(CENTER_IN_PARENT);
        addView(progressBar, barParams);
        label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        LayoutParams labelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        labelParams.addRule(BELOW, progressBar.getId());
        addView(label, labelParams);
        // A click listener makes the overlay clickable, so it consumes taps instead of passing
        // them to the pager beneath.
        setOnClickListener(v -> {
            if (callback != null) callback.onTap();
        });
        setVisibility(GONE);
    }

    public void setCallback(TapCallback callback) {
        this.callback = callback;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void showNext() {
        show("Loading next screen…");
    }

    public void showPrevious() {
        show("Loading previous screen…");
    }

    public void show(String text) {
        // When inactive, the whole call is ignored, including the text.
        if (!active) return;
        if (label != null) label.setText(text);
        setVisibility(VISIBLE);
        bringToFront();
    }
}
