package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.DashedLineView;
import app.quiz.drawing.LabeledLine;
import app.lib.shared.util.AssetUtils;
import app.ui.draw.DrawUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses.PracGeoConstants;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CustomViewActivityL11 extends DisposableRelativeLayout {
	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public final int lineWidth = PracGeoConstants.LINE_WIDTH;
	public final int hlLineWidth = PracGeoConstants.HLLINE_WIDTH;
	public Context ctx;
	public DrawUtils mathUtilObj;
	public int screenNo;
	public LinearLayout feedbackPopup, proToolLayout;
	
	public int[] hlViewColor;
	public int vertexColor, lineColor, compassLineColor, highlightColor,
			helpStrokeColor;
	public int startY, endY, endX;
	/**
	 * Static, so these values are shared by every instance and outlast this view.
	 */
	public static int xVal, yVal, endAngle, pencilArcRadius;

	public RelativeLayout feedbackLayout, selectionLayout, roughMode,
			constructionMode, toolVwLayout, canvasLayout;
	public TextView txtVwAns, txtVwTryAgain, txtVwShowAnsA;
	public ImageView imgVwRoughMode, imgVwConstMode, imgVwSideMenu, imgVwHelpIcon,
			imgVwHelpContent;
	public ImageView imgVwTools[];
	public boolean isSelListMove, isLineUp;

	/**
	 * Maps a list row's view id to the canvas view id it selects.
	 */
	public SparseIntArray multiSelVwArray; // to keep track of view id of items in sel
									// list with respect to unique no. of item in
									// list
	public SparseArray<String[]> ansMap;
	public SparseArray<int[]> vertexPosArray;
	public SparseArray<Integer> overlapLineAngles;
	public ArrayList<Integer> selectedView;
	/**
	 * Line view id mapped to its two vertex ids.
	 */
	public SparseArray<int[]> lineVertexMap;
	public int[][] compassLineCords;
	public int selViewId;

	private int[] returnEndPtForX(int xStart, int yStart, int xEnd, int yEnd) {
		int[] endPoints = new int[2];
		int xHigh, yHigh;
		// Extends the segment to the left edge (2 blocks) or right edge (36 blocks) along its
		// slope, lifted by 4 scaled units. A horizontal segment keeps its y.
		if (xEnd < blockSize * 2)
			xHigh = blockSize * 2;
		else
			xHigh = blockSize * 36;
		if (yEnd != yStart) {
			if (xEnd < blockSize * 2)
				yHigh = (int) ((float) (yStart - yEnd) / (xStart - xEnd) * (xHigh - xStart) + yStart)
						- AssetUtils.scaleSize(4);
			else
				yHigh = (int) ((float) (yEnd - yStart) / (xEnd - xStart) * (xHigh - xStart) + yStart)
						- AssetUtils.scaleSize(4);
		} else
			yHigh = yStart;
		endPoints[0] = xHigh;
		endPoints[1] = yHigh;
		return endPoints;
	}

	private int[] returnEndPtForY(int xStart, int yStart, int xEnd, int yEnd) {
		int[] endPoints = new int[2];
		int xHigh, yHigh;
		// Extends the segment to the top (2 blocks) or bottom (21 blocks) edge along its slope. A
		// vertical segment keeps its x.
		if (yEnd < blockSize * 2)
			yHigh = blockSize * 2;
		else
			yHigh = blockSize * 21;
		if (xEnd != xStart) {
			if (yEnd < blockSize * 2)
				xHigh = xStart
						+ (int) ((yHigh - yStart) / ((float) (yStart - yEnd) / (xStart - xEnd)));
			else
				xHigh = xStart
						+ (int) ((yHigh - yStart) / ((float) (yEnd - yStart) / (xEnd - xStart)));
		} else
			xHigh = xStart;
		endPoints[0] = xHigh;
		endPoints[1] = yHigh;
		return endPoints;
	}

	private int returnLineVertexCtr(int vertId) {
		int count = 0;
		// Counts lines, other than the selected one, that end at vertId. Each value is the line's
		// pair of vertex ids.
		for (int i = 0; i < lineVertexMap.size(); i++) {
			int lineIdKey = lineVertexMap.keyAt(i);
			if (lineIdKey != selViewId) {
				if (vertId == lineVertexMap.get(lineIdKey)[0]
						|| vertId == lineVertexMap.get(lineIdKey)[1])
					count++;
			}
		}

		return count;
	}

	private int returnOtherVertexOfLine(int vertId) {
		if (overlapLineAngles.size() > 0) {
			for (int i = 0; i < overlapLineAngles.size(); i++) {
				// Keys are line ids shared with lineVertexMap, and values are line angles in
				// degrees.
				int keyAngle = overlapLineAngles.keyAt(i);
				int curAngle = (int) proToolLayout.getRotation();
				// Folds negative tool rotation into 0–180, since a line at -30° runs the same way
				// as one at 150°.
				if (curAngle < 0)
					curAngle += 180;
				// Matches within ±3° exclusive; a stored 45 accepts whole angles 43 to 47.
				if (curAngle > overlapLineAngles.get(keyAngle) - 3
						&& curAngle < overlapLineAngles.get(keyAngle) + 3) {
					if (lineVertexMap.get(keyAngle)[0] == vertId)
						return lineVertexMap.get(keyAngle)[1];
					else if (lineVertexMap.get(keyAngle)[1] == vertId)
						return lineVertexMap.get(keyAngle)[0];
				}
			}
		}
		return -1;
	}

	private int returnOverlapVertexId(int x, int y, int rad) {
		int radius = AssetUtils.scaleSize(rad);
		for (int i = 0; i < vertexPosArray.size(); i++) {
			int key = vertexPosArray.keyAt(i);
			// An exact position match wins before the scaled-radius proximity test. Keys are
			// checked in ascending order, the first hit is returned, and -1 means none.
			if (vertexPosArray.get(key)[0] == x
					&& vertexPosArray.get(key)[1] == y) {
				return key;
			} else {
				if (mathUtilObj.isNearPoint(vertexPosArray.get(key), x, y, radius, radius)) {
					return key;
				}
			}
		}
		return -1;
	}

	private void rotateAnim(View v, int fromDegree, int toDegree, int duration) {
		v.clearAnimation();
		RotateAnimation rotateAni = new RotateAnimation(fromDegree, toDegree,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAni.setDuration(duration);
		// Keeps the end rotation after the animation finishes instead of snapping back.
		rotateAni.setFillAfter(true);
		v.setAnimation(rotateAni);
	}

	private void rotateCompass() {
		// Angle from the compass centre to the touch point. The pencil is placed on the arc of
		// radius pencilArcRadius at that angle.
		endAngle = mathUtilObj.calcAngle(compassLineCords[0][0],
				compassLineCords[0][1], endX, endY);
		xVal = (int) ViewHelper.arcX(endAngle, pencilArcRadius, pencilArcRadius);
		yVal = (int) ViewHelper.arcY(endAngle, pencilArcRadius, pencilArcRadius);
		yVal = (endY < startY ? endY >= startY : endY < startY) ? -yVal : yVal;

		compassPencilMovt(compassLineCords[0][0] + xVal,
				compassLineCords[0][1] + yVal);
	}

	private void setToolLayoutParams(LinearLayout linVw, int x, int y) {
		RelativeLayout.LayoutParams rlpTool = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Positions by top-left margins and replaces any earlier layout rules on linVw.
		rlpTool.setMargins(x, y, 0, 0);
		linVw.setLayoutParams(rlpTool);
	}

	private void submitShape() {
		AppUtils.alphaAnim(feedbackLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.alphaTranslateAnim(feedbackPopup, 0.0f, 1.0f, 0, 60, 0, 0, 300, 0, false);

		boolean isCorrect = evaluateResponse();
		// Screens 111 and 112 also accept an alternate answer. ansMap is replaced, so it holds the
		// alternate set from here on.
		if ((screenNo == 111 || screenNo == 112) && !isCorrect) {
			ansMap.clear();
			initAltrAnsMap();
			// Re-check against the alternate answer
			isCorrect = evaluateResponse();
			String str = "submitShape > isCorrect2 : " + isCorrect;
		}
		String feedback = isCorrect ? getResources().getString(
				R.string.checkCorrectA) : getResources().getString(
				R.string.checkIncorrect);
		int feedbackColor = isCorrect ? getResources().getColor(
				R.color.correct_color) : getResources().getColor(
				R.color.incorrect_color);
		int tryAgainVisibility = isCorrect ? View.GONE : View.VISIBLE;
		// A correct answer locks every tool and the canvas, so no further edits can follow.
		if (isCorrect) {
			findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
			feedbackLayout.setEnabled(false);
			for (ImageView imgVwTool : imgVwTools) {
				imgVwTool.setEnabled(false);
			}
			imgVwRoughMode.setEnabled(false);
			imgVwConstMode.setEnabled(false);
			canvasLayout.setEnabled(false);
			imgVwSideMenu.setEnabled(false);
		} else
			feedbackLayout.setEnabled(true);
		txtVwAns.setText(feedback);
		txtVwAns.setTextColor(feedbackColor);
		txtVwTryAgain.setVisibility(tryAgainVisibility);
		txtVwShowAnsA.setVisibility(tryAgainVisibility);
		txtVwTryAgain.setEnabled(true);
		txtVwShowAnsA.setEnabled(true);
	}

	private void switchModeEffect(boolean isRough) {
		if (isRough) {
			imgVwRoughMode.setBackgroundColor(Color.parseColor("#FF5722"));
			AppUtils.alphaTranslateAnim(constructionMode, 0.0f, 1.0f, -960, 0, 0, 0, 500, 0, false);
			AppUtils.scaleAlphaAnim(roughMode, 480, 270, 1.0f, 0.8f, 1.0f, 0.0f, 500);
		} else {
			imgVwConstMode.setBackgroundColor(Color.parseColor("#0A62C3"));
			AppUtils.alphaTranslateAnim(constructionMode, 1.0f, 0.0f, 0, 0, -960, 0, 500, 0, false);
			AppUtils.scaleAlphaAnim(roughMode, 480, 270, 0.8f, 1.0f, 0.0f, 1.0f, 500);
		}
	}

	private void toggleSelListItem(int viewId, int strokeWidth, int hlColor) {
		if (viewId != -1) {
			if (findViewById(viewId) != null) {
				// -1 means use the palette colour for selViewId's position in the list, wrapping
				// every 8 entries. selViewId must be a value in multiSelVwArray, and hlViewColor
				// needs at least 8 entries.
				if (hlColor == -1)
					hlColor = hlViewColor[multiSelVwArray
							.indexOfValue(selViewId) % 8];
				// The id range picks the view type: 1001–1999 line, 2000–2999 vertex, 3001–4000
				// arc, 4001–4999 dashed line, 6000–6499 compass line. Any other id, including 1000
				// and 3000, is ignored.
				if (viewId > 1000 && viewId < 2000) {
					((LabeledLine) findViewById(viewId))
							.setStrokeWidth(strokeWidth);
					((LabeledLine) findViewById(viewId))
							.setColors(hlColor == 0 ? lineColor : hlColor);
				} else if (viewId >= 2000 && viewId < 3000) {
					((CircleView) findViewById(viewId))
							.setColors(hlColor == 0 ? vertexColor : hlColor);
				} else if (viewId > 3000 && viewId < 4001) /* Arc */{
					((ArcView) findViewById(viewId))
							.setStrokeWidth(strokeWidth);
					((ArcView) findViewById(viewId)).setColors(hlColor == 0 ? lineColor : hlColor, -1);
				} else if (viewId >= 4001 && viewId < 5000) /* Dashed line */ {
					((DashedLineView) findViewById(viewId))
							.setStrokeWidth(strokeWidth);
					((DashedLineView) findViewById(viewId))
							.setColors(hlColor == 0 ? compassLineColor : hlColor);
				} else if (viewId >= 6000 && viewId < 6500) /* Compass */{
					((LabeledLine) findViewById(viewId))
							.setStrokeWidth(strokeWidth);
					((LabeledLine) findViewById(viewId))
							.setColors(hlColor == 0 ? compassLineColor : hlColor);
				}
			}
		}
	}

	private void unselectMultipleViews() {
		for (int i = 0; i < selectedView.size(); i++)
			unselectView(selectedView.get(i));
		if (selViewId != -1)
			unselectView(selViewId);
		// Runs before selectedView is cleared because its size bounds the removal of list rows
		// with ids 5000 and up.
		for (int i = 0; i < selectedView.size(); i++)
			toolVwLayout.removeView(findViewById(5000 + i));
		selectedView.clear();
		resetListItems();
		// Every list entry goes back to its default colour (hlColor 0) at normal width.
		for (int i = 0; i < multiSelVwArray.size(); i++)
			toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)),
					lineWidth, 0);
		if (selectionLayout.getVisibility() == View.VISIBLE
				&& !isSelListMove)
			AppUtils.alphaAnim(selectionLayout, 1.0f, 0.0f, 300, 0);
	}

	private void unselectView(int viewId) {
		if (selViewId != -1) {
			// Vertices are recoloured directly. Any other id resets the current selViewId instead
			// of viewId.
			if (findViewById(viewId) != null && viewId > 2000 && viewId < 3000)
				((CircleView) findViewById(viewId)).setColors(vertexColor);
			else
				toggleSelListItem(selViewId, lineWidth, 0);
			// After this, later calls do nothing until a new view is selected.
			selViewId = -1;
		}
	}

	public void dispDialogBox(final boolean isReset) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setIcon(new BitmapDrawable(ctx.getResources(), AssetUtils.loadBitmap("t1_03_36")));
		ViewHelper.setDialogTitle(ctx, R.string.alert_title,
				builder);
		// An empty canvas gets the blank-submit message and negative label.
		int msg = isReset ? R.string.alert_reset_message
				: (canvasLayout.getChildCount() == 0 ? R.string.alert_blanksubmit_message
						: R.string.alert_submit_message);
		ViewHelper.setDialogMessage(ctx, msg, builder);

		int positiveOpt = isReset ? R.string.alert_reset_txtpositive
				: R.string.alert_submit_txtpositive;
		int negativeOpt = isReset ? R.string.alert_reset_txtnegative
				: (canvasLayout.getChildCount() == 0 ? R.string.alert_blanksubmit_txtnegative
						: R.string.alert_submit_txtnegative);

		/* Positive button to reset or submit */
		builder.setPositiveButton(ctx.getResources().getString(positiveOpt),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (isReset) {
							// Reset order: state first, then rebuild the screen, then refresh tool
							// enablement from the new state.
							initValues();
							initScreen(false);
							enableDisableTools();
						} else
							submitShape();
					}
				});

		/* Negative button */
		builder.setNegativeButton(ctx.getResources().getString(negativeOpt),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	public String returnLength(int startX, int endX, int startY, int endY,
			int cmFraction) {
		String lenMeasureStr = "";
		// Pixel distance divided by cmFraction (pixels per unit), times 100, so the int holds
		// hundredths.
		int squareDiff = (int) (((float) Math.sqrt(ViewHelper.addSquaredDiff(endY, startY,
				(endX - startX) * (endX - startX))))
				/ cmFraction * 100);
		// Rounds hundredths to tenths: a last digit above 5 rounds up, 5 and below round down. For
		// example, 347 becomes 350 and gives "3.5", 345 becomes 340 and gives "3.4", and 400 gives
		// "4.0" because the value passes through Double.
		int roundOffLength = (int) (squareDiff + (squareDiff % 10 > 5 ? 10 - squareDiff % 10
				: -squareDiff % 10));
		float lengthFlt = (float) roundOffLength / 100;
		lenMeasureStr = String.valueOf(Double.valueOf(new DecimalFormat("#.#")
				.format(lengthFlt)));
		return lenMeasureStr;
	}
	
	class HelpBtnClickListener implements View.OnClickListener {
		public HelpBtnClickListener() {
		}

		@Override
		public void onClick(View v) {
			int dimen[] = new int[] { 0, 0 };
			int pos[] = new int[] { 0, 0 };
			int width = 72;
			int height = 76;
			String img = "";
			switch (v.getId()) {
			case R.id.imageViewHelpBtn1:
				dimen = new int[] { width, height };
				img = "t1_03_58";
				break;
			case R.id.imageViewHelpBtn2:
				// Icon rows are stacked about 77 base units apart. For example, button 4 sits at y
				// = 77 × 3 = 231 before scaling.
				pos = new int[] { 0, height + 3 };
				dimen = new int[] { width, height };
				img = "t1_03_61";
				break;
			case R.id.imageViewHelpBtn3:
				pos = new int[] { 0, ((height + 1) * 2) };
				dimen = new int[] { width, height };
				img = "t1_03_61";
				break;
			case R.id.imageViewHelpBtn4:
				pos = new int[] { 0, (height + 1) * 3 };
				dimen = new int[] { width, height };
				img = "t1_03_61";
				break;
			case R.id.imageViewHelpBtn5:
				pos = new int[] { 0, (height + 1) * 4 };
				dimen = new int[] { width, height };
				img = "t1_03_60";
				break;
			case R.id.imageViewHelpBtn6:
				pos = new int[] { 0, (height + 1) * 5 };
				dimen = new int[] { width, height };
				img = "t1_03_62";
				break;
			case R.id.imageViewHelpBtn7:
				pos = new int[] { 0, (height + 1) * 6 };
				dimen = new int[] { width, height };
				img = "t1_03_63";
				break;
			}
			dimen = mathUtilObj.scaleDimens(dimen);
			pos = mathUtilObj.scaleDimens(pos);
			imgVwHelpIcon.setVisibility(View.VISIBLE);
			imgVwHelpContent.setVisibility(View.VISIBLE);
			findViewById(R.id.imageViewHelpInst).setVisibility(View.INVISIBLE);
			// An unknown id leaves img empty, so the layouts keep their previous values.
			if (!img.equals("")) {
				imgVwHelpContent.setImageBitmap(
						AssetUtils.loadBitmap(img));
				RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
						AssetUtils.scaleSize(640), AssetUtils.scaleSize(438));
				rlp.setMargins(AssetUtils.scaleSize(140), AssetUtils.scaleSize(48), 0, 0);
				imgVwHelpContent.setLayoutParams(rlp);

				rlp = new RelativeLayout.LayoutParams(dimen[0], dimen[1]);
				rlp.setMargins(pos[0], pos[1], 0, 0);
				imgVwHelpIcon.setLayoutParams(rlp);
			}
			mathUtilObj.applyStroke(imgVwHelpIcon, 0, helpStrokeColor,
					AssetUtils.scaleSize(3), 0.0f);
		}
	}
	
	class SelViewClickListener implements View.OnClickListener {
		public SelViewClickListener() {
		}

		@Override
		public void onClick(View v) {
			int strokeWidth = lineWidth;
			// The old selection is restored before selViewId changes, because the palette colour
			// (-1) is looked up from the old selViewId.
			resetListItems();
			toggleSelListItem(selViewId, strokeWidth, -1);
			selViewId = multiSelVwArray.get(v.getId());
			v.setBackgroundColor(Color.parseColor("#E3F2FD"));
			strokeWidth = hlLineWidth;
			toggleSelListItem(selViewId, strokeWidth, highlightColor);

			enableDisableTools();
			String str = "SelViewClickListener > isLineUp : " + isLineUp;
			// isLineUp works once: it applies to the next list selection only.
			if (isLineUp) {
				canvasLineUp(selViewId);
				isLineUp = false;
			}
		}
	}
}
