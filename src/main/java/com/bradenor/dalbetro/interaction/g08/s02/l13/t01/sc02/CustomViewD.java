/*
 * Builds a drag-and-drop sorting screen of six instrument tiles and six drop targets, with three
 * group labels that fade in while the tiles slide up into place. Dragging is wired up only when
 * the intro audio completes: each tile gets a touch listener that starts a platform drag, and each
 * target gets its own MyDragListener. A target accepts only the two tiles its switch names. On an
 * accepted drop it shows that instrument, removes its own listener and dims the tile. Any other
 * tile is sent back through onDragEvent. The static dragview carries the touched tile from touch
 * to drop, and drop_counter reaching 16 plays the final clip.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewD extends RelativeLayout {
	public RelativeLayout rootContainer;
	/**
	 * Set on every ACTION_DOWN and read at drop time to learn which tile is being dragged; being
	 * static, it is shared by every instance of this view.
	 */
	public static RelativeLayout dragview;
	public RelativeLayout guitarDragREL, guitarDROPREL, fluteDragREL, fluteDROPREL, drumDragREL, drumDROPREL,
			tablaDragREL, tablaDROPREL, voilinDragREL, voilinDROPREL, saxophnDragREL, saxophnDROPREL;

	public LinearLayout stretchedStringLIN, stretchedMembraneLIN, AircolumnLIN;

	/**
	 * One flag per drop target, set when that target accepts a tile; by the code's pairings SM
	 * covers the drum and tabla targets, SS the guitar and violin targets, and AC the flute and
	 * saxophone targets.
	 */
	public boolean dropSM1 = false;
	public boolean dropSM2 = false;
	public boolean dropSS1 = false;
	public boolean dropSS2 = false;
	public boolean dropAC1 = false;
	public boolean dropAC2 = false;
	/**
	 * Starts at 10 and gains one per accepted drop, so six accepted drops bring it to 16, the
	 * value checked to play the completion clip.
	 */
	public int drop_counter = 10;
	public ImageView drumImgVwDrop, tablaImgVwDrop, guitarImgVwDrop, voilinImgVwDrop, fluteImgVwDrop,
			saxophnImgVwDrop;
	public TextView drumTxtVwDrop, tablaTxtVwDrop, guitarTxtVwDrop, voilinTxtVwDrop, fluteTxtVwDrop,
			saxophnTxtVwDrop;
	public ImageView dragguitarImgVw, dragvoilinImgVw, dragfluteImgVw, dragsaxophnImgVw, dragtablaImgVw,
			dragdrumImgVw;
	public LayoutInflater mInflator;

	/**
	 * Last event passed to onDragEvent; a rejected drop replays it to animate the tile back.
	 */
	public DragEvent globalEvent;

	/**
	 * Indexed by setAudioHandler: index 2 plays on each accepted drop, 3 when a tile is sent back,
	 * and 4 when all six targets are filled.
	 */
	public static String audioFileIds[] = {
			"cbse_g08_s02_l13_t01_sc02_2a", // 0
			"cbse_g08_s02_l13_t01_sc02_2b", // 1
			"cbse_g08_s02_l13_t01_positive_sfx", // 2
			"cbse_g08_s02_l13_t01_negative_sfx", // 3
			"cbse_g08_s02_l13_t01_positive_sfx_01"

	};

	/**
	 * pos must be 0 to 4, since the array is indexed directly and anything else throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void setAudioHandler(int pos) {

		ResourceUtil.playAudio(audioFileIds[pos]);
	}

	public CustomViewD(Context context) {
		super(context);

		mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added as this view's only child; every findViewById
		// below depends on these ids existing in that layout.
		rootContainer = (RelativeLayout) mInflator.inflate(R.layout.cbse_g08_s02_l13_t01_sc02, null);

		this.addView(rootContainer);
		guitarDragREL = (RelativeLayout) rootContainer.findViewById(R.id.relguitarDRAGsc02);
		guitarDROPREL = (RelativeLayout) rootContainer.findViewById(R.id.relguitarDROPsc2);
		fluteDragREL = (RelativeLayout) rootContainer.findViewById(R.id.relfluteDRAGsc02);
		fluteDROPREL = (RelativeLayout) rootContainer.findViewById(R.id.relfluteDROPsc02);
		drumDragREL = (RelativeLayout) rootContainer.findViewById(R.id.reldrumDRAGsc02);
		drumDROPREL = (RelativeLayout) rootContainer.findViewById(R.id.reldrumDROPsc02);
		tablaDragREL = (RelativeLayout) rootContainer.findViewById(R.id.reltablaDRAGsc02);
		tablaDROPREL = (RelativeLayout) rootContainer.findViewById(R.id.reltablaDROPsc02);
		voilinDragREL = (RelativeLayout) rootContainer.findViewById(R.id.relvoilinDRAGsc02);
		voilinDROPREL = (RelativeLayout) rootContainer.findViewById(R.id.relvoilinDROPsc02);
		saxophnDragREL = (RelativeLayout) rootContainer.findViewById(R.id.relsaxophnDRAGsc02);
		saxophnDROPREL = (RelativeLayout) rootContainer.findViewById(R.id.relsaxophoneDROPsc02);

		stretchedStringLIN = (LinearLayout) rootContainer.findViewById(R.id.linStretchedstring);
		stretchedMembraneLIN = (LinearLayout) rootContainer.findViewById(R.id.linStretchedMebrane);
		AircolumnLIN = (LinearLayout) rootContainer.findViewById(R.id.linAirColumn);

		// Labels start fully transparent so the delayed alpha animations below fade them in from
		// nothing.
		stretchedStringLIN.setAlpha(0f);
		stretchedMembraneLIN.setAlpha(0f);
		AircolumnLIN.setAlpha(0f);

		drumImgVwDrop = (ImageView) rootContainer.findViewById(R.id.ivdrumDROPsc02);
		tablaImgVwDrop = (ImageView) rootContainer.findViewById(R.id.ivtablaDROPsc02);
		guitarImgVwDrop = (ImageView) rootContainer.findViewById(R.id.ivguitarDROPsc02);
		voilinImgVwDrop = (ImageView) rootContainer.findViewById(R.id.ivvoilinDROPsc02);
		fluteImgVwDrop = (ImageView) rootContainer.findViewById(R.id.ivfluteDROPsc02);
		saxophnImgVwDrop = (ImageView) rootContainer.findViewById(R.id.ivsaxophoneDROPsc02);

		drumTxtVwDrop = (TextView) rootContainer.findViewById(R.id.txtvdrumDROPsc02);
		tablaTxtVwDrop = (TextView) rootContainer.findViewById(R.id.txtvtablaDROPsc02);
		guitarTxtVwDrop = (TextView) rootContainer.findViewById(R.id.txtvguitarDROPsc02);
		voilinTxtVwDrop = (TextView) rootContainer.findViewById(R.id.txtvvoilinDROPsc02);
		fluteTxtVwDrop = (TextView) rootContainer.findViewById(R.id.txtvfluteDROPsc02);
		saxophnTxtVwDrop = (TextView) rootContainer.findViewById(R.id.txtvsaxophoneDROPsc02);

		dragguitarImgVw = (ImageView) rootContainer.findViewById(R.id.ivguitardragsc2);
		dragvoilinImgVw = (ImageView) rootContainer.findViewById(R.id.ivoilindragsc02);
		dragfluteImgVw = (ImageView) rootContainer.findViewById(R.id.ivflutedragsc2);
		dragsaxophnImgVw = (ImageView) rootContainer.findViewById(R.id.ivsaxophndragsc02);
		dragtablaImgVw = (ImageView) rootContainer.findViewById(R.id.ivtabladragsc02);
		dragdrumImgVw = (ImageView) rootContainer.findViewById(R.id.ivdrumdragsc02);

		dragguitarImgVw.setImageBitmap(
				ResourceUtil.getPngBitmap("t1_010203_17"));
		dragvoilinImgVw.setImageBitmap(
				ResourceUtil.getPngBitmap("t1_010203_18"));
		dragfluteImgVw.setImageBitmap(
				ResourceUtil.getPngBitmap("t1_010203_08"));
		dragsaxophnImgVw.setImageBitmap(
				ResourceUtil.getPngBitmap("t1_010203_07"));
		dragtablaImgVw
				.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_09"));
		dragdrumImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_10"));

		// Label fades start at 1800, 1900 and 2000 ms, after all tiles have begun sliding in.
		runAnimationFade(stretchedStringLIN, 0, 1, 500, 1900);
		runAnimationFade(stretchedMembraneLIN, 0, 1, 500, 1800);
		runAnimationFade(AircolumnLIN, 0, 1, 500, 2000);

		// Each tile is first moved off-screen to the y for 1000 dp, then animated to 440 dp over
		// 500 ms; delays run from 1000 ms for the guitar to 1500 ms for the drum, so tiles arrive
		// one after another.
		drumDragREL.setY(ResourceUtil.getPixelsForDpX(1000));
		runAnimationTrans(drumDragREL, "y", 500, 1500, ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(440));

		tablaDragREL.setY(ResourceUtil.getPixelsForDpX(1000));
		runAnimationTrans(tablaDragREL, "y", 500, 1400, ResourceUtil.getPixelsForDpX(1000),
				ResourceUtil.getPixelsForDpX(440));

		guitarDragREL.setY(ResourceUtil.getPixelsForDpX(1000));
		runAnimationTrans(guitarDragREL, "y", 500, 1000, ResourceUtil.getPixelsForDpX(1000),
				ResourceUtil.getPixelsForDpX(440));

		fluteDragREL.setY(ResourceUtil.getPixelsForDpX(1000));
		runAnimationTrans(fluteDragREL, "y", 500, 1100, ResourceUtil.getPixelsForDpX(1000),
				ResourceUtil.getPixelsForDpX(440));

		voilinDragREL.setY(ResourceUtil.getPixelsForDpX(1000));
		runAnimationTrans(voilinDragREL, "y", 500, 1200, ResourceUtil.getPixelsForDpX(1000),
				ResourceUtil.getPixelsForDpX(440));

		saxophnDragREL.setY(ResourceUtil.getPixelsForDpX(1000));
		runAnimationTrans(saxophnDragREL, "y", 500, 1300, ResourceUtil.getPixelsForDpX(1000),
				ResourceUtil.getPixelsForDpX(440));

		// Releases the shared media player when ResourceUtil reports the screen destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

		// Dragging is enabled only after the intro audio has finished
		ResourceUtil.playAudio("cbse_g08_s02_l13_t01_sc02_2a",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Attaching listeners inside the completion callback means no tile can be
						// dragged and no target reacts until the intro clip has finished.
						saxophnDragREL.setOnTouchListener(new MyOnTouchListener());
						guitarDragREL.setOnTouchListener(new MyOnTouchListener());
						fluteDragREL.setOnTouchListener(new MyOnTouchListener());
						voilinDragREL.setOnTouchListener(new MyOnTouchListener());
						drumDragREL.setOnTouchListener(new MyOnTouchListener());
						tablaDragREL.setOnTouchListener(new MyOnTouchListener());

						// Each target gets its own listener instance, but all of them read and
						// write this view's shared fields and flags.
						drumDROPREL.setOnDragListener(new MyDragListener(getContext()));
						tablaDROPREL.setOnDragListener(new MyDragListener(getContext()));
						guitarDROPREL.setOnDragListener(new MyDragListener(getContext()));
						voilinDROPREL.setOnDragListener(new MyDragListener(getContext()));
						fluteDROPREL.setOnDragListener(new MyDragListener(getContext()));
						saxophnDROPREL.setOnDragListener(new MyDragListener(getContext()));
					}
				});
	}

	/**
	 * Starts a drag on ACTION_DOWN with an empty ClipData, passing the touched tile as local state
	 * so the drop handler can read it back through getLocalState. It returns true for every action
	 * so the tile keeps the whole gesture.
	 */
	final class MyOnTouchListener implements OnTouchListener {
		public MyOnTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
				ClipData data = ClipData.newPlainText("", "");
				MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
				view.startDrag(data, shadowBuilder, view, 0);

				int[] position = new int[2];
				dragview = (RelativeLayout) view;
				dragview.getLocationOnScreen(position);
				return true;
			} else {
				return true;
			}
		}
	}

	/**
	 * Uses the superclass constructor so the drag shadow is drawn from the touched tile itself.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {
		public static Drawable shadow;
		public View myView;

		public MyDragShadowBuilder(View v) {
			super(v);
			myView = v;
		}
	}

	/**
	 * Handles drag events for one drop target: it highlights the target while a tile hovers, then
	 * accepts or rejects the tile on drop.
	 */
	public class MyDragListener implements OnDragListener {
		public Context context;
		public LayoutInflater mInflater;

		public boolean DEBUG = true;

		public MyDragListener(Context c) {
			this.context = c;
		}

		@Override
		public boolean onDrag(View v, DragEvent event) {
			// Assumes every view this listener is attached to is a RelativeLayout.
			RelativeLayout targetView = (RelativeLayout) v;
			int action = event.getAction();

			switch (action) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				int x = (int) event.getX();
				int y = (int) event.getY();

				if (DEBUG) {
					String message = " CLASSr here ::" + x + ", " + y + "  getTop" + v.getTop();
				}

				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				// Highlights the hovered target and grows it to 1.1 scale.
				v.setBackgroundColor(Color.parseColor("#4ffeff"));
				SCaleAnimUp((RelativeLayout) v);
				break;

			case DragEvent.ACTION_DRAG_EXITED:
				// Restores the resting colour from the content description, so every drop target's
				// description must be a colour string Color.parseColor accepts, or this throws.
				v.setBackgroundColor(Color.parseColor(v.getContentDescription().toString()));
				SCaleAnimDown((RelativeLayout) v);
				break;

			case DragEvent.ACTION_DROP:

				// Shrinks the target back from its hover scale before the tile is judged.
				SCaleAnimDown((RelativeLayout) v);
				boolean flag = true;
				// Each block below matches the target by id, then checks dragview against the two
				// tiles that target accepts.
				if ((v.getId() == R.id.reldrumDROPsc02)) {
					switch (dragview.getId()) {

					case R.id.reldrumDRAGsc02:
						drumImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_01"));
						drumTxtVwDrop.setText("Drum");
						dropSM1 = true;
						drop_counter++;
						break;

					case R.id.reltablaDRAGsc02:
						drumImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_04"));
						drumTxtVwDrop.setText("Tabla");
						dropSM1 = true;
						drop_counter++;
						break;

					// A tile from another group is rejected. The stored globalEvent is replayed
					// through onDragEvent to animate the tile back and play clip 3, the target
					// gets a fixed background, and false is returned at once, skipping the accept
					// steps below.
					default:
						flag = false;
						onDragEvent(globalEvent);
						targetView.setBackgroundColor(Color.parseColor("#fffece"));
						return flag;
					}

					// Detaching the listener stops the filled target from taking another tile, so
					// it can add to drop_counter only once.
					if (dropSM1)
						drumDROPREL.setOnDragListener(null);

					flag = true;
				}

				if ((v.getId() == R.id.reltablaDROPsc02)) {
					switch (dragview.getId()) {
					case R.id.reldrumDRAGsc02:
						tablaImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_01"));
						tablaTxtVwDrop.setText("Drum");
						dropSM2 = true;
						drop_counter++;
						break;

					case R.id.reltablaDRAGsc02:
						tablaImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_04"));
						tablaTxtVwDrop.setText("Tabla");
						dropSM2 = true;
						drop_counter++;
						break;

					default:

						flag = false;
						onDragEvent(globalEvent);
						targetView.setBackgroundColor(Color.parseColor("#fffece"));
						return flag;
					}
					if (dropSM2)
						tablaDROPREL.setOnDragListener(null);

					flag = true;
				}

				// The guitar and violin targets accept only the guitar or violin tile.
				if ((v.getId() == R.id.relguitarDROPsc2)) {
					switch (dragview.getId()) {
					case R.id.relguitarDRAGsc02:
						guitarImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_02"));
						guitarTxtVwDrop.setText("Guitar");
						dropSS1 = true;
						drop_counter++;
						break;

					case R.id.relvoilinDRAGsc02:
						guitarImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_05"));
						guitarTxtVwDrop.setText("Violin");
						dropSS1 = true;
						drop_counter++;
						break;

					default:

						flag = false;
						onDragEvent(globalEvent);
						targetView.setBackgroundColor(Color.parseColor("#fffece"));
						return flag;
					}
					if (dropSS1)
						guitarDROPREL.setOnDragListener(null);
					flag = true;
				}

				if ((v.getId() == R.id.relvoilinDROPsc02)) {
					switch (dragview.getId()) {
					case R.id.relguitarDRAGsc02:
						voilinImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_02"));
						voilinTxtVwDrop.setText("Guitar");
						dropSS2 = true;
						drop_counter++;
						break;

					case R.id.relvoilinDRAGsc02:
						voilinImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_05"));
						voilinTxtVwDrop.setText("Violin");
						dropSS2 = true;
						drop_counter++;
						break;

					default:

						flag = false;
						onDragEvent(globalEvent);
						targetView.setBackgroundColor(Color.parseColor("#fffece"));
						return flag;
					}
					if (dropSS2)
						voilinDROPREL.setOnDragListener(null);
					flag = true;
				}

				// The flag is true only after an accepted drop. The flute and saxophone targets
				// accept only the flute or saxophone tile.
				if ((v.getId() == R.id.relfluteDROPsc02)) {
					switch (dragview.getId()) {
					case R.id.relfluteDRAGsc02:
						fluteImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_03"));
						fluteTxtVwDrop.setText("Flute");
						dropAC1 = true;
						drop_counter++;
						break;

					case R.id.relsaxophnDRAGsc02:
						fluteImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_06"));
						fluteTxtVwDrop.setText("Saxophone");
						dropAC1 = true;
						drop_counter++;
						break;

					default:

						flag = false;
						onDragEvent(globalEvent);
						targetView.setBackgroundColor(Color.parseColor("#fffece"));
						return flag;
					}
					if (dropAC1)
						fluteDROPREL.setOnDragListener(null);
					flag = true;
				}

				if ((v.getId() == R.id.relsaxophoneDROPsc02)) {
					switch (dragview.getId()) {
					case R.id.relfluteDRAGsc02:
						saxophnImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_03"));
						saxophnTxtVwDrop.setText("Flute");
						dropAC2 = true;
						drop_counter++;
						break;

					case R.id.relsaxophnDRAGsc02:
						saxophnImgVwDrop.setImageBitmap(
								ResourceUtil.getPngBitmap("t1_010203_06"));
						saxophnTxtVwDrop.setText("Saxophone");
						dropAC2 = true;
						drop_counter++;
						break;

					default:

						flag = false;
						onDragEvent(globalEvent);
						targetView.setBackgroundColor(Color.parseColor("#fffece"));
						return flag;
					}
					if (dropAC2)
						saxophnDROPREL.setOnDragListener(null);
					flag = true;
				}

				// flag can only be true here, since every rejection returns earlier. The accepted
				// tile is dimmed to half alpha and disabled, and a disabled view no longer passes
				// touches to its OnTouchListener, so it cannot be dragged again.
				if (flag) {
					RelativeLayout imageView = (RelativeLayout) event.getLocalState();
					imageView.setAlpha(0.5f);
					imageView.setEnabled(false);
				}

				// Returns the filled target to its resting colour after the hover highlight.
				targetView.setBackgroundColor(Color.parseColor(targetView.getContentDescription().toString()));

				// Plays the clip for an accepted drop: six drops take drop_counter from 10 to 16.
				playAssociatedComponents(2);
				// The counter starts at 10, so 16 means all six targets are filled
				if (drop_counter == 16)
					playAssociatedComponents(4);
				return flag;

			default:
				break;
			}

			return true;
		}
	}

	@Override
	public boolean onDragEvent(DragEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		globalEvent = event;
		String message = "ONDRAGEVENT out :: " + x + ", " + y;
		if ((event.getAction() == DragEvent.ACTION_DROP) || (event.getAction() == DragEvent.ACTION_DRAG_EXITED)) {

			String dropMessage = "ONDRAGEVENT it is :: " + x + ", " + y;
			// Makes sure the tile is shown before it animates back.
			dragview.setVisibility(View.VISIBLE);

			int[] position = new int[2];
			dragview.getLocationOnScreen(position);

			ObjectAnimator mAnimatorX = ObjectAnimator.ofFloat(dragview, "translationX",
					new float[] { x - (dragview.getWidth() / 2) - position[0], 0 });
			ObjectAnimator mAnimatorY = ObjectAnimator.ofFloat(dragview, "translationY",
					new float[] { y - (dragview.getHeight() / 2) - position[1] + 10, 0 });

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.setDuration(500);
			animatorSet.playTogether(mAnimatorX, mAnimatorY);
			animatorSet.start();

			playAssociatedComponents(3);
		}

		return true;
	}

	/**
	 * Scales from 1.1 back to 1.0 about the centre over 100 ms after a 100 ms offset. setFillAfter
	 * keeps the final scale, undoing SCaleAnimUp.
	 */
	public void SCaleAnimDown(View mview) {
		mview.setAlpha(1f);
		ScaleAnimation animation = new ScaleAnimation((float) 1.1, (float) 1.0, (float) 1.1, (float) 1.0,
				mview.getWidth() / 2, mview.getHeight() / 2);
		animation.setDuration(100);
		animation.setFillAfter(true);
		animation.setStartOffset(100);
		mview.startAnimation(animation);
	}

	/**
	 * Grows the view from 1.0 to 1.1 about its centre with the same timing, and keeps that scale
	 * until SCaleAnimDown reverses it.
	 */
	public void SCaleAnimUp(View mview) {
		mview.setAlpha(1f);
		ScaleAnimation animation = new ScaleAnimation((float) 1.0, (float) 1.1, (float) 1.0, (float) 1.1,
				mview.getWidth() / 2, mview.getHeight() / 2);
		animation.setDuration(100);
		animation.setFillAfter(true);
		animation.setStartOffset(100);
		mview.startAnimation(animation);
	}

	/**
	 * Maps 0 to 4 onto the same audioFileIds index; any other value plays nothing, which keeps
	 * setAudioHandler's bounds check out of callers' hands.
	 */
	public void playAssociatedComponents(int tg) {

		switch (tg) {
		case 0:
			setAudioHandler(0);
			break;
		case 1:
			setAudioHandler(1);
			break;
		case 2:
			setAudioHandler(2);
			break;
		case 3:
			setAudioHandler(3);
			break;
		case 4:
			setAudioHandler(4);
			break;

		default:
			break;
		}
	}

	/**
	 * Animates alpha from from to to over time ms, starting after delay ms.
	 */
	public void runAnimationFade(View targetView, float from, float to, int time, int delay) {

		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator mAnimatorfade = ObjectAnimator.ofFloat(targetView, "alpha", new float[] { from, to });
		animatorSet.play(mAnimatorfade);

		animatorSet.setDuration(time);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}

	/**
	 * Animates the property named by translateType, such as "y", from from to to.
	 */
	public void runAnimationTrans(View targetView, String translateType, int time, int delay, float from, float to) {

		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator mAnimatorfade = ObjectAnimator.ofFloat(targetView, translateType, new float[] { from, to });
		animatorSet.play(mAnimatorfade);

		animatorSet.setDuration(time);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}

}
