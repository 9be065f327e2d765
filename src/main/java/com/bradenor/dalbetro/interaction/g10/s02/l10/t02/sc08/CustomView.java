/*
 * Runs an interactive ray-diagram lesson with six tabs, each of which draws an object, rays and an
 * image step by step with animations. A tab click resets every drawing view in strAll, records the
 * tab in touch and starts a chain of ScaleAnimations. Each animation's end handler in scaleView
 * picks the next step from its integer tag. The hundreds digit of a tag is the tab, 01 to 03
 * belong to step one, 10 to step two and 11 to step three. The two step circles advance the
 * lesson. All six tabs stay disabled while a chain runs and are enabled again when a chain reaches
 * a step that waits for the user.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t02.sc08;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Serves as the click listener for the six tabs and both step circles, so every touch goes through
 * onClick.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public Context ctx;
	public RelativeLayout rootContainer;
	public RelativeLayout relLay_LensImg;
	/**
	 * The six tab buttons; strAll compares against these by reference when it stores the selected
	 * one in touch.
	 */
	public TextView tab1, tab2, tab3, tab4, tab5, tab6;
	public ImageView tab1_ArrowBlue1_Img, tab1_ArrowBlue2_Img, tab1_ArrowBlue3_Img,
			tab1_ArrowBlue4_Img, tab1_ArrowBlue5_Img, tab1_ArrowBlue6_Img,
			tab1_ArrowBlue7_Img, tab1_ArrowBlue8_Img;
	public ImageView tab1_ArrowRed1_Img, tab1_ArrowRed2_Img, tab1_ArrowRed3_Img;
	public ImageView tab2_ArrowBlue1_Img, tab2_ArrowBlue2_Img, tab2_ArrowBlue3_Img;
	public ImageView tab3_ArrowBlue1_Img, tab3_ArrowBlue2_Img;
	public ImageView tab4_ArrowBlue1_Img, tab4_ArrowBlue2_Img;
	public ImageView tab2_Arrowgreen1_Img, tab2_Arrowgreen2_Img, tab2_Arrowgreen3_Img;
	public ImageView tab3_Arrowgreen1_Img, tab3_Arrowgreen2_Img;
	public ImageView tab4_Arrowgreen1_Img, tab4_Arrowgreen2_Img;
	public ImageView tab5_ArrowBlue1_Img, tab5_ArrowBlue2_Img;
	public ImageView tab5_Arrowgreen1_Img, tab5_Arrowgreen2_Img;
	public ImageView tab6_ArrowBlue1_Img, tab6_ArrowBlue2_Img;
	public ImageView tab6_Arrowgreen1_Img, tab6_Arrowgreen2_Img;
	/**
	 * The tab1 straight and rotated line views are drawn again by the chains of tabs 2, 5 and 6,
	 * not only by tab1.
	 */
	public ImageView img_tab1_straight_line1;
	public ImageView img_tab1_straight_line2;
	public ImageView img_tab1_straight_line3;
	public ImageView img_tab1_straight_line4;

	public ImageView img_tab1_rotated_line1;
	public ImageView img_tab3_rotated_line1;
	public ImageView img_tab1_rotated_line2;
	public ImageView img_tab1_rotated_line3;
	public ImageView img_tab1_rotated_line4;
	public ImageView img_tab2_rotated_line_Green;
	public ImageView img_tab3_rotated_line_Green;
	public ImageView img_tab4_rotated_line_Green;
	public ImageView img_tab5_rotated_line_Green;
	public ImageView img_tab6_rotated_line_Green;

	public ImageView img_tab3_straight_line1;
	public ImageView img_tab4_straight_line1;
	public ImageView img_tab4_rotated_line1;
	public ImageView img_tab5_straight_line1;
	public ImageView img_tab5_dotted_line1;
	public ImageView img_tab5_dotted_line2;
	public ImageView img_tab6_dotted_line1;
	public ImageView img_tab6_dotted_line2;
	public ImageView img_tab6_straight_line1;
	/**
	 * Moved 2dp left by tab3 and moved back to zero translation by strAll on every tab click.
	 */
	public ImageView dotImg_F2;
	public ImageView dotImg_F2_1;

	public ImageView tab2_ObjectImg;
	public ImageView tab2_Image_Img;
	public ImageView tab3_ObjectImg;
	public ImageView tab3_Image_Img;
	public ImageView tab4_ObjectImg;
	public ImageView tab4_Image_Img;
	public ImageView tab5_ObjectImg;
	public ImageView tab6_ObjectImg;
	public ImageView tab6_Image_Img;

	public TextView tab2_objectLabel_Txt, tab3_objectLabel_Txt,
			tab4_objectLabel_Txt, tab5_objectLabel_Txt, tab6_objectLabel_Txt;

	public TextView tab2_imageLabel_Txt, tab3_imageLabel_Txt, tab4_imageLabel_Txt,
			tab6_imageLabel_Txt;
	public TextView bottomLabelTxt;
	/**
	 * Each circle is a tappable prompt shown at the end of a step; tapping it hides the circle and
	 * shows the matching step text.
	 */
	public TextView step1_txt, step2_txt, step3_txt, step2_Circle, step3_Circle;

	/**
	 * Each pair is swapped: the plain label is shown by strAll, and some tabs hide it and show the
	 * _2 label instead.
	 */
	public TextView focal1_Txt, focal1_Txt_2, doubleFocal1_Txt_2, doubleFocal1_Txt,
			doubleFocal2_Txt, doubleFocal2_Txt_2;

	/**
	 * The tab whose diagram is being drawn; it is null until the first tab click, and the step
	 * circles branch on it by identity.
	 */
	public TextView touch = null;
	public String txt1;
	public String txt2;
	public String txt3;

	/**
	 * Text for the bottom label that is shown at the end of each tab's last step, one per tab.
	 */
	public String ost_tab1;
	public String ost_tab2;
	public String ost_tab3;
	public String ost_tab4;
	public String ost_tab5;
	public String ost_tab6;

	/**
	 * Set to 1 after the first tab click so the lens slide-in animation runs only once.
	 */
	public int a1 = 0;

	/**
	 * Inflates the layout, wires the views, then registers a screen-destroy callback and calls
	 * ResourceUtil.forceGcAndNotify.
	 */
	public CustomView(Context context) {
		super(context);
		this.ctx = context;
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The layout is inflated with a null parent, so its root's layout_ parameters are not
		// applied; addView then attaches it with default parameters.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g10_s02_l10_t2_1_2_2_1, null);
		this.addView(rootContainer);
		loadContainer();

		// When the screen is destroyed, disposeAll runs and the shared media player is released,
		// so audio started by playAudio stops along with the view.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Looks up every view by id, sets the texts, attaches the click listeners, hides the lens and
	 * starts the intro audio; every field used by onClick, scaleView and strAll is filled here.
	 */
	private void loadContainer() {

		bottomLabelTxt = (TextView) findViewById(R.id.bottomLabelTxt);

		step1_txt = (TextView) findViewById(R.id.step1_txt);
		step2_txt = (TextView) findViewById(R.id.step2_txt);
		step3_txt = (TextView) findViewById(R.id.step3_txt);
		focal1_Txt = (TextView) findViewById(R.id.focal1_Txt);
		focal1_Txt_2 = (TextView) findViewById(R.id.focal1_Txt_2);

		doubleFocal1_Txt_2 = (TextView) findViewById(R.id.doubleFocal1_Txt_2);
		doubleFocal1_Txt = (TextView) findViewById(R.id.doubleFocal1_Txt);
		doubleFocal2_Txt = (TextView) findViewById(R.id.doubleFocal2_Txt);
		doubleFocal2_Txt_2 = (TextView) findViewById(R.id.doubleFocal2_Txt_2);

		tab2_objectLabel_Txt = (TextView) findViewById(R.id.tab2_objectLabel_Txt);
		tab3_objectLabel_Txt = (TextView) findViewById(R.id.tab3_objectLabel_Txt);

		tab4_objectLabel_Txt = (TextView) findViewById(R.id.tab4_objectLabel_Txt);
		tab5_objectLabel_Txt = (TextView) findViewById(R.id.tab5_objectLabel_Txt);
		tab6_objectLabel_Txt = (TextView) findViewById(R.id.tab6_objectLabel_Txt);

		tab2_imageLabel_Txt = (TextView) findViewById(R.id.tab2_imageLabel_Txt);
		tab3_imageLabel_Txt = (TextView) findViewById(R.id.tab3_imageLabel_Txt);
		tab4_imageLabel_Txt = (TextView) findViewById(R.id.tab4_imageLabel_Txt);
		tab6_imageLabel_Txt = (TextView) findViewById(R.id.tab6_imageLabel_Txt);

		dotImg_F2 = (ImageView) findViewById(R.id.dotImg_F2);

		step2_Circle = (TextView) findViewById(R.id.step2_Circle);

		step3_Circle = (TextView) findViewById(R.id.step3_Circle);

		relLay_LensImg = (RelativeLayout) findViewById(R.id.relLay_LensImg);
		// The lens starts fully transparent and invisible; the constructor's animSet call below
		// fades it in, and the first tab click slides it across.
		relLay_LensImg.setAlpha(0);
		relLay_LensImg.setVisibility(View.INVISIBLE);
		tab1 = (TextView) findViewById(R.id.tab1);
		img_tab1_straight_line1 = (ImageView) findViewById(R.id.img_tab1_straight_line1);
		img_tab1_straight_line2 = (ImageView) findViewById(R.id.img_tab1_straight_line2);
		img_tab1_straight_line3 = (ImageView) findViewById(R.id.img_tab1_straight_line3);
		img_tab1_straight_line4 = (ImageView) findViewById(R.id.img_tab1_straight_line4);

		img_tab1_rotated_line1 = (ImageView) findViewById(R.id.img_tab1_rotated_line1);
		img_tab1_rotated_line2 = (ImageView) findViewById(R.id.img_tab1_rotated_line2);
		img_tab1_rotated_line3 = (ImageView) findViewById(R.id.img_tab1_rotated_line3);
		img_tab1_rotated_line4 = (ImageView) findViewById(R.id.img_tab1_rotated_line4);
		
		tab1_ArrowBlue1_Img = (ImageView) findViewById(R.id.tab1_ArrowBlue1_Img);
		tab1_ArrowBlue2_Img = (ImageView) findViewById(R.id.tab1_ArrowBlue2_Img);
		tab1_ArrowBlue3_Img = (ImageView) findViewById(R.id.tab1_ArrowBlue3_Img);
		tab1_ArrowBlue4_Img = (ImageView) findViewById(R.id.tab1_ArrowBlue4_Img);
		tab1_ArrowBlue5_Img = (ImageView) findViewById(R.id.tab1_ArrowBlue5_Img);
		tab1_ArrowBlue6_Img = (ImageView) findViewById(R.id.tab1_ArrowBlue6_Img);
		tab1_ArrowBlue7_Img = (ImageView) findViewById(R.id.tab1_ArrowBlue7_Img);
		tab1_ArrowBlue8_Img = (ImageView) findViewById(R.id.tab1_ArrowBlue8_Img);
		tab1_ArrowRed1_Img = (ImageView) findViewById(R.id.tab1_ArrowRed1_Img);
		tab1_ArrowRed2_Img = (ImageView) findViewById(R.id.tab1_ArrowRed2_Img);
		tab1_ArrowRed3_Img = (ImageView) findViewById(R.id.tab1_ArrowRed3_Img);
		dotImg_F2_1 = (ImageView) findViewById(R.id.dotImg_F2_1);

		tab2 = (TextView) findViewById(R.id.tab2);
		img_tab2_rotated_line_Green = (ImageView) findViewById(R.id.img_tab2_rotated_line_Green);
		tab2_ArrowBlue1_Img = (ImageView) findViewById(R.id.tab2_ArrowBlue1_Img);
		tab2_ArrowBlue2_Img = (ImageView) findViewById(R.id.tab2_ArrowBlue2_Img);
		tab2_ArrowBlue3_Img = (ImageView) findViewById(R.id.tab2_ArrowBlue3_Img);
		tab2_Arrowgreen1_Img = (ImageView) findViewById(R.id.tab2_Arrowgreen1_Img);
		tab2_Arrowgreen2_Img = (ImageView) findViewById(R.id.tab2_Arrowgreen2_Img);
		tab2_Arrowgreen3_Img = (ImageView) findViewById(R.id.tab2_Arrowgreen3_Img);
		tab2_ObjectImg = (ImageView) findViewById(R.id.tab2_ObjectImg);
		tab2_Image_Img = (ImageView) findViewById(R.id.tab2_Image_Img);

		tab3 = (TextView) findViewById(R.id.tab3);
		img_tab3_straight_line1 = (ImageView) findViewById(R.id.img_tab3_straight_line1);
		tab3_Arrowgreen1_Img = (ImageView) findViewById(R.id.tab3_Arrowgreen1_Img);
		tab3_Arrowgreen2_Img = (ImageView) findViewById(R.id.tab3_Arrowgreen2_Img);
		tab3_ArrowBlue1_Img = (ImageView) findViewById(R.id.tab3_ArrowBlue1_Img);
		tab3_ArrowBlue2_Img = (ImageView) findViewById(R.id.tab3_ArrowBlue2_Img);
		tab3_ObjectImg = (ImageView) findViewById(R.id.tab3_ObjectImg);
		tab3_Image_Img = (ImageView) findViewById(R.id.tab3_Image_Img);
		img_tab3_rotated_line_Green = (ImageView) findViewById(R.id.img_tab3_rotated_line_Green);
		img_tab3_rotated_line1 = (ImageView) findViewById(R.id.img_tab3_rotated_line1);

		tab4 = (TextView) findViewById(R.id.tab4);
		img_tab4_straight_line1 = (ImageView) findViewById(R.id.img_tab4_straight_line1);
		img_tab4_rotated_line1 = (ImageView) findViewById(R.id.img_tab4_rotated_line1);
		tab4_Arrowgreen1_Img = (ImageView) findViewById(R.id.tab4_Arrowgreen1_Img);
		tab4_Arrowgreen2_Img = (ImageView) findViewById(R.id.tab4_Arrowgreen2_Img);
		tab4_ArrowBlue1_Img = (ImageView) findViewById(R.id.tab4_ArrowBlue1_Img);
		tab4_ArrowBlue2_Img = (ImageView) findViewById(R.id.tab4_ArrowBlue2_Img);
		tab4_ObjectImg = (ImageView) findViewById(R.id.tab4_ObjectImg);
		tab4_Image_Img = (ImageView) findViewById(R.id.tab4_Image_Img);
		img_tab4_rotated_line_Green = (ImageView) findViewById(R.id.img_tab4_rotated_line_Green);

		tab5 = (TextView) findViewById(R.id.tab5);
		img_tab5_straight_line1 = (ImageView) findViewById(R.id.img_tab5_straight_line1);
		img_tab5_dotted_line1 = (ImageView) findViewById(R.id.img_tab5_dotted_line1);
		img_tab5_dotted_line2 = (ImageView) findViewById(R.id.img_tab5_dotted_line2);
		tab5_Arrowgreen1_Img = (ImageView) findViewById(R.id.tab5_Arrowgreen1_Img);
		tab5_Arrowgreen2_Img = (ImageView) findViewById(R.id.tab5_Arrowgreen2_Img);
		tab5_ArrowBlue1_Img = (ImageView) findViewById(R.id.tab5_ArrowBlue1_Img);
		tab5_ArrowBlue2_Img = (ImageView) findViewById(R.id.tab5_ArrowBlue2_Img);
		tab5_ObjectImg = (ImageView) findViewById(R.id.tab5_ObjectImg);
		img_tab5_rotated_line_Green = (ImageView) findViewById(R.id.img_tab5_rotated_line_Green);

		tab6 = (TextView) findViewById(R.id.tab6);
		img_tab6_dotted_line1 = (ImageView) findViewById(R.id.img_tab6_dotted_line1);
		img_tab6_dotted_line2 = (ImageView) findViewById(R.id.img_tab6_dotted_line2);
		img_tab6_straight_line1 = (ImageView) findViewById(R.id.img_tab6_straight_line1);
		tab6_Arrowgreen1_Img = (ImageView) findViewById(R.id.tab6_Arrowgreen1_Img);
		tab6_Arrowgreen2_Img = (ImageView) findViewById(R.id.tab6_Arrowgreen2_Img);
		tab6_ArrowBlue1_Img = (ImageView) findViewById(R.id.tab6_ArrowBlue1_Img);
		tab6_ArrowBlue2_Img = (ImageView) findViewById(R.id.tab6_ArrowBlue2_Img);

		tab6_ObjectImg = (ImageView) findViewById(R.id.tab6_ObjectImg);
		tab6_Image_Img = (ImageView) findViewById(R.id.tab6_Image_Img);
		img_tab6_rotated_line_Green = (ImageView) findViewById(R.id.img_tab6_rotated_line_Green);

		txt1 = "From the top of the object, draw the incident ray parallel to the principal axis.After refraction,"
				+ " make this ray pass through the principal focus point, F2.  ";
		txt2 = "Draw another ray from the top of the object passing through the optic center of the lens without"
				+ " facing any deviation on its path.";
		txt3 = "Extend the above two rays behind the lens. Draw the image at the intersection point.";

		// Each string has a line break, so the bottom label shows the result on two lines.
		ost_tab1 = "The image is formed at the point F2 and is real,\n inverted, highly diminished and point- sized.";
		ost_tab2 = "The image is formed between F2 and 2F2 and it is real,\n inverted and diminished.";
		ost_tab3 = "The image is formed at the point 2F2 and is real,\n inverted and the same size as the object.";
		ost_tab4 = "The image is formed beyond 2F2 and it is real,\n inverted and enlarged.";
		ost_tab5 = "The image is formed at infinity and it is real,\n inverted and highly enlarged.";
		ost_tab6 = "The image is formed  on the same side of the lens as the\n object and it is virtual, erect and enlarged"
				+ " in nature.";

		// Both step circles share this listener with the tabs; onClick tells them apart by view
		// id.
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		tab4.setOnClickListener(this);
		tab5.setOnClickListener(this);
		tab6.setOnClickListener(this);

		step2_Circle.setOnClickListener(this);
		step3_Circle.setOnClickListener(this);

		// Tabs stay disabled until the intro audio completes

		tab1.setEnabled(false);
		tab2.setEnabled(false);
		tab3.setEnabled(false);
		tab4.setEnabled(false);
		tab5.setEnabled(false);
		tab6.setEnabled(false);

		// Fades the lens from alpha 0 to 1 over 200 ms after 300 ms; translationX goes from -100dp
		// to -100dp, so the lens stays parked 100dp to the left until strAll slides it.
		animSet(relLay_LensImg, 2, ResourceUtil.getDpAsPixelX(-100),
				ResourceUtil.getDpAsPixelX(-100), 0, 0, 0, 1, 1, 1, 1, 1, 200,
				300);
		// All six tabs get the same color pair; a tab click swaps the second color to #f4511e only
		// on the tab that was clicked.
		ResourceUtil.setBackgroundCompat(
				tab1,
				ResourceUtil.createColorStateDrawable("#806ec4bb", "#009788",
						0));
		ResourceUtil.setBackgroundCompat(
				tab2,
				ResourceUtil.createColorStateDrawable("#806ec4bb", "#009788",
						0));
		ResourceUtil.setBackgroundCompat(
				tab3,
				ResourceUtil.createColorStateDrawable("#806ec4bb", "#009788",
						0));
		ResourceUtil.setBackgroundCompat(
				tab4,
				ResourceUtil.createColorStateDrawable("#806ec4bb", "#009788",
						0));
		ResourceUtil.setBackgroundCompat(
				tab5,
				ResourceUtil.createColorStateDrawable("#806ec4bb", "#009788",
						0));
		ResourceUtil.setBackgroundCompat(
				tab6,
				ResourceUtil.createColorStateDrawable("#806ec4bb", "#009788",
						0));

		// The bottom label uses one color for both states and a 6dp value as the third argument.
		ResourceUtil.setBackgroundCompat(bottomLabelTxt,
				ResourceUtil.createColorStateDrawable("#5c6bc0", "#5c6bc0",
						ResourceUtil.getDpAsPixelX(6)));
		// Passing 1 makes the completion callback enable the tabs that were disabled above.
		playAudio(1, "cbse_g10_s02_l10_t2_1_2_2_1");

	}

	/**
	 * Animates alpha, translationY (top to bottom), translationX (left to right), scaleX and
	 * scaleY of one view over the same duration and delay; passing equal from and to values holds
	 * a property fixed, for example 1,1 for alpha.
	 */
	public void animSet(final View view, final int tag, int left, int right,
			int top, int bottom, float alphaFrom, float alphaTo,
			float scaleXFrom, float scaleXTo, float scaleYFrom,
			float scaleYTo, final int duration, final int delay) {

		// This alpha animator is started here directly and is also passed into the set below with
		// the others.
		ObjectAnimator animAlpha0 = ObjectAnimator.ofFloat(view, "alpha",
				alphaFrom, alphaTo);
		animAlpha0.setDuration(duration);
		animAlpha0.setStartDelay(delay);
		animAlpha0.start();

		// The translation arguments are raw pixel values, so callers convert with
		// ResourceUtil.getDpAsPixelX where they need dp.
		ObjectAnimator anim1 = ViewHelper.playFloatReturn(view,
				"translationY", new float[] { top, bottom }, duration, delay);
		ObjectAnimator anim2 = ViewHelper.playFloatReturn(view,
				"translationX", new float[] { left, right }, duration, delay);

		ObjectAnimator anim3 = ViewHelper.playFloatReturn(view,
				"scaleX", new float[] { scaleXFrom, scaleXTo }, duration,
				delay);
		// The listener switches on tag, but no case does any work on animation end.
		anim3.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				switch (tag) {
				case 2:

					break;
				case 3:
					break;
				default:
					break;
				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});
		ObjectAnimator anim4 = ViewHelper.playFloatReturn(view,
				"scaleY", new float[] { scaleYFrom, scaleYTo }, duration, delay);

		// The five animators, the view and View.VISIBLE go to ViewHelper.playTogetherAndShow with
		// a fresh AnimatorSet.
		AnimatorSet set = new AnimatorSet();
		ViewHelper.playTogetherAndShow(set, new Animator[] { animAlpha0, anim1,
				anim2, anim3, anim4 }, view, View.VISIBLE);
	}

	/**
	 * Tab clicks reset the scene through strAll, highlight the tab and start its step-one chain;
	 * circle clicks disable the tabs and start step two or step three for the tab stored in touch.
	 */
	@Override
	public void onClick(View v) {
		// Holds the view that starts the next animation; it stays null for ids that need none.
		ImageView touchImg = null;
		switch (v.getId()) {

		// Draws the tab1 straight lines by growing each from 0 to full width from its left edge;
		// each of the four animations ends in case 102 of the scaleView listener.
		case R.id.tab1: {
			strAll(tab1);
			ResourceUtil
					.setBackgroundCompat(
							tab1,
							ResourceUtil
									.createColorStateDrawable("#806ec4bb",
											"#f4511e", 0));
			// The fourth line goes through touchImg but receives the same animation as the other
			// three.
			touchImg = img_tab1_straight_line4;
			scaleView(img_tab1_straight_line1, 102, 0, 1, 1, 1, 0, 0, 800, 900);
			scaleView(img_tab1_straight_line2, 102, 0, 1, 1, 1, 0, 0, 800, 900);
			scaleView(img_tab1_straight_line3, 102, 0, 1, 1, 1, 0, 0, 800, 900);
			scaleView(touchImg, 102, 0, 1, 1, 1, 0, 0, 800, 900);

		}
			break;
		// strAll must run before the highlight, because strAll resets every tab's background to
		// the default pair.
		case R.id.tab2:
			strAll(tab2);
			ResourceUtil
					.setBackgroundCompat(
							tab2,
							ResourceUtil
									.createColorStateDrawable("#806ec4bb",
											"#f4511e", 0));
			touchImg = tab2_ObjectImg;
			// Scale arguments 1,1,0,1 with pivot (0,1) keep the width and grow the object image
			// upward from its bottom edge over 800 ms after a 900 ms delay; the chain continues at
			// tag 201.
			scaleView(touchImg, 201, 1, 1, 0, 1, 0, 1, 800, 900);

			break;
		case R.id.tab3:

			// strAll runs first because it moves dotImg_F2 back to translationX 0; calling it
			// after the -2dp shift below would undo the shift.
			strAll(tab3);
			touchImg = tab3_ObjectImg;
			// Duration and delay of 0 make the dot jump 2dp left and become opaque at once.
			animSet(dotImg_F2, 2, ResourceUtil.getDpAsPixelX(-2),
					ResourceUtil.getDpAsPixelX(-2), 0, 0, 0, 1, 1, 1, 1, 1, 0, 0);
			// Tab3 shows the alternate first 2F label; strAll sets these two back the other way on
			// the next tab click.
			doubleFocal1_Txt.setVisibility(View.INVISIBLE);
			doubleFocal1_Txt_2.setVisibility(View.VISIBLE);
			ResourceUtil
					.setBackgroundCompat(
							tab3,
							ResourceUtil
									.createColorStateDrawable("#806ec4bb",
											"#f4511e", 0));
			
			scaleView(touchImg, 301, 1, 1, 0, 1, 0, 1, 800, 900);
			break;
		case R.id.tab4:
			strAll(tab4);

			ResourceUtil
					.setBackgroundCompat(
							tab4,
							ResourceUtil
									.createColorStateDrawable("#806ec4bb",
											"#f4511e", 0));
			touchImg = tab4_ObjectImg;
			scaleView(touchImg, 401, 1, 1, 0, 1, 0, 1, 800, 900);

			break;
		case R.id.tab5:
			strAll(tab5);

			ResourceUtil
					.setBackgroundCompat(
							tab5,
							ResourceUtil
									.createColorStateDrawable("#806ec4bb",
											"#f4511e", 0));
			// Tab5 swaps the focal label the same way tab3 swaps the double-focal label.
			focal1_Txt_2.setVisibility(View.VISIBLE);
			focal1_Txt.setVisibility(View.INVISIBLE);
			touchImg = tab5_ObjectImg;
			scaleView(touchImg, 501, 1, 1, 0, 1, 0, 1, 800, 900);

			break;
		case R.id.tab6:
			strAll(tab6);

			ResourceUtil
					.setBackgroundCompat(
							tab6,
							ResourceUtil
									.createColorStateDrawable("#806ec4bb",
											"#f4511e", 0));
			touchImg = tab6_ObjectImg;
			scaleView(touchImg, 601, 1, 1, 0, 1, 0, 1, 800, 900);
			break;
		// Starting step two disables every tab again; the chain that strImageFormation starts
		// enables them when it ends, except for tab1, whose branch enables them at once.
		case R.id.step2_Circle:
			step2_Circle.setVisibility(View.INVISIBLE);
			step2_txt.setVisibility(View.VISIBLE);
			tab1.setEnabled(false);
			tab2.setEnabled(false);
			tab3.setEnabled(false);
			tab4.setEnabled(false);
			tab5.setEnabled(false);
			tab6.setEnabled(false);
			strImageFormation();

			break;

		// Step three branches on the stored tab: tabs 2, 3, 4 and 6 animate an image view whose
		// end handler finishes the step, while tabs 5 and 1 finish at once and enable the tabs
		// here.
		case R.id.step3_Circle:
			tab1.setEnabled(false);
			tab2.setEnabled(false);
			tab3.setEnabled(false);
			tab4.setEnabled(false);
			tab5.setEnabled(false);
			tab6.setEnabled(false);
			step3_Circle.setVisibility(View.INVISIBLE);
			step3_txt.setVisibility(View.VISIBLE);
			if (touch == tab2) {
				touchImg = tab2_Image_Img;
				// Pivot y is 0 here, so the image grows downward from its top edge, unlike the
				// object, which grows upward; the 211 handler then shows the result text.
				scaleView(touchImg, 211, 1, 1, 0, 1, 0, 0, 800, 200);
			} else if (touch == tab3) {
				touchImg = tab3_Image_Img;
				scaleView(touchImg, 311, 1, 1, 0, 1, 0, 0, 800, 200);
			} else if (touch == tab4) {
				touchImg = tab4_Image_Img;
				scaleView(touchImg, 411, 1, 1, 0, 1, 0, 0, 800, 200);
			} else if (touch == tab5) {
				// Slides the bottom label up into place from 50 below with alpha held at 1, which
				// undoes the alpha 0 that strAll set; tab5 has no image view to animate.
				animSet(bottomLabelTxt, 20, 0, 0, 50, 0, 1, 1, 1, 1, 1, 1, 100,
						200);
				bottomLabelTxt.setText(ost_tab5);
				tab1.setEnabled(true);
				tab2.setEnabled(true);
				tab3.setEnabled(true);
				tab4.setEnabled(true);
				tab5.setEnabled(true);
				tab6.setEnabled(true);
			} else if (touch == tab6) {
				
				// Both dotted lines grow leftward from their right edge (pivot x 1); tag 612 has
				// no case, so their ends neither chain nor re-enable the tabs.
				scaleView(img_tab6_dotted_line1, 612, 0, 1, 1, 1, 1, 0, 800, 200);
				scaleView(img_tab6_dotted_line2, 612, 0, 1, 1, 1, 1, 0, 800, 200 );
				
				touchImg = tab6_Image_Img;
				
				// The tab6 image grows upward from its bottom edge after 1100 ms, which is 300 ms
				// after the 800 ms dotted lines finish; tag 611 then shows the result and enables
				// the tabs.
				scaleView(touchImg, 611, 1, 1, 0, 1, 0, 1, 800, 1100);

			} else if (touch == tab1) {
				// Tab1 already showed step three's text when its step two ran, so this branch only
				// shows the result and enables the tabs.
				bottomLabelTxt.setText(ost_tab1);
				step3_txt.setVisibility(View.VISIBLE);
				animSet(bottomLabelTxt, 20, 0, 0, 50, 0, 1, 1, 1, 1, 1, 1, 100,
						200);
				tab1.setEnabled(true);
				tab2.setEnabled(true);
				tab3.setEnabled(true);
				tab4.setEnabled(true);
				tab5.setEnabled(true);
				tab6.setEnabled(true);

			}
			break;
		default:
			break;
		}
	}

	/**
	 * Plays the named audio through ResourceUtil; on completion it enables all tabs only when
	 * audioId is 1, and any other id leaves them as they are.
	 */
	public void playAudio(final int audioId, String bgAudioId) {

		ResourceUtil.playAudio(bgAudioId, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				if (audioId == 1) {
					tab1.setEnabled(true);
					tab2.setEnabled(true);
					tab3.setEnabled(true);
					tab4.setEnabled(true);
					tab5.setEnabled(true);
					tab6.setEnabled(true);
				}
			}
		});
	}

	/**
	 * Starts a one-shot ScaleAnimation on a view and, when it ends, runs the step tied to tag;
	 * this is how each drawing step chains to the next one.
	 */
	public void scaleView(final View view, final int tag, float fromX,
			float toX, float fromY, float toY, float pivotXDeltaValueXData,
			float pivotYDeltaValueYData, int duration, int startOffset) {
		// Both pivots are fractions of the view's own size, so (0,0) grows from the top-left
		// corner and (0,1) from the bottom-left; for example fromX 0, toX 1, Y 1 to 1 with pivot x
		// 0 draws a line from its left end.
		ScaleAnimation scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, pivotXDeltaValueXData,
				Animation.RELATIVE_TO_SELF, pivotYDeltaValueYData);

		scaleAnim.setStartOffset(startOffset);
		scaleAnim.setDuration(duration);
		// Fill-after keeps the final scale once the animation ends; strAll calls clearAnimation to
		// drop it before hiding the views.
		scaleAnim.setFillAfter(true);
		// The view is made visible first, since most targets were hidden by strAll and would
		// otherwise animate while invisible.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scaleAnim);
		scaleAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Each tag chains the next drawing step; steps that return keep the tabs disabled
				switch (tag) {

				// Tab1 step one, second part: shows four blue arrows and the F2 dot, then grows
				// the four rotated lines, whose ends reach case 101.
				case 102:
					
					tab1_ArrowBlue1_Img.setVisibility(View.VISIBLE);
					tab1_ArrowBlue2_Img.setVisibility(View.VISIBLE);
					tab1_ArrowBlue3_Img.setVisibility(View.VISIBLE);
					tab1_ArrowBlue4_Img.setVisibility(View.VISIBLE);
					dotImg_F2_1.setVisibility(View.VISIBLE);
					scaleView(img_tab1_rotated_line1, 101, 0, 1, 1, 1, 0, 0,
							800, 0);
					scaleView(img_tab1_rotated_line2, 101, 0, 1, 1, 1, 0, 0,
							800, 0);
					scaleView(img_tab1_rotated_line3, 101, 0, 1, 1, 1, 0, 0,
							800, 0);
					scaleView(img_tab1_rotated_line4, 101, 0, 1, 1, 1, 0, 0,
							800, 0);

					// Return skips the tab enabling after the switch because the chain is still
					// running.
					return;
				// The last animation of tab1 step one: shows the remaining arrows and the step-two
				// circle, then falls through to enable the tabs.
				case 101:
					tab1_ArrowBlue5_Img.setVisibility(View.VISIBLE);
					tab1_ArrowBlue6_Img.setVisibility(View.VISIBLE);
					tab1_ArrowBlue7_Img.setVisibility(View.VISIBLE);
					tab1_ArrowBlue8_Img.setVisibility(View.VISIBLE);
					step2_Circle.setVisibility(View.VISIBLE);
					break;
				// The tab2 chain reuses tab1's first straight line and then its first rotated line
				// (202, 203) rather than views of its own.
				case 201: {
					tab2_objectLabel_Txt.setVisibility(View.VISIBLE);
					scaleView(img_tab1_straight_line1, 202, 0, 1, 1, 1, 0, 0,
							800, 0);
				}
					return;
				case 202:
					tab2_ArrowBlue1_Img.setVisibility(View.VISIBLE);
					scaleView(img_tab1_rotated_line1, 203, 0, 1, 1, 1, 0, 0,
							800, 0);

					return;
				case 203:
					tab2_ArrowBlue2_Img.setVisibility(View.VISIBLE);
					tab2_ArrowBlue3_Img.setVisibility(View.VISIBLE);
					step2_Circle.setVisibility(View.VISIBLE);
					
					break;
				// The x10 cases end step two, which strImageFormation starts; each shows the green
				// arrows and the step-three circle.
				case 210:
					tab2_Arrowgreen1_Img.setVisibility(View.VISIBLE);
					tab2_Arrowgreen2_Img.setVisibility(View.VISIBLE);
					tab2_Arrowgreen3_Img.setVisibility(View.VISIBLE);
					step3_Circle.setVisibility(View.VISIBLE);
					break;
				// The x11 cases end step three for tabs 2, 3, 4 and 6 by showing the image label,
				// sliding the bottom label up by 50dp and setting its result text.
				case 211:

					tab2_imageLabel_Txt.setVisibility(View.VISIBLE);
					animSet(bottomLabelTxt, 20, 0, 0,
							ResourceUtil.getDpAsPixelX(50), 0, 1, 1, 1, 1, 1, 1,
							100, 200);
					bottomLabelTxt.setText(ost_tab2);
					break;

				// Tab3 has its own straight and rotated lines, unlike tab2, so its chain goes 301,
				// 302, 303 through tab3 views.
				case 301:
					tab3_objectLabel_Txt.setVisibility(View.VISIBLE);
					scaleView(img_tab3_straight_line1, 302, 0, 1, 1, 1, 0, 0,
							800, 0);
					return;
				case 302:
					tab3_ArrowBlue1_Img.setVisibility(View.VISIBLE);
					scaleView(img_tab3_rotated_line1, 303, 0, 1, 1, 1, 0, 0,
							800, 0);
					return;
				case 303:
					tab3_ArrowBlue2_Img.setVisibility(View.VISIBLE);
					step2_Circle.setVisibility(View.VISIBLE);
					break;
				// Tab3's step two also swaps the second double-focal label to its alternate, which
				// strAll reverts on the next tab click.
				case 310:
					doubleFocal2_Txt.setVisibility(View.INVISIBLE);
					doubleFocal2_Txt_2.setVisibility(View.VISIBLE);
					tab3_Arrowgreen1_Img.setVisibility(View.VISIBLE);
					tab3_Arrowgreen2_Img.setVisibility(View.VISIBLE);
					step3_Circle.setVisibility(View.VISIBLE);
					break;
				case 311:
					tab3_imageLabel_Txt.setVisibility(View.VISIBLE);
					animSet(bottomLabelTxt, 20, 0, 0,
							ResourceUtil.getDpAsPixelX(50), 0, 1, 1, 1, 1, 1, 1,
							100, 200);
					bottomLabelTxt.setText(ost_tab3);
					break;
				// Tab4 follows the same three-stage pattern with its own straight and rotated
				// lines.
				case 401:
					tab4_objectLabel_Txt.setVisibility(View.VISIBLE);
					scaleView(img_tab4_straight_line1, 402, 0, 1, 1, 1, 0, 0,
							800, 0);

					return;
				case 402:
					tab4_ArrowBlue1_Img.setVisibility(View.VISIBLE);

					scaleView(img_tab4_rotated_line1, 403, 0, 1, 1, 1, 0, 0,
							800, 0);

					return;
				case 403:
					tab4_ArrowBlue2_Img.setVisibility(View.VISIBLE);
					step2_Circle.setVisibility(View.VISIBLE);
					break;
				case 410:
					tab4_Arrowgreen1_Img.setVisibility(View.VISIBLE);
					tab4_Arrowgreen2_Img.setVisibility(View.VISIBLE);
					step3_Circle.setVisibility(View.VISIBLE);

					break;
				case 411:

					tab4_imageLabel_Txt.setVisibility(View.VISIBLE);
					animSet(bottomLabelTxt, 20, 0, 0,
							ResourceUtil.getDpAsPixelX(50), 0, 1, 1, 1, 1, 1, 1,
							100, 200);
					bottomLabelTxt.setText(ost_tab4);

					break;
				// Tab5 draws its own straight line but reuses tab1's first rotated line, in 500 ms
				// instead of 800.
				case 501:
					tab5_objectLabel_Txt.setVisibility(View.VISIBLE);

					scaleView(img_tab5_straight_line1, 502, 0, 1, 1, 1, 0, 0,
							800, 0);
					return;
				case 502:
					tab5_ArrowBlue1_Img.setVisibility(View.VISIBLE);
					scaleView(img_tab1_rotated_line1, 503, 0, 1, 1, 1, 0, 0,
							500, 0);

					return;
				// Also starts the first dotted line with tag 504; that tag has no case, so only
				// this case's break enables the tabs.
				case 503:
					scaleView(img_tab5_dotted_line1, 504, 0, 1, 1, 1, 0, 0,
							500, 0);
					tab5_ArrowBlue2_Img.setVisibility(View.VISIBLE);

					step2_Circle.setVisibility(View.VISIBLE);
					break;
				// Step two for tab5 chains one more dotted line (tag 511) but still breaks here,
				// so the tabs are enabled while that line is drawing.
				case 510:

					step3_Circle.setVisibility(View.VISIBLE);
					tab5_Arrowgreen1_Img.setVisibility(View.VISIBLE);
					tab5_Arrowgreen2_Img.setVisibility(View.VISIBLE);
					scaleView(img_tab5_dotted_line2, 511, 0, 1, 1, 1, 0, 0,
							500, 0);

					break;
				// Nothing follows the second dotted line, and the return keeps this end from
				// enabling the tabs a second time.
				case 511:
					
					return;
				// Tab6 reuses tab1's first rotated line after its own straight line, as tab2 and
				// tab5 do.
				case 601:
					tab6_objectLabel_Txt.setVisibility(View.VISIBLE);
					scaleView(img_tab6_straight_line1, 602, 0, 1, 1, 1, 0, 0,
							800, 0);

					return;
				case 602:

					tab6_ArrowBlue1_Img.setVisibility(View.VISIBLE);

					scaleView(img_tab1_rotated_line1, 603, 0, 1, 1, 1, 0, 0,
							800, 0);

					return;
				case 603:

					tab6_ArrowBlue2_Img.setVisibility(View.VISIBLE);
					step2_Circle.setVisibility(View.VISIBLE);

					break;
				case 610:
					tab6_Arrowgreen1_Img.setVisibility(View.VISIBLE);
					tab6_Arrowgreen2_Img.setVisibility(View.VISIBLE);
					step3_Circle.setVisibility(View.VISIBLE);
					break;
				// Ends tab6 step three, which onClick starts after both dotted lines.
				case 611:

					tab6_imageLabel_Txt.setVisibility(View.VISIBLE);
					animSet(bottomLabelTxt, 20, 0, 0,
							ResourceUtil.getDpAsPixelX(50), 0, 1, 1, 1, 1, 1, 1,
							100, 200);
					bottomLabelTxt.setText(ost_tab6);
					break;
				// Any tag without a case, such as 504 or 612, ends the chain without enabling the
				// tabs.
				default:
					return;
				}
				// Reached only through a break; after it the user can pick another tab or tap the
				// circle that was just shown.
				tab1.setEnabled(true);
				tab2.setEnabled(true);
				tab3.setEnabled(true);
				tab4.setEnabled(true);
				tab5.setEnabled(true);
				tab6.setEnabled(true);

			}
		});

	}

	/**
	 * Resets the scene before a tab starts its diagram: restores every tab color, hides and clears
	 * all drawn views and labels, slides the lens in the first time, stores the chosen tab and
	 * disables all tabs.
	 */
	public void strAll(TextView str) {
		ResourceUtil
				.setBackgroundCompat(
						tab1,
						ResourceUtil
								.createColorStateDrawable("#806ec4bb",
										"#009788", 0));
		ResourceUtil
				.setBackgroundCompat(
						tab2,
						ResourceUtil
								.createColorStateDrawable("#806ec4bb",
										"#009788", 0));
		ResourceUtil
				.setBackgroundCompat(
						tab3,
						ResourceUtil
								.createColorStateDrawable("#806ec4bb",
										"#009788", 0));
		ResourceUtil
				.setBackgroundCompat(
						tab4,
						ResourceUtil
								.createColorStateDrawable("#806ec4bb",
										"#009788", 0));
		ResourceUtil
				.setBackgroundCompat(
						tab5,
						ResourceUtil
								.createColorStateDrawable("#806ec4bb",
										"#009788", 0));
		ResourceUtil
				.setBackgroundCompat(
						tab6,
						ResourceUtil
								.createColorStateDrawable("#806ec4bb",
										"#009788", 0));
		// With zero duration this sets dotImg_F2 back to translationX 0 and alpha 1 at once,
		// undoing the tab3 shift.
		animSet(dotImg_F2, 2, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 0, 0);

		tab2_objectLabel_Txt.setVisibility(View.INVISIBLE);
		tab3_objectLabel_Txt.setVisibility(View.INVISIBLE);
		tab4_objectLabel_Txt.setVisibility(View.INVISIBLE);
		tab5_objectLabel_Txt.setVisibility(View.INVISIBLE);
		tab6_objectLabel_Txt.setVisibility(View.INVISIBLE);

		tab2_imageLabel_Txt.setVisibility(View.INVISIBLE);
		tab3_imageLabel_Txt.setVisibility(View.INVISIBLE);
		tab4_imageLabel_Txt.setVisibility(View.INVISIBLE);
		tab6_imageLabel_Txt.setVisibility(View.INVISIBLE);
		// Alpha is set to 0 as well as the visibility, so the next animSet on the label starts
		// from a cleared state.
		bottomLabelTxt.setVisibility(View.INVISIBLE);
		bottomLabelTxt.setAlpha(0);

		step2_txt.setVisibility(View.INVISIBLE);
		step2_Circle.setVisibility(View.INVISIBLE);
		step3_txt.setVisibility(View.INVISIBLE);
		step3_Circle.setVisibility(View.INVISIBLE);
		// The plain focal labels come back and their _2 alternates are hidden, reversing the swaps
		// done for tabs 3 and 5.
		focal1_Txt.setVisibility(View.VISIBLE);
		doubleFocal1_Txt.setVisibility(View.VISIBLE);
		doubleFocal2_Txt.setVisibility(View.VISIBLE);

		focal1_Txt_2.setVisibility(View.INVISIBLE);
		doubleFocal1_Txt_2.setVisibility(View.INVISIBLE);
		doubleFocal2_Txt_2.setVisibility(View.INVISIBLE);
		dotImg_F2_1.setVisibility(View.INVISIBLE);

		// Clearing the animations drops the fill-after scale left by scaleView; without it, hiding
		// a view could leave its old transform in place for the next run.
		img_tab1_straight_line1.clearAnimation();
		img_tab1_straight_line2.clearAnimation();
		img_tab1_straight_line3.clearAnimation();
		img_tab1_straight_line4.clearAnimation();

		img_tab1_rotated_line1.clearAnimation();
		img_tab3_rotated_line1.clearAnimation();
		img_tab1_rotated_line2.clearAnimation();
		img_tab1_rotated_line3.clearAnimation();
		img_tab1_rotated_line4.clearAnimation();
		img_tab2_rotated_line_Green.clearAnimation();
		tab2_ArrowBlue1_Img.clearAnimation();
		tab2_ArrowBlue2_Img.clearAnimation();
		tab2_ArrowBlue3_Img.clearAnimation();
		tab2_Arrowgreen1_Img.clearAnimation();
		tab2_Arrowgreen2_Img.clearAnimation();
		tab2_Arrowgreen3_Img.clearAnimation();
		tab2_ObjectImg.clearAnimation();
		tab2_Image_Img.clearAnimation();

		img_tab3_straight_line1.clearAnimation();

		tab3_ObjectImg.clearAnimation();
		tab3_Image_Img.clearAnimation();
		img_tab3_rotated_line_Green.clearAnimation();

		img_tab4_straight_line1.clearAnimation();
		img_tab4_rotated_line1.clearAnimation();

		tab4_ObjectImg.clearAnimation();
		tab4_Image_Img.clearAnimation();
		img_tab4_rotated_line_Green.clearAnimation();

		img_tab5_straight_line1.clearAnimation();
		img_tab5_dotted_line1.clearAnimation();
		img_tab5_dotted_line2.clearAnimation();

		tab5_ObjectImg.clearAnimation();
		img_tab5_rotated_line_Green.clearAnimation();

		img_tab6_dotted_line1.clearAnimation();
		img_tab6_dotted_line2.clearAnimation();
		img_tab6_straight_line1.clearAnimation();

		tab6_ObjectImg.clearAnimation();
		tab6_Image_Img.clearAnimation();
		img_tab6_rotated_line_Green.clearAnimation();


		// Visibility is set after clearAnimation, so every drawn line, arrow, object and image
		// starts hidden for the new diagram.
		img_tab1_straight_line1.setVisibility(View.INVISIBLE);
		img_tab1_straight_line2.setVisibility(View.INVISIBLE);
		img_tab1_straight_line3.setVisibility(View.INVISIBLE);
		img_tab1_straight_line4.setVisibility(View.INVISIBLE);

		img_tab1_rotated_line1.setVisibility(View.INVISIBLE);
		img_tab3_rotated_line1.setVisibility(View.INVISIBLE);
		img_tab1_rotated_line2.setVisibility(View.INVISIBLE);
		img_tab1_rotated_line3.setVisibility(View.INVISIBLE);
		img_tab1_rotated_line4.setVisibility(View.INVISIBLE);

		tab1_ArrowBlue1_Img.setVisibility(View.INVISIBLE);
		tab1_ArrowBlue2_Img.setVisibility(View.INVISIBLE);
		tab1_ArrowBlue3_Img.setVisibility(View.INVISIBLE);
		tab1_ArrowBlue4_Img.setVisibility(View.INVISIBLE);
		tab1_ArrowBlue5_Img.setVisibility(View.INVISIBLE);
		tab1_ArrowBlue6_Img.setVisibility(View.INVISIBLE);
		tab1_ArrowBlue7_Img.setVisibility(View.INVISIBLE);
		tab1_ArrowBlue8_Img.setVisibility(View.INVISIBLE);

		tab1_ArrowRed1_Img.setVisibility(View.INVISIBLE);
		tab1_ArrowRed2_Img.setVisibility(View.INVISIBLE);
		tab1_ArrowRed3_Img.setVisibility(View.INVISIBLE);

		img_tab2_rotated_line_Green.setVisibility(View.INVISIBLE);
		tab2_ArrowBlue1_Img.setVisibility(View.INVISIBLE);
		tab2_ArrowBlue2_Img.setVisibility(View.INVISIBLE);
		tab2_ArrowBlue3_Img.setVisibility(View.INVISIBLE);
		tab2_Arrowgreen1_Img.setVisibility(View.INVISIBLE);
		tab2_Arrowgreen2_Img.setVisibility(View.INVISIBLE);
		tab2_Arrowgreen3_Img.setVisibility(View.INVISIBLE);
		tab2_ObjectImg.setVisibility(View.INVISIBLE);
		tab2_Image_Img.setVisibility(View.INVISIBLE);

		img_tab3_straight_line1.setVisibility(View.INVISIBLE);

		tab3_Arrowgreen1_Img.setVisibility(View.INVISIBLE);
		tab3_Arrowgreen2_Img.setVisibility(View.INVISIBLE);
		tab3_ArrowBlue1_Img.setVisibility(View.INVISIBLE);
		tab3_ArrowBlue2_Img.setVisibility(View.INVISIBLE);
		tab3_ObjectImg.setVisibility(View.INVISIBLE);
		tab3_Image_Img.setVisibility(View.INVISIBLE);
		img_tab3_rotated_line_Green.setVisibility(View.INVISIBLE);

		img_tab4_straight_line1.setVisibility(View.INVISIBLE);
		img_tab4_rotated_line1.setVisibility(View.INVISIBLE);

		tab4_Arrowgreen1_Img.setVisibility(View.INVISIBLE);
		tab4_Arrowgreen2_Img.setVisibility(View.INVISIBLE);
		tab4_ArrowBlue1_Img.setVisibility(View.INVISIBLE);
		tab4_ArrowBlue2_Img.setVisibility(View.INVISIBLE);
		tab4_ObjectImg.setVisibility(View.INVISIBLE);
		tab4_Image_Img.setVisibility(View.INVISIBLE);
		img_tab4_rotated_line_Green.setVisibility(View.INVISIBLE);

		img_tab5_straight_line1.setVisibility(View.INVISIBLE);
		img_tab5_dotted_line1.setVisibility(View.INVISIBLE);
		img_tab5_dotted_line2.setVisibility(View.INVISIBLE);
		tab5_Arrowgreen1_Img.setVisibility(View.INVISIBLE);
		tab5_Arrowgreen2_Img.setVisibility(View.INVISIBLE);
		tab5_ArrowBlue1_Img.setVisibility(View.INVISIBLE);
		tab5_ArrowBlue2_Img.setVisibility(View.INVISIBLE);
		tab5_ObjectImg.setVisibility(View.INVISIBLE);
		img_tab5_rotated_line_Green.setVisibility(View.INVISIBLE);

		img_tab6_dotted_line1.setVisibility(View.INVISIBLE);
		img_tab6_dotted_line2.setVisibility(View.INVISIBLE);
		img_tab6_straight_line1.setVisibility(View.INVISIBLE);
		tab6_Arrowgreen1_Img.setVisibility(View.INVISIBLE);
		tab6_Arrowgreen2_Img.setVisibility(View.INVISIBLE);
		tab6_ArrowBlue1_Img.setVisibility(View.INVISIBLE);
		tab6_ArrowBlue2_Img.setVisibility(View.INVISIBLE);
		tab6_ObjectImg.setVisibility(View.INVISIBLE);
		tab6_Image_Img.setVisibility(View.INVISIBLE);
		img_tab6_rotated_line_Green.setVisibility(View.INVISIBLE);

		// On the first tab click only, the lens slides from -100dp to 40dp in translationX, a move
		// of 140dp, over 200 ms after 100 ms.
		if (a1 == 0) {
			animSet(relLay_LensImg, 3, ResourceUtil.getDpAsPixelX(-100),
					ResourceUtil.getDpAsPixelX(40), 0, 0, 1, 1, 1, 1, 1, 1, 200,
					100);
			a1 = 1;
		}
		step1_txt.setVisibility(View.VISIBLE);
		// Stored by reference so onClick and strImageFormation can find which tab's steps to run
		// next.
		touch = str;
		// All tabs stay disabled until the chain started by the caller reaches a case in scaleView
		// that breaks.
		tab1.setEnabled(false);
		tab2.setEnabled(false);
		tab3.setEnabled(false);
		tab4.setEnabled(false);
		tab5.setEnabled(false);
		tab6.setEnabled(false);

	}

	/**
	 * Starts step two for the stored tab: most tabs grow a green rotated line over 2000 ms and
	 * show two of the three red arrows, and the x10 handler then shows the step-three circle.
	 */
	public void strImageFormation() {
		if (touch == tab2) {
			scaleView(img_tab2_rotated_line_Green, 210, 0, 1, 1, 1, 0, 0,
					2000, 0);
			// The red arrows shown depend on the tab: tabs 2, 3, 6 and 1 show arrows 1 and 3, tabs
			// 4 and 5 show arrows 3 and 2.
			tab1_ArrowRed1_Img.setVisibility(View.VISIBLE);
			tab1_ArrowRed3_Img.setVisibility(View.VISIBLE);

		} else if (touch == tab3) {
			scaleView(img_tab3_rotated_line_Green, 310, 0, 1, 1, 1, 0, 0,
					2000, 0);
			tab1_ArrowRed1_Img.setVisibility(View.VISIBLE);
			tab1_ArrowRed3_Img.setVisibility(View.VISIBLE);
		} else if (touch == tab4) {
			scaleView(img_tab4_rotated_line_Green, 410, 0, 1, 1, 1, 0, 0,
					2000, 0);
			tab1_ArrowRed3_Img.setVisibility(View.VISIBLE);
			tab1_ArrowRed2_Img.setVisibility(View.VISIBLE);
		} else if (touch == tab5) {
			scaleView(img_tab5_rotated_line_Green, 510, 0, 1, 1, 1, 0, 0,
					2000, 0);
			tab1_ArrowRed3_Img.setVisibility(View.VISIBLE);
			tab1_ArrowRed2_Img.setVisibility(View.VISIBLE);
		} else if (touch == tab6) {
			scaleView(img_tab6_rotated_line_Green, 610, 0, 1, 1, 1, 0, 0,
					2000, 0);
			tab1_ArrowRed1_Img.setVisibility(View.VISIBLE);
			tab1_ArrowRed3_Img.setVisibility(View.VISIBLE);
		} else if (touch == tab1) {
			step2_txt.setVisibility(View.VISIBLE);
			step3_Circle.setVisibility(View.VISIBLE);

			tab1_ArrowRed1_Img.setVisibility(View.VISIBLE);
			tab1_ArrowRed3_Img.setVisibility(View.VISIBLE);
			tab1.setEnabled(true);
			tab2.setEnabled(true);
			tab3.setEnabled(true);
			tab4.setEnabled(true);
			tab5.setEnabled(true);
			tab6.setEnabled(true);
		}

	}
}
