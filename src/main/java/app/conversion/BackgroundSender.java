package app.conversion;

import android.content.Context;

// Abstract class for sending data in background
public abstract class BackgroundSender {
  public void sendInBackground(Context context, com.google.ads.conversiontracking.g_2.b_2 request, boolean useCache, boolean retry, boolean blocking) {
    (new Thread(new SendTask(this, context, request, useCache, retry, blocking))).start();
  }
}
