/*
 * Queues outgoing web-service calls as rows of a local SQLite table named wsqueue, then asks for a
 * job sync to send them. queueRequest turns the caller's positional string arguments into a JSON
 * body through buildParams. It wraps that body with the service URL and the stored auth key in a
 * second JSON object, and inserts the result with the service code and two timestamps. buildParams
 * picks the JSON field names from the numeric service code alone. A user id of -1 in Prefs stops
 * the call before anything is built or written, and the database is opened and closed inside each
 * call.
 */
package app.background;

import android.accounts.AccountManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.core.ResourceUtil;
import app.database.ResourceDbHolder;
import app.database.WsQueueDatabaseHelper;
import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.account.GenericAccountService;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.Date;

import org.json.JSONObject;

public class RequestQueue {
    /**
     * Supplies the user id that gates queueing and the auth key copied into the header of each
     * queued row.
     */
    public Prefs prefs;
    public ResourceDbHolder api;

    /**
     * Both fields are built from the given context, while queueRequest opens the queue database
     * and rechecks the user through ResourceUtil.appContext instead.
     */
    public RequestQueue(Context ctx) {
        api = new ResourceDbHolder(ctx);
        prefs = Prefs.getInstance(ctx);
    }

    /**
     * args are positional and must follow the order buildParams expects for serviceType.code; a
     * row is still written when buildParams returns null.
     */
    public void queueRequest(MSConstants.HttpServiceType serviceType,String... args) {
		// Nothing is queued without a signed-in user.
		if(prefs.getUserId() == -1){
			return;
		}
        String param = buildParams(serviceType.code,  args);

        String url = MSConstants.HttpServiceType.getUrl(serviceType.code);
        String request = buildParams(serviceType.code, args);
        // Read at queue time, so the row keeps whatever auth key is stored when the request is
        // queued.
        String header = prefs.getAuthKey();
        String errorMsg = "";
        JSONObject jobj = null;
        try {

            jobj = new JSONObject();
            // A null request makes put remove the key, so the envelope then holds only url and,
            // when present, header.
            jobj.put("request", request);
            jobj.put("url", url);
            if (header != null) {
                jobj.put("header", header);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jobj == null) {
            param = "";
        } else {
            param = jobj.toString();
        }
        long value = 0;

        errorMsg = "";
        ViewHelper.concat(param, errorMsg);
        // The queue flag in preferences is set before the insert is tried, so it stays set even if
        // no row is stored.
        Prefs.getInstance(ResourceUtil.appContext).setPiwikQueueExist(true);

        Context context = ResourceUtil.appContext;
        WsQueueDatabaseHelper databaseHelper = new WsQueueDatabaseHelper(context);
        // The user id is checked again, this time through the Prefs instance of the application
        // context.
        if (Prefs.getInstance(context).getUserId() != -1) {
            SQLiteDatabase db = null;
            try {
                db = databaseHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                long time = System.currentTimeMillis();

                errorMsg += " ID:" + time;

                errorMsg = "addJob:service: " + serviceType.code + " param:" + param;

                // id takes the current time in milliseconds and timestamp is read again from a new
                // Date, so the two values can differ slightly.
                contentValues.put("id", time);
                contentValues.put("service", serviceType.code);
                // The stored param is the whole JSON envelope string, not the bare request body.
                contentValues.put("param", param);
                Date date = new Date();
                contentValues.put("timestamp", date.getTime());
                // insert returns the new row id, or -1 when the row is not stored; the account and
                // sync steps below run in either case.
                value = db.insert("wsqueue", null, contentValues);
                errorMsg = "addJob:" + value;
                // The sync adapter sends the queue, under the local account that it syncs.
                AccountManager.get(context).addAccountExplicitly(GenericAccountService.getAccount(), null, null);
                // Reached whenever no SQLException was thrown above, whether or not insert stored
                // the row.
                AppUtils.requestJobSync();

            } catch (SQLException sqlx) {
                sqlx.printStackTrace();
                errorMsg += "Error : " + sqlx.getMessage();
            } finally {
                // When getWritableDatabase throws, db is still null, so db.close throws a
                // NullPointerException that is caught here, and databaseHelper.close is then
                // skipped.
                try {
                    db.close();
                    databaseHelper.close();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    errorMsg += "Error : " + e.getMessage();
                }
            }
        }
    }

    /**
     * Maps the positional params onto JSON keys chosen by serviceType, stores each as a string and
     * returns the JSON text. A code with no case returns null, and so does any case given too few
     * params: code 12 called with just ("42") fails on param[1], the exception is caught and null
     * is returned. Extra params are ignored, and a null param drops its key because put removes
     * the mapping for a null value.
     */
    public final String buildParams(int serviceType, String... param) {
        JSONObject jObj = new JSONObject();
        switch (serviceType) {
            case 9:
                try {
                    jObj.put("schoolId", param[0]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            // Needs at least 24 params, indexes 0 through 23.
            case 3:
                try {
                    jObj.put("userId", param[0]);
                    jObj.put("email", param[1]);
                    jObj.put("password", param[2]);
                    jObj.put("firstName", param[3]);
                    jObj.put("middleName", param[4]);
                    jObj.put("lastName", param[5]);
                    jObj.put("gender", param[6]);
                    jObj.put("birthDayTimestamp", param[7]);
                    jObj.put("address1", param[8]);
                    jObj.put("address2", param[9]);
                    jObj.put("city", param[10]);
                    jObj.put("state", param[11]);
                    jObj.put("pinCode", param[12]);
                    jObj.put("homePhone", param[13]);
                    jObj.put("school", param[14]);
                    jObj.put("schoolCity", param[15]);
                    jObj.put("schoolPinCode", param[16]);
                    jObj.put("parentEmail", param[17]);
                    jObj.put("parentTitle", param[18]);
                    jObj.put("parentFirstName", param[19]);
                    jObj.put("parentMiddleName", param[20]);
                    jObj.put("parentLastName", param[21]);
                    jObj.put("parentPhone", param[22]);
                    jObj.put("deviceId", param[23]);
                    return jObj.toString();
                } catch (Exception e) {

                    e.printStackTrace();
                    return null;
                }
            case 13:
                try {
                    jObj.put("sid", param[0]);
                    jObj.put("userid", param[1]);
                    jObj.put("otp", param[2]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 4:
                try {
                    jObj.put("emailIds", param[0]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 2:
                try {
                    jObj.put("ids", param[0]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 10:
                try {
                    jObj.put("groupId", param[0]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 12:
                try {
                    jObj.put("userId", param[0]);
                    jObj.put("openId", param[1]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 5:
                try {
                    jObj.put("deviceId", param[0]);
                    jObj.put("remarks", param[1]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            // Needs 10 params; timeStamp is stored as whatever string the caller passes.
            case 0:
                try {
                    jObj.put("assessmentDuration", param[0]);
                    jObj.put("assessmentTypeId", param[1]);
                    jObj.put("attempt", param[2]);
                    jObj.put("board", param[3]);
                    jObj.put("grade", param[4]);
                    jObj.put("lessonId", param[5]);
                    jObj.put("score", param[6]);
                    jObj.put("subjectId", param[7]);
                    jObj.put("topicId", param[8]);
                    jObj.put("timeStamp", param[9]);

                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 1:
                try {
                    jObj.put("screenId", param[0]);
                    jObj.put("title", param[1]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 11:
                try {
                    jObj.put("email", param[0]);
                    jObj.put("file", param[1]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 7:
                try {
                    jObj.put("lessonId", param[0]);
                    jObj.put("topicId", param[1]);
                    jObj.put("timeSpentMilliseconds", param[2]);
                    jObj.put("growth", param[3]);
                    jObj.put("timeStamp", param[4]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 6:
                try {
                    jObj.put("userId", param[0]);
                    jObj.put("password1", param[1]);
                    jObj.put("password2", param[2]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            // The first param both selects the event layout and is stored as type. After trimming
            // it must parse as an integer, or the NumberFormatException is caught and null is
            // returned. Example: (" 2") parses to 2 and gives {"type":" 2"}, which keeps the
            // untrimmed text.
            case 8:
                try {
                    switch (Integer.parseInt(param[0].trim())) {
                        case 0:
                            jObj.put("type", param[0]);
                            jObj.put("Topic-Level-Score", param[1]);
                            jObj.put("Score", param[2]);
                            jObj.put("TimeSpent", param[3]);
                            jObj.put("Attempt", param[4]);
                            jObj.put("_path", param[5]);
                            jObj.put("_screenName", param[6]);

                            return jObj.toString();
                        case 1:
                            jObj.put("type", param[0]);
                            jObj.put("TimeSpent", param[1]);
                            jObj.put("Attempt", param[2]);
                            jObj.put("_path", param[3]);
                            jObj.put("_screenName", param[4]);
                            return jObj.toString();
                        case 2:
                            jObj.put("type", param[0]);
                            return jObj.toString();
                        case 3:
                            jObj.put("type", param[0]);
                            jObj.put("_path", param[1]);
                            jObj.put("_screenName", param[2]);
                            return jObj.toString();
                        case 4:
                            jObj.put("type", param[0]);
                            jObj.put("TimeSpent", param[1]);
                            jObj.put("_path", param[2]);
                            jObj.put("_screenName", param[3]);
                            return jObj.toString();
                    }
                    // Any other event type is sent as a school id request.
                    jObj.put("schoolId", param[0]);
                    return jObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
        }

        return null;
    }

    /**
     * Returns an empty string whatever the fields hold.
     */
    @Override
    public String toString() {
        String s = "";

        return s;


    }

}
