/*
 * A TemporalAction that moves an actor along a Path<Vector2>. Path values are treated as offsets
 * from where the actor stood at begin. It can also turn the actor to follow the path's tangent.
 * Instances come from a libGDX Pool through obtain, and reset clears path and rotate before reuse.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc01;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public class MoveAlongAction extends TemporalAction {
   public Path<Vector2> path;
   public Vector2 value = new Vector2();
   public float x, y;
   public boolean rotate = true;

   public static MoveAlongAction obtain (Path<Vector2> path) {
      return obtain(path, 1f);
   }
   
   /**
    * Attaching the pool lets the finished action be returned to it. The one-argument form uses a
    * duration of 1 second.
    */
   public static MoveAlongAction obtain (Path<Vector2> path, float duration) {
	      Pool<MoveAlongAction> pool = Pools.get(MoveAlongAction.class);
	      MoveAlongAction action = pool.obtain();
	      action.setDuration(duration);
	      action.setPath(path);
	      action.setPool(pool);
	      return action;
   }

   @Override
   public void begin () {
      // Records the starting position each run. For example, an actor at (100, 50) with a path
      // value of (20, -10) ends up at (120, 40).
      x = actor.getX();
      y = actor.getY();
      Gdx.app.log("arv", "X X  :"+x);
      Gdx.app.log("arv", "Y Y  :"+y);
   }
   public Path<Vector2> getPath () {
      return path;
   }

   public boolean isRotate () {
      return rotate;
   }

   @Override
   public void reset () {
      super.reset();
      // x, y and value are not cleared; begin reassigns x and y on every run.
      path = null;
      rotate = true;
   }

   public void setPath (Path<Vector2> path) {
      this.path = path;
   }

   public void setRotate (boolean rotate) {
      this.rotate = rotate;
   }

   @Override
   public void update (float percent) {
      // valueAt writes into the reused value vector, so no Vector2 is allocated per frame.
      path.valueAt(value, percent);
      
      actor.setPosition(x + value.x,
    		  			y + value.y);
      // value is reused for the tangent after the position is set. Its angle in degrees, minus
      // 180, becomes the rotation; a path heading right (0°) gives -180.
      if (rotate) actor
               .setRotation(path.derivativeAt(value, percent).angle() - 180);
   }
}
