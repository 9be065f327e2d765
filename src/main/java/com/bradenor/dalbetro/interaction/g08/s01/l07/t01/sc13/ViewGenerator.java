/*
 * Each getView call creates a CustomView, using the class from the sc10 package, passing the
 * activity and the number 113.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t01.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l07.t01.sc10.CustomView;

public class ViewGenerator 
{

	public  View getView(ScreenBrowseActivity activity)
	{
		CustomView cview = new CustomView(activity, 113);
		return cview;
	}
}
