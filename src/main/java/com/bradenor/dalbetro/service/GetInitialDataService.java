/*
 * Runs one numbered step of the app's initial data load per intent, picked by the "type" extra.
 * Steps 1, 2 and 5 enqueue authenticated HTTP requests whose callbacks are given this service.
 * parseLessonProgress and parseLessonScore turn progress and score responses into Prefs values and
 * LessonDao rows. Step 4 looks for each lesson's files on the device, and step 3 only reports
 * completion. A step runs only while its Prefs flag is unset, and every finished step goes through
 * updateSyncState, which writes Prefs and sends a local broadcast. The science and maths lesson
 * lists and the Prefs handle are fields shared by all steps, so they are set on each intent before
 * any step runs.
 */
package com.bradenor.dalbetro.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.background.InitialDataCallback;
import app.background.LessonScoreCallback;
import app.background.ProductDetailsCallback;
import app.core.NetworkUtil;
import app.db.dao.LessonDao;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import analytics.tracking.events.ActionTracker;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * As an IntentService it handles queued intents one at a time on a worker thread, so the shared
 * fields below are never rebuilt while a step is still using them.
 */
public class GetInitialDataService extends IntentService{
	/***
	 * Fetches the user's progress and scores and stores them locally,
	 * and checks which lessons are already available on the device.
	 */

	public LocalBroadcastManager broadcastManager;
    
    public String logTag = "GetInitial";
    
    /**
     * Built with subject code 2 for science and 1 for maths; the same codes are passed as
     * folderType when checkLessonSources looks for lesson folders.
     */
    public List<LessonHomeItem> scienceLessonItems;
    public List<LessonHomeItem> mathsLessonItems;
    /**
     * Assigned in onHandleIntent on both the online and offline paths, because updateSyncState and
     * the fetch methods read it and would fail on a null field.
     */
    public Prefs prefs;

	public GetInitialDataService() {
		// The name is used for the worker thread that runs onHandleIntent.
		super("fetch-initial-data-service");
	}


	@Override
	public void onHandleIntent(Intent intent) {
		// A missing extra gives 0, which falls through to the default case and does nothing.
		int step = intent.getIntExtra("type", 0);
		if (NetworkUtil.isOnline(this, false)) {
			// The broadcaster and Prefs must be set before any step, because every step ends in
			// updateSyncState, which uses both.
			broadcastManager = LocalBroadcastManager.getInstance(this);
			prefs = Prefs.getInstance(getApplicationContext());
			// Rebuilt on every intent, so percentages and source checks use the current lesson
			// list.
			scienceLessonItems = LessonHomeItem.buildHomeItems(
					getApplicationContext(), 2);
			mathsLessonItems = LessonHomeItem.buildHomeItems(
					getApplicationContext(), 1);
			switch (step) {
			case 1:
				// A step runs only when its flag reads false. Its state is cleared first, and
				// updateSyncState sets it to true again when the step reports, successfully or
				// not.
				if (!prefs.getInitialDataFlag(1)) {
					prefs.setInitialDataState(1, false);
					// Getting time spent by user
					fetchTimeSpent();
				}
				break;
			case 2:
				if (!prefs.getInitialDataFlag(2)) {
					prefs.setInitialDataState(2, false);
					// Getting Score Of User
					fetchScore();
				}
				break;
			case 3:
				if (!prefs.getInitialDataFlag(3)) {
					prefs.setInitialDataState(3, false);
					finishStepThree();
				}
				break;
			case 4:
				if (!prefs.getInitialDataFlag(4)) {
					prefs.setInitialDataState(4, false);
					checkLessonSources();
				}
				break;
			case 5: // check for msdata updates
				if (!prefs.getInitialDataFlag(5)) {
					prefs.setInitialDataState(5, false);
					checkMsdataUpdate();
				}
				break;
			default:
				break;
			}

		} else {
			// Offline, no request is made, but both fields are still needed because
			// updateSyncState writes Prefs and broadcasts.
			broadcastManager = LocalBroadcastManager.getInstance(this);
			prefs = Prefs.getInstance(getApplicationContext());
			// All five steps are reported as failed, sending five broadcasts with the same action,
			// so listeners waiting on any one step are released.
			updateSyncState(false, 1,
					"com.bradenor.dalbetro.initialdata");
			updateSyncState(false, 2,
					"com.bradenor.dalbetro.initialdata");
			updateSyncState(false, 3,
					"com.bradenor.dalbetro.initialdata");
			updateSyncState(false, 4,
					"com.bradenor.dalbetro.initialdata");
			updateSyncState(false, 5,
					"com.bradenor.dalbetro.initialdata");
		}
	}

	// get time spend by user
    public void fetchTimeSpent(){
    	// The header is "Basic " followed by the stored auth key. The call is enqueued rather than
    	// run inline, and its outcome goes to InitialDataCallback, which holds this service.
    	HTTPRequestGenerator mHttpRequestGenerator = 
                HTTPRequestGenerator.getInstance();
        mHttpRequestGenerator.create(
                                HTTPRequestCommunicator.class,
                                "Basic " + prefs.getAuthKey(), getApplicationContext())
                        .getTimeSpentOfUser()
                        .enqueue(new InitialDataCallback(this));
    }

	/**
	 * Reads a JSON array of session objects with topicId, timeStamp, timeSpent and growth. For
	 * each topic the first dated session is applied, and a later session is applied again only
	 * when its timestamp is newer than the last applied one. The method then derives a completion
	 * percentage for every lesson and always reports step 1 as successful.
	 */
	public void parseLessonProgress(String lessonProgessResponse) {
		String logMessage = "parseLessonProgress" + lessonProgessResponse;
		// A null or empty response skips all parsing, but step 1 is still reported as a success.
		if (lessonProgessResponse != null && !lessonProgessResponse.equals("")) {

			try {
                // Maps topicId text to the newest timestamp applied so far, which decides whether
                // a later session for that topic is applied.
                Map<String, Long> progressTransactionMap= new HashMap<String, Long>();

                // The string is parsed twice: the Gson array supplies only the loop bound, and
                // fields are read from the org.json array. Both come from the same text, so their
                // lengths match.
                JSONArray jsonArray = new JSONArray(lessonProgessResponse);
                JsonParser parser = new JsonParser();
                JsonArray gsonArray = parser.parse(lessonProgessResponse).getAsJsonArray();

				for (int j = 0; j < gsonArray.size(); j++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(j);

                    // Sessions with a timestamp of 0 or below are skipped entirely.
                    if (jsonObj.getLong("timeStamp") > 0) {
                        // check if session has timestamp and iF has take last
                        // session for time spent.
                        if (progressTransactionMap.containsKey(jsonObj.getString("topicId"))) {

                            long oldDate = progressTransactionMap.get(jsonObj
                                    .getString("topicId"));

                            // Only a strictly newer timestamp is applied; an equal or older one
                            // for the same topic is ignored.
                            if (jsonObj.getLong("timeStamp") > oldDate) {
                                progressTransactionMap.put(
                                        jsonObj.getString("topicId"),
                                        jsonObj.getLong("timeStamp"));

                                // set the time spend per topic for that
                                // particular user
                                prefs.setTotalTimeSpent(
                                        jsonObj.getInt("topicId"),
                                        (long) Math
                                                .round(jsonObj.getLong("timeSpent") / 1000));
                                // Growth arrives as text such as "[3,5]": brackets are stripped
                                // and the rest is split on commas, giving "3" and "5". Each number
                                // is passed to addVisitedTopic with flag 0. For "[]" the split
                                // yields one empty string, so addVisitedTopic gets 0 with flag 1.
                                // Text that is not a plain integer throws, and the outer catch
                                // ends the whole parse.
                                String growth = jsonObj.getString("growth");
                                String[] growt = growth.replace("[", "").replace(
                                        "]", "").split(",");
                                for (int gi = 0; gi < growt.length; gi++) {
                                    if (growt[gi] != null && !growt[gi].equals("")) {
                                        prefs.addVisitedTopic(jsonObj
                                                .getInt("topicId"),
                                                Integer.parseInt(growt[gi]), 0);
                                    } else {
                                        prefs.addVisitedTopic(jsonObj
                                                .getInt("topicId"), 0, 1);
                                    }
                                }
                            }
						} else {
                            // First dated session for this topic. It stores timeSpent the same
                            // way, divided by 1000 in long arithmetic, so 2500 ms becomes 2. Its
                            // growth entries use flags 2 and 3 where later sessions use 0 and 1.
                            progressTransactionMap.put(
                                    jsonObj.getString("topicId"),
                                    jsonObj.getLong("timeStamp"));

                            // set the time spend per topic for that particular
                            // user
                            prefs.setTotalTimeSpent(jsonObj.getInt(
                                    "topicId"),
                                    (long) Math.round(jsonObj.getLong("timeSpent") / 1000));
                            // get growth if not null or empty string then set
                            // topic as visited
                            String growth = jsonObj.getString("growth");
                            String[] growt = growth.replace("[", "").replace("]",
                                    "").split(",");

                            for (int gi = 0; gi < growt.length; gi++) {

                                // Same growth split as the later-session branch, but with flag 2
                                // for a number and 3 for an empty part.
                                if (growt[gi] != null && !growt[gi].equals("")) {

                                    prefs.addVisitedTopic(jsonObj.getInt(
                                                    "topicId"),
                                            Integer.parseInt(growt[gi]), 2);
                                } else {
                                    prefs.addVisitedTopic(
                                            jsonObj.getInt("topicId"), 0,
                                            3);
                                }

                            }
                        }
                    }
                }

				// set the percentage of the particular lesson
				for (LessonHomeItem lessonItem : scienceLessonItems) {
					Lesson lesson = lessonItem.lesson;
					Topic[] topic = lessonItem.topics;

					// Counts visited screens across all of the lesson's topics and divides by
					// their total screens. For example, 3 visited out of 4 gives round(0.75 × 100)
					// = 75. With 0 visited and 0 total, the float result is NaN, and Math.round
					// stores 0.
					int presenatgeCalcuate = 0;
					float totalScreen = 0;
					for (int pre = 0; pre < topic.length; pre++) {
						presenatgeCalcuate = presenatgeCalcuate
								+ prefs.getCountOfVisitedTopics(topic[pre].topicId);
						totalScreen = totalScreen
								+ prefs.getTotalScreen(topic[pre].topicId);
					}

					int prercentageData = Math
							.round((((float) presenatgeCalcuate / totalScreen) * 100));
					prefs.setUserProgressPercentage(lesson.lessonId,
							prercentageData);
				}

				// Same percentage rule, applied to the maths lessons.
				for (LessonHomeItem lesson : mathsLessonItems) {
					Lesson lessonMaths = lesson.lesson;
					Topic[] topic = lesson.topics;

					int presenatgeCalcuateMath = 0;
					float totalScreenMath = 0;
					for (int pre = 0; pre < topic.length; pre++) {
						presenatgeCalcuateMath = presenatgeCalcuateMath
								+ prefs.getCountOfVisitedTopics(topic[pre].topicId);
						totalScreenMath = totalScreenMath
								+ prefs.getTotalScreen(topic[pre].topicId);
					}

					int prercentageDataMath = Math
							.round((((float) presenatgeCalcuateMath / totalScreenMath) * 100));
					prefs.setUserProgressPercentage(lessonMaths.lessonId,
							prercentageDataMath);
				}
			} catch (Exception e) {
				// Any parse failure stops the remaining sessions and percentages. Values already
				// written to Prefs stay.
				e.printStackTrace();
			}
		}
		// Reached on every path, including empty input and caught exceptions, so step 1 always
		// reports success once a response arrives.
		updateSyncState(true, 1, "com.bradenor.dalbetro.initialdata");
	}
    
    
           
    // get lesson score user
    public void fetchScore(){
        // Same authenticated, enqueued pattern as fetchTimeSpent; the result goes to
        // LessonScoreCallback.
        HTTPRequestGenerator mHttpRequestGenerator = HTTPRequestGenerator.getInstance();
        mHttpRequestGenerator.create(HTTPRequestCommunicator.class
        , "Basic "+prefs.getAuthKey(), getApplicationContext()).getScoreOfUser()
        .enqueue(new LessonScoreCallback(this));
    }

	/**
	 * Reads a JSON array of assessment records with lessonId, timeStamp, assessmentTypeId,
	 * topicId, attempt and score. The whole array is scanned once per science lesson and once per
	 * maths lesson, keeping only that lesson's records. Type-0 records are written to LessonDao
	 * one by one. Type-1 records are averaged into a single percentage per lesson.
	 */
	public void parseLessonScore(String lessonScoreResponse) {
		String logMessage = "parseLessonScore" + lessonScoreResponse;
		ActionTracker.track();
		if (lessonScoreResponse != null && !lessonScoreResponse.equals("")) {
			try {

				JsonParser parser = new JsonParser();
				JsonArray gsonArray = parser.parse(lessonScoreResponse)
						.getAsJsonArray();

				// Rough code to be optimized
				for (int l1 = 0; l1 < scienceLessonItems.size(); l1++) {
					JsonObject gsonObject;

					Lesson lesson = scienceLessonItems.get(l1).lesson;

					Iterator<JsonElement> iterator = gsonArray.iterator();

					// progessMap and postMap map topicId text to the newest applied timestamp for
					// types 0 and 1. preArray and postArray hold topicId to score and stay null
					// until a matching record is applied.
					Map<String, Long> progessMap = new HashMap<String, Long>();
					Map<Integer, Integer> preArray = null;

					Map<String, Long> postMap = new HashMap<String, Long>();
					Map<Integer, Integer> postArray = null;
					int preAssessCount = 0;
					int postAssessCount = 0;

					while (iterator.hasNext()) {
						gsonObject = iterator.next().getAsJsonObject();

						if (lesson.getLessonId() == gsonObject.get("lessonId")
								.getAsInt()) {

							// Records with a timestamp of 0 or below are ignored, as are
							// assessment types other than 0 and 1.
							if (gsonObject.get("timeStamp").getAsLong() > 0) {
								if (gsonObject.get("assessmentTypeId")
										.getAsInt() == 0) {

									if (progessMap.containsKey(gsonObject.get(
											"topicId").getAsString())) {
										long oldDate = progessMap
												.get(gsonObject.get("topicId")
														.getAsString());

										if (gsonObject.get("timeStamp")
												.getAsLong() > oldDate) {
											progessMap.put(gsonObject.get(
													"topicId").getAsString(),
													gsonObject.get("timeStamp")
															.getAsLong());

											int assessCount = gsonObject.get(
													"attempt").getAsInt();
											// An attempt equal to or above the highest seen
											// replaces the score map with an empty one before the
											// score is added. For example, topics 5, 6 and 7 with
											// attempts 1, 2 and 2 leave only topic 7. A later
											// attempt-1 record would then be added beside it.
											if (assessCount >= preAssessCount) {
												preAssessCount = assessCount;
												preArray = new HashMap<Integer, Integer>();

											}
											preArray.put(gsonObject.get(
													"topicId").getAsInt(),
													gsonObject.get("score")
															.getAsInt());
											String scoreMessage = "assessmentscore 1: "
													+ gsonObject.get("score")
															.getAsInt()
													+ " -- lesson: "
													+ lesson.getLessonName();

											// Called for every applied type-0 record, so LessonDao
											// receives each raw score in array order, with 0, 1
											// and false as the fixed arguments.
											LessonDao.getInstance(
													getApplicationContext())
													.updateLessonAssessment(
															lesson.getLessonId(),
															0,
															1,
															gsonObject.get(
																	"score")
																	.getAsInt(),
															false);
										}
									} else {
										// First dated type-0 record for this topic: it is applied
										// without a timestamp comparison, using the same attempt
										// rule and LessonDao write.
										progessMap.put(gsonObject.get("topicId")
												.getAsString(), gsonObject
												.get("timeStamp").getAsLong());

										int assessCount = gsonObject.get(
												"attempt").getAsInt();
										if (assessCount >= preAssessCount) {
											preAssessCount = assessCount;
											preArray = new HashMap<Integer, Integer>();

										}
										preArray.put(gsonObject.get("topicId")
												.getAsInt(), gsonObject.get(
												"score").getAsInt());
										String scoreMessage = "assessmentscore 2: "
												+ gsonObject.get("score")
														.getAsInt()
												+ " -- lesson: "
												+ lesson.getLessonName();
										LessonDao.getInstance(
												getApplicationContext())
												.updateLessonAssessment(
														lesson.getLessonId(),
														0,
														1,
														gsonObject.get("score")
																.getAsInt(),
														false);
									}
								} else if (gsonObject.get("assessmentTypeId")
										.getAsInt() == 1) {
									// PostAssessment Score

									if (postMap.containsKey(gsonObject.get(
											"topicId").getAsString())) {
										long oldDate = postMap.get(gsonObject
												.get("topicId").getAsString());

										if (gsonObject.get("timeStamp")
												.getAsLong() > oldDate) {
											postMap.put(gsonObject.get(
													"topicId").getAsString(),
													gsonObject.get("timeStamp")
															.getAsLong());

											int assessCount = gsonObject.get(
													"attempt").getAsInt();
											// Same attempt rule as for type 0. Post scores are
											// only collected here and written once after the scan.
											if (assessCount >= postAssessCount) {
												postAssessCount = assessCount;
												postArray = new HashMap<Integer, Integer>();

											}
											postArray.put(gsonObject.get(
													"topicId").getAsInt(),
													gsonObject.get("score")
															.getAsInt());
										}
									} else {
										postMap.put(gsonObject.get("topicId")
												.getAsString(), gsonObject.get(
												"timeStamp").getAsLong());

										int assessCount = gsonObject.get(
												"attempt").getAsInt();
										if (assessCount >= postAssessCount) {
											postAssessCount = assessCount;
											postArray = new HashMap<Integer, Integer>();

										}
										postArray.put(
												gsonObject.get("topicId")
														.getAsInt(),
												gsonObject.get("score")
														.getAsInt());
									}
								}
							}
						}
					}

					// Pre percentage = sum of kept scores / (entry count × SCIENCE_MAX_SCORE) ×
					// 100, since each entry adds one maximum to the denominator.
					if (preArray != null) {
						// calcualte percentage the assesment for pre
						Iterator orderFileEntries = preArray.entrySet()
								.iterator();
						float preTotal = 0;
						float preTotalScience = 0;
						while (orderFileEntries.hasNext()) {
							Map.Entry thisEntry = (Map.Entry) orderFileEntries
									.next();
							preTotal += (Integer) thisEntry.getValue();

							preTotalScience += (float)MSConstants.SCIENCE_MAX_SCORE;

						}

						float preTotalPer1 = (preTotal / preTotalScience) * 100;
						int preTotalPer2 = Math.round(preTotalPer1);
					}

					// Kept post scores are averaged as if each is out of 100. For example, 80 and
					// 90 give round(170 / 200 × 100) = 85. The float total makes this float
					// division.
					if (postArray != null) {

						// calcualte percentage the assesment for post
						Iterator orderFileEntries = postArray.entrySet()
								.iterator();

						float postTotal = 0;
						
					    while (orderFileEntries.hasNext()) {
					    	Map.Entry thisEntry = (Map.Entry) orderFileEntries.next();
					        postTotal += (Integer) thisEntry.getValue();
					    }

						int postTotalPer = Math.round(postTotal / (postArray.size() * 100) * 100);

						// One post row per lesson is written with flags 1, 1 and true, and the
						// highest post attempt number is stored alongside it.
						LessonDao.getInstance(getApplicationContext())
								.updateLessonAssessment(lesson.getLessonId(),
										1, 1,
										postTotalPer, true);
						prefs.setNoOfPstAttempted(lesson.getLessonId(),
								postAssessCount);
					}

				}

				// Mirrors the science pass exactly, except the pre percentage uses
				// MATHS_MAX_SCORE.
				for (int l1 = 0; l1 < mathsLessonItems.size(); l1++) {
					JsonObject gsonObject;

					Lesson lesson = mathsLessonItems.get(l1).lesson;

					Iterator<JsonElement> iterator = gsonArray.iterator();

					Map<String, Long> progessMap = new HashMap<String, Long>();
					Map<Integer, Integer> preArray = null;

					Map<String, Long> postMap = new HashMap<String, Long>();
					Map<Integer, Integer> postArray = null;
					int preAssessCount = 0;
					int postAssessCount = 0;

					while (iterator.hasNext()) {
						gsonObject = iterator.next().getAsJsonObject();

						if (lesson.getLessonId() == gsonObject.get("lessonId")
								.getAsInt()) {

							if (gsonObject.get("timeStamp").getAsLong() > 0) {
								if (gsonObject.get("assessmentTypeId")
										.getAsInt() == 0) {

									if (progessMap.containsKey(gsonObject.get(
											"topicId").getAsString())) {
										long oldDate = progessMap
												.get(gsonObject.get("topicId")
														.getAsString());

										if (gsonObject.get("timeStamp")
												.getAsLong() > oldDate) {
											progessMap.put(gsonObject.get(
													"topicId").getAsString(),
													gsonObject.get("timeStamp")
															.getAsLong());

											int assessCount = gsonObject.get(
													"attempt").getAsInt();
											if (assessCount >= preAssessCount) {
												preAssessCount = assessCount;
												preArray = new HashMap<Integer, Integer>();

											}
											preArray.put(gsonObject.get(
													"topicId").getAsInt(),
													gsonObject.get("score")
															.getAsInt());
											String scoreMessage = "assessmentscore 3: "
													+ gsonObject.get("score")
															.getAsInt()
													+ " -- lesson: "
													+ lesson.getLessonName();

											LessonDao.getInstance(
													getApplicationContext())
													.updateLessonAssessment(
															lesson.getLessonId(),
															0,
															1,
															gsonObject.get(
																	"score")
																	.getAsInt(),
															false);
										}
									} else {
										progessMap.put(gsonObject.get("topicId")
												.getAsString(), gsonObject
												.get("timeStamp").getAsLong());

										int assessCount = gsonObject.get(
												"attempt").getAsInt();
										if (assessCount >= preAssessCount) {
											preAssessCount = assessCount;
											preArray = new HashMap<Integer, Integer>();

										}
										preArray.put(gsonObject.get("topicId")
												.getAsInt(), gsonObject.get(
												"score").getAsInt());

										String scoreMessage = "assessmentscore 4: "
												+ gsonObject.get("score")
														.getAsInt()
												+ " -- lesson: "
												+ lesson.getLessonName();

										LessonDao.getInstance(
												getApplicationContext())
												.updateLessonAssessment(
														lesson.getLessonId(),
														0,
														1,
														gsonObject.get("score")
																.getAsInt(),
														false);
									}
								} else if (gsonObject.get("assessmentTypeId")
										.getAsInt() == 1) {
									// PostAssessment Score

									if (postMap.containsKey(gsonObject.get(
											"topicId").getAsString())) {
										long oldDate = postMap.get(gsonObject
												.get("topicId").getAsString());

										if (gsonObject.get("timeStamp")
												.getAsLong() > oldDate) {
											postMap.put(gsonObject.get(
													"topicId").getAsString(),
													gsonObject.get("timeStamp")
															.getAsLong());

											int assessCount = gsonObject.get(
													"attempt").getAsInt();
											if (assessCount >= postAssessCount) {
												postAssessCount = assessCount;
												postArray = new HashMap<Integer, Integer>();

											}
											postArray.put(gsonObject.get(
													"topicId").getAsInt(),
													gsonObject.get("score")
															.getAsInt());
										}
									} else {
										postMap.put(gsonObject.get("topicId")
												.getAsString(), gsonObject.get(
												"timeStamp").getAsLong());

										int assessCount = gsonObject.get(
												"attempt").getAsInt();
										if (assessCount >= postAssessCount) {
											postAssessCount = assessCount;
											postArray = new HashMap<Integer, Integer>();

										}
										postArray.put(
												gsonObject.get("topicId")
														.getAsInt(),
												gsonObject.get("score")
														.getAsInt());
									}
								}
							}
						}
					}

					if (preArray != null) {
						// calcualte percentage the assesment for pre
						Iterator orderFileEntries = preArray.entrySet()
								.iterator();
						float preTotal = 0;
						float preTotalMath = 0;
						while (orderFileEntries.hasNext()) {
							Map.Entry thisEntry = (Map.Entry) orderFileEntries
									.next();
							preTotal += (Integer) thisEntry.getValue();

							// Each kept maths entry adds MATHS_MAX_SCORE to the denominator.
							preTotalMath += (float)MSConstants.MATHS_MAX_SCORE;
						}

						float preTotalPer1 = (preTotal / preTotalMath) * 100;
						int preTotalPer2 = Math.round(preTotalPer1);
					}

					if (postArray != null) {

						// calcualte percentage the assesment for post
						Iterator orderFileEntries = postArray.entrySet()
								.iterator();

						float postTotal = 0;
					    while (orderFileEntries.hasNext()) {
					        Map.Entry thisEntry = (Map.Entry) orderFileEntries.next();
					        postTotal += (Integer) thisEntry.getValue();
					    }

						int postTotalPer = Math.round(postTotal / (postArray.size() * 100) * 100);

						LessonDao.getInstance(getApplicationContext())
								.updateLessonAssessment(lesson.getLessonId(),
										1, 1,
										postTotalPer, true);
						prefs.setNoOfPstAttempted(lesson.getLessonId(),
								postAssessCount);
					}

				}

			} catch (Exception e) {
				String errorMessage = "5" + e.getMessage();
				// A failure stops all remaining lessons, including every maths lesson if it
				// happens during the science pass. Rows already written stay.
				ActionTracker.track();
				e.printStackTrace();
			}
		}
		// Like step 1, step 2 is reported as successful whatever the parse outcome.
		updateSyncState(true, 2,
				"com.bradenor.dalbetro.initialdata");
	}

	/**
	 * Used to update the sync state of the user progress
	 * 
	 * @param success
	 *            True if sync is successful else false.
	 */
	public final void updateSyncState(boolean success, int scyncState,
			String actionString) {
		// Marks the step as finished, then records whether it succeeded. Both Prefs writes are
		// made before the broadcast, and the intent carries only the action with no extras, so
		// receivers must read Prefs to learn the step and its outcome.
		prefs.setInitialDataState(scyncState, true);
		Intent intent = new Intent(actionString);
		prefs.setInitialDataStep(scyncState, success);
		broadcastManager.sendBroadcast(intent);
	}

	
	/**
	 * metod to check if the lessons are available in the extarnal directory or
	 * msdata folder
	 */
	public void checkLessonSources() {
		// Each lesson's position is passed as its folder number, with subject code 2 for science
		// and 1 for maths. getSourcePath catches its own errors, so one bad lesson does not stop
		// the rest, and step 4 always reports success.
		String scienceSizeMessage = "lessonHomeItemsScience size: " + scienceLessonItems.size();
		String mathsSizeMessage = "lessonHomeItemsMaths size: " + scienceLessonItems.size();

		for (int i = 0; i < scienceLessonItems.size(); i++) {
			String pathMessage = "getSourcePath" + scienceLessonItems.get(i).lesson.title + ":" + scienceLessonItems.get(i).lesson.lessonId;

			getSourcePath(scienceLessonItems.get(i).lesson.lessonId + "",
					scienceLessonItems.get(i).lesson.position + "",
					2);
		}

		for (int i = 0; i < mathsLessonItems.size(); i++) {
			String pathMessage = "getSourcePath" + mathsLessonItems.get(i).lesson.title + ":" + mathsLessonItems.get(i).lesson.lessonId;

			getSourcePath(mathsLessonItems.get(i).lesson.lessonId + "",
					mathsLessonItems.get(i).lesson.position + "",
					1);
		}

		updateSyncState(true, 4,
				"com.bradenor.dalbetro.initialdata");

	}

	/**
	 * Step 3 does no work of its own; it only marks the step done and broadcasts.
	 */
	public void finishStepThree() {
		updateSyncState(true, 3,
				"com.bradenor.dalbetro.initialdata");

	}
	
	
	/**
	 * Sets the download status of a lesson depending on whether its files
	 * are found in the external directory or in the msdata folder
	 * 
	 * @param lessonId
	 * @param subFolder
	 * @param folderType
	 */
	public final void getSourcePath(String lessonId, String subFolder, int folderType) {

		// An archive in the external path takes priority and sets status 3. Otherwise an existing
		// internal msdata folder sets status 7. If neither exists, the stored status is left
		// unchanged. A non-numeric lessonId or position throws and is caught here.
		try {

			boolean res = checkExternalDirectory(lessonId);
			String existsMessage = "getSourcePath > res externalpath exists:"
					+ res;

			if (res) {
				prefs.setDownloadStatus(Integer.parseInt(lessonId),
						3);
				String statusMessage = "getSourcePath > res checkExternalDirectory" + res + "\npath getLessonDownloadStatus if :"
									+ prefs.getDownloadStatus(Integer.parseInt(lessonId)) + ":lesId:" + lessonId;

			} else {

				// Check msdata if zip with the fileName not found in external
				boolean res2 = checkRootDirectory(subFolder, folderType,
						Integer.parseInt(lessonId));
				String internalMessage = "getSourcePath > res internalpath exists:"
						+ res2;
				if (res2) {
					String statusMessage = "getSourcePath > res checkRootDirectory" + res
							+ "\npath getLessonDownloadStatus else:"
							+ prefs.getDownloadStatus(Integer.parseInt(lessonId))
							+ ":lesId:" + lessonId;
					prefs.setDownloadStatus(Integer.parseInt(lessonId), 7);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * checks if the archive with the name passed is available in the external
	 * directory
	 * 
	 * @param fileName
	 *            archive name u want to check for
	 * @return true if the archive exists
	 */
	public final boolean checkExternalDirectory(String fileName) {
		
		// Uses a local Prefs lookup rather than the field. The name is appended directly to
		// getPrefPath() with no separator added, so lesson 12 checks getPrefPath() + "12.7z".
		Prefs prefs = Prefs.getInstance(this);
		String pathMessage = "checkExternalDirectory\nexternal path:"
				+ prefs.getPrefPath() + fileName + ".7z";
		File msdataDirectory = new File(prefs.getPrefPath() + fileName
				+ ".7z");
		return msdataDirectory.exists();
	}

	/**
	 * checks if the lesson folder is available in the internal
	 * msdata directory
	 * 
	 * @param subFolder
	 * @param folderType
	 *            type to tell maths/science
	 * @param lessonID
	 * @return true if the folder exists
	 */
	public final boolean checkRootDirectory(String subFolder, int folderType,
			int lessonID) {
		File msdataDirectory = null;

		// Builds filesDir/msdata/CBSE/<subject folder>/<type>/<position>, padding both numbers
		// below 10 to two digits. For example, folderType 2 and position 7 give ".../02/07", while
		// position 12 stays "12".
		String FOLDER_PATH = getFilesDir().toString();
		int lessno = Integer.parseInt(subFolder);

		String pathMessage = "checkRootDirectory internallylessno"
				+ lessno
				+ "\ninternal path msdata:"
				+ FOLDER_PATH
				+ "/msdata/CBSE/"
				+ MSConstants.getSubjectFolder(lessonID)
				+ "/"
				+ (folderType < 10 ? "0" : "")
				+ folderType
				+ "/"
				+ (lessno < 10 ? "0" + lessno
						: lessno);

		msdataDirectory = new File(
				new StringBuilder().append(FOLDER_PATH).append("/msdata/CBSE/")
						.append(MSConstants.getSubjectFolder(lessonID))
						.append("/").append(folderType < 10 ? "0" : "")
						.append(folderType).append("/")
						.append(lessno < 10 ? "0" + lessno : lessno)
						.toString());

		String absolutePathMessage = "checkRootDirectory msdataDirectory absolutepath: "
				+ msdataDirectory.getAbsolutePath();

		return msdataDirectory.exists();
	}
	
	
	
    
    //Code to check whether an msdata update is available
    public void checkMsdataUpdate(){
    	
        // Uses the client built without a Context. The result goes to ProductDetailsCallback,
        // which holds this service.
        HTTPRequestGenerator mHttpRequestGenerator = HTTPRequestGenerator.getInstance();
        mHttpRequestGenerator.createWithoutContext(
                                HTTPRequestCommunicator.class, "Basic "+prefs.getAuthKey())
                        .msdataUpdateCheckURL("8")
                        .enqueue(new ProductDetailsCallback(this));
        
    }
    

}
