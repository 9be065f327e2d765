/*
 * Holds a quiz attempt: quiz id, answer strings, score, total marks, duration and topic id. Many
 * accessors share fields. The question-id pair uses quizId, and the selected-option and answer-id
 * array setters use answers. The attempted-answer, answer-id, selected-option-id and save-type
 * accessors use totalMarks, and both status pairs use score.
 */
package com.bradenor.dalbetro.models;

public class QuizAttemptedModel {
	
	public int quizId;
	public String[] answers;
	public int score;
	public int totalMarks;
	public int duration;
	
	public int getTotalMarks() {
		return totalMarks;
	}

	public void setTotalMarks(int totalMarks) {
		this.totalMarks = totalMarks;
	}

	/**
	 * answers stays null until one of its setters runs.
	 */
	public QuizAttemptedModel() {
		quizId = 0;
		score = 0;
		totalMarks=0;
		duration = 0;
	}

	public void setAnswers(String[] answers) {
		this.answers = answers;
	}

	public void setQuizId(int quizId) {
		this.quizId = quizId;
	}

	public String[] getAnswers() {
		return answers;
	}

	public int getQuizId() {
		return quizId;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getScore() {
		return score;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}

	public int topicId;

	public int getQuestionId() {
		return quizId;
	}

	public void setQuestionId(int value) {
		this.quizId = value;
	}

	public String[] getSelectedOptionIds() {
		return answers;
	}

	public void setSelectedOptionIds(String[] value) {
		this.answers = value;
	}

	public void setAnswerIds(String[] value) {
		this.answers = value;
	}

	public int getAttemptedAnswerId() {
		return totalMarks;
	}

	public void setAttemptedAnswerId(int value) {
		this.totalMarks = value;
	}

	public int getAnswerId() {
		return totalMarks;
	}

	public int getSelectedOptionId() {
		return totalMarks;
	}

	/**
	 * Writes totalMarks, so setTotalMarks(10) followed by setSaveType(2) makes getTotalMarks
	 * return 2.
	 */
	public void setSaveType(int value) {
		this.totalMarks = value;
	}

	public int getStatus() {
		return score;
	}

	/**
	 * Writes score, so setScore(8) followed by setStatus(1) makes getScore return 1.
	 */
	public void setStatus(int value) {
		this.score = value;
	}

	public int getAttemptStatus() {
		return score;
	}

	public void setAttemptStatus(int value) {
		this.score = value;
	}

	public int getTopicId() {
		return topicId;
	}

	public void setTopicId(int value) {
		this.topicId = value;
	}
}
