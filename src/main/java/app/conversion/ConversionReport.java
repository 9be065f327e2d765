package app.conversion;

import android.content.Context;

// Reports a conversion through the Google conversion tracking library
public class ConversionReport extends BackgroundSender {
  public final Context context;
  public final String label;
  public final String value;
  public final String currency;
  public final String sessionId;
  public final boolean offline;
  public final com.google.ads.conversiontracking.g_2.d_2 type;

	public ConversionReport(Context context, String label, String value, String currency, boolean offline) {
    this.context = context;
    this.label = label;
    this.value = value;
    this.currency = currency;
    this.sessionId = null;
    this.offline = offline;
    this.type = com.google.ads.conversiontracking.g_2.d_2.GOOGLE_CONVERSION; 
  }
  
  // Report a generic conversion in the background
  public static void report(Context context, String label, String value, String currency, boolean offline) {
    ConversionReport report = new ConversionReport(context, label, value, currency, offline);
		com.google.ads.conversiontracking.g_2.b_2 request = new com.google.ads.conversiontracking.g_2.b_2();
    request.a = report.label;
    request.d = report.type;
    request.e = report.value;
    request.f = report.currency;
    if (report.sessionId != null) request.g = report.sessionId;
    if (report.type == com.google.ads.conversiontracking.g_2.d_2.GOOGLE_CONVERSION) {
      ConversionStore store = ConversionStore.getInstance(report.context);
      store.record(report.label);
      request.b = store.knownLabels.containsKey(report.label);
    }
    if (com.google.ads.conversiontracking.g_2.a(report.context, com.google.ads.conversiontracking.g_2.a(request), com.google.ads.conversiontracking.g_2.b(request), report.offline)) {
      try {
        boolean clear = false;
        if (report.type == com.google.ads.conversiontracking.g_2.d_2.GOOGLE_CONVERSION) {
          request.h = com.google.ads.conversiontracking.g_2.a(report.context, report.label);
          clear = true;
        }
        report.sendInBackground(report.context, request, true, report.offline, clear);
      }
      catch (Exception e) {
        return;
      }
		}
  }
}
