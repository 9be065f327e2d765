/*
 * Handles taps on eight item layouts. Each tap calls disposeAll on the owning screen and plays a
 * sound effect. It then resets all eight items to their normal background and hides their
 * descriptions, and finally gives the tapped item a solid highlight and shows its description. The
 * arrays are the screen's own, so their index order decides which description each item reveals.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public ImageView[] image;
	public TextView[] text, dragText, dropText, showtext;
	public RelativeLayout[] dropRelative;	
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Stores the caller's arrays, not copies. relative must hold the item layouts at indices 0 to
	 * 7, and showtext the descriptions at 0 to 7.
	 */
	public ClickListener(DisposableRelativeLayout msView2, RelativeLayout[] relative, ImageView[] image,
	TextView[] dragText, TextView[] showtext) {
		this.msView = msView2;
		this.relative = relative;
		this.dropText = dropText;
		this.dragText = dragText;
		this.showtext = showtext;
	}

	/**
	 * Restores the two-colour state background on items 0 to 7 and hides descriptions 0 to 7.
	 * Later showtext entries, 8 to 10, are left alone. Each array needs at least eight entries.
	 */
	public void hideText(){
		for(int i=0;i<8;i++){
			ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#41baed", "#8729bb", 0.0f));
		showtext[i].setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the eight item ids are handled; a click from any other view falls to default and
		// does nothing.
		switch (v.getId()) {
		case R.id.saltClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// The reset must come before the highlight below, or hideText would overwrite the
			// chosen item's background.
			hideText();
			ResourceUtil.setBackgroundCompat(relative[0], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0.0f));
			showtext[0].setVisibility(View.VISIBLE);
			break;
		case R.id.waterClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			ResourceUtil.setBackgroundCompat(relative[1], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0.0f));
			// The indices differ because the screen orders its two id tables differently:
			// waterClick is relative[1] in relativeid, while waterDescriptionText is showtext[4]
			// in showid.
			showtext[4].setVisibility(View.VISIBLE);
			break;
		case R.id.mudClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			ResourceUtil.setBackgroundCompat(relative[2], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0.0f));
			showtext[6].setVisibility(View.VISIBLE);
			break;
		case R.id.juiceClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			ResourceUtil.setBackgroundCompat(relative[3], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0.0f));
			showtext[3].setVisibility(View.VISIBLE);
			break;
		case R.id.marbleClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			ResourceUtil.setBackgroundCompat(relative[4], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0.0f));
			showtext[7].setVisibility(View.VISIBLE);
			break;
		case R.id.milkClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			ResourceUtil.setBackgroundCompat(relative[5], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0.0f));
			showtext[2].setVisibility(View.VISIBLE);
			break;
		case R.id.sugarClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			ResourceUtil.setBackgroundCompat(relative[6], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0.0f));
			showtext[5].setVisibility(View.VISIBLE);
			break;
		case R.id.tomatoClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			ResourceUtil.setBackgroundCompat(relative[7], ResourceUtil.createColorStateDrawable("#2c0546", "#2c0546", 0.0f));
			showtext[1].setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
