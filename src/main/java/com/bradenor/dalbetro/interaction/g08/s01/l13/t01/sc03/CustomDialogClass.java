/*
 * Shows a modal message with a single OK button, both drawn from bundled PNG images. The
 * constructor only stores the activity and message text. The layout is inflated and filled in
 * onCreate, which runs when the dialog is first shown. A touch listener on the button swaps its
 * image while it is pressed and closes the dialog when the finger lifts.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomDialogClass extends Dialog {

    public Activity activity;
    public Dialog d;
    public RelativeLayout alertlayout;
    public TextView msgTextview;
    public Button okbtn;
    public String msg;

    public CustomDialogClass(Activity activity, String msg) {
        super(activity);

        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own bitmap visible, in place of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.cbse_g08_s01_l13_t01_sc03alert);

        alertlayout = (RelativeLayout) findViewById(R.id.alertlayout);
        ResourceUtil.setBackgroundCompat(alertlayout, new BitmapDrawable(getContext().getResources(), ResourceUtil.getPngBitmap("t1_07_53")));


        okbtn = (Button) findViewById(R.id.alertOkbtn);
        ResourceUtil.setBackgroundCompat(okbtn, new BitmapDrawable(getContext().getResources(), ResourceUtil.getPngBitmap("t1_03_05")));

        okbtn.setOnTouchListener(new OKBtnTouchListener());

        msgTextview = (TextView) findViewById(R.id.alertmsgtxtview);
        // The text is set once, from msg as it stands when onCreate runs, so a later change to the
        // field is not shown unless it is set again here.
        msgTextview.setText(msg);


    }

    //=======Touch listner for OK button
    class OKBtnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getContext().getResources(), ResourceUtil.getPngBitmap("t1_03_06")));
                    break;
                case MotionEvent.ACTION_UP:
                    ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getContext().getResources(), ResourceUtil.getPngBitmap("t1_03_05")));
                    dismiss();
                    break;


            }
            // Returning false leaves the event unconsumed, so the view's default touch handling
            // still runs after the image swap.
            return false;
        }
    }

}
