/*
 * Supplies the screen's root view by constructing Atom_Molecule_CustomViewScreen3b1 for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {
		
		View v = new Atom_Molecule_CustomViewScreen3b1(ctx);
			
		return v;
	}

}
