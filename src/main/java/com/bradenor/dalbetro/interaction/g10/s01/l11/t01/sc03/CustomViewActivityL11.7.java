package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.widget.RelativeLayout;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

	public static int pencilArcRadius;
	public static int startAngle;
	public static int endAngle;
	public boolean isClockWiseCircleCompleted;
	public boolean isAntiClockWiseCircleCompleted;
	public boolean isCrossed340Degree;
	public boolean isCrossed180Degree;
	public boolean isCrossedMinus340Degree;
	public boolean isCrossedMinus180Degree;
	
	public int arcId;
	public LayoutViewFactory canvasUtilObj;
	public ArcView drawArc;
	public int stopAngle;
	public int stopAngle1;
	public int[][] compassLineCords;
	public RelativeLayout canvasLayout;
	public int arcColor;
	public int prevEndAngle;
	public int prevStopAngle;
	public DrawUtils mathUtilObj;
	public static int xVal;
	public static int yVal;
	public int startY;
	public int endX;
	public int endY;
	public int rotDirection;
	public Context ctx;
	public int tempRotDirection;
	public boolean isCalculateEndAngle;

	private void createArcCanvas() {
		// The pencil offset uses endAngle before this call updates it, so the pencil trails the
		// arc by one move. The inner Math.round gives a long; the outer one takes it through float
		// back to an int.
		xVal = Math.round(Math.round(pencilArcRadius * Math.cos(Math.toRadians(endAngle))));
		yVal = Math.round(Math.round(pencilArcRadius * Math.sin(Math.toRadians(endAngle))));
		
		// As written, this condition is false for every endY and startY, so yVal keeps the sign
		// from the sine above.
		yVal = (endY < startY ? endY >= startY : endY < startY) ? yVal * -1 : yVal;
		
		// While the direction is still unknown, the arc end stays pinned at its start and no arc
		// sweep is computed.
		if(rotDirection==-1)
			endAngle=startAngle;

		int currentAngle = mathUtilObj
				.getAngle(compassLineCords[0][0], compassLineCords[0][1],
						endX, endY);
		
		// rotation direction: 1001 = clockwise, 1002 = anticlockwise, -1 = not yet known
		if (rotDirection == 1001) {
			// This is the clockwise sweep from startAngle to the touch, from 1 to 360. For
			// example, start 300 and current 20 give 360 - 300 + 20 = 80. Equal angles give 360,
			// not 0.
			stopAngle1 = currentAngle > startAngle ? (currentAngle - startAngle)
					: (360 - startAngle + currentAngle);

			ViewHelper.newBuilderWithString("stopAngle1111---> ")
			.append(stopAngle1).toString();
			
			if(isCalculateEndAngle){
				
				endAngle = mathUtilObj.getAngle(
						compassLineCords[0][0], compassLineCords[0][1],
						endX, endY);

				// Unlike stopAngle1, equal angles give 0 here. For example, start 300 and end 20
				// give 80.
				stopAngle = endAngle >= startAngle ? (endAngle - startAngle)
						: endAngle + (360 - startAngle);
			
			}
			
			
			// Once complete, the full circle is redrawn and the method returns early, so
			// prevStopAngle and prevEndAngle stop changing.
			if(isClockWiseCircleCompleted){
				
				stopAngle=360;
				int[] pencilPoint = { compassLineCords[0][0] + xVal,
						compassLineCords[0][1] + yVal };
				compassPencilMovt(pencilPoint[0], pencilPoint[1]);

				// Only one arc view with arcId is kept. The old one is removed before the
				// replacement is added and given the same id.
				canvasLayout.removeView(findViewById(arcId));

				// The arc's top-left corner is the centre minus the radius, which is the bounding
				// box of the circle.
				drawArc = canvasUtilObj.addArcView(ctx, canvasLayout,
						new int[] {
								compassLineCords[0][0] - pencilArcRadius,
								compassLineCords[0][1] - pencilArcRadius },
						arcColor, pencilArcRadius, startAngle, stopAngle);

				drawArc.setId(arcId);
				return;
			
			}
			else{
				
				ViewHelper.appendIntAndString(ViewHelper.newBuilderWithString("ctempRotDir ")
						.append(tempRotDirection).append("  cstartAngle--->  ")
						.append(startAngle).append("   cendAngle---> ")
						.append(endAngle).append("   cstopAngle---> "),stopAngle," stopAngle1--> ")
				.append(stopAngle1).append(" prevStopAngle--> ")
				.append(prevStopAngle).toString();
				
			
				// -1 marks "no previous sweep". A growing sweep means the touch is moving
				// clockwise.
				if (stopAngle1 != -1 && prevStopAngle != -1
						&& (stopAngle1 != prevStopAngle))
					tempRotDirection = stopAngle1 > prevStopAngle ? 1001
							: 1002;
				
			// Within 3 degrees of the start line, moving back freezes endAngle so the arc cannot
			// wrap from about 0 to about 359. Moving forward unfreezes it.
			if(tempRotDirection==1002 && (stopAngle<3 || stopAngle>355))
				isCalculateEndAngle=false;
			
			if((tempRotDirection==1001 && (stopAngle<3 || stopAngle>355)) )
				isCalculateEndAngle=true;

			// A full circle needs two checkpoints in order: 180..189, then 340..347, then a
			// landing in 350..355. A jump across the start line cannot complete it. A drag fast
			// enough to skip a window will not count.
			if(stopAngle >= 180 &&  stopAngle < 190  && tempRotDirection==1001)
				isCrossed180Degree=true;
			
			if(stopAngle >= 340 &&  stopAngle < 348  && tempRotDirection==1001 && isCrossed180Degree)
				isCrossed340Degree=true;
			
			if(stopAngle >= 350 && stopAngle <= 355 && isCrossed340Degree && isCrossed180Degree)
			{
				stopAngle=360;
				isClockWiseCircleCompleted=true;
			}
			
			if(isClockWiseCircleCompleted){
			    isCalculateEndAngle=true;
				stopAngle=360;
				
				}
			
			if(stopAngle >= 340 && stopAngle <= 360 && isCrossed340Degree && isCrossed180Degree && tempRotDirection==1001 && isCalculateEndAngle)
			{
				
				int[] pencilPoint = { compassLineCords[0][0] + xVal,
						compassLineCords[0][1] + yVal };
				compassPencilMovt(pencilPoint[0], pencilPoint[1]);
		
				canvasLayout.removeView(findViewById(arcId));
		
				drawArc = canvasUtilObj.addArcView(ctx, canvasLayout,
						new int[] {
								compassLineCords[0][0] - pencilArcRadius,
								compassLineCords[0][1] - pencilArcRadius },
						arcColor, pencilArcRadius, startAngle, stopAngle);
				
				drawArc.setId(arcId);
				
				
			}
			
			
			
			else if(stopAngle >= 180 && stopAngle < 340 && isCrossed180Degree && isCalculateEndAngle)
			{
				int[] pencilPoint = { compassLineCords[0][0] + xVal,
						compassLineCords[0][1] + yVal };
				compassPencilMovt(pencilPoint[0], pencilPoint[1]);
		
				canvasLayout.removeView(findViewById(arcId));
		
				drawArc = canvasUtilObj.addArcView(ctx, canvasLayout,
						new int[] {
								compassLineCords[0][0] - pencilArcRadius,
								compassLineCords[0][1] - pencilArcRadius },
						arcColor, pencilArcRadius, startAngle, stopAngle);
				
				drawArc.setId(arcId);
				
			
			}
			
			
			else if(stopAngle >= 180 || stopAngle <= 0 || !isCalculateEndAngle  )
			{
				
				ViewHelper.newBuilderWithString("last else stop").append(stopAngle).append("   end angle ").append(endAngle).toString();
			
				endAngle=startAngle;
				stopAngle=0;
			}
			else{
				
				int[] pencilPoint = { compassLineCords[0][0] + xVal,
						compassLineCords[0][1] + yVal };
				compassPencilMovt(pencilPoint[0], pencilPoint[1]);
		
				canvasLayout.removeView(findViewById(arcId));
		
				drawArc = canvasUtilObj.addArcView(ctx, canvasLayout,
						new int[] {
								compassLineCords[0][0] - pencilArcRadius,
								compassLineCords[0][1] - pencilArcRadius },
						arcColor, pencilArcRadius, startAngle, stopAngle);
				
				drawArc.setId(arcId);
			
			}
			}

		} else if (rotDirection == 1002) {
			// This is the anticlockwise sweep, from -359 to 0. For example, start 30 and current
			// 300 give 300 - 30 - 360 = -90.
			stopAngle1 = currentAngle > startAngle ? (currentAngle - startAngle - 360)
							: ((currentAngle - startAngle));
			
			if(isCalculateEndAngle){
				
				endAngle = mathUtilObj
						.getAngle(compassLineCords[0][0],
								compassLineCords[0][1], endX, endY);

				stopAngle = endAngle > startAngle ? (endAngle - startAngle - 360)
						: (endAngle - startAngle);
				
				}
				

				if(isAntiClockWiseCircleCompleted){
					
					stopAngle=-360;
					int[] pencilPoint = { compassLineCords[0][0] + xVal,
							compassLineCords[0][1] + yVal };
					compassPencilMovt(pencilPoint[0], pencilPoint[1]);

					canvasLayout.removeView(findViewById(arcId));

					drawArc = canvasUtilObj.addArcView(ctx, canvasLayout,
							new int[] {
									compassLineCords[0][0] - pencilArcRadius,
									compassLineCords[0][1] - pencilArcRadius },
							arcColor, pencilArcRadius, startAngle, stopAngle);

					drawArc.setId(arcId);
					return;
				
				}
				else{
						
						ViewHelper.newBuilderWithString("atempRotDir ").append(tempRotDirection).append("  astartAngle--->  ")
						.append(startAngle).append("   aendAngle---> ")
						.append(endAngle).append("   astopAngle---> ")
						.append(stopAngle).toString();
						
						
						// This first guess from the raw angles is overridden below whenever both
						// sweeps are known. In this branch, 0 rather than -1 means "unknown".
						tempRotDirection = currentAngle < prevEndAngle ? 1002
								: 1001;
						
						ViewHelper.newBuilderWithString(" stopAngle1--> ")
						.append(stopAngle1).append(" prevStopAngle--> ")
						.append(prevStopAngle).toString();
						
						
						if (stopAngle1 != 0 && prevStopAngle != 0
								&& (stopAngle1 != prevStopAngle))
							tempRotDirection = stopAngle1 < prevStopAngle ? 1002
									: 1001;
						
					
						ViewHelper.appendIntAndString(ViewHelper.newBuilderWithString("tempRotDirection-->> "),tempRotDirection,"  astartAngle--->  ")
						.append(startAngle).append("   aendAngle---> ")
						.append(endAngle).append("   astopAngle---> ")
						.append(stopAngle).toString();
						
						
						// This mirrors the clockwise boundary rule, with the signs reversed.
						if(tempRotDirection==1001 && (stopAngle>-3 || stopAngle<-355))
							isCalculateEndAngle=false;
						
						
						if((tempRotDirection==1002 && (stopAngle>-3 || stopAngle<-355)) )
							isCalculateEndAngle=true;
						
						// These are the same ordered checkpoints, at -180..-189, then -340..-347,
						// then a landing in -350..-355.
						if(stopAngle <= -180 &&  stopAngle > -190  && tempRotDirection==1002)
							isCrossedMinus180Degree=true;
						
			
						if(stopAngle <= -340 &&  stopAngle > -348  && tempRotDirection==1002 && isCrossedMinus180Degree)
							isCrossedMinus340Degree=true;
						
						
						if(stopAngle <= -350 &&  stopAngle >= -355 && isCrossedMinus340Degree && isCrossedMinus180Degree)
						{
							stopAngle=-360;
							isAntiClockWiseCircleCompleted=true;
						}
							
						
						
						if(isAntiClockWiseCircleCompleted){
							isCalculateEndAngle=true;
							stopAngle=-360;
						}	
						
						if(stopAngle >= -360 && stopAngle <= -340 && isCrossedMinus340Degree && isCrossedMinus180Degree && tempRotDirection==1002 && isCalculateEndAngle)
						{
							
							int[] pencilPoint = { compassLineCords[0][0] + xVal,
									compassLineCords[0][1] + yVal };
							compassPencilMovt(pencilPoint[0], pencilPoint[1]);
					
							canvasLayout.removeView(findViewById(arcId));
					
							drawArc = canvasUtilObj.addArcView(ctx, canvasLayout,
									new int[] {
											compassLineCords[0][0] - pencilArcRadius,
											compassLineCords[0][1] - pencilArcRadius },
									arcColor, pencilArcRadius, startAngle, stopAngle);
							
							drawArc.setId(arcId);
							
							
						}
						
						
						else if(stopAngle > -340 && stopAngle <= -180 && isCrossedMinus180Degree && isCalculateEndAngle)
						{
							int[] pencilPoint = { compassLineCords[0][0] + xVal,
									compassLineCords[0][1] + yVal };
							compassPencilMovt(pencilPoint[0], pencilPoint[1]);
					
							canvasLayout.removeView(findViewById(arcId));
					
							drawArc = canvasUtilObj.addArcView(ctx, canvasLayout,
									new int[] {
											compassLineCords[0][0] - pencilArcRadius,
											compassLineCords[0][1] - pencilArcRadius },
									arcColor, pencilArcRadius, startAngle, stopAngle);
							
							drawArc.setId(arcId);
							
						
						}
						
						
						else if(stopAngle <= -180 || stopAngle >= 0 || !isCalculateEndAngle)
						{
							
							ViewHelper.appendIntAndString(ViewHelper.newBuilderWithString("a last else a stop")
							.append(stopAngle).append("  a end angle ").append(endAngle).append(" tempRotateDir  "),tempRotDirection,"a last else a isCalculateEndAngle").append(isCalculateEndAngle)
							.append("  isCrossedMinus180Degree  ").append(isCrossedMinus180Degree).toString();
						
							endAngle=startAngle;
							stopAngle=0;
							
							
							
						}
						else{
							
							int[] pencilPoint = { compassLineCords[0][0] + xVal,
									compassLineCords[0][1] + yVal };
							compassPencilMovt(pencilPoint[0], pencilPoint[1]);
					
							canvasLayout.removeView(findViewById(arcId));
					
							drawArc = canvasUtilObj.addArcView(ctx, canvasLayout,
									new int[] {
											compassLineCords[0][0] - pencilArcRadius,
											compassLineCords[0][1] - pencilArcRadius },
									arcColor, pencilArcRadius, startAngle, stopAngle);
							
							drawArc.setId(arcId);
						
						}
						
					}
		}
		
		// The direction is fixed by the first move that changes the angle. A move with no change
		// keeps it at -1.
		if (rotDirection == -1) {
			if (prevEndAngle != -1 && (prevEndAngle != currentAngle))
				rotDirection = currentAngle >= prevEndAngle ? 1001
						: 1002;
		}

		// These values are kept for the next call's direction checks.
		prevStopAngle = stopAngle1;
		prevEndAngle = currentAngle;

		
	}


}
