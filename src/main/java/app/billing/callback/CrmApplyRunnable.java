/*
 * Posted by CrmResponseCallback once the CRM call returns; applies the stored coupon code using
 * the plan id held in SessionState.
 */
package app.billing.callback;

public class CrmApplyRunnable implements Runnable {
    public final CrmResponseCallback source;

    public CrmApplyRunnable(CrmResponseCallback source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.orderPlace.applyCoupon(SessionState.planId, source.couponCode);
    }
}
