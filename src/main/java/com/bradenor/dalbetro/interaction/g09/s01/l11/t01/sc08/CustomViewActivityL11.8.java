package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.effects.view.anim.AnimUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.DashedLineView;
import app.quiz.drawing.LabeledLine;
import app.lib.core.ui.AssetUtils;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

/**
 * Layout that holds the state of the drawing tools, the selection list and the protractor and
 * compass helpers; the static angle and offset fields are shared by every instance.
 */
public class CustomViewActivityL11 extends DisposableRelativeLayout {
	public int toolBarColor;
	public final int blockSize = PracGeoConstants.BLOCK_SIZE, lineWidth = PracGeoConstants.LINE_WIDTH;
	public boolean isLineSel, isRaySel, isDoubleRaySel, isSelectionMode, isCompassSel, isProtectorSel;
	public RelativeLayout toolVwLayout, canvasLayout, selectionLayout, sidePanel;
	public LinearLayout sideMenuLayout, lineToolsLayout, labelLayout, arrowLabelLayout, arcToolsLayout;
	public ImageView[] imgVwTools;
	public int selViewId, selToolId;
	public ArrayList<Integer> selectedView;
	public TextView txtVwProAngle1, txtVwProAngle2, txtVwShowAns;
	public static int startAngle, endAngle, pencilArcRadius;
	public int stopAngle;
	public int rotDirection, arcState;
	public static int xVal, yVal;

	public int[][] proLineCords;
	public int proLineId;
	public LinearLayout proToolLayout;
	public int endX, endY;
	public int compassLineColor;
	public ImageView imgVwSideMenu, imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwPencil;

	public DrawUtils mathUtilObj;

	public LayoutViewFactory canvasUtilObj;

	public Context ctx;
	public SparseIntArray multiSelVwArray;
	public SparseArray<int[]> vertexPosArray;
	public SparseArray<int[][]> rayPosArray, proLinePosArray;
	//colors for accordian labels
	public int[] hlViewColor;

	/**
	 * A tag of -1 makes a bold header row with no id and no click listener; any other tag becomes
	 * the row's id, and taps on the row are handled by SelViewClickListener.
	 */
	private TextView insertTextView(String mText, int textColor,
									int bgColor, int tag) {
		TextView textView = new TextView(ctx);

		textView.setText(mText);
		AssetUtils.setTextSizeForResolution(textView, 18);

		// View Properties
		textView.setTextColor(textColor);
		textView.setBackgroundColor(bgColor);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(blockSize, 0, 0, 0);
		if (tag != -1) {
			textView.setId(tag);
			textView.setOnClickListener(new SelViewClickListener());
		} else {
			textView.setTypeface(null, Typeface.BOLD);
		}
		return textView;
	}

	private void insertSelectionView(LinearLayout container, int mAlpha,
									 int viewTypeId, int[] viewCount) {
		boolean createView = true;
		String txtViewlbl = "";
		// The list row id is always mAlpha + 5000, and the same id is given to the TextView below,
		// so resetListItems can find each row through these keys.
		multiSelVwArray.put(mAlpha + 5000, viewTypeId);

		if (findViewById(viewTypeId) != null) {
			// The id range decides the kind: 1001–1999 line segment, 2000–2999 point, 3001–3999
			// and 4000 arc, 4001–4999 angle ray, 6000–6499 ray. Line segments and points share
			// counter viewCount[0].
			if (viewTypeId > 1000 && viewTypeId < 2000) {
				txtViewlbl = ViewHelper.newBuilderWithString("Line Segment ")
						.append(viewCount[0]++).toString();
				((LabeledLine) findViewById(viewTypeId))
						.setColors(hlViewColor[mAlpha % 8]);
			} else if (viewTypeId >= 2000 && viewTypeId < 3000) {
				txtViewlbl = ViewHelper.newBuilderWithString("Point ").append(viewCount[0]++)
						.toString();
				((CircleView) findViewById(viewTypeId)).setColors(hlViewColor[mAlpha
						% 8]);
			} else if (viewTypeId > 3000 && viewTypeId < 4001) {
				txtViewlbl = ViewHelper.newBuilderWithString("Arc ").append(viewCount[1]++)
						.toString();
				((ArcView) findViewById(viewTypeId)).setColors(
						hlViewColor[mAlpha % 8], Color.WHITE);
			} else if (viewTypeId >= 4001 && viewTypeId < 5000) {
				txtViewlbl = ViewHelper.newBuilderWithString("Angle Ray ")
						.append(viewCount[2]++).toString();
				((DashedLineView) findViewById(viewTypeId))
						.setColors(hlViewColor[mAlpha % 8]);
			} else if (viewTypeId >= 6000 && viewTypeId < 6500) {
				txtViewlbl = ViewHelper.newBuilderWithString("Ray ").append(viewCount[3]++)
						.toString();
				((LabeledLine) findViewById(viewTypeId))
						.setColors(hlViewColor[mAlpha % 8]);
			} else {
				createView = false;
			}
		}

		if (createView) {
			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 2 * blockSize);
			lparams.setMargins(0, 1, 0, 0);
			container.addView(
					insertTextView(txtViewlbl, hlViewColor[mAlpha % 8],
							Color.WHITE, mAlpha + 5000), lparams);
		}

	}

	/**
	 * Hit test against the box spanned by the two endpoints. The bounds are strict, so a tap on
	 * the box edge only counts when it lands exactly on an endpoint.
	 */
	private boolean isInsideBlock(int cordinates[][], int selX, int selY) {
		int minX = cordinates[0][0] > cordinates[1][0] ? cordinates[1][0]
				: cordinates[0][0];
		int maxX = cordinates[0][0] < cordinates[1][0] ? cordinates[1][0]
				: cordinates[0][0];
		int minY = cordinates[0][1] > cordinates[1][1] ? cordinates[1][1]
				: cordinates[0][1];
		int maxY = cordinates[0][1] < cordinates[1][1] ? cordinates[1][1]
				: cordinates[0][1];
		int temSize = AssetUtils.getDpAsPixelX(8);
		// widen the block when the line is nearly vertical or horizontal
		if (isInRangeLength(cordinates[0][0], cordinates[1][0],
					AssetUtils.getDpAsPixelX(2))) {
				minX = cordinates[0][0] - temSize;
				maxX = cordinates[0][0] + temSize;
			}

		if (isInRangeLength(cordinates[0][1], cordinates[1][1],
                AssetUtils.getDpAsPixelX(2))) {
				minY = cordinates[0][1] - temSize;
				maxY = cordinates[0][1] + temSize;
			}

		if ((selX > minX && selX < maxX) && (selY > minY && selY < maxY)
				|| (selX == cordinates[0][0] && selY == cordinates[0][1])
				|| (selX == cordinates[1][0] && selY == cordinates[1][1])) {
			return true;
		} else {

			return false;
		}
}

	/**
	 * Open interval around actualAng. For example, actual 45 with range 3 accepts 43 to 47. A
	 * correctAng of 360 also matches an actualAng of 0, but not the other way round.
	 */
	private boolean isInRangeAngle(int actualAng, int correctAng, int valueRange) {

		if (correctAng == 360 && actualAng == 0) {
			return true;
		} else {
			return correctAng == actualAng || ((correctAng>(actualAng-valueRange)) && (correctAng<(actualAng+valueRange)));
		}
	}

	/**
	 * valueRange is given in dp and turned into pixels here; the test is strict on both sides.
	 */
	private boolean isInRangeLength(int actualLength, int userLength, int valueRange) {
		valueRange=AssetUtils.getDpAsPixelX(valueRange);
		return userLength == actualLength || ((userLength > (actualLength - valueRange)) && (userLength < (actualLength + valueRange)));
	}

	/**
	 * Matches a stored segment in either direction, and only on exact pixel coordinates.
	 */
	private boolean isLineViewAlreadyExist(SparseArray<int[][]> holder,
										   int startX, int startY, int endX, int endY) {

		for (int i = 0; i < holder.size(); i++) {
			int viewPos[][] = holder.get(holder.keyAt(i));

			if ((viewPos[0][0] == startX && viewPos[0][1] == startY
					&& viewPos[1][0] == endX && viewPos[1][1] == endY)
					|| (viewPos[1][0] == startX && viewPos[1][1] == startY
							&& viewPos[0][0] == endX && viewPos[0][1] == endY)) {
				return true;
			}

		}
		return false;
	}

	private boolean isSelViewRay() {
		for (int i = 0; i < rayPosArray.size(); i++) {
			if (rayPosArray.keyAt(i) == selViewId) {
				return true;
			}
		}

		return false;
	}

	private boolean isSelViewVertex() {
		for (int i = 0; i < vertexPosArray.size(); i++) {
			if (vertexPosArray.keyAt(i) == selViewId) {
				return true;
			}
		}

		return false;
	}

	private boolean isSelViewProLine() {
		for (int i = 0; i < proLinePosArray.size(); i++) {
			if (proLinePosArray.keyAt(i) == selViewId) {
				return true;
			}
		}
		return false;
	}

	/*
	Protactor animation
	 */
	private void protectorPencilMovt() {

		int distance = mathUtilObj.distance(proLineCords[0][0],
				proLineCords[1][0], proLineCords[0][1], proLineCords[1][1]);

		// Removes the previous pencil line (id 201) so only one is ever on screen.
		toolVwLayout.removeView(findViewById(201));
		int protractorRotation = (int) proToolLayout.getRotation();
		endAngle = mathUtilObj.lineAngle(proLineCords[0][0],
				proLineCords[0][1], endX, endY);

		int temFormula = endAngle - protractorRotation;
		endAngle = temFormula - temFormula % 1 + protractorRotation;


		// Snaps to the protractor's base line. With rotation 0, an angle of 30 becomes 0 and 120
		// becomes 180; angles outside 0 to 179 are left as they are.
		if (endAngle > protractorRotation
				&& endAngle < protractorRotation + 90) {
			endAngle = protractorRotation;
		} else if (endAngle < protractorRotation + 180
				&& endAngle >= protractorRotation + 90) {
			endAngle = 180 + protractorRotation;
		}

		// draw pencil start
		int IntendAngle = endAngle == 0 ? (180 - endAngle) : (endAngle - 180);
		int relativeAngle1 = IntendAngle - protractorRotation;

		// Only one wrap is applied, so the result is assumed to lie within one turn of 0 to 360.
		if (relativeAngle1 < 0) {
			relativeAngle1 += 360;
		} else if (relativeAngle1 > 360) {
			relativeAngle1 -= 360;
		}

		int relativeAngle2 = endAngle != 0 ? 360 - endAngle
				+ protractorRotation : endAngle;

		if (relativeAngle2 < 0) {
			relativeAngle2 += 360;
		} else if (relativeAngle2 > 360) {
			relativeAngle2 -= 360;
		}

		txtVwProAngle1.setText(String.valueOf(relativeAngle1));
		txtVwProAngle2.setText(String.valueOf(relativeAngle2));


		// Offset of the pencil tip from the protractor centre. It is stored in static fields, so
		// all instances share it.
		xVal = (int) ViewHelper.cosScaled(endAngle, distance, distance);
		yVal = (int) ViewHelper.sinScaled(endAngle, distance, distance);

		canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201,
				new int[][] {
						{ proLineCords[0][0], proLineCords[0][1] },
						{ proLineCords[0][0] + xVal,
								proLineCords[0][1] + yVal } },
				compassLineColor, lineWidth);

		// draw protractor line
		if (findViewById(proLineId) != null) {
			// The guide line has a fixed 900dp length, much longer than the pencil line.
			int lineLength = AssetUtils.getDpAsPixelX(900);
			canvasLayout.removeView(findViewById(proLineId));

			int lineX = (int) ViewHelper.cosScaled(endAngle, lineLength, lineLength);
			int lineY = (int) ViewHelper.sinScaled(endAngle, lineLength, lineLength);

			canvasUtilObj.addIntPointMarker(ctx, canvasLayout, proLineId,
					new int[][] {
							{ proLineCords[0][0],
									proLineCords[0][1] },
							{ proLineCords[0][0] + lineX,
									proLineCords[0][1] + lineY } },
					compassLineColor, lineWidth);
		}

		imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil,
				2, proLineCords[0][0]+xVal));
		// Subtracting the height puts the pencil's bottom edge on the tip point.
		imgVwPencil.setY(proLineCords[0][1]+yVal - imgVwPencil.getHeight());
	}

	private void resetListItems() {
		for (int i = 0; i < multiSelVwArray.size(); i++) {
			int viewId = multiSelVwArray.keyAt(i);
			if (findViewById(viewId) != null) {
				findViewById(viewId).setBackgroundColor(Color.WHITE);
			}
		}
	}

	/**
	 * view is the control that was tapped. Every panel except the one that belongs to it is
	 * hidden.
	 */
	private void resetToolBar(View view) {
		selToolId = -1;

		// hide side panel
		if (sidePanel.getVisibility() == View.VISIBLE
				&& view != imgVwSideMenu && view != txtVwShowAns) {
			rotateAnim(imgVwSideMenu, 180, 0, 300);
			AnimUtils.alphaAnim(sidePanel, 1.0F, 0.0F, 1, 300);
			AnimUtils.alphaAnim(findViewById(R.id.sidePanelBg), 1.0F, 0.0F, 300, 0);
			AnimUtils.alphaTransAnim(sideMenuLayout, 1.0F, 0.0F, 0, 0, 160, 0, 300, 0, false);
		}

		// hide tool option layouts
		if (lineToolsLayout.getVisibility() == View.VISIBLE && view != imgVwTools[1]) {
			AnimUtils.alphaTransAnim(lineToolsLayout, 1.0F, 0.0F, 0, 0,
					-lineToolsLayout.getWidth(), 0, 200, 0, false);
		}
		if (labelLayout.getVisibility() == View.VISIBLE && view != imgVwTools[2]) {
			AnimUtils.alphaTransAnim(labelLayout, 1.0F, 0.0F, 0, 0,
					-labelLayout.getWidth(), 0, 200, 0, false);
		}
		if (arrowLabelLayout.getVisibility() == View.VISIBLE && view != imgVwTools[2]) {
			AnimUtils.alphaTransAnim(arrowLabelLayout, 1.0F, 0.0F, 0, 0,
					-arrowLabelLayout.getWidth(), 0, 200, 0, false);
		}
		if (view != imgVwTools[3] && view != imgVwArcS1 && view != imgVwArcS2
				&& view != imgVwArcS3) {
			if (arcToolsLayout.getVisibility() == View.VISIBLE) {
				AnimUtils.alphaTransAnim(arcToolsLayout, 1.0F, 0.0F, 0, 0,
						-arcToolsLayout.getWidth(), 0, 200, 0, false);
			}
			initCompass(false, true);
			isCompassSel = false;
			arcState = 0;
		}
		if (view != imgVwTools[4] && proToolLayout.getVisibility() == View.VISIBLE) {
			isProtectorSel = false;
			initProtector(false, true);
		}
		if (selectionLayout.getVisibility() == View.VISIBLE) {
			AnimUtils.alphaAnim(selectionLayout, 1.0F, 0.0F, 300, 0);
		}

		for (int i = 0; i < multiSelVwArray.size(); i++) {
			toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)), lineWidth, 0);
		}
		for (ImageView toolView : imgVwTools) {
			toolView.setBackgroundColor(toolBarColor);
		}

		isLineSel = false;
		isRaySel = false;
		isDoubleRaySel = false;
		isSelectionMode = false;

		// keep the current selection for these tools
		if (view != null && (view == imgVwTools[2] || view == imgVwTools[5])) {
			enableDisableTools();
			return;
		}

		// Selection rows are assumed to use the ids 5000 to 5000 + size - 1 with no gaps.
		for (int i = 0; i < selectedView.size(); i++) {
			toolVwLayout.removeView(findViewById(i + 5000));
		}
		selectedView.clear();
		// Must run while selViewId still holds the old id, before it is reset below.
		if (selViewId != -1) {
			unselectView(selViewId);
		}
		selViewId = -1;
		enableDisableTools();
	}

	private int[][] retArcRect(int xpos, int ypos, int[][] cords) {

		int midx = (cords[0][0] + cords[1][0]) / 2;
		int midy = (cords[0][1] + cords[1][1]) / 2;

		int minX = cords[0][0] < cords[1][0] ? cords[0][0] : cords[1][0];
		int minY = cords[0][1] < cords[1][1] ? cords[0][1] : cords[1][1];

		int maxX = cords[0][0] < cords[1][0] ? cords[1][0] : cords[0][0];
		int maxY = cords[0][1] < cords[1][1] ? cords[1][1] : cords[0][1];

		// calc midpt

		float midAng = (startAngle + endAngle) / 2;
		if (Math.abs(stopAngle) == 180
				&& (rotDirection == 1002)) {
			midAng += 180;
		}
		// For angles more than 180 apart that fall in opposite quadrant groups {1,2} and {3,4},
		// adding 360 moves the midpoint to the other side. For example, 350 and 10 give
		// (350+360+10)/2 = 360 instead of 180.
		if (Math.abs(startAngle - endAngle) > 180) {
			int startMid = mathUtilObj.quadrant(startAngle);
			int endMid = mathUtilObj.quadrant(endAngle);
			int value = 0;
			if (((endMid == 3 || endMid == 4) && (startMid == 1 || startMid == 2))
					|| ((startMid == 3 || startMid == 4) && (endMid == 1 || endMid == 2))) {
				value = 360;
			}

			midAng = (startAngle + value + endAngle) / 2;
		}

		// Rounding cos to three decimals turns values such as cos 90° into an exact 0.
		double arcx = Float.parseFloat(String.format("%.3f",
				Math.cos(Math.toRadians(midAng)))) * pencilArcRadius + xpos;
		double arcy = ypos + pencilArcRadius
				* Math.sin(Math.toRadians(midAng));

		float diffX = 0, diffY = 0;
		diffX = minX < midx ? midx - minX : minX - midx;
		diffY = minY < midy ? midy - minY : minY - midy;

		// Endpoints that run one way diagonally get one corner layout, and all others get the
		// second layout. The gap is 0dp, so it changes nothing.
		if ((cords[0][0] < cords[1][0] && cords[0][1] > cords[1][1])
				|| (cords[0][0] > cords[1][0] && cords[0][1] < cords[1][1])) {

			return new int[][] {
					new int[] { (int) (arcx + diffX), (int)(arcy - diffY) },
					new int[] { maxX, minY }, new int[] { minX, maxY },
					new int[] { (int) (arcx - diffX), (int)(arcy + diffY) }

			};
		} else {
			int gap = AssetUtils.getDpAsPixelX(0);

			return new int[][] {
					new int[] { (int) (arcx - diffX - gap), (int)(arcy - diffY - gap)},
					new int[] { (int) (arcx + diffX + gap), (int) (arcy + diffY + gap) },
					new int[] { maxX + gap, maxY + gap },
					new int[] { minX - gap, minY - gap } };
		}
	}

	/**
	 * Endpoints of an arc of the given radius. Negative angles are mirrored by abs, and y is ypos
	 * − sin·radius. For example, radius 100, centre (0,200) and angle 90 give (0,100).
	 */
	private int[][] retArcVertex(int xpos, int ypos, int radius, int startAng,
			int endAng) {

		startAng = Math.abs(startAng);
		endAng = Math.abs(endAng);
		float sax = Float.parseFloat(String.format("%.3f",
				Math.cos(Math.toRadians(startAng))));
		float eax = Float.parseFloat(String.format("%.3f",
				Math.cos(Math.toRadians(endAng))));
		double sayy = ypos - Math.sin(Math
				.toRadians(startAng)) * radius;
		double eayy = ypos - Math
				.sin(Math.toRadians(endAng)) * radius;

		sax = sax * radius + xpos;
		eax = eax * radius + xpos;

		return new int[][] { { (int) (sax), (int)sayy }, { (int)(eax), (int)eayy } };
	}
}
