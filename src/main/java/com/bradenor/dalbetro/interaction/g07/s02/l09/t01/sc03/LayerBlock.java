/*
 * A sprite tile sized to its texture that records its layer, an active flag and a randomly chosen
 * star.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc03;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;

public class LayerBlock extends Sprite{
	
	public boolean isActive;
	public boolean haveStar;
	public int blockId;
	public int layerId;
	/**
	 * Static, so it is shared by every LayerBlock and counts stars on active blocks across all
	 * instances created.
	 */
	public static int starCount;
	
	/**
	 * The isHoveredOver argument becomes the initial active flag.
	 */
	public LayerBlock(Texture texture, int x, int y,int layerId,boolean isHoveredOver) {
		super(texture);
		setPosition(x, y);
		setBounds(x, y, texture.getWidth(), texture.getHeight());
		setActive(isHoveredOver);
		setLayerId(layerId);
		
		//Creating Random Spawn of Star
		haveStar = MathUtils.randomBoolean();
		// The counter goes up only when the random star lands on an active block. A star on an
		// inactive block, or a later setActive or setHaveStar call, leaves starCount unchanged.
		if(
				 this.haveStar 
				
				&& isHoveredOver
				)
		{
			starCount++;
		}
		
	}

	/**
	 * blockId is not set by the constructor, so it reads 0 until setBlockId is called.
	 */
	public int getBlockId() {
		return blockId;
	}

	public int getLayerId() {
		return layerId;
	}

	public boolean isActive() {
		return isActive;
	}
	
	public boolean isHaveStar() {
		return haveStar;
	}
	public void setActive(boolean isActive) {
		this.isActive = isActive;
		
	}
	
	public void setBlockId(int blockId) {
		this.blockId = blockId;
	}
	
	public void setHaveStar(boolean haveStar) {
		this.haveStar = haveStar;
	}

	public void setLayerId(int layerId) {
		this.layerId = layerId;
	}

}
