package com.bradenor.dalbetro.interaction.g09.s02.l01.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {
		// Builds the interactive CustomView for this screen, passing the browsing activity as its
		// Context.
		return new CustomView(ctx);
	}
}
