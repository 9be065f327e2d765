/*
 * A single shared, stateless long-click listener that reports every long press as handled, so the
 * default long-press action never runs.
 */
package app.homework.ui;

import android.view.View;

public final class AlwaysConsumeLongClick implements View.OnLongClickListener {
    public static final AlwaysConsumeLongClick INSTANCE = new AlwaysConsumeLongClick();

    private AlwaysConsumeLongClick() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
