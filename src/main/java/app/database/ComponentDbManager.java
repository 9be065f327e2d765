/*
 * Holds a QuizDatabaseHelper and keeps the connection returned by its openDatabase method in the
 * public db field. open must run before close.
 */
package app.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class ComponentDbManager {

	public QuizDatabaseHelper helper;

	public SQLiteDatabase db;

	public ComponentDbManager(Context context) {
		helper = new QuizDatabaseHelper(context);
		SQLiteDatabase localSQLiteDatabase = helper.getWritableDatabase();
	}

	public void close() {
		this.helper.close();
		// The helper is closed before the connection held in db.
		this.db.close();
	}

	public void open() throws SQLException {
		this.db = helper.openDatabase();
	}
}
