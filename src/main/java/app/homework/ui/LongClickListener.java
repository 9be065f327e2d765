/*
 * Shared, stateless long-click listener, exposed as a single instance with a private constructor.
 * It passes the view to HomeworkUtils.alwaysConsume and returns true, so every long press is
 * reported as handled.
 */
package app.homework.ui;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public static final LongClickListener instance = new LongClickListener();
    private LongClickListener() {}

    @Override
    public final boolean onLongClick(View v)
    {
        HomeworkUtils.alwaysConsume (v);
        return true;
    }
}
