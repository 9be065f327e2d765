/*
 * Reads and updates lessons, topics and assessment rows through MsSystemDbManager. The manager and
 * the lessons list are static and shared by all instances, and every constructor call, including
 * the first getInstance call, replaces the manager. Instance methods open the shared manager, work
 * on its db handle and close it in finally, while getLessonsBySubjectId builds a manager of its
 * own. An SQLException gives null, 0, an empty list or a silent no-op, depending on the method.
 */
package app.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.assessment.model.Assessment;
import app.dao.AssessmentDataSource;
import app.dao.LessonDataSource;
import app.dao.TopicDao;
import app.database.MsSystemDbManager;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

public class LessonDao {

	/**
	 * Holds the result of the latest getLessonsBySubjectId call; each call reassigns it.
	 */
	public static ArrayList<Lesson> lessons;

	/**
	 * Every new LessonDao replaces this, so all instances use the manager built from the most
	 * recently passed context.
	 */
	public static MsSystemDbManager manager = null;

	public LessonDao(Context context) {
		manager = new MsSystemDbManager(context);
	}

	public static LessonDao instance = null;
	/**
	 * Lazy singleton: the first call creates the instance with that context, and later calls
	 * return it and ignore their context.
	 */
	public static LessonDao getInstance(Context ctx){


		if(instance == null){
			instance = new LessonDao(ctx);
		}

		return instance;

	}

	/**
	 * Loads the lessons of a subject with its own database manager, leaving the shared one untouched.
	 */
	public static ArrayList<Lesson> getLessonsBySubjectId(Context ctx, int subject_id) {

		SQLiteDatabase db = null;
		MsSystemDbManager dbManager = null;

		try {

			dbManager = new MsSystemDbManager(ctx);
			// Every method here passes false except updateLessonAssessment, which passes true.
			dbManager.open(false);
			db = dbManager.db;
			String s = "OPEN:  " + dbManager;

			s = "getAllLessonsBySubjectId > subject id " + subject_id;

			LessonDataSource ds = new LessonDataSource(db);

			// A country code equal to "India" in any letter case limits the lessons to grade id 8.
			if (Prefs.getInstance(ctx).getCountryCode().equalsIgnoreCase("India")) {
				int gradeId = 8;
				lessons = ds.getLessonsBySubjectAndGrade(subject_id, gradeId);
			} else {
				lessons = ds.getLessonsBySubject(subject_id);
			}
			s = "OPEN_2: " + lessons.size();

		} catch (SQLException e) {

			String s = "OPEN_2" + e.getMessage();
			try {
				// The catch closes the manager and the finally block closes it again; both calls
				// swallow any exception.
				dbManager.close();
			} catch (Exception closeError) {
				// close failures are ignored
			}
			// This empty list is returned without being stored in the static lessons field.
			return new ArrayList<Lesson>();

		} finally {

			try {
				dbManager.close();
			} catch (Exception e) {
				// close failures are ignored
			}
		}


		// After an SQLException, this returns an empty list.
		return lessons;
	}

	public Lesson getLessonById(int id) {
		Lesson lesson = null;

		SQLiteDatabase db = null;
		try {

			manager.open(false);
			db = manager.db;

			LessonDataSource ds = new LessonDataSource(db);
			lesson = ds.getLessonById(id);

		} catch (SQLException e) {

			// After an SQLException, lesson stays null, and null is returned once the finally
			// block has closed the manager.
			String s = "Error : " + e.getMessage();

		} finally {

			try {
				manager.close();
			} catch (Exception e) {
	            ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString("Error : "));
			}
		}


		return lesson;
	}

	/**
	 * Joins the lesson's topic ids through ViewHelper, appending "," after each, and passes the
	 * result through substringFromEnd before returning it. A database error returns null before
	 * the loop runs.
	 */
	public String getTopicNames(int id ){

		ArrayList<Topic> topics = null;
		SQLiteDatabase db = null;

		try {

			manager.open(false);
			db = manager.db;
			TopicDao topicDao = new TopicDao(db);

			topics = topicDao.getTopicsByLesson(id);

		} catch (SQLException e) {

			String s = "Error : " + e.getMessage();
			return null;

		} finally {

			try {
				manager.close();
			} catch (Exception e) {
	            ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString("Error : "));
			}
		}

		String topicNames = "";
		// With no topics the loop does nothing, and the empty string goes to substringFromEnd.
		for( Topic t : topics ){
			topicNames = ViewHelper.appendTwoStrings(ViewHelper.newBuilderWithString(topicNames), t.topicId, ",");
		}

		topicNames = ViewHelper.substringFromEnd(topicNames, -1, 0);

		return topicNames;
	}

    /**
     * Sets enable to false, which SQLite stores as 0, on the assessment row with this id. Because
     * id is an int, the clause reads like "id = 42". Errors are swallowed.
     */
    public void disableAssessment(int id) {

        SQLiteDatabase d = null;
        try {

            manager.open(false);
            d = manager.db;

            String[] coulmns = {"id", "lesson_id", "assessment_num",
                    "title",
                    "complete",
                    "score",
                    "enable" };

            ContentValues values = new ContentValues();
            values.put("enable", false);

            d.update("assessment", values, "id = " + id , null);

        } catch (SQLException e) {

            String s = "Error : " + e.getMessage();

        } finally {

            try {
                manager.close();
            } catch (Exception e) {
	            ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString("Error : "));
            }
        }
    }

    /**
     * Despite its name, this returns the id of the assessment that matches the lesson and type,
     * not its score. With several matches the last row's id wins, and no match or an SQLException
     * gives 0.
     */
    public int getAssessmentScore(int lessonId, int type) {
        SQLiteDatabase db = null;
        Cursor result = null;
        String query = "";

        int assessmentId = 0;
        try {

            manager.open(false);
            db = manager.db;

            String[] coulmns = {"id", "lesson_id", "assessment_num",
                    "title",
                    "complete",
                    "score",
                    "enable" };

            // Both values are ints, so the query reads like "... where lesson_id = 12 AND type =
            // 1".
            query = "SELECT id , score FROM assessment where lesson_id = " + lessonId + " AND type = "
                    + type;

            result = db.rawQuery(query, null);

            result.moveToFirst();
            while (!result.isAfterLast()) {

                assessmentId = result.getInt(0);
                String score = "SCORE:" + result.getInt(1);
                result.moveToNext();
            }
            result.close();

        } catch (SQLException e) {

            String s = "Error : " + e.getMessage();
            return 0;

        } finally {

            try {
                manager.close();
            } catch (Exception e) {
	            ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString("Error : "));
            }
        }
        return assessmentId;
    }

    /**
     * Returns the lesson's assessments from AssessmentDataSource, or null after an SQLException.
     */
    public ArrayList<Assessment> getAssessmentsByLesson(int lessonId) {

        ArrayList<Assessment> assessments = null;

        SQLiteDatabase db = null;
        try {

            manager.open(false);
            db = manager.db;

            AssessmentDataSource ds = new AssessmentDataSource(db);

            assessments = ds.getAssessmentsByLesson(lessonId);

        } catch (SQLException e) {
            e.printStackTrace();
            String s = "Error : " + e.getMessage();
            return null;
        } finally {

            try {
                manager.close();
            } catch (Exception e) {
                e.printStackTrace();
	            ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString("Error : "));
            }
        }
	    ViewHelper.addObjectToList(assessments, ViewHelper.newBuilderWithString("assessmentList : "));
        return assessments;
    }

    /**
     * Writes the given complete and score values to the row with this id; the caller is not told
     * whether a row matched or the update failed.
     */
    public void updateAssessmentResult(int assessmentId, int completed, int score) {

        SQLiteDatabase db = null;
        try {

            manager.open(false);
            db = manager.db;

            String[] coulmns = { "id", "lesson_id", "assessment_num",
                    "title",
                    "complete",
                    "score",
                    "enable" };


            ContentValues values = new ContentValues();
            values.put( "complete", completed);
            values.put( "score", score );

            db.update( "assessment", values,  "id = " + assessmentId, null);

        } catch (SQLException e) {

            String s = "Error : " + e.getMessage();

        } finally {

            try {
                manager.close();
            } catch (Exception e) {
	            ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString("Error : "));
            }
        }
    }

    /**
     * Writes a completion percentage and the score to the row whose id equals assessmentType.
     */
    public void updateAssessmentProgress(int assessmentType, int completed, int total, int score) {

        SQLiteDatabase db = null;
        try {

            manager.open(false);
            db = manager.db;

            String[] coulmns = { "id", "lesson_id", "assessment_num",
                    "title",
                    "complete",
                    "score",
                    "enable" };

            // completion percentage
            int c = completed * 100 / total;
            // Multiplying before dividing keeps precision: 7 of 9 gives 700 / 9 = 77, where 7 / 9
            // * 100 would give 0. A total of 0 throws ArithmeticException, which the SQLException
            // catch does not handle.
            ContentValues values = new ContentValues();
            values.put( "complete", c);
            values.put( "score", score );

            // The row is matched on its id, using assessmentType as the id value.
            db.update( "assessment", values,  "id = " + assessmentType, null);

        } catch (SQLException e) {

            String s = "Error : " + e.getMessage();

        } finally {

            try {
                manager.close();
            } catch (Exception e) {
	            ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString("Error : "));
            }
        }
    }

	/**
	 * Updates complete, score and enable on every assessment row of the lesson with the given
	 * type, matched through bound ? arguments.
	 */
	public void updateLessonAssessment(int lessonId, int assessment_type, int completed, int score, boolean enabled) {

        SQLiteDatabase db = null;
        try {

            manager.open(true);
            db = manager.db;

            String[] coulmns = { "id", "lesson_id", "assessment_num",
                    "title",
                    "complete",
                    "score",
                    "enable" };


            ContentValues values = new ContentValues();
            values.put( "complete", completed);
            values.put( "score", score );
            // SQLite stores true as 1 and false as 0.
            values.put( "enable", enabled );

            db.update( "assessment", values,  "lesson_id = ? AND "
                    + "type = ?" , new String[]{lessonId+"", assessment_type + ""});



        } catch (SQLException e) {

            String s = "Error : " + e.getMessage();

        } finally {

            try {
                manager.close();
            } catch (Exception e) {
	            ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString("Error : "));
            }
        }
	}
}
