package app.listeners;

import com.google.gson.reflect.TypeToken;
import com.bradenor.dalbetro.models.ChatMessage;

import java.util.List;

// Gson type token for a list of chat messages.
public class ChatMessageListType extends TypeToken<List<ChatMessage>> {

    /**
     * The task argument is unused; subclassing keeps List<ChatMessage> available to Gson at
     * runtime.
     */
    public ChatMessageListType(ChatLoadTask task) {
    }
}
