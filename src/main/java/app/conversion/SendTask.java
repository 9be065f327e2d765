package app.conversion;

import android.content.Context;

// Implementation of a task that aims to send data in background
public class SendTask implements Runnable {
  public final Context context;
  public final com.google.ads.conversiontracking.g_2.b_2 request;
  public final boolean useCache;
  public final boolean retry;
  public final boolean blocking;
  
  public SendTask(BackgroundSender sender, Context context, com.google.ads.conversiontracking.g_2.b_2 request, boolean useCache, boolean retry, boolean blocking) {
    this.context = context;
    this.request = request;
    this.useCache = useCache;
    this.retry = retry;
    this.blocking = blocking;
  }
  
  // Send the request in background
  @Override
  public void run() {
    try {
      String url = com.google.ads.conversiontracking.g_2.a(this.context, this.request);
      if (url != null) {
        com.google.ads.conversiontracking.g_2.a(this.context).a(url, this.request, this.useCache, this.retry, this.blocking);
      }
    }
    catch (Exception e) {}
  }
}
