package com.bradenor.dalbetro.models;

/**
 * title starts empty and price starts at 0. lessonId keeps Java's default of 0.
 */
public class PurchasingLessonData {
	
	public String title;
	public int price;
	public int lessonId;
	
	public PurchasingLessonData() {
		title = "";
		price = 0;
	}

	public int getLessonId() {
		return lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPurchasedNoop(boolean isPurchased) {

	}

	public String getTitle() {
		return title;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getPrice() {
		return price;
	}

}
