/*
 * Builds a timed, self-running scene: the constructor inflates a layout, loads images through
 * ResourceUtil, and schedules most of its fade and slide animations at once, each with its own
 * start delay counted from construction. Thirteen sound-flow images fade in, slide right and fade
 * out in a staggered wave from 2000 to 6600 ms. The text then rises and fades, and the sound and
 * ear images fade out at 9200 ms. At 9500 ms a posted runnable fades in the video container and
 * plays the clip. Narration starts at once through playAssociatedComponents(0), and a
 * screen-destroy listener registered with ResourceUtil releases media and removes the pending
 * video runnable.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewSc6 extends RelativeLayout {

	public int counter = 2000;
	public int i = 0;

	public RelativeLayout rootContainer, RELvvsc06;

	public LayoutInflater mInflator;

	/**
	 * Narration clip names indexed by setAudioHandler; it holds one entry, so index 0 is the only
	 * valid one.
	 */
	public static String[] audioFileIds = new String[] {
			"cbse_g08_s02_l13_t01_sc06_6a" };
	public ImageView soundImgVw,soundFlow1ImgVw,soundFlow2ImgVw,soundFlow3ImgVw,soundFlow4ImgVw,soundFlow5ImgVw,soundFlow6ImgVw,soundFlow7ImgVw,soundFlow8ImgVw,soundFlow9ImgVw,soundFlow10ImgVw,soundFlow11ImgVw,soundFlow12ImgVw,soundFlow13ImgVw,soundFlow14ImgVw,soundFlow15ImgVw,earImgVw;

	public TextView txtsc06;

	public VideoView VVSC06;

	/**
	 * Base delay in ms for the sound-flow wave, set to 2000 in the constructor; every wave offset
	 * is added to it.
	 */
	public int time;
	
	/**
	 * Runnable posted with a 9500 ms delay that starts the video; the screen-destroy listener sets
	 * it to null.
	 */
	public Runnable vidThread;
	public Handler vidHandler;

	public CustomViewSc6(Context context) {
		super(context);
		mInflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent and then added with addView below, so the root element's
		// layout_ attributes from XML are not applied at inflation.
		rootContainer = (RelativeLayout) mInflator.inflate(
				R.layout.cbse_g08_s02_l13_t01_sc06, null);
		soundFlow1ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow2SC6);
		soundFlow2ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow21SC6);
		soundFlow3ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow22SC6);
		soundFlow4ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow23SC6);
		soundFlow5ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow24SC6);
		soundFlow6ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow25SC6);
		soundFlow7ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow26SC6);
		soundFlow8ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow27SC6);
		soundFlow9ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow28SC6);
		soundFlow10ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow29SC6);
		soundFlow11ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow210SC6);
		soundFlow12ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow211SC6);
		soundFlow13ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow212SC6);
		soundFlow14ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow212SC6);
		soundFlow15ImgVw = (ImageView) rootContainer.findViewById(R.id.ivsoundflow212SC6);
		// Every sound-flow image starts fully transparent, so it becomes visible only when its
		// scheduled fade-in runs.
		soundFlow1ImgVw.setAlpha(0.0f);
		soundFlow2ImgVw.setAlpha(0.0f);
		soundFlow3ImgVw.setAlpha(0.0f);
		soundFlow4ImgVw.setAlpha(0.0f);
		soundFlow5ImgVw.setAlpha(0.0f);
		soundFlow6ImgVw.setAlpha(0.0f);
		soundFlow7ImgVw.setAlpha(0.0f);
		soundFlow8ImgVw.setAlpha(0.0f);
		soundFlow9ImgVw.setAlpha(0.0f);
		soundFlow10ImgVw.setAlpha(0.0f);
		soundFlow11ImgVw.setAlpha(0.0f);
		soundFlow12ImgVw.setAlpha(0.0f);
		soundFlow13ImgVw.setAlpha(0.0f);
		soundFlow14ImgVw.setAlpha(0.0f);
		soundFlow15ImgVw.setAlpha(0.0f);
		
		soundFlow1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow7ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow8ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow9ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow10ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow11ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow12ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow13ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow14ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundFlow15ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		soundImgVw = (ImageView) rootContainer.findViewById(R.id.ivSOUNNDC6);
		soundImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_01"));
		earImgVw = (ImageView) rootContainer.findViewById(R.id.ivEARsc06);
		earImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_04"));
		txtsc06 = (TextView) rootContainer.findViewById(R.id.tvSC6);
		// Hidden until its fade-in at 6000 ms.
		txtsc06.setAlpha(0.0f);
		
		VVSC06 = (VideoView) rootContainer.findViewById(R.id.vvsc06);
		RELvvsc06 = (RelativeLayout) rootContainer
				.findViewById(R.id.RELvvsc06);
		// Hidden until vidThread fades it in.
		RELvvsc06.setAlpha(0.0f);
		vidHandler = new Handler();
		addView(rootContainer);

		time = 2000;
				
		// Each wave image fades in over 100 ms at its start time, slides its x from 245 dp to 625
		// dp (converted to pixels) over 800 ms, then fades out over 100 ms. For image 1 the slide
		// runs 2000–2800 ms and the fade-out runs 2700–2800, so it vanishes just as it reaches the
		// end.
		runAnimationFade(soundFlow1ImgVw, 0.0f, 1f, 100, time);
		runAnimationTrans(soundFlow1ImgVw, "x", 800, time,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow1ImgVw,1.0f,0.0f,100,time+700);
		runAnimationFade(soundFlow2ImgVw, 0.0f, 1f, 100, time+300);
		runAnimationTrans(soundFlow2ImgVw, "x", 800, time+300,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow2ImgVw,1.0f,0.0f,100,time+1000);
		// Most starts are 300 ms apart, but this image starts 500 ms after the previous one
		// (time+800 versus time+300).
		runAnimationFade(soundFlow3ImgVw, 0.0f, 1f, 100, time+800);
		runAnimationTrans(soundFlow3ImgVw, "x", 800, time+800,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow3ImgVw,1.0f,0.0f,100,time+1500);
		runAnimationFade(soundFlow4ImgVw, 0.0f, 1f, 100, time+1100);
		runAnimationTrans(soundFlow4ImgVw, "x", 800, time+1100,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow4ImgVw,1.0f,0.0f,100,time+1800);
		runAnimationFade(soundFlow5ImgVw, 0.0f, 1f, 100, time+1400);
		runAnimationTrans(soundFlow5ImgVw, "x", 800, time+1400,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow5ImgVw,1.0f,0.0f,100,time+2100);
		// From this image on, the fade-out begins 800 ms after the start, when the slide has
		// ended, so the image rests at 625 dp for 100 ms while fading; image 6 slides 3700–4500
		// and fades 4500–4600.
		runAnimationFade(soundFlow6ImgVw, 0.0f, 1f, 100, time+1700);
		runAnimationTrans(soundFlow6ImgVw, "x", 800, time+1700,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow6ImgVw,1.0f,0.0f,100,time+2500);
		runAnimationFade(soundFlow7ImgVw, 0.0f, 1f, 100, time+2000);
		runAnimationTrans(soundFlow7ImgVw, "x", 800, time+2000,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow7ImgVw,1.0f,0.0f,100,time+2800);
		runAnimationFade(soundFlow8ImgVw, 0.0f, 1f, 100, time+2300);
		runAnimationTrans(soundFlow8ImgVw, "x", 800, time+2300,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow8ImgVw,1.0f,0.0f,100,time+3100);
		runAnimationFade(soundFlow9ImgVw, 0.0f, 1f, 100, time+2600);
		runAnimationTrans(soundFlow9ImgVw, "x", 800, time+2600,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow9ImgVw,1.0f,0.0f,100,time+3400);
		runAnimationFade(soundFlow10ImgVw, 0.0f, 1f, 100, time+2900);
		runAnimationTrans(soundFlow10ImgVw, "x", 800, time+2900,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow10ImgVw,1.0f,0.0f,100,time+3700);
		runAnimationFade(soundFlow11ImgVw, 0.0f, 1f, 100, time+3200);
		runAnimationTrans(soundFlow11ImgVw, "x", 800, time+3200,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow11ImgVw,1.0f,0.0f,100,time+4000);
		runAnimationFade(soundFlow12ImgVw, 0.0f, 1f, 100, time+3500);
		runAnimationTrans(soundFlow12ImgVw, "x", 800, time+3500,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow12ImgVw,1.0f,0.0f,100,time+4300);
		// The last wave image runs 5800–6600 ms, which overlaps the text fade-in that begins at
		// 6000 ms.
		runAnimationFade(soundFlow13ImgVw, 0.0f, 1f, 100, time+3800);
		runAnimationTrans(soundFlow13ImgVw, "x", 800, time+3800,ResourceUtil.getPixelsForDpX(245) ,ResourceUtil.getPixelsForDpX(625));
		runAnimationFade(soundFlow13ImgVw,1.0f,0.0f,100,time+4600);
		
		String log = "" + counter + "--" + time + "" + counter + "--" + time;
		
		//FADE OUT ANIMATION OVERHEAR TEXT AND IMAGE !
		runAnimationFade(txtsc06,0.0f,1.0f,100,6000);
		// Starts together with the text fade-in at 6000 ms: y moves from the pixel value of 500 dp
		// to that of 400 dp over 500 ms, so the text rises as it appears. These delays are
		// absolute ms from construction, not offsets from time.
		runAnimationTrans(txtsc06, "y", 500, 6000, ResourceUtil.getPixelsForDpX(500),ResourceUtil.getPixelsForDpX(400));
		// At 9200 ms the sound and ear images fade over 500 ms (gone at 9700) and the text fades
		// over 100 ms, clearing the stage before the video container fades in.
		runAnimationFade(soundImgVw, 1.0f, 0f, 500, 9200);
		runAnimationFade(earImgVw, 1.0f, 0f, 500, 9200);
		runAnimationFade(txtsc06, 1.0f,0.0f,100,9200);
		
		// video handler
		vidThread = new Runnable() {

			@Override
			public void run() 
			{
				// The fade's 100 ms delay counts from when run() executes, so the container fades
				// in about 9600–10100 ms after construction.
				runAnimationFade(RELvvsc06, 0.0f, 1f, 500, 100);				
				{
					ResourceUtil.releaseVideoPlayer();
					// The completion listener is empty, so nothing follows the end of the clip.
					ResourceUtil.playVideo(VVSC06, "cbse_g08_s02_l13_t01_06",new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
						}
					});
					
				}
			}

		};

		// The Handler was created on the constructing thread, so run() executes on that thread's
		// Looper, normally the UI thread, 9500 ms from now.
		vidHandler.postDelayed(vidThread, 9500);
		// screen change handling
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				// Stops narration via ResourceUtil and removes vidThread if it has not run yet, so
				// the video does not start on a screen that is gone.
				ResourceUtil.releaseMediaPlayer();
				vidHandler.removeCallbacks(vidThread);

				new Thread(vidThread).interrupt();
				vidThread = null;
				vidHandler = null;

			}
		});

		ResourceUtil.forceGcAndNotify();
		
		// Narration starts now, in parallel with the 2000 ms lead-in before the wave.
		playAssociatedComponents(0);

	}
	
	/**
	 * Plays the clip named at audioFileIds[id]; id must fall within that one-entry array.
	 */
	public static void setAudioHandler(int id) {
		ResourceUtil.playAudio(audioFileIds[id]);
	}

	/**
	 * View-animation scale from 0 to 1 around the view's centre, lasting 500 ms after a fixed 1000
	 * ms offset; it changes only how the view is drawn, not its layout bounds.
	 */
	public void ZoomInOutfromSmallAnimation(View v, int startTime) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f,
				1.0f, Animation.RELATIVE_TO_SELF, .5f,
				Animation.RELATIVE_TO_SELF, .5f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setStartOffset(1000);
		v.startAnimation(scaleAnimation);
	}
	
	
	/**
	 * Maps a scene index to its narration; indices without a case play nothing.
	 */
	public void playAssociatedComponents(int idx)
  {
     switch (idx) {
     case 0:
    	 setAudioHandler(0);  
         break;
      case 1:
    	  setAudioHandler(1);
         break;
      default:
   }
  
  }

	/**
	 * 
	 * @param targetView
	 *            - the target view
	 * @param from
	 *            - initial alpha value
	 * @param to
	 *            - final alpha value
	 * @param duration
	 *            - duration of animation
	 * @param startOffset
	 *            - delay of the animation from when, it will be activated;
	 */
	public void runAnimationFade(final View targetView, 
			final float from, final float to, int duration, int startOffset) {

		// Animates the view's alpha through its setAlpha property. Several fades on one view are
		// independent animators: image 1's fade-in runs 2000–2100 ms and its fade-out 2700–2800
		// ms, so they don't overlap.
		AnimatorSet fadeInBottomAnim = new AnimatorSet();
		fadeInBottomAnim.play(ObjectAnimator.ofFloat(targetView, "alpha",
				from, to));
		fadeInBottomAnim.setDuration(duration);
		// The delay counts from start(), so a call made during construction sets an absolute time
		// from then.
		fadeInBottomAnim.setStartDelay(startOffset);

		fadeInBottomAnim.start();
		String time = "" + counter + "--" + i;

	}

	/**
	 * @param targetView
	 *            - the target view
	 * @param direction
	 *            - name of the animated property, "x" or "y"
	 * @param duration
	 *            - duration of the animation
	 * @param startOffset
	 *            - delay of the animation from when, it will be activated;
	 * @param from
	 *            - initial position in X/Y - direction according to the given
	 *            direction
	 * @param to
	 *            - final position in X/ Y direction according to the given
	 *            direction
	 */
	public void runAnimationTrans(final View targetView, String direction, int duration, int startOffset, float from, float to){
		AnimatorSet translateAnim = new AnimatorSet();
		// direction is an animatable property name that ObjectAnimator resolves, so "x" drives
		// setX; from and to are absolute pixel positions, not offsets from the current position.
		translateAnim.play(ObjectAnimator.ofFloat(targetView, direction, from, to));
		
		translateAnim.setDuration(duration);
        translateAnim.setStartDelay(startOffset);
        translateAnim.start();
        
	}

}
