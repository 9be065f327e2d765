package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Issue 14: our apps, our story, partner content, refer a friend, the overlay. */
@RunWith(RobolectricTestRunner.class)
public class OtherActivitiesTest {
    Context context;
    File content;

    @Before
    public void setUp() throws Exception {
        content = Files.createTempDirectory("standin-content").toFile();
        System.setProperty("standin.content", content.getPath());
        context = AccountTestSupport.setUp();
    }

    @After
    public void tearDown() {
        AccountTestSupport.tearDown();
        System.clearProperty("standin.content");
    }

    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void ourAppsListsTheAppsOffline() {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        OurAppsActivity activity = Robolectric.buildActivity(OurAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void ourAppsOpensTheStoreOnline() {
        OurAppsActivity activity = Robolectric.buildActivity(OurAppsActivity.class).setup().get();
        Intent store = shadowOf(activity).getNextStartedActivity();
        while (store != null && store.getData() == null) {
            store = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(store.getData().toString().startsWith("https://play.google.com/store/search"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ourStoryShowsTheAboutPage() {
        OurStoryActivity activity = Robolectric.buildActivity(OurStoryActivity.class).setup().get();
        RelativeLayout root = activity.findViewById(R.id.rootLayout);
        List<String> shown = texts(root.getChildAt(root.getChildCount() - 1));
        assertTrue(shown.contains("Contact us"));
        assertTrue(shown.stream().anyMatch(t -> t.startsWith("Version : ")));
    }

    @Test
    public void referAFriendSharesTheReferralCode() {
        Prefs.getInstance(context).setMyReferralCode("AB12CD");
        ReferAFriendActivity activity = Robolectric.buildActivity(ReferAFriendActivity.class).setup().get();
        assertEquals("AB12CD", activity.referralCodeTxt.getText().toString());
        activity.findViewById(R.id.ll_refer).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("refCode=AB12CD"));
    }

    @Test
    public void signUpChecksAReferralCodeWithTheServer() throws Exception {
        String known = new org.json.JSONObject(new app.network.urls.ApiClient(app.network.urls.UserApiUrls.registerUrl)
                .post("{\"firstName\":\"Ravi\",\"email\":\"ravi@mail.example\",\"password\":\"pw\"}"))
                .getJSONArray("data").getJSONObject(0).getString("userRefCode");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.fullNameEdit.setText("Meera Iyer");
        activity.phoneEdit.setText("9876543212");
        activity.passwordEdit.setText("secret1");
        activity.onActivityResult(activity.accountRequestCode, android.app.Activity.RESULT_OK,
                new Intent().putExtra(android.accounts.AccountManager.KEY_ACCOUNT_NAME, "meera@mail.example"));
        activity.referralEdit.setText("ZZZZZ9");
        activity.findViewById(R.id.btnSignUp).performClick();
        waitUntil("the unknown code is refused", () -> activity.referralLayout.getError() != null);
        assertEquals("Referral Code does not exist", activity.referralLayout.getError().toString());
        assertTrue(activity.otpEntryLayout.getVisibility() != View.VISIBLE);

        activity.referralEdit.setText(known);
        activity.findViewById(R.id.btnSignUp).performClick();
        waitUntil("the known code is accepted", () -> activity.otpEntryLayout.getVisibility() == View.VISIBLE);
        assertEquals(null, activity.referralLayout.getError());
    }

    @Test
    public void partnerContentReportsAMissingPaper() {
        String url = AccountTestSupport.server.baseUrl() + "/papers/missing_v1.pdf";
        Prefs.getInstance(context).setSamplePaperContent("{\"samplePapers\":[{\"subjectId\":1,\"name\":\"Maths\",\"url\":\"" + url + "\"}]}");
        Intent intent = new Intent(context, PartnerContent.class).putExtra("SUBJECT_ID", 1).putExtra("position", 0);
        PartnerContent activity = Robolectric.buildActivity(PartnerContent.class, intent).setup().get();
        activity.downloadfab.performClick();
        waitUntil("the failure is shown", () -> activity.downloadfab.isClickable());
        File kept = new File(app.core.ResourceUtil.getMsDataPath(context.getExternalFilesDir(null).toString()), "missing_v1.pdf");
        assertTrue(!kept.exists());
        assertEquals(null, activity.pdfView.loadedFile);
    }

    @Test
    public void overlayWalksThePagesAndClosesFromTheDrawer() {
        Intent intent = new Intent(context, OverlayActivity.class).putExtra("OPEN_FROM_DRAWER", true);
        OverlayActivity activity = Robolectric.buildActivity(OverlayActivity.class, intent).setup().get();
        for (int page = 1; page <= 5; page++) {
            activity.hideButton.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(5, activity.currentPage);
        assertEquals("GOT IT!", activity.hideButton.getText().toString());
        activity.hideButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeDemoNeedsAnAddress() {
        Intent intent = new Intent(context, Request_HomedemoCallback.class).putExtra("From", 2);
        Request_HomedemoCallback activity = Robolectric.buildActivity(Request_HomedemoCallback.class, intent).setup().get();
        activity.stateSpinner.setSelection(activity.stateList.indexOf("Karnataka"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.citySpinner.setSelection(activity.cityList.indexOf("Mysuru"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.submitButton.performClick();
        assertEquals("Please enter your address first", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(AccountTestSupport.server.records("mails").isEmpty());
    }
}
