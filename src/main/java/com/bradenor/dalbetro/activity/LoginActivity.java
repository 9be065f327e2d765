/*
 * Signs a user in with an email and password, then loads that account's data and opens the lesson
 * list. onCreate wires the form listeners and requests a store admin token. attemptLogin validates
 * the fields and sends a login request with a Basic auth key built from them. updateScreen stores
 * the returned account, subscription and reset lesson progress in Prefs, then asks for the active
 * device. call() starts the initial-data services and registers InitialDataReceiver, which
 * dismisses the progress dialog and starts UserDetailsTask. The public fields are shared state
 * that the static accessors expose, so the listener and callback classes, which receive the
 * activity, can reach them.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.tracking.DebugLog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Base64;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.store.AppUtils;
import app.core.Messages;
import app.network.urls.UserDetailsTask;
import app.core.ResourceUtil;
import app.core.Action;
import app.listeners.LoginCallback;
import app.listeners.ActiveDeviceCallback;
import app.listeners.SubscriptionCallback;
import app.listeners.OrdersCallback;
import app.listeners.PurchasedLessonsCallback2;
import app.listeners.AdminTokenCallback;
import app.listeners.VersionCheckCallback;
import app.listeners.LoginButtonClickListener;
import app.listeners.LoginSignUpClickListener;
import app.listeners.LoginEditorActionListener;
import app.listeners.SnackbarDismissClickListener;
import app.listeners.LoginCallback2;
import app.listeners.NoOpDialogClickListener;
import app.listeners.EmailTextWatcher;
import app.listeners.LoginEmailClickListener;
import app.listeners.LoginTextWatcher;
import app.billing.model.OrderResponse2;
import app.dialogs.ProgressDialog2;
import app.callbacks.RefreshCallback;
import app.analytics.AnalyticsTracker;
import app.db.dao.LessonDao;
import user.management.UserDbHelper;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.service.GetInitialDataService;
import com.bradenor.dalbetro.util.MSConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * LoginActivity: Class which allows the user to Login on the app
 */
public class LoginActivity extends AppCompatActivity implements Action, RefreshCallback {
	/**
	 * Assigned to this in onCreate; the network services, Prefs and InitialDataReceiver all use
	 * it.
	 */
	public Context context;
	public Button loginButton;
	public Prefs prefs;
	public EditText emailField, passwordField;
	public TextInputLayout emailLayout, passwordLayout;
	/**
	 * Replaced with a new non-cancelable dialog by attemptLogin and loadInitialData, and dismissed
	 * after a null check in several places.
	 */
	public ProgressDialog2 progressDialog;
	public RelativeLayout progressLayout;
	/**
	 * Holds nothing until setAdminToken stores it. fetchOrdersByEmail and fetchPurchasedLessons
	 * put it in their Authorization header, so they depend on fetchAdminToken having finished
	 * first.
	 */
	public String adminToken;
	/**
	 * Created empty by each fetchTrialTime call and exposed through getTrialTimes.
	 */
	public HashMap<String, OrderResponse2> trialTimes;
	public String TAG = "LoginActivity";
	public int numberFlag = 0;
	public long selectedId = -1L;
	public int selectedPosition = -1;
	public int selectedType = -1;
	public boolean verifyPending = false;
	public boolean isActiveSubscription = false;
	public int subscriptionIndex = -1;
	public int checkerType = -1;
	public long startOffset;

	/**
	 * Method will be executed when the login attempt is made
	 */
	public static void attemptLogin(LoginActivity activity) {
		// The time is recorded before validation, so input that fails validation still counts as
		// an attempt.
		activity.prefs.setLastLoginAttempt(System.currentTimeMillis());

		// The keyboard can only be hidden through a focused view's window token; with no focus
		// this step is skipped.
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		// The dialog is shown before validation and cannot be cancelled, which blocks a second
		// press while a request is pending. If validation fails, the else branch dismisses it.
		activity.progressDialog = new ProgressDialog2(activity.context, "Verifying...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
		// If there is an error, do not attempt to login and focus the first
		// field requiring user's attention.
		if (activity.validateFields()) {
			// The auth header comes from getAuthKey, and the path argument is the trimmed email.
			// The reply is handled asynchronously by LoginCallback, which is given the activity.
			Call<ResponseBody> stringCall =
					HTTPRequestGenerator.getInstance()
							.createAuthService(HTTPRequestCommunicator.class, "Basic " + activity.getAuthKey(),
									activity.getApplicationContext())
							.getLoginDetails(activity.emailField.getText().toString().trim() + (activity.numberFlag == 1 ? "@ms.com" : ""));

			stringCall.enqueue(new LoginCallback(activity));
		} else {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		}
	}

	public final void showForgotPasswordDialog() {
		// Collects an email address so the password can be recovered.
		AlertDialog.Builder emailDialogBuilder = new AlertDialog.Builder(this);
		View edittext = getLayoutInflater().inflate(R.layout.custom_dialog_edittext, null);
		emailDialogBuilder.setView(edittext);
		final EditText editTextDialog = (EditText) edittext.findViewById(R.id.editTextEmail);
		final TextInputLayout emailLayout = (TextInputLayout) edittext.findViewById(R.id.input_email_dialog);
		emailDialogBuilder.setTitle("Email Id Required!");
		emailDialogBuilder.setMessage("\nPlease enter your email Id to recover your password.");
		emailDialogBuilder.setPositiveButton("Done", new NoOpDialogClickListener(this));
		final AlertDialog alertDialog;

		alertDialog = emailDialogBuilder.create();
		alertDialog.show();
		// The watcher receives the layout so it can set or clear errors on it as the user types.
		editTextDialog.addTextChangedListener(new EmailTextWatcher(this, editTextDialog, emailLayout));
		// The click listener is replaced after show() because getButton returns null before then.
		// It also means the default handler, which always dismisses the dialog, no longer runs, so
		// LoginEmailClickListener decides when the dialog closes.
		Button buttonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
		buttonPositive.setOnClickListener(new LoginEmailClickListener(this, editTextDialog, emailLayout, alertDialog));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The action bar is non-null here because the toolbar was just installed. Its Up button is
		// handled in onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Log In");
		// Must be set before Prefs.getInstance and the listeners below use it.
		context = this;
		progressLayout = (RelativeLayout) findViewById(R.id.progressBar);
		emailField = (EditText) findViewById(R.id.edtTxtEmail);
		emailLayout = (TextInputLayout) findViewById(R.id.input_layout_email_input);
		passwordField = (EditText) findViewById(R.id.edtTxtPassword);
		passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password_input);
		TextView forgotPassword = (TextView) findViewById(R.id.txtVwRecoverPassword);
		prefs = Prefs.getInstance(context);
		// Keeps the keyboard closed when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		emailField.addTextChangedListener(new LoginTextWatcher(this, emailField));
		passwordField.addTextChangedListener(new LoginTextWatcher(this, passwordField));
		loginButton = (Button) findViewById(R.id.btnLogin);
		loginButton.setOnClickListener(new LoginButtonClickListener(this));

		findViewById(R.id.signup).setOnClickListener(new LoginSignUpClickListener(this));

		passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
		// The token is requested at startup so that the store order calls made later in the login
		// can send it.
		fetchAdminToken();
	}

	/**
	 * Method to load the Initial data such as Chapters, Topics, Study Materials etc
	 */
	public void loadInitialData() {
		Prefs prefs = Prefs.getInstance(context);
		progressDialog = new ProgressDialog2(context, "Verifying...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The user is marked active and logged in before any initial data has arrived.
		long userId = prefs.getUserId();
		prefs.setUserActive(userId, true);
		prefs.setLoggedIn(true);

		// Starts GetInitialDataService once for each type from 1 to 5. These match the five
		// data-type flags that updateScreen clears and InitialDataReceiver waits on.
		if (!prefs.isMessageCenterFetched()) {
			for (int i = 1; i < 6; i++) {
				{
					Intent i0 = new Intent(this, GetInitialDataService.class);
					i0.putExtra("type", i);
					startService(i0);
				}
			}
		}
		// Master data is checked only when Prefs says it is not yet updated. VersionCheckCallback
		// receives the Prefs instance to act on the reply.
		if (!prefs.isMasterDataUpdated()) {
			Prefs currentPrefs = Prefs.getInstance(context);
			HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
					.getResponseGETRequest("https://storage.example/app-delivery/single_source/master_updation_data_g08.json")
					.enqueue(new VersionCheckCallback(this, currentPrefs));
		}
	}

	/**
	 * Method executed to retrieve the items of an order
	 */
	public static void fetchPurchasedLessons(LoginActivity activity, String orderId, boolean isLast) {
		// Asks the store for the items of one order, filtered by order_id equal to orderId and
		// authorised with the admin bearer token. isLast is passed on to
		// PurchasedLessonsCallback2.
		new OkHttpClient()
				.newCall(new Request.Builder()
						.url(MSConstants.getStoreBaseUrl()
								+ "/rest/V1/orders/items?searchCriteria[filter_groups][0][filters][0][field]=order_id&searchCriteria[filter_groups][0][filters][0][value]="
								+ orderId)
						.header("Authorization", "Bearer " + activity.adminToken)
						.get()
						.build())
				.enqueue(new PurchasedLessonsCallback2(activity, isLast));
	}

	/**
	 * Returns its argument so a caller can store the token and use it in the same expression.
	 */
	public static String setAdminToken(LoginActivity activity, String adminToken) {
		activity.adminToken = adminToken;
		return adminToken;
	}

	public static void openForgotPasswordDialog(LoginActivity activity) {
		activity.showForgotPasswordDialog();
	}

	public static Prefs getPrefs(LoginActivity activity) {
		return activity.prefs;
	}

	public static HashMap getTrialTimes(LoginActivity activity) {
		return activity.trialTimes;
	}

	public static String getAdminToken(LoginActivity activity) {
		return activity.adminToken;
	}

	/**
	 * Method executed on click on Forgot Password button
	 */
	public void onForgotPswd(View v) {
		// Sends an empty email, which leaves the Android ID as the only filled lookup value in the
		// request.
		fetchStudentByEmail("");
	}

	/**
	 * Method to register for updation of the initial data
	 */
	public void registerInitialDataReceiver() {
		// Each call registers a new receiver on the local action. The receiver unregisters itself
		// once the message center is fetched.
		InitialDataReceiver initialDataReceiver = new InitialDataReceiver();
		IntentFilter intentFilter = new IntentFilter("com.bradenor.dalbetro.initialdata");
		LocalBroadcastManager.getInstance(context).registerReceiver(initialDataReceiver, intentFilter);
	}

	/**
	 * Method to Update UI After Http request completion
	 * It also includes operations to be done with the data received after the Http request completion
	 */
	public boolean updateScreen(String result, int status) {
		// Status 2 handles a successful user-details reply and status 3 handles an error reply.
		// Other statuses only dismiss the dialog. The method returns false in every case.
		DebugLog.debug();
		try {
			if (status == 2) { // user details fetch
				prefs.setStatusCode(400);
				// The same reply is parsed twice: org.json for userId, referralCode and the
				// Subscription array, and Gson for the typed profile fields. A JSONException from
				// the org.json reads ends in the outer catch.
				JSONObject json = new JSONObject(result);
				int userId = json.getInt("userId");
				DebugLog.debug();
				JsonElement userObj = new JsonParser().parse(json.toString());
				prefs.setUserDetailsJson(result);
				// The auth key is rebuilt from the current form fields, so they must still hold
				// the login values when this reply arrives.
				prefs.setAuthKey(getAuthKey());
				prefs.setUserId(userId);
				prefs.setPortraitId(userObj.getAsJsonObject().get("portraitId").getAsString());
				prefs.setReferralCode(json.optString("referralCode"));
				if (userObj.getAsJsonObject().get("isVerifiedPhone").getAsBoolean()) {
					prefs.setPhoneVerified();
				}
				User user = prefs.getUser();
				user.setLastName(userObj.getAsJsonObject().get("firstName").getAsString());
				user.setMobile(userObj.getAsJsonObject().get("middleName").getAsString());
				user.setAddress(userObj.getAsJsonObject().get("lastName").getAsString());
				user.setState(userObj.getAsJsonObject().get("email").getAsString());
				String fullName = userObj.getAsJsonObject().get("firstName").getAsString() + " "
						+ userObj.getAsJsonObject().get("middleName").getAsString() + " "
						+ userObj.getAsJsonObject().get("lastName").getAsString();

				new UserDbHelper(this).saveUser(String.valueOf(userId), fullName, passwordField.getText().toString());
				// The registration time is written only if registerUser actually marks the user as
				// registered.
				prefs.registerUser(prefs.getUserId());
				if (prefs.isUserRegistered(prefs.getUserId())) {
					DebugLog.debug();
					prefs.setRegistrationTime(System.currentTimeMillis());
				}

				// Each array entry overwrites the previous values, so the last entry wins. An
				// entry with "Subscription" sets type 2, one with "Trial" sets type 1, and
				// otherwise the time left is the expiry minus now while the type keeps its earlier
				// value. For example, a Trial entry followed by a plain entry leaves type 1. An
				// empty array leaves type 3, an empty plan name, expiry 0 and time left 0.
				JSONArray jsonArray = json.getJSONArray("Subscription");
				DebugLog.debug();
				int subscriptionType = 3;
				String subscriptionPlanName = "";
				long subscriptionExpirDate, subscriptionTimeLeft;
				subscriptionExpirDate = subscriptionTimeLeft = 0;
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					subscriptionPlanName = object.getString("SubscriptionPlanName");
					subscriptionExpirDate = Long.parseLong(object.getString("ExpiryDate"));

					if (object.has("Subscription")) {
						subscriptionTimeLeft = object.getLong("Subscription");
						subscriptionType = 2;
					} else if (object.has("Trial")) {
						subscriptionTimeLeft = object.getLong("Trial");
						subscriptionType = 1;
					} else
						subscriptionTimeLeft = subscriptionExpirDate - System.currentTimeMillis();

				}
				DebugLog.error();
				prefs.setSubscriptionType(subscriptionType);
				prefs.setSubscriptionExpiry(subscriptionExpirDate);
				prefs.setSubscriptionPlanName(subscriptionPlanName);
				// A past expiry gives a negative value; for example, an expiry 1000 ms ago gives
				// -1000, which is stored as 0.
				if(subscriptionTimeLeft<0){
					subscriptionTimeLeft = 0;
				}
				prefs.setSubscriptionTimeLeft(subscriptionTimeLeft);
				prefs.setAccountCreateDate(userObj.getAsJsonObject().get("createDate").getAsLong());

				// The birthday is built as day-month-year, for example "5-3-2010", and parsed by
				// ResourceUtil.parseDateToMillis, not by this class's yyyy-MM-dd parser.
				String date = userObj.getAsJsonObject().get("birthdayDay").getAsInt() + "-"
						+ userObj.getAsJsonObject().get("birthdayMonth").getAsInt() + "-"
						+ userObj.getAsJsonObject().get("birthdayYear").getAsInt();
				user.setUserId(userId);
				user.setExpiry(ResourceUtil.parseDateToMillis(date).longValue());
				user.setCity(userObj.getAsJsonObject().get("male").getAsBoolean() ? "M" : "F");
				user.setAuthToken(userObj.getAsJsonObject().get("homePhone").getAsString());
				user.setSchool(userObj.getAsJsonObject().get("address1").getAsString());
				user.setGrade(userObj.getAsJsonObject().get("address2").getAsString());
				user.setLanguage(userObj.getAsJsonObject().get("country").getAsString());

				String pinCode = userObj.getAsJsonObject().get("pinCode").getAsString();
				// An empty pin code is stored as 0 instead of being parsed.
				user.setRole(pinCode.length() > 0 ? Integer.parseInt(pinCode) : 0);

				user.setMedium(userObj.getAsJsonObject().get("state").getAsString());
				user.setBoard(userObj.getAsJsonObject().get("city").getAsString());
				user.setCountry(userObj.getAsJsonObject().get("school").getAsString());
				user.setZipCode(userObj.getAsJsonObject().get("schoolCity").getAsString());

				String schoolPin = userObj.getAsJsonObject().get("schoolPinCode").getAsString();
				user.setLevel(schoolPin.length() > 0 ? Integer.parseInt(schoolPin) : 0);

				user.setPhoto(userObj.getAsJsonObject().get("parentEmail").getAsString());
				user.setSessionId(userObj.getAsJsonObject().get("parentTitle").getAsString());
				user.setRefreshToken(userObj.getAsJsonObject().get("parentFirstName").getAsString());
				user.setDeviceId(userObj.getAsJsonObject().get("parentMiddleName").getAsString());
				user.setAvatar(userObj.getAsJsonObject().get("parentLastName").getAsString());
				user.setReferralCode(userObj.getAsJsonObject().get("parentPhone").getAsString());

				DebugLog.debug();

				DebugLog.debug();

				// The User is saved only after every field above has been copied into it.
				prefs.setUser(user);

				// Any failure while fetching the profile picture is only logged, so it does not
				// stop the login.
				try {
					ResourceUtil.fetchProfilePic(MSConstants.PROFILE_PIC_URL + prefs.getPortraitId(), context, false);


				} catch (Exception e) {
					e.printStackTrace();
				}

				// Clearing all five flags makes InitialDataReceiver wait until each data type has
				// been fetched again.
				prefs.setDataTypeFetched(1, false);
				prefs.setDataTypeFetched(2, false);
				prefs.setDataTypeFetched(3, false);
				prefs.setDataTypeFetched(4, false);
				prefs.setDataTypeFetched(5, false);
				// For type-2 cached items, the lesson status and progress and each topic's status
				// and progress are reset. Both assessment kinds, 0 and 1, are zeroed once per
				// topic.
				List<LessonHomeItem> lessonHomeItemList = LessonHomeItem.loadCachedHomeItems(context, 2);
				for (int i = 0; i < lessonHomeItemList.size(); i++) {
					Topic[] topicArray = lessonHomeItemList.get(i).getTopics();
					Lesson lesson = lessonHomeItemList.get(i).lesson;
					prefs.setLessonStatus(lesson.getId(), 0);
					prefs.setLessonProgress(lesson.getId(), 0);
					for (Topic topic : topicArray) {
						DebugLog.debug();
						prefs.resetTopicStatus(topic.getId());
						prefs.resetTopicProgress(topic.getId());
						LessonDao lessonDao = LessonDao.getInstance(context);
						lessonDao.updateLessonAssessment(lesson.getId(), 0, 0, 0, true);
						lessonDao.updateLessonAssessment(lesson.getId(), 1, 0, 0, true);

					}

				}
				// For type-1 items, the lesson status, progress and assessments are reset, but
				// topic prefs are left as they are.
				List<LessonHomeItem> lessonHomeItemList1 = LessonHomeItem.loadCachedHomeItems(context, 1);
				for (int i = 0; i < lessonHomeItemList1.size(); i++) {
					Topic[] topicArray = lessonHomeItemList1.get(i).getTopics();
					Lesson lesson = lessonHomeItemList1.get(i).lesson;
					prefs.setLessonStatus(lesson.getId(), 0);
					prefs.setLessonProgress(lesson.getId(), 0);

					for (Topic topic : topicArray) {
						DebugLog.debug();
						LessonDao lessonDao = LessonDao.getInstance(context);
						lessonDao.updateLessonAssessment(lesson.getId(), 0, 0, 0, true);
						lessonDao.updateLessonAssessment(lesson.getId(), 1, 0, 0, true);

					}

				}

				// The login continues asynchronously through ActiveDeviceCallback.
				getActiveDevice();


			} else if (status == 3) {
				try {
					DebugLog.debug();
					// The snackbar is shown before parsing, so it appears even when the reply is
					// not JSON. The toast needs an "exception" key in the reply.
					showSnackbar(Messages.networkError);
					JSONObject json = new JSONObject(result);
					String errorMsg = json.getString("exception");

					DebugLog.error();
					DebugLog.debug();

					AppUtils.showToast(context, "Incorrect email or password. Email enquiry@mail.example to retreive it.", Toast.LENGTH_LONG, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {

			e.printStackTrace();
			// Any org.json failure in the status-2 path is shown as a credentials error on the
			// email field.
			emailLayout.setError("Incorrect username or password.");
		}
		// The dialog is dismissed even on status 2, where getActiveDevice has just started another
		// request.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		return false;
	}

	/**
	 * Starts loading the initial data and listens for its completion
	 */
	@Override
	public void call() {
		// loadInitialData shows the progress dialog that the registered receiver later dismisses.
		loadInitialData();
		registerInitialDataReceiver();
	}

	/**
	 * Method to show Error Snackbar
	 */
	public final void showSnackbar(String message) {
		// 3000 is a custom duration in milliseconds. Pressing OK dismisses the snackbar through
		// its listener.
		final Snackbar snackbar = Snackbar.make(findViewById(R.id.rootLayout), message, 3000);
		snackbar.setAction("OK", new SnackbarDismissClickListener(this, snackbar));
		snackbar.show();
	}

	/**
	 * Method executed to fetch student details by email
	 */
	public void fetchStudentByEmail(String userEmail) {
		// The request carries the email, the device's Android ID and the package name as query
		// values. LoginCallback2 receives the email it was called with.
		progressLayout.setVisibility(View.VISIBLE);
		OkHttpClient client = new OkHttpClient();
		Request request = null;
		request = new Request.Builder()
				.url(new StringBuilder().append(MSConstants.SERVER_URL)
						.append("/api/jsonws/app-services-portlet.msuser/get-student-by-email-or-device-id?email=")
						.append(userEmail)
						.append("&deviceId=")
						.append(ResourceUtil.getAndroidId(this))
						.append("&packageName=")
						.append("com.bradenor.dalbetro.cbse.g08.s02")
						.toString())
				.build();
		client.newCall(request).enqueue(new LoginCallback2(this, userEmail));
	}

	@Override
	public void onRefresh() {
		try {
			Intent lessonListIntent = new Intent(context, LessonListActivity.class);
			// Clearing the task removes this screen from the back stack, and finish() closes this
			// instance as well.
			lessonListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(lessonListIntent);
			finish();
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Method executed to retrieve the orders with a particular email id
	 */
	public void fetchOrdersByEmail(String emailId){
		// Uses an 18-second connect timeout and 80-second read and write timeouts, longer than the
		// default client used by the other store calls.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(18, TimeUnit.SECONDS)
				.writeTimeout(80, TimeUnit.SECONDS)
				.readTimeout(80, TimeUnit.SECONDS)
				.build();

		// Filters the store orders by customer_email equal to the given email, authorised with the
		// admin bearer token. OrdersCallback handles the reply.
		Request request = new Request.Builder().addHeader("Authorization", ("Bearer " + adminToken))
				.url(MSConstants.getStoreBaseUrl()+"/rest/V1/orders?searchCriteria[filter_groups][0][filters][0][field]=customer_email&searchCriteria[filter_groups][0][filters][0][value]="+emailId+"&searchCriteria[filter_groups][0][filters][0][condition_type]\u200c\u200b\u200c\u200b\u200c\u200b=eq").build();
		okhttp3.Call call = okHttpClient.newCall(request);
		call.enqueue(new OrdersCallback(this));

	}

	/**
	 * Method executed to retrieve the Active devices registered by the student using the app
	 */
	public final void getActiveDevice(){
		// Uses the auth key and user id that updateScreen stored in Prefs, not the form fields.
		HTTPRequestCommunicator service = HTTPRequestGenerator.getInstance().createAuthService(HTTPRequestCommunicator.class,"Basic " + prefs.getAuthKey(),context);

		Call<ResponseBody> stringCall =
				service.getActiveDevice(prefs.getUserId() + "");
		stringCall.enqueue(new ActiveDeviceCallback(this));
	}

	/**
	 * Parses yyyy-MM-dd as midnight UTC and returns the epoch milliseconds as a String. For
	 * example, "2010-03-05" gives "1267747200000". Unparseable input returns null after logging.
	 */
	public String parseDateToMillis(String dob) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		String dobTime = null;
		try {
			dobTime = String.valueOf(formatter.parse(dob).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dobTime;
	}

	/**
	 * Method to fetch the Trial Time; the server's time left counts from now, the baseline that
	 * DeviceSessionActivity counts down from.
	 */
	public void fetchTrialTime() {
		// The map is reset and the visit time is recorded before the request is sent.
		// SubscriptionCallback handles the reply.
		trialTimes = new HashMap<>();
		prefs.setLastTimeSubscriptionVisit(System.currentTimeMillis());
		HTTPRequestCommunicator service = HTTPRequestGenerator.getInstance().createAuthService(HTTPRequestCommunicator.class,"Basic " + prefs.getAuthKey(),this);

		Call<ResponseBody> call = service.getTrialTimeResponse(MSConstants.TRIAL_STATUS_URL, prefs.getUserId() + "", "com.bradenor.dalbetro.cbse.g08.s02");

		call.enqueue(new SubscriptionCallback(this));
	}

	/**
	 * Lesson-wise subscription: the listed lessons count as purchased, and the store orders of the
	 * user then settle each lesson and reload the data.
	 */
	public void applyLessonSubscriptions(String subscribedLessons) {
		// Splits a comma-separated id list and marks each non-blank id as purchased. For example,
		// "12, ,7" marks 12 and 7 and skips the blank entry.
		for (String lessonId : subscribedLessons.split(",")) {
			if (lessonId.trim().length() > 0) {
				prefs.setLessonPurchasedStatus(Integer.parseInt(lessonId.trim()), 1);
			}
		}
		// The orders are looked up by the trimmed email in the form.
		fetchOrdersByEmail(emailField.getText().toString().trim());
	}

	/**
	 * Notes whether the subscription found for the user has time left.
	 */
	public void checkSubscription() {
		// Only a time left strictly above zero counts as an active subscription.
		isActiveSubscription = prefs.getTimeLeftV2() > 0;
	}

	/**
	 * Goes on with the login once the subscription is known.
	 */
	public void continueLogin() {
		call();
	}

	/**
	 * Method to fetch the admin token using a REST Api call
	 */
	public void fetchAdminToken() {
		// Builds a JSON body with the admin username and password from MSConstants. A failure to
		// put them is only logged.
		JSONObject object = new JSONObject();
		try {
			object.put("username", MSConstants.ADMIN_USERNAME);
			object.put("password", MSConstants.ADMIN_PASSWORD);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		OkHttpClient client = new OkHttpClient();
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody body = RequestBody.create(JSON, object.toString());
		// The token request is sent as a POST. AdminTokenCallback handles the reply.
		Request request = new Request.Builder().url(MSConstants.getStoreBaseUrl() + "/index.php/rest/V1/integration/admin/token")
				.post(body)
				.build();

		okhttp3.Call call = client.newCall(request);
		call.enqueue(new AdminTokenCallback(this));

	}

	/**
	 * Method to build the Base64 encoded Basic auth key from the entered credentials
	 */
	public final String getAuthKey() {
		// Joins the name and password with a colon, as Basic auth requires. NO_WRAP keeps the
		// Base64 output on one line so it fits in a single header value.
		String credentials;
		if (numberFlag == 1) {
			credentials = emailField.getText().toString() + "@ms.com:" + passwordField.getText().toString();
		} else {
			credentials = emailField.getText().toString() + ":" + passwordField.getText().toString();
		}
		String string = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
		return string.trim();
	}

	/**
	 * Method which defines what actions are to be performed when th Appbar items are pressed
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		// The Up button behaves like Back; every other item goes to the superclass.
		if (itemId == android.R.id.home) {
			// Respond to the action bar's Up/Home button
			onBackPressed();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Called to validate the EditText fields . If the input in the field is incorrect set error
	 */
	public boolean validateFields() {

		// Checks stop at the first problem, so only one error is shown at a time. Email errors go
		// on the layout, while the password error goes on the field itself.
		numberFlag = 0;
		String email = emailField.getText().toString();

		// Check for a valid email address.
		if (email.equals("")) {
			emailLayout.setError(Messages.emailRequired);

			return false;
		} else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			emailLayout.setError(Messages.invalidEmail);
			return false;
		}
		if (passwordField.getText().toString().equals("")) {
			passwordField.setError(Messages.passwordRequired);
			return false;
		}
		return true;
	}

	/**
	 * Called for each local initial-data broadcast. The dialog is dismissed once all five data
	 * types are fetched, or once the message center is fetched. Only the message-center case
	 * unregisters the receiver, tracks the verified login and starts UserDetailsTask with status
	 * 2.
	 */
	private class InitialDataReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Prefs prefs = Prefs.getInstance(LoginActivity.this.context);
			if (prefs.isDataTypeFetched(1) && prefs.isDataTypeFetched(2) && prefs.isDataTypeFetched(3) && prefs.isDataTypeFetched(4) && prefs.isDataTypeFetched(5) ) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
			if (prefs.isMessageCenterFetched() ) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				// once per login: a receiver left registered opened the lesson list again at a later login's broadcasts
				LocalBroadcastManager.getInstance(LoginActivity.this.context).unregisterReceiver(this);
				AnalyticsTracker.initForActivity((Activity) LoginActivity.this.context,true).trackVerifiedLogin();
				new UserDetailsTask(LoginActivity.this, 2).execute(new JSONObject[0]);
			}
		}
	}


}
