/*
 * Runs a two-list ordering exercise: element names and element symbols are each shuffled into a
 * ListView, and the learner drags one row onto another row of the same list to swap their texts.
 * After each drop, both swapped rows are checked against the answer key for their positions, and
 * matching rows are coloured and counted. Touch listeners record which list a drag began in, so
 * the other list's drop handler ignores it. When both lists reach their finishing count, a
 * backdrop fades in and a well-done panel scales in.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc11;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewT5_2_blevel2 extends DisposableRelativeLayout {
	public Context ctx;
    public LayoutInflater inflator;
    public RelativeLayout rootContainer,welldoneRelT5_2_b2,backblqckT5_2b2Rel;
    public ListView mylistview,mylistview2;
    /**
     * Each touch listener stores its event in its own field and sets the other one to null. A drop
     * handler acts only when its own field is non-null, so a row dragged from one list and dropped
     * on the other list changes nothing.
     */
    public MotionEvent motionEventListview2, motionEventListview1;
    public CustomAdapter myadaptor;
    public CustomAdapter1 myadaptor1;
    public ImageView welldoneImgVw;
    public TextView showandbtn;
    public MediaPlayer mp;
    public int mydragPosition = 0;
    /**
     * Each flag is set once its counter reaches 14. The well-done animations start only when both
     * flags are true, from whichever drop finishes the second list.
     */
    public boolean listOneDone, listTwoDone;

    public DragEvent globalEvent; 

    public View dragview;
	
	
    /**
     * Starting names for the first list, copied into list and shuffled in the constructor.
     */
    public String[] strName = new String[]{"Silicon", "Carbon", "Magnesium",
			"Uranium", "Cobalt"};
	/**
	 * Answer key by position: row i counts as correct when its text equals strNameCorr[i],
	 * ignoring case.
	 */
	public String[] strNameCorr = new String[]{"Cobalt", "Carbon", "Silicon",
			"Magnesium", "Uranium"};
	/**
	 * Starting symbols for the second list, copied into list2 and shuffled in the constructor.
	 */
	public String[] strSymbol = new String[]{"U", "Si", "Mg", "C", "Co"};
	
	/**
	 * Answer key for the symbol list, compared by position in the same way as strNameCorr.
	 */
	public String[] strSymbolCorr = new String[]{"Co", "C", "Si",
			"Mg", "U"};
 
	/**
	 * These keep the shuffled order from construction. Drops swap TextView text only and never
	 * change these lists.
	 */
	public ArrayList<String> list;
    public ArrayList<String> list2;

	/**
	 * Touching a name row sets listVwOneBool and clears listVwTwoBool; touching a symbol row does
	 * the reverse. The adapters read them only when a row is first inflated. Before any touch both
	 * are false, so the rows inflated at first layout all get drag listeners.
	 */
	public boolean listVwOneBool = false,listVwTwoBool = false;
    /**
     * Both counters start at 10 and a list counts as finished at 14, so four correct placements
     * are needed (10 + 4 = 14). A row the shuffle leaves in place counts at start and is locked.
     * Every swap that leaves a row matching its key adds one, checked for both swapped rows.
     */
    public int counterlist1 = 10,counterlist2 = 10;

	/**
	 * Name-list adapter. A row is built and bound only when no recycled view is passed in. A
	 * recycled view is returned unchanged, so each row keeps whatever text the swaps left in it.
	 */
	public class CustomAdapter extends BaseAdapter {
		public ArrayList<String> mList;
		public Context mContext;
		public LayoutInflater mLayoutInflater = null;

		public CustomAdapter(Context context, ArrayList<String> list) {
			mContext = context;
			mList = list;
			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {
			View v = convertView;

			if (v == null) {
				LayoutInflater vi = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cbse_g09_s02_l03_t5_2b_level2_txtvw1, null);

				TextView itemTxtVw = (TextView) v.findViewById(R.id.nameT5_2_blevel2);
				itemTxtVw.setText(mList.get(position));
				// A row the shuffle already placed correctly is coloured and passed false as the
				// enabled flag. The constructor has already credited it to counterlist1, so
				// nothing is added here. Example: if the shuffle puts Carbon at index 1,
				// strNameCorr[1] is Carbon, so this row is marked.
				if (mList.get(position).equalsIgnoreCase(strNameCorr[position]))
					ViewHelper.setBackgroundColorAndEnabled("#017c68", itemTxtVw, false);
				
				itemTxtVw.setOnTouchListener(new MyTouchListener());
				// Rows inflated after a symbol-list drag has begun get no drop listener.
				if(!listVwTwoBool){
					itemTxtVw.setOnDragListener(new MyDragListener());	
				}
			}
			return v;
		}
	}

    /**
     * Symbol-list adapter: it mirrors CustomAdapter with its own row layout, text id, colour and
     * the strSymbolCorr key.
     */
    public class CustomAdapter1 extends BaseAdapter {
        public ArrayList<String> mList;
        public Context mContext;
        public LayoutInflater mLayoutInflater = null;

        public CustomAdapter1(Context context, ArrayList<String> list) {
            mContext = context;
            mList = list;
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                LayoutInflater vi = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.cbse_g09_s02_l03_t5_2b_level2_txtvw2, null);

                TextView itemTxtVw2 = (TextView) v.findViewById(R.id.nameT5_2_b2level2);
                itemTxtVw2.setText(mList.get(position));
				if (mList.get(position).equalsIgnoreCase(strSymbolCorr[position]))
					ViewHelper.setBackgroundColorAndEnabled("#ec407a", itemTxtVw2, false);
				
				itemTxtVw2.setOnTouchListener(new MyTouchListener1());
				
				// Rows inflated after a name-list drag has begun get no drop listener.
				if(!listVwOneBool){
					itemTxtVw2.setOnDragListener(new MyDragListener1());	
				}
				
            }
            return v;
        }
    }

	/**
	 * The touch listener records every event for the name list. Only ACTION_DOWN starts a drag and
	 * consumes the touch; any other action returns false.
	 */
	private final class MyTouchListener implements OnTouchListener {
		@Override
		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public boolean onTouch(View view, MotionEvent motionEvent) {
			motionEventListview1 = motionEvent;
			motionEventListview2 = null;

			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

				ViewHelper.newBuilderWithString("motionEvent.getX()").append(motionEvent.getX()).toString();
				ViewHelper.newBuilderWithString("motionEvent.getRawX()").append(motionEvent.getRawX()).toString();

				int[] mArr = new int[2];
				view.getLocationOnScreen(mArr);
				ViewHelper.newBuilderWithString("motionEvent").append(mArr[1]).append("&").append(mArr[1]).toString();

				dragview = (TextView)view;
				// The clip holds empty text; the drop handler finds the dragged row through
				// getLocalState instead.
				ClipData data = ClipData.newPlainText("", "");

				// The drop handler casts getLocalState() to the dragged row, so the view passed
				// here must arrive there as the local state.
				ViewHelper.startDragWithShadow(view,data,view,0);
				mydragPosition = mylistview.getPositionForView(view);
				listVwTwoBool = false;
				listVwOneBool = true;
				return true;
			} else {
				return false;
			}
		}
	}

	// Created the Drag Listener for the first List view 

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    class MyDragListener implements OnDragListener {
        /**
         * Only ACTION_DROP does any work. Every event returns true, because a view that declines
         * ACTION_DRAG_STARTED receives no further events for that drag, including the drop.
         */
        @SuppressLint("NewApi")
		@Override
        public boolean onDrag(View v, DragEvent event) {
            final int action = event.getAction();
            String draggedTvText = null;
            View draggedView = null;
            switch(action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DROP:

					if(motionEventListview1!=null){
                    draggedView = (View) event.getLocalState();
                    // The dragged view is the TextView itself, and findViewById returns a view
                    // whose own id matches, so draggedTv is that same row.
                    TextView draggedTv = (TextView) draggedView.findViewById(R.id.nameT5_2_blevel2);
                    draggedTvText = (String) draggedTv.getText();
                    TextView draggedOnTv = (TextView) v.findViewById(R.id.nameT5_2_blevel2);
						
                    // The texts of the two rows are swapped. Dropping a row onto itself writes its
                    // own text back and changes nothing.
                    draggedTv.setText((String) draggedOnTv.getText());
                    draggedOnTv.setText(draggedTvText);

                    draggedView.setVisibility(View.VISIBLE);

                        // The adapter position of the target row is used as the index into the
                        // answer key.
                        int mytempPosition = mylistview.getPositionForView(draggedOnTv);
                        String tempNameCorr = ViewHelper.newBuilderWithString("")
                                .append((String) draggedOnTv.getText()).toString();
						
                        if (tempNameCorr.equalsIgnoreCase(strNameCorr[mytempPosition])) {
                            ViewHelper.setBackgroundColorAndEnabled("#017c68", draggedOnTv,false);
                            counterlist1++;
                            String temp12 = ViewHelper.newBuilderWithString("counterlist1tdropped")
                                    .append(counterlist1).toString();
                        }
						
                        mytempPosition = mylistview.getPositionForView(draggedTv);
                        tempNameCorr = ViewHelper.newBuilderWithString("")
                                .append((String) draggedTv.getText()).toString();
                        // The identity check keeps a row dropped onto itself from being counted
                        // twice. Example: row 0 shows Silicon and row 3 shows Cobalt; dragging row
                        // 3 onto row 0 gives row 0 Cobalt, which matches strNameCorr[0] (+1). Row
                        // 3 now shows Silicon, which does not match Magnesium, so nothing is
                        // added.
                        if (draggedTv != draggedOnTv && tempNameCorr.equalsIgnoreCase(strNameCorr[mytempPosition])) {
                            ViewHelper.setBackgroundColorAndEnabled("#017c68", draggedTv,false);
                            counterlist1++;
                            String temp1234 = ViewHelper.newBuilderWithString("counterlist1draaged")
                                    .append(counterlist1).toString();
                        }
                        if (counterlist1 >= 14) {
                            TextView listTV;

                            // getChildCount covers only rows currently laid out, so rows scrolled
                            // off screen are not recoloured here.
                            for (int i = 0; i < mylistview.getChildCount(); i++) {
                                listTV = (TextView) mylistview.getChildAt(i).findViewById(R.id.nameT5_2_blevel2);
                                if (listTV != null) {
                                    ViewHelper.setBackgroundColorAndCreateBuilder("#017c68", listTV,"counterlist1B1")
                                            .append(counterlist1)
                                            .toString();
                                    listOneDone = true;
                                    if (listOneDone && listTwoDone) {
                                        // The backdrop fades from alpha 0 to 1 over 500 ms after a
                                        // 500 ms delay. The panel scales up from zero around the
                                        // pixel point (210, 80).
                                        runAnimationFade(backblqckT5_2b2Rel, 0, 1, 500, 500, 1);
                                        ZoomOut(welldoneRelT5_2_b2, 500, 210, 80, 1);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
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
     * Unlike the name-list listener, this one sets dragview and builds the clip on every event,
     * before it checks for ACTION_DOWN.
     */
    private final class MyTouchListener1 implements OnTouchListener {
        @Override
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public boolean onTouch(View view, MotionEvent motionEvent) {
            motionEventListview2 = motionEvent;
            motionEventListview1 = null;
            dragview = (TextView)view;
            ClipData data = ClipData.newPlainText("", "");

			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

				ViewHelper.newBuilderWithString("motionEvent.getRawX()").append(motionEvent.getRawX()).toString();

				ViewHelper.startDragWithShadow(view, data, view, 0);
				mydragPosition = mylistview2.getPositionForView(view);
				listVwTwoBool = true;
				listVwOneBool = false;

                return true;
			} else {
                return false;
            }
        }
    }
    

    // Created the Drag Listener for the second List view 
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    class MyDragListener1 implements OnDragListener {
        /**
         * Mirrors MyDragListener for the symbol list, using strSymbolCorr, the pink colour and
         * counterlist2.
         */
        @SuppressLint("NewApi")
		@Override
        public boolean onDrag(View v, DragEvent event) {
            final int action = event.getAction();
            String draggedTvText = null;
            View draggedView = null;
            switch(action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DROP:
					if(motionEventListview2!=null){
                    draggedView = (View) event.getLocalState();
                    TextView draggedTv = (TextView) draggedView.findViewById(R.id.nameT5_2_b2level2);
                    draggedTvText = (String) draggedTv.getText();
                    TextView draggedOnTv = (TextView) v.findViewById(R.id.nameT5_2_b2level2);
                    draggedTv.setText((String) draggedOnTv.getText());
                    draggedOnTv.setText(draggedTvText);

                    draggedView.setVisibility(View.VISIBLE);

                    // The target's adapter position is used as the index into strSymbolCorr.
                    int mytempPosition = mylistview2.getPositionForView(draggedOnTv);
                    String tempNameCorr = ViewHelper.newBuilderWithString("")
                            .append((String) draggedOnTv.getText()).toString();
					
                    if (tempNameCorr.equalsIgnoreCase(strSymbolCorr[mytempPosition])) {
                        ViewHelper.setBackgroundColorAndEnabled("#ec407a", draggedOnTv,false);
                        counterlist2++;
                        String temp12 = ViewHelper.newBuilderWithString("counterlist1tdropped")
                                .append(counterlist1).toString();
                    }
					
                    mytempPosition = mylistview2.getPositionForView(draggedTv);
                    tempNameCorr = ViewHelper.newBuilderWithString("")
                            .append((String) draggedTv.getText()).toString();
					
                    // The identity check again keeps a self-drop from being counted twice.
                    if (draggedTv != draggedOnTv && tempNameCorr.equalsIgnoreCase(strSymbolCorr[mytempPosition])) {
                        ViewHelper.setBackgroundColorAndEnabled("#ec407a", draggedTv,false);
						
                        counterlist2++;
                        String temp1234 = ViewHelper.newBuilderWithString("counterlist1draaged")
                                .append(counterlist1).toString();
						
                    }
                    // Reaching 14 marks the symbol list finished. The same shared check then
                    // starts the well-done animations once the name list is also done.
                    if (counterlist2 >= 14) {
                        TextView listTV;

                        for (int i = 0; i < mylistview2.getChildCount(); i++) {

                            listTV = (TextView) mylistview2.getChildAt(i).findViewById(R.id.nameT5_2_b2level2);



                            String selectedView = ViewHelper.newBuilderWithString("selectedView")
                                    .append(listTV).toString();

                            String childCount = ViewHelper.newBuilderWithString("mylistview.getChildCount()")
                                    .append(mylistview.getChildCount()).toString();
							
                            if (listTV != null) {
                                ViewHelper.setBackgroundColorAndCreateBuilder("#ec407a", listTV,"counterlist1B1")
                                        .append(counterlist1)
                                        .toString();
                                listTwoDone = true;
                                if (listOneDone && listTwoDone) {

                                    runAnimationFade(backblqckT5_2b2Rel, 0, 1, 500, 500, 1);
                                     ZoomOut(welldoneRelT5_2_b2, 500, 210, 80, 1);

                                }

                            }
                        }
                            
                    }
                    }
                    break;

					
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
				case DragEvent.ACTION_DRAG_EXITED:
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
     * The layout is inflated and attached before the lists are found. The lists are then filled,
     * shuffled and pre-counted before the adapters are set.
     */
    public CustomViewT5_2_blevel2(Context ctx) {
        super(ctx);

         inflator= (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer= (RelativeLayout) inflator
                .inflate(R.layout.cbse_g09_s02_l03_t5_2blevel2,null);
        addView(rootContainer);

        mylistview = (ListView) findViewById(R.id.listViewT5_2_1c);
        mylistview.setDividerHeight(ResourceUtil.getPixelsForDpX(10));

        mylistview2 = (ListView) findViewById(R.id.listViewT5_2_1d);
        mylistview2.setDividerHeight(ResourceUtil.getPixelsForDpX(10));

        welldoneImgVw = (ImageView)rootContainer.findViewById(R.id.ivwelldone2T5_2b);
        welldoneRelT5_2_b2 = (RelativeLayout)rootContainer.findViewById(R.id.rell1welldoneT5_2_b2);
        backblqckT5_2b2Rel = (RelativeLayout)rootContainer.findViewById(R.id.relbackblqckT5_2b2);

        // For Values in List
        list = new ArrayList<String>();
        for (int i = 0; i < strName.length; i++) {
            list.add(strName[i]);
        }
        list2 = new ArrayList<String>();

        for (int i = 0; i < strSymbol.length; i++) {
            list2.add(strSymbol[i]);
        }



		// ctx must be set before the adapters below are built, because they take this.ctx for
		// inflation.
		this.ctx = ctx;

        Collections.shuffle(list);
        Collections.shuffle(list2);
        // Pre-counting after the shuffle credits rows that already match their key, since getView
        // locks such rows without adding to the counter. Example: one match gives counterlist1 =
        // 11, so three more correct placements reach 14.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equalsIgnoreCase(strNameCorr[i])) counterlist1++;
        }
        for (int i = 0; i < list2.size(); i++) {
            if (list2.get(i).equalsIgnoreCase(strSymbolCorr[i])) counterlist2++;
        }
        myadaptor = new CustomAdapter(this.ctx, list);
        mylistview.setAdapter(myadaptor);

		myadaptor1 = new CustomAdapter1(this.ctx, list2);
		
        mylistview2.setAdapter(myadaptor1);

       ResourceUtil.forceGcAndNotify();

    }

    /**
     * The view is made visible when i is 1. It then scales from zero to full size around the pixel
     * pivot (a, b), with the duration set to 500 ms through configureAnimation.
     */
    public void ZoomOut(View myview1, int sec, int a, int b, int i) {

        if(i == 1){
            myview1.setVisibility(VISIBLE);
        }
        ScaleAnimation fade_in;
        fade_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,a,b);
        ViewHelper.configureAnimation(fade_in, 500L, true);
        myview1.startAnimation(fade_in);
    }

    public void runAnimationFade(View view, float start, float end, int duration,
                                    int delay, int number) {

        // When number is 1, the view is shown at alpha 0 first, so it stays invisible during the
        // start delay instead of appearing at full opacity.
        if(number == 1){
            view.setVisibility(VISIBLE);
            view.setAlpha(0.f);
        }
        // The view's alpha is animated from start to end over duration ms, beginning after delay
        // ms.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator ScaleXAnim = ObjectAnimator
                .ofFloat(view, "alpha", start, end);

        animatorSet.play(ScaleXAnim);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        animatorSet.start();

    }
}
