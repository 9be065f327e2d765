/*
 * Static state shared across the motion game: a 960 by 540 stretch viewport, point and label
 * lists, elapsed time, and a score that RetryClickListener resets.
 */
package app.game.motion;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;

public final class GameState {
    public static final StretchViewport viewport = new StretchViewport(960.0f, 540.0f);
    public static List<Vector2> vectorPoints;
    public static List<String> labels;
    public static float elapsed;
    public static int score;

    static {
        vectorPoints = new ArrayList();
        labels = new ArrayList();
    }
}
