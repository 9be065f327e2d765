/*
 * Runs a hot-or-cold sorting activity in which the user drags twelve item tiles into a cold zone
 * or a hot zone. The tiles start disabled and are enabled only when the intro clip finishes. A
 * long press stores the pressed tile in dragItem and starts a drag. When the tile is dropped on a
 * zone, onDrag sets region and calls checkHotcold, and dropCalled then moves the tile into that
 * zone. A correct drop adds to correcCount and flashes the label green. A wrong drop flashes it
 * red, shakes, and after two seconds returns the tile to the end of the source row.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t01.sc01;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.DragShadowBuilder;
import android.view.View.OnDragListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t1_01 extends DisposableRelativeLayout implements
		OnLongClickListener, OnDragListener {
	/**
	 * The tile that was last long-pressed. onLongClick sets it before startDrag, and onDrag reads
	 * its label on every event, so it must be set before any drag event reaches the zones.
	 */
	public RelativeLayout dragItem;
	public LinearLayout dragLayoutParent;
	public Context context;
	/**
	 * Counts correct drops. When a drop brings it to 12, the number of names in hotItems plus
	 * coldItems (five plus seven), the well-done clip plays instead of the success clip.
	 */
	public int correcCount = 0;
	/**
	 * Names are compared with the tile's label text using equals, so case and spacing must match
	 * the layout text exactly.
	 */
	public String[] hotItems = { "Candle", "Hot tea", "Microwave", "Soup",
			"Pan on a stove" };
	public String[] coldItems = { "Flowers", "Ice cream", "Ice cube", "Juice",
			"Freezer", "Snowball", "Water in a bucket" };
	/**
	 * Holds 1 for the cold zone and 2 for the hot zone. onDrag sets it just before checkHotcold
	 * reads it, and the initial 0 makes checkHotcold return false.
	 */
	public int region = 0;
	public LinearLayout hotDropRegion;
	public LinearLayout coldDropRegion;
	public RelativeLayout hotDropRegionOuter;
	public RelativeLayout coldDropRegionOuter;
	public Animation shake;
	public TextView welldoneText;

	/**
	 * Acts only once the source row has no children left: it hides the row and fades the message
	 * from transparent to opaque over 500 ms, starting after a 500 ms delay.
	 */
	public void showWelldone() {
		welldoneText = (TextView) findViewById(R.id.welldoneText);

		if (dragLayoutParent.getChildCount() == 0) {
			dragLayoutParent.setVisibility(View.INVISIBLE);
			final AlphaAnimation mHeaderEntryAnim = new AlphaAnimation(0.0f,
					1.0f);
			mHeaderEntryAnim.setDuration(500);
			mHeaderEntryAnim.setStartOffset(500);
			ViewHelper.setAnimationFillAndStart(mHeaderEntryAnim, true, welldoneText,
					View.VISIBLE, mHeaderEntryAnim);
		}

	}

	@SuppressWarnings("deprecation")
	public CustomView_t1_01(Context ctx) {
		super(ctx);

		RelativeLayout layout = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g07_s02_l04_t01_sc01_t1_1, null);
		this.addView(layout);

		hotDropRegion = (LinearLayout) findViewById(R.id.hotDropRegion);
		coldDropRegion = (LinearLayout) findViewById(R.id.coldDropRegion);
		hotDropRegionOuter = (RelativeLayout) findViewById(R.id.hotDropRegionOuter);
		coldDropRegionOuter = (RelativeLayout) findViewById(R.id.coldDropRegionOuter);

		dragLayoutParent = (LinearLayout) findViewById(R.id.hor_outer_layout_id);

		findViewById(R.id.candleDrag).setOnLongClickListener(this);
		findViewById(R.id.flowerDrag).setOnLongClickListener(this);
		findViewById(R.id.icreamDrag).setOnLongClickListener(this);
		findViewById(R.id.teaDrag).setOnLongClickListener(this);
		findViewById(R.id.iceDrag).setOnLongClickListener(this);
		findViewById(R.id.microwaveDrag).setOnLongClickListener(this);
		findViewById(R.id.soupDrag).setOnLongClickListener(this);
		findViewById(R.id.waterDrag).setOnLongClickListener(this);
		findViewById(R.id.juiceDrag).setOnLongClickListener(this);
		findViewById(R.id.panDrag).setOnLongClickListener(this);
		findViewById(R.id.freezerDrag).setOnLongClickListener(this);
		findViewById(R.id.snowballDrag).setOnLongClickListener(this);
		// Disabled tiles ignore long presses, so no drag can start until the completion listener
		// below re-enables all twelve.
		findViewById(R.id.candleDrag).setEnabled(false);
		findViewById(R.id.flowerDrag).setEnabled(false);
		findViewById(R.id.icreamDrag).setEnabled(false);
		findViewById(R.id.teaDrag).setEnabled(false);
		findViewById(R.id.iceDrag).setEnabled(false);
		findViewById(R.id.microwaveDrag).setEnabled(false);
		findViewById(R.id.soupDrag).setEnabled(false);
		findViewById(R.id.waterDrag).setEnabled(false);
		findViewById(R.id.juiceDrag).setEnabled(false);
		findViewById(R.id.panDrag).setEnabled(false);
		findViewById(R.id.freezerDrag).setEnabled(false);
		findViewById(R.id.snowballDrag).setEnabled(false);

		ResourceUtil.playAudio("cbse_g07_s02_l04_t1_1",
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer arg0) {
						findViewById(R.id.candleDrag).setEnabled(true);
						findViewById(R.id.flowerDrag).setEnabled(true);
						findViewById(R.id.icreamDrag).setEnabled(true);
						findViewById(R.id.teaDrag).setEnabled(true);
						findViewById(R.id.iceDrag).setEnabled(true);
						findViewById(R.id.microwaveDrag).setEnabled(true);
						findViewById(R.id.soupDrag).setEnabled(true);
						findViewById(R.id.waterDrag).setEnabled(true);
						findViewById(R.id.juiceDrag).setEnabled(true);
						findViewById(R.id.panDrag).setEnabled(true);
						findViewById(R.id.freezerDrag).setEnabled(true);
						findViewById(R.id.snowballDrag).setEnabled(true);
					}
				});
		// Only the two outer containers get drag listeners, so the view passed to onDrag always
		// has one of those two ids.
		hotDropRegionOuter.setOnDragListener(this);
		coldDropRegionOuter.setOnDragListener(this);
		shake = AnimationUtils.loadAnimation(ctx, R.anim.cbse_g07_s02_shake);
		// When the screen is torn down, disposes this layout's resources and releases the shared
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomView_t1_01.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Returns true when the name is in the list for the current region: the cold list for region 1
	 * and the hot list for region 2. For example, "Soup" with region 2 matches hotItems[3] and
	 * returns true; with region 1 it scans all seven cold names and returns false.
	 */
	public boolean checkHotcold(String itemName) {
		if (region == 1) {
			for (int i = 0; i < coldItems.length; i++) {
				if (itemName.equals(coldItems[i])) {
					return true;
				}
			}
		} else if (region == 2) {
			for (int i = 0; i < hotItems.length; i++) {
				if (itemName.equals(hotItems[i])) {
					return true;
				}
			}
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	public void dropCalled(int region, boolean success) {
		switch (region) {
		// Detaches the tile first, because a view that still has a parent cannot be added to
		// another. Inserting at index 0 means getChildAt(0) is then the dropped tile.
		case 1:
			((ViewGroup) dragItem.getParent()).removeView(dragItem);

			coldDropRegion.addView(dragItem, 0);
			coldDropRegion.getChildCount();

			final RelativeLayout addedView = (RelativeLayout) coldDropRegion
					.getChildAt(0);
			HorizontalScrollView scroll = (HorizontalScrollView) findViewById(R.id.coldscroll);
			// Scrolls to the left edge so the tile just inserted at index 0 is visible.
			scroll.fullScroll(View.FOCUS_LEFT);
			// Child 1 of a tile is its label TextView, the same child that onDrag reads the name
			// from.
			final TextView text = (TextView) addedView.getChildAt(1);
			if (success) {
				correcCount++;
				text.setBackgroundColor(Color.parseColor("#295e01"));
				// Only the correct drop that brings the count to exactly 12 plays the well-done
				// clip.
				if (correcCount != 12) {
					ResourceUtil.playAudio("cbse_g07_s02_l04_success");

				} else {
					ResourceUtil.playAudio("cbse_g07_s02_l04_welldone");
				}
				final Runnable runnable = new Runnable() {

					@Override
					public void run() {
						text.setBackgroundColor(Color.parseColor("#000000"));

					}
				};

				// The green label goes back to black after 2000 ms, and the tile stays in the
				// zone.
				postThreadDelayed(runnable, 2000);
			} else {
				text.setBackgroundColor(Color.parseColor("#c62526"));
				// In the cold zone the whole zone shakes, whereas the hot case shakes only the
				// tile.
				coldDropRegion.startAnimation(shake);
				ResourceUtil.playAudio("cbse_g07_s02_l04_flyback");
				// After 2000 ms the wrongly placed tile moves back to the end of the source row,
				// where it can be dragged again.
				final Runnable runnable = new Runnable() {
					@Override
					public void run() {
						text.setBackgroundColor(Color.parseColor("#000000"));

						coldDropRegion.removeView(addedView);
						dragLayoutParent.addView(addedView,
								dragLayoutParent.getChildCount());
					}
				};
				postThreadDelayed(runnable, 2000);
			}
			break;

		// Repeats case 1 for the hot zone, using the hot scroll view and the hot container.
		case 2:
			((ViewGroup) dragItem.getParent()).removeView(dragItem);
			hotDropRegion.addView(dragItem, 0);
			hotDropRegion.getChildCount();

			final RelativeLayout addedViews = (RelativeLayout) hotDropRegion
					.getChildAt(0);
			HorizontalScrollView scroll1 = (HorizontalScrollView) findViewById(R.id.hotscroll);
			scroll1.fullScroll(View.FOCUS_LEFT);
			final TextView text1 = (TextView) addedViews.getChildAt(1);

			if (success) {
				correcCount++;
				if (correcCount != 12) {
					ResourceUtil.playAudio("cbse_g07_s02_l04_success");

				} else {
					ResourceUtil.playAudio("cbse_g07_s02_l04_welldone");
				}
				text1.setBackgroundColor(Color.parseColor("#295e01"));
				final Runnable runnable = new Runnable() {

					@Override
					public void run() {
						text1.setBackgroundColor(Color.parseColor("#000000"));

					}
				};

				postThreadDelayed(runnable, 2000);

			} else {

				text1.setBackgroundColor(Color.parseColor("#c62526"));
				ResourceUtil.playAudio("cbse_g07_s02_l04_flyback");
				addedViews.startAnimation(shake);
				final Runnable runnable = new Runnable() {
					@Override
					public void run() {
						text1.setBackgroundColor(Color.parseColor("#000000"));

						hotDropRegion.removeView(addedViews);

						dragLayoutParent.addView(addedViews,
								dragLayoutParent.getChildCount());
					}
				};
				postThreadDelayed(runnable, 2000);

			}

			break;
		default:
			break;
		}

	}

	/**
	 * Reads the label from dragItem on every event but acts only on ACTION_DROP. Returning true
	 * for every event, including ACTION_DRAG_STARTED, keeps the zone receiving the rest of the
	 * drag, so the drop reaches it.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {
		int action = event.getAction();
		TextView value1 = (TextView) dragItem.getChildAt(1);
		String itemName = value1.getText().toString();
		switch (action) {
		case DragEvent.ACTION_DROP:

			switch (v.getId()) {
			case R.id.coldDropRegionOuter:
				// Set before the call because checkHotcold reads the field, not the argument
				// passed to dropCalled.
				region = 1;
				dropCalled(region, checkHotcold(itemName));
				break;
			case R.id.hotDropRegionOuter:
				region = 2;
				dropCalled(region, checkHotcold(itemName));

				break;
			}

			break;

		default:
			break;
		}
		return true;
	}

	/**
	 * Each case stores the tile as dragItem before startDrag, so onDrag can read it, and passes
	 * the view as local state with an empty plain-text clip. The item name is set as the tag after
	 * the drag starts. Ids not listed here return false without starting a drag.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {

		case R.id.candleDrag:
			dragItem = (RelativeLayout) v;
			ClipData data = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			v.startDrag(data, shadowBuilder, v, 1);
			v.setTag("Candle");
			break;

		case R.id.flowerDrag:
			dragItem = (RelativeLayout) v;
			ClipData data1 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder1 = new MyDragShadowBuilder(v);
			v.startDrag(data1, shadowBuilder1, v, 1);
			v.setTag("Flowers");
			break;
		case R.id.icreamDrag:
			dragItem = (RelativeLayout) v;
			ClipData data2 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder2 = new MyDragShadowBuilder(v);
			v.startDrag(data2, shadowBuilder2, v, 1);
			v.setTag("Ice cream");
			break;
		case R.id.teaDrag:
			dragItem = (RelativeLayout) v;
			ClipData data3 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder3 = new MyDragShadowBuilder(v);
			v.startDrag(data3, shadowBuilder3, v, 1);
			v.setTag("Hot tea");
			break;
		case R.id.iceDrag:
			dragItem = (RelativeLayout) v;
			ClipData data4 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder4 = new MyDragShadowBuilder(v);
			v.startDrag(data4, shadowBuilder4, v, 1);
			v.setTag("Ice cube");
			break;
		case R.id.microwaveDrag:
			dragItem = (RelativeLayout) v;
			ClipData data5 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder5 = new MyDragShadowBuilder(v);
			v.startDrag(data5, shadowBuilder5, v, 1);
			v.setTag("Microwave");
			break;
		case R.id.soupDrag:
			dragItem = (RelativeLayout) v;
			ClipData data6 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder6 = new MyDragShadowBuilder(v);
			v.startDrag(data6, shadowBuilder6, v, 1);
			v.setTag("Soup");
			break;
		case R.id.waterDrag:
			dragItem = (RelativeLayout) v;
			ClipData data7 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder7 = new MyDragShadowBuilder(v);
			v.startDrag(data7, shadowBuilder7, v, 1);
			v.setTag("Water in a bucket");
			break;

		case R.id.juiceDrag:
			dragItem = (RelativeLayout) v;
			ClipData data8 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder8 = new MyDragShadowBuilder(v);
			v.startDrag(data8, shadowBuilder8, v, 1);
			v.setTag("Juice");
			break;

		case R.id.panDrag:
			dragItem = (RelativeLayout) v;
			ClipData data9 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder9 = new MyDragShadowBuilder(v);
			v.startDrag(data9, shadowBuilder9, v, 1);
			v.setTag("Pan on a stove");
			break;
		case R.id.freezerDrag:
			dragItem = (RelativeLayout) v;
			ClipData data10 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder10 = new MyDragShadowBuilder(v);
			v.startDrag(data10, shadowBuilder10, v, 1);
			v.setTag("Freezer");
			break;
		case R.id.snowballDrag:
			dragItem = (RelativeLayout) v;
			ClipData data11 = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder11 = new MyDragShadowBuilder(v);
			v.startDrag(data11, shadowBuilder11, v, 1);
			v.setTag("Snowball");
			break;
		default:
			return false;

		}
		return false;

	}

	/**
	 * Builds the drag shadow for the pressed tile. The default drawing shows the view itself,
	 * while the metrics below set the size and the touch point.
	 */
	private static class MyDragShadowBuilder extends
			View.DragShadowBuilder {

		/**
		 * The field is static, so each new builder replaces the one drawable shared by all
		 * instances.
		 */
		public static Drawable shadow;
		public View myView;

		public MyDragShadowBuilder(View v) {

			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);
		}

		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {
			int width = getView().getWidth();
			int height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);
			int[] loc = new int[2];

			int finalX;

			finalX = ViewHelper.getLocationAndSetPoint(myView, loc, size, width, height, width, 2);


			touch.set(finalX, height);

		}
	}
}
