package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Supplies the view for this screen; each call builds a new instance.
 */
public class ViewGenerator {
	/*
	 * A custom View can have multiple sub-Views
	 */
	public View getView(ScreenBrowseActivity context) {
		return new CustomView_l15_t01_sc05(context);
	}
}
