/*
 * Shows a hint popup with no title bar and a close button; its background is a PNG chosen by name
 * at construction. onCreate builds the window and its views. The inner touch listener swaps the
 * close button's image on press and on release, and the click handler then closes the dialog.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class HintDialogClass extends Dialog implements
		android.view.View.OnClickListener {

	/**
	 * Activity whose resources back every BitmapDrawable built in this class.
	 */
	public Activity c;
	public Dialog d;
	public RelativeLayout hintalertlayout;
	public Button closeHintDialogBtn;
	/**
	 * Name passed to ResourceUtil.getPngBitmap in onCreate to build the layout background.
	 */
	public String imgName;

	public HintDialogClass(Activity a, String imgName) {
		super(a);
		this.c = a;
		this.imgName = imgName;

	}

	/**
	 * Every click handled here ends with the dialog dismissed, whatever the view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.closeHintDialogBtn:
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

		// Must run before setContentView, because Android rejects window feature requests once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Colour 0 is fully transparent, so only the layout's image background shows.
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setContentView(R.layout.cbse_g08_s01_l11_t01_sc02hint);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// Copying the current attributes first keeps every setting except the width and height
		// overridden next, which are 880 and 476 dp converted by ResourceUtil.
		params.copyFrom(this.getWindow().getAttributes());
		params.width = ResourceUtil.getDpAsPixelX(880);
		params.height = ResourceUtil.getDpAsPixelX(476);
		this.getWindow().setAttributes(
				params);

		hintalertlayout = (RelativeLayout) findViewById(R.id.hintalertlayout);
		ResourceUtil.setBackgroundCompat(
				hintalertlayout,
				new BitmapDrawable(c.getResources(), ResourceUtil
						.getPngBitmap(imgName)));
		closeHintDialogBtn = (Button) findViewById(R.id.closeHintDialogBtn);
		ResourceUtil.setBackgroundCompat(
				closeHintDialogBtn,
				new BitmapDrawable(c.getResources(), ResourceUtil
						.getPngBitmap("t1_02_07")));
		closeHintDialogBtn.setOnTouchListener(new crossbtnTouchListener());
		closeHintDialogBtn.setOnClickListener(this);

	}

	class crossbtnTouchListener implements View.OnTouchListener {
		public crossbtnTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				BitmapDrawable selected = new BitmapDrawable(
						c.getResources(), ResourceUtil
								.getPngBitmap("t1_02_07"));
				ResourceUtil.setBackgroundCompat(v, selected);
				break;

			case MotionEvent.ACTION_UP:

				BitmapDrawable img = new BitmapDrawable(c.getResources(),
						ResourceUtil
								.getPngBitmap("t1_02_11"));
				ResourceUtil.setBackgroundCompat(v, img);
				break;

			default:
				break;

			}
			// Returning false leaves the event unconsumed, so the click listener still gets the
			// tap and dismisses the dialog.
			return false;
		}
	}
}
