/*
 * Builds a matching exercise where draggable source images are dropped onto a set of labelled text
 * slots: five on the left and six on the right. A touch on any source image starts a platform drag
 * and records that image in the shared dragView field. Each slot's MyDrag listener then highlights
 * on enter, resets on exit, and on drop compares content descriptions to accept or reject the
 * match. Accepted drops disable both views, set the slot's flag in leftBool or rightBool, and
 * raise dragCounter. Drops or exits seen by the outer layout animate the dragged image back to its
 * place.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t02.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_01new extends DisposableRelativeLayout
{
    public RelativeLayout rootContainer;
    public LayoutInflater inflator;
    /**
     * Slot arrays are index-aligned: imgsRid[i] and txtsRid[i] form right slot i, and the same
     * holds for imgsLid and txtsLid on the left, so every loop below finds the partner view by a
     * shared index.
     */
    public int[] imgsRid = {R.id.img1drpRT2_01,R.id.img2drpRT2_01,R.id.img3drpRT2_01,R.id.img4drpRT2_01,R.id.img5drpRT2_01,R.id.img6drpRT2_01};
    public int[] imgsLid = {R.id.img1drpLT2_01,R.id.img2drpLT2_01,R.id.img3drpLT2_01,R.id.img4drpLT2_01, R.id.img5drpLT2_01};
    public int[] txtsRid = {R.id.tvtext1RT2_01,R.id.tvtext2RT2_01,R.id.tvtext3RT2_01,R.id.tvtext4RT2_01,R.id.tvtext5RT2_01,R.id.tvtext6RT2_01};
    public int[] txtsLid = {R.id.tvtext1LT2_01, R.id.tvtext2LT2_01, R.id.tvtext3LT2_01,R.id.tvtext4LT2_01,R.id.tvtext5LT2_01};
    /**
     * Draggable source images; the constructor gives each one a touch listener that starts the
     * drag.
     */
    public int[] imgsScid = {R.id.img1scT2_01,R.id.img2scT2_01,R.id.img3scT2_01,R.id.img4scT2_01,R.id.img5scT2_01,R.id.img6scT2_01,R.id.img7scT2_01,R.id.img8scT2_01,R.id.img9scT2_01,R.id.img9scT2_01,R.id.img10scT2_01,R.id.img11scT2_01};
    public ImageView[] imgsL = new ImageView[imgsLid.length];
    public ImageView[] imgsR = new ImageView[imgsRid.length];
    public TextView[] txtsR = new TextView[txtsRid.length];
    public TextView[] txtsL = new TextView[txtsLid.length];
    public ImageView[] imgsSc = new ImageView[imgsScid.length];
    public int[] imgscenterid = {R.id.centerimg1T2_01,R.id.centerimg2T2_01,R.id.centerimg3T2_01,R.id.centerimg4T2_01,R.id.centerimg5T2_01,R.id.centerimg6T2_01,R.id.centerimg7T2_01,R.id.centerimg8T2_01,R.id.centerimg9T2_01,R.id.centerimg10T2_01,R.id.centerimg11T2_01,R.id.centerimg12T2_01};
    /**
     * The left and right subsets of the centre images, ordered so that imgscenterL[i] and
     * imgscenterR[i] belong to left slot i and right slot i.
     */
    public int[] imgscenteridL = {R.id.centerimg2T2_01,R.id.centerimg4T2_01,R.id.centerimg5T2_01,R.id.centerimg7T2_01,R.id.centerimg12T2_01};
public int[] imgscenteridR = {R.id.centerimg1T2_01,R.id.centerimg3T2_01,R.id.centerimg6T2_01,R.id.centerimg8T2_01,R.id.centerimg9T2_01,R.id.centerimg10T2_01};
    public ImageView[] imgscenterL = new ImageView[imgscenteridL.length];
    public ImageView[] imgscenterR = new ImageView[imgscenteridR.length];
    /**
     * The source image currently being dragged, set in MyLongTouchListener and read by every slot
     * listener and by the container's return animation; it is null until the first touch.
     */
    public ImageView dragView;
    public Handler handler;
    public Runnable r;
    /**
     * Matched flags per slot, sized to the five left and six right text slots; a set flag stops a
     * new listener being attached to that slot on later touches.
     */
    public boolean[] leftBool = new boolean[5];
    public boolean[] rightBool = new boolean[6];
    public LinearLayout relsct2_01;
    /**
     * Counts accepted drops; with five left and six right slots, all matched gives 5 + 6 = 11, the
     * value callWelldone checks for.
     */
    public int dragCounter = 0;
    /**
     * Inflates the layout and adds it as the single child before any findViewById, since every
     * lookup below searches that inflated tree.
     */
    public CustomViewT2_01new(Context context)
    {
        super(context);
        handler = new Handler();
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g07_s02_l02_t2_1, null);
        addView(rootContainer);
        // Container that rejected source images are moved into by chngLocOfBotElemnts.
        relsct2_01=(LinearLayout) rootContainer.findViewById(R.id.relsct2_01);
        // Both the image and the text of each slot get a drag listener, so a drop is handled on
        // whichever of the two views the pointer is over.
        for(int i=0;i<imgsL.length;i++)
        {
            imgsL[i] = (ImageView) findViewById(imgsLid[i]);
            imgsL[i].setOnDragListener(new MyDrag());
        }
        for(int i=0;i<imgsR.length;i++)
        {
            imgsR[i] = (ImageView) findViewById(imgsRid[i]);
            imgsR[i].setOnDragListener(new MyDrag());
        }
        for(int i=0;i<txtsR.length;i++)
        {
            txtsR[i] = (TextView) findViewById(txtsRid[i]);
            txtsR[i].setOnDragListener(new MyDrag());
        }
        for(int i=0;i<txtsL.length;i++)
        {
            txtsL[i] = (TextView) findViewById(txtsLid[i]);
            txtsL[i].setOnDragListener(new MyDrag());
        }
        // Only the source images start drags; slots only receive them.
        for(int i=0;i<imgsSc.length;i++)
        {
            imgsSc[i] = (ImageView) findViewById(imgsScid[i]);
            imgsSc[i].setOnTouchListener(new MyLongTouchListener());

        }
        // The centre images are looked up here; a correct drop later makes the one for that slot
        // visible.
        for(int i=0;i<imgscenterL.length;i++)
        {
            imgscenterL[i] = (ImageView) findViewById(imgscenteridL[i]);
        }
        for(int i=0;i<imgscenterR.length;i++)
        {
            imgscenterR[i] = (ImageView) findViewById(imgscenteridR[i]);
        }
        // Plays the screen's intro audio; the completion callback does nothing.
        ResourceUtil.playAudio("cbse_g07_s02_l02_sc_2_1", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
			}
		});
        // Registered once per view; on screen teardown it disposes this layout's resources and
        // then releases the shared media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				  disposeAll();
				  ResourceUtil.releaseMediaPlayer();
			}
		});
		
		
		ResourceUtil.forceGcAndNotify();

    }
    private void checkalldropped() {
        int a = 0;
        int b=0;
        for(int i=0;i<leftBool.length;i++)
        {
            if(leftBool[i])
            {
                a++;
            }
        }
        for(int i=0;i<rightBool.length;i++)
        {
            if(rightBool[i])
            {
                b++;
            }

        }
        if(a==5&&b==6)
        {
            // the helper returns the next index
            for(int i=0;i<leftBool.length;i=ViewHelper.setBackgroundAndAdvance("#056061", txtsL[i], i, 1))
            {
            }
            for(int i=0;i<rightBool.length;i=ViewHelper.setBackgroundAndAdvance("#056061", txtsR[i], i, 1))
            {
            }

        }

    }
    /**
     * Moves the view out of its current parent into relsct2_01 at child index 10, only while the
     * view is still enabled; matched images are disabled and so never move. addView at index 10
     * needs relsct2_01 to hold at least ten children already.
     */
    private void chngLocOfBotElemnts(View v1){
        if(v1.isEnabled()){
            ViewGroup owner = (ViewGroup ) v1.getParent();
            if(owner != null)
                owner.removeView(v1);
            relsct2_01.addView(v1,10);
        }
    }


    /**
     * Flashes the slot text red for a wrong drop or green for a right one, then restores a colour
     * after one second; the wrong case also relocates the dragged view.
     */
    private void setViewColor(final TextView txt, boolean a, View v){
        if (!a) {
            txt.setBackgroundColor(Color.parseColor("#e53935"));
            txt.setTextColor(Color.parseColor("#ffffff"));
            // r is overwritten on each call, but every posted runnable still runs, so quick
            // repeated drops each schedule their own reset.
            r = new Runnable() {
                public void run() {
                    txt.setBackgroundColor(Color.parseColor("#b8c5a7"));
                    txt.setTextColor(Color.parseColor("#63665f"));
                }
            };
            handler.postDelayed(r, 1000);
            chngLocOfBotElemnts(v);
        }
        if (a) {
            txt.setBackgroundColor(Color.parseColor("#00a650"));
            txt.setTextColor(Color.parseColor("#ffffff"));
            r = new Runnable() {
                public void run() {
                    txt.setBackgroundColor(Color.parseColor("#ffffff"));
                    txt.setTextColor(Color.parseColor("#005d62"));
                }
            };
            handler.postDelayed(r, 1000);

        }
    }

    /**
     * A fresh instance is attached to every slot view; all instances share the outer fields, above
     * all dragView and dragCounter.
     */
    class MyDrag implements OnDragListener{

        /**
         * Plays the well-done audio only when the count is exactly 11; the string builds here are
         * discarded.
         */
        public void callWelldone() {
            ViewHelper.newBuilderWithString("dragCounterbef").append(dragCounter).toString();
            if(dragCounter==11)
            {
                ViewHelper.newBuilderWithString("dragCounter ").append(dragCounter).toString();
                ResourceUtil.playAudio("cbse_g07_s02_l02_welldone");
            }

        }

        /**
         * Returns true for every event so each slot keeps receiving the rest of the drag,
         * including the drop.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DROP:
                    // The side is chosen by the dragged image's content description: a description
                    // containing "R" is checked against right slots, one containing "L" against
                    // left slots. Both checks run independently, so a description holding both
                    // letters is tried on both sides.
                    if(dragView.getContentDescription().toString().contains("R")) {
                        boolean matched = false;
                        for(int i=0;i<imgsR.length;i++)
                        {
                            // A match needs the drop target to be right text slot i and its
                            // description to equal the dragged image's exactly; dropping on the
                            // slot's image view never matches, because only text ids are compared.
                            if(v.getId() == txtsRid[i] && v.getContentDescription().toString().equals(dragView.getContentDescription().toString()))
                            {
                                if (v.getId() == txtsRid[i]) {
                                    imgsR[i].setVisibility(ImageView.INVISIBLE);
                                    imgsR[i].setBackgroundColor(Color.parseColor("#ffffff"));
                                    txtsR[i].setBackgroundColor(Color.parseColor("#ffffff"));
                                }
                                // Disabling the dragged image keeps chngLocOfBotElemnts from
                                // moving it later.
                                dragView.setEnabled(false);
                                v.setEnabled(false);
                                dragView.setBackgroundColor(Color.parseColor("#3abbfd"));
                                setViewColor((TextView) v, true,dragView);
                                rightBool[i] = true;
                                // The centre image is shown only if the description also contains
                                // the slot index as text; for example, slot 2 needs a "2"
                                // somewhere in the description.
                                if (dragView.getContentDescription().toString().contains(""+i)) {
                                    imgscenterR[i].setVisibility(ImageView.VISIBLE);
                                }
                                ResourceUtil.playPositiveSfx();
                                // Counted only on an accepted drop, so repeated wrong drops never
                                // reach the well-done total.
                                dragCounter++;
                                matched = true;
                                break;
                            }
                        }
                        // A non-matching drop on a text view turns it red and plays the negative
                        // sound; a drop on a slot image gives no feedback.
                        if (!matched && v instanceof TextView) {
                            setViewColor((TextView) v, false,dragView);
                            ResourceUtil.playNegativeSfx();
                        }
                    }
                    if(dragView.getContentDescription().toString().contains("L")) {
                        boolean matched = false;
                        for(int i=0;i<imgsL.length;i++)
                        {
                            if(v.getId() == txtsLid[i] && v.getContentDescription().toString().equals(dragView.getContentDescription().toString()))
                            {
                                if (v.getId() == txtsLid[i]) {
                                    imgsL[i].setVisibility(ImageView.INVISIBLE);
                                    imgsL[i].setBackgroundColor(Color.parseColor("#ffffff"));
                                    txtsL[i].setBackgroundColor(Color.parseColor("#ffffff"));
                                }
                                dragView.setEnabled(false);
                                v.setEnabled(false);
                                dragView.setBackgroundColor(Color.parseColor("#3abbfd"));
                                setViewColor((TextView) v, true,dragView);
                                leftBool[i] = true;

                                if (dragView.getContentDescription().toString().contains(""+i)) {
                                    imgscenterL[i].setVisibility(ImageView.VISIBLE);
                                }
                                ResourceUtil.playPositiveSfx();
                                dragCounter++;
                                matched = true;
                                break;
                            }
                        }
                        if (!matched && v instanceof TextView) {
                            setViewColor((TextView) v, false,dragView);
                            ResourceUtil.playNegativeSfx();
                        }
                    }
                    callWelldone();
                    break;
                // Highlights the slot under the pointer, both its image and its text, in the same
                // blue whatever is being dragged.
                case DragEvent.ACTION_DRAG_ENTERED:
                    dragView.setVisibility(ImageView.VISIBLE);
                    int[] loc = new int[2];
                    dragView.getLocationOnScreen(loc);
                    String s1 = "MyDrag1> "+dragView.getContentDescription();
                    String s2 = "MyDrag1> "+v.getContentDescription();
                    for(int i=0;i<imgsR.length;i++)
                    {
                        if(v.getId()== txtsRid[i]){
                            imgsR[i].setBackgroundColor(Color.parseColor("#3ab9fe"));
                            txtsR[i].setBackgroundColor(Color.parseColor("#3ab9fe"));
                        }
                        // Guards the left lookup, since the left arrays hold five entries while
                        // the loop runs over the six right ones.
                        if(i<5)
                        {
                            if(v.getId()==txtsLid[i])
                            {
                                imgsL[i].setBackgroundColor(Color.parseColor("#3ab9fe"));
                                txtsL[i].setBackgroundColor(Color.parseColor("#3ab9fe"));
                            }}
                    }
                    break;
                // Resets the slot being left to its resting colours and hides its image; the block
                // for the opposite side runs too, so the reset does not depend on which side the
                // image belongs to.
                case DragEvent.ACTION_DRAG_EXITED:
                    if(dragView.getContentDescription().toString().contains("R")) {
                        for(int i=0;i<imgsR.length;i++)
                        {
                            if(v.getId()==txtsRid[i]){
                                imgsR[i].setVisibility(ImageView.INVISIBLE);
                                imgsR[i].setBackgroundColor(Color.parseColor("#ffffff"));
                                txtsR[i].setBackgroundColor(Color.parseColor("#b8c5a7"));
                            }
                            if(i<5){
                                if(v.getId()==txtsLid[i])
                                {
                                    imgsL[i].setVisibility(ImageView.INVISIBLE);
                                    imgsL[i].setBackgroundColor(Color.parseColor("#ffffff"));
                                    txtsL[i].setBackgroundColor(Color.parseColor("#b8c5a7"));
                                }
                            }

                        }

                    }
                    if(dragView.getContentDescription().toString().contains("L")) {
                        for(int i=0;i<imgsL.length;i++)
                        {
                            if(v.getId()==txtsLid[i])
                            {
                                imgsL[i].setVisibility(ImageView.INVISIBLE);
                                imgsL[i].setBackgroundColor(Color.parseColor("#ffffff"));
                                txtsL[i].setBackgroundColor(Color.parseColor("#b8c5a7"));
                            }
                            if(i<=5)
                            {
                                if(v.getId()==txtsRid[i])
                                {
                                    imgsR[i].setVisibility(ImageView.INVISIBLE);
                                    imgsR[i].setBackgroundColor(Color.parseColor("#ffffff"));
                                    txtsR[i].setBackgroundColor(Color.parseColor("#b8c5a7"));
                                }
                            }

                        }
                    }
                    // A further reset for the last right slot whenever the descriptions differ,
                    // run after the side-specific resets above.
                    if(!v.getContentDescription().toString().equals(dragView.getContentDescription().toString())){

                        if(v.getId()==txtsRid[5] )
                        {
                            imgsR[5].setVisibility(ImageView.INVISIBLE);
                            imgsR[5].setBackgroundColor(Color.parseColor("#ffffff"));
                            txtsR[5].setBackgroundColor(Color.parseColor("#b8c5a7"));
                        }


                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                default:
                    break;
            }
            return true;
        }


    }

    /**
     * Gives the drag shadow the size of the touched view; shadow is static, so each new builder
     * replaces the drawable that all builders share.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder
    {

        public static Drawable shadow;
        public View myView;
        public MyDragShadowBuilder(View v)
        {
            super(v);
            myView = v;
            // Creates a draggable image that will fill the Canvas provided by the system.
            shadow = new ColorDrawable(Color.LTGRAY);

        }
        /**
         * Sets the shadow bounds to the view's width and height, and takes the touch point's x
         * from the helper and its y as the full view height.
         */
        @Override
        public void onProvideShadowMetrics (Point size, Point touch){
            int width = getView().getWidth();
            int height = getView().getHeight();
            shadow.setBounds(0, 0, width, height);
            int[] loc = new int[2];
            touch.set(ViewHelper.getLocationAndSetPoint(myView, loc, size, width,
                    height, width, 2), height);
        }
    }


    /**
     * Starts a drag on any touch event reaching a source image, not only on a long press.
     */
    private final class MyLongTouchListener implements OnTouchListener
    {

        @Override
        public boolean onTouch(View v, MotionEvent e)
        {
            // The clip data is empty; the dragged view itself travels as the drag's local state,
            // which onDragEvent reads back.
            ClipData data = ClipData.newPlainText("", "");
            MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, v, 0);
            // Set after startDrag, and before any slot listener needs it to handle the drag.
            dragView = (ImageView) v;
            ViewHelper.newBuilderWithString("content description").append(dragView.getContentDescription()).toString();
            // Gives each unmatched slot text a new listener on every touch; matched slots keep the
            // one they have.
            for(int i=0;i<txtsR.length;i++)
            {
                ViewHelper.newBuilderWithIntSuffix("i=", i, " ").append(rightBool[i]).toString();

                if(!rightBool[i]){
                    txtsR[i].setOnDragListener(new MyDrag());}
            }
            for(int i=0;i<txtsL.length;i++)
            {
                ViewHelper.newBuilderWithIntSuffix("i=", i, " ").append(leftBool[i]).toString();

                if(!leftBool[i]){
                    txtsL[i].setOnDragListener(new MyDrag());}
            }
            return true;
        }

    }
    /**
     * Container-level drag handling that returns the dragged image to its resting spot after a
     * drop or an exit, with x and y taken from the event as ints.
     */
    @Override
    public boolean onDragEvent(DragEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        switch (action)  {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            // Drop and exit share one path: both start the return animation from the current
            // pointer position.
            case DragEvent.ACTION_DROP:
            case DragEvent.ACTION_DRAG_EXITED:
                final View dragged  = (View) event.getLocalState();
                dragged.setVisibility(View.VISIBLE);
                int[] loc = new int[2];
                dragged.getLocationOnScreen(loc);
                // animate the dragged view from the drop point back to its original position
                ObjectAnimator animx = ObjectAnimator.ofFloat(dragged, "translationX", x - dragged.getWidth()/2 - loc[0],0);
                // Starting offsets centre the image on the pointer relative to its on-screen
                // location; for example, with x = 300, a width of 100 and loc[0] = 150,
                // translationX starts at 300 - 50 - 150 = 100 and animates to 0, and the y offset
                // adds 10 pixels.
                ObjectAnimator animy = ObjectAnimator.ofFloat(dragged, "translationY", y - dragged.getHeight()/2 - loc[1] + 10,  0);
                AnimatorSet setAnimator = new AnimatorSet();
                // Both axes animate together over 500 ms.
                setAnimator.setDuration(500);
                setAnimator.playTogether(animx,animy);
                setAnimator.start();
                setAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    // On finish both the local-state view and dragView are made visible again,
                    // which undoes any hiding done during the drag.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dragged.setVisibility(View.VISIBLE);
                        dragView.setVisibility(ImageView.VISIBLE);


                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }
                });
                break;
            default:
                break;
        }
        return true;
    }
}
