/*
 * When run, hides the owner's loading layout and shows its sliding panel and main content,
 * swapping the loading state for the finished screen; like any view change it belongs on the UI
 * thread.
 */
package app.assessment.quiz;

import android.view.View;

public class ShowResultViewsRunnable implements Runnable {
	
	public final PreTestFragment.RenderTask host;


	public ShowResultViewsRunnable(final PreTestFragment.RenderTask host) {
		this.host = host;
	}
	
	@Override
    public void run() {
		final View resultLayout = host.owner.loadingLayout; 
		resultLayout.setVisibility(View.GONE);
		
		final View slidingPanel = host.owner.slidingPanel; 
		slidingPanel.setVisibility(View.VISIBLE);
		
		final View mainContentLayout = host.owner.mainContentLayout; 
		mainContentLayout.setVisibility(View.VISIBLE);
	}
}
