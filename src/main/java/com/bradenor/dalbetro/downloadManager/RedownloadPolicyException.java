package com.bradenor.dalbetro.downloadManager;

/**
 * Used to denote maximum number of attempt for downloading file reached
 */
public class RedownloadPolicyException extends Exception {
    /**
     * The message is fixed. No cause or attempt count is carried.
     */
    public RedownloadPolicyException() {
        super("Number of attempt exceeded");
    }
}
