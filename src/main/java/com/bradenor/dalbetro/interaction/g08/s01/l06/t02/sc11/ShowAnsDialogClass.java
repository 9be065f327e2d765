/*
 * Shows a borderless pop-up with a transparent background that displays an answer image, named by
 * the caller, next to a close button. Both the image and the close button's pictures are PNGs
 * loaded through ResourceUtil by name. The close button swaps between a pressed and a normal
 * picture as it is touched. A click on it dismisses the dialog. The window is sized from fixed dp
 * values once the content view is set.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc11;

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
import android.widget.ImageView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ShowAnsDialogClass extends Dialog implements
		android.view.View.OnClickListener {

	public Activity activity;
	public Dialog dialog;
	public Button closeHintDialogBtn;
	public ImageView ansImgView;
	public String imgName;

	public ShowAnsDialogClass(Activity a, String imgName) {
		super(a);
		this.activity = a;
		this.imgName = imgName;
	}

	@Override
	public void onClick(View v) {
		// The close button is the only view given this listener, and the empty switch lets every
		// click fall through to dismiss.
		switch (v.getId()) {
		default:
			break;
		}
		dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A colour of 0 is fully transparent, so only the layout's own content shows around the
		// image.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setContentView(R.layout.cbse_g08_s01_l06_t02_sc13showans);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(getWindow().getAttributes());
		lp.width = ResourceUtil.getDpAsPixelX(880);
		lp.height = ResourceUtil.getDpAsPixelX(476);
		getWindow().setAttributes(lp);

		ansImgView = (ImageView) findViewById(R.id.ansImgView);
		ResourceUtil.setBackgroundCompat(ansImgView, new BitmapDrawable(
				activity.getResources(), ResourceUtil.getPngBitmap(imgName)));

		closeHintDialogBtn = (Button) findViewById(R.id.closeHintDialogBtn);
		ResourceUtil.setBackgroundCompat(closeHintDialogBtn, new BitmapDrawable(
				activity.getResources(), ResourceUtil.getPngBitmap("t2_06_20")));

		// The touch listener always returns false, so the click listener still gets the tap after
		// the picture swap.
		closeHintDialogBtn.setOnTouchListener(new crossbtnTouchListener());
		closeHintDialogBtn.setOnClickListener(this);

	}

	class crossbtnTouchListener implements View.OnTouchListener {

		public boolean onTouch(View v, MotionEvent event) {
			BitmapDrawable bD;
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				bD = new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t2_06_20"));
				ResourceUtil.setBackgroundCompat(v, bD);
				return false;
			case MotionEvent.ACTION_DOWN:
				bD = new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t2_06_21"));
				ResourceUtil.setBackgroundCompat(v, bD);
				return false;
			default:
				break;
			}
			return false;
		}

	}
}
