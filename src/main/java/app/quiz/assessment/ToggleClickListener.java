/*
 * Click handler that toggles the FormativeTestFragment's hint panel between two sizes. Each click
 * animates hintPanel from its current size to the other one. protectedSurface is shown while the
 * panel is expanded and hidden while it is collapsed. The expanded flag then flips; it starts
 * false, so the first click expands the panel.
 */
package app.quiz.assessment;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {

    public final FormativeTestFragment host;
    public final float expandedSize;
    public final float collapsedSize;
    public boolean expanded;

    public ToggleClickListener(FormativeTestFragment host, float expandedSize, float collapsedSize) {
        this.host = host;
        this.expandedSize = expandedSize;
        this.collapsedSize = collapsedSize;
        expanded = false;
    }

    @Override
    public void onClick(View v) {
        if (expanded) {

            host.animateX(host.hintPanel, expandedSize, collapsedSize);
            host.protectedSurface.setVisibility(View.INVISIBLE);
        } else {
            host.animateX(host.hintPanel, collapsedSize, expandedSize);
            host.protectedSurface.setVisibility(View.VISIBLE);
        }
        expanded = !expanded;
    }
}
