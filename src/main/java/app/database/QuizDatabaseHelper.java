/*
 * Keeps a quiz database file on the app's data path and makes sure it holds the
 * reserved_adaptive_questions table. The constructor registers the helper under databaseName at
 * version 1, whose onCreate and onUpgrade both run createTableSql on the database the framework
 * hands them. openDatabase instead opens the file under Prefs' data path directly and keeps that
 * handle in database, and close shuts that handle before the helper's own.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bradenor.dalbetro.preference.Prefs;

public class QuizDatabaseHelper extends SQLiteOpenHelper {

	public static String databaseName = "msquiz_g07.db";
	public static String quizTableName = "quiz_cbse_g07";
	public static String createTableSql = "create table "
			+ "reserved_adaptive_questions"
			+ " ( raq_id integer primary key autoincrement, topic_id varchar, level varchar, questions varchar )";

	public SQLiteDatabase database;
	public Context context;

	public QuizDatabaseHelper(Context context) {
		super(context, databaseName, null, 1);
		this.context = context;
	}

	/**
	 * Creates the file if absent; NO_LOCALIZED_COLLATORS skips the locale collator setup. The
	 * handle is stored in database so close can release it.
	 */
	public SQLiteDatabase openDatabase() {
		database = SQLiteDatabase.openDatabase(Prefs.getInstance(context)
				.getDataPath()
				+ "/" + databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

		return database;
	}

	@Override
	public void close() {
		// Any exception is swallowed, including the one raised when openDatabase was never called
		// and database is null, so super.close still runs.
		try {
			database.close();
		} catch (Exception e) {
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		try {
			// A failure here, such as the table already existing, is only printed and the helper
			// carries on.
			db.execSQL(createTableSql);
		} catch (Exception e) {
			String test = "Ravi :: DB MANAGER ON CREATE::" + e;
			e.printStackTrace();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// The table is created again only when the version goes up; a downgrade or equal version
		// leaves the schema untouched.
		if (newVersion > oldVersion) {

			try {
				db.execSQL(createTableSql);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
