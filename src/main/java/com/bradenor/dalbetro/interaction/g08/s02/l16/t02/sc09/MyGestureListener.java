/*
 * Steps through a group of scene2d actors one frame at a time, driven by horizontal flings or by
 * calls to tapForLeft and tapForRight. setFrameGroup supplies the frames and the slide distance
 * and resets the position to the first frame. setPrepare supplies the TweenManager that every
 * transition timeline is started on. Each move first clamps currIndex to the current frame count,
 * then slides the outgoing and incoming frames in parallel and updates currIndex. The other
 * gesture callbacks return false, which leaves those events unhandled.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc09;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;

public class MyGestureListener implements GestureDetector.GestureListener {

	/**
	 * Index of the frame now shown; resetAllRequireObjects clamps it to 0..frames.size-1 before
	 * each move.
	 */
	public int currIndex = 0;
	public int prevIndex = 0;
	/**
	 * Frame count captured at the last reset; isRightOn compares against this value, not the live
	 * array size.
	 */
	public int currFramesSize;
	/**
	 * Slide distance: outgoing frames end at -range or +range, and incoming frames start there and
	 * end at 0.
	 */
	public float range;
	public SnapshotArray<Actor> frames = null;
	public TweenManager tweenManager;
	/**
	 * Each transition sets its flag to false, then back to true only if it pushed a tween.
	 */
	public boolean leftOn = true, rightOn;
	public Sound sound;

	public MyGestureListener() {

	}

	public void clickSound() {
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {

		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	/**
	 * Same step as a rightward fling, showing the previous frame; it does nothing until a frame
	 * group has been set.
	 */
	public void tapForLeft() {
		if (frames != null) {
			resetAllRequireObjects();
			manageTransitionFlingFromLeft();
		}
	}

	public void tapForRight() {
		if (frames != null) {
			resetAllRequireObjects();
			manageTransitionFlingFromRight();
		}
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		Gdx.app.log("dorjee", "velocityX:" + velocityX + " " + frames);

		// Any exception during a transition is logged and the fling then returns false.
		try {
			if (frames != null) {
				resetAllRequireObjects();

				// A rightward fling (positive X velocity) goes back one frame and a leftward one
				// goes forward; zero X velocity falls through and returns false.
				if (velocityX > 0) {
					manageTransitionFlingFromLeft();
					return true;
				}
				if (velocityX < 0) {
					manageTransitionFlingFromRight();
					return true;
				}
			}
		} catch (Exception e) {
			Gdx.app.error("dorjee", "fling transition failed", e);
		}

		return false;

	}

	public int getCurrentPos() {
		return currIndex;
	}

	/**
	 * Requires frames to be set. Example: with size 3 and currIndex 5, currIndex becomes 2; an
	 * empty array gives 0.
	 */
	public void resetAllRequireObjects() {
		currFramesSize = frames.size;
		if (currIndex > currFramesSize - 1)
			currIndex = Math.max(0, currFramesSize - 1);
	}

	public boolean isLeftOn() {
		if (currIndex == 0)
			return false;
		return true;
	}

	public boolean isRightOn() {
		if (currIndex == currFramesSize - 1)
			return false;
		return true;
	}

	public void manageTransitionFlingFromLeft() {
		Gdx.app.log("currIndex:" + currIndex + "  currFramesSize:" + currFramesSize, "currIndexleft:");
		leftOn = false;
		// Nothing starts at the first frame. Example: at currIndex 2, frame 2 slides out to +range
		// while frame 1 enters from -range, leaving currIndex at 1.
		if (currIndex > 0) {
			final Timeline timeline = Timeline.createSequence();
			// Tweens pushed after beginParallel run together, so both frames move at the same
			// time.
			timeline.beginParallel();
			Gdx.app.log("currIndex:" + currIndex + "  currFramesSize:" + currFramesSize, "currIndexleft:");
			if (currIndex != 0) {
				prevIndex = currIndex;
				timeline.push(moveRightOut(frames.get(prevIndex)));
				
				leftOn = true;
			}
			if (currIndex - 1 > -1) {
				currIndex--;
				timeline.push(moveLeftIn(frames.get(currIndex)));
				
				leftOn = true;
			}

			timeline.start(tweenManager);

		}

	}

	public void manageTransitionFlingFromRight() {
		rightOn = false;
		// Example with 3 frames: at currIndex 1, frame 1 slides out to -range and frame 2 enters
		// from +range, leaving currIndex at 2. At currIndex 2 neither branch pushes, so an empty
		// timeline starts and rightOn stays false.
		if (currIndex < currFramesSize) {
			Timeline timeline = Timeline.createSequence();
			timeline.beginParallel();

			Gdx.app.log("currIndex:" + currIndex + "  currFramesSize:" + currFramesSize, "currIndexright:");

			if (currIndex != currFramesSize - 1) {
				prevIndex = currIndex;
				timeline.push(moveLeftOut(frames.get(prevIndex)));
				
				rightOn = true;
			}
			if (currIndex + 1 < currFramesSize) {
				currIndex++;
				timeline.push(moveRightIn(frames.get(currIndex)));
				rightOn = true;
			}
			timeline.start(tweenManager);

		}
	}

	public Tween moveLeftOut(Actor obj) {
		// Builds a tween of type 1 on the actor, with duration 0.5, toward -range; it runs only
		// once its timeline is started on the manager.
		Tween t = Tween.to(obj, 1, .5f);
		t.target(-range);
		return t;
	}

	public Tween moveLeftIn(Actor obj) {
		// The incoming frame is first placed at -range so that it slides in from that side to 0.
		obj.setX(-range);
		Tween t = Tween.to(obj, 1, .5f);
		t.target(0f);
		return t;
	}

	public Tween moveRightOut(Actor obj) {
		Tween t = Tween.to(obj, 1, .5f);
		t.target(range);
		return t;
	}

	public Tween moveRightIn(Actor obj) {
		obj.setX(range);
		Tween t = Tween.to(obj, 1, .5f);
		t.target(0f);
		return t;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {

		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {

		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {

		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {

		return false;
	}

	@Override
	public void pinchStop() {

	}

	/**
	 * Resets the position to the first frame and refreshes currFramesSize. The array is stored as
	 * given, so later size changes are picked up at the next reset.
	 */
	public void setFrameGroup(SnapshotArray<Actor> frames, float range) {
		this.frames = frames;
		currIndex = 0;
		prevIndex = 0;
		this.range = range;
		resetAllRequireObjects();

	}

	public void setPrepare(TweenManager tweenManager) {
		this.tweenManager = tweenManager;
	}
}
