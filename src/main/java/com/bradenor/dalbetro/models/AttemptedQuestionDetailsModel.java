/*
 * Serializable record of one attempted question: id, text, explanation, option and right-answer
 * lists, chosen choices, marks, time taken, attempt count, attempted answer id, status and topic
 * id. Several accessor pairs reach one field under two names, so either name reads or overwrites
 * the same value. getQuestion/setQuestion use questionText, getSolution/setSolution use
 * explanation, and getSelectedOptionIds/setSelectedOptionIds use choices. setAnswerId matches
 * setAttemptedAnswerId, and setAttemptStatus matches setStatus.
 */
package com.bradenor.dalbetro.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serialization also needs every stored list element to be serializable; OptionsModel and
 * RightAnswerModel both implement Serializable.
 */
public class AttemptedQuestionDetailsModel implements Serializable {

	public int questionId;
	public String[] choices;
	public String questionText;
	public String explanation;
	public ArrayList<OptionsModel> options;
	public ArrayList<RightAnswerModel> rightAnswers;
	public int totalMarks;
	public int timeTaken;
	public int attemptCount;
	
	public int getTotalMarks() {
		return totalMarks;
	}

	public void setTotalMarks(int totalMarks) {
		this.totalMarks = totalMarks;
	}

	/**
	 * Strings start empty and both lists start as empty lists. choices stays null until set, so
	 * getChoices and getSelectedOptionIds can return null.
	 */
	public AttemptedQuestionDetailsModel() {
		questionId = 0;
		totalMarks=0;
		timeTaken=0;
		attemptCount=0;
		questionText = "";
		explanation = "";
		options = new ArrayList<OptionsModel>();
		rightAnswers = new ArrayList<RightAnswerModel>();
	}
	
	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	public void setOptions(ArrayList<OptionsModel> options) {
		this.options = options;
	}

	public void setChoices(String[] choices) {
		this.choices = choices;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public void setRightAnswers(ArrayList<RightAnswerModel> rightAnswers) {
		this.rightAnswers = rightAnswers;
	}

	public String[] getChoices() {
		return choices;
	}

	public int getQuestionId() {
		return questionId;
	}

	public void setTimeTaken(int setTimeTaken){
		this.timeTaken=setTimeTaken;
	}
	public ArrayList<OptionsModel> getOptions() {
		return options;
	}

	public void setAttemptCount(int attemptcount){
		this.attemptCount=attemptcount;
	}
	public String getQuestionText() {
		return questionText;
	}

	public int getTimeTaken(){
		return timeTaken;
	}

	public String getExplanation() {
		return explanation;
	}

	public ArrayList<RightAnswerModel> getRightAnswers() {
		return rightAnswers;
	}
	public int getAttemptCount(){
		return attemptCount;
	}

	/**
	 * The constructor does not set these three, so they start at zero.
	 */
	public int attemptedAnswerId;
	public int status;
	public int topicId;

	public String getQuestion() {
		return questionText;
	}

	public void setQuestion(String value) {
		this.questionText = value;
	}

	public String getSolution() {
		return explanation;
	}

	public void setSolution(String value) {
		this.explanation = value;
	}

	public String[] getSelectedOptionIds() {
		return choices;
	}

	public void setSelectedOptionIds(String[] value) {
		this.choices = value;
	}

	public int getAttemptedAnswerId() {
		return attemptedAnswerId;
	}

	public void setAttemptedAnswerId(int value) {
		this.attemptedAnswerId = value;
	}

	public void setAnswerId(int value) {
		this.attemptedAnswerId = value;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int value) {
		this.status = value;
	}

	public void setAttemptStatus(int value) {
		this.status = value;
	}

	public int getTopicId() {
		return topicId;
	}

	public void setTopicId(int value) {
		this.topicId = value;
	}
}
