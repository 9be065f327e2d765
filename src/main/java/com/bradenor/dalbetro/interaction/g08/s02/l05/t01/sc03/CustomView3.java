/*
 * Runs a drag-and-drop sorting activity with six draggable tiles and six drop areas. The first
 * three areas accept only the tiles with ids relAIRCNPsc03, relWATERCNPsc03 and
 * relsunlightCNPsc03; the last three accept only relCOALCNPsc03, relpetroleumCNPsc03 and
 * relnaturalgasCNPsc03. The constructor binds the views, parks them off-screen and animates them
 * in on staggered delays, then plays an intro clip whose completion attaches a MyOnTouchListener
 * to each tile and a MyDragListener to each area. A touch-down starts a platform drag and records
 * the tile in dragview, which the drop code reads to accept or reject. The callbacks share
 * dragview, counter and the six dropArea flags.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc03;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView3 extends DisposableRelativeLayout {

	/**
	 * Count of accepted drops, offset by a starting value of 10. Each accepted drop in
	 * MyDragListener adds one. Once an area is filled its listener is removed, and the tile is
	 * disabled, so each area and each tile can add at most one within this class.
	 */
	public int counter = 10;

	/**
	 * One flag per drop area, set to true only when that area accepts a tile. After every accepted
	 * drop all six flags are checked, and each area whose flag is set has its drag listener
	 * removed.
	 */
	public boolean dropArea1 = false;
	public boolean dropArea2 = false;
	public boolean dropArea3 = false;
	public boolean dropArea4 = false;
	public boolean dropArea5 = false;
	public boolean dropArea6 = false;

	/**
	 * The tile currently being dragged. MyOnTouchListener assigns it in the same touch callback
	 * that starts the drag, so it is set before any drop arrives. Both onDragEvent and the drop
	 * switch read it, and its id alone decides whether a drop area accepts.
	 */
	public RelativeLayout dragview;
	public LayoutInflater inflator;

	public RelativeLayout rootcontainer;

	/**
	 * Drop areas one to six. Each must carry a content description that Color.parseColor accepts,
	 * because the exit and reject paths restore the area's background from that text.
	 */
	public RelativeLayout dropAreaOneCNPsc03;
	public RelativeLayout dropAreaTwoCNPsc03;
	public RelativeLayout dropAreaThreeCNPsc03;
	public RelativeLayout dropAreaFourCNPsc03;
	public RelativeLayout dropAreaFiveCNPsc03;
	public RelativeLayout dropAreaSixCNPsc03;
	
	public RelativeLayout graybelowREL;

	public RelativeLayout dragAirRel;
	public RelativeLayout dragWaterRel;
	public RelativeLayout dragPetroleumRel;
	public RelativeLayout dragSunlightRel;
	public RelativeLayout dragNaturalGasRel;
	public RelativeLayout dragCoalRel;
	/**
	 * Side panels that slide in horizontally from far off-screen positions set in the constructor.
	 */
	public RelativeLayout relLeftGraysc03;
	public RelativeLayout relRightGraysc03;

	/**
	 * Placeholder image of area one. It starts with the shared placeholder bitmap and is replaced
	 * when a tile is accepted.
	 */
	public ImageView dropArea1ImgVw;

	/**
	 * One image view per tile that area one can accept. Only the view that matches the dropped
	 * tile receives a bitmap, using the same key as that tile's own image.
	 */
	public ImageView dropArea1AirImgVw;
	public ImageView dropArea1waterImgVw;
	public ImageView dropArea1SunlightImgVw;

	public ImageView airdragImgVwsc03;
	public ImageView waterdragImgVwsc03;
	public ImageView sunlghtdragImgVwsc03;
	public ImageView coaldragImgVwsc03;
	public ImageView petrodragImgVwsc03;
	public ImageView naturaldragImgVwsc03;

	public ImageView dropArea2ImgVw;
	public ImageView dropArea2AirImgVw;
	public ImageView dropArea2waterImgVw;
	public ImageView dropArea2SunlightImgVw;

	public ImageView dropArea3ImgVw;
	public ImageView dropArea3AirmgVw;
	public ImageView dropArea3waterImgVw;
	public ImageView dropArea3SunlightImgVw;

	public ImageView dropArea4ImgVw;
	public ImageView dropArea4CoalImgVw;
	public ImageView dropArea4PetroImgVw;
	public ImageView dropArea4NagturalGImgVw;

	public ImageView dropArea5ImgVw;
	public ImageView dropArea5CoalImgVw;
	public ImageView dropArea5PetroImgVw;
	public ImageView dropArea5NagturalGImgVw;

	public ImageView dropArea6ImgVw;
	public ImageView dropArea6CoalImgVw;
	public ImageView dropArea6PetroImgVw;
	public ImageView dropArea6NagturalGImgVw;

	/**
	 * Heading texts that start 200 dp above their layout spot and slide down last, at 5000 ms.
	 */
	public TextView unlimitedtxtVw;
	public TextView limitedTxtVw;

	public TextView airTxtVwsc03;
	public TextView coalTxtVwsc03;
	public TextView petroleumTxtVwsc03;
	public TextView sunlightTxtVwsc03;
	public TextView naturalGasTxtVwsc03;
	public TextView watertxtvwsc03;

	/**
	 * The index into this array is used by playAssociatedComponents. Index 1 plays on an accepted
	 * drop, 2 when an item is sent back, and 3 when all six areas are filled.
	 */
	public static String[] audioFileIds = { "cbse_g08_s02_l05_t01_2b", "cbse_g08_s02_l05_t01_positive_sfx",
			"cbse_g08_s02_l05_t01_negative_sfx","cbse_g08_s02_l13_t01_positive_sfx_01"};

	/**
	 * Builds the whole screen and then waits for the intro clip to finish before any drag becomes
	 * possible. All motion is scheduled here as fire-and-forget animators keyed only by their
	 * start delays.
	 */
	@SuppressLint("NewApi")
	public CustomView3(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent and then added as this view's only child. Every
		// later view lookup goes through this root.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l05_t01_sc03, null);
		addView(rootcontainer);

		dropAreaOneCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropA111CNPsc03);
		dropAreaTwoCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropB222CNPsc03);
		dropAreaThreeCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropC333CNPsc03);
		dropAreaFourCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropA444CNPsc03);
		dropAreaFiveCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropB555CNPsc03);
		dropAreaSixCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropC666CNPsc03);
		
		graybelowREL=(RelativeLayout)rootcontainer.findViewById(R.id.relgraybelowsc03);

		dragAirRel = (RelativeLayout) rootcontainer.findViewById(R.id.relAIRCNPsc03);
		dragWaterRel = (RelativeLayout) rootcontainer.findViewById(R.id.relWATERCNPsc03);
		dragPetroleumRel = (RelativeLayout) rootcontainer.findViewById(R.id.relpetroleumCNPsc03);
		dragSunlightRel = (RelativeLayout) rootcontainer.findViewById(R.id.relsunlightCNPsc03);
		dragNaturalGasRel = (RelativeLayout) rootcontainer.findViewById(R.id.relnaturalgasCNPsc03);
		dragCoalRel = (RelativeLayout) rootcontainer.findViewById(R.id.relCOALCNPsc03);

		relLeftGraysc03 = (RelativeLayout) rootcontainer.findViewById(R.id.leftgraysc03);
		relRightGraysc03 = (RelativeLayout) rootcontainer.findViewById(R.id.rightgraysc03);

		dropArea1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropA111CNPsc03);

		dropArea1AirImgVw = (ImageView) rootcontainer.findViewById(R.id.iv1111dropAirCNPsc03);
		dropArea1waterImgVw = (ImageView) rootcontainer.findViewById(R.id.iv1111dropWaterCNPsc03);
		dropArea1SunlightImgVw = (ImageView) rootcontainer.findViewById(R.id.iv1111dropsunlightCNPsc03);
		
		

		airdragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivairCNPsc03);
		waterdragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivwaterCNPsc03);
		sunlghtdragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivsunlightCNPsc03);
		coaldragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivcoalCNPsc03);
		petrodragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivpetroleumCNPsc03);
		naturaldragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivnaturalgasCNPsc03);

		// Each tile gets its bitmap by key. The drop branches reuse the same key for the placed
		// image, so an accepted tile shows the same picture inside the area.
		airdragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
		coaldragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
		petrodragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));
		sunlghtdragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
		naturaldragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
		waterdragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));

		dropArea2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropB222CNPsc03);
		dropArea2AirImgVw = (ImageView) rootcontainer.findViewById(R.id.iv2222dropAirCNPsc03);
		dropArea2waterImgVw = (ImageView) rootcontainer.findViewById(R.id.iv2222dropWaterCNPsc03);
		dropArea2SunlightImgVw = (ImageView) rootcontainer.findViewById(R.id.iv2222dropsunlightCNPsc03);

		dropArea3ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropC333CNPsc03);
		dropArea3AirmgVw = (ImageView) rootcontainer.findViewById(R.id.iv3333dropAirCNPsc03);
		dropArea3waterImgVw = (ImageView) rootcontainer.findViewById(R.id.iv3333dropWaterCNPsc03);
		dropArea3SunlightImgVw = (ImageView) rootcontainer.findViewById(R.id.iv3333dropsunlightCNPsc03);

		dropArea4ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropA444CNPsc03);
		dropArea4CoalImgVw = (ImageView) rootcontainer.findViewById(R.id.iv4444dropCoalCNPsc03);
		dropArea4PetroImgVw = (ImageView) rootcontainer.findViewById(R.id.iv4444dropPetroCNPsc03);
		dropArea4NagturalGImgVw = (ImageView) rootcontainer.findViewById(R.id.iv4444dropNaturalGCNPsc03);

		dropArea5ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropB555CNPsc03);
		dropArea5CoalImgVw = (ImageView) rootcontainer.findViewById(R.id.iv555dropCoalCNPsc03);
		dropArea5PetroImgVw = (ImageView) rootcontainer.findViewById(R.id.iv555dropPetroCNPsc03);
		dropArea5NagturalGImgVw = (ImageView) rootcontainer.findViewById(R.id.iv555dropNaturalGCNPsc03);

		dropArea6ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropC666CNPsc03);
		dropArea6CoalImgVw = (ImageView) rootcontainer.findViewById(R.id.iv666dropCoalCNPsc03);
		dropArea6PetroImgVw = (ImageView) rootcontainer.findViewById(R.id.iv666dropPetroCNPsc03);
		dropArea6NagturalGImgVw = (ImageView) rootcontainer.findViewById(R.id.iv666dropNaturalGCNPsc03);

		// All six areas start with one shared placeholder bitmap.
		dropArea1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
		dropArea2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
		dropArea3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
		dropArea4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
		dropArea5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
		dropArea6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));

		unlimitedtxtVw = (TextView) rootcontainer.findViewById(R.id.tvUnlimitedresCNPsc03);
		limitedTxtVw = (TextView) rootcontainer.findViewById(R.id.tvlimitedresCNPsc03);

		airTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvAirCNPsc03);
		coalTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvcoalsCNPsc03);
		petroleumTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvPetroleumCNPsc03);
		sunlightTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvSunlightCNPsc03);
		naturalGasTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvNaturalgasCNPsc03);
		watertxtvwsc03 = (TextView) rootcontainer.findViewById(R.id.tvWaterCNPsc03);

		// Each area starts fully transparent. This matches the 0 start value of its 4000 ms fade,
		// so the area stays invisible until the fade runs.
		dropAreaOneCNPsc03.setAlpha(0f);
		dropAreaTwoCNPsc03.setAlpha(0f);
		dropAreaThreeCNPsc03.setAlpha(0f);
		dropAreaFourCNPsc03.setAlpha(0f);
		dropAreaFiveCNPsc03.setAlpha(0f);
		dropAreaSixCNPsc03.setAlpha(0f);

		// These setY and setX calls put each view at its animation's start value. The views
		// therefore wait off-screen through their start delays instead of showing at their layout
		// positions first.
		graybelowREL.setY(ResourceUtil.getPixelsForDpX(500));
		unlimitedtxtVw.setY(ResourceUtil.getPixelsForDpX(-200));
		limitedTxtVw.setY(ResourceUtil.getPixelsForDpX(-200));

		dragAirRel.setY(ResourceUtil.getPixelsForDpX(500));
		dragCoalRel.setY(ResourceUtil.getPixelsForDpX(500));
		dragPetroleumRel.setY(ResourceUtil.getPixelsForDpX(500));
		dragSunlightRel.setY(ResourceUtil.getPixelsForDpX(500));
		dragNaturalGasRel.setY(ResourceUtil.getPixelsForDpX(500));
		dragWaterRel.setY(ResourceUtil.getPixelsForDpX(500));

		airTxtVwsc03.setY(ResourceUtil.getPixelsForDpX(700));
		coalTxtVwsc03.setY(ResourceUtil.getPixelsForDpX(700));
		petroleumTxtVwsc03.setY(ResourceUtil.getPixelsForDpX(700));
		sunlightTxtVwsc03.setY(ResourceUtil.getPixelsForDpX(700));
		naturalGasTxtVwsc03.setY(ResourceUtil.getPixelsForDpX(700));
		watertxtvwsc03.setY(ResourceUtil.getPixelsForDpX(700));

		relLeftGraysc03.setX(ResourceUtil.getPixelsForDpX(-700));
		relRightGraysc03.setX(ResourceUtil.getPixelsForDpX(1700));

		// Timeline, each step lasting 500 ms. At 2000 ms the gray strip rises from 500 to 400 dp,
		// the tiles from 500 to 410 dp and the labels from 700 to 510 dp, so the tiles sit 10 dp
		// below the strip's top. The side panels slide in at 3000 ms, the areas fade in at 4000 ms
		// and the headings drop in at 5000 ms.
		runAnimationTrans(unlimitedtxtVw, "y", 500, 5000, ResourceUtil.getPixelsForDpX(-200),
				ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans(limitedTxtVw, "y", 500, 5000, ResourceUtil.getPixelsForDpX(-200),
				ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans(graybelowREL, "y", 500, 2000, ResourceUtil.getPixelsForDpX(500),
				ResourceUtil.getPixelsForDpX(400));
		
		runAnimationTrans(dragAirRel, "y", 500, 2000, ResourceUtil.getPixelsForDpX(500),
				ResourceUtil.getPixelsForDpX(410));
		runAnimationTrans(dragCoalRel, "y", 500, 2000, ResourceUtil.getPixelsForDpX(500),
				ResourceUtil.getPixelsForDpX(410));
		runAnimationTrans(dragPetroleumRel, "y", 500, 2000, ResourceUtil.getPixelsForDpX(500),
				ResourceUtil.getPixelsForDpX(410));
		runAnimationTrans(dragSunlightRel, "y", 500, 2000, ResourceUtil.getPixelsForDpX(500),
				ResourceUtil.getPixelsForDpX(410));
		runAnimationTrans(dragNaturalGasRel, "y", 500, 2000, ResourceUtil.getPixelsForDpX(500),
				ResourceUtil.getPixelsForDpX(410));
		runAnimationTrans(dragWaterRel, "y", 500, 2000, ResourceUtil.getPixelsForDpX(500),
				ResourceUtil.getPixelsForDpX(410));

		runAnimationTrans(airTxtVwsc03, "y", 500, 2000, ResourceUtil.getPixelsForDpX(700),
				ResourceUtil.getPixelsForDpX(510));
		runAnimationTrans(coalTxtVwsc03, "y", 500, 2000, ResourceUtil.getPixelsForDpX(700),
				ResourceUtil.getPixelsForDpX(510));
		runAnimationTrans(petroleumTxtVwsc03, "y", 500, 2000, ResourceUtil.getPixelsForDpX(700),
				ResourceUtil.getPixelsForDpX(510));
		runAnimationTrans(sunlightTxtVwsc03, "y", 500, 2000, ResourceUtil.getPixelsForDpX(700),
				ResourceUtil.getPixelsForDpX(510));
		runAnimationTrans(naturalGasTxtVwsc03, "y", 500, 2000, ResourceUtil.getPixelsForDpX(700),
				ResourceUtil.getPixelsForDpX(510));
		runAnimationTrans(watertxtvwsc03, "y", 500, 2000, ResourceUtil.getPixelsForDpX(700),
				ResourceUtil.getPixelsForDpX(510));

		// The start values here go through getDpAsPixelX, while the end values and the earlier
		// setX calls go through getPixelsForDpX.
		runAnimationTrans(relLeftGraysc03, "x", 500, 3000, ResourceUtil.getDpAsPixelX(-700),
				ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans(relRightGraysc03, "x", 500, 3000, ResourceUtil.getDpAsPixelX(1700),
				ResourceUtil.getPixelsForDpX(0));

		runAnimationFade(dropAreaOneCNPsc03, 0f, 1f, 500, 4000);
		runAnimationFade(dropAreaTwoCNPsc03, 0f, 1f, 500, 4000);
		runAnimationFade(dropAreaThreeCNPsc03, 0f, 1f, 500, 4000);
		runAnimationFade(dropAreaFourCNPsc03, 0f, 1f, 500, 4000);
		runAnimationFade(dropAreaFiveCNPsc03, 0f, 1f, 500, 4000);
		runAnimationFade(dropAreaSixCNPsc03, 0f, 1f, 500, 4000);
		
		// When ResourceUtil reports that the screen is being destroyed, the view is disposed and
		// the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		
		ResourceUtil.forceGcAndNotify();

		// The completion callback is the only place where the touch and drag listeners are
		// attached. A listener removed after a drop is therefore never restored for the life of
		// this view.
		ResourceUtil.playAudio("cbse_g08_s02_l05_t01_3a", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// dragging is enabled only after the intro audio has finished
				dragAirRel.setOnTouchListener(new MyOnTouchListener());
				dragWaterRel.setOnTouchListener(new MyOnTouchListener());
				dragPetroleumRel.setOnTouchListener(new MyOnTouchListener());
				dragCoalRel.setOnTouchListener(new MyOnTouchListener());
				dragSunlightRel.setOnTouchListener(new MyOnTouchListener());
				dragNaturalGasRel.setOnTouchListener(new MyOnTouchListener());
				
				// Each area gets its own listener instance. The drop logic tells the areas apart
				// by view id, not by instance.
				dropAreaOneCNPsc03.setOnDragListener(new MyDragListener(getContext()));
				dropAreaTwoCNPsc03.setOnDragListener(new MyDragListener(getContext()));
				dropAreaThreeCNPsc03.setOnDragListener(new MyDragListener(getContext()));
				dropAreaFourCNPsc03.setOnDragListener(new MyDragListener(getContext()));
				dropAreaFiveCNPsc03.setOnDragListener(new MyDragListener(getContext()));
				dropAreaSixCNPsc03.setOnDragListener(new MyDragListener(getContext()));
			}
		});
	}

	/**
	 * Plays the clip at the given index in audioFileIds. Any index outside 0 to 3 throws
	 * ArrayIndexOutOfBoundsException, and playAssociatedComponents is the range-checked way in.
	 */
	public static void setAudioHandler(int assetAudioIndex) {
		ResourceUtil.playAudio(audioFileIds[assetAudioIndex]);
	}

	/**
	 * Passes the view to the platform shadow builder. The default builder draws the view itself at
	 * its own size, with the touch point at its centre.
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
	 * Starts a drag on touch-down. It must only be attached to RelativeLayout tiles, because the
	 * touched view is cast to RelativeLayout.
	 */
	final class MyOnTouchListener implements OnTouchListener {

		public MyOnTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			// Masking the action drops the pointer-index bits, so the check matches a plain
			// first-finger down.
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {

				ClipData data = ClipData.newPlainText("", "");
				MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
				// Empty plain-text clip data is enough, because the drop side identifies the tile
				// through dragview and the local state, which is this same view. Flags 0 keep the
				// drag inside this app.
				view.startDrag(data, shadowBuilder, view, 0);

				int[] location = new int[2];
				dragview = (RelativeLayout) view;
				dragview.getLocationOnScreen(location);
			}

			// Returning true for every event consumes the whole gesture. Once a drop disables a
			// tile, the framework stops passing its touches to this listener, so the tile cannot
			// be dragged again.
			return true;
		}

	}

	/**
	 * Shrinks a view from 110% back to 100% around its centre over 100 ms, after a 100 ms offset.
	 * setFillAfter keeps the final scale. The pivot is in pixels, so a 200 px wide view pivots at
	 * x = 100.
	 */
	public void SCaleAnimDown(final View view) {
		view.setAlpha(1.0f);
		ScaleAnimation scale = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, view.getWidth() / 2, view.getHeight() / 2);
		scale.setDuration(100);
		scale.setFillAfter(true);
		scale.setStartOffset(100);
		view.startAnimation(scale);

	}

	/**
	 * Mirror of SCaleAnimDown: it grows from 100% to 110% with the same pivot, timing and fill.
	 */
	public void SCaleAnimUp(final View view) {
		view.setAlpha(1.0f);
		ScaleAnimation scale = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, view.getWidth() / 2, view.getHeight() / 2);
		scale.setDuration(100);
		scale.setFillAfter(true);
		scale.setStartOffset(100);
		view.startAnimation(scale);

	}

	public DragEvent globalEvent;

	@Override
	public boolean onDragEvent(DragEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		String s = "ONDRAGEVENT out :: " + x + ", " + y;


		// The last event delivered to this view is kept in globalEvent.
		globalEvent = event;

		// This runs for a drop on the container and for a drop that a drop area rejects.
		if (event.getAction() == DragEvent.ACTION_DROP) {
			String dropMessage = "ONDRAGEVENT it is :: " + x + ", " + y;
			// dragview must already be set. It always is, because every drag begins in
			// MyOnTouchListener.
			dragview.setVisibility(View.VISIBLE);

			// animate the dragged item back from the drop point to its original place
			int[] location = new int[2];
			dragview.getLocationOnScreen(location);
			// x and y are relative to this container, while location holds dragview's screen
			// position. Example: a drop at x = 600 on a 100 px wide tile whose screen x is 300
			// gives a start offset of 600 - 50 - 300 = 250. The tile then slides back to an offset
			// of 0 over 500 ms.
			ObjectAnimator dropX = ObjectAnimator.ofFloat(dragview, "translationX", new float[] {
					x - dragview.getWidth() / 2 - location[0], 0 });
			// The same calculation on the y axis, shifted 10 px lower.
			ObjectAnimator dropY = ObjectAnimator.ofFloat(dragview, "translationY", new float[] {
					y - dragview.getHeight() / 2 - location[1] + 10, 0 });

			AnimatorSet animSet = new AnimatorSet();
			animSet.setDuration(500);
			animSet.playTogether(dropX, dropY);
			animSet.start();

			playAssociatedComponents(2);

		}
		return true;
	}

	/**
	 * Decides, per drop area, whether the dragged tile belongs there. On acceptance it updates the
	 * area, the flags, the counter and the tile. On rejection it delegates to onDragEvent.
	 */
	public class MyDragListener implements OnDragListener {

		public Context context;

		public LayoutInflater mInflater;

		public boolean DEBUG = true;

		public MyDragListener(Context context) {
			this.context = context;
		}

		@Override
		public boolean onDrag(View view, DragEvent event) {

			RelativeLayout dropArea = (RelativeLayout) view;

			switch (event.getAction()) {

			case DragEvent.ACTION_DRAG_ENTERED: {
				// The highlight drawable shown on entry. An accepted drop replaces it with a
				// tile-specific background, and a rejected drop or an exit restores the colour
				// from the content description.
				dropArea.setBackgroundResource(R.drawable.background_drop_cnp_sc03);
				int x = dropArea1ImgVw.getWidth();
				int y = dropArea1ImgVw.getHeight();
				String dropAreaID = x + "" + y;
			}
				break;

				

			case DragEvent.ACTION_DRAG_EXITED: {
				// If the content description is null, toString throws. If it is not a colour
				// string, parseColor throws IllegalArgumentException.
				dropArea.setBackgroundColor(Color.parseColor(dropArea.getContentDescription().toString()));
			}
				break;

			case DragEvent.ACTION_DROP: {

				{
					// a wrong item is sent back and the drop is rejected
					if (dropArea.getId() == R.id.reldropA111CNPsc03) {
						// The case is chosen by dragview's id. dragview is the same view that the
						// event's local state returns below.
						switch (dragview.getId()) {
						case R.id.relAIRCNPsc03:

							dropAreaOneCNPsc03.setBackgroundResource(R.drawable.circle_air_back_cnp_sc01);
							// Marks area one as filled, so its listener is removed after this
							// switch.
							dropArea1 = true;
							dropArea1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea1AirImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
							// Each accepted case adds exactly one. With six areas, the counter can
							// climb from 10 to at most 16.
							counter = counter + 1;
							break;

						case R.id.relWATERCNPsc03:
							
							dropAreaOneCNPsc03.setBackgroundResource(R.drawable.circle_blue_water_cnp_sc01);
							dropArea1 = true;
							dropArea1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea1waterImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));
							counter = counter + 1;
							break;

						case R.id.relsunlightCNPsc03:

							dropAreaOneCNPsc03.setBackgroundResource(R.drawable.circle_orange_cnp_sc01);
							dropArea1 = true;
							dropArea1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea1SunlightImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
							counter = counter + 1;
							break;

						default:
							// This rejected drop reuses the container's drop handler. The item
							// animates back from the drop point and sound index 2 plays.
							onDragEvent(event);
							// A drop event is not followed by an exit event, so without this line
							// the entry highlight would stay on the rejected area.
							dropArea.setBackgroundColor(Color.parseColor(dropArea.getContentDescription().toString()));
							// Returning false reports a failed drop to the framework. It also
							// skips the listener removal and tile dimming below, so the area stays
							// open and the tile stays draggable.
							return false;

						}

					}

					// Only one of the six id checks can match a given area. After a match and a
					// break, the remaining checks fall through to the shared code below.
					if (dropArea.getId() == R.id.reldropB222CNPsc03) {
						switch (dragview.getId()) {
						case R.id.relAIRCNPsc03:
							
							dropAreaTwoCNPsc03.setBackgroundResource(R.drawable.circle_air_back_cnp_sc01);
							dropArea2 = true;
							dropArea2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea2AirImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
							counter = counter + 1;
							break;

						case R.id.relWATERCNPsc03:
							
							dropAreaTwoCNPsc03.setBackgroundResource(R.drawable.circle_blue_water_cnp_sc01);
							dropArea2 = true;
							dropArea2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea2waterImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));
							counter = counter + 1;
							break;

						case R.id.relsunlightCNPsc03:
							
							dropAreaTwoCNPsc03.setBackgroundResource(R.drawable.circle_orange_cnp_sc01);
							dropArea2 = true;
							dropArea2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea2SunlightImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
							counter = counter + 1;
							break;

						default:
							onDragEvent(event);
							dropArea.setBackgroundColor(Color.parseColor(dropArea.getContentDescription().toString()));
							return false;

						}

					}

					if (dropArea.getId() == R.id.reldropC333CNPsc03) {
						switch (dragview.getId()) {
						case R.id.relAIRCNPsc03:
							
							dropAreaThreeCNPsc03.setBackgroundResource(R.drawable.circle_air_back_cnp_sc01);
							dropArea3 = true;
							dropArea3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea3AirmgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
							counter = counter + 1;
							break;

						case R.id.relWATERCNPsc03:
							
							dropAreaThreeCNPsc03.setBackgroundResource(R.drawable.circle_blue_water_cnp_sc01);
							dropArea3 = true;
							dropArea3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea3waterImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));
							counter = counter + 1;
							break;

						case R.id.relsunlightCNPsc03:
							
							dropAreaThreeCNPsc03.setBackgroundResource(R.drawable.circle_orange_cnp_sc01);
							dropArea3 = true;
							dropArea3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea3SunlightImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
							counter = counter + 1;
							break;

						default:
							onDragEvent(event);
							dropArea.setBackgroundColor(Color.parseColor(dropArea.getContentDescription().toString()));
							return false;

						}

					}

					// Areas four to six use the same pattern but accept the other three tile ids,
					// each with its own background drawable and image view.
					if (dropArea.getId() == R.id.reldropA444CNPsc03) {
						switch (dragview.getId()) {
						case R.id.relCOALCNPsc03:

							dropAreaFourCNPsc03.setBackgroundResource(R.drawable.circle_natural_material_orange2_cnp_sc02);
							dropArea4 = true;
							dropArea4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea4CoalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
							counter = counter + 1;
							break;

						case R.id.relpetroleumCNPsc03:
							
							dropAreaFourCNPsc03.setBackgroundResource(R.drawable.circle_paper_back_cnp_sc01);
							dropArea4 = true;
							dropArea4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea4PetroImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));
							counter = counter + 1;
							break;

						case R.id.relnaturalgasCNPsc03:
							
							dropAreaFourCNPsc03.setBackgroundResource(R.drawable.circle_natural_material_yellow_cnp_sc02);
							dropArea4 = true;
							dropArea4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea4NagturalGImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
							counter = counter + 1;
							break;

						default:
							onDragEvent(event);
							dropArea.setBackgroundColor(Color.parseColor(dropArea.getContentDescription().toString()));
							return false;

						}

					}

					if (dropArea.getId() == R.id.reldropB555CNPsc03) {
						switch (dragview.getId()) {
						case R.id.relCOALCNPsc03:

							dropAreaFiveCNPsc03.setBackgroundResource(R.drawable.circle_natural_material_orange2_cnp_sc02);
							dropArea5 = true;
							dropArea5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea5CoalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
							counter = counter + 1;
							break;

						case R.id.relpetroleumCNPsc03:
							
							dropAreaFiveCNPsc03.setBackgroundResource(R.drawable.circle_paper_back_cnp_sc01);
							dropArea5 = true;
							dropArea5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea5PetroImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));
							counter = counter + 1;
							break;

						case R.id.relnaturalgasCNPsc03:
							
							dropAreaFiveCNPsc03.setBackgroundResource(R.drawable.circle_natural_material_yellow_cnp_sc02);
							dropArea5 = true;
							dropArea5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea5NagturalGImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
							counter = counter + 1;
							break;

						default:
							onDragEvent(event);
							dropArea.setBackgroundColor(Color.parseColor(dropArea.getContentDescription().toString()));
							return false;

						}

					}

					if (dropArea.getId() == R.id.reldropC666CNPsc03) {
						switch (dragview.getId()) {
						case R.id.relCOALCNPsc03:
							
							dropAreaSixCNPsc03.setBackgroundResource(R.drawable.circle_natural_material_orange2_cnp_sc02);
							dropArea6 = true;
							dropArea6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea6CoalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
							counter = counter + 1;
							break;

						case R.id.relpetroleumCNPsc03:
							
							dropAreaSixCNPsc03.setBackgroundResource(R.drawable.circle_paper_back_cnp_sc01);
							dropArea6 = true;
							dropArea6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea6PetroImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));
							counter = counter + 1;
							break;

						case R.id.relnaturalgasCNPsc03:
							
							dropAreaSixCNPsc03.setBackgroundResource(R.drawable.circle_natural_material_yellow_cnp_sc02);
							dropArea6 = true;
							dropArea6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
							dropArea6NagturalGImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
							counter = counter + 1;
							String counterText = counter + "";
							break;

						default:
							onDragEvent(event);
							dropArea.setBackgroundColor(Color.parseColor(dropArea.getContentDescription().toString()));
							return false;

						}

					}
					
					
					// a filled drop area accepts no further drops
					if(dropArea1)
					{
						// Every flag is checked after every accepted drop, so areas filled earlier
						// get their listener set to null again, which has no further effect.
						dropAreaOneCNPsc03.setOnDragListener(null);
						String counterText = counter + "";
					}
					
					if(dropArea2)
					{
						dropAreaTwoCNPsc03.setOnDragListener(null);
					}
					
					if(dropArea3)
					{
						dropAreaThreeCNPsc03.setOnDragListener(null);
					}
					
					if(dropArea4)
					{
						dropAreaFourCNPsc03.setOnDragListener(null);
					}
					
					if(dropArea5)
					{
						dropAreaFiveCNPsc03.setOnDragListener(null);
					}
					
					if(dropArea6)
					{
						dropAreaSixCNPsc03.setOnDragListener(null);
					}

					{
						// The local state is the tile passed to startDrag. It is dimmed to 20%
						// opacity and disabled so it cannot be dragged again.
						RelativeLayout viewGetState = (RelativeLayout) event.getLocalState();
						viewGetState.setAlpha(0.2f);
						viewGetState.setEnabled(false);

						// The accept sound plays on every accepted drop. When the counter reaches
						// 16, the all-filled sound is requested right after it.
						playAssociatedComponents(1);

						// counter starts at 10, so 16 means all six areas are filled
						if (counter == 16) {
							playAssociatedComponents(3);
							String completedText = counter + "----";
						}

					}

				}

			}

				break;

			// The coordinates here are relative to the drop area. This case changes no state.
			case DragEvent.ACTION_DRAG_LOCATION: {
				int x = (int) event.getX();
				int y = (int) event.getY();
				if (DEBUG) {
					String dropAreaID = " CLASSr here ::" + x + ", " + y + "  getTop" + view.getTop();
				}
			}
				break;

			default:
				break;
			}
			// Returning true for ACTION_DRAG_STARTED, which falls to the default case, keeps the
			// area registered for the later events of the drag.
			return true;
		}

	}

	/**
	 * Maps 0 to 3 straight to setAudioHandler and ignores every other value, so an out-of-range
	 * index never reaches the clip array.
	 */
	public void playAssociatedComponents(int i) {
		switch (i) {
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
		default:
			break;
		}
	}

	/**
	 * Animates alpha from value1 to value2 over duration ms, starting after delay ms. The
	 * constructor uses it to fade each area from 0 to 1 over 500 ms after 4000 ms.
	 */
	public void runAnimationFade(View view, float value1, float value2, int duration, int delay) {
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(ObjectAnimator.ofFloat(view, "alpha", value1, value2));
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();

	}

	/**
	 * Animates the property named by trnsAxis, which must be a float property the view can set,
	 * such as "x" or "y". The parameter order differs from runAnimationFade: duration and delay
	 * come first, then the from and to values. For example, (graybelowREL, "y", 500, 2000,
	 * px(500), px(400)) moves the strip up 100 dp over 500 ms after 2 s.
	 */
	public void runAnimationTrans(View view, String trnsAxis, int duration, int delay, float value1, float value2) {
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(ObjectAnimator.ofFloat(view, trnsAxis, value1, value2));
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}

}
