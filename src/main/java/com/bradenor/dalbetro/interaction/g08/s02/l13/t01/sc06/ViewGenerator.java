/*
 * Creates this scene's view by building CustomViewSc6 with the browsing activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
   public View getView(ScreenBrowseActivity bActivity)
   {
      return new CustomViewSc6(bActivity);
   }
}
