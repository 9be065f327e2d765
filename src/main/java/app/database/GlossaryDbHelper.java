/*
 * Opens the glossary SQLite file directly by path, without SQLiteOpenHelper, so no schema creation
 * or versioning runs here. The folder comes from Prefs and is stored in a static field shared by
 * every instance.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bradenor.dalbetro.preference.Prefs;

public class GlossaryDbHelper {

	public Context context;
	public static String DB_NAME = "ms_glossary_revision.db";

	public static String glossaryPath;

	public SQLiteDatabase db;

	public GlossaryDbHelper(Context context) {
		this.context = context;
		String packgeName = context.getPackageName();

		glossaryPath = Prefs.getInstance(this.context).getDatabasePath()
				+ "/";

	}

	public void close() {

		// Any exception from close is swallowed, including the one thrown when db is still null
		// before open.
		try {
			db.close();
		} catch (Exception e) {

		}

	}


	public SQLiteDatabase open() {
		// CREATE_IF_NECESSARY makes an empty file when none exists at the path.
		db = SQLiteDatabase.openDatabase(glossaryPath + DB_NAME, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS
						| SQLiteDatabase.CREATE_IF_NECESSARY);

		return db;

	}

}
