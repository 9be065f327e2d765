/*
 * An image in PlasticGame that fades out when pressed and adds to the score when released. A press
 * counts only for the first pointer and only while PlasticGame's state is not READY. The image's
 * width then decides whether a shadow sprite fades along with it. Release plays a sound, raises
 * the score and disables further touches on this image. All fades run on PlasticGame.tweenManager.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc01;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PlasticImage extends Image {

	public PlasticImage(Sprite sprite) {
		super(sprite);
		setListener();
	}

	private void setListener() {
		this.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				float width = Gdx.graphics.getWidth();
				float height = Gdx.graphics.getHeight();

				// Only pointer 0 is handled, so a second finger cannot start a fade.
				if (pointer != 0)
					return false;

				if (PlasticGame.state == PlasticGame.STATE.READY) {
					return false;
				} else {
					// Width 111 pairs with shadow2Sprite and width 95 with shadow1Sprite; any
					// other width fades the image alone.
					if (getWidth() == 111) {
						startTweenShadow2();
					}else if(getWidth()==95){
						startTweenShadow1();
					}else{
						startTween();
					}
				}
				// Returning true makes scene2d deliver the matching touchUp here; a false return
				// above means that touch never scores.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				ResourceUtil.playSound(PlasticGame.positiveSound,
						"cbse_g08_s02_l03_t02_sc01_negative_sfx_02_01", 0.0f);
				PlasticGame.increaseScore();
				// Disabling touch stops the same image from being scored twice.
				PlasticImage.this.setTouchable(Touchable.disabled);
			}
		});
	}

	private void startTween() {
		Timeline timeline = Timeline.createSequence();
		ViewHelper.addTweenSingle(this, ImageAccessor.OPACITY, 0.8f, 0, timeline);
		timeline.start(PlasticGame.tweenManager);
	}
	/**
	 * Fades the shadow to alpha 0 over 0.5 s and this image to alpha 0 over 0.8 s, both at the
	 * same time.
	 */
	private void startTweenShadow1() {
		Timeline timeline = Timeline.createParallel();
		
		Tween tween1 = Tween.to(PlasticGame.shadow1Sprite, SpriteAccessor.OPACITY, 0.5f);
		tween1.target(0);
		timeline.push(tween1);
		
		Tween tween2 = Tween.to(this, ImageAccessor.OPACITY, 0.8f);
		tween2.target(0);
		timeline.push(tween2);
		timeline.start(PlasticGame.tweenManager);
	}
	private void startTweenShadow2() {
		Timeline timeline = Timeline.createParallel();
		
		Tween tween1 = Tween.to(PlasticGame.shadow2Sprite, SpriteAccessor.OPACITY, 0.5f);
		tween1.target(0);
		timeline.push(tween1);
		
		Tween tween2 = Tween.to(this, ImageAccessor.OPACITY, 0.8f);
		tween2.target(0);
		timeline.push(tween2);
		timeline.start(PlasticGame.tweenManager);
	}
}
