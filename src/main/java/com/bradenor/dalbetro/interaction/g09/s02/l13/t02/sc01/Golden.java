/*
 * Moves the player figure up and down according to the static IllInfextionGame.state rather than
 * by physics. update snaps it to the ground at y 47, raises it at 350 units per second while
 * jumping and lowers it at that rate while falling. The hit methods set velocity and this class's
 * state, but update reads neither.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01;

import com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01.IllInfextionGame.STATE;

public class Golden extends DynamicGameObject{
	
	public static final float GOLDEN_WIDTH = 117f;
    public static final float GOLDEN_HEIGHT = 176f;
    public static final float GOLDEN_JUMP_VELOCITY = 41f;
  
    public static final int GOLDEN_STATE_FALL = 0;
    public static final int GOLDEN_STATE_JUMP = 1;
    public static final int GOLDEN_STATE_HIT = 2;
    
  

   
   
    public float stateTime;
    /**
     * Static, so every Golden shares it, and each new Golden resets it to FALL.
     */
    public static int state;
   

    public Golden (float x, float y) {
        super(x, y, GOLDEN_WIDTH, GOLDEN_HEIGHT);
      
        state =  GOLDEN_STATE_FALL;
        stateTime = 0;
    }

    public void hitPlatform () {
        velocity.y = GOLDEN_JUMP_VELOCITY;
        state = GOLDEN_STATE_JUMP;
        stateTime = 0;
    }

    public void hitSpring () {
        // A spring bounce is 1.5 times a platform jump: 41 * 1.5 = 61.5.
        velocity.y = GOLDEN_JUMP_VELOCITY * 1.5f;
        state = GOLDEN_STATE_JUMP;
        stateTime = 0;
    }

    public void hitSquirrel () {
        velocity.set(0, 0);
        state = GOLDEN_STATE_HIT;
        stateTime = 0;
    }
   

    public void update (float deltaTime) {
    
    	
    	// The ground check runs first: at or below y 47 it snaps to 47 and sets RUNNING, so the
    	// later blocks skip that call.
    	if(this.position.y<=47f && (IllInfextionGame.state==STATE.RUNNING || IllInfextionGame.state==STATE.FALL || ((IllInfextionGame.prviousState==STATE.FALL) && IllInfextionGame.state==STATE.HURT))){
	       	 
    		World.gravity.y = 0;
    		 position.y = 47f;
    		 bounds.y = position.y;
    		 IllInfextionGame.state=STATE.RUNNING;
	        }
    	 
    	if(this.position.y<=300f && ((IllInfextionGame.state==STATE.JUMP) || ((IllInfextionGame.prviousState==STATE.JUMP) && IllInfextionGame.state==STATE.HURT) )){
        	 
        	World.gravity.y = 0;
        	 position.y += 350f * deltaTime;
        	 bounds.y = position.y;
        	 // Crossing 288 switches to FALL, and the FALL block below then runs in the same call
        	 // and undoes this step's rise.
        	 if(position.y>288f){

        		 IllInfextionGame.state=STATE.FALL;
        		 

        	 }
        
    	 }

    	
    	 if(this.position.y<=300f && (IllInfextionGame.state==STATE.FALL || ((IllInfextionGame.prviousState==STATE.FALL) && IllInfextionGame.state==STATE.HURT))){
        	 
        	 
        	 
        	 // At 60 frames per second each step is about 350 * 0.0167 = 5.8 units, so dropping
        	 // from 288 to 47 takes about 42 frames.
        	 position.y -= 350f * deltaTime;
        	 bounds.y = position.y;

    	 }
      

        stateTime += deltaTime;
    }
}
