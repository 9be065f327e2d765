/*
 * Supplies the screen's content view by building a CustomviewT2_3_4 for the given browse activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity  context)
	{	
		return new CustomviewT2_3_4(context);
		
	}

}
