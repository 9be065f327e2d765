/*
 * Builds one 128 by 85 answer cell: a background named BG, Yes and No labels, a bar image, two tap
 * areas and a marker named CLICK. Tapping the left area moves the marker to x 14 and the right
 * area moves it to x 66. Either tap enables the shared PhysicalProperties.submitButton, whose
 * handler later reads the marker's x and swaps the BG image.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t01.sc01;

import app.gdx.helpers.ViewHelper;
import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class SelectionGroup extends Group {

	public SelectionGroup(String name, Texture texture, Sprite sprite,
			Sprite spriteOn, SpriteDrawable spriteDr, Label.LabelStyle labelStyle) {
		setName(name);
		
		setSize(128,85);
		
		Actor actor=new Image(texture);
		// The submit handler finds children by the names BG and CLICK, so renaming them breaks
		// grading.
		actor.setName("BG");
		addActor(actor);
	
		Actor actor2=ViewHelper.setTouchableAndCreateLabel(actor, Touchable.disabled, "Yes", labelStyle);
		actor2.setPosition(20,50);
		addActor(actor2);
		
		Actor actor3=ViewHelper.setTouchableAndCreateLabel(actor2, Touchable.disabled, "No", labelStyle);
		actor3.setPosition(90,50);
		addActor(actor3);
		actor3.setTouchable(Touchable.disabled);
		
		Actor actor4=new Image(sprite);
		addActor(actor4);
		actor4.setPosition(34, 22);
		actor4.setTouchable(Touchable.disabled);
		
		// Each button gets its own freshly generated 50 by 50 texture, which
		// PhysicalProperties.dispose frees by walking the cell's Button children.
		Actor button1=new Button(new SpriteDrawable(new Sprite(TextureUtil.createTexture(50, 50, Color.GREEN, 0))));
		addActor(button1);
		// The tap areas span x 15 to 65 and 65 to 115, below the Yes and No labels.
		button1.setPosition(15,3);
		
		Actor button2=new Button(new SpriteDrawable(new Sprite(TextureUtil.createTexture(50, 50, Color.CYAN, 0))));
		addActor(button2);
		button2.setPosition(65,3);

		// marker of the chosen answer: x 14 for Yes, 66 for No
		final Image btnTipImage = new Image(spriteOn);
		{
			addActor(btnTipImage);
			btnTipImage.setName("CLICK");
			// The marker starts on the Yes position, so a cell never tapped is graded as Yes.
			btnTipImage.setPosition(14,3);
			// The marker is added last and drawn on top, but with touch disabled it lets taps
			// through to the buttons.
			btnTipImage.setTouchable(Touchable.disabled);
		}
		
		button1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) 				
			{
				PhysicalProperties.submitButton.setDisabled(false);
				PhysicalProperties.submitButton.setTouchable(Touchable.enabled);
				btnTipImage.setPosition(14,3);
			}
		});
		
		button2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				PhysicalProperties.submitButton.setDisabled(false);
				PhysicalProperties.submitButton.setTouchable(Touchable.enabled);
				btnTipImage.setPosition(66,3);
			}
		});
	}
}
