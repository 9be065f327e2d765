package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import core.lib.app.utils.AssetUtils;

/**
 * Lint's new-API check is silenced for the whole class because the handler relies on setAlpha and
 * runs in methods marked for API 11.
 */
@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout
{

	public ImageView  paramoecium,
                      yeast,
                      seaurchin,
                      dolphin;

    public RelativeLayout paramoeciumLayout;

	public TextView paramoeciomtxtGRAY,
                    yeasttxtGRAY,
                    seaurchintxtGRAY,
                    dolphintxtGRAY,
                    paramoeciomtxt,
                    yeasttxt,
                    seaurchintxt,
                    dolphintxt,
                    screenLOADtxt;

    public TextView close;

    public RelativeLayout toblurRIGHTlAYOUT;

    public MyAnimationFinal animAccess;

	public Runnable paramoeciumFULLThread,lefttabparamociumThread;
	/**
	 * Both handlers are created with the view and use the looper of the thread that builds it, so
	 * their runnables run on that thread and may touch the views here.
	 */
	public Handler paramoeciumFULLHandler = new Handler(), lefttabparamociumHandler = new Handler();

    public RelativeLayout PARAMOECIUMLayoutFULL;

    /*
     *
     * Click Listeners
     */
    public View.OnClickListener paramoeciumClickListener = new View.OnClickListener()
    {
        
        @Override
        @TargetApi(11)
        public void onClick(View v)
        {
            AssetUtils.playSfxSound();
            // All four images are made unclickable first, so repeated taps during the 2500 ms and
            // 10000 ms waits cannot post the delayed runnables again.
            paramoecium.setClickable(false);
            yeast.setClickable(false);
            dolphin.setClickable(false);
            seaurchin.setClickable(false);
            

            // The loading text is hidden only while it is still showing; later taps leave it as it
            // is.
            if (screenLOADtxt.getVisibility() == View.VISIBLE)
            {
                screenLOADtxt.setVisibility(View.GONE);
            }
            // The helper prepares child i of the layout and returns the next index
            for(int i=0;i<paramoeciumLayout.getChildCount();i = ViewHelper.setChildAlpha(paramoeciumLayout,i,0.0F,i,1))
            {
                paramoeciumLayout.setVisibility(View.VISIBLE);
            }  
           
         
            
            toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);
          
            PARAMOECIUMLayoutFULL.setVisibility(View.VISIBLE);
            // Alpha is forced to 0 after the layout becomes visible, so the fade begins from
            // transparent instead of flashing at full opacity.
            PARAMOECIUMLayoutFULL.setAlpha(0);
            animAccess.runAnimationFade(PARAMOECIUMLayoutFULL, 0f, 1f, 100, 100);
            animAccess.ZoomInOutAnEXPAND(PARAMOECIUMLayoutFULL, 0, 5, 0);

            checkpramoeciumTxtActiveState();
            checkyeastTxtActiveState();
            checkseaurchinTxtActiveState();
            checkdolphinTxtActiveState();

            // An active label keeps its coloured text: only the image and grey label shrink. An
            // inactive one also shrinks and disables the coloured label so it cannot be tapped.
            if (checkpramoeciumTxtActiveState())
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);
                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);

            }
            else
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
                paramoeciomtxt.setClickable(false);
                paramoeciomtxt.setEnabled(false);

            }

            if (checkyeastTxtActiveState())
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);

            }
            else
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
                 animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
				
                yeasttxt.setEnabled(false);
                yeasttxt.setClickable(false);
            }

            if (checkseaurchinTxtActiveState())
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);

            }
            else
            {

                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
                // For sea urchin and dolphin the grey label fades out instead of shrinking.
                animAccess.runAnimationFade(seaurchintxtGRAY, 1f, 0f, 500, 100);
                seaurchintxt.setEnabled(false);
                seaurchintxt.setClickable(false);
            }

            if (checkdolphinTxtActiveState())
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);

            }
            else
            {
                StringBuilder output2 = ViewHelper.newBuilderWithString("");
                ViewHelper.appendViewState(CustomViewT2Sc12.this, output2);

                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 1f, 0f, 500, 100);
                dolphintxt.setClickable(false);
                dolphintxt.setEnabled(false);
            }

            // The full layout gets its click listener only 10000 ms after the tap, well after the
            // 2500 ms start of the left-tab sequence, so it cannot react earlier.
            paramoeciumFULLThread = new Runnable()
            {
                
                @Override
                public void run()
                {
                   PARAMOECIUMLayoutFULL.setOnClickListener(PARAMOECIUMLayoutFULLClickListener);
                    
                }
            };
           
            paramoeciumFULLHandler.postDelayed(paramoeciumFULLThread, 10000);
          
          
            lefttabparamociumThread = new Runnable()
            {
                
                @Override
                @TargetApi(11)
				public void run()
                {
                	
                	// Children are read by position 0 to 8, so the layout must keep at least nine
                	// children in this order. Android's getChildAt returns null for a missing
                	// index.
                	runAnimationFade(paramoeciumLayout.getChildAt(7), 100,
                            500);
                	runAnimationTransLate(paramoeciumLayout.getChildAt(7), "X",
                    		  AssetUtils.getDpAsPixelX(500), AssetUtils. getDpAsPixelX(230),
                            500, 500);
                	
                	runAnimationFade(paramoeciumLayout.getChildAt(8), 100,
                            500);
                	runAnimationTransLate(paramoeciumLayout.getChildAt(8), "X",
                    		AssetUtils.getDpAsPixelX(200), AssetUtils.getDpAsPixelX(242),
                            500, 500);
                	
                	// The staggered values run 1000, 2000, 3000, 4000, 5000, 5000, 6000 for
                	// children 6, 5, 4, 3, 2, 1, 0. The layout is revealed from child 6 down to
                	// child 0, and children 2 and 1 share one step.
                	runAnimationFade(paramoeciumLayout.getChildAt(6), 1000,
                            1000);
                	ZoomInOutAnimation(paramoeciumLayout.getChildAt(6), 1000);
                	
                	runAnimationFade(paramoeciumLayout.getChildAt(5), 1000,
                            2000);
                	runAnimationFade(paramoeciumLayout.getChildAt(4), 1000,
                            3000);
                	ZoomInOutAnimation(paramoeciumLayout.getChildAt(4), 3000);


                    runAnimationFade(paramoeciumLayout.getChildAt(3), 1000,
                            4000);

                    runAnimationFade(paramoeciumLayout.getChildAt(2), 1000,
                            5000);
                    ZoomInOutAnimation(paramoeciumLayout.getChildAt(2), 5000);

                    runAnimationFade(paramoeciumLayout.getChildAt(1), 1000,
                            5000);
                    runAnimationFade(paramoeciumLayout.getChildAt(0), 1000,
                            6000);
                    ZoomInOutAnimation(paramoeciumLayout.getChildAt(0), 6000);
                    
                	// The close text comes last: its 6200 follows child 0's 6000.
                	animAccess.runAnimationFade(close, 0f, 1f, 500, 6200);
					runAnimationTransLate(close, "X",
							  AssetUtils.getDpAsPixelX(580), AssetUtils.getDpAsPixelX(540),
							  1000, 6200);
					
                    
                   
                }
            };
            // The left-tab sequence starts 2500 ms after the tap, after the 500 values given to
            // the shrink animations above.
            lefttabparamociumHandler.postDelayed(lefttabparamociumThread,
					 2500);
        }
    };

}
