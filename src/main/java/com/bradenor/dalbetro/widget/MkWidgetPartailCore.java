/*
 * Converts sizes designed for a 1024×552 virtual screen into pixel sizes for the actual display.
 * The constructor captures the screen's pixel size and density, derives its size in dp, and
 * precomputes scale ratios that the conversion methods read. Per-axis methods scale a width by
 * screen width and a height by screen height. Ratio methods scale both by the smaller axis ratio,
 * which keeps a design's proportions. Pair methods return EXACTLY MeasureSpecs for use in
 * onMeasure.
 */
package com.bradenor.dalbetro.widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class MkWidgetPartailCore {

	public float[] scaleAspectRatio = new float[2];
	public float[] scaleXAspectRatio = new float[2];
	public float[] scaleYAspectRatio = new float[2];
	public int[] scDimension;
	public float screenWidthInDp, screenHeightInDp;
	public int VIRTUAL_WIDTH = 1024;
	public int VIRTUAL_HEIGHT = 552;
	public float screenDensity;

	public MkWidgetPartailCore(DisplayMetrics dMetrics) {
		super();
		DisplayMetrics temp = dMetrics;
		// Null metrics fall back to the system display metrics.
		if (temp == null)
			temp = Resources.getSystem().getDisplayMetrics();
		scDimension = new int[] { temp.widthPixels, temp.heightPixels };
		screenDensity = temp.density;
		screenWidthInDp = scDimension[0] / screenDensity;
		screenHeightInDp = scDimension[1] / screenDensity;
		// These read the dp sizes, so they must follow the lines above.
		calculateScaleRatioAsPerXY();
		calculateScaleRatioAsPerX();
		calculateScaleRatioAsPerY();
	}
	
	public int calculateDpAsPerResolution(float width) {
		// Scaling to dp and then multiplying by density gives pixels. Example: 512 on a 960 dp
		// screen at density 2 gives 512/1024*960*2 = 960 px.
		return (int)((((width / VIRTUAL_WIDTH) * screenWidthInDp) * screenDensity));
	}
	
	public int[] calculateDpAsPerResolutionExactRatio(float width, float height) {
		int[] resultDimension = new int[2];
		// Equal sides both take the width result, so a square stays square even though the two
		// axes scale differently.
		if (width != height) {
			resultDimension[0] = (int)((((width / VIRTUAL_WIDTH) * screenWidthInDp) * screenDensity));
			resultDimension[1] = (int)((((height / VIRTUAL_HEIGHT) * screenHeightInDp) * screenDensity));
		} else {
			resultDimension[0] = (int)((((width / VIRTUAL_WIDTH) * screenWidthInDp) * screenDensity));
			resultDimension[1] = resultDimension[0];
		}
		resultDimension[0] = View.MeasureSpec.makeMeasureSpec(resultDimension[0], View.MeasureSpec.EXACTLY);
		resultDimension[1] = View.MeasureSpec.makeMeasureSpec(resultDimension[1], View.MeasureSpec.EXACTLY);
		return resultDimension;
	}

	/**
	 * Example: a 960×540 dp screen gives ratios 0.9375 and about 0.978, so 100 maps to
	 * (int)(100*0.9375*2) = 187 px.
	 */
	public int calculateDpAsPerResolutionRatio(float width) {
		return (int)((width * getScaleAspectRatio()) * screenDensity);
	}

	public int[] calculateDpAsPerResolutionRatio(float width, float height) {
		int[] resultDimension = new int[2];
		if (width != height) {
			resultDimension[0] = (int)((width * getScaleAspectRatio()) * screenDensity);
			resultDimension[1] = (int)((height * getScaleAspectRatio()) * screenDensity);
		} else {
			resultDimension[0] = (int)((width * getScaleAspectRatio()) * screenDensity);
			resultDimension[1] = resultDimension[0];
		}
		
		resultDimension[0] = View.MeasureSpec.makeMeasureSpec(resultDimension[0], View.MeasureSpec.EXACTLY);
		resultDimension[1] = View.MeasureSpec.makeMeasureSpec(resultDimension[1], View.MeasureSpec.EXACTLY);
		return resultDimension;
	}

	public int calculateDpAsPerResolutionRatioX(float width) {
		return (int)((((width / VIRTUAL_WIDTH) * screenWidthInDp) * screenDensity));
	}

	public int calculateDpAsPerResolutionRatioY(float height) {
		// Example at 540 dp high and density 2: 100/552*540*2 ≈ 195.65, truncated to 195.
		return (int)(((height / VIRTUAL_HEIGHT) * screenHeightInDp) * screenDensity);
	}

	public void calculateScaleRatioAsPerX() {
		float ratioX = screenWidthInDp / VIRTUAL_WIDTH;
		// Both entries divide screen width, one by each virtual dimension.
		float ratioY = screenWidthInDp / VIRTUAL_HEIGHT;
		scaleXAspectRatio[0] = ratioX;
		scaleXAspectRatio[1] = ratioY;
	}

	public void calculateScaleRatioAsPerXY() {
		float ratioX = screenWidthInDp / VIRTUAL_WIDTH;
		float ratioY = screenHeightInDp / VIRTUAL_HEIGHT;
		scaleAspectRatio[0] = ratioX;
		scaleAspectRatio[1] = ratioY;
	}

	public void calculateScaleRatioAsPerY() {
		// Both entries divide screen height.
		float ratioX = screenHeightInDp / VIRTUAL_WIDTH;
		float ratioY = screenHeightInDp / VIRTUAL_HEIGHT;
		scaleYAspectRatio[0] = ratioX;
		scaleYAspectRatio[1] = ratioY;
	}

	public int calculateTextDpAsPerResolutionRatio(float textSize) {
		// Returns dp with no density factor, because callers apply it as a dip text size.
		return (int)(textSize * getScaleAspectRatio());
	}

	public int getDpAsPerResolution(int width) {
		return calculateDpAsPerResolution(width);
	}

	// The smaller of the two axis ratios, so scaled content fits on both axes.
	public float getScaleAspectRatio() 
	{
		return scaleAspectRatio[0] <= scaleAspectRatio[1] ? scaleAspectRatio[0] : scaleAspectRatio[1];
	}
	
	public float [] getXYScaleAspectRatio()
	{
		// This is the live array, so a caller's writes change the ratios that later conversions
		// use.
		return scaleAspectRatio;
	}
	
}
