/*
 * Robolectric tests of the store and the drawer screens next to it, run against the local server
 * that AppRunner starts before each test. Most tests call newUser to sign up from the launcher,
 * which stores the lesson list in home. drawer then taps an item on home and waits for the screen
 * it opens. plans, billing and checkout build on each other: plans lists the plans, billing picks
 * the first plan and fills the form, and checkout saves the form and waits for OrderPlace's
 * totals. payBy adds a payment method and Pay Now. The checks read both the screens and the
 * server's records of carts, orders, mails and users.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.billing.BillingInfoActivity;
import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.billing.FailedPaymentActivity;
import com.bradenor.dalbetro.billing.NewOrderHistory;
import com.bradenor.dalbetro.billing.OrderPlace;
import com.bradenor.dalbetro.billing.SuccessAcitivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * As a new user from the launcher and the lesson list's drawer: the plans, the billing
 * address, checkout and coupons, each payment method ending unpaid, the orders, partner content
 * and refer a friend. The offers' cards are shown too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {
    /**
     * Starts activities, waits for screens and holds the server whose records the tests read.
     */
    final AppRunner runner = new AppRunner();
    /**
     * Set by newUser; drawer and nothingUnlocked use it, so they need newUser to have run first.
     */
    LessonListActivity home;

    @Before
    public void setUp() throws Exception {
        runner.startServer();
    }

    @After
    public void tearDown() {
        // Passing null removes the paid answer that one test sets on Checkout, before the server
        // stops.
        com.razorpay.Checkout.answerPaidForTests(null);
        runner.stop();
    }

    @Test
    public void theOffersAreListedAndTheScholarshipShowsItsTerms() {
        // This test does not use the launcher: signedIn runs first, and the offers screen is then
        // built directly with Robolectric.
        signedIn();
        OffersActivity offers = Robolectric.buildActivity(OffersActivity.class).setup().get();
        assertEquals("Money Back Guarantee Scheme", ((TextView) offers.cashback.findViewById(R.id.title)).getText().toString());
        assertEquals("LearnQuest Scholarship Scheme", ((TextView) offers.scholarship.findViewById(R.id.title)).getText().toString());
        offers.scholarship.findViewById(R.id.card_view).performClick();
        // Only the progress dialog is checked: the tap must create it, and it must be the latest
        // dialog and showing.
        assertNotNull(offers.progressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A new user signs up and lands on the lesson list. */
    void newUser() throws Exception {
        home = runner.signUpFromLauncher("Asha Rao", "asha@example.com", "9000000001", "secret1");
    }

    /** Taps the drawer's item and waits for the screen it opens. */
    <T extends Activity> T drawer(int item, Class<T> screen) throws Exception {
        // Points runner.current back at the lesson list before its drawer item is tapped, since
        // earlier steps may have moved it to another screen.
        runner.current = home;
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        runner.expectShown(screen, 20000);
        // cast fails with ClassCastException if the shown screen is not of the requested class.
        return screen.cast(runner.current);
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    BuySubscriptionActivity plans() throws Exception {
        BuySubscriptionActivity store = drawer(R.id.wallet, BuySubscriptionActivity.class);
        RecyclerView list = store.subscriptionList;
        // Waits until position 1 has a view holder, so at least two plans are bound. billing taps
        // position 0 and thePlansAreListed reads position 1.
        assertTrue(runner.runUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null, 20000));
        return store;
    }

    /** The user picks the first plan and fills the billing form (as it is, if prefilled). */
    BillingInfoActivity billing(String postcode) throws Exception {
        plans().subscriptionList.findViewHolderForAdapterPosition(0).itemView.performClick();
        runner.expectShown(BillingInfoActivity.class, 20000);
        BillingInfoActivity form = (BillingInfoActivity) runner.current;
        // Gives the form 500 ms to load, so any prefilled values are in place before the fields
        // are typed over.
        runner.runUntil(() -> false, 500);
        // With null, nothing is typed and the form is used as it loaded.
        if (postcode != null) {
            type(form, R.id.lastname, "Rao");
            type(form, R.id.city, "Delhi");
            type(form, R.id.postcode, postcode);
            type(form, R.id.phone, "9000000001");
            type(form, R.id.email, "asha@example.com");
            type(form, R.id.street, "12");
            type(form, R.id.firstname, "Asha");
        }
        return form;
    }

    OrderPlace checkout(String postcode) throws Exception {
        // Saving the form must open OrderPlace; the totals card turns visible later, so it is
        // waited for separately.
        billing(postcode).saveButton.performClick();
        runner.expectShown(OrderPlace.class, 30000);
        OrderPlace place = (OrderPlace) runner.current;
        assertTrue(runner.runUntil(() -> place.totalCard.getVisibility() == View.VISIBLE, 20000));
        return place;
    }

    @Test
    public void thePlansAreListed() throws Exception {
        newUser();
        BuySubscriptionActivity store = plans();
        // Exactly two plans; the second is the yearly one, priced at a value ending in 499.
        assertEquals(2, store.subscriptionList.getAdapter().getItemCount());
        View yearly = store.subscriptionList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Science Yearly", ((TextView) yearly.findViewById(R.id.planName)).getText().toString());
        assertTrue(((TextView) yearly.findViewById(R.id.planPrice)).getText().toString().endsWith("499"));
    }

    @Test
    public void anIndianAddressIsSavedAfterAnEmptyFirstNameIsRefused() throws Exception {
        newUser();
        BillingInfoActivity form = billing("110001");
        type(form, R.id.firstname, "");
        form.saveButton.performClick();
        // An empty first name is refused at once with an error on its layout, so no wait is needed
        // here.
        assertEquals("Please enter your first name", form.firstNameLayout.getError().toString());
        type(form, R.id.postcode, "999999");
        type(form, R.id.firstname, "Asha");
        form.saveButton.performClick();
        // The postcode error appears later, so it is polled for; 999999 is refused, and 110001 is
        // then accepted.
        assertTrue(runner.runUntil(() -> form.postcodeLayout.getError() != null, 30000));
        assertEquals("Invalid postcode", form.postcodeLayout.getError().toString());
        type(form, R.id.postcode, "110001");
        form.saveButton.performClick();
        runner.expectShown(OrderPlace.class, 30000);
        // The first cart record holds the billing address that was saved, which proves the
        // accepted postcode was the one sent.
        JsonObject cart = runner.server.records("carts").get(0);
        assertEquals("110001", cart.getAsJsonObject("billing_address").get("postcode").getAsString());
    }

    @Test
    public void aForeignAddressIsSaved() throws Exception {
        // The standin.country property switches the country for this test only; the finally block
        // clears it even when an assertion fails.
        System.setProperty("standin.country", "Singapore");
        try {
            newUser();
            BillingInfoActivity form = billing("238801");
            // billing() never types the country, so Singapore here comes from the account rather
            // than from input.
            assertEquals("Singapore", form.countryText.getText().toString());
            form.saveButton.performClick();
            runner.expectShown(OrderPlace.class, 30000);
        } finally {
            System.clearProperty("standin.country");
        }
        JsonObject address = runner.server.records("carts").get(0).getAsJsonObject("billing_address");
        // The Singapore postcode typed by billing() is the one stored in the cart.
        assertEquals("238801", address.get("postcode").getAsString());
    }

    @Test
    public void checkoutShowsTheTotalsAndAValidCouponAppliesAfterAWrongOne() throws Exception {
        newUser();
        OrderPlace place = checkout("110001");
        // The first plan totals 99.0 before any coupon is applied.
        assertTrue(place.totalView.getText().toString().endsWith("99.0"));
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().containsAll(Arrays.asList("Subtotal", "CGST", "SGST", "Total")));
        type(place, R.id.couponInput, "nosuch");
        place.findViewById(R.id.applyCoupon).performClick();
        // The wrong code is tried first and its failure label must appear, so the later success
        // label is the one the valid code produced.
        assertTrue(runner.runUntil(() -> "Coupon didn't work".contentEquals(place.applyLabel.getText()), 20000));
        type(place, R.id.couponInput, "save10");
        place.findViewById(R.id.applyCoupon).performClick();
        assertTrue(runner.runUntil(() -> "Coupon applied".contentEquals(place.applyLabel.getText()), 20000));
        // save10 takes ten percent off the total: 99.0 - 9.9 = 89.1.
        assertTrue(runner.runUntil(() -> place.totalView.getText().toString().endsWith("89.1"), 20000));
        assertEquals(View.VISIBLE, place.discountView.getVisibility());
    }

    /** A new user checks the first plan out and pays by that method (the payment buttons of checkout). */
    OrderPlace payBy(int method) throws Exception {
        newUser();
        // Storage permission is granted before checkout, so the payment path runs with it already
        // held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderPlace place = checkout("110001");
        // method is a button id such as R.id.razorpay, R.id.paytm or R.id.belbevel; it is clicked
        // before Pay Now.
        place.findViewById(method).performClick();
        place.findViewById(R.id.payNow).performClick();
        return place;
    }

    /** Nothing is unlocked: the order was never completed and the user is still on the trial that sign-up gave. */
    void nothingUnlocked(String orderStatus) throws Exception {
        // Polls the first order's status on the server until it equals the one given, for example
        // canceled or pending.
        assertTrue(runner.runUntil(() -> orderStatus.equals(runner.server.records("orders").get(0).get("status").getAsString()), 20000));
        // The subscription type stays 1, the value after sign-up; the paid test sees 2 once the
        // plan is bought.
        assertEquals(1, Prefs.getInstance(home).getCurrentSubscriptionType());
    }

    void failedPaymentScreenShows() throws Exception {
        runner.expectShown(FailedPaymentActivity.class, 20000);
        // Only part of the message is matched, because the full text also carries the currency
        // sign and the amount.
        assertTrue(runner.visibleTexts().toString().contains("did not go through. No money was taken."));
    }

    @Test
    public void aRazorpayCardPaymentEndsOnTheFailedPaymentScreen() throws Exception {
        payBy(R.id.razorpay);
        failedPaymentScreenShows();
        // An unpaid card payment leaves the order canceled.
        nothingUnlocked("canceled");
    }

    /**
     * The card checkout answers paid (the test's own call to the Razorpay stand-in): the order is completed,
     * the success screen shows, and the app opened again from the launcher has the plan bought.
     */
    @Test
    public void aPaidRazorpayCardPaymentActivatesThePlan() throws Exception {
        // Set before paying, so the card checkout answers with this payment id; tearDown clears it
        // again.
        com.razorpay.Checkout.answerPaidForTests("pay_T1");
        payBy(R.id.razorpay);
        runner.expectShown(SuccessAcitivity.class, 30000);
        // 99.0 is the first plan's total, with no coupon applied.
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().toString().contains("99.0 through RAZORPAY is done."));
        assertEquals("complete", runner.server.records("orders").get(0).get("status").getAsString());
        // Starting again from the launcher checks that the purchase is still there after the
        // success screen.
        runner.start(AppRunner.launcherActivity(), null);
        LessonListActivity list = runner.expectLessonList();
        assertEquals(2, Prefs.getInstance(list).getCurrentSubscriptionType());
        // The lesson list names Science Monthly, the plan at position 0 that was bought.
        assertEquals("Subscription Name:\nScience Monthly", list.subscriptionName.getText().toString());
    }

    /** The failed-payment screen names the total that was to be paid, here after the coupon's discount. */
    @Test
    public void aFailedCardPaymentShowsTheTotalAfterTheCoupon() throws Exception {
        newUser();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderPlace place = checkout("110001");
        type(place, R.id.couponInput, "save10");
        place.findViewById(R.id.applyCoupon).performClick();
        // The discounted 89.1 must be shown before paying, so the amount on the failed-payment
        // screen is the total after the coupon.
        assertTrue(runner.runUntil(() -> place.totalView.getText().toString().endsWith("89.1"), 20000));
        place.findViewById(R.id.razorpay).performClick();
        place.findViewById(R.id.payNow).performClick();
        runner.expectShown(FailedPaymentActivity.class, 20000);
        // R.string.Rs is joined straight to the amount, with no space between them.
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().contains(
                "Your payment of " + place.getString(R.string.Rs) + "89.1 did not go through. No money was taken."));
    }

    @Test
    public void aPaytmPaymentEndsOnTheFailedPaymentScreen() throws Exception {
        payBy(R.id.paytm);
        failedPaymentScreenShows();
        nothingUnlocked("canceled");
    }

    /**
     * Net banking's reply goes to PaymentCallback alone, which shows this alert for a refusal (the first commit
     * has no way from it to the failed-payment screen); the user stays on checkout.
     */
    @Test
    public void aNetBankingPaymentIsRefusedWithTheAlert() throws Exception {
        // The belbevel button is the net-banking payment here.
        payBy(R.id.belbevel);
        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null, 20000));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .startsWith("Something went wrong while activating your subscription"));
        assertTrue(runner.current instanceof OrderPlace);
        // The order stays pending, not canceled as on the card and paytm paths.
        nothingUnlocked("pending");
    }

    @Test
    public void theOrdersAreListed() throws Exception {
        // A failed card payment leaves one canceled order to list.
        OrderPlace place = payBy(R.id.razorpay);
        runner.expectShown(FailedPaymentActivity.class, 20000);
        // done leaves the failed-payment screen before the drawer is used again.
        runner.current.findViewById(R.id.done).performClick();
        NewOrderHistory orders = drawer(R.id.orders, NewOrderHistory.class);
        // The progress layout turning GONE marks the order list as loaded.
        assertTrue(runner.runUntil(() -> orders.progressLayout.getVisibility() == View.GONE, 20000));
        assertEquals(1, orders.adapter.getItemCount());
        List<String> texts = runner.visibleTexts();
        // Two spaces separate the bracketed plan name from the currency sign and the amount.
        assertTrue(texts.toString(), texts.contains("[Science Monthly]  " + place.getString(R.string.Rs) + "99.0"));
        // The order's status comes last, after " - ".
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.endsWith(" - canceled")));
    }

    @Test
    public void naosEnrolmentOpensPartnerContent() throws Exception {
        newUser();
        OffersActivity offers = drawer(R.id.partner_content, OffersActivity.class);
        offers.partner.findViewById(R.id.card_view).performClick();
        // The enrolment dialog is the latest dialog and takes a student id and a school code.
        Dialog enrol = ShadowDialog.getLatestDialog();
        ((EditText) enrol.findViewById(R.id.edtTxtStudentId)).setText("NASO1001");
        ((EditText) enrol.findViewById(R.id.edtTxtSchoolCode)).setText("SCH42");
        enrol.findViewById(R.id.btnSubmitNaso).performClick();
        // The terms dialog becomes the latest dialog after the first submit; its second submit
        // button shows it has appeared.
        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmitNaso2) != null, 20000));
        Dialog terms = ShadowDialog.getLatestDialog();
        ((CheckBox) terms.findViewById(R.id.chckBoxTerms)).setChecked(true);
        terms.findViewById(R.id.btnSubmitNaso2).performClick();
        runner.expectShown(PartnerContent.class, 20000);
        PartnerContent content = (PartnerContent) runner.current;
        // the sample papers of the first subject, the paper asked for on screen
        assertEquals(2, content.paperNames.size());
        // The paper on screen is the list entry at the screen's position.
        assertEquals(content.paperNames.get(content.position), content.currentPaperName);
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().contains("Sample Papers"));
        // enrolled: the card now opens partner content straight away
        runner.current = offers;
        offers.partner.findViewById(R.id.card_view).performClick();
        runner.expectShown(PartnerContent.class, 20000);
        // A different instance shows that a new screen opened, not that the first one stayed
        // current.
        assertTrue(runner.current != content);
    }

    @Test
    public void aNewUserInIndiaIsOfferedTheCallBackAndAskedForTheProfile() throws Exception {
        newUser();
        android.view.Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        assertTrue(menu.findItem(R.id.callback).isVisible());
        // For a new user, call-back shows and home demo does not;
        // homeDemoRequestIsMailedToTheServer sees home demo once a profile with a state and city
        // is saved.
        assertTrue(!menu.findItem(R.id.homedemo).isVisible());
        Request_HomedemoCallback form = drawer(R.id.callback, Request_HomedemoCallback.class);
        // the call-back takes the profile's state and city, which a new user has not given yet
        assertEquals(1, form.stateList.size());
        form.submitButton.performClick();
        assertEquals("Please complete your profile from profile section first", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refusal comes before anything is sent, so the server has no mail record.
        assertTrue(runner.server.records("mails").isEmpty());
    }

    @Test
    public void homeDemoRequestIsMailedToTheServer() throws Exception {
        newUser();
        // the profile's state and city, in a city with home demos
        Profile profile = drawer(R.id.go_to_profile, Profile.class);
        // Each spinner's list fills after a delay, so the state and then the city are waited for
        // before each selection.
        assertTrue(runner.runUntil(() -> profile.schoolNames.contains("Karnataka"), 10000));
        profile.stateSpinner.setSelection(profile.schoolNames.indexOf("Karnataka"));
        assertTrue(runner.runUntil(() -> profile.cityNames.contains("Mysuru"), 10000));
        profile.citySpinner.setSelection(profile.cityNames.indexOf("Mysuru"));
        // The city selection has taken effect once stateName reads Mysuru.
        assertTrue(runner.runUntil(() -> "Mysuru".equals(profile.stateName), 5000));
        java.util.ArrayList<View> save = new java.util.ArrayList<>();
        // The Save button is found by its text, and the first match is clicked.
        profile.getWindow().getDecorView().findViewsWithText(save, "Save", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        assertTrue(runner.runUntil(profile::isFinishing, 10000));
        // onResume is called by hand on the lesson list so its drawer reflects the saved profile.
        home.onResume(); // back on the lesson list
        android.view.Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        assertTrue(menu.findItem(R.id.homedemo).isVisible());
        Request_HomedemoCallback form = drawer(R.id.homedemo, Request_HomedemoCallback.class);
        form.stateSpinner.setSelection(form.stateList.indexOf("Karnataka"));
        assertTrue(runner.runUntil(() -> form.cityList.contains("Mysuru"), 5000));
        form.citySpinner.setSelection(form.cityList.indexOf("Mysuru"));
        assertTrue(runner.runUntil(() -> "Mysuru".equals(form.selectedCity), 5000));
        form.phoneInput.setText("9000000001");
        form.addressInput.setText("12 Lake Road");
        form.demoDateInput.setText("5-1-2030");
        form.submitButton.performClick();
        // If no mail arrives within 20 s, the latest toast is shown as the failure message.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), runner.runUntil(() -> !runner.server.records("mails").isEmpty(), 20000));
        JsonObject mail = runner.server.records("mails").get(0);
        assertTrue(mail.toString(), mail.toString().contains("Register A Free Home Demo"));
        // the request's details travel as the mail's attachment, the app's version with them
        JsonObject details = com.google.gson.JsonParser.parseString(mail.get("attachment").getAsString()).getAsJsonObject();
        assertEquals("12 Lake Road", details.get("address").getAsString());
        assertEquals("Mysuru", details.get("city").getAsString());
        assertEquals("1.6.2", details.get("app_version").getAsString());
    }

    @Test
    public void referAFriendShowsTheOfferAndSharesTheCode() throws Exception {
        newUser();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReferAFriendActivity refer = drawer(R.id.share_app, ReferAFriendActivity.class);
        // The expected code is read from the first user record on the server.
        String code = runner.server.records("users").get(0).get("referralCode").getAsString();
        assertEquals(code, refer.referralCodeTxt.getText().toString());
        // the stand-in's offer for the posted class, and the two share buttons under it
        assertTrue(runner.runUntil(() -> refer.descTxt.getText().toString().startsWith("Share your referral code"), 10000));
        assertTrue(runner.visibleTexts().toString(), runner.visibleTexts().containsAll(List.of("Share", "Share on WhatsApp")));
        // Non-zero sizes show that the two buttons and the back image were laid out.
        assertTrue(refer.referLayout.getHeight() > 0 && refer.whatsppLayout.getHeight() > 0 && refer.backImg.getWidth() > 0);
        for (View button : List.of(refer.referLayout, refer.whatsppLayout)) {
            button.performClick();
            android.content.Intent share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The plain share wraps its intent in a chooser, so the text sits in EXTRA_INTENT; the
            // other button targets one messaging package directly.
            if (button == refer.referLayout) share = share.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
            else assertEquals("com.whatsapp", share.getPackage());
            String text = share.getStringExtra(android.content.Intent.EXTRA_TEXT);
            // Both buttons share the same text, which must contain the user's code.
            assertTrue(text, text.startsWith("Join me and learn") && text.contains("referral code " + code + " when"));
        }
    }
}
