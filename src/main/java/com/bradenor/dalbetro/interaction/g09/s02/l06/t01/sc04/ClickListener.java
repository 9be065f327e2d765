/*
 * Handles taps on the three option buttons and the close button of the xylem screen, opening or
 * closing one description panel. Each tap first calls disposeAll on the owning layout and plays
 * the tap sound, then runs a panel routine and swaps which buttons listen through disableTap. The
 * view arrays are the ones the custom view filled, so indices follow its id tables: text[0..2]
 * options, text[8..10] header and bottom texts, text[11..21] item labels, image[4..6] large
 * pictures, relative[0] close button, relative[1] description panel, relative[2] header area.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc04;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	public Context mContext;
	public DisposableRelativeLayout msView;
	public ImageView[] image;
	public RelativeLayout[] relative;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public TextView[] text;
	public int first;
	public ImageView[] arrow;

	/**
	 * The arrays are stored as given, not copied, so this listener and the custom view act on the
	 * same view objects.
	 */
	public ClickListener(DisposableRelativeLayout msView,
			RelativeLayout[] relativeLayouts, TextView[] text, ImageView[] imageView,
			Context mContext) {
		this.mContext = mContext;
		this.msView = msView;
		relative = relativeLayouts;
		image=imageView;
		this.text = text;
	}

	/**
	 * Closes the panel by shrinking it about its centre while fading it from 1 to 0 over 500 ms.
	 * It also hides every label from index 8 to 21 and all three large pictures, so the next
	 * option starts from an empty panel.
	 */
	private void cross() {

		// Stopping the running grow and fade first makes the shrink start cleanly instead of
		// competing with the earlier animation.
		relative[1].clearAnimation();
		text[10].clearAnimation();
		viewAnimation.scaleObject(relative[1], 1.0f, 0.0f, 1.0f, 0.0f, 1.0f,0.0f, .5f, .5f, 500, 0);
		relative[2].setVisibility(View.INVISIBLE);
		for (int i = 8; i < 22; i++) {
			text[i ].setVisibility(View.INVISIBLE);
		}
		
		image[4].setVisibility(View.INVISIBLE);
		image[5].setVisibility(View.INVISIBLE);
		image[6].setVisibility(View.INVISIBLE);

	}

	/**
	 * Same steps as vessel, with the parenchyma title, picture image[6] and labels text[18..21].
	 */
	private void parenchyma() {
		relative[1].clearAnimation();
		viewAnimation.scaleObject(relative[1], 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, .5f, .5f, 500, 0);
		relative[2].setVisibility(View.VISIBLE);
		text[8].setVisibility(View.VISIBLE);
		text[9].setVisibility(View.VISIBLE);
		text[9].setText("Xylem Parenchyma");
		image[6].setVisibility(View.VISIBLE);
		text[10].setText("Stores food and provides support");
		// The bottom sentence fades in after an 800 ms delay while sliding from 40 dp below up to
		// its place.
		viewAnimation.alphaTrans(text[10], 0.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(40), 0.0f, 500, 800, 500, 800);
		for (int i = 18; i < 22; i++) {
			text[i ].setVisibility(View.VISIBLE);
		}
        

	}

	/**
	 * Shows the tracheid title, picture image[5] and labels text[15..17], reusing the vessel
	 * bottom sentence.
	 */
	private void tracheid() {
		relative[1].clearAnimation();
		viewAnimation.scaleObject(relative[1], 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, .5f, .5f, 500, 0);
		relative[2].setVisibility(View.VISIBLE);
		text[8].setVisibility(View.VISIBLE);
		text[9].setVisibility(View.VISIBLE);
		text[9].setText("Tracheid");
		image[5].setVisibility(View.VISIBLE);
		text[10].setText("Transports water and minerals");
		viewAnimation.alphaTrans(text[10], 0.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(40), 0.0f, 500, 800, 500, 800);
		for (int i = 15; i < 18; i++) {
			text[i].setVisibility(View.VISIBLE);
		}
		

	}

	private void vessel() {

		relative[1].clearAnimation();
		// Opens the panel with alpha and scale both going from 0 to 1 about the centre (pivot .5,
		// .5) over 500 ms with no delay.
		viewAnimation.scaleObject(relative[1], 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, .5f, .5f, 500, 0);
		relative[2].setVisibility(View.VISIBLE);
		text[8].setVisibility(View.VISIBLE);
		text[9].setVisibility(View.VISIBLE);
		text[9].setText("Xylem Vessel");
		image[4].setVisibility(View.VISIBLE);
		// Labels text[11..14] belong to the vessel entry only.
		for (int i = 11; i < 15; i++) {
			text[i ].setVisibility(View.VISIBLE);
		}
		text[10].setText("Transports water and minerals");
		viewAnimation.alphaTrans(text[10], 0.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(40),0.0f, 500, 800, 500, 800);
	}

	/*
	 * 1: only the close button reacts to taps; 2: only the three option
	 * buttons react to taps.
	 */
	public void disableTap(int i) {
		// Any value other than 1 or 2 leaves all listeners unchanged. Registering this object
		// keeps every tap routed back through onClick.
		if (i == 1) {
			text[0].setOnClickListener(null);
			text[1].setOnClickListener(null);
			text[2].setOnClickListener(null);
			relative[0].setOnClickListener(this);
		} else if (i == 2) {
			text[0].setOnClickListener(this);
			text[1].setOnClickListener(this);
			text[2].setOnClickListener(this);
			relative[0].setOnClickListener(null);
		}

	}

	@Override
	public void onClick(View v) {
		// Views are told apart by id, and a view with any other id is ignored.
		switch (v.getId()) {
        
		case R.id.vesselClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			vessel();
			// The close button is armed so only it can dismiss the open panel. The order against
			// the panel routine does not matter here, because neither touches what the other sets.
			disableTap(1);
			break;
            
		case R.id.tracheidClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			disableTap(1);
			tracheid();
			break;
            
		case R.id.parenchymaClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			disableTap(1);
			parenchyma();
			break;
            
		

		case R.id.cross:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// Re-arms the three options and detaches the close button, so further close taps are
			// ignored while the panel shrinks.
			disableTap(2);
			cross();
			break;
		}

	}

}
