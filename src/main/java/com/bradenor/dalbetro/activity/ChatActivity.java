/*
 * Runs a support chat screen: onCreate loads the stored user, opens a Socket.IO client, logs in
 * over HTTP and registers a local receiver for "auto_message" broadcasts. Outgoing messages go
 * either as "new_message" socket events or as form posts that OkHttp enqueues. Each post hands its
 * response to a callback object that is given this activity. The public fields, such as
 * conversationId, senderId, receiverId, authToken and firstMessage, are the state shared between
 * these requests and the static accessors below. Automatic messages are picked from
 * ChatAdapter.chatMessages by currentIndex, and an alarm can later broadcast to
 * AutoMessageReceiver.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ChatActivityRef;
import app.listeners.ChatEmitterListener;
import app.listeners.ChatEventListener;
import app.listeners.ChatHistoryCallback;
import app.listeners.ChatLoginCallback;
import app.listeners.ConversationCallback;
import app.listeners.ChatMessagesCallback;
import app.listeners.ChatNewMessageReceiver;
import app.listeners.ChatSignupCallback;
import app.listeners.ChatSocketListener;
import app.listeners.ChatSocketListener2;
import app.listeners.HomeworkCallback;
import app.listeners.StatusCallback;
import app.ui.adapters.ChatAdapter;
import app.ui.adapters.ChatMessageAdapter;
import app.billing.callback.SessionState;
import app.dialogs.ProgressDialog2;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.models.ChatMessage;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.receiver.AutoMessageReceiver;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class ChatActivity extends AppCompatActivity {

    public Context context;
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;
    public OkHttpClient httpClient;
    public Prefs prefs;
    public ChatMessageAdapter chatHelper;
    public int senderId;
    public Socket socket;
    public RecyclerView messageList;
    public List<ChatMessage> messages = new ArrayList<>();
    public String firstName;
    public String lastName;
    public String email;
    public String mobileNumber;
    public String credentials;
    public String password;
    public String TAG = "ChatActivity";
    /**
     * Appended to the conversation URLs and sent as the conversation_id form field; it starts
     * empty until something assigns it.
     */
    public String conversationId = "";
    public int receiverId = 0;
    public String authToken;
    /**
     * Set to false by postConversationMessage and postUserConversationMessage; emitNewMessage
     * reads it but leaves it unchanged.
     */
    public boolean firstMessage = false;
    public boolean pendingFlag = false;
    public ProgressDialog2 progressDialog;
    public Boolean isAdmin;
    /**
     * Position in ChatAdapter.chatMessages of the next automatic message; only
     * addAutoChatConversation checks it against the list size.
     */
    public int currentIndex;

    /**
     * Field initializers, including the listener and receiver fields at the end of the class, run
     * before this body, so those objects are already built with this instance when onCreate
     * starts.
     */
    public ChatActivity() {
        this.isAdmin = true;
        this.authToken = "";
        this.currentIndex = 0;
    }

    /**
     * Posts the automatic message at currentIndex to the current conversation, and does nothing
     * once currentIndex reaches the list size. With three stored messages and currentIndex 1, the
     * text of entry 1 is sent; with exactly one stored message, the representativeChatText
     * resource is sent instead of its text. The entry's Boolean admin flag is unboxed, so a null
     * flag throws NullPointerException. currentIndex is not advanced here.
     */
    public static void addAutoChatConversation(ChatActivity activity, final int n) {
        final String tag = activity.TAG;
        if (activity.currentIndex < ChatAdapter.chatMessages.size()) {
            final String tag2 = activity.TAG;
            final StringBuilder sb = new StringBuilder("addAutoChatConversatio n: ");
            sb.append(activity.currentIndex);
            sb.toString();
            ChatAdapter.chatMessages.get(activity.currentIndex).getMessageId();
            String s;
            if (ChatAdapter.chatMessages.size() != 1) {
                s = ChatAdapter.chatMessages.get(activity.currentIndex).getMessage();
            } else {
                s = activity.getString(R.string.representativeChatText);
            }
            final String messageText = ChatAdapter.chatMessages.get(activity.currentIndex).getMessage();
            final Boolean adminFlag = ChatAdapter.chatMessages.get(activity.currentIndex).getAdmin();
            Integer value = activity.senderId;
            value = n;
            final boolean booleanValue = ChatAdapter.chatMessages.get(activity.currentIndex).getAdmin();
            activity.postConversationMessage(s, booleanValue);
        }
    }

    /**
     * Sends the JSON payload as a "new_message" socket event, but only when firstName is set and
     * the socket reports connected; otherwise the message is dropped without notice.
     */
    public static void emitNewMessage(ChatActivity activity, JSONObject jsonObject) {
        final String tag = activity.TAG;
        new StringBuilder("fname ").append(activity.firstName).toString();
        final String tag2 = activity.TAG;
        new StringBuilder("fname ").append(activity.socket.connected()).toString();
        if (activity.firstName != null && activity.socket.connected()) {
            final String tag3 = activity.TAG;
            new StringBuilder("Trying to send message at conversation_id ").append(activity.conversationId)
                    .append(" and message is ").append(jsonObject.toString()).toString();
            // the first message of a conversation is flagged for the server
            if (activity.firstMessage) {
                try {
                    // put mutates the caller's JSONObject, so the flag stays on it if the caller
                    // reuses the object; an exception from put or emit in this branch is printed
                    // and swallowed.
                    jsonObject.put("isFirstMessage", true);
                    activity.socket.emit("new_message", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.socket.emit("new_message", jsonObject.toString());
            }
        }
    }

    /**
     * Posts a form-encoded message to the conversation endpoint keyed by conversationId and hands
     * the response to ChatActivityRef on an OkHttp worker thread. Each value is concatenated onto
     * "", so a null message or firstName is sent as the text "null".
     */
    public void postConversationMessage(String message, boolean isAdmin) {
        OkHttpClient client = HTTPRequestGenerator.getInstance().getOkHttpClient();

        FormBody formBody = new FormBody.Builder()
                .add("sender", "" + senderId)
                .add("receiver", "" + receiverId)
                .add("message", "" + message)
                .add("conversation_id", "" + conversationId)
                .add("sender_name", "" + firstName)
                .add("isAdmin", "" + isAdmin)
                .build();

        final Request request = new Request.Builder()
                .url("https://helpdesk.example:5000/conversation/" + conversationId)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "" + authToken)
                .addHeader("cache-control", "no-cache")
                .post(formBody)
                .build();

        // Cleared before the request is enqueued, so it is false even if the post later fails.
        firstMessage = false;
        client.newCall(request).enqueue(new ChatActivityRef(this));
    }

    /**
     * Posts to the message endpoint rather than a conversation: no conversation_id field is sent
     * and firstMessage is left unchanged. ConversationCallback receives the response.
     */
    public void postMessage(String message, boolean isAdmin) {
        OkHttpClient client = HTTPRequestGenerator.getInstance().getOkHttpClient();

        FormBody formBody = new FormBody.Builder()
                .add("sender", "" + senderId)
                .add("receiver", "" + receiverId)
                .add("message", "" + message)
                .add("sender_name", "" + firstName)
                .add("isAdmin", "" + isAdmin)
                .build();

        final Request request = new Request.Builder()
                .url("https://helpdesk.example:5000/message/")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "" + authToken)
                .addHeader("cache-control", "no-cache")
                .post(formBody)
                .build();

        client.newCall(request).enqueue(new ConversationCallback(this));

    }



    /**
     * Same conversation post as postConversationMessage, but without the isAdmin field, and
     * StatusCallback receives the reply.
     */
    public void postUserConversationMessage(String message) {
        OkHttpClient client = HTTPRequestGenerator.getInstance().getOkHttpClient();

        FormBody formBody = new FormBody.Builder()
                .add("sender", "" + senderId)
                .add("receiver", "" + receiverId)
                .add("message", "" + message)
                .add("conversation_id", "" + conversationId)
                .add("sender_name", "" + firstName)
                .build();

        final Request request = new Request.Builder()
                .url("https://helpdesk.example:5000/conversation/" + conversationId)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "" + authToken)
                .addHeader("cache-control", "no-cache")
                .post(formBody)
                .build();

        firstMessage = false;
        client.newCall(request).enqueue(new StatusCallback(this));
    }

    /**
     * Submits the sign-up form built from the name, mobile number, email and password fields, with
     * no Authorization header, and lets ChatSignupCallback handle the reply.
     */
    public void registerUser() {
        final String tag = this.TAG;
        final StringBuilder sb = new StringBuilder("signup formBody > fname: ");
        sb.append(this.firstName);
        sb.append(" -- lname :");
        sb.append(this.lastName);
        sb.append(" -- mobNo : ");
        sb.append(this.mobileNumber);
        sb.append(" -- email : ");
        sb.append(this.email);
        sb.append(" -- password : ");
        sb.append(this.password);
        sb.toString();
        final OkHttpClient client = HTTPRequestGenerator.getInstance().getOkHttpClient();
        final FormBody formBody = new FormBody.Builder().add("first_name", "" + this.firstName).add("last_name", "" + this.lastName).add("mobile_number", "" + this.mobileNumber).add("email", "" + this.email).add("password", "" + this.password).build();
        client.newCall(new Request.Builder().url("https://helpdesk.example:5000/users").addHeader("Content-Type", "application/json").addHeader("cache-control", "no-cache").post(formBody).build()).enqueue(new ChatSignupCallback(this));
    }

    /**
     * Makes the same text and flag choice as addAutoChatConversation but posts through postMessage
     * and has no bounds check. A currentIndex at or past the list size throws
     * IndexOutOfBoundsException, as does any call on an empty list.
     */
    public void sendAutoMessageAt(final int n) {
        ChatAdapter.chatMessages.get(this.currentIndex).getMessageId();
        String s;
        if (ChatAdapter.chatMessages.size() != 1) {
            s = ChatAdapter.chatMessages.get(this.currentIndex).getMessage();
        } else {
            s = this.getString(R.string.representativeChatText);
        }
        final String messageText = ChatAdapter.chatMessages.get(this.currentIndex).getMessage();
        final Boolean adminFlag = ChatAdapter.chatMessages.get(this.currentIndex).getAdmin();
        Integer value = this.senderId;
        value = n;
        final boolean booleanValue = ChatAdapter.chatMessages.get(this.currentIndex).getAdmin();
        this.postMessage(s, booleanValue);
    }

    /**
     * Static accessors and setters expose single fields of the given activity; each setter stores
     * the passed reference as is and returns it.
     */
    public static ChatMessageAdapter setChatHelper(ChatActivity activity, ChatMessageAdapter chatHelper) {
        activity.chatHelper = chatHelper;
        return chatHelper;
    }

    public static Boolean getAdminFlag(ChatActivity activity) {
        return activity.isAdmin;
    }

    public static Boolean setAdminFlag(ChatActivity activity, Boolean isAdmin) {
        activity.isAdmin = isAdmin;
        return isAdmin;
    }

    /**
     * Raw List: the stored list is the caller's own object, so later changes through either
     * reference are shared.
     */
    public static List setMessages(ChatActivity activity, List messages) {
        activity.messages = messages;
        return messages;
    }

    public static List getMessages(ChatActivity activity) {
        return activity.messages;
    }

    public static ProgressDialog2 getProgressDialog(ChatActivity activity) {
        return activity.progressDialog;
    }

    public static void requestOldMessages(ChatActivity activity) {
        activity.loadOldMessages();
    }

    public static ChatMessageAdapter getChatHelper(ChatActivity activity) {
        return activity.chatHelper;
    }

    public static RecyclerView getMessageList(ChatActivity activity) {
        return activity.messageList;
    }

    public static Socket getSocket(ChatActivity activity) {
        return activity.socket;
    }

    public static Emitter.Listener getErrorListener(ChatActivity activity) {
        return activity.errorListener;
    }

    public static Emitter.Listener getNewMessageListener(ChatActivity activity) {
        return activity.newMessageListener;
    }

    public static Emitter.Listener getConnectListener(ChatActivity activity) {
        return activity.connectListener;
    }

    public static Emitter.Listener getDisconnectListener(ChatActivity activity) {
        return activity.disconnectListener;
    }

    /**
     * Sends both values as path segments of a GET with no Authorization header, and passes them on
     * to HomeworkCallback along with the response.
     */
    public void changePassword(final String s, final String s2) {
        HTTPRequestGenerator.getInstance().getOkHttpClient().newCall(new Request.Builder().url("https://helpdesk.example:5000/change-password/" + s + "/" + s2).build()).enqueue(new HomeworkCallback(this, s, s2));
    }

    /**
     * Shows a progress dialog the user cannot dismiss, then fetches old messages with
     * ChatMessagesCallback; the dialog stays up until other code dismisses it, and
     * getProgressDialog returns it. Needs httpClient, so it must not run before onCreate.
     */
    public final void loadOldMessages() {
        this.progressDialog = new ProgressDialog2(this, this.getResources().getString(R.string.pleaseWaitSolvedQuestions));
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        this.httpClient.newCall(new Request.Builder().url("https://helpdesk.example:5000/message/old").addHeader("Content-Type", "application/json").addHeader("Authorization", "" + this.authToken).addHeader("cache-control", "no-cache").build()).enqueue(new ChatMessagesCallback(this));
    }

    /**
     * Packs the chat identifiers and token into a broadcast for AutoMessageReceiver and arms a
     * one-shot wake-up alarm. The PendingIntent uses a fixed request code and no flags, so while
     * one exists a later call gets the existing one back with its old extras. Setting an alarm for
     * the same PendingIntent replaces the earlier alarm.
     */
    public void scheduleAutoMessage() {
        final Intent intent = new Intent(this, AutoMessageReceiver.class);
        intent.putExtra("senderId", this.senderId);
        intent.putExtra("receiver", this.receiverId);
        intent.putExtra("conversation_id", this.conversationId);
        intent.putExtra("token", this.authToken);
        intent.putExtra("sender_name", this.firstName);
        this.alarmIntent = PendingIntent.getBroadcast(this.getApplicationContext(), 234324243, intent, 0);
        this.alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        // wakes the auto message receiver five minutes from now
        if (this.alarmManager != null) {
            // Type 0 is AlarmManager.RTC_WAKEUP, so the trigger is wall-clock milliseconds and
            // wakes the device.
            this.alarmManager.set(0, 300000L + System.currentTimeMillis(), this.alarmIntent);
        }
    }

    /**
     * Ends the automatic messages: the pending auto-message alarm is cancelled.
     */
    public void finishAutoMessages() {
        // Both fields are set only by scheduleAutoMessage, so before that call this does nothing.
        if (alarmManager != null && alarmIntent != null) {
            alarmManager.cancel(alarmIntent);
        }
    }

    /**
     * Fetches the conversation named by conversationId and hands the reply to ChatHistoryCallback.
     */
    public void loadConversation() {
        this.httpClient.newCall(new Request.Builder().url("https://helpdesk.example:5000/conversation/" + this.conversationId).addHeader("Content-Type", "application/json").addHeader("Authorization", "" + this.authToken).addHeader("cache-control", "no-cache").build()).enqueue(new ChatHistoryCallback(this));
    }

    /**
     * Logs in with a GET whose last two path segments are the two arguments; ChatLoginCallback
     * receives them with the response. Relies on httpClient having been set in onCreate.
     */
    public void loginUser(final String s, final String s2) {
        final Request request = new Request.Builder().url("https://helpdesk.example:5000/login/" + s + "/" + s2).build();
        final String tag = this.TAG;
        final StringBuilder sb = new StringBuilder("login response chat https://helpdesk.example:5000/login/");
        sb.append(s);
        sb.append("/");
        sb.append(s2);
        sb.toString();
        this.httpClient.newCall(request).enqueue(new ChatLoginCallback(this, s, s2));
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_chat_messages);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.context = this;
        this.prefs = Prefs.getInstance(this.context);
        // Must be set before loginUser below, which calls through this.httpClient.
        this.httpClient = HTTPRequestGenerator.getInstance().getOkHttpClient();

        try {
            // the help desk's chat socket stands on the server of the base-URL setting
            this.socket = IO.socket(MSConstants.getBaseUrl());
        }
        catch (URISyntaxException e) {
            // A malformed base URL is rethrown unchecked, which ends onCreate with a crash.
            throw new RuntimeException(e);
        }

        final User user = this.prefs.loadUser();
        this.firstName = user.getLastName();
        this.lastName = user.getAddress();
        this.email = user.getState();
        this.mobileNumber = user.getAuthToken();
        // The stored username is Base64 text; Base64.decode throws IllegalArgumentException if it
        // is not valid.
        this.credentials = new String(Base64.decode(user.getUsername(), Base64.DEFAULT));
        // Keeps what follows the last colon: "a:b:c" gives "c"; with no colon lastIndexOf returns
        // -1 and the whole string is kept.
        this.password = this.credentials.substring(this.credentials.lastIndexOf(":") + 1);
        this.getSupportActionBar().setTitle("Hello " + this.firstName);

        // The login request is enqueued before the message list and receiver are set up; its
        // callback runs later on an OkHttp thread.
        this.loginUser(this.email, this.password);
        this.messageList = (RecyclerView) this.findViewById(R.id.reyclerview_message_list);
        this.messageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        EditText editText = findViewById(R.id.edittext_chatbox);
        // Registered here and unregistered in onDestroy; ChatNewMessageReceiver handles the
        // "auto_message" local broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.autoMessageReceiver, new IntentFilter("auto_message"));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The toolbar's up arrow behaves like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set true on each resume but cleared only in onDestroy in this class, so it stays true
        // while the screen is paused or stopped.
        SessionState.chatOpen = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SessionState.chatOpen = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.autoMessageReceiver);
    }

    /**
     * Socket event listeners, built with this activity at construction and returned by the static
     * getters above.
     */
    public Emitter.Listener newMessageListener = new ChatSocketListener2(this);
    public Emitter.Listener connectListener = new ChatEmitterListener(this);
    public Emitter.Listener disconnectListener = new ChatSocketListener(this);

    public Emitter.Listener errorListener = new ChatEventListener(this);

    public BroadcastReceiver autoMessageReceiver = new ChatNewMessageReceiver(this);
}
