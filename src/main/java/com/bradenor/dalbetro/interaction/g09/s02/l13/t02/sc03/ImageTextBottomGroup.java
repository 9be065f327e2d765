/*
 * Stacks a white backing image of fWidth by fHeight, a sprite centred horizontally at height
 * yimage, and a centred black label placed through ViewHelper at ytext into one scene2d group; uy
 * is passed on to the texture helper.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc03;

import app.gdx.helpers.ViewHelper;
import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ImageTextBottomGroup extends Group 
{
	public ImageTextBottomGroup(Sprite sprite, String text, Label.LabelStyle style,float yimage,float ytext, float height, int fWidth, int fHeight, float uy) 
	{
		Image base = new Image(TextureUtil.createTexture(fWidth, fHeight, Color.valueOf("ffffff"), uy));
		addActor(base);
		
		Image image = new Image(sprite);
		// Horizontal centring: for fWidth 300 and a 60 wide image, x is 150 - 30 = 120; fWidth/2
		// is integer division, so an odd width drops half a unit.
		image.setPosition(fWidth/2 - image.getWidth()/2, yimage);
		addActor(image);

		Label labelText = ViewHelper.createLabelAt(text, style, ytext, height);
		labelText.setColor(Color.BLACK);
		// Alpha is set after setColor, so the text draws black at 80% opacity.
		labelText.getColor().a = 0.8f;
		labelText.setAlignment(Align.center);
		addActor(labelText);
	}
}
