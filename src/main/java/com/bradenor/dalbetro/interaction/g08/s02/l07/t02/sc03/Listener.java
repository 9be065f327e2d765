/*
 * Each tap restores all three icons to full opacity, then dims the tapped one to half and passes
 * ResourceUtil.requestStateW a value tied to that icon: 1, 2 or 6. The icons array is the screen's
 * own, stored by reference, so changes to its views show on screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc03;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Handles taps on the three icons and reports a different value to ResourceUtil for each one.
 */
public class Listener implements View.OnClickListener {
	public ImageView[] icons;

	public Listener(RelativeLayout rootContainer,ImageView[] icons) {
		
		this.icons = icons;
	}

	@Override
	public void onClick(View v) {
		// A tap on a view with any other id only restores the icons.
		setColor(1f);
		switch (v.getId()) {
		
			case R.id.biosphereIcon:
				setColor(1f);
				biosphere(v);
				break;
			case R.id.wildLifeIcon:
				setColor(1f);
				wildLife(v);
				break;
	
			case R.id.NationalParkIcon:
				setColor(1f);
				nationalPark(v);
				break;
	
		}
	}

	private void biosphere(View v) {
		v.setAlpha(0.5f);
		ResourceUtil.requestStateW(1);
	}
	
	private void wildLife(View v) {
		v.setAlpha(0.5f);
		ResourceUtil.requestStateW(2);
	}

	private void nationalPark(View v) {
		v.setAlpha(0.5f);
		ResourceUtil.requestStateW(6);
	}


	private void setColor(float alpha) {
		for (int i = 0; i < icons.length; i++) {
			icons[i].setAlpha(alpha);
		}
		
	}


}
