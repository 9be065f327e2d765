package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.core.AssetUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * Holds the view references, colours and geometry maps of the construction screen. Construction
 * and rough drawing happen on separate canvases, canvasLayout and rCanvasLayout. declareParams
 * fills every field, so nothing here is usable before it runs.
 */
public class CustomViewActivityL11 extends DisposableRelativeLayout {
	
	public RelativeLayout gridLayout;
	
	public RelativeLayout vertexLayout;
	
	public RelativeLayout canvasLayout;
	
	public RelativeLayout rCanvasLayout;
	
	public RelativeLayout constructionMode;
	
	public RelativeLayout roughMode;
	
	public RelativeLayout proVwLayout;
	
	public RelativeLayout feedbackLayout;
	
	public RelativeLayout showAnsLayout;

	public RelativeLayout instLayout, sidePanel;
	
	public RelativeLayout calloutLayout;
	
	public LinearLayout lineToolsLayout, labelLayout, arrowLabelLayout, arcToolsLayout;

	public LinearLayout feedbackPopup, proToolLayout;
	
	public LinearLayout feedBackBg, sideMenuLayout, closeInstLayout;
	
	public RelativeLayout selectionLayout;
	
	public RelativeLayout selectionListPopup;
	
	public RelativeLayout toolVwLayout;
	
	public ImageView imgVwLine, imgVwCompass, imgVwCloseAns;
	
	public ImageView imgVwLineS1, imgVwLineS2, imgVwLineS3;
	
	public ImageView imgVwArcS1, imgVwArcS2, imgVwArcS3;
	
	public TextView txtVwAns, txtVwTryAgain, txtVwReset, txtVwShowAns, txtVwShowAnsA;
	
	public ImageView imgVwRoughMode, imgVwConstMode;
	
	public ImageView imgVwPencil, imgVwRPencil, imgVwREraser, imgVwRRefresh;
	
	public TextView txtVwHelp;
	
	public ImageView imgVwProRotIcon, imgVwSubmit, imgVwHelpIcon, imgVwHelpContent, imgVwSideMenu;
	
	public ImageView imgVwAnsImgs[];
	
	public TextView txtVwProAngle1, txtVwProAngle2;
	
	public TextView txtVwAnsMethod1, txtVwAnsMethod2;
	
	public ImageView[] imgVwTools, imgVwLabels;
	
	public ImageView[] imgVwHelpBtn;
	
	public int[] imgVwToolsId;
	
	public int[] labelsId;
	
	public View[] subMenuViews;
	
	public LayoutViewFactory canvasUtilObj;
	
	public DrawUtils mathUtilObj;

	public Context ctx;

	public Typeface typeface;

	public int helpStrokeColor;

	public int lineColor;
	
	public int arcColor;
	
	public int highlightColor;

	public int vertexColor;
	
	public int toolHlColor;
	
	public int modeColor;
	
	public int toolBarColor;
	
	public int btnDefColor, btnPressColor;
	
	public int rDefColor, rHlColor;
	
	public int compassLineColor, rLineColor;

	public int[][] compassLineCords;
	
	public int[][] compassVwPos;

	public int[][] proLineCords;
	
	public int[][] proVwPos;
	
	public int disableColor;
	
	public int[][] proRotCords;
	
	public int quesResId;

	public int txtColor, txtAlpha;

	public boolean isLineUp;

	public boolean isRPencil;
	
	public boolean isProtectorRotate;
	
	public boolean isSelListMove;

	public int selToolId;

	public int selViewId;

	public SparseArray<int[]> vertexPosArray;
	
	public SparseArray<int[]> lineVertexMap;
	public SparseArray<ArrayList<Integer>> lineInterVertexMap;

	public SparseArray<int[][]> linePosArray, arcPosArray, arcCornersArray;
	
	public SparseArray<int[][]> rayPosArray;
	
	public SparseArray<int[][]> proLinePosArray;
	
	public SparseArray<int[][]> roughVwsPosArray;
	
	public SparseArray<Integer> overlapLineAngles;

	public SparseIntArray multiSelVwArray;

	public ArrayList<Integer> selectedView;
	
	public SparseArray<int[]> arcValuesArray;
	
	public SparseArray<String[]> ansMap;
	
	public SparseArray<String> labelTextMap;
	
	public SparseArray<ArrayList<Integer>> vertexIntersMap;
	
	public int initScVertexId;

	/**
	 * Wires views, colours, listeners and empty geometry maps. Callers must set ctx, imgVwToolsId,
	 * labelsId, quesResId and a subMenuViews array of at least six slots first, because this
	 * method reads and indexes them directly.
	 */
	private void declareParams() {
		canvasUtilObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		typeface = mathUtilObj.loadFont(ctx, true, 'R');

		// imgVwTools keeps the same order as imgVwToolsId, so an index into one matches the other.
		imgVwTools = new ImageView[imgVwToolsId.length];
		for(int i=0; i<imgVwToolsId.length;i++){
			imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
			imgVwTools[i].setOnTouchListener(new ToolsTouchListener());
		}
		
		imgVwLabels = new ImageView[labelsId.length];
		
		gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
		
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);

		rCanvasLayout = (RelativeLayout) findViewById(R.id.rCanvasLayout);
		
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);

		toolVwLayout = (RelativeLayout) findViewById(R.id.toolViewLayout);
		
		constructionMode = (RelativeLayout) findViewById(R.id.constructionMode);
		
		roughMode = (RelativeLayout) findViewById(R.id.roughMode);
		
		proVwLayout = (RelativeLayout) findViewById(R.id.protectorVwLayout);
		
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
		
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);

		instLayout = (RelativeLayout) findViewById(R.id.instructionLayout);

		sidePanel = (RelativeLayout) findViewById(R.id.sidePanel);
		
		selectionLayout = (RelativeLayout) findViewById(R.id.selectionLayout);
		
		selectionListPopup = (RelativeLayout) findViewById(R.id.selListPopup);

		calloutLayout = (RelativeLayout) findViewById(R.id.calloutLayout);
		
		lineToolsLayout = (LinearLayout) findViewById(R.id.lineToolsLayout);
		
		labelLayout = (LinearLayout) findViewById(R.id.labelLayout);
		
		arrowLabelLayout = (LinearLayout) findViewById(R.id.arrowLabelLayout);
		
		arcToolsLayout = (LinearLayout)findViewById(R.id.arcToolsLayout);
		
		feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);
		
		feedBackBg = (LinearLayout) findViewById(R.id.feedBackBg);
		
		proToolLayout = (LinearLayout)findViewById(R.id.protectorToolLayout);

		sideMenuLayout = (LinearLayout) findViewById(R.id.sideLayout);

		closeInstLayout = (LinearLayout) findViewById(R.id.closeInstLayout);

		txtVwAns = (TextView) findViewById(R.id.textViewAns);

		txtVwTryAgain = (TextView)findViewById(R.id.textViewTryAgain);
		
		txtVwReset = (TextView)findViewById(R.id.textViewReset);
		
		txtVwShowAns = (TextView)findViewById(R.id.textViewShowAns);
		
		txtVwShowAnsA = (TextView)findViewById(R.id.textViewShowAnsA);
		
		txtVwHelp = (TextView) findViewById(R.id.textViewHelp);
		
		txtVwProAngle1 = (TextView)findViewById(R.id.textViewProAngle1);

		txtVwProAngle2 = (TextView)findViewById(R.id.textViewProAngle2);
		
		txtVwAnsMethod1 = (TextView)findViewById(R.id.textViewAnsMethod1);

		txtVwAnsMethod2 = (TextView)findViewById(R.id.textViewAnsMethod2);
		
		imgVwArcS1 = (ImageView) findViewById(R.id.imageViewArcState1);
		// Slots 0 to 2 hold the arc states and slots 3 to 5 the line states. The label loop below
		// depends on this order to attach listeners by index.
		subMenuViews[0] = imgVwArcS1;
		
		imgVwArcS2 = (ImageView) findViewById(R.id.imageViewArcState2);
		subMenuViews[1] = imgVwArcS2;
		
		imgVwArcS3 = (ImageView) findViewById(R.id.imageViewArcState3);
		subMenuViews[2] = imgVwArcS3;
		
		imgVwLineS1 = (ImageView)findViewById(R.id.imageViewLineState1);
		subMenuViews[3] = imgVwLineS1;
		
		imgVwLineS2 = (ImageView)findViewById(R.id.imageViewLineState2);
		subMenuViews[4] = imgVwLineS2;
		
		imgVwLineS3 = (ImageView)findViewById(R.id.imageViewLineState3);
		subMenuViews[5] = imgVwLineS3;
		
		imgVwAnsImgs = new ImageView[3];
		imgVwAnsImgs[0] = (ImageView)findViewById(R.id.imageViewAns1);
		imgVwAnsImgs[1] = (ImageView)findViewById(R.id.imageViewAns2);
		imgVwAnsImgs[2] = (ImageView)findViewById(R.id.imageViewAns3);

		imgVwLine = (ImageView)findViewById(R.id.imageViewLine);

		imgVwCompass = (ImageView)findViewById(R.id.imageViewCompass);
		
		imgVwCloseAns = (ImageView)findViewById(R.id.imageViewCloseAns);
		
		imgVwConstMode = (ImageView)findViewById(R.id.imageViewConstMode);

		imgVwRoughMode = (ImageView)findViewById(R.id.imageViewRoughMode);
		
		imgVwProRotIcon = (ImageView)findViewById(R.id.imageViewProRotIcon);
		
		imgVwPencil = (ImageView)findViewById(R.id.imageViewPencilTool);
		
		imgVwRPencil = (ImageView)findViewById(R.id.imageViewRPencil);

		imgVwREraser = (ImageView)findViewById(R.id.imageViewREraser);
		
		imgVwRRefresh = (ImageView)findViewById(R.id.imageViewRRefresh);
		
		imgVwSideMenu = (ImageView)findViewById(R.id.imageViewSideMenu);
		
		imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
		
		imgVwHelpContent = (ImageView)findViewById(R.id.imageViewInstContent);
		
		imgVwHelpIcon = (ImageView) findViewById(R.id.imageViewHelpStroke);

		helpStrokeColor = ContextCompat.getColor(ctx, R.color.helpstroke_color);

		lineColor = ContextCompat.getColor(ctx, R.color.line_color);
		
		rLineColor = ContextCompat.getColor(ctx, R.color.rline_color);
		
		highlightColor = ContextCompat.getColor(ctx, R.color.selection_color);

		vertexColor = ContextCompat.getColor(ctx, R.color.vertex_color);

		arcColor = ContextCompat.getColor(ctx, R.color.arc_color);

		toolHlColor = Color.BLACK;
		
		modeColor = Color.parseColor("#1094F6");
		
		disableColor = Color.parseColor("#B0BEC5");
		
		toolBarColor = ContextCompat.getColor(ctx, R.color.toolbar_color);
		
		btnDefColor = ContextCompat.getColor(ctx, R.color.btndef_color);
		
		btnPressColor = ContextCompat.getColor(ctx, R.color.btnpress_color);
		
		rDefColor = ContextCompat.getColor(ctx, R.color.roughicon_defcolor);
		
		rHlColor = ContextCompat.getColor(ctx, R.color.roughicon_hlcolor);
		
		compassLineColor = ContextCompat.getColor(ctx, R.color.compassline_color);
		
		txtColor = ContextCompat.getColor(ctx, R.color.text_color);
		
		// 255 means fully opaque text.
		txtAlpha = 255;
		
		for(int i=0; i<labelsId.length; i++){
			imgVwLabels[i] = (ImageView) findViewById(labelsId[i]);
			imgVwLabels[i].setOnTouchListener(new LabelTouchListener());
			// Sub-menu views get a listener only while i is within labelsId. If labelsId is
			// shorter than subMenuViews, the extra sub-menu views get no touch handling.
			if(i<subMenuViews.length)
				subMenuViews[i].setOnTouchListener(new LabelTouchListener());
		}
		
		int[] helpBtnId = new int[]{R.id.imageViewHelpBtn1, R.id.imageViewHelpBtn2, R.id.imageViewHelpBtn3
				, R.id.imageViewHelpBtn4, R.id.imageViewHelpBtn5, R.id.imageViewHelpBtn6, R.id.imageViewHelpBtn7};
		imgVwHelpBtn = new ImageView[helpBtnId.length];
		for(int i=0; i<helpBtnId.length; i++){
			imgVwHelpBtn[i] = (ImageView) findViewById(helpBtnId[i]);
			imgVwHelpBtn[i].setOnClickListener(new HelpBtnClickListener());
		}
		
		// The question string splits on newlines. The first line becomes the heading and the
		// second the description, and any later lines are dropped. With no newline the description
		// is left empty.
		String[] quesText = getResources().getString(quesResId).split("\n");
		((TextView)findViewById(R.id.textViewRQuesHead)).setText(quesText[0]);
		String quesDesc = "";
		if(quesText.length>1)
			quesDesc = quesText[1];
		((TextView)findViewById(R.id.textViewRQuesText)).setText(quesDesc);

		rCanvasLayout.setOnTouchListener(new RoughModeCanvasTouch());

		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		
		imgVwSubmit.setOnTouchListener(new ToolsTouchListener());

		imgVwRPencil.setOnTouchListener(new ToolsTouchListener());

		imgVwREraser.setOnTouchListener(new ToolsTouchListener());

		imgVwRRefresh.setOnTouchListener(new ToolsTouchListener());

		imgVwRoughMode.setOnTouchListener(new ToolsTouchListener());

		imgVwConstMode.setOnTouchListener(new ToolsTouchListener());

		txtVwHelp.setOnTouchListener(new ToolsTouchListener());
		
		txtVwTryAgain.setOnTouchListener(new ToolsTouchListener());
		
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());

		txtVwShowAnsA.setOnTouchListener(new ToolsTouchListener());
		
		txtVwAnsMethod1.setOnTouchListener(new ToolsTouchListener());
		
		txtVwAnsMethod2.setOnTouchListener(new ToolsTouchListener());

		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());

		feedbackLayout.setOnTouchListener(new ToolsTouchListener());

		txtVwReset.setOnTouchListener(new ToolsTouchListener());

		imgVwSideMenu.setOnTouchListener(new ToolsTouchListener());

		closeInstLayout.setOnTouchListener(new ToolsTouchListener());

		sidePanel.setOnTouchListener(new ToolsTouchListener());

		instLayout.setOnTouchListener(new ToolsTouchListener());

		mathUtilObj.setStrokedBackground(txtVwReset, 0, Color.parseColor("#42A5F5"), 1, 16.0F);

		mathUtilObj.setStrokedBackground(txtVwShowAns, 0, Color.parseColor("#42A5F5"), 1, 16.0F);
		
		mathUtilObj.setStrokedBackground(txtVwAnsMethod1, 0, Color.parseColor("#42A5F5"), 2, 16.0F);
		
		mathUtilObj.setStrokedBackground(txtVwAnsMethod2, 0, Color.parseColor("#42A5F5"), 1, 16.0F);

		mathUtilObj.setRoundedBackground(closeInstLayout, Color.parseColor("#1976D2"), 4.0F);

		// Returns false so the event is not consumed and reaches the other handlers. The flag is
		// set on every touch action, not only on down.
		imgVwProRotIcon.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				isProtectorRotate = true;
				return false;
			}
		});
		
		// Same pattern: this marks that the popup is being dragged without consuming the touch.
		selectionListPopup.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
		        isSelListMove = true;
				return false;
			}
		});
		
		RelativeLayout.LayoutParams parms1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Shifts the construction canvas 72dp from the left edge. Tool and canvas coordinates
		// differ by this offset.
		parms1.setMargins(AssetUtils.getDpAsPixelX(72), 0, 0, 0);
		canvasLayout.setLayoutParams(parms1);
	
		int length = AssetUtils.getDpAsPixelX(73);
		// Height also converts through the X scale, so tool cells keep their aspect ratio. Arc
		// tools are five cells minus 20dp, e.g. 77*5-20 = 365dp tall.
		int height = AssetUtils.getDpAsPixelX(77);
		setToolLayoutParams(lineToolsLayout, length, height*4);

		setToolLayoutParams(labelLayout, length, height*2);
		
		setToolLayoutParams(arrowLabelLayout, length, height*2);
		
		setToolLayoutParams(arcToolsLayout, length, height*5-AssetUtils.getDpAsPixelX(20));
		
		// Each line holds two points as {x, y}. The view position arrays hold four corners.
		compassLineCords = new int[2][2];
		compassVwPos = new int[4][2];
		
		proLineCords = new int[2][2];
		proRotCords = new int[2][2];
		proVwPos = new int[4][2];
		
		// Rough mode starts with the pencil active rather than the eraser.
		isRPencil = true;

		isLineUp = false;

		// -1 marks that no tool has been chosen yet.
		selToolId = -1;

		vertexPosArray = new SparseArray<int[]>();
		linePosArray = new SparseArray<int[][]>();
		arcPosArray = new SparseArray<int[][]>();
		arcCornersArray = new SparseArray<int[][]>();
		rayPosArray = new SparseArray<int[][]>();
		selectedView = new ArrayList<Integer>();
		overlapLineAngles = new SparseArray<Integer>();
		multiSelVwArray = new SparseIntArray();

		arcValuesArray = new SparseArray<int[]>();
		lineVertexMap = new SparseArray<int[]>();
		lineInterVertexMap = new SparseArray<ArrayList<Integer>>();
		
		proLinePosArray = new SparseArray<int[][]>();
		
		roughVwsPosArray = new SparseArray<int[][]>();
		
		labelTextMap = new SparseArray<String>();
		
		vertexIntersMap = new SparseArray<ArrayList<Integer>>();

		ansMap = new SparseArray<String[]>();
	}
	
	// Drops the vertex from every intersection list and removes intersection vertices left with too few lines
	private void deleteVertex(int vertexId) {
		for (int i = 0; i < vertexIntersMap.size(); i++) {
			int vId = vertexIntersMap.keyAt(i);
			ArrayList<Integer> volist = vertexIntersMap.get(vId);
			// The cast selects remove(Object). Without it, remove(int) would treat the id as a
			// list index.
			if(volist.contains(vertexId))
				volist.remove((Integer)vertexId);
			
			// An intersection vertex normally needs at least two lines through it. When
			// ifContainsRayOrLine returns true, one is enough.
			int size = 2;
			if(ifContainsRayOrLine(vId, volist))
				size = 1;
			
			// Only vertices with ids above initScVertexId are removed. Vertices at or below it are
			// never deleted here, even when their list empties.
			if (vertexIntersMap.get(vId).size()<size && vId>initScVertexId) {
				vertexIntersMap.delete(vId);
				vertexLayout.removeView(findViewById(vId));
				ViewHelper.removeViewWithAnimation(vId, 500, this, canvasLayout);
				vertexPosArray.delete(vId);
				// After the delete, later entries shift down one index when size() or keyAt() is
				// called next. Stepping i back makes the loop read the entry that moved into this
				// slot instead of skipping it.
				i--;
			}else{
				// Putting the list back under the same key leaves its slot and index unchanged, so
				// the loop position stays valid.
				vertexIntersMap.remove(vId);
				vertexIntersMap.put(vId, volist);
			}
		}
	}
	
	/**
	 * Removes the line view and its position and vertex records, then removes the intersection
	 * vertices recorded for selViewId.
	 */
	private void deleteLine(int lineId){
		ViewHelper.removeViewWithAnimation(lineId, 500, this, canvasLayout);
		canvasLayout.removeView(findViewById(lineId));
		lineVertexMap.delete(lineId);
		linePosArray.delete(lineId);
		deleteLineIntersVertex(selViewId);
	}
	
	/**
	 * Removes every vertex recorded as an intersection on the given line. A line with no entry or
	 * an empty list does nothing. The map entry itself stays in lineInterVertexMap.
	 */
	private void deleteLineIntersVertex(int lineId){
		ArrayList<Integer> interList = lineInterVertexMap.get(lineId);
		if(interList!=null && interList.size()>0){
			for(int i=0; i<interList.size(); i++){
				ViewHelper.removeVertexWithAnimation(interList.get(i), this, vertexLayout);
				// Each intersection vertex has a companion view whose id is the vertex id plus
				// 500, e.g. vertex 12 uses view 512. Both are removed together.
				canvasLayout.removeView(findViewById(interList.get(i)+500));
				vertexPosArray.remove(interList.get(i));
			}
		}
	}
}
