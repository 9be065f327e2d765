/*
 * A two-phase drag-and-drop sorting screen. In the first phase the user long-presses one of two
 * picture tiles and drops it on the matching target image. A correct drop reveals both images,
 * plays feedback and, after a timed chain, calls showScrollLayout, whose overlay tap calls
 * calltextDrag to start the second phase. There each text tile in a bottom row is dropped on a
 * left or right area: checktextMatch judges it by the tag onLongClick set, a correct tile moves
 * into a prebuilt slot on that side, and a wrong one goes to the end of the row. onLongClick
 * stores the dragged view in dragImage or dragText, and onDrag reads those fields when the drop
 * arrives, so each drop is judged against the latest long press.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as its own long-click and drag listener, so one onLongClick and one onDrag serve every
 * draggable tile and every drop target.
 */
public class CustomView_t2_04a extends DisposableRelativeLayout implements
		View.OnLongClickListener, View.OnDragListener {
	/**
	 * The two draggable picture tiles (the ...Drag views) and the two target images they must land
	 * on. The targets stay disabled until the intro narration finishes.
	 */
	public ImageView summerImageDrag, winterImageDrag, summerImage,
			winterImage;
	public RelativeLayout middleImageLay, hor_scrollview_id_bottom, blackOverlay, blackOverlayImage,
			dummyLay, bottomImageLayDummy, bottomImageLay;
	public RelativeLayout scrollLay, rightScrollLay;
	public boolean dragImageFlag;
	public Context context;
	/**
	 * Loaded once in the constructor and reused for the shake on both drop labels.
	 */
	public Animation shake;
	/**
	 * Text tile from the latest long press. checktextMatch reads its tag, and the drop branches
	 * read its first child TextView.
	 */
	public RelativeLayout dragText;
	/**
	 * Apart from leftScrollLay, which is the left drop area, these are text tiles. Together with
	 * highPressureBelt they carry the ten tags that checktextMatch splits five to each side.
	 */
	public RelativeLayout hotterLand, colderLand, lowPressureBelt, landToSea,
			darkClouds, windWater, leftScrollLay, seaToLand, dryWind, noRain;
	public RelativeLayout highPressureBelt;
	public TextView wellDoneText;
	/**
	 * Feedback labels over each drop area. Each is filled with the dropped text, coloured green or
	 * red, shaken, then hidden again.
	 */
	public TextView dropTextRight, dropTextLeft;
	/**
	 * Next free slot in addLayoutLeft or addLayoutRight, advanced once per correct drop. Five tags
	 * map to each side, and the parent check in the drop step stops a tile being placed twice, so
	 * only indexes 0 to 4 are read.
	 */
	public int indexRight, indexLeft;
	/**
	 * Picture tile from the latest long press. Its tag decides whether a drop on summerImage or
	 * winterImage is right.
	 */
	public ImageView dragImage;
	public LinearLayout hor_outer_layout_id_left, hor_outer_layout_id_right;
	/**
	 * Five prebuilt slot views per side, inflated up front and attached only when a correct tile
	 * lands. textdropLeft and textdropRight hold each slot's TextView.
	 */
	public View addLayoutLeft[] = new View[5];
	public View addLayoutRight[] = new View[5];
	public TextView textdropLeft[] = new TextView[5];
	public TextView textdropRight[] = new TextView[5];
	/**
	 * The bottom row holding the text tiles not yet placed. When its child count reaches zero, the
	 * drop steps treat the activity as finished.
	 */
	public LinearLayout scrollBottomParent;
	/**
	 * Runs the fade and slide animations used throughout the screen.
	 */
	public AnimationHelper viewAnimation;

	/**
	 * Builds the screen and wires the picture-drag listeners, but leaves the targets disabled
	 * until the intro narration ends. Text dragging is wired later by calltextDrag.
	 */
	public CustomView_t2_04a(final Context context) {
		super(context);
		this.context = context;
		indexRight = indexLeft = 0;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout relativeLayout1 = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l07_t02_sc_t2_04a, null);
		addView(relativeLayout1);
		summerImageDrag = (ImageView) findViewById(R.id.summerImageDrag);
		winterImageDrag = (ImageView) findViewById(R.id.winterImageDrag);
		summerImage = (ImageView) findViewById(R.id.summerImage);
		winterImage = (ImageView) findViewById(R.id.winterImage);
		middleImageLay = (RelativeLayout) findViewById(R.id.middleImageLay);
		hor_scrollview_id_bottom = (RelativeLayout) findViewById(R.id.hor_scrollview_id_bottom);
		blackOverlay = (RelativeLayout) findViewById(R.id.blackOverlay);
		blackOverlayImage = (RelativeLayout) findViewById(R.id.blackOverlayImage);
		dummyLay = (RelativeLayout) findViewById(R.id.dummyLay);
		bottomImageLayDummy = (RelativeLayout) findViewById(R.id.bottomImageLayDummy);
		bottomImageLay = (RelativeLayout) findViewById(R.id.bottomImageLay);
		scrollLay = (RelativeLayout) findViewById(R.id.scrollLay);
		rightScrollLay = (RelativeLayout) findViewById(R.id.rightScrollLay);
		leftScrollLay = (RelativeLayout) findViewById(R.id.leftScrollLay);
		hor_outer_layout_id_left = (LinearLayout) findViewById(R.id.hor_outer_layout_id_left);
		hor_outer_layout_id_right = (LinearLayout) findViewById(R.id.hor_outer_layout_id_right);
		scrollBottomParent = (LinearLayout) findViewById(R.id.hor_layout_parent_bottom);
		hotterLand = (RelativeLayout) findViewById(R.id.hotterLand);
		colderLand = (RelativeLayout) findViewById(R.id.colderLand);
		lowPressureBelt = (RelativeLayout) findViewById(R.id.lowPressureBelt);
		landToSea = (RelativeLayout) findViewById(R.id.landToSea);
		darkClouds = (RelativeLayout) findViewById(R.id.darkClouds);
		windWater = (RelativeLayout) findViewById(R.id.windWater);
		seaToLand = (RelativeLayout) findViewById(R.id.seaToLand);
		dryWind = (RelativeLayout) findViewById(R.id.dryWind);
		noRain = (RelativeLayout) findViewById(R.id.noRain);
		wellDoneText = (TextView) findViewById(R.id.welldoneText);
		dropTextRight = (TextView) findViewById(R.id.dropTextRight);
		dropTextLeft = (TextView) findViewById(R.id.dropTextLeft);
		highPressureBelt = (RelativeLayout) findViewById(R.id.highPressureBelt);
		viewAnimation = new AnimationHelper();

		// The row is passed as parent with attachToRoot false, so each slot gets the row's layout
		// params without being added yet. onDrag adds the slots one by one.
		for (int i = 0; i < 5; i++) {
			addLayoutLeft[i] = LayoutInflater.from(context).inflate(
					R.layout.cbse_g07_s02_l07_t02_sc_t2_04a_droptext,
					hor_outer_layout_id_left, false);
			textdropLeft[i] = (TextView) addLayoutLeft[i]
					.findViewById(R.id.dropText);
		}
		for (int i = 0; i < 5; i++) {
			addLayoutRight[i] = LayoutInflater.from(context).inflate(
					R.layout.cbse_g07_s02_l07_t02_sc_t2_04a_droptext,
					hor_outer_layout_id_right, false);
			textdropRight[i] = (TextView) addLayoutRight[i]
					.findViewById(R.id.dropText);
		}
		// The completion callback re-enables both targets and arms the overlay tap that reveals
		// the middle and bottom images.
		ResourceUtil.playAudio("cbse_g07_s02_l08_17", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				summerImage.setEnabled(true);
				winterImage.setEnabled(true);
				// Armed only once the narration has ended, so before then this listener is not
				// set.
				blackOverlayImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ResourceUtil.playSfxSound();
						blackOverlayImage.setVisibility(View.GONE);
						dummyLay.setVisibility(View.GONE);
						middleImageLay.setVisibility(View.VISIBLE);
						bottomImageLayDummy.setVisibility(View.GONE);
						bottomImageLay.setVisibility(View.VISIBLE);
						summerImage.setEnabled(true);
						winterImage.setEnabled(true);
					}
				});
			}
		});
		shake = AnimationUtils.loadAnimation(context,
				R.anim.cbse_g07_s02_shake);
		summerImage.setOnDragListener(this);
		winterImage.setOnDragListener(this);
		winterImageDrag.setOnLongClickListener(this);
		summerImageDrag.setOnLongClickListener(this);
		// Disabled here; the audio completion callback above enables them later.
		summerImage.setEnabled(false);
		winterImage.setEnabled(false);
		// On screen teardown, disposes the views and releases the shared media player.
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
	 * Starts the second phase: both drop areas become drag targets and the text tiles become
	 * draggable. wellDoneText also gets the listener, but onLongClick has no case for its id, so a
	 * long press on it only clears the drop feedback.
	 */
	public void calltextDrag() {
		leftScrollLay.setOnDragListener(this);
		rightScrollLay.setOnDragListener(this);
		hotterLand.setOnLongClickListener(this);
		colderLand.setOnLongClickListener(this);
		lowPressureBelt.setOnLongClickListener(this);
		landToSea.setOnLongClickListener(this);
		darkClouds.setOnLongClickListener(this);
		windWater.setOnLongClickListener(this);
		seaToLand.setOnLongClickListener(this);
		dryWind.setOnLongClickListener(this);
		noRain.setOnLongClickListener(this);
		highPressureBelt.setOnLongClickListener(this);
		wellDoneText.setOnLongClickListener(this);
	}

	// Index 1 is the left drop area, index 2 the right one.
	public boolean checktextMatch(String viewName, int index) {
		// The result depends only on the tag of dragText, and an index other than 1 or 2 yields
		// false. Example: a tile tagged dryWind gives true for index 2 and false for index 1.
		boolean ch = false;
		if (index == 1) {
			if (dragText.getTag().toString().equals("hotterLand")
					|| dragText.getTag().toString().equals("lowPressureBelt")
					|| dragText.getTag().toString().equals("seaToLand")
					|| dragText.getTag().toString().equals("darkClouds")
					|| dragText.getTag().toString().equals("windWater")) {
				ch = true;
			} else {
				ch = false;
			}
		} else if (index == 2) {
			if (dragText.getTag().toString().equals("colderLand")
					|| dragText.getTag().toString().equals("highPressureBelt")
					|| dragText.getTag().toString().equals("landToSea")
					|| dragText.getTag().toString().equals("dryWind")
					|| dragText.getTag().toString().equals("noRain")) {
				ch = true;
			} else {
				ch = false;
			}
		}
		return ch;
	}

	/**
	 * Sends the dragged view (the drag's local state) back to its place. The view starts offset so
	 * it appears at the drop point, then both translations animate to 0 over 300 ms after an 800
	 * ms delay. Example: sx 400, width 100, loc[0] 150 and xtra 0 give a start translationX of 400
	 * - 50 - 150 = 200.
	 */
	public void flyBack(DragEvent event, final int sx, final int sy,
			final int xtra, final int ytra) {
		View view = ((View) event.getLocalState());
		view.setVisibility(View.VISIBLE);
		int loc[] = new int[2];
		view.getLocationOnScreen(loc);
		ObjectAnimator mover1 = ObjectAnimator.ofFloat(view, "translationX",
				sx - view.getWidth() / 2 - loc[0]
						+ ResourceUtil.getDpAsPixelX(xtra), 0);
		// The y start uses the same formula plus a fixed 10 pixels. xtra and ytra are dp values
		// converted with getDpAsPixelX.
		ObjectAnimator mover2 = ObjectAnimator.ofFloat(view, "translationY",
				sy - view.getHeight() / 2 - loc[1]
						+ ResourceUtil.getDpAsPixelX(ytra) + 10, 0);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(300);
		animatorSet.setStartDelay(800);
		animatorSet.playTogether(mover1, mover2);
		animatorSet.start();
	}

	/**
	 * Every event returns true, so the registered views keep receiving the drag through to
	 * ACTION_DROP, and only the drop does work. Each drop branch may set dropEvent and delay, and
	 * one postThreadDelayed after the switch runs that final step.
	 */
	@Override
	public boolean onDrag(final View v, DragEvent event) {
		// x and y are relative to the target view v. flyBack combines them with the dragged view's
		// screen location.
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		switch (event.getAction()) {
		case DragEvent.ACTION_DRAG_STARTED:
			break;
		case DragEvent.ACTION_DRAG_EXITED:
			break;
		case DragEvent.ACTION_DROP:
			Runnable dropEvent = null;
			long delay = 0;
			switch (v.getId()) {
			case R.id.summerImage:
				// A right drop runs the reveal sequence. A wrong one plays the negative sound and
				// flies the tile back from the drop point.
				if (dragImage.getTag().equals("summerImageDrag")) {
					ResourceUtil.setBackgroundCompat(summerImage,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t2_04a_b_01")));
					viewAnimation.animateAlpha(summerImage, 0.0f, 1.0f, 500,
							300);
					viewAnimation.animateAlpha(summerImageDrag, 1.0f, 0.0f, 500,
							800);
					// This runnable is posted at once with its own 1000 ms delay, so reassigning
					// dropEvent further down does not drop it.
					dropEvent = new Runnable() {

						@Override
						public void run() {
							viewAnimation.animateAlpha(winterImage, 0, 1, 300,
									500);
							ResourceUtil.setBackgroundCompat(winterImage,
									new BitmapDrawable(getResources(),
											ResourceUtil.getPngBitmap(
													"t2_04a_b_02")));
							viewAnimation.animateAlphaTranslate(winterImageDrag,
									1, 0, 0, ResourceUtil.getDpAsPixelX(200), 0,
									ResourceUtil.getDpAsPixelX(-200), 500, 0);
						}
					};
					postThreadDelayed(dropEvent, 1000);
					ResourceUtil.playAudio("cbse_g07_s02_l08_positive_sfx");
					viewAnimation.animateAlpha(wellDoneText, 0, 1, 500, 1500);
					postThreadDelayed(new Runnable() {

						@Override
						public void run() {
							ResourceUtil.playAudio("cbse_g07_s02_l08_welldone");
						}
					},800);
					// The middle images are shifted by 70 dp and scrollLay is shown and faded in,
					// while a separate post 2500 ms after the drop fades wellDoneText out.
					viewAnimation.animateAlphaTranslate(middleImageLay, 1, 1, 0,
							0, 0, ResourceUtil.getPixelsForDpX(70), 500, 2500);
					viewAnimation.animateAlpha(scrollLay, 0, 1, 500, 2500);
					scrollLay.setVisibility(View.VISIBLE);
					postThreadDelayed(new Runnable() {

						@Override
						public void run() {
							viewAnimation.animateAlpha(wellDoneText, 1, 0, 500,
									0);
						}
					}, 2500);
					// This becomes the final step posted after the switch: showScrollLayout runs
					// 4000 ms after the drop.
					dropEvent = new Runnable() {

						@Override
						public void run() {
							showScrollLayout();
						}
					};
					delay = 4000;
				} else if (dragImage.getTag().equals("winterImageDrag")) {
					ResourceUtil
							.playAudio("cbse_g07_s02_l08_negative_sfx");
					flyBack(event, x, y, 0, 0);
				}
				break;
			// Mirror of the summer branch with the roles swapped. Here the positive sound plays
			// before the reveal runnable is built, and scrollLay's fade gets 2700 where the summer
			// branch passes 2500.
			case R.id.winterImage:
				if (dragImage.getTag().equals("winterImageDrag")) {
					ResourceUtil.setBackgroundCompat(winterImage,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t2_04a_b_02")));
					viewAnimation.animateAlpha(winterImage, 0.0f, 1.0f, 500,
							300);
					viewAnimation.animateAlpha(winterImageDrag, 1.0f, 0.0f, 500,
							800);
					ResourceUtil.playAudio("cbse_g07_s02_l08_positive_sfx");
					dropEvent = new Runnable() {

						@Override
						public void run() {
							viewAnimation.animateAlpha(summerImage, 0, 1, 300,
									500);
							ResourceUtil.setBackgroundCompat(summerImage,
									new BitmapDrawable(getResources(),
											ResourceUtil.getPngBitmap(
													"t2_04a_b_01")));
							viewAnimation.animateAlphaTranslate(summerImageDrag,
									1, 0, 0, ResourceUtil.getDpAsPixelX(-200), 0,
									ResourceUtil.getDpAsPixelX(-200), 500, 0);
						}
					};
					postThreadDelayed(dropEvent, 1000);
					viewAnimation.animateAlpha(wellDoneText, 0, 1, 500, 1500);
					postThreadDelayed(new Runnable() {

						@Override
						public void run() {
							ResourceUtil.playAudio("cbse_g07_s02_l08_welldone");
						}
					},800);
					viewAnimation.animateAlphaTranslate(middleImageLay, 1, 1, 0,
							0, 0, ResourceUtil.getPixelsForDpX(70), 500, 2500);
					viewAnimation.animateAlpha(scrollLay, 0, 1, 500, 2700);
					scrollLay.setVisibility(View.VISIBLE);
					postThreadDelayed(new Runnable() {

						@Override
						public void run() {
							viewAnimation.animateAlpha(wellDoneText, 1, 0, 500,
									0);
						}
					}, 2500);
					dropEvent = new Runnable() {

						@Override
						public void run() {
							showScrollLayout();
						}
					};
					delay = 4000;
				} else if (dragImage.getTag().equals("summerImageDrag")) {
					ResourceUtil
							.playAudio("cbse_g07_s02_l08_negative_sfx");
					flyBack(event, x, y, 700, 0);
				}
				break;
			// Second-phase drop on the left area; index 1 selects the five left tags in
			// checktextMatch.
			case R.id.leftScrollLay:
				if (checktextMatch(
						((TextView) (dragText.getChildAt(0))).getText()
								.toString(), 1)) {
					ResourceUtil
							.playAudio("cbse_g07_s02_l08_positive_sfx");
					// Immediate feedback: the label turns green with the tile's text, shakes, and
					// is faded and hidden after 400 ms. The tile itself moves in the delayed step.
					ResourceUtil.setBackgroundCompat(dropTextLeft, ResourceUtil
							.createColorStateDrawable("#2f7d32", "#2f7d32",
									0));
					ViewHelper.copyText(
							(TextView) (dragText.getChildAt(0)), dropTextLeft);
					dropTextLeft.startAnimation(shake);
					postThreadDelayed(new Runnable() {

						@Override
						public void run() {
							viewAnimation.animateAlpha(dropTextLeft, 1, 0, 300,
									0);
							dropTextLeft.setVisibility(View.INVISIBLE);
						}
					}, 400);

					// Captured in a final local because another long press can replace dragText
					// before the 700 ms step runs.
					final RelativeLayout droppedLeft = dragText;
					dropEvent = new Runnable() {

						@Override
						public void run() {
							// If the tile is no longer in the bottom row it has already been
							// placed. A second queued step for it then does nothing, and the slot
							// index is not advanced twice.
							if (droppedLeft.getParent() != scrollBottomParent) {
								return;
							}
							// Slots are inserted at position 0, so the newest correct tile appears
							// first in the side row.
							View myView = addLayoutLeft[indexLeft];
							hor_outer_layout_id_left.addView(myView, 0);
							TextView dropTextLeft = textdropLeft[indexLeft];
							ViewHelper.copyText(
									(TextView) (droppedLeft.getChildAt(0)),
									dropTextLeft);

							scrollBottomParent.removeView(droppedLeft);
							indexLeft++;
							// Once the last tile has left the row, wellDoneText fades in and the
							// well-done audio follows 800 ms later.
							if (scrollBottomParent.getChildCount() == 0) {
								viewAnimation.animateAlphaTranslate(
										wellDoneText, 0, 1, 0, 0, 0,
										ResourceUtil.getPixelsForDpX(34), 500,
										100);
								postThreadDelayed(new Runnable() {

									@Override
									public void run() {
										ResourceUtil
												.playAudio("cbse_g07_s02_l08_welldone");
									}
								},800);
							}
						}
					};
					delay = 700;
				} else {
					// Wrong answer: the label turns red, shows the tile's text, and shakes after
					// 300 ms.
					ResourceUtil
							.playAudio("cbse_g07_s02_l08_negative_sfx");
					dropTextLeft.setVisibility(View.VISIBLE);
					ResourceUtil.setBackgroundCompat(dropTextLeft, ResourceUtil
							.createColorStateDrawable("#d81a60", "#d81a60", 0));
					dropTextLeft.setText(((TextView) (dragText.getChildAt(0)))
							.getText().toString());
					postThreadDelayed(new Runnable() {

						@Override
						public void run() {
							dropTextLeft.startAnimation(shake);
						}
					}, 300);
					final RelativeLayout wrongLeft = dragText;
					dropEvent = new Runnable() {

						@Override
						public void run() {
							viewAnimation.animateAlpha(dropTextLeft, 1, 0, 100,
									0);
							dropTextLeft.setVisibility(View.INVISIBLE);
							// Removing and re-adding at the current child count moves the tile to
							// the end of the row. Example: in a row of four with the tile at index
							// 0, it ends at index 3.
							scrollBottomParent.removeView(wrongLeft);
							scrollBottomParent.addView(wrongLeft,
									scrollBottomParent.getChildCount());
						}
					};
					delay = 700;
				}
				break;
			// Same flow as the left area, using index 2 and the right slots. Here the label text
			// is set with setText after the shake has started, not copied with
			// ViewHelper.copyText.
			case R.id.rightScrollLay:
				if (checktextMatch(
						((TextView) (dragText.getChildAt(0))).getText()
								.toString(), 2)) {
					ResourceUtil
							.playAudio("cbse_g07_s02_l08_positive_sfx");
					ResourceUtil.setBackgroundCompat(dropTextRight, ResourceUtil
							.createColorStateDrawable("#2f7d32", "#2f7d32",
									0));
					dropTextRight.startAnimation(shake);
					postThreadDelayed(new Runnable() {

						@Override
						public void run() {
							viewAnimation.animateAlpha(dropTextRight, 1, 0,
									300, 0);
							dropTextRight.setVisibility(View.INVISIBLE);
						}
					}, 400);
					dropTextRight.setText(((TextView) (dragText.getChildAt(0)))
							.getText().toString());

					final RelativeLayout droppedRight = dragText;
					dropEvent = new Runnable() {

						@Override
						public void run() {
							if (droppedRight.getParent() != scrollBottomParent) {
								return;
							}
							View myView = addLayoutRight[indexRight];
							hor_outer_layout_id_right.addView(myView, 0);
							TextView dropTextRight = textdropRight[indexRight];
							ViewHelper.copyText(
									(TextView) (droppedRight.getChildAt(0)),
									dropTextRight);

							scrollBottomParent.removeView(droppedRight);
							indexRight++;
							if (scrollBottomParent.getChildCount() == 0) {
								viewAnimation.animateAlphaTranslate(
										wellDoneText, 0, 1, 0, 0, 0,
										ResourceUtil.getPixelsForDpX(34), 500,
										100);
								postThreadDelayed(new Runnable() {

									@Override
									public void run() {
										ResourceUtil
												.playAudio("cbse_g07_s02_l08_welldone");
									}
								},800);
							}
						}
					};
					delay = 700;
				} else {
					ResourceUtil
							.playAudio("cbse_g07_s02_l08_negative_sfx");
					dropTextRight.setVisibility(View.VISIBLE);
					ResourceUtil.setBackgroundCompat(dropTextRight, ResourceUtil
							.createColorStateDrawable("#d81a60", "#d81a60", 0));
					dropTextRight.setText(((TextView) (dragText.getChildAt(0)))
							.getText().toString());
					postThreadDelayed(new Runnable() {

						@Override
						public void run() {
							dropTextRight.startAnimation(shake);
						}
					}, 300);
					final RelativeLayout wrongRight = dragText;
					dropEvent = new Runnable() {

						@Override
						public void run() {
							viewAnimation.animateAlpha(dropTextRight, 1, 0,
									100, 0);
							dropTextRight.setVisibility(View.INVISIBLE);
							scrollBottomParent.removeView(wrongRight);
							scrollBottomParent.addView(wrongRight,
									scrollBottomParent.getChildCount());
						}
					};
					delay = 700;
				}
				break;
			default:
				break;
			}
			if (dropEvent != null) {
				postThreadDelayed(dropEvent, delay);
			}
			break;
		case DragEvent.ACTION_DRAG_ENTERED:
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * First clears any drop feedback. For a known tile it records the view in dragImage or
	 * dragText, starts a drag whose local state is the tile itself (read back by flyBack), and
	 * tags it with the name that onDrag or checktextMatch compares. Each path returns false, so
	 * the long click is not reported as consumed.
	 */
	@Override
	public boolean onLongClick(View v) {
		dropTextRight.clearAnimation();
		dropTextLeft.clearAnimation();
		dropTextRight.setVisibility(View.INVISIBLE);
		dropTextLeft.setVisibility(View.INVISIBLE);
		switch (v.getId()) {
		case R.id.summerImageDrag:
			dragImage = (ImageView) v;
			// The clip data is empty; drops are judged by the stored field and its tag, not by the
			// clip.
			ClipData data = ClipData.newPlainText("", "");
			// DragShadowBuilder resolves to View.DragShadowBuilder through inheritance.
			DragShadowBuilder shadowBuilder = new DragShadowBuilder(v);
			v.startDrag(data, shadowBuilder, v, 1);
			// The tag is set after startDrag; onDrag reads it only when the drop arrives.
			v.setTag("summerImageDrag");
			return false;
		case R.id.winterImageDrag:
			dragImage = (ImageView) v;
			ClipData data2 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder2 = new DragShadowBuilder(v);
			v.startDrag(data2, shadowBuilder2, v, 1);
			v.setTag("winterImageDrag");
			return false;
		case R.id.hotterLand:
			dragText = (RelativeLayout) v;
			ClipData data1 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder1 = new DragShadowBuilder(v);
			v.startDrag(data1, shadowBuilder1, v, 1);
			v.setTag("hotterLand");
			return false;
		case R.id.colderLand:
			dragText = (RelativeLayout) v;
			ClipData data3 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder3 = new DragShadowBuilder(v);
			v.startDrag(data3, shadowBuilder3, v, 1);
			v.setTag("colderLand");
			return false;
		case R.id.lowPressureBelt:
			dragText = (RelativeLayout) v;
			ClipData data4 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder4 = new DragShadowBuilder(v);
			v.startDrag(data4, shadowBuilder4, v, 1);
			v.setTag("lowPressureBelt");
			return false;
		case R.id.landToSea:
			dragText = (RelativeLayout) v;
			ClipData data5 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder5 = new DragShadowBuilder(v);
			v.startDrag(data5, shadowBuilder5, v, 1);
			v.setTag("landToSea");
			return false;
		case R.id.darkClouds:
			dragText = (RelativeLayout) v;
			ClipData data6 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder6 = new DragShadowBuilder(v);
			v.startDrag(data6, shadowBuilder6, v, 1);
			v.setTag("darkClouds");
			return false;
		case R.id.windWater:
			dragText = (RelativeLayout) v;
			ClipData data7 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder7 = new DragShadowBuilder(v);
			v.startDrag(data7, shadowBuilder7, v, 1);
			v.setTag("windWater");
			return false;
		case R.id.seaToLand:
			dragText = (RelativeLayout) v;
			ClipData data8 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder8 = new DragShadowBuilder(v);
			v.startDrag(data8, shadowBuilder8, v, 1);
			v.setTag("seaToLand");
			return false;
		case R.id.dryWind:
			dragText = (RelativeLayout) v;
			ClipData data9 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder9 = new DragShadowBuilder(v);
			v.startDrag(data9, shadowBuilder9, v, 1);
			v.setTag("dryWind");
			return false;
		case R.id.noRain:
			dragText = (RelativeLayout) v;
			ClipData data10 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder10 = new DragShadowBuilder(v);
			v.startDrag(data10, shadowBuilder10, v, 1);
			v.setTag("noRain");
			return false;
		case R.id.highPressureBelt:
			dragText = (RelativeLayout) v;
			ClipData data11 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder11 = new DragShadowBuilder(v);
			v.startDrag(data11, shadowBuilder11, v, 1);
			v.setTag("highPressureBelt");
			return false;
		}
		return false;
	}

	/**
	 * Shows the bottom tile row with a slide, hides the middle images, and fades in the black
	 * overlay. Tapping the overlay ends the picture phase and calls calltextDrag.
	 */
	public void showScrollLayout() {
		hor_scrollview_id_bottom.setVisibility(View.VISIBLE);
		viewAnimation.animateTranslate(scrollBottomParent,
				ResourceUtil.getDpAsPixelX(600),
				ResourceUtil.getDpAsPixelX(-1000), 0, 0, 1000, 0);
		viewAnimation.animateAlpha(blackOverlay, 0.0f, 1.0f, 500, 3000);
		middleImageLay.setVisibility(View.INVISIBLE);
		blackOverlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both picture tiles are hidden and both tiles and targets are disabled, so phase
				// one cannot be repeated. The text containers are then enabled and the middle
				// images shown again before text dragging is wired.
				blackOverlay.clearAnimation();
				ResourceUtil.playSfxSound();
				blackOverlay.setVisibility(View.GONE);
				summerImageDrag.clearAnimation();
				winterImageDrag.clearAnimation();
				summerImageDrag.setVisibility(View.GONE);
				winterImageDrag.setVisibility(View.GONE);
				summerImageDrag.setEnabled(false);
				winterImageDrag.setEnabled(false);
				winterImage.setEnabled(false);
				summerImage.setEnabled(false);
				winterImage.setEnabled(false);
				hor_outer_layout_id_right.setEnabled(true);
				hor_outer_layout_id_left.setEnabled(true);
				middleImageLay.setVisibility(View.VISIBLE);
				calltextDrag();
			}
		});
	}
}
