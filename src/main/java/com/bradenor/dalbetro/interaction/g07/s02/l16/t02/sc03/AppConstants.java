/*
 * Holds the spacing data DrawDashedLine uses. Normal rain gets one fixed gap. Each other rain
 * kind, paired with each of four soil states, gets a list of candidate gaps in pixels, and one of
 * them is picked at random for each stroke.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc03;

import java.util.Arrays;
import java.util.List;

public class AppConstants {

    public static final int RAIN_LINE_WIDTH = 2;
    /**
     * NORMAL_RAIN_LINE_GAP is added to both x ends of each normal-rain stroke, so those strokes
     * sit 10 pixels apart every time.
     */
    public static final int NORMAL_RAIN_LINE_GAP = 10;

    /**
     * This list has two entries where the others have three, so a random index into it is 0 or 1
     * and the gap is 25 or 50.
     */
    public static List<Integer> LowRainSoilState1GapSet = Arrays.asList(25, 50);
    public static List<Integer> LowRainSoilState2GapSet = Arrays.asList(22, 30, 40);
    public static List<Integer> LowRainSoilState3GapSet = Arrays.asList(20, 25, 34);
    public static List<Integer> LowRainSoilState4GapSet = Arrays.asList(18, 22, 28);

    public static List<Integer> ModerateRainSoilState1GapSet = Arrays.asList(22, 32, 38);
    public static List<Integer> ModerateRainSoilState2GapSet = Arrays.asList(20, 30, 35);
    public static List<Integer> ModerateRainSoilState3GapSet = Arrays.asList(20, 25, 30);
    public static List<Integer> ModerateRainSoilState4GapSet = Arrays.asList(18, 22, 28);

    public static List<Integer> HeavyRainSoilState1GapSet = Arrays.asList(20, 30, 35);
    public static List<Integer> HeavyRainSoilState2GapSet = Arrays.asList(18, 28, 30);
    public static List<Integer> HeavyRainSoilState3GapSet = Arrays.asList(18, 25, 28);
    public static List<Integer> HeavyRainSoilState4GapSet = Arrays.asList(16, 23, 26);

    public static List<Integer> VeryHeavyRainSoilState1GapSet = Arrays.asList(18, 28, 32);
    public static List<Integer> VeryHeavyRainSoilState2GapSet = Arrays.asList(18, 26, 30);
    public static List<Integer> VeryHeavyRainSoilState3GapSet = Arrays.asList(17, 24, 28);
    public static List<Integer> VeryHeavyRainSoilState4GapSet = Arrays.asList(16, 22, 26);

    /**
     * NormalRain uses the fixed gap; each other kind has one gap list for each SoilType.
     */
    public enum RainType {
        NormalRain,
        LowRain,
        ModerateRain,
        HeavyRain,
        VeryHeavyRain,
    }

    public enum SoilType {
        SoilState1,
        SoilState2,
        SoilState3,
        SoilState4,
    }
}
