package app.assessment.model;

/**
 * One order of the order history, as the store lists it.
 */
public class OrderItem {
    public String amount;
    public String bankRefNo;
    public String createDate;
    public String id;
    public String paymentVendor;
    public String subPlanId;
    public String status;
    public String studentId;
    public String orderId;
    public String planName;
    /** Row icon 1 to 3, cycling with the list position. */
    public int page;

    public String getAmount() {
        return amount;
    }

    public String getBankRefNo() {
        return bankRefNo;
    }

    public String getSubscriptionPlanId() {
        return subPlanId;
    }

    public String getStatus() {
        return status;
    }
}
