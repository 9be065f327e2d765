/*
 * Reads the per-question review scores and answer counts that QuizModeSwitcher copied into
 * ResourceUtil and grades them. It writes the grades to the topic's pending attempts and to
 * preferences, and uses them to choose the next quiz plan, which replaces quizState.quizs before
 * the exit dialog opens.
 */
package app.quiz.assessment;

import com.bradenor.dalbetro.interaction.common.components.Quizs;
import android.view.View;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Scores the answers of the current level, stores them and opens the exit dialog.
 */
public class SubmitAnswerClickListener implements View.OnClickListener {
	public final PostTestFragment quizState;

	public SubmitAnswerClickListener(PostTestFragment quizState) {
		this.quizState = quizState;
	}

	@Override
	public void onClick(View v) {
		int[] totalPoints = { 0, 0 };
		int[] totalAttempts = { 0, 0 };
		String trace = "currQNo--:" + ResourceUtil.reviewScores.length + " " + quizState.currentIndex;
		
		// Each question index i fills slot i of the two-slot arrays: a score equal to the answer
		// count earns 1 point and attempt 1, a negative score 0 points and attempt -1, anything
		// else 0 and 0; e.g. scores [3, 1] with counts [3, 2] give points [1, 0].
		for (int i = 0; i < ResourceUtil.reviewScores.length; i++) {
			trace += "scorechecking--:" + ResourceUtil.reviewScores[i] + "  " + ResourceUtil.answerCounts[i];
			if (ResourceUtil.reviewScores[i] == ResourceUtil.answerCounts[i]) {
				totalAttempts[i] = 1;
				totalPoints[i] = 1;
			 }else {
				if (ResourceUtil.reviewScores[i] < 0) {
					totalAttempts[i] = -1;
					totalPoints[i] = 0;
				} else {
					totalAttempts[i] = 0;
					totalPoints[i] = 0;
				}
			 }
		}
		Map <Integer, ArrayList<ArrayList<Integer>> > aMap = quizState.pendingAttempts;
			// The topic must have an entry, and levels are 1-based, so level 1 uses the first
			// list.
			ArrayList <ArrayList<Integer> >levels = aMap.get(quizState.topicId);
			ArrayList <Integer>attempts = levels.get(quizState.level - 1);
			// A non-empty list is expected to hold both slots, which are overwritten; an empty one
			// gets both appended.
			if(attempts.size()>0)
			{
				attempts.set(0, totalPoints[0]);	
				attempts.set(1, totalPoints[1]);
			}
			else{
							
				attempts.add(0, totalPoints[0]);
				attempts.add(1, totalPoints[1]);
			}
				Set<Map.Entry<Integer, ArrayList<ArrayList<Integer>>>> set1 = aMap.entrySet();
				Iterator<Map.Entry<Integer, ArrayList<ArrayList<Integer>>>> iterator = set1.iterator();
				
		        	String str = "";
		            // Only builds colon-joined values per level into the trace text.
		            while(iterator.hasNext()) {
		               int level = 1;
		               Map.Entry<Integer, ArrayList<ArrayList<Integer>>> me = iterator.next();
		               ArrayList<ArrayList<Integer>> licc = me.getValue();
		               for(ArrayList<Integer> vil:licc){
		            	   Iterator<Integer> it=vil.iterator();
		            	   str = "";
		            	   while(it.hasNext()){
		            		   str = str +it.next()+":";
		            	   }
		        		   
		        		   trace += "str____:"+str+ " level"+level+" TOPICID:"+quizState.topicId;
		        		   level++;
		               }
		            }
			
		trace += "totalAttempts:"+totalAttempts[0]+"totalAttempts:"+totalAttempts[1];
		quizState.prefs = Prefs.getInstance(quizState.getActivity());
		quizState.prefs.savePtLevels(totalAttempts, quizState.level);
		int[] tmpArr1 = quizState.prefs.getPtLevels(quizState.level);
		trace+= "1:"+tmpArr1[0]+" currLevel:"+quizState.level+"2:"+tmpArr1[1]+" currLevel:"+quizState.level+"totalPoints[0]:"+totalPoints[0]+" totalPoints[1]:"+totalPoints[1];
		// The sum of points, 0 to 2, and the current level go to nextDecider.parseXML, whose
		// result goes with the ticker and 1 to distributor.setParam.
		Quizs nextPlan = quizState.distributor.setParam(quizState.nextDecider.parseXML(quizState.distributor.getCurrentLevel(), (totalPoints[0]+totalPoints[1])), quizState.ticker, 1);
		quizState.quizs = nextPlan;
		quizState.showExitDialog(1);
		
		
	}
}
