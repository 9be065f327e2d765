/*
 * Shared constants and helpers for the scene. These include a 960 by 540 reference size, physics
 * step settings of 10 velocity and 5 position iterations at 1/60 s, and a fixed 30 pixels per
 * meter scale. Other helpers shift points by offsets, load linearly filtered textures, and compute
 * positions for scaling around a span's centre. All methods are static and return new values
 * without changing their arguments.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16;

import app.core.ResourceUtil;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.math.Vector2;

public class CommonStaticValues {
	public static final float STD_WIDTH = 960;
	public static final float STD_HEIGHT = 540;

	public final static int BOX_VELOCITY_ITERATIONS = 10;
	public final static int BOX_POSITION_ITERATIONS = 5;
	public final static float BOX_STEP = 1 / 60.0f;

	public final static float PIXEL_TO_METER = 30;

	/**
	 * Pixels to meters: 90 px becomes 3.
	 */
	public static float toSmall(float num) {
		return num / PIXEL_TO_METER;
	}

	/**
	 * Meters to pixels: 3 becomes 90 px.
	 */
	public static float toBig(float num) {
		return num * PIXEL_TO_METER;
	}

	public static Vector2 toSmall(Vector2 vec) {
		return new Vector2(vec.x / PIXEL_TO_METER, vec.y / PIXEL_TO_METER);
	}

	public static Vector2 toBig(Vector2 vec) {
		return new Vector2(vec.x * PIXEL_TO_METER, vec.y * PIXEL_TO_METER);
	}

	/**
	 * Subtracts the offset, and setInBox adds it back, so the two undo each other for the same dx
	 * and dy.
	 */
	public static Vector2 getInWorld(float x, float y, float dx, float dy) {
		return new Vector2(x - dx, y - dy);
	}

	public static Vector2 setInBox(float x, float y, float dx, float dy) {
		return new Vector2(x + dx, y + dy);
	}

	public static Vector2 getInWorld(Vector2 v, float dx, float dy) {
		return new Vector2(v.x - dx, v.y - dy);
	}

	public static Vector2 setInBox(Vector2 v, float dx, float dy) {
		return new Vector2(v.x + dx, v.y + dy);
	}

	public static Texture getTextureJPG(String str) {
		Texture t = new Texture(ResourceUtil.getImageFileHandle(str));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return t;
	}

	public static Texture getTexturePNG(String str) {
		Texture t = new Texture(ResourceUtil.getPngFileHandle(str));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return t;
	}
	
	/**
	 * For x = 100, width = 50 and factor 2, this gives 200 - 25 = 175. A factor of 1 returns x
	 * unchanged.
	 */
	public static float scaleToBigInWorld(float x, float width, float scaleFactor) {
		return scaleFactor * x - (scaleFactor - 1) * width / 2;
	}

	/**
	 * Moves x by half the width's growth: x = 100, width = 50 and factor 2 give 125.
	 */
	public static float offsetToScale(float x, float width, float scaleFactor) {
		return x + (scaleFactor - 1) * width / 2;
	}

}
