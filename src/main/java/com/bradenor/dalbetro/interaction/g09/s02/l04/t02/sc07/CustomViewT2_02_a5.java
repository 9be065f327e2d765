/*
 * Builds an animated lesson screen from an inflated layout: an image scales up, table rows and
 * coloured panels fade in on a stagger, seven indicator dots are drawn and an audio cue plays. The
 * constructor runs every step once in a fixed order. It inflates and attaches the layout before
 * looking up children, and ends by registering a destroy callback that calls disposeAll and
 * releaseMediaPlayer. Scale and runAnimationFade wrap platform animations, and createCircle adds a
 * DrawCircle to a container.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc07;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02_a5 extends DisposableRelativeLayout {
	/**
	 * Dot centres sit 26 dp apart, from 432 to 588, on one row at 530. Field initialisers run
	 * before the constructor body, so these arrays are ready when createCircle reads them.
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
	public LinearLayout linTableT02_02_a5,linfirstrowT02_02_a5,linsecrowT02_02_a5,linthirdrowT02_02_a5;
	public ImageView neonImgVw;
	public RelativeLayout relNeT02_02_a5,relbot1T02_02_a5,relbot2T02_02_a5;


	public CustomViewT2_02_a5(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With a null parent the layout root's own layout_ attributes are dropped, and addView
		// gives it default RelativeLayout parameters.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t02_02_a5, null);

		addView(rootcontainer);

		linTableT02_02_a5 = (LinearLayout) rootcontainer.findViewById(R.id.lintableT02_02_a5);
		linfirstrowT02_02_a5 = (LinearLayout) rootcontainer.findViewById(R.id.linfirstrowT02_02_a5);
		linsecrowT02_02_a5 = (LinearLayout) rootcontainer.findViewById(R.id.linsecondrowT02_02_a5);
		linthirdrowT02_02_a5 = (LinearLayout) rootcontainer.findViewById(R.id.linthirdrowT02_02_a5);
		neonImgVw = (ImageView) rootcontainer.findViewById(R.id.ivNeT02_02_a5);
		relNeT02_02_a5 = (RelativeLayout) rootcontainer.findViewById(R.id.relNeT02_02_a5);
		relbot1T02_02_a5 = (RelativeLayout) rootcontainer.findViewById(R.id.relbot1T02_02_a5);
		relbot2T02_02_a5 = (RelativeLayout) rootcontainer.findViewById(R.id.relbot2T02_02_a5);

		// The pivot 128,128 is in pixels from the image's top-left, so the image grows from that
		// point, not from its centre, unless it is 256 pixels square.
		Scale(neonImgVw,800,128,128);

		// Rows are hidden at once, then each fades in over 100 ms after 1000, 1200 and 1400 ms, so
		// the third row is fully shown at 1500 ms.
		runAnimationFade(linfirstrowT02_02_a5, 0, 1, 100, 1000, 1);
		runAnimationFade(linsecrowT02_02_a5, 0, 1, 100, 1200, 1);
		runAnimationFade(linthirdrowT02_02_a5, 0, 1, 100, 1400, 1);

		runAnimationFade(relNeT02_02_a5, 0, 1, 100, 1200, 1);
		runAnimationFade(relbot1T02_02_a5, 0, 1, 100, 2000, 1);
		runAnimationFade(relbot2T02_02_a5, 0, 1, 100, 2200, 1);

		relbot1T02_02_a5.setBackground(ResourceUtil.createCornerStateDrawable("#890d4e",
				"#890d4e", 5, 5, 0, 0));

		relbot2T02_02_a5.setBackground(ResourceUtil.createCornerStateDrawable("#77909c",
								"#77909c", 0, 0, 5, 5));

		relNeT02_02_a5.setBackground(ResourceUtil.createColorStateDrawable("#d872e9",
				"#d872e9", 5));

		// Screen indicator dots; the filled one marks the current screen
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt1, 7.0f, 255, 2.0f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt2, 7.0f, 255, 2.0f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt3, 7.0f, 255, 2.0f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt4, 7.0f, 255, 2.0f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt5, 8.0f, 255, 2.0f, true);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt6, 7.0f, 255, 2.0f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"), inidicatorInitPt7, 7.0f, 255, 2.0f, false);

		ResourceUtil.playAudio("cbse_g09_s02_l04_t2_02_a - 57");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomViewT2_02_a5.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();

	}
	
	public static DrawCircle createCircle(Context context, RelativeLayout conatiner, int ID, int color, int[] arcStartPt, float radiusFactor, int brushOpacity, float borderSize, boolean isPaint)
	{
		DrawCircle drawCircle = new DrawCircle(context, color, arcStartPt, radiusFactor , brushOpacity, borderSize, isPaint);
		conatiner.addView(drawCircle);
		drawCircle.setId(ID);
		return drawCircle;
	}

	/**
	 * Grows the view from zero to full size on both axes about an absolute pixel pivot; Speed and
	 * the flag go to ViewHelper.configureAnimation before the animation starts.
	 */
	public void Scale(View view,int Speed,int xfrm,int yfrm) {
		ScaleAnimation sa = new ScaleAnimation(0, 1, 0,
				1,xfrm,yfrm);
		ViewHelper.configureAnimation(sa, Speed, true);
		view.startAnimation(sa);
	}


	/**
	 * Fades alpha from x to y over z ms after a d ms delay. A texthide of 1 first makes the view
	 * visible at alpha 0, so it stays unseen during the delay. Any other value leaves a hidden
	 * view hidden even as its alpha changes.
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
