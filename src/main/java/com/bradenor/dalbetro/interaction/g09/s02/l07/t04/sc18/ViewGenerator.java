package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc18;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Returns a fresh screen view each time. No instance is reused.
 */
public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {

		return new CustomViewt3_03_04_01_01_b(context);
	}
}
