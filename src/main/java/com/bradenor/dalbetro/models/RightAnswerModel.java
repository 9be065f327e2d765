/*
 * Serializable right answer with an integer id and answer text. setId, setAnswerId and
 * setCorrectOptionId all write answerId, and getAnswerId, getOptionId and getCorrectOptionId all
 * read it. answer starts empty.
 */
package com.bradenor.dalbetro.models;

import java.io.Serializable;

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

	public String answer = "";

	public void setId(int value) {
		this.answerId = value;
	}

	public int getOptionId() {
		return answerId;
	}

	public int getCorrectOptionId() {
		return answerId;
	}

	public void setCorrectOptionId(int value) {
		this.answerId = value;
	}

	public void setAnswer(String value) {
		this.answer = value;
	}
}
