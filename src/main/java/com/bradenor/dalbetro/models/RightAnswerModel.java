package com.bradenor.dalbetro.models;

import java.io.Serializable;

/**
 * Serializable so it can be stored in AttemptedQuestionDetailsModel. answerId starts at 0.
 */
public class RightAnswerModel implements Serializable {

	public int answerId;
	
	public RightAnswerModel() {
		answerId = 0;
	}

	public int getAnswerId() {
		return answerId;
	}

	public void setAnswerId(int answerId) {
		this.answerId = answerId;
	}

	public void setTextNoop(String text) {

	}
	
	

}
