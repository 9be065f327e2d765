/*
 * Robolectric tests run the app's retrofit interface HTTPRequestCommunicator, built by
 * HTTPRequestGenerator, against a local server that starts on a free port before each test and
 * stops after it. MSConstants.setBaseUrl points the services at that server before any call is
 * made. signUp and logIn wrap registration and basic-auth login, and json runs a call
 * synchronously and parses its body. The tests cover login, refused duplicate sign-up, password
 * reset, file upload, a request to another host, stored products and points, and the thread on
 * which queued callbacks run.
 */
package com.bradenor.dalbetro.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bradenor.dalbetro.util.MSConstants;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.server.StandInServer;

/** The app's retrofit services against the stand-in server, started on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class HTTPRequestGeneratorTest {

    static final String EMAIL = "asha@mail.example";

    StandInServer server;
    /**
     * A single generator instance serves every test; its services read the base URL set in
     * startServer.
     */
    HTTPRequestGenerator generator = HTTPRequestGenerator.getInstance();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl reports the port it got.
        server = StandInServer.start(0);
        MSConstants.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static String basic(String email, String password) {
        // The HTTP Basic header value: "Basic " followed by the Base64 of "email:password" encoded
        // as UTF-8.
        return "Basic " + Base64.getEncoder().encodeToString((email + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    static JSONObject json(Call<ResponseBody> call) throws Exception {
        // Runs the call on the test thread and reads the whole body, so even error replies must
        // carry a JSON body.
        return new JSONObject(call.execute().body().string());
    }

    JSONObject signUp(String email, String password) throws Exception {
        return json(generator.createService(HTTPRequestCommunicator.class).registerUser("Asha", "Rao", email, password,
                0L, "Email", "", "9876543210", "device-1", "com.bradenor.dalbetro.cbse.g08.s02", ""));
    }

    JSONObject logIn(String email, String password) throws Exception {
        // Login sends the credentials only in the Basic header; the request itself names just the
        // email.
        return json(generator.createAuthService(HTTPRequestCommunicator.class, basic(email, password), null).getLoginDetails(email));
    }

    @Test
    public void signsUpLogsInAndReadsTheUsersDetails() throws Exception {
        long userId = signUp(EMAIL, "s3cret").getLong("userId");

        // A wrong password gets a JSON reply with an exception message rather than the user's
        // details.
        assertEquals("Authenticated access required", logIn(EMAIL, "guess").getString("exception"));

        JSONObject user = logIn(EMAIL, "s3cret");
        assertEquals(userId, user.getLong("userId"));
        assertEquals("Asha", user.getString("firstName"));
        assertEquals("Rao", user.getString("lastName"));
        assertEquals("9876543210", user.getString("homePhone"));
        JSONObject trial = user.getJSONArray("Subscription").getJSONObject(0);
        assertEquals("Free Trial", trial.getString("SubscriptionPlanName"));
        assertTrue(trial.getLong("Trial") > 0);
        // The login reply must not expose the stored password hash.
        assertFalse(user.has("passwordHash"));
    }

    @Test
    public void anEmailSignsUpOnce() throws Exception {
        signUp(EMAIL, "s3cret");
        // The same email in upper case counts as taken, so the second sign-up is refused with a
        // Duplicate message.
        assertTrue(signUp(EMAIL.toUpperCase(), "other").getString("exception").contains("Duplicate"));
        // The refused sign-up leaves the first password working.
        assertTrue(logIn(EMAIL, "s3cret").has("userId"));
    }

    @Test
    public void aResetPasswordReplacesTheOldOne() throws Exception {
        signUp(EMAIL, "s3cret");
        HTTPRequestCommunicator service = generator.create(HTTPRequestCommunicator.class, "");
        // Changing the password without a prior reset is refused.
        assertTrue(json(service.changePassword(EMAIL, "n3w", "n3w")).has("exception"));

        assertEquals("true", json(service.recoverPassword(EMAIL)).getString("reset"));
        // A confirmation that differs from the new password is refused.
        assertTrue(json(service.changePassword(EMAIL, "n3w", "typo")).has("exception"));
        assertEquals("Password changed successfully", json(service.changePassword(EMAIL, "n3w", "n3w")).getString("Message"));

        // After the change the old password fails and the new one logs in.
        assertTrue(logIn(EMAIL, "s3cret").has("exception"));
        assertTrue(logIn(EMAIL, "n3w").has("userId"));
        // Resetting an unknown email gets a reply starting "No User" instead of "true".
        assertTrue(json(service.recoverPassword("nobody@mail.example")).getString("reset").startsWith("No User"));
    }

    @Test
    public void requestsToTheHostsTheCodeNamesReachTheStandIn() throws Exception {
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "hw.txt",
                RequestBody.create("homework", MediaType.parse("text/plain")));
        JSONObject reply = json(generator.createService(HTTPRequestCommunicator.class).uploadFile(file));

        assertTrue(reply.getBoolean("status"));
        // The server keeps the upload in its "files" records under the multipart file name.
        assertEquals("hw.txt", server.records("files").get(0).get("name").getAsString());
        // getResponseGETRequest takes a full URL on another host; the test expects a 404 reply for
        // it rather than a connection failure.
        assertEquals(404, generator.createService(HTTPRequestCommunicator.class)
                .getResponseGETRequest("https://storage.example/app-delivery/none.json").execute().code());
    }

    @Test
    public void productsAndPointsAnswerFromWhatIsStored() throws Exception {
        long userId = signUp(EMAIL, "s3cret").getLong("userId");
        HTTPRequestCommunicator service = generator.createService(HTTPRequestCommunicator.class, basic(EMAIL, "s3cret"));

        // User ids travel as strings, and a product never bought reads as "false".
        assertEquals("false", json(service.isProductPurchased("" + userId, "8201")).getString("purchased"));
        service.saveRewardPoints("" + userId, "30", "quiz").execute();
        // Spending goes through getGiftPoints with a negative amount, so the total is 30 + (-10) =
        // 20.
        service.getGiftPoints("" + userId, "-10", "spent").execute();
        assertEquals("20", json(service.getUserPointsResponse("" + userId)).getString("points"));
    }

    @Test
    public void queuedCallsAnswerOnTheMainThread() throws Exception {
        signUp(EMAIL, "s3cret");
        // The callback runs on another thread than the one reading this, so the thread is kept in
        // an atomic reference.
        AtomicReference<Thread> answeredOn = new AtomicReference<>();
        generator.createAuthService(HTTPRequestCommunicator.class, basic(EMAIL, "s3cret"), null).getLoginDetails(EMAIL)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        answeredOn.set(Thread.currentThread());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
        // Queued replies wait on the main looper, so the loop idles it every 10 ms, for at most 10
        // seconds.
        for (long end = System.currentTimeMillis() + 10000; answeredOn.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The callback must have run on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), answeredOn.get());
    }
}
