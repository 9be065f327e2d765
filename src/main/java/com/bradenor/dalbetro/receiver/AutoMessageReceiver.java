/*
 * Handles a broadcast by saving the conversation id, user id and token it carries in public
 * fields, then requesting old chat messages with that token. ChatHistoryCallback receives this
 * receiver, so it can read those fields and call sendAutoMessage, which posts a message as sender
 * -1 into the saved conversation.
 */
package com.bradenor.dalbetro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.messaging.ChatHistoryCallback;
import app.messaging.NewMessageCallback;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bradenor.dalbetro.models.ChatMessage;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AutoMessageReceiver extends BroadcastReceiver {
    public int senderId = 0;
    public Context context;
    public String conversationId;
    public LocalBroadcastManager store;
    public String token = "";

    public AutoMessageReceiver() {
    }



    public final void sendAutoMessage(String message){
        OkHttpClient client = HTTPRequestGenerator.getInstance().getOkHttpClient();

        FormBody requestBody = new FormBody.Builder()
                .add("sender", "-1")
                .add("receiver", "" + senderId)
                .add("message", "" + message)
                .add("conversation_id", "" + conversationId)
                .add("isAdmin", true+"")
                .add("sender_name", "Auto-Generated")
                .build();

        // build request using requestBody
        Request request = new Request.Builder()
                .url("https://chat.example:5000/conversation/" + conversationId )
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "" + token)
                .addHeader("cache-control", "no-cache")
                .post(requestBody)
                .build();

        // send request to the server
        client.newCall(request).enqueue(new NewMessageCallback(this));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        // These fields must be set before any request goes out, because the callbacks and
        // sendAutoMessage read them later; senderId falls back to 0 when the extra is absent.
        conversationId = intent.getStringExtra("conversation_id");
        String senderName = intent.getStringExtra("sender_name");
        senderId = intent.getIntExtra("senderId", 0);
        store = LocalBroadcastManager.getInstance(context);
        token = intent.getStringExtra("token");

        String bearereToken = intent.getStringExtra("token");

        OkHttpClient client = HTTPRequestGenerator.getInstance().getOkHttpClient();

        Request request = new Request.Builder()
                .url("https://chat.example:5000/message/old")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", bearereToken + "")
                .addHeader("cache-control", "no-cache")
                .build();
        client.newCall(request).enqueue(new ChatHistoryCallback(this));

    }


    /**
     * Senders -1, 7 and 7 with senderId 7 give false; adding a message from sender 12 gives true;
     * an empty list gives false.
     */
    public final boolean hasOtherMessages(ArrayList<ChatMessage> messages, int senderId) {
        for (ChatMessage m : messages) {
            String msg = "msg "+m.getSenderId()+" Msg "+m.getReceiverId()+" UZER "+senderId;
            if (m.getSenderId() != -1 && m.getSenderId() != senderId)
                return true;

        }

        return false;
    }
}
