package app.network.urls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradenor.dalbetro.util.MSConstants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** The JSON endpoints of UserApiUrls through ApiClient, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        MSConstants.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registersAndReadsTheUserDetailsBack() throws Exception {
        JSONObject signUp = new JSONObject().put("firstName", "Ravi").put("email", "ravi@mail.example").put("password", "pw");
        JSONObject registered = new JSONObject(new ApiClient(UserApiUrls.registerUrl).post(signUp.toString()));
        assertTrue(registered.getBoolean("status"));
        String refCode = registered.getJSONArray("data").getJSONObject(0).getString("userRefCode");

        JSONObject details = new JSONObject(new ApiClient(UserApiUrls.getUserDetailsUrl).post("{\"username\":\"ravi@mail.example\"}"));
        assertTrue(details.getBoolean("status"));
        assertEquals("Ravi", details.getJSONArray("data").getJSONObject(0).getString("firstName"));
        assertEquals(refCode, details.getJSONArray("data").getJSONObject(0).getString("referralCode"));

        signUp.put("password", "other");
        assertFalse(new JSONObject(new ApiClient(UserApiUrls.registerUrl).post(signUp.toString())).getBoolean("status"));
        assertTrue(new JSONObject(new ApiClient(UserApiUrls.checkRefCodeUrl).post("{\"referralCode\":\"" + refCode + "\"}")).getBoolean("status"));
    }
}
