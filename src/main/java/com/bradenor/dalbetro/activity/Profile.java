/*
 * Edit-profile screen for the user stored in Prefs. onCreate fills the form, the spinners, the
 * gender and parent-title radios and the picture from the stored user, logs an open event when the
 * tracker reports a login, and starts a task that supplies school names for the school
 * autocomplete. The User setters are used as slots under other names: the first name goes in
 * LastName, the email in State, the picture path in FirstName, the gender in City, and the pin
 * codes in Role and Level. onCreate and onSubmit must keep that pairing in step. onSubmit
 * validates the form, saves a rebuilt User, queues a profile update and a picture change, then
 * closes; the camera and gallery results in onActivityResult queue the same two requests.
 */
package com.bradenor.dalbetro.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import app.store.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import app.analytics.AnalyticsTracker;
import app.background.RequestQueue;
import app.callbacks.LessonsCallback;
import app.core.ResourceUtil;
import app.network.urls.SchoolListTask;
import app.dialogs.ProgressDialog2;
import app.homework.ui.LabelCount;
import app.listeners.CitySelectListener;
import app.listeners.DeviceSessionActivity;
import app.listeners.ProfileCountryListener;
import app.listeners.ProfileDialogClickListener;
import app.listeners.ProfileStateListener;
import app.listeners.SettingsSnackbarListener;
import app.overlay.TagMarker;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the click listener for the section arrows and the date controls, and as the
 * LessonsCallback that receives school names and labelled school entries.
 */
public class Profile extends DeviceSessionActivity implements TagMarker, View.OnClickListener, LessonsCallback {

    /**
     * Root view that the permission Snackbars in requestPermission are attached to.
     */
    public CoordinatorLayout coordinatorLayout;

    // view fields for holding control objects
    public TextInputEditText firstNameInput, middleNameInput, lastNameInput, addressInput, pincodeInput, schoolCityInput,
            schoolPincodeInput, parentFirstNameInput, parentMiddleNameInput, parentLastNameInput,
            parentEmailInput, parentPhoneInput, emailInput;
    /**
     * onSubmit takes the school code from the text after the first hyphen and looks up the school
     * id by label, so both depend on the text chosen from the suggestions.
     */
    public AutoCompleteTextView schoolInput;
    public TextInputEditText dobInput;

    /**
     * Last bitmap taken from the camera or the gallery; it is shown in profileImage and written to
     * disk through ResourceUtil.saveProfileImage.
     */
    public Bitmap pictureBitmap;

    public Spinner countrySpinner, citySpinner, stateSpinner;

    public TextView mobileText, welcomeText;
    public RadioButton maleRadio, femaleRadio;

    public RadioButton parentMrRadio, parentMrsRadio;

    public ImageView profileImage;

    public LinearLayout cityLayout, stateLayout;

    public LinearLayout schoolDetailsLayout, parentInfoLayout;
    public ImageView schoolDetailArrow, parentInfoArrow, calendarButton;

    /**
     * Activity-result codes that tell camera results from gallery results in onActivityResult; the
     * permission requests use their own codes 1 and 2, which arrive through a separate callback.
     */
    public int CAMERA_REQUEST_CODE = 0;
    public int GALLERY_REQUEST_CODE = 1;
    /**
     * Path of the saved profile image, loaded from the stored user and replaced after a new
     * picture; an empty or null value means no image is decoded in onCreate.
     */
    public String picturePath = "";
    public String TAG = "Profile";

    public String profileDate = "";

    /**
     * Date of birth in milliseconds parsed by onSubmit; 0 means the field was empty, and the
     * expiry slot is then left unset.
     */
    public long miliseconds;
    public JSONArray schoolsJson = null;
    public ArrayList<String> schoolNames = new ArrayList<String>();
    public ArrayList<String> cityNames = new ArrayList<String>();

    /**
     * Read by onSubmit: an empty countryName or "Select Country" fails validation, and stateName
     * and cityName go into the Board and Medium slots.
     */
    public String countryName = "", stateName = "", cityName = "";

    public Prefs prefs;
    public User updatedUser;


    /**
     * Label and count pairs from the school list; onSubmit stores the count of the first label
     * found in the school text as the school id.
     */
    public ArrayList<LabelCount> schoolsArrayList = new ArrayList<LabelCount>();

    /**
     * Snapshot of the stored user taken in onCreate and used only to fill the form.
     */
    public User currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Profile");
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        prefs = Prefs.getInstance(getApplicationContext());
        // Loaded only for the open event below; the form is filled from currentUser, loaded again
        // further down.
        User u = prefs.loadUser();
        AnalyticsTracker g12Tracker = AnalyticsTracker.getInstance(getApplicationContext());
        // The event is sent only for a logged-in session, and its Email, FirstName and LastName
        // properties follow the slot pairing (State, LastName, Address).
        if (g12Tracker.isLoggedIn()) {

            try {
                JSONObject properties = new JSONObject();
                properties.put("LongDate", System.currentTimeMillis());
                properties.put("Date", g12Tracker.currentDateTime());
                properties.put("DeviceId", ResourceUtil.getAndroidId(g12Tracker.context));
                properties.put("Email", u.getState());
                properties.put("FirstName", u.getLastName());
                properties.put("LastName", u.getAddress());
                properties.put("UserId", u.getUserId());
                MixpanelAPI mode = AnalyticsTracker.mixpanel;
                // The event is sent only when mode.hasOptedOutTracking() returns false. Any JSON or tracker failure
                // is logged and the screen keeps loading.
                if (!mode.hasOptedOutTracking())
                    mode.track("ProfileOpen", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        currentUser = prefs.loadUser();

        // containers for dynamic elements
        welcomeText = (TextView) findViewById(R.id.welcomeTxt);
        mobileText = (TextView) findViewById(R.id.mobileTxt);

        // view fields for holding control objects
        firstNameInput = (TextInputEditText) findViewById(R.id.et_fname);
        middleNameInput = (TextInputEditText) findViewById(R.id.et_mname);
        lastNameInput = (TextInputEditText) findViewById(R.id.et_lname);
        emailInput = (TextInputEditText) findViewById(R.id.et_email);
        addressInput = (TextInputEditText) findViewById(R.id.et_address);
        pincodeInput = (TextInputEditText) findViewById(R.id.et_pincode);
        schoolInput = (AutoCompleteTextView) findViewById(R.id.actv_school);

        schoolCityInput = (TextInputEditText) findViewById(R.id.et_schoolcity);
        parentEmailInput = (TextInputEditText) findViewById(R.id.et_parentemail);
        schoolPincodeInput = (TextInputEditText) findViewById(R.id.et_schoolpincode);
        parentFirstNameInput = (TextInputEditText) findViewById(R.id.et_parentfname);
        parentMiddleNameInput = (TextInputEditText) findViewById(R.id.et_parentmname);
        parentLastNameInput = (TextInputEditText) findViewById(R.id.et_parentlname);
        parentPhoneInput = (TextInputEditText) findViewById(R.id.et_parentphone);
        dobInput = (TextInputEditText) findViewById(R.id.et_dob);


        maleRadio = (RadioButton) findViewById(R.id.userMale);
        femaleRadio = (RadioButton) findViewById(R.id.userFemale);

        countrySpinner = (Spinner) findViewById(R.id.SpinnerCountry);
        citySpinner = (Spinner) findViewById(R.id.sp_city);
        stateSpinner = (Spinner) findViewById(R.id.sp_state);

        cityLayout = (LinearLayout) findViewById(R.id.ll_city);
        stateLayout = (LinearLayout) findViewById(R.id.ll_state);

        parentMrRadio = (RadioButton) findViewById(R.id.parentMr);
        parentMrsRadio = (RadioButton) findViewById(R.id.parentMrs);


        profileImage = (ImageView) findViewById(R.id.userProfileImage);


        schoolDetailsLayout = (LinearLayout) findViewById(R.id.ll_schooldetails);
        parentInfoLayout = (LinearLayout) findViewById(R.id.ll_parentinfo);
        schoolDetailArrow = (ImageView) findViewById(R.id.img_schooldetail_dd);
        parentInfoArrow = (ImageView) findViewById(R.id.img_parentinfo_dd);
        calendarButton = (ImageView) findViewById(R.id.calendar_btn);
        // onClick dispatches on the view id, so the calendar icon and the date field both open the
        // same date picker.
        schoolDetailArrow.setOnClickListener(this);
        parentInfoArrow.setOnClickListener(this);
        calendarButton.setOnClickListener(this);
        dobInput.setOnClickListener(this);

        android.graphics.drawable.Drawable cal = calendarButton.getDrawable();

        // Tints the calendar icon's drawable with the profile colour.
        androidx.core.graphics.drawable.DrawableCompat.setTint(cal, androidx.core.content.ContextCompat.getColor(this, R.color.colorprofile));





        // The greeting and the first-name field both read the LastName slot, which holds the first
        // name.
        welcomeText.setText("Hello " + currentUser.getLastName());

        // The mobile line is filled from the AuthToken slot; onSubmit copies that slot back from
        // Prefs instead of from this view.
        mobileText.setText(currentUser.getAuthToken());
        firstNameInput.setText(currentUser.getLastName());
        middleNameInput.setText(currentUser.getMobile());
        lastNameInput.setText(currentUser.getAddress());

        emailInput.setText(currentUser.getState());
        // The email can't be edited here, yet onSubmit still checks it for being empty and against
        // the address pattern.
        emailInput.setEnabled(false);
        emailInput.setAlpha(0.6f);

        // The address is kept in the School slot, and onSubmit writes it back with setSchool.
        addressInput.setText(currentUser.getSchool());
        // poor design.. to handle null pin codes
        if (currentUser.getRole() == 0)
            pincodeInput.setText("");
        else
            pincodeInput.setText("" + currentUser.getRole()); // using it to save pin code

        // The school name comes from the Country slot and the school city from the ZipCode slot.
        schoolInput.setText(currentUser.getCountry());
        schoolCityInput.setText(currentUser.getZipCode());

        // poor design.. to handle null pin codes
        if (currentUser.getLevel() == 0)
            schoolPincodeInput.setText("");
        else
            schoolPincodeInput.setText("" + currentUser.getLevel()); // using it to save school pin code

        // Parent details come from the Photo (email), RefreshToken, DeviceId, Avatar (first,
        // middle, last names) and ReferralCode (phone) slots, in the same pairing onSubmit writes
        // back.
        parentEmailInput.setText(currentUser.getPhoto());
        parentFirstNameInput.setText(currentUser.getRefreshToken());
        parentMiddleNameInput.setText(currentUser.getDeviceId());
        parentLastNameInput.setText(currentUser.getAvatar());
        parentPhoneInput.setText(currentUser.getReferralCode());

        // set date of birth string
        String dobMessage;
        // The Expiry slot holds the date of birth in milliseconds, and 0 means none, so the hint
        // is shown instead.
        if (currentUser.getExpiry() != 0) {
            // a stored year of 0002 shows the hint instead of the date
            String dateStr = ResourceUtil.formatDateOnly(currentUser.getExpiry());
            if (dateStr.contains("0002"))
            {
                this.dobInput.setText("");
                this.dobInput.setHint("Date Of Birth");
            }
            else {
                this.dobInput.setText(ResourceUtil.formatDateOnly(currentUser.getExpiry()));
            }
            dobMessage = "getting dob for field ";
        } else {
            this.dobInput.setText("");
            this.dobInput.setHint("Date Of Birth");
            dobMessage = "could not set dob--> ";
        }
        (new StringBuilder()).append(dobMessage).append(currentUser.getExpiry()).toString();

        profileDate = ResourceUtil.readAssetText();


        // Index 0 is the "Select Country" prompt, followed by the display name of every ISO
        // country code in the device's default language, so the indexOf lookups below match only
        // names in that language.
        List<String> countries = new ArrayList<>();
        countries.add("Select Country");
        for (String country : Locale.getISOCountries()) {
            Locale locale = new Locale("", country);
            countries.add(locale.getDisplayCountry());

        }

        ArrayAdapter<String> countriesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, countries);
        countrySpinner.setAdapter(countriesAdapter);
        // The Language slot holds the country name; when it is empty, the country saved separately
        // in Prefs is selected instead.
        if ("".equals(prefs.loadUser().getLanguage())) {

                countrySpinner.setSelection(countries.indexOf(prefs.getCountry()));


        } else {

                countrySpinner.setSelection(countries.indexOf(prefs.loadUser().getLanguage()));

            if (prefs.loadUser().getLanguage().toLowerCase().equals("india")) {

            }

        }
        // The country spinner is shown but disabled, so the country can't be changed on this
        // screen.
        countrySpinner.setEnabled(false);
        countrySpinner.setSelected(false);

        // Each spinner listener is built with this activity; the name fields that onSubmit reads
        // are held on this class.
        countrySpinner.setOnItemSelectedListener(new ProfileCountryListener(this));
        stateSpinner.setOnItemSelectedListener(new ProfileStateListener(this));

        citySpinner.setOnItemSelectedListener(new CitySelectListener(this));


        // The City slot holds the gender letter; any value other than "M" or "F" leaves both
        // radios unchecked.
        if (currentUser.getCity().equals("M")) {
            maleRadio.setChecked(true);
            femaleRadio.setChecked(false);
        } else if (currentUser.getCity().equals("F")) {
            maleRadio.setChecked(false);
            femaleRadio.setChecked(true);

        }

        // set parent title
        (new StringBuilder()).append("getting parent title for field").append(currentUser.getSessionId()).toString();
        // The parent title is stored as the radio's own label text, so it is matched against each
        // radio's text, e.g. a stored "Mr" checks parentMrRadio when that radio's label is "Mr".
        if (currentUser.getSessionId().equals(parentMrRadio.getText().toString())) {
            parentMrRadio.setChecked(true);
        } else if (currentUser.getSessionId().equals(parentMrsRadio.getText().toString())) {
            parentMrsRadio.setChecked(true);
        }


        List<String> countriesList = new ArrayList<>();
        countriesList.add("India");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, countriesList);

        // The FirstName slot holds the local path of the profile image, which is decoded from that
        // file when present.
        picturePath = currentUser.getFirstName();
        (new StringBuilder()).append("pp path: ").append(picturePath).toString();
        if ((picturePath != null) && !picturePath.equals("")) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            profileImage.setImageBitmap(bitmap);
        }

        // The task is built with this activity and the number 2, then started with an empty
        // JSONObject array as its arguments.
        SchoolListTask getSchools = new SchoolListTask(this, 2);

        getSchools.execute(new JSONObject[0]);


    }

    /**
     * Checks run in order, and only the first failure is shown: an empty first name reports ERR026
     * even when the email is also bad. Then come an empty email, an email that fails
     * Patterns.EMAIL_ADDRESS, and finally the country name.
     */
    public void onSubmit(View paramView) {
        boolean flag = true;
        String msg;
        if (firstNameInput.getText().toString().length() == 0) {
            msg = this.getResources().getString(R.string.ERR026);
            AppUtils.showToast(this, msg, 2, true);
            flag = false;
        } else if (emailInput.getText().toString().length() == 0) {

            AppUtils.showToast(this, "Email is not valid", 2, true);
            flag = false;

        } else {
            String email = emailInput.getText().toString();
            boolean emailValidated = (!TextUtils.isEmpty(email) &&
                    Patterns.EMAIL_ADDRESS.matcher(email).matches());

            if (!emailValidated) {
                AppUtils.showToast(this, "Email is not valid", 2, true);
                flag = false;
            }
            else if (!countryName.equals("") && !countryName.equals("Select Country")) {

            } else {
                AppUtils.showToast(this, "Country is not valid.", 2, true);
                flag = false;

            }
        }
        if (flag) {
            // loading dialog
            ProgressDialog2 myTaskProgress = new ProgressDialog2(Profile.this, "Loading...");
            myTaskProgress.setCancelable(false);
            myTaskProgress.show();
            // A fresh User is built, so any slot not set below keeps its default; the grade, the
            // language and the auth token are copied from the stored user.
            this.updatedUser = new User();
            updatedUser.setGrade(prefs.loadUser().getGrade());

            (new StringBuilder()).append("User id from Prefs: ").append(prefs.getUserId()).toString();
            // The user id comes from Prefs, not from the stored user object.
            updatedUser.setUserId(prefs.getUserId());
            updatedUser.setFirstName(picturePath);
            updatedUser.setLastName(firstNameInput.getText().toString());
            updatedUser.setMobile(middleNameInput.getText().toString());
            updatedUser.setAddress(lastNameInput.getText().toString());
            updatedUser.setState(emailInput.getText().toString());
            String.valueOf(this.dobInput.getText().toString());
            // A non-empty date text is turned into milliseconds by ResourceUtil.parseDateToMillis,
            // and an empty field gives 0.
            if (!String.valueOf(this.dobInput.getText().toString()).equals("")) {
                miliseconds = ResourceUtil.parseDateToMillis(String.valueOf(this.dobInput.getText().toString()));

            } else {
                miliseconds = 0l;
            }

            StringBuilder logBuilder;
            // Expiry is set only for a nonzero value, so an empty date field leaves the new User
            // at its default expiry.
            if (miliseconds != 0l) {
                updatedUser.setExpiry(miliseconds);
                logBuilder = (new StringBuilder()).append("setDob On click");
                logBuilder.append(miliseconds).toString();
            } else {
                logBuilder = (new StringBuilder()).append("dob could not be set-");
                logBuilder.append(miliseconds).toString();
            }

            String gender;
            // When neither gender radio is checked, the City slot is not set.
            if (maleRadio.isChecked()) {
                gender = "M";
                updatedUser.setCity(gender);
            } else if (femaleRadio.isChecked()) {
                gender = "F";
                updatedUser.setCity(gender);
            }

            updatedUser.setCountry(schoolInput.getText().toString());
            updatedUser.setZipCode(schoolCityInput.getText().toString());
            // The pin codes are stored as ints in the Role and Level slots, e.g. the text "400001"
            // becomes 400001; empty fields leave the default, which onCreate shows as blank when
            // it is 0.
            if (pincodeInput.getText().toString().length() > 0) {
                updatedUser.setRole(Integer.parseInt(pincodeInput.getText().toString()));
            }
            if (schoolPincodeInput.getText().toString().length() > 0) {
                updatedUser.setLevel(Integer.parseInt(schoolPincodeInput.getText().toString()));
            }
            updatedUser.setSchool(addressInput.getText().toString());
            updatedUser.setBoard(stateName);
            updatedUser.setMedium(cityName);
            updatedUser.setLanguage(prefs.loadUser().getLanguage());
            updatedUser.setAuthToken(prefs.loadUser().getAuthToken());
            updatedUser.setPhoto(parentEmailInput.getText().toString());
            // getCheckedRadioButtonId returns -1 when no title is chosen, findViewById then gives
            // null, and the SessionId slot stays unset.
            RadioGroup parent = (RadioGroup) findViewById(R.id.parentTitle);
            if ((RadioButton) findViewById(parent.getCheckedRadioButtonId()) != null) {
                final RadioButton r = (RadioButton) findViewById(parent.getCheckedRadioButtonId());
                updatedUser.setSessionId(r.getText().toString());

                (new StringBuilder()).append("setting parent title")
                        .append(((RadioButton) findViewById(parent.getCheckedRadioButtonId())).getText().toString())
                        .toString();
            }

            updatedUser.setRefreshToken(parentFirstNameInput.getText().toString());
            updatedUser.setDeviceId(parentMiddleNameInput.getText().toString());
            updatedUser.setAvatar(parentLastNameInput.getText().toString());

            updatedUser.setReferralCode(parentPhoneInput.getText().toString());
            // The user is saved locally before the network requests are queued, so Prefs holds the
            // edits even if those requests don't complete.
            prefs.saveUser(updatedUser);

            try {
                // The school code is the part after the first hyphen, e.g. "ABC School-1234" gives
                // "1234"; text with no hyphen throws an index exception, which is caught and
                // clears the code.
                String codeFromText = schoolInput.getText().toString().split("-")[1];
                prefs.setSchoolCode(codeFromText);
            } catch (Exception e) {
                e.printStackTrace();
                prefs.setSchoolCode("");
            }
            try {
                // The loop stops at the first label contained in the school text, and no match
                // leaves the previously saved school id in place.
                for (LabelCount label :
                        schoolsArrayList) {
                    if(schoolInput.getText().toString().contains(label.label)) {
                        prefs.setSchoolId(label.count);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.updatedUser != null) {
                // Two requests are queued: the positional profile fields from buildUserFields, and
                // the picture change with the email id from Prefs and the current picturePath.
                RequestQueue queue = new RequestQueue(this);
                queue.queueRequest(MSConstants.HttpServiceType.USER_PROFILE_UPDATE, this.buildUserFields(this.updatedUser));
                String[] pictureParams = new String[2];
                pictureParams[0] = prefs.getEmailId();
                pictureParams[1] = this.picturePath;
                queue.queueRequest(MSConstants.HttpServiceType.CHANGE_PROFILE_PICTURE, pictureParams);

                (new StringBuilder()).append("").append(prefs.getPortraitId()).toString();
            }
            // The progress dialog closes as soon as the requests are queued; it does not wait for
            // any server response.
            myTaskProgress.dismiss();
            prefs.setLoginCtForUser(true);
            // The update event uses the new values in the same slot pairing as the open event in
            // onCreate.
            AnalyticsTracker g12Tracker = AnalyticsTracker.getInstanceForActivity(Profile.this);
            User trackedUser = updatedUser;
            if (g12Tracker.isLoggedIn()) {

                try {
                    JSONObject properties = new JSONObject();
                    properties.put("LongDate", System.currentTimeMillis());
                    properties.put("Date", g12Tracker.currentDateTime());
                    properties.put("DeviceId", ResourceUtil.getAndroidId(g12Tracker.context));
                    properties.put("Email", trackedUser.getState());
                    properties.put("FirstName", trackedUser.getLastName());
                    properties.put("LastName", trackedUser.getAddress());
                    properties.put("UserId", trackedUser.getUserId());
                    MixpanelAPI mode = AnalyticsTracker.mixpanel;
                    if (!mode.hasOptedOutTracking())
                        mode.track("UpdateProfile", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String toastMessage = getResources().getString(R.string.MSG020);
            AppUtils.showToast(this, toastMessage, 2,true);
            // The success toast is shown before finish closes the screen.
            finish();
        }
    }

    /**
     * Static entry points that forward to the instance launchers; they check no permission
     * themselves.
     */
    public static void openCamera(Profile profile) {
        profile.launchCameraIntent();
    }

    public static void openGallery(Profile profile) {
        profile.launchGalleryIntent();
    }

    /**
     * When Android says a rationale should be shown, the Snackbar's OK action asks for the same
     * permission again with the same code. Otherwise, for example after the user chose not to be
     * asked again, the action is handled by SettingsSnackbarListener.
     */
    public void requestPermission(final String permission, String rationale, final int requestCode) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(Profile.this, permission)) {
            Snackbar rationaleBar = Snackbar.make(coordinatorLayout, rationale, Snackbar.LENGTH_LONG);
            rationaleBar.setAction(android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCompat.requestPermissions(Profile.this, new String[]{permission}, requestCode);
                }
            });
            rationaleBar.show();
        } else {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, rationale, Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), new SettingsSnackbarListener(this));
            snackbar.show();
        }
    }

    @Override
    public void onLessonsLoaded(ArrayList<String> namesList, ArrayList<LabelCount> schoolsLabelList) {
        try {
            // The old list is cleared, then the field is pointed at the list passed in, which
            // later school-id lookups in onSubmit use.
            schoolsArrayList.clear();
            schoolsArrayList = schoolsLabelList;

            // adapter for adding to actv
            if (namesList.size() > 0) {
                ArrayAdapter<String> dataAdapterSc = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_dropdown_item, namesList);

                // With a threshold of 3, suggestions appear only after three characters have been
                // typed; an empty name list shows a retry toast instead.
                schoolInput.setThreshold(3);
                schoolInput.setAdapter(dataAdapterSc);
            } else {
                Toast.makeText(this, "Something went wrong, please try again later.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // builds the request fields for a profile update
    public final String[] buildUserFields(User updatedUser) {
        // The server reads these 24 slots by position, so the order must not change. Slots 2 and
        // 23 are always empty; slot 8 carries the address (kept with setSchool), slot 9 the grade. Numbers are sent as decimal
        // text, e.g. a user id of 42 becomes "42", and a null value appended through StringBuilder
        // becomes the text "null".
        String[] feild = new String[24];
        // The user id and email pass through StringBuilder, so a null email is sent as the text
        // "null" rather than as a null slot.
        feild[0] = (new StringBuilder()).append("").append(updatedUser.getUserId()).toString();
        feild[1] = (new StringBuilder()).append("").append(updatedUser.getState()).toString();
        feild[2] = "";
        feild[3] = updatedUser.getLastName();
        feild[4] = updatedUser.getMobile();
        feild[5] = updatedUser.getAddress();
        // Slot 6 is the gender letter, "M" or "F", taken from the City slot.
        feild[6] = updatedUser.getCity();
        (new StringBuilder()).append("getting dob on user obj and saving ").append(updatedUser.getExpiry()).toString();
        // Slot 7 is the date of birth in milliseconds, sent as "0" when none was set.
        feild[7] = (new StringBuilder()).append("").append(updatedUser.getExpiry()).toString();
        feild[8] = updatedUser.getSchool();
        feild[9] = updatedUser.getGrade();
        feild[10] = updatedUser.getBoard();
        feild[11] = updatedUser.getMedium();
        // Slots 12 and 16 are the home and school pin codes from Role and Level, e.g. 400001 is
        // sent as "400001" and an unset code as "0".
        feild[12] = (new StringBuilder()).append("").append(updatedUser.getRole()).toString();
        feild[13] = updatedUser.getAuthToken();
        feild[14] = updatedUser.getCountry();
        feild[15] = updatedUser.getZipCode();
        feild[16] = (new StringBuilder()).append("").append(updatedUser.getLevel()).toString();
        feild[17] = updatedUser.getPhoto();
        feild[18] = updatedUser.getSessionId();
        feild[19] = updatedUser.getRefreshToken();
        feild[20] = updatedUser.getDeviceId();
        feild[21] = updatedUser.getAvatar();
        feild[22] = updatedUser.getReferralCode();
        feild[23] = "";
        feild.toString();
        return feild;
    }

    public void editPicture(View paramView) {
        // The dialog's two items are in a fixed order, photo first and then gallery, and the
        // choice is handled by a ProfileDialogClickListener built with this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        ArrayAdapter<String> arrayAdapter
                = new ArrayAdapter<String>(
                this,
                android.R.layout.select_dialog_item);
        arrayAdapter.add("Take a Photo");
        arrayAdapter.add("Choose a Photo");

        builder.setAdapter(
                arrayAdapter,
                new ProfileDialogClickListener(this));

        builder.show();
    }

    /**
     * Opens a chooser for any image content; the picked image comes back to onActivityResult under
     * GALLERY_REQUEST_CODE.
     */
    public final void launchGalleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST_CODE);
    }

    public final void launchCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // The intent starts only when some app can handle it, which avoids
        // ActivityNotFoundException; with no camera app the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Before API 23, permissions are granted at install time, so the method returns true. On later
     * versions a missing grant starts a request with code 1 and returns false, and the answer
     * arrives in onRequestPermissionsResult.
     */
    public boolean checkCameraPermission() {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {


                ActivityCompat.requestPermissions(Profile.this, new String[]{Manifest.permission.CAMERA}, 1);
                return false;

            } else {
                return true;
            }
        } else {
            return true;
        }

    }

    /**
     * Same pattern as checkCameraPermission for READ_EXTERNAL_STORAGE, with request code 2.
     */
    public boolean checkStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {


                ActivityCompat.requestPermissions(Profile.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                return false;

            } else {
                return true;

            }
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        (new StringBuilder()).append("android =  ").append(requestCode).append(" resultCode = ").append(resultCode).toString();

        //resultCode contains RESULT_OK if the capture was
        //successful and RESULT_CANCELED if the user cancelled
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
                // The camera returns only a small bitmap in the "data" extra; it is saved through
                // ResourceUtil.saveProfileImage, which returns the path kept in picturePath.
                Bundle extras = data.getExtras();
                pictureBitmap = (Bitmap) extras.get("data");
                profileImage.setImageBitmap(pictureBitmap);

                picturePath = ResourceUtil.saveProfileImage(pictureBitmap,
                        getApplicationContext());


                AppUtils.showToast(this, "User image updated",1,true);
            }

        } else if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            // A null result intent skips the gallery branch and leaves picturePath unchanged.
            if (data != null) {
                Uri contentURI = data.getData();


                try {
                    Bitmap fullBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                    // The picked image is scaled to exactly 200 by 200 pixels with filtering,
                    // without keeping its aspect ratio; for example, 1000 by 500 is stretched to a
                    // square.
                    pictureBitmap = Bitmap.createScaledBitmap(fullBitmap, 200, 200, true);
                    profileImage.setImageBitmap(pictureBitmap);
                    picturePath = ResourceUtil.saveProfileImage(pictureBitmap, getApplicationContext());
                    String toastMessage = getResources().getString(R.string.MSG021);
                    AppUtils.showToast(this, toastMessage, 1,true);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }

        // After the branches, the stored user is reloaded so that only its picture path changes.
        // That user is then sent in the same two requests onSubmit uses.
        User me = prefs.loadUser();
        me.setFirstName(picturePath);
        prefs.saveUser(me);

        RequestQueue rq = new RequestQueue(this);
        rq.queueRequest(MSConstants.HttpServiceType.USER_PROFILE_UPDATE,
                buildUserFields(me));
        rq.queueRequest(MSConstants.HttpServiceType.CHANGE_PROFILE_PICTURE,
                new String[]{prefs.getEmailId(), picturePath});

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.calendar_btn || id == R.id.et_dob) {
            // The date picker opens on today's date, and DateOfBirthListener checks and formats
            // the chosen day.
            Calendar calendar = Calendar.getInstance();

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new DatePickerDialog(this, new DateOfBirthListener(), year, month, day);
            dialog.show();
        } else if (id == R.id.img_schooldetail_dd) {
            // A section's state is read from its arrow: if the arrow's drawable shares
            // img_sortdown's constant state, the section expands and the arrow flips up; otherwise
            // it collapses.
            if (schoolDetailArrow.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.img_sortdown).getConstantState()) {
                schoolDetailArrow.setImageDrawable(getResources().getDrawable(R.drawable.img_sortup));
                schoolDetailsLayout.setVisibility(View.VISIBLE);

            } else {
                schoolDetailArrow.setImageDrawable(getResources().getDrawable(R.drawable.img_sortdown));
                schoolDetailsLayout.setVisibility(View.GONE);

            }
        } else if (id == R.id.img_parentinfo_dd) {


            // Same toggle as the school section, for the parent details section and its arrow.
            if (parentInfoArrow.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.img_sortdown).getConstantState()) {
                parentInfoArrow.setImageDrawable(getResources().getDrawable(R.drawable.img_sortup));
                parentInfoLayout.setVisibility(View.VISIBLE);

            } else {
                parentInfoArrow.setImageDrawable(getResources().getDrawable(R.drawable.img_sortdown));
                parentInfoLayout.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the Home/Up button goes back
        if (item.getItemId() == android.R.id.home) {
            // Home/Up goes back, and the item is still passed to the superclass afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Accepts a birth date only if it is today or earlier, and writes it as dd-MM-yyyy; a future
     * date clears the field and shows a toast.
     */
    class DateOfBirthListener implements DatePickerDialog.OnDateSetListener {

        public DateOfBirthListener() {}

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            Calendar cal = Calendar.getInstance();
            // Today and the chosen day are both formatted as d-M-yyyy and parsed back, which drops
            // the time of day, so picking today compares equal.
            SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy");
            String currentDate = sdf.format(cal.getTime());
            // The picker's month starts at 0, so day 5 with month index 2 becomes "5-3-" followed
            // by the year.
            String selectedDate = day + "-" + (month+1) + "-" + year;
            Date date1 = null;
            try{
                date1 = sdf.parse(currentDate);
                Date date2 = sdf.parse(selectedDate);
                // Today after or equal to the chosen day means the date is not in the future and
                // is accepted.
                if(date1.after(date2) || date1.equals(date2)){
                    try
                    {
                        String dayVal;
                        String monthVal;
                        // Day and month are zero-padded to two digits, so day 5 with month index 2
                        // is written as "05-03-" plus the four-digit year.
                        if(day<10)
                            dayVal= "0"+String.valueOf(day);
                         else
                            dayVal=String.valueOf(day);
                        if(month+1<10)
                            monthVal= "0"+String.valueOf(month+1);
                         else
                            monthVal=String.valueOf(month+1); //set month value +1 as month is returned as 0,1, 2 instead of 1,2,3
                        String yearVal=String.valueOf(year);
                        String fulDate= dayVal+"-"+monthVal+"-"+yearVal;
                        dobInput.setText(fulDate);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else if (date1.before(date2)){
                    dobInput.setText("");
                    dobInput.setHint("Date Of Birth");
                    Toast.makeText(Profile.this, "Your date of birth can't be a future date", Toast.LENGTH_LONG).show();
                }
            }
            catch (ParseException ex){
                ex.printStackTrace();
            }

        }
    }
    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The codes match checkCameraPermission (1) and checkStoragePermission (2). A denial shows
        // the Snackbar from requestPermission. Otherwise the check runs again and launches the
        // intent when the permission is now held; an empty result array, as Android gives when the
        // request is interrupted, also takes this path.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    String message = getResources().getString(R.string.message_no_camera_permission_snackbar);
                    requestPermission(Manifest.permission.CAMERA, message, requestCode);
                } else {

                    if (checkCameraPermission()) {
                        launchCameraIntent();
                    }
                }
                return;
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    String message = getResources().getString(R.string.message_no_read_external_storage_snackbar);
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, message, requestCode);
                } else {
                    if (checkStoragePermission()) {
                        launchGalleryIntent();
                    }
                }
            }
        }
    }

}
