/*
 * Plain holder that pairs an order id with a currency.
 */
package app.billing.model;

public class BillingRequest {
    public String orderId;
    public String currency;
}
