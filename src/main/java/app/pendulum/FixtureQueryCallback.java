/*
 * Box2D query callback that finds the body under the point held in the screen's tempVector3. Each
 * fixture the query reports is tested against that point. On the first hit, the fixture's body is
 * passed to setHitBody and the screen's ready flag is set.
 */
package app.pendulum;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

public final class FixtureQueryCallback implements QueryCallback {

  // Returning false ends the query at the first fixture that contains the point.
  @Override
  public final boolean reportFixture(Fixture fixture) {
    // The point is read from the shared screen vector on each call, so the screen must store it
    // before starting the query.
    Vector3 point = this.screen.tempVector3;
    boolean inside = fixture.testPoint(point.x, point.y);
    boolean continueQuery = true;
    if (inside) {
      PendulumGame game = this.screen;
      Intrinsics.checkExpressionValueIsNotNull(fixture, "fixture");
      Body body = fixture.getBody();
      Intrinsics.checkExpressionValueIsNotNull(body, "fixture.body");
      game.setHitBody(body);
      System.out.println("Inside Fixture");
      this.screen.ready = true;
      continueQuery = false;
    }

    return continueQuery;
  }

  public final PendulumGame screen;

  public FixtureQueryCallback(PendulumGame screen) {
    super();
    this.screen = screen;
  }
}
