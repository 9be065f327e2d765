package com.bradenor.dalbetro.models;

/**
 * The lesson that an assessment belongs to: its topics, lesson id and number, subject and name.
 */
public class AssessmentDetails {

	public int[] topicIds;
	public int lessonId;
	public int lessonNum;
	public int subjectId;
	public String lessonName;

	public AssessmentDetails(int[] topicIds, int lessonId, int lessonNum, int subjectId, String lessonName) {
		this.topicIds = topicIds;
		this.lessonId = lessonId;
		this.lessonNum = lessonNum;
		this.subjectId = subjectId;
		this.lessonName = lessonName;
	}

	public int[] getTopicIds() {
		return topicIds;
	}

	public int getLessonId() {
		return lessonId;
	}

	public int getLessonNum() {
		return lessonNum;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public String getLessonName() {
		return lessonName;
	}
}
