/*
 * Handles touches on the five cause tabs of CustomViewScreen2. Each touch event first hides all
 * detail views and whitens every tab, then shows the content of the tab that was touched. show
 * highlights that tab and re-anchors and fades in the caption box. It also swaps the left and
 * right images and labels with slide-in animations and plays the tab's voice-over. While the audio
 * plays, all tabs are disabled and the others dimmed, and the completion callback restores them.
 * Several views are reached by child position in mainLay, middleFeature and ostLay, so the
 * layout's child order must stay as it is.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc02;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ListenerClass implements View.OnTouchListener {
    public RelativeLayout ostLay, mainLay, middleFeature;
    public RelativeLayout[] touchLay;
    public TextView ostTxt, graphTxt1, graphTxt2, feature1Txt, feature2Txt, tapTxt;
    /**
     * Incremented on every event, including move and up, so only the very first event ever
     * received hides the tap hint.
     */
    public int counter = 0;

    public ListenerClass(RelativeLayout ostLay, RelativeLayout mainLay, RelativeLayout[] touchLay, TextView tapTxt) {
        this.ostLay = ostLay;
        this.mainLay = mainLay;
        this.touchLay = touchLay;
        // middleFeature is mainLay's third child; its children 0 and 1 are revealed only for
        // DropLay1, and child 2 only for the other four tabs.
        middleFeature = (RelativeLayout) mainLay.getChildAt(2);
        ostTxt = (TextView) ostLay.getChildAt(0);
        graphTxt1 = (TextView) middleFeature.findViewById(R.id.graphTxt1);
        graphTxt2 = (TextView) middleFeature.findViewById(R.id.graphTxt2);
        feature1Txt = (TextView) mainLay.findViewById(R.id.feature1Txt);
        feature2Txt = (TextView) mainLay.findViewById(R.id.feature2Txt);
        this.tapTxt = tapTxt;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener runs for down, move and up events alike, so the reset and show steps repeat
        // within one gesture; only the down event plays the tap sound.
        counter++;

        if (counter == 1) {
            tapTxt.setAlpha(0f);
        }

        // Hides every detail view before the switch, so nothing from the previously chosen tab
        // stays visible.
        graphTxt1.setAlpha(0f);
        graphTxt2.setAlpha(0f);
        feature1Txt.setAlpha(0f);
        feature2Txt.setAlpha(0f);

        if (event.getAction()== MotionEvent.ACTION_DOWN)
            ResourceUtil.playSfxSound();

        middleFeature.getChildAt(0).setAlpha(0f);
        middleFeature.getChildAt(1).setAlpha(0f);
        middleFeature.getChildAt(2).setAlpha(0f);

        ostLay.setAlpha(1f);
        mainLay.setAlpha(1f);

        // All tabs go back to white here, and show then colours only the chosen one.
        for (int i = 0; i < touchLay.length; i++) {
            touchLay[i].setBackgroundColor(Color.parseColor("#FFFFFF"));

        }
        // A view whose id matches no case is left with everything hidden and white.
        switch (v.getId()) {
            case R.id.DropLay1:
                // Each call passes its own caption-box width in dp, 280 here, together with that
                // tab's images, labels and voice-over name.
                show(touchLay[0], "#00BFFF", 280, 39, "Forests are cleared for wood.", "t1_02_07", "t1_02_10", "Matchsticks", "Firewood", "cbse_g08_s02_l07_t01_sc02_vo2a");
                middleFeature.getChildAt(0).setAlpha(1f);
                middleFeature.getChildAt(1).setAlpha(1f);
                feature1Txt.setAlpha(1f);
                feature2Txt.setAlpha(1f);
                feature1Txt.setVisibility(View.VISIBLE);
                feature2Txt.setVisibility(View.VISIBLE);
                // fade restarts the reveal on every call, so the labels animate in again on each
                // event that reaches this case.
                CustomViewScreen2.fade(feature1Txt, 0, 1, 300, 200);
                CustomViewScreen2.fade(feature2Txt, 0, 1, 300, 200);

                ((ImageView) middleFeature.findViewById(R.id.Feature1)).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_08"));
                ((ImageView) middleFeature.findViewById(R.id.Feature2)).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_09"));

                break;
            case R.id.DropLay2:
                show(touchLay[1], "#00BFFF", 697, 39, "Forests are cleared so that land can be used for cultivation and grazing livestock.", "t1_02_12", "t1_02_14", "Cultivation", "Livestock grazing", "cbse_g08_s02_l07_t01_sc02_vo2b");
                middleFeature.getChildAt(2).setAlpha(1f);
                graphTxt1.setAlpha(1f);
                graphTxt2.setAlpha(1f);
                graphTxt1.setVisibility(View.VISIBLE);
                graphTxt2.setVisibility(View.VISIBLE);
                CustomViewScreen2.fade(graphTxt1, 0, 1, 300, 200);
                CustomViewScreen2.fade(graphTxt2, 0, 1, 300, 200);

                ((ImageView) middleFeature.getChildAt(2)).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_13"));
                break;
            case R.id.DropLay3:
                show(touchLay[2], "#00BFFF", 667, 39, "Forests are cleared to accommodate the expanding population in urban areas.", "t1_02_15", "t1_02_17", "Increasing population", "Increasing urbanisation", "cbse_g08_s02_l07_t01_sc02_vo2c");
                middleFeature.getChildAt(2).setAlpha(1f);
                ((ImageView) middleFeature.getChildAt(2)).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_16"));
                break;
            case R.id.DropLay4:
                show(touchLay[3], "#00BFFF", 606, 39, "Forests are cleared to dig for minerals like coal, diamonds and gold.", "t1_02_18", "t1_02_20", "Minerals", "Roads & Highways", "cbse_g08_s02_l07_t01_sc02_vo2d");
                middleFeature.getChildAt(2).setAlpha(1f);
                ((ImageView) middleFeature.getChildAt(2)).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_19"));
                break;
            case R.id.DropLay5:
                show(touchLay[4], "#00BFFF", 464, 39, "Forest areas are destroyed every year due to fires.", "t1_02_21", "t1_02_23", "Natural", "Man-made", "cbse_g08_s02_l07_t01_sc02_vo2e");
                middleFeature.getChildAt(2).setAlpha(1f);
                ((ImageView) middleFeature.getChildAt(2)).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_22"));
                break;
        }

        return true;
    }

    public void show(RelativeLayout T, String c, int width, int height, String text, String left, String right,
                     String LeftTxt, String RightTxt, String s) {
        T.setBackgroundColor(Color.parseColor(c));

        // Fresh layout params replace ostLay's on every call, centring the box horizontally above
        // forestImg with a 30dp bottom margin.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(width), ResourceUtil.getPixelsForDpX(height));
        para.addRule(RelativeLayout.CENTER_HORIZONTAL);
        para.addRule(RelativeLayout.ABOVE, R.id.forestImg);
        para.setMargins(0, 0, 0, ResourceUtil.getPixelsForDpX(30));
        ostLay.setLayoutParams(para);
        CustomViewScreen2.fade(ostLay, 0, 1, 300, 200);

        ostTxt.setText(text);
        // DropLay1 is the only tab that shows the image pair; every other tab shows the single
        // image in child 2.
        if (T.getId() == R.id.DropLay1) {
            CustomViewScreen2.fade(middleFeature.getChildAt(0), 0, 1, 300, 200);
            CustomViewScreen2.fade(middleFeature.getChildAt(1), 0, 1, 300, 200);

        } else
            CustomViewScreen2.fade(middleFeature.getChildAt(2), 0, 1, 300, 200);

        ((ImageView) mainLay.findViewById(R.id.leftFeature)).setImageBitmap(ResourceUtil.getPngBitmap(left));

        ((ImageView) mainLay.findViewById(R.id.rightFeature)).setImageBitmap(ResourceUtil.getPngBitmap(right));

        // Pixel offsets are used as given: child 0 slides in from 166px to the right and child 1
        // from 166px to the left, both fading in over 600ms after a 600ms delay.
        CustomViewScreen2.transFade(mainLay.getChildAt(0), 0, 1, 166, 0, 0, 0, 600, 600);
        CustomViewScreen2.transFade(mainLay.getChildAt(1), 0, 1, -166, 0, 0, 0, 600, 600);

        ((TextView) mainLay.findViewById(R.id.leftTxt)).setText(LeftTxt);
        ((TextView) mainLay.findViewById(R.id.rightTxt)).setText(RightTxt);
        // lock all tabs and dim the others while the voice-over plays
        for (int i = 0; i < touchLay.length; i++) {
            // A disabled view does not pass touches to its OnTouchListener, so no tab responds
            // until the voice-over completes.
            touchLay[i].setEnabled(false);
            if (T.getId() != touchLay[i].getId())

                touchLay[i].setAlpha(0.5f);

        }

        // When the voice-over ends, every tab is re-enabled and returned to full opacity,
        // including the highlighted one.
        ResourceUtil.playAudio(s, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (int i = 0; i < touchLay.length; i++) {
                    touchLay[i].setEnabled(true);
                    touchLay[i].setAlpha(1f);

                }

            }
        });

    }

}
