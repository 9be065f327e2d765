/*
 * Three target colours, each holding its target and countdown sprites plus mutable per-colour game
 * state: attempts left and the score a hit is worth. These fields live on the enum constants, so
 * they are shared across the whole program until reset restores them. Hit points decay through
 * updateIncrementScore, and incrementScore adds them to a Gamescreen, capping the total.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.graphics.g2d.Sprite;

public enum HitObjectType {

	RED(Assets.redTarget, Assets.cowndownRed), 
	BLUE(Assets.bluetarget, Assets.cowndownBlue), 
	GREEN(Assets.greentarget, Assets.cowndownGreen);

	/**
	 * The Assets sprites are read only once, when the enum is first used, so Assets must already
	 * be filled by then or these fields stay null.
	 */
	HitObjectType(Sprite s, Sprite cs) {
		itemSprite = s;
		cowndownSprite = cs;
		attempLeft = 3;
		scoreToIncrement = 100;
	}

	public int attempsLeft() {
		return attempLeft;
	}

	public void decrementAttemptLeft() {
		attempLeft--;
		System.out.println("HitObjectType->decrementAttemptLeft  " + attempLeft);
	}
	
	public Sprite getCowndownSprite(){
		return this.cowndownSprite;
	}

	public Sprite getItemSprite() {
		return itemSprite;
	}

	public Sprite getTargetSprite() {
		return targetSprite;
	}
	
	public int attempLeft;
	public int scoreToIncrement;
	public Sprite itemSprite;
	public Sprite cowndownSprite;
	public Sprite targetSprite = null;
	
	
	public void incrementScore(Gamescreen.HitChancesLeft hitchance, Gamescreen gamescreen) {
		gamescreen.score += scoreToIncrement;
		gamescreen.createTween("+" + scoreToIncrement);
		// The total is clamped at 900 and bonus is set; for example, 850 plus 100 gives 950, which
		// is stored as 900 with bonus true.
		if (gamescreen.score >= 900) {
			gamescreen.score = 900;
			gamescreen.bonus = true;
		}
	}	
	public boolean isHit() {
		return false;
	}
	public void reset() {
		attempLeft = 3;
		this.scoreToIncrement = 100;
		setHit(false);
	}
	public void setHit(boolean b) {}
	
	public void updateIncrementScore() {
		// Each call steps the reward 100 to 50 to 25, and it then stays at 25 until reset.
		if(scoreToIncrement == 100){
			scoreToIncrement = 50;
		}else if(scoreToIncrement == 50){
			scoreToIncrement = 25;
		}
		System.err.println(scoreToIncrement);
	}

}
