package com.bradenor.dalbetro.db.bean;

import java.io.Serializable;

/**
 * A row of the topic table: topicId (also id), chapterId (the lesson id), sortOrder (the topic
 * number, also topicNum), topicName, duration (complete) and description (keywords).
 */
public class Topic implements Serializable {
    public int topicId;
    public int id;
    public int chapterId;
    public int sortOrder;
    public int topicNum;
    public String topicName;
    public int duration;
    public String description;

    public int getId() {
        return id;
    }
}
