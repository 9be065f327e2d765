package app.lib.core.ui.res.ids;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The attribute set of the Mk widgets (declare-styleable MkWidget in res/values/util-data.xml).
 */
public class BodyLoader {
    public static final int[] MkWidget = R.styleable.MkWidget;
}
