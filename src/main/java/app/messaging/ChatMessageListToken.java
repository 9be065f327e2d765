package app.messaging;

import com.google.gson.reflect.TypeToken;
import com.bradenor.dalbetro.models.ChatMessage;

import java.util.List;

/**
 * Gson type token for a list of chat messages.
 */
public class ChatMessageListToken extends TypeToken<List<ChatMessage>> {
    /**
     * getType() reads the List<ChatMessage> supertype, so this subclass must keep its type
     * argument.
     */
    public ChatMessageListToken(ChatHistoryCallback callback) {}
}
