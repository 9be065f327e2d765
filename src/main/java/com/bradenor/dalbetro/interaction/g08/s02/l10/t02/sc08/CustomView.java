/*
 * Builds a narrated screen in two phases. The constructor inflates the layout, colours the shape
 * backgrounds and loads bitmaps into eight image views. It then schedules a timeline: a first
 * panel of rings and labels fades in, three text lines slide up, and at 10500 ms the first panel
 * fades out as a second panel fades in, ending with a bottom banner sliding up. Two audio tracks
 * play back to back with a 400 ms gap. The animation offsets and the postThreadDelayed delay all
 * count from construction.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public Context context;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout bottomText;
	public RelativeLayout firstView;
	public RelativeLayout secView;
	public RelativeLayout outerRing;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public TextView teen;
	public TextView damage;
	public TextView infection;
	public TextView adol;
	public TextView sexEdu;
	/**
	 * The array has nine slots, but only indices 0 to 7 are filled from id, so slot 8 stays null.
	 */
	public ImageView  image[] = new ImageView[9];
	/**
	 * The order matters because later code reaches views by position: for example, image[3] is
	 * innerCircle and image[4] is arrow.
	 */
	public int id[] = {R.id.outerText,R.id.innerText,R.id.girlsImage,R.id.innerCircle,R.id.arrow,R.id.education,R.id.male,R.id.female};
	/**
	 * One-shot flag, so the completion handler queues the second track only once.
	 */
	public int first = 1;
	public boolean active;

	public CustomView(Context context){
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l10_t02_sc08, null);
		addView(rootContainer);
		playAudio("cbse_g08_s02_l10_t02_f08a");

		bottomText = (RelativeLayout) findViewById(R.id.bottomText); 
		teen = (TextView) findViewById(R.id.teen);
		damage = (TextView) findViewById(R.id.damage); 
		infection = (TextView) findViewById(R.id.infection); 
		adol = (TextView) findViewById(R.id.necAdol); 
		sexEdu = (TextView) findViewById(R.id.sexEdu); 
		firstView = (RelativeLayout) findViewById(R.id.firstView); 
		secView = (RelativeLayout) findViewById(R.id.secondView); 
		outerRing = (RelativeLayout) findViewById(R.id.outerCircle); 

		// The loop runs i from 0 to 7, matching the eight entries of id; running it to
		// image.length would read past the end of id.
		for(int i = 0;i < image.length-1; i++)
		{
			image[i] = (ImageView) findViewById(id[i]); 	
		}
		// The outer and inner circle views must have GradientDrawable (shape) backgrounds, or
		// these casts throw. setColor replaces their fill.
		GradientDrawable gd = (GradientDrawable)outerRing.getBackground();
		gd.setColor(Color.parseColor("#d3c8bb"));
		gd = (GradientDrawable)image[3].getBackground();
		gd.setColor(Color.parseColor("#b22d00"));
		// Both colours are the same, so the banner looks identical pressed and unpressed.
		bottomText.setBackground(convertColorIntoBitmap("#31af05", "#31af05"));
		
		ResourceUtil.setBackgroundCompat(image[0], new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_04")));
		ResourceUtil.setBackgroundCompat(image[1], new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_05")));
		ResourceUtil.setBackgroundCompat(image[4], new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_06")));
		ResourceUtil.setBackgroundCompat(image[2],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_03")));
		ResourceUtil.setBackgroundCompat(image[5],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_09")));
		ResourceUtil.setBackgroundCompat(image[6], new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_07")));
		ResourceUtil.setBackgroundCompat(image[7], new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_08")));


		viewAnimation.alphaanimation(firstView, 500, 0, 1, 1, 500);
		viewAnimation.alphaanimation(outerRing, 1000, 0, 1, 1, 1500);
		viewAnimation.alphaanimation(image[3], 1000, 0, 1, 1, 1500);
		viewAnimation.alphaanimation(image[2], 1000, 0, 1, 1, 2500);
		viewAnimation.alphaanimation(image[1], 1000, 0, 1, 1, 3000);
		viewAnimation.alphaanimation(image[0], 1000, 0, 1, 1, 3500);
		// Each text line starts 400 dp below its place and slides up over 800 ms, at 7000, 8000
		// and 9000 ms; the last finishes at 9800 ms.
		viewAnimation.transanimation(teen, 0, 0, ResourceUtil.getPixelsForDpX(400), 0, 800, 7000);
		viewAnimation.transanimation(damage, 0, 0, ResourceUtil.getPixelsForDpX(400), 0, 800, 8000);
		viewAnimation.transanimation(infection, 0, 0, ResourceUtil.getPixelsForDpX(400), 0, 800, 9000);
		// Cross-fade at 10500 ms: the first panel is made invisible as it fades out while the
		// second is made visible as it fades in, both over 1000 ms.
		viewAnimation.alphaanimation(firstView, 1000, 1, 0, 2, 10500);
		
		viewAnimation.alphaanimation(secView, 1000, 0, 1, 1, 10500);
		// At 6500 ms the arrow slides down 114 dp with no offset, after every label in the first
		// panel has finished fading in (the last ends at 4500 ms).
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.transanimation(image[4], 0, 0, 0,ResourceUtil.getPixelsForDpX(114)  , 800, 0);
			}
		}, 6500);
		
		// The banner rises from 800 dp below starting at 13500 ms, after the cross-fade ended at
		// 11500 ms.
		viewAnimation.transanimation(bottomText, 0, 0, ResourceUtil.getPixelsForDpX(800), 0, 800, 13500);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	public StateListDrawable convertColorIntoBitmap(String pressedColor,

			String nonPressedColor) {


		// The setColor call below overrides this three-colour gradient and gives a solid fill.
		GradientDrawable myGrad = new GradientDrawable(

				GradientDrawable.Orientation.TL_BR,

				new int[] { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });

		ViewHelper.configureGradient(myGrad, 1, 140, 0, .45f);
		myGrad.setColor(Color.parseColor(pressedColor));
		myGrad.setCornerRadii(new float[] { 4, 4, 4, 4, 4, 4, 4, 4, 4 }); 
		GradientDrawable myGrad2 = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR,
				new int[] { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });

		// Gradient shape configuration
		ViewHelper.configureGradient(myGrad2, 1, 140, 0, .45f);
		myGrad2.setColor(Color.parseColor(nonPressedColor));
		// state drawable: pressed shape and default shape
		StateListDrawable state = ViewHelper.setCornerRadiiDrawable(myGrad2,
				new float[] { 4, 4, 4, 4, 4, 4, 4, 4, 4 }); 

		// Pressed is added before the wildcard because a StateListDrawable uses the first entry
		// whose states match; with the wildcard first, the pressed shape would never show.
		state.addState(new int[] { android.R.attr.state_pressed }, myGrad);
		state.addState(StateSet.WILD_CARD, myGrad2);
		return state;
	}

	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				if(first == 1)
				{
					first = 2;
					// The second track is queued 400 ms after the first finishes; when the second
					// completes, first is 2 and nothing more happens.
					postThreadDelayed(new Runnable() {
						
						@Override
						public void run() {
							playAudio("cbse_g08_s02_l10_t02_f08b");
						}
					}, 400);

				} 
			}
		});
	}


}
