/*
 * Runs a six-row, step-by-step simplification exercise. On each row the learner picks one of seven
 * identity panels, and on row three also one of three numerator/denominator buttons, then taps
 * Check to have the choice judged against current_row. The constructor inflates the layout, wires
 * every view in loadContainer and starts an intro audio whose completion removes a covering layer.
 * Touch listeners write shared selection state (selectedIdentity, thirdSelno and the selected
 * panel and cross views), and checkIdentity reads it. A correct answer or the show-answer button
 * grows the next row with HeightAnimation and advances current_row. Feedback appears in a message
 * layout that slides in and out, and passing row five fades out and disables both action buttons.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc16;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;

/**
 * All state lives in public fields that the nested listener and animation classes read and write
 * through the enclosing instance, so any change to a field's meaning must be checked against every
 * listener as well as checkIdentity and showNextStep.
 */
public class CustomView extends DisposableRelativeLayout {

	// global
	public Context context;
	/**
	 * Holds the inflated screen layout, added as this view's child in the constructor; every
	 * findViewById in loadContainer resolves inside it.
	 */
	public RelativeLayout rootContainer;
	/**
	 * Made clickable in loadContainer so it takes taps that land on it; the intro audio's
	 * completion fades it out and clears the clickable flag.
	 */
	public RelativeLayout upperlayout;

	// textview

	public TextView textView1, msgtxtview;

	/**
	 * Hint labels for rows 1, 2, 4 and 5, each hidden when its row is passed; row three's hint is
	 * the image view below instead.
	 */
	public TextView row1HintTxtView, row2HintTxtView, row4HintTxtView, row5HintTxtView;

	public ImageView row3HintImgView;

	/**
	 * Images showing each row's expression and identity, given PNG backgrounds by name in
	 * loadContainer.
	 */
	public ImageView firstExpimgview, secidImgview, secExpimgview, thirdidImgview, thirdExpimgview, fourthidImgview, fourthExpimgview, fifthidImgview, fifthExpimgview, sixthidImgview, sixthExpimgview;

	/**
	 * Rounded highlight boxes painted with highlightColor and highlighBoxRound in loadContainer.
	 */
	public ImageView row1HImg, row2HImg, row3HImg, row4HImg, row5HImg;

	/**
	 * Seven selectable identity panels plus one cross image per panel; checkRule pairs each panel
	 * with its cross and numbers the panels 1 to 7 in the order they are declared here.
	 */
	public ImageView amnIntoRuleImgview, amnDevideRuleImgview, ampowernruleImgview, ambIntoruleImgview, ambdevideruleImgview, a0ruleImgview, aminusmruleImgview, amnIntowrngimgView,
	amnDevidewrngimgView, ampowernwrngimgView, abmintowrngimgView, abmdevidewrngimgView, a0wrngimgView, aminusmwrngimgView;

	// buttons
	public Button  checkBtn, showAnsBtn,thirdnum1btn, thirddeno1btn, thirddeno2btn;
	/**
	 * Marks for the three row-three buttons: num1 and deno1 get crossBitmap and deno2 gets
	 * tickBitmap, so only choosing thirddeno2btn (thirdSelno 3) ever shows a tick.
	 */
	public ImageView  thirdnum1wrngbtn, thirddeno1wrngbtn, thirddeno2wrngbtn;
	// Rule

	public View ruleSelBut, rulewrngBtn;


	//relativelayout
	public RelativeLayout firstrowlayout,secondrowlayout,thirdrowlayout,fourthrowlayout,fifthrowlayout,sixthrowlayout;
	/**
	 * The "down" layouts hold each row's lower part and fade in as that row expands;
	 * rightToppanallayout appears when row three opens and is hidden again when a row-three button
	 * is released or the row is passed.
	 */
	public RelativeLayout secondrowlayoutdown,thirdrowlayoutdown,fourthrowlayoutdown,fifthrowlayoutdown,sixthrowlayoutdown,rightToppanallayout;
	/**
	 * Feedback panel that slides in from 90dp below on a wrong check and slides back out on the
	 * next tap; the code tests for INVISIBLE, the state animSet leaves it in, to decide whether it
	 * is showing.
	 */
	public RelativeLayout msglayout;

	// scrollview
	
	public ScrollView stepScrollView;

	// Color declarations
	public int ruleBackColor = Color.parseColor("#FFFFFF");
	public int ruleStrokeColor = Color.parseColor("#EEEEEE");
	/**
	 * Pressed colour used as both fill and stroke while a finger is down on a panel or row-three
	 * button.
	 */
	public int ruleTDownColor = Color.parseColor("#2DEAFF");
	/**
	 * Fill a panel keeps after release, marking it as the current choice until it is reset to
	 * ruleBackColor.
	 */
	public int ruleSelColor = Color.parseColor("#D4D4D4");
	/**
	 * Stroke (3px) of a released row-three button, marking it as the chosen numerator or
	 * denominator.
	 */
	public int textSelColor = Color.parseColor("#F1BECF");
	public int textBackColor = Color.parseColor("#8f8f8f");
	public int highlightColor = Color.parseColor("#F1BECF");
	/**
	 * Corner radius in pixels, from 16dp, for the two action buttons and the hint labels;
	 * highlighBoxRound below is the 4dp radius for highlight boxes and row-three buttons.
	 */
	public int textRound = ResourceUtil.getDpAsPixelX(16);
	public int highlighBoxRound = ResourceUtil.getDpAsPixelX(4);

	// following views keeps the type of the selected or wrong button
	public View rowThreepreButSel = null;
	/**
	 * panalPreSel is the last released panel, reset to the plain look when a different panel is
	 * pressed; panalbutsel and panalwrngcrossSel hold the chosen panel and its cross, the same
	 * pair that ruleSelBut and rulewrngBtn hold.
	 */
	public View panalPreSel = null, panalwrngcrossSel = null, panalbutsel = null;

	// selected integer keeps the value of the selected button
	public int current_row = 1;

	/**
	 * 0 means no identity chosen and 1 to 7 come from checkRule; it returns to 0 whenever a row
	 * advances. current_row above runs from 1 to 6, where 6 means every row has been passed.
	 */
	public int selectedIdentity = 0;

	/**
	 * 0 means no row-three choice; 1, 2 and 3 stand for thirdnum1btn, thirddeno1btn and
	 * thirddeno2btn, set when the button is released. Row three is passed by checking only when
	 * this is 3.
	 */
	public int thirdSelno = 0;

	public int actualHeight;

	public int initialHeight;

	/**
	 * A single drawable set as the background of every cross image; tickBitmap is used only for
	 * thirddeno2wrngbtn.
	 */
	public BitmapDrawable crossBitmap;
	public BitmapDrawable tickBitmap;




	/**
	 * The layout must be added and loadContainer run before anything else, because the listeners
	 * and the audio callback read the fields it fills; the intro audio (type 1, no delay) is
	 * queued after that.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; addView on the next line attaches it.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l12_t02_sc08, null);

		addView(rootContainer);
		loadContainer();
		// Type 1 makes the audio's completion fade out upperlayout.
		playMyAudio(1,"cbse_g08_s01_l12_02_sc03_3",0);
		ResourceUtil.forceGcAndNotify();

		// When the screen is destroyed, the views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
	}

	/**
	 * Runs a fade from a to a2 together with a translation of the same duration and start offset.
	 * When the translation ends, the view becomes VISIBLE only if a2 is exactly 1.0f and INVISIBLE
	 * otherwise, which is the state checkIdentity tests for. Callers use it on msglayout only: 0
	 * to 1 while moving from 90dp below to 0 to slide it in, and 1 to 0 while moving down 90dp to
	 * slide it out, each over 500ms.
	 */
	private void animSet(final View view, float a, final float a2, int duration,
						 int offset, float pfromX, float ptoX, float pfromY, float ptoY) {
		AlphaAnimation alphaAnim = ViewHelper.clearAndCreateAlpha(view, a,a2);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);

		TranslateAnimation translation = new TranslateAnimation(pfromX, ptoX,
				pfromY, ptoY);
		translation.setDuration(duration);
		AnimationSet as = ViewHelper.alphaOffsetAnimationSet(translation,
				offset, true, true);
		ViewHelper.fillAndAddTwo(as, true, alphaAnim, translation);
		view.startAnimation(as);

		// Attached after startAnimation; the end callback still arrives, since it fires on a later
		// frame.
		translation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(a2 == 1.0f ? View.VISIBLE : View.INVISIBLE);
			}
		});

	}

	/**
	 * Judges the current selection against current_row. Rows 1 and 2 need identity 5, row 3 needs
	 * thirdSelno 3 and identity 2, row 4 needs identity 2 and row 5 needs identity 7. On a match
	 * it grows the next row, fades its lower part in, hides the row's hint, increments current_row
	 * and clears selectedIdentity. On a miss it sets the message text and returns false, sliding
	 * the message in only when it is INVISIBLE. At row 6 it returns false with no message.
	 */
	private boolean checkIdentity() {

		boolean correctselected = false;

		// The row-three requirement is checked before the identity, so a missing or wrong
		// numerator/denominator is reported even when an identity is also chosen.
		if ((thirdSelno == 0) && (current_row == 3)) {

			msgtxtview.setText("You have not selected any numerator or denominator.");
			correctselected = false;
			// If the message is already showing, only its text changes; falling through would
			// replay the slide-in.
			if (msglayout.getVisibility() != View.INVISIBLE) {
				return false;
			}
		}

		else if ((current_row == 3) && (thirdSelno != 3)) {

			msgtxtview.setText("That is incorrect. Tap the correct numerator or denominator.");
			correctselected = false;
			if (msglayout.getVisibility() != View.INVISIBLE) {
				return false;
			}
		}


		else if (selectedIdentity != 0) {
			if (current_row == 1) {
				// Row one accepts only identity 5, the number checkRule gives
				// ambdevideruleImgview.
				if (selectedIdentity == 5) {

					// The row grows to 210dp over 400ms while its lower part fades in over 600ms
					// after a 500ms delay, so the fade starts once the growth is done.
					HeightAnimation heightAnimation= new HeightAnimation(secondrowlayout,ResourceUtil.getDpAsPixelX(210));
					secondrowlayout.startAnimation(heightAnimation);
					fadeInAnim(11, secondrowlayoutdown, 0, 1, 600,500);
					row1HintTxtView.setVisibility(View.INVISIBLE);

					current_row = 2;
					selectedIdentity = 0;
					correctselected = true;
				} else {

					String stepguideTextstr = "";
					stepguideTextstr = stepguideTextstr + selectedIdentity;

					// Identity 7 gets an extra reminder appended to the usual wrong-answer text.
					if (selectedIdentity == 7) {
						msgtxtview.setText("That is incorrect. Tap the correct identity. Remember that a and b represent integers.");
					} else {
						msgtxtview.setText("That is incorrect. Tap the correct identity.");
					}

					correctselected = false;
					if (msglayout.getVisibility() != View.INVISIBLE) {
						return false;
					}

				}
			} else if (current_row == 2) {
				// Row two again accepts only identity 5.
				if (selectedIdentity == 5) {

					HeightAnimation heightAnimation= new HeightAnimation(thirdrowlayout,ResourceUtil.getDpAsPixelX(220));
					thirdrowlayout.startAnimation(heightAnimation);
					fadeInAnim(11, thirdrowlayoutdown, 0, 1, 600,500);
					row2HintTxtView.setVisibility(View.INVISIBLE);
					current_row = 3;
					selectedIdentity = 0;
					correctselected = true;

					// The panel at the top right appears as row three opens and is made clickable
					// so it can take taps.
					fadeInAnim(11, rightToppanallayout, 0, 1, 200, 0);
					rightToppanallayout.setClickable(true);
				} else {
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if (selectedIdentity == 7) {
						msgtxtview.append(" Remember that a and b represent integers.");
					}
					correctselected = false;
					if (msglayout.getVisibility() != View.INVISIBLE) {
						return false;
					}
				}
			} else if (current_row == 3) {
				// Row three accepts identity 2, the number of amnDevideRuleImgview.
				if (selectedIdentity == 2) {

					if (thirdSelno != 3) {
						msgtxtview.setText("Choose term(s) that can cancel or combine with other terms and simplify the expression in the next step.");
						if (msglayout.getVisibility() != View.INVISIBLE) {
							correctselected = true;

						} else {

							animSet(msglayout, 0f, 1f, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);
							correctselected = true;

						}
						return true;
					}
					// The top-right panel is hidden before leaving row three, in case no row-three
					// button release has hidden it yet.
					if(rightToppanallayout.getVisibility()==View.VISIBLE){
						fadeInAnim(-1,rightToppanallayout, 1, 0, 100, 0);
						rightToppanallayout.setClickable(false);
					}
					HeightAnimation heightAnimation= new HeightAnimation(fourthrowlayout,ResourceUtil.getDpAsPixelX(210));
					fourthrowlayout.startAnimation(heightAnimation);
					fadeInAnim(11, fourthrowlayoutdown, 0, 1, 600,500);
					row3HintImgView.setVisibility(View.INVISIBLE);
					current_row = 4;
					selectedIdentity = 0;
					correctselected = true;
					
				} else if (selectedIdentity == 5 && thirdSelno == 2) {

					msgtxtview.setText("These terms have already been simplified in a previous step.");
					correctselected = false;
					if (msglayout.getVisibility() != View.INVISIBLE) {
						correctselected = true;
					} else {

						animSet(msglayout, 0f, 1f, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);
						correctselected = true;
					}
					return true;
				} else {
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if (selectedIdentity == 7) {
						msgtxtview.append(" Remember that a and b represent integers.");
					}
					correctselected = false;
					if (msglayout.getVisibility() != View.INVISIBLE) {
						return false;
					}
				}
			} else if (current_row == 4) {
				// Row four also accepts identity 2 and opens the fifth row at 190dp.
				if (selectedIdentity == 2) {

					HeightAnimation heightAnimation= new HeightAnimation(fifthrowlayout,ResourceUtil.getDpAsPixelX(190));
					fifthrowlayout.startAnimation(heightAnimation);
					fadeInAnim(11, fifthrowlayoutdown, 0, 1, 600,500);
					row4HintTxtView.setVisibility(View.INVISIBLE);
					current_row = 5;
					selectedIdentity = 0;
					correctselected = true;
				} else {
					msgtxtview.setText("That is incorrect. Tap the correct identity. ");
					correctselected = false;
					if (msglayout.getVisibility() != View.INVISIBLE) {
						return false;
					}
				}
			} else if (current_row == 5) {
				// Row five accepts only identity 7 and opens the sixth and last row.
				if (selectedIdentity == 7) {


					HeightAnimation heightAnimation= new HeightAnimation(sixthrowlayout,ResourceUtil.getDpAsPixelX(160));
					sixthrowlayout.startAnimation(heightAnimation);
					// Type 12 makes the fade's end hide and disable the action buttons, ending the
					// exercise.
					fadeInAnim(12, sixthrowlayoutdown, 0, 1, 600,500);
					row5HintTxtView.setVisibility(View.INVISIBLE);
					current_row = 6;
					selectedIdentity = 0;
					correctselected = true;

				} else {
					msgtxtview.setText("That is incorrect. Tap the correct identity. ");
					correctselected = false;
					if (msglayout.getVisibility() != View.INVISIBLE) {
						return false;
					}
				}
			} else {
				// Row 6 means the exercise is finished, so a check there does nothing.
				return false;
			}

		} else {
			if (thirdSelno == 3 || current_row != 3) {
				// No identity is chosen; on row three this point is reached only after
				// thirddeno2btn was chosen.
				msgtxtview.setText("You have not selected any identity.");
			} else {
				msgtxtview.setText("That is incorrect. Tap the correct numerator or denominator.");
			}
			correctselected = false;
			if (msglayout.getVisibility() != View.INVISIBLE) {
				return false;
			}
		}

		// Shared exit for a miss while the message was hidden: it slides in from 90dp below over
		// 500ms.
		if (correctselected == false) {
			animSet(msglayout, 0f, 1f, 500, 0, 0, 0,
					ResourceUtil.getDpAsPixelX(90), 0);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Records the panel just released. It plays the tap sound, hides the message if it is showing
	 * and fades out the previous panel's cross if visible, so a mark never stays on an old choice.
	 * It then stores the panel, its cross and its number from 1 to 7. A view that matches no panel
	 * changes nothing apart from the sound and the message.
	 */
	private void checkRule(View view) {
		ResourceUtil.playSfxSound();

		// Compared with VISIBLE because animSet leaves a hidden message INVISIBLE, not GONE.
		if (msglayout.getVisibility() == View.VISIBLE)
			animSet(msglayout, 1f, 0f, 500, 0, 0, 0, 0,
					ResourceUtil.getDpAsPixelX(90));

		if (view == amnIntoRuleImgview) {

			panalbutsel = amnIntoRuleImgview;
			if ((panalwrngcrossSel != null)
					&& (panalwrngcrossSel.getVisibility() == View.VISIBLE)) {

				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = amnIntowrngimgView;
			selectedIdentity = 1;
			ruleSelBut = amnIntoRuleImgview;
			rulewrngBtn = amnIntowrngimgView;
		} else if (view == amnDevideRuleImgview) {

			panalbutsel = amnDevideRuleImgview;
			if ((panalwrngcrossSel != null)
					&& (panalwrngcrossSel.getVisibility() == View.VISIBLE)) {

				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = amnDevidewrngimgView;
			selectedIdentity = 2;
			ruleSelBut = amnDevideRuleImgview;
			rulewrngBtn = amnDevidewrngimgView;
		} else if (view == ampowernruleImgview) {

			panalbutsel = ampowernruleImgview;
			if ((panalwrngcrossSel != null)
					&& (panalwrngcrossSel.getVisibility() == View.VISIBLE)) {

				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = ampowernwrngimgView;
			selectedIdentity = 3;
			ruleSelBut = ampowernruleImgview;
			rulewrngBtn = ampowernwrngimgView;
		} else if (view == ambIntoruleImgview) {
			panalbutsel = ambIntoruleImgview;
			if ((panalwrngcrossSel != null)
					&& (panalwrngcrossSel.getVisibility() == View.VISIBLE)) {

				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = abmintowrngimgView;
			selectedIdentity = 4;
			ruleSelBut = ambIntoruleImgview;
			rulewrngBtn = abmintowrngimgView;
		} else if (view == ambdevideruleImgview) {
			panalbutsel = ambdevideruleImgview;
			if ((panalwrngcrossSel != null)
					&& (panalwrngcrossSel.getVisibility() == View.VISIBLE)) {

				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = abmdevidewrngimgView;
			selectedIdentity = 5;
			ruleSelBut = ambdevideruleImgview;
			rulewrngBtn = abmdevidewrngimgView;
		} else if (view == a0ruleImgview) {
			panalbutsel = a0ruleImgview;
			if ((panalwrngcrossSel != null)
					&& (panalwrngcrossSel.getVisibility() == View.VISIBLE)) {

				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = a0wrngimgView;
			selectedIdentity = 6;
			ruleSelBut = a0ruleImgview;
			rulewrngBtn = a0wrngimgView;
		} else if (view == aminusmruleImgview) {

			panalbutsel = aminusmruleImgview;
			if ((panalwrngcrossSel != null)
					&& (panalwrngcrossSel.getVisibility() == View.VISIBLE)) {

				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = aminusmwrngimgView;
			selectedIdentity = 7;
			ruleSelBut = aminusmruleImgview;
			rulewrngBtn = aminusmwrngimgView;

		}

	}

	/**
	 * Sets a fresh gradient background with the given fill and stroke. A corner radius is applied
	 * only when it is positive, so 0 gives square corners; the stroke is always applied. Every
	 * change in a panel's or button's look goes through this method or drawRoundRect.
	 */
	private void drawRectWithStroke(View view, int backcolor, int strokecolor,
									int strokeSize, int rouncorner) {
		GradientDrawable drawable = ViewHelper.createGradientDrawable(
				backcolor, 0);
		if (rouncorner > 0)
			drawable.setCornerRadius(rouncorner);
		drawable.setStroke(strokeSize, strokecolor);
		ResourceUtil.setBackgroundCompat(view, drawable);
	}

	/**
	 * Same as drawRectWithStroke but fill only, with no stroke, and the radius is always applied.
	 */
	private void drawRoundRect(View view, int color, int rouncorner) {
		GradientDrawable drawable = ViewHelper.createGradientDrawable(color, 0);
		drawable.setCornerRadius(rouncorner);
		ResourceUtil.setBackgroundCompat(view, drawable);
	}

	/**
	 * Fades a view between alpha 0 and 1; the alphas are ints, so only those two values make
	 * sense. fillAfter keeps the final alpha. At the end the view becomes VISIBLE for toAlpha 1
	 * and otherwise ends GONE, which is why callers check for VISIBLE before fading a view out
	 * again. Only type 12 adds a step; the -1, 1 and 11 passed elsewhere change nothing here.
	 */
	private void fadeInAnim(final int type, final View view, int fromAlpha, final int toAlpha, int duration, int offset) {
		AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha,toAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);
		view.startAnimation(alphaAnim);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				if (toAlpha == 1)
					view.setVisibility(View.VISIBLE);
				else {
					view.setVisibility(View.INVISIBLE);
					view.setVisibility(View.GONE);
				}
				// Runs after the sixth row's lower part has faded in: the outline image and both
				// action buttons fade out, and the buttons are disabled so no further check or
				// show-answer can run.
				if (type == 12) {
					fadeInAnim(-1,findViewById(R.id.outlineImgview), 1, 0, 100, 0);
					fadeInAnim(-1,showAnsBtn, 1, 0, 100, 0);
					fadeInAnim(-1,checkBtn, 1, 0, 100, 0);
					showAnsBtn.setEnabled(false);
					checkBtn.setEnabled(false);
				}

			}
		});
	}

	/**
	 * Must run once before any touch arrives, since the listeners, checkIdentity and showNextStep
	 * use the fields it assigns without null checks. It loads PNG backgrounds by name through
	 * ResourceUtil, gives panels and buttons their first look and attaches the touch listeners.
	 */
	private void loadContainer() {

		// The cross and tick drawables are built once here and shared by all the mark images
		// below.
		crossBitmap= new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_19"));
		tickBitmap= new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_20"));
		textView1 = (TextView) findViewById(R.id.textView1);

		// Italic face from the app's assets, used only for the two variable letters in the
		// instruction.
		Typeface font = Typeface.createFromAsset(getResources().getAssets(), "font/Dustismo_Roman_Italic.ttf");

		String str1 = "Find the value of this expression. In the identities, a and b represent non-zero integers.";

		Spannable spann = new SpannableString(str1);
		// The bold span covers the first sentence, whose length "Find the value of this
		// expression. ".length() is 35; the white span later covers index 35 to the end.
		spann.setSpan(new StyleSpan(Typeface.BOLD), 0,
				"Find the value of this expression. ".length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// italic font for the variables a and b
		spann.setSpan(new CustomTypefaceSpan("sans-serif", font), 54, 55,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Counting 35 for the first sentence plus 19 for "In the identities, " puts the a at index
		// 54, and " and " puts the b at 60. Any edit to str1 shifts both spans.
		spann.setSpan(new CustomTypefaceSpan("sans-serif", font), 60, 61,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spann.setSpan(new ForegroundColorSpan(Color.WHITE), "Find the value of this expression. ".length(), str1.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		textView1.setText(spann);


		// Backgrounds for the labels shown on the seven identity panels.
		ResourceUtil.setBackgroundCompat(findViewById(R.id.amnIntoRuleTextImgview), new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_08_01")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.amnDevideRuleTextImgview), new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_08_02")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ampowernruleTextImgview), new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_08_03")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ambIntoruleTextImgview), new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_08_04")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ambdevideruleTextImgview), new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_08_05")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.a0ruleTextImgview), new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_08_06")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.aminusmruleTextImgview), new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_08_07")));


		
		// Each panel starts with the plain look (white fill, 1px ruleStrokeColor stroke, square
		// corners) and gets its own RuleButtonTouchListener.
		amnIntoRuleImgview = (ImageView) findViewById(R.id.amnIntoRuleImgview);
		drawRectWithStroke(amnIntoRuleImgview, ruleBackColor, ruleStrokeColor,
				1, 0);
		amnIntoRuleImgview.setOnTouchListener(new RuleButtonTouchListener());

		amnDevideRuleImgview = (ImageView) findViewById(R.id.amnDevideRuleImgview);
		drawRectWithStroke(amnDevideRuleImgview, ruleBackColor, ruleStrokeColor,
				1, 0);
		amnDevideRuleImgview.setOnTouchListener(new RuleButtonTouchListener());

		ampowernruleImgview = (ImageView) findViewById(R.id.ampowernruleImgview);
		drawRectWithStroke(ampowernruleImgview, ruleBackColor, ruleStrokeColor,
				1, 0);
		ampowernruleImgview.setOnTouchListener(new RuleButtonTouchListener());

		ambIntoruleImgview = (ImageView) findViewById(R.id.ambIntoruleImgview);
		drawRectWithStroke(ambIntoruleImgview, ruleBackColor, ruleStrokeColor,
				1, 0);
		ambIntoruleImgview.setOnTouchListener(new RuleButtonTouchListener());

		ambdevideruleImgview = (ImageView) findViewById(R.id.ambdevideruleImgview);
		drawRectWithStroke(ambdevideruleImgview, ruleBackColor, ruleStrokeColor,
				1, 0);
		ambdevideruleImgview.setOnTouchListener(new RuleButtonTouchListener());

		a0ruleImgview = (ImageView) findViewById(R.id.a0ruleImgview);
		drawRectWithStroke(a0ruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		a0ruleImgview.setOnTouchListener(new RuleButtonTouchListener());

		aminusmruleImgview = (ImageView) findViewById(R.id.aminusmruleImgview);
		drawRectWithStroke(aminusmruleImgview, ruleBackColor, ruleStrokeColor,
				1, 0);
		aminusmruleImgview.setOnTouchListener(new RuleButtonTouchListener());

		// round layout

		firstrowlayout = (RelativeLayout) findViewById(R.id.firstrowlayout);
		// Rows two to six are grown by HeightAnimation, which casts their layout params to
		// LinearLayout.LayoutParams, so their parent must stay a LinearLayout.
		secondrowlayout = (RelativeLayout) findViewById(R.id.secondrowlayout);
		thirdrowlayout = (RelativeLayout) findViewById(R.id.thirdrowlayout);
		fourthrowlayout = (RelativeLayout) findViewById(R.id.fourthrowlayout);
		fifthrowlayout = (RelativeLayout) findViewById(R.id.fifthrowlayout);
		sixthrowlayout = (RelativeLayout) findViewById(R.id.sixrowlayout);
		// buttons
		checkBtn = (Button) findViewById(R.id.checkBtn);
		// The check button's resting look; MyButtonTouchListener restores these same colours,
		// stroke and radius on release, so the two places must match.
		drawRectWithStroke(checkBtn, Color.parseColor("#43A047") , Color.parseColor("#368139"), 2, textRound);
		checkBtn.setOnTouchListener(new MyButtonTouchListener());
		showAnsBtn = (Button) findViewById(R.id.showAnsBtn);
		// The show-answer button rests as a white rounded box; its release handler restores this
		// look.
		drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"), textRound);
		showAnsBtn.setOnTouchListener(new MyButtonTouchListener());

		// Hint labels for rows 1, 2, 4 and 5 get grey rounded backgrounds.
		row1HintTxtView = (TextView) findViewById(R.id.textView3);
		drawRoundRect(row1HintTxtView, textBackColor, textRound);
		row2HintTxtView = (TextView) findViewById(R.id.textView4);
		drawRoundRect(row2HintTxtView, textBackColor, textRound);
		row3HintImgView = (ImageView) findViewById(R.id.row3HintImgView);
		
		// Row three's hint is an image rather than text.
		ResourceUtil.setBackgroundCompat(row3HintImgView, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_08_21")));
		
		row4HintTxtView = (TextView) findViewById(R.id.textView6);
		drawRoundRect(row4HintTxtView, textBackColor, textRound);
		row5HintTxtView = (TextView) findViewById(R.id.textView7);
		drawRoundRect(row5HintTxtView, textBackColor, textRound);

		row1HImg = (ImageView) findViewById(R.id.imageView2);
		drawRoundRect(row1HImg, highlightColor, highlighBoxRound);

		firstExpimgview = (ImageView) findViewById(R.id.firstExpimgview);
		ResourceUtil.setBackgroundCompat(firstExpimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_08")));

		secidImgview = (ImageView) findViewById(R.id.secidImgview);
		ResourceUtil.setBackgroundCompat(secidImgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_09")));
		secExpimgview = (ImageView) findViewById(R.id.secExpimgview);
		ResourceUtil.setBackgroundCompat(secExpimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		row2HImg = (ImageView) findViewById(R.id.imageView3);
		drawRoundRect(row2HImg, highlightColor, highlighBoxRound);
		thirdidImgview = (ImageView) findViewById(R.id.thirdidImgview);

		ResourceUtil.setBackgroundCompat(thirdidImgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_11")));

		row3HImg = (ImageView) findViewById(R.id.imageView4);
		drawRoundRect(row3HImg, highlightColor, highlighBoxRound);
		thirdExpimgview = (ImageView) findViewById(R.id.thirdExpimgview);
		ResourceUtil.setBackgroundCompat(thirdExpimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_12")));

		// Row-three buttons rest as white boxes with a 1px grey stroke; RowThreebutTouchListener
		// restores this look on the previously pressed button.
		thirdnum1btn = (Button) findViewById(R.id.thirdnum1btn);
		drawRectWithStroke(thirdnum1btn, Color.parseColor("#FFFFFF"), Color.parseColor("#8f8f8f"), 1, highlighBoxRound); 
		thirdnum1btn.setOnTouchListener(new RowThreebutTouchListener());

		thirdnum1wrngbtn = (ImageView) findViewById(R.id.thirdnum1wrngbtn);
		ResourceUtil.setBackgroundCompat(thirdnum1wrngbtn,crossBitmap);

		thirddeno1btn = (Button) findViewById(R.id.thirddeno1btn);
		drawRectWithStroke(thirddeno1btn, Color.parseColor("#FFFFFF"), Color.parseColor("#8f8f8f"),1,
				highlighBoxRound);
		thirddeno1btn.setOnTouchListener(new RowThreebutTouchListener());

		thirddeno2btn = (Button) findViewById(R.id.thirddeno2btn);
		drawRectWithStroke(thirddeno2btn, Color.parseColor("#FFFFFF"), Color.parseColor("#8f8f8f"), 1,
				highlighBoxRound);
		thirddeno2btn.setOnTouchListener(new RowThreebutTouchListener());

		thirddeno1wrngbtn = (ImageView) findViewById(R.id.thirddeno1wrngbtn);
		ResourceUtil.setBackgroundCompat(thirddeno1wrngbtn, this.crossBitmap);

		thirddeno2wrngbtn = (ImageView) findViewById(R.id.thirddeno2wrngbtn);
		// thirddeno2wrngbtn shows the tick, while the other two row-three marks show crosses.
		ResourceUtil.setBackgroundCompat(thirddeno2wrngbtn, this.tickBitmap);

		fourthidImgview = (ImageView) findViewById(R.id.fourthidImgview);
		ResourceUtil.setBackgroundCompat(fourthidImgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_13")));
		row4HImg = (ImageView) findViewById(R.id.imageView5);
		drawRoundRect(row4HImg, highlightColor, highlighBoxRound);
		fourthExpimgview = (ImageView) findViewById(R.id.fourthExpimgview);
		ResourceUtil.setBackgroundCompat(fourthExpimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_14")));
		fifthidImgview = (ImageView) findViewById(R.id.fifthidImgview);
		ResourceUtil.setBackgroundCompat(fifthidImgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_15")));
		row5HImg = (ImageView) findViewById(R.id.imageView6);
		drawRoundRect(row5HImg, highlightColor, highlighBoxRound);
		fifthExpimgview = (ImageView) findViewById(R.id.fifthExpimgview);
		ResourceUtil.setBackgroundCompat(fifthExpimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_16")));
		sixthidImgview = (ImageView) findViewById(R.id.sixthidImgview);
		ResourceUtil.setBackgroundCompat(sixthidImgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_17")));
		sixthExpimgview = (ImageView) findViewById(R.id.sixthExpimgview);
		ResourceUtil.setBackgroundCompat(sixthExpimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_08_18")));

		// images used for wrong images

		amnIntowrngimgView = (ImageView) findViewById(R.id.amnIntowrngimgView);
		// The cross image for each panel; all seven share crossBitmap.
		ResourceUtil.setBackgroundCompat(amnIntowrngimgView, this.crossBitmap);

		amnDevidewrngimgView = (ImageView) findViewById(R.id.amnDevidewrngimgView);
		ResourceUtil.setBackgroundCompat(amnDevidewrngimgView, this.crossBitmap);

		ampowernwrngimgView = (ImageView) findViewById(R.id.ampowernwrngimgView);
		ResourceUtil.setBackgroundCompat(ampowernwrngimgView, this.crossBitmap);

		abmintowrngimgView = (ImageView) findViewById(R.id.abmintowrngimgView);
		ResourceUtil.setBackgroundCompat(abmintowrngimgView, this.crossBitmap);
		
		abmdevidewrngimgView = (ImageView) findViewById(R.id.abmdevidewrngimgView);
		ResourceUtil.setBackgroundCompat(abmdevidewrngimgView, this.crossBitmap);

		a0wrngimgView = (ImageView) findViewById(R.id.a0wrngimgView);
		ResourceUtil.setBackgroundCompat(a0wrngimgView, this.crossBitmap);
		aminusmwrngimgView = (ImageView) findViewById(R.id.aminusmwrngimgView);
		ResourceUtil.setBackgroundCompat(aminusmwrngimgView, this.crossBitmap);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1),new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_18_12")));

		// Message layout
		msglayout = (RelativeLayout) findViewById(R.id.msglayout);
		// The message panel's background image.
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_13_11")));

		msgtxtview = (TextView) findViewById(R.id.msgtxtview);
		// Shown only while row three is active.
		rightToppanallayout =(RelativeLayout)findViewById(R.id.rightToppanallayout);

			// ScrollView
		
		stepScrollView = (ScrollView)findViewById(R.id.scrollView1);
		// Lower parts of rows two to six, faded in as each row expands.
		secondrowlayoutdown = (RelativeLayout)findViewById(R.id.secondrowlayoutdown);
		thirdrowlayoutdown = (RelativeLayout)findViewById(R.id.thirdrowlayoutdown);
		fourthrowlayoutdown = (RelativeLayout)findViewById(R.id.fourthrowlayoutdown);
		fifthrowlayoutdown = (RelativeLayout)findViewById(R.id.fifthrowlayoutdown);
		sixthrowlayoutdown = (RelativeLayout)findViewById(R.id.sixthrowlayoutdown);
		
		upperlayout = (RelativeLayout)findViewById(R.id.upperlayout);
		// Takes taps that land on it until the intro audio completes.
		upperlayout.setClickable(true);
		
	
	}

	/**
	 * After delay ms, through postThreadDelayed, it plays the named audio through ResourceUtil.
	 * The completion callback releases the player it is handed. For type 1 it also fades out
	 * upperlayout and makes it non-clickable, so it stops taking taps.
	 */
	private void playMyAudio(final int type, final String audiopath, int delay) {
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						if(type==1){
							fadeInAnim(1, upperlayout, 1, 0, 100, 0);
							upperlayout.setClickable(false);}

					}
				};
				ResourceUtil.playAudio(audiopath, listener);
				
			}
		},delay);
		
	}

	/**
	 * Grows a row layout from 0 to layHeight pixels in a straight line over 400ms. While it runs,
	 * both action buttons are disabled so no second check or show-answer can start mid-expansion.
	 * When it ends they are enabled again and the step list scrolls to its bottom.
	 */
	class HeightAnimation extends Animation implements Animation.AnimationListener{

		public RelativeLayout ril1;
		public int layHeight;

		public HeightAnimation(RelativeLayout ril1, int layHeight) {
			this.ril1 = ril1;
			this.layHeight = layHeight;
		}
		
		@Override
		public boolean willChangeBounds() {
			return true;
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			CustomView.this.initialHeight = CustomView.this.actualHeight;
			setDuration(400);
			setFillAfter(true);
			setInterpolator(new LinearInterpolator());
			setAnimationListener(this);
		}
		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			int newHeight = (int) (layHeight * interpolatedTime);
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) ril1.getLayoutParams();
			p.height = newHeight;
			ril1.setLayoutParams(p);
			ril1.requestLayout();
			
			
		}


		@Override
		public void onAnimationStart(Animation animation) {
			// Blocks both action buttons for the length of the expansion.
			showAnsBtn.setEnabled(false);
			checkBtn.setEnabled(false);
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			showAnsBtn.setEnabled(true);
			checkBtn.setEnabled(true);
			// Posted so the scroll runs after the layout pass that applies the final height; it
			// scrolls to the bottom of the scroll view's first child so the newly opened row is in
			// view.
			stepScrollView.post(new Runnable() {									
				@Override
				public void run() {
					stepScrollView.scrollTo(0, stepScrollView.getChildAt(0).getBottom());
				}
			});
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
	}
	
	

	/**
	 * Advances one row without checking: it runs the same expansions as checkIdentity's success
	 * paths but starts the fade after 400ms, then clears the panel selection. At row 6 only the
	 * clean-up runs. It leaves thirdSelno and the row-three marks as they are.
	 */
	private void showNextStep() {
		if (msglayout.getVisibility() == View.VISIBLE) {
			animSet(msglayout, 1f, 0f, 500, 0, 0, 0, 0,
					ResourceUtil.getDpAsPixelX(90));
		}
		if (current_row == 1) {
			
			HeightAnimation heightAnimation= new HeightAnimation(secondrowlayout,ResourceUtil.getDpAsPixelX(210));
			secondrowlayout.startAnimation(heightAnimation);
			fadeInAnim(11, secondrowlayoutdown, 0, 1, 600,400);
			row1HintTxtView.setVisibility(View.INVISIBLE);
			current_row = 2;
		} else if (current_row == 2) {
			
			HeightAnimation heightAnimation= new HeightAnimation(thirdrowlayout,ResourceUtil.getDpAsPixelX(220));
			thirdrowlayout.startAnimation(heightAnimation);
			fadeInAnim(11, thirdrowlayoutdown, 0, 1, 600,400);
			current_row = 3;
			// The top-right panel appears as row three opens, as it does in checkIdentity.
			fadeInAnim(-1,rightToppanallayout, 0, 1, 200, 0);
			row2HintTxtView.setVisibility(View.INVISIBLE);
			rightToppanallayout.setClickable(true);

		} else if (current_row == 3) {
			// Leaving row three hides the top-right panel if it is still showing.
			if(rightToppanallayout.getVisibility()==View.VISIBLE){
				fadeInAnim(-1,rightToppanallayout, 1, 0, 100, 0);
				rightToppanallayout.setClickable(false);
			}
			
			HeightAnimation heightAnimation= new HeightAnimation(fourthrowlayout,ResourceUtil.getDpAsPixelX(210));
			fourthrowlayout.startAnimation(heightAnimation);
			fadeInAnim(11, fourthrowlayoutdown, 0, 1, 600,400);
			row3HintImgView.setVisibility(View.INVISIBLE);
			current_row = 4;
		}else if (current_row == 4) {
			
			HeightAnimation heightAnimation= new HeightAnimation(fifthrowlayout,ResourceUtil.getDpAsPixelX(190));
			fifthrowlayout.startAnimation(heightAnimation);
			fadeInAnim(11, fifthrowlayoutdown, 0, 1, 600,400);
			row4HintTxtView.setVisibility(View.INVISIBLE);
			current_row = 5;
		} else if (current_row == 5) {
			
			HeightAnimation heightAnimation= new HeightAnimation(sixthrowlayout,ResourceUtil.getDpAsPixelX(160));
			sixthrowlayout.startAnimation(heightAnimation);
			// Type 12 again triggers the end-of-exercise fade and disables the action buttons.
			fadeInAnim(12, sixthrowlayoutdown, 0, 1, 600,400);
			row5HintTxtView.setVisibility(View.INVISIBLE);
			current_row = 6;
		} 
		// Resets the chosen panel's look, fades out its cross and clears the selection, so the
		// next row starts with no identity chosen.
		if (panalbutsel != null)
			drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);
		panalbutsel = null;

		if ((panalwrngcrossSel != null)
				&& (panalwrngcrossSel.getVisibility() == View.VISIBLE)) {

			fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
		}
		panalwrngcrossSel = null;
		selectedIdentity = 0;

		ruleSelBut = null;
		rulewrngBtn = null;

	}

	/**
	 * Handles the three row-three buttons. A press hides the message, resets the previously
	 * pressed button and shows the pressed colour. A release shows the chosen look, fades out the
	 * first of the three marks found visible, hides the top-right panel and sets thirdSelno. It
	 * returns false, so the button's own touch handling still sees every event.
	 */
	class RowThreebutTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				if (msglayout.getVisibility() == View.VISIBLE) {
					animSet(msglayout, 1f, 0f, 500, 0, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(90));
				}

				if (rowThreepreButSel != null)
					drawRectWithStroke(rowThreepreButSel,
							Color.parseColor("#FFFFFF"),
							Color.parseColor("#8f8f8f"), 1, highlighBoxRound); 

				rowThreepreButSel = v;
				drawRectWithStroke(v, ruleTDownColor, ruleTDownColor, 1, highlighBoxRound);
				break;

			case MotionEvent.ACTION_UP:

				drawRectWithStroke(v, Color.parseColor("#FFFFFF"),
						textSelColor, 3, highlighBoxRound);

				if (thirdnum1wrngbtn.getVisibility() == View.VISIBLE) {

					fadeInAnim(-1,thirdnum1wrngbtn, 1, 0, 100, 0);
				} else if (thirddeno1wrngbtn.getVisibility() == View.VISIBLE) {

					fadeInAnim(-1,thirddeno1wrngbtn, 1, 0, 100, 0);
				} else if (thirddeno2wrngbtn.getVisibility() == View.VISIBLE) {

					fadeInAnim(-1,thirddeno2wrngbtn, 1, 0, 100, 0);
				}
				if(rightToppanallayout.getVisibility()==View.VISIBLE){

					fadeInAnim(-1,rightToppanallayout, 1, 0, 100, 0);
					rightToppanallayout.setClickable(false);
				}
				// Cleared first, so a view that is none of the three buttons leaves thirdSelno at
				// 0.
				thirdSelno = 0;

				if (v == thirdnum1btn) {
					thirdSelno = 1;

				} else if (v == thirddeno1btn) {
					thirdSelno = 2;

				} else if (v == thirddeno2btn) {
					thirdSelno = 3;

				} else {
					return false;
				}

				break;
			}

			return false;
		}
	}

	/**
	 * Shared by the check and show-answer buttons. A press shows the darker pressed look. A
	 * release restores the resting look, then runs showNextStep for show-answer, or checkIdentity
	 * plus panel and row-three feedback for check.
	 */
	class MyButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				if (v == showAnsBtn) { 
						showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
						drawRoundRect(v, Color.parseColor("#42A5F5"), textRound);
					
				}
				else {
					
						drawRectWithStroke(v, Color.parseColor("#317534"),
								Color.parseColor("#275E2A"), 2, textRound);
					}    
			
				break;

			case MotionEvent.ACTION_UP:
				if (v == showAnsBtn) { 	
						showAnsBtn.setTextColor(Color.parseColor("#383838"));
						drawRoundRect(v, Color.parseColor("#FFFFFF"), textRound);
						showNextStep();
					}
				
					else {
						drawRectWithStroke(v, Color.parseColor("#43A047"),
								Color.parseColor("#368139"), 2, textRound);
						boolean correctIdSel = checkIdentity();

						// A panel mark is shown only when the row-three requirement is met;
						// otherwise the wrong-numerator message is shown alone and the chosen
						// panel keeps its look.
						boolean variableAppearInNumberSame = false;

						if (current_row == 3 && thirdSelno != 3) {
							variableAppearInNumberSame = false;
						} else {
							variableAppearInNumberSame = true;
						}

						if (variableAppearInNumberSame != false) {
							if (!correctIdSel) {

								// A miss with a panel chosen: the panel gets a transparent fill
								// with a 2px #F44336 stroke and its cross fades in. With no panel
								// chosen there is nothing to mark.
								if (ruleSelBut != null) {

									drawRectWithStroke(ruleSelBut,
											Color.parseColor("#00000000"),
											Color.parseColor("#F44336"), 2, 0);
									fadeInAnim(-1, rulewrngBtn, 0, 1, 200, 0);
								}
							} else {
								// A correct check resets the panel look and clears the selection,
								// in the same way as the end of showNextStep.
								if (panalbutsel != null)
									drawRectWithStroke(panalbutsel,
											ruleBackColor, ruleStrokeColor, 1, 0);
								panalbutsel = null;

								if ((panalwrngcrossSel != null)
										&& (panalwrngcrossSel.getVisibility() == View.VISIBLE)) {
									fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
								}
								panalwrngcrossSel = null;
								selectedIdentity = 0;

								ruleSelBut = null;
								rulewrngBtn = null;

							}
						}

						// While thirddeno2btn is still enabled, each check marks the current
						// row-three choice: a cross for 1 or 2, and a tick for 3, after which all
						// three buttons are disabled so the choice is final. thirdSelno 0 shows
						// nothing, and this runs on every check, not only on row three.
						if (thirddeno2btn.isEnabled()) {
							if (thirdSelno == 1) {
								fadeInAnim(-1,thirdnum1wrngbtn, 0, 1, 50, 0);
							} else if (thirdSelno == 2) {
								fadeInAnim(-1,thirddeno1wrngbtn, 0, 1, 50, 0);
							} else if (thirdSelno == 3) {
								fadeInAnim(-1,thirddeno2wrngbtn, 0, 1, 50, 0);
								thirdnum1btn.setEnabled(false);
								thirddeno1btn.setEnabled(false);
								thirddeno2btn.setEnabled(false);
							}
						}
					
				}
				break;
			}
			return false;
		}
	}

	/**
	 * Handles the seven identity panels. A press shows the pressed colour and resets the
	 * previously released panel if it is a different one. A release shows the selected look,
	 * remembers the panel and passes it to checkRule. It always returns true, so the whole
	 * gesture, including ACTION_UP, is delivered here whether or not the view is clickable.
	 */
	class RuleButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				// Pressing the already selected panel again skips the reset, so its look goes
				// straight to the pressed colour.
				if (panalPreSel != null && panalPreSel != v)
					drawRectWithStroke(panalPreSel, ruleBackColor,
							ruleStrokeColor, 1, 0); 

				drawRectWithStroke(v, ruleTDownColor, ruleTDownColor, 1, 0);

				break;

			case MotionEvent.ACTION_UP:

				drawRectWithStroke(v, ruleSelColor, ruleStrokeColor, 1, 0);

				// Remembered so the next press on another panel can restore this one's plain look.
				panalPreSel = v;

				checkRule(v);
				break;
			}
			return true;
		}
	}
	
	
}
