/*
 * Sends usage, learning, payment and sign-up events to Mixpanel, along with a people profile tied
 * to the stored user. A constructor gets the Mixpanel handle for a fixed token, points it at the
 * configured server, registers a "Board" super property and chooses an identity, either the stored
 * user id or a saved distinct id. Each track method then builds a JSONObject of fields such as a
 * formatted time, the epoch millis and the Android id, and sends it under a fixed event name. Many
 * track methods return early when isLoggedIn reports no user, and some flush right after sending.
 * The handle and the single tracker instance are static, so each construction replaces the handle
 * that every instance then uses.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;

import app.core.ResourceUtil;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {
	/**
	 * Shared by all instances and reassigned by every constructor, so the most recent construction
	 * decides the token, server and identity state that every track call uses.
	 */
	public static MixpanelAPI mixpanel;
	/**
	 * Used only to read the Android id for the "DeviceId" field.
	 */
	public Context context;
	/**
	 * Source of the user id, push token, sign-up time, subscription counters and UTM values read
	 * by the constructors and track methods.
	 */
	public Prefs prefs;
	/**
	 * Filled lazily by getInstance and getInstanceForActivity, and replaced unconditionally by
	 * initForActivity.
	 */
	public static AnalyticsTracker instance;

	/**
	 * Identifies both events and the people profile by the stored user id. When no user is stored,
	 * isLoggedIn's sentinel makes that id the string "-1". The profile fields come from the stored
	 * User and from prefs.
	 */
	public AnalyticsTracker(Context context) {
		this.context = context;
		prefs = Prefs.getInstance(context);
		String tokenMsg = "FCMId 1> android_devices : token msg: "
				+ prefs.getFcmRegistrationId();

		mixpanel = MixpanelAPI.getInstance(context,
				MSConstants.MIXPANEL_TOKEN);
		// the analytics service stands on the server of the base-URL setting
		mixpanel.setServerURL(MSConstants.getBaseUrl());
		// Any exception inside this block is only printed, and it skips every later step. If the
		// user cannot be loaded, for example, the super properties, identify and alias calls never
		// run.
		try {
			mixpanel.getPeople().set("AdvertisingId", prefs.getGoogleAdId());
			JSONObject superProperties = new JSONObject();
			superProperties.put("Board", "CBSE");
			String tokenId="UserID"+prefs.getUserId();
			superProperties.put("UserID", ""+prefs.getUserId());
			// The empty-string prefix turns the numeric id into the string form that identify
			// takes, for example 57 becomes "57".
			mixpanel.getPeople().identify(""+prefs.getUserId());
			mixpanel.getPeople().setPushRegistrationId(prefs.getFcmRegistrationId());
			String fccMsg="1.1 > tokenId : "+prefs.getFcmRegistrationId();

			// Profile fields such as "$first_name", "$last_name" and "$email" are copied from
			// getters of this stored User exactly as written below.
			User user=prefs.loadUser();
			mixpanel.getPeople().set("UserID", "" + user.getUserId());
			mixpanel.getPeople().set("$first_name", user.getLastName());
			mixpanel.getPeople().set("$last_name", user.getAddress());
			mixpanel.getPeople().set("$email", "" + user.getState());
			String homePhone="getHomePhone: "+user.getAuthToken();
			// The country code is looked up per user id, not taken from the User object.
			mixpanel.getPeople().set("$country_code", prefs.getCountryCodeFor(user.getUserId()));
			mixpanel.getPeople().set("$city", user.getBoard());
			// Every send and super-property call in this class runs only when mixpanel.hasOptedOutTracking() returns
			// false.
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.registerSuperProperties(superProperties);
			}
			// Uses the same string as the people identify above, so events and profile updates
			// share one id.
			mixpanel.identify("" + prefs.getUserId());
			mixpanel.alias(prefs.getEmailId(), (String) null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * No login check, so this event is also sent before any user is stored.
	 */
	public void trackAppOpen() {
		JSONObject trackObject = new JSONObject();
		try {
			// "LongDate" holds epoch milliseconds, while "Date" holds the same moment as local
			// wall-clock text from currentDateTime.
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("AppOpen", trackObject);
			}
			// The no-argument mixpanel.flush() runs even when the guard above skipped the event.
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Has no login gate. Without a stored user, "UserId" is sent as the string "-1".
	 */
	public void addToCart(String pkg){
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("UserId", ""+prefs.getUserId());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
			trackObject.put("PackageName", pkg);

			trackObject.put("Date", currentDateTime());
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("Addition To Cart", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Sends the phone number, OTP and SID exactly as passed, with no login check.
	 */
	public void trackSmsServerResponse(String type, String phoneno, String status, String otp, String sid) {
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("Type", type);
			trackObject.put("PhoneNo", phoneno);
			// Stored as a JSON number here, whereas addToCart and trackCouponUsed store the id as
			// a string.
			trackObject.put("UserID", prefs.getUserId());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
			trackObject.put("Status", status);
			trackObject.put("OTP", otp);
			trackObject.put("SID", sid);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("SMSServerResponse", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Unlike most events here, this one carries neither "Date" nor "LongDate".
	 */
	public void trackSubscriptionSelection(String amount,String pkg){
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("UserId", ""+prefs.getUserId());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
			trackObject.put("PackageName", pkg);
			trackObject.put("Amount", amount);
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("SubscriptionSelection", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sent whether or not a user is stored, with the advertising id taken from the argument rather
	 * than from prefs.
	 */
	public void trackServerRegistrationResponse(String registrationType, String status, String message,String adId) {
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("Type", registrationType);
			trackObject.put("Status", status);
			trackObject.put("Message", message);

			// Formats the sign-up time from prefs as epoch milliseconds in the local zone, so it
			// reflects stored state, not the moment of sending.
			trackObject.put("CreationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date(prefs.getSignUpDate())));
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("AdvertisingId", adId);
			trackObject.put("Date", currentDateTime());
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("ServerRegistrationResponse", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Carries only the two time fields, with no device or user fields.
	 */
	public void trackAppInstalled() {
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("AppInstalled", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends nothing when no user is stored. The lesson fields are passed through as given.
	 */
	public void trackLessonProgressStatus(int subjectId, String lessonNo, String lessonId, String lessonName, int progress) {
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			// Only subject id 2 maps to "Science". Any other id, such as 1 or 3, is labelled
			// "Maths".
			trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
			trackObject.put("SubjectID", subjectId);
			trackObject.put("LessonID", lessonId);
			trackObject.put("LessonName", lessonName);
			trackObject.put("LessonNumber", lessonNo);
			trackObject.put("Progress", progress);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
			if (!mixpanel.hasOptedOutTracking()) {
				// This gated method does not call the no-argument mixpanel.flush() after sending,
				// unlike trackPaymentStatus.
				mixpanel.track("LessonProgressStatus", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    /**
     * Login-gated, with action and rating passed through unchanged.
     */
    public void trackRateReview(String action, int rating) {
        if (!isLoggedIn()) {
            return;
        }
        JSONObject trackObject = new JSONObject();
        try {
            trackObject.put("LongDate", System.currentTimeMillis());
            trackObject.put("Date", currentDateTime());
            trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
            trackObject.put("Action", action);
            trackObject.put("Rating", rating);
            if (!mixpanel.hasOptedOutTracking()) {
                mixpanel.track("RateReview", trackObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The argument order differs from the order in which the fields are written, so callers must
     * match the parameter list, not the JSON layout.
     */
    public void trackLanguageSwitch(int subjectId, String lessonName,
                                    String lessonNo, String topicName, String topicNo, String screenID, String screenNo,String language) {
        if (!isLoggedIn()) {
            return;
        }
        JSONObject trackObject = new JSONObject();
        try {
            trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
            trackObject.put("LessonName", lessonName);
            trackObject.put("LessonNumber", lessonNo);
            trackObject.put("TopicName", topicName);
            trackObject.put("TopicNumber", topicNo);
            trackObject.put("ScreenID", screenID);
            trackObject.put("ScreenNumber", screenNo);
            trackObject.put("LongDate", System.currentTimeMillis());
            trackObject.put("Date", currentDateTime());
            trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
            trackObject.put("LanguageSelected", language);

            if (!mixpanel.hasOptedOutTracking()) {
                mixpanel.track("LanguageSwitch", trackObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The book argument is sent under the "Segment" key.
     */
    public void trackUserAnalytics(String book, String subject) {
        if (!isLoggedIn()) {
            return;
        }
        JSONObject trackObject = new JSONObject();
        try {
            trackObject.put("LongDate", System.currentTimeMillis());
            trackObject.put("Date", currentDateTime());
            trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
            trackObject.put("SubjectName", subject);
            trackObject.put("Segment", book);

            if (!mixpanel.hasOptedOutTracking()) {
                mixpanel.track("UserAnalytics", trackObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
	/**
	 * Converts the millisecond duration to seconds as a double.
	 */
	public void trackNotesManager(int subjectId, long timeSpent) {
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
			trackObject.put("SubjectID", subjectId);
			// For example, 90500 ms becomes 90.5. Integer division would have produced 90.
			trackObject.put("Duration", timeSpent / 1000.0);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("NotesManager", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same field layout and conversion as trackNotesManager, under a different event name.
	 */
	public void trackBookmarksManager(int subjectId, long timeSpent) {
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
			trackObject.put("SubjectID", subjectId);
			trackObject.put("Duration", timeSpent / 1000.0);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("BookmarksManager", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same layout as trackNotesManager. Durations are sent in seconds.
	 */
	public void trackRevision(int subjectId, long timeSpent) {
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
			trackObject.put("SubjectID", subjectId);
			trackObject.put("Duration", timeSpent / 1000.0);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("Revision", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The only login-gated method that also flushes, so a payment result leaves the queue right
	 * away.
	 */
	public void trackPaymentStatus(String paymentMode, String status, int responseCode) {
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("PaymentMode", paymentMode);
			trackObject.put("Status", status);
			trackObject.put("ResponseCode", responseCode);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("PaymentStatus", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * No login gate. "UserID" is the string form of the stored id, or "-1" when none is stored.
	 */
	public void trackCouponUsed(String coupon,String status) {

		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("CouponName", coupon);

			trackObject.put("Status", status);

			trackObject.put("Date", currentDateTime());

			trackObject.put("UserID", ""+prefs.getUserId());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("CouponUsed", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Carries the full subject, lesson, topic and screen path for where the note count applies.
	 */
	public void trackNotesCount(int subjectId, String lessonId, String lessonName, String lessonNo,
								String topicId, String topicName, String topicNo, String screenID, String screenNo) {
		//ignore without login
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
			trackObject.put("SubjectID", subjectId);
			trackObject.put("LessonID", lessonId);
			trackObject.put("LessonName", lessonName);
			trackObject.put("LessonNumber", lessonNo);
			trackObject.put("TopicID", topicId);
			trackObject.put("TopicName", topicName);
			trackObject.put("TopicNumber", topicNo);
			trackObject.put("ScreenID", screenID);
			trackObject.put("ScreenNumber", screenNo);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("NotesCount", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The user id comes from the caller, not from prefs, so it can differ from the identified
	 * user.
	 */
	public void trackFabButton(long userId, int subjectId, String lessonName) {
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("UserID", userId);
			trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
			trackObject.put("LessonName", lessonName);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("FabButton", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same field layout as trackNotesCount, under the "BookmarksCount" event.
	 */
	public void trackBookmarksCount(int subjectId, String lessonId, String lessonName, String lessonNo,
									String topicId, String topicName, String topicNo, String screenID, String screenNo) {
		//ignore without login
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
			trackObject.put("SubjectID", subjectId);
			trackObject.put("LessonID", lessonId);
			trackObject.put("LessonName", lessonName);
			trackObject.put("LessonNumber", lessonNo);
			trackObject.put("TopicID", topicId);
			trackObject.put("TopicName", topicName);
			trackObject.put("TopicNumber", topicNo);
			trackObject.put("ScreenID", screenID);
			trackObject.put("ScreenNumber", screenNo);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("BookmarksCount", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    /**
     * Lesson and topic fields without screen fields. The argument order differs from
     * trackNotesCount.
     */
    public void trackTopic(int subjectId, String topicId, String topicName, String topicNo,
                           String lessonNo, String lessonId, String lessonName) {
        //ignore without login
        if (!isLoggedIn()) {
            return;
        }
        JSONObject trackObject = new JSONObject();
        try {
            trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
            trackObject.put("SubjectID", subjectId);
            trackObject.put("LessonID", lessonId);
            trackObject.put("LessonName", lessonName);
            trackObject.put("LessonNumber", lessonNo);
            trackObject.put("TopicID", topicId);
            trackObject.put("TopicName", topicName);
            trackObject.put("TopicNumber", topicNo);
            trackObject.put("LongDate", System.currentTimeMillis());
            trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
            trackObject.put("Date", currentDateTime());

            if (!mixpanel.hasOptedOutTracking()) {
                mixpanel.track("Topic", trackObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


	/**
	 * Records the attempt start, with no score or duration.
	 */
	public void trackTestAttempted(int subjectId, String lessonNo, String lessonId, String testName, String testType, String lessonName) {
		//ignore without login
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
			trackObject.put("SubjectID", subjectId);
			trackObject.put("LessonID", lessonId);
			trackObject.put("LessonName", lessonName);
			trackObject.put("LessonNumber", lessonNo);
			trackObject.put("TestName", testName);
			trackObject.put("TestType", testType);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("TestAttempted", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
			String error = "" + e.getMessage();
		}

	}

	/**
	 * Adds the score and a duration in seconds, for example 125000 ms becomes 125.0.
	 */
	public void trackTestCompleted(int subjectId, String lessonNo, String lessonId, String testName, int score, long timeSpent, String testType, String lessonName) {
		//ignore without login
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
			trackObject.put("SubjectID", subjectId);
			trackObject.put("LessonID", lessonId);
			trackObject.put("LessonName", lessonName);
			trackObject.put("LessonNumber", lessonNo);
			trackObject.put("TestName", testName);
			trackObject.put("TestType", testType);
			trackObject.put("TestScore", score);
			trackObject.put("Duration", timeSpent / 1000.0);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("TestCompleted", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
			String error = "" + e.getMessage();
		}

	}

	/**
	 * Has the same shape as trackTestCompleted without the score.
	 */
	public void trackTestNotAttempted(int subjectId, String lessonNo, String lessonId, String testName, long timeSpent, String testType, String lessonName) {
		//ignore without login
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("SubjectName", (subjectId == 2) ? "Science" : "Maths");
			trackObject.put("SubjectID", subjectId);
			trackObject.put("LessonID", lessonId);
			trackObject.put("LessonName", lessonName);
			trackObject.put("LessonNumber", lessonNo);
			trackObject.put("TestName", testName);
			trackObject.put("TestType", testType);
			trackObject.put("Duration", timeSpent / 1000.0);
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("TestNotAttempted", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
			String error = "" + e.getMessage();
		}

	}

	/**
	 * Carries only time and device fields.
	 */
	public void trackAppRating() {
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("AppRating", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Carries only time and device fields.
	 */
	public void trackAppSharing() {
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("AppSharing", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds the request type to the time and device fields.
	 */
	public void trackRequestCallbackDemo(String requestType) {
		if (!isLoggedIn()) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
			trackObject.put("Request", requestType);

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("RequestCallbackDemo", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reports a session window together with the account state at send time, meaning user type,
	 * whole days of access left and the purchase count.
	 */
	public void trackAppSession(SessionManager.SessionWindow sessionWindow, String userState) {
        if (!isLoggedIn()) {
            return;
        }
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("StartTime", sessionWindow.startTime);
			trackObject.put("EndTime", sessionWindow.endTime);
			// An open window, where endTime is null, is measured up to now. For example, a start
			// of 1000 and an end of 61000 give 60000 ms, which is sent as 60.0 seconds.
			double duration = ((sessionWindow.endTime != null ? sessionWindow.endTime : System.currentTimeMillis())
					- sessionWindow.startTime);
			trackObject.put("Duration", duration / 1000.0);

			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
			trackObject.put("UserType", userState);
			long timeLeft = prefs.getTimeLeftV2();
			// A day is 86,400,000 ms, and long division truncates toward zero. For example,
			// 172,800,000 gives 2, 100,000,000 gives 1, and a negative remainder such as
			// -100,000,000 gives -1.
			int daysLeft = (timeLeft != 0) ? ((int) (timeLeft/(1000*60*60*24))) : 0;
			trackObject.put("AccessTimeLeft (Days)", daysLeft);
			trackObject.put("TotalSubscriptionPurchased", prefs.getTotalSubscription());

			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("AppSession", trackObject);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Only a JSONException is caught here, and it is rethrown unchecked. Unlike the other
			// track methods, this one can therefore fail its caller.
			throw new RuntimeException("Could not encode hour of the day in JSON");
		}
	}

	/**
	 * Has no login gate and flushes immediately after the optional send.
	 */
	public void trackVerifiedLogin() {
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("VerifiedLogin", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends "CreationDate" from the stored sign-up time but no "Date" field.
	 */
	public void trackVerifiedRegistration(String registrationType) {
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("Type", registrationType);

			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("CreationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date(prefs.getSignUpDate())));
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("VerifiedRegistration", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Not login-gated. The registration type is passed through as given.
	 */
	public void trackRegistrationSubmit(String registrationType) {
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("Type", registrationType);

			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("Registration_Submit", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Must run before the stored user is cleared, because it reads both the user id check and the
	 * User fields.
	 */
	public void trackLogout() {
		if (!isLoggedIn()) {
			return;
		}

		JSONObject trackObject = new JSONObject();
		try {
			// If no User can be loaded, the getters below throw, the catch prints the error, and
			// no Logout event is sent.
			User user = prefs.loadUser();
			trackObject.put("LongDate", System.currentTimeMillis());
			trackObject.put("Date", currentDateTime());
			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
			trackObject.put("UserId", user.getUserId());
			trackObject.put("EmailId", user.getState());
			trackObject.put("FirstName", user.getLastName());
			trackObject.put("LastName", user.getAddress());
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("Logout", trackObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Forwards to the shared handle, so it sends whatever any instance has queued.
	 */
	public void flush() {
		mixpanel.flush();
	}

	/**
	 * Sets "$phone" only when the stored phone is not the empty string. A null value still passes
	 * this check.
	 */
	public final void updateUserPhone() {
		if (!"".equals(prefs.getHomePhone())) {
			mixpanel.getPeople().set("$phone", prefs.getHomePhone());
		}
	}

	/**
	 * A user id of -1 means no user is stored, and every login-gated track method returns early in
	 * that case.
	 */
	public final boolean isLoggedIn() {
		return prefs.getUserId() != -1;
	}

	/**
	 * Formats the current time in the default zone and locale as "yyyy-MM-dd HH:mm:ss", which is
	 * 19 characters for a four-digit year.
	 */
	public final String currentDateTime() {
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		String response = "gmtTime" + date + ":" + new Date();
        return date;
    }

    /**
     * Marks the people profile as paid, with no opt-out check.
     */
    public void markPaid() {
        mixpanel.getPeople().set("paid", true);
    }

	/**
	 * Always builds a fresh tracker and replaces any existing one. The clean-install flag is
	 * passed as the constructor's fcmRefresh argument, so true selects the user-id identity
	 * branch.
	 */
	public static AnalyticsTracker initForActivity(Activity activity, boolean cleanInstall) {
		instance = new AnalyticsTracker(activity.getApplicationContext(), cleanInstall);
		instance.updateUserPhone();
		instance.registerActivity(activity);
		return instance;
	}

	/**
	 * Creates the tracker only on the first call. Later calls return the same object and ignore
	 * their context argument.
	 */
	public static AnalyticsTracker getInstance(Context context) {
		if (instance == null) {
			instance = new AnalyticsTracker(context);
		}
		return instance;
	}

	/**
	 * Reuses an existing tracker if there is one. On every call it then refreshes the phone
	 * property and calls registerActivity for the given activity.
	 */
	public static AnalyticsTracker getInstanceForActivity(Activity activity) {
		if (instance == null) {
			instance = new AnalyticsTracker(activity.getApplicationContext());
		}
		instance.updateUserPhone();
		instance.registerActivity(activity);
		return instance;
	}

	/**
	 * Calls showNotificationIfAvailable only while ResourceUtil.isOnline() reports a connection.
	 * Otherwise it does nothing.
	 */
	public void registerActivity(Activity activity) {
		if (ResourceUtil.isOnline()) {
			mixpanel.getPeople().showNotificationIfAvailable(activity);
		}
	}


	/**
	 * Identifies by a Mixpanel distinct id saved in prefs rather than by the user id, then aliases
	 * the given email and re-sends the push token.
	 */
	public AnalyticsTracker(Context context, String emailId) {
		this.context = context;
		prefs = Prefs.getInstance(context);
		mixpanel = MixpanelAPI.getInstance(context,
				MSConstants.MIXPANEL_TOKEN);
		mixpanel.setServerURL(MSConstants.getBaseUrl());
		// A failure here is only printed, and execution continues to the alias and push-token
		// calls below.
		try {
			JSONObject superProperties = new JSONObject();
			superProperties.put("Board", "CBSE");
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.registerSuperProperties(superProperties);
			}
			// A stored id is reused across launches. When none is stored, the current value of
			// mixpanel.getDistinctId() is saved, so the next construction takes the first branch.
			if (prefs.getMixpanelDistinctId() != null) {
				mixpanel.getPeople().identify(prefs.getMixpanelDistinctId());
				mixpanel.identify(prefs.getMixpanelDistinctId());
			} else {
				prefs.setMixpanelDistinctId(mixpanel.getDistinctId());
			}
			String distictId="mixpanel.getDistinctId()=="+mixpanel.getDistinctId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs outside the try block, so an exception from alias reaches the caller and the
		// push-token update is skipped.
		mixpanel.alias(emailId, (String) null);
		String msgId="FCMId 2> token msg: android_devices: "+prefs.getFcmRegistrationId()+" -- getPushRegistrationId: "
				+mixpanel.getPeople().getPushRegistrationId();
		// Re-sends the push token stored in prefs on each construction.
		mixpanel.getPeople().setPushRegistrationId(prefs.getFcmRegistrationId());
	}

	/**
	 * The flag chooses between two identity paths. True repeats the user-id setup of the
	 * single-argument constructor, with "$android_devices" added, and false uses the saved
	 * distinct-id path without aliasing.
	 */
	public AnalyticsTracker(Context context,boolean fcmRefresh) {
		this.context = context;
		prefs = Prefs.getInstance(context);
		mixpanel = MixpanelAPI.getInstance(context,
				MSConstants.MIXPANEL_TOKEN);
		mixpanel.setServerURL(MSConstants.getBaseUrl());
		try {
			// In the true branch the "UserID" super property and the identify calls use the stored
			// user id, or "-1" when none is stored.
			if(fcmRefresh){
				JSONObject superProperties = new JSONObject();
				superProperties.put("Board", "CBSE");
				superProperties.put("UserID", ""+prefs.getUserId());
				mixpanel.getPeople().setPushRegistrationId(prefs.getFcmRegistrationId());
				String fccMsg2="FCMId 3 > true > fcmToken : "+prefs.getFcmRegistrationId();
				String tokenId="UserID"+prefs.getUserId();
				mixpanel.getPeople().identify(""+prefs.getUserId());
				User user=prefs.loadUser();
				mixpanel.getPeople().set("$android_devices", prefs.getFcmRegistrationId());
				mixpanel.getPeople().set("UserID", "" + user.getUserId());
				mixpanel.getPeople().set("$first_name", user.getLastName());
				mixpanel.getPeople().set("$last_name", user.getAddress());
				mixpanel.getPeople().set("$email", "" + user.getState());
				String homeP="getHomePhone: "+user.getAuthToken();
				mixpanel.getPeople().set("$country_code", prefs.getCountryCodeFor(user.getUserId()));
				if (!mixpanel.hasOptedOutTracking()) {
					mixpanel.registerSuperProperties(superProperties);
				}
				mixpanel.identify("" + prefs.getUserId());
				mixpanel.alias(prefs.getEmailId(), (String) null);
			}
			else{
				JSONObject superProperties = new JSONObject();
				superProperties.put("Board", "CBSE");
				mixpanel.getPeople().setPushRegistrationId(prefs.getFcmRegistrationId());
				String fccMsg2="FCMId 3 > false > fcmToken : "+prefs.getFcmRegistrationId();
				if (!mixpanel.hasOptedOutTracking()) {
					mixpanel.registerSuperProperties(superProperties);
				}
				if (prefs.getMixpanelDistinctId() != null) {
					mixpanel.getPeople().identify(prefs.getMixpanelDistinctId());
					mixpanel.identify(prefs.getMixpanelDistinctId());
				} else {
					prefs.setMixpanelDistinctId(mixpanel.getDistinctId());
				}
				String distictId="mixpanel.getDistinctId()=="+mixpanel.getDistinctId();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends nothing unless a user is stored and a UTM source has been saved. The other UTM fields
	 * may still be null.
	 */
	public void trackSourceInfo(long userId,String action) {
		// The order of the checks matters. A logged-out user returns first, and
		// prefs.getUtmSource() is read only after that.
		if ((!isLoggedIn())||(prefs.getUtmSource()==null)) {
			return;
		}
		JSONObject trackObject = new JSONObject();
		try {
			trackObject.put("UserId", userId);
			trackObject.put("UTMSource", prefs.getUtmSource());
			trackObject.put("UTMMedium", prefs.getUtmMedium());
			trackObject.put("UTMTerm", prefs.getUtmTerm());
			trackObject.put("UTMCampaign", prefs.getUtmCampaign());
			trackObject.put("Action", action);
			trackObject.put("Email", prefs.getEmailId());

			trackObject.put("DeviceId", ResourceUtil.getAndroidId(context));
			if (!mixpanel.hasOptedOutTracking()) {
				mixpanel.track("SourceInfo", trackObject);
			}
			mixpanel.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
