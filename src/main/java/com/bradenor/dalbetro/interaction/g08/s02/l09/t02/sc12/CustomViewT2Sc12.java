package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import common.lib.assets.utils.AssetUtils;

/**
 * Silences lint's API-level warnings for the whole class, so the minimum SDK must still cover
 * every call used here.
 */
@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout {
	public static String[] audioFileIds = { "cbse_g08_s02_l09_t02_f12_vo1",
			"cbse_g08_s02_l09_t02_f12_vo2",
			"cbse_g08_s02_l09_t02_f12_vo3",
			"cbse_g08_s02_l09_t02_f3_positive",
			"cbse_g08_s02_l09_t02_f3_negative",
			"cbse_g08_s02_l09_t02_f11_vo2"
			
			};

	public TextView dragView, currBoxDragged;
	public ImageView dolphin, dolphinBLACK, yeast, yeastBLACK, seaurchin,
			seaurchinBLACK, paramoecium, paramoeciumBLACK;
	public TextView close;
	public Button retry;
	public MyAnimationFinal animAccess;
	public int screenWidth, screenHeight;

	public MediaPlayer mp;

	public RelativeLayout DOLPHINLayoutFULL,toblurRIGHTlAYOUT;
	/**
	 * Static, so the value is shared by every instance of this view and outlives any one of them.
	 */
	public static int count = 0;

	public RelativeLayout dolphinLayout;
	public boolean DROPPEDDOLPHIN, DROPPEDinDolphin, FLAG;
	public TextView dolphintxt, yeasttxt, paramoeciomtxt, dolphintxtGRAY,
			yeasttxtGRAY, paramoeciomtxtGRAY, seaurchintxt, seaurchintxtGRAY;

	/**
	 * Each Handler binds to the Looper of the thread that builds this view, so the view must be
	 * constructed on a thread that has one.
	 */
	public Handler firstAudioHandler = new Handler();
	public Handler firstHandler = new Handler();
	public Handler firstTabsHandler = new Handler();
	public Runnable lefttabdolphinThread, lefttabyeastThread,
			lefttabparamociumThread, lefttabseaurchinThread, dolphinFULLThread,
			yeastFULLThread, seaurchinFULLThread, paramoeciumFULLThread;
	public Handler lefttabdolphinHandler = new Handler();
	public Handler lefttabyeastHandler = new Handler();
	public Handler lefttabparamociumHandler = new Handler();
	public Handler lefttabseaHandlerHandler = new Handler();
	public Handler lefttabseaurchinHandler = new Handler();
	public Handler dolphinFULLHandler = new Handler();
	public Handler yeastFULLHandler = new Handler();
	public Handler seaurchinFULLHandler = new Handler();
	public Handler paramoeciumFULLHandler = new Handler();
	
	public int COUNTER=0;
	public boolean allDONE=false;
	public boolean DROPPEDYEAST = false;
	public boolean DROPPEDsEAURCHIN = false;
	public boolean DROPPEDPARAMOECIUM = false;
	public boolean DROPPEDinSeaUrchin = false;
	public boolean DROPPEDinParamoecium = false;
	public boolean DROPPEDinYeast = false;

	/**
	 * Closes the full dolphin panel. It shrinks the panel away and fades the four species items
	 * back in, using each item's check result to pick which views appear and whether they are
	 * clickable.
	 */
	public View.OnClickListener DOLPHINLayoutFULLClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			AssetUtils.playSfxSound();
			
		
			animAccess.runAnimationFade(close, 1, 0, 500, 100);

			// the helper updates the child at i and returns the next index
			for (int i = 0; i < dolphinLayout.getChildCount(); i = ViewHelper.setChildAlphaAndNext(dolphinLayout, i, 0.0f, i, 1)) {
				// This runs once per child, so with no children the layout's visibility is left as
				// it was.
				dolphinLayout.setVisibility(View.VISIBLE);
			}
			
			
			checkdolphinTxtActiveState();
			checkyeastTxtActiveState();
			checkpramoeciumTxtActiveState();
			checkseaurchinTxtActiveState();
			
			// Clicks stay off from here on, so a second tap during the 1.6 s shrink cannot restart
			// it.
			DOLPHINLayoutFULL.setClickable(false);
			// Shrinks both axes from full size to zero around an absolute pivot of 310 and 250 dp.
			// The pivot is measured from the panel's top-left corner, and both values are
			// converted with the X scale.
			ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f,
					0.0f, (AssetUtils.getDpAsPixelX(310)),
					(AssetUtils.getDpAsPixelX(250)));

			// Duration, offset and listener are set after startAnimation, and they still apply
			// because the animation reads them on its first drawn frame. Keep them in this same
			// call. The shrink ends about 1600 ms after the tap (600 offset + 1000 duration).
			DOLPHINLayoutFULL.startAnimation(scaleAnimation);
			scaleAnimation.setDuration(1000);
			scaleAnimation.setStartOffset(600);
			scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The scale does not fill after, so on this frame the panel would snap back to
					// full size. Setting alpha 0 and GONE hides it before that can show.
					toblurRIGHTlAYOUT.setVisibility(View.GONE);

					DOLPHINLayoutFULL.setAlpha(0);
					DOLPHINLayoutFULL.setClickable(false);
					DOLPHINLayoutFULL.setVisibility(View.GONE);
					
					checkdolphinTxtActiveState();
					checkyeastTxtActiveState();
					checkpramoeciumTxtActiveState();
					checkseaurchinTxtActiveState();
					
					// A true check shows the image but leaves it unclickable. A false check makes
					// both the image and its label clickable and enabled.
					if (checkdolphinTxtActiveState()) {
						StringBuilder textTextView = ViewHelper.newBuilderWithString("");
						ViewHelper.appendViewText(CustomViewT2Sc12.this, textTextView);
						dolphin.setVisibility(View.VISIBLE);
						dolphin.setClickable(false);
					} else if (!checkdolphinTxtActiveState()) {
						dolphin.setClickable(true);
						dolphintxt.setClickable(true);
						dolphintxt.setEnabled(true);
						dolphin.setVisibility(View.VISIBLE);
					
						StringBuilder textTextView = ViewHelper.setTextAtIndex(dolphintxt, 0, "");
						ViewHelper.appendViewText(CustomViewT2Sc12.this, textTextView);
					}
					if (checkyeastTxtActiveState()) {
						yeast.setVisibility(View.VISIBLE);
						StringBuilder textTextView = ViewHelper.setTextAtIndex(yeasttxtGRAY, 0, "");
						ViewHelper.appendYeastViewText(CustomViewT2Sc12.this, textTextView);
						yeast.setClickable(false);
					} else {
						
						StringBuilder textTextView = ViewHelper.newBuilderWithString("");
						ViewHelper.appendYeastViewText(CustomViewT2Sc12.this, textTextView);
						yeasttxt.setVisibility(View.VISIBLE);
						yeast.setVisibility(View.VISIBLE);
						yeast.setClickable(true);
						
						
						yeasttxt.setClickable(true);
						yeasttxt.setEnabled(true);
					}
					if (checkseaurchinTxtActiveState()) {
						StringBuilder textTextView = ViewHelper.newBuilderWithString("");
						ViewHelper.appendViewText(CustomViewT2Sc12.this, textTextView);
						seaurchin.setVisibility(View.VISIBLE);
						seaurchin.setClickable(false);
					} else if (!checkseaurchinTxtActiveState()) {

						seaurchin.setClickable(true);
						seaurchintxt.setClickable(true);
						seaurchintxt.setEnabled(true);
						seaurchin.setVisibility(View.VISIBLE);
						StringBuilder textTextView =ViewHelper.setTextAtIndex(seaurchintxt, 0, "");
						ViewHelper.appendViewText(CustomViewT2Sc12.this, textTextView);
					}
					if (checkpramoeciumTxtActiveState()) {
						StringBuilder textTextView = ViewHelper.newBuilderWithString("");
						ViewHelper.appendViewText(CustomViewT2Sc12.this, textTextView);
						paramoecium.setVisibility(View.VISIBLE);
						paramoecium.setClickable(false);
					} else if (!checkpramoeciumTxtActiveState()) {
						paramoecium.setVisibility(View.VISIBLE);
						StringBuilder textTextView =ViewHelper.setTextAtIndex(paramoeciomtxt, 0, "");
						ViewHelper.appendViewText(CustomViewT2Sc12.this, textTextView);
						paramoecium.setClickable(true);
						paramoeciomtxt.setClickable(true);
						paramoeciomtxt.setEnabled(true);

					}

				}
			});
			// dolphin right section
			if (checkdolphinTxtActiveState()) {
				StringBuilder textTextView = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewText(CustomViewT2Sc12.this, textTextView);
				
				animAccess.runAnimationFade(dolphin, 0, 1, 800, 500);
				animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);

				animAccess.runAnimationFade(dolphintxtGRAY, 0,
						1, 800, 500);
				animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY,
						500);
			} else if (!checkdolphinTxtActiveState()) {
				
				animAccess.runAnimationFade(dolphin, 0, 1, 800, 500);
				animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
				animAccess
						.runAnimationFade(dolphintxt, 0, 1, 800,
								500);
				animAccess.ZoomInOutfromSmallAnimation(
						dolphintxt, 500);

				animAccess.runAnimationFade(dolphintxtGRAY, 0,
						1, 800, 500);
				animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY,
						500);
			}

			// yeast right section

			if (checkyeastTxtActiveState()) {
				animAccess.runAnimationFade(yeast, 0, 1, 800, 500);
				animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
				
				animAccess.runAnimationFade(yeasttxtGRAY, 0, 1,
						800, 500);
				animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,
						500);
			} else {
				StringBuilder textTextView = ViewHelper.newBuilderWithString("");
				ViewHelper.appendYeastViewText(CustomViewT2Sc12.this, textTextView);
				animAccess.runAnimationFade(yeast, 0, 1, 800, 500);
				animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
				
				animAccess.runAnimationFade(yeasttxtGRAY, 0, 1,
						800, 500);
				animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,
						500);
				animAccess
						.runAnimationFade(yeasttxt, 0, 1, 800,
								500);
				animAccess.ZoomInOutfromSmallAnimation(
						yeasttxt, 500);
			}
			// seaurchin right section
			if (checkseaurchinTxtActiveState()) {

				animAccess.runAnimationFade(seaurchin, 0, 1, 800,
						500);
				animAccess.ZoomInOutfromSmallAnimation(seaurchin,
						500);
				
				animAccess.runAnimationFade(seaurchintxtGRAY, 0,
						1, 800, 500);
				animAccess.ZoomInOutfromSmallAnimation(
						seaurchintxtGRAY, 500);
			} else if (!checkseaurchinTxtActiveState()) {
				animAccess.runAnimationFade(seaurchin, 0, 1, 800,
						500);
				animAccess.ZoomInOutfromSmallAnimation(seaurchin,
						500);
				
				animAccess.runAnimationFade(seaurchintxtGRAY, 0,
						1, 800, 500);
				animAccess.ZoomInOutfromSmallAnimation(
						seaurchintxtGRAY, 500);
				animAccess.runAnimationFade(seaurchintxt, 0, 1,
						800, 500);
				animAccess.ZoomInOutfromSmallAnimation(
						seaurchintxt, 500);
			}

			// paramoecium right section
			if (checkpramoeciumTxtActiveState()) {

				animAccess.runAnimationFade(paramoecium, 0, 1,
						800, 500);
				animAccess.ZoomInOutfromSmallAnimation(paramoecium,
						500);
			} else if (checkpramoeciumTxtActiveState()) {
				return;
			} else if (!checkpramoeciumTxtActiveState()) {
				animAccess.runAnimationFade(paramoecium, 0, 1,
						800, 500);
				animAccess.ZoomInOutfromSmallAnimation(paramoecium,
						500);
				animAccess.runAnimationFade(paramoeciomtxt, 0,
						1, 800, 500);
				animAccess.ZoomInOutfromSmallAnimation(
						paramoeciomtxt, 500);
			}
			// Runs for every check result, except when the branch above returns early.
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 0,
					1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(
					paramoeciomtxtGRAY, 500);

		}
	};
	
	
	
}
