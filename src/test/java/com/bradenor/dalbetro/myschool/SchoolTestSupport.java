package com.bradenor.dalbetro.myschool;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

/** What the My School tests share: the stand-in server, a school's users, waiting for replies. */
final class SchoolTestSupport {
    static final String SECTIONS = "[{\"class_id\":8,\"class_name\":\"Grade 8\",\"class_sections\":[{\"section_id\":11,\"section_name\":\"A\"}]}]";
    static final String SUBJECTS = "[{\"subject_id\":3,\"subject_name\":\"Maths\",\"subjects_classid\":\"8\"}]";
    static final int SCHOOL = 4;

    static StandInServer server;

    private SchoolTestSupport() {
    }

    /** A fresh server; MathJax counts as installed, so the homework screens ask at once. */
    static Context setUp() throws Exception {
        server = StandInServer.start(0);
        MSConstants.setBaseUrl(server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Prefs.resetInstance(context);
        File mathJax = new File(context.getFilesDir(), "msdata/CBSE/MathJax/MathJax.js");
        mathJax.getParentFile().mkdirs();
        mathJax.createNewFile();
        return context;
    }

    static void tearDown() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** A member of the school (user type 1 teacher, 0 student) in section 11 of grade 8, signed in. */
    static Prefs signIn(Context context, long userId, String email, int userType) throws Exception {
        enrol(userId, email, userType);
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(userId);
        prefs.setEmailId(email);
        User user = prefs.loadUser();
        user.setEmail(email);
        prefs.saveUser(user);
        return prefs;
    }

    /** The school enrols the account (user type 1 teacher, 0 student) in section 11 of grade 8. */
    static void enrol(long userId, String email, int userType) throws Exception {
        post("/api/school_users/add", new JSONObject().put("email", email).put("user_id", userId).put("user_type", userType)
                .put("name", email.substring(0, email.indexOf('@'))).put("rollNumber", "R" + userId)
                .put("school_id", SCHOOL).put("school_name", "Lake School").put("school_code", "LS")
                .put("class_id", 8).put("class_name", "Grade 8").put("section_id", 11).put("section_name", "A")
                .put("subject_id", 3).put("subject_name", "Maths").put("zoom_id", "").put("zoom_pass", ""));
    }

    /** The user's school as the homework screens keep it after their first user-details reply. */
    static void cacheSchool(Prefs prefs) {
        prefs.setPendingText(SECTIONS);
        prefs.setPendingVoLanguages(SUBJECTS);
        prefs.setSchoolId(SCHOOL);
    }

    /** Posts a record to the stand-in server, as the school's own systems would. */
    static void post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        connection.getResponseCode();
        connection.disconnect();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
