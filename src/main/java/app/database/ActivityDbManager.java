/*
 * Wraps ActivityDbHelper. Callers call open in read or write mode, use the public db field, then
 * call close to release both the connection and the helper.
 */
package app.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class ActivityDbManager {

	public ActivityDbHelper helper;
	public SQLiteDatabase db;

	public ActivityDbManager(Context context) {
		helper = new ActivityDbHelper(context);
	}

	public void close() {

		// open must run first, because db stays null until it does.
		db.close();
		helper.close();
	}

	public void open(boolean write) throws SQLException {
		if (write) {
			db = helper.getWritableDatabase();

		} else {
			db = helper.getReadableDatabase();

		}

	}

}
