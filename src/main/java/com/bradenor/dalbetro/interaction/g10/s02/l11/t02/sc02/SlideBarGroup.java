/*
 * Builds a scene2d side panel at x 726 that is 235 by 490 units. It holds an 18-wide pink strip at
 * its left edge and a 217-wide black panel next to it. Five labels are stacked from top to bottom
 * at x 28. Labels two and four come from ViewHelper.addActorAndCreateLabel, which receives the
 * group and the label above them.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t02.sc02;

import app.accessors.TextureUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class SlideBarGroup extends Group
{
	public SlideBarGroup (Label.LabelStyle style,String label1String, String label2String, String label3String, String label4String, String label5String)
	{
		final float WIDTH_SLIDE_BAR = 235;
		final float HEIGHT_SLIDE_BAR = 490;

		final Image pinkBar = new Image(TextureUtil.createTexture(18, 490, Color.valueOf("ec407a"),1));
		Image blackPanel = new Image(TextureUtil.createTexture(217, 490, Color.valueOf("000000"),0.8f));

		// The width adds up as strip 18 + panel 217 = 235, so the two images fill the group
		// exactly. The right edge sits at 726 + 235 = 961.
		setPosition(726, 0);
		setSize(WIDTH_SLIDE_BAR, HEIGHT_SLIDE_BAR);

		pinkBar.setPosition(0, 0);

		blackPanel.setPosition(18, 0);

		addActor(pinkBar);
		addActor(blackPanel);


		// add images and labels to the slide bar
		Label mainStringLabel = new Label(label1String,style);
		mainStringLabel.setPosition(28, 400);
		// Each label gets a name so it can be looked up later with findActor.
		mainStringLabel.setName("label1");
		// mainStringLabel is not added here; it is handed to the helper together with this group.
		Label label2 = ViewHelper.addActorAndCreateLabel(this,mainStringLabel,label2String,style);
		label2.setPosition(28, 320);
		label2.setName("label2");
		addActor(label2);

		// Label three is handed to the helper in the same way as label one.
		Label label3 = new Label(label3String,style);
		label3.setPosition(28, 261);
		label3.setName("label3");
		Label label4 = ViewHelper.addActorAndCreateLabel(this,label3,label4String,style);
		label4.setPosition(28, 176);
		label4.setName("label4");
		addActor(label4);


		Label label5 = new Label(label5String, style);
		label5.setPosition(28, 30);
		label5.setName("label5");
		addActor(label5);


	}


}
