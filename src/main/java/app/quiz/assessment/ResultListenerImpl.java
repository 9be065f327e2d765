/*
 * Reacts to the feedback panel appearing or disappearing. It sets the host's mode to 2 while
 * feedback is shown and to 1 once it is hidden, then replaces the options fragment for the current
 * question in the option_place container.
 */
package app.quiz.assessment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ResultListenerImpl implements FeedbackCallbacks {
		
		public final PreTestFragment host;
		
		public ResultListenerImpl(PreTestFragment host) {
			this.host = host;
		}
		
		@Override public void onFeedbackShown() {
			host.mode = 2;
			// commit() schedules the replacement rather than running it at once; the transaction
			// is committed even when no fragment was built, in which case it is empty.
			FragmentTransaction transaction = PreTestFragment.getFragmentManagerOf(host).beginTransaction();
    		Fragment options = host.buildOptionFragment(host.questions.get(PreTestFragment.getCurrentIndex(host)), PreTestFragment.getCurrentIndex(host));
    		// A question type with no options fragment keeps its emptied option place.
    		if (options != null)
    			transaction.replace(R.id.option_place, options, null);
    		transaction.commit();
		}
		
		@Override public void onFeedbackHidden() {
			host.mode = 1;
			FragmentTransaction transaction = PreTestFragment.getFragmentManagerOf(host).beginTransaction();
    		Fragment options = host.buildOptionFragment(host.questions.get(PreTestFragment.getCurrentIndex(host)), PreTestFragment.getCurrentIndex(host));
    		// A question type with no options fragment keeps its emptied option place.
    		if (options != null)
    			transaction.replace(R.id.option_place, options, null);
    		transaction.commit();
		}
		
	}
