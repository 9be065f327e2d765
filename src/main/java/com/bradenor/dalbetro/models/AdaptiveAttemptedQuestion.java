/*
 * Holds one question of an adaptive attempt together with the learner's answers, a map of option
 * labels keyed by integer, the option ids and an answered flag. Setters store the given references
 * and getters return them, so callers share the same lists and map.
 */
package com.bradenor.dalbetro.models;

import app.assessment.quiz.QuestionData;

import java.util.ArrayList;
import java.util.HashMap;

public class AdaptiveAttemptedQuestion {

	public QuestionData question;
	public ArrayList<String> answers;
	public HashMap<Integer,String> optionLabels;
	public ArrayList<Integer> optionIds;
	public boolean answered;
	
	public ArrayList<String> getAnswers() {
		return answers;
	}
	public void setQuestion(QuestionData question) {
		this.question=question;
	}
	public void setAnswers(ArrayList<String> answers) {
		this.answers = answers;
	}
	public void setOptionLabels(HashMap<Integer,String> optionLabels) {
		this.optionLabels = optionLabels;
	}
	public void setAnswered(boolean answered) {
		this.answered = answered;
	}
	public QuestionData getQuestion() {
		return question;
	}
	/**
	 * The parameter is named questionIds, but it is stored as optionIds.
	 */
	public void setOptionIds(ArrayList<Integer> questionIds) {
		this.optionIds = questionIds;
	}
	public ArrayList<Integer> getOptionIds() {
		return optionIds;
	}
	public HashMap<Integer,String> getOptionLabels() {
		return optionLabels;
	}
	public boolean isAnswered() {
		return answered;
	}
	
	
}
