/*
 * Builds one page of a lesson browser from the fragment's arguments. Screen type "v" plays a
 * video, "i" shows a reflectively generated view with a shared WebView running the lesson's HTML,
 * "l" shows only the generated view, and "q" shows a formative quiz. The WebView and MediaPlayer
 * are static, so they outlive fragment instances; the WebView is rebuilt only when the lesson id
 * changes and is otherwise reused and sent to the new page. Page scripts call back through
 * AudioBridge, registered as androidAppProxy, to load, play and time audio and to look up
 * voice-over text, while native code drives page audio through strings from buildJsCall. onCreate
 * must run before onCreateView, because it fills arguments, currentScreen, topicId and
 * packageResolver.
 */
package app.feed.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.ResourceHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AssessmentQuizView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ScreenFragment extends Fragment implements MediaPlayer.OnPreparedListener {
    /**
     * Shared by every instance and mirrored into ResourceUtil.mediaPlayer. AudioBridge.resetPlayer
     * and the "LOAD" command release it and assign a new one, so code must read the field each
     * time instead of keeping a reference.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Static, so a lesson's page survives paging between screens. loadPage creates it, and
     * onCreateView destroys it only when lessonId differs from loadedLessonId.
     */
    public static WebView webView;
    public int currentScreen;
    public String contentPath;
    public AudioBridge bridge = null;
    public boolean audioCompleted = false;
    /**
     * Set from a tag on the generated layout in the "i" branch and expected in the form
     * "prefix:number". The part after the colon is the page index passed to and_loadpage, and
     * pagetoload returns the whole string to the page.
     */
    public static String screenName;
    public int topicId;
    public Prefs prefs;

    public int lessonId = 0;
    public Bundle arguments;
    public String currentAudio = "";
    public boolean audioReady = false;
    public ResourceHelper packageResolver;
    public RelativeLayout rootLayout;
    public VideoView videoView;
    public View view;
    /**
     * Lesson whose pages the static webView currently holds. onCreateView compares it with
     * lessonId to choose between rebuilding and reusing the WebView.
     */
    public static int loadedLessonId = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = this.getArguments();
        // onCreateView decrements this value, unless it is 0, before saving it to prefs.
        currentScreen = arguments.getInt("CURRENT_SCREEN");
        topicId = arguments.getInt("TOPIC_ID");
        // Built from the same arguments; its getLessonClassName supplies the package used to load
        // the lesson's ViewGenerator class.
        packageResolver = new ResourceHelper(arguments);
    }

    @SuppressWarnings({"ConstantConditions", "deprecation"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ResourceUtil.saveStreamVolume();

        contentPath = arguments.getString("SCREEN_FILE");
        String screenType = arguments.getString("SCREEN_TYPE");

        System.gc();
        System.gc();
        // If the activity is not an AndroidApplication, the ClassCastException is caught and
        // printed here, so view creation goes on.
        try {
            ((AndroidApplication) getActivity()).onPartialPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        System.gc();
        ResourceUtil.releaseVideoPlayer();
        // The stored index is one less than CURRENT_SCREEN: 3 is saved as 2, and 0 stays 0.
        // prefs.setNodeState records it under topicId for every screen type.
        if(currentScreen!=0)
            this.currentScreen--;
        prefs = Prefs.getInstance(getActivity());
        prefs.setNodeState(topicId, currentScreen);
        // A missing SCREEN_TYPE makes this equals call throw NullPointerException. A type other
        // than v, i, l or q falls through to the empty View returned at the end.
        if (screenType.equals("v")) {
            ((ScreenBrowseActivity) getActivity()).notifyScreenChanged(true);
            rootLayout = (RelativeLayout) inflater.inflate(R.layout.screen_video_fragment, container, false);
            videoView = (VideoView) rootLayout.findViewById(R.id.screen_vid_view);
            // A fixed 960 by 540 design box, which is 16:9, converted for both sides through
            // getDpAsPixelX and centred in the parent.
            RelativeLayout.LayoutParams video_params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(540));
            video_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(video_params);
            // Without SCREEN_FILE, the video falls back to the bundled placeholder, addressed as
            // an android.resource URI built from the package name and the raw resource id.
            if (contentPath == null) {

                contentPath = new StringBuilder("android" +
                        ".resource://").append(getActivity().getPackageName()).append("/").append
                        (R.raw.placeholder).toString();
            }


            SurfaceHolder surfaceHolder = videoView.getHolder();
            // The URI and listeners are set only once the surface exists. Each time the surface is
            // recreated, surfaceCreated sets the URI again.
            surfaceHolder.addCallback(new
                    SurfaceHolder.Callback() {

                        @SuppressWarnings("deprecation")
                        @Override
                        public void surfaceCreated(SurfaceHolder holder) {

                            System.out.println("check contentPath = " + contentPath);
                            Uri myURI = Uri.parse(contentPath);
                            try {
                                videoView.setVideoURI(myURI);
                                // Errors are only logged by their what and extra codes. Returning
                                // true marks the error handled, so VideoView shows no error dialog
                                // of its own and does not report completion.
                                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError
                                            (MediaPlayer mp, int
                                                    what, int
                                                                     extra) {
                                        System.out.println("Error onError occured");
                                        if (what == android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                                            System.out.println("MEDIA_ERROR_UNKNOWN");
                                        } else if (what == android.media.MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                                            System.out.println("MEDIA_ERROR_SERVER_DIED");
                                        }


                                        if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                                            System.out.println("Error MEDIA_ERROR_IO ocured");
                                        } else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                                            System.out.println("Error MEDIA_ERROR_TIMED_OUT ocured");
                                        } else if (extra == MediaPlayer.MEDIA_ERROR_MALFORMED) {
                                            System.out.println("Error MEDIA_ERROR_MALFORMED ocured");
                                        } else if (extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
                                            System.out.println("Error MEDIA_ERROR_UNSUPPORTED ocured");
                                        } else if (extra == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                                            System.out.println("Error MEDIA_ERROR_UNKNOWN ocured");
                                        } else if (extra != -800)
                                            Toast.makeText(videoView.getContext(), String.valueOf(extra), Toast.LENGTH_LONG).show();
                                        return true;
                                    }
                                });
                                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    public void onPrepared(MediaPlayer mp) {
                                        System.out.println("Check audio onPrepared");


                                        if (videoView != null) {

                                            // Setting the same params again requests a new layout
                                            // pass once the video size is known, then takes focus.
                                            ViewGroup.LayoutParams lp = videoView.getLayoutParams();
                                            videoView.setLayoutParams(lp);
                                            videoView.requestFocus();
                                            System.out.println("Check audio videoView ="
                                                    + videoView);

                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder arg0) {

                        }
                    });
            // Deprecated call that newer platforms ignore, because they set the surface type
            // automatically.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            ResourceUtil.forceGcAndNotify();
            return rootLayout;
        } else if (screenType.equals("i")) {
            FragmentActivity dashboard = getActivity();
            ((ScreenBrowseActivity) dashboard).notifyScreenChanged(true);
            // The lesson class is found by convention: packageName + ".ViewGenerator", created
            // with its no-arg constructor, then getView(ScreenBrowseActivity) is called. Any
            // failure in this try, including the later tag parsing, is caught below and gives an
            // empty View.
            String packageName = packageResolver
                    .getLessonClassName();
            String sleaveBaseURL = "";
            try {
                Class<?> viewGeneratorClass = getActivity().getClassLoader().loadClass
                        (packageName +
                                ".ViewGenerator");

                Object viewGenerator = viewGeneratorClass.newInstance();
                Method getViewMethod = viewGeneratorClass.getDeclaredMethod
                        ("getView", ScreenBrowseActivity.class);
                view = (View) getViewMethod.invoke(viewGenerator,
                        (ScreenBrowseActivity) getActivity());
                RelativeLayout mRootLayout = (RelativeLayout) view.findViewById
                        (R.id.rootLayoutSleave);

                // Only a layout holding rootLayoutSleave gets the WebView. Its tags carry the
                // start URL and the screen name.
                if (mRootLayout != null) {
                    sleaveBaseURL = (String) mRootLayout
                            .getTag(R.string.sleave_base_url);
                    screenName = (String) mRootLayout
                            .getTag(R.string.sleave_screen_name);
                    // A screen name without a colon throws ArrayIndexOutOfBoundsException here,
                    // and a non-numeric part makes parseInt throw below. Both are caught by the
                    // outer catch, which returns a blank View.
                    final String scr = screenName
                            .split(":")[1];

                    lessonId = arguments.getInt("LESSON_ID");

                    if (webView == null) {
                        loadPage(sleaveBaseURL);
                    }

                        // When the lesson changed, the old WebView is destroyed and a new one
                        // loads the lesson. Otherwise the existing page is resumed and told to
                        // jump to the new screen.
                        if (loadedLessonId != lessonId) {
                            loadedLessonId = lessonId;
                            if (webView != null) {
                                webView.clearCache(true);
                                webView.destroy();
                                webView = null;
                            }
                            loadPage(sleaveBaseURL);

                        } else {
                            // Either branch replaces the static MediaPlayer, through the
                            // constructor or through resetPlayer, which stops any audio left from
                            // the previous screen.
                            if (bridge == null)
                                bridge = new AudioBridge();
                            else {
                                bridge.resetPlayer();
                            }

                            webView.clearCache(true);

                            webView.onResume();
                            webView.resumeTimers();
                            // Resumes the course, then loads the page after the colon. For
                            // example, the screen name "x:7" runs and_loadpage(7).
                            webView.loadUrl("javascript:_course.resumeCourse()");
                            webView.loadUrl("javascript:and_loadpage(" + Integer.parseInt(scr) + ")");
                            // On reuse, this replaces the CustomScriptWebViewClient installed by
                            // loadPage with a BasicWebViewClient.
                            webView.setWebViewClient(new BasicWebViewClient(this));
                            try {
                                // Posted to the WebView's queue, so the play call runs on the UI
                                // thread after the page calls queued above.
                                webView.post(
                                        new Runnable() {
                                            @Override
                                            public void run() {

                                                // evaluateJavascript exists from KitKat (API 19);
                                                // older versions run the same code as a javascript:
                                                // URL. buildJsCall("_audio.playAudio", "") yields
                                                // "_audio.playAudio('')".
                                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                                    webView.evaluateJavascript
                                                            (ScreenFragment.this.buildJsCall("_audio.playAudio", ""),
                                                                    new ValueCallback<String>() {
                                                                        @Override
                                                                        public void onReceiveValue(String s) {
                                                                        }
                                                                    });

                                                } else {
                                                    webView.loadUrl(new StringBuilder("javascript:").append(ScreenFragment.this.buildJsCall("_audio.playAudio", "")).toString());

                                                }
                                            }
                                        }
                                );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    // A View can have only one parent. A reused WebView may still sit in the
                    // previous fragment's layout, and addView would throw IllegalStateException if
                    // it were not detached first.
                    if (webView.getParent() != null)
                        ((ViewGroup) webView.getParent()).removeView(webView);

                    mRootLayout.addView(webView);
                }

                return view;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new View(getActivity());
        } else if (screenType.equals("l")) {
            FragmentActivity dashboard = getActivity();
            // getDir creates the app-private directory "msdex" when it is missing, before the
            // lesson class is loaded.
            dashboard.getDir("msdex",
                    Context.MODE_PRIVATE);
            String packageName = packageResolver
                    .getLessonClassName();
            try {
                Class<?> viewGeneratorClass = getActivity().getClassLoader().loadClass
                        (packageName +
                                ".ViewGenerator");

                Object viewGenerator = viewGeneratorClass.newInstance();
                Method getViewMethod = viewGeneratorClass.getDeclaredMethod("getView",
                        ScreenBrowseActivity.class);
                view = (View) getViewMethod.invoke(viewGenerator,
                        getActivity());
                return view;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new View(getActivity());
        } else if (screenType.equals("q")) {
            FragmentActivity dashboard = getActivity();
            ((ScreenBrowseActivity) dashboard).notifyScreenChanged(false);
            ((ScreenBrowseActivity) getActivity()).setNavigationVisible
                    (false);
            // getSupportActionBar returns null when the activity has no action bar; the calls
            // below would then throw NullPointerException, which nothing here catches.
            ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
            ab.setDisplayShowHomeEnabled(false);
            ab.setTitle("Formative-Test");
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
            ab.setTitle("Formative-Test");
            int topicID = arguments.getInt("TOPIC_ID");
            int lessonID = arguments.getInt("LESSON_ID");
            String lessonName = arguments.getString("LESSON_NAME");
            // The quiz gets a one-element topic array holding TOPIC_ID, the lesson id, and the
            // FORM_TEST assessment type.
            return new AssessmentQuizView
                    ((ScreenBrowseActivity) getActivity(),
                            new int[]{topicID}, lessonID,
                            MSConstants.AssessmentType
                                    .FORM_TEST);
        }

        return new View(getActivity());

    }

    @Override
    public void onDestroy() {
        // Clears the spoken utterance and the ResourceUtil hook, then releases the shared player.
        // The static field keeps the released instance until resetPlayer or a "LOAD" command
        // assigns a new one.
        ResourceUtil.currentUtterance = "";
        ResourceUtil.resetHook();
        if (view != null) {
            view = null;
        }
        if (mediaPlayer != null)
            mediaPlayer.release();

        System.gc();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        System.gc();
        if (rootLayout != null) {
            rootLayout.clearAnimation();
            rootLayout = null;
        }
        if (videoView != null) {
            videoView.clearAnimation();
            // Pausing before stopPlayback halts the video at once; the VideoView keeps its surface
            // callback.
            videoView.pause();
            videoView.stopPlayback();
        }
        ResourceUtil.currentUtterance = "";
        ResourceUtil.resetHook();
        if (view != null) {
            view.clearAnimation();
            // Removing all children from the lesson root also detaches the static WebView, so the
            // next fragment can attach it again.
            RelativeLayout mRootLayout = (RelativeLayout) view.findViewById
                    (R.id.rootLayoutSleave);

            if (mRootLayout != null) {
                mRootLayout.removeAllViews();
            }
            view = null;
        }
        // The WebView is kept alive rather than destroyed. The course is paused, and pauseTimers
        // pauses JavaScript timers for every WebView in the process. The posted stop call checks
        // for null because the WebView may be destroyed and cleared before the runnable runs.
        if (webView != null) {
            webView.loadUrl("javascript:_course.pauseCourse()");
            webView.onPause();
            webView.pauseTimers();
            webView.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    webView.evaluateJavascript
                                            (ScreenFragment.this.buildJsCall("_audio.stopAudio", ""),
                                                    new ValueCallback<String>() {
                                                        @Override
                                                        public void onReceiveValue(String s) {
                                                        }
                                                    });

                                } else {
                                    webView.loadUrl(new StringBuilder("javascript:").append(ScreenFragment.this.buildJsCall("_audio.stopAudio", "")).toString());

                                }
                            }
                        }
                    }
            );
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Resets the ResourceUtil hook again on detach, in addition to the resets in onPause,
        // onDestroyView and onDestroy.
        ResourceUtil.resetHook();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause clears the current utterance and hook, so speech state does not carry over to
        // another screen.
        ResourceUtil.currentUtterance = "";
        ResourceUtil.resetHook();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadPage(String sleaveBaseURL) {

        // Built with the application context, so the static WebView is not tied to the activity
        // that created this fragment.
        webView = new WebView(getActivity().getApplicationContext());

        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT,
                RelativeLayout.LayoutParams
                        .MATCH_PARENT));
        // Content access and the file access settings below let a page loaded from a file URL read
        // other file URLs and make cross-origin requests. The app cache is turned off and the
        // cache cleared, so each lesson loads fresh.
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.clearCache(true);

        // Text zoom
        webView.getSettings().setTextSize(WebSettings.TextSize
                .NORMAL);

        // From Lollipop, media may start without a user gesture, so page audio can play
        // automatically.
        if (Build.VERSION.SDK_INT >= Build
                .VERSION_CODES
                .LOLLIPOP) {
            webView.getSettings()
                    .setMediaPlaybackRequiresUserGesture
                            (false);
        }

        webView.getSettings()
                .setAllowFileAccessFromFileURLs
                        (true);
        webView.getSettings()
                .setAllowUniversalAccessFromFileURLs
                        (true);
        webView.getSettings()
                .setAllowFileAccess(true);
        webView.getSettings()
                .setLoadsImagesAutomatically(
                        true);
        webView.getSettings()
                .setJavaScriptEnabled(
                        true);
        webView.getSettings()
                .setAppCacheEnabled(false);
        webView.getSettings()
                .setGeolocationEnabled(
                        false);
        webView.getSettings()
                .setNeedInitialFocus(
                        false);
        webView.getSettings()
                .setSaveFormData(false);
        webView.getSettings()
                .setUseWideViewPort(true);

        // Remote debugging of web contents is turned on only on API 19 and up, and only when the
        // app is built debuggable.
        if (android.os.Build.VERSION.SDK_INT
                >= 19 && (getActivity().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {

            WebView.setWebContentsDebuggingEnabled
                    (true);

        }

        webView.setWebViewClient(new
                CustomScriptWebViewClient(
                this));

        // The constructor also replaces the static MediaPlayer. The bridge becomes
        // window.androidAppProxy for the page's scripts.
        bridge = new AudioBridge();

        webView.addJavascriptInterface(bridge,
                "androidAppProxy");


        String indexData = "<!DOCTYPE HTML>\n" +
                "<html>" +
                "<head><title></title></head>\n" +
                "<body>" +
                "<script>document.location.href=\"" +
                sleaveBaseURL + "\"</script>\n" +
                "</body>\n" +
                "</html>";
        webView.loadDataWithBaseURL("file:///android_asset/",
                indexData, "text/html", "utf-8", "not_needed");


    }

    public class AudioBridge {
        public final ScreenFragment fragment = ScreenFragment.this;

        public AudioBridge() {
            resetPlayer();

        }

        /**
         * Pause and reset can throw IllegalStateException in some player states. They are caught,
         * so release and replacement still happen, and ResourceUtil.mediaPlayer is kept pointing
         * at the same new instance.
         */
        public void resetPlayer() {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            ResourceUtil.mediaPlayer = mediaPlayer;
        }

        @JavascriptInterface
        public String pagetoload() {
            return screenName;
        }

        /**
         * Ignores lastpage and always returns an empty string.
         */
        @JavascriptInterface
        public String pagechanged(String lastpage) {
            return "";
        }

        /**
         * Only "AudioPlayed" does anything; any action is echoed back. In English the volume and
         * seekbar runnable runs. Otherwise the voice-over key is built from the lesson and file
         * name, for example loadedLessonId 12 and url "intro.mp3" give "12_intro". That key is
         * looked up in the voice-over JSON. optString returns "" for a missing key, so only found
         * text is posted to AudioPlayRunnable.
         */
        @JavascriptInterface
        public String audiocommand(String action, final String url) {
            if (action.equalsIgnoreCase("AudioPlayed")) {
                if (prefs.getLanguage().equalsIgnoreCase("EN")) {
                    webView.post(new VolumeSeekRunnable(this));
                    return action;
                }
                currentAudio = url;

                currentAudio = currentAudio.replace(".mp3", "");
                currentAudio = loadedLessonId + "_" + currentAudio;

                try {
                    JSONObject jsonObj = new JSONObject(ResourceUtil.readVoiceOverJson());


                    String audioText = jsonObj.optString(currentAudio);

                    if (audioText != null && !audioText.equalsIgnoreCase("")) {
                        webView.post(new AudioPlayRunnable(this, audioText));

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


            return action;
        }

        @JavascriptInterface
        public String audiocommand(String action, final String url,
                                   final int audiotime) {
            // A null action throws NullPointerException from the string switch.
            switch (action) {
                // Returns "duration:position" in milliseconds while playing, for example
                // "60000:1500", and "0:0" when the player exists but is not playing.
                case "GETTIME":
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            if (audioCompleted) {
                                mediaPlayer.reset();
                                return mediaPlayer.getDuration
                                        () + ":" + mediaPlayer
                                        .getDuration();
                            }
                            return mediaPlayer
                                    .getDuration() + ":" +
                                    mediaPlayer
                                            .getCurrentPosition();
                        }
                        return "0:0";
                    }
                    // without a player this falls through to the "AudioPlayed" handling
                case "AudioPlayed":
                    if (prefs.getLanguage().equalsIgnoreCase("EN")) {
                        webView.post(new VolumeSeekRunnable(this));
                        break;
                    }
                    // Unlike the two-argument version, the url must contain "common/":
                    // ".../common/intro.mp3" with lesson 12 gives "12_intro". Without it, split
                    // returns one element and [1] throws ArrayIndexOutOfBoundsException before the
                    // try, so the exception leaves the method.
                    currentAudio = url.split("common/")[1];
                    currentAudio = currentAudio.replace(".mp3", "");
                    currentAudio = loadedLessonId + "_" + currentAudio;

                    try {
                        JSONObject jsonObj = new JSONObject
                                (ResourceUtil
                                        .readVoiceOverJson());


                        String audioText = jsonObj.optString
                                (currentAudio);

                        if (audioText != null && !audioText
                                .equalsIgnoreCase("")) {
                            webView.post(
                                    new AudioPlayRunnable(this, audioText));

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The first two characters of url are dropped, so "./audio/a.mp3" becomes
                // "audio/a.mp3". The rest is resolved under the content root, prepared
                // synchronously on the bridge thread, started at audiotime milliseconds, and
                // marked complete by the listener. Only IOException is caught; a failed resolve or
                // open leaves a fresh unprepared player.
                case "LOAD":
                    try {
                        final int seekvar = audiotime;

                        // An event player to play the selected audio
                        if (mediaPlayer != null)
                            mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        ResourceUtil.mediaPlayer = mediaPlayer;

                        String root = ResourceUtil.getSleavePath();
                        FileInputStream fileInputStream = new FileInputStream(resolveUnderRoot(root, url
                                .substring(2)));
                        FileDescriptor fileDescriptor = fileInputStream
                                .getFD();
                        try {
                            mediaPlayer.setDataSource
                                    (fileDescriptor);
                        } finally {
                            // The stream is closed once setDataSource returns; the player does not
                            // use the caller's descriptor after that call.
                            fileInputStream.close();
                        }

                        mediaPlayer.prepare();
                        mediaPlayer.seekTo(seekvar);
                        mediaPlayer.start();
                        audioCompleted = false;
                        mediaPlayer
                                .setOnCompletionListener(
                                        new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(
                                                    MediaPlayer mp) {
                                                audioCompleted = true;
                                            }
                                        });

                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                    break;

                // PLAY, PAUSE and REPLAY act on whatever player is current. If it is released or
                // unprepared, MediaPlayer throws IllegalStateException to the page's call.
                case "PLAY":
                    mediaPlayer.start();
                    break;
                case "PAUSE":
                    mediaPlayer.pause();
                    break;
                case "REPLAY":
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                    break;
                default:
                    break;
            }
            return action;
        }
    }

    /**
     * Static wrappers that read or write this fragment's instance fields through an explicit
     * fragment argument.
     */
    public static String getContentPath(ScreenFragment fragment) {
        return fragment.contentPath;
    }

    public static int getLessonId(ScreenFragment fragment) {
        return fragment.lessonId;
    }

    public static String getCurrentAudio(ScreenFragment fragment) {
        return fragment.currentAudio;
    }

    public static boolean isAudioReady(ScreenFragment fragment) {
        return fragment.audioReady;
    }

    public static void setAudioReady(ScreenFragment fragment, boolean ready) {
        fragment.audioReady = ready;
    }

    public static void sendAudioCommand(ScreenFragment fragment, int audioAction) {
        fragment.dispatchAudioCommand(audioAction);
    }

    /**
     * Code 3 pauses page audio. Codes 5 and 6 run the same three calls: _audio.setVolume(1),
     * c_hidebar(''), and cust_UpdateSeekbar(1). Other codes do nothing. webView is static, so this
     * throws NullPointerException if no WebView exists.
     */
    public final void dispatchAudioCommand(int audioAction) {
        switch (audioAction) {
            case 3:

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    this.webView.evaluateJavascript(buildJsCall("_audio.pauseAudio", ""), new JsResultCallback(this));

                } else {
                    this.webView.loadUrl(new StringBuilder("javascript:").append(buildJsCall("_audio.pauseAudio", "")).toString());

                }
                break;

            case 5:

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    this.webView.evaluateJavascript
                            (this.buildJsCall("_audio.setVolume", 1),
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                        }
                                    });

                    this.webView.evaluateJavascript
                            (this.buildJsCall("c_hidebar", ""),
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                        }
                                    });
                    this.webView.evaluateJavascript
                            (this.buildJsCall("cust_UpdateSeekbar", 1),
                                    new JsResultCallback(this));
                } else {
                    this.webView.loadUrl(new StringBuilder("javascript:").append(this.buildJsCall("_audio.setVolume", 1)).toString());
                    this.webView.loadUrl(new StringBuilder("javascript:").append(this.buildJsCall("c_hidebar", "")).toString());
                    this.webView.loadUrl(new StringBuilder("javascript:").append(this.buildJsCall("cust_UpdateSeekbar", 1)).toString());

                }

                break;

            case 6:

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    this.webView.evaluateJavascript
                            (this.buildJsCall("_audio.setVolume", 1),
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                        }
                                    });

                    this.webView.evaluateJavascript
                            (this.buildJsCall("c_hidebar", ""),
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                        }
                                    });
                    this.webView.evaluateJavascript
                            (this.buildJsCall("cust_UpdateSeekbar", 1),
                                    new JsResultCallback(this));
                } else {
                    this.webView.loadUrl(new StringBuilder("javascript:").append(this.buildJsCall("_audio.setVolume", 1)).toString());
                    this.webView.loadUrl(new StringBuilder("javascript:").append(this.buildJsCall("c_hidebar", "")).toString());
                    this.webView.loadUrl(new StringBuilder("javascript:").append(this.buildJsCall("cust_UpdateSeekbar", 1)).toString());

                }
                break;
            default:
                break;
        }

    }

    /**
     * Canonicalises the root, or the working directory when the root is empty, and appends a
     * separator when the root ends with one. It then canonicalises root plus relative and throws
     * unless the result starts with that base. For example, root "/data/sl/" with "a/x.mp3" gives
     * "/data/sl/a/x.mp3", which is accepted, while "../x.mp3" gives "/data/x.mp3", which is
     * rejected.
     */
    private static File resolveUnderRoot(String root, String relative) throws IOException {
        String base = root == null ? "" : root;
        String basePath = new File(base.isEmpty() ? "." : base).getCanonicalPath();
        if ((base.isEmpty() || base.endsWith("/") || base.endsWith(File.separator))
                && !basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        // Plain string concatenation, so the root must end with a separator for relative to land
        // inside it.
        File target = new File(base + relative).getCanonicalFile();
        if (!target.getPath().startsWith(basePath)) {
            throw new IOException("Audio file outside content folder: " + relative);
        }
        return target;
    }

    /**
     * Joins the arguments with commas inside parentheses after the name. Strings are wrapped in
     * single quotes without escaping, and other values use their toString. For example, ("f", "a",
     * 2) gives "f('a',2)", and no arguments give "f()".
     */
    public static String buildJsCall(String methodAndParams, Object... args) {
        StringBuilder jsCallStr = new StringBuilder(methodAndParams)
                .append('(');
        int noOfParams = args.length;
        for (int i = 0; i < args.length; ++i) {
            if (args[i] instanceof String) {
                jsCallStr.append("'");
            }
            jsCallStr.append(args[i]);
            if (args[i] instanceof String) {
                jsCallStr.append("'");
            }
            if (i != noOfParams - 1) {
                jsCallStr.append(",");
            }
        }
        jsCallStr.append(')');
        return jsCallStr.toString();
    }

    /**
     * Required by the implemented OnPreparedListener; it does nothing.
     */
    @Override
    public void onPrepared(final MediaPlayer mp) {
    }
}
