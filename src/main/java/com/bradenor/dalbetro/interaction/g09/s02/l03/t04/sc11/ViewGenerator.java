/*
 * Supplies the screen's root view by constructing Atom_Molecule_CustomViewT3Screen1c with the
 * browsing activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new Atom_Molecule_CustomViewT3Screen1c(activity);
	}
}
