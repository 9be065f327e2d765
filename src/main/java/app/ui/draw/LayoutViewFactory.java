/*
 * A shared factory that builds custom drawing views, adds each to the given RelativeLayout and
 * usually returns it. Point arguments are read only from rows 0 and 1, each taken as an (x, y)
 * pair, so callers must supply at least two rows. Some methods pass the view id into the view's
 * constructor, while others call setId after adding; marker methods skip setId when the id is -1.
 * The list-building methods copy array rows into ArrayLists, sharing the same row arrays rather
 * than cloning them.
 */
package app.ui.draw;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.DashedLineView;
import app.quiz.drawing.GridView2;
import app.quiz.drawing.LabelView;
import app.quiz.drawing.LabeledLine;
import app.quiz.drawing.PolygonView;

import java.util.ArrayList;

public class LayoutViewFactory {
    public static LayoutViewFactory instance;
    /**
     * The context is not stored; the instance holds no state.
     */
    public LayoutViewFactory(Context context) {

    }
    /**
     * Creates the factory on the first call; later calls return that same instance, and their
     * context argument goes unused.
     */
    public static LayoutViewFactory getInstance(Context context) {
        if (instance == null) {
            instance = new LayoutViewFactory(context);
        }
        return instance;
    }

    /**
     * Builds an arc with a fixed stroke of getDpAsPixelX(2).
     */
    public ArcView addPath(Context context, RelativeLayout layout, int[] position, int start, int sweep, int x, int y) {
        ArcView view = new ArcView(context, position, start, sweep,x,y, ResourceUtil.getDpAsPixelX(2));
        layout.addView(view);
        return view;
    }

    public ArcView addPathWidth(Context context, RelativeLayout layout, int[] position, int start, int sweep,int x, int y, int width) {
        // Here ArcView receives start twice, followed by position, sweep, x, y and the caller's
        // width, a different argument order from addPath.
        ArcView view = new ArcView(context, start,start,position, sweep, x,y,width);
        layout.addView(view);
        return view;
    }

    public ArcView addPathFilled(Context context, RelativeLayout layout, int[] position, int start, int sweep,int x, int y, boolean fill) {
        // Same as addPath, with the fill flag passed on.
        ArcView view = new ArcView(context, position, start, sweep,x,y, ResourceUtil.getDpAsPixelX(2),fill);
        layout.addView(view);
        return view;
    }



    public CircleView addRingView(Context context, RelativeLayout layout , int viewId, int dimension,int[] fill,int x) {
        // CircleView gets the fixed values 255, -1 and true; the id is set after the view is
        // added.
        CircleView gridView = new CircleView(context, dimension, fill, x, 255,-1 , true);
        layout.addView(gridView);
        gridView.setId(viewId);
        return gridView;
    }

    public CircleView addRing(Context context, RelativeLayout layout , int viewId,int[] dimension,int x, int size,int dim, boolean avail) {
        // The viewId goes into the CircleView constructor, and setId is not called here.
        CircleView gridView = new CircleView(context, viewId, dimension, x, size,dim, avail);
        layout.addView(gridView);
        return gridView;
    }



    /**
     * Draws a dashed line from points[0] to points[1] inside the given layout; a viewId of -1
     * leaves the view's id unset.
     */
    public DashedLineView addPointMarker(Context context, RelativeLayout objectViewToRemove, int viewId, float[][] points,int x,int y) {
        DashedLineView dashedPointLine = new DashedLineView(context, points[0][0], points[0][1], points[1][0], points[1][1],x,y);
        objectViewToRemove.addView(dashedPointLine);
        if(viewId != -1) {
            dashedPointLine.setId(viewId);
        }
        return dashedPointLine;
    }

    /**
     * The int-coordinate form of addPointMarker.
     */
    public DashedLineView addIntPointMarker(Context context, RelativeLayout objectViewToRemove, int viewId, int[][] points,int x,int y) {
        DashedLineView dashedPointLine = new DashedLineView(context, points[0][0], points[0][1], points[1][0], points[1][1],x,y);
        objectViewToRemove.addView(dashedPointLine);
        if(viewId != -1) {
            dashedPointLine.setId(viewId);
        }
        return dashedPointLine;
    }

    /**
     * Unlike the marker methods, this always calls setId, even for -1, and passes the extra x2 to
     * LabeledLine.
     */
    public LabeledLine addLabeledPoint(Context context, RelativeLayout objectViewToRemove, int viewId, int[][] points,int x,int y,int x2) {
        LabeledLine labeledPointLine = new LabeledLine(context, points[0][0], points[0][1], points[1][0], points[1][1],x,y, x2);
        objectViewToRemove.addView(labeledPointLine);
        labeledPointLine.setId(viewId);
        return labeledPointLine;
    }



    /**
     * Adds a line with no id set.
     */
    public LabeledLine addFloatLine(Context context, RelativeLayout sketchLayout, float[][] points,int x,int y) {
        LabeledLine labeledLine = new LabeledLine(context, points[0][0],  points[0][1], points[1][0],  points[1][1],x,y);
        sketchLayout.addView(labeledLine);
        return labeledLine;
    }

    public LabeledLine addLine(Context context, RelativeLayout sketchLayout, int[][] points,int x,int y) {
        LabeledLine labeledLine = new LabeledLine(context, points[0][0],  points[0][1], points[1][0],  points[1][1],x,y);
        sketchLayout.addView(labeledLine);
        return labeledLine;
    }

    /**
     * PolygonView receives x twice, then 0, then y.
     */
    public PolygonView addPolygon(Context context, RelativeLayout rl, Integer[][] points,int x,int y) {
        ArrayList<Integer[]> pointsList = new ArrayList<>();
        for(int i =0; i < points.length; i++) {
            pointsList.add(points[i]);
        }
        PolygonView polygonView = new PolygonView(context, pointsList,x,x,0,y);
        rl.addView(polygonView);
        return polygonView;
    }

    /**
     * Passes x, y and z straight to PolygonView.
     */
    public PolygonView addPolygonStyled(Context context, RelativeLayout rl, Integer[][] points,int x,int y,int z) {
        ArrayList<Integer[]> pointsList = new ArrayList<>();
        for(int i =0; i < points.length; i++) {
            pointsList.add(points[i]);
        }
        PolygonView polygonView = new PolygonView(context, pointsList, x, y, z);
        rl.addView(polygonView);
        return polygonView;
    }


    /**
     * After adding the label, sets its id and uses the same text String as its tag.
     */
    public LabelView addTextLabel(Context context, RelativeLayout rl, int viewId, Integer[] pos, String text, int dim, int alpha, int chained, Typeface thinLin) {
        LabelView labelView = new LabelView(context, pos,text,dim,alpha, chained,thinLin);
        rl.addView(labelView);
        labelView.setId(viewId);
        labelView.setTag(text);
        return labelView;
    }

    /**
     * texts must have at least as many entries as pos: extra texts are ignored, and too few throw
     * ArrayIndexOutOfBoundsException.
     */
    public LabelView addTextShape(Context context, RelativeLayout rl, int viewId, Integer[][] pos, String[] texts,int dim,int length, int width) {
        ArrayList<Integer[]> posList = new ArrayList<>();
        ArrayList<String> textList = new ArrayList<>();
        for(int i=0;i < pos.length;i++) {
            posList.add(pos[i]);
            textList.add(texts[i]);
        }
        LabelView labelView = new LabelView(context, posList,textList,dim,length,width);
        rl.addView(labelView);
        labelView.setId(viewId);
        return labelView;
    }


    /**
     * Same as addTextShape but passes the Typeface to LabelView.
     */
    public LabelView addTextShapeFont(Context context, RelativeLayout rl, int viewId, Integer[][] pos, String[] texts,int dim,int length, int width, Typeface thinLin) {
        ArrayList<Integer[]> posList = new ArrayList<>();
        ArrayList<String> textList = new ArrayList<>();
        for(int i=0;i < pos.length;i++) {
            posList.add(pos[i]);
            textList.add(texts[i]);
        }
        LabelView labelView = new LabelView(context, posList,textList,dim,length,width,thinLin);
        rl.addView(labelView);
        labelView.setId(viewId);
        return labelView;
    }

    /**
     * length goes through ResourceUtil.getScaledTextSize, the last argument is a fixed 200, and no
     * id is set.
     */
    public LabelView addTextBox(Context context, RelativeLayout rl, Integer[][] pos, String[] texts,int dim,int length) {
        ArrayList<Integer[]> posList = new ArrayList<>();
        ArrayList<String> textList = new ArrayList<>();
        for(int i=0;i < pos.length;i++) {
            posList.add(pos[i]);
            textList.add(texts[i]);
        }
        LabelView labelView = new LabelView(context, posList,textList,dim, ResourceUtil.getScaledTextSize(length), 200);
        rl.addView(labelView);
        return labelView;
    }

    /**
     * The viewId goes into the GridView2 constructor; nothing is returned.
     */
    public void addDot(Context context, RelativeLayout rl, int viewId) {
        GridView2 gridView = new GridView2(context, viewId);
        rl.addView(gridView);
    }

    /**
     * Adds a 20x20 pixel image centered on (imgX, imgY) by subtracting half its size, rotated by
     * rot degrees about its center.
     */
    public void addImageMarker(Context context, RelativeLayout rl, int rot, int imgX, int imgY ,int viewId) {
        ImageView img = new ImageView(context);
        img.setLayoutParams(new RelativeLayout.LayoutParams(20,20));
        img.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_45"));
        rl.addView(img);
        img.setId(viewId);
        img.setX(imgX - 10);
        img.setY(imgY -10);
        img.setRotation(rot);
    }

    /**
     * Colors and id are set before the view is added, unlike most methods here.
     */
    public void addColoredCircle(Context context, RelativeLayout rl, int viewId, int dimension,int sized, int[] colors,int alpha) {
        GridView2 gridView2 = new GridView2(context, dimension,sized, colors);
        gridView2.setColors(alpha);
        gridView2.setId(viewId);
        rl.addView(gridView2);
    }

    /**
     * viewId, dimension and dim are all passed to the GridView2 constructor.
     */
    public void addSizedCircle(Context context, RelativeLayout rl, int viewId, int dimension,int[] dim) {
        GridView2 gridView2 = new GridView2(context, viewId,dimension, dim);
        rl.addView(gridView2);
    }

    /**
     * The shortest GridView2 form, with the id passed in the constructor.
     */
    public void addSimpleCircle(Context context, RelativeLayout rl, int viewId, int[] dim) {
        GridView2 gridView2 = new GridView2(context, viewId, dim);
        rl.addView(gridView2);

    }

    /**
     * Same as addLine but also sets the id.
     */
    public LabeledLine addLineWithId(Context context, RelativeLayout rl, int viewId, int[][] points,int dimX,int dimY) {
        LabeledLine labeledLine = new LabeledLine(context, points[0][0],points[0][1],points[1][0],points[1][1], dimX,dimY);
        rl.addView(labeledLine);
        labeledLine.setId(viewId);
        return labeledLine;
    }
}
