/*
 * Shows the referral screen: the user's referral code from Prefs, a description and share text
 * loaded by TermsDataTask, and clickable areas for sharing, terms and going back. onCreate starts
 * the task with this activity as its ParamsCallback, and onParamsReady stores the subject, body
 * and terms URL that shareReferral later reads. shareReferral builds a send intent with the
 * message and a bundled image, opens it through a chooser or WhatsApp, then logs a ReferFriend
 * analytics event.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.network.urls.TermsDataTask;
import app.core.ResourceUtil;
import app.listeners.ReferAFriendFirstClickListener;
import app.listeners.ReferAFriendSecondClickListener;
import app.listeners.TermsClickListener;
import app.listeners.ReferAFriendBackClickListener;
import app.callbacks.ParamsCallback;
import app.analytics.AnalyticsTracker;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.Map;

import org.json.JSONObject;

public class ReferAFriendActivity extends AppCompatActivity implements ParamsCallback {


    public TextView workingTxt;
    public TextView referralCodeTxt;
    public TextView descTxt;
    public LinearLayout referLayout;
    public LinearLayout whatsppLayout;
    public ImageView backImg;
    /**
     * Empty until onParamsReady fills it, so a share started before the task finishes uses an
     * empty subject and body.
     */
    public String subject = "";
    public String body = "";
    public String tncUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_afriend);
        referralCodeTxt = (TextView) findViewById(R.id.txt_referralcode);
        workingTxt = (TextView) findViewById(R.id.txt_working);
        descTxt = (TextView) findViewById(R.id.txt_description);
        backImg = (ImageView) findViewById(R.id.img_back);

        referLayout = (LinearLayout) findViewById(R.id.ll_refer);
        whatsppLayout = (LinearLayout) findViewById(R.id.ll_referonwhatsapp);

        referLayout.setOnClickListener(new ReferAFriendFirstClickListener(this));

        whatsppLayout.setOnClickListener(new ReferAFriendSecondClickListener(this));

        workingTxt.setOnClickListener(new TermsClickListener(this));

        backImg.setOnClickListener(new ReferAFriendBackClickListener(this));

        workingTxt.setText(Html.fromHtml("<u>How Sharing Work and Its Terms and Condition?</u>"));

        referralCodeTxt.setText(Prefs.getInstance(this).getMyReferralCode());

        TermsDataTask params = new TermsDataTask(this);
        params.execute();
    }

    // id 1 opens the share chooser, id 2 shares directly to WhatsApp
    public void shareReferral(int id) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("ACTION_SEND");
            String shortenedLink = "";
            // Both placeholders must be present for the template path, and every occurrence of
            // each is replaced. For example, code ABC and body "Use ##REF_CODE## via ##REF_URL##"
            // yield "Use ABC via" followed by the myrefer link ending in refCode=ABC. With only
            // one placeholder the fallback runs, and that placeholder stays in the text.
            if (body.contains("##REF_CODE##") && body.contains("##REF_URL##")) {
                String bodyExtra = "https://www.learning-portal.example/myrefer.php?classId=9&refCode=" + Prefs.getInstance(ReferAFriendActivity.this).getMyReferralCode();
                shortenedLink = body.replace("##REF_CODE##", Prefs.getInstance(ReferAFriendActivity.this).getMyReferralCode()).replace("##REF_URL##", bodyExtra);
            } else {
                // Appends the code, a closing phrase and a refer link to whatever body holds, so
                // an empty body still gives a full message.
                shortenedLink = body +
                        " " + Prefs.getInstance(ReferAFriendActivity.this).getMyReferralCode() + "' at sign up. Enjoy Learning! Details:\n" +
                        "https://www.learning-portal.example/refer.php?classId=com.bradenor.dalbetro.cbse.g08.s02&refCode=" + Prefs.getInstance(ReferAFriendActivity.this).getMyReferralCode();
            }
            intent.putExtra(Intent.EXTRA_TEXT, shortenedLink);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (id == 2) {
                // Limiting the intent to the WhatsApp package makes startActivity throw
                // ActivityNotFoundException when that app is absent, which the inner catch turns
                // into a toast.
                intent.setPackage("com.whatsapp");
            }
            intent.setType("image/*");
            Uri imageUri = null;
            try {
                // Writes the bundled image into the media store to get a shareable URI; if that
                // returns null, the NullPointerException is caught and the share goes on with a
                // null stream.
                imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.email_share_img), null, null));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Any id other than 1 or 2 starts nothing, yet the analytics event below is still
            // sent.
            if (id == 1) {
                startActivity(Intent.createChooser(intent, "Share Image"));
            } else if (id == 2) {
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(ReferAFriendActivity.this, "Whatsapp have not been installed on your device.", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even if the share attempt threw, because the outer catch swallows the error. The
        // event is sent only for a logged-in user who has not opted out, and the channel id
        // records which share path was taken.
        AnalyticsTracker refersendTracker = AnalyticsTracker.getInstance(ReferAFriendActivity.this);
        if (refersendTracker.isLoggedIn()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("LongDate", System.currentTimeMillis());
                jsonObject.put("Date", refersendTracker.currentDateTime());
                jsonObject.put("DeviceId", ResourceUtil.getAndroidId(refersendTracker.context));

                jsonObject.put("Channel", id);
                if (!AnalyticsTracker.mixpanel.hasOptedOutTracking())
                    AnalyticsTracker.mixpanel.track("ReferFriend", jsonObject);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onParamsReady(Map<String, String> params) {
        try {
            // Map.get returns null for a missing key, so a field left out of params becomes null
            // rather than staying empty.
            descTxt.setText(params.get("description"));
            subject = params.get("subject");
            body = params.get("body");
            tncUrl = params.get("tncUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
