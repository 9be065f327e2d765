/*
 * Holds one order: id, product name, addresses, status, payment id, currency, total, tax, date,
 * item and tag lists, and cancelable and refundable flags. With no constructor, strings and lists
 * start null and both flags start false until set.
 */
package com.bradenor.dalbetro.models;

import java.util.ArrayList;

public class Order {
	
	public String orderId;
	public String productName;
	public String shippingAddress;
	public String billingAddress;
	public String status;
	public String paymentId;
	public String currency;
	/**
	 * total and tax are plain strings, so nothing here parses, adds or formats them, and currency
	 * is kept apart from both.
	 */
	public String total;
	public String tax;
	public String date;
	public ArrayList<String> items;
	public ArrayList<String> tags;
	public boolean cancelable;
	public boolean refundable;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPlaceholder(String productCost) {

	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getItems.
	 */
	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

	public void setRefundable(boolean refundable) {
		this.refundable = refundable;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * The tags list is likewise kept by reference, as given.
	 */
	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public boolean isRefundable() {
		return refundable;
	}

	/**
	 * cancelable and refundable are independent; nothing here ties them to status.
	 */
	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public ArrayList<String> getItems() {
		return items;
	}
	public ArrayList<String> getTags() {
		return tags;
	}
	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}
	public String getPaymentId() {
		return paymentId;
	}
	public void setShippingAddress(String shippingAddress) {
		this.shippingAddress = shippingAddress;
	}
	public String getShippingAddress() {
		return shippingAddress;
	}
	public void setBillingAddress(String billingAddress) {
		this.billingAddress = billingAddress;
	}
	public String getBillingAddress() {
		return billingAddress;
	}
	
	
}
