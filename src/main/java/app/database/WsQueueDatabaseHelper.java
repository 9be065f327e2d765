/*
 * Opens ms_user.db at version 2 and holds the wsqueue table, with an integer id key, service and
 * param text and a numeric timestamp, plus a unique index on id. On upgrade from any older version
 * the table is dropped first and built again, so every queued row is lost.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// table name = wsqueue
public class WsQueueDatabaseHelper extends SQLiteOpenHelper {

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Dropping before the create below means the new table starts empty.
		db.execSQL("DROP TABLE IF EXISTS wsqueue");
		String createquery = "create table IF NOT EXISTS wsqueue(id integer primary key NOT NULL, service text , param text,timestamp NUMERIC);"
				+ "CREATE UNIQUE INDEX wsqueue_column_id_idx ON wsqueue (id) ;COMMIT;";

		db.execSQL(createquery);
	}

	public WsQueueDatabaseHelper(Context context) {

		super(context, "ms_user.db", null, 2);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String createquery = "create table IF NOT EXISTS wsqueue(id integer primary key NOT NULL, service text , param text,timestamp NUMERIC);"
				+ "CREATE UNIQUE INDEX wsqueue_column_id_idx ON wsqueue (id) ;COMMIT;";
		db.execSQL(createquery);

	}

}
