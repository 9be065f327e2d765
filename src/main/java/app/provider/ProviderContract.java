/*
 * Defines the provider's content URIs: a base URI and, under it, an entries URI and an assessment
 * URI, all built once when the class loads.
 */
package app.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class ProviderContract {
    public static final Uri BASE_URI=Uri.parse("content://com.bradenor.dalbetro.provider.msjobprovider");



    public static class Entries implements BaseColumns
    {

        /**
         * Child URIs of single rows are made by appending the row id to this path, as the sync
         * adapter does when it deletes a sent entry.
         */
        public static final Uri ENTRIES_URI=BASE_URI.buildUpon().appendPath("entries").build();

        public static final Uri ASSESSMENT_URI;

        static {
            // The lesson and topic URIs are built but not kept.
            BASE_URI.buildUpon().appendPath("lessons").build();
            BASE_URI.buildUpon().appendPath("topics").build();
            ASSESSMENT_URI=BASE_URI.buildUpon().appendPath("assessment").build();
        }
    }
}
