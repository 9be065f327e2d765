/*
 * Builds an EditText whose text size, edit-field background image, margins, paddings and fixed
 * size are read from the MkWidget attributes once in the constructor. Each numeric value is scaled
 * by a MkWidgetPartailCore built from the display metrics and kept in public fields. Those fields
 * are exposed through the MkAttrs getters for layout code and read by onMeasure. All reads happen
 * before the TypedArray is recycled, which must remain the final step.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.core.ResourceUtil;

public class MkEditText extends EditText implements MkWidgetUtil.MkAttrs {

	/**
	 * Needed before any attribute is processed, since it performs every resolution conversion
	 * here.
	 */
	public MkWidgetPartailCore core;
	public int mMargins[];
	public int mMargin;
	public int mPadding;
	public int mPaddings[];
	public int mWidth;
	public int mHeight;
	
	/**
	 * Width and height attributes before scaling, -1 when absent; their sign alone controls the
	 * override in onMeasure.
	 */
	public float xBoundBoxInDp;
	public float yBoundBoxInDp;

	public MkEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
				
		core = new MkWidgetPartailCore(getContext().getResources().getDisplayMetrics());
		TypedArray mka = context.obtainStyledAttributes(attrs,R.styleable.MkWidget);
		// Read as an int with -1 default; only a positive value replaces the EditText's inherited
		// text size.
		float text_size = mka.getInteger(R.styleable.MkWidget_mk21_textSize, -1);
		if(text_size > 0 ){
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, core.calculateTextDpAsPerResolutionRatio(text_size));
		}
		xBoundBoxInDp = mka.getInteger(R.styleable.MkWidget_mk14_width, -1);
		yBoundBoxInDp = mka.getInteger(R.styleable.MkWidget_mk08_height, -1);

		// Uses the edit-specific background attribute rather than the general one read by the
		// other widgets. With no attribute, the default background stays.
		String path = mka.getString(R.styleable.MkWidget_mk05_editBgImage);
		if (path != null) {
			Bitmap bm = ResourceUtil.loadBitmapFromPathOrPng(path);
			setBackgroundDrawable(new BitmapDrawable(context.getResources(), bm));
		}
		
		// A nonzero uniform margin is stored raw and bypasses the per-side block, leaving mMargins
		// null.
		mMargin = mka.getInteger(R.styleable.MkWidget_mk09_margin, 0);
		boolean flag = mka.getBoolean(R.styleable.MkWidget_mk06_exactRatio, false);
		boolean h_v_flag = mka.getBoolean(R.styleable.MkWidget_mk07_hvRatio, false);
		// Sides are read in left, top, right, bottom order. Example: marginRight 6 alone gives {0,
		// 0, core(6), 0}; zero sides skip the conversion call.
		if(mMargin == 0){
			mMargins = new int[4];
			mMargins[0] = mka.getInteger(R.styleable.MkWidget_mk11_marginLeft, 0); //l
			mMargins[1] = mka.getInteger(R.styleable.MkWidget_mk13_marginTop, 0); //u
			mMargins[2] = mka.getInteger(R.styleable.MkWidget_mk12_marginRight, 0); //r
			mMargins[3] = mka.getInteger(R.styleable.MkWidget_mk10_marginBottom, 0); //d
			// hvRatio chooses X scaling for left and right and Y scaling for top and bottom;
			// otherwise one ratio covers all sides.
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
			// The array is discarded when every converted side is 0, so getMargins reports null.
			if(mMargins[0] != 0 || mMargins[1] != 0 || mMargins[2] != 0 || mMargins[3] != 0){
			}else{
				mMargins = null;
			}
		}
		
		mPadding = mka.getInteger(R.styleable.MkWidget_mk15_padding, 0);
		// Same as margins, but padding sides always use the single-ratio conversion.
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
		// Both axes are converted even if unset, and exactRatio decides which conversion is used.
		if(flag){
			size = core.calculateDpAsPerResolutionExactRatio(xBoundBoxInDp, yBoundBoxInDp);
		}else{
			size = core.calculateDpAsPerResolutionRatio(xBoundBoxInDp, yBoundBoxInDp);
		}
		// Any bound of 0 or less forces -1 here, ignoring the converted value.
		mWidth = (xBoundBoxInDp > 0) ? size[0] :  -1;
		mHeight = (yBoundBoxInDp > 0) ? size[1] : -1;
		// Final step; the TypedArray cannot be read after recycle.
		mka.recycle();
	}
	/**
	 * Returns the array field itself, null when a uniform margin is set or no side is nonzero.
	 */
	@Override
	public int[] getMargins() {
		return mMargins;
	}
	/**
	 * Raw uniform margin; it is not scaled.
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
	 * Raw uniform padding; it is not scaled.
	 */
	@Override
	public int getPadding() {
		return mPadding;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A bound of 0 or less keeps the parent's spec; otherwise mWidth or mHeight, an exact spec, is passed instead.
		super.onMeasure((xBoundBoxInDp <= 0) ? widthMeasureSpec : mWidth , (yBoundBoxInDp <= 0) ? heightMeasureSpec : mHeight);
	}
}
