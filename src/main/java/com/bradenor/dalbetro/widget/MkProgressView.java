/*
 * A progress indicator built from three stacked children of a RelativeLayout: a colored background
 * view and an icon that both fill the view, and a text view centered on top. Each constructor
 * creates the children and then calls an init overload, which adds them in that order so later
 * children draw above earlier ones. setProgress treats progress as a percent and shrinks the
 * background's height from the full height toward zero as progress rises, then updates the text.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class MkProgressView extends RelativeLayout {
    public View backgroundColor;
    public ImageView icon;
    public TextView progressText;
    /**
     * Full height in pixels used by setProgress; 41 unless an attribute constructor reads
     * mk08_height.
     */
    public int height = 41;

    /**
     * Instances created in code use fixed defaults: a gray background and 20 sp white text.
     */
    public MkProgressView(Context context) {
        super(context);
        backgroundColor = new View(context);
        icon = new ImageView(context);
        progressText = new TextView(context);
        init();
    }

    public MkProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.MkWidget);

        height = ta.getDimensionPixelSize(R.styleable.MkWidget_mk08_height, 41);

        int bgColor = ta.getColor(R.styleable.MkWidget_mk03_bgColor, Color.parseColor("#B0BEC5"));

        // A text size dimension is converted back to sp by dividing by scaledDensity, because
        // setTextSize takes sp; for example 40 px at scaledDensity 2 gives 20.
        int textSizeSp = ta.hasValue(R.styleable.MkWidget_mk21_textSize)
                ? Math.round(ta.getDimension(R.styleable.MkWidget_mk21_textSize, 0) / context.getResources().getDisplayMetrics().scaledDensity)
                : 20;

        backgroundColor = new View(context);
        icon = new ImageView(context);
        progressText = new TextView(context);


        // A color int of -1 is opaque white, matching the no-argument init.
        init(bgColor, textSizeSp, -1);

        ta.recycle();
    }

    public MkProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.MkWidget);

        height = ta.getDimensionPixelSize(R.styleable.MkWidget_mk08_height, 41);

        int bgColor = ta.getColor(R.styleable.MkWidget_mk03_bgColor, Color.parseColor("#B0BEC5"));

        int textSizeSp = ta.hasValue(R.styleable.MkWidget_mk21_textSize)
                ? Math.round(ta.getDimension(R.styleable.MkWidget_mk21_textSize, 0) / context.getResources().getDisplayMetrics().scaledDensity)
                : 20;

        backgroundColor = new View(context);
        icon = new ImageView(context);
        progressText = new TextView(context);


        init(bgColor, textSizeSp, -1);
        ta.recycle();
    }

    /**
     * Must run once, after the three child fields are assigned; a second call would add views that
     * already have a parent, which Android rejects with an exception.
     */
    public void init(int bgColor, int textSizeSp, int textFontColor) {
        this.addView(backgroundColor);
        backgroundColor.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backgroundColor.setBackgroundColor(bgColor);

        this.addView(icon);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        icon.setBackgroundResource(R.drawable.ic_downloading);

        this.addView(progressText);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        progressText.setLayoutParams(params);
        progressText.setTextSize(textSizeSp);
        progressText.setTextColor(textFontColor);
    }

    public void init() {
        this.addView(backgroundColor);
        backgroundColor.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backgroundColor.setBackgroundColor(Color.parseColor("#B0BEC5"));

        this.addView(icon);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        icon.setBackgroundResource(R.drawable.ic_downloading);

        this.addView(progressText);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        progressText.setLayoutParams(params);
        progressText.setTextSize(20.0f);
        progressText.setTextColor(Color.WHITE);
    }

    /**
     * Example: height 41 and progress 25 give a background of (int)(41 * 75 / 100.0f) = 30 px;
     * progress 0 keeps 41 px and 100 gives 0.
     */
    public void setProgress(int progress) {
    	ViewHelper.appendSizeProgress(
        		ViewHelper.newBuilderWithString("")
        			.append(height)
        			.append(" "),
        			(int) (height * (100 - progress) / 100.0f),
        		" progress:",
        		progress);
        // the background shrinks as the progress grows
        backgroundColor.setLayoutParams(
        		new RelativeLayout.LayoutParams(
        				LayoutParams.MATCH_PARENT, 
        				(int) (height * (100 - progress) / 100.0f)));
        this.backgroundColor.requestLayout();
        
        ViewHelper.setTextIntString(progress, "%", progressText);
    }
}
