package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.AppUtils;
import app.ui.draw.DrawUtils;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.DashedLineView;
import app.quiz.drawing.LabeledLine;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

	//global variables
	public Context ctx;
	public final int blockSize=PracGeoConstants.BLOCK_SIZE, lineWidth=PracGeoConstants.LINE_WIDTH;
	public RelativeLayout canvasLayout, selectionLayout, feedbackLayout, constructionMode, roughMode, toolVwLayout;
	public LinearLayout feedbackPopup, proToolLayout;
	public SparseIntArray multiSelVwArray;
	public SparseArray<int[]> lineVertexMap, vertexPosArray;
	public SparseArray<Integer> overlapLineAngles;
	public int [][]compassLineCords;
	public int screenNo, endX, startY, endY, selViewId, vertexColor, lineColor, compassLineColor;
	public ImageView []imgVwTools;
	public ImageView imgVwRoughMode, imgVwConstMode, imgVwSideMenu;
	public TextView txtVwTryAgain, txtVwShowAnsA, txtVwAns;
	public ArrayList<Integer> selectedView;
	public int[] hlViewColor;
	public boolean isSelListMove;
	public DrawUtils mathUtilObj;


	private int[][] retArcVertex(int cxc, int cyc, int r, int startAngle, int endAngle){
		int pt1x, pt2x, pt1y, pt2y;
		startAngle = Math.abs(startAngle);
		endAngle = Math.abs(endAngle);

		// Cosine is cut to 3 decimals through a US-locale string so parseFloat reads a dot decimal
		// on any device. Y is subtracted because screen y grows downward; centre (100,100), r 50,
		// angle 90 gives (100,50).
		pt1x = Math.round(Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(startAngle))))*r + cxc);
		pt1y =  Math.round(Math.round(cyc - (r * Math.sin(Math.toRadians(startAngle)))));

		pt2x = Math.round(Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(endAngle))))*r + cxc);
		pt2y = Math.round(Math.round(cyc -(r * Math.sin(Math.toRadians(endAngle)))));

		return new int[][]{{pt1x,pt1y},{pt2x,pt2y}};
	}

	private int[] returnEndPtForX(int startX, int startY, int endX, int endY){
		float slope;
		int xVal, yVal;	
		// Extends the segment to the grid edge on the side endX lies: 2 blocks on the left, 48 on
		// the right. A horizontal segment keeps startY; any other y is raised by 4 dp.
		slope=endY==startY?0:endX<blockSize*2?(startY-endY)/(float)(startX-endX):(endY-startY)/(float) (endX-startX);
		xVal=endX<blockSize*2?blockSize*2:blockSize*48;
		yVal=endY==startY?startY:Math.round(startY+(slope*(xVal-startX)))-ResourceUtil.getDpAsPixelX(4);
		return new int[]{xVal,yVal};
	}

	private int[] returnEndPtForY(int startX, int startY, int endX, int endY){
		float slope;
		int xVal, yVal;	
		slope=endX==startX?0:endY<blockSize*2?(startY-endY)/(float)(startX-endX):(endY-startY)/(float) (endX-startX);
		// Extends toward y at 2 blocks or 44 blocks, by the side endY lies. A vertical segment
		// keeps startX.
		yVal=endY<blockSize*2?blockSize*2:blockSize*44;
		xVal=endX==startX?startX:startX+Math.round((yVal-startY)/(float) slope);
		return new int[]{xVal,yVal};
	}

	/**
	 * Counts lines other than the selected one that end at pointId. A result of 0 means no other
	 * line shares the vertex.
	 */
	private int returnLineVertexCtr(int pointId){
		int count = 0;
		for(int j=0; j<lineVertexMap.size(); j++){
			int key=lineVertexMap.keyAt(j);
			if(key!=selViewId){
				if(pointId==lineVertexMap.get(key)[0] || pointId==lineVertexMap.get(key)[1]){
					count++;
				}
			}
		}
		return count;
	}

	private int returnOtherVertexOfLine(int pointId){
		if(overlapLineAngles.size()>0){
			for(int i=0;i<overlapLineAngles.size();i++){					
				int key=overlapLineAngles.keyAt(i);
				int proToolAngle=Math.round(proToolLayout.getRotation());
				// A negative protractor rotation is moved up by 180, so -30 and 150 match the same
				// line direction.
				proToolAngle=proToolAngle<0?proToolAngle+180:proToolAngle;
						
				// Matches only when strictly within 3 degrees of a stored line angle. The first
				// matching line holding pointId decides, and -1 means none.
				if(proToolAngle>(overlapLineAngles.get(key)-3) && proToolAngle<(overlapLineAngles.get(key)+3)){
					if(lineVertexMap!=null && lineVertexMap.get(key)!=null && lineVertexMap.get(key)[0]==pointId){
						return lineVertexMap.get(key)[1];
					} else if(lineVertexMap!=null && lineVertexMap.get(key)!=null && lineVertexMap.get(key).length>0 && lineVertexMap.get(key)[1]==pointId){
						return lineVertexMap.get(key)[0];
					}
				}
			}
		}
		return -1;
	}

	private int returnOverlapVertexId(int xValue, int yValue, int wid){
		wid=ResourceUtil.getDpAsPixelX(wid);
		int pId=-1;
		for(int i=0; i<vertexPosArray.size();i++){
			int key=vertexPosArray.keyAt(i);
			// An exact position wins, otherwise the first vertex within wid dp. Keys are scanned
			// in ascending order, and -1 means no vertex.
			if(vertexPosArray.get(key)[0]==xValue && vertexPosArray.get(key)[1]==yValue){
				pId=key;
				break;
			} else if(mathUtilObj.isNear(vertexPosArray.get(key), xValue, yValue, wid, wid)){
				pId=key;
				break;
			}
		}
		return pId;
	}

	private void rotateAnim(View view, int startOffSet, int endOffSet, int animDuration){
		view.clearAnimation();
		RotateAnimation animation =	new RotateAnimation(startOffSet, endOffSet, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(animDuration);
		// Keeps the final rotation after the animation ends. clearAnimation stops any earlier one
		// first.
		animation.setFillAfter(true);
		view.setAnimation(animation);	
	}


	/**
	 * Static, so these are shared by every instance of this view.
	 */
	public static int endAngle, pencilArcRadius, xVal, yVal;

	private void rotateCompass(){			
		endAngle=mathUtilObj.angleDegrees(compassLineCords[0][0], compassLineCords[0][1], endX, endY);
		// Places the pencil tip on a circle of pencilArcRadius around the compass pivot, at the
		// angle toward the touch point.
		xVal=Math.round(Math.round(pencilArcRadius*Math.cos(Math.toRadians(endAngle))));
		yVal=Math.round(Math.round(pencilArcRadius* Math.sin(Math.toRadians(endAngle))));
		yVal=endY<startY?endY>=startY?yVal*-1:yVal:yVal;
		compassPencilMovt(compassLineCords[0][0]+xVal, compassLineCords[0][1]+yVal);
	}

	private void setToolLayoutParams(LinearLayout layout, int xVal, int yVal){
		RelativeLayout.LayoutParams linLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		linLayoutParams.setMargins(xVal, yVal, 0, 0);
		layout.setLayoutParams(linLayoutParams);
	}
	
	public static void sortbyColumn(int arr[][], final int col) {

        Arrays.sort(arr, new Comparator<int[]>() {

        	@Override 
        	public int compare(int[] a, int[] b) {
        		if (a[col] > b[col]) {
        			return 1;
        		}
        		else if (a[col] == b[col]) {
        			return 0;
        		}
        		else {
        			return -1;
        		}
        	}
        });
    }
	
	
	
	private void submitShape(){
		AppUtils.fadeView(feedbackLayout, 0, 1, 300, 0);
		AppUtils.slideFadeViewDp(feedbackPopup, 0, 1, 0, 60, 0, 0, 300, 0, false);	
		final boolean isCorrect=evaluateResponse(screenNo);
		String checkText=isCorrect?getResources().getString(R.string.checkCorrectA):getResources().getString(R.string.checkIncorrect);
		int color=isCorrect?getResources().getColor(R.color.correct_color):getResources().getColor(R.color.incorrect_color);
		int visibility=isCorrect?View.GONE:View.VISIBLE;
		if(isCorrect){
			findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
			feedbackLayout.setEnabled(true);
			// Consumes every touch so nothing under the feedback layer reacts once the answer is
			// correct.
			feedbackLayout.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
			for(ImageView view: imgVwTools){
				view.setEnabled(false);
			}
			imgVwRoughMode.setEnabled(false);
			imgVwConstMode.setEnabled(false);
			canvasLayout.setEnabled(false);
			imgVwSideMenu.setEnabled(false);
		}else{
			feedbackLayout.setEnabled(true);
			feedbackLayout.setOnTouchListener(new ToolsTouchListener());
		}
		
		txtVwAns.setText(checkText);
		txtVwAns.setTextColor(color);
		txtVwTryAgain.setVisibility(visibility);
		txtVwShowAnsA.setVisibility(visibility);
		txtVwTryAgain.setEnabled(true);
		txtVwShowAnsA.setEnabled(true);
	}
	
	private void switchModeEffect(boolean isRoughMode){
		if(isRoughMode){
			imgVwRoughMode.setBackgroundColor(Color.parseColor("#FF5722"));
			AppUtils.slideFadeViewDp(constructionMode, 0, 1, -960, 0, 0, 0, 500, 0, false);
			AppUtils.scaleFadeView(roughMode, 480, 270, 1, 0.8f, 1, 0, 500);
		}else{
			imgVwConstMode.setBackgroundColor(Color.parseColor("#0A62C3"));
			AppUtils.slideFadeViewDp(constructionMode, 1, 0, 0, 0, -960, 0, 500, 0, false);
			AppUtils.scaleFadeView(roughMode, 480, 270, 0.8f, 1, 0, 1, 500);
		}
	}

	
	private void toggleSelListItem(int selViewVal, int newSize, int colorVal){
		if(selViewVal != -1 && findViewById(selViewVal) != null){
			// A colour of -1 picks a highlight by where selViewId sits in multiSelVwArray, cycling
			// over 8 entries, so hlViewColor needs at least 8. A colour of 0 restores the type's
			// default colour.
			colorVal = colorVal == -1 ? hlViewColor[multiSelVwArray.indexOfValue(selViewId)%8] : colorVal;
			// The view id range decides the view type and its default colour. 1000-1999 and
			// 6000-6499 are lines, 2000-2999 vertices with no stroke width, 3001-4000 arcs, and
			// 4001-4999 dashed compass lines. Ids 3000 and 5000-5999 are left untouched.
			if(selViewVal >= 1000 && selViewVal < 2000){
				((LabeledLine) findViewById(selViewVal)).setStrokeWidth(newSize);
				((LabeledLine) findViewById(selViewVal)).setColors(colorVal == 0 ? lineColor : colorVal);
			}else if(selViewVal >= 2000 && selViewVal < 3000){
				((CircleView) findViewById(selViewVal)).setColors(colorVal == 0 ? vertexColor : colorVal);
			}else if(selViewVal > 3000 && selViewVal < 4001){
				((ArcView) findViewById(selViewVal)).setStrokeWidth(newSize);
				((ArcView) findViewById(selViewVal)).setColors(colorVal == 0 ? lineColor : colorVal, 0xFFFFFFFF);
			}else if(selViewVal >= 4001 && selViewVal < 5000){
				((DashedLineView) findViewById(selViewVal)).setStrokeWidth(newSize);
				((DashedLineView) findViewById(selViewVal)).setColors(colorVal == 0 ? compassLineColor : colorVal);
			}
			else if (selViewVal >= 6000 && selViewVal < 6500){
				((LabeledLine) findViewById(selViewVal)).setStrokeWidth(newSize);
				((LabeledLine) findViewById(selViewVal)).setColors(colorVal == 0 ? compassLineColor : colorVal);
			}
		}
	}
	

	private void unselectMultipleViews(){
		for(int i=0; i<selectedView.size();i++){
			unselectView(selectedView.get(i));
		}
		if(selViewId !=-1){
			unselectView(selViewId);
		}
		// List items use ids from 5000 up and must be removed before selectedView is cleared,
		// since the loop relies on its size.
		for(int i=0; i<selectedView.size();i++){
			toolVwLayout.removeView(findViewById(5000+i));
		}
		selectedView.clear();
		resetListItems();
		for(int i=0; i<multiSelVwArray.size();i++){
			toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)), lineWidth, 0);
		}
		
		// Stays visible while the selection list is being moved.
		if(selectionLayout.getVisibility()==View.VISIBLE && !isSelListMove){
			AppUtils.fadeView(selectionLayout, 1, 0, 300, 0);
		}
	}


	private void unselectView(int selViewVal){
		// Only acts when something is selected, and always clears selViewId afterwards.
		if(selViewId !=-1){
			if(findViewById(selViewVal) != null && selViewVal > 2000 && selViewVal < 3000){
				((CircleView) findViewById(selViewVal)).setColors(vertexColor);
			}else{
				toggleSelListItem(selViewId, lineWidth, 0);
			}
			selViewId = -1;
		}
	}
	
	public void dispDialogBox(final boolean isReset){
		AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(ctx);
		alertDialog1.setIcon(new BitmapDrawable(ctx.getResources(),ResourceUtil.loadBitmapFromPath("t1_03_36")));
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, alertDialog1);
		int msgToDisplay=isReset?R.string.alert_reset_message:canvasLayout.getChildCount()==0?R.string.alert_blanksubmit_message:R.string.alert_submit_message;
		ViewHelper.setDialogMessage(ctx, msgToDisplay, alertDialog1);
		int positiveButtonText = isReset?R.string.alert_reset_txtpositive:R.string.alert_submit_txtpositive;
		int negativeButtonText = isReset?R.string.alert_reset_txtnegative:canvasLayout.getChildCount()==0?R.string.alert_blanksubmit_txtnegative:R.string.alert_submit_txtnegative;

		alertDialog1.setPositiveButton(ctx.getResources().getString(positiveButtonText), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {	
				// Only the reset dialog does anything on confirm. The screen is rebuilt after
				// values are reset, then the tools are re-enabled.
				if(isReset){				
					initValues();
					initScreen(false);
					enableDisableTools();
				}

			}
		});
		if(isReset){
			alertDialog1.setNegativeButton(ctx.getResources().getString(negativeButtonText), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only dismisses the dialog
				}
			});
		}
		AlertDialog alert11 = alertDialog1.create();
		// Shown only when the canvas has children.
		if(canvasLayout.getChildCount()>0){
			alert11.show();
		}
	}
	
	public String returnLength(int pt1x, int pt2x, int pt1y, int pt2y, int measurePixel){
		int xDiff = pt2x - pt1x;
		int pixelDist=Math.round((float)Math.sqrt(ViewHelper.distanceSquared(pt2y, pt1y, xDiff * xDiff))/measurePixel*100);
		int rem= pixelDist % 10;
		// Rounds hundredths to one decimal, but only a remainder above 5 rounds up; 5 or less
		// rounds down. With measurePixel 40 and a distance of 98 px, 98/40*100 = 245 becomes 240,
		// so the result is "2.4", while 246 becomes 250 and gives "2.5".
		int toNear= rem>5 ? 10 - rem : -pixelDist % 10;
		pixelDist+= toNear ; 
		float lengthVal=(float) (pixelDist/(float)100);
		DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
		// Going through Double makes whole values read "2.0", not "2". The US symbols keep the
		// decimal point a dot on every device locale.
		return String.valueOf(Double.valueOf(df.format(lengthVal)));
	}

	public ObjectAnimator objectAnimator;

	public void translateScrollView(View view,int currY, int animationTime,String abc){
		// Each call replaces the stored animator without cancelling the previous one.
		objectAnimator=ObjectAnimator.ofInt(view, abc,currY);
		objectAnimator.setDuration(animationTime).start();	

	}

}
