// Stand-in for the Android support library's ViewCompat (com.android.support:support-compat, not
// served on Maven Central), which the chart library (hellocharts) calls: the member it uses.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
