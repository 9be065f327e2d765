/*
 * Exposes two SQLite stores through one content authority. The entries paths read and delete rows
 * of the wsqueue table through the helper created in onCreate, while the lessons, topics and
 * assessment paths open a new MsSystemDbHelper on each call. Each operation maps the URI to an
 * integer code with the shared static matcher, then fills a SelectionBuilder with a table and any
 * selection before running it. Queries register their URI for change notifications, and delete and
 * update notify that URI afterwards, so observing cursors are told to refresh.
 */
package com.bradenor.dalbetro.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.main.core.sql.SelectionBuilder;
import app.database.MsSystemDbHelper;
import app.database.WsQueueDatabaseHelper;

import com.bradenor.dalbetro.preference.Prefs;

public class MSJobProvider extends ContentProvider {
    /**
     * Filled once in the static block and shared by every instance; codes 1 to 5 are the case
     * labels the methods switch on, and an unregistered URI yields NO_MATCH, which falls to each
     * switch's default and throws.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);;
    public WsQueueDatabaseHelper dbHelper;
    public String dbPath;

    static {
        uriMatcher.addURI("com.bradenor.dalbetro.provider.msjobprovider", "entries", 1);
        // The * matches exactly one further path segment, which delete and query take as the row
        // id; entries/42 gives code 2 and id "42".
        uriMatcher.addURI("com.bradenor.dalbetro.provider.msjobprovider", "entries/*", 2);
        uriMatcher.addURI("com.bradenor.dalbetro.provider.msjobprovider", "lessons", 3);
        uriMatcher.addURI("com.bradenor.dalbetro.provider.msjobprovider", "topics", 4);
        uriMatcher.addURI("com.bradenor.dalbetro.provider.msjobprovider", "assessment", 5);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        final SelectionBuilder builder = new SelectionBuilder();

        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final int match = uriMatcher.match(uri);
        String uriStr = "";
        uriStr = match+" uri:"+uri;
        // Only the two wsqueue codes can be deleted; lessons, topics and assessment URIs reach the
        // default and throw.
        switch (match) {
            case 1: {
                builder.table = "wsqueue";
                break;
            }
            case 2: {
                final String id = uri.getLastPathSegment();
                builder.table = "wsqueue";
                builder.where("id=?", id);
                break;
            }
            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
        // The caller's selection is added after any id clause; for code 1 it is the only filter
        // besides the table.
        builder.where(selection, selectionArgs);
        final int count = builder.delete(db);
        // Passing false for syncToNetwork reports the change only to local observers, such as
        // cursors that query registered on this URI.
        getContext().getContentResolver().notifyChange(uri, null, false);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        final int match = uriMatcher.match(uri);
        // Only code 1 is reported as a directory type; every other code, lessons and topics
        // included, gets a single-item type.
        switch (match) {
            case 1: {
                return "vnd.android.cursor.dir/msjobprovider.entries";
            }
            case 2: {
                return "vnd.android.cursor.item/msjobprovider.entry";
            }
            case 3: {
                return "vnd.android.cursor.item/msjobprovider.lessons";
            }
            case 4: {
                return "vnd.android.cursor.item/msjobprovider.topics";
            }
            case 5: {
                return "vnd.android.cursor.item/msjobprovider.assessment";
            }
            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new WsQueueDatabaseHelper(getContext());
        // Joins the database directory held in Prefs with the ms_system.db file name.
        dbPath = Prefs.getPrefsInstance(getContext()).getDatabasePath()+"/ms_system.db";
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        final SelectionBuilder builder = new SelectionBuilder();
        final int match = uriMatcher.match(uri);
        String uriStr = "";
        uriStr = match+" uri:"+uri;
        Cursor cursor;
        // Codes 1 and 2 read wsqueue through the shared helper, and codes 3 and 4 read the lesson
        // and topic tables through a fresh MsSystemDbHelper; code 5 has no case here, so querying
        // the assessment URI throws.
        switch (match) {
            case 1: {
                final SQLiteDatabase db = dbHelper.getReadableDatabase();
                builder.table = "wsqueue";
                builder.where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            }
            case 2: {
                final SQLiteDatabase db = dbHelper.getReadableDatabase();
                final String id = uri.getLastPathSegment();
                builder.table = "wsqueue";
                // For entries/42 the builder gets id=? bound to "42", followed by any caller
                // selection.
                builder.where("id=?", id);
                builder.where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            }
            case 3: {
                final MsSystemDbHelper ms_system = new MsSystemDbHelper(getContext());
                final SQLiteDatabase db = ms_system.getReadableDatabase();
                builder.table = "lesson";
                builder.where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                String msg = "PATH cursor:  " + cursor.getCount();
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            }
            case 4: {
                String msg = "PATH:  " + dbPath;
                final MsSystemDbHelper ms_system = new MsSystemDbHelper(getContext());
                final SQLiteDatabase db = ms_system.getReadableDatabase();
                builder.table = "topic";
                builder.where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                msg = "PATH yto cursor:  " + cursor.getCount();
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            }
            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        final SelectionBuilder builder = new SelectionBuilder();

        final int match = uriMatcher.match(uri);
        String uriStr = "";
        uriStr = match+" uri:"+uri;
        switch (match) {
            // Only the assessment URI can be updated; wsqueue rows can be deleted but not updated
            // through this provider.
            case 5:
                MsSystemDbHelper dbInstance = new MsSystemDbHelper(getContext());
                SQLiteDatabase db    = dbInstance.getWritableDatabase();
                builder.table = "assessment";
                builder.where(selection, selectionArgs);
                builder.checkTable();
                String msg = "update() "+builder;
                // Runs the update directly on SQLiteDatabase with the builder's combined selection
                // and arguments; count is the number of rows changed, 0 when none match.
                final int count = db.update(builder.table, values, builder.getSelection(), builder.getSelectionArgs());
                // The database and its helper are closed before returning, so each update opens
                // and releases its own pair.
                db.close();
                dbInstance.close();
                getContext().getContentResolver().notifyChange(uri, null, false);
                return count;

            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

    }


}
