/*
 * Draws a 16-block square grid with centred axes, numeric labels from -7 to 7 and tick marks, then
 * lets the user place one point on it. A touch snaps the point to a grid line, and four step
 * controls move it by one block at a time. Both paths share the pixel position in xPos and yPos:
 * they adjust it, clamp it to the grid, update the two coordinate text views and call
 * createVertex, which redraws the ring and its label and refreshes the controls. Setup in
 * declareParams must finish first, because it sets graphHalfValue, which every pixel-to-coordinate
 * conversion reads.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l03.t01.sc09;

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

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	
	public Context ctx									=	null;
    public Typeface typeFace;
    public RelativeLayout rootContainer;
    public RelativeLayout graph_Layout;
    public LinearLayout rightside_layout;
    /**
     * Sizes are in pixels, converted from dp once per instance; BLOCK_SIZE is one grid unit, and
     * every position below is measured in multiples of it.
     */
    public final int STROKE_WIDTH						=	ResourceUtil.getDpAsPixelX(2);
    public final int VERTEX_RADIUS						=	ResourceUtil.getDpAsPixelX(6);
    public final int BLOCK_SIZE						=	ResourceUtil.getDpAsPixelX(28);
    /**
     * Alpha used for the dimmed panel and for step controls that cannot be used.
     */
    public final float DULL_ALPHA						=	0.4f;
    public RelativeLayout textLayout;
    /**
     * graphHalfValue is the grid index of the axes and is set to 8 in insertGraphText; _cutMark
     * holds the character code used for tick marks.
     */
    public int _cutMark, graphHalfValue;
    public int lineColor, vertexColor, textColor;
    /**
     * Vertex position in pixels inside graph_Layout, with the origin at its top-left and y growing
     * downward; 0 until the first touch, then kept within [BLOCK_SIZE, 15*BLOCK_SIZE].
     */
    public int xPos, yPos;
    /**
     * Counts whole blocks and subtracts the axis index, e.g. xPos = 10 blocks gives 10 - 8 = 2;
     * needs graphHalfValue to be set first.
     */
    private int xCoordValue(int i) {
        return (i/BLOCK_SIZE)-graphHalfValue;
    }
    /**
     * Inverted because screen y grows downward: yPos = 3 blocks gives 8 - 3 = 5.
     */
    private int yCoordValue(int i) {
        return graphHalfValue-i/BLOCK_SIZE;
    }
    public TextView x_textview, y_textview;
    public RelativeLayout xplus_layout, xminus_layout,yplus_layout,yminus_layout;
    public LayoutViewFactory canvasObj;
    public DrawUtils mathUtilObj;
    
    /**
     * One stateless handler serves all four step controls and tells them apart by view id; each
     * step moves one block, clamps, refreshes the matching text view and redraws the vertex.
     */
    class ImageCLickListener implements View.OnClickListener {
        public ImageCLickListener() {}

        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.layoutXPlus:
                    xPos+=BLOCK_SIZE;
                    graphCanvasBoundryCheck();
                    x_textview.setText(String.valueOf(xCoordValue(xPos)));
                    createVertex();
                    break;
                case R.id.layoutXMinus:
                    xPos-=BLOCK_SIZE;
                    graphCanvasBoundryCheck();
                    x_textview.setText(String.valueOf(xCoordValue(xPos)));
                    createVertex();
                    break;
                // Moving up the plane means a smaller screen y, so plus subtracts here and minus
                // adds below.
                case R.id.layoutYPlus:
                    yPos-=BLOCK_SIZE;
                    graphCanvasBoundryCheck();
                    y_textview.setText(String.valueOf(yCoordValue(yPos)));
                    createVertex();
                    break;
                case R.id.layoutYMinus:
                    yPos+=BLOCK_SIZE;
                    graphCanvasBoundryCheck();
                    y_textview.setText(String.valueOf(yCoordValue(yPos)));
                    createVertex();
                    break;
            }
        }
    }
    public CustomView(Context ctx) {
        super(ctx);
        this.ctx = ctx;
        // Inflated with no parent and then attached, so the findViewById calls in declareParams
        // can reach its children; declareParams therefore has to run after addView.
        rootContainer = (RelativeLayout) ((LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s01_l03_t01_sc02, null);
        addView(rootContainer);
        declareParams();
        ResourceUtil.playAudio("cbse_g09_s01_l03_t01_sc02");
		ResourceUtil.forceGcAndNotify();
    }
    
    private void declareParams() {
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();
        _cutMark = 0x006c;
        typeFace = mathUtilObj.loadFont(ctx, true, 'R');
        textLayout = (RelativeLayout) findViewById(R.id.outergraph);
        graph_Layout = (RelativeLayout) findViewById(R.id.graphcanvasLayout);
        rightside_layout = (LinearLayout) findViewById(R.id.rightsideLayout);
        x_textview = (TextView) findViewById(R.id.x_tv);
        y_textview = (TextView) findViewById(R.id.Y_tv);
        xplus_layout = (RelativeLayout) findViewById(R.id.layoutXPlus);
        xminus_layout = (RelativeLayout) findViewById(R.id.layoutXMinus);
        yplus_layout = (RelativeLayout) findViewById(R.id.layoutYPlus);
        yminus_layout = (RelativeLayout) findViewById(R.id.layoutYMinus);
        lineColor = Color.parseColor("#0085B0");
        vertexColor = Color.parseColor("#0D47A1");
        textColor = ContextCompat.getColor(ctx, R.color.text_color);

        int onePixel = ResourceUtil.getDpAsPixelX(1);
        // 16 blocks square; the extra pixel makes the far grid edge at exactly 16 blocks fall
        // inside the layout, since pixels 0 through 16*BLOCK_SIZE need one more than 16 blocks.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams((BLOCK_SIZE * 16)+onePixel, (BLOCK_SIZE * 16)+onePixel);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        graph_Layout.setLayoutParams(rlp);
        
        canvasObj.addSizedCircle(ctx, graph_Layout , 150, BLOCK_SIZE, new int[]{ 18, 18 });
        
        //-------- Create horizontal and vertical lines
        canvasObj.addLine(ctx, graph_Layout, new int[][]{{BLOCK_SIZE*8, 0}, {BLOCK_SIZE*8, BLOCK_SIZE*16}}, lineColor, STROKE_WIDTH);
        canvasObj.addLine(ctx, graph_Layout, new int[][]{{0, BLOCK_SIZE*8}, {BLOCK_SIZE*16, BLOCK_SIZE*8}}, lineColor, STROKE_WIDTH);
        
        // insertGraphText sets graphHalfValue, which insertDashMarks and every coordinate
        // conversion read, so it must run first.
        insertGraphText();
        insertDashMarks();
        
        //------- Add text in text views ----
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.toptext_id), "Tap any point on the Cartesian plane to see its coordinates. Or, enter coordinates to see the location of the point.", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.corx_tv), "x coordinate =", 24, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.cory_tv), "y coordinate =", 24, 'B', false);
        
        mathUtilObj.setRoundedBackground(findViewById(R.id.outerroundrec_x), Color.parseColor("#CFD8DC"), 4.0f);
        mathUtilObj.setRoundedBackground(findViewById(R.id.outerroundrec_y), Color.parseColor("#CFD8DC"), 4.0f);

        // Only the grid takes touches, so event coordinates are relative to graph_Layout, the same
        // space as xPos and yPos.
        graph_Layout.setOnTouchListener(new GraphCordinatePoint());
        xplus_layout.setOnClickListener(new ImageCLickListener());
        xminus_layout.setOnClickListener(new ImageCLickListener());
        yplus_layout.setOnClickListener(new ImageCLickListener());
        yminus_layout.setOnClickListener(new ImageCLickListener());

        // Until the first touch there is no vertex, so the panel is dimmed and the step controls
        // disabled; the touch handler turns them on.
        rightside_layout.setAlpha(DULL_ALPHA);
        xplus_layout.setEnabled(false);
        xminus_layout.setEnabled(false);
        yplus_layout.setEnabled(false);
        yminus_layout.setEnabled(false);
    }
    
    class GraphCordinatePoint implements View.OnTouchListener {
        public GraphCordinatePoint() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN does anything; returning true for every event keeps the rest of the
            // gesture coming to this listener, where those events are ignored.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    xplus_layout.setEnabled(true);
                    xminus_layout.setEnabled(true);
                    yplus_layout.setEnabled(true);
                    yminus_layout.setEnabled(true);
                    rightside_layout.setAlpha(1);
                    xPos= (int) event.getX();
                    yPos = (int) event.getY();
                    // Clamp before snapping: snapping only rounds down to a block multiple, so a
                    // clamped value stays within [BLOCK_SIZE, 15*BLOCK_SIZE].
                    graphCanvasBoundryCheck();
                    exactVertexLocation();
                    createVertex();
                    x_textview.setText(String.valueOf(xCoordValue(xPos)));
                    y_textview.setText(String.valueOf(yCoordValue(yPos)));
                    break;
            }
            return true;
        }
    }
    
    private void graphCanvasBoundryCheck() {
        if(xPos<BLOCK_SIZE)
            xPos = BLOCK_SIZE;
        else if(xPos>BLOCK_SIZE*15)
            xPos = BLOCK_SIZE*15;
        if(yPos<BLOCK_SIZE)
            yPos = BLOCK_SIZE;
        else if(yPos>BLOCK_SIZE*15)
            yPos = BLOCK_SIZE*15;
    }
    
    /**
     * Rounds down to the grid line at or before the touch, e.g. with a 28-pixel block a touch at x
     * = 100 becomes 100 - 16 = 84, three blocks, which reads as x = -5.
     */
    private void exactVertexLocation() {
        xPos-=xPos%BLOCK_SIZE;
        yPos-=yPos%BLOCK_SIZE;
    }
    
    /**
     * Removes the previous ring and label by their ids before drawing new ones, so only one vertex
     * shows at a time; then refreshes the step controls for the new position.
     */
    private void createVertex() {
        //-------- Create vertex and text
        graph_Layout.removeView(findViewById(R.id.VERTEX_ID));
        canvasObj.addRingView(ctx, graph_Layout, R.id.VERTEX_ID ,vertexColor, new int[]{ xPos+1, yPos+1 }, VERTEX_RADIUS);
        textLayout.removeView(findViewById(R.id.VERTEX_TEXT_ID));
        vertextDrawText(xPos, yPos);//------ real x and y position
        enableDisableIncDecImages();
    }
    
    /**
     * A control is dimmed and disabled when one more step would leave the clamp range: x minus at
     * 1 block (x = -7), x plus at 15 blocks (x = 7), y plus at the top edge and y minus at the
     * bottom edge.
     */
    private void enableDisableIncDecImages() {
        xminus_layout.setAlpha(((xPos==BLOCK_SIZE) ? DULL_ALPHA : 1));
        xminus_layout.setEnabled(((xPos!=BLOCK_SIZE) ? true : false));
        xplus_layout.setAlpha(((xPos==BLOCK_SIZE*15) ? DULL_ALPHA : 1));
        xplus_layout.setEnabled(((xPos!=BLOCK_SIZE*15) ? true : false));
        yplus_layout.setAlpha(((yPos==BLOCK_SIZE) ? DULL_ALPHA : 1));
        yplus_layout.setEnabled(((yPos!=BLOCK_SIZE) ? true : false));
        yminus_layout.setAlpha(((yPos==BLOCK_SIZE*15) ? DULL_ALPHA : 1));
        yminus_layout.setEnabled(((yPos!=BLOCK_SIZE*15) ? true : false));
    }
    
    private void insertGraphText() {
        String[] xaxisCharS = {"", "7", "6", "5", "4", "3", "2", "1", "", "–1", "–2", "–3", "–4", "–5", "–6", "–7", ""};
        // Runs from -7 on the left to 7 on the right, with "O" at the centre, and labels the
        // horizontal axis.
        String[] yaxisCharS = {"", "-7", "-6", "-5", "-4", "-3", "-2", "-1", "O", "1", "2", "3", "4", "5", "6", "7", ""};
        Integer[][] posXAxisI = new Integer[xaxisCharS.length][2], posYAxisI = new Integer[yaxisCharS.length][2];
        // 17 / 2 = 8 by integer division, which is the index of the centre line.
        graphHalfValue = (xaxisCharS.length)/2;
        int padded=ResourceUtil.getDpAsPixelX(2), positiveExpand = ResourceUtil.getDpAsPixelX(8), dash = ResourceUtil.getDpAsPixelX(20),
        charExpand = ResourceUtil.getDpAsPixelX(24), yAxisDash = ResourceUtil.getDpAsPixelX(36);
        for(int i=0; i< xaxisCharS.length; i++) {
            // Entries before the centre, the positive labels, get an extra offset compared with
            // the rest.
            int p = (i<graphHalfValue) ? (positiveExpand+padded) : padded;
            //-------------- Label positions along the vertical axis
            posXAxisI[i][0] = ViewHelper.multiplySubtractInteger(BLOCK_SIZE, 8, p);
            posXAxisI[i][1] = ViewHelper.multiplySubtractInteger(BLOCK_SIZE, i, dash);
            
            //-------------- Label positions along the horizontal axis
            p = (i<graphHalfValue) ? charExpand : ((i==graphHalfValue) ? yAxisDash : (dash+positiveExpand));
            posYAxisI[i][0] = ViewHelper.multiplySubtractInteger(BLOCK_SIZE, i, p);
            // All horizontal-axis labels share one y, a little over a block below the axis: 9
            // blocks plus 8dp minus 2dp.
            posYAxisI[i][1] = ((BLOCK_SIZE*9)+positiveExpand)-padded;
        }
        int textSize = ResourceUtil.getDpAsPixelX(18);
        //- Text positions, text data, color, text size, alpha, typeFace
        canvasObj.addTextShapeFont(ctx, textLayout, -1, posXAxisI, xaxisCharS, textColor, textSize, 255, typeFace);
        canvasObj.addTextShapeFont(ctx, textLayout, -1, posYAxisI, yaxisCharS, textColor, textSize, 255, typeFace);
    }
    
    private void insertDashMarks() {
        char cutMark = (char)_cutMark;
        int padded= ResourceUtil.getDpAsPixelX(2), pos = ResourceUtil.getDpAsPixelX(228), size = ResourceUtil.getDpAsPixelX(14);
        // 17 marks, matching the 17 grid lines in insertGraphText; the ends and the centre line
        // are left blank because the axes cross at the centre.
        String[] dashChars = new String[17];
        Integer[][] cordAxisI = new Integer[17][2];
        for(int i=0; i< 17; i++) {
        	dashChars[i] = (i==graphHalfValue || i==0 || i==16) ? "" : Character.toString(cutMark);
            //-------------- Text position of x axis
            cordAxisI[i] = new Integer[]{ViewHelper.scaledInset(BLOCK_SIZE, i, padded), pos};
        }
        // Marks are placed at each inset x and at the fixed y held in pos.
        canvasObj.addTextShape(ctx, graph_Layout, -1, cordAxisI, dashChars, lineColor, size, 255);
        // The same marks rotated for the vertical axis
        canvasObj.addTextShape(ctx, graph_Layout, -1, cordAxisI, dashChars, lineColor, size, 255).setRotation(90);
    }
    
    /**
     * The parameters shadow the fields of the same name. The label sits right of the vertex on the
     * right half and left of it on the left half; it goes one block below, or a quarter block
     * above when the vertex lies on the horizontal axis.
     */
    private void vertextDrawText(int xPos, int yPos) {
        int relWidth = BLOCK_SIZE*16,
        ypos = yPos+BLOCK_SIZE, xxpos;
        int xcoordXexpand = ResourceUtil.getDpAsPixelX(20);
        // Example: xPos = 10 blocks is more than 7 blocks, so the label starts at 11 blocks plus
        // 20dp.
        if(xPos>(relWidth/2)-BLOCK_SIZE && xPos<=relWidth-BLOCK_SIZE) {
            xxpos = xPos+BLOCK_SIZE+xcoordXexpand;
        }
        else if(xPos>=BLOCK_SIZE && xPos<=(relWidth/2)-BLOCK_SIZE) {
            xxpos = xPos-xcoordXexpand;
        }
        else {
            xxpos = xPos;
        }
        if(yPos==(relWidth/2)) {
        	ypos = yPos-(BLOCK_SIZE/4);
        }
        // Uses the same formulas as xCoordValue and yCoordValue, e.g. xPos = 10 blocks and yPos =
        // 3 blocks give "(2, 5)".
        String label = "(" + ((xPos / BLOCK_SIZE) - graphHalfValue) + ", " + (graphHalfValue - (yPos / BLOCK_SIZE)) + ")";
        //--------------------- Add text on graph
        int textsize = ResourceUtil.getDpAsPixelX(18);
        // Reuses VERTEX_TEXT_ID so that createVertex can remove this label on the next update.
        canvasObj.addTextLabel(ctx, textLayout, R.id.VERTEX_TEXT_ID, new Integer[]{xxpos, ypos}, label, textColor, textsize, 255, typeFace);
    }
}
