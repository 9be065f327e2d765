/*
 * Holds shared constants for this screen set: a key string, a table of water-usage figures, and an
 * enum naming the fifteen pager screens that the adapter maps page positions onto.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05;

public class AppConstants {

    public static final String SCREEN_NAME = "screenName";

    /**
     * These figures are public static but not final, so any code may reassign them at run time and
     * every later reader sees the new value.
     */
    public static double someShowerWaterUsagePerMIn = 3.5;
    public static double normalFlowShowerWaterUsagePerMIn = 5;
    public static double lowFlowShowerWaterUsagePerMIn = 2.5;
    public static double oldDishwasherWaterUsagePerTime = 8.0;
    public static double waterEffDishwasherWaterUsagePerTime = 2.0;
    public static double handWashWaterUsagePerTime = 10.0;
    public static double bathWaterUsagePerTime = 18.0;
    public static double carWashUseAndThrowWaterUsage = 8;
    public static double carWashDriveWaterUsage = 45;
    public static double carWashGardenWaterUsage = 35;
    public static double plantWaterUsage = 100;
    /**
     * The only negative figure in the table.
     */
    public static double rainBarrelWaterUsage = -2;
    public static double useAndThrowWaterUsagePerTime = 3;
    public static double someFlowFlushToiletWaterUsagePerTime = 3;
    public static double normalFlowFlushToiletWaterUsagePerTime = 6;
    public static double lowFlowFlushToiletWaterUsagePerTime = 1.6;
    public static double someFlowBathroomTapWaterUsagePerMin = 3;
    public static double normalFlowBathroomTapWaterUsagePerMin = 5;
    public static double lowFlowBathroomTapWaterUsagePerMin = 1.5;
    public static double normalFlowKitchenTapWaterUsagePerMin = 6;

    public enum SCREEN_TYPE {

        SCREEN1("SCREEN1"),
        SCREEN2("SCREEN2"),
        SCREEN3("SCREEN3"),
        SCREEN4("SCREEN4"),
        SCREEN5("SCREEN5"),
        SCREEN6("SCREEN6"),
        SCREEN7("SCREEN7"),
        SCREEN8("SCREEN8"),
        SCREEN9("SCREEN9"),
        SCREEN10("SCREEN10"),
        SCREEN11("SCREEN11"),
        SCREEN12("SCREEN12"),
        SCREEN13("SCREEN13"),
        SCREEN14("SCREEN14"),
        SCREEN15("SCREEN15");


        /**
         * Public and not final, so it can be reassigned after construction; getText simply returns
         * whatever it currently holds.
         */
        public String screenName;

        private SCREEN_TYPE(String s) {

            screenName = s;
        }

        public String getText() {
            return screenName;
        }

        /**
         * Linear, case-insensitive search over all constants: "screen3" returns SCREEN3, while an
         * unknown string or null matches nothing and yields null, so callers must check the
         * result.
         */
        public static SCREEN_TYPE fromString(String text) {
            for (SCREEN_TYPE b : SCREEN_TYPE.values()) {
                if (b.getText().equalsIgnoreCase(text)) {
                    return b;
                }
            }
            return null;
        }
    }
}
