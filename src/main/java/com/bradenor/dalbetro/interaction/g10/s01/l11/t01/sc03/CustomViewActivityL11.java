package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.learn.core.util.AssetUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.PolygonView;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.Point;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.Polygon;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class CustomViewActivityL11 extends DisposableRelativeLayout {
	/**
	 * These fields are static, so every instance shares them and they keep their values from one
	 * instance to the next.
	 */
	public static int diffX;
	public static int diffY;
	public static int endAngle;
	public static int pencilArcRadius;
	public static int startAngle;
	public static int xVal;
	public static int yVal;
	public SparseArray<String[]> ansMap;
	public Set<Integer> arcCenterVertexList;
	public int arcColor;
	public SparseArray<int[][]> arcCornersArray;
	public int arcId;
	public SparseArray<Integer> arcMappingFor180Plus;
	public SparseArray<int[][]> arcPosArray;
	public int arcState;
	public LinearLayout arcToolsLayout;
	public SparseArray<int[]> arcValuesArray;
	public LinearLayout arrowLabelLayout;
	public int btnDefColor;
	public int btnPressColor;
	public RelativeLayout calloutLayout;
	public RelativeLayout canvasLayout;
	public LayoutViewFactory canvasUtilObj;
	public LinearLayout closeInstLayout;
	public int[][] compassInitialCordsArcMode;
	public int compassLineColor;
	public int[][] compassLineCords;
	public int[][] compassVwPos;
	public RelativeLayout constructionMode;
	public int disableColor;
	public ArcView drawArc;
	public PolygonView drawShape;
	public boolean enableProtector;
	public int endX;
	public int endY;
	public LinearLayout feedBackBg;
	public RelativeLayout feedbackLayout;
	public LinearLayout feedbackPopup;
	public RelativeLayout gridLayout;
	public int helpStrokeColor;
	public int highlightColor;
	public HorizontalScrollView horizontalScrollView;
	public RelativeLayout imageViewInstContentParent;
	public ImageView[] imgVwAnsImgs;
	public ImageView imgVwArcS1;
	public ImageView imgVwArcS2;
	public ImageView imgVwArcS3;
	public ImageView imgVwCloseAns;
	public ImageView imgVwCompass;
	public ImageView imgVwConstMode;
	public ImageView[] imgVwHelpBtn;
	public ImageView imgVwHelpContent;
	public ImageView imgVwHelpIcon;
	public ImageView[] imgVwLabels;
	public ImageView imgVwLine;
	public ImageView imgVwLineS1;
	public ImageView imgVwLineS2;
	public ImageView imgVwLineS3;
	public ImageView imgVwPencil;
	public ImageView imgVwProRotIcon;
	public ImageView imgVwREraser;
	public ImageView imgVwRPencil;
	public ImageView imgVwRRefresh;
	public ImageView imgVwRoughMode;
	public ImageView imgVwSideMenu;
	public ImageView imgVwSubmit;
	public ImageView[] imgVwTools;
	public RelativeLayout instLayout;
	public boolean isCompassMove;
	public boolean isCompassSel;
	public boolean isCreateLine;
	public boolean isCreateRay;
	public boolean isCreatedVertexOrSnapped;
	public boolean isDashedLineConvertToLine;
	public boolean isDisableProScreen;
	public boolean isDoubleRaySel;
	public boolean isLineSel;
	public boolean isLineUp;
	public boolean isPencilMove;
	public boolean isProtectorMove;
	public boolean isProtectorRotate;
	public boolean isProtectorSel;
	public boolean isRPencil;
	public boolean isRaySel;
	public boolean isScrollModeSelected;
	public boolean isSelListMove;
	public boolean isSelectionMode;
	public LinearLayout labelLayout;
	public SparseArray<String> labelTextMap;
	public int lineColor;
	public int lineId;
	public SparseArray<ArrayList<Integer>> lineInterVertexMap;
	public SparseArray<int[][]> linePosArray;
	public LinearLayout lineToolsLayout;
	public SparseArray<int[]> lineVertexMap;
	public DrawUtils mathUtilObj;
	public int modeColor;
	public SparseIntArray multiSelVwArray;
	public ObjectAnimator objectAnimator;
	public SparseArray<Integer> overlapLineAngles;
	public int overlapVertId;
	public int prevEndAngle;
	public int prevStopAngle;
	public int[][] proLineCords;
	public int proLineId;
	public SparseArray<int[][]> proLinePosArray;
	public int[][] proRotCords;
	public LinearLayout proToolLayout;
	public RelativeLayout proVwLayout;
	public int[][] proVwPos;
	public RelativeLayout rCanvasLayout;
	public int rCanvasViewId;
	public int rDefColor;
	public int rHlColor;
	public int rLineColor;
	public int rayId;
	public SparseArray<int[][]> rayPosArray;
	public ArrayList<String> requiredLabelListForAnswer;
	public int rotDirection;
	public RelativeLayout roughMode;
	public SparseArray<int[][]> roughVwsPosArray;
	public RelativeLayout scrollColorLayout;
	public int scrollModeSelectedColor;
	public int[] selListPopUpPos;
	public int selToolId;
	public int selViewId;
	public ArrayList<Integer> selectedView;
	public RelativeLayout selectionLayout;
	public RelativeLayout selectionListPopup;
	public RelativeLayout showAnsLayout;
	public LinearLayout sideMenuLayout;
	public RelativeLayout sidePanel;
	public int startAngleX;
	public int startAngleY;
	public int startVertexId;
	public int startX;
	public int startY;
	public int stopAngle;
	public int stopAngle1;
	public int tempRotDirection;
	public int toolBarColor;
	public int toolHlColor;
	public RelativeLayout toolVwLayout;
	public int txtAlpha;
	public int txtColor;
	public TextView txtVwAns;
	public TextView txtVwAnsMethod1;
	public TextView txtVwAnsMethod2;
	public TextView txtVwHelp;
	public TextView txtVwProAngle1;
	public TextView txtVwProAngle2;
	public TextView txtVwReset;
	public TextView txtVwShowAns;
	public TextView txtVwShowAnsA;
	public TextView txtVwTryAgain;
	public Typeface typeface;
	public int vertexColor;
	public int vertexId;
	public SparseArray<ArrayList<Integer>> vertexIntersMap;
	public RelativeLayout vertexLayout;
	public SparseArray<int[]> vertexPosArray;
	public ScrollView verticalScrollView;

	public final int blockSize = PracGeoConstants.BLOCK_SIZE,
			vertexRadius=PracGeoConstants.VERTEX_RADIUS,
	        lineWidth=PracGeoConstants.LINE_WIDTH, rlineWidth=PracGeoConstants.RLINE_WIDTH,
	        hlLineWidth=PracGeoConstants.HLLINE_WIDTH,
	        canvasTextSize=AssetUtils.getDpAsPixelX(16);
	public final int COMPASSROTANGLE = 1;
	
	/**
	 * The array takes the values these fields hold while the instance is being created. Assigning
	 * the fields later does not change its elements.
	 */
	public View[] subMenuViews = new View[] {imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2, imgVwLineS3};
	public int[] compassVwIds = new int[] {101, 102, 103, 104, 105, 106};
	public int[] imgVwToolsId = {R.id.imageViewSelect, R.id.imageViewLine, R.id.imageViewLabel, R.id.imageViewCompass,R.id.imageViewProtector,R.id.imageViewDelete,R.id.imageViewScrollMode};
	public int[] labelsId = {R.id.imageViewLabelA, R.id.imageViewLabelB, R.id.imageViewLabelC, R.id.imageViewLabelD, R.id.imageViewLabelO, R.id.imageViewLabelX, R.id.imageViewLabelY, R.id.imageViewLabelZ, R.id.imageViewLabelADash, R.id.imageViewLabelBDash, R.id.imageViewLabelCDash, R.id.imageViewLabelDDash, R.id.imageViewLabelEDash, R.id.imageViewLabelFDash, R.id.imageViewLabelODash};
	public int[] hlViewColor = new int[]{Color.parseColor("#9C27B0"), Color.parseColor("#BBC34A"),Color.parseColor("#E51C23"),Color.parseColor("#D500F9"),Color.parseColor("#009688"),Color.parseColor("#FF9800"),Color.parseColor("#795548"),Color.parseColor("#E91E63")};

	public boolean isClockWiseCircleCompleted = false;
	public boolean isAntiClockWiseCircleCompleted = false;
	public boolean isCrossed340Degree = false;
	public boolean isCrossed180Degree = false;
	public boolean isCrossedMinus180Degree = false;
	public boolean isCrossedMinus340Degree = false;
	public boolean isCalculateEndAngle = true;

	public RelativeLayout rootContainer;
	public Context ctx;
	public int screenNo;
	public int quesResId;

	/**
	 * Tests the point against the arc's four stored corners, widened by 25dp on every side.
	 */
	private boolean checkIfPointInsideArc(int arcId, int pX, int pY){
		int[][] arcPos = arcPosArray.get(arcId);
	
		// copy the four corners so the stored arc position is left untouched
		int ansArray[][] = new int[4][2];
		// The arc must have a stored entry with at least four corners of two values each. A
		// missing id gives null from SparseArray.get, and that fails here.
		for (int i = 0; i < 4; i++) {
			System.arraycopy(arcPos[i], 0, ansArray[i], 0, 2);
		}

		int unit = AssetUtils.getDpAsPixelX(25);
		int unitY = AssetUtils.getPixelsForDpX(25);
		
		String first = "FIRST "+Arrays.deepToString(ansArray);
		
		// The x shift is applied before re-sorting by y, so each corner gets exactly one x shift
		// and one y shift. A 100-unit square at (100,100) with a 25-unit margin ends with corners
		// at x 75 or 225 and y 75 or 225.
		sortbyColumn(ansArray, 0);
		ansArray[0][0] -= unit;
		ansArray[1][0] -= unit;
		ansArray[2][0] += unit;
		ansArray[3][0] += unit;
		
		sortbyColumn(ansArray, 1);
		ansArray[0][1] -= unitY;
		ansArray[1][1] -= unitY;
		ansArray[2][1] += unitY;
		ansArray[3][1] += unitY;

		Polygon polygonModel = new Polygon.Builder()
		.addVertex(new Point(ansArray[0][0], ansArray[0][1]))
		.addVertex(new Point(ansArray[1][0], ansArray[1][1])) 
		.addVertex(new Point(ansArray[2][0], ansArray[2][1]))
		.addVertex(new Point(ansArray[3][0], ansArray[3][1]))
		.build();
		
		return polygonModel.contains(new Point(pX, pY));	
	}

	/**
	 * Builds one 18dp list row, padded left by one grid block. Only rows with an id other than -1
	 * get the click listener and the seven flags.
	 */
	private TextView insertTextView(String text, int textColor, int bgColor, int viewId, boolean selFlag1,
			boolean selFlag2, boolean selFlag3, boolean selFlag4, boolean selFlag5, boolean selFlag6, boolean selFlag7) {
		TextView view = new TextView(ctx);
		view.setText(text);
		AssetUtils.setTextSizeDp(view, 18);
		view.setTextColor(textColor);
		view.setBackgroundColor(bgColor);
		view.setGravity(Gravity.CENTER_VERTICAL);
		view.setPadding(blockSize, 0, 0, 0);
		if (viewId != -1) {
			view.setId(viewId);
			view.setOnClickListener(new SelViewClickListener(selFlag1, selFlag2, selFlag3, selFlag4, selFlag5,
					selFlag6, selFlag7));
		} else {
			// rows without an id are not selectable and are shown in bold
			view.setTypeface(null, Typeface.BOLD);
		}
		return view;
	}

	public CustomViewActivityL11(Context ctx, int screenNo, int quesResId) {
		super(ctx);
		// With a null parent, the inflated root's layout_ attributes from the XML are not applied.
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService("layout_inflater"))
				.inflate(R.layout.cbse_g10_s01_l11_activity, null);
		addView(rootContainer);
		AssetUtils.resetScreenState();
		this.ctx = ctx;
		this.screenNo = screenNo;
		this.quesResId = quesResId;
		// declareParams has to run before drawGrid, because canvasUtilObj and gridLayout are read
		// straight after it and nothing earlier in the constructor sets them.
		declareParams();
		canvasUtilObj.drawGrid(this.ctx, gridLayout, blockSize, new int[] {50, 46});
		resetToolBar(null);
		initValues();
		initAnsMap();
		enableDisableTools();
		disposeMediaPlayer();
		initScreen(true);
		AssetUtils.playAudio("cbse_g10_s01_l11_t01_sc05");
	}

	// Intersections of the line (x1,y1)-(x2,y2) with the circle of the given arc
	private void calLineArcIntersection(int lineId,int x1,int x2,int y1,int y2,int arcId,boolean calculateEndVertexInterscetion){
		// Each arcValuesArray entry holds centre x, centre y and radius at indices 0 to 2.
		int centreX = arcValuesArray.get(arcId)[0];
		int centreY = arcValuesArray.get(arcId)[1];
		int arcRadius = arcValuesArray.get(arcId)[2];

		// m is the slope from the segment's angle. It is only used by the two non-vertical
		// branches, because a vertical line has no finite slope and is handled apart.
		double m=Math.tan(Math.toRadians(mathUtilObj.angleDegreesExact(x1, y1, x2, y2)));

		// -1 means no point was found. The checks below skip any point that has a -1 coordinate.
		int ox1=-1,ox2=-1,oy1=-1,oy2=-1;
		if(x1==x2){
			double radiusSq=arcRadius*arcRadius;
			ox1=x1;
			ox2=x1;
			// The inner Math.round gives a long, and the outer one takes it as a float and returns
			// an int. For centre (100,100), r 50 and x 130, the root is 40, so y is 60 and 140.
			oy1=Math.round(Math.round(Math.sqrt(radiusSq-Math.pow((x1-centreX),2))*-1))+centreY;
			oy2=centreY+Math.round(Math.round(Math.sqrt(radiusSq-Math.pow((x1-centreX),2))));
		}else if(y1==y2){
			double k=y1-x1*m;
			double a=1+Math.pow(m, 2);
			double b=2*(m*k-m*centreY-centreX);
			double c=Math.pow(centreX,2)+(Math.pow(centreY, 2)-Math.pow(arcRadius,2));
			
			// This uses the same constant term as the general branch, k^2 + c - 2k*cy, just
			// written with c split out.
			double d=b*b-a*4*(Math.pow(k,2)+(c-k*2*centreY));
			if(d>0){
				int m1=Math.round(Math.round((-b+Math.sqrt(d))/(2*a)));
				int m2=Math.round(Math.round((-b-Math.sqrt(d))/(2*a)));
				ox1=m1;
				ox2=m2;
			}
			oy1=y1;
			oy2=y1;
		}else{
			// Substituting y = m*x + k into (x-cx)^2 + (y-cy)^2 = r^2 gives a*x^2 + b*x + c = 0
			// with these a, b and c. For example, the line y = x with centre (100,100) and r 50
			// gives a 2, b -400, c 17500 and d 20000, so the roots are x = 135 and x = 65, with y
			// equal to x.
			double k=y1-x1*m;
			double c=Math.pow(k,2)+(Math.pow(centreX,2)+(Math.pow(centreY, 2)-Math.pow(arcRadius,2))-k*2*centreY);
			double a=1+Math.pow(m, 2);
			double b=2*(m*k-centreY*m-centreX);
			// Only d > 0 yields points. A line that just touches the circle (d == 0) produces
			// none, and a line that misses it (d < 0) produces none either.
			double d=b*b-4*a*c;
			if(d>0){
				int m1=Math.round(Math.round((-b+Math.sqrt(d))/(2*a)));
				int m2=Math.round(Math.round((-b-Math.sqrt(d))/(2*a)));
				ox1=m1;
				// y comes from the unrounded root, so it can differ by one from m times the
				// rounded x.
				oy1=Math.round(Math.round((-b+Math.sqrt(d))/(2*a)*m+k));
				ox2=m2;
				oy2=Math.round(Math.round((-b-Math.sqrt(d))/(2*a)*m+k));
			}
		}

		// A root is kept only when both checkIfInsideArc and isInsideBlock accept it.
		if(ox1!=-1 && oy1!=-1){
			boolean isInsideArc=checkIfInsideArc(arcId, ox1, oy1);
			boolean isInsideBlock=isInsideBlock(new int[][]{{x1, y1},{x2, y2}}, ox1, oy1);
			String s="calLineArcIntersection case 1 > isInsideArc : "+isInsideArc+" -- isInsideBlock : "+isInsideBlock;

			if(isInsideArc && isInsideBlock){
				// With the flag set, a root equal to the start point (x1,y1) is not added again.
				// Only the start point is compared, not (x2,y2).
				if(!calculateEndVertexInterscetion || ox1!=x1 || oy1!=y1){
					createIntersectionLine(ox1, oy1, lineId, arcId);
				}
			}
		} 
		
		if(ox2!=-1 && oy2!=-1){
			boolean isInsideArc=checkIfInsideArc(arcId, ox2, oy2);
			boolean isInsideBlock=isInsideBlock(new int[][]{{x1, y1},{x2, y2}}, ox2, oy2);
			String s="calLineArcIntersection case 2 > isInsideArc : "+isInsideArc+" -- isInsideBlock : "+isInsideBlock;
			
			if(isInsideArc && isInsideBlock){
				if(!calculateEndVertexInterscetion || ox2!=x1 || oy2!=y1){
					createIntersectionLine(ox2, oy2, lineId, arcId);
				}
			} 
		}
	}
	
	
	/**
	 * Casts a ray from (x1,y1) at the given angle in degrees and clips it to the drawing area,
	 * blocks 2 to 48 across and 2 to 44 down.
	 */
	private int[] calculateEndPoint(int x1, int y1, int angle, int radiusIconSize, int translationX) {

		int x2=-1, y2 = -1;
		int[] endPoint = new int[] {-1,-1};

		// The length is far larger than the drawing area, so the raw end point nearly always lies
		// outside and gets clipped to an edge.
		double radius = AssetUtils.getDpAsPixelX(290 * 4);
		double pointX = radius * Math.cos(Math.toRadians(angle));
		x2 = Math.round(Math.round(pointX)) + x1;
		// Screen y grows downward, so a positive angle turns clockwise on screen.
		double pointY =  radius * Math.sin(Math.toRadians(angle));
		y2 = Math.round(Math.round(pointY)) + y1;

		int leftX = blockSize * 2;
		int leftY = blockSize * 2;
		int rightX = blockSize * 48;
		int bottomY = blockSize * 44;
		
		// 1..4: the point lies beyond a corner of the drawing area
		int case_option = -1;
		
		// When both coordinates overshoot, the larger overshoot picks the edge. With blockSize 20,
		// leftX is 40, so x2 -100 and y2 10 overshoot by 140 and 30, and x is clipped.
		if(x2<leftX && y2<leftY){
			case_option=1;
		}else if(x2>rightX&& y2<leftY){
			case_option=2;
		}else if(x2<leftX&& y2>bottomY){
			case_option=3;
		}else if(x2>rightX&& y2>bottomY){
			case_option=4;
		}else if(x2<leftX || x2>rightX){
			endPoint=returnEndPtForX(x1, y1, x2, y2);
		}else if(y2<leftY || y2>bottomY){
			endPoint=returnEndPtForY(x1, y1, x2, y2);
		}else{
			// A point lying exactly on a boundary matches none of the branches, so endPoint stays
			// {-1,-1}.
			if(x2>leftX && x2<rightX && y2>leftY &&y2<bottomY){
				endPoint = new int[]{x2, y2};
			}
		}
		
		switch (case_option) {
		case 1:
			
			if((leftX-x2)>=(leftY-y2)){
				endPoint=returnEndPtForX(x1, y1, x2, y2);
			}else{
				endPoint=returnEndPtForY(x1, y1, x2, y2);
			}
			break;
			
		case 2:
			
			if((x2-rightX)>=(leftY-y2)){
				endPoint=returnEndPtForX(x1, y1, x2, y2);
			}else{
				endPoint=returnEndPtForY(x1, y1, x2, y2);
			}
			break;
			
		case 3:

			if((leftX-x2)>=(y2-bottomY)){
				endPoint=returnEndPtForX(x1, y1, x2, y2);
			}else{
				endPoint=returnEndPtForY(x1, y1, x2, y2);
			}
			break;
			
		case 4:
			
			if((x2-rightX)>=(y2-bottomY)){
				endPoint=returnEndPtForX(x1, y1, x2, y2);
			}else{
				endPoint=returnEndPtForY(x1, y1, x2, y2);
			}
			break;
			
		default:
			break;
		}
		
		canvasUtilObj.addImageMarker(ctx, canvasLayout, angle, endPoint[0], endPoint[1], radiusIconSize + translationX);
		
		return endPoint;
	}
}
