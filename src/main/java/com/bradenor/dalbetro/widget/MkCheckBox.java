/*
 * Builds a CheckBox configured entirely from the MkWidget attributes in its constructor: text
 * size, background bitmap, margins, paddings and a fixed width and height. Numeric values are
 * passed through a MkWidgetPartailCore made from the display metrics before they are stored in
 * public fields. Layout code reads margins and paddings through the MkAttrs getters, and onMeasure
 * uses the stored sizes. The TypedArray is recycled at the end of the constructor, so any new
 * attribute must be read before that point.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.core.ResourceUtil;

public class MkCheckBox extends CheckBox implements MkWidgetUtil.MkAttrs {

	/**
	 * Built first; the text, margin, padding and size conversions below all depend on it.
	 */
	public MkWidgetPartailCore core;
	public int mMargins[];
	public int mMargin;
	public int mPadding;
	public int mPaddings[];
	public int mWidth;
	public int mHeight;

	/**
	 * Unscaled width and height attributes, -1 if missing; onMeasure decides per axis from their
	 * sign.
	 */
	public float xBoundBoxInDp;
	public float yBoundBoxInDp;

	public MkCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		core = new MkWidgetPartailCore(getContext().getResources().getDisplayMetrics());
		TypedArray mka = context.obtainStyledAttributes(attrs,R.styleable.MkWidget);
		// Text size is applied only when the attribute is positive. Because the default is -1, an
		// absent attribute keeps the theme's size.
		float text_size = mka.getInteger(R.styleable.MkWidget_mk21_textSize, -1);
		if(text_size > 0 ){
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, core.calculateTextDpAsPerResolutionRatio(text_size));
		}
		xBoundBoxInDp = mka.getInteger(R.styleable.MkWidget_mk14_width, -1);
		yBoundBoxInDp = mka.getInteger(R.styleable.MkWidget_mk08_height, -1);

		String path = mka.getString(R.styleable.MkWidget_mk04_bgImage);
		if (path != null) {
			Bitmap bm = ResourceUtil.loadBitmapFromPathOrPng(path);
			setBackgroundDrawable(new BitmapDrawable(context.getResources(), bm));
		}
		// When this uniform margin is nonzero it is kept unconverted and the per-side array is
		// never allocated.
		mMargin = mka.getInteger(R.styleable.MkWidget_mk09_margin, 0);
		boolean flag = mka.getBoolean(R.styleable.MkWidget_mk06_exactRatio, false);
		boolean h_v_flag = mka.getBoolean(R.styleable.MkWidget_mk07_hvRatio, false);
		// Each side defaults to 0. Zero sides are not converted, so for example marginTop 4 alone
		// gives {0, core(4), 0, 0}, in left, top, right, bottom order.
		if(mMargin == 0){
			mMargins = new int[4];
			mMargins[0] = mka.getInteger(R.styleable.MkWidget_mk11_marginLeft, 0); //l
			mMargins[1] = mka.getInteger(R.styleable.MkWidget_mk13_marginTop, 0); //u
			mMargins[2] = mka.getInteger(R.styleable.MkWidget_mk12_marginRight, 0); //r
			mMargins[3] = mka.getInteger(R.styleable.MkWidget_mk10_marginBottom, 0); //d
			// hvRatio sends horizontal sides through the X conversion and vertical sides through
			// the Y one; without it one ratio serves all four.
			if(h_v_flag){
				mMargins[0] = (mMargins[0] != 0 ) ? core.calculateDpAsPerResolutionRatioX(mMargins[0]) : 0;
				mMargins[1] = (mMargins[1] != 0 ) ? core.calculateDpAsPerResolutionRatioY(mMargins[1]) : 0;
				mMargins[2] = (mMargins[2] != 0 ) ? core.calculateDpAsPerResolutionRatioX(mMargins[2]) : 0;
				mMargins[3] = (mMargins[3] != 0 ) ? core.calculateDpAsPerResolutionRatioY(mMargins[3]) : 0;
			}else{
				mMargins[0] = (mMargins[0] != 0 ) ? core.calculateDpAsPerResolutionRatio(mMargins[0]) : 0;
				mMargins[1] = (mMargins[1] != 0 ) ? core.calculateDpAsPerResolutionRatio(mMargins[1]) : 0;
				mMargins[2] = (mMargins[2] != 0 ) ? core.calculateDpAsPerResolutionRatio(mMargins[2]) : 0;
				mMargins[3] = (mMargins[3] != 0 ) ? core.calculateDpAsPerResolutionRatio(mMargins[3]) : 0;
			}
			// If no side is nonzero after conversion, the array becomes null instead of four
			// zeros.
			if(mMargins[0] != 0 || mMargins[1] != 0 || mMargins[2] != 0 || mMargins[3] != 0){
			}else{
				mMargins = null;
			}
		}
		
		mPadding = mka.getInteger(R.styleable.MkWidget_mk15_padding,0);
		// Mirrors the margin logic, but paddings ignore hvRatio and always use the single ratio.
		if(mPadding == 0){
			mPaddings = new int[4];
			mPaddings[0] = mka.getInteger(R.styleable.MkWidget_mk17_paddingLeft, 0); //l
			mPaddings[1] = mka.getInteger(R.styleable.MkWidget_mk19_paddingTop, 0); //u
			mPaddings[2] = mka.getInteger(R.styleable.MkWidget_mk18_paddingRight, 0); //r
			mPaddings[3] = mka.getInteger(R.styleable.MkWidget_mk16_paddingBottom, 0); //d
			mPaddings[0] = (mPaddings[0] != 0 ) ? core.calculateDpAsPerResolutionRatio(mPaddings[0]) : 0;
			mPaddings[1] = (mPaddings[1] != 0 ) ? core.calculateDpAsPerResolutionRatio(mPaddings[1]) : 0;
			mPaddings[2] = (mPaddings[2] != 0 ) ? core.calculateDpAsPerResolutionRatio(mPaddings[2]) : 0;
			mPaddings[3] = (mPaddings[3] != 0 ) ? core.calculateDpAsPerResolutionRatio(mPaddings[3]) : 0;
			if(mPaddings[0] != 0 || mPaddings[1] != 0 || mPaddings[2] != 0 || mPaddings[3] != 0){
			}else{
				mPaddings = null;
			}
		}
		int[] size = null;
		// exactRatio picks the alternate conversion. Both axes go in even when one of them is
		// unset.
		if(flag){
			size = core.calculateDpAsPerResolutionExactRatio(xBoundBoxInDp, yBoundBoxInDp);
		}else{
			size = core.calculateDpAsPerResolutionRatio(xBoundBoxInDp, yBoundBoxInDp);
		}
		// Unset or nonpositive bounds become -1 regardless of what the conversion produced.
		mWidth = (xBoundBoxInDp > 0) ? size[0] :  -1;
		mHeight = (yBoundBoxInDp > 0) ? size[1] : -1;
		// Recycling releases the TypedArray, so no read may follow this line.
		mka.recycle();
	}
	
	/**
	 * Hands back the field directly. It is null when a uniform margin was given or all sides came
	 * out 0.
	 */
	@Override
	public int[] getMargins() {
		return mMargins;
	}

	/**
	 * Uniform margin exactly as read from the attribute, without conversion.
	 */
	@Override
	public int getMargin() {
		return mMargin;
	}

	/**
	 * Null in the same cases as getMargins.
	 */
	@Override
	public int[] getPaddings() {
		return mPaddings;
	}

	/**
	 * Uniform padding exactly as read, without conversion.
	 */
	@Override
	public int getPadding() {
		return mPadding;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A bound of 0 or less passes the parent's spec through; otherwise the stored exact spec
		// replaces it.
		super.onMeasure((xBoundBoxInDp <= 0) ? widthMeasureSpec : mWidth , (yBoundBoxInDp <= 0) ? heightMeasureSpec : mHeight);
	}
}
