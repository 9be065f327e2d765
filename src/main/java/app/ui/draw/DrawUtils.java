/*
 * Geometry, text-editing and styling helpers for a drawing screen, reached through one lazily
 * created shared instance whose methods keep no state between calls. The angle, rotation, distance
 * and hit-test methods work on integer coordinates and truncate their results to int. Many
 * offsets, radii and point lists go through ResourceUtil.getDpAsPixelX before use. The font
 * methods turn a serif flag and a style letter into a file under the assets "font/" folder and
 * apply it with a DIP text size. The background methods build GradientDrawable or scaled Bitmap
 * backgrounds and set them on the given view.
 */
package app.ui.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DrawUtils {
    public static DrawUtils instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the class
     * has no other fields, so any instance behaves the same.
     */
    public static DrawUtils getInstance() {
        if(instance == null) {
            instance = new DrawUtils();
        }
        return instance;
    }
    /**
     * Returns 1 for [0,90) or [-360,-270), 2 for [90,180) or [-270,-180), 3 for [180,270) or
     * [-180,-90), and 4 for everything else, including [270,360), [-90,0) and any value beyond
     * ±360; for example -100 gives 3 and 300 gives 4.
     */
    public int quadrantOf(int rot) {
        int quad = 4;
        if (
               (rot >= 0 && rot < 90)
               ||
            (rot < -270 && rot >= -360)
        ) {
            quad = 1;

        } else if (
            (rot >= 90 && rot < 180)
               || (rot < -180 && rot >= -270)
        ) {
            quad = 2;
        } else if (
            (rot >= 180 && rot < 270)
             || (rot < -90 && rot >= -180)
        ) {
            quad = 3;
        }
        return quad;
    }

    /**
     * Rounds from down to a multiple of by (toward zero, because Java's % keeps the sign), then
     * clamps the result into [by, max]; by must not be zero, or % throws ArithmeticException. With
     * by=10 and max=50: 37 gives 30, 55 gives 50, and 5 becomes 0 and is raised to 10.
     */
    public int snapToStep(int from, int by, int max) {
        from = from - from % by;
            if(from <= by) {
                from=by;
            } else if(from >=max) {
                from=max;
            }
        return from;
    }


    /**
     * Treats (or1, or2) as the start point and (or3, or4) as the end point, and returns the
     * direction from start to end in whole degrees.
     */
    public int angleDegrees(int or1, int or2, int or3, int or4) {
        // atan2 takes dy first and returns (-180,180], so negative results are shifted into
        // [0,360); from (0,0) to (10,-10) gives -45, which becomes 315.
        double angle = Math.toDegrees(Math.atan2(or4 - or2, or3 - or1));
          if (angle < 0) {
            angle  += 360;
          }
          return (int) angle;
      }

    /**
     * Removes the character just before caret position at, moves the caret back by one and returns
     * the new caret; at must lie between 0 and the text length.
     */
    public int deleteCharAt(EditText from,int at) {
        String selected = from.getText().toString();
        // At position 0 nothing precedes the caret, so the text stays whole and the caret stays at
        // 0.
        if(at == 0) {
            selected = selected.substring(0, selected.length());
        } else if(at < selected.length()) {
            // Cuts out index at-1: "abcd" with at=2 becomes "a"+"cd" = "acd", and the caret moves
            // to 1.
            selected = selected.substring(0,at -1) + selected.substring(at, selected.length());
        } else {
            // When at equals the length, the last character is dropped: "abcd" with at=4 gives
            // "abc" and caret 3.
            selected = selected.substring(0, at - 1);
        }
        if(at > 0) {
            at--;
        }
        from.setText(selected.toString());
        from.setSelection(at);
        return at;
    }

    /**
     * Splices toInsert into the text at index at and puts the caret at at+1, whatever the length
     * of toInsert; at must lie between 0 and the text length. For example "abc" with "X" at 1
     * gives "aXbc" and caret 2.
     */
    public int insertTextAt(EditText from, String toInsert, int at) {
        int incr = at + 1;
        String selected = from.getText().toString();
        if(at < selected.length()) {
            selected = selected.substring(0,at) + toInsert + selected.substring(at, selected.length());
        } else {
            selected = selected.substring(0,at) + toInsert;
        }
        incr = selected.length();
        incr = at + 1;
        from.setText(selected);
        from.setSelection(incr);
        return incr;
    }



    /**
     * Each call creates a new Typeface from the assets with no caching. With serif set, the file
     * comes from the LinLibertine set and otherwise from LinBiolinum; 'R', 'I' and 'B' pick
     * regular, italic and bold, and 'i' and 'b' pick the same files as their capitals.
     */
    public Typeface loadFont(Context con, boolean serif, char type) {
        // This default stays in use whenever type matches no case, so an unknown letter yields the
        // serif regular file even when serif is false.
        String name = "LinLibertine_Rah.ttf";

        if(serif) {
            switch(type) {
                case 'R':
                    name = "LinLibertine_Rah.ttf";
                    break;
                case 'I':
                    name = "LinLibertine_RIah.ttf";
                    break;
                case 'B':
                    name = "LinLibertine_RBah.ttf";
                    break;
                case 'i':
                    name = "LinLibertine_RIah.ttf";
                    break;
                case 'b':
                    name = "LinLibertine_RBah.ttf";
                    break;
            }

        } else {
            // Only this sans branch has an 'r' case; in the serif branch, 'r' falls back to the
            // default, which is already the serif regular file.
            switch(type) {
                case 'R':
                    name = "LinBiolinum_Rah.ttf";
                    break;
                case 'I':
                    name = "LinBiolinum_RIah.ttf";
                    break;
                case 'B':
                    name = "LinBiolinum_RBah.ttf";
                    break;
                case 'i':
                    name = "LinBiolinum_RIah.ttf";
                    break;
                case 'b':
                    name = "LinBiolinum_RBah.ttf";
                    break;
                case 'r':
                    name = "LinBiolinum_Rah.ttf";
                    break;
            }
        }
        Typeface thinLin = Typeface.createFromAsset(con.getAssets(),"font/" + name);
        return thinLin;
    }


    /**
     * Formats rounded with at most dec fraction digits and returns the text of the parsed-back
     * double.
     */
    public String formatDecimals(float rounded, int dec) {
        String pound = "";
                    // Appends one '#' per decimal, so dec=2 gives the pattern "#.##". Because the
                    // integer part is '#', 0.5 formats as ".5", and Double.valueOf turns that back
                    // into "0.5".
                    for(int i =0;i < dec;i++) {
                        pound =ViewHelper.concatStrings(pound,"#");
                    }
        DecimalFormat numberFormat = new DecimalFormat(ViewHelper.concatStrings("#.",pound), DecimalFormatSymbols.getInstance(Locale.US));
        // Parsing back through Double.valueOf relies on the format writing '.' as the
        // separator. It also always yields a decimal point, so 3 becomes "3.0". DecimalFormat
        // rounds HALF_EVEN, so 0.125 gives "0.12".
        return String.valueOf(Double.valueOf(numberFormat.format(rounded)));
    }

    /**
     * Returns the distance between two points divided by len, as text with at most one decimal.
     */
    public String formatDistance(int orX, int left, int orY, int right, int len) {
        int distX = left - orX;

        // The x difference is squared here and handed, together with right and orY, to
        // ViewHelper.addSquaredDifference; the square root of that result is divided by len. If
        // the helper returns 50 and len is 4, sqrt gives 7.07 and the quotient is 1.77.
        float dist = (float) Math.sqrt(ViewHelper.addSquaredDifference(right, orY, distX * distX)) / len;

        // One fraction digit with '.' as the separator, so 1.77 formats as "1.8", which
        // Double.valueOf parses back.
        DecimalFormat numberFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return String.valueOf(Double.valueOf(numberFormat.format(dist)));
     }

    /**
     * Uses the same letter-to-file mapping as loadFont, then sets the text size and the typeface
     * on the EditText.
     */
    public void applyFont(Context con, EditText textToEdit,int size, char type, boolean serif) {
        String name = "LinLibertine_Rah.ttf";
        if(serif) {
            switch(type) {

                case 'I':
                    name = "LinLibertine_RIah.ttf";
                    break;
                case 'B':
                    name = "LinLibertine_RBah.ttf";
                    break;
                case 'R':
                    name = "LinLibertine_Rah.ttf";
                    break;
                case 'b':
                    name = "LinLibertine_RBah.ttf";
                    break;
                case 'i':
                    name = "LinLibertine_RIah.ttf";
                    break;
            }

        } else {
            switch(type) {

                case 'I':
                    name = "LinBiolinum_RIah.ttf";
                    break;
                case 'B':
                    name = "LinBiolinum_RBah.ttf";
                    break;
                case 'R':
                    name = "LinBiolinum_Rah.ttf";
                    break;
                case 'b':
                    name = "LinBiolinum_RBah.ttf";
                    break;
                case 'i':
                    name = "LinBiolinum_RIah.ttf";
                    break;
                case 'r':
                    name = "LinBiolinum_Rah.ttf";
            }
        }
        Typeface thinLin = Typeface.createFromAsset(con.getAssets(),"font/" + name);
        // The size is passed through ResourceUtil.getTextSizeForResolution and read as DIP units,
        // not raw pixels.
        textToEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (ResourceUtil.getTextSizeForResolution(size)));
        textToEdit.setTypeface(thinLin);
    }

    /**
     * Does the same as applyFont for any TextView and also replaces its text.
     */
    public void applyFontToView(Context con, TextView textToEdit,String text, int size, char type, boolean serif) {
        String name = "LinLibertine_Rah.ttf";
        if(serif) {
            switch (type) {

                case 'I':
                    name = "LinLibertine_RIah.ttf";
                    break;
                case 'B':
                    name = "LinLibertine_RBah.ttf";
                    break;
                case 'R':
                    name = "LinLibertine_Rah.ttf";
                    break;
                case 'b':
                    name = "LinLibertine_RBah.ttf";
                    break;
                case 'i':
                    name = "LinLibertine_RIah.ttf";
                    break;
            }

        } else {
            switch (type) {

                case 'I':
                    name = "LinBiolinum_RIah.ttf";
                    break;
                case 'B':
                    name = "LinBiolinum_RBah.ttf";
                    break;
                case 'R':
                    name = "LinBiolinum_Rah.ttf";
                    break;
                case 'b':
                    name = "LinBiolinum_RBah.ttf";
                    break;
                case 'i':
                    name = "LinBiolinum_RIah.ttf";
                    break;
                case 'r':
                    name = "LinBiolinum_Rah.ttf";
            }
        }
        Typeface thinLin = Typeface.createFromAsset(con.getAssets(), "font/" + name);
        textToEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (ResourceUtil.getTextSizeForResolution(size)));
        textToEdit.setTypeface(thinLin);
        textToEdit.setText(text);
    }

    public void setRoundedBackground(View con, int color, float round) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(color);
        // The float radius is truncated to int before getDpAsPixelX, so 4.7 is treated as 4.
        gd.setCornerRadius(ResourceUtil.getDpAsPixelX((int) round));
        con.setBackground(gd);
    }

    public void setStrokedBackground(View con, int fill, int color, int strokeSize, float round) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(fill);
        // Unlike the corner radius, the stroke width is passed to setStroke unconverted.
        gd.setStroke(strokeSize,color);
        gd.setCornerRadius(ResourceUtil.getDpAsPixelX((int) round));
        con.setBackground(gd);
    }

    /**
     * Turns on drawing caching just long enough to build a Bitmap from the source view's cache,
     * then shows that Bitmap in the ImageView.
     */
    public void copyViewToImage(View from, ImageView to) {
        from.setDrawingCacheEnabled(true);
        Bitmap b =  Bitmap.createBitmap(from.getDrawingCache());
        from.setDrawingCacheEnabled(false);
        to.setImageBitmap(b);
    }

    public boolean isNear(int[] compare, int x, int y, int w, int h) {
        // Each axis passes when the value lies strictly within ±w (or ±h) of compare, or equals it
        // exactly; the equality test only matters when w or h is 0 or less. With compare {100,200}
        // and w=10, x=109 passes and x=110 fails.
        return ((x ==  compare[0]) || (x > compare[0] - w && x < compare[0] + w )) &&   ((y ==  compare[1]) || (y > compare[1] - h && y < compare[1] + h ));
    }

    /**
     * Hit-tests the segment's axis-aligned bounding box (open bounds) plus its two exact
     * endpoints, not the distance to the line; on a diagonal from (0,0) to (100,50), the point
     * (50,10) counts as on it.
     */
    public boolean isOnSegment(int[][] line, int x, int y) {
        int minX = line[0][0] > line[1][0] ? line[1][0] : line[0][0];
        int maxX = line[0][0] < line[1][0] ? line[1][0] : line[0][0];
        int minY = line[0][1] > line[1][1] ? line[1][1] : line[0][1];
        int maxY = line[0][1] < line[1][1] ? line[1][1] : line[0][1];
        int stroke = ResourceUtil.getDpAsPixelX(8);
        // A vertical or horizontal segment has a box of zero width on one axis, which no point
        // could strictly fall inside, so that axis is widened to ±getDpAsPixelX(8) around the
        // line.
        if(line[0][0] == line[1][0]) {
            minX = line[0][0]- stroke;
            maxX = line[0][0]+ stroke;
        }
        if(line[0][1] == line[1][1]) {
            minY = line[0][1]- stroke;
            maxY = line[0][1]+ stroke;
        }

        boolean onLine = ((x > minX && x< maxX ) && (y > minY && y< maxY))
                || (x ==  line[0][0] && y ==  line[0][1])
                || (x ==  line[1][0] && y ==  line[1][1]);

        return onLine;
    }

    /**
     * Rotates (p2_1, p2_2) about the pivot by angle degrees with the standard 2D rotation,
     * returning {x, y}.
     */
    public int[] rotatePoint(int pivotX, int pivotY, double angle, int p2_1, int p2_2) {
        double s = Math.cos(Math.toRadians(angle));
        double t = Math.sin(Math.toRadians(angle));
        // Each rotated offset is truncated toward zero before the pivot is added back: (10,0)
        // about (0,0) by 90 gives cos≈6e-17 and sin=1, so x=0 and y=10.
        int x1 = (int) ((p2_1 - pivotX) * s - (p2_2 - pivotY) * t);
        x1 = pivotX + x1;
        int y1 = (int) ((p2_2 - pivotY) * s + (p2_1 - pivotX) * t);
        y1 = pivotY + y1;
        return new int[]{x1,y1};
    }

    /**
     * Returns a new array holding getDpAsPixelX of each element; the input array is left
     * unchanged.
     */
    public int[] scaleAll(int[] from) {
        int[] scaled = new int[from.length];
        for(int i=0;i < from.length;i++) {
            scaled[i] = ResourceUtil.getDpAsPixelX(from[i]);
        }
        return scaled;
    }

    /**
     * Integer division truncates toward zero, so the x values 1 and 2 give a midpoint x of 1.
     */
    public int[] midpoint(int[] pos1, int[] pos2) {
        return new int[]{(pos1[0]+pos2[0])/2, (pos1[1]+pos2[1])/2};
    }

    /** The point where the ray from pos1 through pos2 is extended: as far past pos2 as pos2 is from pos1. */
    public int[] getExtendedPoint(int[] pos1, int[] pos2) {
        // For pos1 (0,0) and pos2 (3,4), the result is (6,8).
        return new int[]{2 * pos2[0] - pos1[0], 2 * pos2[1] - pos1[1]};
    }

    /**
     * Despite the name, the offset is fixed: x moves -22 when it is left of getDpAsPixelX(444) and
     * +12 otherwise, and y moves +22 when it is below getDpAsPixelX(270) and -12 otherwise, each
     * amount passed through getDpAsPixelX.
     */
    public Integer[] randomOffsetPoint(int x, int y) {
        int xOff = (ResourceUtil.getDpAsPixelX(444) > x) ? -ResourceUtil.getDpAsPixelX(22) : ResourceUtil.getDpAsPixelX(12);
        int yOff = (ResourceUtil.getDpAsPixelX(270) < y) ? ResourceUtil.getDpAsPixelX(22) : -ResourceUtil.getDpAsPixelX(12);
        return new Integer[]{x + xOff,y + yOff};
    }

    /**
     * Takes the midpoint of the two x values and of the two y values, and shifts it by an offset
     * chosen against the thresholds off and off1.
     */
    public Integer[] offsetPoint(int XmidL, int XmidR, int YmidL, int YmidR, int off, int off1) {
        int x = (XmidL + XmidR) / 2;
        int y = (YmidL + YmidR) / 2;
        // Only the thresholds go through getDpAsPixelX; the offsets 22 and 12 are passed to
        // ViewHelper.applyOffset unconverted.
        int xOff = (ResourceUtil.getDpAsPixelX(off) > x) ? -22: 12;
        int yOff = (ResourceUtil.getDpAsPixelX(off1) < y) ? 22 : -12;
        return new Integer[]{ViewHelper.applyOffset(xOff, x),ViewHelper.applyOffset(yOff, y)};
    }

    /**
     * Each Integer is unboxed for getDpAsPixelX, so a null element throws NullPointerException.
     */
    public Integer[] scaleIntegers(Integer[] points) {
        Integer[] ps = new Integer[points.length];
        for(int i=0;i<points.length;i++) {
            ps[i] = ResourceUtil.getDpAsPixelX(points[i]);
        }
        return ps;
    }

    /**
     * Only the first two entries of each row are read and converted; every result row has length
     * 2, and a shorter input row throws ArrayIndexOutOfBoundsException.
     */
    public int[][] scalePoints(int[][] points) {
        int[][] ps = new int[points.length][2];
        for(int i=0;i<points.length;i++) {
            ps[i][0] = ResourceUtil.getDpAsPixelX(points[i][0]);
            ps[i][1] = ResourceUtil.getDpAsPixelX(points[i][1]);
        }

        return ps;
    }


    /**
     * The boxed form of scalePoints; rows with null entries fail on unboxing.
     */
    public Integer[][] scalePointsBoxed(Integer[][] points) {
        Integer[][] ps = new Integer[points.length][2];
        for(int i=0;i<points.length;i++) {
            ps[i][0] = ResourceUtil.getDpAsPixelX(points[i][0]);
            ps[i][1] = ResourceUtil.getDpAsPixelX(points[i][1]);
        }

        return ps;
    }

    /**
     * Same as angleDegrees but keeps the fraction, so the result lies in [0,360].
     */
    public double angleDegreesExact(int or1, int or2, int or3, int or4) {
        double angle = Math.toDegrees(Math.atan2(or4 - or2, or3 - or1));
          if (angle < 0) {
            angle  += 360;
          }
          return angle;
      }

    /**
     * Same rounding and clamping as snapToStep.
     */
    public int snapToStepCopy(int from, int by, int max) {
        from = from - from % by;
            if(from <= by) {
                from=by;
            } else if(from >=max) {
                from=max;
            }
        return from;
    }


    /**
     * Returns false as soon as the point lies on the negative side of any edge, and true
     * otherwise, including for an empty array or a point on an edge. This works for convex
     * polygons in a consistent vertex order: with the square (0,0),(0,10),(10,10),(10,0), the
     * point (5,5) gives +50 on every edge, while (15,5) gives -50 on the third edge.
     */
    public boolean isInsidePolygon(int[][] points, int x, int y) {
        boolean p = true;
        int vx, vy, c;

        for (int i = 0; i < points.length; i++)
        {
            // The last vertex wraps back to index 0 to close the polygon.
            vx = (points[(i + 1 > points.length - 1) ? 0 : i + 1][0] - points[i][0]);
            vy = (points[(i + 1 > points.length - 1) ? 0 : i + 1][1] - points[i][1]);
            // cross product of the edge with the vector from the point to the edge's end
            double en = (double) vx * (points[(i + 1 > points.length - 1) ? 0 : i + 1][1] - y) - (double) vy * (points[(i + 1 > points.length - 1) ? 0 : i + 1][0] - x) ;
            // Only a strictly negative cross product rejects the point; a zero, where the point is
            // collinear with the edge, counts as inside.
            c= (en < 0)? -1: 0;
            if(c < 0)
            {
                p= false;
                break;
            }
        }

        return p;
    }


    /**
     * Rotates exactly as rotatePoint does, then adds a fixed offset chosen by the quadrant of the
     * truncated angle, each offset passed through getDpAsPixelX.
     */
    public int[] rotateWithOffset(int pivotX, int pivotY, double angle, int p2_1, int p2_2) {
        double s = Math.cos(Math.toRadians(angle));
        double t = Math.sin(Math.toRadians(angle));
        int x1 = (int) ((p2_1 - pivotX) * s - (p2_2 - pivotY) * t);
        x1 = pivotX + x1;
        int y1 = (int) ((p2_2 - pivotY) * s + (p2_1 - pivotX) * t);
        y1 = pivotY + y1;

        int offX = 0;
        int offY = 0;
        int quadrant = 4;
        // These ranges are closed at the top, unlike quadrantOf: 90 is quadrant 1, 0 falls to 4,
        // 270 is 3, and 271 to 360 fall to 4.
        int rot = (int) angle;

        if (
               (rot > 0 && rot <= 90)
               ||
            (rot < -270 && rot >= -360)
        ) {
            quadrant = 1;
        } else if (
            (rot > 90 && rot <= 180)
               || (rot < -180 && rot >= -270)
        ) {
            quadrant = 2;
        } else if (
            (rot > 180 && rot <= 270)
             || (rot < -90 && rot >= -180)
        ) {
            quadrant = 3;
        }

        // Quadrant 4 keeps offsets (0,0); for example, angle 90 shifts the result by (-18,12)
        // before conversion.
        switch(quadrant) {
            case 1:
                offX = -18;
                offY = 12;
                break;
            case 2:
                offX = -24;
                offY = 16;
                break;
            case 3:
                offX = -6;
                offY = 0;
                break;
        }
        return new int[]{x1 + ResourceUtil.getDpAsPixelX(offX) ,y1 + ResourceUtil.getDpAsPixelX(offY)};
    }

    /**
     * Same computation as formatDistance without the len division, with the square root truncated
     * to int.
     */
    public int distance(int orX, int left, int orY, int right) {
        int distX = left - orX;

        int dist = (int) Math.sqrt(ViewHelper.addSquaredDifference(right, orY, distX * distX));
        return dist;
    }


    /**
     * Applies the same fixed offsets as randomOffsetPoint to the midpoint; (0,100) on x gives
     * x=50, which is left of getDpAsPixelX(444), so it shifts by -getDpAsPixelX(22).
     */
    public Integer[] midpointOffset(int x1, int x2,int y1, int y2) {
        int x = (x1 + x2) / 2;
        int y = (y1 + y2) / 2;
        int xOff = (ResourceUtil.getDpAsPixelX(444) > x) ? -ResourceUtil.getDpAsPixelX(22) : ResourceUtil.getDpAsPixelX(12);
        int yOff = (ResourceUtil.getDpAsPixelX(270) < y) ? ResourceUtil.getDpAsPixelX(22) : -ResourceUtil.getDpAsPixelX(12);
        return new Integer[]{x + xOff,y + yOff};

    }

    /**
     * Gives the view a rounded rectangle of fillColor with a strokeWidth border of borderColor.
     */
    public void setBorderBackground(android.view.View view, int fillColor, int borderColor, int strokeWidth, float cornerRadius) {
        // GradientDrawable's default shape is a rectangle, so no setShape call is needed here.
        android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
        shape.setColor(fillColor);
        shape.setStroke(strokeWidth, borderColor);
        // The radius is used as given, without the getDpAsPixelX step that setStrokedBackground
        // applies.
        shape.setCornerRadius(cornerRadius);
        view.setBackground(shape);
    }

    /**
     * Gives the view the drawable drawableId as its background, scaled to width by height pixels.
     */
    public void setBackground(View view, int drawableId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), drawableId);
        // Scales the decoded bitmap to exactly width by height with filtering on, ignoring its
        // aspect ratio.
        view.setBackground(new BitmapDrawable(view.getResources(), Bitmap.createScaledBitmap(bitmap, width, height, true)));
    }
}
