/*
 * Judges a drop of one dragged label onto one of twelve symbol targets by comparing the label's
 * text with the caption expected for that target. A match copies the text into the paired answer
 * box in green and disables the target. It also counts the hit in the shared indexVal[1], removes
 * the label from bottomLay and plays a positive sound. A mismatch flashes the box red, vibrates,
 * shakes, clears the box after 600 ms and moves the label to the front of bottomLay. TouchListener
 * builds a fresh instance on each touch carrying the dragged label's index, so dragValue is fixed
 * per drag while indexVal is shared. After either outcome, a check 600 ms later reveals the final
 * label once bottomLay has no children.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t02.sc02;

import android.content.Context;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener
{
    public TouchListener longTouch;
    /**
     * Index into dragText of the label this instance judges; it is copied at construction, so a
     * new drag needs a new DragListener.
     */
    public int dragValue;
    public Animation shake;
    /**
     * Holds the labels not yet placed; its child count reaching zero is the completion condition.
     */
    public RelativeLayout bottomLay;
    public LinearLayout[] dropRelative;
    public Context mContext;
    public DisposableRelativeLayout msView;
    public int referenceNum = 0;
    public TextView[] dragText, dropText;
    /**
     * Array owned by TouchListener and shared by every instance; only element 1, the count of
     * correct drops, is read and written here.
     */
    public int[] indexVal;
    public Vibrator vibe;

    public DragListener(DisposableRelativeLayout v, TextView[] dragText, TextView[] dropText, int dragValue,
                        int[] indexVal2, RelativeLayout bottomLay2, Context mContext)
    {
        this.mContext = mContext;
        this.msView = v;
        this.dragValue = dragValue;
        this.dragText = dragText;
        this.indexVal = indexVal2;
        bottomLay = bottomLay2;
        this.dropText = dropText;
        vibe = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
    }

    /**
     * val 1 means correct and val 2 means wrong; any other value only schedules the completion
     * check. dropIndex is the answer box (0 to 11) and stopIndex is the target (12 to 23), which
     * is read only on the correct path. Example: "Electric bulb" dropped on bulb calls
     * showDropText(1, 0, 12). That fills dropText[0] in green, disables dropText[12] and moves
     * indexVal[1] from 0 to 1.
     */
    private void showDropText(int val, final int dropIndex, int stopIndex)
    {
            if(val == 1)
            {
                TextView crossword_fill = dropText[dropIndex];
                ViewHelper.copyText(dragText[dragValue], crossword_fill);
                dropText[dropIndex].setVisibility(View.VISIBLE);
                dropText[stopIndex].setEnabled(false);
                ResourceUtil.setBackgroundCompat(
                        dropText[dropIndex],
                        ResourceUtil.createColorStateDrawable("#689f38",
                                "#689f38", 6f));
                indexVal[1]++;
                // Removing the placed label shrinks bottomLay, whose child count dropAllText uses
                // to detect that every label is placed.
                bottomLay.removeView(dragText[dragValue]);
                ResourceUtil.playPositiveSfx();
            }

            else if(val == 2)
            {
                // Wrong-drop feedback runs only while fewer than twelve correct drops have been
                // counted.
                if (indexVal[1] < 12)
                {
                    dropText[dropIndex].setVisibility(View.VISIBLE);
                    TextView crossword_fill = dropText[dropIndex];
                    ViewHelper.copyText(dragText[dragValue], crossword_fill);
                    ResourceUtil.setBackgroundCompat(
                            dropText[dropIndex],
                            ResourceUtil.createColorStateDrawable("#e43003", "#e43003",
                                    6f));
                    vibe.vibrate(600);
                    dropText[dropIndex].startAnimation(shake);
                    // The red box is reset to grey and emptied 600 ms later, the same length as
                    // the vibration, so the wrong text shows only briefly.
                    msView.postThreadDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ResourceUtil.setBackgroundCompat(
                                    dropText[dropIndex],
                                    ResourceUtil.createColorStateDrawable("#cfd8dc", "#cfd8dc", 6f));
                            dropText[dropIndex].setText("");
                        }
                    }, 600);

                    // Removing and re-adding at index 0 puts the rejected label back as the first
                    // child of bottomLay so it can be dragged again.
                    bottomLay.removeView(dragText[dragValue]);
                    bottomLay.getChildCount();
                    bottomLay.addView(dragText[dragValue], 0);
                    ResourceUtil.playNegativeSfx();
                }
            }
        // Scheduled on every call, correct or not, so completion is checked after each drop once
        // the feedback delay has passed.
        msView.postThreadDelayed(new Runnable()
        {

            @Override
            public void run()
            {
               dropAllText();
            }
        }, 600);
    }


    /**
     * Acts only when bottomLay has no children: it plays the well-done audio and reveals
     * dragText[12].
     */
    public void dropAllText()
    {
        String msg = (ViewHelper.newBuilderWithString("no child").append(bottomLay.getChildCount()).toString());
        if (bottomLay.getChildCount() == 0)
        {
            msg =(ViewHelper.newBuilderWithString("no child").append(bottomLay.getChildCount()).toString());
            ResourceUtil.playAudio("cbse_g10_s02_l12_t00_welldone");
            dragText[12].setVisibility(View.VISIBLE);


        }

    }

    /**
     * Returning true for every event keeps this listener receiving the rest of each drag after
     * ACTION_DRAG_STARTED; only drop and drag end do any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        // for dropping the dragging fragments
        final int action = event.getAction();
        switch (action)
        {

            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DROP:
                // Each case maps a target id to its expected caption and its box and target
                // indices. Each first calls msView.disposeAll() and
                // ResourceUtil.releaseMediaPlayer(). The caption must equal the label text
                // exactly, including the newline in the rheostat caption.
                switch (v.getId())
                {
                    case R.id.bulb:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();
                        if (ViewHelper.equalsTextViewString(dragText[dragValue], "Electric bulb"))
                        {
                            showDropText(1,0 ,12);
                            break;
                        } else {
                            showDropText(2, 0, 12);
                            break;
                        }

                    case R.id.wire:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if (ViewHelper.equalsTextViewString(dragText[dragValue], "Connecting wire"))
                        {
                            showDropText(1,1,13);
                            break;
                        }
                        else
                        {
                            // On the wrong path the third argument is never read, so every
                            // mismatch passes 12.
                            showDropText(2, 1, 12);
                            break;
                        }

                    // Battery pairs with box 3 and target 15 while cell pairs with 2 and 14,
                    // following dropTextId order rather than the order of these cases; the closed
                    // and open switches likewise use 5 and 4.
                    case R.id.battery:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if (ViewHelper.equalsTextViewString(dragText[dragValue], "Battery"))
                        {
                            showDropText(1,3,15);
                            break;
                        }
                        else
                        {
                            showDropText(2, 3, 12);
                            break;
                        }

                    case R.id.cell:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if (ViewHelper.equalsTextViewString(dragText[dragValue], "Electric cell"))
                        {
                            showDropText(1,2,14);
                            break;
                        } else
                        {
                            showDropText(2, 2, 12);
                            break;
                        }

                    case R.id.switchC:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if ((ViewHelper.equalsTextViewString(dragText[dragValue], "Closed switch")))
                        {
                            showDropText(1,5,17);
                            break;
                        }
                        else
                        {
                            showDropText(2, 5, 12);
                            break;
                        }

                    case R.id.switchO:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if ((ViewHelper.equalsTextViewString(dragText[dragValue], "Open switch")))
                        {
                            showDropText(1,4,16);
                            break;

                        }
                        else
                        {
                            showDropText(2,4,12);
                            break;
                        }

                    case R.id.connectedWire:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if (ViewHelper.equalsTextViewString(dragText[dragValue], "Connected wire"))
                        {
                            showDropText(1,6,18);
                            break;
                        }
                        else
                        {
                            showDropText(2,6,12);
                            break;
                        }

                    case R.id.crossingWire:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if (ViewHelper.equalsTextViewString(dragText[dragValue], "Crossing of wires"))
                        {
                            showDropText(1,7,19);
                            break;
                        }
                        else
                        {
                            showDropText(2,7,12);
                            break;
                        }

                    case R.id.resistance:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if (ViewHelper.equalsTextViewString(dragText[dragValue], "Resistance"))
                        {
                            showDropText(1,8,20);
                            break;
                        }
                        else
                        {
                            showDropText(2,8,12);
                            break;
                        }

                    case R.id.rheostat:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if (ViewHelper.equalsTextViewString(dragText[dragValue], "Rheostat\n(Variable resistance)"))
                        {
                            showDropText(1,9,21);
                            break;
                        }
                        else
                        {
                            showDropText(2,9,12);
                            break;
                        }

                    case R.id.ammeter:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if (ViewHelper.equalsTextViewString(dragText[dragValue], "Ammeter"))
                        {
                            showDropText(1,10,22);
                            break;
                        }
                        else
                        {
                            showDropText(2,10,12);
                            break;
                        }

                    case R.id.voltmeter:
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();

                        if (ViewHelper.equalsTextViewString(dragText[dragValue], "Voltmeter"))
                        {
                            showDropText(1,11,23);
                            break;
                        }
                        else
                        {
                            showDropText(2,11,12);
                            break;
                        }

                }
                break;

            // Arrives at each view that accepted the drag. The loop body is empty because
            // ViewHelper.setBackgroundStateSum receives dragText[i] and i, and its return value
            // becomes the next i. The loop ends only when that value reaches 12.
            case DragEvent.ACTION_DRAG_ENDED:
                // restore the colour of every draggable label
                for (int i = 0; i < 12; i = ViewHelper.setBackgroundStateSum("#689f38", "#689f38", 6.0f, dragText[i], i, 1))
                {
                }
                break;

            default:
                break;
        }

        return true;
    }
}
