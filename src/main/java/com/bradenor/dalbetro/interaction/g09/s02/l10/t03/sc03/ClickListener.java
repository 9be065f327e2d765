/*
 * Drives an interactive scene with two rows of choices, three density options and three mass
 * options, plus a go control that plays a float or sink result. Click handling, highlighting and
 * animation steps all read and write one shared boolean array, clickVal, whose slots record the
 * active option in each row and whether go is enabled, released or still playing. Choosing one
 * option from each row fades the go control in. Releasing it picks a pair of lists from aims by
 * density and mass, builds a fresh ViewAnimation from them, and starts two sequences plus a
 * staggered reveal. Picking a new option after that tears the result down through killAnim.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc03;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener
{
    public Context context;
    /**
     * Slots as used below: 0 to 2 are density buttons, 3 to 5 are mass buttons, 6 and 7 are
     * highlighted together on a go press, 7 is enabled and disabled as go, 8 to 12 are result
     * texts, 13 is the volume label, and 14 and 15 are hidden on every choice.
     */
    public TextView[] text;
    public Animation rotateAnim;
    public DisposableRelativeLayout msView;
    public RelativeLayout[] relative, dropRelative;
    public RelativeLayout goLayout, waterLayout,parentLayout;
    /**
     * Reassigned by each prepare method, so killAnim cancels the sequences of the latest go
     * release, not those of the instance built in the constructor.
     */
    public ViewAnimation viewAnimation;
    /**
     * image[0] is scaled by mass and image[9] is tinted by density. Slots 1 to 8 and 10 are result
     * pieces, and image[11] supplies a Y position in killAnim.
     */
    public ImageView[] image;
    /**
     * The array is passed in by the caller and mutated in place. Slot 0 means a mass was chosen
     * once, 1 to 3 hold the current mass level, 4 means go was released, and 5 means a result is
     * running. Slot 6 means a density is chosen, 7 a mass is chosen, 8 to 10 hold the current
     * density, 11 means go is enabled, and 12 means go was released before. At least 13 slots are
     * needed.
     */
    public boolean[] clickVal;
    /**
     * Lists picked when go is released: 0 to 2 with 4 for floating, and 3, 6, 7 or 8 with 5 for
     * sinking. Index 8 is read, so at least nine lists must be present.
     */
    public ArrayList<ArrayList<AnimationProperty[]>> aims= null;

    public ClickListener(Context context,
                         DisposableRelativeLayout msView,
                         TextView[] text,
                         ImageView[] image,
                         RelativeLayout goLayout,
                         RelativeLayout waterLayout,
                         boolean[] clickVal,
                         ArrayList<ArrayList<AnimationProperty[]>> aims,
                         RelativeLayout parentLayout)
    {
        this.msView = msView;
        this.context = context;
        this.text = text;
        this.image = image;
        this.clickVal = clickVal;
        this.goLayout = goLayout;
        this.waterLayout = waterLayout;
        this.aims = aims;
        this.parentLayout = parentLayout;
        viewAnimation = new ViewAnimation();
        // Installs the touch listener on text[7] during construction, so text must already hold at
        // least eight views.
        goclick();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.density1:
                // Every button first disposes pending msView work and stops ResourceUtil playback,
                // so timed steps from an earlier choice cannot run over the new one.
                msView.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                // The second argument is the text slot of the pressed button; here defaultColor
                // resets text[0] to text[2] and highlights text[0].
                defaultColor(2, 0);
                image[9].setBackgroundColor(Color.parseColor("#1976d2"));
                // Only one of slots 8 to 10 stays true, and calculateGravitation tests them in
                // that order. Slot 6 tells enableGo that a density is set.
                clickVal[8] = true;
                clickVal[9] = false;
                clickVal[10] = false;
                clickVal[6] = true;
                // Slot 11 makes go fade in only once per ready state; releasing go clears it
                // again.
                if (!clickVal[11])
                {
                    enableGo();
                }
                // When a result from an earlier go is still showing, a density change removes it.
                // Slot 5 is cleared so the next choice does not call killAnim again.
                if (clickVal[5])
                {
                    killAnim();
                    clickVal[5] = false;
                }
                break;
            case R.id.density2:
                msView.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                defaultColor(2, 1);
                image[9].setBackgroundColor(Color.parseColor("#29b6f6"));
                clickVal[9] = true;
                clickVal[10] = false;
                clickVal[8] = false;
                clickVal[6] = true;
                if (!clickVal[11])
                {
                    enableGo();
                }
                if (clickVal[5])
                {
                    killAnim();
                    clickVal[5] = false;
                }
                break;
            case R.id.density3:
                msView.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                defaultColor(2, 2);
                image[9].setBackgroundColor(Color.parseColor("#80d8ff"));
                clickVal[10] = true;
                clickVal[6] = true;
                clickVal[9] = false;
                clickVal[8] = false;
                if (!clickVal[11])
                {
                    enableGo();
                }
                if (clickVal[5])
                {
                    killAnim();
                    clickVal[5] = false;
                }
                break;
            // Mass buttons pass levels 1 to 3, which massAnimation stores in slots 1 to 3. Slot 7
            // then tells enableGo that a mass is set.
            case R.id.mass1:
                msView.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                defaultColor(1, 3);
                massAnimation(1);
                clickVal[7] = true;
                if (!clickVal[11])
                {
                    enableGo();
                }
                break;
            case R.id.mass2:
                msView.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                defaultColor(1, 4);
                // Here slot 7 is set before massAnimation, unlike the other two mass cases.
                // massAnimation never reads slot 7, so the order has no effect.
                clickVal[7] = true;
                massAnimation(2);
                if (!clickVal[11])
                {
                    enableGo();
                }
                break;
            case R.id.mass3:
                msView.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                defaultColor(1, 5);
                massAnimation(3);
                clickVal[7] = true;
                if (!clickVal[11])
                {
                    enableGo();
                }
                break;
        }
    }

    /**
     * Works in three phases chosen by slots 0 and 4. The first mass choice scales image[0] from 1
     * to the new level. Later choices before go step from the current level to the new one.
     * Choices after go do the same with other offsets, after stopping any running result. In the
     * later phases, the first float given to scaleObject is the level the previous step ended at,
     * so slots 1 to 3 must always name the current level.
     */
    private void massAnimation(int i)
    {
        if(!clickVal[0])
        {
            switch (i)
            {
                case 1:
                    // Drops any animation left on image[0] so the first scale starts from a clean
                    // view.
                    image[0].clearAnimation();
                    viewAnimation.scaleObject(parentLayout, image[0], 1f, 1.1f, 0);
                    clickVal[1] = true;
                    viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(4), 0, ResourceUtil.getDpAsPixelX(-12), 0, 0);
                    break;
                case 2:
                    image[0].clearAnimation();
                    viewAnimation.scaleObject(parentLayout, image[0], 1f, 1.2f, 0);
                    clickVal[2] = true;
                    viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(8), 0, ResourceUtil.getDpAsPixelX(-22), 0, 0);
                    break;
                case 3:
                    image[0].clearAnimation();
                    clickVal[3] = true;
                    viewAnimation.scaleObject(parentLayout, image[0], 1f, 1.3f, 0);
                    viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(2), 0, ResourceUtil.getDpAsPixelX(-34), 0, 0);
                    break;
            }
            // Only the chosen level slot was set above, which relies on slots 1 to 3 starting
            // false. Later presses now take the step branches.
            clickVal[0] = true;
        }
        else if (!clickVal[4])
        {
            // Example: level 1 is active and mass3 is pressed. Slot 2 is false, so the first block
            // is skipped; slot 1 is true, so image[0] scales from 1.1 to 1.3 and slot 3 becomes
            // the only level set.
            switch (i)
            {
                case 1:
                    // Coming from level 2, this block makes the step and clears slot 3, so the
                    // next test returns and the 1.3 step is skipped. Pressing the level already
                    // active leaves both tests false and returns with no animation.
                    if (clickVal[2])
                    {
                        viewAnimation.scaleObject(parentLayout, image[0], 1.2f, 1.1f, 0);
                        viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(4), 0, ResourceUtil.getDpAsPixelX(-12), 0, 0);
                        clickVal[1] = true;
                        clickVal[2] = false;
                        clickVal[3] = false;
                    }
                    if (!clickVal[3])
                    {
                        return;
                    }
                    // Reached only when the current level is 3.
                    viewAnimation.scaleObject(parentLayout, image[0], 1.3f, 1.1f, 0);
                    clickVal[1] = true;
                    clickVal[2] = false;
                    clickVal[3] = false;
                    viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(4), 0, ResourceUtil.getDpAsPixelX(-12), 0, 0);
                    break;
                case 2:
                    if (clickVal[1])
                    {
                        viewAnimation.scaleObject(parentLayout, image[0], 1.1f, 1.2f, 0);
                        viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(10), 0, ResourceUtil.getDpAsPixelX(-22), 0, 0);
                        clickVal[2] = true;
                        clickVal[1] = false;
                        clickVal[3] = false;
                    }
                    if (!clickVal[3])
                    {
                        return;
                    }
                    viewAnimation.scaleObject(parentLayout, image[0], 1.3f, 1.2f, 0);
                    clickVal[2] = true;
                    clickVal[1] = false;
                    clickVal[3] = false;
                    viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(4), 0, ResourceUtil.getDpAsPixelX(-22), 0, 0);
                    break;
                case 3:
                    if (clickVal[2])
                    {
                        viewAnimation.scaleObject(parentLayout, image[0], 1.2f, 1.3f, 0);
                        clickVal[3] = true;
                        clickVal[2] = false;
                        clickVal[1] = false;
                        viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(4), 0, ResourceUtil.getDpAsPixelX(-32), 0, 0);
                    }
                    if (!clickVal[1])
                    {
                        return;
                    }
                    viewAnimation.scaleObject(parentLayout, image[0], 1.1f, 1.3f, 0);
                    clickVal[3] = true;
                    clickVal[2] = false;
                    clickVal[1] = false;
                    // The sixth argument is 100 here but 0 in every other pre-go step.
                    viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(4), 0, ResourceUtil.getDpAsPixelX(-32), 100, 0);
                    break;
            }
        }
        else if (clickVal[4])
        {
            // Stops the result from the latest go before rescaling, so the new step is not laid
            // over a running sequence.
            if (clickVal[5])
            {
                killAnim();
                clickVal[5] = false;
            }
            switch (i)
            {
                case 1:
                    if (clickVal[2])
                    {
                        viewAnimation.scaleObject(parentLayout, image[0], 1.2f, 1.1f, 0);
                        // After go, the steps pass 100 as the sixth argument and a fixed -6 offset
                        // instead of the larger pre-go offsets.
                        viewAnimation.alphaTrans(image[0], 0, 0, 0, ResourceUtil.getDpAsPixelX(-6), 100, 0);
                        clickVal[1] = true;
                        clickVal[2] = false;
                        clickVal[3] = false;
                    }
                    if (!clickVal[3])
                    {
                        return;
                    }
                    viewAnimation.scaleObject(parentLayout, image[0], 1.3f, 1.1f, 0);
                    clickVal[1] = true;
                    clickVal[2] = false;
                    clickVal[3] = false;
                    viewAnimation.alphaTrans(image[0], 0, 0, 0, ResourceUtil.getDpAsPixelX(-6), 100, 0);
                    break;
                case 2:
                    if (clickVal[1])
                    {
                        viewAnimation.scaleObject(parentLayout, image[0], 1.1f, 1.2f, 0);
                        viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(6), 0, ResourceUtil.getDpAsPixelX(-6), 100, 0);
                        clickVal[2] = true;
                        clickVal[1] = false;
                        clickVal[3] = false;
                    }
                    if (!clickVal[3])
                    {
                        return;
                    }
                    viewAnimation.scaleObject(parentLayout, image[0], 1.3f, 1.2f, 0);
                    clickVal[2] = true;
                    clickVal[1] = false;
                    clickVal[3] = false;
                    viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(6), 0, ResourceUtil.getDpAsPixelX(-6), 100, 0);
                    break;
                case 3:
                    if (clickVal[2])
                    {
                        viewAnimation.scaleObject(parentLayout, image[0], 1.2f, 1.3f, 0);
                        clickVal[3] = true;
                        clickVal[2] = false;
                        clickVal[1] = false;
                        viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(10), 0, ResourceUtil.getDpAsPixelX(-6), 100, 0);
                    }
                    // Unlike cases 1 and 2, this case uses two independent tests. The first block
                    // clears slot 1, so at most one step still runs, and pressing level 3 again
                    // does nothing.
                    if (clickVal[1])
                    {
                        viewAnimation.scaleObject(parentLayout, image[0], 1.1f, 1.3f, 0);
                        clickVal[3] = true;
                        clickVal[2] = false;
                        clickVal[1] = false;
                        viewAnimation.alphaTrans(image[0], 0, ResourceUtil.getDpAsPixelX(10), 0, ResourceUtil.getDpAsPixelX(-6), 100, 0);
                    }
                    break;
            }
        }
    }

    /**
     * Group 1 covers text[3] to text[5] and group 2 covers text[0] to text[2]; any other group
     * value only hides text[14] and text[15]. selected should be inside the group's range, or the
     * highlight lands on a button in another row.
     */
    private void defaultColor(int group, int selected)
    {
        //for assigning all colour to default colour
        text[14].setVisibility(View.INVISIBLE);
        text[15].setVisibility(View.INVISIBLE);
        if (group == 1) //detects mass
        {
            // Re-enabling all three first makes the previous choice clickable again before the new
            // one is disabled.
            for (int i = 3; i < 6; i++)
            {
                ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#67defc", "#90a4af", 0));
                text[i].setEnabled(true);
            }

            ResourceUtil.setBackgroundCompat(text[selected], ResourceUtil.createColorStateDrawable("#ed1459", "#ed1459", 0));
            text[selected].setEnabled(false);
        }
        else if (group == 2)//detects Density
        {
            for (int i = 0; i < 3; i++)
            {
                ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#67defc", "#90a4af", 0));
                text[i].setEnabled(true);
            }

            ResourceUtil.setBackgroundCompat(text[selected], ResourceUtil.createColorStateDrawable("#ed1459", "#ed1459", 0));
            text[selected].setEnabled(false);

        }
    }

    /**
     * Example: density1 sets slot 6 and calls this while slot 7 is false, so nothing happens. A
     * later mass press sets slot 7, and this then enables text[7], fades goLayout in and sets slot
     * 11 to stop repeat fades.
     */
    public void enableGo()
    {
        if (clickVal[6] && clickVal[7])
        {
            clickVal[11] = true;
            text[7].setEnabled(true);
            viewAnimation.alpha(goLayout, 0, 1, 500, 500);
        }
    }


    public void goclick()
    {
        // Uses a touch listener, so the press highlight on text[7] and text[6] follows the finger.
        text[7].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Only press and release are handled. Returning false leaves the event to the
                // view's own handling.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        text[7].setBackgroundColor(Color.parseColor("#67defc"));
                        text[6].setBackgroundColor(Color.parseColor("#67defc"));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Release first stops pending msView work and playback, as every choice
                        // does.
                        msView.disposeAll();
                        ResourceUtil.releaseMediaPlayer();
                        text[7].setBackgroundColor(Color.parseColor("#ffffff"));
                        text[6].setBackgroundColor(Color.parseColor("#ffffff"));
                        // Slot 4 moves massAnimation into its post-go branch. Slot 5 lets the next
                        // choice call killAnim.
                        clickVal[4] = true;
                        viewAnimation.alpha(goLayout, 1, 0, 500, 500);
                        goLayout.setVisibility(View.INVISIBLE);
                        text[7].setEnabled(false);
                        clickVal[5] = true;
                        // calculateGravitation reads slot 12 before it is set below. So the first
                        // release uses preparedensityAnim8Kg1, and every later one uses
                        // preparedensityAnim8Kg2, since nothing in this class clears slot 12.
                        calculateGravitation();
                        // Clearing slot 11 lets enableGo fade go back in on the next choice.
                        clickVal[11] = false;
                        clickVal[12] =true;
                        break;
                    }
                }
                return false;
            }
        });
    }
    /**
     * The density slot picks the message and the reveal timing, and slots 8 and 9 give the same
     * result. The mass slot picks the aims pair and the volume label. Each prepare call must come
     * before prepareSeqAnimation because it replaces viewAnimation. Sequence 0 drives image[0] and
     * sequence 1 drives image[9].
     */
    public void calculateGravitation() {
        if (clickVal[8]) {
            text[8].setText("Less dense object is pushed upwards. Hence, it floats on the surface. ");
            // Floating starts the reveal at 5000 and sinking at 2000; with 5000, the last piece
            // starts at 7700.
            showText(9, 2, 1, 11, 6, 5, 8, 10, 5000);
            if (clickVal[1]) //2Kg
            {
                prepare2KgAnim();
                viewAnimation.prepareSeqAnimation(image[0], 0);
                viewAnimation.prepareSeqAnimation(image[9], 1);
                text[13].setText("105 L");
            } else if (clickVal[2]) //4Kg
            {
                prepare4KgAnim();
                viewAnimation.prepareSeqAnimation(image[0], 0);
                viewAnimation.prepareSeqAnimation(image[9], 1);
                text[13].setText("110 L");
            } else if (clickVal[3])//8Kg
            {
                prepare8KgAnim();
                viewAnimation.prepareSeqAnimation(image[0], 0);
                viewAnimation.prepareSeqAnimation(image[9], 1);
                text[13].setText("120 L");
            }
        }
        else if(clickVal[9])
        {
            text[8].setText("Less dense object is pushed upwards. Hence, it floats on the surface. ");
            showText(9, 2, 1, 11, 6, 5, 8, 10, 5000);
            if (clickVal[1]) //2Kg
            {
                prepare2KgAnim();
                viewAnimation.prepareSeqAnimation(image[0], 0);
                viewAnimation.prepareSeqAnimation(image[9], 1);
                text[13].setText("105 L");
            }
            else if (clickVal[2])
            {
                prepare4KgAnim();
                viewAnimation.prepareSeqAnimation(image[0], 0);
                viewAnimation.prepareSeqAnimation(image[9], 1);
                text[13].setText("110 L");
            }
            else if(clickVal[3])
            {
                prepare8KgAnim();
                viewAnimation.prepareSeqAnimation(image[0],0);
                viewAnimation.prepareSeqAnimation(image[9],1);
                text[13].setText("120 L");
            }
        }

        else if (clickVal[10]) {
            text[8].setText("Gravity pulls object with greater density downwards. Hence, it sinks in the liquid.");
            showText(10, 4, 3, 12, 8, 7, 8, 10, 2000);
            if (clickVal[1]) //2Kg
            {
                preparedensityAnim2Kg();
                viewAnimation.prepareSeqAnimation(image[0], 0);
                viewAnimation.prepareSeqAnimation(image[9], 1);
                text[13].setText("105 L");
            } else if (clickVal[2]) //4Kg
            {
                preparedensityAnim4Kg();
                viewAnimation.prepareSeqAnimation(image[0], 0);
                viewAnimation.prepareSeqAnimation(image[9], 1);
                text[13].setText("110 L");
            } else if (clickVal[3])//8Kg
            {
                // Slot 12 is still false only during the very first release, because goclick sets
                // it after this call.
                if(clickVal[12])
                {
                    preparedensityAnim8Kg2();
                }
                else
                {
                    preparedensityAnim8Kg1();
                }
                viewAnimation.prepareSeqAnimation(image[0], 0);
                viewAnimation.prepareSeqAnimation(image[9], 1);
                text[13].setText("120 L");
            }
        }
    }
    /**
     * Fades in waterLayout and then eight views picked by index from text and image. The last
     * argument steps from dalay through dalay plus 500, 900, 1500, 1900, 2500 and 2700, so the
     * views appear one after another.
     */
    public void showText(int text1, int image1, int image2, int text2, int image3, int image4, int text4, int image5, int dalay)
    {

        viewAnimation.alphaTrans(waterLayout, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, dalay);
        viewAnimation.alphaTrans(text[text1], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, dalay + 500);
        viewAnimation.alphaTrans(image[image1], 0, 1,0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, dalay + 500);
        viewAnimation.alphaTrans(image[image2], 0, 1, 0, 0, 0, 0, 200, dalay + 900);
        viewAnimation.alphaTrans(text[text2], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(10), 0, 500, dalay + 1500);
        viewAnimation.alphaTrans(image[image3], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(10), 0, 500, dalay + 1500);
        viewAnimation.alphaTrans(image[image4], 0, 1, 0, 0,0, 0, 200, dalay + 1900);
        viewAnimation.alphaTrans(text[text4], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-30), 0, 500, dalay + 2500);
        viewAnimation.alphaTrans(image[image5], 0, 1, 0, 0,0, 0, 500, dalay + 2700);
    }

    /**
     * Builds a ViewAnimation over two lists: a mass-specific list, then the shared list, which is
     * 4 for floating and 5 for sinking. loadNoOfAnimComp(2) matches those two lists, which
     * prepareSeqAnimation then uses as sequences 0 and 1.
     */
    public void prepare2KgAnim() {
        ArrayList<ArrayList<AnimationProperty[]>> listAim = new ArrayList<>();
        listAim.add(aims.get(0));
        listAim.add(aims.get(4));
        viewAnimation = new ViewAnimation(listAim);
        viewAnimation.loadNoOfAnimComp(2);
    }

    public void prepare4KgAnim() {
        ArrayList<ArrayList<AnimationProperty[]>> listAim = new ArrayList<>();
        listAim.add(aims.get(1));
        listAim.add(aims.get(4));
        viewAnimation = new ViewAnimation(listAim);
        viewAnimation.loadNoOfAnimComp(2);
    }

    public void prepare8KgAnim() {
        ArrayList<ArrayList<AnimationProperty[]>> listAim = new ArrayList<>();
        listAim.add(aims.get(2));
        listAim.add(aims.get(4));
        viewAnimation = new ViewAnimation(listAim);
        viewAnimation.loadNoOfAnimComp(2);
    }

    /**
     * The sinking variants pair a mass-specific list with shared list 5, taking 7 for level 1 and
     * 6 for level 2.
     */
    public void preparedensityAnim2Kg() {
        ArrayList<ArrayList<AnimationProperty[]>> listAim = new ArrayList<>();
        listAim.add(aims.get(7));
        listAim.add(aims.get(5));
        viewAnimation = new ViewAnimation(listAim);
        viewAnimation.loadNoOfAnimComp(2);
    }
    /**
     * Used for level 3 sinking on every release after the first; the first release uses list 3
     * through preparedensityAnim8Kg1.
     */
    public void preparedensityAnim8Kg2() {
        ArrayList<ArrayList<AnimationProperty[]>> listAim = new ArrayList<>();
        listAim.add(aims.get(8));
        listAim.add(aims.get(5));
        viewAnimation = new ViewAnimation(listAim);
        viewAnimation.loadNoOfAnimComp(2);
    }

    public void preparedensityAnim8Kg1() {
        ArrayList<ArrayList<AnimationProperty[]>> listAim = new ArrayList<>();
        listAim.add(aims.get(3));
        listAim.add(aims.get(5));
        viewAnimation = new ViewAnimation(listAim);
        viewAnimation.loadNoOfAnimComp(2);
    }

    public void preparedensityAnim4Kg() {
        ArrayList<ArrayList<AnimationProperty[]>> listAim = new ArrayList<>();
        listAim.add(aims.get(6));
        listAim.add(aims.get(5));
        viewAnimation = new ViewAnimation(listAim);
        viewAnimation.loadNoOfAnimComp(2);
    }

    /**
     * Stops both sequences on the current viewAnimation, returns image[9] from 1.1 to 1, puts
     * image[0] back in position, and hides every result view. It must run before a new prepare
     * call replaces viewAnimation, or the old sequences cannot be reached.
     */
    public void killAnim()
    {
        viewAnimation.cancelSeqAnim(0);
        viewAnimation.cancelSeqAnim(1);
        image[0].clearAnimation();
        image[9].clearAnimation();
        viewAnimation.scaleObject(parentLayout,image[9],1.1f,1,0);
        viewAnimation.alpha(image[0],1,0,0,0);
        // Both runnables are posted through msView with zero delay, the move first and then the
        // fade back in. image[0] is faded out just above, so it is hidden while it moves. The
        // target Y is image[11]'s current Y minus ResourceUtil.getPixelsForDpX(114).
        msView.postThreadDelayed(new Runnable() {
            @Override
            public void run()
            {
                viewAnimation.transObject(image[0],ResourceUtil.getDpAsPixelX(-200),0,image[0].getY(),image[11].getY()-ResourceUtil.getPixelsForDpX(114));
            }
        },0);
        msView.postThreadDelayed(new Runnable() {
            @Override
            public void run()
            {
                viewAnimation.alpha(image[0],0,1,0,0);
            }
        },0);
        // These loops hide exactly what showText reveals in both outcomes: text[8] to text[12],
        // image[1] to image[8], image[10] and waterLayout.
        for(int i=8; i<13; i++)
        {
            text[i].clearAnimation();
            text[i].setVisibility(View.INVISIBLE);
        }
        for(int i=1; i<9; i++)
        {
            image[i].clearAnimation();
            image[i].setVisibility(View.INVISIBLE);
        }
        image[10].clearAnimation();
        image[10].setVisibility(View.INVISIBLE);
        waterLayout.clearAnimation();
        waterLayout.setVisibility(View.INVISIBLE);
    }
}
