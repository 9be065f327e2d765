/*
 * Runs a drag-and-drop matching exercise: the images listed in imgsScid become long-press
 * draggable once the intro audio finishes, and each drag is judged against five left and six right
 * text slots by comparing content descriptions. The long-press listener stores the dragged image
 * in dragView and re-arms unfilled slots with MyDrag, which reads dragView to colour slots on
 * enter and exit and to judge the drop. A correct drop disables both views, sets the slot's flag
 * in leftBool or rightBool, reveals its centre image and raises k, and callWelldone plays a
 * closing sound when k reaches 11. A wrong drop flashes the slot, plays a negative sound and
 * reverts the slot after 1000 ms.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t02.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_01 extends DisposableRelativeLayout 
{

	/**
	 * Right-column image ids; index i pairs with txtsRid[i] and imgscenteridR[i], so these right
	 * arrays must keep the same order and length (six) for the drag loops to index them together.
	 */
	public int imgsRid[] = { R.id.img1drpRT2_01, R.id.img2drpRT2_01,
			R.id.img3drpRT2_01, R.id.img4drpRT2_01,
			R.id.img5drpRT2_01, R.id.img6drpRT2_01, 
	};

	/**
	 * Left-column image ids, paired by index with txtsLid and imgscenteridL; this five-entry
	 * length is why the drag code guards left lookups with i < 5.
	 */
	public int imgsLid[] = { R.id.img1drpLT2_01, R.id.img2drpLT2_01,
			R.id.img3drpLT2_01, R.id.img4drpLT2_01, R.id.img5drpLT2_01

	};
	/**
	 * Right text slots that accept drops; a drag event finds its slot index by comparing the
	 * hovered view's id with these ids.
	 */
	public int txtsRid[] = { R.id.tvtext1RT2_01, R.id.tvtext2RT2_01,
			R.id.tvtext3RT2_01, R.id.tvtext4RT2_01, R.id.tvtext5RT2_01,
			R.id.tvtext6RT2_01


	};
	public int txtsLid[] = { R.id.tvtext1LT2_01, R.id.tvtext2LT2_01,
			R.id.tvtext3LT2_01, R.id.tvtext4LT2_01, R.id.tvtext5LT2_01


	};
	/**
	 * Ids of the draggable source images, looked up and given long-click listeners only after the
	 * intro audio completes.
	 */
	public int imgsScid[] = { R.id.img1scT2_01, R.id.img2scT2_01,
			R.id.img3scT2_01, R.id.img4scT2_01, R.id.img5scT2_01,
			R.id.img6scT2_01, R.id.img7scT2_01, R.id.img8scT2_01,
			R.id.img9scT2_01,R.id.img9scT2_01,R.id.img10scT2_01,R.id.img11scT2_01
	};

	/**
	 * Each view array is filled in the constructor in the same order as its id array, so index i
	 * means the same slot in both.
	 */
	public ImageView imgsL[] = new ImageView[imgsLid.length];
	public ImageView imgsR[]=new ImageView[imgsRid.length];
	public TextView txtsR[]=new TextView[txtsRid.length];
	public TextView txtsL[]=new TextView[txtsLid.length];
	public ImageView imgsSc[] = new ImageView[imgsScid.length];
	/**
	 * Count of correct drops across both columns; callWelldone compares it with 11, the five left
	 * slots plus the six right ones.
	 */
	public int k = 0;
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	/**
	 * Image currently being dragged, set by the long-click listener and read by MyDrag for its
	 * content description; it still holds the last dragged image after a drop.
	 */
	public ImageView dragView;
	/**
	 * Incremented on every drop, correct or not.
	 */
	public int p1=0;
	public int[]imgscenterid={
			R.id.centerimg1T2_01, R.id.centerimg2T2_01,
			R.id.centerimg3T2_01, R.id.centerimg4T2_01, R.id.centerimg5T2_01,
			R.id.centerimg6T2_01, R.id.centerimg7T2_01, R.id.centerimg8T2_01,
			R.id.centerimg9T2_01,R.id.centerimg10T2_01,R.id.centerimg11T2_01,
			R.id.centerimg12T2_01
	};
	/**
	 * Centre images revealed on a correct drop: imgscenterL[i] or imgscenterR[i] is shown for slot
	 * i, so their order must follow txtsLid and txtsRid.
	 */
	public int[]imgscenteridL={
			 R.id.centerimg2T2_01,
			 R.id.centerimg4T2_01, R.id.centerimg5T2_01,
			R.id.centerimg7T2_01,R.id.centerimg12T2_01
	};
	public int[]imgscenteridR={
		R.id.centerimg1T2_01,
		R.id.centerimg3T2_01, R.id.centerimg6T2_01,
		R.id.centerimg8T2_01,R.id.centerimg9T2_01, R.id.centerimg10T2_01,
	};
	public ImageView[] imgscenterL = new ImageView[imgscenteridL.length];
	public ImageView[] imgscenterR=new ImageView[imgscenteridR.length];
	/**
	 * One flag per text slot, set when that slot receives a match; the long-click listener re-arms
	 * only unflagged slots, and checkalldropped needs all eleven set.
	 */
	public boolean[] leftBool = new boolean[5];
	public boolean[] rightBool = new boolean[6];
	/**
	 * Incremented alongside k on each correct drop.
	 */
	public int a1 = 0;

	public CustomViewT2_01(final Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then added to this layout, so findViewById on this view
		// reaches the layout's children.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g07_s02_l02_t2_1, null);
		addView(rootContainer);
		// Every image and text slot gets its own MyDrag instance; the instances share this class's
		// fields, so all drag state lives here rather than in the listener.
		for (int i = 0; i < imgsL.length; i++) {
			imgsL[i] = (ImageView) findViewById(imgsLid[i]);
			imgsL[i].setOnDragListener(new MyDrag());
		}
		for(int i=0;i<imgsR.length;i++)
		{
			imgsR[i]=(ImageView)findViewById(imgsRid[i]);
			imgsR[i].setOnDragListener(new MyDrag());
		}
		for(int i=0;i<txtsR.length;i++)
		{
			txtsR[i]=(TextView)findViewById(txtsRid[i]);
			txtsR[i].setOnDragListener(new MyDrag());
		}
		for(int i=0;i<txtsL.length;i++)
		{
			txtsL[i]=(TextView)findViewById(txtsLid[i]);
			txtsL[i].setOnDragListener(new MyDrag());
		}
		
		//center images
		for(int i=0;i<imgscenterL.length;i++)
		{
			// Centre images get no listeners; they are only made visible by a correct drop.
			imgscenterL[i]=(ImageView)findViewById(imgscenteridL[i]);
		}
		for(int i=0;i<imgscenterR.length;i++)
		{
			imgscenterR[i]=(ImageView)findViewById(imgscenteridR[i]);
		}
		// Source images are looked up and made long-pressable only in the completion callback, so
		// nothing can be dragged while the intro audio is still playing.
		ResourceUtil.playAudio("cbse_g07_s02_l02_sc_2_1",new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				for (int i = 0; i < imgsSc.length; i++) {
					imgsSc[i] = (ImageView) findViewById(imgsScid[i]);
					imgsSc[i].setOnLongClickListener(new MyLongTouchListener());
				}
			}
		});
		// On screen destroy, the views are disposed before the shared media player is released.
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
	 * Counts the set flags in each column, and only when all five left and all six right are set
	 * does it reset every text slot's background; both while loops end only if the helper returns
	 * an index larger than the one passed in.
	 */
	private void checkalldropped() {
		int leftCount = 0;
		for (int i = 0; i < leftBool.length; i++) {
			if (leftBool[i]) {
				leftCount++;
			}
		}
		int rightCount = 0;
		for (int i = 0; i < rightBool.length; i++) {
			if (rightBool[i]) {
				rightCount++;
			}
		}
		if (leftCount == 5 && rightCount == 6) {
			// the helper colours the text view and returns the next index
			int i = 0;
			while (i < leftBool.length) {
				i = ViewHelper.setBackgroundAndAdvance("#ffffff", txtsL[i], i, 1);
			}
			int j = 0;
			while (j < rightBool.length) {
				j = ViewHelper.setBackgroundAndAdvance("#ffffff", txtsR[j], j, 1);
			}
		}
	}

	/**
	 * Runs alpha, translation and scale animators on animView together, all with the same duration
	 * and start delay, and uses the end of the scaleX animator to recolour slot k by mode: 1 and 2
	 * recolour the left or right slot when v is that slot, 3 and 4 reset the right or left slot
	 * when dragView's description contains k as text, and 5 resets both. For example, k = 2 in
	 * mode 3 matches any description containing "2", including one containing "12".
	 */
	public void animSet(final View v, final int k, View animView, final int mode,
			int fromX, int toX, int fromY, int toY,
			float fromAlpha, float toAlpha, float fromScaleX, float toScaleX,
			float fromScaleY, float toScaleY, int duration, int delay) {
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(animView, "alpha", fromAlpha, toAlpha);
		long animDuration = duration;
		alphaAnim.setDuration(animDuration);
		long startDelay = delay;
		alphaAnim.setStartDelay(startDelay);
		alphaAnim.start();
		ObjectAnimator translateYAnim = ViewHelper.createAnimator(animView, "translationY",
				new float[] { fromY, toY }, animDuration, startDelay);
		ObjectAnimator translateXAnim = ViewHelper.createAnimator(animView, "translationX",
				new float[] { fromX, toX }, animDuration, startDelay);
		ObjectAnimator scaleXAnim = ViewHelper.createAnimator(animView, "scaleX",
				new float[] { fromScaleX, toScaleX }, animDuration, startDelay);
		scaleXAnim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// k must be a valid index for the array the mode reads: 0 to 4 for left-slot
				// modes, 0 to 5 for right-slot modes, and 0 to 4 for mode 5 because it reads both
				// columns.
				if (mode == 1) {
					if (v.getId() == txtsLid[k]) {
						txtsL[k].setTextColor(Color.parseColor("#626368"));
						txtsL[k].setBackgroundColor(Color.parseColor("#b8c5a7"));
					}
				} else if (mode == 2) {
					if (v.getId() == txtsRid[k]) {
						txtsR[k].setTextColor(Color.parseColor("#626368"));
						txtsR[k].setBackgroundColor(Color.parseColor("#b8c5a7"));
					}
				}
				if (mode == 3) {
					if (dragView.getContentDescription().toString()
							.contains(ViewHelper.newBuilderWithString("").append(k).toString())) {
						txtsR[k].setBackgroundColor(Color.parseColor("#ffffff"));
						txtsR[k].setTextColor(Color.parseColor("#0e605e"));
					}
				} else if (mode == 4) {
					if (dragView.getContentDescription().toString()
							.contains(ViewHelper.newBuilderWithString("").append(k).toString())) {
						txtsL[k].setBackgroundColor(Color.parseColor("#ffffff"));
						txtsL[k].setTextColor(Color.parseColor("#0e605e"));
					}
				}
				if (mode == 5) {
					txtsL[k].setBackgroundColor(Color.parseColor("#ffffff"));
					txtsL[k].setTextColor(Color.parseColor("#0e605e"));
					txtsR[k].setBackgroundColor(Color.parseColor("#ffffff"));
					txtsR[k].setTextColor(Color.parseColor("#0e605e"));
				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationStart(Animator animation) {
			}
		});
		ObjectAnimator scaleYAnim = ViewHelper.createAnimator(animView, "scaleY",
				new float[] { fromScaleY, toScaleY }, animDuration, startDelay);
		ViewHelper.playTogetherAndShow(new AnimatorSet(),
				new Animator[] { alphaAnim, translateYAnim, translateXAnim, scaleXAnim, scaleYAnim },
				animView, 0);
	}

	private final class MyLongTouchListener implements
			View.OnLongClickListener {

		public MyLongTouchListener() {
		}

		@Override
		public boolean onLongClick(View view) {
			ClipData data = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
			// The pressed view is passed as the drag's local state; MyDrag reads dragView, set on
			// the next line, to decide matches.
			view.startDrag(data, shadowBuilder, view, 0);
			dragView = (ImageView) view;
			ViewHelper.newBuilderWithString("content description").append(dragView.getContentDescription())
					.toString();
			// Attaches a fresh MyDrag to each right slot whose flag is still false, replacing the
			// listener set in the constructor; flagged slots keep the listener they already have.
			for (int i = 0; i < txtsR.length; i++) {
				ViewHelper.newBuilderWithIntSuffix("i=", i, " ").append(rightBool[i])
						.toString();
				if (!rightBool[i]) {
					txtsR[i].setOnDragListener(new MyDrag());
				}

			}
			for (int i = 0; i < txtsL.length; i++) {
				ViewHelper.newBuilderWithIntSuffix("i=", i, " ").append(leftBool[i]).
						toString();
				if (!leftBool[i]) {
					txtsL[i].setOnDragListener(new MyDrag());
				}

			}
			// Returning true consumes the long press.
			return true;
		}
	}

	// **********************************
	// Shadow builder class
	// **********************************
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

		/**
		 * Static, so every builder shares one drawable, which is replaced with a new LTGRAY
		 * ColorDrawable each time a builder is constructed.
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
			int[] location = new int[2];
			touch.set(ViewHelper.getLocationAndSetPoint(
					myView, location, size,
					width, height, width, 2), height);
		}

	}

	/**
	 * Handles drag events on one slot v and decides a match by exact equality of v's and
	 * dragView's content descriptions; whether the right or the left branch runs depends on
	 * dragView's description containing "R" or "L", and a description containing both runs both
	 * branches.
	 */
	class MyDrag implements View.OnDragListener {

		public MyDrag() {
		}

		@Override
		public boolean onDrag(View v, DragEvent event) {
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:

				break;

			case DragEvent.ACTION_DRAG_ENTERED:
				dragView.setVisibility(View.VISIBLE);
				int[]arr=new int[2];
				dragView.getLocationOnScreen(arr);
				String str1= "MyDrag1> " + dragView.getContentDescription();
				String str= "MyDrag1> " + v.getContentDescription();
				// For a right item the loop walks all six right indices and recolours only the
				// index whose id equals v's; the left lookup is guarded by i < 5 because txtsLid
				// has five entries, and index 5 would throw ArrayIndexOutOfBoundsException.
				if (dragView.getContentDescription().toString()
						.contains("R")) {
					for (int i = 0; i < imgsR.length; i++) {
						if (v.getContentDescription().toString()
								.equals(dragView.getContentDescription().toString())) {
							if (v.getId() == txtsRid[i]) {
								imgsR[i].setVisibility(View.INVISIBLE);
								imgsR[i]
										.setBackgroundColor(Color
												.parseColor("#3ab9fe"));
								txtsR[i]
										.setBackgroundColor(Color
												.parseColor("#3ab9fe"));
							}
						} else {
							if (v.getId() == txtsRid[i]) {
								imgsR[i].setVisibility(View.INVISIBLE);
								imgsR[i]
										.setBackgroundColor(Color
												.parseColor("#e53935"));
								txtsR[i]
								.setBackgroundColor(Color
										.parseColor("#e53935"));
							}	
							if(i < 5)
							{
								if (v.getId() == txtsLid[i]) {
									imgsL[i].setVisibility(View.INVISIBLE);
									imgsL[i]
											.setBackgroundColor(Color
													.parseColor("#e53935"));
									txtsL[i]
									.setBackgroundColor(Color
											.parseColor("#e53935"));
								}	
							}
							

						}

					}
				}
				if (dragView.getContentDescription().toString()
						.contains("L")) {

						// For a left item the loop covers indices 0 to 4 only, so the right slot
						// at index 5 is handled after the loop; the i <= 5 guard inside is always
						// true here.
						for (int i = 0; i < imgsL.length; i++) {
							if (v.getContentDescription().toString()
									.equals(dragView.getContentDescription().toString())) {
								if (v.getId() == txtsLid[i]) {
									imgsL[i].setVisibility(View.INVISIBLE);
									imgsL[i]
											.setBackgroundColor(Color
													.parseColor("#3ab9fe"));
									txtsL[i]
											.setBackgroundColor(Color
													.parseColor("#3ab9fe"));
								}
								leftBool[i] = true;
							} else {
								if (v.getId() == txtsLid[i]) {
									imgsL[i].setVisibility(View.INVISIBLE);
									imgsL[i]
											.setBackgroundColor(Color
													.parseColor("#e53935"));
									txtsL[i]
									.setBackgroundColor(Color
											.parseColor("#e53935"));
								}
								if(i<=5)
								{
									if (v.getId() == txtsRid[i]) {
										imgsR[i].setVisibility(View.INVISIBLE);
										imgsR[i]
												.setBackgroundColor(Color
														.parseColor("#e53935"));
										txtsR[i]
										.setBackgroundColor(Color
												.parseColor("#e53935"));
									}	
								}
								

							}

						}
						// The match branch is empty; only a mismatch on right slot 5 needs extra
						// colouring here, because the loop above never reaches index 5.
						if (v.getContentDescription().toString()
								.equals(dragView.getContentDescription().toString())
								) {
						}
						else
						{
							if (v.getId() == txtsRid[5]) {
								imgsR[5].setVisibility(View.VISIBLE);
								imgsR[5]
										.setBackgroundColor(Color
												.parseColor("#e53935"));
								txtsR[5]
								.setBackgroundColor(Color
										.parseColor("#e53935"));
							}
						}
					
				}
					// A matching hovered view ends up blue, and whatever branch ran above,
					// imgsR[5] ends up hidden.
					if (v.getContentDescription().toString()
							.equals(dragView.getContentDescription().toString()))
						v.setBackgroundColor(Color.parseColor("#3ab9fe"));
					imgsR[5].setVisibility(View.INVISIBLE);
				break;

			// Leaving a slot restores its idle look: image hidden with a #ffffff background and
			// text background #b8c5a7, using the same index guards as on enter.
			case DragEvent.ACTION_DRAG_EXITED:
				if (dragView.getContentDescription().toString()
						.contains("R")) {
					for (int i = 0; i < imgsR.length; i++) {
						if (v.getId() == txtsRid[i]) {
							imgsR[i].setVisibility(View.INVISIBLE);
							imgsR[i]
									.setBackgroundColor(Color
											.parseColor("#ffffff"));
							txtsR[i]
									.setBackgroundColor(Color
											.parseColor("#b8c5a7"));
						}
						if(i<5)
						{
							if (v.getId() == txtsLid[i]) {
								imgsL[i].setVisibility(View.INVISIBLE);
								imgsL[i]
										.setBackgroundColor(Color
												.parseColor("#ffffff"));
								txtsL[i]
										.setBackgroundColor(Color
												.parseColor("#b8c5a7"));
							}	
						}
					}
				}
				if (dragView.getContentDescription().toString()
						.contains("L")) {
					
						for(int i=0;i<imgsL.length;i++)
						{
							if (v.getId() == txtsLid[i]) {
								imgsL[i].setVisibility(View.INVISIBLE);
								imgsL[i]
										.setBackgroundColor(Color
												.parseColor("#ffffff"));
								txtsL[i]
										.setBackgroundColor(Color
												.parseColor("#b8c5a7"));
							}
							if(i<=5)
							{
								if (v.getId() == txtsRid[i]) {
									imgsR[i].setVisibility(View.INVISIBLE);
									imgsR[i]
											.setBackgroundColor(Color
													.parseColor("#ffffff"));
									txtsR[i]
											.setBackgroundColor(Color
													.parseColor("#b8c5a7"));
								}	
							}
					}
				}
				// Right slot 5 lies outside the left loop, so it is reset here, but only when the
				// descriptions differ.
				if (!v.getContentDescription().toString()
						.equals(dragView.getContentDescription().toString())) {
					if (v.getId() == txtsRid[5]) {
						imgsR[5].setVisibility(View.INVISIBLE);
						imgsR[5]
								.setBackgroundColor(Color
										.parseColor("#ffffff"));
						txtsR[5]
								.setBackgroundColor(Color
										.parseColor("#b8c5a7"));
					}
				}
				break;

			case DragEvent.ACTION_DRAG_ENDED:
				break;

			case DragEvent.ACTION_DROP:
				p1++;
				ViewHelper.newBuilderWithString("khu").append(p1)
						.toString();
				
				if (dragView.getContentDescription().toString()
						.contains("R")) {
					// The loop over six indices handles a match on every pass but a mismatch only
					// when i == 0, so the wrong-drop feedback and negative sound happen once per
					// drop rather than six times.
					for (int i = 0; i < imgsR.length; i++) {
						if (v.getContentDescription().toString()
								.equals(dragView.getContentDescription().toString())) {
							if (v.getId() == txtsRid[i]) {
								imgsR[i].setVisibility(View.INVISIBLE);
								imgsR[i]
										.setBackgroundColor(Color
												.parseColor("#ffffff"));
								txtsR[i]
										.setBackgroundColor(Color
												.parseColor("#ffffff"));
							
							}
							// These disables repeat on each pass when the descriptions match,
							// leaving the dragged image and the slot disabled after one correct
							// drop.
							dragView.setEnabled(false);
							dragView.setBackgroundColor(Color.parseColor("#3abbfd"));
							v.setEnabled(false);
							// Only the slot that was dropped on is flagged, shows the centre
							// image, plays the positive sound and advances k.
							if (v.getId() == txtsRid[i])
							{
								rightBool[i] = true;
								imgscenterR[i].setVisibility(View.VISIBLE);
								txtsR[i].setBackgroundColor(Color
										.parseColor("#00a650"));
								txtsR[i].setTextColor(Color.parseColor("#ffffff"));
								final int m=i;
								// After 1000 ms the slot switches from the #00a650 background to
								// #ffffff with #0e605e text.
								postThreadDelayed(new Runnable() {
									
									@Override
									public void run() {
										txtsR[m].setBackgroundColor(Color
												.parseColor("#ffffff"));
										txtsR[m]
										.setTextColor(Color
												.parseColor("#0e605e"));								
									}
								}, 1000);
								ResourceUtil.playAudio("cbse_g07_s02_l02_positive_sfx1");
								a1++;
								k++;
								// Called after k is incremented, so the eleventh correct drop is
								// the one that triggers the closing sound.
								callWelldone();
								
							}						
						} else if (i == 0) {
							// A wrong drop can land on either column, so both id arrays are
							// searched for the hovered slot.
							for (int j = 0; j < imgsR.length; j++) {
								if (v.getId() == txtsRid[j]) {
									imgsR[j].setVisibility(View.INVISIBLE);
									imgsR[j]
											.setBackgroundColor(Color
													.parseColor("#ffffff"));
									txtsR[j]
									.setBackgroundColor(Color
											.parseColor("#e53935"));
									txtsR[j].setTextColor(Color.parseColor("#ffffff"));
									ResourceUtil.playAudio("cbse_g07_s02_l02_negative_sfx");
									final int n=j;
									// After 1000 ms the slot returns to its idle #b8c5a7
									// background and #626368 text; its flag stays false, so the
									// next long press re-arms it.
									postThreadDelayed(new Runnable() {
										
										@Override
										public void run() {
											txtsR[n]
											.setBackgroundColor(Color
													.parseColor("#b8c5a7"));
											txtsR[n]
											.setTextColor(Color
													.parseColor("#626368"));		
										}
									}, 1000);
								}
							}
							for (int j = 0; j < imgsL.length; j++) {
								if (v.getId() == txtsLid[j]) {
									imgsL[j].setVisibility(View.INVISIBLE);
									imgsL[j]
											.setBackgroundColor(Color
													.parseColor("#ffffff"));
									txtsL[j]
									.setBackgroundColor(Color
											.parseColor("#e53935"));
									txtsL[j].setTextColor(Color.parseColor("#ffffff"));
									ResourceUtil.playAudio("cbse_g07_s02_l02_negative_sfx");
                    final int m=j;
				postThreadDelayed(new Runnable() {
									
									@Override
									public void run() {
										txtsL[m]
												.setBackgroundColor(Color
														.parseColor("#b8c5a7"));
										txtsL[m].setTextColor(Color
												.parseColor("#626368"));
									}
								}, 1000);
								
							}
								
							}

						}

					}
				}
				if (dragView.getContentDescription().toString()
						.contains("L")) {

						// Same scheme as the right branch, over the five left indices: matches
						// handled on every pass, a mismatch only on i == 0.
						for (int i = 0; i < imgsL.length; i++) {
							if (v.getContentDescription().toString()
									.equals(dragView.getContentDescription().toString())) {
								if (v.getId() == txtsLid[i]) {
									imgsL[i].setVisibility(View.INVISIBLE);
									imgsL[i]
											.setBackgroundColor(Color
													.parseColor("#ffffff"));
									txtsL[i]
									.setBackgroundColor(Color
											.parseColor("#ffffff"));
								
								}
								dragView.setEnabled(false);
								v.setEnabled(false);
								dragView.setBackgroundColor(Color.parseColor("#3abbfd"));
								if (v.getId() == txtsLid[i])
								{
									leftBool[i] = true;
									imgscenterL[i].setVisibility(View.VISIBLE);
									txtsL[i].setBackgroundColor(Color
										.parseColor("#00a650"));
									final int l=i;
									postThreadDelayed(new Runnable() {
										
										@Override
										public void run() {
											txtsL[l].setBackgroundColor(Color
													.parseColor("#ffffff"));
											txtsL[l]
											.setTextColor(Color
													.parseColor("#0e605e"));								
										}
									}, 1000);
									txtsL[i].setTextColor(Color.parseColor("#ffffff"));
									ResourceUtil.playAudio("cbse_g07_s02_l02_positive_sfx1");
									a1++;
									k++;
									callWelldone();
									
								}						
							} else if (i == 0) {
								for (int j = 0; j < imgsR.length; j++) {
									if (v.getId() == txtsRid[j]) {
										imgsR[j].setVisibility(View.INVISIBLE);
										imgsR[j]
												.setBackgroundColor(Color
														.parseColor("#ffffff"));
										txtsR[j].setTextColor(Color.parseColor("#ffffff"));
										txtsR[j]
										 .setBackgroundColor(Color
												.parseColor("#e53935"));
										ResourceUtil.playAudio("cbse_g07_s02_l02_negative_sfx");
										// This local k copies j for the delayed runnable and
										// shadows the field k inside this block, so the field
										// counter is not changed here.
										final int k=j;
										postThreadDelayed(new Runnable() {
											
											@Override
											public void run() {
												txtsR[k]
												.setBackgroundColor(Color
														.parseColor("#b8c5a7"));
												txtsR[k]
												.setTextColor(Color
														.parseColor("#626368"));		
											}
										}, 1000);
									}
								}
								for (int j = 0; j < imgsL.length; j++) {
									if (v.getId() == txtsLid[j]) {
										imgsL[j].setVisibility(View.INVISIBLE);
										imgsL[j]
												.setBackgroundColor(Color
														.parseColor("#ffffff"));
										txtsL[j].setTextColor(Color.parseColor("#ffffff"));
										txtsL[j]
												.setBackgroundColor(Color
														.parseColor("#e53935"));
										final int o=j;
										ResourceUtil.playAudio("cbse_g07_s02_l02_negative_sfx");
										postThreadDelayed(new Runnable() {
											
											@Override
											public void run() {
												txtsL[o]
														.setBackgroundColor(Color
																.parseColor("#b8c5a7"));
												txtsL[o]
														.setTextColor(Color
																.parseColor("#626368"));
											}
										}, 1000);
									}
								}
									
								}

							}

						}
				
				
				break;
			}
			return true;
		}
	}

	/**
	 * Plays the closing sound 1000 ms after the call only when k equals exactly 11; because the
	 * check is equality, a later call with k above 11 plays nothing.
	 */
	public void callWelldone() {

		if (k == 11) 
		{
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					ResourceUtil.playAudio("cbse_g07_s02_l02_welldone");
				}
			}, 1000);
		}

	}

}
