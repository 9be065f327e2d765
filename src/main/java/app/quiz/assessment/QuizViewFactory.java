/*
 * Contract that the option adapters call back into. computeScore returns a new score for an option
 * from its previous score, recordAnswer records a choice, and each create method builds one row
 * view for the given index. TextOptionAdapter calls recordAnswer before computeScore.
 */
package app.quiz.assessment;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

public interface QuizViewFactory {
	int computeScore(int questionIndex, int optionIndex, int score);
	void recordAnswer(int questionIndex, int optionIndex);
	
	View createHtmlOptionView(HtmlOptionAdapter adapter, LayoutInflater inflater,
			int itemIndex, ArrayList<String> items,
			ArrayList<Integer> correctIndexes, ArrayList<String> textArray,
			ArrayList<Integer> extraIds);
	
	View createTextOptionView(LayoutInflater inflater, ArrayList<String> items,
			int itemIndex, ArrayList<Integer> correctIndexes,
			ArrayList<String> textArray, ArrayList<Integer> extraIds);
	
	View createChoiceOptionView(ChoiceOptionAdapter adapter,
			LayoutInflater inflater, int itemIndex,
			ArrayList<String> randomizedOptionIds,
			ArrayList<Integer> correctPosition,
			ArrayList<String> textArray, ArrayList<Integer> extraIds);
}
