/*
 * Hands the browse activity a new CustomViewScFibSc05 on each getView call, built with that
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context){
		return new CustomViewScFibSc05(context);
	}

}
