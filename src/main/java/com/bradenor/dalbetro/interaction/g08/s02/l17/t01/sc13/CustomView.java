/*
 * Builds a timed screen. It inflates its layout, puts bitmaps on four images and a backdrop, and
 * starts narration. Four posted steps then reveal a button and image pair one after another at 600
 * ms, 4 s, 8 s and 12 s. Each later step hides the previous button, fades its image out, and fades
 * the next one in. When narration finishes, a second clip is chained once, and on screen destroy
 * the views are disposed and the media player is released.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc13;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public RelativeLayout[] relative;

	public ImageView[] image;
	public String[] drawable;
	public TextView[] text;

	public int[] relativeId, imageId;

	public ViewAnimation viewAnimation;

	public int duration,first;

	public CustomView(Context context) {
		super(context);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		image = new ImageView[4];

		// Entries follow imageId order, so drawable[k] is set on image[k].
		drawable = new String[] { "t1_12d_10", "t1_12e_10", "t1_12f_10",
				"t1_12g_10" };

		text = new TextView[14];

		imageId = new int[] { R.id.summerView, R.id.autmnView, R.id.winterView,
				R.id.springView };

		relative = new RelativeLayout[5];
		// relative[0] is the backdrop and relative[1..4] are the buttons, so button relative[k]
		// pairs with image[k-1].
		relativeId = new int[] { R.id.background3, R.id.summerButton,
				R.id.autmnButton, R.id.winterButton, R.id.springButton };

		viewAnimation = new ViewAnimation();
		
		// Used only as the first reveal delay; the later steps use literal 4000, 8000 and 12000
		// ms.
		duration=600;
		
		// Narration stage: 1 until the first clip completes, then 2.
		first=1;

		rootContainer = (RelativeLayout) li.inflate(
				R.layout.cbse_g08_s02_l17_t01_sc13, null);
		addView(rootContainer);

		for (int i = 0; i < relative.length; i++) {
			// Lookups work because rootContainer was added above.
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		
		playAudio("cbse_g08_s02_l17_t01_f13a");

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}

		for (int i = 0; i < image.length; i++) {
			ResourceUtil.setBackgroundCompat(
					image[i],
					new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap(drawable[i])));
		}

		ResourceUtil.setBackgroundCompat(
				relative[0],
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_12d_09")));

		// Each season's button and image are shown in turn
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				relative[1].setVisibility(View.VISIBLE);
				viewAnimation.alphaanimation(image[0], 800, 0, 1, 1, 10);
			}
		}, duration);

		// In each of these steps, in=2 marks the outgoing image INVISIBLE before its 1-to-0 fade,
		// and in=1 marks the incoming image VISIBLE before its 0-to-1 fade.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				relative[1].setVisibility(View.INVISIBLE);
				viewAnimation.alphaanimation(image[0], 800, 1, 0, 2, 10);
				relative[2].setVisibility(View.VISIBLE);
				viewAnimation.alphaanimation(image[1], 800, 0, 1, 1, 10);
			}
		}, 4000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				relative[2].setVisibility(View.INVISIBLE);
				viewAnimation.alphaanimation(image[1], 800, 1, 0, 2, 10);
				relative[3].setVisibility(View.VISIBLE);
				viewAnimation.alphaanimation(image[2], 800, 0, 1, 1, 10);
			}
		}, 8000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				relative[3].setVisibility(View.INVISIBLE);
				viewAnimation.alphaanimation(image[2], 800, 1, 0, 2, 10);
				relative[4].setVisibility(View.VISIBLE);
				viewAnimation.alphaanimation(image[3], 800, 0, 1, 1, 10);
			}
		}, 12000);

		// Registers cleanup for screen teardown, so views and the shared player are released even
		// while timers are still pending.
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
	 * Plays the named clip, and its completion listener decides whether to chain the next one.
	 */
	public void playAudio(String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The second narration follows the first one only once
				if(first==1){
					// Set before the recursive call, so when the second clip completes, first is 2
					// and nothing more plays.
					first=2;
					playAudio("cbse_g08_s02_l17_t01_f13b");
				}
			}
		});
	}

}
