/*
 * Builds another lesson screen on the same pattern: an image scales up from a fixed pivot, then a
 * left panel, a second panel and a bottom text fade in one after another. Seven indicator dots are
 * drawn and an audio cue plays. Every step runs once in the constructor, with children looked up
 * only after the layout is inflated and attached. A destroy callback calls disposeAll and
 * releaseMediaPlayer when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02_a6 extends DisposableRelativeLayout {
	public RelativeLayout relbot1T02_02_a6;
	/**
	 * The seven indicator centres step 26 dp from 432 to 588 at a height of 530, and are built
	 * before the constructor body runs.
	 */
	public int[] inidicatorInitPt1 = {ResourceUtil.getDpAsPixelX(432), ResourceUtil.getPixelsForDpX(530)};
	public int[] inidicatorInitPt2 = {ResourceUtil.getDpAsPixelX(458), ResourceUtil.getPixelsForDpX(530)};
	public int[] inidicatorInitPt3 = {ResourceUtil.getDpAsPixelX(484), ResourceUtil.getPixelsForDpX(530)};
	public int[] inidicatorInitPt4 = {ResourceUtil.getDpAsPixelX(510), ResourceUtil.getPixelsForDpX(530)};
	public int[] inidicatorInitPt5 = {ResourceUtil.getDpAsPixelX(536), ResourceUtil.getPixelsForDpX(530)};
	public int[] inidicatorInitPt6 = {ResourceUtil.getDpAsPixelX(562), ResourceUtil.getPixelsForDpX(530)};
	public int[] inidicatorInitPt7 = {ResourceUtil.getDpAsPixelX(588), ResourceUtil.getPixelsForDpX(530)};
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout relleft1T02_02_a6;
	public ImageView hydrogenImgVw;
	public RelativeLayout relHT02_02_a6;
	public TextView botTxtVwT02_02_a6;

	public CustomViewT2_02_a6(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, so root layout_ attributes from the XML are ignored; addView
		// supplies default parameters.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t02_02_a6, null);

		addView(rootcontainer);

		relleft1T02_02_a6 = (RelativeLayout) rootcontainer.findViewById(R.id.relleft1T02_02_a6);
		hydrogenImgVw = (ImageView) rootcontainer.findViewById(R.id.ivHT02_02_a6);
		relHT02_02_a6 = (RelativeLayout) rootcontainer.findViewById(R.id.relHT02_02_a6);
		botTxtVwT02_02_a6 = (TextView) rootcontainer.findViewById(R.id.tvbotT02_02_a6);



		Scale(hydrogenImgVw,800,128,128);

		// Each target is hidden at once and fades in over 100 ms, starting at 1000, 1200 and 1400
		// ms; the text is fully shown at 1500 ms.
		runAnimationFade(relleft1T02_02_a6, 0, 1, 100, 1000, 1);
		runAnimationFade(relHT02_02_a6, 0, 1, 100, 1200, 1);
		runAnimationFade(botTxtVwT02_02_a6, 0, 1, 100, 1400, 1);

		relleft1T02_02_a6.setBackground(ResourceUtil.createColorStateDrawable("#009587",
				"#009587", 5));

		relHT02_02_a6.setBackground(ResourceUtil.createColorStateDrawable("#d872e9",
				"#d872e9", 5));


		// Screen indicator dots; the filled one marks the current screen
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt1, 7.0f, 255, 2.0f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt2, 7.0f, 255, 2.0f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt3, 7.0f, 255, 2.0f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt4, 7.0f, 255, 2.0f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt5, 7.0f, 255, 2.0f, false);
		// The sixth dot, at 562 dp, is the filled one, drawn one pixel larger in radius than the
		// outlined dots.
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt6, 8.0f, 255, 2.0f, true);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt7, 7.0f, 255, 2.0f, false);

		ResourceUtil.playAudio("cbse_g09_s02_l04_t2_02_a - 58");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomViewT2_02_a6.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();

	}
	
	/**
	 * Adds the circle before setting its id; each call here passes 1.
	 */
	public static DrawCircle createCircle(Context context, RelativeLayout conatiner, int ID, int color, int[] arcStartPt, float radiusFactor, int brushOpacity, float borderSize, boolean isPaint)
	{
		DrawCircle drawCircle = new DrawCircle(context, color, arcStartPt, radiusFactor , brushOpacity, borderSize, isPaint);
		conatiner.addView(drawCircle);
		drawCircle.setId(ID);
		return drawCircle;
	}

	/**
	 * Starts a scale from zero to full size about a pivot in absolute pixels; Speed and true are
	 * passed to ViewHelper.configureAnimation first.
	 */
	public void Scale(View view,int Speed,int xfrm,int yfrm) {
		ScaleAnimation sa = new ScaleAnimation(0, 1, 0,
				1,xfrm,yfrm);
		ViewHelper.configureAnimation(sa, Speed, true);
		view.startAnimation(sa);
	}


	/**
	 * Alpha runs from x to y over z ms once d ms have passed. With texthide 1 the view is shown at
	 * alpha 0 first, so it cannot flash at full opacity before the fade begins.
	 */
	public void runAnimationFade(View View, float x, float y, int z, int d,
								 int texthide) {
		if (texthide == 1) {
			View.setVisibility(View.VISIBLE);
			View.setAlpha(0);
		}
		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(View,
				"alpha", x, y));

		set.setDuration(z);
		set.setStartDelay(d);
		set.start();
	}

}
