/*
 * Each getView call creates a CustomView, using the class from the t01.sc02 package, passing the
 * activity and the number 201.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l07.t01.sc02.CustomView;

public class ViewGenerator 
{
	public  View getView(ScreenBrowseActivity activity)
	{
		CustomView view = new CustomView(activity, 201);
		return view;
	}
}
