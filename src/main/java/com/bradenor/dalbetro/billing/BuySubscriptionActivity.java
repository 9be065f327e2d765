/*
 * Runs the store's plan flow through one shared OkHttpClient. The catalogue comes from
 * /rest/V1/products and goes to ProductsCallback. choosePlan records the chosen product in
 * SessionState and reads the customer's cart for SubscriptionItemsCallback. removeCartItem and
 * addLessonsToCart change the cart and pass the result on to their own callbacks. Every cart call
 * goes through request(), which adds the customer token. The static helpers give the callbacks
 * access to the products list, the adapter's selection and the views.
 */
package com.bradenor.dalbetro.billing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.CountryCodeAdapter;
import app.billing.callback.CashbackOfferClickListener;
import app.billing.callback.LessonSpinnerListener;
import app.billing.callback.OfferClickListener;
import app.billing.callback.PhoneSaveCallback;
import app.billing.callback.ProductAdapter;
import app.billing.callback.ProductItem;
import app.billing.callback.ProductsCallback;
import app.billing.callback.RemoveSubscriptionCallback;
import app.billing.callback.SessionState;
import app.billing.callback.SubscribeClickListener;
import app.billing.callback.SubscriptionCallback;
import app.billing.callback.SubscriptionItemsCallback;
import app.dialogs.TermsDialog;
import app.listeners.DeviceSessionActivity;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The store's plans: listed from its catalogue; a chosen plan replaces the cart's content and the
 * billing address and checkout (OrderPlace) follow. The offers (money back, scholarship) and the
 * call-back request sit below the plans.
 */
public class BuySubscriptionActivity extends DeviceSessionActivity {

    /**
     * Media type of the JSON body that addLessonsToCart posts.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public Context activityContext;
    public ArrayList<ProductItem> products = new ArrayList<>();
    public ProductAdapter itemAdapter;
    public RecyclerView subscriptionList;
    public View progressLayout;
    public TermsDialog pendingTask;
    /** The store tokens (customer and admin) and the country, handed to the billing screen. */
    public String customerToken, adminToken, country;
    public String countryCode, phoneCountryCode;
    /**
     * One client serves every request from this screen, so they share its connection pool.
     */
    public final OkHttpClient client = new OkHttpClient();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_subscription);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Subscribe");
        activityContext = this;
        // prefs is inherited from DeviceSessionActivity.
        prefs = Prefs.getInstance(this);
        customerToken = prefs.getAuthToken();
        adminToken = prefs.getAuthKey();
        // the country found at start, which the drawer checks before it opens the store
        country = prefs.getCountry();
        // Kept in a static field so that classes without this activity can still read the customer
        // token.
        SessionState.customerToken = customerToken;

        subscriptionList = (RecyclerView) findViewById(R.id.subscriptionList);
        progressLayout = findViewById(R.id.progressLayout);
        findViewById(R.id.cashbackOffer).setOnClickListener(new CashbackOfferClickListener(this, 1));
        findViewById(R.id.scholarshipOffer).setOnClickListener(new OfferClickListener(this));
        findViewById(R.id.contactUs).setOnClickListener(new SubscribeClickListener(this));

        progressLayout.setVisibility(View.VISIBLE);
        // Sent without the Authorization header that request() adds. ProductsCallback gets a new
        // empty list and null.
        client.newCall(new Request.Builder().url(MSConstants.getBaseUrl() + "/rest/V1/products").build())
                .enqueue(new ProductsCallback(this, new ArrayList(), null));
    }

    /**
     * Prefixes the path with the base URL and adds the customer's bearer token. The caller chooses
     * the method: GET by default, delete() or post(body). For example, "/rest/V1/carts/mine" gives
     * the base URL followed by that path.
     */
    public Request.Builder request(String path) {
        return new Request.Builder().url(MSConstants.getBaseUrl() + path).addHeader("Authorization", "Bearer " + customerToken);
    }

    /** A plan was chosen: the cart is read first, so that an earlier plan in it can be removed. */
    public void choosePlan(int position) {
        progressLayout.setVisibility(View.VISIBLE);
        // Each choice replaces the previous SelectedProduct. A position outside products throws
        // IndexOutOfBoundsException.
        SessionState.selectedProduct = new SessionState.SelectedProduct();
        SessionState.selectedProduct.productName = products.get(position).name;
        SessionState.selectedProduct.virtual = products.get(position).virtual;
        // The cart is read with GET. The chosen position and its product id travel on to the
        // callback.
        client.newCall(request("/rest/V1/carts/mine").build())
                .enqueue(new SubscriptionItemsCallback(this, position, products.get(position).id));
    }

    public void removeCartItem(String cartId, String itemId, String productId, String productName) {
        // Deletes the item by its id from the signed-in customer's cart. The callback receives the
        // product's name and id.
        client.newCall(request("/rest/V1/carts/mine/items/" + itemId).delete().build())
                .enqueue(new RemoveSubscriptionCallback(this, productName, productId));
    }

    /** Puts the product of this name in the cart; SubscriptionCallback then opens the billing info. */
    public void addLessonsToCart(String productName, String planId) {
        // The name is used as the sku when no product matches. The loop never breaks, so with
        // duplicate names the last one wins: two products named "A" with skus "x" and "y" give
        // "y".
        String sku = productName;
        for (ProductItem product : products) {
            if (product.name.equals(productName)) {
                sku = product.sku;
            }
        }
        // The quantity is always 1. A sku "x" gives {"cartItem":{"sku":"x","qty":1}}.
        String body = "{\"cartItem\":{\"sku\":\"" + sku + "\",\"qty\":1}}";
        client.newCall(request("/rest/V1/carts/mine/items").post(RequestBody.create(body, JSON)).build())
                .enqueue(new SubscriptionCallback(this, planId));
    }

    /**
     * getString throws JSONException when id, sku or name is missing. The price is parsed as a
     * float and truncated, so "499.99" becomes 499 and a missing price becomes 0. A missing
     * is_virtual gives "false". The image path is appended as it is: "/a/b.jpg" gives the base URL
     * followed by "/pub/media/catalog/product/a/b.jpg".
     */
    public static ProductItem parseProductOf(BuySubscriptionActivity activity, JSONObject productObject, int index) throws JSONException {
        ProductItem product = new ProductItem();
        product.id = productObject.getString("id");
        product.sku = productObject.getString("sku");
        product.name = productObject.getString("name");
        product.price = (int) Float.parseFloat(productObject.optString("price", "0"));
        product.virtual = Boolean.toString(productObject.optBoolean("is_virtual"));
        product.imageUrl = MSConstants.getBaseUrl() + "/pub/media/catalog/product" + productObject.optString("image");
        return product;
    }

    public static View getContinueButton(BuySubscriptionActivity activity) {
        return activity.findViewById(R.id.continueButton);
    }

    public static int getSelectedCount(BuySubscriptionActivity activity) {
        // Returns 0 until itemAdapter is set, and otherwise the number of selected positions.
        return activity.itemAdapter == null ? 0 : activity.itemAdapter.helper.selected.size();
    }

    /** The selected lesson's product goes to the cart. */
    public static void selectMatchingPackage(BuySubscriptionActivity activity, ArrayList lessons) {
        // Takes the first position the iterator yields. An empty selection throws
        // NoSuchElementException. The product's id goes on as the planId.
        int position = activity.itemAdapter.helper.selected.iterator().next();
        ProductItem lesson = activity.products.get(position);
        activity.addLessonsToCart(lesson.name, lesson.id);
    }

    public static void cancelPendingRequests(BuySubscriptionActivity activity) {
        // Dismisses the dialog and clears the field, so a second call does nothing.
        if (activity.pendingTask != null) {
            activity.pendingTask.dismiss();
            activity.pendingTask = null;
        }
    }

    public static void showSnackbar(BuySubscriptionActivity activity, String message) {
        // Needs a view with id rootLayout in activity_buy_subscription.
        Snackbar.make(activity.findViewById(R.id.rootLayout), message, Snackbar.LENGTH_LONG).show();
    }

    public static void showAlreadyCashbackDialogFor(BuySubscriptionActivity activity) {
        // With a null listener, the OK button only closes the dialog.
        new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.already_cashback))
                .setPositiveButton("OK", null).show();
    }

    /** Asks for the parent's phone number, with its country code, to call back about the plans. */
    public static void openContactDialog(BuySubscriptionActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_contact_phone);
        Spinner countries = (Spinner) dialog.findViewById(R.id.countrySpinner);
        CountryCodeAdapter levels = new CountryCodeAdapter(activity);
        countries.setAdapter(levels);
        // The listener receives the adapter, so it can read the entry picked from the same list
        // the spinner shows.
        countries.setOnItemSelectedListener(new LessonSpinnerListener(activity, levels));
        EditText phone = (EditText) dialog.findViewById(R.id.phoneNumber);
        // The saved number is phoneCountryCode followed by the trimmed input: "+91" and " 12345 "
        // give "+9112345". The dialog closes right after the request is queued and does not wait
        // for PhoneSaveCallback.
        dialog.findViewById(R.id.savePhone).setOnClickListener(v -> {
            HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                    .saveParentPhoneNumber("" + activity.prefs.getUserId(), activity.phoneCountryCode + phone.getText().toString().trim())
                    .enqueue(new PhoneSaveCallback(activity));
            dialog.dismiss();
        });
        dialog.show();
    }
}
