/*
 * Runs a matching exercise in which six text labels are dragged onto six drop slots. Construction
 * inflates the layout, fills the answer map, styles the views, starts the animated leader lines
 * and the slot fade-ins, and plays an intro clip. Touch and drag listeners are attached only when
 * that clip completes. Each drop moves the label into the slot and compares its text with the map
 * entry for that slot: a match locks both, and a mismatch sends the label back after a second. The
 * six per-slot flags carry state between drops, and when all are set a submit view appears and a
 * closing sound plays.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc04;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the drag listener for the six slots and the touch listener for the six labels, so all
 * exercise state lives in the fields below.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnDragListener,
		View.OnTouchListener {

	public Context context;
	public RelativeLayout rootContainer;
  public RelativeLayout rlDragParentLayout, rlParentLayout;
  public LinearLayout llDrop1, llDrop2, llDrop3, llDrop4, llDrop5, llDrop6;
	public TextView tvDrag1, tvDrag2, tvDrag3, tvDrag4, tvDrag5, tvDrag6,
			tvDummy1, tvDummy2, tvDummy3, tvDummy4, tvDummy5, tvDummy6, tvSubmit;
  /**
   * Scratch list of points for the path being built in initView; it is reassigned several times
   * and belongs to no single path afterwards.
   */
  public List<Point> points;
  /**
   * Holds only the most recently created PathView; earlier ones are reachable only through their
   * parent layout.
   */
  public PathView pathView;

	/**
	 * Expected label text per slot: key 0 belongs to ll_drop1 and so on up to key 5 for ll_drop6,
	 * as the switch in onDrag pairs them.
	 */
	public HashMap<Integer, String> positionPartMap = new HashMap<Integer, String>();
	/**
	 * One flag per slot, set true by a matching drop and false by a mismatching one; once true it
	 * cannot be cleared, because a correct drop removes that slot's drag listener.
	 */
	public boolean isDrag1Correct, isDrag2Correct, isDrag3Correct, isDrag4Correct,
			isDrag5Correct, isDrag6Correct;

	/**
	 * Builds the whole screen at once; loadContainer must run after the inflated layout is added,
	 * because every findViewById in initView searches this view's children.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the layout's root ignores its own layout_ attributes
		// and takes default params from addView.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l12_t2_04_a_sc01, null);
		this.addView(rootContainer);
		loadContainer();
		// Registers cleanup for when the screen is destroyed, disposing views and releasing the
		// shared media player.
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
   * Looks up and styles the views, then draws the six leader paths and schedules the fade-ins; it
   * relies on rootContainer already being attached.
   */
  private void initView() {

    rlDragParentLayout = (RelativeLayout) findViewById(R.id.rl_drag_parent_layout);
    tvSubmit = (TextView) findViewById(R.id.tv_submit);
    // The shadow line gets a top-to-bottom gradient between the two given colours.
    gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", (ImageView) findViewById(R.id.iv_shadow_line), GradientDrawable.Orientation.TOP_BOTTOM);

    llDrop1 = (LinearLayout) findViewById(R.id.ll_drop1);
    llDrop2 = (LinearLayout) findViewById(R.id.ll_drop2);
    llDrop3 = (LinearLayout) findViewById(R.id.ll_drop3);
    llDrop4 = (LinearLayout) findViewById(R.id.ll_drop4);
    llDrop5 = (LinearLayout) findViewById(R.id.ll_drop5);
    llDrop6 = (LinearLayout) findViewById(R.id.ll_drop6);

    // The six slots share one background style, and their appearance is not changed anywhere
    // during play.
    ResourceUtil.setBackgroundCompat(llDrop1, ResourceUtil.createColorStateDrawable("#384348", "#384348", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(llDrop2, ResourceUtil.createColorStateDrawable("#384348", "#384348", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(llDrop3, ResourceUtil.createColorStateDrawable("#384348", "#384348", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(llDrop4, ResourceUtil.createColorStateDrawable("#384348", "#384348", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(llDrop5, ResourceUtil.createColorStateDrawable("#384348", "#384348", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(llDrop6, ResourceUtil.createColorStateDrawable("#384348", "#384348", ResourceUtil.getPixelsForResolution(8)));

    tvDrag1 = findViewById(R.id.tv_drag1);
    tvDrag2 = findViewById(R.id.tv_drag2);
    tvDrag3 = findViewById(R.id.tv_drag3);
    tvDrag4 = findViewById(R.id.tv_drag4);
    tvDrag5 = findViewById(R.id.tv_drag5);
    tvDrag6 = findViewById(R.id.tv_drag6);

    // This is the label's base background; the delayed runnables in onDrag restore exactly this
    // drawable, so a change here must be repeated there.
    ResourceUtil.setBackgroundCompat(tvDrag1, ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(tvDrag2, ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(tvDrag3, ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(tvDrag4, ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(tvDrag5, ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(tvDrag6, ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));

    tvDummy1 = findViewById(R.id.tv_dummy_layout1);
    tvDummy2 = findViewById(R.id.tv_dummy_layout2);
    tvDummy3 = findViewById(R.id.tv_dummy_layout3);
    tvDummy4 = findViewById(R.id.tv_dummy_layout4);
    tvDummy5 = findViewById(R.id.tv_dummy_layout5);
    tvDummy6 = findViewById(R.id.tv_dummy_layout6);

    ResourceUtil.setBackgroundCompat(tvDummy1, ResourceUtil.createColorStateDrawable("#2d3b42", "#2d3b42", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(tvDummy2, ResourceUtil.createColorStateDrawable("#2d3b42", "#2d3b42", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(tvDummy3, ResourceUtil.createColorStateDrawable("#2d3b42", "#2d3b42", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(tvDummy4, ResourceUtil.createColorStateDrawable("#2d3b42", "#2d3b42", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(tvDummy5, ResourceUtil.createColorStateDrawable("#2d3b42", "#2d3b42", ResourceUtil.getPixelsForResolution(8)));
    ResourceUtil.setBackgroundCompat(tvDummy6, ResourceUtil.createColorStateDrawable("#2d3b42", "#2d3b42", ResourceUtil.getPixelsForResolution(8)));

    // All path views are added to this layout, so their point coordinates are relative to it.
    rlParentLayout = (RelativeLayout) findViewById(R.id.rl_parent_layout) ;

    // Drop1
    setLayerType(LAYER_TYPE_SOFTWARE,null);

    String text = "point " + ResourceUtil.getDpAsPixelX(379);
    // Points are pixel positions converted from dp; the first point is where the line starts
    // drawing.
    points = new ArrayList<>();
    points.add(new Point(ResourceUtil.getDpAsPixelX(379), ResourceUtil.getPixelsForDpX(234)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(379), ResourceUtil.getPixelsForDpX(109)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(233), ResourceUtil.getPixelsForDpX(109)));
    // Each PathView starts its own two-second draw animation after the given delay, here 500 ms.
    pathView = new PathView(context, points, 500);
    // The list used for the next path is whatever the helper returns, so the following additions
    // depend on that return value and not on the list built above.
    points = ViewHelper.addViewToListLayout(rlParentLayout, pathView);

    // Drop2
    points.add(new Point(ResourceUtil.getDpAsPixelX(340), ResourceUtil.getPixelsForDpX(252)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(233), ResourceUtil.getPixelsForDpX(252)));
    pathView = new PathView(context, points, 1000);
    points = ViewHelper.addViewToListLayout(rlParentLayout, pathView);

    // Drop3
    points.add(new Point(ResourceUtil.getDpAsPixelX(406), ResourceUtil.getPixelsForDpX(138)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(406), ResourceUtil.getPixelsForDpX(109)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(547), ResourceUtil.getPixelsForDpX(109)));
    pathView = new PathView(context, points, 500);
    points = ViewHelper.addViewToListLayout(rlParentLayout, pathView);

    // Drop4
    points.add(new Point(ResourceUtil.getDpAsPixelX(440), ResourceUtil.getPixelsForDpX(181)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(547), ResourceUtil.getPixelsForDpX(181)));
    pathView = new PathView(context, points, 1000);
    points = ViewHelper.addViewToListLayout(rlParentLayout, pathView);

    // Drop5
    points = new ArrayList<>();
    // A fresh list is started here; this path runs out to x 370 and back along the same line, and
    // the retraced segment counts twice in the path length that drives the dash animation.
    points.add(new Point(ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(244)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(512), ResourceUtil.getPixelsForDpX(244)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(512), ResourceUtil.getPixelsForDpX(264)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(370), ResourceUtil.getPixelsForDpX(264)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(512), ResourceUtil.getPixelsForDpX(264)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(512), ResourceUtil.getPixelsForDpX(253)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(548), ResourceUtil.getPixelsForDpX(253)));
    pathView = new PathView(context, points, 1500);
    points = ViewHelper.addViewToListLayout(rlParentLayout, pathView);

    // Drop6
    points.add(new Point(ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(424)));
    points.add(new Point(ResourceUtil.getDpAsPixelX(547), ResourceUtil.getPixelsForDpX(424)));
    pathView = new PathView(context, points, 2000);
    // The last path is added straight to the layout, with the longest delay of 2000 ms.
    rlParentLayout.addView(pathView);

    // Drop animations
    setAlphaAnimation(llDrop1, 2400, 1000);
    // Fade-in offsets are measured from when each animation starts. With an offset of 2400 ms and
    // a 1000 ms duration, slot 1 starts appearing at 2.4 s and is fully opaque at 3.4 s, just
    // after its path, delayed 500 ms and drawn over 2000 ms, finishes at 2.5 s.
    setAlphaAnimation(llDrop3, 2400, 1000);
    setAlphaAnimation(llDrop2, 2800, 1000);
    setAlphaAnimation(llDrop4, 2800, 1000);
    setAlphaAnimation(llDrop5, 3500, 1000);
    setAlphaAnimation(llDrop6, 3300, 1000);
    // The label area fades in over two seconds, starting at 2.5 s.
    setAlphaAnimation(rlDragParentLayout, 2500, 2000);
  }

  /**
   * Fades a view from fully transparent to fully opaque after startOffset milliseconds, over
   * duration milliseconds.
   */
  public void setAlphaAnimation(View view, int startOffset, int duration) {

    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
    alphaAnimation.setStartOffset(startOffset);
    alphaAnimation.setDuration(duration);
    // Without fill-after, the view would jump back to its pre-animation state when the animation
    // ends.
    alphaAnimation.setFillAfter(true);
    view.startAnimation(alphaAnimation);
  }

	/**
	 * Load the entire view of the container here.
	 */
  private void loadContainer() {
	  // Fills the answer map, builds the views, then plays the intro clip; dragging is impossible
	  // until that clip finishes, because no listeners exist before then.
	  setDataToMap();
    initView();
		// The completion callback is the only place interaction is enabled, for all six slots and
		// all six labels together.
		ResourceUtil.playAudio("cbse_g07_s02_l14_t2_04_a", new MediaPlayer.OnCompletionListener() {

			@Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        llDrop1.setOnDragListener(CustomView.this);
        llDrop2.setOnDragListener(CustomView.this);
        llDrop3.setOnDragListener(CustomView.this);
        llDrop4.setOnDragListener(CustomView.this);
        llDrop5.setOnDragListener(CustomView.this);
        llDrop6.setOnDragListener(CustomView.this);

        tvDrag1.setOnTouchListener(CustomView.this);
        tvDrag2.setOnTouchListener(CustomView.this);
        tvDrag3.setOnTouchListener(CustomView.this);
        tvDrag4.setOnTouchListener(CustomView.this);
        tvDrag5.setOnTouchListener(CustomView.this);
        tvDrag6.setOnTouchListener(CustomView.this);
      }
		});

		// this is special listener used to clear the resources used.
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
	 * Plays the closing clip by its resource name through the shared audio helper.
	 */
	public static void playWellDoneSound(Context context) {

		ResourceUtil.playAudio("cbse_g07_s02_l14_welldone");
	}

	/**
	 * Keys must stay 0 to 5 and line up with the slot cases in onDrag; the comparison there
	 * ignores case but not spaces or punctuation.
	 */
	private void setDataToMap() {
		positionPartMap.put(0, "Coiled tungsten filament");
		positionPartMap.put(1, "Lead-in wires");
		positionPartMap.put(2, "Glass bulb");
		positionPartMap.put(3, "Inert gas at low pressure");
		positionPartMap.put(4, "Support wires");
		positionPartMap.put(5, "Brass base/cap");
	}

	/**
	 * TargetApi only silences the lint API-level check; it adds no runtime version guard.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void gradientStartToEndColorForShadow(String startColor,
			String endColor, View shadowView,
			GradientDrawable.Orientation orientation) {

		// Color.parseColor accepts #RRGGBB and #AARRGGBB forms and throws IllegalArgumentException
		// for anything else.
		int[] colors = new int[] { Color.parseColor(startColor),
				Color.parseColor(endColor) };
		ViewHelper.setGradientBackground(orientation, colors, shadowView);

	}

	/**
	 * Called for every drag event on each listening slot. The return value matters for
	 * ACTION_DRAG_STARTED, where false stops further events to that slot for this drag, and for
	 * ACTION_DROP, where it becomes the drag result.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {

		// The local state is the object given when the drag began; the drop branch assumes it is
		// the label TextView being dragged and that it currently has a parent.
		Object obj = event.getLocalState();
		// Handles each of the expected events
		switch (event.getAction()) {
		// Drags started by onTouch always carry a text/plain clip, so every slot still listening
		// accepts them.
		case DragEvent.ACTION_DRAG_STARTED:

			// Determines if this View can accept the dragged data
			if (event.getClipDescription().hasMimeType(
					ClipDescription.MIMETYPE_TEXT_PLAIN)) {
				// returns true to indicate that the View can accept the
				// dragged data.
				return true;
			}
			// Returns false. During the current drag and drop operation, this
			// View will not receive events again until ACTION_DRAG_ENDED is
			// sent.
			return false;

		// Location, enter and exit events need no visual response; returning true keeps the slot
		// receiving events.
		case DragEvent.ACTION_DRAG_LOCATION:

			return true;

		case DragEvent.ACTION_DRAG_ENTERED:

			return true;

		case DragEvent.ACTION_DRAG_EXITED:

			// Returns true; the return value is ignored.
			return true;

		// A drop first moves the label into the slot and only then decides whether it stays.
		case DragEvent.ACTION_DROP:

			final TextView draggedImageView = (TextView) obj;
			final ViewGroup draggedImageViewParentLayout = (ViewGroup) draggedImageView
					.getParent();
			// A view can have only one parent, so it must be removed before addView, which would
			// otherwise throw IllegalStateException.
			draggedImageViewParentLayout.removeView(draggedImageView);
			final LinearLayout bulbDropLayout = (LinearLayout) v;
			bulbDropLayout.addView(draggedImageView);

			// Each slot id selects its map key: ll_drop1 uses 0, and so on up to ll_drop6 with 5.
			switch (bulbDropLayout.getId()) {
      case R.id.ll_drop1:
				// Example: a label reading glass bulb dropped here fails against key 0 and takes
				// the else branch, while on ll_drop3 it would match key 2 despite the difference
				// in case.
				if (draggedImageView.getText().toString()
						.equalsIgnoreCase(positionPartMap.get(0))) {
					isDrag1Correct = true;
					// Removing both listeners locks the pair: no further drop reaches this slot,
					// and the label can no longer start a drag.
					bulbDropLayout.setOnDragListener(null);
					draggedImageView.setOnTouchListener(null);
					// The helper is given colours, the label and a sound name; the object it
					// returns runs the restore 1000 ms later, putting back the label's base
					// background while the label stays in the slot.
					ViewHelper.setBackgroundPlaySoundAndCreateHandler(
							"#2f7d32", "#2f7d32",  ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_positive_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
								}
							}, 1000);
				} else {
					// A wrong label keeps its touch listener, so it can be dragged again before
					// the delayed return runs.
					isDrag1Correct = false;
					ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24",
							ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_negative_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									// If the label was moved again within that second, this older
									// runnable must not pull it out of its new place.
									if (draggedImageView.getParent() != bulbDropLayout) return;
									bulbDropLayout
											.removeView(draggedImageView);
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
									// The label goes back to the parent it had at the moment of
									// this drop, which is a slot rather than the label area if it
									// was dragged out of a slot.
									draggedImageViewParentLayout
											.addView(draggedImageView);
								}
							}, 1000);
				}
				break;
			// Slots 2 to 6 repeat the slot 1 logic with map keys 1 to 5, so a change to one branch
			// has to be copied to all six.
			case R.id.ll_drop2:
				if (draggedImageView.getText().toString()
						.equalsIgnoreCase(positionPartMap.get(1))) {
					isDrag2Correct = true;
					bulbDropLayout.setOnDragListener(null);
					draggedImageView.setOnTouchListener(null);
					ViewHelper.setBackgroundPlaySoundAndCreateHandler(
							"#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_positive_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
								}
							}, 1000);
				} else {
					isDrag2Correct = false;
					ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24",
							ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_negative_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									if (draggedImageView.getParent() != bulbDropLayout) return;
									bulbDropLayout
											.removeView(draggedImageView);

									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
									draggedImageViewParentLayout
											.addView(draggedImageView);

								}
							}, 1000);
				}

				break;
			case R.id.ll_drop3:
				if (draggedImageView.getText().toString()
						.equalsIgnoreCase(positionPartMap.get(2))) {
					isDrag3Correct = true;
					bulbDropLayout.setOnDragListener(null);
					draggedImageView.setOnTouchListener(null);
					ViewHelper.setBackgroundPlaySoundAndCreateHandler(
							"#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_positive_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
								}
							}, 1000);
				} else {
					isDrag3Correct = false;
					ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24",
							ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_negative_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									if (draggedImageView.getParent() != bulbDropLayout) return;
									bulbDropLayout
											.removeView(draggedImageView);
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
									draggedImageViewParentLayout
											.addView(draggedImageView);
								}
							}, 1000);
				}

				break;
			case R.id.ll_drop4:
				if (draggedImageView.getText().toString()
						.equalsIgnoreCase(positionPartMap.get(3))) {
					isDrag4Correct = true;
					bulbDropLayout.setOnDragListener(null);
					draggedImageView.setOnTouchListener(null);
					ViewHelper.setBackgroundPlaySoundAndCreateHandler(
							"#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_positive_sfx").postDelayed(
							new Runnable() {

								@Override
								public void run() {
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
								}
							}, 1000);
				} else {
					isDrag4Correct = false;
					ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24",
							ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_negative_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									if (draggedImageView.getParent() != bulbDropLayout) return;
									bulbDropLayout
											.removeView(draggedImageView);
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
									draggedImageViewParentLayout
											.addView(draggedImageView);
								}
							}, 1000);
				}

				break;
			case R.id.ll_drop5:
				if (draggedImageView.getText().toString()
						.equalsIgnoreCase(positionPartMap.get(4))) {
					isDrag5Correct = true;
					// Here the two listeners are removed in the other order; both happen before
					// any further event, so the effect is the same.
					draggedImageView.setOnTouchListener(null);
					bulbDropLayout.setOnDragListener(null);
					ViewHelper.setBackgroundPlaySoundAndCreateHandler(
							"#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_positive_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));

								}
							}, 1000);

				} else {
					isDrag5Correct = false;
					ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24",
							ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_negative_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									if (draggedImageView.getParent() != bulbDropLayout) return;
									bulbDropLayout
											.removeView(draggedImageView);
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
									draggedImageViewParentLayout
											.addView(draggedImageView);
								}
							}, 1000);
				}

				break;
      case R.id.ll_drop6:
		      	if (draggedImageView.getText().toString()
						.equalsIgnoreCase(positionPartMap.get(5))) {
					isDrag6Correct = true;
		      		draggedImageView.setOnTouchListener(null);
					bulbDropLayout.setOnDragListener(null);
					ViewHelper.setBackgroundPlaySoundAndCreateHandler(
							"#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l14_positive_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));

								}
							}, 1000);
				} else {
					isDrag6Correct = false;
					ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24",
							ResourceUtil.getPixelsForResolution(8),draggedImageView, "cbse_g07_s02_l14_negative_sfx")
							.postDelayed(new Runnable() {

								@Override
								public void run() {
									if (draggedImageView.getParent() != bulbDropLayout) return;
									bulbDropLayout
											.removeView(draggedImageView);
									ResourceUtil.setBackgroundCompat(
											draggedImageView,
											ResourceUtil.createColorStateDrawable("#7c4dff", "#7c4dff", ResourceUtil.getPixelsForResolution(8)));
									draggedImageViewParentLayout
											.addView(draggedImageView);
								}
							}, 1000);
				}

				break;
			}

			// Checked after every drop, but only a correct drop can make the last flag true. Once
			// all six are true, every slot has lost its drag listener, so this branch runs at most
			// once.
			if(isDrag1Correct && isDrag2Correct && isDrag3Correct && isDrag4Correct && isDrag5Correct && isDrag6Correct){

						// A new Handler binds to the current thread's looper, which for drag
						// callbacks is the main thread; after 1400 ms it shows the submit view and
						// plays the closing sound.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								tvSubmit.setVisibility(VISIBLE);
								playWellDoneSound(context);
							}
						},1400);

			}

			// Returns true. DragEvent.getResult() will return true.
			return true;

		// Every slot that accepted the drag receives this, including when the drop landed
		// somewhere else.
		case DragEvent.ACTION_DRAG_ENDED:

			event.getResult();

			// Returns true; the value is ignored.
			return true;

			// An unknown action type was received.
		default:
			// Unknown actions fall through to the final return false.
			break;
		}
		return false;
	}

	/**
	 * Starts a drag the moment a label is pressed; other motion events are left to the view's
	 * default handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The clip is empty text, used only so its description carries the text/plain MIME
			// type that ACTION_DRAG_STARTED checks for.
			ClipData data = ClipData.newPlainText("", "");
			ViewHelper.startDragWithShadow(v, data, v, 0);
			// Returning true stops the view's own onTouchEvent from seeing the press.
			return true;
		} else {
			return false;
		}
	}
}
