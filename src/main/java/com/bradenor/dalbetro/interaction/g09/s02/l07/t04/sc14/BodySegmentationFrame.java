/*
 * Builds a non-interactive group: a solid 150×80 colour block to the right of the given frame
 * image, with the label centred over that block.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc14;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class BodySegmentationFrame extends Group {
	public BodySegmentationFrame(Image frameImg, Label label, Color color) {
		Image slideFrame = new Image(
				BodySegmentation.createPixmap(150, 80, color, 1f));
		slideFrame.setPosition(150, 0);
		addActor(slideFrame);
		addActor(frameImg);
		label.setBounds(150, 0, 150, 80);
		label.setAlignment(Align.center);
		addActor(label);
		setOrigin(getWidth()/2, getHeight()/2);
		// Input passes through, so the frame never catches taps meant for actors below it.
		setTouchable(Touchable.disabled);
	}
}
