/*
 * Holds a title, description, section id and question count; strings start empty and numbers at
 * zero. The setItem setters write these same fields. setItemName writes the title,
 * setItemDescription the description, setItemStatus the section id and setItemImage the question
 * count. So setItemImage(5) makes getQuestionCount return 5.
 */
package com.bradenor.dalbetro.models;

public class Model_TestPrepData {
	
	public String title;
	public String description;
	public int sectionId;
	public int questionCount;
	
	public Model_TestPrepData() {
		title= "";
		description = "";
		sectionId = 0;
		questionCount = 0;
	}

	public String getTitle() {
		return title;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public int getSectionId() {
		return sectionId;
	}


	public void setItemName(String value) {
		this.title = value;
	}

	public void setItemDescription(String value) {
		this.description = value;
	}

	public void setItemStatus(int value) {
		this.sectionId = value;
	}

	public void setItemImage(int value) {
		this.questionCount = value;
	}
}
