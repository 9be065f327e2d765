/*
 * Fetches Revision lists for callers. Each method opens a GlossaryDbManager, runs one RevisionDao
 * query on its db, and closes the helper in finally, so every call opens and closes the database
 * on its own. A SQLException makes the method return null; otherwise it returns the DAO's list.
 */
package app.db.dao;

import android.content.Context;
import android.database.SQLException;
import android.util.Log;

import app.dao.RevisionDao;
import app.database.GlossaryDbManager;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.db.bean.Revision;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

public class RevisionRepository {
    /**
     * Built once in the constructor and reopened by each method. open must come before dbHelper.db
     * is read, because the RevisionDao is created from it right afterwards.
     */
    public GlossaryDbManager dbHelper;
    public Context context;

    public RevisionRepository(Context context) {
        this.dbHelper = new GlossaryDbManager(context);
        this.context = context;
    }

    public ArrayList<Revision> getRevisions() {
        ArrayList<Revision> revisionList = null;
        try {
            this.dbHelper.open();
            RevisionDao revisionDao = new RevisionDao(dbHelper.db);
            // The stored country code is compared case-insensitively, so "india" or "INDIA"
            // selects getRevisionsByKey(8) and any other value loads all revisions. A null country
            // code would throw a NullPointerException that this catch does not handle.
            if (Prefs.getPrefs(context).getCountryCode().equalsIgnoreCase("India")) {
                revisionList = revisionDao.getRevisionsByKey(8);
            } else {
                revisionList = revisionDao.getAllRevisions();
            }
        } catch (SQLException sqlException) {
            String dataError = "Error : " + sqlException.getMessage();
            Log.e("RevisionRepository", dataError, sqlException);
            // Callers must handle null, which comes back for any SQLException; the finally block
            // still closes the helper first.
            return null;
        } finally {
            try {
                // Runs on success and on failure alike. A NullPointerException here, such as one
                // from a null helper, is caught so that the list is still returned.
                this.dbHelper.helper.close();
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
                ViewHelper.appendExceptionMessage(nullPointerException, new StringBuilder().append("Error : "));
            }
        }

        ViewHelper.addObjectToList(revisionList, ViewHelper.newBuilderWithString("revisionList.size:"));
        return revisionList;
    }

    public ArrayList<Revision> getRevisionsByLesson(int lessonId) {
        ArrayList<Revision> revisionList = null;
        try {
            this.dbHelper.open();
            RevisionDao revisionDao = new RevisionDao(dbHelper.db);
            revisionList = revisionDao.getRevisionsByLesson(lessonId);
        } catch (SQLException sqlException) {
            String dataError = "Error : " + sqlException.getMessage();
            return null;
        } finally {
            try {
                this.dbHelper.helper.close();
            } catch (NullPointerException nullPointerException) {
                ViewHelper.appendExceptionMessage(nullPointerException, ViewHelper.newBuilderWithString("Error : "));
            }
        }

        // size() is called on revisionList, so the DAO must return a non-null list at this point.
        ViewHelper.newBuilderWithString("revisionList.size:").append(revisionList.size()).append("-").append(lessonId).toString();
        return revisionList;
    }

    public ArrayList<Revision> getRevisionsByIds(String revisionsIds) {
        ArrayList<Revision> revisionList = null;
        try {
            this.dbHelper.open();
            RevisionDao revisionDao = new RevisionDao(dbHelper.db);
            // revisionsIds is handed to the DAO's getRevisionsByLessons unchanged.
            revisionList = revisionDao.getRevisionsByLessons(revisionsIds);
        } catch (SQLException sqlException) {
            String dataError = "Error : " + sqlException.getMessage();
            return null;
        } finally {
            try {
                this.dbHelper.helper.close();
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
                ViewHelper.appendExceptionMessage(nullPointerException, new StringBuilder().append("Error : "));
            }
        }

        ViewHelper.addObjectToList(revisionList, ViewHelper.newBuilderWithString("revisionList.size:"));
        return revisionList;
    }

}
