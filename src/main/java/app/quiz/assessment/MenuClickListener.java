/*
 * Every click, whatever view it comes from, tells the fragment to dismiss its feedback through
 * dismissFeedback.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.view.View;

public class MenuClickListener implements View.OnClickListener {
    public final FormativeFragment menu;

    public MenuClickListener(FormativeFragment fragment) {
        menu = fragment;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        menu.dismissFeedback();
    }
}
