/*
 * Supplies this activity's screen by building a new Atom_Molecule_CustomViewScreen3b2 on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {

		return new Atom_Molecule_CustomViewScreen3b2(ctx);

	}

}
