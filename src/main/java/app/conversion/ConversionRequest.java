package app.conversion;

// A conversion request
public class ConversionRequest {
  public final String url;
  public final String query;
  public final String label;
  public final boolean offline;
  public final boolean retryable;
  public final long createdAt;
  public long attempts;
  public final int state;
  
  // Load an existing request
  public ConversionRequest(long attempts, String label, String url, boolean offline, boolean retryable, String query, long createdAt, int state) {
    this.attempts = attempts;
    this.label = label;
    this.url = url;
    this.offline = offline;
    this.retryable = retryable;
    this.query = query;
    this.createdAt = createdAt;
    this.state = state;
  }
  
  // Create a new request
  public ConversionRequest(String label, com.google.ads.conversiontracking.g_2.b_2 request, boolean retryable, boolean offline) {
    this.label = label;
    this.offline = offline;
    this.retryable = retryable;
    this.attempts = 0L;
    this.createdAt = com.google.ads.conversiontracking.g_2.a();
    this.state = 0;
    if (offline || !retryable) {
      this.url = null;
      this.query = null;
    }
    else {
      this.url = com.google.ads.conversiontracking.g_2.b(request);
      this.query = com.google.ads.conversiontracking.g_2.a(request);
    }
  }
}
