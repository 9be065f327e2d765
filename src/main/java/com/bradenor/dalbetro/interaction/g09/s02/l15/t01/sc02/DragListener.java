/*
 * Handles drops in a sorting screen. A dragged card whose second child is a TextView holding a
 * name lands on the rabi or kharif area. The name is checked against that area's list, and the
 * card either fills the area's next free slot or goes back to the front of the card container. The
 * arrays are shared by reference with the touch side: index[0] is the card being dragged, index[1]
 * and index[2] are the next rabi and kharif slots, and scoreVal[0] is the score shown in
 * textTS[1]. Drops on any other listened view animate the dragged view back into place.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class DragListener implements View.OnDragListener {

    public Context context;
    public int imageindex;
    public RelativeLayout dragView;
    public Context mContext;
    public DisposableRelativeLayout msView;
    public Drawable[] drawable;
    public ViewAnimation viewAnimation = new ViewAnimation();
    public GestureDetector mGestureDetector;
    public RelativeLayout[] dragRelative;
    public int[] index;
    public Vibrator vibe;
    public RelativeLayout[] rabiRelative;
    public RelativeLayout[] kharifRelative;
    public TextView[] textTS;
    public int dragvalue;
    public LinearLayout[] linear;
    public int[] scoreVal;
    public long time;
    public boolean[] dragValue;
    public boolean textMatch1, textMatch2;
    public ArrayList<String> kharifStored, rabiStored;
    /**
     * Nine names accepted by the rabi area; the slot check index[1] < 9 in rabiFunction matches
     * this length.
     */
    public String[] rabiTextString = {"Sesame", "Berseem", "Wheat", "Oats", "Lentil",
            "Mustard", "Linseed", "Pea", "Gram"};
    /**
     * Ten names accepted by the kharif area, matching the slot check index[2] < 10 in
     * kharifFunction.
     */
    public String[] kharifTextString = {"Black gram", "Green gram", "Soyabean",
            "Castor", "Rice", "Pigeon pea", "Groundnut", "Sorghum", "Cotton", "Maize"};

    /**
     * Stores the caller's arrays and lists as references, not copies, so slot counters, score and
     * card views stay shared with TouchListener, which builds this listener with the same objects.
     */
    public DragListener(final Context context,
                        DisposableRelativeLayout msView, TextView[] textTS,
                        RelativeLayout[] dragRelative, RelativeLayout[] rabiRelative,
                        RelativeLayout[] kharifRelative, Drawable[] drawable,
                        int[] index, int[] scoreVal, ArrayList<String> kharifStored,
                        ArrayList<String> rabiStored) {
        this.context = context;
        this.msView = msView;
        this.drawable = drawable;
        this.dragRelative = dragRelative;
        this.index = index;
        this.rabiRelative = rabiRelative;
        this.kharifRelative = kharifRelative;
        this.scoreVal = scoreVal;
        this.textTS = textTS;
        this.kharifStored = kharifStored;
        this.rabiStored = rabiStored;
    }

    /**
     * Shows dragView again and slides it from the drop point back to its laid-out position over
     * 500 ms. The start offset centres the view on the drop point relative to its screen position:
     * for a drop at x 400, width 100 and screen x 150, translationX starts at 400 - 50 - 150 = 200
     * and animates to 0. The Y offset adds 10 px.
     */
    private void callBack(DragEvent event) {
        final int xval = (int) event.getX();
        final int yval = (int) event.getY();
        final String x = "ONDRAGEVENT out :: " + xval + ", " + yval;
        if (event.getAction() == DragEvent.ACTION_DROP
                || event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
            ViewHelper.logPxLocation("ONDRAGEVENT it is :: ", xval, ", ", yval);
            dragView.setVisibility(View.VISIBLE);
            int[] viewLoc = new int[2];
            dragView.getLocationOnScreen(viewLoc);
            dragView.setAlpha(1.0f);
            // animate the dragged view back from the drop point to its place
            ObjectAnimator transX = ObjectAnimator.ofFloat(dragView,
                    "translationX", xval - dragView.getWidth() / 2 - viewLoc[0], 0);
            ObjectAnimator transY = ObjectAnimator.ofFloat(dragView,
                    "translationY", yval - dragView.getHeight() / 2 - viewLoc[1] + 10, 0);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(500);
            set.playTogether(transX, transY);
            set.start();
        }
    }

    /**
     * Maps each of the nineteen accepted names to its position in the drawable array, 0 to 18. A
     * name with no match leaves imageindex at its previous value.
     */
    public void getImageValue(String text) {
        if (text.equals("Wheat")) {
            imageindex = 0;
        } else if (text.equals("Soyabean")) {
            imageindex = 1;
        } else if (text.equals("Sorghum")) {
            imageindex = 2;
        } else if (text.equals("Sesame")) {
            imageindex = 3;
        } else if (text.equals("Rice")) {
            imageindex = 4;
        } else if (text.equals("Pigeon pea")) {
            imageindex = 5;
        } else if (text.equals("Pea")) {
            imageindex = 6;
        } else if (text.equals("Oats")) {
            imageindex = 7;
        } else if (text.equals("Mustard")) {
            imageindex = 8;
        } else if (text.equals("Maize")) {
            imageindex = 9;
        } else if (text.equals("Linseed")) {
            imageindex = 10;
        } else if (text.equals("Lentil")) {
            imageindex = 11;
        } else if (text.equals("Groundnut")) {
            imageindex = 12;
        } else if (text.equals("Green gram")) {
            imageindex = 13;
        } else if (text.equals("Gram")) {
            imageindex = 14;
        } else if (text.equals("Berseem")) {
            imageindex = 15;
        } else if (text.equals("Black gram")) {
            imageindex = 16;
        } else if (text.equals("Castor")) {
            imageindex = 17;
        } else if (text.equals("Cotton")) {
            imageindex = 18;
        }
    }

    /**
     * Returns true for every event, which Android needs from ACTION_DRAG_STARTED for this listener
     * to keep receiving the later events of the same drag, including the drop.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        int mX = (int) event.getX();
        int mY = (int) event.getY();
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // Chooses the target by the id of the view that received the drop. Only drops act;
                // other drag actions fall through with no effect.
                switch (v.getId()) {
                    case R.id.rabiLay:
                        rabiFunction();
                        break;

                    case R.id.kharifLay:
                        kharifFunction();
                        break;

                    default:
                        callBack(event);
                }
        }
        return true;
    }

    /**
     * Places the dragged card's name and picture into the next kharif slot when the name is on the
     * kharif list and a slot is left; otherwise it reorders the container and plays the negative
     * sound.
     */
    public void kharifFunction() {
        // index[0] was set by TouchListener when the drag began, so this reads the name on the
        // card being dragged.
        TextView text1 = (TextView) dragRelative[index[0]].getChildAt(1);
        String text2 = text1.getText().toString();
        getImageValue(text2);
        for (int index = 0; index < kharifTextString.length; index++) {
            if (text2.equals(kharifTextString[index])) {
                textMatch2 = true;
            }
        }
        final String textvalue2 = "text2 " + text2 + " " + imageindex;
        // For example, with index[2] at 3 and "Rice" dropped, slot 3 gets the text "Rice" and
        // drawable[4], index[2] becomes 4, and the score rises by 10.
        if (textMatch2 && index[2] < 10) {
            TextView dragtex;
            ImageView dragImg;
            dragtex = (TextView) kharifRelative[index[2]].getChildAt(1);
            dragImg = (ImageView) kharifRelative[index[2]].getChildAt(0);
            dragtex.setText(text2);
            // Relies on getImageValue having just set imageindex for this name.
            ResourceUtil.setBackgroundCompat(dragImg, drawable[imageindex]);
            kharifRelative[index[2]].setVisibility(View.VISIBLE);
            scoreVal[0] = scoreVal[0] + 10;
            ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""), scoreVal[0],
                    textTS[1]);
            // dragRelative[19] is the container holding the cards; removing the card takes it out
            // of play once placed.
            dragRelative[19].removeView(dragRelative[index[0]]);
            index[2] = index[2] + 1;
            ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
        } else {
            // put the item back at the front of the drag container
            dragRelative[19].removeView(dragRelative[index[0]]);
            int count = dragRelative[19].getChildCount();
            // Re-adding at position 0 after the removal moves a rejected card to the front of the
            // container instead of leaving it where it was.
            dragRelative[19].addView(dragRelative[index[0]], 0);
            ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
        }
    }

    /**
     * Same flow as kharifFunction for the rabi area, using index[1] as its slot counter and nine
     * slots.
     */
    public void rabiFunction() {
        TextView text1 = (TextView) dragRelative[index[0]].getChildAt(1);
        String text2 = text1.getText().toString();
        getImageValue(text2);
        for (int index = 0; index < rabiTextString.length; index++) {
            if (text2.equals(rabiTextString[index])) {
                textMatch1 = true;
            }
        }
        final String textvalue2 = "text2 " + text2 + " " + imageindex;
        // For example, dropping "Wheat" with index[1] at 0 fills rabi slot 0 with drawable[0],
        // then index[1] becomes 1 and the score goes up 10.
        if (textMatch1 && index[1] < 9) {
            TextView dragtex;
            ImageView dragImg;
            dragtex = (TextView) rabiRelative[index[1]].getChildAt(1);
            dragImg = (ImageView) rabiRelative[index[1]].getChildAt(0);
            dragtex.setText(text2);
            ResourceUtil.setBackgroundCompat(dragImg, drawable[imageindex]);
            rabiRelative[index[1]].setVisibility(View.VISIBLE);
            dragRelative[19].removeView(dragRelative[index[0]]);
            ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
            index[1] = index[1] + 1;
            scoreVal[0] = scoreVal[0] + 10;
            ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""), scoreVal[0],
                    textTS[1]);
        } else {
            // put the item back at the front of the drag container
            dragRelative[19].removeView(dragRelative[index[0]]);
            int count = dragRelative[19].getChildCount();
            dragRelative[19].addView(dragRelative[index[0]], 0);
            ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
        }
    }
}
