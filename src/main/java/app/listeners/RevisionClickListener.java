/*
 * Click handler for a revision item that opens the linked lesson. It reads screen, topic and
 * topicId as ints from the JSON params given at construction, and takes the lesson id from the
 * activity's current revision.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.MathsRevisionOpenedActivity;

import org.json.JSONObject;

public class RevisionClickListener implements View.OnClickListener {

    public final MathsRevisionOpenedActivity activity;
    public final JSONObject revisionParams;

    public RevisionClickListener(MathsRevisionOpenedActivity activity, JSONObject revisionParams) {
        this.activity = activity;
        this.revisionParams = revisionParams;
    }

    @Override
    public void onClick(View arg0) {

        try {
            String tempAppender = "values:" + revisionParams.getInt("screen") + "\n"
                    + "screen.getInt(\"topic\"):" + revisionParams.getInt("topicId") + "\nrevision"
                    + ".getLessonId():" + activity.revision.getLessonId();
            // getInt throws JSONException when a key is missing or not numeric. The catch then
            // prints the error and no lesson opens.
            activity.openLesson(revisionParams.getInt("screen"),
                    revisionParams.getInt("topic"),
                    revisionParams.getInt("topicId"), activity.revision.getLessonId());

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }
}
