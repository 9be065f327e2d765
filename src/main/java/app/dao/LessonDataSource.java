/*
 * Loads rows from the lesson table of the SQLite database given to the constructor and turns each
 * row into a Lesson. Lessons can be looked up by id, by subject, by subject and an id list, or by
 * subject and grade. Rows are read by column position, not by name: getLessonById uses the
 * basicColumns layout, while the other lookups use the fullColumns layout, either directly or
 * through cursorToLesson. Titles have their double quotes stripped, and each Lesson built here
 * passes through fillAliases.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.db.bean.Lesson;

import java.util.ArrayList;

public class LessonDataSource {

	/**
	 * Column list used only by getLessonById, whose reader relies on these positions: 4 complete,
	 * 5 active, 6 bg_image. Since keywords is absent, every index from 5 on is one lower than in
	 * fullColumns.
	 */
	public String[] basicColumns = new String[]{"id",
			"subject_id",
			"lesson_num",
			"title",
			"complete",
            "active",
			"bg_image",
            "lesson_order",
            "grade"};

	/**
	 * Column order that cursorToLesson and getLessonsBySubject read by index: 4 complete, 5
	 * keywords (never read), 6 active, 7 bg_image, 9 grade. Inserting or moving an entry shifts
	 * all of those reads.
	 */
	public String[] fullColumns = new String[]{"id",
			"subject_id",
			"lesson_num",
			"title",
			"complete",
            "keywords",
            "active",
			"bg_image",
            "lesson_order",
            "grade"};

	/**
	 * Every query in this class uses this handle, which the constructor sets; nothing in this
	 * class opens or closes it.
	 */
	public SQLiteDatabase database;

	public LessonDataSource(SQLiteDatabase database2) {
		this.database = database2;
	}


	/**
	 * Returns the lesson with the given id, or null when no row matches. The rows are sorted by
	 * complete, and if more than one matched, each pass overwrites sLesson, so the last row wins.
	 */
	public Lesson getLessonById(int id) {
		Cursor cursor = database.query("lesson",
				basicColumns, "id = " + id, null,
				null, null, "complete");

		cursor.moveToFirst();
		Lesson sLesson = null;
		while (!cursor.isAfterLast()) {
			sLesson = new Lesson();
			sLesson.lessonId = cursor.getInt(0);
			sLesson.subjectId = cursor.getInt(1);
			sLesson.lessonNum = cursor.getInt(2);
            ViewHelper.newBuilderWithString("mLessonNumuu:").append(cursor.getString(3).replace("\"", "")).toString();
			// Double quotes are removed from the stored title, so a title stored as "Plants" with
			// quotes becomes Plants.
			sLesson.title = cursor.getString(3).replace("\"", "");
            ViewHelper.newBuilderWithString("LessonDataSource > ").append(cursor.getString(3)).append(" - ").append(cursor.getString(4)).
                    append(" - ").append(cursor.getString(5)).append(" - ").append(cursor.getString(6)).append(" - ")
                    .append(cursor.getString(7)).toString();
            sLesson.complete = cursor.getInt(4);
			// In the basicColumns layout, index 5 is active, so the completed flag is set from
			// active rather than from complete at index 4.
			sLesson.setCompleted(cursor.getInt(5));
			sLesson.icon = cursor.getString(6);
			// The value returned by fillAliases is ignored here; sLesson itself is what the method
			// returns.
			sLesson.fillAliases();

			cursor.moveToNext();
		}

		cursor.close();
		return sLesson;
	}

	/**
	 * Maps the current row without moving the cursor, so callers must advance it themselves. The
	 * row must follow the fullColumns layout with at least ten columns, because index 9 is read.
	 */
	public final Lesson cursorToLesson(Cursor cursor) {
		Lesson sLesson = new Lesson();
		sLesson.lessonId = cursor.getInt(0);
		sLesson.subjectId = cursor.getInt(1);
		sLesson.lessonNum = cursor.getInt(2);
		ViewHelper.newBuilderWithString("mLessonNumuu:").append(cursor.getString(3).replace("\"", "")).toString();
		sLesson.title = cursor.getString(3).replace("\"", "");

		ViewHelper.newBuilderWithString("LessonDataSource2 > ").append(cursor.getColumnCount()).
				append(" - ").append(cursor.getString(0)).append(" - ").append(cursor.getString(1)).
				append(" - ").append(cursor.getString(2)).append(" - ").append(cursor.getString(3)).append(" - ")
				.append(cursor.getString(4)).append(" - ").append(cursor.getString(5)).append(" - ").append(cursor.getString(6)).append(" - ")
					.append(cursor.getString(7)).append(" - ").append(cursor.getString(8)).toString();

		sLesson.complete = cursor.getInt(4);
		// Index 6 (active) drives setCompleted, while complete at index 4 fills the complete
		// field; keywords at index 5 is skipped.
		sLesson.setCompleted(cursor.getInt(6));
		sLesson.icon = cursor.getString(7);
		sLesson.grade = cursor.getInt(9);
		// Callers add whatever fillAliases returns straight into their lists.
		return sLesson.fillAliases();
	}

	/**
	 * selectedLessonsIds is pasted into an IN list as-is, so it must be comma-separated ids. For
	 * example, subject 2 with "3,7" gives SELECT * from lesson WHERE subject_id = 2 AND id IN
	 * (3,7) ORDER BY lesson_order. Passing null drops the id filter.
	 */
	public ArrayList<Lesson> getLessonsBySubjectAndIds(int subjectId, String selectedLessonsIds) {

		ArrayList<Lesson> lessons = new ArrayList<Lesson>();

		String queryStr = "";

		// SELECT * feeds cursorToLesson, so the table's own column order has to match fullColumns.
		queryStr = "SELECT * from lesson WHERE subject_id = " + subjectId;
		if(selectedLessonsIds != null ){
			queryStr = queryStr.concat(" AND id IN (" + selectedLessonsIds + ")");
		}
		queryStr = queryStr.concat(" ORDER BY lesson_order");
		ViewHelper.logMessage("selectedLessonsIds > queryStr : ", queryStr);

		Cursor cursor = database.rawQuery(queryStr, null);
		ViewHelper.newBuilderWithString("selectedLessonsIds > lesson fetching query: ").append(cursor.toString()).toString();

		// An empty result skips the loop and returns an empty list.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Lesson sLesson = cursorToLesson(cursor);
			lessons.add(sLesson);
			String db = "Downloaing process: lessonId: " + sLesson.lessonId
					+ " - Lesson No.: " + sLesson.lessonNum + " - Lesson name: " + sLesson.title +
                    " - lessonOder: "+sLesson.lessonOrder + " - lessonIcon: " + sLesson.icon;

			cursor.moveToNext();
		}
		cursor.close();

		return lessons;
	}

	/**
	 * Returns the same rows as getLessonsBySubjectAndIds called with null ids: every lesson of the
	 * subject, ordered by lesson_order, mapped through cursorToLesson.
	 */
	public ArrayList<Lesson> getAllLessonsBySubject(int subjectId) {

		ArrayList<Lesson> lessons = new ArrayList<Lesson>();

		String queryStr = "";

		queryStr = "SELECT * from lesson WHERE subject_id = " + subjectId;

		queryStr = queryStr.concat(" ORDER BY lesson_order");
		ViewHelper.logMessage("getAllLessonsBySubject > selectedLessonsIds > queryStr : ", queryStr);

		Cursor cursor = database.rawQuery(queryStr, null);
		ViewHelper.newBuilderWithString("getAllLessonsBySubject > selectedLessonsIds > lesson fetching query: ").append(cursor.toString()).toString();

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Lesson sLesson = cursorToLesson(cursor);
			lessons.add(sLesson);
			String db = "getAllLessonsBySubject > getAllLessonsBySubject: lessonId: " + sLesson.lessonId
					+ " - Lesson No.: " + sLesson.lessonNum + " - Lesson name: " + sLesson.title +
					" - lessonOder: "+sLesson.lessonOrder + " - lessonIcon: " + sLesson.icon +
					" - lessonGrade: "+sLesson.grade ;

			cursor.moveToNext();
		}
		cursor.close();

		return lessons;
	}

	/**
	 * Gives the same result shape as getAllLessonsBySubject, but it names the columns through
	 * fullColumns and maps each row inline with the same indexes as cursorToLesson. When an index
	 * changes, both places must change together.
	 */
	public ArrayList<Lesson> getLessonsBySubject(int subjectId) {

		ArrayList<Lesson> lessons = new ArrayList<Lesson>();

		Cursor cursor = database.query("lesson", fullColumns,
				"subject_id = " + subjectId, null,
				null, null, "lesson_order ASC");
		ViewHelper.newBuilderWithString("Downloaing process: lesson fetching query: ").append(cursor.toString()).toString();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Lesson sLesson = new Lesson();
			sLesson.lessonId = cursor.getInt(0);
			sLesson.subjectId = cursor.getInt(1);
			sLesson.lessonNum = cursor.getInt(2);
			ViewHelper.newBuilderWithString("mLessonNumuu:").append(cursor.getString(3).replace("\"", "")).toString();
			sLesson.title = cursor.getString(3).replace("\"", "");
			ViewHelper.newBuilderWithString("LessonDataSource2 > ").append(cursor.getColumnCount()).
					append(" - ").append(cursor.getString(0)).append(" - ").append(cursor.getString(1)).
					append(" - ").append(cursor.getString(2)).append(" - ").append(cursor.getString(3)).append(" - ")
					.append(cursor.getString(4)).append(" - ").append(cursor.getString(5)).append(" - ").append(cursor.getString(6)).append(" - ")
					.append(cursor.getString(7)).append(" - ").append(cursor.getString(8)).toString();
			sLesson.complete = cursor.getInt(4);
			sLesson.setCompleted(cursor.getInt(6));
			sLesson.icon = cursor.getString(7);
			sLesson.grade = cursor.getInt(9);
			// The list receives whatever fillAliases returns, just as the cursorToLesson path
			// does.
			lessons.add(sLesson.fillAliases());
			String db = "Downloaing process: lessonId: " + sLesson.lessonId
					+ " - Lesson No.: " + sLesson.lessonNum + " - Lesson name: " + sLesson.title +
					" - lessonOder: "+sLesson.lessonOrder + " - lessonIcon: " + sLesson.icon;

			cursor.moveToNext();
		}
		cursor.close();

		return lessons;
	}


	/**
	 * grade becomes a one-value IN list, so grade 4 gives AND grade IN (4), which matches the same
	 * rows as grade = 4.
	 */
	public ArrayList<Lesson> getLessonsBySubjectAndGrade(int subjectId, int grade) {

		ArrayList<Lesson> lessons = new ArrayList<Lesson>();

		String queryStr = "";

			queryStr = "SELECT * from lesson WHERE subject_id = " + subjectId;

			queryStr = queryStr.concat(" AND grade IN (" + grade + ")");

		queryStr = queryStr.concat(" ORDER BY lesson_order");
		ViewHelper.logMessage("selectedLessonsIds > queryStr : ", queryStr);

		Cursor cursor = database.rawQuery(queryStr, null);
		ViewHelper.newBuilderWithString("selectedLessonsIds > lesson fetching query: ").append(cursor.toString()).toString();

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Lesson sLesson = cursorToLesson(cursor);
			lessons.add(sLesson);
			String db = "Downloaing process: lessonId: " + sLesson.lessonId
					+ " - Lesson No.: " + sLesson.lessonNum + " - Lesson name: " + sLesson.title +
					" - lessonOder: "+sLesson.lessonOrder + " - lessonIcon: " + sLesson.icon +" - lessonGrade: "+sLesson.grade ;

			cursor.moveToNext();
		}
		cursor.close();

		return lessons;
	}
}
