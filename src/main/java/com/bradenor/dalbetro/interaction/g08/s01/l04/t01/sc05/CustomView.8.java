package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.base.assets.AssetUtils;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawArc;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawCircle;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawDashedLine;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout{

	public Context ctx;

	public int blockSize = PracGeoConstants.BLOCK_SIZE;
	public int lineWidth = PracGeoConstants.LINE_WIDTH;
	public int hlLineWidth = PracGeoConstants.HLLINE_WIDTH;
	public int vertexColor, lineColor, helpStrokeColor,
	highlightColor, compassLineColor, selViewId, rotDirection, startY;

	/**
	 * List entries cycle through these eight colors by position, so the ninth entry gets the first
	 * color again.
	 */
	public int[] hlViewColor = {Color.parseColor("#9C27B0"), Color.parseColor("#BBC34A"), Color.parseColor("#E51C23"),
			Color.parseColor("#D500F9"), Color.parseColor("#009688"), Color.parseColor("#FF9800"),
			Color.parseColor("#795548"), Color.parseColor("#E91E63")};

	public RelativeLayout toolVwLayout;
	public RelativeLayout feedbackLayout, constructionMode, roughMode, canvasLayout, selectionLayout;
	public ImageView imgVwHelpContent, imgVwHelpIcon, imgVwSideMenu, imgVwRoughMode, imgVwConstMode;
	public ImageView[] imgVwTools;
	public TextView txtVwAns, txtVwTryAgain, txtVwShowAnsA;
	public LinearLayout feedbackPopup;

	public ArrayList<Integer> selectedView;
	public SparseArray<int[]>  lineVertexMap, vertexPosArray;
	public SparseIntArray multiSelVwArray;

	public boolean isSelListMove;

	public MathsResourceUtil mathUtilObj;

	public int endX, endY;
	/**
	 * Static, so shared by every instance of this view.
	 */
	public static int xVal, yVal;

	public int stopAngle;
	public static int startAngle, endAngle, pencilArcRadius;
	public int[][]compassLineCords;


	private int[][] retArcRect(int centreX, int centreY, int[][]arr) {
		// The sum is halved in integer arithmetic before widening, so an odd sum drops its half,
		// e.g. (3+6)/2 gives 4.0.
		float midX = (arr[0][0] + arr[1][0])/2;
		float midY = (arr[0][1] + arr[1][1])/2;
		int leftX = ((arr[0][0] < arr[1][0])? arr[0][0]:arr[1][0]);
		// bottomY is the y of the point with the smaller x, not the smaller y. topY likewise
		// belongs to the larger-x point.
		int bottomY = ((arr[0][0] < arr[1][0])? arr[0][1]:arr[1][1]);
		int rightX =  ((arr[0][0] > arr[1][0])? arr[0][0]:arr[1][0]);
		int topY = ((arr[0][0] > arr[1][0])? arr[0][1]:arr[1][1]);
		int midAngle = (startAngle + endAngle)/2;
		// With a stop angle of ±180 and rotation direction 1002, the mid point is flipped to the
		// opposite side of the circle.
		if((stopAngle == 180 || stopAngle == -180) && rotDirection == 1002) midAngle += 180;

		// When start and end are over 180 degrees apart, 360 is added only if they lie in opposite
		// quadrant halves (1–2 against 3–4). Then the mean of 10 and 350 becomes 360 instead of
		// 180.
		if(Math.abs(startAngle-endAngle)>180) {
			int quadrant = mathUtilObj.getQuadrantPracGeo(startAngle);
			int quadrant1 = mathUtilObj.getQuadrantPracGeo(endAngle);
			int offsetRotation = 0;
			if((quadrant1 == 3 || quadrant1 == 4) && (quadrant ==1 || quadrant ==2))
				offsetRotation = 360;
			else if((quadrant == 3 || quadrant == 4) && (quadrant1 ==1 || quadrant1 ==2))
				offsetRotation = 360;
			midAngle = (startAngle + offsetRotation+endAngle)/2;
		}
		// Cosine is rounded to three decimals so that 90 and 270 degrees give exactly 0. Otherwise
		// a tiny negative residue could make the int cast land one pixel left of the centre.
		double cX = centreX + pencilArcRadius*Float.parseFloat(String.format("%.3f", Math.cos(Math.toRadians(midAngle))));
		double cY = centreY + pencilArcRadius*Math.sin(Math.toRadians(midAngle));
		float widthX = ((leftX < midX)?(midX-leftX):(leftX-midX));
		float widthY = ((bottomY < midY)?(midY-bottomY):(bottomY-midY));
		// Layout: [0] left-top and [1] right-bottom of the box around the arc midpoint, then [2]
		// and [3] as the raw chord ends.
		int arcRect[][] = new int[4][2];
		arcRect[0][0] = (int) (cX-widthX); arcRect[0][1] = (int) (cY-widthY);//left,top
		arcRect[1][0] = (int) (cX+widthX); arcRect[1][1] = (int) (cY+widthY);//right,bottom
		arcRect[2][0] = rightX; 		   arcRect[2][1] = topY;//right,top
		arcRect[3][0] = leftX; 			   arcRect[3][1] = bottomY;//left,bottom
		return arcRect;
	}

	private int[][] retArcVertex(int centreX,int centreY,int rad,int startAngle,int endAngle) {
		int arcEnds[][] = new int[2][2];
		float xVal = Float.parseFloat(String.format("%.3f", Math.cos(Math.toRadians(startAngle))));
		float xVal1 = Float.parseFloat(String.format("%.3f", Math.cos(Math.toRadians(endAngle))));
		arcEnds[0][0] = (int) (centreX+rad*xVal);
		// Sine is subtracted because screen y grows downward. Index 0 is the start end and index 1
		// the end end.
		arcEnds[0][1] = (int) (centreY-rad*Math.sin(Math.toRadians(startAngle)));
		arcEnds[1][0] = (int) (centreX+rad*xVal1);
		arcEnds[1][1] = (int) (centreY-rad*Math.sin(Math.toRadians(endAngle)));
		return arcEnds;
	}

	// Return coordinates w.r.t X axis
	private int[] returnEndPtForX(int xstart,int ystart,int xend,int yend){
		int extendedX;
		int extendedY;
		int endpointsX[]=new int[2];
		if(xend<2*blockSize)
			extendedX=2*blockSize; // For points coming left from 2nd block layer
		else
			extendedX=36*blockSize;

		if(yend==ystart)
			extendedY=ystart;
		else  //for slanting line starting offset
			extendedY=(int)((float)((xend<2*blockSize)? (ystart-yend):(yend-ystart))/((xend<2*blockSize)? (xstart-xend):(xend-xstart))*(extendedX-xstart)+ystart)-AssetUtils.getDpAsPixelX(4);
		endpointsX[0]=extendedX;
		endpointsX[1]=extendedY;

		return endpointsX;
	}

	// Return coordinates w.r.t Y axis
	private int[] returnEndPtForY(int xstart,int ystart,int xend,int yend){
		int extendedX;
		int extendedY;
		int endpointsX[]=new int[2];
		if(yend<2*blockSize)
			extendedY=2*blockSize;// For points coming top from 2nd block layer
		else
			extendedY=22*blockSize-blockSize; // Points going down are not included in the 22nd block

		if(xend==xstart)
			extendedX=xstart;
		else
			extendedX=xstart+(int)((extendedY-ystart)/((float)((yend<2*blockSize)? (ystart-yend):(yend-ystart))/((yend<2*blockSize)? (xstart-xend):(xend-xstart))));

		endpointsX[0]=extendedX;
		endpointsX[1]=extendedY;

		return endpointsX;
	}

	// Returns the number of line connected to the vertex
	private int returnLineVertexCtr(int vertexId){
		int vertexCtr=0;
		for(int i=0;i<lineVertexMap.size();i++)
		{
			// The currently selected line is left out of the count.
			if(lineVertexMap.keyAt(i)!=selViewId){
				if(vertexId == lineVertexMap.get(lineVertexMap.keyAt(i))[0] 
						|| vertexId == lineVertexMap.get(lineVertexMap.keyAt(i))[1])
					vertexCtr++;

			}
		}
		return vertexCtr;
	}

	// Returns other vertex of the line 
	private int returnOtherVertexOfLine(int lineID){
		int otherId=-1;
		for(int i=0;i<lineVertexMap.size();i++)
		{
			if(lineVertexMap.get(lineVertexMap.keyAt(i))[0]== lineID){
				otherId=lineVertexMap.get(lineVertexMap.keyAt(i))[1];
				break;
			}else if(lineVertexMap.get(lineVertexMap.keyAt(i))[1]== lineID){
				otherId=lineVertexMap.get(lineVertexMap.keyAt(i))[0];
				break;
			}
		}
		return otherId;
	}

	// Returns the id of the vertex at or near the given position, or -1
	private int returnOverlapVertexId(int xPos,int yPos,int selectionNodeGap){
		int selectedPoint = -1;
		// The gap arrives in dp and is converted to pixels. An exact position match, or the first
		// vertex within the gap in key order, wins.
		selectionNodeGap = AssetUtils.getDpAsPixelX(selectionNodeGap);
		for(int i=0;i<vertexPosArray.size();i++){
			if((vertexPosArray.get(vertexPosArray.keyAt(i))[0] ==xPos) 
					&& (vertexPosArray.get(vertexPosArray.keyAt(i))[1] == yPos)){
				selectedPoint = vertexPosArray.keyAt(i);
				break;
			}else
				if(mathUtilObj.isInside(vertexPosArray.get(vertexPosArray.keyAt(i)), xPos, yPos, selectionNodeGap,selectionNodeGap)){
					selectedPoint = vertexPosArray.keyAt(i);
					break;
				}
		}
		return selectedPoint;
	}

	// Rotate the image/ view imageViewToRotate with starting angle and ending angle,duration
	private void rotateAnim(View imageViewToRotate ,int fromDeg,int toDeg,int duration){
		imageViewToRotate.clearAnimation();
		RotateAnimation rotate = new RotateAnimation(fromDeg, toDeg, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(duration);
		// Fill-after keeps the view at toDeg once the animation ends. The earlier animation is
		// cleared first so it does not linger.
		rotate.setFillAfter(true);
		imageViewToRotate.setAnimation(rotate);
	}

	// Animates the rotation of the compass
	private void rotateCompass(){
		endAngle = mathUtilObj.returnAngle(compassLineCords[0][0],compassLineCords[0][1],endX,endY);
		xVal = (int) ViewHelper.cosScaled(endAngle, (double) pencilArcRadius, (double) pencilArcRadius);
		yVal = (int) ViewHelper.sinScaled(endAngle, (double) pencilArcRadius, (double) pencilArcRadius);
		yVal= ((endY<startY)? (endY>=startY):(endY<startY))?-1*yVal:yVal;
		compassPencilMovt(compassLineCords[0][0]+xVal, compassLineCords[0][1]+yVal);
	}

	//Set the tool layout params
	private void setToolLayoutParams(LinearLayout toolLayout,int leftMargin,int topMargin){
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(leftMargin,topMargin,0,0);
		toolLayout.setLayoutParams(layoutParams);
	}

	// Create and show the feedback popup after the level submission happens
	private void submitShape(){
		AnimResourceUtil.fadeView(feedbackLayout, 0.0f, 1.0f, 300, 0);
		AnimResourceUtil.transFadeView(feedbackPopup, 0.0f, 1.0f, 0,60,0,0, 300, 0, false);
		boolean drawnShapeCorrectFlag=  evaluateResponse();
		String evaluation  = drawnShapeCorrectFlag? getResources().getString(R.string.text_correct):
			getResources().getString(R.string.text_incoorect);
			int feedbackColor = drawnShapeCorrectFlag? getResources().getColor(R.color.l04_color_correct):
				getResources().getColor(R.color.l04_color_incorrect);
			int tryAgainVw = drawnShapeCorrectFlag? View.GONE:View.VISIBLE;
			// A correct answer locks every tool, mode switch and the canvas. A wrong one keeps the
			// feedback layer enabled and shows try-again and show-answer.
			if(drawnShapeCorrectFlag) {
				findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
				feedbackLayout.setEnabled(false);
				for(int i=0;i<imgVwTools.length;i++){
					imgVwTools[i].setEnabled(false);
				}
				imgVwRoughMode.setEnabled(false);
				imgVwConstMode.setEnabled(false);
				canvasLayout.setEnabled(false);
				imgVwSideMenu.setEnabled(false);
			}
			else feedbackLayout.setEnabled(true);
			txtVwAns.setText(evaluation);
			txtVwAns.setTextColor(feedbackColor);
			txtVwTryAgain.setVisibility(tryAgainVw);
			txtVwShowAnsA.setVisibility(tryAgainVw);
			txtVwTryAgain.setEnabled(true);
			txtVwShowAnsA.setEnabled(true);
	}

	// Animates the switching of the screen
	private void switchModeEffect(boolean rough){
		if(rough) { 
			imgVwRoughMode.setBackgroundColor(Color.parseColor("#FF5722"));
			AnimResourceUtil.transFadeView(constructionMode, 0.0f, 1.0f, -960, 0, 0, 0, 500, 0, false);
			AnimResourceUtil.scaleFadeView(roughMode,480,270,1.0f,0.8f,1.0f,0.0f,500);
		}else { 
			imgVwConstMode.setBackgroundColor(Color.parseColor("#0A62C3"));
			AnimResourceUtil.transFadeView(constructionMode, 1.0f, 0.0f, 0, 0, -960, 0, 500, 0, false);
			AnimResourceUtil.scaleFadeView(roughMode,480,270,0.8f,1.0f,0.0f,1.0f,500);
		}
	}

	// Selects the clicked list item and highlights its view
	class SelViewClickListener implements View.OnClickListener{
		public SelViewClickListener() {}

		@Override
		public void onClick(View v) {
			resetListItems();
			toggleSelListItem(selViewId, lineWidth, (View.NO_ID));
			selViewId = multiSelVwArray.get(v.getId());
			v.setBackgroundColor(Color.parseColor("#E3F2FD"));
			toggleSelListItem(selViewId, hlLineWidth, highlightColor);
			enableDisableTools();
		}
	}

	// Toggles the selection of the items present in the list.
	// A color of View.NO_ID picks the list highlight color, a color of 0 the view's default color.
	private void toggleSelListItem(int vwId,int strkWidth,int otherColor) {
		if(vwId != View.NO_ID){
			if(findViewById(vwId) != null) {
				// The highlight color is picked from selViewId's position in the list, not from
				// vwId's.
				otherColor = (otherColor == View.NO_ID)?hlViewColor[multiSelVwArray.indexOfValue(selViewId)%hlViewColor.length]:otherColor;
				// Id ranges select the view type: 1001–1999 lines, 3001–4000 arcs, 4001–4999
				// dashed compass lines, 6000–6499 compass lines. Ids outside these ranges are left
				// as they are.
				if(vwId>1000 && vwId<2000) {
					((DrawLine)findViewById(vwId)).setStrokeWidth(strkWidth);
					((DrawLine)findViewById(vwId)).setColors((otherColor == 0)?lineColor:otherColor);
				}else if(vwId > 3000 && vwId < 4001) 	{
					((DrawArc)findViewById(vwId)).setStrokeWidth(strkWidth);
					((DrawArc)findViewById(vwId)).setColors((otherColor == 0)?lineColor:otherColor,-1);
				}else if(vwId >= 4001 && vwId<5000) {
					((DrawDashedLine)findViewById(vwId)).setStrokeWidth(strkWidth);
					((DrawDashedLine)findViewById(vwId)).setColors((otherColor == 0)?compassLineColor:otherColor);
				}else if(vwId >= 6000 && vwId < 6500){
					((DrawLine)findViewById(vwId)).setStrokeWidth(strkWidth);
					((DrawLine)findViewById(vwId)).setColors((otherColor == 0)?compassLineColor:otherColor);
				}
			}
		}

	}

	// Unselect multiple views
	private void unselectMultipleViews() {
		for (int i = 0; i < selectedView.size(); i++) {
			unselectView(selectedView.get(i));
		}
		if(selViewId!=View.NO_ID) unselectView(selViewId);
		// Selection markers use ids from 5000 upward, one per selected view. They must be removed
		// before the list is cleared, because the loop relies on its size.
		for (int i = 0; i < selectedView.size(); i++) {
			toolVwLayout.removeView(findViewById(i + 5000));
		}
		selectedView.clear();
		resetListItems();
		for(int i=0;i<multiSelVwArray.size();i++)
			toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)), lineWidth, 0);
		// The selection list stays visible while it is being moved.
		if(selectionLayout.getVisibility() == View.VISIBLE && !isSelListMove)	
			AnimResourceUtil.fadeView(selectionLayout,1.0f,0.0f,300,0);
	}

	// Unselect view
	private void unselectView(int vwId) {
		// Does nothing when nothing is selected. Ids 2001–2999 are vertices and get their colour
		// back. Anything else resets the selected item's stroke and colour.
		if(selViewId!=View.NO_ID){
			if(vwId >2000 && vwId <3000) {
				((DrawCircle)findViewById(vwId)).setColors(vertexColor);
			}else
				toggleSelListItem(selViewId, lineWidth, 0);
			selViewId=View.NO_ID;
		}
	}

	// Create and show the dialog box
	public void dispDialogBox(final boolean resetFlag){
		AlertDialog.Builder dialogClass = new AlertDialog.Builder(ctx);
		Bitmap bmpAlrtImg = AssetUtils.loadBitmap("t1_03_36");
		Drawable alrtImg = new BitmapDrawable(ctx.getResources(),bmpAlrtImg);
		dialogClass.setIcon(alrtImg);
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, dialogClass);
		// An empty canvas gets its own submit message and negative button text.
		int message = (resetFlag)?R.string.alert_reset_message:(canvasLayout.getChildCount()==0)?R.string.alert_blanksubmit_message:R.string.alert_submit_message;
		ViewHelper.setDialogMessage(ctx, message, dialogClass);
		int posText = (resetFlag)?R.string.alert_reset_txtpositive:R.string.alert_submit_txtpositive;
		int negText = (resetFlag)?R.string.alert_reset_txtnegative:(canvasLayout.getChildCount()==0)?R.string.alert_blanksubmit_txtnegative:R.string.alert_submit_txtnegative;
		// The negative button only closes the dialog. The positive button either resets everything
		// and re-evaluates the tools, or submits.
		dialogClass.setPositiveButton(ctx.getResources().getString(posText), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(resetFlag){
					initValues();
					enableDisableTools();
				}
				else submitShape();
			}
		});
		dialogClass.setNegativeButton(ctx.getResources().getString(negText), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		dialogClass.create().show();
	}

	//	Helper method: Returns length provided required points
	public String returnLength(int ax,int bx,int ay,int by, int pixelBlock){
		int finalX = bx - ax;
		// finalX now holds the squared x difference and is passed on with the y coordinates.
		finalX *= finalX;
		float angleVal = (float)Math.sqrt(ViewHelper.squaredDistanceSum(by,ay,finalX));
		int rectPixVal = pixelBlock;
		float scaledVal = angleVal/rectPixVal;
		scaledVal = scaledVal * 1 * 100;
		int scaledVal1 = (int)scaledVal;
		int scaleFactor = scaledVal1%10;
		// Rounds hundredths to the nearest tenth, with a 5 rounding down. For example 3.47 blocks
		// gives 347, then 350, then "3.5"; 3.45 gives 340, then "3.4".
		scaledVal1 = ((scaleFactor>5) ? (10-scaleFactor) : -(scaledVal1%10));
		scaledVal1+=(int)scaledVal;
		float angleVal1 = scaledVal1/100f;
		// Values of 10 or more keep three significant digits, e.g. "12.3". Both formats end with a
		// line separator.
		if(angleVal1 >= 10) return String.format("%.3g%n", angleVal1);
		else return String.format("%.2g%n", angleVal1);
	}

	// Help button on click listeners, Helps in displaying the contents when touched on each button.
	class HelpBtnClickListener implements View.OnClickListener{
		public HelpBtnClickListener() {}

		@Override
		public void onClick(View v) {
			String imageName;
			int f1[] = {0,0};
			int f2[] = {0,0};
			switch (v.getId()) {
			case R.id.imageViewHelpBtn1:
				// f1 is the highlight box size and f2 its margins. The top margin steps down by
				// about 75 per button.
				f1 = new int[] {72,76};
				f2 = new int[] {0,0};
				imageName="t1_03_58";
				break;
			case R.id.imageViewHelpBtn2:
				f1 = new int[] {72,76};
				f2 = new int[] {0,80-1};
				imageName="t1_03_61";
				break;
			case R.id.imageViewHelpBtn3:
				f1 = new int[] {72,76};
				f2 = new int[] {0,155-1};
				imageName="t1_03_61";
				break;
			case R.id.imageViewHelpBtn4:
				f1 = new int[] {72,76};
				f2 = new int[] {0,230+1};
				imageName="t1_03_61";
				break;
			case R.id.imageViewHelpBtn5:
				f1 = new int[] {72,76};
				f2 = new int[] {0,305+3};
				imageName="t1_03_60";
				break;
			case R.id.imageViewHelpBtn6:
				f1 = new int[] {72,76};
				f2 = new int[] {0,385};
				imageName="t1_03_62";
				break;
			case R.id.imageViewHelpBtn7:
				f1 = new int[] {72,76};
				f2 = new int[] {0,460+2};
				imageName="t1_03_63";
				break;
			default:
				imageName="";
				break;
			}

			int image_dim[]=mathUtilObj.returnIntArr(f1);
			int image_dim_margins[]=mathUtilObj.returnIntArr(f2);
			imgVwHelpIcon.setVisibility(View.VISIBLE);
			imgVwHelpContent.setVisibility(View.VISIBLE);
			findViewById(R.id.imageViewHelpInst).setVisibility(View.INVISIBLE);
			// An unknown id leaves the previous help image and box in place, though both views are
			// still shown.
			if(!imageName.equals("")){
				imgVwHelpContent.setImageBitmap(AssetUtils.loadBitmap(imageName));
				RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(AssetUtils.getDpAsPixelX(640),
						AssetUtils.getDpAsPixelX(438));
				rlParam.setMargins(AssetUtils.getDpAsPixelX(140), AssetUtils.getDpAsPixelX(48),0,0);
				imgVwHelpContent.setLayoutParams(rlParam);
				rlParam = new RelativeLayout.LayoutParams(image_dim[0],image_dim[1]);
				rlParam.setMargins(image_dim_margins[0], image_dim_margins[1], 0, 0);
				imgVwHelpIcon.setLayoutParams(rlParam);
			}
			mathUtilObj.fillRoundRectStroked(imgVwHelpIcon, Color.TRANSPARENT, helpStrokeColor, AssetUtils.getDpAsPixelX(3), 0.0f);
		}
	}
}
