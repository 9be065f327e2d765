/*
 * Builds a narrated, timed lesson screen. It inflates a layout into itself, finds its views and
 * loads their bitmaps, then schedules every entrance and zoom as a start-offset animation before
 * starting the voiceover. getComponentIds fills the view fields and popupLays, setAsset fills
 * images, and declareAnimation reads those fields, so the three must run in that order. All timing
 * counts from construction, and nothing waits on the audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc11;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen5 extends DisposableRelativeLayout {

	public RelativeLayout rootContainer, PanchmarhiLay, endemicOST, PanchmarhiOstLay,circleLeft1Lay;
	public LayoutInflater mInflater;
	public ImageView PanchmarhiMap,PanchmarhiImg;
	public RelativeLayout popupLays[] = new RelativeLayout[5];
	public ImageView images[] = new ImageView[6];
	
	public int popupId[] = { R.id.circleLeft1Lay,R.id.circleLeft2Lay,R.id.circleMiddleLay,R.id.circleRight1Lay,R.id.circleRight2Lay };
	/**
	 * imgId and imgName are parallel, so the view at imgId[i] gets the asset imgName[i]. Index 0
	 * is PanchmarhiImg, so images[0] and the PanchmarhiImg field hold the same view. images must
	 * be at least as long as imgId.
	 */
	public int[] imgId = {R.id.PanchmarhiImg,R.id.circleMiddleImg, R.id.circleLeft1Img, R.id.circleLeft2Img, R.id.circleRight1Img, R.id.circleRight2Img };
	public String[] imgName = { "t2_05_01", "t2_05_04", "t2_05_02", "t2_05_03", "t2_05_06", "t2_05_05" };

	public CustomViewScreen5(Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null root drops the layout root's own layout_ attributes, and addView
		// then gives rootContainer default parameters.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc05, null);
		addView(rootContainer);

		getComponentIds();
		 setAsset();
		declareAnimation();

		ResourceUtil.forceGcAndNotify();

		// The completion listener is empty, so nothing happens when the voiceover ends.
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc05_vo", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
			}
		});

		// On screen destroy the views are disposed, animations cleared and the media player
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				clearAnimation();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}
	private void declareAnimation() {
		
		// The map fades from 1 to 0.35 while zooming to 2.01 times about its centre and drifting
		// down by 70 dp-scaled pixels. The animation runs 8000 ms from 2000 ms, so it settles at
		// 10000 ms.
		fadeScaleTrans(PanchmarhiMap, 1.0f, 0.35f, 1f, 2.01f, 1f, 2.01f, 0.5f, 0.5f, 0f, 0f, 0f, ResourceUtil.getPixelsForDpX(70),8000, 2000);
		// The photo grows from zero scale, pivoted at its bottom centre (0.5, 1), and fades in,
		// ending at 13500 + 700 = 14200 ms.
		fadeScaleTrans(PanchmarhiImg, 0.0f, 1.0f, 0f, 1f, 0f, 1f, 0.5f, 1f, 0f, 0f, 0f, 0f, 700, 13500);
		
		transFade(PanchmarhiOstLay, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 500, 24000);
		transFade(endemicOST, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 700, 8000);
		
		// The circles arrive one by one, each sliding for 1000 ms from a dp-scaled offset to its
		// laid-out place: 15000, 17000 and 19000 ms, then index 4 at 21000 ms and index 3 at 22000
		// ms.
		transFade(popupLays[0], 0, 1, ResourceUtil.getDpAsPixelX(+250), 0, ResourceUtil.getPixelsForDpX(-50), 0, 1000, 15000);
		transFade(popupLays[1], 0, 1, ResourceUtil.getDpAsPixelX(+220), 0, ResourceUtil.getPixelsForDpX(70), 0, 1000, 17000);
		transFade(popupLays[2], 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(50), 0, 1000, 19000);
		transFade(popupLays[4], 0, 1, ResourceUtil.getDpAsPixelX(-220), 0, ResourceUtil.getPixelsForDpX(70), 0, 1000, 21000);
		transFade(popupLays[3], 0, 1, ResourceUtil.getDpAsPixelX(-250), 0, ResourceUtil.getPixelsForDpX(-50), 0, 1000, 22000);
		
	}
	 	private void fadeScaleTrans(View view, float alpha_from, float alpha_end, float scale_fromx, float scale_tox, float scale_fromy,
							float scale_toy, float pivotx, float pivoty, float trans_fromx, float trans_tox, float trans_fromy, float trans_toy,
							int duration, int offset) {
							// An animation never changes visibility, so a view the layout leaves
							// hidden would otherwise stay unseen.
							view.setVisibility(View.VISIBLE);
							ScaleAnimation s_anim = new ScaleAnimation(scale_fromx, scale_tox, scale_fromy, scale_toy,
							Animation.RELATIVE_TO_SELF, pivotx, Animation.RELATIVE_TO_SELF, pivoty);
							AlphaAnimation a_anim = new AlphaAnimation(alpha_from, alpha_end);
							
							TranslateAnimation t_anim = new TranslateAnimation(trans_fromx, trans_tox, trans_fromy, trans_toy);
							// The set's duration and offset apply to all three parts, and
							// fill-after keeps the last frame instead of snapping the view back.
							AnimationSet set1 = new AnimationSet(true);
							set1.addAnimation(a_anim);
							set1.addAnimation(s_anim);
							set1.addAnimation(t_anim);
							set1.setStartOffset(offset);
							set1.setDuration(duration);
							set1.setFillAfter(true);
							view.startAnimation(set1);
							}
				
	
	private void getComponentIds() {
		
		PanchmarhiOstLay = (RelativeLayout) rootContainer.findViewById(R.id.PanchmarhiOstLay);
		endemicOST = (RelativeLayout) rootContainer.findViewById(R.id.endemicOST);
		endemicOST.setBackground(convertColorIntoBitmap("#b71c1c","#b71c1c" ));
		PanchmarhiOstLay.setBackground(convertColorIntoBitmap("#ff5722", "#ff5722" ));
		PanchmarhiMap = (ImageView) rootContainer.findViewById(R.id.PanchmarhiMap);
		PanchmarhiMap.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_07")); 
		// popupLays follows popupId order: 0 and 1 are the left circles, 2 the middle, and 3 and 4
		// the right.
		for (int  i = 0; i < popupId.length; ++i) {
		popupLays[i] = (RelativeLayout) rootContainer.findViewById(popupId[i]);
		}

		PanchmarhiImg = (ImageView) rootContainer.findViewById(R.id.PanchmarhiImg);
		PanchmarhiLay = (RelativeLayout) rootContainer.findViewById(R.id.PanchmarhiLay);
		
		
	}

	private void setAsset() {
		// the helper returns the next index
		for (int i = 0; i < imgId.length;) {
		// i moves only by the helper's return value, so that value must exceed i or the loop never
		// ends.
		images[i] = (ImageView) rootContainer.findViewById(imgId[i]);
		i = ViewHelper.setImageFromAssetSum(imgName[i], images[i], i, 1);
	}
	}
	
	/**
	 * Pressed state gets colorPressStr with 4-pixel corners, and every other state gets colorStr
	 * with 10-pixel corners. setColor replaces the configured gradient with a solid fill.
	 * Color.parseColor throws IllegalArgumentException on an unrecognised string.
	 */
	public StateListDrawable convertColorIntoBitmap(String colorPressStr, String colorStr ) {

		GradientDrawable normDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE, Color.rgb(255,0,0), Color.BLUE });
		ViewHelper.configureGradient(normDrawable, android.graphics.drawable.GradientDrawable.RADIAL_GRADIENT, 140f, 0f, 0.45f);
		normDrawable.setColor(Color.parseColor(colorPressStr));
		normDrawable.setCornerRadii(new float[] { 4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f });

		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(drawable, android.graphics.drawable.GradientDrawable.RADIAL_GRADIENT, 140f, 0f, 0.45f);
		drawable.setColor(Color.parseColor(colorStr));

		StateListDrawable stateDrawable = ViewHelper.setCornerRadiiDrawable(drawable, new float[] { 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f });

		// The first matching state wins and WILD_CARD matches everything, so pressed must be added
		// first.
		stateDrawable.addState(new int[] { android.R.attr.state_pressed }, normDrawable);
		stateDrawable.addState(StateSet.WILD_CARD, drawable);

		return stateDrawable;
	}

	
	/**
	 * Deltas are raw pixels from the laid-out position; unlike fadeScaleTrans, this does not make
	 * the view visible.
	 */
	public void transFade(View view, float alpha_fromx, float alpha_tox, int trans_fromx, int trans_tox, int trans_fromy,
			int trans_toy, int duration, int offset) {
		TranslateAnimation t_anim = new TranslateAnimation(trans_fromx, trans_tox, trans_fromy, trans_toy);
		AnimationSet set = ViewHelper.createAnimationSet(true, new AlphaAnimation(alpha_fromx, alpha_tox), t_anim);
		set.setStartOffset(offset);
		set.setDuration(duration);
		set.setFillAfter(true);
		view.startAnimation(set);
	}
}
