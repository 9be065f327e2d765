/*
 * Closes the shared rating dialog held in AppShareHelper whenever the view is clicked.
 */
package app.core;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            AppShareHelper.ratingDialog.dismiss();
        }
        
    }
