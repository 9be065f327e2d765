/*
 * Opens the quiz components SQLite file by full path under the folder Prefs reports, creating an
 * empty file if none exists. The connection is kept in db for QuizDbManager to close.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bradenor.dalbetro.preference.Prefs;

public class QuizDbOpener {

	public Context context;

	public QuizDbOpener(Context context) {
		super();
		this.context = context;
	}

	public static String DB_NAME = "msquiz_components_g07.db";
	public SQLiteDatabase db;


	public SQLiteDatabase open() {
		// The folder is read from Prefs on every open, not once at construction.
		db = SQLiteDatabase.openDatabase(
				Prefs.getInstance(context).getDatabasePath()
						+ "/" + DB_NAME, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS
						| SQLiteDatabase.CREATE_IF_NECESSARY);

		return db;

	}
}
