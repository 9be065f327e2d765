package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc09;

import com.badlogic.gdx.Game;

/** The kaleidoscope screen's libGDX application: it shows GdxScreen1. */
public class MainClass extends Game {
	@Override
	public void create() {
		setScreen(new GdxScreen1());
	}

	@Override
	public void dispose() {
		super.dispose();
		getScreen().dispose();
	}
}
