/*
 * Handles taps on the four substance images. Each tap takes the same path: clear the previous
 * reaction's images and label, dim the tapped image to half opacity, hide the tap prompt, start a
 * narration clip or video, show that reaction, then make all four images unclickable. The clip's
 * completion callback makes them clickable again, so a new tap cannot start over a running clip.
 * The view arrays, drawables and state flags are the objects the screen created, so changes made
 * here show on screen and in the screen's state array.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc04;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener{
	public DisposableRelativeLayout msView;
	public RelativeLayout relative[];
	public TextView text[];
	public ImageView image[];
	public VideoView video;
	public Drawable drawable[] ;
	/**
	 * Copies of the screen's counters, doubled on each tap: 1, then 2, then 4. As ints they turn
	 * negative after 31 doublings.
	 */
	public int checkValMetal,checkValNonmetal;
	/**
	 * Index 0 is iron, 1 the copper view, 2 sulphur and 3 carbon. Each reaction method sets its
	 * own flag to false.
	 */
	public boolean[] state;
	public ViewAnimation viewAnimation = new ViewAnimation();

	public ClickListener(DisposableRelativeLayout msView,RelativeLayout relative[],TextView text[],ImageView image[],VideoView video,boolean[] state,int checkValMetal,int checkValNonmetal,Drawable drawable[]) {
		this.msView = msView;

		this.relative=relative;
		this.image=image;
		this.text=text;
		this.video=video;
		this.state=state;
		this.checkValMetal=checkValMetal;
		this.checkValNonmetal=checkValNonmetal;
		this.drawable=drawable;
	}

	@Override
	public void onClick(View v) {
		// Cases are matched on layout ids. Any other id falls to default and does nothing.
		switch (v.getId()) {

		case R.id.iron:
			if(true){
				// Hides the previous reaction's before and after images and its label, so only the
				// new reaction shows.
				image[12].setVisibility(View.INVISIBLE);
				image[13].setVisibility(View.INVISIBLE);
				text[7].setVisibility(View.INVISIBLE);
				image[3].setAlpha((float) 0.5);
				text[2].clearAnimation();
				text[2].setVisibility(View.INVISIBLE);
				ResourceUtil.releaseMediaPlayer();
				video.setVisibility(View.INVISIBLE);
				playAudio("cbse_g08_s02_l04_t02_sc04_iron");
				iron();
				// Runs after the clip has started; the clip's completion callback turns clicking
				// back on.
				disableClick();
				checkValMetal = checkValMetal + checkValMetal;
			}
			break;

		// The copper view, which the screen labels SODIUM, is the only case that shows the video
		// panel and plays a video instead of an audio clip.
		case R.id.copper:
			if(true){
				image[12].setVisibility(View.INVISIBLE);
				image[13].setVisibility(View.INVISIBLE);
				text[7].setVisibility(View.INVISIBLE);
				image[4].setAlpha((float) 0.5);
				text[2].clearAnimation();
				text[2].setVisibility(View.INVISIBLE);
				ResourceUtil.releaseMediaPlayer();

				video.setVisibility(View.VISIBLE);

				playVideo("cbse_g08_s02_l04_t02_sc04_sodium");
				sodium();
			disableClick();
				checkValMetal = checkValMetal + checkValMetal;
			} 
			break;

		case R.id.sulphur:
			if(true) {
				image[12].setVisibility(View.INVISIBLE);
				image[13].setVisibility(View.INVISIBLE);
				text[7].setVisibility(View.INVISIBLE);
				text[2].clearAnimation();
				text[2].setVisibility(View.INVISIBLE);
				image[5].setAlpha((float) 0.5);
				ResourceUtil.releaseMediaPlayer();
				video.setVisibility(View.INVISIBLE);
				playAudio("cbse_g08_s02_l04_t02_sc04_sulphur");
				sulphur();
				disableClick();
				// Sulphur and carbon count toward the non-metal counter; iron and the copper view
				// count toward the metal counter.
				checkValNonmetal= checkValNonmetal + checkValNonmetal;
			}
				break;

		case R.id.carbon:
			if(true){
				image[12].setVisibility(View.INVISIBLE);
				image[13].setVisibility(View.INVISIBLE);
				text[7].setVisibility(View.INVISIBLE);
				text[2].clearAnimation();
				text[2].setVisibility(View.INVISIBLE);
				image[6].setAlpha((float) 0.5);
				ResourceUtil.releaseMediaPlayer();
				video.setVisibility(View.INVISIBLE);
				playAudio("cbse_g08_s02_l04_t02_sc04_carbon");
				carbon();
				disableClick();
				checkValNonmetal= checkValNonmetal + checkValNonmetal;
			}
			break;

		default:
			break;
		}
	}
	public void playVideo(String path){
		ResourceUtil.playVideo(video, path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ViewHelper.newStringBuilder("video completed").append(state[0]).toString();
				// Re-enables the four substance images when the video ends.
				for(int k=3;k<7;k++){
					image[k].setClickable(true);
				}
			}
		});

	}

	/**
	 * Starts the clip from its prepared callback. On completion it releases that player and makes
	 * the four images clickable again, which undoes disableClick.
	 */
	public void playAudio(String path){
		ResourceUtil.playAudio(path, new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				for(int k=3;k<7;k++){
					image[k].setClickable(true);
				}
			}
		});

	}

	private void iron() {
	state[0] = false;
		image[12].setVisibility(View.VISIBLE);
		image[12].setBackground(drawable[2]);
		image[13].setBackground(drawable[3]);
		text[7].setText("Iron oxide");
		// The label position is 100 by 160 scaled to the screen resolution through ResourceUtil.
		int pos[] = ResourceUtil.getDpAsPerResolutionXY(100, 160);
		text[7].setX(pos[0]);
		text[7].setY(pos[1]);
		// cross-fade from the iron image to the rusted one after the first part of the narration
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				// Flag 2 hides image 12 and flag 1 shows image 13. These flags, not the fades,
				// decide what stays on screen.
				viewAnimation.alphaanimation(image[12], 800, 1, 0, 2, 0);
				viewAnimation.alphaanimation(image[13], 800, 0, 1, 1, 0);
			}
		}, 6000);
		// The 6000 ms offset matches the delayed post above, so the Iron oxide label fades in
		// together with the rusted image.
		viewAnimation.alphaanimation(text[7], 800, 0, 1, 1,6000);
		text[1].setText(R.string.ironWater);
	}
	/**
	 * Shows the sulphur picture in image 12, with no second image or delayed cross-fade as iron
	 * has.
	 */
	private void sulphur() {
		state[2] = false;
		image[12].setVisibility(View.VISIBLE);
		image[12].setBackground(drawable[1]);
		text[1].setText(R.string.sulphurWater);

	}
	/**
	 * Works like sulphur but uses drawable[0] and the carbon text.
	 */
	private void carbon() {
		state[3] = false;
		image[12].setVisibility(View.VISIBLE);
		image[12].setBackground(drawable[0]);

		text[1].setText(R.string.carbonWater);
	}
	/**
	 * Sets only the text; the picture comes from the video that the click case started.
	 */
	private void sodium() {
		state[1] = false;
		text[1].setText(R.string.sodiumWater);
	}
	
	/**
	 * The listener stays attached, so the setClickable(true) calls in the completion callbacks are
	 * enough to turn taps back on.
	 */
	private void disableClick() {
		image[3].setClickable(false);
		image[4].setClickable(false);
		image[5].setClickable(false);
		image[6].setClickable(false);


	}
}
