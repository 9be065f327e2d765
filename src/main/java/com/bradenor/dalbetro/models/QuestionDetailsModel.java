/*
 * Holds a question's id, text, explanation, options and right answers. getQuestion and setQuestion
 * use text, and getSolution and setSolution use explanation, so the two names for each always
 * agree. Unlike AttemptedQuestionDetailsModel, it is not Serializable.
 */
package com.bradenor.dalbetro.models;

import java.util.ArrayList;

public class QuestionDetailsModel {
	
	public int id;
	public String text;
	public String explanation;
	public ArrayList<OptionsModel> options;
	public ArrayList<RightAnswerModel> rightAnswers;
	
	/**
	 * Both lists start empty rather than null, so callers can add to them at once. setOptions and
	 * setRightAnswers replace the list references.
	 */
	public QuestionDetailsModel() {
		id = 0;
		text="";
		explanation = "";
		options = new ArrayList<OptionsModel>();
		rightAnswers = new ArrayList<RightAnswerModel>();
	}

	public ArrayList<OptionsModel> getOptions() {
		return options;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public void setText(String text) {
		this.text = text;
	}

	public void setOptions(ArrayList<OptionsModel> options) {
		this.options = options;
	}

	public String getText() {
		return text;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public void setRightAnswers(ArrayList<RightAnswerModel> rightAnswers) {
		this.rightAnswers = rightAnswers;
	}

	public int getId() {
		return id;
	}

	public String getExplanation() {
		return explanation;
	}

	public ArrayList<RightAnswerModel> getRightAnswers() {
		return rightAnswers;
	}


	public String getQuestion() {
		return text;
	}

	public void setQuestion(String value) {
		this.text = value;
	}

	public String getSolution() {
		return explanation;
	}

	public void setSolution(String value) {
		this.explanation = value;
	}
}
