/*
 * Runs a three-piece shape task: the learner selects a piece on a canvas, drags it or turns it by
 * its rotate icon, then submits to check whether the pieces form the trapezium named in the
 * feedback text. Touch handling is split in two. MyTouchListenerShape records the touched piece or
 * icon in modView, pos, isRotate and isExtraArea. MyTouchListenerCanvas reads that shared state to
 * move, rotate or deselect. evaluateResponse tests the pieces' positions and rotations against
 * ranges through checkRange, and declareParams must fill the view arrays before initShapePos uses
 * them.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc13;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

/**
 * Keeps every piece, rotate icon, outline and control as a field, and mirrors them in arrays so
 * that piece i, icon i and outline i can be handled together in loops.
 */
public class CustomView extends DisposableRelativeLayout {

    public RelativeLayout rootContainer;
    public Context ctx = null;

    public LinearLayout shape1, shape2, shape3;

    public RelativeLayout layoutShape1, layoutShape2, layoutShape3,
            extraArea, canvasLayout, feedbackLayout, ansLayout;

    public LinearLayout feedbackPopup;

    public ImageView imgVwShape1, imgVwShape2, imgVwShape3;
    public ImageView rotIcon1, rotIcon2, rotIcon3;
    public TextView txtVwReset, txtVwShowAns;
    public ImageView imgVwSubmit, homeIcon;
    public DrawShape boundShape1, boundShape2, boundShape3;

    public int startX, startY, endX, endY;
    /**
     * The selected piece container, or null when nothing is selected; MyTouchListenerShape sets it
     * and resetViews clears it.
     */
    public LinearLayout modView;
    /**
     * This array is created while the fields are still null, so it holds three nulls until
     * declareParams stores the looked-up views in it.
     */
    public ImageView[] touchShapes = { imgVwShape1, imgVwShape2, imgVwShape3 };
    public String mPlayerVoice1;
    /**
     * isRotate marks a gesture started on a rotate icon and lasts until ACTION_UP; isExtraArea
     * makes the next canvas press clear the selection.
     */
    public boolean isRotate, isExtraArea;
    /**
     * pos is the index of the last touched piece, or -1 after extraArea. diffX/Y and upperDiffX/Y
     * are the distances from the press point to the piece's near and far edges.
     */
    public int pos, upperDiffX, upperDiffY;
    public int diffX, diffY, hlColor;
    public CanvasResourceUtil canvasObj;
    public Integer[][] shapeCoords;

    public LinearLayout[] tangramShapes = { shape1, shape2, shape3 };
    public ImageView[] rotIcons = { rotIcon1, rotIcon2, rotIcon3 };
    public View[] clickListenerArray = { txtVwReset, imgVwSubmit,
            txtVwShowAns, homeIcon };
    public DrawShape[] boundShapes = { boundShape1, boundShape2, boundShape3 };
    public TextView txtVwAns1;
    public MathsResourceUtil mathUtilObj;
    public int centerX, centerY;
     
    {
        // Corners of the outline square drawn around each piece, in the order 1,1 to 1,179 to
        // 179,179 to 179,1.
        shapeCoords = new Integer[][] { { 1, 1 }, { 1, 179 }, { 179, 179 },
                { 179, 1 } };
    }

    public CustomView(Context context) {
        super(context);
        this.ctx = context;
        LayoutInflater inflate = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = ((RelativeLayout) inflate.inflate(
                R.layout.cbse_g08_s01_l03_t02_sc13, null));
        // The layout must be attached before declareParams, because its findViewById calls search
        // this view's children.
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();

        // Fills the view arrays and sets mPlayerVoice1, so it must run before initShapePos and
        // playAudio.
        declareParams();

        initShapePos();

        ResourceUtil.playAudio(mPlayerVoice1);

        disposeMediaPlayer();
    }

    /**
     * Returns true only if every piece is still in its start state: x equal to 160dp plus 220dp
     * times its index, y equal to 120dp, rotation 0 and its second child at scale 1. For i = 2, x
     * must equal the pixels for 160dp plus twice the pixels for 220dp. Floats are compared
     * exactly, so a piece that was moved and then dragged back counts as moved unless it lands on
     * the same pixel.
     */
    private boolean checkDefShape() {
        for (int i = 0; i < tangramShapes.length; i++) {
            int defX = ResourceUtil.getDpAsPixelX(160)
                    + ResourceUtil.getDpAsPixelX(220) * i;
            int defY = ResourceUtil.getDpAsPixelX(120);

            if (tangramShapes[i].getX() != (float) defX
                    || tangramShapes[i].getY() != (float) defY
                    || tangramShapes[i].getChildAt(1).getScaleX() != 1
                    || tangramShapes[i].getChildAt(1).getScaleY() != 1
                    || tangramShapes[i].getRotation() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when secondCoord minus firstCoord lies strictly between the limits. Example with 1dp =
     * 2px and limits of 100 and 140 dp, which become 200 and 280 px: 200 and 440 differ by 240,
     * which is inside, so the result is true; a difference of exactly 200 gives false.
     */
    private boolean checkRange(float firstCoord, float secondCoord,
            int compInt1, int compInt2, boolean angleCheck) {
        int lower, upper;

        // Angle limits are used as they are, distances are converted from dp
        if (!angleCheck) {
            lower = ResourceUtil.getDpAsPixelX(compInt1);
            upper = ResourceUtil.getDpAsPixelX(compInt2);
        } else {
            lower = compInt1;
            upper = compInt2;
        }

        if (lower + firstCoord < secondCoord
                && upper + firstCoord > secondCoord) {
            return true;
        } else {
            return false;

        }
    }

    /**
     * Each lookup is followed at once by its array assignment, because the arrays were built from
     * null fields and the loops below index them.
     */
    private void declareParams() {

        canvasObj = CanvasResourceUtil.getInstance(ctx);
        mathUtilObj = MathsResourceUtil.getInstance();

        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
        ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
        feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);

        shape1 = (LinearLayout) findViewById(R.id.shape1);
        tangramShapes[0] = shape1;
        shape2 = (LinearLayout) findViewById(R.id.shape2);
        tangramShapes[1] = shape2;
        shape3 = (LinearLayout) findViewById(R.id.shape3);
        tangramShapes[2] = shape3;

        layoutShape1 = (RelativeLayout) findViewById(R.id.layoutShape1);
        layoutShape2 = (RelativeLayout) findViewById(R.id.layoutShape2);
        layoutShape3 = (RelativeLayout) findViewById(R.id.layoutShape3);
        extraArea = (RelativeLayout) findViewById(R.id.extraArea);

        imgVwShape1 = (ImageView) findViewById(R.id.imageViewShape1);
        touchShapes[0] = imgVwShape1;
        imgVwShape2 = (ImageView) findViewById(R.id.imageViewShape2);
        touchShapes[1] = imgVwShape2;
        imgVwShape3 = (ImageView) findViewById(R.id.imageViewShape3);
        touchShapes[2] = imgVwShape3;

        rotIcon1 = (ImageView) findViewById(R.id.rotateIcon1);
        rotIcons[0] = rotIcon1;
        rotIcon2 = (ImageView) findViewById(R.id.rotateIcon2);
        rotIcons[1] = rotIcon2;
        rotIcon3 = (ImageView) findViewById(R.id.rotateIcon3);
        rotIcons[2] = rotIcon3;

        txtVwReset = (TextView) findViewById(R.id.textViewReset);
        clickListenerArray[0] = txtVwReset;
        imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
        clickListenerArray[1] = imgVwSubmit;
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
        clickListenerArray[2] = txtVwShowAns;
        homeIcon = (ImageView) findViewById(R.id.imageViewHomeIcon);
        clickListenerArray[3] = homeIcon;
        
        txtVwAns1 = (TextView)findViewById(R.id.textViewAns);
        hlColor = getResources().getColor(R.color.l03_highlight_color);
        canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());

        // Reset and Show answer start with a 1dp rounded outline, which ToolsTouchListener
        // thickens while they are pressed.
        mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT,
                hlColor, ResourceUtil.getDpAsPixelX(1),
                ResourceUtil.getDpAsPixelX(16));
        mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT,
                hlColor, ResourceUtil.getDpAsPixelX(1),
                ResourceUtil.getDpAsPixelX(16));

        for (int i = 0; i < clickListenerArray.length; i++) {
            clickListenerArray[i].setOnClickListener(new MyclickListener());
        }

        homeIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8,
                "t2_09_04", "t2_09_03"));
        imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8,
                "t2_09_07", "t2_09_06"));
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAns.setOnTouchListener(new ToolsTouchListener());

        for (int i = 0; i < touchShapes.length; i++)
            touchShapes[i].setOnTouchListener(new MyTouchListenerShape());

        rotIcon1.setOnTouchListener(new MyTouchListenerShape());
        rotIcon2.setOnTouchListener(new MyTouchListenerShape());
        rotIcon3.setOnTouchListener(new MyTouchListenerShape());
        extraArea.setOnTouchListener(new MyTouchListenerShape());

        // A click listener also makes these layouts clickable, so they absorb taps while shown;
        // ansLayout's id has no case in MyclickListener.
        feedbackLayout.setOnClickListener(new MyclickListener());
        ansLayout.setOnClickListener(new MyclickListener());

        shapeCoords = mathUtilObj.returnIntegerArr(shapeCoords);

        boundShape1 = canvasObj.createAndReturnStrokeShape(ctx, layoutShape1,
                shapeCoords, Color.BLACK, 1);
        boundShapes[0] = boundShape1;

        boundShape2 = canvasObj.createAndReturnStrokeShape(ctx, layoutShape2,
                shapeCoords, Color.BLACK, 1);
        boundShapes[1] = boundShape2;

        boundShape3 = canvasObj.createAndReturnStrokeShape(ctx, layoutShape3,
                shapeCoords, Color.BLACK, 1);
        boundShapes[2] = boundShape3;

        // This is set last, but the constructor reads it only after declareParams returns.
        mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc11";
    }

    /**
     * Registers a destroy callback that disposes this layout and releases the shared media player;
     * nothing is released at this point.
     */
    private void disposeMediaPlayer() {
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomView.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * A disabled canvasLayout no longer has its touch listener called, so dragging and rotating
     * stop while the feedback is shown.
     */
    private void enableDisableVws(boolean setEnable) {
        imgVwSubmit.setEnabled(setEnable);

        canvasLayout.setEnabled(setEnable);
        layoutShape1.setEnabled(setEnable);
        layoutShape2.setEnabled(setEnable);
        layoutShape3.setEnabled(setEnable);
    }

    /**
     * Takes the leftmost and rightmost pieces by x, with the earlier piece winning ties, and
     * treats the third as the middle piece. The answer passes when the middle is 100 to 140 dp
     * right of the left piece and the right piece is 100 to 140 dp right of the middle. The left
     * piece must also sit 100 to 150 dp below the middle and within 30 dp of the right piece
     * vertically. Finally, the middle must be turned 175 to 185 degrees from the left and the
     * right within 5 degrees of the left; raw rotations are used, without reducing them modulo
     * 360.
     */
    private boolean evaluateResponse() {
        LinearLayout minShape, anotherShape, maxShape;
        minShape = tangramShapes[0];
        maxShape = tangramShapes[0];

        for (int i = 1; i < 3; i++) {
            if (tangramShapes[i].getX() < minShape.getX())
                minShape = tangramShapes[i];
            if (tangramShapes[i].getX() > maxShape.getX())
                maxShape = tangramShapes[i];
        }

        // The middle piece is the one that is neither min nor max. If all x values are equal, min
        // and max are both shape1, so shape3 is chosen and shape2 is never checked.
        if (minShape == shape1)
            anotherShape = (maxShape == shape3) ? shape2 : shape3;
        else if (minShape == shape2)
            anotherShape = (maxShape == shape1) ? shape3 : shape1;
        else
            anotherShape = (maxShape == shape1) ? shape2 : shape1;

        return checkRange(minShape.getX(), anotherShape.getX(), 100, 140, false)
                && checkRange(anotherShape.getX(), maxShape.getX(), 100, 140,
                        false)
                && checkRange(anotherShape.getY(), minShape.getY(), 100, 150,
                        false)
                && checkRange(minShape.getY(), maxShape.getY(), -30, 30, false)
                && checkRange(minShape.getRotation(), anotherShape.getRotation(), 175, 185, true)
                && checkRange(minShape.getRotation(), maxShape.getRotation(), -5, 5, true);
    }

    /**
     * Places the pieces in a row 120dp from the top, at 160dp plus 220dp per index, and removes
     * any rotation and child scaling. resetViews then hides the icons and outlines and clears the
     * selection. The Reset dialog's confirm button also uses this method.
     */
    private void initShapePos() {
        int initPos = ResourceUtil.getDpAsPixelX(160);
        for (int i = 0; i < tangramShapes.length; i++) {
            tangramShapes[i].setX(initPos);
            tangramShapes[i].setY(ResourceUtil.getDpAsPixelX(120));

            tangramShapes[i].getChildAt(1).setScaleX(1);
            tangramShapes[i].getChildAt(1).setScaleY(1);
            tangramShapes[i].setRotation(0);

            rotIcons[i].setVisibility(View.VISIBLE);
            boundShapes[i].setVisibility(View.VISIBLE);

            initPos += ResourceUtil.getDpAsPixelX(220);
        }

        resetViews();

        enableDisableVws(true);
    }

    /**
     * With modView null, canvas moves are ignored until a piece is touched again.
     */
    private void resetViews() {
        rotIcon1.setVisibility(View.INVISIBLE);
        rotIcon2.setVisibility(View.INVISIBLE);
        rotIcon3.setVisibility(View.INVISIBLE);

        boundShape1.setVisibility(View.INVISIBLE);
        boundShape2.setVisibility(View.INVISIBLE);
        boundShape3.setVisibility(View.INVISIBLE);

        modView = null;
    }

    /**
     * Clamps the drag so the shape's left edge stays at or beyond 48dp and its top at or below 0.
     * Right and bottom edges stay within 864dp and 576dp. diffX/diffY and
     * upperDiffX/upperDiffY are the touch offsets to each edge.
     */
    private void restrictMovt() {
        // Example with 1dp = 1px, diffX 30 and endX 60: 60 - 30 = 30 is below 48, so endX becomes
        // 78 and the piece's x lands at 48.
        if (endX - diffX < ResourceUtil.getDpAsPixelX(48))
            endX = ResourceUtil.getDpAsPixelX(48) + diffX;
        else if (endX + upperDiffX > ResourceUtil.getDpAsPixelX(864))
            endX = ResourceUtil.getDpAsPixelX(864) - upperDiffX;

        if (endY - diffY < 0)
            endY = 0 + diffY;
        else if (endY + upperDiffY > ResourceUtil.getDpAsPixelX(576))
            endY = ResourceUtil.getDpAsPixelX(576) - upperDiffY;

    }

    /**
     * Confirm sets every piece back through initShapePos; cancel only re-enables the controls and
     * leaves the pieces where they are.
     */
    public void dispDialogBox() {
        AlertDialog.Builder alertBox = new AlertDialog.Builder(ctx);
        alertBox.setIcon(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_23")));
        ViewHelper.setDialogTitle(ctx, R.string.alert_title, alertBox);
        ViewHelper.setDialogMessage(ctx, R.string.alert_message, alertBox);

        alertBox.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                initShapePos();
            }
        });
        alertBox.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                enableDisableVws(true);
            }
        });
        AlertDialog alertDialog = alertBox.create();
        alertDialog.show();
    }

    /**
     * Moves or rotates modView using the selection that MyTouchListenerShape made when the touch
     * began. It returns true in every case, so the canvas keeps receiving the move and up events.
     */
    class MyTouchListenerCanvas implements OnTouchListener {
        public boolean onTouch(View view, MotionEvent me) {

            switch (me.getAction()) {

            case MotionEvent.ACTION_DOWN:

                startX = (int) me.getX();
                startY = (int) me.getY();

                if (isExtraArea)
                    resetViews();
                // The pivot is the centre of the selected piece, taken once for the whole gesture.
                if (isRotate) {
                    centerX = (int) (modView.getX() + modView.getWidth() / 2);
                    centerY = (int) (modView.getY() + modView.getHeight() / 2);
                }

                if (modView != null) {
                    // Bring the selected shape to the front, keeping the extra area above it
                    canvasLayout.removeView(modView);
                    canvasLayout.removeView(extraArea);
                    canvasLayout.addView(modView);
                    canvasLayout.addView(extraArea);

                    // Keeping these offsets stops the piece from jumping under the finger, and
                    // restrictMovt uses them to clamp its edges.
                    diffX = (int) (startX - modView.getX());
                    diffY = (int) (startY - modView.getY());

                    upperDiffX = (int) (modView.getX() + modView.getWidth() - startX);
                    upperDiffY = (int) (modView.getY() + modView.getHeight() - startY);
                }

                break;

            case MotionEvent.ACTION_MOVE:
                endX = (int) me.getX();
                endY = (int) me.getY();

                if (modView != null) {
                    if (isRotate) {
                        // Rotate in steps of 5 degrees
                        int angle = (int) Math.toDegrees(Math.atan2(endY
                                - centerY, endX - centerX));
                        // atan2 gives the pointer's angle from the pivot: 0 to the right and -90
                        // straight up. Java's % keeps the sign, so -47 becomes -45. Adding 90
                        // makes pointing straight up mean no rotation; a pointer to the right of
                        // the centre gives 90.
                        modView.setRotation((float) ((angle - angle % 5) + 90));
                    } else {
                        restrictMovt();
                        modView.setX(endX - diffX);
                        modView.setY(endY - diffY);
                    }

                }

                break;

            case MotionEvent.ACTION_UP:
                
                // Ends a rotation but keeps the selection, so the next drag moves the same piece.
                isRotate = false;

                break;
            }
            return true;
        }
    }

    /**
     * A piece id selects that piece and shows its icon and outline. extraArea sets pos to -1 so
     * that the canvas press clears the selection. Any other id, such as a rotate icon, starts
     * rotation of the current modView and leaves pos unchanged. It returns false, so the event is
     * not consumed here.
     */
    class MyTouchListenerShape implements OnTouchListener {
        public boolean onTouch(View view, MotionEvent me) {
            switch (view.getId()) {
            case R.id.imageViewShape1:
                pos = 0;
                break;
            case R.id.imageViewShape2:
                pos = 1;
                break;
            case R.id.imageViewShape3:
                pos = 2;
                break;
            case R.id.extraArea:
                isExtraArea = true;
                pos = -1;
                break;
            default:
                isRotate = true;
                isExtraArea = false;
            }

            if (pos != -1 && !isRotate) {
                isExtraArea = false;
                resetViews();
                modView = tangramShapes[pos];
                rotIcons[pos].setVisibility(View.VISIBLE);
                boundShapes[pos].setVisibility(View.VISIBLE);
            }

            return false;
        }
    }

    class MyclickListener implements OnClickListener {
        public void onClick(View view) {
            switch (view.getId()) {
            case R.id.textViewReset:
                // Reset asks for confirmation only when some piece has left its start state;
                // otherwise it does nothing.
                if (!checkDefShape())
                    dispDialogBox();
                break;

            case R.id.imageViewSubmit:
                feedbackLayout.setVisibility(View.VISIBLE);
                AnimResourceUtil.fadeView(feedbackLayout, 0, 1, 300, 0);
                AnimResourceUtil.transFadeView(feedbackPopup, 0, 1, 0, 60, 0, 0, 300, 0, false);

                boolean bool = evaluateResponse();

                String ansMsg = (bool) ? "Well done!" : "That is incorrect. You have not made a trapezium as shown in the question.";
                int bgColor = (bool) ? getResources().getColor(
                        R.color.l03_feedbackbg_correct) : getResources()
                        .getColor(R.color.l03_feedbackbg_incorrect);
                
                // On a correct answer the overlay is disabled, so tapping it no longer dismisses
                // it and the controls stay disabled.
                if(bool)
                {
                    findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
                    feedbackLayout.setEnabled(false);
                }

                txtVwAns1.setBackgroundColor(bgColor);
                txtVwAns1.setText(ansMsg);

                enableDisableVws(false);

                for (int i = 0; i < boundShapes.length; i++) {
                    rotIcons[i].setVisibility(View.INVISIBLE);
                    boundShapes[i].setVisibility(View.INVISIBLE);
                }

                break;

            case R.id.feedbackLayout:
                AnimResourceUtil.fadeView(feedbackLayout, 1, 0, 300, 0);
                AnimResourceUtil.transFadeView(feedbackPopup, 1, 0, 0, 0, 0, 60, 200, 0, false);
                enableDisableVws(true);
                break;

            // Home closes the answer panel and disables itself; Show answer opens the panel and
            // re-enables Home, so Home works only while the panel is shown.
            case R.id.imageViewHomeIcon:
                homeIcon.setEnabled(false);
                AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 200);
                break;

            case R.id.textViewShowAns:
                AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 200);
                homeIcon.setEnabled(true);
                break;

            }
        }
    }

    /**
     * Draws a 2dp outline while pressed and returns to 1dp on release. It returns false in every
     * case, so the click listener still gets the click.
     */
    class ToolsTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent me) {

            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                mathUtilObj.fillRoundRectStroked(view, Color.TRANSPARENT,
                        hlColor, ResourceUtil.getDpAsPixelX(2),
                        ResourceUtil.getDpAsPixelX(16));
            } else if (me.getAction() == MotionEvent.ACTION_UP) {
                mathUtilObj.fillRoundRectStroked(view, Color.TRANSPARENT,
                        hlColor, ResourceUtil.getDpAsPixelX(1),
                        ResourceUtil.getDpAsPixelX(16));
            } else {
                return false;
            }
            return false;
        }
    }
}
