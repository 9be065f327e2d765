/*
 * Supplies the screen's content view by always building a new CustomView12a for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity activity)
	{
		View view=null;

			view=new CustomView12a(activity);
		
		return view;
	}
}
