/*
 * Supplies this screen's view, a new CustomViewST1_3_b built with the browse activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity con){
		return new CustomViewST1_3_b(con);
	}
}
