/*
 * Builds a three-choice video screen: three buttons, three bar images and one VideoView come from
 * an inflated layout, and each button plays its own clip and shows only its own bar. The
 * constructor does all setup (narration, bitmaps, first clip, listeners), and the listeners share
 * the image and videoPlayer fields it fills.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc05;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {
	public Context context;
	public final RelativeLayout rootContainer;
	public ImageView leftImageView, midImageView, rightImageView;
	public Button leftButton, midButton, rightButton;
	public VideoView videoPlayer;

	public CustomView(Context context) {
		super(context);

		// Context is needed for various system resources like inflating views, using LayoutInflaters etc..
		this.context = context;

		// Inflate root .XML view container
		rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g08_s02_l11_t01_sc04_main, null);
		ResourceUtil.playAudio("cbse_g08_s02_l11_t01_sc04");

		// Add the root view to the Custom View
		addView(rootContainer);

		// Find all the views in .XML by their IDs
		leftImageView = (ImageView) rootContainer.findViewById(R.id.barLeft);
		midImageView = (ImageView) rootContainer.findViewById(R.id.barMid);
		rightImageView = (ImageView) rootContainer.findViewById(R.id.barRight);
		leftButton = (Button) rootContainer.findViewById(R.id.btnLeft);
		midButton = (Button) rootContainer.findViewById(R.id.btnMid);
		rightButton = (Button) rootContainer.findViewById(R.id.btnRight);

		// Backgrounds are wrapped in BitmapDrawables built with this view's Resources; all three
		// bars get the same image and differ only by visibility.
		ResourceUtil.setBackgroundCompat(rightButton, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03a_06")));
		ResourceUtil.setBackgroundCompat(midButton, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03a_05")));
		ResourceUtil.setBackgroundCompat(leftButton, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03a_04")));
		rightImageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_03a_07"));
		midImageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_03a_07"));
		leftImageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_03a_07"));

		// The left clip starts at once, so the screen opens on the clip the left button replays.
		videoPlayer = (VideoView) rootContainer.findViewById(R.id.videoPlayerLeft);
		ResourceUtil.playVideo(videoPlayer, "cbse_g08_s02_l11_t01_04a1");

		// Each listener restarts playback with its own clip and leaves exactly one bar visible;
		// e.g. the middle button plays the a2 clip and hides the left and right bars.
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playVideo(videoPlayer, "cbse_g08_s02_l11_t01_04a1");
				leftImageView.setVisibility(View.VISIBLE);
				midImageView.setVisibility(View.INVISIBLE);
				rightImageView.setVisibility(View.INVISIBLE);
			}
		});

		midButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playVideo(videoPlayer, "cbse_g08_s02_l11_t01_04a2");
				leftImageView.setVisibility(View.INVISIBLE);
				midImageView.setVisibility(View.VISIBLE);
				rightImageView.setVisibility(View.INVISIBLE);
			}
		});

		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playVideo(videoPlayer, "cbse_g08_s02_l11_t01_04a3");
				rightImageView.setVisibility(View.VISIBLE);
				leftImageView.setVisibility(View.INVISIBLE);
				midImageView.setVisibility(View.INVISIBLE);
			}
		});

		// Called last, after every bitmap above has been decoded.
		ResourceUtil.forceGcAndNotify();
	}
}
