package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A user whose free trial has ended on the server (the stand-in's endTrialForTests), as they meet it from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class TrialExpiryTest {
    static final String EXPIRED = "Trial period expired. Purchase subscription to unlock lessons.";
    final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The lesson list that the app shows once the trial has ended: locked, with the trial's message over it. */
    LessonListActivity lockedList() throws Exception {
        LessonListActivity list = runner.expectLessonList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.fgProtectedLayer).getVisibility());
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().contains(EXPIRED));
        return list;
    }

    /**
     * Signed up on this device while the trial runs; once it has ended, the app opened from the launcher reads the
     * trial's status and locks the lessons: a lesson's Download only prompts, and Subscribe now opens the Store's plans.
     */
    @Test
    public void theAppOpenedAfterTheTrialEndsLocksTheLessonsAndLeadsToTheStore() throws Exception {
        QuizJobSupport.device(runner);
        LessonListActivity list = runner.signUpFromLauncher("Asha", "ended@example.com", "9000000701", "secret1");
        assertEquals(View.GONE, list.findViewById(R.id.fgProtectedLayer).getVisibility());
        runner.server.endTrialForTests("ended@example.com");
        runner.start(AppRunner.launcherActivity(), null);
        list = lockedList();

        RecyclerView lessons = list.scienceFragment.recyclerView;
        lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.downloadBtn).performClick();
        android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(EXPIRED, shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runner.runUntil(() -> false, 500);
        assertNotEquals(7, Prefs.getInstance(list).getDownloadStatus(QuizJobSupport.SCIENCE_LESSON));

        list.findViewById(R.id.subcribeNowBtn).performClick();
        runner.expectShown(BuySubscriptionActivity.class, 20000);
        assertTrue(runner.runUntil(() -> runner.visibleTexts().contains("Science Yearly"), 20000));
    }

    /**
     * The account, made on another device, logs in here after its trial has ended: the same lock; the lock's Logout
     * signs the user out, so the launcher then asks for a sign-in again.
     */
    @Test
    public void aLoginAfterTheTrialEndsLocksTheLessonsAndTheLocksLogoutSignsOut() throws Exception {
        QuizJobSupport.device(runner);
        AccountTestSupport.register("elsewhere@example.com", "secret1", "9000000702");
        runner.server.endTrialForTests("elsewhere@example.com");
        runner.start(AppRunner.launcherActivity(), null);
        LoginActivityTest.logIn(runner, "elsewhere@example.com", "secret1");
        LessonListActivity list = lockedList();

        list.findViewById(R.id.logoutOverlayTxt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.expectShown(LoginSignUpActivity.class, 10000);
        runner.start(AppRunner.launcherActivity(), null);
        runner.expectShown(LoginSignUpActivity.class, 60000);
    }
}
