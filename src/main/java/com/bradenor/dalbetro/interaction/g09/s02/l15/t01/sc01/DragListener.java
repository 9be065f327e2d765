/*
 * Runs a sorting activity in which labelled item views are dragged from a source list onto four
 * category targets, scored, and then shown again as either the learner's own placements or the
 * full answer key. On a drop, onDrag sets flags oatbeanCheck[4] and [5] for the target,
 * answerCounter raises the drop counter of the dragged item, and one of four category methods
 * checks the label. On a match it adds points through setScore, fills the next slot row of that
 * category and removes the item from the source; otherwise it moves the item to the end of the
 * source. The caller's arrays and lists (slot counters, score, drop counters, once-only flags,
 * stored labels) are held by reference, so every change made here is shared with the caller. The
 * two click handlers rebuild all four category lists from either the stored labels or the fixed
 * answer arrays.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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

/**
 * onDrag handles drops and onClick handles the two answer buttons; both entry points read and
 * change the shared state held in the fields below.
 */
public class DragListener implements View.OnDragListener, View.OnClickListener {
    /**
     * disposeAll() is called on it at the start of every drop on one of the four targets, and
     * again in carbohydrateFunction before an accepted crop is placed.
     */
    public DisposableRelativeLayout msView;
    /**
     * Draggable item views; index[0] selects the one being handled, and its child at position 1
     * must be a TextView whose text is the label that every method matches on.
     */
    public RelativeLayout dragrelative[];
    public GestureDetector mGestureDetector;
    public long time;
    /**
     * index[0] picks the dragged item, and index[2] to index[5] are the next free slot in the
     * carbohydrate, protein, oil and fodder lists, capped at 6, 6, 7 and 3. scoreVal[0] is the
     * running score.
     */
    public int index[], scoreVal[];
    /**
     * Per-item drop counters, at least 22 long: 0 to 5 for carbohydrate crops, 6 to 11 for protein
     * crops with 8 for Soyabean, 12 to 18 for oil crops with 14 as Soyabean's second counter, 19
     * and 21 for Berseem and Sudan grass, and 20 as the second counter for Oats beside 2.
     */
    public int scoreCheckValue[];
    public ViewAnimation viewAnimation = new ViewAnimation();

    public Vibrator vibe;

    public Context context;
    /**
     * dragValue[0] to [3] record that Oats has been placed in carbohydrate, Soyabean in protein,
     * Soyabean in oil and Oats in fodder; once set, another drop of that item on the same target
     * returns early. textMatch1 to textMatch4 decide whether each category method takes its accept
     * branch.
     */
    public boolean dragValue[], textMatch1, textMatch2, textMatch3, textMatch4;
    public ImageView imageCarbo[], imagePro[], imageOil[], imageFodder[];
    /**
     * textTS[1] is passed with the score after each accepted drop, and textTS[3] is enabled once
     * the answer key has been shown.
     */
    public TextView textCarbo[], textPro[], textOil[], textFodder[], textTS[];
    /**
     * Image table indexed by the numbers that the category methods and myAnsFunction assign per
     * label, for example 0 for Wheat, 7 for Soyabean and 8 for Oats; since Berseem uses 21, it
     * needs at least 22 entries.
     */
    public Drawable drawable[];
    public Context mContext;
    /**
     * Slot rows added to linear[0] to linear[3] at the position equal to their array index. The
     * sizes 6, 6, 7 and 3 given here match the slot caps, but the constructor replaces these
     * arrays with the caller's.
     */
    public View addLayout1[] = new View[6], addLayout2[] = new View[6],
            addLayout3[] = new View[7], addLayout4[] = new View[3];
    /**
     * linear[0] to linear[3] are the carbohydrate, protein, oil and fodder lists; linear[4] is the
     * source list that holds the draggable items.
     */
    public LinearLayout linear[];
    /**
     * View that callBack makes visible, makes fully opaque and slides back after a drop outside
     * the four targets.
     */
    public RelativeLayout dragView;

    /**
     * Answer key used only by showAnsFunction; each name array runs parallel to the drawableString
     * array of the same category, so entry i of both must be edited together. Oats and Soyabean
     * each appear in two categories.
     */
    public String carbohydrate[] = { "Wheat", "Millets", "Oats", "Rice", "Maize",
            "Sorghum" };
    public String protein[] = { "Black gram", "Green gram", "Soyabean", "pea",
            "Lentil", "Pigeonpea" };
    public String oil[] = { "Sesame", "Castor", "Soyabean", "Mustard", "Sunflower",
            "Groundnut", "Linseed"
            };
    public String fodder[] = { "Berseem", "Oats", "Sudan grass" };
    public String drawableStringCarbo[] = { "t1_01_01", "t1_01_06", "t1_01_04",
            "t1_01_11", "t1_01_09", "t1_01_12" };
    public String drawableStringProtein[] = { "t1_01_22", "t1_01_14", "t1_01_18",
            "t1_01_21", "t1_01_15", "t1_01_16" };
    public String drawableStringOil[] = { "t1_01_17", "t1_01_02", "t1_01_18",
            "t1_01_13", "t1_01_08", "t1_01_03",
            "t1_01_10"  };
    public String drawableStringFodder[] = { "t1_01_07", "t1_01_04", "t1_01_20" };
    /**
     * Labels the learner has placed, in the order they were accepted; myAnsFunction rebuilds the
     * category lists from them, so no list may grow longer than its category's slot arrays.
     */
    public ArrayList<String> carbohydrateStored, proteinStored, oilStored,
            fodderStored;
    /**
     * Flags for the two items that belong to two categories: [2] and [3] choose which Oats counter
     * scores, [0] and [1] which Soyabean counter scores, and [4] and [5] are set by onDrag on each
     * drop to steer answerCounter.
     */
    public boolean oatbeanCheck[];
    public boolean oatFlag = true;
    /**
     * imageindexOil is the drawable index chosen by oilFunction; because it is a field, it keeps
     * its last value from one drop to the next.
     */
    public int dragvalue, imageindexOil;

    /**
     * Stores every argument directly, so the counters, flags, slot indices and stored label lists
     * are the caller's own objects and all updates made here are visible to the caller.
     */
    public DragListener(Context context, DisposableRelativeLayout msView,
            RelativeLayout dragrelative[], LinearLayout linear[],
            Drawable drawable[], ImageView imageOil[],
            ImageView imageCarbo[], ImageView imagePro[],
            ImageView imageFodder[], View addLayout1[], View addLayout2[],
            View addLayout3[], View addLayout4[], int index[],
            boolean dragValue[], TextView textTS[], RelativeLayout dragView,
            TextView textOil[], TextView textCarbo[], TextView textPro[],
            TextView textFodder[], int scoreVal[], int scoreCheckValue[],
            ArrayList<String> carbohydrateStored,
            ArrayList<String> proteinStored, ArrayList<String> oilStored,
            ArrayList<String> fodderStored, boolean oatbeanCheck[]) {

        this.context = context;
        this.msView = msView;

        this.drawable = drawable;
        this.dragrelative = dragrelative;
        this.dragValue = dragValue;
        this.imageOil = imageOil;
        this.imageCarbo = imageCarbo;
        this.imageFodder = imageFodder;
        this.imagePro = imagePro;
        this.textOil = textOil;
        this.textCarbo = textCarbo;
        this.textPro = textPro;
        this.textFodder = textFodder;
        this.addLayout1 = addLayout1;
        this.addLayout2 = addLayout2;
        this.addLayout3 = addLayout3;
        this.addLayout4 = addLayout4;
        this.linear = linear;
        this.index = index;
        this.textTS = textTS;
        this.dragView = dragView;
        this.scoreVal = scoreVal;
        this.scoreCheckValue = scoreCheckValue;
        this.carbohydrateStored = carbohydrateStored;
        this.proteinStored = proteinStored;
        this.oilStored = oilStored;
        this.fodderStored = fodderStored;
        this.oatbeanCheck = oatbeanCheck;

    }



    /**
     * Runs on every drop onto a target, before the category method reads the counter, so the count
     * that setScore later sees already includes this drop. A label that matches no case leaves
     * every counter unchanged.
     */
    private void answerCounter() {
        String temp = ((TextView) (dragrelative[index[0]].getChildAt(1)))
                .getText().toString();

        if (temp.equals("Wheat")) {
            scoreCheckValue[0]++;
            return;
        } else if (temp.equals("Millet")) {
            scoreCheckValue[1]++;

            return;
        } else if (temp.equals("Oats")) {

            ViewHelper
                    .newBuilderWithString(
                            "index val").append(
                            scoreCheckValue[2])
                    .append("  ").append(scoreCheckValue[20])
                    .toString();
            // Oats raises both of its counters together, but only when onDrag has set
            // oatbeanCheck[4], which happens for protein and oil drops, the two targets where Oats
            // is not accepted.
            if (oatbeanCheck[4]) {
                scoreCheckValue[2]++;// oat crops
                scoreCheckValue[20]++;// oat fodder

            }

            return;
        } else if (temp.equals("Rice")) {
            scoreCheckValue[3]++;

            return;
        } else if (temp.equals("Maize")) {
            scoreCheckValue[4]++;

            return;
        } else if (temp.equals("Sorghum")) {
            scoreCheckValue[5]++;

            return;
        } else if (temp.equals("Black gram")) {
            scoreCheckValue[6]++;

            return;
        } else if (temp.equals("Green gram")) {
            scoreCheckValue[7]++;

            return;
        } else if (temp.equals("Soyabean")) {
            ViewHelper
                    .newBuilderWithString(
                            "index val").append(
                            scoreCheckValue[8])
                    .append("  ").append(scoreCheckValue[14])
                    .toString();
            // Soyabean raises both of its counters together, but only when oatbeanCheck[5] is set,
            // which onDrag does for carbohydrate and fodder drops, the two targets where Soyabean
            // is not accepted.
            if (oatbeanCheck[5]) {
                scoreCheckValue[8]++;
                scoreCheckValue[14]++;
            }

            return;
        } else if (temp.equals("Pea")) {
            scoreCheckValue[9]++;

            return;
        } else if (temp.equals("Pigeonpea")) {
            scoreCheckValue[10]++;

            return;
        } else if (temp.equals("Lentil")) {
            scoreCheckValue[11]++;

            return;
        } else if (temp.equals("Sesame")) {
            scoreCheckValue[12]++;

            return;
        } else if (temp.equals("Castor")) {
            scoreCheckValue[13]++;

            return;
        }else if (temp.equals("Mustard")) {
            scoreCheckValue[15]++;

            return;
        }
        else if (temp.equals("Sunflower")) {
            scoreCheckValue[16]++;

            return;
        }
        else if (temp.equals("Ground nut")) {
            scoreCheckValue[17]++;

            return;
        }
        else if (temp.equals("Linseed")) {
            scoreCheckValue[18]++;

            return;
        }
        else if (temp.equals("Berseem")) {
            scoreCheckValue[19]++;

            return;
        }
        else if (temp.equals("Sudan grass")) {
            scoreCheckValue[21]++;

            return;
        }

    }

    /**
     * Only called from onDrag for an ACTION_DROP on a view that is none of the four targets, so
     * the action check below passes for every call made there.
     */
    private void callBack(DragEvent event) {

        int x = (int) (event.getX());
        int y = (int) (event.getY());

        final String str = "ONDRAGEVENT out :: " + x + ", " + y;

        if (event.getAction() == DragEvent.ACTION_DROP
                || event.getAction() == DragEvent.ACTION_DRAG_EXITED) {

            String bookMessage = "ONDRAGEVENT it is :: ";
            ViewHelper.logEventPosition(bookMessage, x, ", ", y);

            dragView.setVisibility(View.VISIBLE);
            // getLocationOnScreen fills [x, y]. The start offset centres the view on the drop
            // point relative to that position; for example, drop x 400, width 100 and screen x 200
            // give a start translationX of 400 - 50 - 200 = 150, which is then animated to 0.
            int[] relativeLarry = new int[2];
            dragView.getLocationOnScreen(relativeLarry);
            dragView.setAlpha(1.0f);

            // Slide the drag view back from the drop point to its own place
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(dragView,
                    "translationX", x - (dragView.getWidth() / 2)
                            - relativeLarry[0], 0);
            // The vertical start offset is worked out in the same way, with 10 pixels added.
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(dragView,
                    "translationY", y - (dragView.getHeight() / 2)
                            - relativeLarry[1] + 10, 0);
            // Both animators run together for 500 ms, so the view moves back in a straight line to
            // translation 0, 0.
            AnimatorSet s = new AnimatorSet();
            s.setDuration(500);
            s.playTogether(oa1, oa2);
            s.start();

            return;
        }
    }


    /**
     * Rebuilds the four category lists from the stored labels. Each label is mapped to the same
     * drawable index that the category methods use, so a change to one mapping must also be made
     * in the other.
     */
    private void myAnsFunction() {

        for (int i = 0; i < 6; i++) {
            ViewHelper
                    .newBuilderWithString("carbomyans items ")
                    .append(carbohydrateStored.size()).toString();

        }
        int drawableValue;

        // Clearing every list first detaches the slot rows that were shown there, so they can be
        // added again below; a row that still had another parent would make addView throw
        // IllegalStateException. linear[4] is emptied too, so any items left in the source
        // disappear.
        linear[4].removeAllViews();
        linear[1].removeAllViews();
        linear[2].removeAllViews();
        linear[3].removeAllViews();
        linear[0].removeAllViews();

        drawableValue = 0;
        // drawableValue is reset to 0 only before each category loop, so a label that matches no
        // case reuses the previous item's image.
        for (int i = 0; i < carbohydrateStored.size(); i++) {

            if ((carbohydrateStored.get(i)).equals("Wheat")) {
                drawableValue = 0;
            } else if ((carbohydrateStored.get(i)).equals("Millet")) {
                drawableValue = 5;
            } else if ((carbohydrateStored.get(i)).equals("Oats")) {
                drawableValue = 8;
            } else if ((carbohydrateStored.get(i)).equals("Rice")) {
                drawableValue = 3;
            } else if ((carbohydrateStored.get(i)).equals("Maize")) {
                drawableValue = 12;
            } else if ((carbohydrateStored.get(i)).equals("Sorghum")) {
                drawableValue = 4;
            }

            textCarbo[i].setText((carbohydrateStored.get(i)));
            ResourceUtil.setBackgroundCompat(imageCarbo[i],
                    drawable[(drawableValue)]);
            // Row i is inserted at position i, so rows appear in the order the labels were stored,
            // and labelled slot i pairs with imageCarbo[i] and textCarbo[i].
            linear[0].addView(addLayout1[i], i);
        }

        drawableValue = 0;

        for (int i = 0; i < proteinStored.size(); i++) {

            if ((proteinStored.get(i)).equals("Black gram")) {
                drawableValue = 14;
            } else if ((proteinStored.get(i)).equals("Green gram")) {
                drawableValue = 20;
            } else if ((proteinStored.get(i)).equals("Soyabean")) {
                drawableValue = 7;
            } else if ((proteinStored.get(i)).equals("Pea")) {
                drawableValue = 1;
            } else if ((proteinStored.get(i)).equals("Pigeonpea")) {
                drawableValue = 13;
            } else if ((proteinStored.get(i)).equals("Lentil")) {
                drawableValue = 2;
            }

            textPro[i].setText((proteinStored.get(i)));
            ResourceUtil.setBackgroundCompat(imagePro[i],
                    drawable[(drawableValue)]);

            linear[1].addView(addLayout2[i], i);
        }
        drawableValue = 0;

        for (int i = 0; i < oilStored.size(); i++) {

            if ((oilStored.get(i)).equals("Sesame")) {
                drawableValue = 15;
            } else if ((oilStored.get(i)).equals("Castor")) {
                drawableValue = 6;
            } else if ((oilStored.get(i)).equals("Soyabean")) {
                drawableValue = 7;
            } else if ((oilStored.get(i)).equals("Mustard")) {
                drawableValue = 17;
            } else if ((oilStored.get(i)).equals("Sunflower")) {
                drawableValue = 18;
            } else if ((oilStored.get(i)).equals("Ground nut")) {
                drawableValue = 9;
            } else if ((oilStored.get(i)).equals("Linseed")) {
                drawableValue = 10;
            }

            textOil[i].setText(oilStored.get(i));
            ResourceUtil.setBackgroundCompat(imageOil[i],
                    drawable[(drawableValue)]);
            linear[2].addView(addLayout3[i], i);
        }

        drawableValue = 0;

        for (int i = 0; i < fodderStored.size(); i++) {

            if ((fodderStored.get(i)).equals("Berseem")) {
                drawableValue = 21;
            } else if ((fodderStored.get(i)).equals("Oats")) {
                drawableValue = 8;
                textMatch4 = true;
            } else if ((fodderStored.get(i)).equals("Sudan grass")) {
                drawableValue = 16;
            } 
            textFodder[i].setText(fodderStored.get(i));
            ResourceUtil.setBackgroundCompat(imageFodder[i],
                    drawable[(drawableValue)]);
            linear[3].addView(addLayout4[i], i);
        }

    }

    // The fewer times an item has been dropped, the more points it earns
    private void setScore(int val) {
        // The counts come from answerCounter: 1 adds 10, 2 adds 6, any value above 2 adds 3, and 0
        // or below adds nothing. For example, Wheat dropped once on protein and then on
        // carbohydrate reaches 2 and earns 6.
        switch (val) {
        case 1:
            scoreVal[0] = scoreVal[0] + 10;
            break;
        case 2:
            scoreVal[0] = scoreVal[0] + 6;
            break;
        default:
            if (val > 2) {
                scoreVal[0] = scoreVal[0] + 3;
            }
            break;
        }

    }

    /**
     * Replaces all lists with the complete answer key by looping over the full answer arrays, so
     * the slot arrays must be at least 6, 6, 7 and 3 long. A new BitmapDrawable is built from
     * ResourceUtil.getPngBitmap for every slot on each call, and the source list is cleared as
     * well.
     */
    private void showAnsFunction() {
        linear[4].removeAllViews();
        linear[0].removeAllViews();
        linear[1].removeAllViews();
        linear[2].removeAllViews();
        linear[3].removeAllViews();

        for (int i = 0; i < carbohydrate.length; i++) {
            textCarbo[i].setText((carbohydrate[i]));
            ResourceUtil
                    .setBackgroundCompat(imageCarbo[i],
                            new BitmapDrawable(context.getResources(),
                                    ResourceUtil
                                            .getPngBitmap(drawableStringCarbo[i])));
            linear[0].addView(addLayout1[i], i);
        }
        for (int i = 0; i < protein.length; i++) {
            textPro[i].setText((protein[i]));
            ResourceUtil
                    .setBackgroundCompat(imagePro[i],
                            new BitmapDrawable(context.getResources(),
                                    ResourceUtil
                                            .getPngBitmap(drawableStringProtein[i])));
            linear[1].addView(addLayout2[i], i);
        }
        for (int i = 0; i < oil.length; i++) {
            textOil[i].setText(oil[i]);
            ResourceUtil.setBackgroundCompat(imageOil[i],
                    new BitmapDrawable(context.getResources(), ResourceUtil
                            .getPngBitmap(drawableStringOil[i])));
            linear[2].addView(addLayout3[i], i);
        }
        for (int i = 0; i < fodder.length; i++) {
            textFodder[i].setText(fodder[i]);
            ResourceUtil
                    .setBackgroundCompat(imageFodder[i],
                            new BitmapDrawable(context.getResources(),
                                    ResourceUtil
                                            .getPngBitmap(drawableStringFodder[i])));
            linear[3].addView(addLayout4[i], i);
        }

    }

    /**
     * When the label is one of the six crops matched below, i becomes its drawable index and
     * setScore adds points from that item's counter; the item then fills slot index[2] and leaves
     * the source list.
     */
    public void carbohydrateFunction() {
        int i = 0;
        ViewHelper
                .newBuilderWithString("index of ch").append(
                        index[6]).toString();
        String temp = ((TextView) (dragrelative[index[0]].getChildAt(1)))
                .getText().toString();

        String text1 = "text1 " + temp + " " + i;
        if (temp.equals("Wheat")) {
            i = 0;
            textMatch1 = true;
            setScore(scoreCheckValue[0]);
        } else if (temp.equals("Millet")) {
            i = 5;
            textMatch1 = true;
            setScore(scoreCheckValue[1]);

        } else if (temp.equals("Oats")) {
            i = 8;
            textMatch1 = true;

            // Oats scores from counter 2 when oatbeanCheck[2] is set, otherwise from counter 20
            // when oatbeanCheck[3] is set, and earns nothing if neither flag is set.
            if (oatbeanCheck[2]) {
                setScore(scoreCheckValue[2]);
            } else if (oatbeanCheck[3]) {
                setScore(scoreCheckValue[20]);
            }

        } else if (temp.equals("Rice")) {
            i = 3;
            setScore(scoreCheckValue[3]);

            textMatch1 = true;

        } else if (temp.equals("Maize")) {
            i = 12;
            setScore(scoreCheckValue[4]);
            textMatch1 = true;

        } else if (temp.equals("Sorghum")) {
            i = 4;
            setScore(scoreCheckValue[5]);

            textMatch1 = true;
        }

        text1 = "text2 " + temp + " " + i;
        // The cap of 6 keeps index[2] within the six carbohydrate slot rows.
        if (textMatch1 == true && (index[2]) < 6) {

            msView.disposeAll();
            ResourceUtil.playAudio(
                    "cbse_g09_s02_l15_positive_sfx");
            // maintain temp data
            int temp3 = i;

            // Oats may be placed here only once
            if (temp.equals("Oats") && !dragValue[0]) {

                // First accepted Oats: it fills the slot and sets dragValue[0], so any later Oats
                // drop on this target returns early. This is the only path that raises index[6].
                textCarbo[index[2]].setText((temp));
                ResourceUtil.setBackgroundCompat(imageCarbo[index[2]],
                        drawable[(temp3)]);
                linear[0].addView(addLayout1[index[2]], index[2]);
                index[2]++;
                linear[4].removeView(dragrelative[index[0]]);
                dragValue[0] = true;
                ViewHelper.logCalled("called1b",temp);
                carbohydrateStored.add(temp);
                String called = "called1" + temp;
                index[6]++;
                ViewHelper
                        .appendIntAndSetText(
                                ViewHelper.newBuilderWithString(""),
                                scoreVal[0], textTS[1]);
                return;
            } else if (temp.equals("Oats")) {
                return;
            }

            textCarbo[index[2]].setText((temp));
            ResourceUtil.setBackgroundCompat(imageCarbo[index[2]],
                    drawable[(temp3)]);
            linear[0].addView(addLayout1[index[2]], index[2]);
            // index[2] advances only after the row is added, so the next accepted crop takes the
            // following position.
            index[2]++;
            ViewHelper.logCalled("called2b",temp);
            carbohydrateStored.add(temp);
            ViewHelper.addObjectToList(carbohydrateStored, new StringBuilder().append("called2")
                    .append(temp));
            linear[4].removeView(dragrelative[index[0]]);

            // After every accepted drop, the updated scoreVal[0] and textTS[1] are passed to
            // ViewHelper.appendIntAndSetText.
            ViewHelper.appendIntAndSetText(
                    ViewHelper.newBuilderWithString(""),
                    scoreVal[0], textTS[1]);

        } else {
            msView.disposeAll();
            ResourceUtil.releaseMediaPlayer();
            ResourceUtil
                    .playAudio("cbse_g09_s02_l15_negative_sfx");

            // put the rejected item back at the end of the source list
            linear[4].removeView(dragrelative[index[0]]);

            // getChildCount is read after the removal, so with five items the rejected one is
            // added back at position 4, the last place.
            int noOfView = linear[4].getChildCount();
            linear[4].addView(dragrelative[index[0]], noOfView);

        }

    }

    /**
     * Follows the same flow as carbohydrateFunction for the seven oil crops. It uses slot counter
     * index[4] capped at 7, dragValue[2] to guard Soyabean, and imageindexOil for the image index.
     */
    public void oilFunction() {
        ViewHelper
                .newBuilderWithString("index of oil").append(
                        index[8]).toString();
        String temp = ((TextView) (dragrelative[index[0]].getChildAt(1)))
                .getText().toString();

        // The string switch compares labels with equals; a label outside these cases leaves
        // textMatch3 and imageindexOil as they were.
        switch (temp) {
        case "Sesame":
            setScore(scoreCheckValue[12]);
            textMatch3 = true;
            imageindexOil = 15;
            break;
        case "Castor":
            ViewHelper.newBuilderWithStrings("text c ", temp, " ")
                    .append(imageindexOil).toString();
            textMatch3 = true;
            imageindexOil = 6;
            setScore(scoreCheckValue[13]);
            break;
        case "Soyabean":
            ViewHelper.newBuilderWithStrings("text s ", temp, " ")
                    .append(imageindexOil).toString();
            textMatch3 = true;
            imageindexOil = 7;

            // Soyabean scores from counter 8 when oatbeanCheck[0] is set, otherwise from counter
            // 14 when oatbeanCheck[1] is set, the same choice proteinFunction makes.
            if (oatbeanCheck[0]) {
                setScore(scoreCheckValue[8]);
            } else if (oatbeanCheck[1]) {
                setScore(scoreCheckValue[14]);
            }

            break;
        case "Mustard":
            ViewHelper.newBuilderWithStrings("text m ", temp, " ")
                    .append(imageindexOil).toString();
            textMatch3 = true;
            imageindexOil = 17;
            setScore(scoreCheckValue[15]);
            break;
        case "Sunflower":
            ViewHelper.newBuilderWithStrings("text su ", temp, " ")
                    .append(imageindexOil).toString();
            textMatch3 = true;
            imageindexOil = 18;
            setScore(scoreCheckValue[16]);
            break;
        case "Ground nut":
            ViewHelper.newBuilderWithStrings("text g ", temp, " ")
                    .append(imageindexOil).toString();
            textMatch3 = true;
            imageindexOil = 9;
            setScore(scoreCheckValue[17]);
            break;
        case "Linseed":
            ViewHelper.newBuilderWithStrings("text l ", temp, " ")
                    .append(imageindexOil).toString();
            textMatch3 = true;
            imageindexOil = 10;
            setScore(scoreCheckValue[18]);
            break;
        
        }
        ViewHelper.newBuilderWithStrings("text appeared ", temp, " ")
                .append(imageindexOil).toString();
        // The cap of 7 keeps index[4] within the seven oil slot rows.
        if (textMatch3 == true && index[4] < 7) {
            ResourceUtil.releaseMediaPlayer();
            ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");

            String text3 = "text3 " + temp + " " + imageindexOil + "  " + dragValue;
            // maintain temp data
            int temp3 = imageindexOil;

            // Soyabean may be placed here only once
            if (temp.equals("Soyabean") && !dragValue[2]) {

                ViewHelper.newBuilderWithStrings("text4 ", temp, " ")
                        .append(imageindexOil).toString();
                oilStored.add(temp);
                textOil[index[4]].setText((temp));
                ResourceUtil.setBackgroundCompat(imageOil[index[4]],
                        drawable[temp3]);
                linear[2].addView(addLayout3[index[4]], index[4]);
                index[4]++;
                linear[4].removeView(dragrelative[index[0]]);
                dragValue[2] = true;
                ViewHelper.appendIntAndSetText(
                        ViewHelper.newBuilderWithString(""),
                        scoreVal[0], textTS[1]);
                return;
            } else if (temp.equals("Soyabean")) {
                return;
            }

            ViewHelper.newBuilderWithStrings("text44 ", temp, " ")
                    .append(imageindexOil).toString();
            textOil[index[4]].setText((temp));
            ResourceUtil.setBackgroundCompat(imageOil[index[4]],
                    drawable[temp3]);
            linear[2].addView(addLayout3[index[4]], index[4]);
            index[4]++;
            oilStored.add(temp);
            linear[4].removeView(dragrelative[index[0]]);
            ViewHelper.appendIntAndSetText(
                    ViewHelper.newBuilderWithString(""),
                    scoreVal[0], textTS[1]);

        } else {
            // Rejected drop: the item is removed from linear[4] and added back at the end, as in
            // the other category methods.
            ResourceUtil.releaseMediaPlayer();
            ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");

            linear[4].removeView(dragrelative[index[0]]);

            int noOfView = linear[4].getChildCount();
            linear[4].addView(dragrelative[index[0]], noOfView);

        }

    }

    /**
     * Protein version of the same flow: six crops, slot counter index[3] capped at 6, and
     * dragValue[1] guarding Soyabean. The image indices match those used for protein in
     * myAnsFunction.
     */
    public void proteinFunction() {
        int i = 0;
        ViewHelper
                .newBuilderWithString("index of ps").append(
                        index[7]).toString();
        String temp = ((TextView) (dragrelative[index[0]].getChildAt(1)))
                .getText().toString();

        String text1 = "text1 " + temp + " " + i;
        if (temp.equals("Black gram")) {
            i = 14;
            textMatch2 = true;
            setScore(scoreCheckValue[6]);

        } else if (temp.equals("Green gram")) {
            i = 20;
            textMatch2 = true;
            setScore(scoreCheckValue[7]);

        } else if (temp.equals("Soyabean")) {
            i = 7;
            textMatch2 = true;
            // The Soyabean counter is chosen as in oilFunction, so scoring does not depend on
            // which of its two targets accepts it.
            if (oatbeanCheck[0]) {
                setScore(scoreCheckValue[8]);
            } else if (oatbeanCheck[1]) {
                setScore(scoreCheckValue[14]);
            }

        } else if (temp.equals("Pea")) {
            i = 1;
            textMatch2 = true;
            setScore(scoreCheckValue[9]);

        } else if (temp.equals("Pigeonpea")) {
            i = 13;
            textMatch2 = true;
            setScore(scoreCheckValue[10]);

        } else if (temp.equals("Lentil")) {
            i = 2;
            textMatch2 = true;
            setScore(scoreCheckValue[11]);

        }

        text1 = "text2 " + temp + " " + i;

        // The cap of 6 keeps index[3] within the six protein slot rows.
        if (textMatch2 == true && index[3] < 6) {
            ResourceUtil.releaseMediaPlayer();
            ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");

            text1 = "text3 " + temp + " " + i + "  " + dragValue;
            // maintain temp data
            int temp3 = i;

            // Soyabean may be placed here only once
            if (temp.equals("Soyabean") && !dragValue[1]) {

                text1 = "text3 " + temp + " " + i;
                textPro[index[3]].setText((temp));
                ResourceUtil.setBackgroundCompat(imagePro[index[3]],
                        drawable[temp3]);
                linear[1].addView(addLayout2[index[3]], index[3]);
                index[3]++;
                proteinStored.add(temp);
                linear[4].removeView(dragrelative[index[0]]);

                dragValue[1] = true;

                ViewHelper.appendIntAndSetText(
                        ViewHelper.newBuilderWithString(""),
                        scoreVal[0], textTS[1]);
                return;
            } else if (temp.equals("Soyabean")) {
                return;
            }

            text1 = "text4 " + temp + " " + i;

            textPro[index[3]].setText((temp));
            ResourceUtil.setBackgroundCompat(imagePro[index[3]],
                    drawable[temp3]);
            linear[1].addView(addLayout2[index[3]], index[3]);
            index[3]++;
            proteinStored.add(temp);
            linear[4].removeView(dragrelative[index[0]]);

            ViewHelper.appendIntAndSetText(
                    ViewHelper.newBuilderWithString(""),
                    scoreVal[0], textTS[1]);

        } else {
            ResourceUtil.releaseMediaPlayer();
            ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");

            linear[4].removeView(dragrelative[index[0]]);

            int noOfView = linear[4].getChildCount();
            linear[4].addView(dragrelative[index[0]], noOfView);

        }

    }

    /**
     * Fodder version of the same flow: three crops, slot counter index[5] capped at 3, and
     * dragValue[3] guarding Oats. Oats shares image 8 and its counters 2 and 20 with
     * carbohydrateFunction.
     */
    public void fodderFunction() {
        int i = 0;

        ViewHelper
                .newBuilderWithString("index of fod")
                .append( index[9]).toString();
        String temp = ((TextView) (dragrelative[index[0]].getChildAt(1)))
                .getText().toString();

        String text1 = "text1 " + temp + " " + i;
        if (temp.equals("Berseem")) {
            i = 21;
            textMatch4 = true;
            setScore(scoreCheckValue[19]);

        } else if (temp.equals("Oats")) {
            i = 8;
            textMatch4 = true;

            if (oatbeanCheck[2]) {
                setScore(scoreCheckValue[2]);
            } else if (oatbeanCheck[3]) {
                setScore(scoreCheckValue[20]);
            }

        } else if (temp.equals("Sudan grass")) {
            i = 16;
            textMatch4 = true;
            setScore(scoreCheckValue[21]);

        } 

        text1 = "text2 " + temp + " " + i;

        // The cap of 3 keeps index[5] within the three fodder slot rows.
        if (textMatch4 == true && index[5] < 3) {
            ResourceUtil.releaseMediaPlayer();
            ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");

            text1 = "text3 " + temp + " " + i + "  " + dragValue;
            // maintain temp data
            int temp3 = i;

            // Oats may be placed here only once
            if (temp.equals("Oats") && !dragValue[3]) {

                text1 = "text3 " + temp + " " + i;

                textFodder[index[5]].setText((temp));
                ResourceUtil.setBackgroundCompat(imageFodder[index[5]],
                        drawable[temp3]);
                linear[3].addView(addLayout4[index[5]], index[5]);
                index[5]++;
                fodderStored.add(temp);
                linear[4].removeView(dragrelative[index[0]]);

                dragValue[3] = true;

                ViewHelper.appendIntAndSetText(
                        ViewHelper.newBuilderWithString(""),
                        scoreVal[0], textTS[1]);
                return;
            } else if (temp.equals("Oats")) {
                return;
            }

            text1 = "text4 " + temp + " " + i;

            textFodder[index[5]].setText((temp));
            ResourceUtil.setBackgroundCompat(imageFodder[index[5]],
                    drawable[temp3]);
            linear[3].addView(addLayout4[index[5]], index[5]);
            index[5]++;
            fodderStored.add(temp);
            linear[4].removeView(dragrelative[index[0]]);

            ViewHelper.appendIntAndSetText(
                    ViewHelper.newBuilderWithString(""),
                    scoreVal[0], textTS[1]);

        } else {
            ResourceUtil.releaseMediaPlayer();
            ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");

            linear[4].removeView(dragrelative[index[0]]);

            int noOfView = linear[4].getChildCount();
            linear[4].addView(dragrelative[index[0]], noOfView);

        }

    }


    public void hideImages(int temp) {

        
    }

    /**
     * Dispatches by view id: showAnsText shows the answer key and enables textTS[3], while
     * myansText rebuilds the learner's placements. Any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {

        case R.id.showAnsText:
            showAnsFunction();
            ViewHelper
                    .newBuilderWithString("drop called inside fodder").append(
                            this.index).toString();
            textTS[3].setEnabled(true);
            break;
        case R.id.myansText:
            myAnsFunction();
            ViewHelper
                    .newBuilderWithString("drop called inside fodder").append(
                            this.index).toString();

        }

    }

    /**
     * Returns true for every event, which keeps the listener receiving the events that follow
     * ACTION_DRAG_STARTED; only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {

        event.getX();
        event.getY();

        switch (event.getAction()) {
        case DragEvent.ACTION_DROP:

            // For each target the flags are set before answerCounter runs, and answerCounter runs
            // before the category method, so both the counter choice and the count that setScore
            // reads reflect this drop.
            switch (view.getId()) {
            case R.id.fodder:
                msView.disposeAll();
                // Fodder and carbohydrate drops set [5], which lets a Soyabean drop raise its
                // counters; protein and oil drops set [4], which does the same for Oats.
                oatbeanCheck[4] = false;
                oatbeanCheck[5] = true;
                answerCounter();
                fodderFunction();
                new StringBuilder().append("drop called inside fodder")
                        .append(this.index).toString();

                break;
            case R.id.protein:
                msView.disposeAll();
                String temp1 = "drop called inside protein" + index;

                oatbeanCheck[4] = true;
                oatbeanCheck[5] = false;
                answerCounter();
                proteinFunction();

                break;
            case R.id.carbohydrate:
                msView.disposeAll();
                String temp = "drop called inside carbo" + index[0];

                oatbeanCheck[4] = false;

                oatbeanCheck[5] = true;
                answerCounter();
                carbohydrateFunction();

                break;

            case R.id.oil:
                msView.disposeAll();

                oatbeanCheck[4] = true;

                oatbeanCheck[5] = false;
                answerCounter();
                oilFunction();
                new StringBuilder().append("drop called inside oil")
                        .append(this.index).toString();

                break;
            default:
                // A drop on any other view sends the drag view back through callBack.
                callBack(event);
                break;

            }

            break;

        default:
            break;
        }
        return true;
    }

}// end of DragListener Class
