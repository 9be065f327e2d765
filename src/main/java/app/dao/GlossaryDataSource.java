package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.assessment.model.GlossaryItem;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;

public class GlossaryDataSource {

	public SQLiteDatabase database;

	/**
	 * Expects word, title and definition at indexes 0 to 2. lessonId is left unset.
	 */
	public final GlossaryItem cursorToGlossaryItem(Cursor cursor) {

		GlossaryItem glossary = new GlossaryItem();
		glossary.word = cursor.getString(0);
		glossary.title = cursor.getString(1);
		glossary.definition = cursor.getString(2);
		return glossary;
	}

	public GlossaryDataSource(SQLiteDatabase database2) {
		this.database = database2;
	}

	public ArrayList<GlossaryItem> getGlossaryItemsByLessonCode(int lessonCode) {
		String sLesson = "";

		// Pads the code to two digits to match MSConstants.getLessonCode. For example, 7 becomes
		// "07" and 12 stays "12".
		if (lessonCode < 10) {
			sLesson = "0" + lessonCode;
		} else {
			sLesson = "" + lessonCode;
		}

		ArrayList<GlossaryItem> GlossaryList = new ArrayList<GlossaryItem>();

		// Filtering by lesson happens in Java below, not in SQL. GROUP BY word, lesson keeps one row
		// per word and lesson, so a word found in several lessons has a row for each of them.
		String queryST = "SELECT word, title , definition , lesson"
				+ " FROM glossary_item" + " GROUP BY word, lesson" + " ORDER BY word"
				+ " COLLATE NOCASE ASC";

		Cursor cursorST = database.rawQuery(queryST, null);
		for (int i = 0; i < cursorST.getColumnCount(); i++) {
			ViewHelper.newBuilderWithString("cursor length: ").append(cursorST.getColumnName(i)).toString();
		}

		cursorST.moveToFirst();
		while (!cursorST.isAfterLast()) {
		    GlossaryItem item = new GlossaryItem();
		    item.word = cursorST.getString(0);
		    item.title = cursorST.getString(1);
			item.definition = cursorST.getString(2);
			// The lesson column (index 3) goes to setId, and the filter below compares it.
			item.setId(cursorST.getInt(3));
			String logMessage = "glossary.getLessonId()): " + item.id;
			// Rows come sorted by word, so a word of several lessons of this grade is added once.
			if (sLesson.equals(MSConstants.getLessonCode(item.id)) && (GlossaryList.isEmpty()
					|| !GlossaryList.get(GlossaryList.size() - 1).word.equals(item.word))) {
				GlossaryList.add(item);
			}
			cursorST.moveToNext();
		}
		// Make sure to close the cursor
		cursorST.close();

		return GlossaryList;
	}

	public ArrayList<GlossaryItem> getAllGlossaryItems() {
		ArrayList<GlossaryItem> GlossaryList = new ArrayList<GlossaryItem>();


		String queryST = "SELECT word, title , definition" + " FROM glossary_item" +
                " GROUP BY word" + " ORDER BY word" + " COLLATE NOCASE ASC";
		Cursor cursorST = database.rawQuery(queryST, null);
		cursorST.moveToFirst();
		while (!cursorST.isAfterLast()) {
			GlossaryItem glossary = cursorToGlossaryItem(cursorST);
			String logMessage = "glossary.getLessonId()): " + glossary.id +
                    " -- glossary word: " + glossary.word;
			GlossaryList.add(glossary);
			cursorST.moveToNext();
		}
		// Make sure to close the cursor
		cursorST.close();
		return GlossaryList;
	}

	public ArrayList<GlossaryItem> getGlossaryItemsByLesson(int lessonId) {
		ArrayList<GlossaryItem> GlossaryList = new ArrayList<GlossaryItem>();

		// SELECT * ties the indexes to the table's physical order: 1 title, 2 lesson, 3 word, 4
		// definition. Unlike the other queries, the sort here has no COLLATE NOCASE, so it is
		// case-sensitive.
		String queryST = "SELECT * FROM glossary_item WHERE lesson = " + lessonId + " group by " + "word" +
                " order by " + "word" + " ASC";
		Cursor cursorST = database.rawQuery(queryST, null);

		cursorST.moveToFirst();
		while (!cursorST.isAfterLast()) {
			GlossaryItem glossary = new GlossaryItem();
			cursorST.getString(0);
			glossary.title = cursorST.getString(1);
			glossary.setId(cursorST.getInt(2));
			glossary.word = cursorST.getString(3);

			glossary.definition = cursorST.getString(4);

			GlossaryList.add(glossary);
			cursorST.moveToNext();
		}
		// Make sure to close the cursor
		cursorST.close();
		return GlossaryList;
	}

	public ArrayList<GlossaryItem> getGlossaryItemsByLessonIds(String selectedLessonsIds) {
		ArrayList<GlossaryItem> GlossaryList = new ArrayList<GlossaryItem>();

		String queryStr = "";

        // The ids go verbatim into IN (...), so they must be a comma-separated list such as
        // "3,5,9". Null drops the filter and returns every word.
        if(selectedLessonsIds != null ){
            queryStr = "SELECT word, title , definition FROM glossary_item";
            queryStr = queryStr.concat(" WHERE lesson IN (" + selectedLessonsIds + ")");
        }else{
            queryStr = "SELECT word, title , definition FROM glossary_item";
        }

		queryStr = queryStr.concat(" GROUP BY word" + " ORDER BY word" + " COLLATE NOCASE ASC");
		ViewHelper.logMessage("selectedLessonsIds > queryStr : ", queryStr);

		Cursor cursorST = database.rawQuery(queryStr, null);

		cursorST.moveToFirst();
		while (!cursorST.isAfterLast()) {
			GlossaryItem glossary = cursorToGlossaryItem(cursorST);
			GlossaryList.add(glossary);
			cursorST.moveToNext();
		}
		// Make sure to close the cursor
		cursorST.close();
		return GlossaryList;
	}

}
