/*
 * Builds this screen's view for the browse activity: each getView call creates a new
 * Atom_Molecule_CustomViewT2Screen3a1 with the activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	public View getView(ScreenBrowseActivity parent) {
          return new Atom_Molecule_CustomViewT2Screen3a1(parent);
	}

}
