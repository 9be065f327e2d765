/*
 * Holds a paper id and title; with no constructor, the id starts at zero and the title starts
 * null.
 */
package com.bradenor.dalbetro.models;

public class SamplePaperModel {
	
	public int paperId;
	public String title;

	public int getPaperId() {
		return paperId;
	}

	public void setPaperId(int paperId) {
		this.paperId = paperId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

}
