/*
 * Holds a list of question ids as strings, which is null until setQuestionIds is called.
 */
package com.bradenor.dalbetro.models;

import java.util.ArrayList;

public class QuestionIdwithLevel {

	public ArrayList<String> questionIds;

	public ArrayList<String> getQuestionIds() {
		return questionIds;
	}

	public void setLevelNoop(int level) {

	}

	public void setQuestionIds(ArrayList<String> questionIds) {
		this.questionIds = questionIds;
	}
	
}
