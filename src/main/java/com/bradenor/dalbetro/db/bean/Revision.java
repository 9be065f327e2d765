package com.bradenor.dalbetro.db.bean;

import java.io.Serializable;

/**
 * A revision card (revision_item): description is the word, revisionId the lesson, title the
 * definition, subtitle the image and author the JSON array of linked screens.
 */
public class Revision implements Serializable {
    private int revisionId;
    private String label;
    private String note;
    private String title;
    private String subtitle;
    private String description;
    private String author;

    public int getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(int revisionId) {
        this.revisionId = revisionId;
    }

    /** The lesson of the card (the lesson column is read as revisionId). */
    public int getLessonId() {
        return revisionId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
