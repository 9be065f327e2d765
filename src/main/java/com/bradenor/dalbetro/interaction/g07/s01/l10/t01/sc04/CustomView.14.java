package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.AppUtils;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.DashedLineView;
import app.quiz.drawing.LabeledLine;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class CustomView extends DisposableRelativeLayout {
    public static int endAngle, pencilArcRadius, xVal, yVal;
    public Context ctx;

    public RelativeLayout roughMode, constructionMode, canvasLayout, selectionLayout, vertexLayout, feedbackLayout, toolVwLayout;
    public LinearLayout proToolLayout, feedbackPopup;
    public ImageView imgVwSideMenu, imgVwRoughMode, imgVwConstMode;
    public ImageView[] imgVwTools;
    public TextView txtVwTryAgain, txtVwShowAnsA, txtVwAns;

    public SparseIntArray multiSelVwArray;
    public int selViewId, screenNo;
    public ArrayList<Integer> selectedView;
    public boolean isSelListMove;
    public SparseArray<int[]> lineVertexMap, vertexPosArray;
    public DrawUtils mathUtilObj;
    public int lineColor, vertexColor, compassLineColor;
    public int[] hlViewColor;
    public SparseArray<Integer> overlapLineAngles;
    public final int lineWidth = LayoutSizes.SIZE_2,blockSize = LayoutSizes.SIZE_24;
    public int [][] compassLineCords;
    public int startY, endX, endY, stopAngle, rotDirection;
    public ObjectAnimator objectAnimator;

    private int[] returnEndPtForX(int startX, int startY, int endX, int endY) {
        int x;
        // Extends the segment to a vertical boundary at 2 or 48 blocks, keeping its slope. With
        // start (100,100), end (200,150) and a 24px block, x becomes 1152 and y becomes 626, minus
        // 4dp.
        x = (endX < blockSize * 2) ? blockSize * 2 : blockSize * 48;
        // A horizontal segment keeps its y, which also avoids the slope division.
        if (endY != startY)
            startY = Math.round((endX < blockSize * 2 ? (startY - endY) / ((float) startX - endX) : (endY - startY) / ((float) endX - startX)) * (x - startX) + startY) - ResourceUtil.dpToPx(4);
        return new int[]{x, startY};
    }
    private int[] returnEndPtForY(int startX, int startY, int endX, int endY) {
        int y;
        // Same idea as returnEndPtForX, clamping y to 2 or 44 blocks and solving x from the slope.
        // A vertical segment keeps its x.
        y = (endY < blockSize * 2) ? blockSize * 2 : blockSize * 44;
        if (endX != startX)
            startX = startX + Math.round((y - startY) / (endY < blockSize * 2 ? (startY - endY) / ((float) startX - endX) : (endY - startY) / ((float) endX - startX)));
        return new int[]{startX, y};
    }

    private int[][] retArcVertex(int cX, int cY, int radius, int startAngle, int stopAngle) {
        startAngle = Math.abs(startAngle); stopAngle = Math.abs(stopAngle);
        // The cosine is rounded to 3 decimals so that angles such as 90 give exactly 0. Locale.US
        // keeps the text parseable.
        float startX = Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(startAngle))));
        float stopX = Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(stopAngle))));
        startX = (float) ((startX * radius) + cX);
        // y is subtracted because screen y grows downward.
        double startY = cY - ((Math.sin(Math.toRadians(startAngle)) * radius) );
        double stopY = cY - ((Math.sin(Math.toRadians(stopAngle)) * radius) );
        stopX = ((stopX * radius) + cX);
     return new int[][]{{Math.round(startX), Math.round(Math.round(startY))}, {Math.round(stopX),Math.round(Math.round(stopY))}};
    }

    private int[][] retArcRect(int cX,int cY,int[][]array,int sAngle,int fAngle){
        float midX=(array[0][0]+array[1][0])/2;
        float midY=(array[0][1]+array[1][1])/2;
        int minX=array[0][0]<array[1][0]?array[0][0]:array[1][0];
        int minY=array[0][1]<array[1][1]?array[0][1]:array[1][1];
        int maxX=array[0][0]<array[1][0]?array[1][0]:array[0][0];
        int maxY=array[0][1]<array[1][1]?array[1][1]:array[0][1];
        // Both angles are ints, so the average is truncated before it becomes a float. For
        // example, 91 and 100 give 95.
        float angle=(sAngle+fAngle)/2;
        // Reads the fields stopAngle and rotDirection, not the parameters, so the result also
        // depends on the last compass drag.
        if(Math.abs(stopAngle)==180&&rotDirection==1002)
            angle=angle+180;
        // When the arc spans more than 180 degrees and its ends sit in opposite halves (quadrants
        // 1-2 against 3-4), 360 is added before averaging, so the midpoint lands on the arc
        // instead of opposite it.
        if(Math.abs(sAngle-fAngle)>180) {
            int q1 =mathUtilObj.quadrantOf(sAngle);
            int q2 = mathUtilObj.quadrantOf(fAngle);
             angle =(((q2 ==3 || q2 == 4) && (q1 ==1 || q1== 2)) || ((q1 == 3 || q1 == 4) && (q2 == 1 || q2 == 2))) ?(sAngle+fAngle+360)/2:(sAngle+fAngle)/2;
        }

        // nudge the arc midpoint away from the axes
        int x=ResourceUtil.dpToPx(0),y=ResourceUtil.dpToPx(0);
        if(angle<=360&&angle>=357||angle<=3&&angle>=0)
            x=ResourceUtil.dpToPx(4);
       else if(angle<=183&&angle>=177)
            x=ResourceUtil.dpToPx(-4);

        if(angle<=273&&angle>=267)
            y=ResourceUtil.dpToPx(-4);
        else if(angle<=93&&angle>=87)
            y=ResourceUtil.dpToPx(4);
        double newMidx=Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(angle))))*pencilArcRadius+cX+x,newMidy=Math.sin(Math.toRadians(angle))*pencilArcRadius+cY+y;
        float xx=0,yy=0;
        if(minX<midX)
         xx=midX-minX;
        else
            xx=minX-midX;
        if(minY<midY)
         yy=midY-minY;
        else
            yy=minY-midY;

        // The corner order depends on which diagonal the two arc ends lie on. Callers get the two
        // mid-based points and the two bounding corners in a different order for each case.
        if(array[0][0]<array[1][0]&&array[0][1]>array[1][1]||array[0][0]>array[1][0]&&array[0][1]<array[1][1])
        return new int[][]{{ Math.round(Math.round(newMidx+xx)), Math.round(Math.round(newMidy-yy)) },{maxX,minY},{minX,maxY},{ Math.round(Math.round(newMidx-xx)), Math.round(Math.round(newMidy+yy)) }};
        int off=ResourceUtil.dpToPx(0);
        return new int[][]{{ Math.round(Math.round(newMidx-xx-off)), Math.round(Math.round(newMidy-yy-off)) },{ Math.round(Math.round(newMidx+xx+off)), Math.round(Math.round(newMidy+yy+off)) },{maxX+off,maxY+off},{minX-off,minY-off}};

    }

    private int returnOverlapVertexId(int x, int y, int length) {
        length = ResourceUtil.dpToPx(length);
        for (int i = 0; i < vertexPosArray.size(); i++) {
            int key = vertexPosArray.keyAt(i);
            // An exact match wins, then the first vertex within length dp (converted to px) in key
            // order. Returns -1 when none is near.
            if (vertexPosArray.get(key)[0] == x && vertexPosArray.get(key)[1] == y)
                return key;

            else if (mathUtilObj.isPointNear(vertexPosArray.get(key), x, y, length, length))
                return key;
        }
        return -1;
    }

    private int returnOtherVertexOfLine(int selectedVertexId) {
        if (overlapLineAngles.size() > 0)
            for (int i = 0; i < overlapLineAngles.size(); i++) {
                int key = overlapLineAngles.keyAt(i);
                int angle = Math.round(proToolLayout.getRotation());
                // Maps rotation to 0-180 so either direction of the same line matches, for example
                // -30 becomes 150. The match below is within plus or minus 3 degrees, exclusive.
                if (angle < 0)
                    angle = 180 + angle;

                if (angle > overlapLineAngles.get(key) - 3 && angle < overlapLineAngles.get(key) + 3)
                    if (lineVertexMap != null && lineVertexMap.get(key) != null && lineVertexMap.get(key)[0] == selectedVertexId)
                        return lineVertexMap.get(key)[1];
                    else if (lineVertexMap != null && lineVertexMap.get(key) != null && lineVertexMap.get(key).length > 0 && lineVertexMap.get(key)[1] == selectedVertexId)
                        return lineVertexMap.get(key)[0];
            }
        return -1;
    }

    private int returnLineVertexCtr(int selectedVertexId) {
        int ctr = 0;
        for (int i = 0; i < lineVertexMap.size(); i++) {
            int key = lineVertexMap.keyAt(i);
            // Counts the lines touching the vertex, excluding the selected line. Every map entry
            // must hold two ids.
            if (key != selViewId && (selectedVertexId == lineVertexMap.get(key)[0] || selectedVertexId == lineVertexMap.get(key)[1])) {
                ctr++;
            }
        }
        return ctr;
    }

    private void setToolLayoutParams(LinearLayout linearLayout, int x, int y) {
        // -2 is WRAP_CONTENT for both sides.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-2, -2);
        layoutparams.setMargins(x, y, 0, 0);
        linearLayout.setLayoutParams(layoutparams);
    }


    private void rotateAnim(View v, int startA, int endA, int duration) {
        v.clearAnimation();
        RotateAnimation rotateAnimationObj1 = new RotateAnimation(startA, endA, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationObj1.setDuration(duration);
        rotateAnimationObj1.setFillAfter(true);
        // setAnimation attaches the rotation, pivoting at the view centre. fillAfter keeps the
        // final angle.
        v.setAnimation(rotateAnimationObj1);
    }

    private void rotateCompass() {
        // Puts the pencil on the circle of pencilArcRadius around the compass centre, in the
        // direction of the drag point.
        endAngle = mathUtilObj.getAngle(compassLineCords[0][0], compassLineCords[0][1], endX, endY);
        xVal = Math.round(Math.round(Math.cos(Math.toRadians(endAngle)) * pencilArcRadius));
        yVal = Math.round(Math.round(Math.sin(Math.toRadians(endAngle)) * pencilArcRadius));
        yVal = (endY < startY ? endY >= startY : endY < startY) ? yVal * -1 : yVal;
        compassPencilMovt(compassLineCords[0][0] + xVal, compassLineCords[0][1] + yVal);
    }

    public void translateScrollView(View scrollview, int position,
                                    int duration, String direction) {
        // Given a single value, the animator starts from the property's current value.
        objectAnimator = ObjectAnimator.ofInt(scrollview,
                direction, new int[]{position});
        objectAnimator.setDuration(duration).start();
    }

    public static void sortbyColumn(int arr[][], final int col) {
        // Using built-in sort function Arrays.sort
        Arrays.sort(arr, new Comparator<int[]>() {
            @Override
            // Compare values according to columns
            public int compare(final int[] entry1, final int[] entry2) {
                if (entry1[col] > entry2[col]) return 1;
                else if (entry1[col] == entry2[col]) return 0;
                else return -1;
            }
        });
    }

    private void submitShape() {
        AppUtils.fadeView(feedbackLayout, 0.f, 1.0f, 300, 0);
        AppUtils.slideFadeViewDp(feedbackPopup, 0f, 1f, 0, 60, 0,
                0, 300, 0, false);
        boolean evaluateResult = evaluateResponse(screenNo);
        String resultString = evaluateResult ? getResources().getString(R.string.checkCorrectA) : getResources().getString(R.string.checkIncorrect);
        int colorResult = evaluateResult ? getResources().getColor(R.color.correct_color) : getResources().getColor(R.color.incorrect_color);

        int visibility = (evaluateResult ? View.GONE : View.VISIBLE);
        // A correct answer swallows every touch on the feedback layer and disables all tools. A
        // wrong answer passes touches to the tool listener and shows retry and show-answer.
        if (evaluateResult) {
            findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
            feedbackLayout.setEnabled(true);
            feedbackLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            for (ImageView view : imgVwTools) {
                view.setEnabled(false);
            }

            imgVwRoughMode.setEnabled(false);
            imgVwConstMode.setEnabled(false);
            canvasLayout.setEnabled(false);
            imgVwSideMenu.setEnabled(false);
        } else {
            feedbackLayout.setEnabled(true);
            feedbackLayout.setOnTouchListener(new ToolsTouchListener());
        }
        txtVwAns.setText(resultString);
        txtVwAns.setTextColor(colorResult);
        txtVwTryAgain.setVisibility(visibility);
        txtVwShowAnsA.setVisibility(visibility);
        txtVwTryAgain.setEnabled(true);
        txtVwShowAnsA.setEnabled(true);
    }

    public String returnLength(int startX, int stopX, int startY, int stopY, int pixperUnit) {
        int diffX = stopX - startX;
        int length = Math.round((float) Math.sqrt(ViewHelper.squaredDistance(stopY, startY, diffX * diffX)) / pixperUnit * 100);
        int remainder = length % 10;
        // Rounds hundredths to tenths with a remainder of 5 rounding down: 347 gives 350 (3.5),
        // while 345 and 342 both give 340 (3.4). Locale.US keeps '.' as the separator so
        // Double.valueOf can parse it, and whole values come back as "3.0".
        float value = (length + (remainder > 5 ? 10 - remainder : (-length % 10))) / 100f;
        DecimalFormat d = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return String.valueOf(Double.valueOf(d.format(value)));
    }

    private void unselectView(int selViewId) {
        // The guard checks the field, but the cast below uses the parameter. The field is always
        // reset to -1.
        if (this.selViewId != -1) {
            if (findViewById(selViewId) != null && selViewId > 2000 && selViewId < 3000) {
                ((CircleView) findViewById(selViewId)).setColors(vertexColor);
            } else {
                toggleSelListItem(this.selViewId, lineWidth, Color.TRANSPARENT);
            }
            this.selViewId = -1;
        }
    }

    private void unselectMultipleViews() {
        for (int i = 0; i < selectedView.size(); i++) {
            unselectView(selectedView.get(i));
        }
        if (this.selViewId != -1)
            unselectView(selViewId);
        // Removes the overlay views numbered from 5000, one per selected entry, so it must run
        // before selectedView is cleared.
        for (int i = 0; i < selectedView.size(); i++)
            toolVwLayout.removeView(findViewById(5000 + i));
        selectedView.clear();
        resetListItems();
        for (int i = 0; i < multiSelVwArray.size(); i++) {
            toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)), lineWidth, Color.TRANSPARENT);
        }
        // The selection list stays visible while it is being moved.
        if (selectionLayout.getVisibility() == View.VISIBLE && !isSelListMove)
            AppUtils.fadeView(selectionLayout, 1.f, 0.0f, 300, 0);
    }

    private void toggleSelListItem(int id, int strokeWidth, int color) {
        if (id != -1 && findViewById(id) != null) {
            // -1 picks a highlight colour from selViewId's position in multiSelVwArray, cycling
            // through 8 colours. 0 (Color.TRANSPARENT) restores each view type's default colour.
            color = (color == -1) ? hlViewColor[multiSelVwArray.indexOfValue(selViewId) % 8] : color;
            // The id range decides the view type: 1000-1999 lines, 2000-2999 vertices, 3001-4000
            // arcs, 4001-4999 dashed compass lines and 6000-6499 compass lines. Id 3000 matches
            // none of these.
            if (id >= 1000 && id < 2000) {
                ((LabeledLine) findViewById(id)).setStrokeWidth(strokeWidth);
                ((LabeledLine) findViewById(id)).setColors((color == 0) ? lineColor : color);
            } else if (id >= 2000 && id < 3000)
                ((CircleView) findViewById(id)).setColors((color == 0) ? vertexColor : color);
            else if (id > 3000 && id < 4001) {
                ((ArcView) findViewById(id)).setStrokeWidth(strokeWidth);
                ((ArcView) findViewById(id)).setArcColors((color == 0) ? lineColor : color, -1);
            } else if (id >= 4001 && id < 5000) {
                ((DashedLineView) findViewById(id)).setStrokeWidth(strokeWidth);
                ((DashedLineView) findViewById(id)).setColors((color == 0) ? compassLineColor : color);
            }else if (id >= 6000 && id < 6500) {
                ((LabeledLine) findViewById(id)).setStrokeWidth(strokeWidth);
                ((LabeledLine) findViewById(id)).setColors((color == 0) ? compassLineColor : color);
            }
        }
    }

    private void switchModeEffect(boolean condition) {
        if (condition) {
            imgVwRoughMode.setBackgroundColor(Color.parseColor("#FF5722"));
            // true slides construction mode in from -960 and shrinks and fades rough mode. false
            // reverses this.
            AppUtils.slideFadeViewDp(constructionMode, 0f, 1f,
                    -960, 0, 0, 0, 500, 0, false);
            AppUtils.scaleFadeView(roughMode, 480, 270, 1f, 0.8F, 1f, 0f, 500);
        } else {
            imgVwConstMode.setBackgroundColor(Color.parseColor("#0A62C3"));
            AppUtils.slideFadeViewDp(constructionMode, 1f, 0f,
                    0, 0, -960, 0, 500, 0, false);
            AppUtils.scaleFadeView(roughMode, 480, 270, 0.8F, 1f, 0f, 1f, 500);
        }
    }

   public void dispDialogBox(final boolean msgCond) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(ctx);
        builder2.setIcon(new BitmapDrawable(ctx.getResources(), ResourceUtil.loadBitmap("t1_03_36")));
        ViewHelper.setDialogTitle(ctx, R.string.alert_title, builder2);
        // msgCond true means reset, false means submit. The submit button does nothing here.
        int txtMsg = msgCond ? R.string.alert_reset_message :
                (canvasLayout.getChildCount() == 0) ? R.string.alert_blanksubmit_message : R.string.alert_submit_message;
        ViewHelper.setDialogMessage(ctx, txtMsg, builder2);
        int txtPositive = msgCond ? R.string.alert_reset_txtpositive : R.string.alert_submit_txtpositive;
        int txtNegativeId = msgCond ? R.string.alert_reset_txtnegative :
                (canvasLayout.getChildCount() == 0) ? R.string.alert_blanksubmit_txtnegative : R.string.alert_submit_txtnegative;
        builder2.setPositiveButton(ctx.getResources().getString(txtPositive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (msgCond) {
                    initValues();
                    enableDisableTools();
                }
            }
        });
        if (msgCond)
            builder2.setNegativeButton(ctx.getResources().getString(txtNegativeId), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        AlertDialog alert = builder2.create();
        // No dialog appears when both layouts are empty, so the blank-submit text is only shown
        // when there are vertices but nothing on the canvas.
        if (canvasLayout.getChildCount() > 0 || vertexLayout.getChildCount() > 0) {
            alert.show();
        }
    }
}
