package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.AssetUtils;
import app.gdx.helpers.ViewHelper;

@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout {

	public ImageView yeast, dolphin, seaurchin, paramoecium;
	public TextView dolphintxt, yeasttxt, paramoeciomtxt, seaurchintxt, dolphintxtGRAY, yeasttxtGRAY, paramoeciomtxtGRAY,
			seaurchintxtGRAY;
	public MyAnimationFinal animAccess;
	public TextView screenLOADtxt, close;
	public RelativeLayout seaurchinLayout;
	public RelativeLayout SEAURCHINLayoutFULL;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this view, so the view
	 * must be constructed on the UI thread for both posts to reach it.
	 */
	public Handler lefttabseaurchinHandler = new Handler();
	public Runnable lefttabseaurchinThread;
	public RelativeLayout toblurRIGHTlAYOUT;
	public Handler seaurchinFULLHandler = new Handler();
	public Runnable seaurchinFULLThread;

	public OnClickListener seaurchinClickListener = new OnClickListener() {

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public void onClick(View v) {

			AssetUtils.handleClick();


			if (screenLOADtxt.getVisibility() == View.VISIBLE) {
				screenLOADtxt.setVisibility(View.GONE);
			}

			// Animations for the Laoding and Others

			for (int i = 0; i < seaurchinLayout.getChildCount(); i = ViewHelper.setChildAlpha(seaurchinLayout, i,
					0.0F, i, 1)) {
				seaurchinLayout.setVisibility(View.VISIBLE);
			}

			// All four images stop taking clicks so no second panel can start while this one
			// plays; nothing in this listener turns them back on.
			yeast.setClickable(false);
			dolphin.setClickable(false);
			seaurchin.setClickable(false);
			paramoecium.setClickable(false);

			// For the Full Fledged layout Added

			toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);
			SEAURCHINLayoutFULL.setVisibility(View.VISIBLE);
			// Alpha is forced to zero first so the layout, just made visible, doesn't show at full
			// opacity before the fade from 0 to 1 begins.
			SEAURCHINLayoutFULL.setAlpha(0.0F);
			animAccess.runAnimationFade(SEAURCHINLayoutFULL, 0.0F, 1.0F, 100, 100);
			animAccess.ZoomInOutAnEXPAND(SEAURCHINLayoutFULL, 0, 10, 0);

			// Animation to be shown for the texts

			checkdolphinTxtActiveState();

			checkyeastTxtActiveState();

			checkseaurchinTxtActiveState();

			checkpramoeciumTxtActiveState();

			// When the state check is true, the grey label shrinks. Otherwise, the coloured label
			// shrinks, the grey one fades out, and the coloured one stops taking clicks.
			if (checkseaurchinTxtActiveState() == true) {

				ViewHelper.appendViewState(CustomViewT2Sc12.this,
						ViewHelper.newBuilder(""));

				animAccess.ZoomtoSmallAnimation(seaurchin, 500);

				animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);

			} else {

				ViewHelper.appendViewState(CustomViewT2Sc12.this,
						ViewHelper.newBuilder(""));

				animAccess.ZoomtoSmallAnimation(seaurchin, 500);

				animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
				animAccess.runAnimationFade(seaurchintxtGRAY, 1.0F, 0.0F, 500, 100);

				seaurchintxt.setEnabled(false);
				seaurchintxt.setClickable(false);
			}

			// Now Checking for Yeast Section

			if (checkyeastTxtActiveState() == true) {

				ViewHelper.appendViewState(CustomViewT2Sc12.this,
						ViewHelper.newBuilder(""));

				animAccess.ZoomtoSmallAnimation(yeast, 500);

				animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);

			} else {

				ViewHelper.appendViewState(CustomViewT2Sc12.this,
						ViewHelper.newBuilder(""));

				animAccess.ZoomtoSmallAnimation(yeast, 500);

				animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
				animAccess.runAnimationFade(yeasttxtGRAY, 1.0F, 0.0F, 500, 100);

				yeasttxt.setEnabled(false);
				yeasttxt.setClickable(false);
			}

			if (checkdolphinTxtActiveState() == true) {

				ViewHelper.appendViewState(CustomViewT2Sc12.this,
						ViewHelper.newBuilder(""));

				animAccess.ZoomtoSmallAnimation(dolphin, 500);

				animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);

			} else {

				ViewHelper.appendViewState(CustomViewT2Sc12.this,
						ViewHelper.newBuilder(""));

				animAccess.ZoomtoSmallAnimation(dolphin, 500);

				animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
				animAccess.runAnimationFade(dolphintxtGRAY, 1.0F, 0.0F, 500, 100);

				dolphintxt.setClickable(false);
				dolphintxt.setEnabled(false);

			}

			// Checking for paramoecium

			if (checkpramoeciumTxtActiveState() == true) {

				ViewHelper.appendViewState(CustomViewT2Sc12.this,
						ViewHelper.newBuilder(""));

				animAccess.ZoomtoSmallAnimation(paramoecium, 500);

				animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);

			} else if (checkpramoeciumTxtActiveState() == false) {

				ViewHelper.appendViewState(CustomViewT2Sc12.this,
						ViewHelper.newBuilder(""));

				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
				animAccess.runAnimationFade(paramoeciomtxtGRAY, 1.0F, 0.0F, 500, 100);

				paramoeciomtxt.setClickable(false);
				paramoeciomtxt.setEnabled(false);
			}

			// Children are picked by index 0 to 10, so seaurchinLayout must keep at least eleven
			// children in this order. Reordering the layout moves each animation onto a different
			// view.
			lefttabseaurchinThread = new Runnable() {

				@Override
				public void run() {

					// For Left Bubble

					runAnimationFade(seaurchinLayout.getChildAt(6), 100, 500);
					// Positions go through dpToPx so the slide distances scale with screen
					// density; this bubble slides from 500 dp to 220 dp on X.
					runAnimationTransLate(seaurchinLayout.getChildAt(6),
							"X", AssetUtils.dpToPx(500), AssetUtils.dpToPx(220), 500, 500);

					// For Right Bubble

					runAnimationFade(seaurchinLayout.getChildAt(7), 100, 500);
					runAnimationTransLate(seaurchinLayout.getChildAt(7),
							"X", AssetUtils.dpToPx(200), AssetUtils.dpToPx(245), 500, 500);

					// For Water Waves

					runAnimationFade(seaurchinLayout.getChildAt(0), 1000, 2000);
					ZoomInOutAnimation(seaurchinLayout.getChildAt(0), 2000);

					runAnimationFade(seaurchinLayout.getChildAt(5), 1000, 2200);
					ZoomInOutAnimation(seaurchinLayout.getChildAt(5), 2200);

					// For the Bottom Point Thread
					runAnimationFade(seaurchinLayout.getChildAt(8), 100, 2000);
					runAnimationTransLate(seaurchinLayout.getChildAt(8),
							"X", AssetUtils.dpToPx(20), AssetUtils.dpToPx(40), 1000, 2000);

					// For the top Thread

					runAnimationFade(seaurchinLayout.getChildAt(10), 100, 2000);
					runAnimationTransLate(seaurchinLayout.getChildAt(10),
							"X", AssetUtils.dpToPx(450), AssetUtils.dpToPx(430), 1000, 2000);

					// For Left Sea Urchin arrow

					runAnimationFade(seaurchinLayout.getChildAt(1), 1000, 3000);

					// For Right Sea Arrow

					runAnimationFade(seaurchinLayout.getChildAt(4), 1000, 3200);

					// For Left Spikes

					runAnimationFade(seaurchinLayout.getChildAt(2), 1000, 4000);
					ZoomInOutAnimation(seaurchinLayout.getChildAt(2), 4000);

					// For Right Scooter Spikes

					runAnimationFade(seaurchinLayout.getChildAt(3), 1000, 4000);
					ZoomInOutAnimation(seaurchinLayout.getChildAt(3), 4000);

					// For Right Bottom Thread

					runAnimationFade(seaurchinLayout.getChildAt(9), 1000, 6000);
                    runAnimationTransLate(seaurchinLayout.getChildAt(9),
							"Y", AssetUtils.dpToPx(500), AssetUtils.dpToPx(480), 1000, 6000);

					// For the Cross Button
					animAccess.runAnimationFade(close, 0.0F, 1.0F, 500, 6200);
					runAnimationTransLate(close,"X",
							AssetUtils.dpToPx(580), AssetUtils.dpToPx(540), 1000, 6200);




				}
			};
			// Keeping the instance in a field lets removeCallbacks on this handler cancel it; each
			// click replaces it with a new Runnable.
			lefttabseaurchinHandler.postDelayed(lefttabseaurchinThread, 2000L);

			// Full Animation Thread Added

			seaurchinFULLThread = new Runnable() {

				@Override
				public void run() {

					// The full layout only reacts to clicks once the reveal has run

					SEAURCHINLayoutFULL.setOnClickListener(SEAURCHINLayoutFULLClickListener);
				}
			};
			// This delay counts from the click, not from the 2000 ms post. The largest timing
			// value inside lefttabseaurchinThread is 6200, so 2000 + 6200 = 8200 ms, leaving 300
			// ms before the listener is set.
			seaurchinFULLHandler.postDelayed(seaurchinFULLThread, 8500L);
		}
	};// END OF OCL
}
