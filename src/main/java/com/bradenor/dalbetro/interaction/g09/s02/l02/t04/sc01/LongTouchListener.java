/*
 * Starts a drag when one of five draggable views is long-pressed, and records which one in a
 * shared index array. The constructor puts a single DragListener on the first five drop-target
 * layouts and gives it this object's index array, so the drop handler can read index[0] to learn
 * which item is being dragged. Each recognised press first restores the tab layout's alpha and
 * hides tapText[5] to tapText[9]. It then starts a system drag with an empty plain-text clip, a
 * grey shadow sized to the view, and the view itself as local state.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc01;

import android.content.ClipData;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LongTouchListener implements View.OnLongClickListener {

    public RelativeLayout[]             relative;
    public TextView[]               tapText;
    public ImageView[]          dragimage;
    /**
     * Shared by reference with the DragListener; index[0] holds 1 to 5 for the item being dragged
     * and starts at 0.
     */
    public int[]                        index     = { 0, 0 };
    public DisposableRelativeLayout msView;
    public ClickListener            click;
    public Drawable[]               drawable;
    public LinearLayout             tabLay;
    public ViewAnimation            viewAnimation = new ViewAnimation();
    public int                      count         = 0;

    public LongTouchListener(DisposableRelativeLayout view, RelativeLayout[] relative, TextView[] tapText, ImageView[] dragimage, Drawable[] drawable, LinearLayout tabLay) {

        this.msView = view;
        this.relative = relative;
        this.tapText = tapText;
        this.dragimage = dragimage;
        this.drawable = drawable;
        this.tabLay = tabLay;
        // Listeners are attached during construction, so relative must already hold at least five
        // layouts.
        callDrag();
    }

    /**
     * The shadow drawable is static, so building a new shadow replaces the drawable seen by every
     * instance.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder {

        // The drag shadow image, defined as a drawable thing
        public static Drawable shadow;

        public View             myView;

        // Defines the constructor for myDragShadowBuilder
        public MyDragShadowBuilder(View v) {

            // Stores the View parameter passed to myDragShadowBuilder.
            super(v);
            
            myView = v;

            // Light gray drawable used as the shadow image
            shadow = new ColorDrawable(Color.LTGRAY);
        }

        // Defines a callback that sends the drag shadow dimensions and touch
        // point back to the system.
        @Override
        public void onProvideShadowMetrics(Point size, Point touch) {

            // Defines local variables
            int width        = getView().getWidth();
            int height       = getView().getHeight();

            // Sizes the shadow drawable to the dragged view.
            shadow.setBounds(0, 0, width, height);

            int lT[]         = new int[2];

            // The helper fills in the size and gives the touch point's x; y is the bottom of the view
            int toucX_point = ViewHelper.getLocationAndSetPoint(myView, lT, size, width, height, width, 2);
            // A touch y equal to the view's full height puts the finger at the shadow's bottom
            // edge, so the shadow sits above the finger.
            touch.set(toucX_point, height * 1);
        }
    }

    public void callDrag() {

        // One listener serves all five targets, and it gets the same index array, so values
        // written in onLongClick are visible to it.
        DragListener dragListener = new DragListener(msView, relative, tapText, dragimage, index, drawable, tabLay);
    
        relative[0].setOnDragListener(dragListener);
        relative[1].setOnDragListener(dragListener);
        relative[2].setOnDragListener(dragListener);
        relative[3].setOnDragListener(dragListener);
        relative[4].setOnDragListener(dragListener);
    }

    /**
     * Needs tapText to hold at least ten views; tabLay goes back to full opacity before every
     * drag.
     */
    public void hideText() {

        tabLay.setAlpha(1);
        for (int i = 5; i < 10; i++) {
            tapText[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onLongClick(View view) {

        // R.id.attaDrag through R.id.beakerDrag map to index 1 through 5 in that order; any other
        // id starts no drag and leaves index[0] as it was, yet the press is still consumed.
        switch (view.getId()) {
        case R.id.attaDrag:
            hideText();
            // Passing the view as the drag's local state lets a drop handler get the dragged view
            // back from the drag event.
            view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 0);
            index[0] = 1;

            break;
        case R.id.teaDrag:
            hideText();
            view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 0);
            index[0] = 2;

            break;
        case R.id.ironDrag:
            hideText();
            view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 0);
            index[0] = 3;

            break;

        case R.id.pinDrag:
            hideText();
            view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 0);
            index[0] = 4;

            break;
        case R.id.beakerDrag:
            hideText();
            view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 0);
            index[0] = 5;

            break;
        }

        return true; // the long click is consumed

    }
}
