/*
 * Builds an interactive triangle-area screen: a triangle on a grid-snapped canvas whose vertices
 * can be dragged, with its area worked out as half base times height and by Heron's formula. The
 * constructor inflates the layout, and declareParams sets the starting state and draws the first
 * triangle. After that, CanvasTouchListener moves a picked vertex and FormulaClickListener
 * switches between the two formula panels. Both check isValidCase and then rebuild the canvas with
 * the same drawing steps before calling displayTxt. Vertex positions live in shapeCoords, the
 * altitude foot in baseCoords, and the rounded lengths in the length fields, which displayTxt
 * reads to fill the text views.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l12.t01.sc03;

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

import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Keeps the whole screen's state in public fields. Coordinates are in pixels and lengths are in
 * grid blocks.
 */
public class CustomView extends DisposableRelativeLayout {

    /* common variable */
    public Context ctx=null;
    public LayoutViewFactory canvasObj;
    public DrawUtils mathUtilObj;

    //text view
    public TextView txtVwDimen;
    public TextView txtVwExp17,txtVwExp18, txtVwExp24a, txtVwExp25;
    public TextView txtVwExp26, txtVwExp27, txtVwExp28, txtVwExp33, txtVwExp36, txtVwExp37;
    public TextView txtVwFormula1, txtVwFormula2;

    public LinearLayout layoutFormula1, layoutFormula2;

    //relative layout
    public RelativeLayout rootContainer;
    public RelativeLayout canvasLayout;
    //font
    public Typeface typeface;
    //problem variable
    public float[] baseCoords, sideCoords;
    /**
     * Vertex pixel positions. Row 0 is the apex whose altitude is drawn, and rows 1 and 2 are the
     * ends of base b. Dragging replaces a row instead of changing it in place.
     */
    public Integer[][] shapeCoords;
    /**
     * Canvas width and height in pixels. They stay -1 until the first ACTION_DOWN reads them,
     * because the layout has no size yet during construction.
     */
    public int[] canvasDimen;
    /**
     * start* is the snapped touch-down point, end* the snapped and clamped drag point, and prev*
     * the last position of the dragged vertex that passed isValidCase. modCornerVal is that
     * vertex's index in shapeCoords, or -1 when the touch missed every vertex.
     */
    public int startX, startY, prevX, prevY, endX, endY, modCornerVal;
    public int lineColor, otherLineColor, txtColor;
    /**
     * Grid cell size in pixels (24 dp). Touches snap to multiples of it, and every length is
     * divided by it, so lengths are in grid units.
     */
    public final int BLOCK_SIZE;
    public final int STROKESIZE;
    /**
     * Side and altitude lengths in grid units, rounded to two decimals. They are written by
     * isValidCase and by displayTxt(true).
     */
    public float lengthH, lengthA, lengthB, lengthC;

    /**
     * true shows the half-base-times-height panel and false the Heron panel. displayTxt computes
     * the Heron values only when this is false.
     */
    public boolean isFormula1;   //area of triangle formula, heron formula

    /**
     * Heron's s and s minus each side. displayTxt updates them only while isFormula1 is false.
     */
    public float lengthS, lengthSA, lengthSB, lengthSC;

    public final int VERTEXSIZE;
    public final int CANVAS_TXTSIZE;

    public CustomView(Context context) {
        super(context);
        ctx=context;
        BLOCK_SIZE=ResourceUtil.getDpAsPixelX(24);
        STROKESIZE=ResourceUtil.getDpAsPixelX(2);
        VERTEXSIZE=ResourceUtil.getDpAsPixelX(6);
        CANVAS_TXTSIZE=(int) ResourceUtil.getScaledTextSize(20);
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added here. addView must come before declareParams,
        // because findViewById searches this view's children.
        rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g09_s01_l12_t01_sc02, null);
        addView(rootContainer);
        /*declare and initialize all params*/
        declareParams();
        ResourceUtil.playAudio("cbse_g09_s01_l12_t01_sc02");
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Draws a ring of VERTEXSIZE at each vertex. Every caller runs it after addPolygon, so the
     * rings are added later and sit above the outline.
     */
    private void createVertices() {
        canvasObj.addRingView(ctx, canvasLayout, -1, lineColor, new int[]{shapeCoords[0][0], shapeCoords[0][1]}, VERTEXSIZE);
        canvasObj.addRingView(ctx, canvasLayout, -1, lineColor, new int[]{shapeCoords[1][0], shapeCoords[1][1]}, VERTEXSIZE);
        canvasObj.addRingView(ctx, canvasLayout, -1, lineColor, new int[]{shapeCoords[2][0], shapeCoords[2][1]}, VERTEXSIZE);

    }

    /**
     * Looks up views, sets the starting triangle and draws it. returnBasePoints must fill
     * baseCoords before the altitude is drawn and measured. displayTxt(true) must compute the
     * lengths before insertInitTxt prints them.
     */
    private void declareParams() {
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();

        layoutFormula1 = (LinearLayout) findViewById(R.id.layoutFormula1);
        layoutFormula2 = (LinearLayout) findViewById(R.id.layoutFormula2);

        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        canvasLayout.setOnTouchListener(new CanvasTouchListener());

        /*text view*/
        txtVwDimen=(TextView)findViewById(R.id.textViewQuesDimens);
        txtVwExp17=(TextView)findViewById(R.id.textViewExp17);
        txtVwExp18=(TextView)findViewById(R.id.textViewExp18);
        txtVwExp24a=(TextView)findViewById(R.id.textViewExp24a);
        txtVwExp25=(TextView)findViewById(R.id.textViewExp25);
        txtVwExp26=(TextView)findViewById(R.id.textViewExp26);
        txtVwExp27=(TextView)findViewById(R.id.textViewExp27);
        txtVwExp28=(TextView)findViewById(R.id.textViewExp28);
        txtVwExp33=(TextView)findViewById(R.id.textViewExp33);
        txtVwExp36=(TextView)findViewById(R.id.textViewExp36);
        txtVwExp37=(TextView)findViewById(R.id.textViewExp37);

        txtVwFormula1 = (TextView) findViewById(R.id.txtVwFormula1);
        txtVwFormula2 = (TextView) findViewById(R.id.txtVwFormula2);

        txtVwFormula1.setOnClickListener(new FormulaClickListener());
        txtVwFormula2.setOnClickListener(new FormulaClickListener());

        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewQues), "Drag any vertex to change the dimensions"+
                " of the triangle and observe the calculation of its area"+
                " using the two formulae.", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx,txtVwFormula1, "Using Area of\nTriangle Formula", 18, 'R', false);
        mathUtilObj.applyFontToView(ctx,txtVwFormula2, "Using Heron\u2019s\nFormula", 18, 'R', false);
        mathUtilObj.applyFontToView(ctx,txtVwDimen, "a = 7, b = 11, c = 6, h = 3.4", 20, 'R', true);

        // Starting vertices in grid cells are (11,3), (17,10) and (6,10), so the base from vertex
        // 2 to vertex 1 lies flat on row 10.
        shapeCoords=new Integer[][]{{BLOCK_SIZE*11,BLOCK_SIZE*3},
                {BLOCK_SIZE*17,BLOCK_SIZE*10},{BLOCK_SIZE*6,BLOCK_SIZE*10}};

        isFormula1 = true;
        canvasDimen=new int[]{-1, -1};
        baseCoords=new float[2];
        sideCoords=new float[2];
        typeface=mathUtilObj.loadFont(ctx, true, 'B');
        txtColor=ContextCompat.getColor(ctx, R.color.text_color);
        lineColor=ContextCompat.getColor(ctx, R.color.line_color);
        otherLineColor=ContextCompat.getColor(ctx, R.color.otherline_color);

        // Projects the apex onto the base line. With the starting vertices, A = 11 blocks, B = 0,
        // dot = 5 × 11 = 55 and len_sq = 121, so param is about 0.45. The foot is about (11, 10)
        // blocks, inside the base, so no extension marker is needed.
        returnBasePoints(shapeCoords[0][0],shapeCoords[0][1],
                shapeCoords[2][0],shapeCoords[2][1],
                shapeCoords[1][0],shapeCoords[1][1]);

        // The altitude from the apex to its foot is added before the polygon.
        canvasObj.addFloatLine(ctx, canvasLayout,
                new float[][]{{shapeCoords[0][0], shapeCoords[0][1]}, baseCoords},
                otherLineColor, STROKESIZE);
        canvasObj.addPolygon(ctx, canvasLayout, shapeCoords, lineColor, STROKESIZE);

        // Every distance call here passes x1, x2 and then y1, y2. displayTxt(true) below
        // recomputes h the same way.
        lengthH=(float)mathUtilObj.distance(shapeCoords[0][0],
                (int) baseCoords[0],
                shapeCoords[0][1],
                (int) baseCoords[1])/BLOCK_SIZE;

        createVertices();
        displayTxt(true);
        insertInitTxt();
    }

    /**
     * Adds the a, b, c and h labels next to their segments and refreshes the value text views.
     * With condition true, the lengths are recomputed from shapeCoords and baseCoords. With false,
     * the values last written by isValidCase are used, which is how the drag path and the Heron
     * tab call it right after that check.
     */
    private void displayTxt(boolean condition) {
        // Label a sits on the apex to vertex 1 side, b on the base, c on vertex 2 to the apex, and
        // h on the altitude. Before the first touch canvasDimen is -1, and integer -1/2 is 0, so
        // offsetPoint then gets 0 for both halves.
        canvasObj.addTextLabel(ctx, canvasLayout, -1,
                mathUtilObj.offsetPoint(shapeCoords[0][0],shapeCoords[1][0],
                        shapeCoords[0][1],shapeCoords[1][1], canvasDimen[0]/2, canvasDimen[1]/2),
                "a", txtColor, CANVAS_TXTSIZE, 255, typeface);
        canvasObj.addTextLabel(ctx, canvasLayout, -1,
                mathUtilObj.offsetPoint(shapeCoords[1][0],shapeCoords[2][0],
                        shapeCoords[1][1],shapeCoords[2][1], canvasDimen[0]/2, canvasDimen[1]/2),
                "b", txtColor, CANVAS_TXTSIZE, 255, typeface);
        canvasObj.addTextLabel(ctx, canvasLayout, -1,
                mathUtilObj.offsetPoint(shapeCoords[2][0],shapeCoords[0][0],
                        shapeCoords[2][1],shapeCoords[0][1], canvasDimen[0]/2, canvasDimen[1]/2),
                "c", txtColor, CANVAS_TXTSIZE, 255, typeface);
        canvasObj.addTextLabel(ctx, canvasLayout, -1,
                mathUtilObj.offsetPoint(shapeCoords[0][0],(int) baseCoords[0],
                        shapeCoords[0][1],(int) baseCoords[1], canvasDimen[0]/2, canvasDimen[1]/2),
                "h", txtColor, CANVAS_TXTSIZE, 255, typeface);

        if(condition) {
            lengthA = (float) mathUtilObj.distance(shapeCoords[0][0], shapeCoords[1][0],
                    shapeCoords[0][1], shapeCoords[1][1]) / BLOCK_SIZE;
            lengthB = (float) mathUtilObj.distance(shapeCoords[1][0], shapeCoords[2][0],
                    shapeCoords[1][1], shapeCoords[2][1]) / BLOCK_SIZE;
            lengthC = (float) mathUtilObj.distance(shapeCoords[2][0], shapeCoords[0][0],
                    shapeCoords[2][1], shapeCoords[0][1]) / BLOCK_SIZE;
            lengthH = (float) mathUtilObj.distance(shapeCoords[0][0], (int) baseCoords[0],
                    shapeCoords[0][1], (int) baseCoords[1]) / BLOCK_SIZE;

            lengthA = trimFloatDecimalPts(lengthA);
            lengthB = trimFloatDecimalPts(lengthB);
            lengthC = trimFloatDecimalPts(lengthC);
            lengthH = trimFloatDecimalPts(lengthH);
        }

        // Lengths print through Float.toString, so a whole length such as 11 shows as 11.0.
        String txtDimen = new StringBuilder("a = ").append(lengthA).append(" units, b = ").append(lengthB).append(" units, c = ").append(lengthC).append(" units, h = ").toString();
        txtDimen = txtDimen + lengthH + " units";
        txtVwDimen.setText(txtDimen);

        /* using area of triangle formula */
        txtVwExp17.setText(new StringBuilder(" \u00d7 ").append(lengthB).append(" \u00d7 ").append(lengthH).toString());
        // Area by half base times height, rounded. With b = 11 and h = 7 this gives 38.5.
        txtVwExp18.setText(new StringBuilder("  = ").append(trimFloatDecimalPts(.5f * lengthB * lengthH))
                .append(" square units").toString());

        if(!isFormula1) {
            /* using heron's formula */
            lengthS = trimFloatDecimalPts((lengthA + lengthB + lengthC) / 2f);
            lengthSA = trimFloatDecimalPts(lengthS-lengthA);
            lengthSB = trimFloatDecimalPts(lengthS-lengthB);
            lengthSC = trimFloatDecimalPts(lengthS-lengthC);

            String txtProb=" "+lengthA+" + "+lengthB+" + ";
            txtProb= txtProb + lengthC + " ";
            mathUtilObj.applyFontToView(ctx, txtVwExp24a, txtProb, 20, 'R', false);
            txtVwExp25.setText(new StringBuilder("  = ").append(lengthS).append(" units").toString());
            txtVwExp26.setText(new StringBuilder("  s - a = ").append(lengthSA).append
                    (" units").toString());
            txtVwExp27.setText(new StringBuilder("  s - b = ").append(lengthSB).append(" units").toString());
            txtVwExp28.setText(new StringBuilder("  s - c = ").append(lengthSC).append(" units").toString());
            txtVwExp33.setText(new StringBuilder("  ").append(lengthS).
                    append(" \u00d7 ").append(lengthSA).append(" \u00d7 ").append(lengthSB).append(" \u00d7 ")
                    .append(lengthSC).toString());

            float areaTri = trimFloatDecimalPts((float) Math.sqrt(lengthS * lengthSA * lengthSB * lengthSC));
            String strAreaTri = String.valueOf(areaTri);
            // Counts the digits after the point in the printed area. 12.34 gives 5 - 2 - 1 = 2 and
            // 38.5 gives 4 - 2 - 1 = 1. The rounding note is shown only when there are exactly
            // two.
            int count_02 = strAreaTri.length() - strAreaTri.indexOf(".") -1;
            boolean condition_01 = count_02 == 2?    true  :   false;

            txtVwExp36.setText("    = " + areaTri+ " square units");
            txtVwExp37.setVisibility(condition_01?   View.VISIBLE :  View.INVISIBLE);
        }
    }

    /**
     * Writes the fixed formula text and the starting values once, applying the font to each view.
     * Later refreshes in displayTxt change only the value views, through setText. It reads the
     * length fields, so it must run after displayTxt(true).
     */
    private void insertInitTxt() {
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp11), "Area of the triangle,", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp12), "A = ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp13a), " 1 ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp13b), " 2 ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp14), " \u00d7 Base \u00d7 Height", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp012), "   = ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp013a), " 1 ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp013b), " 2 ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp014), " \u00d7 b \u00d7 h", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp15), "   = ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp16a), " 1 ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp16b), " 2 ", 20, 'R', false);

        mathUtilObj.applyFontToView(ctx, txtVwExp17,
                new StringBuilder(" \u00d7 ").append(lengthB).append(" \u00d7 ").append(lengthH).toString(), 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, txtVwExp18,
                new StringBuilder("   = ").append(.5f * lengthB * lengthH)
                .append(" square units").toString(), 20, 'R', false);

        /* using heron's formula */
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp21), "s = ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp22a), " a + b + c ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp22b), " 2 ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp23), "  = ", 20, 'R', false);

        String txtProb=" "+lengthA+" + "+lengthB+" + ";
        txtProb= txtProb + lengthC + " ";
        mathUtilObj.applyFontToView(ctx, txtVwExp24a, txtProb, 20, 'R', false);

        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp24b), " 2 ", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, txtVwExp25, "  = " + lengthS + " units", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, txtVwExp26, "  s - a = " + lengthSA + " units", 20, 'R', true);
        mathUtilObj.applyFontToView(ctx, txtVwExp27, "  s - b = " + lengthSB + " units", 20, 'R', true);
        mathUtilObj.applyFontToView(ctx, txtVwExp28, "  s - c = " + lengthSC + " units", 20, 'R', true);

        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp29), "  Therefore, area of the triangle,", 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp30), "  A = ", 20, 'R', true);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp31), "  s(s - a)(s - b)(s - c)", 20, 'R', true);
        mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewExp32), "    = ", 20, 'R', true);
        mathUtilObj.applyFontToView(ctx, txtVwExp33, new StringBuilder("  ").append(lengthS).append(" \u00d7 ").append(lengthSA).
                append(" \u00d7 ").append(lengthSB).append(" \u00d7 ").append(lengthSC).toString(), 20, 'R', true);

        float area_Tri = (float)Math.sqrt(lengthS * lengthSA * lengthSB * lengthSC);
        mathUtilObj.applyFontToView(ctx, txtVwExp36,
                new StringBuilder("    = ").append(trimFloatDecimalPts(area_Tri))
                        .append(" square units").toString(), 20, 'R', true);
        // Smaller italic note whose visibility displayTxt switches on the digit count of the Heron
        // area.
        mathUtilObj.applyFontToView(ctx, txtVwExp37, "     (rounded off to two decimal places)", 18, 'I', false);
    }

    /**
     * Recomputes all four lengths from the current shapeCoords and baseCoords, rounded, and stores
     * them in the fields even when it returns false. baseCoords must already match shapeCoords. It
     * rejects an altitude shorter than one grid block, and any triangle where one side is at least
     * the sum of the other two. For example, 3, 4, 7 fails because 3 + 4 <= 7, and that check also
     * covers collinear vertices.
     */
    private boolean isValidCase() {
        lengthH=(float)mathUtilObj.distance(shapeCoords[0][0],
                (int) baseCoords[0],
                shapeCoords[0][1],
                (int) baseCoords[1])/BLOCK_SIZE;

        lengthA=(float)mathUtilObj.distance(shapeCoords[0][0], shapeCoords[1][0],
                shapeCoords[0][1], shapeCoords[1][1])/BLOCK_SIZE;
        lengthB=(float)mathUtilObj.distance(shapeCoords[1][0], shapeCoords[2][0],
                shapeCoords[1][1], shapeCoords[2][1])/BLOCK_SIZE;
        lengthC=(float)mathUtilObj.distance(shapeCoords[2][0], shapeCoords[0][0],
                shapeCoords[2][1], shapeCoords[0][1])/BLOCK_SIZE;

        lengthA = trimFloatDecimalPts(lengthA);
        lengthB = trimFloatDecimalPts(lengthB);
        lengthC = trimFloatDecimalPts(lengthC);
        lengthH = trimFloatDecimalPts(lengthH);

        // h below 1 means the apex is within one block of the base line.
        if(lengthH<1f) {
            return false;
        }

        if(lengthA+lengthB<=lengthC) {
            return false;
        }

        if(lengthA+lengthC<=lengthB) {
            return false;
        }

        if(lengthB+lengthC<=lengthA) {
            return false;
        }

        return true;
    }

    /**
     * Clamps the drag point to stay one block inside each canvas edge. With BLOCK_SIZE 24 and
     * width 500, x = 490 becomes 476, which is not a multiple of 24, so a clamped vertex can sit
     * off the grid.
     */
    private void restrictMovement() {
        if(endX<BLOCK_SIZE) {
            endX=BLOCK_SIZE;
        }
        else if(endX>canvasDimen[0]-BLOCK_SIZE) {
            endX=canvasDimen[0]-BLOCK_SIZE;
        }

        if(endY<BLOCK_SIZE) {
            endY=BLOCK_SIZE;
        }
        else if(endY>canvasDimen[1]-BLOCK_SIZE) {
            endY=canvasDimen[1]-BLOCK_SIZE;
        }
    }

    /**
     * Handles the drag gesture: DOWN picks a vertex, MOVE applies and draws positions that pass
     * the check, and UP sets the vertex to the last position that passed.
     */
    class CanvasTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = (int) (event.getX());
                    startY = (int) (event.getY());
                    // Snaps down to the grid. For example, x = 70 with BLOCK_SIZE 24 gives 70 - 22
                    // = 48.
                    startX = startX - (startX % BLOCK_SIZE);
                    startY = startY - (startY % BLOCK_SIZE);

                    // Width and height are read once, on the first touch, when the layout has been
                    // measured.
                    if(canvasDimen[0] == -1 || canvasDimen[1] == -1) {
                        canvasDimen[0] = canvasLayout.getWidth();
                        canvasDimen[1] = canvasLayout.getHeight();
                    }
                    modCornerVal = -1;
                    // A vertex is picked when the snapped point lies in the two-block square
                    // around it, with the lower edges inclusive. The loop has no break, so if two
                    // vertices qualify the higher index wins.
                    for(int i = 0; i < shapeCoords.length; i++) {
                        if(startX >= (shapeCoords[i][0] - BLOCK_SIZE) &&
                                startX < (shapeCoords[i][0] + BLOCK_SIZE) &&
                                startY >= (shapeCoords[i][1] - BLOCK_SIZE) &&
                                startY < (shapeCoords[i][1] + BLOCK_SIZE)) {
                            startX=shapeCoords[i][0];
                            startY=shapeCoords[i][1];
                            modCornerVal=i;
                            // last valid position of the picked vertex, restored on release
                            prevX=startX;
                            prevY=startY;
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    endX = (int) (event.getX());
                    endY = (int) (event.getY());
                    endX = endX - (endX % BLOCK_SIZE);
                    endY = endY - (endY % BLOCK_SIZE);
                    restrictMovement();

                    // A touch that missed every vertex only updates endX and endY.
                    if(modCornerVal!=-1) {
                        // The row is replaced before validation. A rejected position stays in
                        // shapeCoords until a later accepted move or ACTION_UP overwrites it,
                        // while the canvas keeps showing the last accepted shape.
                        shapeCoords[modCornerVal]=new Integer[]{endX, endY};
                        // The altitude foot must be recomputed before isValidCase, which measures
                        // h from baseCoords. true means the foot lies beyond one end of the base.
                        boolean isBase=returnBasePoints(shapeCoords[0][0],shapeCoords[0][1],
                                shapeCoords[2][0],shapeCoords[2][1],
                                (int)shapeCoords[1][0],(int)shapeCoords[1][1]);
                        if(isValidCase()) {
                            /*add components to layout*/
                            canvasLayout.removeAllViews();
                            if(isBase) {
                                // Marker from the nearer base end to the foot, showing the
                                // extended base when the angle at that end is obtuse.
                                canvasObj.addPointMarker(ctx, canvasLayout, -1,
                                        new float[][]{sideCoords, baseCoords}, otherLineColor, STROKESIZE);
                            }
                            canvasObj.addFloatLine(ctx, canvasLayout, new float[][]{
                                            {shapeCoords[0][0], shapeCoords[0][1]}, baseCoords},
                                    otherLineColor, STROKESIZE);
                            canvasObj.addPolygon(ctx, canvasLayout, shapeCoords, lineColor, STROKESIZE);
                            createVertices();
                            // false reuses the lengths isValidCase has just written.
                            displayTxt(false);
                            // Only a shape that passed validation becomes the new fallback
                            // position.
                            prevX = endX;
                            prevY = endY;
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if(modCornerVal!=-1) {
                        // Restores the last accepted position, which equals the drop point when
                        // the final move was accepted. It then recomputes baseCoords so the stored
                        // model matches the drawn triangle.
                        shapeCoords[modCornerVal]=new Integer[]{prevX, prevY};
                        returnBasePoints(shapeCoords[0][0],shapeCoords[0][1],
                                shapeCoords[2][0],shapeCoords[2][1],
                                shapeCoords[1][0],shapeCoords[1][1]);
                    }
                    break;
            }
            // Consuming every event keeps MOVE and UP arriving for this gesture.
            return true;
        }
    }

    /**
     * Projects (x1, y1) onto the line through (x2, y2) and (x3, y3). param is the position along
     * that line, 0 at (x2, y2) and 1 at (x3, y3), and the foot goes to baseCoords truncated to
     * whole pixels. When param falls outside 0 to 1, the nearer end goes to sideCoords and it
     * returns true. Equal base ends give len_sq 0, so param stays -1, the foot equals (x2, y2),
     * and it returns true.
     */
    private boolean returnBasePoints(int x1, int y1, int x2, int y2, int x3, int y3) {
        int A=x3-x2;
        int B=y3-y2;
        int dot = (x1 - x2)*A + (y1 - y2)*B;
        int len_sq = A*A+B*B;
        double param = -1;
        if(len_sq != 0) {
            param = dot/(double)len_sq;
        }

        boolean condition_01=false;
        baseCoords[0] = (int) (x2 + param*A);
        baseCoords[1] = (int) (y2 + param*B);
        // For a base from (0,0) to (10,0) and a point at (-4,5): dot = -40, len_sq = 100 and param
        // = -0.4. The foot is (-4,0) and sideCoords is (0,0).
        if(param < 0) {
            sideCoords=new float[]{x2,y2};
            condition_01=true;
        }
        else if(param > 1) {
            sideCoords=new float[]{x3,y3};
            condition_01=true;
        }
        return condition_01;
    }

    /**
     * Rounds to at most two decimals with DecimalFormat's default half-even mode, drops trailing
     * zeros, then parses the text back. For example, 9.2195 becomes "9.22", 7.0 becomes "7", and
     * 0.125 becomes 0.12. US symbols keep the separator a dot, so Float.valueOf can parse the text
     * under any device locale.
     */
    public float trimFloatDecimalPts(float value) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.valueOf(decimalFormat.format(value));
    }

    /**
     * Switches between the two formula panels. The chosen tab is disabled and darkened and its
     * panel shown while the other is hidden, and then the canvas and text are rebuilt.
     */
    class FormulaClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.txtVwFormula1:
                    isFormula1 = true;
                    break;
                case R.id.txtVwFormula2:
                    isFormula1 = false;
                    break;
                default:
                    break;
            }

            // The active tab is disabled, so clicking it again does nothing.
            txtVwFormula1.setEnabled(!isFormula1);
            txtVwFormula2.setEnabled(isFormula1);

            layoutFormula1.setVisibility(isFormula1? View.VISIBLE : View.INVISIBLE);
            layoutFormula2.setVisibility(isFormula1? View.INVISIBLE : View.VISIBLE);

            txtVwFormula1.setBackgroundColor(Color.parseColor(isFormula1 ?
                    "#795548" : "#D7CCC8"));
            txtVwFormula2.setBackgroundColor(Color.parseColor(isFormula1 ?
                    "#D7CCC8" : "#795548"));
            txtVwFormula1.setTextColor(isFormula1 ? 0xFFFFFFFF : 0xFF000000);
            txtVwFormula2.setTextColor(isFormula1 ? 0xFF000000 : 0xFFFFFFFF);

            // isValidCase refreshes the lengths first. Passing isFormula1 recomputes them again
            // for the first panel, while for the Heron panel it uses them as they are and fills in
            // the Heron values.
            if(isValidCase()) {
                canvasLayout.removeAllViews();
                // The return value decides whether the extended-base marker is drawn.
                if(returnBasePoints(shapeCoords[0][0],shapeCoords[0][1],
                        shapeCoords[2][0],shapeCoords[2][1],
                        shapeCoords[1][0],shapeCoords[1][1])) {
                    canvasObj.addPointMarker(ctx, canvasLayout, -1,
                            new float[][]{sideCoords, baseCoords}, otherLineColor, STROKESIZE);
                }
                canvasObj.addFloatLine(ctx, canvasLayout, new float[][]{
                                {shapeCoords[0][0], shapeCoords[0][1]}, baseCoords},
                        otherLineColor, STROKESIZE);
                canvasObj.addPolygon(ctx, canvasLayout, shapeCoords, lineColor, STROKESIZE);
                createVertices();
                displayTxt(isFormula1);
            }
        }
    }
}
