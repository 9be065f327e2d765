/*
 * Groups Model_TestPrepData items under a heading and subtitle. setSubject writes heading, and
 * setSubjectDescription writes subtitle.
 */
package com.bradenor.dalbetro.models;

import java.util.ArrayList;

public class Model_TestPrepHeader {
	
	public String heading;
	public String subtitle;
	public ArrayList<Model_TestPrepData> items;
	
	public Model_TestPrepHeader() {
		heading = "";
		subtitle = "";
		// items starts as an empty list, so getItems returns a list even before setItems runs.
		// setItems replaces the reference rather than copying the list.
		items = new ArrayList<Model_TestPrepData>();
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public void setItems(ArrayList<Model_TestPrepData> items) {
		this.items = items;
	}
	public String getHeading() {
		return heading;
	}
	public void setHeading(String heading) {
		this.heading = heading;
	}
	public ArrayList<Model_TestPrepData> getItems() {
		return items;
	}


	public void setSubject(String value) {
		this.heading = value;
	}

	public void setSubjectDescription(String value) {
		this.subtitle = value;
	}
}
