/*
 * Builds and fills the ms_system SQLite database, which holds subjects, lessons, topics, four
 * per-grade screen tables and assessments. onCreate only creates empty tables. Rows come from CSV
 * files in the app's assets and are loaded during onUpgrade. Each loader reads one asset line by
 * line, splits it on commas outside quotes, inserts rows of the expected width and stops at an eof
 * line, all inside one transaction. updateScreenTitle edits a single row in a screen table chosen
 * by its suffix.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.bradenor.dalbetro.db.bean.Screen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MsSystemDbHelper extends SQLiteOpenHelper {


    /**
     * Used by the loaders to open the CSV assets. It is set in the constructor, so it is ready
     * before any onUpgrade callback.
     */
    public Context context;

    public MsSystemDbHelper(Context context) {
        // This is version 7. Opening a file stored at a lower version runs onUpgrade, and a
        // missing file runs onCreate.
        super(context, "ms_system.db", null, 7);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQLite does not enforce the foreign key clauses in these tables unless foreign key
        // support is turned on for the connection, and this class does not turn it on.
        db.execSQL("create table IF NOT EXISTS subject(id integer primary key NOT NULL, subject_name text , enabled boolean);"
                + "CREATE UNIQUE INDEX subject_column_id_idx ON subject (id) ;COMMIT;");

        db.execSQL("create table IF NOT EXISTS lesson(id integer primary key NOT NULL, subject_id integer NOT NULL,lesson_num integer ,title text,complete integer,keywords  text,active text,bg_image text,lesson_order integer ,grade integer, FOREIGN KEY(subject_id) REFERENCES subject(id));"
                + "COMMIT;");

        db.execSQL("create table IF NOT EXISTS topic(id integer primary key NOT NULL, lesson_id integer NOT NULL,topic_num integer ,title text,complete integer,keywords  text, FOREIGN KEY(lesson_id) REFERENCES lesson(id));"
                + "CREATE  UNIQUE INDEX topic_column_id_idx ON topic (id,lesson_id) ;COMMIT;");

        // The four screen tables share one layout. They differ only in the numeric suffix that
        // insertScreens and updateScreenTitle append to "screen".
        db.execSQL("create table IF NOT EXISTS screen_7(id integer primary key NOT NULL, topic_id integer NOT NULL,screen_num integer , screen_type text,is_next_screen_same boolean,title text,keywords  integer, FOREIGN KEY(topic_id) REFERENCES topic(id));"
                + "CREATE UNIQUE INDEX screen_column_id_idx ON screen_7 (id,topic_id) ;COMMIT;");

        db.execSQL("create table IF NOT EXISTS screen_8(id integer primary key NOT NULL, topic_id integer NOT NULL,screen_num integer , screen_type text,is_next_screen_same boolean,title text,keywords  integer, FOREIGN KEY(topic_id) REFERENCES topic(id));"
                + "CREATE UNIQUE INDEX screen_column_id_idx ON screen_8 (id,topic_id) ;COMMIT;");

        db.execSQL("create table IF NOT EXISTS screen_9(id integer primary key NOT NULL, topic_id integer NOT NULL,screen_num integer , screen_type text,is_next_screen_same boolean,title text,keywords  integer, FOREIGN KEY(topic_id) REFERENCES topic(id));"
                + "CREATE UNIQUE INDEX screen_column_id_idx ON screen_9 (id,topic_id) ;COMMIT;");

        db.execSQL("create table IF NOT EXISTS screen_10(id integer primary key NOT NULL, topic_id integer NOT NULL,screen_num integer , screen_type text,is_next_screen_same boolean,title text,keywords  integer, FOREIGN KEY(topic_id) REFERENCES topic(id));"
                + "CREATE UNIQUE INDEX screen_column_id_idx ON screen_10 (id,topic_id) ;COMMIT;");

        db.execSQL("create table IF NOT EXISTS assessment(id integer primary key NOT NULL, lesson_id integer NOT NULL,assessment_num integer , title text,complete integer,score integer,enable  boolean,type  integer);"
                + "CREATE UNIQUE INDEX assessment_column_id_idx ON assessment (id) ;COMMIT;");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String className = MsSystemDbHelper.class.getName();
        String upgradeMessage = "Upgrading database from version " + oldVersion + " to "
                + newVersion + "";

        // Files at version 5 or below get the full rebuild. The lesson table is dropped and
        // recreated, screen tables are created where missing, and then lessons, topics and screens
        // are reloaded from assets. The subject, topic and assessment tables are kept as they are.
        if (oldVersion <= 5) {
            String versionMessage = "Upgrading database from version " + oldVersion + " to "
                    + newVersion + "";

            // DROP TABLE has no IF EXISTS, so the lesson table must already exist; otherwise
            // execSQL throws and the upgrade stops.
            db.execSQL("DROP TABLE lesson");

            db.execSQL("create table IF NOT EXISTS lesson(id integer primary key NOT NULL, subject_id integer NOT NULL,lesson_num integer ,title text,complete integer,keywords  text,active text,bg_image text,lesson_order integer ,grade integer, FOREIGN KEY(subject_id) REFERENCES subject(id));"
                    + "COMMIT;");

            db.execSQL(
                    "create table IF NOT EXISTS screen_7(id integer primary key NOT NULL, topic_id integer NOT NULL,screen_num integer , screen_type text,is_next_screen_same boolean,title text,keywords  integer, FOREIGN KEY(topic_id) REFERENCES topic(id));"
                            + "CREATE UNIQUE INDEX screen_column_id_idx ON screen_7 (id,topic_id) ;COMMIT;");

            db.execSQL(
                    "create table IF NOT EXISTS screen_8(id integer primary key NOT NULL, topic_id integer NOT NULL,screen_num integer , screen_type text,is_next_screen_same boolean,title text,keywords  integer, FOREIGN KEY(topic_id) REFERENCES topic(id));"
                            + "CREATE UNIQUE INDEX screen_column_id_idx ON screen_8 (id,topic_id) ;COMMIT;");

            db.execSQL(
                    "create table IF NOT EXISTS screen_9(id integer primary key NOT NULL, topic_id integer NOT NULL,screen_num integer , screen_type text,is_next_screen_same boolean,title text,keywords  integer, FOREIGN KEY(topic_id) REFERENCES topic(id));"
                            + "CREATE UNIQUE INDEX screen_column_id_idx ON screen_9 (id,topic_id) ;COMMIT;");

            db.execSQL(
                    "create table IF NOT EXISTS screen_10(id integer primary key NOT NULL, topic_id integer NOT NULL,screen_num integer , screen_type text,is_next_screen_same boolean,title text,keywords  integer, FOREIGN KEY(topic_id) REFERENCES topic(id));"
                            + "CREATE UNIQUE INDEX screen_column_id_idx ON screen_10 (id,topic_id) ;COMMIT;");

            // insertLessons catches its own IOException, so the topic and screen loads below still
            // run when the lesson asset is missing.
            insertLessons(db);
            try {
                // onUpgrade already runs inside the helper's own transaction, so this one is
                // nested. If it ends without being marked successful, for example because the
                // asset cannot be opened or an SQLiteException escapes, the whole upgrade rolls
                // back when the outer transaction ends.
                db.beginTransaction();
                AssetManager as = context.getAssets();

                InputStream is = as.open("csv/topic.csv");
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        is));

                String line;
                while ((line = reader.readLine()) != null) {
                    // Splits on commas that are outside double quotes
                    String[] csvLineSplit = line
                            .split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");

                    // Only lines that split into exactly six fields are inserted. For example,
                    // 12,3,1,"Fractions, decimals",x,y gives six fields because the quoted comma
                    // is kept, and stores topic 12 of lesson 3 titled Fractions, decimals. The
                    // last two fields are never read.
                    if (csvLineSplit != null
                            && csvLineSplit.length == 6) {
                        int topicId = 0;
                        int lessonId = 0;
                        // A non-numeric id, lesson id or topic number throws inside this inner
                        // try, so only that row is skipped and the transaction carries on.
                        try {
                            topicId = Integer.parseInt(csvLineSplit[0].trim());
                            lessonId = Integer.parseInt(csvLineSplit[1].trim());
                            int topicNum = Integer.parseInt(csvLineSplit[2]
                                    .trim());
                            String topicTitle = csvLineSplit[3].trim().replace(
                                    "\"", "");
                            ContentValues values = new ContentValues(6);

                            values.put("id", topicId);
                            values.put("lesson_id", lessonId);
                            values.put("topic_num", topicNum);
                            values.put("title", topicTitle);
                            values.put("complete", 0);
                            values.put("keywords", "");
                            // An id already present in the kept topic table makes insert fail and
                            // return -1 instead of throwing, so the older row stays.
                            db.insert("topic", null, values);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    else if (csvLineSplit.length > 0
                            && csvLineSplit[0].trim().equalsIgnoreCase("eof")) {
                        break;
                    }

                }

                reader.close();
                is.close();
                db.setTransactionSuccessful();

            } catch (IOException e) {
                String message = "insertTopic > " + e.getMessage();
            } catch (SQLiteException e) {
                String message = "insertTopic > " + e.getMessage();
            } finally {
                db.endTransaction();
            }

            // Each suffix names both the asset, such as csv/screen_7.csv, and the table, such as
            // screen_7, matching the four tables created above.
            insertScreens(db, "_7");
            insertScreens(db, "_8");
            insertScreens(db, "_9");
            insertScreens(db, "_10");
        }

        // At version 6 only the lesson table is dropped, recreated and reloaded, and topics and
        // screens are left untouched. This case cannot overlap with the version 5 or below branch.
        if (oldVersion == 6) {
            db.execSQL("DROP TABLE lesson");
            db.execSQL("create table IF NOT EXISTS lesson(id integer primary key NOT NULL, subject_id integer NOT NULL,lesson_num integer ,title text,complete integer,keywords  text,active text,bg_image text,lesson_order integer ,grade integer, FOREIGN KEY(subject_id) REFERENCES subject(id));"
                    + "COMMIT;");
            insertLessons(db);
        }

    }


    /**
     * Loads csv/lesson.csv into lesson inside its own transaction. An IOException or
     * SQLiteException is swallowed, so the caller continues, but the transaction ends unmarked and
     * its rows roll back.
     */
    public void insertLessons(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            AssetManager as = context.getAssets();

            InputStream is = as.open("csv/lesson.csv");
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is));

            String line;
            while ((line = reader.readLine()) != null) {
                // Splits on commas that are outside double quotes
                String[] csvLineSplit = line
                        .split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                // Rows need exactly ten fields: id, subject id, lesson number, quoted title,
                // complete flag, an unread sixth field, active, background image, order and grade.
                // For example, 5,1,2,"Ratios",0,x,1,bg_ratio,3,7 stores lesson 5 of subject 1 as
                // active with order 3 and grade 7.
                if (csvLineSplit != null
                        && csvLineSplit.length == 10) {
                    int lessonId = 0, subjectId = 0, lessonNum = 0, complete = 0, lessonOrder = 0, grade = 0;
                    boolean active = false;
                    String bg_image = "";
                    String lessonTitle = "";
                    try {

                        String msg = "Downloaing process: setLessonId:"
                                + csvLineSplit[0].trim() + " - setSubjectId:"
                                + csvLineSplit[1].trim() + " - setLessonNum:"
                                + csvLineSplit[2].trim() + " - setLessonName:"
                                + csvLineSplit[3].trim().replace("\"", "")
                                + " - setCompleteStatus:"
                                + csvLineSplit[4].trim() + " - iconName:"
                                + csvLineSplit[7].trim() + " - grade: "
                                + csvLineSplit[9].trim();

                        // A non-numeric value in any of these parsed fields drops the whole row
                        // through the outer catch.
                        lessonId = Integer.parseInt(csvLineSplit[0].trim());
                        subjectId = Integer.parseInt(csvLineSplit[1].trim());
                        lessonNum = Integer.parseInt(csvLineSplit[2].trim());
                        lessonTitle = csvLineSplit[3].trim().replace("\"", "");
                        complete = Integer.parseInt(csvLineSplit[4].trim());
                        bg_image = csvLineSplit[7].trim();
                        lessonOrder = Integer.parseInt(csvLineSplit[8].trim());
                        grade = Integer.parseInt(csvLineSplit[9].trim());

                        try {
                            // The active flag is parsed on its own, so a blank or non-numeric
                            // value becomes false instead of dropping the row. Any non-zero number
                            // means active.
                            active = Integer.parseInt(csvLineSplit[6].trim()) != 0;

                        } catch (Exception e) {
                            active = false;
                        }
                        ContentValues values = new ContentValues(10);
                        String Tag_Lesson_val =
                                "Downloaing process: lesson.getLessonId(): "
                                        + lessonId;
                        values.put("id", lessonId);
                        values.put("subject_id", subjectId);
                        values.put("lesson_num", lessonNum);
                        values.put("title", lessonTitle);
                        values.put("complete", complete);
                        values.put("keywords", "");
                        // The Boolean is bound to SQLite as 1 or 0.
                        values.put("active", active);
                        values.put("bg_image", bg_image);
                        values.put("lesson_order", lessonOrder);
                        values.put("grade", grade);
                        db.insert("lesson", null, values);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (csvLineSplit.length > 0
                        && csvLineSplit[0].trim().equalsIgnoreCase("eof")) {
                    break;
                }
            }

            reader.close();
            is.close();
            db.setTransactionSuccessful();

        } catch (IOException e) {
            String message = "insertLesson > " + e.getMessage();
        } catch (SQLiteException e) {
            String message = "insertLesson > " + e.getMessage();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Sets the title of one row in the table named "screen" plus grade. grade must therefore
     * include the underscore, as in "_9" for screen_9. A missing table or any other failure is
     * printed and ignored, and the updated row count is not returned to the caller.
     */
    public void updateScreenTitle(SQLiteDatabase db, int screenId, String title,
                                  String grade) {
        try {
            ContentValues values1 = new ContentValues();
            values1.put("title", title);

            int isRowUpdate = db.update(
                    "screen" + grade, values1,
                    "id" + " = " + screenId, null);
            String Tag_ScreenHintVideos = "getScreenHintVideosFromServer > isRowUpdate : "
                    + isRowUpdate;
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * Loads csv/screen plus tag (.csv) into the table screen plus tag, inside one transaction. tag
     * is a suffix such as "_7". Failures are handled and rolled back the same way as in
     * insertLessons.
     */
    public void insertScreens(SQLiteDatabase db, String tag) {
        try {
            db.beginTransaction();
            AssetManager as = context.getAssets();

            InputStream is = as.open("csv/screen" + tag + ".csv");
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is));
            String line = null;
            while ((line = reader.readLine()) != null) {
                String[] csvLineSplit = line
                        .split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");

                // Rows need seven fields: id, topic id, screen number, type, an unread fifth
                // field, title and an integer keywords value. Unlike the lesson and topic loaders,
                // this loader keeps any double quotes in the title.
                if (csvLineSplit != null
                        && csvLineSplit.length == 7) {

                    try {
                        Screen s = new Screen();
                        s.setId(Integer.parseInt(csvLineSplit[0].trim()));
                        s.setTopicId(Integer.parseInt(csvLineSplit[1].trim()));
                        s.setScreenNum(Integer.parseInt(csvLineSplit[2].trim()));
                        s.setScreenType(csvLineSplit[3].trim());
                        // The next-screen-same flag is stored as true for every row, whatever the
                        // CSV holds.
                        s.setNextScreenSame(true);
                        s.setTitle(csvLineSplit[5].trim());
                        // A non-integer keywords field throws and skips the row, like the other
                        // parse failures.
                        s.setKeywords(Integer.parseInt(csvLineSplit[6].trim()));
                        ContentValues values = new ContentValues(7);
                        values.put("id", s.getId());
                        values.put("topic_id", s.getTopicId());
                        values.put("screen_num", s.getScreenNum());
                        values.put("screen_type", s.getScreenType());
                        values.put("is_next_screen_same", s.isNextScreenSame());
                        values.put("title", s.getTitle());
                        values.put("keywords", s.hasKeywords());
                        db.insert("screen" + tag, null, values);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (csvLineSplit.length > 0
                        && csvLineSplit[0].trim().equalsIgnoreCase("eof")) {
                    break;
                }
            }
            reader.close();
            is.close();
            db.setTransactionSuccessful();

        } catch (IOException e) {
            String message = "insertScreen > " + e.getMessage();
        } catch (SQLiteException e) {
            String message = "insertScreen > " + e.getMessage();
        } finally {
            db.endTransaction();
        }

    }


}
