/*
 * Supplies this screen's view: each getView call builds a new Atom_Molecule_CustomViewScreen3e2,
 * passing the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new Atom_Molecule_CustomViewScreen3e2(activity);
	}
}
