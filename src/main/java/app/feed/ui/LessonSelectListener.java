/*
 * Recolors the spinner's shown text and, when online, asks the owner to load app sessions for the
 * picked entry, with a flag telling whether it is expectedPosition.
 */
package app.feed.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.core.ResourceUtil;

public class LessonSelectListener implements AdapterView.OnItemSelectedListener {
      public final UsageAnalyticsFragment owner;
      public final int expectedPosition;

      public LessonSelectListener(UsageAnalyticsFragment owner, int expectedPosition) {
            this.owner = owner;
            this.expectedPosition = expectedPosition;
      }


      @Override
      public void onItemSelected(AdapterView<?> parent, View pView, int position, long id) {
            // Child 0 is the view showing the selection; while it is null nothing is recolored and
            // nothing is loaded.
            TextView textView = (TextView) parent.getChildAt(0);
            if (textView != null) {
                  textView.setTextColor(Color.parseColor("#383838"));
                  if (ResourceUtil.isOnline()) {
                        if (position == expectedPosition) {
                              // Positions are 0-based and loadAppSessions gets them 1-based, so
                              // position 2 loads 3.
                              owner.loadAppSessions(position + 1, true);
                        } else {
                              owner.loadAppSessions(position + 1, false);
                        }
                  }

            }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
}
