/*
 * Builds an animated lesson screen: construction inflates the layout, binds the views, runs a
 * timed intro and starts narration. When that narration completes, the intro labels and images
 * shrink away and the menu bar slides in. At the same time the cell group zooms and dims while the
 * video area fades in. Tapping a menu item first resets every item to its resting look, then
 * either highlights that item and plays its video, or, for the movement item, runs a two-phase
 * labelled animation with its own narration. The menu is disabled for that sequence and is
 * re-enabled only in audioFinish2. The shared animation fields are overwritten by each helper
 * call, so they hold only the latest animation.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc12;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Also serves as the listener for the movement timer animation, which is the only animation given
 * this listener.
 */
public class CustomViewScreen12 extends RelativeLayout implements Animation.AnimationListener{
	
	/**
	 * Inflated without a parent and added as the only child, so findViewById on this view searches
	 * through it.
	 */
	public final RelativeLayout rootContainer;
	public Context context;
	public Animation fadeAnim;
	public Animation scaleAnim;
	public AnimationSet scaleFadeSet;
	public Animation transAnim;
	public AnimationSet transFadeSet;

	public RelativeLayout homeScreenLayout;
	public RelativeLayout cellLayout, videoAnimLayout, movtAnimLayout;
	public LinearLayout menuIconsLayout, reproLayout, growthLayout, movtLayout, energyLayout, envLayout;
	public ImageView imgVwMovt, imgVwGrowth, imgVwEnv, imgVwEnergy, imgVwRepro;
	public ImageView imgVwMovtIcon, imgVwGrowthIcon, imgVwEnvIcon, imgVwEnergyIcon, imgVwReproIcon;
	public ImageView movtLine1, movtLine2, imgVwMovtAnim1, imgVwMovtAnim2;
	public ImageView imgVwCell1, imgVwCell2, imgVwCell3, imgVwCell4;
	public ImageView imgVwBottomShadow;
	public TextView txtVwMovt, txtVwGrowth, txtVwEnv, txtVwEnergy, txtVwRepro;
	public TextView txtVwMovt1, txtVwMovt2, txtVwMovtIcon, txtVwGrowthIcon, txtVwEnvIcon, txtVwEnergyIcon, txtVwReproIcon;
	public RelativeLayout videoLayout;
	public VideoView screenVideoVw;
	
	/**
	 * Audio names passed to ResourceUtil.playAudio: the intro narration and the movement
	 * narration.
	 */
	public String mPlayer1, mPlayer2;
	/**
	 * Built in playAudio, so animateMovtScreen depends on playAudio having run first.
	 */
	public MediaPlayer.OnCompletionListener audioFinish2;
	
	public CustomViewScreen12(Context context){
		super(context);
		this.context = context;
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)layoutInflater.inflate(R.layout.cbse_g08_s02_l08_t02_sc12, null);
		addView(rootContainer);
		
		// Must run before animateHomeScreen and playAudio, since both use the views it assigns.
		declareParams();
		
		animateHomeScreen();
		ResourceUtil.forceGcAndNotify();
		
		// The completion of this narration drives the whole transition from the intro to the menu.
		playAudio();
		
	}
	
	/**
	 * Timeline: the cell group fades in over 1500–2000 ms. The five images grow from zero scale
	 * over 4000–4500 ms, each about its own dp pivot. The labels then slide 30 dp into place and
	 * fade in over 4500–5000 ms.
	 */
	private void animateHomeScreen(){
		
		fadeAnim = new AlphaAnimation(0.0f, 1.0f);		
		fadeAnim.setDuration(500);	
		fadeAnim.setStartOffset(1500);
		cellLayout.startAnimation(fadeAnim);	
		
		scaleView(imgVwRepro, 0.0f, 1.0f, 0.0f, 1.0f, 60, 150, 4000, 500);
		scaleView(imgVwGrowth, 0.0f, 1.0f, 0.0f, 1.0f, -40, 90, 4000, 500);
		scaleView(imgVwMovt, 0.0f, 1.0f, 0.0f, 1.0f, -30, -30, 4000, 500);
		scaleView(imgVwEnergy, 0.0f, 1.0f, 0.0f, 1.0f, 145, -30, 4000, 500);
		scaleView(imgVwEnv, 0.0f, 1.0f, 0.0f, 1.0f, 155, 90, 4000, 500);
		
		transFadeView(txtVwRepro, -30, 0, 0, 0, 0.0f, 1.0f, 4500, 500);
		transFadeView(txtVwGrowth, -30, 0, 0, 0, 0.0f, 1.0f, 4500, 500);
		transFadeView(txtVwMovt, -30, 0, 0, 0, 0.0f, 1.0f, 4500, 500);
		// These two labels enter from 30 dp to the right; the other three enter from the left.
		transFadeView(txtVwEnergy, 30, 0, 0, 0, 0.0f, 1.0f, 4500, 500);
		transFadeView(txtVwEnv, 30, 0, 0, 0, 0.0f, 1.0f, 4500, 500);
		
	}
	
	private void animateMovtScreen(){		
		
		// Disabled first so that taps during the sequence are ignored until audioFinish2
		// re-enables the menu.
		disableMenuOptions();
		
		txtVwMovt1.setText("Relaxed biceps");
		txtVwMovt2.setText("Contracting triceps");
		// The second pose stays hidden until onAnimationEnd cross-fades it in.
		imgVwMovtAnim2.setVisibility(View.INVISIBLE);
		
		imgVwMovtIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_13"));
		txtVwMovtIcon.setTextColor(Color.parseColor("#272121"));
		movtLayout.setBackgroundColor(Color.parseColor("#0099FF"));			
		// The video area is hidden, its retained animation is cleared and any playing video is
		// stopped, so only the movement layer shows.
		videoAnimLayout.setVisibility(View.INVISIBLE);
		videoAnimLayout.clearAnimation();
		screenVideoVw.stopPlayback();
		
		movtAnimLayout.setVisibility(View.VISIBLE);
		fadeAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeAnim.setDuration(500);
		movtAnimLayout.startAnimation(fadeAnim);
		
		// The lines stretch horizontally only, since Y stays at 1.0. The line, label, line, label
		// steps start at 1500, 2000, 2500 and 3000 ms, 500 ms apart.
		scaleView(movtLine1, 0.0f, 1.0f, 1.0f, 1.0f, 0, 0, 1500, 500);
		transFadeView(txtVwMovt1, -30, 0, 0, 0, 0.0f, 1.0f, 2000, 300);	
		scaleView(movtLine2, 0.0f, 1.0f, 1.0f, 1.0f, 75, 0, 2500, 500);
		transFadeView(txtVwMovt2, 30, 0, 0, 0, 0.0f, 1.0f, 3000, 300);
		
		// An alpha from 1 to 1 changes nothing on screen and acts as a timer: it ends at 5500 +
		// 100 = 5600 ms and triggers onAnimationEnd for the second phase.
		fadeAnim = new AlphaAnimation(1.0f, 1.0f); 
		fadeAnim.setDuration(100);
		fadeAnim.setStartOffset(5500);
		fadeAnim.setAnimationListener(this);
		imgVwMovtAnim1.startAnimation(fadeAnim);		
		
		// Its completion listener releases the player and re-enables the menu.
		mPlayer2 = "cbse_g08_s02_l08_t02_f12c";
		ResourceUtil.playAudio(mPlayer2, audioFinish2);
	}

	//Highlight the selected menu item and play its video
	private void animateVideo(View animView, ImageView animIcon, TextView animIconText, String icon, String audioFileName){		

		// resetMenuIcons has already reset every item, so only the tapped item ends up
		// highlighted.
		animView.setBackgroundColor(Color.parseColor("#0099FF"));
		animIcon.setImageBitmap(ResourceUtil.getPngBitmap(icon));
		animIconText.setTextColor(Color.parseColor("#272121"));
		
		// The name passed in as audioFileName is used here as the video to play.
		ResourceUtil.playVideo(screenVideoVw, audioFileName);
	}

	private void clearScreen(){
		
	}
	
	/**
	 * Neither animation uses fill-after, so each view's visibility is set right away to give the
	 * state that remains once the fades finish.
	 */
	private void crossFadeLayouts(View crossFade1, View crossFade2, int durationIn, int startOffsetIn){	
		
		AlphaAnimation fadeOutAnim = new AlphaAnimation(1.0f, 0.0f); 
		fadeOutAnim.setDuration(durationIn);		
		fadeOutAnim.setStartOffset(startOffsetIn);
		crossFade1.startAnimation(fadeOutAnim);
		crossFade1.setVisibility(View.INVISIBLE);
		
		AlphaAnimation fadeInAnim = new AlphaAnimation(0.0f, 1.0f); 
		fadeInAnim.setDuration(durationIn);
		fadeInAnim.setStartOffset(startOffsetIn);
		crossFade2.startAnimation(fadeInAnim);		
		crossFade2.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Looks up every view, assigns the resting images, and attaches the click and touch listeners
	 * to the five menu items.
	 */
	private void declareParams(){
		homeScreenLayout = (RelativeLayout) findViewById(R.id.homeScreen);
		cellLayout = (RelativeLayout) findViewById(R.id.cellLayout);
		videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
		videoAnimLayout = (RelativeLayout) findViewById(R.id.videoAnimLayout);
		movtAnimLayout = (RelativeLayout) findViewById(R.id.movtAnimLayout);
		imgVwMovt = (ImageView) findViewById(R.id.imageViewMovt);
		imgVwGrowth = (ImageView) findViewById(R.id.imageViewGrowth);
		imgVwEnv = (ImageView) findViewById(R.id.imageViewEnv);
		imgVwEnergy = (ImageView) findViewById(R.id.imageViewEnergy);
		imgVwRepro = (ImageView) findViewById(R.id.imageViewRepro);
		imgVwBottomShadow = (ImageView) findViewById(R.id.imageViewBottomShadow);
		imgVwMovt.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01"));
		imgVwGrowth.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_02"));
		imgVwEnv.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_05"));
		imgVwEnergy.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_04"));
		imgVwRepro.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_03"));

		imgVwMovtIcon = (ImageView) ViewHelper.setImageAndFindView("t1_05_15", imgVwBottomShadow, this, R.id.imageViewMovtIcon);
		imgVwGrowthIcon = (ImageView) findViewById(R.id.imageViewGrowthIcon);
		imgVwEnvIcon = (ImageView) findViewById(R.id.imageViewEnvIcon);
		imgVwEnergyIcon = (ImageView) findViewById(R.id.imageViewEnergyIcon);
		imgVwReproIcon = (ImageView) findViewById(R.id.imageViewReproIcon);
		imgVwMovtIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_08"));
		imgVwGrowthIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_07"));
		imgVwEnvIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_10"));
		imgVwEnergyIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_09"));
		
		txtVwMovtIcon = (TextView) ViewHelper.setImageAndFindView("t1_04_06", imgVwReproIcon, this, R.id.textViewMovtIcon);
		txtVwGrowthIcon = (TextView) findViewById(R.id.textViewGrowthIcon);
		txtVwEnvIcon = (TextView) findViewById(R.id.textViewEnvIcon);
		txtVwEnergyIcon = (TextView) findViewById(R.id.textViewEnergyIcon);
		txtVwReproIcon = (TextView) findViewById(R.id.textViewReproIcon);
		txtVwMovt = (TextView) findViewById(R.id.textViewMovt);
		txtVwGrowth = (TextView) findViewById(R.id.textViewGrowth);
		txtVwEnv = (TextView) findViewById(R.id.textViewEnv);
		txtVwEnergy = (TextView) findViewById(R.id.textViewEnergy);
		txtVwRepro = (TextView) findViewById(R.id.textViewRepro);
		txtVwMovt1 = (TextView) findViewById(R.id.textViewMovt1);
		txtVwMovt2 = (TextView) findViewById(R.id.textViewMovt2);
		
		menuIconsLayout = (LinearLayout) findViewById(R.id.menuIconsLayout);
		reproLayout = (LinearLayout) findViewById(R.id.reproMenuLayout);
		growthLayout = (LinearLayout) findViewById(R.id.growthMenuLayout);
		movtLayout = (LinearLayout) findViewById(R.id.movtMenuLayout);
		energyLayout = (LinearLayout) findViewById(R.id.energyMenuLayout);
		envLayout = (LinearLayout) findViewById(R.id.envMenuLayout);
		imgVwMovtAnim1 = (ImageView) findViewById(R.id.imageViewMovtAnim1);
		imgVwMovtAnim2 = (ImageView) findViewById(R.id.imageViewMovtAnim2);
		movtLine1 = (ImageView) findViewById(R.id.imageViewLine1);
		movtLine2 = (ImageView) findViewById(R.id.imageViewLine2);
		imgVwMovtAnim1.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_01"));
		imgVwMovtAnim2.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_02"));
		movtLine1.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_02"));
		imgVwCell1 = (ImageView) ViewHelper.setImageAndFindView("t2_10_02", movtLine2, this, R.id.imageView1);
		imgVwCell2 = (ImageView) findViewById(R.id.imageView2);
		imgVwCell3 = (ImageView) findViewById(R.id.imageView3);
		imgVwCell4 = (ImageView) findViewById(R.id.imageView6);
		imgVwCell1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_01"));
		imgVwCell2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_04"));
		imgVwCell3.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		imgVwCell4.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_02"));

		// The same click class serves all five items; onClick tells them apart by comparing view
		// identity.
		reproLayout.setOnClickListener(new MyClickListener());
		growthLayout.setOnClickListener(new MyClickListener());
		movtLayout.setOnClickListener(new MyClickListener());
		energyLayout.setOnClickListener(new MyClickListener());
		envLayout.setOnClickListener(new MyClickListener());
		
		// Touch listeners are not called for disabled views, so no pressed feedback appears while
		// the menu is disabled.
		reproLayout.setOnTouchListener(new MyTouchListener());
		growthLayout.setOnTouchListener(new MyTouchListener());
		movtLayout.setOnTouchListener(new MyTouchListener());
		energyLayout.setOnTouchListener(new MyTouchListener());
		envLayout.setOnTouchListener(new MyTouchListener());
		
		screenVideoVw = (VideoView) findViewById(R.id.videoView);
		
		mPlayer1 = "cbse_g08_s02_l08_t02_f12a";
		mPlayer2 = "cbse_g08_s02_l08_t02_f12c";
	}
	
	private void disableMenuOptions(){
		reproLayout.setEnabled(false);
		growthLayout.setEnabled(false);
		movtLayout.setEnabled(false);
		energyLayout.setEnabled(false);
		envLayout.setEnabled(false);
	}
	
	private void enableMenuOptions(){
		reproLayout.setEnabled(true);
		growthLayout.setEnabled(true);
		movtLayout.setEnabled(true);
		energyLayout.setEnabled(true);
		envLayout.setEnabled(true);
	}
	
	/**
	 * Creates both completion listeners. audioFinish2 is kept in a field for the movement
	 * narration, and audioFinish1 is used only for the intro.
	 */
	private void playAudio(){
		
		audioFinish2 = new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) { 				
				// The player is released before the menu is re-enabled, so a new tap can start
				// fresh audio.
				ResourceUtil.releaseMediaPlayer();                             
				enableMenuOptions();
			}			
		};
		
		MediaPlayer.OnCompletionListener audioFinish1 = new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				ResourceUtil.releaseMediaPlayer();
								
				// With offset 0 the labels start at once, sliding 30 dp back out and fading to
				// zero over 500 ms.
				transFadeView(txtVwRepro, 0, -30, 0, 0, 1.0f, 0.0f, 0, 500);
				transFadeView(txtVwGrowth, 0, -30, 0, 0, 1.0f, 0.0f, 0, 500);
				transFadeView(txtVwMovt, 0, -30, 0, 0, 1.0f, 0.0f, 0, 500);
				transFadeView(txtVwEnergy, 0, 30, 0, 0, 1.0f, 0.0f, 0, 500);
				transFadeView(txtVwEnv, 0, 30, 0, 0, 1.0f, 0.0f, 0, 500);		
				
				// The images start shrinking only at 500 ms, after the labels are gone. They use
				// the intro pivots, so each collapses back to where it grew from.
				scaleView(imgVwRepro, 1.0f, 0.0f, 1.0f, 0.0f, 60, 150, 500, 500);
				scaleView(imgVwGrowth, 1.0f, 0.0f, 1.0f, 0.0f, -40, 90, 500, 500);
				scaleView(imgVwMovt, 1.0f, 0.0f, 1.0f, 0.0f, -30, -30, 500, 500);
				scaleView(imgVwEnergy, 1.0f, 0.0f, 1.0f, 0.0f, 145, -30, 500, 500);
				scaleView(imgVwEnv, 1.0f, 0.0f, 1.0f, 0.0f, 155, 90, 500, 500);
				
				// The menu bar slides in from 144 dp to the left while fading in, starting at 500
				// ms.
				transFadeView(menuIconsLayout, -144, 0, 0, 0, 0.0f, 1.0f, 500, 500);
				
				scaleFadeCellLayout();				
			}
			
		};
		
		ResourceUtil.playAudio(mPlayer1, audioFinish1);
	}
	
	/**
	 * Gives pressed and released colour feedback on the menu items.
	 */
	class MyTouchListener implements OnTouchListener{
		
		@Override
		public boolean onTouch(View v, MotionEvent motionEvent) {
			// Masking removes the pointer-index bits, so multi-touch action codes still match DOWN
			// and UP.
			switch(motionEvent.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				v.setBackgroundColor(Color.parseColor("#00BFFF"));
				break;
				
			// The resting grey is restored on release. The click for the same tap is performed
			// after this, so animateVideo then re-highlights the chosen item.
			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();
				v.setBackgroundColor(Color.parseColor("#626060"));
				break;
			default:
				break;
			}
			// Returning false lets the view's own touch handling run, which is what fires onClick.
			return false;
		}		
	}
	
	/**
	 * Restores all five items to their resting icon, text colour and background. It then fades in
	 * the video area and hides the cell group and the movement layer.
	 */
	private void resetMenuIcons(){
		imgVwReproIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_06"));
		imgVwGrowthIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_07"));
		imgVwMovtIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_08"));
		imgVwEnergyIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_09"));
		imgVwEnvIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_10"));
			
		txtVwMovtIcon.setTextColor(Color.parseColor("#CCCCCC"));
		txtVwGrowthIcon.setTextColor(Color.parseColor("#CCCCCC"));
		txtVwEnvIcon.setTextColor(Color.parseColor("#CCCCCC"));
		txtVwEnergyIcon.setTextColor(Color.parseColor("#CCCCCC"));
		txtVwReproIcon.setTextColor(Color.parseColor("#CCCCCC"));
			
		reproLayout.setBackgroundColor(Color.parseColor("#626060"));
		growthLayout.setBackgroundColor(Color.parseColor("#626060"));
		movtLayout.setBackgroundColor(Color.parseColor("#626060"));
		energyLayout.setBackgroundColor(Color.parseColor("#626060"));
		envLayout.setBackgroundColor(Color.parseColor("#626060"));
		
		videoAnimLayout.setVisibility(View.VISIBLE);
		fadeAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeAnim.setDuration(500);
		videoAnimLayout.startAnimation(fadeAnim);
		videoLayout.setVisibility(View.VISIBLE);
		cellLayout.setVisibility(View.INVISIBLE);
		// The fill-after zoom from scaleFadeCellLayout stays attached until it is cleared, and a
		// view that still has an animation keeps being drawn after it is set invisible.
		cellLayout.clearAnimation();
		movtAnimLayout.setVisibility(View.INVISIBLE);
		// Playback is stopped before the video player is released.
		screenVideoVw.stopPlayback();
		
		ResourceUtil.releaseVideoPlayer();
	}
	
	/**
	 * Doubles the cell group's size about a point 110 dp by 100 dp from its corner and dims it
	 * from full to 0.3 opacity. Both run from 1000 to 1500 ms after the call, and fill-after holds
	 * the result.
	 */
	private void scaleFadeCellLayout(){
		scaleAnim = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, ResourceUtil.getDpAsPixelX(110), ResourceUtil.getDpAsPixelX(100));
		scaleAnim.setDuration(500);
		scaleAnim.setStartOffset(1000);
		
		fadeAnim = new AlphaAnimation(1.0f, 0.3f);		
		fadeAnim.setDuration(500);
				
		scaleFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, 1000, false);
		scaleFadeSet.addAnimation(scaleAnim);
		scaleFadeSet.addAnimation(fadeAnim);
		scaleFadeSet.setFillAfter(true);		
		cellLayout.startAnimation(scaleFadeSet);
		
		fadeAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeAnim.setDuration(500);
		fadeAnim.setStartOffset(1000);
		fadeAnim.setFillAfter(true);
		// The video area fades in over the same 1000–1500 ms window as the cell zoom and keeps
		// full opacity afterwards.
		videoLayout.startAnimation(fadeAnim);
	}
	
	/**
	 * The pivot is given in dp and converted to pixels measured from the view's top-left corner.
	 * For example, a pivot of -30, -30 for imgVwMovt makes it grow out of a point 30 dp up and
	 * left of that corner. Fill-after holds the end scale.
	 */
	private void scaleView(View view, float fromX, float toX, float fromY, float toY, int pivotX, int pivotY, int startOffset, int duration){
		scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY, ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getDpAsPixelX(pivotY));
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(startOffset);
		scaleAnim.setFillAfter(true);
		view.startAnimation(scaleAnim);
	}
	
	/**
	 * The translation is given in dp. For example, fromX -30 and toX 0 slides the view in from 30
	 * dp to its left into place, while it fades from fromAlpha to toAlpha over the same duration.
	 * Fill-after holds the end position and alpha.
	 */
	private void transFadeView(View view, int fromX, int toX, int fromY, int toY, float fromAlpha, float toAlpha, int startOffset, int duration){
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(fromX), ResourceUtil.getDpAsPixelX(toX), ResourceUtil.getDpAsPixelX(fromY), ResourceUtil.getDpAsPixelX(toY));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);
		
		fadeAnim = new AlphaAnimation(fromAlpha, toAlpha);		
		fadeAnim.setDuration(duration);
				
		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, startOffset, false);
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);
		transFadeSet.setFillAfter(true);		
		view.startAnimation(transFadeSet);
	}
	
	/**
	 * Resets every item first, then dispatches by identity. The movement item takes its own
	 * animated path, and the other four play a video.
	 */
	class MyClickListener implements OnClickListener{

		@Override
		public void onClick(View view) {			
			
			resetMenuIcons();
			
			if (view == reproLayout)
				animateVideo(reproLayout, imgVwReproIcon, txtVwReproIcon, "t1_04_11", "cbse_g08_s02_l08_t02_sc12_a");
			else if (view == growthLayout)
				animateVideo(growthLayout, imgVwGrowthIcon, txtVwGrowthIcon, "t1_04_12", "cbse_g08_s02_l08_t02_sc12_b");
			else if (view == movtLayout)
				animateMovtScreen();
			else if (view == energyLayout)
				animateVideo(energyLayout, imgVwEnergyIcon, txtVwEnergyIcon, "t1_04_14", "cbse_g08_s02_l08_t02_sc12_d");
			else if (view == envLayout)
				animateVideo(envLayout, imgVwEnvIcon, txtVwEnvIcon, "t1_04_15", "cbse_g08_s02_l08_t02_sc12_e");
		}
		
	}

	/**
	 * Runs at the 5600 ms timer end to start the second phase: the poses cross-fade, the two label
	 * texts swap, and the line and label staggers replay.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		
		crossFadeLayouts(imgVwMovtAnim1, imgVwMovtAnim2, 500, 0);

		txtVwMovt1.setText("Contracting triceps");
		txtVwMovt2.setText("Relaxed biceps");		
		
		scaleView(movtLine1, 0.0f, 1.0f, 1.0f, 1.0f, 0, 0, 1500, 500);
		// The first label now slides 30 dp to the right, and the second slides from 65 to 35 dp.
		transFadeView(txtVwMovt1, 0, 30, 0, 0, 0.0f, 1.0f, 2000, 300);	
		scaleView(movtLine2, 0.0f, 1.0f, 1.0f, 1.0f, 75, 0, 2500, 500);
		transFadeView(txtVwMovt2, 65, 35, 0, 0, 0.0f, 1.0f, 3000, 300);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {	
		
	}
	
}
