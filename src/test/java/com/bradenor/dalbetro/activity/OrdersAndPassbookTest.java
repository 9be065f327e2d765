/*
 * Robolectric tests of lists read from the server: subscription orders filtered to the logged-in
 * student, passbook rows for a credit and for a debit (one with an empty date), and a checkout
 * with a postcode that has letters, run through StoreTest's own steps. AccountTestSupport.setUp
 * runs before each test; afterwards the runner is stopped if a test made one, and
 * AccountTestSupport.tearDown follows.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.server;
import static com.bradenor.dalbetro.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.billing.OrderPlace;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The subscription orders and the passbook (from the drawer) listed from the stand-in server (the store's orders: StoreTest). */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndPassbookTest {

    @Before
    public void setUp() {
        AccountTestSupport.setUp();
    }

    /**
     * Set only by the tests that create a user, and null otherwise, so tearDown stops it only when
     * it exists.
     */
    AppRunner runner;

    @After
    public void tearDown() {
        if (runner != null) runner.stop();
        AccountTestSupport.tearDown();
    }

    /**
     * Gson's parseString reads leniently, so the test records can use unquoted keys and
     * single-quoted values.
     */
    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void theSubscriptionOrdersAreListed() {
        // With user 7 stored, only the first transaction (studentId '7') belongs to this user; the
        // second (studentId '8') must be left out, which the size of 1 checks.
        Prefs.getInstance(RuntimeEnvironment.getApplication()).setUserId(7L);
        server.add("pg_transactions", json("{studentId:'7',amount:'589',bankRefNo:'',createDate:'1765700000000',paymentAPIVender:'RAZORPAY',"
                + "subPlanId:'3',status:'pending',txnId:'txn_5',orderId:'order_17',planName:'Yearly',validity:'365'}"));
        server.add("pg_transactions", json("{studentId:'8',amount:'99',bankRefNo:'',createDate:'1765700000000',paymentAPIVender:'PAYTM',"
                + "subPlanId:'1',status:'pending',txnId:'',orderId:'order_2',planName:'Monthly',validity:'30'}"));
        OrderHistory history = Robolectric.buildActivity(OrderHistory.class).setup().get();
        // The adapter is set only once the server's reply has been handled.
        waitUntil("the orders are listed", () -> history.adapter != null);
        assertEquals(1, history.orders.size());
        assertEquals("Yearly", history.orders.get(0).planName);
        assertEquals("pending", history.orders.get(0).getStatus());
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.orderListRecycle)).getAdapter().getItemCount());
    }

    @Test
    public void thePassbookListsThePointTransactions() throws Exception {
        runner = StudyToolsSupport.newUser("asha@mail.example", false);
        // The id the server gave the new user, so the transaction added below is listed for that
        // user.
        String userId = runner.server.records("users").get(0).get("userId").getAsString();
        // credit 'true' is shown as "Points purchased", with the points, the notes and "Current
        // Points - 50".
        runner.server.add("point_transactions", json("{studentId:'" + userId + "',points:'50',credit:'true',notes:'Welcome gift',date:'1765700000000',"
                + "productId:'0',totalConsumed:'0',currentPoints:'50'}"));
        StudyToolsSupport.drawer(runner, R.id.pass_book);
        runner.expectShown(PassbookActivity.class, 20000);
        PassbookActivity passbook = (PassbookActivity) runner.current;
        assertTrue(runner.runUntil(() -> passbook.passbookAdapter != null, 20000));
        // The condition never holds, so this just runs the app for 300 ms while the rows are laid
        // out; its result is ignored.
        runner.runUntil(() -> false, 300);
        List<String> texts = runner.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Points purchased", "Welcome gift", "50", "Current Points - 50")));
    }

    /** A transaction the server sends without a date is still listed, its date line left out. */
    @Test
    public void aTransactionWithoutADateIsStillListed() throws Exception {
        runner = StudyToolsSupport.newUser("ravi@mail.example", false);
        String userId = runner.server.records("users").get(0).get("userId").getAsString();
        // credit 'false' is shown as "Points used", and the date is an empty string.
        runner.server.add("point_transactions", json("{studentId:'" + userId + "',points:'20',credit:'false',notes:'Lesson bought',date:'',"
                + "productId:'3',totalConsumed:'20',currentPoints:'30'}"));
        StudyToolsSupport.drawer(runner, R.id.pass_book);
        runner.expectShown(PassbookActivity.class, 20000);
        PassbookActivity passbook = (PassbookActivity) runner.current;
        assertTrue(runner.runUntil(() -> passbook.passbookAdapter != null, 20000));
        runner.runUntil(() -> false, 300);
        List<String> texts = runner.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Points used", "Lesson bought", "Current Points - 30")));
        // With an empty date, no line starting with "Date" is shown.
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.startsWith("Date")));
    }

    /** A buyer abroad, whose postcode has letters, checks a plan out and sees the order's totals (StoreTest's steps). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostcodeWithLettersStillShowsTheTotals() throws Exception {
        // Set before StoreTest.setUp and cleared in the finally block, so later tests do not see
        // it.
        System.setProperty("standin.country", "United Kingdom");
        // JUnit does not run StoreTest's setUp and tearDown for this instance, so they are called
        // by hand.
        StoreTest store = new StoreTest();
        try {
            store.setUp();
            store.newUser();
            OrderPlace place = store.checkout("SW1A 1AA");
            // The order total still shows and ends in "99.0" with this postcode.
            assertTrue(place.totalView.getText().toString().endsWith("99.0"));
        } finally {
            System.clearProperty("standin.country");
            store.tearDown();
        }
    }
}
