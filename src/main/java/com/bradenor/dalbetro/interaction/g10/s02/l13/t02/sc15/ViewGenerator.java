/*
 * Builds a new CustomView_T2_02_01_e for the given activity on each getView call and returns it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context){
          CustomView_T2_02_01_e view=new CustomView_T2_02_01_e(context);
          return view;
    }
}
