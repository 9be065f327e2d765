/*
 * JsonLessonDetails keeps the values exactly as given, with no copying or checks. Three pairs of
 * getters return the same field: getLessonNumber and getLessonNo, getName and getLessonName, and
 * getContents and getSubLessonIds, so either name gives the same value.
 */
package com.bradenor.dalbetro.models;

import java.util.ArrayList;

/**
 * A lesson of the lesson list JSON: its ids, name, icon and the ids of its sub-lessons (the lesson's
 * contents).
 */
public class JsonLessonDetails {
	public int lessonId;
	public int lessonNumber;
	public String name;
	public int grade;
	public int subject;
	public int position;
	public String iconName;
	public ArrayList<Integer> contents;

	public JsonLessonDetails(int lessonId, int lessonNumber, String name, int grade, int subject, int position,
			String iconName, ArrayList<Integer> contents) {
		this.lessonId = lessonId;
		this.lessonNumber = lessonNumber;
		this.name = name;
		this.grade = grade;
		this.subject = subject;
		this.position = position;
		this.iconName = iconName;
		this.contents = contents;
	}

	public int getLessonNumber() {
		return lessonNumber;
	}

	public int getLessonNo() {
		return lessonNumber;
	}

	public String getName() {
		return name;
	}

	public String getLessonName() {
		return name;
	}

	public String getIconName() {
		return iconName;
	}

	public ArrayList<Integer> getContents() {
		return contents;
	}

	/**
	 * Returns the stored list itself, so changes made through it also change this object; it is
	 * null if null was given.
	 */
	public ArrayList<Integer> getSubLessonIds() {
		return contents;
	}
}
