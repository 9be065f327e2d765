/*
 * Holds a named entry with a timestamp, written and read through its accessor methods.
 */
package app.assessment.model;

public class ProgressItem {
	public String name;
	public long timestamp;

	public long getTimestamp() {
		return timestamp;
	}

	public void setCount(int count) {
	}

	public void setTimestamp(long time) {
		this.timestamp = time;
	}

	public void setName(String name) {
		this.name = name;
	}
}
