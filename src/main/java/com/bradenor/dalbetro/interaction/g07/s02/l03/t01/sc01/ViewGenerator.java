/*
 * Creates the drag-and-drop sorting CustomView, passing the given screen activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity scr){
		return (new CustomView(scr));
	}

}
