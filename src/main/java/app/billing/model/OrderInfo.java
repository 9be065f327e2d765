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

    /** A banner slide: its image (URL or drawable name), what a tap does, and the tap's target. */
    public String imageUrl;
    public String action;
    public String target;

    public void setAction(String action) {
        this.action = action;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
