/*
 * Runs a horizontal scroller of seven image items and tracks which item's center lies inside a
 * central band of the screen. The item in the band is enabled and fully opaque, an item leaving
 * the band is dimmed and disabled, and a row of dots shows the last highlighted item.
 * setScreenCenterArea must run before any scroll, because onScrollChanged reads itemArr,
 * displayMetrics and rootContainer, which it fills. It also loads the images, builds the dots and
 * gives each item a pop-up dialog with a detail image and caption. setScrollingEnabled(false)
 * makes the touch handlers stop intercepting and decline ACTION_DOWN.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc03;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomScrollView extends HorizontalScrollView {

    /**
     * When false, touches are not intercepted and ACTION_DOWN is declined, so the scroller does
     * not move.
     */
    public boolean mScrollable = true;

    public ScrollViewListener scrollViewListener = null;
    public float screenCenterX1;
    public float screenCenterX2;
    public RelativeLayout rootContainer;

    public static final int WHAT = 1;
    public Runnable removePressed = null;
    public Handler handler = null;
    /**
     * 99 marks that no item is highlighted; it never equals a real index, which runs from 0 to 6.
     */
    public int currItem = 99;
    /**
     * Index of the lit dot. It keeps the last highlighted item even after currItem returns to 99.
     */
    public int indicatorItem = 0;
    public DisplayMetrics displayMetrics;
    /**
     * Set when an item enters the band and cleared once that item has been dimmed, so the dimming
     * runs once per exit.
     */
    public boolean flag = true;
    public ImageView im1, im2, im3, im4, im5, im6, im7;
    public Dialog dialog;
    public RelativeLayout text_detailLayout;
    public LinearLayout lnrlayout;

    /**
     * Thumbnail names, one per item; index i matches itemArr[i] and indicator dot i, and the
     * length (7) sets the dot count.
     */
    public String[] pics = {"t01_sc03_img_01", "t01_sc03_img_02", "t01_sc03_img_03",
                    "t1_03_img_04", "t01_sc03_img_05", "t01_sc03_img_06",
                    "t01_sc03_img_07"};
    /**
     * Detail images for the dialogs; item i+1's dialog shows picsDetail[i].
     */
    public String[] picsDetail = {"t01_sc03_img_01a", "t01_sc03_img_02a",
                                   "t01_sc03_img_03a", "t01_sc03_img_04a", "t1_03_img_05a",
                                   "t01_sc03_img_06a", "t01_sc03_img_07a"};
    /**
     * Stays null until setScreenCenterArea runs, and onScrollChanged dereferences it on every
     * scroll.
     */
    public ImageView[] itemArr = null;

    /**
     * Lights dot s at full opacity and sets every other dot to 0.5. For example, with s=2, child 2
     * gets 1 and children 0, 1, 3 and onward get 0.5. If s is outside the child range, every dot
     * is dimmed.
     */
    public static void resetIndicators(int s, RelativeLayout rootContainer) {
        LinearLayout indicators = (LinearLayout) rootContainer
                .findViewById(R.id.indicators);
        for (int i = 0; i < indicators.getChildCount(); i++) {
            if (i != s) {
                indicators.getChildAt(i).setAlpha(0.5f);
            }
            else {
                indicators.getChildAt(i).setAlpha(1f);
            }
        }
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor; the band, items and dots are set up afterwards by
     * setScreenCenterArea.
     */
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    /**
     * When scrolling is disabled, returning false leaves the gesture to the child views instead of
     * the scroller.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mScrollable)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    /**
     * On each scroll, finds every item's on-screen center and sorts it into one of three cases: it
     * has just entered the band, it is still inside the band, or it is the current item and has
     * just left.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        for (int i = 0; i < itemArr.length; i++) {
            int loc[] = new int[2];
            itemArr[i].getLocationOnScreen(loc);
            // The center is the left edge plus half the measured width, using integer division.
            // For example, loc[0]=300 with width 201 gives 300+100 = 400.0.
            float itmX = loc[0] + itemArr[i].getMeasuredWidth() / 2;
            String check1 = " check1 2loc[0]" + loc[0]+ " check screenCenterX1"
                            + screenCenterX1;
            String check0 = " check itmX" + itmX;
            String check02 = " check screenCenterX2" + screenCenterX2;

            String check2 = " check child" + i;

            // The item is inside the band but not yet current, so it becomes the highlighted item
            // and flag is re-armed for its later exit.
            if (itmX > screenCenterX1 && itmX < screenCenterX2
                            && currItem != i) {
                itemArr[i].setEnabled(true);
                itemArr[i].setAlpha(1f);
                flag = true;
                currItem = i;

                indicatorItem = currItem;

            }

            else if (itmX > screenCenterX1 && itmX < screenCenterX2) {
            }

            else if (currItem == i && flag) {

                // The band is matched by exact float equality against this ±40% formula, so only a
                // band built with the same expression takes the 0.8 dim. For example, width 1280
                // gives 640 - 256 = 384 and 640 + 256 = 896.
                if (screenCenterX1 == displayMetrics.widthPixels / 2
                                - ((displayMetrics.widthPixels / 2) * 0.4f)
                                && screenCenterX2 == displayMetrics.widthPixels
                                / 2 + ((displayMetrics.widthPixels / 2) * 0.4f))
                {

                    itemArr[currItem].setEnabled(false);
                    itemArr[currItem].setAlpha(0.8f);

                }

                // A ±60% band gives a stronger 0.4 dim. If neither formula matches, the item stays
                // enabled and opaque, but currItem is still reset below.
                if (screenCenterX1 == displayMetrics.widthPixels / 2
                                - ((displayMetrics.widthPixels / 2) * 0.6f)
                                && screenCenterX2 == displayMetrics.widthPixels
                                / 2 + ((displayMetrics.widthPixels / 2) * 0.6f))
                {

                    itemArr[currItem].setEnabled(false);
                    itemArr[currItem].setAlpha(0.4f);

                }

                // The dot stays on the departed item until another item enters the band.
                indicatorItem = currItem;

                // Resetting to 99 lets the same item be highlighted again when it scrolls back
                // into the band.
                currItem = 99;

                flag = false;

            }
            // Refreshes the dots from indicatorItem on every pass of the loop, looking up
            // R.id.indicators in rootContainer each time.
            resetIndicators(indicatorItem, rootContainer);

            check1 = "currItem" + currItem + "indicatorItem" + indicatorItem;
        }
    }

    /**
     * Declining ACTION_DOWN while scrolling is disabled means this view receives no further events
     * for that gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // if we can scroll pass the event to the superclass
            if (mScrollable)
                return super.onTouchEvent(ev);
            // only continue to handle the touch event if scrolling enabled
            return mScrollable; // mScrollable is always false at this point
        // Move, up and other actions go to HorizontalScrollView's own handling.
        default:
            return super.onTouchEvent(ev);
        }
    }

    /**
     * Takes effect on the next touch or intercept check.
     */
    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }

    /**
     * Requires rootContainer to hold the seven transparent_image views and the indicators layout.
     * Each call adds another seven dots and replaces every item's click listener.
     */
    public void setScreenCenterArea(float screenCenterX1, float screenCenterX2,
                    final Context ctx, RelativeLayout rootContainer) {
        this.screenCenterX1 = screenCenterX1;
        this.screenCenterX2 = screenCenterX2;
        this.rootContainer = rootContainer;

        im1 = (ImageView) rootContainer.findViewById(R.id.transparent_image);

        im2 = (ImageView) rootContainer.findViewById(R.id.transparent_image2);

        im3 = (ImageView) rootContainer.findViewById(R.id.transparent_image3);

        im4 = (ImageView) rootContainer.findViewById(R.id.transparent_image4);

        im5 = (ImageView) rootContainer.findViewById(R.id.transparent_image5);

        im6 = (ImageView) rootContainer.findViewById(R.id.transparent_image6);

        im7 = (ImageView) rootContainer.findViewById(R.id.transparent_image7);

        // This order ties index i to pics[i], picsDetail[i] and indicator dot i. onScrollChanged
        // relies on that mapping.
        itemArr = new ImageView[] {im1, im2, im3, im4, im5, im6, im7};

        // Each thumbnail is loaded by name through ResourceUtil.getPngBitmap.
        im1.setImageBitmap(ResourceUtil.getPngBitmap(pics[0]));
        im2.setImageBitmap(ResourceUtil.getPngBitmap(pics[1]));

        im3.setImageBitmap(ResourceUtil.getPngBitmap(pics[2]));

        im4.setImageBitmap(ResourceUtil.getPngBitmap(pics[3]));

        im5.setImageBitmap(ResourceUtil.getPngBitmap(pics[4]));

        im6.setImageBitmap(ResourceUtil.getPngBitmap(pics[5]));

        im7.setImageBitmap(ResourceUtil.getPngBitmap(pics[6]));

        displayMetrics = ctx.getResources().getDisplayMetrics();
        // Sets the starting state. Only im1 stays enabled and opaque; the other six start dimmed
        // to match the band, 0.8 for ±40% and 0.4 for ±60%.
        if (screenCenterX1 == displayMetrics.widthPixels / 2
                        - ((displayMetrics.widthPixels / 2) * 0.4f)
                        && screenCenterX2 == displayMetrics.widthPixels / 2
                        + ((displayMetrics.widthPixels / 2) * 0.4f))
        {
            im2.setEnabled(false);
            im2.setAlpha(0.8f);
            im3.setEnabled(false);
            im3.setAlpha(0.8f);
            im4.setEnabled(false);
            im4.setAlpha(0.8f);
            im5.setEnabled(false);
            im5.setAlpha(0.8f);
            im6.setEnabled(false);
            im6.setAlpha(0.8f);
            im7.setEnabled(false);
            im7.setAlpha(0.8f);
        }

        if (screenCenterX1 == displayMetrics.widthPixels / 2
                        - ((displayMetrics.widthPixels / 2) * 0.6f)
                        && screenCenterX2 == displayMetrics.widthPixels / 2
                        + ((displayMetrics.widthPixels / 2) * 0.6f))
        {

            im2.setEnabled(false);
            im2.setAlpha(0.4f);
            im3.setEnabled(false);
            im3.setAlpha(0.4f);
            im4.setEnabled(false);
            im4.setAlpha(0.4f);
            im5.setEnabled(false);
            im5.setAlpha(0.4f);
            im6.setEnabled(false);
            im6.setAlpha(0.4f);
            im7.setEnabled(false);
            im7.setAlpha(0.4f);

        }
        LinearLayout indicators = (LinearLayout) rootContainer
                        .findViewById(R.id.indicators);
        // Places the dot row at half the width minus a twelfth, and half the height plus a third.
        // For example, 1280x800 gives x = 640 - 106 = 534 and y = 400 + 266 = 666.
        indicators.setX((displayMetrics.widthPixels / 2)
                        - ((displayMetrics.widthPixels / 12)));
        indicators.setY((displayMetrics.heightPixels / 2)
                        + (displayMetrics.heightPixels / 3));

        // Adds one 10x10 px dot per picture, with 5 px margins on each side.
        for (int s = 0; s < pics.length; s++) {
            View indicator = new View(ctx);
            indicator.setAlpha(0.5f);

            LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                            10, 10);

            indicatorParams.setMargins(5, 0, 5, 0);
            indicatorParams.gravity = Gravity.CENTER;
            indicator.setLayoutParams(indicatorParams);
            indicator.setBackgroundResource(R.drawable.g08_s02_l1_whitefilledcircle);
            indicators.addView(indicator);

            // Runs inside the loop, so dot 0 is lit after each addition. When the loop ends, dot 0
            // is at 1 and the rest are at 0.5.
            resetIndicators(0, rootContainer);
        }

        // Each tap builds a new dialog and stores it in the shared dialog field. The inner
        // listener dismisses whatever dialog that field holds when it is tapped.
        im1.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
               
                dialog.setContentView(R.layout.cbse_g08_s02_l2_t01_sc03_dialoglayout);
                // The window width is given in dp and converted to pixels by ResourceUtil; the
                // height wraps the content. The widths differ per item: 580, 492, 650, 650, 520,
                // 650, 650.
                dialog.getWindow().setLayout(ResourceUtil.getDpAsPixelX(580),LayoutParams.WRAP_CONTENT);
                ImageView img_detail = (ImageView) dialog
                                .findViewById(R.id.img_detail);

                img_detail.setImageBitmap(ResourceUtil.getPngBitmap(picsDetail[0]));

                

                TextView txt_detail = (TextView) dialog
                                .findViewById(R.id.txt_detail);
                

                txt_detail
                                .setText("A fungus called 'Baker's yeast' is found in bread.");
                // A transparent window background means only the layout's own content is visible.
                dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                // Tapping the detail image closes the dialog.
                img_detail.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        int loc[] = new int[2];
                        im1.getLocationOnScreen(loc);
                        String check1 = "pos 1:" + loc[0] + " - " + loc[1];

                    }
                });

            }
        });

        // Same dialog pattern for the second item, showing picsDetail[1] at a 492 dp width.
        im2.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cbse_g08_s02_l2_t01_sc03_dialoglayout);
                dialog.getWindow().setLayout(ResourceUtil.getDpAsPixelX(492),LayoutParams.WRAP_CONTENT);
                ImageView img_detail = (ImageView) dialog
                                .findViewById(R.id.img_detail);

                img_detail.setImageBitmap(ResourceUtil.getPngBitmap(picsDetail[1]));

                TextView txt_detail = (TextView) dialog
                                .findViewById(R.id.txt_detail);
                 txt_detail.setText("Lactobacillus bacteria are found in dahi.");
                dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                img_detail.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        int loc[] = new int[2];
                        im2.getLocationOnScreen(loc);

                    }
                });

            }
        });

        // Same dialog pattern for the third item, showing picsDetail[2].
        im3.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cbse_g08_s02_l2_t01_sc03_dialoglayout);
                dialog.getWindow().setLayout(ResourceUtil.getDpAsPixelX(650),LayoutParams.WRAP_CONTENT);
                ImageView img_detail = (ImageView) dialog
                                .findViewById(R.id.img_detail);

                img_detail.setImageBitmap(ResourceUtil.getPngBitmap(picsDetail[2]));

                TextView txt_detail = (TextView) dialog
                                .findViewById(R.id.txt_detail);
                txt_detail
                                .setText("Influenza virus is found in the sneeze droplets of affected people.");
                dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                img_detail.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        int loc[] = new int[2];
                        im3.getLocationOnScreen(loc);
                        String check1 = "pos 3:" + loc[0] + " - " + loc[1];

                    }
                });
            }
        });
        // Same dialog pattern for the fourth item, showing picsDetail[3].
        im4.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cbse_g08_s02_l2_t01_sc03_dialoglayout);
                dialog.getWindow().setLayout(ResourceUtil.getDpAsPixelX(650),LayoutParams.WRAP_CONTENT);
                ImageView img_detail = (ImageView) dialog
                                .findViewById(R.id.img_detail);

                img_detail.setImageBitmap(ResourceUtil.getPngBitmap(picsDetail[3]));

                TextView txt_detail = (TextView) dialog
                                .findViewById(R.id.txt_detail);
                txt_detail
                                .setText("Fungi that cause 'Athlete's foot' are found on the foot of affected people.");
                dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                img_detail.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        int loc[] = new int[2];
                        im4.getLocationOnScreen(loc);
                        String check1 = "pos 4:" + loc[0] + " - " + loc[1];

                    }
                });
            }
        });

        // Same dialog pattern for the fifth item, showing picsDetail[4] at a 520 dp width.
        im5.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cbse_g08_s02_l2_t01_sc03_dialoglayout);
                dialog.getWindow().setLayout(ResourceUtil.getDpAsPixelX(520),LayoutParams.WRAP_CONTENT);
                ImageView img_detail = (ImageView) dialog
                                .findViewById(R.id.img_detail);

                img_detail.setImageBitmap(ResourceUtil.getPngBitmap(picsDetail[4]));

                TextView txt_detail = (TextView) dialog
                                .findViewById(R.id.txt_detail);
                txt_detail.setText("Chlamydomonas-algae is found in pond water.");
                dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                img_detail.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        int loc[] = new int[2];
                        im5.getLocationOnScreen(loc);
                        String check1 = "pos 5:" + loc[0] + " - " + loc[1];

                    }
                });
            }
        });

        // Same dialog pattern for the sixth item, showing picsDetail[5].
        im6.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cbse_g08_s02_l2_t01_sc03_dialoglayout);
                dialog.getWindow().setLayout(ResourceUtil.getDpAsPixelX(650),LayoutParams.WRAP_CONTENT);
                ImageView img_detail = (ImageView) dialog
                                .findViewById(R.id.img_detail);

                img_detail.setImageBitmap(ResourceUtil.getPngBitmap(picsDetail[5]));
                TextView txt_detail = (TextView) dialog
                                .findViewById(R.id.txt_detail);
                txt_detail
                                .setText("Protozoa such as Amoeba and Paramecium are found in moist soil.");
                dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                img_detail.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        int loc[] = new int[2];
                        im6.getLocationOnScreen(loc);
                        String check1 = "pos 6:" + loc[0] + " - " + loc[1];

                    }
                });
            }
        });

        // Same dialog pattern for the seventh item, showing picsDetail[6].
        im7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cbse_g08_s02_l2_t01_sc03_dialoglayout);
                dialog.getWindow().setLayout(ResourceUtil.getDpAsPixelX(650),LayoutParams.WRAP_CONTENT);
                ImageView img_detail = (ImageView) dialog
                                .findViewById(R.id.img_detail);

                img_detail.setImageBitmap(ResourceUtil.getPngBitmap( picsDetail[6]));
                TextView txt_detail = (TextView) dialog
                                .findViewById(R.id.txt_detail);
                txt_detail
                                .setText("Polio virus is found inside the body of the affected person.");

                dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                img_detail.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        int loc[] = new int[2];
                        im7.getLocationOnScreen(loc);
                        String check1 = "pos 7:" + loc[0] + " - " + loc[1];

                    }
                });
            }
        });

    }

}
