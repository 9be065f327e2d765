/*
 * Each getView call returns a new CustomView from the t01.sc05 package, given the activity, the
 * value 205 and the prac_ques_t2screen5 string resource.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05.CustomView;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context, 205, R.string.prac_ques_t2screen5);
    }
}
