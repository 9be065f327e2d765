/*
 * Supplies this screen's view as a CustomView from the sc09 package, built from the activity and
 * the value 210.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc09.CustomView;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity ctx){
		return new CustomView(ctx,210);
	}

}
