/*
 * Supplies this screen's view by building the drag-and-drop CustomView in the same package.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity ctx){
		// A fresh CustomView is built per call, so each visit reshuffles the statements and resets
		// the drop count.
		return new CustomView(ctx);
	}
}
