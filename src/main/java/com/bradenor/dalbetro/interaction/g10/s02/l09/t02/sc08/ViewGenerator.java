/*
 * Factory that hands the host activity a new CustomView for this screen on every getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public ViewGenerator(){}

	public View getView(ScreenBrowseActivity context)
	{
		View v = null;
		
		v = new CustomView(context);
		
		return v;
	}

}
