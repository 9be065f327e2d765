/*
 * Seek bar that reads the MkWidget styled attributes once in its constructor: an optional bitmap
 * background, a fixed width and height, and margins and paddings. These sizes are scaled through a
 * MkWidgetPartailCore built from the display metrics. The scaled per-side margins and paddings are
 * exposed through the MkAttrs getters, so a parent layout can apply them, and the fixed size is
 * applied in onMeasure. Unlike MkRadioButton, it reads no text size.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.core.ResourceUtil;

public class MkSeekBar extends SeekBar implements MkWidgetUtil.MkAttrs{
    /**
     * The uniform margin and padding are raw XML values. The per-side arrays are scaled, in left,
     * top, right, bottom order, and are null when a uniform value is set or all sides are zero.
     */
    public int mMargins[], mMargin, mPadding, mPaddings[];
    public float xBoundBoxInDp, yBoundBoxInDp;
    public MkWidgetPartailCore core = new MkWidgetPartailCore(getContext().getResources()
            .getDisplayMetrics());
    public int mWidth, mHeight;

    public MkSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MkWidget);
        
        {
            String path = arr.getString(R.styleable.MkWidget_mk04_bgImage);

            // The background is replaced only when the attribute is present, using a bitmap loaded
            // by ResourceUtil.
            if (path != null) {
                Bitmap bitmap = ResourceUtil.loadBitmapFromPathOrPng(path);
                BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);

                setBackgroundDrawable(bd);
            }
        }

        {
            // -1 marks a side with no fixed size; only values above zero are used.
            xBoundBoxInDp = arr.getInteger(R.styleable.MkWidget_mk14_width, -1);
            yBoundBoxInDp = arr.getInteger(R.styleable.MkWidget_mk08_height, -1);
        }

        mMargin  = arr.getInteger(R.styleable.MkWidget_mk09_margin, 0);
        boolean frmAsPerXY = arr.getBoolean(R.styleable.MkWidget_mk06_exactRatio, false);
        boolean frmMarginAsPerXY = arr.getBoolean(R.styleable.MkWidget_mk07_hvRatio, false);

        // Per-side margins are read only when the uniform margin is 0. With hvRatio, left and
        // right scale by X and top and bottom by Y. A side read as 0 stays 0, so margins 8, 0, 8,
        // 0 scale only left and right.
        if(mMargin == 0){
            // order: left, top, right, bottom
            mMargins =  new int[4];
            mMargins[0] = arr.getInteger(R.styleable.MkWidget_mk11_marginLeft, 0);
            mMargins[1] = arr.getInteger(R.styleable.MkWidget_mk13_marginTop, 0);
            mMargins[2] = arr.getInteger(R.styleable.MkWidget_mk12_marginRight, 0);
            mMargins[3] = arr.getInteger(R.styleable.MkWidget_mk10_marginBottom, 0);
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

            if(mMargins[0] == 0 && mMargins[1] == 0 && mMargins[2] == 0 && mMargins[3] == 0){
                mMargins = null;
            }
        }


        mPadding = arr.getInteger(R.styleable.MkWidget_mk15_padding, 0);

        // Paddings always use the single ratio, and the array becomes null when every side is
        // zero.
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

        // exactRatio picks which core routine turns the bound box into sizes; both sides are
        // computed even when one is -1.
        int[] arrays;
        if (frmAsPerXY) {
            arrays = core.calculateDpAsPerResolutionExactRatio(xBoundBoxInDp, yBoundBoxInDp);
        } else {
            arrays = core.calculateDpAsPerResolutionRatio(xBoundBoxInDp, yBoundBoxInDp);
        }
        // A side without a positive bound box keeps -1, and onMeasure ignores it.
        mWidth = xBoundBoxInDp > 0 ? arrays[0] : -1;
        mHeight = yBoundBoxInDp > 0 ? arrays[1] : -1;
        
        // All attribute reads happen before this point, since the TypedArray cannot be used once
        // it is recycled.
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
        // When a positive bound box is set, the precomputed exact spec goes to super instead of the
        // parent's spec.
        int wm = xBoundBoxInDp > 0 ? mWidth : widthMeasureSpec;
        int hm = yBoundBoxInDp > 0 ? mHeight : heightMeasureSpec;

        super.onMeasure(wm, hm);
    }
}
