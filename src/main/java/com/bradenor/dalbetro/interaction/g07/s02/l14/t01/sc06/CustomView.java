/*
 * Runs a sorting game in which statements about primary and secondary cells are dragged into two
 * drop columns. The constructor fills two answer lists and a shuffled stack of statement pairs,
 * shows the first pair, and attaches the touch and drop listeners only after the intro audio ends.
 * A touch starts a drag. A drop moves the dragged cell into the chosen column and its partner into
 * the other, colours both green or red, and schedules the next pair. Wrong pairs go back under the
 * stack, so the well-done message appears only once every pair has been placed right.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t01.sc06;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

public class CustomView extends DisposableRelativeLayout implements View.OnDragListener, View.OnTouchListener {

    /**
     * Shows "Well Done !" once no cells remain to drag.
     */
    public TextView tvRightWrong;

    /**
     * Answer keys read by onDrag: a dropped statement is right when it is in the list that matches
     * its column.
     */
    public ArrayList<String> primaryCellArrayList = new ArrayList<>();
    public ArrayList<String> secondaryCellArrayList = new ArrayList<>();
    public LinearLayout llPrimaryDropLayout, llSecondaryDropLayout, llDragParentLayout;
    public RelativeLayout rootContainer;
    public Context context;

    /**
     * Every cell view created so far; the intro-audio callback attaches touch listeners to these,
     * and entries are never removed.
     */
    public ArrayList<TextView> priSecCellTextViewList = new ArrayList<>();

    /**
     * Statements still to show, popped two at a time; wrong pairs are put back at the bottom.
     */
    public Stack<String> primarySecondaryStack = new Stack<>();

    public CustomView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g07_s02_l12_t1_05_sc01, null);

        // The inflated layout must be added before initView, because its findViewById calls search
        // this view's children.
        addView(rootContainer);

        // Data must exist first, because initView pops the first pair from the stack.
        addPrimarySecondaryCellData();

        initView();

        // Cells stay inert until the intro audio finishes; only this completion callback turns on
        // dragging and dropping.
        ResourceUtil.playAudio("cbse_g07_s02_l14_t1_05", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // set touch listener
                for (TextView textView : priSecCellTextViewList) {
                    // At this point the list holds the two cells from initView, which were created
                    // without a listener.
                    textView.setOnTouchListener(CustomView.this);
                }

                // set drop listener
                llPrimaryDropLayout.setOnDragListener(CustomView.this);
                // Drop layouts get their listener only here, so no drop is handled before the
                // audio ends.
                llSecondaryDropLayout.setOnDragListener(CustomView.this);
            }
        });

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                // Frees the screen's views and the shared media player when the host screen is
                // destroyed.
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Fills both six-item lists in matching order, so index i of each list holds a contrasting
     * pair of statements, then stacks all twelve as shuffled pairs.
     */
    private void addPrimarySecondaryCellData() {
        primaryCellArrayList.add("Can be used only once, as it cannot be recharged");
        primaryCellArrayList.add("Is light, inexpensive and suitable for light loads");
        primaryCellArrayList.add("Produces electricity through irreversible chemical reaction");
        primaryCellArrayList.add("Involves conversion of chemical energy into electrical energy when current is drawn from it");
        primaryCellArrayList.add("Useful when we need to store for a long time and emergencies as it has lower rate of self-discharge");
        primaryCellArrayList.add("Used in torch, smoke detectors, wall clocks etc.");


        secondaryCellArrayList.add("Can be used multiple times as it can be recharged when discharged");
        secondaryCellArrayList.add("Is heavy, expensive and suitable for heavy loads as well");
        secondaryCellArrayList.add("Produces electricity through reversible chemical reaction");
        secondaryCellArrayList.add("Involves conversion of chemical energy into electrical energy when current is drawn from it and electrical energy to chemical energy when being recharged");
        secondaryCellArrayList.add("More suitable for regular usage as it has a higher rate of self-discharge and hence gets discharged on its own");
        secondaryCellArrayList.add("Used in mobile phones, cars, trucks, invertors etc.");

        // Create clone
        ArrayList<String> cloneAccessPAList = (ArrayList<String>) primaryCellArrayList.clone();
        ArrayList<String> cloneAccessSAList = (ArrayList<String>) secondaryCellArrayList.clone();

        // Randomly add data for primarySecondaryStack
        while (cloneAccessPAList.size() > 0) {
            // Picks one of the remaining indexes; the loop runs six times and pushes twelve
            // strings.
            int random = new Random().nextInt(cloneAccessPAList.size());

            // Integer division gives 0 only for indexes 0 and 1. Those push the primary statement
            // first, so the secondary sits on top and pops first. Any higher index, e.g. 4 where 4
            // / 2 = 2, leaves the primary on top instead.
            if (random / 2 == 0) {
                primarySecondaryStack.push(cloneAccessPAList.get(random));
                primarySecondaryStack.push(cloneAccessSAList.get(random));
            } else {
                primarySecondaryStack.push(cloneAccessSAList.get(random));
                primarySecondaryStack.push(cloneAccessPAList.get(random));
            }

            // Removing the same index from both clones keeps them aligned, so every pushed pair is
            // one primary and one secondary statement from the same original index.
            cloneAccessPAList.remove(random);
            cloneAccessSAList.remove(random);
        }

    }

    /**
     * Pops one statement into a new styled cell and appends it to the given layout; with an empty
     * stack it adds nothing, which is how the drag area ends up empty. useOnTouch true leaves the
     * touch listener to the audio callback, false attaches it at once.
     */
    private void createAndAddTextView(LinearLayout dragAbleLayout, boolean useOnTouch) {

        if (primarySecondaryStack.size() > 0) {
            TextView textView = new TextView(context);

            textView.setHeight(ResourceUtil.getPixelsForDpX(64));
            textView.setWidth(ResourceUtil.getDpAsPixelX(472));
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            textView.setLines(3);
            textView.setTextColor(Color.parseColor("#37474f"));
            textView.setTextSize(ResourceUtil.getTextSizeForResolution(16));
            textView.setGravity(Gravity.CENTER);
            textView.setText(primarySecondaryStack.pop());
            ResourceUtil.setBackgroundCompat(textView, ResourceUtil.createColorStateDrawable("#e8f5e9"
                    , "#e8f5e9", 10));
            // Recorded so the audio completion callback can reach it.
            priSecCellTextViewList.add(textView);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(472),
                    ResourceUtil.getPixelsForDpX(64));
            params.gravity = Gravity.CENTER;
            params.setMargins(ResourceUtil.getDpAsPixelX(5), 0, 0, 0);
            textView.setLayoutParams(params);

            dragAbleLayout.addView(textView);

            if (!useOnTouch) textView.setOnTouchListener(this);

        }


    }

    /**
     * Looks up the views by id, styles the shadow and column headers, stores the drop and drag
     * layouts, and shows the first pair.
     */
    private void initView() {
        ImageView imgShadowLine = (ImageView) findViewById(R.id.img_shadow_line);

        tvRightWrong = (TextView) findViewById(R.id.tv_right_wrong);

        gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", imgShadowLine,
                GradientDrawable.Orientation.TOP_BOTTOM);

        RelativeLayout rlAsexual = (RelativeLayout) findViewById(R.id.rl_asexual_parent);
        RelativeLayout rlSexual = (RelativeLayout) findViewById(R.id.rl_sexual_parent);

        ResourceUtil.setBackgroundCompat(rlAsexual, ResourceUtil.createColorStateDrawable("#37474f"
                , "#37474f", 14));
        ResourceUtil.setBackgroundCompat(rlSexual, ResourceUtil.createColorStateDrawable("#37474f"
                , "#37474f", 14));

        // Only these two layouts get drop listeners; onDrag tells them apart by id, with the
        // asexual id used as the primary column.
        llPrimaryDropLayout = (LinearLayout) findViewById(R.id.ll_asexual_drop_layout);
        llSecondaryDropLayout = (LinearLayout) findViewById(R.id.ll_sexual_drop_layout);

        llDragParentLayout = (LinearLayout) findViewById(R.id.ll_drag_parent_layout);

        // Passing true defers the touch listeners to the audio completion callback.
        createAndAddTextView(llDragParentLayout, true);
        createAndAddTextView(llDragParentLayout, true);
    }

    private void loadContainer() {
        addPrimarySecondaryCellData();
        initView();

    }

    public static void playWellDoneSound(Context context) {
        ResourceUtil.playAudio("cbse_g07_s02_l14_welldone");
    }


    @TargetApi(16)
    public void gradientStartToEndColorForShadow(String startColorHex, String endColorHex,
                                                 View view, GradientDrawable.Orientation gradientOrientation) {
        // Color.parseColor throws IllegalArgumentException for a malformed colour string.
        ViewHelper.setGradientBackground(gradientOrientation, new int[]{Color.parseColor(startColorHex),
                Color.parseColor(endColorHex)}, view);
    }

    /**
     * Drop listener shared by both drop layouts. On each drop it empties the drag area of the
     * current pair, scores the drop, and posts feedback and the next pair through Handlers on this
     * thread's looper.
     */
    @Override
    public boolean onDrag(final View dropArea, DragEvent event) {

        // Handles each of the expected events
        final View dragLayout = (View) event.getLocalState();
        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:

                // Determines if this View can accept the dragged data
                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    return true;
                }

                return false;

            case DragEvent.ACTION_DRAG_LOCATION:
                return true;

            case DragEvent.ACTION_DRAG_ENTERED:
                return true;

            case DragEvent.ACTION_DRAG_EXITED:
                return true;

            case DragEvent.ACTION_DROP:

                // Height in dp for a placed cell.
                int intheightTextCounter = 61;

                // Remove drag layout from original parent layout
                ViewGroup viewGroup = (ViewGroup) dragLayout.getParent();
                // A cell is touchable only while it sits in llDragParentLayout, so this removes it
                // from there; viewGroup is then reused for the partner.
                viewGroup.removeView(dragLayout);


                // Remove layout from llDragParentLayout(Drag and drop parent main parent layout)

                final View secondLayout = llDragParentLayout.getChildAt(0);

                // After that removal the pair's other cell is child 0; it is taken out as well and
                // placed automatically in the other column.
                viewGroup.removeView(secondLayout);

                final LinearLayout bottomLinearLayout = (LinearLayout) dropArea;

                String textDragableLayout = ((TextView) dragLayout).getText().toString();

                // Pairs share an index, so both cells of the pair whose statements contain
                // "Involves conversion" get 68 dp; every other pair gets 61 dp.
                if (textDragableLayout.contains("Involves conversion")) {
                    intheightTextCounter = 68;
                } else {
                    intheightTextCounter = 61;
                }

                // For added in Dropable Area
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(472),
                        ResourceUtil.getPixelsForDpX(intheightTextCounter));
                params.topMargin = ResourceUtil.getPixelsForDpX(2);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                dragLayout.setLayoutParams(params);
                // Placed cells lose their touch listener so they cannot be dragged again.
                dragLayout.setOnTouchListener(null);

                bottomLinearLayout.addView(dragLayout);

                // For Draggable Area

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(472),
                        ResourceUtil.getPixelsForDpX(intheightTextCounter));
                params1.topMargin = ResourceUtil.getPixelsForDpX(2);
                params1.gravity = Gravity.CENTER_HORIZONTAL;
                secondLayout.setLayoutParams(params);
                secondLayout.setOnTouchListener(null);

                // The partner always goes to the column that was not chosen.
                if (dropArea.getId() == R.id.ll_asexual_drop_layout) {
                    llSecondaryDropLayout.addView(secondLayout);
                } else {
                    llPrimaryDropLayout.addView(secondLayout);
                }

                // Set text and check box background

                if (dropArea.getId() == R.id.ll_asexual_drop_layout) {

                    // Only the dragged text is checked; since each pair has one statement from
                    // each list, a right drop also places the partner right.
                    if (primaryCellArrayList.contains(((TextView) dragLayout).getText().toString())) {

                        // For Right
                        ResourceUtil.setBackgroundCompat(dragLayout, ResourceUtil.createColorStateDrawable("#2f7d32"
                                , "#2f7d32", 10));
                        ResourceUtil.setBackgroundCompat(secondLayout, ResourceUtil.createColorStateDrawable("#2f7d32"
                                , "#2f7d32", 10));

                        // For right sound effect
                        ResourceUtil.playAudio("cbse_g07_s02_l14_positive_sfx");

                        (new Handler())
                                .postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // One second later the green changes to the light fill and
                                        // the text darkens; the pair stays in its columns.
                                        ResourceUtil.setBackgroundCompat(dragLayout, ResourceUtil.createColorStateDrawable("#e9f5e9"
                                                , "#e9f5e9", 10));
                                        ResourceUtil.setBackgroundCompat(secondLayout, ResourceUtil.createColorStateDrawable("#e9f5e9"
                                                , "#e9f5e9", 10));

                                        ((TextView) dragLayout).setTextColor(Color.parseColor("#3a4750"));
                                        ((TextView) secondLayout).setTextColor(Color.parseColor("#3a4750"));
                                    }
                                }, 1000);

                    } else {

                        // WRONG
                        ResourceUtil.setBackgroundCompat(dragLayout, ResourceUtil.createColorStateDrawable("#ff1844"
                                , "#ff1844", 10));
                        ResourceUtil.setBackgroundCompat(secondLayout, ResourceUtil.createColorStateDrawable("#ff1844"
                                , "#ff1844", 10));

                        // For wrong sound effect
                        ResourceUtil.playAudio("cbse_g07_s02_l14_negative_sfx");

                        (new Handler())
                                .postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // After 500 ms, before the refill at 1000 ms, both cells
                                        // leave the columns and their texts return to the bottom
                                        // of the stack. The pair therefore comes back only after
                                        // all other pairs, or at once if it was the last one.
                                        bottomLinearLayout.removeView(dragLayout);
                                        if (dropArea.getId() == R.id.ll_asexual_drop_layout) {
                                            llSecondaryDropLayout.removeView(secondLayout);
                                        } else {
                                            llPrimaryDropLayout.removeView(secondLayout);
                                        }

                                        // Inserting at index 0 of a Stack puts the text under
                                        // everything; the partner ends lowest, so the dragged text
                                        // pops before it.
                                        primarySecondaryStack.add(0, ((TextView) dragLayout).getText().toString());
                                        primarySecondaryStack.add(0, ((TextView) secondLayout).getText().toString());
                                    }
                                }, 500);
                    }

                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // False attaches touch listeners at once because the audio callback
                            // has already run. Example: when the last pair is dropped right, the
                            // stack is empty, both calls add nothing, the drag area has zero
                            // children, and the well-done text and sound follow.
                            createAndAddTextView(llDragParentLayout, false);
                            createAndAddTextView(llDragParentLayout, false);

                            if (llDragParentLayout.getChildCount() == 0) {
                                tvRightWrong.setVisibility(View.VISIBLE);
                                tvRightWrong.setText("Well Done !");
                                playWellDoneSound(context);
                            }
                        }
                    }, 1000);

                } else if (dropArea.getId() == R.id.ll_sexual_drop_layout) {

                    // Same scoring as the primary branch, checked against the secondary list.
                    if (secondaryCellArrayList.contains(((TextView) dragLayout).getText().toString())) {
                        // for right
                        ResourceUtil.setBackgroundCompat(dragLayout, ResourceUtil.createColorStateDrawable("#2f7d32"
                                , "#2f7d32", 10));
                        ResourceUtil.setBackgroundCompat(secondLayout, ResourceUtil.createColorStateDrawable("#2f7d32"
                                , "#2f7d32", 10));

                        // For right sound effect
                        ResourceUtil.playAudio("cbse_g07_s02_l14_positive_sfx");

                        (new Handler())
                                .postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ResourceUtil.setBackgroundCompat(dragLayout, ResourceUtil.createColorStateDrawable("#e9f5e9"
                                                , "#e9f5e9", 10));
                                        ResourceUtil.setBackgroundCompat(secondLayout, ResourceUtil.createColorStateDrawable("#e9f5e9"
                                                , "#e9f5e9", 10));


                                        ((TextView) dragLayout).setTextColor(Color.parseColor("#3a4750"));
                                        ((TextView) secondLayout).setTextColor(Color.parseColor("#3a4750"));
                                    }
                                }, 1000);


                    } else {

                        // For WRONG
                        ResourceUtil.setBackgroundCompat(dragLayout, ResourceUtil.createColorStateDrawable("#ff1844"
                                , "#ff1844", 10));
                        ResourceUtil.setBackgroundCompat(secondLayout, ResourceUtil.createColorStateDrawable("#ff1844"
                                , "#ff1844", 10));

                        // For wrong sound effect
                        ResourceUtil.playAudio("cbse_g07_s02_l14_negative_sfx");

                        (new Handler())
                                .postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        bottomLinearLayout.removeView(dragLayout);
                                        if (dropArea.getId() == R.id.ll_asexual_drop_layout) {
                                            llSecondaryDropLayout.removeView(secondLayout);
                                        } else {
                                            llPrimaryDropLayout.removeView(secondLayout);
                                        }


                                        primarySecondaryStack.add(0, ((TextView) dragLayout).getText().toString());
                                        primarySecondaryStack.add(0, ((TextView) secondLayout).getText().toString());
                                    }
                                }, 500);

                    }

                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            createAndAddTextView(llDragParentLayout, false);
                            createAndAddTextView(llDragParentLayout, false);

                            if (llDragParentLayout.getChildCount() == 0) {
                                tvRightWrong.setVisibility(View.VISIBLE);
                                tvRightWrong.setText("Well Done !");
                                playWellDoneSound(context);
                            }
                        }
                    }, 1000);

                } else {
                    // A drop on any other view is accepted with no scoring or refill.
                    return true;
                }

                return true;

            // The drag is over; nothing is reset here.
            case DragEvent.ACTION_DRAG_ENDED:

                event.getResult();
                return true;

            default:
                return false;
        }
    }

    /**
     * Starts a drag on the first touch of a cell with an empty plain-text clip, which the drop
     * layouts accept in ACTION_DRAG_STARTED. Returning true consumes the down event; other actions
     * are left unhandled.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""),
                    view, 0);

            return true;
        } else {
            return false;
        }
    }

}
