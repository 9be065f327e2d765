/*
 * Builds this screen's view as an Atom_Molecule_CustomViewT3Screen1a for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		return  new Atom_Molecule_CustomViewT3Screen1a(act);
	}
}
