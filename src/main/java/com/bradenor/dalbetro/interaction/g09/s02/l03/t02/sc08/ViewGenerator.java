/*
 * Builds a new Atom_Molecule_CustomViewScreen3e1 for the browsing activity on each getView call
 * and returns it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}
		
	public View getView(ScreenBrowseActivity activity){
		
		Atom_Molecule_CustomViewScreen3e1 cv=  new Atom_Molecule_CustomViewScreen3e1(activity);
		return cv;
		
	}
	
}
