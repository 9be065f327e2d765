/*
 * Callback contract with two hooks: dismiss(), and onError, which receives an error message
 * string.
 */
package app.homework.ui;

public interface ResponseCallback {

    void dismiss();
    void onError(String error);


}
