/*
 * Builds a nitrogen-cycle screen. It inflates the layout, fades the heading and its shadow after
 * five seconds, and starts narration 500 ms later. The five topic buttons stay disabled until that
 * narration completes. The first tap on any button slides the left and right sections into place
 * once, guarded by first_trans_flag. Every tap then shows either the nitrogen detail panel or a
 * text in detail_txt, and highlights only the tapped button after resetting all five to the
 * default colour. When the screen is destroyed, the view is disposed and the media player
 * released.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t04.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t302 extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public RelativeLayout right_section;
	public RelativeLayout left_section;
	public TextView nitrogen_btn,protoplasm_btn,protoplasm_green_btn,decay_btn,denitification_btn;
	public TextView detail_txt;
	public RelativeLayout detail_txt_for_nitrogen;
	/**
	 * Stays 0 until first_slide has played its one-time slide-in, then becomes 1. Nothing here
	 * sets it back, so the entrance animation runs at most once per view instance.
	 */
	public int first_trans_flag=0;

	public LayoutInflater inflator;

	/**
	 * The warning suppression is needed because LAYOUT_INFLATER_SERVICE is reached through the
	 * context instance rather than the Context class.
	 */
	@SuppressWarnings("static-access")
	public CustomView_t302(Context context) {
		super(context);
		inflator = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the XML root's layout parameters, and addView then
		// attaches the root with default ones.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l14_t03_sc02, null);
		addView(rootContainer);

		View heading;
		heading = findViewById(R.id.heading);

		// The heading goes from opaque to transparent over 500 ms after a 5000 ms offset, so it
		// has faded out at about 5.5 s.
		AlphaAnimation alphaAnimation=new AlphaAnimation(1.0f,0.0f);
		alphaAnimation.setDuration(500);
		alphaAnimation.setStartOffset(5000);

		ViewHelper.setAnimationFillAndStart(alphaAnimation,true, heading, 0, alphaAnimation);

		View headingshadow;
		headingshadow = findViewById(R.id.headingshadow);
		// The shadow uses the same timing as the heading so both vanish together. fillAfter keeps
		// it transparent once the animation ends.
		AlphaAnimation alphaAnimation1=new AlphaAnimation(1.0f,0.0f);
		alphaAnimation1.setDuration(500);
		alphaAnimation1.setStartOffset(5000);
		alphaAnimation1.setFillAfter(true);
		headingshadow.setVisibility(View.VISIBLE);
		headingshadow.startAnimation(alphaAnimation1);

		// The delay is 500 ms. When this narration finishes, playAudio's completion listener
		// enables the buttons.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				playAudio("cbse_g09_s02_l14_3_02_60");				
			}
		}, 500);


		nitrogen_btn =(TextView)findViewById(R.id.nitrogen_btn);
		protoplasm_btn =(TextView)findViewById(R.id.protoplasm_btn);
		protoplasm_green_btn =(TextView)findViewById(R.id.protoplasm_green_btn);
		decay_btn =(TextView)findViewById(R.id.decay_btn);
		denitification_btn =(TextView)findViewById(R.id.denitification_btn);


		// All buttons start with the default colours and disabled, so none can be tapped while the
		// narration plays.
		set_all_btn_bg();
		setButton_state(false);

		left_section = (RelativeLayout) findViewById(R.id.left_section);
		right_section = (RelativeLayout) findViewById(R.id.right_section);
		// The right section starts invisible and only fades in through first_slide on the first
		// tap.
		right_section.setAlpha(0);

		detail_txt = (TextView)findViewById(R.id.detail_txt);
		detail_txt_for_nitrogen = (RelativeLayout) findViewById(R.id.detail_txt_for_nitrogen);
		// Only this button reveals the detail_txt_for_nitrogen panel. The other four set its alpha
		// to 0 and write their own text into detail_txt instead.
		nitrogen_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				first_slide();
				detail_txt_for_nitrogen.setAlpha(1f);

				// The reset must come before the highlight. If the order were reversed,
				// set_all_btn_bg would overwrite the pink "#EA1E63" state just given to the tapped
				// view.
				set_all_btn_bg();
				ResourceUtil.setBackgroundCompat(v,
						ResourceUtil.createColorStateDrawable("#7E57C2","#EA1E63", 3));
			}
		});

		denitification_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				first_slide();
				detail_txt_for_nitrogen.setAlpha(0f);
				
				
				detail_txt.setText("Some other bacteria break \n"+
						"nitrites and nitrates into nitrogen\n"+
						 " which is released in the air.");
				set_all_btn_bg();
				ResourceUtil.setBackgroundCompat(v,
						ResourceUtil.createColorStateDrawable("#7E57C2","#EA1E63", 3));
			}
		});

		protoplasm_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				first_slide();
				detail_txt_for_nitrogen.setAlpha(0f);
				detail_txt.setText("Animals take their food from plants directly or indirectly and \n"+
						"use the proteins prepared by \n"+
						 "plants for normal body \n"+"functions.");
				set_all_btn_bg();
				ResourceUtil.setBackgroundCompat(v,
						ResourceUtil.createColorStateDrawable("#7E57C2","#EA1E63", 3));
			}
		});

		protoplasm_green_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				first_slide();
				detail_txt_for_nitrogen.setAlpha(0f);
				detail_txt.setText("Plants use nitrates in the soil to prepare amino acids for making proteins.");
				set_all_btn_bg();
				ResourceUtil.setBackgroundCompat(v,
						ResourceUtil.createColorStateDrawable("#7E57C2","#EA1E63", 3));
			}
		});

		decay_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				first_slide();
				detail_txt_for_nitrogen.setAlpha(0f);
				detail_txt.setText("When animals and plants die, \n"+
						"their bodies are decomposed by \n"+
						 "some bacteria  and the proteins \n"+
						"are broken into nitrates \n"+
						"and nitrites. ");

				set_all_btn_bg();
				ResourceUtil.setBackgroundCompat(v,
						ResourceUtil.createColorStateDrawable("#7E57C2","#EA1E63", 3));
			}
		});
		
		// On destroy, disposeAll runs before the media player is released.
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
	 * Enables or disables all five buttons together. It is called with false in the constructor
	 * and with true from the narration's completion listener.
	 */
	private void setButton_state(boolean st) {
		
			nitrogen_btn.setEnabled(st);
			protoplasm_btn.setEnabled(st);
			protoplasm_green_btn.setEnabled(st);
			decay_btn.setEnabled(st);
			denitification_btn.setEnabled(st);
	}
	/**
	 * Gives each button a new two-colour drawable ("#7E57C2" and "#673BB7", radius 3), which
	 * clears any earlier highlight. It is called once at start and before each highlight.
	 */
	private void set_all_btn_bg() {
		
		ResourceUtil.setBackgroundCompat(nitrogen_btn,
				ResourceUtil.createColorStateDrawable("#7E57C2","#673BB7", 3));
		ResourceUtil.setBackgroundCompat(protoplasm_btn,
				ResourceUtil.createColorStateDrawable("#7E57C2","#673BB7", 3));
		ResourceUtil.setBackgroundCompat(protoplasm_green_btn,
				ResourceUtil.createColorStateDrawable("#7E57C2","#673BB7", 3));
		ResourceUtil.setBackgroundCompat(decay_btn,
				ResourceUtil.createColorStateDrawable("#7E57C2","#673BB7", 3));
		ResourceUtil.setBackgroundCompat(denitification_btn,
				ResourceUtil.createColorStateDrawable("#7E57C2","#673BB7", 3));
	}

	/**
	 * One-shot entrance animation. Both moves and the fade last 600 ms with no delay. The left
	 * section's x goes from 150 dp to 0, and the right section's x goes from 900 dp to 660 dp
	 * while its alpha rises from 0 to 1. Later calls do nothing because of the flag.
	 */
	public void first_slide()
	{
		if(first_trans_flag==0)
		{
			runAnimationTrans(left_section,"x", 600,0,150,0);
			
			runAnimationTrans(right_section,"x", 600,0,900,660);

			runAnimationFade(right_section,0, 1,600,0);

			first_trans_flag=1;
		}
	}

	/**
	 * The completion listener is what finally makes the buttons usable. If the audio never
	 * completes, they stay disabled.
	 */
	public void playAudio(String a) {
		ResourceUtil.playAudio(a, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				setButton_state(true);
			}
		});

	}
	
	/**
	 * Animates alpha from a to b. profcount is the duration and counter the start delay, both in
	 * ms. For example, first_slide's call (0, 1, 600, 0) fades in over 600 ms at once.
	 */
	public void runAnimationFade(View v, float a,float b, int profcount,int counter){
		AnimatorSet alphaAnim = new AnimatorSet();
		alphaAnim.play(ObjectAnimator.ofFloat(v, "alpha", a,b));
		alphaAnim.setDuration(profcount);
		alphaAnim.setStartDelay(counter);
		alphaAnim.start();
	}
	
	/**
	 * Animates property c from d to e, converting both through ResourceUtil.getDpAsPixelX first.
	 * Note that b holds the converted e and a the converted d. For example, ("x", 600, 0, 150, 0)
	 * moves from converted 150 to 0 over 600 ms, with counter passed on as the start delay.
	 */
	public void runAnimationTrans(View v,String c, int time, int counter,int d,int e){
		int b = ResourceUtil.getDpAsPixelX(e);
		int a = ResourceUtil.getDpAsPixelX(d);
		AnimatorSet moveAnim = new AnimatorSet();
		moveAnim.play(ObjectAnimator.ofFloat(v, c, a,b));
		moveAnim.setDuration(time);
		ViewHelper.startDelayedWithInterpolator(moveAnim, counter);
	}
}
