/*
 * Gson model of an order reply that maps the JSON keys id and amount. amount is a boxed Float, so
 * it stays null when the key is missing.
 */
package com.bradenor.dalbetro.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderResponse {
	@SerializedName("id")
	@Expose
	public String id;
	
	@SerializedName("amount")
	@Expose
	public Float amount;

	public Float getAmount() {
		return amount;
	}

	public String getId() {
		return id;
	}
	
}
