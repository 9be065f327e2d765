/*
 * Each getView call returns a fresh CustomView from the t01.sc05 package, given the activity, the
 * number 305 and the g08_prac_ques_t3screen5 string resource.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05.CustomView;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context, 305, R.string.g08_prac_ques_t3screen5);
    }
}
