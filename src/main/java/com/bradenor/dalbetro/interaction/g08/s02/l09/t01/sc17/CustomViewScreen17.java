/*
 * Builds an animated screen in two timed phases. First the three images in imgArray scale and fade
 * in one after another; then the first panel and txtFirst fade out while txtException fades in.
 * Later the pictures in pics are shown in turn with zoom effects, while three detail texts fade in
 * and out. The constructor starts everything: it posts AnimateFirst at 200 ms and the
 * picture-and-text sequence at 6900 ms on handlerBtn, and begins a chain of three voice-over
 * tracks. The counters index and i carry progress between animation callbacks, so each finished
 * step starts the next one.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc17;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CustomViewScreen17 extends RelativeLayout implements AnimationListener{
	public final RelativeLayout rootContainer;
	public RelativeLayout lay1,firstLay ;
	public Context context;
	public TextView textDetail1, textDetail2, textDetail3, txtFirst,txtException;
	public ImageView imgSeal, imgDog, imgElephant, image, img_next;
	/**
	 * The order of these entries sets the order in which scaleLay animates them; index walks
	 * through it from 0 up to 3.
	 */
	public ImageView[] imgArray = new ImageView[3];
	public ScaleAnimation scale;
	public ObjectAnimator alphatxtFirst;
	/**
	 * Picture ids shown by AnimateImage; i indexes both this array and size, so the two must keep
	 * the same length and order.
	 */
	public String[] pics = { "t1_17_01","t1_17_02","t1_17_04" };
	/**
	 * i counts the pictures AnimateImage has finished; index counts the images scaleLay has
	 * finished.
	 */
	public int i = 0, k = 0, delay = 3000,
			index = 0;

	public String[] audioFileIds = {
			"cbse_g08_s02_l09_t01_sc17_vo1",
			"cbse_g08_s02_l09_t01_sc17_vo2",
			"cbse_g08_s02_l09_t01_sc17_vo3" };
	
	public int currentTrack = 0;
	/**
	 * Width and height in dp for each entry of pics; for example, pics[1] is laid out 821 by 292.
	 */
	public int[][] size = { { 601, 293 },{ 821, 292 }, { 830, 243 } };
	public Handler handlerBtn = new Handler();
	public Runnable btnAudio, animThread;
	@SuppressWarnings("static-access")
	public CustomViewScreen17(Context context) {
		super(context);
		
		this.context = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s02_l09_t01_sc17, null);
		this.addView(rootContainer);
		
		firstLay =(RelativeLayout)findViewById(R.id.FirstLay);
		imgSeal = (ImageView)findViewById(R.id.imgSeal); 
		imgDog = (ImageView) ViewHelper.setImageAndFindView("t1_17_05", imgSeal, this, R.id.imgDog);
		imgElephant = (ImageView) ViewHelper.setImageAndFindView("t1_17_07", imgDog, this, R.id.imgElephant);
		imgElephant.setImageBitmap(ResourceUtil.getPngBitmap("t1_17_06"));
		
		imgArray[0] = imgSeal;
		imgArray[1] = imgDog;
		imgArray[2] = imgElephant;
		
 		// The images start invisible; the alpha animator in scaleLay fades each one up to 1.
 		imgDog.setAlpha(0.0f);
 		imgElephant.setAlpha(0.0f);
 		imgSeal.setAlpha(0.0f);
 		
 		imgSeal.setX(ResourceUtil.getDpAsPixelX(35));
 		imgDog.setX(ResourceUtil.getDpAsPixelX(290));
 		imgElephant.setX(ResourceUtil.getDpAsPixelX(540));
 		
 		
		lay1 = (RelativeLayout) findViewById(R.id.lay3);

		textDetail1 = (TextView) findViewById(R.id.txtDetail1);	
		textDetail2 = (TextView) findViewById(R.id.txtDetail2);
		textDetail3 = (TextView) findViewById(R.id.txtDetail3);
		txtException = (TextView) findViewById(R.id.txtException);
		txtFirst = (TextView) findViewById(R.id.txtFirst);
		
		image = (ImageView) findViewById(R.id.imageView1);
		img_next = (ImageView) findViewById(R.id.imageView2);

		
		btnAudio = new Runnable() {
			@Override
			public void run() {
				AnimateFirst();	
			}
		};
		// The intro animation starts 200 ms after construction.
		handlerBtn.postDelayed(btnAudio, 200);
		
		
		// This runs 6900 ms after construction, and the fade delays below count from that moment.
		// So textDetail2 shows from about 10.2 s to 16.2 s, and textDetail3 appears at about 17.2
		// s.
		animThread = new Runnable() {
			@Override
			public void run() {
				AnimateImage();
				fadeIn(textDetail1, 200, 700);
				fadeOut(textDetail1, 2800, 500);
				fadeIn(textDetail2, 3300, 700);
				fadeOut(textDetail2, 9300, 500);
				fadeIn(textDetail3, 10300, 700);
			}
		};
		handlerBtn.postDelayed(animThread, 6900);
		
		ResourceUtil.forceGcAndNotify();
		playAudio();
	}
	
	  // Animations
		private void AnimateFirst() {
			// The intro runs only while no image has yet finished scaling.
			if (index == 0) {
				this.alphatxtFirst=ObjectAnimator.ofFloat(txtFirst, "alpha", 0,
						0.8f);
				alphatxtFirst.setDuration(1000);
				alphatxtFirst.setStartDelay(1000);
				alphatxtFirst.start();
				// txtFirst fades in over 1 s after a 1 s delay, while scaleLay starts the first
				// image at the same time.
				scaleLay();
			}
		}

	 
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void AnimateImage() {
		// The chain stops once all three pictures are done, which is when i reaches 3.
		if (i < pics.length) {

			image.setImageBitmap(ResourceUtil.getPngBitmap(pics[i]));
			LayoutParams params = new LayoutParams(
					ResourceUtil.getDpAsPixelX(size[i][0]),
					ResourceUtil.getPixelsForDpX(size[i][1]));
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			image.setLayoutParams(params);
			image.setVisibility(View.VISIBLE);
			ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);;
					
					
			ObjectAnimator alpha1 = ObjectAnimator.ofFloat(image,
					"alpha", 0.1f, 1f);
			alpha1.setDuration(1000);
			alpha1.start(); 
			
			// Later pictures wait longer before zooming. Picture 1 waits 4000 ms and zooms for
			// 2500 ms, picture 2 waits 5000 ms and zooms for 1500 ms, and picture 0 zooms at once
			// for 2700 ms.
			if (i == 2) {
				scale.setDuration(1500);
				scale.setStartOffset(5000);
				
			} else if (i == 1) {
				scale.setDuration(2500);
				scale.setStartOffset(4000);
			}
			
			if (i == 0){
				scale.setDuration(2700);
				scale.setStartOffset(0);
			}
			else{
				alpha1.setStartDelay(1000);
			}
			

			scale.setAnimationListener(new AnimationListener() {

				@SuppressLint("NewApi")
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void onAnimationStart(Animation arg0) {
					image.setVisibility(View.VISIBLE);
				}

				@SuppressLint("NewApi")
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void onAnimationRepeat(Animation arg0) {
				}

				@SuppressLint("NewApi")
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void onAnimationEnd(Animation arg0) {
 		 			
					// When a picture finishes, it is copied to img_next and zoomed from 1.0 to 1.3
					// about the centre. The size[i++] below advances i, so the recursive
					// AnimateImage call shows the next picture.
					ScaleAnimation newScale = new ScaleAnimation(1.0f, 1.3f,
							1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					newScale.setFillAfter(false);
					 
					img_next.setImageBitmap(ResourceUtil.getPngBitmap(pics[i]));;
							LayoutParams params1 = new LayoutParams(
							ResourceUtil.getDpAsPixelX(size[i][0]),
							ResourceUtil
									.getPixelsForDpX(size[i++][1]));
							
					params1.addRule(RelativeLayout.CENTER_IN_PARENT);
					img_next.setLayoutParams(params1);
 			 		img_next.startAnimation(newScale);
 			 		
 				 
					// After picture 0, when i is now 1, img_next fades out in 200 ms and image is
					// hidden until the next call shows it again; after pictures 1 and 2, image
					// stays visible.
					if (i > 1) {
						newScale.setDuration(1000);
						image.setVisibility(View.VISIBLE);
					} else {
 
						newScale.setDuration(1000);
						 ViewHelper.playFloatWithDuration(img_next,"alpha", new float[]{1f, 0f},200);
						image.setVisibility(View.GONE);

					}

					// This recursion ends when i reaches 3, because the i < pics.length check then
					// fails.
					AnimateImage();

				}
			});
			image.startAnimation(scale);

		}
	}
	
	/**
	 * Animates alpha from 0 to 1, waiting delay ms and then running for duration ms; fadeOut does
	 * the same from 1 to 0.
	 */
	private void fadeIn(View v, int delay, int duration) {
		ObjectAnimator fadein = ObjectAnimator.ofFloat(v, "alpha", 0f,1f);
		fadein.setDuration(duration);
		fadein.setStartDelay(delay);
		fadein.start();
	}

	private void fadeOut(View v, int delay, int duration) {
		ObjectAnimator fadein = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
		fadein.setDuration(duration);
		fadein.setStartDelay(delay);
		fadein.start();
	}
	
	/**
	 * Plays audioFileIds[currentTrack]. On completion it releases the player, advances
	 * currentTrack and calls itself again, so the three tracks play back to back and stop after
	 * the last one.
	 */
	private void playAudio() {
		OnCompletionListener onComplete = new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				if (currentTrack < audioFileIds.length) {
					playAudio();
				}
			}
		};
		ResourceUtil.playAudio(audioFileIds[currentTrack], onComplete);
	}
	
	/**
	 * Starts the scale-and-fade for imgArray[index]: it scales from half size about the centre and
	 * fades alpha from 0 to 1, both over 1000 ms after a 250 ms wait. Fill-after keeps the final
	 * scale. The scale field is replaced on each call so that onAnimationEnd can match it.
	 */
	private void scaleLay() {
		if( index < imgArray.length)	{	
		scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				ObjectAnimator alpha = ObjectAnimator.ofFloat(imgArray[index], "alpha", 0.0f,
				1.0f);
		alpha.setDuration(1000);	
				scale.setFillAfter(true);
		scale.setDuration(1000);
		alpha.setStartDelay(250);
		scale.setStartOffset(250);
		scale.setAnimationListener(this);
		imgArray[index].startAnimation(scale);
		alpha.start();
		}
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// Only the latest scaleLay animation advances index and starts the next image.
		if (arg0 == scale) {
			index++;
			// After the third image, firstLay and txtFirst fade out over 2000 ms and txtException
			// fades in to 0.8. The scaleLay call that follows then does nothing, because index is
			// 3.
			if (index == 3) {
				ViewHelper.playFloatWithDuration(firstLay,"alpha", new float[]{1f,	 0f},2000);
				ViewHelper.playFloatWithDuration(txtException,"alpha", new float[]{0f, .8f},2000);
				ViewHelper.playFloatWithDuration(txtFirst,"alpha", new float[]{.8f, 0f},2000);
	 
			}
			scaleLay();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
