/*
 * Creates a GlossaryDbHelper and stores the connection returned by its open call in db. Closing
 * goes through helper.close().
 */
package app.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class GlossaryDbManager {
	public GlossaryDbHelper helper;

	public SQLiteDatabase db;


	public GlossaryDbManager(Context context) {
		helper = new GlossaryDbHelper(context);
	}

	public void open() throws SQLException {
		db = helper.open();

	}

}
