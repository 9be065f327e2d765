/*
 * Loads the app's bundled lesson, topic, screen and assessment data from CSV assets into the
 * system database, and refreshes the glossary database files, as far as the stored system database
 * version requires. onHandleIntent sets up the broadcast sender and preferences, then
 * upgradeDatabases decides which tables to rebuild and calls the clear and insert methods in
 * dependency order. It then pushes each cached lesson's progress to analytics once per user, and
 * opens the activity database. Every insert method reports an I/O or SQLite failure through
 * classSyncSubjectGradeStructureReadyBroadcastRequest, which sets the shared insertFailed flag.
 * The final broadcast then reports the overall result.
 */
package com.bradenor.dalbetro.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;
import app.database.ActivityDbHelper;
import app.database.MsSystemDbHelper;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class InsertItemsDBService extends IntentService {

	/**
	 * Assigned in onHandleIntent; classSyncSubjectGradeStructureReadyBroadcastRequest dereferences
	 * both, so it cannot be called before a handled intent.
	 */
	public LocalBroadcastManager broadcastSender;
	public Prefs prefs;
	/**
	 * Reset at the start of each upgradeDatabases run and set once any step reports failure; only
	 * ever goes from false to true within a run.
	 */
	private boolean insertFailed;
	/**
	 * Appended to "screen" for both the table name and the asset file, so "_7" gives table
	 * screen_7 and asset csv/screen_7.csv.
	 */
	public String screenSuffix7 = "_7", screenSuffix8 = "_8", screenSuffix9 = "_9",
			screenSuffix10 = "_10";
	
	public InsertItemsDBService() {
		// IntentService uses this as the name of its worker thread; intents are handled one at a
		// time on that thread.
		super("insert-data-service");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		// Both must be set before upgradeDatabases, since it and the broadcast helper read them.
		broadcastSender = LocalBroadcastManager.getInstance(this);
		prefs = Prefs.getInstance(getApplicationContext());
		upgradeDatabases();
	}

	/**
	 * Clears the screen table for one suffix plus the shared topic and lesson tables; called once
	 * per suffix, so topic and lesson are emptied four times in a row.
	 */
	public final void clearTables(String gradeSuffix){
		MsSystemDbHelper syDbHelper = new MsSystemDbHelper(this);
		SQLiteDatabase db = syDbHelper.getWritableDatabase();
		db.execSQL("DELETE FROM screen" + gradeSuffix);
		db.execSQL("DELETE FROM topic");
		db.execSQL("DELETE FROM lesson");
		syDbHelper.close();
	}
	
	public final void clearScreensAndTopics(String gradeSuffix){
		MsSystemDbHelper syDbHelper = new MsSystemDbHelper(this);
		SQLiteDatabase db = syDbHelper.getWritableDatabase();
		db.execSQL("DELETE FROM screen" + gradeSuffix);
		db.execSQL("DELETE FROM topic");
		syDbHelper.close();
	}
	
	/**
	 * Each clear helper opens its own helper and closes it, so no connection is held between
	 * steps.
	 */
	public final void deleteScreens(String gradeSuffix){
		MsSystemDbHelper syDbHelper = new MsSystemDbHelper(this);
		SQLiteDatabase db = syDbHelper.getWritableDatabase();
		db.execSQL("DELETE FROM screen" + gradeSuffix);
		syDbHelper.close();
	}
	
	public void upgradeDatabases() {
		// Without this reset, a failure from an earlier intent would make this run report false
		// too.
		insertFailed = false;
		int version=prefs.getSystemDbVersion();
		String dbPath = prefs.getDatabasePath();
		boolean upgradeLesson = false;
		boolean upgradeTopic = false;
		boolean upgradeScreen = false;
		boolean upgradeAssessment = false;
		boolean upgradeEnglishGlossary = false;
		boolean upgradeMathsGlossary = false;
		
		new StringBuilder("dbInsertion isSystemDBInsert : ").append(prefs.getSystemDbVersion()).toString();	

		// The checks are cumulative and not else-if. Stored version 2 passes the checks for 3 and
		// 4, so every flag is set and the stored version ends at 4. Version 3 passes only the
		// check for 4 and refreshes just the English glossary. Version 4 or more skips all content
		// work. The stored version is advanced here, before any insert runs.
		if(version < 1){
			prefs.setSystemDbVersion(1);
			upgradeLesson = true;
			upgradeTopic = true;
			upgradeScreen = true;
			upgradeAssessment = true;
			upgradeEnglishGlossary = true;
			upgradeMathsGlossary = true;
		}
		if(version < 2){
			prefs.setSystemDbVersion(2);
			upgradeEnglishGlossary = true;
		}						
		if(version < 3){
			prefs.setSystemDbVersion(3);
			upgradeLesson = true;
			upgradeTopic = true;
			upgradeScreen = true;
			upgradeAssessment = true;
			upgradeEnglishGlossary = true;
			upgradeMathsGlossary = true;
		}	
		if(version < 4){
			prefs.setSystemDbVersion(4);
			upgradeEnglishGlossary = true;
		}
		
		// The branches go from widest to narrowest, because lessons need topics and topics need
		// screens. Each wider rebuild also redoes the narrower tables, and the lower flags are
		// cleared so the else-if chain cannot repeat them.
		if(upgradeLesson){
			clearTables(screenSuffix7);
			clearTables(screenSuffix8);
			clearTables(screenSuffix9);
			clearTables(screenSuffix10);
			insertLessons();
			insertTopics();
			insertScreens(screenSuffix7);
			insertScreens(screenSuffix8);
			insertScreens(screenSuffix9);
			insertScreens(screenSuffix10);
			upgradeTopic = false;
			upgradeScreen = false;
		}else if(upgradeTopic){
			clearScreensAndTopics(screenSuffix7);
			clearScreensAndTopics(screenSuffix8);
			clearScreensAndTopics(screenSuffix9);
			clearScreensAndTopics(screenSuffix10);
			insertTopics();
			insertScreens(screenSuffix7);
			insertScreens(screenSuffix8);
			insertScreens(screenSuffix9);
			insertScreens(screenSuffix10);
			upgradeScreen = false;
		}else if(upgradeScreen){
			deleteScreens(screenSuffix7);
			deleteScreens(screenSuffix8);
			deleteScreens(screenSuffix9);
			deleteScreens(screenSuffix10);
			insertScreens(screenSuffix7);
			insertScreens(screenSuffix8);
			insertScreens(screenSuffix9);
			insertScreens(screenSuffix10);
		}
		
		// The assessment table is never cleared; insertAssessments adds only rows it does not find
		// already stored.
		if(upgradeAssessment){
			insertAssessments();
		}
		
		if(upgradeEnglishGlossary){
			// The old glossary file is deleted before ResourceUtil.copyAssetFiles is called with
			// the "db" asset folder name; the maths glossary below does the same with its own file
			// and folder.
			File glossary = new File(dbPath + "/ms_glossary_revision.db");
			if(glossary.exists()){
				glossary.delete();
			}
			
			ResourceUtil.copyAssetFiles("db");
		}
		
		if(upgradeMathsGlossary){
			File glossary = new File(dbPath + "/ms_glossary_revision_math.db");
			if(glossary.exists()){
				glossary.delete();
			}
			
			ResourceUtil.copyAssetFiles("dbMaths");
		}
		
		// Runs once per user: it needs a known user id, -1 meaning none, and the synced flag is
		// set after both loops.
		if(!prefs.isMixPanelProgressSynced() && prefs.getUserId() != -1){
			// The list for argument 2 is tracked with subject code 2 and the list for argument 1
			// with code 1; the two loops differ only in these codes.
			List<LessonHomeItem> englishLessonHomeItemList = LessonHomeItem.loadCachedHomeItems(getApplicationContext(), 2);
			List<LessonHomeItem> mathsLessonHomeItemList = LessonHomeItem.loadCachedHomeItems(getApplicationContext(), 1);

			for (int i = 0; i < englishLessonHomeItemList.size(); i++) {
				int lessonID = englishLessonHomeItemList.get(i).lesson.lessonId;
				String userName = englishLessonHomeItemList.get(i).lesson.userName;
				String teacherName = englishLessonHomeItemList.get(i).lesson.teacherName;
				int lastSeenPercentage = prefs.getLessonProgress(lessonID, prefs.getUserId());
				int currentProgressPercentage = prefs.getProgressPercentage(lessonID, prefs.getUserId());
				new StringBuilder("getSyncBatchNo lessonId").append(lessonID).append(" currLsnProgress:").append(currentProgressPercentage).append(":lastLsnProgress:").append(lastSeenPercentage).toString();

				// Sends the current progress percentage; the user name and lesson id are turned
				// into strings by concatenation, so a null name becomes "null".
				AnalyticsTracker.getInstance(getApplicationContext()).trackLessonProgressStatus(2, userName + "", lessonID + "", teacherName, currentProgressPercentage);
			}

			for (int i = 0; i < mathsLessonHomeItemList.size(); i++) {
				int lessonID = mathsLessonHomeItemList.get(i).lesson.lessonId;
				String userName = mathsLessonHomeItemList.get(i).lesson.userName;
				String teacherName = mathsLessonHomeItemList.get(i).lesson.teacherName;
				int lastSeenPercentage = prefs.getLessonProgress(lessonID, prefs.getUserId());
				int currentProgressPercentage = prefs.getProgressPercentage(lessonID, prefs.getUserId());
				new StringBuilder("getSyncBatchNo lessonId").append(lessonID).append(" currLsnProgress:").append(currentProgressPercentage).append(":lastLsnProgress:").append(lastSeenPercentage).toString();

				AnalyticsTracker.getInstance(getApplicationContext()).trackLessonProgressStatus(1, userName + "", lessonID + "", teacherName, currentProgressPercentage);
			}
			prefs.setMixPanelProgressSynced();
		}

		// getWritableDatabase on a SQLiteOpenHelper creates or upgrades the database file if
		// needed; it is closed at once.
		SQLiteOpenHelper activityDbHelper = new ActivityDbHelper(getApplicationContext());
		activityDbHelper.getWritableDatabase();
		activityDbHelper.close();

		// This runs after every step and stores false if any insert failed earlier, true
		// otherwise.
		classSyncSubjectGradeStructureReadyBroadcastRequest(!insertFailed, "com.bradenor.dalbetro.insertdata");
	}	

	/**
	 * Reads csv/lesson.csv row by row into the lesson table inside one transaction. Only a row
	 * with exactly 10 fields is used, and columns 0 to 4 and 6 to 9 are read. A row that fails to
	 * parse is skipped on its own.
	 */
	public void insertLessons() {
		MsSystemDbHelper syDbHelper = new MsSystemDbHelper(this);
		SQLiteDatabase db = syDbHelper.getWritableDatabase();
		try {
			db.beginTransaction();

			InputStream is = getAssets().open("csv/lesson.csv");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = "";
			String[] data;
			while ((line = reader.readLine()) != null) {
				// split on commas that are not inside double quotes
				data = line.split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
				// String.split drops trailing empty strings, so a row whose last fields are empty
				// gives fewer fields and is skipped here. The split keeps quoted commas: 1,2,"a,
				// b" gives three fields.
				if (data.length != 10) {
					// a line starting with "eof" ends the data, other rows of the wrong size are skipped
					if (data.length > 0 && data[0].trim().equalsIgnoreCase("eof")) {
						break;
					}
					continue;
				}
				// Catching per row lets one bad number skip only that row while the transaction
				// still commits the rest.
				try {
					int id = Integer.parseInt(data[0].trim());

					int subId = Integer.parseInt(data[1].trim());
					int lesson_num = Integer.parseInt(data[2].trim());
					String title = data[3].trim();
					title = title.replace("\"", "");
					int complete = Integer.parseInt(data[4].trim());
					String lessonBgImage = data[7].trim();
					int lessonOrder = Integer.parseInt(data[8].trim());
					int grade = Integer.parseInt(data[9].trim());
					// an unreadable active flag leaves the lesson inactive
					boolean active = false;
					try {
						if (Integer.parseInt(data[6].trim()) != 0)
							active = true;
					} catch (Exception e) {
						e.printStackTrace();
					}
					ContentValues values = new ContentValues(10);
					String msg = "insertLesson: lesson.getLessonId(): " + id;
					values.put("id", id);
					values.put("subject_id", subId);
					values.put("lesson_num", lesson_num);
					values.put("title", title);
					values.put("complete", complete);
					values.put("keywords", "");
					values.put("active", active);
					values.put("bg_image", lessonBgImage);
					values.put("lesson_order", lessonOrder);
					values.put("grade", grade);

					// SQLiteDatabase.insert returns -1 instead of throwing on a constraint
					// conflict, so a duplicate id is dropped silently.
					db.insert("lesson", null, values);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}// EOWL - End of While Loop
			reader.close();
			is.close();
			// Reached only after the whole file is read; otherwise endTransaction in finally rolls
			// back every row of this file.
			db.setTransactionSuccessful();
		} catch (IOException e) {
			// Reports failure now; upgradeDatabases still goes on with the following steps.
			classSyncSubjectGradeStructureReadyBroadcastRequest(false, "com.bradenor.dalbetro.insertdata");
			String msg = "insertLesson > " + e.getMessage();
		} catch (SQLiteException exception) {
			classSyncSubjectGradeStructureReadyBroadcastRequest(false, "com.bradenor.dalbetro.insertdata");
			String msg = "insertLesson > " + exception.getMessage();
		} finally {
			db.endTransaction();
			syDbHelper.close();
		}
	}

	/**
	 * Same pattern for csv/topic.csv with 6 fields per row; complete is always stored as 0 and
	 * keywords as empty.
	 */
	public void insertTopics() {
		MsSystemDbHelper syDbHelper = new MsSystemDbHelper(this);
		SQLiteDatabase db = syDbHelper.getWritableDatabase();
		try {
			db.beginTransaction();

			InputStream is = getAssets().open("csv/topic.csv");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = "";
			String[] data;
			while ((line = reader.readLine()) != null) {
				// split on commas that are not inside double quotes
				data = line.split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
				if (data.length != 6) {
					// a line starting with "eof" ends the data, other rows of the wrong size are skipped
					if (data.length > 0 && data[0].trim().equalsIgnoreCase("eof")) {
						break;
					}
					continue;
				}
				try {
					int id = Integer.parseInt(data[0].trim());
					int lessonId = Integer.parseInt(data[1].trim());
					int topic_num = Integer.parseInt(data[2].trim());
					String title = data[3].trim();
					title = title.replace("\"", "");
					int complete = 0;
					String keywords = "";

					ContentValues values = new ContentValues(6);
					values.put("id", id);
					values.put("lesson_id", lessonId);
					values.put("topic_num", topic_num);
					values.put("title", title);
					values.put("complete", complete);
					values.put("keywords", keywords);
					db.insert("topic", null, values);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}// EOWL - End of While Loop
			reader.close();
			is.close();
			db.setTransactionSuccessful();
		} catch (IOException e) {
			classSyncSubjectGradeStructureReadyBroadcastRequest(false, "com.bradenor.dalbetro.insertdata");
			String msg = "insertTopic > " + e.getMessage();
		} catch (SQLiteException exception) {
			classSyncSubjectGradeStructureReadyBroadcastRequest(false, "com.bradenor.dalbetro.insertdata");
			String msg = "insertTopic > " + exception.getMessage();
		} finally {
			db.endTransaction();
			syDbHelper.close();
		}
	}

	/**
	 * Loads csv/screen<suffix>.csv into screen<suffix> with 7 fields per row. Column 4 is not
	 * read, is_next_screen_same is always true, and keywords is true only when column 6 parses to
	 * exactly 1, so 2 gives false.
	 */
	public void insertScreens(String gradeNumericStringSuffix) {
		MsSystemDbHelper syDbHelper = new MsSystemDbHelper(this);
		SQLiteDatabase db = syDbHelper.getWritableDatabase();
		try {
			db.beginTransaction();
			// A missing asset for a suffix throws IOException, which reports failure and rolls
			// back only this suffix.
			InputStream is = getAssets().open("csv/screen" + gradeNumericStringSuffix + ".csv");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = "";
			String[] data;
			while ((line = reader.readLine()) != null) {
				// split on commas that are not inside double quotes
				data = line.split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");

				if (data.length != 7) {
					// a line starting with "eof" ends the data, other rows of the wrong size are skipped
					if (data.length > 0 && data[0].trim().equalsIgnoreCase("eof")) {
						break;
					}
					continue;
				}
				try {
					int id = Integer.parseInt(data[0].trim());
					int topicId = Integer.parseInt(data[1].trim());
					int screen_num = Integer.parseInt(data[2].trim());
					String screenType = data[3].trim();
					String title = data[5].trim();
					boolean keywords = false;
					int keywordNo = Integer.parseInt(data[6].trim());
					String msg = "setKeywords-" + keywordNo + " " + (keywordNo == 1);
					keywords = keywordNo == 1 ? true : false;
					ContentValues values = new ContentValues(7);
					boolean isNextScreenSame = true;

					values.put("id", id);
					values.put("topic_id", topicId);
					values.put("screen_num", screen_num);
					values.put("screen_type", screenType);
					values.put("is_next_screen_same", isNextScreenSame);
					values.put("title", title);
					values.put("keywords", keywords);

					db.insert("screen" + gradeNumericStringSuffix, null, values);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			reader.close();
			is.close();
			db.setTransactionSuccessful();
		} catch (IOException e) {
			classSyncSubjectGradeStructureReadyBroadcastRequest(false, "com.bradenor.dalbetro.insertdata");
			String msg = "insertScreen > " + e.getMessage();
		} catch (SQLiteException exception) {
			classSyncSubjectGradeStructureReadyBroadcastRequest(false, "com.bradenor.dalbetro.insertdata");
			String msg = "insertScreen > " + exception.getMessage();
		} finally {
			db.endTransaction();
			syDbHelper.close();
		}
	}

	/**
	 * Adds assessment rows from csv/assessment.csv that need 8 fields each. An assessment is
	 * skipped when one with the same lesson id and title exists, which lets the method rerun
	 * without clearing the table.
	 */
	public void insertAssessments() {
		MsSystemDbHelper syDbHelper = new MsSystemDbHelper(this);
		SQLiteDatabase db = syDbHelper.getWritableDatabase();
		try {
			db.beginTransaction();
			MSConstants.AssessmentType type;
			InputStream is = getAssets().open("csv/assessment.csv");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = "";
			String[] data;

			while ((line = reader.readLine()) != null) {
				// split on commas that are not inside double quotes
				data = line.split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
				if (data.length != 8) {
					// a line starting with "eof" ends the data, other rows of the wrong size are skipped
					if (data.length > 0 && data[0].trim().equalsIgnoreCase("eof")) {
						break;
					}
					continue;
				}
				try {

					// The lesson id is parsed to an int before it is concatenated into the SQL, so
					// only digits reach the query; a non-numeric value throws and skips the row.
					// The title is bound as a parameter.
					Cursor cursor = db.rawQuery("SELECT * FROM assessment WHERE lesson_id = "
							+ Integer.parseInt(data[1].trim()) + " AND title = ?", new String[]{data[3].trim()});
					int existingCount = cursor.getCount();
					cursor.close();

					int lessonId = Integer.parseInt(data[1].trim());
					String title = data[3].trim();

					// only insert assessments that are not stored yet
					if (existingCount == 0) {
						int id = Integer.parseInt(data[0].trim());
						int assessmentNumber = Integer.parseInt(data[2].trim());
						// Column 7 equal to 0 gives PRE_TEST; any other number gives POST_TEST.
						// The stored column holds the enum's value, not its name.
						type = Integer.parseInt(data[7].trim()) == 0 ? MSConstants.AssessmentType.PRE_TEST : MSConstants.AssessmentType.POST_TEST;

						ContentValues values = new ContentValues(8);
						values.put("id", id);
						values.put("lesson_id", lessonId);
						values.put("assessment_num", assessmentNumber);
						values.put("title", title);
						// A new assessment starts uncompleted with score 0 and enabled.
						values.put("complete", 0);
						values.put("score", 0);
						values.put("enable", true);
						String msg = " AssessmentType.PRE_TEST" + type;
						values.put("type", type.value);

						db.insert("assessment", null, values);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			reader.close();
			is.close();
			db.setTransactionSuccessful();

		} catch (IOException e) {
			classSyncSubjectGradeStructureReadyBroadcastRequest(false, "com.bradenor.dalbetro.insertdata");
			String msg = "insertAssessment > " + e.getMessage();
		} catch (SQLiteException exception) {
			classSyncSubjectGradeStructureReadyBroadcastRequest(false, "com.bradenor.dalbetro.insertdata");
			String msg = "insertAssessment > " + exception.getMessage();
		} finally {
			db.endTransaction();
			syDbHelper.close();
		}

	}

	/**
	 * Stores the given result in preferences and sends a local broadcast with the given action,
	 * which carries no extras. A false value also sets insertFailed, so the final call in
	 * upgradeDatabases reports false as well. One run can therefore send several broadcasts: one
	 * per failure and one at the end.
	 */
	public final void classSyncSubjectGradeStructureReadyBroadcastRequest(boolean setted, String action) {
		String msg = "Recieved" + setted;
		if (!setted) insertFailed = true;

		Intent progressintent = new Intent(action);
		// Overwrites any earlier value, so the last call in a run decides what is stored.
		prefs.setInsertDataInDb(setted);
		broadcastSender.sendBroadcast(progressintent);
	}
}
