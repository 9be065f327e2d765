/*
 * Passes the login request's outcome to LoginActivity.updateScreen as a text plus a status code.
 * On success the body text goes with status 2. A transport failure or a failed body read sends the
 * error text with status 3.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.LoginActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<ResponseBody> {
  public final LoginActivity activity;

  public LoginCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    String tag = activity.TAG;
    ViewHelper.newBuilderWithString("login response failure : onFailure() : ")
        .append(t.toString())
        .toString();
    // The text is t.toString(), which holds the throwable's class name and message.
    activity.updateScreen(t.toString(), 3);
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    String tag = activity.TAG;
    if (response.isSuccessful()) {
      String tag1 = activity.TAG;
      String responseString = null;
      try {
        // An IOException passes the exception text to the screen with status 3, as onFailure
        // does.
        responseString = response.body().string();
      } catch (IOException e) {
        e.printStackTrace();
        activity.updateScreen(e.toString(), 3);
        return;
      }

      // Reached only when the body was read; body() is taken as non-null for a successful
      // response.
      activity.updateScreen(responseString, 2);
    } else {
      // A non-2xx response only builds a log string from its message and code; updateScreen is not
      // called, so the screen is not told.
      ViewHelper.newBuilderWithString("normal login failure ")
          .append(response.message())
          .append(" - code : ")
          .append(response.code())
          .toString();
    }
  }
}
