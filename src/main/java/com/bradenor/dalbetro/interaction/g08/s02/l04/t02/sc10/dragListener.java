/*
 * Runs a drag-and-drop ordering exercise: three sources are dragged onto three slots holding Zn,
 * Cu and Fe, and a submit control judges the order. Touching a source sets highlight, starts a
 * drag and registers this listener on the slots allowed by state. Dropping on a slot swaps its
 * text with the dragged source's slot (highlight 1 is text[14], 2 is text[15], 3 is text[16]) and
 * reveals the submit control once. Submit calls check(), which matches the slot texts against
 * every ordering, shows feedback, and locks the sources until its audio completes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc10;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class dragListener implements android.view.View.OnTouchListener, View.OnDragListener{

	/**
	 * Set true only when check() finds Zn, Fe, Cu; after that the completion handler in playAudio
	 * no longer calls enable().
	 */
	public boolean clickButton;
	/**
	 * Guards showSubmit so the submit control's entry animation plays on the first drop only.
	 */
	public boolean firstTime = true;
	public DisposableRelativeLayout msView;
	public Context       context;
	public RelativeLayout[] relative;
	public RelativeLayout dragview;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public int val = 0;
	/**
	 * highlight holds the touched source, 1 to 3, and stays 0 until the first touch, so drop
	 * handlers and callDragListener match nothing before then; check holds a code written by the
	 * drop handlers.
	 */
	public int check, highlight=0;
	public int dragVal = 0;
	/**
	 * Counter bumped by every check() call, so delayed feedback can tell whether a newer check has
	 * run.
	 */
	private int checkCount;
	public Drawable drawable[];

	public TextView text[];
	public ImageView image[];
	public VideoView video;
	/**
	 * Flags read by callDragListener, indices 0 to 5, to choose which slots accept a drop.
	 */
	public boolean state[];

	// sound variables
	public SoundPool soundPoolClick;
	/**
	 * Stream volume index of STREAM_MUSIC read once at load time, used as both left and right
	 * volume in createClickSound.
	 */
	public int volume_level;
	public int soundId;

	public dragListener(final Context context,
	                    DisposableRelativeLayout msView,
	                    RelativeLayout relative[],
	                    TextView text[],
	                    ImageView image[],
	                    VideoView video, int val, boolean state[],Drawable drawable[]) {

		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.video = video;
		this.val = val;
		this.state = state;
		this.context = context;
		this.drawable=drawable;

		loadClickSound();

		// relative[7] is the submit control; the sources are locked right after check() starts its
		// feedback audio, and enable() lifts the lock when that audio completes, unless the answer
		// was right.
		relative[7].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				text[1].setVisibility(View.INVISIBLE);
				ResourceUtil.playSfxSound();
				image[3].setVisibility(View.VISIBLE);

				check();

				for (int i = 2; i < 8; i++) {
					text[i].setClickable(false);
				}

				for (int i = 4; i < 7; i++) {
					relative[i].setOnTouchListener(null);
				}
			}
		});
	}

	/**
	 * Drop on the first slot, text[14]: it trades text with the dragged source's slot. Example:
	 * Cu, Zn, Fe with highlight 2 becomes Zn, Cu, Fe. highlight 1 matches no branch.
	 */
	private void firstDrop() {

		if (highlight == 3) {
			check = 11;
			String highlightCheck = text[16].getText().toString();
			String secondCheck = text[14].getText().toString();
			text[14].setText(highlightCheck);
			text[16].setText(secondCheck);
			showSubmit();
		}

		// meaning that it is inside second
		if (highlight == 2) {
			check = 12;
			String highlightCheck = text[14].getText().toString();
			String secondCheck = text[15].getText().toString();
			text[15].setText(highlightCheck);
			text[14].setText(secondCheck);

			showSubmit();
		}

	}

	/**
	 * Same swap for the second slot, text[15], with highlight 1 or 3.
	 */
	private void secondDrop() {

		// dragging the first text
		if (highlight == 1) {
			check = 21;
			String highlightCheck = text[15].getText().toString();
			String secondCheck = text[14].getText().toString();
			text[14].setText(highlightCheck);
			text[15].setText(secondCheck);

			showSubmit();
		}

		// meaning that it is inside second
		if (highlight == 3) {
			String highlightCheck = text[16].getText().toString();
			String secondCheck = text[15].getText().toString();
			text[15].setText(highlightCheck);
			text[16].setText(secondCheck);

			showSubmit();

			check = 22;
		}
	}

	/**
	 * Same swap for the third slot, text[16], with highlight 1 or 2.
	 */
	private void thirdDrop() {

		// dragging the first text
		if (highlight == 1) {
			check = 31;
			String highlightCheck = text[16].getText().toString();
			String secondCheck = text[14].getText().toString();
			text[14].setText(highlightCheck);
			text[16].setText(secondCheck);

			showSubmit();
		}

		// meaning that it is inside second
		if (highlight == 2) {
			check = 32;
			String highlightCheck = text[16].getText().toString();
			String secondCheck = text[15].getText().toString();
			text[15].setText(highlightCheck);
			text[16].setText(secondCheck);

			showSubmit();
		}

	}

	/**
	 * Slides relative[7] in on the first call only; later drops leave it in place.
	 */
	private void showSubmit() {
		if (firstTime) {
			viewAnimation.transanimation(relative[7], 0, 0, 300, 0, 400, 10);
			firstTime = false;
		}
	}


	/**
	 * Registers this object as drag listener on slots chosen by the state flags and highlight.
	 * Each flag block is independent, so several can add listeners, and none are removed here, so
	 * a slot once registered keeps taking drops. Example: state[0] with highlight 1 registers only
	 * text[15].
	 */
	public void callDragListener() {
		
		if (state[0]) {
			if (highlight == 1) {
				text[15].setOnDragListener(this);
			}

			if (highlight == 2) {
				text[14].setOnDragListener(this);
			}
		}

		if (state[1]) {
			if (highlight == 3) {
				text[15].setOnDragListener(this);
			}

			if (highlight == 2) {
				text[16].setOnDragListener(this);
			}
		}

		if (state[2]) {
			if (highlight == 2) {
				text[14].setOnDragListener(this);
			}

			if (highlight == 1) {
				text[15].setOnDragListener(this);
			}
		}

		if (state[3]) {
			if (highlight == 3) {
				text[15].setOnDragListener(this);
			}

			if (highlight == 2) {
				text[16].setOnDragListener(this);
			}
		}

		if (state[4]) {
			if (highlight == 3) {
				text[14].setOnDragListener(this);
			}

			if (highlight == 1) {
				text[16].setOnDragListener(this);
			}
		}

		if (state[5]) {
			if (highlight == 3) {
				text[15].setOnDragListener(this);
			}

			if (highlight == 2) {
				text[16].setOnDragListener(this);
			}
		}

	}

	/**
	 * Compares the three slot texts against each ordering of Zn, Cu, Fe; at most one branch
	 * matches. Each branch calls hide() first, which clears earlier feedback and paints all slots
	 * red, then recolors only the slots it marks green.
	 */
	public void check() {
		// Example: the first check gets token 1; a second check before the delayed task fires
		// makes checkCount 2, so the task returns without animating.
		final int token = ++checkCount;
		
		if (ViewHelper.equalsTextViewString(text[14], "Zn") && ViewHelper.equalsTextViewString(text[15],"Cu") && ViewHelper.equalsTextViewString(text[16],"Fe")) {
			playAudio("cbse_g08_s02_l04_t02_f10a");
			hide();
			text[14].setBackgroundColor(Color.parseColor("#51d85f"));
			image[4].setBackground(drawable[1]);
			viewAnimation.alphaanimation(image[4], 400, 0, 1, 1, 0);
			text[17].setText("Iron displaces copper from copper sulphate.");
			viewAnimation.alphaanimation(text[17], 400, 0, 1, 1, 0);
		}

		// Zn, Fe, Cu is the only ordering that ends the exercise: all slots go green, relative[7]
		// stops taking clicks, and clickButton stops the audio completion from calling enable().
		if (ViewHelper.equalsTextViewString(text[14], "Zn") && ViewHelper.equalsTextViewString(text[15],"Fe") && ViewHelper.equalsTextViewString(text[16],"Cu")) {
			hide();
			text[14].setBackgroundColor(Color.parseColor("#51d85f"));
			text[15].setBackgroundColor(Color.parseColor("#51d85f"));
			text[16].setBackgroundColor(Color.parseColor("#51d85f"));
			
			relative[7].setClickable(false);
			clickButton = true;

			for (int i = 2; i < 8; i++) {
				text[i].setClickable(false);
			}

			for (int i = 4; i < 7; i++) {
				relative[i].setOnTouchListener(null);
			}

			text[1].setText("Well done!");
			viewAnimation.alphaanimation(text[1], 400, 0, 1, 1, 0);
			playAudio("cbse_g08_s02_l04_t02_f10WellDone");
		}

		if (ViewHelper.equalsTextViewString(text[14], "Cu") && ViewHelper.equalsTextViewString(text[15],"Zn") && ViewHelper.equalsTextViewString(text[16],"Fe") ) {
			playAudio("cbse_g08_s02_l04_t01_f10b");
			hide();
			image[4].setBackground(drawable[0]);
			viewAnimation.alphaanimation(image[4], 400, 0, 1, 1, 0);
			viewAnimation.alphaanimation(text[17], 400, 0, 1, 1, 0);
			text[17].setText("Zinc displaces copper from copper sulphate.");

		}

		if (ViewHelper.equalsTextViewString(text[14], "Cu") && ViewHelper.equalsTextViewString(text[15],"Fe") && ViewHelper.equalsTextViewString(text[16],"Zn")) {
			playAudio("cbse_g08_s02_l04_t01_f10c");
			hide();
			image[4].setBackground(drawable[1]);
			video.setVisibility(View.INVISIBLE);
			image[5].setBackground(drawable[7]);
			image[6].setBackground(drawable[6]);
			text[17].setText("Iron displaces copper from copper sulphate.");
			viewAnimation.alphaanimation(image[6], 400, 0, 1, 1, 0);
			viewAnimation.alphaanimation(image[5], 400, 0, 1, 1, 0);
			text[19].setText("Zinc displaces iron from iron sulphate.");
			viewAnimation.alphaanimation(text[18], 400, 0, 1, 1, 0);
			viewAnimation.alphaanimation(text[19], 400, 0, 1, 1, 0);
			text[18].setText("Zinc displaces copper from copper sulphate.");
			// For Cu, Fe, Zn, both explanations show for 8000 ms, then fade out while image[4] and
			// text[17] fade in. The delayed task is skipped if check runs again before then.
			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					if (token != checkCount) {
						return;
					}
					viewAnimation.alphaanimation(image[5], 800, 1, 0, 2, 0);
					viewAnimation.alphaanimation(image[6], 800, 1, 0, 2, 0);
					viewAnimation.alphaanimation(text[18], 800, 1, 0, 2, 0);
					viewAnimation.alphaanimation(text[19], 800, 1, 0, 2, 0);
					viewAnimation.alphaanimation(image[4], 800, 0, 1, 1, 0);
					viewAnimation.alphaanimation(text[17], 800, 0, 1, 1, 0);

				}
			}, 8000L);
		}

		if (ViewHelper.equalsTextViewString(text[14], "Fe") && ViewHelper.equalsTextViewString(text[15],"Zn") && ViewHelper.equalsTextViewString(text[16],"Cu")) {
			hide();
			text[16].setBackgroundColor(Color.parseColor("#51d85f"));
			playAudio("cbse_g08_s02_l04_t01_f10d");
			video.setVisibility(View.INVISIBLE);
			image[4].setBackground(drawable[4]);
			viewAnimation.alphaanimation(text[17], 400, 0, 1, 1, 0);
			viewAnimation.alphaanimation(image[4], 400, 0, 1, 1, 0);
			text[17].setText("Zinc displaces iron from iron sulphate.");

		}

		// Shows two explanations through image[5], image[6], text[18] and text[19], with no
		// delayed switch to text[17].
		if (ViewHelper.equalsTextViewString(text[14], "Fe") && ViewHelper.equalsTextViewString(text[15],"Cu") && ViewHelper.equalsTextViewString(text[16],"Zn") ) {
			hide();
			playAudio("cbse_g08_s02_l04_t01_f10e");
			hide();
			video.setVisibility(View.INVISIBLE);
			image[5].setBackground(drawable[6]);
			viewAnimation.alphaanimation(image[5], 400, 0, 1, 1, 0);
			viewAnimation.alphaanimation(image[6], 400, 0, 1, 1, 0);
			text[18].setText("Zinc displaces iron from iron sulphate.");
			image[6].setBackground(drawable[7]);
			viewAnimation.alphaanimation(image[6], 400, 0, 1, 1, 0);
			viewAnimation.alphaanimation(text[18], 400, 0, 1, 1, 0);
			viewAnimation.alphaanimation(text[19], 400, 0, 1, 1, 0);
			text[19].setText("Zinc displaces copper from copper sulphate.");
		}

	}

	/**
	 * Plays the loaded sample once (loop 0) at priority 1 and rate 2f, the fastest rate SoundPool
	 * accepts.
	 */
	public void createClickSound() {

		soundPoolClick.play(soundId, volume_level, volume_level, 1, 0, 2f);
	}

	/**
	 * Reverses the submit lock: text[2..7] become clickable and relative[4..6] get this as touch
	 * listener, which onTouch casts to RelativeLayout.
	 */
	public void enable() {

		for (int i = 2; i < 8; i++) {
			text[i].setClickable(true);
		}

		for (int i = 4; i < 7; i++) {
			relative[i].setOnTouchListener(this);
		}
	}

	/**
	 * Resets feedback before each check branch: hides every result view and paints all three slots
	 * red.
	 */
	public void hide() {
		text[17].setVisibility(View.INVISIBLE);
		text[18].setVisibility(View.INVISIBLE);
		text[19].setVisibility(View.INVISIBLE);
		video.setVisibility(View.INVISIBLE);
		image[4].setVisibility(View.INVISIBLE);
		image[5].setVisibility(View.INVISIBLE);
		image[6].setVisibility(View.INVISIBLE);
		text[14].setBackgroundColor(Color.parseColor("#fd4d4d"));
		text[15].setBackgroundColor(Color.parseColor("#fd4d4d"));
		text[16].setBackgroundColor(Color.parseColor("#fd4d4d"));
	}

	/**
	 * Called from the constructor, so soundPoolClick and soundId are set before createClickSound
	 * can run; the pool allows 10 simultaneous streams.
	 */
	public void loadClickSound() {

		AudioManager audioMgr = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		volume_level = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundId = ResourceUtil.loadSfx(context, "cbse_g08_s02_l04_positive_sfx",
				soundPoolClick);

	}

	@Override
	public boolean onDrag(View v, DragEvent event) {

		((ColorDrawable) dragview.getBackground()).getColor();
		// v is a slot registered by callDragListener, so it is cast to TextView, and its id picks
		// the drop handler.
		TextView draggingText = (TextView) v;
		int idOfView = draggingText.getId();
		int action = event.getAction();

		switch (action) {
			case DragEvent.ACTION_DRAG_STARTED:
				draggingText.setBackgroundColor(Color.parseColor("#21e5d9"));
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				draggingText.setBackgroundColor(Color.parseColor("#21e5d9"));
				break;
			// Leaving any slot resets all three slots to grey, not only the one left.
			case DragEvent.ACTION_DRAG_EXITED:
				text[14].setBackgroundColor(Color.parseColor("#aaaaaa"));
				text[15].setBackgroundColor(Color.parseColor("#aaaaaa"));
				text[16].setBackgroundColor(Color.parseColor("#aaaaaa"));
				break;
			// The dropped-on slot turns grey, then its handler swaps texts using the highlight set
			// by the preceding touch.
			case DragEvent.ACTION_DROP:

				draggingText.setBackgroundColor(Color.parseColor("#aaaaaa"));

				if (idOfView == R.id.firstTextCov) {
					firstDrop();
					ResourceUtil.playAudio("cbse_g08_s02_l04_positive_sfx");
				}

				if (idOfView == R.id.secondTextCov) {
					secondDrop();
					ResourceUtil.playAudio("cbse_g08_s02_l04_positive_sfx");
				}

				if (idOfView == R.id.thirdTextCov) {
					thirdDrop();
					ResourceUtil.playAudio("cbse_g08_s02_l04_positive_sfx");
				}

				break;
			case DragEvent.ACTION_DRAG_ENDED:
				break;
			default:
				break;
		}

		// Returning true for every action, including ACTION_DRAG_STARTED, keeps the slot receiving
		// the rest of the drag events.
		return true;
	}

	/**
	 * The player starts once prepared and is released on completion; completion also re-enables
	 * the sources unless the exercise was solved, which is how dragging resumes after wrong-order
	 * feedback.
	 */
	public void playAudio(final String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if (!clickButton) {
					enable();
				}
			}
		});
	}

	/**
	 * Only ACTION_DOWN does work: it starts a drag with the touched view as local state and an
	 * empty plain-text ClipData; move and up change nothing here.
	 */
	public void shadow(MotionEvent event, View view) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				event.getRawX();
				event.getRawX();
				ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""), view, 0);
				ResourceUtil.getRelativeTouchPoint(event, view);
				break;

			case MotionEvent.ACTION_MOVE:
				event.getRawX();
				event.getRawY();
				break;

			case MotionEvent.ACTION_UP:

				break;
			default:
				break;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Runs for every touch event, so highlight and callDragListener repeat on move and up too,
		// while only the down event starts a drag; image[3], shown by submit, is hidden on any
		// touch.
		dragview = (RelativeLayout) v;
		if (dragview.getId() == R.id.firstText) {
			image[3].setVisibility(View.INVISIBLE);
			highlight = 1;
			shadow(event, v);
			callDragListener();
		}

		if (dragview.getId() == R.id.secondText) {
			image[3].setVisibility(View.INVISIBLE);
			highlight = 2;
			shadow(event, v);
			callDragListener();
		}

		if (dragview.getId() == R.id.thirdText) {
			image[3].setVisibility(View.INVISIBLE);
			highlight = 3;
			shadow(event, v);
			callDragListener();
		}

		// Consuming every event keeps the source's own touch and click handling from running.
		return true;
	}

}
