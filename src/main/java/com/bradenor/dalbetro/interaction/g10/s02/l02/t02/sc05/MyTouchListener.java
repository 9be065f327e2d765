/*
 * Turns a touch on one of the 18 formula chips into a drag. On ACTION_DOWN the listener finds
 * which chip was touched and highlights it. It then starts a platform drag, with the chip itself
 * as local state and a custom shadow. It records the chip in dragtext and registers a new
 * MyDragListener on the three fill slot layouts. The drag listener is built from the ctx,
 * rootContainer, submit and dragtext fields, so dragtext must be assigned before callDrag runs.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc05;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class MyTouchListener implements View.OnTouchListener {
  public MyDragListener drag;
  /**
   * Supplies shadow geometry for the drag; it does not override onDrawShadow. The shadow field is
   * static, so every new builder replaces the one drawable shared by all instances.
   */
  private static class MyDragShadowBuilder extends View.DragShadowBuilder {

    public static Drawable          shadow;
    public View                     myView;


    public MyDragShadowBuilder(View v) {
        super(v);
        myView=v;
      shadow = new ColorDrawable(Color.parseColor("#1de9b6"));
    }

    @Override
    public void onProvideShadowMetrics(Point size, Point touch) {
      int width, height;
      width = getView().getWidth();
      height = getView().getHeight();
      // The drawable is sized to match the dragged view exactly.
      shadow.setBounds(0, 0, width, height);
      int touchX = ViewHelper.getLocationAndSetPoint(myView,new int[2],size,width,height,width,2);
      // A touch y of 1.1 times the height puts the finger below the shadow. For a view 100 px
      // tall, y is 110, so the shadow's bottom edge sits 10 px above the touch point.
      touch.set(touchX, (int)(height*1.1));
    }
  }

  public TextView[] text;
  public RelativeLayout rootContainer;
  public Context ctx;
  public TextView submit,dragtext;
  public RelativeLayout rlayout;
  public RelativeLayout firstfillLayout,secondfillLayout,thirdfillLayout;

  /**
   * Indices 0–17 are the draggable chips and 18–20 are the three fill slots. The order must match
   * the first 21 entries of CustomView_t2_05.textid.
   */
  public int[] textid = new int[] {
          R.id.so3TxtA,R.id.naohTxtA,R.id.co2TxtA,
          R.id.naohTxtB,R.id.baoh2Txt,R.id.caoh2Txt,
          R.id.baso4Txt,R.id.so3TxtB,R.id.na2co3Txt,
          R.id.k2so4Txt,R.id.na3po4Txt,R.id.co2TxtB,
          R.id.caco3Txt,R.id.naohTxtC,R.id.na2so4Txt,
          R.id.kohTxt,R.id.so3TxtC,R.id.p4o10Txt,R.id.firstfillTxt
          ,R.id.secondfillTxt,R.id.thirdfillTxt
  };
  /**
   * Looks up every view in textid, plus submit and the three slot layouts, from the container that
   * is passed in. Each chip gets its own listener, so these lookups repeat once per chip.
   */
  public MyTouchListener(RelativeLayout rootContainer) {
    this.rootContainer = rootContainer;
    this.text = new TextView[textid.length];
    for(int i=0; i<text.length; i++) {
        this.text[i] = (TextView) rootContainer.findViewById(textid[i]);
    }
    this.submit=(TextView)rootContainer.findViewById(R.id.submit);
    this.firstfillLayout=(RelativeLayout)rootContainer.findViewById(R.id.firstfillLayout);
    this.secondfillLayout=(RelativeLayout)rootContainer.findViewById(R.id.secondfillLayout);
    this.thirdfillLayout=(RelativeLayout)rootContainer.findViewById(R.id.thirdfillLayout);
  }

  /**
   * Every touch creates a fresh MyDragListener, which replaces the one already on the three slot
   * layouts. The new listener carries the chip that was just recorded in dragtext.
   */
  public void callDrag() {
    drag=new MyDragListener(ctx,rootContainer,submit,dragtext);
    firstfillLayout.setOnDragListener(drag);
    secondfillLayout.setOnDragListener(drag);
    thirdfillLayout.setOnDragListener(drag);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int action = event.getAction();
    // Only ACTION_DOWN reaches the loop; all other actions are consumed without effect. The switch
    // therefore always takes its default branch.
    if (action != MotionEvent.ACTION_DOWN) {
      return true;
    }
    switch (action) {
      default:
        // text.length-3 is 18, so only the chips are matched and the three slots are skipped.
        for(int i=0; i<text.length-3; i++) {
          if(v.getId() == textid[i]) {
            ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#1de9b6","#1de9b6",0f));
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);

            // Start the drag
            v.startDrag(data,// the data to be dragged
                    shadowBuilder,// the drag shadow builder
                    v,// local state: the dragged view
                    0// flags (not currently used, set to 0)
            );

            // The chip is tagged with itself. refreshfunction clears this tag with setTag(null).
            text[i].setTag(text[i]);
            dragtext=text[i];
            callDrag();
          }
        }
        break;
    }
    return true;
  }
}
