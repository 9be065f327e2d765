/*
 * Builds a timed comparison screen. It inflates a layout, fills text views with styled size
 * captions and circle colours, loads three bitmaps, and schedules fade and move animations while
 * an audio clip starts. Every animation is started in the constructor with its own start delay, so
 * the order on screen comes only from those delays. runAnimationFade and runAnimationTransObj each
 * wrap a single ObjectAnimator in an AnimatorSet that carries the delay and duration. A
 * screen-destroy listener calls ResourceUtil.releaseMediaPlayer.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_2c extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public TextView imagineTxtVwT3_2c;
	public TextView ifcountingTxtVwT3_2c;
	public RelativeLayout orangeRelT3_2c;
	public RelativeLayout peasRelT3_2c;
	public RelativeLayout mustardRelT3_2c;
	public RelativeLayout anatomRElT3_2c;
	public TextView circlegreenT3_2cTxtVw;
	public TextView circlegreyT3_2cTxtVw;
	public TextView circlegrey2T3_2cTxtVw;
	public TextView circleRedHT3_2cTxtVw;
	public TextView atomSizeTxtVw;
	public TextView orangeSizeTxtVw;
	public TextView peasSizeTxtVw;
	public TextView mustardSizeTxtVw;
	public ImageView orangeImgVwT3_2c;
	public ImageView peasImgVwT3_2c;
	public ImageView mustardImgVwT3_2c;
	public TextView Header;
	public ImageView shadow;
	public ImageView tapImgVw;

	public CustomViewT3_2c(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer =(RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t3_2c, null);
		addView(rootcontainer);

		
		// Header and shadow slide up together by the converted -100 value over 500 ms, starting
		// after 4000 ms. The shadow is made visible before its animator starts.
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY", new float[]{0f,ResourceUtil.getDpAsPixelX(-100)},0,500,4000);
		
		View shadow = findViewById(R.id.shadow);
		ObjectAnimator anim = ObjectAnimator.ofFloat(shadow, "translationY", new float[]{0f,ResourceUtil.getDpAsPixelX(-100)});
		shadow.setVisibility(View.VISIBLE);
		anim.setDuration(500);
		anim.setStartDelay(4000);
		anim.start();
		
		// Span sizes are in pixels and span ends are exclusive. 13–23 covers "difficult " at 30,
		// 32–37 covers "count" at 24, and 37–43 covers " atoms" at 30, ending at the string's
		// length of 43. Changing the text means recomputing these offsets, because setSpan throws
		// when an end passes the length.
		SpannableString imagineText = new SpannableString("imagine, how difficult it is to count atoms");
		AbsoluteSizeSpan headWordSpan = new AbsoluteSizeSpan(30);
		AbsoluteSizeSpan headWordSpan0 = new AbsoluteSizeSpan(24);
		imagineText.setSpan(headWordSpan, 13, 23, 0);
		imagineText.setSpan(headWordSpan0, 32, 37, 0);
		imagineText.setSpan(new AbsoluteSizeSpan(30), 37, 43, 0);

		imagineTxtVwT3_2c = (TextView)findViewById(R.id.tvimagineT3_2c);
		imagineTxtVwT3_2c.setText(imagineText);
		
		
		ifcountingTxtVwT3_2c = (TextView)findViewById(R.id.tvIfcounting);
		orangeRelT3_2c = (RelativeLayout)rootcontainer.findViewById(R.id.relorangeT3_2c);
		peasRelT3_2c = (RelativeLayout)rootcontainer.findViewById(R.id.relpeasT3_2c);
		mustardRelT3_2c = (RelativeLayout)rootcontainer.findViewById(R.id.relmustardseedsT3_2c);
		anatomRElT3_2c = (RelativeLayout)rootcontainer.findViewById(R.id.relanatomT3_2c);
		
		circlegreenT3_2cTxtVw = (TextView)rootcontainer.findViewById(R.id.tvcirclegreent3_2c);
		circlegreyT3_2cTxtVw = (TextView)rootcontainer.findViewById(R.id.tvcirclegreyt3_2c);
		circlegrey2T3_2cTxtVw = (TextView)rootcontainer.findViewById(R.id.tvcirclegrey2t3_2c);
		circleRedHT3_2cTxtVw = (TextView)rootcontainer.findViewById(R.id.tvcircleredHt3_2c);
		atomSizeTxtVw = (TextView)rootcontainer.findViewById(R.id.tvanatomsize);
		// Html.fromHtml renders each exponent as a small superscript. In the later captions, <br/>
		// moves the second form of the value onto its own line.
		atomSizeTxtVw.setText(Html.fromHtml("Radius = 10<sup><small>-10</small></sup> m = 1\u00c5"));
		orangeSizeTxtVw = (TextView)rootcontainer.findViewById(R.id.tvorangesizeT3_2c);
		orangeSizeTxtVw.setText(Html.fromHtml("Radius = 3 x 10<sup><small>-2</small></sup> m = 3 cm"));
		peasSizeTxtVw = (TextView)rootcontainer.findViewById(R.id.tvpeassizeT3_2c);
		peasSizeTxtVw.setText(Html.fromHtml("Radius = 5 x 10<sup><small>-3</small></sup> m <br/>= 0.5 cm"));
		mustardSizeTxtVw = (TextView)rootcontainer.findViewById(R.id.tvmustardseedssizeT3_2c);
		mustardSizeTxtVw.setText(Html.fromHtml("Radius = 0.5 x 10<sup><small>-3</small></sup> m <br/>= 0.5 mm"));

		((GradientDrawable)circlegreenT3_2cTxtVw.getBackground()).setColor(Color.parseColor("#075346"));
		((GradientDrawable)circlegreyT3_2cTxtVw.getBackground()).setColor(Color.parseColor("#838383"));
		((GradientDrawable)circlegrey2T3_2cTxtVw.getBackground()).setColor(Color.parseColor("#838383"));
		((GradientDrawable)circleRedHT3_2cTxtVw.getBackground()).setColor(Color.parseColor("#d32d2d"));
		
		orangeImgVwT3_2c = (ImageView)rootcontainer.findViewById(R.id.ivorangeT3_2c);
		peasImgVwT3_2c = (ImageView)rootcontainer.findViewById(R.id.ivpeasT3_2c);
		mustardImgVwT3_2c =(ImageView)rootcontainer.findViewById(R.id.ivmustardseedsT3_2c);

		peasImgVwT3_2c.setImageBitmap(ResourceUtil.getPngBitmap("t3_2a3"));
		orangeImgVwT3_2c.setImageBitmap(ResourceUtil.getPngBitmap("t3_2a2"));
		mustardImgVwT3_2c.setImageBitmap(ResourceUtil.getPngBitmap("t3_2a4"));

		// Timeline: the counting text fades in and moves at 1000 ms. The three object groups fade
		// over 1000 ms, starting at 2100, 2200 and 2300 ms. Header and shadow move at 4000 ms, the
		// imagine text appears at 5000 ms, and the atom group at 7000 ms.
		runAnimationFade(ifcountingTxtVwT3_2c,0,1,500, 1000,1);
		// Animating "y" sets the view's absolute top position, here from getPixelsForDpX(0) to
		// getPixelsForDpX(30), rather than an offset from where the layout placed it.
		runAnimationTransObj(ifcountingTxtVwT3_2c, "y", 500, 1000,ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(30));
		runAnimationFade(orangeRelT3_2c,0,1,1000, 2100,1);
		runAnimationFade(peasRelT3_2c,0,1,1000, 2200,1);
		runAnimationFade(mustardRelT3_2c,0,1,1000, 2300,1);
		runAnimationFade(imagineTxtVwT3_2c,0,1,500, 5000,1);
		runAnimationTransObj(imagineTxtVwT3_2c, "y", 500, 5000,ResourceUtil.getPixelsForDpX(330), ResourceUtil.getPixelsForDpX(350));
		runAnimationFade(anatomRElT3_2c,0,1,500, 7000,1);

		ResourceUtil.forceGcAndNotify();

		
		ResourceUtil.playAudio("cbse_g09_s02_l03_sct3_2c");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}
	/**
	 * Fades alpha from s to e over duration ms after delay ms. When visible is 1, the view is
	 * shown and made fully transparent at once, so it stays unseen during the delay. Any other
	 * value leaves visibility and alpha alone until the animator runs. The set's duration
	 * overrides that of its single animator.
	 */
	public void runAnimationFade(final View view, float s, float e, int duration,int delay,int visible)
	{
		if(visible == 1)
		{			
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}
		
		
		AnimatorSet set = new AnimatorSet();  
		ObjectAnimator animation = ObjectAnimator.ofFloat(view, "alpha", new float[]{s,e}); 
		
		set.play(animation);
		set.setDuration(duration);  
		set.setStartDelay(delay);
		set.start();
	}	
	
	/**
	 * Animates the float property named by dir from s to e with the given duration and delay. The
	 * view must expose a matching setter, such as setY for "y".
	 */
	public void runAnimationTransObj(View view, String dir, int duration, int delay, float s, float e){
		AnimatorSet set = new AnimatorSet();  
		ObjectAnimator animation = ObjectAnimator.ofFloat(view, dir, new float[]{s,e});  
	   
		set.play(animation);
		set.setDuration(duration);  
		set.setStartDelay(delay);
		set.start();
	}
}
