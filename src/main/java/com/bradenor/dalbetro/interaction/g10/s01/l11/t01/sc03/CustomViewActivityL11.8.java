package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

	public Context ctx;
	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public final int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
	public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasUtilObj;
	public int compassLineColor, vertexColor;

	public int selViewId, proLineId, vertexId, txtAlpha;
	public RelativeLayout canvasLayout, vertexLayout;
	public LinearLayout proToolLayout;
	public SparseArray<int[]> vertexPosArray;
	public SparseArray<String> labelTextMap;
	public Typeface typeface;
	public int txtColor;
	public static int startAngle, endAngle;	
	public ArcView drawArc;

	private void createIntersectionLine(int xValue, int yValue, final int txtId,
			final int lineId) {
		// A vertex is created only when no existing vertex overlaps this point.
		int interId = returnOverlapVertexId(xValue, yValue, 6);
		if (interId == -1) {
			vertexId++;
			canvasUtilObj.addRingView(ctx, vertexLayout, vertexId, vertexColor,
					new int[] { xValue, yValue }, vertexRadius);
			vertexPosArray.put(vertexId, new int[] { xValue, yValue });
			insertInVertexIntersectionList(vertexId, txtId, lineId);
		}
	}

	/**
	 * Draws the arc and degree label for the angle at parId; does nothing when the line has no
	 * other vertex.
	 */
	private void createProtectorArc(final int parId) {
		int otrId = returnOtherVertexOfLine(parId);
		if (otrId != -1) {
			int angle;
			int parVrhtx[] = vertexPosArray.get(parId);
			// Angle between the protractor rotation and the end angle, folded to at most 180
			if (proToolLayout.getRotation() > endAngle) {
				angle = Math.round(proToolLayout.getRotation()
						- endAngle);
			} else {
				angle = Math.round(endAngle
						- proToolLayout.getRotation());
			}
			if (angle > 180)
				angle = 360 - angle;

			// The sweep depends on whether the line's other end lies right of this vertex.
			if (parVrhtx[0] < vertexPosArray.get(otrId)[0]) {
				if (proToolLayout.getRotation() == 0) {
					angle = angle + startAngle;
					angle = angle * -1;
				} else if (proToolLayout.getRotation() >= 90) {
					// startAngle is static, so this shift carries into later calls and into every
					// instance.
					startAngle = startAngle - 180;
					angle = endAngle - startAngle;
				} else {
					angle = angle * -1;
				}
			} else {
				if (proToolLayout.getRotation() < 90) {
					if (startAngle != 180)
						startAngle = (startAngle + 180) % 360;
				}
				angle = endAngle - startAngle;
				if (angle > 180)
					angle = 360 - angle;

			}

			drawArc = canvasUtilObj.addPath(ctx, canvasLayout, new int[] {
					parVrhtx[0] - blockSize, parVrhtx[1] - blockSize },
					compassLineColor, blockSize, startAngle, angle);
			// The arc uses proLineId + 500 and its label 600 + proLineId, so the two ids differ.
			drawArc.setId(proLineId + 500);

			final int LABEL_OFFSET_DIS;
			// Negative sweeps put the label nearer the vertex (40dp rather than 60dp).
			if (angle < 0) {
				LABEL_OFFSET_DIS = ResourceUtil.getDpAsPixelX(40);
			} else {
				LABEL_OFFSET_DIS = ResourceUtil.getDpAsPixelX(60);
			}
			// The label sits a quarter of the way into the sweep; with start 0 and sweep 60 it is
			// rotated 15 degrees about the vertex.
			int labelPos[] = mathUtilObj
					.rotateWithOffset(parVrhtx[0], parVrhtx[1], startAngle
							+ (angle / 4), parVrhtx[0] + LABEL_OFFSET_DIS,
							parVrhtx[1]);

			// Only the magnitude is shown, so a sweep of -45 reads "45°".
			int labelAngle = Math.abs(angle) % 360;
			canvasUtilObj.addTextLabel(ctx, canvasLayout, 600 + proLineId,
					new Integer[] { labelPos[0], labelPos[1] },
					String.valueOf(labelAngle) + "\u00b0", txtColor, canvasTextSize,
					txtAlpha,typeface);
			insertInVertexIntersectionList(parId, proLineId, -1);
		}
	}

	/**
	 * Each call takes the next vertexId, records the position and adds a label.
	 */
	private void createVertexWithLabel(int[] vertexPos, String label) {
		vertexId++;
		canvasUtilObj.addRingView(ctx, vertexLayout, vertexId, vertexColor,
				vertexPos, vertexRadius);
		vertexPosArray.put(vertexId, vertexPos);
		Integer[] vrhCrds = mathUtilObj.getLabelCoordinates(vertexPos[0], vertexPos[1]);
		canvasUtilObj.addTextLabel(ctx, canvasLayout, 500 + selViewId, vrhCrds,
				label, txtColor, canvasTextSize, txtAlpha,typeface);
		labelTextMap.put(500 + vertexId, label);
	}

}
