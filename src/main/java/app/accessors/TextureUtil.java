package app.accessors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Exposes methods to create solid-coloured textures and texture regions, and shared constant values.
 *
 */
public class TextureUtil {

	/**
	 * Shared constants. frameDuration is 1/60f, about 0.0167 seconds per frame.
	 */
	public static float cellSize = 40.0f;
	public static float smoothing = 0.025f;
	public static float screenWidth = 960.0f;
	public static float screenHeight = 540.0f;
	public static float frameDuration = 1 / 60f;
	public static int sampleCount = 8;
	public static int layerCount = 3;

	/**
	 * Method to create a texture.
	 * @param width : Width of the texture.
	 * @param height : Height of the texture.
	 * @param color : Color of the texture.
	 * @param alpha : Alpha of the texture.
	 * @return Texture
	 */
	public static Texture createTexture(int width, int height, Color color, float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		// The alpha argument replaces color.a. For example, passing Color.RED with 0.5f gives
		// half-transparent red.
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return texture;
	}

	/**
	 * Method to create a texture region.
	 * @param width : Width of the texture region.
	 * @param height : Height of the texture region.
	 * @param color : Color of the texture region.
	 * @param alpha : Alpha of the texture region.
	 * @return TextureRegion
	 */
	public static TextureRegion createTextureRegion(int width, int height, Color color, float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		Texture texture = new Texture(pixmap);
		TextureRegion textureRegion = new TextureRegion(texture);
		// The Texture already holds the pixel data, so the pixmap can go. The caller owns the
		// texture behind the region and must dispose it.
		pixmap.dispose();
		return textureRegion;
	}

    /**
     * Box2D scale: stage pixels in one world meter, and its inverse. A 960 x 540 stage is 9.6 x 5.4 meters.
     */
    public static float pixelsPerMeter = 100.0f;

    public static float metersPerPixel = 1 / pixelsPerMeter;
}
