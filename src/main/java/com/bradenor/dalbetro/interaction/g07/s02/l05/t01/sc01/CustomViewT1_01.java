/*
 * Runs a sorting exercise in which eleven items are dragged by long press into six left and five
 * right slots, and each recognised drop fills the slot with a picture and a caption. The
 * constructor inflates the layout, fills each view array from the id array with the same prefix,
 * and plays an intro clip whose completion wires every click handler. A long press starts a drag
 * and arms only the column whose letter is in the item's content description. MyDrag fills the
 * slot on drop and counts it. The fields dragView, dropFlag and dropcounter carry state from the
 * long press to the drop handlers, and a count of eleven ends the exercise.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t01.sc01;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT1_01 extends DisposableRelativeLayout {
    /**
     * Captions of the six left and five right slots; index i of each view array matches index i of
     * the id array with the same prefix.
     */
    public TextView[] dropTextLeft = new TextView[6];
    public TextView[] dropTextRight = new TextView[5];
    public ImageView[] dropImgLeft = new ImageView[6];
    public ImageView[] dropImgRight = new ImageView[5];
    public RelativeLayout[] dropRelLeft = new RelativeLayout[6];
    public RelativeLayout[] dropRelRight = new RelativeLayout[5];

    /**
     * The eleven draggable items with their images and labels, indexed like touchRelId, touchImgId
     * and touchTextId.
     */
    public RelativeLayout[] touchRel = new RelativeLayout[11];
    public ImageView[] touchImg = new ImageView[11];
    public TextView[] touchTxt = new TextView[11];
    /**
     * Counts recognised drops; the target of 11 equals the six left plus five right slots.
     */
    public int dropcounter = 0;
    public RelativeLayout rootContainer;
    /**
     * Layout ids resolved in the constructor; each id array must be no longer than the view array
     * it fills, six on the left and five on the right.
     */
    public int[] dropTextLeftId = new int[]{
            R.id.tv1acidicsubs, R.id.tv2acidicsubs, R.id.tv3acidicsubs, R.id.tv4acidicsubs,
            R.id.tv5acidicsubs, R.id.tv6acidicsubs
    };

    public int[] dropTextRightId = new int[]{
            R.id.tv1basicsubs, R.id.tv2basicsubs, R.id.tv3basicsubs, R.id.tv4basicsubs,
            R.id.tv5basicsubs
    };
    public int[] dropImgLeftId = new int[]{R.id.iv1acidicsubs, R.id.iv2acidicsubs, R.id.iv3acidicsubs,
            R.id.iv4acidicsubs, R.id.iv5acidicsubs, R.id.iv6acidicsubs};

    public int[] dropImgRightId = new int[]{R.id.iv1basicsubs, R.id.iv2basicsubs, R.id.iv3basicsubs,
            R.id.iv4basicsubs, R.id.iv5basicsubs};
    /**
     * The slot containers are the drop targets, and MyDrag finds a slot's index by matching the
     * target's id against these arrays.
     */
    public int[] dropRelLeftId = new int[]{
            R.id.rel1acidicsubs, R.id.rel2acidicsubs, R.id.rel3acidicsubs, R.id.rel4acidicsubs,
            R.id.rel5acidicsubs, R.id.rel6acidicsubs
    };
    public int[] dropRelRightId = new int[]{
            R.id.rel1baseicsubs, R.id.rel2baseicsubs, R.id.rel3baseicsubs, R.id.rel4baseicsubs,
            R.id.rel5baseicsubs
    };
    /**
     * Ids of the eleven item containers, which receive the tap and long-press listeners.
     */
    public int[] touchRelId = new int[]{
            R.id.rel1subs, R.id.rel2subs, R.id.rel3subs, R.id.rel4subs, R.id.rel5subs,
            R.id.rel6subs, R.id.rel7subs, R.id.rel8subs, R.id.rel9subs, R.id.rel10subs, R.id.rel11subs
    };

    public int[] touchImgId = new int[]{
            R.id.iv1subs, R.id.iv2subs, R.id.iv3subs, R.id.iv4subs, R.id.iv5subs, R.id.iv6subs, R.id.iv7subs, R.id.iv8subs,
            R.id.iv9subs, R.id.iv10subs, R.id.iv11subs
    };
    public int[] touchTextId = new int[]{
            R.id.tv1subs, R.id.tv2subs, R.id.tv3subs, R.id.tv4subs, R.id.tv5subs, R.id.tv6subs, R.id.tv7subs, R.id.tv8subs,
            R.id.tv9subs, R.id.tv10subs, R.id.tv11subs
    };

    /**
     * The item being dragged, set on long press and read by MyDrag to choose the picture and
     * caption to place.
     */
    public RelativeLayout dragView;
    /**
     * False from the start of each drag until a drop lands on an armed slot; the end-of-drag
     * handler plays the negative sound only while it is false.
     */
    public boolean dropFlag;

    /**
     * Builds the screen but attaches no click handlers until the intro clip finishes, so nothing
     * responds while it plays.
     */
    public CustomViewT1_01(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added as the single child, so findViewById on this
        // view reaches the layout's ids.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l05_t1_01, null);
        addView(rootContainer);

        // These lookups must follow addView, since findViewById searches only views already in
        // this view's tree.
        for (int i = 0; i < dropTextLeftId.length; i++) {
            dropTextLeft[i] = (TextView) findViewById(dropTextLeftId[i]);
        }
        for (int i = 0; i < dropTextRightId.length; i++) {
            dropTextRight[i] = (TextView) findViewById(dropTextRightId[i]);
        }
        for (int i = 0; i < dropImgLeftId.length; i++) {
            dropImgLeft[i] = (ImageView) findViewById(dropImgLeftId[i]);
        }
        for (int i = 0; i < dropImgRightId.length; i++) {
            dropImgRight[i] = (ImageView) findViewById(dropImgRightId[i]);
        }

        for (int i = 0; i < dropRelLeftId.length; i++) {
            dropRelLeft[i] = (RelativeLayout) findViewById(dropRelLeftId[i]);
        }
        for (int i = 0; i < dropRelRightId.length; i++) {
            dropRelRight[i] = (RelativeLayout) findViewById(dropRelRightId[i]);
        }
        for (int i = 0; i < touchRelId.length; i++) {
            touchRel[i] = (RelativeLayout) findViewById(touchRelId[i]);
        }
        for (int i = 0; i < touchImgId.length; i++) {
            touchImg[i] = (ImageView) findViewById(touchImgId[i]);
        }
        for (int i = 0; i < touchTextId.length; i++) {
            touchTxt[i] = (TextView) findViewById(touchTextId[i]);
        }
        // The completion callback installs all click handlers; until then the cover, the items and
        // the buttons have no listeners.
        ResourceUtil.playAudio("cbse_g07_s02_l05_3", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // The grey cover must be tapped first: it hides itself, drops its own listener,
                // and only then makes the items tappable.
                findViewById(R.id.relgreyT1_01).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findViewById(R.id.relgreyT1_01).setVisibility(View.GONE);
                        findViewById(R.id.relgreyT1_01).setOnClickListener(null);

                        for (int i = 0; i < touchRelId.length; i++) {
                            // A final copy of i is needed so each inner listener captures its own
                            // index.
                            final int index = i;
                            touchRel[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // reveal the item's label and enable dragging by long press
                                    touchRel[index].getChildAt(1).setVisibility(View.VISIBLE);
                                    // Every tap attaches long-press listeners to all eleven items,
                                    // so after the first tap any item can be dragged, not only the
                                    // tapped one.
                                    for (int j = 0; j < touchRelId.length; j++) {
                                        touchRel[j].setOnLongClickListener(new MyLongTouchListener());
                                    }

                                }
                            });
                        }

                    }
                });
                // The reltextacidsbtn button switches to a flat colour and opens its panel with a
                // close button, which hides them again; the base buttons follow the same pattern.
                findViewById(R.id.reltextacidsbtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setBackground(ResourceUtil.createColorStateDrawable("#d4d0b5", "#d4d0b5", 0.0F));
                        findViewById(R.id.reltextacids).setVisibility(View.VISIBLE);
                        findViewById(R.id.reltextacidsbtn2).setVisibility(View.VISIBLE);
                    }
                });
                findViewById(R.id.reltextacidsbtn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findViewById(R.id.reltextacids).setVisibility(View.GONE);
                        findViewById(R.id.reltextacidsbtn2).setVisibility(View.GONE);
                        findViewById(R.id.reltextacidsbtn).setVisibility(View.VISIBLE);
                    }
                });
                findViewById(R.id.reltextbasebtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setBackground(ResourceUtil.createColorStateDrawable("#d4d0b5", "#d4d0b5", 0.0F));
                        findViewById(R.id.reltextbase).setVisibility(View.VISIBLE);
                        findViewById(R.id.reltextbasebtn2).setVisibility(View.VISIBLE);
                    }
                });
                findViewById(R.id.reltextbasebtn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findViewById(R.id.reltextbase).setVisibility(View.GONE);
                        findViewById(R.id.reltextbasebtn2).setVisibility(View.GONE);
                        findViewById(R.id.reltextbasebtn).setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // When the screen is destroyed, this view's resources and the shared media player are
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }


    /**
     * This root view returns true for every action, so it keeps receiving drag events. On a drop
     * delivered here, or when the drag leaves it, the dragged item is shown again and slid back to
     * its layout position.
     */
    @Override
    public boolean onDragEvent(DragEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {

            case DragEvent.ACTION_DROP:
            case DragEvent.ACTION_DRAG_EXITED:
                View view = (View) event.getLocalState();
                view.setVisibility(View.VISIBLE);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The animation starts at pointer x minus half the width minus the item's screen
                // x, which puts the item near the pointer, and ends at 0. Example: pointer 500,
                // width 100, screen x 200 gives a start of 250.
                ObjectAnimator.ofFloat(view, "translationX", x - view.getWidth() / 2 - location[0], 0).start();
                // The same for y, shifted a further 10 pixels down.
                ObjectAnimator.ofFloat(view, "translationY", y - view.getHeight() / 2 - location[1] + 10, 0).start();
                break;
        }
        return true;
    }

    /**
     * Starts a drag from an item and arms only the drop slots of its column.
     */
    private final class MyLongTouchListener implements OnLongClickListener {


        public MyLongTouchListener() {
        }

        @Override
        public boolean onLongClick(View v) {

            // Cleared here so the end-of-drag check reflects only this drag.
            dropFlag = false;

            // Both info panels are hidden so they do not cover the slots while dragging.
            findViewById(R.id.reltextbase).setVisibility(View.INVISIBLE);
            findViewById(R.id.reltextacids).setVisibility(View.INVISIBLE);

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
            // The item view itself is passed as local state; onDragEvent reads it back with
            // getLocalState.
            v.startDrag(data, shadowBuilder, v, 0);
            dragView = (RelativeLayout) v;
            // only the matching column accepts the dragged item
            if (dragView.getContentDescription().toString().contains("L")) {
                for (int i = 0; i < dropRelLeft.length; i++) {
                    dropRelLeft[i].setOnDragListener(new MyDrag());
                    // The right column has five slots, so index 5 exists only on the left.
                    if (i < 5) {
                        dropRelRight[i].setOnDragListener(null);
                    }
                }
            }
            // If a description held both letters, this block runs last and the right column ends
            // up armed.
            if (dragView.getContentDescription().toString().contains("R")) {
                for (int i = 0; i < dropRelRight.length; i++) {
                    dropRelRight[i].setOnDragListener(new MyDrag());
                    dropRelLeft[i].setOnDragListener(null);
                    dropRelLeft[5].setOnDragListener(null);
                }
            }

            return true;
        }
    }

    /**
     * Listener on each armed slot, where v is the slot and dragView the item. It plays the
     * negative sound when the pointer leaves a slot or a drag ends without a drop. On a drop, it
     * places the item's picture and caption in the slot.
     */
    class MyDrag implements OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    int[] location1 = new int[2];
                    dragView.getLocationOnScreen(location1);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    ResourceUtil.playAudio("cbse_g07_s02_l05_negative_sfx");
                    break;
                case DragEvent.ACTION_DRAG_ENDED:

                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // Each armed slot receives the end event, and after a drop dropFlag is true,
                    // so the sound is skipped.
                    if (dropFlag)
                        break;
                    ResourceUtil.playAudio("cbse_g07_s02_l05_negative_sfx");

                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    int[] location2 = new int[2];
                    dragView.getLocationOnScreen(location2);
                    break;
                case DragEvent.ACTION_DROP:
                    // Set before matching, so even an unrecognised item counts as dropped and
                    // suppresses the end-of-drag sound.
                    dropFlag = true;
                    boolean matched = true;

                    // The exact description picks the picture and caption, and the loop finds the
                    // slot whose id equals the target's; a drop on the third left slot fills
                    // dropImgLeft[2] and dropTextLeft[2].
                    if (dragView.getContentDescription().toString().equals("L1")) {
                        for (int i = 0; i < dropImgLeft.length; i++) {
                            if (v.getId() == dropRelLeftId[i]) {
                                dropImgLeft[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_9"));
                                dropTextLeft[i].setText("Soft drink");
                                dropTextLeft[i].setVisibility(View.VISIBLE);
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");
                                dropcounter++;

                            }
                        }
                    }
                    else if (dragView.getContentDescription().toString().equals("L2")) {
                        for (int i = 0; i < dropImgLeft.length; i++) {
                            if (v.getId() == dropRelLeftId[i]) {
                                dropImgLeft[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_10"));
                                dropTextLeft[i].setText("Tomato juice");
                                dropTextLeft[i].setVisibility(View.VISIBLE);
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");
                                dropcounter++;

                            }
                        }
                    }

                    else if (dragView.getContentDescription().toString().equals("L3")) {
                        for (int i = 0; i < dropImgLeft.length; i++) {
                            if (v.getId() == dropRelLeftId[i]) {
                                dropImgLeft[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_3"));
                                dropTextLeft[i].setText("Curd");
                                dropTextLeft[i].setVisibility(View.VISIBLE);
                                dropcounter++;
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");

                            }
                        }
                    }

                    else if (dragView.getContentDescription().toString().equals("L4")) {
                        for (int i = 0; i < dropImgLeft.length; i++) {
                            if (v.getId() == dropRelLeftId[i]) {
                                dropImgLeft[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_4"));
                                dropTextLeft[i].setText("Orange juice");
                                dropTextLeft[i].setVisibility(View.VISIBLE);
                                dropcounter++;
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");
                            }
                        }
                    }

                    else if (dragView.getContentDescription().toString().equals("L5")) {
                        for (int i = 0; i < dropImgLeft.length; i++) {
                            if (v.getId() == dropRelLeftId[i]) {
                                dropImgLeft[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_2"));
                                dropTextLeft[i].setText("Lemon");
                                dropTextLeft[i].setVisibility(View.VISIBLE);
                                dropcounter++;
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");
                            }
                        }
                    }

                    else if (dragView.getContentDescription().toString().equals("L6")) {
                        for (int i = 0; i < dropImgLeft.length; i++) {
                            if (v.getId() == dropRelLeftId[i]) {
                                dropImgLeft[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_12"));
                                dropTextLeft[i].setText("Vinegar");
                                dropTextLeft[i].setVisibility(View.VISIBLE);
                                dropcounter++;
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");
                            }
                        }
                    }


                    else if (dragView.getContentDescription().toString().equals("R1")) {
                        // Right-column items work the same way against the five right slots.
                        for (int i = 0; i < dropImgRight.length; i++) {
                            if (v.getId() == dropRelRightId[i]) {
                                dropImgRight[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_8"));
                                dropTextRight[i].setText("Milk of\nMagnesia");
                                dropTextRight[i].setVisibility(View.VISIBLE);
                                dropcounter++;
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");

                            }
                        }
                    }

                    else if (dragView.getContentDescription().toString().equals("R2")) {
                        for (int i = 0; i < dropImgRight.length; i++) {
                            if (v.getId() == dropRelRightId[i]) {
                                dropImgRight[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_11"));
                                dropTextRight[i].setText("Utensil Cleaner");
                                dropTextRight[i].setVisibility(View.VISIBLE);
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");
                                dropcounter++;
                            }
                        }
                    }

                    else if (dragView.getContentDescription().toString().equals("R3")) {
                        for (int i = 0; i < dropImgRight.length; i++) {
                            if (v.getId() == dropRelRightId[i]) {
                                dropImgRight[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_5"));
                                dropTextRight[i].setText("Hand wash");
                                dropTextRight[i].setVisibility(View.VISIBLE);
                                dropcounter++;
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");
                            }
                        }
                    }

                    else if (dragView.getContentDescription().toString().equals("R4")) {
                        for (int i = 0; i < dropImgRight.length; i++) {
                            if (v.getId() == dropRelRightId[i]) {
                                dropImgRight[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_7"));
                                dropTextRight[i].setText("Basil juice");
                                dropTextRight[i].setVisibility(View.VISIBLE);
                                dropcounter++;
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");
                            }
                        }
                    }

                    else if (dragView.getContentDescription().toString().equals("R5")) {
                        for (int i = 0; i < dropImgRight.length; i++) {
                            if (v.getId() == dropRelRightId[i]) {
                                dropImgRight[i].setImageBitmap(ResourceUtil.getPngBitmap("l5_t1_1_6"));
                                dropTextRight[i].setText("Bitter gourd juice");
                                dropTextRight[i].setVisibility(View.VISIBLE);
                                dropcounter++;
                                ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx");
                            }
                        }
                    }
                    else {
                        // An unrecognised description leaves both the slot and the item unchanged.
                        matched = false;
                    }
                    // the target and the dragged item are used up only for a known item
                    if (matched) {
                        // The filled slot is disabled and loses its listener until the next long
                        // press re-arms its column, and the item is hidden because its picture now
                        // sits in the slot.
                        v.setEnabled(false);
                        v.setOnDragListener(null);
                        dragView.setVisibility(View.INVISIBLE);
                    }
                    // With eleven counted, the positive sound plays and the well-done clip follows
                    // on its completion. The message is shown and both info buttons are hidden.
                    if (dropcounter == 11) {
                        ResourceUtil.playAudio("cbse_g07_s02_l05_positive_sfx",new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ResourceUtil.playAudio("cbse_g07_s02_l05_welldone");
                            }
                        });
                        findViewById(R.id.tvwelldoneT1_01).setVisibility(View.VISIBLE);
                        findViewById(R.id.reltextacidsbtn).setVisibility(View.INVISIBLE);
                        findViewById(R.id.reltextbasebtn).setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

    }

    /**
     * Drag shadow sized to the dragged view, with the touch point set through ViewHelper.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder {
        public View myView;
        /**
         * Static and replaced on each construction, so all builders share the latest drawable.
         */
        public static Drawable shadow;

        public MyDragShadowBuilder(View v) {
            super(v);
            myView = v;
            shadow =  new ColorDrawable(Color.LTGRAY);
        }

        @Override
        public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {

            int width = getView().getWidth();
            int height = getView().getHeight();
            // The drawable's bounds are set to the dragged view's current size.
            shadow.setBounds(0, 0, width, height);
            int[] location = new int[2];
            // The x of the touch point comes from ViewHelper, which also gets shadowSize and the
            // view's size. The y is the full height, so the touch point sits on the shadow's
            // bottom edge.
            shadowTouchPoint.set(ViewHelper.getLocationAndSetPoint(myView, location, shadowSize, width, height, width, 2), height);
        }
    }
}
