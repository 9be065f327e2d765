/*
 * Shows a fixed image in a titleless, transparent dialog sized to 600 by 540 dp, with a close
 * button. The constructor only stores the activity and image name. onCreate builds the window and
 * sets both the image and the button artwork from fixed asset names. The close button gets two
 * handlers: a touch listener that swaps its pressed and released images, and a click listener that
 * dismisses the dialog.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t01.sc03;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ShowAnsCusDialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public String imgName;
    public ImageView graphimgview;
    public Button popupCloseBtn;

    public ShowAnsCusDialog(Activity activity, String imgName) {
        super(activity);

        this.activity = activity;
        this.imgName = imgName;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is requested before setContentView, because Android requires window features to be
        // set before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.cbse_g08_s01_l13_t01_sc03showans);

        //------------Set the Custom Alert Size-----------------
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps gravity, flags and the other window settings,
        // so only width and height are overridden.
        params.copyFrom(getWindow().getAttributes());
        params.width = ResourceUtil.getDpAsPixelX(600);
        params.height = ResourceUtil.getDpAsPixelX(540);
        getWindow().setAttributes(params);


        graphimgview = (ImageView) findViewById(R.id.graphimgview);
        ResourceUtil.setBackgroundCompat(graphimgview, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t1_03_09")));

        popupCloseBtn = (Button) findViewById(R.id.popupCloseBtn);
        ResourceUtil.setBackgroundCompat(popupCloseBtn, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t1_03_07")));
        popupCloseBtn.setOnTouchListener(new crossbtnTouchListener());

        // The dialog itself handles clicks, and onClick runs when the button is released, after
        // the touch listener has swapped the image back.
        popupCloseBtn.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popupCloseBtn) {
            dismiss();
        }
        dismiss();

    }

    //Touch events on Cross button
    class crossbtnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t1_03_08")));
                    break;
                case MotionEvent.ACTION_UP:
                    ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t1_03_07")));
                    break;
            }
            // Returning false lets the button's normal handling continue, and that handling is
            // what delivers the click that dismisses the dialog.
            return false;
        }
    }
}
