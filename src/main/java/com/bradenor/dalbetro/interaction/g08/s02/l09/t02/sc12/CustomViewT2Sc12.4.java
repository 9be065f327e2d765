package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout {
    public TextView dolphintxt, dolphintxtGRAY, paramoeciomtxt, paramoeciomtxtGRAY, yeasttxt, yeasttxtGRAY, seaurchintxt, seaurchintxtGRAY;
    public ImageView dolphin, paramoecium, yeast, seaurchin;
    public TextView close;
    public MyAnimationFinal animAccess;
    public RelativeLayout YEASTLayoutFULL, yeastLayout, toblurRIGHTlAYOUT;

    /**
     * Closes the full-size yeast panel: shrinks it away and brings the four items back. For each
     * item, a true active-state check means its image is shown but not clickable; false means its
     * image and coloured label are shown, clickable and enabled.
     */
    public View.OnClickListener YEASTLayoutFULLClickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            animAccess.runAnimationFade(close, 1f, 0f, 500, 100);
            // The next index is whatever setChildAlpha returns, so the loop ends only once that
            // value reaches the child count. With no children the body never runs and yeastLayout
            // keeps its current visibility.
            for (int i = 0; i < yeastLayout.getChildCount(); i = ViewHelper.setChildAlpha(yeastLayout, i, 0f, i, 1)) {
                yeastLayout.setVisibility(View.VISIBLE);
            }

            // Shrinks from full size to zero on both axes around a fixed pixel pivot, 310dp by
            // 250dp, both converted with the X helper.
            ScaleAnimation outAnimation = new ScaleAnimation(1f, 0.0f, 1f, 0.0f, ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250));
            outAnimation.setDuration(1000);
            // The 1000 ms shrink starts 600 ms after the tap, so the panel is gone about 1600 ms
            // after the click.
            outAnimation.setStartOffset(600);
            outAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            YEASTLayoutFULL.startAnimation(outAnimation);
            // Disabled at once so a second tap during the 1.6 s shrink cannot restart it.
            YEASTLayoutFULL.setClickable(false);
            // Attached after startAnimation, but the animation only begins on the next drawing
            // pass, so start and end callbacks still arrive.
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                // View.setAlpha needs API 11 (HONEYCOMB), hence the annotations.
                @SuppressLint("NewApi")
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onAnimationEnd(Animation animation) {

                    // ScaleAnimation does not change the view's real size, so without alpha 0 and
                    // GONE the panel would snap back to full size when the animation ends.
                    toblurRIGHTlAYOUT.setVisibility(View.GONE);
                    YEASTLayoutFULL.setAlpha(0f);
                    YEASTLayoutFULL.setClickable(false);
                    YEASTLayoutFULL.setVisibility(View.GONE);

                    checkdolphinTxtActiveState();
                    checkyeastTxtActiveState();
                    checkpramoeciumTxtActiveState();
                    checkseaurchinTxtActiveState();
                    if (checkdolphinTxtActiveState()) {
                        ViewHelper.appendLayoutText(CustomViewT2Sc12.this, ViewHelper.newBuilderWithString(""));
                        dolphin.setVisibility(View.VISIBLE);
                        dolphin.setClickable(false);
                    } else if (!checkdolphinTxtActiveState()) {
                        dolphin.setClickable(true);
                        dolphintxt.setClickable(true);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphintxt.setVisibility(View.VISIBLE);
                        dolphintxt.setEnabled(true);
                    }
                    if (checkyeastTxtActiveState()) {
                        yeast.setVisibility(View.VISIBLE);
                        // Yeast is the only item whose GRAY label is made visible here; the others
                        // rely on the fade-ins started at tap time.
                        yeasttxtGRAY.setVisibility(View.VISIBLE);
                        yeast.setClickable(false);

                    } else if (!checkyeastTxtActiveState()) {
                        ViewHelper.appendLayoutTextAlt(CustomViewT2Sc12.this, ViewHelper.newBuilderWithString(""));
                        yeasttxt.setVisibility(View.VISIBLE);
                        yeast.setVisibility(View.VISIBLE);
                        yeast.setClickable(true);
                        yeasttxt.setEnabled(true);
                        yeasttxt.setClickable(true);
                    }
                    if (checkseaurchinTxtActiveState()) {
                        ViewHelper.appendLayoutText(CustomViewT2Sc12.this, ViewHelper.newBuilderWithString(""));
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchin.setClickable(false);

                    } else if (!checkseaurchinTxtActiveState()) {
                        seaurchin.setClickable(true);
                        seaurchintxt.setClickable(true);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxt.setVisibility(View.VISIBLE);
                        seaurchintxt.setEnabled(true);

                        ViewHelper.appendLayoutText(CustomViewT2Sc12.this,new StringBuilder().append(""));
                    }
                    if (checkpramoeciumTxtActiveState()) {

                        ViewHelper.appendLayoutText(CustomViewT2Sc12.this, ViewHelper.newBuilderWithString(""));
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(false);

                    } else if (!checkpramoeciumTxtActiveState()) {
                        paramoecium.setVisibility(View.VISIBLE);
                        ViewHelper.appendLayoutText(CustomViewT2Sc12.this, ViewHelper.appendTextPrefix(paramoeciomtxt, 0, ""));

                        paramoecium.setClickable(true);
                        paramoeciomtxt.setClickable(true);
                        paramoeciomtxt.setEnabled(true);

                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkseaurchinTxtActiveState();

            // These entry animations start at tap time and so overlap the 600 ms wait and the
            // shrink. Each image and its GRAY label always fade from 0 to 1 and zoom in. The
            // coloured label joins them only when the check returns false.
            if (checkdolphinTxtActiveState()) {

                animAccess.runAnimationFade(dolphin, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
            } else if (!checkdolphinTxtActiveState()) {

                animAccess.runAnimationFade(dolphin, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxt, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);

            }
            if (checkyeastTxtActiveState()) {
                animAccess.runAnimationFade(yeast, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);

            } else if (!checkyeastTxtActiveState()) {

                animAccess.runAnimationFade(yeast, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);

                animAccess.runAnimationFade(yeasttxt, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 500);


                animAccess.runAnimationFade(yeasttxtGRAY, 0f, 1f, 1000, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);

            }
            if (checkseaurchinTxtActiveState()) {
                animAccess.runAnimationFade(seaurchin, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);

            } else if (!checkseaurchinTxtActiveState()) {

                animAccess.runAnimationFade(seaurchin, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
                animAccess.runAnimationFade(seaurchintxt, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 500);

            }
            if (checkpramoeciumTxtActiveState()) {
                animAccess.runAnimationFade(paramoecium, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);

            } else if (!checkpramoeciumTxtActiveState()) {
                ViewHelper.appendLayoutText(CustomViewT2Sc12.this, ViewHelper.newBuilderWithString(""));
                animAccess.runAnimationFade(paramoecium, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
                animAccess.runAnimationFade(paramoeciomtxt, 0f, 1f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt, 500);

            }

        }
    };
}
