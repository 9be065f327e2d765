package app.ui.draw;

import app.core.AssetUtils;

public class LayoutSizes {
    /**
     * These are converted once, when the class is first loaded.
     */
    public static final int SIZE_24 = AssetUtils.getDpAsPixelX(24);
    public static final int SIZE_6 = AssetUtils.getDpAsPixelX(6);
    public static final int SIZE_2 = AssetUtils.getDpAsPixelX(2);
    public static final int SIZE_3 = AssetUtils.getDpAsPixelX(3);
    public static final int SIZE_4 = AssetUtils.getDpAsPixelX(4);
    /**
     * These multiply the already converted 24dp value, so they can differ from SIZE_96 by
     * rounding.
     */
    public static final int SIZE_96_FROM_24 = SIZE_24 * 4;
    public static final int SIZE_96_FROM_24_ALT = SIZE_24 * 4;
    public static final int SIZE_96 = AssetUtils.getDpAsPixelX(96);
    public static final int SIZE_168 = AssetUtils.getDpAsPixelX(168);
    public static final int SIZE_240 = AssetUtils.getDpAsPixelX(240);
}
