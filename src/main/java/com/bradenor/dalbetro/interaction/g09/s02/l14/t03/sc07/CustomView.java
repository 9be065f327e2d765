/*
 * Builds one timed, animated screen. It inflates a layout, fades out the heading, and styles six
 * text labels with their own colors. It then reveals the labels and arrow pieces in a fixed
 * sequence while narration plays. On screen destroy, a registered callback disposes the view and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc07;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation;

	public RelativeLayout[] relative = new RelativeLayout[4];
	public TextView[] arrow = new TextView[11];
	public TextView[] text = new TextView[6];
	/**
	 * Parallel to arrow: entry i is the id looked up for arrow[i], so both must keep eleven
	 * entries in the same order.
	 */
	public int[] arrowid = {R.id.arrow1, R.id.arrowCap1, R.id.arrow2, R.id.arrowCap2, R.id.arrow3, R.id.arrow4, R.id.arrowCap4, R.id.arrow5, R.id.arrowCap5, R.id.arrow6, R.id.arrowCap6};
	public int[] textid = {R.id.burningText, R.id.increaseText, R.id.formationText, R.id.diseaseText, R.id.lowText, R.id.roadText};
	/**
	 * Indexed together with text and textid, giving one background color per label, so it needs at
	 * least six entries.
	 */
	public String[] color = {"#bc3330", "#5e35b1", "#536dfe", "#004d3f", "#5a5e79", "#273238"};


	public CustomView(Context context) {
		super(context);
		viewAnimation = new ViewAnimation();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l14_t01_sc04, null);
		addView(rootContainer);

		// Both heading views go from opaque to transparent over 500 ms, starting at 5000 ms, just
		// before the last label appears at 5200 ms.
		viewAnimation.alphaAnimation(findViewById(R.id.heading), 1, 0, 500, 5000);
		viewAnimation.alphaAnimation(findViewById(R.id.headingshadow), 1, 0, 500, 5000);

		// the helper styles the text and returns the next index
		for (int i = 0; i < text.length;) {
			this.text[i] = (TextView) findViewById(textid[i]);
			i = ViewHelper.setBackgroundStateSum(color[i], color[i], 180, this.text[i], i, 1);
		}

		for (int i = 0; i < arrow.length; i++) {
			this.arrow[i] = (TextView) findViewById(arrowid[i]);
		}

		// Each label reveal fades from 0 to 1 and grows from zero to 1.1 about its centre over 500
		// ms. The offsets step through the sequence: label 0 at 400 ms, its two arrow pieces at
		// 900 ms, then label 1 at 1800 ms.
		viewAnimation.alphaScaleanimation(this.text[0], 0, 1.1f, 0, 1.1f, .5f, .5f, 0, 1, 500, 400);
		viewAnimation.alphaTrans(this.arrow[0], 0, 1, 0, 0, 0, 0, 500,  900);
		viewAnimation.alphaTrans(this.arrow[1], 0, 1, 0, 0, 0, 0, 500,  900);

		viewAnimation.alphaScaleanimation(this.text[1], 0, 1.1f, 0, 1.1f, .5f, .5f, 0, 1, 500, 1800);
		viewAnimation.alphaTrans(this.arrow[2], 0, 1, 0, 0, 0, 0, 500,  2400);
		viewAnimation.alphaTrans(this.arrow[3], 0, 1, 0, 0, 0, 0, 500,  2400);

		viewAnimation.alphaScaleanimation(this.text[2], 0, 1.1f, 0, 1.1f, .5f, .5f, 0, 1, 500, 2900);
		// Five arrow pieces share the 3400 ms offset, so they appear together, 500 ms after label
		// 2 starts at 2900 ms.
		viewAnimation.alphaTrans(this.arrow[4], 0, 1, 0, 0, 0, 0, 500,  3400);
		viewAnimation.alphaTrans(this.arrow[5], 0, 1, 0, 0, 0, 0, 500,  3400);
		viewAnimation.alphaTrans(this.arrow[6], 0, 1, 0, 0, 0, 0, 500,  3400);
		viewAnimation.alphaTrans(this.arrow[7], 0, 1, 0, 0, 0, 0, 500,  3400);
		viewAnimation.alphaTrans(this.arrow[8], 0, 1, 0, 0, 0, 0, 500,  3400);

		// Labels 3 and 4 share an offset and pop in side by side.
		viewAnimation.alphaScaleanimation(this.text[3], 0, 1.1f, 0, 1.1f, .5f, .5f, 0, 1, 500, 4000);
		viewAnimation.alphaScaleanimation(this.text[4], 0, 1.1f, 0, 1.1f, .5f, .5f, 0, 1, 500, 4000);

		viewAnimation.alphaTrans(this.arrow[9], 0, 1, 0, 0, 0, 0, 500,  4600);
		viewAnimation.alphaTrans(this.arrow[10], 0, 1, 0, 0, 0, 0, 500,  4600);

		viewAnimation.alphaScaleanimation(this.text[5], 0, 1.1f, 0, 1.1f, .5f, .5f, 0, 1, 500, 5200);
		ResourceUtil.playAudio("cbse_g09_s02_l14_sc1_04_03");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// The view's disposables are released first, then the media player used by the
				// narration.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
}
