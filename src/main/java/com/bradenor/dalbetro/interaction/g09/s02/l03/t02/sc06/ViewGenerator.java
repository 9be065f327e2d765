/*
 * Builds the Atom_Molecule_CustomViewScreen3c2 screen, with the given activity as its Context, and
 * returns it as a View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity sba){
		Atom_Molecule_CustomViewScreen3c2 ll =  new Atom_Molecule_CustomViewScreen3c2(sba);
		
		return ll;
	}
}
