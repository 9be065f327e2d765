/*
 * Pixel sizes for layouts, each computed once from ResourceUtil.getDpAsPixelX when the class is
 * initialized.
 */
package app.ui.draw;

import app.core.ResourceUtil;

public class LayoutSizes {
    public static final int SIZE_24 = ResourceUtil.getDpAsPixelX(24);
    public static final int SIZE_6 = ResourceUtil.getDpAsPixelX(6);
    public static final int SIZE_2 = ResourceUtil.getDpAsPixelX(2);
    public static final int SIZE_3 = ResourceUtil.getDpAsPixelX(3);
    public static final int SIZE_4 = ResourceUtil.getDpAsPixelX(4);
    /**
     * Multiplies the converted 24 by 4, so it equals SIZE_96 only when getDpAsPixelX(96) is
     * exactly four times getDpAsPixelX(24).
     */
    public static final int SIZE_96_FROM_24 = SIZE_24 * 4;
    public static final int SIZE_96_FROM_24_ALT = SIZE_24 * 4;
    public static final int SIZE_96 = ResourceUtil.getDpAsPixelX(96);
    public static final int SIZE_168 = ResourceUtil.getDpAsPixelX(168);
    public static final int SIZE_240 = ResourceUtil.getDpAsPixelX(240);
}
