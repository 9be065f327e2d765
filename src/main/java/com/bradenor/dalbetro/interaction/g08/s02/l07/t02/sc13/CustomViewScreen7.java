/*
 * Plays a narrated, three-step timeline: three panel groups appear in turn, and the earlier ones
 * slide left with arrows to make room. Start-offset animations reveal children 0, 1 and 2 of each
 * group. The slides run from postDelayed runnables at 14500 and 24000 ms, both timed from
 * construction. getComponentIds must run before declareAnimation, because the animations and
 * runnables use the fields it sets. Destroying the screen disposes the views, clears animations
 * and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc13;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen7 extends DisposableRelativeLayout{
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer,IUCN_OstLay,criteria_OstLay,book_OstLay,IUCN_Shadow,criteriaShadow,bookShadow,criteria_ImgLay,book_ImgLay,IUCN_ImgLay;
	public RelativeLayout IUCN_Lay,criteria_Lay,book_Lay;
	public ImageView arrow1Img,arrow2Img;
	
	public CustomViewScreen7(Context context) {
		super(context);
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc07, null);
		addView(rootContainer);
		
		getComponentIds();
		declareAnimation();

		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc07_vo",new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
			}
		});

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

		// In the first group, child 1 drops in from -20 dp-scaled pixels at 1200 ms, child 0 fades
		// in at 4000 ms and child 2 drops in at 6000 ms. transFade also makes the group visible.
		transFade(IUCN_Lay.getChildAt(1), 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 300, 1200);
		fade(IUCN_Lay.getChildAt(0), 0, 1, 500, 4000);		
		transFade(IUCN_Lay.getChildAt(2), 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 300, 6000);
		postDelayed(new Runnable() {

			@Override
			public void run() {
				
				// The arrow is made visible here because transFade only makes the parent visible.
				// The group then slides 175 dp-scaled pixels left while the arrow slides in from
				// -100 to its place.
				arrow1Img.setVisibility(View.VISIBLE);
				transFade(IUCN_Lay, 1, 1, 0, ResourceUtil.getDpAsPixelX(-175), 0, 0, 500, 0);
				transFade(arrow1Img, 0, 1, ResourceUtil.getDpAsPixelX(-100), 0, 0, 0, 500, 0);
			}
		}, 14500);
		
		transFade(criteria_Lay.getChildAt(1), 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 300, 15000);
		fade(criteria_Lay.getChildAt(0), 0, 1, 500, 16000);		
		transFade(criteria_Lay.getChildAt(2), 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 300, 17000);
		
		postDelayed(new Runnable() {

			@Override
			public void run() {
				arrow2Img.setVisibility(View.VISIBLE);
				// A new animation replaces the filled-after one, and translation never moves the
				// layout, so each start repeats the last end: IUCN_Lay goes on from -175 to -320
				// and arrow1 from 0, avoiding a jump.
				transFade(IUCN_Lay, 1, 1, ResourceUtil.getDpAsPixelX(-175), ResourceUtil.getDpAsPixelX(-320), 0, 0, 500, 0);
				transFade(arrow1Img, 1, 1, 0, ResourceUtil.getDpAsPixelX(-155), 0, 0, 500, 0);
				// criteria_Lay has not moved yet, so it starts at 0 and goes to -157. arrow2 fades
				// in while sliding 180 pixels right of its laid-out place.
				transFade(criteria_Lay, 1, 1, 0, ResourceUtil.getDpAsPixelX(-157), 0, 0, 500, 0);
				transFade(arrow2Img, 0, 1, 0, ResourceUtil.getDpAsPixelX(180), 0, 0, 500, 0);
				
			}
		}, 24000);
		
		
			
		// The third group's deltas are all zero, so its children only fade in, at 25000, 27000 and
		// 28000 ms.
		transFade(book_Lay.getChildAt(1), 0, 1, 0, 0, 0, 0, 300, 25000);
		fade(book_Lay.getChildAt(0), 0, 1, 500, 27000);		
		transFade(book_Lay.getChildAt(2), 0, 1, 0, 0, 0, 0, 300, 28000);
				
		
		
		
	}
	/**
	 * The alpha arguments are ints, so only whole values such as 0 and 1 fit. The view is made
	 * visible first because an animation never changes visibility.
	 */
	private void fade(View v, int p, int q1, int r, int s) {
		v.setVisibility(View.VISIBLE);
		AlphaAnimation un = new AlphaAnimation(p, q1);
		un.setDuration(r);
		un.setStartOffset(s);
		un.setFillAfter(true);
		v.startAnimation(un);
	}
	private void getComponentIds() {

		ResourceUtil.setBackgroundCompat((RelativeLayout)rootContainer.findViewById(R.id.bg), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_15")));

		// Each panel gets its own drawable. The three text panels use #ff5722 for both states, and
		// the three shadows use #000000.
		IUCN_OstLay = (RelativeLayout) rootContainer.findViewById(R.id.IUCN_OstLay);
		IUCN_OstLay.setBackground(convertColorIntoBitmap("#ff5722", "#ff5722" ));
		criteria_OstLay = (RelativeLayout) rootContainer.findViewById(R.id.criteria_OstLay);
		criteria_OstLay.setBackground(convertColorIntoBitmap("#ff5722", "#ff5722" ));
		book_OstLay = (RelativeLayout) rootContainer.findViewById(R.id.book_OstLay);
		book_OstLay.setBackground(convertColorIntoBitmap("#ff5722", "#ff5722" ));
		IUCN_Shadow = (RelativeLayout) rootContainer.findViewById(R.id.IUCN_Shadow);
		IUCN_Shadow.setBackground(convertColorIntoBitmap("#000000", "#000000"));
		criteriaShadow = (RelativeLayout) rootContainer.findViewById(R.id.criteriaShadow);
		criteriaShadow.setBackground(convertColorIntoBitmap("#000000", "#000000"));
		bookShadow = (RelativeLayout) rootContainer.findViewById(R.id.bookShadow);
		bookShadow.setBackground(convertColorIntoBitmap("#000000", "#000000"));
		
		IUCN_Lay = (RelativeLayout) rootContainer.findViewById(R.id.IUCN_Lay);
		arrow1Img = (ImageView) rootContainer.findViewById(R.id.arrow1Img);
		arrow1Img.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_03"));
		
		// Each image holder gets the frame bitmap t2_07_02 as its background. Its first child must
		// be an ImageView, or the cast fails, and it gets that step's picture.
		IUCN_ImgLay = (RelativeLayout) rootContainer.findViewById(R.id.IUCN_Img);
		ResourceUtil.setBackgroundCompat(IUCN_ImgLay, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_02")));
		((ImageView)IUCN_ImgLay.getChildAt(0)).setImageBitmap(ResourceUtil.getPngBitmap("t2_07_01"));
		
		criteria_Lay = (RelativeLayout) rootContainer.findViewById(R.id.criteria_Lay);
		arrow2Img = (ImageView) rootContainer.findViewById(R.id.arrow2Img);
		arrow2Img.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_03"));
		
		criteria_ImgLay = (RelativeLayout) rootContainer.findViewById(R.id.criteria_Img);
		ResourceUtil.setBackgroundCompat(criteria_ImgLay, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_02")));
		((ImageView)criteria_ImgLay.getChildAt(0)).setImageBitmap(ResourceUtil.getPngBitmap("t2_07_04"));
		
		book_Lay = (RelativeLayout) rootContainer.findViewById(R.id.book_Lay);
		book_ImgLay = (RelativeLayout) rootContainer.findViewById(R.id.book_Img);
		ResourceUtil.setBackgroundCompat(book_ImgLay, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_02")));
		((ImageView)book_ImgLay.getChildAt(0)).setImageBitmap(ResourceUtil.getPngBitmap("t2_07_05"));
	}
	
	
	/**
	 * Pressed state gets colorPressStr with 4-pixel corners, and any other state gets colorStr
	 * with 10-pixel corners. setColor swaps the gradient for a solid fill. Pressed is added before
	 * WILD_CARD because the first matching state wins.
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

		stateDrawable.addState(new int[] { android.R.attr.state_pressed }, normDrawable);
		stateDrawable.addState(StateSet.WILD_CARD, drawable);

		return stateDrawable;
	}
	
	/**
	 * This makes the parent visible, not the view, so the view must already have a View parent or
	 * the cast fails. The deltas are raw pixels from the laid-out position.
	 */
	public void transFade(View view, float alpha_fromx, float alpha_tox,
			int trans_fromx, int trans_tox,int trans_fromy,int trans_toy,int duration, int offset) {
		((View) view.getParent()).setVisibility(View.VISIBLE);
		TranslateAnimation t_anim = new TranslateAnimation(trans_fromx,
				trans_tox, trans_fromy, trans_toy);
		AnimationSet set = ViewHelper.createAnimationSet(true,
				new AlphaAnimation(alpha_fromx, alpha_tox), t_anim);
		set.setStartOffset(offset);
		set.setDuration(duration);
		set.setFillAfter(true);
		view.startAnimation(set);
	}
	 
}
