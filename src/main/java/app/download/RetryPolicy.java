package app.download;

import com.bradenor.dalbetro.downloadManager.RedownloadPolicyException;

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

    /**
     * Counts one more attempt and lengthens the timeout by the backoff; past maxRetries it throws.
     */
    public void retry() throws RedownloadPolicyException {
        retryCount++;
        timeoutMs += timeoutMs * backoffMultiplier;
        if (retryCount > maxRetries) {
            throw new RedownloadPolicyException();
        }
    }
}
