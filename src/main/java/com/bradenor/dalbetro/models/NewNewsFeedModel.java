/*
 * Holds one news item: id, priority, date, title, description, image URL and a typeCount. With no
 * constructor, the strings start null and the numbers start at zero until their setters run.
 */
package com.bradenor.dalbetro.models;

public class NewNewsFeedModel {
	
	public int newsId;
	public int priority;
	/**
	 * date is kept as a string; nothing here parses it or checks its format.
	 */
	public String date;
	public String title;
	public String description;
	public String imageUrl;

	public int getNewsId() {
		return newsId;
	}

	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDate() {
		return date;
	}

	public void setUnusedFlag(int viewType) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}


	/** The number of sections of the app's own feed (assets/newsFeed.json, NewsFeedActivity). */
	public int typeCount;

	/**
	 * typeCount has a setter but no getter here; only the public field exposes it.
	 */
	public void setTypeCount(int typeCount) {
		this.typeCount = typeCount;
	}
}
