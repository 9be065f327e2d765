/*
 * Drives the slider on the second layout. The slider starts disabled and is enabled after 4.5 s.
 * When the user lets go, the progress snaps to one of five steps, and the two figures, their
 * number labels and the measuring lines are redrawn for that step. getIds must run first, because
 * setAssets, the listener and every helper use the views it looks up. Each step is a fixed set of
 * dp sizes and margins, and the helpers rebuild fresh layout params on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc05;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class SeekBarClass {
	
	public SeekBar	seekbar;
	public RelativeLayout lineback1,rootContainer;
	public ImageView boy,girl;
	public DisposableRelativeLayout	msView;
	public TextView leftNos,rightNos;
	public TextView leftVerticalL9,rightVerticalL9;
	public TextView leftHorizontalL9,rightHorizontalL9;
	public TextView dottedLine;
	public TextView leftInches,rightInches;

	public SeekBarClass(RelativeLayout view, DisposableRelativeLayout rtLay) {
		
		msView = rtLay;
		rootContainer = view;
		getIds(rootContainer);
		setAssets();
		// The slider stays disabled until the delayed task below runs at 4500 ms, so it cannot be
		// used during the start of the second audio clip.
		seekbar.setEnabled(false);
		
		dottedLine=(TextView)view.findViewById(R.id.dottedLines);
		dottedLine.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null);
		
		msView.postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				seekbar.setEnabled(true);
			}
		}, 4500);
		
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Progress maps to steps as follows: 0 to 10 gives 0, 11 to 34 gives 1, 35 to 59
				// gives 2, 60 to 84 gives 3, and 85 and above gives 4. For example, a release at
				// 47 gives step 2, and setResponse then snaps the thumb to 50.
				int progress1 = seekBar.getProgress();
				int cenNucFac;
				if (progress1<=10)
				{
					cenNucFac = 0;
				}
				else if(progress1<35)
				{
					cenNucFac = 1;
				}
				else if(progress1<60)
				{
					cenNucFac = 2;
				}
				else if(progress1<85)
				{
					cenNucFac = 3;
				}
				else
				{
					cenNucFac = 4;	
				}
				setResponse(cenNucFac);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				ViewHelper.buildStringInt("progress", progress);
			}

		});
			
		
		
	}
	
	private void getIds(RelativeLayout view) {
		seekbar = (SeekBar)view.findViewById(R.id.seekBar);
		lineback1 = (RelativeLayout) view.findViewById(R.id.seekLayout);
		boy = (ImageView) view.findViewById(R.id.boy);
		girl = (ImageView) view.findViewById(R.id.girl);
		leftNos = (TextView) view.findViewById(R.id.leftNos);
		rightNos = (TextView) view.findViewById(R.id.rightNos);
		leftVerticalL9=(TextView) view.findViewById(R.id.leftVerticalL9);
		rightVerticalL9=(TextView) view.findViewById(R.id.rightVerticalL9);
		leftHorizontalL9=(TextView) view.findViewById(R.id.leftHorizontalL9);
		rightHorizontalL9=(TextView) view.findViewById(R.id.rightHorizontalL9);
		rightInches=(TextView)view.findViewById(R.id.rightInches);
		leftInches=(TextView)view.findViewById(R.id.leftInches);
		
		// Only x is fixed here; the labels' y positions are set later, by positionValues.
		leftNos.setX(ResourceUtil.getDpAsPixelX(30));
		leftInches.setX(ResourceUtil.getDpAsPixelX(30));

	}
	
	/**
	 * Draws the opening state, which uses the same images, texts and line sizes as step 0 of
	 * setResponse. Label heights are left as the layout defines them until the first release.
	 */
	private void setAssets() {

		ResourceUtil.setBackgroundCompat(lineback1, new BitmapDrawable(rootContainer.getResources(),ResourceUtil.getPngBitmap("t1_05a_13")));
		boy.setImageBitmap(ResourceUtil.getPngBitmap("t1_05a_01"));
		girl.setImageBitmap(ResourceUtil.getPngBitmap("t1_05a_02"));
		
		setBoyGalDimen(71, 227, 63, 227);

		leftNos.setText("51-52");
		rightNos.setText("51-52");
		setVerticalL9(2, 213,187,-15);
		setVerticalR9(2, 213,186,-15);
		setHorizontalL9(83, 2);
		setHorizontalR9(73,2,186);
	}
	
	/**
	 * Widths are converted with getDpAsPixelX and heights with getPixelsForDpX. The boy is
	 * anchored bottom-left with a 234 dp left margin and the girl bottom-right with a 224 dp right
	 * margin, both 10 dp above the bottom, so taller values make a figure grow upward from a fixed
	 * base.
	 */
	private void setBoyGalDimen(int width1, int height1, int width2, int height2) {
		RelativeLayout.LayoutParams layouParamsBoy = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(width1), ResourceUtil.getPixelsForDpX(height1));
		layouParamsBoy.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layouParamsBoy.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layouParamsBoy.setMargins(ResourceUtil.getDpAsPixelX(234),0,0,ResourceUtil.getPixelsForDpX(10));
		boy.setLayoutParams(layouParamsBoy);
		
		RelativeLayout.LayoutParams layouParamsGirl = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(width2), ResourceUtil.getPixelsForDpX(height2));
		layouParamsGirl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layouParamsGirl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layouParamsGirl.setMargins(0, 0, ResourceUtil.getDpAsPixelX(224), ResourceUtil.getPixelsForDpX(10));
		girl.setLayoutParams(layouParamsGirl);
		
	}

	private void setHorizontalL9(int width,int height) {
		// Sits directly above the left vertical line and aligns with its left edge, so it moves
		// whenever setVerticalL9 changes that line.
		RelativeLayout.LayoutParams layouParamsHorizontalL9 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(width), ResourceUtil.getPixelsForDpX(height));
		layouParamsHorizontalL9.addRule(RelativeLayout.ABOVE,R.id.leftVerticalL9);
		layouParamsHorizontalL9.addRule(RelativeLayout.ALIGN_LEFT,R.id.leftVerticalL9);
		leftHorizontalL9.setLayoutParams(layouParamsHorizontalL9);
	}private void setHorizontalR9(int width,int height,int margin) {
		// Unlike the left bar, this one is anchored to the parent's right edge by margin instead
		// of aligning with the right vertical line. Callers pass 186 dp, which matches the right
		// vertical line's margin, and the two stay together only while those margins agree.
		RelativeLayout.LayoutParams layouParamsHorizontalR9 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(width), ResourceUtil.getPixelsForDpX(height));
		layouParamsHorizontalR9.addRule(RelativeLayout.ABOVE,R.id.rightVerticalL9);
		layouParamsHorizontalR9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layouParamsHorizontalR9.setMargins(0,0,ResourceUtil.getDpAsPixelX(margin),0);
		rightHorizontalL9.setLayoutParams(layouParamsHorizontalR9);
	}
	private void setResponse(int i) {
		// Snaps the thumb to i*25, for example step 3 to 75. setProgress fires onProgressChanged
		// but not onStopTrackingTouch, so this does not re-enter setResponse. Values outside 0 to
		// 4 only move the thumb.
		seekbar.setProgress(i*25);
		switch (i)
		{
			case 0:
					// Restores exactly the opening layout drawn by setAssets.
					positionValues(162, 162,
					"t1_05a_01", "t1_05a_02", "51-52", "51-52");
					setVerticalL9(2, 213,187,-15);
					setVerticalR9(2, 213,186,-15);
					setHorizontalL9(83, 2);
					setHorizontalR9(73,2,186);
					setBoyGalDimen(71, 227, 63, 227);
					break;
			case 1:

				seekbar.setProgress(25);
				positionValues(142, 123,
					"t1_05a_03", "t1_05a_04", "58-62", "60-63");
				setVerticalL9(2, 233, 187, -15);
				setVerticalR9(2, 252, 186, -15);
				setHorizontalL9(85,2);
				setHorizontalR9(75,2,186);
				setBoyGalDimen(73, 247, 77, 266);
					break;
			case 2:
				seekbar.setProgress(50);
				positionValues(67, 85,
					"t1_05a_05", "t1_05a_06", "63-66", "63-64");
				setVerticalL9(2, 309, 187, -15);
				setVerticalR9(2, 290, 186, -15);
				setHorizontalL9(94, 2);
				setHorizontalR9(84, 2, 186);
				setBoyGalDimen(95, 323, 89, 303);
					break;
			case 3:
				seekbar.setProgress(75);
				positionValues(37, 56,
					"t1_05a_07", "t1_05a_08", "67-70", "64");
				setVerticalL9(2, 340, 187, -15);
				setVerticalR9(2, 319, 186, -15);
				setHorizontalL9(95, 2);
				setHorizontalR9(88, 2, 186);
				setBoyGalDimen(97, 355, 87, 333);
					break;
			case 4:
				seekbar.setProgress(100);
				positionValues(23, 56,
					"t1_05a_09", "t1_05a_08", "68-70", "64");
				setVerticalL9(2, 349, 187, -30);
				setVerticalR9(2, 319, 186, -30);
				setHorizontalL9(105, 2);
				setHorizontalR9(88,2,186);
				setBoyGalDimen(111, 364, 87, 333);
				
				break;
		}
	}

	/**
	 * Places the number labels margin dp down, with the inch labels 38 dp below them. For example,
	 * step 2 puts the left number at 67 dp and the left inches at 105 dp.
	 */
	private void positionValues(int margin1, int margin2, 
			String path1, String path2, String text1, String text2) {
		
		leftNos.setY(ResourceUtil.getPixelsForDpX(margin1));
		rightNos.setY(ResourceUtil.getPixelsForDpX(margin2));
		
		leftInches.setY(ResourceUtil.getPixelsForDpX(margin1+38));
		rightInches.setY(ResourceUtil.getPixelsForDpX(margin2+38));
		
		setScreen(leftVerticalL9, ResourceUtil.getPngBitmap(path1),ResourceUtil.getPngBitmap(path2), text1, text2);
		setScreen(rightVerticalL9, ResourceUtil.getPngBitmap(path1),ResourceUtil.getPngBitmap(path2), text1, text2);
	}

	/**
	 * Swaps both figure images and both number texts.
	 */
	private void setScreen(View view, final Bitmap bmp1, final Bitmap bmp2,String text1,String text2) {
		
		boy.setImageBitmap(bmp1);
		girl.setImageBitmap(bmp2);
		leftNos.setText(text1);
		rightNos.setText(text2);
		
	}

	/**
	 * The left height line sits above the dotted line, with a left margin and a top margin. The
	 * negative top values used by callers pull it upward.
	 */
	private void setVerticalL9(int width,int height, int margin,int top) {
		RelativeLayout.LayoutParams layouParamsVerticalL9 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(width), ResourceUtil.getPixelsForDpX(height));
		layouParamsVerticalL9.addRule(RelativeLayout.ABOVE,R.id.dottedLines);
		layouParamsVerticalL9.setMargins(ResourceUtil.getDpAsPixelX(margin),ResourceUtil.getPixelsForDpX(top),0,0);
		leftVerticalL9.setLayoutParams(layouParamsVerticalL9);
	}private void setVerticalR9(int width,int height, int margin,int top) {
		// Mirror of setVerticalL9, anchored to the parent's right edge with the margin applied on
		// the right.
		RelativeLayout.LayoutParams layouParamsVerticalL9 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(width), ResourceUtil.getPixelsForDpX(height));
		layouParamsVerticalL9.addRule(RelativeLayout.ABOVE,R.id.dottedLines);
		layouParamsVerticalL9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layouParamsVerticalL9.setMargins(0,ResourceUtil.getPixelsForDpX(top),ResourceUtil.getDpAsPixelX(margin),0);
		rightVerticalL9.setLayoutParams(layouParamsVerticalL9);
	}
}
