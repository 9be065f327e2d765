// Stand-in for the Android support library's ViewCompat (com.android.support:support-compat, not
// served on Maven Central), which the chart library (hellocharts) and the sliding panel
// (slidinguppanel) call: the members they use.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static boolean canScrollHorizontally(View view, int direction) {
        return view.canScrollHorizontally(direction);
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static void setTranslationY(View view, float value) {
        view.setTranslationY(value);
    }
}
