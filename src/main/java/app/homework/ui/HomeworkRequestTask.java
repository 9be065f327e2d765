/*
 * Runs one homework API call off the UI thread. A constructor stores only the inputs its request
 * needs, and onPreExecute shows a non-cancelable progress dialog. doInBackground then picks an
 * endpoint and a JSON body builder by requestType and sends the body. onPostExecute closes the
 * dialog and calls the ResultListener, which every constructor obtains by casting the Context.
 * Fields a constructor leaves unset keep their defaults (0 or null), so each requestType must be
 * paired with a constructor that fills what its builder reads.
 */
package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.gdx.helpers.ViewHelper;
import app.network.urls.ApiClient;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.preference.Prefs;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeworkRequestTask extends AsyncTask {
    public Context context;
    public ProgressDialog progressDialog;

    /**
     * True only when the task was online and send returned a non-null string; it chooses between
     * onResult and dismiss.
     */
    public boolean success = false;
    /**
     * Raw reply passed to onResult; stays "" when requestType matches no branch, since nothing is
     * sent.
     */
    public String response = "";
    /**
     * Selects endpoint and builder, and is echoed back to the listener so one listener can tell
     * replies apart.
     */
    public int requestType;
    public ResultListener listener;

    public int homeworkId;
    public int studentId;
    public int teacherId;
    public int userType;
    /**
     * Form inputs keyed by body field names; builders parse numeric ones with Integer.parseInt, so
     * a missing or non-numeric value throws and stops filling that body at that key.
     */
    public HashMap<String, String> params;
    public int sectionId;
    public int schoolId;
    /**
     * Copied into the "section_id" array by several builders, which read its length, so it must be
     * non-null for those request types.
     */
    public int[] sectionIds;
    /**
     * Read only by buildTeacherSearchRequest, and only when sectionIds is empty.
     */
    public int[] fallbackSectionIds;
    /**
     * Search builders treat 0 as "no date" and omit the key; buildAddRequest always sends it as
     * expiration_date.
     */
    public long date;
    public int[] createdByIds;

    /**
     * Opaque value handed back unchanged as onResult's third argument; 0 unless the four-int
     * constructor sets it.
     */
    public int extra = 0;

    /**
     * For requests built from params alone; the log line calls params.size(), so params must be
     * non-null.
     */
    public HomeworkRequestTask(Context context, HashMap<String, String> params, int requestType) {
        this.context = context;
        listener = (ResultListener) this.context;
        this.params = new HashMap<String, String>();
        // Replaces the map made on the line above, so builders read the caller's HashMap itself.
        this.params = params;
        this.requestType = requestType;
        ViewHelper.logStringIntSuffix("inside ex ", requestType, " size ").append(this.params.size()).toString();
    }

    /**
     * For searches whose body carries a single "section_id" number instead of an array.
     */
    public HomeworkRequestTask(Context context, HashMap<String, String> params, int sectionId, int requestType) {
        this.context = context;
        listener = (ResultListener) this.context;
        this.params = new HashMap<String, String>();
        this.params = params;
        this.requestType = requestType;
        this.sectionId = sectionId;
        ViewHelper.logStringIntSuffix("inside ex ", requestType, " sections ").append(sectionIds).toString();
    }

    /**
     * The log line reads sectionIds.length, so a null array throws NullPointerException here.
     */
    public HomeworkRequestTask(Context context, HashMap<String, String> params, int[] sectionIds, int requestType) {
        this.context = context;
        listener = (ResultListener) this.context;
        this.params = new HashMap<String, String>();
        this.params = params;
        this.requestType = requestType;
        this.sectionIds = sectionIds;
        ViewHelper.logStringIntSuffix("inside ex sec", requestType, " sections ").append(sectionIds.length).toString();

    }

    /**
     * For requests keyed only by homeworkId, such as the buildIdRequest and delete bodies.
     */
    public HomeworkRequestTask(Context context, int homeworkId, int requestType) {
        this.context = context;
        listener = (ResultListener) this.context;
        this.requestType = requestType;
        this.homeworkId = homeworkId;

    }


    /**
     * Same inputs as the three-argument form plus extra, which comes back through onResult.
     */
    public HomeworkRequestTask(Context context, int homeworkId, int requestType, int extra) {
        this.context = context;
        listener = (ResultListener) this.context;
        this.homeworkId = homeworkId;
        this.requestType = requestType;
        this.extra = extra;
        ViewHelper.logStringInt("homeworkId ex ", homeworkId);
    }

    /**
     * Fills schoolId and sectionIds, which buildViewSubmissionRequest and buildTeacherListRequest
     * read instead of params.
     */
    public HomeworkRequestTask(Context context, int homeworkId, int requestType, int[] sectionIds, int schoolId) {
        this.context = context;
        listener = (ResultListener) this.context;
        this.homeworkId = homeworkId;
        this.requestType = requestType;
        this.sectionIds = sectionIds;
        this.schoolId = schoolId;
        ViewHelper.logStringInt("homeworkId ex ", homeworkId);
    }

    /**
     * For detail requests: buildStudentRequest uses teacherId and userType, and
     * buildTeacherRequest uses studentId and userType; each takes the caller's own id from Prefs.
     */
    public HomeworkRequestTask(Context context, int homeworkId, int requestType, int studentId, int teacherId, int userType) {
        this.context = context;
        listener = (ResultListener) this.context;

        this.requestType = requestType;
        this.homeworkId = homeworkId;
        this.studentId = studentId;
        this.teacherId = teacherId;
        this.userType = userType;
        ViewHelper.logStringInt("inside upload ", requestType);
    }


    /**
     * Supplies what buildAdvancedSearchRequest reads: date, sectionId, params and createdByIds,
     * whose length is read there.
     */
    public HomeworkRequestTask(Context context, long date, HashMap<String, String> params, int sectionId, int requestType, int[] createdByIds) {
        this.context = context;
        listener = (ResultListener) this.context;
        this.params = new HashMap<String, String>();
        this.params = params;
        this.requestType = requestType;
        this.sectionId = sectionId;
        this.date = date;
        this.createdByIds = createdByIds;
        ViewHelper.logStringIntSuffix("inside ex ", requestType, " sections ").append(sectionIds).toString();
    }

    public HomeworkRequestTask(Context context, long date, HashMap<String, String> params, int[] sectionIds, int requestType) {
        this.context = context;
        listener = (ResultListener) this.context;
        this.params = new HashMap<String, String>();
        this.params = params;
        this.requestType = requestType;
        this.sectionIds = sectionIds;
        this.date = date;
        ViewHelper.logStringIntSuffix("inside ex sec", requestType, " sections ").append(sectionIds.length).toString();

    }

    /**
     * fallbackSectionIds matters only to buildTeacherSearchRequest when sectionIds is empty; then
     * it must be non-null.
     */
    public HomeworkRequestTask(Context context, long date, HashMap<String, String> params, int[] sectionIds, int[] fallbackSectionIds, int requestType) {
        this.context = context;
        listener = (ResultListener) this.context;
        this.params = new HashMap<String, String>();
        this.params = params;
        this.requestType = requestType;
        this.sectionIds = sectionIds;
        this.fallbackSectionIds = fallbackSectionIds;
        this.date = date;
        ViewHelper.logStringIntSuffix("inside ex sec", requestType, " sections ").append(sectionIds.length).toString();

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Built on the UI thread before the background step; setCancelable(false) keeps it on
        // screen until onPostExecute dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            // When offline nothing is sent, success stays false and the listener gets dismiss().
            if (ResourceUtil.isOnline()) {
                ApiClient httpClient = null;
                String data = null;
                // Each request type pairs one endpoint with one builder. Builders are shared:
                // buildIdRequest serves 104, 110 and 118. Endpoints are shared: teacherHomeworkUrl
                // serves 103 and 115, studentHomeworkUrl serves 102 and 117, and hwDetailsUrl
                // serves 105 and 116.
                if (requestType == 101) {
                    httpClient = new ApiClient(ApiEndpoints.addHomeworkUrl);
                    data = buildAddRequest();

                } else if (requestType == 103) {
                    httpClient = new ApiClient(ApiEndpoints.teacherHomeworkUrl);

                    data = buildTeacherHomeworkListRequest();
                } else if (requestType == 115) {
                    httpClient = new ApiClient(ApiEndpoints.teacherHomeworkUrl);

                    data = buildTeacherSearchRequest();
                } else if (requestType == 104) {
                    httpClient = new ApiClient(ApiEndpoints.homeworkByIdUrl);
                    data = buildIdRequest();

                } else if (requestType == 106) {
                    httpClient = new ApiClient(ApiEndpoints.editHomeworkUrl);

                    data = buildEditRequest();
                } else if (requestType == 109) {
                    httpClient = new ApiClient(ApiEndpoints.deleteHomeworkUrl);

                    // The delete body is built inline: homeworkId 42 gives {"homework_id":42}.
                    JSONObject toBackend = new JSONObject();
                    try {
                        toBackend.put("homework_id", homeworkId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String requestDelete = "request delete" + toBackend.toString();

                    data = toBackend.toString();
                } else if (requestType == 110) {
                    httpClient = new ApiClient(ApiEndpoints.activeHomeworkUrl);

                    data = buildIdRequest();
                } else if (requestType == 111) {
                    httpClient = new ApiClient(ApiEndpoints.homeworkUsersUrl);

                    data = buildViewSubmissionRequest();
                } else if (requestType == 102) {
                    httpClient = new ApiClient(ApiEndpoints.studentHomeworkUrl);

                    data = buildSearchRequest();
                } else if (requestType == 117) {
                    httpClient = new ApiClient(ApiEndpoints.studentHomeworkUrl);

                    data = buildAdvancedSearchRequest();
                } else if (requestType == 105) {
                    httpClient = new ApiClient(ApiEndpoints.hwDetailsUrl);

                    data = buildStudentRequest();
                } else if (requestType == 116) {
                    httpClient = new ApiClient(ApiEndpoints.hwDetailsUrl);

                    data = buildTeacherRequest();
                } else if (requestType == 107) {
                    httpClient = new ApiClient(ApiEndpoints.homeworkSubmitUrl);

                    data = buildSubmitRequest();
                } else if (requestType == 113) {
                    httpClient = new ApiClient(ApiEndpoints.editHomeworkSubmitUrl);

                    data = buildSubmissionRequest();
                } else if (requestType == 108) {
                    httpClient = new ApiClient(ApiEndpoints.teacherRemarkUrl);

                    data = buildSubmissionUpdateRequest();
                } else if (requestType == 114) {
                    httpClient = new ApiClient(ApiEndpoints.editTeacherRemarkUrl);

                    data = buildRemarkRequest();
                } else if (requestType == 118) {
                    httpClient = new ApiClient(ApiEndpoints.homeworkByIdUrl);
                    data = buildIdRequest();
                } else if (requestType == 119) {
                    httpClient = new ApiClient(ApiEndpoints.scheduleTeacherUrl);
                    data = buildTeacherListRequest();
                }
                // unknown request types send nothing and keep the empty response
                if (httpClient != null) {
                    response = httpClient.send(data);
                }

                String res = "response_userdetail  " + response;

                // Any non-null reply counts as success, even an error payload; the listener is
                // left to interpret it.
                if (response != null) {
                    success = true;
                }

            }
        } catch (Exception e) {
            // An exception from send or from a throwing builder skips the success assignment, so
            // the task returns false.
            e.printStackTrace();

        }
        return success;
    }


    @Override
    public void onPostExecute(Object result1) {
        // doInBackground always returns the boxed success flag, so this cast holds.
        Boolean result = (Boolean) result1;
        super.onPostExecute(result);
        try {
            // Dismissing first closes the dialog even if the listener then throws; listener
            // exceptions are printed and swallowed.
            progressDialog.dismiss();

            String res = "postex  " + result;
            if (result) {
                listener.onResult(response, requestType, extra);
            } else {
                listener.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps class, school and subject ids in one-element arrays, copies sectionIds into
     * section_id, and adds homework_id. All parses share one try, so the first bad key stops the
     * build and the partly filled object is still returned and sent.
     */
    public final String buildEditRequest() {
        JSONObject obj = new JSONObject();
        try {
            JSONArray class_ids = new JSONArray();
            class_ids.put(Integer.parseInt(params.get("class_id")));
            obj.put("class_id", class_ids);

            obj.put("created_by", Integer.parseInt(params.get("created_by")));

            obj.put("description", params.get("description"));
            obj.put("filepath", params.get("filepath"));
            // "0" means no attached file and leaves the key out; "17" sends 17.
            if (!(Integer.parseInt(params.get("homeworkFile_id")) == 0))
                obj.put("homeworkFile_id", Integer.parseInt(params.get("homeworkFile_id")));
            obj.put("homework_id", Integer.parseInt(params.get("homework_id")));

            JSONArray school_ids = new JSONArray();
            school_ids.put(Integer.parseInt(params.get("school_id")));
            obj.put("school_id", school_ids);

            JSONArray sectionIdList = new JSONArray();
            for (int item = 0; item < sectionIds.length; item++) {
                sectionIdList.put(sectionIds[item]);
                // With an empty sectionIds the loop never runs, so the body has no section_id key
                // at all.
                obj.put("section_id", sectionIdList);
            }

            obj.put("status", Integer.parseInt(params.get("status")));


            JSONArray subject_ids = new JSONArray();
            subject_ids.put(Integer.parseInt(params.get("subject_id")));
            obj.put("subject_id", subject_ids);


            obj.put("title", params.get("title"));

        } catch (Exception e) {
            String exce = "exce " + e;
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("executor edit").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * The student id comes from Prefs; homeworkId, teacherId and userType come from fields set by
     * the six-argument constructor.
     */
    public final String buildStudentRequest() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("homework_id", homeworkId);
            obj.put("student_id", Prefs.getInstance(context).getUserId());
            obj.put("teacher_id", teacherId);
            obj.put("user_type", userType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * Same body as buildStudentRequest with roles swapped: the teacher id comes from Prefs through
     * getInstanceFromContext, the student id from the field.
     */
    public final String buildTeacherRequest() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("homework_id", homeworkId);
            obj.put("student_id", studentId);
            obj.put("teacher_id", Prefs.getInstanceFromContext(context).getUserId());
            obj.put("user_type", userType);

        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewHelper.newBuilderWithString("request").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * Sends the date as the raw params string and a single section number, with a fixed class_id
     * of 8.
     */
    public final String buildSearchRequest() {
        Prefs pref = Prefs.getInstance(context);
        JSONObject obj = new JSONObject();
        try {
            obj.put("class_id", Integer.parseInt("8"));
            obj.put("date", params.get("date"));
            // Always the first page of at most 50 results.
            obj.put("limit", 50);
            obj.put("offset", 0);
            obj.put("school_id", Integer.parseInt(params.get("school_id")));
            obj.put("section_id", sectionId);
            obj.put("title", params.get("title"));
            obj.put("user_id", pref.getUserId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * Unlike buildSearchRequest, sends the date as a long, omitted when 0, and adds a "created_by"
     * array; an empty createdByIds leaves that key out.
     */
    public final String buildAdvancedSearchRequest() {
        Prefs pref = Prefs.getInstance(context);
        JSONObject obj = new JSONObject();
        try {
            obj.put("class_id", Integer.parseInt("8"));
            if (!(date == 0))
                obj.put("date", date);
            obj.put("limit", 50);
            obj.put("offset", 0);
            obj.put("school_id", Integer.parseInt(params.get("school_id")));
            obj.put("section_id", sectionId);
            obj.put("title", params.get("title"));
            obj.put("user_id", pref.getUserId());
            JSONArray teacherIds = new JSONArray();
            for (int item = 0; item < createdByIds.length; item++) {
                teacherIds.put(createdByIds[item]);
                obj.put("created_by", teacherIds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request search").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }


    /**
     * Class and school ids go in one-element arrays. The date, status, subject_id and title
     * filters are added only when their params value is non-empty. Those four keys must be
     * present, since .equals is called on their values.
     */
    public final String buildTeacherHomeworkListRequest() {
        JSONObject obj = new JSONObject();
        try {
            JSONArray class_ids = new JSONArray();
            class_ids.put(Integer.parseInt(params.get("class_id")));
            obj.put("class_id", class_ids);

            obj.put("created_by", Integer.parseInt(params.get("created_by")));
            // The params "date" value is sent under the name "created_on".
            if (!params.get("date").equals(""))
                obj.put("created_on", params.get("date"));

            obj.put("limit", 50);
            obj.put("offset", 0);

            JSONArray school_ids = new JSONArray();
            school_ids.put(Integer.parseInt(params.get("school_id")));
            obj.put("school_id", school_ids);

            JSONArray sectionIdList = new JSONArray();
            String sep1 = "sections.length before " + sectionIds.length;
            for (int item = 0; item < sectionIds.length; item++) {
                String sep2 = "sections.length " + sectionIds.length + sectionIds[item];
                sectionIdList.put(sectionIds[item]);
                obj.put("section_id", sectionIdList);
            }

            // An empty status omits the key; "2" sends the number 2.
            if (!params.get("status").equals(""))
                obj.put("status", Integer.parseInt(params.get("status")));

            if (!params.get("subject_id").equals("")) {
                JSONArray subject_ids = new JSONArray();
                subject_ids.put(Integer.parseInt(params.get("subject_id")));
                obj.put("subject_id", subject_ids);
            }

            if (!params.get("title").equals("")) {
                obj.put("title", params.get("title"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request getTeacherHW").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * Differs from buildTeacherHomeworkListRequest in two ways. The date comes from the long field
     * under "date" and is omitted when 0. An empty sectionIds is replaced by fallbackSectionIds.
     */
    public final String buildTeacherSearchRequest() {

        ViewHelper.newBuilderWithString("prepareGetHWTeacherSearchData").append(date).toString();

        JSONObject obj = new JSONObject();
        try {
            JSONArray class_ids = new JSONArray();
            class_ids.put(Integer.parseInt(params.get("class_id")));
            obj.put("class_id", class_ids);

            obj.put("created_by", Integer.parseInt(params.get("created_by")));
            if (!(date == 0))
                obj.put("date", date);


            obj.put("limit", 50);
            obj.put("offset", 0);

            JSONArray school_ids = new JSONArray();
            school_ids.put(Integer.parseInt(params.get("school_id")));
            obj.put("school_id", school_ids);
            // no chosen sections: fall back to the second section list
            if (sectionIds.length == 0) {
                JSONArray sectionIdList = new JSONArray();
                String sep1 = "sections.length before " + sectionIds.length;
                // If fallbackSectionIds is empty too, no section_id key is sent.
                for (int item = 0; item < fallbackSectionIds.length; item++) {
                    sectionIdList.put(fallbackSectionIds[item]);
                    obj.put("section_id", sectionIdList);
                }

            } else {
                JSONArray sectionIdList = new JSONArray();
                String sep1 = "sections.length before " + sectionIds.length;
                for (int item = 0; item < sectionIds.length; item++) {
                    String sep2 = "sections.length " + sectionIds.length + sectionIds[item];
                    sectionIdList.put(sectionIds[item]);
                    obj.put("section_id", sectionIdList);
                }
            }

            if (!params.get("status").equals(""))
                obj.put("status", Integer.parseInt(params.get("status")));

            if (!params.get("subject_id").equals("")) {
                JSONArray subject_ids = new JSONArray();
                subject_ids.put(Integer.parseInt(params.get("subject_id")));
                obj.put("subject_id", subject_ids);
            }

            if (!params.get("title").equals("")) {
                obj.put("title", params.get("title"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request getTeacherHW search ").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * Body holding only homework_id, taken from the field.
     */
    public final String buildIdRequest() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("homework_id", homeworkId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request id").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * Same layout as buildEditRequest minus homework_id and homeworkFile_id. It adds
     * expiration_date from the long date field, which is 0 if the constructor never set it.
     */
    public final String buildAddRequest() {
        JSONObject obj = new JSONObject();
        try {
            JSONArray class_ids = new JSONArray();
            class_ids.put(Integer.parseInt(params.get("class_id")));
            obj.put("class_id", class_ids);

            obj.put("created_by", Integer.parseInt(params.get("created_by")));

            obj.put("description", params.get("description"));
            obj.put("filepath", params.get("filepath"));

            JSONArray school_ids = new JSONArray();
            school_ids.put(Integer.parseInt(params.get("school_id")));
            obj.put("school_id", school_ids);

            JSONArray sectionIdList = new JSONArray();
            for (int item = 0; item < sectionIds.length; item++) {
                sectionIdList.put(sectionIds[item]);
                obj.put("section_id", sectionIdList);
            }

            obj.put("status", Integer.parseInt(params.get("status")));


            JSONArray subject_ids = new JSONArray();
            subject_ids.put(Integer.parseInt(params.get("subject_id")));
            obj.put("subject_id", subject_ids);


            obj.put("title", params.get("title"));
            obj.put("expiration_date", date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request add ").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * Ids come from params and the creator from Prefs. homeworkFileId is compared as a number but
     * sent as the original string; status is sent as a string as well.
     */
    public final String buildRemarkRequest() {
        JSONObject obj = new JSONObject();
        try {
            String abc = "hhhbbghghghghg " + params.get("homework_id");
            // Reads camelCase keys ("remarkId", "homeworkFileId") while the body uses snake_case
            // names.
            obj.put("remark_id", Integer.parseInt(params.get("remarkId")));

            if (!(Integer.parseInt(params.get("homeworkFileId")) == 0))
                obj.put("homeworkFile_id", params.get("homeworkFileId"));

            obj.put("created_by", Prefs.getInstance(context).getUserId());

            obj.put("filepath", params.get("filepath"));

            obj.put("given_to", Integer.parseInt(params.get("given_to")));

            obj.put("homework_id", Integer.parseInt(params.get("homework_id")));
            obj.put("remarks", params.get("remarks"));
            obj.put("status", params.get("status"));
            obj.put("submission_id", Integer.parseInt(params.get("submission_id")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds a log string only; teacherId appears here but is never put into the body.
        ViewHelper.appendPair(ViewHelper.appendPair(ViewHelper.newBuilderWithString("map_params.get(\"teacherId\") "), params.get("teacherId"), "map_params.get(\"given_to\")"),
                params.get("given_to"), "request").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * Like buildSubmitRequest plus submission_id, sent as the raw string. The given_to parse on
     * the log line sits outside the try, so a bad given_to throws into doInBackground's handler
     * and no request is sent.
     */
    public final String buildSubmissionRequest() {

        Prefs pref = Prefs.getInstance(context);
        ViewHelper.newBuilderWithString("executor ").append(Integer.parseInt(params.get("given_to"))).toString();
        JSONObject obj = new JSONObject();
        try {
            obj.put("created_by", pref.getUserId());

            obj.put("class_id", Integer.parseInt("8"));

            obj.put("filepath", params.get("filepath"));

            obj.put("given_to", Integer.parseInt(params.get("given_to")));

            obj.put("homework_id", Integer.parseInt(params.get("homework_id")));
            obj.put("remarks", params.get("remarks"));
            obj.put("status", Integer.parseInt(params.get("status")));
            obj.put("submission_id", params.get("submission_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * The creator comes from Prefs and class_id is a plain number 8, not an array; given_to,
     * homework_id and status are parsed from params.
     */
    public final String buildSubmitRequest() {
        Prefs pref = Prefs.getInstance(context);
        JSONObject obj = new JSONObject();
        try {
            obj.put("created_by", pref.getUserId());

            obj.put("class_id", Integer.parseInt("8"));

            obj.put("filepath", params.get("filepath"));

            obj.put("given_to", Integer.parseInt(params.get("given_to")));

            obj.put("homework_id", Integer.parseInt(params.get("homework_id")));
            obj.put("remarks", params.get("remarks"));
            obj.put("status", Integer.parseInt(params.get("status")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * Does not read params: a fixed class id 8 and schoolId go in one-element arrays, plus the
     * section array, so the five-argument constructor supplies every input.
     */
    public final String buildTeacherListRequest() {
        JSONObject obj = new JSONObject();
        try {
            JSONArray class_ids = new JSONArray();
            class_ids.put(Integer.parseInt("8"));
            obj.put("class_id", class_ids);

            JSONArray school_ids = new JSONArray();
            school_ids.put(schoolId);
            obj.put("school_id", school_ids);

            JSONArray sectionIdList = new JSONArray();
            for (int item = 0; item < sectionIds.length; item++) {
                sectionIdList.put(sectionIds[item]);
                obj.put("section_id", sectionIdList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request teacherlist").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * Like buildRemarkRequest without remark_id or homeworkFile_id; status and submission_id are
     * sent as strings.
     */
    public final String buildSubmissionUpdateRequest() {
        Prefs pref = Prefs.getInstance(context);
        JSONObject obj = new JSONObject();
        try {
            obj.put("created_by", pref.getUserId());

            obj.put("filepath", params.get("filepath"));

            obj.put("given_to", Integer.parseInt(params.get("given_to")));

            obj.put("homework_id", Integer.parseInt(params.get("homework_id")));
            obj.put("remarks", params.get("remarks"));
            obj.put("status", params.get("status"));
            obj.put("submission_id", params.get("submission_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }

    /**
     * homework_id comes from the field, with class, school and sections sent as arrays; all inputs
     * come from the five-argument constructor.
     */
    public final String buildViewSubmissionRequest() {
        JSONObject obj = new JSONObject();
        try {
            JSONArray class_ids = new JSONArray();
            class_ids.put(Integer.parseInt("8"));
            obj.put("class_id", class_ids);

            obj.put("homework_id", homeworkId);

            JSONArray school_ids = new JSONArray();
            school_ids.put(schoolId);
            obj.put("school_id", school_ids);

            JSONArray sectionIdList = new JSONArray();
            for (int item = 0; item < sectionIds.length; item++) {
                String sep2 = "sections.length " + sectionIds.length + sectionIds[item];
                sectionIdList.put(sectionIds[item]);
                obj.put("section_id", sectionIdList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request viewSubmission").append(obj.toString()).toString();
        String data = obj.toString();
        return data;
    }
}
