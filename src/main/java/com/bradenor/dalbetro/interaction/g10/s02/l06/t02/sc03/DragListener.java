package com.bradenor.dalbetro.interaction.g10.s02.l06.t02.sc03;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.Html;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Scores one drag: TouchListener builds a new instance on each touch-down, fixing which item
 * (dragValue) is being dragged. On a drop over a column, the item's text is compared with that
 * column's answer list. A match moves the item out of the tray into the column's next free slot. A
 * miss flashes the text in that slot with vibration and a shake, then clears it after 600 ms and
 * puts the item back at the front of the tray. indexVal is TouchListener's array, so the slot
 * counters persist from one drag to the next.
 */
public class DragListener implements View.OnDragListener{

    public DisposableRelativeLayout msView;
    /**
     * dragValue is the dragged item's index into dragText; it is copied at construction and does
     * not change.
     */
    public int dragValue, finalValue = 0;
    /**
     * Same array object as TouchListener.indexVal: [0] is the next free xylem slot and [1] the
     * next free phloem slot, each in 0..6.
     */
    public int[] indexVal;
    /**
     * [0] for xylem and [1] for phloem, set when the dropped text matches that column's list; a
     * fresh listener per drag means both start false.
     */
    public boolean[] flag = {false, false};
    public TextView[] dragText;
    public TextView[] dropTextXylem,dropTextPhloem ;
    public RelativeLayout bottomLay;
    public LinearLayout[] dropRelative;
    public int referenceNum = 0;
    /**
     * Matching uses exact string equality against getText(), so these entries must match the
     * rendered item text character for character.
     */
    public String[] xylemText = { "Occurs mostly in prokaryotes","Occurs in the absence of oxygen","Less amount of energy is released","Toxic to both plants and animals", "End products are lactic acid and ATP"};
    /**
     * The last entry keeps its HTML tags because phloem() compares item 4 by the raw HTML stored
     * in its tag, not by its rendered text.
     */
    public String[] phloemText = { "Common in all higher plants and animals","Occurs in the presence of oxygen","Huge amount of energy is released","Non- toxic to plants and animals", "End products are CO<sub><small>2</small></sub>, water and ATP"};
    public Context mContext;
    public TouchListener longTouch;
    public Vibrator vibe;
    public Animation shake;

    public DragListener(DisposableRelativeLayout msView, TextView[] dragText,TextView[] dropTextXylem,TextView[] dropTextPhloem, LinearLayout[] dropRelative, int dragValue, int[] indexVal, RelativeLayout bottomLay, Context context) {

        mContext = context;
        this.msView = msView;
        this.dragValue = dragValue;
        this.dragText = dragText;
        this.indexVal = indexVal;
        this.dropRelative = dropRelative;
        this.bottomLay = bottomLay;
        this.dropTextXylem = dropTextXylem;
        this.dropTextPhloem = dropTextPhloem;
        // Self-registration on both columns; TouchListener.dragValue() then sets this same
        // instance again.
        dropRelative[0].setOnDragListener(this);
        dropRelative[1].setOnDragListener(this);
        vibe = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

        shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only ACTION_DROP does work; returning true for the other actions keeps both columns
        // receiving the rest of the drag's events.
        int dragEvents = dragEvent.getAction();
        switch (dragEvents) {
        case DragEvent.ACTION_DRAG_STARTED:
        	// do nothing
            break;
        case DragEvent.ACTION_DRAG_ENTERED:

            break;
        case DragEvent.ACTION_DRAG_EXITED:

            break;
        case DragEvent.ACTION_DROP:
            int id = view.getId();
            switch (id) {
                case R.id.xylem:
                    // Stops whatever audio or disposable resources are running before the drop is
                    // scored, so feedback sounds don't overlap them.
                    msView.disposeAll();
                    ResourceUtil.releaseMediaPlayer();
                    xylem();
                    break;
                case R.id.phloem:
                    msView.disposeAll();
                    ResourceUtil.releaseMediaPlayer();
                    phloem();
                    break;
                default:
                    // A drop on any other view skips the completion check below.
                    return true;
            }
            // Runs after either column's handling, so the tray empties and the well-done audio
            // plays right after the last correct drop.
            dropAllText();
            break;
        case DragEvent.ACTION_DRAG_ENDED:
            break;
        default:
            break;
        }
        return true;
    }

    private void phloem(){
        // Item 4 is compared by its stored raw HTML, because getText() returns the rendered text
        // with the sub/small tags removed.
        String tempText = dragValue==4 ? (String)(dragText[4].getTag(R.id.tag_val)) : dragText[dragValue].getText().toString();
        for (int i=0; i<phloemText.length; i++){
            if(tempText.equals(phloemText[i])) {
                flag[1] = true;
            }
        }

        // Once all six phloem slots are used (indexVal[1] == 6), a drop here gives no feedback and
        // the item stays in the tray.
        if (indexVal[1]<6){

            if(flag[1]){
                bottomLay.removeView(dragText[dragValue]);
                // Example: with indexVal {2, 0}, a correct phloem drop fills dropTextPhloem[0] and
                // indexVal becomes {2, 1}.
                dropTextPhloem[indexVal[1]].setText(Html.fromHtml(tempText));
                dropTextPhloem[indexVal[1]].setVisibility(View.VISIBLE);
                dropTextPhloem[indexVal[1]].setBackgroundColor(Color.parseColor("#ffffff"));
                indexVal[1]++;
                ResourceUtil.playPositiveSfx();

            }else{
                if(indexVal[1] < 6){
                	dropTextPhloem[indexVal[1]].setVisibility(View.VISIBLE);
                    dropTextPhloem[indexVal[1]].setText(Html.fromHtml(tempText));
                    dropTextPhloem[indexVal[1]].setBackgroundColor(Color.WHITE);
                    vibe.vibrate(600);
                    dropTextPhloem[indexVal[1]].startAnimation(shake);

                    // The slot index is not advanced on a miss, so the next drop reuses the same
                    // slot once this clears it after 600 ms.
                    msView.postThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dropTextPhloem[indexVal[1]].setVisibility(View.INVISIBLE);
                            dropTextPhloem[indexVal[1]].setText("");
                        }
                    }, 600);

                    bottomLay.removeView(dragText[dragValue]);
                    bottomLay.getChildCount();
                    // Removing and re-adding at index 0 returns the item to the tray as its first
                    // child, keeping the tray's child count unchanged.
                    bottomLay.addView(dragText[dragValue], 0);
                    ResourceUtil.playNegativeSfx();
                }
            }
        }

    }

    private void xylem(){
        // Uses the rendered text for every item, so the HTML item 4 never equals any xylemText
        // entry.
        String tempText = dragText[dragValue].getText().toString();
        for (int i=0; i<xylemText.length; i++){
            if(tempText.equals(xylemText[i])) {
                flag[0] = true;
            }
        }

        // After six correct xylem drops (indexVal[0] == 6), further drops here are ignored with no
        // feedback.
        if (indexVal[0]<6){

            if(flag[0]){
                bottomLay.removeView(dragText[dragValue]);
                dropTextXylem[indexVal[0]].setText(Html.fromHtml(tempText));
                dropTextXylem[indexVal[0]].setVisibility(View.VISIBLE);
                dropTextXylem[indexVal[0]].setBackgroundColor(Color.parseColor("#ffffff"));
                indexVal[0]++;
                ResourceUtil.playPositiveSfx();
            } else{
            	dropTextXylem[indexVal[0]].setVisibility(View.VISIBLE);
                dropTextXylem[indexVal[0]].setText(Html.fromHtml(tempText));
                vibe.vibrate(600);
                dropTextXylem[indexVal[0]].startAnimation(shake);
                dropTextXylem[indexVal[0]].setBackgroundColor(Color.WHITE);
                msView.postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropTextXylem[indexVal[0]].setVisibility(View.INVISIBLE);
                        dropTextXylem[indexVal[0]].setText("");
                    }
                }, 600);

                bottomLay.removeView(dragText[dragValue]);
                ViewHelper.logLabelAndCount("child count", bottomLay.getChildCount());
                bottomLay.addView(dragText[dragValue], 0);
                ResourceUtil.playNegativeSfx();
            }
        }

    }

    /**
     * The tray is empty only after correct drops have removed every item, because a miss always
     * re-adds the item.
     */
    public void dropAllText() {
        if (bottomLay.getChildCount() == 0) {
            ResourceUtil.playAudio("cbse_g10_s02_l06_t00_welldone");
            bottomLay.setVisibility(View.INVISIBLE);
        }
    }
}
