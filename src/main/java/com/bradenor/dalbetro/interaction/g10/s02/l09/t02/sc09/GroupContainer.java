/*
 * Builds a fixed 902 by 687 group holding one column of eight centred element-name labels that
 * share one label style. Each label after the first is made through ViewHelper from the label
 * above it with Touchable.disabled, and every label is added to the group as soon as it is placed.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc09;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class GroupContainer extends Group{

	public GroupContainer(Label.LabelStyle labelStyle){

		setSize(902, 687);
		
		
		Label ironlabel = new Label("Iron", labelStyle);
		// Rows are 128 wide and 85 tall and step down by 86, so one pixel separates them: this top
		// row spans 601 to 686, the next starts at 515, and the last sits at -1.
		ironlabel.setBounds(0, 601, 128, 85);
		ironlabel.setAlignment(Align.center);
		addActor(ironlabel);
		
		Label sulphurLabel = ViewHelper.setTouchableAndCreateLabel(ironlabel, Touchable.disabled, "Sulphur", labelStyle);
		sulphurLabel.setBounds(0, 515, 128, 85);
		sulphurLabel.setAlignment(Align.center);
		addActor(sulphurLabel);
		
		Label zincLabel = ViewHelper.setTouchableAndCreateLabel(sulphurLabel, Touchable.disabled, "Zinc", labelStyle);
		zincLabel.setBounds(0, 429, 128, 85);
		zincLabel.setAlignment(Align.center);
		addActor(zincLabel);
		
		Label copperLabel = ViewHelper.setTouchableAndCreateLabel(zincLabel, Touchable.disabled, "Copper", labelStyle);
		copperLabel.setBounds(0, 343, 128, 85);
		copperLabel.setAlignment(Align.center);
		addActor(copperLabel);
		
		Label iodineLabel = ViewHelper.setTouchableAndCreateLabel(copperLabel, Touchable.disabled, "Iodine", labelStyle);
		iodineLabel.setBounds(0, 257, 128, 85);
		iodineLabel.setAlignment(Align.center);
		addActor(iodineLabel);
		
		Label aluminiumLabel = ViewHelper.setTouchableAndCreateLabel(iodineLabel, Touchable.disabled, "Aluminium", labelStyle);
		aluminiumLabel.setBounds(0, 171, 128, 85);
		aluminiumLabel.setAlignment(Align.center);
		addActor(aluminiumLabel);
		
		Label carbonLabel = ViewHelper.setTouchableAndCreateLabel(aluminiumLabel, Touchable.disabled, "Carbon", labelStyle);
		carbonLabel.setBounds(0, 85, 128, 85);
		carbonLabel.setAlignment(Align.center);
		addActor(carbonLabel);
		
		Label bromineLabel = ViewHelper.setTouchableAndCreateLabel(carbonLabel, Touchable.disabled, "Bromine", labelStyle);
		bromineLabel.setBounds(0, -1, 128, 85);
		bromineLabel.setAlignment(Align.center);
		addActor(bromineLabel);
		
		// The last label is passed to no later helper call, so its touchability is set here
		// directly.
		bromineLabel.setTouchable(Touchable.disabled);
	}
}
