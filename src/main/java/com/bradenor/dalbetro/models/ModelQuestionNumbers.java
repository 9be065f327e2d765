/*
 * Holds an attempted count and a total, both starting at zero. setNumber also writes attempted,
 * and setStatus also writes total.
 */
package com.bradenor.dalbetro.models;

public class ModelQuestionNumbers {
	
	public int attempted;
	public int total;
	
	public ModelQuestionNumbers() {
		attempted = 0;
		total = 0;
	}

	public int getAttempted() {
		return attempted;
	}

	public void setAttempted(int attempted) {
		this.attempted = attempted;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}


	public void setNumber(int value) {
		this.attempted = value;
	}

	public void setStatus(int value) {
		this.total = value;
	}
}
