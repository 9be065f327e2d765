/*
 * Gives the browsing activity a new Atom_Molecule_CustomViewScreen3a screen built on that
 * activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity sba) {
		return new Atom_Molecule_CustomViewScreen3a(sba);
	}
	

}
