/*
 * Holds the database file name and version and the create statements for
 * reserved_adaptive_questions, keyed on questions so each question id is reserved at most once,
 * and previous_posttest, which has no key; every column is varchar.
 */
package assessment.db;

public class DbSchema {

	//Database Schema Elements..........
	public static String CREATE_RESERVED_TABLE = "create table reserved_adaptive_questions " +
			"( topic_id varchar, " +
			"level varchar, " +
			"status varchar, " +
			"questions varchar primary key )";

	public static String CREATE_PREVIOUS_TABLE = "create table previous_posttest ( " +
			"chapter_id varchar , " +
			"topic_id varchar, " +
			"question_id varchar, " +
			"attempted_ans_staus varchar, " +
			"attempted_ans_ids varchar, " +
			"quizset_id varchar, " +
			"score_percentage varchar," +
			" sync_status varchar )";


	public static String DB_NAME = "assessment_db.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade for an existing file of a lower version.
	 */
	public static int DB_VERSION = 3;
	
	
	
}
