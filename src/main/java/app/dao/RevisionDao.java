/*
 * Reads items from the revision_item table into Revision beans: all items, the items of a set of
 * lessons, the items of one lesson, or the items whose author field yields a given two-digit
 * index. Three of the four queries select word, lesson, definition, image and screen and share
 * readRevision to map them. getRevisionsByLesson selects every column and maps them by position
 * itself.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bradenor.dalbetro.db.bean.Revision;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;

public class RevisionDao {
	public SQLiteDatabase db;

	public RevisionDao(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * Maps the five selected columns by position: word to description, lesson to revisionId,
	 * definition to title, image to subtitle and screen to author, so the cursor must come from a
	 * query with that column order.
	 */
	public final Revision readRevision(Cursor cursor) {
		Revision revision = new Revision();
		revision.setDescription(cursor.getString(0));
		revision.setRevisionId(cursor.getInt(1));
		revision.setTitle(cursor.getString(2));
		revision.setSubtitle(cursor.getString(3));
		revision.setAuthor(cursor.getString(4));
		return revision;
	}

	public ArrayList<Revision> getAllRevisions() {
		ArrayList<Revision> revisions = new ArrayList<Revision>();
		// DISTINCT applies to the whole selected row, so two rows with the same word but a
		// different lesson or definition both appear.
		Cursor cursor = db.rawQuery("SELECT distinct(word)" +
				" " + " ," + "lesson" + ", " + "definition" + " , image , screen " + "FROM revision_item order by word Asc",
				null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Revision revision = readRevision(cursor);
			revisions.add(revision);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return revisions;
	}

	/**
	 * lessonChapterId is inserted into the IN clause as given, for example "3,4"; null means no
	 * filter, which gives the same result as getAllRevisions.
	 */
	public ArrayList<Revision> getRevisionsByLessons(String lessonChapterId) {
		ArrayList<Revision> revisionCards = new ArrayList<Revision>();
		String filter_part = "SELECT distinct(word)" +
				" " + " ," + "lesson" + ", " + "definition" + " , image , screen " + "FROM revision_item";
		if(lessonChapterId != null) {
			filter_part = filter_part.concat(" WHERE lesson IN (" + lessonChapterId + ")");
		}
		filter_part = filter_part.concat(" order by word Asc");
		Cursor cursor = db.rawQuery(filter_part,
				null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Revision revision = readRevision(cursor);
			revisionCards.add(revision);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return revisionCards;
	}


	/**
	 * Maps select * by positions 0 to 6 with other setters than readRevision, so it depends on the
	 * table's column order.
	 */
	public ArrayList<Revision> getRevisionsByLesson(int lessonId) {
		ArrayList<Revision> revisions = new ArrayList<Revision>();
		String query = "SELECT * FROM revision_item WHERE lesson = " + lessonId;
		Cursor cursor = db.rawQuery(query, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast())	{
			Revision revision = new Revision();
			revision.setLabel(cursor.getString(0));
			revision.setNote(cursor.getString(1));
			revision.setRevisionId(cursor.getInt(2));
			revision.setDescription(cursor.getString(3));
			revision.setSubtitle(cursor.getString(4));
			revision.setAuthor(cursor.getString(5));
			revision.setTitle(cursor.getString(6));
			revisions.add(revision);
			cursor.moveToNext();
		}
		cursor.close();
		return revisions;
	}

	/**
	 * Filters in Java and not in SQL: it reads every item and keeps those whose author value (the
	 * screen column) yields an index equal to the padded key.
	 */
	public ArrayList<Revision> getRevisionsByKey(int phoneme){
		//pads the index number with 0 if it consists of a single digit
		String phonemeQuery = (phoneme < 10 ? "0" : "")+phoneme;
		ArrayList<Revision> revisionCards = new ArrayList<Revision>();
		Cursor cursor = db.rawQuery("SELECT distinct(word)" +
				" " + " ," + "lesson" + ", " + "definition" + " , image , screen " + "FROM revision_item order by word Asc",
				null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())	{
			Revision revision = readRevision(cursor);
			String index = MSConstants.extractIndex(revision.getAuthor());
			if(phonemeQuery.equals(index)) {
				revisionCards.add(revision);
			}
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return  revisionCards;
	}

}
