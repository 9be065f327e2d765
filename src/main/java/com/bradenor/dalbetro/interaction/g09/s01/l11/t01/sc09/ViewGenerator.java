/*
 * Each getView call creates a new CustomViewActivityL11, imported from the sc08 package, passing
 * it the number 107 and a question string resource id that differs from the sc08 one.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08.CustomViewActivityL11;

public class ViewGenerator {

    public ViewGenerator() {}

    public View getView(ScreenBrowseActivity sa){
        return new CustomViewActivityL11(sa, 107, R.string.g09_prac_ques_t1screen7);
    }
}
