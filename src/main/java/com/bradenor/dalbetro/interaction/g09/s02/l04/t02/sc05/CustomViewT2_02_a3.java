/*
 * Builds one animated screen by inflating a layout into itself, then fetching three rows, an image
 * and three panels from it. It starts an audio clip, grows the image from nothing, and fades the
 * rows and panels in on staggered delays. Seven circles are drawn in one horizontal line at the
 * same height. The third circle is filled and slightly larger, and the rest are outlined. A
 * screen-destroy listener registered with ResourceUtil disposes the views and releases the media
 * player when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc05;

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

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02_a3 extends DisposableRelativeLayout {
	public RelativeLayout rootcontainer ;
	public LayoutInflater inflator;
	public LinearLayout linfirstrowT02_02_a3,linsecrowT02_02_a3,linthirdrowT02_02_a3;
	public RelativeLayout relFT02_02_a3,relbot1T02_02_a3,relbot2T02_02_a3;
	public ImageView fluorineImgVw;
	/**
	 * Centres of the seven circles: x steps by 26 (432, 458, … 588) and y stays at 530, both
	 * passed through ResourceUtil. As field initialisers they run right after super(context), so
	 * they are ready before the constructor body calls createCircle.
	 */
	public int[] inidicatorInitPt1 = { ResourceUtil.getDpAsPixelX(432),
		ResourceUtil.getPixelsForDpX(530) };
public int[] inidicatorInitPt2 = { ResourceUtil.getDpAsPixelX(458),
	ResourceUtil.getPixelsForDpX(530) };
public int[] inidicatorInitPt3 = { ResourceUtil.getDpAsPixelX(484),
	ResourceUtil.getPixelsForDpX(530) };
public int[] inidicatorInitPt4 = { ResourceUtil.getDpAsPixelX(510),
	ResourceUtil.getPixelsForDpX(530) };
public int[] inidicatorInitPt5 = { ResourceUtil.getDpAsPixelX(536),
	ResourceUtil.getPixelsForDpX(530) };
public int[] inidicatorInitPt6 = { ResourceUtil.getDpAsPixelX(562),
	ResourceUtil.getPixelsForDpX(530) };
public int[] inidicatorInitPt7 = { ResourceUtil.getDpAsPixelX(588),
	ResourceUtil.getPixelsForDpX(530) };
	public CustomViewT2_02_a3(Context context) {
		super(context);
		
	
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent ignores the layout_* attributes on the layout's root, so
		// the root gets default parameters when it is added below.
		rootcontainer = (RelativeLayout) inflator
				.inflate( R.layout.cbse_g09_s02_l04_t02_02_a3, null);
		this.addView(rootcontainer);
		// Every lookup goes through rootcontainer, which must be inflated and added first.
		linfirstrowT02_02_a3=(LinearLayout) rootcontainer.findViewById(R.id.lintableT02_02_a3);
		
		linfirstrowT02_02_a3=(LinearLayout) rootcontainer.findViewById(R.id.linfirstrowT02_02_a3);
		linsecrowT02_02_a3=(LinearLayout) rootcontainer.findViewById(R.id.linsecondrowT02_02_a3);
		linthirdrowT02_02_a3=(LinearLayout) rootcontainer.findViewById(R.id.linthirdrowT02_02_a3);
		fluorineImgVw=(ImageView) rootcontainer.findViewById(R.id.ivFT02_02_a3);
		fluorineImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02a01_fluorine"));
		relFT02_02_a3 =(RelativeLayout) rootcontainer.findViewById(R.id.relFT02_02_a3);
		
		relbot1T02_02_a3=(RelativeLayout) rootcontainer.findViewById(R.id.relbot1T02_02_a3);
				
		relbot2T02_02_a3 =(RelativeLayout) rootcontainer.findViewById(R.id.relbot2T02_02_a3);
		// The audio starts before any animation, so the sound and the image's growth begin
		// together.
		ResourceUtil.playAudio("cbse_g09_s02_l04_t2_02_a2_2");
		// The image grows from scale 0 to 1 over 800 around a pivot 119 px right of and 119 px
		// below its top-left corner.
		Scale(fluorineImgVw,800,119,119);
		// Each fade lasts 100 ms after its delay. The three rows are fully shown at 1100, 1300 and
		// 1500 ms, the image panel at 1300 ms, and the two bottom panels at 2100 and 2300 ms.
		runAnimationFade(linfirstrowT02_02_a3, 0f, 1f, 100, 1000, 1);
		runAnimationFade(linsecrowT02_02_a3, 0f, 1f, 100, 1200, 1);
		runAnimationFade(linthirdrowT02_02_a3, 0f, 1f, 100, 1400, 1);
		runAnimationFade(relFT02_02_a3, 0f, 1f, 100, 1200, 1);
		runAnimationFade(relbot1T02_02_a3, 0f, 1f, 100, 2000, 1);
		runAnimationFade(relbot2T02_02_a3, 0f, 1f, 100, 2200, 1);
		relbot1T02_02_a3.setBackground(ResourceUtil.createCornerStateDrawable("#890d4e", "#890d4e", 5, 5, 0, 0));
		relbot2T02_02_a3.setBackground(ResourceUtil.createCornerStateDrawable("#77909c", "#77909c", 0, 0, 5, 5));
		relFT02_02_a3.setBackground(ResourceUtil.createColorStateDrawable("#d872e9","#d872e9",5));
	
		// All seven circles share one colour, full alpha (255), stroke width 2 and id 1. Only the
		// third circle, at x 484, uses radius 8 and fill.
		createCircle(context, rootcontainer, 1,
					Color.parseColor("#d743f2"), inidicatorInitPt1, 7,
					255, 2f, false);
			createCircle(context, rootcontainer, 1,
					Color.parseColor("#d743f2"), inidicatorInitPt2, 7,
					255, 2f, false);
			createCircle(context, rootcontainer, 1,
					Color.parseColor("#d743f2"), inidicatorInitPt3, 8,
					255, 2f, true);
			createCircle(context, rootcontainer, 1,
					Color.parseColor("#d743f2"), inidicatorInitPt4, 7,
					255, 2f, false);
			createCircle(context, rootcontainer, 1,
					Color.parseColor("#d743f2"), inidicatorInitPt5, 7,
					255, 2f, false);
			createCircle(context, rootcontainer, 1,
					Color.parseColor("#d743f2"), inidicatorInitPt6, 7,
					255, 2f, false);
			createCircle(context, rootcontainer, 1,
					Color.parseColor("#d743f2"), inidicatorInitPt7, 7,
					255, 2f, false);
		
		// On destroy, this view's disposeAll runs first, and then the media player used by
		// playAudio is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
			
		});
		ResourceUtil.forceGcAndNotify();
		
		
		
	}
	/**
	 * Static helper that builds a circle, adds it to rel with default layout parameters, gives it
	 * layoutId as its id and returns it.
	 */
	public static DrawCircle createCircle(Context context, RelativeLayout rel,
			int layoutId, int color, int[] arcStartPt, float radius, int Alpha,
			float strokeWidth, boolean isFilled) {
		DrawCircle createCircle = new DrawCircle(context, color, arcStartPt,radius,
				Alpha, strokeWidth, isFilled
				);
		rel.addView(createCircle);
		createCircle.setId(layoutId);
		return createCircle;

	}
	/**
	 * Scales the view from 0 to full size on both axes around the absolute pivot (x, y) in pixels,
	 * over time.
	 */
	public void Scale(View view,int time,int x,int y){
		ScaleAnimation scale=new ScaleAnimation(0.0f, 1.0f,0.0f, 1.0f,x,y);
		// duration and fill-after are applied by the helper
		ViewHelper.configureAnimation(scale,time,true);
		view.startAnimation(scale);
	}
	/**
	 * When invisible is 1, the view is made visible at alpha 0 first, so it stays hidden through
	 * the start delay rather than showing at full opacity. Any other value leaves its visibility
	 * as it is.
	 */
	public void runAnimationFade(final View view, float from, float to,
			int duration, int startDelay, int invisible) {

		if (invisible == 1) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}

		AnimatorSet animatorSet = new AnimatorSet();

		// The "alpha" property name makes the animator call the view's setAlpha on each frame.
		// Duration and delay on the set apply to this single child.
		ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(view, "alpha", from,
				to);
		animatorSet.play(bounceAnim);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(startDelay);
		animatorSet.start();
	}

}
