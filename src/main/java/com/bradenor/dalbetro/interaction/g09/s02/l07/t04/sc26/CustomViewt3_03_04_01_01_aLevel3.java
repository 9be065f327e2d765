/*
 * Shows ten answer cells in shuffled order, and the user reorders them by dragging one cell onto
 * another, which swaps their texts, until they follow sCheeseCorrectPage3Strings. Two seconds
 * after construction the show-answer listener is wired. Clicking it scores each cell against the
 * answer at the same index, colours the cells and the two banners, and only then attaches the
 * replay listener. Replay builds a new instance of this level through ViewGenerator2 and nests it
 * in place of the current content. Unlike level 2 there is no play-next button; show-answer and
 * replay are the only listeners set up here.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc26;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Level 3 of the drag-and-drop matching quiz: the shuffled answers have to be
 * dragged into the order of {@link #sCheeseCorrectPage3Strings}.
 */

public class CustomViewt3_03_04_01_01_aLevel3 extends DisposableRelativeLayout {

    public LayoutInflater inflator;
    public RelativeLayout rootContainer;
    public int mydragPosition = 0;
    /**
     * Starts at 10 and gains one per correct cell when the answer is shown, so 20 is the only full
     * score for ten cells. A replayed instance starts again at 10.
     */
    public int counter = 10;
    public Context ctx;
    public GridView mygridview;
    public CustomAdapter myadaptor;
    /**
     * Same ten strings as the answer array, including two copies of "Lay eggs with hard cover on
     * land". Drags swap cell texts but never reorder this list.
     */
    public ArrayList<String> list;
    /**
     * Holds the ViewGenerator2 made by the latest replay, which builds a new instance of this
     * class.
     */
    public ViewGenerator2 viewLevel2;

    /**
     * "Lay eggs with hard cover on land" appears at indices 5 and 7, so either copy counts as
     * correct in either slot.
     */
    public static final String[] sCheeseCorrectPage3Strings = {
            "Exoskeleton of scales and gills",
            "Lay eggs in water",
            "Mucus gland in skin",
            "Lay eggs in water or on land",
            "Exoskeleton of hard shell, horny scales or plates",
            "Lay eggs with hard cover on land",
            "Exoskeleton made from feathers",
            "Lay eggs with hard cover on land",
            "Exoskeleton has hairs, sweat and oil glands",
            "Produce living young ones"

    };

    public Handler handler1;
    public Runnable runnableShow;
    public TextView showandbtn, replayBtnTxtVw, leftGrayTxtVw, topGrayTxtVw;
    public ScreenBrowseActivity screenBrowseCtx;


    public CustomViewt3_03_04_01_01_aLevel3(final ScreenBrowseActivity screenBrowseCtx) {
        super(screenBrowseCtx);
        inflator = (LayoutInflater) screenBrowseCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added as this layout's only child. Replay later removes it
        // with removeAllViews.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_01_01_alevel3, null);
        addView(rootContainer);
        this.screenBrowseCtx = screenBrowseCtx;

        mygridview = (GridView) findViewById(R.id.gridview1level3);
        mygridview.setColumnWidth(ResourceUtil.getDpAsPixelX(393));
        mygridview.setHorizontalSpacing(ResourceUtil.getDpAsPixelX(1));
        mygridview.setVerticalSpacing(ResourceUtil.getDpAsPixelX(1));
        list = new ArrayList<String>();
        list.add("Produce living young ones");
        list.add("Exoskeleton has hairs, sweat and oil glands");
        list.add("Lay eggs in water");
        list.add("Lay eggs with hard cover on land");
        list.add("Lay eggs in water or on land");
        list.add("Mucus gland in skin");
        list.add("Lay eggs with hard cover on land");
        list.add("Exoskeleton of scales and gills");
        list.add("Exoskeleton of hard shell, horny scales or plates");
        list.add("Exoskeleton made from feathers");

        // Shuffled once per instance, before the adapter is created, so the grid first appears in
        // random order, which may by chance already be correct.
        Collections.shuffle(list);

        ctx = screenBrowseCtx;
        myadaptor = new CustomAdapter(ctx, list);
        mygridview.setAdapter(myadaptor);
        showandbtn = (TextView) findViewById(R.id.tvShowmyans1level33);
        replayBtnTxtVw = (TextView) findViewById(R.id.tvReplay1level33);
        leftGrayTxtVw = (TextView) findViewById(R.id.tvleftgrey11level3);
        topGrayTxtVw = (TextView) findViewById(R.id.tvtopgrey11level3);

        // Until this runs two seconds after construction, the show-answer button has no listener
        // from this class.
        runnableShow = new Runnable() {
            public void run() {
                showandbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Relies on all ten cells being laid out as children from position 0,
                        // because getChildAt indexes only the children currently present, counting
                        // from the first visible one.
                        for (int i = 0; i < list.size(); i++) {
                            View myview = mygridview.getChildAt(i);
                            // The cell layout used by the adapter must give its text view the id
                            // namelevel3, or this lookup finds nothing.
                            TextView tvlevel3 = (TextView) myview.findViewById(R.id.namelevel3);
                            // The match ignores case. Example: if only the cells at 0 and 9 are
                            // swapped, eight cells match, counter ends at 18, and both banners get
                            // #bc0404.
                            if (tvlevel3.getText().toString()
                                    .equalsIgnoreCase(sCheeseCorrectPage3Strings[i])) {
                                tvlevel3.setBackgroundColor(Color.parseColor("#43a047"));
                                counter++;
                            } else {
                                tvlevel3.setBackgroundColor(Color.parseColor("#bc0404"));
                            }
                            // A disabled cell no longer has its OnTouchListener called, so no drag
                            // can start after scoring.
                            tvlevel3.setEnabled(false);
                        }
                        // With the button no longer clickable, the tally runs once per instance
                        // and counter cannot pass 20.
                        showandbtn.setClickable(false);
                        // counter starts at 10, so 20 means every answer is in place
                        if (counter == 20) {
                            leftGrayTxtVw.setBackgroundColor(Color.parseColor("#43a047"));
                            topGrayTxtVw.setBackgroundColor(Color.parseColor("#43a047"));
                        }
                        else {
                            leftGrayTxtVw.setBackgroundColor(Color.parseColor("#bc0404"));
                            topGrayTxtVw.setBackgroundColor(Color.parseColor("#bc0404"));
                        }

                        // The replay view is handed 0, the value of View.VISIBLE, together with
                        // the tally text.
                        ViewHelper.setVisibilityAndCreateBuilder(replayBtnTxtVw, 0, "counter")
                                .append(counter)
                                .toString();
                        // The replay listener exists only after show-answer has been clicked, so
                        // replay does nothing before scoring.
                        replayBtnTxtVw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Advances only by the index the helper returns for each cell,
                                // with a step of 1, handing every cell #0277bd before the level is
                                // rebuilt.
                                for (int i = 0; i < list.size(); ) {
                                    View myview = mygridview.getChildAt(i);
                                    TextView tvlevel3 = (TextView) myview.findViewById(R.id.namelevel3);

                                    i = ViewHelper.setTextBackgroundColorSum("#0277bd", tvlevel3, i, 1);

                                }
                                // The new level-3 instance reshuffles the list and resets counter,
                                // and it is nested in this layout in place of the old content.
                                viewLevel2 = new ViewGenerator2();
                                View view = viewLevel2.getView(screenBrowseCtx);
                                removeAllViews();
                                addView(view);
                            }

                        });
                    }
                });
            }
        };

        handler1 = new Handler();
        // Handler() binds to the constructing thread's looper, so the delayed runnable touches
        // views on that same thread.
        handler1.postDelayed(runnableShow, 2000);

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * On touch-down it starts a drag carrying the touched cell as local state and records that
     * cell's grid position. Only the down event is consumed.
     */
    private final class MyTouchListener implements OnTouchListener {
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""), view, 0);
                mydragPosition = mygridview.getPositionForView(view);
                return true;
            } else
                return false;
        }
    }

    /**
     * Every cell gets this listener and it returns true for all events. Accepting DRAG_STARTED is
     * what makes each cell eligible to receive the DROP.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    class MyDragListener implements OnDragListener {

        @SuppressLint("NewApi")
        public boolean onDrag(View v, DragEvent event)
        {
            final int action = event.getAction();
            switch (event.getAction())
            {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    break;

                case DragEvent.ACTION_DROP:
                    // swap the texts of the dragged cell and the cell it was dropped on
                    View img = (View) event.getLocalState();
                    TextView name1 = (TextView) img.findViewById(R.id.namelevel3);
                    String s = (String) name1.getText();

                    TextView name2 = (TextView) v.findViewById(R.id.namelevel3);

                    name1.setText((String) name2.getText());
                    name2.setText(s);

                    img.setVisibility(View.VISIBLE);
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            return true;
        }
    }

    class CompleteListViewHolder {
        public TextView mTVItem;

        public CompleteListViewHolder(View base) {
            mTVItem = (TextView) base.findViewById(R.id.namelevel3);

        }
    }

    /**
     * Item ids are positions, and count and items read straight from the shared shuffled list.
     */
    public class CustomAdapter extends BaseAdapter {
        public LayoutInflater mLayoutInflater = null;
        public ArrayList<String> mList;
        public Context mContext;

        public CustomAdapter(Context context, ArrayList<String> list) {
            mContext = context;
            mList = list;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            // A cell is inflated, filled and given listeners only when no recycled view is
            // supplied. A recycled view is returned with whatever text and listeners it already
            // carries.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_01_01_alevel3txt, null);
                TextView textView = (TextView) view.findViewById(R.id.namelevel3);
                textView.setText(mList.get(i));
                textView.setOnTouchListener(new MyTouchListener());
                textView.setOnDragListener(new MyDragListener());
            }

            return view;
        }


    }//End customadapter


}
