/*
 * Gson TypeToken subclass whose getType() gives List<ChatMessage>, used by ChatHistoryTask to
 * deserialize.
 */
package app.listeners;

import com.google.gson.reflect.TypeToken;
import com.bradenor.dalbetro.models.ChatMessage;

import java.util.List;

public class ChatMessageListType2 extends TypeToken<List<ChatMessage>> {
    public ChatMessageListType2(ChatHistoryTask owner) {
        super();
    }
}
