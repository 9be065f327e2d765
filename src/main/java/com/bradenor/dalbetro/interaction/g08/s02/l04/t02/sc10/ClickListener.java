/*
 * Drives the screen after the intro: clicking one of the six equation views clears the drag area,
 * blocks all six equations, shows that equation's cover text and plays its video. When the video
 * ends, touch listeners go back onto the three draggable layouts and drag listeners onto the three
 * target texts, and the equations become clickable again. One dragListener handles both touches
 * and drops and shares this object's state array. Dragging is first switched on 14 seconds after
 * construction by a delayed post on the screen layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc10;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("ClickableViewAccessibility")
public class ClickListener implements View.OnClickListener {
	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public ImageView[] image;
	public TextView[] text;
	public VideoView video;
	public Context context;
	public Drawable[] drawable;
	/**
	 * Still 0 when the constructor hands it to dragListener.
	 */
	public int val;
	public dragListener drag;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * The same array object is given to dragListener, so a change made by either object is seen by
	 * the other.
	 */
	public boolean[] state = { false, false, false, false, false, false };
	public boolean active;
	public int checkValMetal;
	public int checkValNonmetal;

	public ClickListener(Context context, DisposableRelativeLayout msView, RelativeLayout[] relative, TextView[] text, ImageView[] image,
	            VideoView video, Drawable[] drawable, boolean active) {
		super();
		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.video = video;
		this.context = context;
		this.drawable = drawable;
		this.active = active;
		drag = new dragListener(context, msView, relative, text, image, video, val, state, drawable);
		// Keeps the drag layouts inert for the first 14000 ms. After that, hide() removes the
		// listeners and callDragListener() restores them.
		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				drag();
			}
		}, 14000L);
	}

	/**
	 * Indices 2 to 7 are the six equation views. A value of 2 disables them, 1 enables them, and
	 * any other value leaves them unchanged.
	 */
	private void disableEnable(int val) {
		int i = 2;
		if (val == 2) {
			for (i = 2; i < 8; i++) {
				text[i].setClickable(false);
			}
		}
		if (val == 1) {
			for (i = 2; i < 8; i++) {
				text[i].setClickable(true);
			}
		}
	}

	/**
	 * Run before each equation video. It shows the video area, hides the prompt and all six
	 * covers, and detaches touch handling, so nothing can be dragged while a video plays.
	 */
	private void hide() {
		image[4].setVisibility(View.INVISIBLE);
		image[5].setVisibility(View.INVISIBLE);
		image[6].setVisibility(View.INVISIBLE);
		text[17].setVisibility(View.INVISIBLE);
		text[18].setVisibility(View.INVISIBLE);
		text[19].setVisibility(View.INVISIBLE);
		relative[4].setOnTouchListener(null);
		relative[5].setOnTouchListener(null);
		relative[6].setOnTouchListener(null);
		relative[7].setClickable(false);
		text[1].clearAnimation();
		text[1].setVisibility(View.INVISIBLE);
		relative[1].setVisibility(View.VISIBLE);
		video.setVisibility(View.VISIBLE);
		for (int i = 8; i < 14; i++) {
			text[i].setVisibility(View.INVISIBLE);
		}
		// All three targets are greyed on every call, so any earlier colour is reset.
		text[14].setBackgroundColor(Color.parseColor("#aaaaaa"));
		text[15].setBackgroundColor(Color.parseColor("#aaaaaa"));
		text[16].setBackgroundColor(Color.parseColor("#aaaaaa"));
	}

	/**
	 * Called when an equation video completes. Unlike drag(), it also hides the prompt and makes
	 * relative[7] clickable again, which undoes those parts of hide().
	 */
	public void callDragListener() {
		text[1].setVisibility(View.INVISIBLE);
		relative[4].setOnTouchListener(drag);
		relative[5].setOnTouchListener(drag);
		relative[6].setOnTouchListener(drag);
		text[14].setOnDragListener(drag);
		text[15].setOnDragListener(drag);
		text[16].setOnDragListener(drag);
		relative[7].setClickable(true);
	}

	public void drag() {
		relative[4].setOnTouchListener(drag);
		relative[5].setOnTouchListener(drag);
		relative[6].setOnTouchListener(drag);
		text[14].setOnDragListener(drag);
		text[15].setOnDragListener(drag);
		text[16].setOnDragListener(drag);
	}

	@Override
	public void onClick(View v) {
		// For equation N this shows cover text[7+N] and plays the video whose name ends in
		// equationN. For example, equation3 shows text[10]. Calling disableEnable(2) blocks
		// further equation clicks until the video finishes.
		switch (v.getId()) {
		case R.id.equation1:
			hide();
			disableEnable(2);
			text[8].setVisibility(View.VISIBLE);
			ResourceUtil.playSfxSound();
			playVideo("cbse_g08_s02_l04_t02_sc10_equation1");
			break;

		case R.id.equation2:
			hide();
			disableEnable(2);
			text[9].setVisibility(View.VISIBLE);
			ResourceUtil.playSfxSound();
			playVideo("cbse_g08_s02_l04_t02_sc10_equation2");
			break;

		case R.id.equation3:
			hide();
			disableEnable(2);
			text[10].setVisibility(View.VISIBLE);
			ResourceUtil.playSfxSound();
			playVideo("cbse_g08_s02_l04_t02_sc10_equation3");
			break;

		case R.id.equation4:
			hide();
			disableEnable(2);
			text[11].setVisibility(View.VISIBLE);
			ResourceUtil.playSfxSound();
			playVideo("cbse_g08_s02_l04_t02_sc10_equation4");
			break;

		case R.id.equation5:
			hide();
			disableEnable(2);
			text[12].setVisibility(View.VISIBLE);
			ResourceUtil.playSfxSound();
			playVideo("cbse_g08_s02_l04_t02_sc10_equation5");
			break;

		case R.id.equation6:
			hide();
			disableEnable(2);
			text[13].setVisibility(View.VISIBLE);
			ResourceUtil.playSfxSound();
			playVideo("cbse_g08_s02_l04_t02_sc10_equation6");
			break;

		default:
			break;
		}
	}

	/**
	 * The six equations stay unclickable from the moment the clip starts until it completes and
	 * its player is released.
	 */
	public void playAudio(String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();

				for (int i = 2; i < 8; i++) {
					text[i].setClickable(false);
				}
			}
		}, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();

				for (int i = 2; i < 8; i++) {
					text[i].setClickable(true);
				}
			}
		});
	}

	/**
	 * This completion callback is the only place in this class that makes the equations clickable
	 * again after a click.
	 */
	public void playVideo(String name) {
		ResourceUtil.playVideo(video, name, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				callDragListener();
				disableEnable(1);
			}
		});
	}
}
