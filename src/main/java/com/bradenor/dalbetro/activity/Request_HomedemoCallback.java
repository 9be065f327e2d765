/*
 * Collects a request for either a call back or a free home demo and sends it by mail. The "From"
 * extra picks the mode, and onCreate shows the matching fields and fills the state spinner from an
 * asset JSON of states and their cities. The spinner, date and cancel listeners call back into
 * this activity's public fields and static helpers to refill cityList, open the date picker or
 * close the screen. onClick checks that a real state and city are chosen, builds a JSON object of
 * device, app and form details, writes it to an external file and passes the same text to
 * AppShareHelper.sendMailWithAttachment.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.DatePickerDialog;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.core.AppShareHelper;
import app.core.ResourceUtil;
import app.analytics.AnalyticsTracker;
import app.callbacks.CancelCallback;
import app.listeners.CitySpinnerListener;
import app.listeners.DateSetListener;
import app.listeners.DialogCancelListener;
import app.listeners.HomedemoActionListener;
import app.listeners.HomedemoBackListener;
import app.listeners.StateSpinnerListener;

import com.google.android.material.textfield.TextInputEditText;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CancelCallback so that helpers given this activity can end it through onCancel. Its
 * fields are public because the listener classes read and change them.
 */
public class Request_HomedemoCallback extends AppCompatActivity
        implements View.OnClickListener,
        CancelCallback {


    public Toolbar toolbar;
    public TextView submitButton, headerText;
    public TextInputEditText nameInput, phoneInput, addressInput, demoDateInput;
    public Spinner stateSpinner, citySpinner, areaSpinner;
    public LinearLayout nameLayout, phoneLayout, stateLayout, cityLayout, areaLayout, addressLayout, demoDateLayout;
    public Prefs prefs;


    public int mode = 0; // 1 for callback, anything else for home demo

    /**
     * Backs the state spinner's adapter, so it must be filled before the adapter is built in
     * onCreate. Index 0 is always the "Select State" prompt.
     */
    public ArrayList<String> stateList = new ArrayList<>();

    /**
     * Refilled by the city helpers below. The callback-mode helpers append to it, while loadCities
     * clears it first.
     */
    public ArrayList<String> cityList = new ArrayList<>();
    /**
     * Both selections start empty, so onClick rejects a submit until the spinner listeners have
     * stored a real choice.
     */
    public String selectedState = "";
    public String selectedCity = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requesthomedemocallback);
        // Each of the three try blocks logs its own failure and lets onCreate go on. If view
        // lookup fails, the later blocks meet null fields and their own catch ends the set-up.
        try {
            toolbar = findViewById(R.id.toolbar);
            submitButton = findViewById(R.id.txt_submit);
            headerText = findViewById(R.id.txt_header);
            nameInput = findViewById(R.id.et_name);
            phoneInput = findViewById(R.id.et_phone);
            stateSpinner = findViewById(R.id.sp_state);
            citySpinner = findViewById(R.id.sp_city);
            areaSpinner = findViewById(R.id.sp_area);
            addressInput = findViewById(R.id.et_address);
            demoDateInput = findViewById(R.id.et_demodate);
            nameLayout = findViewById(R.id.ll_name);
            phoneLayout = findViewById(R.id.ll_phone);
            stateLayout = findViewById(R.id.ll_state);
            cityLayout = findViewById(R.id.ll_city);
            areaLayout = findViewById(R.id.ll_area);
            addressLayout = findViewById(R.id.ll_address);
            demoDateLayout = findViewById(R.id.ll_demodate);
            setSupportActionBar(toolbar);

            submitButton.setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Any value other than 1, including the default 0 when the extra is missing, opens the
            // home-demo form.
            mode = getIntent().getIntExtra("From", 0);
            prefs = Prefs.getInstance(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            toolbar.setNavigationOnClickListener(new HomedemoBackListener(this));

            // Prefills the form from the stored user. The name is the first and last name joined
            // by one space.
            nameInput.setText(prefs.loadUser().getFirstName() + " " + prefs.loadUser().getLastName());
            phoneInput.setText(prefs.loadUser().getPhone());
            addressInput.setText(prefs.loadUser().getAddress());

            demoDateInput.setOnClickListener(new HomedemoActionListener(this)

            );

            // Callback mode hides the name, address and date rows. It locks the spinners because
            // populateStates offers only the user's own state.
            if (mode == 1) {
                AnalyticsTracker.getInstance(getApplicationContext()).trackRequestCallbackDemo("Callback");
                getSupportActionBar().setTitle("Register A Call Back");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                nameLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.VISIBLE);
                cityLayout.setVisibility(View.VISIBLE);
                areaLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                demoDateLayout.setVisibility(View.GONE);
                headerText.setText("StudyWave is revolutionizing the way students think about education. We help you gain concept clarity through a variety of visual, engaging and fun lessons. Now personalize your learning journey by talking to our experts by booking a FREE COUNSELLING SESSION right away.");
                stateSpinner.setEnabled(false);
                citySpinner.setEnabled(false);
                areaSpinner.setEnabled(false);
                populateStates();
            } else {
                AnalyticsTracker.getInstance(getApplicationContext()).trackRequestCallbackDemo("HomeDemo");
                getSupportActionBar().setTitle("Register A Free Home-Demo");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                nameLayout.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.VISIBLE);
                cityLayout.setVisibility(View.VISIBLE);
                areaLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                demoDateLayout.setVisibility(View.VISIBLE);
                headerText.setText("StudyWave is revolutionizing the way students think about education. We help you gain concept clarity through a variety of visual, engaging and fun lessons. Now personalize your learning journey by talking to our experts by booking a FREE COUNSELLING SESSION right away.");
                stateSpinner.setEnabled(true);
                citySpinner.setEnabled(true);
                areaSpinner.setEnabled(true);

                // Home-demo mode lets the user pick from every state that has at least one
                // targetable city.
                populateTargetableStates();
            }

            // The adapter is built only after stateList is filled by one of the two populate
            // methods above.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, stateList);
            stateSpinner.setAdapter(adapter);
            // An empty stored medium selects the prompt. Otherwise the spinner selects the entry
            // whose text equals the medium, which populateStates adds when it matches a state
            // name.
            if ("".equals(prefs.loadUser().getMedium())) {
                stateSpinner.setSelection(0);
            } else {
                stateSpinner.setSelection(stateList.indexOf(prefs.loadUser().getMedium()));

            }

            // The listeners are attached after the first selection is set.
            stateSpinner.setOnItemSelectedListener(new StateSpinnerListener(this));
            citySpinner.setOnItemSelectedListener(new
                    CitySpinnerListener(this));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.txt_submit) {
            // Both selections must be non-empty and differ from their prompt text. For example, a
            // state of "Select State" or a city of "" ends in the profile toast below.
            if (selectedState.length() > 0 && !selectedState.equals("Select State") && selectedCity.length() > 0 && !selectedCity.equals("Select City")) {
                if (mode == 1) {
                    String txtname = nameInput.getText().toString();
                    String txtphone = phoneInput.getText().toString();
                    String txtstate = selectedState;
                    String txtcity = selectedCity;
                    JSONObject fileobj = new JSONObject();
                    Prefs prefs = Prefs.getInstance(this);

                    prefs.loadUser();

                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                        // Each accumulate adds a distinct key, so every field holds a single value
                        // rather than an array.
                        fileobj.accumulate("device_manufacturer", Build.MANUFACTURER);
                        fileobj.accumulate("device_model", Build.MODEL);
                        fileobj.accumulate("userMailId", prefs.getEmailId());
                        fileobj.accumulate("app_name", this.getResources().getString(R.string.app_name));
                        fileobj.accumulate("app_pkg", this.getPackageName());
                        fileobj.accumulate("app_version", packageInfo.versionName);
                        fileobj.accumulate("os", "android");
                        fileobj.accumulate("os_version", Build.VERSION.RELEASE);
                        fileobj.accumulate("user_id", Prefs.getInstance(this).getUserId());
                        fileobj.accumulate("name", txtname);
                        fileobj.accumulate("phone", txtphone);
                        fileobj.accumulate("state", txtstate);
                        fileobj.accumulate("city", txtcity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The file name is the constant prefix, then the app name with all whitespace
                    // removed, then ".json". An app name of "My App" gives prefix + "MyApp.json".
                    final String fname = MSConstants.REQUEST_FILE_PREFIX + this.getResources().getString(R.string.app_name).replaceAll("\\s", "") + ".json";
                    final String content = fileobj.toString();
                    // The same JSON text is saved under the "/msdata/" folder and used as the mail
                    // body. This activity is passed as the CancelCallback.
                    ResourceUtil.writeExternalFile(content, "/msdata/", fname);
                    AppShareHelper.sendMailWithAttachment(
                            this,
                            "requests@studywave.example",
                            this.getResources().getString(R.string.app_name) + " Register A Callback",
                            fileobj.toString(),
                            "Please wait while we are registering your interest",
                            2,
                            this
                    );
                } else {
                    // The home demo also needs an address and a date, checked in that order. Each
                    // missing value shows its own toast and leaves the method before anything is
                    // built or sent.
                    boolean close = true;
                    if (addressInput.getText().toString().length() > 0) {
                        if (demoDateInput.getText().toString().length() > 0) {
                            close = false;
                        } else {
                            Toast.makeText(this, "Please choose a date for demo", Toast.LENGTH_LONG).show();
                            close = true;
                        }
                    } else {
                        Toast.makeText(this, "Please enter your address first", Toast.LENGTH_LONG).show();
                        close = true;
                    }
                    if (close) {
                        return;
                    }
                    String txtname = nameInput.getText().toString();
                    String txtphone = phoneInput.getText().toString();
                    String txtstate = selectedState;
                    String txtcity = selectedCity;
                    String txtaddr = addressInput.getText().toString();
                    String txtdate = demoDateInput.getText().toString();
                    JSONObject fileobj = new JSONObject();
                    Prefs prefs = Prefs.getInstance(this);

                    prefs.loadUser();

                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                        fileobj.accumulate("device_manufacturer", Build.MANUFACTURER);
                        fileobj.accumulate("device_model", Build.MODEL);
                        fileobj.accumulate("userMailId", prefs.getEmailId());
                        fileobj.accumulate("app_name", this.getResources().getString(R.string.app_name));
                        fileobj.accumulate("app_pkg", this.getPackageName());
                        fileobj.accumulate("app_version", packageInfo.versionName);
                        fileobj.accumulate("os", "android");
                        fileobj.accumulate("os_version", Build.VERSION.RELEASE);
                        fileobj.accumulate("user_id", Prefs.getInstance(this).getUserId());
                        fileobj.accumulate("name", txtname);
                        fileobj.accumulate("phone", txtphone);
                        fileobj.accumulate("state", txtstate);
                        fileobj.accumulate("city", txtcity);
                        fileobj.accumulate("address", txtaddr);
                        fileobj.accumulate("demo_date", txtdate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final String fname = MSConstants.REQUEST_FILE_PREFIX + this.getResources().getString(R.string.app_name).replaceAll("\\s", "") + ".json";
                    final String content = fileobj.toString();
                    ResourceUtil.writeExternalFile(content, "/msdata/", fname);
                    AppShareHelper.sendMailWithAttachment(
                            this,
                            "requests@studywave.example",
                            this.getResources().getString(R.string.app_name) + " Register A Free Home Demo",
                            fileobj.toString(),
                            "Please wait while we are registering your interest",
                            2,
                            this
                    );
                }
            } else {
                Toast toast = Toast.makeText(this, "Please complete your profile from profile section first", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }


    /**
     * Appends every city of the state (the home-demo form, whose list already starts with its
     * "Select City" prompt).
     */
    public static void loadAllCities(Request_HomedemoCallback activity, String state_name) {
        try {
            JSONArray jo = new JSONArray(ResourceUtil.readAssetText());
            for (int j = 0; j < jo.length(); j++) {
                JSONObject obj = jo.optJSONObject(j);
                if (state_name.equals(obj.optString("state_name"))) {
                    JSONArray ja = obj.optJSONArray("city");
                    for (int i = 0; i < ja.length(); i++) {
                        activity.cityList.add(ja.optJSONObject(i).optString("city_name"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds cityList for the home-demo form. It clears the list, puts the "Select City" prompt
     * first, then adds only the cities of the matching state whose "targetable" equals 1. optInt
     * returns 0 when the key is missing, so such cities are left out.
     */
    public static void loadCities(Request_HomedemoCallback activity, String state_name) {
        activity.cityList.clear();
        activity.cityList.add("Select City");
        String JSON = ResourceUtil.readAssetText();
        try {
            JSONArray jo = new JSONArray(JSON);
            for (int j = 0; j < jo.length(); j++) {
                JSONObject obj = jo.optJSONObject(j);
                if (state_name.equals(obj.optString("state_name"))) {
                    JSONArray ja = obj.optJSONArray("city");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jso = ja.optJSONObject(i);
                        if (jso.optInt("targetable") == 1) {
                            activity.cityList.add(jso.optString("city_name"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Static entry point for callers that hold only the activity. It forwards to showDatePicker.
     */
    public static void openDatePicker(Request_HomedemoCallback activity) {
        activity.showDatePicker();
    }

    /**
     * Opens a date dialog that starts on today's date. The chosen date goes to DateSetListener
     * together with the same Calendar, and cancelling the dialog goes to DialogCancelListener.
     */
    public final void showDatePicker() {
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    R.style.AlertDialogTheme,
                    new DateSetListener(this, calendar), year, month, day);
            datePickerDialog.setOnCancelListener(new DialogCancelListener(this));
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that forwards to collectMatchingCities.
     */
    public static void addMatchingCities(Request_HomedemoCallback activity, String state_name) {
        activity.collectMatchingCities(state_name);
    }

    // Adds only the user's own city of the given state, without clearing the list
    public final void collectMatchingCities(String state_name) {
        String JSON = ResourceUtil.readAssetText();
        try {
            JSONArray jo = new JSONArray(JSON);
            for (int j = 0; j < jo.length(); j++) {
                JSONObject obj = jo.optJSONObject(j);
                if (state_name.equals(obj.optString("state_name"))) {
                    JSONArray ja = obj.optJSONArray("city");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jso = ja.optJSONObject(i);
                        // A city is kept only when its name equals the stored user's board. So for
                        // one state the list gains at most as many entries as there are cities
                        // with that name, usually one.
                        if (jso.optString("city_name").equals(prefs.loadUser().getBoard())) {
                            cityList.add(jso.optString("city_name"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the screen when a helper that was given this activity as its CancelCallback signals a
     * cancel.
     */
    @Override
    public void onCancel() {
        finish();
    }


    /**
     * Callback-mode states: the prompt plus only the asset states whose name equals the stored
     * user's medium. If none match, only the prompt remains.
     */
    public final void populateStates() {
        stateList.clear();
        stateList.add("Select State");
        String JSON = ResourceUtil.readAssetText();
        try {
            JSONArray jo = new JSONArray(JSON);
            for (int j = 0; j < jo.length(); j++) {
                JSONObject obj = jo.optJSONObject(j);
                if (obj.optString("state_name").equals(prefs.loadUser().getMedium())) {
                    stateList.add(obj.optString("state_name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists, after the prompt, each state that has at least one city with "targetable" equal to 1.
     */
    public final void populateTargetableStates() {
        stateList.clear();
        stateList.add("Select State");
        String JSON = ResourceUtil.readAssetText();
        try {
            JSONArray jo = new JSONArray(JSON);
            // Repeats are skipped only when the same state comes in a row. For entries A
            // (targetable, targetable), B (none), C (targetable), the list becomes "Select State",
            // A, C.
            String prevState = "";
            for (int j = 0; j < jo.length(); j++) {
                JSONObject obj = jo.optJSONObject(j);
                JSONArray ja = obj.optJSONArray("city");
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jso = ja.optJSONObject(i);
                    if (jso.optInt("targetable") == 1) {
                        if (!prevState.equals(obj.optString("state_name"))) {
                            prevState = obj.optString("state_name");
                            stateList.add(prevState);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
