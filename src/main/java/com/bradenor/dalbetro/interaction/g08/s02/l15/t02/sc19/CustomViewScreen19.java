/*
 * Runs a timed screen from construction. A large box fades in at 5 s. At 11 s it is hidden while
 * the transLay group slides left and the protons, electrons, glow and arrow box fade in. Arrows
 * and their boxes then appear one by one between 22 s and 40 s, and at 35 s a second light streak
 * scales in and flickers. Three voice clips play in turn through the counter i, and after them a
 * spark clip replays on each completion.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc19;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen19 extends DisposableRelativeLayout{

	public RelativeLayout rootContainer,transLay,arrowBox;
	public LayoutInflater mInflater;
	public RelativeLayout[] arrowBoxes = new RelativeLayout[6];
	/**
	 * The order is not numeric: index 2 is arrowBox4, index 3 is arrowBox3 and index 5 is bigBox.
	 * arrowBoxes is filled from this array by index, so both must stay six long.
	 */
	public int boxId[] = { R.id.arrowBox1, R.id.arrowBox2, R.id.arrowBox4,R.id.arrowBox3, R.id.arrowBox5, R.id.bigBox };
	public ImageView protons, electrons, lightStreak ,lightStreak1,lightStreakGlow;
	public ImageView[] arrows = new ImageView[5];
	/**
	 * Uses the same swapped order as boxId: arrows[2] is arrow4 and arrows[3] is arrow3, so each
	 * arrow matches its arrowBoxes index.
	 */
	public int arrowId[] = { R.id.arrow1, R.id.arrow2, R.id.arrow4,R.id.arrow3, R.id.arrow5 };
	public String[] lightStreakImg = {"t2_17_04", "t2_17_05", "t2_17_06"};
	
	public String[] audioName = {"cbse_g08_s02_l15_t02_sc19_vo1", "cbse_g08_s02_l15_t02_sc19_vo2", "cbse_g08_s02_l15_t02_sc19_vo3"};
	
	/**
	 * Index of the voice clip playing. After the last clip it stays at 3, which keeps the spark
	 * loop going.
	 */
	public int i = 0;
	public CustomViewScreen19(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l15_t02_sc19, null);

		addView(rootContainer);

		transLay = (RelativeLayout) rootContainer.findViewById(R.id.transLay);
		protons = (ImageView) rootContainer.findViewById(R.id.protons);
		electrons = (ImageView) rootContainer.findViewById(R.id.electrons);
		lightStreak = (ImageView) rootContainer.findViewById(R.id.lightStreak);
		lightStreak1 = (ImageView) rootContainer.findViewById(R.id.lightStreak1);
		arrowBox = (RelativeLayout) rootContainer.findViewById(R.id.arrowBox);
		lightStreakGlow = (ImageView) rootContainer.findViewById(R.id.lightStreakGlow);
		
		// Every box, bigBox included, gets the same background colour in both states, with corner
		// radius 8.
		for (int k = 0; k < boxId.length; k++) {
			arrowBoxes[k] = (RelativeLayout) rootContainer.findViewById(boxId[k]);
			arrowBoxes[k].setBackground(ResourceUtil.createColorStateDrawable("#EBEDF1",
					"#EBEDF1", 8.0f));
		}
		for (int p = 0; p < arrows.length; p++) {
			arrows[p] = (ImageView) rootContainer.findViewById(arrowId[p]);
		}
		
		fade(arrowBoxes[5], 0, 1f, 300, 5000);
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				lightStreak.setVisibility(View.INVISIBLE);
				// The box's earlier fade used fillAfter; clearing it first removes that held end
				// state before the box is hidden.
				arrowBoxes[5].clearAnimation();
				arrowBoxes[5].setVisibility(View.INVISIBLE);
				// transLay moves left by the pixel value of 250 dp in 500 ms, and with fillAfter
				// it stays drawn there. Its layout position and touch area do not move.
				trans(transLay, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0, 500, 0);
				fade(protons, 0, 1f, 500, 0);
				fade(electrons, 0, 1f, 500, 0);
				fade(lightStreakGlow, 0, 1f, 500, 0);
				// Starts 500 ms after the other fades, at about 11.5 s.
				fade(arrowBox, 0, 1f, 500, 500);
				
			}
		}, 11000);
		
		// Each arrow fades in while moving down 10 dp onto its place in 300 ms, alongside its
		// box's 500 ms fade. In time order: arrow1 at 22 s, arrow2 at 31 s, arrow3 (index 3) at 32
		// s, arrow4 (index 2) at 35 s and arrow5 at 40 s.
		transFade(arrows[0], 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 300, 22000);
		fade(arrowBoxes[0], 0, 1f, 500, 22000);
		
		transFade(arrows[1], 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 300, 31000);
		fade(arrowBoxes[1], 0, 1f, 500, 31000);
		
		transFade(arrows[2], 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 300, 35000);
		fade(arrowBoxes[2], 0, 1f, 500, 35000);
		
		// Runs at 35 s, together with arrow4 and its box.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Width grows from 0, anchored at the right edge, while fading in over 150 ms with
				// no extra offset.
				scaleFade(lightStreak1, 0, 1, 1, 1, 1, 0, 0, 1, 150, 0);
				doBlinking(lightStreak1, lightStreakImg);
			}
		}, 35000);
		
		
		transFade(arrows[3], 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 300, 32000);
		fade(arrowBoxes[3], 0, 1f, 500, 32000);
		
		transFade(arrows[4], 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 300, 40000);
		fade(arrowBoxes[4], 0, 1f, 500, 40000);
		
		ResourceUtil.forceGcAndNotify();
		
		playAudio(audioName[i]);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
	}
	
	private void doBlinking(View view, String[] imagePath){
		AnimationDrawable frameAnimation = new AnimationDrawable();

			for (int i=0;i<imagePath.length;i++) {
				frameAnimation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imagePath[i])), 150);
			}

			frameAnimation.setOneShot(false);

			view.setBackground(frameAnimation);
			frameAnimation.start();
		}
	private void playAudio(final String audio){
		
		ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer player) {
				// i counts finished clips. Values 1 and 2 start the next voice clip, and 3
				// switches to the spark sound.
				i++;
				if (i < audioName.length) {
					playAudio(audioName[i]);
				}
				else {
					playCracklingSound("cbse_g08_s02_l15_electricity_spark");
				}
			}
		});
	}
	private void playCracklingSound(final String audioName){
		// The parameter audioName shadows the field array, so this replays the spark clip. i stays
		// 3 here, so the check always passes.
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				if (i > 0) {
					playCracklingSound(audioName);
				}
			}
		});
	}
	
	
	public void fade(View view, int startAlpha, float endAlpha, int duration, int startOffset){
		// Makes the view visible at once; the alpha animation then sets how opaque it looks, and
		// fillAfter keeps the end value.
		view.setVisibility(View.VISIBLE);
		AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
		alphaAnim.setStartOffset(startOffset);
		alphaAnim.setDuration(duration);
		alphaAnim.setFillAfter(true);
		view.startAnimation(alphaAnim);
	}
	
	public void scaleFade(View view, int fromScaleX, int toScaleX, int fromScaleY, int toScaleY, int pivotX, int pivotY, int startAlpha, int endAlpha, int duration, int startOffset){
		
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromScaleX, toScaleX, fromScaleY, toScaleY, Animation.RELATIVE_TO_SELF,pivotX, 
				Animation.RELATIVE_TO_SELF,pivotY);
		
		AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
		
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setDuration(duration);
		ViewHelper.addAnimationWithOffset(animationSet, startOffset, true, alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		
		view.startAnimation(animationSet);
	}
	
	/**
	 * Offsets are whole pixels from the laid-out position; fillAfter holds the end position.
	 */
	public void trans(View view, int fromX, int toX, int fromY, int toY, int duration, int Offset){
		TranslateAnimation lt = new TranslateAnimation(fromX, toX, fromY, toY);
		lt.setStartOffset(Offset);
		lt.setDuration(duration);
		lt.setFillAfter(true);
		view.startAnimation(lt);
	}
	
	/**
	 * startOffset and endOffset are the start and end alpha. offset is the delay before the whole
	 * set runs, and duration applies to the set.
	 */
	public void transFade(View view, float startOffset, float endOffset, int startX, int endX, int startY, int endY, int duration, int offset){
		AlphaAnimation alphaAnim = new AlphaAnimation(startOffset, endOffset);
		TranslateAnimation translateAnimation = new TranslateAnimation(startX, endX, startY, endY);
		AnimationSet animationSet = ViewHelper.createAnimationSet(true, alphaAnim, translateAnimation);
		animationSet.setStartOffset(offset);
		animationSet.setDuration(duration);
		animationSet.setFillAfter(true);
		view.startAnimation(animationSet);
	}

}
