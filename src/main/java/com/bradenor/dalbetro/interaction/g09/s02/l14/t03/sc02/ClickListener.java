/*
 * Runs the sea and land breeze screen's buttons by view id, through onClick. A Day or Night tap
 * first resets every overlay through hideShowText. Then showCheckTap fades in the shared pressure
 * labels, and the chosen mode's flags and heading fade in while its button is locked. dayTap and
 * nightTap record the mode and choose which texts and views temperature() and wind() show.
 * tempClick and windClick turn those two buttons into show/hide toggles. Every view is reached by
 * index into arrays filled by CustomView, so the indices here must match its id tables.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc02;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

	/**
	 * Arrays shared with CustomView by reference: relative[0] to relative[3] are the dayTap,
	 * nightTap, tempTap and windTap views, the four ids that onClick handles.
	 */
	public RelativeLayout[] relative, dropRelative;
	public ImageView[] image;
	public TextView[] text;
	/**
	 * dayTap and nightTap both start false, and after the first Day or Night tap exactly one is
	 * true; tempClick and windClick are true while that button is in its shown state.
	 */
	public boolean showCheck, tempClick, windClick, dayTap,nightTap;
	public DisposableRelativeLayout msView;
	/**
	 * A single animator reused for every call; ViewAnimation has no fields, so nothing carries
	 * over between calls.
	 */
	public ViewAnimation viewAnimation = new ViewAnimation();

	/***** Constructor to receive all view and groups from CustomView *********/

	public ClickListener(DisposableRelativeLayout msView, RelativeLayout[] relative,
			ImageView[] image, TextView[] text) {
		this.msView = msView;
		this.relative = relative;
		this.text = text;
		this.image = image;
		
		// Only the temperature and wind buttons are wired here, so they respond from construction,
		// before any mode is chosen; Day and Night get this listener when CustomView's second clip
		// completes.
		relative[2].setOnClickListener(this);
		relative[3].setOnClickListener(this);

	}

	/**** 
	 * Method is initiated on any particular click of Day Or
	 * Night Button
	 **********/
	public void hideShowText() {

		/*** Resetting all views ******/
		relative[5].clearAnimation();
		relative[6].clearAnimation();
		relative[7].clearAnimation();
		relative[8].clearAnimation();
		relative[9].clearAnimation();
		relative[10].clearAnimation();
		text[1].clearAnimation();
		text[2].clearAnimation();
		text[6].clearAnimation();
		text[7].clearAnimation();
		text[8].clearAnimation();
		image[4].clearAnimation();
		image[5].clearAnimation();
		image[10].clearAnimation();
		image[11].clearAnimation();
		image[16].clearAnimation();
		image[17].clearAnimation();

		// Both Day and Night get back the default state drawable and are re-enabled; the caller
		// then marks and disables only the tapped button, so this reset must run before that step.
		ResourceUtil.setBackgroundCompat(relative[0],
				ResourceUtil.createColorStateDrawable("#72e4ff", "#e3e7e8", 0));
		ResourceUtil.setBackgroundCompat(relative[1],
				ResourceUtil.createColorStateDrawable("#72e4ff", "#e3e7e8", 0));
		relative[1].setEnabled(true);
		relative[0].setEnabled(true);

		relative[5].setVisibility(View.INVISIBLE);
		relative[6].setVisibility(View.INVISIBLE);
		relative[7].setVisibility(View.INVISIBLE);
		relative[8].setVisibility(View.INVISIBLE);
		relative[9].setVisibility(View.INVISIBLE);
		relative[10].setVisibility(View.INVISIBLE);
		text[1].setVisibility(View.INVISIBLE);
		text[2].setVisibility(View.INVISIBLE);
		text[6].setVisibility(View.INVISIBLE);
		text[7].setVisibility(View.INVISIBLE);
		text[8].setVisibility(View.INVISIBLE);
		// image[2] and image[3] are the tickTemp and tickWind views that temperature() and wind()
		// show.
		image[2].setVisibility(View.INVISIBLE);
		image[3].setVisibility(View.INVISIBLE);
		image[4].setVisibility(View.INVISIBLE);
		image[5].setVisibility(View.INVISIBLE);
		image[10].setVisibility(View.INVISIBLE);
		image[11].setVisibility(View.INVISIBLE);
		image[16].setVisibility(View.INVISIBLE);
		image[17].setVisibility(View.INVISIBLE);

		// This fade-out is replaced when showCheckTap starts its own animation on relative[4]
		// straight after. tempClick and windClick are reset, since their views are hidden above.
		viewAnimation.alphaTrans(relative[4], 1f, 0f, 0, 0, 0, 0, 200, 0, 200, 0);
		tempClick = false;
		windClick = false;

	}

	@Override
	public void onClick(View view) {
		// Ids other than these four fall through with no effect; each handled case calls
		// msView.disposeAll() and plays the tap sound before touching views.
		switch (view.getId()) {
		case R.id.dayTap:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// The bound 9 equals the length of the text array, so every label gets the day text
			// colour; the night case uses white on the dark relative[12] background.
			for (int i = 0; i < 9; i++) {
				text[i].setTextColor(Color.parseColor("#37474f"));
			}
			text[4].setText("Low air pressure \nabove the land");
			text[5].setText("High air pressure \nabove the sea");
			// Must come before the relative[0] styling below, or the reset would undo the selected
			// drawable and the disabled state.
			hideShowText();
			relative[12].setBackgroundColor(Color.parseColor("#cfd8dd"));
			showCheckTap();
			ResourceUtil.setBackgroundCompat(relative[0],
					ResourceUtil.createColorStateDrawable("#01b0ff", "#01b0ff", 0));
			// A disabled view gets no clicks, so a repeat Day tap cannot rerun the reset; the only
			// setEnabled(true) on it is in hideShowText, reached when Night is chosen.
			relative[0].setEnabled(false);
			text[0].setVisibility(View.VISIBLE);
			text[0].setText("Sea Breeze");
			dayTap=true;
			nightTap=false;
			// showCheckTap has just started short fade-outs on both flag pairs; these calls
			// replace them on the day flags, since a new startAnimation replaces a view's current
			// one, while the night flags image[7] and image[8] stay faded out.
			viewAnimation.alphaTrans(image[18], 0f, 1f, 0, 0, 0, 0, 500, 500, 500, 500);
			viewAnimation.alphaTrans(image[19], 0f, 1f, 0, 0, 0, 0, 500, 500, 500, 500);
			viewAnimation.alphaTrans(text[0], 0f, 1f, 0, 0, 0, 0, 500, 500, 500, 500);
			break;
		case R.id.nightTap:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			for (int i = 0; i < 9; i++) {
				text[i].setTextColor(Color.parseColor("#ffffff"));
			}
			relative[12].setBackgroundColor(Color.parseColor("#0b0e21"));
			hideShowText();
			showCheckTap();
			text[4].setText("High air pressure\nabove the land");
			text[5].setText("Low air pressure\nabove the sea");
			nightTap=true;
			dayTap=false;
			ResourceUtil.setBackgroundCompat(relative[1],
					ResourceUtil.createColorStateDrawable("#01b0ff", "#01b0ff", 0));
			relative[1].setEnabled(false);
			// Same replacement as in the day case, here on the night flags, so the day flags
			// image[18] and image[19] keep showCheckTap's fade-out.
			viewAnimation.alphaTrans(image[7], 0f, 1f, 0, 0, 0, 0, 500, 500, 500, 500);
			viewAnimation.alphaTrans(image[8], 0f, 1f, 0, 0, 0, 0, 500, 500, 500, 500);
			text[0].setVisibility(View.VISIBLE);
			text[0].setText("Land Breeze");
			viewAnimation.alphaTrans(text[0], 0f, 1f, 0, 0, 0, 0, 500, 500, 500, 500);
			break;
		case R.id.tempTap:
			msView.disposeAll();	
			ResourceUtil.playSfxSound();
			// temperature() sets the final state: on a second tap its hide branch makes this tick
			// invisible again.
			image[2].setVisibility(View.VISIBLE);
			temperature();
			break;
		case R.id.windTap:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			image[3].setVisibility(View.VISIBLE);
			wind();
			break;
		}
	}

	/*** Shows the pressure labels and flags after Day or Night is chosen **********/
	public void showCheckTap() {
		showCheck = true;
		// relative[4] starts offset by getDpAsPixelX(-40) on the y axis and moves to rest while
		// fading in, both over 500 ms after 400 ms.
		viewAnimation.alphaTrans(relative[4], 0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(-40), 0, 500,
				400, 500, 400);
		viewAnimation.alphaTrans(image[15], 0f, 1f, 0, 0, 0, 0, 500, 800, 500, 800);
		viewAnimation.alphaTrans(text[4], 0f, 1f, 0, 0, 0, 0, 500, 500, 500, 500);
		viewAnimation.alphaTrans(text[5], 0f, 1f, 0, 0, 0, 0, 500, 500, 500, 500);
		viewAnimation.alphaTrans(image[6], 0f, 1f, 0, 0, 0, 0, 500, 500, 500, 500);
		// These 20 ms fades, starting after 50 ms, hide both flag pairs; the Day or Night case
		// that called this then fades its own pair back in.
		viewAnimation.alphaTrans(image[7], 1f, 0f, 0, 0, 0, 0, 20, 50, 20, 50);
		viewAnimation.alphaTrans(image[8], 1f, 0f, 0, 0, 0, 0, 20, 50, 20, 50);
		viewAnimation.alphaTrans(image[18], 1f, 0f, 0, 0, 0, 0, 20, 50, 20, 50);
		viewAnimation.alphaTrans(image[19], 1f, 0f, 0, 0, 0, 0, 20, 50, 20, 50);
		viewAnimation.alphaTrans(image[9], 0f, 1f, 0, 0, 0, 0, 500, 500, 500, 500);
	}

	/*** Temperature Button click **********/
	public void temperature() {
		// If neither dayTap nor nightTap is set, which can happen because this button works from
		// construction, only the tick appears and tempClick still becomes true, so the next tap
		// hides it.
		if (!tempClick) {
			image[2].setVisibility(View.VISIBLE);
			if(dayTap){
				text[8].setText("Land gets hotter than sea");
				viewAnimation.alphaTrans(relative[7], 0f, 1f, 0f, 0f, 0, 0, 500, 500, 500, 500);
				// The last float pair is the pivot as a fraction of the view's own size, so (0, 1)
				// pins the bottom edge and the indicator grows upward: by day image[20] reaches
				// 3.5 times its height and image[21] 2 times, and the night values 1.5 and 2.5
				// reverse which is taller.
				viewAnimation.scaleObject(image[20], 1f, 1f, 1f, 3.5f, 0f, 1f, 500, 500);
				viewAnimation.scaleObject(image[21], 1f, 1f, 1f, 2f, 0f, 1f, 500, 500);
				viewAnimation.alphaTrans(relative[8], 0f, 1f, 0f, 0f, 0, 0, 500, 500, 500, 500);
				// text[8] fades in over 500 ms starting at 1000 ms, sliding on x from
				// getDpAsPixelX(-40) to rest, so it starts just as the two panels finish their 500
				// ms fade that began at 500 ms.
				viewAnimation.alphaTrans(text[8], 0, 1f, ResourceUtil.getDpAsPixelX(-40), 0f, 0, 0, 500, 1000,
						500, 1000);
			}else if(nightTap){
				text[8].setText("Land loses heat faster than sea");
				viewAnimation.alphaTrans(relative[7], 0f, 1f, 0f, 0f, 0, 0, 500, 500, 500, 500);
				viewAnimation.alphaTrans(relative[8], 0f, 1f, 0f, 0f, 0, 0, 500, 500, 500, 500);
				viewAnimation.scaleObject(image[20], 1f, 1f, 1f, 1.5f, 0f, 1f, 500, 500);
				viewAnimation.scaleObject(image[21], 1f, 1f, 1f, 2.5f, 0f, 1f, 500, 500);				
				viewAnimation.alphaTrans(text[8], 0, 1f, ResourceUtil.getDpAsPixelX(-40), 0f, 0, 0, 500, 1000,
						500, 1000);
			}
			tempClick = true;
		} else {
			// Clearing drops the fill-after scale and fade, so the next show replays them from
			// their start values.
			text[8].clearAnimation();
			relative[7].clearAnimation();
			relative[8].clearAnimation();
			text[8].setVisibility(View.INVISIBLE);			
			relative[7].setVisibility(View.INVISIBLE);
			relative[8].setVisibility(View.INVISIBLE);
			image[2].setVisibility(View.INVISIBLE);
			image[20].clearAnimation();
			image[21].clearAnimation();						
			image[20].setVisibility(View.INVISIBLE);
			image[21].setVisibility(View.INVISIBLE);
			tempClick = false;
		}
	}

	
	/*** Wind Button click **********/
	public void wind() {
		if (!windClick) {
			image[3].setVisibility(View.VISIBLE);
			if(dayTap){
				text[2].setText("Cool air moves down");
				text[1].setText("Hot air above land moves up");
				// Delays rise by 1000 ms from 500 to 7500 and each fade takes 500 ms, so the items
				// appear one at a time with a 500 ms pause between; the last three start together
				// at 7500 and the run ends at 8000 ms.
				viewAnimation.alphaTrans(relative[6], 0f, 1f, 0f, 0f, 0, 0, 500, 500, 500, 500);				
				viewAnimation.alphaTrans(text[1], 0, 1f, 0f, 0f, 0, 0, 500, 1500,
						500, 1500);
				viewAnimation.alphaTrans(image[4], 0, 1f, 0f, 0f, 0, 0, 500, 2500,
						500, 2500);
				viewAnimation.alphaTrans(text[7], 0, 1f, 0f, 0f, 0, 0, 500, 3500,
						500, 3500);
				viewAnimation.alphaTrans(text[2], 0, 1f, 0f, 0f, 0, 0, 500, 4500,
						500, 4500);
				viewAnimation.alphaTrans(relative[5], 0, 1f, 0f, 0f, 0, 0, 500, 5500,
						500, 5500);
				viewAnimation.alphaTrans(image[5], 0, 1f, 0f, 0f, 0, 0, 500, 6500,
						500, 6500);
				viewAnimation.alphaTrans(image[10], 0, 1f, 0f, 0f, 0, 0, 500, 7500,
						500, 7500);
				viewAnimation.alphaTrans(image[11], 0, 1f, 0f, 0f, 0, 0, 500, 7500,
						500, 7500);
				viewAnimation.alphaTrans(text[6], 0f, 1f, 0, 0, 0, 0, 500, 7500, 500, 7500);
			}
			else if(nightTap){
				// Night swaps the texts in text[1] and text[2] and uses relative[10], relative[9],
				// image[16] and image[17] in place of the day groups relative[6], relative[5],
				// image[4] and image[5].
				text[1].setText("Cool air moves down");
				text[2].setText("Hot air above sea moves up");
				viewAnimation.alphaTrans(relative[10], 0f, 1f, 0f, 0f, 0, 0, 500, 500, 500, 500);
				viewAnimation.alphaTrans(text[2], 0, 1f, 0f, 0f, 0, 0, 500, 1500,
						500, 1500);
				viewAnimation.alphaTrans(image[16], 0, 1f, 0f, 0f, 0, 0, 500, 2500,
						500, 2500);
				viewAnimation.alphaTrans(text[7], 0, 1f, 0f, 0f, 0, 0, 500, 3500,
						500, 3500);
				viewAnimation.alphaTrans(text[1], 0, 1f, 0f, 0f, 0, 0, 500, 4500,
						500, 4500);
				viewAnimation.alphaTrans(relative[9], 0, 1f, 0f, 0f, 0, 0, 500, 5500,
						500, 5500);
				viewAnimation.alphaTrans(image[17], 0, 1f, 0f, 0f, 0, 0, 500, 6500,
						500, 6500);
				viewAnimation.alphaTrans(image[10], 0, 1f, 0f, 0f, 0, 0, 500, 7500,
						500, 7500);
				viewAnimation.alphaTrans(image[11], 0, 1f, 0f, 0f, 0, 0, 500, 7500,
						500, 7500);
				viewAnimation.alphaTrans(text[6], 0f, 1f, 0, 0, 0, 0, 500, 7500, 500, 7500);
			}
			// Set even when no mode is chosen, in which case only the tick was shown.
			windClick = true;
		} else {
			// Hides both the day and the night arrow groups, so it works in either mode. It also
			// hides image[20] and image[21] when the temperature view is not open.
			image[3].setVisibility(View.INVISIBLE);
			relative[5].clearAnimation();
			relative[6].clearAnimation();
			relative[7].clearAnimation();
			relative[8].clearAnimation();
			relative[9].clearAnimation();
			relative[10].clearAnimation();
			text[1].clearAnimation();
			text[2].clearAnimation();
			text[6].clearAnimation();
			text[7].clearAnimation();
			image[4].clearAnimation();
			image[5].clearAnimation();
			image[10].clearAnimation();
			image[11].clearAnimation();
			image[16].clearAnimation();
			image[17].clearAnimation();
			if (!tempClick) {
				image[20].clearAnimation();
				image[21].clearAnimation();
				image[20].setVisibility(View.INVISIBLE);
				image[21].setVisibility(View.INVISIBLE);
			}
			image[4].setVisibility(View.INVISIBLE);
			image[5].setVisibility(View.INVISIBLE);
			image[10].setVisibility(View.INVISIBLE);
			image[11].setVisibility(View.INVISIBLE);
			image[16].setVisibility(View.INVISIBLE);
			image[17].setVisibility(View.INVISIBLE);
			text[1].setVisibility(View.INVISIBLE);
			text[2].setVisibility(View.INVISIBLE);
			text[6].setVisibility(View.INVISIBLE);
			text[7].setVisibility(View.INVISIBLE);
			relative[5].setVisibility(View.INVISIBLE);
			relative[6].setVisibility(View.INVISIBLE);
			relative[9].setVisibility(View.INVISIBLE);
			relative[10].setVisibility(View.INVISIBLE);
			windClick = false;
		}
	}
}
