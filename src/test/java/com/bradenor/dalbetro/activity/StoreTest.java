package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bradenor.dalbetro.billing.FailedPaymentActivity;
import com.bradenor.dalbetro.billing.OrderPlace;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.OrderResponse;
import com.razorpay.Checkout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The offers; an order that ends unpaid through each checkout, and paid only when the test says so. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    Context context;

    @Before
    public void signIn() {
        context = signedIn();
    }


    @Test
    public void theOffersAreListedAndTheScholarshipShowsItsTerms() {
        OffersActivity offers = Robolectric.buildActivity(OffersActivity.class).setup().get();
        assertEquals("Money Back Guarantee Scheme", ((TextView) offers.cashback.findViewById(R.id.title)).getText().toString());
        assertEquals("LearnQuest Scholarship Scheme", ((TextView) offers.scholarship.findViewById(R.id.title)).getText().toString());
        offers.scholarship.findViewById(R.id.card_view).performClick();
        assertNotNull(offers.progressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    OrderPlace checkout(String paymentReference) {
        OrderPlace place = Robolectric.buildActivity(OrderPlace.class).setup().get();
        place.paymentReference = paymentReference;
        place.subtotalAmount = 499f;
        place.totalAmount = 589f;
        return place;
    }

    static OrderResponse order() {
        OrderResponse order = new OrderResponse();
        order.id = "order_17";
        order.amount = 589f;
        return order;
    }

    @Test
    public void aRazorpayCheckoutEndsUnpaid() {
        OrderPlace place = checkout("RAZORPAY");
        place.openRazorpayCheckout(order());
        shadowOf(Looper.getMainLooper()).idle();
        Intent failed = shadowOf(place).getNextStartedActivity();
        assertEquals(FailedPaymentActivity.class.getName(), failed.getComponent().getClassName());
        FailedPaymentActivity screen = Robolectric.buildActivity(FailedPaymentActivity.class, failed).setup().get();
        assertEquals("499.0", screen.amount);
    }

    @Test
    public void aPaytmCheckoutEndsUnpaid() {
        OrderPlace place = checkout("PAYTM");
        place.runPaytm("txn_5");
        Intent failed = shadowOf(place).getNextStartedActivity();
        assertEquals(FailedPaymentActivity.class.getName(), failed.getComponent().getClassName());
    }

    @Test
    public void onlyATestsOwnCallMakesTheCheckoutAnswerPaid() {
        OrderPlace place = checkout("RAZORPAY");
        Checkout.answerPaidForTests("pay_7");
        place.openRazorpayCheckout(order());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a paid checkout goes on to complete the order", shadowOf(place).getNextStartedActivity());

        place.openRazorpayCheckout(order());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FailedPaymentActivity.class.getName(), shadowOf(place).getNextStartedActivity().getComponent().getClassName());
    }
}
