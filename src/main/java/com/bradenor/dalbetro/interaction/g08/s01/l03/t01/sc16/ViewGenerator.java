/*
 * Builds this screen's view with the CustomView class from the sc15 package.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc16;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc15.CustomView;

public class ViewGenerator 
{
   public View getView(ScreenBrowseActivity screenBrowserActivity){
		// The only change from the sc15 generator is the number 116, which replaces 115.
		return new CustomView(screenBrowserActivity,116);
   }

}
