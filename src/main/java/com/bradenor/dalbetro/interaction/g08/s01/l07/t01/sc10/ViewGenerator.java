/*
 * Each getView call creates a CustomView from this same package, passing the activity and the
 * number 110.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{

	public  View getView(ScreenBrowseActivity activity)
	{
		CustomView cview = new CustomView(activity, 110);
		return cview;
	}
}
