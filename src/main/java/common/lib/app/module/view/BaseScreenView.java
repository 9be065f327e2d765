package common.lib.app.module.view;

import android.content.Context;

import app.quiz.assessment.DisposableRelativeLayout;

/**
 * The view a lesson screen builds its content in; it posts its delayed steps through
 * postThreadDelayed and drops those still pending with disposeAll.
 */
public class BaseScreenView extends DisposableRelativeLayout {

    public BaseScreenView(Context context) {
        super(context);
    }
}
