package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
 /*
  * The function which returns an instance of our own 
  * custom view implementation
  */
 public View getView(ScreenBrowseActivity activity) {
     // Each call builds a new CustomView, and with it a new WaterPressure.
     return new CustomView(activity);
 }
}
