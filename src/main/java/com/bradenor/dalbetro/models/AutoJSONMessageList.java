/*
 * Holds a title, a body and an id array. getLabel returns body and getMessage returns title.
 */
package com.bradenor.dalbetro.models;

public class AutoJSONMessageList {
	
	public String title;
	public String body;
	/**
	 * ids stays null until setIds is called.
	 */
	public int[] ids;
	
	public AutoJSONMessageList(){
		 title="";
		 body="";
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setPlaceholder(int placeholder) {
	}
	public void setBody(String body) {
		this.body = body;
	}
	public String getBody() {
		return body;
	}
	public void setIds(int[] ids) {
		this.ids = ids;
	}
	public int[] getIds() {
		return ids;
	}


	public String getLabel() {
		return body;
	}

	public String getMessage() {
		return title;
	}
}
