package app.billing.model;

public class OrderInfo {
    public String amount;
    public String planId;
    public String orderId;

    public void setOrderId(String id) {
        this.orderId = id;
    }

    /**
     * The value is stored as planId unchanged, null included.
     */
    public void setPlanId(String planDescription) {
        this.planId = planDescription;
    }
}
