/*
 * Builds a screen with two pyramids side by side: one labelled Right Pyramid, drawn from the base
 * point tables, and one labelled Oblique Pyramid, a copy shifted right by VIEW_OFFSET. Each
 * pyramid steps through bases of 3 to 10 points using its own pair of arrow images. The
 * constructor inflates the layout, then declareParams looks up views, colors and helpers, resets
 * both positions and rescales the base tables, all of which the first drawing needs. On each arrow
 * release, recreateShape replaces the current pyramid with a morphing one whose deltas, index and
 * frame count come from the ret* lookup methods, keyed by the old position and direction. Only
 * after that is the position moved, the label updated and the arrows re-enabled.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc12;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawPyramid;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.MorphPyramid;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	public RelativeLayout rootContainer, canvasLayout, instructionLayout;
	public TextView txtVwPageV1, txtVwPageV2, txtVwHeader, txtVwHeader1, txtVwHeader2;
	public ImageView imgVwLeftV1, imgVwLeftV2, imgVwRightV1, imgVwRightV2;
	public DrawPyramid prismShape1, prismShape2;
	public MorphPyramid morphShape1, morphShape2;

	/**
	 * Read from color resources in declareParams; they stay zero until then, so no pyramid may be
	 * created before that call.
	 */
	public int fillColor, strokeColor, instBgColor;

	/**
	 * FILL_ALPHA goes to every pyramid creator along with the fill color; VIEW_OFFSET is 432 dp in
	 * pixels and is the horizontal gap added to each base point and apex of the oblique pyramid.
	 */
	public final int FILL_ALPHA = 26, VIEW_OFFSET = ResourceUtil.getDpAsPixelX(432);

	public String mPlayer;
	/**
	 * Current step of each pyramid, 0 to 7, clamped by the touch listener; because they are
	 * static, every instance shares them, which is why declareParams resets both to 0 before the
	 * first drawing reads them.
	 */
	public static int posView1, posView2;
	/**
	 * Base outlines with 3 to 10 points, chosen by retOrgShapeCoords for positions 0 to 7;
	 * refactorCoordsAsPerResolution overwrites these arrays in place, moving them from the 96, 288
	 * origin.
	 */
	public Integer[][] shape3Coords = new Integer[][] { { 96, 356 }, { 240, 308 }, { 192, 428 } },
			shape4Coords = new Integer[][] { { 96, 356 }, { 240, 308 }, { 336, 380 }, { 192, 428 } },
			shape5Coords = new Integer[][] { { 96, 356 }, { 240, 308 }, { 384, 356 }, { 336, 428 }, { 192, 428 } },
			shape6Coords = new Integer[][] { { 96, 356 }, { 168, 308 }, { 312, 308 }, { 384, 356 }, { 336, 428 },
					{ 192, 428 } },
			shape7Coords = new Integer[][] { { 124, 412 }, { 110, 349 }, { 168, 308 }, { 312, 308 }, { 384, 356 },
					{ 336, 428 }, { 192, 428 } },
			shape8Coords = new Integer[][] { { 124, 412 }, { 110, 349 }, { 168, 308 }, { 312, 308 }, { 360, 332 },
					{ 384, 380 }, { 336, 428 }, { 192, 428 } },
			shape9Coords = new Integer[][] { { 124, 412 }, { 110, 349 }, { 168, 308 }, { 240, 296 }, { 312, 308 },
					{ 360, 332 }, { 384, 380 }, { 336, 428 }, { 192, 428 } },
			shape10Coords = new Integer[][] { { 124, 412 }, { 110, 349 }, { 168, 308 }, { 240, 296 }, { 312, 308 },
					{ 360, 332 }, { 384, 380 }, { 336, 428 }, { 264, 440 }, { 192, 428 } };

	public CustomView(Context context) {
		super(context);
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, inflate returns the inflated root itself, which addView then
		// attaches so that findViewById on this layout reaches its children.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l10_t02_sc10, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		// Must come before the two creations below, which need canvasObj, canvasLayout, the
		// colors, the rescaled tables and both positions reset to 0.
		declareParams();
		// The first pyramid starts as the 3-point base with the position 0 apex.
		prismShape1 = canvasObj.createAndReturnPyramid(ctx, canvasLayout, shape3Coords, retTopCoords(posView1, false),
				fillColor, strokeColor, FILL_ALPHA, 2);
		// The second pyramid is the same base moved by VIEW_OFFSET, with the tilted apex.
		prismShape2 = canvasObj.createAndReturnPyramid(ctx, canvasLayout, retTiltShapeCoords(VIEW_OFFSET),
				retTopCoords(posView2, true), fillColor, strokeColor, FILL_ALPHA, 2);

		AnimResourceUtil.transFadeView(txtVwHeader, 0f, 1f, 0, -40, 0, 0, 200, 500, false);
		AnimResourceUtil.fadeView(canvasLayout, 0f, 1f, 500, 1000);
		AnimResourceUtil.transFadeView(findViewById(R.id.navigationLayout), 0f, 1f, 0, 60, 0, 0, 300, 1500, false);
		AnimResourceUtil.transFadeView(instructionLayout, 0f, 1f, 0, 40, 0, 0, 400, 2000, false);
		AnimResourceUtil.transFadeView(txtVwHeader1, 0f, 1f, 0, -60, 0, 0, 300, 2000, false);
		AnimResourceUtil.transFadeView(txtVwHeader2, 0f, 1f, 0, -60, 0, 0, 300, 2000, false);
		// Audio starts here; the next call only registers cleanup for when the screen is destroyed
		// and does not stop playback.
		ResourceUtil.playAudio(mPlayer);
		disposeMediaPlayer();
	}

	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		instructionLayout = (RelativeLayout) findViewById(R.id.instructionLayout);
		imgVwLeftV1 = (ImageView) findViewById(R.id.imageViewLeftV1);
		imgVwRightV1 = (ImageView) findViewById(R.id.imageViewRightV1);
		imgVwLeftV2 = (ImageView) findViewById(R.id.imageViewLeftV2);
		imgVwRightV2 = (ImageView) findViewById(R.id.imageViewRightV2);
		txtVwPageV1 = (TextView) findViewById(R.id.textViewPgNoV1);
		txtVwPageV2 = (TextView) findViewById(R.id.textViewPgNoV2);
		txtVwHeader = (TextView) findViewById(R.id.textViewHeader);
		txtVwHeader1 = (TextView) findViewById(R.id.textViewHeader1);
		txtVwHeader2 = (TextView) findViewById(R.id.textViewHeader2);

		// One listener class serves all four arrows and tells them apart by view id.
		imgVwLeftV1.setOnTouchListener(new NavTouchListener());
		imgVwRightV1.setOnTouchListener(new NavTouchListener());
		imgVwLeftV2.setOnTouchListener(new NavTouchListener());
		imgVwRightV2.setOnTouchListener(new NavTouchListener());
		// Both back arrows start disabled because both positions start at 0; enableDisableNav
		// below repeats this and also dims them.
		imgVwLeftV1.setEnabled(false);
		imgVwLeftV2.setEnabled(false);

		fillColor = ctx.getResources().getColor(R.color.l10_fill_color);
		strokeColor = ctx.getResources().getColor(R.color.l10_stroke_color);
		instBgColor = ctx.getResources().getColor(R.color.l10_instbg_color);

		mathUtilObj.fillRoundRectBgColor(txtVwHeader1, Color.parseColor("#D81B60"), 4f);
		mathUtilObj.fillRoundRectBgColor(txtVwHeader2, Color.parseColor("#D81B60"), 4f);
		mathUtilObj.fillRoundRectBgColor(findViewById(R.id.imageViewInstBg), Color.BLACK, 4f);
		// Reset here because the static positions can still hold values left by an earlier
		// instance.
		posView1 = posView2 = 0;
		txtVwHeader.setText("Changing the Number of Lateral Faces of Pyramids");
		enableDisableNav(posView1, imgVwLeftV1, imgVwRightV1);
		enableDisableNav(posView2, imgVwLeftV2, imgVwRightV2);
		mPlayer = "cbse_g08_s01_l10_t02_sc10";
		txtVwHeader1.setText("Right Pyramid");
		txtVwHeader2.setText("Oblique Pyramid");

		// Each call changes its array in place, so this block must run only once per instance or
		// the points would be shifted twice.
		shape3Coords = refactorCoordsAsPerResolution(shape3Coords);
		shape4Coords = refactorCoordsAsPerResolution(shape4Coords);
		shape5Coords = refactorCoordsAsPerResolution(shape5Coords);
		shape6Coords = refactorCoordsAsPerResolution(shape6Coords);
		shape7Coords = refactorCoordsAsPerResolution(shape7Coords);
		shape8Coords = refactorCoordsAsPerResolution(shape8Coords);
		shape9Coords = refactorCoordsAsPerResolution(shape9Coords);
		shape10Coords = refactorCoordsAsPerResolution(shape10Coords);
	}

	private void disposeMediaPlayer() {
		// Runs on screen destroy: calls disposeAll on this layout, then releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Disables the back arrow at 0, or the forward arrow at 7, and dims it to 0.3; otherwise
	 * enables both. At an end the other arrow is left untouched, which works because the step
	 * before already enabled it.
	 */
	private void enableDisableNav(int pos, ImageView leftImg, ImageView rightImg) {
		if (pos == 0) {
			leftImg.setEnabled(false);
			leftImg.setAlpha(0.3f);
		} else if (pos == 7) {
			rightImg.setEnabled(false);
			rightImg.setAlpha(0.3f);
		} else {
			rightImg.setEnabled(true);
			rightImg.setAlpha(1f);
			leftImg.setEnabled(true);
			leftImg.setAlpha(1f);
		}
	}

	/**
	 * Must run before the position changes, because the ret* helpers take the old position and the
	 * direction to pick the morph from it to its neighbor. It fades the instruction panel out
	 * while it is visible, removes both the static pyramid and any earlier morph from the canvas,
	 * and adds a new morphing one.
	 */
	private void recreateShape(boolean isFirst, boolean isNext) {
		if (instructionLayout.getVisibility() == VISIBLE) {
			AnimResourceUtil.transFadeView(instructionLayout, 1f, 0f, 0, 0, 0, 40, 400, 0, false);
		}
		if (isFirst) {
			canvasLayout.removeView(prismShape1);
			canvasLayout.removeView(morphShape1);
			morphShape1 = canvasObj.createAndMorphPyramid(ctx, canvasLayout, retOrgShapeCoords(posView1),
					retMorphShapeArr(isNext, posView1), retTopCoords(posView1, false),
					retMorphTopArr(isNext, posView1, false), retMorphPos(isNext, posView1),
					retIterations(isNext, posView1), fillColor, strokeColor, FILL_ALPHA, 2, isNext);

		} else {
			canvasLayout.removeView(prismShape2);
			canvasLayout.removeView(morphShape2);
			// retTiltShapeCoords reads posView2 itself, so the oblique base also reflects the old
			// position.
			morphShape2 = canvasObj.createAndMorphPyramid(ctx, canvasLayout, retTiltShapeCoords(VIEW_OFFSET),
					retMorphShapeArr(isNext, posView2), retTopCoords(posView2, true),
					retMorphTopArr(isNext, posView2, true), retMorphPos(isNext, posView2),
					retIterations(isNext, posView2), fillColor, strokeColor, FILL_ALPHA, 2, isNext);
		}
	}

	/**
	 * Consumes every event: the pressed image is set on ACTION_DOWN and the step runs on
	 * ACTION_UP, which arrives only because DOWN returned true.
	 */
	class NavTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.imageViewLeftV1:
					imgVwLeftV1.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_06"));
					break;
				case R.id.imageViewLeftV2:
					imgVwLeftV2.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_06"));
					break;
				case R.id.imageViewRightV1:
					imgVwRightV1.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_04"));
					break;
				case R.id.imageViewRightV2:
					imgVwRightV2.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_04"));
					break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewLeftV1:
					imgVwLeftV1.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_05"));
					recreateShape(true, false);
					// Back is clamped at 0; the label shows the position plus 3, which is the
					// point count of the current base, so 0 shows 3.
					posView1 = (posView1) > 0 ? --posView1 : posView1;
					txtVwPageV1.setText(String.valueOf(posView1 + 3));
					enableDisableNav(posView1, imgVwLeftV1, imgVwRightV1);
					break;
				case R.id.imageViewLeftV2:
					imgVwLeftV2.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_05"));
					recreateShape(false, false);
					posView2 = (posView2) > 0 ? --posView2 : posView2;
					txtVwPageV2.setText(String.valueOf(posView2 + 3));
					enableDisableNav(posView2, imgVwLeftV2, imgVwRightV2);
					break;
				case R.id.imageViewRightV1:
					imgVwRightV1.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_03"));
					recreateShape(true, true);
					// Forward is clamped at 7, so the label stops at 10.
					posView1 = (posView1) < 7 ? ++posView1 : posView1;
					txtVwPageV1.setText(String.valueOf(posView1 + 3));
					enableDisableNav(posView1, imgVwLeftV1, imgVwRightV1);
					break;
				case R.id.imageViewRightV2:
					imgVwRightV2.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_03"));
					recreateShape(false, true);
					posView2 = (posView2) < 7 ? ++posView2 : posView2;
					txtVwPageV2.setText(String.valueOf(posView2 + 3));
					enableDisableNav(posView2, imgVwLeftV2, imgVwRightV2);
					break;
				}
			}
			return true;
		}

	}

	/**
	 * Keeps each point's raw offset from the 96, 288 origin and moves that origin to the pixel
	 * values from getDpAsPixelX; for example, {240, 308} keeps its offsets of 144 and 20. Returns
	 * the same array it changed.
	 */
	private Integer[][] refactorCoordsAsPerResolution(Integer[][] coords) {
		int xDiff, yDiff;
		xDiff = ResourceUtil.getDpAsPixelX(96);
		yDiff = ResourceUtil.getDpAsPixelX(288);
		for (int i = 0; i < coords.length; i++) {
			coords[i][0] = coords[i][0] - 96 + xDiff;
			coords[i][1] = coords[i][1] - 288 + yDiff;
		}
		return coords;
	}

	/**
	 * Frame count for the morph: forward from 3 or back from 4 gives 7; positions 6 and 7, or
	 * forward from 5, give 12; everything else gives 24. For example, forward from 5 gives 12, but
	 * back from 5 gives 24.
	 */
	private int retIterations(boolean isNext, int pos) {
		if ((pos == 3 && isNext) || (pos == 4 && !isNext)) {
			return 7;
		} else if ((pos == 6) || (pos == 7) || (pos == 5 && isNext)) {
			return 12;
		} else {
			return 24;
		}
	}

	/**
	 * Index handed to createAndMorphPyramid for each step; -1 is returned going back from 0,
	 * forward from 7, and for any position outside 0 to 7, which are the moves the disabled arrows
	 * block.
	 */
	private int retMorphPos(boolean isNext, int pos) {
		switch (pos) {
		case 0:
			return isNext ? 2 : -1;
		case 1:
			return 2;
		case 2:
			return isNext ? 1 : 2;
		case 3:
			return !isNext ? 1 : 0;
		case 4:
			return isNext ? 4 : 0;
		case 5:
			return isNext ? 3 : 4;
		case 6:
			return isNext ? 8 : 3;
		case 7:
			return isNext ? -1 : 8;
		}
		return -1;
	}

	/**
	 * Per-step deltas for the morph, two pairs per case; returns null at the same blocked ends as
	 * retMorphPos. At position 6 both directions return equal arrays.
	 */
	private int[][] retMorphShapeArr(boolean isNext, int pos) {
		switch (pos) {
		case 0:
			return isNext ? new int[][] { { 6, -2 }, { 0, 0 } } : null;
		case 1:
			return isNext ? new int[][] { { 2, -1 }, { 0, 2 } } : new int[][] { { -6, 2 }, { 0, 0 } };
		case 2:
			return isNext ? new int[][] { { -3, 0 }, { 3, 0 } } : new int[][] { { -2, 1 }, { 0, -2 } };
		case 3:
			return isNext ? new int[][] { { 4, 8 }, { 2, -1 } } : new int[][] { { 3, 0 }, { -3, 0 } };
		case 4:
			return isNext ? new int[][] { { -1, -1 }, { 0, 1 } } : new int[][] { { -4, -8 }, { -2, 1 } };
		case 5:
			return isNext ? new int[][] { { -6, -1 }, { 0, 0 } } : new int[][] { { 1, 1 }, { 0, -1 } };
		case 6:
			return isNext ? new int[][] { { 6, 1 }, { 0, 0 } } : new int[][] { { 6, 1 }, { 0, 0 } };
		case 7:
			return isNext ? null : new int[][] { { -6, -1 }, { 0, 0 } };
		}
		return null;
	}

	/**
	 * Apex deltas: only moves between positions 0 to 2 change the apex, matching retTopCoords,
	 * where the apex x stops changing from 2 on. The oblique x steps are twice the right ones,
	 * since its apex moves 48 per step against 24. Returns null only going back from 0.
	 */
	private int[] retMorphTopArr(boolean isNext, int pos, boolean isTilted) {
		switch (pos) {
		case 0:
			return isNext ? (isTilted ? new int[] { 2, -2 } : new int[] { 1, -2 }) : null;
		case 1:
			return isNext ? (isTilted ? new int[] { 2, 0 } : new int[] { 1, 0 })
					: (isTilted ? new int[] { -2, 2 } : new int[] { -1, 2 });
		case 2:
			return isNext ? new int[] { 0, 0 } : (isTilted ? new int[] { -2, 0 } : new int[] { -1, 0 });
		default:
			return new int[] { 0, 0 };
		}
	}

	/**
	 * Maps a position to its base table; any value outside 0 to 7 falls back to the 3-point base.
	 */
	private Integer[][] retOrgShapeCoords(int pos) {
		switch (pos) {
		case 0:
			return shape3Coords;
		case 1:
			return shape4Coords;
		case 2:
			return shape5Coords;
		case 3:
			return shape6Coords;
		case 4:
			return shape7Coords;
		case 5:
			return shape8Coords;
		case 6:
			return shape9Coords;
		case 7:
			return shape10Coords;
		}
		return shape3Coords;
	}

	/**
	 * Builds a new array from the current posView2 base with each x moved by diff, so the tables
	 * the first pyramid uses stay unchanged; every call here passes VIEW_OFFSET.
	 */
	private Integer[][] retTiltShapeCoords(int diff) {
		Integer[][] tiltCoords = new Integer[retOrgShapeCoords(posView2).length][2], sampleShape;
		sampleShape = retOrgShapeCoords(posView2);
		for (int i = 0; i < tiltCoords.length; i++) {
			tiltCoords[i][0] = (sampleShape[i][0] + diff);
			tiltCoords[i][1] = sampleShape[i][1];
		}
		return tiltCoords;
	}

	/**
	 * Apex is at x 192, 216, then 240 from pos 2 on. The oblique apex adds VIEW_OFFSET plus 24, 48
	 * or 72, leaning further with each step.
	 */
	private Integer[] retTopCoords(int pos, boolean isTilted) {
		int x = VIEW_OFFSET;
		switch (pos) {
		case 0:
			return new Integer[] { 192 + ((isTilted) ? x + 24 : 0), 192 };
		case 1:
			return new Integer[] { 216 + ((isTilted) ? x + 48 : 0), 144 };
		// The default case covers positions 2 to 7 and any other value.
		default:
			return new Integer[] { 240 + ((isTilted) ? x + 72 : 0), 144 };
		}
	}
}
