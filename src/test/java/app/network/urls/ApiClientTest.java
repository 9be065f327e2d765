/*
 * Sends requests through the app's ApiClient to a StandInServer that is started fresh for each
 * test. MSConstants is given the server's base URL before any request is made. Every reply is
 * parsed with org.json and checked on its status flag and data fields. One test covers sign-up,
 * user lookup and referral codes; the other creates a quiz set, records an attempt on it and reads
 * the attempt back.
 */
package app.network.urls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.tasks.QuizApiUrls;

import com.bradenor.dalbetro.util.MSConstants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** The JSON endpoints of UserApiUrls and QuizApiUrls through ApiClient, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so the base URL can only be read after the
        // server has started.
        server = StandInServer.start(0);
        MSConstants.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        // Each test gets its own server, started in startServer and stopped here.
        server.stop();
    }

    @Test
    public void registersAndReadsTheUserDetailsBack() throws Exception {
        JSONObject signUp = new JSONObject().put("firstName", "Ravi").put("email", "ravi@mail.example").put("password", "pw");
        JSONObject registered = new JSONObject(new ApiClient(UserApiUrls.registerUrl).post(signUp.toString()));
        assertTrue(registered.getBoolean("status"));
        // The referral code from the sign-up reply is kept so it can be matched against the
        // details reply and checked at checkRefCodeUrl.
        String refCode = registered.getJSONArray("data").getJSONObject(0).getString("userRefCode");

        JSONObject details = new JSONObject(new ApiClient(UserApiUrls.getUserDetailsUrl).post("{\"username\":\"ravi@mail.example\"}"));
        assertTrue(details.getBoolean("status"));
        assertEquals("Ravi", details.getJSONArray("data").getJSONObject(0).getString("firstName"));
        assertEquals(refCode, details.getJSONArray("data").getJSONObject(0).getString("referralCode"));

        signUp.put("password", "other");
        // A second sign-up with the same email gets status false, even though the password
        // differs.
        assertFalse(new JSONObject(new ApiClient(UserApiUrls.registerUrl).post(signUp.toString())).getBoolean("status"));
        assertTrue(new JSONObject(new ApiClient(UserApiUrls.checkRefCodeUrl).post("{\"referralCode\":\"" + refCode + "\"}")).getBoolean("status"));
    }

    @Test
    public void anAttemptIsReadBackWithItsQuestions() throws Exception {
        String question = "{\"quiz_question\":{\"id\":7,\"status\":1,\"question\":\"2+2?\",\"ansoptions\":[{\"id\":71,\"answer\":\"4\"}]}}";
        // The set is created through its full path and the reply is ignored; the quiz_set_id of 1
        // used below assumes this is the first set on a fresh server.
        new ApiClient(QuizApiUrls.baseUrl + "/api/quiz_sets/create").post("{\"set_name\":\"Numbers\",\"quiz_questions\":[" + question + "]}");
        JSONObject attempt = new JSONObject(new ApiClient(QuizApiUrls.createAttemptedUrl).post(
                "{\"user_id\":5,\"quiz_set_id\":1,\"total_correct\":1,\"questions\":[{\"question_id\":7,\"attempt_status\":1,\"answer_id\":71}]}"));

        JSONObject sets = new JSONObject(new ApiClient(QuizApiUrls.getAttemptedQuizSetsUrl).post("{\"user_id\":5}"));
        assertEquals("Numbers", sets.getJSONArray("data").getJSONObject(0).getJSONObject("attempted_quiz_sets").getString("set_name"));
        JSONObject details = new JSONObject(new ApiClient(QuizApiUrls.getAttemptedQuizSetDetailsUrl)
                .post("{\"attempted_set_id\":" + attempt.getJSONObject("data").getInt("id") + "}"));
        JSONObject answered = details.getJSONObject("data").getJSONArray("attempted_quiz_questions").getJSONObject(0);
        assertEquals(71, answered.getJSONObject("attempted_quiz_answer").getInt("id"));
        assertEquals("2+2?", answered.getJSONObject("attempted_quiz_question").getString("question"));
        // A user with no attempts gets status false rather than an empty data array.
        assertFalse(new JSONObject(new ApiClient(QuizApiUrls.getAttemptedQuizSetsUrl).post("{\"user_id\":6}")).getBoolean("status"));
    }
}
