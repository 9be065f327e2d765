/*
 * Drives a billing-address form: it checks the typed fields, optionally checks an Indian postcode
 * against a downloaded postcode file, and posts the address as JSON to the cart's billing-address
 * and shipping-information endpoints. Clicking save runs submitForm, which either starts a
 * PostcodeChecker worker thread whose answer comes back through onValidationResult as a
 * PostcodeValidationTask on the UI thread, or calls saveAddress directly. saveAddress then hands
 * its JSON to postBillingAddress, whose asynchronous reply goes to AddressSaveCallback. Country,
 * tokens, cart id and the saved profile are shared through static SessionState fields. onCreate
 * binds views, fetches the postcode file if absent and loads the cart, while onResume leaves for
 * BuySubscriptionActivity when neither token is set.
 */
package com.bradenor.dalbetro.billing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.billing.callback.AddressSaveCallback;
import app.billing.callback.BillingAddressCallback;
import app.billing.callback.ClearAddressPostTask;
import app.billing.callback.CustomerFetchCallback;
import app.billing.callback.PostcodeValidationTask;
import app.billing.callback.SessionState;
import app.core.AddressValidator;
import app.core.DialogUtils;
import app.core.PostcodeChecker;
import app.core.PostcodeDownloader;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.listeners.DeviceSessionActivity;
import app.toast.MessageToast;

import com.google.android.material.textfield.TextInputLayout;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.File;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingInfoActivity extends DeviceSessionActivity implements TextWatcher, AddressValidator.ValidationListener {
    public static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    /**
     * Content type for both POST bodies sent by this activity.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * A value of 0 or less leaves "id" out of both address payloads, and only a positive value is
     * sent.
     */
    public int addressId = 0;
    public EditText cityField;
    public TextView countryText;
    public EditText emailField;
    public EditText firstNameField;
    public EditText lastNameField;
    public TextInputLayout cityLayout, postcodeLayout, firstNameLayout, lastNameLayout, emailLayout, phoneLayout,
            streetLayout;
    public RelativeLayout progressLayout;
    public Prefs prefs;
    public EditText phoneField;
    public EditText postcodeField;
    public Button saveButton;
    public TextView statusText;
    public EditText streetField;
    /**
     * Stays false until the first submit; after that every keystroke in a bound field re-runs
     * showValidationErrors, so errors appear and clear live.
     */
    public boolean validating = false;

    /**
     * Counts downloadPostcodes calls. submitForm only starts a download while this is 0, so a
     * second submit with the file still missing shows the network alert.
     */
    public int retryCount = 0;

    /**
     * Starts a postcode download on a new thread, shows the progress overlay, and schedules
     * ClearAddressPostTask to run 20000 ms (20 s) later.
     */
    public void downloadPostcodes() {
        retryCount++;
        new Thread(new PostcodeDownloader(this)).start();
        statusText.setText("Please wait validating info...");
        progressLayout.setVisibility(View.VISIBLE);

        // A Handler built without a Looper uses the calling thread's looper, so this must run on a
        // looper thread such as the UI thread, where the save click reaches it.
        Handler handler = new Handler();
        handler.postDelayed(new ClearAddressPostTask(this), 20000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_info);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = Prefs.getInstance(this);
        bindViews();

        File file = new File(
                Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/files/postcode/postcode.json");
        // The download here leaves retryCount at 0 and shows no progress, so a later submit can
        // still trigger one counted retry.
        if (!file.exists()) {
            new Thread(new PostcodeDownloader(this)).start();
        }
        // Runs on every onCreate; CustomerFetchCallback receives the cart response asynchronously.
        loadCart();
    }

    public void submitForm() {
        // Set before showing errors so that afterTextChanged keeps refreshing them from now on.
        validating = true;
        showValidationErrors();
        // The checks short-circuit from left to right. Street and phone go through
        // ViewHelper.parseEditTextNumber, where the street needs a result above 0 and the phone a
        // result of at least 7.
        boolean z = firstNameField.getText().toString().trim().length() > 0 &&
                lastNameField.getText().toString().trim().length() > 0 &&
                postcodeField.getText().toString().trim().length() > 0 &&
                cityField.getText().toString().trim().length() > 0 &&
                postcodeField.getText().toString().trim().length() > 0 &&
                isValidEmail(emailField.getText().toString()) &&
                ViewHelper.parseEditTextNumber(streetField) > 0 &&
                ViewHelper.parseEditTextNumber(phoneField) >= 7;
        if (z) {
            AddressValidator validator = new AddressValidator(this);
            // Only a country text equal to "India", ignoring case, goes through postcode checking;
            // any other country saves at once.
            if (ViewHelper.equalsTextViewIgnoreCase(countryText, "India")) {
                File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() +
                        "/files/postcode/postcode.json");
                // With the file present, the check runs off the UI thread and its answer arrives
                // through onValidationResult.
                if (file.exists()) {
                    progressLayout.setVisibility(View.VISIBLE);
                    statusText.setText("Validating your address...");
                    new Thread(new PostcodeChecker(validator, postcodeField.getText().toString(), this)).start();
                } else if (retryCount == 0) {
                    downloadPostcodes();
                } else {
                    DialogUtils.showAlert(this, getString(R.string.network_problem));
                }
            } else {
                saveAddress();
            }
            // Valid input returns here, so the toast below appears only when a check failed.
            return;
        }
        MessageToast.makeToast(this, "Please correct above errors first!", 4000,
                ContextCompat.getDrawable(this, R.drawable.ic_exclamanation_sign)).show();
    }

    @Override
    public void onValidationResult(boolean z) {
        // May be called from the checker's worker thread, so the result is posted to the main
        // looper for the UI work in PostcodeValidationTask.
        new Handler(Looper.getMainLooper()).post(new PostcodeValidationTask(this, z));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Fires for all seven inputs, because bindViews registers this activity on each of them.
        if (validating) {
            showValidationErrors();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public boolean isValidEmail(String str) {
        return EMAIL_PATTERN.matcher(str).find();
    }

    /**
     * Sends the body as a POST with a bearer token taken from SessionState.customerToken, on a
     * fresh OkHttpClient. enqueue returns at once, and AddressSaveCallback gets the response along
     * with the same body string.
     */
    public void postBillingAddress(String str) {
        new OkHttpClient().newCall(new Request.Builder().url(MSConstants
                .getBaseUrl() + "/rest/V1/carts/mine/billing-address")
                .header("Authorization", ViewHelper.newBuilderWithString("Bearer ")
                        .append(SessionState.customerToken).toString())
                .post(RequestBody.create(JSON_MEDIA_TYPE, str)).build())
                .enqueue(new AddressSaveCallback(this, str));
    }

    /**
     * Sets or clears one error per field, because setError(null) removes a shown error. The phone
     * rule here is trimmed text length, so "12345" (5 characters) shows an error.
     */
    public void showValidationErrors() {
        String str = null;
        if (firstNameField.getText().toString().trim().length() == 0) {
            firstNameLayout.setError("Please enter your first name");
        } else {
            firstNameLayout.setError(null);
        }
        if (lastNameField.getText().toString().trim().length() == 0) {
            lastNameLayout.setError("Please enter your last name");
        } else {
            lastNameLayout.setError(null);
        }
        if (cityField.getText().toString().trim().length() == 0) {
            cityLayout.setError("Please enter your city");
        } else {
            cityLayout.setError(null);
        }
        if (postcodeField.getText().toString().trim().length() == 0) {
            postcodeLayout.setError("Please enter postal code");
        } else {
            postcodeLayout.setError(null);
        }
        if (phoneField.getText().toString().trim().length() < 7) {
            phoneLayout.setError("Please enter your valid phone number");
        } else {
            phoneLayout.setError(null);
        }
        if (streetField.getText().toString().trim().length() == 0) {
            streetLayout.setError("Please enter street address");
        } else {
            streetLayout.setError(null);
        }
        TextInputLayout textInputLayout = emailLayout;
        // str stays null for a valid email, so the setError call below clears the error.
        if (!isValidEmail(emailField.getText().toString())) {
            str = "Please enter a valid email address";
        }
        textInputLayout.setError(str);
    }

    public void saveAddress() {
        // buildShippingInformation reads the country from SessionState.country, so this must
        // run before it for the countryId to match the form.
        SessionState.country = countryText.getText().toString();
        // The outer object carries cartId and useForShipping false, and the address fields go in
        // the inner object.
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        try {
            if (addressId > 0) {
                jSONObject2.put("id", addressId);
            }
            jSONObject2.put("city", cityField.getText().toString());
            // company is fixed to "NONE", region is empty, and saveInAddressBook is 0 for every
            // save.
            jSONObject2.put("company", "NONE");
            // Converts the country name stored just above into the code the server expects.
            jSONObject2.put("countryId", ResourceUtil.getCountryCode(SessionState.country));
            jSONObject2.put("email", emailField.getText().toString());
            jSONObject2.put("firstname", firstNameField.getText().toString());
            jSONObject2.put("lastname", lastNameField.getText().toString());
            jSONObject2.put("postcode", postcodeField.getText().toString());
            jSONObject2.put("region", "");
            jSONObject2.put("saveInAddressBook", 0);
            jSONObject2.put("telephone", phoneField.getText().toString());
            // The whole street text is sent as a one-element JSON array.
            jSONObject2.put("street", new JSONArray().put(streetField.getText().toString()));
            // The cart id comes from SessionState.planId, not from any field on this form.
            jSONObject.put("cartId", SessionState.planId);
            jSONObject.put("useForShipping", false);
            jSONObject.put("address", jSONObject2);
            // Stores the same inner object that goes into the request. A JSONException thrown
            // earlier skips this line, but the request is still sent below with whatever was
            // built.
            SessionState.userProfile = jSONObject2;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.statusText.setText("Saving address...");
        postBillingAddress(jSONObject.toString());
    }

    /**
     * Repeats saveAddress's address fields under shippingAddress, with "freeshipping" as both
     * carrier and method code. It reads SessionState.country, which saveAddress sets. It also
     * changes statusText, so it must be called on the UI thread.
     */
    public JSONObject buildShippingInformation() {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        try {
            if (addressId > 0) {
                jSONObject2.put("id", addressId);
            }
            jSONObject2.put("city", cityField.getText().toString());
            jSONObject2.put("company", "NONE");
            jSONObject2.put("countryId", ResourceUtil.getCountryCode(SessionState.country));
            jSONObject2.put("email", emailField.getText().toString());
            jSONObject2.put("firstname", firstNameField.getText().toString());
            jSONObject2.put("lastname", lastNameField.getText().toString());
            jSONObject2.put("postcode", postcodeField.getText().toString());
            jSONObject2.put("region", "");
            jSONObject2.put("saveInAddressBook", 0);
            jSONObject2.put("telephone", phoneField.getText().toString());
            jSONObject2.put("street", new JSONArray().put(streetField.getText().toString()));
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("shippingAddress", jSONObject2);
            jSONObject3.put("shippingCarrierCode", "freeshipping");
            jSONObject3.put("shippingMethodCode", "freeshipping");
            jSONObject.put("cartId", SessionState.planId);
            jSONObject.put("addressInformation", jSONObject3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        statusText.setText("Saving shipping address...");
        return jSONObject;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A matching item id goes back and consumes the event, and all other items go to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redirects only when both tokens are null. CLEAR_TASK together with NEW_TASK empties the
        // back stack, so this activity does not stay behind the new screen.
        if (SessionState.customerToken == null && SessionState.adminToken == null) {
            Intent intent = new Intent(this, BuySubscriptionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Fetches the customer's cart with the same bearer-token header as the POST calls.
     */
    public void loadCart() {
        new OkHttpClient().newCall(new Request.Builder().url(MSConstants.getBaseUrl() + "/rest/V1/carts/mine")
                .header("Authorization", ViewHelper.newBuilderWithString("Bearer ")
                        .append(SessionState.customerToken).toString()).build())
                .enqueue(new CustomerFetchCallback(this));
    }

    /**
     * Must run before any method that reads the fields. All seven inputs share this activity as
     * their TextWatcher. The country is shown from SessionState.country and not typed by the
     * user.
     */
    public void bindViews() {
        firstNameField = (EditText) findViewById(R.id.firstname);
        lastNameField = (EditText) findViewById(R.id.lastname);
        cityField = (EditText) findViewById(R.id.city);
        postcodeField = (EditText) findViewById(R.id.postcode);
        phoneField = (EditText) findViewById(R.id.phone);
        emailField = (EditText) findViewById(R.id.email);
        streetField = (EditText) findViewById(R.id.street);
        countryText = (TextView) findViewById(R.id.country);
        firstNameField.addTextChangedListener(this);
        lastNameField.addTextChangedListener(this);
        cityField.addTextChangedListener(this);
        postcodeField.addTextChangedListener(this);
        phoneField.addTextChangedListener(this);
        emailField.addTextChangedListener(this);
        streetField.addTextChangedListener(this);
        firstNameLayout = (TextInputLayout) findViewById(R.id.fnameLayout);
        lastNameLayout = (TextInputLayout) findViewById(R.id.lnameLayout);
        cityLayout = (TextInputLayout) findViewById(R.id.cityLayout);
        postcodeLayout = (TextInputLayout) findViewById(R.id.postLayout);
        phoneLayout = (TextInputLayout) findViewById(R.id.phoneLayout);
        emailLayout = (TextInputLayout) findViewById(R.id.emailLayout);
        streetLayout = (TextInputLayout) findViewById(R.id.streetLayout);
        progressLayout = (RelativeLayout) findViewById(R.id.progressBar);
        statusText = (TextView) findViewById(R.id.status);
        countryText.setText(SessionState.country);
        saveButton = (Button) findViewById(R.id.save);
        // The save button is the only entry to submitForm set up in this activity.
        saveButton.setOnClickListener(view -> submitForm());

    }

    /**
     * buildShippingInformation is called twice. The first call's result is formatted with a
     * three-space indent into a local string, where toString(3) may throw the caught
     * JSONException. The request body comes from a second call that rebuilds from the current
     * fields, and BillingAddressCallback handles the asynchronous reply.
     */
    public void submitShippingInformation() {
        try {
            String debugText = "Shop " + buildShippingInformation().toString(3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new OkHttpClient().newCall(new Request.Builder().url(MSConstants.getBaseUrl() + "/rest/V1/carts/mine/shipping-information")
                .header("Authorization", ViewHelper.newBuilderWithString("Bearer ")
                        .append(SessionState.customerToken).toString())
                .post(RequestBody.create(JSON_MEDIA_TYPE, buildShippingInformation().toString())).build())
                .enqueue(new BillingAddressCallback(this));
    }

}
