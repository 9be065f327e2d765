package com.bradenor.dalbetro.activity;

import android.content.Context;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.app.AppRunner;

import com.bradenor.dalbetro.preference.Prefs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the study-tool tests share: a new user signed up from the launcher, or one whose account the
 * billing stand-in was told is paid; taps on what shows.
 */
final class StudyToolsSupport {

    private StudyToolsSupport() {
    }

    static Context signedIn() {
        Context context = RuntimeEnvironment.getApplication();
        // The app keeps its preferences and lesson lists in statics; each test starts from its own application.
        Prefs.resetInstance(context);
        LessonHomeItem.lessons = null;
        LessonHomeItem.mathsLessons = null;
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(7L);
        prefs.setAppDomain("Singapore");
        return context;
    }

    /**
     * A new user (a trial) signed up from the launcher to the lesson list; when paid, the billing
     * stand-in is told so and the app opened again from the launcher, whose start reads the plans.
     */
    static AppRunner newUser(String email, boolean paid) throws Exception {
        AppRunner.resetWorkManager();
        AppRunner runner = new AppRunner();
        runner.startServer();
        runner.signUpFromLauncher("Asha", email, "98765" + (10000 + Math.abs(email.hashCode()) % 90000), "secret12");
        if (paid) {
            runner.server.payForTests(email);
            runner.start(AppRunner.launcherActivity(), null);
            runner.expectShown(LessonListActivity.class, 60000);
        }
        return runner;
    }

    /** The drawer's item of that id, tapped. */
    static void drawer(AppRunner runner, int item) throws Exception {
        ((LessonListActivity) runner.current).navigationView.getMenu().performIdentifierAction(item, 0);
        runner.runUntil(() -> false, 300);
    }

    /** The first visible view on screen showing that text. */
    static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text on screen (the clickable view that holds it), then lets the app run. */
    static void tap(AppRunner runner, String text) throws Exception {
        View root = runner.current.getWindow().getDecorView();
        runner.runUntil(() -> shown(root, text) != null, 5000);
        View view = shown(root, text);
        if (view == null) throw new AssertionError("\"" + text + "\" is not on screen: " + runner.visibleTexts());
        for (View v = view; ; v = (View) v.getParent()) {
            if (v.isClickable()) {
                v.performClick();
                break;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
        }
        runner.runUntil(() -> false, 300);
    }

    /** The message of the alert on screen. */
    static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
        return message == null ? null : message.getText().toString();
    }
}
