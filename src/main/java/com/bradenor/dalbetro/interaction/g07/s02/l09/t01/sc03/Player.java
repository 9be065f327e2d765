/*
 * A texture-sized sprite with a movement state, starting IDLE, and stored integer copies of its
 * position.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc03;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Player extends Sprite{

	public enum STATE{
		IDLE, LEFT,RIGHT,LEFT_WALK,RIGHT_WALK,DOWN
	}
	/**
	 * posX and posY are snapshots: they stay 0 until setPosX or setPosY copies the sprite's
	 * current position.
	 */
	public int posX;
	public int posY;
	public STATE state;
	
	public Player(Texture texture, int x, int y) {
		super(texture);
		setPosition(x, y);
		setBounds(x, y, texture.getWidth(), texture.getHeight());
		this.state = STATE.IDLE;
		
	}
	
	public int getPosX() {
		return posX;
	}
	
	public int getPosY() {
		return posY;
	}
	
	/**
	 * Truncates the float x toward zero, so 12.9 is stored as 12.
	 */
	public void setPosX() {
		this.posX = (int)getX();
	}
	public void setPosY() {
		this.posY = (int)getY();
	}
}
