/*
 * Geometry, fraction arithmetic and view-building helpers for maths exercise screens, reached
 * through one shared instance. Point math covers lengths, midpoints, angles, rotation about a
 * centre, hit tests against rectangles, segments and polygons, and snapping to a grid. UI helpers
 * create edit boxes, spinners, text views, callouts and icon views inside a caller's layout, and
 * colour or outline them. The checkValue methods compare an entry with the expected string and
 * then call insertCallout, insertFITBResponse and fillRoundRectStroked for feedback. Many sizes
 * pass through ResourceUtil.getDpAsPixelX, but some width, height and position arguments are
 * applied as given, so callers must match each method's convention.
 */
package com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;

public class MathsResourceUtil {

    /**
     * Shared instance; public, so any code may replace it, and the class keeps no other state.
     */
    public static MathsResourceUtil mathsUtilObj;
    /**
     * Creates the instance lazily on the first call and returns the same one afterwards; there is
     * no locking.
     */
    public static MathsResourceUtil getInstance(){

        if (mathsUtilObj == null) {
            mathsUtilObj = new MathsResourceUtil();
        }
        return mathsUtilObj;
    }

    /**
     * Square root of what ViewHelper.addSquaredDifference returns for y2, y1 and the squared x
     * difference, truncated to int.
     */
    public int returnIntLength(int x1, int x2, int y1, int y2){

        return (int) Math.sqrt(ViewHelper.addSquaredDifference(y2, y1, (x2 - x1) * (x2 - x1)));

    }

    /**
     * Same distance as returnIntLength but in float, divided by scale and formatted as text; a
     * zero scale gives infinity rather than an exception.
     */
    public String returnLength(int x1, int x2, int y1, int y2, int scale){

        float l = ((float) Math.sqrt(ViewHelper.addSquaredDifference(y2, y1, (x2 - x1) * (x2 - x1))))/scale;

        String str = "";

        // Lengths from 10 up keep three significant digits and smaller ones two, e.g. 12.5 gives
        // "12.5" and 7.34 gives "7.3". Both formats append %n, so the text ends in a line
        // separator, and from about 1000 up %g switches to scientific notation.
        if (l >= 10) {
            str += String.format("%.3g%n", l); //eg: %.3g will return 3 digits.
        } else
            str += String.format("%.2g%n", l);

        return str;
    }

    /**
     * Label position for a segment: its midpoint, nudged away by a fixed offset chosen by which
     * side of the 444 and 270 thresholds it falls on.
     */
    public Integer[] returnPos(int x1, int x2, int y1, int y2){

        int xDiff = 0;
        int yDiff = 0;

        int posx = 0, posy = 0;

        posx = (x1  + x2)/2;
        posy = (y1  + y2)/2;

        // Left of the 444 threshold the label moves 22 left, otherwise 12 right; the y test below
        // also uses the X conversion.
        xDiff = ((ResourceUtil.getDpAsPixelX(444) > posx) ? (-ResourceUtil.getDpAsPixelX(22)) : (ResourceUtil.getDpAsPixelX(12)));
        yDiff = ((ResourceUtil.getDpAsPixelX(270) < posy) ? (ResourceUtil.getDpAsPixelX(22)) : (-ResourceUtil.getDpAsPixelX(12)));

        posx += xDiff;
        posy += yDiff;
        return new Integer[]{posx, posy};

    }

    /**
     * Same nudge as the two-point overload, applied to one point.
     */
    public Integer[] returnPos(int x, int y){

        int xDiff = 0;
        int yDiff = 0;

        xDiff = ((ResourceUtil.getDpAsPixelX(444) > x) ? (-ResourceUtil.getDpAsPixelX(22)) : (ResourceUtil.getDpAsPixelX(12)));
        yDiff = ((ResourceUtil.getDpAsPixelX(270) < y) ? (ResourceUtil.getDpAsPixelX(22)) : (-ResourceUtil.getDpAsPixelX(12)));

        x += xDiff;
        y += yDiff;
        return new Integer[]{x, y};

    }

    /**
     * Rotates (x, y) about (cx, cy) by angle degrees. With screen y pointing down a positive angle
     * turns clockwise: centre (0,0), 90 and point (10,0) give (0,10). The final int casts truncate
     * toward zero.
     */
    public int[] rotatePoint(int cx, int cy, double angle, int x, int y)
    {
        double s = Math.sin(Math.toRadians(angle));
        double c = Math.cos(Math.toRadians(angle));

        // translate point back to origin:
        x -= cx;
        y -= cy;

        // rotate point
        double xnew = x * c - y * s;
        double ynew = x * s + y * c;

        // translate point back:
        return new int[] {(int)xnew + cx, (int)ynew + cy};
    }

    /**
     * Rotates like rotatePoint, then adds a per-quadrant offset so text clears the rotated point.
     */
    public int[] rotatePointForText(int cx, int cy, double angle, int x, int y) {

        double s = Math.sin(Math.toRadians(angle));
        double c = Math.cos(Math.toRadians(angle));

        // translate point back to origin:
        x -= cx;
        y -= cy;

        // rotate point
        double xnew = x * c - y * s;
        double ynew = x * s + y * c;

        int xPos = 0, yPos = 0;

        // The angle is truncated before lookup, so 90.7 counts as 90 and falls in quadrant 1.
        int qd = getQuadrant((int)angle);

        switch (qd) {

            // Offsets are in dp and converted in the return; quadrant 4 keeps the rotated point
            // unchanged.
            case 1:
                xPos = -18;
                yPos = 12;
                break;

            case 2:
                xPos = -24;
                yPos = 16;
                break;

            case 3:
                xPos = -6;
                break;

            case 4:
                break;
        }

        return new int[] {((int)xnew + cx) + ResourceUtil.getDpAsPixelX(xPos), ((int)ynew + cy) + ResourceUtil.getDpAsPixelX(yPos)};
    }

    /**
     * Positive angles use ranges closed at the top, (0,90] gives 1 and so on; 0, 360, angles above
     * 270 and -90 to 0 all fall through to 4.
     */
    private int getQuadrant(int angle) {

        if ((angle > 0 && angle <= 90) || (angle < -270 && angle >= -360))
            return 1;
        else if ((angle > 90 && angle <= 180) || (angle < -180 && angle >= -270))
            return 2;
        else if ((angle > 180 && angle <= 270) || (angle < -90 && angle >= -180))
            return 3;
        else
            return 4;
    }

    /**
     * Unlike getQuadrant the positive ranges are closed at the bottom: 0 gives 1 and 90 gives 2
     * here, while getQuadrant gives 4 and 1.
     */
    public int getQuadrantPracGeo(int angle) {

        if ((angle >= 0 && angle < 90) || (angle < -270 && angle >= -360))
            return 1;
        else if ((angle >= 90 && angle < 180) || (angle < -180 && angle >= -270))
            return 2;
        else if ((angle >= 180 && angle < 270) || (angle < -90 && angle >= -180))
            return 3;
        else
            return 4;
    }

    /**
     * Direction from pt2 to pt1 in degrees plus 90, so a horizontal pair gives 90 and a vertical
     * one gives 0. For pt1 (0,10) and pt2 (0,0), atan2 gives about 90, 90 + 90 = 180, which is
     * folded to 0.
     */
    public int retAngle (Integer[] pt1, Integer[] pt2){           //assuming 90 degrees to be horizontal

        int temp = 0;

        float angle = (int) (Math.atan2(pt1[1] - pt2[1], pt1[0] - pt2[0]) * 180 / 3.14);
        temp = (int)angle + 90;

        if (temp == 180 || temp == 360)
            temp = 0;

        return temp;
    }

    /**
     * Euclidean distance truncated to int; coordinates are unboxed, so a null entry throws.
     */
    public int retLength(Integer[] pt1, Integer[] pt2){

        return (int)Math.sqrt(((pt1[0] - pt2[0]) * (pt1[0] - pt2[0]) + (pt1[1] - pt2[1]) * (pt1[1] - pt2[1])));
    }

    /**
     * Angle of (px,py) around (xc,yc) in [0,360) degrees, truncated; e.g. centre (0,0) and point
     * (0,-10) give -90, then 270.
     */
    public int returnAngle(int xc, int yc, int px, int py){

        double angle = Math.toDegrees(Math.atan2(py - yc, px - xc));

        if(angle < 0){
            angle += 360;
        }

        return (int)angle;
    }

    /**
     * Integer division truncates toward zero, so (1,1) and (2,2) give (1,1).
     */
    public int[] retMidPt(int[] pt1, int[] pt2){
        return new int[] {((pt1[0] + pt2[0])/2), (pt1[1] + pt2[1])/2};
    }

    public int[] retMidPt(Integer[] pt1, Integer[] pt2){
        return new int[] {((pt1[0] + pt2[0])/2), (pt1[1] + pt2[1])/2};
    }

    /**
     * New array with each element passed through getDpAsPixelX; the input is not changed.
     */
    public Integer[] returnIntegerArr(Integer[] arr){

        Integer[] integerArr = new Integer[arr.length];
        for(int i = 0; i < arr.length; i++){
            integerArr[i] = ResourceUtil.getDpAsPixelX(arr[i]);
        }
        return integerArr;
    }

    public int[] returnIntArr(int[] arr){

        int[] intArr = new int[arr.length];
        for(int i = 0; i < arr.length; i++){
            intArr[i] = ResourceUtil.getDpAsPixelX(arr[i]);
        }

        return intArr;
    }

    /**
     * Treats the array as alternating x,y values: even indices are multiplied by
     * multiplyFactorTop, odd by multiplyFactorBottom, e.g. {100,50} with 1.5 and 2 gives
     * {150,100}.
     */
    public int[] returnIntArr(int[] arr, float multiplyFactorTop, float multiplyFactorBottom){

        int[] intArr = new int[arr.length];
        for(int i = 0; i < arr.length; i++){
            intArr[i] = (int)(arr[i] * ((i%2 == 0) ? multiplyFactorTop : multiplyFactorBottom));
        }

        return intArr;
    }

    public Integer[][] returnIntegerArr(Integer[][] arr){

        // Output rows always have two entries; extra columns in the input are dropped, and shorter
        // rows throw.
        Integer[][] integerArr = new Integer[arr.length][2];

        for(int i = 0; i < arr.length; i++){

            integerArr[i][0] = ResourceUtil.getDpAsPixelX(arr[i][0]);
            integerArr[i][1] = ResourceUtil.getDpAsPixelX(arr[i][1]);
        }

        return integerArr;
    }

    public int[][] returnIntArr(int[][] arr){

        int[][] intArr = new int[arr.length][2];

        for(int i = 0; i < arr.length; i++){
            intArr[i][0] = ResourceUtil.getDpAsPixelX(arr[i][0]);
            intArr[i][1] = ResourceUtil.getDpAsPixelX(arr[i][1]);
        }

        return intArr;
    }

    /**
     * Scales column 0 by multiplyFactorX and column 1 by multiplyFactorY, truncating each product.
     */
    public int[][] returnIntArr(int[][] arr, float multiplyFactorX, float multiplyFactorY){

        int[][] intArr = new int[arr.length][2];

        for(int i = 0; i < arr.length; i++){
            intArr[i][0] = (int)(arr[i][0] * multiplyFactorX);
            intArr[i][1] = (int)(arr[i][1] * multiplyFactorY);
        }

        return intArr;
    }

    /**
     * On a mismatch the entry turns red and a 48 by 43 callout showing the expected answer is
     * added at posx,posy; a match only turns the text green.
     */
    public void checkValueEditText (Context context, RelativeLayout layout, EditText tmp, String check, String imageStr, float posx, float posy){

        int colorRed = context.getResources().getColor(R.color.l03_blanks_red);
        int colorGreen = context.getResources().getColor(R.color.l03_blanks_green);

        if(ViewHelper.equalsEditTextString(tmp, check)){
            tmp.setTextColor(colorGreen);
        } else {
            tmp.setTextColor(colorRed);
            insertCallout(context, layout, imageStr, check,(int) posx, (int)posy, 48, 43);

        }

    }

    /**
     * Reads the selected item's text and recolours the spinner's first child, which must be a
     * TextView; l is the callout width.
     */
    public void checkValueSpinner(Context context, RelativeLayout layout, Spinner spinner, String check, String imageStr, float posx, float posy, int l){

        int colorRed = context.getResources().getColor(R.color.l03_blanks_red);
        int colorGreen = context.getResources().getColor(R.color.l03_blanks_green);

        if(spinner.getSelectedItem().toString().equals(check)){
            ((TextView)spinner.getChildAt(0)).setTextColor(colorGreen);
        } else {
            ((TextView)spinner.getChildAt(0)).setTextColor(colorRed);
            insertCallout(context, layout, imageStr, check, (int)posx, (int)posy, l, 43);
        }

    }

    /**
     * Adds a feedback icon at posx,posy and outlines the box green or red, returning whether it
     * matched. Each call adds another icon view, and nothing here removes earlier ones.
     */
    public boolean checkValueEditText (Context context, RelativeLayout layout, EditText tmp, String check, float posx, float posy){

        int colorRed = context.getResources().getColor(R.color.l03_blanks_red);
        int colorGreen = context.getResources().getColor(R.color.l03_blanks_green);

        if(ViewHelper.equalsEditTextString(tmp, check)){
            insertFITBResponse(context, layout, "t2_09_02", posx, posy);
            // Stroke width 2 is raw pixels, while the corner radius 4 goes through getDpAsPixelX.
            fillRoundRectStroked(tmp, Color.WHITE, colorGreen, 2, 4);
            return true;

        } else {
            insertFITBResponse(context, layout, "t2_09_01", posx, posy);
            fillRoundRectStroked(tmp, Color.WHITE, colorRed, 2, 4);
            return false;
        }
    }

    /**
     * Spinner twin of the boolean checkValueEditText, using the same icons and outlines.
     */
    public boolean checkValueSpinner(Context context, RelativeLayout layout, Spinner spinner, String check, float posx, float posy){

        int colorRed = context.getResources().getColor(R.color.l03_blanks_red);
        int colorGreen = context.getResources().getColor(R.color.l03_blanks_green);

        if(spinner.getSelectedItem().toString().equals(check)){
            insertFITBResponse(context, layout, "t2_09_02", posx, posy);
            fillRoundRectStroked(spinner, Color.WHITE, colorGreen, 2, 4);

            return true;
        } else {
            insertFITBResponse(context, layout, "t2_09_01", posx, posy);
            fillRoundRectStroked(spinner, Color.WHITE, colorRed, 2, 4);
            return false;
        }

    }

    /**
     * outputHolder holds two ints; a magnitude match sets ans to 0, but a second value of 1 or a
     * first value of 0 overrides it to 1. E.g. {-3,3} hides both views and writes "1"; {1,1} ends
     * as 1, so only the views are hidden.
     */
    public void evaluateOutputExp(int[] outputHolder, EditText expressionEdt, EditText desiredValEditText, ImageView arrow){

        int ans = -1;

        if(Math.abs(outputHolder[0]) == outputHolder[1])
            ans = 0;
        if(outputHolder[1] == 1 || outputHolder[0] == 0)
            ans = 1;
        if(ans != -1){
            desiredValEditText.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            if(ans == 0){
                expressionEdt.setText("1");
            }
        }
    }

    /**
     * Combines a/b and c/d with op 0 add, 1 subtract, 2 multiply, otherwise divide, and returns
     * the reduced {numerator, denominator}; a zero result is returned as {0,0}. E.g. op 0 with 1/2
     * and 1/3 gives 5/6.
     */
    public int [] returnRationalAns(int op, int a, int b, int c, int d){

        int ni = 1, di = 1;             //initial num and denom

        // Moves the sign to the numerator; d is left alone for division because c/d is inverted
        // below.
        if(b < 0){
            b *= -1;
            a *= -1;
        }

        if((d < 0) && (op != 3)){
            d *= -1;
            c *= -1;
        }

        // Common denominator for add and subtract, e.g. 1/4 + 1/4 gives 16 here and 8 as the
        // numerator.
        di = b * d;

        if((op == 0) || (op == 1)){
            boolean mf = false;

            // A 0/0 operand stands for an empty first term, so the result is c/d itself, negated
            // for subtraction; a 0/0 second term likewise returns a/b.
            if(a == 0 && b == 0) { di = d; ni = c; mf = true;
                if(op == 1)
                    ni *= -1;
            }

            if(c == 0 && d == 0){ ni = a; di = b; mf = true;}

            if(!mf){
                if(op == 0) {
                    ni = (a * d) + (b * c);
                }
                else if(op == 1)
                    ni = (a * d) - (b * c);
            }
        }
        else if(op == 2){
            // A zero product sets the denominator to 0 so the result is reported as {0,0} and the
            // reduction loop is skipped.
            ni = a * c;
            if(ni == 0)
                di = 0;
        }
        else {
            // Division multiplies by the reciprocal: (a/b)/(c/d) becomes a*d over b*c.
            ni = a * d;
            di = b * c;
            if(ni == 0)
                di = 0;
        }

        // reduce the fraction by common factors
        int bound = Math.abs(di);
        // The bound comes from the denominator before reduction. An exact quotient collapses to
        // n/1; otherwise a shared factor k is divided out and k restarts at 2. E.g. 8/16 becomes
        // 4/8, 2/4, then 1/2.
        for(int k = 2; k <= (bound/2)+1; k++){
            if((ni % di) == 0){
                ni /= di;
                di = 1;
            } else if(((ni % k) == 0) && ((di % k) == 0)){
                ni /= k;
                di /= k;
                k = 1;
            }
        }

        // Any zero part marks a zero result with both parts 0.
        if((ni == 0) || (di == 0)){
            ni = di = 0;
        }

        // Two negatives cancel; a single negative sign stays on whichever part holds it.
        if((ni < 0) && (di < 0)){
            ni = Math.abs(ni);
            di = Math.abs(di);
        }
        return new int[]{ni, di};
    }

    /**
     * Float arithmetic: op 0 to 2 add, subtract and multiply, and any other op divides, so a zero
     * divisor gives infinity or NaN rather than an exception.
     */
    public float returnAns(int op, float value1, float value2){

        if(op == 0)
            return value1 + value2;
        else if(op == 1)
            return value1 - value2;
        else if(op == 2)
            return value1 * value2;
        else
            return value1/value2;
    }

    /**
     * Replaces the view's background with a filled rounded rectangle; radius is truncated to int
     * before conversion, so 4.7 acts as 4.
     */
    public void fillRoundRectBgColor(View tmp, int fillcol, float radius){
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(fillcol);
        shape.setCornerRadius(ResourceUtil.getDpAsPixelX((int)radius));
        tmp.setBackground(shape);
    }

    /**
     * Like fillRoundRectBgColor plus an outline whose width is in pixels as given.
     */
    public void fillRoundRectStroked(View tmp, int fillColor, int strokeColor, int strokeBredth, float radius){

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(fillColor);
        shape.setStroke(strokeBredth, strokeColor);
        shape.setCornerRadius(ResourceUtil.getDpAsPixelX((int)radius));
        tmp.setBackground(shape);
    }

    /**
     * Adds a 28dp square icon loaded from iconStr at posX,posY inside vg and returns it so the
     * caller can later remove or move it.
     */
    public ImageView insertFITBResponse(Context context, RelativeLayout vg, String iconStr, float posX, float posY){

        int imgDp = ResourceUtil.getDpAsPixelX(28);

        RelativeLayout.LayoutParams paramsR = new RelativeLayout.LayoutParams(imgDp, imgDp);
        paramsR.setMargins(0, 0, 0, ResourceUtil.getDpAsPixelX(16));

        final ImageView iconAns = new ImageView(context);
        iconAns.setLayoutParams(paramsR);
        iconAns.setImageBitmap(ResourceUtil.getPngBitmap(iconStr));

        iconAns.setX(posX);
        iconAns.setY(posY);

        vg.addView(iconAns);

        return iconAns;
    }

    /**
     * windowBoundary[0] is the top-left and [1] the bottom-right corner; comparisons are strict,
     * so points on an edge are outside.
     */
    public boolean isInside(int[][] windowBoundary, int xPos, int yPos){
        if((xPos > windowBoundary[0][0]) && (xPos < windowBoundary[1][0])){
            if((yPos > windowBoundary[0][1]) && (yPos < windowBoundary[1][1])){
                return true;
            }
        }
        return false;
    }

    /**
     * Hit test around a segment: the bounding box of its two ends, widened by 8dp on both sides
     * when the segment is vertical or horizontal so a zero-width box can still be hit. E.g. ends
     * (100,50) and (100,200) accept x between 100 minus and plus the margin for y strictly between
     * 50 and 200; either exact end point also counts.
     */
    public boolean isInsideBlock(int[][] blockVertices, int xPos, int yPos){

        int r = 0, s = 0, t = 0, u = 0, correction = 0;                    //1st ver x, 1st ver y...
        correction = ResourceUtil.getDpAsPixelX(8);

        r = (blockVertices[0][0] > blockVertices[1][0]) ? (blockVertices[1][0]) : (blockVertices[0][0]);
        t = (blockVertices[0][0] < blockVertices[1][0]) ? (blockVertices[1][0]) : (blockVertices[0][0]);
        s = (blockVertices[0][1] > blockVertices[1][1]) ? (blockVertices[1][1]) : (blockVertices[0][1]);
        u = (blockVertices[0][1] < blockVertices[1][1]) ? (blockVertices[1][1]) : (blockVertices[0][1]);

        if(blockVertices[0][0] == blockVertices[1][0]){
            r = blockVertices[0][0] - correction;
            t = blockVertices[0][0] + correction;
        }

        if(blockVertices[0][1] == blockVertices[1][1]){
            s = blockVertices[0][1] - correction;
            u = blockVertices[0][1] + correction;
        }

        if(((xPos > r) && (xPos < t)) && ((yPos > s) && (yPos < u)) || (((xPos == blockVertices[0][0]) && (yPos == blockVertices[0][1]))) || ((xPos == blockVertices[1][0]) && (yPos == blockVertices[1][1]))){
            return true;
        }

        return false;
    }

    /**
     * Parentheses give exact equality or strictly within the margin on each axis, so with margin 0
     * only the exact coordinate matches.
     */
    public boolean isInside(int[] coord, int xPos, int yPos, int xMargin, int yMargin){
        if(((xPos == coord[0]) || (xPos > coord[0] - xMargin) && (xPos < coord[0] + xMargin)) && ((yPos == coord[1]) || (yPos > coord[1] - yMargin) && (yPos < coord[1] + yMargin))){
            return true;
        }

        return false;
    }

    // the point must lie on the same side of every edge
    public boolean isInsidePolygon(int[][] points, int x, int y){

        // For each edge, wrapping from the last vertex back to the first, the cross product of the
        // edge and the vector from the test point to the edge's end must not be negative. Vertex
        // order matters: (0,0),(0,10),(10,10),(10,0) contains (5,5), but
        // (0,0),(10,0),(10,10),(0,10) gives -50 on the first edge and rejects it. Points on an
        // edge give 0 and count as inside.
        for (int i = 0; i < points.length; i++) {
            int j = 0;
            j = (i + 1) > (points.length-1) ? 0 : (i+1);
            double vecX = (points[j][0] - points[i][0]);
            double vecY = (points[j][1] - points[i][1]);
            double testVecX = points[j][0] - x;
            double testVecY = points[j][1] - y;
            if ((vecX * testVecY - vecY * testVecX) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Snaps down to a multiple of gridVal, then clamps to [gridVal, bound]; e.g. grid 20 and bound
     * 400 turn 137 into 120 and 15 into 20. gridVal must be non-zero or the remainder throws
     * ArithmeticException.
     */
    public int restrictXVal(int xPos, int gridVal, int bound){

        xPos -= xPos % gridVal;
        if(xPos <= gridVal)
            xPos = gridVal;
        else if(xPos >= bound)
            xPos = bound;

        return xPos;
    }

    /**
     * Same snapping and clamping as restrictXVal, for y.
     */
    public int restrictYVal(int yPos, int gridVal, int bound){

        yPos -= yPos % gridVal;
        if(yPos <= gridVal){
            yPos = gridVal;
        } else if(yPos >= bound){
            yPos = bound;

        }
        return yPos;

    }

    /**
     * Picks the box width in dp from the current text and keeps a 48dp height: 64 by default, 80
     * for three characters with a hyphen or any four, 98 for four with the longer dash character
     * or any five.
     */
    public void formatOutputEdtTxt(EditText tv){

        String str = tv.getText().toString();
        int len = 0;

        len = 64;

        if(str.contains("-") && str.length() == 3){
            len = 80;
        } else if(str.contains("–") && str.length() == 4){
            len = 98;
        } else if(str.length() == 4){
            len = 80;
        } else if(str.length() == 5){
            len = 98;
        }

        LinearLayout.LayoutParams paramsL = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(len), ResourceUtil.getDpAsPixelX(48));
        paramsL.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        tv.setLayoutParams(paramsL);

    }

    /**
     * Width in dp by text length, 64, 80, 88 or 104 for 2 to 5 characters and 112 for anything
     * else including empty. The box is centred in its RelativeLayout parent and the pixel width is
     * returned.
     */
    public int formatOutputEdtTxtRelLayout(EditText editText){

        String strLen = editText.getText().toString();
        int deciLen = 0;
        if(strLen.length() == 2){
            deciLen = 64;
        } else if(strLen.length() == 3){
            deciLen = 80;
        } else if(strLen.length() == 4){
            deciLen = 88;
        } else if(strLen.length() == 5){
            deciLen = 104;
        } else {
            deciLen = 112;
        }

        deciLen =ResourceUtil.getDpAsPixelX(deciLen);

        ViewHelper.newBuilderWithString("formatOutputEdtTxtRelLayout > strLen")
                .append(strLen.length())
                .append(" -- width : ")
                .append(deciLen)
                .toString();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(deciLen, ResourceUtil.getDpAsPixelX(48));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        editText.setLayoutParams(params);

        return deciLen;

    }

    /**
     * boxw, boxh and margL are used as pixels. The box starts unfocusable, so the user cannot type
     * into it until enableEditText is called.
     */
    public EditText insertEditText(Context context, LinearLayout compose, int textSize, int boxw, int boxh, int margL){

        LinearLayout.LayoutParams paramsEdt = new LinearLayout.LayoutParams(boxw, boxh);
        paramsEdt.setMargins(margL, 0,0, 0);
        paramsEdt.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        EditText box1 = new EditText(context);
        ResourceUtil.setScaledTextSize(box1, textSize);
        box1.setFocusable(false);

        box1.setPadding(0, ResourceUtil.getDpAsPixelX(1), 0, 0);

        box1.setGravity(Gravity.CENTER);

        compose.addView(box1, paramsEdt);

        return box1;
    }

    /**
     * Box size is in dp and converted, but xPos and yPos are applied as pixel positions; the
     * bitmap from iconStr becomes the background behind white text.
     */
    public TextView insertCallout(Context context, RelativeLayout compose, String iconStr, String text, int xPos, int yPos, int boxw, int boxh){

        RelativeLayout.LayoutParams paramsL = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(boxw), ResourceUtil.getDpAsPixelX(boxh));
        paramsL.setMargins(0,0,0, ResourceUtil.getDpAsPixelX(16));

        final TextView bgLayout = new TextView(context);
        bgLayout.setLayoutParams(paramsL);

        bgLayout.setBackground(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap(iconStr)));

        bgLayout.setText(text);
        ResourceUtil.setScaledTextSize(bgLayout, 18);
        bgLayout.setTextColor(Color.WHITE);

        bgLayout.setX(xPos);
        bgLayout.setY(yPos);

        bgLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        bgLayout.setPadding(0, 0, 0, ResourceUtil.getTextSizeForResolution(8));

        compose.addView(bgLayout);

        return bgLayout;

    }

    /**
     * The items are copied into an ArrayList, because the fixed-size list from Arrays.asList would
     * make later adapter add or remove calls throw.
     */
    public Spinner insertSpinner(Context context, LinearLayout compose, int boxW, int boxH, int margLeft, String[] items){

        LinearLayout.LayoutParams paramLayout = new LinearLayout.LayoutParams(boxW, boxH);
        paramLayout.setMargins(margLeft,0,0,0);
        paramLayout.gravity = Gravity.BOTTOM;

        Spinner spinner = new Spinner(context);
        ArrayAdapter adapter = new ArrayAdapter<String>(context, R.layout.quad_spinner_layout, new ArrayList<>(Arrays.asList(items)));
        adapter.setDropDownViewResource(R.layout.quad_spinner_layout);
        spinner.setAdapter(adapter);
        spinner.setPadding(ResourceUtil.getDpAsPixelX(2), 0, ResourceUtil.getDpAsPixelX(2), 0);
        compose.addView(spinner, paramLayout);

        return spinner;
    }

    /**
     * Wrap-content text view aligned to the bottom of the row; the margin is in pixels as given.
     */
    public TextView insertTextView(Context context, LinearLayout compose, String text, int color, int textSize, int margLeft){

        LinearLayout.LayoutParams paramLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramLayout.setMargins(margLeft,0,0,0);
        paramLayout.gravity = Gravity.BOTTOM;

        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        ResourceUtil.setScaledTextSize(tv, textSize);

        compose.addView(tv, paramLayout);

        return tv;

    }

    /**
     * Loads the entries from a string-array resource; unlike the other overload it sets no
     * padding.
     */
    public Spinner insertSpinner(Context context, LinearLayout compose, int boxW, int boxH, int margLeft, int arrID){

        LinearLayout.LayoutParams paramLayout = new LinearLayout.LayoutParams(boxW, boxH);
        paramLayout.setMargins(margLeft,0,0,0);
        paramLayout.gravity = Gravity.BOTTOM;


        Spinner spinner = new Spinner(context);
        ArrayAdapter adapter = ArrayAdapter.createFromResource(context, arrID, R.layout.quad_spinner_layout);
        adapter.setDropDownViewResource(R.layout.quad_spinner_layout);
        spinner.setAdapter(adapter);

        compose.addView(spinner, paramLayout);

        return spinner;
    }

    /**
     * Renders the view through its drawing cache and shows the bitmap from createBitmap in
     * cacheimg, then turns the cache off again.
     */
    public void createSnapShot(View tmp, ImageView cacheimg){

        tmp.setDrawingCacheEnabled(true);
        Bitmap bm = tmp.getDrawingCache();
        Bitmap copy = Bitmap.createBitmap(bm);
        tmp.setDrawingCacheEnabled(false);
        cacheimg.setImageBitmap(copy);
    }

    /**
     * After 2000 ms makes every box focusable again and focuses the first, so the array must not
     * be empty. The no-argument Handler binds to the calling thread's Looper, so the caller must
     * run on a thread that has one.
     */
    public void enableEditText(EditText[] initEditTexts){

        // makes the fields focusable again after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                for(int i = 0; i < initEditTexts.length; i++){
                    initEditTexts[i].setFocusable(true);
                    initEditTexts[i].setFocusableInTouchMode(true);
                }

                initEditTexts[0].requestFocus();
            }
        }, 2000);
    }

    /**
     * Inserts val at cursor cur and returns cur + 1, which assumes one character; e.g. "12", "5",
     * 1 gives "152" with the cursor at 2. A cur above the text length makes substring throw.
     */
    public int appendText(EditText edttxt, String val, int cur){

        String temp = edttxt.getText().toString();
        int len = 0;

        if(cur < temp.length()){

            temp = temp.substring(0, cur) + val + temp.substring(cur, temp.length());
        } else {
            temp = temp.substring(0, cur) + val;
        }
        len = temp.length();
        edttxt.setText(temp.toString());
        edttxt.setSelection(cur+1);

        return cur+1;
    }

    /**
     * Puts val before the existing text whatever cur is, then moves the cursor one place; e.g.
     * "34" with "-" and 0 gives "-34" with the cursor at 1.
     */
    public int appendInitText(EditText edttxt, String val, int cur){

        String temp = val + edttxt.getText().toString();
        int len = 0;
        len = temp.length();

        edttxt.setText(temp.toString());
        edttxt.setSelection(cur+1);

        return cur+1;
    }

    /**
     * Deletes the character before the cursor and returns the new position; at 0 the text is
     * unchanged. E.g. "152" with cursor 2 becomes "12" with cursor 1.
     */
    public int delText(EditText edttxt, int cur){

        String temp = edttxt.getText().toString();

        if(cur == 0)
            temp = temp.substring(0, temp.length());
        else if(cur < temp.length()){

            temp = temp.substring(0, cur-1) + temp.substring(cur, temp.length());
        } else {
            temp = temp.substring(0, cur -1);
        }

        cur = ((cur > 0) ? (cur - 1) : cur);
        edttxt.setText(temp.toString());
        edttxt.setSelection(cur);

        return cur;

    }

}
