/*
 * Runs an interactive triangle-area screen. Three vertices snap to a grid on a canvas and can be
 * dragged, and each accepted shape is redrawn with its height. Its area is worked out either as
 * half base times height or by Heron's formula. The constructor inflates the layout and calls
 * declareParams, which draws the starting triangle and fills the text. Drags and tab clicks both
 * follow one order: returnBasePoints finds the foot of the height, isValidCase computes the
 * lengths and accepts or rejects the shape, then the canvas is cleared and rebuilt and displayTxt
 * writes the numbers; shapeCoords, baseCoords and the length fields carry results from each step
 * to the next.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l12.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CustomView extends DisposableRelativeLayout{

	public Context ctx = null;
	public RelativeLayout rootContainer,canvasLayout;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	/**
	 * Side of one grid cell in pixels. Every touch is floored to a multiple of it, and pixel
	 * distances are divided by it so that lengths read in grid units.
	 */
	public final int BLOCK_SIZE=ResourceUtil.getDpAsPixelX(24);
	public final int STROKESIZE=ResourceUtil.getDpAsPixelX(2),VERTEXSIZE=ResourceUtil.getDpAsPixelX(6);
	public final int CANVAS_TXTSIZE=(int)ResourceUtil.getScaledTextSize(20);
	
	/**
	 * startX/startY come from the press, endX/endY from the latest move after snapping and
	 * clamping.
	 */
	public int startX,startY,endX,endY,lineColor,txtColor,otherLineColor;
	/**
	 * prevX/prevY hold the last position of the dragged vertex that passed isValidCase; ACTION_UP
	 * puts the vertex back there.
	 */
	public int prevX;
	/**
	 * modCornerVal is the index into shapeCoords of the vertex being dragged, or -1 when the press
	 * missed every vertex.
	 */
	public int prevY,modCornerVal;
	/**
	 * Canvas width and height, left at -1 until the first press reads the laid-out size.
	 */
	public int[] canvasDimen;
	public Typeface typeface;
	
	public TextView txtVwExp17,txtVwExp18,txtVwExp37,txtVwExp33,txtVwFormula1,txtVwFormula2;
	public TextView txtVwDimen, txtVwExp24a, txtVwExp25, txtVwExp26, txtVwExp27, txtVwExp28, txtVwExp36;
	
	/**
	 * Three [x, y] vertices in pixels: index 0 is the apex whose height is drawn, and 1 and 2 are
	 * the ends of base b.
	 */
	public Integer[][] shapeCoords;
	
	/**
	 * True while the base-times-height tab is chosen; displayTxt fills the Heron's lines only when
	 * it is false.
	 */
	public boolean isFormula1;
	
	/**
	 * Lengths in grid units rounded to two decimals, rewritten by isValidCase and displayTxt; the
	 * S fields hold the semi-perimeter and its differences from each side.
	 */
	public float lengthA, lengthB, lengthC, lengthS, lengthSA, lengthSB, lengthSC, lengthH;
	
	public LinearLayout layoutFormula1,layoutFormula2;
	
	/**
	 * baseCoords is the foot of the perpendicular from vertex 0 to the line through vertices 2 and
	 * 1. sideCoords is the base end beyond which that foot lies, and it is only rewritten when the
	 * foot falls outside the segment.
	 */
	public float[] baseCoords,sideCoords;
	
	public CustomView(Context context) 
	{
		super(context);
		this.ctx=context;
		// Inflated with no parent and then added. findViewById in declareParams searches this
		// view's children, so it can only run after addView.
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s01_l12_t01_sc02, null);
		addView(rootContainer);
		declareParams();
		
		ResourceUtil.playAudio("cbse_g09_s01_l12_t01_sc02");
		ResourceUtil.forceGcAndNotify();
		
	}

	class FormulaClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			switch(v.getId())
			{
				case R.id.txtVwFormula1:
					isFormula1 = true;
					break;
					
				case R.id.txtVwFormula2:
					isFormula1 = false;
					break;
			}
			
			// The chosen tab is disabled and the other enabled, so the tab already showing stops
			// taking clicks.
			txtVwFormula1.setEnabled(!isFormula1);
			txtVwFormula2.setEnabled(isFormula1);
			
			layoutFormula1.setVisibility(isFormula1 ? View.VISIBLE : View.INVISIBLE);
			layoutFormula2.setVisibility(isFormula1 ? View.INVISIBLE : View.VISIBLE);
			
			txtVwFormula1.setBackgroundColor(Color.parseColor(isFormula1 ? "#795548" : "#D7CCC8"));
			txtVwFormula2.setBackgroundColor(Color.parseColor(isFormula1 ? "#D7CCC8" : "#795548"));
			
			txtVwFormula1.setTextColor(isFormula1 ? Color.WHITE : Color.BLACK);
			txtVwFormula2.setTextColor(isFormula1 ? Color.BLACK : Color.WHITE);
			
			// The foot and lengths are recomputed before redrawing, because a rejected drag can
			// leave baseCoords holding the rejected shape's foot after ACTION_UP moves the vertex
			// back.
			boolean shapeAltered = returnBasePoints(shapeCoords[0][0],shapeCoords[0][1],shapeCoords[2][0],shapeCoords[2][1],shapeCoords[1][0],shapeCoords[1][1]);
			if(isValidCase())
			{
				// Redrawn from scratch, as on an accepted move, so the side labels are not added
				// again over the old ones.
				canvasLayout.removeAllViews();
				// Only when the foot lies beyond base b are the base end and the foot passed to
				// addPointMarker.
				if(shapeAltered)
				canvasObj.addPointMarker(ctx, canvasLayout, -1, new float[][] {sideCoords,baseCoords}, 
						otherLineColor, STROKESIZE);
				canvasObj.addFloatLine(ctx, canvasLayout, new float[][] {new float[] {shapeCoords[0][0],shapeCoords[0][1]},baseCoords}, 
						otherLineColor, STROKESIZE);
				canvasObj.addPolygon(ctx, canvasLayout, shapeCoords, lineColor, STROKESIZE);
				createVertices();
				// With false, displayTxt keeps the lengths isValidCase has just set rather than
				// recomputing them.
				displayTxt(isFormula1);
			}
		}
	}
	
	class CanvasTouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View view, MotionEvent event) 
		{
			// Returning true at the end keeps the MOVE and UP events of this gesture coming to
			// this listener after DOWN.
			int eventCode=event.getAction();
			switch(eventCode)
    		{

				case MotionEvent.ACTION_DOWN:
	    			
	    			// Flooring example: x 60 with BLOCK_SIZE 24 gives 60 % 24 = 12, so the point
	    			// becomes 48.
	    			startX = (int)event.getX();
	    			startY = (int)event.getY();

					// snap to the grid
					startX = startX - startX%BLOCK_SIZE;
					startY = startY - startY%BLOCK_SIZE;
	    
	                // Read here rather than at construction, since getWidth and getHeight report 0
	                // before layout.
	                if(canvasDimen[0]==-1 || canvasDimen[1]==-1)
	                {
	                	canvasDimen[0] = canvasLayout.getWidth();
		            	canvasDimen[1] = canvasLayout.getHeight();
	                }
		            
	                // find the vertex that was touched, if any
	                modCornerVal = -1;
	                for(int i=0; i<shapeCoords.length; i++)
		            {
		            	// The hit box is the half-open square two blocks wide centred on each
		            	// vertex. The loop does not stop at a match, so where boxes overlap the
		            	// highest index wins; the press then jumps onto that vertex and
		            	// prevX/prevY start at its position.
		            	if(startX>=shapeCoords[i][0]-BLOCK_SIZE && startX<shapeCoords[i][0]+BLOCK_SIZE && startY>=shapeCoords[i][1]-BLOCK_SIZE && startY<shapeCoords[i][1]+BLOCK_SIZE)
		            	{
		            		startX = shapeCoords[i][0];
		            		startY = shapeCoords[i][1];
		            		prevX = startX;
		            		prevY = startY;
		            		modCornerVal = i;		            		
		            	}
		            }
	                
	                break;
	                
	    		case MotionEvent.ACTION_MOVE:
	    			
	    			endX = (int)event.getX();
	    			endY = (int)event.getY();

					endX = endX - endX%BLOCK_SIZE;
					endY = endY - endY%BLOCK_SIZE;
	    			
	    			// Keeps the vertex at least one block inside each canvas edge, using the size
	    			// read on DOWN.
	    			restrictMovement();
	    			
	    			if(modCornerVal!=-1)
		            {
	    				// The vertex is moved before the check, because returnBasePoints and
	    				// isValidCase read shapeCoords; a rejected position stays there until the
	    				// next move or ACTION_UP.
	    				shapeCoords[modCornerVal] = new Integer[] {endX,endY};
	    				boolean shapeAltered = returnBasePoints(shapeCoords[0][0],shapeCoords[0][1],shapeCoords[2][0],shapeCoords[2][1],shapeCoords[1][0],shapeCoords[1][1]);
	    				
	    				// On a rejected shape nothing is redrawn and prevX/prevY are not updated,
	    				// so the canvas keeps showing the last accepted triangle.
	    				if(isValidCase())
			    		{
		    				// Every child is cleared and rebuilt in the same order as on a tab
		    				// click: marker, height line, triangle, vertex rings, labels.
		    				canvasLayout.removeAllViews();
		    				
		    				if(shapeAltered)
		    				canvasObj.addPointMarker(ctx, canvasLayout, -1, new float[][] {sideCoords,baseCoords}, 
							   otherLineColor, STROKESIZE);
		    				
		    				canvasObj.addFloatLine(ctx, canvasLayout, new float[][] {new float[] {shapeCoords[0][0],shapeCoords[0][1]},baseCoords}, 
					    			otherLineColor, STROKESIZE);
		    				canvasObj.addPolygon(ctx, canvasLayout, shapeCoords, lineColor, STROKESIZE);
		    				createVertices();
				    		
				    		// false, because isValidCase has already computed and rounded the
				    		// lengths; the Heron's lines still refresh when that tab is open,
				    		// since displayTxt tests isFormula1.
				    		displayTxt(false);
				    		
					        prevX=endX;
					        prevY=endY;
			    		}
		            }
	                
	    			break;
	    			
	    		case MotionEvent.ACTION_UP:
	    			
	    			// restore the last valid position of the dragged vertex
	    			if(modCornerVal!=-1)
	    				shapeCoords[modCornerVal] = new Integer[] {prevX,prevY};
	    			
	    		break;		    
    		}
			
			return true;
		}
	}
	
	/**
	 * Adds the a, b, c and h labels, each placed from offsetPoint with its segment's ends and the
	 * canvas centre, then rewrites the measurement and formula text. The lengths must already be
	 * set, either here when displayFormula1 is true or by an earlier isValidCase.
	 */
	private void displayTxt(boolean displayFormula1)
	{
		canvasObj.addTextLabel(ctx, canvasLayout, -1, mathUtilObj.offsetPoint(shapeCoords[0][0],shapeCoords[1][0],shapeCoords[0][1],shapeCoords[1][1],canvasDimen[0]/2,canvasDimen[1]/2),
				"a", txtColor,   CANVAS_TXTSIZE, 255, typeface);
		
		canvasObj.addTextLabel(ctx, canvasLayout, -1, mathUtilObj.offsetPoint(shapeCoords[1][0],shapeCoords[2][0],shapeCoords[1][1],shapeCoords[2][1],canvasDimen[0]/2,canvasDimen[1]/2),
				"b", txtColor, CANVAS_TXTSIZE, 255, typeface);
		
		canvasObj.addTextLabel(ctx, canvasLayout, -1,
				mathUtilObj.offsetPoint(shapeCoords[2][0],shapeCoords[0][0],shapeCoords[2][1],shapeCoords[0][1],canvasDimen[0]/2,canvasDimen[1]/2), 
				"c", txtColor, CANVAS_TXTSIZE, 255, typeface);
		
		canvasObj.addTextLabel(ctx, canvasLayout, -1,
				mathUtilObj.offsetPoint(shapeCoords[0][0],(int)baseCoords[0],shapeCoords[0][1],(int)baseCoords[1],canvasDimen[0]/2,canvasDimen[1]/2), 
				"h", txtColor, CANVAS_TXTSIZE, 255, typeface);
		
		
		// Same steps as in isValidCase; the constructor path reaches here without isValidCase
		// having run.
		if(displayFormula1)
		{
			// recalculate
			
			lengthA = (float) mathUtilObj.distance(shapeCoords[0][0], shapeCoords[1][0], shapeCoords[0][1], shapeCoords[1][1])/BLOCK_SIZE;
			lengthB = (float) mathUtilObj.distance(shapeCoords[1][0], shapeCoords[2][0], shapeCoords[1][1], shapeCoords[2][1])/BLOCK_SIZE;
			lengthC = (float) mathUtilObj.distance(shapeCoords[2][0], shapeCoords[0][0], shapeCoords[2][1], shapeCoords[0][1])/BLOCK_SIZE;
			
			lengthH = (float) mathUtilObj.distance(shapeCoords[0][0], (int)baseCoords[0], shapeCoords[0][1], (int)baseCoords[1])/BLOCK_SIZE;
			
			lengthA = trimFloatDecimalPts(lengthA);
			lengthB = trimFloatDecimalPts(lengthB);
			lengthC = trimFloatDecimalPts(lengthC);
			lengthH = trimFloatDecimalPts(lengthH);
		}
		
		String measurements = "a = " + lengthA + " units, b = " + lengthB + " units, c = " + lengthC + " units, h = " + lengthH + " units";
		
		txtVwDimen.setText(measurements);
		
		StringBuilder txt = new StringBuilder(" \u00D7 ");
		txt.append(String.valueOf(lengthB));
		txt.append(" \u00D7 ");
		txt.append(lengthH);
		txtVwExp17.setText(txt.toString());
		
		txt = new StringBuilder("  = ");
		// Half base times height, rounded; for example, b 11 and h 7 give 38.5.
		txt.append(String.valueOf(trimFloatDecimalPts(lengthB*lengthH/2)));
		txt.append(" square units");
		txtVwExp18.setText(txt.toString());
		
		
		// Tests the field, not the parameter, so a drag made while the Heron tab is open still
		// refreshes these lines.
		if(!isFormula1)
		{
			// Each step is rounded before the next, so the product uses the values shown. For
			// example, a 9.22, b 11 and c 8.6 give s 14.41 and differences 5.19, 3.41 and 5.81,
			// whose product's root is about 38.49.
			lengthS = trimFloatDecimalPts((lengthA+lengthB+lengthC)/2);
			lengthSA = trimFloatDecimalPts((lengthS-lengthA));
			lengthSB = trimFloatDecimalPts((lengthS-lengthB));
			lengthSC = trimFloatDecimalPts((lengthS-lengthC));
			
			txt = new StringBuilder(" ");
			txt.append(String.valueOf(lengthA));
			txt.append(" + ");
			txt.append(String.valueOf(lengthB));
			txt.append(" + ");
			txt.append(lengthC);
			txt.append(" ");
			mathUtilObj.applyFontToView(ctx, txtVwExp24a, txt.toString(), 20, 'R', false);
			
			txtVwExp25.setText("  = "+lengthS+" units");
			txtVwExp26.setText("  s - a = "+lengthSA+" units");
			txtVwExp27.setText("  s - b = "+lengthSB+" units");
			txtVwExp28.setText("  s - c = "+lengthSC+" units");
			
			txt = new StringBuilder("  ");
			txt.append(String.valueOf(lengthS));
			txt.append(" \u00D7 ");
			txt.append(String.valueOf(lengthSA));
			txt.append(" \u00D7 ");
			txt.append(String.valueOf(lengthSB));
			txt.append(" \u00D7 ");
			txt.append(lengthSC);
			txtVwExp33.setText(txt.toString());
			
			float area = (float) Math.sqrt(lengthS*lengthSA*lengthSB*lengthSC);
			area = trimFloatDecimalPts(area);
			
			String doublePlace = String.valueOf(area);
			
			
			// True when the printed area has exactly two digits after the point: "38.49" gives 5 -
			// 2 - 1 = 2 and shows the rounding note, while "38.5" gives 1 and hides it.
			boolean issetTwoDept = doublePlace.length() - doublePlace.indexOf(".") - 1 == 2 ? true : false;
			
			txtVwExp36.setText("    = " + area +" square units");
			txtVwExp37.setVisibility(issetTwoDept ? View.VISIBLE : View.INVISIBLE);
		}
		
	}
	
	/**
	 * Sets the fixed formula text and the first values through applyFontToView. It runs once, at
	 * the end of declareParams, after displayTxt has set the lengths it prints.
	 */
	private void insertInitTxt()
	{
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp11), "Area of the triangle,", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp12), "A = ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp13a), " 1 ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp13b), " 2 ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp14), " \u00D7 Base \u00D7 Height", 20, 'R', false);
		
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp012), "   = ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp013a), " 1 ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp013b), " 2 ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp014), " \u00D7 b \u00D7 h", 20, 'R', false);
		
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp15), "   = ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp16a), " 1 ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp16b), " 2 ", 20, 'R', false);
		
		mathUtilObj.applyFontToView(ctx, txtVwExp17, " \u00D7 "+lengthB+" \u00D7 "+lengthH, 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwExp18, "   = "+lengthB*lengthH/2+" square units", 20, 'R', false);
		
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp21), "s = ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp22a), " a + b + c ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp22b), " 2 ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp23), "  = ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwExp24a, new StringBuilder(" ")
																	.append(String.valueOf(lengthA))
																	.append(" + ")
																	.append(String.valueOf(lengthB))
																	.append(" + ")
																	.append(lengthC)
																	.append(" ").toString(), 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp24b), " 2 ", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwExp25, "  = "+lengthS+" units", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwExp26, "  s - a = "+lengthSA+" units", 20, 'R', true);
		mathUtilObj.applyFontToView(ctx, txtVwExp27, "  s - b = "+lengthSB+" units", 20, 'R', true);
		mathUtilObj.applyFontToView(ctx, txtVwExp28, "  s - c = "+lengthSC+" units", 20, 'R', true);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp29), "  Therefore, area of the triangle,", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp30), "  A = ", 20, 'R', true);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp31), "  s(s - a)(s - b)(s - c)", 20, 'R', true);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewExp32), "    = ", 20, 'R', true);
		
		mathUtilObj.applyFontToView(ctx, txtVwExp33, 
								new StringBuilder("  ")
								.append(String.valueOf(lengthS))
								.append(" \u00D7 ")
								.append(String.valueOf(lengthSA))
								.append(" \u00D7 ")
								.append(String.valueOf(lengthSB))
								.append(" \u00D7 ")
								.append(String.valueOf(lengthSC)).toString(), 20, 'R', true);
		
		float area = (float) Math.sqrt(lengthS*lengthSA*lengthSB*lengthSC);
		mathUtilObj.applyFontToView(ctx, txtVwExp36, new StringBuilder("    = ").append(String.valueOf(trimFloatDecimalPts(area))).append(" square units").toString(), 20, 'R', true);
		
		mathUtilObj.applyFontToView(ctx, txtVwExp37, "     (rounded off to two decimal places)", 18, 'I', false);
	}
	
	/**
	 * Recomputes the four rounded lengths as a side effect that displayTxt relies on, then rejects
	 * a height under one unit or any side not shorter than the other two together. baseCoords must
	 * be current, so returnBasePoints runs first. For example, vertex 0 on the base line gives h
	 * 0, and collinear vertices make a + b equal c; both fail.
	 */
	private boolean isValidCase()
	{
		boolean isValid = true;
		
		lengthH = (float) mathUtilObj.distance(shapeCoords[0][0], (int)baseCoords[0], shapeCoords[0][1], (int)baseCoords[1])/BLOCK_SIZE;
		
		lengthA = (float) mathUtilObj.distance(shapeCoords[0][0], shapeCoords[1][0], shapeCoords[0][1], shapeCoords[1][1])/BLOCK_SIZE;
		lengthB = (float) mathUtilObj.distance(shapeCoords[1][0], shapeCoords[2][0], shapeCoords[1][1], shapeCoords[2][1])/BLOCK_SIZE;
		lengthC = (float) mathUtilObj.distance(shapeCoords[2][0], shapeCoords[0][0], shapeCoords[2][1], shapeCoords[0][1])/BLOCK_SIZE;
		
		lengthA = trimFloatDecimalPts(lengthA);
		lengthB = trimFloatDecimalPts(lengthB);
		lengthC = trimFloatDecimalPts(lengthC);
		lengthH = trimFloatDecimalPts(lengthH);
		
		if(lengthH<1)
			isValid=false;
		
		if((lengthA+lengthB)<=lengthC)
			isValid=false;
		
		if((lengthA+lengthC)<=lengthB)
			isValid=false;
		
		if((lengthB+lengthC)<=lengthA)
			isValid=false;
		
		return isValid;
	}

	/**
	 * Adds a ring at each vertex; it is called after addPolygon, so the rings are later children
	 * than the outline.
	 */
	private void createVertices(){
		canvasObj.addRingView(ctx, canvasLayout, -1, lineColor, new int[] {
				shapeCoords[0][0], shapeCoords[0][1] },VERTEXSIZE);
		canvasObj.addRingView(ctx, canvasLayout, -1, lineColor, new int[] {
				shapeCoords[1][0], shapeCoords[1][1] },VERTEXSIZE);
		canvasObj.addRingView(ctx, canvasLayout, -1, lineColor, new int[] {
				shapeCoords[2][0], shapeCoords[2][1] },VERTEXSIZE);
	}

	/**
	 * Clamps endX and endY into [BLOCK_SIZE, size - BLOCK_SIZE]. canvasDimen must already hold the
	 * laid-out size, which the DOWN branch ensures.
	 */
	private void restrictMovement()
	{
		if(endX<BLOCK_SIZE)
			endX=BLOCK_SIZE;
		else if(endX>canvasDimen[0]-BLOCK_SIZE)
			endX=canvasDimen[0]-BLOCK_SIZE;
		
		if(endY<BLOCK_SIZE)
			endY=BLOCK_SIZE;
		else if(endY>canvasDimen[1]-BLOCK_SIZE)
			endY=canvasDimen[1]-BLOCK_SIZE;
	}
	
	/**
	 * Finds the views, wires both listeners, then sets and draws the starting triangle. The arrays
	 * must exist before returnBasePoints writes baseCoords, and the colours and typeface before
	 * anything is drawn or labelled.
	 */
	private void declareParams(){
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		
		layoutFormula1 = (LinearLayout) findViewById(R.id.layoutFormula1);
		layoutFormula2 = (LinearLayout) findViewById(R.id.layoutFormula2);
		
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		
		txtVwDimen = (TextView) findViewById(R.id.textViewQuesDimens);
		txtVwExp17 = (TextView) findViewById(R.id.textViewExp17);
		txtVwExp18 = (TextView) findViewById(R.id.textViewExp18);
		
		txtVwExp24a = (TextView) findViewById(R.id.textViewExp24a);
		txtVwExp25 = (TextView) findViewById(R.id.textViewExp25);
		txtVwExp26 = (TextView) findViewById(R.id.textViewExp26);
		txtVwExp27 = (TextView) findViewById(R.id.textViewExp27);
		txtVwExp28 = (TextView) findViewById(R.id.textViewExp28);
		
		txtVwExp33 = (TextView) findViewById(R.id.textViewExp33);
		txtVwExp36 = (TextView) findViewById(R.id.textViewExp36);
		txtVwExp37 = (TextView) findViewById(R.id.textViewExp37);
		
		txtVwFormula1 = (TextView) findViewById(R.id.txtVwFormula1);
		txtVwFormula2 = (TextView) findViewById(R.id.txtVwFormula2);
		
		txtVwFormula1.setOnClickListener(new FormulaClickListener());
		txtVwFormula2.setOnClickListener(new FormulaClickListener());
		
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), "Drag any vertex to change the dimensions of the triangle and observe the calculation of its area using the two formulae.", 
															20, 'R', false);
		
		mathUtilObj.applyFontToView(ctx, txtVwFormula1, "Using Area of\nTriangle Formula", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwFormula2, "Using Heron\u2019s\nFormula", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwDimen, "a = 7, b = 11, c = 6, h = 3.4", 20, 'R', true);
		
		// Starting triangle in blocks: apex (11, 3) and base ends (17, 10) and (6, 10), so base b
		// is horizontal and 11 blocks long.
		shapeCoords=new Integer[][]{ {BLOCK_SIZE*11,BLOCK_SIZE*3}, {BLOCK_SIZE*17,BLOCK_SIZE*10}, {BLOCK_SIZE*6,BLOCK_SIZE*10} };
		isFormula1 = true;
		
		canvasDimen=new int[]{-1,-1};
		baseCoords = new float[2];
		sideCoords = new float[2];
		
		typeface = mathUtilObj.loadFont(ctx, true, 'B');
		txtColor = ContextCompat.getColor(ctx, R.color.text_color);
		lineColor = ContextCompat.getColor(ctx, R.color.line_color);
		otherLineColor = ContextCompat.getColor(ctx, R.color.otherline_color);
		
		// Here u is 55 / 121, about 0.45, inside [0, 1], so the foot is (11, 10) in blocks and no
		// marker is needed on this first drawing.
		returnBasePoints(shapeCoords[0][0],shapeCoords[0][1],shapeCoords[2][0],shapeCoords[2][1],shapeCoords[1][0],shapeCoords[1][1]);
		
		// add height line
		canvasObj.addFloatLine(ctx, canvasLayout, new float[][] {new float[] {shapeCoords[0][0],shapeCoords[0][1]},baseCoords}, 
								otherLineColor, STROKESIZE);
		
		// add triangle
		canvasObj.addPolygon(ctx, canvasLayout, shapeCoords, lineColor, STROKESIZE);
		
		// displayTxt(true) below recomputes and rounds this value along with the side lengths.
		float height = (float) mathUtilObj.distance(shapeCoords[0][0], (int)baseCoords[0], shapeCoords[0][1], (int)baseCoords[1])/BLOCK_SIZE;
		lengthH = height;
		
		createVertices();
		displayTxt(true);
		insertInitTxt();
	}
	
	// to check if base points lie within acute and right triangle cases
	// stores intersection point coord and also the side point when point is outside the shape
	private boolean returnBasePoints(int x, int y, int x1, int y1, int x2, int y2) 
	{
		// Projects (x, y) onto the line through (x1, y1) and (x2, y2): u = ((P - A)·(B - A)) / |B
		// - A|², and the foot is A + u(B - A), truncated to whole pixels.
		double u = -1;           
		int m = x2 - x1;
		int n = y2 - y1;       
		int p = (y - y1) * n + (x - x1) * m;
		int q = n * n + m * m;
		// When both base ends coincide, q is 0 and u stays -1, so the foot equals (x1, y1) and the
		// method reports it as outside.
		if (q != 0)             
			u = (double) p / q;
	
		baseCoords[0]=(int) (x1 + u * m);
		baseCoords[1]=(int) (y1 + u * n);
		
		boolean isOutsideShape = false;
		
		// u below 0 puts the foot beyond (x1, y1), and above 1 beyond (x2, y2); that end goes into
		// sideCoords and true is returned so callers add the marker.
		if(u<0)
		{
			sideCoords = new float[] {x1,y1};
			isOutsideShape = true;
		}
			
		else if(u>1)
		{
			sideCoords = new float[] {x2,y2};
			isOutsideShape = true;
		}
		
		return isOutsideShape;
	}
	
	/**
	 * Rounds to at most two decimals through DecimalFormat's default half-even mode and parses the
	 * text back, so 9.2195 becomes 9.22 and 11.0 stays 11.0. Locale.US fixes '.' as the separator,
	 * so Float.valueOf can parse the text in any device locale.
	 */
	public float trimFloatDecimalPts(float num)
	{
		num = Float.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(num));
		
		return num;
	}
}
