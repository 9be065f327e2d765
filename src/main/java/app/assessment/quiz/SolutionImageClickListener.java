/*
 * A tap on the solution image passes the view and the runnable's imagePath to the fragment's host.
 */
package app.assessment.quiz;

import android.view.View;

public class SolutionImageClickListener implements View.OnClickListener {

    public final SolutionDisplayRunnable holder;

    public SolutionImageClickListener(SolutionDisplayRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.owner.host.onTextClick(view, holder.imagePath);
    }
}
