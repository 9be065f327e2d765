/*
 * Radio button that reads the MkWidget styled attributes once in its constructor: text size, an
 * optional bitmap background, a fixed width and height, margins and paddings. Each size is scaled
 * through a MkWidgetPartailCore built from the display metrics. The scaled per-side margins and
 * paddings are kept in fields and exposed through the MkAttrs getters, so a parent such as
 * MkRelativeLayout can apply them. The fixed size is applied in onMeasure.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.core.ResourceUtil;

public class MkRadioButton extends RadioButton implements MkWidgetUtil.MkAttrs{
    /**
     * mMargin and mPadding keep the raw uniform values from XML, unscaled. The arrays hold
     * per-side values that are already scaled, in left, top, right, bottom order. An array is null
     * when its uniform value is non-zero or when every side ends up zero.
     */
    public int mMargins[], mMargin, mPadding, mPaddings[];
    /**
     * These are the raw width and height attributes, or -1 when the attribute is absent; only a
     * value above zero turns on the fixed size.
     */
    public float xBoundBoxInDp, yBoundBoxInDp;
    public MkWidgetPartailCore core = new MkWidgetPartailCore(getContext().getResources()
            .getDisplayMetrics());
    /**
     * Each holds the core's scaled size for its side, or -1 when that side's bound box is not
     * positive.
     */
    public int mWidth, mHeight;

    public MkRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MkWidget);
        
        float textSize;
        {
            // A missing or non-positive size leaves the inherited text size unchanged, because -1
            // marks the absent attribute; a set size is scaled and applied in dp units.
            textSize = arr.getInteger(R.styleable.MkWidget_mk21_textSize, -1);
            if (textSize > 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        core.calculateTextDpAsPerResolutionRatio(textSize));
            }
        }
        
        {
            xBoundBoxInDp = arr.getInteger(R.styleable.MkWidget_mk14_width, -1);
            yBoundBoxInDp = arr.getInteger(R.styleable.MkWidget_mk08_height, -1);
        }
        
        {
            String path = arr.getString(R.styleable.MkWidget_mk04_bgImage);

            // The background is replaced only when the attribute is present.
            if (path != null) {
                Bitmap bitmap = ResourceUtil.loadBitmapFromPathOrPng(path);
                BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);

                setBackgroundDrawable(bd);
            }
        }
        
        mMargin  = arr.getInteger(R.styleable.MkWidget_mk09_margin, 0);
        boolean frmAsPerXY = arr.getBoolean(R.styleable.MkWidget_mk06_exactRatio, false);
        boolean frmMarginAsPerXY = arr.getBoolean(R.styleable.MkWidget_mk07_hvRatio, false);

        // Per-side margins are read only when the uniform margin is 0; otherwise the array stays
        // null and the uniform value wins.
        if(mMargin == 0){
            // order: left, top, right, bottom
            mMargins =  new int[4];
            mMargins[0] = arr.getInteger(R.styleable.MkWidget_mk11_marginLeft, 0);
            mMargins[1] = arr.getInteger(R.styleable.MkWidget_mk13_marginTop, 0);
            mMargins[2] = arr.getInteger(R.styleable.MkWidget_mk12_marginRight, 0);
            mMargins[3] = arr.getInteger(R.styleable.MkWidget_mk10_marginBottom, 0);
            // With hvRatio, left and right scale by the X ratio and top and bottom by the Y ratio;
            // otherwise all four sides use the single ratio. A side read as 0 skips the core call
            // and stays 0, so margins 0, 12, 0, 0 scale only the top.
            if(frmMarginAsPerXY){
                mMargins[0] = mMargins[0] != 0 ?
                        core.calculateDpAsPerResolutionRatioX(mMargins[0]) : 0;
                mMargins[1] = mMargins[1] != 0 ?
                        core.calculateDpAsPerResolutionRatioY(mMargins[1]) : 0;
                mMargins[2] = mMargins[2] != 0 ?
                        core.calculateDpAsPerResolutionRatioX(mMargins[2]) : 0;
                mMargins[3] = mMargins[3] != 0 ?
                        core.calculateDpAsPerResolutionRatioY(mMargins[3]) : 0;
            }
            else{
                mMargins[0] = mMargins[0] != 0 ? core.calculateDpAsPerResolutionRatio(mMargins[0]) : 0;
                mMargins[1] = mMargins[1] != 0 ? core.calculateDpAsPerResolutionRatio(mMargins[1]) : 0;
                mMargins[2] = mMargins[2] != 0 ? core.calculateDpAsPerResolutionRatio(mMargins[2]) : 0;
                mMargins[3] = mMargins[3] != 0 ? core.calculateDpAsPerResolutionRatio(mMargins[3]) : 0;
            }
            
            // Null tells a parent that there are no per-side margins.
            if(mMargins[0] == 0 && mMargins[1] == 0 && mMargins[2] == 0 && mMargins[3] == 0){
                mMargins = null;
            }
        }
        
        {
            mPadding = arr.getInteger(R.styleable.MkWidget_mk15_padding, 0);

            // Paddings follow the margin rules but always use the single ratio; they have no X and
            // Y option.
            if(mPadding == 0){
                mPaddings = new int[4];;
                mPaddings[0] = arr.getInteger(R.styleable.MkWidget_mk17_paddingLeft, 0);
                mPaddings[1] = arr.getInteger(R.styleable.MkWidget_mk19_paddingTop, 0);
                mPaddings[2] = arr.getInteger(R.styleable.MkWidget_mk18_paddingRight, 0);
                mPaddings[3] = arr.getInteger(R.styleable.MkWidget_mk16_paddingBottom, 0);
                mPaddings[0] = mPaddings[0] != 0 ? core.calculateDpAsPerResolutionRatio(mPaddings[0]) : 0;
                mPaddings[1] = mPaddings[1] != 0 ? core.calculateDpAsPerResolutionRatio(mPaddings[1]) : 0;
                mPaddings[2] = mPaddings[2] != 0 ? core.calculateDpAsPerResolutionRatio(mPaddings[2]) : 0;
                mPaddings[3] = mPaddings[3] != 0 ? core.calculateDpAsPerResolutionRatio(mPaddings[3]) : 0;
                
                if(mPaddings[0] == 0 && mPaddings[1] == 0 && mPaddings[2] == 0 && mPaddings[3] == 0){
                    mPaddings = null;
                }
            }
        }
        
        {
            int[] arrays;
            // Both sides are computed even when one is -1; the result for that side is dropped
            // just below.
            if (frmAsPerXY) {
                arrays = core.calculateDpAsPerResolutionExactRatio(xBoundBoxInDp, yBoundBoxInDp);
            } else {
                arrays = core.calculateDpAsPerResolutionRatio(xBoundBoxInDp, yBoundBoxInDp);
            }
            mWidth = xBoundBoxInDp > 0 ? arrays[0] : -1;
            mHeight = yBoundBoxInDp > 0 ? arrays[1] : -1;
        }
                
        // Every attribute is read before this point, since a TypedArray must not be used once it
        // is recycled.
        arr.recycle();
    }

    @Override
    public int getMargin() {
        return mMargin;
    }

    @Override
    public int[] getMargins() {
        return mMargins;
    }
    
    @Override
    public int getPadding() {
        return mPadding;
    }
    
    @Override
    public int[] getPaddings() {
        return mPaddings;
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When a positive bound box is set, the precomputed exact spec goes to super in place of
        // the parent's spec.
        int wm = xBoundBoxInDp > 0 ? mWidth : widthMeasureSpec;
        int hm = yBoundBoxInDp > 0 ? mHeight : heightMeasureSpec;

        super.onMeasure(wm, hm);
    }
}
