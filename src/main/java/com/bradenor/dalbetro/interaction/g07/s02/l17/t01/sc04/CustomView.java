/*
 * Builds a sorting activity in which twenty-four image names are shuffled and split twelve and
 * twelve into two grids. The user long-presses an item and drops it on another to swap the two,
 * within a grid or across grids. Each grid's adapter binds backgrounds from the shared name lists
 * and reads the shared checkAns mode: it either marks each item against the fixed answer keys or
 * shows the keys themselves. Both grids stay disabled until the intro audio completes. The submit
 * button works only after the first drag starts, and its touch handler then alternates between
 * checking the user's grids and showing the keys.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l17.t01.sc04;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomView extends DisposableRelativeLayout {

    public Context myCtx;
    public RelativeLayout rootContainer;

    public GridView forestGridLayout, nonforestGridLayout;
    public Button submitBtn;

    /**
     * Every name in play: twenty distinct names plus four copies of one filler name, shuffled once
     * and then split between the two user lists.
     */
    public ArrayList<String> imageList;
    /**
     * Answer key for the first grid; together with the second key it covers the twenty distinct
     * names, and filler names appear in neither.
     */
    public ArrayList<String> corForestImageList;
    public ArrayList<String> corNonForestImageList;
    /**
     * Names currently shown in the first grid, in grid order; drops rewrite entries in place, so
     * the size stays at twelve.
     */
    public ArrayList<String> userForestImageList;
    /**
     * One flag per position of the first grid, written only while views are bound; filler
     * positions become true on any bind, and others are evaluated only in check mode.
     */
    public ArrayList<Boolean> userForestIsCorrectList;
    public ArrayList<Boolean> userNonForestIsCorrectList;
    public ArrayList<String> userNonForestImageList;

    public RelativeLayout forestLayout;
    public RelativeLayout nonforestLayout;

    public MyCustomGridAdapter userForestAdapter;
    public MyCustomGridAdapter userNonForestAdapter;

    /**
     * Display mode read by getView: 0 while sorting, 1 after checking the user's grids, 2 while
     * the answer keys are shown.
     */
    public int checkAns = 0;
    /**
     * Submit state: 1 before the first press, then alternating between 2 (the next press shows the
     * keys) and 3 (the next press checks again).
     */
    public int butVar = 1;
    /**
     * Applied to every item on bind; once it is false, items stop taking long-clicks, so no new
     * drag can start.
     */
    public boolean isGridItemEnabled = true;
    /**
     * Source of the drag in progress, together with dragPosition; it is written on long-click and
     * read on drop as a single shared pair.
     */
    public boolean isClickForest;
    public int dragPosition;

    /**
     * Guards the one-time setup of the submit button on the first long-click.
     */
    public Boolean isDragedOnce = false;

    /**
     * The context must be an Activity, because the adapters cast it.
     */
    public CustomView(Context context) {
        super(context);
        this.myCtx = context;

        LayoutInflater mInflater = (LayoutInflater) myCtx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.cbse_g07_s02_l17_t01_sc04, null);
        this.addView(rootContainer);
        ResourceUtil.forceGcAndNotify();
        loadContainer();
    }

    private void loadContainer() {

        gradientStartToEndColorForShadow(findViewById(R.id.headshwimgview),
                GradientDrawable.Orientation.TOP_BOTTOM);
        gradientStartToEndColorForShadow(findViewById(R.id.forestheadshwimgview),
                GradientDrawable.Orientation.TOP_BOTTOM);
        gradientStartToEndColorForShadow(findViewById(R.id.nonforestheadshwimgview),
                GradientDrawable.Orientation.TOP_BOTTOM);
        gradientStartToEndColorForShadow(findViewById(R.id.bottomshwimgview),
                GradientDrawable.Orientation.TOP_BOTTOM);

        gradientStartToEndColorForShadow(findViewById(R.id.devidershwimgview),
                GradientDrawable.Orientation.LEFT_RIGHT);

        forestLayout = (RelativeLayout) findViewById(R.id.forestLayout);
        nonforestLayout = (RelativeLayout) findViewById(R.id.nonforestLayout);

        imageList = new ArrayList<String>();
        corForestImageList = new ArrayList<String>();
        corNonForestImageList = new ArrayList<String>();
        userForestImageList = new ArrayList<String>();
        userForestIsCorrectList = new ArrayList<Boolean>();
        userNonForestIsCorrectList = new ArrayList<Boolean>();
        userNonForestImageList = new ArrayList<String>();

        imageList.add("l17_t1_4_1");
        imageList.add("l17_t1_4_2");
        imageList.add("l17_t1_4_3");
        imageList.add("l17_t1_4_4");
        imageList.add("l17_t1_4_5");
        imageList.add("l17_t1_4_6");
        imageList.add("l17_t1_4_7");
        imageList.add("l17_t1_4_8");
        imageList.add("l17_t1_4_9");
        imageList.add("l17_t1_4_10");
        imageList.add("l17_t1_4_11");
        imageList.add("l17_t1_4_12");
        imageList.add("l17_t1_4_13");
        imageList.add("l17_t1_4_14");
        imageList.add("l17_t1_4_15");
        imageList.add("l17_t1_4_16");
        imageList.add("l17_t1_4_17");
        imageList.add("l17_t1_4_18");
        imageList.add("l17_t1_4_19");
        imageList.add("l17_t1_4_20");
        imageList.add("l17_t1_4_46");
        imageList.add("l17_t1_4_46");
        imageList.add("l17_t1_4_46");
        imageList.add("l17_t1_4_46");

        // Shuffling before the split gives each grid a random starting mix.
        Collections.shuffle(imageList);

        corForestImageList.add("l17_t1_4_2");
        corForestImageList.add("l17_t1_4_9");
        corForestImageList.add("l17_t1_4_6");
        corForestImageList.add("l17_t1_4_18");
        corForestImageList.add("l17_t1_4_16");
        corForestImageList.add("l17_t1_4_12");
        corForestImageList.add("l17_t1_4_5");
        corForestImageList.add("l17_t1_4_7");
        corForestImageList.add("l17_t1_4_17");
        corForestImageList.add("l17_t1_4_1");

        corNonForestImageList.add("l17_t1_4_14");
        corNonForestImageList.add("l17_t1_4_11");
        corNonForestImageList.add("l17_t1_4_8");
        corNonForestImageList.add("l17_t1_4_4");
        corNonForestImageList.add("l17_t1_4_19");
        corNonForestImageList.add("l17_t1_4_3");
        corNonForestImageList.add("l17_t1_4_13");
        corNonForestImageList.add("l17_t1_4_20");
        corNonForestImageList.add("l17_t1_4_10");
        corNonForestImageList.add("l17_t1_4_15");

        // With 24 names the split index is 12: positions 0-11 go to the first grid and 12-23 to
        // the second, each with a false flag, so each flag list matches its name list in size.
        int currentListSize = imageList.size();
        int secondListIndx = currentListSize / 2;

        for (int i = 0; i < secondListIndx; i++) {
            userForestImageList.add(imageList.get(i));
            userForestIsCorrectList.add(false);
        }

        for (int i = secondListIndx; i < currentListSize; i++) {
            userNonForestImageList.add(imageList.get(i));
            userNonForestIsCorrectList.add(false);
        }

        userForestAdapter = new MyCustomGridAdapter((Activity) myCtx,
                userForestImageList, true);
        userNonForestAdapter = new MyCustomGridAdapter((Activity) myCtx,
                userNonForestImageList, false);

        forestGridLayout = (GridView) findViewById(R.id.forestGridLayout);
        // Both grids stay disabled until the intro narration completes, as set by the listener
        // below.
        forestGridLayout.setEnabled(false);
        forestGridLayout.setVerticalSpacing(ResourceUtil.getDpAsPixelX(3));
        nonforestGridLayout = (GridView) findViewById(R.id.nonforestGridLayout);
        nonforestGridLayout.setEnabled(false);
        nonforestGridLayout.setVerticalSpacing(ResourceUtil.getDpAsPixelX(3));
        forestGridLayout.setAdapter(userForestAdapter);
        nonforestGridLayout.setAdapter(userNonForestAdapter);


        submitBtn = (Button) findViewById(R.id.submitBtn);
        // The pressed image is set first and then replaced by the normal one; the touch handler
        // switches between these two on press and release.
        ResourceUtil.setBackgroundCompat(submitBtn, new BitmapDrawable(
                getResources(), ResourceUtil.getPngBitmap("l17_t1_4_43")));
        // Enabled by the first long-click, which also installs the touch handler.
        submitBtn.setEnabled(false);

        ResourceUtil.setBackgroundCompat(submitBtn, new BitmapDrawable(
                getResources(), ResourceUtil.getPngBitmap("l17_t1_4_44")));

        ResourceUtil.playAudio("cbse_g07_s02_l17_t1_4",
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        forestGridLayout.setEnabled(true);
                        nonforestGridLayout.setEnabled(true);
                    }
                });
    }

    /**
     * Binds one name list to a grid; isForest selects which flag list and answer key getView uses.
     * The same class serves the user's lists and, in showAnswer, the answer keys.
     */
    public class MyCustomGridAdapter extends BaseAdapter {
        public Activity mContext;
        public LayoutInflater mLayoutInflater = null;
        public ArrayList<String> imageList;
        public boolean isForest;
        /**
         * Keeps the well-done sound to one play across both grids.
         */
        public boolean firstTime = true;

        public MyCustomGridAdapter(Activity appCtx,
                                   ArrayList<String> imageList, boolean isForest) {
            super();
            this.mContext = appCtx;
            this.imageList = imageList;
            this.isForest = isForest;
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Views are recycled, so each bind installs fresh listeners that carry the current
         * position and grid, and then marks the item according to checkAns.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyListViewHolder myHolder = null;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        R.layout.cbse_g07_s02_l17_t01_sc04listitem, null);
                myHolder = new MyListViewHolder(convertView);
                convertView.setTag(myHolder);
            } else
                myHolder = (MyListViewHolder) convertView.getTag();


            ResourceUtil.setBackgroundCompat(myHolder.imageLayout, new BitmapDrawable(
                    getResources(), ResourceUtil.getPngBitmap(imageList.get(position))));

            myHolder.imageLayout
                    .setOnLongClickListener(new MyDragTouchListener(position,
                            isForest));
            myHolder.imageLayout.setOnDragListener(new MyDragListener(
                    position, isForest));

            // Reapplied on every bind, which is how makeAllImageNonEnabled locks items after the
            // first submit.
            myHolder.imageLayout.setEnabled(isGridItemEnabled);

            // Filler names belong to neither key, so they count as right in whichever grid they
            // sit.
            if (imageList.get(position).equalsIgnoreCase("l17_t1_4_45") || imageList.get(position).equalsIgnoreCase("l17_t1_4_46")) {
                if (isForest)
                    userForestIsCorrectList.set(position, true);
                else
                    userNonForestIsCorrectList.set(position, true);
            } else if (isForest) {
                // In check mode an item is right only if its name is in this grid's key; for
                // example, in the first grid l17_t1_4_2 gets the right-answer image and
                // l17_t1_4_14 gets the other one.
                if (checkAns == 1) {
                    if (corForestImageList.contains(imageList.get(position))) {
                        userForestIsCorrectList.set(position, true);
                        ResourceUtil.setBackgroundCompat(myHolder.checkimageView, new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("l17_t1_4_42")));
                    } else {
                        userForestIsCorrectList.set(position, false);
                        ResourceUtil.setBackgroundCompat(myHolder.checkimageView, new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("l17_t1_4_41")));
                    }
                } else if (checkAns == 2) {
                    ResourceUtil.setBackgroundCompat(myHolder.checkimageView, new BitmapDrawable(
                            getResources(), ResourceUtil.getPngBitmap("l17_t1_4_42")));
                }

            } else {
                if (checkAns == 1) {
                    if (corNonForestImageList.contains(imageList.get(position))) {
                        userNonForestIsCorrectList.set(position, true);
                        ResourceUtil.setBackgroundCompat(myHolder.checkimageView, new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("l17_t1_4_42")));
                    } else {
                        userNonForestIsCorrectList.set(position, false);
                        ResourceUtil.setBackgroundCompat(myHolder.checkimageView, new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("l17_t1_4_41")));
                    }
                } else if (checkAns == 2) {
                    ResourceUtil.setBackgroundCompat(myHolder.checkimageView, new BitmapDrawable(
                            getResources(), ResourceUtil.getPngBitmap("l17_t1_4_42")));
                }
            }

            // Flags change only as positions are bound, so the sound plays only once every
            // position of both grids has been bound as right in check mode; clearing firstTime on
            // both adapters stops a second play from either grid.
            if (checkAns == 1) {
                if (!userForestIsCorrectList.contains(false)
                        && !userNonForestIsCorrectList.contains(false)) {
                    if (firstTime) {
                        ResourceUtil.playAudio("cbse_g07_s02_l17_welldone");
                        userForestAdapter.firstTime = false;
                        userNonForestAdapter.firstTime = false;
                    }
                }
            }
            return convertView;
        }

        /**
         * Caches the two child views of an item so recycled views skip the lookups.
         */
        class MyListViewHolder {
            public RelativeLayout imageLayout;
            public ImageView checkimageView;

            public MyListViewHolder(View view) {
                imageLayout = (RelativeLayout) view.findViewById(R.id.listItemlayout);
                checkimageView = (ImageView) view.findViewById(R.id.checkimageView);

            }
        }
    }

    /**
     * Drop target on every grid item; it keeps its own position and grid, while the source comes
     * from the shared dragPosition and isClickForest.
     */
    class MyDragListener implements OnDragListener {
        public int targetposition;
        public boolean istargetForest;

        public MyDragListener(int position, boolean isForest) {
            targetposition = position;
            istargetForest = isForest;
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // Dropped: swap backgrounds and image names of dragged item and drop target
                    RelativeLayout dropTarget = (RelativeLayout) v;
                    RelativeLayout dragItem = (RelativeLayout) event
                            .getLocalState();
                    // Swapping the backgrounds directly updates the screen without a rebind.
                    Drawable target = dropTarget.getBackground();
                    Drawable source = dragItem.getBackground();

                    ResourceUtil.setBackgroundCompat(dragItem, target);
                    ResourceUtil.setBackgroundCompat(dropTarget, source);

                    // The names are swapped in the backing lists too, so later binds and checks
                    // see the new layout. For example, dragging from first-grid position 3 onto
                    // second-grid position 5 swaps userForestImageList[3] and
                    // userNonForestImageList[5], and dropping an item on itself changes nothing.
                    // The flags are not swapped, because check mode recomputes them from the
                    // names.
                    String draggedImage;
                    if (isClickForest)
                        draggedImage = userForestImageList.get(dragPosition);
                    else
                        draggedImage = userNonForestImageList.get(dragPosition);
                    String targetImage;
                    if (istargetForest)
                        targetImage = userForestImageList.get(targetposition);
                    else
                        targetImage = userNonForestImageList.get(targetposition);
                    if (isClickForest)
                        userForestImageList.set(dragPosition, targetImage);
                    else
                        userNonForestImageList.set(dragPosition, targetImage);

                    if (istargetForest)
                        userForestImageList.set(targetposition, draggedImage);
                    else
                        userNonForestImageList.set(targetposition, draggedImage);

                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            // Returning true, including for ACTION_DRAG_STARTED, keeps this view receiving the
            // later events of the drag, among them the drop.
            return true;
        }
    }

    /**
     * Starts a drag from a grid item and passes the item view as local state, so the drop handler
     * can swap its background.
     */
    private final class MyDragTouchListener implements OnLongClickListener {
        public int position;
        public boolean onClickisForest;

        public MyDragTouchListener(int position,
                                   boolean onClickisForest) {
            this.position = position;
            this.onClickisForest = onClickisForest;
        }

        @Override
        public boolean onLongClick(View view) {
            // On the first drag only, enables the submit button and installs its handler.
            if (!isDragedOnce) {
                submitBtn.setEnabled(true);

                submitBtn.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent me) {
                        switch (me.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ResourceUtil.setBackgroundCompat(submitBtn, new BitmapDrawable(
                                        getResources(), ResourceUtil.getPngBitmap("l17_t1_4_43")));
                                break;
                            case MotionEvent.ACTION_UP:
                                ResourceUtil.setBackgroundCompat(submitBtn, new BitmapDrawable(
                                        getResources(), ResourceUtil.getPngBitmap("l17_t1_4_44")));
                                // On release, the first press locks the items and falls through to
                                // checking (1 to 2). The next press shows the keys (2 to 3), and
                                // the one after falls through to checking again (3 to 2), so later
                                // presses alternate. Any other value is ignored.
                                if (butVar == 1) {
                                    makeAllImageNonEnabled();
                                } else if (butVar == 2) {
                                    submitBtn.setText("MY ANSWER");
                                    showAnswer();
                                    butVar = 3;
                                    return true;
                                } else if (butVar != 3) {
                                    return true;
                                }
                                submitBtn.setText("SHOW ANSWER");
                                checkAnswer();
                                butVar = 2;
                                break;
                        }
                        return true;
                    }
                });
                isDragedOnce = true;
            }
            // The source is recorded here for MyDragListener, which reads it on drop.
            dragPosition = position;
            isClickForest = onClickisForest;
            ClipData data = ClipData.newPlainText("", "");

            ViewHelper.startDragWithShadow(view, data, view, 0, 0);
            return true;
        }
    }

    /**
     * Check mode needs every item rebound, so the adapters are detached and reattached, making
     * each grid rebuild its views and rerun getView with checkAns at 1.
     */
    private void checkAnswer() {
        checkAns = 1;
        forestGridLayout.setAdapter(null);
        nonforestGridLayout.setAdapter(null);
        forestGridLayout.setAdapter(userForestAdapter);
        nonforestGridLayout.setAdapter(userNonForestAdapter);
    }

    /**
     * getView reads the flag, and notifying both adapters rebinds their items with it.
     */
    private void makeAllImageNonEnabled() {
        isGridItemEnabled = false;
        userForestAdapter.notifyDataSetChanged();
        userNonForestAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the user's grids with fresh adapters over the answer keys. The user adapters and
     * lists are kept, so checkAnswer can restore them. The keys hold no filler names, so in this
     * mode getView only sets images and never writes the flag lists.
     */
    private void showAnswer() {
        checkAns = 2;
        MyCustomGridAdapter corForestAdapter = new MyCustomGridAdapter((Activity) myCtx,
                corForestImageList, true);
        MyCustomGridAdapter correctNonforestAdapter = new MyCustomGridAdapter(
                (Activity) myCtx, corNonForestImageList, false);

        forestGridLayout.setAdapter(null);
        nonforestGridLayout.setAdapter(null);

        forestGridLayout.setAdapter(corForestAdapter);
        nonforestGridLayout.setAdapter(correctNonforestAdapter);
    }

    /**
     * Fills a shadow strip with a two-stop gradient in the given direction, from opaque dark gray
     * to a mostly transparent black.
     */
    public void gradientStartToEndColorForShadow(View shadowView,
                                                 GradientDrawable.Orientation dir) {
        int startColor = Color.parseColor("#4c4c4c");
        int endColor = Color.parseColor("#1a000000");
        int[] colorStartToEnd = new int[]{startColor, endColor};
        GradientDrawable gd = new GradientDrawable(dir, colorStartToEnd);
        ResourceUtil.setBackgroundCompat(shadowView, gd);
    }
}
