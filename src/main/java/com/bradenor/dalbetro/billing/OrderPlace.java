/*
 * Runs the cart checkout against the store's REST API. Each call is queued on one shared
 * OkHttpClient, and its answer goes to a callback object that receives this activity. onCreate
 * wires the coupon, payment-method and pay buttons and loads the totals. A method choice goes
 * through setPaymentMethod and then getTotals, whose callback leads to the order;
 * openRazorpayCheckout then either opens Razorpay's checkout or asks the store for a pending
 * transaction. paymentReference, magentoOrderId and totalAmount are the state these steps share,
 * so openRazorpayCheckout must set the order id before the payment results, createTransaction or
 * cancelOrder use it.
 */
package com.bradenor.dalbetro.billing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.analytics.AnalyticsTracker;
import app.billing.callback.ActivateSubscriptionTask;
import app.billing.callback.BelbevelClickListener;
import app.billing.callback.CouponCallback;
import app.billing.callback.CouponClickListener;
import app.billing.callback.CrmResponseCallback;
import app.billing.callback.OrderCompletionCallback;
import app.billing.callback.OrderPlaceCallback;
import app.billing.callback.OrderTotalCallback;
import app.billing.callback.PayNowClickListener;
import app.billing.callback.PaymentCallback;
import app.billing.callback.PaymentInfo;
import app.billing.callback.PaymentLogCallback;
import app.billing.callback.PaymentResultListener;
import app.billing.callback.PaymentState;
import app.billing.callback.PaytmSelectListener;
import app.billing.callback.PriceUpdateRunnable;
import app.billing.callback.RazorpayClickListener;
import app.billing.callback.SessionState;
import app.billing.callback.ShowProcessingTask;
import app.core.TimingConfig;
import app.listeners.DeviceSessionActivity;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.OrderResponse;
import com.bradenor.dalbetro.util.MSConstants;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The checkout of the cart filled on the subscription screen: totals and coupon, the payment
 * method (Paytm, Razorpay, Belbevel, cash on delivery), then the order and its payment through the
 * store's REST API on the base URL, signed with the customer token.
 */
public class OrderPlace extends DeviceSessionActivity implements com.razorpay.PaymentResultListener {

    /**
     * Media type of every request body this class sends, the empty ones included.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** The chosen payment method: statusIdle holds one of the other four, 0 before a choice. */
    public int statusIdle = 0, statusPending = 1, statusApplied = 2, statusFailed = 3, statusPaid = 4;

    public View progressLayout, totalCard;
    public TextView statusText, applyLabel, subtotalView, totalView, cgstView, sgstView, discountView, discountLabel;
    public EditText couponInput;
    public RadioButton paytmButton, razorpayButton, belbevelButton;
    /**
     * paymentReference is compared with "RAZORPAY" and sent lower-cased when the order is placed.
     * magentoOrderId comes from the placed order and feeds the completion, cancel and transaction
     * calls.
     */
    public String paymentReference, magentoOrderId, pendingTransactionId, orderEntityId;
    /**
     * amount and totalAmount start as the cart's base_grand_total, while subtotalAmount and
     * grandTotal start as its subtotal. openRazorpayCheckout may replace totalAmount with the
     * placed order's amount, and that value is what each later payment step charges or records.
     */
    public float amount, totalAmount, subtotalAmount, grandTotal;
    /**
     * Counts the coupon calls made since the last CRM lookup: fetchPaymentSettings resets it to 0
     * and each applyCoupon adds one.
     */
    public int couponRequestCount;
    /**
     * A single client reused by every call, so OkHttp can share its connection pool and threads
     * across them.
     */
    public final OkHttpClient client = new OkHttpClient();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_place);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Place order");

        progressLayout = findViewById(R.id.progressLayout);
        statusText = (TextView) findViewById(R.id.statusText);
        totalCard = findViewById(R.id.totalCard);
        subtotalView = (TextView) findViewById(R.id.subtotal);
        totalView = (TextView) findViewById(R.id.total);
        cgstView = (TextView) findViewById(R.id.cgst);
        sgstView = (TextView) findViewById(R.id.sgst);
        discountView = (TextView) findViewById(R.id.discount);
        discountLabel = (TextView) findViewById(R.id.discountLabel);
        applyLabel = (TextView) findViewById(R.id.applyLabel);
        couponInput = (EditText) findViewById(R.id.couponInput);
        paytmButton = (RadioButton) findViewById(R.id.paytm);
        razorpayButton = (RadioButton) findViewById(R.id.razorpay);
        belbevelButton = (RadioButton) findViewById(R.id.belbevel);

        findViewById(R.id.applyCoupon).setOnClickListener(new CouponClickListener(this));
        paytmButton.setOnClickListener(new PaytmSelectListener(this));
        razorpayButton.setOnClickListener(new RazorpayClickListener(this));
        belbevelButton.setOnClickListener(new BelbevelClickListener(this));
        findViewById(R.id.payNow).setOnClickListener(new PayNowClickListener(this));
        refreshTotals();
    }

    /**
     * Every store call is built here, so each one carries SessionState.customerToken as a bearer
     * header. The CRM lookup in fetchPaymentSettings builds its own request without that header.
     */
    public Request.Builder request(String path) {
        return new Request.Builder().url(MSConstants.getBaseUrl() + path)
                .addHeader("Authorization", "Bearer " + SessionState.customerToken);
    }

    public void dismissLoader() {
        // OkHttp calls back on a background thread, and views may only change on the UI thread,
        // hence runOnUiThread.
        runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
    }

    /** Shows the cart's subtotal, taxes, discount and total. */
    public void refreshTotals() {
        client.newCall(request("/rest/V1/carts/mine/totals").build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dismissLoader();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the body, so the body is taken once before the status
                // check and the response needs no separate close.
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    dismissLoader();
                    return;
                }
                try {
                    JSONObject totals = new JSONObject(body);
                    // optDouble yields NaN when subtotal is missing. getDouble throws when
                    // base_grand_total is missing, which skips the price update. Tax and discount
                    // default to 0.
                    grandTotal = (float) totals.optDouble("subtotal");
                    subtotalAmount = grandTotal;
                    amount = (float) totals.getDouble("base_grand_total");
                    totalAmount = amount;
                    // Posted to the main looper because PriceUpdateRunnable updates views. Its
                    // OrderTotalCallback is built with a null payment mode here.
                    new Handler(Looper.getMainLooper()).post(new PriceUpdateRunnable(new OrderTotalCallback(OrderPlace.this, null),
                            (float) totals.optDouble("tax_amount", 0), (float) totals.optDouble("discount_amount", 0)));
                } catch (JSONException e) {
                    // A parse error is only printed, and the progress layout keeps its current
                    // state.
                    e.printStackTrace();
                }
            }
        });
    }

    /** The cart's total for this payment method; OrderTotalCallback then places the order. */
    public void getTotals(String paymentMode) {
        client.newCall(request("/rest/V1/carts/mine/totals").build()).enqueue(new OrderTotalCallback(this, paymentMode));
    }

    public void setPaymentMethod(String paymentMode) {
        // For paymentMode "paytm" the body is {"method":{"method":"paytm"}}.
        String body = "{\"method\":{\"method\":\"" + paymentMode + "\"}}";
        client.newCall(request("/rest/V1/carts/mine/selected-payment-method").put(RequestBody.create(body, JSON)).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissLoader();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Closing releases the connection while the status code stays readable.
                        // Only a success moves on to getTotals with the same mode.
                        response.close();
                        if (response.isSuccessful()) {
                            getTotals(paymentMode);
                        } else {
                            dismissLoader();
                        }
                    }
                });
    }

    /** Asks the CRM whether the code is a referral or a store coupon; CrmResponseCallback goes on. */
    public void fetchPaymentSettings(String couponCode) {
        progressLayout.setVisibility(View.VISIBLE);
        couponRequestCount = 0;
        client.newCall(new Request.Builder().url(MSConstants.CRM_URL + "?coupon=" + couponCode).build())
                .enqueue(new CrmResponseCallback(this, couponCode));
    }

    public void applyCoupon(String couponType, String couponCode) {
        couponRequestCount++;
        client.newCall(request("/rest/V1/carts/mine/coupons/" + couponCode).put(RequestBody.create("", JSON)).build())
                .enqueue(new CouponCallback(this, couponCode, couponType));
    }

    /**
     * Places the order of the cart, paid by the chosen button's method (callers hand in the
     * checkout's SessionState.planId or the method); OrderPlaceCallback hands it to
     * openRazorpayCheckout.
     */
    public void createRazorpayOrder(String cartOrMethod, float total) {
        // For paymentReference "RAZORPAY" and total 499.0, the body is
        // {"paymentMethod":{"method":"razorpay"},"amount":499.0}. paymentReference must be set
        // before this call.
        String body = "{\"paymentMethod\":{\"method\":\"" + paymentReference.toLowerCase() + "\"},\"amount\":" + total + "}";
        client.newCall(request("/rest/V1/carts/mine/order").post(RequestBody.create(body, JSON)).build())
                .enqueue(new OrderPlaceCallback(this));
    }

    /**
     * Razorpay takes the payment in its checkout; Paytm and Belbevel first get a pending
     * transaction from the store.
     */
    public void openRazorpayCheckout(OrderResponse order) {
        // Kept for the later completion, cancel and transaction calls.
        magentoOrderId = order.getId();
        // A null amount leaves totalAmount at the value taken from the cart totals.
        if (order.getAmount() != null) {
            totalAmount = order.getAmount();
        }
        // An exact, case-sensitive match; any other reference takes the pending-transaction path
        // below.
        if ("RAZORPAY".equals(paymentReference)) {
            // Checkout opens a screen, and this method may be reached from a network callback
            // thread, so the work is posted to the UI thread.
            runOnUiThread(() -> {
                try {
                    JSONObject options = new JSONObject();
                    options.put("name", getString(R.string.app_name));
                    options.put("currency", "INR");
                    // The amount is sent in paise: 499.5 rupees becomes Math.round(49950.0) =
                    // 49950.
                    options.put("amount", Math.round(totalAmount * 100));
                    options.put("order_id", magentoOrderId);
                    new Checkout().open(this, options);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            // Returning here keeps a Razorpay payment from also creating a pending transaction.
            return;
        }
        String body = "{\"orderId\":\"" + magentoOrderId + "\",\"amount\":" + totalAmount + "}";
        // PaymentState gets the lower-cased method, for example "paytm" from "PAYTM".
        client.newCall(request("/rest/V1/transactions/pending").post(RequestBody.create(body, JSON)).build())
                .enqueue(new PaymentState(this, paymentReference.toLowerCase()));
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        // ActivateSubscriptionTask is posted before the completion request is queued, so it does
        // not wait for the store's answer.
        new Handler(Looper.getMainLooper()).post(new ActivateSubscriptionTask(this));
        String body = "{\"paymentId\":\"" + razorpayPaymentId + "\"}";
        client.newCall(request("/rest/V1/orders/" + magentoOrderId + "/complete").post(RequestBody.create(body, JSON)).build())
                .enqueue(new OrderCompletionCallback(this));
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Logs the failure with the chosen method and TimingConfig.counter before the order placed
        // for this payment is cancelled.
        AnalyticsTracker.getInstance(this).trackPaymentStatus(paymentReference, "Failed", TimingConfig.counter);
        progressLayout.setVisibility(View.GONE);
        cancelOrder(magentoOrderId);
        // FailedPaymentActivity receives totalAmount as a float "amount" extra.
        startActivity(new Intent(this, FailedPaymentActivity.class).putExtra("amount", totalAmount));
    }

    /** Records the paid order's transaction; PaymentInfo then opens the success screen. */
    public void createTransaction() {
        // ShowProcessingTask is posted to the main looper so the processing view appears while the
        // request runs.
        new Handler(Looper.getMainLooper()).post(new ShowProcessingTask(this));
        // Unlike the pending-transaction body, vendor carries paymentReference unchanged rather
        // than lower-cased.
        String body = "{\"orderId\":\"" + magentoOrderId + "\",\"amount\":" + totalAmount + ",\"vendor\":\"" + paymentReference + "\"}";
        // PaymentInfo receives the amount as it stands now, so a later change to totalAmount does
        // not reach it.
        client.newCall(request("/rest/V1/transactions").post(RequestBody.create(body, JSON)).build())
                .enqueue(new PaymentInfo(this, totalAmount));
    }

    public void cancelOrder(String orderId) {
        // OkHttp's post needs a non-null body, so an empty JSON body is sent.
        client.newCall(request("/rest/V1/orders/" + orderId + "/cancel").post(RequestBody.create("", JSON)).build())
                .enqueue(new PaymentLogCallback(this));
    }

    public void runPaytm(String transactionId) {
        // Uses Paytm's production service with totalAmount; PaymentResultListener gets this
        // activity to act on the result.
        PaytmPGService.getProductionService().startPaymentTransaction(this, transactionId, totalAmount, new PaymentResultListener(this));
    }

    /** Belbevel's gateway answers through the store; PaymentCallback opens the success or failed screen. */
    public void startBelbevelPayment(String orderEntityId, String amount, String countryCode) {
        // The orderEntityId parameter shadows the field of the same name, which this method leaves
        // unchanged. The amount is sent as a quoted string.
        String body = "{\"entityId\":\"" + orderEntityId + "\",\"amount\":\"" + amount + "\",\"country\":\"" + countryCode + "\"}";
        client.newCall(request("/rest/V1/belbevel/payments").post(RequestBody.create(body, JSON)).build())
                .enqueue(new PaymentCallback(this));
    }
}
