/*
 * Closes the hosting activity when clicked, reporting RESULT_OK with an intent whose TYPE extra is
 * 0.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class FinishClickListener2 implements View.OnClickListener
	{
        public final PostTestFragment parent;
        public FinishClickListener2( PostTestFragment parent )
        {
            this.parent = parent;
        }
        @SuppressLint( "NewApi" )
		@Override
		public void onClick(View arg0)
		{
            Intent returnIntent = new Intent();
            returnIntent.putExtra( "TYPE", 0 );
            // getActivity() returns null once the fragment is detached, so the parent must still
            // be attached when this runs.
            parent.getActivity().setResult( Activity.RESULT_OK, returnIntent );
            parent.getActivity().finish();
		}
	}
