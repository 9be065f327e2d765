/*
 * Runs a tap-driven exercise with six bowl images, split into an upper row and a lower row of
 * three. The constructor inflates the layout, and loadContainer wires the clicks, locks every
 * control, queues timed intro animations and plays an audio clip whose completion unlocks view11.
 * Tapping view11 fades black_layout out, and the end of that animation unlocks the bowls. Picking
 * one bowl in each row enables ShowAnswer, which swaps in result images for both picks and locks
 * the bowls again. The tap flags and the chosen bowls are shared between onClick and
 * bowlChangeStructure.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer, view11, black_layout, WhiteBottomLayout;
	/**
	 * Set to 1 once any upper bowl (bowl_1 to bowl_3) is tapped and never reset; together with
	 * lowerBowlTapped it gates ShowAnswer.
	 */
	public int upperBowlTapped = 0;
	public int lowerBowlTapped = 0;
	/**
	 * The last tapped bowl in each row; the ShowAnswer case compares these by reference to choose
	 * result images.
	 */
	public ImageView  touchUpperBowl=null, touchBelowBowl=null;
	public ImageView bowl_1,bowl_2, bowl_3, bowl_4, bowl_5, bowl_6, bowlWithHand_img;
	public TextView mainText, text_turmericPaper, ShowAnswer;
	public Context ctx;

	@SuppressWarnings("deprecation")
	public CustomView(Context context) {
		super(context);

		ctx = context;

		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.cbse_g07_s02_l05_t2_04, null);
		addView(rootContainer);

		loadContainer(); // loading all resources and animating things

		// When the screen is destroyed, the listener disposes this layout's resources and releases
		// the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
	}
	
	private void loadContainer() {

		bowlWithHand_img = (ImageView) this.findViewById(R.id.bowlWithHand_img); 

		bowl_1 = (ImageView) this.findViewById(R.id.bowl_1);
		bowl_2 = (ImageView) this.findViewById(R.id.bowl_2);
		bowl_3= (ImageView) this.findViewById(R.id.bowl_3);
		bowl_4 = (ImageView) this.findViewById(R.id.bowl_4);
		bowl_5 = (ImageView) this.findViewById(R.id.bowl_5);
		bowl_6 = (ImageView) this.findViewById(R.id.bowl_6);

		text_turmericPaper =  (TextView) this.findViewById(R.id.text_turmericPaper);
		mainText = (TextView) this.findViewById(R.id.mainText);
		ShowAnswer = (TextView) this.findViewById(R.id.ShowAnswer);

		WhiteBottomLayout = (RelativeLayout) this.findViewById(R.id.WhiteBottomLayout); 

		black_layout = (RelativeLayout) this.findViewById(R.id.black_layout);
		view11 = (RelativeLayout) this.findViewById(R.id.view11);
		
		// All clicks route to onClick, which dispatches on the view id.
		view11.setOnClickListener(this);
		
		bowl_1.setOnClickListener(this);
		bowl_2.setOnClickListener(this);
		bowl_3.setOnClickListener(this);
		bowl_4.setOnClickListener(this);
		bowl_5.setOnClickListener(this);
		bowl_6.setOnClickListener(this);
		ShowAnswer.setOnClickListener(this);
		

		// Everything starts disabled: view11 is unlocked when the audio below completes, the bowls
		// when the overlay fade ends, and ShowAnswer once both rows have a pick.
		view11.setEnabled(false);
		bowl_1.setEnabled(false);
		bowl_2.setEnabled(false);
		bowl_3.setEnabled(false);
		bowl_4.setEnabled(false);
		bowl_5.setEnabled(false);
		bowl_6.setEnabled(false);
		ShowAnswer.setEnabled(false);
		

		//animation code starts here

		animSet(bowlWithHand_img, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1500, 1000);

		animSet(text_turmericPaper, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1500, 1000);
		animSet(mainText, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1500, 2500);

		// At 5000 ms these three slide from translationY 0 to -140 over 800 ms with alpha held at
		// 1, while the bottom panel rises from 300 to 0.
		animSet(bowlWithHand_img, 1, 0, 0, 0, -140, 1, 1, 1, 1, 1, 1, 800, 5000);
		animSet(text_turmericPaper, 1, 0, 0, 0, -140, 1, 1, 1, 1, 1, 1, 800, 5000);
		animSet(mainText, 1, 0, 0, 0, -140, 1, 1, 1, 1, 1, 1, 800, 5000);
		animSet(WhiteBottomLayout, 1, 0, 0, 300, 0, 0, 1, 1, 1, 1, 1,  800, 5000);
		// Id 142 has no case in the end listener, so this 500 ms fade-in of the overlay at 6000 ms
		// triggers nothing.
		animSet(black_layout, 142, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1,  500, 6000);
		
		// view11 accepts taps only after this clip finishes.
		ResourceUtil.playAudio("cbse_g07_s02_l05_16", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				view11.setEnabled(true);
			}
		});
		


	}

	/**
	 * Builds alpha, translation and scale animators on e1, each from its first value to its
	 * second, all with duration DelayVal and start delay DelayToStart. They are handed in an
	 * AnimatorSet to ViewHelper.playTogetherAndShow. Despite their names, toXValue and toYValue
	 * are start values and the random ones are end values. id matters only on completion: id 222
	 * enables the bowls and disables view11, and every other id does nothing.
	 */
	public void animSet(final View e1, final int id, int toXValue, int toxrandom,
			int toYValue, int toyrandom, float alphaSrcVal, float alphaDestVal, 
			float scaleXSrc, float scaleXDes, float scaleYSrc, float scaleYDes, int DelayVal, int DelayToStart) {

		ObjectAnimator alfa1 = ObjectAnimator.ofFloat(e1, "alpha", new float[] {
				alphaSrcVal, alphaDestVal });
		alfa1.setDuration(DelayVal);
		alfa1.setStartDelay(DelayToStart);
		// The alpha animator is started here directly, while the other four come from
		// ViewHelper.playFloatReturn with the same timing.
		alfa1.start();

		final ObjectAnimator animTrnsY = ViewHelper.playFloatReturn(e1, "translationY", new float[] {
				toYValue, toyrandom }, DelayVal, DelayToStart);
		final ObjectAnimator animTrnsX = ViewHelper.playFloatReturn(e1, "translationX", new float[] {
				toXValue, toxrandom }, DelayVal, DelayToStart);
		final ObjectAnimator animScaleX = ViewHelper.playFloatReturn(e1, "scaleX", new float[] {
				scaleXSrc, scaleXDes }, DelayVal, DelayToStart);
		// The end action hangs on scaleX alone, so it runs once per scaleX animator, which shares
		// its duration and delay with the others.
		animScaleX.addListener(new Animator.AnimatorListener() {
			

			@Override
			public void onAnimationStart(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {
				// the overlay fade-out (id 222) unlocks the bowls
				switch(id){
				case 222:
					bowl_1.setEnabled(true);
					bowl_2.setEnabled(true);
					bowl_3.setEnabled(true);
					bowl_4.setEnabled(true);
					bowl_5.setEnabled(true);
					bowl_6.setEnabled(true);
					view11.setEnabled(false);;
					break;
				}
				
				
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {
				
			}
		});
		final ObjectAnimator animScaleY = ViewHelper.playFloatReturn(e1, "scaleY", new float[] {
				scaleYSrc, scaleYDes }, DelayVal, DelayToStart);

		AnimatorSet animSetX =  new AnimatorSet();
		ViewHelper.playTogetherAndShow(animSetX, new Animator[] {
				alfa1, 
				animTrnsY, animTrnsX,
				animScaleX, animScaleY },
				e1, 0);

	}

	/**
	 * Replaces the view's background with the named PNG bitmap. Once both rows have a pick, it
	 * also enables ShowAnswer and gives it a two-colour state background. Because this check runs
	 * on every call, it re-enables ShowAnswer when called from the ShowAnswer case too.
	 */
	public void bowlChangeStructure(View view, String bitmapName){
		
		String ChangedBowlImg = "ChangedBowlImg: "+bitmapName;
		ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap(bitmapName)));

		if(upperBowlTapped == 1 && lowerBowlTapped == 1){
			ShowAnswer.setEnabled(true);
			ResourceUtil.setBackgroundCompat(ShowAnswer, ResourceUtil.createColorStateDrawable("#f4511e", "#C2185b", 0));
		}
	}
	
	@Override
	public void onClick(View event) {
		switch(event.getId()){
		
		case R.id.view11:
			// Fades the overlay from alpha 1 to 0 over 500 ms after a 100 ms delay; id 222 makes
			// its end unlock the bowls.
			animSet(black_layout, 222, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 500, 100);
			break;
		// Each bowl tap marks its row as picked, gives the tapped bowl its own image, resets the
		// other two in the row and records the pick. For example, bowl_2 gets l5_t2_4_6 while
		// bowl_1 and bowl_3 get l5_t2_4_2 and l5_t2_4_3.
		case R.id.bowl_1: upperBowlTapped = 1;
			bowlChangeStructure(bowl_1,"l5_t2_4_5");
			bowlChangeStructure(bowl_2,"l5_t2_4_4");
			bowlChangeStructure(bowl_3,"l5_t2_4_3");
			 touchUpperBowl = bowl_1;
			break;		
		case R.id.bowl_2:upperBowlTapped = 1;
			bowlChangeStructure(bowl_2,"l5_t2_4_6");
			bowlChangeStructure(bowl_1,"l5_t2_4_2");
			bowlChangeStructure(bowl_3,"l5_t2_4_3");
			 touchUpperBowl = bowl_2;
			break;
		case R.id.bowl_3:upperBowlTapped = 1;
			bowlChangeStructure(bowl_3,"l5_t2_4_7");
			bowlChangeStructure(bowl_1,"l5_t2_4_2");
			bowlChangeStructure(bowl_2,"l5_t2_4_4");
			touchUpperBowl = bowl_3;
			break;
		// The lower row mirrors the upper one, using the same image names by position.
		case R.id.bowl_4:lowerBowlTapped = 1;
			bowlChangeStructure(bowl_4,"l5_t2_4_5");
			bowlChangeStructure(bowl_5,"l5_t2_4_4");
			bowlChangeStructure(bowl_6,"l5_t2_4_3");
			touchBelowBowl = bowl_4;
			break;
		case R.id.bowl_5: lowerBowlTapped = 1;
			bowlChangeStructure(bowl_5,"l5_t2_4_6");
			bowlChangeStructure(bowl_4,"l5_t2_4_2");
			bowlChangeStructure(bowl_6,"l5_t2_4_3");
			touchBelowBowl = bowl_5;
			break;
		case R.id.bowl_6: lowerBowlTapped = 1;
			bowlChangeStructure(bowl_6,"l5_t2_4_7");
			bowlChangeStructure(bowl_4,"l5_t2_4_2");
			bowlChangeStructure(bowl_5,"l5_t2_4_4");
			touchBelowBowl = bowl_6;
			break;
		case R.id.ShowAnswer:
			ResourceUtil.setBackgroundCompat(ShowAnswer, ResourceUtil.createColorStateDrawable("#f4511e", "#C2185b", 0));
			
			// Result images depend on each row's pick. For bowl_2 or bowl_3, bowl_1 also changes
			// to l5_t2_4_11; for bowl_4 or bowl_6, bowl_5 also changes to l5_t2_4_12.
			if(touchUpperBowl == bowl_1){
				bowlChangeStructure(bowl_1,"l5_t2_4_11");
			}else if(touchUpperBowl == bowl_2){
				bowlChangeStructure(bowl_2,"l5_t2_4_9");
				bowlChangeStructure(bowl_1,"l5_t2_4_11");
			}else if(touchUpperBowl == bowl_3){
				bowlChangeStructure(bowl_3,"l5_t2_4_10");
				bowlChangeStructure(bowl_1,"l5_t2_4_11");
			}
			
			if(touchBelowBowl == bowl_4){
				bowlChangeStructure(bowl_4,"l5_t2_4_8");
				bowlChangeStructure(bowl_5,"l5_t2_4_12");
			}else if(touchBelowBowl == bowl_5){
				bowlChangeStructure(bowl_5,"l5_t2_4_12");
			}else if (touchBelowBowl == bowl_6){
				bowlChangeStructure(bowl_6,"l5_t2_4_10");
				bowlChangeStructure(bowl_5,"l5_t2_4_12");
			}
			
			// Locks the bowls so the shown result cannot be changed by further taps.
			bowl_1.setEnabled(false);
			bowl_2.setEnabled(false);
			bowl_3.setEnabled(false);
			bowl_4.setEnabled(false);
			bowl_5.setEnabled(false);
			bowl_6.setEnabled(false);
			
			// Id 12 has no end action; the button simply fades out over 500 ms after 1000 ms.
			animSet(ShowAnswer, 12, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 500, 1000);
			// This must come after the bowlChangeStructure calls above, since they re-enable
			// ShowAnswer while both flags are still 1.
			ShowAnswer.setEnabled(false);
			break;
		}
		
	}
}
