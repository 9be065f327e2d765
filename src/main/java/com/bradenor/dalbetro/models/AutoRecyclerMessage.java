/*
 * Holds a title, subtitle, two string arrays, an id array, a flag and a count. setOptionCount,
 * setOptionIds, setOptionLabels, setOptionTags, setShowHeader and setMessage write count, ids,
 * items, names, flag and title respectively. Those are the same fields the plain setters write, so
 * whichever call runs last wins.
 */
package com.bradenor.dalbetro.models;

public class AutoRecyclerMessage {
	
	public String title;
	public String subtitle;
	public String[] items;
	public boolean flag;
	
	/**
	 * Same type as String[]; the brackets just follow the name.
	 */
	public String names[];
	public int[] ids;
	public int count;
	
	/**
	 * The three arrays are not initialised here and stay null until set.
	 */
	public AutoRecyclerMessage() {
		title = "";
		subtitle = "";
		flag = false;
		count = 0;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setIds(int[] ids) {
		this.ids = ids;
	}

	public void setNames(String[] names) {
		this.names = names;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setItems(String[] items) {
		this.items = items;
	}

	public int[] getIds() {
		return ids;
	}

	public String[] getNames() {
		return names;
	}

	public String[] getItems() {
		return items;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public boolean isFlag() {
		return flag;
	}


	public void setOptionCount(int value) {
		this.count = value;
	}

	public void setOptionIds(int[] value) {
		this.ids = value;
	}

	public void setOptionLabels(String[] value) {
		this.items = value;
	}

	public void setOptionTags(String[] value) {
		this.names = value;
	}

	public void setShowHeader(boolean value) {
		this.flag = value;
	}

	public void setMessage(String value) {
		this.title = value;
	}
}
