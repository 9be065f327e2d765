/*
 * Reads the assessments of one lesson from the SQLite database given to the constructor. Each row
 * becomes an Assessment, and the rows come back in assessment_num order.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.assessment.model.Assessment;

import java.util.ArrayList;

/**
 * Data Access Object to handle assessments.
 */
public class AssessmentDataSource {

	public SQLiteDatabase database;

	public AssessmentDataSource(SQLiteDatabase database) {
		// Database fields
		String[] assessmentColumns = { "id",
				"lesson_id",
				"assessment_num", "title",
				"complete",
				"score",
				"enable",
		};
		this.database = database;
	}

	/**
	 * Get assessment list for a particular lesson.
	 * 
	 * @param lessonId
	 *            Lesson Id
	 * @return Assessment List
	 */
	public ArrayList<Assessment> getAssessmentsByLesson(int lessonId) {
		ArrayList<Assessment> assessments = new ArrayList<Assessment>();
		// The SELECT column order fixes the cursor indexes read below: 0 id, 1 title, 2 complete,
		// 3 score, 4 enable, 5 type.
		String query2 = "SELECT A.id , A.title , A.complete , A.score , A.enable , A.type FROM assessment AS A "
				+ " WHERE A.lesson_id = "
				+ lessonId + "  order by A.assessment_num";
		Cursor cursor = database.rawQuery(query2, null);

		// When no row matches, moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Assessment assessment = null;
			int assessmentType = cursor.getInt(5);
			// enable is stored as an integer, and any non-zero value becomes true, so 0 gives
			// false while 1 or 2 give true.
			assessment = new Assessment(cursor.getInt(0), cursor.getString(1),
					cursor.getInt(2), cursor.getInt(3), cursor.getInt(4) != 0,
					assessmentType);
			assessments.add(assessment);
			cursor.moveToNext();
		}

		cursor.close();
		return assessments;
	}
}
