package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01;

import com.badlogic.gdx.math.Vector2;

/**
 * This class manages all object values at the higher level
 */
public class World {

	/** Core Declaration **/
	public final Golden golden;
	public int state;
	public float heightSoFar = 0;
  

	public int score = 0;
	
   

    public static final float WORLD_WIDTH = 960;
	public static final float WORLD_HEIGHT = 540;
	/**
	 * Shared static vector; final fixes only the reference, and Golden sets its y to 0.
	 */
	public static final Vector2 gravity = new Vector2(0,0);
	
	

  

    /**
	 * Constructor
	 */
	public World() {

		// Golden starts at y 47, the ground level that Golden.update clamps to.
		golden = new Golden(106f, 47f);
	

	}

/**
 * This method updates all game object values
 * @param deltaTime
 */
	public void update(float deltaTime) {
	

			// Golden moves first, so the checks that follow see the new position.
			updateGolden(deltaTime);
			checkCollisions();
			checkGameOver();
		
	}

	private void updateGolden(float deltaTime) {

	
		golden.update(deltaTime);
	}

	private void checkCollisions() {
		

	}

	private void checkGameOver() {
		if (heightSoFar - 7.5f > golden.position.y) {
		
			
		}
	}

	

}
