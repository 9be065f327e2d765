/*
 * Runs an eight-label drag-and-drop exercise in which each of eight drop boxes accepts only the
 * label whose text matches its entry in positionPartMap. The constructor inflates the layout,
 * fills the view fields through declareParams and then wires the listeners, so declareParams must
 * run before anything that reads the view arrays. onTouch starts a drag when a label is pressed,
 * and DropOptionOnScreenBoxClass judges each drop: it sets one of eight shared flags and sends a
 * wrong label back after a second. When all eight flags are true, two audio clips play in sequence
 * and isBeforeAllCorrect turns false, which switches onTouch from dragging to showing each label's
 * description in tvOST.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc04;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.HashMap;

/**
 * Acts as the root view and as the touch listener for every label; the drop listeners keep no
 * state of their own and read and write this view's fields.
 */
public class CustomView extends DisposableRelativeLayout implements OnTouchListener{
	public Context 		ctx = null;
	public int touchViewvalue;
	/**
	 * One flag per drop box, with isDragNCorrect belonging to drop box N. A flag turns true on a
	 * matching drop, and it cannot turn false again because that box then loses its drag listener.
	 * The finish sequence in onDrag starts only when all eight flags are true.
	 */
	public boolean  isDrag1Correct,isDrag2Correct,isDrag3Correct,isDrag4Correct,isDrag5Correct,isDrag6Correct,
					isDrag7Correct,isDrag8Correct;
	public String[] storeDropItem = new String[8];
	public Drawable[] storeBgImage = new Drawable[8];
	public boolean[] isdrop = {false,false,false,false,false,false,false,false};
	/**
	 * Index i holds drop box drop(i+1)_tv, which expects the text stored under key i of
	 * positionPartMap.
	 */
	public LinearLayout[] dropItemsIdsArr;
	/**
	 * Resource ids of the eight labels; dragitemsIdsArr holds the matching TextViews in the same
	 * order.
	 */
	public int[] dragitemsIds;
	public TextView[] dragitemsIdsArr;
	public RelativeLayout dragItemsLayout;
	/**
	 * The expected label text for each drop box: the text under key i is compared, ignoring case,
	 * with the text of any label dropped on drop(i+1)_tv.
	 */
	public HashMap<Integer, String> positionPartMap = new HashMap<>();
	public TextView myAns_btn ,showAns_btn ,submit_btn,tvOST;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
    public RelativeLayout rootContainer;
    public String storeTextOnTouchEvent;
    /**
     * True while labels are still being placed, so onTouch starts drags. It is set false only
     * after the closing audio has finished, which switches onTouch to showing descriptions.
     */
    public boolean isBeforeAllCorrect = true;

    public String[] correctAns;

    /**
     * Builds the screen in a fixed order. The layout is added as a child first, because
     * declareParams finds its views through this view's findViewById. Those lookups must then come
     * before tvOST is styled and before listeners are attached, since both steps read the fields
     * they fill.
     */
    public CustomView(Context context){
		super(context);
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g07_s02_l13_t03_sc15, null);
        addView(rootContainer);

        declareParams();
        // Gives the description box its backdrop, passing the same colour string twice; tvOST is
        // null until declareParams has run.
        ResourceUtil.setBackgroundCompat(tvOST, ResourceUtil.createColorStateDrawable("#CC000000", "#CC000000", ResourceUtil.getPixelsForResolution(5)));
        // Filled before any drop can arrive, since the drop listener reads this map on every drop.
        setDataToMap();

        // Android calls a touch listener only for an enabled view, so these listeners do nothing
        // until the audio callback below enables the labels that declareParams disabled.
        for( TextView textViewDraggableItem : dragitemsIdsArr) {
            textViewDraggableItem.setOnTouchListener(this);
        }
        // Items become draggable only after the intro audio has finished
        ResourceUtil.playAudio("cbse_g07_s02_l16_14", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Bounded by dragitemsIds.length, which equals the length of dragitemsIdsArr
                // because that array is sized from it.
                for(int itemCounter = 0 ; itemCounter < dragitemsIds.length ; itemCounter++){
                    dragitemsIdsArr[itemCounter].setEnabled(true);
                }
            }
        });

        for( LinearLayout linearLayoutDroppableItem : dropItemsIdsArr) {
            // Each box gets its own listener instance, and every instance writes to the same
            // shared flags on this view.
            linearLayoutDroppableItem.setOnDragListener(new DropOptionOnScreenBoxClass());
        }

        // When the screen is torn down, the views are disposed and the shared media player is
        // released through ResourceUtil.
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
     * Key i is the text that drop box i+1 expects. Changing an entry changes which label that box
     * accepts: key 2 makes drop3_tv accept only a label whose text reads Condensation, in any
     * letter case.
     */
    private void setDataToMap() {
        positionPartMap.put(0,"Precipitation");
        positionPartMap.put(1,"Transpiration");
        positionPartMap.put(2,"Condensation");
        positionPartMap.put(3,"Surface runoff");
        positionPartMap.put(4,"Evaporation");
        positionPartMap.put(5,"Plant Uptake");
        positionPartMap.put(6,"Infiltration");
        positionPartMap.put(7,"Groundwater");
    }

	/**
	 * Looks up every view this screen uses and must run before any code that reads these fields.
	 * The lookups succeed only because the inflated layout is already a child of this view.
	 */
	public void declareParams() {
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();
        correctAns = new String[]{"Precipitation", "Transpiration", "Condensation",
                "Surface runoff", "Evaporation", "Plant Uptake", "Infiltration", "Groundwater"};

        dragItemsLayout = (RelativeLayout) findViewById(R.id.dragitemsLayout);
        tvOST = (TextView) findViewById(R.id.tvOST);
        submit_btn = (TextView) findViewById(R.id.submit_tv);
        showAns_btn = (TextView) findViewById(R.id.showAnswer_tv);
        myAns_btn = (TextView) findViewById(R.id.myAnswer_tv);

        // This order fixes the order of dragitemsIdsArr. It need not match the drop box order,
        // because drops are judged by label text and not by array index.
        dragitemsIds = new int[]{R.id.Evaporation_tv, R.id.Condensation_tv, R.id.Transpiration_tv, R.id.Precipitation_tv,
                R.id.Groundwater_tv, R.id.Surface_runoff_tv, R.id.Infiltration_tv, R.id.Water_table_tv};
        dragitemsIdsArr = new TextView[dragitemsIds.length];

		for (int i=0;i<dragitemsIds.length;i++) {
				dragitemsIdsArr[i] = (TextView) findViewById(dragitemsIds[i]);
                // Labels start disabled, so the touch listener ignores them until the intro audio
                // completes.
                dragitemsIdsArr[i].setEnabled(false);
		}

        int[] dropitemsLinearLayoutIds = {R.id.drop1_tv, R.id.drop2_tv, R.id.drop3_tv, R.id.drop4_tv,
                R.id.drop5_tv, R.id.drop6_tv, R.id.drop7_tv, R.id.drop8_tv};
        dropItemsIdsArr = new LinearLayout[dropitemsLinearLayoutIds.length];
        for (int i=0;i<dropitemsLinearLayoutIds.length;i++) {
            // The cast assumes each drop box is a LinearLayout, and the drop code relies on this
            // when it adds labels to a box.
            dropItemsIdsArr[i] = (LinearLayout) findViewById(dropitemsLinearLayoutIds[i]);

        }

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(isBeforeAllCorrect){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Passes the label itself as the drag's local state, and onDrag reads it back to
                // find out what was dropped. The empty plain-text clip gives the drag the
                // text/plain MIME type that each box checks on ACTION_DRAG_STARTED. Returning true
                // consumes the press.
                ViewHelper.startDragWithShadow(v, ClipData.newPlainText("", ""), v, 0);
                return true;
            } else {
                // Only the down event starts a drag, so every other event is left unconsumed.
                return false;
            }
        }else {
            // Once all items are placed, tapping an item shows its description
            tvOST.setVisibility(View.VISIBLE);
            // The cases differ only in their description text. A label id not listed here just
            // shows tvOST with whatever text it already had.
            switch (v.getId()) {
            case R.id.Evaporation_tv:
                switch (event.getAction()) {

                    // Down shows the pressed image; up restores the normal image and sets the
                    // description. A tap therefore ends with the text shown and the label back to
                    // its normal background.
                    case MotionEvent.ACTION_DOWN: {
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_d")));
                    }
                    break;

                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                        String value = "The process by which water from the oceans, lakes and rivers rises into the air in the form of water vapour due to the heat from the sun";
                        tvOST.setText(value);
                        break;
                }
                break;
            case R.id.Condensation_tv:
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_d")));
                    }
                    break;

                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                        String value = "The process by which water vapour rise into the air and cool down due to cooler temperature and from water droplets again";
                        tvOST.setText(value);
                        break;
                }
                break;
            case R.id.Transpiration_tv:
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_d")));
                    }
                    break;

                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                        String value = "The process by which plants lose excess water through pores in their leaves";
                        tvOST.setText(value);
                        break;
                }
                break;
            case R.id.Precipitation_tv:
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_d")));
                    }
                    break;

                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                        String value = "The process by which heavier water droplets in the clouds come down in the form of rain or snow";
                        tvOST.setText(value);
                        break;
                }
                break;
            case R.id.Groundwater_tv:
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_d")));
                    }
                    break;

                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                        String value = "Water found below the water table";
                        tvOST.setText(value);
                        break;
                }
                break;
            case R.id.Surface_runoff_tv:
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_d")));
                    }
                    break;

                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                        String value = "The process by which rain water flows down from the surface of the soil to the rivers, lakes, streams and gets collected in the ocean";
                        tvOST.setText(value);
                        break;
                }
                break;
            case R.id.Infiltration_tv:
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_d")));
                    }
                    break;

                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                        String value = "This process of water seeping into the ground";
                        tvOST.setText(value);
                        break;
                }
                break;
            case R.id.Water_table_tv:
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_d")));
                    }
                    break;

                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                        String value = "The process of absorption of water present in the soil by the roots of the plants";
                        tvOST.setText(value);
                        break;
                }
                break;
            }
        }
    	// Returning true in review mode keeps the rest of the gesture coming to this listener,
    	// including the ACTION_UP that sets the text.
    	return true;
        
	}

    /**
     * Judges drops for one box. Instances hold no state of their own and work through the outer
     * view's flags and map.
     */
    class DropOptionOnScreenBoxClass implements OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // The local state is the label that onTouch passed to startDragWithShadow.
            View view = (View) event.getLocalState();
            switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning false here makes Android stop sending this box events for the current
                // drag; returning true opts the box in.
                return event.getClipDescription().hasMimeType(
                        ClipDescription.MIMETYPE_TEXT_PLAIN);
            // Location updates, and any other action not handled below, reach the final return
            // true.
            case DragEvent.ACTION_DRAG_LOCATION:

                break;
            case DragEvent.ACTION_DROP:
                // The cast holds because onTouch, the only drag start shown, always passes a label
                // as the local state.
                final TextView draggedImageView = (TextView) view;
                // Captured before the removal, so this is the container the label was in when it
                // was dropped; the wrong-drop path returns the label there.
                final ViewGroup draggedImageViewParentLayout = (ViewGroup) draggedImageView
                        .getParent();
                // A view can have only one parent, so it must be removed before addView, which
                // would otherwise throw IllegalStateException.
                draggedImageViewParentLayout.removeView(draggedImageView);
                // This listener is attached only to the drop box LinearLayouts, so the cast holds.
                final LinearLayout containerLayout = (LinearLayout) v;
                containerLayout.addView(draggedImageView);
                switch (v.getId()) {
                case R.id.drop1_tv:
                    // Example: a label reading precipitation dropped on drop1_tv matches
                    // positionPartMap.get(0), Precipitation, because equalsIgnoreCase ignores
                    // case, so isDrag1Correct becomes true. The same label dropped on drop2_tv is
                    // compared with Transpiration and fails.
                    if(draggedImageView.getText().toString().equalsIgnoreCase(positionPartMap.get(0))){
                        isDrag1Correct = true;
                        // With its drag listener removed, the box is no longer offered later
                        // drags, so a filled box takes no second label and its flag cannot be
                        // reset.
                        containerLayout.setOnDragListener(null);
                        // Locks the label in place; the finish sequence attaches the touch
                        // listener again for review mode.
                        draggedImageView.setOnTouchListener(null);
                        // The helper sets a feedback background, plays a sound and returns the
                        // handler used here to schedule the restore 1000 ms later.
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_positive_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Only the background changes back; the label stays in the box
                                // with no touch listener.
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                            }
                        }, 1000);

                    }
                    else{
                        // A wrong drop clears this flag, but the box keeps its drag listener, so
                        // it can still accept the right label later.
                        isDrag1Correct = false;
                        // Shows the feedback for 1000 ms, after which the runnable below sends the
                        // label back.
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_negative_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After the 1000 ms red feedback, the label, if still in this box,
                                // is moved back to its original parent. addView without an index
                                // appends it at the end of that parent, so its position among the
                                // remaining labels can change.
                                if (draggedImageView.getParent() != containerLayout) return;
                                containerLayout.removeView(draggedImageView);
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                                draggedImageViewParentLayout.addView(draggedImageView);
                            }
                        }, 1000);

                    }
                    break;
                case R.id.drop2_tv:
                    // Boxes 2 to 8 repeat the logic of box 1, each with its own map key and flag;
                    // keep all eight cases in step when changing one.
                    if(draggedImageView.getText().toString().equalsIgnoreCase(positionPartMap.get(1))){
                        isDrag2Correct = true;
                        containerLayout.setOnDragListener(null);
                        draggedImageView.setOnTouchListener(null);
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_positive_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                            }
                        }, 1000);

                    }
                    else{
                        isDrag2Correct = false;
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_negative_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (draggedImageView.getParent() != containerLayout) return;
                                containerLayout.removeView(draggedImageView);
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                                draggedImageViewParentLayout.addView(draggedImageView);
                            }
                        }, 1000);

                    }
                    break;
                case R.id.drop3_tv:
                    if(draggedImageView.getText().toString().equalsIgnoreCase(positionPartMap.get(2))){
                        isDrag3Correct = true;
                        containerLayout.setOnDragListener(null);
                        draggedImageView.setOnTouchListener(null);
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_positive_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                            }
                        }, 1000);

                    }
                    else{
                        isDrag3Correct = false;
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_negative_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (draggedImageView.getParent() != containerLayout) return;
                                containerLayout.removeView(draggedImageView);
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                                draggedImageViewParentLayout.addView(draggedImageView);
                            }
                        }, 1000);

                    }
                    break;
                case R.id.drop4_tv:
                    if(draggedImageView.getText().toString().equalsIgnoreCase(positionPartMap.get(3))){
                        isDrag4Correct = true;
                        containerLayout.setOnDragListener(null);
                        draggedImageView.setOnTouchListener(null);
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_positive_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                            }
                        }, 1000);

                    }
                    else{
                        isDrag4Correct = false;
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_negative_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (draggedImageView.getParent() != containerLayout) return;
                                containerLayout.removeView(draggedImageView);
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                                draggedImageViewParentLayout.addView(draggedImageView);
                            }
                        }, 1000);

                    }
                    break;
                case R.id.drop5_tv:
                    if(draggedImageView.getText().toString().equalsIgnoreCase(positionPartMap.get(4))){
                        isDrag5Correct = true;
                        containerLayout.setOnDragListener(null);
                        draggedImageView.setOnTouchListener(null);
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_positive_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                            }
                        }, 1000);

                    }
                    else{
                        isDrag5Correct = false;
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_negative_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (draggedImageView.getParent() != containerLayout) return;
                                containerLayout.removeView(draggedImageView);
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                                draggedImageViewParentLayout.addView(draggedImageView);
                            }
                        }, 1000);

                    }
                    break;
                case R.id.drop6_tv:
                    if(draggedImageView.getText().toString().equalsIgnoreCase(positionPartMap.get(5))){
                        isDrag6Correct = true;
                        containerLayout.setOnDragListener(null);
                        draggedImageView.setOnTouchListener(null);
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_positive_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                            }
                        }, 1000);

                    }
                    else{
                        isDrag6Correct = false;
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_negative_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (draggedImageView.getParent() != containerLayout) return;
                                containerLayout.removeView(draggedImageView);
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                                draggedImageViewParentLayout.addView(draggedImageView);
                            }
                        }, 1000);

                    }
                    break;
                case R.id.drop7_tv:
                    if(draggedImageView.getText().toString().equalsIgnoreCase(positionPartMap.get(6))){
                        isDrag7Correct = true;
                        containerLayout.setOnDragListener(null);
                        draggedImageView.setOnTouchListener(null);
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_positive_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                            }
                        }, 1000);

                    }
                    else{
                        isDrag7Correct = false;
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_negative_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (draggedImageView.getParent() != containerLayout) return;
                                containerLayout.removeView(draggedImageView);
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                                draggedImageViewParentLayout.addView(draggedImageView);
                            }
                        }, 1000);

                    }
                    break;
                case R.id.drop8_tv:
                    if(draggedImageView.getText().toString().equalsIgnoreCase(positionPartMap.get(7))){
                        isDrag8Correct = true;
                        containerLayout.setOnDragListener(null);
                        draggedImageView.setOnTouchListener(null);
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#2f7d32", "#2f7d32", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_positive_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                            }
                        }, 1000);

                    }
                    else{
                        isDrag8Correct = false;
                        ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ed1b24", "#ed1b24", ResourceUtil.getPixelsForResolution(8), draggedImageView, "cbse_g07_s02_l16_negative_sfx").postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (draggedImageView.getParent() != containerLayout) return;
                                containerLayout.removeView(draggedImageView);
                                ResourceUtil.setBackgroundCompat(draggedImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_5_b")));
                                draggedImageViewParentLayout.addView(draggedImageView);
                            }
                        }, 1000);

                    }
                    break;
                default:
                    break;
                }
                
                // Checked after every drop, but true only once the eighth correct label lands.
                // After that, every box has lost its drag listener, so no later drop can run this
                // again.
                if(isDrag1Correct && isDrag2Correct && isDrag3Correct && isDrag4Correct && isDrag5Correct && isDrag6Correct && isDrag7Correct && isDrag8Correct) {
                    // Waits 1400 ms, so this starts after the 1000 ms feedback delay scheduled
                    // above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Plays two clips back to back: the second starts from the first
                            // clip's completion callback, and review mode begins only when the
                            // second clip ends.
                            ResourceUtil.playAudio("cbse_g07_s02_l16_welldone", new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    ResourceUtil.playAudio("cbse_g07_s02_l16_1_3", new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            // From here on, onTouch shows descriptions instead of
                                            // starting drags.
                                            isBeforeAllCorrect = false;
                                            // Attaches this listener again, because each correctly
                                            // placed label had its touch listener removed when it
                                            // was dropped.
                                            for( TextView textViewDraggableItem : dragitemsIdsArr) {
                                                textViewDraggableItem.setOnTouchListener(CustomView.this);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }, 1400);
                }
                // Reports the drop as handled.
                return true;
                default:
                    break;
                }
            // Accepts all remaining drag actions, such as enter, exit and end.
            return true;
        }
    }
}
