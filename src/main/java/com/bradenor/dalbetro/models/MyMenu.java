/*
 * Bundles an id, title, subtitle and Intent fixed by the constructor. There are no setters, though
 * all four fields are public and can be reassigned.
 */
package com.bradenor.dalbetro.models;

import android.content.Intent;

public class MyMenu {

	public Intent intent;
	public int id;
	public String title, subtitle;

	public MyMenu(int id, String title, String subtitle, Intent intent) {
		this.id = id;
		this.title = title;
		this.subtitle = subtitle;
		this.intent = intent;
	}

	public String getTitle() {
		return title;
	}

	public int getId() {
		return id;
	}

	public Intent getIntent() {
		return intent;
	}

	public String getSubtitle() {
		return subtitle;
	}
}
