/*
 * Keeps the app's settings, user profile and per-lesson progress in one private SharedPreferences
 * file, with a typed getter and setter for each value and a string key field for most of them. A
 * static Prefs instance and a static preferences handle are shared: getInstance builds the
 * instance lazily, resetInstance builds a new one, and every construction replaces the handle that
 * all Prefs objects read. Many keys are made per lesson, action or user by appending an id to a
 * base key, and several per-user keys are moved on read from an older unprefixed form. Recent
 * results, attempted questions and visited topics are JSON arrays stored as strings, parsed,
 * updated and rewritten on each call. The later methods are other names that call the earlier
 * ones, so two names often read one key with different defaults. After clearPrefs nulls the
 * handle, methods that read it without a null check throw a NullPointerException until a new Prefs
 * is constructed.
 */
package com.bradenor.dalbetro.preference;

import android.content.Context;
import android.content.SharedPreferences;

import app.gdx.helpers.ViewHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bradenor.dalbetro.db.bean.User;

import org.json.JSONArray;

public class Prefs {

	/** Prefs Instance */
	public static Prefs instance = null;

	/** shared preference */
	public static SharedPreferences preferences = null;

	/**
	 * The string values, not the field names, are the stored keys, so changing a value leaves data
	 * under the old key unread. googleAdIdKey is static and the rest are instance fields, but all
	 * instances share one handle and so address the same file.
	 */
	public static String googleAdIdKey = "GoogleAdId";
	public String countryCodeKey = "countryCode";
	public String formativeAttemptedKey = "formativeAttemptedQuestions";
	public String formativeTimespentKey = "formativeQuestionsTimespent";
	public String formativeTotalKey = "formativeTotalQuestions";
	public String partnerProgrammeNotAskKey = "PARTNER_PROGRAMME_NOT_ASK";
	public String portraitIdKey = "portraitId";
	public String billingInfoKey = "billingInfo";
	public String systemDbVersionKey = "systemDBVersion";
	public String firstRunKey = "isFirstRun";
	public String magentoFirstRunKey = "isMagentoFirstRun";
	public String databasePathKey = "databasePath";
	public String startDateKey = "startDate";
	public String partnerProgrammeKey = "PARTNER_PROGRAMME";
	public String cashBackAvailedKey = "isCashBackAvailed";
	public String cashBackClaimedKey = "isCashBackClaimed";
	public String scholarshipAvailedKey = "isScholarshipAvailed";
	public String piwikQueueExistKey = "piwikQueueExist";
	public String pstAttemptedPerLessonKey = "noOfPstAsstAttemptedPerLesson";
	public String lastVisitedScreenKey = "lastVisitedScreen";
	public String initialDataServerKey = "initialDataServer";
	public String totalTestCountKey = "totalTestCount";
	public String totalScreenKey = "totalScreen";
	public String totalTimeSpentKey = "totalTimeSpent";
	/**
	 * Used as the name of the preferences file passed to getSharedPreferences, not as a key inside
	 * that file.
	 */
	public String prefsNameKey = "msprefs";
	public String downloadStatusKey = "downloadStatus";
	public String assessmentExtractStatusKey = "assessmentExtractStatus";
	public String downloadPercentageKey = "downloadPercentage";
	public String progressPercentageKey = "progressPercentage";
	public String notificationCountKey = "notificationCount";
	public String enqueIdKey = "enqueId";
	public String prefPathKey = "prefpath";
	public String profilePicKey = "profilePic";
	public String mySwarKey = "mySwar";
	public String fcmRegistrationIdKey = "fcmRegistrationId";
	public String appVersionKey = "appVersion";
	public String recentPerformanceKey = "recentPerformance";
	public String downloadPathKey = "downloadPath";
	public String unsuccessfulActionKey = "unsuccessfulAction";
	public String solvedQuestionKey = "solvedQuestion";
	public String solvedQuestionExistsKey = "solvedQuestionExits";
	public String downloadPositionKey = "downloadPosition";
	public String lastVisitKey = "lastVisit";
	public String lastOnlineTimeKey = "lastOnlineTime";
	public String nodeStateKey = "nodeState";
	public String assetModifiedTimestampKey = "assetDownloadModifiedTimeStamp";
	public String phoneNumberValidatedKey = "phoneNumberValidated";


	public String insertDataInDbKey = "insertDataInDB";
	public String mixpanelDistinctIdKey = "mixpanelDistinctId";
	public String actionIdKey = "actionId";
	public String regTypeKey = "regType";
	public String displayFilmstripUpdateKey = "displayFilmstripUpdate";
	public String partnerContentKey = "PARTNER_CONTENT";
	public String samplePaperContentKey = "SamplePaperContent";
	public String samplePaperUrlKey = "samplePaperURL";
	public String gmtTimeKey = "gmtTime";
	public String trialRTEnabledKey = "trialRTEnabled";
	public String trialGLEnabledKey = "trialGLEnabled";
	public String trialSQEnabledKey = "trialSQEnabled";
	public String trialEnabledSamplePprCountKey = "trialEnabledSamplePprCount";
	public String trialChapterEnabledKey = "trialChapterEnabled";
	public String saveVersionCodeKey = "save_VersionCode";
	public String totalSubscriptionKey = "totalSubscription";
	public String showcaseViewKey = "showcaseView";
	public String signupReferralCodeKey = "singup_referralcode";
	public String schoolCodeKey = "schoolcode";
	public String mixPanelProgressSynchedKey = "isMixPanelProgressSynched";
	public String displayScreenHelpKey = "isDisplayScreenHelp";
	public String helpVideoFileVersionKey = "helpVideoFileVersion";
	public String lessonSubscriptionEnabledKey = "lessonSubscriptionEnabled";
	public String subscriptionPackageTypeKey = "subscriptionPackageType";
	public String lessonPurchasedStatusKey = "lessonPurchasedStatus";
	public String adminTokenKey = "adminToken";
	public String lessonSubscriptionFromNotificationKey = "lessonSubscriptionEnabledFromNotification";
	public String displayUpdateDialogKey = "isDisplayUpdateDialog";
	public String updateForAllVersionKey = "isUpdateForAllVersion";
	public String updateForCurrentVersionKey = "isUpdateForCurrentVersion";
	public String versionUpdateMessageKey = "versionUpdateMessage";
	public String bannerSliderKey = "bannerSlider";
	public String tutorialVideoDataKey = "tutorialVideoData";
	public String osVersionDataKey = "osVersionData";
	public String screenHelpVideoKey = "screeHelpVideo";
	public String showTrialEnabledLessonKey = "showTrialEnabledLesson";
	public String showHelpVideoKey = "showHelpVideo";
	public String releaseUpdateKey = "isReleaseUpdate";
	public String updatedVersionKey = "updatedVersion";
	public String masterDataAvailableKey = "masterDataAvailable";
	public String screenStateKey = "screenState";

	/**
	 * Held only in memory on this instance and never written to the file; an instance made by
	 * resetInstance starts again with "".
	 */
	public String pendingText = "";

	/**
	 * Memory-only like pendingText, set by setPendingVoLanguages and separate from the stored
	 * VO_LANGUAGES value that setVoLanguages writes.
	 */
	public String pendingVoLanguages = "";

	public String gradeLessonIdsScienceKey = "gradeLessonIdsScience";
	public String gradeLessonIdsMathsKey = "gradeLessonIdsMaths";
	public String indoFirstInstallKey = "isIndoFirstInstall";
	public String mappingDoneKey = "mappingBtUserIdAndDeviceIdDone";
	public String userPurchasedKey = "userPurchased";
	public String signUpDateKey = "signUpDate";
	public String registeredTimeStampKey = "registeredTimeStamp";
	public String encryptionKeyKey = "encryptionKey";
	public String assetIdKey = "assetId";
	public String lessonAssetSizeKey = "lessonAssetSize";
	public String lessonDownloadUrlKey = "lessonDownloadURL";
	public String loginCtKey = "loginCT";
	public String userValidKey = "userValid";
	public String appInstalledTriggeredKey = "appInstalledTriggered";
	public String currentSubscriptionTypeKey = "currentSubscriptionType";
	public String expiryDateKey = "expiryDateV2";
	public String timeLeftV2Key = "timeLeftV2";
	public String subscriptionNameV2Key = "subscriptionNameV2";
	public String lastTimeSubscriptionVisitKey = "lastTimeSubscriptionVisitV2";
	public String newUserSubscriptionKey = "newUserSubscription";
	public String totalTimeSpentMathsKey = "totalTimeSpentMaths";
	public String syncBatchNoKey = "syncBatchNo";
	public String lessonProgressKey="lastLessonProgress";
	public String utmSourceKey = "utmSource";
	public String utmMediumKey = "utmMedium";
	public String utmTermKey = "utmTerm";
	public String utmCampaignKey = "utmCampaign";
	public String lessonListSliderVersionKey = "lessonListSliderVersion";
	public String homeScreenSliderVersionKey = "HomeScreenSliderVersion";
	public String sidemenuStateKey = "sidemenuState";
	public String totalVisitedScreenTopicKey = "totalVisitedScreenTopic";
	public String domainLessonNumberKey = "domainLessonNumber";
	public String appDomainKey = "appDomain";

	/**
	 * Every construction replaces the static preferences field, so
	 * all Prefs objects share the latest handle.
	 */
	public Prefs(Context context) {
		// Field initializers run before this body, so prefsNameKey already holds its value when
		// the file is opened.
		preferences = context.getSharedPreferences(prefsNameKey, Context.MODE_PRIVATE);
	}

	/**
	 * The context is used only on the first call; later calls return the existing instance
	 * whatever context they pass. After clearPrefs this still returns the old instance, whose
	 * handle is null.
	 */
	public static Prefs getInstance(Context context) {
		if (instance == null) {
			instance = new Prefs(context);
		}
		return instance;
	}

	/**
	 * Always constructs, so this is the way to reopen the handle after clearPrefs. Older Prefs
	 * objects keep working because the handle is static, but pendingText, pendingVoLanguages and
	 * cachedLong start empty on the new instance.
	 */
	public static Prefs resetInstance(Context context){
		instance = new Prefs(context);
		return instance;
	}

	public void setAppVersion(int value) {
		preferences.edit().putInt(appVersionKey, value).apply();
	}

	/**
	 * Goes through ViewHelper.savePreferenceString under the literal key "loginData";
	 * clearLoginData stores "" here rather than removing the key.
	 */
	public void setLoginData(String data) {
		ViewHelper.savePreferenceString(preferences, "loginData", data);
	}

	public boolean isMasterDataAvailable() {
		return preferences.getBoolean(masterDataAvailableKey, false);
	}

	/**
	 * Uses the literal key "UTM_CONTENT", which setUtmContent also writes through ViewHelper.
	 */
	public String getUtmContent() {
		return preferences.getString("UTM_CONTENT", "");
	}

	public void setCurrentSubscriptionType(int value) {
		preferences.edit().putInt(currentSubscriptionTypeKey, value).apply();
	}

	public void setMixpanelDistinctId(String value) {
		preferences.edit().putString(mixpanelDistinctIdKey, value).apply();
	}

	public boolean isReleaseUpdate() {
		return preferences.getBoolean(releaseUpdateKey, false);
	}

	public String getUtmMedium() {
		return preferences.getString(utmMediumKey, "");
	}

	public void setHelpVideoFileVersion(int value) {
		preferences.edit().putInt(helpVideoFileVersionKey, value).apply();
	}

	public void setMyReferralCode(String value) {
		ViewHelper.savePreferenceString(preferences, "MY_REFERRAL_CODE",value);
	}

	public boolean isScholarshipAvailed() {
		return preferences.getBoolean(scholarshipAvailedKey, false);
	}

	/**
	 * Unlike the other UTM getters, this one returns null, not "", when nothing is stored.
	 */
	public String getUtmSource() {
		return preferences.getString(utmSourceKey, null);
	}

	public void setHomeScreenSliderVersion(int value) {
		preferences.edit().putInt(homeScreenSliderVersionKey, value).apply();
	}

	public void setOldQuizDetail(String value) {
		ViewHelper.savePreferenceString(preferences, "OLD_QUIZ_DETAIL", value);
	}

	public boolean isShowHelpVideo() {
		return preferences.getBoolean(showHelpVideoKey, false);
	}

	public  String getUtmTerm() {
		return preferences.getString(utmTermKey, "");
	}

	public void setIssueResolution(int origin) {
		preferences.edit().putInt("issueResolution", origin).apply();
	}

	public void setOsVersionData(String osVersionData) {
		preferences.edit().putString(osVersionDataKey, osVersionData).apply();
	}

	public boolean isShowTrialEnabledLesson() {
		// Defaults to true, so trial lessons show until setShowTrialEnabledLesson(false) is
		// stored.
		return preferences.getBoolean(showTrialEnabledLessonKey, true);
	}

	/**
	 * Returns -1 when no updated version has been stored.
	 */
	public int getUpdatedVersion() {
		return preferences.getInt(updatedVersionKey, -1);
	}

	public void setSleaveMathsVersion(int value) {
		preferences.edit().putInt("sleaveMathsVersion",value).apply();
	}

	public void setPartnerContent(String contentId) {
		preferences.edit().putString(partnerContentKey, contentId).apply();
	}


	/**
	 * Returns false instead of throwing when clearPrefs has nulled the handle.
	 */
	public boolean isShowcaseView() {
		if (preferences != null){
			return preferences.getBoolean(showcaseViewKey, false);
		}
		return false;
	}

	/**
	 * Memory-only; null until setCachedLong is called and not kept across resetInstance.
	 */
	public Long cachedLong;

	/**
	 * Builds a User by reading each property from the key that saveUser fills from the matching
	 * getter, for example lastName from "fname", mobile from "mname" and address from "lname", so
	 * the key names do not describe their contents and both methods must change together. username
	 * comes from "authKey" (setAuthKey) and firstName from getProfilePic, which can write the
	 * picture under a user-prefixed key as a side effect. Absent values come back as "" strings, 0
	 * numbers or false, and email as the text "null".
	 */
	public User loadUser() {
		User user1 = new User();
		user1.setUserId(getUserId());
		user1.setUsername(getAuthKey());
		user1.setFirstName(getProfilePic());//ProfilePic saved
		user1.setState(getEmailId());
		user1.setLastName(preferences.getString("fname", ""));
		user1.setMobile(preferences.getString("mname", ""));
		user1.setAddress(preferences.getString("lname", ""));
		user1.setCity(preferences.getString("gender", ""));
		user1.setExpiry(preferences.getLong("dob", 0));
		user1.setCountry(preferences.getString("school", ""));
		user1.setZipCode(preferences.getString("school_city", ""));
		user1.setLevel(preferences.getInt("school_pin", 0));
		user1.setSchool(preferences.getString("home_address_1", ""));
		user1.setGrade(preferences.getString("home_address_2", ""));
		user1.setBoard(preferences.getString("home_city", ""));
		user1.setLanguage(preferences.getString("home_country", ""));
		user1.setRole(preferences.getInt("home_pin", 0));
		user1.setMedium(preferences.getString("home_state", ""));
		user1.setAuthToken(preferences.getString("home_phone", ""));
		user1.setSubscribed(preferences.getBoolean("has_email_id", false));
		user1.setSessionId(preferences.getString("parent_title", ""));
		user1.setPhoto(preferences.getString("parent_email_id", ""));
		user1.setRefreshToken(preferences.getString("parent_fname", ""));
		user1.setDeviceId(preferences.getString("parent_mname", ""));
		user1.setAvatar(preferences.getString("parent_lname", ""));
		user1.setReferralCode(preferences.getString("parent_phone", ""));
		// The email and the phone number, under the names that their readers use.
		user1.setEmail(getEmailId());
		user1.setHomePhone(preferences.getString("home_phone", ""));
		return user1;
	}

	public void setNotificationCount(int value) {
		preferences.edit().putInt(notificationCountKey, value).apply();

	}

	public void setPartnerProgramme(String partnerName) {
		preferences.edit().putString(partnerProgrammeKey, partnerName).apply();
	}

	public boolean isTrialGLEnabled() {
		return preferences.getBoolean(trialGLEnabledKey,false);
	}

	/**
	 * The default is the four-letter string "null", not a null reference, so callers compare
	 * against that text.
	 */
	public String getEmailId() {
		return preferences.getString("email_id", "null");
	}

	public void setLessonSliderVersion(int value) {
		preferences.edit().putInt(lessonListSliderVersionKey,value).apply();
	}

	public void setPortraitId(String endpointId) {
		preferences.edit().putString(portraitIdKey, endpointId).apply();
	}

	public boolean isTrialRTEnabled() {
		return preferences.getBoolean(trialRTEnabledKey,false);
	}

	/**
	 * Reads "fname", the key saveUser fills from User.getLastName and setFirstName writes
	 * directly; "null" text when absent.
	 */
	public String getFirstName() {
		return preferences.getString("fname", "null");
	}

	public void setSchoolId(int value) {
		preferences.edit().putInt("schoolid",value).apply();

	}

	public void setPrefPath(String prefPath) {
		preferences.edit().putString(prefPathKey,prefPath).apply();
	}

	public boolean isTrialSQEnabled() {
		return preferences.getBoolean(trialSQEnabledKey,false);
	}

	/**
	 * Returns -1 when no id is stored or the handle is null. Per-user keys are built from this
	 * value, so without a user they begin with "-1_".
	 */
	public long getUserId() {
		if (preferences != null){
			return preferences.getLong("userId", -1);
		}
		return -1;
	}

	public void setSleaveScienceVersion(int value) {
		preferences.edit().putInt("sleaveScienceVersion",value).apply();

	}

	public void setPrevUserEmail(String email) {
		ViewHelper.savePreferenceString(preferences, "PrevUserEmail",email);
	}

	public boolean isUpdateForAllVersion() {
		return preferences.getBoolean(updateForAllVersionKey,false);
	}

	/**
	 * Reads "lname", which saveUser fills from User.getAddress and setLastName writes; "null" text
	 * when absent.
	 */
	public String getLastName() {
		return preferences.getString("lname", "null");
	}

	public int getIssueResolution() {
		return preferences.getInt("issueResolution", 0);
	}

	public void setSubscriptionPackageType(int value) {
		preferences.edit().putInt(subscriptionPackageTypeKey,value).apply();
	}

	/**
	 * The key is the current user id, an underscore and profilePic: user 42 gives "42_profilePic",
	 * and with no stored user "-1_profilePic".
	 */
	public void saveProfilePic(String profilePic) {
		String updatedVersion = getUserId() + "_" + profilePicKey;
		ViewHelper.savePreferenceString(preferences, updatedVersion,profilePic);
	}

	public String getFbName() {
		return preferences.getString("fbName","");
	}

	/**
	 * Defaults to "EN" when no language has been chosen.
	 */
	public String getLanguage() {
		return preferences.getString("language", "EN");
	}

	public void setSystemDbVersion(int dbVersion) {
		preferences.edit().putInt(systemDbVersionKey, dbVersion).apply();
	}

	public void setReferrersReferralCode(String value) {
		ViewHelper.savePreferenceString(preferences, "REFERRERS_REFERRAL_CODE",value);
	}

	public long getSignUpDate() {
		return preferences.getLong(signUpDateKey, 0);
	}

	public void setTotalSubscription(int value) {
		preferences.edit().putInt(totalSubscriptionKey, value).apply();
	}

	public void setRegType(String value) {
		preferences.edit().putString(regTypeKey, value).apply();
	}

	/**
	 * Defaults to true until setLanguageSwitch(false) is stored.
	 */
	public boolean isLanguageSwitch() {
		return preferences.getBoolean("LanguageSwitch",true);
	}

	/**
	 * The primitive from getBoolean is boxed, so the result is never null.
	 */
	public Boolean isVoSaved() {
		return preferences.getBoolean("VO_SAVED",false);
	}

	public String getLastOnlineTime() {
		return preferences.getString(lastOnlineTimeKey,null);
	}

	public void setTrialEnabledSamplePprCount(int value) {
		preferences.edit().putInt(trialEnabledSamplePprCountKey,value).apply();
	}

	public void setSamplePaperContent(String content) {
		preferences.edit().putString(samplePaperContentKey, content).apply();
	}

	public String getVersionUpdateMessage() {
		return preferences.getString(versionUpdateMessageKey,"");
	}

	public long getLastTimeSubscriptionVisit() {
		return preferences.getLong(lastTimeSubscriptionVisitKey,0);
	}

	public void setUpdatedVersion(int value) {
		preferences.edit().putInt(updatedVersionKey, value).apply();
	}

	public void setSchoolCode(String schoolcode) {
		preferences.edit().putString(schoolCodeKey,schoolcode).apply();
	}

	public String getVoLanguages() {
		return preferences.getString("VO_LANGUAGES","");
	}

	public String getLastVisit() {
		return preferences.getString(lastVisitKey, "");
	}

	public void setVoVersion(int verset) {
		preferences.edit().putInt("VO_VERSION",verset).apply();
	}

	public void setScreenHelpVideo(String value) {
		preferences.edit().putString(screenHelpVideoKey, value).apply();
	}

	public Integer getVoVersion() {
		return  preferences.getInt("VO_VERSION",0);
	}

	public Long getCachedLong() {
		return cachedLong;
	}

	public void setSaveVersionCode(int value) {
		preferences.edit().putInt(saveVersionCodeKey, value).apply();
	}

	public void setPendingText(String pendingText) {
		this.pendingText = pendingText;
	}

	public int getSaveVersionCode() {
		// Returns -1 when no version code has been saved.
		return preferences.getInt(saveVersionCodeKey, -1);
	}

	public int getSleaveMathsVersion() {
		// Defaults to 5; getDefaultAudioCommand returns this same value.
		return preferences.getInt("sleaveMathsVersion",5);
	}

	public void setSignupReferralCode(String value) {
		preferences.edit().putString(signupReferralCodeKey, value).apply();
	}

	public boolean isSidemenuState() {
		return preferences.getBoolean(sidemenuStateKey, false);
	}

	public String getMixpanelDistinctId() {
		return preferences.getString(mixpanelDistinctIdKey, null);
	}

	/**
	 * Stores the ids and then sets solvedQuestionExits to true, each with its own editor.
	 * getSolvedQuestion reads gradeLessonIdsMaths, not the solvedQuestion key written here.
	 */
	public void saveSolvedQuestion(String grdLssnQsnIds) {
		preferences.edit().putString(solvedQuestionKey, grdLssnQsnIds).apply();
		preferences.edit().putBoolean(solvedQuestionExistsKey, true).apply();
	}

	public boolean isSpeechActivated() {
		return preferences.getBoolean("SpeechActivated",false);
	}

	public String getMyReferralCode() {
		return preferences.getString("MY_REFERRAL_CODE", "");
	}

	public void setPendingVoLanguages(String pendingLanguages) {
		this.pendingVoLanguages = pendingLanguages;
	}

	public boolean isAppInstalledTriggered() {
		return preferences.getBoolean(appInstalledTriggeredKey, false);
	}

	public int getNotificationCount() {
		return preferences.getInt(notificationCountKey, 0);
	}

	public void setSubscriptionNameV2(String value) {
		preferences.edit().putString(subscriptionNameV2Key, value).apply();
	}

	public boolean isDisplayFilmstripUpdate() {
		return preferences.getBoolean(displayFilmstripUpdateKey, false);
	}

	public int getLessonSliderVersion() {
		return preferences.getInt(lessonListSliderVersionKey,0);
	}

	public void setTutorialVideoData(String value) {
		preferences.edit().putString(tutorialVideoDataKey, value).apply();
	}

	/**
	 * Defaults to true; disableScreenHelp stores false.
	 */
	public boolean isDisplayScreenHelp() {
		return preferences.getBoolean(displayScreenHelpKey,true);
	}

	public String getOldQuizDetail() {
		return preferences.getString("OLD_QUIZ_DETAIL", "");
	}

	public void setUtmCampaign(String value) {
		preferences.edit().putString(utmCampaignKey, value).apply();
	}

	/**
	 * True until markFirstRunDone stores false.
	 */
	public boolean isFirstRun() {
		return preferences.getBoolean(firstRunKey,true);
	}

	public String getOsVersionData() {
		return preferences.getString(osVersionDataKey,"");
	}

	public void setUtmContent(String value) {
		ViewHelper.savePreferenceString(preferences, "UTM_CONTENT", value);
	}

	public boolean isIndoFirstInstall() {
		return preferences.getBoolean(indoFirstInstallKey,true);
	}

	public String getPartnerContent() {
		return preferences.getString(partnerContentKey, null);
	}

	public void setUtmMedium(String value) {
		preferences.edit().putString(utmMediumKey, value).apply();
	}

	/**
	 * True only if all five flags initialDataServer1 to initialDataServer5 are true. With flags 1
	 * to 3 true and 4 false the result is false, and the && stops the read of flag 5.
	 */
	public boolean isInitialDataServerReady() {
		boolean initReady = true;

		for (int i = 1; i <= 5; i++)
			initReady = initReady
					&& preferences
					.getBoolean(initialDataServerKey + i, false);

		return initReady;
	}

	public String getPartnerProgramme() {
		// Defaults to "NA"; getNasoDetails and getPartnerInfo read the same key with a null
		// default.
		return preferences.getString(partnerProgrammeKey, "NA");
	}

	public void setUtmSource(String value) {
		preferences.edit().putString(utmSourceKey, value).apply();
	}

	public boolean isLessonSubscriptionEnabled() {
		return preferences.getBoolean(lessonSubscriptionEnabledKey,false);
	}

	public boolean isLessonSubscriptionFromNotification() {
		return preferences.getBoolean(lessonSubscriptionFromNotificationKey,false);
	}

	/**
	 * The key is id, "_", lastLessonProgress and the lesson id, so user 42 and lesson 7 read
	 * "42_lastLessonProgress7". Returns 0 when absent or when the handle is null.
	 */
	public int getLessonProgress(int lessonId, long id) {
		if (preferences != null) {
			return preferences.getInt(id + "_" + lessonProgressKey + lessonId,  0);
		}
		return 0;
	}

	/**
	 * Reads countryCode followed by the user id, e.g. "countryCode42", which is a different key
	 * from the appDomain value that getCountryCode() returns.
	 */
	public String getCountryCodeFor(long userId) {
		return preferences.getString(countryCodeKey + userId,null);
	}

	/**
	 * Keyed by samplePaperURL plus the navigation path, matching setSamplePaperUrl; "" when
	 * absent.
	 */
	public String getSamplePaperUrl(String navPath) {
		return preferences.getString(samplePaperUrlKey + navPath, "");
	}

	/**
	 * Read, add one, write: a stored 4 becomes 5, and an absent count becomes 1. getTotalAttempted
	 * reads this counter.
	 */
	public void incrementTotalTestCount() {
		int currentCount = preferences.getInt(totalTestCountKey, 0);
		preferences.edit().putInt(totalTestCountKey, currentCount + 1)
				.apply();
	}

	/**
	 * Per-lesson counter under noOfPstAsstAttemptedPerLesson plus the lesson id;
	 * setNoOfPstAttempted overwrites the same key.
	 */
	public void incrementPstAttempted(int lessonId) {

		int attemptedCount = preferences.getInt(pstAttemptedPerLessonKey + lessonId, 0);
		preferences.edit()
				.putInt(pstAttemptedPerLessonKey + lessonId,attemptedCount + 1).apply();
	}

	/**
	 * grade is not part of the key. popLastVisitedScreen reads the same key and calls this method
	 * to move values from the unprefixed key.
	 */
	public void saveLastScreenStep(int lessonId, int
			grade, int screenStep) {

		SharedPreferences.Editor editor = preferences.edit();
		StringBuilder keyBuilder = new StringBuilder();
		// key is "<userId>_" + lastVisitedScreen + lessonId
		ViewHelper.appendUserId(this, keyBuilder, "_");
		editor.putInt(keyBuilder.append(lastVisitedScreenKey).append(lessonId).toString(), screenStep).apply();
	}

	/**
	 * The key is built with ViewHelper.concatWithSeparator from the id passed in; nothing is
	 * written when the handle is null. The two-argument overload supplies the current user id.
	 */
	public void setLessonProgress(int lessonId, int value,String id) {
		if (preferences != null) {

			preferences.edit().putInt(ViewHelper.concatWithSeparator(id, "_").append(lessonProgressKey).append(lessonId).toString(), value).apply();
		}

	}

	/**
	 * Appends one result to the recentPerformance JSON list after escaping quotes and colons in
	 * the lesson name, skipping an exact duplicate and dropping the oldest entry when the list
	 * reaches four.
	 */
	public void saveLessonResult(int lessonId, int grade,
								 String lessonName, int percentage) {

		// Quotes become &quot; and colons &#58; before storage. If lessonName is null the replace
		// throws, the exception is ignored and the name stays null.
		try {
			lessonName = lessonName.replaceAll("\"",
					"&quot;").replaceAll(":",
					"&#58;");
		}catch (Exception e){


		}
		// The stored text must be a JSON array; a parse or cast failure here is not caught and
		// propagates to the caller, leaving the stored list unchanged.
		JsonArray jArray = (JsonArray) new JsonParser().parse(preferences.getString(recentPerformanceKey,"[]"));

		JsonObject jResult = new JsonObject();
		jResult.addProperty("lessonId", Integer.valueOf(lessonId));
		jResult.addProperty("type", Integer.valueOf(grade));
		jResult.addProperty("lessonName", lessonName);
		jResult.addProperty("score", Integer.valueOf(percentage));

		// contains compares whole objects, so a result equal in all four fields is not added
		// again, while the same lesson with a new score is added as another entry.
		if (!jArray.contains(jResult)) {
			jArray.add(jResult);
		}
		// Trims back to three: [A,B,C] plus D becomes [A,B,C,D] and then [B,C,D]. A duplicate
		// leaves the size at three and nothing is removed.
		if (jArray.size() == 4) {
			jArray.remove(0);
		}

		preferences.edit().putString(recentPerformanceKey, jArray.toString()).apply();
	}

	/**
	 * Records an event name in the per-lesson JSON list under formativeAttemptedQuestions plus the
	 * lesson id, once per distinct name; getFormativeQuestionsCount counts this list.
	 */
	public void addAttemptedQuestion(int lessonId, String eventName) {

		try {

			JSONArray jArray = new JSONArray(preferences.getString(formativeAttemptedKey + lessonId, "[]"));
			boolean isNew = true;

			for (int i = 0; i < jArray.length(); ++i) {

				// Each element is cast to String; a non-string element throws, which the catch
				// below absorbs, leaving the stored list as it was.
				if (((String) jArray.get(i)).equals(eventName)) {
					isNew = false;
					break;
				}
			}

			// Writes only when the name was absent, so repeating the same event costs no write.
			if (isNew) {
				jArray.put(eventName);
				preferences.edit().putString(formativeAttemptedKey + lessonId, jArray.toString())
						.apply();
			}

		} catch (Exception e) {
			// Exceptions are dropped here without being reported, and the caller sees no sign of
			// the failure.
			String tag = "ggexce" + lessonId;
			e.getMessage();

		}
	}



	/**
	 * Writes the same initialDataServer<step> key as setInitialDataState and setDataTypeFetched.
	 */
	public void setInitialDataStep(int step, boolean init) {
		preferences.edit()
				.putBoolean(initialDataServerKey + step, init).apply();
	}

	/**
	 * Stored per user as userValid followed by the id, e.g. "userValid42"; isUserValid reads it
	 * with a false default.
	 */
	public void setUserValid(long userId,boolean value) {
		preferences.edit()
				.putBoolean(userValidKey +userId, value).apply();

	}


	/**
	 * Collects every field in one editor and applies it once at the end, so the values appear
	 * together. The picture is written beforehand through ViewHelper instead of this editor.
	 * authKey and the separate email and home phone properties are not written here.
	 */
	public void saveUser(User user) {
		SharedPreferences.Editor prefsEditor = preferences.edit();
		// The picture key is built from user.getUserId(), the id saved below, so that loadUser
		// finds it under "<userId>_profilePic".
		ViewHelper.savePreferenceString(preferences, user.getUserId() + "_" + profilePicKey, user.getFirstName());
		prefsEditor.putLong("userId" , user.getUserId());
		prefsEditor.putString("fname" , user.getLastName());
		prefsEditor.putString("mname" , user.getMobile());
		prefsEditor.putString("lname" , user.getAddress());
		prefsEditor.putString("email_id" , user.getState());
		prefsEditor.putString("gender" , user.getCity());
		prefsEditor.putLong("dob" , user.getExpiry());
		prefsEditor.putString("school" , user.getCountry());
		prefsEditor.putString("school_city" , user.getZipCode());
		prefsEditor.putInt("school_pin" , user.getLevel());
		prefsEditor.putString("home_address_1" , user.getSchool());
		prefsEditor.putString("home_address_2" , user.getGrade());
		prefsEditor.putString("home_city" , user.getBoard());
		prefsEditor.putString("home_country" , user.getLanguage());
		prefsEditor.putInt("home_pin" , user.getRole());
		prefsEditor.putString("home_state" , user.getMedium());
		prefsEditor.putString("home_phone" , user.getAuthToken());
		prefsEditor.putBoolean("has_email_id" , user.isSubscribed());
		prefsEditor.putString("parent_title" , user.getSessionId());
		prefsEditor.putString("parent_email_id" , user.getPhoto());
		prefsEditor.putString("parent_fname" , user.getRefreshToken());
		prefsEditor.putString("parent_mname" , user.getDeviceId());
		prefsEditor.putString("parent_lname" , user.getAvatar());
		prefsEditor.putString("parent_phone" , user.getReferralCode());
		// apply updates the in-memory values at once and writes to disk in the background without
		// reporting failure.
		prefsEditor.apply();
	}

	public void setCachedLong(Long cachedLong) {
		this.cachedLong = cachedLong;
	}
	/**
	 * Stored under PITCH_ plus the language; getPitch and getSpeechRate read it back with a
	 * default of 1.
	 */
	public void setPitch(String lang, float pitch) {
		preferences.edit().putFloat("PITCH_" + lang, pitch).apply();
	}

	public void setSamplePaperUrl(String naviPath,String sampleUrl) {
		preferences.edit().putString(samplePaperUrlKey + naviPath, sampleUrl).apply();
	}

	/**
	 * Per-slide key screenState plus the slide name; clearScreenState removes every key with that
	 * prefix.
	 */
	public void setSlideState(String slideName, boolean slideState) {
		preferences.edit()
				.putBoolean(screenStateKey + slideName, slideState).apply();
	}

	public void setAppInstalledTriggered(boolean value) {
		preferences.edit().putBoolean(appInstalledTriggeredKey, value)
				.apply();
	}

	/**
	 * pt must hold at least two values or an ArrayIndexOutOfBoundsException is thrown. Keys come
	 * from ViewHelper.concatStringInt; getPtLevels reads "ptlevel_0_" and "ptlevel_1_" followed by
	 * the lesson.
	 */
	public void savePtLevels(int [] pt,int lesson){
		preferences.edit().putInt(ViewHelper.concatStringInt("ptlevel_0_", lesson), pt[0]).apply();
		preferences.edit().putInt(ViewHelper.concatStringInt("ptlevel_1_", lesson), pt[1]).apply();
	}

	/**
	 * The key is the lesson id, nodeState and the path, e.g. "12nodeState3"; setNodeState can only
	 * set it to true.
	 */
	public boolean isNodeState(int lessonId, int navPath) {
		return preferences.getBoolean(lessonId + nodeStateKey + navPath, false);
	}

	/**
	 * Reads "home_phone", which saveUser fills from User.getAuthToken; "" when absent or when the
	 * handle is null.
	 */
	public String getHomePhone() {
		if (preferences != null){
			return preferences.getString("home_phone", "");
		}
		return "";
	}

	public void setUtmTerm(String value) {
		preferences.edit().putString(utmTermKey, value).apply();
	}

	public boolean isMixPanelProgressSynced() {
		return preferences.getBoolean(mixPanelProgressSynchedKey, false);
	}

	public int getActionId() {
		// Returns -1 when no action id has been stored.
		return preferences.getInt(actionIdKey, -1);
	}

	public int getAssessmentExtractStatus(int actionId) {
		return  preferences.getInt(assessmentExtractStatusKey + actionId, 0);
	}

	/**
	 * Returns the last screen step for the lesson from the user-prefixed key if it is non-zero.
	 * Otherwise it moves the value from the old unprefixed key to the prefixed key, zeroes the old
	 * key and returns the moved value. The stored step is read but not cleared, so repeated calls
	 * return the same value.
	 */
	public int popLastVisitedScreen(int lessonId, int grade) {

		StringBuilder keyBuilder = new StringBuilder();
		ViewHelper.appendUserId(this, keyBuilder, "_");
		// A stored step of 0 is treated like an absent one and takes the migration branch.
		if (preferences.getInt(keyBuilder.append(lastVisitedScreenKey)
				.append(lessonId).toString(), 0) != 0) {
			StringBuilder backKeyBuilder = new StringBuilder();
			ViewHelper.appendUserId(this, backKeyBuilder, "_");
			int backLevel = preferences.getInt(backKeyBuilder
					.append(lastVisitedScreenKey).append(lessonId).toString(), 0);

			return backLevel;
		} else {
			// move the value stored under the old key without user prefix
			saveLastScreenStep(lessonId, 0,
					preferences.getInt(lastVisitedScreenKey + lessonId, 0));
			// The order copy, read, zero matters: with prefixed 0 and unprefixed 12 the prefixed
			// key becomes 12, the unprefixed key 0, and 12 is returned; the next call finds 12 on
			// the first branch.
			int backLevel = preferences.getInt(lastVisitedScreenKey + lessonId, 0);
			preferences.edit().putInt(lastVisitedScreenKey + lessonId, 0).apply();
			return backLevel;
		}
	}

	/**
	 * Keyed by id, "_", progressPercentage and the lesson id, e.g. "42_progressPercentage7";
	 * setUserProgressPercentage writes it using the stored user id.
	 */
	public int getProgressPercentage(int lessonId, long id) {
		if (preferences != null){
			return preferences.getInt(id+"_"+progressPercentageKey+lessonId, 0);
		}
		return 0;
	}

	public boolean isUserValid(long userId) {
		return preferences.getBoolean(userValidKey +userId,false);
	}

	public boolean isSlideState(String slideName) {
		return preferences.getBoolean(
				screenStateKey + slideName, false);
	}

	/**
	 * Writes any string key through ViewHelper.savePreferenceString, in the same namespace as
	 * every named setting, so a matching key overwrites that setting.
	 */
	public void setPref(String key, String value) {
		ViewHelper.savePreferenceString(preferences, key, value);
	}

	public void setBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();

	}

	public void setDisplayFilmstripUpdate(boolean value) {
		preferences.edit().putBoolean(displayFilmstripUpdateKey, value).apply();
	}

	/**
	 * Stores one quiz under formativeQuiz_<count> and keeps formativeQuiz_NOQ at one past the
	 * highest index saved, which clearFormativeQuizzes uses as its loop bound.
	 */
	public void saveFormativeQuiz(int count, String formativeQuiz) {
		preferences.edit().putString("formativeQuiz_" + count, formativeQuiz)
				.apply();

		int quizCount = preferences.getInt("formativeQuiz_NOQ", -1);

		// NOQ only grows: saving index 4 when NOQ is 2 sets it to 5, while saving index 1
		// afterwards leaves it at 5. An absent NOQ reads as -1, so index 0 sets it to 1.
		if (quizCount < count + 1) {

			preferences.edit().putInt("formativeQuiz_NOQ", count + 1).apply();
		}

	}

	public void setInitialDataState(int i, boolean j) {
		preferences.edit().putBoolean(initialDataServerKey + i, j).apply();
	}

	/**
	 * Adds a topic id once to the user-prefixed JSON list of visited topics for the lesson, after
	 * moving any list left under the old unprefixed key.
	 */
	public void addVisitedTopic(int lessonId, int topicId, int grade) {

		String topicValue = totalVisitedScreenTopicKey+lessonId;
		long userId = getUserId();
		topicValue = userId+"_"+topicValue;
		try {
			String preValue = preferences.getString(topicValue, "[]");

			// migrate topics stored under the old key without user prefix
			if (preValue.equalsIgnoreCase("[]")){
					// A prefixed list that is absent or "[]" is replaced by the unprefixed one,
					// which is then reset to "[]": an old [3,5] for lesson 7 moves to
					// "42_totalVisitedScreenTopic7" and the old key becomes "[]".
					preValue = preferences.getString(totalVisitedScreenTopicKey + lessonId, "[]");
					preferences.edit().putString(topicValue, preValue).apply();
					preferences.edit().putString(totalVisitedScreenTopicKey + lessonId, "[]").apply();
			}

			JSONArray jArray = new JSONArray(preValue);
			boolean isNew = true;

			for (int i = 0; i < jArray.length(); ++i) {

				// Elements are cast to Integer; anything else throws and is absorbed by the catch,
				// leaving the list without the new id.
				if ((Integer) jArray.get(i) == topicId) {
					isNew = false;
					break;
				}
			}

			if (isNew) {
				jArray.put(topicId);
				preferences.edit().putString(topicValue, jArray.toString()).apply();
			}
			String tag1 = "ggexce" + lessonId;
			String ss = preferences.getString(topicValue, "[]");

		} catch (Exception e) {
			// The migration writes above may already have happened when an exception is caught
			// here; they are not undone.
			String tag = "ggexce" + lessonId;
			e.getMessage();

		}
	}

	public String getPortraitId() {
		return preferences.getString(portraitIdKey, null);
	}

	public void setEmailId(String emailId) {
		ViewHelper.savePreferenceString(preferences, "email_id", emailId);
	}

	public boolean isMagentoFirstRun() {
		return preferences.getBoolean(magentoFirstRunKey, true);
	}

	public long getAssetModifiedTimestamp(int actionId){
		return preferences.getLong(assetModifiedTimestampKey+actionId,0);
	}


	/**
	 * Defaults to null; setCity also writes this key.
	 */
	public String getAltCity() {
		return preferences.getString("altCity", null);
	}

	public void setAssessmentExtractStatus(int actionId, int downloadStatus) {
		preferences.edit()
				.putInt(assessmentExtractStatusKey + actionId,
						downloadStatus).apply();
	}

	/**
	 * Adds to the stored total rather than replacing it: 120 plus 30 stores 150; the first call
	 * starts from 0.
	 */
	public void addLessonTime(int lessonId, long timeSpent) {

		long spentTime = preferences.getLong(formativeTimespentKey + lessonId, 0);
		preferences.edit()
				.putLong(formativeTimespentKey + lessonId,
						spentTime + timeSpent)
				.apply();

	}

	public void setAssetId(int actionId, String assetId) {
		preferences.edit()
				.putString(assetIdKey + actionId, assetId)
				.apply();
	}

	/**
	 * Per-lesson key trialChapterEnabled plus the lesson id; isTrialChapterEnabled reads it with a
	 * false default.
	 */
	public void setLessonTrialEnabled(int lessonId, boolean trial) {
		preferences.edit()
				.putBoolean(
						trialChapterEnabledKey + lessonId,
						trial).apply();
	}

	public void setLangIn(String layoutId, String lang) {
		preferences.edit()
				.putString("LANG_IN_" + layoutId, lang)
				.apply();
	}

	public void setPartnerProgrammeNotAsk(boolean programme) {
		preferences.edit().putBoolean(partnerProgrammeNotAskKey,programme).apply();
	}

	public boolean isNewUserSubscription(long userId) {
		return preferences.getBoolean(newUserSubscriptionKey+userId,false);
	}

	/**
	 * Reads any key as a boolean with a false default; getBoolean is another name for this method.
	 */
	public boolean getBooleanByKey(String key) {
		return preferences.getBoolean(key, false);
	}

	/**
	 * Returns "" both when no path is stored and when the handle is null; getDownloadDir and
	 * getDownloadDirectory return this value.
	 */
	public String getPrefPath() {
		return preferences != null ? preferences.getString(prefPathKey, "") : "";
	}

	public void setFirstName(String fname) {
		ViewHelper.savePreferenceString(preferences, "fname", fname);
	}

	public boolean isPhoneValidated() {
		return preferences.getBoolean(phoneNumberValidatedKey, false);
	}

	/**
	 * Uses "ptlevel_" plus the level id, a separate key family from the "ptlevel_0_"/"ptlevel_1_"
	 * pairs that getPtLevels and getTotalPtCount read.
	 */
	public int getPtLevel(int levelId) {
		return preferences.getInt("ptlevel_" + levelId, -1);
	}

	/**
	 * Reads the appDomain value that setAppDomain writes, defaulting to "India"; the overload
	 * taking a language reads LANG_IN_ keys instead.
	 */
	public String getCountryCode() {
		return preferences.getString(appDomainKey, "India");
	}

	/**
	 * Returns the text "Select" when the key is absent.
	 */
	public String getSelectedValue(String keyValue) {
		return preferences.getString(keyValue, "Select");
	}

	public void setPtLevel(int levelId, int status) {
		preferences.edit().putInt("ptlevel_" + levelId, status).apply();
	}

	public void setAssetModifiedTimestamp(int actionId,long timeStamp){
		preferences.edit().putLong(assetModifiedTimestampKey+actionId,timeStamp).apply();
	}

	public boolean isUserPurchased(long userId) {
		return preferences.getBoolean(userPurchasedKey+userId,false);
	}



	public void setDownloadUrl(int actionId, String downloadUrl) {
		preferences.edit().putString(lessonDownloadUrlKey + actionId, downloadUrl).apply();
	}

	/**
	 * Stored as CON_ plus the paper id; getConValue reads it back with "" as default.
	 */
	public void setConValue(String paperId, String paperType) {
		preferences.edit()
				.putString("CON_"+paperId, paperType)
				.apply();
	}

	public void setInsertDataInDb(boolean value) {
		preferences.edit().putBoolean(insertDataInDbKey,value).apply();
	}

	public String getPrevUserEmail() {
		// Defaults to the text "null", like getEmailId.
		return preferences.getString("PrevUserEmail","null");
	}

	public void setLastName(String lname) {
		ViewHelper.savePreferenceString(preferences, "lname", lname);
	}

	/**
	 * Removes formativeQuiz_0 up to formativeQuiz_<NOQ-1> and then the count itself. With NOQ
	 * absent it reads -1, so the loop is skipped and only the absent count key is removed.
	 */
	public void clearFormativeQuizzes() {
		int quizCount = preferences.getInt("formativeQuiz_NOQ", -1);

		for (int i = 0; i < quizCount; i++)
			preferences.edit().remove("formativeQuiz_" + i).apply();

		preferences.edit().remove("formativeQuiz_NOQ").apply();
	}

	/**
	 * Integer.MIN_VALUE as the default makes any stored version compare greater than a
	 * never-stored one.
	 */
	public int getAppVersion() {
		return preferences.getInt(appVersionKey,Integer.MIN_VALUE);
	}

	/**
	 * Counts the attempted-question list for the lesson and caps it at the stored total for that
	 * lesson.
	 */
	public int getFormativeQuestionsCount(int lessonId) {
		int attempted = 0;
		try {
			attempted = (new JSONArray(preferences.getString(formativeAttemptedKey+lessonId, "[]"))).length();
		} catch (Exception e) {
			String tag = "ggexcenn"+lessonId;
			e.getMessage();

		}

		// With 7 attempted and a total of 5 the result is 5, with 3 attempted it is 3, and with no
		// total stored it is 0. A list that fails to parse counts as 0.
		if (attempted < preferences.getInt(formativeTotalKey+lessonId,0)) {
			return attempted;
		} else {
			return preferences.getInt(formativeTotalKey+lessonId,0);
		}
	}

	public String getLangIn(String layoutId) {
		return preferences.getString("LANG_IN_"+layoutId,"");
	}

	public void setTotalFormativeQuestions(int lessonId, int totalFormativeQsns) {
		preferences.edit().putInt(formativeTotalKey+lessonId, totalFormativeQsns).apply();
	}

	public void setEnqueId(int actionId, long enqueId) {
		preferences.edit().putLong(enqueIdKey + actionId, enqueId).apply();
	}

	public void setEncryptionKey(int actionId, String encryptionKey) {
		preferences.edit().putString(encryptionKeyKey+ actionId,encryptionKey).apply();
	}

	public void setExpiryDate(long value) {
		preferences.edit().putLong(expiryDateKey, value).apply();
	}

	/**
	 * Stored as LANG_ plus the paper id; getLangString, getLocaleLanguage and getLanguageCode read
	 * these keys.
	 */
	public void setLang(String paperId, String paperType) {
		preferences.edit()
				.putString("LANG_"+paperId, paperType)
				.apply();
	}

	public void setCashBackAvailed(boolean value) {
		preferences.edit().putBoolean(cashBackAvailedKey,value).apply();
	}

	/**
	 * Returns the user-prefixed picture if it is non-empty; otherwise it takes the picture stored
	 * under the plain profilePic key, saves it under the current user's prefixed key and returns
	 * it. With nothing stored anywhere it writes "" under the prefixed key and returns "".
	 */
	public String getProfilePic() {
		StringBuilder keyBuilder = new StringBuilder();
		ViewHelper.appendUserId(this, keyBuilder, "_");
		// The default "" makes getString non-null here, so the deciding test is the emptiness
		// check that follows.
		if (preferences.getString(keyBuilder.append(profilePicKey).toString(), "") != null) {
			StringBuilder checkBuilder = new StringBuilder();
			ViewHelper.appendUserId(this, checkBuilder, "_");
			if (!preferences.getString(checkBuilder.append(profilePicKey).toString(), "").equalsIgnoreCase("")) {
				StringBuilder valueBuilder = new StringBuilder();
				ViewHelper.appendUserId(this, valueBuilder, "_");
				return preferences.getString(valueBuilder.append(profilePicKey).toString(), "");
			}
		}
		// fall back to the picture stored without user prefix and move it
		String str = Prefs.preferences.getString(profilePicKey, "");
		// Runs on every fallback, so a user with no picture gets another write of "" each time
		// loadUser or this method is called.
		saveProfilePic(str);
		return str;
	}

	public void setFbName(String name) {
		ViewHelper.savePreferenceString(preferences, "fbName",name);
	}

	/**
	 * commit writes the cleared file synchronously before the handle is nulled. The static
	 * instance stays set, so getInstance keeps returning it with a null handle; resetInstance or a
	 * new Prefs reopens the file.
	 */
	public void clearPrefs() {
		preferences.edit().clear().commit();
		preferences = null;
	}

	public long getFormativeTimespent(int lessonId) {
		return preferences.getLong(formativeTimespentKey+lessonId,0);
	}

	/**
	 * The float from getFloat is boxed, so the result is never null; 1 is returned when no pitch
	 * is stored for the key.
	 */
	public Float getPitch(String key) {
		return preferences.getFloat("PITCH_" + key, 1);
	}

	public String getApplicationVersion() {
		return preferences.getString("APPLICATION_VERSION","");
	}

	public void setDownloadPercentage(int actionId, int progress) {
		preferences.edit()
				.putInt(downloadPercentageKey + actionId,
						progress).apply();
	}

	/**
	 * Replaces the lesson's total; resetTotalTimeSpent and resetTopicProgress store 0 under the
	 * same key.
	 */
	public void setTotalTimeSpent(int lesson, long totalTimeSpent) {
		preferences.edit().putLong(totalTimeSpentKey+lesson, totalTimeSpent).apply();
	}

	public void setDomainLessonNumber(int lesson, String lessonNumber){
		preferences.edit().putString(domainLessonNumberKey+lesson, lessonNumber).apply();
	}

	/**
	 * Skips the write when the handle is null rather than throwing.
	 */
	public void setGmtTime(long upperValue) {
		if (preferences != null){
			preferences.edit().putLong(gmtTimeKey,upperValue).apply();
		}
	}

	public void setCashBackClaimed(boolean value) {
		preferences.edit().putBoolean(cashBackClaimedKey,value).apply();
	}

	public String getReferrersReferralCode() {
		return preferences.getString("REFERRERS_REFERRAL_CODE","");
	}

	public void setVersionUpdateMessage(String message){
		preferences.edit().putString(versionUpdateMessageKey, message).apply();
	}

	/**
	 * Clears every key with a synchronous commit but keeps the handle open, so afterwards
	 * getUserId returns -1 and other getters return their defaults.
	 */
	public void clearAll() {
		preferences.edit().clear().commit();
	}

	/**
	 * Returns the text "0" when no key is stored or the handle is null; getAuthToken and the
	 * username in loadUser read this key.
	 */
	public String getAuthKey() {
		if (preferences != null){
			return preferences.getString("authKey", "0");
		}
		return "0";
	}

	/**
	 * Returns the text "nill" for an index with no saved quiz; getAttempt returns the same value.
	 */
	public String getFormativeQuiz(int qsnNo) {
		return preferences.getString("formativeQuiz_" + qsnNo, "nill");
	}

	public String getConValue(String paperId) {
		return preferences.getString("CON_"+paperId,"");
	}

	public void setDownloadPosition(int actionId, int position) {
		preferences.edit().putInt(downloadPositionKey + actionId, position).apply();
	}

	/**
	 * Stores the value as the lesson's maths total, replacing the previous one rather than adding
	 * to it.
	 */
	public void addTotalTimeSpentMaths(int lesson, long totalTimeSpent) {
		preferences.edit().putLong(totalTimeSpentMathsKey+lesson, totalTimeSpent).apply();
	}

	public void setLessonAssetSize(int actionId, String assetSize) {
		preferences.edit().putString(lessonAssetSizeKey + actionId,assetSize).apply();
	}

	public void setLastTimeSubscriptionVisit(long value) {
		preferences.edit().putLong(lastTimeSubscriptionVisitKey,value).apply();
	}

	public void setUpdateDialog(boolean isDisplay){
		preferences.edit().putBoolean(displayUpdateDialogKey, isDisplay).apply();
	}

	public long getRegisteredTime() {
		return preferences.getLong(registeredTimeStampKey, 0);
	}

	public void setVoLanguages(String languages) {
		ViewHelper.savePreferenceString(preferences, "VO_LANGUAGES",languages);
	}

	/**
	 * Sets both levels for lessons 1 to 3 to -1, the value that getTotalPtCount counts as nothing.
	 */
	public void resetPtLevels() {
		for (int i = 1; i <= 3; i++) {

			preferences.edit()
					.putInt("ptlevel_0_" + i, -1).apply();
			preferences.edit()
					.putInt("ptlevel_1_" + i, -1).apply();
		}
	}

	/**
	 * The stored int is widened to long; getFormativeQuestionsCount reads the same key as an int.
	 */
	public long getTotalFormativeQuestions(int lessonId) {
		return  preferences.getInt(formativeTotalKey+lessonId,0);
	}

	public String getBannerSlider() {
		return preferences.getString(bannerSliderKey, "");
	}

	public String getLangString(String key) {
		return preferences.getString("LANG_"+key,"");
	}

	public void setDownloadStatus(int actionId, int downloadStatus) {
		if (preferences != null){
			preferences.edit().putInt(downloadStatusKey + actionId,downloadStatus).apply();
		}
	}

	public void setNewUserSubscription(long userId){
		preferences.edit().putBoolean(newUserSubscriptionKey+userId, true).apply();
	}

	public void setUpdateForCurrentVersion(boolean value) {
		preferences.edit().putBoolean(updateForCurrentVersionKey, value).apply();
	}

	public String getSamplePaperContent() {
		return preferences.getString(samplePaperContentKey, "");
	}

	public void disableScreenHelp() {
		preferences.edit().putBoolean(displayScreenHelpKey, false).apply();
	}

	public String getBillingInfo() { return preferences.getString(billingInfoKey,"NA");}

	/**
	 * The user id is read directly from "userId" with -1 as default, so the key matches
	 * getProgressPercentage only when callers pass that same id.
	 */
	public void setUserProgressPercentage(int lessonId, int progress) {
		if (preferences != null){
			preferences.edit().putInt(preferences.getLong("userId",-1)+"_"+  progressPercentageKey + lessonId,progress).apply();
		}
	}

	public void setRegisteredTime(long time) {
		preferences.edit().putLong(registeredTimeStampKey, time).apply();
	}

	public void setAdminToken(String token) {
		preferences.edit().putString(adminTokenKey,token).apply();
	}

	public void setReleaseUpdate(boolean isReleaseUpdate) {
		preferences.edit().putBoolean(releaseUpdateKey, isReleaseUpdate).apply();
	}

	public boolean getInitialDataFlag(int i) {
		return preferences.getBoolean(initialDataServerKey+i,false);
	}

	public int getSchoolId() {
		return preferences.getInt("schoolid", 0);
	}



	public void markFirstRunDone() {
		preferences.edit().putBoolean(firstRunKey,false).apply();
	}

	/**
	 * Defaults to the text "na".
	 */
	public String getCrmId() {
		return preferences.getString("CRM_ID", "na");
	}


	public void setLessonPurchasedStatus(int lessonId, int purchaseStatus) {
		preferences.edit().putInt(lessonPurchasedStatusKey+lessonId, purchaseStatus).apply();
	}


	public void setStartDate(long value) {
		preferences.edit().putLong(startDateKey,value).apply();
	}

	public void setAltCity(String city) {
		ViewHelper.savePreferenceString(preferences, "altCity",city);
	}

	public void setScholarshipAvailed(boolean value) {
		preferences.edit().putBoolean(scholarshipAvailedKey,value).apply();
	}



	/**
	 * Same key and default as getInitialDataFlag and isDataTypeFetched.
	 */
	public boolean isInitialDataStepDone(int i) {
		return preferences.getBoolean(initialDataServerKey+i, false);
	}

	public int getSleaveScienceVersion() {
		return preferences.getInt("sleaveScienceVersion",3);
	}

	/**
	 * Stores false under isIndoFirstInstall, the flag isIndoFirstInstall reads; the insertDataInDB
	 * flag is left unchanged.
	 */
	public void clearInsertDataFlag() {
		preferences.edit().putBoolean(indoFirstInstallKey,false).apply();
	}

	public String getCountry() {
		return  preferences.getString("country", null);
	}

	public void setNoOfPstAttempted(int lesson, int pstAttempted){
		preferences.edit().putInt(pstAttemptedPerLessonKey+lesson,pstAttempted).apply();
	}


	public void setTimeLeftV2(long time) {
		preferences.edit().putLong(timeLeftV2Key,time).apply();
	}

	public void setAppDomain(String domain) {
		preferences.edit().putString(appDomainKey, domain).apply();
	}

	public void setShowHelpVideo(boolean value) {
		preferences.edit().putBoolean(showHelpVideoKey, value).apply();
	}

	/**
	 * Returns false instead of throwing when the handle is null.
	 */
	public boolean isTrialChapterEnabled(int lesson) {
		if (preferences != null){
			return preferences.getBoolean(trialChapterEnabledKey+lesson,false);
		}

		return false;
	}

	public String getScreenHelpVideo() {
		return  preferences.getString(screenHelpVideoKey, "");
	}

	public void enableShowcaseView() {
		if (preferences != null){
			preferences.edit().putBoolean(showcaseViewKey,true).apply();
		}
	}

	public int getCurrentSubscriptionType() {
		if (preferences != null){
			return preferences.getInt(currentSubscriptionTypeKey,0);
		}
		return 0;
	}

	/**
	 * Defaults to the text "null" when no path is stored for the action.
	 */
	public String getDownloadPath(int actionId) {
		return preferences.getString(downloadPathKey + actionId,"null");
	}

	public void setDownloadPath(int actionId, String path) {
		preferences.edit().putString(downloadPathKey + actionId, path).apply();
	}

	public void setNodeState(int lessonId, int navPath) {
		preferences.edit().putBoolean(lessonId + nodeStateKey + navPath, true).apply();
	}

	/**
	 * Changing the id changes the prefix of every per-user key, so values saved under the previous
	 * id are no longer found; setLoginId writes the same key.
	 */
	public void setUserId(long id) {
		preferences.edit().putLong("userId", id).apply();
	}

	public void setApplicationVersion(String key) {
		ViewHelper.savePreferenceString(preferences, "APPLICATION_VERSION",key);
	}

	public void setShowTrialEnabledLesson(boolean value) {
		preferences.edit().putBoolean(showTrialEnabledLessonKey, value).apply();
	}

	public String getPendingText() {
		return this.pendingText;
	}

	public void markMappingDone() {
		preferences.edit().putBoolean(mappingDoneKey,true).apply();
	}

	public int getDownloadStatus(int actionId) {
		if (preferences != null){
			return preferences.getInt(downloadStatusKey + actionId,0);
		}
		return 0;
	}

	public String getDatabasePath() {
		return preferences.getString(databasePathKey, "");
	}

	public void setTotalScreen(int lesson, int totalScreen) {
		preferences.edit().putInt(totalScreenKey+lesson, totalScreen).apply();
	}

	public void setSignUpDate(long signUpDate) {
		preferences.edit().putLong(signUpDateKey,signUpDate).apply();
	}

	/**
	 * Read back by getAuthKey, getAuthToken, getUsername and the username in loadUser.
	 */
	public void setAuthKey(String key) {
		ViewHelper.savePreferenceString(preferences, "authKey",key);
	}

	public void setTrialGLEnabled(boolean value) {
		preferences.edit().putBoolean(trialGLEnabledKey,value).apply();
	}

	public String getSignupReferralCode() {
		return preferences.getString(signupReferralCodeKey, "");
	}

	public void setMixPanelProgressSynced() {
		preferences.edit().putBoolean(mixPanelProgressSynchedKey, true).apply();
	}

	/**
	 * Reads the expiryDateV2 key, which setExpiryDate and setSubscriptionExpiry write; 0 when
	 * absent.
	 */
	public long getExpiryDate() {
		return preferences.getLong(expiryDateKey, 0);
	}

	/**
	 * Returns null when nothing is stored for the action or the handle is null; getLessonEntry and
	 * getDownloadAllFlag return this value.
	 */
	public String getEncryptionKey(int actionId) {
		if (preferences != null){
			return preferences.getString(encryptionKeyKey + actionId, null);
		}
		return null;
	}

	public void setBannerSlider(String bannerSlider) {
		preferences.edit().putString(bannerSliderKey,bannerSlider).apply();
	}

	public void setTrialRTEnabled(boolean value) {
		preferences.edit().putBoolean(trialRTEnabledKey,value).apply();
	}

	public long getStartDate() {
		return preferences.getLong(startDateKey,0);
	}

	public void setMagentoFirstRunFalse() {
		preferences.edit().putBoolean(magentoFirstRunKey,false).apply();

	}

	/**
	 * Returns -1 when the lesson has no stored status or the handle is null; getLessonStatus
	 * returns this value.
	 */
	public int getLessonPurchasedStatus(int lessonId) {
		if (preferences != null){
			return preferences.getInt(lessonPurchasedStatusKey+lessonId, -1);
		}
		return -1;
	}

	public String getFcmRegistrationId() {
		return preferences.getString(fcmRegistrationIdKey, "");
	}

	public void setBillingInfo(String parentNo) {
		preferences.edit().putString(billingInfoKey,parentNo).apply();
	}

	public void setTrialSQEnabled(boolean value) {
		preferences.edit().putBoolean(trialSQEnabledKey,value).apply();
	}

	public String getPendingVoLanguages() {
		return this.pendingVoLanguages;
	}



	public void setPhoneValidated() {
		preferences.edit().putBoolean(phoneNumberValidatedKey, true).apply();
	}

	/**
	 * The saved-quiz count from saveFormativeQuiz, -1 when none has been saved.
	 */
	public int getFormativeQuestionCount() {
		return	preferences.getInt("formativeQuiz_NOQ", -1);
	}



	public int getNoOfPstAttempted(int lessonId) {
		return preferences.getInt(pstAttemptedPerLessonKey+lessonId, 0);
	}

	public void setCountry(String key) {
		ViewHelper.savePreferenceString(preferences, "country", key);
	}

	public void setUpdateForAllVersion(boolean value){
		preferences.edit().putBoolean(updateForAllVersionKey, value).apply();
	}
	/**
	 * Defaults to the text "null", while getSubscriptionNameV2 reads the same key with "" as
	 * default.
	 */
	public String getSubscriptionName() {
		return preferences.getString(subscriptionNameV2Key, "null");
	}

	public void setUnsuccessfulAction() {
		preferences.edit().putBoolean(unsuccessfulActionKey, true).apply();
	}

	public long getGmtTime() {
		return preferences.getLong(gmtTimeKey, 0);
	}

	public void setCrmId(String key) {
		ViewHelper.savePreferenceString(preferences, "CRM_ID", key);
	}

	public void setLanguageSwitch(boolean value) {
		preferences.edit().putBoolean("LanguageSwitch",value).apply();
	}

	/**
	 * Returns both levels for one lesson as a two-element array, each -1 when absent.
	 */
	public int[] getPtLevels(int lesson) {
		return new int[] {preferences.getInt("ptlevel_0_" + lesson, -1),
				preferences.getInt("ptlevel_1_" + lesson, -1) };
	}

	/**
	 * Defaults to 400, both when absent and when the handle is null.
	 */
	public int getSubscriptionPackageType() {
		if (preferences != null){
			return preferences.getInt(subscriptionPackageTypeKey,400);
		}
		return 400;
	}

	public void markVoSaved() {
		preferences.edit().putBoolean("VO_SAVED", true).apply();
	}

	public String getGoogleAdId(){
		return preferences.getString(googleAdIdKey, null);
	}
	
	public String getDomainLessonNumber(int lesson){
		return preferences.getString(domainLessonNumberKey+lesson,"");
	}

	public void setDatabasePath(String key) {
		preferences.edit().putString(databasePathKey, key).apply();
	}

	public void setLessonSubscriptionEnabled(boolean value) {
		preferences.edit().putBoolean(lessonSubscriptionEnabledKey,value).apply();
	}

	/**
	 * Defaults to true until setMySwar(false) is stored.
	 */
	public boolean isMySwar() {
		return preferences.getBoolean(mySwarKey,true);
	}

	public void setSidemenuState() {
		preferences.edit().putBoolean(sidemenuStateKey, true).apply();
	}

	public long getTotalTimeSpent(int lesson) {
		return preferences.getLong(totalTimeSpentKey+lesson,0);
	}


	/**
	 * Reads gradeLessonIdsMaths, which setGradeLessonIdsMaths and setMathsLessonIds write, with a
	 * null default; getSelectedLessonIds reads the same key with "".
	 */
	public String getSolvedQuestion(){
		return preferences.getString(gradeLessonIdsMathsKey, null);
	}

	public void setFcmRegistrationId(String token) {
		preferences.edit().putString(fcmRegistrationIdKey, token).apply();
	}

	public void setLessonSubscriptionFromNotification(boolean value) {
		preferences.edit().putBoolean(lessonSubscriptionFromNotificationKey,value).apply();
	}

	/**
	 * Returns 0 when absent or when the handle is null.
	 */
	public int getSyncBatchNo() {
		if (preferences != null){
			return preferences.getInt(syncBatchNoKey, 0);
		}
		return 0;
	}

	public long getTotalTimeSpentMaths(int lesson) {
		return preferences.getLong(totalTimeSpentMathsKey+lesson,0);
	}

	public String getGradeLessonIdsScience() {
		return preferences.getString(gradeLessonIdsScienceKey, null);
	}

	public void setGoogleAdId(String key) {
		preferences.edit().putString(googleAdIdKey, key).apply();
	}

	/**
	 * Keyed by loginCT plus the current user id, e.g. "loginCT42", or "loginCT-1" without a stored
	 * user.
	 */
	public void setLoginCtForUser(boolean value){
		preferences.edit().putBoolean(loginCtKey+getUserId(), value).apply();
	}

	public int getSystemDbVersion() {
		return preferences.getInt(systemDbVersionKey, 0);
	}

	public int getHelpVideoFileVersion(){
		return preferences.getInt(helpVideoFileVersionKey, 0);
	}

	public int getTotalScreen(int lesson) {
		if (preferences != null){
			return preferences.getInt(totalScreenKey+lesson,0);
		}
		return 0;
	}

	public void setGradeLessonIdsMaths(String key) {
		preferences.edit().putString(gradeLessonIdsMathsKey, key).apply();
	}

	public void setMasterDataAvailable(boolean value) {
		preferences.edit().putBoolean(masterDataAvailableKey,value).apply();
	}


	public long getTimeLeftV2() {
		return preferences.getLong(timeLeftV2Key, 0);
	}

	public int getHomeScreenSliderVersion() {
		return preferences.getInt(homeScreenSliderVersionKey,0);
	}

	/**
	 * Counts the user's visited topics for the lesson after the same move from the unprefixed key
	 * as addVisitedTopic, capped by the stored screen total. Returns 0 when the handle is null.
	 */
	public int getCountOfVisitedTopics(int lesson){

		if (preferences != null){
			int totalCount = 0;
			try {
				String topicValue = totalVisitedScreenTopicKey+lesson;
				long userId = getUserId();
				topicValue = userId+"_"+topicValue;
				String preValue = preferences.getString(topicValue, "[]");
				if (preValue.equalsIgnoreCase("[]")){
					preValue = preferences.getString(totalVisitedScreenTopicKey + lesson, "[]");
					preferences.edit().putString(topicValue, preValue).apply();
					preferences.edit().putString(totalVisitedScreenTopicKey + lesson, "[]").apply();
				}

				totalCount = (new JSONArray(preValue)).length();
				String tag = "ggexcenntotal" + lesson;
				String message = totalCount + " ";

			} catch (Exception e) {
				String tag = "ggexcenn" + lesson;
				e.getMessage();

			}
			// With 4 visited and a total of 10 the result is 4, with 12 visited it is 10, and with
			// no total stored it is 0.
			if (totalCount < preferences.getInt(totalScreenKey+lesson,0)) {
				return totalCount;
			} else {
				return preferences.getInt(totalScreenKey+lesson,0);
			}
		}
		return 0;
	}

	public void setGradeLessonIdsScience(String key) {
		preferences.edit().putString(gradeLessonIdsScienceKey, key).apply();
	}

	public void setPiwikQueueExist(boolean piwikQueueExist) {
		preferences.edit().putBoolean(piwikQueueExistKey, piwikQueueExist).apply();
	}

	/**
	 * Counts how many of the six levels for lessons 1 to 3 are set: each level of -1 (the default)
	 * adds 0 and each level of 0 or more adds 1.
	 */
	public int getTotalPtCount() {
		int pt = 0;

		for (int i = 1; i <= 3; i++) {
			int[] ptLevels = getPtLevels(i);

			// Levels {-1,2}, {0,-1} and {-1,-1} give 0+1, 1+0 and 0+0, a total of 2.
			pt += Math.min(1, ptLevels[0] + 1);
			pt += Math.min(1, ptLevels[1] + 1);

		}
		return pt;
	}

	/**
	 * Returns the user's visited-topic list for the lesson as JSON text after moving any list from
	 * the unprefixed key, or "" when the list fails to parse.
	 */
	public String getVisitedTopics(int lesson) {

		String topicValue = totalVisitedScreenTopicKey + lesson;
		long userId = getUserId();
		topicValue = userId + "_" + topicValue;
		ViewHelper.logValue("ggexcejjj1", lesson);
		preferences.getString(totalVisitedScreenTopicKey+lesson, "[]");
		String preValue = "";

		try {
			String preValue2 = preferences.getString(topicValue, "[]");

			if (preValue2.equalsIgnoreCase("[]")){
				preValue2 = preferences.getString(totalVisitedScreenTopicKey + lesson, "[]");
				preferences.edit().putString(topicValue, preValue2).apply();
				preferences.edit().putString(totalVisitedScreenTopicKey + lesson, "[]").apply();
			}

			// Parsing and re-serialising returns the stored array in JSONArray's own format; on
			// failure preValue stays "", not "[]".
			preValue = (new JSONArray(preValue2)).toString();
			String tag = "ggexcenntotal" + lesson;
			String message = preValue + " ";

		} catch (Exception e) {
			String tag = "ggexcenn" + lesson;
			e.getMessage();

		}

		return preValue;

	}

	public void setIp(String ip) {
		ViewHelper.savePreferenceString(preferences, "IP", ip);
	}

	public void setMySwar(boolean value) {
		preferences.edit().putBoolean(mySwarKey,value).apply();
	}

	public boolean isCashBackAvailed() {
		return preferences.getBoolean(cashBackAvailedKey,false);
	}

	public int getTotalSubscription() {
		return preferences.getInt(totalSubscriptionKey, 0);
	}

	public void resetTotalTimeSpent(int lesson) {
		preferences.edit().putLong(totalTimeSpentKey+lesson,0).apply();
	}

	public void setLanguage(String key) {
		ViewHelper.savePreferenceString(preferences, "language", key);
	}

	public void setSpeechActivated(boolean value) {
		preferences.edit().putBoolean("SpeechActivated",value).apply();
	}

	public boolean isCashBackClaimed() {
		return preferences.getBoolean(cashBackClaimedKey,false);
	}

	public int getTrialEnabledSamplePprCount() {
		return preferences.getInt(trialEnabledSamplePprCountKey, -1);
	}

	/**
	 * Resets only the unprefixed key, so a list already moved under the user prefix is kept;
	 * resetTopicStatus calls this method.
	 */
	public void resetVisitedTopics(int lesson) {
		preferences.edit().putString(totalVisitedScreenTopicKey + lesson, "[]").apply();
	}

	public void setLastOnlineTime(String key) {
		preferences.edit().putString(lastOnlineTimeKey,key).apply();
	}

	public boolean isDisplayUpdateDialog() {
		return preferences.getBoolean(displayUpdateDialogKey, false);
	}

	public String getTutorialVideoData() {
		return preferences.getString(tutorialVideoDataKey, "");
	}

	public void setActionId(int actionId) {
		preferences.edit().putInt(actionIdKey,actionId).apply();
	}

	public void setLastVisit(String timespan) {
		preferences.edit().putString(lastVisitKey, timespan).apply();
	}

	public boolean isUpdateForCurrentVersion() {
		return preferences.getBoolean(updateForCurrentVersionKey, false);
	}

	public String getUtmCampaign() {
		return preferences.getString(utmCampaignKey, "");
	}

	// Other names under which callers reach the members above, and the settings they keep.

	public static Prefs getPrefs(Context context) {
		// Each of these static names returns the one instance from getInstance, so their context
		// is ignored after the first call.
		return getInstance(context);
	}

	public static Prefs getPrefsInstance(Context context) {
		return getInstance(context);
	}

	public static Prefs getInstanceFromContext(Context context) {
		return getInstance(context);
	}

	public static Prefs getSettingsInstance(Context context) {
		return getInstance(context);
	}

	public static Prefs init(Context context) {
		return getInstance(context);
	}

	public static Prefs initPreferences(Context context) {
		return getInstance(context);
	}

	public User getUser() {
		// Each call builds a new User from the file and may run the picture move in getProfilePic.
		return loadUser();
	}

	public User getUserProfile() {
		return loadUser();
	}

	public User getProfileData() {
		return loadUser();
	}

	public void setUser(User user) {
		saveUser(user);
	}

	public String getAuthToken() {
		return getAuthKey();
	}

	public String getUsername() {
		// Builds the whole user only to return the authKey value; unlike getAuthKey, this throws
		// when the handle is null.
		return loadUser().getUsername();
	}

	public String getUserName() {
		// Returns the numeric user id as text, "-1" when none is stored, not a name.
		return String.valueOf(getUserId());
	}

	public void clearPreferences() {
		// Same as clearAll: every key is removed and the handle stays open.
		clearAll();
	}

	public void commit() {
		// Commits a new editor with no changes of its own, synchronously, and ignores the boolean
		// result.
		preferences.edit().commit();
	}

	public String getDataPath() {
		return getDatabasePath();
	}

	public String getDbDirPath() {
		return getDatabasePath();
	}

	public String getDownloadDir() {
		return getPrefPath();
	}

	public String getDownloadDirectory() {
		return getPrefPath();
	}

	public int getLessonDownloadStatus(int lessonId) {
		// Passes the lesson id where download keys take an action id, reading
		// downloadStatus<lessonId>.
		return getDownloadStatus(lessonId);
	}

	/** The unzip password of a lesson's download. */
	public String getLessonEntry(int lessonId) {
		// Reads encryptionKey plus the lesson id, null when absent.
		return getEncryptionKey(lessonId);
	}

	public String getDownloadAllFlag(int lessonId) {
		// Returns the same encryptionKey<lessonId> string as getLessonEntry, not a boolean flag.
		return getEncryptionKey(lessonId);
	}

	public void setLessonKey(int lessonId, String key) {
		setEncryptionKey(lessonId, key);
	}

	public void setLessonAssetId(int lessonId, String assetId) {
		setAssetId(lessonId, assetId);
	}

	public void setLessonFileSize(int lessonId, String size) {
		setLessonAssetSize(lessonId, size);
	}

	public void setLessonProductUrl(int lessonId, String url) {
		// Writes the same lessonDownloadURL<id> key as setDownloadUrl.
		preferences.edit().putString(lessonDownloadUrlKey + lessonId, url).apply();
	}

	public int getCurrentLessonProgress(int lessonId, long userId) {
		// Reads the progressPercentage key, while getLastLessonProgress below reads the separate
		// lastLessonProgress key.
		return getProgressPercentage(lessonId, userId);
	}

	public int getLastLessonProgress(int lessonId, long userId) {
		return getLessonProgress(lessonId, userId);
	}

	public int getLessonStatus(int lessonId) {
		return getLessonPurchasedStatus(lessonId);
	}

	public void setLessonStatus(int lessonId, int status) {
		setLessonPurchasedStatus(lessonId, status);
	}

	public String getModifiedLessonNumber(int lessonId) {
		return getDomainLessonNumber(lessonId);
	}

	public String getLocaleLanguage(String language) {
		// Reads LANG_ plus the argument, the keys setLang writes; getLanguageCode reads the same.
		return getLangString(language);
	}

	public String getLanguageCode(String language) {
		return getLangString(language);
	}

	public String getLocaleCountry(String language) {
		// Reads LANG_IN_ plus the argument, the keys setLangIn writes; getCountryCode(String)
		// reads the same.
		return getLangIn(language);
	}

	public String getCountryCode(String language) {
		return getLangIn(language);
	}

	public float getSpeechRate(String language) {
		// Reads the PITCH_ key that setPitch writes; getPitch never returns null, so the stored
		// value or 1 comes back.
		Float pitch = getPitch(language);
		return pitch == null ? 1f : pitch;
	}

	public String getSelectedLanguage() {
		return getLanguage();
	}

	public String getUpdateMessage() {
		return getVersionUpdateMessage();
	}

	public void setUpdateMessage(String message) {
		setVersionUpdateMessage(message);
	}

	public String getReferralCode() {
		return getMyReferralCode();
	}

	public void setReferralCode(String code) {
		setMyReferralCode(code);
	}

	public String getSavedReferral() {
		return getReferrersReferralCode();
	}

	public String getSchoolReferralCode() {
		return getSignupReferralCode();
	}

	public String getSubscriptionNameV2() {
		// Same key as getSubscriptionName but with "" as default instead of "null".
		return preferences.getString(subscriptionNameV2Key, "");
	}

	public void setSubscriptionPlanName(String name) {
		setSubscriptionNameV2(name);
	}

	public void setSubscriptionTimeLeft(long time) {
		setTimeLeftV2(time);
	}

	public void setSubscriptionExpiry(long time) {
		setExpiryDate(time);
	}

	public int getSubscriptionType() {
		return getCurrentSubscriptionType();
	}

	public void setSubscriptionType(int type) {
		setCurrentSubscriptionType(type);
	}

	public long getSubscriptionStartDate() {
		return getStartDate();
	}

	public void setSubscriptionCount(int count) {
		setTotalSubscription(count);
	}

	public long getServerTime() {
		return getGmtTime();
	}

	public void setDisplayUpdateDialog(boolean display) {
		setUpdateDialog(display);
	}

	public void setUpdateForAllVersions(boolean value) {
		setUpdateForAllVersion(value);
	}

	public void setReleaseBuild(boolean value) {
		setReleaseUpdate(value);
	}

	public void setGlTrialEnabled(boolean value) {
		setTrialGLEnabled(value);
	}

	public void setRtTrialEnabled(boolean value) {
		setTrialRTEnabled(value);
	}

	public void setSqTrialEnabled(boolean value) {
		setTrialSQEnabled(value);
	}

	public boolean hasTrialGlossaryAccess() {
		// Each of these three returns the matching trial flag, false when never set.
		return isTrialGLEnabled();
	}

	public boolean hasTrialRevisionAccess() {
		return isTrialRTEnabled();
	}

	public boolean hasTrialSolvedQuestionsAccess() {
		return isTrialSQEnabled();
	}

	public void setTrialSamplePprCount(int count) {
		setTrialEnabledSamplePprCount(count);
	}

	public void setSliderBanner(String banner) {
		setBannerSlider(banner);
	}

	public String getSliderJson() {
		return getBannerSlider();
	}

	public int getSliderVersion() {
		return getHomeScreenSliderVersion();
	}

	public void setCashbackClaimed(boolean value) {
		// Writes cashBackClaimed, the flag isCashbackClaimed and isCashBackClaimed read.
		setCashBackClaimed(value);
	}

	public boolean isCashbackClaimed() {
		return isCashBackClaimed();
	}

	public void setCashbackRegistered(boolean value) {
		// Writes cashBackAvailed, which is separate from the cashbackAlreadyClaimed key that
		// setCashbackAlreadyClaimed writes.
		setCashBackAvailed(value);
	}

	public boolean isCashbackRegistered() {
		return isCashBackAvailed();
	}

	public boolean isScholarshipRegistered() {
		return isScholarshipAvailed();
	}

	public void setScholarshipClaimed(boolean value) {
		// Writes scholarshipAvailed, the same flag isScholarshipRegistered and
		// isScholarshipAvailed read.
		setScholarshipAvailed(value);
	}

	public void setHelpVideoVersion(int version) {
		setHelpVideoFileVersion(version);
	}

	public int getHelpVideoVersion() {
		return getHelpVideoFileVersion();
	}

	public void setDisplayHelpVideo(boolean value) {
		setShowHelpVideo(value);
	}

	public void setOsVersionUpdate(String data) {
		setOsVersionData(data);
	}

	public void setLessonSpecificSubscription(boolean value) {
		setLessonSubscriptionEnabled(value);
	}

	public void setLessonSpecificSubscriptionEnabled(boolean value) {
		setLessonSubscriptionEnabled(value);
	}

	public void setPhoneVerified() {
		setPhoneValidated();
	}

	public void setCity(String city) {
		// Writes altCity, not the "country" key that setCountry uses.
		setAltCity(city);
	}

	public void setIpAddress(String ip) {
		setIp(ip);
	}

	public void setPushToken(String token) {
		setFcmRegistrationId(token);
	}

	public String getFcmId() {
		return getFcmRegistrationId();
	}

	public void setPushNotificationCount(int count) {
		setNotificationCount(count);
	}

	public int getPushNotificationCount() {
		return getNotificationCount();
	}

	public void setScienceLessonIds(String ids) {
		setGradeLessonIdsScience(ids);
	}

	public void setMathsLessonIds(String ids) {
		setGradeLessonIdsMaths(ids);
	}

	/** Subject 2 is science. */
	public String getSelectedLessonIdsSubject2() {
		return getGradeLessonIdsScience();
	}

	public String getSelectedLessonIds() {
		// Same key as getSolvedQuestion, returning "" instead of null when absent.
		return preferences.getString(gradeLessonIdsMathsKey, "");
	}

	public long getUserSignUpDate() {
		return getSignUpDate();
	}

	public void setAccountCreateDate(long date) {
		setSignUpDate(date);
	}

	public void setRegistrationTime(long time) {
		setRegisteredTime(time);
	}

	public void setDataTypeFetched(int type, boolean fetched) {
		setInitialDataStep(type, fetched);
	}

	public boolean isDataTypeFetched(int type) {
		return isInitialDataStepDone(type);
	}

	public boolean isMasterDataUpdated() {
		return isMasterDataAvailable();
	}

	public void setUserActive(long userId, boolean active) {
		setUserValid(userId, active);
	}

	public boolean isUserRegistered(long userId) {
		// Reads newUserSubscription plus the user id; registerUser can only set it to true.
		return isNewUserSubscription(userId);
	}

	public void registerUser(long userId) {
		setNewUserSubscription(userId);
	}

	public boolean isUserHasPurchased(long userId) {
		// Reads the same userPurchased<userId> key as isUserPurchased.
		return preferences.getBoolean(userPurchasedKey + userId, false);
	}

	/**
	 * Subject 1 is maths and 2 science. A lesson id (17 and up) is maths in 40-55, 301-315, 501-515
	 * and from 700 (grade 7), science otherwise.
	 */
	public String getSubjectName(int subjectOrLessonId) {
		int id = subjectOrLessonId;
		// Examples: 1 is maths and 2 or 16 science; 45, 310, 512 and 750 are maths; 17, 56, 316
		// and 600 are science.
		boolean maths = id < 17 ? id == 1
				: id >= 40 && id <= 55 || id >= 301 && id <= 315 || id >= 501 && id <= 515 || id >= 700;
		return maths ? "Maths" : "Science";
	}

	public void setTtsSpeaking(boolean speaking) {
		setSpeechActivated(speaking);
	}

	public boolean isTtsSpeaking() {
		return isSpeechActivated();
	}

	public void setTextToSpeechActive(boolean active) {
		setSpeechActivated(active);
	}

	public String getContentJson() {
		return getSamplePaperContent();
	}

	public int getTotalAttempted() {
		// Reads the totalTestCount counter that incrementTotalTestCount raises.
		return preferences.getInt(totalTestCountKey, 0);
	}


	public void setBannerVersionCode(int value) {
		preferences.edit().putInt("bannerVersionCode", value).apply();
	}

	public void setCashbackAlreadyClaimed(boolean value) {
		// A separate key from cashBackClaimed, so isCashbackClaimed does not see this value.
		preferences.edit().putBoolean("cashbackAlreadyClaimed", value).apply();
	}

	public void setETutorVideo(String value) {
		preferences.edit().putString("eTutorVideo", value).apply();
	}

	public void setForceUpdate(boolean value) {
		preferences.edit().putBoolean("forceUpdate", value).apply();
	}

	public void setHelpVideoRoot(String value) {
		preferences.edit().putString("helpVideoRoot", value).apply();
	}

	public void setSamplePaperRoot(String value) {
		setSamplePaperContent(value);
	}

	public void setLastCloseTime(long value) {
		preferences.edit().putLong("lastCloseTime", value).apply();
	}

	public void setLastLoginAttempt(long value) {
		preferences.edit().putLong("lastLoginAttempt", value).apply();
	}

	public void setLastTestLessonId(int value) {
		preferences.edit().putInt("lastTestLessonId", value).apply();
	}

	public void setLatestVersionCode(int value) {
		// Both values go in one editor, so storing a version code also sets updateAvailable to
		// true; only setUpdateAvailable(false) turns it off.
		preferences.edit().putInt("latestVersionCode", value).putBoolean("updateAvailable", true).apply();
	}

	public void setLessonLabel(int lessonId, String value) {
		preferences.edit().putString("lessonLabel" + lessonId, value).apply();
	}

	public void setLoggedIn(boolean value) {
		preferences.edit().putBoolean("loggedIn", value).apply();
	}

	public void setLoginId(long value) {
		// Writes "userId", the same key as setUserId, so it changes the prefix of all per-user
		// keys too.
		preferences.edit().putLong("userId", value).apply();
	}

	public void setLoginTime(long value) {
		preferences.edit().putLong("loginTime", value).apply();
	}

	public void setMultiLanguageEnabled(boolean value) {
		preferences.edit().putBoolean("multiLanguageEnabled", value).apply();
	}

	public void setOfferDeclined(boolean value) {
		preferences.edit().putBoolean("offerDeclined", value).apply();
	}

	public void setStatusCode(int value) {
		preferences.edit().putInt("statusCode", value).apply();
	}

	public void setTrialDataLoaded(boolean value) {
		preferences.edit().putBoolean("trialDataLoaded", value).apply();
	}

	public void setUserDetailsJson(String value) {
		preferences.edit().putString("userDetailsJson", value).apply();
	}

	public void setTrialExpired(boolean value) {
		preferences.edit().putBoolean("trialExpired", value).apply();
	}

	public boolean isTrialExpired() {
		return preferences.getBoolean("trialExpired", false);
	}

	public void setUpdateAvailable(boolean value) {
		preferences.edit().putBoolean("updateAvailable", value).apply();
	}

	public boolean isUpdateAvailable() {
		return preferences.getBoolean("updateAvailable", false);
	}

	public void setWhatsNewVersion(int value) {
		preferences.edit().putInt("whatsNewVersion", value).apply();
	}

	public int getWhatsNewVersion() {
		return preferences.getInt("whatsNewVersion", 0);
	}

	public void saveResponse(String value) {
		// Stored under "savedAddressResponse", which getSavedResponse reads with "" as default.
		preferences.edit().putString("savedAddressResponse", value).apply();
	}

	public String getSavedResponse() {
		return preferences.getString("savedAddressResponse", "");
	}

	public String getNasoDetails() {
		// Reads the partner programme key with a null default, where getPartnerProgramme returns
		// "NA".
		return preferences.getString(partnerProgrammeKey, null);
	}

	public int getOfflineQuota() {
		// Returns the trial sample paper count, -1 when never set.
		return getTrialEnabledSamplePprCount();
	}

	public String getProductType() {
		return preferences.getString("productType", "");
	}

	public String getSubscribedLessons() {
		return preferences.getString("subscribedLessons", "");
	}

	public void setSubscriptionId(long value) {
		preferences.edit().putLong("subscriptionId", value).apply();
	}

	public long getSubscriptionId() {
		return preferences.getLong("subscriptionId", 0);
	}

	public int getUserType() {
		// Returns the current subscription type, 0 when absent or when the handle is null.
		return getCurrentSubscriptionType();
	}

	public String getWhatsNewMessage() {
		return preferences.getString("whatsNewMessage", "");
	}

	public String getHelpVideosResponse() {
		return preferences.getString("helpVideosResponse", "");
	}

	public String getAttempt(int questionNo) {
		return getFormativeQuiz(questionNo);
	}

	public boolean isScreenVisited(int topicId, int screenId) {
		// Uses the nodeState key, built as topic id, nodeState and screen id.
		return isNodeState(topicId, screenId);
	}

	public void markScreenVisited(int topicId, int screenId) {
		setNodeState(topicId, screenId);
	}

	public boolean hasShownSolvedTour() {
		return preferences.getBoolean("solvedTourShown", false);
	}

	public void markSolvedTourShown() {
		preferences.edit().putBoolean("solvedTourShown", true).apply();
	}

	/** Forgets the open/closed state of every slide (setSlideState). */
	public void clearScreenState() {
		// One editor collects every removal and applies them together; any key beginning with
		// screenState is removed, such as "screenStateIntro".
		SharedPreferences.Editor editor = preferences.edit();
		for (String key : preferences.getAll().keySet()) {
			if (key.startsWith(screenStateKey)) {
				editor.remove(key);
			}
		}
		editor.apply();
	}

	public void markDeviceActive() {
		preferences.edit().putBoolean("deviceActive", true).apply();
	}

	public void resetTopicStatus(int topicId) {
		// Resets only the unprefixed visited-topic list, leaving the user-prefixed list in place.
		resetVisitedTopics(topicId);
	}

	public void resetTopicProgress(int topicId) {
		// Stores 0 as the lesson's total time spent.
		resetTotalTimeSpent(topicId);
	}

	public void setLessonProgress(int lessonId, int value) {
		// Uses the current user id as text, "-1" when none is stored.
		setLessonProgress(lessonId, value, String.valueOf(getUserId()));
	}

	public boolean isMessageCenterFetched() {
		// True only when all five initial data flags are set.
		return isInitialDataServerReady();
	}

	public void clearLoginData() {
		// Stores "" under loginData rather than removing the key.
		setLoginData("");
	}

	public boolean shouldShowWhatsNew() {
		// With no stored message the default "" gives false.
		return !getWhatsNewMessage().isEmpty();
	}

	/** The audio command of maths screens (the pair of getSleaveScienceVersion). */
	public int getDefaultAudioCommand() {
		return getSleaveMathsVersion();
	}

	public void saveLastScreen(int lessonId, int grade, int screenStep) {
		saveLastScreenStep(lessonId, grade, screenStep);
	}

	public void saveScreenProgress(int lessonId, int screenId, int progress) {
		// One key per lesson and screen, e.g. "screenProgress_7_3" for lesson 7, screen 3.
		preferences.edit().putInt("screenProgress_" + lessonId + "_" + screenId, progress).apply();
	}

	/** Writes the pending subscription settings out now. */
	public void saveSubscriptionState() {
		preferences.edit().commit();
	}

	public void setLoggedOut(boolean loggedOut) {
		// Stores the opposite value under "loggedIn": setLoggedOut(true) stores false.
		setLoggedIn(!loggedOut);
	}

	public void setLessonDownloadState(int lessonId, int state) {
		// Writes downloadStatus<lessonId>, skipping the write when the handle is null.
		setDownloadStatus(lessonId, state);
	}

	/** The partner (NASO) enrolment, the same setting as getNasoDetails. */
	public String getPartnerInfo() {
		return getNasoDetails();
	}

	public boolean getBoolean(String key) {
		// Reads any key as a boolean with false as default.
		return getBooleanByKey(key);
	}

	public void putBoolean(String key, boolean value) {
		// Writes any boolean key, in the same namespace as the named flags.
		setBoolean(key, value);
	}
}
