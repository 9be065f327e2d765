/*
 * Relative layout that reads the same MkWidget attributes as the other Mk widgets and scales its
 * own margins, paddings and fixed size through a MkWidgetPartailCore. In onMeasure, RelativeLayout
 * first measures with either the fixed size or the parent's spec. The layout then walks its
 * children in index order and pushes scaled margins and paddings onto each visible child that
 * implements MkAttrs. A child's uniform margin or padding is scaled here at measure time, while
 * its per-side arrays arrive already scaled from the child's own constructor.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.core.ResourceUtil;

import java.util.ArrayList;

public class MkRelativeLayout extends RelativeLayout implements MkWidgetUtil.MkAttrs {
    /**
     * The uniform margin and padding are stored raw. The per-side arrays are scaled, in left, top,
     * right, bottom order, and are null when a uniform value is set or every side is zero.
     */
    public int mMargins[], mMargin, mPadding, mPaddings[];
    public float xBoundBoxInDp, yBoundBoxInDp;
    public MkWidgetPartailCore core = new MkWidgetPartailCore(getContext().getResources()
            .getDisplayMetrics());
    public int mWidth, mHeight;

    public MkRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MkWidget);

        {
            // -1 marks a side with no fixed size; later code tests for a value above zero.
            xBoundBoxInDp = arr.getInteger(R.styleable.MkWidget_mk14_width, -1);
            yBoundBoxInDp = arr.getInteger(R.styleable.MkWidget_mk08_height, -1);
        }
        
        {
            mMargin  = arr.getInteger(R.styleable.MkWidget_mk09_margin, 0);
            boolean frmAsPerXY = arr.getBoolean(R.styleable.MkWidget_mk06_exactRatio, false);
            boolean frmMarginAsPerXY = arr.getBoolean(R.styleable.MkWidget_mk07_hvRatio, false);

            {
                String path = arr.getString(R.styleable.MkWidget_mk04_bgImage);

                if (path != null) {
                    Bitmap bitmap = ResourceUtil.loadBitmapFromPathOrPng(path);
                    BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);

                    setBackgroundDrawable(bd);
                }
            }

            // Per-side margins count only when the uniform margin is 0. With hvRatio, horizontal
            // sides scale by X and vertical sides by Y; a side read as 0 skips scaling and stays
            // 0.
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

            // Paddings use only the single ratio, and the array drops to null when every side is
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

            int[] arrays;
            if (frmAsPerXY) {
                arrays = core.calculateDpAsPerResolutionExactRatio(xBoundBoxInDp, yBoundBoxInDp);
            } else {
                arrays = core.calculateDpAsPerResolutionRatio(xBoundBoxInDp, yBoundBoxInDp);
            }
            // A side without a positive bound box keeps -1, and onMeasure never passes that value
            // to super.
            mWidth = xBoundBoxInDp > 0 ? arrays[0] : -1;
            mHeight = yBoundBoxInDp > 0 ? arrays[1] : -1;
        }
        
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
        // A positive bound box replaces the parent's spec for that side with the precomputed size;
        // otherwise the parent's spec passes through unchanged.
        int wm = xBoundBoxInDp > 0 ? mWidth : widthMeasureSpec;
        int hm = yBoundBoxInDp > 0 ? mHeight : heightMeasureSpec;

        super.onMeasure(wm, hm);
        
        // Children are adjusted after super has measured them, so the margins and paddings set
        // here are not part of that measurement; later passes see them.
        View[] children = setChildren();
        
        // Apply the scaled margins and paddings of Mk children
        for(View v : children){
            // GONE children are skipped, and children that are not MkAttrs keep their own layout
            // params and padding.
            if(v.getVisibility() != View.GONE){
                LayoutParams lp = (LayoutParams) v.getLayoutParams();

                if(v instanceof MkWidgetUtil.MkAttrs){
                    // The uniform values are scaled here because the child stores them raw; the
                    // child has already scaled its per-side arrays, so they are used as they are.
                    int margin = core.calculateDpAsPerResolutionRatio(((MkWidgetUtil.MkAttrs)v).getMargin());
                    int padding = core.calculateDpAsPerResolutionRatio(((MkWidgetUtil.MkAttrs)v).getPadding());

                    {
                        // The per-side array is used only when the scaled uniform margin is 0 and
                        // the array is non-null; otherwise all four sides get the uniform value. A
                        // child with neither therefore gets 0 on every side. For example, margin 0
                        // with margins {4, 0, 4, 0} sets only left and right.
                        if(margin == 0 && ((MkWidgetUtil.MkAttrs)v).getMargins() != null && 
                                ((MkWidgetUtil.MkAttrs)v).getMargins().length > 0){
                            int[] margins = ((MkWidgetUtil.MkAttrs)v).getMargins(); 
                            lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
                        }
                        else{
                            lp.setMargins(margin, margin, margin, margin);
                        }
                    }

                    {
                        // Padding follows the same choice: a non-zero scaled uniform padding
                        // overrides the per-side array.
                        if(padding == 0 && ((MkWidgetUtil.MkAttrs)v).getPaddings() != null && 
                                ((MkWidgetUtil.MkAttrs)v).getPaddings().length > 0){
                            int[] padds = ((MkWidgetUtil.MkAttrs)v).getPaddings(); 
                            v.setPadding(padds[0], padds[1], padds[2], padds[3]);
                        }
                        else{
                            v.setPadding(padding, padding, padding, padding);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Copies the children into an array in index order; with no children the result is an empty
     * array.
     */
    private View[] setChildren(){
        View[] all = new View[0];
        int childrens = getChildCount();
        if (all.length != childrens) {
            all = new View[childrens];
        }
        
        ArrayList<View> list = new ArrayList<View>();;
        
        for(int i = 0; i < childrens; i++){
            list.add(getChildAt(i));
        }
        
        list.toArray(all);

        return all;
    }
}
