/*
 * Gson model of one chat message, mapping the JSON keys message_id, sender, receiver, message,
 * timestamp, conversation_id and isAdmin onto fields. The boxed types let a missing key stay null
 * instead of becoming 0 or false.
 */
package com.bradenor.dalbetro.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatMessage {
	@SerializedName("message_id")
	@Expose
	public Integer messageId;

	@SerializedName("sender")
	@Expose
	public Integer senderId;

	@SerializedName("receiver")
	@Expose
	public Integer receiverId;

	@SerializedName("message")
	@Expose
	public String message;

	@SerializedName("timestamp")
	@Expose
	public String timestamp;

	@SerializedName("conversation_id")
	@Expose
	public String conversationId;

	@SerializedName("isAdmin")
	@Expose
	public Boolean admin;

	public ChatMessage() {

	}

	/**
	 * The timestamp field is filled from timestampChat, and the timestamp and createdAt parameters
	 * are not stored.
	 */
	public ChatMessage(String timestamp, Integer messageId, Integer senderId, Integer receiverId, String message, String conversationId, Integer createdAt, Boolean isAdmin, String timestampChat) {
		this.messageId = messageId;
		this.timestamp = timestampChat;
		this.receiverId = receiverId;
		this.admin = isAdmin;
		this.message = message;
		this.conversationId = conversationId;
		this.senderId = senderId;
	}

	public String getConversationId() {
		return conversationId;
	}

	public void setAdmin(Boolean admin) {
		this.admin = admin;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Boolean getAdmin() {
		return admin;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getMessage() {
		return message;
	}

	public Integer getMessageId() {
		return messageId;
	}

	public Integer getReceiverId() {
		return receiverId;
	}

	public Integer getSenderId() {
		return senderId;
	}

	public String getTimestamp() {
		return timestamp;
	}
}
