package com.bradenor.dalbetro.db.bean;

import java.io.Serializable;

/**
 * A row of the lesson table. The readers of the app name some columns twice (id and lessonId,
 * lessonNum, lessonNumber, number and position, title, name and lessonName, icon, iconName and
 * lessonCode); LessonDataSource fills every name.
 */
public class Lesson implements Serializable {
    public int id;
    public int lessonId;
    public int subjectId;
    public int lessonNum;
    public int lessonNumber;
    public int number;
    public int position;
    public String title;
    public String name;
    public String lessonName;
    public int complete;
    /** The active column. */
    public int completed;
    public String icon;
    public String iconName;
    public String lessonCode;
    public int lessonOrder;
    public int grade;
    /** Percent of the lesson visited, set by the lesson lists. */
    public int progress;
    public String resultText;
    public String teacherName;
    public String userName;

    public int getId() {
        return id;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getName() {
        return name;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    /** Copies each column into its other names. */
    public Lesson fillAliases() {
        id = lessonId;
        lessonNumber = number = position = lessonNum;
        name = lessonName = title;
        iconName = lessonCode = icon;
        return this;
    }
}
