package com.bradenor.dalbetro.interaction.g08.s02.l01;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.activity.LessonActivity;
import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.activity.StartActivity;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.ResourceUtil;

/**
 * Grade 8 science, lesson 1, topic 1: with the lesson downloaded from the stand-in and opened, each
 * screen is built by its ViewGenerator inside ScreenBrowseActivity, its posted work runs, and each
 * clickable view it shows is clicked.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonOneTopicOneScreensTest {
    private final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void eachScreenOfTopicOneIsBuiltAndClicked() throws Exception {
        ScreenBrowseActivity browse = openLessonOne();
        for (int sc = 1; sc <= 5; sc++) {
            String name = String.format("com.bradenor.dalbetro.interaction.g08.s02.l01.t01.sc%02d.ViewGenerator", sc);
            Class<?> generator = browse.getClassLoader().loadClass(name);
            View view = (View) generator.getDeclaredMethod("getView", ScreenBrowseActivity.class)
                    .invoke(generator.newInstance(), browse);
            assertNotNull(name, view);
            FrameLayout frame = new FrameLayout(browse);
            frame.addView(view);
            browse.addContentView(frame, new ViewGroup.LayoutParams(-1, -1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            for (View clickable : clickables(view, new ArrayList<>())) {
                clickable.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            ResourceUtil.onScreenDestroyEvent();
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
    }

    /** The app's way in: a new user, the science list, lesson 17 downloaded and opened at topic 1. */
    private ScreenBrowseActivity openLessonOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        runner.startServer();
        String reply = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .registerUser("Ravi", "Nair", "ravi@example.com", "secret2", 0L, "Email", "", "9000000002",
                        "device-2", context.getPackageName(), "")
                .execute().body().string();
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(new JSONObject(reply).getLong("userId"));
        prefs.setEmailId("ravi@example.com");
        prefs.setAuthKey(Base64.encodeToString("ravi@example.com:secret2".getBytes(), Base64.NO_WRAP));

        runner.start(StartActivity.class, null);
        assertTrue(runner.runUntilShown(LessonListActivity.class, 60000));
        RecyclerView lessons = ((LessonListActivity) runner.current).scienceFragment.recyclerView;
        runner.runUntil(() -> lessons.findViewHolderForAdapterPosition(0) != null, 5000);
        View card = lessons.findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(R.id.downloadBtn).performClick();
        assertTrue(runner.runUntil(() -> prefs.getDownloadStatus(17) == 7, 60000));
        card.findViewById(R.id.card_view).performClick();
        assertTrue(runner.runUntilShown(LessonActivity.class, 10000));
        ((LinearLayout) runner.current.findViewById(R.id.custom_topic_list)).getChildAt(0).performClick();
        assertTrue(runner.runUntilShown(ScreenBrowseActivity.class, 10000));
        ScreenBrowseActivity browse = (ScreenBrowseActivity) runner.current;
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean != null, 60000));
        return browse;
    }

    private static List<View> clickables(View view, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view.isClickable()) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) clickables(group.getChildAt(i), found);
        }
        return found;
    }
}
