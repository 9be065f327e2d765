/*
 * When run, makes the loading layout of the RenderTask's owner visible; the local name
 * resultLayout refers to that loading layout.
 */
package app.assessment.quiz;

import android.view.View;

public class ShowResultViewRunnable implements Runnable {
	
	public final PreTestFragment.RenderTask host;


	public ShowResultViewRunnable(final PreTestFragment.RenderTask host) {
		this.host = host;
	}
	
	@Override
    public void run() {
		final View resultLayout = host.owner.loadingLayout; 
		resultLayout.setVisibility(View.VISIBLE);
	}
}
