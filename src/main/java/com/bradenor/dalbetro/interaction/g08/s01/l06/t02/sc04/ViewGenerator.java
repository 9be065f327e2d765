/*
 * Supplies this screen's view by building a CustomView on the given activity and returning it.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity act_context){
		
		CustomView customView=new CustomView(act_context);
		return customView;
	}

}
