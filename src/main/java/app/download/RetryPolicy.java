package app.download;

public class RetryPolicy {
    public int timeoutMs;
    public int retryCount;
    public int maxRetries;
    public int backoffMultiplier;

    /**
     * timeoutMs starts at the initial value, and retryCount starts at zero.
     */
    public RetryPolicy(int initialTimeoutMs, int maxRetries, int backoffMultiplier) {
        this.timeoutMs = initialTimeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
