/*
 * Keeps only the productInfo argument, as title; the constructor drops its other five arguments.
 */
package app.billing.model;

public class OrderResponse2 {
    public String title;

    public OrderResponse2(int success, int statusCode, String productInfo, String message, String attemptsLeft, String decodedMessage) {
        this.title = productInfo;
    }
}
