/*
 * Summary of one attempted quiz set: its question list, correct, right, wrong and skipped counts,
 * total questions, duration, quiz id, name, date, attempted set id and syllabus path. A second
 * group of accessors works on the same fields under other names. setQuizSetId and getQuizSetId use
 * quizId, setSetName writes quizName, setTimeSpent writes duration and setTotalAttempted writes
 * totalQuestions. setTotalCorrect, setTotalIncorrect and setTotalSkipped write rightCount,
 * wrongCount and skippedCount.
 */
package com.bradenor.dalbetro.models;

import java.util.ArrayList;

public class AttemptedQuizSetModel {

	public ArrayList<AttemptedQuestionDetailsModel> questions;
	public int correctCount;
	public int rightCount;
	public int wrongCount;
	public int skippedCount;
	public int totalQuestions;
	public int duration;
	public int quizId;
	public String quizName;
	public String date;

	/**
	 * questions is left null, so getQuestions returns null until setQuestions is called. duration,
	 * quizId and attemptedSetId start at zero by default.
	 */
	public AttemptedQuizSetModel() {
		correctCount = 0;
		rightCount = 0;
		wrongCount = 0;
		skippedCount = 0;
		totalQuestions = 0;
		quizName = "";
		date = "";
	}

	public ArrayList<AttemptedQuestionDetailsModel> getQuestions() {
		return questions;
	}

	public void setCorrectCount(int correctCount) {
		this.correctCount = correctCount;
	}

	public void setQuizName(String quizName) {
		this.quizName = quizName;
	}

	public void setQuestions(
			ArrayList<AttemptedQuestionDetailsModel> questions) {
		this.questions = questions;
	}

	public int getCorrectCount() {
		return correctCount;
	}

	public void setDurationHint(int duration){
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getQuizName() {
		return quizName;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getDate() {
		return date;
	}

	public void setSkippedCount(int skippedCount) {
		this.skippedCount = skippedCount;
	}

	public int getDuration() {
		return duration;
	}

	public void setTotalQuestions(int totalQuestions) {
		this.totalQuestions = totalQuestions;
	}

	public int getSkippedCount() {
		return skippedCount;
	}

	public void setRightCount(int rightCount) {
		this.rightCount = rightCount;
	}

	public int getTotalQuestions() {
		return totalQuestions;
	}

	public void setWrongCount(int wrongCount) {
		this.wrongCount = wrongCount;
	}

	public int getRightCount() {
		return rightCount;
	}

	public void setQuizId(int quizId) {
		this.quizId = quizId;
	}

	public int getWrongCount() {
		return wrongCount;
	}

	public int getQuizId() {
		return quizId;
	}

	public int attemptedSetId;
	public String quizSyllabusPath = "";

	public int getQuizSetId() {
		return quizId;
	}

	public void setQuizSetId(int value) {
		this.quizId = value;
	}

	public void setAttemptedSetId(int value) {
		this.attemptedSetId = value;
	}

	public void setQuizSyllabusPath(String value) {
		this.quizSyllabusPath = value;
	}

	public void setSetName(String value) {
		this.quizName = value;
	}

	public void setTimeSpent(int value) {
		this.duration = value;
	}

	public void setTotalAttempted(int value) {
		this.totalQuestions = value;
	}

	/**
	 * Writes rightCount, not correctCount. The two counts are separate fields, so
	 * setTotalCorrect(7) leaves getCorrectCount unchanged.
	 */
	public void setTotalCorrect(int value) {
		this.rightCount = value;
	}

	public void setTotalIncorrect(int value) {
		this.wrongCount = value;
	}

	public void setTotalSkipped(int value) {
		this.skippedCount = value;
	}
}
