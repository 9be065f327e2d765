/*
 * Opens the assessment SQLite file named in DbSchema and creates its reserved_adaptive_questions
 * and previous_posttest tables. Each instance holds two connections: the one SQLiteOpenHelper
 * manages, opened during construction, and a separate read-write one that openDatabase stores in
 * database and AssessmentDao queries through; close() releases both.
 */
package assessment.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AssessmentDbHelper extends SQLiteOpenHelper
{

    /**
     * Field initialisers run after the super constructor, so constructing the helper opens the
     * file at once and triggers onCreate or onUpgrade; openDatabase later overwrites this
     * reference.
     */
    public SQLiteDatabase database = this.getWritableDatabase();
    public Context context;

    public AssessmentDbHelper(Context context)
    {
        super(context, DbSchema.DB_NAME, null, DbSchema.DB_VERSION);
        this.context = context;
    }

    /**
     * Opens a second connection to the database file and stores it in database.
     */
    public SQLiteDatabase openDatabase()
    {
        String path = context.getDatabasePath(DbSchema.DB_NAME).getPath();
        // CREATE_IF_NECESSARY creates the file when absent, and NO_LOCALIZED_COLLATORS skips
        // setting up the LOCALIZED collation.
        database = SQLiteDatabase.openDatabase(path, null,
                SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        //creating the tables

        try
        {
            // Exceptions are printed and not rethrown, so the helper still opens; a failure in the
            // first statement skips the second.
            db.execSQL(DbSchema.CREATE_RESERVED_TABLE);
            db.execSQL(DbSchema.CREATE_PREVIOUS_TABLE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        int db_version =  newVersion;
        int android_version =  oldVersion;
        // Re-runs the same create statements on a version increase; errors are printed and not
        // rethrown.
        if (db_version > android_version)
        {
            try
            {
                db.execSQL(DbSchema.CREATE_RESERVED_TABLE);
                db.execSQL(DbSchema.CREATE_PREVIOUS_TABLE);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the connection held in database, then the helper's own connection through SQLiteOpenHelper.close.
     */
    @Override
    public void close()
    {
        try
        {
            // Errors closing the openDatabase connection are printed so super.close still closes
            // the helper's own connection.
            database.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.close();
    }
}
