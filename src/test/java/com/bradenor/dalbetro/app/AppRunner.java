package com.bradenor.dalbetro.app;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.LoginSignUpActivity;
import com.bradenor.dalbetro.activity.SignUpActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StandInServer;

/**
 * Runs the app under Robolectric the way the device would: the stand-in server answers the back
 * end, activities that the app starts are started, services that it starts run, and the main
 * looper is idled while replies arrive on other threads.
 */
public final class AppRunner {
    public StandInServer server;
    public Activity current;
    /** A friend's referral code that the sign-up form is given, if any. */
    public String referralCode;
    /** At sign-up, the app reads the code from the phone's SMS (SMS Retriever) instead of the user typing it. */
    public boolean codeBySms;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public void startServer() throws Exception {
        // The app keeps its preferences and lesson lists in statics; each test starts from this
        // test's fresh application.
        com.bradenor.dalbetro.preference.Prefs.resetInstance(RuntimeEnvironment.getApplication());
        com.bradenor.dalbetro.adapter.LessonHomeItem.lessons = null;
        com.bradenor.dalbetro.adapter.LessonHomeItem.homeItems = null;
        com.bradenor.dalbetro.adapter.LessonHomeItem.mathsLessons = null;
        com.bradenor.dalbetro.adapter.LessonHomeItem.mathsHomeItems = null;
        server = StandInServer.start(0);
        MSConstants.setBaseUrl(server.baseUrl());
        // The device: an Android id, the installed app's signing certificate, and a player for the lessons' sounds
        // (each plays for half a second).
        android.content.Context context = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("0123456789abcdef")};
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    public void stop() {
        if (server != null) server.stop();
        // This test's activities end with it, as when the task ends: their windows close, so work of the app's
        // that ends later (a reply, an extraction) and touches their views lays out nothing in the next test,
        // and what they hold stops (a homework screen's local server on 8081).
        for (ActivityController<? extends Activity> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyDestroyed) {
                // by the test itself
            }
        }
        started.clear();
    }

    /**
     * MSApplication.onCreate initializes WorkManager once per process, as on a device; Robolectric
     * makes a new application for each test in the same process, so the next test needs it unset.
     */
    public static void resetWorkManager() {
        try {
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity the manifest names with MAIN/LAUNCHER. */
    public static Class<? extends Activity> launcherActivity() throws Exception {
        String manifest = new String(Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()), "UTF-8");
        Matcher m = Pattern.compile("<activity\\b[^>]*?android:name=\"([^\"]+)\"[^>]*(?<!/)>((?:(?!</activity>).)*?android\\.intent\\.category\\.LAUNCHER)",
                Pattern.DOTALL).matcher(manifest);
        if (!m.find()) throw new IllegalStateException("no launcher activity in the manifest");
        String name = m.group(1);
        if (name.startsWith(".")) name = "com.bradenor.dalbetro.cbse.g08.s02" + name;
        return Class.forName(name).asSubclass(Activity.class);
    }

    /**
     * A new user, from the manifest's launcher: the first-run flow hands over to Log In / Sign Up;
     * Sign Up is tapped, the form filled as a user fills it (the email chosen in the system's
     * account picker), the code that the stand-in received for the phone typed, until the lesson
     * list shows. The phone is ten digits of India (+91).
     */
    public LessonListActivity signUpFromLauncher(String name, String email, String phone, String password) throws Exception {
        start(launcherActivity(), null);
        return signUp(name, email, phone, password);
    }

    /** The same from the Log In / Sign Up screen that the app shows (after the launcher, or a log out). */
    public LessonListActivity signUp(String name, String email, String phone, String password) throws Exception {
        expectShown(LoginSignUpActivity.class, 60000);
        current.findViewById(R.id.btnSignUp).performClick();
        expectShown(SignUpActivity.class, 10000);
        Activity signUp = current;
        ((EditText) signUp.findViewById(R.id.edtTxtFName)).setText(name);
        ((EditText) signUp.findViewById(R.id.edtTxtPhoneNo)).setText(phone);
        ((EditText) signUp.findViewById(R.id.edtTxtPassword)).setText(password);
        if (referralCode != null) ((EditText) signUp.findViewById(R.id.edtReferalCode)).setText(referralCode);
        signUp.findViewById(R.id.emailIdTxt).performClick();
        ShadowActivity shadow = shadowOf(signUp);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's, not the app's
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
        signUp.findViewById(R.id.btnSignUp).performClick();
        String[] code = new String[1];
        if (!runUntil(() -> (code[0] = server.lastOtp("91-" + phone)) != null, 30000)) {
            throw new IllegalStateException("no code was sent to the phone; on screen: " + visibleTexts());
        }
        if (codeBySms) { // once the app listens for it
            runUntil(() -> ((SignUpActivity) signUp).otpEntryLayout.getVisibility() == View.VISIBLE, 10000);
            signUp.sendBroadcast(new Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + code[0] + " is your code."));
            return expectLessonList();
        }
        int[] digits = {R.id.editTextOtp1, R.id.editTextOtp2, R.id.editTextOtp3, R.id.editTextOtp4};
        for (int i = 0; i < digits.length; i++) {
            ((EditText) signUp.findViewById(digits[i])).setText(code[0].substring(i, i + 1));
        }
        signUp.findViewById(R.id.btnVerifyOtp).performClick();
        return expectLessonList();
    }

    /** Steps until the lesson list shows, then lets it settle: it looks for pending extractions 500 ms after it opens. */
    public LessonListActivity expectLessonList() throws InterruptedException {
        expectShown(LessonListActivity.class, 60000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return (LessonListActivity) current;
    }

    /** Steps until an activity of that class is on screen, or fails with what is on screen. */
    public void expectShown(Class<? extends Activity> activity, long millis) throws InterruptedException {
        if (!runUntilShown(activity, millis)) {
            throw new AssertionError(activity.getSimpleName() + " never showed; on screen: "
                    + (current == null ? null : current.getClass().getSimpleName() + " " + visibleTexts()));
        }
    }

    public Activity start(Class<? extends Activity> activity, Intent intent) {
        ActivityController<? extends Activity> controller = intent == null ? Robolectric.buildActivity(activity)
                : Robolectric.buildActivity(activity, intent);
        current = controller.setup().get();
        started.add(controller);
        return current;
    }

    /** One round: the looper, then started services, then a started activity. True if anything ran. */
    public boolean step() {
        // The looper's clock moves on too, so delayed posts (e.g. 500 ms after a download) run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        boolean ran = false;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent service;
        while ((service = app.getNextStartedService()) != null) {
            runService(service);
            ran = true;
        }
        Intent next = app.getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ran = true;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ran;
    }

    @SuppressWarnings("unchecked")
    public static void runService(Intent intent) {
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(cls)) {
                Robolectric.buildIntentService((Class<? extends IntentService>) cls, intent).create().handleIntent();
            } else {
                Robolectric.buildService((Class<? extends Service>) cls, intent).create().startCommand(0, 1);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Back on an earlier screen once those above it have finished: it is stopped, then started and resumed again, as on the device. */
    public Activity back(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) controller.pause().stop().restart().resume();
        }
        return current = activity;
    }

    /** Steps until the condition holds or the time is up; false if it never held. */
    public boolean runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) return true;
            if (!step()) Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Until activity of that class is on screen. */
    public boolean runUntilShown(Class<? extends Activity> activity, long millis) throws InterruptedException {
        return runUntil(() -> current != null && activity.isInstance(current), millis);
    }

    /** The texts of the visible text views of the current activity's window, in order. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the current activity's window into a PNG file. */
    public void screenshot(File png) throws Exception {
        screenshot(current.getWindow().getDecorView(), png);
    }

    /** Draws a window (an activity's or a dialog's root view) into a PNG file. */
    public static void screenshot(View root, File png) throws Exception {
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The window's drawing time moved on to now, as a frame moves it, so animated views draw as they stand, not their first frame.
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", android.os.SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
