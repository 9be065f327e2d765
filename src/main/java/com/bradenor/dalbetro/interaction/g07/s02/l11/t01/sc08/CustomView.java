/*
 * Runs a drag-and-drop labelling exercise in which nine text labels are dragged onto nine slots,
 * and each slot accepts only the label whose text matches its entry in positionPartMap. The
 * constructor inflates the layout and fills the map. initView then finds and styles the views,
 * adds connecting path views and schedules staggered fade-ins, while the labels stay disabled
 * until the opening narration completes. onTouch starts a plain-text drag that carries the touched
 * label as local state, and onDrag moves that label into the slot it lands on and grades it. A
 * correct drop sets that slot's flag and locks both slot and label, a wrong one is sent back after
 * a second, and once all nine flags are set a well-done image and sound follow.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc08;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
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

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance is the drag listener for all nine slots and the touch listener for all nine labels,
 * so every drag passes through onTouch and onDrag here; onDrag tells the slots apart by view id
 * and finds the label through the drag's local state.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnDragListener, View.OnTouchListener {

    /**
     * Draggable answer labels; each gets this view as its touch listener in initView and starts
     * disabled until the narration ends.
     */
    public TextView tvDrag1, tvDrag2, tvDrag3, tvDrag4, tvDrag5, tvDrag6, tvDrag7, tvDrag8, tvDrag9;
    /**
     * Drop targets, numbered so that llDropN is graded against positionPartMap key N minus 1 in
     * onDrag.
     */
    public LinearLayout llDrop1, llDrop2, llDrop3, llDrop4, llDrop5, llDrop6, llDrop7, llDrop8, llDrop9;
    /**
     * Labelled dummy views that are only looked up and given a background in initView; nothing
     * else here reads them.
     */
    public TextView tvDummy1, tvDummy2, tvDummy3, tvDummy4, tvDummy5, tvDummy6, tvDummy7, tvDummy8, tvDummy9;
    /**
     * rlDragParentLayout is faded in as one group, rlRayParent receives every PathView, and
     * rlParentLayout is whatever ViewHelper.setBackgroundAndFindView returns for its id.
     */
    public RelativeLayout rlParentLayout, rlDragParentLayout, rlRayParent;
    public RelativeLayout rootContainer;
    public ImageView ivWellDone;
    /**
     * Circle images faded in two at a time in initView, ahead of the paths and slots.
     */
    public ImageView ivCircle1, ivCircle2, ivCircle3, ivCircle4, ivCircle5, ivCircle6, ivCircle7, ivCircle8, ivCircle9;
    /**
     * Reused point buffer: each PathView is built from its current contents, after which it is
     * replaced by the list ViewHelper.addViewToListLayout returns, and the next path's points are
     * appended to that list.
     */
    public List<Point> points;
    /**
     * Holds only the most recently created PathView; the earlier ones are reachable only as
     * children of rlRayParent.
     */
    public PathView pathView;
    /**
     * Answer key: integer key K holds the expected label text for slot ll_drop(K+1); filled by
     * setDataToMap before any drop can be graded.
     */
    public HashMap<Integer, String> positionPartMap = new HashMap<Integer, String>();
    /**
     * The context passed to the constructor, kept for loading sounds and for building each
     * PathView.
     */
    public Context context;

    /**
     * One flag per slot, set true only by a correct drop. A correct drop also removes that slot's
     * drag listener, so no later drop can reach the slot and clear its flag; the well-done check
     * in onDrag needs all nine true.
     */
    public boolean isDrag1Correct, isDrag2Correct, isDrag3Correct, isDrag4Correct, isDrag5Correct, isDrag6Correct, isDrag7Correct, isDrag8Correct, isDrag9Correct;

    /**
     * Must run after the inflated layout has been added to this view, because every findViewById
     * searches this view's children; a missing id gives null and the first call on that field then
     * throws a NullPointerException.
     */
    private void initView() {

        // Both feedback sounds are loaded here, before any label can be dragged, so
        // playPositiveSfx and playNegativeSfx in onDrag have something to play.
        ResourceUtil.loadPositiveSfx(context);
        ResourceUtil.loadNegativeSfx(context);
        rlDragParentLayout = (RelativeLayout) findViewById(R.id.rl_drag_parent_layout);
        ivWellDone = (ImageView) findViewById(R.id.iv_well_done);
        ImageView iv_shadowline= (ImageView) findViewById(R.id.iv_shadow_line);
        // The shadow line gets a two-colour gradient running top to bottom, built by
        // gradientStartToEndColorForShadow.
        gradientStartToEndColorForShadow("#4c4c4c", "#1a000000",iv_shadowline,GradientDrawable.Orientation.TOP_BOTTOM);

        ivCircle1 = (ImageView) findViewById(R.id.ivCircle1);
        ivCircle2 = (ImageView) findViewById(R.id.ivCircle2);
        ivCircle3 = (ImageView) findViewById(R.id.ivCircle3);
        ivCircle4 = (ImageView) findViewById(R.id.ivCircle4);
        ivCircle5 = (ImageView) findViewById(R.id.ivCircle5);
        ivCircle6 = (ImageView) findViewById(R.id.ivCircle6);
        ivCircle7 = (ImageView) findViewById(R.id.ivCircle7);
        ivCircle8 = (ImageView) findViewById(R.id.ivCircle8);
        ivCircle9 = (ImageView) findViewById(R.id.ivCircle9);

        // Circles appear in pairs: pairs start at 400, 900, 1400 and 1900 ms and the ninth at 2400
        // ms, each fading over 200 ms, so the last circle is fully shown at 2400 + 200 = 2600 ms.
        setAlphaAnimation(ivCircle1, 400, 200);
        setAlphaAnimation(ivCircle2, 400, 200);
        setAlphaAnimation(ivCircle3, 900, 200);
        setAlphaAnimation(ivCircle4, 900, 200);
        setAlphaAnimation(ivCircle5, 1400, 200);
        setAlphaAnimation(ivCircle6, 1400, 200);
        setAlphaAnimation(ivCircle7, 1900, 200);
        setAlphaAnimation(ivCircle8, 1900, 200);
        setAlphaAnimation(ivCircle9, 2400, 200);

        llDrop1 = (LinearLayout) findViewById(R.id.ll_drop1);
        llDrop2 = (LinearLayout) findViewById(R.id.ll_drop2);
        llDrop3 = (LinearLayout) findViewById(R.id.ll_drop3);
        llDrop4 = (LinearLayout) findViewById(R.id.ll_drop4);

        llDrop5 = (LinearLayout) findViewById(R.id.ll_drop5);
        llDrop6 = (LinearLayout) findViewById(R.id.ll_drop6);
        llDrop7 = (LinearLayout) findViewById(R.id.ll_drop7);
        llDrop8 = (LinearLayout) findViewById(R.id.ll_drop8);
        llDrop9 = (LinearLayout) findViewById(R.id.ll_drop9);

        // Every slot gets the same colour for both states of its drawable, so it does not change
        // look when pressed or focused.
        ResourceUtil.setBackgroundCompat(llDrop1, ResourceUtil.createColorStateDrawable("#37474f", "#37474f", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(llDrop2, ResourceUtil.createColorStateDrawable("#37474f", "#37474f", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(llDrop3, ResourceUtil.createColorStateDrawable("#37474f", "#37474f", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(llDrop4, ResourceUtil.createColorStateDrawable("#37474f", "#37474f", ResourceUtil.getPixelsForResolution(3)));

        ResourceUtil.setBackgroundCompat(llDrop5, ResourceUtil.createColorStateDrawable("#37474f", "#37474f", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(llDrop6, ResourceUtil.createColorStateDrawable("#37474f", "#37474f", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(llDrop7, ResourceUtil.createColorStateDrawable("#37474f", "#37474f", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(llDrop8, ResourceUtil.createColorStateDrawable("#37474f", "#37474f", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(llDrop9, ResourceUtil.createColorStateDrawable("#37474f", "#37474f", ResourceUtil.getPixelsForResolution(3)));

        // Registering this view as drag listener is what makes a slot a drop target; onDrag later
        // passes null here to lock a slot after a correct drop.
        llDrop1.setOnDragListener(this);
        llDrop2.setOnDragListener(this);
        llDrop3.setOnDragListener(this);
        llDrop4.setOnDragListener(this);

        llDrop5.setOnDragListener(this);
        llDrop6.setOnDragListener(this);
        llDrop7.setOnDragListener(this);
        llDrop8.setOnDragListener(this);
        llDrop9.setOnDragListener(this);

        tvDrag1 = (TextView) findViewById(R.id.tv_drag1);
        tvDrag2 = (TextView) findViewById(R.id.tv_drag2);
        tvDrag3 = (TextView) findViewById(R.id.tv_drag3);
        tvDrag4 = (TextView) findViewById(R.id.tv_drag4);

        tvDrag5 = (TextView) findViewById(R.id.tv_drag5);
        tvDrag6 = (TextView) findViewById(R.id.tv_drag6);
        tvDrag7 = (TextView) findViewById(R.id.tv_drag7);
        tvDrag8 = (TextView) findViewById(R.id.tv_drag8);

        tvDrag9 = (TextView) findViewById(R.id.tv_drag9);

        // Unlike the slots, labels get two different state colours; the second one, "#00897b", is
        // the colour onDrag restores after showing the correct or wrong feedback colour.
        ResourceUtil.setBackgroundCompat(tvDrag1, ResourceUtil.createColorStateDrawable("#199488", "#00897b", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDrag2, ResourceUtil.createColorStateDrawable("#199488", "#00897b", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDrag3, ResourceUtil.createColorStateDrawable("#199488", "#00897b", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDrag4, ResourceUtil.createColorStateDrawable("#199488", "#00897b", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDrag5, ResourceUtil.createColorStateDrawable("#199488", "#00897b", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDrag6, ResourceUtil.createColorStateDrawable("#199488", "#00897b", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDrag7, ResourceUtil.createColorStateDrawable("#199488", "#00897b", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDrag8, ResourceUtil.createColorStateDrawable("#199488", "#00897b", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDrag9, ResourceUtil.createColorStateDrawable("#199488", "#00897b", ResourceUtil.getPixelsForResolution(3)));

        // Every label shares onTouch, which starts the drag with the touched view as local state.
        tvDrag1.setOnTouchListener(this);
        tvDrag2.setOnTouchListener(this);
        tvDrag3.setOnTouchListener(this);
        tvDrag4.setOnTouchListener(this);
        tvDrag5.setOnTouchListener(this);
        tvDrag6.setOnTouchListener(this);
        tvDrag7.setOnTouchListener(this);
        tvDrag8.setOnTouchListener(this);
        tvDrag9.setOnTouchListener(this);

        // A disabled view does not pass touch events to its OnTouchListener, so no drag can start
        // until the completion listener in loadContainer enables the labels again.
        tvDrag1.setEnabled(false);
        tvDrag2.setEnabled(false);
        tvDrag3.setEnabled(false);
        tvDrag4.setEnabled(false);

        tvDrag5.setEnabled(false);
        tvDrag6.setEnabled(false);
        tvDrag7.setEnabled(false);
        tvDrag8.setEnabled(false);
        tvDrag9.setEnabled(false);

        tvDummy1 = (TextView) findViewById(R.id.tv_dummy_layout1);
        tvDummy2 = (TextView) findViewById(R.id.tv_dummy_layout2);
        tvDummy3 = (TextView) findViewById(R.id.tv_dummy_layout3);
        tvDummy4 = (TextView) findViewById(R.id.tv_dummy_layout4);

        tvDummy5 = (TextView) findViewById(R.id.tv_dummy_layout5);
        tvDummy6 = (TextView) findViewById(R.id.tv_dummy_layout6);
        tvDummy7 = (TextView) findViewById(R.id.tv_dummy_layout7);
        tvDummy8 = (TextView) findViewById(R.id.tv_dummy_layout8);
        tvDummy9 = (TextView) findViewById(R.id.tv_dummy_layout9);

        // The first eight dummies get their background directly through setBackgroundCompat.
        ResourceUtil.setBackgroundCompat(tvDummy1, ResourceUtil.createColorStateDrawable("#98cfc9", "#98cfc9", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDummy2, ResourceUtil.createColorStateDrawable("#98cfc9", "#98cfc9", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDummy3, ResourceUtil.createColorStateDrawable("#98cfc9", "#98cfc9", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDummy4, ResourceUtil.createColorStateDrawable("#98cfc9", "#98cfc9", ResourceUtil.getPixelsForResolution(3)));

        ResourceUtil.setBackgroundCompat(tvDummy5, ResourceUtil.createColorStateDrawable("#98cfc9", "#98cfc9", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDummy6, ResourceUtil.createColorStateDrawable("#98cfc9", "#98cfc9", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDummy7, ResourceUtil.createColorStateDrawable("#98cfc9", "#98cfc9", ResourceUtil.getPixelsForResolution(3)));
        ResourceUtil.setBackgroundCompat(tvDummy8, ResourceUtil.createColorStateDrawable("#98cfc9", "#98cfc9", ResourceUtil.getPixelsForResolution(3)));
        // The ninth dummy is handed to ViewHelper together with the same colours and this view,
        // and the returned view, cast to RelativeLayout, becomes rlParentLayout.
        rlParentLayout = (RelativeLayout) ViewHelper.setBackgroundAndFindView("#98cfc9", "#98cfc9", ResourceUtil.getPixelsForResolution(3), tvDummy9, CustomView.this, R.id.rl_parent_layout);

        rlRayParent = (RelativeLayout) findViewById(R.id.rl_ray_parent);
        // Switches this view and its children to a software rendering layer before the path views
        // are added.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Nine paths follow, each built from three points except the seventh, which has two;
        // consecutive pairs of paths share the same third PathView argument: 500, 1000, 1500,
        // 2000, and 2500 for the ninth.
        points = new ArrayList<Point>();
        points.add(new Point(ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(106)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(141)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(238), ResourceUtil.getPixelsForDpX(141)));

        // The first path is built from the three points just added to the fresh list.
        pathView = new PathView(context, points, 500);
        // Whatever list this call returns becomes points, so the next three points go into that
        // list rather than into the one this PathView was given.
        points = ViewHelper.addViewToListLayout(rlRayParent, pathView);

        points.add(new Point(ResourceUtil.getDpAsPixelX(502), ResourceUtil.getPixelsForDpX(123)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(502), ResourceUtil.getPixelsForDpX(105)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(728), ResourceUtil.getPixelsForDpX(105)));

        pathView = new PathView(context, points, 500);
        points = ViewHelper.addViewToListLayout(rlRayParent, pathView);

        points.add(new Point(ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(234)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(410), ResourceUtil.getPixelsForDpX(208)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(229), ResourceUtil.getPixelsForDpX(208)));

        // Third pair of paths begins here with a third argument of 1000 instead of 500.
        pathView = new PathView(context, points, 1000);
        points = ViewHelper.addViewToListLayout(rlRayParent, pathView);

        points.add(new Point(ResourceUtil.getDpAsPixelX(563), ResourceUtil.getPixelsForDpX(150)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(563), ResourceUtil.getPixelsForDpX(178)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(748), ResourceUtil.getPixelsForDpX(178)));

        pathView = new PathView(context, points, 1000);
        points = ViewHelper.addViewToListLayout(rlRayParent, pathView);

        points.add(new Point(ResourceUtil.getDpAsPixelX(542), ResourceUtil.getPixelsForDpX(235)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(542), ResourceUtil.getPixelsForDpX(283)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(217), ResourceUtil.getPixelsForDpX(283)));

        pathView = new PathView(context, points, 1500);
        points = ViewHelper.addViewToListLayout(rlRayParent, pathView);

        points.add(new Point(ResourceUtil.getDpAsPixelX(587), ResourceUtil.getPixelsForDpX(220)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(587), ResourceUtil.getPixelsForDpX(250)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(749), ResourceUtil.getPixelsForDpX(250)));

        pathView = new PathView(context, points, 1500);
        points = ViewHelper.addViewToListLayout(rlRayParent, pathView);

        points.add(new Point(ResourceUtil.getDpAsPixelX(499), ResourceUtil.getPixelsForDpX(348)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(233), ResourceUtil.getPixelsForDpX(348)));

        // The seventh path is the only one built from two points.
        pathView = new PathView(context, points, 2000);
        points = ViewHelper.addViewToListLayout(rlRayParent, pathView);

        points.add(new Point(ResourceUtil.getDpAsPixelX(571), ResourceUtil.getPixelsForDpX(331)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(571), ResourceUtil.getPixelsForDpX(314)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(737), ResourceUtil.getPixelsForDpX(314)));

        pathView = new PathView(context, points, 2000);
        points = ViewHelper.addViewToListLayout(rlRayParent, pathView);

        points.add(new Point(ResourceUtil.getDpAsPixelX(552), ResourceUtil.getPixelsForDpX(358)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(552), ResourceUtil.getPixelsForDpX(388)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(753), ResourceUtil.getPixelsForDpX(388)));

        // The ninth path is the last one, with a third argument of 2500.
        pathView = new PathView(context, points, 2500);
        // Added straight to rlRayParent instead of through ViewHelper, since no further points
        // need a returned list.
        rlRayParent.addView(pathView);

        // Slots fade in pairwise: (1,5) at 2400 ms, (2,6) at 2800 ms, (3,7) at 3300 ms, (4,8) at
        // 3800 ms and slot 9 at 4200 ms, each over 1000 ms, so slot 9 is fully shown at 5200 ms.
        setAlphaAnimation(llDrop1, 2400, 1000);
        setAlphaAnimation(llDrop5, 2400, 1000);
        setAlphaAnimation(llDrop2, 2800, 1000);
        setAlphaAnimation(llDrop6, 2800, 1000);
        setAlphaAnimation(llDrop3, 3300, 1000);
        setAlphaAnimation(llDrop7, 3300, 1000);
        setAlphaAnimation(llDrop4, 3800, 1000);
        setAlphaAnimation(llDrop8, 3800, 1000);
        setAlphaAnimation(llDrop9, 4200, 1000);
        // The label group starts at 2500 ms and takes 2000 ms, so it is fully shown at 4500 ms.
        setAlphaAnimation(rlDragParentLayout, 2500, 2000);

    }

    /**
     * The steps run in a fixed order: store the context, inflate and attach the layout, build the
     * screen in loadContainer, register cleanup, then call forceGcAndNotify.
     */
    public CustomView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then attached with addView, so the layout becomes this
        // view's only direct child and the root of every later findViewById.
        rootContainer = (RelativeLayout) vi.inflate(R.layout.cbse_g07_s02_l10_t1_07_b_sc01, null);
        addView(rootContainer);
        // Must follow addView, because initView looks up views that exist only once the inflated
        // tree is attached.
        loadContainer();
        // Registers cleanup with ResourceUtil: on screen destroy this view's disposeAll runs
        // first, then the shared media player is released.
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
     * The answer map is filled first, then the views are built, then the narration starts; labels
     * are enabled only in the narration's completion callback, so no drop can be graded before the
     * map is ready.
     */
    private void loadContainer() {

        setDataToMap();
        initView();

        // The drag labels become usable only after the narration has finished
        ResourceUtil.playAudio("cbse_g07_s02_l11_24", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                tvDrag1.setEnabled(true);
                tvDrag2.setEnabled(true);
                tvDrag3.setEnabled(true);
                tvDrag4.setEnabled(true);
                tvDrag5.setEnabled(true);
                tvDrag6.setEnabled(true);
                tvDrag7.setEnabled(true);
                tvDrag8.setEnabled(true);
                tvDrag9.setEnabled(true);
            }
        });

    }

    /**
     * Static, so it can be called from the delayed well-done Runnable; it plays the well-done clip
     * by name and does not read its context argument.
     */
    public static void playWellDoneSound(final Context context) {
        ResourceUtil.playAudio("cbse_g07_s02_l11_welldone");
    }

    /**
     * Key K is the expected text for slot ll_drop(K+1): for example key 4, "Aorta", is what
     * ll_drop5 accepts. onDrag compares ignoring case, so a label reading "aorta" would also
     * match.
     */
    private void setDataToMap() {
        positionPartMap.put(0, "Vena Cava");
        positionPartMap.put(1, "Right Atrium");
        positionPartMap.put(2, "Left Atrium");
        positionPartMap.put(3, "Right Ventricle");
        positionPartMap.put(4, "Aorta");
        positionPartMap.put(5, "Pulmonary Artery");
        positionPartMap.put(6, "Pulmonary Vein");
        positionPartMap.put(7, "Left Ventricle");
        positionPartMap.put(8, "Septum");
    }
    /**
     * Parses both colour strings with Color.parseColor, which throws IllegalArgumentException on
     * text it cannot parse, then passes a two-entry array ordered start to end, with the
     * orientation, to ViewHelper.setGradientBackground.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void gradientStartToEndColorForShadow(String startColor, String endColor, View view, GradientDrawable.Orientation orientation) {
        int[] colors = new int[2];
        colors[0] = Color.parseColor(startColor);
        colors[1] = Color.parseColor(endColor);
        ViewHelper.setGradientBackground(orientation, colors, view);
    }

    /**
     * Called on each registered slot for every drag event; returning true from ACTION_DRAG_STARTED
     * keeps that slot receiving the rest of the drag's events.
     */
    @Override
    public boolean onDrag(View dropView, DragEvent event) {

        // The local state is the view handed to startDragWithShadow in onTouch, which is the
        // touched label; the drop branch casts it to TextView.
        View view = (View) event.getLocalState();

        switch (event.getAction()) {
            // Signals the start of a drag and drop operation
            case DragEvent.ACTION_DRAG_STARTED:

                // Checks if the view can accept the dragged data
                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    return true;
                }
                return false;

            case DragEvent.ACTION_DRAG_ENTERED:
                return true;

            case DragEvent.ACTION_DRAG_LOCATION:
                return true;

            case DragEvent.ACTION_DRAG_EXITED:
                return true;

            case DragEvent.ACTION_DROP:
                // The cast holds because only the nine TextView labels have onTouch as listener
                // and start drags here.
                final TextView draggedTextView = (TextView) view;

                // Dropped, Detaches the view from its current parent and
                // reassigns it to the recipient
                final ViewGroup draggedImageViewParentLayout = (ViewGroup) draggedTextView.getParent();
                draggedImageViewParentLayout.removeView(draggedTextView);
                // The cast holds because only the nine LinearLayout slots are registered with this
                // drag listener.
                final LinearLayout container = (LinearLayout) dropView;
                container.addView(draggedTextView);

                // Declared once for the whole switch and assigned only in the correct branch that
                // runs.
                final Handler handler;
                switch (container.getId()) {
                    // Slot 1 is graded against map key 0.
                    case R.id.ll_drop1:
                        if (draggedTextView.getText().toString().equalsIgnoreCase(positionPartMap.get(0))) {
                            isDrag1Correct = true;
                            // Locking the slot: without a drag listener it receives no more drops,
                            // and without a touch listener the label can no longer be dragged out,
                            // so a correct label stays put.
                            container.setOnDragListener(null);
                            draggedTextView.setOnTouchListener(null);
                            // The correct-answer colour is shown for 1000 ms, after which the
                            // Runnable resets the label to "#00897b" while it stays in the slot.
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playPositiveSfx();
                             handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                }
                            },1000);

                        } else {
                            // A wrong drop leaves this slot's flag false, so the well-done check
                            // below cannot pass yet.
                            isDrag1Correct = false;
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playNegativeSfx();
                            // A wrong label sits in the slot in red for 1000 ms. Unless it has been
                            // dragged away meanwhile, it is then moved back into the parent it was
                            // dragged from, with its teal background.
                            // Its touch listener is kept, so it can be tried again.
                            final Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Needed because the label may have been dragged into another
                                    // slot within the second; addView on a view that still has
                                    // another parent throws IllegalStateException, and this guard
                                    // also keeps it from being pulled out of its new slot.
                                    if (draggedTextView.getParent() != container) return;
                                    container.removeView(draggedTextView);
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                    // addView with no index appends, so the returned label ends up
                                    // last among that parent's children rather than at its former
                                    // position.
                                    draggedImageViewParentLayout.addView(draggedTextView);
                                }
                            },1000);
                        }
                        break;
                    // Slot 2 is graded against map key 1, "Right Atrium"; the branch body is the
                    // same as for slot 1.
                    case  R.id.ll_drop2:
                        if (draggedTextView.getText().toString().equalsIgnoreCase(positionPartMap.get(1))) {
                            isDrag2Correct = true;
                            container.setOnDragListener(null);
                            draggedTextView.setOnTouchListener(null);
                            ResourceUtil.setBackgroundCompat(draggedTextView,ResourceUtil.createColorStateDrawable("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playPositiveSfx();
                            handler=new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                }
                            },1000);

                        } else {
                            isDrag2Correct = false;
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playNegativeSfx();
                            // Same one-second return as for slot 1, tied to this slot's container
                            // and the label's captured parent.
                            final Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (draggedTextView.getParent() != container) return;
                                    container.removeView(draggedTextView);
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));

                                    draggedImageViewParentLayout.addView(draggedTextView);
                                }
                            }, 1000);
                        }
                        break;
                    // Slot 3 is graded against map key 2, "Left Atrium".
                    case  R.id.ll_drop3:
                        if (draggedTextView.getText().toString().equalsIgnoreCase(positionPartMap.get(2))) {
                            isDrag3Correct = true;
                            container.setOnDragListener(null);
                            draggedTextView.setOnTouchListener(null);
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playPositiveSfx();
                             handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                }
                            },1000);

                        } else {
                            isDrag3Correct = false;
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playNegativeSfx();
                            final Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (draggedTextView.getParent() != container) return;
                                    container.removeView(draggedTextView);
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                    draggedImageViewParentLayout.addView(draggedTextView);
                                }
                            },1000);
                        }
                        break;
                    // Slot 4 is graded against map key 3, "Right Ventricle".
                    case  R.id.ll_drop4:
                        if (draggedTextView.getText().toString().equalsIgnoreCase(positionPartMap.get(3))) {
                            isDrag4Correct = true;
                            container.setOnDragListener(null);
                            draggedTextView.setOnTouchListener(null);
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playPositiveSfx();
                             handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                }
                            },1000);

                        } else {
                            isDrag4Correct = false;
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playNegativeSfx();
                            final Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (draggedTextView.getParent() != container) return;
                                    container.removeView(draggedTextView);
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                    draggedImageViewParentLayout.addView(draggedTextView);
                                }
                            },1000);
                        }
                        break;
                    // Slot 5 is graded against map key 4, "Aorta"; the touch listener is cleared
                    // before the drag listener here, which makes no difference because both happen
                    // within the same drop event.
                    case  R.id.ll_drop5:
                        if (draggedTextView.getText().toString().equalsIgnoreCase(positionPartMap.get(4))) {
                            isDrag5Correct = true;
                            draggedTextView.setOnTouchListener(null);
                            container.setOnDragListener(null);
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playPositiveSfx();
                             handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                }
                            },1000);

                        } else {
                            isDrag5Correct = false;
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playNegativeSfx();
                            final Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (draggedTextView.getParent() != container) return;
                                    container.removeView(draggedTextView);
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                    draggedImageViewParentLayout.addView(draggedTextView);
                                }
                            },1000);
                        }
                        break;
                    // Slot 6 is graded against map key 5, "Pulmonary Artery".
                    case  R.id.ll_drop6:
                        if (draggedTextView.getText().toString().equalsIgnoreCase(positionPartMap.get(5))) {
                            isDrag6Correct = true;
                            draggedTextView.setOnTouchListener(null);
                            container.setOnDragListener(null);
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playPositiveSfx();
                             handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                }
                            },1000);

                        } else {
                            isDrag6Correct = false;
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playNegativeSfx();
                            final Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (draggedTextView.getParent() != container) return;
                                    container.removeView(draggedTextView);
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                    draggedImageViewParentLayout.addView(draggedTextView);
                                }
                            },1000);
                        }
                        break;
                    // Slot 7 is graded against map key 6, "Pulmonary Vein".
                    case  R.id.ll_drop7:
                        if (draggedTextView.getText().toString().equalsIgnoreCase(positionPartMap.get(6))) {
                            isDrag7Correct = true;
                            draggedTextView.setOnTouchListener(null);
                            container.setOnDragListener(null);
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#2f7d32","#2f7d32", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playPositiveSfx();
                             handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b","#00897b", ResourceUtil.getPixelsForResolution(3)));
                                }
                            },1000);

                        } else {
                            isDrag7Correct = false;
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#ed1b24","#ed1b24", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playNegativeSfx();
                            final Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (draggedTextView.getParent() != container) return;
                                    container.removeView(draggedTextView);
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b","#00897b", ResourceUtil.getPixelsForResolution(3)));
                                    draggedImageViewParentLayout.addView(draggedTextView);
                                }
                            },1000);
                        }
                        break;
                    // Slot 8 is graded against map key 7, "Left Ventricle".
                    case  R.id.ll_drop8:
                        if (draggedTextView.getText().toString().equalsIgnoreCase(positionPartMap.get(7))) {
                            isDrag8Correct = true;
                            draggedTextView.setOnTouchListener(null);
                            container.setOnDragListener(null);
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playPositiveSfx();
                             handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                }
                            },1000);

                        } else {
                            isDrag8Correct = false;
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playNegativeSfx();
                            final Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (draggedTextView.getParent() != container) return;
                                    container.removeView(draggedTextView);
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                    draggedImageViewParentLayout.addView(draggedTextView);
                                }
                            },1000);
                        }
                        break;
                    // Slot 9 is graded against map key 8, "Septum".
                    case  R.id.ll_drop9:
                        if (draggedTextView.getText().toString().equalsIgnoreCase(positionPartMap.get(8))) {
                            isDrag9Correct = true;
                            draggedTextView.setOnTouchListener(null);
                            container.setOnDragListener(null);
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playPositiveSfx();
                             handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                }
                            },1000);

                        } else {
                            isDrag9Correct = false;
                            ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(3)));
                            ResourceUtil.playNegativeSfx();
                            final Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (draggedTextView.getParent() != container) return;
                                    container.removeView(draggedTextView);
                                    ResourceUtil.setBackgroundCompat(draggedTextView, ResourceUtil.createColorStateDrawable("#00897b", "#00897b", ResourceUtil.getPixelsForResolution(3)));
                                    draggedImageViewParentLayout.addView(draggedTextView);
                                }
                            },1000);
                        }
                        break;

                    default:
                        break;
                }

                // Checked after every drop, wrong ones included. All nine flags become true only
                // on the last correct drop, and by then every slot has lost its drag listener, so
                // the well-done image and sound are scheduled only once; the 1000 ms delay lets
                // the last label's feedback colour finish first.
                if(isDrag1Correct && isDrag2Correct && isDrag3Correct && isDrag4Correct && isDrag5Correct && isDrag6Correct && isDrag7Correct && isDrag8Correct && isDrag9Correct){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ivWellDone.setVisibility(VISIBLE);
                            playWellDoneSound(context);
                        }
                    },1000);
                }

                break;

            // Every slot reports the end of the drag as handled, whether or not the drop landed on
            // it.
            case DragEvent.ACTION_DRAG_ENDED:
                event.getResult();
                return true;

            // Any other drag action is reported as not handled.
            default:
                return false;
        }
        // Reached only after ACTION_DROP breaks out of the switch, so every drop on a slot is
        // reported as accepted, right or wrong.
        return true;
    }

    /**
     * Starts a drag on finger down and consumes that event; every other touch action returns false
     * and is left to the view's default handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The empty plain-text clip carries no data that is read; it only satisfies the MIME
            // check in ACTION_DRAG_STARTED, while the touched view itself is passed along so
            // onDrag can read it as the local state.
            ViewHelper.startDragWithShadow(v, ClipData.newPlainText("", ""), v, 0);
            return true;
        }
        return false;
    }

    /**
     * Fades a view from alpha 0 to 1 after startOffset milliseconds, over duration milliseconds.
     * With the default fill-before behaviour the view is drawn at alpha 0 while the offset runs,
     * which is what keeps the staggered views hidden until their turn.
     */
    public void setAlphaAnimation(View view, int startOffset, int duration) {
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setStartOffset(startOffset);
        alphaAnim.setDuration(duration);
        // Keeps the final alpha of 1 applied once the animation ends.
        alphaAnim.setFillAfter(true);
        // The animation only changes how the view is drawn; it does not enable or disable it, so
        // the labels stay gated by setEnabled, not by their fade-in.
        view.startAnimation(alphaAnim);
    }
}
