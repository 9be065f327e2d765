package common.util;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Backgrounds with gradients and rounded corners, and log-text builders.
 */
public class OutlineHelper {

    /**
     * Sets the gradient type (GradientDrawable.LINEAR/RADIAL/SWEEP_GRADIENT), its radius, the
     * shape (GradientDrawable.RECTANGLE …) and the vertical centre of the gradient (0..1).
     */
    public static void configureGradient(GradientDrawable drawable, int gradientType, float radius, int shape,
                                         float centerY) {
        drawable.setGradientType(gradientType);
        drawable.setGradientRadius(radius);
        drawable.setShape(shape);
        drawable.setGradientCenter(0.5f, centerY);
    }

    /**
     * Rounds the corners of drawable (the first eight radii: x and y of each corner) and returns a
     * new state list for the states the caller adds.
     */
    public static StateListDrawable setCornerRadiiDrawable(GradientDrawable drawable, float[] radii) {
        float[] corners = new float[8];
        System.arraycopy(radii, 0, corners, 0, Math.min(8, radii.length));
        drawable.setCornerRadii(corners);
        return new StateListDrawable();
    }

    public static StringBuilder newBuilderWithString(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderWithIntAndString(String text, int value, String suffix) {
        return new StringBuilder(text).append(value).append(suffix);
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
