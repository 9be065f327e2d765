/*
 * Serializable option with an integer id and text, starting at 0 and empty. getOptionId and
 * setOptionId use id. getOptionText, setOption and setAnswer all use text, so setAnswer overwrites
 * the option text.
 */
package com.bradenor.dalbetro.models;

import java.io.Serializable;

public class OptionsModel implements Serializable {
	
	public int id;
	public String text;
	
	public OptionsModel() {
		id = 0;
		text ="";
	}

	public String getText() {
		return text;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getId() {
		return id;
	}


	public int getOptionId() {
		return id;
	}

	public void setOptionId(int value) {
		this.id = value;
	}

	public String getOptionText() {
		return text;
	}

	public void setOption(String value) {
		this.text = value;
	}

	public void setAnswer(String value) {
		this.text = value;
	}
}
