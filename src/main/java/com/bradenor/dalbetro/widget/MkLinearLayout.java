/*
 * A LinearLayout that reads the same MkWidget attributes as the other Mk widgets and converts its
 * bounding box, margins and paddings into resolution-scaled pixels through MkWidgetPartailCore. In
 * onMeasure it measures itself with the scaled box when one is set. It then walks its visible
 * children and writes each MkAttrs child's margins into its LinearLayout.LayoutParams and its
 * paddings onto the child. Its own values go out through the same MkAttrs getters, so a nested
 * MkLinearLayout is handled the same way by its parent.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.widget.MkWidgetUtil.MkAttrs;

import java.util.ArrayList;
import java.util.List;

public class MkLinearLayout extends LinearLayout implements MkAttrs {

    public int mMargin, mWidth, mHeight, mPadding;
    public int[] mMargins;
    /**
     * Per-side paddings, already scaled; unlike MkLatexTextView this stays null for a uniform
     * padding or when all sides are zero.
     */
    public int[] mPaddings;
    
    public MkWidgetPartailCore core;
    public float xBoundBoxInDp, yBoundBoxInDp;

	public MkLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MkWidget);
		
		DisplayMetrics m = getContext().getResources().getDisplayMetrics();
		core = new MkWidgetPartailCore(m);

        // An absent width or height attribute gives -1, which onMeasure treats as no box for that
        // axis.
        xBoundBoxInDp = ta.getInteger(R.styleable.MkWidget_mk14_width, -1);
        yBoundBoxInDp = ta.getInteger(R.styleable.MkWidget_mk08_height, -1);

        // get background resource set from xml
        String bgName = ta.getString(R.styleable.MkWidget_mk04_bgImage);
        if (bgName != null)
        {
            Bitmap bm = ResourceUtil.loadBitmapFromPathOrPng(bgName);
            setBackgroundDrawable(new BitmapDrawable(context.getResources(), bm));
        }

        // A nonzero uniform margin leaves mMargins null, and the parent scales this value later in
        // its own onMeasure.
        mMargin = ta.getInteger(R.styleable.MkWidget_mk09_margin, 0);
        // scale the bounding box with the exact ratio
        boolean exactExternalScalingRatio = ta.getBoolean(R.styleable.MkWidget_mk06_exactRatio, false);
        // scale margins separately along x and y
        boolean isResXYSeparate = ta.getBoolean(R.styleable.MkWidget_mk07_hvRatio, false);
        
        // convert margins to resolution dependent values
        if (mMargin == 0)
        { 
        	// margin defined per side
            mMargins = new int[]
            { 0, 0, 0, 0 };
            mMargins[0] = ta.getInteger(R.styleable.MkWidget_mk11_marginLeft, 0);
            mMargins[1] = ta.getInteger(R.styleable.MkWidget_mk13_marginTop, 0);
            mMargins[2] = ta.getInteger(R.styleable.MkWidget_mk12_marginRight, 0);
            mMargins[3] = ta.getInteger(R.styleable.MkWidget_mk10_marginBottom, 0);

            // Left and right use the X ratio, top and bottom the Y ratio; zero sides skip scaling
            // and stay zero.
            if (isResXYSeparate)
            {
                mMargins[0] = mMargins[0] != 0 ? (core.calculateDpAsPerResolutionRatioX(mMargins[0])) : 0;
                mMargins[1] = mMargins[1] != 0 ? (core.calculateDpAsPerResolutionRatioY(mMargins[1])) : 0;
                mMargins[2] = mMargins[2] != 0 ? (core.calculateDpAsPerResolutionRatioX(mMargins[2])) : 0;
                mMargins[3] = mMargins[3] != 0 ? (core.calculateDpAsPerResolutionRatioY(mMargins[3])) : 0;
            }
            else
            {
                mMargins[0] = mMargins[0] != 0 ? (core.calculateDpAsPerResolutionRatio(mMargins[0])) : 0;
                mMargins[1] = mMargins[1] != 0 ? (core.calculateDpAsPerResolutionRatio(mMargins[1])) : 0;
                mMargins[2] = mMargins[2] != 0 ? (core.calculateDpAsPerResolutionRatio(mMargins[2])) : 0;
                mMargins[3] = mMargins[3] != 0 ? (core.calculateDpAsPerResolutionRatio(mMargins[3])) : 0;
            }

            if (mMargins[0] == 0 && mMargins[1] == 0 && mMargins[2] == 0 && mMargins[3] == 0)
                mMargins = null;

        }

        mPadding = ta.getInteger(R.styleable.MkWidget_mk15_padding, 0);
        // Per-side paddings default to 0 here, and four zero sides make the array null, so
        // getPaddings then reports no per-side padding.
        if (mPadding == 0)
        {
            // padding defined per side
            mPaddings = new int[]
            { 0, 0, 0, 0 };
            mPaddings[0] = ta.getInteger(R.styleable.MkWidget_mk17_paddingLeft, 0);
            mPaddings[1] = ta.getInteger(R.styleable.MkWidget_mk19_paddingTop, 0);
            mPaddings[2] = ta.getInteger(R.styleable.MkWidget_mk18_paddingRight, 0);
            mPaddings[3] = ta.getInteger(R.styleable.MkWidget_mk16_paddingBottom, 0);

            mPaddings[0] = mPaddings[0] != 0 ? (core.calculateDpAsPerResolutionRatio(mPaddings[0])) : 0;
            mPaddings[1] = mPaddings[1] != 0 ? (core.calculateDpAsPerResolutionRatio(mPaddings[1])) : 0;
            mPaddings[2] = mPaddings[2] != 0 ? (core.calculateDpAsPerResolutionRatio(mPaddings[2])) : 0;
            mPaddings[3] = mPaddings[3] != 0 ? (core.calculateDpAsPerResolutionRatio(mPaddings[3])) : 0;

            if (mPaddings[0] == 0 && mPaddings[1] == 0 && mPaddings[2] == 0 && mPaddings[3] == 0)
                mPaddings = null;
        }

        int[] wh;
        if (exactExternalScalingRatio)
            wh = core.calculateDpAsPerResolutionExactRatio(xBoundBoxInDp, yBoundBoxInDp);
        else
            wh = core.calculateDpAsPerResolutionRatio(xBoundBoxInDp, yBoundBoxInDp);

        // An axis with a positive box gets the scaled size; any other axis gets MATCH_PARENT.
        mWidth = xBoundBoxInDp > 0 ? wh[0] : ViewGroup.LayoutParams.MATCH_PARENT;
        mHeight = yBoundBoxInDp > 0 ? wh[1] : ViewGroup.LayoutParams.MATCH_PARENT;
        // recycle
        ta.recycle();
    }

    /**
     * A box of 0 or less keeps the parent's spec; otherwise the scaled pixel size from the
     * constructor is passed in place of the spec.
     */
    @Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // measure with the bounding box size when one is set
        super.onMeasure(xBoundBoxInDp <= 0 ? widthMeasureSpec : mWidth, // 
              yBoundBoxInDp <= 0 ? heightMeasureSpec : mHeight);

        // apply the resolution dependent margins and paddings of the children
        for (View child : setChildren())
        {  
            // GONE children are skipped, and children that do not implement MkAttrs keep whatever
            // margins and padding they already have.
            if (child.getVisibility() != View.GONE)
            {
                // The cast is to LinearLayout.LayoutParams, the type that children of this layout
                // carry.
                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                if (child instanceof MkAttrs)
                {
                    // A child's uniform margin and padding are raw attribute integers and are
                    // scaled here, whereas its getMargins and getPaddings arrays were already
                    // scaled in the child's constructor.
                    int m = core.calculateDpAsPerResolutionRatio(((MkAttrs) child).getMargin());
                    int p = core.calculateDpAsPerResolutionRatio(((MkAttrs) child).getPadding()); 

                    // A zero uniform margin with a non-null array applies per side in left, top,
                    // right, bottom order; otherwise every side gets m, so a child with neither
                    // gets zero margins. Example: margin 0 with margins {8,0,8,0} sets left and
                    // right to 8.
                    if (m == 0 && ((MkAttrs) child).getMargins() != null && ((MkAttrs) child).getMargins().length > 0)
                    { 
                        lp.setMargins(((MkAttrs) child).getMargins()[0], // 
                                ((MkAttrs) child).getMargins()[1],//
                                ((MkAttrs) child).getMargins()[2],//
                                ((MkAttrs) child).getMargins()[3]);
                    }
                    else
                    {
                        lp.setMargins(m, m, m, m);
                    }

                    // Padding follows the same choice; an MkLatexTextView with zero uniform
                    // padding always takes the per-side branch because its array is never null.
                    if (p == 0 && ((MkAttrs) child).getPaddings() != null && ((MkAttrs) child).getPaddings().length > 0)
                    {
                        child.setPadding( (( MkAttrs) child).getPaddings()[0], // 
                              ((MkAttrs) child).getPaddings()[1], //       
                              ((MkAttrs) child).getPaddings()[2], //       
                              ((MkAttrs) child).getPaddings()[3]);
                    }
                    else
                    {
                        child.setPadding(p, p, p, p);
                    }
                }
            }
        }
    }

    /**
     * Copies the children into an array sized to getChildCount, in index order; with no children
     * it returns an empty array.
     */
    private View[] setChildren()
   {
        int n;
        View ch[] = new View[0];
        if (ch.length != (n = getChildCount()))
        {
            ch = new View[n];
        }
        List<View> list = new ArrayList<View>();
        for (int i = 0; i < n; i++)
        {
            list.add(getChildAt(i));
        } 
        list.toArray(ch);
       return ch;
   }

    @Override
	public int getMargin()
    {
        return mMargin;
    }

    @Override
	public int[] getMargins()
    {
        return mMargins;
    }

    @Override
	public int getPadding()
    {
        return mPadding;
    }

    @Override
	public int[] getPaddings()
    {
        return mPaddings;
    }

}
