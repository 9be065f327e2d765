/*
 * Builds an interactive lesson screen from an inflated layout with four tabs, each showing a
 * series of captioned image panels about uses of ultrasound. The tabs stay disabled until the
 * opening audio finishes, when playAudio's completion listener enables them. On a tab click,
 * onClick restyles all tabs and highlights the clicked one, moves every tab into its afterClickLay
 * slot on the first click only, and loads that tab's image names, sizes and captions into the
 * shared imagesLay, imgDimens and OST_txt arrays. conentVisibility then rebuilds the scroll
 * container from those arrays, and scrollAnimation scrolls down through the panels and back,
 * re-enabling the scroll view at the end. A screen-destroy listener disposes views and releases
 * the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc02;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener
{

    public RelativeLayout rootContainer;
    public ScrollView scrollView;
    public LayoutInflater mInflater;
    public Context ctx;
    public MediaPlayer mp;

    /**
     * tabIds, afterClickLayIds, originalImages and tappedImages are parallel arrays: index i
     * belongs to the i-th tab, so all four need the same order and length.
     */
    public int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
    public int[] afterClickLayIds = {R.id.afterClickLay1, R.id.afterClickLay2, R.id.afterClickLay3, R.id.afterClickLay4};
    public String[] originalImages = {"t4_1_3", "t4_1_4", "t4_1_2", "t4_1_1"};
    /**
     * OST_txt, imagesLay and imgDimens describe one panel per index and are replaced on every tab
     * click. conentVisibility loops over imagesLay.length and reads the other two at the same
     * index, so neither may be shorter than imagesLay.
     */
    public String[] OST_txt = {"Objects such as metals, glass or ceramics, are placed in a cleaning solution."
            , "Ultrasonic sound waves are  passed through this solution."
            , "Particles of dust, dirt and grease get detached from the object, making it clean."};
    public String[] tappedImages = {"t4_1_7", "t4_1_8", "t4_1_6", "t4_1_5"};
    public String[] imagesLay = {"t4_1_9", "t4_1_10", "t4_1_11"};
    /**
     * Each entry is the {width, height} of a panel image before ResourceUtil converts it to
     * pixels.
     */
    public int[][] imgDimens = {{600, 292}, {600, 292}, {600, 292}};

    public RelativeLayout[] tabButtons;
    public RelativeLayout[] afterClickLay;
    /**
     * Holds the original parent of each tab, kept so the first click can detach the tab from it.
     */
    public RelativeLayout[] parentLay;

    public float screenCenterX1;
    public float screenCenterX2;

    public TextView header;
    public LinearLayout scroll_container;

    /**
     * Stays 0 until the first tab click; that click's loop raises it to tabIds.length, so the tabs
     * are moved only once.
     */
    public int counter = 0;
    public int scrollY;
    public int label2Flag = 0, label3Flag =0;
    public int pageNo = 0;
    public CustomView(Context context) {
        super(context);

        ctx = context;

        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated without a parent and then added here, so the findViewById calls
        // below can reach views inside it.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l12_t04_sc02, null);
        addView(rootContainer);

        //scroll
        scrollView = (ScrollView) findViewById(R.id.scrollView);


        header = (TextView)findViewById(R.id.header);


        afterClickLay = new RelativeLayout[tabIds.length];
        parentLay = new RelativeLayout[tabIds.length];
        tabButtons = new RelativeLayout[tabIds.length];
        for(int i = 0; i < tabIds.length; i++)
        {
            tabButtons[i] = (RelativeLayout) findViewById(tabIds[i]);
            tabButtons[i].setOnClickListener(this);
            // Tabs start disabled; the completion listener of the audio started with flag 1
            // enables them.
            tabButtons[i].setEnabled(false);
            tabButtons[i].setBackground(ResourceUtil.createColorStateDrawable("#00bcd4", "#ffffff", 0f));

            // Each tab's parent must be a RelativeLayout, or this cast throws a
            // ClassCastException.
            parentLay[i] = (RelativeLayout) tabButtons[i].getParent();
            afterClickLay[i] = (RelativeLayout) findViewById(afterClickLayIds[i]);
        }

        scroll_container = (LinearLayout)findViewById(R.id.scroll_container);

        int screenWidth = this.ctx.getResources().getDisplayMetrics().widthPixels;
        // screenWidth/2 is integer division done before the float conversion, so 1281 px gives
        // 640. The two marks sit 40% of the half-width on either side of the centre, for example
        // 384 and 896 on a 1280 px screen.
        float center = screenWidth/2;
        screenCenterX1 = center - (center*0.4f);
        screenCenterX2 = center + (center*0.4f);

        // Flag 1 is the value that unlocks the tabs once this audio completes.
        playAudio(1, "cbse_g09_s02_l12_t3_2");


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
     * Rebuilds the scroll container with one panel per imagesLay entry, using the arrays onClick
     * has just set, then marks the clicked tab as selected.
     */
    private void conentVisibility(View clickedLay, String clickedImage) {

        // remove all views from linear layout
        if (scroll_container!=null){
            // Clearing first stops panels from earlier tab clicks from piling up.
            scroll_container.removeAllViews();
        }

        // Each panel is a fixed-size box holding a centred image, a white caption near the bottom
        // and a thin coloured strip along the bottom edge.
        for (int k = 0; k < imagesLay.length; k++){
            RelativeLayout contentLay = new RelativeLayout(ctx);
            RelativeLayout.LayoutParams contentLayParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(750), ResourceUtil.getPixelsForDpX(450));
            contentLay.setLayoutParams(contentLayParams);


            ImageView image = new ImageView(ctx);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(imgDimens[k][0]),
                    ResourceUtil.getPixelsForDpX(imgDimens[k][1]));
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            image.setLayoutParams(imageParams);
            Bitmap imgBmp = ResourceUtil.getPngBitmap(imagesLay[k]);
            image.setImageBitmap(imgBmp);
            contentLay.addView(image);

            RelativeLayout.LayoutParams ostParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            ostParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ostParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ostParams.bottomMargin = ResourceUtil.getPixelsForDpX(20);
            TextView ost = new TextView(ctx);
            ost.setText(OST_txt[k]);
            ost.setBackgroundColor(Color.WHITE);
            ost.setGravity(Gravity.CENTER);
            ost.setPadding(ResourceUtil.getDpAsPixelX(10), ResourceUtil.getPixelsForDpX(5), ResourceUtil.getDpAsPixelX(10), 0);

            ost.setTextColor(Color.parseColor("#585858"));
            ost.setTextSize(ResourceUtil.getTextSizeForResolution(18));
            ost.setLayoutParams(ostParams);
            contentLay.addView(ost);

            ImageView ostSubtitle = new ImageView(ctx);
            RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    ResourceUtil.getPixelsForDpX(4));
            subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ostSubtitle.setLayoutParams(subtitleParams);
            ostSubtitle.setBackgroundColor(Color.parseColor("#ffe0b2"));
            contentLay.addView(ostSubtitle);


            // The panel joins the container before the extra labels are made; they are added to
            // the same panel object afterwards, so they still appear in it.
            scroll_container.addView(contentLay);
            // ultra sound
            if(clickedLay == tabButtons[1])
            {
                // This is a reference comparison, so only the second tab gets the extra labels,
                // and "Ultrasound" goes on every one of its panels.
                RelativeLayout.LayoutParams usoundParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(130),
                        ResourceUtil.getPixelsForDpX(120));
                usoundParams.setMargins(ResourceUtil.getDpAsPixelX(20), ResourceUtil.getPixelsForDpX(225), 0, 0);
                TextView usound = new TextView(ctx);
                usound.setText("Ultrasound");
                usound.setBackgroundColor(Color.parseColor("#90a4ae"));
                usound.setGravity(Gravity.CENTER);
                usound.setTextColor(Color.parseColor("#ffffff"));
                usound.setTextSize(ResourceUtil.getTextSizeForResolution(18));
                usound.setLayoutParams(usoundParams);
                contentLay.addView(usound);

                TextView detectorMain = new TextView(ctx);
                RelativeLayout.LayoutParams detectMainParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(130),
                        ResourceUtil.getPixelsForDpX(120));
                detectMainParams.setMargins(ResourceUtil.getDpAsPixelX(605), ResourceUtil.getPixelsForDpX(108), 0, 0);
                detectorMain.setText("Detectors");
                detectorMain.setBackgroundColor(Color.parseColor("#90a4ae"));
                detectorMain.setGravity(Gravity.CENTER);
                detectorMain.setTextColor(Color.parseColor("#ffffff"));
                detectorMain.setTextSize(ResourceUtil.getTextSizeForResolution(18));
                detectorMain.setLayoutParams(detectMainParams);
                detectorMain.setTag(detectorMain);

                // Defect label
                RelativeLayout.LayoutParams defectParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(100),
                        ResourceUtil.getPixelsForDpX(91));
                defectParams.setMargins(ResourceUtil.getDpAsPixelX(270), ResourceUtil.getPixelsForDpX(100), 0, 0);
                TextView defectTxt = new TextView(ctx);
                defectTxt.setText("Defect");
                ResourceUtil.setBackgroundCompat(defectTxt, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_1_16")));
                defectTxt.setTextColor(Color.parseColor("#ffffff"));
                defectTxt.setPadding(ResourceUtil.getDpAsPixelX(25), ResourceUtil.getPixelsForDpX(5), 0, 0);
                defectTxt.setTextSize(ResourceUtil.getTextSizeForResolution(18));
                defectTxt.setLayoutParams(defectParams);

                // ADD detectors n Defect to screen

                if (k != 0)
                {
                    // With three panels, Detectors is added to the panels at k 1 and 2, and Defect
                    // only to the panel at k 2.
                    contentLay.addView(detectorMain);
                }
                if (k == 2)
                {
                    contentLay.addView(defectTxt);
                }
            }
        }

        // The tapped tab must hold an ImageView at child 0 and a TextView at child 1. Its icon
        // switches to the tapped image and its label turns white, after onClick has reset every
        // tab to its original look.
        int childIndexImage = 0;
        int childIndexText = 1;

        RelativeLayout tappedLay = (RelativeLayout) clickedLay;
        ImageView imageViewChild = (ImageView) tappedLay.getChildAt(childIndexImage);
        imageViewChild.setImageBitmap(ResourceUtil.getPngBitmap(clickedImage));
        TextView textViewChild = (TextView) tappedLay.getChildAt(childIndexText);
        textViewChild.setTextColor(Color.parseColor("#ffffff"));

    }
    /**
     * Animates scrollView's scrollY down to scrollYDistance and back to 0, with both durations
     * scaled by the number of panels in scroll_container.
     */
    private void scrollAnimation(int scrollYDistance){
        final ObjectAnimator ScrollUp1 = ObjectAnimator.ofInt(scrollView, "scrollY",  0, scrollYDistance).setDuration(300 * scroll_container.getChildCount());
        ScrollUp1.setStartDelay(300);
        ScrollUp1.setInterpolator(new DecelerateInterpolator(0.8f));


        // With 3 panels the downward scroll runs from 300 to 1200 ms; the return is delayed by
        // 300*3+400 = 1300 ms and lasts 600 ms, so it begins 100 ms after the first scroll ends.
        // With 2 panels the times are 300 to 900 ms, then 1000 to 1400 ms.
        final ObjectAnimator ScrollUpReverse = ObjectAnimator.ofInt(scrollView, "scrollY",  scrollYDistance, 0).setDuration(200 * scroll_container.getChildCount());
        ScrollUpReverse.setStartDelay(300*scroll_container.getChildCount() + 400 );
        ScrollUpReverse.setInterpolator(new DecelerateInterpolator(0.8f));
        ScrollUpReverse.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // Re-enables the scroll view that onClick disabled, so it stays locked until the
                // return scroll ends.
                scrollView.setEnabled(true);
            }
            @Override
            public void onAnimationRepeat(Animator arg0) {
            }
        });
        // Both animators start now; their start delays, not a listener, put them in order.
        ScrollUp1.start();

        // scroll back to the top
        ScrollUpReverse.start();
    }

    @Override
    public void onClick(View v) {
        String scrollY1 = "scrollLY===";

        ViewHelper.newBuilderWithString(scrollY1).append(scrollY).toString();

        label2Flag = 0;
        label3Flag = 0;

        // Stays disabled until ScrollUpReverse ends, when the listener in scrollAnimation enables
        // it again.
        scrollView.setEnabled(false);
        findViewById(R.id.mainHeader).setVisibility(View.GONE);
        findViewById(R.id.headerTxt1).setVisibility(View.VISIBLE);

        ViewGroup vg  = (ViewGroup) v;
        // The header text comes from the tab's second child, which must be its TextView label.
        TextView txt = (TextView) vg.getChildAt(1);
        String headerText = txt.getText().toString();
        header.setText(headerText);

        findViewById(R.id.gap1).setVisibility(View.GONE);
        findViewById(R.id.gap2).setVisibility(View.GONE);

        // Every tab is reset to its base background, original icon and grey text before the
        // clicked one is coloured, so only one tab looks selected.
        for(int i = 0; i < tabIds.length; i++)
        {
            tabButtons[i].setBackground(ResourceUtil.createColorStateDrawable("#00bcd4", "#ffffff", 0f));
            ImageView imageViewChild = (ImageView) tabButtons[i].getChildAt(0);
            imageViewChild.setImageBitmap(ResourceUtil.getPngBitmap(originalImages[i]));

            TextView textViewChild = (TextView) tabButtons[i].getChildAt(1);
            textViewChild.setTextColor(Color.parseColor("#585858"));
        }
        v.setBackgroundColor(Color.parseColor("#e65100"));

        // On the first click only, this shows the after-click area, detaches each tab from its
        // original parent and adds it, stretched to fill, into the matching afterClickLay
        // container.
        if(counter == 0)
        {
            findViewById(R.id.afterClickLay).setVisibility(View.VISIBLE);
            for(int i = 0; i < tabIds.length; i++)
            {
                parentLay[i].setVisibility(View.GONE);
                if(parentLay[i] != null) {
                    parentLay[i].removeView(tabButtons[i]);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                tabButtons[i].setLayoutParams(params);

                afterClickLay[i].addView(tabButtons[i]);
                counter++;
            }
        }

        View contentLay = findViewById(R.id.contentLay);
        // The content area pops in from zero size about its centre while fading from 0 to 1 over
        // 200 ms.
        Animations.scaleFade(contentLay, 0f, 1f, 0f, 1f, 0.5f, 0.5f, 0, 1, 200, 0);
        String image = "";
        // Each case must set imagesLay, imgDimens and OST_txt before conentVisibility reads them.
        // Tabs 1 and 2 have three panels and scroll 940, while tabs 3 and 4 have two and scroll
        // 490; an id matching no case leaves the content unchanged.
        switch(v.getId())
        {
            case R.id.tab1:
                imagesLay = new String[]{"t4_1_9", "t4_1_10", "t4_1_11"};
                imgDimens = new int[][]{{600, 292}, {600, 292}, {600, 292}};
                OST_txt = new String[]{"Objects such as metals, glass or ceramics, are placed in a cleaning solution."
                        , "Ultrasonic sound waves are  passed through this solution."
                        , "Particles of dust, dirt and grease get detached from the object, making it clean."};
                image = tappedImages[0];
                conentVisibility(v, image);
                scrollAnimation(940);
                break;
            case R.id.tab2:
                imagesLay = new String[]{"t4_1_14", "t4_1_14", "t4_1_15"};
                imgDimens = new int[][]{{456, 220}, {456, 220}, {456, 220}};
                OST_txt = new String[]{"Ultrasonic waves pass through the metal block."
                        , "Detectors are used to detect the transmitted waves."
                        , "If the ultrasonic waves gets reflected, it shows the presence of internal defects in \nthe metal, which is not visible from outside."};
                image = tappedImages[1];
                conentVisibility(v, image);
                scrollAnimation(940);
                break;
            case R.id.tab3:
                imagesLay = new String[]{"t4_1_17", "t4_1_18"};
                imgDimens = new int[][]{{333, 314}, {333, 314}};
                OST_txt = new String[]{"High-frequency sound waves are transmitted through body tissues."
                        , "These waves get reflected back from the region where there is change in tissue density.\nThe echoes are recorded and transformed into video or photographic images."};
                image = tappedImages[2];
                conentVisibility(v, image);
                scrollAnimation(490);
                break;
            case R.id.tab4:
                imagesLay = new String[]{"t4_1_19", "t4_1_20"};
                imgDimens = new int[][]{{712, 410}, {712, 410}};
                OST_txt = new String[]{"Transmitter produces ultrasonic waves which travel through water and strike \nthe object on the seabed. On striking, the waves get reflected."
                        , "The detector/receiver collects the waves and converts them into\nelectrical signals  for further interpretation."};
                image = tappedImages[3];
                conentVisibility(v, image);
                scrollAnimation(490);
                break;
        }
    }


    /**
     * Plays the named clip through ResourceUtil. On completion the player passed to the listener
     * is released, and every tab is enabled only when audioFlag is 1.
     */
    public void playAudio(final int audioFlag, String audioName)
    {
        ResourceUtil.playAudio(audioName,
                new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        mp.release();
                        if(audioFlag == 1){
                            for(int i = 0; i < tabIds.length; i++) {
                                tabButtons[i].setEnabled(true);
                            }
                        }
                    }
                });
    }

}
