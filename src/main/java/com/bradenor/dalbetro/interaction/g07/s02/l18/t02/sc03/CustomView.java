/*
 * Runs a matching exercise about six water-treatment processes. Six text slots start with their
 * descriptions shuffled, and the learner drags one slot onto another to swap their texts until
 * each slot shows its own description. Six tap images each play a process video, which a close
 * control dismisses. The constructor builds the screen, and loadContainer keeps every control
 * disabled until the intro audio ends. A press on a slot starts a drag in swapStructure;
 * MyDragListener then swaps the texts, locks newly correct slots through dragStr, plays a right or
 * wrong sound through SoundStr, and plays a closing clip once all six are matched.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t02.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * All exercise state lives in public fields shared by the constructor, the two listener inner
 * classes and the helper methods. Audio and video playback go through static ResourceUtil calls.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public RelativeLayout rootContainer, videoBottomLayer;
	/**
	 * Each tap image opens its video through TapStructure when the finger is released on it.
	 */
	public ImageView TapImage1_Boiling, TapImage2_Sedimentation,
			TapImage3_Chlorination, TapImage4_Coagulation,
			TapImage5_Filteration, TapImage6_Aeration;
	/**
	 * Shadow n belongs to slot n in the order Boiling, Sedimentation, Chlorination, Coagulation,
	 * Filteration, Aeration. swapStructure shows it while its slot is dragged; DRAG_ENDED and
	 * enabledStr hide it again.
	 */
	public TextView GreenColorSwappingTextShadow_1, GreenColorSwappingTextShadow_2,
			GreenColorSwappingTextShadow_3, GreenColorSwappingTextShadow_4,
			GreenColorSwappingTextShadow_5, GreenColorSwappingTextShadow_6;
	/**
	 * Text of the slot being dragged, captured when the drag starts so the drop can write it into
	 * the target.
	 */
	public String dragtext = "";
	/**
	 * Text the drop target held before the swap, written back into the dragged slot.
	 */
	public String droptext = "";
	/**
	 * A slot's field name gives the description it must end up showing. loadContainer starts each
	 * slot with a different one.
	 */
	public TextView GreenColorSwappingText_Boiling,
			GreenColorSwappingText_Sedimentation,
			GreenColorSwappingText_Chlorination,
			GreenColorSwappingText_Coagulation,
			GreenColorSwappingText_Filteration, GreenColorSwappingText_Aeration;
	/**
	 * Close control for the video layer. TapStructure leaves it enabled, so it is the only control
	 * that responds while a video plays.
	 */
	public TextView Cross_videoImage;
	public static Context ctx;
	public VideoView video;
	/**
	 * Reference descriptions. Matching compares slot text to these exact strings, including the
	 * trailing space in Aeration, so editing a string changes what counts as correct.
	 */
	public String Boiling, Sedimentation, Chlorination, Coagulation, Filteration,
			Aeration;
	/**
	 * The flags a1 to a6 pair with the slots in the same order as the shadows. Each flips from 0
	 * to 1 once in onDrag and is never reset.
	 */
	public int a1 = 0;// 0-in progress; 1-completed
	public int a2 = 0;
	public int a3 = 0;
	public int a4 = 0;
	public int a5 = 0;
	public int a6 = 0;
	/**
	 * Incremented only together with a flag flip, so it runs from 0 to 6 and reaches 6 at most
	 * once.
	 */
	public int k=0;// number of matched descriptions

	/**
	 * The inflated layout is added as a child before loadContainer runs, because findViewById on
	 * this view only searches its descendants.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l18_t2_2b, null);
		addView(rootContainer);

		loadContainer();

		// On screen teardown this releases views and the media player through the base class and
		// ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	private void loadContainer() {

		videoBottomLayer = (RelativeLayout) findViewById(R.id.videoBottomLayer);
		TapImage1_Boiling = (ImageView) findViewById(R.id.TapImage1_Boiling);
		TapImage2_Sedimentation = (ImageView) findViewById(R.id.TapImage2_Sedimentation);
		TapImage3_Chlorination = (ImageView) findViewById(R.id.TapImage3_Chlorination); 
		TapImage4_Coagulation = (ImageView) findViewById(R.id.TapImage4_Coagulation);
		TapImage5_Filteration = (ImageView) findViewById(R.id.TapImage5_Filteration);
		TapImage6_Aeration = (ImageView) findViewById(R.id.TapImage6_Aeration);

		GreenColorSwappingTextShadow_1 = (TextView) findViewById(R.id.GreenColorSwappingTextShadow_1);
		GreenColorSwappingTextShadow_2 = (TextView) findViewById(R.id.GreenColorSwappingTextShadow_2);
		GreenColorSwappingTextShadow_3 = (TextView) findViewById(R.id.GreenColorSwappingTextShadow_3);
		GreenColorSwappingTextShadow_4 = (TextView) findViewById(R.id.GreenColorSwappingTextShadow_4);
		GreenColorSwappingTextShadow_5 = (TextView) findViewById(R.id.GreenColorSwappingTextShadow_5);
		GreenColorSwappingTextShadow_6 = (TextView) findViewById(R.id.GreenColorSwappingTextShadow_6);

		// Slot views are looked up by numbered ids; id n maps to the process in the same order as
		// the shadows.
		GreenColorSwappingText_Boiling = (TextView) findViewById(R.id.GreenColorSwappingText_1);
		GreenColorSwappingText_Sedimentation = (TextView) findViewById(R.id.GreenColorSwappingText_2);
		GreenColorSwappingText_Chlorination = (TextView) findViewById(R.id.GreenColorSwappingText_3);
		GreenColorSwappingText_Coagulation = (TextView) findViewById(R.id.GreenColorSwappingText_4);
		GreenColorSwappingText_Filteration = (TextView) findViewById(R.id.GreenColorSwappingText_5);
		GreenColorSwappingText_Aeration = (TextView) findViewById(R.id.GreenColorSwappingText_6);

		Cross_videoImage = (TextView) findViewById(R.id.Cross_videoImage);

		video = (VideoView) findViewById(R.id.video);

		Boiling = "It is the method of vapourisation of a liquid when it is heated to its boiling point. It kills microorganisms making the water safe for drinking.";
		Sedimentation = "It is the treatment process in which solid particles being heavier settle down at the bottom and are removed.";
		Chlorination = "It is the process of adding chlorine into the water to kill bacteria and other harmful microbes from the contaminated water.";
		Coagulation = "It is a process in which some metal salt is added to water. Dirt and other floating particles get stuck together to form scum which floats over the surface of water.";
		Filteration = "It is the process of removing suspended solid particles, gases and undesirable chemicals from the contaminated water.";
		Aeration = "It is a process in which waste water is exposed to circulating air that adds oxygen to the wastewater and allows gases trapped in it to escape. ";

		// Each slot gets the description two places later in the process order, wrapping round.
		// For example, the Boiling slot shows the Chlorination text and the Filteration slot shows
		// Boiling. No slot starts correct, so k starts at 0.
		GreenColorSwappingText_Boiling.setText(Chlorination);
		GreenColorSwappingText_Sedimentation.setText(Coagulation);
		GreenColorSwappingText_Chlorination.setText(Filteration);
		GreenColorSwappingText_Coagulation.setText(Aeration);
		GreenColorSwappingText_Filteration.setText(Boiling);
		GreenColorSwappingText_Aeration.setText(Sedimentation);

		// Every slot is both a drag source, through its touch listener, and a drop target, through
		// its drag listener.
		GreenColorSwappingText_Boiling.setOnDragListener(new MyDragListener());
		GreenColorSwappingText_Sedimentation
				.setOnDragListener(new MyDragListener());
		GreenColorSwappingText_Chlorination
				.setOnDragListener(new MyDragListener());
		GreenColorSwappingText_Coagulation
				.setOnDragListener(new MyDragListener());
		GreenColorSwappingText_Filteration
				.setOnDragListener(new MyDragListener());
		GreenColorSwappingText_Aeration.setOnDragListener(new MyDragListener());

		GreenColorSwappingText_Boiling
				.setOnTouchListener(new CustomTouchListener());
		GreenColorSwappingText_Sedimentation
				.setOnTouchListener(new CustomTouchListener());
		GreenColorSwappingText_Chlorination
				.setOnTouchListener(new CustomTouchListener());
		GreenColorSwappingText_Coagulation
				.setOnTouchListener(new CustomTouchListener());
		GreenColorSwappingText_Filteration
				.setOnTouchListener(new CustomTouchListener());
		GreenColorSwappingText_Aeration
				.setOnTouchListener(new CustomTouchListener());

		TapImage1_Boiling.setOnTouchListener(new CustomTouchListener());
		TapImage2_Sedimentation.setOnTouchListener(new CustomTouchListener());
		TapImage3_Chlorination.setOnTouchListener(new CustomTouchListener());
		TapImage4_Coagulation.setOnTouchListener(new CustomTouchListener());
		TapImage5_Filteration.setOnTouchListener(new CustomTouchListener());
		TapImage6_Aeration.setOnTouchListener(new CustomTouchListener());

		Cross_videoImage.setOnTouchListener(new CustomTouchListener());

		// The framework passes touch events to a touch listener only while its view is enabled, so
		// nothing reacts until the intro audio finishes.
		GreenColorSwappingText_Boiling.setEnabled(false);
		GreenColorSwappingText_Sedimentation.setEnabled(false);
		GreenColorSwappingText_Chlorination.setEnabled(false);
		GreenColorSwappingText_Coagulation.setEnabled(false);
		GreenColorSwappingText_Filteration.setEnabled(false);
		GreenColorSwappingText_Aeration.setEnabled(false);

		TapImage1_Boiling.setEnabled(false);
		TapImage2_Sedimentation.setEnabled(false);
		TapImage3_Chlorination.setEnabled(false);
		TapImage4_Coagulation.setEnabled(false);
		TapImage5_Filteration.setEnabled(false);
		TapImage6_Aeration.setEnabled(false);
		Cross_videoImage.setEnabled(false);

		// Stage 1 makes the completion callback enable every slot, tap image and the close
		// control.
		playAudio(1, "cbse_g07_s02_l18_t2_2b");

	}

	/**
	 * One instance is attached to each control; the handler finds out which control it is by
	 * comparing the view's identity with the fields.
	 */
	private class CustomTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			switch (motionEvent.getAction()) {
			// Returning true claims the gesture, so the release of the same touch also reaches
			// this listener.
			case MotionEvent.ACTION_DOWN: {

				if (view == TapImage1_Boiling || view == TapImage2_Sedimentation
						|| view == TapImage3_Chlorination
						|| view == TapImage4_Coagulation
						|| view == TapImage5_Filteration
						|| view == TapImage6_Aeration) {
					ResourceUtil
							.setBackgroundCompat(
									view,
									new BitmapDrawable(getResources(), ResourceUtil
											.getPngBitmap("t2_2b07")));
				}

				if (view == Cross_videoImage) {
					ResourceUtil
							.setBackgroundCompat(
									view,
									new BitmapDrawable(getResources(), ResourceUtil
											.getPngBitmap("t2_2b09")));
				}

				// enabledStr runs first so that completed slots are hidden and disabled again
				// before any drag starts.
				if (view == GreenColorSwappingText_Boiling
						|| view == GreenColorSwappingText_Sedimentation
						|| view == GreenColorSwappingText_Chlorination
						|| view == GreenColorSwappingText_Coagulation
						|| view == GreenColorSwappingText_Filteration
						|| view == GreenColorSwappingText_Aeration) {
					enabledStr();
					swapStructure(view);
				}

				return true;
			}
			case MotionEvent.ACTION_MOVE: {

				break;
			}

			// Release events fall through to return false.
			case MotionEvent.ACTION_UP: {

				if (view == TapImage1_Boiling) {
					TapStructure(TapImage1_Boiling,
							"cbse_g07_s02_l18_t2_2b_boiling");
				}
				if (view == TapImage2_Sedimentation) {
					TapStructure(TapImage2_Sedimentation,
							"cbse_g07_s02_l18_t2_2b_sedimentation");

				}
				if (view == TapImage3_Chlorination) {
					TapStructure(TapImage3_Chlorination,
							"cbse_g07_s02_l18_t2_2b_chlorination");

				}
				if (view == TapImage4_Coagulation) {
					TapStructure(TapImage4_Coagulation,
							"cbse_g07_s02_l18_t2_2b_coagulation");

				}
				if (view == TapImage5_Filteration) {
					TapStructure(TapImage5_Filteration,
							"cbse_g07_s02_l18_t2_2b_filtration");

				}
				if (view == TapImage6_Aeration) {
					TapStructure(TapImage6_Aeration,
							"cbse_g07_s02_l18_t2_2b_aeration");

				}

				// Only the Boiling slot gets the t2_2b04 background on release; the other slots
				// keep what the drop handling set.
				if (view == GreenColorSwappingText_Boiling) {
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t2_2b04")));
				}

				// Closing the video re-enables every control. enabledStr must come after the
				// blanket setEnabled(true); otherwise completed slots would become draggable
				// again.
				if (view == Cross_videoImage) {
					video.setVisibility(RelativeLayout.INVISIBLE);

					ResourceUtil.releaseVideoPlayer();

					ResourceUtil
							.setBackgroundCompat(
									view,
									new BitmapDrawable(getResources(), ResourceUtil
											.getPngBitmap("t2_2b08")));
					Cross_videoImage.setVisibility(RelativeLayout.INVISIBLE);
					videoBottomLayer.setVisibility(RelativeLayout.INVISIBLE);

					TapImage1_Boiling.setEnabled(true);
					TapImage2_Sedimentation.setEnabled(true);
					TapImage3_Chlorination.setEnabled(true);
					TapImage4_Coagulation.setEnabled(true);
					TapImage5_Filteration.setEnabled(true);
					TapImage6_Aeration.setEnabled(true);

					GreenColorSwappingText_Boiling.setEnabled(true);
					GreenColorSwappingText_Sedimentation.setEnabled(true);
					GreenColorSwappingText_Chlorination.setEnabled(true);
					GreenColorSwappingText_Coagulation.setEnabled(true);
					GreenColorSwappingText_Filteration.setEnabled(true);
					GreenColorSwappingText_Aeration.setEnabled(true);

					enabledStr();
				}
				break;
			}
			}
			return false;
		}
	}

	/**
	 * The current video is released before the new one starts, so only one plays at a time. The
	 * tapped image is marked with the t2_2b06 background. All tap images and slots are disabled
	 * until the close control's release branch restores them.
	 */
	public void TapStructure(ImageView view, String video_filename) {

		ResourceUtil.releaseVideoPlayer();
		videoBottomLayer.setVisibility(RelativeLayout.VISIBLE);

		ResourceUtil.playVideo(video, video_filename);
		Cross_videoImage.setVisibility(RelativeLayout.VISIBLE);

		ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_2b06")));

		TapImage1_Boiling.setEnabled(false);
		TapImage2_Sedimentation.setEnabled(false);
		TapImage3_Chlorination.setEnabled(false);
		TapImage4_Coagulation.setEnabled(false);
		TapImage5_Filteration.setEnabled(false);
		TapImage6_Aeration.setEnabled(false);

		GreenColorSwappingText_Boiling.setEnabled(false);
		GreenColorSwappingText_Sedimentation.setEnabled(false);
		GreenColorSwappingText_Chlorination.setEnabled(false);
		GreenColorSwappingText_Coagulation.setEnabled(false);
		GreenColorSwappingText_Filteration.setEnabled(false);
		GreenColorSwappingText_Aeration.setEnabled(false);
	}

	/**
	 * Starts a drag on a slot. The empty ClipData carries nothing; the drop handler reads the
	 * dragged slot from the local state and its text from dragtext.
	 */
	public void swapStructure(View view) {

		dragtext = ((TextView) view).getText().toString();

		ClipData data = ClipData.newPlainText("", "");
		ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_2b03")));
		View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
		// startDrag draws the shadow from the view as it looks at that moment, so the shadow shows
		// the t2_2b03 background while the view itself returns to t2_2b02 just after.
		view.startDrag(data, shadowBuilder, view, 0);
		view.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_2b02")));

		// Only the shadow paired with the dragged slot is shown. It stays visible until
		// DRAG_ENDED.
		if (view == GreenColorSwappingText_Boiling) {
			GreenColorSwappingTextShadow_1.setVisibility(View.VISIBLE);
		}
		if (view == GreenColorSwappingText_Sedimentation) {
			GreenColorSwappingTextShadow_2.setVisibility(View.VISIBLE);
		}
		if (view == GreenColorSwappingText_Chlorination) {
			GreenColorSwappingTextShadow_3.setVisibility(View.VISIBLE);
		}
		if (view == GreenColorSwappingText_Coagulation) {
			GreenColorSwappingTextShadow_4.setVisibility(View.VISIBLE);
		}
		if (view == GreenColorSwappingText_Filteration) {
			GreenColorSwappingTextShadow_5.setVisibility(View.VISIBLE);
		}
		if (view == GreenColorSwappingText_Aeration) {
			GreenColorSwappingTextShadow_6.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only hides and disables, never shows or enables. Callers therefore run it after any blanket
	 * re-enable so that completed slots stay locked; it can be called repeatedly with the same
	 * result.
	 */
	@SuppressWarnings("deprecation")
	public void enabledStr() {

		/* GreenColorSwappingText_Boiling Text */

		if (a1 == 1) {
			GreenColorSwappingTextShadow_1.setVisibility(View.INVISIBLE);
			GreenColorSwappingText_Boiling.setEnabled(false);
		}
		/* GreenColorSwappingText_Sedimentation Text */

		if (a2 == 1) {
			GreenColorSwappingTextShadow_2.setVisibility(View.INVISIBLE);
			GreenColorSwappingText_Sedimentation.setEnabled(false);
		}
		/* GreenColorSwappingText_Chlorination Text */
		if (a3 == 1) {
			GreenColorSwappingTextShadow_3.setVisibility(View.INVISIBLE);
			GreenColorSwappingText_Chlorination.setEnabled(false);
		}
		/* GreenColorSwappingText_Coagulation Text */
		if (a4 == 1) {
			GreenColorSwappingTextShadow_4.setVisibility(View.INVISIBLE);
			GreenColorSwappingText_Coagulation.setEnabled(false);
		}
		/* GreenColorSwappingText_Filteration Text */
		if (a5 == 1) {
			GreenColorSwappingTextShadow_5.setVisibility(View.INVISIBLE);
			GreenColorSwappingText_Filteration.setEnabled(false);
		}
		/* GreenColorSwappingText_Aeration Text */
		if (a6 == 1) {
			GreenColorSwappingTextShadow_6.setVisibility(View.INVISIBLE);
			GreenColorSwappingText_Aeration.setEnabled(false);
		}
	}

	/**
	 * Each slot has its own instance; v is the slot receiving the event and may differ from the
	 * dragged slot.
	 */
	class MyDragListener implements View.OnDragListener {
		@SuppressWarnings("deprecation")
		@Override
		public boolean onDrag(View v, DragEvent event) {

			// This is the slot handed to startDrag as local state. A drag started outside this
			// activity carries none, so it is ignored.
			final View view = (View) event.getLocalState();

			int dragEvent = event.getAction();
			final View dropTarget = v;
			switch (dragEvent) {
			// The shared return true at the end also answers DRAG_STARTED, which keeps this slot
			// subscribed to the drag's later DROP and DRAG_ENDED events.
			case DragEvent.ACTION_DRAG_STARTED:
				break;

			case DragEvent.ACTION_DRAG_ENTERED:
				break;

			case DragEvent.ACTION_DRAG_EXITED:
				break;

			case DragEvent.ACTION_DROP:
				if (view != null) {

					ViewGroup owner = (ViewGroup) view.getParent();
					// Swap: the target takes the dragged text and the dragged slot takes the
					// target's old text. If a slot is dropped onto itself, both texts are equal
					// and nothing changes.
					droptext = ((TextView) dropTarget).getText().toString();
					((TextView) dropTarget).setText(dragtext.toString());
					((TextView) view).setText(droptext.toString());
					ResourceUtil.setBackgroundCompat(
							view,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t2_2b02")));
					ResourceUtil
							.setBackgroundCompat(
									dropTarget,
									new BitmapDrawable(getResources(), ResourceUtil
											.getPngBitmap("t2_2b02")));
					final String tell = "" + droptext + dragtext;
					view.setVisibility(View.VISIBLE);

					// All six slots are checked, not just the two involved in the swap. The a flag
					// makes each slot count once. Example: dragging the Boiling slot, which shows
					// Chlorination, onto the Chlorination slot puts the Chlorination text there,
					// so a3 becomes 1 and k becomes 1.
					if (GreenColorSwappingText_Boiling.getText().toString()
							.equals(Boiling)) {
						if (a1 == 0) {
							dragStr(view, dropTarget,
									GreenColorSwappingText_Sedimentation,
									GreenColorSwappingText_Chlorination,
									GreenColorSwappingText_Coagulation,
									GreenColorSwappingText_Filteration,
									GreenColorSwappingText_Aeration,
									GreenColorSwappingText_Boiling, Boiling);
							a1 = 1; // done
							k++;
						}
					}
					if (GreenColorSwappingText_Sedimentation.getText()
							.toString().equals(Sedimentation)) {
						if (a2 == 0) {
							dragStr(view, dropTarget,
									GreenColorSwappingText_Boiling,
									GreenColorSwappingText_Chlorination,
									GreenColorSwappingText_Coagulation,
									GreenColorSwappingText_Filteration,
									GreenColorSwappingText_Aeration,
									GreenColorSwappingText_Sedimentation,
									Sedimentation);
							a2 = 1; // done
							k++;
						}
					}
					if (GreenColorSwappingText_Chlorination.getText()
							.toString().equals(Chlorination)) {
						if (a3 == 0) {
							dragStr(view, dropTarget,
									GreenColorSwappingText_Sedimentation,
									GreenColorSwappingText_Boiling,
									GreenColorSwappingText_Coagulation,
									GreenColorSwappingText_Filteration,
									GreenColorSwappingText_Aeration,
									GreenColorSwappingText_Chlorination,
									Chlorination);
							a3 = 1; // done
							k++;
						}
					}
					if (GreenColorSwappingText_Coagulation.getText().toString()
							.equals(Coagulation)) {
						if (a4 == 0) {
							dragStr(view, dropTarget,
									GreenColorSwappingText_Sedimentation,
									GreenColorSwappingText_Chlorination,
									GreenColorSwappingText_Boiling,
									GreenColorSwappingText_Filteration,
									GreenColorSwappingText_Aeration,
									GreenColorSwappingText_Coagulation,
									Coagulation);
							a4 = 1; // done
							k++;
						}
					}
					if (GreenColorSwappingText_Filteration.getText().toString()
							.equals(Filteration)) {
						if (a5 == 0) {
							dragStr(view, dropTarget,
									GreenColorSwappingText_Sedimentation,
									GreenColorSwappingText_Chlorination,
									GreenColorSwappingText_Coagulation,
									GreenColorSwappingText_Boiling,
									GreenColorSwappingText_Aeration,
									GreenColorSwappingText_Filteration,
									Filteration);
							a5 = 1; // done
							k++;
						}
					}
					if (GreenColorSwappingText_Aeration.getText().toString()
							.equals(Aeration)) {
						if (a6 == 0) {
							dragStr(view, dropTarget,
									GreenColorSwappingText_Sedimentation,
									GreenColorSwappingText_Chlorination,
									GreenColorSwappingText_Coagulation,
									GreenColorSwappingText_Filteration,
									GreenColorSwappingText_Boiling,
									GreenColorSwappingText_Aeration, Aeration);
							a6 = 1; // done
							k++;
						}
					}


					// Slots not yet matched go back to the plain t2_2b02 background; matched ones
					// keep the t2_2b04 background set by dragStr.
					if (a1 == 0) {
						ResourceUtil
								.setBackgroundCompat(
										GreenColorSwappingText_Boiling,
										new BitmapDrawable(getResources(), ResourceUtil
												.getPngBitmap("t2_2b02")));
					}
					if (a2 == 0) {
						ResourceUtil
								.setBackgroundCompat(
										GreenColorSwappingText_Sedimentation,
										new BitmapDrawable(getResources(), ResourceUtil
												.getPngBitmap("t2_2b02")));
					}
					if (a3 == 0) {
						ResourceUtil
								.setBackgroundCompat(
										GreenColorSwappingText_Chlorination,
										new BitmapDrawable(getResources(), ResourceUtil
												.getPngBitmap("t2_2b02")));
					}
					if (a4 == 0) {
						ResourceUtil
								.setBackgroundCompat(
										GreenColorSwappingText_Coagulation,
										new BitmapDrawable(getResources(), ResourceUtil
												.getPngBitmap("t2_2b02")));
					}
					if (a5 == 0) {
						ResourceUtil
								.setBackgroundCompat(
										GreenColorSwappingText_Filteration,
										new BitmapDrawable(getResources(), ResourceUtil
												.getPngBitmap("t2_2b02")));
					}
					// The else is tied only to the a6 check. Once a6 is 1, every later drop also
					// removes and re-adds the dragged slot.
					if (a6 == 0) {
						ResourceUtil
								.setBackgroundCompat(
										GreenColorSwappingText_Aeration,
										new BitmapDrawable(getResources(), ResourceUtil
												.getPngBitmap("t2_2b02")));
					} else {
						owner.removeView(view);
						owner.addView(view);
						view.setVisibility(View.VISIBLE);
					}
					// Disables the slots that were just matched, so they can no longer start a
					// drag.
					enabledStr();

					// Each of the six calls puts a different slot first, followed by the other
					// five. SoundStr only acts when its first slot is the dragged one, so one drop
					// plays at most one sound, and a drop onto the slot itself plays none.
					SoundStr(view, dropTarget, GreenColorSwappingText_Boiling,
							Boiling, GreenColorSwappingText_Sedimentation,
							Sedimentation, GreenColorSwappingText_Chlorination,
							Chlorination, GreenColorSwappingText_Coagulation,
							Coagulation, GreenColorSwappingText_Filteration,
							Filteration, GreenColorSwappingText_Aeration,
							Aeration);

					SoundStr(view, dropTarget,

					GreenColorSwappingText_Sedimentation, Sedimentation,
							GreenColorSwappingText_Boiling, Boiling,
							GreenColorSwappingText_Chlorination, Chlorination,
							GreenColorSwappingText_Coagulation, Coagulation,
							GreenColorSwappingText_Filteration, Filteration,
							GreenColorSwappingText_Aeration, Aeration);

					SoundStr(view, dropTarget,

					GreenColorSwappingText_Chlorination, Chlorination,
							GreenColorSwappingText_Boiling, Boiling,
							GreenColorSwappingText_Sedimentation, Sedimentation,
							GreenColorSwappingText_Coagulation, Coagulation,
							GreenColorSwappingText_Filteration, Filteration,
							GreenColorSwappingText_Aeration, Aeration);

					SoundStr(view, dropTarget,

					GreenColorSwappingText_Coagulation, Coagulation,
							GreenColorSwappingText_Boiling, Boiling,
							GreenColorSwappingText_Sedimentation, Sedimentation,
							GreenColorSwappingText_Chlorination, Chlorination,
							GreenColorSwappingText_Filteration, Filteration,
							GreenColorSwappingText_Aeration, Aeration);
					SoundStr(view, dropTarget,

					GreenColorSwappingText_Filteration, Filteration,
							GreenColorSwappingText_Boiling, Boiling,
							GreenColorSwappingText_Sedimentation, Sedimentation,
							GreenColorSwappingText_Chlorination, Chlorination,
							GreenColorSwappingText_Coagulation, Coagulation,
							GreenColorSwappingText_Aeration, Aeration);
					SoundStr(view, dropTarget,

					GreenColorSwappingText_Aeration, Aeration,
							GreenColorSwappingText_Boiling, Boiling,
							GreenColorSwappingText_Sedimentation, Sedimentation,
							GreenColorSwappingText_Chlorination, Chlorination,
							GreenColorSwappingText_Coagulation, Coagulation,
							GreenColorSwappingText_Filteration, Filteration);

					// The one-second delay lets the feedback sound of the last match start before
					// the closing clip.
					if(k==6){
						postThreadDelayed(new Runnable() {
							

							@Override
							public void run() {
								ResourceUtil.playAudio("cbse_g07_s02_l18_welldone");
							}
						}, 1000);
					}

				}
				break;
			// Every slot's listener accepted the drag, so all six receive this event and each
			// hides all shadows. The case then falls into default, which only breaks.
			case DragEvent.ACTION_DRAG_ENDED:

				if (view != null) {
					GreenColorSwappingTextShadow_1.setVisibility(View.INVISIBLE);
					GreenColorSwappingTextShadow_2.setVisibility(View.INVISIBLE);
					GreenColorSwappingTextShadow_3.setVisibility(View.INVISIBLE);
					GreenColorSwappingTextShadow_4.setVisibility(View.INVISIBLE);
					GreenColorSwappingTextShadow_5.setVisibility(View.INVISIBLE);
					GreenColorSwappingTextShadow_6.setVisibility(View.INVISIBLE);
				}

			default:
				break;
			}
			return true;
		}

	}

	/**
	 * The player passed to the callback is released on completion. Stage 1, the only value used in
	 * this class, unlocks all controls after the intro.
	 */
	public void playAudio(final int stage, String audio_filename) {
		ResourceUtil.playAudio(audio_filename, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.release();
				if (stage == 1) {
					GreenColorSwappingText_Boiling.setEnabled(true);
					GreenColorSwappingText_Sedimentation.setEnabled(true);
					GreenColorSwappingText_Chlorination.setEnabled(true);
					GreenColorSwappingText_Coagulation.setEnabled(true);
					GreenColorSwappingText_Filteration.setEnabled(true);
					GreenColorSwappingText_Aeration.setEnabled(true);

					TapImage1_Boiling.setEnabled(true);
					TapImage2_Sedimentation.setEnabled(true);
					TapImage3_Chlorination.setEnabled(true);
					TapImage4_Coagulation.setEnabled(true);
					TapImage5_Filteration.setEnabled(true);
					TapImage6_Aeration.setEnabled(true);
					Cross_videoImage.setEnabled(true);
				}

			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		default:
			break;
		}
	}

	/**
	 * Locks a slot once it holds its own description. onDrag checks the same condition before
	 * calling, and the check is repeated here.
	 */
	public void dragStr(final View view, final View dropTarget,
			 View text1, View text2,View text3,  View text4,
			 View text5, final TextView text7,
			 String string) {
		if (view != null) {

			ViewGroup owner = (ViewGroup) view.getParent();

			if (ViewHelper.equalsTextViewString(text7, string)) {

				ResourceUtil
						.setBackgroundCompat(
								text7,
								new BitmapDrawable(getResources(), ResourceUtil
										.getPngBitmap("t2_2b04")));

				// The arguments map to translationX from 0 to -22 and translationY from 0 to 0,
				// with alpha and both scales from 1.0 to 1.0. As a result, only a 22-pixel shift
				// to the left plays, over 300 ms after a 300 ms delay.
				animSet(text7, 1, 0, -22, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
						1.0f, 300, 300);
				text7.setEnabled(false);

				text7.clearAnimation();
				// Removing and re-adding the dragged slot appends it to the end of its parent's
				// child list, so it is drawn above its siblings. It keeps its layout params.
				owner.removeView(view);
				owner.addView(view);

			}

		}
	}

	/**
	 * Plays a sound when view is text1 and the drop target is one of the other five slots. The
	 * wrong sound plays only when neither slot now holds its own text. Example: the Boiling slot,
	 * which shows Chlorination, is dropped on the Chlorination slot. After the swap the target
	 * matches Chlorination, so the positive sound plays.
	 */
	public void SoundStr(View view, View dropTarget, TextView text1,
			String string1, TextView text2, String string2, TextView text3,
			String string3, TextView text4, String string4, TextView text5,
			String string5, TextView text6, String string6) {
		if (view == text1 && dropTarget == text2) {

			if (!ViewHelper.equalsTextViewString(text1, string1)
					&& !ViewHelper.equalsTextViewString(text2, string2)) {
				ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");

			} else {
				ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
			}
		} else if (view == text1 && dropTarget == text3) {
			if (!ViewHelper.equalsTextViewString(text1, string1)
					&& !ViewHelper.equalsTextViewString(text3, string3)) {
				ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");

			} else {
				ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
			}
		} else if (view == text1 && dropTarget == text4) {
			if (!ViewHelper.equalsTextViewString(text1, string1)
					&& !ViewHelper.equalsTextViewString(text4, string4)) {
				ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");

			} else {
				ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
			}
		} else if (view == text1 && dropTarget == text5) {
			if (!ViewHelper.equalsTextViewString(text1, string1)
					&& !ViewHelper.equalsTextViewString(text5, string5)) {
				ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");

			} else {
				ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
			}
		} else if (view == text1 && dropTarget == text6) {
			if (!ViewHelper.equalsTextViewString(text1, string1)
					&& !ViewHelper.equalsTextViewString(text6, string6)) {
				ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");

			} else {
				ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
			}
		}
	}

	/**
	 * Builds one animator for each of alpha, translationY, translationX, scaleX and scaleY from
	 * the from/to pairs. All share duration and startTime as start delay, and the five are grouped
	 * in an AnimatorSet handed to ViewHelper.playTogetherAndShow.
	 */
	public void animSet(final View view, final int flag, int from_x, int to_x,
			int from_y, int to_y, float alpha_from, float alpha_to,
			float scale_from_x, float scale_to_x, float scale_from_y,
			float scale_to_y, int duration, int startTime) {
		ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha",
				new float[] { alpha_from, alpha_to });
		alpha.setDuration(duration);
		alpha.setStartDelay(startTime);
		alpha.start();
		ObjectAnimator yObjectInlist = ViewHelper.playFloatReturn(view,
				"translationY", new float[] { from_y, to_y }, duration,
				startTime);
		ObjectAnimator xObjectInlist = ViewHelper.playFloatReturn(view,
				"translationX", new float[] { from_x, to_x }, duration,
				startTime);
		ObjectAnimator scaleXInlist = ViewHelper.playFloatReturn(view,
				"scaleX", new float[] { scale_from_x, scale_to_x }, duration,
				startTime);
		ObjectAnimator scaleYInlist = ViewHelper.playFloatReturn(view,
				"scaleY", new float[] { scale_from_y, scale_to_y }, duration,
				startTime);
		// The end callback switches on flag, but no case does anything yet.
		scaleYInlist.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				switch (flag) {
				case 1:

					break;

				default:
					break;
				}
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}
		});
		AnimatorSet set = new AnimatorSet();
		ViewHelper.playTogetherAndShow(set, new Animator[] { alpha, yObjectInlist,
				xObjectInlist, scaleXInlist, scaleYInlist }, view, 0);
	}

}
