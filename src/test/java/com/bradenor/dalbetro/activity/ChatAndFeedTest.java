/*
 * Exercises, under Robolectric through AppRunner, features reached after signing up from the
 * launcher: the bot and help-desk chat, the news feed, the message center, Firebase pushes, a
 * downloaded lesson's card and the install-referrer broadcast. Before each test a server is
 * started and the application context saved; after each test an open chat socket is disconnected
 * and the runner stopped. The static helpers walk a view tree depth-first (find, chip, picture) or
 * read a chat's message list, so views are looked up by a predicate rather than by a fixed
 * position. What the app sent is checked by reading the server's records by collection name.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.ui.adapters.ChatAdapter;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.messagecenter.MessageCenterActivity;
import com.bradenor.dalbetro.models.ChatMessage;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.receiver.AutoMessageReceiver;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.service.MSFirebaseMessagingService;
import com.google.android.material.chip.Chip;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/** From the launcher: the help-desk chat against the stand-in server, the news feed from the app's own asset, the chat bot, pushes, the message center and the install referrer. */
@RunWith(RobolectricTestRunner.class)
public class ChatAndFeedTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh runner.
     */
    AppRunner runner = new AppRunner();
    Context context;

    @Before
    public void start() throws Exception {
        // Started before each test, since most tests read runner.server; the extraction test stops
        // it again because its helper starts its own.
        runner.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        // Only a current ChatActivity that holds a socket is disconnected; for any other screen
        // the runner is stopped directly.
        if (runner.current instanceof ChatActivity && ((ChatActivity) runner.current).socket != null) {
            ((ChatActivity) runner.current).socket.disconnect();
        }
        runner.stop();
    }

    /**
     * Depth-first search in pre-order: the view itself is returned if it matches, otherwise the
     * first match among its children by index, and null when nothing matches. For example, in the
     * bot's message list it returns the first Chip whose text equals the wanted label.
     */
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
        // Reads the chat's list through the static ChatActivity.getMessages; the suppression
        // covers its unchecked list type.
        return ChatActivity.getMessages(chat);
    }

    static String last(ChatActivity chat) {
        // The text of the newest message; on an empty list get(-1) throws
        // IndexOutOfBoundsException, so call it only once a message exists.
        return messages(chat).get(messages(chat).size() - 1).getMessage();
    }

    @Test
    public void aQuestionToTheHelpDeskIsAnsweredOnTheChatSocket() throws Exception {
        // signUpFromLauncher returns the lesson list, whose chat menu item opens the bot chat
        // first, not the help desk.
        shadowOf(runner.signUpFromLauncher("Asha", "asha@mail.example", "9876543231", "secret1")).clickMenuItem(R.id.chat);
        runner.expectShown(AutoChatActivity.class, 10000);
        RecyclerView questions = ((AutoChatActivity) runner.current).messageList;
        assertTrue(runner.runUntil(() -> questions.getAdapter() instanceof ChatAdapter && questions.getChildCount() > 0, 10000));
        // The chip labelled with the talk-to-representative string; if it is missing, find returns
        // null and performClick throws.
        View chip = find(questions, v -> v instanceof Chip
                && ((Chip) v).getText().toString().equals(context.getString(R.string.talkToRepresentative)));
        chip.performClick();
        assertTrue(runner.runUntilShown(ChatActivity.class, 5000));
        ChatActivity chat = (ChatActivity) runner.current;

        // signed up with the help desk, signed in, and the first message opened a conversation
        assertTrue(runner.runUntil(() -> !chat.conversationId.isEmpty() && chat.socket.connected(), 15000));
        assertEquals(context.getString(R.string.representativeChatText), last(chat));
        // Exactly one chat user record, so signing up with the help desk happened once.
        assertEquals(1, runner.server.records("chat_users").size());

        // no one has answered when the alarm goes off: the automatic reply joins the conversation
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Instead of waiting for time to pass, the next scheduled alarm's saved intent is handed
        // straight to a new AutoMessageReceiver.
        PendingIntent alarm = shadowOf(alarms).getNextScheduledAlarm().operation;
        Intent wake = shadowOf(alarm).getSavedIntent();
        new AutoMessageReceiver().onReceive(context, wake);
        assertTrue(runner.runUntil(() -> chat.pendingFlag, 10000));
        assertEquals(context.getString(R.string.later_message), last(chat));

        // a question typed and sent is stored, and the help desk's answer arrives on the socket
        ((EditText) chat.findViewById(R.id.edittext_chatbox)).setText("Why is the sky blue?");
        chat.findViewById(R.id.button_chatbox_send).performClick();
        // The answer begins by echoing the question, which tells it apart from the earlier
        // automatic reply.
        assertTrue(runner.runUntil(() -> last(chat).startsWith("We have your question \"Why is the sky blue?\""), 15000));
        assertTrue(messages(chat).stream().anyMatch(m -> "Why is the sky blue?".equals(m.getMessage())));
        // Exactly one answer arrived, so a second one did not join the conversation.
        assertEquals(1, messages(chat).stream().filter(m -> m.getMessage().startsWith("We have your question")).count());
        assertEquals(4, runner.server.records("chat_messages").size());
    }

    @Test
    public void theFeedIsListedAndAnItemOpens() throws Exception {
        runner.signUpFromLauncher("Asha", "asha@mail.example", "9876543231", "secret1").navigationView.getMenu()
                .performIdentifierAction(R.id.newNewsFeed, 0);
        runner.expectShown(NewsFeedActivity.class, 5000);
        NewsFeedActivity feed = (NewsFeedActivity) runner.current;
        // Lets the feed's work run so its items are on screen before the texts are read.
        runner.step();
        assertTrue(runner.visibleTexts().contains("Ask the help desk"));
        // The first item row inside frameContainer4; it is the text item whose picture and page
        // are checked below.
        View item = find(feed.findViewById(R.id.frameContainer4), v -> v.getId() == R.id.itemLayList);
        // each item and the slider show their kind's picture, the video's apart from the texts'
        View video = find(feed.findViewById(R.id.frameContainer3), v -> v.getId() == R.id.itemLayList
                && "How a lesson goes".contentEquals(((TextView) v.findViewById(R.id.txt_description)).getText()));
        // picture compares the resource id a drawable was created from, so each kind's banner is
        // told apart without comparing bitmaps.
        assertEquals(R.drawable.newsfeed_video_banner, picture(video));
        assertEquals(R.drawable.newsfeed_text_banner, picture(item));
        assertEquals(R.drawable.newsfeed_text_banner, picture(feed.findViewById(R.id.frameContainer1)));
        item.performClick();
        assertTrue(runner.runUntilShown(NewNewsFeedTextActivity.class, 5000));
        NewNewsFeedTextActivity text = (NewNewsFeedTextActivity) runner.current;
        assertEquals("Open the chat from the menu to ask the help desk a question.", text.textView.getText().toString());
        assertEquals("Ask the help desk", text.getSupportActionBar().getTitle().toString());
        // A text item's page hides the web layout and shows its text in textView.
        assertEquals(View.GONE, text.webLayout.getVisibility());

        // the slider's banner opens its item too
        find(feed.findViewById(R.id.frameContainer1), v -> v.getId() == R.id.bannerImage).performClick();
        // The banner opens a new NewNewsFeedTextActivity, so waiting for runner.current to change
        // is enough before reading it.
        assertTrue(runner.runUntil(() -> runner.current != text, 5000));
        assertEquals("New science and maths lessons are added every month.",
                ((NewNewsFeedTextActivity) runner.current).textView.getText().toString());

        // the video item opens the player, which the app's own listener asked to load the feed's video
        video.performClick();
        assertTrue(runner.runUntilShown(TutVideoPlayerActivity.class, 5000));
        // The player shows the feed video's name among its visible texts.
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().contains("lessontour"));
    }

    @Test
    public void theFeedIsShownAgainWhenTheScreenTurns() throws Exception {
        runner.signUpFromLauncher("Asha", "asha@mail.example", "9876543231", "secret1").navigationView.getMenu()
                .performIdentifierAction(R.id.newNewsFeed, 0);
        runner.expectShown(NewsFeedActivity.class, 5000);
        runner.step();
        // A one-element array lets the anonymous callback hand back the activity created after
        // recreate.
        Activity[] turned = new Activity[1];
        runner.current.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { turned[0] = activity; }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        // turning the screen makes the activity anew, and the framework rebuilds its fragments first
        runner.current.recreate();
        runner.step();
        runner.current = turned[0];
        assertTrue(runner.current instanceof NewsFeedActivity);
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().contains("Ask the help desk"));
    }

    /** The drawable resource of the first banner picture in that view. */
    static int picture(View in) {
        // Robolectric's shadow reports the resource id a drawable was created from; if no banner
        // image exists in the view, find returns null and this throws.
        return shadowOf(((ImageView) find(in, v -> v.getId() == R.id.bannerImage)).getDrawable()).getCreatedFromResId();
    }

    /** The extraction's broadcast reaches the lesson list's receiver, which redraws the card as ready. */
    @Test
    public void aDownloadedLessonsCardShowsReadyOnceExtracted() throws Exception {
        // QuizJobSupport.newUser starts a server itself, so the one started in start() is stopped
        // first.
        runner.stop(); // newUser starts the stand-in of its own
        LessonListActivity list = QuizJobSupport.newUser(runner, "lists@mail.example", "9876543235");
        QuizJobSupport.downloadedFirstLesson(runner, list, 0, QuizJobSupport.SCIENCE_LESSON);
        RecyclerView lessons = list.scienceFragment.recyclerView;
        // Position 0 holds the downloaded lesson; the wait ends once its state text equals the
        // ready string, up to 10 s.
        assertTrue(runner.runUntil(() -> ((TextView) lessons.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.downloadState)).getText().toString().equals(context.getString(R.string.status_ready)), 10000));
    }

    static View chip(View in, String text) {
        // Returns null when no chip has that exact text, which makes it usable as a condition
        // polled by runUntil.
        return find(in, v -> v instanceof Chip && ((Chip) v).getText().toString().equals(text));
    }

    @Test
    public void theMessageCenterListsTheServerMessagesOnADeviceWithPersianDigits() throws Exception {
        LessonListActivity list = runner.signUpFromLauncher("Leila", "leila@mail.example", "9876543236", "secret1");
        JsonObject message = new JsonObject();
        // The distinct id is the signed-up user's id, matching this message to the user now signed
        // in.
        message.addProperty("distinct_id", String.valueOf(Prefs.getInstance(context).getUserId()));
        message.addProperty("delivery_id", "d-2");
        message.addProperty("message_type", "push");
        message.addProperty("subject", "Your monthly report");
        message.addProperty("body", "See how your month went.");
        // Yesterday at 10:00, computed from today, so the message is dated in the past on whatever
        // day the test runs.
        message.addProperty("date", LocalDate.now().minusDays(1) + " 10:00");
        runner.server.add("mixpanel_messages", message);
        // The default locale is process-wide, so it is saved here and put back in finally even if
        // the wait fails.
        java.util.Locale before = java.util.Locale.getDefault();
        try {
            // the device's language writes its dates in its own digits
            java.util.Locale.setDefault(new java.util.Locale("fa"));
            // The notification menu item's action view takes the click, not the menu item itself.
            shadowOf(list).getOptionsMenu().findItem(R.id.notification).getActionView().performClick();
            runner.expectShown(MessageCenterActivity.class, 10000);
            MessageCenterActivity center = (MessageCenterActivity) runner.current;
            assertTrue(runner.runUntil(() -> find(center.getWindow().getDecorView(), v -> v instanceof TextView
                    && ((TextView) v).getText().toString().equals("Your monthly report")) != null, 10000));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void aBotQuestionShowsItsAnswerAndFollowUps() throws Exception {
        LessonListActivity list = runner.signUpFromLauncher("Ravi", "ravi@mail.example", "9876543230", "secret1");
        shadowOf(list).clickMenuItem(R.id.chat);
        runner.expectShown(AutoChatActivity.class, 10000);
        RecyclerView questions = ((AutoChatActivity) runner.current).messageList;
        // The chip is polled because the bot's first questions appear only after the adapter has
        // bound them.
        assertTrue(runner.runUntil(() -> chip(questions, "How do I download a lesson?") != null, 10000));
        chip(questions, "How do I download a lesson?").performClick();
        assertTrue(runner.runUntil(() -> chip(questions, "Downloading") != null, 15000));
        chip(questions, "Downloading").performClick();
        assertTrue(runner.runUntil(() -> runner.visibleTexts().contains("Back to the first questions"), 15000));
        String answer = "Open the lesson list and tap the lesson's download button.";
        assertTrue(runner.visibleTexts().contains(answer));
        List<com.bradenor.dalbetro.models.AutoRecyclerMessage> shown = ((ChatAdapter) questions.getAdapter()).messages;
        // The last bot message carries the answer as its title and the two follow-up choices as
        // its items, in this order.
        assertEquals(answer, shown.get(shown.size() - 1).getTitle());
        assertEquals(Arrays.asList("Talk to a representative", "Back to the first questions"),
                Arrays.asList(shown.get(shown.size() - 1).getItems()));
        AutoChatActivity chat = (AutoChatActivity) runner.current;
        chip(questions, "Back to the first questions").performClick();
        // Back to the first questions opens a new AutoChatActivity, so runner.current must differ
        // from the old chat.
        assertTrue(runner.runUntil(() -> runner.current != chat && runner.visibleTexts().contains("How do I download a lesson?"), 10000));
        // a row with chips, recycled for a question without choices, shows none
        RecyclerView again = ((AutoChatActivity) runner.current).messageList;
        ChatAdapter adapter = (ChatAdapter) again.getAdapter();
        // An empty message with no items is appended, then row 0's holder, which already shows
        // chips, is bound to position 1; binding must clear the chip group, so zero children are
        // expected.
        adapter.messages.add(new com.bradenor.dalbetro.models.AutoRecyclerMessage());
        RecyclerView.ViewHolder row = again.findViewHolderForAdapterPosition(0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(0, ((ViewGroup) row.itemView.findViewById(R.id.chipGroupReceived)).getChildCount());
    }

    @Test
    public void aNewPushTokenReachesTheProfileAndAPictureCampaignIsDismissed() throws Exception {
        runner.signUpFromLauncher("Gita", "gita@mail.example", "9876543232", "secret1");
        // A new token passed to the service must become the push registration id of the analytics
        // people profile.
        Robolectric.setupService(MSFirebaseMessagingService.class).onNewToken("token-42");
        assertEquals("token-42", AnalyticsTracker.mixpanel.getPeople().getPushRegistrationId());
        Map<String, String> data = new HashMap<>();
        data.put("mp_message", "Your weekly report is ready");
        // The image URL points at the test server, so the picture is fetched from it.
        data.put("image_url", runner.server.baseUrl() + "/common/campaign.png");
        Robolectric.setupService(MSFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polled because the notification appears only after work the runner steps through, up to
        // 15 s.
        assertTrue(runner.runUntil(() -> manager.getActiveNotifications().length == 1, 15000));
        Notification shown = manager.getActiveNotifications()[0].getNotification();
        assertEquals("Your weekly report is ready", shadowOf(shown).getContentText().toString());
        // get() throws if no action is titled Dismiss, which fails the test.
        Notification.Action dismiss = Arrays.stream(shown.actions).filter(a -> a.title.toString().equals("Dismiss")).findFirst().get();
        // Sending the dismiss action's intent and stepping must leave no active notification.
        dismiss.actionIntent.send();
        runner.step();
        assertEquals(0, manager.getActiveNotifications().length);
    }

    @Test
    public void aPictureCampaignWithoutALinkOpensTheAppThoughAnEarlierPushHadOne() throws Exception {
        runner.signUpFromLauncher("Hari", "hari@mail.example", "9876543236", "secret1");
        // One service instance receives both messages, so a link from the first must not carry
        // over to the picture push.
        MSFirebaseMessagingService service = Robolectric.setupService(MSFirebaseMessagingService.class);
        Map<String, String> linked = new HashMap<>();
        linked.put("mp_message", "Term 2 offers are out");
        linked.put("deep_link", "https://offers.example/term2");
        service.onMessageReceived(new RemoteMessage(linked));
        Map<String, String> picture = new HashMap<>();
        picture.put("mp_message", "Your weekly report is ready");
        picture.put("image_url", runner.server.baseUrl() + "/common/campaign.png");
        service.onMessageReceived(new RemoteMessage(picture));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The picture notification is picked out by its Image tag among the active notifications.
        assertTrue(runner.runUntil(() -> Arrays.stream(manager.getActiveNotifications()).anyMatch(n -> "Image".equals(n.getTag())), 15000));
        Notification shown = Arrays.stream(manager.getActiveNotifications()).filter(n -> "Image".equals(n.getTag())).findFirst().get().getNotification();
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        // No data URI and StartActivity as target: the picture push opens the app, not the earlier
        // push's link.
        assertEquals(null, opens.getData());
        assertEquals(StartActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aServerMessageOpensItsPageAndAPushRaisesTheBadgeAndOpensTheApp() throws Exception {
        LessonListActivity list = runner.signUpFromLauncher("Anil", "anil@mail.example", "9876543233", "secret1");
        JsonObject message = new JsonObject();
        message.addProperty("distinct_id", String.valueOf(Prefs.getInstance(context).getUserId()));
        message.addProperty("delivery_id", "d-1");
        message.addProperty("message_type", "push");
        message.addProperty("subject", "Your weekly report");
        message.addProperty("body", "See how your week went.");
        message.addProperty("date", LocalDate.now().minusDays(1) + " 10:00");
        // A deep link to a page among the app's assets, which the message's dialog must load.
        message.addProperty("deep_link", "file:///android_asset/message_center/report.html");
        runner.server.add("mixpanel_messages", message);

        // the message center opens over the lesson list, and the unread count goes
        Instrumentation system = ShadowInstrumentation.getInstrumentation();
        shadowOf(list).getOptionsMenu().findItem(R.id.notification).getActionView().performClick();
        system.callActivityOnPause(list);
        runner.expectShown(MessageCenterActivity.class, 10000);
        MessageCenterActivity center = (MessageCenterActivity) runner.current;
        assertTrue(runner.runUntil(() -> find(center.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("Your weekly report")) != null, 10000));
        View item = find(center.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("Your weekly report"));
        ((View) item.getParent()).performClick();
        WebView page = (WebView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof WebView);
        assertEquals("file:///android_asset/message_center/report.html", shadowOf(page).getLastLoadedUrl());
        center.finish();
        system.callActivityOnResume(list);
        // After the message has been opened and the list resumed, the unread badge is hidden.
        assertEquals(View.GONE, list.notifCountIcon.getVisibility());

        // a push while the list shows raises its badge
        Robolectric.setupService(MSFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage(java.util.Collections.singletonMap("mp_message", "A new lesson is out")));
        runner.step();
        // A push with only mp_message, arriving while the list shows, makes the badge visible
        // again.
        assertEquals(View.VISIBLE, list.notifCountIcon.getVisibility());

        // its notification, tapped, goes away (the system cancels an auto-cancel one) and opens the app again
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = manager.getActiveNotifications()[0].getNotification();
        assertEquals("A new lesson is out", shadowOf(shown).getContentText().toString());
        // Auto-cancel is set, so tapping the notification lets the system remove it.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        shown.contentIntent.send();
        // Sending the content intent opens the app again, seen as a new LessonListActivity; the
        // wait allows up to 60 s.
        assertTrue(runner.runUntil(() -> runner.current != list && runner.current instanceof LessonListActivity, 60000));
    }

    /** The store's referrer holds a parameter with no value: the values after it are kept all the same. */
    @Test
    public void aReferrerParameterWithoutAValueKeepsTheValuesAfterIt() throws Exception {
        // promo has no = sign; the parameters after it must still be read, so utm_medium comes out
        // as poster.
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.getPackageName())
                .putExtra("referrer", "utm_source=school&promo&utm_medium=poster"));
        runner.step();
        assertEquals("poster", Prefs.getInstance(context).getUtmMedium());
    }

    @Test
    public void theStoresInstallReferrerIsReportedAndReachesTheSignUp() throws Exception {
        Intent referral = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.getPackageName())
                .putExtra("referrer", "utm_source=school&utm_medium=poster&utm_campaign=term2");
        // the store is another app: its broadcast reaches only an exported receiver
        assertTrue(context.getPackageManager().queryBroadcastReceivers(referral, 0).get(0).activityInfo.exported);
        context.sendBroadcast(referral);
        runner.step();
        Prefs prefs = Prefs.getInstance(context);
        assertEquals("poster", prefs.getUtmMedium());
        assertEquals("term2", prefs.getUtmCampaign());
        // The utm source is checked in the analytics library's referral preferences, not in Prefs.
        assertEquals("school", context.getSharedPreferences("com.mixpanel.android.mpmetrics.ReferralInfo", 0).getString("utm_source", null));
        // The install is reported as an AppInstalled event among the server's analytics records.
        assertTrue(runner.runUntil(() -> runner.server.records("mixpanel_events").toString().contains("\"AppInstalled\""), 10000));
        runner.signUpFromLauncher("Uma", "uma@mail.example", "9876543234", "secret1");
        // The later sign-up sends the stored source as the lead's referer to the server.
        assertTrue(runner.runUntil(() -> runner.server.records("crm_lead").toString().contains("\"referer\":\"school\""), 10000));
    }
}
