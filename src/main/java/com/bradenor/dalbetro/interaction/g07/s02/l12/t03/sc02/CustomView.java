/*
 * Runs a drag-and-drop labelling exercise: ten text labels are dragged onto ten drop slots, each
 * slot is checked against a fixed expected part name, and one button steps through submit, reveal
 * and review states. The constructor inflates the layout and calls loadContainer, which fills
 * positionPartMap and then runs initView to bind views, add ten PathView line overlays and stagger
 * fade-in animations for circles, slots and the label tray. Drag and touch listeners are attached
 * only inside the audio completion callback, so slots and labels become interactive only once that
 * callback runs. onTouch starts a drag that carries the label as local state, and onDrag moves or
 * swaps labels between containers; when the tray has no children left, the button appears and
 * dragging is switched off. The button's caption picks validateAnswer, showAnswer or showMyAnswer,
 * and myAnswerMap carries the learner's placements from grading to later review.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l12.t03.sc02;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the drag listener for every drop slot and the touch listener for every draggable label,
 * so onDrag and onTouch receive events from all twenty views and tell them apart by the view
 * passed in.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnDragListener, View.OnTouchListener {

    /**
     * Drop slots; slot n is expected to hold the label whose text equals positionPartMap entry
     * n-1, and the grading methods read its label at child index 0.
     */
    public LinearLayout llDrop1, llDrop2, llDrop3, llDrop4, llDrop5, llDrop6, llDrop7, llDrop8, llDrop9, llDrop10;
    /**
     * tvSubmit's caption doubles as the state of the check flow; tvDrag1 to tvDrag10 are the
     * labels the learner drags.
     */
    public TextView tvSubmit, tvDrag1, tvDrag2, tvDrag3, tvDrag4, tvDrag5, tvDrag6, tvDrag7, tvDrag8, tvDrag9, tvDrag10;
    /**
     * Circle markers, faded in as left/right pairs before the slots in initView.
     */
    public ImageView ivCircle1, ivCircle2, ivCircle3, ivCircle4, ivCircle5, ivCircle6, ivCircle7, ivCircle8, ivCircle9, ivCircle10;
    /**
     * rlDragParentLayout holds the labels not yet placed, and its child count reaching zero is
     * what reveals rlSubmit; rlParentLayout receives the PathView overlays.
     */
    public RelativeLayout rlDragParentLayout, rlSubmit,rlParentLayout;
    public Context context;
    public RelativeLayout rootContainer;
    /**
     * Holds only the most recently created PathView; earlier ones are reachable only as children
     * of rlParentLayout.
     */
    public PathView pathView;
    /**
     * Scratch list reused to build each path; a fresh list is assigned after each PathView is
     * created, so later add calls never change a list already handed over.
     */
    public List<Point> points;
    /**
     * Answer key: keys 0 to 9 map to the text expected in llDrop1 to llDrop10.
     */
    public HashMap<Integer,String> positionPartMap = new HashMap<Integer,String>();
    /**
     * Text found in each slot at grading time, keyed like positionPartMap; empty until
     * validateAnswer runs, and showAnswer leaves it untouched so showMyAnswer can restore the
     * learner's placements.
     */
    public HashMap<Integer,String> myAnswerMap = new HashMap<Integer,String>();

    /**
     * Inflation, view binding, animations and audio all start here, so constructing the view is
     * enough to begin the exercise.
     */
    public CustomView(Context context){
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root LayoutParams declared in the layout are not
        // applied; addView below gives the container default parameters.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l12_t3_1b_sc01, null);
        this.addView(rootContainer);
        // Must follow addView, because initView finds its views through this layout's
        // findViewById, which returns null for ids inside a container not yet attached.
        loadContainer();
    }

    /**
     * Expects rootContainer to be attached already. Binds views, styles slots, labels and the
     * button, wires the button's clicks, adds ten line overlays and schedules the fade-in
     * timeline.
     */
    private void initView() {
        rlDragParentLayout = (RelativeLayout) findViewById(R.id.rl_drag_parent_layout);
        rlSubmit = (RelativeLayout) findViewById(R.id.rl_submit);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        ivCircle1 = (ImageView) findViewById(R.id.ivCircle1);
        ivCircle2 = (ImageView) findViewById(R.id.ivCircle2);
        ivCircle3 = (ImageView) findViewById(R.id.ivCircle3);
        ivCircle4 = (ImageView) findViewById(R.id.ivCircle4);
        ivCircle5 = (ImageView) findViewById(R.id.ivCircle5);
        ivCircle6 = (ImageView) findViewById(R.id.ivCircle6);
        ivCircle7 = (ImageView) findViewById(R.id.ivCircle7);
        ivCircle8 = (ImageView) findViewById(R.id.ivCircle8);
        ivCircle9 = (ImageView) findViewById(R.id.ivCircle9);
        ivCircle10 = (ImageView) findViewById(R.id.ivCircle10);

        ImageView ivShadowLine = (ImageView) findViewById(R.id.iv_shadow_line);
        // The first color sits at the top of the shadow strip and the second at the bottom.
        gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", ivShadowLine, GradientDrawable.Orientation.TOP_BOTTOM);

        llDrop1 = (LinearLayout) findViewById(R.id.ll_drop1);
        llDrop2 = (LinearLayout) findViewById(R.id.ll_drop2);
        llDrop3 = (LinearLayout) findViewById(R.id.ll_drop3);
        llDrop4 = (LinearLayout) findViewById(R.id.ll_drop4);
        llDrop5 = (LinearLayout) findViewById(R.id.ll_drop5);
        llDrop6 = (LinearLayout) findViewById(R.id.ll_drop6);
        llDrop7 = (LinearLayout) findViewById(R.id.ll_drop7);
        llDrop8 = (LinearLayout) findViewById(R.id.ll_drop8);
        llDrop9 = (LinearLayout) findViewById(R.id.ll_drop9);
        llDrop10 = (LinearLayout) findViewById(R.id.ll_drop10);

        // Every slot gets the same background, so a slot's look does not show whether it is
        // filled.
        ResourceUtil.setBackgroundCompat(llDrop1,ResourceUtil.createColorStateDrawable("#b7b7b7", "#b7b7b7", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(llDrop2,ResourceUtil.createColorStateDrawable("#b7b7b7", "#b7b7b7", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(llDrop3,ResourceUtil.createColorStateDrawable("#b7b7b7", "#b7b7b7", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(llDrop4,ResourceUtil.createColorStateDrawable("#b7b7b7", "#b7b7b7", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(llDrop5,ResourceUtil.createColorStateDrawable("#b7b7b7", "#b7b7b7", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(llDrop6,ResourceUtil.createColorStateDrawable("#b7b7b7", "#b7b7b7", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(llDrop7,ResourceUtil.createColorStateDrawable("#b7b7b7", "#b7b7b7", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(llDrop8,ResourceUtil.createColorStateDrawable("#b7b7b7", "#b7b7b7", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(llDrop9,ResourceUtil.createColorStateDrawable("#b7b7b7", "#b7b7b7", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(llDrop10,ResourceUtil.createColorStateDrawable("#b7b7b7", "#b7b7b7", ResourceUtil.getPixelsForResolution(6)));

        tvDrag1 = (TextView) findViewById(R.id.tv_drag1);
        tvDrag2 = (TextView) findViewById(R.id.tv_drag2);
        tvDrag3 = (TextView) findViewById(R.id.tv_drag3);
        tvDrag4 = (TextView) findViewById(R.id.tv_drag4);
        tvDrag5 = (TextView) findViewById(R.id.tv_drag5);
        tvDrag6 = (TextView) findViewById(R.id.tv_drag6);
        tvDrag7 = (TextView) findViewById(R.id.tv_drag7);
        tvDrag8 = (TextView) findViewById(R.id.tv_drag8);
        tvDrag9 = (TextView) findViewById(R.id.tv_drag9);
        tvDrag10 = (TextView) findViewById(R.id.tv_drag10);

        // All labels share this background until validateAnswer, showAnswer or showMyAnswer
        // replaces it with the match or mismatch background once they sit in slots.
        ResourceUtil.setBackgroundCompat(tvDrag1,ResourceUtil.createColorStateDrawable("#ab46bc", "#ab46bc", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(tvDrag2,ResourceUtil.createColorStateDrawable("#ab46bc", "#ab46bc", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(tvDrag3,ResourceUtil.createColorStateDrawable("#ab46bc", "#ab46bc", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(tvDrag4,ResourceUtil.createColorStateDrawable("#ab46bc", "#ab46bc", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(tvDrag5,ResourceUtil.createColorStateDrawable("#ab46bc", "#ab46bc", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(tvDrag6,ResourceUtil.createColorStateDrawable("#ab46bc", "#ab46bc", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(tvDrag7,ResourceUtil.createColorStateDrawable("#ab46bc", "#ab46bc", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(tvDrag8,ResourceUtil.createColorStateDrawable("#ab46bc", "#ab46bc", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(tvDrag9,ResourceUtil.createColorStateDrawable("#ab46bc", "#ab46bc", ResourceUtil.getPixelsForResolution(6)));
        ResourceUtil.setBackgroundCompat(tvDrag10,ResourceUtil.createColorStateDrawable("#ab46bc", "#ab46bc", ResourceUtil.getPixelsForResolution(6)));


        // showMyAnswer reapplies this same drawable when not every answer matches, so a change
        // here should be mirrored there.
        ResourceUtil.setBackgroundCompat(rlSubmit,ResourceUtil.createColorStateDrawable("#3cb5fa", "#ab46bc", ResourceUtil.getPixelsForResolution(42)));
        // The caption drives a small state machine: Submit leads to validateAnswer, which sets
        // Show Answer; that leads to showAnswer, which sets My Answer; that leads to showMyAnswer,
        // which sets Show Answer again or Well Done. Well Done matches no branch, so clicks after
        // a full match do nothing.
        rlSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exact string comparison, so captions set elsewhere must match these literals
                // character for character, case included.
                if(tvSubmit.getText().equals("Submit")){
                    validateAnswer();
                }
                else if(tvSubmit.getText().equals("Show Answer")){
                    showAnswer();
                }
                else if(tvSubmit.getText().equals("My Answer")){
                    showMyAnswer();
                }
            }
        });

        rlParentLayout = (RelativeLayout) findViewById(R.id.rl_parent_layout);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        //Drawing Lines
        points = new ArrayList<Point>();
        // Each path is a list of corner points joined in order. The five left-hand paths all end
        // at an x of 193 with end heights stepping down 103, 165, 223, 283, 342, and their third
        // constructor argument rises 500, 1000, 1500, 2000, 2500.
        points.add(new Point(ResourceUtil.getDpAsPixelX(491) ,ResourceUtil.getPixelsForDpX(146)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(491) ,ResourceUtil.getPixelsForDpX(103)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(193), ResourceUtil.getPixelsForDpX(103)));
        pathView = new PathView(context, points, 500);
        // Each PathView is added to rlParentLayout as its own child; ten are added in all.
        rlParentLayout.addView(pathView);
        points = new ArrayList<Point>();


        points.add(new Point(ResourceUtil.getDpAsPixelX(450) ,ResourceUtil.getPixelsForDpX(139)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(250) ,ResourceUtil.getPixelsForDpX(139)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(250), ResourceUtil.getPixelsForDpX(165)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(193), ResourceUtil.getPixelsForDpX(165)));
        pathView = new PathView(context, points, 1000);
        rlParentLayout.addView(pathView);
        points = new ArrayList<Point>();

        points.add(new Point(ResourceUtil.getDpAsPixelX(462) ,ResourceUtil.getPixelsForDpX(188)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(280) ,ResourceUtil.getPixelsForDpX(188)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(280), ResourceUtil.getPixelsForDpX(223)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(193), ResourceUtil.getPixelsForDpX(223)));
        pathView = new PathView(context, points, 1500);
        rlParentLayout.addView(pathView);
        points = new ArrayList<Point>();

        points.add(new Point(ResourceUtil.getDpAsPixelX(451) ,ResourceUtil.getPixelsForDpX(247)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(310) ,ResourceUtil.getPixelsForDpX(247)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(310), ResourceUtil.getPixelsForDpX(283)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(193), ResourceUtil.getPixelsForDpX(283)));
        pathView = new PathView(context, points, 2000);
        rlParentLayout.addView(pathView);
        points = new ArrayList<Point>();

        points = new ArrayList<Point>();
        points.add(new Point(ResourceUtil.getDpAsPixelX(460) ,ResourceUtil.getPixelsForDpX(295)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(340) ,ResourceUtil.getPixelsForDpX(295)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(340), ResourceUtil.getPixelsForDpX(342)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(193), ResourceUtil.getPixelsForDpX(342)));
        pathView = new PathView(context, points, 2500);
        rlParentLayout.addView(pathView);
        points = new ArrayList<Point>();




        //right lines


        points.add(new Point(ResourceUtil.getDpAsPixelX(532) ,ResourceUtil.getPixelsForDpX(196)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(532) ,ResourceUtil.getPixelsForDpX(103)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(766), ResourceUtil.getPixelsForDpX(103)));
        // The right-hand paths end at an x of 766 and reuse the values 500 to 2500 in the same
        // order, so each pairs with the left path at the same step.
        pathView = new PathView(context, points, 500);
        rlParentLayout.addView(pathView);
        points = new ArrayList<Point>();

        points.add(new Point(ResourceUtil.getDpAsPixelX(549) ,ResourceUtil.getPixelsForDpX(255)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(549) ,ResourceUtil.getPixelsForDpX(162)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(766) ,ResourceUtil.getPixelsForDpX(162)));
        pathView = new PathView(context, points, 1000);
        rlParentLayout.addView(pathView);
        points = new ArrayList<Point>();



        points.add(new Point(ResourceUtil.getDpAsPixelX(531), ResourceUtil.getPixelsForDpX(313)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(660), ResourceUtil.getPixelsForDpX(313)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(660), ResourceUtil.getPixelsForDpX(225)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(766), ResourceUtil.getPixelsForDpX(225)));
        pathView = new PathView(context, points, 1500);
        rlParentLayout.addView(pathView);
        points = new ArrayList<Point>();

        points.add(new Point(ResourceUtil.getDpAsPixelX(567) ,ResourceUtil.getPixelsForDpX(362)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(690) ,ResourceUtil.getPixelsForDpX(362)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(690), ResourceUtil.getPixelsForDpX(283)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(766), ResourceUtil.getPixelsForDpX(283)));
        pathView = new PathView(context, points, 2000);
        rlParentLayout.addView(pathView);
        points = new ArrayList<Point>();

        points.add(new Point(ResourceUtil.getDpAsPixelX(478) ,ResourceUtil.getPixelsForDpX(383)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(710) ,ResourceUtil.getPixelsForDpX(383)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(710), ResourceUtil.getPixelsForDpX(342)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(766), ResourceUtil.getPixelsForDpX(342)));
        pathView = new PathView(context, points, 2500);
        rlParentLayout.addView(pathView);


        // Slots fade in as pairs, llDrop1 with llDrop6 and so on, starting at 2400, 2800, 3300,
        // 3800 and 4200 ms for 1000 ms each; each pair starts 2200 ms after its circle pair, and
        // the last pair is fully shown at 5200 ms.
        setAlphaAnimation(llDrop1, 2400, 1000);
        setAlphaAnimation(llDrop6, 2400, 1000);

        setAlphaAnimation(llDrop2, 2800, 1000);
        setAlphaAnimation(llDrop7, 2800, 1000);

        setAlphaAnimation(llDrop3, 3300, 1000);
        setAlphaAnimation(llDrop8, 3300, 1000);

        setAlphaAnimation(llDrop4, 3800, 1000);
        setAlphaAnimation(llDrop9, 3800, 1000);

        setAlphaAnimation(llDrop5, 4200, 1000);
        setAlphaAnimation(llDrop10, 4200, 1000);

        // Circle pairs come first, for 200 ms each; for example ivCircle3 and ivCircle8 start at
        // 1100 ms and are fully opaque at 1300 ms.
        setAlphaAnimation(ivCircle1,200,200);
        setAlphaAnimation(ivCircle6,200,200);

        setAlphaAnimation(ivCircle2,600,200);
        setAlphaAnimation(ivCircle7,600,200);

        setAlphaAnimation(ivCircle3,1100,200);
        setAlphaAnimation(ivCircle8,1100,200);

        setAlphaAnimation(ivCircle4,1600,200);
        setAlphaAnimation(ivCircle9,1600,200);

        setAlphaAnimation(ivCircle5,2000,200);
        setAlphaAnimation(ivCircle10,2000,200);

       // The tray fades in last, from 4500 ms to 6500 ms. Touch listeners are set in the audio
       // completion callback, independent of this timeline.
       setAlphaAnimation(rlDragParentLayout,4500,2000);
    }

    /**
     * The answer key is filled before views are bound, and views are bound before playAudio,
     * because the completion callback dereferences the bound slot and label fields.
     */
    private void loadContainer() {

        setDataToMap();

        initView();

        // Until this callback runs, no label responds to touch and no slot accepts drops.
        ResourceUtil.playAudio("cbse_g07_s02_l12_t3_1b", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                llDrop1.setOnDragListener(CustomView.this);
                llDrop2.setOnDragListener(CustomView.this);
                llDrop3.setOnDragListener(CustomView.this);
                llDrop4.setOnDragListener(CustomView.this);
                llDrop5.setOnDragListener(CustomView.this);
                llDrop6.setOnDragListener(CustomView.this);
                llDrop7.setOnDragListener(CustomView.this);
                llDrop8.setOnDragListener(CustomView.this);
                llDrop9.setOnDragListener(CustomView.this);
                llDrop10.setOnDragListener(CustomView.this);

                // onDrag removes these touch listeners once the tray empties; within this view,
                // only this callback attaches them.
                tvDrag1.setOnTouchListener(CustomView.this);
                tvDrag2.setOnTouchListener(CustomView.this);
                tvDrag3.setOnTouchListener(CustomView.this);
                tvDrag4.setOnTouchListener(CustomView.this);
                tvDrag5.setOnTouchListener(CustomView.this);
                tvDrag6.setOnTouchListener(CustomView.this);
                tvDrag7.setOnTouchListener(CustomView.this);
                tvDrag8.setOnTouchListener(CustomView.this);
                tvDrag9.setOnTouchListener(CustomView.this);
                tvDrag10.setOnTouchListener(CustomView.this);
            }
        });



        // On screen teardown the view's disposables are released first, then the shared media
        // player.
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
     * Keys 0 to 9 correspond to llDrop1 to llDrop10 in that order, and all three grading methods
     * index it that way, so reordering entries changes which slot expects which label.
     */
    private void setDataToMap(){

        positionPartMap.put(0,"Petal");
        positionPartMap.put(1,"Stigma");
        positionPartMap.put(2,"Style");
        positionPartMap.put(3,"Ovary");
        positionPartMap.put(4,"Ovule");
        positionPartMap.put(5,"Anther");
        positionPartMap.put(6,"Filament");
        positionPartMap.put(7,"Nectary");
        positionPartMap.put(8,"Sepal");
        positionPartMap.put(9,"Receptacle");

    }

    /**
     * Overwrites each slot's label text with the expected name and gives every slot the match
     * background. The label views stay where the learner put them, only their text changes, and
     * myAnswerMap keeps the original texts for showMyAnswer. Expects a TextView at child index 0
     * of each slot, as validateAnswer does.
     */
    private void showAnswer(){

        // Set first so the next click routes to showMyAnswer.
        tvSubmit.setText("My Answer");

        TextView tvChild1 = (TextView) llDrop1.getChildAt(0);
        tvChild1.setText(positionPartMap.get(0));
        ResourceUtil.setBackgroundCompat(tvChild1,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));

        TextView tvChild2 = (TextView) llDrop2.getChildAt(0);
        tvChild2.setText(positionPartMap.get(1));
        ResourceUtil.setBackgroundCompat(tvChild2,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));

        TextView tvChild3 = (TextView) llDrop3.getChildAt(0);
        tvChild3.setText(positionPartMap.get(2));
        ResourceUtil.setBackgroundCompat(tvChild3,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));

        TextView tvChild4 = (TextView) llDrop4.getChildAt(0);
        tvChild4.setText(positionPartMap.get(3));
        ResourceUtil.setBackgroundCompat(tvChild4,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));

        TextView tvChild5 = (TextView) llDrop5.getChildAt(0);
        tvChild5.setText(positionPartMap.get(4));
        ResourceUtil.setBackgroundCompat(tvChild5,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));

        TextView tvChild6 = (TextView) llDrop6.getChildAt(0);
        tvChild6.setText(positionPartMap.get(5));
        ResourceUtil.setBackgroundCompat(tvChild6,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));

        TextView tvChild7 = (TextView) llDrop7.getChildAt(0);
        tvChild7.setText(positionPartMap.get(6));
        ResourceUtil.setBackgroundCompat(tvChild7,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));

        TextView tvChild8 = (TextView) llDrop8.getChildAt(0);
        tvChild8.setText(positionPartMap.get(7));
        ResourceUtil.setBackgroundCompat(tvChild8,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));

        TextView tvChild9 = (TextView) llDrop9.getChildAt(0);
        tvChild9.setText(positionPartMap.get(8));
        ResourceUtil.setBackgroundCompat(tvChild9,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));

        TextView tvChild10 = (TextView) llDrop10.getChildAt(0);
        tvChild10.setText(positionPartMap.get(9));
        ResourceUtil.setBackgroundCompat(tvChild10,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));

    }

    /**
     * Restores the texts recorded by validateAnswer, recolors each slot by comparing it with the
     * key, then chooses between a final Well Done and another Show Answer round. The button flow
     * reaches this only after validateAnswer has stored keys 0 to 9.
     */
    private void showMyAnswer(){

        TextView tvChild1 = (TextView) llDrop1.getChildAt(0);
        tvChild1.setText(myAnswerMap.get(0));
        // myAnswerMap.get(0) is never null here, because validateAnswer stores a String for every
        // index from 0 to 9.
        if(myAnswerMap.get(0).equals(positionPartMap.get(0))) {
            ResourceUtil.setBackgroundCompat(tvChild1,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild1,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }

        TextView tvChild2 = (TextView) llDrop2.getChildAt(0);
        tvChild2.setText(myAnswerMap.get(1));
        if(myAnswerMap.get(1).equals(positionPartMap.get(1))) {
            ResourceUtil.setBackgroundCompat(tvChild2,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild2,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }

        TextView tvChild3 = (TextView) llDrop3.getChildAt(0);
        tvChild3.setText(myAnswerMap.get(2));
        if(myAnswerMap.get(2).equals(positionPartMap.get(2))){
            ResourceUtil.setBackgroundCompat(tvChild3,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild3,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }

        TextView tvChild4 = (TextView) llDrop4.getChildAt(0);
        tvChild4.setText(myAnswerMap.get(3));
        if(myAnswerMap.get(3).equals(positionPartMap.get(3))) {
            ResourceUtil.setBackgroundCompat(tvChild4,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild4,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }

        TextView tvChild5 = (TextView) llDrop5.getChildAt(0);
        tvChild5.setText(myAnswerMap.get(4));
        if(myAnswerMap.get(4).equals(positionPartMap.get(4))){
            ResourceUtil.setBackgroundCompat(tvChild5,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild5,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }

        TextView tvChild6 = (TextView) llDrop6.getChildAt(0);
        tvChild6.setText(myAnswerMap.get(5));
        if(myAnswerMap.get(5).equals(positionPartMap.get(5))){
            ResourceUtil.setBackgroundCompat(tvChild6,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild6,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }

        TextView tvChild7 = (TextView) llDrop7.getChildAt(0);
        tvChild7.setText(myAnswerMap.get(6));
        if(myAnswerMap.get(6).equals(positionPartMap.get(6))){
            ResourceUtil.setBackgroundCompat(tvChild7,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild7,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }

        TextView tvChild8 = (TextView) llDrop8.getChildAt(0);
        tvChild8.setText(myAnswerMap.get(7));
        if(myAnswerMap.get(7).equals(positionPartMap.get(7))){
            ResourceUtil.setBackgroundCompat(tvChild8,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild8,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }

        TextView tvChild9 = (TextView) llDrop9.getChildAt(0);
        tvChild9.setText(myAnswerMap.get(8));
        if(myAnswerMap.get(8).equals(positionPartMap.get(8))){
            ResourceUtil.setBackgroundCompat(tvChild9,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild9,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }

        TextView tvChild10 = (TextView) llDrop10.getChildAt(0);
        tvChild10.setText(myAnswerMap.get(9));
        if(myAnswerMap.get(9).equals(positionPartMap.get(9))){
            ResourceUtil.setBackgroundCompat(tvChild10,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild10,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }

        // Counts matches from index 0 upward and stops at the first mismatch, so the count is a
        // prefix length: if indices 0 to 2 match and 3 does not, correctcount is 3, below the map
        // size of 10.
        int correctcount = 0;
        for(int j = 0; j < myAnswerMap.size(); j++){
            if(myAnswerMap.get(j).equals(positionPartMap.get(j))){
                correctcount++;
            }
            else {
                break;
            }
        }
        // Equal to the map size only when every slot matches; the nonzero check keeps an empty
        // map, where both sides are 0, from counting as a full match.
        if(correctcount != 0 && correctcount == myAnswerMap.size()){
            // Makes the button background fully transparent and sets a caption that matches no
            // click branch, leaving the button inert.
            rlSubmit.setBackgroundColor(0);
            tvSubmit.setTextColor(Color.parseColor("#263238"));
            tvSubmit.setText("Well Done");
            ResourceUtil.playAudio("cbse_g07_s02_l12_welldone");
        }
        else{
            // Reapplies the button drawable and white caption so this state looks like the first
            // Show Answer state, and routes the next click to showAnswer so the learner can toggle
            // between the key and their own answer.
            ResourceUtil.setBackgroundCompat(rlSubmit,ResourceUtil.createColorStateDrawable("#3cb5fa", "#ab46bc", ResourceUtil.getPixelsForResolution(42)));
            tvSubmit.setTextColor(Color.parseColor("#ffffff"));
            tvSubmit.setText("Show Answer");
        }

    }

    /**
     * Grades the current placements: each slot's label text is compared with its key entry and
     * colored by the result, then saved in myAnswerMap under the same index. rlSubmit is made
     * visible in onDrag when the tray empties, and this method expects each slot to hold a
     * TextView at child 0.
     */
    private void validateAnswer(){

        // Set before grading and regardless of the result, so the next click always goes to
        // showAnswer, even after a full match.
        tvSubmit.setText("Show Answer");

        TextView tvChild1 = (TextView) llDrop1.getChildAt(0);
        if(tvChild1.getText().equals(positionPartMap.get(0))) {
            ResourceUtil.setBackgroundCompat(tvChild1,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild1,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }
        // Stored as a String, so the later setText calls in showAnswer on the same label leave the
        // recorded answer unchanged.
        myAnswerMap.put(0, tvChild1.getText().toString());

        TextView tvChild2 = (TextView) llDrop2.getChildAt(0);
        if(tvChild2.getText().equals(positionPartMap.get(1))) {
            ResourceUtil.setBackgroundCompat(tvChild2,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild2,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }
        myAnswerMap.put(1, tvChild2.getText().toString());

        TextView tvChild3 = (TextView) llDrop3.getChildAt(0);
        if(tvChild3.getText().equals(positionPartMap.get(2))){
            ResourceUtil.setBackgroundCompat(tvChild3,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild3,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }
        myAnswerMap.put(2, tvChild3.getText().toString());

        TextView tvChild4 = (TextView) llDrop4.getChildAt(0);
        if(tvChild4.getText().equals(positionPartMap.get(3))) {
            ResourceUtil.setBackgroundCompat(tvChild4,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild4,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }
        myAnswerMap.put(3, tvChild4.getText().toString());

        TextView tvChild5 = (TextView) llDrop5.getChildAt(0);
        if(tvChild5.getText().equals(positionPartMap.get(4))){
            ResourceUtil.setBackgroundCompat(tvChild5,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild5,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }
        myAnswerMap.put(4, tvChild5.getText().toString());

        TextView tvChild6 = (TextView) llDrop6.getChildAt(0);
        if(tvChild6.getText().equals(positionPartMap.get(5))){
            ResourceUtil.setBackgroundCompat(tvChild6,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild6,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }
        myAnswerMap.put(5, tvChild6.getText().toString());

        TextView tvChild7 = (TextView) llDrop7.getChildAt(0);
        if(tvChild7.getText().equals(positionPartMap.get(6))) {
            ResourceUtil.setBackgroundCompat(tvChild7,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild7,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }
        myAnswerMap.put(6, tvChild7.getText().toString());

        TextView tvChild8 = (TextView) llDrop8.getChildAt(0);
        if(tvChild8.getText().equals(positionPartMap.get(7))){
            ResourceUtil.setBackgroundCompat(tvChild8,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild8,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }
        myAnswerMap.put(7, tvChild8.getText().toString());

        TextView tvChild9 = (TextView) llDrop9.getChildAt(0);
        if(tvChild9.getText().equals(positionPartMap.get(8))) {
            ResourceUtil.setBackgroundCompat(tvChild9,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild9,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }
        myAnswerMap.put(8, tvChild9.getText().toString());

        TextView tvChild10 = (TextView) llDrop10.getChildAt(0);
        if(tvChild10.getText().equals(positionPartMap.get(9))) {
            ResourceUtil.setBackgroundCompat(tvChild10,ResourceUtil.createColorStateDrawable("#33691e", "#33691e", ResourceUtil.getPixelsForResolution(6)));
        }
        else{
            ResourceUtil.setBackgroundCompat(tvChild10,ResourceUtil.createColorStateDrawable("#b71c1c", "#b71c1c", ResourceUtil.getPixelsForResolution(6)));
        }
        myAnswerMap.put(9, tvChild10.getText().toString());
    }


    /**
     * TargetApi 16 because View.setBackground exists from API level 16; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    @TargetApi(16)
    public void gradientStartToEndColorForShadow(String topColor, String bottomColor, View view, GradientDrawable.Orientation gradienOrientation){
        // The gradient runs from the first color to the second along the given orientation.
        view.setBackground(new GradientDrawable(gradienOrientation, new int[]{Color.parseColor(topColor), Color.parseColor(bottomColor)}));
    }


    /**
     * Accepts only drags whose clip carries plain text, which onTouch always supplies. A drop
     * moves the dragged label into dropView, and if dropView already held a label, that label goes
     * back to the container the dragged one came from.
     */
    @Override
    public boolean onDrag(View dropView, DragEvent event) {
        // Handles each of the expected events
        View viewDrag = (View) event.getLocalState();
        // The local state is the label passed to startDrag in onTouch; it is read for every event
        // but used only on drop.
        switch(event.getAction()) {

            //signal for the start of a drag and drop operation.
            case DragEvent.ACTION_DRAG_STARTED:

                // checks if the view can accept the data
                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    // Returning true registers this slot for the rest of the drag; a slot that
                    // returns false here does not get the drop for this drag.
                    return true;
                }
                //Can not accept the data
                return false;

            // Position updates need no handling; the break leads to the final return true.
            case DragEvent.ACTION_DRAG_LOCATION:
                break;

            case DragEvent.ACTION_DROP:

                // The dragged view is taken to be a TextView, matching the labels that onTouch is
                // attached to.
                TextView tvDragExist = (TextView) viewDrag;
                ViewGroup container = (ViewGroup) tvDragExist.getParent();
                // Detached first because a view that still has a parent cannot be added to another
                // ViewGroup; addView would throw IllegalStateException.
                container.removeView(tvDragExist);

                // Captured before container may be removed below, since its parent becomes null
                // once removed and the swap branch needs it to put the container back.
                ViewGroup parent = (ViewGroup)container.getParent();


                // A LinearLayout source, such as a slot, stays in place and empty; any other
                // source container is removed from its own parent. Re-setting the drag listener
                // repeats what the audio callback already did.
                if (container instanceof LinearLayout){
                    container.setOnDragListener(this);
                }
                else{
                    parent.removeView(container);
                }

                // Only the slots have this drag listener, so the drop target is always a slot.
                // Dropping a label on its own slot removes and re-adds it, leaving it as it was.
                LinearLayout containerIn = (LinearLayout) dropView;

                // Swap: the label already in the drop target goes back to the source container
                if(containerIn.getChildCount() > 0)
                {
                    // Swap: an occupied slot's label moves into the container the dragged label
                    // left; dragging llDrop2's label onto a filled llDrop5 puts llDrop5's old
                    // label into llDrop2. A container that was removed for not being a
                    // LinearLayout is re-added to its old parent as the last child.
                    TextView tvDropExist = (TextView) containerIn.getChildAt(0);
                    containerIn.removeView(tvDropExist);
                    container.addView(tvDropExist);
                    if (!(container instanceof LinearLayout)) {
                        parent.addView(container);
                    }
                }

                // With any previous occupant moved out first, the dragged label lands at child
                // index 0, where the grading methods read it.
                containerIn.addView(viewDrag);


                String childCount = "rlDragParentLayout child"+rlDragParentLayout.getChildCount();
                // When the tray has no children, the button is shown and every label's touch
                // listener is cleared, so placements are frozen from here on.
                if(rlDragParentLayout.getChildCount() == 0){
                    rlSubmit.setVisibility(View.VISIBLE);
                    tvDrag1.setOnTouchListener(null);
                    tvDrag2.setOnTouchListener(null);
                    tvDrag3.setOnTouchListener(null);
                    tvDrag4.setOnTouchListener(null);
                    tvDrag5.setOnTouchListener(null);
                    tvDrag6.setOnTouchListener(null);
                    tvDrag7.setOnTouchListener(null);
                    tvDrag8.setOnTouchListener(null);
                    tvDrag9.setOnTouchListener(null);
                    tvDrag10.setOnTouchListener(null);
                }

                break;
            // The end of a drag is always reported as handled.
            case DragEvent.ACTION_DRAG_ENDED:
                event.getResult();
                return true;

            // the drag point has entered the bounding box of the View
            case DragEvent.ACTION_DRAG_ENTERED:
            // the user has moved the drag shadow outside the bounding box of the View
            case DragEvent.ACTION_DRAG_EXITED:
                // Entering and leaving a slot are acknowledged without any visual change.
                return true;
            default:
                // Any other action is reported as not handled.
                return false;
        }
        // Reached after LOCATION and DROP; returning true for DROP tells the system the drop was
        // accepted.
        return true;
    }

    /**
     * Starts a system drag on finger down and consumes that event; other motion events return
     * false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Used for instantiating the drag requirement
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            // The clip's only role is to pass the plain-text check onDrag makes at drag start; the
            // label itself travels as local state.
            ClipData data = ClipData.newPlainText("", "");

            // The label serves both as its own drag shadow and as the local state that onDrag
            // casts back to a TextView; no drag flags are set.
            view.startDrag(data, new View.DragShadowBuilder(view), view, 0);
            return true;
        }
        return false;
    }

    /**
     * Fades a view from transparent to opaque, starting after offset ms and lasting duration ms;
     * with offset 1100 and duration 200, the view is opaque from 1300 ms. Because fillBefore
     * defaults to true, the view is drawn at alpha 0 during the offset, so elements stay hidden
     * until their turn.
     */
    public void setAlphaAnimation(View view, int offset, int duration){
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setStartOffset(offset);
        anim.setDuration(duration);
        // Without this, the animation's alpha would be dropped as soon as it ends.
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

}
