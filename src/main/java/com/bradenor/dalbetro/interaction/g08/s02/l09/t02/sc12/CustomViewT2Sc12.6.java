package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import shared.lib.app.utils.AssetUtils;

/**
 * All public views and animAccess are assigned from outside this class. Every one the click
 * handler touches must be set before the popup is tapped, or the handler throws a
 * NullPointerException.
 */
@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout {

    public MyAnimationFinal animAccess;
    public ImageView dolphin;
    public ImageView yeast;
    public ImageView seaurchin;
    public ImageView paramoecium;
    public RelativeLayout toblurRIGHTlAYOUT;
    public RelativeLayout seaurchinLayout;
    public TextView dolphintxt;
    public TextView yeasttxtGRAY;
    public TextView yeasttxt;
    public TextView seaurchintxt;
    public TextView seaurchintxtGRAY;
    public TextView paramoeciomtxt;
    public TextView paramoeciomtxtGRAY;
    public TextView dolphintxtGRAY;
    public TextView close;
    public RelativeLayout SEAURCHINLayoutFULL;
    /**
     * Handles a tap on the full sea urchin popup. It fades out the close label, shrinks and hides
     * the popup, then shows the four items again according to their check results.
     */
    public OnClickListener SEAURCHINLayoutFULLClickListener = new OnClickListener() {

        // setAlpha is an API 11 (Honeycomb) call, which is why this handler and the class carry
        // the API annotations.
        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void onClick(View v) {
            AssetUtils.playSfxSound();

            animAccess.runAnimationFade(close, 1f, 0f, 500, 100);

            // Each child of the sea urchin layout is made transparent, and the layout itself is
            // made visible. With no children the layout's visibility is left as it was.
            for (int i = 0; i < seaurchinLayout.getChildCount(); i++) {
                seaurchinLayout.setVisibility(View.VISIBLE);
                View child = seaurchinLayout.getChildAt(i);
                child.setAlpha(0.0f);
            }

            // Shrinks the popup from full size to zero around a fixed point, given in absolute
            // pixels, of 310 dp across and 250 dp down, both converted with the X helper.
            ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f,
                    0.0f, AssetUtils.getDpAsPixelX(310),
                    AssetUtils.getDpAsPixelX(250));
            scaleAnim.setDuration(1000);
            // The shrink waits 600 ms and then runs 1000 ms, so it ends about 1600 ms after the
            // tap, when the listener below restores the items.
            scaleAnim.setStartOffset(600);
            SEAURCHINLayoutFULL.startAnimation(scaleAnim);
            // Blocks further taps on the popup while it shrinks; it stays unclickable after it is
            // hidden.
            SEAURCHINLayoutFULL.setClickable(false);

            // Attaching the listener after startAnimation still catches every callback, because
            // this handler runs on the UI thread and the animation only begins on a later frame.
            scaleAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                public void onAnimationEnd(Animation animation) {

                    toblurRIGHTlAYOUT.setVisibility(View.GONE);

                    // No fill-after is set, so the view springs back to full size when the shrink
                    // ends; zero alpha and GONE keep it from reappearing.
                    SEAURCHINLayoutFULL.setAlpha(0.0f);
                    SEAURCHINLayoutFULL.setVisibility(View.GONE);
                    SEAURCHINLayoutFULL.setClickable(false);

                    checkdolphinTxtActiveState();
                    checkyeastTxtActiveState();
                    checkpramoeciumTxtActiveState();
                    checkseaurchinTxtActiveState();
                    // A true check leaves the image visible but not clickable. A false check shows
                    // the image and its label and makes both clickable and enabled again.
                    if (checkdolphinTxtActiveState()) {
                        StringBuilder builder = ViewHelper
                                .newBuilderWithString("");
                        ViewHelper.appendViewState(
                                CustomViewT2Sc12.this, builder);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphin.setClickable(false);
                    } else if (!checkdolphinTxtActiveState()) {
                        dolphin.setClickable(true);
                        dolphintxt.setClickable(true);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphintxt.setVisibility(View.VISIBLE);
                        dolphintxt.setEnabled(true);
                        StringBuilder stringBuilder1 = new StringBuilder("");
                        ViewHelper.appendViewState(
                                CustomViewT2Sc12.this, stringBuilder1);

                    }

                    // Same rule as the dolphin, except that yeast's true branch builds its state
                    // from the gray label.
                    if (checkyeastTxtActiveState()) {
                        yeast.setVisibility(View.VISIBLE);
                        StringBuilder builder1 = ViewHelper.buildTextState(
                                yeasttxtGRAY, 0, "");
                        ViewHelper.appendYeastState(CustomViewT2Sc12.this,
                                builder1);
                        yeast.setClickable(false);

                    } else if (!checkyeastTxtActiveState()) {
                        StringBuilder stringBuilder = ViewHelper
                                .newBuilderWithString("");
                        ViewHelper.appendYeastState(CustomViewT2Sc12.this,
                                stringBuilder);
                        yeasttxt.setVisibility(View.VISIBLE);
                        yeast.setVisibility(View.VISIBLE);
                        yeast.setClickable(true);
                        yeasttxt.setEnabled(true);
                        yeasttxt.setClickable(true);

                    }

                    if (checkseaurchinTxtActiveState()) {
                        StringBuilder builder = ViewHelper
                                .newBuilderWithString("");
                        ViewHelper.appendViewState(
                                CustomViewT2Sc12.this, builder);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchin.setClickable(false);
                    } else if (!checkseaurchinTxtActiveState()) {
                        seaurchin.setClickable(true);
                        seaurchintxt.setClickable(true);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxt.setVisibility(View.VISIBLE);
                        seaurchintxt.setEnabled(true);
                        StringBuilder stringBuilder1 = new StringBuilder("");
                        ViewHelper.appendViewState(
                                CustomViewT2Sc12.this, stringBuilder1);
                    }
                    // Only the false branch builds its state from the coloured paramoecium label.
                    if (checkpramoeciumTxtActiveState()) {
                        StringBuilder builder = ViewHelper
                                .newBuilderWithString("");
                        ViewHelper.appendViewState(
                                CustomViewT2Sc12.this, builder);
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(false);
                    } else if (!checkpramoeciumTxtActiveState()) {
                        paramoecium.setVisibility(View.VISIBLE);

                        StringBuilder stringBuilder = ViewHelper.buildTextState(
                                paramoeciomtxt, 0, "");
                        ViewHelper.appendViewState(CustomViewT2Sc12.this,
                                stringBuilder);
                        paramoecium.setClickable(true);
                        paramoeciomtxt.setClickable(true);
                        paramoeciomtxt.setEnabled(true);
                    }
                }

            });

            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkseaurchinTxtActiveState();

            // These fades run while the popup is still shrinking. The image and gray label always
            // fade in; the coloured label fades in too only when the check is false.
            if (checkdolphinTxtActiveState()) {
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 1000);

                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 1000);
            } else if (!checkdolphinTxtActiveState()) {

                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 1000);

                animAccess.runAnimationFade(dolphintxt, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 1000);

                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 1000);
            }

            if (checkyeastTxtActiveState()) {
                // Only this branch makes yeast visible before fading it in.
                yeast.setVisibility(View.VISIBLE);
                // Yeast passes 1000 as the fourth fade argument, where the other items pass 800.
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 1000);

                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 1000,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,
                        1000);
            } else if (!checkyeastTxtActiveState()) {
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 1000);

                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 1000,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY,
                        1000);

                animAccess.runAnimationFade(yeasttxt, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 1000);
            }

            if (checkseaurchinTxtActiveState()) {

                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 1000);

                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 1000);

            } else if (!checkseaurchinTxtActiveState()) {
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 1000);

                animAccess.runAnimationFade(seaurchintxt, 0.0f, 1.0f, 800,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 1000);

                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 1000);

            }

            if (checkpramoeciumTxtActiveState()) {

                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 1000);

                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 1000);

            } else if (!checkpramoeciumTxtActiveState()) {
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 1000);

                animAccess.runAnimationFade(paramoeciomtxt, 0.0f, 1.0f, 800,
                        1000);
                animAccess
                        .ZoomInOutfromSmallAnimation(paramoeciomtxt, 1000);

                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800,
                        1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 1000);

            }

        }
    };
}
