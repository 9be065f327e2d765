package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds only public fields for level 1: view references, resource ids and answer state. Callers
 * read and write them directly, so renaming or reordering a field affects every user.
 */
public class CustomViewT1_02L1 extends DisposableRelativeLayout{
	
	
	//Level 1
		public RelativeLayout level1LeftRel, popUpl1q1Rel, popUpl1q2Rel, popUpl1q3Rel, popUpl1q4Rel, popUpl1q5Rel, 
		popUpl1q6Rel,popUpl1q7Rel,popUpl1q8Rel;

		/**
		 * Instance initializers run in textual order, so each id array must stay above the
		 * TextView arrays sized from it. Otherwise its length is read while it is still null and
		 * construction throws.
		 */
		public int[] l1q1AnsTxtVwId = {R.id.tvl1q1tv1T1_02l1, R.id.tvl1q1tv222T1_02l1, R.id.tvl1q1tv3T1_02l1, R.id.tvl1q1tv444T1_02l1};
		public int[] l1q1OptionTxtVwId = {R.id.tvl1q1naclT1_02l1, R.id.tvl1q1naohT1_02l1, R.id.tvl1q1h2oT1_02l1, R.id.tvl1q1hclT1_02l1};
		public String[] l1q1Str;
		/**
		 * Sized from the matching id array, so index i of the view array lines up with index i of
		 * the id array; q1 gives 4 slots each.
		 */
		public TextView[] l1q1AnsTxtVw = new TextView[l1q1AnsTxtVwId.length];
		public TextView[] l1q1OptionTxtVw = new TextView[l1q1OptionTxtVwId.length];
		
		public int[] l1q2AnsTxtVwId = {R.id.tvl1q2tv1T1_02l1, R.id.tvl1q2tv222T1_02l1, R.id.tvl1q2tv3T1_02l1, R.id.tvl1q2tv444T1_02l1};
		public int[] l1q2OptionTxtVwId = {R.id.tvl1q2naclT1_02l1, R.id.tvl1q2naohT1_02l1, R.id.tvl1q2h2oT1_02l1, R.id.tvl1q2hclT1_02l1};
		public String[] l1q2Str;
		public TextView[] l1q2AnsTxtVw = new TextView[l1q2AnsTxtVwId.length];
		public TextView[] l1q2OptionTxtVw = new TextView[l1q2OptionTxtVwId.length];
		
		public int[] l1q3AnsTxtVwId = {R.id.tvl1q3tv1T1_02l1, R.id.tvl1q3tv222T1_02l1, R.id.tvl1q3tv3T1_02l1, R.id.tvl1q3tv444T1_02l1};
		public int[] l1q3OptionTxtVwId = {R.id.tvl1q3naclT1_02l1, R.id.tvl1q3naohT1_02l1, R.id.tvl1q3h2oT1_02l1, R.id.tvl1q3hclT1_02l1};
		public String[] l1q3Str;
		public TextView[] l1q3AnsTxtVw = new TextView[l1q3AnsTxtVwId.length];
		public TextView[] l1q3OptionTxtVw = new TextView[l1q3OptionTxtVwId.length];
		
		public int[] l1q4AnsTxtVwId = {R.id.tvl1q4tv1T1_02l1, R.id.tvl1q4tv222T1_02l1, R.id.tvl1q4tv3T1_02l1, R.id.tvl1q4tv444T1_02l1};
		public int[] l1q4OptionTxtVwId = {R.id.tvl1q4naclT1_02l1, R.id.tvl1q4naohT1_02l1, R.id.tvl1q4h2oT1_02l1, R.id.tvl1q4hclT1_02l1};
		public String[] l1q4Str;
		public TextView[] l1q4AnsTxtVw = new TextView[l1q4AnsTxtVwId.length];
		public TextView[] l1q4OptionTxtVw = new TextView[l1q4OptionTxtVwId.length];
		
		public int[] l1q5AnsTxtVwId = {R.id.tvl1q5tv1T1_02l1, R.id.tvl1q5tv222T1_02l1, R.id.tvl1q5tv3T1_02l1, R.id.tvl1q5tv444T1_02l1};
		public int[] l1q5OptionTxtVwId = {R.id.tvl1q5naclT1_02l1, R.id.tvl1q5naohT1_02l1, R.id.tvl1q5h2oT1_02l1, R.id.tvl1q5hclT1_02l1};
		public String[] l1q5Str;
		public TextView[] l1q5AnsTxtVw = new TextView[l1q5AnsTxtVwId.length];
		public TextView[] l1q5OptionTxtVw = new TextView[l1q5OptionTxtVwId.length];
		
		public int[] l1q6AnsTxtVwId = {R.id.tvl1q6tv1T1_02l1, R.id.tvl1q6tv222T1_02l1, R.id.tvl1q6tv3T1_02l1, R.id.tvl1q6tv444T1_02l1};
		public int[] l1q6OptionTxtVwId = {R.id.tvl1q6naclT1_02l1, R.id.tvl1q6naohT1_02l1, R.id.tvl1q6h2oT1_02l1, R.id.tvl1q6hclT1_02l1};
		public String[] l1q6Str;
		public TextView[] l1q6AnsTxtVw = new TextView[l1q6AnsTxtVwId.length];
		public TextView[] l1q6OptionTxtVw = new TextView[l1q6OptionTxtVwId.length];
		
		
		/**
		 * Question 7 has three entries, not four. Any loop over a question's arrays must use that
		 * array's own length.
		 */
		public int[] l1q7AnsTxtVwId = {R.id.tvl1q7tv222T1_02l1, R.id.tvl1q7tv3T1_02l1, R.id.tvl1q7tv444T1_02l1};
		public int[] l1q7OptionTxtVwId = {R.id.tvl1q7naclT1_02l1, R.id.tvl1q7naohT1_02l1, R.id.tvl1q7h2oT1_02l1};
		public String[] l1q7Str;
		public TextView[] l1q7AnsTxtVw = new TextView[l1q7AnsTxtVwId.length];
		public TextView[] l1q7OptionTxtVw = new TextView[l1q7OptionTxtVwId.length];
		
		/**
		 * Question 8 has five entries, one more than questions 1 to 6.
		 */
		public int[] l1q8AnsTxtVwId = {R.id.tvl1q8tv1T1_02l1, R.id.tvl1q8tv222T1_02l1, R.id.tvl1q8tv3T1_02l1, R.id.tvl1q8tv444T1_02l1, R.id.tvl1q8tv5T1_02l1};
		public int[] l1q8OptionTxtVwId = {R.id.tvl1q8naclT1_02l1, R.id.tvl1q8naohT1_02l1, R.id.tvl1q8h2oT1_02l1, R.id.tvl1q8hclT1_02l1, R.id.tvl1q85T1_02l1};
		public String[] l1q8Str;
		public TextView[] l1q8AnsTxtVw = new TextView[l1q8AnsTxtVwId.length];
		public TextView[] l1q8OptionTxtVw = new TextView[l1q8OptionTxtVwId.length];
		public String[] texts;
		public String[] anstexts;
		
		/**
		 * These arrays start null and have no length until assigned elsewhere, so indexing them
		 * first throws.
		 */
		public int[] tapped;
		public int[] clickedBef;
		public int[] dropped;
		public String myColorRedL1, myColorGreenL1;
		public int quesClicked;
		public int counter;
		
		public boolean checkA, checkB, checkC, checkD, checkE, firstplayed;
		public boolean[] checkAarr ,checkBarr, checkCarr, checkDarr;

		public boolean l2q1val, l2q2val, l2q3val, l2q4val,  l2q5val;
		
		public LayoutInflater inflator;
		public RelativeLayout rootContainer;
		
		
		// Level 1 layout
		public TextView tvlevel1popupT1_02l1,tvlevel1q2popupT1_02l1,tvlevel1q3popupT1_02l1,tvlevel1q4popupT1_02l1,tvlevel1q5popupT1_02l1,tvlevel1q6popupT1_02l1,tvlevel1q7popupT1_02l1,tvlevel1q8popupT1_02l1,  tvl1eq5popupT1_02l1, tvl1eq6popupT1_02l1, tvl1eq4popupT1_02l1, tvl1eq3popupT1_02l1, tvl1eq2popupT1_02l1, tvl1eq1popupT1_02l1,tvl1eq7popupT1_02l1,  tvl1eq8popupT1_02l1,tvquestionpopup5T1_02l1;
		public RelativeLayout relcirclehome1T1_02L1, submitl1eq1Rel, submitl1eq2Rel, submitl1eq3Rel, submitl1eq4Rel, submitl1eq5Rel, submitl1eq6Rel, submitl1eq7Rel, submitl1eq8Rel, circlel1q1Rel, circlel1q2Rel, circlel1q3Rel, circlel1q4Rel, circlel1q5Rel, circlel1q6Rel,circlel1q7Rel, circlel1q8Rel;
		public TextView level1eq1TxtVw, level1eq2TxtVw, level1eq3TxtVw, level1eq4TxtVw, level1eq5TxtVw, level1eq6TxtVw, level1eq7TxtVw,level1eq8TxtVw,  ansPopUpTxtVw, ansPopUpl1q2TxtVw, ansPopUpl1q3TxtVw, ansPopUpl1q4TxtVw, ansPopUpl1q5TxtVw, ansPopUpl1q6TxtVw,ansPopUpl1q7TxtVw,  ansPopUpl1q8TxtVw;

		/**
		 * Starts as an empty string rather than null, so string methods on it work before any
		 * assignment.
		 */
		public String val = "";

}
