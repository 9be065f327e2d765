package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import core.lib.app.util.AssetUtils;
import java.util.List;

/**
 * Surface view for a cave scene with four positioned mirrors and a row of five treasure boxes. It
 * also holds the geometry helpers that trace a vertical ray onto the mirrors.
 */
public class MainView1 extends SurfaceView implements SurfaceHolder.Callback,
        View.OnFocusChangeListener {

    public Frame01Thread f01;
    public SurfaceHolder holder;
    public Handler mHandler;
    public WindowManager wm;
    public Matrix mat;
    public Paint paint, paint2, paint3, paint4, paint5, paint6, paint7, paint8, paint9;
    public int startX = 845, startY = 0, startpointy;
    public boolean mirror1Hit = false, frontHit = false, backHit = false, finished;
    public int width, height;
    public Mirror mirror1, mirror2, mirror3, mirror4, mirror5, mirror6;
    public Rect r, r1, r4;
    public RectF rect1, rect2, rect3, rect4;
    public Canvas canvas;
    public Display display;
    public android.graphics.Point startPoint, mirror2Collision, mirror3Collision, mirror4Collision, mirror5Collision, mirror6Collision,
            CollisionPoint, lastCollision, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11,
            p12, p13, p14, p15, p16, p17, p18, p19, p20;
    public Bitmap img;
    public BitmapDrawable bmdrawable;
    public String storagePath;
    public int RectX, RectXEnd, RectY, RectYEnd, RectY2, RectY2End, RectY3, RectY3End, RectY4, RectY4End, rectOutXEnd, rectOutX;
    public int mirror1X, mirror1Y, mirror2Y, mirror3Y, mirror4Y, mirror5Y;
    public Gizmo gizmo1, gizmo2, gizmo3, gizmo4;
    public Treasure treasureObj2, treasureObj3, treasureObj4, treasureObj5;
    public TreasureBox treasure1, treasure2, treasure3, treasure4, treasure5;
    public MediaPlayer mp;
    public StarsBlink blink, treasureloot;
    public View.OnTouchListener ontouch;
    public android.graphics.Point mirrorbegin, mirrorend, mirrorbegin2, mirrorend2,
            mirror1begin, mirror1end, mirror1begin2, mirror1end2, mirror3begin, mirror3end, mirror3begin2, mirror3end2,
            mirror4begin, mirror4end, mirror4begin2, mirror4end2;

    /**
     * Treats the ray as a one-pixel-wide column at startX running from startY down to startpointy
     * inclusive. It tests that column against the mirror's 110x110 box, then against the opaque
     * pixels of bmp2, so bmp2 must cover at least 110x110.
     */
    public android.graphics.Point checkCollision(Mirror mirror) {
        Rect user2 = new Rect(startX, startY, startX + 1, startpointy + 1);
        Rect mirror_r = new Rect(mirror.x, mirror.y, mirror.x + 110, mirror.y + 110);
        Rect copyUserRect1 = new Rect(mirror_r);
        Rect copyUserRect2 = new Rect(user2);
        // intersect() shrinks copyUserRect2 to the overlap, so the loops below visit only pixels
        // inside both boxes.
        if (copyUserRect2.intersect(mirror_r)) {
            // The outer loop walks columns and the inner loop walks rows. The first hit is
            // therefore the topmost non-zero pixel of the leftmost overlapping column.
            for (int y = copyUserRect2.left; y < copyUserRect2.right; y++) {
                for (int x = copyUserRect2.top; x < copyUserRect2.bottom; x++) {
                    int bitmapColor2 = mirror.bmp2.getPixel(y
                            - mirror_r.left, x - mirror_r.top);
                    // Any non-zero ARGB value counts as a hit. Only fully transparent black (0) is
                    // passed through.
                    if (bitmapColor2 != 0) {
                        // On a hit, the point is stored in lastCollision, r4 is set to the mirror
                        // box and mirror1Hit is set true. A miss returns null and leaves all three
                        // unchanged.
                        lastCollision = new android.graphics.Point(
                                (int) (mirror.x + y - mirror_r.left),
                                (int) (mirror.y + x - mirror_r.top));
                        r4 = mirror_r;
                        mirror1Hit = true;
                        return lastCollision;
                    }

                }

            }
        }


        return null;
    }

    public android.graphics.Point checkCollision2(Mirror mirror) {
        android.graphics.Point point1 = new android.graphics.Point();

        return point1;

    }

    public android.graphics.Point checkCollision3(Mirror mirror) {
        android.graphics.Point point3 = new android.graphics.Point();
        return point3;

    }


    public boolean checkImageIntersection(Bitmap bmp) {

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth() - 1, bmp.getHeight() - 1);

        return false;
    }


    public android.graphics.Point checkInterSection(android.graphics.Point pointNew, Rect rect1) {
        // lastCollision must already be set, since it is read before anything else. pointNew is
        // changed in place and returned.
        if (rect1.right < lastCollision.x && rect1.left < lastCollision.x)
            if (rect1.bottom < lastCollision.y && rect1.top < lastCollision.y) {
                if (pointNew.x < rect1.right)
                    pointNew.x = rect1.right;
                if (pointNew.y < rect1.left)
                    pointNew.y = rect1.left;

            }
        rect1.contains(pointNew.x, pointNew.y);
        return pointNew;

    }

    public android.graphics.Point checkIntersection(Rect rect, android.graphics.Point point) {
        return point;
    }

    public android.graphics.Point checkIntersectionBMP(Bitmap bitmap, Bitmap bitmap2) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        android.graphics.Point point = new android.graphics.Point(0, 0);

        return point;
    }

    public double distance(android.graphics.Point p1, android.graphics.Point p2) {
        double dist = Math.hypot(p2.x - p1.x, p2.y - p1.y);
        return dist;
    }

    /**
     * Returns where segment AB crosses segment CD, or null when they are parallel or the crossing
     * lies off either segment. Example: a(0,0) b(10,10) c(0,10) d(10,0) gives r = -100 / -200 =
     * 0.5, so the point is (5,5). finished is false on the parallel exit and true on every other
     * exit.
     */
    public android.graphics.Point findIntersection(android.graphics.Point a, android.graphics.Point b,
            android.graphics.Point c, android.graphics.Point d) {
        finished = false;
        float ax = b.x - a.x;
        float cx = d.x - c.x;
        float ay = b.y - a.y;
        float cy = d.y - c.y;
        float dx = a.x - c.x;
        float dy = a.y - c.y;
        float dab = (float) Math.sqrt(ax * ax + ay * ay);
        float dcd =(float) Math.sqrt(cx * cx + cy * cy);
        float dot = (ax * cx+ ay * cy);
        // The normalized dot product is ±1 only for parallel lines, which is where the denominator
        // of r below would be zero.
        if (Math.abs(dot/(dab * dcd)) == 1) {
            return null; // lines are parallel
        }
        android.graphics.Point intersection = new android.graphics.Point(0, 0);
        // r is the position along AB, with 0 at a and 1 at b. The point is truncated to whole
        // pixels.
        float r = (float) (cx * dy - cy * dx) / (cy * ax - cx * ay);
        intersection.x = (int) (a.x + r * ax); // point of intersection
        intersection.y = (int) (a.y + r * ay);
        float dap=intersection.x - a.x;
        float dbp=intersection.x - b.x;
        float decp=intersection.y - a.y;
        float ebp=intersection.y-b.y;
        double abint= Math.sqrt(dap*dap+ decp*decp);
        float tempdistAB = (float) (abint+Math.sqrt(dbp * dbp + ebp * ebp));
        float dcp = intersection.x - c.x;
        float dep = intersection.x - d.x;
        float decpnew = intersection.y - c.y;
        float ebec = intersection.y - d.y;
        double cdInt = Math.sqrt(decpnew * decpnew + dcp * dcp);
        float tempdistCD =(float) (cdInt+Math.sqrt(dep * dep + ebec * ebec));
        finished = true;

        // A point P lies on a segment exactly when |AP| + |PB| equals the segment length. 0.01 px
        // is the allowed float slack.
        if (Math.abs(dab - tempdistAB) > .01||Math.abs(dcd-tempdistCD)>0.01) {
            return null; // point of intersection lies outside specified line
        }
        return intersection;
    }

    /**
     * Angle of (x, y) around point, in degrees. asin returns -90..90. Quadrant 1 uses it as is,
     * quadrants 2 and 3 mirror it through 180, and quadrant 4 adds 360. Any other quadrant value
     * leaves the angle at 0.
     */
    public double getAngle(double x, double y, android.graphics.Point point) {
        double angle = 0;
        int quadrant = 0;
        double anglefrompositive;
        x -= point.x;
        y -= point.y;
        quadrant = getQuadrant(x, y);
        switch (quadrant) {
            case 1:

                anglefrompositive = Math.asin((y) / Math.hypot(x, y)) * 180 / Math.PI;
                angle = anglefrompositive;
                break;
            case 2:
            case 3:
                angle = 180 - (Math.asin((y) / Math.hypot(x, y)) * 180 / Math.PI);

                break;
            case 4:
                angle = 360 + (Math.asin((y) / Math.hypot(x, y)) * 180 / Math.PI);
                break;
        }
        return angle;
    }

    /**
     * atan2 is given (dx, dy), so 0° points along +y. Subtracting 90 and wrapping keeps the result
     * in [0, 360). Example: player (10,0) and target (0,0) give 90 - 90 = 0. Player (0,10) gives 0
     * - 90 + 360 = 270.
     */
    public float getAngle2(android.graphics.Point target, android.graphics.Point player) {
        int angle = 0;
        // The cast drops the fraction before the shift, so the result is always a whole degree.
        angle = (int) Math.toDegrees(Math.atan2(player.x - target.x, player.y - target.y));

        // Fix angle
        angle = angle - 90;
        if (angle < 0) {
            angle += 360;
        }
        return (float) angle;
    }

    public android.graphics.Point getIntersectionPoint(List<android.graphics.Point> points) {
        android.graphics.Point minPoint = null;

        for (int i = 0; i < points.size(); i++) {
            android.graphics.Point p1 = points.get(i);
            int i1 = i + 1;
            i1 %= points.size();
            minPoint = points.get(i1);
            double minDist = Math.hypot(minPoint.x - p1.x, minPoint.y - p1.y);

            for (int j = 0; j < points.size(); j++) {
                if (i != j) {
                    android.graphics.Point p3 = points.get(j);
                    double distFrom1 = Math.hypot(p1.x - p3.x, p1.y - p3.y);

                    if (distFrom1 < minDist) {
                        minPoint = p3;
                        minDist = distFrom1;
                    }
                }
            }
        }
        System.out.println("minPoint:" + minPoint.x + "\t" + minPoint.y);

        return minPoint;
    }

    public int findMax(int... values) {
        int largest = -1;
        // Loop to find largest
        for (int i = 0; i < values.length; i++) {
            if (i != 0 && values[i] >= values[i - 1]) {
                largest = values[i];
            }
        }
        return largest;
    }

    public int findMin(int... values) {
        int smallest = -1;
        // Loop to find smallest
        for (int i = 0; i < values.length; i++) {
            if (i != 0 && values[i] <= values[i - 1]) {
                smallest = values[i];
            }
        }
        return smallest;
    }


    /**
     * width, height and display must be set before this runs. startX and the treasure x positions
     * use the display width from getSize, while everything else uses the view's width and height.
     */
    public void initTreasure() {
        startPoint = new android.graphics.Point();
        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.WHITE);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(10f);
        paint2.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

        paint3 = new Paint();
        paint3.setColor(Color.YELLOW);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(3f);
        paint3.setAntiAlias(true);
        // Later setters win, so paint3 ends up white with stroke 2 and alpha 160.
        paint3.setColor(Color.WHITE);
        paint3.setStrokeWidth(2);
        paint3.setAlpha(160);
        paint3.setDither(true);

        paint4 = new Paint();
        paint4.setColor(Color.YELLOW);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setAntiAlias(true);
        paint4.setColor(Color.WHITE);
        paint4.setStrokeWidth(2);
        paint4.setDither(true);
        paint4.setTypeface(Typeface.SERIF);
        paint4.setTextSize(30);

        paint5 = new Paint();
        paint5.setColor(Color.YELLOW);
        paint5.setStyle(Paint.Style.STROKE);
        paint5.setAntiAlias(true);
        paint5.setColor(Color.BLUE);
        paint5.setStrokeWidth(2);
        paint5.setDither(true);

        paint6 = new Paint();
        paint6.setColor(Color.YELLOW);
        paint6.setStyle(Paint.Style.STROKE);
        paint6.setAntiAlias(true);
        paint6.setColor(Color.WHITE);
        paint6.setStrokeWidth(2);
        paint6.setDither(true);
        paint6.setTextSize(100);

        paint7 = new Paint();
        paint8 = new Paint();
        paint8.setColor(Color.WHITE);
        paint8.setStrokeWidth(40);
        paint9 = new Paint();
        paint9.setColor(Color.WHITE);
        paint9.setStrokeWidth(50);
        img = AssetUtils.loadBackgroundBitmap("cbse_g08_s02_l16_t01_sc01_maincave");
        float scalex = (float) (img.getWidth());
        float scaley = (float) (img.getHeight());


        mat = new Matrix();
        // Stretches the background to fill the view on each axis independently. Example: a
        // 1280x800 image in a 1920x1200 view scales by 1.5 on both axes.
        mat.setScale(width / scalex, height / scaley);

        display.getSize(startPoint);
        // Replaces the 845 default of startX.
        startX = (int) (startPoint.x * .695f);
        startY = 0;
        // Example: height 1080 gives a ray end of 460.
        startpointy = (int) (height * .426f);
        // The RectY bands split the height into four slots with gaps of about 3–4%, one slot per
        // mirror.
        rectOutX = (int) (width * .8f);
        rectOutXEnd = (int) (width * .96f);
        RectX = (int) (width * .79f);
        RectXEnd = (int) (width * .94f);
        RectY = (int) (height * .03f);
        RectYEnd = (int) (height * .25f);
        RectY2 = (int) (height * .28f);
        RectY2End = (int) (height * .48f);
        RectY3 = (int) (height * .52f);
        RectY3End = (int) (height * .71f);
        RectY4 = (int) (height * .75f);
        RectY4End = (int) (height * .94f);
        mirror1X = (int) (width * .84f);
        // Example: height 1080 gives RectY 32 and mirror1Y (int)(45.76) = 45.
        mirror1Y = (int) (RectY * 1.43f);

        // Endpoint offsets inside the 110 px mirror box. They form two parallel diagonals about 9
        // px apart: (22,96)-(96,22) and (13,86)-(86,13).
        android.graphics.Point mirroralong = new android.graphics.Point(22, 96);
        android.graphics.Point mirroralong1 = new android.graphics.Point(96, 22);
        android.graphics.Point mirroralong2 = new android.graphics.Point(13, 86);
        android.graphics.Point mirroralong3 = new android.graphics.Point(86, 13);

        // Mirrors are only created when null, so calling this again keeps their current positions.
        // The endpoint lines below are still recomputed from those positions.
        if (mirror1 == null)
            mirror1 = new Mirror(mirror1X, mirror1Y);//creates mirror
        mirror1begin = new android.graphics.Point(mirror1.x + mirroralong.x, mirror1.y + mirroralong.y);
        mirror1end = new android.graphics.Point(mirror1.x + mirroralong1.x, mirror1.y + mirroralong1.y);
        mirror1begin2 = new android.graphics.Point(mirror1.x + mirroralong2.x, mirror1.y + mirroralong2.y);
        mirror1end2 = new android.graphics.Point(mirror1.x + mirroralong3.x, mirror1.y + mirroralong3.y);
        mirror2Y = (int) (RectY2 * 1.002f);
        mirror3Y = (int) (RectY3 * 1.003f);
        mirror4Y = (int) (RectY4 * 1.01f);
        mirror5Y = (int) (RectY4 * 1.053f);
        if (mirror2 == null)
            mirror2 = new Mirror(mirror1X, mirror2Y);
        if (mirror3 == null)
            mirror3 = new Mirror(mirror1X, mirror3Y);
        if (mirror4 == null)
            mirror4 = new Mirror(mirror1X, mirror4Y);
        mirrorbegin = new android.graphics.Point(mirror2.x + mirroralong.x, mirror2.y + mirroralong.y);
        mirrorend = new android.graphics.Point(mirror2.x + mirroralong1.x, mirror2.y + mirroralong1.y);
        mirrorbegin2 = new android.graphics.Point(mirror2.x + mirroralong2.x, mirror2.y + mirroralong2.y);
        mirrorend2 = new android.graphics.Point(mirror2.x + mirroralong3.x, mirror2.y + mirroralong3.y);

        mirror3begin = new android.graphics.Point(mirror3.x + mirroralong.x, mirror3.y + mirroralong.y);
        mirror3end = new android.graphics.Point(mirror3.x + mirroralong1.x, mirror3.y + mirroralong1.y);
        mirror3begin2 = new android.graphics.Point(mirror3.x + mirroralong2.x, mirror3.y + mirroralong2.y);
        mirror3end2 = new android.graphics.Point(mirror3.x + mirroralong3.x, mirror3.y + mirroralong3.y);

        mirror4begin = new android.graphics.Point(mirror4.x + mirroralong.x, mirror4.y + mirroralong.y);
        mirror4end = new android.graphics.Point(mirror4.x + mirroralong1.x, mirror4.y + mirroralong1.y);
        mirror4begin2 = new android.graphics.Point(mirror4.x + mirroralong2.x, mirror4.y + mirroralong2.y);
        mirror4end2 = new android.graphics.Point(mirror4.x + mirroralong3.x, mirror4.y + mirroralong3.y);

        // Each Gizmo is built from its mirror, and the mirror is then given that gizmo back, so
        // the two refer to each other.
        gizmo1 = new Gizmo(mirror1);
        gizmo2 = new Gizmo(mirror2);
        gizmo3 = new Gizmo(mirror3);
        gizmo4 = new Gizmo(mirror4);
        mirror1.gizmo = gizmo1;
        mirror2.gizmo = gizmo2;
        mirror3.gizmo = gizmo3;
        mirror4.gizmo = gizmo4;
        // The five treasure boxes sit on one row at 0.7% of the height, starting at 8% of the
        // display width and spaced about 8.7% apart.
        int x = (int) (startPoint.x * .08f);
        int y = (int) (height * .007f);
        treasure1 = new TreasureBox(x, y);
        int x1 = (int) (startPoint.x * .168f);
        int y1 = (int) (height * .007f);
        treasure2 = new TreasureBox(x1, y1);
        int x2 = (int) (startPoint.x * .254f);
        int y2 = (int) (height * .007f);
        treasure3 = new TreasureBox(x2, y2);
        int x3 = (int) (startPoint.x * .342f);
        int y3 = (int) (height * .007f);
        treasure4 = new TreasureBox(x3, y3);
        int x4 = (int) (startPoint.x * .43f);
        int y4 = (int) (height * .007f);
        treasure5 = new TreasureBox(x4, y4);

        // Slot rectangles are widened and nudged slightly off the raw bands. The factors differ
        // per slot.
        rect1 = (new RectF(RectX * 1.03f, RectY * 1.2f, RectXEnd * 1.01f, RectYEnd));

        rect2 = (new RectF(RectX * 1.03f, RectY2 * .95f, RectXEnd * 1.01f, RectY2End * 1.02f));
        rect3 = (new RectF(RectX * 1.03f, RectY3 * 1f, RectXEnd * 1.01f, RectY3End * 1.02f));

        rect4 = (new RectF(RectX * 1.03f, RectY4 * 1.01f, RectXEnd * 1.01f, RectY4End * 1.02f));

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the surface if a frame is still locked when the view detaches.
        try {
            if (canvas != null && holder != null)
                holder.unlockCanvasAndPost(canvas);
        } catch (IllegalMonitorStateException ie) {
            ie.printStackTrace();
        }
        try {
            // When f01 is already null, the resulting exception is caught here, so detaching does
            // not fail.
            f01.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        f01 = null;
        holder = null;
        mHandler = null;
        wm = null;
        mat = null;
        paint2 = null;
        paint3 = null;
        paint4 = null;
        paint5 = null;
        paint6 = null;
        paint7 = null;
        paint8 = null;
        paint9 = null;
        paint = null;


        // With the mirrors nulled, the next initTreasure builds new ones at freshly computed
        // positions.
        mirror1 = null;
        mirror2 = null;
        mirror3 = null;
        mirror4 = null;

        r = null;
        r1 = null;
        r4 = null;
        startPoint = null;
        lastCollision = null;
        bmdrawable = null;

        storagePath = null;
        mirrorbegin = null;
        mirrorend = null;
        mirrorbegin2 = null;
        mirrorend2 = null;
        mirror3begin = null;
        mirror3end = null;
        mirror3begin2 = null;
        mirror3end2 = null;
        frontHit = false;
        backHit = false;
        mirror2Collision = null;
        mirror3Collision = null;
        mirror4Collision = null;
        mirror4begin = null;
        mirror4end = null;
        mirror4begin2 = null;
        mirror4end2 = null;

        treasureObj2 = null;
        treasureObj3 = null;
        treasureObj4 = null;
        treasureObj5 = null;
        // The finally block clears mp even when release throws.
        try{
            if (mp != null)
                mp.release();
        }catch(IllegalStateException e){
            e.printStackTrace();
        }finally {
            mp = null;
        }





mirror5 = null;
mirror6 = null;
blink = null;
treasureloot=null;

ontouch = null;
CollisionPoint = null;
p2 = null;
p3 = null;
p4 = null;
p5 = null;
p6 = null;
p7 = null;
p8 = null;
p9 = null;
p10 = null;
p11 = null;
p12 = null;
p13 = null;
p14 = null;
p15 = null;
p16 = null;
p17 = null;
p18 = null;
p19 = null;
p20 = null;

     mirror1begin = null;
     mirror1end = null;
     mirror1begin2 = null;
     mirror1end2 = null;
mirror5Collision=null;
mirror6Collision=null;
        System.gc();
    }


}
