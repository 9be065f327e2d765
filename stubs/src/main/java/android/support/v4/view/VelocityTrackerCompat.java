// Stand-in for the Android support library's VelocityTrackerCompat (com.android.support:support-compat,
// not served on Maven Central), which the sliding panel (slidinguppanel's ViewDragHelper) calls:
// the members it uses, over the platform's VelocityTracker.
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
