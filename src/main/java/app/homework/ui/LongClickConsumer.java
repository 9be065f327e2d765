/*
 * Shared long-click listener that reports every long press as handled, so the view performs no
 * default long-click action such as a context menu.
 */
package app.homework.ui;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {

	public static final LongClickConsumer INSTANCE = new LongClickConsumer();

	private LongClickConsumer() {
	}

	@Override
	public final boolean onLongClick(View v) {
		return true;
	}
}
