/*
 * Declares two callbacks: one for a response with two int codes, and dismiss.
 */
package app.homework.ui;

public interface ResultListener {
    void onResult(String response, int responseCode, int messageId);
    void dismiss();
}
