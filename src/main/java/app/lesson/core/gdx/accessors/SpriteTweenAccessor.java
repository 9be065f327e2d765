package app.lesson.core.gdx.accessors;

import app.accessors.SpriteAccessor;

/**
 * The tween accessor of sprites (app.accessors.SpriteAccessor) under the name some screens use.
 */
public class SpriteTweenAccessor extends SpriteAccessor {
}
