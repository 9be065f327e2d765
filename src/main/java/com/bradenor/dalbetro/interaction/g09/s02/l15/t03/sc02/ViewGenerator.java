package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	/**
	 * Class constructor 
	 */
	public ViewGenerator() 
	{
	}

	/**
	 * Default method to be required for creating view for Screen
	 */
	public View getView(ScreenBrowseActivity sba)
	{

		// Builds a fresh view on each call; no instance is cached or reused.
		CustomView_l15_t02_sc01_02 quesView = new CustomView_l15_t02_sc01_02(sba);
		
		return quesView;
	}
}
