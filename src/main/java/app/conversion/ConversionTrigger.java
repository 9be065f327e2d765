package app.conversion;

import android.content.Context;

public class ConversionTrigger extends BackgroundSender {
	public Context context;
	
	public ConversionTrigger(Context context) {
		this.context = context;
	}
	
	public void trackEvent (String conversionId, long price) {
		try {
			Context ctx = this.context;
			com.google.ads.conversiontracking.g_2.b_2 request = new com.google.ads.conversiontracking.g_2.b_2();
			request.a = conversionId;
			request.b = true;
			request.l = true;
			request.a(price);
			sendInBackground(ctx, request, false, true, true);
		}
		catch (Exception e) {
			return;
		}
	}
}
