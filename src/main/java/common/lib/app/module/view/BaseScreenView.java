package common.lib.app.module.view;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The view a lesson screen builds its content in.
 */
public class BaseScreenView extends RelativeLayout {

    public BaseScreenView(Context context) {
        super(context);
    }
}
