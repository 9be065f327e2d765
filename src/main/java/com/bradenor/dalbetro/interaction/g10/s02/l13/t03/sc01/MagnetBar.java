/*
 * Provides the draggable bar magnet: an Image sized from a texture, whose drag listener moves it
 * only horizontally and publishes each step's signed distance in
 * ElectromagneticInduction.dragValue. touchDown records the grab point in lastX, touchDragged
 * measures from it, and touchUp sets dragValue back to 0.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc01;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MagnetBar extends Image{
	public float lastX,lastY;
	public Texture region;
	public MagnetBar(Texture region) {
		// The image starts with no drawable, so the owner must call setDrawable before the bar
		// shows.
		super((Drawable)null);
		this.region = region;
		
		setWidth(this.region.getWidth());
		setHeight(this.region.getHeight());

		
		addListener(new DragListener() {

			@Override
			public void dragStop(InputEvent event, float x, float y, int pointer) {

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Coordinates arrive already in 960x540 world units; they are truncated.
				x = (int)x;
				y = (int)y;

				lastX = x;
				lastY = y;

				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				x = (int)x;
				y = (int)y;

				// move only horizontally and keep the bar between x = 200 and x = 660
				if(((x-lastX)+getX())<660){
					if(((x-lastX)+getX())>200){
						moveBy(x-lastX, 0);
						ElectromagneticInduction.dragValue = (x-lastX);						
					}else{
						ElectromagneticInduction.dragValue = 0;
					}
				}else{
					ElectromagneticInduction.dragValue = 0;
				}

				// Clamping keeps the needle deflection and glow in render bounded.
				if(ElectromagneticInduction.dragValue>50){
					ElectromagneticInduction.dragValue = 50;
				}else if(ElectromagneticInduction.dragValue<-50){
					ElectromagneticInduction.dragValue = -50;
				}

				// This reduces to lastX, so the grab point from touchDown stays the reference for
				// every later drag event.
				lastX = x-((x-lastX));
				lastY = 0;

			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				int w = Gdx.graphics.getWidth();
				int h = Gdx.graphics.getHeight();
				ElectromagneticInduction.dragValue = 0;
			}

		});
			
	}
}
