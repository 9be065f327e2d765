package com.bradenor.dalbetro.db.bean;

import java.io.Serializable;

/**
 * A row of a screen table (screen_7 … screen_10). ScreenDao reads the columns by position under
 * other setter names (sortOrder for topic_id, parentId for screen_num, screenUrl for screen_type,
 * visible for is_next_screen_same, screenName for title, keywordsEnabled for keywords); both names
 * set the same value. The title holds a screen's video code, and a video screen's file is its
 * video path.
 */
public class Screen implements Serializable {
    private int id;
    private int topicId;
    private int screenNum;
    private String screenType;
    private boolean nextScreenSame;
    private String title = "";
    private int keywords;
    private String screenFile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getScreenId() {
        return id;
    }

    public void setScreenId(int id) {
        this.id = id;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setSortOrder(int topicId) {
        this.topicId = topicId;
    }

    public int getScreenNum() {
        return screenNum;
    }

    public void setScreenNum(int screenNum) {
        this.screenNum = screenNum;
    }

    public void setParentId(int screenNum) {
        this.screenNum = screenNum;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public void setScreenUrl(String screenType) {
        this.screenType = screenType;
    }

    public boolean isNextScreenSame() {
        return nextScreenSame;
    }

    public void setNextScreenSame(boolean nextScreenSame) {
        this.nextScreenSame = nextScreenSame;
    }

    public void setVisible(boolean nextScreenSame) {
        this.nextScreenSame = nextScreenSame;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScreenName() {
        return title;
    }

    public void setScreenName(String title) {
        this.title = title;
    }

    public void setKeywords(int keywords) {
        this.keywords = keywords;
    }

    public void setKeywordsEnabled(int keywords) {
        this.keywords = keywords;
    }

    public boolean hasKeywords() {
        return keywords == 1;
    }

    /** Screens with keywords have their words spoken (the audio button is live). */
    public boolean isWms() {
        return keywords == 1;
    }

    public String getScreenFile() {
        return screenFile;
    }

    public void setScreenTitle(String screenFile) {
        this.screenFile = screenFile;
    }
}
