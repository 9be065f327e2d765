/*
 * Delegates opening to QuizDbOpener and keeps the returned connection in db. After open, db and
 * opener.db refer to the same connection.
 */
package app.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class QuizDbManager {
	public QuizDbOpener opener;

	public SQLiteDatabase db;


	public void close(){
		// Closes through opener.db, so open must have run first, or this dereferences null.
		opener.db.close();
	}
	
	public  QuizDbManager(Context context) {
		
		opener = new QuizDbOpener(context);
	}

	
	public void open() throws SQLException {
		db = opener.open();
		
	}

}
