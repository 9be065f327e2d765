/*
 * Builds an interactive screen in which six tab labels each play a video clip and show a caption.
 * The layout is inflated into this view. An intro audio clip plays first, and its completion
 * callback attaches all six click listeners. Every listener follows the same steps: it resets the
 * tab styles, highlights its own tab and, only on the first tap of any tab, slides the tab
 * container sideways. It then shows the frame, plays its clip, sets the caption and slides the
 * caption upward. The shared firstclick flag is what keeps the slide to one run. A screen-destroy
 * listener releases views and the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t02.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02 extends DisposableRelativeLayout
{
	/**
	 * Tabs 1 to 6 are wired to the mouth, oesophagus, stomach, small intestine, large intestine
	 * and anus steps in that order, and tvtext1botT2_02 is the caption that every step rewrites.
	 */
	public TextView tvtext1T2_02,tvtext2T2_02,tvtext3T2_02,tvtext4T2_02,tvtext5T2_02,tvtext6T2_02,tvtext1botT2_02;
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public VideoView vv;
	/**
	 * Starts false and is set by whichever tab is tapped first; all six listeners read it, so the
	 * container slide runs once per screen.
	 */
	public boolean firstclick;

	@SuppressWarnings("deprecation")
	public CustomViewT2_02(Context context)
	{
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the XML root's layout params are not applied, so rootContainer gets
		// default params when added below.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g07_s02_l02_t2_2, null);
		addView(rootContainer);

		// These lookups search this layout's children, so they only find the views because addView
		// has already attached rootContainer.
		tvtext1T2_02 = (TextView) findViewById(R.id.tvtext1T2_02);
		tvtext2T2_02 = (TextView) findViewById(R.id.tvtext2T2_02);
		tvtext3T2_02 = (TextView) findViewById(R.id.tvtext3T2_02);
		tvtext4T2_02 = (TextView) findViewById(R.id.tvtext4T2_02);
		tvtext5T2_02 = (TextView) findViewById(R.id.tvtext5T2_02);
		tvtext6T2_02 = (TextView) findViewById(R.id.tvtext6T2_02);


		tvtext1botT2_02 = (TextView) findViewById(R.id.tvtext1botT2_02);
		vv = (VideoView) findViewById(R.id.vvT2_2);


		// The tabs become clickable once the intro audio has finished
		ResourceUtil.playAudio("cbse_g07_s02_l02_sc_2_2", new MediaPlayer.OnCompletionListener() {

			// Taps before the audio ends do nothing, because no click listener exists until this
			// callback runs.
			@Override
			public void onCompletion(MediaPlayer mp) {

				stepMouthClick();
				stepEsophagueClick();
				stepStomachClick();
				stepSmallIntestineClick();
				stepLargeIntestineClick();
				stepAnusClick();

			}
		});


		//setting screen listener:
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			// Runs when the screen is destroyed, releasing this layout's resources and the shared
			// media player.
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}


	// Resets all tabs to the unselected look and gives the selected one white text
	private void SetColorofTabs(TextView tvname) {


		// The same drawable call is used for all six tabs, so every tab starts from one unselected
		// look before the caller re-highlights one.
		tvtext1T2_02.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0));
		tvtext2T2_02.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0));
		tvtext3T2_02.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0));
		tvtext4T2_02.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0));
		tvtext5T2_02.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0));
		tvtext6T2_02.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0));
		
		tvtext1T2_02.setTextColor(Color.parseColor("#6b9497"));
		tvtext2T2_02.setTextColor(Color.parseColor("#6b9497"));
		tvtext3T2_02.setTextColor(Color.parseColor("#6b9497"));
		tvtext4T2_02.setTextColor(Color.parseColor("#6b9497"));
		tvtext5T2_02.setTextColor(Color.parseColor("#6b9497"));
		tvtext6T2_02.setTextColor(Color.parseColor("#6b9497"));

		// Only the text color is set for the selected tab; callers set its background afterwards,
		// because the loop above has just overwritten it.
		tvname.setTextColor(Color.parseColor("#ffffff"));



	}





	/**
	 * Wires tab 6, playing clip "f" with the rectum and anus caption.
	 */
	private void stepAnusClick() {


		tvtext6T2_02.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {





				SetColorofTabs(tvtext6T2_02);


				tvtext6T2_02.setBackground(ResourceUtil.createColorStateDrawable("#3bb9ff", "#ec008c", 0));




				// Shared with the other five listeners, so after any first tap this branch is
				// skipped for every tab.
				if(!firstclick) {
					firstclick = true;
					// Slides the container's x from 320 to -40 scaled pixels over 100 ms, after a
					// 100 ms delay.
					runAnimationTrans(findViewById(R.id.reltapt2_02), "x", 100, 100, ResourceUtil.getPixelsForResolution(320), ResourceUtil.getPixelsForResolution(-40));

				}


				findViewById(R.id.relframe2aT2_2).setVisibility(View.VISIBLE);


				ResourceUtil.playVideo(vv, "cbse_g07_s02_l02_t2_2_f");

				tvtext1botT2_02.setText("The waste food is stored in the rectum and excreted "
                        + "through the anus.");
				// Both coordinates go through getDpAsPixelX, including the Y value, so 360 and 600
				// use the same conversion.
				tvtext1botT2_02.setX(ResourceUtil.getDpAsPixelX(360));
				tvtext1botT2_02.setY(ResourceUtil.getDpAsPixelX(600));

				// The caption rises from 600 to 420 over 500 ms after a 500 ms delay; the setY
				// above keeps it at 600 during that delay instead of where the previous tap left
				// it.
				runAnimationTrans(tvtext1botT2_02, "y", 500, 500, ResourceUtil.getDpAsPixelX(600), ResourceUtil.getDpAsPixelX(420));

			}
		});


	}





	/**
	 * Wires tab 2, playing clip "b" with the oesophagus caption; otherwise it is identical to the
	 * other step methods.
	 */
	private void stepEsophagueClick() {


		tvtext2T2_02.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {



				
				
				
				SetColorofTabs(tvtext2T2_02);


				tvtext2T2_02.setBackground(ResourceUtil.createColorStateDrawable("#3bb9ff", "#ec008c", 0));




				if(!firstclick) {
					firstclick = true;
					runAnimationTrans(findViewById(R.id.reltapt2_02), "x", 100, 100, ResourceUtil.getPixelsForResolution(320), ResourceUtil.getPixelsForResolution(-40));

				}


				findViewById(R.id.relframe2aT2_2).setVisibility(View.VISIBLE);


				ResourceUtil.playVideo(vv, "cbse_g07_s02_l02_t2_2_b");
				tvtext1botT2_02.setText("After food is chewed in the mouth, it is swallowed and goes into "
                        + "the oesophagus, which pushes the food into the stomach.");
				tvtext1botT2_02.setX(ResourceUtil.getDpAsPixelX(360));
				tvtext1botT2_02.setY(ResourceUtil.getDpAsPixelX(600));

				runAnimationTrans(tvtext1botT2_02, "y", 500, 500, ResourceUtil.getDpAsPixelX(600), ResourceUtil.getDpAsPixelX(420));


			}
		});


	}




	/**
	 * Wires tab 5, playing clip "e" with the large-intestine caption.
	 */
	private void stepLargeIntestineClick() {


		tvtext5T2_02.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {



				SetColorofTabs(tvtext5T2_02);


				tvtext5T2_02.setBackground(ResourceUtil.createColorStateDrawable("#3bb9ff", "#ec008c", 0));




				// The first tap from any tab triggers the one-time slide.
				if(!firstclick) {
					firstclick = true;
					runAnimationTrans(findViewById(R.id.reltapt2_02), "x", 100, 100, ResourceUtil.getPixelsForResolution(320), ResourceUtil.getPixelsForResolution(-40));

				}


				findViewById(R.id.relframe2aT2_2).setVisibility(View.VISIBLE);


				ResourceUtil.playVideo(vv, "cbse_g07_s02_l02_t2_2_e");
				tvtext1botT2_02.setText("Extra water and electrolytes are removed from the food by the large" +
                        " intestine. Microbes present in the intestine help in further digestion of the food. ");
				tvtext1botT2_02.setX(ResourceUtil.getDpAsPixelX(360));
				tvtext1botT2_02.setY(ResourceUtil.getDpAsPixelX(600));

				runAnimationTrans(tvtext1botT2_02, "y", 500, 500, ResourceUtil.getDpAsPixelX(600), ResourceUtil.getDpAsPixelX(420));


			}
		});


	}





	/**
	 * Wires tab 1, playing clip "a" with the mouth and saliva caption.
	 */
	private void stepMouthClick() {

		
		tvtext1T2_02.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				
				SetColorofTabs(tvtext1T2_02);


				tvtext1T2_02.setBackground(ResourceUtil.createColorStateDrawable("#3bb9ff", "#ec008c", 0));




				if(!firstclick) {
					firstclick = true;
					runAnimationTrans(findViewById(R.id.reltapt2_02), "x", 100, 100, ResourceUtil.getPixelsForResolution(320), ResourceUtil.getPixelsForResolution(-40));

				}


				findViewById(R.id.relframe2aT2_2).setVisibility(View.VISIBLE);


				ResourceUtil.playVideo(vv, "cbse_g07_s02_l02_t2_2_a");
				tvtext1botT2_02.setText("The food is taken through the mouth and crushed by the teeth. Salivary " +
                        "glands present in the mouth produce salivary enzymes which break down the food particles " +
                        "(starch) into simpler compounds.");
				tvtext1botT2_02.setX(ResourceUtil.getDpAsPixelX(360));
				tvtext1botT2_02.setY(ResourceUtil.getDpAsPixelX(600));

				runAnimationTrans(tvtext1botT2_02, "y", 500, 500, ResourceUtil.getDpAsPixelX(600), ResourceUtil.getDpAsPixelX(420));


			}
		});
		
		
	}


	/**
	 * Wires tab 4, playing clip "d" with the duodenum and bile caption.
	 */
	private void stepSmallIntestineClick() {


		tvtext4T2_02.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {


				SetColorofTabs(tvtext4T2_02);


				tvtext4T2_02.setBackground(ResourceUtil.createColorStateDrawable("#3bb9ff", "#ec008c", 0));




				if(!firstclick) {
					firstclick = true;
					runAnimationTrans(findViewById(R.id.reltapt2_02), "x", 100, 100, ResourceUtil.getPixelsForResolution(320), ResourceUtil.getPixelsForResolution(-40));

				}


				findViewById(R.id.relframe2aT2_2).setVisibility(View.VISIBLE);


				ResourceUtil.playVideo(vv, "cbse_g07_s02_l02_t2_2_d");
				tvtext1botT2_02.setText("The enzymes present in the duodenum further break down the protein" +
						" and starch particles into sugar. Fat is converted into tiny droplets by the bile" +
                        " juice.");
				tvtext1botT2_02.setX(ResourceUtil.getDpAsPixelX(360));
				tvtext1botT2_02.setY(ResourceUtil.getDpAsPixelX(600));

				runAnimationTrans(tvtext1botT2_02, "y", 500, 500, ResourceUtil.getDpAsPixelX(600), ResourceUtil.getDpAsPixelX(420));


			}
		});


	}




	/**
	 * Wires tab 3, playing clip "c" with the stomach caption.
	 */
	private void stepStomachClick() {


		tvtext3T2_02.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {



				SetColorofTabs(tvtext3T2_02);


				tvtext3T2_02.setBackground(ResourceUtil.createColorStateDrawable("#3bb9ff", "#ec008c", 0));




				if(!firstclick) {
					firstclick = true;
					runAnimationTrans(findViewById(R.id.reltapt2_02), "x", 100, 100, ResourceUtil.getPixelsForResolution(320), ResourceUtil.getPixelsForResolution(-40));

				}


				findViewById(R.id.relframe2aT2_2).setVisibility(View.VISIBLE);


				ResourceUtil.playVideo(vv, "cbse_g07_s02_l02_t2_2_c");
				tvtext1botT2_02.setText("Stomach mixes the food with the digestive juices. The enzymes present " +
                        "in the digestive juices break down the protein particles in the food. The muscle at the end " +
                        "of the stomach passes the food to the duodenum in the small intestine.");
				tvtext1botT2_02.setX(ResourceUtil.getDpAsPixelX(360));
				tvtext1botT2_02.setY(ResourceUtil.getDpAsPixelX(600));

				runAnimationTrans(tvtext1botT2_02, "y", 500, 500, ResourceUtil.getDpAsPixelX(600), ResourceUtil.getDpAsPixelX(420));


			}
		});


	}




	/**
	 * Animates the float property named by pivotString, such as "x" or "y", from pivotFrom to
	 * pivotTo. duration1 is the run time and duration2 is the start delay, both in milliseconds.
	 * The AnimatorSet holds this single animator, and setDuration on the set applies to it.
	 */
	public void runAnimationTrans(View view, String pivotString, int duration1, int duration2,
			float pivotFrom, float pivotTo)
	{
		AnimatorSet scaleAnimator = new AnimatorSet();
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, pivotString, pivotFrom, pivotTo);

		scaleAnimator.play(anim1);
		scaleAnimator.setDuration(duration1);

		scaleAnimator.setStartDelay(duration2);
		scaleAnimator.start();
	}


}
