package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ChatAdapter;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.models.ChatMessage;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.receiver.AutoMessageReceiver;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.google.android.material.chip.Chip;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;

/** The help-desk chat against the stand-in server, and the news feed from the app's own asset. */
@RunWith(RobolectricTestRunner.class)
public class ChatAndFeedTest {
    AppRunner runner = new AppRunner();
    Context context;

    @Before
    public void start() throws Exception {
        runner.startServer();
        context = RuntimeEnvironment.getApplication();
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(7L);
        User user = new User();
        user.setUserId(7L);
        user.setLastName("Asha");
        user.setState("asha@example.com");
        prefs.saveUser(user);
        prefs.setAuthKey(Base64.encodeToString("asha@example.com:secret".getBytes(), Base64.NO_WRAP));
    }

    @After
    public void stop() {
        if (runner.current instanceof ChatActivity && ((ChatActivity) runner.current).socket != null) {
            ((ChatActivity) runner.current).socket.disconnect();
        }
        runner.stop();
    }

    static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<ChatMessage> messages(ChatActivity chat) {
        return ChatActivity.getMessages(chat);
    }

    static String last(ChatActivity chat) {
        return messages(chat).get(messages(chat).size() - 1).getMessage();
    }

    @Test
    public void aQuestionToTheHelpDeskIsAnsweredOnTheChatSocket() throws Exception {
        AutoChatActivity auto = (AutoChatActivity) runner.start(AutoChatActivity.class, null);
        RecyclerView questions = auto.messageList;
        assertTrue(runner.runUntil(() -> questions.getAdapter() instanceof ChatAdapter && questions.getChildCount() > 0, 10000));
        View chip = find(questions, v -> v instanceof Chip
                && ((Chip) v).getText().toString().equals(context.getString(R.string.talkToRepresentative)));
        chip.performClick();
        assertTrue(runner.runUntilShown(ChatActivity.class, 5000));
        ChatActivity chat = (ChatActivity) runner.current;

        // signed up with the help desk, signed in, and the first message opened a conversation
        assertTrue(runner.runUntil(() -> !chat.conversationId.isEmpty() && chat.socket.connected(), 15000));
        assertEquals(context.getString(R.string.representativeChatText), last(chat));
        assertEquals(1, runner.server.records("chat_users").size());

        // no one has answered when the alarm goes off: the automatic reply joins the conversation
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarm = shadowOf(alarms).getNextScheduledAlarm().operation;
        Intent wake = shadowOf(alarm).getSavedIntent();
        new AutoMessageReceiver().onReceive(context, wake);
        assertTrue(runner.runUntil(() -> chat.pendingFlag, 10000));
        assertEquals(context.getString(R.string.later_message), last(chat));

        // a question typed and sent is stored, and the help desk's answer arrives on the socket
        ((EditText) chat.findViewById(R.id.edittext_chatbox)).setText("Why is the sky blue?");
        chat.findViewById(R.id.button_chatbox_send).performClick();
        assertTrue(runner.runUntil(() -> last(chat).startsWith("We have your question \"Why is the sky blue?\""), 15000));
        assertTrue(messages(chat).stream().anyMatch(m -> "Why is the sky blue?".equals(m.getMessage())));
        assertEquals(1, messages(chat).stream().filter(m -> m.getMessage().startsWith("We have your question")).count());
        assertEquals(4, runner.server.records("chat_messages").size());
    }

    @Test
    public void theFeedIsListedAndAnItemOpens() throws Exception {
        NewsFeedActivity feed = (NewsFeedActivity) runner.start(NewsFeedActivity.class, null);
        runner.step();
        assertTrue(runner.visibleTexts().contains("Ask the help desk"));
        View item = find(feed.findViewById(R.id.frameContainer4), v -> v.getId() == R.id.itemLayList);
        item.performClick();
        assertTrue(runner.runUntilShown(NewNewsFeedTextActivity.class, 5000));
        NewNewsFeedTextActivity text = (NewNewsFeedTextActivity) runner.current;
        assertEquals("Open the chat from the menu to ask the help desk a question.", text.textView.getText().toString());
        assertEquals("Ask the help desk", text.getSupportActionBar().getTitle().toString());

        // the slider's banner opens its item too
        find(feed.findViewById(R.id.frameContainer1), v -> v.getId() == R.id.bannerImage).performClick();
        assertTrue(runner.runUntil(() -> runner.current != text, 5000));
        assertEquals("New science and maths lessons are added every month.",
                ((NewNewsFeedTextActivity) runner.current).textView.getText().toString());
    }

    /** The lesson list's receivers: a finished extraction redraws the lists, a message updates the count icon. */
    @Test
    public void theLessonListTakesTheExtractionAndMessageBroadcasts() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        String reply = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .registerUser("Asha", "Rao", "lists@example.com", "secret1", 0L, "Email", "", "9000000071",
                        "device-71", context.getPackageName(), "")
                .execute().body().string();
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(new JSONObject(reply).getLong("userId"));
        prefs.setEmailId("lists@example.com");
        prefs.setAuthKey(Base64.encodeToString("lists@example.com:secret1".getBytes(), Base64.NO_WRAP));
        runner.start(StartActivity.class, null);
        assertTrue(runner.runUntilShown(LessonListActivity.class, 60000));
        LessonListActivity list = (LessonListActivity) runner.current;
        runner.step();

        // lesson 17's archive downloaded but not yet extracted: the list extracts it and is told so, on an
        // executor of this test's own (the serial one is the JVM's, where an earlier test's work may still run),
        // once the list's own look for pending extractions (half a second after it opens) has gone by
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        runner.runUntil(() -> false, 1000);
        File archive = new File(prefs.getPrefPath() + "17.7z");
        archive.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/content/delivery/grade08-v2/17.7z").toPath(), archive.toPath());
        prefs.setDownloadStatus(17, 3);
        boolean[] redrawn = {false};
        app.feed.ui.LessonListFragment.subject2Adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawn[0] = true;
            }
        });
        list.startPendingDownloads();
        assertTrue(runner.runUntil(() -> prefs.getDownloadStatus(17) == 7, 60000));
        assertTrue(runner.runUntil(() -> redrawn[0], 10000));

        // a message broadcast: the count icon follows the unread count
        prefs.setNotificationCount(0);
        list.sendBroadcast(new Intent("unique_name").putExtra("message", "A new lesson is out"));
        runner.step();
        assertEquals(View.GONE, list.notifCountIcon.getVisibility());
        prefs.setNotificationCount(1);
        list.sendBroadcast(new Intent("unique_name").putExtra("message", "A new lesson is out"));
        runner.step();
        assertEquals(View.VISIBLE, list.notifCountIcon.getVisibility());
    }
}
