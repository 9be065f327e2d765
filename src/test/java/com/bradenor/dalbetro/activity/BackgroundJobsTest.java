package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.posttestReport.PostTestActivity;
import com.bradenor.dalbetro.preference.Prefs;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Work the app does in the background for a user: a post-test sent once the device is online again, a code read from its SMS. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    AppRunner runner = new AppRunner();

    @After
    public void stop() {
        runner.stop();
    }

    /** The device's connections, turned off (the ones that were on, which are returned) or back on. */
    static List<NetworkInfo> network(List<NetworkInfo> on, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        List<NetworkInfo> changed = new ArrayList<>();
        for (NetworkInfo info : on != null ? on.toArray(new NetworkInfo[0]) : manager.getAllNetworkInfo()) {
            if (on != null || info.isConnected()) changed.add(info);
        }
        for (NetworkInfo info : changed) shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        return changed;
    }

    /**
     * A post-test submitted while the device is offline is kept; when the user opens the lesson's post-test
     * again online, the report sends it (SendPostTestData) and the stand-in counts its answers.
     */
    @Test
    public void aPostTestSubmittedOfflineIsSentWhenThePostTestIsOpenedAgain() throws Exception {
        LessonActivity lesson = BookmarkAndGlossaryTest.openedFirstLesson(runner, QuizJobSupport.newUser(runner, "asha@example.com", "9000000001"));
        lesson.findViewById(R.id.post_test_tab).performClick();
        runner.expectShown(PostTestActivity.class, 10000);
        PostTestActivity report = (PostTestActivity) runner.current;
        assertTrue(runner.runUntil(() -> report.nodataTextView.getVisibility() == View.VISIBLE, 10000));
        report.findViewById(R.id.cv_startposttest).performClick();
        runner.expectShown(QuizQuestionaireActivity.class, 10000);
        QuizQuestionaireActivity quiz = (QuizQuestionaireActivity) runner.current;
        for (int i = 0; i < 12; i++) { // two of each three right
            final int shown = i + 1;
            assertTrue(runner.runUntil(() -> quiz.questions.size() >= shown, 30000));
            QuizJobSupport.choose(quiz, i, i % 3 != 2);
            quiz.findViewById(R.id.ll_action).performClick();
            runner.step();
        }
        List<NetworkInfo> off = network(null, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_action).performClick();
        runner.step();
        assertEquals("84%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_result)).getText().toString());
        runner.runUntil(() -> false, 1000);
        assertTrue(runner.server.records("post_attempted_quiz_sets").isEmpty());

        network(off, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_startlesson).performClick();
        runner.back(report).onBackPressed();
        runner.back(lesson).findViewById(R.id.post_test_tab).performClick();
        runner.expectShown(PostTestActivity.class, 10000);
        assertTrue(runner.runUntil(() -> runner.server.records("post_attempted_quiz_sets").size() == 1, 20000));
        JsonObject record = runner.server.records("post_attempted_quiz_sets").get(0);
        assertEquals(8, record.get("total_correct").getAsInt());
        assertEquals(4, record.get("total_incorrect").getAsInt());
        assertEquals(12, record.getAsJsonArray("questions").size());
    }

    /** At sign-up, the code's SMS, read by the app, fills the code and verifies the phone. */
    @Test
    public void theSignUpReadsThePhonesCodeFromItsSms() throws Exception {
        runner.startServer();
        runner.codeBySms = true;
        runner.signUpFromLauncher("Asha", "sms@mail.example", "9876543240", "secret1"); // the lesson list shows
    }

    /** Changing the password in India: the code's SMS, read by the app, confirms it, and the new password logs in. */
    @Test
    public void changingThePasswordReadsTheCodeFromTheSms() throws Exception {
        runner = StudyToolsSupport.newUser("sara@mail.example", false);
        StudyToolsSupport.drawer(runner, R.id.change_password);
        runner.expectShown(ChangePasswordActivity.class, 10000);
        ChangePasswordActivity change = (ChangePasswordActivity) runner.current;
        change.passwordInput.setText("better2");
        change.confirmPasswordInput.setText("better2");
        change.findViewById(R.id.changePasswordButton).performClick();
        assertTrue(runner.runUntil(() -> change.otpEntryLayout.getVisibility() == View.VISIBLE, 15000));
        String phone = Prefs.getInstance(change).loadUser().getAuthToken().substring(1);
        change.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + runner.server.lastOtp(phone) + " is your code."));
        assertTrue(runner.runUntil(change::isFinishing, 15000));
        assertTrue(new JSONObject(AccountTestSupport.loginReply("sara@mail.example", "better2")).has("userId"));
    }
}
