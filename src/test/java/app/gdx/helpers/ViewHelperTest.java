/*
 * Checks that a custom TweenAccessor given to ViewHelper.registerActorAccessor drives the tweens
 * that ViewHelper.addTweenSingle builds. Box holds one float and BoxAccessor exposes it as the
 * only tween value. The test adds one tween to a sequence timeline, starts the timeline on its own
 * TweenManager and advances it past the tween's length.
 */
package app.gdx.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.accessors.SpriteAccessor;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {

    static class Box {
        float x;
    }

    /**
     * getValues reports a single value by returning 1, and setValues writes back only
     * newValues[0], so the tween type is ignored and any tween on a Box moves x.
     */
    static class BoxAccessor implements TweenAccessor<Box> {
        @Override
        public int getValues(Box target, int tweenType, float[] returnValues) {
            returnValues[0] = target.x;
            return 1;
        }

        @Override
        public void setValues(Box target, int tweenType, float[] newValues) {
            target.x = newValues[0];
        }
    }

    @Test
    public void registeredAccessorDrivesTheTweensThatHelpersBuild() {
        // SpriteAccessor::new is passed as a factory; the only check on what comes back is that it
        // is not null.
        SpriteAccessor next = ViewHelper.registerActorAccessor(SpriteAccessor::new, Box.class, new BoxAccessor());
        assertNotNull(next);

        Box box = new Box();
        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenSingle(box, 0, 1f, 10f, timeline);
        TweenManager manager = new TweenManager();
        timeline.start(manager);
        // A delta of 2 is more than the 1 given to the tween, so the tween has finished and x
        // holds its end value of 10 rather than a midway value.
        manager.update(2f);

        assertEquals(10f, box.x, 0.001f);
    }
}
