/*
 * A scene2d action that moves its actor along a Path, offsetting each sampled point from where the
 * actor stood when the action began. Instances come from the libGDX pool through obtain, begin
 * records the start position, and update samples the path at the eased percent. If rotate is set,
 * the actor is also turned to follow the path's direction.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public class MoveAlongAction extends TemporalAction {
	public Path<Vector2> path;
	public Vector2 value = new Vector2(); // Current position on the path relative to
									// the actor's starting position.
	public boolean rotate = false;
	public float x, y;

	public static MoveAlongAction obtain(Path<Vector2> path) {
		// Uses a duration of 1 second.
		return obtain(path, 1f);
	}

	public static MoveAlongAction obtain(Path<Vector2> path, float duration) {
		Pool<MoveAlongAction> pool = Pools.get(MoveAlongAction.class);
		MoveAlongAction action = pool.obtain();
		action.setDuration(duration);
		action.setPath(path);
		// Links the action to its pool, so it is returned there once it is removed from its actor.
		action.setPool(pool);
		return action;
	}

	@Override
	public void begin() {
		// The starting point is taken here, so the path's own coordinates act as offsets from it.
		x = actor.getX();
		y = actor.getY();
		Gdx.app.log("arv", "X X  :" + x);
		Gdx.app.log("arv", "Y Y  :" + y);
	}

	public Path<Vector2> getPath() {
		return path;
	}

	public boolean isRotate() {
		return rotate;
	}

	@Override
	public void reset() {
		// Path and rotate are cleared, and x and y are
		// overwritten by begin().
		super.reset();
		path = null;
		rotate = false;
	}

	public void setPath(Path<Vector2> path) {
		this.path = path;
	}

	public void setRotate(boolean rotate) {
		this.rotate = rotate;
	}

	@Override
	public void update(float percent) {
		// The path must be set before the first update, or this line throws.
		path.valueAt(value, percent);
		actor.setPosition(x + value.x, y + value.y);
		if (rotate)
			actor.setRotation(path.derivativeAt(value, percent).angle() + -180);

	}
}
