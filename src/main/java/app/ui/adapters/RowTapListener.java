/*
 * Forwards each tap to OptionsAdapter.OptionViewHolder.handleClick with its stored holder; the
 * OptionsAdapter passed to the constructor is ignored.
 */
package app.ui.adapters;

import android.view.View;

public class RowTapListener implements View.OnClickListener {

    public final OptionsAdapter.OptionViewHolder holder;

    public RowTapListener(OptionsAdapter.OptionViewHolder optionViewHolder, OptionsAdapter optionsAdapter) {
        holder = optionViewHolder;
    }

    @Override
    public void onClick(View view) {
        OptionsAdapter.OptionViewHolder.handleClick(holder);
    }
}
