package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Returns a new CustomView built from the given activity, one per call.
 */
public class ViewGenerator {
   public View getView (ScreenBrowseActivity screenBrowseActivity) {
      return new CustomView(screenBrowseActivity);
   }
}
