/*
 * Supplies this screen's view, always built as exercise screen 502.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t05.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {
		return new CustomView(ctx, 502);
	}
}
