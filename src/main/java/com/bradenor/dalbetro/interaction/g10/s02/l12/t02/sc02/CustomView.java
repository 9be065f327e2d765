/*
 * Builds a drag-and-drop matching screen. It inflates a layout, looks up twelve answer boxes,
 * twelve drop targets and thirteen labels, and colours them. It then hands the arrays to one
 * TouchListener, which creates the DragListener that judges each drop. Touch handling is attached
 * to the first twelve labels only when the intro audio finishes, and a screen-destroy listener
 * disposes the view and releases the media player. Array indices are the shared contract between
 * the three classes, so the order of the id arrays must not change.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t02.sc02;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{
    public String[]     ionicTextStored   = new String[5];
    public String[]     covalentTextStored= new String[5];
    public RelativeLayout rootContainer;

    public TextView[] dragText = new TextView[13];
    /**
     * Position here is the label index: TouchListener maps text1 to 0 through text12 to 11, and
     * DragListener reveals entry 12 once the other twelve are placed.
     */
    public int[] dragTextId = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7,
            R.id.text8, R.id.text9, R.id.text10, R.id.text11, R.id.text12,R.id.text13};

    public boolean[] click = {false, false};
    public TextView[] dropText = new TextView[24];
    /**
     * Order is a contract: entries 0 to 11 are answer boxes and entries 12 to 23 are the matching
     * symbol targets in the same order. Box k pairs with target k + 12 (bulbBox 0 with bulb 12),
     * as DragListener's hard-coded index pairs assume.
     */
    public int[] dropTextId = {R.id.bulbBox, R.id.wireBox, R.id.cellBox, R.id.batteryBox, R.id.switchOBox, R.id.switchCBox,
            R.id.connectedWireBox, R.id.crossingWireBox, R.id.resistanceBox, R.id.rheostatBox, R.id.ammeterBox, R.id.voltmeterBox,
            R.id.bulb,R.id.wire,R.id.cell,R.id.battery,R.id.switchO,R.id.switchC,R.id.connectedWire,R.id.crossingWire,R.id.resistance
            ,R.id.rheostat,R.id.ammeter,R.id.voltmeter};
    public TouchListener longTouch;

    public CustomView(Context context)
    {

        super(context);
        // The layout is inflated with no parent and then added as this view's only child, so the
        // findViewById lookups below search it.
        rootContainer    = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g10_s02_l12_t02_sc09, null);
        addView(rootContainer);

        for (int i = 0; i < dropText.length; i++)
        {
            dropText[i] = (TextView) findViewById(dropTextId[i]);
            // Only the twelve answer boxes get the grey rounded background here; targets 12 to 23
            // keep what the layout gives them.
            if(i<12)
            ResourceUtil.setBackgroundCompat(dropText[i], ResourceUtil.createColorStateDrawable("#cfd8dc",
                    "#cfd8dc", 6f));
        }

        RelativeLayout bottomLay = (RelativeLayout) findViewById(R.id.dragTextLay);
        for (int i = 0; i < dragText.length; i++)
        {
            dragText[i] = (TextView) findViewById(dragTextId[i]);
            if (i< 12)
                ResourceUtil.setBackgroundCompat(dragText[i], ResourceUtil.createColorStateDrawable("#689f38",
                    "#689f38", 6f));
        }
        // One listener instance serves every label and owns the shared correct-drop counter, so it
        // is built only after both arrays are filled.
        longTouch = new TouchListener(this, dragText, dropText, bottomLay, context);
        playAudio("cbse_g10_s02_l12_2_01_01");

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
     * dragText[12] is left out of the completion loop, so it never becomes draggable.
     */
    public void playAudio(String name)
    {
        ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                // labels become draggable only after the intro audio has finished
                for (int i = 0; i < 12; i++)
                {
                    dragText[i].setOnTouchListener(longTouch);
                }
            }
        });
    }
}
