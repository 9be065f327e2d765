package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import common.lib.app.assets.AssetUtils;

/*
 * Handles closing the paramoecium full-screen panel and restoring the
 * dolphin, yeast, sea urchin and paramoecium items. Uses these members
 * declared elsewhere in the class:
 *
 *   public boolean checkdolphinTxtActiveState()
 *   public boolean checkpramoeciumTxtActiveState()
 *   public boolean checkseaurchinTxtActiveState()
 *   public boolean checkyeastTxtActiveState()
 *   public void runAnimationFade(View view, int i, int i1)
 */
@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout {

    /** LAYOUT VARIABLES */
    public ImageView WRONG1,RIGHT1,WRONG2,RIGHT2,WRONG3,RIGHT3,WRONG4,RIGHT4;
    public TextView dolphintxt,dolphintxtGRAY,yeasttxt,yeasttxtGRAY,paramoeciomtxt,paramoeciomtxtGRAY,seaurchintxt,seaurchintxtGRAY,close;
    public RelativeLayout DOLPHINLayouttab,YEASTLayouttab,SEAURCHINLayouttab,PARAMOECIUMLayouttab;
    public RelativeLayout DOLPHINLayoutFULL,YEASTLayoutFULL,SEAURCHINLayoutFULL,PARAMOECIUMLayoutFULL ;
    public RelativeLayout grayLayout ;
    public LayoutInflater mInflater;
    public RelativeLayout droplayoutTOP,droplayout;
    public TextView dolphindropA,dolphindropB,dolphindropC,dolphindropD ;
    public ImageView dolphin,yeast,paramoecium,seaurchin;
    public TextView tvWLLDONE,screenLOADtxt;

    public RelativeLayout rootContainer,correctAnsLayout,yeastLayout,paramoeciumLayout,seaurchinLayout,dolphinLayout,toblurRIGHTlAYOUT ;
    public Button correctAns;

    /** UTILITY DECLARATIONS */
    public MyAnimationFinal animAccess;

    /** RUNNABLE DECLARATIONS */
    public Runnable firstAudioThread;

    /**
     * Closes the paramoecium full-screen panel. It fades out the close label, shrinks the panel
     * away, and brings back the four items according to each check*TxtActiveState result.
     */
    public OnClickListener PARAMOECIUMLayoutFULLClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            AssetUtils.playSfxSound();
            animAccess.runAnimationFade(close, 1.0f, 0.0f, 500, 100);

            // The loop advances only by the value ViewHelper.setChildAlpha returns, so it ends
            // once that value reaches getChildCount(). With no children the body never runs and
            // paramoeciumLayout's visibility is left as it was.
            for (int i = 0; i < paramoeciumLayout.getChildCount(); i = ViewHelper.setChildAlpha(paramoeciumLayout,i,0.0f,i,1)) {
                paramoeciumLayout.setVisibility(View.VISIBLE);
            }
            // Shrinks from full size to zero on both axes about a pivot at 310 by 250 dp. Both
            // pivot values are converted with getDpAsPixelX.
            ScaleAnimation paramoeciumLayoutFULL1 = new ScaleAnimation(1, 0, 1, 0,AssetUtils.getDpAsPixelX(310), AssetUtils.getDpAsPixelX(250));
            paramoeciumLayoutFULL1.setDuration(500);
            // The shrink starts 600 ms after startAnimation and runs for 500 ms, so onAnimationEnd
            // fires about 1100 ms after the tap.
            paramoeciumLayoutFULL1.setStartOffset(600);
            PARAMOECIUMLayoutFULL.startAnimation(paramoeciumLayoutFULL1);
            // Set at once so the panel takes no further taps while the close animation runs.
            PARAMOECIUMLayoutFULL.setClickable(false);
            // The listener is attached after startAnimation but within the same click handler. It
            // is still in place before the animation's first frame, so onAnimationEnd is
            // delivered.
            paramoeciumLayoutFULL1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                @TargetApi(11)
                public void onAnimationEnd(Animation arg0) {
                    // Without fillAfter a ScaleAnimation returns the view to full size when it
                    // ends. Setting alpha 0 and GONE keeps the panel from reappearing at that
                    // moment.
                    toblurRIGHTlAYOUT.setVisibility(View.GONE);
                    PARAMOECIUMLayoutFULL.setAlpha(0);
                    PARAMOECIUMLayoutFULL.setVisibility(View.GONE);
                    PARAMOECIUMLayoutFULL.setClickable(false);

                    checkdolphinTxtActiveState();
                    checkyeastTxtActiveState();
                    checkpramoeciumTxtActiveState();
                    checkseaurchinTxtActiveState();

                    // A true result shows the item but leaves it unclickable. A false result also
                    // shows the item and makes it and its label clickable and enabled. Exactly one
                    // branch runs for each item.
                    if(checkdolphinTxtActiveState()){
                        StringBuilder  str1 = ViewHelper.newBuilderWithString("");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphin.setClickable(false);
                    }
                    else if(checkdolphinTxtActiveState()==false){
                        dolphin.setClickable(true);
                        dolphintxt.setClickable(true);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphintxt.setVisibility(View.VISIBLE);
                        dolphintxt.setEnabled(true);
                        StringBuilder  str1 = new StringBuilder().append("");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                    }
                    
                    // Unlike the other items, the yeast true branch builds its text from
                    // yeasttxtGRAY and uses appendViewBuilderAlt.
                    if(checkyeastTxtActiveState()){
                        yeast.setVisibility(View.VISIBLE);
                        StringBuilder  str1 = ViewHelper.createTextBuilder(yeasttxtGRAY, 0, "");
                        ViewHelper.appendViewBuilderAlt(CustomViewT2Sc12.this, str1);
                        yeast.setClickable(false);
                    }
                    else if(checkyeastTxtActiveState()==false){
                        StringBuilder  str1 = ViewHelper.newBuilderWithString("");
                        ViewHelper.appendViewBuilderAlt(CustomViewT2Sc12.this, str1);
                        yeasttxt.setVisibility(View.VISIBLE);
                        yeast.setVisibility(View.VISIBLE);
                        yeasttxtGRAY.setVisibility(View.VISIBLE);
                        yeasttxt.setEnabled(true);
                        yeasttxt.setClickable(true);
                        yeast.setClickable(true);
                    }
                    
                    if(checkseaurchinTxtActiveState()){
                        StringBuilder  str1 = ViewHelper.newBuilderWithString("");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxtGRAY.setVisibility(View.VISIBLE);
                        seaurchin.setClickable(false);
                    }
                    else if(checkseaurchinTxtActiveState()==false){
                        seaurchin.setClickable(true);
                        seaurchintxt.setClickable(true);
                        seaurchintxt.setEnabled(true);
                        seaurchin.setVisibility(View.VISIBLE);
                        StringBuilder  str1 = ViewHelper.createTextBuilder(seaurchintxt, 0, "");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                    }
                    // Clickability for all four items is set only here, once the shrink has ended.
                    // Taps on the items during the roughly 1100 ms close are governed by whatever
                    // state they had before.
                    if(checkpramoeciumTxtActiveState()){
                        StringBuilder  str1 = ViewHelper.newBuilderWithString("");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(false);
                        paramoeciomtxtGRAY.setVisibility(View.VISIBLE);
                    }
                    else if(checkpramoeciumTxtActiveState()==false){
                        paramoecium.setVisibility(View.VISIBLE);
                        StringBuilder  str1 = ViewHelper.createTextBuilder(paramoeciomtxt, 0, "");
                        ViewHelper.appendViewBuilder(CustomViewT2Sc12.this, str1);
                        paramoecium.setClickable(true);
                        paramoeciomtxt.setClickable(true);
                        paramoeciomtxt.setEnabled(true);
                    }
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationStart(Animation arg0) {               
                }
            });
            // These fades and zooms start at tap time, while the panel is still shrinking. The
            // items therefore appear before the clickability set in onAnimationEnd takes effect.
            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkseaurchinTxtActiveState();

            // The same four checks are evaluated here and again in onAnimationEnd. Any change to
            // the true or false handling of an item should be made in both places.
            if(checkdolphinTxtActiveState()){
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
            }
            else if(checkdolphinTxtActiveState()==false){
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 1000);
                animAccess.runAnimationFade(dolphintxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 500);
            }
            
            if(checkyeastTxtActiveState()){
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
            }
            else if(checkyeastTxtActiveState()==false){
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
                animAccess.runAnimationFade(yeasttxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 500);
            }
            if(checkseaurchinTxtActiveState()){
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
            }
            else if(checkseaurchinTxtActiveState()==false){
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
                animAccess.runAnimationFade(seaurchintxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 500);
            }
            
            if(checkpramoeciumTxtActiveState()){
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
            }
            else if(checkpramoeciumTxtActiveState()==false){
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
            }
            
        }
    };
}
