/*
 * Creates and upgrades a local SQLite store with three tables, progress, notes and bookmarks,
 * through SQLiteOpenHelper. Android calls onCreate when the file is new and onUpgrade when the
 * stored version is below 5.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ActivityDbHelper extends SQLiteOpenHelper {

	public ActivityDbHelper(Context context) {
		super(context, "activity.db", null, 5);
		String packageName = context.getPackageName();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The screens_visited and last_visited columns are declared text but default to 0.
		db.execSQL("create table progress ( lessonId text, topicId text, total_screens text,screens_visited text default 0,last_visited text default 0)");
		db.execSQL("create table table_notes( id integer primary key autoincrement, screenid text,file text,lesson text,info text,lessonId text,subId text,date text,serverid integer default -1,server_status integer)");
		db.execSQL("create table table_bookmark( id integer primary key autoincrement, screenid int,bookmark text,lesson text,info text,node text,lessonId text,subId text,date text,serverid integer default -1,server_status integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String str = new StringBuilder().append("onUpgrade-- db version--")
				.append(db.getVersion()).toString();
		// Only files older than version 5 lack the node column, because onCreate already defines
		// it in table_bookmark.
		if (oldVersion < 5) {
			db.execSQL("ALTER TABLE table_bookmark ADD COLUMN node TEXT ");
		}

	}

}
