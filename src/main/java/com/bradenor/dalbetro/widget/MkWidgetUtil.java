package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Holds the screen metrics in static fields shared by every caller. findDimensionInDp must run
 * first, since mkWidgetCore is null until then. Sizes are designed against a virtual 1024 x 552
 * canvas and scaled from it.
 */
public class MkWidgetUtil {
    public static int[] scDimension;
    public static float screenDensity;
    public static float screenWidthInDp;
    public static float screenHeightInDp;
    public static float[] scaleAspectRatio = new float[2];
    public static float[] scaleXAspectRatio = new float[2];
    public static float[] scaleYAspectRatio = new float[2];

    public static MkWidgetCore mkWidgetCore = null;

    public static int[] getXYByDp(int x, int y) {
        int[] ret = {mkWidgetCore.getXByDp(x), mkWidgetCore.getYByDp(y)};

        return ret;
    }

    /**
     * Moves each virtual dimension by its distance from the given size: with VIRTUAL_WIDTH 1024
     * and width 1000 it becomes 1048. Each call starts from the current virtual size, so repeated
     * calls keep shifting it. Only scaleAspectRatio is recalculated; scaleXAspectRatio and
     * scaleYAspectRatio keep their old values.
     */
    public static void setScreenRatio(float width, float height) {
        mkWidgetCore.VIRTUAL_WIDTH  = (int) (mkWidgetCore.VIRTUAL_WIDTH+ mkWidgetCore.VIRTUAL_WIDTH - width);
        mkWidgetCore.VIRTUAL_HEIGHT  = (int) (mkWidgetCore.VIRTUAL_HEIGHT+ mkWidgetCore.VIRTUAL_HEIGHT - height);
        mkWidgetCore.resetInitialValues();
    }

    protected interface MkAttrs {

                int[] getPaddings();

                int getMargin();

                int[] getMargins();

                int getPadding();

                }

    protected static class MkWidgetCore {

                            public int VIRTUAL_WIDTH = 1024;
        public int VIRTUAL_HEIGHT = 552;

        /**
         * Writes the outer static fields, so creating a core replaces the metrics for every
         * caller. When dm is null it uses the system display metrics. The dp sizes must be set
         * before the ratios, which read them.
         */
        public MkWidgetCore(DisplayMetrics dm) {
            DisplayMetrics metrics = dm;
            if (dm == null) {
                metrics = Resources.getSystem().getDisplayMetrics();
            }
            scDimension = new int[]{metrics.widthPixels, metrics.heightPixels};
            screenDensity = metrics.density;
            screenWidthInDp = scDimension[0] /screenDensity;
            screenHeightInDp = scDimension[1] /screenDensity;
            // On a 1920 x 1080 screen at density 3 this gives 640 x 360 dp and scaleAspectRatio of
            // about {0.625, 0.652}.
            calculateScaleRatioAsPerXY();
            calculateScaleRatioAsPerX();
            calculateScaleRatioAsPerY();
                                }

        /**
         * The array is stored as passed in. A density of zero makes the dp sizes infinite or NaN.
         */
        public MkWidgetCore(int[] dimension, float density) {
            scDimension = dimension;
            screenDensity = density;
            screenWidthInDp = scDimension[0] /screenDensity;
            screenHeightInDp = scDimension[1] /screenDensity;
            calculateScaleRatioAsPerXY();
            calculateScaleRatioAsPerX();
            calculateScaleRatioAsPerY();
                                }

                                /**
         * This method is to calculate the size as per the resolution
         *
         * @param size To get the values as per resolution
         * @return the scaled size in pixels
         */
                                public int getDpAsPerResolution(int size) {
            return calculateDpAsPerResolution(size);
                                }

        /**
         * Scales the virtual dimension so that it fits the given width and height
         *
         * @param width  width of the screen
         * @param height height of the screen
         * @return result the scaled virtual [width, height]
         */
        public int[] resetScreenDimention(int width, int height) {

            float targetRatio = (float) VIRTUAL_WIDTH / VIRTUAL_HEIGHT;
            float screenRatio = (float) width / height;
            int result[] = new int[2];
            float scale;

            // Fits the virtual canvas inside the screen and keeps its 1024:552 shape. A wider
            // screen is bound by its height, otherwise by its width. 2208 x 1104 gives scale 2 and
            // 2048 x 1104; 1024 x 1104 gives scale 1 and 1024 x 552.
            if (screenRatio > targetRatio) {
                scale = (float) height / VIRTUAL_HEIGHT;
            } else {
                int ratio = 0;
                if (screenRatio < targetRatio) ratio = -1;
                else if (screenRatio == targetRatio) ratio = 0;
                else
                    ratio = 1;
                scale = (float) width / VIRTUAL_WIDTH;
            }
            result[0] = (int) (VIRTUAL_WIDTH * scale);
            result[1] = (int) (VIRTUAL_HEIGHT * scale);

            String checkWidth =  "check55 width:"+width +" height:"+height;
            String checkHeight = "check55 dimension[0]:"+result[0] + " dimension[1]:"+result[1];
            return result;
        }

        /**
         * This method is to calculate the text size as per the resolution
         *
         * @param size To get the values as per resolution
         * @return the scaled size
         */
        public int calculateTextDpAsPerResolutionRatio(float size) {
            // No density factor, so the result is not in pixels.
            return (int) (getScaleAspectRatio() * size);
        }

        public float getScaleAspectRatio() {
            // Takes the smaller axis scale so scaled content fits both axes, e.g. 0.625 from
            // {0.625, 0.652}.
            return scaleAspectRatio[0] <= scaleAspectRatio[1] ? scaleAspectRatio[0] : scaleAspectRatio[1];
                                }

        /**
         * This method is to calculate the size as per the resolution
         *
         * @param size To get the values as per resolution
         * @return the scaled size in pixels
         */
                                public int calculateDpAsPerResolutionRatio(float size) {
            // For 100 on the 1920 x 1080, density 3 screen: 0.625 * 100 * 3 = 187.5, truncated to
            // 187.
            return (int) (getScaleAspectRatio() * size * screenDensity);
                                }

        /**
         * This method is to calculate the size as per the resolution
         *
         * @param size To get the values as per resolution along X and Y axis
         * @return the [width , height] in int[] according to size passed
         */
                                public int[] calculateDpAsPerResolutionRatioXY(float size) {
            // Each axis is scaled on its own, so a square size can come out non-square.
            return new int[]{(int)(scaleAspectRatio[0]*size * screenDensity),(int)(size*scaleAspectRatio[1]* screenDensity)};
        }

        /**
         * This method is to calculate the size as per the resolution
         *
         * @param size To get the values as per resolution along X-Axis
         * @return the scaled size in pixels
         */
                                public int calculateDpAsPerResolutionRatioX(float size) {
            // Works out to size / 1024 * widthPixels: 512 gives half the screen width in pixels.
            return (int) (size / VIRTUAL_WIDTH * screenWidthInDp * screenDensity);
                        }

        /**
         * This method is to calculate the size as per the resolution
         *
         * @param size To get the values as per resolution along Y-Axis
         * @return the scaled size in pixels
         */
                public int calculateDpAsPerResolutionRatioY(float size) {
            return (int) (size / VIRTUAL_HEIGHT * screenHeightInDp * screenDensity);
        }

        /**
         * This method is to calculate the size as per the resolution
         *
         * @param sizeX width to get as per resolution
         * @param sizeY height to get as per resolution
         * @return the [width , height] as exact measure specs
         */
        public int[] calculateDpAsPerResolutionRatio(float sizeX, float sizeY) {
            int[] result = new int[2];
            if (sizeX != sizeY) {
                // Both axes use the single smaller scale, which keeps the requested aspect ratio.
                result[0] = (int) (getScaleAspectRatio() * sizeX * screenDensity);
                result[1] = (int) (getScaleAspectRatio() * sizeY * screenDensity);
            } else {
                result[0] = (int) (getScaleAspectRatio() * sizeX * screenDensity);
                result[1] = result[0];
            }

            // Packed as EXACTLY measure specs for measure(), not raw pixel sizes.
            result[0] = View.MeasureSpec.makeMeasureSpec(result[0], View.MeasureSpec.EXACTLY);
            result[1] = View.MeasureSpec.makeMeasureSpec(result[1], View.MeasureSpec.EXACTLY);

            return result;
        }

        /**
         * This method is to calculate the size as per the resolution
         *
         * @param sizeX width to get as per resolution
         * @param sizeY height to get as per resolution
         * @return the [width , height] in int[] according to size passed
         */
        public int[] calcPixelsAsPerResolutionPixels(float sizeX, float sizeY) {
            int[] result = new int[2];

            // Float division, so sizes below the virtual size still scale: 512 gives half of
            // widthPixels.
            result[0] = (int) ((sizeX / VIRTUAL_WIDTH) * scDimension[0]);
            result[1] = (int) ((sizeY / VIRTUAL_HEIGHT) * scDimension[1]);

            return result;
        }

        /**
         * This method is to calculate the size as per the resolution
         *
         * @param sizeX width to get as per resolution
         * @param sizeY height to get as per resolution
         * @return the [width , height] in int[] according to size passed
         */
        public int[] calcDpAsPerResolutionRatio(float sizeX, float sizeY) {
            int[] result = new int[2];
            if (sizeX != sizeY) {
                result[0] = (int) (getScaleAspectRatio() * sizeX * screenDensity);
                result[1] = (int) (getScaleAspectRatio() * sizeY * screenDensity);
            } else {
                result[0] = (int) (getScaleAspectRatio() * sizeX * screenDensity);
                result[1] = result[0];
            }

            return result;
        }

        /**
         * This method is to calculate the size as per the resolution
         *
         * @param sizeX width to get as per resolution
         * @param sizeY height to get as per resolution
         * @return the [width , height] as exact measure specs
         */
        public int[] calculateDpAsPerResolutionExactRatio(float sizeX, float sizeY) {
            int[] result = new int[2];
            if (sizeX != sizeY) {
                // Here X and Y scale independently. When sizeX equals sizeY the width result is
                // reused so the view stays square.
                result[0] = (int) (sizeX / VIRTUAL_WIDTH * screenWidthInDp * screenDensity);
                result[1] = (int) (sizeY / VIRTUAL_HEIGHT * screenHeightInDp * screenDensity);
            } else {
                result[0] = (int) (sizeX / VIRTUAL_WIDTH * screenWidthInDp * screenDensity);
                result[1] = result[0];
            }

            result[0] = View.MeasureSpec.makeMeasureSpec(result[0], View.MeasureSpec.EXACTLY);
            result[1] = View.MeasureSpec.makeMeasureSpec(result[1], View.MeasureSpec.EXACTLY);

            return result;
        }

        /**
         * This method is to calculate the text size as per the resolution
         *
         * @param size To get the values as per resolution
         * @return the scaled size in dp
         */
        public int calculateTextDpAsPerResolution(float size) {
            // Returns dp, not pixels.
            int dp = (int) (size / VIRTUAL_WIDTH * screenWidthInDp);
            return dp;
        }

        /**
         * This method is to calculate the size as per the resolution
         *
         * @param sizeX width to get as per resolution
         * @param sizeY height to get as per resolution
         * @return the [width , height] as exact measure specs
         */
                                public int[] calculateDpAsPerResolution(float sizeX, float sizeY) {
            int[] result = new int[2];
            if (sizeX != sizeY) {
                result[0] = (int) (sizeX / VIRTUAL_WIDTH * screenWidthInDp * screenDensity);
                result[1] = (int) (sizeY / VIRTUAL_HEIGHT * screenHeightInDp * screenDensity);
            } else {
                result[0] = (int) (sizeX / VIRTUAL_WIDTH * screenWidthInDp * screenDensity);
                result[1] = result[0];
            }

            result[0] = View.MeasureSpec.makeMeasureSpec(result[0], View.MeasureSpec.EXACTLY);
            result[1] = View.MeasureSpec.makeMeasureSpec(result[1], View.MeasureSpec.EXACTLY);

            return result;
                                }

        /**
         * This method is to calculate the size as per the resolution
         *
         * @param size To get the values as per resolution
         * @return the int according to size passed
         */
                                public int calculateDpAsPerResolution(float size) {
            return (int) (size / VIRTUAL_WIDTH * screenWidthInDp * screenDensity);
                                }

        /**
         * This method is to calculate the size as per the resolution along X axis
         *
         * @param size To get the values as per resolution
         */
        public int findNoPixelsAsPerResolutionLeft(int size) {
            // Float division, so sizes below 1024 still scale: 512 gives half of widthPixels, and
            // 2048 gives twice widthPixels.
            return (int) (((float) size / VIRTUAL_WIDTH) * scDimension[0]);
        }

        /**
         * This method is to calculate the size as per the resolution along Y axis
         *
         * @param size To get the values as per resolution
         */
        public int findNoPixelsAsPerResolutionTop(int size) {
            // Scales the same way against 552: sizes below it still scale.
            return (int) (((float) size / VIRTUAL_HEIGHT) * scDimension[1]);
        }

        /**
         * Recalculates the screen size in dp and the scale ratio as per X and Y
         */
        public void resetInitialValues() {
            // Recalculates only scaleAspectRatio.
            screenWidthInDp = scDimension[0] /screenDensity;
            screenHeightInDp = scDimension[1] /screenDensity;
            calculateScaleRatioAsPerXY();
                                }

        /**
         * This method is to calculate the scale ratio as per X and store it in scaleXAspectRatio
         */
        public void calculateScaleRatioAsPerX() {
            float scaleX = screenWidthInDp / VIRTUAL_WIDTH;
            // Both entries divide the width in dp, once for each virtual dimension.
            float scaleY = screenWidthInDp / VIRTUAL_HEIGHT;
            scaleXAspectRatio[0] = scaleX;
            scaleXAspectRatio[1] = scaleY;
        }

        /**
         * This method is to calculate the scale ratio as per Y and store it in scaleYAspectRatio
         */
                                public void calculateScaleRatioAsPerY() {
            // Both entries divide the height in dp, once for each virtual dimension.
            float scaleX = screenHeightInDp / VIRTUAL_WIDTH;
            float scaleY = screenHeightInDp / VIRTUAL_HEIGHT;
            scaleYAspectRatio[0] = scaleX;
            scaleYAspectRatio[1] = scaleY;
        }

        /**
         * This method is to calculate the scale ratio as per X and Y
         */
        public void calculateScaleRatioAsPerXY() {
            float scaleX = screenWidthInDp / VIRTUAL_WIDTH;
            float scaleY = screenHeightInDp / VIRTUAL_HEIGHT;
            scaleAspectRatio[0] = scaleX;
            scaleAspectRatio[1] = scaleY;
        }

        public int getXByDp(float dp){
            return (int) (dp * getScaleAspectRatio() * screenDensity);
        }

        public int getYByDp(float dp){
            return (int) (dp * getScaleAspectRatio() * screenDensity);
        }

        public float[] getXYScaleAspectRatio() {
            // Returns the shared static array, so writing to it changes all later scaling.
            return scaleAspectRatio;
        }
                    }

    public static int[] getPixelsAsPerResolutionByPixels(int width, int height) {
        return mkWidgetCore.calcPixelsAsPerResolutionPixels(width, height);
                    }

    public static int[] getDpAsPerResolutionByPixels(int width, int height) {
        // Divides by density before calcDpAsPerResolutionRatio multiplies it back in, so the net
        // result is the pixel size times the smaller scale.
        return mkWidgetCore.calcDpAsPerResolutionRatio(width / screenDensity, height / screenDensity);
    }

    public static int getDpAsPerResolutionX(int width) {
        return mkWidgetCore.calculateDpAsPerResolutionRatioX(width);
                }

    public static int getDpAsPerResolutionY(int height) {
        return mkWidgetCore.calculateDpAsPerResolutionRatioY(height);
                }

    public static int getDpAsPerResolution(int height) {
        return mkWidgetCore.calculateDpAsPerResolutionRatio(height);
            }

    public static int[] getDpAsPerResolutionXY(int width, int height) {
        // The inputs are treated as dp here, unlike getDpAsPerResolutionByPixels.
        return mkWidgetCore.calcDpAsPerResolutionRatio(width, height);
    }

    public static int calculateTextDpAsPerResolutionRatio(int size) {
        return mkWidgetCore.calculateTextDpAsPerResolutionRatio(size);
    }

    public static void findDimensionInDp(Context mCtx) {
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        mkWidgetCore = new MkWidgetCore(metrics);
            }

    public static void findDimensionInDp(int width, int height, float density) {
        mkWidgetCore = new MkWidgetCore(new int[]{width, height}, density);
        }

    public static int findNoPixelsAsPerResolution(int size) {
        // Divides by density and then multiplies by it again, so the result is roughly size
        // itself, truncated.
        return convertDpToPixel(size / screenDensity);
            }

    public static int findNoPixelsAsPerResolutionLeft(float size) {
        // size is a fraction of the screen width: 0.5 on a 1920-pixel-wide screen gives 960.
        return (int) (scDimension[0] * size);
        }

    public static int findNoPixelsAsPerResolutionTop(float size) {
        return (int) (scDimension[1] * size);
    }

    /**
     * This method is used to convert the dimension in Dp to Pixels.
     * @param dimensionInDp : dimension in Dp
     */
    public static int convertDpToPixel(float dimensionInDp) {
        float dimensionInPx = dimensionInDp * screenDensity;
        // Truncates toward zero: 1.5 dp at density 1 gives 1 pixel.
        return (int) dimensionInPx;
    }



}
