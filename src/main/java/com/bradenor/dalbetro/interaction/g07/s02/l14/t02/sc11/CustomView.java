/*
 * Runs a sorting exercise on fuse and MCB statements. The exercise deals cards in pairs into a
 * tray, and the learner drags one card of each pair into a column while its partner goes to the
 * other column. The constructor fills the two statement lists and builds a shuffled stack of
 * paired texts, then deals the first pair. Drag and touch listeners are attached only when the
 * intro audio finishes. onTouch starts a drag that carries the card itself. onDrag places both
 * cards, colours them green or red, and sends a wrong pair back to the bottom of the stack. A
 * second later it deals the next pair, and once the tray stays empty it shows a well-done message
 * and plays a sound.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc11;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

public class CustomView extends DisposableRelativeLayout implements
		View.OnTouchListener, View.OnDragListener, View.OnClickListener {

	public Context context;

	public RelativeLayout rootContainer;

	public AlphaAnimation alphaAnimation;

	public TextView tvRightWrong;

	/**
	 * Texts of the fuse cards. A card dropped on the primary column is graded correct only if its
	 * text is in this list.
	 */
	public ArrayList<String> fuseArrayList = new ArrayList<String>();
	/**
	 * Texts of the MCB cards, used the same way to grade drops on the secondary column.
	 */
	public ArrayList<String> mcbArrayList = new ArrayList<String>();
	/**
	 * Every card ever dealt, including cards later removed after a wrong drop. The intro-audio
	 * handler walks this list to make the first pair draggable.
	 */
	public ArrayList<TextView> fuseMcbTextViewList = new ArrayList<TextView>();
	/**
	 * Card texts waiting to be dealt. pop takes from the top, while cards from a wrong drop are
	 * re-inserted at index 0, so they return only after every other waiting text.
	 */
	public Stack<String> fuseMcbStack = new Stack<String>();

	public RadioButton radioButton2;

	/**
	 * Column bound to ll_asexual_drop_layout; a drop here is correct only for a fuse card.
	 */
	public LinearLayout llPrimaryDropLayout;
	/**
	 * Column bound to ll_sexual_drop_layout; a drop here is correct only for an MCB card.
	 */
	public LinearLayout llSecondaryDropLayout;
	/**
	 * Tray holding the pair currently on offer. onDrag takes the partner card from its first
	 * child.
	 */
	public LinearLayout llDragParentLayout;

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public CustomView(Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l12_t2_8_sc01, null);

		addView(rootContainer);

		// Must run before initView, which deals the first pair from the stack. With an empty stack
		// nothing would be dealt.
		addPrimarySecondaryCellData();
		
		initView();

		// The radio button, the columns and the cards stay inert until the intro clip completes,
		// so nothing can be dragged while it plays.
		ResourceUtil.playAudio("cbse_g07_s02_l14_t2_08",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						radioButton2.setEnabled(true);
						radioButton2.setOnClickListener(CustomView.this);

						llPrimaryDropLayout.setOnDragListener(CustomView.this);
						llSecondaryDropLayout
								.setOnDragListener(CustomView.this);

						// This covers the first pair, which was dealt with isSet true and so got
						// no touch listener when it was created.
						for (TextView tv : fuseMcbTextViewList) {
							tv.setOnTouchListener(CustomView.this);
						}
					}
				});
		// On screen teardown, releases this layout's resources and then the shared media player.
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
	 * Adds three fuse and three MCB statements, with matching facts at the same index. It then
	 * pushes them onto fuseMcbStack one pair at a time, in random pair order, for six entries in
	 * all.
	 */
	private void addPrimarySecondaryCellData() {

		fuseArrayList.add("An electrical device");
		fuseArrayList
				.add("The wire inside gets heated and broken");
		fuseArrayList
				.add("Needs to be replaced when the wire inside gets heated and breaks");

		mcbArrayList
				.add("Electro-mechanical device");
		mcbArrayList
				.add("Has an internal switch mechanism which turns off and can be turned on when the current flow has reduced");
		mcbArrayList
				.add("Need not be replaced if the current exceeds the permissible limit of the appliance at some point");

		ArrayList<String> temp1 = (ArrayList<String>) fuseArrayList.clone();
		ArrayList<String> temp2 = (ArrayList<String>) mcbArrayList.clone();

		// Pushes each fuse/MCB pair onto the stack, pairs picked in random order
		while (temp1.size() > 0) {
			// Worked example: with three pairs left, r is 0, 1 or 2. An r of 0 or 1 pushes the
			// fuse text first, so the MCB text is popped first, and an r of 2 reverses that. With
			// two or fewer pairs left, r/2 is always 0, so those pairs always put the MCB text on
			// top.
			int r = new Random().nextInt(temp1.size());
			if ((r / 2) == 0) {
				fuseMcbStack.push(temp1.get(r));
				fuseMcbStack.push(temp2.get(r));
			} else {
				fuseMcbStack.push(temp2.get(r));
				fuseMcbStack.push(temp1.get(r));
			}
			// Removing index r from both copies keeps the fuse and MCB entries aligned by index
			// for the next round.
			temp1.remove(r);
			temp2.remove(r);
		}
	}

	/**
	 * Pops one text into a styled card and appends it to ll. An empty stack adds nothing, which is
	 * how dealing stops. With isSet true the card gets no touch listener, so it cannot be dragged
	 * yet.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void createAndAddTextView(LinearLayout ll, boolean isSet) {
		if (fuseMcbStack.size() > 0) {
			TextView tv = new TextView(context);
			tv.setHeight(ResourceUtil.getPixelsForDpX(64));
			tv.setWidth(ResourceUtil.getDpAsPixelX(472));
			tv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
			tv.setLines(3);
			tv.setTextColor(Color.parseColor("#37474f"));
			tv.setTextSize(ResourceUtil.getTextSizeForResolution(16));
			tv.setGravity(Gravity.CENTER);
			tv.setText(fuseMcbStack.pop());

			ResourceUtil.setBackgroundCompat(
					tv,
					ResourceUtil.createColorStateDrawable("#e8f5e9", "#e8f5e9",
							10f));

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(472),
					ResourceUtil.getPixelsForDpX(64));
			lp.gravity = Gravity.CENTER;
			lp.setMargins(ResourceUtil.getDpAsPixelX(5), 0, 0, 0);

			tv.setLayoutParams(lp);
			ll.addView(tv);
			
			if(!isSet){
				tv.setOnTouchListener(this);
			}
			
			// Recorded here so the intro-audio handler can attach a touch listener later.
			fuseMcbTextViewList.add(tv);
		}
	}

	/**
	 * Looks up the layout's views, styles the radio button, the shadow line and the column frames,
	 * and deals the first pair into the tray without touch listeners.
	 */
	private void initView() {

		radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		viewSelectorWithBgImage(radioButton2, "t1_1_15c",
				"t1_1_15b",
				"t1_1_15a");
		// Enabled again by the intro-audio completion handler.
		radioButton2.setEnabled(false);

		ImageView imgShadowLine = (ImageView) findViewById(R.id.img_shadow_line);

		tvRightWrong = (TextView) findViewById(R.id.tv_right_wrong);

		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000",
				imgShadowLine, GradientDrawable.Orientation.TOP_BOTTOM);

		RelativeLayout rlAsexualParent = (RelativeLayout) findViewById(R.id.rl_asexual_parent);
		RelativeLayout rlSexualParent = (RelativeLayout) findViewById(R.id.rl_sexual_parent);

		ResourceUtil.setBackgroundCompat(rlAsexualParent, ResourceUtil
				.createColorStateDrawable("#37474f", "#37474f", 14));
		ResourceUtil.setBackgroundCompat(rlSexualParent, ResourceUtil
				.createColorStateDrawable("#37474f", "#37474f", 14));

		llPrimaryDropLayout = (LinearLayout) findViewById(R.id.ll_asexual_drop_layout);
		llSecondaryDropLayout = (LinearLayout) findViewById(R.id.ll_sexual_drop_layout);

		llDragParentLayout = (LinearLayout) findViewById(R.id.ll_drag_parent_layout);

		// Two pops deal exactly one pair, because addPrimarySecondaryCellData pushed each pair's
		// two texts one after the other.
		createAndAddTextView(llDragParentLayout, true);
		createAndAddTextView(llDragParentLayout, true);
	}

	@SuppressWarnings("unused")
	private void loadContainer() {
		addPrimarySecondaryCellData();
		initView();
	}
	
	public static void playWellDoneSound(Context context){
		ResourceUtil.playAudio("cbse_g07_s02_l14_welldone");
	}

	/**
	 * Fades view from fully transparent to opaque over duration ms, starting after startOffset ms.
	 * fillAfter keeps it opaque once the fade ends. Each call replaces the animation stored in the
	 * field.
	 */
	public void alphaAnimation(View view, int duration, int startOffset) {
		alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(startOffset);
		alphaAnimation.setFillAfter(true);
		view.startAnimation(alphaAnimation);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void gradientStartToEndColorForShadow(String startColor,
			String endColor, View viewTarget, GradientDrawable.Orientation orientation) {
		// Color.parseColor throws IllegalArgumentException on an unrecognised string. An
		// eight-digit hex string is read as alpha followed by RGB.
		int color1 = Color.parseColor(startColor);
		int color2 = Color.parseColor(endColor);

		int[] colors = { color1, color2 };

		ViewHelper.setGradientBackground(orientation, colors, viewTarget);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Opens an info dialog. setCancelable(false) stops the back key and outside taps from
		// closing it, so the rlClose handler dismisses it and unchecks radioButton2.
		case R.id.radio_button2:
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.cbse_g07_s02_l12_t2_8_sc01_dialog);
			dialog.setCancelable(false);

			RelativeLayout rlClose = (RelativeLayout) dialog
					.findViewById(R.id.rlClose);

			rlClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					radioButton2.setChecked(false);
					dialog.dismiss();
				}
			});

			dialog.show();
			break;
		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		// On first contact, starts a drag whose clip is empty plain text and whose local state is
		// the card itself. Other touch actions are not consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ViewHelper.startDragWithShadow(v, ClipData.newPlainText("", ""),
					v, 0);
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Listener for the two columns, attached once the intro audio ends. On ACTION_DROP it moves
	 * the dragged card into the target column and its partner into the other column. It then
	 * grades the pair and schedules the next deal.
	 */
	@Override
	public boolean onDrag(final View v, DragEvent event) {
		// The card handed over as local state by onTouch.
		final View view = (View) event.getLocalState();

		switch (event.getAction()) {
		// Accepting only plain-text drags, which is what onTouch produces, makes this view receive
		// the later events of those drags.
		case DragEvent.ACTION_DRAG_STARTED:
			return event.getClipDescription().hasMimeType(
					ClipDescription.MIMETYPE_TEXT_PLAIN);

		case DragEvent.ACTION_DRAG_LOCATION:
			break;

		case DragEvent.ACTION_DROP:

			// The owner is the tray, because only tray cards carry touch listeners; placed cards
			// have theirs cleared below.
			ViewGroup owner = (ViewGroup) view.getParent();
			owner.removeView(view);
			final LinearLayout container = (LinearLayout) v;

			// The remaining card of the pair goes to the other column
			final View view2 = llDragParentLayout.getChildAt(0);
			// Child 0 is the partner whichever card was dragged, because the tray held just the
			// pair and the dragged card is already gone.
			owner.removeView(view2);

			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(472),
					ResourceUtil.getPixelsForDpX(62));
			lp1.topMargin = ResourceUtil.getPixelsForDpX(2);
			lp1.gravity = Gravity.CENTER_HORIZONTAL;

			view.setLayoutParams(lp1);

			// A placed card can no longer be dragged.
			view.setOnTouchListener(null);

			container.addView(view);

			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(472),
					ResourceUtil.getPixelsForDpX(62));
			lp2.topMargin = ResourceUtil.getPixelsForDpX(2);
			lp2.gravity = Gravity.CENTER_HORIZONTAL;

			view2.setLayoutParams(lp1);

			view2.setOnTouchListener(null);

			// The partner goes to whichever column was not the drop target.
			LinearLayout placedContainer = null;

			switch (v.getId()) {
			case R.id.ll_asexual_drop_layout:
				placedContainer = llSecondaryDropLayout;

				break;
			default:
				placedContainer = llPrimaryDropLayout;

				break;
			}

			placedContainer.addView(view2);

			switch (v.getId()) {
			case R.id.ll_asexual_drop_layout:

				// Only the dragged card is checked. The partner comes from the same index of the
				// other list, so it is right exactly when the dragged card is.
				if (fuseArrayList.contains(((TextView) view).getText()
						.toString())) {
					ResourceUtil.setBackgroundCompat(
							view,
							ResourceUtil.createColorStateDrawable("#2f7d32",
									"#2f7d32", 10f));
					ResourceUtil.setBackgroundCompat(
							view2,
							ResourceUtil.createColorStateDrawable("#2f7d32",
									"#2f7d32", 10f));

					ResourceUtil.playAudio("cbse_g07_s02_l14_positive_sfx");

					// After one second a correct pair returns to a pale background with dark text
					// and stays where it is.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							ResourceUtil.setBackgroundCompat(view,
									ResourceUtil.createColorStateDrawable(
											"#e9f5e9", "#e9f5e9", 10f));
							ResourceUtil.setBackgroundCompat(
									view2,
									ResourceUtil.createColorStateDrawable(
											"#e9f5e9", "#e9f5e9", 10f));
							
							((TextView) view).setTextColor(Color.parseColor("#3a4750"));
							((TextView) view2).setTextColor(Color.parseColor("#3a4750"));
						}
					}, 1000);

				} else {

					ResourceUtil.setBackgroundCompat(
							view,
							ResourceUtil.createColorStateDrawable("#ff1844",
									"#ff1844", 10f));
					ResourceUtil.setBackgroundCompat(
							view2,
							ResourceUtil.createColorStateDrawable("#ff1844",
									"#ff1844", 10f));

					ResourceUtil.playAudio("cbse_g07_s02_l14_negative_sfx");

					// After half a second a wrong pair leaves both columns and its texts go to the
					// bottom of the stack. The second add(0, …) puts view2's text below view's, so
					// view's text is dealt first.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {

							container.removeView(view);
							LinearLayout targetContainer = null;

							switch (v.getId()) {
							case R.id.ll_asexual_drop_layout:

								targetContainer = llSecondaryDropLayout;

								break;
							default:

								targetContainer = llPrimaryDropLayout;

								break;
							}

							targetContainer.removeView(view2);

							fuseMcbStack.add(0, ((TextView) view).getText()
									.toString());
							fuseMcbStack.add(0, ((TextView) view2).getText()
									.toString());
						}
					}, 500);
				}

				// This runs after the 500 ms undo of a wrong pair, so the returned texts are
				// already back in the stack. For example, if the last pair is wrong, the stack is
				// empty at the drop, holds two texts at 500 ms and deals them at 1000 ms. That
				// leaves two cards in the tray and no well-done message.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						createAndAddTextView(llDragParentLayout, false);
						createAndAddTextView(llDragParentLayout, false);

						// The tray stays empty only when the stack was empty too, which means
						// every pair has been placed correctly.
						if (llDragParentLayout.getChildCount() == 0) {

							tvRightWrong.setVisibility(View.VISIBLE);
							tvRightWrong.setText("Well Done !");
							playWellDoneSound(context);
						}
					}
				}, 1000);
				break;

			// Mirror of the primary-column case, graded against mcbArrayList, with the partner
			// sent to the primary column.
			case R.id.ll_sexual_drop_layout:

				if (mcbArrayList.contains(((TextView) view).getText().toString())) {
					ResourceUtil.setBackgroundCompat(
							view,
							ResourceUtil.createColorStateDrawable("#2f7d32",
									"#2f7d32", 10f));
					ResourceUtil.setBackgroundCompat(
							view2,
							ResourceUtil.createColorStateDrawable("#2f7d32",
									"#2f7d32", 10f));

					ResourceUtil.playAudio("cbse_g07_s02_l14_positive_sfx");

					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							ResourceUtil.setBackgroundCompat(view,
									ResourceUtil.createColorStateDrawable(
											"#e9f5e9", "#e9f5e9", 10f));
							ResourceUtil.setBackgroundCompat(
									view2,
									ResourceUtil.createColorStateDrawable(
											"#e9f5e9", "#e9f5e9", 10f));
							
							((TextView) view).setTextColor(Color.parseColor("#3a4750"));
							((TextView) view2).setTextColor(Color.parseColor("#3a4750"));
						}
					}, 1000);

				} else {

					ResourceUtil.setBackgroundCompat(
							view,
							ResourceUtil.createColorStateDrawable("#ff1844",
									"#ff1844", 10f));
					ResourceUtil.setBackgroundCompat(
							view2,
							ResourceUtil.createColorStateDrawable("#ff1844",
									"#ff1844", 10f));

					ResourceUtil.playAudio("cbse_g07_s02_l14_negative_sfx");

					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {

							container.removeView(view);
							LinearLayout targetContainer = null;

							switch (v.getId()) {
							case R.id.ll_asexual_drop_layout:

								targetContainer = llSecondaryDropLayout;

								break;
							default:

								targetContainer = llPrimaryDropLayout;

								break;
							}

							targetContainer.removeView(view2);

							fuseMcbStack.add(0, ((TextView) view).getText()
									.toString());
							fuseMcbStack.add(0, ((TextView) view2).getText()
									.toString());
						}
					}, 500);
				}

				// Same deal-and-finish step as for the primary column, timed after the 500 ms
				// undo.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						createAndAddTextView(llDragParentLayout, false);
						createAndAddTextView(llDragParentLayout, false);

						if (llDragParentLayout.getChildCount() == 0) {

							tvRightWrong.setVisibility(View.VISIBLE);
							tvRightWrong.setText("Well Done !");
							playWellDoneSound(context);
						}
					}
				}, 1000);
				break;
			}
			break;

		// Returning true on enter and exit keeps the columns receiving events for the rest of the
		// drag.
		case DragEvent.ACTION_DRAG_ENTERED:
		case DragEvent.ACTION_DRAG_EXITED:
			return true;
		case DragEvent.ACTION_DRAG_ENDED:
			event.getResult();
			return true;
		default:
			return false;
		}
		// Reached after ACTION_DROP and ACTION_DRAG_LOCATION, both of which report the event as
		// handled.
		return true;
	}

	/**
	 * Builds a background that shows pressImgPath while pressed, checkedImgPath while checked and
	 * defaultImgPath otherwise. StateListDrawable uses the first entry that matches, so pressed
	 * wins over checked, and the empty state set must come last as the fallback.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void viewSelectorWithBgImage(View view, String checkedImgPath,
			String pressImgPath, String defaultImgPath) {
		StateListDrawable imageDrawables = new StateListDrawable();

		final int pressed = android.R.attr.state_pressed;
		final int checked = android.R.attr.state_checked;

		BitmapDrawable bitmapPress = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap(pressImgPath));
		BitmapDrawable bitmapChecked = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap(checkedImgPath));
		BitmapDrawable bitmapDefault = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap(defaultImgPath));

		imageDrawables.addState(new int[] { pressed }, bitmapPress);
		imageDrawables.addState(new int[] { checked }, bitmapChecked);
		imageDrawables.addState(new int[] {}, bitmapDefault);
		view.setBackground(imageDrawables);
	}
}
