/*
 * Shows an answer popup built from a layout, with two images and a close button. onCreate removes
 * the title, makes the window background transparent, sets the window width from
 * ResourceUtil.getDpAsPixelX(600) and fills the height, then sets the images as view backgrounds.
 * The close button gets a touch listener that swaps its pressed and released images and a click
 * listener that dismisses the dialog. Once layout has run, the graph scroll view is moved down to
 * a fixed offset.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t02.sc03;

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
import android.widget.ScrollView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ShowAnsCusDialogT2_03 extends Dialog implements
android.view.View.OnClickListener{

	public Activity activity;
	public Dialog dialog;
	public Button popupCloseBtn;
	public ImageView graphimgview,xpointimgview;
	public ScrollView graphscrollView;
	
	/**
	 * The activity is kept because its resources are needed to wrap each loaded bitmap in a
	 * BitmapDrawable.
	 */
	public ShowAnsCusDialogT2_03(Activity activity) {
		super(activity);
		this.activity=activity;
	}

	/**
	 * Every click that reaches this listener ends with dismiss(), whichever view id it carries.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.popupCloseBtn:
			dismiss();
			break;
		default:
			break;
		}
		dismiss();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView adds content, so this call
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.cbse_g08_s01_l13_t02_sc03showans);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		// The current window attributes are copied first so that only the width and height below
		// change.
		lp.copyFrom(getWindow().getAttributes());
		lp.width = ResourceUtil.getDpAsPixelX(600);
		lp.height = WindowManager.LayoutParams.FILL_PARENT;
		getWindow().setAttributes(lp);
		graphimgview=(ImageView) findViewById(R.id.graphimgview);
		ResourceUtil.setBackgroundCompat(graphimgview, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t2_03_02")));
		xpointimgview=(ImageView) findViewById(R.id.xpointimgview);
		ResourceUtil.setBackgroundCompat(xpointimgview, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t2_03_01")));
		popupCloseBtn=(Button) findViewById(R.id.popupCloseBtn);
		ResourceUtil.setBackgroundCompat(popupCloseBtn, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t1_03_07")));
		popupCloseBtn.setOnTouchListener(new crossbtnTouchListener());
    	popupCloseBtn.setOnClickListener(this);
    	graphscrollView=(ScrollView) findViewById(R.id.graphscrollView);
    	// The scroll is posted so it runs after layout; before that the scroll view has no content
    	// height to move into. ScrollView clamps scrollTo to its scroll range, so 1450 is reduced
    	// if the content is shorter.
    	graphscrollView.post(new Runnable() {
		    @Override
		    public void run() {
		    	graphscrollView.scrollTo(0,1450);
		    }
		}); 
	}
	
	/**
	 * Changes the close button's image on press and on release; other actions, such as cancel,
	 * leave the current image in place.
	 */
	class crossbtnTouchListener implements View.OnTouchListener{
    	public crossbtnTouchListener() {}

    	@Override
    	public boolean onTouch(View v, MotionEvent event) {
		   	 switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN:
		        	ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t1_02_07")));
		        	break;
		        case MotionEvent.ACTION_UP:
		        	ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t1_02_11")));
		            break;
		   }	
		   	// Returning false leaves the event unconsumed, so the button's click listener still
		   	// gets the tap and dismisses the dialog.
		   	return false;
		}	
    }

}
