package common.code.base.outline;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoShowAnsClass;

/**
 * The step markers of the construction answer screens (PracGeoShowAnsClass).
 */
public class StepMarkerOutline {

    /** The bullet with label at x, bulletOffset below the step's top stepY. */
    public static void insertStepMarker(int stepY, int blockSize, int bulletOffset, PracGeoShowAnsClass owner,
                                        Context context, RelativeLayout layout, String label, int x) {
        owner.insertTextBullet(context, layout, label, x, stepY + bulletOffset);
    }
}
