/*
 * Plays a narrated screen where labelled boxes of a branching chart fade in one after another. The
 * constructor inflates the layout and slides the heading and its shadow. Then loadContainer looks
 * up the views, starts the audio and schedules each fade with its own delay. As later branches
 * finish appearing, alphaAnimation's end handler dims earlier ones to 0.6, so the newest stays
 * highlighted. A screen-destroy listener disposes the view's resources and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc15;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	public RelativeLayout rootContainer;
	public Context ctx;
	
	public ImageView ivAnimalsWithEndoLine;
	public ImageView ivChordataLine;
	public ImageView ivEchinodermataArrow;
	public ImageView ivHardCalciumArrow;
	public ImageView ivProtochordataArrow;
	public ImageView ivVertebrataArrow;
	
	public RelativeLayout rlChordata;
	public RelativeLayout rlEchinodermata;
	public RelativeLayout rlEchinodermata2;
	public RelativeLayout rlHardCalcium;
	public RelativeLayout rlProtochordata;
	public RelativeLayout rlVertebrata;
	public RelativeLayout rlNotochord;
	public RelativeLayout rlNotochord2;
	public TextView tvAnimalsWithEndo;
	
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflator =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_04, null);
		addView(rootContainer);
		
		View heading = findViewById(R.id.heading);
		// Animates translationY from 0 to the value ResourceUtil.getDpAsPixelX returns for -100;
		// the shadow below gets the same values, so both move together.
		ViewHelper.animateFloatAndShow(heading, "translationY", 
				new float[]{0,ResourceUtil.getDpAsPixelX(-100)}
				,0, 500, 4000);
		
		View headingshadow = findViewById(R.id.headingshadow);
		ViewHelper.animateFloatAndShow(headingshadow, "translationY", 
				new float[]{0,ResourceUtil.getDpAsPixelX(-100)}
				,0, 500, 4000);
		
		this.ctx = context;
		
		// Must run after addView, since initView finds every view by id within the attached
		// layout.
		loadContainer();
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	/**
	 * Each lookup searches this view's tree; a field stays null if its id is missing from the
	 * inflated layout.
	 */
	private void initView(){
		tvAnimalsWithEndo = (TextView) findViewById(R.id.tv_animals_with_endo);
		ivAnimalsWithEndoLine = (ImageView) findViewById(R.id.iv_animals_with_endo_line);
		rlEchinodermata = (RelativeLayout) findViewById(R.id.rl_echinodermata);
		ivEchinodermataArrow = (ImageView) findViewById(R.id.iv_echinodermata_arrow);
		
		rlChordata = (RelativeLayout) findViewById(R.id.rl_chordata);
		ivChordataLine = (ImageView) findViewById(R.id.iv_chordata_line);
		rlHardCalcium = (RelativeLayout) findViewById(R.id.rl_hard_calcium);
		ivHardCalciumArrow = (ImageView) findViewById(R.id.iv_hard_calcium_arrow);
		rlProtochordata = (RelativeLayout) findViewById(R.id.rl_protochordata);
		ivProtochordataArrow = (ImageView) findViewById(R.id.iv_protochordata_arraw);
		rlVertebrata = (RelativeLayout) findViewById(R.id.rl_vertebrata);
		ivVertebrataArrow = (ImageView) findViewById(R.id.iv_vertebrata_arrow);
		rlEchinodermata2 = (RelativeLayout) findViewById(R.id.rl_echinodermata2);
		rlNotochord = (RelativeLayout) findViewById(R.id.rl_notochord);
		rlNotochord2 = (RelativeLayout) findViewById(R.id.rl_notochord2);
	}
	
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void loadContainer() {
		
		initView();
		ResourceUtil.playAudio("cbse_g09_s02_l07_103",
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
					}
				});
		// Offsets are milliseconds from when each animation is set, and every fade lasts 500 ms,
		// e.g. rlChordata fades from 4000 to 4500 ms and rlVertebrata from 10000 to 10500 ms.
		alphaAnimation(tvAnimalsWithEndo, 1500, 500, 0.6f, 1f);
		alphaAnimation(ivAnimalsWithEndoLine, 2500, 500, 0.6f, 1f);
		alphaAnimation(rlEchinodermata, 3000, 500, 0.6f, 1f);
		alphaAnimation(rlChordata, 4000, 500, 0.6f, 1f);
		alphaAnimation(ivChordataLine, 6500, 500, 0.6f, 1f);
		alphaAnimation(rlProtochordata, 9000, 500, 0.6f, 1f);
		alphaAnimation(rlVertebrata, 10000, 500, 0.6f, 1f);
				
	}
	
	public void alphaAnimation(final View view, int offset, int duration,
			float fromAlpha, float toAlpha){
		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		// The offset delays the fade, not this call, so every fade is scheduled at once from
		// loadContainer.
		alpha.setStartOffset(offset);
		alpha.setDuration(duration);
		view.setAnimation(alpha);
		alpha.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				// The view is shown and its own alpha set to 1 only when its delayed fade begins,
				// so the animation's 0.6 to 1 range applies on top of full opacity.
				view.setVisibility(View.VISIBLE);
				view.setAlpha(1f);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// dim the previously highlighted branch once the next one has appeared
				switch (view.getId()) {
				case R.id.rl_echinodermata:
					tvAnimalsWithEndo.setAlpha(0.6f);
					ivAnimalsWithEndoLine.setAlpha(0.6f);
					break;
					
				case R.id.rl_vertebrata:
					rlChordata.setAlpha(0.6f);
					ivChordataLine.setAlpha(0.6f);
					break;

				default:
					break;
				}
				
			}
		});
		
	}
	
}
