/*
 * Each getView call creates a new CustomViewActivityL11 for the given activity, passing it the
 * number 106 and a question string resource id.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ViewGenerator {

    public ViewGenerator() {}

    public View getView(ScreenBrowseActivity sa){
        return new CustomViewActivityL11(sa, 106, R.string.g09_prac_ques_t1screen6);
    }
}
