/*
 * Supplies the matching-card screen by creating a new CustomViewT3_03_b for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    
        public View getView(ScreenBrowseActivity ctx) {
            CustomViewT3_03_b customViewT3_03_b = new CustomViewT3_03_b(ctx);
               return customViewT3_03_b;
        }

    }
