package common.layout.util.helpers;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoShowAnsClass;

/**
 * Placement helpers of the construction answer screens (PracGeoShowAnsClass).
 */
public class LayoutHelper {

    /**
     * The numbered bullet of a construction step: label at x, bulletOffset below the step's top y.
     * blockSize is the step's block size (the bullet's own size is fixed by insertTextBullet).
     */
    public static void insertNumberedStep(int y, int blockSize, int bulletOffset, PracGeoShowAnsClass owner,
                                          Context context, RelativeLayout layout, String label, int x) {
        owner.insertTextBullet(context, layout, label, x, y + bulletOffset);
    }

    /** x moved right by one part in parts of block (a label beside a line's end). */
    public static Integer blockOffsetInteger(int block, int parts, int x) {
        return x + block / parts;
    }

    /** y moved down by count units (a length label below its line). */
    public static Integer scaledOffsetInteger(int unit, int count, int y) {
        return y + unit * count;
    }
}
