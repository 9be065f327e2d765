/*
 * Defines a button that shows a pressed image and plays a sound for one of eight slots on Screen4.
 * On touch down it logs the ID and puts downSprit into the matching static labelSprite field of
 * Screen4. On touch up it puts upSprite back and plays the audio clip named by the same number. ID
 * is not set by the constructor, so the caller must assign it, and the listener reads it on each
 * event.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc04;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * The class to create buttons
 * 
 */

public class MyButton extends Button{
		/**
		 * Only the values 1 to 8 have an effect. Any other value is still logged on press, but
		 * release changes nothing.
		 */
		public int ID;
		public MyButton(Sprite downSprit, final Sprite upSprite)
		{

			
			
			// 1. Adding listeners.

			addListener(new InputListener()
			{
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
				{
					
					
					Application arv = Gdx.app;
					ViewHelper.appendIntAndLog(ViewHelper.newBuilderWithString("Pressed :"), ID, arv, "arv");
					if(ID==1)
					{
						Screen4.labelSprite1 = downSprit;
					}else if(ID==2){
						Screen4.labelSprite2 = downSprit;
					}else if(ID==3){
						Screen4.labelSprite3 = downSprit;
					}else if(ID==4){
						Screen4.labelSprite4 = downSprit;
					}else if(ID==5){
						Screen4.labelSprite5 = downSprit;
					}else if(ID==6){
						Screen4.labelSprite6 = downSprit;
					}else if(ID==7){
						Screen4.labelSprite7 = downSprit;
					}else if(ID==8){
						Screen4.labelSprite8 = downSprit;
					}
					// Returning true claims the touch, so libGDX then sends touchUp for this
					// pointer to this listener.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
				{
					
					// Example: with ID 3, release puts upSprite back into labelSprite3 and calls
					// playAudio("3").
					if(ID==1)
					{
						Screen4.labelSprite1 = upSprite;
						Screen4.playAudio("1");
					}else if(ID==2){
						Screen4.labelSprite2 = upSprite;
						Screen4.playAudio("2");
					}else if(ID==3){
						Screen4.labelSprite3 = upSprite;
						Screen4.playAudio("3");
					}else if(ID==4){
						Screen4.labelSprite4 = upSprite;
						Screen4.playAudio("4");
					}else if(ID==5){
						Screen4.labelSprite5 = upSprite;
						Screen4.playAudio("5");
					}else if(ID==6){
						Screen4.labelSprite6 = upSprite;
						Screen4.playAudio("6");
					}else if(ID==7){
						Screen4.labelSprite7 = upSprite;
						Screen4.playAudio("7");
					}else if(ID==8){
						Screen4.labelSprite8 = upSprite;
						Screen4.playAudio("8");
					}
				
				}

			});

		}

}
