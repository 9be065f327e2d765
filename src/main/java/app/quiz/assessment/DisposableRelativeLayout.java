package app.quiz.assessment;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;

/**
 * A RelativeLayout that records every runnable it posts, so that disposeAll can remove any still
 * pending from the handler.
 */
public class DisposableRelativeLayout extends RelativeLayout {
	public Handler handler;

	public DisposableRelativeLayout(Context context) {
		super(context);
	}

	
	/**
	 * Registers runnable in the list of posted runnables
	 * 
	 * @param runnable
	 *            a Runnable to be added into list
	 * @return the same runnable argument
	 */
	private Runnable registerRunnable(Runnable runnable) {
		if (runnableList == null) {
			runnableList = new ArrayList<Runnable>();
		}
		runnableList.add(runnable);
		return runnable;
	}

	/**
	 * an arraylist of Runnable(s) posted by this Layout
	 */
	public ArrayList<Runnable> runnableList;

	/**
	 * removes all posted runnables from the handler and clears the list
	 */
	public void disposeAll() {
		if (runnableList != null) {
			for (int i = 0; i < runnableList.size(); ++i) {
				Runnable handledRunnable = runnableList.get(i);
				try {
					// Within this class, the handler is created before the first runnable is
					// registered, so it is non-null whenever the list exists.
					handler.removeCallbacks(handledRunnable);
					new Thread(handledRunnable).interrupt();
				} catch (Exception e) {
					ViewHelper.appendExceptionMessage(e, ViewHelper
							.newBuilderWithString("Runnable error = "));
				}

			}
			runnableList.clear();
			// The list is set to null rather than left empty; registerRunnable creates a new one
			// on the next post.
			runnableList = null;
		}
	}

	/**
	 * The Handler is created on the first post and bound to the calling thread's Looper, so that
	 * first call needs a looper thread.
	 */
	public void postThreadDelayed(Runnable runnable, long delayMillis) {
		if (handler == null) {
			handler = new Handler();
		}
		handler.postDelayed(registerRunnable(runnable), delayMillis);
	}
}
