/*
 * Shows the answer options of one quiz question as a vertical list of tappable rows built from the
 * optionsData argument, and once started replays option taps according to mode. In mode 0
 * previously chosen options are tapped again to restore the attempt. In mode 1 chosen options are
 * highlighted and tapped with touches blocked. In mode 2 the correct options listed in answers are
 * shown the same way. Selection state lives in the shared ResourceUtil.attemptQuestion list, which
 * isOptionSelected reads and addSelectedOption extends.
 */
package app.quiz.assessment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class QuizOptionsFragment2 extends Fragment {
	public RelativeLayout rootView;
    
    /**
     * Correct option indices as decimal strings, matched against each option position in mode 2;
     * must be present in that mode.
     */
    public List<String> answers;
   

	public int questionNo;
	public int mode = 0;
	
	/**
	 * One row per option, indexed by its position in optionsData; the delayed tasks index into
	 * this array.
	 */
	public RelativeLayout[] optionViews;
	public int optionSpacing;
	
	private static final int OPTIONS_LEFT_MARGIN_DP = 47;
	private static final int OPTIONS_CHECK_WIDTH_DP = 20;
	private static final int OPTIONS_TOP_MARGIN_DP = 3;
	private static final int OPTION_TEXT_SIZE = 18;
	private static final int OPTION_SPACING = 15;
	private static final int OPTION_HEIGHT = 47;
	private static final int OPTION_BOTTOM_MARGIN = 15;
	
	/**
	 * 99999 stands for no selection until PreselectOptionTask or setSelectedIndex sets it.
	 */
	public int selectedIndex = 99999;
	public View selectedView = null;
	 public QuizOptionsFragment2(){
		 ResourceUtil.getDpAsPixelX(OPTION_HEIGHT);
		 ResourceUtil.getPixelsForDpX(OPTIONS_CHECK_WIDTH_DP);
		 ResourceUtil.getDpAsPixelX(460);
	 }
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (RelativeLayout) inflater.inflate(R.layout.quiz_assessment_option_layout, container, false);
		
		ResourceUtil.getDpAsPixelX(OPTION_SPACING);
		ResourceUtil.getTextSizeForResolution(OPTION_TEXT_SIZE);
		ResourceUtil.getDpAsPixelX(OPTIONS_LEFT_MARGIN_DP);
		ResourceUtil.getPixelsForDpX(OPTIONS_TOP_MARGIN_DP);
		// Bottom margin between rows, converted from dp to pixels.
		optionSpacing = ResourceUtil.getPixelsForDpX(OPTION_BOTTOM_MARGIN);
        final Bundle extras = getArguments();
        // The arguments must include optionsData; without it options is null and the size calls
        // below fail.
        ArrayList<AssessmentOptionData> options = extras.getParcelableArrayList("optionsData");
        questionNo = extras.getInt("qNo");
        mode = extras.getInt("mode");
        this.answers = extras.getStringArrayList("answers");
        LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.quizOptionList);
        int [] coordstmp = new int[2];
        
        String trace = "quizOptionList:"+options.size();
        ll.getLocationOnScreen(coordstmp);
        optionViews = new RelativeLayout[options.size()];
       
        for (ListIterator<AssessmentOptionData> iter = options.listIterator(); iter.hasNext(); ) {
        	// nextIndex is read before next, so qNo is the position of the option just fetched,
        	// e.g. 0 for the first.
        	int qNo = iter.nextIndex();
        	AssessmentOptionData optionData = iter.next();
        	RelativeLayout quizOption = (RelativeLayout) inflater.inflate(R.layout.quiz_assessment_option_item, container, false);
        	optionViews[qNo] = quizOption;
        	LinearLayout.LayoutParams quizAnsLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          quizAnsLayoutParams.setMargins(0, 0, 0, optionSpacing );
          quizOption.setLayoutParams(quizAnsLayoutParams);
          
          View quizAnsIndicatorView = quizOption.findViewById(R.id.quizAnwerIndicator);
          quizAnsIndicatorView.setBackgroundResource(optionData.indicatorResId);
          
          TextView quizAnsStr = (TextView) quizOption.findViewById(R.id.quizAnwerStr);
          
          
          
          // Turns the encoded colon into the entity the underline pattern expects, rewrites
          // escaped underline spans as u tags, wraps blank paragraphs and sub or sup text in
          // breaks, and drops every occurrence of the text null. It then unescapes and renders the
          // result as HTML.
          quizAnsStr.setText(Html.fromHtml(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(
        		  optionData.optionText
        		  .replace("%3A", "&#58;")
        		 
        		  .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;" ,"&lt;u&gt;$1&lt;/u&gt;")
                  .replaceAll("u2126", "&#937;")
                  .replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;")
        		  .replace("null", "")
          )));
          
          View quizAnsBackgroundView = quizOption.findViewById(R.id.quizOptionBox);
          
          ll.addView(quizOption);
          // The listener gets the option position, not the question number.
          quizOption.setOnClickListener(new TextOptionClickListener(
        	  QuizOptionsFragment2.this,qNo,quizOption,quizAnsIndicatorView,quizAnsBackgroundView, optionData
          ));
        }
        return rootView;
	  }

        @Override
        public void onStart() {
        	super.onStart();
        	final Handler handler = new Handler();
        	// Runs on every start, so each restart posts the tasks again, each after 200 ms.
        	for (int i=0; i < optionViews.length; i++) {
				final Runnable task;
				if(mode==0 && isOptionSelected(i)){
					
					task = new PreselectOptionTask(this,i);
					String trace = "mode0:"+mode;
					handler.postDelayed(task, 200);
				}else if(mode==1){
					// Blocks touches only; performClick from the task still runs the row's
					// listener.
					optionViews[i].setClickable(false);
					if(isOptionSelected(i)){
						
						task = new HighlightOptionTask(this, i);
						handler.postDelayed(task, 200);
					}
				}else if (mode == 2) {
						optionViews[i].setClickable(false);
						if (answers.contains(""+i)) {
							task = new ShowAnswerOptionTask(this,i);
							handler.postDelayed(task, 200);
						}
					}
			}
        }
        
        
        /**
         * Scans the shared selection; returns false when it has not been created yet.
         */
        public boolean isOptionSelected(int i) {
        	if (ResourceUtil.attemptQuestion.selected != null) {
				for(Integer selectedIndex : ResourceUtil.attemptQuestion.selected) {
					if (selectedIndex == i) {
						return true;
					}
				}
			}
			return false;
		}
		
		
		/**
		 * Creates the shared list on first use and skips an index already present.
		 */
		public void addSelectedOption(int index) {
			if (ResourceUtil.attemptQuestion.selected == null) {
				ResourceUtil.attemptQuestion.selected = new ArrayList<Integer>();
			}
			if (ResourceUtil.attemptQuestion.selected.indexOf(index) < 0) {
				ResourceUtil.attemptQuestion.selected.add(index);
			}
		}

    public static int getMode(QuizOptionsFragment2 quizOptionsFragment2) {
        return quizOptionsFragment2.mode;
    }

    public static int getSelectedIndex(QuizOptionsFragment2 quizOptionsFragment2) {
        return quizOptionsFragment2.selectedIndex;
    }

    public static View getSelectedView(QuizOptionsFragment2 quizOptionsFragment2) {
        return quizOptionsFragment2.selectedView;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static int setSelectedIndex(QuizOptionsFragment2 quizOptionsFragment2, int value) {
        quizOptionsFragment2.selectedIndex = value;
        return value;
    }

    public static View setSelectedView(QuizOptionsFragment2 quizOptionsFragment2, View value) {
        quizOptionsFragment2.selectedView = value;
        return value;
    }
}
