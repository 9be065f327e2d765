/*
 * Steps a cube picture through edges 1 to 8, pairing each edge with its cube, or each cube with
 * its root in the other mode. The constructor inflates the layout and calls declareParams, which
 * looks up the views, sets the mode's texts and draws the first cube. ToolsTouchListener moves the
 * shared index ctr between 0 and 7, and each move refreshes both texts and the picture from the
 * parallel arrays.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout {

	public Context ctx = null;

	public LinearLayout contentLayout;

	public MathsResourceUtil mathUtilObj;
	public ImageView imgVwInc, imgVwDec, imgVwCube;
	public TextView txtVwHeader, txtVwNumber, txtVwValue, txtVwUnit;

	public RelativeLayout rootContainer;

	/**
	 * SCREEN_NO1 (102) reads inputArr1 and outputArr1, and SCREEN_NO2 (201) reads the swapped
	 * inputArr2 and outputArr2.
	 */
	public int screenNo;
	public final int SCREEN_NO1 = 102;
	public final int SCREEN_NO2 = 201;

	/**
	 * Parallel to resArr: entry i gives the picture's width and height in dp for edge i + 1, so
	 * ctr 2 gives 171 by 195.
	 */
	public int dimenArr[][] = { { 59, 67 }, { 115, 131 }, { 171, 195 }, { 227, 259 },
			{ 283, 323 }, { 339, 387 }, { 395, 451 }, { 451, 515 } };
	public String resArr[] = { "t1_02_02", "t1_02_03", "t1_02_04", "t1_02_05",
			"t1_02_06", "t1_02_07", "t1_02_08", "t1_02_09" };

	public String inputArr1[] = { "1", "2", "3", "4", "5", "6", "7", "8" };
	public String outputArr1[] = { "1", "8", "27", "64", "125", "216", "343", "512" };

	/**
	 * Index into every array, kept within 0..7 by enabling and disabling the two buttons.
	 */
	public int ctr;

	public CustomView(Context ctx, int screenName) {
		super(ctx);

		this.ctx = ctx;
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l07_t01_sc02, null);
		addView(rootContainer);
		screenNo = screenName;

		declareParams();

		ResourceUtil.forceGcAndNotify();
		// On screen destroy, calls disposeAll and releases the media player that playAudio may
		// have started.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	private void declareParams() {

		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

		mathUtilObj = MathsResourceUtil.getInstance();

		imgVwInc = (ImageView) findViewById(R.id.imageViewInc);

		imgVwDec = (ImageView) findViewById(R.id.imageViewDec);

		imgVwCube = (ImageView) findViewById(R.id.imageViewCube);

		txtVwHeader = (TextView) findViewById(R.id.textViewHeader);
		txtVwNumber = (TextView) findViewById(R.id.textViewNumber);
		// The layout holds two value views, and the mode picks which one is used and made visible.
		txtVwValue = (TextView) findViewById((screenNo == SCREEN_NO1) ? R.id.textViewValue1
				: R.id.textViewValue2);
		txtVwUnit = (TextView) findViewById(R.id.textViewUnit);

		txtVwValue.setVisibility(View.VISIBLE);

		ctr = 0;

		txtVwHeader.setText((screenNo == SCREEN_NO1) ? "Edge or Number"
				: "Cube or Volume");

		txtVwUnit.setText((screenNo == SCREEN_NO1) ? "Volume or Cube"
				: "Cube Root or Edge");

		// Only mode 201 sets the first pair here. inputArr2 is declared at the end of the class,
		// but field initializers run before the constructor body, so it is already filled.
		if (screenNo == SCREEN_NO2) {
			txtVwNumber.setText(inputArr2[ctr]);
			txtVwValue.setText(outputArr2[ctr]);
		}

		imgVwInc.setOnTouchListener(new ToolsTouchListener());
		imgVwDec.setOnTouchListener(new ToolsTouchListener());

		imgVwDec.setEnabled(false);

		mathUtilObj.fillRoundRectBgColor(contentLayout,
				Color.parseColor("#0B3C87"), 4.0f);
		mathUtilObj.fillRoundRectBgColor(txtVwValue,
				Color.parseColor("#EBCFD9"), 4.0f);

		ResourceUtil
				.playAudio((screenNo == 102) ? "cbse_g08_s01_l07_t01_sc02"
						: "cbse_g08_s01_l07_t02_sc01");

		setCubeParams();

	}

	private void setCubeParams() {

		// Both sizes go through getDpAsPixelX, so at ctr 0 the picture is 59 by 67 dp, centred in
		// its parent.
		RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(dimenArr[ctr][0]),
				ResourceUtil.getDpAsPixelX(dimenArr[ctr][1]));
		para.addRule(RelativeLayout.CENTER_IN_PARENT);
		imgVwCube.setLayoutParams(para);
		imgVwCube.setImageBitmap(ResourceUtil.getPngBitmap(resArr[ctr]));

	}

	class ToolsTouchListener implements OnTouchListener {

		public ToolsTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (v == imgVwInc) {
					imgVwInc.setAlpha(1.0f);
					imgVwInc.setEnabled(true);
				} else if (v == imgVwDec) {
					imgVwDec.setAlpha(1.0f);
					imgVwDec.setEnabled(true);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (v == imgVwInc) {
					imgVwInc.setAlpha(0.7f);
					ctr++;

					// Going up from 6 to 7 reaches the last entry and disables increment at alpha
					// 0.2, and going from 0 to 1 re-enables decrement. Android does not pass a
					// disabled view's touches to its OnTouchListener, which keeps ctr in range.
					if (ctr == resArr.length - 1) {
						imgVwInc.setEnabled(false);
						imgVwInc.setAlpha(0.2f);
					} else if (ctr == 1) {
						imgVwDec.setEnabled(true);
						imgVwDec.setAlpha(0.7f);
					}
				} else if (v == imgVwDec) {
					imgVwDec.setAlpha(0.7f);
					ctr--;

					// This mirrors the increment case: going from 7 to 6 re-enables increment, and
					// going from 1 to 0 disables decrement.
					if (ctr == resArr.length - 2) {
						imgVwInc.setEnabled(true);
						imgVwInc.setAlpha(0.7f);
					} else if (ctr == 0) {
						imgVwDec.setEnabled(false);
						imgVwDec.setAlpha(0.2f);
					}
				}

				// At ctr 3, mode 102 shows 4 and 64, while mode 201 shows 64 and 4.
				txtVwNumber
						.setText((screenNo == SCREEN_NO1) ? inputArr1[ctr]
								: inputArr2[ctr]);
				txtVwValue
						.setText((screenNo == SCREEN_NO1) ? outputArr1[ctr]
								: outputArr2[ctr]);

				setCubeParams();

			}
			// Returning true consumes every event, so the image's own onTouchEvent is not called.
			return true;
		}

	}

	/**
	 * These are the mode 201 arrays, where the number shows the cube and the value shows its edge.
	 */
	public String outputArr2[] = { "1", "2", "3", "4", "5", "6", "7", "8" };
	public String inputArr2[] = { "1", "8", "27", "64", "125", "216", "343", "512" };

}
