/*
 * Builds this screen's view with this package's own CustomView class, using only the activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc19;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
   public View getView(ScreenBrowseActivity screenBrowserActivity){
		// The fully qualified name ties the call to this package's CustomView, so no import is
		// needed.
		return new com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc19.CustomView(screenBrowserActivity);
   }

}
