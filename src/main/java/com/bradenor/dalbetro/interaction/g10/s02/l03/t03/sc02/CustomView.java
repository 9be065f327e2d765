/*
 * Runs a matching exercise in which four tiles are dropped onto each other to swap their metal
 * names until each sits beside its reaction description. The constructor inflates the layout,
 * wires the listeners through loadContainer and starts the narration; the tiles become enabled
 * when the narration completes. A long click records the dragged tile's text in dragtext, and the
 * drop handler on the target tile swaps the two texts, then checks all four tiles against their
 * expected metals. A newly matched tile is recoloured, disabled and passed to animSet with an id
 * from 22 to 25, whose end listener calls scaleView to collapse the tile and grow its card. The
 * flags Na, Mg, Fe and Cu limit each tile's match handling to one run.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Drag and drop of the metal tiles using setOnLongClickListener and
 * setOnDragListener: dropping one tile on another swaps their texts.
 * 
 * A tile that ends up holding its correct metal is coloured, locked and
 * flipped to show its card.
 */
public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer,flipF1, flipF2, flipF3, flipF4;
	public TextView Text11, Text12, Text21, Text22, Text31, Text32,
			Text41, Text42;
	/**
	 * Reaction descriptions as HTML; the sub and small tags only render because loadContainer
	 * passes them through Html.fromHtml.
	 */
	public String txt11, txt12, txt21, txt22, txt31, txt32, txt41, txt42;
	public TextView F1, F2, F3, F4;
	public String[] CorrectAnswer = { "Sodium", "Magnesium", "Iron", "Copper" };
	/**
	 * dragtext is written by the long click and read later by the drop, so a drop always swaps in
	 * the text of the most recently long-clicked tile.
	 */
	public String dragtext = "", droptext = "";
	/**
	 * Match flags, 0 until the tile first holds its correct metal and 1 after; every drop
	 * re-checks all tiles, and without these a matched tile would replay its flip on each later
	 * drop.
	 */
	public int Na = 0, Mg = 0, Cu = 0, Fe = 0;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.activity_cbse_g10_s02_l03_t1_1_1, null);
		this.addView(rootContainer);
		loadContainer();
		// The tiles stay disabled until this narration completes, when the completion callback in
		// playAudio enables them.
		playAudio("cbse_g10_s02_l03_t03_1_1");

		ResourceUtil.forceGcAndNotify();
		// On screen teardown, the views are disposed and the shared media player is released,
		// which also ends any narration still playing.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	private void loadContainer() {
		Text11 = (TextView) findViewById(R.id.Text11);
		Text12 = (TextView) findViewById(R.id.Text12);
		Text21 = (TextView) findViewById(R.id.Text21);
		Text22 = (TextView) findViewById(R.id.Text22);
		Text31 = (TextView) findViewById(R.id.Text31);
		Text32 = (TextView) findViewById(R.id.Text32);
		Text41 = (TextView) findViewById(R.id.Text41);
		Text42 = (TextView) findViewById(R.id.Text42);

		F1 = (TextView) findViewById(R.id.F1);
		F2 = (TextView) findViewById(R.id.F2);
		F3 = (TextView) findViewById(R.id.F3);
		F4 = (TextView) findViewById(R.id.F4);

		
		flipF1 = (RelativeLayout) findViewById(R.id.flipF1);
		flipF2 = (RelativeLayout) findViewById(R.id.flipF2);
		flipF3 = (RelativeLayout) findViewById(R.id.flipF3);
		flipF4 = (RelativeLayout) findViewById(R.id.flipF4);

		
		
		// Each tile acts both as a drag source and as a drop target, so any tile can be swapped
		// with any other.
		F1.setOnLongClickListener(new MyTouchListener());
		F2.setOnLongClickListener(new MyTouchListener());
		F3.setOnLongClickListener(new MyTouchListener());
		F4.setOnLongClickListener(new MyTouchListener());

		F1.setOnDragListener(new MyDragListener());
		F2.setOnDragListener(new MyDragListener());
		F3.setOnDragListener(new MyDragListener());
		F4.setOnDragListener(new MyDragListener());

		txt11 = "Burns quickly with a bright yellow flame";
		txt12 = "The product obtained is  Na<sub><small>2</small><sup></small></small>O Sodium peroxide - a yellow powder";
		txt21 = "Burns quickly with a brilliant white flame";
		txt22 = "The product obtained is a white ash of magnesium oxide MgO";
		txt31 = "Metal glows and gives off yellow sparks";
		txt32 = "The product obtained  is Iron oxide,  Fe<sub><small>2</small><sup></small></small>O<sub><small>3</small><sup></small></small>, an orange powder";
		txt41 = "Does not burn";
		txt42 = "Metal gets covered with a black layer of copper oxide CuO";

		Text11.setText(Html.fromHtml(txt11));
		Text12.setText(Html.fromHtml(txt12));
		Text21.setText(Html.fromHtml(txt21));
		Text22.setText(Html.fromHtml(txt22));
		Text31.setText(Html.fromHtml(txt31));
		Text32.setText(Html.fromHtml(txt32));
		Text41.setText(Html.fromHtml(txt41));
		Text42.setText(Html.fromHtml(txt42));

		// F1 is made transparent before its delayed fade-in starts.
		F1.setAlpha(0f);
		
		F1.setEnabled(false);
		F2.setEnabled(false);
		F3.setEnabled(false);
		F4.setEnabled(false);
		
		
		// Intro: each tile slides 300 dp in from the left or right while fading from 0 to 1 over
		// 700 ms after a 1000 ms delay; ids 1 and 11 match no branch in the end listener, so no
		// flip follows.
		animSet(F1, 1, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 1000);
		animSet(F2, 1, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 1000);
		animSet(F3, 1, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 1000);
		animSet(F4, 11, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 1000);
	}

	/**
	 * Builds alpha, translation and scale animators sharing one duration and delay, and plays them
	 * together on the view; the id only selects the follow-up action when the scaleY animator
	 * ends.
	 */
	public void  animSet(final View view, final int id, final int startX, final int endX, final int startY, final int endY, float startalpha, float endalpha, float startscaleX, float endscaleX, float startscaleY, float endscaleY, int duration, int delay) {
		AnimatorSet animatorSet = new AnimatorSet();
		
		ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", startalpha,endalpha);
		alpha.setDuration(duration);
		alpha.setStartDelay(delay);
		alpha.start();
		
		final ObjectAnimator translateY = ViewHelper.playFloatReturn(
				view, "translationY", new float[] { startY, endY },
				duration, delay);

		final ObjectAnimator translateX = ViewHelper.playFloatReturn(
				view, "translationX", new float[] { startX, endX },
				duration, delay);
		
		final ObjectAnimator scaleX = ViewHelper.playFloatReturn(
				view, "scaleX", new float[] { startscaleX, endscaleX },
				duration, delay);

		final ObjectAnimator scaleY = ViewHelper.playFloatReturn(
				view, "scaleY", new float[] { startscaleY, endscaleY},
				duration, delay);
		
				// Only ids 22 to 25 act here; for a match, animSet is called with unchanged values
				// (100 ms after 200 ms), so this listener serves mainly as a short delay before
				// the flip.
				scaleY.addListener(new Animator.AnimatorListener() {
					
					@Override
					public void onAnimationStart(Animator animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animator animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animator animation) {

						// Ids 22-25 flip the matching tile over to its card
						if (id == 22) {
							// Tile F1 collapses vertically from 800 ms to 1400 ms, while flipF1
							// grows from 1200 ms to 1700 ms, so the card appears as the tile
							// finishes shrinking.
							scaleView(F1, 2020, 1f, 1f, 1f, 0f,
									0.5f, 0.5f, 600, 800);
							scaleView(flipF1, 222, 1f, 1f, 0f, 1f, 0.5f, 0.5f,
									500, 1200);
						}
						if (id == 23) {
							scaleView(F2, 2020, 1f, 1f, 1f, 0f,
									0.5f, 0.5f, 600, 800);
							scaleView(flipF2, 222, 1f, 1f, 0f, 1f, 0.5f, 0.5f,
									500, 1200);
						}
						if (id == 24) {
							scaleView(F3, 2020, 1f, 1f, 1f, 0f,
									0.5f, 0.5f, 600, 800);
							scaleView(flipF3, 222, 1f, 1f, 0f, 1f, 0.5f, 0.5f,
									500, 1200);
						}
						if (id == 25) {
							scaleView(F4, 2020, 1f, 1f, 1f, 0f,
									0.5f, 0.5f, 600, 800);
							scaleView(flipF4, 222, 1f, 1f, 0f, 1f, 0.5f, 0.5f,
									500, 1200);
						}
						
					}
					
					@Override
					public void onAnimationCancel(Animator animation) {
						
					}
				});
		
	
	
		ViewHelper.playTogetherAndShow(animatorSet,
					new Animator[] { alpha, translateY, translateX, scaleX, scaleY }, view, View.VISIBLE);
	}
	
	
	
		
	/**
	 * The completion callback is the only place the tiles are enabled, so drags cannot start while
	 * the narration plays.
	 */
	public void playAudio(String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				F1.setEnabled(true);
				F2.setEnabled(true);
				F3.setEnabled(true);
				F4.setEnabled(true);
			}
		});
	}

	/**
	 * The arguments are passed to ScaleAnimation in the order X from, X to, Y from, Y to, despite
	 * their names; for example (1, 1, 1, 0) keeps the width and shrinks the height to nothing.
	 */
	public void scaleView(final View view, final int value, float fromX,
			float fromY, float toX, float toY, float pivotX, float pivotY,
			int duration, int offset) {
		// Pivot values of 0.5 relative to the view itself scale around the view's centre.
		Animation anim = new ScaleAnimation(fromX, fromY, toX, toY,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		
	
		anim.setStartOffset(offset);
		anim.setDuration(duration);
		// Fill-after keeps the final scale, so a collapsed tile stays hidden and a grown card
		// stays shown.
		anim.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.setAlpha(1f);
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
	}

	/*
	 * A long click starts dragging the tile, remembering its text.
	 */
	private final class MyTouchListener implements OnLongClickListener {
		@Override
		public boolean onLongClick(View view) {
			// Remembers the dragged text for the drop handler, because the clip data carries only
			// empty strings.
			dragtext = ((TextView) view).getText().toString();
			ClipData data = ClipData.newPlainText("", "");
			ViewHelper.startDragWithShadow(view, data, view, 0, 0);
			// Returning true consumes the long click.
			return true;
		}
	}

	class MyDragListener implements OnDragListener {

		/**
		 * Returning true for every event, including the drag start, is what lets this tile receive
		 * the later drop.
		 */
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();

			switch (event.getAction()) {
			case DragEvent.ACTION_DROP:

				TextView dropped = (TextView) v;
				droptext = dropped.getText().toString();

				// This is the tile whose long click began the drag, cast from the drag's local
				// state.
				View view = (View) event.getLocalState();
				// Removing and re-adding the dragged tile moves it to the end of its parent's
				// children, so it is drawn above its siblings.
				ViewGroup owner = (ViewGroup) view.getParent();
				owner.removeView(view);
				owner.addView(view);

				TextView container = (TextView) v;

				// Swaps the texts: the target gets the dragged name and the dragged tile gets the
				// target's; dropping a tile on itself leaves both unchanged.
				container.setText(dragtext.toString());
				((TextView) view).setText(droptext.toString());
				ViewHelper.appendAndCreateBuilder(new StringBuilder().append(""), droptext, "").append(dragtext).toString();

				view.setVisibility(View.VISIBLE);

				// Each check reads the tile's current text, so one swap can complete two matches
				// at once, for example exchanging wrongly placed Sodium and Magnesium between F1
				// and F2.
				if (ViewHelper.equalsTextViewString(F1, "Sodium") && Na == 0) {

					ResourceUtil.setBackgroundCompat(F1, ResourceUtil.createColorStateDrawable("#9e0b0f","#067009", 0f));
					
					F1.setEnabled(false);
					Na = 1;
					// Id 22 makes the scaleY end listener flip F1 to flipF1; ids 23 to 25 do the
					// same for F2 to F4.
					animSet(F1, 22, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 100, 200);
				}

				if (ViewHelper.equalsTextViewString(F2, "Magnesium") && Mg == 0 ) {

					ResourceUtil.setBackgroundCompat(F2, ResourceUtil.createColorStateDrawable("#9e0b0f","#067009", 0f));
					
					F2.setEnabled(false);
					Mg = 1;
					animSet(F2, 23, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 100, 200);
				}

				if (ViewHelper.equalsTextViewString(F3, "Iron") && Fe == 0) {

					ResourceUtil.setBackgroundCompat(F3, ResourceUtil.createColorStateDrawable("#9e0b0f","#067009", 0f));
					
					F3.setEnabled(false);
					Fe = 1;
					animSet(F3, 24, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 100, 200);
				}

				if (ViewHelper.equalsTextViewString(F4, "Copper") && Cu == 0) {

					ResourceUtil.setBackgroundCompat(F4, ResourceUtil.createColorStateDrawable("#9e0b0f","#067009", 0f));
					
					F4.setEnabled(false);
					Cu = 1;
					animSet(F4, 25, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 100, 200);
				}

				break;

			default:
				break;
			}
			return true;
		}

	}

}
