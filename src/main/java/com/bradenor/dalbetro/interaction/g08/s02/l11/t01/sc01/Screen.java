package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of the striker game. The game hands it frames (update, then render) and input; touches,
 * drags and flings go on to the items that registered for them with addToList.
 */
public abstract class Screen<T extends Game<T>> implements TouchListManager {

	/** Builds the screen that a constant of a screen enum stands for. */
	public interface ScreenEnumInterface<T extends Game<T>, V> {
		Screen<T> setScreen(V screenEnum, T game);
	}

	public T game;
	public OrthographicCamera camera;
	public List<Draggable> draggables = new ArrayList<Draggable>();
	public List<Clickable> clickables = new ArrayList<Clickable>();
	public List<FlingableObject> flingables = new ArrayList<FlingableObject>();

	public Screen(T game) {
		this.game = game;
		camera = initializeCamera();
	}

	/** The screen's camera: the display's size in pixels unless a screen says otherwise. */
	public OrthographicCamera initializeCamera() {
		OrthographicCamera camera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera.position.set(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight() / 2f, 0);
		camera.update();
		return camera;
	}

	public abstract void update(float delta);

	public abstract void render(float delta);

	public abstract void onBackKeyPressed();

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}

	@Override
	public boolean addToList(ItemInteractionProcessor item) {
		boolean added = false;
		if (item instanceof Draggable) added |= draggables.add((Draggable) item);
		if (item instanceof Clickable) added |= clickables.add((Clickable) item);
		if (item instanceof FlingableObject) added |= flingables.add((FlingableObject) item);
		return added;
	}

	@Override
	public boolean removeFromList(ItemInteractionProcessor item) {
		return draggables.remove(item) | clickables.remove(item) | flingables.remove(item);
	}

	@Override
	public List<Draggable> getDraggableList() {
		return draggables;
	}

	@Override
	public List<Clickable> getClickableList() {
		return clickables;
	}

	@Override
	public List<FlingableObject> getFlingableList() {
		return flingables;
	}

	/** A touch goes to the draggable items; true when one of them took it. */
	public boolean touchDown(float x, float y, int pointer, int button) {
		boolean handled = false;
		for (Draggable item : new ArrayList<Draggable>(draggables)) handled |= item.touchDown(x, y, pointer, button);
		return handled;
	}

	public boolean touchDragged(float x, float y, float deltaX, float deltaY) {
		boolean handled = false;
		for (Draggable item : new ArrayList<Draggable>(draggables)) handled |= item.touchDragged(x, y, deltaX, deltaY);
		return handled;
	}

	public boolean touchUp(float x, float y, int pointer, int button) {
		boolean handled = false;
		for (Draggable item : new ArrayList<Draggable>(draggables)) handled |= item.touchUp(x, y, pointer, button);
		return handled;
	}

	public boolean fling(float velocityX, float velocityY, int button) {
		boolean handled = false;
		for (FlingableObject item : new ArrayList<FlingableObject>(flingables)) handled |= item.fling(velocityX, velocityY, button);
		return handled;
	}

	/** A tap goes to the clickable items. */
	public boolean onClick(float x, float y, int count, int button) {
		boolean handled = false;
		for (Clickable item : new ArrayList<Clickable>(clickables)) handled |= item.onclick(x, y);
		return handled;
	}
}
