/*
 * Supplies the screen's view by building a CustomView_t1_02a for the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
  public View getView(ScreenBrowseActivity stub){
        return (new CustomView_t1_02a(stub));
    }
}
