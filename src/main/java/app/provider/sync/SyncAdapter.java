/*
 * Sends requests queued in the provider's entries table to the server and deletes the ones the
 * server accepted. It then compares each known user's last and current lesson progress, stores the
 * current value, and reports each nonzero change to analytics. onPerformSync wraps performSync and
 * turns its checked exceptions into SyncResult statistics. performSync reads the queue one service
 * type at a time, oldest first, and hands each list to syncResult, which posts the entries in
 * order and returns the ids that succeeded. The deletes are collected in one batch that is applied
 * only at the end, after the progress step. readStream and buildPostData are helpers for the HTTP
 * calls.
 */
package app.provider.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import core.common.util.text.LogText;
import app.analytics.AnalyticsTracker;
import app.assessment.model.ProgressItem;
import user.management.UserDbContract;
import user.management.UserDbHelper;
import app.provider.ProviderContract;

import com.google.gson.Gson;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;

import cz.msebera.android.httpclient.entity.mime.content.FileBody;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.HttpEntity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sync adapter that sends the queued requests to the server and records changed lesson progress.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {


    /**
     * Column order matters because performSync reads the cursor by index: 0 is the row id, 1 the
     * service type and 2 the stored request text.
     */
    public static final String[] PROJECTION = new String[] {
            "id",
            "service",
            "param"
            };


    /**
     * Network connection timeout, in milliseconds.
     */
    private static final int NET_CONNECT_TIMEOUT_MILLIS = 30000;  // 30 seconds

    /**
     * Network read timeout, in milliseconds.
     */
    private static final int NET_READ_TIMEOUT_MILLIS = 10000;  // 10 seconds

    /**
     * Content resolver, for performing database operations.
     */
    public final ContentResolver mContentResolver;

    /**
     * Refreshed in performSync and again before each bare-URL request, so it always holds the
     * Prefs.getInstance result for the current context.
     */
    public Prefs prefs;

    /**
     * Kept for Prefs, the cached lesson lists, the user database and analytics, all of which
     * performSync and syncResult need outside the framework callbacks.
     */
    public Context context;

    /**
     * Constructor. Obtains handle to content resolver for later use.
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        // The autoInitialize flag is passed to the framework unchanged.
        super(context, autoInitialize);
        mContentResolver = context.getContentResolver();

        prefs=Prefs.getInstance(context);
        this.context=context;
    }

    /**
     * Runs on the framework's sync thread, and any blocking network work happens inside
     * performSync. Each checked exception ends the sync early. Network and parse errors increment
     * the matching SyncResult counter, and provider errors set databaseError instead. In every
     * such case the collected delete batch is never applied, so the queued entries remain for the
     * next sync.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        try {
            // Unchecked exceptions, such as a non-numeric user id failing Long.parseLong, are not
            // caught here and leave this method.
            performSync(syncResult);
        } catch (MalformedURLException e) {
            LogText.messageWithException("Feed URL is malformed", e);
            syncResult.stats.numParseExceptions++;
            return;
        } catch (IOException e) {
            LogText.newBuilder("Error reading from network: ").append(e.toString()).toString();
            syncResult.stats.numIoExceptions++;
            return;
        } catch (XmlPullParserException e) {
            LogText.newBuilder("Error parsing feed: ").append(e.toString()).toString();
            syncResult.stats.numParseExceptions++;
            return;
        } catch (ParseException e) {
            LogText.newBuilder("Error parsing feed: ").append(e.toString()).toString();
            syncResult.stats.numParseExceptions++;
            return;
        } catch (RemoteException e) {
            LogText.newBuilder("Error updating database: ").append(e.toString()).toString();
            syncResult.databaseError = true;
            return;
        } catch (OperationApplicationException e) {
            LogText.newBuilder("Error updating database: ").append(e.toString()).toString();
            syncResult.databaseError = true;
            return;
        }
    }

    /**
     * Sends the queued requests of every service type and schedules the sent entries for deletion,
     * then records the changed lesson progress of each user and applies the batch.
     */
    public final void performSync(SyncResult syncResult)
            throws IOException, XmlPullParserException, RemoteException,
            OperationApplicationException, ParseException {


        // Holds only delete operations, and nothing reaches the provider until applyBatch at the
        // end of this method.
        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        Cursor c;
        // Collects, across all service types, the ids of entries the server accepted.
        ArrayList<Long> serverRequestIds=new ArrayList<>();

        ContentResolver cr=getContext().getContentResolver();

        Uri entriesUri=ProviderContract.Entries.ENTRIES_URI;

        // Each service type is handled on its own. A failure inside one type stops only that
        // type's remaining entries, and the loop still moves on to the next type.
        for(int serviceType:MSConstants.SERVICE_TYPES){
            ArrayList<ProgressItem> localRequestList=new ArrayList<>();

            // The order by timestamp makes requests go out oldest first. syncResult relies on this
            // order because it stops at the first failure, and later entries must wait behind it.
            c = cr.query(entriesUri, PROJECTION,
                    "service=?", new String[]{LogText.appendToString(new StringBuilder(), serviceType, "")}, "timestamp");
            LogText.newBuilder("Found ").append(c.getCount()).append(" local entries. Computing merge solution...").append(serviceType).toString();
            while(c.moveToNext()){

                // The row id is stored in the timestamp field, the service type in the count and
                // the request text in the name. syncResult later returns that timestamp value as
                // the id of the row to delete.
                ProgressItem item = new ProgressItem();
                item.setTimestamp(c.getLong(0));
                item.setCount(c.getInt(1));
                item.setName(c.getString(2));
                localRequestList.add(item);

            }

            // The returned list is a prefix of this type's entries, ending just before the first
            // failed one. For example, if the second of three entries fails, only the first id
            // comes back.
            ArrayList<Long> ids=syncResult(serviceType,localRequestList);
            serverRequestIds.addAll(ids);
            c.close();
        }

        // One delete is scheduled per accepted id. For id 42 the target is the entries URI with
        // "/42" appended.
        for(long id:serverRequestIds) {
            Uri uri=(ProviderContract.Entries.ENTRIES_URI).buildUpon().appendPath(Long.toString(id)).build();
            String message = "Scheduling delete: " + uri;
            batch.add(ContentProviderOperation.newDelete(uri).build());
            syncResult.stats.numDeletes++;
        }


        //Update userwise Lesson Progress

        prefs = Prefs.getInstance(context);
        // Two cached lesson lists are loaded, with keys 2 and 1. The same number is later passed
        // as the first argument of trackLessonProgressStatus for items from that list.
        List<LessonHomeItem> lessonItems=LessonHomeItem.loadCachedHomeItems(context, 2);
        List<LessonHomeItem> lessonsItemsRecommended=LessonHomeItem.loadCachedHomeItems(context, 1);

        LogText.newBuilder("getSyncBatchNo").append(prefs.getSyncBatchNo()).append("::").append((prefs.getSyncBatchNo()) % 12).toString();

        // The ids are kept as strings because they come from a text read of the user table. Each
        // one must parse as a long when progress is looked up.
        List<String> userIDs = new ArrayList<>();

        UserDbHelper userDbHelper = new UserDbHelper(context);

        // The user table is read only to collect ids. The cursor and helper are closed before any
        // progress work starts.
        userDbHelper.db = userDbHelper.getReadableDatabase();

        String SQL_QUERY_USER_ID_GET_ALL = LogText.newBuilder("SELECT ").append(UserDbContract.USER_ID_COLUMN).append(" FROM ").append(UserDbContract.TABLE_NAME).toString();
        c = userDbHelper.db.rawQuery(SQL_QUERY_USER_ID_GET_ALL, null);
        // An empty table leaves userIDs empty, so the fallback below can apply.
        if (c.getCount() > 0) {
            c.moveToFirst();

            while (!c.isAfterLast()) {
                userIDs.add(c.getString(c.getColumnIndex(UserDbContract.USER_ID_COLUMN)));
                c.moveToNext();
            }
        }
        c.close();
        userDbHelper.close();

        // With no stored users, the single user id from preferences is used, unless it is -1,
        // which marks no user. If neither source has an id, the progress step does nothing.
        if(userIDs.size()==0 && prefs.getUserId()!=-1L)
        {
            userIDs.add(String.valueOf(prefs.getUserId()));
        }
        // Each user is checked against both lesson lists. Work grows as users times lessons, and
        // every pair means two preference reads.
        for (String userID : userIDs) {
            for (int i = 0; i < lessonItems.size(); i++) {
                int lessonID = lessonItems.get(i).lesson.getId();
                // Progress is kept per lesson and per user. Only a difference between the last
                // recorded value and the current value counts as a change.
                int lastLsnProgress = prefs.getLastLessonProgress(lessonID, Long.parseLong(userID));
                int currLsnProgress = prefs.getCurrentLessonProgress(lessonID, Long.parseLong(userID));
                LogText.concatToBuilder("getSyncBatchNo lessonId", lessonID, " currLsnProgress:", currLsnProgress, ":lastLsnProgress:")
                        .append(lastLsnProgress).toString();

                // When the values differ, the current value is saved through setLessonProgress.
                // For example, last 40 and current 60 stores 60 and reports 60. Equal values are
                // skipped entirely.
                if (lastLsnProgress != currLsnProgress) {
                    prefs.setLessonProgress(lessonID, currLsnProgress, userID);

                    // A change back to 0 is stored but not reported to analytics.
                    if (currLsnProgress != 0) {
                        AnalyticsTracker.getInstance(context).trackLessonProgressStatus(2, "" + lessonItems.get(i).lesson.getSubjectId(), LogText.joinNumber(lessonID, ""), lessonItems.get(i).lesson.getName(), currLsnProgress);
                    }
                }
            }
            // Same comparison as the loop above, for the list loaded with key 1. The first
            // analytics argument becomes 1 here instead of 2.
            for (int i = 0; i < lessonsItemsRecommended.size(); i++) {
                int lessonID = lessonsItemsRecommended.get(i).lesson.getId();
                int lastLsnProgress = prefs.getLastLessonProgress(lessonID, Long.parseLong(userID));
                int currLsnProgress = prefs.getCurrentLessonProgress(lessonID, Long.parseLong(userID));
                LogText.concatToBuilder("getSyncBatchNo lessonId", lessonID, " currLsnProgress:", currLsnProgress, ":lastLsnProgress:")
                        .append(lastLsnProgress).toString();

                if (lastLsnProgress != currLsnProgress) {
                    prefs.setLessonProgress(lessonID, currLsnProgress, userID);

                    if (currLsnProgress != 0) {
                        AnalyticsTracker.getInstance(context).trackLessonProgressStatus(1, "" + lessonsItemsRecommended.get(i).lesson.getSubjectId(), LogText.joinNumber(lessonID, ""), lessonsItemsRecommended.get(i).lesson.getName(), currLsnProgress);
                    }
                }
            }
        }


        // All scheduled deletes are applied in one call under the provider authority. If it throws
        // RemoteException or OperationApplicationException, onPerformSync sets databaseError.
        mContentResolver.applyBatch("com.bradenor.dalbetro.provider.msjobprovider", batch);
        mContentResolver.notifyChange(
                entriesUri, // URI where data was modified
                null,           // No local observer
                false);         // IMPORTANT: Do not sync to network

        mContentResolver.notifyChange(
                ProviderContract.Entries.ASSESSMENT_URI, // URI where data was modified
                null,           // No local observer
                false);         // IMPORTANT: Do not sync to network
    }

    // Sends the requests in order and returns the ids of the entries that were handled;
    // stops at the first failed request.
    private ArrayList<Long> syncResult(int type,ArrayList<ProgressItem> list){
        // Ids of the accepted entries, in send order. The list is returned even when the loop
        // stops early.
        ArrayList<Long> serverIdList=new ArrayList<>();
        // Carries each entry's result. A value of -1 means the entry failed and stops the loop.
        // Any other value is kept as an id to delete: the entry's stored id, or 0 when the JSON
        // has no usable url.
        long outputstatus;
        Iterator iterator=list.iterator();
        while (iterator.hasNext()){
            ProgressItem i =(ProgressItem)iterator.next();
            String outputparams=i.name;
            String paramMessage = "post param___" + outputparams;
            boolean IsJSONString=false;

            // This parse only decides the format. Text that Gson accepts goes down the JSON path;
            // anything that raises JsonSyntaxException is treated as a bare URL.
            Gson gson=new Gson();
            try{
                Object object=gson.fromJson(outputparams,Object.class);
                IsJSONString=true;
            }
            catch(com.google.gson.JsonSyntaxException ex1){
                IsJSONString=false;
            }
            // A JSON entry must carry a "url" field. The remaining fields, such as "header" and
            // "request", shape the request depending on the service type.
            if(IsJSONString){
                JSONObject jsonObject11 = null;
                URL url = null;
                try {
                    jsonObject11 = new JSONObject(outputparams);
                } catch (Exception ex12) {
                    LogText.appendException(ex12, LogText.newBuilder("11:___"));
                }

                // A failed JSONObject parse leaves jsonObject11 null and url null. The entry then
                // falls to the else branch that sets the status to 0.
                if(jsonObject11 != null) {
                    try {
                        // A missing or non-string "url" makes the cast or the URL constructor
                        // throw. That is logged and leaves url null.
                        url = new URL((String) jsonObject11.opt("url"));
                    } catch (Exception ex12) {
                        LogText.appendException(ex12, LogText.newBuilder("22:___"));
                    }
                }

                if(url!=null) {

                    // The url is removed before the object is serialized, so it is not part of the
                    // body sent in the PIWIK branch.
                    jsonObject11.remove("url");
                    try{
                        String sentMessage = "post sent___" + jsonObject11.get("request");
                    }catch (Exception ex12){
                        LogText.appendException(ex12, LogText.newBuilder("33:___"));
                    }
                    String requestUrl = url.toString();
                    // The status starts as the entry's id and is replaced by -1 only when the
                    // response or the connection fails.
                    outputstatus= i.getTimestamp();
                    if (requestUrl != null) {
                        String response = "";
                        HttpURLConnection conn = null;
                        try {


                            // Serialized after the url was removed. It is written as the body only
                            // for PIWIK, but it is appended to the logged response for every type.
                            String jsonBody = jsonObject11.toString();

                            URL requestURL = new URL(requestUrl);
                            conn = (HttpURLConnection) requestURL.openConnection();
                            conn.setReadTimeout(NET_READ_TIMEOUT_MILLIS);
                            conn.setConnectTimeout(NET_CONNECT_TIMEOUT_MILLIS);
                            conn.setRequestMethod("POST");
                            conn.setDoInput(true);
                            conn.setDoOutput(true);
                            String urlMessage = "SyncToServer > doPostHttpUrlConnection > requestURL : " + requestUrl;
                            String bodyMessage = "SyncToServer > doPostHttpUrlConnection > jsonBody : " + jsonBody;

                            // Three body formats exist: raw JSON for PIWIK, multipart for
                            // CHANGE_PROFILE_PICTURE, and form-encoded for all other types.
                            if (type == MSConstants.HttpServiceType.PIWIK.code) {

                                // PIWIK requests carry no Authorization header; only the JSON body
                                // is sent.
                                conn.setRequestProperty("Content-Type", "application/json");
                                OutputStream os = conn.getOutputStream();
                                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                                writer.write(jsonBody);
                                writer.flush();
                                writer.close();
                                os.close();

                            } else if (type == MSConstants.HttpServiceType.CHANGE_PROFILE_PICTURE.code) {
                                try {
                                    // The "header" value is sent as the Basic credential as it
                                    // stands, with no encoding added here. If it is missing, the
                                    // request goes out without Authorization.
                                    conn.setRequestProperty("Authorization", "Basic " + jsonObject11.getString("header"));
                                } catch (Exception ex) {
                                    ex.getMessage();
                                }

                                JSONObject post_dict = null;
                                try {

                                    // "request" holds a JSON object encoded as a string, so it is
                                    // parsed a second time to get the form fields.
                                    String filee = jsonObject11.getString("request");
                                    post_dict = new JSONObject(filee);

                                    int size = post_dict.length();

                                    Iterator keys = post_dict.keys();

                                    // add data
                                    MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                                    builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

                                    while (keys.hasNext()) {
                                        String key = (String) keys.next();

                                        // Only the key "file" is treated as a path. Its part is
                                        // added only if the file exists, so a missing file quietly
                                        // sends the other fields without it.
                                        if (key.equals("file")) {

                                            try {
                                                String filepath = post_dict.get(key).toString();
                                                File file = new File(filepath);
                                                FileBody fp = new FileBody(file);
                                                String filePathString = post_dict.get(key).toString();
                                                File f = new File(filePathString);
                                                if (f.exists()) {
                                                    builder.addPart(key, fp);
                                                }

                                            } catch (Exception e) {
                                                String partMessage = "addPartexception:" + e.getMessage();
                                            }

                                        } else {
                                            String textMessage = "addTextBody key:" + key + " = " + post_dict.get(key).toString();
                                            // Every other field becomes a text/plain part holding
                                            // the value's string form.
                                            builder.addPart(key, new StringBody(post_dict.get(key).toString(), ContentType.TEXT_PLAIN));
                                        }
                                        String pairMessage = "common pair key:" + key + " = " + post_dict.get(key).toString();

                                    }

                                    // Building the entity fixes the multipart boundary. The
                                    // boundary appears in the content type, which is copied into
                                    // the request headers below.
                                    HttpEntity entity = builder.build();
                                    String builderMessage = "builder " + entity.getContentType().getName() + ":" + entity.getContentType().getValue();


                                    conn.setRequestProperty("Connection", "Keep-Alive");

                                    // The length and the multipart content type are taken from the
                                    // built entity, so the headers match what writeTo sends.
                                    conn.addRequestProperty("Content-length", "" + entity.getContentLength());
                                    conn.addRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());


                                    OutputStream os = conn.getOutputStream();

                                    // so called upload
                                    OutputStream uploadStream = conn.getOutputStream();
                                    // The entity is streamed straight into the connection. Any
                                    // exception in this block is only printed, and the outcome is
                                    // then judged by the response code.
                                    entity.writeTo(uploadStream);
                                    os.close();

                                    conn.connect();

                                } catch (Exception ex) {
                                    ex.getMessage();
                                    ex.printStackTrace();
                                }
                            } else {
                                try {

                                    // Form requests use the same "header" Basic credential as the
                                    // multipart branch. A missing "header" leaves the request
                                    // without it.
                                    conn.setRequestProperty("Authorization", "Basic " + jsonObject11.getString("header"));
                                    String authMessage = "SyncToServer > doPostHttpUrlConnection > auth : Basic " + jsonObject11.getString("header");

                                } catch (Exception ex) {
                                    ex.getMessage();
                                }
                                JSONObject post_dict = null;
                                try {
                                    String filee = jsonObject11.getString("request");

                                    post_dict = new JSONObject(filee);
                                    int size = post_dict.length();

                                    Iterator keys = post_dict.keys();
                                    HashMap<String, String> values = new HashMap<String, String>();

                                    while (keys.hasNext()) {
                                        String key = (String) keys.next();

                                        // Each value is stored in its string form, so nested JSON
                                        // values are sent as their JSON text.
                                        values.put(key, post_dict.get(key).toString());

                                        String pairMessage = "value " + "pair" + "key:" + key + " = " + post_dict.get(key).toString();
                                    }

                                    OutputStream os = conn.getOutputStream();
                                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                                    // The body is written as form fields from buildPostData,
                                    // without an explicit Content-Type header here.
                                    writer.write(buildPostData(values));
                                    writer.flush();
                                    writer.close();
                                    os.close();
                                } catch (Exception ex) {
                                    ex.getMessage();
                                    ex.printStackTrace();
                                }
                            }
                            // Only 200 and 204 count as sent; any other code, like an exception,
                            // marks the entry failed, as for a bare URL below. The body is read
                            // only for 200.
                            int responseCode = conn.getResponseCode();
                            String codeMessage = "SyncToServer > doPostHttpUrlConnection > Response > code : " + responseCode + " - message : " + conn.getResponseMessage();
                            // When there is no 200 body, only ":" plus the JSON body is appended
                            // to the logged response.
                            if (responseCode == 200) {
                                response = readStream(conn.getInputStream());
                            }
                            if (responseCode != 204 && responseCode != 200) {
                                outputstatus=-1;
                            }

                            response += ":" + jsonBody;

                            String responseMessage = "SyncToServer > doPostHttpUrlConnection : " + response;

                        } catch (Exception e) {
                            e.printStackTrace();
                            LogText.appendException(e, new StringBuilder().append("SyncToServer > doPostHttpUrlConnection > Exception msg : "));
                            outputstatus=-1;
                        } finally {
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }

                    }
                }
                else {
                    // A JSON entry with no usable url gets status 0. Because 0 is not negative,
                    // the loop continues and 0 is returned as an id.
                    outputstatus=0;
                }
            }
            else{
                // Non-JSON text is used directly as the request URL.
                String url=outputparams;
                String response = "";
                String sentMessage = "get sent" + url;
                // The entry's id is the default result; a failure below turns it into -1.
                outputstatus= i.getTimestamp();

                if(url!=null) {

                    HttpURLConnection conn = null;

                    int responseCode = 0;
                    String body = "";
                    try {
                        prefs = Prefs.getInstance(context);
                        URL u = new URL(url);
                        conn = (HttpURLConnection) u.openConnection();
                        // The request is a POST with no body. Only the URL and the stored auth key
                        // identify it.
                        conn.setRequestMethod("POST");
                        conn.setDoInput(true);
                        conn.setDoOutput(true);
                        conn.setConnectTimeout(30000);
                        // The credential comes from preferences, not from the entry, unlike on the
                        // JSON path.
                        conn.setRequestProperty ("Authorization", "Basic " + prefs.getAuthKey());
                        conn.connect();
                        // If connecting throws, responseCode stays 0. The check below then also
                        // marks the entry failed.
                        responseCode = conn.getResponseCode();
                        if (responseCode == 200) {
                            body = readStream(conn.getInputStream());
                        }
                        String messageu= "-bodyresponse:"+body;



                    } catch (IOException e) {
                        e.printStackTrace();
                        String messageL = "Cannot send request"+e;
                        outputstatus=-1;
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                    response = body;

                    // Only failed or unexpected responses are passed on.
                    if (responseCode != 204 && responseCode != 200) {
                        LogText.joinPair("chaine", response);
                        outputstatus=-1;
                    }
                }
            }

            // The first failure stops this type's loop. That entry and everything after it stay
            // queued for the next sync, which keeps their order.
            if(outputstatus<0){
                break;
            }   else{
                serverIdList.add(outputstatus);
            }

        // Three-second pause after each handled entry, including the last, so n handled entries
        // add about 3n seconds. An interrupt stops the loop.
        try{
            Thread.sleep(3000);}catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            break;
        }

        }
        return serverIdList;
        }


    /**
     * Joins all lines without their line breaks, using the platform default charset. On an
     * IOException, the text read so far is returned. Both the reader and the given stream are
     * closed before returning.
     */
    public static String readStream(final InputStream in) {
        StringBuilder html = new StringBuilder();
        BufferedReader reader = null;
        try {

            reader = new BufferedReader(new InputStreamReader(in));
            String line;

            // For example, a body of "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                html.append(line);
            }

        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
            } catch (final IOException e2) {
                e2.printStackTrace();
            }

            try {
                // Closing the reader already closes the wrapped stream, so this second close only
                // matters if the reader was never created.
                if (in != null) in.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return html.toString();
    }

    /**
     * Builds an application/x-www-form-urlencoded string by encoding each key and value in UTF-8
     * and joining the pairs with "&". An empty map gives an empty string.
     */
    public final String buildPostData(HashMap<String, String> requestData)
            throws UnsupportedEncodingException {

        StringBuilder postData = new StringBuilder();

        boolean isFirstParam = true;

        // Pair order follows HashMap iteration, so it is not the order of the JSON fields.
        for (Map.Entry<String, String> param : requestData.entrySet()) {

            if (isFirstParam)
                isFirstParam = false;
            else
                postData.append("&");

            // URLEncoder encodes a space as "+", so the pair {name: "a b"} becomes "name=a+b".
            postData.append(URLEncoder.encode(param.getKey(), "UTF-8")).append(
                    "=");
            postData.append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        LogText.newBuilder("SyncToServer > getPostDataString > condition 3 > postData : ").append(postData.toString()).toString();

        return postData.toString();

    }

}
