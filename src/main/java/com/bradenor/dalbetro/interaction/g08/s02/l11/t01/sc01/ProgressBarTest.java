/*
 * Runs as a standalone libGDX application that animates a circular progress ring. Each frame it
 * moves p back and forth between 0 and 1, then draws a full grey ring with a white arc of p on
 * top. progress builds each arc as a textured triangle strip through an immediate-mode renderer,
 * using the camera set up in resize.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;
import com.badlogic.gdx.math.MathUtils;

public class ProgressBarTest implements ApplicationListener {

    public OrthographicCamera cam;
    public SpriteBatch batch;
    public float p = 0, v = 1;
    public Texture lookup;
    public float percent;

    public ImmediateModeRenderer renderer;

    @Override
    public void create() {
        cam = new OrthographicCamera();
        batch = new SpriteBatch();
        lookup = new Texture("msdata/cbse/8/02/8/GFX/xhdpi/blue-target.png");
        lookup.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // No normals, per-vertex colours and one texture-coordinate set, matching the color,
        // texCoord and vertex calls made for each vertex in progress.
        renderer = new ImmediateModeRenderer20(false, true, 1);
    }

    @Override
    public void dispose() {
        batch.dispose();
        lookup.dispose();
        renderer.dispose();
    }

    @Override
    public void pause() {
    }

    // Draws a textured ring arc as a triangle strip, starting at 90 degrees and covering progress * 360 degrees.
    public void progress(float x, float y, float radius, float thick, float progress, Color color, Texture texture) {
        texture.bind();
        renderer.begin(cam.combined, GL20.GL_TRIANGLE_STRIP);
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA);
        // Segment count grows with the cube root of the radius: radius 25 gives 12 × 2.92,
        // truncated to 35, so step is about 10.29 degrees.
        int res = (int) (12 * Math.cbrt(radius));
        float step = 360f / res;
        float angle = 90.0f+360f * progress;
        float half = thick / 2;

        // Running to angle + step lets the last pair land at or just past the end: for progress
        // 0.5 the end is 270 and i runs 90, 100.29 … 275.14, nineteen pairs.
        for (float i = 90.0f; i < (angle + step); i += step) {
            float ax = MathUtils.cosDeg(i);
            float ay = MathUtils.sinDeg(i);

            float u = 0.5f;
            // u is 0 at the start, 1 once the arc end is reached and 0.5 between, while v is 1 on
            // the outer edge and 0 on the inner.
            if (i == 90.0f)
                u = 0.0f;
            else if (i >= angle)
                u = 1.0f;

            float px = x + ax * (radius + half);
            float py = y + ay * (radius + half);
            renderer.color(color.r, color.g, color.b, color.a);
            renderer.texCoord(u, 1.0f);
            renderer.vertex(px, py, 0);

            px = x + (ax * (radius - half));
            py = y + (ay * (radius - half));
            renderer.color(color.r, color.g, color.b, color.a);
            renderer.texCoord(u, 0.0f);
            renderer.vertex(px, py, 0);
        }
        renderer.end();
    }

    @Override
    public void render() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // At 0.75 per second one sweep from 0 to 1 takes about 1.33 seconds; clamping at either
        // end flips v to reverse direction.
        p += v * .75f * Gdx.graphics.getDeltaTime();
        if (p > 1) {
            p = 1;
            v *= -1;
        } else if (p < 0) {
            p = 0;
            v *= -1;
        }

        progress(250, 50, 25, 12, 1, Color.GRAY, lookup);
        progress(250, 50, 25, 12, p, Color.WHITE, lookup);
    }

    @Override
    public void resize(int width, int height) {
        cam.setToOrtho(false);
        batch.setProjectionMatrix(cam.combined);
    }

    @Override
    public void resume() {
    }

}
