/*
 * Toggles a TestPrepAdapter2 row's item list between shown and hidden for row types 0 and 1,
 * swapping the arrow image and reporting the change to the adapter. Any other type opens
 * ExamTipsActivity instead.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.activity.ExamTipsActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ExpandToggleClickListener implements View.OnClickListener {

    public final TestPrepAdapter2 adapter;
    public final TestPrepAdapter2.TestPrepHolder holder;
    public final int type;

    public ExpandToggleClickListener(TestPrepAdapter2 adapter, int type, TestPrepAdapter2.TestPrepHolder holder) {
        this.adapter = adapter;
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // types 0 and 1 expand or collapse their items, any other type opens the exam tips
        if (type == 0 || type == 1) {
            // The current visibility sets the direction, so the view state itself is the toggle
            // flag. A GONE or INVISIBLE list counts as collapsed and is expanded.
            if (holder.itemsLayout.getVisibility() ==View.VISIBLE) {
                holder.itemsLayout.setVisibility(View.GONE);
                holder.dropdownArrow.setImageResource(R.drawable.img_downarrow_ms);

                // Types 0 and 1 pass mirrored arguments. Collapsing type 0 makes the same
                // updateExpansion(1, 1, 50) call as expanding type 1, and collapsing type 1
                // matches expanding type 0.
                switch (type) {
                    case 0:
                        adapter.updateExpansion(1, 1, 50);
                        break;
                    case 1:
                        adapter.updateExpansion(0, 2, 50);
                        break;
                }

            } else {

                holder.itemsLayout.setVisibility(View.VISIBLE);
                holder.dropdownArrow.setImageResource(R.drawable.img_uparrow_ms);

                switch (type) {
                    case 0:
                        adapter.updateExpansion(0, 2, 50);
                        break;
                    case 1:
                        adapter.updateExpansion(1, 1, 50);
                        break;
                }
            }
        }
        else
        {
            // The intent carries no extras, so the exam tips screen is not told which row was
            // tapped.
            Intent i = new Intent(adapter.activity, ExamTipsActivity.class);
            adapter.activity.startActivity(i);

        }
    }
}
