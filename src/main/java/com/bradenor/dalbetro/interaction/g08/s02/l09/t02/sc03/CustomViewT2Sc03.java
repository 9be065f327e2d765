package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc03;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Built entirely in its constructor: it inflates the layout, looks up and paints the fixed views,
 * starts the intro audio and fades, and schedules the unlock of dragging, so no setup call is
 * needed after creation.
 */
public class CustomViewT2Sc03 extends RelativeLayout {

    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    /**
     * Looked up with the same id as layout below, once through this view and once through
     * rootContainer.
     */
    public RelativeLayout DRAGAREA;
    /**
     * Pulsing highlights, one per drop area; each is shown by greenCircleAnimation when its area
     * becomes the next target and hidden with alpha 0 once its piece is accepted.
     */
    public View greenEGGCIRCLE, greenTADPOLECIRCLE, greenFROGTAILCIRCLE, greenFROGLETCIRCLE, greenFROGCIRCLE;
    public Rect rect;
    public RelativeLayout layout, left;
    public RelativeLayout leftContainer;
    public MotionEvent mEvent;

    /**
     * The "B" views are the draggable pieces that receive the touch listener; the matching "A"
     * views are the placed copies made visible when a drop is accepted. The dropArea* views are
     * the targets that MyDrag listeners are attached to.
     */
    public ImageView centerCycleImgVw, centerlightBlue, eggA, FULLBLUE, BIGBLUE, eggB, frogtailA, frogtailB, tadpoleA, tadpoleB, frogletA, frogletB, frogA, frogB, dropAreaEgg, dropAreaTadpole, dropAreaFrogTail, dropAreaFroglet, frogANIM, dropAreaFrog, centerBLUEBIG, centerBASE, centerFLOWERBIG, centerFLOWERSMALL, frogFINAL, centerFINALBASE;
    /**
     * Sprite groups for each life stage; each group is assigned only by its Initilise* method, so
     * the fields stay null until swapMyImageView reaches that stage.
     */
    public ImageView egg1, egg2, egg3, egg4, egg5, egg6, egg7, egg8, egg9, egg10, egg11, egg12, egg13, tadpole1, tadpole2, tadpole3, tadpole4, tadpole5, tadpole6, tadpole7, tadpole8, froglegg1, froglegg2, froglegg3, froglegg4, froglegg5, froglegg6, frogleggA, frogleggB, frogtail1, frogtail2, frogtail3, frogtail4, frogtail5, frogtail6, frogtail7, frogtail8, froglet1, froglet2, froglet3, froglet4, froglet5, froglet6, froglet7, froglet8;
    public ImageView frogDRAGEGG, frogDRAGFROG, frogDRAGFROGLET, frogDRAGTADPOLE, frogDRAGTAIL;
    public ImageView[] tadpoles;
    public ImageView[] eggs;
    public TextView CANSC03, THIDDIASC03, txt2top;
    public boolean FROGLEGdragTRUE, FROGTAILdragTRUE, FROGLETdragTRUE, TADPOLEdragTRUE;
    public boolean EVENTparam = false;
    public boolean EGGSdragTRUE = false;

    public DisplayMetrics displayMetrics;
    public int windowwidth;
    public int windowheight;

    public int x_move;
    public int y_move;

    /**
     * Animation helper through which every fade, move and zoom in this view is started; created in
     * the constructor before the first call that needs it.
     */
    public MyAnimation animAccess;

    /**
     * Progress flags, each set once by MyDrag when a stage's drop is accepted and read by
     * MyLongTouchListener to decide whether the next area may accept. droppedFrog is set on the
     * froglet drop and unlocks the frog area; dropAreaTadpoleEnable is set by the 16000 ms
     * runnable in eggAnimTranslate, not by a drop.
     */
    public boolean droppedEggs = false, droppedTadpoles = false, droppedFrogtail = false, droppedFrogtlet = false, droppedFrog = false, dropAreaTadpoleEnable = false;
    /**
     * Each delayed stage keeps its Handler in a field so onDetachedFromWindow can cancel its
     * pending runnable; all but starthandler are created only when their stage starts.
     */
    public Handler frogAnimHandler, frogEGGAnimHandler, greenTADPOLECIRCLEAnimHandler, finalfrogAnimHandler, starthandler, finalfrogDispAnimHandler;
    public Runnable frogAnimRunnable, frogEGGAnimRunnable, greenTADPOLECIRCLEAnimRunnable, finalfrogAnimRunnable, starthandlerRunnable, finalfrogDispAnimRunnable;

    public static MediaPlayer mp;

    /**
     * Index 0 is played on construction, 1 on each accepted drop and 2 on each fly-back; the order
     * must match the cases in playAssociatedComponents.
     */
    public static String[] audioFileIds = {
            "cbse_g08_s02_l09_t02_f3_vo1",
            "cbse_g08_s02_l09_t02_f3_positive",
            "cbse_g08_s02_l09_t02_f3_negative",
    };

    public CustomViewT2Sc03(Context context) {
        super(context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed to inflate, so the root element's layout_ attributes are not
        // applied; the tree is then added as this view's only child.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc03, null);
        addView(rootContainer);

        // This lookup and the later TextView lookups call findViewById on this view, so they only
        // work after rootContainer has been added on the line above.
        DRAGAREA = (RelativeLayout) findViewById(R.id.rllayout);
        greenEGGCIRCLE = rootContainer.findViewById(R.id.igreen1);
        greenTADPOLECIRCLE = rootContainer.findViewById(R.id.igreen2);
        greenFROGTAILCIRCLE = rootContainer.findViewById(R.id.igreen3);
        greenFROGLETCIRCLE = rootContainer.findViewById(R.id.igreen4);
        greenFROGCIRCLE = rootContainer.findViewById(R.id.igreen1a);

        rect = new Rect(DRAGAREA.getLeft(), DRAGAREA.getTop(), DRAGAREA.getRight(), DRAGAREA.getBottom());
        layout = (RelativeLayout) rootContainer.findViewById(R.id.rllayout);
        left = (RelativeLayout) rootContainer.findViewById(R.id.rlLeft);
        centerCycleImgVw = (ImageView) layout.findViewById(R.id.icycle);
        centerlightBlue = (ImageView) layout.findViewById(R.id.icyclecenter);
        eggA = (ImageView) layout.findViewById(R.id.frogeggs1);
        FULLBLUE = (ImageView) layout.findViewById(R.id.icyclefullblue);
        BIGBLUE = (ImageView) layout.findViewById(R.id.icyclecenterbotBlueBig);

        eggB = (ImageView) layout.findViewById(R.id.frogeggs2);
        frogtailA = (ImageView) layout.findViewById(R.id.frogtail1);
        frogtailB = (ImageView) layout.findViewById(R.id.frogtail2);
        tadpoleA = (ImageView) layout.findViewById(R.id.tadpole1);
        tadpoleB = (ImageView) layout.findViewById(R.id.tadpole2);
        frogletA = (ImageView) layout.findViewById(R.id.froglet1);
        frogletB = (ImageView) layout.findViewById(R.id.froglet2);
        frogA = (ImageView) layout.findViewById(R.id.frog1);
        frogB = (ImageView) layout.findViewById(R.id.frog2);

        dropAreaEgg = (ImageView) layout.findViewById(R.id.ieggDROPAREA);
        dropAreaTadpole = (ImageView) layout.findViewById(R.id.ieggDROPAREATADPOLE);
        dropAreaFrogTail = (ImageView) layout.findViewById(R.id.ieggDROPAREAFROGTAIL);
        dropAreaFroglet = (ImageView) layout.findViewById(R.id.ieggDROPAREAFROGLET);
        dropAreaFrog = (ImageView) layout.findViewById(R.id.ieggDROPAREAFROG);
        frogANIM = (ImageView) layout.findViewById(R.id.icyclecenterfrog);

        centerBLUEBIG = (ImageView) layout.findViewById(R.id.icyclecenterbotBlueBig);
        centerBASE = (ImageView) layout.findViewById(R.id.icyclecenterBASE);
        centerFLOWERBIG = (ImageView) layout.findViewById(R.id.iBIGfLO);
        centerFLOWERSMALL = (ImageView) layout.findViewById(R.id.icyclecenterBASEFLOWER);
        // Both flower images start invisible and are faded in at the very end by
        // finalfrogAnimation.
        centerFLOWERBIG.setAlpha(0);
        centerFLOWERSMALL.setAlpha(0);

        frogFINAL = (ImageView) layout.findViewById(R.id.icyclecenterfrogfinal);
        centerFINALBASE = (ImageView) layout.findViewById(R.id.icyclecenterBASEFINAL);
        // Hidden until finalfrogAnimation fades it in to replace centerBASE, which is set to GONE
        // at the same moment; both show the same image.
        centerFINALBASE.setAlpha(0);


        CANSC03 = (TextView) findViewById(R.id.tCANsc03);
        // The two intro texts are faded in and out below; txt2top is used later by the egg stage
        // of swapMyImageView.
        CANSC03.setAlpha(0);
        THIDDIASC03 = (TextView) findViewById(R.id.tTHISDIADGRAMSC03);
        THIDDIASC03.setAlpha(0);
        txt2top = (TextView) findViewById(R.id.text2SC03);
        txt2top.setAlpha(0);


        // Images are loaded by name through ResourceUtil rather than from drawable resources.
        FULLBLUE.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_25"));
        centerCycleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_11"));
        centerlightBlue.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_18"));
        BIGBLUE.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_26"));
        centerBASE.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_27"));


        eggA.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_02"));
        eggB.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_01"));
        frogA.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_10"));
        frogB.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_09"));
        tadpoleA.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_04"));
        tadpoleB.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_03"));
        frogtailA.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_06"));
        frogtailB.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_05"));
        frogletA.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_08"));
        frogletB.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_07"));
        centerFINALBASE.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_27"));
        centerFLOWERBIG.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_29"));
        centerFLOWERSMALL.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_28"));


        // The intro audio starts before the rest of the setup, and a collection is forced after
        // the large batch of bitmap loads above.
        playAssociatedComponents(0);
        ResourceUtil.forceGcAndNotify();

        displayMetrics = getResources().getDisplayMetrics();
        windowwidth = displayMetrics.widthPixels;
        windowheight = displayMetrics.heightPixels;
        // Must exist before greenCircleAnimation and the intro fades below, which all go through
        // it.
        animAccess = new MyAnimation();

        // The thirteen egg sprites must be looked up here because eggAnimTranslate, run on the egg
        // drop, reads them without checking for null.
        InitiliseEggImage();

        // The egg area is highlighted first because eggB is the one piece whose area accepts a
        // drop without any earlier stage.
        greenCircleAnimation(greenEGGCIRCLE);

        frogAnimVisible();

        // Each text gets a fade-in and a fade-out with the same duration; the last argument, 1000
        // versus 5000, separates the two, and 5000 matches the delay before dragging is unlocked
        // below.
        animAccess.runAnimationFade(CANSC03, 0, 1, 1000, 1000);
        animAccess.runAnimationFade(THIDDIASC03, 0, 1, 1000, 1000);
        animAccess.runAnimationFade(CANSC03, 1, 0, 1000, 5000);
        animAccess.runAnimationFade(THIDDIASC03, 1, 0, 1000, 5000);

        // Dragging is enabled once the intro texts have faded out
        starthandler = new Handler();
        // Until this runs, no piece has a touch listener, so touches on the pieces do nothing
        // during the intro.
        starthandlerRunnable = new Runnable() {
            @Override
            public void run() {
                eggB.setOnTouchListener(new MyLongTouchListener());
                frogtailB.setOnTouchListener(new MyLongTouchListener());
                tadpoleB.setOnTouchListener(new MyLongTouchListener());
                frogletB.setOnTouchListener(new MyLongTouchListener());
                frogB.setOnTouchListener(new MyLongTouchListener());
            }
        };
        starthandler.postDelayed(starthandlerRunnable, 5000);
    }

    /**
     * Assigns egg1 to egg13, gives every one the same bitmap and hides them at alpha 0;
     * eggAnimTranslate later fades each in and moves it, and runAnimTadPole fades them out.
     */
    private void InitiliseEggImage() {
        egg1 = (ImageView) findViewById(R.id.eggA);
        egg2 = (ImageView) findViewById(R.id.eggB);
        egg3 = (ImageView) findViewById(R.id.eggC);
        egg4 = (ImageView) findViewById(R.id.eggD);
        egg5 = (ImageView) findViewById(R.id.eggE);
        egg6 = (ImageView) findViewById(R.id.eggF);
        egg7 = (ImageView) findViewById(R.id.eggG);
        egg8 = (ImageView) findViewById(R.id.eggH);
        egg9 = (ImageView) findViewById(R.id.eggI);
        egg10 = (ImageView) findViewById(R.id.eggJ);
        egg11 = (ImageView) findViewById(R.id.eggK);
        egg12 = (ImageView) findViewById(R.id.eggL);
        egg13 = (ImageView) findViewById(R.id.eggM);


        egg1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg2.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg3.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg3.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg4.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg5.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg6.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg7.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg8.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg9.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg10.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg11.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg12.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
        egg13.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));

        // Alpha 0 rather than a visibility change, so the fades in eggAnimTranslate can bring them
        // back.
        egg1.setAlpha(0.0f);
        egg2.setAlpha(0.0f);
        egg3.setAlpha(0.0f);
        egg4.setAlpha(0.0f);
        egg5.setAlpha(0.0f);
        egg6.setAlpha(0.0f);
        egg7.setAlpha(0.0f);
        egg8.setAlpha(0.0f);
        egg9.setAlpha(0.0f);
        egg10.setAlpha(0.0f);
        egg11.setAlpha(0.0f);
        egg12.setAlpha(0.0f);
        egg13.setAlpha(0.0f);

    }

    /**
     * Only looks up the eight tadpole views; they get no bitmap here because tadpoleAnimVisible
     * sets a frame animation as each one's background. swapMyImageView calls this just before
     * runAnimTadPole, which iterates these fields.
     */
    private void InitiliseTadpoleImage() {

        tadpole1 = (ImageView) findViewById(R.id.tadpoleA);
        tadpole2 = (ImageView) findViewById(R.id.tadpoleB);
        tadpole3 = (ImageView) findViewById(R.id.tadpoleC);
        tadpole4 = (ImageView) findViewById(R.id.tadpoleD);
        tadpole5 = (ImageView) findViewById(R.id.tadpoleE);
        tadpole6 = (ImageView) findViewById(R.id.tadpoleF);
        tadpole7 = (ImageView) findViewById(R.id.tadpoleG);
        tadpole8 = (ImageView) findViewById(R.id.tadpoleH);
    }

    /**
     * Looks up five views and gives each the same static bitmap; runAnimFroglegg fades them in and
     * finalfrogAnimation fades them out seven seconds later.
     */
    private void InitilisefrogleggImage() {

        froglegg1 = (ImageView) findViewById(R.id.frogleggA);
        froglegg2 = (ImageView) findViewById(R.id.frogleggB);
        froglegg3 = (ImageView) findViewById(R.id.frogleggC);
        froglegg4 = (ImageView) findViewById(R.id.frogleggD);
        froglegg5 = (ImageView) findViewById(R.id.frogleggE);


        froglegg1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_24"));
        froglegg2.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_24"));
        froglegg3.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_24"));
        froglegg4.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_24"));
        froglegg5.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_24"));

    }

    /**
     * Looks up the froglet sprites that runAnimFroglet animates and runAnimFroglegg fades out;
     * calling it again reassigns the same views.
     */
    private void InitilisefrogletImage() {

        froglet1 = (ImageView) findViewById(R.id.frogletA);
        froglet2 = (ImageView) findViewById(R.id.frogletB);
        froglet3 = (ImageView) findViewById(R.id.frogletC);
        froglet4 = (ImageView) findViewById(R.id.frogletD);
        froglet5 = (ImageView) findViewById(R.id.frogletE);
        froglet8 = (ImageView) findViewById(R.id.frogletH);

    }

    /**
     * Only looks up the eight tail views; their images come from the frame animation set by
     * frogtailAnimVisible in runAnimFrogTail.
     */
    private void InitilisefrogtailImage() {

        frogtail1 = (ImageView) findViewById(R.id.frogtailA);
        frogtail2 = (ImageView) findViewById(R.id.frogtailB);
        frogtail3 = (ImageView) findViewById(R.id.frogtailC);
        frogtail4 = (ImageView) findViewById(R.id.frogtailD);
        frogtail5 = (ImageView) findViewById(R.id.frogtailE);
        frogtail6 = (ImageView) findViewById(R.id.frogtailF);
        frogtail7 = (ImageView) findViewById(R.id.frogtailG);
        frogtail8 = (ImageView) findViewById(R.id.frogtailH);

    }

    /**
     * Container handler for drops that no drop area accepted and for drags that end with no drop
     * accepted anywhere. The piece is shown again, slides from the release point back to its layout
     * position while fading in, and audio index 2 plays. Both actions count as a failed try.
     */
    @Override
    public boolean onDragEvent(DragEvent event) {
        // Coordinates are relative to this view and truncated to whole pixels.
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();

        // A drop outside any drop area flies the dragged view back to its place
        if (event.getAction() == DragEvent.ACTION_DROP || (event.getAction() == DragEvent.ACTION_DRAG_ENDED && dropEventNotHandled(event))) {

            // The local state is the piece passed to startDrag in MyLongTouchListener, so it is
            // one of the five draggable views.
            View view = (View) event.getLocalState();

            // MyLongTouchListener hid the piece when the drag began; without this it would stay
            // invisible after a failed drop.
            view.setVisibility(View.VISIBLE);

            String tag1 = "DRAG EVENT FLYBACK :: " + view.getId();
            int[] location = new int[2];

            // The piece's current screen position, still at its layout spot, is the end point the
            // offsets are measured from.
            view.getLocationOnScreen(location);
            view.setAlpha(1.0f);
            int[] origin = new int[2];
            getLocationOnScreen(origin);

            // The start offsets put the view's centre at the release point, then animate to 0, its
            // layout position. Example: width 100, on-screen left 400 and eventX 700 give a start
            // of 700 - 50 - 400 = 250 px. eventX is in this view's coordinates, so this view's
            // screen position is added to match location, which is in screen coordinates.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", eventX + origin[0] - (view.getWidth() / 2) - location[0], 0);
            // Same scheme as X plus a 10 px downward nudge. Example: height 80, screen top 300,
            // this view at screen top 0 and eventY 500 give 500 + 0 - 40 - 300 + 10 = 170 px.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", eventY + origin[1] - (view.getHeight() / 2) - location[1] + 10, 0);
            // Fades in while moving so the piece appears to return from the release point.
            ObjectAnimator translationAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

            AnimatorSet animatorSet = new AnimatorSet();
            // The duration set on the set applies to all three animators, which run together for
            // 500 ms.
            animatorSet.setDuration(500);
            animatorSet.play(translationX).with(translationY).with(translationAlpha);
            animatorSet.start();


            // Failure audio, played once per fly-back.
            playAssociatedComponents(2);
        }
        // Returning true for ACTION_DRAG_STARTED keeps this view receiving the drag's later
        // events; for ACTION_DROP it marks the drop as handled, so the following ACTION_DRAG_ENDED
        // has a true result and the piece is not flown back a second time.
        return true;

    }

    /**
     * Ignores the event's action, so the drag starts on the first touch event the piece receives
     * rather than after a long press.
     */
    private final class MyLongTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // The clip carries no data; the dragged piece travels as the local state instead.
            ClipData data2 = ClipData.newPlainText("", "");
            MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
            // Flags 0 keeps the drag inside this app's window.
            v.startDrag(data2, shadowBuilder, v, 0);
            // The original is hidden so only the shadow moves; onDragEvent makes it visible again
            // on failure.
            v.setVisibility(View.INVISIBLE);
            // Stored before any drop can arrive, so MyDrag can tell which piece landed on its
            // area.
            dragView = (ImageView) v;
            // Each block below gives one area a fresh MyDrag only when the dragged piece is its
            // own and the previous stage is done, and clears it otherwise. An area without a
            // listener does not accept the drop, so it reaches onDragEvent instead: dragging
            // frogtailB before the tadpole is placed leaves dropAreaFrogTail without a listener,
            // and the piece flies back with audio 2.
            if (dragView.getId() == eggB.getId()) {
                dropAreaEgg.setOnDragListener(new MyDrag());
            } else {
                dropAreaEgg.setOnDragListener(null);
            }
            if (dragView.getId() == tadpoleB.getId()) {
                // The tadpole needs both the egg drop and the 16000 ms unlock that follows it.
                if (droppedEggs == true) {
                    if (dropAreaTadpoleEnable) {
                        dropAreaTadpole.setOnDragListener(new MyDrag());
                    } else {
                        dropAreaTadpole.setOnDragListener(null);
                    }
                } else {
                    dropAreaTadpole.setOnDragListener(null);
                }

            } else {
                dropAreaTadpole.setOnDragListener(null);
            }

            if (dragView.getId() == frogtailB.getId()) {
                if (droppedTadpoles == true) {
                    dropAreaFrogTail.setOnDragListener(new MyDrag());
                } else {
                    dropAreaFrogTail.setOnDragListener(null);
                }
            } else {
                dropAreaFrogTail.setOnDragListener(null);
            }

            if (dragView.getId() == frogletB.getId()) {
                if (droppedFrogtail == true) {
                    dropAreaFroglet.setOnDragListener(new MyDrag());
                } else {
                    dropAreaFroglet.setOnDragListener(null);
                }
            } else {
                dropAreaFroglet.setOnDragListener(null);
            }

            if (dragView.getId() == frogB.getId()) {
                // droppedFrog is set by the froglet drop, so the frog area opens once the froglet
                // is placed.
                if (droppedFrog == true) {
                    dropAreaFrog.setOnDragListener(new MyDrag());
                } else {
                    dropAreaFrog.setOnDragListener(null);
                }
            } else {
                dropAreaFrog.setOnDragListener(null);
            }
            return true;
        }
    }

    /**
     * The piece of the most recent touch, shared between MyLongTouchListener, which writes it, and
     * MyDrag, which reads it on drop.
     */
    public View dragView;

    /**
     * Attached only to the area matching the dragged piece. It returns true for every action,
     * including ACTION_DRAG_STARTED, so the area receives the drop and the drag ends with a true
     * result, which stops onDragEvent from flying the piece back.
     */
    class MyDrag implements OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_LOCATION:
                    int[] location = new int[2];
                    dragView.getLocationOnScreen(location);
                    ViewHelper.appendIntThenString(new StringBuilder().append("dragView.getX()"), location[0], "dragView.getY()").append(location[1]).toString();
                    break;
                // Each branch checks the piece and its predecessor flag again; if none matches,
                // the drop is still reported as handled.
                case DragEvent.ACTION_DROP:
                    if (dragView.getId() == eggB.getId()) {
                        playAssociatedComponents(1);
                        // The other four pieces are disabled, and a disabled view does not call
                        // its OnTouchListener, so they cannot be dragged until the 16000 ms
                        // runnable in eggAnimTranslate enables them again.
                        frogtailB.setClickable(false);
                        tadpoleB.setClickable(false);
                        frogletB.setClickable(false);
                        frogB.setClickable(false);

                        frogtailB.setEnabled(false);
                        tadpoleB.setEnabled(false);
                        frogletB.setEnabled(false);
                        frogB.setEnabled(false);

                        // Runs the egg stage, which also starts the timed egg scatter and the
                        // later unlock.
                        swapMyImageView(event, dropAreaEgg, 1001);

                        String tag = "ON DROP" + dragView.getId();
                        // Opens the tadpole stage, together with dropAreaTadpoleEnable.
                        droppedEggs = true;
                        ViewHelper.newBuilderWithString("").append(dragView.getId()).append(">>>").append(eggB.getId()).append("tadpoleB.getId()>>").append(tadpoleB.getId()).append("frogtailB.getId()").append(frogtailB.getId()).append("frogletB.getId()>>").append(frogletB.getId()).append("frogtleggB.getId()").append(frogB.getId()).toString();
                        int[] locationEND = new int[2];
                        ViewHelper.newBuilderWithString("x=").append(event.getLocalState()).append("---y").append(event.getY()).toString();

                        // The placed copy replaces the loose piece, which stays hidden from the
                        // start of the drag.
                        eggA.setVisibility(View.VISIBLE);
                        eggB.setVisibility(View.INVISIBLE);

                    } else if (dragView.getId() == tadpoleB.getId() && droppedEggs == true) {
                        playAssociatedComponents(1);
                        dropAreaEgg.setOnDragListener(null);
                        swapMyImageView(event, dropAreaTadpole, 1);
                        droppedTadpoles = true;
                        // The only readers of frogANIM are frogAnimVisible in the constructor and
                        // frogAnimiNVisible, whose 10000 ms timer has already fired before the
                        // 16000 ms tadpole unlock.
                        frogANIM = null;

                        ViewHelper.newBuilderWithString("x=").append(event.getX()).append("---y").append(event.getY()).toString();
                        String tag1 = "+++droppedTadpoles " + droppedTadpoles;

                        tadpoleB.setVisibility(View.INVISIBLE);
                        tadpoleA.setVisibility(View.VISIBLE);
                        // MyLongTouchListener replaces or clears this listener on the next touch,
                        // so its gating still decides whether the tail is accepted.
                        dropAreaFrogTail.setOnDragListener(new MyDrag());
                    } else if ((dragView == frogtailB) && (droppedTadpoles == true)) {
                        playAssociatedComponents(1);
                        String tag1 = "+++droppedTadpoles " + droppedTadpoles;
                        swapMyImageView(event, dropAreaFrogTail, 0);

                        String tag2 = "x=" + event.getX() + "---y" + event.getY();

                        dropAreaEgg.setEnabled(false);
                        dropAreaFroglet.setOnDragListener(new MyDrag());

                        droppedFrogtail = true;
                        frogtailB.setVisibility(View.INVISIBLE);
                        frogtailA.setVisibility(View.VISIBLE);
                    } else if ((dragView == frogletB) && (droppedFrogtail == true)) {
                        playAssociatedComponents(1);
                        String tag1 = "+++droppedFrogtlet " + droppedFrogtlet;
                        swapMyImageView(event, dropAreaFroglet, 0);
                        dropAreaEgg.setEnabled(false);
                        String tag2 = "x=" + event.getX() + "---y" + event.getY();

                        dropAreaFrog.setOnDragListener(new MyDrag());
                        // The flag named for the frog is set on the froglet drop, since it gates
                        // the frog area.
                        droppedFrog = true;

                        frogletB.setVisibility(View.INVISIBLE);
                        frogletA.setVisibility(View.VISIBLE);
                        InitilisefrogletImage();
                        runAnimFroglet();
                    } else if (dragView == frogB && droppedFrog == true) {
                        playAssociatedComponents(1);
                        String tag1 = "+++droppedFrog " + droppedFrog;
                        dropAreaEgg.setEnabled(false);

                        String tag2 = "x=" + event.getX() + "---y" + event.getY();
                        swapMyImageView(event, dropAreaFrog, 0);
                        frogB.setVisibility(View.INVISIBLE);
                        frogA.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    int[] locationEND1 = new int[2];
                    v.getLocationOnScreen(locationEND1);
                    ViewHelper.appendIntThenString(new StringBuilder().append("locationENDXX"), locationEND1[0], "locationENDYY").append(locationEND1[1]).toString();
                    if (event.getY() > 540) {
                        ViewHelper.newBuilderWithString("x=").append(event.getX()).append("y=").append(event.getY()).toString();
                    }

                    break;
            }
            return true;
        }
    }

    /**
     * Picks the stage by which drop area received the piece. Each branch replaces the area's image
     * with its placed version, moves the caption THIDDIASC03 to a fixed pixel position with new
     * text and fades it in, hides the area's own green circle, highlights the next area, and looks
     * up and animates that stage's sprites.
     */
    public void swapMyImageView(DragEvent event, ImageView dropArea, int EVENTparam) {

        int[] location = new int[2];
        dropArea.getLocationOnScreen(location);


        if (dropArea == dropAreaEgg) {
            dropAreaEgg.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_13"));
            dropAreaEgg.setOnDragListener(null);

            // Starts the egg fades and moves and posts the 10000 and 16000 ms stage runnables.
            eggAnimTranslate();

            greenEGGCIRCLE.setAlpha(0);

            THIDDIASC03.setAlpha(0);
            // Caption positions are raw pixels, unlike the egg targets, which go through
            // ResourceUtil.getDpAsPixelX.
            THIDDIASC03.setX(670);
            THIDDIASC03.setY(40);
            THIDDIASC03.setText("Female frog lays millions\nof eggs after mating");
            THIDDIASC03.setAlpha(0);

            txt2top.setAlpha(0);
            txt2top.setX(670);
            txt2top.setY(40);
            txt2top.setText("Male covers the eggs with\nhis sperm to fertilise them");

            // THIDDIASC03 fades in and out first, then txt2top fades in with the larger last
            // argument; the tadpole branch fades txt2top out.
            animAccess.runAnimationFade(THIDDIASC03, 0, 1, 1000, 1000);
            animAccess.runAnimationFade(THIDDIASC03, 1, 0, 1000, 9000);

            animAccess.runAnimationFade(txt2top, 0, 1, 1000, 10000);


        } else if (dropArea == dropAreaTadpole) {
            dropAreaEgg.setEnabled(false);
            dropAreaTadpole.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_14"));

            THIDDIASC03.setAlpha(0);
            THIDDIASC03.setX(800);
            THIDDIASC03.setY(200);
            THIDDIASC03.setText("");

            animAccess.runAnimationFade(txt2top, 1, 0, 1000, 100);
            THIDDIASC03.setText("Tadpole emerges \nfrom the hatched \negg");

            animAccess.runAnimationFade(THIDDIASC03, 0, 1, 1000, 500);

            // Lookup must come first because runAnimTadPole iterates tadpole1 to tadpole8.
            InitiliseTadpoleImage();
            runAnimTadPole();
            // The highlight moves to the tail area and the tadpole's own circle is hidden.
            greenCircleAnimation(greenFROGTAILCIRCLE);
            greenTADPOLECIRCLE.setAlpha(0);

        } else if (dropArea == dropAreaFrogTail) {
            dropAreaEgg.setEnabled(false);
            dropAreaFrogTail.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_15"));

            THIDDIASC03.setAlpha(0);
            THIDDIASC03.setX(750);
            THIDDIASC03.setY(400);
            THIDDIASC03.setText("Tadpole's hind legs \nappear");

            animAccess.runAnimationFade(THIDDIASC03, 0, 1, 1000, 500);

            // Lookup must precede runAnimFrogTail, which also fades the tadpole sprites looked up
            // in the previous stage.
            InitilisefrogtailImage();
            runAnimFrogTail();
            greenCircleAnimation(greenFROGLETCIRCLE);

            greenFROGTAILCIRCLE.setAlpha(0);

        } else if (dropArea == dropAreaFroglet) {
            dropAreaEgg.setEnabled(false);

            dropAreaFroglet.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_16"));

            THIDDIASC03.setAlpha(0);
            THIDDIASC03.setX(130);
            THIDDIASC03.setY(400);
            THIDDIASC03.setText("Fore legs and eyes grow, \nbut tail is still needed \nfor swimming");

            animAccess.runAnimationFade(THIDDIASC03, 0, 1, 1000, 500);


            greenFROGLETCIRCLE.setAlpha(0);
            // The highlight moves to the frog area.
            greenCircleAnimation(greenFROGCIRCLE);
            InitilisefrogletImage();
            runAnimFroglet();

        } else if (dropArea == dropAreaFrog) {
            dropAreaEgg.setEnabled(false);

            dropAreaFrog.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_17"));
            greenFROGCIRCLE.setAlpha(0);

            THIDDIASC03.setAlpha(0);
            THIDDIASC03.setX(110);
            THIDDIASC03.setY(110);
            THIDDIASC03.setText("Tail disappears and \n\"froglet\" climbs onto \nland, where it grows \ninto a frog");

            animAccess.runAnimationFade(THIDDIASC03, 0, 1, 1000, 500);
            // Looks up the froglegg views before runAnimFroglegg fades them in and posts the 7000
            // ms closing runnable.
            InitilisefrogleggImage();
            runAnimFroglegg();

        }
    }

    /**
     * Makes the circle visible and starts the helper's 1000 ms zoom on it; hiding it later is done
     * with alpha 0, not visibility.
     */
    private void greenCircleAnimation(View greenCIRCLE) {
        greenCIRCLE.setVisibility(View.VISIBLE);
        animAccess.ZoomInOutAnimation(greenCIRCLE, 1000);
    }

    /**
     * Maps 0, 1 and 2 to the audio of the same index; any other value plays nothing.
     */
    public void playAssociatedComponents(int ID) {
        switch (ID) {
            case 0:
                setAudioHandler(0);
                break;
            case 1:
                setAudioHandler(1);
                break;
            case 2:
                setAudioHandler(2);
                break;
        }
    }

    /**
     * Reads the drop result, which is meaningful in ACTION_DRAG_ENDED; the && in onDragEvent
     * ensures it is only called for that action.
     */
    private boolean dropEventNotHandled(DragEvent dragEvent) {
        return !dragEvent.getResult();
    }

    /**
     * Plays by file name through ResourceUtil; an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void setAudioHandler(int idx) {
        ResourceUtil.playAudio(audioFileIds[idx]);
    }

    /**
     * Passes the view to the superclass, whose default drawing renders the view as the shadow.
     */
    private static class MyDragShadowBuilder extends DragShadowBuilder {

        public View myView;
        public static Drawable shadow;

        public MyDragShadowBuilder(View view) {
            super(view);
            this.myView = view;
            shadow = new ColorDrawable(Color.LTGRAY);
        }

        @Override
        public void onProvideShadowMetrics(Point outShadowSize,
                                           Point outShadowTouchPoint) {

            int width = getView().getWidth();
            int height = getView().getHeight();

            shadow.setBounds(0, 0, width, height);

            int[] location = new int[2];
            // The touch point's y is set to the view's height, its bottom edge, and its x comes
            // from the helper, which is also given outShadowSize and the view's width and height.
            outShadowTouchPoint.set(ViewHelper.getLocationAndSetPoint(myView, location, outShadowSize, width, height, width, 2), height);
        }
    }

    /**
     * Needs InitiliseTadpoleImage and InitilisefrogtailImage to have run, since it fades out the
     * tadpole sprites and starts a looping animation on each tail sprite.
     */
    private void runAnimFrogTail() {
        animAccess.runAnimationFade(tadpole1, 1, 0, 1000, 500);
        animAccess.runAnimationFade(tadpole2, 1, 0, 1000, 500);
        animAccess.runAnimationFade(tadpole3, 1, 0, 1000, 500);
        animAccess.runAnimationFade(tadpole4, 1, 0, 1000, 500);
        animAccess.runAnimationFade(tadpole5, 1, 0, 1000, 500);
        animAccess.runAnimationFade(tadpole6, 1, 0, 1000, 500);
        animAccess.runAnimationFade(tadpole7, 1, 0, 1000, 500);
        animAccess.runAnimationFade(tadpole8, 1, 0, 1000, 500);

        ImageView[] tadpoleLegs = {frogtail1, frogtail2, frogtail3, frogtail4, frogtail5, frogtail6, frogtail7, frogtail8};
        for (ImageView tadpoleleg : tadpoleLegs) {
            animAccess.runAnimationvISIBLE(tadpoleleg, 0, 1, 1000, 1000);
            frogtailAnimVisible(tadpoleleg);
        }
    }

    /**
     * Runs 7000 ms after the frog drop: fades out the froglegg sprites, swaps centerBASE for
     * centerFINALBASE and fades in both flowers, then schedules the final frog loop.
     */
    private void finalfrogAnimation() {
        animAccess.runAnimationFade(froglegg1, 1, 0, 500, 500);
        animAccess.runAnimationFade(froglegg2, 1, 0, 500, 500);
        animAccess.runAnimationFade(froglegg3, 1, 0, 500, 500);
        animAccess.runAnimationFade(froglegg4, 1, 0, 500, 500);
        animAccess.runAnimationFade(froglegg5, 1, 0, 500, 500);

        // GONE frees centerBASE's space as well as hiding it, while centerFINALBASE fades in.
        centerBASE.setVisibility(View.GONE);
        animAccess.runAnimationFade(centerFINALBASE, 0, 1, 1000, 1000);
        animAccess.runAnimationFade(centerFLOWERBIG, 0, 1, 1000, 1000);
        animAccess.runAnimationFade(centerFLOWERSMALL, 0, 1, 1000, 1000);

        frogFINALAnimVisible();

    }

    /**
     * Fades out the thirteen eggs shown since the egg stage and starts each tadpole sprite's
     * visibility animation and frame loop.
     */
    private void runAnimTadPole() {
        animAccess.runAnimationFade(egg1, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg2, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg3, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg4, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg5, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg6, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg7, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg8, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg9, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg10, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg11, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg12, 1, 0, 1000, 500);
        animAccess.runAnimationFade(egg13, 1, 0, 1000, 500);

        ImageView[] tadpolesT = {tadpole1, tadpole2, tadpole3, tadpole4, tadpole5, tadpole6, tadpole7, tadpole8};

        for (ImageView tadpoleT : tadpolesT) {
            animAccess.runAnimationvISIBLE(tadpoleT, 0, 1, 1000, 1000);
            tadpoleAnimVisible(tadpoleT);
        }

    }

    /**
     * Fades out the tail sprites and starts the froglet loop on froglet1 to froglet5.
     */
    private void runAnimFroglet() {

        animAccess.runAnimationFade(frogtail1, 1, 0, 1000, 500);
        animAccess.runAnimationFade(frogtail2, 1, 0, 1000, 500);
        animAccess.runAnimationFade(frogtail3, 1, 0, 1000, 500);
        animAccess.runAnimationFade(frogtail4, 1, 0, 1000, 500);
        animAccess.runAnimationFade(frogtail5, 1, 0, 1000, 500);
        animAccess.runAnimationFade(frogtail6, 1, 0, 1000, 500);
        animAccess.runAnimationFade(frogtail7, 1, 0, 1000, 500);
        animAccess.runAnimationFade(frogtail8, 1, 0, 1000, 500);

        ImageView[] fleg = {froglet1, froglet2, froglet3, froglet4, froglet5};
        for (ImageView legF : fleg) {
            animAccess.runAnimationvISIBLE(legF, 0, 1, 1000, 1000);
            frogletAnimVisible(legF);
        }
    }

    /**
     * Fades out the froglet sprites, shows the froglegg views, and posts finalfrogAnimation with a
     * caption fade-out for 7000 ms later.
     */
    private void runAnimFroglegg() {

        animAccess.runAnimationFade(froglet1, 1, 0, 800, 500);
        animAccess.runAnimationFade(froglet2, 1, 0, 800, 500);
        animAccess.runAnimationFade(froglet3, 1, 0, 800, 500);
        animAccess.runAnimationFade(froglet4, 1, 0, 800, 500);
        animAccess.runAnimationFade(froglet5, 1, 0, 800, 500);
        animAccess.runAnimationFade(froglet8, 1, 0, 1000, 500);

        ImageView[] flegsgv = {froglegg1, froglegg2, froglegg3, froglegg4, froglegg5,};

        for (ImageView fleg : flegsgv) {
            animAccess.runAnimationvISIBLE(fleg, 0, 1, 1000, 1000);
        }

        finalfrogAnimHandler = new Handler();
        finalfrogAnimRunnable = new Runnable() {
            @Override
            public void run() {
                finalfrogAnimation();
                animAccess.runAnimationFade(THIDDIASC03, 1, 0, 1000, 1000);
            }
        };
        finalfrogAnimHandler.postDelayed(finalfrogAnimRunnable, 7000);

    }

    /**
     * Six frames of 150 ms make a 900 ms cycle, repeated because setOneShot is false, shown as the
     * background of the centre frog.
     */
    private void frogAnimVisible() {

        Bitmap myBitmap1 = ResourceUtil.getPngBitmap("frog_1");
        Bitmap myBitmap2 = ResourceUtil.getPngBitmap("frog_2");
        Bitmap myBitmap3 = ResourceUtil.getPngBitmap("frog_3");
        Bitmap myBitmap4 = ResourceUtil.getPngBitmap("frog_4");
        Bitmap myBitmap5 = ResourceUtil.getPngBitmap("frog_5");
        Bitmap myBitmap6 = ResourceUtil.getPngBitmap("frog_6");

        BitmapDrawable myBitmapDrawable1 = new BitmapDrawable(getResources(), myBitmap1);
        BitmapDrawable myBitmapDrawable2 = new BitmapDrawable(getResources(), myBitmap2);
        BitmapDrawable myBitmapDrawable3 = new BitmapDrawable(getResources(), myBitmap3);
        BitmapDrawable myBitmapDrawable4 = new BitmapDrawable(getResources(), myBitmap4);
        BitmapDrawable myBitmapDrawable5 = new BitmapDrawable(getResources(), myBitmap5);
        BitmapDrawable myBitmapDrawable6 = new BitmapDrawable(getResources(), myBitmap6);

        final AnimationDrawable myFirstAnimation = new AnimationDrawable();

        myFirstAnimation.addFrame(myBitmapDrawable1, 150);
        myFirstAnimation.addFrame(myBitmapDrawable2, 150);
        myFirstAnimation.addFrame(myBitmapDrawable3, 150);
        myFirstAnimation.addFrame(myBitmapDrawable4, 150);
        myFirstAnimation.addFrame(myBitmapDrawable5, 150);
        myFirstAnimation.addFrame(myBitmapDrawable6, 150);

        myFirstAnimation.setOneShot(false);
        ResourceUtil.setBackgroundCompat(frogANIM, myFirstAnimation);

        // Started in a posted runnable instead of directly, so it runs on a later turn of the
        // message queue, after the constructor has finished and the view is attached.
        frogANIM.post(new Runnable() {
            @Override
            public void run() {
                myFirstAnimation.start();
            }
        });
    }

    /**
     * Called 10000 ms after the egg drop to fade the centre frog and its base out.
     */
    private void frogAnimiNVisible() {
        animAccess.runAnimationFade(frogANIM, 1, 0, 1000, 500);
        animAccess.runAnimationFade(centerBASE, 1, 0, 1000, 500);
    }

    /**
     * Builds the same six-frame loop as frogAnimVisible, but attaches and starts it on frogFINAL
     * only 1200 ms later, when FULLBLUE, shown since the egg scatter, is removed.
     */
    private void frogFINALAnimVisible() {

        Bitmap myBitmap1 = ResourceUtil.getPngBitmap("frog_1");
        Bitmap myBitmap2 = ResourceUtil.getPngBitmap("frog_2");
        Bitmap myBitmap3 = ResourceUtil.getPngBitmap("frog_3");
        Bitmap myBitmap4 = ResourceUtil.getPngBitmap("frog_4");
        Bitmap myBitmap5 = ResourceUtil.getPngBitmap("frog_5");
        Bitmap myBitmap6 = ResourceUtil.getPngBitmap("frog_6");

        BitmapDrawable myBitmapDrawable1 = new BitmapDrawable(getResources(), myBitmap1);
        BitmapDrawable myBitmapDrawable2 = new BitmapDrawable(getResources(), myBitmap2);
        BitmapDrawable myBitmapDrawable3 = new BitmapDrawable(getResources(), myBitmap3);
        BitmapDrawable myBitmapDrawable4 = new BitmapDrawable(getResources(), myBitmap4);
        BitmapDrawable myBitmapDrawable5 = new BitmapDrawable(getResources(), myBitmap5);
        BitmapDrawable myBitmapDrawable6 = new BitmapDrawable(getResources(), myBitmap6);

        final AnimationDrawable myFirstAnimation = new AnimationDrawable();

        myFirstAnimation.addFrame(myBitmapDrawable1, 150);
        myFirstAnimation.addFrame(myBitmapDrawable2, 150);
        myFirstAnimation.addFrame(myBitmapDrawable3, 150);
        myFirstAnimation.addFrame(myBitmapDrawable4, 150);
        myFirstAnimation.addFrame(myBitmapDrawable5, 150);
        myFirstAnimation.addFrame(myBitmapDrawable6, 150);

        myFirstAnimation.setOneShot(false);

        finalfrogDispAnimHandler = new Handler();
        finalfrogDispAnimRunnable = new Runnable() {
            @Override
            public void run() {
                ResourceUtil.setBackgroundCompat(frogFINAL, myFirstAnimation);
                frogFINAL.post(new Runnable() {
                    @Override
                    public void run() {
                        myFirstAnimation.start();
                    }
                });
                FULLBLUE.setVisibility(View.GONE);
            }

        };
        finalfrogDispAnimHandler.postDelayed(finalfrogDispAnimRunnable, 1200);
    }

    /**
     * Eight froglet frames of 150 ms give a 1200 ms cycle, set as the given view's background and
     * started on its next posted turn.
     */
    private void frogletAnimVisible(ImageView frogLet) {
        Bitmap myBitmap1 = ResourceUtil.getPngBitmap("froglet_1");
        Bitmap myBitmap2 = ResourceUtil.getPngBitmap("froglet_2");
        Bitmap myBitmap3 = ResourceUtil.getPngBitmap("froglet_3");
        Bitmap myBitmap4 = ResourceUtil.getPngBitmap("froglet_4");
        Bitmap myBitmap5 = ResourceUtil.getPngBitmap("froglet_5");
        Bitmap myBitmap6 = ResourceUtil.getPngBitmap("froglet_6");
        Bitmap myBitmap7 = ResourceUtil.getPngBitmap("froglet_7");
        Bitmap myBitmap8 = ResourceUtil.getPngBitmap("froglet_8");

        BitmapDrawable myBitmapDrawable1 = new BitmapDrawable(getResources(), myBitmap1);
        BitmapDrawable myBitmapDrawable2 = new BitmapDrawable(getResources(), myBitmap2);
        BitmapDrawable myBitmapDrawable3 = new BitmapDrawable(getResources(), myBitmap3);
        BitmapDrawable myBitmapDrawable4 = new BitmapDrawable(getResources(), myBitmap4);
        BitmapDrawable myBitmapDrawable5 = new BitmapDrawable(getResources(), myBitmap5);
        BitmapDrawable myBitmapDrawable6 = new BitmapDrawable(getResources(), myBitmap6);
        BitmapDrawable myBitmapDrawable7 = new BitmapDrawable(getResources(), myBitmap7);
        BitmapDrawable myBitmapDrawable8 = new BitmapDrawable(getResources(), myBitmap8);

        final AnimationDrawable myFirstAnimation = new AnimationDrawable();

        myFirstAnimation.addFrame(myBitmapDrawable1, 150);
        myFirstAnimation.addFrame(myBitmapDrawable2, 150);
        myFirstAnimation.addFrame(myBitmapDrawable3, 150);
        myFirstAnimation.addFrame(myBitmapDrawable4, 150);
        myFirstAnimation.addFrame(myBitmapDrawable5, 150);
        myFirstAnimation.addFrame(myBitmapDrawable6, 150);
        myFirstAnimation.addFrame(myBitmapDrawable7, 150);
        myFirstAnimation.addFrame(myBitmapDrawable8, 150);
        myFirstAnimation.setOneShot(false);

        ResourceUtil.setBackgroundCompat(frogLet, myFirstAnimation);
        frogLet.post(new Runnable() {
            @Override
            public void run() {
                myFirstAnimation.start();
            }
        });
    }

    /**
     * Eight frames of 150 ms give a 1200 ms cycle, set as the background of the given view and
     * started on that view's next posted turn.
     */
    private void frogleggAnimVisible(ImageView frogLegg) {
        Bitmap myBitmap1 = ResourceUtil.getPngBitmap("frogleg_1");
        Bitmap myBitmap2 = ResourceUtil.getPngBitmap("frogleg_2");
        Bitmap myBitmap3 = ResourceUtil.getPngBitmap("frogleg_3");
        Bitmap myBitmap4 = ResourceUtil.getPngBitmap("frogleg_4");
        Bitmap myBitmap5 = ResourceUtil.getPngBitmap("frogleg_5");
        Bitmap myBitmap6 = ResourceUtil.getPngBitmap("frogleg_6");
        Bitmap myBitmap7 = ResourceUtil.getPngBitmap("frogleg_7");
        Bitmap myBitmap8 = ResourceUtil.getPngBitmap("frogleg_8");

        BitmapDrawable myBitmapDrawable1 = new BitmapDrawable(getResources(), myBitmap1);
        BitmapDrawable myBitmapDrawable2 = new BitmapDrawable(getResources(), myBitmap2);
        BitmapDrawable myBitmapDrawable3 = new BitmapDrawable(getResources(), myBitmap3);
        BitmapDrawable myBitmapDrawable4 = new BitmapDrawable(getResources(), myBitmap4);
        BitmapDrawable myBitmapDrawable5 = new BitmapDrawable(getResources(), myBitmap5);
        BitmapDrawable myBitmapDrawable6 = new BitmapDrawable(getResources(), myBitmap6);
        BitmapDrawable myBitmapDrawable7 = new BitmapDrawable(getResources(), myBitmap7);
        BitmapDrawable myBitmapDrawable8 = new BitmapDrawable(getResources(), myBitmap8);
        final AnimationDrawable myFirstAnimation = new AnimationDrawable();

        myFirstAnimation.addFrame(myBitmapDrawable1, 150);
        myFirstAnimation.addFrame(myBitmapDrawable2, 150);
        myFirstAnimation.addFrame(myBitmapDrawable3, 150);
        myFirstAnimation.addFrame(myBitmapDrawable4, 150);
        myFirstAnimation.addFrame(myBitmapDrawable5, 150);
        myFirstAnimation.addFrame(myBitmapDrawable6, 150);
        myFirstAnimation.addFrame(myBitmapDrawable7, 150);
        myFirstAnimation.addFrame(myBitmapDrawable8, 150);

        myFirstAnimation.setOneShot(false);
        ResourceUtil.setBackgroundCompat(frogLegg, myFirstAnimation);

        frogLegg.post(new Runnable() {
            @Override
            public void run() {
                myFirstAnimation.start();
            }
        });
    }

    /**
     * Runs once, on the egg drop. Eggs fade in and move in staggered groups; egg1 uses 500 and
     * 2000 for its fade and move, egg2 1000 and 2500, and each following egg a later pair.
     */
    private void eggAnimTranslate() {

        animAccess.runAnimationFade(egg1, 0, 1, 500, 2000);
        // Eggs 1..9 move vertically and 10..13 horizontally. All targets pass through
        // ResourceUtil.getDpAsPixelX, so they scale with screen density.
        animAccess.runAnimationTrans(egg1, "Y", 500, 2000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(360));

        animAccess.runAnimationFade(egg2, 0, 1, 1000, 2500);
        animAccess.runAnimationTrans(egg2, "Y", 1000, 2500, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(340));

        animAccess.runAnimationFade(egg3, 0, 1, 1500, 3000);
        animAccess.runAnimationTrans(egg3, "Y", 1500, 3000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(350));

        animAccess.runAnimationFade(egg4, 0, 1, 2000, 3500);
        animAccess.runAnimationTrans(egg4, "Y", 2000, 3500, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(320));

        animAccess.runAnimationFade(egg5, 0, 1, 2500, 4000);
        animAccess.runAnimationTrans(egg5, "Y", 2500, 5000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(325));

        animAccess.runAnimationFade(egg6, 0, 1, 3000, 5500);
        animAccess.runAnimationTrans(egg6, "Y", 3000, 6500, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(310));

        animAccess.runAnimationFade(egg7, 0, 1, 3500, 5000);
        animAccess.runAnimationTrans(egg7, "Y", 3500, 5000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(300));

        animAccess.runAnimationFade(egg8, 0, 1, 3500, 5000);
        animAccess.runAnimationTrans(egg8, "Y", 3500, 5000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(290));

        animAccess.runAnimationFade(egg9, 0, 1, 3500, 5000);
        animAccess.runAnimationTrans(egg9, "Y", 3500, 5000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(280));

        animAccess.runAnimationFade(egg10, 0, 1, 4000, 6000);
        animAccess.runAnimationTrans(egg10, "x", 4000, 6000, ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(508));

        animAccess.runAnimationFade(egg11, 0, 1, 4000, 6000);
        animAccess.runAnimationTrans(egg11, "x", 4000, 6000, ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(512));

        animAccess.runAnimationFade(egg12, 0, 1, 4000, 6000);
        animAccess.runAnimationTrans(egg12, "x", 4000, 6000, ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(550));

        animAccess.runAnimationFade(egg13, 0, 1, 4000, 6000);
        animAccess.runAnimationTrans(egg13, "x", 4000, 6000, ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(545));

        // 10000 ms after the egg drop the centre frog and its base fade out.
        frogAnimHandler = new Handler();
        frogAnimRunnable = new Runnable() {
            @Override
            public void run() {
                frogAnimiNVisible();
            }
        };
        frogAnimHandler.postDelayed(frogAnimRunnable, 10000);


        // Also at 10000 ms, FULLBLUE is shown and the eggs are moved from their first targets to
        // scattered positions.
        frogEGGAnimHandler = new Handler();
        frogEGGAnimRunnable = new Runnable() {
            @Override
            public void run() {
                FULLBLUE.setVisibility(View.VISIBLE);

                animAccess.runAnimationTrans(egg1, "y", 5000, 1000, ResourceUtil.getDpAsPixelX(360), ResourceUtil.getDpAsPixelX(380));
                animAccess.runAnimationTrans(egg2, "y", 5000, 1000, ResourceUtil.getDpAsPixelX(340), ResourceUtil.getDpAsPixelX(260));
                animAccess.runAnimationTrans(egg3, "X", 5000, 1000, ResourceUtil.getDpAsPixelX(527), ResourceUtil.getDpAsPixelX(490));

                animAccess.runAnimationTransLateXY(egg4, ResourceUtil.getDpAsPixelX(527), ResourceUtil.getDpAsPixelX(560), ResourceUtil.getDpAsPixelX(320), ResourceUtil.getDpAsPixelX(290), 1000, 6000);
                animAccess.runAnimationTransLateXY(egg7, ResourceUtil.getDpAsPixelX(530), ResourceUtil.getDpAsPixelX(570), ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(190), 1000, 6000);
                animAccess.runAnimationTransLateXY(egg8, ResourceUtil.getDpAsPixelX(525), ResourceUtil.getDpAsPixelX(460), ResourceUtil.getDpAsPixelX(290), ResourceUtil.getDpAsPixelX(200), 1000, 6000);

                animAccess.runAnimationTrans(egg9, "X", 5000, 1000, ResourceUtil.getDpAsPixelX(530), ResourceUtil.getDpAsPixelX(480));
                animAccess.runAnimationTrans(egg10, "X", 5000, 1000, ResourceUtil.getDpAsPixelX(535), ResourceUtil.getDpAsPixelX(580));
                animAccess.runAnimationTrans(egg11, "X", 5000, 1000, ResourceUtil.getDpAsPixelX(512), ResourceUtil.getDpAsPixelX(580));
                animAccess.runAnimationTrans(egg12, "X", 5000, 1000, ResourceUtil.getDpAsPixelX(550), ResourceUtil.getDpAsPixelX(470));
                animAccess.runAnimationTrans(egg13, "y", 5000, 1000, ResourceUtil.getDpAsPixelX(320), ResourceUtil.getDpAsPixelX(220));

            }
        };
        frogEGGAnimHandler.postDelayed(frogEGGAnimRunnable, 10000);

        // 16000 ms after the egg drop the tadpole area is highlighted and opened, and the pieces
        // locked by the egg drop become draggable again.
        greenTADPOLECIRCLEAnimHandler = new Handler();
        greenTADPOLECIRCLEAnimRunnable = new Runnable() {
            @Override
            public void run() {

                greenTADPOLECIRCLE.setVisibility(View.VISIBLE);
                greenCircleAnimation(greenTADPOLECIRCLE);
                // Read by MyLongTouchListener together with droppedEggs before the tadpole area
                // gets a listener.
                dropAreaTadpoleEnable = true;

                // Reverses the clickable and enabled changes made in the egg branch of MyDrag.
                frogtailB.setClickable(true);
                tadpoleB.setClickable(true);
                frogletB.setClickable(true);
                frogB.setClickable(true);

                frogtailB.setEnabled(true);
                tadpoleB.setEnabled(true);
                frogletB.setEnabled(true);
                frogB.setEnabled(true);

            }
        };

        greenTADPOLECIRCLEAnimHandler.postDelayed(greenTADPOLECIRCLEAnimRunnable, 16000);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels every pending runnable so no timed stage runs on a view that has left the
        // window. A handler can be null because its stage never started or because
        // ScreenDestroyCleaner cleared it.
        Handler[] handlers = {starthandler, frogAnimHandler, frogEGGAnimHandler, greenTADPOLECIRCLEAnimHandler, finalfrogAnimHandler, finalfrogDispAnimHandler};
        for (Handler handler : handlers) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Five frames of 150 ms give a 750 ms cycle. The parameter hides the field tadpoleA, so the
     * placed tadpole piece is untouched.
     */
    private void tadpoleAnimVisible(ImageView tadpoleA) {
        Bitmap myBitmap1 = ResourceUtil.getPngBitmap("tadpole_1");
        Bitmap myBitmap2 = ResourceUtil.getPngBitmap("tadpole_2");
        Bitmap myBitmap3 = ResourceUtil.getPngBitmap("tadpole_3");
        Bitmap myBitmap4 = ResourceUtil.getPngBitmap("tadpole_4");
        Bitmap myBitmap5 = ResourceUtil.getPngBitmap("tadpole_5");


        BitmapDrawable myBitmapDrawable1 = new BitmapDrawable(getResources(), myBitmap1);
        BitmapDrawable myBitmapDrawable2 = new BitmapDrawable(getResources(), myBitmap2);
        BitmapDrawable myBitmapDrawable3 = new BitmapDrawable(getResources(), myBitmap3);
        BitmapDrawable myBitmapDrawable4 = new BitmapDrawable(getResources(), myBitmap4);
        BitmapDrawable myBitmapDrawable5 = new BitmapDrawable(getResources(), myBitmap5);
        final AnimationDrawable myFirstAnimation = new AnimationDrawable();

        myFirstAnimation.addFrame(myBitmapDrawable1, 150);
        myFirstAnimation.addFrame(myBitmapDrawable2, 150);
        myFirstAnimation.addFrame(myBitmapDrawable3, 150);
        myFirstAnimation.addFrame(myBitmapDrawable4, 150);
        myFirstAnimation.addFrame(myBitmapDrawable5, 150);

        myFirstAnimation.setOneShot(false);
        ResourceUtil.setBackgroundCompat(tadpoleA, myFirstAnimation);

        // The fade-in and the frame loop are started together on the view's next posted turn.
        tadpoleA.post(new Runnable() {
            @Override
            public void run() {
                animAccess.runAnimationFade(tadpoleA, 0, 1, 1000, 500);
                myFirstAnimation.start();
            }
        });
    }

    /**
     * Same as tadpoleAnimVisible with the five tail frames; the parameter hides the field
     * frogtailA, so the placed tail piece is untouched.
     */
    private void frogtailAnimVisible(ImageView frogtailA) {
        Bitmap myBitmap1 = ResourceUtil.getPngBitmap("frogtail_1");
        Bitmap myBitmap2 = ResourceUtil.getPngBitmap("frogtail_2");
        Bitmap myBitmap3 = ResourceUtil.getPngBitmap("frogtail_3");
        Bitmap myBitmap4 = ResourceUtil.getPngBitmap("frogtail_4");
        Bitmap myBitmap5 = ResourceUtil.getPngBitmap("frogtail_5");

        BitmapDrawable myBitmapDrawable1 = new BitmapDrawable(getResources(), myBitmap1);
        BitmapDrawable myBitmapDrawable2 = new BitmapDrawable(getResources(), myBitmap2);
        BitmapDrawable myBitmapDrawable3 = new BitmapDrawable(getResources(), myBitmap3);
        BitmapDrawable myBitmapDrawable4 = new BitmapDrawable(getResources(), myBitmap4);
        BitmapDrawable myBitmapDrawable5 = new BitmapDrawable(getResources(), myBitmap5);

        final AnimationDrawable myFirstAnimation = new AnimationDrawable();

        myFirstAnimation.addFrame(myBitmapDrawable1, 150);
        myFirstAnimation.addFrame(myBitmapDrawable2, 150);
        myFirstAnimation.addFrame(myBitmapDrawable3, 150);
        myFirstAnimation.addFrame(myBitmapDrawable4, 150);
        myFirstAnimation.addFrame(myBitmapDrawable5, 150);
        myFirstAnimation.setOneShot(false);

        ResourceUtil.setBackgroundCompat(frogtailA, myFirstAnimation);
        frogtailA.post(new Runnable() {
            @Override
            public void run() {
                animAccess.runAnimationFade(frogtailA, 0, 1, 1000, 500);
                myFirstAnimation.start();
            }
        });
    }

}
