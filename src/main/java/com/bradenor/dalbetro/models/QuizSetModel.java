/*
 * Holds a quiz set's id, name, description, question count and status. The second setter group
 * writes the same fields: setQuizSetId the id, setSetName the name, setQuizSyllabusPath the
 * description and setDuration the question count. So setDuration(30) makes getQuestionCount return
 * 30.
 */
package com.bradenor.dalbetro.models;

public class QuizSetModel {
	
	public int id;
	public String name;
	public String description;
	public int questionCount;
	
	public QuizSetModel() {
		id = 0;
		name = "";
		description = "";
		questionCount = 0;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setUnusedFlag(int attempted) {

	}

	public String getDescription() {
		return description;
	}

	/**
	 * The constructor does not set status, so it starts at zero.
	 */
	public int status;

	public void setQuizSetId(int value) {
		this.id = value;
	}

	public void setSetName(String value) {
		this.name = value;
	}

	public void setQuizSyllabusPath(String value) {
		this.description = value;
	}

	public void setDuration(int value) {
		this.questionCount = value;
	}

	public void setStatus(int value) {
		this.status = value;
	}
}
