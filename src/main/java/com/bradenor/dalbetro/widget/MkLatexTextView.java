/*
 * Renders its text as a LaTeX formula bitmap with jlatexmath instead of letting TextView draw
 * glyphs. The constructor reads the shared MkWidget attributes and turns the text size, bounding
 * box, margins and paddings into resolution-scaled pixel values through MkWidgetPartailCore. The
 * MkAttrs getters expose those values so a parent such as MkLinearLayout can apply them. On the
 * first onDraw after construction or refreshBitmap, drawLatex rewrites the text into LaTeX and
 * renders it at the view width with the stored colors and paddings. It then caches the bitmap in
 * exp and sets the view height from the rendered result.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.widget.MkWidgetUtil.MkAttrs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.text.HtmlUtils;

import org.scilab.forge.jlatexmath.TeXFormula;

/**
 * Implements MkAttrs so parent layouts can read the margins and paddings computed in the
 * constructor.
 */
public class MkLatexTextView extends TextView implements MkAttrs {
	
	/**
	 * Uniform margin and padding are raw attribute integers and are not scaled here; mWidth and
	 * mHeight hold the scaled bounding box or MATCH_PARENT, and onMeasure may overwrite them with
	 * incoming measure specs.
	 */
	public int mMargin, mWidth, mHeight, mPadding;
	/**
	 * Per-side margins in left, top, right, bottom order, already scaled; null when a uniform
	 * margin is set or when all four sides are zero.
	 */
	public int[] mMargins;
    /**
     * Per-side paddings in left, top, right, bottom order; preallocated so the field is never
     * null, and left as zeros when a uniform padding is set.
     */
    public int[] mPaddings       = new int[] { 0, 0, 0, 0 };

	public int h, w;
		
    public boolean isLayoutCanvas;

	public MkWidgetPartailCore core;
	/**
	 * Bounding box from the width and height attributes, -1 when absent; a negative value means
	 * that axis measures normally.
	 */
	public float xBoundBoxInDp, yBoundBoxInDp;
	
	/**
	 * tsize is handed both to setTextSize and to the LaTeX renderer; bgColor and textColor feed
	 * the rendered bitmap.
	 */
	public int tsize, bgColor, textColor;
	
	public MkLatexTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The background color is captured before any bgImage replaces the background, so the
		// bitmap uses the color set on the view; a null background counts as transparent.
		ColorDrawable cd = (ColorDrawable) getBackground();

		if (cd != null)
			bgColor = cd.getColor();
		else
			bgColor = Color.TRANSPARENT;
		textColor = getTextColors().getDefaultColor();

		DisplayMetrics m = getContext().getResources().getDisplayMetrics();
		core = new MkWidgetPartailCore(m);
		
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MkWidget);

		// a plain integer size is scaled, otherwise a dimension is expected
		float textSize = ta.getInteger(R.styleable.MkWidget_mk21_textSize, -1);
		// A positive integer goes through getScaledTextSize; otherwise the attribute is read as a
		// pixel dimension, giving -1 when absent.
		if (textSize > 0){
			tsize = (int) ResourceUtil.getScaledTextSize((int) textSize);
		} else {
			tsize = ta.getDimensionPixelSize(R.styleable.MkWidget_mk21_textSize, -1);
		}
		
		setTextSize(tsize);
		String sizeInfo = "MkLatexTextView: " + tsize + " " + textSize;
		xBoundBoxInDp = ta.getInteger(R.styleable.MkWidget_mk14_width, -1);
		yBoundBoxInDp = ta.getInteger(R.styleable.MkWidget_mk08_height, -1);
		// get background resource set from xml
		String bgName = ta.getString(R.styleable.MkWidget_mk04_bgImage);
		if (bgName != null) {
			Bitmap bm = ResourceUtil.loadBitmapFromPathOrPng(bgName);
			setBackgroundDrawable(new BitmapDrawable(context.getResources(), bm));
		}
		
		// A nonzero uniform margin skips the per-side branch and leaves mMargins null, so a parent
		// scales this raw value itself.
		mMargin = ta.getInteger(R.styleable.MkWidget_mk09_margin, 0);
		// scale the bounding box with the exact ratio
		boolean exactExternalScalingRatio = ta.getBoolean(R.styleable.MkWidget_mk06_exactRatio, false);
		// scale margins separately along x and y
		boolean isResXYSeparate = ta.getBoolean(R.styleable.MkWidget_mk07_hvRatio, false);

		// convert margins to resolution dependent values
		if (mMargin == 0) {
			// margin defined per side
			mMargins = new int[4];
			mMargins[0] = ta.getInteger(R.styleable.MkWidget_mk11_marginLeft, 0);
			mMargins[1] = ta.getInteger(R.styleable.MkWidget_mk13_marginTop, 0);
			mMargins[2] = ta.getInteger(R.styleable.MkWidget_mk12_marginRight, 0);
			mMargins[3] = ta.getInteger(R.styleable.MkWidget_mk10_marginBottom, 0);

			// With separate ratios, left and right scale by the X ratio and top and bottom by the
			// Y ratio; a zero side stays zero without calling the core.
			if (isResXYSeparate) {
				mMargins[0] = mMargins[0] != 0 ? (core.calculateDpAsPerResolutionRatioX(mMargins[0])) : 0;
				mMargins[1] = mMargins[1] != 0 ? (core.calculateDpAsPerResolutionRatioY(mMargins[1])) : 0;
				mMargins[2] = mMargins[2] != 0 ? (core.calculateDpAsPerResolutionRatioX(mMargins[2])) : 0;
				mMargins[3] = mMargins[3] != 0 ? (core.calculateDpAsPerResolutionRatioY(mMargins[3])) : 0;
			} else {
				mMargins[0] = mMargins[0] != 0 ? (core.calculateDpAsPerResolutionRatio(mMargins[0])) : 0;
				mMargins[1] = mMargins[1] != 0 ? (core.calculateDpAsPerResolutionRatio(mMargins[1])) : 0;
				mMargins[2] = mMargins[2] != 0 ? (core.calculateDpAsPerResolutionRatio(mMargins[2])) : 0;
				mMargins[3] = mMargins[3] != 0 ? (core.calculateDpAsPerResolutionRatio(mMargins[3])) : 0;
			}

			// All-zero per-side margins collapse to null, so consumers such as MkLinearLayout fall
			// back to the uniform margin.
			if (mMargins[0] == 0 && mMargins[1] == 0 && mMargins[2] == 0 && mMargins[3] == 0) {
				mMargins = null;
			}
		}

		mPadding = ta.getInteger(R.styleable.MkWidget_mk15_padding, 0);
		// Unlike margins, per-side paddings default to 1, a zero side becomes 1 instead of 0, and
		// the array is never set to null.
		if (mPadding == 0) {
			// padding defined per side
			mPaddings[0] = ta.getInteger(R.styleable.MkWidget_mk17_paddingLeft, 1);
			mPaddings[1] = ta.getInteger(R.styleable.MkWidget_mk19_paddingTop, 1);
			mPaddings[2] = ta.getInteger(R.styleable.MkWidget_mk18_paddingRight, 1);
			mPaddings[3] = ta.getInteger(R.styleable.MkWidget_mk16_paddingBottom, 1);

			mPaddings[0] = mPaddings[0] != 0 ? (core.calculateDpAsPerResolutionRatio(mPaddings[0])) : 1;
			mPaddings[1] = mPaddings[1] != 0 ? (core.calculateDpAsPerResolutionRatio(mPaddings[1])) : 1;
			mPaddings[2] = mPaddings[2] != 0 ? (core.calculateDpAsPerResolutionRatio(mPaddings[2])) : 1;
			mPaddings[3] = mPaddings[3] != 0 ? (core.calculateDpAsPerResolutionRatio(mPaddings[3])) : 1;
		}

		// The box is scaled by either the exact ratio or the plain ratio; the result is used only
		// for an axis whose box is positive, and any other axis becomes MATCH_PARENT.
		int[] wh;
		if (exactExternalScalingRatio)
			wh = core.calculateDpAsPerResolutionExactRatio(xBoundBoxInDp, yBoundBoxInDp);
		else
			wh = core.calculateDpAsPerResolutionRatio(xBoundBoxInDp, yBoundBoxInDp);

		mWidth = xBoundBoxInDp > 0 ? wh[0] : ViewGroup.LayoutParams.MATCH_PARENT;
		mHeight = yBoundBoxInDp > 0 ? wh[1] : ViewGroup.LayoutParams.MATCH_PARENT;
		ta.recycle();
	}

	public boolean isLayoutCanvas() {
		return isLayoutCanvas;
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

	// bounding box size
	public float[] getSize() {
		return new float[] { xBoundBoxInDp, yBoundBoxInDp };
	}

	/**
	 * Cached rendering of the text; null means the next onDraw renders it again.
	 */
	public Bitmap exp = null;

	@Override
	public void onDraw(Canvas canvas) { 
		// Rendering waits until drawing, so getWidth() already holds the laid-out width that the
		// formula is wrapped to.
		if (exp == null)
			this.drawLatex(getText().toString());
		canvas.drawBitmap(exp, 0, 0, null);  
	} 

	/**
	 * When a box is set, the scaled pixel size from the constructor is passed in place of the
	 * parent's measure spec.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure with the bounding box size when one is set
		super.onMeasure(xBoundBoxInDp < 0.0f ? widthMeasureSpec : mWidth, yBoundBoxInDp < 0.0f ? heightMeasureSpec : mHeight);

		// remember the measure specs used when no bounding box is set
		mWidth = xBoundBoxInDp < 0.0f ? widthMeasureSpec : mWidth;
		mHeight = yBoundBoxInDp < 0.0f ? heightMeasureSpec : mHeight; 
	}
	
	/**
	 * Call this after changing the text, colors or width so the next onDraw rebuilds the bitmap;
	 * it does not itself invalidate the view.
	 */
	public void refreshBitmap(){
		exp = null;
	}
	
	public void drawLatex(String original_text){
		
				// Source newlines are removed first, so the later newline-to-\\ rule applies only
				// to line breaks produced by HtmlUtils.toPlainText.
				original_text = original_text.replaceAll("\\n", "");
				// The chain turns the HTML text into jlatexmath input. Line breaks and \newline
				// become \\, spacing macros and ~ become spaces, and some macros are dropped or
				// swapped. Trailing periods, commas or underscores move out of simple math
				// segments, so $x+1.$ becomes $x+1$.
				String text = HtmlUtils.toPlainText(original_text)
		           .toString()		           		           		          
		          .replaceAll("\\n", "\\\\\\\\")		           		         		         
		          .replaceAll("\\$([\\^\\+,\\(,\\),\\=,\\/,\\,\\*,\\{,\\},\\\\,\\-*,\\d+,a-z,A-Z,\\s]*)([\\_,\\.]*)\\$","\\$$1\\$$2")
		          .replace("\\[", "\\\\\\[")		           
		          .replace("\\]", "\\]\\\\")
		          .replaceAll("\\\\thinspace", " ")
		          .replaceAll("\\\\subsubsection\\{Post Test\\} ", "")		          
		          .replaceAll("\\\\newline", "\\\\\\\\")
		          .replaceAll("\\~", " ")
		          .replaceAll("\\$([.*])", "\\$ $1")
		          .replace("blankRect", "blankRect{}")
		          .replaceAll("\\{\\\\it([\\^\\+,\\/,\\,\\*,\\{,\\\\,\\-*,\\d+,a-z,A-Z,\\s]*)\\}", "\\$$1\\$")
		          .replaceAll("\\\\textellipsis", "...")    
		          .replace("mycolor1", "black")
		          .replaceAll("\\\\textless", "")
		          .replaceAll("\\\\quad", "")
		          .replace("Hence,", "\\\\\\therefore Hence,")
		          .replace("\\ast", "\\times")
		          .replace("\\textbf { }", "")
		          .replace("\\textgreater", "$>$");

		  // wrap inline math segments in \algebraExpression
		  String mathRegex = "\\$([^\\$]*)\\$";
		  // Each $...$ segment is rewritten to \algebraExpression{$...$} followed by a space;
		  // backslashes inside the segment are doubled because appendReplacement treats them as
		  // escapes.
		  Pattern pattern1 = Pattern.compile(mathRegex);
		  Matcher matcher1 = pattern1.matcher(text);

		  String started = "";
		  StringBuffer sfSb = new StringBuffer();
		  while (matcher1.find()) {
		   int endMatch = matcher1.end();
		   String exp = ViewHelper.newBuilderWithString("\\\\algebraExpression{\\$").append(
		                             matcher1.group(1).replace("\\", "\\\\")).append("\\$} ")
		             .toString();
		   matcher1.appendReplacement(sfSb, exp);
		   // started holds the replaced prefix plus the untouched rest after the current match, so
		   // after the last match it is the whole rewritten text; with no match it stays empty and
		   // text is used unchanged.
		   started = sfSb.toString();
		   started = ViewHelper.newBuilderWithString(started)
		             .append(text.substring(endMatch))
		             .toString();
		  }
		  text = (started != "" ? started : text);
		 
		  // Example: Find $x+1$ now ends up as \mbox{Find \algebraExpression{$x+1$} now}, a single
		  // text box for the whole string.
		  text = ViewHelper.newBuilderWithString("\\mbox{")
		            .append(text)
		            .toString();
		   text = ViewHelper.concatStrings(text, "}");
		  
		   // Extra command definitions are loaded from the raw package_blankrect resource on every
		   // render.
		   TeXFormula.addPredefinedCommands(this.getResources().openRawResource(R.raw.package_blankrect));
		    
		    // TeXFormula.size is static, so this size also applies to any other formula built
		    // after this assignment.
		    TeXFormula.size = tsize; 		    
		    
		    int type = 0;
		    
		    ViewHelper.newBuilderWithString("")
		    	.append(TeXFormula.size)
		    	.toString();
		    
		    TeXFormula formula = new TeXFormula(text, (String) null);
		    
		    // render the formula to a bitmap
		    float[] xy = {0, 0};
		   
		    String imgText = "  ";
		    imgText = ViewHelper.newBuilderWithString(imgText)
		    	.append(this.getWidth())
		    	.toString();
		    
		  	// Renders with type 0, the captured colors, the current width and the per-side
		  	// paddings; xy[1], as left by this call, becomes the view height.
		  	exp = formula.drawLatex(type, bgColor, textColor, getContext(), this.getWidth(), mPaddings, xy);
			
			setHeight((int)xy[1]);
			}
	
}
