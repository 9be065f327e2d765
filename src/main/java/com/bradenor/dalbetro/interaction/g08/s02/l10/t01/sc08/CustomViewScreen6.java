/*
 * Builds a narrated screen. It inflates the sc03 layout into this view, colours six rounded panels
 * and the arrow images, and shows or fades in some of 22 text views. A delayed task recolours the
 * panels 12 seconds in. When the narration finishes, the layout fades down and is replaced by the
 * sc06 layout, which fades back up and is passed with this view to Frame6. A destroy listener
 * releases the audio, clears animation and disposes the view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc08;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen6 extends DisposableRelativeLayout {
  public RelativeLayout[] roundedRectangleArray;
  public TextView[] ostDetais;
  /**
   * Order matters: indices 0-5 are the primary texts, 6-8 secondary left, 9-11 secondary middle,
   * 12-15 secondary right and 16-21 mental. The visibility loop selects texts by these indices,
   * and ostDetais is sized 22 to match.
   */
  public int[] textIds = new int[]{R.id.primaryLeftOSTa, R.id.primaryLeftOSTb, R.id.primaryLeftOSTc, R.id.primaryRightOSTa, R.id.primaryRightOSTb, R.id.primaryRightOSTc, R.id.secondaryLeftOSTa, R.id.secondaryLeftOSTb, R.id.secondaryLeftOSTc, R.id.secondaryMiddleOSTa, R.id.secondaryMiddleOSTb, R.id.secondaryMiddleOSTc, R.id.secondaryRightOSTa, R.id.secondaryRightOSTb, R.id.secondaryRightOSTc, R.id.secondaryRightOSTd, R.id.mentalOSTa, R.id.mentalOSTb, R.id.mentalOSTc, R.id.mentalOSTd, R.id.mentalOSTe, R.id.mentalOSTf};
  /**
   * roundedRectangleArray is sized 6 to match these ids, so adding an id means growing that array
   * too.
   */
  public int[] layoutIds = new int[]{R.id.ppLay1, R.id.ppLay2, R.id.ppLay3, R.id.ppLay4, R.id.ppLay5, R.id.ppLay6};
  public LayoutInflater minflator;
  public ImageView mentalArrow;
  public ImageView primaryArrow;
  public RelativeLayout rootContainer;
  public TextView secondaryBracketTxts;
  public TextView secondaryTxts;
  public ImageView leftArrow;
  public ImageView rightArrow;
  public ImageView secondaryArrow;

  public CustomViewScreen6(Context context) {
    super(context);
    this.minflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.rootContainer = (RelativeLayout) this.minflator.inflate(R.layout.cbse_g08_s02_l10_t01_sc03, null);
    addView(this.rootContainer);
    ((RelativeLayout) this.rootContainer.findViewById(R.id.categoriesLayout)).setBackgroundColor(Color.parseColor("#383838"));
    // findViewById on this view searches its children, so these lookups only succeed after
    // rootContainer has been added above.
    this.secondaryArrow = (ImageView) findViewById(R.id.secondaryArrow);
    this.secondaryBracketTxts = (TextView) findViewById(R.id.secondaryBracketTxts);
    this.secondaryTxts = (TextView) findViewById(R.id.secondaryTxts);
    this.roundedRectangleArray = new RelativeLayout[6];
    for (int i = 0; i < this.layoutIds.length; i++) {
      this.roundedRectangleArray[i] = (RelativeLayout) findViewById(this.layoutIds[i]);
    }
    // Panels 0, 1 and 3 start dark green and panels 2, 4 and 5 start light grey; both grey
    // branches set the same colour.
    for (int i = 0; i < this.layoutIds.length; i++) {
      if (i < 2 || i == 3) {
        this.roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#1C8268", "#1C8268"));
      } else {
        if (i == 2 || i == 4) {
          this.roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#EEEEEE", "#EEEEEE"));
        } else {
          this.roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#EEEEEE", "#EEEEEE"));
        }
      }
    }
    // After 12000 ms, panels 2 and 4 turn bright green and panel 5 turns dark grey. Panel 3 is
    // skipped and panels 0 and 1 are untouched because the loop starts at 2.
    postDelayed(new Runnable() {
      public void run() {
        for (int i = 2; i < CustomViewScreen6.this.layoutIds.length; i++) {

          if (i == 2 || i == 4) {
            CustomViewScreen6.this.roundedRectangleArray[i].setBackground(CustomViewScreen6.this.convertColorIntoBitmap("#1DE9B6", "#1DE9B6"));
          } else if (i != 3) {
            CustomViewScreen6.this.roundedRectangleArray[i].setBackground(CustomViewScreen6.this.convertColorIntoBitmap("#898989", "#898989"));
          }
        }
      }
    }, 12000);
    this.leftArrow = (ImageView) findViewById(R.id.leftArrow);
    this.rightArrow = (ImageView) findViewById(R.id.rightArrow);
    this.leftArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
    this.rightArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
    // The x offsets are given in dp and converted to pixels by ResourceUtil before positioning.
    this.leftArrow.setX(ResourceUtil.getDpAsPixelX(114));
    this.rightArrow.setX(ResourceUtil.getDpAsPixelX(569));
    this.primaryArrow = (ImageView) findViewById(R.id.primaryArrow);
    this.mentalArrow = (ImageView) ViewHelper.setImageAndFindView("arrow_gray", this.primaryArrow, CustomViewScreen6.this, R.id.mentalArrow);
    // mentalArrow's bitmap is set again here, so it shows the grey arrow whatever the helper above
    // assigned.
    this.mentalArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
    this.secondaryArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_orange"));
    this.secondaryTxts.setTextColor(Color.parseColor("#1DE9B6"));
    this.secondaryBracketTxts.setTextColor(Color.parseColor("#1DE9B6"));
    this.ostDetais = new TextView[22];
    for (int i = 0; i < this.textIds.length; i++) {
      this.ostDetais[i] = (TextView) findViewById(this.textIds[i]);
      // The first six texts stay as they are, the middle secondary texts fade in, the rest are hidden
      if ((i > 8 && i < 12) || i < 6) {
        if (i >= 6) {
          // Only indices 9-11 reach this call. Each slides from -10 px to 0 over 400 ms and fades
          // from 0 to 1 in 200 ms, both after a 4000 ms offset.
          transFadeView(this.ostDetais[i], -10, 0, 0, 1, 400, 4000);
        }
      } else {
        this.ostDetais[i].setVisibility(View.INVISIBLE);
      }
    }
    // Any earlier player is released before this screen's narration starts.
    ResourceUtil.releaseMediaPlayer();
    ResourceUtil.playAudio("cbse_g08_s02_l10_t01_vo6", new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // When the narration ends, the current layout fades to 0.1 alpha over 500 ms. Once that fade
        // ends it is replaced by the sc06 layout, which fades back in and is handed to Frame6.
        fade(rootContainer, R.layout.cbse_g08_s02_l10_t01_sc03, 1, 0.1f, 500, 0, false);
        postDelayed(new Runnable() {
          @Override
          public void run() {
            // The old layout is removed before the new one is added, so only one layout is a child
            // at a time. The field is reassigned, so later uses of rootContainer see the sc06
            // layout.
            removeView(rootContainer);
            rootContainer = (RelativeLayout) minflator.inflate(R.layout.cbse_g08_s02_l10_t01_sc06, null);
            addView(rootContainer);
            fade(rootContainer, R.layout.cbse_g08_s02_l10_t01_sc03, 0.1f, 1, 500, 0, true);
            new Frame6(rootContainer, CustomViewScreen6.this);

          }
        }, 500);
      }
    });
    // Runs when the screen is destroyed: it stops the narration and drops pending animation before
    // disposing the child views.
    ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
      public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
        CustomViewScreen6.this.clearAnimation();
        CustomViewScreen6.this.disposeAll();
      }
    });
  }

  /**
   * Animates only the alpha property of currentRL from `from` to `to`, after `delay` ms and over
   * `duration` ms. nxtRL and show do not change what it does.
   */
  private void fade(RelativeLayout currentRL, int nxtRL, float from, float to, int duration, int delay, boolean show) {
    RelativeLayout n_rl = currentRL;
    ObjectAnimator anim = ObjectAnimator.ofFloat(n_rl, "alpha", new float[]{from, to});
    anim.setStartDelay((long) delay);
    anim.setDuration((long) duration);
    anim.start();
  }

  /**
   * Builds two rounded gradient drawables and calls setColor on each, which gives it a solid fill.
   * The gColor fill is registered for the state in the first addState call, and the bgColor fill
   * is the wildcard fallback. States added here are matched in the order they are added, so the
   * wildcard goes last to cover every other state.
   */
  public StateListDrawable convertColorIntoBitmap(String gColor, String bgColor) {
    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{-16776961, Color.rgb(255, 0, 0), -16776961});
    ViewHelper.configureGradient(gradient, 1, 140.0f, 0.0f, 0.45f);
    gradient.setColor(Color.parseColor(gColor));
    // The array holds nine values, but only the first eight (four x/y corner pairs) are used as
    // radii.
    gradient.setCornerRadii(new float[]{4.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f});
    GradientDrawable gradient_OV = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{-16776961, Color.rgb(255, 0, 0), -16776961});
    ViewHelper.configureGradient(gradient_OV, 1, 140.0f, 0.0f, 0.45f);
    gradient_OV.setColor(Color.parseColor(bgColor));
    StateListDrawable states = ViewHelper.setCornerRadiiDrawable(gradient_OV, new float[]{4.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f});
    states.addState(new int[]{16842919}, gradient);
    states.addState(StateSet.WILD_CARD, gradient_OV);
    return states;
  }

  /**
   * The translation moves the view vertically from startPosY to endPosY over `duration` ms,
   * starting after `offset` ms. fillAfter keeps it at the end position. The alpha animation always
   * lasts 200 ms, and ViewHelper applies the same offset to it before both animations are combined
   * and started on v.
   */
  private void transFadeView(final View v, int startPosY, int endPosY, int startAlpha, int endAlpha, int duration, int offset) {
    TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, (float) startPosY, (float) endPosY);
    anim.setDuration((long) duration);
    anim.setStartOffset((long) offset);
    anim.setFillAfter(true);
    AlphaAnimation anim1 = new AlphaAnimation((float) startAlpha, (float) endAlpha);
    anim1.setDuration(200);
    AnimationSet set = ViewHelper.alphaOffsetAnimationSet(anim1, (long) offset, true, false);
    ViewHelper.addTwoAndStart(set, anim, anim1, v, set);
  }

}
