/*
 * Background WorkManager job that builds a weekly activity report for the logged-in user and
 * emails it. doWork sends a Mixpanel JQL query that sums event durations per subject and hands the
 * response to ProductiveTimeCallback together with this worker. fetchTestCardData and
 * saveReportHtml are static helpers that take the worker and read its public fields: the date
 * window, prefs, and the mathsTime and scienceTime strings. saveReportHtml fills an HTML template
 * from test records, writes it to external storage and then calls sendReportMail. sendReportMail
 * rereads that file and posts it as multipart form fields, so it sends nothing until the file
 * exists.
 */
package com.bradenor.dalbetro.activity;

import android.content.Context;
import android.util.Base64;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.ResourceUtil;
import app.listeners.ProductiveTimeCallback;
import app.listeners.ReportContentCallback;
import app.listeners.ReportTestCardCallback;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * A Worker rather than an Activity, so WorkManager creates it with the (Context, WorkerParameters)
 * constructor and calls doWork on a background thread.
 */
public class ReportContentActivity extends Worker {

    /**
     * Shared preferences wrapper that supplies the user ID, the user profile and the subscription
     * dates for the queries and the template.
     */
    public Prefs prefs;

    /**
     * toDate and fromDate bound both JQL queries. mathsTime and scienceTime are read by
     * saveReportHtml, which inserts whatever they hold when it runs.
     */
    public String toDate, fromDate, mathsTime, scienceTime;
    public String logTag = ReportContentActivity.class.getName();
    /**
     * Kept so the static helpers can reach string resources and getExternalFilesDir through the
     * worker instance.
     */
    public Context context;

    /**
     * All fields are set here, once per run, so the date window is fixed when WorkManager creates
     * the worker, not when the requests run.
     */
    public ReportContentActivity(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.prefs = Prefs.getPrefsInstance(context);
        // Locale.US keeps the digits ASCII whatever the device locale is, because the date is
        // embedded in the query text.
        this.toDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The window start comes from ResourceUtil with an offset of -7 from the same moment as
        // toDate.
        this.fromDate = ResourceUtil.formatDateOffset(new Date(), -7);
        // Both time strings start at a readable zero, so the report shows "0 h 0 min 0 sec" when
        // nothing replaces them before saveReportHtml runs.
        this.scienceTime="0 h 0 min 0 sec";
        this.mathsTime="0 h 0 min 0 sec";
    }

    @Override
    public Result doWork() {
        // getUserId is compared with -1, and in that case no request is made.
        String entryMessage = "doWork > entry  " + Prefs.getPrefsInstance(context).getUserId();
        // A user ID of -1 skips the query entirely, yet the method still returns success.
        if(Prefs.getPrefsInstance(context).getUserId()!=-1) {
            // Mixpanel JQL script summing event durations per subject; && ? : are URL-encoded in it
            StringBuilder builder = new StringBuilder("https://mixpanel.com/api/2.0/jql/?script=function main() {");
            // Dates are quoted with single quotes inside the JavaScript source, so fromDate and
            // toDate must not contain quotes.
            builder.append("  return Events({    from_date: '").append(fromDate).append("',")
                    .append("  to_date:  '").append(toDate).append("', event_selectors: [");
            // Each selector keeps events whose UserID property contains the quoted ID. The same
            // filter is repeated for all seven event names.
            builder.append("{event:\"Revision\",selector: '\"").append(prefs.getUserId()).append("\" in properties[\"UserID\"]'},");
            builder.append("{event:\"Glossary\",selector: '\"").append(prefs.getUserId()).append("\" in properties[\"UserID\"]'},");
            builder.append("{event:\"BookmarksManager\",selector: '\"").append(prefs.getUserId()).append("\" in properties[\"UserID\"]'},");
            builder.append("{event:\"NotesManager\",selector: '\"").append(prefs.getUserId()).append("\" in properties[\"UserID\"]'},");
            builder.append("{event:\"SolvedQuestions\",selector: '\"").append(prefs.getUserId()).append("\" in properties[\"UserID\"]'},");
            builder.append("{event:\"TestCompleted\",selector: '\"").append(prefs.getUserId()).append("\" in properties[\"UserID\"]'},");
            builder.append("{event:\"Screen\",selector: '\"").append(prefs.getUserId()).append("\" in properties[\"UserID\"]'}]");
            // groupBy keys each sum by [event name, SubjectName], and map spreads each sum into
            // named fields that are zero unless the key matches. Example: key ["Screen","Maths"]
            // with sum 300 gives Maths 300 and Screen_maths 300, and every science field 0.
            // Subject matching accepts only the lowercase and capitalised spellings. The reduce
            // step then merges the per-group objects into one.
            builder.append("  }) .groupBy([\"name\",\"properties.SubjectName\"], mixpanel.reducer.sum(function(event)  {     return event.properties.Duration  }))   .map(function(item) {    return {                 \"Science\": (item.key[1]===\"science\" || item.key[1]===\"Science\")?item.value:0,        \"Maths\": (item.key[1]===\"maths\" || item.key[1]===\"Maths\")?item.value:0,        \"TestCompleted_Science\": ((item.key[0]===\"TestCompleted\")%26%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))?item.value:0,        \"Screen_Science\": (((item.key[0]===\"Screen\")%26%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))+%3F+item.value+%3A+0),        \"Revision_Science\":((item.key[0]===\"Revision\")%26%26(item.key[1]===\"science\"  || item.key[1]===\"Science\"))?item.value:0,        \"Glossary_Science\": ((item.key[0]===\"Glossary\")%26%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))?item.value:0,        \"BookmarksManager_Science\": ((item.key[0]===\"BookmarksManager\")%26%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))?item.value:0,        \"NotesManager_Science\": ((item.key[0]===\"NotesManager\")%26%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))?item.value:0,        \"SolvedQuestions_Science\": (((item.key[0]===\"SolvedQuestions\")%26%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))?item.value:0),                \"TestCompleted_maths\": ((item.key[0]===\"TestCompleted\")%26%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0,        \"Screen_maths\": ((item.key[0]===\"Screen\")%26%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0,        \"Revision_maths\":((item.key[0]===\"Revision\")%26%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0,        \"Glossary_maths\": ((item.key[0]===\"Glossary\")%26%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0,        \"BookmarksManager_maths\": ((item.key[0]===\"BookmarksManager\")%26%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0,        \"NotesManager_maths\": ((item.key[0]===\"NotesManager\")%26%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0,        \"SolvedQuestions_maths\":((item.key[0]===\"SolvedQuestions\")%26%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0              }  }).reduce(mixpanel.reducer.object_merge())}");
            // The call is asynchronous, so the response is handled later in
            // ProductiveTimeCallback, which receives this worker.
            HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, MSConstants.ANALYTICS_BASE_URL).getResponseUAResponse(builder.toString())
                    .enqueue(new ProductiveTimeCallback(this));
        }
        // Success is returned as soon as the request is queued, so WorkManager regards the work as
        // finished before any response arrives.
        return Result.success();
    }

    /**
     * Wraps a plain string as a form-data part body; sendReportMail builds each of its mail fields
     * with it.
     */
    public static RequestBody createRequestBody(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /**
     * Reuses the worker's date window and user ID, so it gives meaningful results only after the
     * constructor has run.
     */
    public static void fetchTestCardData(ReportContentActivity mReportActivity) {
        StringBuilder fields = new StringBuilder("https://mixpanel.com/api/2.0/jql/?script=function main() {");
        // This query filters only TestCompleted events, with the same UserID containment selector
        // as doWork.
        fields.append("  return Events({    from_date: \"")
                .append(mReportActivity.fromDate)
                .append("\",    to_date: \"")
                .append(mReportActivity.toDate)
                .append("\",event_selectors: [{event: 'TestCompleted', selector: '\"")
                .append(mReportActivity.prefs.getUserId())
                .append("\" in properties[\"UserID\"]'}]  })")
                .append("  .groupBy([\"properties.UserID\",\"properties.SubjectName\",\"properties.LessonName\",\"properties.TestName\",getDate,\"properties.TestScore\"],mixpanel.reducer.sum(function(event) {    return event.properties.Duration   }))")
                .append("    .map(function(item) {    return {      \"userId\": item.key[0],      \"subjectName\": item.key[1],      \"lessonName\": item.key[2],      \"testName\": item.key[3],      \"testDate\": item.key[4],      \"testScore\": item.key[5],      \"duration\":item.value/60    }  })}")
                .append("function getDate(event) {  return new Date(event.time).toISOString().substr(0, 10)}");
        Call<ResponseBody> call = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, MSConstants.ANALYTICS_BASE_URL).getResponseUAResponse(fields.toString());
        String callMessage = "forTestCard > call url:" + fields.toString();
        // The response goes to ReportTestCardCallback together with the worker, which supplies the
        // state the report step needs.
        call.enqueue(new ReportTestCardCallback(mReportActivity));

    }

    /**
     * str must be a JSON array of objects with subjectName, testName and testScore, the keys
     * emitted by fetchTestCardData's query. Any parse, asset or I/O failure is printed and ends
     * the method, so no file is written and no mail is sent.
     */
    public static void saveReportHtml(ReportContentActivity mReportActivity, String str) {
        String entryMessage = "createSaveHtml > entry testData: " + str;
        try {
            JSONArray jsonArray = new JSONArray(str);
            InputStream mInputStream = mReportActivity.getApplicationContext().getAssets().open("message_center/report.html");
            InputStreamReader inputStreamReader = new InputStreamReader(mInputStream, StandardCharsets.UTF_8);
            StringBuilder templateBuilder = new StringBuilder();
            // The template is read in 4096-char chunks, and only readCount chars of each are
            // appended, because the last chunk is usually partial.
            char[] chars = new char[4096];
            int readCount;
            while ((readCount = inputStreamReader.read(chars)) != -1) {
                templateBuilder.append(chars, 0, readCount);
            }
            inputStreamReader.close();
            String filedata = templateBuilder.toString();
            // String.replace swaps every occurrence of a placeholder, so a token used several
            // times in the template is filled everywhere.
            filedata = filedata.replace("%Grade%", "8");
            filedata = filedata.replace("%Name%", mReportActivity.prefs.loadUser().getFirstName() + " " + mReportActivity.prefs.loadUser().getLastName());
            filedata = filedata.replace("%Email%", mReportActivity.prefs.loadUser().getEmail());
            filedata = filedata.replace("%Phone%", mReportActivity.prefs.loadUser().getPhone());
            // The report dates use the device default locale, unlike the Locale.US date in the
            // query window.
            filedata = filedata.replace("%Regdate%", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mReportActivity.prefs.getRegisteredTime()));
            filedata = filedata.replace("%Starts%", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mReportActivity.prefs.getStartDate()));
            filedata = filedata.replace("%Expires%", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mReportActivity.prefs.getExpiryDate()));
            filedata = filedata.replace("%mathsTime%",mReportActivity.mathsTime);
            filedata = filedata.replace("%scienceTime%",mReportActivity.scienceTime);
            int science_pre_num = 0;
            int maths_pre_num = 0;
            int science_post_num = 0;
            int maths_post_num = 0;
            float science_pre_score = 0;
            float maths_pre_score = 0;
            float science_post_score = 0;
            float maths_post_score = 0;
            // Records whose subject is neither Science nor Maths, or whose test name matches
            // neither resource string, are skipped here but still counted in totalTest below.
            if (jsonArray.length() > 0) {
                String lengthMessage = "createSaveHtml > jsonArray > length: " + jsonArray.length();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    String indexMessage = "createSaveHtml > jsonObj > value of i: " + i;
                    String subjectName = jsonObj.getString("subjectName");
                    String testName = jsonObj.getString("testName");
                    // getInt throws JSONException when testScore is missing or not numeric, which
                    // aborts the whole report.
                    int testScore = jsonObj.getInt("testScore");

                    if (subjectName.equalsIgnoreCase("Science")) {
                        // Test names are compared case-insensitively against the localized
                        // pre_test_name and post_test_name strings, so the report depends on those
                        // resources matching the names in the tracked events.
                        if (testName.equalsIgnoreCase(mReportActivity.context.getResources().getString(R.string.pre_test_name))) {
                            science_pre_num++;
                            science_pre_score += testScore;
                        } else if (testName.equalsIgnoreCase(mReportActivity.context.getResources().getString(R.string.post_test_name))) {
                            science_post_num++;
                            science_post_score += testScore;
                        }
                    } else if (subjectName.equalsIgnoreCase("Maths")) {
                        if (testName.equalsIgnoreCase(mReportActivity.context.getResources().getString(R.string.pre_test_name))) {
                            maths_pre_num++;
                            maths_pre_score += testScore;
                        } else if (testName.equalsIgnoreCase(mReportActivity.context.getResources().getString(R.string.post_test_name))) {
                            maths_post_num++;
                            maths_post_score += testScore;
                        }
                    }
                }
            }
            // totalTest is the number of records returned, not the number of raw attempts, because
            // the query merges identical attempts into one record.
            filedata = filedata.replace("%totalTest%", jsonArray.length() + "");
            String zeroStr = mReportActivity.context.getResources().getString(R.string.zero_numerical);
            // The num > 0 check avoids dividing by zero. An empty category shows zero_numerical
            // for both its count and its average.
            if (maths_pre_num > 0) {
                // Float division and Math.round give a half-up integer average. Example: scores 70
                // and 85 give 155 / 2 = 77.5, which rounds to 78.
                int maths_pre_ave = Math.round(maths_pre_score / maths_pre_num);
                filedata = filedata.replace("%maths_pre_num%", maths_pre_num + "").replace("%maths_pre_avg_score%", maths_pre_ave + "");
            } else {
                filedata = filedata.replace("%maths_pre_num%", zeroStr).replace("%maths_pre_avg_score%", zeroStr);
            }
            if (maths_post_num > 0) {
                int maths_post_ave = Math.round(maths_post_score / maths_post_num);
                filedata = filedata.replace("%maths_post_num%", maths_post_num + "").replace("%maths_post_avg_score%", maths_post_ave + "");
            } else {
                filedata = filedata.replace("%maths_post_num%", zeroStr).replace("%maths_post_avg_score%", zeroStr);
            }
            if (science_pre_num > 0) {
                int science_pre_ave = Math.round(science_pre_score / science_pre_num);
                filedata = filedata.replace("%science_pre_num%", science_pre_num + "").replace("%science_pre_avg_score%", science_pre_ave + "");
            } else {
                filedata = filedata.replace("%science_pre_num%", zeroStr).replace("%science_pre_avg_score%", zeroStr);
            }
            if (science_post_num > 0) {
                int science_post_ave = Math.round(science_post_score / science_post_num);
                filedata = filedata.replace("%science_post_num%", science_post_num + "").replace("%science_post_avg_score%", science_post_ave + "");
            } else {
                filedata = filedata.replace("%science_post_num%", zeroStr).replace("%science_post_avg_score%", zeroStr);
            }
            // The file goes to msdata/report.html, the same directory and name that sendReportMail
            // looks for.
            ResourceUtil.writeExternalFile(filedata, "/msdata/", "report.html");
            // Mail is sent only after the file has been written, because sendReportMail reads the
            // report back from disk.
            mReportActivity.sendReportMail();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }


    /**
     * Reads a local file through a file: URL. readLine drops line terminators, so each line is
     * followed by "\n" when joined. On any error, whatever was read so far is returned,
     * possibly an empty string.
     */
    public final String getUrlSource(String file) {
        StringBuilder str = new StringBuilder();
        try {
            // The caller passes the absolute path from getExternalFilesDir, and it is appended
            // directly after the file scheme prefix.
            URL url = new URL("file:///" + file);
            BufferedReader in;
            URLConnection yc;
            yc = url.openConnection();
            in = new BufferedReader(
                    new InputStreamReader(
                            yc.getInputStream(), StandardCharsets.UTF_8));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                str.append(inputLine).append('\n');
            }
            in.close();
        } catch (MalformedURLException e) {
            String errorMessage = "getUrlSource > MalformedURLException: " + e.getMessage();
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            String errorMessage = "getUrlSource > UnsupportedEncodingException: " + e.getMessage();
            e.printStackTrace();
        } catch (IOException e) {
            String errorMessage = "getUrlSource > IOException: " + e.getMessage();
            e.printStackTrace();
        }

        return str.toString();
    }


    /**
     * Sends the report written by saveReportHtml. An exception raised while building or queuing
     * the request is printed, and nothing is retried.
     */
    public final void sendReportMail() {
        try {

            // Uses the generator's default base URL, not the analytics base URL used for the JQL
            // queries.
            HTTPRequestCommunicator communicator = HTTPRequestGenerator.getInstance().createDefaultService(HTTPRequestCommunicator.class);
            // The credential string is Base64-encoded with NO_WRAP so that no line break ends up
            // inside the Authorization header.
            String auth = "Basic "
                    + Base64.encodeToString(
                    "api:YOUR_MAIL_API_KEY".getBytes(),
                    Base64.NO_WRAP
            );
            // getExternalFilesDir can return null when external storage is unavailable. The
            // resulting exception is caught at the end of the method.
            String file = context.getExternalFilesDir(null).toString() + "/msdata/report.html";
            File mFile = new File(file);

            String existsMessage = "send html > if file exists: " + mFile.exists();

            // When the file is absent, the method returns quietly and nothing is sent.
            if (mFile.exists()) {
                RequestBody from = createRequestBody(context.getString(R.string.from_email_id));
                RequestBody to = createRequestBody(prefs.loadUser().getEmail());
                RequestBody subject = createRequestBody(context.getResources().getString(R.string.subject_report_card) + " - Grade:8");
                RequestBody text = createRequestBody("Please look for your Examplia user: " + prefs.loadUser().getEmail());
                // The HTML part is the full file text from getUrlSource. A read failure there
                // yields a shorter or empty body, and that body is still sent.
                RequestBody html  = createRequestBody(getUrlSource(file));

                // Each key pairs a part body with the field name it is sent under, so renaming a
                // key changes the request the mail service receives.
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("from", from);
                map.put("to", to);
                map.put("subject", subject);
                map.put("text", text);
                map.put("html", html);

                Call postCall = communicator.sendReportMail(auth, map);
                String requestMessage = "sendHtmlMail > request url" + postCall.request().url();
                // Enqueue is asynchronous. The outcome is handled in ReportContentCallback, which
                // receives this worker.
                postCall.enqueue(new ReportContentCallback(this));
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }


}
