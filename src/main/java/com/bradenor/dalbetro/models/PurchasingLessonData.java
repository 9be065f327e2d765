/*
 * Holds a lesson's title, price, id and a selected flag. getLessonName returns the title, and
 * getLessonNumber derives a number from the id.
 */
package com.bradenor.dalbetro.models;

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

	public boolean selected;

	public String getLessonName() {
		return title;
	}

	/** The lesson's number within its subject: a lesson id is grade * 1000 + subject * 100 + number. */
	public int getLessonNumber() {
		// Keeps the last two decimal digits: 1234 gives 34. A negative id keeps its sign, so -1234
		// gives -34.
		return lessonId % 100;
	}

	public void setSelected(boolean value) {
		this.selected = value;
	}
}
