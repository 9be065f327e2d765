/*
 * Robolectric tests of the remaining screens: Our Apps offline and online, Our Story, a referral
 * code at sign-up (known and unknown), a partner paper that cannot be downloaded, the overlay's
 * pages and the home demo request form. Most tests build one activity on its own; the ones that
 * need a logged-in user or a sign-up go through an AppRunner. AccountTestSupport.setUp runs before
 * each test, and afterwards the runner is stopped if there is one, then
 * AccountTestSupport.tearDown runs.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** Our apps, our story, a friend's referral code at sign-up, partner content, the overlay, the home demo. */
@RunWith(RobolectricTestRunner.class)
public class OtherActivitiesTest {
    /**
     * The context returned by AccountTestSupport.setUp.
     */
    Context context;
    /**
     * Set only by the tests that need a logged-in user or a sign-up.
     */
    AppRunner runner;

    @Before
    public void setUp() {
        context = AccountTestSupport.setUp();
    }

    @After
    public void tearDown() {
        if (runner != null) runner.stop();
        AccountTestSupport.tearDown();
    }

    @Test
    public void ourAppsListsTheAppsOfflineAndOpensTheStoreOnline() throws Exception {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be put back for the online half of the test.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        runner = StudyToolsSupport.newUser("asha@mail.example", false);
        LessonListActivity home = (LessonListActivity) runner.current;
        // With no active network the app counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.navigationView.getMenu().performIdentifierAction(R.id.other_apps, 0);
        runner.expectShown(OurAppsActivity.class, 20000);
        RecyclerView apps = runner.current.findViewById(R.id.my_recycler_view);
        // Offline, the screen lists six apps.
        assertEquals(6, apps.getAdapter().getItemCount());
        apps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ourApps_Download).performClick(); // Class 7
        // The download button opens that app's store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.bradenor.dalbetro.cbse.g07.s02",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The Our Apps screen is still current, so the lesson list is put back by hand before its
        // drawer is used.
        runner.current = home;
        home.navigationView.getMenu().performIdentifierAction(R.id.other_apps, 0);
        runner.expectShown(OurAppsActivity.class, 20000);
        // Online, the screen opens a store search instead of listing the apps, and then finishes
        // itself.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getData().toString().startsWith("https://play.google.com/store/search"));
        assertTrue(runner.current.isFinishing());
    }

    @Test
    public void ourStoryShowsTheAboutPage() throws Exception {
        runner = StudyToolsSupport.newUser("asha@mail.example", false);
        StudyToolsSupport.drawer(runner, R.id.go_to_our_story);
        runner.expectShown(OurStoryActivity.class, 20000);
        List<String> shown = runner.visibleTexts();
        assertTrue(shown.toString(), shown.contains("Contact us"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Version : ")));
    }

    @Test
    public void aNewUserSignsUpWithAFriendsReferralCode() throws Exception {
        AppRunner.resetWorkManager();
        runner = new AppRunner();
        runner.startServer();
        // The friend exists only on the server, and is the first users record.
        AccountTestSupport.register("ravi@mail.example", "secret1", "+91-9876543212"); // the friend, on another device
        runner.referralCode = runner.server.records("users").get(0).get("referralCode").getAsString();
        runner.signUpFromLauncher("Meera Iyer", "meera@mail.example", "9876543213", "secret1");
        // The new user is the second record, and it holds the friend's code as referredBy.
        assertEquals(runner.referralCode, runner.server.records("users").get(1).get("referredBy").getAsString());
    }

    @Test
    public void signUpRefusesAReferralCodeThatTheServerDoesNotKnow() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.fullNameEdit.setText("Meera Iyer");
        activity.phoneEdit.setText("9876543212");
        activity.passwordEdit.setText("secret1");
        // Passes in the account the picker would return for accountRequestCode, because the email
        // is not typed on this screen.
        activity.onActivityResult(activity.accountRequestCode, android.app.Activity.RESULT_OK,
                new Intent().putExtra(android.accounts.AccountManager.KEY_ACCOUNT_NAME, "meera@mail.example"));
        activity.referralEdit.setText("ZZZZZ9");
        activity.findViewById(R.id.btnSignUp).performClick();
        // The refusal comes from the server's reply, so this waits for the error.
        waitUntil("the unknown code is refused", () -> activity.referralLayout.getError() != null);
        assertEquals("Referral Code does not exist", activity.referralLayout.getError().toString());
        // The one-time code entry is not shown, so sign-up went no further.
        assertTrue(activity.otpEntryLayout.getVisibility() != View.VISIBLE);
    }

    @Test
    public void partnerContentReportsAMissingPaper() {
        // A paper URL on the server that has no file there.
        String url = AccountTestSupport.server.baseUrl() + "/papers/missing_v1.pdf";
        // Subject 1 with one paper, so the intent's SUBJECT_ID 1 and position 0 point to this
        // entry.
        Prefs.getInstance(context).setSamplePaperContent("{\"samplePapers\":[{\"subjectId\":1,\"name\":\"Maths\",\"url\":\"" + url + "\"}]}");
        Intent intent = new Intent(context, PartnerContent.class).putExtra("SUBJECT_ID", 1).putExtra("position", 0);
        PartnerContent activity = Robolectric.buildActivity(PartnerContent.class, intent).setup().get();
        activity.downloadfab.performClick();
        // The button becomes clickable again once the download has ended.
        waitUntil("the failure is shown", () -> activity.downloadfab.isClickable());
        File kept = new File(app.core.ResourceUtil.getMsDataPath(context.getExternalFilesDir(null).toString()), "missing_v1.pdf");
        // No file is kept under the app's data path for the failed download.
        assertTrue(!kept.exists());
        assertEquals(null, activity.pdfView.loadedFile);
    }

    @Test
    public void overlayWalksThePagesAndClosesFromTheDrawer() {
        Intent intent = new Intent(context, OverlayActivity.class).putExtra("OPEN_FROM_DRAWER", true);
        OverlayActivity activity = Robolectric.buildActivity(OverlayActivity.class, intent).setup().get();
        // Five clicks reach page 5, and idling the main looper after each lets the page change
        // run.
        for (int page = 1; page <= 5; page++) {
            activity.hideButton.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(5, activity.currentPage);
        assertEquals("GOT IT!", activity.hideButton.getText().toString());
        // On the last page the button closes the overlay, which was opened with OPEN_FROM_DRAWER.
        activity.hideButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeDemoNeedsAnAddress() {
        Intent intent = new Intent(context, Request_HomedemoCallback.class).putExtra("From", 2);
        Request_HomedemoCallback activity = Robolectric.buildActivity(Request_HomedemoCallback.class, intent).setup().get();
        // Idling after each selection lets the city list load for the chosen state before a city
        // is picked.
        activity.stateSpinner.setSelection(activity.stateList.indexOf("Karnataka"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.citySpinner.setSelection(activity.cityList.indexOf("Mysuru"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.submitButton.performClick();
        assertEquals("Please enter your address first", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Nothing was sent: the server holds no mail records.
        assertTrue(AccountTestSupport.server.records("mails").isEmpty());
    }
}
