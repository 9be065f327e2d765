/*
 * Builds a screen view from an inflated layout and plays a timed entrance sequence on it. A
 * caption, an image group, a scrolling strip and a text block each fade in while sliding into
 * place, starting at 1.7, 2.4, 3.4 and 6.6 seconds. All of these animations go through one shared
 * ViewAnimation. At 11 seconds the strip slides far upward and the text block fades out. The
 * constructor also starts the screen's audio and registers a destroy listener that disposes the
 * views and releases the player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc02;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewNP15Two extends DisposableRelativeLayout {

	public RelativeLayout seaImageUpper;
	public ImageView seaImageLower, seaImageMiddle;
	public RelativeLayout didTxtVw, happenTxtVw;
	public LinearLayout waterScroll;
	public TextView sunamiText;
	public ScrollView waterscrollview;

	public ViewAnimation viewAnimation = new ViewAnimation();

	public CustomViewNP15Two(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout id = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l15_t01_sc02, null);
		// The inflated tree must be attached here before the scroll view lookup below, because
		// findViewById on this view only searches children it already holds.
		addView(id);

		seaImageUpper = (RelativeLayout) id.findViewById(R.id.seaImageUpper);
		didTxtVw = (RelativeLayout) id.findViewById(R.id.tvdid1);
		happenTxtVw = (RelativeLayout) id.findViewById(R.id.tvHappen);
		waterScroll = (LinearLayout) id.findViewById(R.id.waterscroll);
		sunamiText = (TextView) id.findViewById(R.id.textView3);
		seaImageLower = (ImageView) id.findViewById(R.id.seaImageLower);
		seaImageMiddle = (ImageView) id.findViewById(R.id.seaImageMiddle);

		waterscrollview = (ScrollView) findViewById(R.id.waterscrollview);

		// The caption's fade is offset by 1700 ms and its slide starts at 50dp below its place and
		// ends at its laid-out position. The other entrances are offset by 2400, 3400 and 6600 ms,
		// so they appear in that order.
		viewAnimation.alphaTrans(sunamiText, 0f, 1f, 0f, 0, ResourceUtil.getDpAsPixelX(50), 0, 1000,
				1700, 1000, 1700);
		viewAnimation.alphaTrans(seaImageUpper, 0f, 1f, 0f, 0, 0, 0, 3000,
				2400, 3000, 2400);

		// The strip rises by 50dp as it fades in and stays at -50dp. The delayed slide below
		// starts from that same offset.
		viewAnimation.alphaTrans(waterScroll, 0f, 1f, 0f, 0, 0, ResourceUtil.getDpAsPixelX(-50), 6000,
				3400, 6000, 3400);

		viewAnimation.alphaTrans(didTxtVw, 0f, 1f, 0f, 0, ResourceUtil.getDpAsPixelX(300), 0, 1000,
				6600, 1000, 6600);

		// Block manual scrolling; the scroll view is only moved by animation
		waterscrollview.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Returning true consumes every touch, so the scroll view never scrolls from the
				// user's finger.
				return true;
			}
		});

		// This runs 11000 ms after construction, after all four entrances have finished. For
		// example, the text block's entrance ends at 6600 + 1000 ms.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// The alpha stays at 1 to 1, so the strip stays fully visible while it moves from
				// -50dp to -1080dp over one second.
				viewAnimation.alphaTrans(waterScroll, 1f, 1f, 0f, 0, ResourceUtil.getDpAsPixelX(-50),
						ResourceUtil.getDpAsPixelX(-1080), 1000, 0, 1000, 0);
				// 2 hides the text view while it fades out
				viewAnimation.alphaanimation(didTxtVw, 100, 1f, 0f, 2,
						0);
			}
		}, 11000);
		ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc02_2");
		// Without this listener the audio started above would keep its player after the screen is
		// gone.
		ResourceUtil.setScreenDestroyListener(new CustomViewNP15TwoScreenDestroyListener(this));
		ResourceUtil.forceGcAndNotify();
	}
}
