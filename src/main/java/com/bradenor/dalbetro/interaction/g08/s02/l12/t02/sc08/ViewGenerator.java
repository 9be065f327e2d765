/*
 * Supplies the screen browser with a new CustomView built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity context){
		
		View gameView = new CustomView(context);
		return gameView;
	}
}
