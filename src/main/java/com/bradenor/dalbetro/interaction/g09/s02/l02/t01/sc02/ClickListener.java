/*
 * Reacts to taps on eight views, chosen by view id. Each tap first clears pending work on the
 * shared layout and plays a sound effect. It then resets the first eight panels and hides the
 * first eight texts through hideText. Last, it reveals one showtext entry and paints one relative
 * entry with a flat colour. Text index and panel index differ for most ids, so each case names
 * both numbers.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc02;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

	public ViewAnimation viewAnimation = new ViewAnimation();
	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public ImageView[] image;
	public TextView[] text;
	public RelativeLayout[] dropRelative;
	public TextView dropText[];
	public TextView dragText[];
	public TextView showtext[];

	public ClickListener(DisposableRelativeLayout msView, RelativeLayout[] relative,
			ImageView[] views, TextView[] dragText, TextView showtext[]) {
		this.msView = msView;

		this.relative = relative;
		this.dropText = dropText;
		this.dragText = dragText;
		this.showtext = showtext;

	}

	/**
	 * hideText needs relative and showtext to hold at least eight entries each. A shorter array
	 * throws ArrayIndexOutOfBoundsException partway through the loop.
	 */
	public void hideText() {
		for (int i = 0; i < 8; i++) {
			// The background is rebuilt from the same two colours on every pass, so a panel
			// painted flat by an earlier tap goes back to its resting look.
			ResourceUtil.setBackgroundCompat(this.relative[i], ResourceUtil.createColorStateDrawable("#41baed", "#8729bb", 0));
			showtext[i].setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.saltClick:

			// The order matters here. hideText must run before the chosen text is made visible, or
			// the loop would hide it again. The result is that only one text and one panel stay
			// marked after each tap.
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			showtext[0].setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(relative[0], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0));
			break;
		case R.id.waterClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			// This case shows the two indices differ: waterClick reveals showtext[4] but paints
			// relative[1].
			showtext[4].setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(relative[1], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0));
			break;
		case R.id.mudClick:

			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			showtext[6].setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(relative[2], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0));
			break;
		case R.id.tomatoClick:

			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			showtext[1].setVisibility(View.VISIBLE);
			// tomatoClick paints the last panel, relative[7], while revealing showtext[1].
			ResourceUtil.setBackgroundCompat(relative[7], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0));
			break;
		case R.id.juiceClick:

			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			showtext[3].setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(relative[3], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0));
			break;
		case R.id.marbleClick:

			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			showtext[7].setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(relative[4], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0));
			break;
		case R.id.milkClick:

			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			showtext[2].setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(relative[5], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0));
			break;
		case R.id.sugarClick:

			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			showtext[5].setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(relative[6], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0));
			break;
		// Any other id is ignored. It plays no sound and resets nothing, so the current selection
		// stays as it is.
		default:
			break;
		}

	}

}
