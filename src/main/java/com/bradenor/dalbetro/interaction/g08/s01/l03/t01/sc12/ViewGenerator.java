/*
 * Builds this screen's view from the CustomView class in the sibling sc11 package, not from a
 * class of its own.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc11.CustomView;

public class ViewGenerator 
{
   public View getView(ScreenBrowseActivity screenBrowserActivity){
		// Each call makes a new view from the activity and the fixed number 112.
		return new CustomView(screenBrowserActivity,112);
   }

}
