/*
 * Runs a matching exercise inside a RelativeLayout: each of four organisms has an image that opens
 * a detail panel when tapped, and a text label that can be long-pressed and dragged onto one of
 * four drop areas. The constructor inflates the layout, plays the first clip and loads bitmaps.
 * Delayed Handler posts then play a second clip at 1300 ms and arm the labels and images at 8000
 * ms. Opening a panel shrinks the four items, shows a dim cover, and schedules both a staged
 * reveal of the panel's pieces and a later post that lets the panel be tapped closed; closing
 * scales the panel away and restores each item according to its dropped flags. A correct drop sets
 * its organism's flag, which the four check methods read, and the fourth correct drop hides the
 * items and plays the closing clip; detaching the view removes every pending post.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc16.MyAnimationFinal;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import java.util.ArrayList;

/**
 * All screen state lives in public fields shared by the anonymous click listeners, the posted
 * Runnables and the two inner drag classes. The Handlers deliver their posts on the thread that
 * built the view, and the listeners that read and write the same fields run on that thread too, so
 * nothing here is synchronized.
 */
@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout {
	/**
	 * Clip table indexed by setAudioHandler. In this class, index 0 plays at construction, 1 from
	 * the 1300 ms post, 3 after each correct drop and 5 when all four drops are correct. The array
	 * is static, so every instance reads the same entries.
	 */
	public static String[] audioFileIds = { "cbse_g08_s02_l09_t02_f12_vo1",
			"cbse_g08_s02_l09_t02_f12_vo2",
			"cbse_g08_s02_l09_t02_f12_vo3",
			"cbse_g08_s02_l09_t02_f3_positive",
			"cbse_g08_s02_l09_t02_f3_negative",
			"cbse_g08_s02_l09_t02_f11_vo2"
			
			};

	/**
	 * currBoxDragged is set by MyLongTouchListener to the label being dragged and read by
	 * MyDragListener for the rest of that drag. It is never cleared, so between drags it still
	 * points at the last label dragged.
	 */
	public TextView dragView, currBoxDragged;
	/**
	 * The four organism images. Each one's click listener opens its own panel. All four lose their
	 * click while any panel is open, and a dropped organism's image stays non-clickable after the
	 * panel closes.
	 */
	public ImageView dolphin, dolphinBLACK, yeast, yeastBLACK, seaurchin,
			seaurchinBLACK, paramoecium, paramoeciumBLACK;
	/**
	 * Starts at alpha 0 in the constructor. Each panel's staged reveal fades it in and slides it
	 * along X at the very end, and each close handler fades it out again as its first animation.
	 */
	public TextView close;
	public Button retry;
	/**
	 * Created in the constructor after the view lookups. Every use of it is either in the
	 * constructor's tail or in listeners that are armed only by the 8000 ms post.
	 */
	public MyAnimationFinal animAccess;
	/**
	 * Written only by getDimensionsofScreen, in pixels; both stay 0 until that method runs.
	 */
	public int screenWidth, screenHeight;

	public MediaPlayer mp;

	/**
	 * toblurRIGHTlAYOUT is the dim cover that every open handler makes VISIBLE and every close
	 * handler hides when its panel's scale ends. The constructor sets its background alpha to 128
	 * out of 255.
	 */
	public RelativeLayout DOLPHINLayoutFULL,toblurRIGHTlAYOUT;
	/**
	 * Static, so one total is shared by every instance and never reset. Each ACTION_DRAG_STARTED
	 * delivered to a MyDragListener adds one.
	 */
	public static int count = 0;

	/**
	 * The children of this container are the dolphin panel's diagram pieces, addressed only by
	 * child index. The dolphin reveal reads indices up to 17, so the inflated layout must hold at
	 * least 18 children; otherwise getChildAt returns null and the animation call on it fails.
	 */
	public RelativeLayout dolphinLayout;
	/**
	 * Each organism has two flags, and its check method counts it as dropped when either one is
	 * true. MyDragListener sets the DROPPEDin flag on a correct drop. FLAG is cleared at every
	 * ACTION_DRAG_STARTED and set on a correct drop, and ACTION_DRAG_ENDED reads it to decide
	 * whether the dragged label gets its alpha back.
	 */
	public boolean DROPPEDDOLPHIN, DROPPEDinDolphin, FLAG;
	/**
	 * For each organism, the plain label is the draggable one, and the GRAY label is shown in its
	 * place once the drop is correct. The check methods set the plain label GONE whenever the
	 * organism counts as dropped.
	 */
	public TextView dolphintxt, yeasttxt, paramoeciomtxt, dolphintxtGRAY,
			yeasttxtGRAY, paramoeciomtxtGRAY, seaurchintxt, seaurchintxtGRAY;

	/**
	 * Each Handler is created while the instance is constructed and binds to that thread's Looper.
	 * The view must therefore be built on a thread that has a Looper, normally the UI thread, or
	 * new Handler() throws; onDetachedFromWindow clears all of them.
	 */
	public Handler firstAudioHandler = new Handler();
	public Handler firstHandler = new Handler();
	public Handler firstTabsHandler = new Handler();
	/**
	 * These Runnables are rebuilt inside each click listener and posted on the matching Handler.
	 * The field keeps only the most recent instance.
	 */
	public Runnable lefttabdolphinThread, lefttabyeastThread,
			lefttabparamociumThread, lefttabseaurchinThread, dolphinFULLThread,
			yeastFULLThread, seaurchinFULLThread, paramoeciumFULLThread;
	/**
	 * There is one Handler per kind of delayed step, so onDetachedFromWindow can cancel each
	 * pending post. The lefttab Handlers carry the staged panel reveals, and the FULL Handlers
	 * carry the posts that attach each panel's close listener.
	 */
	public Handler lefttabdolphinHandler = new Handler();
	public Handler lefttabyeastHandler = new Handler();
	public Handler lefttabparamociumHandler = new Handler();
	public Handler lefttabseaHandlerHandler = new Handler();
	public Handler lefttabseaurchinHandler = new Handler();
	public Handler dolphinFULLHandler = new Handler();
	public Handler yeastFULLHandler = new Handler();
	public Handler seaurchinFULLHandler = new Handler();
	public Handler paramoeciumFULLHandler = new Handler();
	
	/**
	 * Adds one for every ACTION_DROP that reaches one of the four drop areas, correct or not.
	 */
	public int COUNTER=0;
	public boolean allDONE=false;
	public boolean DROPPEDYEAST = false;
	public boolean DROPPEDsEAURCHIN = false;
	public boolean DROPPEDPARAMOECIUM = false;
	/**
	 * Each DROPPEDin flag is set to true by MyDragListener and never reset. Once an organism is
	 * placed, its plain label stays hidden and its image stays non-clickable for the life of the
	 * view, because the close handlers restore those only while the check returns false.
	 */
	public boolean DROPPEDinSeaUrchin = false;
	public boolean DROPPEDinParamoecium = false;
	public boolean DROPPEDinYeast = false;

	/**
	 * Closes the dolphin panel. It fades the close text, resets the panel pieces, and starts a
	 * scale that removes the panel after 1600 ms. Meanwhile the four images and labels are faded
	 * and zoomed back in right away. Each gray label is always animated, and the plain label is
	 * animated too only while its organism is not yet dropped.
	 */
	public View.OnClickListener DOLPHINLayoutFULLClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			ResourceUtil.playSfxSound();
			
		
			animAccess.runAnimationFade(close, 1, 0, 500, 100);

			// the helper updates the child at i and returns the next index
			for (int i = 0; i < dolphinLayout.getChildCount(); i = ViewHelper.setChildAlpha(dolphinLayout, i, 0.0f, i, 1)) {
				// The body runs once per child and only makes the container visible; the per-child
				// reset happens in the loop's update expression. With zero children, neither the
				// body nor the reset runs.
				dolphinLayout.setVisibility(View.VISIBLE);
			}
			
			
			// These calls are made only for their side effect: each one sets its organism's plain
			// label GONE when that organism is dropped. The return values are discarded here, and
			// the branches below call the same methods again.
			checkdolphinTxtActiveState();
			checkyeastTxtActiveState();
			checkpramoeciumTxtActiveState();
			checkseaurchinTxtActiveState();
			
			// Turned off before the scale starts, so a second tap during the 600 ms offset and the
			// 1000 ms scale does not start another close.
			DOLPHINLayoutFULL.setClickable(false);
			// Shrinks the panel from full size to nothing on both axes. The pivot is given in
			// pixels from the panel's left and top edge, 310 and 250 dp, both converted with
			// getDpAsPixelX. It ends 1600 ms after the tap: a 600 ms offset plus a 1000 ms
			// duration.
			ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f,
					0.0f, (ResourceUtil.getDpAsPixelX(310)),
					(ResourceUtil.getDpAsPixelX(250)));

			// The duration, offset and listener are set after startAnimation. They still take
			// effect because a view animation is only initialised and stepped on later draw passes
			// of this same thread.
			DOLPHINLayoutFULL.startAnimation(scaleAnimation);
			scaleAnimation.setDuration(1000);
			scaleAnimation.setStartOffset(600);
			// The work after the scale sits in onAnimationEnd, so the panel is removed and the
			// items regain their clicks only once the shrink has finished.
			scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The cover is removed, and the panel is made transparent, non-clickable and
					// GONE. The next open can then set it VISIBLE and fade it in from 0 without a
					// flash of the old state.
					toblurRIGHTlAYOUT.setVisibility(View.GONE);

					DOLPHINLayoutFULL.setAlpha(0);
					DOLPHINLayoutFULL.setClickable(false);
					DOLPHINLayoutFULL.setVisibility(View.GONE);
					
					// The labels are hidden once more before the per-item restore below. Drop
					// flags cannot change while the panel covers the items, so these calls return
					// the same values as the ones made at the start of the tap.
					checkdolphinTxtActiveState();
					checkyeastTxtActiveState();
					checkpramoeciumTxtActiveState();
					checkseaurchinTxtActiveState();
					
					// Dropped case: the image is shown but left non-clickable, so a placed
					// organism's panel cannot be reopened. Not-dropped case: the image and the
					// plain label regain click and enabled state, and the label is passed to the
					// helper with 0, the value of View.VISIBLE.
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
					
						StringBuilder textTextView = ViewHelper.setVisibilityAndCreateBuilder(dolphintxt, 0, "");
						ViewHelper.appendViewText(CustomViewT2Sc12.this, textTextView);
					}
					// For a dropped yeast, the gray label goes through the helper with 0 and the
					// image stays locked. Otherwise the plain label is made VISIBLE directly and
					// regains both click and enabled state, so it can be long-pressed into a drag
					// again.
					if (checkyeastTxtActiveState()) {
						yeast.setVisibility(View.VISIBLE);
						StringBuilder textTextView = ViewHelper.setVisibilityAndCreateBuilder(yeasttxtGRAY, 0, "");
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
					// Sea urchin follows the same pattern as the dolphin: when dropped, the image
					// is visible but locked; when not dropped, the image, label click and label
					// enabled state come back, and the label goes through the helper with 0.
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
						StringBuilder textTextView =ViewHelper.setVisibilityAndCreateBuilder(seaurchintxt, 0, "");
						ViewHelper.appendViewText(CustomViewT2Sc12.this, textTextView);
					}
					// In the not-dropped case the paramoecium image is made visible before the
					// label is handled, and click and enabled state are restored last.
					if (checkpramoeciumTxtActiveState()) {
						StringBuilder textTextView = ViewHelper.newBuilderWithString("");
						ViewHelper.appendViewText(CustomViewT2Sc12.this, textTextView);
						paramoecium.setVisibility(View.VISIBLE);
						paramoecium.setClickable(false);
					} else if (!checkpramoeciumTxtActiveState()) {
						paramoecium.setVisibility(View.VISIBLE);
						StringBuilder textTextView =ViewHelper.setVisibilityAndCreateBuilder(paramoeciomtxt, 0, "");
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
				
				// Both dolphin branches fade and zoom the image and the gray label back in. Only
				// the not-dropped branch also brings back the plain label, so a dropped organism
				// never shows its draggable label again.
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
				// The yeast branches differ only in that the not-dropped one adds the plain
				// label's fade and zoom. It also runs the yeast-specific append with an empty
				// builder.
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

				// The sea urchin branches animate the image and the gray label in both cases, plus
				// the plain label when not dropped.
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
			// This comes after the paramoecium branches, so the gray paramoecium label is faded
			// and zoomed in whichever branch ran, just as the other three organisms animate their
			// gray label in both branches.
			animAccess.runAnimationFade(paramoeciomtxtGRAY, 0,
					1, 800, 500);
			animAccess.ZoomInOutfromSmallAnimation(
					paramoeciomtxtGRAY, 500);

		}
	};

	public TextView screenLOADtxt;

	public RelativeLayout yeastLayout, seaurchinLayout, paramoeciumLayout;

	/**
	 * Opens the dolphin panel. It locks all four images, shows the panel and the cover, and
	 * shrinks each organism's image and label out of the way. It then clears the panel pieces and
	 * schedules the staged reveal at 2000 ms and the close listener at 13500 ms after the tap.
	 */
	public View.OnClickListener dolphinClickListener = new View.OnClickListener() {

		@Override
		@TargetApi(11)
		public void onClick(View v) {
			
			ResourceUtil.playSfxSound();
			
			// The panel is made VISIBLE at alpha 0, so the fade below starts from transparent
			// rather than from whatever alpha an earlier close left behind.
			DOLPHINLayoutFULL.setVisibility(VISIBLE);
			DOLPHINLayoutFULL.setAlpha(0);

			// All four images lose their click so that no second panel can open over this one. The
			// close handler gives the click back only to organisms whose labels are not yet
			// dropped.
			dolphin.setClickable(false);
			yeast.setClickable(false);
			seaurchin.setClickable(false);
			paramoecium.setClickable(false);

			animAccess.runAnimationFade(DOLPHINLayoutFULL, 0.0f, 1.0f, 100, 100);
			animAccess.ZoomInOutAnEXPAND(DOLPHINLayoutFULL, 0, 10, 0);

			toblurRIGHTlAYOUT.setVisibility(VISIBLE);
			
			checkyeastTxtActiveState();
			checkseaurchinTxtActiveState();
			checkpramoeciumTxtActiveState();
			checkdolphinTxtActiveState();
			
			// Dropped: the image is shrunk together with its gray label. Not dropped: the image is
			// shrunk with the plain label, the gray label fades out, and the plain label is
			// disabled, so it cannot be long-pressed into a drag while the panel is open.
			if(checkdolphinTxtActiveState()==true){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(dolphin, 500);
				animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);
				
			}else{
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(dolphin, 500);
				animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
				animAccess.runAnimationFade(dolphintxtGRAY, 1.0f, 0.0f, 500, 100);

				dolphintxt.setClickable(false);
				dolphintxt.setEnabled(false);
			}
			
			if(checkyeastTxtActiveState()==true){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(yeast, 500);
				animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
			}else{
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(yeast, 500);
				animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
				animAccess.runAnimationFade(yeasttxtGRAY, 1.0f, 0.0f, 500, 100);

				yeasttxt.setEnabled(false);
				yeasttxt.setClickable(false);
			}
			
			if(checkseaurchinTxtActiveState()==true){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(seaurchin, 500);
				animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);

			}else{
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(seaurchin, 500);
				animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
				animAccess.runAnimationFade(seaurchintxtGRAY, 1.0f, 0.0f, 500, 100);

				seaurchintxt.setEnabled(false);
				seaurchintxt.setClickable(false);

			}
			
			if(checkpramoeciumTxtActiveState()==true){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
				
			}else if(checkpramoeciumTxtActiveState()!=true){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
				animAccess.runAnimationFade(paramoeciomtxtGRAY, 1.0f, 0.0f, 500, 100);
				
				paramoeciomtxt.setClickable(false);
				paramoeciomtxt.setEnabled(false);
			}
			// Removes any close listener left over from an earlier opening, so the panel cannot be
			// tapped closed until dolphinFULLThread attaches it again. Passing null still marks
			// the view clickable, so the panel takes taps without acting on them in the meantime.
			DOLPHINLayoutFULL.setOnClickListener(null);
			
			// The loading hint is hidden on the first interaction. Each image listener and the
			// long-press listener do the same check.
			if(screenLOADtxt.getVisibility()==VISIBLE){
				screenLOADtxt.setVisibility(GONE);
			}
			// Each loop step resets a child's alpha and returns the next index
			for (int i = 0;i < dolphinLayout.getChildCount();i = ViewHelper.setChildAlpha(dolphinLayout, i, 0.0f, i, 1)) {
				// clearAnimation cancels any zoom still running on a piece from an earlier
				// opening, so the staged reveal starts every piece from rest.
				dolphinLayout.getChildAt(i).clearAnimation();
				dolphinLayout.setVisibility(VISIBLE);
			}
			
			for (int i = 0;i < yeastLayout.getChildCount();i = ViewHelper.setChildAlpha(yeastLayout, i, 0.0f, i, 1)) {
				yeastLayout.getChildAt(i).clearAnimation();
				yeastLayout.setVisibility(VISIBLE);
			}
			
			for (int i = 0;i < paramoeciumLayout.getChildCount();i = ViewHelper.setChildAlpha(paramoeciumLayout, i, 0.0f, i, 1)) {
			
				yeastLayout.setVisibility(VISIBLE);
			}
			
			for (int i = 0;i < seaurchinLayout.getChildCount();i = ViewHelper.setChildAlpha(seaurchinLayout, i, 0.0f, i, 1)) {
				seaurchinLayout.getChildAt(i).clearAnimation();
				seaurchinLayout.setVisibility(VISIBLE);		
			}

			// Staged reveal of the dolphin panel, timed from when this Runnable runs, 2000 ms
			// after the tap. Pieces appear in pairs from 500 ms up to 9000 ms. The close text then
			// fades and slides in at 9500 ms, and its slide ends at 10500 ms, which is 12500 ms
			// after the tap.
			lefttabdolphinThread = new Runnable() {

				@Override
				public void run() {
					// This uses this class's runAnimationFade, so alpha goes from 0 to 1 over 100
					// ms after a 500 ms delay. In the same window, the slide below moves the same
					// piece along X from 500 dp to 225 dp in 500 ms.
					runAnimationFade(dolphinLayout.getChildAt(10), 100, 500);
					runAnimationTransLate(dolphinLayout.getChildAt(10), "X", ResourceUtil.getDpAsPixelX(500), ResourceUtil.getDpAsPixelX(225), 500, 500);
					runAnimationFade(dolphinLayout.getChildAt(11), 100, 500);
					runAnimationTransLate(dolphinLayout.getChildAt(11), "X", ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(265), 500, 500);
					runAnimationFade(dolphinLayout.getChildAt(0), 1000, 1000);
					// ZoomInOutAnimation adds a 500 ms grow to 110% and a 1000 ms return. With a
					// delay of 1000, child 0 grows from 1000 to 1500 ms and is back to normal size
					// by 2500 ms, while its 1000 ms fade runs from 1000 to 2000 ms.
					ZoomInOutAnimation(dolphinLayout.getChildAt(0), 1000);
					runAnimationFade(dolphinLayout.getChildAt(9), 1000, 1000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(9), 1000);
					runAnimationFade(dolphinLayout.getChildAt(12), 1000, 2000);
					runAnimationTransLate(dolphinLayout.getChildAt(12), "X", ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(100), 500, 2000);
					runAnimationFade(dolphinLayout.getChildAt(17), 1000, 2000);
					runAnimationTransLate(dolphinLayout.getChildAt(17), "X", ResourceUtil.getDpAsPixelX(490), ResourceUtil.getDpAsPixelX(470), 500, 2000);
					runAnimationFade(dolphinLayout.getChildAt(1), 1000, 3000);
					runAnimationFade(dolphinLayout.getChildAt(8), 1000, 3000);
					runAnimationFade(dolphinLayout.getChildAt(2), 1000, 4000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(2), 4000);
					runAnimationFade(dolphinLayout.getChildAt(7), 1000, 4000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(7), 4000);
					runAnimationFade(dolphinLayout.getChildAt(13), 1000, 5000);
					runAnimationTransLate(dolphinLayout.getChildAt(13), "X", ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(100), 500, 5000);
					runAnimationFade(dolphinLayout.getChildAt(16), 1000, 5000);
					runAnimationTransLate(dolphinLayout.getChildAt(16), "X", ResourceUtil.getDpAsPixelX(470), ResourceUtil.getDpAsPixelX(450), 500, 5000);
					runAnimationFade(dolphinLayout.getChildAt(3), 1000, 6000);
					runAnimationFade(dolphinLayout.getChildAt(6), 1000, 6000);
					runAnimationFade(dolphinLayout.getChildAt(4), 1000, 7000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(4), 7000);
					runAnimationFade(dolphinLayout.getChildAt(14), 1000, 8000);
					runAnimationTransLate(dolphinLayout.getChildAt(14), "Y", ResourceUtil.getDpAsPixelX(500), ResourceUtil.getDpAsPixelX(480), 500, 8000);
					runAnimationFade(dolphinLayout.getChildAt(5), 1000, 9000);
					runAnimationTransLate(dolphinLayout.getChildAt(5), "Y", ResourceUtil.getDpAsPixelX(320), ResourceUtil.getDpAsPixelX(330), 500, 9000);
					runAnimationFade(dolphinLayout.getChildAt(15), 1000, 9000);
					runAnimationTransLate(dolphinLayout.getChildAt(15), "Y", ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(335), 500, 9000);

					animAccess.runAnimationFade(close, 0.0f, 1.0f, 500, 9500);
					// The close text moves along X from 580 dp to 540 dp over 1000 ms, starting
					// with its fade at 9500 ms.
					runAnimationTransLate(close, "X", ResourceUtil.getDpAsPixelX(580), ResourceUtil.getDpAsPixelX(540), 1000, 9500);
				}
			};
			// Every delay inside lefttabdolphinThread is measured from this post, so the whole
			// sequence is shifted 2000 ms after the tap.
			lefttabdolphinHandler.postDelayed(lefttabdolphinThread, 2000);
			
			dolphinFULLThread = new Runnable() {

				@Override
				public void run() {

					DOLPHINLayoutFULL.setOnClickListener(DOLPHINLayoutFULLClickListener);
				}
			};
			// 13500 ms is one second after the reveal's last slide ends at 12500 ms, so the panel
			// can be tapped closed only once its pieces are all in place.
			dolphinFULLHandler.postDelayed(dolphinFULLThread, 13500);

		}
	};

	public RelativeLayout YEASTLayoutFULL;

	
	/**
	 * Opens the yeast panel in the same order as the dolphin listener: hide the loading hint,
	 * clear the pieces, show the cover and panel, then shrink the four organisms by their dropped
	 * flags. It posts the close listener at 9000 ms and the staged reveal at 2000 ms after the
	 * tap.
	 */
	public OnClickListener yeastClickListener = new OnClickListener() {

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public void onClick(View v) {


			ResourceUtil.playSfxSound();

			if(screenLOADtxt.getVisibility()==View.VISIBLE){
				screenLOADtxt.setVisibility(View.GONE);
			}
			
			
			// the step also sets the alpha of child i to 0
			for(int i=0;i<yeastLayout.getChildCount();i=ViewHelper.setChildAlpha(yeastLayout, i, 0.0f, i, 1))
			{
				yeastLayout.setVisibility(View.VISIBLE);
			}


			// The cover is shown before the images are locked and the panel appears, all within
			// this one call, so the user never sees the panel without the cover behind it.
			toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);

			yeast.setClickable(false);
			dolphin.setClickable(false);
			seaurchin.setClickable(false);
			paramoecium.setClickable(false);
			YEASTLayoutFULL.setVisibility(View.VISIBLE);
			YEASTLayoutFULL.setAlpha(0.0f);

			animAccess.runAnimationFade(YEASTLayoutFULL, 0.0f, 1.0f, 100, 100);
			animAccess.ZoomInOutAnEXPAND(YEASTLayoutFULL, 0, 10, 0);

			////TO lock other 3 Text...
			
			checkyeastTxtActiveState();
			checkseaurchinTxtActiveState();
			checkpramoeciumTxtActiveState();
			checkyeastTxtActiveState();
			
			
			// The yeast is handled first because this panel belongs to it. Its branches match the
			// dolphin listener's: shrink image and gray label when dropped; otherwise shrink image
			// and plain label, fade the gray label out and disable the plain label.
			if(checkyeastTxtActiveState())
			{

				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(yeast, 500);
				animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
			}
			else
			{				
				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(yeast, 500);
				animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
				animAccess.runAnimationFade(yeasttxtGRAY, 1.0f, 0.0f, 500, 100);
				yeasttxt.setEnabled(false);
				yeasttxt.setClickable(false);
			}


			if(checkdolphinTxtActiveState())
			{

				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(dolphin, 500);
				animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);
			}
			else
			{				
				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(dolphin, 500);
				animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
				animAccess.runAnimationFade(dolphintxtGRAY, 1.0f, 0.0f, 500, 100);
				dolphintxt.setClickable(false);
				dolphintxt.setEnabled(false);
			}

			if(checkseaurchinTxtActiveState())
			{

				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(seaurchin, 500);
				animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);
			}
			else
			{				
				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(seaurchin, 500);
				animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
				animAccess.runAnimationFade(seaurchintxtGRAY, 1.0f, 0.0f, 500, 100);
				seaurchintxt.setEnabled(false);
				seaurchintxt.setClickable(false);
			}


			if(checkpramoeciumTxtActiveState())
			{
				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
			}
			else if(!checkpramoeciumTxtActiveState())
			{				
				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
				animAccess.runAnimationFade(paramoeciomtxtGRAY, 1.0f, 0.0f, 500, 100);
				paramoeciomtxt.setClickable(false);
				paramoeciomtxt.setEnabled(false);
			}


			// The close listener is attached 9000 ms after the tap. The staged reveal, posted at
			// 2000 ms, runs its last slide from 8200 to 9200 ms after the tap.
			yeastFULLThread=new Runnable() {

				@Override
				public void run() {

					YEASTLayoutFULL.setOnClickListener(YEASTLayoutFULLClickListener);
				}
			};yeastFULLHandler.postDelayed(yeastFULLThread, 9000);

			// Staged reveal of the yeast panel. Children 7 and 8 slide in from 500 ms. Then
			// children 6 down to 0 fade in one per second from 1000 to 6000 ms, with 1 and 2
			// together at 5000 ms and zooms on 6, 4, 2 and 0. The close text comes in at 6200 ms.
			lefttabyeastThread=new Runnable() {

				public void run() {
					
					// Child 7 slides from 500 dp to 240 dp and child 8 from 200 dp to 290 dp, each
					// over 500 ms, while a 100 ms fade makes them visible at the start of the
					// slide.
					runAnimationFade(yeastLayout.getChildAt(7), 100, 500);
					runAnimationTransLate(yeastLayout.getChildAt(7),"X",ResourceUtil.getDpAsPixelX(500), ResourceUtil.getDpAsPixelX(240), 500, 500);

					runAnimationFade(yeastLayout.getChildAt(8), 100, 500);
					runAnimationTransLate(yeastLayout.getChildAt(8),"X",ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(290), 500, 500);

					runAnimationFade(yeastLayout.getChildAt(6), 1000, 1000);
					ZoomInOutAnimation(yeastLayout.getChildAt(6), 1000);
					
					runAnimationFade(yeastLayout.getChildAt(5), 1000, 2000);

					runAnimationFade(yeastLayout.getChildAt(4), 1000, 3000);
					ZoomInOutAnimation(yeastLayout.getChildAt(4), 3000);

					runAnimationFade(yeastLayout.getChildAt(3), 1000, 4000);

					runAnimationFade(yeastLayout.getChildAt(2), 1000, 5000);
					ZoomInOutAnimation(yeastLayout.getChildAt(2), 5000);

					runAnimationFade(yeastLayout.getChildAt(1), 1000, 5000);
					runAnimationFade(yeastLayout.getChildAt(0), 1000, 6000);
					ZoomInOutAnimation(yeastLayout.getChildAt(0), 6000);
					
					animAccess.runAnimationFade(close, 0.0f, 1.0f, 500, 6200);
					runAnimationTransLate(close,"X",ResourceUtil.getDpAsPixelX(580), ResourceUtil.getDpAsPixelX(540), 1000, 6200);
				}
			};
			// Delays inside lefttabyeastThread count from this post, 2000 ms after the tap.
			lefttabyeastHandler.postDelayed(lefttabyeastThread, 2000);
		}

	};

    /**
     * Closes the yeast panel. The scale eases in and out with an AccelerateDecelerateInterpolator,
     * and its duration, offset and interpolator are all set before startAnimation, so it ends 1600
     * ms after the tap. The item fade-ins start immediately and choose the plain or gray label by
     * each dropped flag.
     */
    public View.OnClickListener YEASTLayoutFULLClickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            animAccess.runAnimationFade(close, 1f, 0f, 500, 100);
            for (int i = 0; i < yeastLayout.getChildCount(); i = ViewHelper.setChildAlpha(yeastLayout, i, 0f, i, 1)) {
                yeastLayout.setVisibility(View.VISIBLE);
            }

            // The pivot is 310 by 250 dp from the panel's top-left, converted with getDpAsPixelX,
            // the same point the other close handlers use.
            ScaleAnimation outAnimation = new ScaleAnimation(1f, 0.0f, 1f, 0.0f, ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250));
            outAnimation.setDuration(1000);
            outAnimation.setStartOffset(600);
            outAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            // Clicks are turned off right after the scale starts, within the same call, so no
            // second tap can be handled in between.
            YEASTLayoutFULL.startAnimation(outAnimation);
            YEASTLayoutFULL.setClickable(false);
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @SuppressLint("NewApi")
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onAnimationEnd(Animation animation) {

                    // When the shrink ends, the cover goes away and the panel is made transparent,
                    // non-clickable and GONE, ready for the next open's fade from 0.
                    toblurRIGHTlAYOUT.setVisibility(View.GONE);
                    YEASTLayoutFULL.setAlpha(0f);
                    YEASTLayoutFULL.setClickable(false);
                    YEASTLayoutFULL.setVisibility(View.GONE);

                    checkdolphinTxtActiveState();
                    checkyeastTxtActiveState();
                    checkpramoeciumTxtActiveState();
                    checkseaurchinTxtActiveState();
                    if (checkdolphinTxtActiveState()) {
                        ViewHelper.appendLayoutText(CustomViewT2Sc12.this, ViewHelper.newBuilderWithString(""));
                        dolphin.setVisibility(View.VISIBLE);
                        dolphin.setClickable(false);
                    } else if (!checkdolphinTxtActiveState()) {
                        dolphin.setClickable(true);
                        dolphintxt.setClickable(true);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphintxt.setVisibility(View.VISIBLE);
                        dolphintxt.setEnabled(true);
                    }
                    // For a dropped yeast, the image and the gray label are both made VISIBLE
                    // directly and the image stays non-clickable. The not-dropped branch restores
                    // the plain label, the image click and the label's enabled state.
                    if (checkyeastTxtActiveState()) {
                        yeast.setVisibility(View.VISIBLE);
                        yeasttxtGRAY.setVisibility(View.VISIBLE);
                        yeast.setClickable(false);

                    } else if (!checkyeastTxtActiveState()) {
                        ViewHelper.appendLayoutTextAlt(CustomViewT2Sc12.this, ViewHelper.newBuilderWithString(""));
                        yeasttxt.setVisibility(View.VISIBLE);
                        yeast.setVisibility(View.VISIBLE);
                        yeast.setClickable(true);
                        yeasttxt.setEnabled(true);
                        yeasttxt.setClickable(true);
                    }
                    if (checkseaurchinTxtActiveState()) {
                        ViewHelper.appendLayoutText(CustomViewT2Sc12.this, ViewHelper.newBuilderWithString(""));
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchin.setClickable(false);

                    } else if (!checkseaurchinTxtActiveState()) {
                        seaurchin.setClickable(true);
                        seaurchintxt.setClickable(true);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxt.setVisibility(View.VISIBLE);
                        seaurchintxt.setEnabled(true);

                        ViewHelper.appendLayoutText(CustomViewT2Sc12.this,new StringBuilder().append(""));
                    }
                    if (checkpramoeciumTxtActiveState()) {

                        ViewHelper.appendLayoutText(CustomViewT2Sc12.this, ViewHelper.newBuilderWithString(""));
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(false);

                    } else if (!checkpramoeciumTxtActiveState()) {
                        paramoecium.setVisibility(View.VISIBLE);
                        ViewHelper.appendLayoutText(CustomViewT2Sc12.this, ViewHelper.setVisibilityAndCreateBuilder(paramoeciomtxt, 0, ""));

                        paramoecium.setClickable(true);
                        paramoeciomtxt.setClickable(true);
                        paramoeciomtxt.setEnabled(true);

                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkseaurchinTxtActiveState();

            if (checkdolphinTxtActiveState()) {

                animAccess.runAnimationFade(dolphin, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
            } else if (!checkdolphinTxtActiveState()) {

                animAccess.runAnimationFade(dolphin, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxt, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);

            }
            if (checkyeastTxtActiveState()) {
                animAccess.runAnimationFade(yeast, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);

            } else if (!checkyeastTxtActiveState()) {

                animAccess.runAnimationFade(yeast, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);

                animAccess.runAnimationFade(yeasttxt, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 500);


                // In the not-dropped case, the gray yeast label uses a 1000 ms value where the
                // other fades in this listener use 800.
                animAccess.runAnimationFade(yeasttxtGRAY, 0f, 1f, 1000, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);

            }
            if (checkseaurchinTxtActiveState()) {
                animAccess.runAnimationFade(seaurchin, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);

            } else if (!checkseaurchinTxtActiveState()) {

                animAccess.runAnimationFade(seaurchin, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
                animAccess.runAnimationFade(seaurchintxt, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 500);

            }
            if (checkpramoeciumTxtActiveState()) {
                animAccess.runAnimationFade(paramoecium, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);

            } else if (!checkpramoeciumTxtActiveState()) {
                ViewHelper.appendLayoutText(CustomViewT2Sc12.this, ViewHelper.newBuilderWithString(""));
                animAccess.runAnimationFade(paramoecium, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
                animAccess.runAnimationFade(paramoeciomtxt, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt, 500);

            }

        }
    };

	public RelativeLayout SEAURCHINLayoutFULL;

	/**
	 * Opens the sea urchin panel in the same order as the yeast listener. It posts the staged
	 * reveal at 2000 ms and the close listener at 8500 ms after the tap.
	 */
	public OnClickListener seaurchinClickListener = new OnClickListener() {

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public void onClick(View v) {

			ResourceUtil.playSfxSound();


			if (screenLOADtxt.getVisibility() == View.VISIBLE) {
				screenLOADtxt.setVisibility(View.GONE);
			}

			// Animations for the Laoding and Others

			for (int i = 0; i < seaurchinLayout.getChildCount(); i = ViewHelper.setChildAlpha(seaurchinLayout, i,
					0.0F, i, 1)) {
				seaurchinLayout.setVisibility(View.VISIBLE);
			}

			// Locking all four images here, before the panel shows, means a tap on another image
			// during the 8500 ms wait cannot open a second panel.
			yeast.setClickable(false);
			dolphin.setClickable(false);
			seaurchin.setClickable(false);
			paramoecium.setClickable(false);

			// For the Full Fledged layout Added

			toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);
			SEAURCHINLayoutFULL.setVisibility(View.VISIBLE);
			SEAURCHINLayoutFULL.setAlpha(0.0F);
			animAccess.runAnimationFade(SEAURCHINLayoutFULL, 0.0F, 1.0F, 100, 100);
			animAccess.ZoomInOutAnEXPAND(SEAURCHINLayoutFULL, 0, 10, 0);

			// Animation to be shown for the texts

			checkdolphinTxtActiveState();

			checkyeastTxtActiveState();

			checkseaurchinTxtActiveState();

			checkpramoeciumTxtActiveState();

			// The sea urchin is checked first, then yeast, dolphin and paramoecium. Each uses the
			// same rule: a dropped organism shrinks with its gray label, while an open one shrinks
			// with its plain label, which is then disabled.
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

			// Staged reveal of the sea urchin panel on children 0 to 10. Children 6 and 7 slide in
			// at 500 ms, 0 and 5 pulse at 2000 and 2200 ms, 8 and 10 slide at 2000 ms, 1 and 4
			// fade at 3000 and 3200 ms, 2 and 3 pulse at 4000 ms, and 9 slides along Y at 6000 ms.
			lefttabseaurchinThread = new Runnable() {

				@Override
				public void run() {

					// For Left Bubble

					runAnimationFade(seaurchinLayout.getChildAt(6), 100, 500);
					// Child 6 moves along X from 500 dp to 220 dp over 500 ms, and child 7 from
					// 200 dp to 245 dp.
					runAnimationTransLate(seaurchinLayout.getChildAt(6),
							"X", ResourceUtil.getDpAsPixelX(500), ResourceUtil.getDpAsPixelX(220), 500, 500);

					// For Right Bubble

					runAnimationFade(seaurchinLayout.getChildAt(7), 100, 500);
					runAnimationTransLate(seaurchinLayout.getChildAt(7),
							"X", ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(245), 500, 500);

					// For Water Waves

					runAnimationFade(seaurchinLayout.getChildAt(0), 1000, 2000);
					// The pulse starts at 2000 ms, as does the fade, so the piece grows to 110%
					// while its alpha rises and settles back by 3500 ms.
					ZoomInOutAnimation(seaurchinLayout.getChildAt(0), 2000);

					runAnimationFade(seaurchinLayout.getChildAt(5), 1000, 2200);
					ZoomInOutAnimation(seaurchinLayout.getChildAt(5), 2200);

					// For the Bottom Point Thread
					runAnimationFade(seaurchinLayout.getChildAt(8), 100, 2000);
					runAnimationTransLate(seaurchinLayout.getChildAt(8),
							"X", ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(40), 1000, 2000);

					// For the top Thread

					runAnimationFade(seaurchinLayout.getChildAt(10), 100, 2000);
					runAnimationTransLate(seaurchinLayout.getChildAt(10),
							"X", ResourceUtil.getDpAsPixelX(450), ResourceUtil.getDpAsPixelX(430), 1000, 2000);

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
							"Y", ResourceUtil.getDpAsPixelX(500), ResourceUtil.getDpAsPixelX(480), 1000, 6000);

					// For the Cross Button
					animAccess.runAnimationFade(close, 0.0F, 1.0F, 500, 6200);
					runAnimationTransLate(close,"X",
							ResourceUtil.getDpAsPixelX(580), ResourceUtil.getDpAsPixelX(540), 1000, 6200);




				}
			};
			// Times inside lefttabseaurchinThread count from this post. Child 9's slide ends 9000
			// ms after the tap, and the close text's slide ends at 9200 ms.
			lefttabseaurchinHandler.postDelayed(lefttabseaurchinThread, 2000L);

			// Full Animation Thread Added

			seaurchinFULLThread = new Runnable() {

				@Override
				public void run() {

					// The full layout only reacts to clicks once the reveal has run

					SEAURCHINLayoutFULL.setOnClickListener(SEAURCHINLayoutFULLClickListener);
				}
			};
			// The close listener arrives 8500 ms after the tap.
			seaurchinFULLHandler.postDelayed(seaurchinFULLThread, 8500L);
		}
	};// END OF OCL

    /**
     * Closes the sea urchin panel. Its reset loop sets each child's alpha to 0 itself, the scale
     * ends 1600 ms after the tap, and every organism fade-in here waits 1000 ms instead of the 500
     * ms used by the other close handlers.
     */
    public OnClickListener SEAURCHINLayoutFULLClickListener = new OnClickListener() {

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void onClick(View v) {
            ResourceUtil.playSfxSound();

            animAccess.runAnimationFade(close, 1f, 0f, 500, 100);

            // Every child of seaurchinLayout goes back to alpha 0 so the next opening's fades
            // start from transparent. getChildAt cannot return null here because i stays below
            // getChildCount().
            for (int i = 0; i < seaurchinLayout.getChildCount(); i++) {
                seaurchinLayout.setVisibility(View.VISIBLE);
                View child = seaurchinLayout.getChildAt(i);
                child.setAlpha(0.0f);
            }

            ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f,
                    0.0f, ResourceUtil.getDpAsPixelX(310),
                    ResourceUtil.getDpAsPixelX(250));
            // The panel is gone 1600 ms after the tap: 600 ms offset plus 1000 ms duration.
            scaleAnim.setDuration(1000);
            scaleAnim.setStartOffset(600);
            SEAURCHINLayoutFULL.startAnimation(scaleAnim);
            SEAURCHINLayoutFULL.setClickable(false);

            scaleAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                public void onAnimationEnd(Animation animation) {

                    // Same ending as the other close handlers: remove the cover, then make the
                    // panel transparent, GONE and non-clickable.
                    toblurRIGHTlAYOUT.setVisibility(View.GONE);

                    SEAURCHINLayoutFULL.setAlpha(0.0f);
                    SEAURCHINLayoutFULL.setVisibility(View.GONE);
                    SEAURCHINLayoutFULL.setClickable(false);

                    checkdolphinTxtActiveState();
                    checkyeastTxtActiveState();
                    checkpramoeciumTxtActiveState();
                    checkseaurchinTxtActiveState();
                    if (checkdolphinTxtActiveState()) {
                        StringBuilder builder = ViewHelper
                                .newBuilderWithString("");
                        ViewHelper.appendViewState(
                                CustomViewT2Sc12.this, builder);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphin.setClickable(false);
                    } else if (!checkdolphinTxtActiveState()) {
                        dolphin.setClickable(true);
                        dolphintxt.setClickable(true);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphintxt.setVisibility(View.VISIBLE);
                        dolphintxt.setEnabled(true);
                        StringBuilder stringBuilder1 = new StringBuilder("");
                        ViewHelper.appendViewState(
                                CustomViewT2Sc12.this, stringBuilder1);

                    }

                    // For a dropped yeast, the gray label is passed with 0, the value of
                    // View.VISIBLE, to the helper before the yeast-specific append, and the image
                    // stays locked.
                    if (checkyeastTxtActiveState()) {
                        yeast.setVisibility(View.VISIBLE);
                        StringBuilder builder1 = ViewHelper.setVisibilityAndCreateBuilder(
                                yeasttxtGRAY, 0, "");
                        ViewHelper.appendYeastStateT2(CustomViewT2Sc12.this,
                                builder1);
                        yeast.setClickable(false);

                    } else if (!checkyeastTxtActiveState()) {
                        StringBuilder stringBuilder = ViewHelper
                                .newBuilderWithString("");
                        ViewHelper.appendYeastStateT2(CustomViewT2Sc12.this,
                                stringBuilder);
                        yeasttxt.setVisibility(View.VISIBLE);
                        yeast.setVisibility(View.VISIBLE);
                        yeast.setClickable(true);
                        yeasttxt.setEnabled(true);
                        yeasttxt.setClickable(true);

                    }

                    if (checkseaurchinTxtActiveState()) {
                        StringBuilder builder = ViewHelper
                                .newBuilderWithString("");
                        ViewHelper.appendViewState(
                                CustomViewT2Sc12.this, builder);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchin.setClickable(false);
                    } else if (!checkseaurchinTxtActiveState()) {
                        seaurchin.setClickable(true);
                        seaurchintxt.setClickable(true);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxt.setVisibility(View.VISIBLE);
                        seaurchintxt.setEnabled(true);
                        StringBuilder stringBuilder1 = new StringBuilder("");
                        ViewHelper.appendViewState(
                                CustomViewT2Sc12.this, stringBuilder1);
                    }
                    if (checkpramoeciumTxtActiveState()) {
                        StringBuilder builder = ViewHelper
                                .newBuilderWithString("");
                        ViewHelper.appendViewState(
                                CustomViewT2Sc12.this, builder);
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(false);
                    } else if (!checkpramoeciumTxtActiveState()) {
                        paramoecium.setVisibility(View.VISIBLE);

                        StringBuilder stringBuilder = ViewHelper.setVisibilityAndCreateBuilder(
                                paramoeciomtxt, 0, "");
                        ViewHelper.appendViewState(CustomViewT2Sc12.this,
                                stringBuilder);
                        paramoecium.setClickable(true);
                        paramoeciomtxt.setClickable(true);
                        paramoeciomtxt.setEnabled(true);
                    }
                }

            });

            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkseaurchinTxtActiveState();

            if (checkdolphinTxtActiveState()) {
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 1000);

                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 1000);
            } else if (!checkdolphinTxtActiveState()) {

                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 1000);

                animAccess.runAnimationFade(dolphintxt, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 1000);

                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 1000);
            }

            // In the dropped case, the yeast image is also made VISIBLE explicitly before its 1000
            // ms fade.
            if (checkyeastTxtActiveState()) {
                yeast.setVisibility(View.VISIBLE);
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 1000);

                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 1000,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,
                        1000);
            } else if (!checkyeastTxtActiveState()) {
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 1000);

                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 1000,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,
                        1000);

                animAccess.runAnimationFade(yeasttxt, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 1000);
            }

            if (checkseaurchinTxtActiveState()) {

                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 1000);

                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 1000);

            } else if (!checkseaurchinTxtActiveState()) {
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 1000);

                animAccess.runAnimationFade(seaurchintxt, 0.0f, 1.0f, 800,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 1000);

                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 1000);

            }

            if (checkpramoeciumTxtActiveState()) {

                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 1000);

                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 1000);

            } else if (!checkpramoeciumTxtActiveState()) {
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 1000);

                animAccess.runAnimationFade(paramoeciomtxt, 0.0f, 1.0f, 800,
                        1000);
                animAccess
                        .ZoomInOutfromSmallAnimation(paramoeciomtxt, 1000);

                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 1000);

            }

        }
    };

    public RelativeLayout PARAMOECIUMLayoutFULL;

    /*
     *
     * Click Listeners
     */
    public View.OnClickListener paramoeciumClickListener = new View.OnClickListener()
    {
        
        // Opens the paramoecium panel. It locks the four images first, then clears the panel
        // pieces, shows the cover and panel, and shrinks the four organisms. It posts the close
        // listener at 10000 ms and the staged reveal at 2500 ms after the tap.
        @Override
        @TargetApi(11)
        public void onClick(View v)
        {
            ResourceUtil.playSfxSound();
            // The images are locked before anything else here, so even the loading hint and the
            // piece reset happen with no image able to take a second tap.
            paramoecium.setClickable(false);
            yeast.setClickable(false);
            dolphin.setClickable(false);
            seaurchin.setClickable(false);
            

            if (screenLOADtxt.getVisibility() == View.VISIBLE)
            {
                screenLOADtxt.setVisibility(View.GONE);
            }
            // The helper prepares child i of the layout and returns the next index
            for(int i=0;i<paramoeciumLayout.getChildCount();i = ViewHelper.setChildAlpha(paramoeciumLayout,i,0.0F,i,1))
            {
                paramoeciumLayout.setVisibility(View.VISIBLE);
            }  
           
         
            
            // The cover and panel are shown after the piece reset. All of these steps finish in
            // this call, before any posted step runs.
            toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);
          
            PARAMOECIUMLayoutFULL.setVisibility(View.VISIBLE);
            PARAMOECIUMLayoutFULL.setAlpha(0);
            animAccess.runAnimationFade(PARAMOECIUMLayoutFULL, 0f, 1f, 100, 100);
            animAccess.ZoomInOutAnEXPAND(PARAMOECIUMLayoutFULL, 0, 5, 0);

            checkpramoeciumTxtActiveState();
            checkyeastTxtActiveState();
            checkseaurchinTxtActiveState();
            checkdolphinTxtActiveState();

            if (checkpramoeciumTxtActiveState())
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);
                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);

            }
            else
            {
                // In the not-dropped paramoecium case, the gray label is shrunk along with the
                // plain one rather than faded out; the yeast branch below does the same, while sea
                // urchin and dolphin fade theirs.
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
                paramoeciomtxt.setClickable(false);
                paramoeciomtxt.setEnabled(false);

            }

            if (checkyeastTxtActiveState())
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);

            }
            else
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
                 animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
				
                yeasttxt.setEnabled(false);
                yeasttxt.setClickable(false);
            }

            if (checkseaurchinTxtActiveState())
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);

            }
            else
            {

                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 1f, 0f, 500, 100);
                seaurchintxt.setEnabled(false);
                seaurchintxt.setClickable(false);
            }

            if (checkdolphinTxtActiveState())
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);

            }
            else
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 1f, 0f, 500, 100);
                dolphintxt.setClickable(false);
                dolphintxt.setEnabled(false);
            }

            paramoeciumFULLThread = new Runnable()
            {
                
                @Override
                public void run()
                {
                   PARAMOECIUMLayoutFULL.setOnClickListener(PARAMOECIUMLayoutFULLClickListener);
                    
                }
            };
           
            // 10000 ms after the tap is 300 ms after the reveal's last step ends. The reveal is
            // posted at 2500 ms, and its close-text slide runs 6200 plus 1000 ms, which ends at
            // 9700 ms.
            paramoeciumFULLHandler.postDelayed(paramoeciumFULLThread, 10000);
          
          
            // Same sequence and timings as the yeast reveal, applied to paramoecium children 0 to
            // 8, but posted 500 ms later.
            lefttabparamociumThread = new Runnable()
            {
                
                @Override
                @TargetApi(11)
				public void run()
                {
                	
                	// Child 7 slides along X from 500 dp to 230 dp and child 8 from 200 dp to 242
                	// dp, each over 500 ms after a 500 ms delay.
                	runAnimationFade(paramoeciumLayout.getChildAt(7), 100,
                            500);
                	runAnimationTransLate(paramoeciumLayout.getChildAt(7), "X",
                    		  ResourceUtil.getDpAsPixelX(500), ResourceUtil. getDpAsPixelX(230),
                            500, 500);
                	
                	runAnimationFade(paramoeciumLayout.getChildAt(8), 100,
                            500);
                	runAnimationTransLate(paramoeciumLayout.getChildAt(8), "X",
                    		ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(242),
                            500, 500);
                	
                	runAnimationFade(paramoeciumLayout.getChildAt(6), 1000,
                            1000);
                	ZoomInOutAnimation(paramoeciumLayout.getChildAt(6), 1000);
                	
                	runAnimationFade(paramoeciumLayout.getChildAt(5), 1000,
                            2000);
                	runAnimationFade(paramoeciumLayout.getChildAt(4), 1000,
                            3000);
                	ZoomInOutAnimation(paramoeciumLayout.getChildAt(4), 3000);


                    runAnimationFade(paramoeciumLayout.getChildAt(3), 1000,
                            4000);

                    runAnimationFade(paramoeciumLayout.getChildAt(2), 1000,
                            5000);
                    ZoomInOutAnimation(paramoeciumLayout.getChildAt(2), 5000);

                    runAnimationFade(paramoeciumLayout.getChildAt(1), 1000,
                            5000);
                    runAnimationFade(paramoeciumLayout.getChildAt(0), 1000,
                            6000);
                    ZoomInOutAnimation(paramoeciumLayout.getChildAt(0), 6000);
                    
                	animAccess.runAnimationFade(close, 0f, 1f, 500, 6200);
					runAnimationTransLate(close, "X",
							  ResourceUtil.getDpAsPixelX(580), ResourceUtil.getDpAsPixelX(540),
							  1000, 6200);
					
                    
                   
                }
            };
            // Delays inside lefttabparamociumThread count from this post, 2500 ms after the tap.
            lefttabparamociumHandler.postDelayed(lefttabparamociumThread,
					 2500);
        }
    };

    /** LAYOUT VARIABLES */
    public ImageView WRONG1,RIGHT1,WRONG2,RIGHT2,WRONG3,RIGHT3,WRONG4,RIGHT4;

    public RelativeLayout DOLPHINLayouttab,YEASTLayouttab,SEAURCHINLayouttab,PARAMOECIUMLayouttab;

    public RelativeLayout grayLayout ;

    public LayoutInflater mInflater;

    /**
     * droplayoutTOP starts at half alpha in the constructor and is faded up with the organisms at
     * the 8000 ms mark.
     */
    public RelativeLayout droplayoutTOP,droplayout;

    /**
     * The four drop areas. A takes the dolphin label, B the sea urchin label, C the paramoecium
     * label and D the yeast label; MyLongTouchListener attaches listeners by this pairing, and
     * MyDragListener checks the same pairs.
     */
    public TextView dolphindropA,dolphindropB,dolphindropC,dolphindropD ;

    /**
     * Made VISIBLE by MyDragListener when COUNTERALLCORRECT reaches 4.
     */
    public TextView tvWLLDONE;

    /**
     * The constructor gives correctAnsLayout's children 0, 2, 4 and 6 bitmaps, so that layout must
     * have at least seven children.
     */
    public RelativeLayout rootContainer, correctAnsLayout;

    public Button correctAns;

    /** RUNNABLE DECLARATIONS */
    public Runnable firstAudioThread;

    /**
     * Closes the paramoecium panel. Its scale lasts 500 ms instead of 1000, so the panel is gone
     * 1100 ms after the tap. Its dropped branches also make the sea urchin and paramoecium gray
     * labels VISIBLE directly.
     */
    public OnClickListener PARAMOECIUMLayoutFULLClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            animAccess.runAnimationFade(close, 1.0f, 0.0f, 500, 100);

            for (int i = 0; i < paramoeciumLayout.getChildCount(); i = ViewHelper.setChildAlpha(paramoeciumLayout,i,0.0f,i,1)) {
                paramoeciumLayout.setVisibility(View.VISIBLE);
            }
            // Scales from 1 to 0 on both axes; the int literals widen to the float parameters.
            ScaleAnimation paramoeciumLayoutFULL1 = new ScaleAnimation(1, 0, 1, 0,ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250));
            paramoeciumLayoutFULL1.setDuration(500);
            paramoeciumLayoutFULL1.setStartOffset(600);
            PARAMOECIUMLayoutFULL.startAnimation(paramoeciumLayoutFULL1);
            PARAMOECIUMLayoutFULL.setClickable(false);
            // The listener is attached after startAnimation and still receives onAnimationEnd,
            // because the scale only advances on later draw passes of this thread.
            paramoeciumLayoutFULL1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                @TargetApi(11)
                public void onAnimationEnd(Animation arg0) {
                    toblurRIGHTlAYOUT.setVisibility(View.GONE);
                    PARAMOECIUMLayoutFULL.setAlpha(0);
                    PARAMOECIUMLayoutFULL.setVisibility(View.GONE);
                    PARAMOECIUMLayoutFULL.setClickable(false);

                    checkdolphinTxtActiveState();
                    checkyeastTxtActiveState();
                    checkpramoeciumTxtActiveState();
                    checkseaurchinTxtActiveState();

                    if(checkdolphinTxtActiveState()){
                        StringBuilder  str1 = ViewHelper.newBuilderWithString("");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphin.setClickable(false);
                    }
                    else if(checkdolphinTxtActiveState()==false){
                        dolphin.setClickable(true);
                        dolphintxt.setClickable(true);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphintxt.setVisibility(View.VISIBLE);
                        dolphintxt.setEnabled(true);
                        StringBuilder  str1 = new StringBuilder().append("");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                    }
                    
                    if(checkyeastTxtActiveState()){
                        yeast.setVisibility(View.VISIBLE);
                        StringBuilder  str1 = ViewHelper.setVisibilityAndCreateBuilder(yeasttxtGRAY, 0, "");
                        ViewHelper.appendViewBuilderAlt(CustomViewT2Sc12.this, str1);
                        yeast.setClickable(false);
                    }
                    else if(checkyeastTxtActiveState()==false){
                        StringBuilder  str1 = ViewHelper.newBuilderWithString("");
                        ViewHelper.appendViewBuilderAlt(CustomViewT2Sc12.this, str1);
                        yeasttxt.setVisibility(View.VISIBLE);
                        yeast.setVisibility(View.VISIBLE);
                        // In the not-dropped yeast case, the gray label is made VISIBLE as well as
                        // the plain label and the image.
                        yeasttxtGRAY.setVisibility(View.VISIBLE);
                        yeasttxt.setEnabled(true);
                        yeasttxt.setClickable(true);
                        yeast.setClickable(true);
                    }
                    
                    if(checkseaurchinTxtActiveState()){
                        StringBuilder  str1 = ViewHelper.newBuilderWithString("");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxtGRAY.setVisibility(View.VISIBLE);
                        seaurchin.setClickable(false);
                    }
                    else if(checkseaurchinTxtActiveState()==false){
                        seaurchin.setClickable(true);
                        seaurchintxt.setClickable(true);
                        seaurchintxt.setEnabled(true);
                        seaurchin.setVisibility(View.VISIBLE);
                        StringBuilder  str1 = ViewHelper.setVisibilityAndCreateBuilder(seaurchintxt, 0, "");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                    }
                    // For a dropped paramoecium, the image stays locked and the gray label is
                    // shown. Otherwise the plain label goes through the helper with 0 and regains
                    // click and enabled state.
                    if(checkpramoeciumTxtActiveState()){
                        StringBuilder  str1 = ViewHelper.newBuilderWithString("");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(false);
                        paramoeciomtxtGRAY.setVisibility(View.VISIBLE);
                    }
                    else if(checkpramoeciumTxtActiveState()==false){
                        paramoecium.setVisibility(View.VISIBLE);
                        StringBuilder  str1 = ViewHelper.setVisibilityAndCreateBuilder(paramoeciomtxt, 0, "");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                        paramoecium.setClickable(true);
                        paramoeciomtxt.setClickable(true);
                        paramoeciomtxt.setEnabled(true);
                    }
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationStart(Animation arg0) {               
                }
            });
            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkseaurchinTxtActiveState();

            // The organism fade-ins start at once while the panel shrinks, so the items are back
            // in view by the time the panel has gone.
            if(checkdolphinTxtActiveState()){
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
            }
            else if(checkdolphinTxtActiveState()==false){
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 1000);
                animAccess.runAnimationFade(dolphintxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 500);
            }
            
            if(checkyeastTxtActiveState()){
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
            }
            else if(checkyeastTxtActiveState()==false){
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
                animAccess.runAnimationFade(yeasttxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 500);
            }
            if(checkseaurchinTxtActiveState()){
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
            }
            else if(checkseaurchinTxtActiveState()==false){
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
                animAccess.runAnimationFade(seaurchintxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 500);
            }
            
            if(checkpramoeciumTxtActiveState()){
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
            }
            else if(checkpramoeciumTxtActiveState()==false){
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
            }
            
        }
    };

	
	
	/**
	 * Counts correct drops. A label is disabled at its drop, and the close handlers re-enable it
	 * only while its flag is false, so each organism adds at most one. The completion check
	 * therefore sees 4 only after all four have been placed.
	 */
	public int COUNTERALLCORRECT;

	public Runnable firstTabsThread;

	/**
	 * Builds the screen in a fixed order: inflate and attach the layout, start the first clip,
	 * look up the views, load the bitmaps, hide the four panels, post the second clip and the
	 * arming step, then dim the organisms and schedule their fade-up.
	 */
	@SuppressLint("NewApi")
	public CustomViewT2Sc12(Context context) {
		super(context);

		// The layout is inflated with a null parent, so its root's XML layout params are dropped,
		// and addView gives it default ones.
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc12_main, null);
		// This must come before the findViewById calls made on this view, because they search the
		// attached children; before addView they would return null.
		this.addView(rootContainer);

		/** +++++++++++++ Start Audio & or any other setups here +++++++++++++ */
		playAssociatedComponents(0);
		
		ResourceUtil.forceGcAndNotify();
		/** ---------------------------------------------------------- */

		/** +++++++++++++ Abstractions & Instantiations +++++++++++++ */
		
		grayLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlgraylayout);
		
		correctAnsLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcorrectansSC10);
		
		/***ANIMALLAYOUTS*/
		dolphinLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcenterDOLPHIN);
		yeastLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcenterYEAST);
		seaurchinLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcenterURCHIN);
		paramoeciumLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcenterParameocium);
		/***ANIMALLAYOUTSEND*/
		
		toblurRIGHTlAYOUT = (RelativeLayout)rootContainer.findViewById(R.id.rlcoverblack);
		// Alpha 128 out of 255 makes the cover's background about half opaque. rlcoverblack must
		// have a background, since getBackground() is dereferenced here.
		toblurRIGHTlAYOUT.getBackground().setAlpha(128);
		
		
		/***DROPLAYOUTS*/
		
		droplayoutTOP = (RelativeLayout)findViewById(R.id.llrightTop);
		
		droplayout = (RelativeLayout) rootContainer.findViewById(R.id.llRIGHT);
		/***DROPLAYOUTSEND*/
		
		dolphin = (ImageView)findViewById(R.id.idolphin);
		
		dolphindropA = (TextView)findViewById(R.id.iDROPAREA1);
		dolphindropB = (TextView)findViewById(R.id.iDROPAREA2);
		dolphindropC = (TextView)findViewById(R.id.iDROPAREA3);
		dolphindropD = (TextView)findViewById(R.id.iDROPAREA4);
		
		close = (TextView) findViewById(R.id.ttextclose);
		// The close text starts transparent. Each reveal fades it in at the end, and each close
		// fades it out.
		close.setAlpha(0);
		
		yeast = (ImageView)findViewById(R.id.iyeast);
		seaurchin = (ImageView)findViewById(R.id.iSeaurchin);
		paramoecium = (ImageView)findViewById(R.id.iParamoecium);
		tvWLLDONE=(TextView) findViewById(R.id.twelldone);
		screenLOADtxt=(TextView)findViewById(R.id.tscreenload);
		correctAns=(Button)findViewById(R.id.bcorrectans);
		// Created only after the lookups, but before any listener that uses it is armed by the
		// 8000 ms post.
		animAccess = new MyAnimationFinal();
		
		dolphintxt = (TextView)findViewById(R.id.tvtextdolphin);
		dolphintxtGRAY = (TextView)findViewById(R.id.textdolphinGRAYBACK);
		dolphintxtGRAY.setGravity(Gravity.CENTER);
		
		yeasttxt = (TextView)findViewById(R.id.tyeast);
		yeasttxtGRAY = (TextView)findViewById(R.id.tyeastGRAY);
		yeasttxtGRAY.setGravity(Gravity.CENTER);
		
		paramoeciomtxt = (TextView)findViewById(R.id.tParamoecium);
		paramoeciomtxtGRAY = (TextView)findViewById(R.id.tParamoeciumGRAY);
		paramoeciomtxtGRAY.setGravity(Gravity.CENTER);
		
		seaurchintxt = (TextView)findViewById(R.id.tSeaurchin);
		seaurchintxt.setGravity(Gravity.CENTER);
		seaurchintxtGRAY = (TextView)findViewById(R.id.tSeaurchinGRAY);
		seaurchintxtGRAY.setGravity(Gravity.CENTER);
		
		
		
		DOLPHINLayoutFULL = (RelativeLayout)findViewById(R.id.rlDOLPHINfull);
		DOLPHINLayouttab = (RelativeLayout)findViewById(R.id.rlDOLPHIN);
		
		
		YEASTLayoutFULL = (RelativeLayout)findViewById(R.id.rlYEASTFULL);
		YEASTLayouttab = (RelativeLayout)findViewById(R.id.rlYEAST);
		
		PARAMOECIUMLayouttab = (RelativeLayout)findViewById(R.id.rlPARAMOECIUM);
		
		SEAURCHINLayoutFULL = (RelativeLayout)findViewById(R.id.rLSEAURCHINFULL);
		SEAURCHINLayouttab = (RelativeLayout)findViewById(R.id.rlSEARURCHIN);
		PARAMOECIUMLayoutFULL = (RelativeLayout)findViewById(R.id.rLPARAMOECIUMFULL);
		
		RIGHT4 = (ImageView)findViewById(R.id.rightD);
		WRONG4 = (ImageView)findViewById(R.id.wrongD);
		RIGHT3 = (ImageView)findViewById(R.id.rightC);
		WRONG3 = (ImageView)findViewById(R.id.wrongC);
		RIGHT2 = (ImageView)findViewById(R.id.rightB);
		WRONG2 = (ImageView)findViewById(R.id.wrongB);
		RIGHT1 = (ImageView)findViewById(R.id.rightA);
		WRONG1 = (ImageView)findViewById(R.id.wrongA);
		/** ---------------------------------------------------------- */

		/** +++++++++++++ ALL IMAGE INLOADING BEGINS HERE +++++++++++++ */
		
		dolphin.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_40"));
		dolphin.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_40"));
		// Bitmaps go into dolphin children 0 to 9. The higher children that the reveal animates
		// keep whatever the layout itself gives them.
		dolphinLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_13")));
		dolphinLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
		dolphinLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_07_19")));
		dolphinLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		dolphinLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_16")));
		dolphinLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_15")));
		dolphinLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		dolphinLayout.getChildAt(7).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_17")));
		dolphinLayout.getChildAt(8).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
		dolphinLayout.getChildAt(9).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_13")));
		
		yeast.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_41"));
		// Yeast children 0 to 6 get bitmaps here; the yeast reveal also animates children 7 and 8.
		yeastLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_20")));
		yeastLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_24")));
		yeastLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_23")));
		yeastLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_26")));
		yeastLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_22")));
		yeastLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		yeastLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_21")));
		
		seaurchin.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_42"));
		// Sea urchin children 0 to 5 get bitmaps here; that panel's reveal also animates children
		// 6 to 10.
		seaurchinLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_27")));
		seaurchinLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		seaurchinLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_01_38")));
		seaurchinLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_01_35")));
		seaurchinLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		seaurchinLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_28")));
		
		paramoecium.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_43"));
		// Paramoecium children 0 to 6 get bitmaps here; that panel's reveal also animates children
		// 7 and 8.
		paramoeciumLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_33")));
		paramoeciumLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_24")));
		paramoeciumLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_32")));
		paramoeciumLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_26")));
		paramoeciumLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_31")));
		paramoeciumLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_25")));
		paramoeciumLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_30")));
		
		
		
		// One tick bitmap is used by all four RIGHT marks and one cross bitmap by all four WRONG
		// marks, each loaded with a separate getPngBitmap call. MyDragListener shows RIGHT1 to
		// RIGHT4 for areas A to D.
		RIGHT1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
		RIGHT2.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
		RIGHT3.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
		RIGHT4.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
		
		WRONG1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
		WRONG2.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
		WRONG3.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
		WRONG4.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
		
		// Background bitmaps go only on the even-indexed children 0, 2, 4 and 6 of
		// correctAnsLayout.
		correctAnsLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_36")));
		correctAnsLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_37")));
		correctAnsLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_38")));
		correctAnsLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_12_39")));
		
		

		// All four panels start transparent; each open sets VISIBLE and alpha 0 again before
		// fading in.
		DOLPHINLayoutFULL.setAlpha(0);
		YEASTLayoutFULL.setAlpha(0);
		SEAURCHINLayoutFULL.setAlpha(0);
		PARAMOECIUMLayoutFULL.setAlpha(0);
		
		
		// Plays clip 1 once the 1300 ms delay has passed.
		firstAudioThread=new Runnable() {
			
			@Override
			public void run() {
				
				playAssociatedComponents(1);

				
			}
		};
	
	// The Handler was created on the constructing thread, so this runs on that thread's looper
	// after 1300 ms. onDetachedFromWindow removes it if the view is detached before then.
	firstAudioHandler.postDelayed(firstAudioThread,1300);
	


	dolphintxt.setGravity(Gravity.CENTER);
	yeasttxt.setGravity(Gravity.CENTER);
	seaurchintxt.setGravity(Gravity.CENTER);
	paramoeciomtxt.setGravity(Gravity.CENTER);
	
	
	// Tabs become draggable and clickable once the intro has played
	firstTabsThread=new Runnable() {
		
		@Override
		public void run() {
			
			// Each label gets its own MyLongTouchListener. The listener holds no state of its own;
			// the drag state lives in currBoxDragged and FLAG on this view.
			dolphintxt.setOnLongClickListener(new MyLongTouchListener());
			yeasttxt.setOnLongClickListener(new MyLongTouchListener());
			seaurchintxt.setOnLongClickListener(new MyLongTouchListener());
			paramoeciomtxt.setOnLongClickListener(new MyLongTouchListener());

			// The images have no click listener before this step runs, so tapping one during the
			// first 8000 ms does nothing.
			seaurchin.setOnClickListener(seaurchinClickListener);
			paramoecium.setOnClickListener(paramoeciumClickListener);
			yeast.setOnClickListener(yeastClickListener);
			dolphin.setOnClickListener(dolphinClickListener);
			
		}
	};
	
	// Keep this 8000 ms in step with the 8000 passed as the last argument to runAnimationFade
	// below, so the items can be touched at the same point their fade begins. Detaching the view
	// cancels this post.
	firstTabsHandler.postDelayed(firstTabsThread,8000);
	
	
	// These calls are made for the label-hiding side effect. At construction no flag is set yet,
	// so each one returns false and hides nothing.
	checkyeastTxtActiveState();
	checkyeastTxtActiveState();
	checkpramoeciumTxtActiveState();
	checkseaurchinTxtActiveState();

	// The organisms, their labels and the top drop row start at half alpha. The fades below bring
	// them up from 0.5 to 1, all with the same 1000 and 8000 arguments.
	paramoecium.setAlpha((float) 0.5);
	paramoeciomtxt.setAlpha((float) 0.5);
	
	yeast.setAlpha((float) 0.5);
	yeasttxt.setAlpha((float) 0.5);
	
	seaurchin.setAlpha((float) 0.5);
	seaurchintxt.setAlpha((float) 0.5);
	
	dolphin.setAlpha((float) 0.5);
	dolphintxt.setAlpha((float) 0.5);

	droplayoutTOP.setAlpha((float) 0.5);
	
 
	// The loading hint fades out with the same arguments the organisms use to fade in.
	animAccess.runAnimationFade(screenLOADtxt, (float) 1, (float) 0, 1000, 8000);
	animAccess.runAnimationFade(paramoecium, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(paramoeciomtxt, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(yeasttxt, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(yeast, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(dolphin, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(dolphintxt, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(seaurchin, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(seaurchintxt, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(droplayoutTOP, (float) 0.5, (float) 1, 1000, 8000);
	
	
	COUNTERALLCORRECT=0;
	
	}

	// *******Audio*****************************************************
	public static void setAudioHandler(int i){
		// i indexes audioFileIds, so it must be 0 to 5; any other value throws
		// ArrayIndexOutOfBoundsException. The method is static, so it needs no instance.
		ResourceUtil.playAudio(audioFileIds[i]);
	}

	/**
	 * Returns whether the dolphin counts as dropped, meaning either flag is true. When it is, the
	 * plain dolphin label is also set GONE. When the result is false, visibility is left alone,
	 * and showing the label again is up to the caller.
	 */
	public boolean checkdolphinTxtActiveState(){
		
		if (DROPPEDDOLPHIN || DROPPEDinDolphin) {
			// This only hides the label. Showing it again is done by the panel close handlers, and
			// only in their not-dropped branches.
			dolphintxt.setVisibility(GONE);

			return true;


		}
		return false;
	}

	
	/**
	 * Pulses a view: after animDelay it grows to 110% around its centre over 500 ms, then the end
	 * listener returns it to 100% over 1000 ms. For example, with animDelay 4000 it grows from
	 * 4000 to 4500 ms and settles by 5500 ms. startAnimation replaces any view animation already
	 * on fadeImage, including an earlier pulse.
	 */
	@TargetApi(11)
	public void ZoomInOutAnimation(final View fadeImage, final int animDelay){
		ScaleAnimation fadeInAnimation3;
		// RELATIVE_TO_SELF with 0.5 on both axes puts the pivot at the view's centre.
		fadeInAnimation3 = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5);
		fadeImage.startAnimation(fadeInAnimation3);
		fadeInAnimation3.setDuration(500);
		fadeInAnimation3.setStartOffset(animDelay);

		fadeInAnimation3.setAnimationListener(new Animation.AnimationListener() {

			@TargetApi(11)
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Scale back down to normal size after the zoom-in
				ScaleAnimation fadeInAnimation4;
				// Started from the end listener, so the shrink follows the grow with no gap. It
				// has no start offset, and its duration is set right after startAnimation, before
				// the next draw pass.
				fadeInAnimation4 = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5);
				fadeImage.startAnimation(fadeInAnimation4);
				fadeInAnimation4.setDuration(1000);
				

			}
		});

	}

	/**
	 * Same contract as the dolphin check: true if either yeast flag is set, and in that case the
	 * plain yeast label is set GONE.
	 */
	public boolean checkyeastTxtActiveState() {
		if (DROPPEDYEAST || DROPPEDinYeast) 
			
		{
			yeasttxt.setVisibility(GONE);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same contract for the sea urchin: either flag counts, and a true result also hides the plain
	 * label.
	 */
	public boolean checkseaurchinTxtActiveState() {
		if (DROPPEDsEAURCHIN || DROPPEDinSeaUrchin) {
			seaurchintxt.setVisibility(GONE);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same contract for the paramoecium: either flag counts, and a true result also hides the
	 * plain label.
	 */
	public boolean checkpramoeciumTxtActiveState() {
		if (DROPPEDPARAMOECIUM || DROPPEDinParamoecium) {
			paramoeciomtxt.setVisibility(GONE);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns a two-element list, width then height in pixels, read from the current display
	 * metrics, and also stores the two values in screenWidth and screenHeight.
	 */
	public ArrayList<Integer> getDimensionsofScreen() {
		DisplayMetrics dMetrics = getResources().getDisplayMetrics();

		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		arrayList.add(dMetrics.widthPixels);
		arrayList.add(dMetrics.heightPixels);

		int height = dMetrics.heightPixels;
		int width = dMetrics.widthPixels;
		screenHeight = height;
          screenWidth = width;
		return arrayList;
	}

	/**
	 * Passes the view up to DragShadowBuilder, whose default drawing uses that view as the drag
	 * shadow.
	 */
	private static class MyDragShadowBuilder extends DragShadowBuilder {

		/**
		 * Static, so each construction replaces the one drawable shared by every instance.
		 */
		public static Drawable shadow;
		public View myView;
		
		public MyDragShadowBuilder(View view) {
			super(view);
			myView = view;
			shadow = new ColorDrawable(Color.LTGRAY);
		}
		
	}

	/**
	 * Starts a drag from a long-pressed label. The ClipData is empty plain text, and the label
	 * itself is passed as the local state that MyDragListener and onDragEvent read back. Flags 0
	 * request no special drag options, and returning true marks the long press as handled.
	 */
	final class MyLongTouchListener implements OnLongClickListener {

		public MyLongTouchListener() {
		}

		@Override
		@TargetApi(11)
		public boolean onLongClick(View view) {
		
			DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(ClipData.newPlainText("", ""), shadowBuilder, view,
					0);
			// The cast assumes a TextView. Only the four labels get this listener, in
			// firstTabsThread.
			currBoxDragged = (TextView) view;
			
			 if(screenLOADtxt.getVisibility()==View.VISIBLE)
			{
				 screenLOADtxt.setVisibility(GONE);
			}
			// Only the drop area that matches the dragged label accepts the drop
			if (currBoxDragged.getId() == R.id.tvtextdolphin) 
			{
				// Area A listens for the dolphin label, B for sea urchin, C for paramoecium and D
				// for yeast; these pairs must stay in step with the id tests in MyDragListener's
				// ACTION_DROP branch. A new MyDragListener is built for each long press.
				dolphindropA.setOnDragListener(new MyDragListener(getContext()));
			} else 
			{
				dolphindropA.setOnDragListener(null);
			}
			if (currBoxDragged.getId() == R.id.tSeaurchin) 
			{
				dolphindropB.setOnDragListener(new MyDragListener(getContext()));
			} else {
				dolphindropB.setOnDragListener(null);
			}
			if (currBoxDragged.getId() == R.id.tParamoecium) 
			{
				dolphindropC.setOnDragListener(new MyDragListener(getContext()));
			} else
				{
				dolphindropC.setOnDragListener(null);
				
				}
			if (currBoxDragged.getId() == R.id.tyeast) 
			{
				dolphindropD.setOnDragListener(new MyDragListener(getContext()));
			} else
				{
				dolphindropD.setOnDragListener(null);
				
				}
			return true;
		}
	}// MyLongTouchListener

// MyLongTouchListener
	
	
	@SuppressLint("NewApi")
	@TargetApi(11)
	public class MyDragListener implements OnDragListener 
	{
		/**
		 * When true, each ACTION_DRAG_LOCATION logs the integer position through
		 * ViewHelper.logDragPosition.
		 */
		public boolean DEBUG = true;
		public MyAnimationFinal animAccess;
		public RelativeLayout leftContainer,rootContainer,layout;
		public LayoutInflater mInflater;
		public Context context;
		/**
		 * Keeps only the context. The drop logic reads and writes the outer view's fields
		 * (currBoxDragged, FLAG, the drop flags and the counters), so the listener belongs to the
		 * CustomViewT2Sc12 instance that created it.
		 */
		public MyDragListener(Context context) 
		{
			this.context = context;
		}
		/**
		 * Returns true for every action except ACTION_DRAG_ENDED. Returning true for
		 * ACTION_DRAG_STARTED is what keeps this drop area receiving the rest of the drag's
		 * events, including the drop.
		 */
		@Override
		public boolean onDrag(View view, DragEvent event)
		
		{
			final TextView view1;
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				
				ViewHelper.newBuilderWithString("dropppp8888888888888:").append(grayLayout.getChildCount()).append(" count:").append(count).toString();
				 // The label vanishes as soon as the drag starts, leaving only the shadow.
				 // ACTION_DRAG_ENDED restores this alpha when no correct drop happened.
				 currBoxDragged.setVisibility(GONE);
				 currBoxDragged.setAlpha(0.0f);
				
				// count is static, so drags in any instance add to the same total.
				count++;
					   
				view1 = (TextView) event.getLocalState();
				// Resetting FLAG at each start means the previous drag's success cannot stop
				// ACTION_DRAG_ENDED from restoring this label's alpha.
				FLAG = false;
				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				// The positions are truncated to int, in the drop area's own coordinates.
				int dragEndX = (int) event.getX();
				int dragEndY = (int) event.getY();
				if (DEBUG)
					ViewHelper.logDragPosition(" CLASSr here ::", dragEndX, ", ", dragEndY);
				break;
			// FLAG is still false when no correct drop happened, and then the label gets alpha 1
			// back. The false return is this listener's result for the end action.
			case DragEvent.ACTION_DRAG_ENDED:
				if (!FLAG)
					currBoxDragged.setAlpha(1.0f);
				return false;
			case DragEvent.ACTION_DROP:
				// The dragged label is hidden and disabled, and its text is copied into the drop
				// area, before any id test. These steps run for every drop that reaches this
				// listener, and the disabled label can no longer start a drag by long press.
				view1 = (TextView) event.getLocalState();
				TextView dropTarget = (TextView) view;
				view1.setVisibility(GONE);
				view1.setEnabled(false);
				String s="" + view1.getText();
				dropTarget.setText(view1.getText());
				dropTarget.setGravity(Gravity.CENTER);
				// Area D counts the drop in COUNTER. When the label is the yeast one, it plays
				// clip 3, turns the area green, sets DROPPEDinYeast, adds to COUNTERALLCORRECT,
				// swaps the label for its gray copy, disables the area, locks the yeast image and
				// shows RIGHT4.
				if (dropTarget.getId() == R.id.iDROPAREA4)
				{
					    currBoxDragged.setAlpha(0.0f);
						   COUNTER++;
						if (view1.getId() == R.id.tyeast && dropTarget.getId() == R.id.iDROPAREA4)
						{
							playAssociatedComponents(3);
						
							FLAG = true;
							dropTarget.setBackgroundResource(R.drawable.greenrectangle);
						DROPPEDinYeast=true;
						
							
						COUNTERALLCORRECT++;
	yeasttxt.setVisibility(GONE);
							
							yeasttxtGRAY.setVisibility(VISIBLE);
							dropTarget.setEnabled(false);
							yeast.setClickable(false);
							RIGHT4.setVisibility(VISIBLE);s="DROPPEDinYeast"+DROPPEDinYeast;
							
							
						}
						currBoxDragged.setAlpha(0.0f);
				}
				// Area C follows the same steps for the paramoecium label, setting
				// DROPPEDinParamoecium and showing RIGHT3.
				if (dropTarget.getId() == R.id.iDROPAREA3)
				{
					    currBoxDragged.setAlpha(0.0f);
					    
					    COUNTER++;
					    currBoxDragged.setAlpha(0.0f);
						
						if (view1.getId() == R.id.tParamoecium && dropTarget.getId() == R.id.iDROPAREA3) 
						{
							playAssociatedComponents(3);
							COUNTERALLCORRECT++;
							DROPPEDinParamoecium=true;
							paramoeciomtxt.setVisibility(GONE);
							
							paramoeciomtxtGRAY.setVisibility(VISIBLE);
							dropTarget.setBackgroundResource(R.drawable.greenrectangle);
							
							paramoecium.setClickable(false);s=DROPPEDinParamoecium+"";
							FLAG = true;
							RIGHT3.setVisibility(VISIBLE);
							dropTarget.setEnabled(false);
							
							
						}
						currBoxDragged.setAlpha(0.0f);
				}
				// Area B follows the same steps for the sea urchin label, setting
				// DROPPEDinSeaUrchin and showing RIGHT2.
				if (dropTarget.getId() == R.id.iDROPAREA2) 
				{
					currBoxDragged.setAlpha(0.0f);
					COUNTER++;
					if (view1.getId() == R.id.tSeaurchin && dropTarget.getId() == R.id.iDROPAREA2)
					{
						playAssociatedComponents(3);
						dropTarget.setBackgroundResource(R.drawable.greenrectangle);
				
						
					DROPPEDinSeaUrchin=true;s+=DROPPEDinSeaUrchin;
						COUNTERALLCORRECT++;
						FLAG = true;
						seaurchintxt.setVisibility(GONE);
						seaurchintxtGRAY.setVisibility(VISIBLE);
						dropTarget.setEnabled(false);
						seaurchin.setClickable(false);
						RIGHT2.setVisibility(VISIBLE);
						
					}
					currBoxDragged.setAlpha(0.0f);
				}
				// Area A follows the same steps for the dolphin label, setting DROPPEDinDolphin
				// and showing RIGHT1.
				if (dropTarget.getId() == R.id.iDROPAREA1)
				{
					currBoxDragged.setAlpha(0.0f);
					COUNTER++;
						
						if (view1.getId() == R.id.tvtextdolphin && dropTarget.getId() == R.id.iDROPAREA1)
						{
							playAssociatedComponents(3);
						FLAG = true;
							
                        COUNTERALLCORRECT++;
					dropTarget.setBackgroundResource(R.drawable.greenrectangle);
							
					dolphintxt.setVisibility(GONE);
							
							dolphintxtGRAY.setVisibility(VISIBLE);
DROPPEDinDolphin=true;s+=DROPPEDinDolphin;
							
							dropTarget.setEnabled(false);
							RIGHT1.setVisibility(VISIBLE);
							dolphin.setClickable(false);
							
						}
						
						currBoxDragged.setAlpha(0.0f);
				}
				// Checked after every drop. With the four correct drops made in any order, the
				// fourth takes COUNTERALLCORRECT from 3 to 4, and this block shows the well-done
				// text, hides the four images, their gray labels and the area just dropped on, and
				// plays clip 5.
				if (COUNTERALLCORRECT==4) 
	{ ViewHelper.newBuilderWithString("\tCOUNTERALLCORREC ").append(COUNTERALLCORRECT).toString();
		
		tvWLLDONE.setVisibility(VISIBLE);
							paramoecium.setVisibility(GONE);
							paramoecium.setAlpha(0);
							yeast.setVisibility(GONE);
							paramoeciomtxtGRAY.setVisibility(GONE);
							paramoeciomtxtGRAY.setAlpha(0);
							yeast.setAlpha(0);
							yeasttxtGRAY.setVisibility(GONE);
							yeasttxtGRAY.setAlpha(0);
							seaurchin.setVisibility(GONE);
							seaurchin.setAlpha(0);seaurchintxtGRAY.setVisibility(GONE);
							seaurchintxtGRAY.setAlpha(0);
							dolphin.setVisibility(GONE);dolphin.setAlpha(0);
							view.setAlpha(0);
							dolphintxtGRAY.setVisibility(GONE);dolphintxtGRAY.setAlpha(0);
							
				
playAssociatedComponents(5);
							
						
				}
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			default:
				break;
			}
			return true;
		}
	}// MyDragListener

// MyDragListener
	@Override
	public boolean onDragEvent(DragEvent event) {

		// Handles drag events that reach this root view itself. On ACTION_DROP or
		// ACTION_DRAG_EXITED it shows the dragged label again, colours it red and slides it from
		// the drop point back to its place, then turns it gray when the slide ends. Returning true
		// for every action keeps the root subscribed to the whole drag.
		int X = (int) event.getX();
		int Y = (int) event.getY();

		if (event.getAction() == DragEvent.ACTION_DROP
				|| event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
			String dropPos = "ONDRAGEVENT it is :: " + X + ", " + Y;

			final View view = (View) event.getLocalState();

			view.setVisibility(VISIBLE);
			view.setBackgroundColor(Color.rgb(202, 26, 26));
			int x1[] = new int[2];

			// x1 receives the label's top-left on screen and origin this view's, so the start
			// offset places the label's centre under the drop point. Example: root at screen (0,
			// 80), drop at (400, 300) in root coordinates, label at (100, 200) sized 120 by 40.
			// The X offset is 400 + 0 - 60 - 100 = 240 and the Y offset is 300 + 80 - 20 - 200 =
			// 160, and both animate to 0 over 500 ms.
			view.getLocationOnScreen(x1);
			int[] origin = new int[2];
			getLocationOnScreen(origin);

			// Slide the dragged view back from the drop point to its own place
			final TranslateAnimation animationRollback = new TranslateAnimation(
					X + origin[0] - view.getWidth() / 2 - x1[0], 0, Y + origin[1] - view.getHeight()
							/ 2 - x1[1], 0);

			animationRollback.setDuration(500);

			view.startAnimation(animationRollback);

			animationRollback.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Gray replaces the red once the label is back in place.
					view.setBackgroundColor(Color.GRAY);

				}
			});

		}
		return true;
	}

	/**
	 * Maps buttonId 0 to 5 straight onto setAudioHandler with the same index. Any other value
	 * matches no case and plays nothing.
	 */
	public void playAssociatedComponents(int buttonId) {

		switch (buttonId) {
		
		case 0:
			setAudioHandler(0);
			break;
		case 1:
			setAudioHandler(1);
			

			break;
		case 2:
			setAudioHandler(2);
		

			break;
		case 3:
			setAudioHandler(3);
			

			break;
		case 4:
			setAudioHandler(4);
			

			break;
		case 5:
			setAudioHandler(5);
			
		
			break;
		}
	}

	/**
	 * Fades a view's alpha from 0 to 1 with an ObjectAnimator inside a one-item AnimatorSet, whose
	 * duration and start delay apply to it. With a start delay, the 0 is applied only when the
	 * delay ends. That is why the panel pieces are first reset to alpha 0: the reset keeps them
	 * hidden until their turn.
	 */
	@TargetApi(11)
		public void runAnimationFade(View clickedView, int duration,
				int startDelay) {
			AnimatorSet anSet = new AnimatorSet();

			// The start value 0 is explicit, so the view's current alpha is not used as the
			// starting point.
			ObjectAnimator alphaFadeOut = ObjectAnimator.ofFloat(clickedView,
					"alpha", 0, 1);
			
			 anSet.play(alphaFadeOut);
			 
			anSet.setDuration(duration);
			anSet.setStartDelay(startDelay);
			anSet.start();

		}

	/**
	 * Animates the property named by transProperty ("X" or "Y" in this class, reached through setX
	 * or setY) from transFrom to transTo pixels; ofFloat widens the int arguments. X and Y are the
	 * view's position in its parent including translation, so when the delay ends the view jumps
	 * to transFrom before moving.
	 */
	@SuppressLint("NewApi")
	@TargetApi(11)
		public void runAnimationTransLate(View clickedView,
				String transProperty, int transFrom, int transTo, int duration,
				int startDelay) {
			AnimatorSet anSet2 = new AnimatorSet();

			ObjectAnimator moveNameLeftAnim = ObjectAnimator.ofFloat(
					clickedView, transProperty, transFrom, transTo);

			anSet2.play(moveNameLeftAnim);
			anSet2.setDuration(duration);
			anSet2.setStartDelay(startDelay);
			anSet2.start();

	   }

	/**
	 * removeCallbacksAndMessages(null) drops every pending post on each of the twelve Handlers,
	 * including the staged reveals, the close-listener posts, the second clip and the 8000 ms
	 * arming step, so none of them runs after the view has left the window.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		firstAudioHandler.removeCallbacksAndMessages(null);
		firstHandler.removeCallbacksAndMessages(null);
		firstTabsHandler.removeCallbacksAndMessages(null);
		lefttabdolphinHandler.removeCallbacksAndMessages(null);
		lefttabyeastHandler.removeCallbacksAndMessages(null);
		lefttabparamociumHandler.removeCallbacksAndMessages(null);
		lefttabseaHandlerHandler.removeCallbacksAndMessages(null);
		lefttabseaurchinHandler.removeCallbacksAndMessages(null);
		dolphinFULLHandler.removeCallbacksAndMessages(null);
		yeastFULLHandler.removeCallbacksAndMessages(null);
		seaurchinFULLHandler.removeCallbacksAndMessages(null);
		paramoeciumFULLHandler.removeCallbacksAndMessages(null);
	}

// END OF OCL
}
