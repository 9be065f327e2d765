package com.bradenor.dalbetro.models;

/**
 * answers stays null until set. score and totalMarks are stored independently, and nothing checks
 * score <= totalMarks.
 */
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
	
	

}
