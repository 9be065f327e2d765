package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.DashedLineView;
import app.quiz.drawing.LabeledLine;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Layout that holds the state of the drawing tools (pencil, line, compass, protractor) and the
 * selection list rows built for drawn views.
 */
public class CustomViewActivityL11 extends DisposableRelativeLayout{
	
	public Context ctx;
	public int selToolId, selViewId, stopAngle;
	public static int pencilArcRadius; 
	public int compassLineColor;
	public LinearLayout sideMenuLayout, lineToolsLayout, labelLayout, arrowLabelLayout, proToolLayout;
	public RelativeLayout toolVwLayout, canvasLayout, selectionLayout, sidePanel;
	public static int endAngle,xVal,yVal;
	public ImageView imgVwPencil, imgVwLine;
	public TextView txtVwShowAns;
	public SparseArray<int[][]> proLinePosArray, rayPosArray;
	public int[][] proLineCords;
	public int proLineId;
	public int endX, endY;
	public int rotDirection;
	public LayoutViewFactory canvasUtilObj;
	public DrawUtils mathUtilObj;
	public ImageView[] imgVwTools; 
	public ImageView imgVwSideMenu;
	
	//PROTRACTOR
	public TextView txtVwProAngle1, txtVwProAngle2;
	public boolean isProtectorSel;
	
	public final int lineWidth=PracGeoConstants.LINE_WIDTH;
	public boolean isCompassSel,isLineSel,isRaySel,isDoubleRaySel; 
	public int arcState;
	public int[] hlViewColor;
	public ImageView imgVwArcS1,imgVwArcS2,imgVwArcS3;
	public int toolBarColor;
	
	public ArrayList<Integer> selectedView;
	public SparseIntArray multiSelVwArray; 
	public boolean isSelectionMode, isDashedLineConvertToLine;
	
	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	
	public SparseArray<int[]> vertexPosArray;
	/**
	 * Adds one selection row, with id 5000+viewCtr, for a drawn view. The view's kind comes from
	 * its id range: 1000-1999 segment, 2000-2999 point, 3001-4000 arc, 4001-4999 angle ray,
	 * 6000-6499 ray. Ids in any other range get no row.
	 */
	private void insertSelectionView(LinearLayout layout, int viewCtr, int viewId, int[] startCtrValuesList, boolean isTop, boolean isRight, boolean isBottom, boolean isLeft, boolean isBack, boolean isPlay, boolean isDel){
		boolean isLblLayoutRequired=true;
		String vwText="";
		// The row-to-view mapping is recorded before the id-range check, so it exists even for
		// views that get no row.
		multiSelVwArray.put(5000+viewCtr, viewId);
		if(findViewById(viewId)!=null) {
			if(viewId>=1000 && viewId<2000) {
				// The counters in startCtrValuesList are advanced in place, so the caller's
				// numbering carries over. Segments and points share index 0.
				vwText = "Line Segment "+startCtrValuesList[0]++;
				((LabeledLine)findViewById(viewId)).setColors(hlViewColor[viewCtr%8]);
			} else if(viewId>=2000 && viewId<3000) {
				
				vwText = "Point "+startCtrValuesList[0]++;
				int color=hlViewColor[viewCtr%8];
				((CircleView)findViewById(viewId)).setColors(color);
			} else if(viewId>3000 && viewId<4001) {
				vwText = "Arc "+startCtrValuesList[1]++;
				((ArcView)findViewById(viewId)).setArcColors(hlViewColor[viewCtr%8],-1);
			} else if(viewId>=4001 && viewId<5000) {
				
				vwText = "Angle Ray "+startCtrValuesList[2]++;
				((DashedLineView)findViewById(viewId)).setColors(hlViewColor[viewCtr%8]);
			} else if(viewId>=6000 && viewId<6500){
				vwText = "Ray "+startCtrValuesList[3]++;
				((LabeledLine)findViewById(viewId)).setColors(hlViewColor[viewCtr%8]);
			} else {
				isLblLayoutRequired=false;
			}
		}
		// If the view is not found, the row is still added, with empty text.
		if(isLblLayoutRequired) {
			LinearLayout.LayoutParams lnParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,blockSize*2);
			lnParam.setMargins(0,1,0,0);
			
			layout.addView(insertTextView(vwText, hlViewColor[1 * viewCtr % 8],
					LinearLayout.LayoutParams.MATCH_PARENT, 5000 + viewCtr, isTop, isRight, isBottom, isLeft, isBack,
					isPlay, isDel), lnParam);
		}
	}
	
	/**
	 * True when n2 lies strictly within rangeNear of n1. The pair n1=0 and n2=360 also counts as
	 * equal, but n1=360 and n2=0 does not. Example: n1=90 and rangeNear=5 accept 86 to 94.
	 */
	private boolean isInRangeAngle(int n1, int n2,int rangeNear){
		if(n2==360 && n1==0)
			return true;
		else if(n2==n1 || (n2>(n1-rangeNear) && n2<(n1+rangeNear)))
			return true;
		else 
			return false;
	}
	
	/**
	 * Same test as for angles, but the tolerance is given in dp and converted to pixels first. The
	 * bounds are exclusive.
	 */
	private boolean isInRangeLength(int n1, int n2, int rangeInDp){
		int rng = ResourceUtil.getDpAsPixelX(rangeInDp);
		if(n2==n1 || (n2>(n1-rng) && n2<(n1+rng)))
			return true;
		else 
			return false;
	}
	
	/**
	 * Hit test against the bounding box of a segment. The box edges are exclusive, so the two
	 * endpoints are matched exactly in a separate check.
	 */
	private boolean isInsideBlock(int[][] seleCords, int touchX, int touchY){
		int minX,maxX,minY,maxY;
		minX = (seleCords[0][0]>seleCords[1][0])? seleCords[1][0]: seleCords[0][0];
		maxX = (seleCords[0][0]<seleCords[1][0])? seleCords[1][0]: seleCords[0][0];
		minY = (seleCords[0][1]>seleCords[1][1])? seleCords[1][1]: seleCords[0][1];
		maxY = (seleCords[0][1]<seleCords[1][1])? seleCords[1][1]: seleCords[0][1];
		int rng=ResourceUtil.getDpAsPixelX(8);
		
		// For a nearly vertical or horizontal segment the box would be a few pixels thin. It is
		// widened to 8dp on each side of the first point so it can still be touched.
		if(isInRangeLength(seleCords[0][0], seleCords[1][0], ResourceUtil.getDpAsPixelX(2))){
			minX = (seleCords[0][0] - rng);
			maxX = (seleCords[0][0] + rng);
		}
		
		if(isInRangeLength(seleCords[0][1], seleCords[1][1], ResourceUtil.getDpAsPixelY(2))){
			minY = (seleCords[0][1] - rng);
			maxY = (seleCords[0][1] + rng);
		}
		
		if((touchX>minX && touchX<maxX) && (touchY>minY && touchY<maxY)
				|| (touchX==seleCords[0][0] && touchY==seleCords[0][1])
				|| (touchX==seleCords[1][0] && touchY==seleCords[1][1]))
			return true;
		else 
			return false;
	}
	
	/**
	 * A segment matches in either direction, so A-B equals B-A.
	 */
	private boolean isLineViewAlreadyExist(SparseArray<int[][]> array, 
			int startX, int startY, int endX, int endY){
		for(int i=0;i<array.size();i++){
			int[][] cord = array.get(array.keyAt(i));
			if((cord[0][0]==startX && cord[0][1]==startY && cord[1][0]==endX && cord[1][1]==endY) 
					|| (cord[1][0]==startX && cord[1][1]==startY && cord[0][0]==endX && cord[0][1]==endY)){
				return true;
			}
		}
		
		return false;
	}

	@SuppressWarnings("deprecation")
	private boolean isSelViewProLine() {
		// True only when selViewId is a key of the array.
		for(int i = 0; i< proLinePosArray.size(); i++) {
			if(proLinePosArray.keyAt(i)==selViewId)
				return true;
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	private boolean isSelViewRay() {
		for(int i=0;i<rayPosArray.size();i++)
		{
			if(rayPosArray.keyAt(i)==selViewId)
				return true;
		}
		return false;
	}

	private boolean isSelViewVertex(){
		for(int i = 0; i< vertexPosArray.size(); i++) {
			if(vertexPosArray.keyAt(i)==selViewId)
				return true;
		}
		return false;
	}

	/**
 *  Move pencil along with the virtual arc while changing rotation of protactor..
 */
	private void protectorPencilMovt() {
		int radius=mathUtilObj.distance(proLineCords[0][0],proLineCords[1][0],proLineCords[0][1],proLineCords[1][1]);
		// The pencil line always uses id 201. Removing the old one first keeps a single copy on
		// screen.
		toolVwLayout.removeView(findViewById(201));

		int protorAngle=Math.round(proToolLayout.getRotation());
		endAngle = mathUtilObj.angleDegrees(proLineCords[0][0], proLineCords[0][1], endX, endY);
		
		endAngle=endAngle-protorAngle-((endAngle-protorAngle)%1)+protorAngle;
	
			// Snaps the reading to the protractor baseline. With a rotation of 0: 45 becomes 0 and
			// 120 becomes 180. Angles outside that half-turn are left as they are.
			if(endAngle>protorAngle && endAngle<(protorAngle+90)) {
				endAngle=protorAngle;
			} else if(endAngle>=(protorAngle+90) && endAngle<(protorAngle+180)) {
				endAngle=(protorAngle+180);
			}

		// opposite direction of the line, used only for the first angle reading
		int oppositeAngle = endAngle;
		// The opposite direction may come out negative here. It is brought back into range below.
		if(oppositeAngle==0){
			oppositeAngle=180-oppositeAngle;
		} else {
			oppositeAngle=oppositeAngle-180;
		}
		
		// A single 360 correction is applied, so inputs must lie within one turn of the range. A
		// result of exactly 360 stays 360.
		int correctAngle1 = oppositeAngle-protorAngle;
		if(correctAngle1<0)
			correctAngle1 = 360+correctAngle1;
		else if(correctAngle1>360)
			correctAngle1 = correctAngle1-360;
		
		// Example with rotation 0 and endAngle 180: the first reading is 0 and the second is 180.
		// An endAngle of 0 always shows a second reading of 0.
		int correctAngle2 = (endAngle!=0)? ((360-endAngle)+protorAngle): 0;
		if(correctAngle2<0)
			correctAngle2 = 360+correctAngle2;
		else if(correctAngle2>360)
			correctAngle2 = correctAngle2-360;
		
		txtVwProAngle1.setText(String.valueOf((correctAngle1)));
		txtVwProAngle2.setText(String.valueOf((correctAngle2)));
		
		
		// Pixel offset of the pencil tip from the center. View y grows downward, so positive
		// angles turn clockwise on screen.
		xVal=(int)Math.round(Math.round(radius*Math.cos(Math.toRadians(endAngle))));
		yVal=(int)Math.round(Math.round(radius*Math.sin(Math.toRadians(endAngle))));
		canvasUtilObj.addLine(ctx, toolVwLayout, 201,
				new int[][]{new int[]{proLineCords[0][0],proLineCords[0][1]},
			new int[]{(proLineCords[0][0]+xVal),(proLineCords[0][1]+yVal)}},compassLineColor,lineWidth);
		
		if(findViewById(proLineId)!=null){
			// The guide line is drawn 1100dp long so that it reaches across the canvas.
			int radius2=ResourceUtil.getDpAsPixelX(1100);
			canvasLayout.removeView(findViewById(proLineId));
			int xVa2= Math.round(Math.round(radius2*Math.cos(Math.toRadians(endAngle))));
			int yVa2= Math.round(Math.round(radius2*Math.sin(Math.toRadians(endAngle))));
			canvasUtilObj.addLine(ctx, 
					canvasLayout,	proLineId, 
					new int[][]{new int[]{proLineCords[0][0],proLineCords[0][1]},
						new int[]{(proLineCords[0][0]+xVa2),(proLineCords[0][1]+yVa2)}},compassLineColor,lineWidth);

		}
		
		// Places the pencil image so that its horizontal center and bottom edge sit on the tip.
		imgVwPencil.setX((proLineCords[0][0]+xVal) - imgVwPencil.getWidth() / 2);
		imgVwPencil.setY((proLineCords[0][1]+yVal)-imgVwPencil.getHeight());
	}
	
	private void resetListItems() {
		for(int i=0;i<multiSelVwArray.size();i++) {
			int key=multiSelVwArray.keyAt(i);
			if(findViewById(key)!=null)
				findViewById(key).setBackgroundColor(Color.WHITE); 
		}
		
	}
	
	/**
	 * function to reset the toolbar icons..
	 * @param clickedView
	 */

	private void resetToolBar(View clickedView) {
		selToolId=-1;
		isDashedLineConvertToLine=false; //IMPT BOOLEAN CHECK
		if(sidePanel.getVisibility()==View.VISIBLE){
			if(clickedView!=imgVwSideMenu && clickedView!=txtVwShowAns) {
				rotateAnim(imgVwSideMenu, 180, 0, 300);
			
				AppUtils.fadeView(sidePanel, 1f, 0f, 1, 300);
				AppUtils.fadeView(findViewById(R.id.sidePanelBg), 1f, 0f, 300, 0);
				AppUtils.slideFadeViewDp(sideMenuLayout, 1f, 0f, 0, 0, 160, 0, 300, 0, false);
			}
		}	
		
		if((lineToolsLayout.getVisibility()==View.VISIBLE) && clickedView!=imgVwTools[1])
		{
			AppUtils.slideFadeViewDp(lineToolsLayout,1f, 0f, 0,  0, 
					-lineToolsLayout.getWidth(), 0, 200, 0, false);
		}
		
		if((labelLayout.getVisibility()==View.VISIBLE) && clickedView!=imgVwTools[2])
		{
			AppUtils.slideFadeViewDp(labelLayout,1f, 0f, 0,  0, 
					-labelLayout.getWidth(), 0, 200, 0, false);
		}
		
		if((arrowLabelLayout.getVisibility()==View.VISIBLE) && clickedView!=imgVwTools[2])
		{
			AppUtils.slideFadeViewDp(arrowLabelLayout,1f, 0f, 0,  0, 
					-arrowLabelLayout.getWidth(), 0, 200, 0, false);
		}
		
		
		// The compass stays active while any of its three arc-step buttons is being clicked.
		if(clickedView!=imgVwTools[3] && clickedView!=imgVwArcS1
				&& clickedView!=imgVwArcS2 &&clickedView!=imgVwArcS3) {
			initCompass(false, true);
			isCompassSel=false;
			arcState=0;
		}
		
		if(clickedView!=imgVwTools[4]) {
			if(proToolLayout.getVisibility()==View.VISIBLE){
				isProtectorSel=false;
				initProtector(false, true);
			}
		}
		
		
		if(selectionLayout.getVisibility()==View.VISIBLE){
			AppUtils.fadeView(selectionLayout,1f, 0f, 300, 0); 
		}
		
		for(int i=0;i<multiSelVwArray.size();i++) {
			toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)), lineWidth, 0);
		}
		
		for (ImageView imageView : imgVwTools) {
			imageView.setBackgroundColor(toolBarColor);
		}
		
		if(clickedView==null || clickedView.getId()!=R.id.imageViewLine) {
			isLineSel=false;
			isRaySel=false;
			isDoubleRaySel=false;
			imgVwLine.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_02"));
		}
		isSelectionMode=false;
		// Tools 2 and 5 keep the current selection and its list rows.
		if(clickedView!=null && (clickedView==imgVwTools[2] || clickedView==imgVwTools[5]))
		{
			enableDisableTools();
		} else {
			// Row removal assumes the row ids run contiguously from 5000.
			for(int i=0;i<selectedView.size();i++) {
				toolVwLayout.removeView(findViewById(5000+i));
			}
			selectedView.clear();
			// A value of -1 means no view is selected.
			if (selViewId != -1) {
				unselectView(selViewId);
			}
			selViewId=-1;
			
			
			enableDisableTools();
		}
	}
	
	/**
	 * Returns four corner points of a selection box. The box is placed on the bisector of the arc
	 * at pencilArcRadius from the center and sized by half the segment's extent. The corner order
	 * depends on the segment's slope.
	 */
	private int[][] retArcRect(int centerX, int centerY, int[][] seleCords, int startAngle, int endAngle) {
		// The sum is halved as an int before widening, so midpoints are truncated.
		float mLineMidX = (seleCords[0][0] + seleCords[1][0]) / 2;
		float mLineMidY = (seleCords[0][1] + seleCords[1][1]) / 2;

		int mLineStartX = (seleCords[0][0] < seleCords[1][0]) ? seleCords[0][0] : seleCords[1][0];
		int mLineStartY = (seleCords[0][1] < seleCords[1][1]) ? seleCords[0][1] : seleCords[1][1];
		int mLineEndX = (seleCords[0][0] >= seleCords[1][0]) ? seleCords[0][0] : seleCords[1][0];
		int mLineEndY = (seleCords[0][1] >= seleCords[1][1]) ? seleCords[0][1] : seleCords[1][1];

		float centerAngle = (startAngle + endAngle) / 2;
		if (Math.abs(stopAngle) == 180 && rotDirection == 1002) {
			centerAngle += 180;
		}

		// When the arc wraps past 0 degrees, 360 is added before averaging. Example: start 350 and
		// end 10 give a bisector of (350+360+10)/2 = 360 instead of 180.
		if (Math.abs(startAngle - endAngle) > 180) { // OPPOSITE QUADRANT
			int extraAngle = 0;
			int startAngleQ = mathUtilObj.quadrantOf(startAngle);
			int endAngleQ = mathUtilObj.quadrantOf(endAngle);
			if ((endAngleQ == 3 || endAngleQ == 4) && (startAngleQ == 1 || startAngleQ == 2)) {
				extraAngle = 360;
			} else if ((startAngleQ == 3 || startAngleQ == 4) && (endAngleQ == 1 || endAngleQ == 2)) {
				extraAngle = 360;
			}
			centerAngle = (startAngle + extraAngle + endAngle) / 2;
		}

		int extraPadRectX = ResourceUtil.getDpAsPixelX(0);
		int extraPadRectY = ResourceUtil.getDpAsPixelX(0);
		// Within 3 degrees of an axis the box is pushed 4dp outward along that axis.
		if ((centerAngle <= 360 && centerAngle >= 357) || (centerAngle <= 3 && centerAngle >= 0)) {
			extraPadRectX = ResourceUtil.getDpAsPixelX(4);
		} else if (centerAngle <= 183 && centerAngle >= 177) {
			extraPadRectX = ResourceUtil.getDpAsPixelX(-4);
		}

		if (centerAngle <= 273 && centerAngle >= 267) {
			extraPadRectY = ResourceUtil.getDpAsPixelX(-4);
		} else if (centerAngle <= 93 && centerAngle >= 87) {
			extraPadRectY = ResourceUtil.getDpAsPixelX(4);
		}

		// The cosine is rounded to 3 decimals so that tiny values such as cos(90°) become 0.
		// Locale.US keeps a decimal point that parseFloat can read in any device locale.
		double offsetMidX = ((float) centerX + pencilArcRadius * Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(centerAngle))))) + extraPadRectX;
		double offsetMidY = ((float) centerY + pencilArcRadius * Math.sin(Math.toRadians(centerAngle))) + extraPadRectY;

		float diffMidX = (mLineStartX < mLineMidX) ? (mLineMidX - mLineStartX) : (mLineStartX - mLineMidX);
		float diffMidY = (mLineStartY < mLineMidY) ? (mLineMidY - mLineStartY) : (mLineStartY - mLineMidY);
		if ((seleCords[0][0] < seleCords[1][0] && seleCords[0][1] > seleCords[1][1])
				|| (seleCords[0][0] > seleCords[1][0] && seleCords[0][1] < seleCords[1][1])) {
			int selectedCords[][] = new int[4][];
			selectedCords[0] = new int[]{Math.round(Math.round(offsetMidX + diffMidX)),Math.round(Math.round(offsetMidY - diffMidY))};
			selectedCords[1] = new int[]{mLineEndX, mLineStartY};
			selectedCords[2] = new int[]{mLineStartX, mLineEndY};
			selectedCords[3] = new int[]{Math.round(Math.round(offsetMidX - diffMidX)),Math.round(Math.round(offsetMidY + diffMidY))};
			return selectedCords;
		} else {
			int extraPadSelect = ResourceUtil.getDpAsPixelX(0);
			int selectedCords[][] = new int[4][];
			selectedCords[0] = new int[]{Math.round(Math.round((offsetMidX - diffMidX - extraPadSelect))),Math.round(Math.round((offsetMidY - diffMidY - extraPadSelect)))};
			selectedCords[1] = new int[]{Math.round(Math.round((offsetMidX + diffMidX + extraPadSelect))),Math.round(Math.round((offsetMidY + diffMidY + extraPadSelect)))};
			selectedCords[2] = new int[]{(mLineEndX + extraPadSelect), (mLineEndY + extraPadSelect)};
			selectedCords[3] = new int[]{(mLineStartX - extraPadSelect), (mLineStartY - extraPadSelect)};
			return selectedCords;
		}
	}
}
