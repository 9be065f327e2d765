/*
 * Builds the tutorial screen in code and offers static helpers through which its click listeners
 * reach the activity. onCreate reads the stored page address once into revisionUrl, then stacks an
 * open button above a frame that holds the web view and the close button. The frame starts hidden
 * and the web view loads nothing in onCreate. loadWebPage switches JavaScript on and then loads
 * the given address into that same web view.
 */
package com.bradenor.dalbetro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.TutorialCloseClickListener;
import app.listeners.TutorialVideosClickListener;

import com.bradenor.dalbetro.preference.Prefs;

/**
 * The tutorial videos screen: its button opens the e-tutor video page (the "eTutorVideo" address
 * of the master data, that the version check stores) in a web view, which the close button hides
 * again. Opened from the lesson list's menu with SUBJECT_ID.
 */
public class TutorialVideosActivity extends AppCompatActivity {

    public View webViewLayout;
    public WebView webView;
    public int subjectId;
    public String revisionUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the intent carries no SUBJECT_ID.
        subjectId = getIntent().getIntExtra("SUBJECT_ID", 0);
        // Read only here, so a stored address that changes later is seen only when the screen is
        // created again.
        revisionUrl = Prefs.getInstance(this).getTutorialVideoData();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button openButton = new Button(this);
        openButton.setText("Tutorial videos");
        openButton.setOnClickListener(new TutorialVideosClickListener(this));
        root.addView(openButton);

        FrameLayout webLayout = new FrameLayout(this);
        webView = new WebView(this);
        // With a plain WebViewClient, links the page follows open inside this web view rather than
        // in another app.
        webView.setWebViewClient(new WebViewClient());
        webLayout.addView(webView);
        Button closeButton = new Button(this);
        closeButton.setText("Close");
        closeButton.setOnClickListener(new TutorialCloseClickListener(this));
        // The close button is added after the web view, so it is drawn on top of it in the frame.
        webLayout.addView(closeButton);
        // The whole frame stays hidden until a listener shows it through webViewLayout.
        webLayout.setVisibility(View.GONE);
        webViewLayout = webLayout;
        root.addView(webLayout);
        setContentView(root);
    }

    public static void loadWebPage(TutorialVideosActivity activity, String url) {
        // Set on every call before loading, and it stays on for the web view afterwards.
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.loadUrl(url);
    }

    public static String getRevisionUrl(TutorialVideosActivity activity) {
        return activity.revisionUrl;
    }

    public static Context getActivityContext(TutorialVideosActivity activity) {
        return activity;
    }
}
