/*
 * Lays out the fixed row headings of the answer grid. The group is 902 by 687, and its left
 * 128-pixel column holds eight element names from top to bottom, each in an 85-pixel cell.
 * PhysicalProperties adds the 48 answer cells to this same group, to the right of the column, and
 * puts the group into its scroll pane, so these headings scroll with the answers.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t01.sc01;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class GroupContainer extends Group {

	public GroupContainer(Label.LabelStyle labelStyle)
	{
		setSize(902, 687);
		
		Label label0=new Label("Iron", labelStyle);
		// Rows step down by 86 pixels (85 of height plus a 1-pixel gap). Row k sits at
		// 688-85*(k+1)-(k+1), so Iron is at 601 and Bromine at -1, one pixel below the matching
		// answer row.
		label0.setBounds(0, 688-87, 128,85);
		label0.setAlignment(Align.center);
		addActor(label0);
		
		Label label1=ViewHelper.setTouchableAndCreateLabel(label0, Touchable.disabled, "Sulphur", labelStyle);
		label1.setBounds(0, 688-(85*2)-3, 128,85);
		label1.setAlignment(Align.center);
		addActor(label1);
		
		Label label2=ViewHelper.setTouchableAndCreateLabel(label1, Touchable.disabled, "Zinc", labelStyle);
		label2.setBounds(0,688-(85*3)-4, 128,85);
		label2.setAlignment(Align.center);
		addActor(label2);
		
		Label label3=ViewHelper.setTouchableAndCreateLabel(label2, Touchable.disabled, "Copper", labelStyle);
		label3.setBounds(0, 688-(85*4)-5, 128,85);
		label3.setAlignment(Align.center);
		addActor(label3);
		
		Label label4=ViewHelper.setTouchableAndCreateLabel(label3, Touchable.disabled, "Phosphorus", labelStyle);
		label4.setBounds(0, 688-(85*5)-6, 128,85);
		label4.setAlignment(Align.center);
		addActor(label4);
		
		Label label5=ViewHelper.setTouchableAndCreateLabel(label4, Touchable.disabled, "Aluminium", labelStyle);
		label5.setBounds(0, 688-(85*6)-7, 128,85);
		label5.setAlignment(Align.center);
		addActor(label5);
		
		Label label6=ViewHelper.setTouchableAndCreateLabel(label5, Touchable.disabled, "Carbon", labelStyle);
		label6.setBounds(0, 688-(85*7)-8, 128,85);
		label6.setAlignment(Align.center);
		addActor(label6);
		
		Label label7=ViewHelper.setTouchableAndCreateLabel(label6, Touchable.disabled, "Bromine", labelStyle);
		label7.setBounds(0, 688-(85*8)-9, 128,85);
		label7.setAlignment(Align.center);
		addActor(label7);

		label7.setTouchable(Touchable.disabled);
	}
}
