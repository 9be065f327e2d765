/*
 * Builds one interactive lesson screen. It inflates a layout, binds its views, stores seven
 * narration clip names and starts an intro in which narration clips chain through completion
 * listeners while time-offset view animations play. Tapping either cell image or its button opens
 * a pond panel or a multi-organism panel, each with its own narration chain. Two labels in a
 * second menu switch between those panels after a reset. Controls are disabled while narration
 * plays and re-enabled by the shared final listener. The second and third top options instead
 * request another screen state through ResourceUtil and register cleanup for when this screen is
 * destroyed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Each view field is bound once in declareParams. The animation and drawable fields are
 * overwritten by every helper that builds one, so they hold only the most recently created
 * instance.
 */
public class CustomViewScreen8 extends DisposableRelativeLayout{
    public final RelativeLayout rootContainer;
    public RelativeLayout menuLayout,menuOption1,menuOption2,menuOption3;
    public TextView txtVwOption1,txtVwOption2,txtVwOption3;

    public RelativeLayout numberScreenLayout2,celledHomeScreen,cellularOptionsScreen;
    public RelativeLayout cellularHomeScreen,unicellularScreenLayout,multicellularScreenLayout;
    public LinearLayout cellularMenuLayout;


    public RelativeLayout unicellBtnLayout,multicellBtnLayout;
    public TextView cellAmoebaTxtVw,cellElephantTxtVw;
    public ImageView cellAmoebaImgVw,cellEleImgVw;
    public ImageView imgVwPond,imgVwPondCirle1,imgVwPondCirle2,imgVwPondAmoeba,imgVwPondBacteria;
    public TextView txtVwUniCellClick,txtVwMultiCellClick;

    public ImageView uniCellAmoebaImgVw,uniCellBactImgVw;
    public ImageView uniGrowthImgVw,uniMovtImgVw,uniReproImgVw,uniEnergyImgVw,uniRespImgVw;
    public TextView uniGrowthTxtVw,uniMovtTxtVw,uniReproTxtVw,uniEnergyTxtVw,uniRespTxtVw;


    public ImageView multiHumanImgVw,multiAnimalImgVw,multiPlantImgVw;
    public ImageView multiHumanImgVw2,multiAnimalImgVw2,multiPlantImgVw2;
    public TextView multiTxtVw1,multiTxtVw2,multiTxtVw3,multiTxtVw4,multiTxtVw5,multiTxtVw6,multiTxtVw7,multiTxtVw8,multiTxtVw9;
    public TextView multiTxtVw10,multiTxtVw11,multiTxtVw12,multiTxtVw13,multiTxtVw14,multiTxtVw15,multiTxtVw16,multiTxtVw17,multiTxtVw18;

    /**
     * This array is built while every listed field is still null, so it starts as eighteen null
     * slots. declareParams fills each index in step with its field, and playAudio and
     * animateMultiCellularScreen loop over the array, so a new label needs both a field and a
     * matching index assignment.
     */
    public TextView[] multiCellTxtVwArray = {multiTxtVw1,multiTxtVw2,multiTxtVw3,multiTxtVw4,multiTxtVw5,multiTxtVw6,multiTxtVw7,multiTxtVw8,multiTxtVw9,
                                              multiTxtVw10,multiTxtVw11,multiTxtVw12,multiTxtVw13,multiTxtVw14,multiTxtVw15,multiTxtVw16,multiTxtVw17,multiTxtVw18};

    public Context context;
    public String mp1NumberScreen2,mp2NumberScreen2,mpUni1NumberScreen2,mpUni2NumberScreen2,mpMulti1NumberScreen2;
    public String mpMulti2NumberScreen2,mpMulti3NumberScreen2;
    /**
     * These are completion listeners that chain narration clips. They are created only in
     * playAudio, which must run before any playback that is handed them.
     */
    public OnCompletionListener audioNumberScreen2,voCompListener,audioUni1,audioMulti1,audioMulti2;

    public ScaleAnimation zoomInAnim,zoomOutAnim;
    public TranslateAnimation transAnim,transBCellAnim,transCellResp;
    public AlphaAnimation fadeInAnim,fadeOutAnim,fadeInUniCellAnim;
    public AnimationSet transFadeSet,scaleFadeSet,negativeEffectSet,positiveEffectSet,fadeSet;
    public GradientDrawable roundRect;

    /**
     * Like the label array, this starts as seven nulls and is filled by index in declareAudio,
     * mirroring the clip-name fields.
     */
    public String[] mpList = {mp1NumberScreen2,mp2NumberScreen2,mpUni1NumberScreen2,mpUni2NumberScreen2,mpMulti1NumberScreen2,
            mpMulti2NumberScreen2,mpMulti3NumberScreen2};

    /**
     * The context is cast to ScreenBrowseActivity, so any other Context fails here. Order matters:
     * views must be bound before declareAudio and animateNumberScreen2 use them, and clip names
     * must be set before the intro starts its first clip.
     */
    public CustomViewScreen8(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l08_t01_sc08 ,null);
        ((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
        addView(rootContainer);
        ResourceUtil.setPendingStateW(-2);

        declareParams();
        declareAudio();
        ResourceUtil.forceGcAndNotify();
        animateNumberScreen2();
    }

    /**
     * Looks up every view in the inflated layout and loads bitmaps by resource key through
     * ResourceUtil. It attaches handlers to the second and third top options and to the two panel
     * labels. The cell images and card buttons get their handlers later, in animateNumberScreen2.
     */
    private void declareParams(){
        menuLayout = (RelativeLayout)findViewById(R.id.menuLayout);
        menuOption1 = (RelativeLayout) findViewById(R.id.menuOption1);
        menuOption2 = (RelativeLayout) findViewById(R.id.menuOption2);
        menuOption3 = (RelativeLayout) findViewById(R.id.menuOption3);

        // Only the second and third top options get click and touch handlers here.
        menuOption2.setOnClickListener(new MyClickListener());
        menuOption3.setOnClickListener(new MyClickListener());
        menuOption2.setOnTouchListener(new MyTouchListener());
        menuOption3.setOnTouchListener(new MyTouchListener());

        txtVwOption1 = (TextView) findViewById(R.id.textViewOption1);
        txtVwOption2 = (TextView) findViewById(R.id.textViewOption2);
        txtVwOption3 = (TextView) findViewById(R.id.textViewOption3);

        numberScreenLayout2 = (RelativeLayout) findViewById(R.id.numberScreenLayout2);
        celledHomeScreen = (RelativeLayout) findViewById(R.id.celledHomeScreen);
        cellularOptionsScreen = (RelativeLayout) findViewById(R.id.cellularOptionsScreens);

        cellularHomeScreen = (RelativeLayout) findViewById(R.id.cellularHomeScreen);
        unicellularScreenLayout = (RelativeLayout) findViewById(R.id.unicellularScreenLayout);
        multicellularScreenLayout = (RelativeLayout) findViewById(R.id.multicellularScreenLayout);
        cellularMenuLayout = (LinearLayout) findViewById(R.id.cellularMenuLayout);

        unicellBtnLayout = (RelativeLayout) findViewById(R.id.unicellBtnLayout);
        multicellBtnLayout = (RelativeLayout) findViewById(R.id.multicellBtnLayout);
        cellAmoebaTxtVw = (TextView) findViewById(R.id.textViewCellAmoeba);
        cellElephantTxtVw = (TextView) findViewById(R.id.textViewCellElephant);
        cellAmoebaImgVw = (ImageView) findViewById(R.id.imageViewCellAmoeba);
        cellAmoebaImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_37"));
        cellEleImgVw = (ImageView) findViewById(R.id.imageViewCellElephant);
        imgVwPond = (ImageView) ViewHelper.setImageAndFindView("t1_06_11",cellEleImgVw,this,R.id.imageViewPond);
        imgVwPondCirle1 = (ImageView) findViewById(R.id.imageViewPondCircle1);
        imgVwPondCirle2 = (ImageView) findViewById(R.id.imageViewPondCircle2);
        imgVwPondAmoeba = (ImageView) findViewById(R.id.imageViewPondAmoeba);
        imgVwPondBacteria = (ImageView) findViewById(R.id.imageViewPondBacteria);

        imgVwPond.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_17"));
        imgVwPondCirle1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_46"));
        imgVwPondCirle2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_46"));
        imgVwPondAmoeba.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_48"));

        txtVwUniCellClick = (TextView) ViewHelper.setImageAndFindView("t1_06_47",imgVwPondBacteria,this,R.id.textViewUniCellClick);
        txtVwMultiCellClick = (TextView) findViewById(R.id.textViewMultiCellClick);

        // The two panel labels get the same shared handlers as the top options and serve as the
        // switch between panels once one is open.
        txtVwUniCellClick.setOnClickListener(new MyClickListener());
        txtVwMultiCellClick.setOnClickListener(new MyClickListener());
        txtVwUniCellClick.setOnTouchListener(new MyTouchListener());
        txtVwMultiCellClick.setOnTouchListener(new MyTouchListener());

        uniCellAmoebaImgVw = (ImageView) findViewById(R.id.imageViewUniCellAmoeba);
        uniCellBactImgVw = (ImageView) findViewById(R.id.imageViewUniCellBact);
        uniGrowthImgVw = (ImageView) findViewById(R.id.imageViewUniGrowth);
        uniMovtImgVw = (ImageView) findViewById(R.id.imageViewUniMovt);
        uniReproImgVw = (ImageView) findViewById(R.id.imageViewUniRepro);
        uniEnergyImgVw = (ImageView) findViewById(R.id.imageViewUniEnergy);
        uniRespImgVw = (ImageView) findViewById(R.id.imageViewUniResp);
        uniCellAmoebaImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_37"));
        uniCellBactImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_20"));
        uniGrowthImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_13"));
        uniMovtImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_14"));
        uniReproImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_12"));
        uniEnergyImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_16"));

        uniGrowthTxtVw = (TextView) ViewHelper.setImageAndFindView("t1_06_15",uniRespImgVw,this,R.id.textViewUniGrowth);
        uniMovtTxtVw = (TextView) findViewById(R.id.textViewUniMovt);
        uniReproTxtVw = (TextView) findViewById(R.id.textViewUniRepro);
        uniEnergyTxtVw = (TextView) findViewById(R.id.textViewUniEnergy);
        uniRespTxtVw = (TextView) findViewById(R.id.textViewUniResp);


        multiHumanImgVw = (ImageView) findViewById(R.id.imageViewMultiHuman1);
        multiAnimalImgVw = (ImageView) findViewById(R.id.imageViewMultiEle1);
        multiPlantImgVw = (ImageView) findViewById(R.id.imageViewMultiPlant1);
        multiHumanImgVw2 = (ImageView) findViewById(R.id.imageViewMultiHuman2);
        multiAnimalImgVw2 = (ImageView) findViewById(R.id.imageViewMultiEle2);
        multiPlantImgVw2 = (ImageView) findViewById(R.id.imageViewMultiPlant2);

        multiHumanImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_21"));
        multiAnimalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_22"));
        multiPlantImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_23"));
        multiHumanImgVw2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_24"));
        multiAnimalImgVw2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_06"));
        multiPlantImgVw2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_25"));

        // Each label is stored both in its field and at index n-1 of multiCellTxtVwArray,
        // replacing the null the array has held since construction.
        multiTxtVw1 =(TextView)findViewById(R.id.textViewMultiTxt1);multiCellTxtVwArray[0] = multiTxtVw1;
        multiTxtVw2 =(TextView)findViewById(R.id.textViewMultiTxt2);multiCellTxtVwArray[1] = multiTxtVw2;
        multiTxtVw3 =(TextView)findViewById(R.id.textViewMultiTxt3);multiCellTxtVwArray[2] = multiTxtVw3;
        multiTxtVw4 =(TextView)findViewById(R.id.textViewMultiTxt4);multiCellTxtVwArray[3] = multiTxtVw4;
        multiTxtVw5 =(TextView)findViewById(R.id.textViewMultiTxt5);multiCellTxtVwArray[4] = multiTxtVw5;
        multiTxtVw6 =(TextView)findViewById(R.id.textViewMultiTxt6);multiCellTxtVwArray[5] = multiTxtVw6;
        multiTxtVw7 =(TextView)findViewById(R.id.textViewMultiTxt7);multiCellTxtVwArray[6] = multiTxtVw7;
        multiTxtVw8 =(TextView)findViewById(R.id.textViewMultiTxt8);multiCellTxtVwArray[7] = multiTxtVw8;
        multiTxtVw9 =(TextView)findViewById(R.id.textViewMultiTxt9);multiCellTxtVwArray[8] = multiTxtVw9;
        multiTxtVw10 =(TextView)findViewById(R.id.textViewMultiTxt10);multiCellTxtVwArray[9] = multiTxtVw10;
        multiTxtVw11 =(TextView)findViewById(R.id.textViewMultiTxt11);multiCellTxtVwArray[10] = multiTxtVw11;
        multiTxtVw12 =(TextView)findViewById(R.id.textViewMultiTxt12);multiCellTxtVwArray[11] = multiTxtVw12;
        multiTxtVw13 =(TextView)findViewById(R.id.textViewMultiTxt13);multiCellTxtVwArray[12] = multiTxtVw13;
        multiTxtVw14 =(TextView)findViewById(R.id.textViewMultiTxt14);multiCellTxtVwArray[13] = multiTxtVw14;
        multiTxtVw15 =(TextView)findViewById(R.id.textViewMultiTxt15);multiCellTxtVwArray[14] = multiTxtVw15;
        multiTxtVw16 =(TextView)findViewById(R.id.textViewMultiTxt16);multiCellTxtVwArray[15] = multiTxtVw16;
        multiTxtVw17 =(TextView)findViewById(R.id.textViewMultiTxt17);multiCellTxtVwArray[16] = multiTxtVw17;
        multiTxtVw18 =(TextView)findViewById(R.id.textViewMultiTxt18);multiCellTxtVwArray[17] = multiTxtVw18;
    }
    /**
     * One shared click handler tells views apart by identity. The panel branches return early
     * after starting animations, so only the two top options fall through to the state request.
     */
    class MyClickListener implements OnClickListener{
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            int pendingState;
            // The second option requests state 1 and the third requests state 3. The chosen label
            // is tinted blue before the request.
            if(v == menuOption2){
                pendingState = 1;
                txtVwOption2.setTextColor(Color.parseColor("#039AFF"));
            }else if(v == menuOption3){
                pendingState = 3;
                txtVwOption3.setTextColor(Color.parseColor("#039AFF"));
            }else if(v==cellAmoebaImgVw || v == unicellBtnLayout){
                disableClicks();
                animateCellularHomeScreen(unicellBtnLayout,multicellBtnLayout,cellularHomeScreen,txtVwUniCellClick,txtVwMultiCellClick);
                animatePondScreen(800,1500);
                return;
            }else if(v==cellEleImgVw || v == multicellBtnLayout){
                disableClicks();
                animateCellularHomeScreen(multicellBtnLayout,unicellBtnLayout,multicellularScreenLayout,txtVwMultiCellClick,txtVwUniCellClick);
                animateMultiCellularScreen(800);
                return;
            }else if(v==txtVwUniCellClick){
                disableClicks();
                resetNumberScreen2();
                animatePondScreen(500,700);
                cellularMenuLayout.setVisibility(View.VISIBLE);
                fadeInView(cellularHomeScreen,500,0);
                animateCellularMenu(txtVwUniCellClick,txtVwMultiCellClick);
                return;
            }else if(v==txtVwMultiCellClick){
                disableClicks();
                resetNumberScreen2();
                cellularMenuLayout.setVisibility(View.VISIBLE);
                multicellularScreenLayout.setVisibility(View.VISIBLE);
                animateMultiCellularScreen(500);
                animateCellularMenu(txtVwMultiCellClick,txtVwUniCellClick);
                return;
            }else{
                return;
            }
            // This is reached only for the two top options. loadScreen then registers cleanup for
            // when this screen is destroyed.
            ResourceUtil.requestStateW(pendingState);
            loadScreen();
        }
    }

    /**
     * Gives pressed feedback and, while a finger is down, makes the pressed view the only enabled
     * control.
     */
    class MyTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Masking strips the pointer index bits, so only the action code is compared.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Everything is disabled and then this view is re-enabled, so only it can still
                // produce a click from this gesture.
                disableClicks();
                v.setEnabled(true);
                // The top options clear all three header tints before the press colour is drawn.
                if (v == menuOption1 || v == menuOption2 || v == menuOption3) {
                    resetMenuHeader();
                }
                v.setBackgroundColor(Color.parseColor("#00BFFF"));
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release and cancel both re-enable every control, even when the gesture does not
                // end in a click.
                enableClicks();
                // The two card buttons use a rounded drawable, so they get it back in the default
                // green rather than a transparent background. The click handler may then repaint
                // the chosen one dark green.
                if(v==unicellBtnLayout|| v== multicellBtnLayout ) {
                    fillRoundRectBgColor(v, "#548733");
                }else{
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
            // Not consuming the event lets the view's own handling run after this listener and
            // deliver the click. A click branch's disableClicks therefore runs after the
            // enableClicks above, and its lock holds.
            return false;
        }

    }
    /*Function to disable click event of all views*/
    private void disableClicks(){
        // Covers the three top options, both cell images, both card buttons and both panel labels.
        // Any new control needs a line here and in enableClicks.
        menuOption1.setEnabled(false);
        menuOption2.setEnabled(false);
        menuOption3.setEnabled(false);

        cellAmoebaImgVw.setEnabled(false);
        unicellBtnLayout.setEnabled(false);

        cellEleImgVw.setEnabled(false);
        multicellBtnLayout.setEnabled(false);
        txtVwUniCellClick.setEnabled(false);
        txtVwMultiCellClick.setEnabled(false);
    }
    /*Overloaded function to disable click event of all views except EnabledView*/
    private void disableClicks(View EnabledView){
        disableClicks();
        EnabledView.setEnabled(true);
    }

    /**
     * Mirror of disableClicks. It runs on touch release and when the last clip of any chain
     * completes.
     */
    private void enableClicks(){
        menuOption1.setEnabled(true);
        menuOption2.setEnabled(true);
        menuOption3.setEnabled(true);

        cellAmoebaImgVw.setEnabled(true);
        unicellBtnLayout.setEnabled(true);

        cellEleImgVw.setEnabled(true);
        multicellBtnLayout.setEnabled(true);

        txtVwUniCellClick.setEnabled(true);
        txtVwMultiCellClick.setEnabled(true);
    }

    /**
     * Assigns each clip name to its field and to the same index of mpList. resetNumberScreen2
     * calls this again, which rewrites the same values.
     */
    private void declareAudio(){
        mpList[0] = mp1NumberScreen2 = "cbse_g08_s02_l08_t01_f6a_02a";
        mpList[1] = mp2NumberScreen2 = "cbse_g08_s02_l08_t01_f6a_02b";
        mpList[2] = mpUni1NumberScreen2 = "cbse_g08_s02_l08_t01_f6a_02c";
        mpList[3] = mpUni2NumberScreen2 = "cbse_g08_s02_l08_t01_f6a_02d";
        mpList[4] = mpMulti1NumberScreen2 = "cbse_g08_s02_l08_t01_f6a_02e";
        mpList[5] = mpMulti2NumberScreen2 = "cbse_g08_s02_l08_t01_f6a_02f";
        mpList[6] = mpMulti3NumberScreen2 = "cbse_g08_s02_l08_t01_f6a_02g";
    }

    /**
     * Only builds the completion listeners; nothing plays here. The chains are: intro clip a then
     * b; pond clip c then d; multi-organism clip e then f then g. Every chain ends in
     * voCompListener, which re-enables clicks.
     */
    private void playAudio(){
        voCompListener = new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each listener releases the finished player before starting the next clip, so
                // playback moves from one clip to the next in order.
                ResourceUtil.releaseMediaPlayer();
                enableClicks();
            }
        };

        audioNumberScreen2 = new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                ResourceUtil.releaseMediaPlayer();
                ResourceUtil.playAudio(mp2NumberScreen2, voCompListener);
            }
        };

        audioMulti1 = new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                ResourceUtil.releaseMediaPlayer();
                // audioMulti2 is read when this clip ends, not when the listener is built, so it
                // is already assigned by then.
                ResourceUtil.playAudio(mpMulti2NumberScreen2, audioMulti2);
                // All eighteen labels become visible at once, and each gets an animation that
                // slides it up from 50 dp below. Staggered offsets of 0, 2000, 2700, 2900, 3400
                // and 3900 ms reveal them in groups.
                for(int i=0;i<multiCellTxtVwArray.length;i++){
                    multiCellTxtVwArray[i].setVisibility(View.VISIBLE);
                }
                transFadeView(multiTxtVw1,0,0,50,0,0,1000,false);
                transFadeView(multiTxtVw2,0,0,50,0,2000,700,false);
                transFadeView(multiTxtVw3,0,0,50,0,2000,700,false);
                transFadeView(multiTxtVw4,0,0,50,0,2000,700,false);
                transFadeView(multiTxtVw5,0,0,50,0,2000,700,false);
                transFadeView(multiTxtVw6,0,0,50,0,2000,700,false);
                transFadeView(multiTxtVw7,0,0,50,0,2700,500,false);
                transFadeView(multiTxtVw8,0,0,50,0,2700,500,false);
                transFadeView(multiTxtVw9,0,0,50,0,2700,500,false);
                transFadeView(multiTxtVw10,0,0,50,0,2700,500,false);
                transFadeView(multiTxtVw11,0,0,50,0,2700,500,false);
                transFadeView(multiTxtVw12,0,0,50,0,2900,500,false);
                transFadeView(multiTxtVw13,0,0,50,0,3400,500,false);
                transFadeView(multiTxtVw14,0,0,50,0,3400,500,false);
                transFadeView(multiTxtVw15,0,0,50,0,3400,500,false);
                transFadeView(multiTxtVw16,0,0,50,0,3400,500,false);
                transFadeView(multiTxtVw17,0,0,50,0,3400,500,false);
                transFadeView(multiTxtVw18,0,0,50,0,3900,500,false);
            }
        };

        audioMulti2 = new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                ResourceUtil.releaseMediaPlayer();
                // The last clip of the multi-organism chain hands off to voCompListener.
                ResourceUtil.playAudio(mpMulti3NumberScreen2, voCompListener);
                multiHumanImgVw2.setVisibility(View.VISIBLE);
                multiAnimalImgVw2.setVisibility(View.VISIBLE);
                multiPlantImgVw2.setVisibility(View.VISIBLE);
                // fillAfter holds the first three images at zero alpha after the 500 ms fade, even
                // though their visibility stays VISIBLE. One animation object is shared by all
                // three views.
                fadeOutAnim = new AlphaAnimation(1f,0f);
                fadeOutAnim.setDuration(500);
                fadeOutAnim.setFillAfter(true);
                multiHumanImgVw.startAnimation(fadeOutAnim);
                multiAnimalImgVw.startAnimation(fadeOutAnim);
                multiPlantImgVw.startAnimation(fadeOutAnim);
            }
        };
        audioUni1 = new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
               ResourceUtil.releaseMediaPlayer();
               ResourceUtil.playAudio(mpUni2NumberScreen2, voCompListener);
               // The pond panel fades in over 500 ms while the home panel fades out. Visibility is
               // set right after each animation starts. A parent keeps drawing a child whose
               // animation is running, so the fade-out still shows.
               fadeInUniCellAnim = new AlphaAnimation(0,1);
               fadeInUniCellAnim.setDuration(500);
               unicellularScreenLayout.startAnimation(fadeInUniCellAnim);
               unicellularScreenLayout.setVisibility(View.VISIBLE);

               fadeOutAnim = new AlphaAnimation(1,0);
               fadeOutAnim.setDuration(500);
               cellularHomeScreen.startAnimation(fadeOutAnim);
               cellularHomeScreen.setVisibility(View.INVISIBLE);

               // The two cell images zoom from 14% and 10% of their size to full size. Their
               // pivots are plain pixel values, not passed through getDpAsPixelX.
               zoomInAnim = new ScaleAnimation(0.14f, 1.0f, 0.14f, 1.0f, 250,78);
               zoomInAnim.setDuration(500);
               uniCellAmoebaImgVw.startAnimation(zoomInAnim);
                zoomInAnim = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f,84,35);
                zoomInAnim.setDuration(500);
                uniCellBactImgVw.startAnimation(zoomInAnim);
               // The icons slide in horizontally from 70 dp after 1500 ms: positive values start
               // to the right, negative to the left. The labels then come down from 50 dp above
               // after 2500 ms.
               transFadeView(uniGrowthImgVw,70,0,0,0,1500,500,false);
               transFadeView(uniMovtImgVw,-70,0,0,0,1500,500,false);
               transFadeView(uniReproImgVw,-70,0,0,0,1500,500,false);
               transFadeView(uniEnergyImgVw,70,0,0,0,1500,500,false);
               transFadeView(uniRespImgVw,70,0,0,0,1500,500,false);

                transFadeView(uniGrowthTxtVw,0,0,-50,0,2500,400,false);
                transFadeView(uniMovtTxtVw,0,0,-50,0,2500,400,false);
                transFadeView(uniReproTxtVw,0,0,-50,0,2500,400,false);
                transFadeView(uniEnergyTxtVw,0,0,-50,0,2500,400,false);
                transFadeView(uniRespTxtVw,0,0,-50,0,2500,400,false);
            }

        };

    }

    private void resetAudio(){
        ResourceUtil.releaseMediaPlayer();
    }
    private void animateNumberScreen2(){
        // playAudio must run first, because it creates audioNumberScreen2 and voCompListener, and
        // the first clip below is handed those listeners.
        playAudio();
        // Controls stay disabled until the intro chain ends in voCompListener.
        disableClicks();

        txtVwOption1.setTextColor(Color.parseColor("#039AFF"));
        ResourceUtil.playAudio(mp1NumberScreen2, audioNumberScreen2);

        // mutate() gives each button its own drawable state, so tinting one does not recolour
        // other users of the same resource.
        unicellBtnLayout.setBackgroundResource(R.drawable.cell_round_rect);
        ((GradientDrawable) unicellBtnLayout.getBackground().mutate()).setColor(Color.parseColor("#548733"));

        multicellBtnLayout.setBackgroundResource(R.drawable.cell_round_rect);
        ((GradientDrawable) multicellBtnLayout.getBackground().mutate()).setColor(Color.parseColor("#548733"));

        cellAmoebaImgVw.setOnClickListener(new MyClickListener());
        cellEleImgVw.setOnClickListener(new MyClickListener());
        unicellBtnLayout.setOnClickListener(new MyClickListener());
        multicellBtnLayout.setOnClickListener(new MyClickListener());

        cellAmoebaImgVw.setOnTouchListener(new MyTouchListener());
        cellEleImgVw.setOnTouchListener(new MyTouchListener());
        unicellBtnLayout.setOnTouchListener(new MyTouchListener());
        multicellBtnLayout.setOnTouchListener(new MyTouchListener());

        // The home panel fades from 30% to full opacity over 600 ms after a 1000 ms delay.
        fadeInAnim = new AlphaAnimation(0.3f,1);
        fadeInAnim.setDuration(600);
        fadeInAnim.setStartOffset(1000);
        celledHomeScreen.startAnimation(fadeInAnim);

        // Timeline: the first label slides in at 1500 ms and the second at 2000 ms. The first
        // image pulses at 3200 ms and its button pops out at 4000 ms. The second image pulses at
        // 7000 ms and its button pops out at 8000 ms.
        animatePostiveEffect(cellAmoebaImgVw,3200,113,103);
        animatePostiveEffect(cellEleImgVw,7000,150,110);

        transFadeView(cellAmoebaTxtVw,-50,0,0,0,1500,500,false);
        transFadeView(cellElephantTxtVw,50,0,0,0,2000,500,false);

        animatePopOutEffect(unicellBtnLayout,4000);
        animatePopOutEffect(multicellBtnLayout,8000);
    }

    /*Function to animate CELLULAR HOME SCREEN*/
    private void animateCellularHomeScreen(View v, View nonClickedBtn,View fadeInScreen,TextView selectedMenuOption,TextView nonselectedMenuOption){
        // The menu drops in from 50 dp above after 1000 ms, and both card buttons shrink away
        // after 200 ms. The pressed card is tinted dark green and the other is reset to the
        // default green. The home panel then cross-fades over 800 ms, starting at 1000 ms, into
        // the panel passed in.
        cellularMenuLayout.setVisibility(View.VISIBLE);

        transAnim = new TranslateAnimation(0,0,ResourceUtil.getDpAsPixelX(-50),0);
        transAnim.setDuration(300);
        transAnim.setStartOffset(1000);
        cellularMenuLayout.startAnimation(transAnim);

        animatePopInEffect(unicellBtnLayout,200);
        animatePopInEffect(multicellBtnLayout,200);

        fillRoundRectBgColor(v, "#006400");
        fillRoundRectBgColor(nonClickedBtn, "#548733");

        crossFadeLayouts(celledHomeScreen,fadeInScreen,800,1000);

        animateCellularMenu(selectedMenuOption,nonselectedMenuOption);
    }

    private void animateCellularMenu(TextView selectedMenuOption,TextView nonselectedMenuOption){
        // Only recolours: the selected label turns blue and the other grey.
        selectedMenuOption.setTextColor(Color.parseColor("#039AFF"));
        nonselectedMenuOption.setTextColor(Color.parseColor("#4E434E"));
    }
    private void animatePopInEffect(View view,int startOffset){
        // Shrinks the view to zero around the (150 dp, 26 dp) pivot in 500 ms. fillAfter keeps it
        // collapsed afterwards.
        ScaleAnimation scaleAnim = new ScaleAnimation(1, 0.0f,1.0f, 0.0f, ResourceUtil.getDpAsPixelX(150),ResourceUtil.getDpAsPixelX(26));
        scaleAnim.setDuration(500);
        scaleAnim.setStartOffset(startOffset);
        scaleAnim.setFillAfter(true);
        view.startAnimation(scaleAnim);
    }
    private void animatePopOutEffect(View view,int startOffset){
        // Grows the view from 0 to 1.2 around the same pivot as the pop-in, held by fillAfter.
        ScaleAnimation expandAnim = new ScaleAnimation(0.0f,1.2f, 0.0f,1.2f, ResourceUtil.getDpAsPixelX(150),ResourceUtil.getDpAsPixelX(26));
        expandAnim.setDuration(500);
        expandAnim.setStartOffset(startOffset);
        expandAnim.setFillAfter(true);

        ScaleAnimation negativeEffect = new ScaleAnimation(1,0.85f,1,0.85f,ResourceUtil.getDpAsPixelX(150),ResourceUtil.getDpAsPixelX(26));
        negativeEffect.setDuration(250);
        // positiveEffectSet is replaced with the set the helper builds around the 0.85 shrink,
        // using startOffset + 500, the moment the growth ends. Both scales sit in one set, so
        // their effects multiply: while both apply the size is 1.2 × 0.85 = 1.02.
        positiveEffectSet = ViewHelper.alphaOffsetAnimationSet(negativeEffect, startOffset + 500, true, false);
        positiveEffectSet.addAnimation(expandAnim);
        positiveEffectSet.addAnimation(negativeEffect);

        view.startAnimation(positiveEffectSet);
    }

    private void animatePostiveEffect(View view,int offset,int x,int y){
        // Three consecutive scales about one pivot given in dp: 1 to 0.9 from offset to +250 ms, 1
        // to 1.3 from +250 to +750 ms, and 1 to 0.85 from +750 to +1000 ms. The set multiplies its
        // children, so the size dips to 0.9, peaks at 0.9 × 1.3 = 1.17 and settles at 1.17 × 0.85
        // ≈ 0.99. For cellAmoebaImgVw at 3200 ms the pulse ends at 4200 ms.
        ScaleAnimation negativeEffect = new ScaleAnimation(1,0.9f,1,0.9f,ResourceUtil.getDpAsPixelX(x),ResourceUtil.getDpAsPixelX(y));
        negativeEffect.setDuration(250);
        negativeEffect.setStartOffset(offset);

        ScaleAnimation positiveEffect = new ScaleAnimation(1,1.3f,1,1.3f, ResourceUtil.getDpAsPixelX(x),ResourceUtil.getDpAsPixelX(y));
        positiveEffect.setDuration(500);
        positiveEffect.setStartOffset(offset + 250);

        ScaleAnimation negativeEffect1 = new ScaleAnimation(1,0.85f,1,0.85f,ResourceUtil.getDpAsPixelX(x),ResourceUtil.getDpAsPixelX(y));
        negativeEffect1.setDuration(250);
        negativeEffect1.setStartOffset(offset + 750);

        positiveEffectSet = new AnimationSet(false);//shared animation reused from rest of the class

        positiveEffectSet.addAnimation(negativeEffect);
        positiveEffectSet.addAnimation(positiveEffect);
        positiveEffectSet.addAnimation(negativeEffect1);
        positiveEffectSet.setFillAfter(true);

        view.startAnimation(positiveEffectSet);
    }

    private void animateMultiCellularScreen(int startOffset){
        // The clip starts after startOffset through a Handler, while the images animate on their
        // own offsets. The three first images enter from the left, from below and from the right
        // at 1200, 1800 and 2500 ms, 800 ms each.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                ResourceUtil.playAudio(mpMulti1NumberScreen2, audioMulti1);
            }
        },startOffset);

        transFadeView(multiHumanImgVw,-100,0,0,0,1200,800,false);
        transFadeView(multiAnimalImgVw,0,0,100,0,1800,800,false);
        transFadeView(multiPlantImgVw,100,0,0,0,2500,800,false);

      // The second images and all labels are hidden here and shown again only by audioMulti1 and
      // audioMulti2, so a replay starts from the same state.
      multiHumanImgVw2.setVisibility(View.INVISIBLE);
      multiAnimalImgVw2.setVisibility(View.INVISIBLE);
      multiPlantImgVw2.setVisibility(View.INVISIBLE);

        for(int i=0;i<multiCellTxtVwArray.length;i++){
            multiCellTxtVwArray[i].setVisibility(View.INVISIBLE);
        }
    }

    private void fadeInView(View view,int duration,int startOffset){
        // The view fades in from transparent over the given duration after startOffset. Visibility
        // is set just after the animation starts.
        fadeInAnim = new AlphaAnimation(0f,1f);
        fadeInAnim.setDuration(duration);
        fadeInAnim.setStartOffset(startOffset);
        view.startAnimation(fadeInAnim);
        view.setVisibility(View.VISIBLE);
    }

    private void fillRoundRectBgColor(View view,String color){
        // Setting the resource first and then mutating its drawable gives this view its own copy
        // to tint and round to 10 dp.
        view.setBackgroundResource(R.drawable.cell_round_rect);
        roundRect = (GradientDrawable) view.getBackground().mutate();
        roundRect.setColor(Color.parseColor(color));
        roundRect.setCornerRadius(ResourceUtil.getDpAsPixelX(10));
    }

    private void crossFadeLayouts(View fadeOutLayout,View fadeInLayout,int duration,int startOffset){
        // Both layouts get their final visibility right away, and the running animations carry the
        // visual change. For example, animateCellularHomeScreen passes 800 ms fades that start
        // 1000 ms later.
        fadeOutAnim = new AlphaAnimation(1f,0f);
        fadeOutAnim.setDuration(duration);
        fadeOutAnim.setStartOffset(startOffset);
        fadeOutLayout.startAnimation(fadeOutAnim);
        fadeOutLayout.setVisibility(View.INVISIBLE);

        fadeInAnim = new AlphaAnimation(0f,1f);
        fadeInAnim.setDuration(duration);
        fadeInAnim.setStartOffset(startOffset);
        fadeInLayout.startAnimation(fadeInAnim);
        fadeInLayout.setVisibility(View.VISIBLE);
    }

    private void animatePondScreen(int cellulaAminationOffset,int audioOffset){
        // Offsets are relative to the click. With (800, 1500), the first circle and the first
        // organism pulse at 1300 ms, the second circle and the second organism at 2300 ms. The
        // pond clip starts at 1500 ms, and its completion runs audioUni1.
        animatePostiveEffect(imgVwPondCirle1,cellulaAminationOffset + 500,18,18);
        animatePostiveEffect(imgVwPondCirle2,cellulaAminationOffset + 1500,18,18);
        animatePostiveEffect(imgVwPondAmoeba,cellulaAminationOffset + 500,12,11);
        animatePostiveEffect(imgVwPondBacteria,cellulaAminationOffset + 1500,11,5);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                ResourceUtil.playAudio(mpUni1NumberScreen2, audioUni1);
            }
        },audioOffset);
    }

    private void resetMenuHeader(){
        // All three top labels turn grey; the pressed option is re-tinted by the click handler.
        txtVwOption1.setTextColor(Color.parseColor("#4C494E"));
        txtVwOption2.setTextColor(Color.parseColor("#4C494E"));
        txtVwOption3.setTextColor(Color.parseColor("#4C494E"));
    }

    private void resetNumberScreen2(){
        // Returns the panels to a blank state before a switch: it hides the menu and all three
        // panels, releases the current player and reruns declareAudio.
        cellularMenuLayout.setVisibility(View.INVISIBLE);
        cellularHomeScreen.setVisibility(View.INVISIBLE);
        unicellularScreenLayout.setVisibility(View.INVISIBLE);
        multicellularScreenLayout.setVisibility(View.INVISIBLE);
        ResourceUtil.releaseMediaPlayer();
        declareAudio();
    }

    private void transFadeView(View view,int TranslateFromX,int TranslateToX,int TranslateFromY,int TranslateToY,int StartOffset,int duration,boolean fadeInOut){
        // Distances are in dp and converted to pixels. With fadeInOut false, the set pairs the
        // slide with a 0-to-1 fade; with true, it uses the helper's 1-to-0 fade, both given the
        // same duration. For multiTxtVw2 (0,0,50,0,2000,700), the label moves from 50 dp below
        // into place over 700 ms, starting 2000 ms in.
        transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(TranslateFromX),ResourceUtil.getDpAsPixelX(TranslateToX),ResourceUtil.getDpAsPixelX(TranslateFromY),ResourceUtil.getDpAsPixelX(TranslateToY));
        transAnim.setDuration(duration);
        transAnim.setStartOffset(StartOffset);

        fadeInAnim = new AlphaAnimation(0,1);
        fadeInAnim.setDuration(duration);

        fadeOutAnim = ViewHelper.offsetAndCreateAlpha(fadeInAnim, StartOffset, 1, 0);
        fadeOutAnim.setDuration(duration);
        fadeOutAnim.setStartOffset(StartOffset);

        transFadeSet = new AnimationSet(false);
        transFadeSet.addAnimation(transAnim);
        transFadeSet.addAnimation(fadeInOut?fadeOutAnim:fadeInAnim);
        view.startAnimation(transFadeSet);
    }

    private void loadScreen(){
        // Runs after a state request. It forces a collection, then registers a listener that, when
        // the screen is destroyed, disposes views, clears the animation and releases the player.
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                clearAnimation();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }
}
