package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
public ViewGenerator(){}
	public View getView(ScreenBrowseActivity act){
		CustomView view = new CustomView(act);
		return view;
	}
	
}
