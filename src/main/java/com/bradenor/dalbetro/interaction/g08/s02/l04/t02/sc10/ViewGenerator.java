/*
 * Creates this screen's CustomView with the browsing activity as its context and returns it as a
 * plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
  
  public View getView(ScreenBrowseActivity screenBrowseActivity) {
      View screenGenerator = null;
      screenGenerator = new CustomView(screenBrowseActivity);
      return screenGenerator;   
  }
}
