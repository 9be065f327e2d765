/*
 * When the lesson list's showcase is dismissed, shows the subscription prompt if the current
 * subscription type is 1; showing the showcase triggers nothing.
 */
package app.listeners;

import app.showcase.ItemActionEvent;
import app.showcase.ShowcaseListener;

import com.bradenor.dalbetro.activity.LessonListActivity;

public class LessonListPurchaseListener implements ShowcaseListener {
	public final LessonListActivity activity;

	public LessonListPurchaseListener(LessonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShowcaseDismissed(ItemActionEvent event) {
		if (activity.prefs.getCurrentSubscriptionType() == 1) {
			LessonListActivity.showSubscriptionPrompt(activity);
		}
	}

	@Override
	public void onShowcaseDisplayed(ItemActionEvent event) {
	}
}
